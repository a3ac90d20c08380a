/*
 * Reads and deletes Eb01 rows, which hold values per cost centre (eb01cc, joined to Ab20) and per
 * month and year, and refuses the generic save, update and delete calls inherited from
 * Eb01DAOBase; salvarEspecificoAtualizaAcumuladoContabil is the one write path. Period filters
 * compare NUMMESES(eb01mes, eb01ano) in SQL with DBFunctions.getVlrNumMeses(mes, ano) computed in
 * Java, so both sides are on one scale. Each method opens its own session and closes it in
 * finally. The delete methods also begin a transaction, commit on success, and roll back before
 * rethrowing. Every query appends the base class's getWherePadrao or getWhereEmpresa clause.
 */
package sam.dao.sgc;

import java.util.ArrayList;
import java.util.List;

import sam.dao.sgc.base.Eb01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sgc.Eb01;
import sam.vo.sgc.Eb04;

public class Eb01DAO extends Eb01DAOBase {

	/**
	 * Each of the five generic write overrides throws UnsupportedOperationException, so none of
	 * them reaches the base implementation.
	 */
	@Override
	public void delete(Long id) {
		throw new UnsupportedOperationException("Não é permitido excluir Lançamentos Contábeis através deste método " +
				"utilize o Businnes Object");
	}

	@Override
	public void delete(EntidadeMultitec entidade) throws Exception {
		throw new UnsupportedOperationException("Não é permitido excluir Lançamentos Contábeis através deste método " +
				"utilize o Businnes Object");
	}
	
