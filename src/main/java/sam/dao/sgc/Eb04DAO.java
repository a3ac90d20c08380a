/*
 * Reads and writes accounting entries stored in Eb04, each holding a debit account (eb04ctadeb), a
 * credit account (eb04ctacred), a value, a date and a reconciliation flag for each side. The
 * inherited generic save, update and delete are blocked. Writes go through saveOrUpdateLancamento,
 * deleteEspecificoLancamento and eliminaLancamentos instead. Every method opens its own session
 * and closes it in finally, and the update methods written here begin a transaction, commit, and
 * roll back before rethrowing as BancoDadosException. Most queries append getWherePadrao with a
 * connector, and a group of methods fills caller-named scratch tables step by step with opening
 * balances and per-entry detail rows.
 */
package sam.dao.sgc;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.base.Eb04DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab21;
import sam.vo.sgc.Eb04;

/**
 * Extends the base DAO with hand-written SQL finders, sums and scratch-table steps; each public
 * method is self-contained and shares no state beyond the session helpers it inherits.
 */
public class Eb04DAO extends Eb04DAOBase{

	/**
	 * Removal by id is refused so no entry is deleted through the generic path;
	 * deleteEspecificoLancamento or eliminaLancamentos must be used instead.
	 */
	@Override
	public void delete(Long id) {
		throw new java.lang.UnsupportedOperationException("Não é permitido excluir Lançamentos Contábeis através deste método utilize o Businnes Object");
	}

	/**
	 * Same refusal for the entity overload; any caller relying on the base DAO's delete gets
	 * UnsupportedOperationException at run time, not at compile time.
	 */
	@Override
	public void delete(EntidadeMultitec multitec) throws Exception {
		throw new java.lang.UnsupportedOperationException("Não é permitido excluir Lançamentos Contábeis através deste método utilize o Businnes Object");
	}

	/**
	 * Saving through the generic entry point is refused; saveOrUpdateLancamento is the method here
	 * that reaches the base class save logic.
	 */
	@Override
	public void save(EntidadeMultitec multitec) throws Exception {
		throw new java.lang.UnsupportedOperationException("Não é permitido salvar Lançamentos Contábeis através deste método utilize o Businnes Object");
	}

	/**
	 * Blocked as well; saveOrUpdateLancamento reaches the inherited implementation through super,
	 * which this override does not affect.
	 */
	@Override
	public void saveOrUpdate(EntidadeMultitec multitec) throws Exception {
		throw new java.lang.UnsupportedOperationException("Não é permitido salvar Lançamentos Contábeis através deste método utilize o Businnes Object");
	}

	/**
	 * Updates are refused too; there is no dedicated update method, so changes go through
	 * saveOrUpdateLancamento.
	 */
	@Override
	public void update(EntidadeMultitec multitec) throws Exception {
		throw new java.lang.UnsupportedOperationException("Não é permitido salvar Lançamentos Contábeis através deste método utilize o Businnes Object");
	}
	
	/**
	 * Calls the base class saveOrUpdate with super, skipping the throwing override above; it
	 * accepts only Eb04, not any EntidadeMultitec.
	 */
	public void saveOrUpdateLancamento(Eb04 entidade) throws Exception {
		super.saveOrUpdate(entidade);
	}
	
	/**
	 * Calls the base class delete through super for one Eb04 instance, the entity-based delete
	 * path left open by the overrides above.
	 */
	public void deleteEspecificoLancamento(Eb04 entidade) throws Exception {
		super.delete(entidade);
	}	

	/**
	 * Deletes one entry by primary key inside its own transaction; the standard filter is joined
	 * with AND, so a row that fails it is not deleted and the call still commits with zero rows
	 * changed.
	 */
	public void eliminaLancamentos(Long oid) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			Query query = session.createQuery("DELETE FROM Eb04" + " WHERE eb04id = :idLancamento" + getWherePadrao("AND"));
			query.setParametro("idLancamento", oid);			

			query.executeUpdate();
			
