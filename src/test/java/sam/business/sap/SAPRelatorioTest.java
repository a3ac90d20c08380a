/*
 * Runs the SAP asset reports and processes against one shared fixture and checks their output.
 * Setup builds a cost center, a group "93" with no acquisition date, and two assets bought in May
 * 2023: prensa at 1500 with rate 10 and furadeira at 500 with rate 20. Each asset gets one fiscal
 * depreciation in 6/2025 (12.50 and 8.33). Report output is flattened through TextosRelatorio into
 * one "|"-joined string and checked by position or suffix. Each static field persists for the
 * whole class, and reclassificarEAgrupar writes new classification and cost-center data onto the
 * same two assets.
 */
package sam.business.sap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import cadastro.Ab25;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.TextosRelatorio;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.vo.sap.Ec01;
import sam.vo.sap.Ec03;
import sam.vo.sap.Ec031;
import sam.vo.sap.Ec033;

/** Patrimônio sobre um grupo de bens e dois bens imobilizados nele: aquisições (SAP1010), ficha patrimonial (SAP1009), reclassificação (SAP0301), o seu agrupamento (SAPBO), os relatórios por classificação (SAP1007, SAPListagemBO) a imobilização societária (SAP0302) e a divisão do bem (SAP0201). */
public class SAPRelatorioTest {

