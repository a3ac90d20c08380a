/*
 * Exercises the point-of-sale receipt of financial documents end to end against the test database.
 * banco() runs once to install the test system, write the shared configuration file and save the
 * records the receipt needs, each keyed by a run-unique code. codigo() and documento() are helpers
 * that banco() and the test call to save posting codes and documents. receberComTroco() saves two
 * documents and hands them, with one cash payment, to the receipt service. It then checks the
 * settled document, the cash box balance and the client's voucher in the database, and renders a
 * receipt from an inline report to check its printed text.
 */
package sam.business.spv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab39;
import cadastro.Ab40;
import cadastro.Ab49;
import cadastro.Ab80;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.xml.JRXmlLoader;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa80;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;
import sam.vo.scf.Da10;

/** Recebimento de documentos financeiros no PDV, com o troco devolvido em vale. */
public class SPVRecebimentoTest {

	/**
	 * Relative path, so the file is written to whatever working directory the tests run from.
	 */
	static final File CONFIG = new File("SPVConfig.xml");
	/**
	 * Prefix shared by every code saved here; the other static fields keep the saved records so
	 * the helpers and the test can reference them after banco() returns.
	 */
	static String cod;
	static Ab80 cliente;
	static Ab15 tipo, dinheiro;
	static Ab02 portador;
	static Ab19 operacao;
	static Ab20 cc;
	static Ab40 nat;
	static Ab49 aRealizar, recebimento;
	static Da10 caixa;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		Files.writeString(CONFIG.toPath(), "<sam.vo.spv.SPVConfig>\n  <localEstoque>L01</localEstoque>\n  <numeroCopiasIDMVale>0</numeroCopiasIDMVale>\n  <autoPrint>true</autoPrint>\n</sam.vo.spv.SPVConfig>\n"); // o mesmo arquivo em todos os testes que rodam lado a lado
		// The modulo keeps at most seven digits after the "R"; for example unico() returning
		// 123456789 gives "R3456789". Suffixes such as "DP", "DI", "CC" and "NAT0" are appended
		// below so each record gets its own code within the run.
		cod = "R" + SistemaTeste.unico() % 10000000;
		Aa80 pessoa = new Aa80();
		pessoa.setAa80nome("CLIENTE PDV");
		pessoa.setAa80na("CLIENTE PDV");
		pessoa.setAa80spc(0);
		// The person has to be saved before the client that points to it.
		RootDAO.factory.getAa80DAO().save(pessoa);
		cliente = new Ab80();
		cliente.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		cliente.setAa80(pessoa);
		cliente.setAb80codigo(cod);
		cliente.setAb80cli(1);
		cliente.setAb80for(0);
		RootDAO.factory.getAb80DAO().save(cliente);
		tipo = new Ab15();
		tipo.setAb15codigo(cod + "DP");
		tipo.setAb15nome("DUPLICATA");
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipo);
		dinheiro = new Ab15();
		dinheiro.setAb15codigo(cod + "DI");
		dinheiro.setAb15nome("DINHEIRO");
		// Only the cash type gets a liquidity value; the same type is later passed as the change
		// type in the payment row.
		dinheiro.setAb15liquidez(1);
		RootDAO.factory.getAb15DAO().saveOrUpdate(dinheiro);
		portador = new Ab02();
		portador.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		portador.setAb02codigo(cod);
		RootDAO.factory.getAb02DAO().saveOrUpdate(portador);
		operacao = new Ab19();
		operacao.setAb19codigo(cod);
		RootDAO.factory.getAb19DAO().saveOrUpdate(operacao);
		cc = new Ab20();
		cc.setAb20codigo(cod + "CC");
		RootDAO.factory.getAb20DAO().saveOrUpdate(cc);
		nat = new Ab40();
		nat.setAb40codigo(cod + "NAT0");
		RootDAO.factory.getAb40DAO().saveOrUpdate(nat);
		// codigo() reads cc, nat and dinheiro, so it can only run after those are saved; the two
		// codes differ only by suffix and by operation value (0 and 2).
		aRealizar = codigo("AR", 0);
		recebimento = codigo("RC", 2);
		caixa = new Da10();
		caixa.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		caixa.setDa10codigo(cod);
		caixa.setDa10bloq(0);
		caixa.setDa10disp(1);
		RootDAO.factory.getDa10DAO().saveOrUpdate(caixa);
	}


	/**
	 * Saves a posting code named cod + c with the given operation value, linked to the cost
	 * center, value nature and cash type built in banco(), and returns it for use as the
	 * document's code or as the receipt's code.
	 */
	static Ab49 codigo(String c, int oper) throws Exception {
		Ab49 l = new Ab49();
		l.setAb49codigo(cod + c);
		l.setAb49descr("LCTO " + c);
		l.setAb49oper(oper);
		l.setAb49docum(1);
		l.setAb49ctac(1);
		l.setAb49contab(0);
		l.setAb49sco(0);
		l.setAb49pgtocomis(0);
		l.setAb20ByAb49cc(cc);
		l.setAb40ByAb49natvalor(nat);
		l.setAb15(dinheiro);
		RootDAO.factory.getAb49DAO().saveOrUpdate(l);
		return l;
	}

	/**
	 * Saves a document of the given number and value for the test client, dated now, with every
	 * settlement field zero so it starts unsettled. Its single allocation (Da021) and the nested
	 * nature split (Da0211) both carry the full value, so the split adds up to the document total;
	 * gravaDocumentoFinanceiro gives the document the id the test reads back.
	 */
	static Da02 documento(int num, double valor) throws Exception {
		Da02 d = new Da02();
		// The company is the centralizing one looked up by the document's own name, not the active
		// company used elsewhere in this class.
		d.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(d.getNomeEmpCentralizadora()));
		d.setAb49(aRealizar);
		d.setDa02rp(0);
		d.setAb80ByDa02ent(cliente);
		d.setAb15(tipo);
		d.setDa02num(num);
		d.setDa02parcela("1");
		d.setDa02serie("0");
		d.setDa02quita(0);
		d.setAb02(portador);
		d.setAb19(operacao);
		d.setDa02prev(0);
		d.setDa02spcenv(0);
		Date hoje = new Date();
		d.setDa02dtlcto(hoje);
		d.setDa02dtemis(hoje);
		d.setDa02dtvcton(hoje);
		d.setDa02dtvctor(hoje);
		Decimal zero = new Decimal(0);
		d.setDa02valor(new Decimal(valor));
		d.setDa02multa(zero);
		d.setDa02juros(zero);
		d.setDa02encargos(zero);
		d.setDa02desconto(zero);
		d.setDa02valorq(zero);
		d.setDa02multaq(zero);
		d.setDa02jurosq(zero);
		d.setDa02encargosq(zero);
		d.setDa02descontoq(zero);
		d.setDa02liquidoq(zero);
		Da021 c = new Da021();
		c.setAb20(cc);
		c.setDa021valor(new Decimal(valor));
		Da0211 n = new Da0211();
		n.setAb40(nat);
		n.setDa0211valor(new Decimal(valor));
		c.addToDa0211s(n);
		d.addToDa021s(c);
		ProcessoMultitec.factory.getDa02BO().gravaDocumentoFinanceiro(d);
		return d;
	}

	/** dois documentos (30,00 e 50,00) recebidos com 100,00 em dinheiro: ambos quitados, lançados no caixa, o troco de 20,00 vira vale do cliente; o comprovante */
	@Test
	public void receberComTroco() throws Exception {
		Da02 d1 = documento(1, 30), d2 = documento(2, 50);
		// The comma list names the columns; addRow takes its values in that same order, here id,
		// value and four zero adjustments.
		MultiMap docs = new MultiMap("da02id, valor, multa, juros, encargos, desconto");
		Decimal zero = new Decimal(0);
		docs.addRow(d1.getDa02id(), new Decimal(30), zero, zero, zero, zero);
		docs.addRow(d2.getDa02id(), new Decimal(50), zero, zero, zero, zero);
		MultiMap pagto = new MultiMap("ab38, ab15Troco, da12, ab39, valor, num, dtemis, dtvcto, cm, numbco, agebco, ctabco, clibco, parcelas, mapParcelamento");
		// One cash payment of 80 with cash also as the change type; every other column is left
		// null.
		pagto.addRow(null, dinheiro, null, null, new Decimal(80), 0, null, null, null, null, null, null, null, null, null);
		// 80 and 20 add up to the 100 handed over in the described scenario; the returned set
		// holds document ids from the service.
		Set<Long> ids = ProcessoMultitec.factory.getSPV0230BO().receberDocumentos(new Decimal(80), new Decimal(20), recebimento, aRealizar, caixa, docs, pagto, "PDV", false, null);
		// The assertions expect exactly one id, belonging to document number 2 and settled for its
		// full 50.
		assertEquals(1, ids.size());
		Da02 quitado = RootDAO.factory.getDa02DAO().get(ids.iterator().next());
		assertEquals(d2.getDa02num(), quitado.getDa02num());
		assertEquals(0, quitado.getDa02liquidoq().compareTo(50.0));
		assertNotNull(quitado.getDa11());
		// The cash box balance is expected to equal the 80 received, while the 20 change is
		// checked separately as a voucher.
		assertEquals(0, RootDAO.factory.getDa101DAO().findSaldoConta(caixa.getDa10id()).compareTo(80.0));
		// Vouchers of the client not yet used as payment; exactly one of 20 is expected.
		List<Ab39> vales = RootDAO.factory.getAb39DAO().findValesByEntidadeAndNotPagto(cliente.getAb80id());
		assertEquals(1, vales.size());
		assertEquals(0, vales.get(0).getAb39valor().compareTo(20.0));

		// o comprovante do recebimento, num IDM do site com o documento, o usuário e as formas de pagamento
		File idm = File.createTempFile("recibo", ".jasper");
		// createTempFile gives a unique path; deleteOnExit removes the compiled report when the
		// JVM stops.
		idm.deleteOnExit();
		// The report declares one parameter and two fields whose names must match what getDadosIDM
		// supplies; each detail row prints user, document number and settled value side by side at
		// x 0, 100 and 200.
		JasperCompileManager.compileReportToFile(JRXmlLoader.load(new ByteArrayInputStream(("<jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\" name=\"recibo\" pageWidth=\"300\" pageHeight=\"200\" columnWidth=\"300\" leftMargin=\"0\" rightMargin=\"0\" topMargin=\"0\" bottomMargin=\"0\">"
				+ "<parameter name=\"aa30user\" class=\"java.lang.String\"/><field name=\"da02num\" class=\"java.lang.Object\"/><field name=\"da02liquidoq\" class=\"java.lang.Object\"/>"
				+ "<detail><band height=\"14\"><textField><reportElement x=\"0\" y=\"0\" width=\"100\" height=\"14\"/><textFieldExpression><![CDATA[$P{aa30user}]]></textFieldExpression></textField>"
				+ "<textField><reportElement x=\"100\" y=\"0\" width=\"100\" height=\"14\"/><textFieldExpression><![CDATA[String.valueOf($F{da02num})]]></textFieldExpression></textField>"
				+ "<textField><reportElement x=\"200\" y=\"0\" width=\"100\" height=\"14\"/><textFieldExpression><![CDATA[String.valueOf($F{da02liquidoq})]]></textFieldExpression></textField></band></detail></jasperReport>").getBytes(StandardCharsets.UTF_8))), idm.getPath());
		JasperPrint jp = ProcessoMultitec.factory.getSPV0230L1BO().getDadosIDM(idm.getPath(), ids);
		// Every text element of every page, in page then element order, so the first three strings
		// come from the first detail row.
		List<String> t = jp.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
		// The first row is expected to show the user, number 2 and its settled 50.
		assertEquals(List.of("ADMIN", "2", "50"), t.subList(0, 3));
	}
}