			// Commit runs only after executeUpdate returns; any exception skips it and the catch
			// rolls back instead.
			commit(session);
		}
		catch (Exception e) {
			// The session may still be null here if openSession itself threw.
			rollback(session);
			throw new BancoDadosException("Erro ao deletar lançamentos.", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	/**
	 * Computes the next entry number as the current maximum eb04lct plus one within the standard
	 * filter; with no rows MAX gives null and the result is 1. Example: highest number 41 gives
	 * 42. The number is only read, not reserved in the table.
	 */
	public Integer findProxNumLcto() throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();

			Integer ultLcto = (Integer) session.createQuery("SELECT MAX(eb04lct) FROM Eb04 " + getWherePadrao("WHERE")).getUniqueResult(MultiSQLType.INTEGER);

			return (ultLcto == null ? 1 : ultLcto + 1); 
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o próximo número do lançamento - Eb04.", e);
		}
		finally {
			closeSession(session);
		}		
	}	

	/**
	 * Counts one month's entries for an account that are still unreconciled on the side where that
	 * account appears; a null month, year or account returns null without touching the database.
	 */
	public Integer findQuantidade(Integer mes, Integer ano, Long idConta) throws BancoDadosException {
		if(idConta == null)
			return null;
		if(mes == null)
			return null;
		if(ano == null)
			return null;

		Session session = null;
		try {
			session = openSession();
			// The account may sit on either side, and the flag of that same side must match, so an
			// entry reconciled on its debit side but not on its credit side is counted for its
			// credit account only.
			Query q = session.createQuery("SELECT COUNT(*) FROM Eb04 " + "WHERE MONTH(eb04data) = :mes AND " + "YEAR(eb04data) = :ano AND " + "((eb04ctadeb = :idConta AND eb04concdeb = :conc) OR " + "(eb04ctacred = :idConta AND eb04conccred = :conc)) " + getWherePadrao("AND"));
			q.setParametro("mes", mes);
			q.setParametro("ano", ano);
			q.setParametro("idConta", idConta);
			// 0 is the same value findLctosByBetweenDataAndWhereIniFinConta binds when conciliado
			// is false.
			q.setParametro("conc", 0);
			
			return (Integer) q.getUniqueResult(MultiSQLType.INTEGER);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao contar lançamentos não conciliados.", e);
		}
		finally {
			// Unlike most methods here, the close is guarded against a session that was never
			// opened.
			if(session != null)
				closeSession(session);
		}
	}
	
	/**
	 * Lists entries for one account between two dates, both ends included by BETWEEN, ordered by
	 * date then entry number; any null argument returns null rather than an empty list.
	 */
	public List<Eb04> findByDataAndConta(Long idConta, Date dataInicial, Date dataFinal, Integer conciliacao) throws BancoDadosException {
		if(idConta == null)
			return null;
		if(dataInicial == null)
			return null;
		if(dataFinal == null)
			return null;
		if(conciliacao == null)
			return null;

		String condicaoConta;
		// conciliacao 2 drops the flag test and returns entries in any state; any other value is
		// compared with the flag of the side holding the account, e.g. 0 returns entries whose
		// flag on that side is 0.
		if(conciliacao == 2)
			condicaoConta = " (eb04ctadeb = :ab21id OR eb04ctacred = :ab21id) ";
		else
			condicaoConta = " ((eb04ctadeb = :ab21id AND eb04concdeb = :conc) OR (eb04ctacred = :ab21id AND eb04conccred = :conc)) ";

		Session session = null;
		try {
			session = openSession();
			// ORDER BY follows the standard filter so the filter stays inside the WHERE clause.
			Query q = session.createQuery("SELECT * FROM Eb04 " + "WHERE eb04data BETWEEN :dtInicial AND :dtFinal AND " + condicaoConta + getWherePadrao("AND") + " ORDER BY eb04data, eb04lct");
			q.setParametro("dtInicial", dataInicial);
			q.setParametro("dtFinal", dataFinal);
			q.setParametro("ab21id", idConta);
			// conc is bound only when the condition text contains it; for 2 the placeholder is
			// absent from the SQL.
			if(conciliacao < 2)
				q.setParametro("conc", conciliacao);
			
			return q.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos a partir de data e conta contábil.", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	/**
	 * Same as findByDataAndConta, but the accounts come from an Ab21 subquery filtered by
	 * whereContas, so a whole set of accounts is matched in one query.
	 */
	public List<Eb04> findByDataAndWhereIniFinContas(ParametrosWhere whereContas, Date dataInicial, Date dataFinal, Integer conciliacao) throws BancoDadosException {
		if(whereContas == null)
			return null;
		if(dataInicial == null)
			return null;
		if(dataFinal == null)
			return null;
		if(conciliacao == null)
			return null;
		
		String condicaoConta;
		// If whereContas renders no WHERE clause, the subquery has none yet, so the standard
		// filter must open it with WHERE; otherwise it is joined with AND. Example: an empty
		// filter gives SELECT ab21id FROM Ab21 WHERE plus the standard condition, a filter on
		// ab21codigo gives its own WHERE followed by AND.
		String conectorContas = whereContas.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND";
		// The subquery is written once per side, and each copy repeats the whereContas text and
		// the standard filter, so debit and credit sides are tested against the same account set.
		if(conciliacao == 2)
			condicaoConta = "(eb04ctadeb IN (SELECT ab21id FROM Ab21 " + whereContas.getWhere("WHERE") + getWherePadrao(conectorContas) + ") OR " +
								" eb04ctacred IN (SELECT ab21id FROM Ab21 " + whereContas.getWhere("WHERE") + getWherePadrao(conectorContas) + ")) ";
		else
			condicaoConta = "((eb04ctadeb IN (SELECT ab21id FROM Ab21 " + whereContas.getWhere("WHERE") + getWherePadrao(conectorContas) + ") AND eb04concdeb = :conc) OR" +
								" (eb04ctacred IN (SELECT ab21id FROM Ab21 " + whereContas.getWhere("WHERE") + getWherePadrao(conectorContas) + ") AND eb04conccred = :conc)) ";

		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("SELECT * FROM Eb04 " + "WHERE eb04data BETWEEN :dtInicial AND :dtFinal AND " + condicaoConta + getWherePadrao("AND") + " ORDER BY eb04data, eb04lct");
			q.setParametro("dtInicial", dataInicial);
			q.setParametro("dtFinal", dataFinal);
			// The placeholders that whereContas.getWhere wrote into the subqueries are bound from
			// the same object.
			q.setParametrosWhere(whereContas);
			if(conciliacao < 2)
				q.setParametro("conc", conciliacao);
			
			return q.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos a partir de data e conta contábil.", e);
		}
		finally {
			closeSession(session);
		}
	}

	/**
	 * Month-and-year version of findByDataAndConta: MONTH and YEAR of eb04data must equal the
	 * arguments, with the same null handling and conciliacao rule.
	 */
	public List<Eb04> findByMesAnoConta(Integer mes, Integer ano, Long idConta, Integer conciliacao) throws BancoDadosException {
		if(idConta == null)
			return null;
		if(mes == null)
			return null;
		if(ano == null)
			return null;
		if(conciliacao == null)
			return null;

		String condicaoConta;
		if(conciliacao == 2)
			condicaoConta = " (eb04ctadeb = :ab21id OR eb04ctacred = :ab21id) ";
		else
			condicaoConta = " ((eb04ctadeb = :ab21id AND eb04concdeb = :conc) OR (eb04ctacred = :ab21id AND eb04conccred = :conc)) ";

		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("SELECT * FROM Eb04 " + "WHERE MONTH(eb04data) = :mes AND " + "YEAR(eb04data) = :ano AND " + condicaoConta + getWherePadrao("AND") + " ORDER BY eb04data, eb04lct");
			q.setParametro("mes", mes);
			q.setParametro("ano", ano);
			q.setParametro("ab21id", idConta);
			if(conciliacao < 2)
				q.setParametro("conc", conciliacao);
			
			return q.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos a partir de mês, ano e conta contábil.", e);
		}
		finally {
			closeSession(session);
		}
	}

	/**
	 * Returns the month's entries whose eb04ctacc is above 0, fetching the debit and credit
	 * accounts in the same query so they come loaded with each entry.
	 */
	public List<Eb04> findByMesAndAno(Integer mes, Integer ano) throws BancoDadosException {
		if(mes == null)
			return null;
		if(ano == null)
			return null;

		Session session = null;
		try {
			session = openSession();
			// LEFT joins keep an entry even when an account link finds no row.
			Query q = session.createQuery("SELECT * FROM Eb04 eb04 LEFT JOIN FETCH eb04.ab21ByEb04ctadeb eb04deb " +
											"LEFT JOIN FETCH eb04.ab21ByEb04ctacred eb04cred " +
											"WHERE Month(eb04.eb04data) = :mes AND " +
													"Year(eb04.eb04data) = :ano AND " +
													"eb04.eb04ctacc > 0 " + getWherePadrao("AND") + " ORDER BY eb04.eb04data, eb04.eb04lct");			
			q.setParametro("mes", mes);
			q.setParametro("ano", ano);
			
			return q.getList(MultiSQLType.ENTIDADE);
			
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos a partir de mês e ano na tabela Eb04.", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	/*CENTRO DE CUSTO */
	
	public List<Eb04> findBetweenData(Date data1, Date data2) throws BancoDadosException {
		// Returns every entry dated within the range, both ends included, ordered by date and
		// entry number, with no size limit; the paged overload below splits the same set.
		Session session = null;
		try {
			session = openSession();

			Query query = session.createQuery("SELECT * FROM Eb04 WHERE eb04data BETWEEN :dataInicial AND :dataFinal " + getWherePadrao("AND") + " ORDER BY eb04data, eb04lct");
			query.setParametro("dataInicial", data1);
			query.setParametro("dataFinal", data2);
			
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamento no intervalo de datas informado.", e);
		}
		finally {
			closeSession(session);
		}
	}

	/**
	 * Counts the rows the unpaged findBetweenData would return, which lets a caller work out how
	 * many pages of 1000 the paged overload needs; e.g. 2500 rows need pages 0, 1 and 2.
	 */
	public Integer countLctoBetweenData(Date data1, Date data2) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			Query query = session.createQuery("SELECT COUNT(*) FROM Eb04 WHERE eb04data BETWEEN :dataInicial AND :dataFinal " + getWherePadrao("AND"));
			query.setParametro("dataInicial", data1);
			query.setParametro("dataFinal", data2);
			
			return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamento no intervalo de datas informado.", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	public List<Eb04> findBetweenData(Date data1, Date data2, int pagina) throws BancoDadosException {
		Session session = null;
		try {
			// Page size; pagina is zero-based, so page 0 covers rows 0 to 999 and page 2 starts at
			// row 2000.
			final int TAMPAG = 1000;
			
			session = openSession();

			Query query = session.createQuery("SELECT * FROM Eb04 WHERE eb04data BETWEEN :dataInicial AND :dataFinal " + getWherePadrao("AND"));
			query.setParametro("dataInicial", data1);
			query.setParametro("dataFinal", data2);
			// The ordering is passed to setFirstResult instead of being written into the SQL text;
			// the offset is pagina times 1000, e.g. 3 gives 3000.
			query.setFirstResult(pagina * TAMPAG, "eb04data, eb04lct");
			query.setMaxResults(TAMPAG);
			
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamento no intervalo de datas informado.", e);
		}
		finally {
			closeSession(session);
		}
	}

	/**
	 * Entries in the range with eb04ctacc above 0 and an Eb041 cost-center row whose eb041cc
	 * equals the given id; an entry with several matching Eb041 rows may come back once per row
	 * because of the join.
	 */
	public List<Eb04> findLctoICC(Date data1, Date data2, Long idCentroCusto) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			Query query = session.createQuery("SELECT * FROM Eb04 LEFT JOIN Eb041 ON eb041lct = eb04id WHERE eb04data BETWEEN :dataInicial AND :dataFinal " +
					"AND eb04ctacc > :ctacc AND eb041cc = :idAb20 " + getWherePadrao("AND") + " ORDER BY eb04data, eb04lct");
			query.setParametro("dataInicial", data1);
			query.setParametro("dataFinal", data2);
			query.setParametro("ctacc", 0);
			query.setParametro("idAb20", idCentroCusto);
			
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamento no intervalo de datas informado.", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	/**
	 * Finds entries with eb04ctacc = 0 where at least one of the two accounts has ab21icc = 1,
	 * that is, entries touching a flagged account but carrying no cost-center side.
	 */
	public List<Eb04> findLctoNaoICCAndCtasIntegradas(Date data1, Date data2) throws BancoDadosException {
		Session session = null; 
		try {
			session = openSession();

			Query query = session.createQuery("SELECT * FROM Eb04 INNER JOIN Ab21 ab21c ON ab21c.ab21id = eb04ctacred " +
												"INNER JOIN Ab21 ab21d ON ab21d.ab21id = eb04ctadeb " +
												"WHERE eb04data BETWEEN :dataInicial AND :dataFinal AND " +
												"eb04ctacc = :ctacc AND " + 
												"(ab21c.ab21icc = 1 OR ab21d.ab21icc = 1) " + getWherePadrao("AND") + " ORDER BY eb04data, eb04lct");
			query.setParametro("dataInicial", data1);
			query.setParametro("dataFinal", data2);
			query.setParametro("ctacc", 0);
			
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos não integrados com centro de custo.", e);
		}
		finally {
			closeSession(session);
		}
	}
	/*FIM CENTRO DE CUSTO*/
	
	/*INTEGRAÇÃO ENTIDADES*/
	
	public List<Eb04> findLctoSemEntidade(Date dataInicial, Date dataFinal, ParametrosWhere whereContas)throws BancoDadosException {
		// Entries in the range with no eb04docent whose debit or credit account is in the
		// whereContas set; whereContas must not be null, since getWhere is called inside the try
		// and the failure becomes a BancoDadosException.
		Session session = null; 
		try {
			session = openSession();
			
			String conectorContas = whereContas.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND";
			Query query = session.createQuery("SELECT * FROM Eb04 WHERE eb04data BETWEEN :dataInicial AND :dataFinal AND eb04docent IS NULL AND " + 
													"(eb04ctadeb IN (SELECT ab21id FROM Ab21 " + whereContas.getWhere("WHERE") + getWherePadrao(conectorContas) + ") OR " +
													"eb04ctacred IN (SELECT ab21id FROM Ab21 " + whereContas.getWhere("WHERE") + getWherePadrao(conectorContas)+ ")) " + getWherePadrao("AND") + " ORDER BY eb04data, eb04lct");
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametrosWhere(whereContas);
			
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamento sem entidade.", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	/**
	 * Entries linked to an Ab80 row through eb04docent whose debit or credit account has an Ab805
	 * link with ab805tipo = tipo and ab805seq = modulo to an entity passing whereEntidades,
	 * ordered by entity code, date and entry number.
	 */
	public List<Eb04> findLctoComEntidade(Date dataInicial, Date dataFinal, ParametrosWhere whereContas, ParametrosWhere whereEntidades, int tipo, Integer modulo)throws BancoDadosException {
		Session session = null; 
		try {
			session = openSession();
			
			// whereEntidades is spliced three times, on the outer Ab80 join and on the Ab80 join
			// inside each subquery; the subqueries are not tied to the outer entity row, only to
			// the same filter.
			Query query = session.createQuery("SELECT * FROM Eb04 INNER JOIN Ab80 ON ab80id = eb04docent WHERE eb04data BETWEEN :dataInicial AND :dataFinal " + whereEntidades.getWhere("AND") + " AND " +
													"(eb04ctadeb IN (SELECT ab21id FROM Ab21 INNER JOIN Ab805 ON ab805cta = ab21id AND ab805tipo = :tipo AND ab805seq = :seq INNER JOIN Ab80 ON ab80id = ab805ent " 
																			+ whereContas.getWhere("WHERE") + whereEntidades.getWhere("AND") + getWherePadrao("AND", Ab21.class) + ") OR " +
													"eb04ctacred IN (SELECT ab21id FROM Ab21 INNER JOIN Ab805 ON ab805cta = ab21id AND ab805tipo = :tipo AND ab805seq = :seq INNER JOIN Ab80 ON ab80id = ab805ent " 
																			+ whereContas.getWhere("WHERE") + whereEntidades.getWhere("AND")+ getWherePadrao("AND", Ab21.class) + ")) " 
																			+ getWherePadrao("AND") + " ORDER BY ab80codigo, eb04data, eb04lct");
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametrosWhere(whereEntidades);
			query.setParametrosWhere(whereContas);
			query.setParametro("tipo", tipo);
			query.setParametro("seq", modulo);
			
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamento da entidade.", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	/**
	 * Entries with an entity in eb04docent whose debit or credit account has an Ab805 link and
	 * passes whereContas; whereEntidades is applied to the outer Ab80 join after the account test.
	 */
	public List<Eb04> findLctoByEntidadeAndConta(Date dataInicial, Date dataFinal, ParametrosWhere whereContas, ParametrosWhere whereEntidades)throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			// Same WHERE-or-AND choice as in findByDataAndWhereIniFinContas, here for the
			// Ab805-joined subqueries.
			String conectorContas = whereContas.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND";
			Query query = session.createQuery("SELECT * FROM Eb04 INNER JOIN Ab80 ON ab80id = eb04docent WHERE eb04data BETWEEN :dataInicial AND :dataFinal AND " +
					"(eb04ctadeb IN (SELECT ab21id FROM Ab21 INNER JOIN Ab805 ON ab805cta = ab21id " + whereContas.getWhere("WHERE") + getWherePadrao(conectorContas)+ ") OR " +
					"eb04ctacred IN (SELECT ab21id FROM Ab21 INNER JOIN Ab805 ON ab805cta = ab21id " + whereContas.getWhere("WHERE") + getWherePadrao(conectorContas) + ")) " + whereEntidades.getWhere("AND") + getWherePadrao("AND") + " ORDER BY eb04data, eb04lct");
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametrosWhere(whereContas);
			query.setParametrosWhere(whereEntidades);
			
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamento por entidade e conta.", e);
		}
		finally {
			closeSession(session);
		}
	}
	/*FIM INTEGRAÇÃO ENTIDADES*/
	
	
	public List<Eb04> findLctoByPeriodoAndIdConta(Integer mes, Integer ano, Long ab21id) throws BancoDadosException {
		// Entries of one account in a single month: NUMMESES turns the row's month and year into
		// one number and DBFunctions.getVlrNumMeses turns the arguments into the value compared
		// with it, so one equality replaces separate MONTH and YEAR tests. No reconciliation
		// filter is applied.
		Session session = null;
		try {
			session = openSession();

			Query query = session.createQuery("SELECT * " +
									 "FROM Eb04 " +
									 "WHERE NUMMESES(MONTH(eb04data), YEAR(eb04data)) = :numMeses AND (eb04ctadeb = :ab21id OR eb04ctacred = :ab21id) " +
									 getWherePadrao("AND") + " ORDER BY eb04data, eb04lct");
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));			
			query.setParametro("ab21id",   ab21id);
			
			return query.getList(MultiSQLType.ENTIDADE);
			
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamento por entidade e conta.", e);
		}
		finally {
			closeSession(session);
		} 		
	}
	
	/**
	 * Totals eb04valor up to and including the date for one side of the account: debito true sums
	 * entries where it is the debit account, false where it is the credit account. The SQL SUM is
	 * NULL when no row matches.
	 */
	public Decimal findLctosByDataMenorIgualAndIdConta(boolean debito, Date data, Long idConta) throws BancoDadosException{
		Session session = null; 
		try {
			session = openSession();
			
			String coluna = (debito ? "eb04ctadeb" : "eb04ctacred");
			
			Query query = session.createQuery("SELECT SUM(eb04valor) FROM Eb04 " +
					"WHERE eb04data <= :data AND " + coluna + " = :ab21id " + getWherePadrao("AND"));
			query.setParametro("data", data);
			query.setParametro("ab21id", idConta);
			
			return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			
		} 	
		catch (Exception e) {
			throw new BancoDadosException("Erro ao somar lançamentos.", e);
		}
		finally {
			closeSession(session);
		}				
	}	
	
	/**
	 * Per-entity totals of one account side up to the date, grouped by Ab80 id and code plus
	 * aa80na from Aa80; entries without eb04docent drop out through the inner join. The extra
	 * filter is added before the standard filter.
	 */
	public ListResultSet findLctoByEntidadeAndContaAndPeriodo(boolean debito, Date data, Long idConta, ParametrosWhere where) throws BancoDadosException {
		Session session = null; 
		try {
			session = openSession();
			
			String coluna = (debito ? "eb04ctadeb" : "eb04ctacred");
			
			Query query = session.createQuery("SELECT ab80id, ab80codigo, aa80na, SUM(eb04valor) as valor " +
												"FROM Eb04 INNER JOIN Ab21 ON ab21id = " + coluna + " INNER JOIN Ab80 ON ab80id = eb04docent " +
												"INNER JOIN Aa80 ON aa80id = ab80ent " +
												"WHERE eb04data <= :data AND " + coluna + " = :ab21id " + where.getWhere("AND") + getWherePadrao("AND") +
												"GROUP BY ab80id, ab80codigo, aa80na ORDER BY ab80codigo");
			query.setParametro("data", data);
			query.setParametro("ab21id", idConta);
			query.setParametrosWhere(where);
			
			return query.getListResultSet();
			
		} 	
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamento data entidade.", e);
		}
		finally {
			closeSession(session);
		}				
	}
	
	/**
	 * Sums one side over a date range for the accounts in where, keeping only entries whose flag
	 * on that same side matches conciliado: true binds 1, false binds 0. Example: debito true and
	 * conciliado false totals debits whose eb04concdeb is 0.
	 */
	public Decimal findLctosByBetweenDataAndWhereIniFinConta(boolean debito, Date dataIni, Date dataFin, ParametrosWhere where, boolean conciliado) throws BancoDadosException {
		Session session = null; 
		try {
			session = openSession();
			 
			String coluna = debito ? "eb04ctadeb" : "eb04ctacred";
			String colConc = debito ? "eb04concdeb" : "eb04conccred";
			
			Query query = session.createQuery("SELECT SUM(eb04valor) FROM Eb04 WHERE eb04data BETWEEN :dataIni AND :dataFin AND " +
											  coluna + " IN (SELECT ab21id FROM Ab21 " +
											  where.getWhere("WHERE") + 
											  getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND", Ab21.class) + ") " +
											  "AND " + colConc + " = :conc " + getWherePadrao("AND"));
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			query.setParametro("conc", (conciliado ? 1 : 0));
			query.setParametrosWhere(where);
			
			return (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao somar lançamentos.", e);
		} 
		finally {
			closeSession(session);
		}
	}
	
	/**
	 * Monthly totals per account for one side, as rows of id, code, name and summed value ordered
	 * by account code; accounts with no entries that month do not appear because of the inner
	 * join.
	 */
	public ListResultSet findSomaLctosByContaAndDebCred(boolean debito, Integer mes, Integer ano) throws BancoDadosException {
		Session session = null; 
		try {
			session = openSession();
			
			String coluna = (debito ? "eb04ctadeb" : "eb04ctacred");
			
			Query query = session.createQuery("SELECT ab21id, ab21codigo, ab21nome, SUM(eb04valor) as valor " +
												"FROM Eb04 INNER JOIN Ab21 ON ab21id = " + coluna + 
												" WHERE MONTH(eb04data) = :mes AND YEAR(eb04data) = :ano " + getWherePadrao("AND") +
												" GROUP BY ab21id, ab21codigo, ab21nome ORDER BY ab21codigo");
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			
			return query.getListResultSet();
			
		} 	
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamento data entidade.", e);
		}
		finally {
			closeSession(session);
		}				
	}
	
	/**
	 * Entries of one account and one entity (eb04docent) dated on or before dataFinal, ordered by
	 * date only; conciliacao follows the 2-means-all rule of findByDataAndConta, but as an int it
	 * cannot be null.
	 */
	public List<Eb04> findLctosByDataCtaEnt(Date dataFinal , Long idConta, Long idEntidade, int conciliacao) throws BancoDadosException{
		Session session = null;
		try {	
			session = openSession();
			
			String condicaoConta;
			if (conciliacao == 2)
				condicaoConta = " (eb04ctadeb = :ab21id OR eb04ctacred = :ab21id) ";
			else
				condicaoConta = " ((eb04ctadeb = :ab21id AND eb04concdeb = :conc) OR (eb04ctacred = :ab21id AND eb04conccred = :conc)) ";
 
			Query query = session.createQuery("SELECT * FROM Eb04 WHERE eb04data <= :data AND " + condicaoConta + " AND eb04docent = :ab80id "  + getWherePadrao("AND") + " ORDER BY eb04data");
			query.setParametro("data", dataFinal);			
			query.setParametro("ab21id", idConta);
			query.setParametro("ab80id", idEntidade);
			if (conciliacao < 2) 
				query.setParametro("conc", conciliacao);
			
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamento data entidade.", e);
		} 	
		finally {
			closeSession(session);
		}
	}
	
	/**
	 * Like findLctosByDataCtaEnt without the entity test; entries on the same date are ordered by
	 * eb04id rather than by entry number.
	 */
	public List<Eb04> findLctosByDataCta(Date dataFinal , Long idConta, int conciliacao) throws BancoDadosException{
		Session session = null;
		try {	
			session = openSession();
			
			String condicaoConta;
			if (conciliacao == 2)
				condicaoConta = " (eb04ctadeb = :ab21id OR eb04ctacred = :ab21id) ";
			else
				condicaoConta = " ((eb04ctadeb = :ab21id AND eb04concdeb = :conc) OR (eb04ctacred = :ab21id AND eb04conccred = :conc)) ";
 
			Query query = session.createQuery("SELECT * FROM Eb04 WHERE eb04data <= :data AND " + condicaoConta  + getWherePadrao("AND") + " ORDER BY eb04data, eb04id");
			query.setParametro("data", dataFinal);			
			query.setParametro("ab21id", idConta);
			if (conciliacao < 2) 
				query.setParametro("conc", conciliacao);
			
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos.", e);
		} 	
		finally {
			closeSession(session);
		}
	}
	
	/**
	 * Range version of findLctosByDataCta; its SQL has no ORDER BY, so a caller needing a sequence
	 * must sort the result itself.
	 */
	public List<Eb04> findLctosByBetweenDataCta(Date dataIni, Date dataFin, Long idConta, int conciliacao) throws BancoDadosException{
		Session session = null;
		try {	
			session = openSession();
			
			String condicaoConta;
			if (conciliacao == 2)
				condicaoConta = " (eb04ctadeb = :ab21id OR eb04ctacred = :ab21id) ";
			else
				condicaoConta = " ((eb04ctadeb = :ab21id AND eb04concdeb = :conc) OR (eb04ctacred = :ab21id AND eb04conccred = :conc)) ";
 
			Query query = session.createQuery("SELECT * FROM Eb04 WHERE eb04data BETWEEN :dataIni AND :dataFin AND " + condicaoConta + getWherePadrao("AND"));
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			query.setParametro("ab21id", idConta);
			if (conciliacao < 2) 
				query.setParametro("conc", conciliacao);
			
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos.", e);
		} 	
		finally {
			closeSession(session);
		}
	}
	
	/**
	 * Entries in a date range and eb04ci range where both accounts have characters 6 and 7 of
	 * their code between grau5Ini and grau5Fin, restricted by eb04empresa = id instead of the
	 * standard filter. Example: code 1234567 yields 67, kept for bounds 60 and 70 under string
	 * comparison.
	 */
	public List<Eb04> findBetweenDataByCiByEmpresa(Integer ciInic, Integer ciFin, Date dataIni, Date dataFin, String grau5Ini, String grau5Fin, Long id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Eb04 INNER JOIN Ab21 ab21deb ON eb04ctadeb = ab21deb.ab21id INNER JOIN Ab21 ab21cred ON eb04ctacred = ab21cred.ab21id " +
											  "WHERE eb04data BETWEEN :dataInicial AND :dataFinal AND eb04ci BETWEEN :ciI AND :ciF " +
											  "AND SUBSTR(ab21deb.ab21codigo, 6, 2) BETWEEN :grau5Ini AND :grau5Fin " +
											  "AND SUBSTR(ab21cred.ab21codigo, 6, 2) BETWEEN :grau5Ini AND :grau5Fin " +
											  "AND eb04empresa = :aa65idEmpOrigem ORDER BY eb04lct");
			query.setParametro("dataInicial",     dataIni);
			query.setParametro("dataFinal",       dataFin);
			query.setParametro("ciI",             ciInic);
			query.setParametro("ciF",             ciFin);
			query.setParametro("grau5Ini",        grau5Ini);
			query.setParametro("grau5Fin",        grau5Fin);
			query.setParametro("aa65idEmpOrigem", id);
			
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos no filtro selecionado.", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	/**
	 * Entries in both a date range and an eb04ci range; the inner joins to Ab21 on both sides
	 * exclude any entry whose debit or credit account has no Ab21 row.
	 */
	public List<Eb04> findBetweenDataBetweenCI(Integer ciIni, Integer ciFin, Date dataIni, Date dataFin) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Eb04 INNER JOIN Ab21 ab21deb ON eb04ctadeb = ab21deb.ab21id INNER JOIN Ab21 ab21cred ON eb04ctacred = ab21cred.ab21id "
					+ "WHERE eb04data BETWEEN :dataInicial AND :dataFinal AND eb04ci BETWEEN :ciInicial AND :ciFinal " + getWherePadrao("AND") + " ORDER BY eb04data, eb04lct");
			query.setParametro("dataInicial", dataIni);
			query.setParametro("dataFinal",   dataFin);
			query.setParametro("ciInicial",   ciIni);
			query.setParametro("ciFinal",     ciFin);
						
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos no filtro selecionado.", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	/* INICIO LOTES	*/
	
	public ListResultSet findDataAndLoteGroupByDataAndLote(Date dataInicial, Date dataFinal, String loteInicial, String loteFinal) throws BancoDadosException {
		// Lists each distinct pair of date and lot inside the date range, filtered by lot bounds;
		// a null date skips the query and returns null.
		if(dataInicial != null && dataFinal != null){
			Session session = null;
			try {
				String where  = "", 
					   condicaoLote = "";

				// Both bounds null keeps only entries without a lot; only a final bound keeps
				// no-lot entries plus lots up to it; only an initial bound keeps no-lot entries
				// plus lots from it; both bounds keep lots between them and exclude no-lot
				// entries. Example: loteFinal B alone returns null lots and lots up to B in string
				// order.
				if(loteInicial == null && loteFinal == null)
					condicaoLote = " AND eb04lote IS NULL ";
				else if(loteInicial == null)
					condicaoLote = " AND (eb04lote IS NULL OR eb04lote <= :loteFinal) ";
				else if(loteFinal == null)
					condicaoLote = " AND (eb04lote IS NULL OR eb04lote >= :loteInicial) ";
				else
				condicaoLote = " AND eb04lote BETWEEN :loteInicial AND :loteFinal ";

				session = openSession();
				Query query = session.createQuery("SELECT eb04data, eb04lote FROM Eb04 WHERE eb04data BETWEEN :dataInicial AND :dataFinal " + condicaoLote + where + getWherePadrao("AND") + " GROUP BY eb04data, eb04lote ORDER BY eb04data, eb04lote");

				query.setParametro("dataInicial", dataInicial);
				query.setParametro("dataFinal", dataFinal);
				// Each lot value is bound only when its placeholder was written into condicaoLote,
				// matching the four cases above.
				if(loteInicial != null)
					query.setParametro("loteInicial", loteInicial);
				if(loteFinal != null)
					query.setParametro("loteFinal", loteFinal);
		
				return query.getListResultSet();
			}
			catch (Exception e) {
				throw new BancoDadosException("Erro ao localizar Lançamentos de acordo com o filtro selecionado - Eb04.", e);
			}
			finally {
				closeSession(session);
			}
		}

		// Reached only when one of the dates is null.
		return null;
	}
	
	/**
	 * Entries of one date and lot, compared case-insensitively: the column is upper-cased in SQL
	 * and the argument in Java. A null date returns null before opening a session.
	 */
	public List<Eb04> findByDataAndLote(Date data, String lote) throws BancoDadosException {
		if(data == null)
			return null;

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Eb04 WHERE eb04data = :data AND upper(eb04lote) = :lote" + getWherePadrao("AND"));
			query.setParametro("data", data);
			query.setParametro("lote", (lote == null ? lote : lote.toUpperCase()) );
		
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos de acordo com data e lote desejado - Eb04.", e);
		}
		finally {
			closeSession(session);
		}		
	}
	
	/**
	 * Consulta de acordo com a data
	 */
	public List<Eb04> findByData(Date data) throws BancoDadosException {
		// LEFT JOIN FETCH loads each entry's eb041s child rows with it in the same query, and
		// entries without any child row are still returned.
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Eb04 eb04 LEFT JOIN FETCH eb04.eb041s eb041s WHERE eb04.eb04data = :data " + getWherePadrao("AND"));
			query.setParametro("data", data);
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos por data.", e);
		}
		finally {
			closeSession(session);
		}
	}

		
	/* FIM LOTES	*/
	
	public List<Eb04> findAllLctos() throws BancoDadosException{
		// Every entry passing the standard filter, ordered by date then entry number, loaded in a
		// single list with no limit.
		Session session = null;
		try {
			session = openSession();
			return session.createQuery("SELECT * FROM Eb04 " + getWherePadrao("WHERE") + " ORDER BY eb04data, eb04lct").getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos - Eb04.", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	/**
	 * Entries of one account on either side between the dates; it has no null checks and no
	 * reconciliation filter, and BancoDadosException is unchecked, since it is thrown here without
	 * being declared.
	 */
	public List<Eb04> findBetweenDataAndConta(Date dataInicial, Date dataFinal, Long ab21id){
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT * FROM Eb04 WHERE eb04data BETWEEN :dtInicial AND :dtFinal " +
								   		   "AND (eb04ctadeb = :ab21id OR eb04ctacred = :ab21id) " + getWherePadrao("AND") +
								   		   " ORDER BY eb04data, eb04lct");
			
			query.setParametro("dtInicial", dataInicial);
			query.setParametro("dtFinal", dataFinal);
			query.setParametro("ab21id", ab21id);
			
			return query.getList(MultiSQLType.ENTIDADE);
		} 
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar Lançamentos Contábeis no intervalo de datas informado", e);
		}
		finally{
			closeSession(session);
		}
	}
	
	/**
	 * Matches accounts by code prefix on either side: grupoConta gets a trailing %, so 3 matches
	 * every code starting with 3. A null grupoConta becomes the text null% through string
	 * concatenation.
	 */
	public List<Eb04> findBetweenDataAndGrupoConta(Date dataInicial, Date dataFinal, String grupoConta){
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT * FROM Eb04 INNER JOIN Ab21 ab21d ON ab21d.ab21id = eb04ctadeb " +
											  "INNER JOIN Ab21 ab21c ON ab21c.ab21id = eb04ctacred " +
											  "WHERE eb04data BETWEEN :dtInicial AND :dtFinal " +
											  "AND (ab21d.ab21codigo LIKE :ab21codigo OR ab21c.ab21codigo LIKE :ab21codigo) " + getWherePadrao("AND") +
											  " ORDER BY eb04data, eb04lct");
			
			query.setParametro("dtInicial", dataInicial);
			query.setParametro("dtFinal", dataFinal);
			query.setParametro("ab21codigo", grupoConta + "%");
			
			return query.getList(MultiSQLType.ENTIDADE);
		} 
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar Lançamentos Contábeis no intervalo de datas informado", e);
		}
		finally{
			closeSession(session);
		}
	}
	
	/**
	 * Sums one side of the account strictly before the date, whereas
	 * findLctosByDataMenorIgualAndIdConta includes the date itself; entries dated exactly on data
	 * are left out here.
	 */
	public Decimal findSomaLctosByDataMenorAndConta(Date data, Long ab21id, boolean debito) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			
			String condicao;
			if(debito)
				condicao = "eb04ctadeb = :ab21id ";
			else
				condicao = "eb04ctacred = :ab21id ";
			
			Query query = session.createQuery("SELECT SUM(eb04valor) as eb04valor " +
											  "FROM Eb04 " +
											   "WHERE eb04data < :data AND " + condicao + getWherePadrao("AND"));
			
			query.setParametro("data", data);
			query.setParametro("ab21id", ab21id);
			
			return (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
		} 
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar Lançamentos Contábeis para a data e conta informados", e);
		}
		finally{
			closeSession(session);
		}
	}	
	
	/**
	 * Latest eb04data passing the standard filter; the SQL MAX is NULL when no entry matches.
	 */
	public Date findMaxDataLcto() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			return (Date) session.createQuery("SELECT MAX(eb04data) FROM Eb04 " + getWherePadrao("WHERE")).getUniqueResult(MultiSQLType.DATE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar a maior data dos lançamentos", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	/**
	 * Earliest eb04data, the counterpart of findMaxDataLcto, with the same NULL result on no rows.
	 */
	public Date findMinDataLcto() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			return (Date) session.createQuery("SELECT MIN(eb04data) FROM Eb04 " + getWherePadrao("WHERE")).getUniqueResult(MultiSQLType.DATE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar a menor data dos lançamentos", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	/**
	 * Entidades dos lançamentos do período, agrupadas por entidade
	 */
	public ListResultSet findEntidadesLctos(Date dataIni, Date dataFin) throws BancoDadosException {
		// Distinct entities referenced by entries in the range, with registration, location and
		// tax fields from Aa80, Aa66, Aa601, Aa60 and Aa653; entities whose ab80codrel equals "00"
		// are excluded. GROUP BY over every selected column collapses repeated entries into one
		// row per identical set of values.
		Session session = null;		
		try {
			session = openSession();			
			Query query = session.createQuery("SELECT ab80id, ab80codigo, aa80nome, aa66ibge, aa80ti, aa80ni, aa80nit, aa60uf, aa80ie, aa653ie, aa601codibge, aa80im, aa80suframa " +
											  "FROM Eb04 " +
												"INNER JOIN Ab80 ON ab80id = eb04docent " +
												"INNER JOIN Aa80 ON aa80id = ab80ent " +
												"LEFT JOIN Aa66 ON aa66id = aa80pais " +
												"LEFT JOIN Aa601 ON aa601id = aa80municipio " +
												"LEFT JOIN Aa60 ON aa60id = aa601uf " +
												"LEFT JOIN Aa653 ON aa653empresa = eb04empresa " +
												"WHERE eb04data BETWEEN :dataIni AND :dataFin " +
												"AND ab80codrel <> :codrel " +
												getWherePadrao("AND") +
												" GROUP BY ab80id, ab80codigo, aa80nome, aa66ibge, aa80ti, aa80ni, aa80nit, aa60uf, aa80ie, aa653ie, aa601codibge, aa80im, aa80suframa " +
												"ORDER BY ab80codigo");
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			query.setParametro("codrel",  "00");
			
			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar entidades dos lançamentos - Eb04.", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	
	/**
	 * Closing entries (eb04lctenc = 1) of one month; a null month or year returns null before
	 * opening a session.
	 */
	public List<Eb04> findLctosEncerramentoByMesAndAno(Integer mes, Integer ano) throws BancoDadosException {
		if(mes == null)
			return null;
		if(ano == null)
			return null;

		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT * FROM Eb04 WHERE eb04lctenc = :enc AND MONTH(eb04data) = :mes AND YEAR(eb04data) = :ano " + getWherePadrao("AND"));
			query.setParametro("enc", 1); //1 = true
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			
			return query.getList(MultiSQLType.ENTIDADE);
		} 
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos de encerramento a partir de mês, ano.", e);
		}
		finally {
			closeSession(session);
		}		
	}
	
	/**
	 * Entries of every month up to and including the given one, compared through the single
	 * NUMMESES value instead of separate month and year tests; no ordering is applied and a null
	 * argument returns null.
	 */
	public List<Eb04> findLctosDataMenor(Integer mes, Integer ano) throws BancoDadosException {
		if(mes == null)
			return null;
		if(ano == null)
			return null;

		Session session = null;
		try {
			session = openSession();
		
			Query query = session.createQuery("SELECT * FROM Eb04 WHERE NUMMESES(MONTH(eb04data), YEAR(eb04data)) <= :numMeses " + getWherePadrao("AND"));
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));

			return query.getList(MultiSQLType.ENTIDADE);
		} 
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos de encerramento a partir de mês, ano.", e);
		}
		finally {
			closeSession(session);
		}			
	}
	
	/**
	 * Sums one side of an account within the range, counting only entries whose account on that
	 * side has ab21caixa = 1; only the side chosen by debito is joined, so the other account plays
	 * no part.
	 */
	public Decimal findValorLctosLivroCaixaByCta(boolean debito, Long ab21id, Date dataInicial, Date dataFinal) {
		Session session = null; 
		
		try {
			session = openSession();
			
			String join = debito ? "INNER JOIN Ab21 ab21deb ON eb04ctadeb = ab21deb.ab21id " : "INNER JOIN Ab21 ab21cred ON eb04ctacred = ab21cred.ab21id ";
			String colCaixa = debito ? "ab21deb.ab21caixa" : "ab21cred.ab21caixa";
			String colCta = debito ? "ab21deb.ab21id" : "ab21cred.ab21id";
			
			Query query = session.createQuery("SELECT SUM(eb04valor) as valor FROM Eb04 " + join +
					"WHERE eb04data BETWEEN :dtInicial AND :dtFinal AND " + colCta + " = :ab21id AND " + colCaixa + " = :caixa " + getWherePadrao("AND"));
			query.setParametro("dtInicial", dataInicial);
			query.setParametro("dtFinal", dataFinal);
			query.setParametro("ab21id", ab21id);
			query.setParametro("caixa", 1);
			
			return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao somar lançamentos do livro caixa.", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	/**
	*Insere na tabela provisória os lançamentos que são de crédito. 
	*@param quintoGrau Lista da configuração 
	*/
	public void insertLctosCredito(String tabelaDestino, Date dataInicio, Date dataFinal, ParametrosWhere where, List<String> quintoGrau) throws BancoDadosException {
		// Fills tabelaDestino with one row per credited account code holding the negated credit
		// total for the range, so these rows and the positive ones from insertLctosDebito add up
		// per code to a signed balance. Example: credits of 150 give valor -150; with debits of
		// 200 the code totals 50.
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			// The account subquery keeps codes shorter than 7 characters and, for longer ones,
			// those whose characters 6 and 7 are in quintoGrau; where and the Ab21 standard filter
			// narrow it further. tabelaDestino is spliced into the SQL and must name a table with
			// codigo and valor columns.
			Query query = session.createQuery("INSERT INTO " + tabelaDestino + "(codigo, valor) " + 
											"SELECT ab21codigo, SUM(eb04valor) * -1 as valor " +
											"FROM Eb04 INNER JOIN Ab21 ON ab21id = eb04ctacred " +
											"WHERE eb04ctacred IN " +
											"(SELECT ab21id FROM Ab21 WHERE (LENGTH(ab21codigo) < 7 OR SUBSTR(ab21codigo, 6, 2) IN (:quintoGrau)) " + 
											where.getWhere("AND") + getWherePadrao("AND", Ab21.class) + ") " +
											"AND eb04data between :dtInicio and :dtFinal " + 
											RootDAO.getWherePadrao("AND", Eb04.class, getIdClientServer()) +
											" GROUP BY ab21codigo");
			query.setParametrosWhere(where);
			query.setParametro("dtInicio", dataInicio);
			query.setParametro("dtFinal", dataFinal);
			// quintoGrau is bound as a list for the IN clause in the subquery.
			query.setParametro("quintoGrau", quintoGrau);
			
			query.executeUpdate();
			
			RootDAO.commit(session);
		} 
		catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao inserir lançamentos de crédito.", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	/**
	*Insere na tabela provisória os lançamentos que são de débito. 
	*@param quintoGrau Lista da configuração 
	*/
	public void insertLctosDebito(String tabelaDestino, Date dataInicio, Date dataFinal, ParametrosWhere where, List<String> quintoGrau) throws BancoDadosException {
		// Debit counterpart of insertLctosCredito: same account and date filters, but totals are
		// stored positive.
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("INSERT INTO " + tabelaDestino + "(codigo, valor) " + 
											"SELECT ab21codigo, sum(eb04valor) as valor " +
											"FROM Eb04 INNER JOIN Ab21 ON ab21id = eb04ctadeb " +
											"WHERE eb04ctadeb IN " +
											"(SELECT ab21id FROM Ab21 WHERE (LENGTH(ab21codigo) < 7 OR SUBSTR(ab21codigo, 6, 2) IN (:quintoGrau)) " + 
											where.getWhere("AND") + getWherePadrao("AND", Ab21.class) + ") " +
											"AND eb04data between :dtInicio and :dtFinal " + 
											RootDAO.getWherePadrao("AND", Eb04.class, getIdClientServer()) +
											" GROUP BY ab21codigo");
			query.setParametrosWhere(where);
			query.setParametro("dtInicio", dataInicio);
			query.setParametro("dtFinal", dataFinal);
			query.setParametro("quintoGrau", quintoGrau);
			
			query.executeUpdate();
			
			RootDAO.commit(session);
		} 
		catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao inserir lançamentos de débito.", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	/**
	 * Writes one detail row per debit entry into tabelaDestino: the debit account's code, name and
	 * reduced code, entry number, date, lot, the credit account code as cpartida, history, the
	 * value in the debit column and 0 in credit and saldoAnterior.
	 */
	public void insertLancamentosDebito(String tabelaDestino, Date dataIni, Date dataFin, ParametrosWhere where, List<String> quintoGrau) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("INSERT INTO " + tabelaDestino + "(ab21codigo, ab21nome, ab21reduzido, eb04lct, eb04data, eb04lote, cpartida, eb04historico, debito, credito, saldoAnterior) " + 
											"SELECT ab21Deb.ab21codigo, ab21Deb.ab21nome, ab21Deb.ab21reduzido, eb04lct, eb04data, eb04lote, ab21Cred.ab21codigo as cpartida, eb04historico, eb04valor as vlrDeb, 0, 0 " +
											"FROM Eb04 INNER JOIN Ab21 ab21Deb ON ab21Deb.ab21id = eb04ctadeb " +
											"INNER JOIN Ab21 ab21Cred ON ab21Cred.ab21id = eb04ctacred " +
											"WHERE eb04ctadeb IN " +
											"(SELECT ab21id FROM Ab21 WHERE (LENGTH(ab21codigo) < 7 OR SUBSTR(ab21codigo, 6, 2) IN (:quintoGrau)) " + 
											where.getWhere("AND") + getWherePadrao("AND", Ab21.class) + ") " +
											"AND eb04data between :dataInicial and :dataFinal " + 
											RootDAO.getWherePadrao("AND", Eb04.class, getIdClientServer()) +
											" ORDER BY eb04lote");
			query.setParametrosWhere(where);
			query.setParametro("dataInicial", dataIni);
			query.setParametro("dataFinal", dataFin);
			query.setParametro("quintoGrau", quintoGrau);
			
			query.executeUpdate();
			
			RootDAO.commit(session);
		} 
		catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao inserir lançamentos de débito agrupados.", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	/**
	 * Credit mirror of insertLancamentosDebito: the credited account heads the row, the debit
	 * account code goes to cpartida, and the value lands in the credit column.
	 */
	public void insertLancamentosCredito(String tabelaDestino, Date dataIni, Date dataFin, ParametrosWhere where, List<String> quintoGrau) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("INSERT INTO " + tabelaDestino + "(ab21codigo, ab21nome, ab21reduzido, eb04lct, eb04data, eb04lote, cpartida, eb04historico, debito, credito, saldoAnterior) " + 
											"SELECT ab21Cred.ab21codigo, ab21Cred.ab21nome, ab21Cred.ab21reduzido, eb04lct, eb04data, eb04lote, ab21Deb.ab21codigo as cpartida, eb04historico, 0, eb04valor as vlrCred, 0 " +
											"FROM Eb04 INNER JOIN Ab21 ab21Cred ON ab21Cred.ab21id = eb04ctacred " +
											"INNER JOIN Ab21 ab21Deb ON ab21Deb.ab21id = eb04ctadeb " +
											"WHERE eb04ctacred IN " +
											"(SELECT ab21id FROM Ab21 WHERE (LENGTH(ab21codigo) < 7 OR SUBSTR(ab21codigo, 6, 2) IN (:quintoGrau)) " + 
											where.getWhere("AND") + getWherePadrao("AND", Ab21.class) + ") " +
											"AND eb04data between :dataInicial and :dataFinal " + 
											RootDAO.getWherePadrao("AND", Eb04.class, getIdClientServer()) +
											" ORDER BY eb04lote");
			query.setParametrosWhere(where);
			query.setParametro("dataInicial", dataIni);
			query.setParametro("dataFinal", dataFin);
			query.setParametro("quintoGrau", quintoGrau);
			
			query.executeUpdate();
			
			RootDAO.commit(session);
		} 
		catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao inserir lançamentos de crédito agrupados.", e);
		}
		finally {
			closeSession(session);
		}
	}

	/**
	 * Sets each destination row's saldoAnterior to the summed valor of origin rows with the same
	 * code through a correlated subquery; a code with no origin rows gets NULL, which
	 * updateSdoAnteriorNulo turns into 0. Here the destination has the detail layout (ab21codigo)
	 * and the origin the summary layout (codigo, valor).
	 */
	public void updateSdoAnterior(String tabelaDestino, String tabelaOrigem) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			session.createQuery("UPDATE " + tabelaDestino + " SET saldoAnterior = (SELECT SUM(valor) FROM " + tabelaOrigem + " WHERE codigo = ab21codigo)").executeUpdate();
			
			RootDAO.commit(session);
		} 
		catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar o saldo anterior.", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	/**
	 * Replaces the NULL saldoAnterior left by updateSdoAnterior for codes with no summary rows by
	 * 0, so later arithmetic on the column meets a number.
	 */
	public void updateSdoAnteriorNulo(String tabelaDestino) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			session.createQuery("UPDATE " + tabelaDestino + " SET saldoAnterior = 0 WHERE saldoAnterior IS NULL").executeUpdate();
			
			RootDAO.commit(session);
		} 
		catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar o saldo anterior.", e);
		}
		finally {
			closeSession(session);
		}
	}	
	
	/**
	 * Deleta os saldos que já foram atualizados.
	 * @param tabelaDestino tabela provisória que se deseja excluir
	 * @param tabelaOrigem tabela provisória que contém os saldos atualizdos
	 */
	public void deleteSaldosAtualizados(String tabelaDestino, String tabelaOrigem) throws BancoDadosException {
		// Here tabelaDestino is the summary table with codigo and valor and tabelaOrigem the
		// detail table with ab21codigo; every summary row whose code already has detail rows is
		// removed.
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			session.createQuery("DELETE FROM " + tabelaDestino + " WHERE codigo IN(SELECT DISTINCT ab21codigo FROM " + tabelaOrigem + ")").executeUpdate();
			
			RootDAO.commit(session);
		} 
		catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao excluir os registros que já foram atualizados na provisória de lançamentos.", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	/**
	 * Deleta os saldos do saldo anterior não atualizadas, ou seja, valor igual a 0 e não tem movimentação.
	 * @param tabelaDestino tabela provisória que se deseja excluir
	 * @param tabelaOrigem tabela provisória que contém os saldos atualizdos
	 */
	public void deleteSaldosSemMovimentacao(String tabelaDestino, String tabelaOrigem) throws BancoDadosException {
		// Removes summary rows with valor exactly 0 whose code has no detail rows; rows with a
		// nonzero value for codes without movement stay.
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			session.createQuery("DELETE FROM " + tabelaDestino + " WHERE codigo NOT IN(SELECT DISTINCT ab21codigo FROM " + tabelaOrigem + ") AND valor = 0").executeUpdate();
			
			RootDAO.commit(session);
		} 
		catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao excluir os registros do saldo anterior quando valor igual a 0 e não tem movimentação.", e);
		}
		finally {
			closeSession(session);
		}
	}	
	
	/**
	 * Insere os lançamentos do saldo anterior.
	 * @param tabelaDestino tabela provisória que se deseja inserir o lançamento
	 * @param tabelaOrigem tabela provisória que contém os saldos
	 */
	public void insertLctosSaldosMaiorZero(String tabelaDestino, String tabelaOrigem) throws BancoDadosException {
		// Adds one opening-balance row per summary code with the Ab21 name and reduced code, entry
		// number 0, no date, lot, counterpart or history, zero debit and credit, and the summed
		// valor as saldoAnterior. HAVING drops codes whose total is 0, while negative totals are
		// kept.
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			session.createQuery("INSERT INTO " + tabelaDestino + "(ab21codigo, ab21nome, ab21reduzido, eb04lct, eb04data, eb04lote, cpartida, eb04historico, debito, credito, saldoAnterior) " +
												"SELECT codigo, ab21nome, ab21reduzido, 0, null, null, null, null, 0, 0, sum(valor) FROM " + tabelaOrigem + " " +
												"INNER JOIN Ab21 ON ab21codigo = codigo " + getWherePadrao("WHERE", Ab21.class) + 
												" GROUP BY codigo, ab21nome, ab21reduzido " +
												"Having sum(valor) <> 0").executeUpdate();
			
			RootDAO.commit(session);
		} 
		catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao inserir lançamentos de crédito agrupados.", e);
		}
		finally {
			closeSession(session);
		}
	}
	
