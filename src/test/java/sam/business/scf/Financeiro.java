/*
 * Static helpers that create the financial registers tests share, and compose documents and
 * entries as a user screen would. instalar must run first: it stores the document type, cost
 * centre, nature, carrier, operation and two entry codes in static fields that codigo,
 * novoDocumento, novoLancamento and entidade read. Documents and entries come in two forms:
 * composed but unsaved (novo…), or saved through their business objects. Report helpers extract a
 * JasperPrint's texts or compile a one-row JRXML layout. Codes built from SistemaTeste.unico vary
 * from call to call.
 */
package sam.business.scf;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab23;
import cadastro.Ab40;
import cadastro.Ab45;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;
import sam.vo.scf.Da10;
import sam.vo.scf.Da11;
import sam.vo.scf.Da111;
import sam.vo.scf.Da1111;
import sam.vo.scf.Da112;
import sam.vo.scf.Da40;

/** Cadastros do financeiro gravados como os de um usuário: conta corrente, lançamentos com tesouraria. */
public final class Financeiro {

	/**
	 * Its company, taken from the active company at install, is the company most registers here
	 * are given.
	 */
	public static Ab15 tipo;
	public static Ab20 cc;
	public static Ab40 nat;
	public static Ab02 portador;
	public static Ab19 operacao;
	/** códigos de lançamento: a receber (oper 0) e a pagar (oper 1) */
	public static Ab49 receber, pagar;
	/**
	 * Saved by the first empresa call and reused by later ones.
	 */
	static Aa601 municipio;
	/**
	 * Created lazily by recebimento and returned by every later call.
	 */
	static Ab49 recebimento;

