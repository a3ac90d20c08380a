/*
 * Builds a two-item stock through Bc02BO.gravarLancamentoEstoque and uses it to drive several
 * stock routines: sales-order demand, revaluation of production entries, automatic entry from
 * scale rows, the third-party stock report and the printing of specification layouts. banco runs
 * once. It creates the formula, movement code, status, location and items under a new code, clears
 * DATAEXCLUSIVA and posts the two entries. restaurar sets DATAEXCLUSIVA and CAMPOQTDESCE back. The
 * tests change more system parameters through atualizarParametroSFP and all read the static
 * records, so every test depends on banco having run.
 */
package sam.business.sce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static sam.business.scv.SCVPedidoTest.data;
import static sam.business.scv.SCVPedidoTest.empresa;
import static sam.business.scv.SCVPedidoTest.zerado;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab04;
import cadastro.Ab041;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab508;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;
import net.sf.jasperreports.engine.JasperPrint;
import sam.business.scf.Financeiro;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.dao.sce.EntradaEstoqueDAO;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa29;
import sam.vo.cadastro.Aa291;
import sam.vo.cadastro.Aa80;
import sam.vo.sce.Bc02;
import sam.vo.sce.Bc021;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;

/**
 * Estoque de dois itens lançado pelo Bc02BO como a tela de lançamentos:
 * item 1: 10/01/2020 +10 a 2,00 (doc 1); item 2: 15/01/2020 +6 a 3,00 (doc 2).
 */
public class SCEInicioTest {