/*Inicio do Livro Caixa*/
	public ListResultSet findLctosLivroCaixa(boolean codDebCred, Date dtInicial, Date dtFinal) {
		// Cash-book rows as a ListResultSet: each entry in the range with both account codes and
		// names, filtered by ab21caixa = 1 on the debit account when codDebCred is true, otherwise
		// on the credit account.
		Session session = null;
		try {
			session = openSession(); 
			
			String caixa = codDebCred ? "ab21deb.ab21caixa = :caixa" : "ab21cred.ab21caixa = :caixa";
			
			Query query = session.createQuery("SELECT eb04lct, eb04data, eb04lote, eb04historico, eb04ctadeb, eb04ctacred, ab21deb.ab21codigo as ctaDebito, ab21deb.ab21nome as nomeDebito, ab21cred.ab21codigo as ctaCredito, ab21cred.ab21nome as nomeCredito, eb04valor " +
							"FROM Eb04 INNER JOIN Ab21 ab21deb ON eb04ctadeb = ab21deb.ab21id " +
									"INNER JOIN Ab21 ab21cred ON eb04ctacred = ab21cred.ab21id " +
							"WHERE eb04data BETWEEN :dtInicial AND :dtFinal AND " + caixa + getWherePadrao("AND", Eb04.class) + " ORDER BY eb04data, eb04lct"); 
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("caixa", 1);
				
			return query.getListResultSet();
		}
		catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao selecionar lançamentos para livro caixa.", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	/**
	 * Entity form of the cash book: entries in the range where either account has ab21caixa = 1,
	 * so an entry between two cash accounts comes back once rather than once per side.
	 */
	public List<Eb04> findLctosLivroCaixa(Date dtInicial, Date dtFinal){
		Session session = null;
		try{
			session = openSession();
			
			Query query = session.createQuery("SELECT * " + 
											"FROM Eb04 " +
											"INNER JOIN Ab21 ab21deb ON eb04ctadeb = ab21deb.ab21id " + 
											"INNER JOIN Ab21 ab21cred ON eb04ctacred = ab21cred.ab21id "+ 
											"WHERE eb04data BETWEEN :dtInicial AND :dtFinal AND (ab21deb.ab21caixa = :caixa OR ab21cred.ab21caixa = :caixa) " + getWherePadrao("AND", Eb04.class) +
										   	" ORDER BY eb04data, eb04lct");
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("caixa", 1);
						
			return query.getList(MultiSQLType.ENTIDADE);	
		}
		catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao selecionar lançamentos para livro caixa.", e);
		}
		finally {
			closeSession(session);
		}	
	}
