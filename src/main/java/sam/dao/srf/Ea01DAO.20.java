package sam.dao.srf;
import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.vo.sgt.Ed20;

/**
 * Each finder opens its own session and closes it in finally, so no session outlives a call. Any
 * failure, including query building, is rethrown as BancoDadosException with the cause attached.
 */
public class Ea01DAO extends Ea01DAOBase {

	/**
	 * Returns one page of at most 100 item rows for the state idEstado in the period dtIni to
	 * dtFin; num selects the page.
	 */
	public ListResultSet findOutrosCredIcmsST(Long idEstado, Integer indexVlr,
		Date dtIni, Date dtFin, int num) throws BancoDadosException {
		// Index 130 is excluded and a null index is rejected; both return null instead of an empty
		// result, so callers must null-check before iterating.
		if (indexVlr != null && indexVlr != 130) {
			Session session = null;
			final int MAX_ROWS = 100;

			try {
				session = openSession();
				StringBuilder sb = new StringBuilder();
				// The selected value column name is built by appending indexVlr to "ea011vlr", so
				// the index must match an existing column suffix; with index 7 the query selects
				// ea011vlr7. It is an Integer, so no quoting is involved.
				sb.append("SELECT ").append("ea011vlr").append(indexVlr).append(", ").append("ea01oper, ").append("ea01dtemis, ")
					.append("ea01num, ").append("ea01sitdoc, ").append("ab13codigo, ").append("ab19id, ").append("ab19codigo ")
					.append(" FROM Ea01 ").append("INNER JOIN Ea011 ON ea01id = ea011doc ").append("INNER JOIN Ea012 ON ea012doc = ea01id ")
					.append("INNER JOIN Aa601 ON aa601id = ea012municipio ").append("INNER JOIN Aa60 ON aa60id = aa601uf ")
					.append("INNER JOIN Ab13 ON ab13id = ea011cfop ").append("LEFT JOIN Ab19 ON ab19id = ea01sitdoc ")
					.append("WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR ")
					.append("(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND ")
					.append("(SUBSTR(ab13codigo, 1, 1) IN (:posCfop) AND ab13codigo NOT IN (:cfop)) AND aa60id = :aa60id AND ")
					.append("ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc100 = 1 ").append(getWherePadrao("AND", Ed20.class))
					.append(") ").append(getWherePadrao("AND"));
				Query query = session.createQuery(sb.toString());

				// Passed as an array so the IN list expands to both first digits.
				query.setParametro("posCfop", new String[] { "1", "2" });
				// These CFOPs are excluded even though their first digit passes the posCfop
				// filter.
				query.setParametro("cfop", new String[] { "1410", "1411", "1414", "1415", "1660", "1661", "1662", "2410", "2411", "2414", "2415", "2660", "2661", "2662" });
				query.setParametro("dtInicial", dtIni);
				query.setParametro("dtFinal", dtFin);
				query.setParametro("aa60id", idEstado);
				// Pagination is zero-based: page num starts at row num * 100, so num 2 starts at
				// row 200. The order string gives a stable sort so consecutive pages neither
				// overlap nor skip rows; ea011id breaks ties between items of the same document.
				query.setFirstResult(num * MAX_ROWS, "ea01dtemis, ea01num, ea011id");
				query.setMaxResults(MAX_ROWS);

				return query.getListResultSet();
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao obter valor do ICMS ST de outros créditos e estorno de débitos.", e);
			} finally {
				RootDAO.closeSession(session);
			}
		}
		return null;
	}

