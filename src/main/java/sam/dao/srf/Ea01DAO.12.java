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
	 * Carrega lista contendo os itens e suas correspondentes transportadoras
	 * 
	 * @pre argumentos validos
	 * @pos lista carregada
	 */
	@SuppressWarnings("unchecked")
	public ListResultSet findItensDocByOperTipoNumEmisDtESEntTransportadoras(
			int oper, int tipoOper, ParametrosWhere where, Integer numIni,
			Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereDtEs,
			ParametrosWhere whereEnt, boolean despachante,
			ParametrosWhere whereTransportadora, String nomeCampoDataA,
			String nomeCampoDataB, String nomeCampoDataC, Integer[] mps,
			ParametrosWhere whereUf,ParametrosWhere whereCidade,ParametrosWhere whereBairro,ParametrosWhere whereGrupoEnt) {

		// Each date column name is followed by ", " so the fixed column list can follow it
		// directly. The names are concatenated into the query unchanged, so each one must be a
		// valid column expression. A null name becomes the text "null".
		StringBuilder camposData = new StringBuilder("");
		camposData.append(nomeCampoDataA + ", ");
		camposData.append(nomeCampoDataB + ", ");
		camposData.append(nomeCampoDataC + ", ");

		String tipoOperSQL = "";

		// 99 indica todos os tipos de operacao
		if (tipoOper != 99) {
			// The fragment starts with " AND" because it is spliced right after "ea01oper =
			// :oper". Keep it in step with the setParametro("tipoOper") guard below, since binding
			// a name that is absent from the query, or leaving a present one unbound, would make
			// the query fail.
			tipoOperSQL = " AND ea01tipooper = :tipoOper ";
		}

		Session session = null;
		ListResultSet rs;
		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT "
							+ camposData.toString()
							+ " ea01id, ea011id, ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, transpAb80.ab80codigo as transpCod, transpAa80.aa80na as transpNa "
							+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id INNER JOIN Ab50 ON ab50id = ea011item INNER JOIN Aa50 ON aa50id = ab50item "  
							+ "INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id "
							+ "INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ab18 ON ea01pcd = ab18id "
							+ "LEFT JOIN Ea012 ON ea012doc = ea01id "
							+ "LEFT JOIN Ab80 transpAb80 ON "
							+ ((despachante == true) ? "ea012despacho" : "ea012redespacho")
							+ " = transpAb80.ab80id LEFT JOIN Aa80 transpAa80 ON transpAb80.ab80ent = transpAa80.aa80id "
							+ "WHERE ea01oper = :oper "
							+ tipoOperSQL
                            + " AND ea01num BETWEEN :numIni AND :numFin AND "
							+ "ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
							+ whereDtEs.getWhere("AND")
							+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) "
							+ whereCidade.getWhere("AND")
							+ whereUf.getWhere("AND")							
							+ whereTransportadora.getWhere("AND")
							+ where.getWhere("AND")
							+ whereEnt.getWhere("AND")
							+ whereBairro.getWhere("AND")
							+ whereGrupoEnt.getWhere("AND")
							+ getWherePadrao("AND")
							);
			
			query.setParametro("oper", oper);

			// This must use the same condition as the one that built tipoOperSQL, so the :tipoOper
			// placeholder and its binding exist together or not at all.
			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}

			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(where);
			query.setParametrosWhere(whereTransportadora);
			// The mps array fills the IN (:mps) list. Only items whose ab50mps is in the array are
			// returned, so an empty array cannot match any row.
			query.setParametro("mps", mps);
			query.setParametrosWhere(whereUf);
			query.setParametrosWhere(whereCidade);
			query.setParametrosWhere(whereBairro);
			query.setParametrosWhere(whereGrupoEnt);
			query.setParametrosWhere(whereDtEs);
			query.setParametrosWhere(whereEnt);
			rs = query.getListResultSet();
		} catch (Exception e) {
			// Any failure, whether building the query, binding or reading, is rethrown as
			// BancoDadosException with the cause attached. The finally block still closes the
			// session, and it is null if openSession failed.
			throw new BancoDadosException(
					"Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}

		// rs is assigned only on success, because every other path throws. That makes it
		// definitely assigned here.
		return rs;
	}

	/**
	 * Carrega lista contendo os itens e suas correspondentes unidades
	 * 
	 * @pre argumentos validos
	 * @pos lista carregada
	 */
	@SuppressWarnings("unchecked")
	public ListResultSet findItensDocByOperTipoNumEmisDtESEntUnidNegocio(
			int oper, int tipoOper, ParametrosWhere where, Integer numIni,
			Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereDtEs,
			ParametrosWhere whereEnt, ParametrosWhere wUnidN, String nomeCampoDataA,
			String nomeCampoDataB, String nomeCampoDataC, Integer[] mps,
			ParametrosWhere whereUf,ParametrosWhere whereCidade,ParametrosWhere whereBairro,ParametrosWhere whereGrupoEnt) {

		StringBuilder camposData = new StringBuilder("");
		camposData.append(nomeCampoDataA + ", ");
		camposData.append(nomeCampoDataB + ", ");
		camposData.append(nomeCampoDataC + ", ");

		String tipoOperSQL = "";

		// 99 indica todos os tipos de operacao
		if (tipoOper != 99) {
			// Unlike the other query, this fragment ends in "AND" because it sits between
			// "ea01oper = :oper AND" and the ea01num range. If the value is 99, the empty string
			// keeps that single AND joining the two clauses.
			tipoOperSQL = "ea01tipooper = :tipoOper AND";
		}

		Session session = null;
		ListResultSet rs;
		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT "
							+ camposData.toString()
							+ " ea01id, ea011id, ab80codigo, aa80na, ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, ab36codigo "
							+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id INNER JOIN Ab15 ON ab15id = ea01tipo "
							+ "INNER JOIN Ab18 ON ea01pcd = ab18id INNER JOIN Ab50 ON ab50id = ea011item "
							+ "INNER JOIN Aa50 ON aa50id = ab50item INNER JOIN Ab36 ON ab36id = ea011un "
							+ "INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON aa80id = ab80ent "
							+ "WHERE ea01oper = :oper AND "
							+ tipoOperSQL
							+ " ea01num BETWEEN :numIni AND :numFin AND "
							+ "ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
							+ whereDtEs.getWhere("AND")
							+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) "
							+ whereUf.getWhere("AND")
							+ wUnidN.getWhere("AND")
							+ where.getWhere("AND") 
							+ whereEnt.getWhere("AND")
							+ whereBairro.getWhere("AND")
							+ whereGrupoEnt.getWhere("AND")
							+ whereCidade.getWhere("AND")
							+ getWherePadrao("AND")
							);
		
			query.setParametro("oper", oper);

			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}

			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(where);
			query.setParametrosWhere(wUnidN);
			query.setParametro("mps", mps);
			query.setParametrosWhere(whereUf);
			query.setParametrosWhere(whereCidade);
			query.setParametrosWhere(whereBairro);
			query.setParametrosWhere(whereDtEs);
			query.setParametrosWhere(whereEnt);
			query.setParametrosWhere(whereGrupoEnt);
			rs = query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}

		return rs;
	}

	/**
	 * Lists approved, unblocked, non-cancelled document items of one operation and operation type
	 * within an emission period, along with the month and year of emission. Here tipoOper has no
	 * "all" value of 99 and is always compared directly.
	 */
	@SuppressWarnings("unchecked")
	public ListResultSet findItensDocByOperTipoEmisItem(int oper, int tipoOper,
			Date dtEmisIni, Date dtEmisFin, int nomeCampoValA, int nomeCampoValB,
			Integer[] mps, ParametrosWhere whereUf) {

		StringBuilder camposData = new StringBuilder("");

		// 130 indica que o campo de valor nao foi informado
		if (nomeCampoValA != 130) {
			camposData.append("ea011vlr" + nomeCampoValA + ", ");
		}

		if (nomeCampoValB != 130) {
			camposData.append("ea011vlr" + nomeCampoValB + ", ");
		}

		Session session = null;
		ListResultSet rs;
		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT "
							+ camposData.toString()
							+ " ea01id, ea011id, ab50id, ab50mps, ab50codigo, "
							+ "aa50descr, ab50umu, ea01dtemis, MONTH(ea01dtemis) as mes, YEAR(ea01dtemis) as ano "
							+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id "
							+ "INNER JOIN Ab50 ON ab50id = ea011item INNER JOIN Aa50 ON aa50id = ab50item "
							+ "WHERE ea01oper = :oper AND ea01tipooper = :tipoOper AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND "
							+ "ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) "
							+ whereUf.getWhere("AND")
							+ getWherePadrao("AND")
							+ " ORDER BY ab50mps, ab50codigo, mes, ano"
							 );
			query.setParametro("oper", oper);
			query.setParametro("tipoOper", tipoOper);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametro("mps", mps);
			query.setParametrosWhere(whereUf);
			rs = query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}

		return rs;
	}

	/**
	 * Same item listing as findItensDocByOperTipoEmisItem, but joined to the document's entity.
	 * Documents whose entity has no Ab80/Aa80 row are dropped because those joins are INNER. There
	 * is no ORDER BY, so row order is not fixed.
	 */
	@SuppressWarnings("unchecked")
	public ListResultSet findItensDocByOperTipoEmisItemEntidade(int oper,
			int tipoOper, Date dtEmisIni, Date dtEmisFin, int nomeCampoValA,
			int nomeCampoValB, Integer[] mps, ParametrosWhere whereUf, ParametrosWhere whereCid,
			ParametrosWhere whereBairro, ParametrosWhere whereGrupoEnt) {

		StringBuilder camposData = new StringBuilder("");

		if (nomeCampoValA != 130) {
			camposData.append("ea011vlr" + nomeCampoValA + ", ");
		}

		if (nomeCampoValB != 130) {
			camposData.append("ea011vlr" + nomeCampoValB + ", ");
		}

		Session session = null;
		ListResultSet rs;
		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT "
							+ camposData.toString()
							+ " ea01id, ea011id, ab80codigo, aa80na, ab50id, ab50mps, ab50codigo, "
							+ "aa50descr, ab50umu, ea01dtemis, MONTH(ea01dtemis) as mes, YEAR(ea01dtemis) as ano "
							+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id "
							+ "INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id "							
							+ "INNER JOIN Ab50 ON ab50id = ea011item INNER JOIN Aa50 ON aa50id = ab50item "
							+ "WHERE ea01oper = :oper AND ea01tipooper = :tipoOper AND ea01dtemis "
							+ "BETWEEN :dtEmisIni AND :dtEmisFin AND "
							+ "ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND "
							+ "ab50mps IN (:mps) " 
							+ whereUf.getWhere("AND")							
							+ whereCid.getWhere("AND")
							+ whereBairro.getWhere("AND")
							+ whereGrupoEnt.getWhere("AND")
							+ getWherePadrao("AND"));
			query.setParametro("oper", oper);
			query.setParametro("tipoOper", tipoOper);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametro("mps", mps);
			query.setParametrosWhere(whereUf);
			query.setParametrosWhere(whereCid);
			query.setParametrosWhere(whereBairro);
			query.setParametrosWhere(whereGrupoEnt);
			rs = query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}

		return rs;
	}

	/**
	 * Items per document with representative 0. The representative joins are LEFT, so documents
	 * without ea01rep0 still appear with null rep0na and rep0codigo.
	 */
	@SuppressWarnings("unchecked")
	public ListResultSet findItensDocByOperTipoEmisItemRepresentante(int oper,
			int tipoOper, Date dtEmisIni, Date dtEmisFin, int nomeCampoValA,
			int nomeCampoValB, Integer[] mps, ParametrosWhere whereUf,
			ParametrosWhere whereCid, ParametrosWhere whereBairro) {

		StringBuilder camposData = new StringBuilder("");

		if (nomeCampoValA != 130) {
			camposData.append("ea011vlr" + nomeCampoValA + ", ");
		}

		if (nomeCampoValB != 130) {
			camposData.append("ea011vlr" + nomeCampoValB + ", ");
		}

		Session session = null;
		ListResultSet rs;
		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT "
							+ camposData.toString()
							+ " ea01id, ea011id, ea01rep0, ab50id, ab50mps, ab50codigo, "
							+ "aa50descr, ab50umu, ea01dtemis, MONTH(ea01dtemis) as mes, YEAR(ea01dtemis) as ano, "
							+ "rep0.aa80na as rep0na, ab80rep0.ab80codigo as rep0codigo "
							+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id "
							+ "INNER JOIN Ab50 ON ab50id = ea011item INNER JOIN Aa50 ON aa50id = ab50item "
							
							+ "LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id "
							+ "LEFT JOIN Aa80 rep0 ON ab80rep0.ab80ent = rep0.aa80id "
							+ "LEFT JOIN Aa64 ON aa64id = rep0.aa80regiao "
							+ "WHERE ea01oper = :oper AND ea01tipooper = :tipoOper AND ea01dtemis "
							+ "BETWEEN :dtEmisIni AND :dtEmisFin AND ea01cancdata IS NULL AND ea01aprovdata "
							+ "IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL " + whereCid.getWhere("AND")
							+ whereBairro.getWhere("AND") + " AND ab50mps IN (:mps) "
							+ whereUf.getWhere("AND")
							+ getWherePadrao("AND"));

			query.setParametro("oper", oper);
			query.setParametro("tipoOper", tipoOper);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametro("mps", mps);
			query.setParametrosWhere(whereUf);
			query.setParametrosWhere(whereCid);
			query.setParametrosWhere(whereBairro);
			rs = query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}

		return rs;
	}

	/**
	 * Document headers whose number and emission date fall in the given ranges and that match at
	 * least one of the five representative filters. Each representative slot has its own Ab80/Aa80
	 * alias pair so that all five names can be read in the same row.
	 */
	@SuppressWarnings("unchecked")
	public ListResultSet findDocByOperTipoNumDtEmisDtESRep(int oper,
			int tipoOper, ParametrosWhere where, Integer numIni, Integer numFin,
			Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereDtEs, ParametrosWhere whereRep0,
			ParametrosWhere whereRep1, ParametrosWhere whereRep2, ParametrosWhere whereRep3,
			ParametrosWhere whereRep4) {

		StringBuilder camposData = new StringBuilder("");
		// Selects every header value column from ea01vlr0 through ea01vlr129, which is 130 columns
		// each followed by ", ". The trailing comma is absorbed by the fixed column list that
		// follows in the SELECT.
		for (int i = 0; i < 130; i++) {
			camposData.append("ea01vlr" + i + ", ");
		}

		String tipoOperSQL = "";

		// In this query the tipoOper fragment begins with " AND" and follows "ea01oper = :oper",
		// so the fragment carries its own leading connective. If it is left empty, the next clause
		// still opens with its own AND.
		if (tipoOper != 99) {
			tipoOperSQL += " AND ea01tipooper = :tipoOper";
		}

		Session session = null;
		ListResultSet rs;
		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT "
							+ camposData.toString()
							+ " ea01id, ea01num, ab15codigo, "
							+ "ea01dtemis, ea01dtes, ab80.ab80codigo, aa80.aa80na, ea01txcomis0, ea01txcomis1, "
							+ "ea01txcomis2, ea01txcomis3, ea01txcomis4, ea01rep0, ea01rep1, ea01rep2, ea01rep3, ea01rep4, "
							+ "rep0.aa80na as rep0na, ab80rep0.ab80codigo as rep0codigo, "
							+ "rep1.aa80na as rep1na, ab80rep1.ab80codigo as rep1codigo, "
							+ "rep2.aa80na as rep2na, ab80rep2.ab80codigo as rep2codigo, "
							+ "rep3.aa80na as rep3na, ab80rep3.ab80codigo as rep3codigo, "
							+ "rep4.aa80na as rep4na, ab80rep4.ab80codigo as rep4codigo "
							+ "FROM Ea01 INNER JOIN Ab80 as ab80 ON ab80.ab80id = ea01ent INNER JOIN Aa80 as aa80 ON ab80.ab80ent = aa80.aa80id "
							+ "INNER JOIN Ab15 ON ab15id = ea01tipo "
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
							+ "WHERE ea01oper = :oper "
							+ tipoOperSQL
							+ " AND ea01num BETWEEN :numIni AND :numFin AND "
							+ "ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
							+ whereDtEs.getWhere("AND")
							+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND "
							+ "ea01atreldata IS NULL AND (" 
							+ whereRep0.getWhere("")
							+ whereRep1.getWhere("OR")
							+ whereRep2.getWhere("OR")
							+ whereRep3.getWhere("OR")
							+ whereRep4.getWhere("OR") + ")"
							+ where.getWhere("AND")
							+ getWherePadrao("AND")
							);

			query.setParametro("oper", oper);

			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}

			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(where);
			query.setParametrosWhere(whereRep0);
			query.setParametrosWhere(whereRep1);
			query.setParametrosWhere(whereRep2);
			query.setParametrosWhere(whereRep3);
			query.setParametrosWhere(whereRep4);
			query.setParametrosWhere(whereDtEs);
			rs = query.getListResultSet();
		} catch (Exception e1) {
			throw new BancoDadosException(
					"Erro ao localizar documentos por representantes - Ea01.", e1);
		} finally {
			RootDAO.closeSession(session);
		}

		return rs;
	}
}
