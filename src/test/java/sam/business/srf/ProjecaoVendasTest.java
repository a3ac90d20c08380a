/*
 * Ordered tests of sales projections for one representative, customer and item, checked against a
 * March 2024 sale of 4 units for 40.00 made in setup. The order matters because each test works on
 * the projections the earlier ones left. Test 1 records March and April 2024. Test 2 compares them
 * with sales in four reports. Test 3 copies them to 2025 with a 1.10 factor, and test 4 deletes
 * 2025 again. Test 5 rebuilds May 2025 from the March sale. Test 6 adds a sale by another
 * representative that the filtered report must leave out.
 */
package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import cadastro.Ab50;
import cadastro.Ab80;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;

/** Projeção de vendas por representante, cliente, item e mês: gravar, consultar, copiar com ajuste e excluir. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class ProjecaoVendasTest {

	/**
	 * These are static so that every ordered test sees the same entities created in setup.
	 */
	static Ab80 rep, cliente;
	static Ab50 item;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		rep = DadosSRF.entidade("REPRESENTANTE");
		cliente = DadosSRF.entidade("CLIENTE PROJECAO");
		item = DadosSRF.item("7891234500001");
		// venda de março ao cliente: 4 do item por 40,00
		sam.vo.srf.Ea01 venda = DadosSRF.documento(DadosSRF.tipoDocumento(), 101, cliente, new GregorianCalendar(2024, 2, 15).getTime());
		venda.setEa01tipooper(1);
		venda.setAb80ByEa01rep0(rep);
		venda.setEa01aprovdata(venda.getEa01dtemis());
		venda.setEa01dtdesbloq(venda.getEa01dtemis());
		sam.dao.kernel.RootDAO.factory.getEa01DAO().saveOrUpdate(venda);
		DadosSRF.itemDoc(venda, item, "4", "0", "40.00");
	}

	/**
	 * Filters on the representative's code. The alias prefix ("rep." or "") lets the same filter
	 * fit queries that alias the entity column and queries that do not.
	 */
	static ParametrosWhere doRep(String alias) {
		return ParametrosWhere.createWhere(alias + "ab80codigo = :rep", "rep", rep.getAb80codigo());
	}

	/** mês -> quantidade/valor das projeções do ano */
	static String projecoes(int ano) throws Exception {
		// Covers months 1 to 12 of the given year and filters only by the representative. The
		// other filters are empty.
		MultiKeyMap m = ProcessoMultitec.factory.getSRF0102BO().comporDadosProjecao(null, null, 1, 12, ano, new Integer[] { 0 }, new ParametrosWhere(), new ParametrosWhere(),
				new ParametrosWhere(), new ParametrosWhere(), doRep("rep."), false, true, false);
		// The TreeMap sorts entries by month, so the string is deterministic, for example
		// "{3=10.0/100.0, 4=20.0/200.0}". A year with no projections gives "{}". Going through
		// doubleValue is why 10 prints as 10.0.
		TreeMap<Integer, String> r = new TreeMap<Integer, String>();
		for (Object k : m.keySet())
			r.put(m.getValorInteger(k, "mes"), m.getValorDecimal(k, "qtde").doubleValue() + "/" + m.getValorDecimal(k, "valor").doubleValue());
		return r.toString();
	}

	@Test
	@Order(1)
	public void gravarEConsultarAProjecao() throws Exception {
		MultiMap tela = new MultiMap("rep, ent, item, mes, qtde, valor, ea20");
		// March projects 10 units for 100 and April projects 20 for 200. Both rows link the
		// representative, customer and item.
		tela.addRow(rep.getAb80id(), cliente.getAb80id(), item.getAb50id(), 3, new Decimal(10), new Decimal(100), null);
		tela.addRow(rep.getAb80id(), cliente.getAb80id(), item.getAb50id(), 4, new Decimal(20), new Decimal(200), null);
		ProcessoMultitec.factory.getSRF0102BO().gravarProjecaoVendas(2024, tela);
		assertEquals("{3=10.0/100.0, 4=20.0/200.0}", projecoes(2024));
	}

	@Test
	@Order(2)
	public void projetadoEVendidoPorClienteEItem() throws Exception {
		// The empty filters leave the reports restricted only by dates and by the field numbers.
		ParametrosWhere nada = new ParametrosWhere();
		// quantidade no campo 0 e valor no 2 dos itens vendidos
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8302BO().getDadosRelatorio(null, null, 0, 2, new GregorianCalendar(2024, 2, 1).getTime(),
				new GregorianCalendar(2024, 3, 1).getTime(), new Integer[] { 0 }, nada, nada, false, nada, nada, new HashMap<String, Object>()));
		// março: 10 projetados e 4 vendidos (-6, 40%), 100,00 e 40,00; abril: nada vendido
		assertEquals(true, java.util.Collections.indexOfSubList(textos, java.util.Arrays.asList("10", "4", "-6", "40", "40", "100", "-60", "40")) > 0, textos.toString());
		// April has 20 and 200 projected and nothing sold, so the differences are -20 and -200 and
		// the percentages are 0. indexOfSubList > 0 requires the run to appear after the first
		// text, which is a label.
		assertEquals(true, java.util.Collections.indexOfSubList(textos, java.util.Arrays.asList("20", "0", "-20", "0", "0", "200", "-200", "0")) > 0, textos.toString());
		// o mesmo por item
		textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8301BO().getDadosRelatorio(null, 0, 2, new GregorianCalendar(2024, 2, 1).getTime(),
				new GregorianCalendar(2024, 3, 1).getTime(), new Integer[] { 0 }, nada, false, new HashMap<String, Object>()));
		// The per-item report must show the same March figures as the per-customer one.
		assertEquals(true, java.util.Collections.indexOfSubList(textos, java.util.Arrays.asList("10", "4", "-6", "40", "40", "100", "-60", "40")) > 0, textos.toString());
		// vendido, devolvido e projetado por item e mês
		textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8206BO().getDadosRelatorio(0, 2, new GregorianCalendar(2024, 2, 1).getTime(),
				new GregorianCalendar(2024, 3, 1).getTime(), new Integer[] { 0 }, nada, nada, false, nada, nada, new HashMap<String, Object>()));
		// março: 4 vendidos, 0 devolvidos, 4 líquidos, 10 projetados; 40,00 contra 100,00; preço médio 10
		assertEquals(true, java.util.Collections.indexOfSubList(textos, java.util.Arrays.asList("Março", "4", "0", "4", "10", "40", "0", "40", "100", "10")) > 0, textos.toString());
		// Only the start of April's row is checked: 0 sold, 0 returned, 0 net and 20 projected.
		assertEquals(true, java.util.Collections.indexOfSubList(textos, java.util.Arrays.asList("Abril", "0", "0", "0", "20")) > 0, textos.toString());
		// o mesmo por representante
		textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8303BO().getDadosRelatorio(null, null, 0, 2, new GregorianCalendar(2024, 2, 1).getTime(),
				new GregorianCalendar(2024, 3, 1).getTime(), new Integer[] { 0 }, nada, nada, nada, false, nada, false, new HashMap<String, Object>()));
		// The representative's name must appear as a group label before the figures.
		assertEquals(true, textos.contains("REPRESENTANTE"), textos.toString());
		assertEquals(true, java.util.Collections.indexOfSubList(textos, java.util.Arrays.asList("10", "4", "-6", "40", "40", "100", "-60", "40")) > 0, textos.toString());
	}

	@Test
	@Order(3)
	public void copiarOsMesesParaOutroAnoComAjuste() throws Exception {
		// Copies months 3 to 4 of 2024 into 2025 and multiplies by 1.10. This gives 10 → 11, 100 →
		// 110, 20 → 22 and 200 → 220.
		ProcessoMultitec.factory.getSRF0102P1BO().copiarAjustarProjecaoMultipla(2024, 3, 4, doRep(""), 2025, null, new Decimal("1.10"));
		assertEquals("{3=11.0/110.0, 4=22.0/220.0}", projecoes(2025));
	}

	@Test
	@Order(4)
	public void excluirAsProjecoesDoPeriodo() throws Exception {
		// Deletes only 2025 for this representative, so 2024 must be unchanged. Deleting the
		// now-empty period a second time is expected to be rejected.
		ProcessoMultitec.factory.getSRF0102P2BO().excluirProjecoes(new GregorianCalendar(2025, 0, 1).getTime(), new GregorianCalendar(2025, 11, 31).getTime(), doRep(""));
		assertEquals("{}", projecoes(2025));
		assertEquals("{3=10.0/100.0, 4=20.0/200.0}", projecoes(2024));
		assertThrows(ValidacaoException.class, () -> ProcessoMultitec.factory.getSRF0102P2BO().excluirProjecoes(new GregorianCalendar(2025, 0, 1).getTime(),
				new GregorianCalendar(2025, 11, 31).getTime(), doRep("")));
	}

	@Test
	@Order(5)
	public void projecaoPelaMediaDasVendas() throws Exception {
		// These match the field numbers the reports in test 2 use: quantity in field 0 and value
		// in field 2.
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CAMPODOCQTDE", "CAS", "0");
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CAMPODOCTOTAL", "CAS", "2");
		// vendas de março de 2024 do representante 1 projetadas para maio de 2025, pelos valores vendidos
		java.util.Set<Integer> meses = new java.util.HashSet<Integer>();
		meses.add(sam.types.DBFunctions.getVlrNumMeses(3, 2024));
		ProcessoMultitec.factory.getSRF0102P3BO().comporProjecaoPorHistoricoVendas(false, null, null, null, meses, doRep(""), new GregorianCalendar(2025, 4, 1).getTime(), 0,
				new Decimal(1), null, null, new Decimal(1), false, false, true, false, false, false, false);
		// With factors of 1, May 2025 gets exactly the March sale of 4 and 40.00. Test 4 emptied
		// 2025, so no other month appears.
		assertEquals("{5=4.0/40.0}", projecoes(2025));
	}

	@Test
	@Order(6)
	public void porRepresentanteSoOsRepresentantesFiltrados() throws Exception {
		// venda de março de outro representante: fica fora do relatório filtrado pelo primeiro
		sam.vo.srf.Ea01 venda = DadosSRF.documento(DadosSRF.tipoDocumento(), 102, cliente, new GregorianCalendar(2024, 2, 20).getTime());
		venda.setEa01tipooper(1);
		venda.setAb80ByEa01rep0(DadosSRF.entidade("OUTRO REPRESENTANTE"));
		venda.setEa01aprovdata(venda.getEa01dtemis());
		venda.setEa01dtdesbloq(venda.getEa01dtemis());
		sam.dao.kernel.RootDAO.factory.getEa01DAO().saveOrUpdate(venda);
		// The other representative sells 3 units for 30.00 in the same month and to the same
		// customer.
		DadosSRF.itemDoc(venda, item, "3", "0", "30.00");
		ParametrosWhere nada = new ParametrosWhere();
		// The filter on the first representative is passed in the fifth filter position. Both
		// dates are 1 March 2024.
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8303BO().getDadosRelatorio(null, null, 0, 2, new GregorianCalendar(2024, 2, 1).getTime(),
				new GregorianCalendar(2024, 2, 1).getTime(), new Integer[] { 0 }, nada, doRep(""), nada, false, nada, false, new HashMap<String, Object>()));
		assertEquals(false, textos.contains("OUTRO REPRESENTANTE"), textos.toString());
		// The figures still show 4 sold and 40.00, so the other representative's 3 and 30.00 are
		// not added in.
		assertEquals(true, java.util.Collections.indexOfSubList(textos, java.util.Arrays.asList("10", "4", "-6", "40", "40", "100", "-60", "40")) > 0, textos.toString());
	}
}
