package sam.dao.sac.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sac.Ca01;

/**
* <b>Title:</b>         FactoryBase para Orm - Componente classe Ca01<br>
* <b>Description:</b>   Classe base de negocio representando a entidade Ca01 e seu
*                       respectivo acesso a base de dados.<br>
*/
public class Ca01DAOBase extends RootDAO {

	/**
	 * Construtor da classe
	 */
	public Ca01DAOBase() {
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
		return Ca01.class;
	}

	/**
	 * Retorna um objeto referente informacao setada no parametro
	 *
	 * @param ca01chave
	 * @return Ca01
	 */
	public Ca01 get(Long ca01chave){
		return get(ca01chave, true);
	}

	/**
	 * Retorna um objeto referente informacao setada no parametro
	 *
	 * @param ca01chave
	 * @param createIfEmpty
	 * @return Ca01
	 */
	public Ca01 get(Long ca01chave, boolean createIfEmpty){
		// A null or zero key with createIfEmpty set yields a new unsaved instance and never
		// reaches the database.
		if((ca01chave == null || ca01chave == 0) && createIfEmpty){
			return new Ca01();
		}
		try {
			return (Ca01)super.getObject(ca01chave);
		} catch(Exception e){
			// Any failure from the lookup is rethrown wrapped, so callers see only
			// BancoDadosException.
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	/**
	 * Retorna um objeto referente informacao setada no parametro.
	 *
	 * @param ca01chave
	 * @return Ca01
	 */
	public Ca01 load(Long ca01chave){
		try {
			return (Ca01)super.load(ca01chave);
		} catch(Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ca01", e);
		}
	}

	/**
	 * Chamada do findUniqueKey. Este metodo FINALIZA a sessao
	 *
	 * @param ca01codigo
	 * @return Ca01
	 */
	public Ca01 findByUniqueKey(String ca01codigo){
			//se contem nulos do findByUniqueKey os retornos sera nulo
		if(ca01codigo == null){
			// A null code returns null without opening a session.
			return null;
		}
		Session session = null;
		try
		{
			session = openSession();
			// The match ignores case on both sides, so "abc" and "ABC" find the same row; the
			// empresa filter is appended after it with AND.
			Query query = session.createQuery("Select * From Ca01 ca01 Where  UPPER(ca01.ca01codigo) = UPPER(:P0) " + this.getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", ca01codigo);
			return (Ca01)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ca01", e);
		} finally{
			// Runs on success and on failure, so the session opened above is always handed back.
			RootDAO.closeSession(session);
		}
	}
}
