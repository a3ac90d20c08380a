/*
 * Checks how Ca601BO groups contacts into follow-ups (Ca60). Contacts for the same entity and
 * subject join the single open follow-up. A contact that carries a closing date closes it, and the
 * next contact opens a new one. A client entity and a subject are created once, with codes made
 * distinct through SistemaTeste.unico, so reruns against the same database do not collide.
 */
package sam.business.sac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Time;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.dao.sac.Ca50DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa80;
import sam.vo.sac.Ca50;
import sam.vo.sac.Ca60;

public class Ca601BOTest {

	static Ab80 cliente;
	static Ca50 assunto;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		Aa80 pessoa = new Aa80();
		pessoa.setAa80nome("Cliente SAC");
		RootDAO.factory.getAa80DAO().save(pessoa);
		cliente = new Ab80();
		cliente.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		cliente.setAa80(pessoa);
		// The modulo keeps the code to the prefix plus at most eight digits.
		cliente.setAb80codigo("S" + SistemaTeste.unico() % 100000000);
		RootDAO.factory.getAb80DAO().save(cliente);
		assunto = new Ca50();
		assunto.setAa65(cliente.getAa65());
		assunto.setCa50codigo("A" + SistemaTeste.unico() % 100000000);
		new Ca50DAO().save(assunto);
	}

	static Date dia(int d) {
		// Month 2 is March, because GregorianCalendar months are zero-based.
		return new GregorianCalendar(2024, 2, d).getTime();
	}

	/** contatos com a entidade no mesmo assunto entram no acompanhamento em aberto; encerrado, o próximo abre outro */
	@Test
	public void contatosNoAcompanhamentoEmAberto() throws Exception {
		Ca601BO bo = ProcessoMultitec.factory.getCA601BO();
		Time hora = Time.valueOf("10:00:00");
		Aa30 eu = VariaveisDoSistemaVO.getInstance().getUsuarioLogado();
		// The tenth argument is the next-contact date and the last is the closing date, as the
		// later calls show.
		bo.criarContato(cliente, assunto, assunto, eu, dia(10), hora, "Ana", null, "reclamação", dia(12), null);
		bo.criarContato(cliente, assunto, assunto, eu, dia(12), hora, "Ana", null, "retorno", null, null);
		Ca60 aberto = RootDAO.factory.getCa60DAO().findByEntAndAssuntoEmAberto(cliente.getAb80id(), assunto.getCa50id());
		// Both contacts, on days 10 and 12, landed in the same open follow-up.
		assertEquals(2, aberto.getCa601s().size());
		// A closing date of day 15 closes the follow-up, so no open one remains for this entity
		// and subject.
		bo.criarContato(cliente, assunto, assunto, eu, dia(15), hora, "Ana", null, "resolvido", null, dia(15));
		assertNull(RootDAO.factory.getCa60DAO().findByEntAndAssuntoEmAberto(cliente.getAb80id(), assunto.getCa50id()));
		bo.criarContato(cliente, assunto, assunto, eu, dia(20), hora, "Ana", null, "nova reclamação", null, null);
		Ca60 novo = RootDAO.factory.getCa60DAO().findByEntAndAssuntoEmAberto(cliente.getAb80id(), assunto.getCa50id());
		// The day-20 contact opened a fresh follow-up that holds only itself.
		assertNotEquals(aberto.getCa60id(), novo.getCa60id());
		assertEquals(1, novo.getCa601s().size());
		// A next contact on day 19 is earlier than the contact date of day 20, so it is rejected
		// with this exact message.
		assertEquals("A data para o próximo contato é menor que a data do acompanhamento.", assertThrows(ValidacaoCadastroException.class,
				() -> bo.criarContato(cliente, assunto, assunto, eu, dia(20), hora, "Ana", null, "x", dia(19), null)).getMessage());
	}
}
