/*
 * Reads Da1111 values for reporting: sums, per-nature groupings and detail lists, each reached by
 * joining Da1111 to Da111 through da1111cclct and Da111 to Da11 through da111lct, with Ab40, Da10,
 * Ab20 or Ab49 joined in as a method needs them. The five write overrides throw, so only reads go
 * through this DAO. Each read method opens a session inside a try block and closes it in finally,
 * so no session outlives the call. Optional filters follow one pattern: a SQL fragment is appended
 * only when its argument is present, and the matching parameter is bound under the same condition.
 * Those paired checks must stay in step. Every query also ends its WHERE with
 * getWherePadrao("AND", Da11.class).
 */
package sam.dao.scf;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.scf.base.Da1111DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da11;

public class Da1111DAO extends Da1111DAOBase {

	/**
	 * Blocks the inherited delete by id. Callers get an UnsupportedOperationException, and no row
	 * is removed; the four overrides below do the same for their operations.
	 */
	@Override
	public void delete(Long id) {
		throw new UnsupportedOperationException("Não é permitido excluir naturezas do lançamentos através deste método utilize o Businnes Object");
	}
	
	@Override
	public void delete(EntidadeMultitec objeto) throws Exception {
		throw new UnsupportedOperationException("Não é permitido excluir naturezas do lançamentos através deste método utilize o Businnes Object");
	}
	