	/**
	 * Cost center that every asset made by bem() is placed in.
	 */
	static Ab20 cc;
	/**
	 * Shared across tests; reclassificarEAgrupar reloads these Ec03 records by id before changing
	 * them.
	 */
	static Ec03 prensa, furadeira;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		cc = new Ab20();
		cc.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// 1000000 + x % 1000000 always has seven digits (1000000..1999999), so the code is "8"
		// plus seven digits and differs between runs.
		cc.setAb20codigo("8" + (1000000 + SistemaTeste.unico() % 1000000));
		cc.setAb20nome("OFICINA");
		RootDAO.factory.getAb20DAO().save(cc);
		// Group record: an Ab25 whose code is the two-digit prefix of its members. It has no
		// acquisition date, so it only heads the acquisitions report.
		bem("93", "MAQUINAS", null);
		prensa = imobilizado(bem("9300001000", "PRENSA", data(2023, 5, 10)), "1500.00", "10");
		furadeira = imobilizado(bem("9300002000", "FURADEIRA", data(2023, 5, 20)), "500.00", "20");
		depreciacao(prensa, 2025, 6, "12.50");
		depreciacao(furadeira, 2025, 6, "8.33");
	}

	/**
	 * Takes a 1-based month and converts it to GregorianCalendar's 0-based month.
	 */
	static Date data(int ano, int mes, int dia) {
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	/**
	 * Saves the asset through Ab25BO.gravarBemPatrimonial rather than the DAO, so the BO's own
	 * save steps run.
	 */
	static Ab25 bem(String codigo, String nome, Date aquisicao) throws Exception {
		Ab25 bem = new Ab25();
		bem.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		bem.setAb25codigo(codigo);
		bem.setAb25nome(nome);
		bem.setAb20(cc);
		bem.setAb25aquis(aquisicao);
		bem.setAb25chapa(0);
		bem.setAb25construcao(0);
		ProcessoMultitec.factory.getAb25BO().gravarBemPatrimonial(bem);
		return bem;
	}

	/**
	 * Original and current value are equal. The imobilization date is the acquisition date, and
	 * the societary and write-off values start at zero.
	 */
	static Ec03 imobilizado(Ab25 bem, String valor, String taxa) throws Exception {
		Ec03 imob = new Ec03();
		imob.setAa65(bem.getAa65());
		imob.setAb25ByEc03bem(bem);
		imob.setEc03vo(new Decimal(valor));
		imob.setEc03va(new Decimal(valor));
		imob.setEc03dtimob(bem.getAb25aquis());
		imob.setEc03txdepr(new Decimal(taxa));
		imob.setEc03vas(new Decimal(0));
		imob.setEc03vb(new Decimal(0));
		RootDAO.factory.getEc03DAO().save(imob);
		return imob;
	}

	/**
	 * Writes only the fiscal amount (dd); the societary amount dds is zero.
	 */
	static void depreciacao(Ec03 imob, int ano, int mes, String valor) throws Exception {
		Ec031 d = new Ec031();
		d.setEc03(imob);
		d.setEc031ano(ano);
		d.setEc031mes(mes);
		d.setEc031dd(new Decimal(valor));
		d.setEc031dds(new Decimal(0));
		RootDAO.factory.getEc031DAO().save(d);
	}

	static String textos(JasperPrint print) {
		return String.join("|", TextosRelatorio.de(print));
	}

	/** bens adquiridos no período sob o seu grupo, que leva o total dos valores deles */
	@Test
	public void aquisicoes() throws Exception {
		JasperPrint print = ProcessoMultitec.factory.getSAP1010BO().getDadosRelatorio(data(2023, 5, 1), data(2023, 5, 31), new HashMap<String, Object>());
		String t = textos(print);
		// Expected dates are joined in through string concatenation, i.e. Date.toString. The group
		// line carries 2000 = 1500 + 500 and comes right before prensa.
		int grupo = t.indexOf("|total|93|MAQUINAS|0|||0||0||0||||2000|9300001000|PRENSA|0|" + data(2023, 5, 10) + "|" + data(2023, 5, 10) + "|1500||||10|||"),
				segundo = t.indexOf("|9300002000|FURADEIRA|0|" + data(2023, 5, 20) + "|" + data(2023, 5, 20) + "|500||||20|||");
		assertTrue(0 < grupo && grupo < segundo, t);
	}

	/** um bem cujo grupo não está cadastrado fica sob uma linha só com o código do grupo, e não soma no total do grupo anterior */
	@Test
	public void aquisicaoSemGrupo() throws Exception {
		bem("95", "ESTANTES", null);
		imobilizado(bem("9500001000", "ESTANTE", data(2022, 3, 10)), "300.00", "10");
		imobilizado(bem("9600001000", "ARQUIVO", data(2022, 3, 12)), "700.00", "10");
		String t = textos(ProcessoMultitec.factory.getSAP1010BO().getDadosRelatorio(data(2022, 3, 1), data(2022, 3, 31), new HashMap<String, Object>()));
		// Group 96 is never saved, so its header shows only the code and empty fields. Each header
		// carries just its own asset's value (300, 700), not 1000.
		assertTrue(t.contains("|95|ESTANTES|0|||0||0||0||||300|9500001000|") && t.contains("|96|||||0||0||0||||700|9600001000|"), t);
	}

	/** a ficha de cada bem do filtro, com a sua imobilização */
	@Test
	public void fichaPatrimonial() throws Exception {
		// The LIKE pattern selects asset codes starting with 93.
		JasperPrint print = ProcessoMultitec.factory.getSAP1009BO().getDadosRelatorio(new ParametrosWhere("ab25codigo LIKE :grupo", "grupo", "93%"), false, true, "SAP1009R1.jasper", new HashMap<String, Object>());
		String t = textos(print);
		int prensa = t.indexOf("|1500|1500|0|0|10|" + data(2023, 5, 10) + "|||9300001|9300001000|PRENSA||0|"), furadeira = t.indexOf("|500|500|0|0|20|" + data(2023, 5, 20) + "|||9300002|9300002000|FURADEIRA||0|");
		// Each asset's sheet block comes before its own imobilization line, and prensa's whole
		// block comes before furadeira's.
		assertTrue(0 < prensa && prensa < t.indexOf("|9300001000|PRENSA|" + data(2023, 5, 10) + "|1500|") && t.indexOf("|9300001000|PRENSA|" + data(2023, 5, 10) + "|1500|") < furadeira, t);
		assertTrue(t.indexOf("|9300002000|FURADEIRA|" + data(2023, 5, 20) + "|500|") > furadeira, t);
	}

	/** reclassificar (SAP0301) leva a classificação e o centro de custo ao mês de cada bem; o SAPBO agrupa por eles a depreciação do mês; o relatório por classificação (SAP1007) soma o valor atual dos bens do mês de imobilização, e o resumo (SAPListagemBO) os leva às compras do mês */
	@Test
	public void reclassificarEAgrupar() throws Exception {
		Ec01 maquinas = new Ec01();
		maquinas.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// "R" plus 100000 + x % 100000 (six digits) gives a 7-character code.
		maquinas.setEc01codigo("R" + (100000 + SistemaTeste.unico() % 100000)); // mais de 5 caracteres: não é grupo
		maquinas.setEc01nome("MAQUINAS E EQUIPAMENTOS");
		RootDAO.factory.getEc01DAO().save(maquinas);
		Ab20 usinagem = new Ab20();
		usinagem.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		usinagem.setAb20codigo("9" + (1000000 + SistemaTeste.unico() % 1000000));
		usinagem.setAb20nome("USINAGEM");
		RootDAO.factory.getAb20DAO().save(usinagem);
		SAP0301BO bo = ProcessoMultitec.factory.getSAP0301BO();
		Decimal zero = new Decimal(0);
		// Each asset is reclassified twice, in its imobilization month (5/2023) and in 6/2025.
		// Each call gets a freshly loaded Ec03.
		for (Date dia : new Date[] { data(2023, 5, 31), data(2025, 6, 15) })
			for (Ec03 imob : new Ec03[] { prensa, furadeira })
				bo.reclassificarBens(maquinas, usinagem, RootDAO.factory.getEc03DAO().get(imob.getEc03id()), null, null, null, null, null, null, null, null, null, null, null, null,
						dia, "RECLASSIFICACAO", dia, zero, zero, zero, zero);
		// Reclassifying also moves the asset's own cost center to the new one.
		assertEquals(usinagem.getAb20id(), RootDAO.factory.getAb25DAO().findByUniqueKey("9300002000").getAb20().getAb20id());
		MultiKeyMap porClassificacao = ProcessoMultitec.factory.getSAPBO().compoeMapImobByReclass(true, 6, 2025, 2);
		assertEquals(Set.of(prensa.getEc03id(), furadeira.getEc03id()), Set.copyOf((List<Long>) porClassificacao.getValueAt(maquinas.getEc01id(), "idsEc03")));
		// 12.50 + 8.33 = 20.83, the 6/2025 depreciation of both assets under the new
		// classification.
		assertEquals("20.83", porClassificacao.getValorDecimal(maquinas.getEc01id(), "valor").setScale(2).toPlainString());
		MultiKeyMap porCentroCusto = ProcessoMultitec.factory.getSAPBO().compoeMapImobByReclass(false, 6, 2025, 2);
		// Passing false groups the same month by cost center instead of classification, with the
		// same total.
		assertEquals("20.83", porCentroCusto.getValorDecimal(usinagem.getAb20id(), "valor").setScale(2).toPlainString());
		JasperPrint print = ProcessoMultitec.factory.getSAP1007BO().getDadosRelatorio(data(2023, 5, 31), new ParametrosWhere("ec01codigo = :c", "c", maquinas.getEc01codigo()), new HashMap<String, Object>());
		// The center text ends in 2000, the value of group 93 (1500 + 500), and each asset's own
		// value follows it.
		String classe = "|" + maquinas.getEc01codigo() + "|MAQUINAS E EQUIPAMENTOS|", centro = "|||" + usinagem.getAb20codigo() + " - USINAGEM|2000|";
		assertTrue(textos(print).endsWith(classe + prensa.getEc03id() + "|9300001000|PRENSA|0|" + data(2023, 5, 10) + "|" + data(2023, 5, 10) + "|||10" + centro + "1500"
				+ classe + furadeira.getEc03id() + "|9300002000|FURADEIRA|0|" + data(2023, 5, 20) + "|" + data(2023, 5, 20) + "|||20" + centro + "500"), textos(print));
		MultiMap resumo = ProcessoMultitec.factory.getSAPListagemBO().getBensByClassificacaoOrCCusto(data(2023, 5, 31), 0, true);
		String linha = null;
		// linha stays null if no row has the classification code, and the assertion then fails.
		for (int i = 0; i < resumo.size(); i++)
			if (maquinas.getEc01codigo().equals(resumo.getValorString(i, "codigo")))
				linha = resumo.getValorDecimal(i, "sdoAnterior").intValue() + " " + resumo.getValorDecimal(i, "compras").intValue() + " " + resumo.getValorDecimal(i, "baixas").intValue() + " " + resumo.getValorDecimal(i, "sdoAtual").intValue();
		// No previous balance, purchases of 1500 + 500 = 2000, no write-offs, so the current
		// balance is 2000.
		assertEquals("0 2000 0 2000", linha);
	}

	/** imobilização societária (SAP0302): valor justo menos residual pela vida útil dá a taxa; o valor contábil é o atual menos a depreciação já lançada */
	@Test
	public void depreciacaoSocietaria() throws Exception {
		Ec03 torno = imobilizado(bem("9300003000", "TORNO", data(2024, 1, 10)), "500.00", "20");
		depreciacao(torno, 2025, 6, "8.33");
		// Fair value 600, residual 100, 60 months of useful life, starting 1/7/2025.
		ProcessoMultitec.factory.getSAP0302BO().gerarDepreciacaoSocietaria(data(2025, 7, 1), RootDAO.factory.getEc03DAO().get(torno.getEc03id()), new Decimal(600), new Decimal(100), 60);
		Ec03 gravado = RootDAO.factory.getEc03DAO().get(torno.getEc03id());
		// (600 − 100) / 5 years / 600 = 16.67% a year. 500 is left to depreciate. The book value
		// is 500 − 8.33 of depreciation already posted = 491.67.
		assertEquals("16.67 500.00 491.67", gravado.getEc03txdeprs().setScale(2).toPlainString() + " " + gravado.getEc03vas().setScale(2).toPlainString() + " " + gravado.getEc03vcf().setScale(2).toPlainString());
		Ec033 avaliacao = gravado.getEc033s().iterator().next();
		// The saved Ec033 record keeps the book value and the 60-month useful life given to the
		// call.
		assertEquals("0 491.67 60", avaliacao.getEc033result() + " " + avaliacao.getEc033vcf().setScale(2).toPlainString() + " " + avaliacao.getEc033vu());
	}

	/** dividir o bem (SAP0201): a parte informada passa a um novo bem com a sua fatia do valor e de cada depreciação; o original fica com o resto */
	@Test
	public void dividirBem() throws Exception {
		Ec03 grande = imobilizado(bem("9300004000", "PRENSA GRANDE", data(2024, 12, 10)), "1200.00", "100");
		for (int mes = 1; mes <= 12; mes++) depreciacao(grande, 2025, mes, "100.00");
		// 300 of 1200 is a quarter, so the new asset takes 25% of the value and of each parcel.
		ProcessoMultitec.factory.getSAP0201BO().dividirBens(RootDAO.factory.getEc03DAO().get(grande.getEc03id()), new Decimal("300.00"), "9300004001", "MATRIZ", 5, "MATRIZ DA PRENSA");
		Ab25 matriz = RootDAO.factory.getAb25DAO().findByUniqueKey("9300004001");
		assertEquals("MATRIZ 5 MATRIZ DA PRENSA", matriz.getAb25nome() + " " + matriz.getAb25chapa() + " " + matriz.getAb25descr());
		// The lookup by the new code can return more than one imobilization, so it is filtered
		// down to the one whose asset has that code.
		Ec03 nova = RootDAO.factory.getEc03DAO().findAllImobByBemPrincipal("9300004001").stream().filter(e -> e.getAb25ByEc03bem().getAb25codigo().equals("9300004001")).findFirst().get();
		Ec03 original = RootDAO.factory.getEc03DAO().get(grande.getEc03id());
		assertEquals("300.00 900.00", nova.getEc03va().setScale(2).toPlainString() + " " + original.getEc03va().setScale(2).toPlainString());
		// June's 100.00 splits into 25.00 for the new asset and 75.00 for the original.
		assertEquals(List.of("25.00", "75.00"), List.of(parcela(nova, 6), parcela(original, 6)));
	}

	/**
	 * Returns the fiscal amount for that month of 2025. findFirst().get() throws if the month has
	 * no parcel.
	 */
	static String parcela(Ec03 imob, int mes) {
		return imob.getEc031s().stream().filter(d -> d.getEc031ano() == 2025 && d.getEc031mes() == mes).findFirst().get().getEc031dd().setScale(2).toPlainString();
	}
}
