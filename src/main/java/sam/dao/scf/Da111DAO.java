/*
 * Sums and lists cost-center allocation rows (Da111) of ledger entries (Da11), optionally joined
 * with Ab20, Ab40, Da10 and the per-nature split Da1111. Each query method opens a session, builds
 * SQL by concatenating optional filter fragments, binds only the parameters whose fragment was
 * added, and closes the session in a finally block. Every query ends with getWherePadrao("AND",
 * Da11.class). The debit/credit flag is encoded in da11dc, where a debit is 0 and a credit is 1.
 * Inserts, updates and deletes through this DAO are refused with UnsupportedOperationException.
 */
package sam.dao.scf;

import java.util.Date;
import java.util.List;

import sam.dao.scf.base.Da111DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da11;

/**
 * DAO de Centros de Custo do Lançamento.
 *
 * @see Da111DAOBase
 */
public class Da111DAO extends Da111DAOBase {

	
	/**
	 * Each of the five write overrides throws unconditionally, so callers cannot persist or remove
	 * these rows through the inherited DAO API; the messages direct them to the Business Object
	 * instead.
	 */
	@Override
	public void delete(Long id) {
		throw new UnsupportedOperationException("N\u00e3o \u00e9 permitido excluir centros de custo do lan\u00e7amentos atrav\u00e9s deste m\u00e9todo utilize o Businnes Object");
	}

	@Override
	public void delete(EntidadeMultitec multitec) throws Exception {
		throw new UnsupportedOperationException("N\u00e3o \u00e9 permitido excluir centros de custo do lan\u00e7amentos atrav\u00e9s deste m\u00e9todo utilize o Businnes Object");
	}

	@Override
	public void save(EntidadeMultitec multitec) throws Exception {
		throw new UnsupportedOperationException("N\u00e3o \u00e9 permitido salvar centros de custo do lan\u00e7amentos atrav\u00e9s deste m\u00e9todo utilize o Businnes Object");
	}

	@Override
	public void saveOrUpdate(EntidadeMultitec multitec) throws Exception {
		throw new UnsupportedOperationException("N\u00e3o \u00e9 permitido salvar centros de custo do lan\u00e7amentos atrav\u00e9s deste m\u00e9todo utilize o Businnes Object");
	}

	@Override
	public void update(EntidadeMultitec multitec) throws Exception {
		throw new UnsupportedOperationException("N\u00e3o \u00e9 permitido salvar centros de custo do lan\u00e7amentos atrav\u00e9s deste m\u00e9todo utilize o Businnes Object");
	}
	
