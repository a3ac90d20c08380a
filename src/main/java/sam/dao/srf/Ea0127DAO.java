package sam.dao.srf;

import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea0127DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea0127;

/** Classe de implementação de acesso a dados de Ea0127. */
public class Ea0127DAO extends Ea0127DAOBase {

	/**
	 * Seleciona dados de IR por lançamento de IR.
	 * 
	 * @param idLancamento
	 * @return Lançamento de IR
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unchecked")
	public List<Ea0127> findByLctoIR(Long idLancamento) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery("SELECT * FROM Ea0127 WHERE ea0127ir = :idEd10 ");
			query.setParametro("idEd10", idLancamento);

			return (List<Ea0127>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar dados de IR por lançamento de IR - Ea0127.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Atualiza (anula) campo Id do lançamento para IR.
	 * 
	 * @param idsLancamento
	 *            Ids dos lançamentos
	 * @throws BancoDadosException
	 */
	public void updateAnulaIR(Set<Long> idsLancamento) throws BancoDadosException {
		// Clears the IR launch reference on every Ea0127 row that points to one of the given ids.
		// The rows themselves are kept. All of it runs in one transaction, so either every
		// matching row is cleared or none is.
		Session session = null;

		try {
			session = openSession();
			session.beginTransaction();

			Query query = session.createQuery("UPDATE Ea0127 SET ea0127ir = :doc WHERE ea0127ir IN (:setEd10ids) ");
			// Binding null writes SQL NULL into ea0127ir.
			query.setParametro("doc", null);
			query.setParametro("setEd10ids", idsLancamento);
			query.executeUpdate();

			RootDAO.commit(session);
		} catch (Exception e) {
			// The rollback happens before the exception is wrapped, so a failed update leaves no
			// partial change behind.
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar (anular) campo Id do lançamento para IR.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Atualiza (anula) campo Id do lançamento para IR.
	 * 
	 * @param idEa0127
	 *            Id do registro Ea0127
	 * @throws BancoDadosException
	 */
	public void updateAnulaIR(Long idEa0127) throws BancoDadosException {
		// Clears the IR launch reference on a single Ea0127 row chosen by its own id. This runs in
		// its own transaction.
		Session session = null;

		try {
			session = openSession();
			session.beginTransaction();

			Query query = session.createQuery("UPDATE Ea0127 SET ea0127ir = :doc WHERE ea0127id = :idEa0127 ");
			query.setParametro("doc", null);
			query.setParametro("idEa0127", idEa0127);
			query.executeUpdate();

			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar (anular) campo Id do lançamento para IR.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
