package sam.dao.sac.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sac.Ca102;

/**
* <b>Title:</b>         FactoryBase para Orm - Componente classe Ca102<br>
* <b>Description:</b>   Classe base de negocio representando a entidade Ca102 e seu
*                       respectivo acesso a base de dados.<br>
*/
public class Ca102DAOBase extends RootDAO {

	/**
	 * Construtor da classe
	 */
	public Ca102DAOBase() {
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
		return Ca102.class;
	}

	/**
	 * Retorna um objeto referente informacao setada no parametro
	 *
	 * @param ca102chave
	 * @return Ca102
	 */
	public Ca102 get(Long ca102chave){
		return get(ca102chave, true);
	}

	/**
	 * Retorna um objeto referente informacao setada no parametro
	 *
	 * @param ca102chave
	 * @param createIfEmpty
	 * @return Ca102
	 */
	public Ca102 get(Long ca102chave, boolean createIfEmpty){
		// A null or zero key with createIfEmpty set yields a new unsaved instance and never
		// reaches the database; with createIfEmpty false, the key is passed on as it is.
		if((ca102chave == null || ca102chave == 0) && createIfEmpty){
			return new Ca102();
		}
		try {
			return (Ca102)super.getObject(ca102chave);
		} catch(Exception e){
			// Any failure from the lookup is rethrown wrapped, so callers see only
			// BancoDadosException.
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	/**
	 * Retorna um objeto referente informacao setada no parametro.
	 *
	 * @param ca102chave
	 * @return Ca102
	 */
	public Ca102 load(Long ca102chave){
		try {
			return (Ca102)super.load(ca102chave);
		} catch(Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ca102", e);
		}
	}

	/**
	 * Chamada do findUniqueKey. Este metodo FINALIZA a sessao
	 *
	 * @param ca102atend
	 * @param ca102prov
	 * @return Ca102
	 */
	public Ca102 findByUniqueKey(Long ca102atend, Long ca102prov){
			//se contem nulos do findByUniqueKey os retornos sera nulo
		if(ca102atend == null){
			// Both key parts must be present; a null in either returns null without opening a
			// session.
			return null;
		}
		if(ca102prov == null){
			return null;
		}
		Session session = null;
		try
		{
			session = openSession();
			Query query = session.createQuery("Select * From Ca102 ca102 Where  ca102.ca102atend = :P0  AND  ca102.ca102prov = :P1 " );
			// Results are marked cacheable, so repeated lookups with the same pair may not reach
			// the database.
			query.setCacheableQuery(true);
			query.setParametro("P0", ca102atend);
			query.setParametro("P1", ca102prov);
			// The pair (ca102atend, ca102prov) is expected to match at most one row; no empresa
			// filter is added here.
			return (Ca102)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ca102", e);
		} finally{
			// Runs on success and on failure, so the session opened above is always handed back.
			RootDAO.closeSession(session);
		}
	}
}