	/**
	 * Sums allocated values for one contra account (ctaC), restricted to the cost-center ids in
	 * idCc and the date range, and optionally to one cost-center code. idCc is always bound into
	 * the IN clause, unlike in the list-based variant below.
	 */
	public Decimal findSomaLctosByCodCCustoAndCtaC(List<Long> idCc, String codCusto, Long ctaC, Date ini, Date fin, boolean debito) throws BancoDadosException {
		// A null codCusto drops the code filter entirely, and codAb20 is then not bound, so the
		// fragment and the binding at 60 must stay paired.
		String auxCus = (codCusto == null) ? "" : " AND ab20codigo = :codAb20 ";
		sam.orm.Session session = null;
		try {
			session = openSession();
			Query qr = session.createQuery("SELECT SUM(da111valor) FROM Da111 INNER JOIN Ab20 ON ab20id = da111cc INNER JOIN Da11 ON da11id = da111lct INNER JOIN Da10 ON da10id = da11ctac WHERE da11dc = :dc AND da11data BETWEEN :dataIni AND :dataFin AND da111cc IN (:idsCC) "+auxCus+"AND da11ctac = :idDa10 "+getWherePadrao("AND", Da11.class));
			// Maps the boolean to da11dc. For example, debito = true binds 0 and debito = false
			// binds 1.
			qr.setParametro("dc", ( debito ? 0 : 1 ));
			qr.setParametro("dataIni", ini);
			qr.setParametro("dataFin", fin);
			if (codCusto != null){
				qr.setParametro("codAb20", codCusto);
			}
			// Parameters are bound by name, so their order here does not have to follow their
			// order in the SQL text.
			qr.setParametro("idsCC", idCc);
			qr.setParametro("idDa10", ctaC);
			return (Decimal) qr.getUniqueResult(MultiSQLType.DECIMAL);
		
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao somar os lançamentos por id do centro de custo - Da111.", e);
			
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Same sum as above but over a list of contra accounts. Here the cost-center id list is
	 * optional and there is no Da10 join.
	 */
	public Decimal findSomaLctosByCodCCustoAndContasC(List<Long> idCc, String codCusto, List<Long> ctaC, Date ini, Date fin, boolean debito) throws BancoDadosException {

		// A null or empty account list returns zero before any session is opened, so no query runs
		// with an empty IN list.
		if (ctaC == null || ctaC.size() == 0)
			return new Decimal(0);
		
		String auxCus = (codCusto == null) ? "" : " AND ab20codigo = :codAb20 ";
		// An empty or null idCc removes the cost-center restriction, summing across all cost
		// centers. The binding at 92 uses the same test so that idsCC is only set when it appears
		// in the SQL.
		String auxC = (idCc == null || idCc.size() == 0) ? "" : " AND da111cc IN (:idsCC) ";
		sam.orm.Session session = null;
		try {
			session = openSession();
			Query qr = session.createQuery("SELECT SUM(da111valor) FROM Da111 INNER JOIN Ab20 ON ab20id = da111cc INNER JOIN Da11 ON da11id = da111lct WHERE da11dc = :dc AND da11data BETWEEN :dataIni AND :dataFin AND da11ctac IN (:idsDa10) "+auxCus+auxC+getWherePadrao("AND", Da11.class));
			qr.setParametro("dc", ( debito ? 0 : 1 ));
			qr.setParametro("dataIni", ini);
			qr.setParametro("dataFin", fin);
			if (codCusto != null){
				qr.setParametro("codAb20", codCusto);
			}
			if (idCc != null && idCc.size() > 0)
				qr.setParametro("idsCC", idCc);
			qr.setParametro("idsDa10", ctaC);
			return (Decimal) qr.getUniqueResult(MultiSQLType.DECIMAL);
		
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao somar os lançamentos por id do centro de custo e contas - Da111.", e);
			
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Sums the allocated value for one cost center, where tipo is bound directly as da11dc, within
	 * the date range.
	 */
	public Decimal findSomaValorRealizadoByCCusto(Long idAb20, Integer tipo, Date ini, Date fin) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			Query qr = session.createQuery("SELECT SUM(da111valor) FROM Da111 INNER JOIN Da11 ON da11id = da111lct WHERE da111cc = :idAb20 AND da11dc = :tipo AND da11data BETWEEN :dataIni AND :dataFin "+getWherePadrao("AND", Da11.class));
			qr.setParametro("idAb20", idAb20);
			qr.setParametro("tipo", tipo);
			qr.setParametro("dataIni", ini);
			qr.setParametro("dataFin", fin);
			Decimal result = (Decimal) qr.getUniqueResult(MultiSQLType.DECIMAL);
			// SQL SUM over no matching rows yields null, so the caller gets zero instead. For
			// example, a period with no entries returns 0.
			return (result != null) ? result : new Decimal(0);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao somar os lançamentos (valor realizado) por id do centro de custo - Da111.", e);
		
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Returns date, history, value, debit/credit flag and allocation id of every allocation to one
	 * cost center in the range, with no ORDER BY.
	 */
	public ListResultSet findLctosByDataAndCCusto(Long idAb20, Date dataI, Date dataF) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			Query qr = session.createQuery("SELECT da11data, da11hist, da111valor, da11dc, da111id FROM Da111 INNER JOIN Da11 ON da11id = da111lct WHERE da11data BETWEEN :dataI AND :dataF AND da111cc = :idAb20 "+getWherePadrao("AND", Da11.class));
			qr.setParametro("dataI", dataI);
			qr.setParametro("dataF", dataF);
			qr.setParametro("idAb20", idAb20);
			return qr.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar os lançamentos por data e centro de custo - Da111.", e);
		
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Groups one cost center's debit or credit allocations by nature (Ab40), summing the
	 * per-nature value da1111valor and ordering by nature code. Any failure, including in
	 * openSession, is wrapped in BancoDadosException with the cause kept.
	 */
	public ListResultSet findCCustoAndNatLctos(boolean debito, Long idAb20, Date dataI, Date dataF){
		// The flag is inlined as a literal rather than bound, so no dc parameter is set below.
		String where = (debito ? "da11dc = 0" :"da11dc = 1");
		Session session = null;
		try {
			session = openSession();
			Query qr = session.createQuery("SELECT ab40codigo, ab40nome, ab40tipo, SUM(da1111valor) as da1111valor "+
					"FROM Da111 INNER JOIN Da11 ON da11id = da111lct "+
					"INNER JOIN Da1111 ON da111id = da1111cclct "+
					"INNER JOIN Ab40 ON ab40id = da1111nat "+
					"WHERE "+where+" AND da11data BETWEEN :dataI AND :dataF AND da111cc = :idAb20 "+getWherePadrao("AND", Da11.class)+" "+
					"GROUP BY ab40codigo, ab40nome, ab40tipo ORDER BY ab40codigo");
			qr.setParametro("idAb20", idAb20);
			qr.setParametro("dataI", dataI);
			qr.setParametro("dataF", dataF);
			return qr.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar os centros de custo e naturezas dos lançamentos - Da111.", e);
		
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Lists one cost center's debit or credit allocations, either row by row or collapsed into a
	 * total.
	 */
	public ListResultSet findCCustoLctos(boolean debito, Long idAb20, Date dataI, Date dataF, boolean agruparLctos){
		String where = (debito ? "da11dc = 0" :"da11dc = 1");
		// With agruparLctos true, the SELECT carries only the summed value and the GROUP BY at 167
		// collapses the rows. Because da111cc is fixed to idAb20 and joined to ab20id, at most one
		// group results. With false, each allocation yields its own row with date and value.
		String campos = (agruparLctos ? "SUM(da111valor) as da111valor " : "da11data, da111valor ");
		String groupBy = (agruparLctos ? " GROUP BY ab20codigo, ab20nome, ab20tipo ": "");
		Session session = null;
		try {
			session = openSession();
			Query qr = session.createQuery("SELECT ab20codigo, ab20nome, ab20tipo, "+campos+
					"FROM Da111 INNER JOIN Da11 ON da11id = da111lct "+
					"INNER JOIN Ab20 ON ab20id = da111cc "+
					"WHERE "+where+" AND da11data BETWEEN :dataI AND :dataF AND da111cc = :idAb20 "+getWherePadrao("AND", Da11.class)+
					groupBy+" ORDER BY ab20codigo");
			qr.setParametro("idAb20", idAb20);
			qr.setParametro("dataI", dataI);
			qr.setParametro("dataF", dataF);
			return qr.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar os centros de custo dos lançamentos - Da111.", e);
		
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Lists one cost center's allocations in the range ordered by entry date, with the
	 * debit/credit flag as the first column so callers can separate debits from credits.
	 */
	public ListResultSet findLctosByPeriodoAndCCusto(Date dataIni, Date dataFin, Long idCc) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query qr = session.createQuery("SELECT da11dc, da11data, da11hist, da111valor FROM Da111 INNER JOIN Da11 ON da11id = da111lct WHERE da11data BETWEEN :dataIni AND :dataFin AND da111cc = :ab20id "+getWherePadrao("AND", Da11.class)+" ORDER BY da11data");
			qr.setParametro("dataIni", dataIni);
			qr.setParametro("dataFin", dataFin);
			qr.setParametro("ab20id", idCc);
			return qr.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar os centros de custo e naturezas dos lançamentos - Da111.", e);
		
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Monthly totals per nature for one cost center and year. MONTH(da11data) is both a grouping
	 * key and the second sort key, so each nature's months come in order.
	 */
	public ListResultSet findCCustoAndNatLctosByMes(boolean debito, Long idAb20, ParametrosWhere wAb40, Integer ano){
		String where = (debito ? "da11dc = 0" :"da11dc = 1");
		// A null wAb40 adds no nature filter. Otherwise its fragment is appended and, at 219, its
		// own parameters are bound from the same object, keeping text and bindings consistent.
		String auxNat = (wAb40 == null ) ? "" : wAb40.getWhere("AND");
		Session session = null;
		try {
			session = openSession();
			Query qr = session.createQuery("SELECT ab40codigo, ab40nome, MONTH(da11data) as mes, SUM(da1111valor) as da1111valor "+
					"FROM Da111 INNER JOIN Da11 ON da11id = da111lct "+
					"INNER JOIN Da1111 ON da111id = da1111cclct "+
					"INNER JOIN Ab40 ON ab40id = da1111nat "+
					"WHERE "+where+" AND YEAR(da11data) = :ano AND da111cc = :idAb20 "+auxNat+getWherePadrao("AND", Da11.class)+" "+
					"GROUP BY ab40codigo, ab40nome, MONTH(da11data) ORDER BY ab40codigo, mes");
			qr.setParametro("idAb20", idAb20);
			qr.setParametro("ano", ano);
			if (wAb40 != null){
				qr.setParametrosWhere(wAb40);
			}
			return qr.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar os centros de custo e naturezas dos lançamentos - Da111.", e);
		
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Lists every per-nature allocation line for the date range, filtered by both ParametrosWhere
	 * objects, with value and debit/credit flag.
	 */
	public ListResultSet findCustoAndNatLctos(ParametrosWhere wAb20, ParametrosWhere wAb40, Date dataIni, Date dataFim, boolean ordenarPorCc){
		Session session = null;
		try {
			session = openSession();
			//ordena por centro de custo ou por natureza
			String order = (ordenarPorCc ? " ORDER BY ab20codigo, ab40codigo" : " ORDER BY ab40codigo, ab20codigo");
			// wAb20 and wAb40 are dereferenced without a null check, so both must be non-null. A
			// null fails inside the try and surfaces as BancoDadosException.
			Query qr = session.createQuery("SELECT ab20codigo, ab20nome, ab40codigo, ab40nome, da1111valor, da11dc "+
					"FROM Da111 INNER JOIN Da11 ON da11id = da111lct "+
					"INNER JOIN Da1111 ON da111id = da1111cclct "+
					"INNER JOIN Ab20 ON ab20id = da111cc "+
					"INNER JOIN Ab40 ON ab40id = da1111nat "+
					"WHERE da11data BETWEEN :dataIni AND :dataFim "+wAb40.getWhere("AND")+wAb20.getWhere("AND")+
					getWherePadrao("AND", Da11.class)+order);
			qr.setParametro("dataIni", dataIni);
			qr.setParametro("dataFim", dataFim);
			qr.setParametrosWhere(wAb20);
			qr.setParametrosWhere(wAb40);
			return qr.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar os centros de custo e naturezas dos lançamentos - Da111.", e);
		
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Builds, rather than executes, a query of allocation totals grouped per cost center, account,
	 * date, document, history and flag, and returns the Query to the caller.
	 */
	public Query getLctosByCCustos(ParametrosWhere wAb20, ParametrosWhere wAb40, Date dataIni, Date dataFim, int tipo){
		Session session = null; 
		try{
			session = openSession();
			// tipo 2 omits the debit/credit filter and includes both. For example, tipo 1 adds
			// "da11dc = :dc AND " and binds dc = 1, while tipo 0 binds dc = 0.
			String dc = (tipo != 2) ? "da11dc = :dc AND " : "";
			Query qr = session.createQuery("SELECT ab20codigo, ab20nome, da10codigo, "+
					"da10nome, da11data, da11ci, da11hist, da11dc, SUM(da111valor) as da111valor FROM Da111 "+
					"INNER JOIN Da11 ON da11id = da111lct INNER JOIN Da10 ON da10id = da11ctac "+	
					"INNER JOIN Ab20 ON ab20id = da111cc WHERE "+dc+"da11data BETWEEN :dataIni AND :dataFim "+
					wAb40.getWhere("AND")+wAb20.getWhere("AND")+getWherePadrao("AND", Da11.class)+
					" GROUP BY ab20codigo, ab20nome, da10codigo, da10nome, da11data, da11ci, da11hist, da11dc "+
					"ORDER BY ab20codigo");
			// Binds dc only when the fragment from 261 was added for values below 2.
			if (tipo < 2){
				qr.setParametro("dc", tipo);
			}
			qr.setParametro("dataIni", dataIni);
			qr.setParametro("dataFim", dataFim);
			qr.setParametrosWhere(wAb20);
			qr.setParametrosWhere(wAb40);
			return qr;
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Builds a query of per-nature totals for each cost center/nature pair and returns it
	 * unexecuted. Unlike the methods that catch exceptions, errors here, including a null filter,
	 * propagate unwrapped.
	 */
	public Query getCCustoAndNatLctos(ParametrosWhere wAb20, ParametrosWhere wAb40, Date dataIni, Date dataFim, boolean ordenarPorCc){
		Session session = null;
		try {
			session = openSession();
			
			//ordena por centro de custo ou por natureza
			String colunas; 
			String groupBy;
			// Both branches group by the same four columns, so the sums are identical. Only the
			// column order and the sort priority change: cost center first, then nature, or the
			// reverse.
			if (ordenarPorCc){
				colunas = "ab20codigo, ab20nome, ab40codigo, ab40nome"; 
				groupBy = " GROUP BY ab20codigo, ab20nome, ab40codigo, ab40nome ORDER BY ab20codigo, ab40codigo";
			}else{
				colunas = "ab40codigo, ab40nome, ab20codigo, ab20nome";
				groupBy = " GROUP BY ab40codigo, ab40nome, ab20codigo, ab20nome ORDER BY ab40codigo, ab20codigo";
			}
			
			Query qr = session.createQuery("SELECT "+colunas+", SUM(da1111valor) as da1111valor FROM Da111 INNER JOIN Da11 ON da11id = da111lct "+
					"INNER JOIN Da1111 ON da111id = da1111cclct "+
					"INNER JOIN Ab20 ON ab20id = da111cc INNER JOIN Ab40 ON ab40id = da1111nat "+
					"WHERE da11data BETWEEN :dataIni AND :dataFim "+wAb40.getWhere("AND")+
					wAb20.getWhere("AND")+getWherePadrao("AND", Da11.class)+groupBy);
					
			qr.setParametro("dataIni", dataIni);
			qr.setParametro("dataFim", dataFim);
			qr.setParametrosWhere(wAb20);
			qr.setParametrosWhere(wAb40);
			return qr;
		} finally{
			closeSession(session);
		}
	}
	
	/**
	 * Builds an unaggregated query of per-nature allocation lines with account, date, history and
	 * flag, and returns it for the caller to execute.
	 */
	public Query getLctosByCCustoAndNatLctos(ParametrosWhere wAb20, ParametrosWhere wAb40, Date dataIni, Date dataFim,boolean ordenarPorCc){
		sam.orm.Session session = null;
		try {
			session = openSession();
			
			//ordena por centro de custo ou por natureza
			String colunas; 
			String order;
			// The sort puts the chosen dimension first, then the other, then the entry date, so
			// lines within each cost-center/nature pair come out in date order.
			if (ordenarPorCc){
				colunas = "ab20codigo, ab20nome, ab40codigo, ab40nome"; 
				order = " ORDER BY ab20codigo, ab40codigo, da11data";
			}else{
				colunas = "ab40codigo, ab40nome, ab20codigo, ab20nome";
				order = " ORDER BY ab40codigo, ab20codigo, da11data";
			}
			
			// The selected columns follow the colunas order chosen above, so positional readers of
			// the result must match ordenarPorCc. The extra Da10 join supplies the contra account
			// code and name.
			Query qr = session.createQuery("SELECT "+colunas+", da1111valor, da11data, da10codigo, da10nome, da11hist, da11dc FROM Da111 "+
					"INNER JOIN Da11 ON da11id = da111lct "+
					"INNER JOIN Da1111 ON da111id = da1111cclct "+
					"INNER JOIN Ab20 ON ab20id = da111cc INNER JOIN Ab40 ON ab40id = da1111nat "+
					"INNER JOIN Da10 ON da11ctac = da10id "+
					"WHERE da11data BETWEEN :dataIni AND :dataFim "+wAb40.getWhere("AND")+
					wAb20.getWhere("AND")+getWherePadrao("AND", Da11.class)+order);
					
			qr.setParametro("dataIni", dataIni);
			qr.setParametro("dataFim", dataFim);
			qr.setParametrosWhere(wAb20);
			qr.setParametrosWhere(wAb40);
			return qr;
		} finally{
			closeSession(session);
		}
	}
}
