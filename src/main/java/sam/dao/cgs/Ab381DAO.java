/*
 * Reads the installment rows in Ab381 that belong to a payment option in Ab38, joined through
 * ab381fp, and applies the standard filter for Ab38. One method returns the highest installment
 * number; the other returns the first installment row at or above a requested number.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab381DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab38;
import cadastro.Ab381;

public class Ab381DAO extends Ab381DAOBase {

	public Integer findByIdOpcaoParc(Long paymentOptionId) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// DESC with a one-row limit yields the maximum ab381parc; for example, rows 1, 3 and 6
			// give 6.
			Query query = session.createQuery("SELECT ab381parc FROM Ab381 INNER JOIN Ab38 ON ab381fp = ab38id WHERE ab38id = :ab38id " + this.getWherePadrao("AND", Ab38.class) + " ORDER BY ab381parc DESC");
			query.setParametro("ab38id", paymentOptionId);
			query.setMaxResults(1);
			return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
		}
		catch (Exception ex) {
			throw new BancoDadosException("Erro ao obter parcela a partir do id da forma de pagamento.", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public Ab381 findByIdOpcaoParcAndParcela(Long paymentOptionId, Integer parcela) throws BancoDadosException {
		// A null installment returns null without opening a session.
		if (parcela == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();
			// Ascending order with >= and a limit of one picks the smallest ab381parc not below
			// parcela. With rows 1, 3 and 6, parcela 4 returns the row for 6, and parcela 7 finds
			// none.
			Query query = session.createQuery("SELECT ab381.* FROM Ab381 INNER JOIN Ab38 ON ab381fp = ab38id WHERE ab38id = :ab38id AND ab381parc >= :parcela " + this.getWherePadrao("AND", Ab38.class) + " ORDER BY ab381parc");
			query.setParametro("ab38id", paymentOptionId);
			query.setParametro("parcela", parcela);
			query.setMaxResults(1);
			return (Ab381) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception ex) {
			throw new BancoDadosException("Erro ao obter parcela a partir do id da forma pgto e parcela.", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

}
