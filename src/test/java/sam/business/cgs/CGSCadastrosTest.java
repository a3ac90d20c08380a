/*
 * Exercises the general registry business objects against a database that SistemaTeste.instalar()
 * prepares once for the class. Each test follows the same pattern. It builds records whose codes
 * start with the shared prefix cod, saves them through the RootDAO.factory DAOs, and calls a
 * business object taken from ProcessoMultitec.factory. It then asserts on the return value, on
 * records read back, or on the report text gathered by textos. Every record is created under the
 * active company from VariaveisDoSistemaVO, so any lookup scoped by company finds it.
 */
package sam.business.cgs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab01;
import cadastro.Ab06;
import cadastro.Ab061;
import cadastro.Ab20;
import cadastro.Ab23;
import cadastro.Ab25;
import cadastro.Ab50;
import cadastro.Ab510;
import cadastro.Ab59;
import cadastro.Ab71;
import cadastro.Ab80;
import cadastro.Ab90;
import cadastro.Ab91;
import cadastro.EntidadeFormula;
import cadastro.TreeNodeFormula;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.cgs.Ab06DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa12;
import sam.vo.cadastro.Aa13;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa301;

/** Regras dos cadastros gerais: tabelas de IR e INSS, códigos de movimentação, bens patrimoniais, datas da EFD, campos de valores. */
public class CGSCadastrosTest {

	/**
	 * Per-run prefix shared by every test; suffixes such as "0", "E1" or "H1" are appended so
	 * records from different tests and runs do not clash on unique keys.
	 */
	static String cod;

	@BeforeAll
	static void banco() throws Exception {
		// Must run before any DAO or factory call, which is why it sits in a static @BeforeAll
		// method.
		SistemaTeste.instalar();
		// The unique number is reduced modulo ten million, which limits how long the prefix can
		// get.
		cod = "G" + SistemaTeste.unico() % 10000000;
	}

