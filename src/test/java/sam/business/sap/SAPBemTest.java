package sam.business.sap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import cadastro.Ab25;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.kernel.util.MultiKeyMap;
import sam.types.ParametrosWhere;
import sam.vo.sap.Ec01;
import sam.vo.sap.Ec03;
import sam.vo.sap.Ec031;
import sam.vo.sap.Ec032;

/** Patrimônio: bens, suas imobilizações e o que os processos do SAP fazem com eles. */
public class SAPBemTest {

	/**
	 * This centro de custo is shared by every bem this class creates. Its code is "7" plus seven
	 * digits; for example, unico() % 1000000 = 42 gives "71000042".
	 */
	static Ab20 cc;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		cc = new Ab20();
		cc.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		cc.setAb20codigo("7" + (1000000 + SistemaTeste.unico() % 1000000));
		RootDAO.factory.getAb20DAO().save(cc);
	}

	/**
	 * mes counts from 1; GregorianCalendar counts from 0.
	 */
	static Date data(int ano, int mes, int dia) {
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	/**
	 * A null date gives null, so the asserts can compare an absent date directly.
	 */
	static String dma(Date d) {
		return d == null ? null : new SimpleDateFormat("dd/MM/yyyy").format(d);
	}

	/** um bem com a sua imobilização, gravados como o cadastro os grava */
	static Ec03 imobilizado(String codigo, String nome, Date aquisicao, String valor) throws Exception {
		Ab25 bem = new Ab25();
		bem.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		bem.setAb25codigo(codigo);
		bem.setAb25nome(nome);
		bem.setAb20(cc);
		bem.setAb25aquis(aquisicao);
		bem.setAb25chapa(0);
		bem.setAb25construcao(0);
		ProcessoMultitec.factory.getAb25BO().gravarBemPatrimonial(bem);
		Ec03 imob = new Ec03();
		imob.setAa65(bem.getAa65());
		imob.setAb25ByEc03bem(bem);
		imob.setEc03vo(new Decimal(valor));
		imob.setEc03va(new Decimal(valor));
		imob.setEc03dtimob(aquisicao);
		// The original and current values start equal, and rate, vas and vb start at 0. So vb read
		// later holds only what a process wrote.
		imob.setEc03txdepr(new Decimal(0));
		imob.setEc03vas(new Decimal(0));
		imob.setEc03vb(new Decimal(0));
		RootDAO.factory.getEc03DAO().save(imob);
		return imob;
	}

	/** agrupar bens (SAP0701): o novo bem leva a data de aquisição informada (sem garantia), a nova imobilização a de imobilização, e o principal é baixado e agrupado nele */
	@Test
	public void agruparBens() throws Exception {
		Ec03 principal = imobilizado("7770001000", "TORNO", data(2025, 1, 10), "1000.00");
		SAP0701BO bo = ProcessoMultitec.factory.getSAP0701BO();
		// Among the dates passed, 05/02/2025 must end up as the new bem's acquisition date and
		// 01/03/2025 as the principal's baixa.
		bo.gravarValoresApurados("7770002000", "LINHA DE USINAGEM", 0, null, cc, null, null, 0, null, data(2025, 2, 5), 0, null, 0, false, 0, data(2025, 3, 1),
				new Decimal("1000.00"), new Decimal("1000.00"), new Decimal("1000.00"), new Decimal(0), null, principal, null, null, null, null, null, data(2025, 3, 1), data(2025, 3, 1));
		Ab25 novo = RootDAO.factory.getAb25DAO().findByUniqueKey("7770002000");
		assertEquals("05/02/2025", dma(novo.getAb25aquis()));
		assertNull(novo.getAb25dtgarantia());
		Ec03 agrupado = RootDAO.factory.getEc03DAO().get(principal.getEc03id());
		assertEquals("7770002000 01/03/2025", agrupado.getAb25ByEc03bemagrup().getAb25codigo() + " " + dma(agrupado.getAb25ByEc03bem().getAb25baixa()));
	}

	/** baixar bens (SAP0401): o valor da baixa vai para cada imobilização do bem pela parte do seu valor, a última leva a sobra; excluir a baixa volta tudo */
	@Test
	public void baixarEExcluirBaixa() throws Exception {
		Ec03 principal = imobilizado("7780001000", "PRENSA", data(2025, 1, 10), "600.00");
		Ec03 acessorio = imobilizado("7780001001", "MOLDE DA PRENSA", data(2025, 1, 10), "400.00");
		SAP0401BO bo = ProcessoMultitec.factory.getSAP0401BO();
		// 500.00 is split 600:400 into 300.00 and 200.00. acessorio is never passed in, so the
		// process reaches it through principal.
		bo.gravarValoresApurados(principal, "VENDA", data(2025, 4, 15), new Decimal("500.00"), null, false, 1, 0, null, 0, new Decimal("1000.00"), false, data(2025, 1, 1));
		assertEquals("300.00 200.00", vb(principal) + " " + vb(acessorio));
		Ec03 baixado = RootDAO.factory.getEc03DAO().get(acessorio.getEc03id());
		assertEquals("15/04/2025 VENDA", dma(baixado.getAb25ByEc03bem().getAb25baixa()) + " " + baixado.getAb25ByEc03bem().getAb25motivo());
		// Excluding the baixa brings both vb values back to 0.00 and clears the acessorio's baixa
		// date.
		bo.excluirBaixa(RootDAO.factory.getEc03DAO().get(principal.getEc03id()), data(2025, 1, 1));
		assertEquals("0.00 0.00", vb(principal) + " " + vb(acessorio));
		assertNull(RootDAO.factory.getEc03DAO().get(acessorio.getEc03id()).getAb25ByEc03bem().getAb25baixa());
	}

	/** diferença societária até a data pelo bem principal: soma a de todas as suas imobilizações (a baixa do SAP0601 a usa) */
	@Test
	public void diferencaSocietariaDoBemPrincipal() throws Exception {
		Ec03 principal = imobilizado("7796001000", "FORNO", data(2025, 1, 10), "500.00");
		Ec03 acessorio = imobilizado("7796001001", "ESTEIRA DO FORNO", data(2025, 1, 10), "300.00");
		for (Ec03 imob : new Ec03[] { principal, acessorio }) {
			Ec031 d = new Ec031();
			d.setEc03(imob);
			d.setEc031ano(2025);
			d.setEc031mes(3);
			d.setEc031dd(new Decimal("10.00"));
			d.setEc031dds(new Decimal("4.00"));
			RootDAO.factory.getEc031DAO().save(d);
		}
		// 12.00 equals (10.00 - 4.00) for each of the two imobilizações, found by the principal's
		// code alone.
		assertEquals("12.00", RootDAO.factory.getEc03DAO().findSumDiferencaSocietariaAteData(DBFunctions.getVlrNumMeses(12, 2025), "7796001000", true).setScale(2).toPlainString());
	}

	/**
	 * Rereads the imobilização by id and prints vb with two decimals.
	 */
	static String vb(Ec03 imob) {
		return RootDAO.factory.getEc03DAO().get(imob.getEc03id()).getEc03vb().setScale(2).toPlainString();
	}

	/** depreciação societária (SAP0302): pelo valor justo, residual e vida útil, a taxa anual e as parcelas mensais a partir da data */
	@Test
	public void depreciacaoSocietaria() throws Exception {
		Ec03 imob = imobilizado("7790001000", "EMPILHADEIRA", data(2025, 1, 10), "1200.00");
		ProcessoMultitec.factory.getSAP0302BO().gerarDepreciacaoSocietaria(data(2025, 2, 1), RootDAO.factory.getEc03DAO().get(imob.getEc03id()), new Decimal("1000.00"),
				new Decimal("400.00"), 24);
		Ec03 gravado = RootDAO.factory.getEc03DAO().get(imob.getEc03id());
		// (1000 - 400) / 2 anos / 1000 = 30% ao ano, 600 a depreciar em 24 meses
		assertEquals("30.00 600.00 24 01/02/2025", gravado.getEc03txdeprs().setScale(2).toPlainString() + " " + gravado.getEc03vas().setScale(2).toPlainString() + " "
				+ gravado.getEc03vidautil() + " " + dma(gravado.getEc03dtimobs()));
		// Exactly 24 positive societary parcels, one per month of vida útil. 600 / 24 = 25.00 a
		// month, the first in 02/2025, the month of the date passed.
		assertEquals(24, gravado.getEc031s().stream().filter(p -> p.getEc031dds().compareTo(0.0) > 0).count());
		assertEquals("25.00", gravado.getEc031s().stream().filter(p -> p.getEc031mes() == 2 && p.getEc031ano() == 2025).findFirst().get().getEc031dds().setScale(2).toPlainString());
	}

	/** bens adquiridos no período (SAP1010) */
	@Test
	public void relatorioDeAquisicoes() throws Exception {
		imobilizado("7791001000", "COMPRESSOR", data(2025, 6, 3), "800.00");
		imobilizado("7792001000", "GERADOR", data(2025, 6, 20), "1500.00");
		imobilizado("7793001000", "BOMBA", data(2025, 7, 2), "300.00");
		// BOMBA, acquired on 02/07/2025, falls outside June.
		List<String> t = textos(ProcessoMultitec.factory.getSAP1010BO().getDadosRelatorio(data(2025, 6, 1), data(2025, 6, 30), new HashMap<>()));
		// The pattern also matches codes from other tests in this class, but those bens were
		// acquired in January 2025 or 2026.
		assertEquals(List.of("7791001000", "7792001000"), t.stream().filter(x -> x.matches("779\\d{7}")).collect(Collectors.toList()));
		// These offsets from the code follow the order in which the report lays out its texts; a
		// layout change moves them.
		assertEquals(List.of("COMPRESSOR", "0"), t.subList(t.indexOf("7791001000") + 1, t.indexOf("7791001000") + 3));
		assertEquals("1500", t.get(t.indexOf("7792001000") + 5));
	}

	/**
	 * Collects the text elements of every page in page order; all other elements are dropped.
	 */
	static List<String> textos(JasperPrint print) {
		return print.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	/** depreciação do mês por centro de custo (SAPBO): cada imobilização conta no centro da sua última reclassificação até o mês; bens da classificação (SAP1007) */
	@Test
	public void depreciacaoPorCentroDeCusto() throws Exception {
		Ab20 outro = new Ab20();
		outro.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		outro.setAb20codigo("7" + (2000000 + SistemaTeste.unico() % 1000000));
		RootDAO.factory.getAb20DAO().save(outro);
		Ec03 a = imobilizado("7794001000", "ESTANTE", data(2026, 1, 5), "120.00"), b = imobilizado("7795001000", "MESA", data(2026, 1, 5), "240.00");
		Ec01 moveis = new Ec01();
		moveis.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		moveis.setEc01codigo("77");
		moveis.setEc01nome("MOVEIS");
		RootDAO.factory.getEc01DAO().save(moveis);
		reclassificar(a, 1, cc, moveis);
		reclassificar(b, 1, cc, moveis);
		reclassificar(b, 2, outro, moveis); // em fevereiro a mesa passa ao outro centro
		depreciar(a, "10.00");
		depreciar(b, "20.00");
		// For month 3/2026, the mesa's last reclassification up to then is February, to outro,
		// while the estante stays in cc. The id list keeps other bens of the shared cc out of the
		// sums.
		MultiKeyMap m = ProcessoMultitec.factory.getSAPBO().compoeMapImobByReclass(false, 3, 2026, 2,
				List.of(a.getAb25ByEc03bem().getAb25id(), b.getAb25ByEc03bem().getAb25id()));
		assertEquals("10.00 20.00", m.getValorDecimal(cc.getAb20id(), "valor").setScale(2).toPlainString() + " " + m.getValorDecimal(outro.getAb20id(), "valor").setScale(2).toPlainString());
		// bens da classificação imobilizados no mês (SAP1007): cada um com o seu valor atual, e a soma da classificação
		List<String> t = textos(ProcessoMultitec.factory.getSAP1007BO().getDadosRelatorio(data(2026, 1, 31), new ParametrosWhere("ec01codigo = :c", "c", "77"), new HashMap<>()));
		assertEquals(List.of("7794001000", "7795001000"), t.stream().filter(x -> x.matches("779[45]001000")).collect(Collectors.toList()));
		// 360 = 120 + 240.
		assertEquals(List.of("360", "120"), t.subList(t.indexOf("7794001000") + 11, t.indexOf("7794001000") + 13));
		assertEquals(List.of("360", "240"), t.subList(t.size() - 2, t.size()));
	}

	static void reclassificar(Ec03 imob, int mes, Ab20 centro, Ec01 classe) throws Exception {
		Ec032 r = new Ec032();
		r.setEc03(imob);
		r.setEc032ano(2026);
		r.setEc032mes(mes);
		r.setAb20(centro);
		r.setEc01(classe);
		RootDAO.factory.getEc032DAO().save(r);
	}

	static void depreciar(Ec03 imob, String valor) throws Exception {
		Ec031 d = new Ec031();
		d.setEc03(imob);
		d.setEc031ano(2026);
		d.setEc031mes(3);
		d.setEc031dd(new Decimal(valor));
		d.setEc031dds(new Decimal(0));
		RootDAO.factory.getEc031DAO().save(d);
	}
}