	/**
	 * Reads Ea0123 adjustments for the state and period. The adjustment code must have 0, 1 or 2
	 * as its third character and 1 as its fourth. Results are not paginated.
	 */
	public ListResultSet findAjustesCredEa0123IcmsSt(Long idEstado, Date dtIni,
		Date dtFin) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ea0123icms")
				.append(", ab19codAj.ab19codigo as codAjuste")
				.append(", ab19sitDoc.ab19id as idSitDoc")
				.append(", ab19sitDoc.ab19codigo as codSitDoc ")
				.append(" FROM Ea01 ").append("INNER JOIN Ea012 ON ea01id = ea012doc ")
				.append("INNER JOIN Aa601 ON aa601id = ea012municipio ")
				.append("INNER JOIN Aa60 ON aa60id = aa601uf ")
				.append("LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id ")
				.append("INNER JOIN Ea0123 ON ea0123doc = ea012id ")
				.append("LEFT JOIN Ab19 ab19codAj ON ea0123codajuste = ab19codAj.ab19id ")
				.append("WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR ")
				.append("(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND aa60id = :aa60id AND ")
				.append("SUBSTR(ab19codAj.ab19codigo, 3, 1) IN (:ter) AND SUBSTR(ab19codAj.ab19codigo, 4, 1) IN (:qua) AND ")
				.append("ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc100 = 1 ")
				.append(getWherePadrao("AND", Ed20.class)).append(") ")
				.append(getWherePadrao("AND"));
			Query query = session.createQuery(sb.toString());
			query.setParametro("ter", new String[] { "0", "1", "2" });
			query.setParametro("qua", new String[] { "1" });
			query.setParametro("aa60id", idEstado);
			query.setParametro("dtInicial", dtIni);
			query.setParametro("dtFinal", dtFin);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter valor do ICMS ST nos ajustes a crédito lançados na tabela Ea0123.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * tipo picks which Ed20 register flag the document type must have set: 0 C100, 1 C500, 2 D100,
	 * 3 D500. Any other tipo returns null before a session is opened.
	 */
	public ListResultSet findRetencaoIcmsSt(Long idEstado, Integer indexVlr,
		Date dtIni, Date dtFin, int num, int tipo) throws BancoDadosException {
		if (indexVlr != null && indexVlr != 130) {
			Session session = null;
			final int MAX_ROWS = 100;

			try {
				String where = null;

				switch (tipo) {
					case 0:
						where = " ed20regc100 = :vlr ";
						break;
					case 1:
						where = " ed20regc500 = :vlr ";
						break;
					case 2:
						where = " ed20regd100 = :vlr ";
						break;
					case 3:
						where = " ed20regd500 = :vlr ";
						break;
				}

				// Reached for an unknown tipo; returning here leaves session null, and
				// closeSession in finally is still called with it.
				if (where == null) {
					return null;
				}

				session = openSession();
				StringBuilder sb = new StringBuilder();
				sb.append("SELECT ea011vlr").append(indexVlr).append(", ").append("ea01dtemis, ").append("ea01num, ").append("ea01oper, ").append("ea01sitdoc, ")
					.append("ab13codigo, ").append("ab19id, ").append("ab19codigo ").append(" FROM Ea01 ").append("INNER JOIN Ea011 ON ea01id = ea011doc ")
					.append("INNER JOIN Ea012 ON ea01id = ea012doc ").append("INNER JOIN Aa601 ON aa601id = ea012municipio ")
					.append("INNER JOIN Aa60 ON aa60id = aa601uf ").append("INNER JOIN Ab13 ON ab13id = ea011cfop ")
					.append("LEFT JOIN Ab19 ON ab19id = ea01sitdoc ")
					.append("WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR ")
					.append("(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND ")
					.append("aa60id = :aa60id AND ").append("SUBSTR(ab13codigo, 1, 1) IN (:cfop) AND ")
					.append("ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ").append(where).append(getWherePadrao("AND", Ed20.class))
					.append(") ").append(getWherePadrao("AND"));
				Query query = session.createQuery(sb.toString());

				// The same :vlr name is used for whichever register flag was chosen, always bound
				// to 1.
				query.setParametro("vlr", 1);
				query.setParametro("dtInicial", dtIni);
				query.setParametro("dtFinal", dtFin);
				query.setParametro("aa60id", idEstado);
				// Only output CFOPs, with first digit 5 or 6, are kept.
				query.setParametro("cfop", new String[] { "5", "6" });
				query.setFirstResult(num * MAX_ROWS, "ea01dtemis, ea01num, ea011id");
				query.setMaxResults(MAX_ROWS);

				return query.getListResultSet();
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao obter valor do ICMS retido por ST.", e);
			} finally {
				RootDAO.closeSession(session);
			}
		}
		return null;
	}

