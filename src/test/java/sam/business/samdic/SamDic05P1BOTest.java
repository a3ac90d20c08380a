package sam.business.samdic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.vo.cadastro.Aa12;
import sam.vo.cadastro.Aa13;

public class SamDic05P1BOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	/**
	 * Only req varies between the tests here. 1 produces the NOT NULL statements and 0 the NULL
	 * ones, and the tamanho 40 shows up as VARCHAR(40) in the SQL Server statement.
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

	/**
	 * Each String[] holds one statement per base, in the order PostgreSQL, SQL Server, Oracle.
	 * Rows are joined by newlines, and Arrays.toString prints a null element as "null".
	 */
	static String sql(List<String[]> linhas) {
		return linhas.stream().map(Arrays::toString).collect(Collectors.joining("\n"));
	}

	/** SQL de coluna nas três bases (PostgreSQL, SQL Server, Oracle): tornar requerida avisa antes para tratar os nulos já gravados */
	@Test
	public void sqlDeObrigatoriedadeDaColuna() throws Exception {
		SamDic05P1BO bo = ProcessoMultitec.factory.getSamDic05P1BO();
		String aviso = "ATENÇÃO, Criar SQL para alterar valores nulos nos registros já existentes";
		// Making the column required puts a row of warnings, one per base, before the ALTER row.
		// The double spaces in the SQL Server text are part of the exact match.
		assertEquals("[" + aviso + ", " + aviso + ", " + aviso + "]\n[ALTER TABLE Ab99 ALTER COLUMN ab99nome SET NOT NULL, "
				+ "ALTER TABLE Ab99 alter column ab99nome VARCHAR(40) collate Latin1_General_CS_AS  NOT NULL , ALTER TABLE Ab99 MODIFY (ab99nome NOT NULL)]",
				sql(bo.comporSqlColuna(4, coluna(1), null, null, null)));
		// Dropping the requirement produces no warning row.
		assertEquals("[ALTER TABLE Ab99 ALTER COLUMN ab99nome DROP NOT NULL, "
				+ "ALTER TABLE Ab99 alter column ab99nome VARCHAR(40) collate Latin1_General_CS_AS  NULL , ALTER TABLE Ab99 MODIFY (ab99nome NULL)]",
				sql(bo.comporSqlColuna(4, coluna(0), null, null, null)));
		// With no Aa13, the table and column names come from the string arguments.
		assertEquals("[ALTER TABLE ab01 ALTER COLUMN ab01x DROP NOT NULL, ALTER TABLE ab01 alter column ab01x BIGINT  NULL, ALTER TABLE ab01 MODIFY (ab01x NULL)]",
				sql(bo.comporSqlColuna(0, null, "ab01", "ab01x", null)));
		// A null column name is refused with ValidacaoException.
		assertEquals("Informe todos os valores", assertThrows(ValidacaoException.class, () -> bo.comporSqlColuna(0, null, "ab01", null, null)).getMessage());
	}

	/** SQL de exclusão de índice: cada base com a sua própria lista de comandos (a do SQL Server tem um só nos tipos 0 e 4) */
	@Test
	public void sqlDeExclusaoDeIndice() throws Exception {
		SamDic05P1BO bo = ProcessoMultitec.factory.getSamDic05P1BO();
		// Type 0 yields two rows, and the second has null in the SQL Server slot. Type 2 below
		// yields a single row.
		assertEquals("[ALTER TABLE ab99 DROP CONSTRAINT ab99_fk, ALTER TABLE ab99 DROP CONSTRAINT ab99_fk, ALTER TABLE ab99 DROP CONSTRAINT ab99_fk]\n"
				+ "[DROP INDEX ab99_fk_mk, null, ALTER TABLE ab99 DROP CONSTRAINT ab99_fk_mk]", sql(bo.comporSqlIndice("ab99", "ab99_fk", 0)));
		assertEquals("[DROP INDEX ab99_ix, ALTER TABLE ab99 DROP CONSTRAINT ab99_ix, ALTER TABLE ab99 DROP CONSTRAINT ab99_ix]", sql(bo.comporSqlIndice("ab99", "ab99_ix", 2)));
	}
}
