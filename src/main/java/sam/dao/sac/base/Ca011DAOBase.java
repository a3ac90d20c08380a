package sam.dao.sac.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sac.Ca011;

/**
* <b>Title:</b>         FactoryBase para Orm - Componente classe Ca011<br>
* <b>Description:</b>   Classe base de negocio representando a entidade Ca011 e seu
*                       respectivo acesso a base de dados.<br>
*/
public class Ca011DAOBase extends RootDAO {

	/**
	* Construtor da classe
	*/
	public Ca011DAOBase() {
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
		return Ca011.class;
	}

	/**
	* Retorna um objeto referente informacao setada no parametro
	*
	* @param ca011chave
	* @return Ca011
	*/
	public Ca011 get(Long ca011chave){
		return get(ca011chave, true);
	}

	/**
	* Retorna um objeto referente informacao setada no parametro
	*
	* @param ca011chave
	* @param createIfEmpty
	* @return Ca011
	*/
	public Ca011 get(Long ca011chave, boolean createIfEmpty){
		// A null or zero key with createIfEmpty set yields a new unsaved instance and never
		// reaches the database; with createIfEmpty false, the key is passed on as it is.
		if((ca011chave == null || ca011chave == 0) && createIfEmpty){
			return new Ca011();
		}
		try {
			return (Ca011)super.getObject(ca011chave);
		} catch(Exception e){
			// Any failure from the lookup is rethrown wrapped, so callers see only
			// BancoDadosException.
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	/**
	* Retorna um objeto referente informacao setada no parametro.
	*
	* @param ca011chave
	* @return Ca011
	*/
	public Ca011 load(Long ca011chave){
		try {
			return (Ca011)super.load(ca011chave);
		} catch(Exception e){
			// Failures are wrapped the same way as in get, with the class name added to the
			// message.
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ca011", e);
		}
	}

	/**
	* Chamada do findUniqueKey. Este metodo FINALIZA a sessao
	*
	* @param ca011rp
	* @param ca011ordem
	* @return Ca011
	*/
	public Ca011 findByUniqueKey(Long ca011rp, Integer ca011ordem){
		//se contem nulos do findByUniqueKey os retornos sera nulo
		if(ca011rp == null){
			// Both key parts must be present; a null in either returns null without opening a
			// session.
			return null;
		}
		if(ca011ordem == null){
			return null;
		}
		Session session = null;
		try
		{
			session = openSession();
			Query query = session.createQuery("Select * From Ca011 ca011 Where  ca011.ca011rp = :P0  AND  ca011.ca011ordem = :P1 " );
			// Results are marked cacheable, so repeated lookups with the same pair may not reach
			// the database.
			query.setCacheableQuery(true);
			query.setParametro("P0", ca011rp);
			query.setParametro("P1", ca011ordem);
			// The pair (ca011rp, ca011ordem) is expected to match at most one row.
			return (Ca011)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ca011", e);
		} finally{
			// Runs on success and on failure, so the session opened above is always handed back.
			RootDAO.closeSession(session);
		}
	}
}
