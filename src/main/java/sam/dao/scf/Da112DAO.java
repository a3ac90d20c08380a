/*
 * Reads and writes Da112 treasury rows, which link to Da11 entries through da112lct, by running
 * SQL through the project's ORM Session and Query types. The generic delete, save, saveOrUpdate
 * and update overrides throw UnsupportedOperationException, so Da112 rows are stored only through
 * salvarEspecificoDa112 and salvarEspecificoConciliarLctos. Each query method opens a session,
 * builds its SQL text, binds named parameters and closes the session in a finally block; most of
 * them wrap failures in BancoDadosException. Several methods return a configured Query without
 * running it. insertTesourariaCashFlowIISintetico and findTesourariaProvCashFlow work as a pair:
 * the insert fills a caller-named table that the other method then nets per due date.
 */
package sam.dao.scf;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da112DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import sam.vo.scf.Da11;
import sam.vo.scf.Da112;

public class Da112DAO extends Da112DAOBase {
	
	/**
	 * The five generic write overrides throw UnsupportedOperationException whatever the argument,
	 * so a caller that holds this DAO through the base type cannot store or remove Da112 rows
	 * through them.
	 */
	@Override
	public void delete(java.lang.Long id) {
		throw new UnsupportedOperationException("Não é permitido excluir tesouraria do lançamentos através deste método utilize o Businnes Object");
	}	
	
	@Override
	public void delete(EntidadeMultitec multitec) throws Exception {
		throw new UnsupportedOperationException("Não é permitido excluir tesouraria do lançamentos através deste método utilize o Businnes Object");
	}
	
