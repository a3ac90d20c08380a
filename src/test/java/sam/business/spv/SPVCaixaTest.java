/*
 * Drives the cash register business objects end to end: opening, supply, withdrawal and closing
 * through SPV0310BO to SPV0313BO, the register report from SPV0350BO, and account transfer through
 * SPV0301BO. banco runs once, installs the test system and creates a single set of cadastros
 * sharing one code, kept in the static dinheiro and codLcto fields that every posting uses. Each
 * test makes its own accounts and users with conta and usuario, so their registers do not collide,
 * and amounts travel as MultiKeyMap rows keyed by the dinheiro document type.
 */
package sam.business.spv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab20;
import cadastro.Ab23;
import cadastro.Ab40;
import cadastro.Ab49;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiKeyMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa30;
import sam.vo.scf.Da10;
import sam.vo.scf.Da60;

/** Controle de caixa do PDV: abertura, suprimento, sangria, fechamento e o relatório dos caixas. */
public class SPVCaixaTest {

	static Ab15 dinheiro;
	static Ab49 codLcto;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// %08d zero-pads the remainder, so the code is always X, eight digits and a trailing 0; a
		// remainder of 42 gives "X000000420". The same code names the cost center, nature,
		// document type, historical text and posting code.
		String cod = String.format("X%08d0", SistemaTeste.unico() % 100000000); // sempre 10 caracteres: uma natureza analítica
		Ab20 cc = new Ab20();
		cc.setAb20codigo(cod);
		RootDAO.factory.getAb20DAO().saveOrUpdate(cc);
		Ab40 nat = new Ab40();
		nat.setAb40codigo(cod);
		RootDAO.factory.getAb40DAO().saveOrUpdate(nat);
		dinheiro = new Ab15();
		dinheiro.setAb15codigo(cod);
		dinheiro.setAb15nome("DINHEIRO");
		dinheiro.setAb15liquidez(1);
		RootDAO.factory.getAb15DAO().saveOrUpdate(dinheiro);
		Ab23 hp = new Ab23();
		hp.setAb23codigo(cod);
		hp.setAb23redacao("TRANSFERENCIA");
		RootDAO.factory.getAb23DAO().saveOrUpdate(hp);
		// Every posting made with codLcto carries this historical text, cost center, nature and
		// the dinheiro document type.
		codLcto = new Ab49();
		codLcto.setAb23ByAb49hp(hp);
		codLcto.setAb49codigo(cod);
		codLcto.setAb49oper(2);
		codLcto.setAb49contab(0);
		codLcto.setAb20ByAb49cc(cc);
		codLcto.setAb40ByAb49natvalor(nat);
		codLcto.setAb15(dinheiro);
		RootDAO.factory.getAb49DAO().saveOrUpdate(codLcto);
	}

	/**
	 * Account code is "C" plus the last seven digits of unico(); the account is created unblocked
	 * and available.
	 */
	static Da10 conta() throws Exception {
		Da10 cc = new Da10();
		cc.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		cc.setDa10codigo("C" + SistemaTeste.unico() % 10000000);
		cc.setDa10bloq(0);
		cc.setDa10disp(1);
		RootDAO.factory.getDa10DAO().saveOrUpdate(cc);
		return cc;
	}

	/**
	 * The user is created through SistemaTeste.usuario with password "x" and then reloaded by
	 * login, its unique key.
	 */
	static Aa30 usuario() throws Exception {
		String login = "U" + SistemaTeste.unico() % 10000000;
		SistemaTeste.usuario(login, "x", null);
		return RootDAO.factory.getAa30DAO().findByUniqueKey(login);
	}

	/**
	 * Only the valor column of the dinheiro row is filled; the other named columns exist but stay
	 * empty. Callers pass the column set each operation reads: "valor, da112s" for opening and
	 * "valor, mapCheques, setCheques" for withdrawal and closing.
	 */
	static MultiKeyMap valores(String colunas, int valor) {
		MultiKeyMap m = new MultiKeyMap(colunas);
		m.put(dinheiro, "valor", new Decimal(valor));
		return m;
	}

	/**
	 * Collects the text of top-level JRPrintText elements from every page, in page order.
	 */
	static List<String> textos(JasperPrint jp) {
		return jp.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	/** abre dois caixas (um com saldo inicial), supre, sangra e fecha um; os valores apurados e o relatório filtrado por conta */
	@Test
	public void aberturaSuprimentoFechamentoERelatorio() throws Exception {
		Da10 cc1 = conta(), cc2 = conta();
		Aa30 u1 = usuario(), u2 = usuario();
		// GregorianCalendar months are zero-based; the opening instant is fixed so the report can
		// be filtered on exactly it.
		Date abertura = new GregorianCalendar(2024, 2, 10, 8, 0).getTime();
		// Register 1 opens with 50 in cash; register 2 opens with null values, so it has no
		// initial balance but must still be found open.
		ProcessoMultitec.factory.getSPV0310BO().gravarAberturaCaixa(cc1, u1, abertura, valores("valor, da112s", 50), "abertura", codLcto);
		ProcessoMultitec.factory.getSPV0310BO().gravarAberturaCaixa(cc2, u2, abertura, null, "abertura", codLcto);
		Da60 caixa1 = RootDAO.factory.getDa60DAO().findCaixaAbertoByCC(cc1.getDa10id());
		Da60 caixa2 = RootDAO.factory.getDa60DAO().findCaixaAbertoByCC(cc2.getDa10id());
		assertNotNull(caixa2);

		ProcessoMultitec.factory.getSPV0312BO().gravarSuprimentoCaixa(cc1, u1, new Date(), new Decimal(30), "suprimento", codLcto, caixa1);
		ProcessoMultitec.factory.getSPV0313BO().gravarSangriaCaixa(cc1, u1, new Date(), valores("valor, mapCheques, setCheques", 20), "sangria", codLcto, caixa1);
		MultiKeyMap apurado = ProcessoMultitec.factory.getSPV0311BO().getMapValoresApurados(caixa1.getDa60id());
		// Entries are the 50 opening plus the 30 supply = 80, exits are the 20 withdrawal, and the
		// total is 80 - 20 = 60.
		assertEquals(0, apurado.getValorDecimal(dinheiro.getAb15codigo(), "apurEntrada").compareTo(80.0));
		assertEquals(0, apurado.getValorDecimal(dinheiro.getAb15codigo(), "apurSaida").compareTo(20.0));
		assertEquals(0, apurado.getValorDecimal(dinheiro.getAb15codigo(), "apurTotal").compareTo(60.0));

		// Closing with the 60 on hand leaves no open register for the account and brings the cash
		// total to 80 - 20 - 60 = 0.
		ProcessoMultitec.factory.getSPV0311BO().gravarFechamentoCaixa(cc1, u1, new Date(), valores("valor, mapCheques, setCheques", 60), "fechamento", codLcto, caixa1);
		assertEquals(null, RootDAO.factory.getDa60DAO().findCaixaAbertoByCC(cc1.getDa10id()));
		assertEquals(0, ProcessoMultitec.factory.getSPV0311BO().getMapValoresApuradosByTipoDoc(caixa1.getDa60id(), dinheiro.getAb15id()).getValorDecimal(0, "apurTotal").compareTo(0.0));

		// relatório dos lançamentos (tipo 1) só da conta 1, de qualquer usuário e fechamento
		SPV0350BO rel = ProcessoMultitec.factory.getSPV0350BO();
		// The opening instant is passed as both bounds of the first date pair and the second pair
		// runs from null to now, so cc1's register opened at that instant qualifies.
		JasperPrint jp = rel.getDadosRelatorio(ParametrosWhere.createWhere("da60ctac = :cc", "cc", cc1.getDa10id()),
				ParametrosWhere.createWhere("da60user BETWEEN :uIni AND :uFim", new String[] { "uIni", "uFim" }, new Object[] { u1.getAa30id(), u2.getAa30id() }),
				abertura, abertura, null, new Date(), 1, new HashMap<>());
		List<String> t = textos(jp);
		assertTrue(t.contains(cc1.getDa10codigo()), t.toString());
		assertFalse(t.contains(cc2.getDa10codigo()));
		assertTrue(t.contains("50"), t.toString()); // suprimento inicial
	}

	/** relatório sem datas de fechamento: o caixa já fechado também sai */
	@Test
	public void relatorioSemDatasDeFechamento() throws Exception {
		Da10 cc = conta();
		Aa30 u = usuario();
		Date abertura = new GregorianCalendar(2024, 2, 11, 8, 0).getTime();
		ProcessoMultitec.factory.getSPV0310BO().gravarAberturaCaixa(cc, u, abertura, valores("valor, da112s", 50), "abertura", codLcto);
		Da60 caixa = RootDAO.factory.getDa60DAO().findCaixaAbertoByCC(cc.getDa10id());
		ProcessoMultitec.factory.getSPV0311BO().gravarFechamentoCaixa(cc, u, new Date(), valores("valor, mapCheques, setCheques", 50), "fechamento", codLcto, caixa);
		// Same call shape as the first test, but null replaces now as the upper closing bound and
		// the user filter is an exact match.
		JasperPrint jp = ProcessoMultitec.factory.getSPV0350BO().getDadosRelatorio(ParametrosWhere.createWhere("da60ctac = :cc", "cc", cc.getDa10id()),
				ParametrosWhere.createWhere("da60user = :u", "u", u.getAa30id()), abertura, abertura, null, null, 1, new HashMap<>());
		assertTrue(textos(jp).contains(cc.getDa10codigo()), textos(jp).toString());
	}

	/** transferência de valores entre contas: saída numa, entrada na outra, com o mesmo total */
	@Test
	public void transferenciaEntreContas() throws Exception {
		Da10 local = conta(), central = conta();
		MultiKeyMap m = valores("valor, mapCheques, setCheques", 40);
		// A second document type, coded as dinheiro's code plus "C" and with liquidez 0, adds 5 to
		// the 40 in cash, so 45 moves in total.
		Ab15 outro = new Ab15();
		outro.setAb15codigo(dinheiro.getAb15codigo() + "C");
		outro.setAb15liquidez(0);
		RootDAO.factory.getAb15DAO().saveOrUpdate(outro);
		m.put(outro, "valor", new Decimal(5));
		ProcessoMultitec.factory.getSPV0301BO().transferirContas(codLcto, local, codLcto, central, new GregorianCalendar(2024, 2, 15).getTime(), m, null);
		// The source account ends at -45 and the destination at +45, the same total in each
		// direction.
		assertEquals(0, RootDAO.factory.getDa101DAO().findSaldoConta(local.getDa10id()).compareTo(-45.0));
		assertEquals(0, RootDAO.factory.getDa101DAO().findSaldoConta(central.getDa10id()).compareTo(45.0));
	}
}
