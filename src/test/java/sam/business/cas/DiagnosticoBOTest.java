/*
 * Defines table aa25 once in the dictionary under a new system ZD and version 302, with three
 * described columns and a primary key on the id. The test then runs DiagnosticoBO.checarSistema
 * for that system. It picks the TabelaCheck for aa25, renders each ColunaBdCheck into a sorted
 * map, and compares the whole map as one string.
 */
package sam.business.cas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.ColunaBdCheck;
import sam.vo.TabelaCheck;
import sam.vo.cadastro.Aa11;
import sam.vo.cadastro.Aa12;
import sam.vo.cadastro.Aa13;
import sam.vo.cadastro.Aa14;
import sam.vo.cadastro.Aa141;
import sam.vo.cadastro.Aa24;

/** Diagnóstico do banco (DiagnosticoBO): as colunas de uma tabela do dicionário comparadas com as do banco. */
public class DiagnosticoBOTest {

	static Aa11 sistema;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		Aa24 versao = new Aa24();
		versao.setAa24numversao(302);
		RootDAO.factory.getAa24DAO().save(versao);
		sistema = new Aa11();
		sistema.setAa11codigo("ZD");
		sistema.setAa11descr("SISTEMA DIAGNOSTICO");
		RootDAO.factory.getAa11DAO().save(sistema);
		// a tabela de áreas do próprio dicionário, que a duplicação de banco não copia
		Aa12 areas = new Aa12();
		areas.setAa11(sistema);
		areas.setAa24(versao);
		areas.setAa12nome("aa25");
		areas.setAa12requerec(0);
		areas.setAa12requerdn(0);
		// The id column is required (req 1) and is reused below as the key's field.
		Aa13 id = coluna(versao, "aa25id", "T", 1);
		areas.addToAa13s(id);
		// aa25tipo and aa25cor are described as optional. The expected result shows aa25tipo
		// passing every check and aa25cor failing all three.
		areas.addToAa13s(coluna(versao, "aa25tipo", "%", 0));
		areas.addToAa13s(coluna(versao, "aa25cor", "$", 0));
		RootDAO.factory.getAa12DAO().save(areas);
		// The primary key aa25pk of type 0 over the id column is saved after the table, since it
		// refers to the table's column.
		Aa14 chave = new Aa14();
		chave.setAa12(areas);
		chave.setAa14nome("aa25pk");
		chave.setAa14tipo(0);
		chave.setAa24(versao);
		Aa141 campo = new Aa141();
		campo.setAa13ByAa141campo(id);
		chave.addToAa141s(campo);
		RootDAO.factory.getAa14DAO().save(chave);
	}

	/**
	 * Builds a column description with the given type code and required flag, a size of 10, and
	 * the version attached.
	 */
	static Aa13 coluna(Aa24 versao, String nome, String tipo, int req) {
		Aa13 c = new Aa13();
		c.setAa13nome(nome);
		c.setAa13tipo(tipo);
		c.setAa13tamanho(new Decimal(10));
		c.setAa13req(req);
		c.setAa24(versao);
		return c;
	}

	/** as colunas descritas, conferidas (existe, tipo, requerido), e as que só o banco tem */
	@Test
	public void diagnosticarColunas() throws Exception {
		DiagnosticoBO bo = ProcessoMultitec.factory.getDiagnosticoBO();
		// The second argument is passed as true. The table is found by name, and get() fails the
		// test if aa25 is absent from the result.
		TabelaCheck aa25 = bo.checarSistema(Set.of(sistema.getAa11id()), true).stream().filter(t -> "aa25".equals(t.getNome())).findFirst().get();
		assertTrue(aa25.isExiste());
		TreeMap<String, String> colunas = new TreeMap<String, String>();
		for (ColunaBdCheck c : aa25.getColunas())
			colunas.put(c.getNome(), c.isExisteSomenteBD() ? "so no banco" : c.isExiste() + " " + c.isTipoOk() + " " + c.isRequeridoOk());
		// TreeMap keys sort alphabetically, so the expected string does not depend on the order of
		// the columns in the result.
		assertEquals("{aa25cons=so no banco, aa25cor=false false false, aa25descr=so no banco, aa25id=true true true, aa25na=so no banco, aa25nome=so no banco, aa25sistema=so no banco, aa25tipo=true true true, aa25versao=so no banco}",
				colunas.toString());
	}
}