	/**
	 * cod is the base code for every record created here. lct1 and lct2 are the two January
	 * postings, kept for the specification test.
	 */
	static String cod;
	static Ab50 item1, item2;
	static Ab54 status;
	static Ab19 local;
	static Ab59 codMov;
	static Bc02 lct1, lct2;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		cod = "I" + SistemaTeste.unico() % 100000000;
		// The type-1 record is reused when present and created only when missing.
		Ab04 tipo = RootDAO.factory.getAb04DAO().findByUniqueKey(1);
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
		java.util.Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		synchronized (formulas) {
			// The formula compiled for key 1 replaces the entry in the shared map, which is locked
			// while the entry is written.
			formulas.put(1, ProcessoMultitec.factory.getFormulaBO().compilarFormula(1));
		}
		codMov = empresa(zerado(new Ab59()));
		codMov.setAb59codigo(cod);
		codMov.setAb59descr("MOV " + cod);
		codMov.setAb041(formula);
		RootDAO.factory.getAb59DAO().saveOrUpdate(codMov);
		status = zerado(new Ab54());
		status.setAb54codigo(cod);
		status.setAb54disp(1);
		RootDAO.factory.getAb54DAO().saveOrUpdate(status);
		local = zerado(new Ab19());
		local.setAb19codigo(cod);
		RootDAO.factory.getAb19DAO().saveOrUpdate(local);
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DATAEXCLUSIVA", "SCE", ""); // lança na data pedida
		item1 = sam.business.scv.SCVPedidoTest.item(cod + "1");
		item2 = sam.business.scv.SCVPedidoTest.item(cod + "2");
		lct1 = lancar(item1, 0, 10, 2, data(2020, 1, 10), 1);
		lct2 = lancar(item2, 0, 6, 3, data(2020, 1, 15), 2);
	}

	@AfterAll
	static void restaurar() throws Exception {
		// This restores the date cleared in banco and the quantity field that the tests set to 2.
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DATAEXCLUSIVA", "SCE", "01/01/2000");
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CAMPOQTDESCE", "CAS", "0");
	}

	/**
	 * Value field 1 gets the quantity and value field 2 gets the total cost. For example, 10 at 2
	 * gives bc02custo 20, field 1 = 10 and field 2 = 20.
	 */
	static Bc02 lancar(Ab50 item, int mov, int qt, int unitario, Date data, int num) throws Exception {
		Bc02 l = empresa(zerado(new Bc02()));
		l.setAb50ByBc02item(item);
		l.setAb54(status);
		l.setAb19(local);
		l.setAb59(codMov);
		l.setBc02mov(mov);
		l.setBc02data(data);
		l.setBc02num(num);
		l.setBc02qt(new Decimal(qt));
		l.setBc02custounit(new Decimal(unitario));
		l.setBc02custo(new Decimal(qt * unitario));
		l.setValor(1, new Decimal(qt));
		l.setValor(2, new Decimal(qt * unitario));
		new Bc02BO().gravarLancamentoEstoque(l, true, item, 4, 4, new Decimal(0), new Decimal(0));
		return l;
	}

	@Test
	public void demandaDosPedidosDeVenda() throws Exception {
		// The quantity field is set to 2, which is the value field that each order item fills in
		// the loop below.
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CAMPOQTDESCE", "CAS", "2");
		Ab15 tipo = empresa(zerado(new Ab15()));
		tipo.setAb15codigo(cod);
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipo);
		Aa80 aa80 = zerado(new Aa80());
		aa80.setAa80na("CLIENTE " + cod);
		RootDAO.factory.getAa80DAO().saveOrUpdate(aa80);
		Ab80 cliente = empresa(zerado(new Ab80()));
		cliente.setAa80(aa80);
		cliente.setAb80codigo(cod);
		RootDAO.factory.getAb80DAO().saveOrUpdate(cliente);
		Ab18 calculo = empresa(zerado(new Ab18()));
		calculo.setAb18codigo(cod);
		RootDAO.factory.getAb18DAO().saveOrUpdate(calculo);
		// pedido aprovado e desbloqueado: item 1 duas vezes (5 e 3), item 2 uma vez (4)
		Ea01 doc = empresa(zerado(new Ea01()));
		doc.setAb15ByEa01tipo(tipo);
		doc.setEa01num(1);
		doc.setEa01ecfserie("0");
		doc.setAb80ByEa01ent(cliente);
		doc.setAb18(calculo);
		doc.setEa01dtemis(data(2020, 1, 10));
		doc.setEa01aprovdata(data(2020, 1, 10));
		doc.setEa01dtdesbloq(data(2020, 1, 10));
		doc.setEa01oper(3);
		doc.setEa011s(new LinkedHashSet<Ea011>());
		doc.setEa012s(new LinkedHashSet<Ea012>());
		doc.addToEa012s(zerado(new Ea012()));
		// The first two quantities go to item 1 (i < 2) and the last goes to item 2.
		int[] qtdes = { 5, 3, 4 };
		for (int i = 0; i < qtdes.length; i++) {
			Ea011 it = zerado(new Ea011());
			it.setEa011seq(i + 1);
			it.setAb50(i < 2 ? item1 : item2);
			it.setValor(2, new Decimal(qtdes[i]));
			doc.addToEa011s(it);
		}
		RootDAO.factory.getEa01DAO().saveOrUpdate(doc);
		// Demand is collected only from documents whose type code is cod, issued in January 2020.
		MultiKeyMap demanda = ProcessoMultitec.factory.getSCE0504BO().obterItensPedidosVenda(new ParametrosWhere("ab15codigo = :tipo", "tipo", cod), 1, 1,
				data(2020, 1, 1), data(2020, 1, 31), new ParametrosWhere());
		// a necessidade bruta somada por item e fórmula, com os itens de pedido que a formam
		assertEquals(8, demanda.getValorDecimal(item1.getAb50id() + "|0", "quantidade").intValue());
		// The two order items of item 1 are kept as a set of ids.
		assertEquals(2, ((Set<?>) demanda.getValueAt(item1.getAb50id() + "|0", "ea011ids")).size());
		assertEquals(4, demanda.getValorDecimal(item2.getAb50id() + "|0", "quantidade").intValue());
		// Only two keys exist, one per item.
		assertEquals(2, demanda.size());
	}

	/**
	 * Every posting here is dated 10 February 2020 with document number 9. The code, family and
	 * control values passed in link the postings for revaluation.
	 */
	static Bc02 aglutinado(Ab50 item, int mov, int qt, int custo, Ab15 tipo, String codAglut, Long fam, int ctrl) throws Exception {
		Bc02 l = empresa(zerado(new Bc02()));
		l.setAb50ByBc02item(item);
		l.setAb54(status);
		l.setAb19(local);
		l.setAb59(codMov);
		l.setAb15ByBc02tipo(tipo);
		l.setBc02mov(mov);
		l.setBc02data(data(2020, 2, 10));
		l.setBc02num(9);
		l.setBc02qt(new Decimal(qt));
		l.setBc02custo(new Decimal(custo));
		l.setBc02codaglut(codAglut);
		l.setBc02famaglut(fam);
		l.setBc02ctrlaglut(ctrl);
		new Bc02BO().gravarLancamentoEstoque(l, true, item, 4, 4, new Decimal(0), new Decimal(0));
		return l;
	}

	@Test
	public void revalorizarEntradasPorProducao() throws Exception {
		Ab15 subDoc = empresa(zerado(new Ab15()));
		subDoc.setAb15codigo(cod + "P");
		RootDAO.factory.getAb15DAO().saveOrUpdate(subDoc);
		// Unit price goes in value field 3 and total in field 4. The sub-document type and the
		// finishing movement code are set to the records made here, so only this entry is picked
		// up.
		String[][] params = { { "CAMPODOCUNIT", "CAS", "3" }, { "CAMPODOCTOTAL", "CAS", "4" }, { "CAMPOQTDESCE", "CAS", "2" }, { "SUBDOCTIPO", "SPP", subDoc.getAb15codigo() },
				{ "FIMPRODENT", "SPP", codMov.getAb59codigo() } };
		for (String[] p : params) ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(p[0], p[1], p[2]);
		item1.setAb50mps(1);
		RootDAO.factory.getAb50DAO().saveOrUpdate(item1);
		// família 77: entrada do produto (10) pelo código A, consumo do item 2 no código A (12) e custo a ratear da família (8)
		Bc02 entrada = aglutinado(item1, 0, 10, 0, subDoc, "A", 77L, 3);
		aglutinado(item2, 1, 1, 12, null, "A", 77L, 2);
		aglutinado(item2, 1, 1, 8, null, null, 77L, 1);
		// The revaluation runs over February 2020 with empty filters.
		ProcessoMultitec.factory.getSCE0611BO().revalorizarEntradasPorProducao(new ParametrosWhere(), Arrays.asList(0), data(2020, 2, 1), data(2020, 2, 28));
		// total 12 + 8 no campo 4, unitário 20 / 10 no campo 3
		Bc02 l = RootDAO.factory.getBc02DAO().get(entrada.getBc02id());
		assertEquals(0, l.getValor(4).compareTo(20.0));
		// The unit price is 20 / 10 = 2.
		assertEquals(0, l.getValor(3).compareTo(2.0));
	}

	/**
	 * Integers are padded with zeros to 15 digits, so 10 becomes "000000000000010". Anything else
	 * is left-aligned and padded with spaces to 15 characters, so "L1" is followed by 13 spaces.
	 * Each row is six columns, 90 characters in all.
	 */
	static String coluna(Object valor) {
		return valor instanceof Integer ? String.format("%015d", valor) : String.format("%-15s", valor);
	}

	@Test
	public void entradaAutomaticaDaBalanca() throws Exception {
		String[][] params = { { "CAMPODOCQTDE", "CAS", "1" }, { "CAMPOQTDESCE", "CAS", "2" }, { "CAMPODOCUNIT", "CAS", "3" }, { "CAMPODOCTOTAL", "CAS", "4" } };
		for (String[] p : params) ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(p[0], p[1], p[2]);
		Ab15 origem = empresa(zerado(new Ab15()));
		origem.setAb15codigo(cod + "B");
		RootDAO.factory.getAb15DAO().saveOrUpdate(origem);
		// dois produtos a preço médio 2,5 e 4; a balança (colunas de 15, números com zeros à esquerda) pesa 10 do primeiro (lote L1) e 3 do segundo
		Ab50 p1 = sam.business.scv.SCVPedidoTest.item(cod + "P1"), p2 = sam.business.scv.SCVPedidoTest.item(cod + "P2");
		p1.setAb50mps(1);
		p1.setAb50pmatu(new Decimal(2.5));
		p2.setAb50mps(1);
		p2.setAb50pmatu(new Decimal(4));
		RootDAO.factory.getAb50DAO().saveOrUpdate(p1);
		RootDAO.factory.getAb50DAO().saveOrUpdate(p2);
		// The scale rows are inserted with plain SQL in a separate session and committed before
		// the routine runs, so that findLancamentosNaoProcessados finds them.
		Session session = RootDAO.sessionFactory.openSession();
		try {
			session.beginTransaction();
			// The second row leaves lot and serial blank, and these come back as null in the
			// postings.
			String[] linhas = { coluna(p1.getAb50codigo()) + coluna("L1") + coluna("S1") + coluna(0) + coluna(10) + coluna(0),
					coluna(p2.getAb50codigo()) + coluna("") + coluna("") + coluna(0) + coluna(3) + coluna(0) };
			for (int i = 0; i < linhas.length; i++) {
				// A new id from unico is used for each row, and flag 0 marks the row as not yet
				// processed.
				Query q = session.createQuery("INSERT INTO balanca (id, conteudo, flag) VALUES (:id, :conteudo, 0)");
				q.setParametro("id", SistemaTeste.unico());
				q.setParametro("conteudo", linhas[i]);
				q.executeUpdate();
			}
			session.commit();
			ProcessoMultitec.factory.getSCE0612BO().entradaAutomaticaEstoque(new EntradaEstoqueDAO().findLancamentosNaoProcessados(), 0, origem.getAb15id(), 1, codMov.getAb59id(), null,
					status.getAb54id(), local.getAb19id());
			// Only postings of the origin document type are read, sorted by item code, so P1 comes
			// before P2.
			Query q = session.createQuery("SELECT ab50codigo, bc02lote, bc02serie, bc02vlr1, bc02vlr2, bc02vlr3, bc02vlr4 FROM Bc02 INNER JOIN Ab50 ON bc02item = ab50id WHERE bc02tipo = :tipo ORDER BY ab50codigo");
			q.setParametro("tipo", origem.getAb15id());
			ListResultSet r = q.getListResultSet();
			List<String> lidos = new ArrayList<String>();
			for (int i = 0; i < r.size(); i++)
				lidos.add(r.getString(i, "ab50codigo") + " " + r.getString(i, "bc02lote") + " " + r.getString(i, "bc02serie") + " " + r.getDecimal(i, "bc02vlr1").intValue() + " "
						+ r.getDecimal(i, "bc02vlr2").intValue() + " " + r.getDecimal(i, "bc02vlr3").doubleValue() + " " + r.getDecimal(i, "bc02vlr4").intValue());
			// quantidade da balança nos campos 1 e 2, preço médio do item no 3 e o total no 4; as linhas ficam processadas
			assertEquals("[" + cod + "P1 L1 S1 10 10 2.5 25, " + cod + "P2 null null 3 3 4.0 12]", lidos.toString());
			assertEquals(0, new EntradaEstoqueDAO().findLancamentosNaoProcessados().size());
		} finally {
			// The session is closed even when an assertion fails.
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Each posting gets document number 5, the third-party document type and entity, and the given
	 * return flag.
	 */
	static void terceiros(Ab50 item, int mov, int qt, int retorno, Ab15 tipo, Ab80 ent, Date data, Ab59 codMov) throws Exception {
		Bc02 l = empresa(zerado(new Bc02()));
		l.setAb50ByBc02item(item);
		l.setAb54(status);
		l.setAb19(local);
		l.setAb59(codMov);
		l.setBc02mov(mov);
		l.setBc02data(data);
		l.setBc02num(5);
		l.setBc02qt(new Decimal(qt));
		l.setAb15ByBc02tipo3(tipo);
		l.setBc02num3(5);
		l.setAb80ByBc02ent3(ent);
		l.setBc02retorno(retorno);
		new Bc02BO().gravarLancamentoEstoque(l, true, item, 4, 4, new Decimal(0), new Decimal(0));
	}

	@Test
	public void estoqueDeTerceiros() throws Exception {
		// códigos na largura da tabela provisória do relatório (tipo 5, movimentação 2)
		Ab59 mov = empresa(zerado(new Ab59()));
		// 36 plus a value from 0 to 1259 gives 36 to 1295, which in base 36 is "10" to "zz", so
		// the code always has two characters. floorMod keeps the value non-negative.
		mov.setAb59codigo(Long.toString(36 + Math.floorMod(SistemaTeste.unico(), 1260L), 36));
		mov.setAb59descr("TERCEIROS");
		mov.setAb041(codMov.getAb041());
		RootDAO.factory.getAb59DAO().saveOrUpdate(mov);
		Ab15 tipo = empresa(zerado(new Ab15()));
		// T plus the last four characters of cod gives a five-character type code.
		tipo.setAb15codigo("T" + cod.substring(cod.length() - 4));
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipo);
		Aa80 aa80 = zerado(new Aa80());
		aa80.setAa80na("TERC " + cod);
		RootDAO.factory.getAa80DAO().saveOrUpdate(aa80);
		Ab80 ent = empresa(zerado(new Ab80()));
		ent.setAa80(aa80);
		ent.setAb80codigo(cod + "T");
		RootDAO.factory.getAb80DAO().saveOrUpdate(ent);
		// documento 5 do terceiro: entrada do item 1 (10) e saída dele a retornar (4); entrada do item 2 (6) e consumo dele (2)
		terceiros(item1, 0, 10, 0, tipo, ent, data(2020, 3, 4), mov);
		terceiros(item1, 1, 4, 1, tipo, ent, data(2020, 3, 5), mov);
		terceiros(item2, 0, 6, 0, tipo, ent, data(2020, 3, 6), mov);
		terceiros(item2, 1, 2, 0, tipo, ent, data(2020, 3, 7), mov);
		ParametrosWhere nenhum = new ParametrosWhere();
		// The report covers the movements up to 31 March 2020 of the third-party type and the new
		// movement code.
		JasperPrint print = ProcessoMultitec.factory.getSCE1011BO().getDadosRelatorio(new ParametrosWhere("ab15terc.ab15codigo = :tipo", "tipo", tipo.getAb15codigo()), 0, 99,
				data(2020, 3, 31), new Integer[] { 0 }, nenhum, nenhum, nenhum, new java.util.HashSet<Long>(Arrays.asList(mov.getAb59id())), false, true, new java.util.HashMap<String, Object>());
		// por item: movimento, retorno, quantidade e as colunas entrada, consumo/transferência, retornado e a retornar
		assertEquals("[" + cod + "1 0 0 10 10 0 0 0, " + cod + "1 1 1 4 0 0 0 4, " + cod + "2 0 0 6 6 0 0 0, " + cod + "2 1 0 2 0 2 0 0]",
				SCEEstoqueTest.linhas(print, 31, 7, 21, 22, 23, 26, 27, 28, 29).toString().replaceAll("\\.0+\\b", ""));
	}

	@Test
	public void idmDeEspecificacoes() throws Exception {
		// especificação com um campo (cor) e o seu layout IDM; cada lançamento tem a cor anotada
		File pasta = Files.createTempDirectory("idm").toFile();
		Aa29 esp = new Aa29();
		esp.setAa29tarefa("ESP" + cod);
		esp.setAa29tipo(1);
		esp.setAa29idm(Financeiro.layout(pasta, "esp" + cod, "ab50codigo", "bc02qt", "cor"));
		RootDAO.factory.getAa29DAO().save(esp);
		Aa291 cor = new Aa291();
		cor.setAa29(esp);
		cor.setAa291ordem(1);
		cor.setAa291nome("cor");
		RootDAO.factory.getAa291DAO().save(cor);
		for (Ab50 item : new Ab50[] { item1, item2 }) {
			Ab508 e = new Ab508();
			e.setAb50(item);
			e.setAa29(esp);
			RootDAO.factory.getAb508DAO().save(e);
		}
		// Only lct1 gets a colour, so the second report prints null in that field.
		Bc021 valor = new Bc021();
		valor.setBc02(lct1);
		valor.setAa291(cor);
		valor.setBc021valor("AZUL");
		RootDAO.factory.getBc021DAO().save(valor);
		JasperPrint print = ProcessoMultitec.factory.getSCE0212BO().getDadosIDMEspecificacoes(Arrays.asList(lct1.getBc02id(), lct2.getBc02id()));
		// um relatório por lançamento, juntos; o segundo sem valor para o campo especial
		assertEquals("[" + cod + "1, 10, AZUL, " + cod + "2, 6, null]", SCEEstoqueTest.textos(print).toString());
	}
}
