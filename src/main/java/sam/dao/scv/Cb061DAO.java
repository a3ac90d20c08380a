/*
 * Looks up Cb061 rows by document item id (cb061item), by Ab50 id through Ea011, or by Cb06 id,
 * and deletes them by Cb06 ids. Queries that join Cb06 use cb06stat below 2 as the not-faturado
 * condition. Each method opens and closes its own session, wrapping failures in
 * BancoDadosException. The delete runs in a transaction with commit or rollback.
 */
package sam.dao.scv;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.base.Cb061DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb06;
import sam.vo.scv.Cb061;

public class Cb061DAO extends Cb061DAOBase {

	/**
	 * Adds up cb061qt for one document item over every Cb061 whose Cb06 has cb06stat below 2; no
	 * inherited restriction is appended.
	 */
	public Decimal findSomaQtNaoFaturada(Long idItemDoc) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT SUM(cb061qt) FROM Cb061"
					+ " INNER JOIN Cb06 ON cb061rom = cb06id"
					+ " WHERE cb061item = :idItemDoc AND cb06stat < 2 " );
			query.setParametro("idItemDoc", idItemDoc);
			Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			// SUM over zero rows gives NULL, so an item with no such Cb061 yields Decimal 0 rather
			// than null.
			return uniqueResult != null ? uniqueResult : new Decimal(0);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar a soma da quantidade romaneada não faturada.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Matches on the Ab50 id through Ea011, not on the document item id. setMaxResults(1) picks an
	 * arbitrary row when more than one item matches.
	 */
	public Cb061 findItemRomaneioByIdItemANDIdRomaneio(Long idItem, Long idRomaneio) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT cb061id FROM Cb061 INNER JOIN Ea011 ON cb061item = ea011id WHERE ea011item = :idItem AND cb061rom = :idRomaneio");
			query.setMaxResults(1);
			query.setParametro("idItem", idItem);
			query.setParametro("idRomaneio", idRomaneio);
			return (Cb061) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o id do item do romaneio pelo id do item (ab50id) e id do romaneio (cb06id).", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * No row limit is set here, unlike the neighbouring finders, and the value returned is the
	 * cb061id itself as a Long.
	 */
	public Long findIdItemRomaneioByIdItemDocANDIdRomaneio(Long idItemDoc, Long idRomaneio) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT cb061id FROM Cb061 WHERE cb061item = :idItemDoc AND cb061rom = :idRomaneio");
			query.setParametro("idItemDoc", idItemDoc);
			query.setParametro("idRomaneio", idRomaneio);
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o id do item do romaneio pelo id do item do documento e id do romaneio.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Ignores cb06stat, so it may return an item from any Cb06.
	 * findItemRomaneioNaoFaturadoByIdItemDoc adds the cb06stat below 2 condition.
	 */
	public Cb061 findItemRomaneioByIdItemDoc(Long idItemDoc) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT cb061id FROM Cb061 WHERE cb061item = :idItemDoc");
			query.setMaxResults(1);
			query.setParametro("idItemDoc", idItemDoc);
			return (Cb061) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o item do romaneio pelo id do item do documento (ea011id).", e);
		} finally {
			closeSession(session);
		}
	}

	public Cb061 findItemRomaneioNaoFaturadoByIdItemDoc(Long idItemDoc) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT cb061id FROM Cb061 INNER JOIN Cb06 ON cb061rom = cb06id WHERE cb061item = :idItemDoc AND cb06stat < 2");
			query.setMaxResults(1);
			query.setParametro("idItemDoc", idItemDoc);
			return (Cb061) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o item do romaneio não faturado pelo id do item do documento (ea011id).", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Removes the Cb061 rows whose cb061rom is in the list, limited by the inherited Cb06
	 * fragment. Cb0611DAO.deleteByIdsRomaneios locates its rows through these Cb061 rows, so it
	 * must be called first for the same ids.
	 */
	public void deleteByIdsRomaneios(List<Long> idsRomaneios) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery("DELETE FROM Cb061"
					+ " WHERE cb061rom IN(SELECT cb06id FROM Cb06 WHERE cb06id IN (:cb06ids) " + getWherePadrao("AND", Cb06.class) + ")");
			query.setParametro("cb06ids", idsRomaneios);
			query.executeUpdate();
			// The commit comes only after the update succeeds; on any exception the rollback runs
			// before the exception is wrapped.
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar os itens dos romaneios pelos ids dos romaneios informados.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
