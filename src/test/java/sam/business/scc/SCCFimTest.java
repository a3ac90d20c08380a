/*
 * Integration tests for commission documents built from financial documents. banco() installs the
 * Financeiro fixture, marks a financial code as paying commission, saves a Dc05 that puts the
 * document value in field 0, and compiles a type-3 formula that copies field 0 into the commission
 * base, shared by representatives carla and davi. Helpers create financial documents with a
 * representative and rate, and print commission documents and calculation entries as short strings
 * that the tests compare literally. Each test creates its own representatives and documents, then
 * runs one stage (import and credit date, calculation and reports, posting to the financial
 * module, percentage table, hand-typed documents) and reads the stored rows back.
 */
package sam.business.scc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab04;
import cadastro.Ab31;
import cadastro.Ab041;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.business.scf.Financeiro;
import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc05DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa80;
import sam.vo.scc.Dc04;
import sam.vo.scc.Dc02;
import sam.vo.scc.Dc03;
import sam.vo.scc.Dc05;
import sam.vo.scc.Dc06;
import sam.vo.scc.Dc07;
import sam.vo.scc.Dc08;
import sam.vo.scc.Dc081;
import sam.dao.scc.Dc08DAO;
import sam.vo.scf.Da02;

/** Documentos de comissão a partir dos documentos financeiros: importação, data de crédito, cálculo, relatórios e lançamento no financeiro. */
public class SCCFimTest {

