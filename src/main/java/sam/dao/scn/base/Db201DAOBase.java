package sam.dao.scn.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scn.Db201;

/**
 * DAO da classe de negócio Db201.
 */
public class Db201DAOBase extends RootDAO {
	
	@Override
	public Class getReferenceClass() {
		return Db201.class;
	}

	/**
	 * Retorna o objeto Db201 pela PK.
	 */
	public Db201 get(Long id) {
		return get(id, true);
	}
	
	/**
	 * Retorna o objeto Db201 pela PK.
	 * Se o id for nulo ou zero e criarSeVazio = true, retorna uma instância vazia. 
	 */
	public Db201 get(Long id, boolean criarSeVazio) {
		// An id of null or 0 yields a new empty Db201 with no database access when criarSeVazio is
		// true.
		if ((id == null || id == 0) && criarSeVazio) {
			return new Db201();
		}
		try {
			return (Db201) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}		
	}

	/**
	 * Retorna o objeto Db201 pela PK.
	 */
	public Db201 load(Long id) {
		try {
			return (Db201) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Db201", e);
		}		
	}
	
	
	/**
	 * Retorna a instância única de Db201 pela chave única.
	 * @param _db201reserva
	 * @param _db201item
	*/
	public Db201 findByUniqueKey(Long _db201reserva, Long _db201item) {
		// Both key parts must be present; either one null returns null before any query runs.
		if(_db201reserva == null) {
			return null;
		}
		if(_db201item == null) {
			return null;
		}
		Session session = null;
		try {
			session = openSession();
			// Unlike Db01, Db10, Db20 and Db21, this lookup appends no company filter, so the pair
			// is matched across all rows.
			Query q = session.createQuery("Select * From Db201 db201 "
				+ "Where "
				+ " db201.db201reserva = :P0 "
				+ " AND "
				+ " db201.db201item = :P1 "
			);
			q.setCacheableQuery(true);
			q.setParametro("P0", _db201reserva);
			q.setParametro("P1", _db201item);
			return (Db201) q.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Db201", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