	/**
	 * Flattens the report into the full text of every text element, page by page in print order,
	 * so indexOf comparisons show which value was printed first.
	 */
	static List<String> textos(JasperPrint jp) {
		return jp.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	static Decimal d(double v) {
		return new Decimal(v);
	}

	/** IR: base = bruto - dependentes x valor; taxa e dedução da faixa; abaixo do limite de dispensa, zero */
	@Test
	public void tabelaIR() throws Exception {
		// Bands for the worked numbers below: up to 2000 at 0%, up to 3000 at 7.5% less 150, above
		// that at 15% less 375. Each dependent subtracts 100 from the base, and a tax below 10 is
		// dispensed.
		Ab90 t = new Ab90();
		t.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		t.setAb90codigo(cod);
		t.setAb90limite0(d(2000)); t.setAb90taxa0(d(0)); t.setAb90deducao0(d(0));
		t.setAb90limite1(d(3000)); t.setAb90taxa1(d(7.5)); t.setAb90deducao1(d(150));
		t.setAb90limite2(d(99999)); t.setAb90taxa2(d(15)); t.setAb90deducao2(d(375));
		t.setAb90vlrdep(d(100));
		t.setAb90limirdisp(d(10));
		RootDAO.factory.getAb90DAO().saveOrUpdate(t);
		Ab90BO bo = ProcessoMultitec.factory.getAb90BO();
		// 2500 minus one dependent gives a base of 2400, which falls in the second band: 2400 x
		// 7.5% = 180, and 180 - 150 = 30.
		assertEquals(0, bo.aplicarTabelaIR(d(2500), 1, cod).compareTo(30.0));
		// Looked up by id instead of code; 5000 falls in the third band: 5000 x 15% = 750, and 750
		// - 375 = 375.
		assertEquals(0, bo.aplicarTabelaIR(d(5000), 0, t.getAb90id()).compareTo(375.0));
		// Second band again: 2100 x 7.5% = 157.50, and 157.50 - 150 gives the dispensed 7.50.
		assertEquals(0, bo.aplicarTabelaIR(d(2100), 0, cod).compareTo(0.0)); // 7,50 < 10,00 de dispensa
		// An unknown table code yields zero instead of an exception.
		assertEquals(0, bo.aplicarTabelaIR(d(5000), 0, cod + "X").compareTo(0.0));
	}

	/** INSS: taxa da faixa do salário, teto na última faixa preenchida, salário-família por filho */
	@Test
	public void tabelaINSS() throws Exception {
		Ab91 t = new Ab91();
		t.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		t.setAb91codigo(cod);
		t.setAb91limite0(d(1000)); t.setAb91taxa0(d(8));
		t.setAb91limite1(d(2000)); t.setAb91taxa1(d(9));
		t.setAb91limite2(d(3000)); t.setAb91taxa2(d(11));
		// Zero limits leave bands 3 to 5 empty, so the 3000 of band 2 is the last filled limit; it
		// acts as the ceiling for obterTetoInss and for the cap at 4000.
		t.setAb91limite3(d(0)); t.setAb91limite4(d(0)); t.setAb91limite5(d(0));
		// Family allowance bands: 40 per child up to a salary of 1000, and 30 per child up to
		// 1500.
		t.setAb91limsf0(d(1000)); t.setAb91vlrsf0(d(40));
		t.setAb91limsf1(d(1500)); t.setAb91vlrsf1(d(30));
		RootDAO.factory.getAb91DAO().saveOrUpdate(t);
		Ab91BO bo = ProcessoMultitec.factory.getAb91BO();
		// 1500 falls in band 1, so 1500 x 9% = 135; the next line has 800 in band 0, so 800 x 8% =
		// 64.
		assertEquals(0, bo.aplicarTabelaINSS(d(1500), t).compareTo(135.0));
		assertEquals(0, bo.aplicarTabelaINSS(d(800), t).compareTo(64.0));
		assertEquals(0, bo.aplicarTabelaINSS(d(4000), t).compareTo(330.0)); // acima do teto: 3000 x 11%
		// The ceiling comes out the same whether the table is found by code or by id.
		assertEquals(0, bo.obterTetoInss(cod).compareTo(3000.0));
		assertEquals(0, bo.obterTetoInss(t.getAb91id()).compareTo(3000.0));
		// Two children at 900, which is within 1000, give 2 x 40 = 80; at 1200 the second band
		// gives 2 x 30 = 60.
		assertEquals(0, bo.obterSalarioFamilia(2, d(900), t).compareTo(80.0));
		assertEquals(0, bo.obterSalarioFamilia(2, d(1200), t).compareTo(60.0));
	}

	/** código de movimentação: o movimento do código tem de ser o da operação */
	@Test
	public void codigoMovimentacao() throws Exception {
		// The code suffix equals the movement type, so cod+"0" has movement 0 and cod+"1" has
		// movement 1.
		for (int mov = 0; mov < 2; mov++) {
			Ab59 c = new Ab59();
			c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
			c.setAb59codigo(cod + mov);
			c.setAb59mov(mov);
			RootDAO.factory.getAb59DAO().saveOrUpdate(c);
		}
		Ab59BO bo = ProcessoMultitec.factory.getAb59BO();
		// A matching pair returns true, while a mismatch or an unknown code (cod+"9") throws
		// ValidacaoException rather than returning false.
		assertTrue(bo.validarCodigoMovimentacao(cod + "0", 0));
		assertTrue(bo.validarCodigoMovimentacao(cod + "1", 1));
		assertThrows(ValidacaoException.class, () -> bo.validarCodigoMovimentacao(cod + "1", 0));
		assertThrows(ValidacaoException.class, () -> bo.validarCodigoMovimentacao(cod + "0", 1));
		assertThrows(ValidacaoException.class, () -> bo.validarCodigoMovimentacao(cod + "9", 0));
	}

	/** datas de envio da EFD: último dia do mês informado */
	@Test
	public void datasEnvioEFD() throws Exception {
		Ab510 a = new Ab510(), b = new Ab510();
		a.setAb510campo("A");
		b.setAb510campo("B");
		Ab510BO bo = ProcessoMultitec.factory.getAb510BO();
		// The boolean selects the column: true fills ab510dtefdcontrib and false fills
		// ab510dtefdicms. 2024 is a leap year, so February ends on the 29th.
		bo.atualizarDataEnvioAEFD(a, 2, 2024, true);
		bo.atualizarDataEnvioAEFD(b, 4, 2023, false);
		SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
		assertEquals("29/02/2024", f.format(RootDAO.factory.getAb510DAO().get(a.getAb510id(), false).getAb510dtefdcontrib()));
		assertEquals("30/04/2023", f.format(RootDAO.factory.getAb510DAO().get(b.getAb510id(), false).getAb510dtefdicms()));
	}

	/** bem principal e imobilização: a imobilização herda a construção e é listada após o principal; o principal com imobilizações não se exclui */
	@Test
	public void bensPatrimoniais() throws Exception {
		Ab20 cc = new Ab20();
		cc.setAb20codigo(cod + "CC");
		RootDAO.factory.getAb20DAO().saveOrUpdate(cc);
		// Seven characters cut from a unique value, so it needs at least seven. A trailing "000"
		// marks the principal asset and "001" its immobilization.
		String raiz = ("P" + SistemaTeste.unico()).substring(0, 7);
		Ab25BO bo = ProcessoMultitec.factory.getAb25BO();
		Ab25 principal = bem(raiz + "000", cc, 1);
		Ab25 imob = bem(raiz + "001", cc, 0);
		// The principal is recorded first because the immobilization takes its construction flag
		// from it.
		bo.gravarBemPatrimonial(principal);
		bo.gravarBemPatrimonial(imob);
		// The immobilization was built with construction 0 and is read back as 1, the principal's
		// value.
		assertEquals(1, RootDAO.factory.getAb25DAO().findByUniqueKey(raiz + "001").getAb25construcao());
		// The three filters are code prefix, cost center and acquisition from 1 January 2024.
		// bem() dates both assets 10 January 2024, so both rows pass.
		JasperPrint jp = ProcessoMultitec.factory.getCGS0307L1BO().getDadosRelatorio(ParametrosWhere.createWhere("ab25codigo LIKE :b", "b", raiz + "%"),
				ParametrosWhere.createWhere("ab20codigo = :cc", "cc", cc.getAb20codigo()), ParametrosWhere.createWhere("ab25aquis >= :aq", "aq", new GregorianCalendar(2024, 0, 1).getTime()), new HashMap<>());
		List<String> t = textos(jp);
		// indexOf returns the first occurrence, so the principal must be printed and must come
		// before its immobilization.
		assertTrue(t.indexOf(raiz + "000") >= 0 && t.indexOf(raiz + "000") < t.indexOf(raiz + "001"), t.toString());
		// A "001" code whose root ends in X has no principal saved under it, and recording it
		// fails validation.
		assertThrows(ValidacaoCadastroException.class, () -> bo.gravarBemPatrimonial(bem(raiz.substring(0, 6) + "X001", cc, 0)));
		// Deletion of the principal is refused while its immobilization exists; the immobilization
		// itself can be deleted, and is gone afterwards.
		assertThrows(ValidacaoException.class, () -> bo.excluirBemPatrimonial(principal));
		bo.excluirBemPatrimonial(RootDAO.factory.getAb25DAO().findByUniqueKey(raiz + "001"));
		assertEquals(null, RootDAO.factory.getAb25DAO().findByUniqueKey(raiz + "001"));
	}

	/**
	 * Returns an unsaved asset for gravarBemPatrimonial to record. GregorianCalendar months are
	 * zero-based, so 0 is January.
	 */
	static Ab25 bem(String codigo, Ab20 cc, int construcao) {
		Ab25 b = new Ab25();
		b.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		b.setAb25codigo(codigo);
		b.setAb25chapa(0);
		b.setAb20(cc);
		b.setAb25aquis(new GregorianCalendar(2024, 0, 10).getTime());
		b.setAb25construcao(construcao);
		return b;
	}

	/** campos de valores do layout: 130 por padrão, o número gravado onde houver */
	@Test
	public void camposValoresPorLayout() throws Exception {
		Ab06 lay = new Ab06();
		lay.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// Layout number 50 is the same key passed to comporCposValoresByLayout below.
		lay.setAb06layout(50);
		new Ab06DAO().saveOrUpdate(lay); // o DAOFactory não entrega o Ab06DAO
		Ab061 v = new Ab061();
		v.setAb06(lay);
		v.setAb061reg("03");
		v.setAb061campo("VALOR-IPI");
		v.setAb061numvlr(5);
		RootDAO.factory.getAb061DAO().saveOrUpdate(v);
		// Keys are register + "-" + field. The layout yields 13 entries: the field with a record
		// gets its stored number 5, and the others default to 130.
		Map<String, Integer> campos = ProcessoMultitec.factory.getAb061BO().comporCposValoresByLayout(50);
		assertEquals(13, campos.size());
		assertEquals(5, campos.get("03-VALOR-IPI"));
		assertEquals(130, campos.get("03-VALOR-FRETE"));
	}

	/** limite de crédito gravado na entidade e verificado contra o valor da operação e o vencimento */
	@Test
	public void limiteCredito() throws Exception {
		Ab80BO bo = ProcessoMultitec.factory.getAb80BO();
		Ab80 e1 = new Ab80(), e2 = new Ab80();
		for (Ab80 e : new Ab80[] { e1, e2 }) {
			e.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
			e.setAb80codigo(cod + (e == e1 ? "E1" : "E2"));
			RootDAO.factory.getAb80DAO().save(e);
		}
		// e1's limit is still valid; e2's expired in 2020.
		Date vence = new GregorianCalendar(2099, 0, 1).getTime(), venceu = new GregorianCalendar(2020, 0, 1).getTime();
		bo.gravarDadosLimiteCredito(e1, d(1000), vence, new Date(), "ok");
		bo.gravarDadosLimiteCredito(e2, d(500), venceu, new Date(), "vencido");
		Ab80 lido = RootDAO.factory.getAb80DAO().get(e1.getAb80id());
		assertEquals(0, lido.getAb80clcvalor().compareTo(1000.0));
		// o vendedor com 10% de tolerância e mais 100,00 sobre o limite
		SistemaTeste.usuario(cod, "x", null);
		Aa30 usuario = RootDAO.factory.getAa30DAO().findByUniqueKey(cod);
		// TAXALIMCRED adds 10% and VALORLIMCRED adds 100 on top of the entity's limit.
		for (String[] p : new String[][] { { "TAXALIMCRED", "10" }, { "VALORLIMCRED", "100" } }) {
			Aa301 par = new Aa301();
			par.setAa301ccp(p[0]);
			par.setAa301conteudo(p[1]);
			usuario.addToAa301s(par);
		}
		RootDAO.factory.getAa30DAO().saveOrUpdate(usuario);
		// Reloaded so the parameters come from the saved collection rather than the in-memory
		// object.
		usuario = RootDAO.factory.getAa30DAO().findByUniqueKey(cod);
		// 400 is within the 1000 limit, so it is approved and the result echoes the operation
		// value.
		MultiMap r = bo.verificarLimiteCredito(e1.getAb80id(), lido.getAb80clcvcto(), lido.getAb80clcvalor(), d(400), usuario);
		assertEquals(true, r.getValueAt(0, "aprovou"));
		assertEquals(0, r.getValorDecimal(0, "valorOperacao").compareTo(400.0));
		// 1500 exceeds 1000 + 10% (100) + 100 = 1200, the widened limit quoted in the message.
		r = bo.verificarLimiteCredito(e1.getAb80id(), lido.getAb80clcvcto(), lido.getAb80clcvalor(), d(1500), usuario);
		assertEquals(false, r.getValueAt(0, "aprovou"));
		assertTrue(r.getValorString(0, "frase").contains("Limite de Crédito....: 1200.00"), r.getValorString(0, "frase"));
		// Because e2's due date has passed, even 10 is refused, and the message quotes that date.
		r = bo.verificarLimiteCredito(e2.getAb80id(), venceu, d(500), d(10), usuario);
		assertEquals(false, r.getValueAt(0, "aprovou"));
		assertTrue(r.getValorString(0, "frase").contains("01/01/2020"));
	}

	/** parâmetros do aplicativo gravados pela tela, e o relatório deles com a descrição de cada um */
	@Test
	public void parametrosDoAplicativo() throws Exception {
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		String[] nomes = { "PCDDEVOLUCAO", "TIPODOCDEVOLUCAOPAGA" };
		MultiMap tela = new MultiMap("empresa, ccp, parametro, conteudo"), original = new MultiMap("empresa, ccp, parametro, conteudo");
		for (String n : nomes) {
			// The new content is the first three letters of the name plus "01", which gives PCD01
			// and TIP01.
			tela.addRow(empresa, n, Ab01.getParametro("SPV", n), n.substring(0, 3) + "01");
			Ab01 atual = RootDAO.factory.getAb01DAO().findByUniqueKeyAndEmpresa(n, "SPV", empresa.getAa65id());
			original.addRow(empresa, n, Ab01.getParametro("SPV", n), atual == null ? null : atual.getAb01conteudo());
		}
		CGS0101P1BO bo = new CGS0101P1BO();
		bo.alterarParametros("SPV", tela);
		assertEquals("TIP01", RootDAO.factory.getAb01DAO().findByUniqueKeyAndEmpresa("TIPODOCDEVOLUCAOPAGA", "SPV", empresa.getAa65id()).getAb01conteudo());
		// Filtered by application and the two parameter codes; the texts must contain both new
		// contents and the description Ab01.getParametro gives for the first one.
		JasperPrint jp = ProcessoMultitec.factory.getCGS0101L1BO().getDadosRelatorio(ParametrosWhere.createWhere("ab01aplic = :a AND ab01ccp IN (:p1, :p2)",
				new String[] { "a", "p1", "p2" }, new Object[] { "SPV", nomes[0], nomes[1] }), new HashMap<>());
		List<String> t = textos(jp);
		assertTrue(t.contains("PCD01") && t.contains("TIP01"), t.toString());
		assertTrue(t.contains(Ab01.getParametro("SPV", nomes[0]).getDescricao()), t.toString());
		// sem conteúdo, o parâmetro não requerido é apagado
		tela.setValueAt(null, 0, "conteudo");
		bo.alterarParametros("SPV", tela);
		assertEquals(null, RootDAO.factory.getAb01DAO().findByUniqueKeyAndEmpresa(nomes[0], "SPV", empresa.getAa65id()));
		// Writes back the contents captured before the test, so later runs see the parameters as
		// they were.
		bo.alterarParametros("SPV", original);
	}

	/** clientes filtrados passam do representante origem ao destino no nível dado; depois a taxa do novo representante */
	@Test
	public void novoRepresentante() throws Exception {
		// e[0] and e[1] act as representatives; e[2] to e[4] are clients whose level-0 and level-1
		// representative is e[0].
		Ab80[] e = new Ab80[5];
		for (int i = 0; i < e.length; i++) {
			e[i] = new Ab80();
			e[i].setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
			e[i].setAb80codigo(cod + "R" + i);
			if (i >= 2) {
				e[i].setAb80ByAb80crep0(e[0]);
				e[i].setAb80ByAb80crep1(e[0]);
			}
			RootDAO.factory.getAb80DAO().save(e[i]);
		}
		// String BETWEEN selects R2 and R3; R4 stays outside as the control row.
		ParametrosWhere clientes = ParametrosWhere.createWhere("ab80codigo BETWEEN :c1 AND :c2", new String[] { "c1", "c2" }, new Object[] { cod + "R2", cod + "R3" });
		CGS0601BO bo = ProcessoMultitec.factory.getCGS0601BO();
		// The level array holds only 0, so only ab80crep0 moves from e[0] to e[1] and ab80crep1 is
		// left as it was.
		bo.atribuirNovoRepresentante(clientes, e[0], e[1], new Decimal(-1), new Integer[] { 0 });
		// Called with no destination and a rate of 3.5; the loop expects ab80ctxcom0 to be 3.5
		// exactly on the clients whose level-0 representative is now e[1].
		bo.atribuirNovoRepresentante(clientes, e[1], null, new Decimal(3.5), new Integer[] { 0 });
		for (int i = 2; i < 5; i++) {
			Ab80 c = RootDAO.factory.getAb80DAO().get(e[i].getAb80id());
			// Clients 2 and 3 now point to e[1], while client 4 still points to e[0]; level 1
			// stays e[0] for all three.
			assertEquals(i < 4 ? e[1].getAb80id() : e[0].getAb80id(), c.getAb80ByAb80crep0().getAb80id());
			assertEquals(e[0].getAb80id(), c.getAb80ByAb80crep1().getAb80id());
			assertEquals(i < 4, c.getAb80ctxcom0() != null && c.getAb80ctxcom0().compareTo(3.5) == 0);
		}
	}

	/**
	 * Saves a numeric ("N") data-dictionary field. A non-null fk points at a field of another
	 * table, which makes the new field a foreign key that the variable tree can open.
	 */
	static Aa13 campoDic(Aa12 tabela, String nome, String descr, Aa13 fk) throws Exception {
		Aa13 c = new Aa13();
		c.setAa12(tabela);
		c.setAa13nome(nome);
		c.setAa13descr(descr);
		c.setAa13tipo("N");
		c.setAa13(fk);
		RootDAO.factory.getAa13DAO().saveOrUpdate(c);
		return c;
	}

	/** árvore de variáveis das fórmulas: os campos da entidade, os demais do dicionário e a chave estrangeira que se abre na tabela dela */
	@Test
	public void arvoreDeVariaveis() throws Exception {
		// Dictionary tables named after the entity classes; ab50ncm is linked below to Ab10's id
		// field.
		Aa12 ab10 = new Aa12(), ab50 = new Aa12();
		ab10.setAa12nome("Ab10");
		ab10.setAa12descr("NCM");
		ab50.setAa12nome("Ab50");
		ab50.setAa12descr("Itens");
		RootDAO.factory.getAa12DAO().saveOrUpdate(ab10);
		RootDAO.factory.getAa12DAO().saveOrUpdate(ab50);
		Aa13 id10 = campoDic(ab10, "ab10id", "Id", null);
		campoDic(ab10, "ab10codigo", "Código NCM", null);
		campoDic(ab50, "ab50codigo", "Código", null);
		campoDic(ab50, "ab50ncm", "NCM do item", id10);
		campoDic(ab50, "ab50custo", "Custo", null);
		// The entity declares ab50custo as an editable field with its own label, overriding the
		// dictionary's "Custo".
		EntidadeFormula item = new EntidadeFormula(Ab50.class, "Item");
		item.addCampo("ab50custo", "Custo de reposição", "N", true);
		Ab04BO bo = ProcessoMultitec.factory.getAb04BO();
		// The root is labelled "Variáveis" and has one child per entity passed in.
		DefaultMutableTreeNode raiz = bo.getTreeNode(Arrays.asList(item));
		assertEquals("Variáveis", raiz.getUserObject());
		DefaultMutableTreeNode no = (DefaultMutableTreeNode) raiz.getChildAt(0);
		assertTrue(((TreeNodeFormula) no.getUserObject()).isHasEditableFields());
		List<String> labels = new ArrayList<>();
		DefaultMutableTreeNode fk = null;
		for (int i = 0; i < no.getChildCount(); i++) {
			TreeNodeFormula f = (TreeNodeFormula) ((DefaultMutableTreeNode) no.getChildAt(i)).getUserObject();
			labels.add(f.getNome() + "=" + f.getLabel());
			if (f.getTabelaFk() != null) fk = (DefaultMutableTreeNode) no.getChildAt(i);
		}
		// The entity's declared field comes first with its own label and is not repeated. The
		// remaining dictionary fields follow in creation order, and the foreign key appears as
		// "ab10" with its field's description.
		assertEquals("[ab50custo=Custo de reposição, ab50codigo=Código, ab10=NCM do item]", labels.toString());
		// An unexpanded foreign-key node holds only an "Abrir" placeholder child.
		assertEquals("Abrir", ((DefaultMutableTreeNode) fk.getChildAt(0)).getUserObject());
		// After expansion the node holds two children taken from the referenced table, and the
		// first is labelled "Código NCM".
		bo.expandirNode(fk);
		assertEquals(2, fk.getChildCount());
		assertEquals("Código NCM", ((TreeNodeFormula) ((DefaultMutableTreeNode) fk.getChildAt(0)).getUserObject()).getLabel());
	}

	/** históricos padrão de outra empresa copiados para a empresa ativa */
	@Test
	public void copiarCadastrosDeOutraEmpresa() throws Exception {
		Aa65 outra = new Aa65();
		// A three-character code cut from cod; the overwrite test takes a different slice so the
		// two companies do not collide.
		outra.setAa65codigo(cod.substring(1, 4));
		outra.setAa65na("OUTRA");
		RootDAO.factory.getAa65DAO().save(outra);
		for (String c : new String[] { "H1", "H2" }) {
			Ab23 h = new Ab23();
			h.setAa65(outra);
			h.setAb23codigo(cod + c);
			h.setAb23redacao("HISTORICO " + c);
			RootDAO.factory.getAb23DAO().saveOrUpdate(h);
		}
		// The history exists only under the other company, so this lookup finding nothing shows
		// that it is scoped to the active company.
		assertEquals(null, RootDAO.factory.getAb23DAO().findByUniqueKey(cod + "H1"));
		Aa12 tabela = new Aa12();
		tabela.setAa12nome("Ab23");
		// The Aa12 needs only a table name to pick what to copy. false copies without clearing the
		// active company's records.
		ProcessoMultitec.factory.getCGS9001BO().copiarCadastros(outra, Arrays.asList(tabela), false);
		Ab23 copia = RootDAO.factory.getAb23DAO().findByUniqueKey(cod + "H2");
		assertEquals("HISTORICO H2", copia.getAb23redacao());
		// The copy keeps the text but belongs to the active company.
		assertEquals(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva().getAa65id(), copia.getAa65().getAa65id());
		assertEquals("HISTORICO H1", RootDAO.factory.getAb23DAO().findByUniqueKey(cod + "H1").getAb23redacao());
	}

	/** atividades de outra empresa copiadas por cima das da empresa ativa: as da ativa saem e as da outra entram */
	@Test
	public void copiarAtividadesSobrescrevendo() throws Exception {
		Aa65 outra = new Aa65();
		outra.setAa65codigo(cod.substring(2, 5));
		outra.setAa65na("OUTRA ATIV");
		RootDAO.factory.getAa65DAO().save(outra);
		// One activity in each company: A1 in the other company and A0 in the active one.
		for (Aa65 e : new Aa65[] { outra, VariaveisDoSistemaVO.getInstance().getEmpresaAtiva() }) {
			Ab71 a = new Ab71();
			a.setAa65(e);
			a.setAb71codigo(cod + (e == outra ? "A1" : "A0"));
			a.setAb71descr("ATIVIDADE");
			RootDAO.factory.getAb71DAO().saveOrUpdate(a);
		}
		Aa12 tabela = new Aa12();
		tabela.setAa12nome("Ab71");
		// true replaces the active company's activities: A0 disappears and A1 arrives.
		ProcessoMultitec.factory.getCGS9001BO().copiarCadastros(outra, Arrays.asList(tabela), true);
		assertEquals(null, RootDAO.factory.getAb71DAO().findByUniqueKey(cod + "A0"));
		assertEquals("ATIVIDADE", RootDAO.factory.getAb71DAO().findByUniqueKey(cod + "A1").getAb71descr());
	}
}
