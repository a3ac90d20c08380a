/*
 * Runs native SQL queries and updates against Cb04 and its related tables (Ab18, Cb041, Cb0411,
 * Cb042, and others). Every method opens its own session and closes it in a finally block, so no
 * state is shared between calls. Most statements add the default filter from getWherePadrao,
 * prefixed by AND or WHERE. Lookups return a ListResultSet and wrap any failure in a
 * BancoDadosException with a message. Updates that begin a transaction commit on success and roll
 * back before rethrowing.
 */
package sam.dao.scv;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.base.Cb04DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;

public class Cb04DAO extends Cb04DAOBase {
	
	/**
	 * Lists the Cb04 rows that the given user still has a pending Cb042 row for (cb042data is
	 * null). The rows must be neither cancelled nor approved. Both BETWEEN ranges include their
	 * bounds. For example, numInicial 10 and numFinal 20 keep numbers 10 and 20 as well.
	 */
	public ListResultSet findByUsuarioAndNaoAprovados(Long idUsuario, Integer numInicial, Integer numFinal, Date dataInicial, Date dataFinal, boolean filtrarAprovacaoCompleta) throws sam.kernel.exceptions.BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT cb04id, cb04num, cb04data, ab18codigo, ab18descr, cb04obs FROM Cb04 INNER JOIN Ab18 ON cb04pcd = ab18id INNER JOIN Cb042 ON cb04id = cb042oc "
					+ "WHERE cb04cancdata IS NULL AND cb04aprovdata IS NULL AND cb042data IS NULL AND cb042user = :idUsuario AND cb04num BETWEEN :numInicial AND :numFinal AND cb04data BETWEEN :dataInicial AND :dataFinal "
					+ (filtrarAprovacaoCompleta
							? "AND ((SELECT COUNT(*) FROM Cb041 WHERE cb041oc = cb04id) = (SELECT COUNT(*) FROM Cb0411 INNER JOIN Cb041 ON cb0411itemoc = cb041id WHERE cb041oc = cb04id AND cb0411aprov = 1)) "
							: "")
					+ getWherePadrao("AND") + " ORDER BY cb04num");
			query.setParametro("idUsuario", idUsuario);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os documentos que ainda não foram aprovados pelo usuário informado.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns approved, uncancelled Cb04 rows. Any Cb04 that has even one Cb041 row with cb041pc
	 * set is excluded.
	 */
	public ListResultSet findAprovadosNaoGeradosPedCompra(Integer numInicial, Integer numFinal, Date dataInicial, Date dataFinal) throws sam.kernel.exceptions.BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT cb04id, cb04num, cb04data, ab18codigo, ab18descr, cb04aprovdata FROM Cb04 INNER JOIN Ab18 ON cb04pcd = ab18id "
					+ "WHERE cb04cancdata IS NULL AND cb04aprovdata IS NOT NULL AND cb04num BETWEEN :numInicial AND :numFinal AND cb04data BETWEEN :dataInicial AND :dataFinal "
					+ "AND cb04id NOT IN (SELECT cb041oc FROM Cb041 WHERE cb041pc IS NOT NULL) "
					+ getWherePadrao("AND") + " ORDER BY cb04num");
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as ordens de compra aprovadas mas que não geraram pedido de compra.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Keeps an uncancelled Cb04 row without cb04peddata when at least one of its Cb041 rows has no
	 * cb041pc and has a Cb0411 row with cb0411aprov = 1. Approval of the Cb04 itself is not
	 * required, so cb04aprovdata can come back null.
	 */
	public ListResultSet findNaoGeradosPedCompraWithCotacoesAprovadas(Integer numInicial, Integer numFinal, Date dataInicial, Date dataFinal) throws sam.kernel.exceptions.BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT cb04id, cb04num, cb04data, ab18codigo, ab18descr, cb04aprovdata FROM Cb04 INNER JOIN Ab18 ON cb04pcd = ab18id "
					+ "WHERE cb04cancdata IS NULL AND cb04peddata IS NULL AND cb04num BETWEEN :numInicial AND :numFinal AND cb04data BETWEEN :dataInicial AND :dataFinal "
					+ "AND cb04id IN (SELECT cb041oc FROM Cb041 INNER JOIN Cb0411 ON cb0411itemoc = cb041id WHERE cb041pc IS NULL AND cb0411aprov = 1) "
					+ getWherePadrao("AND") + " ORDER BY cb04num");
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as ordens de compra que não geraram pedido de compra mas têm cotações aprovadas.", e);
		} finally {
			closeSession(session);
		}
	}

	public Integer findUltimoNumLcto() throws sam.kernel.exceptions.BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// MAX over an empty filtered set yields null, which the next line turns into 1.
			Integer uniqueResult = (Integer) session.createQuery("SELECT MAX(cb04num) FROM Cb04 " + getWherePadrao("WHERE")).getUniqueResult(MultiSQLType.INTEGER);
			// Returns the next number rather than the current maximum. If the highest cb04num is
			// 41, the result is 42.
			return uniqueResult == null ? 1 : uniqueResult + 1;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o último número de lançamento na tabela Cb04.", e);
		} finally {
			closeSession(session);
		}
	}

	public ListResultSet findBetweenNumero(ParametrosWhere where) throws sam.kernel.exceptions.BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The where object's text is placed straight after WHERE, so it must render a complete
			// condition. Its parameters are bound on the next line.
			Query query = session.createQuery("SELECT cb04id, cb04num, cb04data, cb04cancdata, cb04aprovdata, cb04peddata FROM Cb04 WHERE " + where + getWherePadrao("AND"));
			query.setParametrosWhere(where);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as ordens de compra por intervalo de número.", e);
		} finally {
			closeSession(session);
		}
	}

	public ListResultSet findBetweenNumeroAndNaoAprovadasAndNaoCanceladasAndNaoPedidosGerados(ParametrosWhere where) throws sam.kernel.exceptions.BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Here the caller's conditions come from getWhere("AND"), so they are appended after
			// the fixed filters that exclude approved, cancelled and ordered rows.
			Query query = session.createQuery("SELECT cb04id, cb04num, cb04data FROM Cb04 WHERE cb04aprovdata IS NULL AND cb04cancdata IS NULL AND cb04peddata IS NULL " + where.getWhere("AND") + getWherePadrao("AND"));
			query.setParametrosWhere(where);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as ordens de compra por intervalo de número que não estejam aprovadas, nem canceladas e nem com pedidos de compra gerados.", e);
		} finally {
			closeSession(session);
		}
	}
	
	public ListResultSet findSemCotacoes() throws sam.kernel.exceptions.BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Excludes any Cb04 that has at least one Cb0411 row reached through Cb041. The inner
			// getWherePadrao text follows the JOIN with no WHERE, so it extends that ON clause.
			// The outer call filters the main Cb04 rows.
			return session.createQuery("SELECT cb04id, cb04num, cb04data FROM Cb04 WHERE cb04id NOT IN (SELECT cb041oc FROM Cb0411 INNER JOIN Cb041 ON cb0411itemoc = cb041id "
					+ "INNER JOIN Cb04 ON cb041oc = cb04id " + getWherePadrao("AND") + ")" + getWherePadrao("AND")).getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as ordens de compra sem cotações.", e);
		} finally {
			closeSession(session);
		}
	}

	public ListResultSet findNaoAprovadas() throws sam.kernel.exceptions.BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			return session.createQuery("SELECT cb04id, cb04num, cb04data FROM Cb04 WHERE cb04aprovdata IS NULL " + getWherePadrao("AND")).getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as ordens de compra não aprovadas.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Stamps the cancellation date (now), reason and user in one transaction. A failure rolls the
	 * transaction back before the exception is wrapped.
	 */
	public void updateCancelarDocumentos(Long idCb04, String motivo, String usuario) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session
					.createQuery("UPDATE Cb04 SET cb04cancdata = :date, cb04cancmotivo = :motivo, cb04cancuser = :usuario WHERE cb04id = :idCb04 " + getWherePadrao("AND"));
			query.setParametro("date", new Date());
			query.setParametro("motivo", motivo);
			query.setParametro("usuario", usuario);
			query.setParametro("idCb04", idCb04);
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao cancelar ordem de compra.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Marks cb04peddata with the current time in two cases. The first is a Cb04 with no Cb041 row
	 * lacking cb041pc and no Cb042 rows. The second is any Cb04 that has Cb042 rows. For example,
	 * id 7 with every item linked and no Cb042 row is marked. Id 8 with one unlinked item and no
	 * Cb042 row is skipped. Id 9 with Cb042 rows is marked whatever its items are.
	 */
	public void updateDataGeracaoPedidoCompra(Set<Long> idsCb04) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("UPDATE Cb04 SET cb04peddata = :date WHERE " + "(cb04id IN (:idsCb04) AND "
					+ "cb04id NOT IN (SELECT cb041oc FROM Cb041 WHERE cb041oc IN (:idsCb04) AND cb041pc IS NULL) AND "
					+ "cb04id NOT IN (SELECT cb042oc FROM Cb042 WHERE cb042oc IN (:idsCb04))) OR " + "(cb04id IN (:idsCb04) AND "
					+ "cb04id IN (SELECT cb042oc FROM Cb042 WHERE cb042oc IN (:idsCb04))) " + getWherePadrao("AND"));
			query.setParametro("date", new Date());
			// One binding fills every :idsCb04 placeholder in the statement.
			query.setParametro("idsCb04", idsCb04);
			query.executeUpdate();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao efetuar a marcação nas ordens de compra a data de geração dos pedidos de compra.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Clears cb04peddata for each given id by binding null to :date.
	 */
	public void updateRetirarDataGeracaoPedidoCompra(List<Long> idsCb04) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("UPDATE Cb04 SET cb04peddata = :date WHERE cb04id IN (:idsCb04) " + getWherePadrao("AND"));
			query.setParametro("date", null);
			query.setParametro("idsCb04", idsCb04);
			query.executeUpdate();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao retirar a marcação nas ordens de compra a data de geração dos pedidos de compra.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Sets the approval date in a transaction without the default filter. Passing null for
	 * aprovData clears the approval.
	 */
	public void updateAprovData(Long idOC, Date aprovData) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery("UPDATE Cb04 SET cb04aprovdata = :aprovData WHERE cb04id = :idOC ");
			query.setParametro("aprovData", aprovData);
			query.setParametro("idOC", idOC);
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar ordem de compra aprovando-a.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Clears the approval only when at least one Cb042 row references this Cb04. Without one, zero
	 * rows change and no error is raised.
	 */
	public void updateDesaprovar(Long idCb04) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery("UPDATE Cb04 SET cb04aprovdata = :aprovData WHERE cb04id = :idCb04 AND (SELECT COUNT(*) FROM Cb042 WHERE cb042oc =:idCb04) > 0 ");
			query.setParametro("aprovData", null);
			query.setParametro("idCb04", idCb04);
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao desaprova ordem de compra.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Unlike the other methods, this one builds the query and returns it without executing it, and
	 * it has no catch block. Exceptions therefore propagate as thrown, not wrapped in
	 * BancoDadosException.
	 */
	public Query getOrdensCompra(Integer numInicial, Integer numFinal, Date dataInicial, Date dataFinal) {
		Session session = null;
		try {
			session = openSession();
			// The LEFT JOINs keep Cb041 items that lack a Cb0412 row, leaving the Ab20 and Ab40
			// columns null. An item with several Cb0412 rows appears once per row, ordered by
			// cb0412dtutil and then cb041id.
			Query query = session.createQuery("SELECT cb04num, cb04data, cb04obs, ab50mps, ab50codigo, aa50na, aa50descr, aa50espec, ab50umu, cb041qt, cb041id, ab20codigo, ab20nome, ab40codigo, ab40nome, cb0412dtutil FROM Cb04 INNER JOIN Cb041 ON cb041oc = cb04id INNER JOIN Ab50 ON cb041item = ab50id INNER JOIN Aa50 ON ab50item = aa50id "
					+ "LEFT JOIN Cb0412 ON cb0412itemoc = cb041id LEFT JOIN Ab20 ON cb0412cc = ab20id LEFT JOIN Ab40 ON cb0412nat = ab40id "
					+ "WHERE cb04num BETWEEN :numInicial AND :numFinal AND cb04data BETWEEN :dataInicial AND :dataFinal " + getWherePadrao("AND") + " ORDER BY cb04num, ab50codigo, cb0412dtutil, cb041id");
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
}
