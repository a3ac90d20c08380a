/*
 * The fixture creates one client with two receivables (100 and 250.5, which sum to 350.5) and one
 * payable (80). All three share a cost centre and a business unit; the receivables also get a
 * diary-flagged code and a representative with a 5% commission. Each test calls one or more report
 * business objects with the prepared where filters and the wide date range d1..d2. contem then
 * checks that an expected run of texts appears contiguously in the printed report.
 */
package sam.business.scf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab49;
import cadastro.Ab80;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.scf.Da02;

/** Relatórios de documentos financeiros de uma entidade com dois documentos a receber e um a pagar. */
public class SCF21BOTest {

	static Ab80 cliente;
	static Ab20 centro;
	static Ab36 unidade;
	static Ab49 diario;
	static Ab80 representante;
	/**
	 * ent filters on ab80id, entDoc on da02ent, cc on ab20id; nada is an empty filter for every
	 * criterion left open.
	 */
	static ParametrosWhere ent, entDoc, cc, nada = new ParametrosWhere();
	/**
	 * The range is wide enough to cover every date used here, so these bounds never exclude a
	 * document.
	 */
	static Date d1 = Financeiro.data(2000, 1, 1), d2 = Financeiro.data(2099, 12, 31);
	/**
	 * A single parameter map, shared by every report call in this class.
	 */
	static HashMap<String, Object> p = new HashMap<String, Object>();

	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
		cliente = Financeiro.entidade("Cliente relatado");
		ent = ParametrosWhere.createWhere("ab80id = :e", "e", cliente.getAb80id());
		entDoc = ParametrosWhere.createWhere("da02ent = :e", "e", cliente.getAb80id());
		centro = new Ab20();
		centro.setAa65(cliente.getAa65());
		// Adding 10000000 keeps the code at exactly eight digits: the result lies between 10000000
		// and 19999999.
		centro.setAb20codigo(String.valueOf(10000000 + SistemaTeste.unico() % 10000000));
		centro.setAb20nome("Centro relatado");
		RootDAO.factory.getAb20DAO().save(centro);
		cc = ParametrosWhere.createWhere("ab20id = :c", "c", centro.getAb20id());
		unidade = new Ab36();
		unidade.setAa65(cliente.getAa65());
		unidade.setAb36codigo("U" + SistemaTeste.unico() % 100000);
		unidade.setAb36descr("Loja");
		RootDAO.factory.getAb36DAO().saveOrUpdate(unidade);
		Financeiro.empresa();
		diario = Financeiro.codigo("DI" + SistemaTeste.unico() % 1000, 0); // os a receber entram no diário auxiliar
		diario.setAb49diario(1);
		RootDAO.factory.getAb49DAO().saveOrUpdate(diario);
		representante = Financeiro.entidade("Representante");
		representante.setAb80rep(1);
		RootDAO.factory.getAb80DAO().saveOrUpdate(representante);
		// The documents are saved after the code, representative and unit exist, because documento
		// links them.
		documento(0, 2101, "1", Financeiro.data(2024, 4, 1), 100);
		documento(0, 2101, "2", Financeiro.data(2024, 5, 1), 250.5);
		documento(1, 2102, "1", Financeiro.data(2024, 4, 15), 80);
	}

	static void documento(int rp, int num, String parcela, Date vcto, double valor) throws Exception {
		Da02 d = Financeiro.novoDocumento(cliente, rp, num, parcela, Financeiro.data(2024, 3, 1), vcto, valor, null, centro);
		d.setAb36(unidade);
		// Only receivables (rp 0) get the diary code, the representative and the commission; the
		// payable keeps none of them.
		if (rp == 0) {
			d.setAb49(diario);
			d.setAb80ByDa02rep0(representante); // 5% de comissão
			d.setDa02txcomis0(new Decimal(5));
		}
		ProcessoMultitec.factory.getDa02BO().gravaDocumentoFinanceiro(d);
	}

	/** a sequência aparece, nessa ordem e seguida, entre os textos do relatório */
	static void contem(JasperPrint print, String... seq) {
		List<String> t = Financeiro.textos(print);
		// indexOfSubList needs the whole sequence in order and adjacent; on failure the message
		// prints every text.
		assertTrue(Collections.indexOfSubList(t, Arrays.asList(seq)) >= 0, t.toString());
	}

	/** por natureza: a pagar (2101, 2002, 2005) e a receber por entidade (2106) */
	@Test
	public void porNatureza() throws Exception {
		// The date strings expected in these tests come from Date.toString, so they match only
		// when the default time zone is UTC.
		String nat = Financeiro.nat.getAb40codigo(), c = cliente.getAb80codigo();
		contem(ProcessoMultitec.factory.getSCF2101BO().getDadosRelatorio(false, 0, nada, entDoc, nada, nada, nada, false, d1, d2, d1, d2, d1, d2, false, d1, d2, 0, p),
				nat, "Vendas", "Mon Apr 15 00:00:00 UTC 2024", "80");
		contem(ProcessoMultitec.factory.getSCF2002BO().getDocumentosByNaturezas(false, 0, ent, false, false, false, nada, nada, nada, nada, nada, false, d1, d2, d1, d2,
				d1, d2, false, d1, d2, 0, false, p, false), nat, "Vendas", "80", "DP", "Duplicata", "2102", "0", "1", "0");
		contem(ProcessoMultitec.factory.getSCF2005BO().getDocumentosByNaturezasAndEntidades(false, 0, nada, ent, nada, false, d1, d2, d1, d2, d1, d2, false, d1, d2,
				2, false, p, false), nat, "Vendas", "2102", "1", "0", "0");
		// 350.5 is the client's two receivables, 100 + 250.5; the payable of 80 is reported
		// separately.
		contem(ProcessoMultitec.factory.getSCF2106BO().getDadosRelatorio(true, ent, nada, nada, false, d1, d2, d1, d2, d1, d2, false, d1, d2, 2, false, p),
				nat, "Vendas", c, "Cliente relatado", "Cliente relatado", "350.5");
	}

	/** por centro de custo: a pagar (2102, 2003, 2006) e a receber por entidade (2107) */
	@Test
	public void porCentroDeCusto() throws Exception {
		String cod = centro.getAb20codigo();
		contem(ProcessoMultitec.factory.getSCF2102BO().getDadosRelatorio(false, 0, nada, entDoc, nada, nada, nada, false, d1, d2, d1, d2, false, d1, d2, 0, p),
				cod, "Centro relatado", "Mon Apr 15 00:00:00 UTC 2024", "80");
		contem(ProcessoMultitec.factory.getSCF2003BO().getDocumentosByCentrosCusto(false, 0, ent, nada, nada, nada, nada, false, d1, d2, d1, d2, d1, d2, false, d1, d2,
				2, false, false, 0, p), cod, "Centro relatado", "2102", "1", "0", "0");
		contem(ProcessoMultitec.factory.getSCF2006BO().getDocumentosByCentrosCusto(false, 0, nada, nada, nada, false, d1, d2, d1, d2, d1, d2, false, d1, d2, 2, false,
				p, false, false), cod, "Centro relatado", "2102", "1", "0", "0");
		contem(ProcessoMultitec.factory.getSCF2107BO().getDadosRelatorio(true, ent, nada, nada, false, d1, d2, d1, d2, d1, d2, false, d1, d2, 2, false, p),
				cod, "Centro relatado", cliente.getAb80codigo(), "Cliente relatado", "Cliente relatado", "350.5");
	}

	/** por centro de custo e entidade: o período de lançamento informado filtra os documentos */
	@Test
	public void centroDeCustoPeloPeriodoDeLancamento() throws Exception {
		assertEquals(1, RootDAO.factory.getDa021DAO().getDocumentosByCCustoAndEntidades(true, ent, nada, nada, false, d1, d2, d1, d2, d1, d2, false, d1, d2, 2)
				.getListResultSet().size());
		// Moving one end of the range to before the documents' launch date drops the count from 1
		// to 0.
		assertEquals(0, RootDAO.factory.getDa021DAO().getDocumentosByCCustoAndEntidades(true, ent, nada, nada, false, d1, Financeiro.data(2024, 2, 1), d1, d2, d1, d2,
				false, d1, d2, 2).getListResultSet().size());
	}

	/** a receber em aberto somado por portador (2103) e por vencimento (2104) */
	@Test
	public void porPortadorEData() throws Exception {
		contem(ProcessoMultitec.factory.getSCF2103BO().getRelatorio(true, 0, 0, ent, nada, nada, nada, nada, nada, false, d1, d2, d1, d2, false, d1, d2, false, 2,
				false, false, false, false, p), "001  Carteira", "0", "Fri Mar 01 00:00:00 UTC 2024", "350.5", "0", "0", "350.5");
		// 2104 prints one line per due date: 100 and 250.5, each with zero charges.
		contem(ProcessoMultitec.factory.getSCF2104BO().getDocumentosByData(2, true, 0, entDoc, nada, nada, nada, d1, d2, 2, p),
				"Mon Apr 01 00:00:00 UTC 2024", "100", "0", "0", "0", "0", "100", "Wed May 01 00:00:00 UTC 2024", "250.5", "0", "0", "0", "0", "250.5");
	}

	/** por unidade de negócio: a receber analítico (2007, 2008) e a pagar por vencimento (2108) */
	@Test
	public void porUnidade() throws Exception {
		contem(ProcessoMultitec.factory.getSCF2007BO().getDadosRelatorio(true, 0, cc, nada, nada, nada, nada, nada, nada, false, d1, d2, d1, d2, d1, d2, false, d1, d2,
				0, false, true, p), "250.5", "DP", "", cliente.getAb80codigo(), "Cliente relatado", "2101", "2");
		contem(ProcessoMultitec.factory.getSCF2008BO().getDocumentosByUN(true, 0, entDoc, nada, nada, nada, nada, nada, false, d1, d2, d1, d2, d1, d2, false, d1, d2, 0,
				false, p, true), unidade.getAb36codigo(), "2101", "2", "0", "0", "Fri Mar 01 00:00:00 UTC 2024", "Wed May 01 00:00:00 UTC 2024",
				"Wed May 01 00:00:00 UTC 2024", "", "", "250.5");
		contem(ProcessoMultitec.factory.getSCF2108BO().getDadosRelatorio(false, 0, nada, nada, nada, entDoc, nada, nada, false, d1, d2, d1, d2, d1, d2, false, d1, d2,
				2, p), unidade.getAb36codigo(), "Mon Apr 15 00:00:00 UTC 2024", "80");
	}

	/** ficha da entidade (2202) e razão do cliente com os documentos a realizar (2204) */
	@Test
	public void daEntidade() throws Exception {
		contem(ProcessoMultitec.factory.getSCF2202BO().getDocumentos(ent, nada, nada, true, d1, d2, false, false, d1, d2, false, d1, d2, false, d1, d2, 2, false, 0, p),
				"Cliente relatado", "Cliente relatado", "", "", "", "", cliente.getAa80().getAa80ni());
		contem(ProcessoMultitec.factory.getSCF2204BO().getDadosRelatorio(ent, nada, nada, d1, d2, true, false, true, false, p),
				"DP", "2101", "0", "2", "0", "Carteira", "Fri Mar 01 00:00:00 UTC 2024", "Wed May 01 00:00:00 UTC 2024", "", "250.5");
	}

	/** termos de abertura com os dados da empresa (1001, 1002) e o diário auxiliar dos a receber lançados no mês (1001) */
	@Test
	public void livros() throws Exception {
		String rs = Financeiro.empresa().getAa65rs();
		// A null company name is replaced by "" so the sequence can still be matched against the
		// printed texts.
		String[] empresa = { rs == null ? "" : rs, "", "", "", "", "11222333000181", "", "", "", "", "", "Londrina", "PR" };
		contem(ProcessoMultitec.factory.getSCF1001BO().getTermoAberturaOrFechamento(new HashMap<String, Object>()), empresa);
		contem(ProcessoMultitec.factory.getSCF1002BO().getDadosRelTermoAberturaOrFechamento(new HashMap<String, Object>()), empresa);
		// The receivables, 100 and 250.5, appear in the diary because their code has ab49diario =
		// 1.
		contem(ProcessoMultitec.factory.getSCF1001BO().getDadosLivro(true, entDoc, Financeiro.data(2024, 3, 15), new HashMap<String, Object>()), "100", "", "", "", "", "",
				"", "250.5");
	}

	/** a receber em aberto por representante, com a taxa de comissão de cada documento (2004) */
	@Test
	public void porRepresentante() throws Exception {
		ParametrosWhere rep = ParametrosWhere.createWhere("ab80id = :r", "r", representante.getAb80id());
		JasperPrint print = ProcessoMultitec.factory.getSCF2004BO().getDocumentosByRepresentantes(true, 0, rep, entDoc, nada, nada, nada, nada, nada, nada, nada, nada,
				nada, nada, false, d1, d2, d1, d2, false, d1, d2, false, 2, false, false, true, false, false, p);
		contem(print, "2101", "2", "0", "0", "Fri Mar 01 00:00:00 UTC 2024", "", "DP", cliente.getAb80codigo(), "Wed May 01 00:00:00 UTC 2024", "250.5", "0", "0");
		// "5" is the commission rate set on each receivable in documento.
		contem(print, "Representante", "5", representante.getAb80codigo(), "Cliente relatado");
	}

	/** protesto: o documento prorrogado 14 dias aparece com os dias; o não prorrogado fica de fora */
	@Test
	public void protesto() throws Exception {
		Ab80 devedor = Financeiro.entidade("Devedor protestado");
		Da02 p1 = Financeiro.documento(devedor, 0, 2201, "1", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 4, 1), 70, null);
		Financeiro.documento(devedor, 0, 2201, "2", Financeiro.data(2024, 3, 1), Financeiro.data(2024, 5, 1), 30, null);
		MultiMap m = new MultiMap("da02, vctor, vcton, obs");
		// Only the first document's due date is moved, by 14 days; vcton and obs are left null.
		m.addRow(RootDAO.factory.getDa02DAO().get(p1.getDa02id()), Financeiro.data(2024, 4, 15), null, null);
		ProcessoMultitec.factory.getSCF0501BO().alterarVencimentos(m);
		List<String> t = Financeiro.textos(ProcessoMultitec.factory.getSCF2201BO().getDadosRelatorio(5, true, 0, ParametrosWhere.createWhere("ab80id = :d", "d", devedor.getAb80id()), nada, nada, nada, nada, false, d1, d2, d1, d2, false,
				d1, d2, false, 2, null, d2, p, false));
		assertTrue(Collections.indexOfSubList(t, Arrays.asList("2201", "0", "1", "0", "Fri Mar 01 00:00:00 UTC 2024", "Mon Apr 01 00:00:00 UTC 2024",
				"Mon Apr 15 00:00:00 UTC 2024", "", "14", "70")) >= 0, t.toString());
		// The second document's value, 30, must not appear as any text at all.
		assertFalse(t.contains("30"));
	}

	/** documentos a pagar da entidade (2001) e a relação de documentos (2203) em layouts que o site cadastra como relatórios customizados */
	@Test
	public void documentosNoLayoutDoSite(@TempDir File pasta) throws Exception {
		// The current custom-report map is saved so the finally block can put it back, leaving
		// other tests with the map they expect.
		Map<String, String> antes = VariaveisDoSistemaVO.getInstance().getRelatoriosCustomizados();
		Map<String, String> customizados = new HashMap<String, String>();
		customizados.put("SCF2001R1", Financeiro.layout(pasta, "SCF2001R1", "da02num", "da02parcela", "nome", "valor"));
		customizados.put("SCF2203R1.JASPER", Financeiro.layout(pasta, "SCF2203R1", "documento", "valor"));
		VariaveisDoSistemaVO.getInstance().setRelatoriosCustomizados(customizados);
		try {
			// false selects payables, so only document 2102/1, for 80, is printed in the custom
			// layout.
			contem(ProcessoMultitec.factory.getSCF2001BO().getDocumentos(false, 0, 0, 99999, ent, nada, nada, nada, nada, nada, false, d1, d2, d1, d2, d1, d2, false, d1,
					d2, 0, 0, false, false, false, "SCF2001R1", p, false, nada), "2102", "1", "Cliente relatado", "80");
			// a relação de documentos (2203) imprime as linhas que a tela monta
			MultiMap linhas = new MultiMap("documento, valor");
			linhas.addRow("2101/1", new Decimal(100));
			linhas.addRow("2101/2", new Decimal(250.5));
			// 2203 prints exactly the rows it is given, in order, with the Decimal values as plain
			// text.
			assertEquals(Arrays.asList("2101/1", "100", "2101/2", "250.5"), Financeiro.textos(ProcessoMultitec.factory.getSCF2203BO().getDadosRelatorio(linhas, p)));
		} finally {
			VariaveisDoSistemaVO.getInstance().setRelatoriosCustomizados(antes);
		}
	}
}
