/*
 * Queries Cb0611 rows by walking through Cb061 to Cb06 and Ea011, with lookups into Ab54, Ab19,
 * Ab50, Aa50, Ea01 and Ab80. Each method opens a session, binds named parameters, executes, and
 * closes the session in finally, wrapping failures in BancoDadosException. Most reads pass
 * Cb06.class to getWhereEmpresa or getWherePadrao, so the inherited restriction is keyed to Cb06
 * rather than Cb0611. deleteByIdsRomaneios runs its delete inside a transaction, committing after
 * the update or rolling back on any exception. It finds its rows through Cb061, so it must run
 * before the Cb061 rows of the same Cb06 ids are deleted.
 */
package sam.dao.scv;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.base.Cb0611DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb06;
import sam.vo.scv.Cb0611;

public class Cb0611DAO extends Cb0611DAOBase {

	/**
	 * Inner joins to Ab54 and Ab19 exclude any unit whose cb0611stat or cb0611local has no
	 * matching row. Results are ordered by ea011seq and then by the codes, cb0611lote and
	 * cb0611serie.
	 */
	public ListResultSet findUnidadesByIdRomaneio(Long idRomaneio) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT cb0611id, ea011seq, cb0611stat, ab54codigo, cb0611local, ab19codigo, cb0611lote, cb0611serie, cb0611data, cb0611hora, cb0611qt"
					+ " FROM Cb0611"
					+ " INNER JOIN Cb061 ON cb0611item = cb061id"
					+ " INNER JOIN Cb06 ON cb061rom = cb06id"
					+ " INNER JOIN Ea011 ON cb061item = ea011id"
					+ " INNER JOIN Ab54 ON cb0611stat = ab54id"
					+ " INNER JOIN Ab19 ON cb0611local = ab19id"
					+ " WHERE cb06id = :idCb06 " + getWhereEmpresa("AND", Cb06.class) +
					" ORDER BY ea011seq, ab54codigo, ab19codigo, cb0611lote, cb0611serie");
			query.setParametro("idCb06", idRomaneio);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter as unidades por romaneio.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Has the same joins and ordering as findUnidadesByIdRomaneio but filters on one cb061id and
	 * omits cb0611data and cb0611hora from the columns.
	 */
	public ListResultSet findUnidadesByIdItemRomaneio(Long idItemRomaneio) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT cb0611id, ea011seq, cb0611stat, ab54codigo, cb0611local, ab19codigo, cb0611lote, cb0611serie, cb0611qt"
					+ " FROM Cb0611"
					+ " INNER JOIN Cb061 ON cb0611item = cb061id"
					+ " INNER JOIN Cb06 ON cb061rom = cb06id"
					+ " INNER JOIN Ea011 ON cb061item = ea011id"
					+ " INNER JOIN Ab54 ON cb0611stat = ab54id"
					+ " INNER JOIN Ab19 ON cb0611local = ab19id"
					+ " WHERE cb061id = :idCb061 " + getWhereEmpresa("AND", Cb06.class) +
					" ORDER BY ea011seq, ab54codigo, ab19codigo, cb0611lote, cb0611serie");
			query.setParametro("idCb061", idItemRomaneio);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter as unidades por item do romaneio.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Unlike its siblings, this entity query adds no getWhereEmpresa or getWherePadrao restriction
	 * and no ORDER BY, so the row order is whatever the database returns.
	 */
	@SuppressWarnings("unchecked")
	public List<Cb0611> findListUnidadesByIdItemRomaneio(Long idItemRomaneio) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Cb0611 WHERE cb0611item = :idCb061 ");
			query.setParametro("idCb061", idItemRomaneio);
			return (List<Cb0611>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter as unidades por item do romaneio.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Goes from Cb0611 to its Cb061 and then to Ea011 to read ea011item; the row limit is set
	 * before getUniqueResult is called.
	 */
	public Long findIdAb50ById(Long id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ea011item FROM Cb0611"
					+ " INNER JOIN Cb061 ON cb0611item = cb061id"
					+ " INNER JOIN Ea011 ON cb061item = ea011id"
					+ " WHERE cb0611id = :idCb0611 ");
			query.setParametro("idCb0611", id);
			query.setMaxResults(1);
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter objeto ab50 pelo id da unidade do item do romaneio.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Both ranges are inclusive. ea01ped is an inner join, so a Cb06 needs a cb06doc to appear.
	 * ea01doc is a LEFT JOIN, so rows without cb06docfat keep a null numDoc.
	 */
	public ListResultSet findUnidadesBetweenNumeroBetweenData(Integer numeroInicial, Integer numeroFinal, Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT cb06num, cb06data, ea01ped.ea01num As numPedido, ab80codigo, ea01doc.ea01num As numDoc,"
					+ " ea011seq, ab50mps, ab50codigo, cb061qt,"
					+ " ab54codigo, ab19codigo, cb0611lote, cb0611serie, cb0611qt"
					+ " FROM Cb0611"
					+ " INNER JOIN Cb061 ON cb0611item = cb061id"
					+ " INNER JOIN Cb06 ON cb061rom = cb06id"
					+ " INNER JOIN Ea011 ON cb061item = ea011id"
					+ " INNER JOIN Ab54 ON cb0611stat = ab54id"
					+ " INNER JOIN Ab19 ON cb0611local = ab19id"
					+ " INNER JOIN Ab50 ON ea011item = ab50id"
					+ " INNER JOIN Ea01 ea01ped ON cb06doc = ea01ped.ea01id"
					+ " INNER JOIN Ab80 ON ea01ped.ea01ent = ab80id"
					+ " LEFT JOIN Ea01 ea01doc ON cb06docfat = ea01doc.ea01id"
					+ " WHERE cb06num BETWEEN :numInicial AND :numFinal AND cb06data BETWEEN :dataInicial AND :dataFinal " + getWhereEmpresa("AND", Cb06.class) +
					" ORDER BY cb06num, cb06data, ea01ped.ea01num, ea011seq, ab19codigo, cb0611lote, cb0611serie");
			query.setParametro("numInicial", numeroInicial);
			query.setParametro("numFinal", numeroFinal);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter as unidades no intervalo de romaneio e data.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findUnidadesBetweenNumeroBetweenDataAndItem(Integer numeroInicial, Integer numeroFinal, Date dataInicial, Date dataFinal, Long idItem) throws BancoDadosException {
		Session session = null;
		try {
			// The null test here and the one guarding the idAb50 binding must agree, so that the
			// placeholder is bound exactly when it appears in the SQL text.
			final String itemSQL = idItem != null ? " AND ea011item = :idAb50 " : "";
			session = openSession();
			// Uses getWherePadrao for Cb06 instead of getWhereEmpresa, unlike the other range
			// query.
			Query query = session.createQuery("SELECT cb06id, cb0611id, ab50id, ab50mps, ab50codigo, aa50na, ab50umu, cb0611qt, cb06data, cb06num, cb0611lote, cb0611serie, ea011dtfabric, ea011dtvalid"
					+ " FROM Cb0611"
					+ " INNER JOIN Cb061 ON cb0611item = cb061id"
					+ " INNER JOIN Cb06 ON cb061rom = cb06id"
					+ " INNER JOIN Ea011 ON cb061item = ea011id"
					+ " INNER JOIN Ab50 ON ea011item = ab50id"
					+ " INNER JOIN Aa50 ON ab50item = aa50id"
					+ " WHERE cb06num BETWEEN :numInicial AND :numFinal AND cb06data BETWEEN :dataInicial AND :dataFinal " + itemSQL + getWherePadrao("AND", Cb06.class) +
					" ORDER BY cb06num, ab50mps, ab50codigo, cb0611id, cb06id");
			if (idItem != null) {
				query.setParametro("idAb50", idItem);
			}
			query.setParametro("numInicial", numeroInicial);
			query.setParametro("numFinal", numeroFinal);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar unidades por número, data, item.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * The subquery selects the Cb061 ids belonging to the given Cb06 ids, filtered by the
	 * inherited Cb06 fragment. If those Cb061 rows are deleted first, for example by
	 * Cb061DAO.deleteByIdsRomaneios, the subquery finds nothing and no Cb0611 rows are removed.
	 */
	public void deleteByIdsRomaneios(List<Long> idsRomaneios) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery("DELETE FROM Cb0611"
					+ " WHERE cb0611item IN(SELECT cb061id FROM Cb061"
					+ " INNER JOIN Cb06 ON cb061rom = cb06id"
					+ " WHERE cb061rom IN (:cb06ids) " + getWherePadrao("AND", Cb06.class) + ")");
			query.setParametro("cb06ids", idsRomaneios);
			query.executeUpdate();
			// The commit comes only after executeUpdate succeeds; any exception, including one
			// from the commit, reaches the rollback before being wrapped.
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar as unidades dos romaneios pelos ids dos romaneios informados.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
