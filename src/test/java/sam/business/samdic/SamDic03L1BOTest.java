package sam.business.samdic;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.TextosRelatorio;
import sam.types.Decimal;
import sam.vo.cadastro.Aa11;
import sam.vo.cadastro.Aa12;
import sam.vo.cadastro.Aa13;
import sam.vo.cadastro.Aa24;

/** Relatório do dicionário de dados (SamDic03L1): as tabelas de um sistema, em lista ou uma a uma com os seus campos. */
public class SamDic03L1BOTest {

	static Aa11 sistema;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		Aa24 versao = new Aa24();
		// Version 301 is what both reports print for every table and field.
		versao.setAa24numversao(301);
		versao.setAa24descr("VERSAO 3.01");
		RootDAO.factory.getAa24DAO().save(versao);
		sistema = new Aa11();
		sistema.setAa11codigo("ZT");
		sistema.setAa11descr("SISTEMA DE TESTE");
		RootDAO.factory.getAa11DAO().save(sistema);
		// as tabelas do próprio dicionário, que a duplicação de banco não copia
		tabela(versao, "aa24", "VERSOES", 1, "aa24numversao", "aa24descr");
		tabela(versao, "aa23", "VERSAO ATUAL", 0, "aa23versaoatual");
	}

	static void tabela(Aa24 versao, String nome, String descr, int requerec, String... campos) throws Exception {
		Aa12 t = new Aa12();
		t.setAa11(sistema);
		t.setAa24(versao);
		t.setAa12nome(nome);
		t.setAa12descr(descr);
		// In the list report 1 prints as S and 0 as N. The per-table report prints the raw 1 or 0.
		t.setAa12requerec(requerec);
		t.setAa12requerdn(0);
		for (int i = 0; i < campos.length; i++) {
			Aa13 c = new Aa13();
			// Order starts at 1. It leads each field line in the per-table report, so the order
			// checks rely on it.
			c.setAa13ordem(i + 1);
			c.setAa13nome(campos[i]);
			c.setAa13descr("CAMPO " + campos[i]);
			// Type "$", size 20 and required 1 appear in every field line as "|20|$|...|1|".
			c.setAa13tipo("$");
			c.setAa13tamanho(new Decimal(20));
			c.setAa13req(1);
			c.setAa24(versao);
			t.addToAa13s(c);
		}
		RootDAO.factory.getAa12DAO().save(t);
	}

	static String textos(JasperPrint print) {
		return String.join("|", TextosRelatorio.de(print));
	}

	/** a lista: uma linha por tabela, com a versão de criação e as exigências em S/N */
	@Test
	public void listaDeTabelas() throws Exception {
		JasperPrint print = ProcessoMultitec.factory.getSamDic03L1BO().getDadosRelatorio(false, List.of(sistema.getAa11id()), "SamDic03L1R2.jasper", new HashMap<String, Object>());
		// Sorted by table name, so aa23 comes before aa24 even though aa24 was created first.
		assertTrue(textos(print).endsWith("|ZT|SISTEMA DE TESTE|aa23|VERSAO ATUAL|301|N|N|ZT|SISTEMA DE TESTE|aa24|VERSOES|301|S|N"), textos(print));
	}

	/** por tabela: as tabelas pelo nome, cada uma seguida dos seus campos em ordem */
	@Test
	public void tabelasComCampos() throws Exception {
		JasperPrint print = ProcessoMultitec.factory.getSamDic03L1BO().getDadosRelatorio(true, List.of(sistema.getAa11id()), "SamDic03L1R1.jasper", new HashMap<String, Object>());
		String t = textos(print);
		int c1 = t.indexOf("|aa24|VERSOES||301|1|0|"), c2 = t.indexOf("|1|20|$|aa24numversao|1|CAMPO aa24numversao||301||"), c3 = t.indexOf("|2|20|$|aa24descr|1|CAMPO aa24descr||301||"),
				c4 = t.indexOf("|aa23|VERSAO ATUAL||301|0|0|"), c5 = t.indexOf("|1|20|$|aa23versaoatual|1|CAMPO aa23versaoatual||301||");
		// The aa23 block comes before aa24, and each table's fields follow its header in order.
		assertTrue(0 < c4 && c4 < c5 && c5 < c1 && c1 < c2 && c2 < c3, t);
	}
}
