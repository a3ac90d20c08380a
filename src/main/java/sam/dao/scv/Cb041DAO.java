/*
 * Reads and updates Cb041 rows, which link Cb04 rows (through cb041oc) to a purchase-order id in
 * cb041pc and a purchase-order item id in cb041itempc. Each method opens its own session and
 * closes it in finally. The lookups wrap any failure in BancoDadosException. The four update
 * methods also begin a transaction, commit on success, and roll back before rethrowing. Four of
 * the lookups join Cb04 and append getWherePadrao("AND", Cb04.class) after their own WHERE, so
 * that fragment always follows an existing condition. getOrdensCompra instead builds a filtered
 * query from several ParametrosWhere objects and returns the Query itself, not its rows.
 */
package sam.dao.scv;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.base.Cb041DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scv.Cb04;
import sam.vo.scv.Cb041;

public class Cb041DAO extends Cb041DAOBase {

	/**
	 * LOCALIZA OS IDS DA ORDEM DE COMPRA A PARTIR DO ID DO PEDIDO DE COMPRA
	 * 
	 * @param idPedido
	 *            long
	 * @return List<Long>
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unchecked")
	public List<Long> findIdsOCByIdPedido(Long idPedido) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			// DISTINCT matters because several Cb041 rows of the same Cb04 can carry the same
			// cb041pc; without it each Cb04 id would appear once per matching row.
			Query query = session.createQuery("SELECT DISTINCT cb041oc FROM Cb041 INNER JOIN Cb04 ON cb041oc = cb04id WHERE cb041pc = :idEa01 " + getWherePadrao("AND", Cb04.class));
			query.setParametro("idEa01", idPedido);
			// MultiSQLType.LONG asks for each row's single column as a Long, which is why the raw
			// list is returned as List<Long> under the unchecked warning.
			return query.getList(MultiSQLType.LONG);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar ids das OC a partir do id do pedido.", e);
		} finally {
			// Closing happens in finally so the session is released on both the return path and
			// the exception path.
			RootDAO.closeSession(session);
		}
	}

	/**
	 * LOCALIZA AS ORDENS DE COMPRA A PARTIR DO ID DO PEDIDO DE COMPRA
	 * 
	 * @param idPedido
	 *            long
	 * @return ListResultSet
	 * @throws BancoDadosException
	 */
	public ListResultSet findOCsByIdPedido(Long idPedido) throws BancoDadosException {

		// A null id short-circuits to null before any session is opened, so callers must handle a
		// null result as well as an empty one.
		if (idPedido == null) {
			return null;
		}

		Session session = null;

		try {
			session = openSession();

			// Rows hold the Cb04 id, number and date, one per distinct Cb04, sorted by cb04num.
			Query query = session.createQuery(
							"SELECT DISTINCT cb04id, cb04num, cb04data FROM Cb041 INNER JOIN Cb04 ON cb041oc = cb04id WHERE cb041pc = :idEa01 "
								+ getWherePadrao("AND", Cb04.class)
								+ "ORDER BY cb04num");
			query.setParametro("idEa01", idPedido);
			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar OCs a partir do id do pedido.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * LOCALIZA O ITEM DA ORDEM DE COMPRA A PARTIR DO ID DO PEDIDO DE COMPRA
	 * 
	 * @param idPedido
	 *            long
	 * @return Cb041
	 * @throws BancoDadosException
	 */
	public Cb041 findByIdPedido(Long idPedido) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(
							"SELECT * FROM Cb041 INNER JOIN Cb04 ON cb041oc = cb04id "
								+ "WHERE cb041pc = :idEa01 " + getWherePadrao("AND", Cb04.class));
			// Limiting to one row lets getUniqueResult see at most one record even when several
			// Cb041 rows of the purchase order match, so the first row found is returned.
			query.setMaxResults(1);
			query.setParametro("idEa01", idPedido);

			// ENTIDADE maps the SELECT * row to a Cb041 entity, hence the cast.
			return (Cb041) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar item da OC a partir do id do pedido.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * LOCALIZA AS ORDENS DE COMPRA A PARTIR DO ID DO ITEM Ab50
	 * 
	 * @param idAb50
	 * @return ListResultSet
	 * @throws BancoDadosException
	 */
	public ListResultSet findByItem(Long idAb50) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			// Each row pairs a Cb04 with one of its Cb0412 lines and the Ab20 record that line
			// points to. The LEFT JOIN to Ea01 keeps rows whose cb041pc is null, with ea01num then
			// empty.
			Query query = session.createQuery("SELECT cb04id, cb04num, cb04data, cb0412dtutil, cb0412qt, ab20codigo, ab20nome, ea01num FROM Cb041 " 
							+ "INNER JOIN Cb04 ON cb041oc = cb04id " 
							+ "INNER JOIN Cb0412 ON cb0412itemoc = cb041id " 
							+ "INNER JOIN Ab20 ON cb0412cc = ab20id " 
							+ "LEFT JOIN Ea01 ON cb041pc = ea01id WHERE cb041item = :idAb50 " 
							+ getWherePadrao("AND", Cb04.class) + " ORDER BY cb04num");
			
			query.setParametro("idAb50", idAb50);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as ordens de compra do item informado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza dados (Ordens de Compra) para a geração do IDM de Pedidos.
	 * 
	 * @param idsNota
	 * @return ListResultSet
	 * @throws BancoDadosException
	 */
	public ListResultSet getDadosIdmNF(List<Long> idsNota) {
		Session session = null;

		try {
			session = openSession();

			// The constant 1 AS pagina adds a fixed column to every row. The LEFT JOIN keeps Cb04
			// rows with no cb04compuser, leaving the Aa30 name and user empty. Unlike the other
			// Cb04 joins, no getWherePadrao fragment is appended here.
			Query query = session.createQuery(
					" SELECT DISTINCT cb041pc, cb04num, cb04data, aa30nome, aa30user, 1 as pagina"
							+ " FROM Cb041 "
							+ " INNER JOIN Cb04 ON cb04id = cb041oc LEFT JOIN Aa30 ON cb04compuser = aa30id "
							+ " WHERE cb041pc in (:idsNota) "
							+ " ORDER BY cb041pc, cb04num, cb04data");

			// A list is bound to an IN placeholder, so each id becomes one value of the IN list.
			query.setParametro("idsNota", idsNota);
			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados (Ordens de Compra) para a geração do IDM de Pedidos.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Efetua a marcação nos itens das ordens de compra o id do pedido de
	 * compra.
	 * 	
	 * @param idsCb041
	 * @param idEa01
	 * @throws BancoDadosException
	 */
	public void updatePedidoCompra(Set<Long> idsCb041, Long idEa01) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			// The transaction must start before executeUpdate so that commit and rollback below
			// act on this statement.
			session.beginTransaction();
			
			// Every Cb041 row whose id is in the set gets the same cb041pc, overwriting any
			// earlier value.
			Query query = session.createQuery("UPDATE Cb041 SET cb041pc = :idEa01 WHERE cb041id IN (:idsCb041)");
			query.setParametro("idEa01", idEa01);
			query.setParametro("idsCb041", idsCb041);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			// Rollback runs before the exception is wrapped, so a failed update leaves no partial
			// change.
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao efetuar a marcação nos itens das ordens de compra o pedido de compra.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Efetua a marcação nos itens das ordens de compra o id do item do pedido de
	 * compra.
	 * 	
	 * @param idsCb041
	 * @param idEa011
	 * @throws BancoDadosException
	 */
	public void updateItemPedidoCompra(Set<Long> idsCb041, Long idEa011) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			session.beginTransaction();
			
			// Same flow as updatePedidoCompra, but it writes the item column cb041itempc instead
			// of cb041pc.
			Query query = session.createQuery("UPDATE Cb041 SET cb041itempc = :idEa011 WHERE cb041id IN (:idsCb041)");
			query.setParametro("idEa011", idEa011);
			query.setParametro("idsCb041", idsCb041);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao efetuar a marcação nos itens das ordens de compra o item do pedido de compra.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Retirar a marcação nos itens das ordens de compra o pedido de compra.
	 * 	
	 * @param idEa01
	 * @throws BancoDadosException
	 */
	public void updateRetiraPedidoCompra(Long idEa01) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			session.beginTransaction();
			
			// Binding null to :pc clears cb041pc on every row that pointed to the given purchase
			// order.
			Query query = session.createQuery("UPDATE Cb041 SET cb041pc = :pc WHERE cb041pc = :idEa01");
			query.setParametro("pc", null);
			query.setParametro("idEa01", idEa01);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao retirar a marcação nos itens das ordens de compra o pedido de compra.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Retirar a marcação nos itens das ordens de compra o item do pedido de compra.
	 * 	
	 * @param idEa01
	 * @throws BancoDadosException
	 */
	public void updateRetiraItensPedidoCompra(Long idEa01) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			session.beginTransaction();
			
			// The subquery collects the ids of all Ea011 rows whose ea011doc is the given purchase
			// order. Any Cb041 pointing at one of those items has cb041itempc cleared.
			Query query = session.createQuery("UPDATE Cb041 SET cb041itempc = :itempc WHERE cb041itempc IN (SELECT ea011id FROM Ea011 WHERE ea011doc = :idEa01)");
			query.setParametro("itempc", null);
			query.setParametro("idEa01", idEa01);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao retirar a marcação nos itens das ordens de compra os itens do pedido de compra.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Monta a consulta das ordens de compra conforme os filtros informados.
	 * Retorna null quando nenhum MPS é informado.
	 */
	@SuppressWarnings("unchecked")
	public Query getOrdensCompra(ParametrosWhere parametrosWhereItens, Date dataInicial, Date dataFinal, ParametrosWhere parametrosWhereItensPedido,
			Integer[] mps, ParametrosWhere parametrosWhereFornecedor, ParametrosWhere parametrosWhereUsuarioResp, boolean ordenarPorNum,
			int situacaoAprov, int situacaoCanc, int situacaoPc, int situacaoPedData,
			boolean incluirPedAtend0, boolean incluirPedAtend1, boolean incluirPedAtend2) {

		// With no MPS values the IN (:mps) condition could not be built, so null is returned
		// before a session is opened.
		if (mps == null || mps.length == 0) {
			return null;
		}
		Session session = null;
		try {
			// Each enabled flag adds its code to the IN list. For example, flags false, true, true
			// give [1, 2]. All false leaves the list empty, which drops the ea01pedatend condition
			// entirely.
			List listPedAtend = new ArrayList<>();
			if (incluirPedAtend0) {
				listPedAtend.add(0);
			}
			if (incluirPedAtend1) {
				listPedAtend.add(1);
			}
			if (incluirPedAtend2) {
				listPedAtend.add(2);
			}
			
			// Each situacao value maps 0 and 1 to opposite null checks, and any other value, for
			// example 2, adds no condition.
			String filtroAprov = situacaoAprov == 0 ? " AND cb04aprovdata IS NULL " : (situacaoAprov == 1 ? " AND cb04aprovdata IS NOT NULL " : "");
			// Cancellation is the reverse of approval: 0 keeps cancelled orders (date present) and
			// 1 keeps orders without a cancellation date.
			String filtroCanc = situacaoCanc == 0 ? " AND cb04cancdata IS NOT NULL " : (situacaoCanc == 1 ? " AND cb04cancdata IS NULL " : "");
			String filtroPc = situacaoPc == 0 ? " AND cb041pc IS NULL " : (situacaoPc == 1 ? " AND cb041pc IS NOT NULL " : "");
			String filtroPedData = situacaoPedData == 0 ? " AND cb04peddata IS NULL " : (situacaoPedData == 1 ? " AND cb04peddata IS NOT NULL " : "");
			
			session = openSession();
			// parametrosWhereItens opens the clause with WHERE, and every later fragment starts
			// with AND. The ORDER BY puts cb04num first or last depending on ordenarPorNum. For
			// example, true sorts by order number, then MPS, then item code.
			Query query = session.createQuery("SELECT cb04num, cb04data, ab18codigo, ab18descr, cb04cancdata, cb04aprovdata, cb04peddata, ab50mps, ab50codigo, aa50na, ab50umu, cb041qt, ea01dtemis, ea01num FROM Cb041 " 
					+ "INNER JOIN Cb04 ON cb041oc = cb04id " 
					+ "INNER JOIN Ab50 ON cb041item = ab50id " 
					+ "INNER JOIN Aa50 ON ab50item = aa50id " 
					+ "LEFT JOIN Ab18 ON cb04pcd = ab18id " 
					+ "LEFT JOIN Aa30 ON cb04compuser = aa30id "
					+ "LEFT JOIN Ea01 ON cb041pc = ea01id "
					+ parametrosWhereItens.getWhere("WHERE") + " AND cb04data BETWEEN :dataInicial AND :dataFinal " + parametrosWhereFornecedor.getWhere("AND")
					+ parametrosWhereItensPedido.getWhere("AND") + parametrosWhereUsuarioResp.getWhere("AND")
					+ " AND ab50mps IN (:mps) "
					+ filtroAprov + filtroCanc + filtroPc + filtroPedData
					+ (listPedAtend.size() > 0 ? " AND ea01pedatend IN (:listPedAtend) " : "")
					+ getWherePadrao("AND", Cb04.class)
					+ " ORDER BY " + (ordenarPorNum ? "cb04num, ab50mps, ab50codigo" : "ab50mps, ab50codigo, cb04num"));
			// The values for each ParametrosWhere fragment are bound from the same object that
			// produced its text, so each call must match a getWhere above.
			query.setParametrosWhere(parametrosWhereItens);
			query.setParametrosWhere(parametrosWhereFornecedor);
			query.setParametrosWhere(parametrosWhereItensPedido);
			query.setParametrosWhere(parametrosWhereUsuarioResp);
			query.setParametro("mps", mps);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			// :listPedAtend exists in the text only when the list is non-empty, so it is bound
			// under the same test.
			if (listPedAtend.size() > 0) {
				query.setParametro("listPedAtend", listPedAtend);
			}
			return query;

		} finally {
			RootDAO.closeSession(session);
		}
	}
	
}
