package sam.dao.scn.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scn.Db20;

/**
 * DAO da classe de negócio Db20.
 */
public class Db20DAOBase extends RootDAO {
	
	@Override
	public Class getReferenceClass() {
		return Db20.class;
	}

	/**
	 * Retorna o objeto Db20 pela PK.
	 */
	public Db20 get(Long id) {
		return get(id, true);
	}
	
	/**
	 * Retorna o objeto Db20 pela PK.
	 * Se o id for nulo ou zero e criarSeVazio = true, retorna uma instância vazia. 
	 */
	public Db20 get(Long id, boolean criarSeVazio) {
		// An id of null or 0 yields a new empty Db20 with no database access when criarSeVazio is
		// true.
		if ((id == null || id == 0) && criarSeVazio) {
			return new Db20();
		}
		try {
			return (Db20) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}		
	}

	/**
	 * Retorna o objeto Db20 pela PK.
	 */
	public Db20 load(Long id) {
		try {
			return (Db20) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Db20", e);
		}		
	}
	
	
	/**
	 * Retorna a instância única de Db20 pela chave única.
	 * @param _db20num
	*/
	public Db20 findByUniqueKey(Integer _db20num) {
		// A null key returns null without opening a session.
		if(_db20num == null) {
			return null;
		}
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("Select * From Db20 db20 "
				+ "Where "
				+ " db20.db20num = :P0 "
				+ getWhereEmpresa("AND")
			);
			q.setCacheableQuery(true);
			q.setParametro("P0", _db20num);
			return (Db20) q.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Db20", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
