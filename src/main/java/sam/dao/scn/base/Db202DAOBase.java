package sam.dao.scn.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scn.Db202;

/**
 * DAO da classe de negócio Db202.
 */
public class Db202DAOBase extends RootDAO {
	
	@Override
	public Class getReferenceClass() {
		return Db202.class;
	}

	/**
	 * Retorna o objeto Db202 pela PK.
	 */
	public Db202 get(Long id) {
		return get(id, true);
	}
	
	/**
	 * Retorna o objeto Db202 pela PK.
	 * Se o id for nulo ou zero e criarSeVazio = true, retorna uma instância vazia. 
	 */
	public Db202 get(Long id, boolean criarSeVazio) {
		// An id of null or 0 yields a new empty Db202 with no database access when criarSeVazio is
		// true.
		if ((id == null || id == 0) && criarSeVazio) {
			return new Db202();
		}
		try {
			return (Db202) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}		
	}

	/**
	 * Retorna o objeto Db202 pela PK.
	 */
	public Db202 load(Long id) {
		try {
			return (Db202) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Db202", e);
		}		
	}
	
	
	/**
	 * Retorna a instância única de Db202 pela chave única.
	 * @param _db202reserva
	 * @param _db202status
	 * @param _db202dhalt
	*/
	public Db202 findByUniqueKey(Long _db202reserva, Long _db202status, Long _db202dhalt) {
		// All three key parts must be non-null; any null returns null before a session is opened.
		if(_db202reserva == null) {
			return null;
		}
		if(_db202status == null) {
			return null;
		}
		if(_db202dhalt == null) {
			return null;
		}
		Session session = null;
		try {
			session = openSession();
			// The key here has three parts and no company filter is appended to the query.
			Query q = session.createQuery("Select * From Db202 db202 "
				+ "Where "
				+ " db202.db202reserva = :P0 "
				+ " AND "
				+ " db202.db202status = :P1 "
				+ " AND "
				+ " db202.db202dhalt = :P2 "
			);
			q.setCacheableQuery(true);
			q.setParametro("P0", _db202reserva);
			q.setParametro("P1", _db202status);
			q.setParametro("P2", _db202dhalt);
			return (Db202) q.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Db202", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
