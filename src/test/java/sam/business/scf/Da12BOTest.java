package sam.business.scf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.types.Decimal;
import sam.vo.scf.Da02;
import sam.vo.scf.Da10;
import sam.vo.scf.Da11;
import sam.vo.scf.Da112;
import sam.vo.scf.Da12;
import sam.vo.sgc.Eb04;

/** Cheques recebidos: cadastro refletido na tesouraria, status, código magnético e relatório. */
public class Da12BOTest {

	/**
	 * Shares the fixtures built by Financeiro.instalar with the other test class.
	 */
	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
	}

	/**
	 * Saved through Da12BO with status 1. Bank, agency, account and holder are fixed, so tests
	 * differ only by number and value.
	 */
	static Da12 cheque(int num, double valor) throws Exception {
		Da12 c = new Da12();
		c.setAa65(Financeiro.tipo.getAa65());
		c.setDa12banco("001");
		c.setDa12agencia("1234");
		c.setDa12conta("5678-9");
		c.setDa12num(num);
		c.setDa12valor(new Decimal(valor));
		c.setDa12dtemis(Financeiro.data(2024, 3, 1));
		c.setDa12dtvcto(Financeiro.data(2024, 3, 20));
		c.setDa12correntista("Maria");
		c.setDa12status(1);
		ProcessoMultitec.factory.getDa12BO().gravarCheque(c);
		return c;
	}

	/** o número alterado no cheque passa para a tesouraria que o recebeu; o status muda pelo BO */
	@Test
	public void chequeNaTesouraria() throws Exception {
		Da12 c = cheque(101, 50);
		Da11 l = Financeiro.lancamento(Financeiro.conta(), Financeiro.data(2024, 3, 2), true, 50, false, Financeiro.data(2024, 3, 20));
		Da112 tes = l.getDa112s().iterator().next();
		// Links the treasury item to the cheque. Without this link, renumbering the cheque would
		// not reach the item.
		tes.setDa12(c);
		RootDAO.factory.getDa112DAO().salvarEspecificoDa112(tes);
		Da12BO bo = ProcessoMultitec.factory.getDa12BO();
		Da12 lido = RootDAO.factory.getDa12DAO().get(c.getDa12id());
		lido.setDa12num(102);
		// Saving the renumbered cheque pushes its number, bank code and holder onto the linked
		// treasury item.
		bo.gravarCheque(lido);
		Da112 depois = RootDAO.factory.getDa112DAO().get(tes.getDa112id());
		assertEquals(102, depois.getDa112num());
		assertEquals("001", depois.getDa112numbco());
		assertEquals("Maria", depois.getDa112clibco());
		bo.atualizarStatusCheque(lido, 2);
		assertEquals(2, RootDAO.factory.getDa12DAO().get(c.getDa12id()).getDa12status());
		// relatório dos cheques do banco 001, números 100 a 199, a depositar e depositados
		cheque(150, 30);
		// Bank range "001" to "001", numbers 100 to 199, statuses 1 and 2. Status 2 must print as
		// "2-Depositado".
		Financeiro.contem(ProcessoMultitec.factory.getSCF0105L1BO().getDadosRelatorio("001", "001", null, "9999", null, "99999999", 100, 199, null,
				Financeiro.data(2099, 1, 1), new Integer[] { 1, 2 }, 1, new HashMap<String, Object>()), "2-Depositado");
	}

	/** o código magnético de 30 dígitos dá banco, agência, conta (com o dígito do banco 001) e número */
	@Test
	public void codigoMagnetico() {
		// The expected parts are the ones asserted below. The account comes out with its check
		// digit, as "5678-9".
		Map<String, String> cm = ProcessoMultitec.factory.getDa12BO().extrairDadosCM("<0011234<5888000101>7770000567893:");
		assertEquals("001", cm.get("banco"));
		assertEquals("1234", cm.get("agencia"));
		assertEquals("5678-9", cm.get("conta"));
		assertEquals("000101", cm.get("num"));
	}

	/** cheque devolvido: o documento a receber do cliente e o estorno na conta entram juntos, e o cheque segue com o seu status */
	@Test
	public void devolucaoDeCheque() throws Exception {
		Da12 c = cheque(301, 40);
		// Set only in memory after saving with status 1. The assertion at the end shows
		// devolverCheques stores it.
		c.setDa12status(4);
		Da10 conta = Financeiro.conta();
		Ab80 cliente = Financeiro.entidade("Emitente do cheque");
		// Document and reversal are built but not saved, because devolverCheques writes both.
		Da02 doc = Financeiro.novoDocumento(cliente, 0, 301, "1", Financeiro.data(2024, 3, 25), Financeiro.data(2024, 4, 25), 40, null);
		Da11 estorno = Financeiro.novoLancamento(conta, Financeiro.data(2024, 3, 25), false, 40, true, Financeiro.data(2024, 3, 25), Financeiro.cc, null);
		estorno.getDa112s().iterator().next().setDa12(c);
		ProcessoMultitec.factory.getSCF0701BO().devolverCheques(doc, null, estorno, null, (Eb04) null, (Eb04) null);
		assertEquals(0, RootDAO.factory.getDa02DAO().get(doc.getDa02id()).getDa02valor().compareTo(40.0));
		// The reconciled credit of 40 leaves the account at -40.
		assertEquals(-40.0, RootDAO.factory.getDa101DAO().findSaldoConta(conta.getDa10id()).doubleValue(), 0.001);
		assertEquals(4, RootDAO.factory.getDa12DAO().get(c.getDa12id()).getDa12status());
	}
}