	/**
	 * Reads Ea0129 entries of type 1 whose adjustment code has third character 1 and fourth
	 * character 0 or 1. The document type may qualify through any of the C100, C500 or D500 flags.
	 */
	public ListResultSet findOutrosDebEa0129IcmsSt(Long idEstado, Date dtIni,
		Date dtFin) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ea0129valor")
				.append(", ab19codAj.ab19codigo as codAjuste")
				.append(", ab19sitDoc.ab19id as idSitDoc")
				.append(", ab19sitDoc.ab19codigo as codSitDoc ")
				.append(" FROM Ea01 ").append("INNER JOIN Ea012 ON ea012doc = ea01id ")
				.append("INNER JOIN Aa601 ON aa601id = ea012municipio ")
				.append("INNER JOIN Aa60 ON aa60id = aa601uf ")
				.append("LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id ")
				.append("INNER JOIN Ea0129 ON ea0129doc = ea012id ")
				.append("LEFT JOIN Ab19 ab19codAj ON ea0129codajuste = ab19codAj.ab19id ")
				.append("WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR ")
				.append("(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND aa60id = :aa60id AND ")
				.append("ea0129tipo = 1 AND ")
				.append("SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter AND SUBSTR(ab19codAj.ab19codigo, 4, 1) IN (:qua) AND ")
				.append("ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE (ed20regc100 = :vlr OR ed20regc500 = :vlr OR ed20regd500 = :vlr) ")
				.append(getWherePadrao("AND", Ed20.class)).append(") ").append(getWherePadrao("AND"));
			Query query = session.createQuery(sb.toString());
			query.setParametro("ter", "1");
			query.setParametro("qua", new String[] { "0", "1" });
			query.setParametro("aa60id", idEstado);
			query.setParametro("dtInicial", dtIni);
			query.setParametro("dtFinal", dtFin);
			query.setParametro("vlr", 1);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao obter valor do ICMS ST de outros débitos e estornos de créditos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Same query as the Ea0123 credit adjustments, except the third character must be 3, 4 or 5.
	 */
	public ListResultSet findAjustesDebEa0123IcmsSt(Long idEstado, Date dtIni,
		Date dtFin) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ea0123icms")
				.append(", ab19codAj.ab19codigo as codAjuste")
				.append(", ab19sitDoc.ab19id as idSitDoc")
				.append(", ab19sitDoc.ab19codigo as codSitDoc ")
				.append(" FROM Ea01 ").append("INNER JOIN Ea012 ON ea01id = ea012doc ")
				.append("INNER JOIN Aa601 ON aa601id = ea012municipio ")
				.append("INNER JOIN Aa60 ON aa60id = aa601uf ")
				.append("LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id ")
				.append("INNER JOIN Ea0123 ON ea0123doc = ea012id ")
				.append("LEFT JOIN Ab19 ab19codAj ON ea0123codajuste = ab19codAj.ab19id ")
				.append("WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR ")
				.append("(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND aa60id = :aa60id AND ")
				.append("SUBSTR(ab19codAj.ab19codigo, 3, 1) IN (:ter) AND SUBSTR(ab19codAj.ab19codigo, 4, 1) = :qua AND ")
				.append("ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc100 = 1 ")
				.append(getWherePadrao("AND", Ed20.class)).append(") ")
				.append(getWherePadrao("AND"));
			Query query = session.createQuery(sb.toString());
			query.setParametro("ter", new String[] { "3", "4", "5" });
			query.setParametro("qua", "1");
			query.setParametro("aa60id", idEstado);
			query.setParametro("dtInicial", dtIni);
			query.setParametro("dtFinal", dtFin);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter valor do ICMS ST nos ajustes a débito lançados na tabela Ea0123.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Both code positions are fixed: third character 6 and fourth character 1.
	 */
	public ListResultSet findDeducoesEa0123IcmsSt(Long idEstado, Date dtIni,
		Date dtFin) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ea0123icms")
				.append(", ab19codAj.ab19codigo as codAjuste")
				.append(", ab19sitDoc.ab19id as idSitDoc")
				.append(", ab19sitDoc.ab19codigo as codSitDoc ")
				.append(" FROM Ea01 ").append("INNER JOIN Ea012 ON ea01id = ea012doc ")
				.append("INNER JOIN Aa601 ON aa601id = ea012municipio ")
				.append("INNER JOIN Aa60 ON aa60id = aa601uf ")
				.append("LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id ")
				.append("INNER JOIN Ea0123 ON ea0123doc = ea012id ")
				.append("LEFT JOIN Ab19 ab19codAj ON ea0123codajuste = ab19codAj.ab19id ")
				.append("WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR ")
				.append("(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND aa60id = :aa60id AND ")
				.append("SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter AND SUBSTR(ab19codAj.ab19codigo, 4, 1) = :qua AND ")
				.append("ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc100 = 1 ")
				.append(getWherePadrao("AND", Ed20.class)).append(") ")
				.append(getWherePadrao("AND"));
			Query query = session.createQuery(sb.toString());
			query.setParametro("ter", "6");
			query.setParametro("qua", "1");
			query.setParametro("aa60id", idEstado);
			query.setParametro("dtInicial", dtIni);
			query.setParametro("dtFinal", dtFin);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter valor do ICMS nas deduções lançadas na tabela Ea0123.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Selects Ea0129 type 1 rows with adjustment code third character 1 and fourth character 4.
	 */
	public ListResultSet findDeducoesEa0129IcmsSt(Long idEstado, Date dtIni,
		Date dtFin) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ea0129valor")
				.append(", ab19codAj.ab19codigo as codAjuste")
				.append(", ab19sitDoc.ab19id as idSitDoc")
				.append(", ab19sitDoc.ab19codigo as codSitDoc ")
				.append(" FROM Ea01 ").append("INNER JOIN Ea012 ON ea01id = ea012doc ")
				.append("INNER JOIN Aa601 ON aa601id = ea012municipio ")
				.append("INNER JOIN Aa60 ON aa60id = aa601uf ")
				.append("LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id ")
				.append("INNER JOIN Ea0129 ON ea0129doc = ea012id ")
				.append("LEFT JOIN Ab19 ab19codAj ON ea0129codajuste = ab19codAj.ab19id ")
				.append("WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR ")
				.append("(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND ")
				.append("ea0129tipo = 1 AND ")
				.append("aa60id = :aa60id AND SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter AND SUBSTR(ab19codAj.ab19codigo, 4, 1) = :qua AND ")
				.append("ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE (ed20regc100 = :vlr OR ed20regc500 = :vlr OR ed20regd500 = :vlr) ")
				.append(getWherePadrao("AND", Ed20.class)).append(") ")
				.append(getWherePadrao("AND"));
			Query query = session.createQuery(sb.toString());
			query.setParametro("ter", "1");
			query.setParametro("qua", "4");
			query.setParametro("aa60id", idEstado);
			query.setParametro("dtInicial", dtIni);
			query.setParametro("dtFinal", dtFin);
			query.setParametro("vlr", 1);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter valor do ICMS nos estorno de débitos lançados na tabela Ea0129.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Pages are 500 rows here, not 100, so num 1 starts at row 500. tipo accepts only 0 (C100), 1
	 * (C500) and 2 (D500); there is no D100 case, unlike findRetencaoIcmsSt.
	 */
	public ListResultSet findExtraApurC100IcmsSt(Long idEstado, Integer indexVlr,
		Date dtIni, Date dtFin, int tipo, int num) throws BancoDadosException {
		if (indexVlr != null && indexVlr != 130) {
			Session session = null;
			final int MAX_ROWS = 500;

			try {
				// The session is opened before tipo is checked, so an unknown tipo opens and then
				// closes a session and returns null.
				session = openSession();
				String where = null;

				switch (tipo) {
					case 0:
						where = "ed20regc100 = :vlr ";
						break;
					case 1:
						where = "ed20regc500 = :vlr ";
						break;
					case 2:
						where = "ed20regd500 = :vlr ";
						break;
				}

				if (where == null) {
					return null;
				}

				StringBuilder sb = new StringBuilder();
				// No Ab13 join and no CFOP filter, so every item of a qualifying document is
				// returned.
				sb.append("SELECT ea011vlr").append(indexVlr).append(", ").append("ea01dtemis, ").append("ea01num, ").append("ea01oper, ")
					.append("ea01sitdoc, ").append("ab19id, ").append("ab19codigo ").append(" FROM Ea01 ")
					.append("INNER JOIN Ea011 ON ea01id = ea011doc ").append("INNER JOIN Ea012 ON ea01id = ea012doc ")
					.append("INNER JOIN Aa601 ON aa601id = ea012municipio ").append("INNER JOIN Aa60 ON aa60id = aa601uf ")
					.append("LEFT JOIN Ab19 ON ab19id = ea01sitdoc ")
					.append("WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR ")
					.append("(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND ")
					.append("aa60id = :aa60id AND ")
					.append("ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ").append(where).append(getWherePadrao("AND", Ed20.class))
					.append(") ").append(getWherePadrao("AND"));

				Query query = session.createQuery(sb.toString());

				query.setParametro("dtInicial", dtIni);
				query.setParametro("dtFinal", dtFin);
				query.setParametro("aa60id", idEstado);
				query.setParametro("vlr", 1);
				// The order string still ends with ea011id, which is in scope through the Ea011
				// join.
				query.setFirstResult(num * MAX_ROWS, "ea01dtemis, ea01num, ea011id");
				query.setMaxResults(MAX_ROWS);

				return query.getListResultSet();
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao obter valor do ICMS nos valores extra-apuração.", e);
			} finally {
				RootDAO.closeSession(session);
			}
		}
		return null;
	}

