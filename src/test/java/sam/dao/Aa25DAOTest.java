package sam.dao;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.cas.Aa25DAO;
import sam.vo.cadastro.Aa25;

class Aa25DAOTest {

	@BeforeAll
	static void banco() throws Exception {
		BancoTeste.iniciar();
	}

	/** a tarefa é achada pelo nome inteiro, não por outra cujo nome termine igual */
	@Test
	void idPeloNome() throws Exception {
		Aa25DAO dao = new Aa25DAO();
		Aa25 tarefa = new Aa25(), outra = new Aa25();
		tarefa.setAa25nome("SCV0101");
		dao.save(tarefa);
		outra.setAa25nome("XSCV0101");
		dao.save(outra);
		assertEquals(tarefa.getAa25id(), dao.findIdByNome("scv0101"));
		assertNull(dao.findIdByNome("0101"));
	}
}
