/*
 * Checks the SRF reports and summaries against one data set saved by banco before all tests. It
 * holds three approved notes of 10 March 2024: 301 and 302 for customer A (100.00 and 50.50) and
 * 303 for customer B (20.00), each with one item of the same value. All are delivered in Curitiba,
 * with installments on 301 and 303 and a return of 301 by note 501. Each test calls one report
 * business object with empty filters, note numbers 300 to 399 and the March day as period, turns
 * the result into texts with DadosSRF.textos and looks for the expected sums. Those sums are 150.5
 * for A, 20 for B, 170.5 overall and 120 for the two notes carrying the seller. Tests that save
 * more data (credit limit, a 2023 sale, customer-seller links) write into the same database used
 * by the rest.
 */
package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab13;
import cadastro.Ab15;
import cadastro.Ab36;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiKeyMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea019;

/** Consultas e resumos dos documentos aprovados. */
public class ConsultasSRFTest {

	/**
	 * Document type of every note, including those added by single tests.
	 */
	static Ab15 tipo;
	/**
	 * The seller is set only on notes 301 and 303, at 5% commission.
	 */
	static Ab80 clienteA, clienteB, vendedor;
	/**
	 * Return note 501, saved by devolver.
	 */
	static Ea01 devolucao;
	/**
	 * Emission, approval and release date of the three notes, used as both ends of the period in
	 * the reports.
	 */
	static Date marco = new GregorianCalendar(2024, 2, 10).getTime();

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		tipo = DadosSRF.tipoDocumento();
		clienteA = DadosSRF.entidade("CLIENTE A");
		clienteB = DadosSRF.entidade("CLIENTE B");
		for (Ab80 c : new Ab80[] { clienteA, clienteB }) {
			// Both customers are born on 1 May 1990, inside the NASC_INI to NASC_FIM range that
			// some reports apply to the entity's birth date.
			c.getAa80().setAa80nasc(new GregorianCalendar(1990, 4, 1).getTime());
			RootDAO.factory.getAa80DAO().saveOrUpdate(c.getAa80());
		}
		// One shared record whose code comes from DadosSRF.cod(), set on all three notes and on
		// the return.
		Ab18 pcd = new Ab18();
		pcd.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(pcd.getNomeEmpCentralizadora()));
		pcd.setAb18codigo(DadosSRF.cod());
		RootDAO.factory.getAb18DAO().save(pcd);
		// 5102 goes to customer A's items and 6102 to customer B's, giving the two CFOP lines the
		// item summaries expect.
		Ab13 venda = cfop("5102"), vendaForaDoEstado = cfop("6102");
		Ab36 unidade = new Ab36();
		unidade.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(unidade.getNomeEmpCentralizadora()));
		unidade.setAb36codigo(DadosSRF.cod());
		unidade.setAb36descr("FILIAL");
		RootDAO.factory.getAb36DAO().save(unidade);
		vendedor = DadosSRF.entidade("VENDEDOR");
		// The entity is flagged as a representative before it is set on the notes.
		vendedor.setAb80rep(1);
		RootDAO.factory.getAb80DAO().saveOrUpdate(vendedor);
		// Number, customer and value of each note: A has 100.00 + 50.50 = 150.50, B has 20.00, and
		// the total is 170.50.
		String[][] docs = { { "301", "A", "100.00" }, { "302", "A", "50.50" }, { "303", "B", "20.00" } };
		for (String[] d : docs) {
			Ea01 doc = DadosSRF.documento(tipo, Integer.parseInt(d[0]), d[1].equals("A") ? clienteA : clienteB, marco);
			doc.setAb18(pcd);
			doc.setEa01tipooper(1);
			doc.setEa01scf(0);
			doc.setEa01aprovdata(marco);
			doc.setEa01dtdesbloq(marco);
			// Field 0 holds the note value and field 1 is 1 on every note. Summing field 1
			// therefore counts notes: 2 for A, 1 for B, 3 overall.
			doc.setValor(0, new Decimal(d[2]));
			doc.setValor(1, new Decimal(1));
			// o vendedor só nas notas 301 e 303
			if (!d[0].equals("302")) {
				doc.setAb80ByEa01rep0(vendedor);
				doc.setEa01txcomis0(new Decimal(5));
			}
			RootDAO.factory.getEa01DAO().saveOrUpdate(doc);
			// One item per note with the note's value and code 789 plus the note number; the
			// reports list it as ITEM 789301 and so on.
			Ea011 item = DadosSRF.itemDoc(doc, DadosSRF.item("789" + d[0]), d[2], "1");
			item.setAb13(d[1].equals("A") ? venda : vendaForaDoEstado);
			item.setAb36(unidade);
			// CST 000 for A's items and 040 for B's, which makes two 000 lines and one 040 line in
			// the per-CST reports.
			item.setAb19ByEa011csticms(cst(d[1].equals("A") ? "000" : "040"));
			RootDAO.factory.getEa011DAO().saveOrUpdate(item);
			// todas entregues em Curitiba
			Ea012 entrega = DadosSRF.transporte(doc, 1);
			// Every delivery points to the PR municipality CURITIBA, so the state, region and
			// municipality reports each group all three notes together.
			entrega.setAa601ByEa012municipio(DadosSRF.municipio("PR", "CURITIBA"));
			RootDAO.factory.getEa012DAO().saveOrUpdate(entrega);
			// parcelas: a 301 em 60 (abril) e 40 (maio), a 303 em 20 (abril)
			if (d[0].equals("301")) {
				// Month 3 is April and 4 is May. April's dues are 60 + 20 = 80, and May's are 40.
				parcela(doc, 1, "60.00", 3);
				parcela(doc, 2, "40.00", 4);
			} else if (d[0].equals("303"))
				parcela(doc, 1, "20.00", 3);
			// Only note 301 is returned, after its item has been saved, because the return links
			// to that item.
			if (d[0].equals("301")) devolver(doc, item, pcd);
		}
	}

	/** a nota de entrada 501 devolve 10 do item da venda, por avaria */
	static void devolver(Ea01 venda, Ea011 itemVenda, Ab18 pcd) throws Exception {
		// Note 501 of 15 March for the sale's entity, with oper 0 and the motive AVARIA taken from
		// the code table.
		devolucao = DadosSRF.documento(tipo, 501, venda.getAb80ByEa01ent(), new GregorianCalendar(2024, 2, 15).getTime());
		devolucao.setEa01oper(0);
		devolucao.setAb18(pcd);
		devolucao.setAb19ByEa01devmotivo(DadosSRF.tabela(16, DadosSRF.cod(), "AVARIA"));
		RootDAO.factory.getEa01DAO().saveOrUpdate(devolucao);
		// The returned item is the same product as the sale item, with value 10.
		Ea011 itemDevolvido = DadosSRF.itemDoc(devolucao, itemVenda.getAb50(), "10");
		// Pairs the sale and its item with the return note and its returned item.
		Ea019 ea019 = new Ea019();
		ea019.setEa01ByEa019doc(venda);
		ea019.setEa011ByEa019seq(itemVenda);
		ea019.setEa01ByEa019docd(devolucao);
		ea019.setEa011ByEa019seqd(itemDevolvido);
		RootDAO.factory.getEa019DAO().save(ea019);
	}

	static void parcela(Ea01 doc, int numero, String valor, int mes) throws Exception {
		Ea013 p = new Ea013();
		p.setEa01(doc);
		p.setEa013parcela(numero);
		p.setEa013valor(new Decimal(valor));
		// Both due-date fields get day 10 of the given zero-based month.
		p.setEa013dtvcton(new GregorianCalendar(2024, mes, 10).getTime());
		p.setEa013dtvctor(new GregorianCalendar(2024, mes, 10).getTime());
		RootDAO.factory.getEa013DAO().save(p);
	}

	static Ab19 cst(String codigo) throws Exception {
		// Looks up the CST in table 20 first, so a code already in the database is reused rather
		// than saved again.
		Ab19 t = RootDAO.factory.getAb19DAO().findByUniqueKey(20, codigo);
		return t != null ? t : DadosSRF.tabela(20, codigo, "CST " + codigo);
	}

	static Ab13 cfop(String codigo) throws Exception {
		// Returns the CFOP already saved under the code, or saves a new one described as VENDA
		// plus the code.
		Ab13 ab13 = RootDAO.factory.getAb13DAO().findByUniqueKey(codigo);
		if (ab13 != null) return ab13;
		ab13 = new Ab13();
		ab13.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(ab13.getNomeEmpCentralizadora()));
		ab13.setAb13codigo(codigo);
		ab13.setAb13descr("VENDA " + codigo);
		RootDAO.factory.getAb13DAO().save(ab13);
		return ab13;
	}

	@Test
	public void resumoDosDocumentosPorEntidade() throws Exception {
		// Empty condition, passed wherever a report takes a filter.
		ParametrosWhere nada = new ParametrosWhere();
		// o segundo período (dtESIni/dtESFin) o DAO aplica à data de nascimento da entidade (aa80nasc)
		MultiKeyMap resumo = ProcessoMultitec.factory.getSRFBO().getDadosResumoDocumentos1(3, 1, 99, nada, nada, 300, 399, marco, marco, nada, nada,
				new GregorianCalendar(1900, 0, 1).getTime(), new GregorianCalendar(2100, 0, 1).getTime(), "ea01vlr0 As valor1", "ea01vlr1 As valor2", "ea01vlr2 As valor3",
				"ea01vlr3 As valor4", "ea01vlr4 As valor5", "ea01vlr5 As valor6", "ea011vlr0", "ea011vlr1", "ea011vlr2", "ea011vlr3", "ea011vlr4", "ea011vlr5", false, false, false, false, false, false, nada);
		TreeMap<String, String> r = new TreeMap<String, String>();
		// Each key is a string whose text after the first blank is the customer name. The map
		// pairs that name with valor1 and valor2, so CLIENTE A gets 150.5 and 2.
		for (Object chave : resumo.keySet())
			r.put(((String) chave).substring(((String) chave).indexOf(' ') + 1), resumo.getValorDecimal(chave, "valor1").toPlainString() + " " + resumo.getValorDecimal(chave, "valor2").toPlainString());
		assertEquals("{CLIENTE A=150.5 2, CLIENTE B=20 1}", r.toString());
	}

	/**
	 * A birth-date range wide enough for any entity, for reports that filter on aa80nasc.
	 */
	static final Date NASC_INI = new GregorianCalendar(1900, 0, 1).getTime(), NASC_FIM = new GregorianCalendar(2100, 0, 1).getTime();
	/**
	 * Document columns with the aliases valor1 to valor6 that the reports read.
	 */
	static final String[] DOC = { "ea01vlr0 As valor1", "ea01vlr1 As valor2", "ea01vlr2 As valor3", "ea01vlr3 As valor4", "ea01vlr4 As valor5", "ea01vlr5 As valor6" };
	/**
	 * Item columns without aliases, passed alongside the aliased ones.
	 */
	static final String[] ITEM = { "ea011vlr0", "ea011vlr1", "ea011vlr2", "ea011vlr3", "ea011vlr4", "ea011vlr5" };

	@Test
	public void resumoPorDiaDeEmissao() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8001BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, NASC_INI,
				NASC_FIM, DOC[0], DOC[1], DOC[2], DOC[3], DOC[4], DOC[5], ITEM[0], ITEM[1], ITEM[2], ITEM[3], ITEM[4], ITEM[5], false, false, false, false, false, false, true,
				nada, new HashMap<String, Object>()));
		// um dia, com a soma das três notas
		assertEquals(1, textos.stream().filter(t -> t.startsWith("10/03/2024")).count(), textos.toString());
		// The day's line sums all three notes: 100 + 50.5 + 20 = 170.5.
		assertEquals(true, textos.contains("170.5"), textos.toString());
	}

	@Test
	public void resumoPorCondicaoDePagamento() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8002BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, NASC_INI,
				NASC_FIM, DOC[0], DOC[1], DOC[2], DOC[3], DOC[4], DOC[5], ITEM[0], ITEM[1], ITEM[2], ITEM[3], ITEM[4], ITEM[5], false, false, false, false, false, false, false,
				nada, new HashMap<String, Object>()));
		// sem condição de pagamento: uma linha com o total
		assertEquals(true, textos.contains("170.5"), textos.toString());
		// 3 is the sum of field 1, one for each note.
		assertEquals(true, textos.contains("3"), textos.toString());
	}

	@Test
	public void resumoPorRegiao() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8008BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, NASC_INI,
				NASC_FIM, DOC[0], DOC[1], DOC[2], DOC[3], DOC[4], DOC[5], ITEM[0], ITEM[1], ITEM[2], ITEM[3], ITEM[4], ITEM[5], false, false, false, false, false, false, false,
				nada, new HashMap<String, Object>()));
		// All three notes fall in Curitiba's region, so its line carries the full 170.5.
		assertEquals(true, textos.contains("170.5"), textos.toString());
	}

	@Test
	public void resumoPorMunicipioEPorEstado() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8007BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, nada,
				DOC[0], DOC[1], DOC[2], DOC[3], DOC[4], DOC[5], ITEM[0], ITEM[1], ITEM[2], ITEM[3], ITEM[4], ITEM[5], false, false, false, false, false, false, false,
				nada, new HashMap<String, Object>()));
		// The municipality report puts all three notes under Curitiba, 170.5.
		assertEquals(true, textos.contains("170.5"), textos.toString());
		textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8009BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, nada,
				DOC[0], DOC[1], DOC[2], DOC[3], DOC[4], DOC[5], ITEM[0], ITEM[1], ITEM[2], ITEM[3], ITEM[4], ITEM[5], false, false, false, false, false, false, false,
				nada, new HashMap<String, Object>()));
		// The state report puts them under PR with the same total.
		assertEquals(true, textos.contains("170.5"), textos.toString());
	}

	@Test
	public void resumoDosItensPorCfop() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		// The item columns carry the valor aliases here, since this report summarises items.
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8010BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada,
				"ea011vlr0 As valor1", "ea011vlr1 As valor2", "ea011vlr2 As valor3", "ea011vlr3 As valor4", "ea011vlr4 As valor5", "ea011vlr5 As valor6", ITEM[0], ITEM[1],
				ITEM[2], ITEM[3], ITEM[4], ITEM[5], false, false, false, false, false, false, new Integer[] { 0 }, nada, nada, nada, new HashMap<String, Object>()));
		assertEquals(true, textos.contains("5102 VENDA 5102"), textos.toString());
		// 150.5 under 5102 comes from A's two items; B's 20 falls under 6102.
		assertEquals(true, textos.contains("150.5"), textos.toString());
		assertEquals(true, textos.contains("6102 VENDA 6102"), textos.toString());
	}

	@Test
	public void resumoPorEntidadeETransportadora() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		// o filtro do ramo de atividade do cliente vai sempre à consulta: os clientes sem ramo
		ParametrosWhere semRamo = new ParametrosWhere("ab19cramo.ab19codigo IS NULL");
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8004BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, semRamo, nada,
				NASC_INI, NASC_FIM, DOC[0], DOC[1], DOC[2], DOC[3], DOC[4], DOC[5], ITEM[0], ITEM[1], ITEM[2], ITEM[3], ITEM[4], ITEM[5], false, false, false, false, false,
				false, nada, false, new HashMap<String, Object>()));
		// Neither customer has an activity branch, so both pass the filter, with A's 150.5 and B's
		// 20.
		assertEquals(true, textos.contains("150.5"), textos.toString());
		assertEquals(true, textos.contains("20"), textos.toString());
		textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8006BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, DOC[0], DOC[1], DOC[2],
				DOC[3], DOC[4], DOC[5], ITEM[0], ITEM[1], ITEM[2], ITEM[3], ITEM[4], ITEM[5], false, false, false, false, false, false, false, nada, nada, nada,
				new HashMap<String, Object>()));
		// The carrier summary sums all three notes to 170.5.
		assertEquals(true, textos.contains("170.5"), textos.toString());
	}

	@Test
	public void resumoPorRepresentante() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		// representante 1 (ea01rep0) selecionado, com o seu filtro
		ParametrosWhere rep1 = ParametrosWhere.createWhere("ab80rep0.ab80codigo = :rep1", "rep1", vendedor.getAb80codigo());
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8005BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, DOC[0],
				DOC[1], DOC[2], DOC[3], DOC[4], DOC[5], ITEM[0], ITEM[1], ITEM[2], ITEM[3], ITEM[4], ITEM[5], false, false, false, false, false, false, rep1, nada, nada,
				nada, nada, nada, true, false, false, false, false, nada, new HashMap<String, Object>()));
		assertEquals(true, textos.stream().anyMatch(t -> t.endsWith("VENDEDOR")), textos.toString());
		// 120 = 100 from note 301 plus 20 from note 303.
		assertEquals(true, textos.contains("120"), textos.toString());
	}

	@Test
	public void resumoPorItem() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8003BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, nada,
				"ea011vlr0 As valor1", "ea011vlr1 As valor2", "ea011vlr2 As valor3", "ea011vlr3 As valor4", "ea011vlr4 As valor5", "ea011vlr5 As valor6", ITEM[0], ITEM[1],
				ITEM[2], ITEM[3], ITEM[4], ITEM[5], false, false, false, false, false, false, new Integer[] { 0 }, nada, nada, nada, false, false, false, false, false, false,
				false, 0, new HashMap<String, Object>()));
		// um item por nota, cada um com o seu valor
		assertEquals(true, textos.contains("ITEM 789301"), textos.toString());
		// 50.5 is the item of note 302, listed on its own line.
		assertEquals(true, textos.contains("50.5"), textos.toString());
		assertEquals(true, textos.contains("ITEM 789303"), textos.toString());
	}

	@Test
	public void parcelasPorVencimento() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8012BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada,
				new GregorianCalendar(2024, 3, 1).getTime(), new GregorianCalendar(2024, 4, 31).getTime(), true, nada, new HashMap<String, Object>()));
		// 80 = 60 from 301 plus 20 from 303, both due in April; 40 is 301's May installment.
		assertEquals(true, textos.contains("80"), textos.toString());
		assertEquals(true, textos.contains("40"), textos.toString());
	}

	@Test
	public void devolucoesDasVendas() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		// vendas (tipo de operação 1) emitidas em março e as suas devoluções
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8504BO().getDadosRelatorio(nada, nada, marco, marco, 0, 130, true, false, nada,
				new HashMap<String, Object>()));
		// The return 501, the sale 301 it returns and the motive AVARIA all appear.
		assertEquals(true, textos.contains("501"), textos.toString());
		assertEquals(true, textos.contains("301"), textos.toString());
		assertEquals(true, textos.contains("AVARIA"), textos.toString());
	}

	@Test
	public void itensDosDocumentosEPorClienteEItem() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8201BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada,
				"ea011vlr0 As valorOriginal1", "ea011vlr1 As valorOriginal2", "ea011vlr2 As valorOriginal3", "ea011vlr3 As valorOriginal4", ITEM[0], ITEM[1], ITEM[2],
				ITEM[3], false, false, false, false, new Integer[] { 0 }, nada, nada, nada, nada, nada, nada, nada, new HashMap<String, Object>()));
		// The item of note 302 appears with its own 50.5.
		assertEquals(true, textos.contains("ITEM 789302"), textos.toString());
		assertEquals(true, textos.contains("50.5"), textos.toString());
		textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8202BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, "ea011vlr0 As valor1",
				"ea011vlr1 As valor2", "ea011vlr2 As valor3", ITEM[0], ITEM[1], ITEM[2], false, false, false, new Integer[] { 0 }, nada, nada, nada,
				new HashMap<String, Object>()));
		// Three lines starting with ITEM 7893, one per note's item.
		assertEquals(3, textos.stream().filter(t -> t.startsWith("ITEM 7893")).count(), textos.toString());
		assertEquals(true, textos.contains("CLIENTE B"), textos.toString());
	}

	/**
	 * Five item columns with the aliases valor1 to valor5, for reports that take five.
	 */
	static final String[] VI = { "ea011vlr0 As valor1", "ea011vlr1 As valor2", "ea011vlr2 As valor3", "ea011vlr3 As valor4", "ea011vlr4 As valor5" };

	@Test
	public void itensPorTransportadoraEPorUnidadeDeNegocio() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8204BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, VI[0], VI[1],
				VI[2], ITEM[0], ITEM[1], ITEM[2], false, false, false, new Integer[] { 0 }, nada, false, nada, nada, nada, new HashMap<String, Object>()));
		assertEquals(3, textos.stream().filter(t -> t.startsWith("ITEM 7893")).count(), textos.toString());
		// 50.5 is note 302's item.
		assertEquals(true, textos.contains("50.5"), textos.toString());
		textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8205BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, VI[0], VI[1], VI[2],
				ITEM[0], ITEM[1], ITEM[2], false, false, false, new Integer[] { 0 }, nada, nada, nada, nada, new HashMap<String, Object>()));
		// The business-unit report lists the same three items, all under the one unit FILIAL.
		assertEquals(3, textos.stream().filter(t -> t.startsWith("ITEM 7893")).count(), textos.toString());
	}

	@Test
	public void itensPorClienteComPedidoEPorItem() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8207BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, VI[0], VI[1],
				VI[2], VI[3], VI[4], ITEM[0], ITEM[1], ITEM[2], ITEM[3], ITEM[4], false, false, false, false, false, new Integer[] { 0 }, nada, nada, nada,
				new HashMap<String, Object>()));
		assertEquals(3, textos.stream().filter(t -> t.startsWith("ITEM 7893")).count(), textos.toString());
		// Items are listed under their customers, so CLIENTE A must appear.
		assertEquals(true, textos.contains("CLIENTE A"), textos.toString());
		textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8208BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, VI[0], VI[1], VI[2],
				ITEM[0], ITEM[1], ITEM[2], false, false, false, new Integer[] { 0 }, nada, nada, nada, new HashMap<String, Object>(), nada, true));
		assertEquals(3, textos.stream().filter(t -> t.startsWith("ITEM 7893")).count(), textos.toString());
	}

	@Test
	public void itensPorRepresentante() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		// o filtro do representante 1 (ea01rep0) é o que a tela monta para cada representante marcado
		ParametrosWhere rep1 = ParametrosWhere.createWhere("ab80rep0.ab80codigo = :rep1", "rep1", vendedor.getAb80codigo());
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8203BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, VI[0], VI[1],
				VI[2], ITEM[0], ITEM[1], ITEM[2], false, false, false, new Integer[] { 0 }, nada, nada, rep1, nada, nada, nada, nada, nada, nada, false,
				new HashMap<String, Object>()));
		// só as notas 301 e 303 têm o vendedor
		assertEquals(true, textos.contains("ITEM 789301"), textos.toString());
		assertEquals(true, textos.contains("ITEM 789303"), textos.toString());
		// Note 302 carries no seller, so its item is left out.
		assertEquals(false, textos.contains("ITEM 789302"), textos.toString());
	}

	@Test
	public void limiteDeCreditoComSaldoAReceberEVendas() throws Exception {
		// A credit limit of 1000.00 valid to 31 December 2024 is saved on customer A for this
		// test.
		clienteA.setAb80clcvalor(new Decimal("1000.00"));
		clienteA.setAb80clcvcto(new GregorianCalendar(2024, 11, 31).getTime());
		RootDAO.factory.getAb80DAO().saveOrUpdate(clienteA);
		sam.vo.scf.Da02 titulo = new sam.vo.scf.Da02();
		titulo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(titulo.getNomeEmpCentralizadora()));
		titulo.setAb80ByDa02ent(clienteA);
		titulo.setAb15(tipo);
		titulo.setDa02num(301);
		titulo.setDa02parcela("1");
		titulo.setDa02serie("1");
		titulo.setDa02rp(0);
		titulo.setDa02quita(0);
		// A financial title of 60.00 for customer A, for note 301, recorded through
		// gravarDocumentosFinanceiros.
		titulo.setDa02valor(new Decimal("60.00"));
		ProcessoMultitec.factory.getSRF0201P8BO().gravarDocumentosFinanceiros(java.util.Arrays.asList(titulo));
		// vendas: a soma do campo 0 das notas do cliente
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8509BO().getDadosRelatorio(new GregorianCalendar(2024, 0, 1).getTime(),
				new GregorianCalendar(2024, 11, 31).getTime(), ParametrosWhere.createWhere("ab80codigo = :cli", "cli", clienteA.getAb80codigo()), 0, false, false,
				new HashMap<String, Object>()));
		assertEquals(true, textos.contains("CLIENTE A"), textos.toString());
		assertEquals(true, textos.contains("150.5"), textos.toString());
		assertEquals(true, textos.contains("60"), textos.toString());
		assertEquals(true, textos.contains("1000"), textos.toString());
	}

	@Test
	public void comissaoDosRepresentantes() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		// base da comissão: o campo 0 das notas, somado
		java.util.Map<Integer, Integer> sinais = new java.util.HashMap<Integer, Integer>();
		// Field 0 with sign 1, so each note's value is added once to the base.
		sinais.put(0, 1);
		// o filtro do representante 1 (ea01rep0) marcado na tela
		ParametrosWhere rep1 = ParametrosWhere.createWhere("ab80rep0.ab80codigo = :rep1", "rep1", vendedor.getAb80codigo());
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8501BO().getDadosRelatorio(1, 99, nada, 300, 399, marco, marco, nada, nada, rep1, nada, nada,
				nada, nada, sinais, false, false, new HashMap<String, Object>()));
		assertEquals(true, textos.contains("VENDEDOR"), textos.toString());
		// 5% de 100,00 (301) e de 20,00 (303)
		assertEquals(true, textos.contains("100") && textos.contains("5"), textos.toString());
		assertEquals(true, textos.contains("20") && textos.contains("1"), textos.toString());
		// Note 302 has no seller and must not be listed.
		assertEquals(false, textos.contains("302"), textos.toString());
	}

	@Test
	public void comissaoDosRepresentantesPorItem() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		java.util.Map<Integer, Integer> sinais = new java.util.HashMap<Integer, Integer>();
		sinais.put(0, 1);
		ParametrosWhere rep1 = ParametrosWhere.createWhere("ab80rep0.ab80codigo = :rep1", "rep1", vendedor.getAb80codigo());
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8502BO().getDadosRelatorio(1, 99, nada, 300, 399, marco, marco, nada, nada, nada, rep1, nada,
				nada, nada, nada, sinais, false, false, false, true, nada, new HashMap<String, Object>()));
		// base: o campo 0 dos itens das notas 301 e 303, à taxa da nota
		assertEquals(true, textos.contains("ITEM 789301") && textos.contains("ITEM 789303"), textos.toString());
		assertEquals(false, textos.contains("ITEM 789302"), textos.toString());
	}

	@Test
	public void resumoPorCstDoIcms() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8013BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, nada, 0,
				VI[0], VI[1], VI[2], VI[3], VI[4], "ea011vlr5 As valor6", ITEM[0], ITEM[1], ITEM[2], ITEM[3], ITEM[4], ITEM[5], false, false, false, false, false, false, false,
				nada, new HashMap<String, Object>()));
		assertEquals(true, textos.contains("000 CST 000") && textos.contains("150.5"), textos.toString());
		assertEquals(true, textos.contains("040 CST 040") && textos.contains("20"), textos.toString());
	}

	@Test
	public void resumoPorBaseDeCreditoDePisCofins() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		// itens sem base de crédito: uma linha com o total
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8014BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, nada,
				VI[0], VI[1], VI[2], VI[3], VI[4], "ea011vlr5 As valor6", ITEM[0], ITEM[1], ITEM[2], ITEM[3], ITEM[4], ITEM[5], false, false, false, false, false, false, false,
				nada, new HashMap<String, Object>()));
		assertEquals(true, textos.contains("170.5"), textos.toString());
	}

	@Test
	public void resumoDosItensPorNcmECfop() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8011BO().getDadosRelatorio(1, 99, nada, nada, nada, 300, 399, marco, marco, nada, VI[0],
				VI[1], VI[2], VI[3], VI[4], "ea011vlr5 As valor6", ITEM[0], ITEM[1], ITEM[2], ITEM[3], ITEM[4], ITEM[5], false, false, false, false, false, false,
				new Integer[] { 0 }, nada, 0, new HashMap<String, Object>()));
		assertEquals(true, textos.contains("5102") && textos.contains("150.5"), textos.toString());
		assertEquals(true, textos.contains("6102") && textos.contains("20"), textos.toString());
	}

	@Test
	public void vendasAnuaisPorClienteEPorItem() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		// o filtro do representante 1 (ea01rep0): as notas 301 e 303
		ParametrosWhere rep1 = ParametrosWhere.createWhere("ab80rep0.ab80codigo = :rep1", "rep1", vendedor.getAb80codigo());
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8016BO().getDadosRelatorio(1, 99, 2024, nada, nada, 300, 399, nada, "ea01vlr0 As VALOR1",
				"ea011vlr0", false, rep1, nada, nada, nada, nada, nada, nada, new HashMap<String, Object>()));
		// Year 2024 with the seller filter gives notes 301 (100) and 303 (20), but not 302's 50.5.
		assertEquals(true, textos.contains("100") && textos.contains("20"), textos.toString());
		assertEquals(false, textos.contains("50.5"), textos.toString());
		textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8017BO().getDadosRelatorio(1, 99, 2024, nada, nada, 300, 399, nada, "ea011vlr0 As VALOR1", "ea011vlr0",
				false, rep1, nada, nada, nada, nada, new Integer[] { 0 }, nada, nada, new HashMap<String, Object>()));
		// The per-item annual report keeps the same two values, one item per note.
		assertEquals(true, textos.contains("100") && textos.contains("20"), textos.toString());
		assertEquals(false, textos.contains("50.5"), textos.toString());
	}

	@Test
	public void vendasAnuaisPorItemDescontamSoAsDevolucoesDoItem() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		// June 2023 (month 5) and numbers 700 to 799 keep these notes out of the March 2024
		// reports of the other tests.
		Date junho = new GregorianCalendar(2023, 5, 10).getTime();
		Ab18 pcd = new Ab18();
		pcd.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(pcd.getNomeEmpCentralizadora()));
		pcd.setAb18codigo(DadosSRF.cod());
		RootDAO.factory.getAb18DAO().save(pcd);
		Ea01 venda = DadosSRF.documento(tipo, 701, clienteA, junho);
		venda.setAb18(pcd);
		venda.setEa01tipooper(1);
		venda.setEa01aprovdata(junho);
		venda.setEa01dtdesbloq(junho);
		RootDAO.factory.getEa01DAO().saveOrUpdate(venda);
		DadosSRF.transporte(venda, 1);
		// Two items on the same sale, 100.00 and 50.00; only the first is returned.
		Ea011 primeiro = DadosSRF.itemDoc(venda, DadosSRF.item("789701"), "100.00");
		DadosSRF.itemDoc(venda, DadosSRF.item("789702"), "50.00");
		// a nota 702 devolve 10,00 do primeiro item
		Ea01 dev = DadosSRF.documento(tipo, 702, clienteA, junho);
		// Return note 702 is saved with oper 0, like note 501.
		dev.setEa01oper(0);
		RootDAO.factory.getEa01DAO().saveOrUpdate(dev);
		Ea019 ea019 = new Ea019();
		ea019.setEa01ByEa019doc(venda);
		ea019.setEa011ByEa019seq(primeiro);
		ea019.setEa01ByEa019docd(dev);
		ea019.setEa011ByEa019seqd(DadosSRF.itemDoc(dev, primeiro.getAb50(), "10.00"));
		RootDAO.factory.getEa019DAO().save(ea019);
		// Filtered to note 701, within year 2023 and the 700 to 799 range.
		ParametrosWhere daNota = ParametrosWhere.createWhere("ea01num = :num", "num", 701);
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8017BO().getDadosRelatorio(1, 99, 2023, nada, nada, 700, 799, nada, "ea011vlr0 As VALOR1",
				"ea011vlr0", true, daNota, nada, nada, nada, nada, new Integer[] { 0 }, nada, nada, new HashMap<String, Object>()));
		// 90 no primeiro item e os 50 do segundo intactos
		assertEquals(true, textos.contains("90") && textos.contains("50"), textos.toString());
		// 40 would mean the returned 10 had been taken off the second item (50 - 10) instead of
		// the first.
		assertEquals(false, textos.contains("40"), textos.toString());
	}

	@Test
	public void itensPorContribuicaoPrevidenciariaECfop() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8015BO().getDadosRelatorio(1, 99, nada, nada, nada, 300, 399, marco, marco, nada, VI[0], VI[1],
				VI[2], VI[3], VI[4], "ea011vlr5 As valor6", ITEM[0], ITEM[1], ITEM[2], ITEM[3], ITEM[4], ITEM[5], false, false, false, false, false, false,
				new Integer[] { 0 }, nada, new HashMap<String, Object>()));
		assertEquals(true, textos.contains("5102") && textos.contains("150.5"), textos.toString());
		assertEquals(true, textos.contains("6102") && textos.contains("20"), textos.toString());
	}

	@Test
	public void documentosPorEstadoEPorCst() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8107BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, nada, DOC[0],
				DOC[1], DOC[2], DOC[3], DOC[4], DOC[5], ITEM[0], ITEM[1], ITEM[2], ITEM[3], ITEM[4], ITEM[5], false, false, false, false, false, false, false, nada,
				new HashMap<String, Object>()));
		// uma linha por nota, no estado da entrega
		assertEquals(true, textos.contains("PR") && textos.contains("301") && textos.contains("302") && textos.contains("303"), textos.toString());
		// 50.5 is note 302's line.
		assertEquals(true, textos.contains("50.5"), textos.toString());
		textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8108BO().getDadosRelatorio(1, 99, nada, 0, nada, 300, 399, marco, marco, nada, nada, nada, 0, VI[0], VI[1],
				VI[2], VI[3], VI[4], "ea011vlr5 As valor6", ITEM[0], ITEM[1], ITEM[2], ITEM[3], ITEM[4], ITEM[5], false, false, false, false, false, false,
				new HashMap<String, Object>()));
		// Notes 301 and 302 (customer A) give two 000 lines; note 303 gives one 040 line.
		assertEquals(2, textos.stream().filter("000"::equals).count(), textos.toString());
		assertEquals(1, textos.stream().filter("040"::equals).count(), textos.toString());
	}

	@Test
	public void itensDosDocumentosComPedidosAtendidos() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8102BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada,
				"ea011vlr0 As valorOriginal1", "ea011vlr1 As valorOriginal2", "ea011vlr2 As valorOriginal3", ITEM[0], ITEM[1], ITEM[2], false, false, false,
				new Integer[] { 0 }, nada, nada, nada, nada, 2, 2, 2, new HashMap<String, Object>()));
		// All three items appear.
		assertEquals(true, textos.contains("ITEM 789301") && textos.contains("ITEM 789302") && textos.contains("ITEM 789303"), textos.toString());
	}

	@Test
	public void documentosPorRamoDeAtividade() throws Exception {
		ParametrosWhere nada = new ParametrosWhere(), semRamo = new ParametrosWhere("ab19cramo.ab19codigo IS NULL");
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8103BO().getDadosRelatorio(1, 99, nada, nada, semRamo, nada, 300, 399, marco, marco, nada, nada,
				"ea01vlr0 As valorOriginal1", "ea01vlr1 As valorOriginal2", "ea01vlr2 As valorOriginal3", ITEM[0], ITEM[1], ITEM[2], false, false, false, nada, false, true,
				new HashMap<String, Object>()));
		// Both customers pass the no-branch filter, and A's note 302 shows its 50.5.
		assertEquals(true, textos.contains("CLIENTE A") && textos.contains("CLIENTE B"), textos.toString());
		assertEquals(true, textos.contains("50.5"), textos.toString());
	}

	@Test
	public void documentosPorTransportadora() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8105BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, DOC[0],
				DOC[1], DOC[2], ITEM[0], ITEM[1], ITEM[2], false, false, false, nada, false, nada, nada, new HashMap<String, Object>()));
		// The per-carrier report lists all three notes, 302 with 50.5.
		assertEquals(true, textos.contains("301") && textos.contains("302") && textos.contains("303"), textos.toString());
		assertEquals(true, textos.contains("50.5"), textos.toString());
	}

	@Test
	public void documentosPorCfop() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8106BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, 0, VI[0],
				VI[1], VI[2], VI[3], VI[4], "ea011vlr5 As valor6", ITEM[0], ITEM[1], ITEM[2], ITEM[3], ITEM[4], ITEM[5], false, false, false, false, false, false,
				new HashMap<String, Object>()));
		// Both CFOPs appear, 5102 for A's notes and 6102 for B's.
		assertEquals(true, textos.contains("5102") && textos.contains("6102"), textos.toString());
		assertEquals(true, textos.contains("50.5"), textos.toString());
	}

	@Test
	public void documentosPorBaseDeCreditoEDocumentosComSeusItens() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8110BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, VI[0], VI[1],
				VI[2], VI[3], VI[4], "ea011vlr5 As valor6", ITEM[0], ITEM[1], ITEM[2], ITEM[3], ITEM[4], ITEM[5], false, false, false, false, false, false,
				new HashMap<String, Object>()));
		// Documents 301 and 303 appear, together with 302's 50.5.
		assertEquals(true, textos.contains("301") && textos.contains("303") && textos.contains("50.5"), textos.toString());
		// campos da nota e dos itens com os nomes que o relatório lê; situação 2: integradas ou não
		String[] doc = new String[6], item = new String[6];
		for (int i = 0; i < 6; i++) {
			// Document and item columns take the aliases valorOriginal1 to valorOriginal6; the
			// unaliased ITEM columns follow them.
			doc[i] = "ea01vlr" + i + " As valorOriginal" + (i + 1);
			item[i] = "ea011vlr" + i + " As valorOriginal" + (i + 1);
		}
		textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8109BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, doc[0], doc[1], doc[2],
				doc[3], doc[4], doc[5], item[0], item[1], item[2], item[3], item[4], item[5], ITEM[0], ITEM[1], ITEM[2], ITEM[3], ITEM[4], ITEM[5], false, false, false,
				false, false, false, 2, nada, true, new HashMap<String, Object>()));
		assertEquals(true, textos.contains("301") && textos.contains("303") && textos.contains("50.5"), textos.toString());
	}

	@Test
	public void documentosComPedidosEPorContribuicaoPrevidenciaria() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8101BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, 0, nada,
				"ea01vlr0 As valorOriginal1", "ea01vlr1 As valorOriginal2", "ea01vlr2 As valorOriginal3", ITEM[0], ITEM[1], ITEM[2], false, false, false, nada, 0,
				java.util.Arrays.asList(0), false, nada, new HashMap<String, Object>()));
		// Both 301 and 303 appear, together with 302's 50.5.
		assertEquals(true, textos.contains("301") && textos.contains("303") && textos.contains("50.5"), textos.toString());
		textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8111BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, nada, 0, DOC[0], DOC[1],
				DOC[2], DOC[3], DOC[4], DOC[5], ITEM[0], ITEM[1], ITEM[2], ITEM[3], ITEM[4], ITEM[5], false, false, false, false, false, false,
				new HashMap<String, Object>()));
		// The same three notes appear in the second report.
		assertEquals(true, textos.contains("301") && textos.contains("303") && textos.contains("50.5"), textos.toString());
	}

	@Test
	public void documentosPorRepresentante() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		ParametrosWhere rep1 = ParametrosWhere.createWhere("ab80rep0.ab80codigo = :rep1", "rep1", vendedor.getAb80codigo());
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8104BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, nada, DOC[0],
				DOC[1], DOC[2], ITEM[0], ITEM[1], ITEM[2], false, false, false, nada, rep1, nada, nada, nada, nada, true, false, false, false, false, nada, ITEM[0], ITEM[1],
				ITEM[2], false, false, new HashMap<String, Object>()));
		// só as notas 301 e 303 têm o vendedor
		assertEquals(true, textos.contains("301") && textos.contains("303") && textos.contains("100"), textos.toString());
		// Note 302 has no seller and must be absent.
		assertEquals(false, textos.contains("302"), textos.toString());
	}

	@Test
	public void curvaAbcDosClientes() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		// campo 0 dos itens, das notas do vendedor (representante 1): A 100,00 (83%) e B 20,00
		ParametrosWhere rep1 = ParametrosWhere.createWhere("ab80rep0.ab80codigo = :rep1", "rep1", vendedor.getAb80codigo());
		// Limits 80 and 95 separate the classes. Only the seller's notes count, so the total is
		// 120.
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8510BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, false, 0,
				new Decimal(80), new Decimal(95), new Integer[] { 0 }, nada, nada, rep1, nada, nada, nada, nada, nada, nada, new HashMap<String, Object>()));
		// acumulado de 83,33% passa do limite A (80): classe B; o resto, C
		assertEquals(true, java.util.Collections.indexOfSubList(textos, java.util.Arrays.asList("CLIENTE A", "100", "83.3333", "100", "83.3333", "B")) > 0, textos.toString());
		// B adds 20, or 16.6667%, bringing the cumulative value to 120 and the share to 100, past
		// 95.
		assertEquals(true, java.util.Collections.indexOfSubList(textos, java.util.Arrays.asList("CLIENTE B", "20", "16.6667", "120", "100", "C")) > 0, textos.toString());
	}

	@Test
	public void curvaAbcDosItens() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		ParametrosWhere rep1 = ParametrosWhere.createWhere("ab80rep0.ab80codigo = :rep1", "rep1", vendedor.getAb80codigo());
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8511BO().getDadosRelatorio(1, 99, nada, nada, 300, 399, marco, marco, nada, false, 0,
				new Decimal(80), new Decimal(95), new Integer[] { 0 }, nada, nada, rep1, nada, nada, nada, nada, nada, nada, new HashMap<String, Object>()));
		// o item da nota 301 (100,00) e o da 303 (20,00)
		assertEquals(true, java.util.Collections.indexOfSubList(textos, java.util.Arrays.asList("100", "83.3333", "100", "83.3333", "B")) > 0, textos.toString());
		// The item of note 303 closes the curve at 120 and 100%.
		assertEquals(true, java.util.Collections.indexOfSubList(textos, java.util.Arrays.asList("20", "16.6667", "120", "100", "C")) > 0, textos.toString());
	}

	@Test
	public void itensVendidosPorRepresentante() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		ParametrosWhere rep1 = ParametrosWhere.createWhere("ab80rep0.ab80codigo = :rep1", "rep1", vendedor.getAb80codigo());
		String[] col = new String[5];
		// Item columns aliased valorOriginal1 to valorOriginal5.
		for (int i = 0; i < 5; i++) col[i] = "ea011vlr" + i + " As valorOriginal" + (i + 1);
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8512BO().getDadosRelatorio(1, 99, nada, nada, nada, 300, 399, marco, marco, nada, nada, rep1,
				nada, nada, nada, nada, new Integer[] { 0 }, nada, col[0], col[1], col[2], col[3], col[4], ITEM[0], ITEM[1], ITEM[2], ITEM[3], ITEM[4], false, false, false,
				false, false, false, new HashMap<String, Object>()));
		// The seller's line lists notes 301 and 303 and the value 100.
		assertEquals(true, textos.contains("VENDEDOR") && textos.contains("301") && textos.contains("303") && textos.contains("100"), textos.toString());
		assertEquals(false, textos.contains("302"), textos.toString());
	}

	@Test
	public void documentosCifSemFreteVinculado() throws Exception {
		ParametrosWhere nada = new ParametrosWhere();
		// frete CIF (despacho), sem exigir valor de frete na nota; nenhuma tem conhecimento vinculado
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8507BO().getDadosRelatorioDocumentosCIFSemFreteVinculado(1, 99, nada, nada, 300, 399,
				marco, marco, nada, 0, 0, 0, 0, true, nada, nada, nada, new HashMap<String, Object>()));
		// All three notes appear, since none has a freight document linked to it.
		assertEquals(true, textos.contains("301") && textos.contains("302") && textos.contains("303"), textos.toString());
	}

	@Test
	public void clientesPelaUltimaVendaPorRepresentante() throws Exception {
		for (Ab80 c : new Ab80[] { clienteA, clienteB }) {
			// Works on the customer as loaded by id, not on the static object from banco, and
			// saves that copy.
			c = RootDAO.factory.getAb80DAO().get(c.getAb80id());
			c.setAb80cli(1);
			// Makes the seller the customer's first representative and sets both sale dates to
			// marco.
			c.setAb80ByAb80crep0(vendedor);
			c.setAb80cuvda(marco);
			c.setAb80cpvda(marco);
			RootDAO.factory.getAb80DAO().saveOrUpdate(c);
		}
		ParametrosWhere nada = new ParametrosWhere();
		// total das vendas: o campo 0 das notas; o segundo período vai à data de nascimento da entidade (aa80nasc)
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CAMPOTOTALGERAL", "CAS", "0");
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8503BO().getDadosRelatorio(true, marco, marco, NASC_INI, NASC_FIM, false,
				nada, nada, ParametrosWhere.createWhere("ab80codigo = :codrep", "codrep", vendedor.getAb80codigo()), nada, nada, nada, nada, nada, false, 1, false, 0,
				new HashMap<String, Object>()));
		// valor vendido no período, quantidade de vendas e valor por venda
		assertEquals(true, textos.contains("CLIENTE A") && java.util.Collections.indexOfSubList(textos, java.util.Arrays.asList("150.5", "2", "75.25")) > 0,
				textos.toString());
		assertEquals(true, textos.contains("CLIENTE B") && java.util.Collections.indexOfSubList(textos, java.util.Arrays.asList("20", "1", "20")) > 0, textos.toString());
	}

	/** com "considerar sem representante", a linha sem representante traz só os clientes que não têm nenhum */
	@Test
	public void clientesSemRepresentanteNaoRepetemOsDoRepresentante() throws Exception {
		for (Ab80 c : new Ab80[] { clienteA, clienteB }) {
			c = RootDAO.factory.getAb80DAO().get(c.getAb80id());
			c.setAb80cli(1);
			c.setAb80ByAb80crep0(vendedor);
			c.setAb80cuvda(marco);
			c.setAb80cpvda(marco);
			RootDAO.factory.getAb80DAO().saveOrUpdate(c);
		}
		ParametrosWhere nada = new ParametrosWhere();
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CAMPOTOTALGERAL", "CAS", "0");
		// Differs from the previous call in the first and sixth arguments. Both customers are
		// assigned to the seller.
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8503BO().getDadosRelatorio(false, marco, marco, NASC_INI, NASC_FIM, true,
				nada, nada, ParametrosWhere.createWhere("ab80codigo = :codrep", "codrep", vendedor.getAb80codigo()), nada, nada, nada, nada, nada, false, 1, false, 0,
				new HashMap<String, Object>()));
		// CLIENTE A has a representative, so it must be listed only once and not again on the line
		// without one.
		assertEquals(1, textos.stream().filter("CLIENTE A"::equals).count(), textos.toString());
	}
}