/* Fim do Livro Caixa*/	
	
	
	    /**
	     * Lançamentos contábeis que não são de encerramento, da conta informada, até o mês do ano informado
	     */
		public ListResultSet findLctosByECF(int mes, int ano, Long ab21id) throws BancoDadosException{
			// Rows for one account on either side, excluding closing entries through eb04lctenc =
			// 0, from month 1 through mes of the given year only. Example: mes 3 covers months 1,
			// 2 and 3 of ano, ordered by entry number.
			Session session = null;
			try {					
				session = openSession();
								
				Query query = session.createQuery("SELECT eb04id, ab21deb.ab21codigo as codDeb, ab21deb.ab21nome as nomeDeb, ab21cred.ab21codigo as codCred, ab21cred.ab21nome as nomeCred, eb04data, eb04valor, eb04historico, eb04lct " +							
                                                  "FROM Eb04 " +
                                                        "INNER JOIN Ab21 ab21deb ON ab21deb.ab21id = eb04ctadeb " +
                                                        "INNER JOIN Ab21 ab21cred ON ab21cred.ab21id = eb04ctacred " +
                                                  "WHERE eb04lctenc = :enc AND MONTH(eb04data) <= :mes AND YEAR(eb04data) = :ano AND (ab21deb.ab21id = :ab21id OR ab21cred.ab21id = :ab21id) " +
                                                  getWherePadrao("AND", Eb04.class) + " ORDER BY eb04lct ");
				
				query.setParametro("enc", 0);
				query.setParametro("mes", mes);
				query.setParametro("ano", ano);
				query.setParametro("ab21id", ab21id);
				
				return query.getListResultSet();
			} 
			catch (Exception e) {
				throw new BancoDadosException("Erro ao localizar lançamentos contábeis.", e);
			}
			finally {
				closeSession(session);
			}					
		}
	
	
		/**
		 * Builds, without executing, a query over the scratch table named by tabela, ordered by
		 * account code, date and entry number.
		 */
		public Query getLctosProvisoria(String tabela){
			Session session = null;
			try {
				session = openSession();
				
				return session.createQuery("SELECT * FROM " + tabela + " ORDER BY ab21codigo, eb04data, eb04lct");
			}
			finally{
				closeSession(session);
			}
		}
		
		/**
		 * Builds, without executing, totals of eb041valor per account and cost center for one
		 * month: eb04ctacc = 1 ties the cost-center amount to the debit account and 2 to the
		 * credit account. mes is compared with NUMMESES of the entry date, so it must already be
		 * in that form, as DBFunctions.getVlrNumMeses produces elsewhere in this class.
		 */
		public Query getCentrosCustoByContaContabil(ParametrosWhere whereConta, ParametrosWhere whereCentro, Integer mes) {
			Session session = null;
			try {
				session = openSession();
				
				// SQL evaluates AND before OR, so this unparenthesized join condition means the
				// same as the parenthesized one in getContaContabilByCentrosCusto.
				Query query = session.createQuery("SELECT ab21codigo, ab21nome, ab20codigo, ab20nome, SUM(eb041valor) AS saldo " +
												  "FROM Eb041 INNER JOIN Eb04 ON eb041lct = eb04id INNER JOIN Ab21 ON " +
												  "eb04ctadeb = ab21id AND eb04ctacc = 1 OR " +
												  "eb04ctacred = ab21id AND eb04ctacc = 2 INNER JOIN Ab20 ON eb041cc = ab20id " +
												  "WHERE " + whereConta + " AND " + whereCentro + " AND " +
												  "NUMMESES(MONTH(eb04data), YEAR(eb04data)) = :dataRef " + getWhereEmpresa("AND", Eb04.class) + " GROUP BY ab21codigo, ab21nome, ab20codigo, ab20nome " +
												  "ORDER BY ab21codigo, ab20codigo");
				
				query.setParametrosWhere(whereConta);
				query.setParametrosWhere(whereCentro);
				query.setParametro("dataRef", mes);
				
				return query;
			}
			finally {
				closeSession(session);
			}	
		}
		
		/**
		 * Same totals regrouped by cost center first and account second, over a date range instead
		 * of one month.
		 */
		public Query getContaContabilByCentrosCusto(ParametrosWhere whereConta, ParametrosWhere whereCentro, Date data1, Date data2) {
			Session session = null;
			try {
				session = openSession();
				
				Query query = session.createQuery("SELECT ab20codigo, ab20nome, ab21codigo, ab21nome, SUM(eb041valor) AS saldo " +
												  "FROM Eb041 INNER JOIN Eb04 ON eb041lct = eb04id INNER JOIN Ab21 ON " +
												  "(eb04ctadeb = ab21id AND eb04ctacc = 1) OR " +
												  "(eb04ctacred = ab21id AND eb04ctacc = 2) " +
												  "INNER JOIN Ab20 ON eb041cc = ab20id WHERE " + whereConta + " AND " + whereCentro + " AND " +
												  "eb04data BETWEEN :dtIni AND :dtFin " + getWhereEmpresa("AND", Eb04.class) +
												  " GROUP BY ab20codigo, ab20nome, ab21codigo, ab21nome ORDER BY ab20codigo, ab21codigo");
				
				query.setParametrosWhere(whereConta);
				query.setParametrosWhere(whereCentro);
				query.setParametro("dtIni", data1);
				query.setParametro("dtFin", data2);
				
				return query;
			}
			finally {
				closeSession(session);
			}	
		}
		
		/**
		 * Builds, without executing, a flat listing of entries in the range with both account
		 * codes, lot, history and value, ordered by date and entry number.
		 */
		public Query getLctosBetweenData(Date dataInicial, Date dataFinal){
			Session session = null;
			try {
				session = openSession();
				
				Query query = session.createQuery("SELECT eb04data, ab21deb.ab21codigo as ab21debito, ab21cred.ab21codigo as ab21credito, eb04lote, eb04historico, eb04valor " +
								"FROM Eb04 INNER JOIN Ab21 ab21deb ON eb04ctadeb = ab21deb.ab21id " +
										 "INNER JOIN Ab21 ab21cred ON eb04ctacred = ab21cred.ab21id " +
								"WHERE eb04data BETWEEN :dtInicial AND :dtFinal " + getWherePadrao("AND", Eb04.class) + " ORDER BY eb04data, eb04lct");
				query.setParametro("dtInicial", dataInicial);
				query.setParametro("dtFinal", dataFinal);
				
				return query;
			}
			finally{
				closeSession(session);
			}
		}
		
		/**
		 * Lê lançamentos ligados a centro de custo, filtrados por lançamento, centro de custo e conta
		 */
		public Query getLctosBetweenCcAndData(ParametrosWhere whereLct, ParametrosWhere whereCc, ParametrosWhere whereConta){
			// Builds a cost-center listing in which each amount counts for the debit account when
			// eb04ctacc is 1 and for the credit account when it is 2, and that account must be in
			// the whereConta set. whereLct supplies the first condition after WHERE, so it must
			// render a non-empty clause.
			Session session = null;
			try {
				session = openSession();
				
				// Same WHERE-or-AND choice for the Ab21 subqueries as in the other account-set
				// finders.
				String conectorConta = whereConta.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND";
				Query query = session.createQuery("SELECT ab20codigo, ab20nome, eb04data, eb04lote, eb04historico, eb04ctacc, ab21cred.ab21codigo as ab21codigocred, ab21deb.ab21codigo as ab21codigodeb, eb041valor " + 
						"FROM Eb04 LEFT JOIN Eb041 ON eb041lct = eb04id INNER JOIN Ab21 ab21cred ON eb04ctacred = ab21cred.ab21id " + 
								"INNER JOIN Ab21 ab21deb ON eb04ctadeb = ab21deb.ab21id INNER JOIN Ab20 ON eb041cc = ab20id " +
						"WHERE " + whereLct.getWhere() + whereCc.getWhere("AND") + " AND ((eb04ctacc = 1 AND ab21deb.ab21id IN (SELECT ab21id FROM Ab21 " + whereConta.getWhere("WHERE") + getWherePadrao(conectorConta, Ab21.class) + ")) " + 
							" OR (eb04ctacc = 2 AND ab21cred.ab21id IN (SELECT ab21id FROM Ab21 " + whereConta.getWhere("WHERE") + getWherePadrao(conectorConta, Ab21.class) + "))) " + getWherePadrao("AND") +
							" ORDER BY ab20codigo, eb04data, eb04lct");
				// Parameters from all three filters are bound on the same query because their
				// placeholders all sit in one SQL text.
				query.setParametrosWhere(whereLct);
				query.setParametrosWhere(whereCc);
				query.setParametrosWhere(whereConta);
				
				return query;
			}
			finally{
				closeSession(session);
			}
		}
		
}