	@Override
	public void save(EntidadeMultitec multitec) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar tesouraria do lançamentos através deste método utilize o Businnes Object");
	}

	@Override
	public void saveOrUpdate(EntidadeMultitec multitec) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar tesouraria do lançamentos através deste método utilize o Businnes Object");
	}	
	
	@Override
	public void update(EntidadeMultitec multitec) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar tesouraria do lançamentos através deste método utilize o Businnes Object");
	}

	/**
	 * Calls super.saveOrUpdate directly, which reaches the base-class implementation that the
	 * override above blocks. No field of the entity is changed first.
	 */
	public void salvarEspecificoDa112(Da112 da) throws Exception {
		super.saveOrUpdate(da);
	}
	
	/**
	 * Sets the reconciliation flag and date together before saving through the base saveOrUpdate,
	 * so the two always agree: conciliado true stores 1 and the given date, and false stores 0 and
	 * clears the date whatever data holds.
	 */
	public void salvarEspecificoConciliarLctos(Da112 da, boolean conciliado, Date data) throws Exception {
		da.setDa112conc(conciliado ? 1 : 0);
		da.setDa112dtconc(conciliado ? data : null);
		super.saveOrUpdate(da);
	}
	
	/**
	 * Returns every Da112 row whose da112lct equals idLcto, as Da112 entities. The inner join to
	 * Da11 lets the getWherePadrao filter for Da11 apply, so a row whose entry fails that filter
	 * is left out.
	 */
	public List<Da112> findTesourariaByIdLcto(Long idLcto) throws BancoDadosException {
		// Declared outside the try so that finally can reach it. It stays null if openSession
		// throws, and closeSession is then called with null.
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Da112 INNER JOIN Da11 ON da11id = da112lct " +
					"WHERE da112lct = :idLcto " + getWherePadrao("AND", Da11.class));
			query.setParametro("idLcto", idLcto);
			return query.getList(MultiSQLType.ENTIDADE);
		}catch (Exception ex) {
			throw new BancoDadosException("Erro ao selecionar tesouraria por lançamento - Da112.", ex);
		}finally {
			closeSession(session);
		}
	}
	
	/**
	 * Loads Da112 entities by primary key, with the whole id list bound to the IN clause as one
	 * parameter. Unlike most queries here, it joins nothing and appends no getWherePadrao filter.
	 */
	public List<Da112> findTesourariaByIds(List<Long> ids) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Da112 WHERE da112id IN (:idsDa112)");
			query.setParametro("idsDa112", ids);
			return query.getList(MultiSQLType.ENTIDADE);
		}catch (Exception ex) {
			throw new BancoDadosException("Erro ao selecionar tesouraria por ids - Da112.", ex);
		}finally {
			closeSession(session);
		}		
	}
	
	/**
	 * Sums da112valor for one magnetic code and one side, grouped by the date and bank columns, so
	 * rows that share due date, issue date and da112clibco collapse into one total. A null code
	 * returns null instead of an empty result.
	 */
	public ListResultSet findTesourariaByCM(String cm, boolean debito) throws BancoDadosException {
		if(cm == null) return null;
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT da11dc, da112dtvcto, da112dtemis, da112clibco, da112dtvcto, " +
					"SUM(da112valor) as da112valor " +
					"FROM Da112 INNER JOIN Da11 ON da11id = da112lct " + 
					"WHERE da11dc = :dc AND da112cm = :cm " + getWherePadrao("AND", Da11.class) + 
					" GROUP BY da11dc, da112dtvcto, da112dtemis, da112clibco, da112dtvcto");
			query.setParametro("cm", cm);
			// In this method debito true binds da11dc to 1 and false binds it to 0. The mapping of
			// this flag is not the same in every method of the class, so check each method's own
			// binding.
			query.setParametro("dc", debito ? 1 : 0);
			return query.getListResultSet();
		}catch (Exception ex) {
			throw new BancoDadosException("Erro ao selecionar tesouraria por código magnético - Da112.", ex);
		}finally {
			closeSession(session);
		}
	}
	
	/**
	 * Counts rows with the given magnetic code whose entry has da11dc 1, after the getWherePadrao
	 * filter; any count above zero gives true. A null code returns false without opening a
	 * session.
	 */
	public boolean isChequeJaUtilizado(String cm) throws BancoDadosException {
		if(cm == null) return false;
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT COUNT(*) FROM Da112 INNER JOIN Da11 ON da11id = da112lct WHERE da11dc = :dc AND da112cm = :cm " + getWherePadrao("AND", Da11.class));
			query.setParametro("dc", 1);
			query.setParametro("cm",cm);
			return ((Integer)query.getUniqueResult(MultiSQLType.INTEGER)) > 0;
		}catch (Exception ex) {
			throw new BancoDadosException("Erro ao selecionar tesouraria por código magnético - Da112.", ex);
		}finally {
			closeSession(session);
		}
	}
	
	/**
	 * Lists cheque rows for one magnetic code, limited to tipos whose ab15formapgto is 2, together
	 * with entry, account, tipo, entity and Da12 data. Ab80, Aa80, the document tipo and Da12 are
	 * left joins, so a row is kept when those are missing and their columns come back null.
	 */
	public ListResultSet findChequesByCM(String cm, boolean ordenarPorData, boolean ultimo) throws BancoDadosException {
		if(cm == null) return null;
		Session session = null;
		try {
			session = openSession();
			// There are three orderings. ultimo takes precedence over ordenarPorData and sorts by
			// da11id descending. Otherwise ordenarPorData gives da11data then da11id, and the
			// default is da11dc then due date. For example, ultimo true with ordenarPorData true
			// still yields da11id DESC.
			String ordem = ultimo ? "da11id DESC" : ordenarPorData ? "da11data, da11id" : "da11dc, da112dtvcto";
			Query query = session.createQuery(
					"SELECT da11id, da11data, da11dc, da11hist, da11ctac, ab15.ab15id, ab15.ab15codigo, ab15.ab15nome, " +
					"da112dtconc, da112dtemis, da112dtvcto, da112num, da112numbco, da112agebco, da112ctabco, da112clibco, " +
					"da112valor, da112cheque, da11ctac, da11ent, da11num, da11serie, da11parcela, ab80codigo, aa80na, " +
					"doc.ab15codigo as ab15codDoc, doc.ab15nome as ab15nomeDoc, da10codigo, da10nome, da12status " +
					"FROM Da112 INNER JOIN Da11 ON da11id = da112lct " + 
					"INNER JOIN Da10 ON da10id = da11ctac " +
					"INNER JOIN Ab15 ab15 ON ab15.ab15id = da112tipo " +
					"LEFT JOIN Ab80 ON ab80id = da11ent " +
					"LEFT JOIN Aa80 ON aa80id = ab80ent " +
					"LEFT JOIN Ab15 doc ON doc.ab15id = da11tipo " +
					"LEFT JOIN Da12 ON da12id = da112cheque " +	
					"WHERE ab15.ab15formapgto = :formapgto " +
					"AND da112cm = :cm " + getWherePadrao("AND", Da11.class) + " ORDER BY " + ordem);
			query.setParametro("formapgto", 2);
			query.setParametro("cm",cm);
			// Limiting the descending sort to one row keeps only the row with the highest da11id,
			// so the result holds at most one row.
			if(ultimo) {
				query.setMaxResults(1);
			}
			return query.getListResultSet();
		}catch (Exception ex) {
			throw new BancoDadosException("Erro ao selecionar todos os lançamentos da tesouraria por código magnético - Da112.", ex);
		}finally {
			closeSession(session);
		}		
	}
	
	/**
	 * Uses the same columns, joins and tipo filter as findChequesByCM, but finds the cheque by
	 * number, bank and account. Each null argument drops its condition from the WHERE text.
	 */
	public ListResultSet findChequesByNumBcoCta(Integer num, String banco, String conta, boolean ordenarPorData, boolean ultimo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuffer buffer = new StringBuffer();
			// The buffer gains one clause per non-null argument and adds AND only once it is
			// non-empty. For num 10, banco null and a non-null conta, it holds "da112num = :num
			// AND da112ctabco = :conta".
			if(num != null) {
				buffer.append("da112num = :num");
			}
			if(banco != null) {
				buffer.append(buffer.length() > 0 ? " AND da112numbco = :banco" : " da112numbco = :banco");
			}
			if(conta != null) {
				buffer.append(buffer.length() > 0 ? " AND da112ctabco = :conta" : " da112ctabco = :conta");
			}				
			
			// As in findChequesByCM, ultimo sorts by da11id in descending order before keeping a
			// single row, so it returns the highest id.
			String ordem = ultimo ? "da11id DESC" : ordenarPorData ? "da11data, da11id" : "da11dc, da112dtvcto";
			Query query = session.createQuery(
					"SELECT da11id, da11data, da11dc, da11ctac, da11hist, ab15.ab15id, ab15.ab15codigo, ab15.ab15nome, " +
					"da112dtconc, da112dtemis, da112dtvcto, da112num, da112numbco, da112agebco, da112ctabco, da112clibco, " +
					"da112valor, da112cheque, da11ctac, da11ent, da11num, da11serie, da11parcela, ab80codigo, aa80na, " +
					"doc.ab15codigo as ab15codDoc, doc.ab15nome as ab15nomeDoc, da10codigo, da10nome, da12status " +
					"FROM Da112 INNER JOIN Da11 ON da11id = da112lct " + 
					"INNER JOIN Da10 ON da10id = da11ctac " +
					"INNER JOIN Ab15 ab15 ON ab15.ab15id = da112tipo " +
					"LEFT JOIN Ab80 ON ab80id = da11ent " +
					"LEFT JOIN Aa80 ON aa80id = ab80ent " +
					"LEFT JOIN Ab15 doc ON doc.ab15id = da11tipo " +
					"LEFT JOIN Da12 ON da12id = da112cheque " +
					"WHERE ab15.ab15formapgto = :formapgto AND " + buffer + getWherePadrao("AND", Da11.class) +
					" ORDER BY " + ordem);
			query.setParametro("formapgto", 2);
			// Parameters are bound under the same null checks that built the buffer, so only names
			// present in the SQL text are set.
			if(num != null) {
				query.setParametro("num", num);
			}
			if(banco != null) {
				query.setParametro("banco", banco);
			}
			if(conta != null) {
				query.setParametro("conta", conta);
			}		
			if(ultimo) {
				query.setMaxResults(1);
			}
			return query.getListResultSet();
		}catch (Exception ex) {
			throw new BancoDadosException("Erro ao selecionar todos os lançamentos da tesouraria por cheque - Da112.", ex);
		}finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns, as entities, the Da112 rows for a magnetic code whose entry has da11dc 0. A null
	 * code returns null without querying.
	 */
	public List<Da112> findTesourariaRecbtoByCM(String cm) throws BancoDadosException {
		if(cm == null) return null;
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Da112 INNER JOIN Da11 ON da11id = da112lct " +
					"WHERE da11dc = :dc AND da112cm = :cm " + getWherePadrao("AND", Da11.class));
			query.setParametro("dc", 0);
			query.setParametro("cm", cm);
			return query.getList(MultiSQLType.ENTIDADE);
		}catch (Exception ex) {
			throw new BancoDadosException("Erro ao selecionar tesourarias de recebimento por código magnético - Da112.", ex);
		}finally {
			closeSession(session);
		}
	}
	
	/**
	 * All three arguments are required: any null returns null before a session is opened.
	 * Otherwise the query matches da11dc 0 rows on number, bank and account together.
	 */
	public List<Da112> findTesourariaRecbtoByNumBcoCta(Integer num, String banco, String conta) throws BancoDadosException {
		if (num == null) return null;
		if (banco == null) return null;
		if (conta == null) return null;
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Da112 INNER JOIN Da11 ON da11id = da112lct " +
				"WHERE da11dc = :dc AND da112num = :num AND da112numbco = :banco AND da112ctabco = :conta " + getWherePadrao("AND", Da11.class));
			query.setParametro("dc", 0);
			query.setParametro("num", num);
			query.setParametro("banco", banco);
			query.setParametro("conta", conta);
			return query.getList(MultiSQLType.ENTIDADE);
		}catch (Exception ex) {
			throw new BancoDadosException("Erro ao selecionar todos os lançamentos de recebimento da tesouraria por cheque - Da112.", ex);
		}finally {
			closeSession(session);
		}
	}
	
	/**
	 * Lists the Da112 rows of one account (da11ctac) with entry dates in the inclusive range,
	 * ordered by entry date and number. conciliacao 0 keeps only da112conc 0, 1 keeps only
	 * da112conc 1, and any other value, such as 2, adds no condition. The condition is literal SQL
	 * text, so it needs no parameter.
	 */
	public ListResultSet findTesByCtaCAndMesAnoAndConciliacao(Long idDa10, Date dtInicial, Date dtFinal, int conciliacao) throws BancoDadosException {
		String filtroConc = conciliacao == 0 ? "AND da112conc = 0" : conciliacao == 1 ? "AND da112conc = 1" : "";
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT da112id, da112conc, da112valor, da112dtvcto, da112tipo, da112num, da112numbco, da112agebco, " +
					"da112ctabco, da112clibco, da112dtconc, da11id, da11dc, da11data, da11hist, da11agrup, da11movim FROM Da112 " +
					"INNER JOIN Da11 ON da11id = da112lct " +
					"WHERE da11ctac = :idDa10 AND da11data BETWEEN :dtInicial AND :dtFinal " + filtroConc + getWherePadrao("AND", Da11.class) + 

					" ORDER BY da11data, da112num ");
			query.setParametro("idDa10", idDa10);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			return query.getListResultSet();
		}catch (Exception ex) {
			throw new BancoDadosException("Erro ao selecionar tesouraria dos lançamentos - Da112.", ex);
		}finally {
			closeSession(session);
		}
	}
	
	/**
	 * Extends findTesByCtaCAndMesAnoAndConciliacao with due-date and document-number ranges, a
	 * join to Ab15 and the caller's ParametrosWhere. The filter's text is appended with getWhere
	 * and its values are bound with setParametrosWhere, so where must not be null. All six range
	 * bounds are bound unconditionally, and conciliacao follows the same 0, 1, other rule.
	 */
	public ListResultSet findTesByCtaCAndMesAnoAndConcAndVcto(Long idDa10, ParametrosWhere where, Integer numDocIni, Integer numDocFin, Date dtInicial, Date dtFinal, Date vctoIni, Date vctoFin, int conciliacao) throws BancoDadosException {
		String filtroConc = conciliacao == 0 ? "AND da112conc = 0" : conciliacao == 1 ? "AND da112conc = 1" : "";
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT da112id, da112conc, da112valor, da112dtvcto, da112tipo, da112num, da112numbco, da112agebco, " +
					"da112ctabco, da112clibco, da112dtconc, da112tipo, da11id, da11dc, da11data, da11hist, da11agrup, da11movim " +
					"FROM Da112 " +
					"INNER JOIN Da11 ON da11id = da112lct " +
					"INNER JOIN Ab15 ON ab15id = da112tipo " +
					"WHERE da11ctac = :idDa10 AND da11data BETWEEN :dtInicial AND :dtFinal " + 
							"AND da112dtvcto BETWEEN :vctoIni AND :vctoFin AND da112num BETWEEN :numDocIni AND :numDocFin " + 
							filtroConc + where.getWhere("AND") + getWherePadrao("AND", Da11.class) + 
					" ORDER BY da11data, da112num ");
			query.setParametro("idDa10", idDa10);
			query.setParametro("numDocIni", numDocIni);
			query.setParametro("numDocFin", numDocFin);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("vctoIni", vctoIni);
			query.setParametro("vctoFin", vctoFin);
			query.setParametrosWhere(where);
			return query.getListResultSet();
		}catch (Exception ex) {
			throw new BancoDadosException("Erro ao selecionar tesouraria dos lançamentos - Da112.", ex);
		}finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns only unreconciled rows, with da112conc bound to 0 as a parameter. Rows are picked by
	 * account, inclusive due-date range and the caller's filter, and where must not be null.
	 */
	public ListResultSet findTesNaoConciliada(Long idDa10, Date vctoIni, Date vctoFin, ParametrosWhere where) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT da112id, da112conc, da112valor, da112dtvcto, da112tipo, da112num, da112numbco, da112agebco, " +
					"da112ctabco, da112clibco, da112dtconc, da11id, da11dc, da11data, da11hist, da11agrup, da11movim " +
					"FROM Da112 " +
					"INNER JOIN Da11 ON da11id = da112lct " +
					"INNER JOIN Ab15 ON ab15id = da112tipo " +
					"WHERE da11ctac = :idDa10 AND da112dtvcto BETWEEN :vctoIni AND :vctoFin AND da112conc = :conc " + 
								where.getWhere("AND") + getWherePadrao("AND", Da11.class) + " ORDER BY da11data, da112num ");
			query.setParametro("idDa10", idDa10);
			query.setParametro("conc", 0);
			query.setParametro("vctoIni", vctoIni);
			query.setParametro("vctoFin", vctoFin);
			query.setParametrosWhere(where);
			return query.getListResultSet();
		}catch (Exception ex) {
			throw new BancoDadosException("Erro ao selecionar tesouraria dos lançamentos - Da112.", ex);
		}finally {
			closeSession(session);
		}
	}
	
	/**
	 * Totals the amounts of unreconciled da11dc 0 rows for one entity. SUM over no rows gives
	 * null, which becomes a Decimal of zero, so this method never returns null.
	 */
	@Custom(projeto = "ProjetoAlfa")
	public Decimal findSomaTesReceberByEntidadeAndNaoConciliados(Long idEntidade) throws BancoDadosException {
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("SELECT SUM(da112valor) as valor FROM Da112 " + 
					"INNER JOIN Da11 ON da11id = da112lct " + 
					"WHERE da11ent = :idAb80 AND da112conc = 0 AND da11dc = 0 " + getWherePadrao("AND", Da11.class));
			query.setParametro("idAb80", idEntidade);
			Decimal uniqueResult = (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
			return uniqueResult == null ? new Decimal(0) : uniqueResult;
		}catch(Exception e){
			throw new BancoDadosException("Erro ao obter a soma da tesouraria a receber não conciliada " + 
				"e por entidade - Da112.",e);
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Returns one total per entity for unreconciled da11dc 0 rows, one row per ab80codigo, in code
	 * order. A null or empty id list returns null, which also keeps an empty list out of the IN
	 * clause.
	 */
	public ListResultSet findSomaTesReceberByNaoConciliadosAndIdsEntidade(List<Long> ids) throws BancoDadosException {
		if(ids == null || ids.size() == 0) return null;
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("SELECT ab80codigo, SUM(da112valor) as valor FROM Da112 " + 
													"INNER JOIN Da11 ON da11id = da112lct " +
													"INNER JOIN Ab80 ON ab80id = da11ent " +
											  "WHERE da112conc = :conc AND da11dc = :dc AND ab80id IN (:idsAb80) " + 
													getWherePadrao("AND", Da11.class) + 
												" GROUP BY ab80codigo " +
												"ORDER BY ab80codigo");
			query.setParametro("conc", 0);
			query.setParametro("dc", 0);
			query.setParametro("idsAb80", ids);
			return query.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao obter a soma da tesouraria a receber não conciliada " + 
				"e por entidade - Da112.",e);
		}finally{
			closeSession(session);
		}		
	}
	
	/**
	 * Returns, as entities, the unreconciled rows with due dates in the inclusive range, ordered
	 * by due date then account code. whereA's text comes before whereB's in the SQL, while their
	 * values are bound B first; both must be non-null because getWhere is called on each.
	 */
	public List<Da112> findLctosByCtaAndVcto(ParametrosWhere whereA, ParametrosWhere whereB, Date dtVctoIni, Date dtVctoFin) throws BancoDadosException {
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Da112 " + 
					"INNER JOIN Da11 ON da11id = da112lct " + 
					"INNER JOIN Ab15 ON ab15id = da112tipo " + 
					"INNER JOIN Da10 ON da10id = da11ctac " +
					"WHERE da112conc = :conc AND da112dtvcto BETWEEN :dtVctoIni AND :dtVctoFin " + 
					whereA.getWhere("AND") + whereB.getWhere("AND") + getWherePadrao("AND", Da11.class) + " ORDER BY da112dtvcto, da10codigo");
			query.setParametro("conc",0);
			query.setParametro("dtVctoIni", dtVctoIni);
			query.setParametro("dtVctoFin", dtVctoFin);
			query.setParametrosWhere(whereB);
			query.setParametrosWhere(whereA);
			return query.getList(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao selecionar os lançamentos da tesouraria - Da112.", e);
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Sums one account's amounts for entries dated strictly before data, in the chosen
	 * reconciliation state. In this method debito true binds da11dc 0 and false binds 1, and a
	 * null total becomes zero.
	 */
	public Decimal findSomaTesByCtaCAndConcMenorData(Long idDa10, Date data, boolean debito, boolean conciliado) throws BancoDadosException {
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("SELECT SUM(da112valor) as valor FROM Da112 " +
					"INNER JOIN Da11 ON da11id = da112lct " +
					"WHERE da11dc = :dc AND da11ctac = :idDa10 AND da112conc = :conc AND da11data < :data " + getWherePadrao("AND", Da11.class));
			query.setParametro("idDa10", idDa10);
			query.setParametro("data", data);
			query.setParametro("conc", conciliado ? 1 : 0);
			query.setParametro("dc", debito ? 0 : 1);
			Decimal uniqueResult = (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
			return uniqueResult == null ? new Decimal(0) : uniqueResult;
		}catch(Exception e){
			throw new BancoDadosException("Erro ao selecionar tesouraria dos lançamentos - Da112.", e);
		}finally{
			closeSession(session);
		}
	}

	/**
	 * Sums one account's amounts for entries dated in the inclusive range. conciliado 0 or 1 is
	 * bound as da112conc. A value of 2 or more omits both the SQL condition and its parameter, so
	 * both states are summed.
	 */
	public Decimal findSomaTesByCtaCAndConcBetweenData(Long idDa10, Date dataIni, Date dataFin, boolean debito, int conciliado) throws BancoDadosException {
		Session session = null;
		try{
			session = openSession();
			String filtroConc = conciliado < 2 ? " AND da112conc = :conc " : "";
			Query query = session.createQuery("SELECT SUM(da112valor) as valor FROM Da112 " +
					"INNER JOIN Da11 ON da11id = da112lct " +
					"WHERE da11dc = :dc AND da11ctac = :idDa10 " + filtroConc + "AND da11data BETWEEN :dataIni AND :dataFin " + getWherePadrao("AND", Da11.class));
			query.setParametro("idDa10", idDa10);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			// This test must match the one that built filtroConc. Otherwise a parameter would be
			// bound with no matching name in the SQL, or a name in the SQL would stay unbound.
			if(conciliado < 2) {
				query.setParametro("conc", conciliado);
			}
			query.setParametro("dc", debito ? 0 : 1);
			Decimal uniqueResult = (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
			return uniqueResult == null ? new Decimal(0) : uniqueResult;
		}catch(Exception e){
			throw new BancoDadosException("Erro ao selecionar tesouraria dos lançamentos por período - Da112.", e);
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * This overload sums by due date instead of entry date, across every account with da10disp 1,
	 * narrowed by the caller's filter. Only due dates strictly before data count, and debito maps
	 * to da11dc as in the overload above.
	 */
	public Decimal findSomaTesByCtaCAndConcMenorData(ParametrosWhere where, Date data, boolean debito) throws BancoDadosException {
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("SELECT SUM(da112valor) as valor FROM Da112 " +
					"INNER JOIN Da11 ON da11id = da112lct " +
					"INNER JOIN Da10 ON da10id = da11ctac " +
					"WHERE da11dc = :dc AND da112dtvcto < :data AND da10disp = 1 " + 
					where.getWhere("AND") + getWherePadrao("AND", Da11.class));
			query.setParametrosWhere(where);
			query.setParametro("dc", debito ? 0 : 1);
			query.setParametro("data", data);
			Decimal uniqueResult = (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
			return uniqueResult == null ? new Decimal(0) : uniqueResult;
		}catch(Exception e){
			throw new BancoDadosException("Erro ao somar tesouraria dos lançamentos - Da112.", e);
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Totals amounts per due date within inclusive number, due-date and issue-date ranges.
	 * situacao picks side and state at once: 0 gives dc 0 and conc 0, 1 gives dc 0 and conc 1, 2
	 * gives dc 1 and conc 0, and 3 or any other value gives dc 1 and conc 1.
	 */
	public ListResultSet findVctoValorTesouraria(int situacao, ParametrosWhere where, Integer numIni, Integer numFin, ParametrosWhere where1, boolean incluirEntidade, ParametrosWhere whereEntidade, Date vctoIni, Date vctoFim, Date emisIni, Date emisFim) throws BancoDadosException {
		// The Ab80 join and the entity filter are added only when incluirEntidade is true, and
		// whereEntidade is read only then, so it may be null otherwise. where and where1 are
		// always read.
		String joinEntidade = incluirEntidade ? " INNER JOIN Ab80 ON ab80id = da11ent " : "";
		String filtroEntidade = incluirEntidade ? whereEntidade.getWhere("AND") : "";
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("SELECT da112dtvcto, SUM(da112valor) as valor FROM Da112 " + 
					"INNER JOIN Ab15 ON ab15id = da112tipo " +
					"INNER JOIN Da11 ON da11id = da112lct " +
					joinEntidade +
					"INNER JOIN Da10 ON da10id = da11ctac " +
							"WHERE da11dc = :dc AND da112conc = :conc AND " +
							"da112num BETWEEN :numIni AND :numFin AND " + 
							"da112dtvcto BETWEEN :vctoIni AND :vctoFim AND " +
							"da112dtemis BETWEEN :emisIni AND :emisFim " +

							where.getWhere("AND") + 
							where1.getWhere("AND") + 
							filtroEntidade +
							getWherePadrao("AND", Da11.class) + 
					" GROUP BY da112dtvcto ORDER BY da112dtvcto");
			query.setParametro("dc", (situacao == 0 || situacao == 1) ? 0 : 1);
			query.setParametro("conc", (situacao == 0 || situacao == 2) ? 0 : 1);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("vctoIni", vctoIni);
			query.setParametro("vctoFim", vctoFim);
			query.setParametro("emisIni", emisIni);
			query.setParametro("emisFim", emisFim);
			query.setParametrosWhere(where);
			query.setParametrosWhere(where1);
			if(incluirEntidade) query.setParametrosWhere(whereEntidade);
			return query.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao selecionar tesouraria dos lançamentos - Da112.", e);
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Lists rows on the chosen side with due dates in the inclusive range, from accounts with
	 * da10disp 1 and in the chosen reconciliation state. It filters with RootDAO.getWhereEmpresa
	 * and getIdClientServer instead of getWherePadrao. debito true binds da11dc 0.
	 */
	public ListResultSet findTesourariaByVctoAndCtaC(Date dtInicial, Date dtFinal, boolean debito, boolean conciliado, ParametrosWhere where) throws BancoDadosException {
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("SELECT da112dtvcto, da112valor, da112num, ab15codigo, ab15nome, " + 
													"ab80codigo, aa80na " +
												"FROM Da112 " +
												"INNER JOIN Da11 ON da11id = da112lct " +
												"INNER JOIN Da10 ON da10id = da11ctac " +
												"INNER JOIN Ab15 ON ab15id = da112tipo " + 
												"LEFT JOIN Ab80 ON ab80id = da11ent " +
												"LEFT JOIN Aa80 ON aa80id = ab80ent " +												
												"WHERE da11dc = :dc AND da112dtvcto BETWEEN :dtInicial AND :dtFinal " + 
									"AND da10disp = 1 AND da112conc = :conc " + where.getWhere("AND") + RootDAO.getWhereEmpresa("AND", Da11.class, getIdClientServer()) + " ORDER BY da112dtvcto");
			query.setParametro("dc", debito ? 0 : 1);
			query.setParametro("conc", conciliado ? 1 : 0);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametrosWhere(where);
			return query.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao selecionar a tesouraria a realizar.", e);
		}finally{
			closeSession(session);
		}		
	}
	
	/**
	 * Returns true when at least one Da112 row tied to the given entry ids has da112conc 0. Null
	 * or empty input returns false without a query, and a null count is read as false. No
	 * getWherePadrao filter is applied here.
	 */
	public boolean existeNaoConciliados(List<Long> ids) {
		if(ids == null || ids.size() == 0) return false;
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery(
					"SELECT COUNT(*) FROM Da112 WHERE da112lct IN (:idsDa11) AND da112conc = 0");
			query.setParametro("idsDa11", ids);
			Integer uniqueResult = (Integer)query.getUniqueResult(MultiSQLType.INTEGER);
			return uniqueResult == null ? false : uniqueResult > 0;
		}catch(Exception e){
			throw new BancoDadosException("Erro ao verificar existência de tesourarias não conciliadas - Da112.", e);
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Fills the caller-named table with one row per due date for the chosen side and
	 * reconciliation state, from accounts with da10disp 1, using the same company filter as
	 * findTesourariaByVctoAndCtaC.
	 */
	public void insertTesourariaCashFlowIISintetico(String tabela, Date dtInicial, Date dtFinal, boolean debito, boolean conciliado, ParametrosWhere where) throws BancoDadosException {
		// The column order matches the INSERT target (da112dtvcto, debito, credito). debito true
		// puts the sum in the debito column with 0 as credito; false puts 0 as debito and the sum
		// in credito.
		String colunas = debito ? "da112dtvcto, SUM(da112valor) as valor, 0 " : "da112dtvcto, 0, SUM(da112valor) as valor ";
		Session session = null;
		try{
			session = openSession();
			// The insert runs in its own transaction. commit follows executeUpdate, and any
			// exception causes a rollback before it is wrapped in BancoDadosException.
			session.beginTransaction();
			// tabela is concatenated into the SQL text as is, not bound, so it must name an
			// existing table that has those three columns.
			Query query = session.createQuery("INSERT INTO " + tabela + "(da112dtvcto, debito, credito) " + 
				"SELECT " + colunas + 
				"FROM Da112 INNER JOIN Da11 ON da11id = da112lct INNER JOIN Da10 ON da10id = da11ctac " + 
				"WHERE da11dc = :dc AND da112dtvcto BETWEEN :dtInicial AND :dtFinal AND da10disp = 1 AND " +
					"da112conc = :conc " + where.getWhere("AND") + 
					RootDAO.getWhereEmpresa("AND", Da11.class, getIdClientServer()) +
				" GROUP BY da112dtvcto ORDER BY da112dtvcto");
			query.setParametro("dc", debito ? 0 : 1);
			query.setParametro("conc", conciliado ? 1 : 0);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametrosWhere(where);
			query.executeUpdate();
			RootDAO.commit(session);
		}catch(Exception e){
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao inserir dados da tesouraria em " + 
					"tabela provisória.", e);
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Reads back the table filled by insertTesourariaCashFlowIISintetico and nets it per due date
	 * as SUM(debito) - SUM(credito). For example, after one debit insert giving 100 and one credit
	 * insert giving 30 for the same date, that date's soma is 70.
	 */
	public ListResultSet findTesourariaProvCashFlow(String tabela) throws BancoDadosException {
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("SELECT da112dtvcto, SUM(debito) - SUM(credito) as soma FROM " + tabela + " GROUP BY da112dtvcto ORDER BY da112dtvcto");
			return query.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao selecionar tesouraria dos lançamentos - Da112.", e);
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Returns totals per tipo (ab15codigo, ab15nome) for one account, one side and one exact entry
	 * date. debito true binds da11dc 0.
	 */
	public ListResultSet findTesourariaPorTipoAndData(boolean debito, Long idDa10, Date data) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab15codigo, ab15nome, SUM(da112valor) as valor FROM Da112 " + 
					"INNER JOIN Ab15 as ab15 ON ab15.ab15id = da112tipo " +
					"INNER JOIN Da11 ON da11id = da112lct " +
					"INNER JOIN Da10 ON da10id = da11ctac " + 
					"WHERE da11dc = :dc AND da11data = :data AND da11ctac = :da10id " + getWherePadrao("AND", Da11.class) + 
					" GROUP BY ab15codigo, ab15nome " +
					"ORDER BY ab15codigo, ab15nome");
			query.setParametro("dc",debito ? 0 : 1);
			query.setParametro("da10id", idDa10);
			query.setParametro("data", data);
			return query.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao selecionar tesouraria dos lançamentos - Da112.", e);
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Works like findTesourariaPorTipoAndData but over an inclusive entry-date range. When idDa60
	 * is given, an IN subquery keeps only entries listed in Da601 under that da601ctrl.
	 */
	public ListResultSet findTesourariaPorTipoBetweenDataAndCtrlCaixa(boolean debito, Long idDa10, Date dataInicial, Date dataFinal, Long idDa60) throws BancoDadosException {
		Session session = null;
		try {
			String filtroCaixa = "";
			// The filter text and its :da60id parameter are added under the same null check, so a
			// null idDa60 leaves the result unrestricted by Da601.
			if(idDa60 != null) {
				filtroCaixa = " AND da11id IN (SELECT da601lct FROM Da601 WHERE da601ctrl = :da60id) ";
			}
			session = openSession();
			Query query = session.createQuery("SELECT ab15codigo, ab15nome, SUM(da112valor) as valor FROM Da112 " + 
					"INNER JOIN Ab15 as ab15 ON ab15.ab15id = da112tipo " +
					"INNER JOIN Da11 ON da11id = da112lct " +
					"WHERE da11dc = :dc AND da11data BETWEEN :dataInicial AND :dataFinal AND da11ctac = :da10id " + 
					getWherePadrao("AND", Da11.class) + filtroCaixa +
					" GROUP BY ab15codigo, ab15nome " +
					"ORDER BY ab15codigo, ab15nome");
			query.setParametro("dc", debito ? 0 : 1);
			query.setParametro("da10id", idDa10);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			if(idDa60 != null) {
				query.setParametro("da60id", idDa60);
			}
			return query.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao selecionar tesouraria dos lançamentos por tipo, data e controle de caixa - Da112.", e);
		}finally{
			closeSession(session);
		}
	}

	/**
	 * This overload adds a fixed tipo (idAb15). It returns one summed row per distinct combination
	 * of number, dates, magnetic code, bank data and cheque, ordered by number, instead of one
	 * total per tipo.
	 */
	public ListResultSet findTesourariaPorTipoBetweenDataAndCtrlCaixa(boolean debito, Long idDa10, Long idAb15, Date dataInicial, Date dataFinal, Long idDa60) throws BancoDadosException {
		Session session = null;
		try {
			String filtroCaixa = "";
			if(idDa60 != null) {
				filtroCaixa = " AND da11id IN (SELECT da601lct FROM Da601 WHERE da601ctrl = :da60id) ";
			}
			session = openSession();
			Query query = session.createQuery("SELECT da112num, da112dtemis, da112dtvcto, da112cm, da112numbco, da112agebco, da112ctabco, da112clibco, da112cheque, SUM(da112valor) as valor FROM Da112 " + 
					"INNER JOIN Da11 ON da11id = da112lct " +
					"WHERE da11dc = :dc AND da11data BETWEEN :dataInicial AND :dataFinal AND da11ctac = :da10id AND da112tipo = :ab15id " + 
					getWherePadrao("AND", Da11.class) + filtroCaixa +
					" GROUP BY da112num, da112dtemis, da112dtvcto, da112cm, da112numbco, da112agebco, da112ctabco, da112clibco, da112cheque " +
					"ORDER BY da112num");
			query.setParametro("dc", debito ? 0 : 1);
			query.setParametro("da10id", idDa10);
			query.setParametro("ab15id", idAb15);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			if(idDa60 != null) {
				query.setParametro("da60id", idDa60);
			}
			return query.getListResultSet();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao selecionar tesouraria dos lançamentos por tipo, data e controle de caixa - Da112.", e);
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Returns, as entities, every Da112 that points at the given Da12 cheque, with no join and no
	 * getWherePadrao filter.
	 */
	public List<Da112> findTesourariaByCheque(Long idDa12) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Da112 " + 
					"WHERE da112cheque = :da12id ");
			query.setParametro("da12id",idDa12);
			return query.getList(MultiSQLType.ENTIDADE);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao selecionar tesouraria por cheque - Da112.", e);
		}finally{
			closeSession(session);
		}
		
	}
	
	/**
	 * Builds and returns, without running it, the detail query behind the same filters as
	 * findVctoValorTesouraria. situacao maps to da11dc and da112conc in the same way, and
	 * whereEntidade is read only when incluirEntidade is true. Ab80 is always left-joined here,
	 * and exceptions propagate without being wrapped.
	 */
	public Query getDadosTesouraria(int situacao, ParametrosWhere where, Integer numIni, Integer numFin, ParametrosWhere where1, boolean incluirEntidade, ParametrosWhere whereEntidade, Date vctoIni, Date vctoFim, Date emisIni, Date emisFim, boolean porVcto, boolean porEntidade) throws BancoDadosException {
		String filtroEntidade = incluirEntidade ? whereEntidade.getWhere("AND") : "";
		// porEntidade puts da10codigo first in the ordering, then porVcto chooses due date over
		// issue date. For example, porEntidade true and porVcto false gives " ORDER BY da10codigo,
		// da112dtemis".
		String ordenacao = porEntidade ? " ORDER BY da10codigo, " : " ORDER BY ";
		String ordem = ordenacao + (porVcto ? "da112dtvcto" : "da112dtemis");
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("SELECT ab15codigo, ab15nome, da112num, da112dtvcto, da112dtemis, da10codigo, da10nome, da112numbco, da112agebco, da112clibco, ab80codigo, aa80na, da112conc, " + 
					" da112valor, da11hist FROM Da112 " + 
					"INNER JOIN Ab15 ON ab15id = da112tipo  " + 
					"INNER JOIN Da11 ON da11id = da112lct " +
					"INNER JOIN Da10 ON da10id = da11ctac " + 
					"LEFT JOIN Ab80 ON ab80id = da11ent " + 
					"LEFT JOIN Aa80 ON aa80id = ab80ent " + 
							"WHERE da11dc = :dc AND da112conc = :conc AND " +
							"da112num BETWEEN :numIni AND :numFin AND " + 
							"da112dtvcto BETWEEN :vctoIni AND :vctoFim AND " +
							"da112dtemis BETWEEN :emisIni AND :emisFim " +
							where.getWhere("AND") + 
							where1.getWhere("AND") + 
							filtroEntidade +
							getWherePadrao("AND", Da11.class) + 
					ordem);
			query.setParametro("dc", (situacao == 0 || situacao == 1) ? 0 : 1);
			query.setParametro("conc", (situacao == 0 || situacao == 2) ? 0 : 1);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("vctoIni", vctoIni);
			query.setParametro("vctoFim", vctoFim);
			query.setParametro("emisIni", emisIni);
			query.setParametro("emisFim", emisFim);
			query.setParametrosWhere(where);
			query.setParametrosWhere(where1);
			if(incluirEntidade) query.setParametrosWhere(whereEntidade);
			return query;
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Returns an unexecuted query for one tipo within inclusive number and issue-date ranges, with
	 * the entry's own tipo, Da02 due dates, entity and account. dc is bound as given. Because Da02
	 * is left-joined on da02lct, a Da112 row appears once per matching Da02 row, or once with null
	 * Da02 columns when there is none.
	 */
	public Query getDadosTesourariaAndLctos(int dc, int conciliacao, Long idAb15, Integer numIni, Integer numFim, ParametrosWhere where, Date emisIni, Date emisFim) throws BancoDadosException{
		Session session = null;
		try {
			String filtroConc = conciliacao == 2 ? "" : " AND da112conc = :conc ";
			session = openSession();
			Query query = session.createQuery("SELECT da112id, ab15.ab15codigo, ab15.ab15nome, ab15Lcto.ab15codigo as ab15codLcto," +
				" ab15Lcto.ab15nome as ab15nomeLcto, da11num, da112num, da02dtvctor, da112dtemis," +
				" da112dtvcto, da10codigo, da10nome, ab80codigo, aa80nome, da11dtemis, da112valor, da11hist" +
				" FROM Da112 INNER JOIN Ab15 as ab15 ON ab15.ab15id = da112tipo INNER JOIN Da11 ON da11id = da112lct" +
				" INNER JOIN Da10 ON da10id = da11ctac LEFT JOIN Ab80 ON ab80id = da11ent LEFT JOIN Aa80 ON aa80id = ab80ent" +
				" LEFT JOIN Da02 ON da02lct = da11id LEFT JOIN Ab15 as ab15Lcto ON ab15Lcto.ab15id = da11tipo" +
				" WHERE da11dc = :dc " + filtroConc +
				" AND da112num BETWEEN :numIni AND :numFim AND da112tipo = :idAb15 AND " +
				"da112dtemis BETWEEN :emisIni AND :emisFim " + where.getWhere("AND") + getWherePadrao("AND", Da11.class) +
				" ORDER BY ab15codigo, da112num, da10codigo") ;
			query.setParametro("dc", dc);
			// The condition text and its parameter share the conciliacao != 2 test. conciliacao 0
			// binds da112conc 1, and any other value except 2 binds 0.
			if(conciliacao != 2) {
				query.setParametro("conc",conciliacao == 0 ? 1 : 0);
			}
			query.setParametro("idAb15",idAb15);
			query.setParametro("numIni",numIni);
			query.setParametro("numFim",numFim);
			query.setParametro("emisIni",emisIni);
			query.setParametro("emisFim",emisFim);
			query.setParametrosWhere(where);
			return query;
		}finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns an unexecuted query over entry dates in an inclusive range with the caller's filter,
	 * ordered by account, entry date, tipo and due date. conciliacao follows the same mapping as
	 * getDadosTesourariaAndLctos: 0 binds da112conc 1, 2 binds nothing, and other values bind 0.
	 */
	public Query getTesourariaAndLctos(int conciliacao, ParametrosWhere where, Date dataIni, Date dataFin) throws BancoDadosException{
		Session session = null;
		try {		
			session = openSession();		
			String filtroConc = conciliacao == 2 ? "" : " AND da112conc = :conc ";
			Query query = session.createQuery(
				"SELECT da11id, ab15codigo, ab15nome, da10id, da10codigo, da10nome, da11dtemis, da11hist, da11dc, da11data, da11num, da112valor, da112num, da112dtvcto," +
				" da112conc, da112numbco, da112agebco, da112ctabco FROM Da112 INNER JOIN Ab15 ON ab15id = da112tipo INNER JOIN Da11 ON da11id = da112lct " +
				"INNER JOIN Da10 ON da10id = da11ctac WHERE da11data BETWEEN :dataIni AND :dataFin " + filtroConc + 
				where.getWhere("AND") + getWherePadrao("AND", Da11.class) + " ORDER BY da10codigo, da11data, ab15codigo, da112dtvcto");			
			if(conciliacao != 2) {
				query.setParametro("conc", conciliacao == 0 ? 1 : 0);
			}
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			query.setParametrosWhere(where);
			return query;
		}finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns an unexecuted query of summary columns for the given entry ids. A null or empty set
	 * switches the filter to da112lct IS NULL, which together with the inner join on da11id =
	 * da112lct matches no row, so an empty IN list never reaches the SQL.
	 */
	public Query findTesourariaByIdsLcto(Set<Long> ids) throws BancoDadosException {
		String filtro = (ids == null || ids.size() <= 0) ? "WHERE da112lct IS NULL" : "WHERE da112lct IN (:idsDa11s) ";
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("SELECT ab80codigo, ab15codigo, da112num, da112dtemis, da112dtvcto, da112valor, da112conc " +
											  "FROM Da112 " +
											  "INNER JOIN Ab15 ON ab15id = da112tipo " +
											  "INNER JOIN Da11 ON da11id = da112lct " +
											  "LEFT JOIN Ab80 ON ab80id = da11ent " +
											  "LEFT JOIN Aa80 ON aa80id = ab80ent " +
											  filtro + getWherePadrao("AND", Da11.class));
			// Bound under the same test that chose the IN filter, because the IS NULL text
			// contains no :idsDa11s name.
			if (ids != null && ids.size() > 0) query.setParametro("idsDa11s", ids);
			return query;
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * Returns an unexecuted query with da11id and every Ab15 and Da112 column, for entries that a
	 * subquery on Da02 finds through da02lct from the given Da02 ids. No getWherePadrao filter is
	 * appended, and ids is bound directly.
	 */
	public Query getDadosTesourariaByDoctos(Set<Long> ids) throws BancoDadosException {
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("SELECT da11id, ab15.*, da112.* " + 
												"FROM Da112 " +
												"INNER JOIN Da11 ON da11id = da112lct " + 
												"INNER JOIN Ab15 ON ab15id = da112tipo " +
												"WHERE da11id IN (SELECT da02lct FROM Da02 WHERE da02id IN (:da02Ids)) " +
												" ORDER BY da11id, ab15codigo, da112num");
			query.setParametro("da02Ids", ids);
			return query;
		}finally{
			closeSession(session);
		}
	}
	
}
