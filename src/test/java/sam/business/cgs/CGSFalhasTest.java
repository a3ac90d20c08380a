/*
 * Checks three batch routines: swapping an activity and a resource only in the processes the
 * filter selects, copying an account group with fresh reduced codes, and moving filtered clients
 * to a new representative together with a new commission rate. It reuses the setup and static
 * helpers of CGSProducaoTest, whose processes, resources and cost center must exist before these
 * tests run.
 */
package sam.business.cgs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab71;
import cadastro.Ab73;
import cadastro.Ab731;
import cadastro.Ab732;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;

/** Trocas em lote do CGS que só devem alcançar o que foi filtrado, e códigos reduzidos das contas copiadas. */
public class CGSFalhasTest {

	@BeforeAll
	static void banco() throws Exception {
		CGSProducaoTest.banco(); // instala e grava jornada, atividades, recursos e processos
	}

	/** só o processo filtrado troca a atividade e o recurso; o outro, com os mesmos, fica como estava */
	@Test
	public void trocaSoNosProcessosFiltrados() throws Exception {
		// Both processes get identical lines with the old activity and rec2, so any change to FB
		// would show that the filter was ignored.
		Ab71 antiga = CGSProducaoTest.atividade("F1", 5), nova = CGSProducaoTest.atividade("F2", 6);
		Ab20 cc = RootDAO.factory.getAb73DAO().get(CGSProducaoTest.proc1.getAb73id(), false).getAb20();
		Ab73[] procs = { CGSProducaoTest.processo("FA", cc), CGSProducaoTest.processo("FB", cc) };
		for (Ab73 p : procs) {
			Ab731 l = new Ab731();
			l.setAb731seq(1);
			l.setAb71(antiga);
			l.setAb731tempo(10);
			p.addToAb731s(l);
			Ab732 r = new Ab732();
			r.setAb732seq(1);
			r.setAb72(CGSProducaoTest.rec2);
			r.setAb732tempo(10);
			p.addToAb732s(r);
			RootDAO.factory.getAb73DAO().saveOrUpdate(p);
		}
		// The filter selects FA only; activity antiga becomes nova, and resource rec2 becomes
		// rec1.
		ProcessoMultitec.factory.getCGS1004P2BO().trocaAtividadesAndRecursos(ParametrosWhere.createWhere("ab73codigo = :p", "p", procs[0].getAb73codigo()), antiga, nova,
				CGSProducaoTest.rec2, CGSProducaoTest.rec1);
		Ab73 a = RootDAO.factory.getAb73DAO().get(procs[0].getAb73id(), false), b = RootDAO.factory.getAb73DAO().get(procs[1].getAb73id(), false);
		assertEquals(nova.getAb71id(), a.getAb731s().iterator().next().getAb71().getAb71id());
		assertEquals(CGSProducaoTest.rec1.getAb72id(), a.getAb732s().iterator().next().getAb72().getAb72id());
		assertEquals(antiga.getAb71id(), b.getAb731s().iterator().next().getAb71().getAb71id());
		assertEquals(CGSProducaoTest.rec2.getAb72id(), b.getAb732s().iterator().next().getAb72().getAb72id());
	}

	/** as contas de 6º grau copiadas recebem reduzidos novos, seguintes ao maior já usado */
	@Test
	public void copiaDeContasComReduzidosNovos() throws Exception {
		// A group code of 7 digits: 5 followed by six zero-padded digits from the unique number.
		String g = "5" + String.format("%06d", SistemaTeste.unico() % 1000000);
		Ab21 grupo = CGSContasTest.conta(g, "ORIGEM", 0);
		// Two child accounts with reduced codes 990001 and 990002.
		CGSContasTest.conta(g + "0001", "F1", 990001);
		CGSContasTest.conta(g + "0002", "F2", 990002);
		// The destination keeps the first five digits and replaces the last two with 99, or with
		// 98 when the source already ends in 99, so it never equals the source; for example,
		// 5012399 copies to 5012398.
		String destino = g.substring(0, 5) + (g.endsWith("99") ? "98" : "99");
		// Only the two-digit suffix is passed as the destination.
		ProcessoMultitec.factory.getCGS0302P2BO().reproduzirContas(RootDAO.factory.getAb21DAO().get(grupo.getAb21id(), false), destino.substring(5), true);
		Integer r1 = RootDAO.factory.getAb21DAO().findByUniqueKey(destino + "0001").getAb21reduzido();
		Integer r2 = RootDAO.factory.getAb21DAO().findByUniqueKey(destino + "0002").getAb21reduzido();
		// Compared as sets because which copy gets 990003 and which gets 990004 is not fixed.
		assertEquals(new HashSet<>(Arrays.asList(990003, 990004)), new HashSet<>(Arrays.asList(r1, r2)));
	}

	/** com novo representante e nova taxa juntos, os clientes filtrados passam ao novo já com a taxa nova */
	@Test
	public void novoRepresentanteComNovaTaxa() throws Exception {
		// e[0] is the current representative, e[1] is the new one, and e[2] and e[3] are clients
		// already pointing to e[0].
		Ab80[] e = new Ab80[4];
		String cod = "F" + SistemaTeste.unico() % 10000000;
		for (int i = 0; i < e.length; i++) {
			e[i] = new Ab80();
			e[i].setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
			e[i].setAb80codigo(cod + "R" + i);
			if (i >= 2) e[i].setAb80ByAb80crep0(e[0]);
			RootDAO.factory.getAb80DAO().save(e[i]);
		}
		// The BETWEEN range on codes R2 to R3 picks the two clients and leaves out the
		// representatives.
		ParametrosWhere clientes = ParametrosWhere.createWhere("ab80codigo BETWEEN :c1 AND :c2", new String[] { "c1", "c2" }, new Object[] { cod + "R2", cod + "R3" });
		ProcessoMultitec.factory.getCGS0601BO().atribuirNovoRepresentante(clientes, e[0], e[1], new Decimal("4.5"), new Integer[] { 0 });
		for (int i = 2; i < 4; i++) {
			Ab80 c = RootDAO.factory.getAb80DAO().get(e[i].getAb80id());
			assertEquals(e[1].getAb80id(), c.getAb80ByAb80crep0().getAb80id());
			assertEquals(0, c.getAb80ctxcom0().compareTo(4.5));
		}
	}
}
