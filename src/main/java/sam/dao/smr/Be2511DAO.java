/*
 * Reads Be2511 rows, each joined to its Ab50 item, in three forms: plain lists per service, lists
 * per Be25 record filtered by the be2511sce flag, and SUM(be2511qtprev) totals grouped by item or
 * by Be25. Each method opens its own session, binds named parameters and closes the session in
 * finally. The four finders run their query at once and wrap any failure in BancoDadosException.
 * getIdmServicosInsumos instead returns the built Query for the caller to run.
 */
package sam.dao.smr;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.base.Be2511DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.smr.Be25;
import sam.vo.smr.Be2511;

public class Be2511DAO extends Be2511DAOBase {

	/**
	 * Returns, as entities, the Be2511 rows whose be2511servos equals id; the INNER JOIN drops
	 * rows whose be2511item has no Ab50 match.
	 */
	public List<Be2511> findInsumosPorServico(Long id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query consulta = session.createQuery("SELECT * FROM Be2511 INNER JOIN Ab50 ON ab50id = be2511item WHERE be2511servos = :be251id ORDER BY ab50mps, ab50codigo");
			consulta.setParametro("be251id", id);
			return consulta.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar insumos do serviço.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findInsumosMovSCEByOS(Long be25Id, boolean sce) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Only rows whose Ab50 item has ab50movest = 1 are kept; the LEFT JOIN to Be01 adds no
			// columns and removes no rows.
			Query consulta = session.createQuery("SELECT ab50id, ab50mps, be2511qtprev, be2511qtreal, be251serv, be251detalhe, be2511id "
					+ "FROM Be2511 "
					+ "INNER JOIN Be251 ON be251id = be2511servos "
					+ "INNER JOIN Ab50 ON ab50id = be2511item "
					+ "LEFT JOIN Be01 ON be01id = be251serv "
					+ "WHERE be251os = :be25id AND be2511sce = :sce AND ab50movest = 1 ORDER BY ab50mps, ab50codigo");
			consulta.setParametro("be25id", be25Id);
			// The boolean is bound as 1 or 0 to match the integer column be2511sce.
			consulta.setParametro("sce", sce ? 1 : 0);
			return consulta.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar insumos por OB.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findSomaQtdePrevByOrdensServicoAndNaoBaixouSCE(List<Long> idsBe25) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Only rows with be2511sce = 0 are summed, one result row per item. For example, two
			// rows of the same item with qtprev 2 and 3 across the listed Be25 ids give one row
			// with SomaQtde 5.
			Query consulta = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50na, ab50umu, SUM(be2511qtprev) As SomaQtde FROM Be2511 INNER JOIN Be251 ON be251id = be2511servos INNER JOIN Ab50 ON ab50id = be2511item INNER JOIN Aa50 ON ab50item = aa50id WHERE be251os IN (:be25ids) AND be2511sce = 0 GROUP BY ab50id, ab50mps, ab50codigo, aa50na, ab50umu ORDER BY ab50mps, ab50codigo");
			consulta.setParametro("be25ids", idsBe25);
			return consulta.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter a soma da qtde prevista por item da OS.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findSomaQtdePrevOrdensServicoByIdItemAndNaoBaixouSCE(Long ab50Id, List<Long> idsBe25) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The same total as above, but for a single item and split per Be25 record, ordered by
			// be25num.
			Query consulta = session.createQuery("SELECT be25id, be25num, SUM(be2511qtprev) As SomaQtde FROM Be2511 INNER JOIN Be251 ON be251id = be2511servos INNER JOIN Be25 ON be251os = be25id WHERE be2511item = :ab50id AND be2511sce = 0 AND be251os IN (:be25ids) GROUP BY be25id, be25num ORDER BY be25num");
			consulta.setParametro("ab50id", ab50Id);
			consulta.setParametro("be25ids", idsBe25);
			return consulta.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter quantidade por OS a partir do item informado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Query getIdmServicosInsumos(List<Long> idsBe251) {
		Session session = null;
		try {
			session = openSession();
			// An empty list gets the always-false 1 = 2 instead of an IN () list, which is not
			// valid SQL, so the query returns no rows. The parameter is bound below only when ids
			// exist, so it matches the placeholder.
			String idsSQL = idsBe251.size() == 0 ? " AND 1 = 2" : " AND be251id IN (:idsBe251)";
			Query query = session.createQuery("SELECT * FROM Be2511 " +
											"INNER JOIN Be251 ON be251id = be2511servos " +
											"INNER JOIN Be25 ON be25id = be251os " +
											"INNER JOIN Ab50 ON ab50id = be2511item " +
											"INNER JOIN Aa50 ON aa50id = ab50item" +
											this.getWherePadrao("WHERE", Be25.class) +
											idsSQL +
											" ORDER BY ab50codigo");
			if (idsBe251.size() > 0) {
				query.setParametro("idsBe251", idsBe251);
			}
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
