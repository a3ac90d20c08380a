package sam.dao.srf;
import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

@SuppressWarnings("deprecation")
public class Ea01DAO extends Ea01DAOBase {

	/**
	 * Lists documents for one operation, with number, emission date and birth date (aa80nasc)
	 * ranges. The birth date range is mandatory, so entities with a null aa80nasc never appear.
	 */
	public ListResultSet findDocByOperTipoNumEmisDtESEnt(int oper, int tipoOper, ParametrosWhere parametrosWherePadrao, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere parametrosWhereDtEmis, ParametrosWhere parametrosWhereCpfCnpj, ParametrosWhere parametrosWhereRegiao,
			Date dtNascInicial, Date dtNascFinal, String sqlAnd, String sqlAnd1, String sqlAnd2, String sqlAnd3, String sqlAnd4, String sqlAnd5, ParametrosWhere parametrosWhereItem) {
		// Every sqlAnd piece is followed by ", " so the fixed column list can follow straight
		// after. With six pieces the SELECT opens with six extra expressions before ea01id, so
		// result column positions shift by six relative to the fixed list. A null argument is
		// appended as the text "null".
		String and = "";
		and += sqlAnd + ", ";
		and += sqlAnd1 + ", ";
		and += sqlAnd2 + ", ";
		and += sqlAnd3 + ", ";
		and += sqlAnd4 + ", ";
		and += sqlAnd5 + ", ";
		
		// tipoOper 99 acts as "any type": the fragment is dropped and the :tipoOper parameter is
		// never bound (see the guarded setParametro below). The fragment ends in AND and sits
		// before the ea01num range, so the WHERE stays well formed either way.
		String tipoOperStr = (tipoOper == 99) ? "" : "ea01tipooper = :tipoOper AND";
		Session session = null;
		try {
			session = openSession();
			// The Ab19 joins under the aliases ab19cramo and ab19framo add no selected columns
			// here, but they stay in the FROM clause so parametrosWhereRegiao, parametrosWhereItem
			// or the other filter fragments may refer to them. The fixed conditions keep only
			// documents that are not cancelled, are approved, are unblocked and have no
			// ea01atreldata.
			Query query = session.createQuery("SELECT " + and + " ea01id, ea01num, ab15codigo, ab15nome, ab15na, ea01dtemis, ea01dtes, ab31codigo, ab31nome, ab80codigo, aa80na, aa80ni, aa60uf, aa60nome, aa601nome, aa64nome, ea01cfop "
					+ "FROM Ea01 INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ab18 ON ea01pcd = ab18id LEFT JOIN Ab31 ON ab31id = ea01condpgto LEFT JOIN Ea012 ON ea012doc = ea01id LEFT JOIN Aa601 ON aa601id = ea012municipio LEFT JOIN Aa60 ON aa601uf = aa60id LEFT JOIN Aa64 ON aa64id = ea012regiao LEFT JOIN Ab19 ab19cramo ON ab80.ab80cramo = ab19cramo.ab19id LEFT JOIN Ab19 ab19framo ON ab80.ab80framo = ab19framo.ab19id WHERE ea01oper = :oper AND "+tipoOperStr+" ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + parametrosWhereDtEmis.getWhere("AND") + parametrosWhereRegiao.getWhere("AND") + " AND aa80nasc BETWEEN :dtNascInicial AND :dtNascFinal "
					+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL "
					+ parametrosWhereCpfCnpj.getWhere("AND") + parametrosWherePadrao.getWhere("AND") + parametrosWhereItem.getWhere("AND") + getWherePadrao("AND"));
			query.setParametro("oper", oper);

			// Bind tipoOper only when the fragment was added; binding a name absent from the query
			// text, or leaving a present one unbound, would not match the built statement.
			if (tipoOper != 99) query.setParametro("tipoOper", tipoOper);
			
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametro("dtNascInicial", dtNascInicial);
			query.setParametro("dtNascFinal", dtNascFinal);
			// Each ParametrosWhere whose text went into the query must also have its parameters
			// bound here; adding a getWhere call without the matching setParametrosWhere, or the
			// reverse, breaks the parameter set.
			query.setParametrosWhere(parametrosWherePadrao);
			query.setParametrosWhere(parametrosWhereCpfCnpj);
			query.setParametrosWhere(parametrosWhereItem);
			query.setParametrosWhere(parametrosWhereDtEmis);
			query.setParametrosWhere(parametrosWhereRegiao);
			return query.getListResultSet();
		} catch (Exception e) {
			// Any failure, including a wrong filter fragment or a binding error, is wrapped in a
			// single BancoDadosException, so callers cannot tell query build errors from database
			// errors.
			throw new BancoDadosException("Erro ao localizar documentos - Ea01.", e);
		} finally {
			// Runs on success and failure alike; the session is null if openSession threw, so
			// closeSession is reached with null in that case.
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Same as findDocByOperTipoNumEmisDtESEnt, plus the activity branch code and description,
	 * returned as codRamo and descrRamo, and a filter on that branch.
	 */
	public ListResultSet findDocByOperTipoNumEmisDtESEntRamoAtiv(int oper, int tipoOper, ParametrosWhere parametrosWherePadrao, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere parametrosWhereDtEmis, ParametrosWhere parametrosWhereCpfCnpj, ParametrosWhere parametrosWhereRegiao, ParametrosWhere parametrosWhereRamoAtivCramo, ParametrosWhere parametrosWhereRamoAtivFramo,
	Date dtNascInicial, Date dtNascFinal, String sqlAnd, String sqlAnd1, String sqlAnd2, String sqlAnd3, String sqlAnd4, String sqlAnd5, ParametrosWhere parametrosWhereItem) {
		String and = "";
		and += sqlAnd + ", ";
		and += sqlAnd1 + ", ";
		and += sqlAnd2 + ", ";
		and += sqlAnd3 + ", ";
		and += sqlAnd4 + ", ";
		and += sqlAnd5 + ", ";
		
		String tipoOperStr = (tipoOper == 99) ? "" : "ea01tipooper = :tipoOper AND";
		// Operations other than 0 and 2 read the activity branch through ab80cramo, while 0 and 2
		// use ab80framo. The same test picks the filter added to the WHERE and the one bound
		// below, so both must change together.
		String rapAtiv = (oper != 0 && oper != 2) ? "ab19cramo.ab19codigo as codRamo, ab19cramo.ab19descr as descrRamo" : "ab19framo.ab19codigo as codRamo, ab19framo.ab19descr as descrRamo";
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT " + and + " " +
					"ea01id, ea01num, " +
					"ab15codigo, ab15nome, ab15na, " +
					"ea01dtemis, ea01dtes, " +
					"ab31codigo, ab31nome, " +
					"ab80codigo, aa80na, aa80ni, aa60uf, aa60nome, aa601nome, " +
					"aa64nome, ea01cfop, " +
					rapAtiv + " " +
					"FROM Ea01 " +
					"INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"INNER JOIN Ab18 ON ea01pcd = ab18id " +
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto " +
					"LEFT JOIN Ea012 ON ea012doc = ea01id " +
					"LEFT JOIN Aa601 ON aa601id = ea012municipio " +
					"LEFT JOIN Aa60 ON aa601uf = aa60id " +
					"LEFT JOIN Aa64 ON aa64id = ea012regiao " +
					"LEFT JOIN Ab19 ab19cramo ON ab80.ab80cramo = ab19cramo.ab19id " +
					"LEFT JOIN Ab19 ab19framo ON ab80.ab80framo = ab19framo.ab19id " +
					"WHERE ea01oper = :oper AND "+tipoOperStr+" ea01num BETWEEN :numIni AND :numFin AND " +
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + parametrosWhereDtEmis.getWhere("AND") + parametrosWhereRegiao.getWhere("AND") + " AND aa80nasc BETWEEN :dtNascInicial AND :dtNascFinal "
					+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL "
					+ parametrosWhereCpfCnpj.getWhere("AND") + parametrosWherePadrao.getWhere("AND") + " AND " + (oper != 0 && oper != 2 ? parametrosWhereRamoAtivCramo.getWhere() : parametrosWhereRamoAtivFramo.getWhere()) + parametrosWhereItem.getWhere("AND") + getWherePadrao("AND"));
			query.setParametro("oper", oper);

			if (tipoOper != 99) query.setParametro("tipoOper", tipoOper);
			
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametro("dtNascInicial", dtNascInicial);
			query.setParametro("dtNascFinal", dtNascFinal);
			query.setParametrosWhere(parametrosWherePadrao);
			query.setParametrosWhere(parametrosWhereCpfCnpj);
			query.setParametrosWhere(parametrosWhereItem);
			query.setParametrosWhere(parametrosWhereDtEmis);
			query.setParametrosWhere(parametrosWhereRegiao);
			// Binds only the ramo filter chosen above, using the same oper test as the query text.
			query.setParametrosWhere((oper != 0 && oper != 2 ? parametrosWhereRamoAtivCramo : parametrosWhereRamoAtivFramo));
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Lists one year's documents per entity, limited to those matching at least one of the rep0 to
	 * rep4 filters. sqlAnd is placed before the fixed columns with a single comma, so it must be a
	 * non-empty column list.
	 */
	public ListResultSet findDocAnualByEntidade(int oper, int tipoOper, int ano, ParametrosWhere parametrosWherePadrao, Integer numIni, Integer numFin, ParametrosWhere parametrosWhereCpfCnpj, ParametrosWhere parametrosWhereCondicaoPagamento, ParametrosWhere parametrosWhereUfMun, ParametrosWhere parametrosWherePero0, ParametrosWhere parametrosWherePero1, ParametrosWhere parametrosWherePero2, ParametrosWhere parametrosWherePero3, ParametrosWhere parametrosWherePero4, String sqlAnd, ParametrosWhere parametrosWhereItem) {
		String tipoOperStr = (tipoOper == 99) ? "" : "ea01tipooper = :tipoOper AND";
		// The year filter and the returned "data" column use the emission date for operations
		// other than 0 and 2, and ea01dtes for 0 and 2.
		String data = (oper != 0 && oper != 2) ? "ea01dtemis" : "ea01dtes";
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT " + sqlAnd + ", ea01id, ea01num, ab80.ab80codigo, aa80.aa80na, " + data + " as data " + "FROM Ea01 " + "INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id " + "INNER JOIN Ab15 ON ab15id = ea01tipo " + "INNER JOIN Ab18 ON ea01pcd = ab18id " + "LEFT JOIN Ea012 ON ea012doc = ea01id " + "LEFT JOIN Aa601 ON aa601id = ea012municipio " + "LEFT JOIN Aa60 ON aa601uf = aa60id "
					+ "LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id " + "LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id " + "LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id " + "LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id " + "LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id " + "LEFT JOIN Aa80 rep0 ON ab80rep0.ab80ent = rep0.aa80id "
					+ "LEFT JOIN Aa80 rep1 ON ab80rep1.ab80ent = rep1.aa80id " + "LEFT JOIN Aa80 rep2 ON ab80rep2.ab80ent = rep2.aa80id " + "LEFT JOIN Aa80 rep3 ON ab80rep3.ab80ent = rep3.aa80id " + "LEFT JOIN Aa80 rep4 ON ab80rep4.ab80ent = rep4.aa80id " + "WHERE ea01oper = :oper AND " + tipoOperStr + " ea01num BETWEEN :numIni AND :numFin AND YEAR(" + data + ") = :ano "
					+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND" + "("+parametrosWherePero0.getWhere("") + parametrosWherePero1.getWhere("OR") + parametrosWherePero2.getWhere("OR") + parametrosWherePero3.getWhere("OR") + parametrosWherePero4.getWhere("OR")+")" + parametrosWhereCondicaoPagamento.getWhere(
							"AND") + parametrosWhereCpfCnpj.getWhere("AND") + parametrosWhereUfMun.getWhere("AND") + parametrosWherePadrao.getWhere("AND") + parametrosWhereItem.getWhere("AND") + getWherePadrao("AND"));
			// YEAR(data) = :ano compares against a calendar year number, for example 2023, not a
			// date.
			query.setParametro("ano", ano);
			query.setParametro("oper", oper);

			if (tipoOper != 99) query.setParametro("tipoOper", tipoOper);
			
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametrosWhere(parametrosWherePadrao);
			query.setParametrosWhere(parametrosWhereCpfCnpj);
			query.setParametrosWhere(parametrosWhereItem);
			query.setParametrosWhere(parametrosWhereCondicaoPagamento);
			query.setParametrosWhere(parametrosWhereUfMun);
			query.setParametrosWhere(parametrosWherePero0);
			query.setParametrosWhere(parametrosWherePero1);
			query.setParametrosWhere(parametrosWherePero2);
			query.setParametrosWhere(parametrosWherePero3);
			query.setParametrosWhere(parametrosWherePero4);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Item-level variant: the Ea011, Ab50, Aa50 and Ea012 joins are INNER, so only documents that
	 * have items and an Ea012 row are returned. A document yields one row per item whose ab50mps
	 * is in mpsValues.
	 */
	public ListResultSet findDocAnualByEntidadeAndItem(int oper, int tipoOper, int ano, ParametrosWhere parametrosWherePadrao, Integer numIni, Integer numFin, ParametrosWhere parametrosWhereCpfCnpj, ParametrosWhere parametrosWhereCondicaoPagamento, Integer[] mpsValues, ParametrosWhere parametrosWhereUfMun, ParametrosWhere parametrosWhereTipoAux, ParametrosWhere parametrosWherePero0, ParametrosWhere parametrosWherePero1, ParametrosWhere parametrosWherePero2, ParametrosWhere parametrosWherePero3, ParametrosWhere parametrosWherePero4, String sqlAnd) {
		String tipoOperStr = (tipoOper == 99) ? "" : "ea01tipooper = :tipoOper AND";
		String data = (oper != 0 && oper != 2) ? "ea01dtemis" : "ea01dtes";
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT " + sqlAnd + ", ea01id, ea01num, ab50codigo, aa50na, " + data + " as data " + "FROM Ea01 " + "INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id " + "INNER JOIN Ab15 ON ab15id = ea01tipo " + "INNER JOIN Ab18 ON ea01pcd = ab18id " + "INNER JOIN Ea011 ON ea011doc = ea01id " + "INNER JOIN Ab50 ON ab50id = ea011item "
					+ "INNER JOIN Aa50 ON aa50id = ab50item " + "INNER JOIN Ea012 ON ea012doc = ea01id " + "LEFT JOIN Aa601 ON aa601id = ea012municipio " + "LEFT JOIN Aa60 ON aa601uf = aa60id " + "LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id " + "LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id " + "LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id "
					+ "LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id " + "LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id " + "LEFT JOIN Aa80 rep0 ON ab80rep0.ab80ent = rep0.aa80id " + "LEFT JOIN Aa80 rep1 ON ab80rep1.ab80ent = rep1.aa80id " + "LEFT JOIN Aa80 rep2 ON ab80rep2.ab80ent = rep2.aa80id " + "LEFT JOIN Aa80 rep3 ON ab80rep3.ab80ent = rep3.aa80id "
					+ "LEFT JOIN Aa80 rep4 ON ab80rep4.ab80ent = rep4.aa80id " + "WHERE ea01oper = :oper AND " + tipoOperStr + " ea01num BETWEEN :numIni AND :numFin AND YEAR(" + data + ") = :ano " + " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL" + " AND" + "("+parametrosWherePero0.getWhere("") + parametrosWherePero1.getWhere("OR") + parametrosWherePero2.getWhere("OR") + parametrosWherePero3.getWhere("OR") + parametrosWherePero4.getWhere("OR")+")"
					+ parametrosWhereCondicaoPagamento.getWhere("AND") + parametrosWhereCpfCnpj.getWhere("AND") + parametrosWhereTipoAux.getWhere("AND") + parametrosWherePadrao.getWhere("AND") + " AND ab50mps IN (:mps) " + parametrosWhereUfMun.getWhere("AND") + getWherePadrao("AND"));
			query.setParametro("ano", ano);
			query.setParametro("oper", oper);

			if (tipoOper != 99) query.setParametro("tipoOper", tipoOper);
			
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametrosWhere(parametrosWherePadrao);
			query.setParametrosWhere(parametrosWhereCpfCnpj);
			// mpsValues fills the IN (:mps) list; an empty array leaves the list without values.
			query.setParametro("mps", mpsValues);
			query.setParametrosWhere(parametrosWhereUfMun);
			query.setParametrosWhere(parametrosWhereCondicaoPagamento);
			query.setParametrosWhere(parametrosWhereTipoAux);
			query.setParametrosWhere(parametrosWherePero0);
			query.setParametrosWhere(parametrosWherePero1);
			query.setParametrosWhere(parametrosWherePero2);
			query.setParametrosWhere(parametrosWherePero3);
			query.setParametrosWhere(parametrosWherePero4);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Like findDocByOperTipoNumEmisDtESEnt but with no birth date range or Ab19 joins, and with an
	 * extra UF/municipality filter.
	 */
	public ListResultSet findDocumentosByMunicipio(int oper, int tipoOper, ParametrosWhere parametrosWherePadrao, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere parametrosWhereDtEmis, ParametrosWhere parametrosWhereCpfCnpj, ParametrosWhere parametrosWhereUfMun, ParametrosWhere parametrosWhereRegiao, String sqlAnd, String sqlAnd1, String sqlAnd2, String sqlAnd3, String sqlAnd4, String sqlAnd5, ParametrosWhere parametrosWhereItem) {
		String and = "";
		and += sqlAnd + ", ";
		and += sqlAnd1 + ", ";
		and += sqlAnd2 + ", ";
		and += sqlAnd3 + ", ";
		and += sqlAnd4 + ", ";
		and += sqlAnd5 + ", ";
		
		String tipoOperStr = (tipoOper == 99) ? "" : "ea01tipooper = :tipoOper AND";
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT " + and + " ea01id, ea01num, ab15codigo, ab15nome, ab15na, ea01dtemis, ea01dtes, ab31codigo, ab31nome, ab80codigo, aa80na, aa80ni, aa60uf, aa60nome, aa601nome, aa64nome, ea01cfop " + "FROM Ea01 " + "INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id " + "INNER JOIN Ab15 ON ab15id = ea01tipo " + "INNER JOIN Ab18 ON ea01pcd = ab18id " + "LEFT JOIN Ab31 ON ab31id = ea01condpgto " + "LEFT JOIN Ea012 ON ea012doc = ea01id "
					+ "LEFT JOIN Aa601 ON aa601id = ea012municipio " + "LEFT JOIN Aa60 ON aa601uf = aa60id " + "LEFT JOIN Aa64 ON aa64id = ea012regiao " + "WHERE ea01oper = :oper AND "+tipoOperStr+" ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + parametrosWhereDtEmis.getWhere("AND") + parametrosWhereUfMun.getWhere("AND") + parametrosWhereRegiao.getWhere("AND") + " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL " + parametrosWhereCpfCnpj.getWhere(
							"AND") + parametrosWherePadrao.getWhere("AND") + parametrosWhereItem.getWhere("AND") + getWherePadrao("AND"));
			query.setParametro("oper", oper);
			if (tipoOper != 99) query.setParametro("tipoOper", tipoOper);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(parametrosWherePadrao);
			query.setParametrosWhere(parametrosWhereCpfCnpj);
			query.setParametrosWhere(parametrosWhereItem);
			query.setParametrosWhere(parametrosWhereDtEmis);
			query.setParametrosWhere(parametrosWhereUfMun);
			query.setParametrosWhere(parametrosWhereRegiao);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