	/**
	 * synchronized together with the null check on tipo, so the registers are installed once;
	 * SistemaTeste.instalar still runs on every call, before that check.
	 */
	public static synchronized void instalar() throws Exception {
		SistemaTeste.instalar();
		// Later calls stop here, so fixed codes such as DP and 0100001 are saved only once per
		// JVM.
		if (tipo != null) return;
		tipo = new Ab15();
		tipo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		tipo.setAb15codigo("DP");
		tipo.setAb15nome("Duplicata");
		tipo.setAb15liquidez(1);
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipo);
		cc = new Ab20();
		cc.setAa65(tipo.getAa65());
		cc.setAb20codigo("0100001");
		cc.setAb20nome("Geral");
		cc.setAb20tipo(0);
		cc.setAb20sco(0);
		RootDAO.factory.getAb20DAO().saveOrUpdate(cc);
		nat = new Ab40();
		nat.setAa65(tipo.getAa65());
		nat.setAb40codigo("010100001");
		nat.setAb40nome("Vendas");
		nat.setAb40tipo(0);
		nat.setAb40sco(0);
		RootDAO.factory.getAb40DAO().saveOrUpdate(nat);
		portador = new Ab02();
		portador.setAa65(tipo.getAa65());
		portador.setAb02codigo("001");
		portador.setAb02nome("Carteira");
		portador.setAb02diasvctoreal(0);
		RootDAO.factory.getAb02DAO().saveOrUpdate(portador);
		operacao = new Ab19();
		operacao.setAa65(tipo.getAa65());
		operacao.setAb19codigo("01");
		operacao.setAb19descr("Simples");
		RootDAO.factory.getAb19DAO().saveOrUpdate(operacao);
		// Must stay after cc and nat are saved, because codigo links both.
		receber = codigo("R", 0);
		pagar = codigo("P", 1);
	}

	/**
	 * Needs instalar first, since tipo, cc and nat are read here. The code doubles as the
	 * description, and every flag starts at 0.
	 */
	public static Ab49 codigo(String cod, int oper) throws Exception {
		Ab49 c = new Ab49();
		c.setAa65(tipo.getAa65());
		c.setAb49codigo(cod);
		c.setAb49descr(cod);
		c.setAb49oper(oper);
		c.setAb49sco(0);
		c.setAb49ctac(0);
		c.setAb49docum(0);
		c.setAb49contab(0);
		c.setAb49diario(0);
		c.setAb49pgtocomis(0);
		c.setAb49statch(0);
		c.setAb49piscofins(0);
		c.setAb20ByAb49cc(cc);
		c.setAb40ByAb49natvalor(nat);
		RootDAO.factory.getAb49DAO().saveOrUpdate(c);
		return c;
	}

	/** Código de recebimento de documento que lança na conta e quita: histórico, tesouraria e naturezas de juros e desconto. */
	public static synchronized Ab49 recebimento() throws Exception {
		if (recebimento != null) return recebimento;
		Ab23 historico = new Ab23();
		historico.setAa65(tipo.getAa65());
		historico.setAb23codigo("HREC");
		historico.setAb23redacao("Recebimento");
		RootDAO.factory.getAb23DAO().saveOrUpdate(historico);
		// Operation 2, unlike receber's 0 and pagar's 1; codigo saves it once, and it is saved
		// again after the extra links are set.
		recebimento = codigo("REC", 2);
		recebimento.setAb49ctac(1);
		recebimento.setAb49docum(1);
		recebimento.setAb23ByAb49hp(historico);
		recebimento.setAb15(tipo);
		recebimento.setAb40ByAb49natjuros(nat);
		recebimento.setAb40ByAb49natdesconto(nat);
		RootDAO.factory.getAb49DAO().saveOrUpdate(recebimento);
		return recebimento;
	}

	/** A empresa com os dados que os arquivos e os IDM informam: tipo e número de inscrição e município. */
	public static synchronized Aa65 empresa() throws Exception {
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		// State and municipality are created only on the first call, while the company itself is
		// updated and saved on every call.
		if (municipio == null) {
			Aa60 uf = new Aa60();
			uf.setAa60uf("PR");
			uf.setAa60nome("Paraná");
			RootDAO.factory.getAa60DAO().saveOrUpdate(uf);
			municipio = new Aa601();
			municipio.setAa60(uf);
			municipio.setAa601nome("Londrina");
			RootDAO.factory.getAa601DAO().saveOrUpdate(municipio);
		}
		empresa.setAa601ByAa65municipio(municipio);
		empresa.setAa65ti(0);
		empresa.setAa65ni("11222333000181");
		RootDAO.factory.getAa65DAO().saveOrUpdate(empresa);
		return empresa;
	}

	/** Conta de cobrança/pagamento no banco com o layout de arquivo dado. */
	public static Ab45 banco(int layout) throws Exception {
		Aa65 empresa = empresa();
		Ab45 b = new Ab45();
		b.setAa65(empresa);
		// The code is B plus unico modulo 100000; for example, 1234567 gives B34567.
		b.setAb45codigo("B" + SistemaTeste.unico() % 100000);
		b.setAb45nome("Banco");
		b.setAb45agencia("1234");
		b.setAb45conta("56789");
		b.setAb45digconta("0");
		b.setAb45nossonum(0);
		b.setAb45gerardv(0);
		b.setAb45layout(layout);
		RootDAO.factory.getAb45DAO().saveOrUpdate(b);
		return b;
	}

	public static Ab80 entidade(String nome) throws Exception {
		Aa80 p = new Aa80();
		p.setAa80na(nome);
		p.setAa80nome(nome);
		p.setAa80ti(1);
		// Eleven zero-padded digits from unico modulo 10^11; for example, 42 gives 00000000042.
		p.setAa80ni(String.format("%011d", SistemaTeste.unico() % 100000000000L));
		p.setAa80spc(0);
		RootDAO.factory.getAa80DAO().saveOrUpdate(p);
		Ab80 e = new Ab80();
		e.setAa65(tipo.getAa65());
		e.setAa80(p);
		// Unlike the other registers here, the entity is saved with save rather than saveOrUpdate.
		e.setAb80codigo("E" + SistemaTeste.unico() % 100000000);
		// Marked as both client and supplier, so either kind of document can use it.
		e.setAb80cli(1);
		e.setAb80for(1);
		e.setAb80rep(0);
		RootDAO.factory.getAb80DAO().save(e);
		return e;
	}

	/** Documento a receber (rp 0) ou a pagar em aberto, gravado pelo Da02BO; com banco, entra no movimento de cobrança. */
	public static Da02 documento(Ab80 ent, int rp, int num, String parcela, Date emissao, Date vcto, double valor, Ab45 banco) throws Exception {
		// Composes the document, then saves it through gravaDocumentoFinanceiro.
		Da02 d = novoDocumento(ent, rp, num, parcela, emissao, vcto, valor, banco);
		ProcessoMultitec.factory.getDa02BO().gravaDocumentoFinanceiro(d);
		return d;
	}

	/** O documento composto como na tela, com um centro de custo e uma natureza, ainda sem gravar. */
	public static Da02 novoDocumento(Ab80 ent, int rp, int num, String parcela, Date emissao, Date vcto, double valor, Ab45 banco) {
		return novoDocumento(ent, rp, num, parcela, emissao, vcto, valor, banco, cc);
	}

	public static Da02 novoDocumento(Ab80 ent, int rp, int num, String parcela, Date emissao, Date vcto, double valor, Ab45 banco, Ab20 centro) {
		Da02 d = new Da02();
		Decimal zero = new Decimal(0);
		// rp 0 selects receber and any other value selects pagar. Emission and due dates are each
		// passed twice, and every amount except the face value is zero.
		d.comporEntidade(tipo.getAa65(), rp == 0 ? receber : pagar, "Documento", null, rp, ent, tipo, num, parcela, null, 0, portador, operacao, null, 0, 0,
				null, null, emissao, emissao, vcto, vcto, null, null, null, new Decimal(valor), zero, zero, zero, zero, null, zero, zero, zero, zero, zero, zero,
				null, null, null, null, null, zero, zero, zero, zero, zero, banco, null, 0, null, "TESTE", null, null, null, 0);
		// The whole value goes to one cost-centre line and, under it, to one nature line.
		Da021 dcc = new Da021();
		dcc.comporEntidade(d, centro, new Decimal(valor));
		new Da0211().comporEntidade(dcc, nat, new Decimal(valor));
		return d;
	}

	/** Textos dos campos impressos do relatório, na ordem das páginas. */
	public static List<String> textos(JasperPrint print) {
		// Flattens the pages in order and keeps only text elements, so the list follows page
		// order, then element order.
		return print.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	/** A sequência aparece, nessa ordem e seguida, entre os textos do relatório. */
	public static void contem(JasperPrint print, String... seq) {
		List<String> t = textos(print);
		// indexOfSubList requires the sequence to appear contiguous and in order; on failure the
		// message shows both lists.
		if (Collections.indexOfSubList(t, Arrays.asList(seq)) < 0) throw new AssertionError(Arrays.asList(seq) + " fora de " + t);
	}

	/** Um layout de usuário (IDM) com um campo de texto por coluna, compilado em pasta/nome.jasper. */
	public static String layout(File pasta, String nome, String... campos) throws Exception {
		// Each field gets a column 120 wide; for example, three fields give a 360-wide page with
		// columns at x 0, 120 and 240.
		int largura = 120 * campos.length;
		StringBuilder jrxml = new StringBuilder("<jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\" name=\"" + nome
				+ "\" pageWidth=\"" + largura + "\" pageHeight=\"842\" columnWidth=\"" + largura + "\" leftMargin=\"0\" rightMargin=\"0\">");
		for (String c : campos) jrxml.append("<field name=\"" + c + "\" class=\"java.lang.Object\"/>");
		jrxml.append("<detail><band height=\"14\">");
		for (int i = 0; i < campos.length; i++)
			jrxml.append("<textField isStretchWithOverflow=\"true\"><reportElement x=\"" + i * 120 + "\" y=\"0\" width=\"120\" height=\"14\"/><textFieldExpression><![CDATA[String.valueOf($F{"
					+ campos[i] + "})]]></textFieldExpression></textField>");
		jrxml.append("</band></detail></jasperReport>");
		File jasper = new File(pasta, nome + ".jasper");
		// Parses the JRXML from memory as UTF-8 and compiles it straight to the .jasper file,
		// whose path is returned.
		JasperCompileManager.compileReportToFile(JRXmlLoader.load(new ByteArrayInputStream(jrxml.toString().getBytes(StandardCharsets.UTF_8))), jasper.getPath());
		return jasper.getPath();
	}

	public static Date data(int ano, int mes, int dia) {
		// GregorianCalendar months are zero-based, hence mes - 1; data(2024, 3, 5) is 5 March 2024
		// at local midnight.
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	public static Da10 conta() throws Exception {
		Da10 c = new Da10();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// The code is F plus unico modulo 100000000.
		c.setDa10codigo("F" + SistemaTeste.unico() % 100000000);
		c.setDa10nome("Banco");
		c.setDa10bloq(0);
		c.setDa10disp(1);
		c.setDa10limite(new Decimal(0));
		RootDAO.factory.getDa10DAO().saveOrUpdate(c);
		return c;
	}

	public static ParametrosWhere filtro(Da10 c) {
		// Filters on the account id through the named parameter conta.
		return ParametrosWhere.createWhere("da10id = :conta", "conta", c.getDa10id());
	}

	/** Lançamento de débito (entrada, dc 0) ou crédito pelo Da11BO, com um item de tesouraria. */
	public static Da11 lancamento(Da10 c, Date data, boolean debito, double valor, boolean conciliado, Date vcto) throws Exception {
		// Uses the shared cost centre cc.
		return lancamento(c, data, debito, valor, conciliado, vcto, cc);
	}

	public static Da11 lancamento(Da10 c, Date data, boolean debito, double valor, boolean conciliado, Date vcto, Ab20 centro) throws Exception {
		// Creates the entry without an advance.
		return lancamento(c, data, debito, valor, conciliado, vcto, centro, null);
	}

	/** Com adiantamento, o lançamento é da entidade dele e entra no seu saldo. */
	public static Da11 lancamento(Da10 c, Date data, boolean debito, double valor, boolean conciliado, Date vcto, Ab20 centro, Da40 adiantamento) throws Exception {
		Da11 l = novoLancamento(c, data, debito, valor, conciliado, vcto, centro, adiantamento);
		ProcessoMultitec.factory.getDa11BO().gravaLancamento(l);
		return l;
	}

	/** O lançamento composto como na tela, com centro de custo, natureza e um item de tesouraria, ainda sem gravar. */
	public static Da11 novoLancamento(Da10 c, Date data, boolean debito, double valor, boolean conciliado, Date vcto, Ab20 centro, Da40 adiantamento) {
		Da11 l = new Da11();
		l.setDa40(adiantamento);
		// The entry's entity comes from the advance; without one it stays null.
		l.setAb80(adiantamento == null ? null : adiantamento.getAb80());
		l.setAa65(c.getAa65());
		l.setDa10(c);
		l.setDa11data(data);
		// debito true maps to dc 0 and false maps to 1, which the balance tests rely on.
		l.setDa11dc(debito ? 0 : 1);
		l.setDa11valor(new Decimal(valor));
		// Da11BOTest expects this history text on the accounting entry created by reconciliation.
		l.setDa11hist("Lançamento");
		// The cost-centre line, its nature line and the treasury item each carry the full value.
		Da111 lcc = new Da111();
		lcc.setAb20(centro);
		lcc.setDa111valor(new Decimal(valor));
		Da1111 lnat = new Da1111();
		lnat.setAb40(nat);
		lnat.setDa1111valor(new Decimal(valor));
		// The nature line nests under the cost-centre line, which in turn is added to the entry.
		lcc.addToDa1111s(lnat);
		l.addToDa111s(lcc);
		Da112 tes = new Da112();
		// The conciliated flag, 1 or 0, decides whether the treasury balance counts this item.
		tes.setDa112conc(conciliado ? 1 : 0);
		tes.setAb15(tipo);
		// Starts at 0; Da12BOTest checks it later takes the linked cheque's number.
		tes.setDa112num(0);
		tes.setDa112dtemis(data);
		tes.setDa112dtvcto(vcto);
		tes.setDa112valor(new Decimal(valor));
		l.addToDa112s(tes);
		return l;
	}
}
