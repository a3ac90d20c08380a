/*
 * Reads and updates Ab37 rows that are linked to a business unit through ab37un and to a
 * specification through ab37espec. Each method opens its own session and closes it in finally. The
 * update methods commit through RootDAO.commit, or undo the change through RootDAO.rollback before
 * rethrowing.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab37DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab37;

public class Ab37DAO extends Ab37DAOBase {

	public List<Long> findIdsByUN(Long idUN) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// findIdsByUN and findByUN use the same WHERE text. The first returns only ids and the
			// second returns full entities, with no set order.
			Query query = session.createQuery("SELECT ab37id FROM Ab37 WHERE ab37un = :ab36id " + this.getWherePadrao("AND"));
			query.setParametro("ab36id", idUN);
			return query.getList(MultiSQLType.LONG);
		}
		catch (Exception ex) {
			throw new BancoDadosException("Erro ao selecionar ids pelo id da U.N.", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Ab37> findByUN(Long idUN) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ab37 WHERE ab37un = :ab36id " + this.getWherePadrao("AND"));
			query.setParametro("ab36id", idUN);
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception ex) {
			throw new BancoDadosException("Erro ao selecionar elementos pelo id da U.N.", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public void updateNullByIdUN(Long idUN) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			// Detaches only rows whose ab37unfixa is 0, so rows with a fixed unit keep it. The
			// null is bound as a parameter value rather than written into the SQL.
			Query query = session.createQuery("UPDATE Ab37 SET ab37un = :valor WHERE ab37un = :ab36id AND ab37unfixa = 0 " + this.getWherePadrao("AND"));
			query.setParametro("ab36id", idUN);
			query.setParametro("valor", null);
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch (Exception ex) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar para null id da unidade de negócio nos elementos não fixos.", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public void updateAlteraEspecOrigemDestino(Long idOrigem, Long idDestino) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// No standard filter is added, so every Ab37 row with the origin specification is
			// moved to the destination, whatever its scope.
			Query query = session.createQuery("UPDATE Ab37 SET ab37espec = :aa29idDestino WHERE ab37espec = :aa29idOrigem ");
			query.setParametro("aa29idOrigem", idOrigem);
			query.setParametro("aa29idDestino", idDestino);
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch (Exception ex) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao alterar especificações origem/destino.", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

}
