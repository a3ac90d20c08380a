/*
 * Saves a state, a municipality and two postal codes through ConsultaCepBO, then reads them back
 * through the DAOs by IBGE code and by postal code. The state is saved before the municipality and
 * the municipality before the postal codes, so each reference points at an already stored record.
 */
package sam.business.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;

/** Consulta de CEP (ConsultaCepBO): o estado, o município e os CEPs encontrados gravados nos cadastros. */
public class ConsultaCepBOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	@Test
	public void gravarEnderecosEncontrados() throws Exception {
		ConsultaCepBO bo = ProcessoMultitec.factory.getConsultaCepBO();
		Aa60 uf = new Aa60();
		uf.setAa60uf("ZZ");
		uf.setAa60nome("ESTADO DE TESTE");
		bo.gravarAa60(uf);
		Aa601 municipio = new Aa601();
		municipio.setAa60(uf);
		municipio.setAa601nome("VILA DE TESTE");
		municipio.setAa601codibge("9999901");
		bo.gravarAa601(municipio);
		for (String[] e : new String[][] { { "99000001", "RUA UM" }, { "99000002", "RUA DOIS" } }) {
			Aa62 cep = new Aa62();
			cep.setAa62cep(e[0]);
			cep.setAa601(municipio);
			cep.setAa62endereco(e[1]);
			bo.gravarAa62(cep);
		}
		Aa601 gravado = RootDAO.factory.getAa601DAO().findByCodIBGE("9999901");
		assertEquals("VILA DE TESTE", gravado.getAa601nome());
		// The state is found from the municipality id, so the link saved by gravarAa601 is
		// checked.
		assertEquals(uf.getAa60id(), RootDAO.factory.getAa601DAO().findIdEstadoByIdMunicipio(gravado.getAa601id()));
		Aa62 rua = RootDAO.factory.getAa62DAO().findByUniqueKey("99000002");
		// The address and the municipality id are joined into one string so a single assertion
		// checks both.
		assertEquals("RUA DOIS " + gravado.getAa601id(), rua.getAa62endereco() + " " + rua.getAa601().getAa601id());
	}
}
