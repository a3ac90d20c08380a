/*
 * Checks the SQL that SamDic05P1BO composes for column nullability and index removal. Each call
 * returns a list of String[] rows, and the expected strings list the databases in the order
 * PostgreSQL, SQL Server, Oracle within each row. sql() prints each row with Arrays.toString and
 * joins the rows with newlines, so each assertion compares the whole output, spacing and null
 * entries included. Only the second test stores dictionary records; the others work on unsaved
 * objects or bare names.
 */
package sam.business.samdic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.vo.cadastro.Aa11;
import sam.vo.cadastro.Aa12;
import sam.vo.cadastro.Aa13;
import sam.vo.cadastro.Aa24;

public class SamDic05P1BOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	/**
	 * Builds an unsaved column ab99nome of table Ab99 with type "$" and size 40 and sets the
	 * required flag to req; the SQL Server statements expect it as VARCHAR(40).
	 */
	static Aa13 coluna(int req) {
		Aa12 tabela = new Aa12();
		tabela.setAa12nome("Ab99");
		Aa13 c = new Aa13();
		c.setAa12(tabela);
		c.setAa13nome("ab99nome");
		c.setAa13tipo("$");
		c.setAa13tamanho(new Decimal(40));
		c.setAa13req(req);
		return c;
	}

	static String sql(List<String[]> linhas) {
		return linhas.stream().map(Arrays::toString).collect(Collectors.joining("\n"));
	}

	/** SQL de coluna nas três bases (PostgreSQL, SQL Server, Oracle): tornar requerida avisa antes para tratar os nulos já gravados */
	@Test
	public void sqlDeObrigatoriedadeDaColuna() throws Exception {
		SamDic05P1BO bo = ProcessoMultitec.factory.getSamDic05P1BO();
		String aviso = "ATENÇÃO, Criar SQL para alterar valores nulos nos registros já existentes";
		// With req 1 the warning about existing null values comes first, once per database, as a
		// row of its own before the ALTER row; with req 0 below there is no warning row.
		assertEquals("[" + aviso + ", " + aviso + ", " + aviso + "]\n[ALTER TABLE Ab99 ALTER COLUMN ab99nome SET NOT NULL, "
				+ "ALTER TABLE Ab99 alter column ab99nome VARCHAR(40) collate Latin1_General_CS_AS  NOT NULL , ALTER TABLE Ab99 MODIFY (ab99nome NOT NULL)]",
				sql(bo.comporSqlColuna(4, coluna(1), null, null, null)));
		assertEquals("[ALTER TABLE Ab99 ALTER COLUMN ab99nome DROP NOT NULL, "
				+ "ALTER TABLE Ab99 alter column ab99nome VARCHAR(40) collate Latin1_General_CS_AS  NULL , ALTER TABLE Ab99 MODIFY (ab99nome NULL)]",
				sql(bo.comporSqlColuna(4, coluna(0), null, null, null)));
		// With no column object, only the table and column names, the SQL Server statement
		// expected for ab01x uses BIGINT.
		assertEquals("[ALTER TABLE ab01 ALTER COLUMN ab01x DROP NOT NULL, ALTER TABLE ab01 alter column ab01x BIGINT  NULL, ALTER TABLE ab01 MODIFY (ab01x NULL)]",
				sql(bo.comporSqlColuna(0, null, "ab01", "ab01x", null)));
		// A missing column name, with no column object to take it from, is rejected with this
		// message.
		assertEquals("Informe todos os valores", assertThrows(ValidacaoException.class, () -> bo.comporSqlColuna(0, null, "ab01", null, null)).getMessage());
	}

	/** tornar opcional pelo nome: o SQL Server recebe o tipo que o dicionário dá à coluna (texto continua texto) */
	@Test
	public void sqlDeColunaOpcionalPeloNomeUsaOTipoDoDicionario() throws Exception {
		// Records a version, a system and table ab98 with column ab98descr in the dictionary so
		// that the name-only call below finds its type, VARCHAR(40), instead of the BIGINT seen
		// for ab01x.
		Aa24 versao = new Aa24();
		versao.setAa24numversao(301);
		versao.setAa24descr("VERSAO 3.01");
		RootDAO.factory.getAa24DAO().save(versao);
		Aa11 sistema = new Aa11();
		sistema.setAa11codigo("ZT");
		sistema.setAa11descr("SISTEMA DE TESTE");
		RootDAO.factory.getAa11DAO().save(sistema);
		Aa12 t = new Aa12();
		t.setAa11(sistema);
		t.setAa24(versao);
		t.setAa12nome("ab98");
		t.setAa12descr("TABELA DE TESTE");
		t.setAa12requerec(0);
		t.setAa12requerdn(0);
		Aa13 c = coluna(1);
		c.setAa13nome("ab98descr");
		c.setAa13descr("DESCRICAO");
		c.setAa13ordem(1);
		c.setAa24(versao);
		t.addToAa13s(c);
		RootDAO.factory.getAa12DAO().save(t);
		SamDic05P1BO bo = ProcessoMultitec.factory.getSamDic05P1BO();
		assertEquals("[ALTER TABLE ab98 ALTER COLUMN ab98descr DROP NOT NULL, ALTER TABLE ab98 alter column ab98descr VARCHAR(40) collate Latin1_General_CS_AS  NULL , "
				+ "ALTER TABLE ab98 MODIFY (ab98descr NULL)]", sql(bo.comporSqlColuna(0, null, "ab98", "ab98descr", null)));
	}

	/** SQL de exclusão de índice: cada base com a sua própria lista de comandos (a do SQL Server tem um só nos tipos 0 e 4) */
	@Test
	public void sqlDeExclusaoDeIndice() throws Exception {
		SamDic05P1BO bo = ProcessoMultitec.factory.getSamDic05P1BO();
		// For type 0 there are two rows: DROP CONSTRAINT on every database, then the "_mk" index
		// with a null SQL Server entry; type 2 gives a single row.
		assertEquals("[ALTER TABLE ab99 DROP CONSTRAINT ab99_fk, ALTER TABLE ab99 DROP CONSTRAINT ab99_fk, ALTER TABLE ab99 DROP CONSTRAINT ab99_fk]\n"
				+ "[DROP INDEX ab99_fk_mk, null, ALTER TABLE ab99 DROP CONSTRAINT ab99_fk_mk]", sql(bo.comporSqlIndice("ab99", "ab99_fk", 0)));
		assertEquals("[DROP INDEX ab99_ix, ALTER TABLE ab99 DROP CONSTRAINT ab99_ix, ALTER TABLE ab99 DROP CONSTRAINT ab99_ix]", sql(bo.comporSqlIndice("ab99", "ab99_ix", 2)));
	}
}
