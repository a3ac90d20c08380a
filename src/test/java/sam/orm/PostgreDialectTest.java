/*
 * Integration tests of the ORM layer against the PostgreSQL test database. They cover sequence
 * ids, paging, translated SQL functions, ParametrosWhere binding, the default company filter,
 * query text and foreign-key error translation. They also check that temporary tables live only
 * until their transaction commits. Each test opens its own session before it runs and closes it
 * after. Rows saved through the DAOs use distinct name prefixes, and each query filters on its own
 * prefix.
 */
package sam.orm;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import sam.dao.BancoTeste;
import sam.dao.kernel.RootDAO;
import sam.orm.db.dialect.PostgreDialect;
import sam.types.Campo.TipoCampo;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.types.exception.ForeingKeyConstraintException;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.batch.Ba15;
import sam.vo.cadastro.Aa10;
import sam.vo.cadastro.Aa24;

class PostgreDialectTest {

	/**
	 * Opened fresh for each test and closed after it.
	 */
	private Session session;

	@BeforeAll
	static void banco() throws Exception {
		BancoTeste.iniciar();
	}

	@BeforeEach
	void abre() throws Exception {
		session = RootDAO.sessionFactory.openSession();
	}

	@AfterEach
	void fecha() {
		RootDAO.closeSession(session);
	}

	/**
	 * Saves through the DAO rather than through this test's session.
	 */
	private static void salvaAa10(String... nomes) throws Exception {
		for (String nome : nomes) {
			Aa10 aa10 = new Aa10();
			aa10.setAa10nome(nome);
			RootDAO.factory.getAa10DAO().save(aa10);
		}
	}

	@Test
	void nextIdUsaASequenciaDasDuasPrimeirasLetras() throws Exception {
		// The test expects NextID(ea01) to draw from the same sequence as ea_sequence, so it
		// returns the next number.
		Long id = (Long) session.createQuery(" NextID(ea_sequence) ").getUniqueResult(MultiSQLType.LONG);
		assertEquals(id + 1, session.createQuery(" NextID(ea01) ").getUniqueResult(MultiSQLType.LONG));
	}

	@Test
	void limitEOffset() throws Exception {
		salvaAa10("PAG1", "PAG2", "PAG3");
		Query query = session.createQuery("SELECT aa10nome FROM Aa10 WHERE aa10nome LIKE 'PAG%'");
		// Takes at most two rows and skips the first one when ordered by aa10nome. PAG1, PAG2,
		// PAG3 becomes PAG2, PAG3.
		query.setMaxResults(2);
		query.setFirstResult(1, "aa10nome");
		assertEquals(Arrays.asList("PAG2", "PAG3"), query.getList(MultiSQLType.STRING));
	}

	@Test
	void funcoesTraduzidas() throws Exception {
		Aa24 aa24 = new Aa24();
		aa24.setAa24numversao(1);
		aa24.setAa24data(new GregorianCalendar(2024, 2, 15).getTime());
		aa24.setAa24descr("ab");
		RootDAO.factory.getAa24DAO().save(aa24);
		// DAY, MONTH, YEAR, NUMMESES and CONCAT must be translated into PostgreSQL SQL.
		Query query = session.createQuery("SELECT DAY(aa24data) AS dia, MONTH(aa24data) AS mes, YEAR(aa24data) AS ano, "
				+ "NUMMESES(MONTH(aa24data), YEAR(aa24data)) AS meses, CONCAT(aa24descr, '-', aa24descr) AS texto FROM Aa24 WHERE aa24id = :id");
		query.setParametro("id", aa24.getAa24id());
		ListResultSet rs = query.getListResultSet();
		assertEquals(15, rs.getInteger(0, "dia"));
		assertEquals(3, rs.getInteger(0, "mes"));
		assertEquals(2024, rs.getInteger(0, "ano"));
		// NUMMESES(3, 2024) is expected to be 2024 × 12 + 3 = 24291.
		assertEquals(2024 * 12 + 3, rs.getInteger(0, "meses"));
		assertEquals("ab-ab", rs.getString(0, "texto"));
	}

	@Test
	void parametrosWhereComListaENuloEWherePadrao() throws Exception {
		salvaAa10("PW1", "PW2", "PW3");
		// With descr bound to null, the query is still expected to return both names from the
		// list.
		ParametrosWhere where = ParametrosWhere.createWhere("aa10nome IN (:nomes) AND aa10descr = :descr", new String[] {"nomes", "descr"},
				new Object[] {Arrays.asList("PW1", "PW2"), null});
		Query query = session.createQuery("SELECT aa10nome FROM Aa10 " + where.getWhere("WHERE") + RootDAO.getWherePadrao("AND", Aa10.class, null) + " ORDER BY aa10nome");
		query.setParametrosWhere(where);
		assertEquals(Arrays.asList("PW1", "PW2"), query.getList(MultiSQLType.STRING));

		// Maps the BA prefix to "= 7", so the default filter for Ba15 with alias b becomes " AND
		// b.ba15empresa = 7 ". The finally block resets it so other tests are unaffected.
		VariaveisDoSistemaVO.getInstance().setWhereEmpresa(Map.of("BA", "= 7"));
		try {
			String padrao = RootDAO.getWherePadrao("AND", Ba15.class, "b", null);
			assertEquals(" AND b.ba15empresa = 7 ", padrao);
			assertEquals(0L, session.createQuery("SELECT COUNT(*) FROM Ba15 b WHERE 1 = 1" + padrao).getUniqueResult(MultiSQLType.LONG));
		} finally {
			VariaveisDoSistemaVO.getInstance().setWhereEmpresa(null);
		}
	}