	/**
	 * Ea0123 rows whose adjustment code has third character 7 and fourth character 1.
	 */
	public ListResultSet findExtraApurEa0123IcmsSt(Long idEstado, Date dtIni,
		Date dtFin) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ea0123icms")
				.append(", ab19codAj.ab19codigo as codAjuste")
				.append(", ab19sitDoc.ab19id as idSitDoc")
				.append(", ab19sitDoc.ab19codigo as codSitDoc ")
				.append(" FROM Ea01 ").append("INNER JOIN Ea012 ON ea01id = ea012doc ")
				.append("INNER JOIN Aa601 ON aa601id = ea012municipio ")
				.append("INNER JOIN Aa60 ON aa60id = aa601uf ")
				.append("LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id ")
				.append("INNER JOIN Ea0123 ON ea0123doc = ea012id ")
				.append("LEFT JOIN Ab19 ab19codAj ON ea0123codajuste = ab19codAj.ab19id ")
				.append("WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR ")
				.append("(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND aa60id = :aa60id AND ")
				.append("SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter AND SUBSTR(ab19codAj.ab19codigo, 4, 1) IN (:qua) AND ")
				.append("ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc100 = 1 ")
				.append(getWherePadrao("AND", Ed20.class)).append(") ")
				.append(getWherePadrao("AND"));
			Query query = session.createQuery(sb.toString());
			query.setParametro("ter", "7");
			query.setParametro("qua", "1");
			query.setParametro("aa60id", idEstado);
			query.setParametro("dtInicial", dtIni);
			query.setParametro("dtFinal", dtFin);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter valor do ICMS nas deduções lançadas na tabela Ea0123.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Ea0129 type 1 rows with adjustment code third character 1 and fourth character 5, for
	 * document types flagged C100, C500 or D500.
	 */
	public ListResultSet findExtraApurEa0129IcmsSt(Long idEstado, Date dtIni,
		Date dtFin) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ea0129valor")
				.append(", ab19codAj.ab19codigo as codAjuste")
				.append(", ab19sitDoc.ab19id as idSitDoc")
				.append(", ab19sitDoc.ab19codigo as codSitDoc ")
				.append(" FROM Ea01 ").append("INNER JOIN Ea012 ON ea01id = ea012doc ")
				.append("INNER JOIN Aa601 ON aa601id = ea012municipio ")
				.append("INNER JOIN Aa60 ON aa60id = aa601uf ")
				.append("LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id ")
				.append("INNER JOIN Ea0129 ON ea0129doc = ea012id ")
				.append("LEFT JOIN Ab19 ab19codAj ON ea0129codajuste = ab19codAj.ab19id ")
				.append("WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR ")
				.append("(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND ")
				.append("aa60id = :aa60id AND ")
				.append("ea0129tipo = 1 AND SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter AND ")
				.append("SUBSTR(ab19codAj.ab19codigo, 4, 1) = :qua AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ")
				.append("(ed20regc100 = :vlr OR ed20regc500 = :vlr OR ed20regd500 = :vlr) ")
				.append(getWherePadrao("AND", Ed20.class)).append(") ")
				.append(getWherePadrao("AND"));
			Query query = session.createQuery(sb.toString());
			query.setParametro("ter", "1");
			query.setParametro("qua", "5");
			query.setParametro("aa60id", idEstado);
			query.setParametro("dtInicial", dtIni);
			query.setParametro("dtFinal", dtFin);
			query.setParametro("vlr", 1);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter valor do ICMS no estorno de débitos lançados na tabela Ea0129.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
