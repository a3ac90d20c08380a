/*
 * Sets up two Be15 records in @BeforeAll. Each is tied to a newly saved Ab83 worker, one named
 * "Mecânico" and one "Eletricista", and each holds one Be151 line. It also sets up an Ab50 item
 * with Ab50movest set to 0. The single test posts one entry to each record through SMR0402BO, on 5
 * and 20 December 2023. It then checks that the first record holds only its own entry and that the
 * SMR5003BO report text names both workers. Last, it deletes entries up to 10 December through
 * SMR0403BO. The static fields carry the records from @BeforeAll into the test.
 */
package sam.business.smr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab50;
import cadastro.Ab59;
import cadastro.Ab83;
import sam.business.sfp.SFPBOTest;
import sam.business.spp.SPPTeste;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.smr.Be15;
import sam.vo.smr.Be151;

/** Caixas de ferramentas dos trabalhadores: lançamento de item usado, relatório e exclusão dos lançamentos. */
public class SMR0402BOTest {

	/**
	 * caixa gets the 5 December entry and outra gets the 20 December one, so the deletion cutoff
	 * on the 10th falls between them.
	 */
	static Be15 caixa, outra;
	static Ab50 luva;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		caixa = caixa("Mecânico");
		outra = caixa("Eletricista");
		luva = SPPTeste.item("LV", 0, "3");
		luva.setAb50movest(0); // item que não movimenta estoque
		RootDAO.factory.getAb50DAO().saveOrUpdate(luva);
	}

	/**
	 * Saves a new worker with a fresh code and the given name. It then builds a Be15 in that
	 * worker's company with one Be151 line ("alicate", quantity 1, 1 December 2023) and saves it.
	 * The name is the text the report assertion later looks for.
	 */
	static Be15 caixa(String nome) throws Exception {
		Ab83 trab = SFPBOTest.trabalhador();
		trab.setAb83codigo(SPPTeste.cod("T"));
		trab.setAb83nome(nome);
		RootDAO.factory.getAb83DAO().saveOrUpdate(trab);
		Be15 c = new Be15();
		c.setAa65(trab.getAa65ByAb83empresa());
		c.setAb83(trab);
		Be151 f = new Be151();
		f.setBe151ferramenta("alicate");
		f.setBe151qt(1);
		f.setBe151data(new GregorianCalendar(2023, 11, 1).getTime());
		c.addToBe151s(f);
		RootDAO.factory.getBe15DAO().saveOrUpdate(c);
		return c;
	}

	/**
	 * GregorianCalendar months start at 0, so month 11 is December and dia(5) is 5 December 2023
	 * at midnight.
	 */
	static Date dia(int d) {
		return new GregorianCalendar(2023, 11, d).getTime();
	}

	/** o lançamento fica na caixa; o relatório lista os trabalhadores das caixas; excluir até a data apaga os lançamentos até ela */
	@Test
	public void lancamentoRelatorioEExclusao() throws Exception {
		// A fresh Ab59 with Ab59mov set to 1 is saved and passed to both postings.
		Ab59 retirada = SPPTeste.codigoMovimentacao();
		retirada.setAb59mov(1);
		RootDAO.factory.getAb59DAO().saveOrUpdate(retirada);
		SMR0402BO bo = ProcessoMultitec.factory.getSMR0402BO();
		// dataExclusiva is paired with restaurarDataExclusiva in the finally block, so the restore
		// runs even when a posting throws.
		SPPTeste.dataExclusiva();
		try {
			bo.incluirLancamento(caixa, dia(5), "troca", luva, new Decimal(2), 7, retirada, SPPTeste.tipoDocumento(), SPPTeste.status().getAb54id(), SPPTeste.local().getAb19id(), null, null);
			bo.incluirLancamento(outra, dia(20), "reposição", luva, new Decimal(1), 8, retirada, SPPTeste.tipoDocumento(), SPPTeste.status().getAb54id(), SPPTeste.local().getAb19id(), null, null);
		} finally {
			SPPTeste.restaurarDataExclusiva();
		}
		// Reloads through the DAO so the check sees what was stored. Exactly one Be152 with
		// history "troca" and quantity 2 shows that the second posting went only to outra.
		Be15 c = RootDAO.factory.getBe15DAO().get(caixa.getBe15id());
		assertEquals(1, c.getBe152s().size());
		assertEquals("troca", c.getBe152s().iterator().next().getBe152hist());
		SPPTeste.igual("2", c.getBe152s().iterator().next().getBe152qt());

		// Restricts the report to the two record ids. The range 1 to 31 December covers both
		// entries.
		ParametrosWhere caixas = ParametrosWhere.createWhere("be15id IN (:ids)", "ids", java.util.Arrays.asList(caixa.getBe15id(), outra.getBe15id()));
		List<String> t = SPPTeste.textos(ProcessoMultitec.factory.getSMR5003BO().getDadosRelatorio(caixas, ParametrosWhere.createWhere(""), dia(1), dia(31), new HashMap<>()));
		assertTrue(t.contains("Mecânico") && t.contains("Eletricista"), t.toString());

		// With a cutoff of 10 December, the entry of the 5th goes and the entry of the 20th stays,
		// giving counts of 0 and 1.
		ProcessoMultitec.factory.getSMR0403BO().excluirLancamentos(dia(10));
		assertEquals(0, RootDAO.factory.getBe15DAO().get(caixa.getBe15id()).getBe152s().size());
		assertEquals(1, RootDAO.factory.getBe15DAO().get(outra.getBe15id()).getBe152s().size());
	}
}
