package sam.dao.srf;
import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class Ea01DAO extends Ea01DAOBase {

	/**
	 * Returns the items of approved, released documents that are not cancelled and have no
	 * ea01atreldata. Only items whose ab50mps is in mps are kept. Rows are ordered by ab55codigo,
	 * ab13codigo, ab50mps and ab50codigo. Ab13 and Ab55 are LEFT JOINs, so items with no CFOP or
	 * no contribution code are still returned, with nulls in those columns.
	 */
	public ListResultSet findItensDocByAtivSujContrPrevidenciariaAndCFOP(int oper, int tipo, ParametrosWhere pmsEa01, ParametrosWhere pmsEntidades,
			Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere pmsOper, ParametrosWhere pmsZF, 
			String sqlEa01, String sqlAb50, String sqlAb13, String sqlEa011, String sqlAb18, String sqlAta008, Integer[] mps, ParametrosWhere pmsMps) {

		// Each caller-supplied column fragment gets ", " after it because the fixed column list
		// follows directly in the SELECT. A fragment that is empty would leave a stray leading
		// comma.
		StringBuilder camposBuilder = new StringBuilder("");

		camposBuilder.append(sqlEa01 + ", ");
		camposBuilder.append(sqlAb50 + ", ");
		camposBuilder.append(sqlAb13 + ", ");
		camposBuilder.append(sqlEa011 + ", ");
		camposBuilder.append(sqlAb18 + ", ");
		camposBuilder.append(sqlAta008 + ", ");

		// tipo 99 = todos os tipos de operação
		String tipTitulo = (tipo == 99 ? "" : "ea01tipooper = :tipoOper AND");
		Session session = null;

		try {

			session = openSession();

			// Every filter appended through getWhere must have its values bound later through
			// setParametrosWhere on the same object. The order of those binding calls does not
			// have to follow the order of the fragments in the text.
			Query query = session.createQuery("SELECT " + camposBuilder.toString() + " ea01id, ea011id, ea011item, ab50mps, "
					+ "ab50codigo, ab55codigo, ab55descr, ab13codigo, ab13descr, ea011umf "
					+ "FROM Ea01 "
					+ "INNER JOIN Ab15 ON ab15id = ea01tipo "
					+ "INNER JOIN Ea011 ON ea011doc = ea01id "
					+ "INNER JOIN Ab50 ON ab50id = ea011item "
					+ "INNER JOIN Aa50 ON aa50id = ab50item "
					+ "LEFT JOIN Ab13 ON ab13id = ea011cfop "
					+ "LEFT JOIN Ab55 ON ab55id = ea011contrprev "
					+ "WHERE ea01oper = :oper AND " + tipTitulo + " ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
					+ pmsOper.getWhere("AND") + " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL "
					+ "AND ea01atreldata IS NULL AND ab50mps IN (:mps) " + pmsMps.getWhere("AND") + pmsZF.getWhere("AND") 
					+ pmsEntidades.getWhere("AND") + pmsEa01.getWhere("AND") + getWherePadrao("AND") 
					+ " ORDER BY ab55codigo, ab13codigo, ab50mps, ab50codigo");

			query.setParametro("oper", oper);
			// Bound only when the :tipoOper placeholder was put into the query, under the same
			// tipo != 99 test as tipTitulo.
			if (tipo != 99) {
				query.setParametro("tipoOper", tipo);
			}
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(pmsEntidades);
			query.setParametrosWhere(pmsZF);
			query.setParametrosWhere(pmsEa01);
			query.setParametro("mps", mps);
			query.setParametrosWhere(pmsMps);
			query.setParametrosWhere(pmsOper);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens por Atividade Suj. Cont. Previdenciária e CFOP dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns document items with CFOP, type, entity and Ab18 data, filtered on the same document
	 * state as the other finders. The LEFT JOIN on Ab13 keeps items that have no CFOP.
	 */
	public ListResultSet getDocByCFOPOperTipoNumEmisDtES(int oper, int tipo, ParametrosWhere pmsEa01, Integer numIni, Integer numFin, Date dtEmisIni,
			Date dtEmisFin, ParametrosWhere pmsOper, ParametrosWhere pmsEntidades, ParametrosWhere pmsZF, String sqlEa01, String sqlAb13, String sqlAb15,
			String sqlEa011, String sqlAb18, String sqlEa01AtreData) {

		StringBuilder camposBuilder = new StringBuilder("");

		camposBuilder.append(sqlEa01 + ", ");
		camposBuilder.append(sqlAb13 + ", ");
		camposBuilder.append(sqlAb15 + ", ");
		camposBuilder.append(sqlEa011 + ", ");
		camposBuilder.append(sqlAb18 + ", ");
		camposBuilder.append(sqlEa01AtreData + ", ");

		String tipTitulo = (tipo == 99 ? "" : "ea01tipooper = :tipoOper AND");

		String orderBy = " ORDER BY ab13codigo, ab15codigo, ea01num";

		// Operations 0 and 2 add ea01dtes as the second sort key, so within each CFOP the rows
		// come in entry/exit date order before document type and number. Any other oper value
		// sorts by CFOP, type and number only.
		if (oper == 0 || oper == 2) {
			orderBy = " ORDER BY ab13codigo, ea01dtes, ab15codigo, ea01num";
		}

		Session session = null;

		try {

			session = openSession();

			Query query = session.createQuery("SELECT " + camposBuilder.toString() + " ab13codigo, ab13descr, ab15codigo, ea01num, ea01dtemis, ea01dtes, "
					+ "ab80codigo, aa80na, aa80ni, aa80ie, ea01id, ea011id " + "FROM Ea01 " + "INNER JOIN Ea011 ON ea011doc = ea01id "
					+ "LEFT JOIN Ab13 ON ab13id = ea011cfop " + "INNER JOIN Ab80 ON ab80id = ea01ent " + "INNER JOIN Aa80 ON ab80ent = aa80id "
					+ "INNER JOIN Ab15 ON ab15id = ea01tipo " + "INNER JOIN Ab18 ON ea01pcd = ab18id " + "WHERE ea01oper = :oper AND " + tipTitulo
					+ " ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + pmsOper.getWhere("AND")
					+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL "
					+ pmsZF.getWhere("AND") + pmsEa01.getWhere("AND") + pmsEntidades.getWhere("AND") + getWherePadrao("AND")
					+ orderBy);

			query.setParametro("oper", oper);
			if (tipo != 99) {
				query.setParametro("tipoOper", tipo);
			}
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(pmsEa01);
			query.setParametrosWhere(pmsZF);
			query.setParametrosWhere(pmsOper);
			query.setParametrosWhere(pmsEntidades);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	// método genérico por CST: 0 = ICMS, 1 = IPI, 2 = Pis, 3 = Cofins, demais = CSOSN
	public ListResultSet findDocByCSTOperTipoNumEmisDtES(int oper, int tipo, ParametrosWhere pmsEa01, Integer numIni, Integer numFin, Date dtEmisIni,
			Date dtEmisFin, ParametrosWhere pmsOper, ParametrosWhere pmsEntidades, ParametrosWhere pmsZF, ParametrosWhere pmsMes, int formaTributacao,
			String sqlEa01, String sqlAb13, String sqlAb15, String sqlEa011, String sqlAb18, String sqlEa01AtreData) {

		StringBuilder camposBuilder = new StringBuilder("");

		camposBuilder.append(sqlEa01 + ", ");
		camposBuilder.append(sqlAb13 + ", ");
		camposBuilder.append(sqlAb15 + ", ");
		camposBuilder.append(sqlEa011 + ", ");
		camposBuilder.append(sqlAb18 + ", ");
		camposBuilder.append(sqlEa01AtreData + ", ");

		// Maps formaTributacao to the Ea011 column joined against Ab19: 0 gives ea011csticms, 1
		// ea011cstipi, 2 ea011cstpis, 3 ea011cstcofins. Every other value, negative ones included,
		// falls through to ea011csosn.
		String campoCST = (formaTributacao == 0 ? "ea011csticms" : formaTributacao == 1 ? "ea011cstipi" : formaTributacao == 2 ? "ea011cstpis"
				: formaTributacao == 3 ? "ea011cstcofins" : "ea011csosn");

		String tipTitulo = (tipo == 99 ? "" : "ea01tipooper = :tipoOper AND");

		String orderBy = " ORDER BY ab19codigo, ab15codigo, ea01num";

		if (oper == 0 || oper == 2) {
			orderBy = " ORDER BY ab19codigo, ea01dtes, ab15codigo, ea01num";
		}

		Session session = null;

		try {

			session = openSession();

			Query query = session.createQuery("SELECT " + camposBuilder.toString() + " ab19codigo, ab19descr, ab15codigo, ea01num, ea01dtemis, ea01dtes, "
					+ "ab80codigo, aa80na, aa80ni, aa80ie, ea01id, ea011id " + "FROM Ea01 " + "INNER JOIN Ea011 ON ea011doc = ea01id "
					+ "LEFT JOIN Ab19 ON ab19id = " + campoCST + " " + "INNER JOIN Ab80 ON ab80id = ea01ent " + "INNER JOIN Aa80 ON ab80ent = aa80id "
					+ "INNER JOIN Ab15 ON ab15id = ea01tipo " + "INNER JOIN Ab18 ON ea01pcd = ab18id " + "LEFT JOIN Ab13 ON ab13id = ea011cfop "
					+ "WHERE ea01oper = :oper AND " + tipTitulo + " ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
					+ pmsOper.getWhere("AND") + " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL "
					+ "AND ea01atreldata IS NULL " + pmsZF.getWhere("AND") + pmsEa01.getWhere("AND") + pmsEntidades.getWhere("AND") + pmsMes.getWhere("AND")
					+ getWherePadrao("AND") + orderBy);

			query.setParametro("oper", oper);
			if (tipo != 99) {
				query.setParametro("tipoOper", tipo);
			}
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);

			query.setParametrosWhere(pmsEa01);
			query.setParametrosWhere(pmsZF);
			query.setParametrosWhere(pmsOper);
			query.setParametrosWhere(pmsEntidades);
			query.setParametrosWhere(pmsMes);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	// método específico para Atividade Suj. Contribuição Previdenciária
	public ListResultSet findDocByAtivSujContPrevidenciaria(int oper, int tipo, ParametrosWhere pmsEa01, ParametrosWhere pmsEa5450, Integer numIni,
			Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere pmsOper, ParametrosWhere pmsEntidades, ParametrosWhere pmsZF, String sqlEa01,
			String sqlAb55, String sqlAb15, String sqlEa011, String sqlAb18, String sqlEa01AtreData) {

		StringBuilder camposBuilder = new StringBuilder("");

		camposBuilder.append(sqlEa01 + ", ");
		camposBuilder.append(sqlAb55 + ", ");
		camposBuilder.append(sqlAb15 + ", ");
		camposBuilder.append(sqlEa011 + ", ");
		camposBuilder.append(sqlAb18 + ", ");
		camposBuilder.append(sqlEa01AtreData + ", ");

		String tipTitulo = (tipo == 99 ? "" : "ea01tipooper = :tipoOper AND");

		String orderBy = " ORDER BY ab55codigo, ab15codigo, ea01num";

		if (oper == 0 || oper == 2) {
			orderBy = " ORDER BY ab55codigo, ea01dtes, ab15codigo, ea01num";
		}

		Session session = null;

		try {

			session = openSession();

			Query query = session
					.createQuery("SELECT " + camposBuilder.toString() + " ab55codigo, ab55descr, ab15codigo, ea01num, ea01dtemis, ea01dtes, "
							+ "ab80codigo, aa80na, aa80ni, aa80ie, ea01id, ea011id " + "FROM Ea01 " + "INNER JOIN Ea011 ON ea011doc = ea01id "
							+ "LEFT JOIN Ab55 ON ab55id = ea011contrprev " + "INNER JOIN Ab80 ON ab80id = ea01ent "
							+ "INNER JOIN Aa80 ON ab80ent = aa80id " + "INNER JOIN Ab15 ON ab15id = ea01tipo " + "INNER JOIN Ab18 ON ea01pcd = ab18id "
							+ "LEFT JOIN Ab13 ON ab13id = ea011cfop " + "WHERE ea01oper = :oper AND " + tipTitulo
							+ " ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + pmsOper.getWhere("AND")
							+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL "
							+ pmsEa01.getWhere("AND") + pmsEa5450.getWhere("AND") + pmsEntidades.getWhere("AND") + pmsZF.getWhere("AND")
							+ getWherePadrao("AND") + orderBy);

			query.setParametro("oper", oper);
			if (tipo != 99) {
				query.setParametro("tipoOper", tipo);
			}
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(pmsEa5450);
			query.setParametrosWhere(pmsEa01);
			query.setParametrosWhere(pmsOper);
			query.setParametrosWhere(pmsEntidades);
			query.setParametrosWhere(pmsZF);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Both the number range and the date range are BETWEEN bounds and include their ends. Null
	 * bounds are bound as given.
	 */
	public ListResultSet findItensDocByOperTipoNumEmisDtESEntRepresentantes(int oper, int tipo, ParametrosWhere pmsEa01Oper, Integer numIni, Integer numFin,
			Date dtEmisIni, Date dtEmisFin, ParametrosWhere pmsEa01Num, ParametrosWhere pmsEntidades, ParametrosWhere pmsZF, String sqlEa01, String sqlAb50,
			String sqlRepresentantes, Integer[] mps, ParametrosWhere pmsMps, ParametrosWhere pmsChBD, ParametrosWhere pmsChEa5450, ParametrosWhere pmsChAb58,
			ParametrosWhere pmsChAb80Emit, ParametrosWhere pmsChNcne, ParametrosWhere pmsChE520, ParametrosWhere pmsChE316PA0100) {

		StringBuilder camposBuilder = new StringBuilder("");

		camposBuilder.append(sqlEa01 + ", ");
		camposBuilder.append(sqlAb50 + ", ");
		camposBuilder.append(sqlRepresentantes + ", ");

		String tipTitulo = (tipo == 99 ? "" : "ea01tipooper = :tipoOper AND");
		Session session = null;

		try {

			session = openSession();

			// The OR group starts with pmsChBD.getWhere("") because it opens the parentheses, and
			// the four after it join with OR. If every one of those contributes nothing, the text
			// becomes "AND ()". This query has no ORDER BY, so the row order is not fixed.
			Query query = session.createQuery("SELECT " 
					+ camposBuilder.toString()
					+ " ea01id, ea011id, ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, ea01rep0, ea01rep1, "
					+ "ea01rep2, ea01rep3, ea01rep4, rep0.aa80na as rep0na, ab80rep0.ab80codigo as rep0codigo, rep1.aa80na as rep1na, "
					+ "ab80rep1.ab80codigo as rep1codigo, rep2.aa80na as rep2na, ab80rep2.ab80codigo as rep2codigo, "
					+ "rep3.aa80na as rep3na, ab80rep3.ab80codigo as rep3codigo, rep4.aa80na as rep4na, ab80rep4.ab80codigo as rep4codigo "
					+ "FROM Ea01 " + "INNER JOIN Ea011 ON ea011doc = ea01id " + "INNER JOIN Ab50 ON ab50id = ea011item "
					+ "INNER JOIN Aa50 ON aa50id = ab50item "

					+ "INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent "
					+ "INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id " 
					+ "INNER JOIN Ab15 ON ab15id = ea01tipo "
					+ "INNER JOIN Ab18 ON ea01pcd = ab18id "

					+ "LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id " 
					+ "LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id "
					+ "LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id " 
					+ "LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id "
					+ "LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id "

					+ "LEFT JOIN Aa80 rep0 ON ab80rep0.ab80ent = rep0.aa80id " 
					+ "LEFT JOIN Aa80 rep1 ON ab80rep1.ab80ent = rep1.aa80id "
					+ "LEFT JOIN Aa80 rep2 ON ab80rep2.ab80ent = rep2.aa80id " 
					+ "LEFT JOIN Aa80 rep3 ON ab80rep3.ab80ent = rep3.aa80id "
					+ "LEFT JOIN Aa80 rep4 ON ab80rep4.ab80ent = rep4.aa80id "

					+ "WHERE ea01oper = :oper AND " + tipTitulo
					+ " ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + pmsEa01Num.getWhere("AND")
					+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL " + "AND ea01atreldata IS NULL AND ab50mps IN (:mps) AND " + "("
					+ pmsChBD.getWhere("") + pmsChEa5450.getWhere("OR") + pmsChAb58.getWhere("OR") + pmsChAb80Emit.getWhere("OR") + pmsChNcne.getWhere("OR") + ")" + pmsMps.getWhere("AND")
					+ pmsZF.getWhere("AND") + pmsEa01Oper.getWhere("AND") + pmsEntidades.getWhere("AND") + pmsChE520.getWhere("AND") + pmsChE316PA0100.getWhere("AND")
					+ getWherePadrao("AND"));

			query.setParametro("oper", oper);

			if (tipo != 99) {
				query.setParametro("tipoOper", tipo);
			}

			query.setParametro("numIni"		, numIni);
			query.setParametro("numFin"		, numFin);
			query.setParametro("dtEmisIni"	, dtEmisIni);
			query.setParametro("dtEmisFin"	, dtEmisFin);

			query.setParametrosWhere(pmsEntidades);
			query.setParametrosWhere(pmsEa01Oper);
			query.setParametrosWhere(pmsZF);
			
			// The mps array binds the IN (:mps) list in the select. Only rows whose ab50mps is one
			// of these values come back.
			query.setParametro("mps", mps);
			
			query.setParametrosWhere(pmsMps);
			query.setParametrosWhere(pmsChBD);
			query.setParametrosWhere(pmsChEa5450);
			query.setParametrosWhere(pmsChAb58);
			query.setParametrosWhere(pmsChAb80Emit);
			query.setParametrosWhere(pmsChNcne);
			query.setParametrosWhere(pmsChE520);
			query.setParametrosWhere(pmsChE316PA0100);
			query.setParametrosWhere(pmsEa01Num);
						
			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns items grouped by the PIS/COFINS credit base code, together with each item's PIS and
	 * COFINS CST codes.
	 */
	public ListResultSet findDocByBCCredPisCofOperTipoNumEmisDtES(int oper, int tipo, ParametrosWhere pmsEa01, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin,
			ParametrosWhere pmsOper, ParametrosWhere pmsEntidades, ParametrosWhere pmsZF,
			String sqlEa01, String sqlAb19, String sqlAb15, String sqlEa011, String sqlAb18, String sqlEa01AtreData) {

		StringBuilder camposBuilder = new StringBuilder("");

		camposBuilder.append(sqlEa01 + ", ");
		camposBuilder.append(sqlAb19 + ", ");
		camposBuilder.append(sqlAb15 + ", ");
		camposBuilder.append(sqlEa011 + ", ");
		camposBuilder.append(sqlAb18 + ", ");
		camposBuilder.append(sqlEa01AtreData + ", ");

		String tipTitulo = (tipo == 99 ? "" : "ea01tipooper = :tipoOper AND");

		String orderBy = " ORDER BY codbc.ab19codigo, ab15codigo, ea01num";

		if (oper == 0 || oper == 2) {
			orderBy = " ORDER BY codbc.ab19codigo, ea01dtes, ab15codigo, ea01num";
		}

		Session session = null;

		try {

			session = openSession();

			// Ab19 is joined three times under the aliases codbc, pis and cof, for the credit base
			// code, the PIS CST and the COFINS CST. The aliases in the select list keep the three
			// codigo columns apart in the result set.
			Query query = session.createQuery("SELECT " + camposBuilder.toString() + " codbc.ab19codigo as ab19codigo, codbc.ab19descr as ab19descr, ab15codigo, ea01num, ea01dtemis, ea01dtes, "
					+ "ab80codigo, aa80na, aa80ni, aa80ie, "
					+ "ea01id, ea011id, pis.ab19codigo as pis_ab19codigo, cof.ab19codigo as cof_ab19codigo "
					+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id "
					+ "LEFT JOIN Ab19 codbc ON codbc.ab19id = ea011codbccred "
					+ "LEFT JOIN Ab19 pis ON pis.ab19id = ea011cstpis "
					+ "LEFT JOIN Ab19 cof ON cof.ab19id = ea011cstcofins "
					+ "INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id "
					+ "INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ab18 ON ea01pcd = ab18id "
					+ "WHERE ea01oper = :oper AND " + tipTitulo
					+ " ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + pmsOper.getWhere("AND")
					+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL " + "AND ea01atreldata IS NULL "
					+ pmsZF.getWhere("AND") + pmsEa01.getWhere("AND") + pmsEntidades.getWhere("AND")
					+ getWherePadrao("AND") + orderBy);

			query.setParametro("oper", oper);
			if (tipo != 99) {
				query.setParametro("tipoOper", tipo);
			}

			query.setParametro("numIni"		, numIni);
			query.setParametro("numFin"		, numFin);
			query.setParametro("dtEmisIni"	, dtEmisIni);
			query.setParametro("dtEmisFin"	, dtEmisFin);
			
			query.setParametrosWhere(pmsEa01);
			query.setParametrosWhere(pmsZF);
			query.setParametrosWhere(pmsOper);
			query.setParametrosWhere(pmsEntidades);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
