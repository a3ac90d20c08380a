/*
 * Tests the SGC processes that build accounting batches (Eb07 with Eb071 lines) and single entries
 * (Eb04), together with their maintenance, exercise-date and report processes. banco() creates six
 * accounts and two entry models once; each test then builds its batches with lote() or entries
 * with avulso() in the shared database. It reads results back as compact strings, such as "41>11
 * 100.00 ALUGUEL" from lancamentos or "debit/credit" from acumulado, or as the text list of a
 * JasperPrint. Tests that change the SGC date parameters set all three to 01/01/2000 in a finally
 * block.
 */
package sam.business.sgc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab20;
import cadastro.Ab21;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import cadastro.Ab23;
import cadastro.Ab24;
import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb05DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa65;
import sam.vo.sgc.Eb02;
import sam.vo.sgc.Eb04;
import sam.vo.sgc.Eb041;
import sam.vo.sgc.Eb05;
import sam.vo.sgc.Eb051;
import sam.vo.sgc.Eb06;
import sam.vo.sgc.Eb061;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;

/** Lotes contábeis que os processos do SGC compõem: planilhas, encerramento do exercício. */
public class SGCLoteTest {

	/**
	 * Each account code starts with its own two digits (11, 21, 23, 31, 41, 51), which are what
	 * lancamentos and acumulado print.
	 */
	static Ab21 caixa, fornecedores, receita, despesa, apuracao, lucros;
	/**
	 * pagamento debits despesa and credits caixa; venda debits caixa and credits receita; their
	 * histories carry [TIPO] and [NUMERO], which SGC0701P1 turns into "APOLICE 77".
	 */
	static Ab24 pagamento, venda;
	/**
	 * Counter that gives accounts the short codes 1, 2, 3…; importarLoteDeArquivo writes two of
	 * them into its file.
	 */
	static int reduzido;
	/**
	 * 31 March 2024 (zero-based month 2): the batch date and entry date of the batch tests.
	 */
	static Date data = new GregorianCalendar(2024, 2, 31).getTime();

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		caixa = conta("11101000001", "CAIXA", 1);
		fornecedores = conta("21101000001", "FORNECEDORES", 2);
		lucros = conta("23101000001", "LUCROS ACUMULADOS", 2);
		receita = conta("31101000001", "RECEITA DE VENDAS", 4);
		despesa = conta("41101000001", "DESPESAS GERAIS", 5);
		apuracao = conta("51101000001", "APURACAO DO RESULTADO", 3);
		pagamento = modelo("PAG", despesa, caixa, "PAGAMENTO [TIPO] [NUMERO]");
		venda = modelo("VEN", caixa, receita, "VENDA [TIPO] [NUMERO]");
	}

	static Ab21 conta(String codigo, String nome, int natureza) throws Exception {
		Ab21 c = new Ab21();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		c.setAb21codigo(codigo);
		c.setAb21nome(nome);
		c.setAb21reduzido(++reduzido);
		c.setAb21codaux(codigo.substring(0, 7));
		c.setAb21indnat(natureza);
		c.setAb21icc(0);
		c.setAb21ient(0);
		c.setAb21troca5g(0);
		c.setAb21bloq(0);
		c.setAb21caixa(0);
		RootDAO.factory.getAb21DAO().save(c);
		return c;
	}

	static Ab24 modelo(String codigo, Ab21 debito, Ab21 credito, String historico) throws Exception {
		// The history text is saved first so the model can reference it; both use the same code.
		Ab23 h = new Ab23();
		h.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		h.setAb23codigo(codigo);
		h.setAb23redacao(historico);
		RootDAO.factory.getAb23DAO().save(h);
		Ab24 m = new Ab24();
		m.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		m.setAb24codigo(codigo);
		m.setAb21ByAb24ctadeb(debito);
		m.setAb21ByAb24ctacred(credito);
		m.setAb23(h);
		m.setAb24ci(0);
		RootDAO.factory.getAb24DAO().save(m);
		return m;
	}

	static Eb07 lote(String codigo, int encerramento) {
		Eb07 l = new Eb07();
		// Built but not saved: value zero, encerramento 1 only in encerrarExercicio, the current
		// time and the logged user; the process under test persists it.
		l.comporEntidade(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva(), codigo, data, new Decimal(0), 1, encerramento, new Date(), "TESTE",
				VariaveisDoSistemaVO.getInstance().getUsuarioLogado(), null, 0);
		return l;
	}

	/** os lançamentos gravados do lote, em ordem: "débito>crédito valor histórico" */
	static String lancamentos(Eb07 lote) throws Exception {
		// Reloads by id so the string shows what was saved, sorted by line number.
		Eb07 gravado = RootDAO.factory.getEb07DAO().findById(lote.getEb07id());
		List<Eb071> l = new ArrayList<>(gravado.getEb071s());
		l.sort((a, b) -> a.getEb071lct() - b.getEb071lct());
		return l.stream().map(e -> e.getAb21ByEb071ctadeb().getAb21codigo().substring(0, 2) + ">" + e.getAb21ByEb071ctacred().getAb21codigo().substring(0, 2) + " "
				+ e.getEb071valor().setScale(2).toPlainString() + " " + e.getEb071historico()).collect(Collectors.joining("; "));
	}

	static String total(Eb07 lote) throws Exception {
		Eb07 gravado = RootDAO.factory.getEb07DAO().findById(lote.getEb07id());
		// The saved total and cons; each processed batch here is expected with cons=1.
		return gravado.getEb07valor().setScale(2).toPlainString() + " cons=" + gravado.getEb07cons();
	}

	/** planilha de lançamentos (SGC0402): grava os valores de cada linha e os contabiliza; o lote leva a soma e fica consistente */
	@Test
	public void contabilizarPlanilhaDeModelos() throws Exception {
		Eb05 planilha = new Eb05();
		planilha.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		planilha.setEb05nome("MENSAL");
		// Lines are attached before the save, and their ids are read later, so the planilha save
		// must also persist them.
		Eb051 aluguel = linha(planilha, 1, pagamento), vendas = linha(planilha, 2, venda);
		new Eb05DAO().save(planilha);
		SGC0402BO bo = ProcessoMultitec.factory.getSGC0402BO();
		Map<Eb051, Decimal> valores = new LinkedHashMap<>();
		valores.put(aluguel, new Decimal("100.00"));
		valores.put(vendas, new Decimal("250.00"));
		// LinkedHashMap keeps the line order; the values are saved onto the lines, checked here by
		// reloading vendas.
		bo.gravaRegistros(valores);
		assertEquals("250.00", RootDAO.factory.getEb051DAO().get(vendas.getEb051id()).getEb051valor().setScale(2).toPlainString());
		Map<Eb051, String> historicos = new LinkedHashMap<>();
		historicos.put(aluguel, "ALUGUEL");
		historicos.put(vendas, "VENDAS DO MES");
		Eb07 lote = lote("PLAN01", 0);
		// Lines follow the planilha order: aluguel uses pagamento (41>11), vendas uses venda
		// (11>31); the batch total is 100 + 250 = 350.
		bo.contabilizar(lote, historicos, null, data, null, data);
		assertEquals("41>11 100.00 ALUGUEL; 11>31 250.00 VENDAS DO MES", lancamentos(lote));
		assertEquals("350.00 cons=1", total(lote));
	}

	static Eb051 linha(Eb05 planilha, int ordem, Ab24 modelo) {
		Eb051 l = new Eb051();
		l.setEb051ordem(ordem);
		l.setEb051descricao(modelo.getAb24codigo());
		l.setAb24(modelo);
		l.setEb051valor(new Decimal(0));
		planilha.addToEb051s(l);
		return l;
	}

	/** planilha de rateio mensal (SGC0701P1): um lançamento por item na data dada, o lote com a soma, e cada item marcado com o lote */
	@Test
	public void contabilizarPlanilhaMensal() throws Exception {
		Eb06 despesaAnual = new Eb06();
		despesaAnual.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		despesaAnual.setEb06nome("SEGURO");
		despesaAnual.setAb24(pagamento);
		despesaAnual.setEb06docnome("APOLICE");
		despesaAnual.setEb06docnum(77);
		// Only two month items, 20.00 and 25.50, are created and booked; the 240.00 annual value
		// is not.
		despesaAnual.setEb06valor(new Decimal("240.00"));
		despesaAnual.setEb06dti(new GregorianCalendar(2024, 0, 1).getTime());
		despesaAnual.setEb06dtf(new GregorianCalendar(2024, 11, 31).getTime());
		List<Eb061> meses = new ArrayList<>();
		for (int mes = 1; mes <= 2; mes++) {
			Eb061 m = new Eb061();
			m.setEb061ano(2024);
			m.setEb061mes(mes);
			m.setEb061valor(new Decimal(mes == 1 ? "20.00" : "25.50"));
			despesaAnual.addToEb061s(m);
			meses.add(m);
		}
		RootDAO.factory.getEb06DAO().save(despesaAnual);
		Eb07 lote = lote("SEG01", 0);
		// One entry per month item, all dated data, with the history expanded from the model and
		// the document name and number.
		ProcessoMultitec.factory.getSGC0701P1BO().contabilizarPlanilha(lote, meses, data);
		assertEquals("41>11 20.00 PAGAMENTO APOLICE 77; 41>11 25.50 PAGAMENTO APOLICE 77", lancamentos(lote));
		assertEquals("45.50 cons=1", total(lote));
		// Each booked month item is stamped with the batch code.
		assertEquals("SEG01", RootDAO.factory.getEb061DAO().get(meses.get(1).getEb061id()).getEb061lote());
		// listagens da planilha (SGC0701L1): os meses da planilha vigente, e os de um mês com o saldo a realizar
		ParametrosWhere seguro = new ParametrosWhere("eb06nome = :nome", "nome", "SEGURO");
		SGC0701L1BO listagem = ProcessoMultitec.factory.getSGC0701L1BO();
		List<String> t = textos(listagem.getDadosRelatorioPlanilha(seguro, new GregorianCalendar(2024, 0, 1).getTime(), new GregorianCalendar(2024, 11, 31).getTime(), new HashMap<>()));
		// The first row: model, month 1, year, 0, value 20, planilha name.
		assertEquals(List.of("PAG", "1", "2024", "0", "20", "SEGURO"), t.subList(t.indexOf("PAG"), t.indexOf("PAG") + 6));
		assertEquals(List.of("PAG", "2", "2024", "0", "25.5"), t.subList(t.lastIndexOf("PAG"), t.size()));
		// With reference date 1 January only month 1 shows the batch code, and 25.5 is left to
		// realize.
		t = textos(listagem.getDadosRelatorioData(seguro, new GregorianCalendar(2024, 0, 1).getTime(), new GregorianCalendar(2024, 0, 1).getTime(), new GregorianCalendar(2024, 11, 31).getTime(), new HashMap<>()));
		assertEquals(List.of("SEG01", "1", "2024", "0", "20"), t.subList(t.indexOf("SEG01"), t.indexOf("SEG01") + 5));
		assertEquals("25.5", t.get(t.size() - 1)); // saldo a realizar depois de janeiro
	}

	/** encerramento do exercício (SGC1102): zera as contas de resultado na de apuração e leva o lucro (ou o prejuízo) dela à de transferência */
	@Test
	public void encerrarExercicio() throws Exception {
		saldo(receita, 3, "0", "1000.00");
		// March gives revenue 1000 credit and expense 600 debit, so the profit passed is 1000 -
		// 600 = 400.
		saldo(despesa, 3, "600.00", "0");
		SGC1102BO bo = ProcessoMultitec.factory.getSGC1102BO();
		Eb07 lucro = lote("ENC03", 1);
		bo.iniciarContabilizar(lucro, RootDAO.factory.getEb02DAO().findByDataProximoExcercicioEncerrado(3, 2024), apuracao, lucros, new Decimal("400.00"),
				"ENCERRAMENTO", "PREJUIZO", "LUCRO", data, data, data, data, null, 0);
		// Revenue closes into apuracao, expense closes out of it, and the 400 profit goes to
		// lucros; the batch total is 1000 + 600 + 400 = 2000.
		assertEquals("31>51 1000.00 ENCERRAMENTO; 51>41 600.00 ENCERRAMENTO; 51>23 400.00 LUCRO", lancamentos(lucro));
		assertEquals("2000.00 cons=1", total(lucro));
		// em junho a despesa acumulada passa a receita: prejuízo de 600
		saldo(despesa, 6, "1000.00", "0");
		Eb07 prejuizo = lote("ENC06", 1);
		bo.iniciarContabilizar(prejuizo, RootDAO.factory.getEb02DAO().findByDataProximoExcercicioEncerrado(6, 2024), apuracao, lucros, new Decimal("-600.00"),
				"ENCERRAMENTO", "PREJUIZO", "LUCRO", data, data, data, data, null, 0);
		// A loss reverses the last line: lucros is debited and apuracao credited.
		assertEquals("31>51 1000.00 ENCERRAMENTO; 51>41 1600.00 ENCERRAMENTO; 23>51 600.00 PREJUIZO", lancamentos(prejuizo));
	}

	static void saldo(Ab21 conta, int mes, String debito, String credito) throws Exception {
		Eb02 s = new Eb02();
		s.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		s.setAb21(conta);
		s.setEb02ano(2024);
		s.setEb02mes(mes);
		s.setEb02vlrdeb(new Decimal(debito));
		s.setEb02vlrcred(new Decimal(credito));
		// Goes through saveOrUpdateEspecifico; each call here writes a different month.
		RootDAO.factory.getEb02DAO().saveOrUpdateEspecifico(s);
	}

	/** importar lotes de arquivos TXT da pasta (SGC0301P1): contas pelo código de 10 dígitos ou pelo reduzido, valor em centavos */
	@Test
	public void importarLoteDeArquivo(@TempDir Path pasta) throws Exception {
		// tipo|data|débito|crédito|cc|valor|ci|entidade|doc: nome|número|série|data|emitente|obs|histórico|modelo
		Files.writeString(pasta.resolve("LOTE1.TXT"), "0|31032024|1110100001|31101000001|0|12345|0||NF|10|1|30032024|CLIENTE||VENDA A VISTA|\r\n"
				+ "0|31032024|" + despesa.getAb21reduzido() + "|" + caixa.getAb21reduzido() + "|0|5000|0||REC|11||31032024|||PAGAMENTO|\r\n");
		// One batch IMP01 dated data, read from LOTE1.TXT in the given folder.
		MultiMap lotes = new MultiMap("nome, data, arquivo");
		lotes.addRow("IMP01", data, "LOTE1.TXT");
		ProcessoMultitec.factory.getSGC0301P1BO().importarTXT(pasta.toString(), lotes, null);
		Eb07 lote = RootDAO.factory.getEb07DAO().findByUniqueKey("IMP01");
		// The first line's 10-digit code resolves to caixa and the second line's short codes to
		// despesa and caixa; 12345 and 5000 cents give 123.45 and 50.00.
		assertEquals("11>31 123.45 VENDA A VISTA; 41>11 50.00 PAGAMENTO", lancamentos(lote));
		// 123.45 + 50.00 = 173.45.
		assertEquals("173.45 cons=1", total(lote));
		// exportar (SGC0301P2): o lote volta ao arquivo no leiaute que a importação lê
		Path saida = Files.createDirectory(pasta.resolve("saida"));
		ProcessoMultitec.factory.getSGC0301P2BO().exportarLancamentos(saida.toString(), "lotes", Set.of(lote.getEb07id()));
		// The name "lotes" becomes LOTES.txt, the codes come out in full 11 digits, and the entity
		// field is ten spaces.
		assertEquals(List.of("|0|31032024|11101000001|31101000001|0|12345|0|          |NF|10|1|30032024|CLIENTE||VENDA A VISTA||",
				"|0|31032024|41101000001|11101000001|0|5000|0|          |REC|11||31032024|||PAGAMENTO||"), Files.readAllLines(saida.resolve("LOTES.txt")));
	}

	/** lançamento avulso (Eb04BO): grava e soma nos acumulados do mês; alterado, estorna o valor anterior; conciliação por conta; exportação (SGC2001) */
	@Test
	public void lancamentosAvulsos(@TempDir Path pasta) throws Exception {
		Eb04BO bo = ProcessoMultitec.factory.getEb04BO();
		Eb04 compra = avulso(9001, 10, caixa, fornecedores, "300.00", "EMPRESTIMO"), pagto = avulso(9002, 20, fornecedores, caixa, "120.00", "PAGAMENTO");
		bo.gravarLancamento(compra);
		// April: caixa debits 300 on the 10th and credits 120 on the 20th.
		bo.gravarLancamento(pagto);
		assertEquals("300.00/120.00", acumulado(caixa));
		Eb04 alterado = RootDAO.factory.getEb04DAO().findByUniqueKey(9001);
		alterado.setEb04valor(new Decimal("350.00"));
		// Saving the loaded entry with 350 replaces its 300 rather than adding, so the debit is
		// 350, not 650.
		bo.gravarLancamento(alterado);
		assertEquals("350.00/120.00", acumulado(caixa));
		assertEquals("120.00/350.00", acumulado(fornecedores));
		// Conciliates each entry on caixa's side: debit in 9001, credit in 9002, hence "1 0 0 1".
		bo.conciliarConta(List.of(RootDAO.factory.getEb04DAO().findByUniqueKey(9001), RootDAO.factory.getEb04DAO().findByUniqueKey(9002)), caixa.getAb21id(), true);
		Eb04 c1 = RootDAO.factory.getEb04DAO().findByUniqueKey(9001), c2 = RootDAO.factory.getEb04DAO().findByUniqueKey(9002);
		assertEquals("1 0 0 1", c1.getEb04concdeb() + " " + c1.getEb04conccred() + " " + c2.getEb04concdeb() + " " + c2.getEb04conccred());
		ProcessoMultitec.factory.getSGC2001BO().exportarArquivo(pasta.toString(), "diario.txt", abril(1), abril(30));
		List<String> linhas = Files.readAllLines(pasta.resolve("DIARIO.TXT"));
		// Covers every April 2024 entry, so another April entry in this database would break the
		// count of two.
		assertEquals(2, linhas.size());
		// número 7, dia/mês, contas auxiliares 7 + 7, valor 17, zero 5, histórico 200
		assertEquals("0009001" + "10/04" + "1110100" + "2110100" + "00000000000350.00" + "00000" + "EMPRESTIMO", linhas.get(0).substring(0, 58));
		// The history starts at offset 48 = 7 + 5 + 7 + 7 + 17 + 5 and spans 200 characters.
		assertEquals("PAGAMENTO", linhas.get(1).substring(48, 248).trim());
	}

	static Date abril(int dia) {
		// Zero-based month 3 is April 2024.
		return new GregorianCalendar(2024, 3, dia).getTime();
	}

	static Eb04 avulso(int lct, int dia, Ab21 debito, Ab21 credito, String valor, String historico) {
		// Built but not saved; callers may change date or batch before gravarLancamento.
		Eb04 l = new Eb04();
		l.comporEntidade(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva(), lct, abril(dia), debito, credito, 0, new Decimal(valor), historico, 0, 0, 0, null,
				null, 0, null, null, null, null, 0, null, null, 0);
		return l;
	}

	static String acumulado(Ab21 conta) {
		Eb02 a = RootDAO.factory.getEb02DAO().findByUniqueKey(conta.getAb21id(), 2024, 4);
		return a.getEb02vlrdeb().setScale(2).toPlainString() + "/" + a.getEb02vlrcred().setScale(2).toPlainString();
	}

	/** manutenção de lançamentos avulsos: alterar o CI (SGC0501P4), alterar e excluir os escolhidos (SGC0505), excluir por data e lote (SGC0502); os acumulados seguem */
	@Test
	public void manutencaoDeLancamentos() throws Exception {
		// 15 May 2024 (zero-based month 4); both entries are moved here and tagged L05 before
		// saving, so they count in May.
		Date dia = new GregorianCalendar(2024, 4, 15).getTime();
		Eb04BO bo = ProcessoMultitec.factory.getEb04BO();
		Eb04 a = avulso(9201, 10, caixa, fornecedores, "100.00", "ADIANTAMENTO"), b = avulso(9202, 10, caixa, fornecedores, "40.00", "DEVOLUCAO");
		for (Eb04 l : List.of(a, b)) {
			l.setEb04data(dia);
			l.setEb04lote("L05");
			bo.gravarLancamento(l);
		}
		// 100 + 40 on the debit side.
		assertEquals("140.00/0.00", acumulado(caixa, 5));
		ProcessoMultitec.factory.getSGC0501P4BO().alteraCI(Map.of(RootDAO.factory.getEb04DAO().findByUniqueKey(9201), 7));
		assertEquals(7, RootDAO.factory.getEb04DAO().findByUniqueKey(9201).getEb04ci());
		Eb04 alterado = RootDAO.factory.getEb04DAO().findByUniqueKey(9202);
		alterado.setEb04valor(new Decimal("60.00"));
		SGC0505BO manutencao = ProcessoMultitec.factory.getSGC0505BO();
		// Changing 40 to 60 moves the May debit from 140 to 160, not 200.
		manutencao.gravarAlteracaoLancamentos(Set.of(alterado));
		assertEquals("160.00/0.00", acumulado(caixa, 5));
		// Removing the 60 entry leaves 100.
		manutencao.excluirLancamentos(Set.of(RootDAO.factory.getEb04DAO().findByUniqueKey(9202)));
		assertNull(RootDAO.factory.getEb04DAO().findByUniqueKey(9202));
		assertEquals("100.00/0.00", acumulado(caixa, 5));
		// The key "dd/MM/yyyy - batch" selects the remaining entry by date and batch; its removal
		// brings May to zero.
		ProcessoMultitec.factory.getSGC0502BO().excluiLancamentos(Set.of("15/05/2024 - L05"));
		assertNull(RootDAO.factory.getEb04DAO().findByUniqueKey(9201));
		assertEquals("0.00/0.00", acumulado(caixa, 5));
	}

	static String acumulado(Ab21 conta, int mes) {
		Eb02 a = RootDAO.factory.getEb02DAO().findByUniqueKey(conta.getAb21id(), 2024, mes);
		return a.getEb02vlrdeb().setScale(2).toPlainString() + "/" + a.getEb02vlrcred().setScale(2).toPlainString();
	}

	/** datas do exercício: próximo encerramento (SGC1101), bloqueio (SGC1202) e encerramento (SGC1103) gravam os parâmetros do SGC */
	@Test
	public void datasDoExercicio() throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
		try {
			ProcessoMultitec.factory.getSGC1101BO().determinarExercicioEncerrar(f.parse("31/12/2023"), f.parse("15/12/2024"));
			// With the reference date 15/12/2024 both next close and block date become 31/12/2024,
			// the year end of that date.
			assertEquals("31/12/2024 31/12/2024", parametro("DATAPROXEXENC") + " " + parametro("DATABLOQLCT"));
			assertEquals("A data do próximo exercício a ser encerrado deve ser maior que a data do último exercício encerrado.", assertThrows(ValidacaoException.class,
					() -> ProcessoMultitec.factory.getSGC1101BO().determinarExercicioEncerrar(f.parse("31/12/2023"), f.parse("01/12/2023"))).getMessage());
			ProcessoMultitec.factory.getSGC1202BO().bloquearLancamentos(null, f.parse("30/06/2024"));
			assertEquals("30/06/2024", parametro("DATABLOQLCT"));
			ProcessoMultitec.factory.getSGC1103BO().encerrarExercicio(f.parse("31/12/2023"));
			assertEquals("31/12/2023 null", parametro("DATAULTEXENC") + " " + parametro("DATAPROXEXENC"));
			// A block date equal to the last close is refused as well.
			assertEquals("A nova data de bloqueio deve ser maior que a data do último encerramento.", assertThrows(ValidacaoException.class,
					() -> ProcessoMultitec.factory.getSGC1202BO().bloquearLancamentos(null, f.parse("31/12/2023"))).getMessage());
		} finally {
			// The finally block runs even when an assertion fails, so the three dates are set to
			// 01/01/2000 before other tests run.
			for (String p : new String[] { "DATAPROXEXENC", "DATABLOQLCT", "DATAULTEXENC" })
				ProcessoMultitec.factory.getAb01BO().atualizarParametro(p, "SGC", "01/01/2000");
		}
	}

	static String parametro(String ccp) {
		Date d = RootDAO.factory.getAb01DAO().findOneDateByCcp(ccp, "SGC");
		// null when no date is stored.
		return d == null ? null : new SimpleDateFormat("dd/MM/yyyy").format(d);
	}

	static List<String> textos(JasperPrint print) {
		return print.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	/** conciliação do mês (SGC0504); relatórios: razão (SGC1003) e em arquivo (SGC0501P3), livro caixa (SGC1010), diário geral do período (SGC1001), termo com os dados da empresa, lotes com seus lançamentos (SGC0301L1), planilhas (SGC0401L1) */
	@Test
	public void relatorios(@TempDir Path pasta) throws Exception {
		Eb04BO bo = ProcessoMultitec.factory.getEb04BO();
		Ab21 banco = conta("11102000001", "BANCO", 1);
		// Flagged as a cash account so the cash book includes it.
		banco.setAb21caixa(1);
		RootDAO.factory.getAb21DAO().saveOrUpdate(banco);
		for (Eb04 l : List.of(avulso(9301, 1, banco, receita, "70.00", "VENDA JULHO"), avulso(9302, 2, despesa, banco, "30.00", "DESPESA JULHO"))) {
			// Day of July is the entry number minus 9300: 9301 on the 1st, 9302 on the 2nd.
			l.setEb04data(new GregorianCalendar(2024, 6, l.getEb04lct() - 9300).getTime());
			bo.gravarLancamento(l);
		}
		Date jul1 = new GregorianCalendar(2024, 6, 1).getTime(), jul31 = new GregorianCalendar(2024, 6, 31).getTime();
		// livro razão (SGC1003) da conta: o saldo depois de cada lançamento
		List<String> t = textos(ProcessoMultitec.factory.getSGC1003BO().getLivroRazao(jul1, jul31, new ParametrosWhere("ab21codigo = :conta", "conta", banco.getAb21codigo()), List.of("00"), null, true,
				new HashMap<>(), false, false));
		// Running balance after each entry: 70, then 70 - 30 = 40.
		assertEquals(List.of("70", "40"), t.subList(t.indexOf("saldoatual") + 1, t.size()));
		// razão em arquivo (SGC0501P3): saldo inicial, os lançamentos e o saldo atual da conta
		ProcessoMultitec.factory.getSGC0501P3BO().gerarTxt(pasta.toString(), "razao", new ParametrosWhere("ab21codigo = :conta", "conta", banco.getAb21codigo()), jul1, jul31);
		// The account starts at 0; values are in cents: 7000, 3000, and 4000 at the end.
		assertEquals(List.of("|||||||||||SALDO ANTERIOR|0||11102000001|0|BANCO|", "|9301|01072024|11102000001|31101000001||0|||||VENDA JULHO|7000||11102000001|1|BANCO|",
				"|9302|02072024|41101000001|11102000001||0|||||DESPESA JULHO|3000||11102000001|1|BANCO|", "|||||||||||SALDO ATUAL|4000||11102000001|2|BANCO|"),
				Files.readAllLines(pasta.resolve("RAZAO.txt")));
		// conciliar os lançamentos do mês da conta (SGC0504): do lado em que ela está
		ProcessoMultitec.factory.getSGC0504BO().conciliarLancamentos(true, jul1, banco.getAb21id());
		Eb04 v = RootDAO.factory.getEb04DAO().findByUniqueKey(9301), dsp = RootDAO.factory.getEb04DAO().findByUniqueKey(9302);
		assertEquals("1 0 0 1", v.getEb04concdeb() + " " + v.getEb04conccred() + " " + dsp.getEb04concdeb() + " " + dsp.getEb04conccred());
		// livro caixa (SGC1010): entradas e saídas das contas caixa, com o saldo corrente
		t = textos(ProcessoMultitec.factory.getSGC1010BO().getLivroCaixa(jul1, jul31, new HashMap<>()));
		// The entry column holds 70, and after 30 goes out the balance shows 40.
		assertEquals(List.of("VENDA JULHO", "11102000001", "BANCO", "31101000001", "RECEITA DE VENDAS", "70", "0", "70"), t.subList(t.indexOf("VENDA JULHO"), t.indexOf("VENDA JULHO") + 8));
		assertEquals(List.of("DESPESA JULHO", "41101000001", "DESPESAS GERAIS", "11102000001", "BANCO", "0", "30", "40"), t.subList(t.indexOf("DESPESA JULHO"), t.indexOf("DESPESA JULHO") + 8));
		SGC1001BO diario = ProcessoMultitec.factory.getSGC1001BO();
		t = textos(diario.getDadosDiarioGeral(new GregorianCalendar(2024, 6, 1).getTime(), new GregorianCalendar(2024, 6, 31).getTime(), new HashMap<>()));
		// The filter drops dates and field labels, leaving only the entry data.
		assertEquals(List.of("11102000001", "31101000001", "", "VENDA JULHO", "70", "41101000001", "11102000001", "", "DESPESA JULHO", "30"), t.stream().filter(x -> !x.contains(" 2024") && !x.startsWith("eb04") && !x.startsWith("ab21") && !x.startsWith("SGC")).collect(Collectors.toList()));
		Aa60 uf = new Aa60();
		uf.setAa60uf("PR");
		RootDAO.factory.getAa60DAO().save(uf);
		Aa601 municipio = new Aa601();
		municipio.setAa60(uf);
		municipio.setAa601nome("LONDRINA");
		RootDAO.factory.getAa601DAO().save(municipio);
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		String rs = empresa.getAa65rs();
		Aa601 cidade = empresa.getAa601ByAa65municipio();
		empresa.setAa65rs("EMPRESA TESTE LTDA");
		empresa.setAa601ByAa65municipio(municipio);
		RootDAO.factory.getAa65DAO().saveOrUpdate(empresa);
		// The company's name and municipality are swapped only for the term and put back in
		// finally even if the report fails.
		try {
			t = textos(diario.getTermoAberturaOrFechamento(new HashMap<>()));
		} finally {
			empresa.setAa65rs(rs);
			empresa.setAa601ByAa65municipio(cidade);
			RootDAO.factory.getAa65DAO().saveOrUpdate(empresa);
		}
		assertEquals(List.of("EMPRESA TESTE LTDA", "LONDRINA", "PR"), t.stream().filter(x -> x.matches("EMPRESA TESTE LTDA|LONDRINA|PR")).collect(Collectors.toList()));
		Eb07 lote = lote("REL07", 0);
		// comporEntidade attaches the line to the batch; the 17.00 total (12 + 5) is set by hand
		// before saving.
		new Eb071().comporEntidade(lote, 1, null, data, caixa, receita, 0, new Decimal("12.00"), "PRIMEIRO", 0, null, null, 0, null, null, null, null);
		new Eb071().comporEntidade(lote, 2, null, data, despesa, caixa, 0, new Decimal("5.00"), "SEGUNDO", 0, null, null, 0, null, null, null, null);
		lote.setEb07valor(new Decimal("17.00"));
		ProcessoMultitec.factory.getEb07BO().gravarLoteContabil(lote, false);
		t = textos(ProcessoMultitec.factory.getSGC0301L1BO().getDadosRelatorio(new Long[] { lote.getEb07id() }, new HashMap<>()));
		assertEquals(List.of("REL07", "PRIMEIRO", "REL07", "SEGUNDO"), t.stream().filter(x -> x.matches("REL07|PRIMEIRO|SEGUNDO")).collect(Collectors.toList()));
		Eb05 planilha = new Eb05();
		planilha.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		planilha.setEb05nome("RELATORIO");
		linha(planilha, 1, pagamento);
		linha(planilha, 2, venda);
		new Eb05DAO().save(planilha);
		t = textos(ProcessoMultitec.factory.getSGC0401L1BO().getDadosRelatorio(new ParametrosWhere("eb05nome = :nome", "nome", "RELATORIO"), new HashMap<>()));
		// After the first six texts: planilha, description, order, model and value 0 for each
		// line.
		assertEquals(List.of("RELATORIO", "PAG", "1", "PAG", "0", "RELATORIO", "VEN", "2", "VEN", "0"), t.subList(6, t.size()));
	}

	/** livro caixa (SGC1010) a partir do dia 2: o saldo anterior é o do mês anterior mais o movimento do dia 1 */
	@Test
	public void livroCaixaDoMeioDoMes() throws Exception {
		Ab21 cofre = conta("11103000001", "COFRE", 1);
		cofre.setAb21caixa(1);
		RootDAO.factory.getAb21DAO().saveOrUpdate(cofre);
		// GregorianCalendar(2025, mes, 1) is zero-based, so the entries fall on 1 February (100)
		// and 1 March (70) 2025.
		for (int mes = 1; mes <= 2; mes++) {
			Eb04 l = avulso((int) SistemaTeste.unico(), 1, cofre, receita, mes == 1 ? "100.00" : "70.00", "COFRE");
			l.setEb04data(new GregorianCalendar(2025, mes, 1).getTime());
			ProcessoMultitec.factory.getEb04BO().gravarLancamento(l);
		}
		Map<String, Object> dia1 = new HashMap<>(), dia2 = new HashMap<>();
		ProcessoMultitec.factory.getSGC1010BO().getLivroCaixa(new GregorianCalendar(2025, 2, 1).getTime(), new GregorianCalendar(2025, 2, 31).getTime(), dia1);
		ProcessoMultitec.factory.getSGC1010BO().getLivroCaixa(new GregorianCalendar(2025, 2, 2).getTime(), new GregorianCalendar(2025, 2, 31).getTime(), dia2);
		// From 2 March the opening balance must also hold the 70 of 1 March: dia1's value plus 70.
		assertEquals(((Decimal) dia1.get("SDO_ANTERIOR")).sum(new Decimal("70.00")).setScale(2).toPlainString(), ((Decimal) dia2.get("SDO_ANTERIOR")).setScale(2).toPlainString());
	}

	/** razão (SGC1003) pedido com as contas sem movimentação: a conta só com saldo anterior sai com ele */
	@Test
	public void razaoSemMovimentacao() throws Exception {
		Ab21 aplicacao = conta("11104000001", "APLICACAO", 1);
		Eb04 l = avulso((int) SistemaTeste.unico(), 1, aplicacao, receita, "50.00", "APLICACAO");
		l.setEb04data(new GregorianCalendar(2026, 0, 10).getTime());
		ProcessoMultitec.factory.getEb04BO().gravarLancamento(l);
		List<String> t = textos(ProcessoMultitec.factory.getSGC1003BO().getLivroRazao(new GregorianCalendar(2026, 1, 1).getTime(), new GregorianCalendar(2026, 1, 28).getTime(),
				new ParametrosWhere("ab21codigo = :conta", "conta", aplicacao.getAb21codigo()), List.of("00"), null, true, new HashMap<>(), false, false));
		// The January 2026 entry of 50 is before February, so the account appears only with that
		// balance.
		assertEquals(List.of("50"), t.subList(t.indexOf("saldoatual") + 1, t.size()), t.toString());
	}

	/** lançamento rateado por centro de custo e os relatórios por centro: saldos (SGC1006), centros por conta (SGC1007), lançamentos (SGC1008), contas por centro (SGC1009) */
	@Test
	public void centrosDeCusto() throws Exception {
		Ab21 despesaCC = conta("41301000001", "DESPESAS POR CENTRO", 5);
		// icc 1 enables cost-centre apportioning on this account; ctacc 1 and the 60 + 40 split
		// add up to the 100 value.
		despesaCC.setAb21icc(1);
		RootDAO.factory.getAb21DAO().saveOrUpdate(despesaCC);
		Ab20 vendas = centro("5100001", "VENDAS"), fabrica = centro("5100002", "FABRICA");
		Eb04 l = avulso(9401, 10, despesaCC, caixa, "100.00", "ALUGUEL RATEADO");
		Date setembro = new GregorianCalendar(2024, 8, 10).getTime();
		l.setEb04data(setembro);
		l.setEb04ctacc(1);
		for (Object[] r : new Object[][] { { vendas, "60.00" }, { fabrica, "40.00" } }) {
			Eb041 rateio = new Eb041();
			rateio.setAb20((Ab20) r[0]);
			rateio.setEb041valor(new Decimal((String) r[1]));
			l.addToEb041s(rateio);
		}
		ProcessoMultitec.factory.getEb04BO().gravarLancamento(l);
		ParametrosWhere centros = new ParametrosWhere("ab20codigo IN (:cc)", "cc", new String[] { "5100001", "5100002" });
		ParametrosWhere contaCC = new ParametrosWhere("ab21codigo = :conta", "conta", despesaCC.getAb21codigo());
		Date d1 = new GregorianCalendar(2024, 8, 1).getTime(), d2 = new GregorianCalendar(2024, 8, 30).getTime();
		List<String> t = textos(ProcessoMultitec.factory.getSGC1006BO().getDadosRelatorioSintetico(centros, setembro, new HashMap<>()));
		assertEquals(List.of("5100001", "VENDAS", "60"), t.subList(t.indexOf("5100001"), t.indexOf("5100001") + 3));
		assertEquals(List.of("5100002", "FABRICA", "40"), t.subList(t.indexOf("5100002"), t.size()));
		t = textos(ProcessoMultitec.factory.getSGC1006BO().getDadosRelatorioAnalitico(centros, setembro, new HashMap<>()));
		assertEquals(List.of("5100002", "FABRICA", "40", "0", "0", "40", "40"), t.subList(t.indexOf("5100002"), t.size())); // fixo, variável, sem classificação, total
		t = textos(ProcessoMultitec.factory.getSGC1007BO().getDadosRelatorio(centros, contaCC, setembro, new HashMap<>()));
		assertEquals(List.of("41301000001", "DESPESAS POR CENTRO", "5100001", "VENDAS", "60", "41301000001", "DESPESAS POR CENTRO", "5100002", "FABRICA", "40"), t.subList(6, t.size()));
		t = textos(ProcessoMultitec.factory.getSGC1008BO().getDadosRelatorio(centros, contaCC, new ParametrosWhere("eb04data BETWEEN :d1 AND :d2", new String[] { "d1", "d2" }, new Object[] { d1, d2 }),
				new HashMap<>()));
		// The entry is listed once per centre, two in all; the last row is the 40 of FABRICA.
		assertEquals(List.of("ALUGUEL RATEADO", "1", "11101000001", "41301000001", "40"), t.subList(t.lastIndexOf("ALUGUEL RATEADO"), t.size()));
		assertEquals(2, t.stream().filter("ALUGUEL RATEADO"::equals).count());
		t = textos(ProcessoMultitec.factory.getSGC1009BO().getDadosRelatorio(centros, contaCC, d1, d2, new HashMap<>()));
		assertEquals(List.of("5100001", "VENDAS", "41301000001", "DESPESAS POR CENTRO", "60", "5100002", "FABRICA", "41301000001", "DESPESAS POR CENTRO", "40"), t.subList(6, t.size()));
	}

	static Ab20 centro(String codigo, String nome) throws Exception {
		Ab20 c = new Ab20();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		c.setAb20codigo(codigo);
		c.setAb20nome(nome);
		RootDAO.factory.getAb20DAO().save(c);
		return c;
	}

	/** agrupar lançamentos do lote (Eb071BO): os de mesmas contas, data e histórico viram um com a soma; o lote é renumerado */
	@Test
	public void agruparLancamentos() throws Exception {
		Eb07 lote = lote("AGR01", 0);
		new Eb071().comporEntidade(lote, 1, null, data, caixa, receita, 0, new Decimal("10.00"), "VENDA", 0, null, null, 0, null, null, null, null);
		new Eb071().comporEntidade(lote, 2, null, data, despesa, caixa, 0, new Decimal("5.00"), "TAXA", 0, null, null, 0, null, null, null, null);
		new Eb071().comporEntidade(lote, 3, null, data, caixa, receita, 0, new Decimal("15.00"), "VENDA", 0, null, null, 0, null, null, null, null);
		lote.setEb07valor(new Decimal("30.00"));
		ProcessoMultitec.factory.getEb07BO().gravarLoteContabil(lote, false);
		ProcessoMultitec.factory.getEb071BO().agruparLancamentos(lote.getEb07id());
		String l = lancamentos(lote);
		// The merged order is not fixed, so either order passes; the total stays 30.
		assertTrue(l.equals("41>11 5.00 TAXA; 11>31 25.00 VENDA") || l.equals("11>31 25.00 VENDA; 41>11 5.00 TAXA"), l);
		assertEquals("30.00 cons=1", total(lote));
	}

	/** cancelar o encerramento do exercício (SGC1104): saem os lançamentos de encerramento do mês, e as datas de encerramento e bloqueio voltam ao último saldo */
	@Test
	public void cancelarEncerramento() throws Exception {
		Date dezembro = new GregorianCalendar(2024, 11, 31).getTime();
		Eb04 enc = avulso(9501, 10, receita, lucros, "50.00", "ENCERRAMENTO"), comum = avulso(9502, 10, caixa, fornecedores, "8.00", "COMUM");
		for (Eb04 l : List.of(enc, comum)) {
			l.setEb04data(dezembro);
			ProcessoMultitec.factory.getEb04BO().gravarLancamento(l);
		}
		enc = RootDAO.factory.getEb04DAO().findByUniqueKey(9501);
		// Only 9501 is marked as a closing entry, saved through the DAO rather than
		// gravarLancamento.
		enc.setEb04lctenc(1);
		RootDAO.factory.getEb04DAO().saveOrUpdateLancamento(enc);
		try {
			// Removes the marked December entry and keeps the other.
			ProcessoMultitec.factory.getSGC1104BO().cancelarEncerramentoExercicio(dezembro);
			assertNull(RootDAO.factory.getEb04DAO().findByUniqueKey(9501));
			assertEquals("COMUM", RootDAO.factory.getEb04DAO().findByUniqueKey(9502).getEb04historico());
			// as duas datas vão ao fim do mês do último saldo acumulado (ou a 1900 sem nenhum)
			assertEquals(parametro("DATAULTEXENC"), parametro("DATABLOQLCT"));
			// The date is either 01/01/1900 or a 2024 date outside December, the month being
			// cancelled.
			assertTrue(parametro("DATAULTEXENC").matches("01/01/1900|\\d\\d/\\d\\d/2024") && !parametro("DATAULTEXENC").endsWith("12/2024"), parametro("DATAULTEXENC"));
			assertNull(parametro("DATAPROXEXENC"));
		} finally {
			for (String p : new String[] { "DATAPROXEXENC", "DATABLOQLCT", "DATAULTEXENC" })
				ProcessoMultitec.factory.getAb01BO().atualizarParametro(p, "SGC", "01/01/2000");
		}
	}
}
