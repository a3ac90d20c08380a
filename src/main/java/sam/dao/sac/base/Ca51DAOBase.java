package sam.dao.sac.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sac.Ca51;

/**
* <b>Title:</b>         FactoryBase para Orm - Componente classe Ca51<br>
* <b>Description:</b>   Classe base de negocio representando a entidade Ca51 e seu
*                       respectivo acesso a base de dados.<br>
*/
public class Ca51DAOBase extends RootDAO {

	/**
	 * Construtor da classe
	 */
	public Ca51DAOBase() {
	}

	/**
	 * Retorna a classe da entidade
	 *
	 * @return Class
	 */
	@Override
	public Class getReferenceClass(){
		// The inherited getObject and load calls use this class to decide which entity the key
		// refers to.
		return Ca51.class;
	}

	/**
	 * Retorna um objeto referente informacao setada no parametro
	 *
	 * @param ca51chave
	 * @return Ca51
	 */
	public Ca51 get(Long ca51chave){
		return get(ca51chave, true);
	}

	/**
	 * Retorna um objeto referente informacao setada no parametro
	 *
	 * @param ca51chave
	 * @param createIfEmpty
	 * @return Ca51
	 */
	public Ca51 get(Long ca51chave, boolean createIfEmpty){
		// A null or zero key with createIfEmpty set yields a new unsaved instance and never
		// reaches the database.
		if((ca51chave == null || ca51chave == 0) && createIfEmpty){
			return new Ca51();
		}
		try {
			return (Ca51)super.getObject(ca51chave);
		} catch(Exception e){
			// Any failure from the lookup is rethrown wrapped, so callers see only
			// BancoDadosException.
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	/**
	 * Retorna um objeto referente informacao setada no parametro.
	 *
	 * @param ca51chave
	 * @return Ca51
	 */
	public Ca51 load(Long ca51chave){
		try {
			return (Ca51)super.load(ca51chave);
		} catch(Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ca51", e);
		}
	}

	/**
	 * Chamada do findUniqueKey. Este metodo FINALIZA a sessao
	 *
	 * @param ca51codigo
	 * @return Ca51
	 */
	public Ca51 findByUniqueKey(String ca51codigo){
			//se contem nulos do findByUniqueKey os retornos sera nulo
		if(ca51codigo == null){
			// A null code returns null without opening a session.
			return null;
		}
		Session session = null;
		try
		{
			session = openSession();
			// The match ignores case on both sides, so "abc" and "ABC" find the same row; the
			// empresa filter is appended after it with AND.
			Query query = session.createQuery("Select * From Ca51 ca51 Where  UPPER(ca51.ca51codigo) = UPPER(:P0) " + this.getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", ca51codigo);
			return (Ca51)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ca51", e);
		} finally{
			// Runs on success and on failure, so the session opened above is always handed back.
			RootDAO.closeSession(session);
		}
	}
}