	@Test
	void funcaoComArgumentoDeUmaLetra() throws Exception {
		Aa24 aa24 = new Aa24();
		aa24.setAa24numversao(2);
		aa24.setAa24data(new GregorianCalendar(2023, 6, 9).getTime());
		aa24.setAa24descr("x");
		RootDAO.factory.getAa24DAO().save(aa24);
		// The one-letter alias d inside YEAR must not be confused with anything else when the
		// function is translated.
		Query query = session.createQuery("SELECT YEAR(d) AS ano FROM (SELECT aa24data AS d FROM Aa24 WHERE aa24id = :id) t");
		query.setParametro("id", aa24.getAa24id());
		assertEquals(2023, query.getListResultSet().getInteger(0, "ano"));
	}

	@Test
	void parametrosWhereComWhereVazioAgregado() throws Exception {
		salvaAa10("PWV1", "PWV2");
		ParametrosWhere where = ParametrosWhere.createWhere("aa10nome = :nome", "nome", "PWV1");
		where.addWhere("AND", new ParametrosWhere());
		// The empty filter added with AND must leave no dangling operator in the WHERE clause.
		Query query = session.createQuery("SELECT aa10nome FROM Aa10 " + where.getWhere("WHERE"));
		query.setParametrosWhere(where);
		assertEquals(Arrays.asList("PWV1"), query.getList(MultiSQLType.STRING));
	}

	@Test
	void toStringAntesDeExecutarConsultaSemParametros() throws Exception {
		salvaAa10("TSQ1");
		// toString is called before this query is ever run. The count is taken from a separate
		// query so it can be compared afterwards.
		Query query = session.createQuery("SELECT COUNT(*) FROM Aa10");
		long total = ((Long) session.createQuery("SELECT COUNT(*) FROM Aa10").getUniqueResult(MultiSQLType.LONG)).longValue();
		assertTrue(query.toString().contains("AA10"));
		assertEquals(total, query.getUniqueResult(MultiSQLType.LONG));
	}

	@Test
	void violacaoDeChaveEstrangeiraLevaATabela() throws Exception {
		PostgreDialect dialeto = new PostgreDialect();
		// 23503 is PostgreSQL's foreign-key violation state. For an insert, the table named in the
		// message is ab02.
		ForeingKeyConstraintException inclusao = (ForeingKeyConstraintException) dialeto.translateException(new SQLException(
				"ERROR: insert or update on table \"ab02\" violates foreign key constraint \"fk_ab02_ab01\"", "23503"));
		assertEquals("ab02", inclusao.getTableName());
		// For a delete, the message names ab01 first and the referencing table ab02 last. The
		// expected table is ab02 here too.
		ForeingKeyConstraintException exclusao = (ForeingKeyConstraintException) dialeto.translateException(new SQLException(
				"ERROR: update or delete on table \"ab01\" violates foreign key constraint \"fk_ab02_ab01\" on table \"ab02\"", "23503"));
		assertEquals("ab02", exclusao.getTableName());
	}

	@Test
	void tabelaProvisoriaExisteSomenteNaTransacao() throws Exception {
		session.beginTransaction();
		// The temporary table is created inside the open transaction. After the commit, querying
		// it must fail.
		String tabela = RootDAO.factory.getSPPProvDAO().criaProvItensSubDocumentos();
		Query insert = session.createQuery("INSERT INTO " + tabela + " (item, qtp, data) VALUES (:item, :qtp, :data)");
		insert.setParametro("item", 1L);
		insert.setParametro("qtp", new Decimal(2.5));
		insert.setParametro("data", new java.util.Date());
		assertEquals(1, insert.executeUpdate());
		assertEquals(new Decimal(2.5), session.createQuery("SELECT SUM(qtp) FROM " + tabela).getUniqueResult(MultiSQLType.DECIMAL));
		session.commit();
		assertThrows(Exception.class, () -> session.createQuery("SELECT COUNT(*) FROM " + tabela).getUniqueResult(MultiSQLType.LONG));
	}
	@Test
	void commitDeOutraConexaoNaoLevaATabelaProvisoriaDestaSessao() throws Exception {
		// A second session on its own connection, so its commit cannot end this session's
		// transaction.
		Session outra = new SimpleSessionFactory(RootDAO.sessionFactory.getConnectionBroken()).openSession();
		try {
			session.beginTransaction();
			String tabela = session.criaTabelaProvisoria("Conexao1", new DBColumn[] {new DBColumn("item", TipoCampo.LONG, true)});
			outra.beginTransaction();
			outra.criaTabelaProvisoria("Conexao2", new DBColumn[] {new DBColumn("item", TipoCampo.LONG, true)});
			outra.commit();
			// The other connection's commit leaves this table in place. It is empty because
			// nothing was inserted.
			assertEquals(0L, session.createQuery("SELECT COUNT(*) FROM " + tabela).getUniqueResult(MultiSQLType.LONG));
			session.commit();
			assertThrows(Exception.class, () -> session.createQuery("SELECT COUNT(*) FROM " + tabela).getUniqueResult(MultiSQLType.LONG));
		} finally {
			// Closes the second session's underlying JDBC connection, which the test opened
			// itself.
			outra.getConnection().getConnection().close();
		}
	}
}
