/*
 * Builds one shared fiscal fixture and checks the PIS/COFINS and revenue processes against it.
 * `banco` runs once before all tests and creates two document types, a customer, a product, two
 * March sale notes (revenue classes 1 and 4), and a return note. The return note is linked to the
 * first note's item through `Ea019`. The tests then check the monthly revenue totals, the
 * fixed-asset credit report in analytic and synthetic form, and the documents report. The reports
 * are read back as flat text lists by `textos`. Because the fixture is static and shared, each
 * asset test creates its own credit base with a distinct code, so report filters keep the tests
 * apart.
 */
package sam.business.sgt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab25;
import cadastro.Ab50;
import cadastro.Ab80;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.dao.sgt.Ed20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa80;
import sam.types.ParametrosWhere;
import sam.vo.sap.Ec03;
import sam.vo.sap.Ec031;
import sam.vo.sgt.Ed20;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea019;

/** PIS/COFINS sobre documentos fiscais (SGT1532) e a receita do mês (SGT1510): as receitas das notas de saída por classificação, deduzidas as devoluções. */
public class SGT1532BOTest {

	/**
	 * Runs after all tests: re-installs the test system and logs in as ADMIN on company 01, so the
	 * classes that follow start from that login's active company.
	 */
	@AfterAll
	static void recarregarEmpresa() throws Exception {
		SistemaTeste.instalar().login("ADMIN", "admin", "01");
	}

