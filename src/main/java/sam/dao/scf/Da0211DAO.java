/*
 * Reads Da0211 rows, joined through Da021 to Da02 and to further tables per query, mostly as sums
 * of da0211valor. It also deletes the Da0211 rows of one Da02, and it refuses the inherited save
 * paths. Each query method opens its own Session with the inherited openSession and releases it in
 * a finally block with closeSession, so no session or other state is shared between calls. Filters
 * are built as SQL text from flags (status, quitacao, agruparPorMoeda,
 * isPesquisaPorAgendadorBaixa), from ParametrosWhere fragments and from the base class's
 * getWherePadrao for Da02. Named parameters are then bound for the clauses that text contains. The
 * find methods and getDadosIdmNF run their query, while the get...ByX methods only return a
 * prepared Query for the caller to run.
 */
package sam.dao.scf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da0211DAOBase;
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
 * DAO for Da0211 built on Da0211DAOBase: the three write overrides block the inherited save paths,
 * and every other method is a self-contained query or delete.
 */
public class Da0211DAO extends Da0211DAOBase {
	
	/**
	 * save, saveOrUpdate and update all throw UnsupportedOperationException without touching the
	 * database, so any write routed through this DAO fails at runtime; the message sends callers
	 * to a Business Object instead.
	 */
	@Override
    public void save(final EntidadeMultitec vo) throws Exception {
        throw new UnsupportedOperationException("Não é permitido salvar Naturezas dos Documentos através deste método utilize o Businnes Object");
    }
    
    @Override
    public void saveOrUpdate(final EntidadeMultitec vo) throws Exception {
        throw new UnsupportedOperationException("Não é permitido salvar Naturezas dos Documentos através deste método utilize o Businnes Object");
    }
    
    @Override
    public void update(final EntidadeMultitec vo) throws Exception {
        throw new UnsupportedOperationException("Não é permitido salvar Naturezas dos Documentos através deste método utilize o Businnes Object");
    }

