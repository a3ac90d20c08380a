/*
 * Creates an old and a new specification and two items, links them through Ab508 rows and an Ab07
 * group, runs CAS0303P1BO.trocarEspecificacaoNosCadastros from the old to the new one, and reads
 * each row back by id. banco creates the specifications and items, and the test creates the links,
 * including one item that already has both specifications. The assertions cover both the moved
 * links and the duplicate that is removed.
 */
package sam.business.cas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab50;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa29;
import sam.vo.cadastro.Aa50;
import cadastro.Ab07;
import cadastro.Ab508;

/** Trocar a especificação nos cadastros (CAS0303P1): itens e grupos da origem passam à destino, sem repetir a destino num item que já a tinha. */
public class CAS0303P1BOTest {

	static Aa29 antiga, nova;
	static Ab50 eixo, mola;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		antiga = especificacao("EANT");
		nova = especificacao("ENOV");
		eixo = item("EIXO");
		mola = item("MOLA");
	}

	static Aa29 especificacao(String tarefa) throws Exception {
		Aa29 e = new Aa29();
		e.setAa29tarefa(tarefa + SistemaTeste.unico() % 100000);
		e.setAa29tipo(1);
		RootDAO.factory.getAa29DAO().save(e);
		return e;
	}

	/**
	 * The Aa50 row is saved first, and the Ab50 that points to it is saved after; the item code
	 * gets the same kind of five-digit suffix as the specification task.
	 */
	static Ab50 item(String nome) throws Exception {
		Aa50 d = new Aa50();
		d.setAa50na(nome);
		RootDAO.factory.getAa50DAO().save(d);
		Ab50 i = new Ab50();
		i.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		i.setAb50codigo(nome + SistemaTeste.unico() % 100000);
		i.setAa50(d);
		RootDAO.factory.getAb50DAO().saveOrUpdate(i);
		return i;
	}

	static Ab508 especificacaoDoItem(Ab50 item, Aa29 esp) throws Exception {
		Ab508 e = new Ab508();
		e.setAb50(item);
		e.setAa29(esp);
		RootDAO.factory.getAb508DAO().save(e);
		return e;
	}

	@Test
	public void trocarEspecificacao() throws Exception {
		// eixo has only the old specification, while mola has both, which is the duplicate case.
		Ab508 eixoAntiga = especificacaoDoItem(eixo, antiga), molaAntiga = especificacaoDoItem(mola, antiga), molaNova = especificacaoDoItem(mola, nova);
		Ab07 grupo = new Ab07();
		grupo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		grupo.setAb07codigo("G" + SistemaTeste.unico() % 100000);
		grupo.setAa29(antiga);
		RootDAO.factory.getAb07DAO().save(grupo);
		ProcessoMultitec.factory.getCAS0303P1BO().trocarEspecificacaoNosCadastros(antiga.getAa29id(), nova.getAa29id());
		// Both old links now point to the new specification.
		assertEquals(nova.getAa29id(), RootDAO.factory.getAb508DAO().get(eixoAntiga.getAb508id()).getAa29().getAa29id());
		assertEquals(nova.getAa29id(), RootDAO.factory.getAb508DAO().get(molaAntiga.getAb508id()).getAa29().getAa29id());
		// mola's earlier link to the new specification no longer exists, so mola ends with a
		// single link to it instead of two.
		assertNull(RootDAO.factory.getAb508DAO().get(molaNova.getAb508id()));
		// The group's specification is switched as well.
		assertEquals(nova.getAa29id(), RootDAO.factory.getAb07DAO().get(grupo.getAb07id()).getAa29().getAa29id());
	}
}