	/**
	 * Creates a document type in the centralizing company for `Ab15`, using the same code for its
	 * code, name and abbreviation.
	 */
	static Ab15 tipo(String codigo) throws Exception {
		Ab15 t = new Ab15();
		t.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(t.getNomeEmpCentralizadora()));
		t.setAb15codigo(codigo);
		t.setAb15nome(codigo);
		t.setAb15na(codigo);
		RootDAO.factory.getAb15DAO().save(t);
		return t;
	}

	/**
	 * Every document here gets oper and tipooper 1 and the same customer, so the return note
	 * differs from the sale notes only by its type and number.
	 */
	static Ea01 documento(Ab15 tipo, Ab80 ent, int num, Date data) throws Exception {
		Ea01 d = new Ea01();
		d.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(d.getNomeEmpCentralizadora()));
		d.setAb15ByEa01tipo(tipo);
		d.setAb80ByEa01ent(ent);
		d.setEa01oper(1);
		d.setEa01tipooper(1);
		d.setEa01emissao(0);
		d.setEa01num(num);
		d.setEa01dtemis(data);
		RootDAO.factory.getEa01DAO().save(d);
		return d;
	}

	/**
	 * Zeroes all 130 value slots first so that no slot is left unset, then puts the amount in slot
	 * 0 and 1.65% of it in slot 1. For example, 1000 gives 16.5, the figure the documents report
	 * shows in its second column.
	 */
	static Ea011 item(Ea01 d, Ab50 ab50, int seq, int clas, double valor) throws Exception {
		Ea011 i = new Ea011();
		i.setEa01ByEa011doc(d);
		i.setEa011seq(seq);
		i.setAb50(ab50);
		i.setEa011descr(ab50.getAa50().getAa50descr());
		i.setEa011clasreceita(clas);
		for (int v = 0; v < 130; v++) i.setValor(v, new Decimal(0));
		i.setValor(0, new Decimal(valor));
		i.setValor(1, new Decimal(valor * 0.0165));
		RootDAO.factory.getEa011DAO().save(i);
		return i;
	}

	/**
	 * Walks the pages in order and keeps only text elements, returning their full text. Tests find
	 * an anchor with `indexOf` and compare the slice around it, so the assertions depend on the
	 * order of elements in the report layout.
	 */
	static List<String> textos(JasperPrint print) {
		return print.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CAMPOTOTALGERAL", "CAS", "0");
		Ab15 nf = tipo("NF"), dev = tipo("DEV");
		Ed20 escrita = new Ed20();
		escrita.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(escrita.getNomeEmpCentralizadora()));
		// Only NF gets a bookkeeping entry, so notes 501 and 502 count and the DEV note does not.
		escrita.setAb15(nf);
		escrita.setEd20regc100pc(1);
		new Ed20DAO().save(escrita);
		Aa80 a = new Aa80();
		a.setAa80nome("CLIENTE PIS");
		a.setAa80na("CLIPIS");
		RootDAO.factory.getAa80DAO().save(a);
		Ab80 cliente = new Ab80();
		cliente.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(cliente.getNomeEmpCentralizadora()));
		cliente.setAa80(a);
		cliente.setAb80codigo("CP1");
		RootDAO.factory.getAb80DAO().save(cliente);
		Aa50 aa50 = new Aa50();
		aa50.setAa50descr("PARAFUSO");
		aa50.setAa50na("PAR");
		RootDAO.factory.getAa50DAO().save(aa50);
		Ab50 parafuso = new Ab50();
		parafuso.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(parafuso.getNomeEmpCentralizadora()));
		parafuso.setAa50(aa50);
		parafuso.setAb50codigo("PAR01");
		parafuso.setAb50mps(1);
		RootDAO.factory.getAb50DAO().save(parafuso);

		// Note 501 has a class-1 item of 1000, which `receitaMensal` expects as `tributado`. Note
		// 502 has a class-4 item of 300, which is expected as `cumulativo`.
		Ea01 n1 = documento(nf, cliente, 501, new GregorianCalendar(2024, 2, 5).getTime());
		Ea011 i1 = item(n1, parafuso, 1, 1, 1000);
		Ea01 n2 = documento(nf, cliente, 502, new GregorianCalendar(2024, 2, 6).getTime());
		item(n2, parafuso, 1, 4, 300);
		// devolução de 200,00 da primeira nota (a nota de devolução não entra: o tipo não é escriturado)
		Ea01 d = documento(dev, cliente, 9, new GregorianCalendar(2024, 2, 9).getTime());
		Ea011 di = item(d, parafuso, 1, 1, 200);
		// Links the original note and item (n1, i1) to the return note and item (d, di). This link
		// is what lets the documents report take 200 off note 501, leaving 800.
		Ea019 r = new Ea019();
		r.setEa01ByEa019doc(n1);
		r.setEa011ByEa019seq(i1);
		r.setEa01ByEa019docd(d);
		r.setEa011ByEa019seqd(di);
		RootDAO.factory.getEa019DAO().save(r);
	}

	/** apuração da receita do mês (SGT1510): soma o total das notas escrituradas por classificação, e a empresa que as emitiu */
	@Test
	public void receitaMensal() throws Exception {
		Date marco = new GregorianCalendar(2024, 2, 15).getTime();
		Map<String, Decimal> v = ProcessoMultitec.factory.getSGT1510BO().apurarValoresReceitaMensal(marco);
		assertEquals("1000.00 0.00 0.00 300.00", String.join(" ", List.of("tributado", "naoTributado", "exportacao", "cumulativo").stream()
				.map(k -> v.get(k).setScale(2).toPlainString()).collect(Collectors.toList())));
		// The notes were saved under the centralizing company for `EA`, so that company's id is
		// expected to be the only one with revenue.
		assertEquals(Set.of(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora("EA").getAa65id()),
				ProcessoMultitec.factory.getSGT1510BO().selecionarEmpresasComReceitas(marco));
		assertEquals(new Decimal(0), ProcessoMultitec.factory.getSGT1510BO().apurarValoresReceitaMensal(new GregorianCalendar(2024, 3, 15).getTime()).get("tributado"));
	}

	/**
	 * Creates a credit base in group 33. `getBens` filters these bases by `ab19codigo`.
	 */
	static Ab19 baseCredito(String codigo, String descr) throws Exception {
		Ab19 b = new Ab19();
		b.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(b.getNomeEmpCentralizadora()));
		b.setAb19grupo(33);
		b.setAb19codigo(codigo);
		b.setAb19descr(descr);
		RootDAO.factory.getAb19DAO().save(b);
		return b;
	}

	/**
	 * Saves the asset through its business object, then its fixed-asset record, then the March
	 * 2024 depreciation. Per the expected report rows, that depreciation is the tax base. For
	 * example, 50.5 × 1.65% = 0.83 PIS and 50.5 × 7.6% = 3.84 COFINS, while origem 0 shows N and
	 * origem 1 shows S.
	 */
	static void bem(String codigo, String nome, Ab19 base, int origem, double pis, double depreciacao) throws Exception {
		Ab25 bem = new Ab25();
		bem.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		bem.setAb25codigo(codigo);
		bem.setAb25nome(nome);
		bem.setAb25aquis(new GregorianCalendar(2023, 0, 10).getTime());
		bem.setAb25chapa(0);
		bem.setAb25construcao(0);
		ProcessoMultitec.factory.getAb25BO().gravarBemPatrimonial(bem);
		Ec03 imob = new Ec03();
		imob.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(imob.getNomeEmpCentralizadora()));
		imob.setAb25ByEc03bem(bem);
		imob.setEc03vo(new Decimal(12000));
		imob.setEc03va(new Decimal(12000));
		imob.setEc03dtimob(bem.getAb25aquis());
		imob.setEc03txdepr(new Decimal(10));
		imob.setEc03vas(new Decimal(0));
		imob.setEc03vb(new Decimal(0));
		imob.setEc03parcpc(0);
		imob.setEc03efdpc(1);
		imob.setAb19(base);
		imob.setEc03ident(1);
		imob.setEc03origem(origem);
		imob.setEc03utilizacao(1);
		imob.setEc03ppis(new Decimal(pis));
		imob.setEc03pcofins(new Decimal(7.6));
		RootDAO.factory.getEc03DAO().save(imob);
		Ec031 dep = new Ec031();
		dep.setEc03(imob);
		dep.setEc031ano(2024);
		dep.setEc031mes(3);
		dep.setEc031dd(new Decimal(depreciacao));
		dep.setEc031dds(new Decimal(0));
		RootDAO.factory.getEc031DAO().save(dep);
	}

	/** PIS/COFINS sobre o imobilizado (SGT1531): a depreciação do mês de cada bem, com as alíquotas do bem, na empresa com receita; a base fora da faixa fica de fora */
	@Test
	public void creditosSobreBens() throws Exception {
		Ab19 maquinas = baseCredito("09", "MAQUINAS"), edificacoes = baseCredito("10", "EDIFICACOES");
		bem("B1", "TORNO", maquinas, 0, 1.65, 100);
		bem("B2", "PRENSA", maquinas, 1, 1.65, 50.5);
		bem("B3", "GALPAO", edificacoes, 0, 1.65, 300);
		// The filter keeps base 09 only, so B1 and B2 appear and GALPAO, under base 10, is absent.
		JasperPrint p = ProcessoMultitec.factory.getSGT1531BO().getBens(new GregorianCalendar(2024, 2, 1).getTime(), ParametrosWhere.createWhere("ab19codigo = '09'"),
				true, new HashMap<>());
		List<String> t = textos(p);
		// base e imposto de cada bem: 50,50 x 1,65% = 0,83; x 7,6% = 3,84
		int i = t.indexOf("B1 - TORNO");
		// The slice starts two elements before B1 so that it also covers the base code and
		// description printed above the first asset.
		assertEquals(List.of("09", "MAQUINAS", "B1 - TORNO", "N", "100", "1.65", "1.65", "100", "7.6", "7.6"), t.subList(i - 2, i + 8));
		i = t.indexOf("B2 - PRENSA");
		assertEquals(List.of("B2 - PRENSA", "S", "50.5", "1.65", "0.83", "50.5", "7.6", "3.84"), t.subList(i, i + 8));
		assertTrue(!t.contains("B3 - GALPAO") && !t.contains("EDIFICACOES"), t.toString());
	}

	/** o mesmo relatório sintético (SGT1531): os bens da base somados, com as alíquotas dos bens */
	@Test
	public void creditosSobreBensSintetico() throws Exception {
		Ab19 moveis = baseCredito("11", "MOVEIS");
		bem("B4", "MESA", moveis, 0, 1.65, 100);
		bem("B5", "CADEIRA", moveis, 0, 1.65, 200);
		// With the last flag false, the base is printed as one summed line: 100 + 200 = 300, PIS
		// 300 × 1.65% = 4.95, COFINS 300 × 7.6% = 22.8.
		List<String> t = textos(ProcessoMultitec.factory.getSGT1531BO().getBens(new GregorianCalendar(2024, 2, 1).getTime(), ParametrosWhere.createWhere("ab19codigo = '11'"),
				false, new HashMap<>()));
		int i = t.indexOf("MOVEIS");
		assertEquals(List.of("MOVEIS", "", "", "300", "1.65", "4.95", "300", "7.6", "22.8"), t.subList(i, i + 9), t.toString());
	}

	@Test
	public void receitasMenosDevolucoes() throws Exception {

		// Classes 1 and 4 cover both sale notes over the whole of March. The two sets of column
		// expressions point at `ea011vlr0` and `ea011vlr1`.
		JasperPrint p = ProcessoMultitec.factory.getSGT1532BO().getDocumentos(List.of(1, 4), new GregorianCalendar(2024, 2, 1).getTime(),
				new GregorianCalendar(2024, 2, 31).getTime(), "ea011vlr0", "ea011vlr1", "0", "0", "0", "0", "ea011vlr0", "ea011vlr1", "0", "0", "0", "0", true,
				false, false, false, false, false, new HashMap<>());
		List<String> t = textos(p);
		// 1ª nota: 1000,00 menos a devolução de 200,00 na coluna 1 (deduzir); a coluna 2 fica bruta
		int i = t.indexOf("501");
		assertEquals(List.of("", "CP1", "CLIPIS", "1", "PAR01", "PARAFUSO", "P", "1-Não cumulativa - Tributada", "800", "16.5"),
				t.subList(i + 2, i + 12));
		i = t.indexOf("502");
		assertEquals(List.of("4-Cumulativa", "300", "4.95"), t.subList(i + 9, i + 12));
		// No text element may be exactly 9, the return note's number, since its type has no
		// bookkeeping entry.
		assertTrue(!t.contains("9"), t.toString());
	}
}
