package sam.dao.scn.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scn.Db10;

/**
 * DAO da classe de negócio Db10.
 */
public class Db10DAOBase extends RootDAO {
	
	@Override
	public Class getReferenceClass() {
		return Db10.class;
	}

	/**
	 * Retorna o objeto Db10 pela PK.
	 */
	public Db10 get(Long id) {
		return get(id, true);
	}
	
	/**
	 * Retorna o objeto Db10 pela PK.
	 * Se o id for nulo ou zero e criarSeVazio = true, retorna uma instância vazia. 
	 */
	public Db10 get(Long id, boolean criarSeVazio) {
		// An id of null or 0 yields a new empty Db10 with no database access when criarSeVazio is
		// true.
		if ((id == null || id == 0) && criarSeVazio) {
			return new Db10();
		}
		try {
			return (Db10) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}		
	}

	/**
	 * Retorna o objeto Db10 pela PK.
	 */
	public Db10 load(Long id) {
		try {
			return (Db10) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Db10", e);
		}		
	}
	
	
	/**
	 * Retorna a instância única de Db10 pela chave única.
	 * @param _db10lct
	*/
	public Db10 findByUniqueKey(Integer _db10lct) {
		// A null key returns null without opening a session.
		if(_db10lct == null) {
			return null;
		}
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("Select * From Db10 db10 "
				+ "Where "
				+ " db10.db10lct = :P0 "
				+ getWhereEmpresa("AND")
			);
			q.setCacheableQuery(true);
			q.setParametro("P0", _db10lct);
			return (Db10) q.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Db10", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
