package sam.dao.sac.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sac.Ca10;

/**
* <b>Title:</b>         FactoryBase para Orm - Componente classe Ca10<br>
* <b>Description:</b>   Classe base de negocio representando a entidade Ca10 e seu
*                       respectivo acesso a base de dados.<br>
*/
public class Ca10DAOBase extends RootDAO {

	/**
	 * Construtor da classe
	 */
	public Ca10DAOBase() {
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
		return Ca10.class;
	}

	/**
	 * Retorna um objeto referente informacao setada no parametro
	 *
	 * @param ca10chave
	 * @return Ca10
	 */
	public Ca10 get(Long ca10chave){
		return get(ca10chave, true);
	}

	/**
	 * Retorna um objeto referente informacao setada no parametro
	 *
	 * @param ca10chave
	 * @param createIfEmpty
	 * @return Ca10
	 */
	public Ca10 get(Long ca10chave, boolean createIfEmpty){
		// A null or zero key with createIfEmpty set yields a new unsaved instance and never
		// reaches the database.
		if((ca10chave == null || ca10chave == 0) && createIfEmpty){
			return new Ca10();
		}
		try {
			return (Ca10)super.getObject(ca10chave);
		} catch(Exception e){
			// Any failure from the lookup is rethrown wrapped, so callers see only
			// BancoDadosException.
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	/**
	 * Retorna um objeto referente informacao setada no parametro.
	 *
	 * @param ca10chave
	 * @return Ca10
	 */
	public Ca10 load(Long ca10chave){
		try {
			return (Ca10)super.load(ca10chave);
		} catch(Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ca10", e);
		}
	}

	/**
	 * Chamada do findUniqueKey. Este metodo FINALIZA a sessao
	 *
	 * @param ca10num
	 * @return Ca10
	 */
	public Ca10 findByUniqueKey(Integer ca10num){
			//se contem nulos do findByUniqueKey os retornos sera nulo
		if(ca10num == null){
			// A null number returns null without opening a session.
			return null;
		}
		Session session = null;
		try
		{
			session = openSession();
			// The number alone is matched within the current empresa, as the appended AND clause
			// narrows the search.
			Query query = session.createQuery("Select * From Ca10 ca10 Where  ca10.ca10num = :P0 " + this.getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", ca10num);
			return (Ca10)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ca10", e);
		} finally{
			// Runs on success and on failure, so the session opened above is always handed back.
			RootDAO.closeSession(session);
		}
	}
}
