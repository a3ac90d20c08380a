/*
 * Reads and deletes Ea1011 rows, each a quantity (ea1011qt) of an Ea011 item placed on an Ea101
 * row that belongs to a lote and a pedido. One method sums quantities per Ab50 item for a single
 * lote and returns rows. Two others return unexecuted queries over several lotes, one detailed and
 * one grouped. The delete removes by pedido inside a transaction.
 */
package sam.dao.srf;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea1011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.vo.srf.Ea10;

public class Ea1011DAO extends Ea1011DAOBase {
	/**
	 * Sums ea1011qt per Ab50 item across every Ea101 row of the lote. Items with no rows in the
	 * lote do not appear.
	 */
	public ListResultSet findSomaQtdeItensByLote(Long idLote) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query =  session.createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50na, SUM(ea1011qt) As quantidade FROM Ea1011 INNER JOIN Ea101 ON ea1011pedido = ea101id INNER JOIN Ea011 ON ea1011item = ea011id INNER JOIN Ab50 ON ea011item = ab50id INNER JOIN Aa50 ON ab50item = aa50id WHERE ea101lote = :idLote GROUP BY ab50id, ab50mps, ab50codigo, aa50na ORDER BY ab50mps, ab50codigo, aa50na");
		    query.setParametro("idLote", idLote);
		    return query.getListResultSet();
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar a soma da quantidade dos itens do lote - Ea1011.", e);
		} finally {
			closeSession(session);			
		}
	}
	
	/**
	 * The subquery matches on ea101pedido, so the argument is the pedido id held in Ea101, not an
	 * Ea101 id.
	 */
	public void deleteByIdPedido(Long idPedido) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery("DELETE FROM Ea1011 WHERE ea1011pedido IN (SELECT ea101id FROM Ea101 WHERE ea101pedido = :idEa01) ");
		    query.setParametro("idEa01", idPedido);
		    query.executeUpdate();
			RootDAO.commit(session);
		} catch(Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar itens do lote de pedido a partir do id do pedido.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Yields one row per Ea1011 for all lotes in idsLotes, with the array bound to the IN list.
	 * Rows are sorted by lote, sequence, document type, number and item code.
	 */
	public Query getItensPedidoLote(Long[] idsLotes) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab50mps, ab50codigo, aa50descr, ea1011qt, ea10lote, ea101seq, ab15codigo, ea01num FROM Ea1011 INNER JOIN Ea011 ON ea011id = ea1011item INNER JOIN Ab50 ON ab50id = ea011item INNER JOIN Aa50 ON aa50id = ab50item INNER JOIN Ea101 ON ea101id = ea1011pedido INNER JOIN Ea10 ON ea10id = ea101lote INNER JOIN Ea01 ON ea101pedido = ea01id INNER JOIN Ab15 ON ea01tipo = ab15id WHERE ea10id IN (:idsLotes) " + getWherePadrao("AND", Ea10.class) + " ORDER BY ea10lote, ea101seq, ab15codigo, ea01num, ab50codigo");
			query.setParametro("idsLotes", idsLotes);
			return query;
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Uses the same joins but sums quantities per lote and item. For example, rows of 3 and 5 for
	 * one item in one lote become a single row with ea1011qt 8.
	 */
	public Query getItensAgrupadosPedidoLote(Long[] idsLotes) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab50mps, ab50codigo, aa50descr, SUM(ea1011qt) as ea1011qt, ea10lote FROM Ea1011 INNER JOIN Ea011 ON ea011id = ea1011item INNER JOIN Ab50 ON ab50id = ea011item INNER JOIN Aa50 ON aa50id = ab50item INNER JOIN Ea101 ON ea101id = ea1011pedido INNER JOIN Ea10 ON ea10id = ea101lote INNER JOIN Ea01 ON ea101pedido = ea01id INNER JOIN Ab15 ON ea01tipo = ab15id WHERE ea10id IN (:idsLotes) " + getWherePadrao("AND", Ea10.class) + " GROUP BY ea10lote, ab50mps, ab50codigo, aa50descr ORDER BY ea10lote, ab50mps, ab50codigo");
			query.setParametro("idsLotes", idsLotes);
			return query;
		} finally {
			closeSession(session);
		}
	}
}
