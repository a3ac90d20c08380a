/*
 * Integration tests for the stock business layer, run against the test system that SistemaTeste
 * installs. banco() runs once before every test. It builds a unique code prefix, saves the shared
 * records, sets the SFP parameters, and posts seven fixture movements for items A and B through
 * Bc02BO. The tests read these static fields. Tests that post their own movements create a new
 * item whose code puts a letter before cod, so the itens filter and the report rows for A and B
 * stay as banco() left them. JasperPrint output is flattened with textos/linhas and compared as
 * strings. restaurar() and the finally blocks put the changed parameters back.
 */
package sam.business.sce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab04;
import cadastro.Ab041;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.vo.VariaveisDoSistemaVO;
import sam.types.EntidadeMultitec;
import sam.vo.cadastro.Aa291;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa80;
import sam.vo.cas.base.Aa65Base;
import sam.vo.sce.Bc03;
import sam.vo.sce.Bc02;
import sam.vo.sce.Bc021;
import sam.vo.sce.Bc04;
import sam.vo.sce.Bc10;
import sam.vo.sce.Bc101;
import sam.vo.sce.Bc05;
import sam.vo.sce.Bc06;
import sam.vo.sce.Bc20;
import sam.vo.sce.Bc21;

/**
 * Estoque de dois itens com lotes, lançado pelo Bc02BO como a tela de lançamentos:
 * item A: 10/12/2019 +10 lote A1, 15/12/2019 +5 lote B1, 20/01/2020 -4 A1, 05/02/2020 -2 A1, 10/03/2020 -1 B1;
 * item B: 20/12/2019 +8 lote 0, 05/03/2020 -3.
 */
public class SCEEstoqueTest {

	/** os campos dos valores dos documentos e lançamentos: 1 a 5 */
	static final String[] CAMPOS = { "CAMPODOCQTDE", "CAMPOQTDESCE", "CAMPODOCUNIT", "CAMPODOCTOTAL", "CAMPOCUSTOFIXO" };
	/**
	 * Unique prefix "E" plus SistemaTeste.unico() modulo 100000000; every code saved in this class
	 * contains it, so the filters below select only this run's records.
	 */
	static String cod;
	/**
	 * The two fixture items; only these match the itens filter (LIKE cod%), because other tests
	 * build codes such as "X" + cod that do not start with cod.
	 */
	static Ab50 itemA, itemB;
	static Ab15 tipoDoc;
	static Ab80 cliente;
	/**
	 * Second status, code cod + "R"; zerado leaves its ab54disp at 0, while status sets 1, and the
	 * tests move stock into it for pre-reservation and expired lots.
	 */
	static Ab54 reserva;
	/**
	 * Movement codes that use the movQt formula; saida sets ab59mov to 1, the value that lancar
	 * uses for exits, while entrada keeps what zerado put there.
	 */
	static Ab59 entrada, saida;
	/**
	 * Status with ab54disp 1; every posting made through lancamento goes here unless the caller
	 * replaces it afterwards.
	 */
	static Ab54 status;
	static Ab19 local;
	/**
	 * Movement code whose formula text is just "return"; lancar uses it when no code is passed.
	 */
	static Ab59 codMov;
	static ParametrosWhere itens, porStatus, porLocal;