	@Override
	public void save(EntidadeMultitec entidade) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Lançamentos Contábeis através deste método " +
				"utilize o Businnes Object");
	}
	
	@Override
	public void saveOrUpdate(EntidadeMultitec entidade)	throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Lançamentos Contábeis através deste método " +
				"utilize o Businnes Object");
	}
	
	@Override
	public void update(EntidadeMultitec entidade) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Lançamentos Contábeis através deste método " +
				"utilize o Businnes Object");
	}
	
	/**
	 * Calling super.saveOrUpdate skips the throwing override above, so the row is inserted or
	 * updated by the base DAO.
	 */
	public void salvarEspecificoAtualizaAcumuladoContabil(Eb01 saldo) throws Exception {
		super.saveOrUpdate(saldo);
	}
	
	/**
	 * Returns null, not an empty list, when id is null. Both period bounds are inclusive (>= and
	 * <=). Rows are sorted by year, then month, so a range that crosses a year end still comes
	 * back in calendar order.
	 */
	public List<Eb01> findByCentroDeCustoAndAnoMesInicialAndAnoMesFinal(Long id, 
			Integer mesInicial, Integer anoInicial,	Integer mesFinal, Integer anoFinal) throws BancoDadosException 
	{
		if(id == null){
			return null;
		}
		
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("SELECT * FROM Eb01 WHERE eb01cc = :idCentroDeCusto " +
					"AND NUMMESES(eb01mes, eb01ano) >= :periodoIni AND NUMMESES(eb01mes, eb01ano) <= :periodoFin" + getWherePadrao("AND") + " ORDER BY eb01ano, eb01mes");
			q.setParametro("idCentroDeCusto", id);
			q.setParametro("periodoIni", DBFunctions.getVlrNumMeses(mesInicial, anoInicial));
			q.setParametro("periodoFin", DBFunctions.getVlrNumMeses(mesFinal, anoFinal));
			return q.<Eb01>getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar saldos por centro de custo.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Uses the same cost-centre and inclusive-period filter, but the database sums eb01valor. A
	 * null id yields null, and an SQL SUM over no matching rows is NULL, so callers must handle a
	 * null total either way.
	 */
	public Decimal findSomaSaldosByCentroDeCustoAndAnoMesInicialAndAnoMesFinal(Long id, 
			Integer mesInicial, Integer anoInicial,	Integer mesFinal, Integer anoFinal) throws BancoDadosException 
	{
		if(id == null){
			return null;
		}
		
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("SELECT SUM(eb01valor) as eb01valor FROM Eb01 WHERE eb01cc = :idCentroDeCusto " +
					"AND NUMMESES(eb01mes, eb01ano) >= :periodoIni AND NUMMESES(eb01mes, eb01ano) <= :periodoFin" + getWherePadrao("AND"));
			q.setParametro("idCentroDeCusto", id);
			q.setParametro("periodoIni", DBFunctions.getVlrNumMeses(mesInicial, anoInicial));
			q.setParametro("periodoFin", DBFunctions.getVlrNumMeses(mesFinal, anoFinal));
			return (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar soma dos saldos por centro de custo.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Rolls balances up one level: rows whose Ab20 code has exactly digitosSomar characters are
	 * grouped by their first digitosAtuais characters and by month and year. Only periods strictly
	 * after mes/ano are kept. digitosAtuais goes into the SQL text, not a bound parameter.
	 */
	public ListResultSet findByCCustoGrauSuperior(Integer mes, Integer ano, Integer digitosAtuais) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// With digitosAtuais 4, a 7-character code such as 1234567 is summed under prefix
			// 1234. With any other value, say 2, 4-character codes such as 1234 are summed under
			// prefix 12.
			StringBuilder sql = new StringBuilder()
					.append("SELECT SUBSTR(ab20codigo, 1, ").append(digitosAtuais).append(") as codigo, ")
					.append("eb01mes, eb01ano, SUM(eb01valor) as valor ")
					.append("FROM Eb01 INNER JOIN Ab20 ON ab20id = eb01cc ")
					.append("WHERE LENGTH(ab20codigo) = :digitosSomar AND NUMMESES(eb01mes, eb01ano) > :numMeses ").append(getWherePadrao("AND", Eb01.class))
					.append("GROUP BY SUBSTR(ab20codigo, 1, ").append(digitosAtuais).append("), eb01mes, eb01ano");
			
			Query q = session.createQuery(sql.toString());
			/*
			 * Códigos a somar: 7 dígitos quando os atuais são 4, senão 4 dígitos
			 */
			q.setParametro("digitosSomar", (digitosAtuais == 4 ? 7 : 4));
			q.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registros dos centros de custo superiores - Eb01.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * The ParametrosWhere is written after WHERE through its string form, and setParametrosWhere
	 * then binds its values. numMeses is already on the NUMMESES scale and must match exactly.
	 * Ab20 ids come back ordered by code.
	 */
	public List<Long> findAcumuladosBetweenCCByMesAno(ParametrosWhere parametrosWhere, Integer numMeses) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("SELECT ab20id FROM Eb01 INNER JOIN Ab20 ON eb01cc = ab20id WHERE " + parametrosWhere +
					" AND NUMMESES(eb01mes, eb01ano) = :numMeses " + getWherePadrao("AND", Eb01.class) + "ORDER BY ab20codigo");
			q.setParametrosWhere(parametrosWhere);
			q.setParametro("numMeses", numMeses);
			return q.<Long> getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar registros dos acumulados dos centros de custo - Eb01.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * A null count or a count of 0 gives false; any count above zero, such as 3, gives true. Only
	 * getWhereEmpresa filters this count.
	 */
	public boolean possuiRegistro() {
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("SELECT COUNT(*) FROM Eb01 " + getWhereEmpresa("WHERE"));
			Integer numRegistros = (Integer) q.getUniqueResult(MultiSQLType.INTEGER);
			return numRegistros != null ? (numRegistros.compareTo(0) > 0) : false;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar ", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * The subquery keeps this company's rows whose cost-centre code has at most 4 characters. The
	 * outer clause deletes only those rows strictly after mes/ano.
	 */
	public void deleteSaldoAcumulado(Integer mes, Integer ano) {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			StringBuilder sql = new StringBuilder();
			sql.append("DELETE FROM Eb01 ")
				.append("WHERE NUMMESES(eb01mes, eb01ano) > :numMeses AND eb01id IN ")
				.append("(SELECT eb01id FROM Eb01 INNER JOIN Ab20 ON ab20id = eb01cc ")
					.append("WHERE LENGTH(ab20codigo) <= 4 ").append(getWhereEmpresa("AND", Eb01.class)).append(") ")
				.append(getWherePadrao("And"));
			Query q = session.createQuery(sql.toString());
			q.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
			q.executeUpdate();
			this.commit(session);	
		} catch (Exception e) {
			// Rollback undoes the uncommitted delete before the error is wrapped. The session is
			// still closed in finally.
			rollback(session);
			throw new BancoDadosException("Erro ao deletar os Saldos Acumulados na tabela Eb01", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Deletes every row at or before mes/ano (<=), whatever the code length, which is the opposite
	 * period test from deleteSaldoAcumulado.
	 */
	public void deleteByMesByAno(Integer mes, Integer ano) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query q = session.createQuery("DELETE FROM Eb01 WHERE NUMMESES(eb01mes, eb01ano) <= :numMeses " + getWherePadrao("AND"));
			q.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
			
			q.executeUpdate();
			this.commit(session);
			
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar saldos dos centros de custo a partir de mês e ano.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * getWherePadrao is the only condition, so one statement deletes every Eb01 row that the
	 * filter matches.
	 */
	public void deleteByEmpresa() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			session.createQuery("DELETE FROM Eb01 " + getWherePadrao("WHERE")).executeUpdate();
			this.commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar saldos dos centros de custo a partir da empresa.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Prepares, but does not execute, the same filter as findAcumuladosBetweenCCByMesAno, with
	 * code, name and eb01valor columns added. Here the caller's filter is inserted via getWhere().
	 */
	public Query getAcumuladosBetweenCCByMesAno(ParametrosWhere parametrosWhere, Integer numMeses) {
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("SELECT ab20id, ab20codigo, ab20nome, eb01valor FROM Eb01 INNER JOIN Ab20 ON eb01cc = ab20id WHERE " + parametrosWhere.getWhere() +
					" AND NUMMESES(eb01mes, eb01ano) = :numMeses " + getWherePadrao("AND", Eb01.class) + " ORDER BY ab20codigo");
			q.setParametrosWhere(parametrosWhere);
			q.setParametro("numMeses", numMeses);
			return q;
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Sums eb041valor per cost centre and account for entries whose eb04data month and year equal
	 * numMeses, and returns the Query unexecuted. Ab21 joins to the debit account when eb04ctacc
	 * is 1, or to the credit account when it is 2. The LEFT JOIN leaves eb09clas null where Eb09
	 * has no row for that pair.
	 */
	public Query getAcumuladosInCC(List<Long> centroCustos, Integer numMeses) {
		// A null or empty list becomes the single id 0, so IN (:centroCusto) always receives at
		// least one value.
		if(centroCustos == null || centroCustos.size() == 0){
			centroCustos = new ArrayList<Long>();
			centroCustos.add(0, 0L);
		}
		
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab20id, ab20codigo, ab21id, ab21codigo, ab21nome, SUM(eb041valor) as eb041valor, eb09clas ");
			sql.append("FROM Eb041 ");
			sql.append("INNER JOIN Eb04 ON eb041lct = eb04id ");
			sql.append("INNER JOIN Ab21 ON eb04ctadeb = ab21id AND eb04ctacc = 1 OR eb04ctacred = ab21id AND eb04ctacc = 2 ");
			sql.append("INNER JOIN Ab20 ON eb041cc = ab20id ");
			sql.append("LEFT JOIN Eb09 ON eb09cc = ab20id AND eb09cta = ab21id ");
			sql.append(" WHERE eb041cc IN (:centroCusto) AND NUMMESES(MONTH(eb04data), YEAR(eb04data)) = :numMeses ").append(getWherePadrao("AND", Eb04.class));
			sql.append(" GROUP BY ab20id, ab20codigo, ab21id, ab21codigo, ab21nome, eb09clas ORDER BY ab20codigo, ab21codigo");
			
			Query q = session.createQuery(sql.toString());
			q.setParametro("centroCusto", centroCustos);
			q.setParametro("numMeses", numMeses);
			
			return q;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as contas contábeis do centro de custo.", e);
		} finally {
			closeSession(session);
		}
	}
}
