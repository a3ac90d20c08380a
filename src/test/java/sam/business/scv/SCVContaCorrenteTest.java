/*
 * Builds a client's current account of 100 with two deductions saved through the DAOs. It then
 * reverses the deduction of one document through the Cb05 business object and checks the stored
 * totals and which deductions are left on the account. Each deduction is saved by abatimento, and
 * the account is reloaded after the reversal so the checks read persisted values.
 */
package sam.business.scv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static sam.business.scv.SCVPedidoTest.data;
import static sam.business.scv.SCVPedidoTest.empresa;
import static sam.business.scv.SCVPedidoTest.zerado;

import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.cadastro.Aa80;
import sam.vo.scv.Cb05;
import sam.vo.scv.Cb053;

/** Conta corrente de um cliente abatida por dois documentos. */
public class SCVContaCorrenteTest {

	/**
	 * Saves one deduction against the account, dated 10/01/2020. The reversal below passes that
	 * same date together with the type, the document number and the client.
	 */
	static Cb053 abatimento(Cb05 conta, Ab15 tipo, int num, Ab80 cliente, int valor) throws Exception {
		Cb053 a = new Cb053();
		a.setCb05(conta);
		a.setAb15(tipo);
		a.setCb053num(num);
		a.setAb80(cliente);
		a.setCb053data(data(2020, 1, 10));
		a.setCb053valor(new Decimal(valor));
		RootDAO.factory.getCb053DAO().saveOrUpdate(a);
		return a;
	}

	@Test
	public void estornoDoAbatimentoDeUmDocumento() throws Exception {
		SistemaTeste.instalar();
		String cod = "R" + SistemaTeste.unico() % 100000000;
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
		// conta de 100 da qual os documentos 40 e 41 abateram 30 e 20
		Cb05 conta = empresa(zerado(new Cb05()));
		conta.setAb80(cliente);
		conta.setCb05data(data(2020, 1, 2));
		conta.setCb05vlrtotal(new Decimal(100));
		// Abated plus balance equals the total (50 + 50 = 100), matching the two deductions of 30
		// + 20 saved below.
		conta.setCb05vlrabatido(new Decimal(50));
		conta.setCb05vlrsaldo(new Decimal(50));
		RootDAO.factory.getCb05DAO().saveOrUpdate(conta);
		abatimento(conta, tipo, 40, cliente, 30);
		Cb053 fica = abatimento(conta, tipo, 41, cliente, 20);

		// Only document 40 of this type and client is reversed, so abated goes from 50 to 50 − 30
		// = 20 and the balance from 50 to 50 + 30 = 80.
		ProcessoMultitec.factory.getCb05BO().estornarContaCorrenteEntidadeByDocumento(tipo.getAb15id(), 40, cliente.getAb80id(), data(2020, 1, 10));
		conta = RootDAO.factory.getCb05DAO().get(conta.getCb05id());
		// os 30 do documento 40 voltam ao saldo; o abatimento do documento 41 fica
		assertEquals("20 80", conta.getCb05vlrabatido() + " " + conta.getCb05vlrsaldo());
		assertEquals(1, conta.getCb053s().size());
		assertEquals(fica.getCb053id(), conta.getCb053s().iterator().next().getCb053id());
	}
}