	/**
	 * GregorianCalendar months start at zero, hence mes - 1; data(2020, 2, 1) is midnight of 1
	 * February 2020 in the default time zone.
	 */
	static Date data(int ano, int mes, int dia) {
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	/**
	 * The order matters: the formula type, the formulas and the movement codes, statuses, location
	 * and client must exist before item() and lancar() use them, so the seven postings come last.
	 */
	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		cod = "E" + SistemaTeste.unico() % 100000000;
		Ab04 tipo = RootDAO.factory.getAb04DAO().findByUniqueKey(1);
		// A formula type 1 is created for the central company only if none exists yet; otherwise
		// the existing one is reused.
		if (tipo == null) {
			tipo = new Ab04();
			tipo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(tipo.getNomeEmpCentralizadora()));
			tipo.setAb04tipo(1);
			RootDAO.factory.getAb04DAO().saveOrUpdate(tipo);
		}
		Ab041 formula = new Ab041();
		formula.setAb04(tipo);
		formula.setAb041nome("mov" + cod);
		formula.setAb041textocomp("return");
		RootDAO.factory.getAb041DAO().saveOrUpdate(formula);
		Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		// The shared formula map is changed only while holding its lock, so other code that locks
		// the same map never sees a half-made entry 1.
		synchronized (formulas) {
			formulas.put(1, ProcessoMultitec.factory.getFormulaBO().compilarFormula(1));
		}
		codMov = new Ab59();
		codMov.setAb59codigo(cod);
		codMov.setAb041(formula);
		codMov.setAb59requerent(0);
		codMov.setAb59requerdoc(0);
		codMov.setAb59requercc(0);
		codMov.setAb59scq(0);
		RootDAO.factory.getAb59DAO().saveOrUpdate(codMov);
		status = zerado(new Ab54()); // em posse da empresa
		status.setAb54codigo(cod);
		status.setAb54disp(1);
		RootDAO.factory.getAb54DAO().saveOrUpdate(status);
		local = new Ab19();
		local.setAb19codigo(cod);
		RootDAO.factory.getAb19DAO().saveOrUpdate(local);
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DATAEXCLUSIVA", "SCE", ""); // lança na data pedida
		// Maps each field to its position: CAMPODOCQTDE=1, CAMPOQTDESCE=2 … CAMPOCUSTOFIXO=5.
		// lancamento writes the quantity into value 2, and coletor reads these numbers back to
		// choose a setBc04vlrNpi setter.
		for (int i = 0; i < CAMPOS.length; i++)
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(CAMPOS[i], "CAS", String.valueOf(i + 1));
		// movimentações de transferência: a fórmula lança a quantidade do campo 2 (CAMPOQTDESCE)
		Ab041 movQt = new Ab041();
		movQt.setAb04(tipo);
		movQt.setAb041nome("movqt" + cod);
		movQt.setAb041textocomp("bc02.setBc02qt(bc02.getValor(2))");
		RootDAO.factory.getAb041DAO().saveOrUpdate(movQt);
		// Entry 1 is compiled again after movQt is saved.
		synchronized (formulas) {
			formulas.put(1, ProcessoMultitec.factory.getFormulaBO().compilarFormula(1));
		}
		// empresa(zerado(...)) fills the Integer/Decimal nulls with zero and then the company,
		// before the code-specific fields are set and saved.
		entrada = empresa(zerado(new Ab59()));
		entrada.setAb59codigo(cod + "N");
		entrada.setAb041(movQt);
		RootDAO.factory.getAb59DAO().saveOrUpdate(entrada);
		saida = empresa(zerado(new Ab59()));
		saida.setAb59codigo(cod + "S");
		saida.setAb59mov(1);
		saida.setAb041(movQt);
		RootDAO.factory.getAb59DAO().saveOrUpdate(saida);
		reserva = zerado(new Ab54());
		reserva.setAb54codigo(cod + "R");
		RootDAO.factory.getAb54DAO().saveOrUpdate(reserva);
		tipoDoc = empresa(zerado(new Ab15()));
		tipoDoc.setAb15codigo(cod);
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipoDoc);
		Aa80 aa80 = zerado(new Aa80());
		aa80.setAa80na("CLIENTE " + cod);
		RootDAO.factory.getAa80DAO().saveOrUpdate(aa80);
		cliente = empresa(zerado(new Ab80()));
		cliente.setAa80(aa80);
		cliente.setAb80codigo(cod);
		RootDAO.factory.getAb80DAO().saveOrUpdate(cliente);
		itemA = item(cod + "A");
		itemB = item(cod + "B");
		// Filters passed to the queries and reports; porStatus and porLocal compare with = against
		// cod, so they match only status and local, not reserva.
		itens = new ParametrosWhere("ab50codigo LIKE :prefixo", "prefixo", cod + "%");
		porStatus = new ParametrosWhere("ab54codigo = :codStatus", "codStatus", cod);
		porLocal = new ParametrosWhere("ab19codigo = :codLocal", "codLocal", cod);
		// Resulting balances: item A lot A1 10 - 4 - 2 = 4, lot B1 5 - 1 = 4, total 8; item B lot
		// 0 8 - 3 = 5. The report tests below assert numbers derived from these.
		lancar(itemA, 0, 10, data(2019, 12, 10), "A1");
		lancar(itemA, 0, 5, data(2019, 12, 15), "B1");
		lancar(itemA, 1, 4, data(2020, 1, 20), "A1");
		lancar(itemA, 1, 2, data(2020, 2, 5), "A1");
		lancar(itemA, 1, 1, data(2020, 3, 10), "B1");
		lancar(itemB, 0, 8, data(2019, 12, 20), null);
		lancar(itemB, 1, 3, data(2020, 3, 5), null);
	}

	/**
	 * Runs once after every test: DATAEXCLUSIVA goes back to "01/01/2000" and each field parameter
	 * from CAMPOS goes back to "0".
	 */
	@AfterAll
	static void restaurar() throws Exception {
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DATAEXCLUSIVA", "SCE", "01/01/2000");
		for (String c : CAMPOS) ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(c, "CAS", "0");
	}

	/** os campos Integer e Decimal ainda nulos passam a zero, como a tela os inicia */
	static <T> T zerado(T o) throws Exception {
		// Scans every public one-argument setter whose parameter is Integer or Decimal, finds the
		// getter with the same suffix, and calls the setter only when that getter returns the same
		// type and currently yields null. A value already set is kept, a setter with no getter is
		// skipped, and the same object is returned for chaining.
		for (Method m : o.getClass().getMethods()) {
			if (!m.getName().startsWith("set") || m.getParameterTypes().length != 1) continue;
			Class<?> t = m.getParameterTypes()[0];
			if (t != Integer.class && t != Decimal.class) continue;
			Method get;
			try {
				get = o.getClass().getMethod("get" + m.getName().substring(3));
			} catch (NoSuchMethodException e) {
				continue;
			}
			if (get.getReturnType() == t && get.invoke(o) == null) m.invoke(o, t == Integer.class ? (Object) 0 : new Decimal(0));
		}
		return o;
	}

	static <T extends EntidadeMultitec> T empresa(T o) throws Exception {
		// setAa65(Aa65Base) is looked up on the runtime class, so a type without that public
		// setter throws NoSuchMethodException; the company comes from the entity's own
		// getNomeEmpCentralizadora().
		o.getClass().getMethod("setAa65", Aa65Base.class).invoke(o, VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(o.getNomeEmpCentralizadora()));
		return o;
	}

	static Decimal saldo(Ab50 item, Ab54 st) throws Exception {
		// Reads the balance row for item and status at the shared location. The fourth key is the
		// lot (other tests pass "A1" or "L1"), and the last one matches bc02num3 (desconsumo uses
		// 7). Returns null when no row exists, so a posting in another lot is not seen here.
		Bc03 bc03 = RootDAO.factory.getBc03DAO().findByUniqueKey(item.getAb50id(), st.getAb54id(), local.getAb19id(), "0", "0", 0);
		return bc03 == null ? null : bc03.getBc03qtdatu();
	}

	static Ab50 item(String codigo) throws Exception {
		// The descriptive record gets "NOME " and "DESCR " plus the code; posicaoDoEstoqueNaData
		// expects the "DESCR " text in its rows.
		Aa50 aa50 = new Aa50();
		aa50.setAa50na("NOME " + codigo);
		aa50.setAa50descr("DESCR " + codigo);
		RootDAO.factory.getAa50DAO().saveOrUpdate(aa50);
		Ab50 item = empresa(zerado(new Ab50()));
		item.setAa50(aa50);
		item.setAb50codigo(codigo);
		// The item is set to move stock (ab50movest 1) with a maximum of 20 and every price and
		// cost at zero. niveisDeEstoquePeloConsumo overwrites the maximum.
		item.setAb50mps(0);
		item.setAb50tipo(0);
		item.setAb50grupo(0);
		item.setAb50inv(1);
		item.setAb50umu("UN");
		item.setAb50movest(1);
		item.setAb50cq(0);
		item.setAb50atulctos(0);
		Decimal zero = new Decimal(0);
		item.setAb50estmax(new Decimal(20));
		item.setAb50pmatu(zero);
		item.setAb50custo(zero);
		item.setAb50maior(zero);
		item.setAb50menor(zero);
		item.setAb50ultimo(zero);
		item.setAb50precolivre(zero);
		item.setAb50precolivre1(zero);
		RootDAO.factory.getAb50DAO().saveOrUpdate(item);
		return item;
	}

	static void lancar(Ab50 item, int mov, int qt, Date data, String lote) throws Exception {
		// Short form: uses the codMov formula code and a new Bc02 that no caller can read back
		// afterwards.
		lancar(item, mov, qt, data, lote, codMov, new Bc02());
	}

	static void lancar(Ab50 item, int mov, int qt, Date data, String lote, Ab59 codMov, Bc02 l) throws Exception {
		// Passing l lets the caller set fields first (third-party document, validity, values) and
		// read bc02id after the save; lancamento then overwrites most of them.
		new Bc02BO().gravarLancamentoEstoque(lancamento(item, mov, qt, data, lote, codMov, l), true, item, 4, 4, new Decimal(0), new Decimal(0));
	}

	/** o lançamento como a tela o preenche */
	static Bc02 lancamento(Ab50 item, int mov, int qt, Date data, String lote, Ab59 codMov, Bc02 l) throws Exception {
		// Overwrites company, item, status, local, movement code, mov, date, lot, quantity, value
		// 2 and every cost field. Any of these set by the caller before the call is lost; to post
		// to another status, replace it afterwards as somaDosSaldosIndisponiveis does.
		l.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(l.getNomeEmpCentralizadora()));
		l.setAb50ByBc02item(item);
		l.setAb54(status);
		l.setAb19(local);
		l.setAb59(codMov);
		l.setBc02mov(mov);
		l.setBc02data(data);
		l.setBc02lote(lote);
		// Only bc02num3 and bc02num are filled when null, so a third-party number 7 or a document
		// 500 set by the caller stays.
		if (l.getBc02num3() == null) l.setBc02num3(0);
		if (l.getBc02num() == null) l.setBc02num(0);
		l.setBc02qt(new Decimal(qt));
		// The movQt formula of entrada and saida reads the quantity from value 2, so it must equal
		// bc02qt here.
		l.setValor(2, new Decimal(qt)); // CAMPOQTDESCE
		Decimal zero = new Decimal(0);
		l.setBc02custounit(zero);
		l.setBc02pm(zero);
		l.setBc02maior(zero);
		l.setBc02menor(zero);
		l.setBc02ultimo(zero);
		l.setBc02precolivre(zero);
		l.setBc02precolivre1(zero);
		l.setBc02bcicmsstatu(zero);
		l.setBc02icmsstatu(zero);
		return l;
	}

	/** os textos impressos no relatório, na ordem */
	public static List<String> textos(JasperPrint print) {
		// Walks pages in order and keeps the full text of each JRPrintText, skipping other element
		// kinds, so positions count text fields only.
		List<String> t = new ArrayList<String>();
		print.getPages().forEach(p -> p.getElements().forEach(e -> {
			if (e instanceof JRPrintText) t.add(((JRPrintText) e).getFullText());
		}));
		return t;
	}

	/** as linhas de detalhe (após o título e o cabeçalho de tantas colunas), com as colunas pedidas separadas por espaço */
	public static List<String> linhas(JasperPrint print, int colunas, int... campos) {
		// Skips the title and one header row (1 + colunas texts), then cuts the rest into groups
		// of colunas, keeping only complete groups. Each row joins the fields at the given offsets
		// inside its group: with colunas 23 and campos 1, the first row reads text 25 and the
		// second text 48. Fewer than 1 + 2 * colunas texts give an empty list.
		List<String> t = textos(print), r = new ArrayList<String>();
		for (int i = 1 + colunas; i + colunas <= t.size(); i += colunas) {
			StringBuilder b = new StringBuilder();
			for (int c : campos) b.append(b.length() > 0 ? " " : "").append(t.get(i + c));
			r.add(b.toString());
		}
		return r;
	}

	static List<Integer> tipos() {
		// A new modifiable list holding only type 0 on each call, passed as the type filter of the
		// reports.
		return new ArrayList<Integer>(Arrays.asList(0));
	}

	/**
	 * On 1 February, lot A1 has 10 - 4 = 6 and lot B1 has 5. On 10 February, with the range A1 to
	 * B1, the 2 posted on 5 February is also taken off: 6 + 5 - 2 = 9.
	 */
	@Test
	public void saldoInicialPorFaixaDeLote() throws Exception {
		Bc03BO bo = new Bc03BO();
		// fechamento de janeiro por lote
		assertEquals(0, bo.obterSaldoInicial(itemA.getAb50id(), data(2020, 2, 1), porStatus, porLocal, "A1", "0", "A1", "0").compareTo(6.0));
		assertEquals(0, bo.obterSaldoInicial(itemA.getAb50id(), data(2020, 2, 1), porStatus, porLocal, "B1", "0", "B1", "0").compareTo(5.0));
		// no meio do mês soma os lançamentos do dia 1 até a véspera
		assertEquals(0, bo.obterSaldoInicial(itemA.getAb50id(), data(2020, 2, 10), porStatus, porLocal, "A1", "0", "B1", "0").compareTo(9.0));
	}

	/**
	 * Ledger from 1 February to 31 March for lots A1 to B1. The opening balance is 11, the -2 of 5
	 * February leaves 9 and the -1 of 10 March leaves 8. Item B only has lot "0", outside the
	 * range, so its row is empty apart from the code.
	 */
	@Test
	public void razaoDoEstoqueComFaixaDeLoteESerie() throws Exception {
		JasperPrint print = new SCE1003BO().getDadosRelatorio(0, itens, false, false, true, true, true, tipos(), new ParametrosWhere(), porStatus, porLocal,
				"A1", "0", "B1", "0", data(2020, 2, 1), data(2020, 3, 31), false, true, true, new HashMap<String, Object>());
		// saldo anterior 6 (A1) + 5 (B1); os lançamentos da faixa correm o saldo
		assertEquals("[" + cod + "A A1 -2 9 11, " + cod + "A B1 -1 8 11, " + cod + "B    0]", linhas(print, 23, 1, 8, 15, 17, 20).toString());
	}

	/**
	 * Exits of item A in January to March are 4 + 2 + 1 = 7, and 7 / 3 months = 2.333333; item B
	 * is 3 / 3 = 1.
	 */
	@Test
	public void consumoMedioMensalPeloPeriodoDeMesesInteiros() throws Exception {
		JasperPrint print = new SCE1007BO().getDadosRelatorio(0, itens, true, true, true, false, false, tipos(), new ParametrosWhere(), data(2020, 1, 1), data(2020, 3, 31),
				new HashSet<Long>(Arrays.asList(codMov.getAb59id())), data(2020, 3, 31), false, new Decimal(0), false, true, true, false, false, false, new HashMap<String, Object>());
		// consumo de janeiro a março: 7 em 3 meses; saldo em 31/03: 8 e 5
		assertEquals("[" + cod + "A 7 2.333333 8, " + cod + "B 3 1 5]", linhas(print, 13, 1, 6, 7, 8).toString());
	}

	/** coletor separado por ";": tipo;código;quantidade;empresa;lote, com a quantidade no campo dos parâmetros dados */
	static Bc04 coletor(String... parametrosQtde) throws Exception {
		// First every Integer setter named setBc04… is set to 0, so only the positions set below
		// count. Fields of a line are code 2, company 4 and lot 5, and the quantity field 3 goes
		// to the setter whose number is the parameter set in banco(): CAMPODOCQTDE gives
		// setBc04vlr1pi, CAMPOQTDESCE gives setBc04vlr2pi.
		Bc04 c = new Bc04();
		for (java.lang.reflect.Method m : Bc04.class.getMethods())
			if (m.getName().startsWith("setBc04") && m.getParameterTypes().length == 1 && m.getParameterTypes()[0] == Integer.class) m.invoke(c, 0);
		c.setBc04codigo(cod);
		c.setBc04separador(";");
		c.setBc04tipompfix("0");
		c.setBc04codmppi(2);
		c.setBc04empresapi(4);
		c.setBc04lotepi(5);
		for (String p : parametrosQtde)
			Bc04.class.getMethod("setBc04vlr" + RootDAO.factory.getAb01DAO().findOneDecimalByCcp(p, "CAS").intValue() + "pi", Integer.class).invoke(c, 3);
		return c;
	}

	/** arquivo de coleta com duas linhas seguidas de outra empresa entre as da empresa 01 */
	static String arquivoColeta() throws Exception {
		return arquivoColeta(cod + "A", cod + "B");
	}

	static String arquivoColeta(String a, String b) throws Exception {
		File f = File.createTempFile("coleta", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), Arrays.asList("0;" + a + ";3;01;A1", "0;" + b + ";2;99;0", "0;" + b + ";9;99;0", "0;" + b + ";1;01;0"));
		return f.getPath();
	}

	/**
	 * The transfer import keeps the two company-01 lines. qtAtu is each lot's current balance (A1
	 * 4, lot 0 of B 5), and qtTransf is the quantity read from the file.
	 */
	@Test
	public void transferenciaPorArquivoIgnoraLinhasDeOutraEmpresa() throws Exception {
		MultiMap m = new SCE0202BO().importarTXT(arquivoColeta(), coletor("CAMPODOCQTDE"));
		List<String> r = new ArrayList<String>();
		for (int i = 0; i < m.size(); i++)
			r.add(RootDAO.factory.getAb50DAO().get(m.getValorLong(i, "idItem")).getAb50codigo() + " " + m.getValorString(i, "lote") + " " + m.getValorDecimal(i, "qtAtu") + " " + m.getValorDecimal(i, "qtTransf"));
		assertEquals("[" + cod + "A A1 4 3, " + cod + "B 0 5 1]", r.toString());
	}

	/**
	 * Difference is counted minus balance: 3 - 4 = -1 for A1 and 1 - 5 = -4 for item B.
	 */
	@Test
	public void inventarioPorArquivoIgnoraLinhasDeOutraEmpresa() throws Exception {
		MultiMap m = new SCE0401BO().importarTXT(arquivoColeta(), coletor("CAMPOQTDESCE"), status, local, 2020, 3, 31, false);
		List<String> r = new ArrayList<String>();
		for (int i = 0; i < m.size(); i++)
			r.add(m.getValorString(i, "codigo") + " " + m.getValorString(i, "lote") + " " + m.getValorDecimal(i, "saldo") + " " + m.getValorDecimal(i, "inventario") + " " + m.getValorDecimal(i, "diferenca"));
		// saldo em 31/03, contado e diferença
		assertEquals("[" + cod + "A A1 4 3 -1, " + cod + "B 0 5 1 -4]", r.toString());
	}

	/**
	 * Two production entries of 5, in lots P1 and P2, each consumed on 20 January. After the
	 * synthesis the test expects a single entry in lot 0 with quantity 10 and values 10, 10 and
	 * 40. The lot-0 balance must end at 10 - 5 - 5 = 0, since the exits move to lot 0 too.
	 */
	@Test
	public void sinteseDosLancamentosDeProducaoUneOsLotesZerados() throws Exception {
		Ab59 producao = new Ab59();
		producao.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(producao.getNomeEmpCentralizadora()));
		producao.setAb59codigo(cod + "P");
		producao.setAb041(codMov.getAb041());
		producao.setAb59mov(0);
		producao.setAb59requerent(0);
		producao.setAb59requerdoc(0);
		producao.setAb59requercc(0);
		producao.setAb59scq(0);
		RootDAO.factory.getAb59DAO().saveOrUpdate(producao);
		// FIMPRODENT is pointed at the new production code so the synthesis looks for its
		// postings.
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("FIMPRODENT", "SPP", producao.getAb59codigo());
		Ab50 itemC = item("S" + cod);
		itemC.setAb50mps(1);
		RootDAO.factory.getAb50DAO().saveOrUpdate(itemC);
		for (String lote : new String[] { "P1", "P2" }) {
			Bc02 l = new Bc02();
			// Values 1 and 2 get 5, value 4 gets 20, values 3 and 5 get 0; lancamento then sets
			// value 2 to the quantity 5 again.
			for (int c = 1; c <= 5; c++) l.setValor(c, new Decimal(c == 1 || c == 2 ? 5 : c == 4 ? 20 : 0));
			lancar(itemC, 0, 5, data(2020, 1, 10), lote, producao, l);
			lancar(itemC, 1, 5, data(2020, 1, 20), lote);
		}
		List<String> sintetizados = new ArrayList<String>();
		// The 5 to 25 January range covers both the entries on the 10th and the exits on the 20th.
		new SCE0615BO().sintetizarLctosGeradosSPP(new ParametrosWhere("ab50codigo = :codC", "codC", "S" + cod), data(2020, 1, 5), data(2020, 1, 25), true, sintetizados);
		assertEquals(1, sintetizados.size());
		ListResultSet rs = RootDAO.factory.getBc02DAO().findLctosBetweenDataAndCodMov(itemC.getAb50id(), data(2020, 1, 1), data(2020, 1, 31), Arrays.asList(producao.getAb59id()), 1, 4, 5);
		List<String> r = new ArrayList<String>();
		for (int i = 0; i < rs.size(); i++) {
			Bc02 l = RootDAO.factory.getBc02DAO().get(rs.getLong(i, "bc02id"));
			r.add(l.getBc02lote() + " " + l.getBc02qt() + " " + l.getValor(1) + " " + l.getValor(2) + " " + l.getValor(4));
		}
		// um só lançamento de produção, com a quantidade e o total das duas, sem lote
		assertEquals("[0 10 10 10 40]", r.toString());
		// as saídas dos lotes unidos passam ao lote 0: 10 - 5 - 5
		assertEquals(0, RootDAO.factory.getBc03DAO().findByUniqueKey(itemC.getAb50id(), status.getAb54id(), local.getAb19id(), "0", "0", 0).getBc03qtdatu().compareTo(0.0));
	}

	/**
	 * Item D gets 10 on 5 January. Two pre-reservations for the same document type and number 5
	 * add up to 4. Compensating 3 moves them from status to reserva (7 and 3). Compensating the
	 * remaining 1 through the chosen balance row leaves 6 and 4, and the Bc05 row is gone.
	 */
	@Test
	public void preReservaGeradaListadaECompensada() throws Exception {
		Ab50 itemD = item("R" + cod);
		lancar(itemD, 0, 10, data(2020, 1, 5), null);
		// Compensation reads this parameter to pick the exit movement code, so it is set before
		// any compensation.
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CODMOVPRERESSAI", "SCE", saida.getAb59codigo());
		Bc05BO bo = ProcessoMultitec.factory.getBc05BO();
		bo.gerarPreReserva(tipoDoc, 5, itemD, cliente, reserva, entrada, new Decimal(3), data(2020, 1, 6), "SCV");
		bo.gerarPreReserva(tipoDoc, 5, itemD, cliente, reserva, entrada, new Decimal(1), data(2020, 1, 6), "SCV");
		ParametrosWhere filtro = new ParametrosWhere("ab50codigo = :codD", "codD", "R" + cod);
		JasperPrint print = ProcessoMultitec.factory.getSCE1004BO().getDadosRelatorio(0, filtro, false, false, true, true, true, tipos(), new ParametrosWhere(), new HashMap<String, Object>());
		// as duas gerações do mesmo documento somam na pré-reserva: 3 + 1
		assertEquals("[M-R" + cod + " " + cod + "R 4]", linhas(print, 22, 19, 15, 17).toString());
		// compensada pela quantidade: 3 passam do status do estoque ao da pré-reserva, que fica com 1
		bo.compensarPreReserva(itemD, new Decimal(3), data(2020, 1, 7), local.getAb19id(), "0", "0", status.getAb54id());
		assertEquals("7 3", saldo(itemD, status) + " " + saldo(itemD, reserva));
		print = ProcessoMultitec.factory.getSCE1004BO().getDadosRelatorio(0, filtro, false, false, true, true, true, tipos(), new ParametrosWhere(), new HashMap<String, Object>());
		assertEquals("[M-R" + cod + " " + cod + "R 1]", linhas(print, 22, 19, 15, 17).toString());
		// compensada pelo controle de estoque escolhido: o saldo da pré-reserva se esgota e ela sai
		Bc05 preReserva = RootDAO.factory.getBc05DAO().findByUniqueKey(tipoDoc.getAb15id(), 5, itemD.getAb50id());
		Map<Long, Decimal> escolhidos = new HashMap<Long, Decimal>();
		escolhidos.put(RootDAO.factory.getBc03DAO().findByUniqueKey(itemD.getAb50id(), status.getAb54id(), local.getAb19id(), "0", "0", 0).getBc03id(), new Decimal(1));
		ProcessoMultitec.factory.getSCE0216BO().compensarPreReserva(preReserva.getBc05id(), itemD.getAb50id(), tipoDoc.getAb15id(), escolhidos);
		assertEquals("6 4", saldo(itemD, status) + " " + saldo(itemD, reserva));
		assertEquals(null, RootDAO.factory.getBc05DAO().findByUniqueKey(tipoDoc.getAb15id(), 5, itemD.getAb50id()));
	}

	/**
	 * From 1 February to 31 March with lots "0" to "ZZ": A opens at 11 with 0 in and 3 out (2 +
	 * 1), ending at 8, and B opens at 8 with 3 out, ending at 5. The analytical rows split A into
	 * A1 (-2, 9) and B1 (-1, 8).
	 */
	@Test
	public void movimentacaoFisicaResumidaEAnalitica() throws Exception {
		SCE1001BO bo = ProcessoMultitec.factory.getSCE1001BO();
		JasperPrint print = bo.getDadosRelatorioResumidoSintetico(0, itens, true, true, true, false, false, tipos(), new ParametrosWhere(), porStatus, porLocal, "0", "ZZ", "0", "ZZ",
				data(2020, 2, 1), data(2020, 3, 31), false, false, false, false, false, false, true, true, true, 0, new HashMap<String, Object>());
		assertEquals("[" + cod + "A 11 0 3 8, " + cod + "B 8 0 3 5]", linhas(print, 11, 2, 7, 8, 9, 10).toString());
		print = bo.getDadosRelatorioAnalitico(0, itens, true, true, true, false, false, tipos(), new ParametrosWhere(), porStatus, porLocal, "0", "ZZ", "0", "ZZ",
				data(2020, 2, 1), data(2020, 3, 31), false, true, true, 0, new HashMap<String, Object>());
		assertEquals("[" + cod + "A A1 -2 9, " + cod + "A B1 -1 8, " + cod + "B 0 -3 5]", linhas(print, 20, 1, 8, 18, 19).toString());
	}

	/**
	 * Item E gets +10 in January, -3 in February and -2 in March. Deleting February flags the
	 * item, and the update from 1 January gives 10 - 2 = 8. The monthly rows hold 10 for January
	 * and 8 for March, and the flag goes back to 0.
	 */
	@Test
	public void exclusaoDeLancamentosEAtualizacaoDoEstoque() throws Exception {
		Ab50 itemE = item("X" + cod);
		lancar(itemE, 0, 10, data(2020, 1, 5), null);
		lancar(itemE, 1, 3, data(2020, 2, 5), null);
		lancar(itemE, 1, 2, data(2020, 3, 5), null);
		ParametrosWhere filtro = new ParametrosWhere("ab50codigo = :codE", "codE", "X" + cod);
		ProcessoMultitec.factory.getSCE0609BO().excluirLancamentos(0, filtro, data(2020, 2, 1), data(2020, 2, 29), new ParametrosWhere(), null);
		// o item fica marcado para atualizar; a atualização refaz os saldos desde janeiro sem a saída de fevereiro
		assertEquals(1, RootDAO.factory.getAb50DAO().get(itemE.getAb50id()).getAb50atulctos().intValue());
		ProcessoMultitec.factory.getSCE0607BO().atualizarLancamentosByFiltroItens(new Integer[] { 0 }, filtro, data(2020, 1, 1));
		assertEquals("8", saldo(itemE, status).toString());
		Bc03 bc03 = RootDAO.factory.getBc03DAO().findByUniqueKey(itemE.getAb50id(), status.getAb54id(), local.getAb19id(), "0", "0", 0);
		assertEquals("10 8", RootDAO.factory.getBc031DAO().findByUniqueKey(bc03.getBc03id(), 2020, 1).getBc031qtdsdo() + " "
				+ RootDAO.factory.getBc031DAO().findByUniqueKey(bc03.getBc03id(), 2020, 3).getBc031qtdsdo());
		assertEquals(0, RootDAO.factory.getAb50DAO().get(itemE.getAb50id()).getAb50atulctos().intValue());
	}

	/**
	 * The second number appends "1" to the first, so both stay unique per run, and each check
	 * digit comes from the module 11 helper. Reading "number-digit" resolves label A, and reading
	 * the bare number of label B resolves it too.
	 */
	@Test
	public void etiquetaGravadaELidaPeloCodigoDeBarras() throws Exception {
		String numA = String.valueOf(SistemaTeste.unico() % 1000000000L), numB = numA + "1";
		int dvA = MetodosDiversos.calculoDigitoVerificadorModulo11(numA), dvB = MetodosDiversos.calculoDigitoVerificadorModulo11(numB);
		Bc06BO bo = ProcessoMultitec.factory.getBc06BO();
		bo.gravarEtiqueta(new Bc06(), numA, dvA, itemA.getAb50id(), "A1", "0", new Decimal(4), 0, null, null, null, null, null, data(2020, 1, 10), null, null, null, null);
		bo.gravarEtiqueta(new Bc06(), numB, dvB, itemB.getAb50id(), "0", "0", new Decimal(2), 0, null, null, null, null, null, data(2020, 1, 10), null, null, null, null);
		SCEBO sce = ProcessoMultitec.factory.getSCEBO();
		Bc06 lida = sce.verificaLeituraCodBarSam(numA + "-" + dvA);
		assertEquals(cod + "A A1 4", lida.getAb50().getAb50codigo() + " " + lida.getBc06lote() + " " + lida.getBc06qt());
		assertEquals(cod + "B", sce.verificaLeituraCodBarSam(numB).getAb50().getAb50codigo());
		// dígito errado é leitura incorreta
		assertThrows(ValidacaoException.class, () -> sce.verificaLeituraCodBarSam(numA + "-" + ((dvA + 1) % 10)));
	}

	/**
	 * Lot L1 is valid until 31 January and lot L2 until 31 December. On 1 March 2020 only L1 has
	 * expired, 30 days earlier (29 to the end of February, a leap year, plus 1).
	 */
	@Test
	public void vencidosListadosEIndisponibilizados() throws Exception {
		Ab50 itemF = item("W" + cod);
		for (Object[] l : new Object[][] { { "L1", 5, data(2020, 1, 31) }, { "L2", 3, data(2020, 12, 31) } }) {
			// Inside the loop this Bc02 local hides the static Ab59 field entrada; after the loop
			// the name refers to the field again, as the transfer row below needs.
			Bc02 entrada = new Bc02();
			entrada.setBc02dtvalid((Date) l[2]);
			lancar(itemF, 0, (Integer) l[1], data(2020, 1, 5), (String) l[0], codMov, entrada);
		}
		ParametrosWhere filtro = new ParametrosWhere("ab50codigo = :codF", "codF", "W" + cod);
		JasperPrint print = ProcessoMultitec.factory.getSCE1005BO().getDadosRelatorio(0, filtro, false, false, true, true, true, tipos(), new ParametrosWhere(), data(2020, 3, 1),
				new HashMap<String, Object>());
		// só o lote L1 venceu, há 30 dias
		assertEquals("[W" + cod + " 5 L1 -30]", linhas(print, 22, 1, 6, 12, 21).toString());
		MultiMap transferencia = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, bc02numDoc, bc02ent, bc02ecfserie, bc02cc, bc02un, bc02tipoped, bc02numped, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida, bc02CodMovEntrada, bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, bc02serieEntrada, bc02tipoDoc3Entrada, bc02numDoc3Entrada, bc02ent3Entrada, quantidade");
		// Moves 5 of lot L1 from status to reserva at the same location, exit with saida and entry
		// with entrada; after the call L1 holds 0 in status and 5 in reserva.
		transferencia.addRow(data(2020, 3, 1), itemF, data(2020, 3, 1), null, 0, null, "0", null, null, null, 0, saida.getAb59id(), status.getAb54id(), local.getAb19id(), "L1", "0", null, 0, null,
				entrada.getAb59id(), reserva.getAb54id(), local.getAb19id(), "L1", "0", null, 0, null, new Decimal(5));
		ProcessoMultitec.factory.getSCE0602BO().indisponibilizarItensVencidos(transferencia, new Date[] { data(2020, 3, 1), data(2020, 3, 1) });
		Bc03 disponivel = RootDAO.factory.getBc03DAO().findByUniqueKey(itemF.getAb50id(), status.getAb54id(), local.getAb19id(), "L1", "0", 0);
		Bc03 vencido = RootDAO.factory.getBc03DAO().findByUniqueKey(itemF.getAb50id(), reserva.getAb54id(), local.getAb19id(), "L1", "0", 0);
		assertEquals("0 5", disponivel.getBc03qtdatu() + " " + vencido.getBc03qtdatu());
	}

	/**
	 * The dates returned by confirmarDataLancamento are passed to the save. The entry of 6 and
	 * exit of 2 leave 4. The finally puts the three SCE date parameters back to "01/01/2000" even
	 * when the save or the assertion fails.
	 */
	@Test
	public void lancamentosManuaisGravadosEDatasDoEstoque() throws Exception {
		Ab50 itemG = item("G" + cod);
		Date[] datas = ProcessoMultitec.factory.getBc02BO().confirmarDataLancamento(data(2020, 1, 20));
		try {
			ProcessoMultitec.factory.getSCE0601BO().gravarLancamentos(Arrays.asList(lancamento(itemG, 0, 6, data(2020, 1, 20), null, entrada, new Bc02()),
					lancamento(itemG, 1, 2, data(2020, 1, 20), null, saida, new Bc02())), datas);
			assertEquals("4", saldo(itemG, status).toString());
		} finally {
			for (String p : new String[] { "DATAULTLCTMAT", "DATAULTLCTPROD", "DATAATUAL" })
				ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(p, "SCE", "01/01/2000");
		}
	}

	/**
	 * Both postings carry third-party document 7 of the client, so they share the balance row with
	 * last key 7. Reversing the exit of 3 with a code that moves the document's balance restores 5
	 * - 3 + 3 = 5.
	 */
	@Test
	public void desconsumoDeEstoqueDeTerceiro() throws Exception {
		Ab50 itemH = item("H" + cod);
		Bc02[] l = { new Bc02(), new Bc02() };
		for (Bc02 t : l) { // estoque do cliente em poder da empresa
			t.setAb15ByBc02tipo3(tipoDoc);
			t.setBc02num3(7);
			t.setAb80ByBc02ent3(cliente);
		}
		lancar(itemH, 0, 5, data(2020, 1, 5), null, entrada, l[0]);
		lancar(itemH, 1, 3, data(2020, 1, 6), null, saida, l[1]);
		try {
			Ab59 devolucao = empresa(zerado(new Ab59()));
			devolucao.setAb59codigo(cod + "T");
			devolucao.setAb041(entrada.getAb041());
			devolucao.setAb59saldodoc(1); // movimenta o saldo do documento do terceiro
			RootDAO.factory.getAb59DAO().saveOrUpdate(devolucao);
			ProcessoMultitec.factory.getSCE0613BO().desconsumir(Arrays.asList(l[1].getBc02id()), data(2020, 1, 8), devolucao);
		} finally {
			for (String p : new String[] { "DATAULTLCTMAT", "DATAULTLCTPROD", "DATAATUAL" })
				ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(p, "SCE", "01/01/2000");
		}
		// o consumo de 3 volta ao estoque do terceiro
		assertEquals("5", RootDAO.factory.getBc03DAO().findByUniqueKey(itemH.getAb50id(), status.getAb54id(), local.getAb19id(), "0", "0", 7).getBc03qtdatu().toString());
	}

	/** saldo do terceiro em dois lotes: o primeiro lote pela ordem é o devolvido */
	@Test
	public void saldoDeTerceiroEmDoisLotes() throws Exception {
		// Lot L2 is posted before L1, so the expected L1 shows the pick follows the lot order, not
		// the order of posting.
		Ab50 itemT = item("T" + cod);
		for (String lote : new String[] { "L2", "L1" }) {
			Bc02 l = new Bc02();
			l.setAb15ByBc02tipo3(tipoDoc);
			l.setBc02num3(9);
			l.setAb80ByBc02ent3(cliente);
			lancar(itemT, 0, 2, data(2020, 1, 5), lote, entrada, l);
		}
		assertEquals("L1", RootDAO.factory.getBc032DAO().findByItemNumTipoEnt(itemT.getAb50id(), 9, tipoDoc.getAb15id(), cliente.getAb80id()).getBc03().getBc03lote());
	}

	/** saldo com o status da planilha produtiva: só do item pedido, com os demais filtros (lote) */
	@Test
	public void saldoComStatusDoPlanoProdutivo() throws Exception {
		// Two lots of the same item; filtering by lot "A1" and by status must return a single row
		// for that item and lot.
		Ab50 itemP = item("V" + cod);
		lancar(itemP, 0, 5, data(2020, 1, 2), "A1");
		lancar(itemP, 0, 3, data(2020, 1, 2), "B1");
		ListResultSet rs = RootDAO.factory.getBc03DAO().findSaldoAtualByItem(itemP.getAb50id(), null, null, "A1", null, null, 0, null, false, true, status.getAb54id());
		assertEquals(1, rs.size());
		assertEquals(itemP.getAb50id(), rs.getLong(0, "bc03item"));
		assertEquals("A1", rs.getString(0, "bc03lote"));
	}

	/** soma dos saldos indisponíveis (status -1) */
	@Test
	public void somaDosSaldosIndisponiveis() throws Exception {
		// The status is replaced after lancamento, which would otherwise set status. The sum over
		// unavailable statuses (-1) at porLocal is 6. The third-party sum is 0 because the posting
		// carries no third-party document or entity.
		Ab50 itemU = item("Z" + cod);
		Bc02 l = lancamento(itemU, 0, 6, data(2020, 1, 2), null, codMov, new Bc02());
		l.setAb54(reserva);
		new Bc02BO().gravarLancamentoEstoque(l, true, itemU, 4, 4, new Decimal(0), new Decimal(0));
		assertEquals(0, RootDAO.factory.getBc03DAO().findSomaSaldoAtualByItemStatusLocal(itemU.getAb50id(), -1L, porLocal).compareTo(6d));
		assertEquals(0, RootDAO.factory.getBc03DAO().findSomaSaldoAtualByItemANDTipo3ANDNum3ANDEnt3(itemU.getAb50id(), tipoDoc.getAb15id(), 0, cliente.getAb80id(), -1L).compareTo(0d));
	}

	/**
	 * The group lists A before B. With February and March records for item A, deleting up to 31
	 * March removes only the March record.
	 */
	@Test
	public void grupoDoInventarioEExclusaoDoRegistro() throws Exception {
		Bc20 grupo = empresa(zerado(new Bc20()));
		grupo.setBc20codigo(cod);
		RootDAO.factory.getBc20DAO().saveOrUpdate(grupo);
		ProcessoMultitec.factory.getSCE2001P1BO().gerarItensNoGrupo(grupo, Arrays.asList(itemA.getAb50id(), itemB.getAb50id()));
		ParametrosWhere doGrupo = new ParametrosWhere("bc20codigo = :grupo", "grupo", cod);
		ListResultSet itens = RootDAO.factory.getBc201DAO().findAllItensBetweenGrupo(doGrupo);
		assertEquals(cod + "A " + cod + "B", itens.getString(0, "ab50codigo") + " " + itens.getString(1, "ab50codigo"));
		// o registro de março do grupo é excluído; o de fevereiro fica
		for (int mes = 2; mes <= 3; mes++) {
			Bc21 registro = empresa(zerado(new Bc21()));
			registro.setBc20(grupo);
			registro.setAb50(itemA);
			registro.setBc21ano(2020);
			registro.setBc21mes(mes);
			RootDAO.factory.getBc21DAO().saveOrUpdate(registro);
		}
		ProcessoMultitec.factory.getSCE2005BO().excluirRegistroInventario(doGrupo, data(2020, 3, 31));
		assertEquals(0, RootDAO.factory.getBc21DAO().findAllItensBetweenGrupoAndAnoAndMes(doGrupo, 2020, 3, false, false).size());
		assertEquals(1, RootDAO.factory.getBc21DAO().findAllItensBetweenGrupoAndAnoAndMes(doGrupo, 2020, 2, false, false).size());
	}

	/** sem filtro de grupos, o registro do mês é excluído em todos os grupos */
	@Test
	public void exclusaoDoRegistroSemFiltroDeGrupo() throws Exception {
		// The year 2031 keeps this deletion, which has no group filter, away from the 2020 records
		// of the other test; the record of this group for May 2031 must be gone.
		Bc20 grupo = empresa(zerado(new Bc20()));
		grupo.setBc20codigo(cod + "T");
		RootDAO.factory.getBc20DAO().saveOrUpdate(grupo);
		Bc21 registro = empresa(zerado(new Bc21()));
		registro.setBc20(grupo);
		registro.setAb50(itemB);
		registro.setBc21ano(2031);
		registro.setBc21mes(5);
		RootDAO.factory.getBc21DAO().saveOrUpdate(registro);
		ProcessoMultitec.factory.getSCE2005BO().excluirRegistroInventario(new ParametrosWhere(), data(2031, 5, 31));
		ParametrosWhere doGrupo = new ParametrosWhere("bc20codigo = :grupo", "grupo", cod + "T");
		assertEquals(0, RootDAO.factory.getBc21DAO().findAllItensBetweenGrupoAndAnoAndMes(doGrupo, 2031, 5, false, false).size());
	}

	/**
	 * The movement header is saved before the import, which adds its lines to it. Only the two
	 * company-01 lines become Bc101 lines: item j1 lot A1 3 and item j2 lot 0 1.
	 */
	@Test
	public void movimentoImportadoDoColetor() throws Exception {
		Ab50 j1 = item("J" + cod + "1"), j2 = item("J" + cod + "2");
		Bc10 movimento = empresa(zerado(new Bc10()));
		movimento.setBc10nome(cod);
		movimento.setBc10data(data(2020, 1, 25));
		ProcessoMultitec.factory.getSCE0301C1BO().gravaMovimentoEntradaSaida(movimento);
		Bc04 config = coletor("CAMPOQTDESCE");
		config.setAb54(status);
		config.setAb19(local);
		SCE0301BO bo = ProcessoMultitec.factory.getSCE0301BO();
		bo.importarTXT(arquivoColeta(j1.getAb50codigo(), j2.getAb50codigo()), config, entrada, movimento);
		List<String> r = new ArrayList<String>();
		for (Bc101 l : RootDAO.factory.getBc10DAO().get(movimento.getBc10id()).getBc101s())
			r.add(l.getAb50().getAb50codigo() + " " + l.getBc101lote1() + " " + l.getBc101qt());
		// Sorted so the comparison does not depend on the order getBc101s returns.
		Collections.sort(r);
		// as linhas de outra empresa ficam fora do movimento
		assertEquals("[" + j1.getAb50codigo() + " A1 3, " + j2.getAb50codigo() + " 0 1]", r.toString());
	}

	@Test
	public void niveisDeEstoqueAbaixoDoMinimo() throws Exception {
		// The item is read again before the minimum is changed. Only item A is expected, with
		// minimum 10, balance 8 and the 10 - 8 = 2 it lacks.
		Ab50 a = RootDAO.factory.getAb50DAO().get(itemA.getAb50id());
		a.setAb50estmin(new Decimal(10));
		RootDAO.factory.getAb50DAO().saveOrUpdate(a);
		JasperPrint print = ProcessoMultitec.factory.getSCE1006BO().getDadosRelatorio(0, itens, new ParametrosWhere(), new ParametrosWhere(), true, true, true, false, false, tipos(),
				new ParametrosWhere(), data(2020, 3, 31), false, true, false, true, false, false, false, 0, false, new HashMap<String, Object>());
		// só o item A (saldo 8) está abaixo do mínimo 10; o desvio é o que falta
		assertEquals("[" + cod + "A 10 8 2]", linhas(print, 14, 1, 7, 10, 13).toString());
	}

	/**
	 * Counted to 31 March: item A last moved on 10 March (21 days) and item B on 5 March (26
	 * days); the middle column holds the balances 8 and 5.
	 */
	@Test
	public void itensParadosNoEstoque() throws Exception {
		JasperPrint print = ProcessoMultitec.factory.getSCE1013BO().getDadosRelatorio(new Integer[] { 0 }, itens, true, true, true, false, false, tipos(), new ParametrosWhere(), porStatus, porLocal,
				"0", "ZZ", "0", "ZZ", data(2020, 3, 31), false, true, true, 0, new HashSet<Long>(Arrays.asList(codMov.getAb59id())), 0, new HashMap<String, Object>());
		// dias parado desde o último lançamento: A em 10/03, B em 05/03
		assertEquals("[" + cod + "A 8 21, " + cod + "B 5 26]", linhas(print, 12, 2, 7, 11).toString());
	}

	/**
	 * Same ledger as SCE1003 over February and March, but lots "0" to "ZZ" also include lot 0 of
	 * item B, whose -3 leaves 5.
	 */
	@Test
	public void razaoDoEstoqueComIcmsSt() throws Exception {
		JasperPrint print = ProcessoMultitec.factory.getSCE1017BO().getDadosRelatorio(0, itens, true, true, true, false, false, tipos(), new ParametrosWhere(), porStatus, porLocal,
				"0", "ZZ", "0", "ZZ", data(2020, 2, 1), data(2020, 3, 31), false, true, true, 1, 2, new HashMap<String, Object>());
		assertEquals("[" + cod + "A A1 -2 9 11, " + cod + "A B1 -1 8 11, " + cod + "B 0 -3 5 8]", linhas(print, 24, 1, 8, 17, 18, 21).toString());
	}

	@Test
	public void posicaoDoEstoqueNaData() throws Exception {
		// Groups of 8 texts; column 3 is the item description and 7 the balance, and the last
		// group is the grand total 9 + 8 = 17.
		JasperPrint print = ProcessoMultitec.factory.getSCE1002BO().getDadosRelatorio(0, itens, true, true, true, false, false, tipos(), new ParametrosWhere(), porStatus,
				porLocal, "0", "ZZ", "0", "ZZ", data(2020, 2, 10), false, false, false, false, false, false, false, false, true, true, 0, false, 0, 0, false,
				new HashMap<String, Object>());
		// em 10/02: A 6 + 5 - 2, B 8
		assertEquals("[DESCR " + cod + "A 9, DESCR " + cod + "B 8, TOTAL GERAL: 17]", linhas(print, 8, 3, 7).toString());
	}

	/**
	 * Over February and March: A opens at 11, moves -3 and ends at 8; B opens at 8, moves -3 and
	 * ends at 5.
	 */
	@Test
	public void movimentacaoFisicaEFinanceira() throws Exception {
		JasperPrint print = ProcessoMultitec.factory.getSCE1008BO().getDadosRelatorio(0, itens, true, true, true, false, false, tipos(), new ParametrosWhere(), data(2020, 2, 1),
				data(2020, 3, 31), new HashSet<Long>(), new HashSet<Long>(Arrays.asList(codMov.getAb59id())), false, false, false, false, false, false, 0, true, true,
				new HashMap<String, Object>());
		assertEquals("[" + cod + "A 11 -3 8, " + cod + "B 8 -3 5]", linhas(print, 17, 2, 7, 11, 15).toString());
	}

	@Test
	public void etiquetasNumeradasEmSequenciaEExcluidas() throws Exception {
		// Rows go in with a null bc06id and empty bar code and number. The test reads codBarSam,
		// numEtiqueta and bc06id back from the same MultiMap after gravarEtiquetas.
		MultiMap m = new MultiMap("bc06id, ab50id, lote, serie, quantidade, numDoc, bc02dtemis, bc06dtfabric, bc06dtvalid, ab15id, ab80id, bc06emissao, bc06emissaohora, "
				+ "bc06reimpressao, bc06reimpressaohora, codBarSam, digitoVerificador, numEtiqueta, aa30nome");
		m.addRow(null, itemA.getAb50id(), "A1", "0", new Decimal(4), 0, null, null, null, null, null, null, null, null, null, null, null, null, null);
		m.addRow(null, itemB.getAb50id(), "0", "0", new Decimal(2), 0, null, null, null, null, null, null, null, null, null, null, null, null, null);
		SCE0213BO bo = ProcessoMultitec.factory.getSCE0213BO();
		bo.gravarEtiquetas(m);
		SCEBO sce = ProcessoMultitec.factory.getSCEBO();
		assertEquals(cod + "A 4", sce.verificaLeituraCodBarSam(m.getValorString(0, "codBarSam")).getAb50().getAb50codigo() + " " + m.getValorDecimal(0, "quantidade"));
		assertEquals(cod + "B", sce.verificaLeituraCodBarSam(m.getValorString(1, "codBarSam")).getAb50().getAb50codigo());
		// The two labels saved in one call get consecutive numbers.
		assertEquals(Long.parseLong(m.getValorString(0, "numEtiqueta")) + 1, Long.parseLong(m.getValorString(1, "numEtiqueta")));
		// Deleting the first label makes its bar code fail to read, while the second still
		// resolves to item B.
		bo.excluirEtiquetas(Arrays.asList(m.getValorLong(0, "bc06id")));
		assertThrows(ValidacaoException.class, () -> sce.verificaLeituraCodBarSam(m.getValorString(0, "codBarSam")));
		assertEquals(cod + "B", sce.verificaLeituraCodBarSam(m.getValorString(1, "codBarSam")).getAb50().getAb50codigo());
	}

	/**
	 * The posting object is kept to get its bc02id. The LinkedHashMap keeps the attribute ids in
	 * creation order, and the TreeMap sorts the read-back pairs by name so the string is stable.
	 * The report prints the quantity only on the first specification row and 0 on the next.
	 */
	@Test
	public void especificacoesDoLancamento() throws Exception {
		Ab50 itemK = item("K" + cod);
		Bc02 l = new Bc02();
		lancar(itemK, 0, 5, data(2020, 1, 5), null, codMov, l);
		Map<Long, String> specs = new LinkedHashMap<Long, String>();
		for (String[] a : new String[][] { { "COR", "azul" }, { "TAMANHO", "M" } }) {
			Aa291 atributo = zerado(new Aa291());
			atributo.setAa291nome(a[0] + cod);
			RootDAO.factory.getAa291DAO().saveOrUpdate(atributo);
			specs.put(atributo.getAa291id(), a[1]);
		}
		SCE0210BO bo = ProcessoMultitec.factory.getSCE0210BO();
		bo.gravarEspecificacoesLcto(l.getBc02id(), specs);
		Map<String, String> gravadas = new TreeMap<String, String>();
		for (Bc021 e : RootDAO.factory.getBc02DAO().get(l.getBc02id()).getBc021s()) gravadas.put(e.getAa291().getAa291nome(), e.getBc021valor());
		assertEquals("{COR" + cod + "=azul, TAMANHO" + cod + "=M}", gravadas.toString());
		JasperPrint print = ProcessoMultitec.factory.getSCE1015BO().getDadosRelatorio(0, new ParametrosWhere("ab50codigo = :codK", "codK", "K" + cod), data(2020, 1, 1),
				data(2020, 1, 31), new ParametrosWhere(), new HashSet<Long>(Arrays.asList(codMov.getAb59id())), new ParametrosWhere(), new ParametrosWhere(), new ParametrosWhere(), "0",
				"ZZ", "0", "ZZ", new ParametrosWhere(), new ParametrosWhere(), 0, 999999, new ArrayList<Long>(specs.keySet()), new ParametrosWhere(), "bc02qt", "", false,
				new HashMap<String, Object>());
		// o lançamento com o valor do campo pedido (bc02qt) e uma linha por especificação
		assertEquals("[K" + cod + " 5 azul, K" + cod + " 0 M]", linhas(print, 23, 2, 19, 21).toString());
		bo.excluirEspecificacoesLcto(l.getBc02id());
		assertEquals(0, RootDAO.factory.getBc02DAO().get(l.getBc02id()).getBc021s().size());
	}

	@Test
	public void lancamentosComEtiquetas() throws Exception {
		Ab50 itemL = item("L" + cod);
		// The current value is kept so the finally can restore it after forcing "1".
		String criar = RootDAO.factory.getAb01DAO().findOneStringByCcp("CRIARETIQESPEC", "SCE");
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CRIARETIQESPEC", "SCE", "1"); // cada lançamento ganha etiqueta
		List<Bc02> lctos = Arrays.asList(lancamento(itemL, 0, 6, data(2020, 1, 21), "E1", entrada, new Bc02()), lancamento(itemL, 0, 4, data(2020, 1, 21), "E2", entrada, new Bc02()));
		try {
			ProcessoMultitec.factory.getSCE0211BO().gravarLancamentosAndEtiquetas(lctos, ProcessoMultitec.factory.getBc02BO().confirmarDataLancamento(data(2020, 1, 21)));
		} finally {
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CRIARETIQESPEC", "SCE", criar);
			for (String p : new String[] { "DATAULTLCTMAT", "DATAULTLCTPROD", "DATAATUAL" })
				ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(p, "SCE", "01/01/2000");
		}
		List<String> r = new ArrayList<String>();
		for (Bc02 l : lctos) {
			// Each saved posting gets its label through getBc06(). Reading that label's number
			// returns the same item, lot and quantity as the posting.
			Bc06 etiqueta = ProcessoMultitec.factory.getSCEBO().verificaLeituraCodBarSam(RootDAO.factory.getBc02DAO().get(l.getBc02id()).getBc06().getBc06num());
			r.add(etiqueta.getAb50().getAb50codigo() + " " + etiqueta.getBc06lote() + " " + etiqueta.getBc06qt());
		}
		assertEquals("[L" + cod + " E1 6, L" + cod + " E2 4]", r.toString());
	}

	@Test
	public void baixaEEntradaNumaSoGravacao() throws Exception {
		Ab50 itemN = item("N" + cod);
		lancar(itemN, 0, 10, data(2020, 1, 5), null, entrada, new Bc02());
		// The exit row takes 3 from status, local, lot "0" with saida. The list adds an entry of
		// 2, and both go through one gravarLancamentos call.
		MultiMap baixa = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02ecfserie, bc02cc, bc02tipoped, bc02numped, bc02un, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, "
				+ "bc02loteSaida, bc02serieSaida, bc02tipoDocSaida, bc02numDocSaida, bc02entSaida, bc02tipoDoc3, bc02numDoc3, bc02ent3, quantidade");
		baixa.addRow(data(2020, 1, 22), itemN, data(2020, 1, 22), "0", null, null, 0, null, saida.getAb59id(), status.getAb54id(), local.getAb19id(), "0", "0", null, 0, null, null, 0, null,
				new Decimal(3));
		try {
			ProcessoMultitec.factory.getSCE0215BO().gravarLancamentos(baixa, Arrays.asList(lancamento(itemN, 0, 2, data(2020, 1, 22), null, entrada, new Bc02())),
					ProcessoMultitec.factory.getBc02BO().confirmarDataLancamento(data(2020, 1, 22)));
		} finally {
			for (String p : new String[] { "DATAULTLCTMAT", "DATAULTLCTPROD", "DATAATUAL" })
				ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(p, "SCE", "01/01/2000");
		}
		// 10 - 3 + 2
		assertEquals("9", saldo(itemN, status).toString());
	}

	/**
	 * Both postings belong to document 500 of tipoDoc and cliente with series "0". The lookup is
	 * keyed by item id followed by "/0/0" and reports 8 bought and 3 already returned. A new
	 * return of 2 leaves 8 - 3 - 2 = 3.
	 */
	@Test
	public void devolucaoDeCompras() throws Exception {
		Ab50 itemP = item("P" + cod);
		Bc02[] nota = { new Bc02(), new Bc02() };
		for (Bc02 l : nota) { // lançamentos da nota de compra 500 do fornecedor
			l.setAb15ByBc02tipo(tipoDoc);
			l.setBc02num(500);
			l.setAb80ByBc02ent(cliente);
			l.setBc02ecfserie("0");
			l.setBc02lctprinc(0);
		}
		lancar(itemP, 0, 8, data(2020, 1, 5), null, entrada, nota[0]);
		lancar(itemP, 1, 3, data(2020, 1, 6), null, saida, nota[1]);
		MultiKeyMap itens = ProcessoMultitec.factory.getSCE0603BO().obterItensDevolucaoCompras(tipoDoc.getAb15id(), 500, cliente.getAb80id());
		// comprados 8, já devolvidos 3
		String chave = itemP.getAb50id() + "/0/0";
		assertEquals("8 3", itens.getValorDecimal(chave, "quantidade") + " " + itens.getValorDecimal(chave, "devolvida"));
		Bc02 devolucao = lancamento(itemP, 1, 2, data(2020, 1, 23), null, saida, new Bc02());
		try {
			ProcessoMultitec.factory.getSCE0603BO().gravarLancamentos(Arrays.asList(devolucao), ProcessoMultitec.factory.getBc02BO().confirmarDataLancamento(data(2020, 1, 23)));
		} finally {
			for (String p : new String[] { "DATAULTLCTMAT", "DATAULTLCTPROD", "DATAATUAL" })
				ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(p, "SCE", "01/01/2000");
		}
		assertEquals("3", saldo(itemP, status).toString());
	}

	@Test
	public void lancamentosExportadosEmXml() throws Exception {
		Ab50 itemQ = item("Q" + cod);
		lancar(itemQ, 0, 5, data(2020, 1, 5), null, entrada, new Bc02());
		lancar(itemQ, 1, 2, data(2020, 1, 6), null, saida, new Bc02());
		File xml = new File(Files.createTempDirectory("sce").toFile(), "lctos.xml");
		xml.deleteOnExit();
		ProcessoMultitec.factory.getSCE0620BO().gerarXML(xml.getPath(), new Integer[] { 0 }, new ParametrosWhere("ab50codigo = :codQ", "codQ", "Q" + cod), data(2020, 1, 1),
				data(2020, 1, 31), new ParametrosWhere());
		String texto = new String(Files.readAllBytes(xml.toPath()), "UTF-8");
		// os dois lançamentos do item, com movimentação e quantidade
		assertEquals(2, texto.split("<Bc02>", -1).length - 1);
		// The entry is identified by mov 0 followed by the status code, the exit by the saida code
		// followed by mov 1.
		assertTrue(texto.contains("<bc02mov>0</bc02mov><bc02stat><ab54codigo>" + cod + "</ab54codigo></bc02stat>"));
		assertTrue(texto.contains("<ab59codigo>" + saida.getAb59codigo() + "</ab59codigo></bc02codmov><bc02mov>1</bc02mov>"));
		assertTrue(texto.contains("<bc02qt>5</bc02qt>") && texto.contains("<bc02qt>2</bc02qt>"));
	}

	@Test
	public void inclusaoDeLancamentosPorArquivo() throws Exception {
		// The file's two company-01 lines become one entry each on 24 January. The result is 3 in
		// lot A1 of r1 and 1 in lot 0 of r2.
		Ab50 r1 = item("Y" + cod + "1"), r2 = item("Y" + cod + "2");
		Bc04 config = coletor("CAMPOQTDESCE");
		config.setAb54(status);
		config.setAb19(local);
		MultiMap m = ProcessoMultitec.factory.getSCE0201BO().importarTXT(arquivoColeta(r1.getAb50codigo(), r2.getAb50codigo()), config);
		List<String> r = new ArrayList<String>();
		for (int i = 0; i < m.size(); i++)
			r.add(RootDAO.factory.getAb50DAO().get(m.getValorLong(i, "idItem")).getAb50codigo() + " " + m.getValorString(i, "lote") + " " + m.getValorDecimal(i, "quantidade"));
		// as duas linhas seguidas de outra empresa ficam fora
		assertEquals("[" + r1.getAb50codigo() + " A1 3, " + r2.getAb50codigo() + " 0 1]", r.toString());
		// a tela grava um lançamento de entrada por linha importada
		List<Bc02> lctos = new ArrayList<Bc02>();
		for (int i = 0; i < m.size(); i++)
			lctos.add(lancamento(RootDAO.factory.getAb50DAO().get(m.getValorLong(i, "idItem")), 0, m.getValorDecimal(i, "quantidade").intValue(), data(2020, 1, 24),
					m.getValorString(i, "lote"), entrada, new Bc02()));
		try {
			ProcessoMultitec.factory.getSCE0201BO().gravarLancamentos(lctos, ProcessoMultitec.factory.getBc02BO().confirmarDataLancamento(data(2020, 1, 24)));
		} finally {
			for (String p : new String[] { "DATAULTLCTMAT", "DATAULTLCTPROD", "DATAATUAL" })
				ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(p, "SCE", "01/01/2000");
		}
		assertEquals("3 1", RootDAO.factory.getBc03DAO().findByUniqueKey(r1.getAb50id(), status.getAb54id(), local.getAb19id(), "A1", "0", 0).getBc03qtdatu() + " "
				+ saldo(r2, status));
	}

	@Test
	public void niveisDeEstoquePeloConsumo() throws Exception {
		// 30 consumed (12 + 18) over 30 days is 1 per day. 10 days give the minimum 10, 20 days
		// the maximum 20, and lead time 5 gives safety 5. The expected reorder point 15 equals 10
		// + 5.
		Ab50 itemU = item("U" + cod);
		itemU.setAb50leadtime(5);
		RootDAO.factory.getAb50DAO().saveOrUpdate(itemU);
		lancar(itemU, 0, 100, data(2019, 12, 20), null);
		lancar(itemU, 1, 12, data(2020, 1, 10), null);
		lancar(itemU, 1, 18, data(2020, 1, 25), null);
		// consumo de 30 em 30 dias: 1 por dia; mínimo para 10 dias, máximo para 20, segurança pelo lead-time de 5
		ProcessoMultitec.factory.getSCE0604BO().calcularNiveisEstoque(0, new ParametrosWhere("ab50codigo = :codU", "codU", "U" + cod), Arrays.asList(codMov.getAb59id()),
				data(2020, 1, 1), data(2020, 1, 30), true, 10, true, 20, true, true);
		Ab50 u = RootDAO.factory.getAb50DAO().get(itemU.getAb50id());
		assertEquals("10 20 5 15", u.getAb50estmin() + " " + u.getAb50estmax() + " " + u.getAb50estseg() + " " + u.getAb50ptoped());
	}

	@Test
	public void curvaAbcPeloCustoConsumido() throws Exception {
		// Each item consumes 5, with costs 70, 20 and 10, so the shares of a total of 100 are 70%,
		// 20% and 10%. Cumulative shares of 70, 90 and 100 against the limits 70 and 90 give A, B
		// and C.
		int[] custos = { 70, 20, 10 };
		Ab50[] itensAbc = new Ab50[3];
		for (int i = 0; i < 3; i++) {
			itensAbc[i] = item("T" + cod + i);
			lancar(itensAbc[i], 0, 10, data(2019, 12, 20), null);
			Bc02 consumo = new Bc02();
			consumo.setBc02custo(new Decimal(custos[i]));
			lancar(itensAbc[i], 1, 5, data(2020, 1, 10), null, codMov, consumo);
		}
		ProcessoMultitec.factory.getSCE0605BO().calcularCurvaABC(new Decimal(70), new Decimal(90), 0, new ParametrosWhere("ab50codigo LIKE :codT", "codT", "T" + cod + "%"),
				Arrays.asList(codMov.getAb59id()), data(2020, 1, 1), data(2020, 1, 31));
		StringBuilder abc = new StringBuilder();
		for (Ab50 i : itensAbc) abc.append(RootDAO.factory.getAb50DAO().get(i.getAb50id()).getAb50abc());
		assertEquals("ABC", abc.toString());
	}

	@Test
	public void lancamentosExportadosEmTexto() throws Exception {
		// The layout drops the company field (position 0), puts the code first, pads the code to
		// 12 characters and the lot to 2. Only the 2020 exit of 3 for item B with codMov falls in
		// the range, so one line ";0 ;code;3;" is expected in a file named after the upper-cased
		// name.
		Bc04 layout = coletor("CAMPOQTDESCE");
		layout.setBc04empresapi(0);
		layout.setBc04codmppi(1);
		layout.setBc04codmptam(12);
		layout.setBc04lotetam(2);
		File dir = Files.createTempDirectory("exp").toFile();
		ProcessoMultitec.factory.getSCE0102P1BO().exportarLancamentos(dir.getPath(), "lctos" + cod, new Integer[] { 0 }, new ParametrosWhere("ab50codigo = :codB", "codB", cod + "B"),
				new ParametrosWhere("ab59codigo = :mov ", "mov", cod), data(2020, 1, 1), data(2020, 12, 31), layout);
		File txt = new File(dir, ("lctos" + cod).toUpperCase());
		txt.deleteOnExit();
		// a saída de 3 do item B em 2020: lote, código com 12 posições e a quantidade do campo 2
		assertEquals("[;0 ;" + String.format("%-12s", cod + "B") + ";3;]", Files.readAllLines(txt.toPath()).toString());
	}
}
