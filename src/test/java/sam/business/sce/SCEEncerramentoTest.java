package sam.business.sce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static sam.business.scv.SCVPedidoTest.data;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.vo.sce.Bc03;
import sam.vo.sce.Bc031;

/** Encerramento do estoque de janeiro dos dois itens de SCEFimTest, com um lançamento em fevereiro. */
public class SCEEncerramentoTest {

	@BeforeAll
	static void banco() throws Exception {
		// Reuses the database of SCEFimTest and adds one February entry for item1, which the
		// closing of January has to keep.
		SCEFimTest.banco();
		SCEFimTest.lancar(SCEFimTest.item1, 1, 1, 2, data(2020, 2, 5), 9);
	}

	@AfterAll
	static void restaurar() throws Exception {
		// The closing writes DATAULTENC (asserted below), so both parameters are reset here for
		// the test classes that run later.
		SCEFimTest.restaurar();
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DATABLOQLCT", "SCE", "01/01/2000");
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DATAULTENC", "SCE", "");
	}

	static Bc03 controle(cadastro.Ab50 item) throws Exception {
		// Takes the first control id found for the item; get(0) throws if the item has none.
		return RootDAO.factory.getBc03DAO().get(RootDAO.factory.getBc03DAO().findIdsByItem(item.getAb50id()).get(0));
	}

	@Test
	public void encerramentoDeJaneiro() throws Exception {
		// A date in January closes the whole month: DATAULTENC becomes 31/01/2020, not the 10th.
		ProcessoMultitec.factory.getSCE0610BO().encerrarPeriodos(data(2020, 1, 10));
		// os lançamentos até o fim de janeiro saem; o de fevereiro fica
		assertEquals(1, RootDAO.factory.getBc02DAO().findLancamentosByIdItemANDDataMenorIgual(SCEFimTest.item1.getAb50id(), data(2020, 2, 29)).size());
		assertEquals(0, RootDAO.factory.getBc02DAO().findLancamentosByIdItemANDDataMenorIgual(SCEFimTest.item2.getAb50id(), data(2020, 2, 29)).size());
		// o saldo de janeiro (10 - 4 e 6) passa a saldo anterior, num acerto de ano e mês 0
		StringBuilder b = new StringBuilder();
		for (cadastro.Ab50 item : new cadastro.Ab50[] { SCEFimTest.item1, SCEFimTest.item2 }) {
			Bc03 c = controle(item);
			b.append(c.getBc03qtdant());
			for (Bc031 s : c.getBc031s())
				if (s.getBc031ano() == 0) b.append(" ").append(s.getBc031mes()).append(" ").append(s.getBc031qtdent()).append(" ").append(s.getBc031qtdsdo());
			b.append("; ");
		}
		assertEquals("6 0 6 6; 6 0 6 6; ", b.toString());
		assertEquals("31/01/2020", RootDAO.factory.getAb01DAO().findOneStringByCcp("DATAULTENC", "SCE"));
	}
}
