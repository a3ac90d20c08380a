/*
 * Runs DAO round trips against the test database that BancoTeste.iniciar prepares once for the
 * class. The tests save, read, update and delete a Ba15 that points at a saved Ab72, turn a
 * repeated unique key into UniqueConstraintException, and number a Be25 service order and query it
 * by period. Each test creates its own rows through RootDAO.factory.
 */
package sam.dao;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab25;
import cadastro.Ab72;
import cadastro.Ab721;
import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be25DAO;
import sam.dao.spp.Ba15DAO;
import sam.types.exception.UniqueConstraintException;
import sam.vo.batch.Ba15;
import sam.vo.cadastro.Aa10;
import sam.vo.smr.Be25;

class EntidadeDAOTest {

	@BeforeAll
	static void banco() throws Exception {
		BancoTeste.iniciar();
	}

	@Test
	void salvaLocalizaAlteraExclui() throws Exception {
		Ab72 ab72 = new Ab72();
		Ab721 alternativo = new Ab721();
		alternativo.setAb721seq(1);
		ab72.addToAb721s(alternativo);
		// The parent Ab72 is saved first, with its Ab721 child attached through addToAb721s, so
		// the Ba15 refers to a stored row and the reload below finds exactly one child.
		RootDAO.factory.getAb72DAO().save(ab72);

		Ba15DAO dao = RootDAO.factory.getBa15DAO();
		Ba15 ba15 = new Ba15();
		ba15.setAb72(ab72);
		ba15.setBa15tempo(100L);
		dao.save(ba15);

		// The row must come back both by id and by its unique key, which is the Ab72 id plus tempo
		// 100, and the fresh Ab72 reads as version 1.
		Ba15 lido = dao.get(ba15.getBa15id());
		assertEquals(100L, lido.getBa15tempo());
		assertEquals(ba15.getBa15id(), dao.findByUniqueKey(ab72.getAb72id(), 100L).getBa15id());
		assertEquals(1, lido.getAb72().getAb72versao());
		assertEquals(1, lido.getAb72().getAb721s().size());

		lido.setBa15tempo(101L);
		// One update on the loaded row takes ba15versao from 1 to 2.
		dao.saveOrUpdate(lido);
		Ba15 alterado = dao.get(ba15.getBa15id());
		assertEquals(101L, alterado.getBa15tempo());
		assertEquals(2, alterado.getBa15versao());

		dao.delete(alterado);
		// With false as the second argument, get yields null for the deleted id.
		assertNull(dao.get(ba15.getBa15id(), false));
	}

	@Test
	void chaveDuplicadaViraUniqueConstraintException() throws Exception {
		Aa10 aa10 = new Aa10();
		aa10.setAa10nome("DUPLICADA");
		RootDAO.factory.getAa10DAO().save(aa10);
		Aa10 outra = new Aa10();
		outra.setAa10nome("DUPLICADA");
		// Two rows with the same aa10nome must break the constraint aa10_uk, and the DAO must hand
		// back that name in the exception.
		UniqueConstraintException e = assertThrows(UniqueConstraintException.class, () -> RootDAO.factory.getAa10DAO().save(outra));
		assertEquals("aa10_uk", e.getConstraintName());
	}

	@Test
	void ordemDeServicoEmAbertoNoPeriodoPrevisto() throws Exception {
		Ab25 bem = new Ab25();
		RootDAO.factory.getAb25DAO().salvarEspecificoBO(bem);
		Be25DAO dao = RootDAO.factory.getBe25DAO();
		Be25 os = new Be25();
		os.setAb25(bem);
		os.setBe25num(dao.findProxNumeroOS());
		os.setBe25previni(1000L);
		os.setBe25prevfim(2000L);
		dao.saveOrUpdateEspecificoOS(os);

		// Saving the OS uses up the number findProxNumeroOS gave, so the next number is one
		// higher.
		assertEquals(os.getBe25num() + 1, dao.findProxNumeroOS());
		// The OS plans 1000 to 2000 and the period 1500 to 3000 overlaps it, so it counts as open.
		// Passing its own id as the last argument leaves it out, and since it was never closed the
		// closed query gives false.
		assertTrue(dao.jaExisteOSEmAbertoByBemAndPeriodoDataHora(bem.getAb25id(), 1500L, 3000L, null));
		assertFalse(dao.jaExisteOSEmAbertoByBemAndPeriodoDataHora(bem.getAb25id(), 1500L, 3000L, os.getBe25id()));
		assertFalse(dao.jaExisteOSEncerradaByBemAndPeriodoDataHora(bem.getAb25id(), 1500L, 3000L, null));
	}
}
