/*
 * Reads and maintains Ea09 rows. Each row links a document (ea09doc) to a second Ea01 on the ct
 * side (ea09docct) and carries a flag, ea09ctrl. The find methods open a session, bind :idEa01 and
 * return a ListResultSet; any failure is wrapped in BancoDadosException, and the session is closed
 * in finally. The delete runs inside a transaction with commit and rollback. The two report
 * builders join both sides of the link to Ea01, Ab15, Ab80 and Aa80, differing in which side is
 * filtered and sorted. They return the bound Query rather than its rows.
 */
package sam.dao.srf;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea09DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea01;

public class Ea09DAO extends Ea09DAOBase {

	/**
	 * Returns (ea09doc, ea09ctrl) for every link whose ct column equals the given id. No ORDER BY
	 * is applied, so the row order is whatever the database yields.
	 */
	public ListResultSet findIdsDocOrigemByIdConhecTransp(Long idConhecimento) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ea09doc, ea09ctrl FROM Ea09 WHERE ea09docct = :idEa01 ");
			query.setParametro("idEa01", idConhecimento);
			return query.getListResultSet();
		} catch (Exception e) {
			// The catch covers openSession as well as the query, so callers only ever see
			// BancoDadosException.
			throw new BancoDadosException("Erro ao obter lista de id dos documentos origem a partir do id do conhecimento de transporte.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Goes the other way from findIdsDocOrigemByIdConhecTransp: for a document id, it lists the
	 * Ab15 type code and Ea01 number of each ct-side record linked to it, sorted by type and then
	 * number.
	 */
	public ListResultSet findConhecimentosTransporteByIdDoc(Long idDoc) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The inner joins drop links whose ct-side Ea01 or its Ab15 type has no matching row.
			// getWherePadrao appends the default Ea01 restriction, prefixed with AND.
			Query query = session.createQuery("SELECT ab15codigo, ea01num FROM Ea09 INNER JOIN Ea01 ON ea09docct = ea01id INNER JOIN Ab15 ON ea01tipo = ab15id WHERE ea09doc = :idEa01 " + getWherePadrao("AND", Ea01.class) + " ORDER BY ab15codigo, ea01num");
			query.setParametro("idEa01", idDoc);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter conhecimentos de transporte pelo id do documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Matches the id on either side of the link. Each row carries both sides' id, type code,
	 * number, entity code, entity name and emission date, plus the ea09ctrl flag.
	 */
	public ListResultSet findConhecimentosTransporteOrDocsByIdDoc(Long idDoc, int sufixoDespacho, int sufixoRedespacho, int sufixoTotal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The sufixo arguments are concatenated into column names rather than bound. For
			// example, sufixoDespacho 3 and sufixoTotal 5 read docea01.ea01vlr3 as valorDespacho
			// and ctea01.ea01vlr5 as totalGeral. The default restriction is applied only through
			// the docea01 alias.
			Query query = session.createQuery(new StringBuilder("SELECT ea09doc, ab15doc.ab15codigo As tipodoc, docea01.ea01num As numdoc, ab80doc.ab80codigo As entdoc, aa80doc.aa80na As naentdoc, docea01.ea01dtemis As emisdoc, docea01.ea01vlr").append(sufixoDespacho).append(" As valorDespacho, docea01.ea01vlr").append(sufixoRedespacho).append(" As valorRedespacho, ")
					.append("ea09docct, ab15ct.ab15codigo As tipoct, ctea01.ea01num As numct, ab80ct.ab80codigo As entct, aa80ct.aa80na As naentct, ctea01.ea01dtemis As emisct, ctea01.ea01vlr").append(sufixoTotal).append(" As totalGeral, ea09ctrl ")
					.append("FROM Ea09 ")
					.append("INNER JOIN Ea01 docea01 ON ea09doc = docea01.ea01id ")
					.append("INNER JOIN Ab15 ab15doc ON docea01.ea01tipo = ab15doc.ab15id ")
					.append("INNER JOIN Ab80 ab80doc ON docea01.ea01ent = ab80doc.ab80id ")
					.append("INNER JOIN Aa80 aa80doc ON ab80doc.ab80ent = aa80doc.aa80id ")
					.append("INNER JOIN Ea01 ctea01 ON ea09docct = ctea01.ea01id ")
					.append("INNER JOIN Ab15 ab15ct ON ctea01.ea01tipo = ab15ct.ab15id ")
					.append("INNER JOIN Ab80 ab80ct ON ctea01.ea01ent = ab80ct.ab80id ")
					.append("INNER JOIN Aa80 aa80ct ON ab80ct.ab80ent = aa80ct.aa80id ")
					.append("WHERE (ea09doc = :idEa01 OR ea09docct = :idEa01) ")
					.append(getWherePadrao("AND", Ea01.class, "docea01"))
					.append(" ORDER BY ab15doc.ab15codigo, docea01.ea01num, ab15ct.ab15codigo, ctea01.ea01num").toString());
			// A single binding fills both occurrences of :idEa01 in the WHERE clause.
			query.setParametro("idEa01", idDoc);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter conhecimentos de transporte ou documentos pelo id do documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Removes every Ea09 row whose ct column is idCt. When nothing matches, the transaction
	 * commits with no change.
	 */
	public void deleteRegistrosConhecimentosTransporte(Long idCt) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The transaction is opened before executeUpdate so that the rollback in the catch
			// block covers the delete.
			session.beginTransaction();
			Query query = session.createQuery("DELETE FROM Ea09 WHERE ea09docct = :idEa01");
			query.setParametro("idEa01", idCt);
			query.executeUpdate();
			commit(session);
		} catch (Exception e) {
			// Rolls back before the exception is wrapped and rethrown; finally then closes the
			// session.
			rollback(session);
			throw new BancoDadosException("Erro ao deletar registros de conhecimento de transporte a partir do id do C.T..", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Builds a freight report driven from the ct side. It filters ctea01 by operation, optional
	 * operation type, number range and emission date range, and excludes rows where either Ea01
	 * has a cancellation date. It then appends caller filters and the ctrl condition, and sorts by
	 * ct entity code, ct type, ct number, then doc type and number.
	 */
	public Query getDadosFreteByOperTipoNumEmisTransp(int oper, int tipoOper, ParametrosWhere parametrosGerais, Integer numeroIni, Integer numeroFim, Date dataEmisIni, Date dataEmisFim, ParametrosWhere parametrosCabecalho, ParametrosWhere parametrosItens, int sufixoDespacho, int sufixoRedespacho, int sufixoTotal, int ctrl, boolean somenteAmbos, ParametrosWhere parametrosAdicionais, ParametrosWhere parametrosExtras) {
		// tipoOper 99 turns the type filter off. The binding below checks the same test, so
		// :tipoOper is bound only when it appears in the query text.
		String filtroOper = tipoOper == 99 ? "" : " AND ctea01.ea01tipooper = :tipoOper ";
		// The ctrl fragment always opens with " AND ( " and is closed at condicaoFim. Example:
		// ctrl 2, somenteAmbos false, sufixoDespacho 1, sufixoRedespacho 2 gives " AND ( (ea09ctrl
		// = 0 AND docea01.ea01vlr1 > 0) OR (ea09ctrl = 1 AND docea01.ea01vlr2 > 0) ) ". With
		// somenteAmbos true it gives only "ea09ctrl = 0 OR ea09ctrl = 1".
		String condicaoCtrl = " AND ( ";
		if(ctrl == 2){
			if(!somenteAmbos)
				condicaoCtrl +=  "(ea09ctrl = 0 AND docea01.ea01vlr"+sufixoDespacho+" > 0) OR (ea09ctrl = 1 AND docea01.ea01vlr"+sufixoRedespacho+" > 0)";
			else
				condicaoCtrl +=  "ea09ctrl = 0 OR ea09ctrl = 1";
		}
		// Below 2, ctrl is bound as :ctrl. When somenteAmbos is false, the matching value column
		// must also be positive: ctrl 0 tests the despacho column, and any other value tests the
		// redespacho one. Example: ctrl 1, sufixoRedespacho 2 gives " AND ( ea09ctrl = :ctrl AND
		// docea01.ea01vlr2 > 0 ) ".
		if(ctrl < 2){
			if(!somenteAmbos){
				String condicao = condicaoCtrl+"ea09ctrl = :ctrl";
				if(ctrl == 0) 
					condicaoCtrl = condicao+" AND docea01.ea01vlr"+sufixoDespacho+" > 0";
				else 
					condicaoCtrl = condicao+" AND docea01.ea01vlr"+sufixoRedespacho+" > 0";
			} else
				condicaoCtrl += "ea09ctrl = :ctrl";
		}
		String condicaoFim = condicaoCtrl+" ) ";
		
		Session session = null;
		try {
			session = openSession();
			// docea01 is the Ea01 on the ea09doc side and ctea01 the one on the ea09docct side.
			// Each is joined to its own Ab15, Ab80 and Aa80 under aliases suffixed doc or ct.
			Query query = session.createQuery(new StringBuilder("SELECT ab80ct.ab80id As ctab80id, ab80ct.ab80codigo As ctab80codigo, aa80ct.aa80na As ctaa80na, ctea01.ea01id As ctea01id, ab15ct.ab15codigo As ctab15codigo, ctea01.ea01num As ctea01num, ctea01.ea01dtemis As ctea01dtemis, ctea01.ea01dtes As ctea01dtes, ctea01.ea01vlr").append(sufixoTotal).append(" As totalgeral, ")
					.append("ab80doc.ab80id As docab80id, ab80doc.ab80codigo As docab80codigo, aa80doc.aa80na As docaa80na, docea01.ea01id As docea01id, ab15doc.ab15codigo As docab15codigo, ab15doc.ab15nome As docab15nome, docea01.ea01num As docea01num, docea01.ea01vlr").append(sufixoDespacho).append(" As valordespacho, docea01.ea01vlr").append(sufixoRedespacho).append(" As valorredespacho, ea09ctrl ")
					.append("FROM Ea09 ")
					.append("INNER JOIN ea01 docea01 ON ea09doc = docea01.ea01id ")
					.append("INNER JOIN ea01 ctea01 ON ea09docct = ctea01.ea01id ")
					.append("INNER JOIN ab15 ab15doc ON docea01.ea01tipo = ab15doc.ab15id ")
					.append("INNER JOIN ab15 ab15ct ON ctea01.ea01tipo = ab15ct.ab15id ")
					.append("INNER JOIN ab80 ab80ct ON ctea01.ea01ent = ab80ct.ab80id ")
					.append("INNER JOIN aa80 aa80ct ON ab80ct.ab80ent = aa80ct.aa80id ")
					.append("INNER JOIN ab80 ab80doc ON docea01.ea01ent = ab80doc.ab80id ")
					.append("INNER JOIN aa80 aa80doc ON ab80doc.ab80ent = aa80doc.aa80id ")
					.append("WHERE ctea01.ea01oper = :oper ").append(filtroOper).append(" AND ctea01.ea01num BETWEEN :numIni AND :numFin ")
					.append(" AND ctea01.ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin ")
					.append(" AND docea01.ea01cancdata IS NULL AND ctea01.ea01cancdata IS NULL ")
					.append(parametrosCabecalho.getWhere("AND"))
					.append(condicaoFim) // Condicao do ctrl
					.append(parametrosItens.getWhere("AND")).append(parametrosGerais.getWhere("AND"))
					.append(parametrosAdicionais.getWhere("AND")).append(parametrosExtras.getWhere("AND"))
					.append(getWherePadrao("AND", Ea01.class, "ctea01")).append(" ORDER BY ab80ct.ab80codigo, ab15ct.ab15codigo, ctea01.ea01num, ab15doc.ab15codigo, docea01.ea01num").toString());
					
			// :ctrl is bound only when ctrl < 2, because only that branch writes :ctrl into the
			// text.
			query.setParametro("oper", oper);
			if(tipoOper != 99) 
				query.setParametro("tipoOper", tipoOper);
			query.setParametro("numIni", numeroIni);
			query.setParametro("numFin", numeroFim);
			query.setParametro("dtEmisIni", dataEmisIni);
			query.setParametro("dtEmisFin", dataEmisFim);
			if(ctrl < 2)
				query.setParametro("ctrl", ctrl);
			// Binds the values for the gerais, itens, adicionais and cabecalho filter sets
			// appended to the WHERE clause.
			query.setParametrosWhere(parametrosGerais);
			query.setParametrosWhere(parametrosItens);
			query.setParametrosWhere(parametrosAdicionais);
			query.setParametrosWhere(parametrosCabecalho);
			// The query is returned without being executed; the caller runs it.
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	/**
	 * Builds the same joins and ctrl condition as getDadosFreteByOperTipoNumEmisTransp, but driven
	 * from the doc side. Operation, type, number range, date range and the default restriction all
	 * test docea01. The select also adds the ct type name and the doc dates, and sorting starts
	 * with doc type and number.
	 */
	public Query getDadosDocsByOperTipoNumEmisTransp(int oper, int tipoOper, ParametrosWhere parametrosGerais, Integer numeroIni, Integer numeroFim, Date dataEmisIni, Date dataEmisFim, ParametrosWhere parametrosCabecalho, ParametrosWhere parametrosItens, int sufixoDespacho, int sufixoRedespacho, int sufixoTotal, int ctrl, boolean somenteAmbos, ParametrosWhere parametrosAdicionais, ParametrosWhere parametrosExtras) {
		// As in the freight query, tipoOper 99 drops the type filter and skips its binding.
		String filtroOper = tipoOper == 99 ? "" : " AND docea01.ea01tipooper = :tipoOper ";
		String condicaoCtrl = " AND ( ";
		if(ctrl == 2){
			if(!somenteAmbos)
				condicaoCtrl +=  "(ea09ctrl = 0 AND docea01.ea01vlr"+sufixoDespacho+" > 0) OR (ea09ctrl = 1 AND docea01.ea01vlr"+sufixoRedespacho+" > 0)";
			else
				condicaoCtrl +=  "ea09ctrl = 0 OR ea09ctrl = 1";
		}
		if(ctrl < 2){
			if(!somenteAmbos){
				String condicao = condicaoCtrl+"ea09ctrl = :ctrl";
				if(ctrl == 0) 
					condicaoCtrl = condicao+" AND docea01.ea01vlr"+sufixoDespacho+" > 0";
				else 
					condicaoCtrl = condicao+" AND docea01.ea01vlr"+sufixoRedespacho+" > 0";
			} else
				condicaoCtrl += "ea09ctrl = :ctrl";
		}
		String condicaoFim = condicaoCtrl+" ) ";
		
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(new StringBuilder("SELECT ab80ct.ab80id As ctab80id, ab80ct.ab80codigo As ctab80codigo, aa80ct.aa80na As ctaa80na, ctea01.ea01id As ctea01id, ab15ct.ab15codigo As ctab15codigo, ab15ct.ab15nome As ctab15nome, ctea01.ea01num As ctea01num, ctea01.ea01dtemis As ctea01dtemis, ctea01.ea01dtes As ctea01dtes, ctea01.ea01vlr").append(sufixoTotal).append(" As totalgeral, ")
					.append("ab80doc.ab80id As docab80id, ab80doc.ab80codigo As docab80codigo, aa80doc.aa80na As docaa80na, docea01.ea01id As docea01id, ab15doc.ab15codigo As docab15codigo, ab15doc.ab15nome As docab15nome, docea01.ea01num As docea01num, docea01.ea01dtemis As docea01dtemis, docea01.ea01dtes As docea01dtes, docea01.ea01vlr").append(sufixoDespacho).append(" As valordespacho, docea01.ea01vlr").append(sufixoRedespacho).append(" As valorredespacho, ea09ctrl ")
					.append("FROM Ea09 ")
					.append("INNER JOIN ea01 docea01 ON ea09doc = docea01.ea01id ")
					.append("INNER JOIN ea01 ctea01 ON ea09docct = ctea01.ea01id ")
					.append("INNER JOIN ab15 ab15doc ON docea01.ea01tipo = ab15doc.ab15id ")
					.append("INNER JOIN ab15 ab15ct ON ctea01.ea01tipo = ab15ct.ab15id ")
					.append("INNER JOIN ab80 ab80ct ON ctea01.ea01ent = ab80ct.ab80id ")
					.append("INNER JOIN aa80 aa80ct ON ab80ct.ab80ent = aa80ct.aa80id ")
					.append("INNER JOIN ab80 ab80doc ON docea01.ea01ent = ab80doc.ab80id ")
					.append("INNER JOIN aa80 aa80doc ON ab80doc.ab80ent = aa80doc.aa80id ")
					.append("WHERE docea01.ea01oper = :oper ").append(filtroOper).append(" AND docea01.ea01num BETWEEN :numIni AND :numFin ")
					.append(" AND docea01.ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin ")
					.append(" AND docea01.ea01cancdata IS NULL AND ctea01.ea01cancdata IS NULL ")
					.append(parametrosCabecalho.getWhere("AND"))
					.append(condicaoFim) // Condicao do ctrl
					.append(parametrosItens.getWhere("AND")).append(parametrosGerais.getWhere("AND"))
					.append(parametrosAdicionais.getWhere("AND")).append(parametrosExtras.getWhere("AND"))
					.append(getWherePadrao("AND", Ea01.class, "docea01")).append(" ORDER BY ab15doc.ab15codigo, docea01.ea01num, ab15ct.ab15codigo, ctea01.ea01num").toString());
					
			query.setParametro("oper", oper);
			if(tipoOper != 99) 
				query.setParametro("tipoOper", tipoOper);
			query.setParametro("numIni", numeroIni);
			query.setParametro("numFin", numeroFim);
			query.setParametro("dtEmisIni", dataEmisIni);
			query.setParametro("dtEmisFin", dataEmisFim);
			if(ctrl < 2)
				query.setParametro("ctrl", ctrl);
			query.setParametrosWhere(parametrosGerais);
			query.setParametrosWhere(parametrosItens);
			query.setParametrosWhere(parametrosAdicionais);
			query.setParametrosWhere(parametrosCabecalho);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
}