	@Override
	public void save(EntidadeMultitec objeto) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar naturezas do lançamentos através deste método utilize o Businnes Object");
	}
	
	@Override
	public void saveOrUpdate(EntidadeMultitec objeto) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar naturezas do lançamentos através deste método utilize o Businnes Object");
	}
	
	@Override
	public void update(EntidadeMultitec objeto) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar naturezas do lançamentos através deste método utilize o Businnes Object");
	}

	/**
	 * Método que retorna a soma de valores de naturezas de lancamentos por natureza, centro de custo, tipo e período.
	 *
	 * @param idNatureza
	 * @param idCentroCusto
	 * @param tipo
	 * @param dataIni
	 * @param dataFin
	 * @return Decimal
	 */
	public Decimal findSomaValorRealizadoByNaturezaAndCCustoAndTipoBetweenData(Long idNatureza, Long idCentroCusto, Integer tipo, Date dataIni, Date dataFin) throws BancoDadosException {
		// Declared outside the try so the finally block can reach it; if openSession throws, null
		// is what reaches closeSession.
		Session session = null;
		try {
			session = openSession();
			// The cost-center condition and its binding at the `if` below must match. A null
			// idCentroCusto drops both, so the sum covers every cost center.
			String filtroCc = idCentroCusto != null ? " AND da111cc = :idAb20 " : "";
			// Every other condition here comes from the joined Da11 row, not from Da1111. That
			// includes the debit/credit flag da11dc and the date range, which BETWEEN treats as
			// inclusive at both ends.
			Query query = session.createQuery(new StringBuilder().append("SELECT SUM(da1111valor) FROM Da1111 INNER JOIN Da111 ON da111id = da1111cclct INNER JOIN Da11 ON da11id = da111lct ")
																.append("WHERE da1111nat = :idAb40 ")
																.append(filtroCc)
																.append("AND da11dc = :tipo ")
																.append("AND da11data BETWEEN :dataIni AND :dataFin ")
																.append(getWherePadrao("AND", Da11.class)).toString());
			query.setParametro("idAb40", idNatureza);
			if (idCentroCusto != null)
				query.setParametro("idAb20", idCentroCusto);
			query.setParametro("tipo", tipo);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			// SUM over zero matching rows yields SQL NULL; here that becomes Decimal(0), so a
			// nature with no entries in the period reports 0 rather than null.
			Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			return uniqueResult != null ? uniqueResult : new Decimal(0);
        } catch (Exception e) {
        	// The message records the meaning of tipo as it is compared with da11dc: 0 for
        	// Débito/Entrada, 1 for Crédito/Saída.
        	throw new BancoDadosException("Erro ao somar os lançamentos (valor realizado) por id da natureza, id do centro de custo, tipo (Débito:Entrada:0/Crédito:Saída:1) e intervalo de datas - Da1111.", e);
        } finally {
            closeSession(session);
        }
	}
	
	/**
	 * 
	 * @param idsNatureza
	 * @param where
	 * @param codNatureza
	 * @param idConta
	 * @param dataIni
	 * @param dataFin
	 * @param isDebito
	 * @return Decimal
	 * @throws BancoDadosException
	 */
	public Decimal findSomaLctosByCodNaturezaAndCtaC (List<Long> idsNatureza, ParametrosWhere where, String codNatureza, Long idConta, Date dataIni, Date dataFin, boolean isDebito) throws BancoDadosException {
		// When codNatureza is null, no Ab40 code filter is added and only the id list restricts
		// natures.
		String filtroCodigo = codNatureza == null ? "" : " AND ab40codigo = :codAb40 ";

		Session session = null;
		try {
			session = openSession(); 
			// The INNER JOINs to Ab40 and Da10 drop rows that lack a match. The LEFT JOIN keeps
			// rows whose da11codlct has no Ab49 row, while still letting the caller's where
			// fragment refer to Ab49 columns.
			Query query = session.createQuery(new StringBuilder()
			.append("SELECT SUM(da1111valor) FROM Da1111 INNER JOIN Da111 ON da111id = da1111cclct INNER JOIN Da11 ON da11id = da111lct INNER JOIN Ab40 ON ab40id = da1111nat INNER JOIN Da10 ON da10id = da11ctac LEFT JOIN Ab49 ON ab49id = da11codlct ")
			.append("WHERE da11dc = :dc AND da11data BETWEEN :dataIni AND :dataFin AND da1111nat IN (:idsNat) ")
			.append(filtroCodigo)
			.append("AND da11ctac = :idDa10 ")
			.append(where.getWhere("AND"))
			.append(getWherePadrao("AND", Da11.class)).toString());
			// The boolean maps onto da11dc: true binds 0 (debit), false binds 1 (credit).
			query.setParametro("dc", isDebito ? 0 : 1);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			if (codNatureza != null)
				query.setParametro("codAb40", codNatureza);
			// Unlike the two methods that follow, this one always writes and binds the IN clause,
			// so it needs an id list on every call.
			query.setParametro("idsNat", idsNatureza);
			query.setParametro("idDa10", idConta);
			// Binds the parameters named inside the fragment that where.getWhere added above. The
			// same ParametrosWhere must supply both, and it cannot be null because getWhere is
			// called on it.
			query.setParametrosWhere(where);
			// There is no null-to-zero step here: when nothing matches, the caller gets null.
			return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
        } catch (Exception e) {
        	throw new BancoDadosException("Erro ao somar os lançamentos por id da natureza - Da1111.", e);
        } finally {
            closeSession(session);
        }
	}
	
	/**
	 * 
	 * @param idsNatureza
	 * @param codNatureza
	 * @param idsContas
	 * @param dataIni
	 * @param dataFin
	 * @param isDebito
	 * @return Decimal
	 * @throws BancoDadosException
	 */
	public Decimal findSomaLctosByCodNaturezaAndContasC(List<Long> idsNatureza, String codNatureza, List<Long> idsContas, Date dataIni, Date dataFin, boolean isDebito) throws BancoDadosException {
		// Starts at zero, which is returned untouched when idsContas is null or empty; in that
		// case no session is opened and no query runs.
		Decimal result = new Decimal(0);
		
		if (idsContas != null && idsContas.size() != 0) {
			String filtroCodigo = codNatureza == null ? "" : " AND ab40codigo = :codAb40 ";
			// A null or empty nature list removes the nature filter instead of matching nothing.
			// For example, an empty list sums every nature posted to the given accounts.
			String filtroNatureza = idsNatureza == null || idsNatureza.size() == 0 ? "" : " AND da1111nat IN (:idsNat) ";
			Session session = null;
			try {
				session = openSession(); 
				Query query = session.createQuery(new StringBuilder()
				.append("SELECT SUM(da1111valor) FROM Da1111 INNER JOIN Da111 ON da111id = da1111cclct INNER JOIN Da11 ON da11id = da111lct INNER JOIN Ab40 ON ab40id = da1111nat ")
				.append("WHERE da11dc = :dc AND da11data BETWEEN :dataIni AND :dataFin AND da11ctac IN (:idsDa10) ")
				.append(filtroCodigo)
				.append(filtroNatureza)
				.append(getWherePadrao("AND", Da11.class)).toString());
				query.setParametro("dc", isDebito ? 0 : 1);
				query.setParametro("dataIni", dataIni);
				query.setParametro("dataFin", dataFin);
				if (codNatureza != null)
					query.setParametro("codAb40", codNatureza);
				// This mirrors the check that built filtroNatureza, so :idsNat is bound only when
				// the fragment contains it.
				if (idsNatureza != null && idsNatureza.size() > 0)
					query.setParametro("idsNat", idsNatureza);
				query.setParametro("idsDa10", idsContas);
				// The zero default is overwritten with whatever SUM returns, so an empty match
				// gives null here, while an empty account list gives 0.
				result = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
	        } catch (Exception e) {
	        	throw new BancoDadosException("Erro ao somar os lançamentos por id da natureza e contas - Da1111.", e);
	        } finally {
	            closeSession(session);
	        }
			
		}
		return result;
	}
	
	/**
	 * 
	 * @param idsNatureza
	 * @param where
	 * @param codNatureza
	 * @param idsContas
	 * @param dataIni
	 * @param dataFin
	 * @param isDebito
	 * @return Decimal
	 * @throws BancoDadosException
	 */
	public Decimal findSomaLctosByCodNaturezaAndCodLctosAndContasC(List<Long> idsNatureza, ParametrosWhere where, String codNatureza, List<Long> idsContas, Date dataIni, Date dataFin, boolean isDebito) throws BancoDadosException {
		// Same as findSomaLctosByCodNaturezaAndContasC, plus a caller-built where fragment and its
		// parameters; the LEFT JOIN to Ab49 lets that fragment use Ab49 columns without losing
		// rows that have no Ab49 row.
		Decimal result = new Decimal(0);
		
		// With no accounts, the method returns zero and never touches where. A null where
		// therefore only fails when accounts are supplied.
		if (idsContas != null && idsContas.size() != 0) {
			String filtroCodigo = codNatureza == null ? "" : " AND ab40codigo = :codAb40 ";
			String filtroNatureza = idsNatureza == null || idsNatureza.size() == 0 ? "" : " AND da1111nat IN (:idsNat) ";
			Session session = null;
			try {
				session = openSession(); 
				Query query = session.createQuery(new StringBuilder()
				.append("SELECT SUM(da1111valor) FROM Da1111 INNER JOIN Da111 ON da111id = da1111cclct INNER JOIN Da11 ON da11id = da111lct INNER JOIN Ab40 ON ab40id = da1111nat LEFT JOIN Ab49 ON ab49id = da11codlct ")
				.append("WHERE da11dc = :dc AND da11data BETWEEN :dataIni AND :dataFin AND da11ctac IN (:idsDa10) ")
				.append(where.getWhere("AND"))
				.append(filtroCodigo)
				.append(filtroNatureza)
				.append(getWherePadrao("AND", Da11.class)).toString());
				query.setParametro("dc", isDebito ? 0 : 1);
				query.setParametro("dataIni", dataIni);
				query.setParametro("dataFin", dataFin);
				if (codNatureza != null)
					query.setParametro("codAb40", codNatureza);
				if (idsNatureza != null && idsNatureza.size() > 0)
					query.setParametro("idsNat", idsNatureza);
				query.setParametro("idsDa10", idsContas);
				// This runs after the explicit bindings, so the fragment's parameter names must
				// not reuse dc, dataIni, dataFin, codAb40, idsNat or idsDa10.
				query.setParametrosWhere(where);
				result = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
	        } catch (Exception e) {
	        	throw new BancoDadosException("Erro ao somar os lançamentos por id da natureza e contas - Da1111.", e);
	        } finally {
	            closeSession(session);
	        }
			
		}
		return result;
	}
	
	/**
	 * Método que retorna os resultados das SUMS agrupadas por natureza por dc.
	 * 
	 * @param isDebito
	 * @param where
	 * @param dataIni
	 * @param dataFin
	 * @return ListResultSet
	 * @throws BancoDadosException
	 */
	public ListResultSet findLctosByNaturezas (boolean isDebito, ParametrosWhere where, Date dataIni, Date dataFin) throws BancoDadosException {
		// The result has one row per nature code, name and day, with the values of that day
		// summed. A nature with entries on three distinct dates yields three rows.
		Session session = null;
		try {
			session = openSession(); 
			Query query = session.createQuery(new StringBuilder()
			.append("SELECT ab40codigo, ab40nome, da11data, SUM(da1111valor) as valor FROM Da1111 INNER JOIN Da111 ON da111id = da1111cclct INNER JOIN Da11 ON da11id = da111lct ")
			.append("INNER JOIN Ab40 ON ab40id = da1111nat INNER JOIN Da10 ON da10id = da11ctac ")
			.append("WHERE da11dc = :dc AND da11data BETWEEN :dataIni AND :dataFin AND da10disp = 1 ")
			.append(where.getWhere("AND"))
			.append(getWherePadrao("AND", Da11.class))
			.append(" GROUP BY ab40codigo, ab40nome, da11data").toString());
			query.setParametro("dc", isDebito ? 0 : 1);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			query.setParametrosWhere(where);
			return query.getListResultSet();
        } catch (Exception e) {
        	throw new BancoDadosException("Erro ao selecionar os lançamentos por naturezas - Da1111.", e);
        } finally {
            closeSession(session);
        }
	}
	
	/**
	 * Returns the raw Da1111 rows of one cost center for a calendar year, with no aggregation and
	 * no debit/credit filter, so da11dc comes back as a column for the caller to split. Rows are
	 * ordered by nature code, then by the month extracted from da11data.
	 */
	public ListResultSet findNaturezasByCCustoAndData(Integer ano, Long idCentroCusto) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession(); 
			Query query = session.createQuery(new StringBuilder()
			.append("SELECT ab40codigo, ab40nome, da1111valor, da11dc, MONTH(da11data) as mes FROM Da1111 INNER JOIN Da111 ON da111id = da1111cclct INNER JOIN Da11 ON da11id = da111lct ")
			.append("INNER JOIN Ab40 ON ab40id = da1111nat WHERE YEAR(da11data) = :ano AND da111cc = :idAb20 ")
			.append(getWherePadrao("AND", Da11.class))
			.append("ORDER BY ab40codigo, mes").toString());
			query.setParametro("ano", ano);
			query.setParametro("idAb20", idCentroCusto);
			return query.getListResultSet();
        } catch (Exception e) {
        	throw new BancoDadosException("Erro ao selecionar as naturezas dos lançamentos - Da1111.", e);
        } finally {
            closeSession(session);
        }
	}

	/**
	 * Sums values per nature over the whole year for one debit/credit side. The INNER JOIN to Ab20
	 * drops rows whose da111cc has no Ab20 row and lets the where fragment filter on Ab20 columns.
	 * Natures are matched on ab40id, which the join makes equal to da1111nat.
	 */
	public ListResultSet findNaturezasByOrcAndBetweenNat(boolean isDebito, Integer ano, ParametrosWhere where, List<Long> idsNatureza) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession(); 
			Query query = session.createQuery(new StringBuilder()
			.append("SELECT ab40codigo, ab40nome, SUM(da1111valor) as da1111valor FROM Da1111 INNER JOIN Da111 ON da111id = da1111cclct INNER JOIN Da11 ON da11id = da111lct ")
			.append("INNER JOIN Ab40 ON ab40id = da1111nat INNER JOIN Ab20 ON ab20id = da111cc ")
			.append("WHERE da11dc = :dc AND YEAR(da11data) = :ano AND ab40id IN (:idsAb40) ")
			.append(where.getWhere("AND"))
			.append(getWherePadrao("AND", Da11.class))
			.append(" GROUP BY ab40codigo, ab40nome").toString());
			query.setParametro("ano", ano);
			query.setParametro("dc", isDebito ? 0 : 1);
			query.setParametro("idsAb40", idsNatureza);
			query.setParametrosWhere(where);
			return query.getListResultSet();
        } catch (Exception e) {
        	throw new BancoDadosException("Erro ao selecionar as naturezas dos lançamentos - Da1111.", e);
        } finally {
            closeSession(session);
        }
	}
	
	/**
	 * Gives monthly totals per nature for one cost center and year. There is no da11dc condition,
	 * so debits and credits of the same month and nature add into a single total. Rows come out
	 * ordered by month, then by nature code.
	 */
	public ListResultSet findNaturezasMensalByOrcAndBetweenNat(Integer ano, Long idCentroCusto, List<Long> idsNatureza) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession(); 
			// The SQL is built in a separate StringBuilder named query; query2 is the executable
			// Query made from it.
			StringBuilder query = new StringBuilder();
			query.append("SELECT ab40codigo, ab40nome, MONTH(da11data) as mes, SUM(da1111valor) as da1111valor ");
			query.append("FROM Da1111 INNER JOIN Da111 ON da111id = da1111cclct ");
			query.append("INNER JOIN Da11 ON da11id = da111lct ");
			query.append("INNER JOIN Ab40 ON ab40id = da1111nat ");
			query.append("WHERE da111cc = :ab20Id AND YEAR(da11data) = :ano AND da1111nat IN (:idsAb40) ");
			query.append(getWherePadrao("AND", Da11.class));
			query.append(" GROUP BY MONTH(da11data), ab40codigo, ab40nome ");
			query.append("ORDER BY mes, ab40codigo");
			
			Query query2 = session.createQuery(query.toString());
			
			query2.setParametro("ano", ano);
			query2.setParametro("idsAb40", idsNatureza);
			query2.setParametro("ab20Id", idCentroCusto);
			
			return query2.getListResultSet();
        } catch (Exception e) {
        	throw new BancoDadosException("Erro ao selecionar as naturezas dos lançamentos - Da1111.", e);
        } finally {
            closeSession(session);
        }
	}
	
	/**
	 * Lists the individual entries of one nature between the two dates, oldest first, across both
	 * debit and credit. When idCentroCusto is null, the cost-center filter and its binding are
	 * both skipped.
	 */
	public ListResultSet findLctosByPeriodoAndCCusto(Date dataIni, Date dataFin, Long idCentroCusto, Long idNatureza) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession(); 
			String filtroCc = idCentroCusto == null ? "" : " AND da111cc = :ab20id ";
			Query query = session.createQuery(new StringBuilder()
			.append("SELECT da11dc, da11data, da11hist, da1111valor FROM Da1111 INNER JOIN Da111 ON da111id = da1111cclct INNER JOIN Da11 ON da11id = da111lct ")
			.append("WHERE da11data BETWEEN :dataIni AND :dataFin AND da1111nat = :ab40id ")
			.append(filtroCc)
			.append(getWherePadrao("AND", Da11.class))
			.append(" ORDER BY da11data").toString());
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			query.setParametro("ab40id", idNatureza);
			if (idCentroCusto != null)
				query.setParametro("ab20id", idCentroCusto);
			return query.getListResultSet();
        } catch (Exception e) {
        	throw new BancoDadosException("Erro ao selecionar as naturezas dos lançamentos - Da1111.", e);
        } finally {
            closeSession(session);
        }
	}
	
	/**
	 * Returns null, not an empty result, when idsNatureza is null or empty; callers must test for
	 * that. This method declares no checked exception, although its catch rethrows as
	 * BancoDadosException.
	 */
	public ListResultSet findNatLctosByCCAndNat(boolean isDebito, Long idCentroCusto, Set<Long> idsNatureza, Date dataIni, Date dataFin, boolean isAgrupado) {
		ListResultSet result = null;
		
		if (idsNatureza != null && idsNatureza.size() != 0) {
			// isAgrupado switches between two shapes. True gives one summed value per cost center
			// and nature, grouped by the five leading columns. False gives every Da1111 row with
			// its ab40id and date.
			String colunas = isAgrupado ? "SUM(da1111valor) as da1111valor " : "ab40id, da11data, da1111valor "; 
			// Here the debit/credit side goes into the SQL as a literal, not as a bound parameter;
			// true selects 0 and false selects 1, as in the other methods.
			String condicaoDc = isDebito ? "da11dc = 0" : "da11dc = 1";
			String filtroCc = idCentroCusto == null ? "" : " AND da111cc = :idAb20 ";
			String agrupamento = isAgrupado ? " GROUP BY ab20codigo, ab20nome, ab40codigo, ab40nome, ab40tipo " : "";
			Session session = null;
			try {
				session = openSession(); 
				Query query = session.createQuery(new StringBuilder()
				.append("SELECT ab20codigo, ab20nome, ab40codigo, ab40nome, ab40tipo, ").append(colunas)
				.append("FROM Da111 INNER JOIN Da11 ON da11id = da111lct INNER JOIN Da1111 ON da111id = da1111cclct ")
				.append("INNER JOIN Ab40 ON ab40id = da1111nat INNER JOIN Ab20 ON ab20id = da111cc ")
				.append("WHERE ").append(condicaoDc).append(" AND da11data BETWEEN :dataI AND :dataF AND da1111nat IN (:idsAb40) ")
				.append(filtroCc)
				.append(getWherePadrao("AND", Da11.class))
				.append(agrupamento)
				.append(" ORDER BY ab40codigo").toString());
				if (idCentroCusto != null)
					query.setParametro("idAb20", idCentroCusto);
				query.setParametro("idsAb40", idsNatureza);
				query.setParametro("dataI", dataIni);
				query.setParametro("dataF", dataFin);
				result = query.getListResultSet();
	        } catch (Exception e) {
	        	throw new BancoDadosException("Erro ao selecionar os centros de custo e naturezas dos lançamentos - Da111.", e);
	        } finally {
	            closeSession(session);
	        }
		}
		return result;
	}
	
	/**
	 * Método que retorna os lançamentos por naturezas de acordo com o filtro 
	 * 
	 * @param where
	 * @param whereLancamento
	 * @param dataIni
	 * @param dataFim
	 * @param tipoDc (int) Lançamento débito ou crédito
	 * @param agrupar
	 * @return Query
	 */
	public Query getLctosByNaturezas(ParametrosWhere where, ParametrosWhere whereLancamento, Date dataIni, Date dataFim, int tipoDc, boolean agrupar) {
        Session session = null;
        try {
        	session = openSession();
        	
        	// tipoDc 2 means both sides: the da11dc condition is left out entirely. Any other
        	// value adds it, but only values below 2 bind :dc, so callers are expected to pass 0,
        	// 1 or 2.
        	String condicaoDc = tipoDc == 2 ? "" : "da11dc = :dc AND ";
        	String colunas = agrupar ? " SUM(da1111valor) as da1111valor " : " da1111valor ";
        	// When agrupar is set, the grouping includes da11id, giving one row per entry and
        	// nature. For example, an entry split across two cost centers as 100 and 50 under the
        	// same nature becomes one row of 150 instead of two rows.
        	String agrupamento = agrupar ? " GROUP BY ab40codigo, ab40nome, da10codigo, da10nome, da11data, da11ci, da11hist, da11dc, da11id " : "";
        	
        	Query query = session.createQuery(new StringBuilder()
        	.append("SELECT da11id, ab40codigo, ab40nome, da10codigo, da10nome, da11data, da11ci, da11hist, da11dc, ")
        	.append(colunas)/*da1111valor*/
        	.append("FROM Da1111 INNER JOIN Da111 ON da111id = da1111cclct INNER JOIN Da11 ON da11id = da111lct ")
        	.append("INNER JOIN Da10 ON da10id = da11ctac INNER JOIN Ab40 ON ab40id = da1111nat ")
        	.append("WHERE ").append(condicaoDc).append(" da11data BETWEEN :dataIni AND :dataFim ")
        	.append(whereLancamento.getWhere("AND"))
        	.append(where.getWhere("AND"))
        	.append(getWherePadrao("AND", Da11.class))
        	.append(agrupamento)
        	.append("ORDER BY ab40codigo, da11data, da10codigo").toString());
        	if (tipoDc < 2)
        		query.setParametro("dc", tipoDc);
        	query.setParametro("dataIni", dataIni);
        	query.setParametro("dataFim", dataFim);
        	query.setParametrosWhere(where);
        	query.setParametrosWhere(whereLancamento);
        	// The query is prepared but not run; the caller executes it. There is no catch, so
        	// failures reach the caller unwrapped.
        	return query;
        } finally {
        	closeSession(session);
        }
	}
}
