package sam.dao.srf;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.vo.sgt.Ed20;
import sam.vo.srf.Ea01;

/**
 * DAO for Ea011 rows. Every method builds its query text by appending numbered ea011vlr column
 * names, so the int parameters choose which value columns are read or written.
 */
public class Ea011DAO extends Ea011DAOBase {

	public void updateApagaIdPlanoProducao(final List<Long> idsBa01) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			// Clears ea011itemplano on every item that points at a Ba011 row whose ba011plano is
			// in idsBa01.
			final Query query = session.createQuery("UPDATE Ea011 SET ea011itemplano = :valor "
					+ "WHERE ea011itemplano IN " + "(SELECT ba011id FROM Ba011 WHERE ba011plano IN (:idsBa01))");

			query.setParametro("idsBa01", idsBa01);
			query.setParametro("valor", null);

			query.executeUpdate();

		} catch (Exception e) {
			// Roll back before wrapping the error so that a partial update is not left open on the
			// session.
			rollback(session);
			throw new BancoDadosException("Erro ao apagar campo de plano de produção nos itens dos documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Sets column ea011vlr<colunaValor> to zero on every item reached through Ea1011 from the
	 * orders (Ea101) of the given lot.
	 */
	public void updateZeraValorByIdLote(Long idLote, int colunaValor) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			// The column number is concatenated into the statement. Being an int, it can add only
			// digits to the column name.
			final Query query = session.createQuery("UPDATE Ea011 SET ea011vlr" + colunaValor + " = :valor "
					+ "WHERE ea011id IN "
					+ "(SELECT ea1011item FROM Ea1011 INNER JOIN Ea101 ON ea1011pedido = ea101id"
					+ " WHERE ea101lote = :idEa10)");

			query.setParametro("idEa10", idLote);
			query.setParametro("valor", new Decimal(0));

			query.executeUpdate();
			// The commit comes after executeUpdate inside the try block, so a failure in either
			// step falls through to the rollback below.
			RootDAO.commit(session);

		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao zerar valor a partir do id do lote.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Sets column ea011vlr<colunaValor> to zero on all items of a single document (ea011doc).
	 */
	public void updateZeraValorByIdDoc(Long idDoc, int colunaValor) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			final Query query = session
					.createQuery("UPDATE Ea011 SET ea011vlr" + colunaValor
							+ " = :valor " + "WHERE ea011doc = :idEa01 ");

			query.setParametro("idEa01", idDoc);
			query.setParametro("valor", new Decimal(0));

			query.executeUpdate();
			RootDAO.commit(session);

		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao zerar valor a partir do id do documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	public ListResultSet findResumoValoresC190(Long idDoc, int paramColunaValor, int paramFinalidade,
			int paramColunaCompraParceriaValor, int paramDevColunaValor, int paramEntColunaValor,
			int paramEntFinalidade, int paramDocsReferenciadosColunaValor, int paramNumeroColunaValor)
			throws BancoDadosException {

		// The number 130 marks a column as absent. The fixed ", 0 as ea011vlr130" keeps an
		// ea011vlr130 column in every result, and a parameter equal to 130 adds nothing further.
		// For example, paramFinalidade = 5 appends ", SUM(ea011vlr5) As ea011vlr5", and each extra
		// column is aliased back to its own name so callers can read it by that name.
		StringBuilder whereColValorCompParc = new StringBuilder(", 0 as ea011vlr130");
		if (paramFinalidade != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramFinalidade + ") As ea011vlr" + paramFinalidade);
		}
		if (paramColunaCompraParceriaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramColunaCompraParceriaValor
					+ ") As ea011vlr" + paramColunaCompraParceriaValor);
		}
		if (paramDevColunaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramDevColunaValor + ") As ea011vlr"
					+ paramDevColunaValor);
		}
		if (paramEntColunaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramEntColunaValor + ") As ea011vlr"
					+ paramEntColunaValor);
		}
		if (paramEntFinalidade != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramEntFinalidade + ") As ea011vlr"
					+ paramEntFinalidade);
		}
		if (paramDocsReferenciadosColunaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramDocsReferenciadosColunaValor
					+ ") As ea011vlr" + paramDocsReferenciadosColunaValor);
		}
		if (paramNumeroColunaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramNumeroColunaValor + ") As ea011vlr"
					+ paramNumeroColunaValor);
		}

		Session session = null;
		try {
			// Read-only query: no transaction is started, and the session is closed in finally
			// whether or not the query succeeds.
			session = openSession();
			// Rows are grouped by ab19codigo, ab13codigo and the value of the chosen ea011vlr
			// column, so each distinct value of that column gives its own summary row. The INNER
			// JOINs drop items that have no ea011csticms or ea011cfop.
			final Query query = session.createQuery("SELECT ab19codigo, ab13codigo, ea011vlr" + paramColunaValor
					+ whereColValorCompParc.toString() + " FROM Ea011 " + "INNER JOIN Ab19 ON ea011csticms = ab19id "
					+ "INNER JOIN Ab13 ON ea011cfop = ab13id " + "WHERE ea011doc = :ea01id "
					+ "GROUP BY ab19codigo, ab13codigo, ea011vlr" + paramColunaValor);

			query.setParametro("ea01id", idDoc);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o resumo de valores por CST, CFOP e Alíquota de ICMS por documento.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	public ListResultSet findDocumentosByEFDRegistroC320(Date dataEmissao, Integer ecfNumeroInicial,
			Integer ecfNumeroFinal, int paramColunaValor, int paramFinalidade, int paramColunaCompraParceriaValor,
			int paramDevColunaValor, int paramEntColunaValor) throws BancoDadosException {

		// Plain columns without SUM, because this query returns one row per item (ea011id) and
		// does not group. A parameter of 130 still leaves only the constant zero column.
		StringBuilder whereColumnVlr = new StringBuilder(", 0 as ea011vlr130");
		if (paramColunaValor != 130) {
			whereColumnVlr.append(", ea011vlr" + paramColunaValor);
		}
		if (paramFinalidade != 130) {
			whereColumnVlr.append(", ea011vlr" + paramFinalidade);
		}
		if (paramColunaCompraParceriaValor != 130) {
			whereColumnVlr.append(", ea011vlr" + paramColunaCompraParceriaValor);
		}
		if (paramDevColunaValor != 130) {
			whereColumnVlr.append(", ea011vlr" + paramDevColunaValor);
		}
		if (paramEntColunaValor != 130) {
			whereColumnVlr.append(", ea011vlr" + paramEntColunaValor);
		}

		Session session = null;
		try {
			session = openSession();
			final Query query = session
					.createQuery("SELECT ab19codigo, ab13codigo, ea011id " + whereColumnVlr.toString()
							+ " FROM Ea011 INNER JOIN Ea01 ON Ea011doc = ea01id "
							+ "LEFT JOIN Ab19 ON ab19id = ea011csticms "
							+ "LEFT JOIN Ab13 ON ab13id = ea011cfop "
							+ "INNER JOIN Ab50 ON ab50id = ea011item "
							+ "WHERE ea01oper = :oper AND ea01candata IS NULL AND "
							+ "(ea01ecfserie = :ecf1 OR ea01ecfserie LIKE :ecf2) AND ea01dtemis = :dtEmis AND "
							+ "ea01num BETWEEN :numI AND :numF AND "
							+ "ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc300 = 1 "
							+ getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND", Ea01.class));

			query.setParametro("dtEmis", dataEmissao);
			query.setParametro("ecf1", "0");
			query.setParametro("ecf2", "@%");
			query.setParametro("oper", 1);
			query.setParametro("numI", ecfNumeroInicial);
			query.setParametro("numF", ecfNumeroFinal);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos para EFD registro C320 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	public ListResultSet findDocumentosByEFDRegistroC321(Set<Long> ids, int paramColunaValor, int paramFinalidade,
			int paramColunaCompraParceriaValor, int paramDevColunaValor, int paramEntColunaValor,
			int paramEntFinalidade, int paramDocsReferenciadosColunaValor) throws BancoDadosException {

		// A null or empty set returns null instead of an empty result. This keeps an empty list
		// out of the IN clause, so callers must check for null.
		if (ids == null || ids.size() == 0)
			return null;

		StringBuilder whereColumnVlr = new StringBuilder(", 0 as ea011vlr130");
		if (paramColunaValor != 130) {
			whereColumnVlr.append(", ea011vlr" + paramColunaValor);
		}
		if (paramFinalidade != 130) {
			whereColumnVlr.append(", ea011vlr" + paramFinalidade);
		}
		if (paramColunaCompraParceriaValor != 130) {
			whereColumnVlr.append(", ea011vlr" + paramColunaCompraParceriaValor);
		}
		if (paramDevColunaValor != 130) {
			whereColumnVlr.append(", ea011vlr" + paramDevColunaValor);
		}
		if (paramEntColunaValor != 130) {
			whereColumnVlr.append(", ea011vlr" + paramEntColunaValor);
		}
		if (paramEntFinalidade != 130) {
			whereColumnVlr.append(", ea011vlr" + paramEntFinalidade);
		}
		if (paramDocsReferenciadosColunaValor != 130) {
			whereColumnVlr.append(", ea011vlr" + paramDocsReferenciadosColunaValor);
		}

		Session session = null;
		try {
			session = openSession();
			// Rows are ordered by ab50mps and then ab50codigo. Callers reading the result in
			// sequence depend on this order.
			final Query query = session
					.createQuery("SELECT ab50id, ab50mps, ab50codigo, ea011umv " + whereColumnVlr.toString()
							+ " FROM Ea011 INNER JOIN Ea01 ON Ea011doc = ea01id "
							+ "INNER JOIN Ab50 ON ab50id = ea011item " + "WHERE ea011id IN (:ea011ids) "
							+ "ORDER BY ab50mps, ab50codigo");

			query.setParametro("ea011ids", ids);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar itens documentos para EFD registro C321 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	public ListResultSet findResumoValoresC390(Long idDoc, int paramColunaValor, int paramFinalidade,
			int paramColunaCompraParceriaValor, int paramDevColunaValor, int paramDocsReferenciadosColunaValor)
			throws BancoDadosException {

		StringBuilder whereColValorCompParc = new StringBuilder(", 0 as ea011vlr130");
		if (paramFinalidade != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramFinalidade + ") As ea011vlr" + paramFinalidade);
		}
		if (paramColunaCompraParceriaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramColunaCompraParceriaValor
					+ ") As ea011vlr" + paramColunaCompraParceriaValor);
		}
		if (paramDevColunaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramDevColunaValor + ") As ea011vlr"
					+ paramDevColunaValor);
		}
		if (paramDocsReferenciadosColunaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramDocsReferenciadosColunaValor
					+ ") As ea011vlr" + paramDocsReferenciadosColunaValor);
		}

		Session session = null;
		try {
			session = openSession();
			// Same shape as findResumoValoresC190, but with LEFT JOINs. Items without ea011csticms
			// or ea011cfop are kept and grouped under null codes.
			final Query query = session.createQuery("SELECT ab19codigo, ab13codigo, ea011vlr" + paramColunaValor
					+ whereColValorCompParc.toString() + " FROM Ea011 " + "LEFT JOIN Ab19 ON ea011csticms = ab19id "
					+ "LEFT JOIN Ab13 ON ea011cfop = ab13id " + "WHERE ea011doc = :ea01id "
					+ "GROUP BY ab19codigo, ab13codigo, ea011vlr" + paramColunaValor);

			query.setParametro("ea01id", idDoc);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o resumo de valores por CST, CFOP e Alíquota de ICMS por documento - C390.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	public ListResultSet findResumoValoresC425(Long ea01ReducaoZ, String ea011totecf, int paramColunaValor,
			int paramFinalidade, int paramDevColunaValor, int paramEntColunaValor) throws BancoDadosException {

		// Unlike the other summaries, paramColunaValor is summed here instead of being a grouping
		// column, because the grouping is by item and unit.
		StringBuilder whereColValorComProd = new StringBuilder(", 0 as ea011vlr130");
		if (paramColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramColunaValor + ") As ea011vlr" + paramColunaValor);
		}
		if (paramFinalidade != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramFinalidade + ") As ea011vlr" + paramFinalidade);
		}
		if (paramDevColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramDevColunaValor + ") As ea011vlr"
					+ paramDevColunaValor);
		}
		if (paramEntColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramEntColunaValor + ") As ea011vlr"
					+ paramEntColunaValor);
		}

		Session session = null;
		try {
			session = openSession();
			// One row for each item and unit (ab50mps, ab50codigo, ea011umv), limited to the given
			// Reducao Z document set and the ea011totecf totalizer.
			final Query query = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, ea011umv"
					+ whereColValorComProd.toString() + " FROM Ea011 INNER JOIN Ea01 ON ea01id = ea011doc "
					+ "INNER JOIN Ab50 ON ea011item = ab50id "
					+ "WHERE ea01reducaoz = :ea01reducaoz AND ea011totecf = :ea011totecf "
					+ "GROUP BY ab50mps, ab50codigo, ea011umv ORDER BY ab50mps, ab50codigo, ea011umv");

			query.setParametro("ea01reducaoz", ea01ReducaoZ);
			query.setParametro("ea011totecf", ea011totecf);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o resumo de itens por totalizador e redução Z - C425.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	public ListResultSet findResumoValoresC490(Long ea01ReducaoZ, int paramColunaValor, int paramFinalidade,
			int paramDevColunaValor, int paramEntColunaValor) throws BancoDadosException {

		StringBuilder whereColValorComProd = new StringBuilder(", 0 as ea011vlr130");
		if (paramFinalidade != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramFinalidade + ") As ea011vlr" + paramFinalidade);
		}
		if (paramDevColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramDevColunaValor + ") As ea011vlr"
					+ paramDevColunaValor);
		}
		if (paramEntColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramEntColunaValor + ") As ea011vlr"
					+ paramEntColunaValor);
		}

		Session session = null;
		try {
			session = openSession();
			// Only documents of the given ea01reducaoz with ea01cancdata null are included.
			// Missing CST or CFOP is kept through the LEFT JOINs.
			final Query query = session.createQuery("SELECT ab19codigo, ab13codigo, ea011vlr" + paramColunaValor
					+ whereColValorComProd.toString() + " FROM Ea011 " + "INNER JOIN Ea01 ON ea01id = ea011doc "
					+ "LEFT JOIN Ab19 ON ea011csticms = ab19id " + "LEFT JOIN Ab13 ON ea011cfop = ab13id "
					+ "WHERE ea01reducaoz = :ea01reducaoz AND ea01cancdata IS NULL "
					+ "GROUP BY ab19codigo, ab13codigo, ea011vlr" + paramColunaValor);

			query.setParametro("ea01reducaoz", ea01ReducaoZ);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o resumo de valores por CST, CFOP e Alíquota de ICMS por documento - C490.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	public ListResultSet findResumoValoresC590(Long idDoc, int paramColunaValor, int paramFinalidade,
			int paramColunaCompraParceriaValor, int paramDevColunaValor, int paramEntColunaValor,
			int paramEntFinalidade, int paramColunaNumeroValor) throws BancoDadosException {

		// When paramColunaValor is 130 there is no value column to group by, so null is returned
		// without querying.
		if (paramColunaValor == 130)
			return null;

		StringBuilder whereColValorComProd = new StringBuilder(", 0 as ea011vlr130");
		if (paramFinalidade != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramFinalidade + ") As ea011vlr" + paramFinalidade);
		}
		if (paramColunaCompraParceriaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramColunaCompraParceriaValor
					+ ") As ea011vlr" + paramColunaCompraParceriaValor);
		}
		if (paramDevColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramDevColunaValor + ") As ea011vlr"
					+ paramDevColunaValor);
		}
		if (paramEntColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramEntColunaValor + ") As ea011vlr"
					+ paramEntColunaValor);
		}
		if (paramEntFinalidade != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramEntFinalidade + ") As ea011vlr"
					+ paramEntFinalidade);
		}
		if (paramColunaNumeroValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramColunaNumeroValor + ") As ea011vlr"
					+ paramColunaNumeroValor);
		}

		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT ab19codigo, ab13codigo, ea011vlr" + paramColunaValor
					+ whereColValorComProd.toString() + " FROM Ea011 " + "LEFT JOIN Ab19 ON ea011csticms = ab19id "
					+ "LEFT JOIN Ab13 ON ea011cfop = ab13id " + "WHERE ea011doc = :ea01id "
					+ "GROUP BY ab19codigo, ab13codigo, ea011vlr" + paramColunaValor);

			query.setParametro("ea01id", idDoc);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o resumo de valores por CST, CFOP e Alíquota de ICMS por documento.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	public ListResultSet findResumoValoresC850(Long idDoc, int paramColunaValor, int paramFinalidade,
			int paramColunaCompraParceriaValor, int paramDevColunaValor) throws BancoDadosException {

		// When paramColunaValor is 130 there is no value column to group by, so null is returned
		// without querying.
		if (paramColunaValor == 130)
			return null;

		StringBuilder whereColValorComProd = new StringBuilder(", 0 as ea011vlr130");
		if (paramFinalidade != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramFinalidade + ") As ea011vlr" + paramFinalidade);
		}
		if (paramColunaCompraParceriaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramColunaCompraParceriaValor
					+ ") As ea011vlr" + paramColunaCompraParceriaValor);
		}
		if (paramDevColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramDevColunaValor + ") As ea011vlr"
					+ paramDevColunaValor);
		}

		Session session = null;
		try {
			session = openSession();
			// INNER JOINs are used here, so items lacking ea011csticms or ea011cfop are left out
			// of the summary.
			final Query query = session.createQuery("SELECT ab19codigo, ab13codigo, ea011vlr" + paramColunaValor
					+ whereColValorComProd.toString() + " FROM Ea011 " + "INNER JOIN Ab19 ON ea011csticms = ab19id "
					+ "INNER JOIN Ab13 ON ea011cfop = ab13id " + "WHERE ea011doc = :ea01id "
					+ "GROUP BY ab19codigo, ab13codigo, ea011vlr" + paramColunaValor);

			query.setParametro("ea01id", idDoc);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o resumo de valores por CST, CFOP e Alíquota de ICMS por documento.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	public ListResultSet findResumoValoresC890(Set<Long> ea01Ids, int paramColunaValor, int paramFinalidade,
			int paramColunaCompraParceriaValor, int paramDevColunaValor) throws BancoDadosException {

		StringBuilder whereColValorComProd = new StringBuilder(", 0 as ea011vlr130");
		if (paramFinalidade != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramFinalidade + ") As ea011vlr" + paramFinalidade);
		}
		if (paramColunaCompraParceriaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramColunaCompraParceriaValor
					+ ") As ea011vlr" + paramColunaCompraParceriaValor);
		}
		if (paramDevColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramDevColunaValor + ") As ea011vlr"
					+ paramDevColunaValor);
		}

		Session session = null;
		try {
			session = openSession();
			// Sums over every document in ea01Ids at once, so rows from different documents with
			// the same codes and value share one group. The set is bound as is, with no empty
			// check.
			final Query query = session.createQuery("SELECT ab19codigo, ab13codigo, ea011vlr" + paramColunaValor
					+ whereColValorComProd.toString() + " FROM Ea011 " + "INNER JOIN Ab19 ON ea011csticms = ab19id "
					+ "INNER JOIN Ab13 ON ea011cfop = ab13id " + "WHERE ea011doc IN (:ea01Ids) "
					+ "GROUP BY ab19codigo, ab13codigo, ea011vlr" + paramColunaValor);

			query.setParametro("ea01Ids", ea01Ids);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o resumo de valores por CST, CFOP e Alíquota de ICMS por documento.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	public ListResultSet findResumoValoresD190(Long idDoc, int paramColunaValor, int paramFinalidade,
			int paramColunaCompraParceriaValor, int paramDevColunaValor, int paramEntColunaValor)
			throws BancoDadosException {

		StringBuilder whereColValorCompParc = new StringBuilder(", 0 as ea011vlr130");
		if (paramFinalidade != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramFinalidade + ") As ea011vlr" + paramFinalidade);
		}
		if (paramColunaCompraParceriaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramColunaCompraParceriaValor
					+ ") As ea011vlr" + paramColunaCompraParceriaValor);
		}
		if (paramDevColunaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramDevColunaValor + ") As ea011vlr"
					+ paramDevColunaValor);
		}
		if (paramEntColunaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramEntColunaValor + ") As ea011vlr"
					+ paramEntColunaValor);
		}

		Session session = null;
		try {
			session = openSession();
			// Grouped by document like findResumoValoresC390, with LEFT JOINs keeping items that
			// have no CST or CFOP.
			final Query query = session.createQuery("SELECT ab19codigo, ab13codigo, ea011vlr" + paramColunaValor
					+ whereColValorCompParc.toString() + " FROM Ea011 " + "LEFT JOIN Ab19 ON ea011csticms = ab19id "
					+ "LEFT JOIN Ab13 ON ea011cfop = ab13id " + "WHERE ea011doc = :ea01id "
					+ "GROUP BY ab19codigo, ab13codigo, ea011vlr" + paramColunaValor);

			query.setParametro("ea01id", idDoc);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o resumo de valores por CST, CFOP e Alíquota de ICMS por documento.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	public ListResultSet findResumoValoresD590(Long idDoc, int paramColunaValor, int paramFinalidade,
			int paramColunaCompraParceriaValor, int paramDevColunaValor, int paramEntColunaValor,
			int paramEntFinalidade, int paramColunaNumeroValor) throws BancoDadosException {

		// When paramColunaValor is 130 there is no value column to group by, so null is returned
		// without querying.
		if (paramColunaValor == 130)
			return null;

		StringBuilder whereColValorComProd = new StringBuilder(", 0 as ea011vlr130");
		if (paramFinalidade != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramFinalidade + ") As ea011vlr" + paramFinalidade);
		}
		if (paramColunaCompraParceriaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramColunaCompraParceriaValor
					+ ") As ea011vlr" + paramColunaCompraParceriaValor);
		}
		if (paramDevColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramDevColunaValor + ") As ea011vlr"
					+ paramDevColunaValor);
		}
		if (paramEntColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramEntColunaValor + ") As ea011vlr"
					+ paramEntColunaValor);
		}
		if (paramEntFinalidade != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramEntFinalidade + ") As ea011vlr"
					+ paramEntFinalidade);
		}
		if (paramColunaNumeroValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramColunaNumeroValor + ") As ea011vlr"
					+ paramColunaNumeroValor);
		}

		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT ab19codigo, ab13codigo, ea011vlr" + paramColunaValor
					+ whereColValorComProd.toString() + " FROM Ea011 " + "LEFT JOIN Ab19 ON ea011csticms = ab19id "
					+ "LEFT JOIN Ab13 ON ea011cfop = ab13id " + "WHERE ea011doc = :ea01id "
					+ "GROUP BY ab19codigo, ab13codigo, ea011vlr" + paramColunaValor);

			query.setParametro("ea01id", idDoc);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o resumo de valores por CST, CFOP e Alíquota de ICMS por documento.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

}
