/*
 * Runs create and drop commands through CamposCustomizadosBO for an auxiliary table of entity
 * Aa63. It checks the real columns through JDBC metadata on a separate connection to the test
 * database. The steps depend on their order: the table is created with two fields, one field is
 * dropped, then the table is dropped, and each step checks the column list left behind.
 */
package sam.business.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.BancoTeste;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.ComandoCustomizadoVO;
import sam.vo.ComandoCustomizadoVO.TipoComando;
import sam.vo.cadastro.Aa291;

/** Campos customizados (CamposCustomizadosBO): a tabela auxiliar da entidade e os seus campos criados e excluídos no banco. */
public class CamposCustomizadosBOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	/**
	 * The field is built as not required; the type code and size become the column type, which the
	 * assertions show as "$" giving varchar and "#" giving numeric.
	 */
	static Aa291 campo(String nome, String tipo, int tamanho) {
		Aa291 c = new Aa291();
		c.setAa291nome(nome);
		c.setAa291tipo(tipo);
		c.setAa291tamanho(new Decimal(tamanho));
		c.setAa291requerido(0);
		return c;
	}

	/** as colunas da tabela no banco, em ordem, com o tipo */
	static List<String> colunas(String tabela) throws Exception {
		List<String> r = new ArrayList<String>();
		// A separate JDBC connection reads what the database holds. The table name is passed in
		// lower case because PostgreSQL stores unquoted names that way. The JDBC contract orders
		// getColumns by ordinal position, and a missing table yields an empty list.
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + BancoTeste.servidor() + "/" + BancoTeste.banco(), "postgres", "");
				ResultSet rs = c.getMetaData().getColumns(null, null, tabela, null)) {
			while (rs.next()) r.add(rs.getString("COLUMN_NAME") + " " + rs.getString("TYPE_NAME"));
		}
		return r;
	}

	@Test
	public void tabelaAuxiliarECampos() throws Exception {
		CamposCustomizadosBO bo = ProcessoMultitec.factory.getCamposCustomizadosBO();
		Aa291 cor = campo("aa63auxcor", "$", 20), peso = campo("aa63auxpeso", "#", 0);
		// The table command comes first so the columns have a table to go into; the created table
		// also gets the aa63auxfk int8 column ahead of the two fields.
		bo.executarComandos(List.of(new ComandoCustomizadoVO(TipoComando.CREATE_TABLE, "Aa63", "criar", "Aa63aux"),
				new ComandoCustomizadoVO(TipoComando.CREATE_COLUMN, "Aa63", "cor", cor), new ComandoCustomizadoVO(TipoComando.CREATE_COLUMN, "Aa63", "peso", peso)), "Aa63");
		assertEquals(List.of("aa63auxfk int8", "aa63auxcor varchar", "aa63auxpeso numeric"), colunas("aa63aux"));
		// The entity is given here as "aa63" in lower case; the drop still acts on the table
		// created above.
		bo.executarComandos(List.of(new ComandoCustomizadoVO(TipoComando.DROP_COLUMN, "Aa63", "cor", cor)), "aa63");
		assertEquals(List.of("aa63auxfk int8", "aa63auxpeso numeric"), colunas("aa63aux"));
		bo.executarComandos(List.of(new ComandoCustomizadoVO(TipoComando.DROP_TABLE, "Aa63", "excluir", "Aa63aux")), "aa63");
		// After the table is dropped no columns remain, so the list is empty.
		assertEquals(List.of(), colunas("aa63aux"));
	}
}