	static Ab80 carla, davi, cliente;
	static Ab49 comissionado;
	/**
	 * Months start at 0, so this is 10 April 2024; it is used as issue, due and credit date.
	 */
	static Date abril = new GregorianCalendar(2024, 3, 10).getTime();

	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
		comissionado = Financeiro.codigo("RCOM", 0);
		comissionado.setAb49pgtocomis(1);
		RootDAO.factory.getAb49DAO().saveOrUpdate(comissionado);
		Dc05 alinhamento = new Dc05(); // valor do documento no campo 0; os demais não são levados
		alinhamento.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		alinhamento.setAb15(Financeiro.tipo);
		// Field 0 is where the base formula reads the document value with getValor(0).
		alinhamento.setDc05valor(0);
		alinhamento.setDc05juros(130);
		alinhamento.setDc05multa(130);
		alinhamento.setDc05encargos(130);
		alinhamento.setDc05desconto(130);
		alinhamento.setDc05liquido(1);
		new Dc05DAO().save(alinhamento);
		// A type-3 formula whose only effect is base = field 0, so a representative with it gets
		// base = document value, e.g. 1000 for document 5101.
		Ab041 base = formula(3, "baseValor", "dc04.setDc04bccomis(dc04.getValor(0))");
		carla = representante("RC" + SistemaTeste.unico() % 1000000, "CARLA", base);
		davi = representante("RD" + SistemaTeste.unico() % 1000000, "DAVI", base);
		cliente = Financeiro.entidade("CLIENTE COMISSAO");
	}

	/**
	 * Reuses the Ab04 of the type or creates it under the centralizing company, saves the formula
	 * text, then recompiles the type and replaces its entry in the system formula map while
	 * holding that map's lock; a formula is only used after this recompilation.
	 */
	static Ab041 formula(int tipo, String nome, String texto) throws Exception {
		Ab04 t = RootDAO.factory.getAb04DAO().findByUniqueKey(tipo);
		if (t == null) {
			t = new Ab04();
			t.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(t.getNomeEmpCentralizadora()));
			t.setAb04tipo(tipo);
			RootDAO.factory.getAb04DAO().saveOrUpdate(t);
		}
		Ab041 f = new Ab041();
		f.setAb04(t);
		f.setAb041nome(nome);
		f.setAb041textocomp(texto);
		RootDAO.factory.getAb041DAO().saveOrUpdate(f);
		Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		synchronized (formulas) {
			formulas.put(tipo, ProcessoMultitec.factory.getFormulaBO().compilarFormula(tipo));
		}
		return f;
	}

	static Ab80 representante(String codigo, String nome, Ab041 base) throws Exception {
		Aa80 aa80 = new Aa80();
		aa80.setAa80na(nome);
		aa80.setAa80nome(nome + " REPRESENTACOES LTDA");
		aa80.setAa80ti(1);
		// An 11-digit number, zero padded, from the unique counter modulo 10^11.
		aa80.setAa80ni(String.format("%011d", SistemaTeste.unico() % 100000000000L));
		aa80.setAa80spc(0);
		RootDAO.factory.getAa80DAO().save(aa80);
		Ab80 r = new Ab80();
		r.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		r.setAb80codigo(codigo);
		r.setAa80(aa80);
		r.setAb80rep(1);
		r.setAb80cli(0);
		r.setAb80for(1); // recebe a comissão como fornecedor
		r.setAb80rscclcto(0);
		r.setAb80rsccpv(0);
		// The base formula may be null, as lancarComissoesNoFinanceiro passes for representatives
		// that are not imported.
		r.setAb041ByAb80rsccfbc(base);
		RootDAO.factory.getAb80DAO().save(r);
		return r;
	}

	static Da02 documento(int num, double valor, Ab80 rep, String taxa) throws Exception {
		// Creates a document for the shared client with abril as both dates, then sets the
		// commission-paying code, the representative in slot 0 (null is allowed) and the rate
		// before saving through Da02BO.
		Da02 d = Financeiro.novoDocumento(cliente, 0, num, "1", abril, abril, valor, null);
		d.setAb49(comissionado);
		d.setAb80ByDa02rep0(rep);
		d.setDa02txcomis0(new Decimal(taxa));
		ProcessoMultitec.factory.getDa02BO().gravaDocumentoFinanceiro(d);
		return d;
	}

	/** os documentos de comissão do representante: "número base taxa comissão crédito" */
	static String comissoes(Ab80 rep, Da02... docs) {
		// Goes through docs in argument order and prints each commission document of rep found for
		// it; a document with none adds nothing, e.g. carla with d1 and d2 gives only "5101
		// 1000.00 5.00 50.00 10/04".
		return java.util.Arrays.stream(docs).flatMap(d -> RootDAO.factory.getDc04DAO().findByDocAndRep(d.getDa02id(), rep.getAb80id()).stream())
				.map(c -> c.getDa02().getDa02num() + " " + c.getDc04bccomis().setScale(2).toPlainString() + " " + c.getDc04txcomis().setScale(2).toPlainString() + " "
						+ c.getDc04vlrcomis().setScale(2).toPlainString() + " " + (c.getDc04dtcredito() == null ? "-" : new java.text.SimpleDateFormat("dd/MM").format(c.getDc04dtcredito())))
				.collect(Collectors.joining("; "));
	}

	/** importar documentos financeiros (SCC0501): um documento de comissão por representante filtrado, a base pela fórmula (Dc04BO); data de crédito (SCC0601) */
	@Test
	public void importarDocumentosEDataDeCredito() throws Exception {
		Da02 d1 = documento(5101, 1000.0, carla, "5"), d2 = documento(5102, 400.0, davi, "2.5");
		// Each representative appears on one document only, so each gets one commission document:
		// 1000 * 5% = 50 for carla and 400 * 2.5% = 10 for davi, credited on the import date.
		ProcessoMultitec.factory.getSCC0501BO().importarDocFinanceiro(Set.of(d1.getDa02id(), d2.getDa02id()),
				new ParametrosWhere("ab80id IN (:reps)", "reps", new Long[] { carla.getAb80id(), davi.getAb80id() }), abril);
		assertEquals("5101 1000.00 5.00 50.00 10/04", comissoes(carla, d1, d2));
		assertEquals("5102 400.00 2.50 10.00 10/04", comissoes(davi, d1, d2));
		Dc04 c = RootDAO.factory.getDc04DAO().findByDocAndRep(d2.getDa02id(), davi.getAb80id()).get(0);
		// The map is keyed by commission document id; only davi's entry moves to 30 April.
		ProcessoMultitec.factory.getSCC0601BO().atribuirDataCredito(Map.of(c.getDc04id(), new GregorianCalendar(2024, 3, 30).getTime()));
		assertEquals("5102 400.00 2.50 10.00 30/04", comissoes(davi, d2));
	}

	static Date maio(int dia) {
		return new GregorianCalendar(2024, 4, dia).getTime();
	}

	/** os lançamentos do cálculo do representante no dia: "número valor histórico sdi origem" */
	static String lancamentos(Ab80 rep, Date dia) {
		// Sorted by entry number so that the printed order does not depend on the query.
		List<Dc03> l = RootDAO.factory.getDc03DAO().findByRepAndDtCalculo(new ParametrosWhere("ab80id = :r", "r", rep.getAb80id()), dia);
		return l.stream().sorted((a, b) -> a.getDc03lct() - b.getDc03lct())
				.map(d -> d.getDc03lct() + " " + d.getDc03valor().setScale(2).toPlainString() + " " + d.getDc03hist() + " " + d.getDc03sdi() + " " + d.getDc03origem()).collect(Collectors.joining("; "));
	}

	static void campo(int campo, String historico, int sdi) throws Exception {
		Dc06 p = new Dc06();
		p.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		p.setDc06campovlr(campo);
		p.setDc06hist(historico);
		p.setDc06sdi(sdi);
		RootDAO.factory.getDc06DAO().save(p);
	}

	/** calcular comissões (SCC0701): soma as comissões dos documentos creditados no período no campo da comissão bruta, roda a fórmula e grava um lançamento por campo parametrizado;
	 *  relatórios do cálculo (SCC5001) e detalhamento das comissões (SCC5002) */
	@Test
	public void calcularComissoes() throws Exception {
		// Assigns the result fields: gross commission in field 0 and IRRF in field 2, the fields
		// the formula and the Dc06 entries below use.
		for (String[] p : new String[][] { { "CAMPOCOMISBRUTA", "0" }, { "CAMPOCOMISRB", "3" }, { "CAMPOCOMISIR", "2" }, { "CAMPOCOMISRINSS", "4" }, { "CAMPOCOMISINSS", "5" } })
			ProcessoMultitec.factory.getAb01BO().atualizarParametro(p[0], "CAS", p[1]);
		// One Dc06 per field makes the calculation write one entry per field; the IRRF entry has
		// sdi 1 and the commission entry sdi 0.
		campo(0, "COMISSAO", 0);
		campo(2, "IRRF", 1);
		// IRRF = field 0 * 0.015 rounded to 2 places: 70 * 0.015 = 1.05 for elisa and 30 * 0.015 =
		// 0.45 for fabio.
		Ab041 calculo = formula(4, "irrf", "dc02.setValor(2, dc02.getValor(0).multiply(new sam.types.Decimal(0.015)).round(2))");
		Ab80 elisa = representante("RE" + SistemaTeste.unico() % 1000000, "ELISA", carla.getAb041ByAb80rsccfbc()), fabio = representante("RF" + SistemaTeste.unico() % 1000000, "FABIO", carla.getAb041ByAb80rsccfbc());
		for (Ab80 r : List.of(elisa, fabio)) {
			r.setAb80rscclcto(1);
			r.setAb041ByAb80rsccfdoc(calculo);
			r.setAb80rsccscf(1);
			r.setAb80rsccsgc(0);
			RootDAO.factory.getAb80DAO().saveOrUpdate(r);
		}
		// Commissions: e1 1000 * 5% = 50 and e2 200 * 10% = 20, so elisa sums 70; f1 600 * 5% = 30
		// for fabio; fora is credited in June and stays out of the May calculation.
		Da02 e1 = documento(5201, 1000.0, elisa, "5"), e2 = documento(5202, 200.0, elisa, "10"), f1 = documento(5203, 600.0, fabio, "5"), fora = documento(5204, 900.0, fabio, "5");
		ParametrosWhere reps = new ParametrosWhere("ab80id IN (:reps)", "reps", new Long[] { elisa.getAb80id(), fabio.getAb80id() });
		SCC0501BO importar = ProcessoMultitec.factory.getSCC0501BO();
		importar.importarDocFinanceiro(Set.of(e1.getDa02id(), e2.getDa02id(), f1.getDa02id()), reps, maio(5));
		importar.importarDocFinanceiro(Set.of(fora.getDa02id()), reps, new GregorianCalendar(2024, 5, 5).getTime()); // creditado em junho
		// The arguments are the representative filter, the May credit period and the calculation
		// date 31 May.
		ProcessoMultitec.factory.getSCC0701BO().calcularComissoes(reps, maio(1), maio(31), maio(31));
		assertEquals("1 70.00 COMISSAO 0 1; 2 1.05 IRRF 1 1", lancamentos(elisa, maio(31)));
		assertEquals("1 30.00 COMISSAO 0 1; 2 0.45 IRRF 1 1", lancamentos(fabio, maio(31)));
		List<Dc02> calculos = RootDAO.factory.getDc02DAO().findByRepAndData(new ParametrosWhere("ab80id = :r", "r", elisa.getAb80id()), maio(31), maio(31));
		assertEquals("70.00 1.05", calculos.get(0).getValor(0).setScale(2).toPlainString() + " " + calculos.get(0).getValor(2).setScale(2).toPlainString());
		// e1 is stamped with the calculation date and fora keeps a null date, printed as "-".
		assertEquals("31/05 -", dtcalc(e1) + " " + dtcalc(fora));
		// relatórios: o representante de cada consulta leva o nome ab80rep
		ParametrosWhere doCalculo = new ParametrosWhere("ab80rep.ab80id IN (:reps)", "reps", new Long[] { elisa.getAb80id(), fabio.getAb80id() });
		// The regex keeps only representative codes (RE or RF plus digits) and company names, so
		// the list shows one code and name per representative in report order.
		List<String> t = Financeiro.textos(ProcessoMultitec.factory.getSCC5001BO().getDadosRelatorio(doCalculo, maio(31), true, false, new java.util.HashMap<>()));
		assertEquals(List.of(elisa.getAb80codigo(), "ELISA REPRESENTACOES LTDA", fabio.getAb80codigo(), "FABIO REPRESENTACOES LTDA"),
				t.stream().filter(x -> x.matches("R[EF]\\d+|.*REPRESENTACOES LTDA")).collect(Collectors.toList()));
		// detalhamento (SCC5002) dos documentos calculados em maio, por número, emissão, vencimento e pagamento largos
		Date d1 = new GregorianCalendar(2000, 0, 1).getTime(), d2 = new GregorianCalendar(2030, 0, 1).getTime();
		SCC5002BO detalhamento = ProcessoMultitec.factory.getSCC5002BO();
		t = Financeiro.textos(detalhamento.getDadosRelatorio(true, doCalculo, new ParametrosWhere(), new ParametrosWhere(), 0, 999999, d1, d2, d1, d2, d1, d2,
				false, null, null, false, null, null, false, maio(1), maio(31), 0, true, false, true, new java.util.HashMap<>()));
		// documentos calculados em maio: base, taxa, comissão, valor do documento
		assertEquals(List.of("1000", "5", "50", "1000"), t.subList(t.indexOf("5201") + 10, t.indexOf("5201") + 14));
		assertEquals(List.of("600", "5", "30", "600"), t.subList(t.indexOf("5203") + 10, t.indexOf("5203") + 14));
		assertEquals(-1, t.indexOf("5204"));
		// With false as the first argument the report is synthetic: elisa's totals are 1000 + 200
		// = 1200 base and 50 + 20 = 70 commission.
		t = Financeiro.textos(detalhamento.getDadosRelatorio(false, doCalculo, new ParametrosWhere(), new ParametrosWhere(), 0, 999999, d1, d2, d1, d2, d1, d2,
				false, null, null, false, null, null, false, maio(1), maio(31), 0, true, false, true, new java.util.HashMap<>()));
		// sintético: um total por representante (base, comissão, valor dos documentos)
		assertEquals(List.of("ELISA REPRESENTACOES LTDA", "1200", "70", "1200"), t.subList(t.indexOf("ELISA REPRESENTACOES LTDA"), t.indexOf("ELISA REPRESENTACOES LTDA") + 4));
		// Fabio's name and totals must be the last four texts, since the sublist runs to the end
		// of the list.
		assertEquals(List.of("FABIO REPRESENTACOES LTDA", "600", "30", "600"), t.subList(t.indexOf("FABIO REPRESENTACOES LTDA"), t.size()));
	}

	static String dtcalc(Da02 d) {
		Date c = RootDAO.factory.getDc04DAO().findByDocumentoFinanceiro(d.getDa02id()).get(0).getDc04dtcalc();
		return c == null ? "-" : new java.text.SimpleDateFormat("dd/MM").format(c);
	}

	/**
	 * Builds a July 2024 calculation (month 6) with all 130 values zero except field 7, the field
	 * the Dc07 parameter reads; it is saved with scf 1.
	 */
	static void calculo(Ab80 rep, int dia, String valor) throws Exception {
		Dc02 c = new Dc02();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		c.setAb80(rep);
		c.setDc02data(new GregorianCalendar(2024, 6, dia).getTime());
		c.setDc02sgc(0);
		c.setDc02scf(1);
		for (int i = 0; i < 130; i++) c.setValor(i, new Decimal(0));
		c.setValor(7, new Decimal(valor));
		RootDAO.factory.getDc02DAO().save(c);
	}

	/** lançar comissões no financeiro (SCC0801): valor positivo vira título a pagar ao representante; negativo, lançamento de saldo devedor; o cálculo fica marcado */
	@Test
	public void lancarComissoesNoFinanceiro() throws Exception {
		Ab80 gil = representante("RG" + SistemaTeste.unico() % 1000000, "GIL", null), hugo = representante("RH" + SistemaTeste.unico() % 1000000, "HUGO", null);
		Dc07 parametro = new Dc07();
		parametro.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// The launch reads field 7 of each calculation and creates documents with this type,
		// financial code, portador and operation.
		parametro.setDc07campovlr(7);
		parametro.setAb15(Financeiro.tipo);
		parametro.setAb49(Financeiro.pagar);
		parametro.setAb02(Financeiro.portador);
		parametro.setAb19(Financeiro.operacao);
		Ab31 avista = new Ab31(); // sem parcelas: vence na data do cálculo
		avista.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		avista.setAb31codigo("AV" + SistemaTeste.unico() % 10000);
		RootDAO.factory.getAb31DAO().saveOrUpdate(avista);
		parametro.setAb31(avista);
		RootDAO.factory.getDc07DAO().save(parametro);
		calculo(gil, 10, "250.00");
		calculo(hugo, 12, "-40.00");
		// The number is read before the launch so that gil's title, the only positive value, can
		// be found under it.
		int numero = RootDAO.factory.getDa02DAO().findProximoNumeroByTipoDoc(Financeiro.tipo.getAb15id());
		ParametrosWhere reps = new ParametrosWhere("ab80id IN (:reps)", "reps", new Long[] { gil.getAb80id(), hugo.getAb80id() });
		ProcessoMultitec.factory.getSCC0801BO().lancarComissoesNoSCF(reps, new GregorianCalendar(2024, 6, 1).getTime(), new GregorianCalendar(2024, 6, 31).getTime());
		Da02 titulo = RootDAO.factory.getDa02DAO().findByUniqueKey(gil.getAb80id(), Financeiro.tipo.getAb15id(), numero, null, null, 0);
		// 250.00 becomes a title due on the calculation date, 10 July, because the payment
		// condition has no installments.
		assertEquals("1 250.00 10/07/2024", titulo.getDa02rp() + " " + titulo.getDa02valor().setScale(2).toPlainString() + " "
				+ new java.text.SimpleDateFormat("dd/MM/yyyy").format(titulo.getDa02dtvctor()));
		// o saldo devedor fica positivo: com sdi 1 o próximo cálculo o subtrai da comissão
		assertEquals("1 40.00 Saldo devedor da comissão referente ao cálculo de 12/07/2024. 1 2",
				RootDAO.factory.getDc03DAO().findByRepAndMesAno(hugo.getAb80id(), new Date(), new Date()).stream()
						.map(d -> d.getDc03lct() + " " + d.getDc03valor().setScale(2).toPlainString() + " " + d.getDc03hist() + " " + d.getDc03sdi() + " " + d.getDc03origem()).collect(Collectors.joining("; ")));
		// Both calculations are saved with scf 1 and must read 2 after the launch, the negative
		// one included.
		assertEquals("2 2", RootDAO.factory.getDc02DAO().findByRepAndData(reps, new GregorianCalendar(2024, 6, 1).getTime(), new GregorianCalendar(2024, 6, 31).getTime()).stream()
				.map(c -> "" + c.getDc02scf()).collect(Collectors.joining(" ")));
	}

	/** atribuir percentual pelas vendas do período (SCC0603): soma as bases das comissões (ou os documentos a receber) de cada representante e leva a faixa da tabela às comissões */
	@Test
	public void atribuirPercentualPelaTabela() throws Exception {
		// Two bands: 0 to 999.99 pays 4% and 1000 to 99999 pays 8%.
		Dc08 tabela = new Dc08();
		tabela.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		tabela.setDc08codigo("FX" + SistemaTeste.unico() % 10000);
		for (String[] f : new String[][] { { "0", "999.99", "4" }, { "1000", "99999", "8" } }) {
			Dc081 faixa = new Dc081();
			faixa.setDc081vlrini(new Decimal(f[0]));
			faixa.setDc081vlrfin(new Decimal(f[1]));
			faixa.setDc081perc(new Decimal(f[2]));
			tabela.addToDc081s(faixa);
		}
		new Dc08DAO().save(tabela);
		Ab80 ivo = representante("RI" + SistemaTeste.unico() % 1000000, "IVO", carla.getAb041ByAb80rsccfbc()), joao = representante("RJ" + SistemaTeste.unico() % 1000000, "JOAO", carla.getAb041ByAb80rsccfbc());
		for (Ab80 r : List.of(ivo, joao)) {
			r.setAb80rscclcto(1);
			RootDAO.factory.getAb80DAO().saveOrUpdate(r);
		}
		// Ivo's bases add up to 700 + 500 = 1200, which falls in the 8% band; joao's 300 falls in
		// the 4% band; the rate 1 set here is replaced later.
		Da02 i1 = documento(5301, 700.0, ivo, "1"), i2 = documento(5302, 500.0, ivo, "1"), j1 = documento(5303, 300.0, joao, "1");
		ParametrosWhere reps = new ParametrosWhere("ab80id IN (:reps)", "reps", new Long[] { ivo.getAb80id(), joao.getAb80id() });
		ProcessoMultitec.factory.getSCC0501BO().importarDocFinanceiro(Set.of(i1.getDa02id(), i2.getDa02id(), j1.getDa02id()), reps, abril);
		SCC0603BO bo = ProcessoMultitec.factory.getSCC0603BO();
		Date d1 = new GregorianCalendar(2024, 3, 1).getTime(), d2 = new GregorianCalendar(2024, 3, 30).getTime();
		// The result is keyed by "code - short name" and by column name, so "total" and
		// "percentual" are read for ivo.
		sam.kernel.util.MultiKeyMap r = bo.selecionarValoresRepresentantes(tabela, d1, d2, d1, d2, reps, true);
		String chaveIvo = ivo.getAb80codigo() + " - IVO";
		assertEquals("1200.00 8.00", r.getValorDecimal(chaveIvo, "total").setScale(2).toPlainString() + " " + r.getValorDecimal(chaveIvo, "percentual").setScale(2).toPlainString());
		// Applies the band rate to each commission document: 700 * 8% = 56, 500 * 8% = 40 and 300
		// * 4% = 12.
		bo.atribuirPercentual(tabela, d1, d2, d1, d2, reps, false);
		assertEquals("5301 700.00 8.00 56.00 10/04; 5302 500.00 8.00 40.00 10/04", comissoes(ivo, i1, i2));
		assertEquals("5303 300.00 4.00 12.00 10/04", comissoes(joao, j1));
	}

	/** documento de comissão digitado (Dc04BO): a base sai da fórmula do representante e a comissão da taxa; exclui-se enquanto não calculado */
	@Test
	public void documentoDigitado() throws Exception {
		// Documents without a representative and with rate 0 make no commissions of their own; the
		// commissions come only from the typed documents below.
		Da02 d = documento(5401, 300.0, null, "0"), outro = documento(5402, 80.0, null, "0");
		Dc04BO bo = ProcessoMultitec.factory.getDc04BO();
		// The BO takes the base from carla's formula (field 0 = document value) and applies the
		// rate: 300 * 3% = 9 and 80 * 10% = 8.
		Dc04 a = digitado(d, "3"), b = digitado(outro, "10");
		bo.gravaDocumento(a);
		bo.gravaDocumento(b);
		assertEquals("5401 300.00 3.00 9.00 10/04; 5402 80.00 10.00 8.00 10/04", comissoes(carla, d, outro));
		bo.excluiDocumento(RootDAO.factory.getDc04DAO().findByDocAndRep(d.getDa02id(), carla.getAb80id()).get(0));
		assertEquals("5402 80.00 10.00 8.00 10/04", comissoes(carla, d, outro));
		Dc04 calculado = RootDAO.factory.getDc04DAO().findByDocAndRep(outro.getDa02id(), carla.getAb80id()).get(0);
		// Setting a calculation date turns the document into a calculated one, which
		// excluiDocumento then refuses.
		calculado.setDc04dtcalc(abril);
		bo.gravaDocumento(calculado);
		assertEquals("Documento bloqueado para exclusão.", assertThrows(ValidacaoException.class, () -> bo.excluiDocumento(calculado)).getMessage());
	}

	/**
	 * Builds an unsaved commission document for carla with sequence 1, credit date abril and base
	 * 0; all 130 values start at zero and field 0 gets the document value, which the base formula
	 * reads.
	 */
	static Dc04 digitado(Da02 doc, String taxa) {
		Dc04 c = new Dc04();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		c.setAb80(carla);
		c.setDa02(doc);
		c.setDc04seq(1);
		c.setDc04dtcredito(abril);
		c.setDc04txcomis(new Decimal(taxa));
		c.setDc04bccomis(new Decimal(0));
		for (int i = 0; i < 130; i++) c.setValor(i, new Decimal(0));
		c.setValor(0, doc.getDa02valor());
		return c;
	}
}
