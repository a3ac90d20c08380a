/*
 * Runs the reads and the one delete on Da021 rows. Each Da021 row links a Da02 document
 * (da021docum) to an Ab20 row (da021cc) with an amount in da021valor, and some queries also join
 * Da0211 rows that split that amount by Ab40. Every method opens its own session and builds the
 * query text from fixed joins, clauses chosen by flags, the caller's ParametrosWhere fragments and
 * getWherePadrao for Da02. It then binds exactly the named parameters those clauses introduced and
 * closes the session in finally. Methods returning ListResultSet or Decimal execute the query and
 * wrap failures in BancoDadosException, while methods returning Query only prepare it for the
 * caller.
 */
package sam.dao.scf;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da021DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da02;

/**
 * openSession, closeSession and getWherePadrao are called unqualified, so they come from
 * Da021DAOBase or its ancestors. Generic saving is blocked here, and the only write in this class
 * is the delete by document.
 */
public class Da021DAO extends Da021DAOBase {

	/**
	 * Throws UnsupportedOperationException whatever the argument is, so a generic persistence path
	 * that reaches this DAO fails at once instead of writing Da021 rows; the message points
	 * callers to the business object.
	 */
	@Override
	public void save(EntidadeMultitec multitec) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Centros de Custo dos Documentos através deste método utilize o Businnes Object");
	}
	
	/**
	 * Refused for the same reason as save, so insert-or-update cannot bypass the business object
	 * either.
	 */
	@Override
	public void saveOrUpdate(EntidadeMultitec multitec) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Centros de Custo dos Documentos através deste método utilize o Businnes Object");
	}
	
	/**
	 * Refused as well; all three generic writes throw the same exception with the same message.
	 */
	@Override
	public void update(EntidadeMultitec multitec) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Centros de Custo dos Documentos através deste método utilize o Businnes Object");
	}

	/**
	 * Sums da021valor per distinct da021cc over every Da021 row of the given documents. For
	 * example, documents 10 and 11 each holding 50 on cc 7, plus 20 on cc 8 in document 11, give
	 * rows (7, 100) and (8, 20).
	 */
	public ListResultSet findAgrupByCCusto(List<Long> ids) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT da021cc, SUM(da021valor) as valor FROM Da021 WHERE da021docum IN (:idsDa02) GROUP BY da021cc");
			
			query.setParametro("idsDa02", ids);
			return query.getListResultSet();
			
		} catch (Exception e) {
			// Any failure inside the try, including one while binding the list, is rethrown as
			// BancoDadosException with the cause attached; the finally block still closes the
			// session.
			throw new BancoDadosException("Erro ao agrupar os documentos por centros de custo - Da021.", e);
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Returns one row per da02rp, ab20codigo and ab20nome, holding the summed da021valor of one
	 * entity's documents (da02ent = idEntidade), ordered by da02rp and then ab20codigo. All three
	 * ParametrosWhere arguments are dereferenced inside the try, so a null one ends as
	 * BancoDadosException.
	 */
	public ListResultSet findCCustosDoctosByEntidade(Long idEntidade, ParametrosWhere whereA, ParametrosWhere whereB, ParametrosWhere whereC, 
			boolean usarVcto, boolean vctoOriginal, Date vctoi, Date vctof, boolean usarPgto, Date pgti, Date pgtf, int opcAgrupAndTipo) {
		// Maps the option to a da02prev filter: 0 keeps only da02prev = 0, 1 keeps only da02prev =
		// 1, and any other value such as 2 adds no filter, so both kinds are summed together.
		String agrupAndTipo = opcAgrupAndTipo == 0 ? "AND da02prev = 0" : (opcAgrupAndTipo == 1 ? "AND da02prev = 1" : "");
		
		// With usarPgto false, only documents whose da02dtpgto is null are kept and pgti and pgtf
		// are ignored. With usarPgto true, the payment date must fall in the closed range. There
		// is no option that ignores the payment date entirely.
		String sqlPgto = usarPgto ? " AND da02dtpgto BETWEEN :dtPgtoIni AND :dtPgtoFin " : " AND da02dtpgto IS NULL ";
		String sqlDataVenc="";
		// vctoOriginal picks da02dtvctor over da02dtvcton for the due-date range. When usarVcto is
		// false, no due-date clause is added and vctoi and vctof are never bound.
		if(usarVcto){ 
			sqlDataVenc = vctoOriginal ? " AND da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : " AND da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
		} 
		Session session = null;
		try {
			session = openSession();
			// Every appended piece starts with AND because the WHERE already opens with the entity
			// condition. The caller fragments go in C, A, B order, after the date and da02prev
			// clauses and before the default Da02 filter.
			Query query = session.createQuery("SELECT da02rp, ab20codigo, ab20nome, SUM(da021valor) as valor FROM Da021 INNER JOIN Ab20 ON ab20id = da021cc " +
											"INNER JOIN Da02 ON da02id = da021docum INNER JOIN Ab15 ON ab15id = da02tipo INNER JOIN Ab02 ON ab02id = da02port " +
											"INNER JOIN Ab19 ON ab19id = da02oper WHERE da02ent = :idAb80 "
											+sqlDataVenc+sqlPgto
											+agrupAndTipo
											+whereC.getWhere("AND")+whereA.getWhere("AND") + whereB.getWhere("AND") + getWherePadrao("AND", Da02.class)+
											" GROUP BY da02rp, ab20codigo, ab20nome ORDER BY da02rp, ab20codigo");
			
			query.setParametro("idAb80", idEntidade);
			// Each pair of dates is bound only under the same flag that added its placeholders to
			// the text, so the query never has an unbound name or an extra binding.
			if(usarVcto==true){
				query.setParametro("dtVctoIni", vctoi);
				query.setParametro("dtVctoFin", vctof);
			}
			if(usarPgto==true){
				query.setParametro("dtPgtoIni", pgti);
				query.setParametro("dtPgtoFin", pgtf);
			}
			// Each ParametrosWhere binds the values of the fragment it produced through getWhere;
			// the binding order differs from the text order, and the parameters are matched by
			// name.
			query.setParametrosWhere(whereA);
			query.setParametrosWhere(whereC);
			query.setParametrosWhere(whereB);
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar as naturezas dos documentos por entidade - Da021.", e);
		}finally{
			closeSession(session);
		}
	}

	/**
	 * Same grouping and columns as findCCustosDoctosByEntidade, but without restricting the
	 * entity, so the documents of all entities are summed per da02rp and Ab20 code.
	 */
	public ListResultSet findCCustosDoctos(ParametrosWhere whereA, ParametrosWhere whereB, ParametrosWhere whereC, 
			boolean usarVcto, boolean vctoOriginal, Date vctoi, Date vctof, boolean usarPgto, Date pgti, Date pgtf, int opcAgrupAndTipo) {
		String agrupAndTipo = opcAgrupAndTipo == 0 ? "AND da02prev = 0" : (opcAgrupAndTipo == 1 ? "AND da02prev = 1" : "");
		
		// Unlike the entity version, this clause has no leading AND because it is the first
		// condition right after WHERE. The due-date clause and the da02prev clause follow it, each
		// with its own AND.
		String sqlPgto = usarPgto ? " da02dtpgto BETWEEN :dtPgtoIni AND :dtPgtoFin " : " da02dtpgto IS NULL ";
		String sqlDataVenc="";
		if(usarVcto){ 
			sqlDataVenc = vctoOriginal ? " AND da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : " AND da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
		} 
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT da02rp, ab20codigo, ab20nome, SUM(da021valor) as valor FROM Da021 INNER JOIN Ab20 ON ab20id = da021cc " +
											"INNER JOIN Da02 ON da02id = da021docum INNER JOIN Ab15 ON ab15id = da02tipo INNER JOIN Ab02 ON ab02id = da02port " +
											"INNER JOIN Ab19 ON ab19id = da02oper WHERE "+sqlPgto
											+sqlDataVenc
											+agrupAndTipo
											+whereC.getWhere("AND")+whereA.getWhere("AND") + whereB.getWhere("AND") + getWherePadrao("AND", Da02.class)+
											" GROUP BY da02rp, ab20codigo, ab20nome ORDER BY da02rp, ab20codigo");
			
			// As in the entity version, the dates are bound only when their clause was added; no
			// entity parameter exists here.
			if(usarVcto==true){
				query.setParametro("dtVctoIni", vctoi);
				query.setParametro("dtVctoFin", vctof);
			}
			if(usarPgto==true){
				query.setParametro("dtPgtoIni", pgti);
				query.setParametro("dtPgtoFin", pgtf);
			}
			query.setParametrosWhere(whereA);
			query.setParametrosWhere(whereC);
			query.setParametrosWhere(whereB);
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar as naturezas dos documentos - Da021.", e);
		}finally{
			closeSession(session);
		}
	}

	/**
	 * Lists the open documents (da02quita 0) of one Ab20 id whose da02dtvcton lies between di and
	 * df, restricted to Ab49 rows with sco 1. It returns the Da021 amount and da021id per row
	 * rather than the document total.
	 */
	public ListResultSet findDocsByDataAndCCusto(Long idAb20, Date di, Date df) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT da02dtvcton, da02descr, da021valor, da02rp, aa80na, da021id FROM Da021 INNER JOIN Da02 ON da02id = da021docum " +
								"INNER JOIN Ab80 ON ab80id = da02ent INNER JOIN Aa80 ON aa80id = ab80ent INNER JOIN Ab49 ON ab49id = da02codlct WHERE da02quita = :quita AND " +
								"da02dtvcton BETWEEN :dataI AND :dataF AND da021cc = :idAb20 AND ab49sco = :sco " + getWherePadrao("AND", Da02.class));
			
			query.setParametro("dataI", di);
			query.setParametro("dataF", df);
			query.setParametro("idAb20", idAb20);
			// quita and sco are bound as fixed values 0 and 1 instead of being written into the
			// text; the other filters in the query do not change them.
			query.setParametro("quita", 0);
			query.setParametro("sco", 1);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar os documentos por datas e centro de custo - Da021.", e);
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Lists detail rows for one rp side and one ab20codigo, restricted further to the da021cc ids
	 * given. A row must satisfy both the code and the id list, so an id whose Ab20 code differs
	 * yields nothing.
	 */
	public ListResultSet getDocumentosByCodCCusto(boolean isReceita, int situacao, List<Long> ids, String ab20codigo, ParametrosWhere whereA, ParametrosWhere whereB, ParametrosWhere whereC, ParametrosWhere whereD,
												  boolean vctoOriginal, Date vctoi, Date vctof, Date emis_inicio, Date emis_fim, boolean porPgto, Date baixai, Date baixaf, int prev) throws BancoDadosException {
		// Unlike findCCustosDoctos, the due-date range is always applied here, so vctoi and vctof
		// take part in every call; a null bound matches no rows under SQL BETWEEN.
		String data = vctoOriginal ? "da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
		String sqlPrev = prev == 0 ? "AND da02prev = 0" : (prev == 1 ? "AND da02prev = 1" : "");
		String sqlQuita = "";
		
		// situacao 0 keeps only open documents and binds no settlement dates. situacao 1 keeps
		// settled documents (da02quita > 0) whose payment or write-off date, chosen by porPgto,
		// lies in range. Any other value keeps documents whose chosen date is null or in range,
		// whatever their da02quita.
		if(situacao==0 ) {
			sqlQuita = " AND da02quita = 0 ";
		 }else if(situacao==1 ){
			 sqlQuita = porPgto ? " AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin " : " AND da02quita > 0 AND da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
		 }else{
		 	sqlQuita = porPgto ? " AND (da02dtpgto IS NULL OR da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) " : " AND (da02dtbaixa IS NULL OR da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";
		 }
		
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT ab20codigo, ab20nome, da02dtvcton, da02dtvctor, da021valor FROM Da021 INNER JOIN Ab20 ON ab20id = da021cc INNER JOIN Da02 ON da02id = da021docum " +
										"INNER JOIN Ab15 ON ab15id = da02tipo INNER JOIN Ab02 ON ab02id = da02port INNER JOIN Ab19 ON ab19id = da02oper INNER JOIN Ab49 ON ab49id = da02codlct " +
										"WHERE da02rp = :rp AND ab20codigo = :codAb20 AND da021cc IN (:idsCC) AND "+data+sqlPrev+sqlQuita+" AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +
										whereC.getWhere("AND")+whereA.getWhere("AND") + whereB.getWhere("AND") + whereD.getWhere("AND") + getWherePadrao("AND", Da02.class));
			
			// isReceita true binds rp 0 and false binds rp 1; the same mapping is used by every
			// method in this class that takes isReceita.
			query.setParametro("rp", isReceita ? 0 : 1);
			query.setParametro("dtVctoIni", vctoi);
			query.setParametro("dtVctoFin", vctof);
			query.setParametro("dtEmisIni", emis_inicio);
			query.setParametro("dtEmisFin", emis_fim);
			query.setParametro("codAb20", ab20codigo);
			query.setParametro("idsCC", ids);
			// Binds the settlement range for the branches above whose clauses contain
			// :dtPgtoOrBaixaIni and :dtPgtoOrBaixaFin, meaning situacao 1 or a higher value.
			if(situacao>0 ) {
				query.setParametro("dtPgtoOrBaixaIni", baixai);
				query.setParametro("dtPgtoOrBaixaFin", baixaf);
			}

			// Four caller fragments are appended in C, A, B, D order in the text and bound here by
			// name, so the order of these calls does not need to match.
			query.setParametrosWhere(whereA);
			query.setParametrosWhere(whereC);
			query.setParametrosWhere(whereB);
			query.setParametrosWhere(whereD);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar os documentos por id do centro de custo - Da021.", e);
		}finally{
			closeSession(session);
		}
	}

	/**
	 * Sums da0211valor per Ab40 code, name and tipo for open documents on one rp side that are due
	 * in the range, with Ab49 sco 1. A null ccId spans every Ab20, and a non-null one restricts
	 * the sum to that da021cc.
	 */
	public ListResultSet findCCustoAndNatDocumento(boolean isReceita, Long ccId, Date vctoI, Date vctoF) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			String condicao = isReceita ? "da02rp = 0" : "da02rp = 1";
			// The Ab20 clause and its binding are both driven by the same null check, so the
			// placeholder is present exactly when idAb20 is bound.
			String str = ccId == null ? "" : " AND da021cc = :idAb20 ";
			Query query = session.createQuery("SELECT ab40codigo, ab40nome, ab40tipo, SUM(da0211valor) as da0211valor FROM Da021 INNER JOIN Da02 ON da02id = da021docum INNER JOIN Da0211 ON " +
											"da0211ccdoc = da021id INNER JOIN Ab40 ON ab40id = da0211nat INNER JOIN Ab49 ON ab49id = da02codlct WHERE " + condicao +
											" AND da02quita = 0 AND da02dtvcton BETWEEN :dataI AND :dataF AND ab49sco = :sco " +
											str + getWherePadrao("AND", Da02.class) +
											" GROUP BY ab40codigo, ab40nome, ab40tipo " +
											" ORDER BY ab40codigo");
			
			if(ccId != null){
				query.setParametro("idAb20", ccId);
			}
			query.setParametro("dataI", vctoI);
			query.setParametro("dataF", vctoF);
			query.setParametro("sco", 1);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar centros de custo e naturezas do documento - Da021.", e);
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Returns the Ab20 code, name and tipo of one ccId's open documents due in the range. With
	 * agruparValor true, there is one summed row per Ab20; with false, there is one row per Da021,
	 * carrying its due date and its own value.
	 */
	public ListResultSet findCCustoDocumento(boolean isReceita, Long ccId, Date di, Date df, boolean agruparValor) throws BancoDadosException {
		String condicao = isReceita ? "da02rp = 0" : "da02rp = 1";
		String sqlSelect = agruparValor ? "SUM(da021valor) as da021valor " : "da02dtvcton, da021valor ";
		// The select and the GROUP BY are switched together. When summing, every non-aggregate
		// column is grouped; when listing rows, no GROUP BY is added, because the per-row date
		// column is not grouped.
		String sqlGroupBy = agruparValor ? " GROUP BY ab20codigo, ab20nome, ab20tipo " : "";
		
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT ab20codigo, ab20nome, ab20tipo, "+sqlSelect +
											"FROM Da021 INNER JOIN Da02 ON da02id = da021docum INNER JOIN Ab20 ON ab20id = da021cc INNER JOIN Ab49 ON ab49id = da02codlct " + 
											"WHERE " + condicao + " AND da02quita = 0 AND da02dtvcton BETWEEN :dataI AND :dataF AND ab49sco = :sco " +
											"AND da021cc = :idAb20 "+
											getWherePadrao("AND", Da02.class)+sqlGroupBy +
											" ORDER BY ab20codigo");
			
			// ccId is bound on every call here, unlike findCCustoAndNatDocumento where a null id
			// removes the filter.
			query.setParametro("idAb20", ccId);
			query.setParametro("dataI", di);
			query.setParametro("dataF", df);
			query.setParametro("sco", 1);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar centros de custo do documento - Da021.", e);
		}finally{
			closeSession(session);
		}
	}

	/**
	 * Returns null, not an empty result, when nats is null or empty, so callers must test for
	 * null; this also keeps the query from ever being built with an empty IN list.
	 */
	public ListResultSet findNatDocByNatAndCC(boolean isReceita, Long ccId, Set<Long> nats, Date dataI, Date dataF, boolean agruparValor) throws BancoDadosException {
		if(nats == null || nats.size()==0){
			return null;
		}
		// With agruparValor false, each Da0211 row comes back with ab40id, its due date and its
		// own value. With true, the values are summed per the grouping below.
		String sqlSelect = agruparValor ? "SUM(da0211valor) as da0211valor " : "ab40id, da02dtvcton, da0211valor ";
		String condicao = isReceita ? "da02rp = 0" : "da02rp = 1";
		String str = ccId == null ? "" : " AND da021cc = :idAb20 ";
		// The grouping lists all five leading columns, so each Ab20 and Ab40 pair gives one summed
		// row when agruparValor is set.
		String sqlGroupBy = agruparValor ? " GROUP BY ab20codigo, ab20nome, ab40codigo, ab40nome, ab40tipo " : "";
		
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab20codigo, ab20nome, ab40codigo, ab40nome, ab40tipo, "+ sqlSelect +
											"FROM Da021 " +
											"INNER JOIN Da02 ON da02id = da021docum " +
											"INNER JOIN Ab49 ON ab49id = da02codlct " + 
											"INNER JOIN Da0211 ON da0211ccdoc = da021id " +
											"INNER JOIN Ab40 ON ab40id = da0211nat " +
											"INNER JOIN Ab20 ON ab20id = da021cc " +
											"WHERE " + condicao + " AND da02quita = 0 AND da02dtvcton BETWEEN :dataI AND :dataF AND " +
											"ab49sco = :sco AND da0211nat IN (:idsAb40) " +
											str + getWherePadrao("AND", Da02.class)+sqlGroupBy +
											" ORDER BY ab40codigo");
			
			// As elsewhere, the Ab20 placeholder exists only when ccId is non-null, and the Ab40
			// id set is always bound because the early return guarantees it is non-empty.
			if(ccId != null){
				query.setParametro("idAb20", ccId);
			}
			query.setParametro("idsAb40", nats);
			query.setParametro("dataI", dataI);
			query.setParametro("dataF", dataF);
			query.setParametro("sco", 1);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar centros de custo e naturezas do documento - Da021.", e);
		}finally{
			closeSession(session);
		}
	}

	/**
	 * Sums da0211valor per Ab40 and month of da02dtvcton for open documents of one ccId within the
	 * year ano. For example, values due in March and May give rows with mes 3 and mes 5, and
	 * months without documents produce no row.
	 */
	public ListResultSet findCCustoAndNatDocumentoByMes(boolean isReceita, Long ccId, ParametrosWhere whereA, Integer ano) throws BancoDadosException {
		String condicao = isReceita ? "da02rp = 0" : "da02rp = 1";
		// Unlike the other methods, whereA may be null here; null drops both the fragment and its
		// binding, while ccId is always required by the query.
		String where = whereA == null ? "" : whereA.getWhere("AND");		
		
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab40codigo, ab40nome, MONTH(da02dtvcton) as mes, SUM(da0211valor) as da0211valor " +
											"FROM Da021 " +
											"INNER JOIN Da02 ON da02id = da021docum " +
											"INNER JOIN Da0211 ON da0211ccdoc = da021id " +
											"INNER JOIN Ab40 ON ab40id = da0211nat " +
											"WHERE " + condicao + " AND da02quita = 0 AND YEAR(da02dtvcton) = :ano " +
											"AND da021cc = :idAb20 " +
											where+
											getWherePadrao("AND", Da02.class)+
											" GROUP BY ab40codigo, ab40nome , MONTH(da02dtvcton) " +
											"ORDER BY ab40codigo, mes");
			
			query.setParametro("idAb20", ccId);
			query.setParametro("ano", ano);
			if(whereA!=null){
				query.setParametrosWhere(whereA);
			}
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar centros de custo e naturezas do documento - Da021.", e);
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Lists the open documents of one Ab20 id due between dataI and dataF, with Ab49 sco 1, sorted
	 * by due date. It is like findDocsByDataAndCCusto but without da021id and with da02rp first.
	 */
	public ListResultSet findDocsByPeriodoAndCCusto(Date dataI, Date dataF,Long ab20id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT da02rp, da02dtvcton, da02descr, da021valor, aa80na  FROM Da021 INNER JOIN Da02 ON da02id = da021docum " +
					"INNER JOIN Ab80 ON ab80id = da02ent INNER JOIN Aa80 ON aa80id = ab80ent INNER JOIN Ab49 ON ab49id = da02codlct " +
					"WHERE da02quita = :quita AND da02dtvcton BETWEEN :dataIni AND :dataFin AND ab49sco = :sco " +
					"AND da021cc = :ab20id "+getWherePadrao("AND", Da02.class)+" ORDER BY da02dtvcton");
			
			query.setParametro("dataIni", dataI);
			query.setParametro("dataFin", dataF);
			query.setParametro("quita", 0);
			query.setParametro("sco", 1);
			query.setParametro("ab20id", ab20id);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos por centro de custo - Da021.", e);
		}finally{
			closeSession(session);
		}
	}

	/**
	 * Sums da021valor of the open documents of one Ab20 id for the given rp value, due in the
	 * range and with Ab49 sco 1. rp is bound as given, with no isReceita mapping.
	 */
	public Decimal findSomaValorEmpenhadoByCCusto(Long Idab20,Integer rp,Date dataIni,Date dataFin) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT SUM(da021valor) FROM Da021 INNER JOIN Da02 ON da02id = da021docum " +
					"INNER JOIN Ab49 ON ab49id = da02codlct WHERE da021cc = :idAb20 AND da02quita = 0 AND da02rp = :tipo " +
					"AND da02dtvcton BETWEEN :dataIni AND :dataFin AND ab49sco = :sco "+getWherePadrao("AND", Da02.class));
			
			query.setParametro("idAb20", Idab20);
			query.setParametro("tipo", rp);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			query.setParametro("sco", 1);
			
			// SUM over no matching rows yields null, which is replaced by zero, so callers always
			// receive a Decimal.
			Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			
			return uniqueResult!=null? uniqueResult : new Decimal(0);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao somar os lançamentos (valor empenhado) por id do centro de custo - Da021.", e);
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Removes every Da021 row of one document in its own transaction. On success it commits; on
	 * any failure it rolls back and wraps the cause in BancoDadosException; either way the session
	 * is closed.
	 */
	public void deletaCCustosByDocumento(Long da02id){
		Session session = null;
		try {
			session = openSession();
			// The transaction is opened before the delete so the rollback in catch can undo a
			// partial delete.
			session.beginTransaction();
			Query query = session.createQuery("DELETE FROM Da021 WHERE da021docum = :idDa02 ");
			query.setParametro("idDa02", da02id);
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar naturezas do documento financeiro - Da021.", e);
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Prepares, but does not execute, a detail listing per Ab20 of documents filtered by rp side,
	 * due date, da02prev, settlement state, issue date and posting date. It has no catch, so
	 * failures reach the caller unwrapped.
	 */
	public Query getDocumentosByCCusto(boolean isReceita, int situacao, ParametrosWhere whereA, ParametrosWhere whereB, ParametrosWhere whereC, ParametrosWhere whereD, ParametrosWhere whereE,
			boolean vctoOriginal, Date vctoi, Date vctof, Date emis_inicio, Date emis_fim, Date lcto_inicio, Date lcto_fim, boolean porPgto, Date baixai, Date baixaf, int prev, int ordemRelatorio){
		// The due-date, issue-date and posting-date ranges are all mandatory here, and all six
		// dates are bound below on every call.
		String data = vctoOriginal ? "da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
		String sqlPrev = prev == 0 ? "AND da02prev = 0" : (prev == 1 ? "AND da02prev = 1" : "");
		String sqlQuita = "";
		
		if(situacao==0 ) {
			sqlQuita = " AND da02quita = 0 ";
		 }else if(situacao==1 ){
			 sqlQuita = porPgto ? " AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin " : " AND da02quita > 0 AND da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
		 }else{
		 	sqlQuita = porPgto ? " AND (da02dtpgto IS NULL OR da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) " : " AND (da02dtbaixa IS NULL OR da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";
		 }
		// Picks the sort keys after ab20codigo. 0 gives ab15codigo, da02num, da02serie,
		// da02parcela, ab80codigo; 1 puts the due-date column chosen by vctoOriginal first, then
		// the same list; 2, 3 and any other value put ab80codigo, aa80na or aa80nome first, then
		// ab15codigo, da02num, da02serie, da02parcela. For example, 1 with vctoOriginal false
		// gives "da02dtvcton, ab15codigo, da02num, da02serie, da02parcela, ab80codigo".
		String order = (ordemRelatorio == 0 ? "ab15codigo, da02num, da02serie, da02parcela, ab80codigo" : (ordemRelatorio == 1 ? (vctoOriginal ? "da02dtvctor" : "da02dtvcton")+", ab15codigo, da02num, da02serie, da02parcela, ab80codigo" : (ordemRelatorio == 2 ? "ab80codigo" : (ordemRelatorio == 3 ? "aa80na" : "aa80nome"))+", ab15codigo, da02num, da02serie, da02parcela"));
		Session session = null;
		try {
			session = openSession();
			
			// Five caller fragments are appended in A, D, B, C, E order, after the fixed date
			// filters and before the default Da02 filter.
			Query query = session.createQuery("SELECT ab20codigo, ab20nome, da02num, da02parcela, da02serie, da02quita, da02dtemis, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, da021valor, ab02codigo, ab02nome, ab19codigo, ab19descr, ab15codigo, ab15nome, ab80codigo, aa80na, aa80nome " +
									 "FROM Da021 INNER JOIN Ab20 ON ab20id = da021cc INNER JOIN Da02 ON da02id = da021docum " +
									 "INNER JOIN Ab15 ON ab15id = da02tipo INNER JOIN Ab02 ON ab02id = da02port " +
									 "INNER JOIN Ab19 ON ab19id = da02oper INNER JOIN Ab49 ON ab49id = da02codlct " +
									 "INNER JOIN Ab80 ON ab80id = da02ent INNER JOIN Aa80 ON aa80id = ab80ent " +
									 "WHERE da02rp = :rp AND "+data+sqlPrev+sqlQuita+" AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND " +
									 "da02dtlcto BETWEEN :dtLctoIni AND :dtLctoFin " + 
									 whereA.getWhere("AND") + whereD.getWhere("AND") + whereB.getWhere("AND") + whereC.getWhere("AND") + whereE.getWhere("AND") + 
									 getWherePadrao("AND", Da02.class)+
									 " ORDER BY ab20codigo, "+order);
			
			query.setParametro("rp", isReceita ? 0 : 1);
			query.setParametro("dtVctoIni", vctoi);
			query.setParametro("dtVctoFin", vctof);
			query.setParametro("dtEmisIni", emis_inicio);
			query.setParametro("dtEmisFin", emis_fim);
			query.setParametro("dtLctoIni", lcto_inicio);
			query.setParametro("dtLctoFin", lcto_fim);
			// Settlement dates are bound only for the non-zero situacao branches, whose clauses
			// carry the placeholders.
			if(situacao>0 ) {
				query.setParametro("dtPgtoOrBaixaIni", baixai);
				query.setParametro("dtPgtoOrBaixaFin", baixaf);
			}
			query.setParametrosWhere(whereA);
			query.setParametrosWhere(whereB);
			query.setParametrosWhere(whereD);
			query.setParametrosWhere(whereC);
			query.setParametrosWhere(whereE);
			return query;
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Prepares the same kind of per-Ab20 detail listing as getDocumentosByCCusto, with the posting
	 * date among the columns and without the Ab02 and Ab19 joins; the sort is chosen by the two
	 * grouping flags instead of a numeric option.
	 */
	public Query getDocumentosByCCustoAndEntidade(boolean isReceita, int situacao, ParametrosWhere whereA, ParametrosWhere whereB, ParametrosWhere whereC,
			boolean vctoOriginal, Date lcto_inicio, Date lcto_fim, Date vctoi, Date vctof, Date emis_ini, Date emis_fim, boolean porPgto, Date baixai, Date baixaf, int prev, boolean agruparPorEntidade, boolean agruparPorNat) {
		String data = vctoOriginal ? "da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
		String sqlPrev = prev == 0 ? "AND da02prev = 0" : (prev == 1 ? "AND da02prev = 1" : "");
		String sqlQuita = "";
		
		if(situacao==0 ) {
			sqlQuita = " AND da02quita = 0 ";
		}else if(situacao==1 ){
			sqlQuita = porPgto ? " AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin " : " AND da02quita > 0 AND da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
		}else{
			// Same meaning as in the other methods, with the OR operands written in reverse order:
			// the chosen settlement date is null or in range.
			sqlQuita = porPgto ? " AND (da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin OR da02dtpgto IS NULL) " : " AND (da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin OR da02dtbaixa IS NULL) ";
		}
		
		// agruparPorEntidade takes precedence. If it is true, rows sort by ab80codigo whatever
		// agruparPorNat is; if it is false and agruparPorNat is true, by aa80na; if both are
		// false, by aa80nome, always after ab20codigo.
		String orderBy = agruparPorEntidade ? " ORDER BY ab20codigo, ab80codigo" : (agruparPorNat ? " ORDER BY ab20codigo, aa80na" : " ORDER BY ab20codigo, aa80nome");
		
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab20codigo, ab20nome, da02num, da02parcela, da02serie, da02quita, da02dtlcto, da02dtemis, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, da021valor, ab15codigo, ab15nome, ab80codigo, aa80na, aa80nome " +
											"FROM Da021 INNER JOIN Ab20 ON ab20id = da021cc INNER JOIN Da02 ON da02id = da021docum " +
											"INNER JOIN Ab15 ON ab15id = da02tipo INNER JOIN Ab49 ON ab49id = da02codlct " +
											"INNER JOIN Ab80 ON ab80id = da02ent INNER JOIN Aa80 ON aa80id = ab80ent " +
											"WHERE da02rp = :rp AND "+data+sqlPrev+sqlQuita+" AND da02dtlcto BETWEEN :dtLctoIni AND :dtLctoFin AND " +
											"da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +
											whereA.getWhere("AND") + whereB.getWhere("AND") + whereB.getWhere("AND")+ whereC.getWhere("AND") + getWherePadrao("AND", Da02.class)+
											orderBy);
			
			query.setParametro("rp", isReceita ? 0 : 1);
			query.setParametro("dtVctoIni", vctoi);
			query.setParametro("dtVctoFin", vctof);
			query.setParametro("dtLctoIni", lcto_inicio);
			query.setParametro("dtLctoFin", lcto_fim);
			query.setParametro("dtEmisIni", emis_ini);
			query.setParametro("dtEmisFin", emis_fim);
			if(situacao>0){
				query.setParametro("dtPgtoOrBaixaIni", baixai);
				query.setParametro("dtPgtoOrBaixaFin", baixaf);
			}
			query.setParametrosWhere(whereA);
			query.setParametrosWhere(whereB);
			query.setParametrosWhere(whereC);
			return query;
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Prepares a query summing da0211valor per Ab20 and Ab40 pair under the same rp, date,
	 * da02prev and settlement filters as the detail listings, with seven caller fragments
	 * appended.
	 */
	public Query getCCustoAndNatDocumento(boolean isReceita, int situacao, ParametrosWhere whereA, ParametrosWhere whereB, ParametrosWhere whereC,
										  ParametrosWhere whereD, ParametrosWhere whereE, ParametrosWhere whereF, ParametrosWhere whereG,
										  boolean vctoOriginal, Date vctoi, Date vctof, Date emis_inicio, Date emis_fim, Date lcto_inicio, Date lcto_fim, boolean porPgto, Date baixai, Date baixaf, int prev, boolean agruparPorCC) throws BancoDadosException {
		
		String data = vctoOriginal ? "da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
		String sqlPrev = prev == 0 ? "AND da02prev = 0" : (prev == 1 ? "AND da02prev = 1" : "");
		String sqlQuita = "";
		
		if(situacao==0 ) {
			sqlQuita = " AND da02quita = 0 ";
		}else if(situacao==1 ){
			sqlQuita = porPgto ? " AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin " : " AND da02quita > 0 AND da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
		}else{
			sqlQuita = porPgto ? " AND (da02dtpgto IS NULL OR da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) " : " AND (da02dtbaixa IS NULL OR da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";
		}
		
		// The column order, the grouping and the sort switch together on agruparPorCC. For
		// example, true returns ab20codigo, ab20nome, ab40codigo, ab40nome and the sum, sorted by
		// Ab20 code and then Ab40 code; false leads with Ab40.
		String campos = agruparPorCC ? "ab20codigo, ab20nome, ab40codigo, ab40nome" : "ab40codigo, ab40nome, ab20codigo, ab20nome";
		String sqlOrder = agruparPorCC ? " GROUP BY ab20codigo, ab20nome, ab40codigo, ab40nome ORDER BY ab20codigo, ab40codigo" : " GROUP BY ab40codigo, ab40nome, ab20codigo, ab20nome ORDER BY ab40codigo, ab20codigo";
		
		Session session = null;
		try {
			session = openSession();
			// The inner joins to Ab80, Ab02 and Ab19 select no columns, but they still drop
			// documents that have no matching row in those tables.
			Query query = session.createQuery("SELECT "+campos+", SUM(da0211valor) as da0211valor " +
					"FROM Da021 " +
					"INNER JOIN Da02 ON da02id = da021docum " +
					"INNER JOIN Da0211 ON da0211ccdoc = da021id " +
					"INNER JOIN Ab80 ON ab80id = da02ent " +
					"INNER JOIN Ab20 ON ab20id = da021cc INNER JOIN Ab15 ON ab15id = da02tipo " +
					"INNER JOIN Ab02 ON ab02id = da02port INNER JOIN Ab19 ON ab19id = da02oper " +
					"INNER JOIN Ab49 ON ab49id = da02codlct INNER JOIN Ab40 ON ab40id = da0211nat " +
					"WHERE da02rp = :rp AND "+data+sqlPrev+sqlQuita+" AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND " +
					"da02dtlcto BETWEEN :dtLctoIni AND :dtLctoFin " +
					whereA.getWhere("AND") + whereB.getWhere("AND") +
					whereE.getWhere("AND")+ whereC.getWhere("AND") +
					whereD.getWhere("AND") + whereF.getWhere("AND") +
					whereG.getWhere("AND") + getWherePadrao("AND", Da02.class)+
					sqlOrder);
			
			query.setParametro("rp", isReceita ? 0 : 1);
			query.setParametro("dtVctoIni", vctoi);
			query.setParametro("dtVctoFin", vctof);
			query.setParametro("dtEmisIni", emis_inicio);
			query.setParametro("dtEmisFin", emis_fim);
			query.setParametro("dtLctoIni", lcto_inicio);
			query.setParametro("dtLctoFin", lcto_fim);
			if(situacao>0) {
				query.setParametro("dtPgtoOrBaixaIni", baixai);
				query.setParametro("dtPgtoOrBaixaFin", baixaf);
			}
			
			query.setParametrosWhere(whereA);
			query.setParametrosWhere(whereB);
			query.setParametrosWhere(whereC);
			query.setParametrosWhere(whereE);
			query.setParametrosWhere(whereD);
			query.setParametrosWhere(whereF);
			query.setParametrosWhere(whereG);
			return query;
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Prepares the per-Da0211 detail version of getCCustoAndNatDocumento: no sums, with each row
	 * carrying the document type, entity, number, parcel and original due date.
	 */
	public Query getDocumentosByCCustoAndNatDocumento(boolean isReceita, int situacao, ParametrosWhere whereA, ParametrosWhere whereB, ParametrosWhere whereC,
													  ParametrosWhere whereD, ParametrosWhere whereE, ParametrosWhere whereF, ParametrosWhere whereG,
													  boolean vctoOriginal, Date vctoi, Date vctof, Date emis_inicio, Date emis_fim, Date lcto_inicio, Date lcto_fim, boolean porPgto, Date baixa_inicio, Date baixa_fim, int prev, boolean agruparPorCC) throws BancoDadosException {
		String data = vctoOriginal ? "da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
		String sqlPrev = prev == 0 ? "AND da02prev = 0" : (prev == 1 ? "AND da02prev = 1" : "");
		String sqlQuita = "";
		
		if(situacao==0 ) {
			sqlQuita = " AND da02quita = 0 ";
		}else if(situacao==1 ){
			sqlQuita = porPgto ? " AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin " : " AND da02quita > 0 AND da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
		}else{
			sqlQuita = porPgto ? " AND (da02dtpgto IS NULL OR da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) " : " AND (da02dtbaixa IS NULL OR da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";
		}
		
		String campos = agruparPorCC ? "ab20codigo, ab20nome, ab40codigo, ab40nome" : "ab40codigo, ab40nome, ab20codigo, ab20nome";
		// The sort leads with the same key as the column order, then document type, number, parcel
		// and da02quita, so the rows of one pair stay together.
		String sqlOrder = agruparPorCC ? " ORDER BY ab20codigo, ab40codigo, ab15codigo, da02num, da02parcela, da02quita" : " ORDER BY ab40codigo, ab20codigo, ab15codigo, da02num, da02parcela, da02quita";
		
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT "+campos+", da0211valor, ab15codigo, ab15na, ab80codigo, aa80na, da02num, da02parcela, da02dtvctor " +
					"FROM Da021 " +
					"INNER JOIN Da02 ON da02id = da021docum " +
					"INNER JOIN Da0211 ON da0211ccdoc = da021id " +
					"INNER JOIN Ab20 ON ab20id = da021cc " +
					"INNER JOIN Ab15 ON ab15id = da02tipo " +
					"INNER JOIN Ab02 ON ab02id = da02port " +
					"INNER JOIN Ab19 ON ab19id = da02oper " +
					"INNER JOIN Ab49 ON ab49id = da02codlct " +
					"INNER JOIN Ab40 ON ab40id = da0211nat " +
					"INNER JOIN Ab80 ON ab80id = da02ent " +
					"INNER JOIN Aa80 ON aa80id = ab80ent " +
					"WHERE da02rp = :rp AND "+data+sqlPrev+sqlQuita+" AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND " +
					"da02dtlcto BETWEEN :dtLctoIni AND :dtLctoFin " +
					whereA.getWhere("AND") + whereB.getWhere("AND") +
					whereE.getWhere("AND")+ whereC.getWhere("AND") +
					whereD.getWhere("AND") + whereF.getWhere("AND") +
					whereG.getWhere("AND") + getWherePadrao("AND", Da02.class)+
					sqlOrder);
			
			query.setParametro("rp", isReceita ? 0 : 1);
			query.setParametro("dtVctoIni", vctoi);
			query.setParametro("dtVctoFin", vctof);
			query.setParametro("dtEmisIni", emis_inicio);
			query.setParametro("dtEmisFin", emis_fim);
			query.setParametro("dtLctoIni", lcto_inicio);
			query.setParametro("dtLctoFin", lcto_fim);
			if(situacao>0) {
				query.setParametro("dtPgtoOrBaixaIni", baixa_inicio);
				query.setParametro("dtPgtoOrBaixaFin", baixa_fim);
			}
			
			query.setParametrosWhere(whereA);
			query.setParametrosWhere(whereB);
			query.setParametrosWhere(whereC);
			query.setParametrosWhere(whereE);
			query.setParametrosWhere(whereD);
			query.setParametrosWhere(whereF);
			query.setParametrosWhere(whereG);
			return query;
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Prepares a sum of da021valor per Ab20 and entity (ab80codigo, aa80na, aa80nome) with no
	 * situacao option. The settlement filter is therefore always present, and the settlement dates
	 * are always bound.
	 */
	public Query getDocumentosByCCustoAndEntidades(boolean isReceita, ParametrosWhere whereA, ParametrosWhere whereB, ParametrosWhere whereC,
			boolean vctoOriginal, Date lcto_inicio, Date lcto_fim, Date vctoi, Date vctof, Date emis_ini, Date emis_fim, boolean porPgto, Date baixa_inicio, Date baixa_fim, int prev) throws BancoDadosException {
		String data = vctoOriginal ? " da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : " da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
		String sqlPrev = prev == 0 ? " AND da02prev = 0 " : (prev == 1 ? " AND da02prev = 1 " : "");		
		// Documents whose chosen settlement date is null pass regardless of the range, so open
		// documents are always included alongside those settled within it.
		String sqlPgtoOrBaixa = porPgto ? " AND (da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin OR da02dtpgto IS NULL) " : " AND (da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin OR da02dtbaixa IS NULL) ";
		
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab20codigo, ab20nome, ab80codigo, aa80na, aa80nome, SUM(da021valor) as valor " +
											"FROM Da021 " +
											"INNER JOIN Ab20 ON ab20id = da021cc " +
											"INNER JOIN Da02 ON da02id = da021docum " +
											"INNER JOIN Ab15 ON ab15id = da02tipo " +
											"INNER JOIN Ab80 ON ab80id = da02ent " +
											"INNER JOIN Aa80 ON aa80id = ab80ent " +
											"WHERE da02rp = :rp AND "+data+sqlPrev+sqlPgtoOrBaixa+" AND da02dtlcto BETWEEN :dtLctoIni AND :dtLctoFin AND " +
											"da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +
											whereC.getWhere("AND") + whereB.getWhere("AND") +
											whereA.getWhere("AND") + getWherePadrao("AND", Da02.class)+
											"GROUP BY ab20codigo, ab20nome, ab80codigo, aa80na, aa80nome " +
											"ORDER BY ab20codigo, ab80codigo");
			
			// All nine date parameters appear unconditionally in the text, so each one is bound on
			// every call.
			query.setParametro("rp", isReceita ? 0 : 1);
			query.setParametro("dtVctoIni", vctoi);
			query.setParametro("dtVctoFin", vctof);
			// o período de lançamento recebe as datas de lançamento informadas
			query.setParametro("dtLctoIni", lcto_inicio);
			query.setParametro("dtLctoFin", lcto_fim);
			query.setParametro("dtEmisIni", emis_ini);
			query.setParametro("dtEmisFin", emis_fim);
			query.setParametro("dtPgtoOrBaixaIni", baixa_inicio);
			query.setParametro("dtPgtoOrBaixaFin", baixa_fim);
			query.setParametrosWhere(whereC);
			query.setParametrosWhere(whereA);
			query.setParametrosWhere(whereB);
			return query;
		} finally {
			closeSession(session);
		}
	}

	/**
	 * For each given document id, returns every column of its Da021 rows and of the linked Ab20
	 * row, plus a constant pagina of 1, sorted by document and then ab20codigo. The Da02 join
	 * selects no columns but drops Da021 rows whose document is absent.
	 */
	public ListResultSet getDadosIdmNF(List<Long> listaIds) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(" SELECT da021.*, ab20.*, 1 as pagina FROM Da021 INNER JOIN Da02 ON da02id = da021docum INNER JOIN Ab20 ON ab20id = da021cc WHERE da021docum in (:ids) ORDER BY da021docum, ab20codigo");			
			query.setParametro("ids", listaIds);
			
	    	return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados para a geração do IDM do Documento Financeiro.", e);
		} finally {
			closeSession(session);
		}		
	}
}
