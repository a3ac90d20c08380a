package sam.dao.sac.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sac.Ca101;

/**
* <b>Title:</b>         FactoryBase para Orm - Componente classe Ca101<br>
* <b>Description:</b>   Classe base de negocio representando a entidade Ca101 e seu
*                       respectivo acesso a base de dados.<br>
*/
public class Ca101DAOBase extends RootDAO {

	/**
	 * Construtor da classe
	 */
	public Ca101DAOBase() {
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
		return Ca101.class;
	}

	/**
	 * Retorna um objeto referente informacao setada no parametro
	 *
	 * @param ca101chave
	 * @return Ca101
	 */
	public Ca101 get(Long ca101chave){
		return get(ca101chave, true);
	}

	/**
	 * Retorna um objeto referente informacao setada no parametro
	 *
	 * @param ca101chave
	 * @param createIfEmpty
	 * @return Ca101
	 */
	public Ca101 get(Long ca101chave, boolean createIfEmpty){
		// A null or zero key with createIfEmpty set yields a new unsaved instance and never
		// reaches the database; with createIfEmpty false, the key is passed on as it is.
		if((ca101chave == null || ca101chave == 0) && createIfEmpty){
			return new Ca101();
		}
		try {
			return (Ca101)super.getObject(ca101chave);
		} catch(Exception e){
			// Any failure from the lookup is rethrown wrapped, so callers see only
			// BancoDadosException.
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	/**
	 * Retorna um objeto referente informacao setada no parametro.
	 *
	 * @param ca101chave
	 * @return Ca101
	 */
	public Ca101 load(Long ca101chave){
		try {
			return (Ca101)super.load(ca101chave);
		} catch(Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ca101", e);
		}
	}

	/**
	 * Chamada do findUniqueKey. Este metodo FINALIZA a sessao
	 *
	 * @param ca101atend
	 * @param ca101rec
	 * @return Ca101
	 */
	public Ca101 findByUniqueKey(Long ca101atend, Long ca101rec){
			//se contem nulos do findByUniqueKey os retornos sera nulo
		if(ca101atend == null){
			// Both key parts must be present; a null in either returns null without opening a
			// session.
			return null;
		}
		if(ca101rec == null){
			return null;
		}
		Session session = null;
		try
		{
			session = openSession();
			Query query = session.createQuery("Select * From Ca101 ca101 Where  ca101.ca101atend = :P0  AND  ca101.ca101rec = :P1 " );
			// Results are marked cacheable, so repeated lookups with the same pair may not reach
			// the database.
			query.setCacheableQuery(true);
			query.setParametro("P0", ca101atend);
			query.setParametro("P1", ca101rec);
			// The pair (ca101atend, ca101rec) is expected to match at most one row; no empresa
			// filter is added here.
			return (Ca101)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ca101", e);
		} finally{
			// Runs on success and on failure, so the session opened above is always handed back.
			RootDAO.closeSession(session);
		}
	}
}
