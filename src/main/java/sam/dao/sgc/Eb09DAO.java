/*
 * Reads and deletes Eb09 rows, which link an account (eb09cta) to cost centres (eb09cc). Each
 * method opens and closes its own session. Reads map rows to Eb09 entities through
 * MultiSQLType.ENTIDADE, and the delete commits or rolls back its own transaction.
 */
package sam.dao.sgc;

import java.util.List;

import sam.dao.sgc.base.Eb09DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb09;

@SuppressWarnings("unchecked")
public class Eb09DAO extends Eb09DAOBase {

	/**
	 * Returns every row of the account, ordered by cost centre.
	 */
	public List<Eb09> findByContaContabil(Long idContaContabil) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT * FROM Eb09 WHERE eb09cta = :idContaContabil " + getWherePadrao("AND") + " ORDER BY eb09cc");
			query.setParametro("idContaContabil", idContaContabil);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as classificações por centro de custo da conta contábil informada.",e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * A null id returns null without opening a session. Otherwise setMaxResults(1) keeps only one
	 * row, and with no ORDER BY which row that is is not fixed.
	 */
	public Eb09 findUniqueContaContabil(Long idContaContabil) throws BancoDadosException {
		if (idContaContabil == null)
			return null;
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT * FROM Eb09 WHERE eb09cta = :idContaContabil " + getWherePadrao("AND"));
			query.setMaxResults(1);
			query.setParametro("idContaContabil", idContaContabil);		
			return (Eb09) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar a classificação por centro de custo da conta contábil informada",e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Matches any of the given cost centre ids and passes Eb09.class to getWherePadrao, which the
	 * other queries here do not.
	 */
	public List<Eb09> findByCCustos(List<Long> centrosCusto) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT * FROM Eb09 WHERE eb09cc IN (:centrosCusto) " + getWherePadrao("AND", Eb09.class));
			query.setParametro("centrosCusto", centrosCusto);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("MENSAGEM DE ERRO",e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Removes all rows of the account in one transaction and rolls back before wrapping any error.
	 */
	public void deleteContaContabil(Long idContaContabil) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			final Query query = session.createQuery("DELETE FROM Eb09 WHERE eb09cta = :idContaContabil" + getWherePadrao("AND"));
			query.setParametro("idContaContabil", idContaContabil);
			query.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar as classificações por centros de custo da conta contábil informada.",e);
		} finally {
			closeSession(session);
		}
	}

}