	/**
	 * Sums da0211valor over rows whose Da02 has da02quita 0, nature idAb40, da02rp equal to tipo
	 * and da02dtvcton inside [dtIni, dtFin], and whose Ab49 has ab49sco 1, optionally limited to
	 * one da021cc. The result is never null, and any failure comes back wrapped in
	 * BancoDadosException.
	 */
	public Decimal findSomaValorEmpenhadoByNaturezaAndCCustoAndTipoBetweenData(final Long idAb40, final Long idAb20, final Integer tipo, final Date dtIni, final Date dtFin) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// The da021cc clause exists only when idAb20 is non-null, and the binding further down
			// is guarded by the same test; the two checks must stay in step so the :idAb20
			// placeholder is present exactly when it is bound.
			final String where = idAb20 != null ? " AND da021cc = :idAb20 " : "";  
			final Query query = session.createQuery("SELECT SUM(da0211valor) " +
					"FROM Da0211 " +
					"INNER JOIN Da021 ON da021id = da0211ccdoc " +
					"INNER JOIN Da02 ON da02id = da021docum " +
					"INNER JOIN Ab49 ON ab49id = da02codlct " +
					"WHERE da02quita = :quita AND da0211nat = :idAb40 "+
					where + 
					" AND da02rp = :tipo " +
					"AND da02dtvcton BETWEEN :dataIni AND :dataFin " +
					"AND ab49sco = :sco " +
					this.getWherePadrao("AND", Da02.class));
			// quita and sco are fixed values rather than arguments, so this sum only ever counts
			// rows with da02quita 0 and ab49sco 1.
			query.setParametro("quita", 0);
			query.setParametro("idAb40", idAb40);
			if (idAb20 != null) {
				query.setParametro("idAb20", idAb20);
			}
			query.setParametro("tipo", tipo);
			query.setParametro("dataIni", dtIni);
			query.setParametro("dataFin", dtFin);
			query.setParametro("sco", 1);
			// SUM over zero matching rows yields null. For example, an idAb40 with no Da0211 rows
			// in the date range reaches this line as null, and Decimal 0 is returned on the next
			// line.
			final Decimal retur = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			return retur != null ? retur : new Decimal(0);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao somar os lançamentos (valor empenhado) por id da natureza, id do centro de custo, tipo (Receber:0/Pagar:1) e intervalo de datas - Da0211.", e);
		} finally {
			// closeSession runs after success and after failure alike; if openSession itself
			// threw, session is still null when it is passed here.
			this.closeSession(session);
		}
	}
	
	/**
	 * Groups the Da0211 rows of one da021cc whose Da021 document is in idsDa02 by da0211nat,
	 * returning the columns da0211nat and valor (the summed da0211valor), one row per nature. No
	 * getWherePadrao condition is added to this query.
	 */
	public ListResultSet findAgrupByCCusto(final List<Long> idsDa02, final Long ab20Id) throws BancoDadosException {
		Session session = null;
		try{
			session = this.openSession();
			final Query query = session.createQuery("SELECT da0211nat, SUM(da0211valor) as valor " +
					"FROM da0211 " +
					"INNER JOIN Da021 ON da021id = da0211ccdoc " +
					"WHERE da021cc = :idAb20 " +
					"AND da021docum IN " +
					"(:idsDa02)" +
					" GROUP BY da0211nat");
			query.setParametro("idAb20", ab20Id);
			// The whole list is bound as a single value to the :idsDa02 placeholder that sits
			// inside IN (...).
			query.setParametro("idsDa02", idsDa02);
			return query.getListResultSet();
		}catch (final Exception e) {
			throw new BancoDadosException("Erro ao agrupar os documentos por entidades - Da0211.", e);
		}finally{
			this.closeSession(session);
		}
	}

	/**
	 * Totals da0211valor per da02rp, ab40codigo and ab40nome for one da02ent, ordered by da02rp
	 * and then ab40codigo. Because the WHERE always starts with the da02ent condition, every
	 * optional fragment appended after it carries its own leading AND. BancoDadosException is
	 * thrown here without being declared, so it is an unchecked exception.
	 */
	public ListResultSet findNaturezasDoctosByEntidade(
			Long ab80Id,
			ParametrosWhere paramsWhere,
			ParametrosWhere paramsWhere2,
			ParametrosWhere paramsWhere3,
			boolean filtrarPorVcto,
			boolean agruparPorMoeda,
			Date dtVctoIni,
			Date dtVctoFin,
			boolean isPesquisaPorAgendadorBaixa,
			Date dtPgtoOrBaixaIni,
			Date dtPgtoOrBaixaFin,
			int status) {
		Session session = null; 
		// status 0 keeps only da02prev = 0 and status 1 keeps only da02prev = 1; any other value,
		// e.g. 2, adds no condition, so both kinds of row are returned.
		String vare_strAux = status == 0 ? "AND da02prev = 0" : status == 1 ? "AND da02prev = 1" : "";
		// With isPesquisaPorAgendadorBaixa, rows are limited to da02dtpgto inside the given range;
		// without it, only rows whose da02dtpgto is null remain, and the dtPgto arguments are then
		// ignored.
		String vare_strAux2 = isPesquisaPorAgendadorBaixa ? " AND da02dtpgto BETWEEN :dtPgtoIni AND :dtPgtoFin " : " AND da02dtpgto IS NULL ";
		String vare_strAux3 = "";
		// The due-date range is optional here: with filtrarPorVcto false, no range is applied and
		// dtVctoIni/dtVctoFin are never bound. When it is applied, agruparPorMoeda true compares
		// da02dtvctor and false compares da02dtvcton.
		if (filtrarPorVcto) {
			vare_strAux3 = agruparPorMoeda ? " AND da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : " AND da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
		}
		try {
			session = openSession();	
			Query query = session.createQuery(
				"SELECT da02rp, ab40codigo, ab40nome, SUM(da0211valor) as valor " +
				"FROM Da0211 INNER JOIN Ab40 ON ab40id = da0211nat " + 
				"INNER JOIN Da021 ON da021id = da0211ccdoc " +
				"INNER JOIN Da02 ON da02id = da021docum " +
				"INNER JOIN Ab15 ON ab15id = da02tipo " +
				"INNER JOIN Ab02 ON ab02id = da02port " +
				"INNER JOIN Ab19 ON ab19id = da02oper " +
				"WHERE da02ent = :idAb80 " +
				vare_strAux3 +
				vare_strAux2 +
				vare_strAux +
				paramsWhere3.getWhere("AND") +
				paramsWhere.getWhere("AND") +
				paramsWhere2.getWhere("AND") +
				getWherePadrao("AND", Da02.class) +
				" GROUP BY da02rp, ab40codigo, ab40nome " +
				"ORDER BY da02rp, ab40codigo"); 	
			
			// Each conditional binding below repeats the test that put its placeholder into the
			// text, so every placeholder in the built query receives a value.
			query.setParametro("idAb80", ab80Id);
			if (filtrarPorVcto) {
			   query.setParametro("dtVctoIni", dtVctoIni);
			   query.setParametro("dtVctoFin", dtVctoFin);
			}
			if (isPesquisaPorAgendadorBaixa) {
				query.setParametro("dtPgtoIni", dtPgtoOrBaixaIni);
				query.setParametro("dtPgtoFin", dtPgtoOrBaixaFin);
			}
			// Each ParametrosWhere that contributed a fragment through getWhere("AND") is also
			// passed here so its own values are bound; a new ParametrosWhere needs both steps.
			query.setParametrosWhere(paramsWhere);
			query.setParametrosWhere(paramsWhere3);
			query.setParametrosWhere(paramsWhere2);			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar as naturezas dos documentos por entidade - Da0211.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Same aggregation and grouping as findNaturezasDoctosByEntidade, but across every da02ent.
	 * BancoDadosException is again thrown without being declared.
	 */
	public ListResultSet findNaturezasDoctos(
			ParametrosWhere paramsWhere,
			ParametrosWhere paramsWhere2, 
			ParametrosWhere paramsWhere3,
			boolean filtrarPorVcto,
			boolean agruparPorMoeda,
			Date dtVctoIni,
			Date dtVctoFin,
			boolean isPesquisaPorAgendadorBaixa,
			Date dtPgtoOrBaixaIni,
			Date dtPgtoOrBaixaFin,
			int status){
		Session session = null;
		String vare_strAux = status == 0 ? "AND da02prev = 0" : status == 1 ? "AND da02prev = 1" : "";
		// There is no fixed first condition here, so the payment-date clause goes straight after
		// WHERE without a leading AND. Either branch yields a complete condition, which keeps the
		// WHERE from being empty, and every later fragment starts with its own AND.
		String vare_strAux2 = isPesquisaPorAgendadorBaixa ? " da02dtpgto BETWEEN :dtPgtoIni AND :dtPgtoFin "
																										 : " da02dtpgto IS NULL ";
		String vare_strAux3 = "";
		if (filtrarPorVcto) {
			vare_strAux3 = agruparPorMoeda ? " AND da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : " AND da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
		}
		try {
			session = openSession();
			
			Query query = session.createQuery(
				"SELECT da02rp, ab40codigo, ab40nome, SUM(da0211valor) as valor " +
				"FROM Da0211 INNER JOIN Ab40 ON ab40id = da0211nat " + 
				"INNER JOIN Da021 ON da021id = da0211ccdoc " +
				"INNER JOIN Da02 ON da02id = da021docum " +
				"INNER JOIN Ab15 ON ab15id = da02tipo " +
				"INNER JOIN Ab02 ON ab02id = da02port " +
				"INNER JOIN Ab19 ON ab19id = da02oper " +
				"WHERE " +
				vare_strAux2 +
				vare_strAux3 +
				vare_strAux +
				paramsWhere3.getWhere("AND") +
				paramsWhere.getWhere("AND") +
				paramsWhere2.getWhere("AND") +
				getWherePadrao("AND", Da02.class) +
				" GROUP BY da02rp, ab40codigo, ab40nome " +
				"ORDER BY da02rp, ab40codigo");
			if (filtrarPorVcto) {
				query.setParametro("dtVctoIni", dtVctoIni);
				query.setParametro("dtVctoFin", dtVctoFin);
			}
			if (isPesquisaPorAgendadorBaixa) {
				query.setParametro("dtPgtoIni", dtPgtoOrBaixaIni);
				query.setParametro("dtPgtoFin", dtPgtoOrBaixaFin);
			}
			query.setParametrosWhere(paramsWhere);
			query.setParametrosWhere(paramsWhere3);
			query.setParametrosWhere(paramsWhere2);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar as naturezas dos documentos - Da0211.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Sums da0211valor per ab40codigo, ab40nome, da02dtvcton and da02dtvctor for one da02rp, one
	 * ab40codigo and the natures in idsAb40. The due, issue and posting date ranges are all
	 * mandatory. Rows are ordered by ab40codigo and then da02dtvcton.
	 */
	public ListResultSet findDocumentosByCodNatureza(
			boolean isReceber, 
			int quitacao, 
			List<Long> idsAb40,
			String codNat, 
			ParametrosWhere paramsWhere, 
			ParametrosWhere paramsWhere2, 
			ParametrosWhere paramsWhere3, 
			ParametrosWhere paramsWhere4,
			boolean agruparPorMoeda,
			Date dtVctoIni,
			Date dtVctoFin,
			Date dtEmisIni,
			Date dtEmisFin,
			Date dtLctoIni,
			Date dtLctoFin,
			boolean isPesquisaPorAgendadorBaixa,
			Date dtPgtoOrBaixaIni,
			Date dtPgtoOrBaixaFin,
			int status) throws BancoDadosException{
		
		// The due-date range is always applied, and agruparPorMoeda only chooses its column. The
		// clause has no leading AND because the fixed text before it ends with one.
		String vare_strAux = agruparPorMoeda ? " da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : " da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
		String vare_strAux2 = status == 0 ? " AND da02prev = 0 " : status == 1 ? " AND da02prev = 1 " : "";
		String vare_strAux3 = "";		
		// quitacao 0 keeps only da02quita = 0, with no date test. quitacao 1 keeps da02quita > 0
		// with the chosen date inside the range: da02dtpgto when isPesquisaPorAgendadorBaixa is
		// true, otherwise da02dtbaixa. Any other value, e.g. 2, keeps rows whose chosen date is
		// null or inside the range, whatever their da02quita.
		if (quitacao == 0) {
			vare_strAux3 = " AND da02quita = 0 ";
		} else if (quitacao == 1) {
			vare_strAux3 = isPesquisaPorAgendadorBaixa ? " AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin " : " AND da02quita > 0 AND da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
		} else {
			vare_strAux3 = isPesquisaPorAgendadorBaixa ? " AND (da02dtpgto IS NULL OR da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) " : " AND (da02dtbaixa IS NULL OR da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";
		}
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab40codigo, ab40nome, da02dtvcton, da02dtvctor, SUM(da0211valor) as da0211valor " +
				"FROM Da0211 " + 
				"INNER JOIN Ab40 ON ab40id = da0211nat " + 
				"INNER JOIN Da021 ON da021id = da0211ccdoc " +
				"INNER JOIN Da02 ON da02id = da021docum " +
				"INNER JOIN Ab15 ON ab15id = da02tipo " +
				"INNER JOIN Ab02 ON ab02id = da02port " +
				"INNER JOIN Ab19 ON ab19id = da02oper " +
				"INNER JOIN Ab49 ON ab49id = da02codlct " +
				"WHERE da02rp = :rp " +
				"AND ab40codigo = :codAb40 " +
				"AND da0211nat IN (:idsNat) AND " + 
				vare_strAux + 
				vare_strAux2 +
				vare_strAux3 +
				" AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND " +
				"da02dtlcto BETWEEN :dtLctoIni AND :dtLctoFin " +
				paramsWhere3.getWhere("AND") +
				paramsWhere.getWhere("AND") +
				paramsWhere2.getWhere("AND") +
				paramsWhere4.getWhere("AND") +
				getWherePadrao("AND", Da02.class) +
				"GROUP BY ab40codigo, ab40nome, da02dtvcton, da02dtvctor " +
				"ORDER BY ab40codigo, da02dtvcton"); 
			// rp is bound to 0 when isReceber is true and to 1 otherwise.
			query.setParametro("rp", isReceber?0:1);
			query.setParametro("dtVctoIni", dtVctoIni);
			query.setParametro("dtVctoFin", dtVctoFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametro("dtLctoIni", dtLctoIni);
			query.setParametro("dtLctoFin", dtLctoFin);
			query.setParametro("codAb40", codNat);
			query.setParametro("idsNat", idsAb40);
			// The payment/baixa range is bound only when quitacao is above zero; quitacao 0
			// produces a clause without those placeholders.
			if (quitacao > 0) {
				  query.setParametro("dtPgtoOrBaixaIni", dtPgtoOrBaixaIni);
				  query.setParametro("dtPgtoOrBaixaFin", dtPgtoOrBaixaFin);
			}
			query.setParametrosWhere(paramsWhere);
			query.setParametrosWhere(paramsWhere3);
			query.setParametrosWhere(paramsWhere2);
			query.setParametrosWhere(paramsWhere4);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar os documentos por id da natureza - Da0211.", e);
		} finally {
			closeSession(session);
		}	
	}
	
	/**
	 * Sums rows with da02quita 0 per ab40codigo, ab40nome and due date for one da02rp, within a
	 * mandatory due-date range, ordered by ab40codigo.
	 */
	public ListResultSet findDoctosRealizarByNaturezas(
			boolean isReceber, 
			ParametrosWhere paramsWhere, 
			ParametrosWhere paramsWhere2, 
			ParametrosWhere paramsWhere3,
			boolean agruparPorMoeda,
			Date dtVctoIni,
			Date dtVctoFin,
			int status) throws BancoDadosException {
		String vare_strAux = agruparPorMoeda ? " da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : " da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
		String vare_strAux2 = status == 0 ? " AND da02prev = 0 " : status == 1 ? " AND da02prev = 1 " : "";                                     
		// vare_strAux3 names the due-date column that is both selected as vcto and grouped on.
		// Both uses must keep the same column, or the SELECT would hold an expression that is not
		// grouped.
		String vare_strAux3 = agruparPorMoeda ? "da02dtvctor " : "da02dtvcton ";		
		Session session = null;		
			try {
			session = openSession();
			Query query = session.createQuery( 
				"SELECT ab40codigo, ab40nome, SUM(da0211valor) as valor, "+ vare_strAux3 + " as vcto " +
				"FROM Da0211 INNER JOIN Ab40 ON ab40id = da0211nat " + 
				"INNER JOIN Da021 ON da021id = da0211ccdoc " +
				"INNER JOIN Da02 ON da02id = da021docum " +
				"INNER JOIN Ab15 ON ab15id = da02tipo " +
				"INNER JOIN Ab02 ON ab02id = da02port " +
				"INNER JOIN Ab19 ON ab19id = da02oper " +
				"WHERE da02rp = :rp " +
				"AND da02quita = 0 AND " +
				vare_strAux +
				vare_strAux2 +
				paramsWhere3.getWhere("AND") +
				paramsWhere.getWhere("AND") +
				paramsWhere2.getWhere("AND") +	
				getWherePadrao("AND", Da02.class) +
			" GROUP BY ab40codigo, ab40nome, " + vare_strAux3 +
				" ORDER BY ab40codigo");
			// Only the fixed placeholders need binding here, because no clause in this query is
			// optional apart from the ParametrosWhere fragments.
			query.setParametro("rp", isReceber?0:1);
			query.setParametro("dtVctoIni", dtVctoIni);
			query.setParametro("dtVctoFin", dtVctoFin);
			query.setParametrosWhere(paramsWhere);
			query.setParametrosWhere(paramsWhere3);
			query.setParametrosWhere(paramsWhere2);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar os documentos por naturezas - Da0211.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Lists individual Da0211 rows, without aggregation, for one da021cc whose da02dtvcton falls
	 * in year ano. Each row carries ab40codigo, ab40nome, da0211valor, da02rp and the month number
	 * as mes, and rows are ordered by ab40codigo and then mes.
	 */
	public ListResultSet findNaturezasByCCustoAndData(Integer ano, Long idAb20) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			final Query query = session.createQuery("SELECT ab40codigo, ab40nome, da0211valor, da02rp, " +
					"MONTH(da02dtvcton) as mes " +
					"FROM Da0211 " +
					"INNER JOIN Da021 ON da021id = da0211ccdoc " +
					"INNER JOIN Da02 ON da02id = da021docum " +
					"INNER JOIN Ab40 ON ab40id = da0211nat " +
					"WHERE YEAR(da02dtvcton) = :ano " +
					"AND da021cc = :idAb20 " +
					this.getWherePadrao("AND", Da02.class)+					
					" ORDER BY ab40codigo, mes");
			query.setParametro("ano", ano);
			query.setParametro("idAb20", idAb20);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar as naturezas dos documetos por data - Da0211.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Totals per ab40codigo and ab40nome for the natures in idsAb40 over every row whose
	 * da02dtvcton is in year ano. There is no da021cc restriction, unlike the monthly variant
	 * below.
	 */
	public ListResultSet findNaturezasByDataBetweenNat(Integer ano, List<Long> idsAb40) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			final Query query = session.createQuery("SELECT ab40codigo, ab40nome, SUM(da0211valor) as da0211valor " +
					"FROM Da0211 " +
					"INNER JOIN Da021 ON da021id = da0211ccdoc " +
					"INNER JOIN Da02 ON da02id = da021docum " +
					"INNER JOIN Ab40 ON ab40id = da0211nat " +
					"WHERE YEAR(da02dtvcton) = :ano " +
					"AND ab40id IN (:idsAb40)" +
					this.getWherePadrao("AND", Da02.class) +
					" GROUP BY ab40codigo, ab40nome");
			query.setParametro("ano", ano);
			query.setParametro("idsAb40", idsAb40);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar as naturezas dos documetos por data - Da0211.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Monthly totals: one row per month of da02dtvcton and per nature for one da021cc and the
	 * natures in idsAb40 within year ano, ordered by mes and then ab40codigo. GROUP BY repeats the
	 * MONTH(...) expression itself, while the alias mes is used only in the ORDER BY.
	 */
	public ListResultSet findNaturezasMensalByDataBetweenNat(Integer ano, Long idAb20, List<Long> idsAb40) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			final Query query = session.createQuery("SELECT ab40codigo, ab40nome, MONTH(da02dtvcton) as mes, SUM(da0211valor) as da0211valor " +
					"FROM Da0211 " +
					"INNER JOIN Da021 ON da021id = da0211ccdoc " +
					"INNER JOIN Da02 ON da02id = da021docum " +
					"INNER JOIN Ab40 ON ab40id = da0211nat " +
					"WHERE da021cc = :ab20Id " +
					"AND YEAR(da02dtvcton) = :ano " +
					"AND da0211nat IN (:idsAb40)" +
					this.getWherePadrao("AND", Da02.class) +
					" GROUP BY MONTH(da02dtvcton), ab40codigo, ab40nome " +
					"ORDER BY mes, ab40codigo");
			query.setParametro("ano", ano);
			query.setParametro("idsAb40", idsAb40);
			query.setParametro("ab20Id", idAb20);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar as naturezas dos documetos por data - Da0211.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Lists individual rows with da02quita 0, ab49sco 1 and da0211nat ab40Id whose da02dtvcton
	 * lies in [dataIni, dataFin], ordered by that date, with the Aa80 column aa80na reached
	 * through Ab80. A null ab20Id drops the da021cc restriction, and the :ab20id binding further
	 * down is skipped under the same test.
	 */
	public ListResultSet findDocsByPeriodoAndCCusto(Date dataIni, Date dataFin, Long ab20Id, Long ab40Id) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			final String where = ab20Id == null ? "" : " AND da021cc = :ab20id ";
			final Query query = session.createQuery("SELECT da02rp, da02dtvcton, da02descr, da0211valor, aa80na  " +
					"FROM Da0211 " +
					"INNER JOIN Da021 ON da021id = da0211ccdoc " +
					"INNER JOIN Da02 ON da02id = da021docum " +
					"INNER JOIN Ab49 ON ab49id = da02codlct " +
					"INNER JOIN Ab80 ON ab80id = da02ent " +
					"INNER JOIN Aa80 ON aa80id = ab80ent " +
					"WHERE da02quita = :quita " +
					"AND da02dtvcton BETWEEN :dataIni AND :dataFin " +
					"AND ab49sco = :sco AND da0211nat = :ab40id " +
					where +
					this.getWherePadrao("AND", Da02.class) +
					" ORDER BY da02dtvcton");
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			query.setParametro("quita", 0);
			query.setParametro("sco", 1);
			query.setParametro("ab40id", ab40Id);
			if (ab20Id != null) {
				query.setParametro("ab20id", ab20Id);
			}
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos por centro de custo e natureza - Da0211.", e);
		} finally {
			this.closeSession(session);
		}
	}
	
	/**
	 * Deletes every Da0211 row linked through Da021 to the Da02 id in dados, inside a transaction
	 * opened here; only Da0211 rows are removed, and the Da021 rows stay. The subquery first
	 * collects the matching da0211id values, so the DELETE targets Da0211 alone rather than a
	 * joined set.
	 */
	public void deletaNaturezasByDocumento(Long dados) {
		Session session = null;
		try {
			session = this.openSession();
			session.beginTransaction();
			Query query = session.createQuery(
					"DELETE FROM Da0211 " +
					"WHERE da0211id IN (SELECT Da0211id FROM Da0211 " +
					"INNER JOIN Da021 ON da021id = da0211ccdoc " +
					"WHERE da021docum = :idDa02)");
			query.setParametro("idDa02", dados);
			query.executeUpdate();
			// Success commits; any exception, including one from openSession, rolls back and is
			// rethrown wrapped in BancoDadosException. Since this method declares no throws
			// clause, that exception is unchecked.
			RootDAO.commit(session);
		} catch (final Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar naturezas do documento financeiro - Da0211.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Builds, without executing, a detail query with one row per document (da02id) and nature,
	 * summing da0211valor and carrying Ab02, Ab19, Ab15, Ab80 and Aa80 columns. It is ordered by
	 * ab40codigo, ab15codigo, da02num, da02serie, da02parcela and ab80codigo. There is no catch
	 * block, so exceptions from openSession or createQuery reach the caller unwrapped.
	 */
	public Query getDocumentosByNaturezas(
			final boolean isReceber, 
			final int quitacao, 
			final ParametrosWhere params, 
			final ParametrosWhere params2, 
			final ParametrosWhere params3, 
			final ParametrosWhere params4, 
			final ParametrosWhere params5, 
			final ParametrosWhere params6,
			final boolean agruparPorMoeda,
			final Date dtVctoIni,
			final Date dtVctoFin,
			final Date dtEmisIni,
		  final Date dtEmisFin,
			final Date dtLctoIni,
			final Date dtLctoFin,
			final boolean isPesquisaPorAgendadorBaixa,
			final Date dtPgtoOrBaixaIni,
			final Date dtPgtoOrBaixaFin,
			final int status) {
		// The due-date range is always required; agruparPorMoeda true compares da02dtvctor, false
		// da02dtvcton.
		final String campoVcto = agruparPorMoeda ? "da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
		final String vare_strAux = status == 0 ? "AND da02prev = 0" : status == 1 ? "AND da02prev = 1" : ""; 
		String vare_strAux2 = "";
		// Same three-way quitacao split as findDocumentosByCodNatureza: 0 means da02quita = 0, 1
		// means da02quita > 0 within the payment or baixa range, and other values mean a null date
		// or one inside that range.
		if (quitacao == 0) {
			vare_strAux2 = " AND da02quita = 0 ";
		} else if (quitacao == 1) {
			vare_strAux2 = isPesquisaPorAgendadorBaixa ? " AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin " : " AND da02quita > 0 AND da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
		} else {
			vare_strAux2 = isPesquisaPorAgendadorBaixa ? " AND (da02dtpgto IS NULL OR da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) " : " AND (da02dtbaixa IS NULL OR da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";
		}
		Session session = null;
		Query query = null;
		try {
			session = this.openSession();
			// da02id is both selected and grouped, so two documents that share number, series and
			// installment still produce separate rows. Ab36 is LEFT JOINed, so documents without a
			// matching da02un are kept.
			final String jpql = "SELECT da02id, ab40codigo, ab40nome, da02num, da02parcela, da02serie, da02quita, da02dtemis, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, SUM(da0211valor) as da0211valor, " +
					"ab02codigo, ab02nome, ab19codigo, ab19descr, ab15codigo, ab15nome, ab80codigo, aa80na, aa80nome " +
					"FROM Da0211 " +
					"INNER JOIN Ab40 ON ab40id = da0211nat " +
					"INNER JOIN Da021 ON da021id = da0211ccdoc " +
					"INNER JOIN Da02 ON da02id = da021docum " +
					"INNER JOIN Ab15 ON ab15id = da02tipo " +
					"INNER JOIN Ab02 ON ab02id = da02port " +
					"INNER JOIN Ab19 ON ab19id = da02oper " +
					"INNER JOIN Ab49 ON ab49id = da02codlct " +
					"INNER JOIN Ab80 ON ab80id = da02ent " +
					"INNER JOIN Aa80 ON aa80id = ab80ent " +
					"LEFT JOIN Ab36 ON ab36id = da02un " +
					"WHERE da02rp = :rp AND " +
					campoVcto + 
					vare_strAux +
					vare_strAux2 +
					" AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND " +
					"da02dtlcto BETWEEN :dtLctoIni AND :dtLctoFin " +
					params.getWhere("AND") +		
					params4.getWhere("AND") +
					params2.getWhere("AND") + 
					params3.getWhere("AND") +
					params5.getWhere("AND") +
					params6.getWhere("AND") +
					this.getWherePadrao("AND", Da02.class) +
					" GROUP BY ab40codigo, ab40nome, da02num, da02parcela, da02serie, da02quita, da02dtemis, da02dtvcton, da02dtvctor, " +
					"da02dtpgto, da02dtbaixa, ab02codigo, ab02nome, ab19codigo, ab19descr, ab15codigo, ab15nome, ab80codigo, aa80na, aa80nome, da02id " +
					"ORDER BY ab40codigo, ab15codigo, da02num, da02serie, da02parcela, ab80codigo";
			query  = session.createQuery(jpql);
			query.setParametro("rp", isReceber ? 0 : 1);
			query.setParametro("dtVctoIni", dtVctoIni);
			query.setParametro("dtVctoFin", dtVctoFin);			
			query.setParametro("dtLctoIni", dtLctoIni);
			query.setParametro("dtLctoFin", dtLctoFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			// The payment/baixa placeholders are bound only when quitacao is above zero; quitacao
			// 0 leaves them out of the text.
			if (quitacao > 0) {
				query.setParametro("dtPgtoOrBaixaIni", dtPgtoOrBaixaIni);
				query.setParametro("dtPgtoOrBaixaFin", dtPgtoOrBaixaFin);						
			}
			// All six ParametrosWhere appended through getWhere are bound here as well, so adding
			// another one needs both steps.
			query.setParametrosWhere(params);
			query.setParametrosWhere(params2);
			query.setParametrosWhere(params4);		
			query.setParametrosWhere(params3);
			query.setParametrosWhere(params5);
			query.setParametrosWhere(params6);
			return query;
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Same filters and parameters as getDocumentosByNaturezas, but grouped by ab36codigo and
	 * document fields, without the nature columns or da02id, and ordered by ab36codigo alone. Ab36
	 * is an INNER JOIN here, so documents with no matching da02un are excluded. Documents equal in
	 * every grouped column are merged into one summed row.
	 */
	public Query getDocumentosByUnidNeg(
			final boolean isReceber, 
			final int quitacao, 
			final ParametrosWhere params, 
			final ParametrosWhere params2, 
			final ParametrosWhere params3, 
			final ParametrosWhere params4, 
			final ParametrosWhere params5, 
			final ParametrosWhere params6,
			final boolean agruparPorMoeda,
			final Date dtVctoIni,
			final Date dtVctoFin,
			final Date dtEmisIni,
		  final Date dtEmisFin,
			final Date dtLctoIni,
			final Date dtLctoFin,
			final boolean isPesquisaPorAgendadorBaixa,
			final Date dtPgtoOrBaixaIni,
			final Date dtPgtoOrBaixaFin,
			final int status) {
		// agruparPorMoeda picks da02dtvctor over da02dtvcton for the always-present due-date
		// range.
		final String campoVcto = agruparPorMoeda ? "da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
		final String vare_strAux = status == 0 ? "AND da02prev = 0" : status == 1 ? "AND da02prev = 1" : ""; 
		String vare_strAux2 = "";
		if (quitacao == 0) {
			vare_strAux2 = " AND da02quita = 0 ";
		} else if (quitacao == 1) {
			vare_strAux2 = isPesquisaPorAgendadorBaixa ? " AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin " : " AND da02quita > 0 AND da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
		} else {
			vare_strAux2 = isPesquisaPorAgendadorBaixa ? " AND (da02dtpgto IS NULL OR da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) " : " AND (da02dtbaixa IS NULL OR da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";
		}
		Session session = null;
		Query query = null;
		try {
			session = this.openSession();
			// Leaving da02id out of both the SELECT and the GROUP BY is what allows identical
			// document rows to be merged into a single summed row.
			final String jpql = "SELECT ab36codigo, da02num, da02parcela, da02serie, da02quita, da02dtemis, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, SUM(da0211valor) as da0211valor, " +
					"ab02codigo, ab02nome, ab19codigo, ab19descr, ab15codigo, ab15nome, ab80codigo, aa80na, aa80nome " +
					"FROM Da0211 " +
					"INNER JOIN Ab40 ON ab40id = da0211nat " +
					"INNER JOIN Da021 ON da021id = da0211ccdoc " +
					"INNER JOIN Da02 ON da02id = da021docum " +
					"INNER JOIN Ab15 ON ab15id = da02tipo " +
					"INNER JOIN Ab02 ON ab02id = da02port " +
					"INNER JOIN Ab19 ON ab19id = da02oper " +
					"INNER JOIN Ab49 ON ab49id = da02codlct " +
					"INNER JOIN Ab80 ON ab80id = da02ent " +
					"INNER JOIN Aa80 ON aa80id = ab80ent " +
					"INNER JOIN Ab36 ON ab36id = da02un " +
					"WHERE da02rp = :rp AND " +
					campoVcto + 
					vare_strAux +
					vare_strAux2 +
					" AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND " +
					"da02dtlcto BETWEEN :dtLctoIni AND :dtLctoFin " +
					params.getWhere("AND") +		
					params4.getWhere("AND") +
					params2.getWhere("AND") + 
					params3.getWhere("AND") +
					params5.getWhere("AND") +
					params6.getWhere("AND") +
					this.getWherePadrao("AND", Da02.class) +
					" GROUP BY ab36codigo, da02num, da02parcela, da02serie, da02quita, da02dtemis, da02dtvcton, da02dtvctor, " +
					"da02dtpgto, da02dtbaixa, ab02codigo, ab02nome, ab19codigo, ab19descr, ab15codigo, ab15nome, ab80codigo, aa80na, aa80nome " +
					"ORDER BY ab36codigo";
			query  = session.createQuery(jpql);
			query.setParametro("rp", isReceber ? 0 : 1);
			query.setParametro("dtVctoIni", dtVctoIni);
			query.setParametro("dtVctoFin", dtVctoFin);			
			query.setParametro("dtLctoIni", dtLctoIni);
			query.setParametro("dtLctoFin", dtLctoFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			// The two payment/baixa placeholders are bound only when quitacao is above zero,
			// matching the quitacao 0 clause that omits them.
			if (quitacao > 0) {
				query.setParametro("dtPgtoOrBaixaIni", dtPgtoOrBaixaIni);
				query.setParametro("dtPgtoOrBaixaFin", dtPgtoOrBaixaFin);						
			}
			query.setParametrosWhere(params);
			query.setParametrosWhere(params2);
			query.setParametrosWhere(params4);		
			query.setParametrosWhere(params3);
			query.setParametrosWhere(params5);
			query.setParametrosWhere(params6);
			return query;
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Summary query with the total da0211valor per ab36codigo and due date for one da02rp.
	 * usarVencimentoReal chooses the due-date column for the select, the range filter, the
	 * grouping and the ordering alike. Example: with true, the text reads SELECT ab36codigo,
	 * da02dtvctor as vcto ... GROUP BY ab36codigo, da02dtvctor ORDER BY ab36codigo, da02dtvctor.
	 */
	public Query getResumoDoctosByUnidNegocio(boolean isReceber,
			                                      int quitacao,
			                                      ParametrosWhere paramsWhereDa02,
			                                      ParametrosWhere paramsWhereAb19,
			                                      ParametrosWhere paramsWhereAb40,
			                                      ParametrosWhere paramsWhereAb36,
			                                      ParametrosWhere paramsWhereAb02,
			                                      ParametrosWhere paramsWhereAb15,
			                                      boolean usarVencimentoReal,
			                                      Date dtVctoIni,
			                                      Date dtVctoFin,
			                                      Date dtEmisIni,
		                                        Date dtEmisFin,
			                                      Date dtLctoIni,
			                                      Date dtLctoFin,
			                                      boolean isPesquisaPorAgendadorBaixa,
			                                      Date dtPgtoOrBaixaIni,
			                                      Date dtPgtoOrBaixaFin,
			                                      int status) throws BancoDadosException {
		String campoVcto = usarVencimentoReal ? "da02dtvctor" : "da02dtvcton";
		String vare_strAux2 = status == 0 ? " AND da02prev = 0 " : status == 1 ? " AND da02prev = 1 " : "";
		                                     
		String wherePagamento = "";		
		// quitacao 0 tests only da02quita = 0, 1 adds da02quita > 0 with a payment or baixa range,
		// and other values accept a null date or one inside the range.
		if (quitacao == 0) {
			wherePagamento = " AND da02quita = 0 ";
		} else if (quitacao == 1) {
			wherePagamento = isPesquisaPorAgendadorBaixa ? " AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin " : " AND da02quita > 0 AND da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
		} else {
			wherePagamento = isPesquisaPorAgendadorBaixa ? " AND (da02dtpgto IS NULL OR da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) " : " AND (da02dtbaixa IS NULL OR da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";					
		}
		Session session = null;
		Query query = null;
		try {
			session = this.openSession();
			final String jpql = "SELECT ab36codigo, " + campoVcto + " as vcto, SUM(da0211valor) as da0211valor "
					              + "FROM Da0211 "
					              + "INNER JOIN Ab40 ON ab40id = da0211nat "
					              + "INNER JOIN Da021 ON da021id = da0211ccdoc "
					              + "INNER JOIN Da02 ON da02id = da021docum "
					              + "INNER JOIN Ab15 ON ab15id = da02tipo "
					              + "INNER JOIN Ab02 ON ab02id = da02port "
					              + "INNER JOIN Ab19 ON ab19id = da02oper "
							          + "INNER JOIN Ab49 ON ab49id = da02codlct "
					              + "INNER JOIN Ab36 ON ab36id = da02un "
					              + "WHERE da02rp = :rp " + wherePagamento + vare_strAux2
      					        + " AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
                        + " AND " + campoVcto + " BETWEEN :dtVctoIni AND :dtVctoFin "
                        + " AND da02dtlcto BETWEEN :dtLctoIni AND :dtLctoFin "                        
					              + paramsWhereDa02.getWhere("AND")
					              + paramsWhereAb19.getWhere("AND")
      					        + paramsWhereAb02.getWhere("AND") 
					              + paramsWhereAb40.getWhere("AND")
					              + paramsWhereAb36.getWhere("AND")
					              + paramsWhereAb15.getWhere("AND")
					              + this.getWherePadrao("AND", Da02.class)
					              + " GROUP BY ab36codigo, " + campoVcto
					              + " ORDER BY ab36codigo, " + campoVcto;
			query  = session.createQuery(jpql);
			// All fixed date ranges are bound unconditionally because they always appear in the
			// text; only the payment/baixa pair depends on quitacao.
			query.setParametro("rp", isReceber ? 0 : 1);			
			query.setParametro("dtVctoIni", dtVctoIni);
			query.setParametro("dtVctoFin", dtVctoFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametro("dtLctoIni", dtLctoIni);
			query.setParametro("dtLctoFin", dtLctoFin);
			if (quitacao > 0) {
				query.setParametro("dtPgtoOrBaixaIni", dtPgtoOrBaixaIni);
				query.setParametro("dtPgtoOrBaixaFin", dtPgtoOrBaixaFin);						
			}
			// All six ParametrosWhere appended to the text are bound here as well, so adding
			// another one needs both steps.
			query.setParametrosWhere(paramsWhereAb40);
			query.setParametrosWhere(paramsWhereAb02);
			query.setParametrosWhere(paramsWhereAb36);		
			query.setParametrosWhere(paramsWhereAb15);
			query.setParametrosWhere(paramsWhereDa02);			
			query.setParametrosWhere(paramsWhereAb19);			
			return query;
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Detail query limited to the Ab40, Da021, Da02, Ab15, Ab80 and Aa80 joins. It returns one
	 * summed row per nature, document fields including da02dtlcto, Ab15 and entity columns,
	 * ordered by ab40codigo, ab80codigo, da02num, da02serie and da02parcela. It accepts three
	 * ParametrosWhere, each appended to the text and then bound.
	 */
	public Query getDocumentosByNaturezasAndEntidades(
			final boolean isReceber, 
			final int quitacao, 
			final ParametrosWhere params, 
			final ParametrosWhere params2, 
			final ParametrosWhere params5, 
			final boolean agruparPorMoeda,
			final Date dtLctoIni,
			final Date dtLctoFin,
			final Date dtVctoIni,
			final Date dtVctoFin,
			final Date dtEmisIni,
			final Date dtEmisFin,
			final boolean isPesquisaPorAgendadorBaixa,
			final Date dtPgtoOrBaixaIni,
			final Date dtPgtoOrBaixaFin,
			final int status) {
		// agruparPorMoeda true filters the mandatory due-date range on da02dtvctor, false on
		// da02dtvcton.
		final String campoVcto = agruparPorMoeda ? "da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";	
		final String vare_strAux = status == 0 ? "AND da02prev = 0" : status == 1 ? "AND da02prev = 1" : ""; 		
		
		String vare_strAux2 = "";
		// quitacao follows the same three cases as the other document queries; the payment/baixa
		// placeholders appear only for values other than 0.
		if (quitacao == 0) {
			vare_strAux2 = " AND da02quita = 0 ";
		} else if (quitacao == 1) {
			vare_strAux2 = isPesquisaPorAgendadorBaixa ? " AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin " : " AND da02quita > 0 AND da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
		} else {
			vare_strAux2 = isPesquisaPorAgendadorBaixa ? " AND (da02dtpgto IS NULL OR da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) " : " AND (da02dtbaixa IS NULL OR da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";
		}
		Session session = null;
		Query query = null;
		try {
			session = this.openSession();
			final String jpql = "SELECT ab40codigo, ab40nome, da02num, da02parcela, da02serie, da02quita, da02dtemis, da02dtlcto, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, SUM(da0211valor) as da0211valor, " +
					"ab15codigo, ab15nome, ab80codigo, aa80na, aa80nome " +
					"FROM Da0211 " +
					"INNER JOIN Ab40 ON ab40id = da0211nat " +
					"INNER JOIN Da021 ON da021id = da0211ccdoc " +
					"INNER JOIN Da02 ON da02id = da021docum " +
					"INNER JOIN Ab15 ON ab15id = da02tipo " +					
					"INNER JOIN Ab80 ON ab80id = da02ent " +
					"INNER JOIN Aa80 ON aa80id = ab80ent " +
					"WHERE da02rp = :rp AND " +   
					campoVcto + 
					vare_strAux2 + 
					vare_strAux +       
					" AND da02dtlcto BETWEEN :dtLctoIni AND :dtLctoFin AND " + 
					"da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +   
					params.getWhere("AND") +
					params2.getWhere("AND") +
					params5.getWhere("AND") +
					this.getWherePadrao("AND", Da02.class) +
					" GROUP BY ab40codigo, ab40nome, da02num, da02parcela, da02serie, da02quita, da02dtemis, da02dtlcto, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, " +
					"ab15codigo, ab15nome, ab80codigo, aa80na, aa80nome " +
					"ORDER BY ab40codigo, ab80codigo, da02num, da02serie, da02parcela";
			query  = session.createQuery(jpql);
			query.setParametro("rp", isReceber ? 0 : 1);
			query.setParametro("dtLctoIni", dtLctoIni);
			query.setParametro("dtLctoFin", dtLctoFin);
			query.setParametro("dtVctoIni", dtVctoIni);
			query.setParametro("dtVctoFin", dtVctoFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			// The payment/baixa range is bound only when quitacao is above zero, since quitacao 0
			// produced a clause without those placeholders.
			if (quitacao > 0) {
				query.setParametro("dtPgtoOrBaixaIni", dtPgtoOrBaixaIni);
				query.setParametro("dtPgtoOrBaixaFin", dtPgtoOrBaixaFin);						
			}
			query.setParametrosWhere(params);
			query.setParametrosWhere(params2);
			query.setParametrosWhere(params5);	
			return query;
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Totals per nature and entity (ab40codigo, ab40nome, ab80codigo, aa80na, aa80nome) for one
	 * da02rp, ordered by ab40codigo and then ab80codigo.
	 */
	public Query getDocumentosByNaturezaAndEntidades(boolean isReceber, ParametrosWhere params, ParametrosWhere params2, ParametrosWhere params3, boolean agruparPorMoeda,
			 Date ano, Date mes, Date dtPeriodoIni, Date dtPeriodoFin, Date dtEmisIni, Date dtEmisFin,
			boolean isPesquisaPorAgendadorBaixa, Date dtPgtoOrBaixaIni, Date dtPgtoOrBaixaFin, int status) throws BancoDadosException {
		String vare_strAux = agruparPorMoeda ? " da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : " da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
		String vare_strAux2 = status == 0 ? " AND da02prev = 0 " : status == 1 ? " AND da02prev = 1 " : "";
		// Unlike the quitacao-driven methods, the payment clause here always admits either a null
		// date or one inside the range, with no da02quita test. Both range parameters are
		// therefore always present and always bound.
		String vare_strAux3 = isPesquisaPorAgendadorBaixa ? " AND (da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin OR da02dtpgto IS NULL) " : "AND (da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin OR da02dtbaixa IS NULL)";			
		Session session = null;
		Query query = null;
		try {
			session = openSession();
			final String jpql = "SELECT ab40codigo, ab40nome, ab80codigo, aa80na, aa80nome, SUM(da0211valor) as valor " +
					"FROM Da0211 " +
					"INNER JOIN Ab40 ON ab40id = da0211nat " +
					"INNER JOIN Da021 ON da021id = da0211ccdoc " +
					"INNER JOIN Da02 ON da02id = da021docum " +
					"INNER JOIN Ab15 ON ab15id = da02tipo " +
					"INNER JOIN Ab80 ON ab80id = da02ent " +
					"INNER JOIN Aa80 ON aa80id = ab80ent " +
					"WHERE da02rp = :rp AND " +
					vare_strAux +
					vare_strAux2 +
					vare_strAux3 +
					" AND da02dtlcto BETWEEN :dtLctoIni AND :dtLctoFin AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +
					params3.getWhere("AND") +
					params2.getWhere("AND") +
					params.getWhere("AND") +
					this.getWherePadrao("AND", Da02.class) +
					"GROUP BY ab40codigo, ab40nome, ab80codigo, aa80na, aa80nome " +
					"ORDER BY ab40codigo, ab80codigo";
			query = session.createQuery(jpql);
			query.setParametro("rp", isReceber?0:1);
			// dtPeriodoIni/dtPeriodoFin feed both the due-date and the posting-date ranges, so
			// each row must fall in the same period on both columns.
			query.setParametro("dtVctoIni", dtPeriodoIni);
			query.setParametro("dtVctoFin", dtPeriodoFin);
			query.setParametro("dtLctoIni", dtPeriodoIni);
			query.setParametro("dtLctoFin", dtPeriodoFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametro("dtPgtoOrBaixaIni", dtPgtoOrBaixaIni);
			query.setParametro("dtPgtoOrBaixaFin", dtPgtoOrBaixaFin);
			query.setParametrosWhere(params3);
			query.setParametrosWhere(params);
			query.setParametrosWhere(params2);
			return query;
		} finally {
			this.closeSession(session);
		}
	}
	
	/**
	 * Returns every column of Da021, Ab20, Da0211 and Ab40 for the Da02 documents whose ids are in
	 * ids, plus a constant column pagina equal to 1 on each row. Rows are ordered by da021docum,
	 * ab20codigo and ab40codigo. Failures are wrapped in BancoDadosException, which is thrown
	 * without being declared.
	 */
	public ListResultSet getDadosIdmNF(List<Long> ids) {
		Session session = null;
		try{
			session = this.openSession();
			Query query = session.createQuery(" SELECT da021.*, ab20.*, da0211.*, ab40.*, 1 as pagina " +
					                              " FROM Da0211 " +
					                              " INNER JOIN Da021 ON da021id = da0211ccdoc " +
					                              " INNER JOIN Da02 ON da02id = da021docum " +
					                              " INNER JOIN Ab20 ON ab20id = da021cc " +
					                              " INNER JOIN Ab40 ON ab40id = da0211NAT " +
					                              " WHERE da021docum in (:ids) " +
					                              " ORDER BY da021docum, ab20codigo, ab40codigo");
			query.setParametro("ids", ids);
			return query.getListResultSet();
		}catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar dados para a geração do IDM do Documento Financeiro.", e);
		}finally{
			closeSession(session);
		}
	}
}
