package sam.dao.sac.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sac.Ca50;

/**
* <b>Title:</b>         FactoryBase para Orm - Componente classe Ca50<br>
* <b>Description:</b>   Classe base de negocio representando a entidade Ca50 e seu
*                       respectivo acesso a base de dados.<br>
*/
public class Ca50DAOBase extends RootDAO {

	/**
	 * Construtor da classe
	 */
	public Ca50DAOBase() {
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
		return Ca50.class;
	}

	/**
	 * Retorna um objeto referente informacao setada no parametro
	 *
	 * @param ca50chave
	 * @return Ca50
	 */
	public Ca50 get(Long ca50chave){
		return get(ca50chave, true);
	}

	/**
	 * Retorna um objeto referente informacao setada no parametro
	 *
	 * @param ca50chave
	 * @param createIfEmpty
	 * @return Ca50
	 */
	public Ca50 get(Long ca50chave, boolean createIfEmpty){
		// A null or zero key with createIfEmpty set yields a new unsaved instance and never
		// reaches the database.
		if((ca50chave == null || ca50chave == 0) && createIfEmpty){
			return new Ca50();
		}
		try {
			return (Ca50)super.getObject(ca50chave);
		} catch(Exception e){
			// Any failure from the lookup is rethrown wrapped, so callers see only
			// BancoDadosException.
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	/**
	 * Retorna um objeto referente informacao setada no parametro.
	 *
	 * @param ca50chave
	 * @return Ca50
	 */
	public Ca50 load(Long ca50chave){
		try {
			return (Ca50)super.load(ca50chave);
		} catch(Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ca50", e);
		}
	}

	/**
	 * Chamada do findUniqueKey. Este metodo FINALIZA a sessao
	 *
	 * @param ca50codigo
	 * @return Ca50
	 */
	public Ca50 findByUniqueKey(String ca50codigo){
			//se contem nulos do findByUniqueKey os retornos sera nulo
		if(ca50codigo == null){
			// A null code returns null without opening a session.
			return null;
		}
		Session session = null;
		try
		{
			session = openSession();
			// The match ignores case on both sides, so "abc" and "ABC" find the same row; the
			// empresa filter is appended after it with AND.
			Query query = session.createQuery("Select * From Ca50 ca50 Where  UPPER(ca50.ca50codigo) = UPPER(:P0) " + this.getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", ca50codigo);
			return (Ca50)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ca50", e);
		} finally{
			// Runs on success and on failure, so the session opened above is always handed back.
			RootDAO.closeSession(session);
		}
	}
}
