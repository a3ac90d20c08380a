/*
 * Checks that Ga10BO.criarCarga numbers loads per grouping, copies the vehicle's default
 * occurrences, approves the load and records a creation note. It also checks that a second load is
 * refused while the vehicle is still out. Setup builds a fresh grouping, two vehicles and one
 * occurrence linked to the truck, and the test reads results back by grouping id and load number.
 */
package sam.business.sge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.vo.cadastro.Aa85;
import sam.vo.cadastro.Aa90;
import sam.vo.sge.Ga01;
import sam.vo.sge.Ga011;
import sam.vo.sge.Ga10;
import sam.vo.sge.Ga101;
import sam.vo.sge.Ga103;

public class Ga10BOTest {

	static Aa90 agrup;
	static Aa85 caminhao, furgao;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		agrup = new Aa90();
		agrup.setAa90sistema("SGE");
		// The unique number modulo 1000000 keeps the code to "G" plus at most six digits, and a
		// new grouping per run is what lets the test expect loads 1 and 2.
		agrup.setAa90codigo("G" + SistemaTeste.unico() % 1000000);
		RootDAO.factory.getAa90DAO().save(agrup);
		caminhao = veiculo("C");
		furgao = veiculo("F");
		Ga01 o = new Ga01(); // ocorrência com aviso que entra por padrão nas cargas do caminhão
		o.setAa90(agrup);
		o.setGa01codigo("01");
		o.setGa01carga(1);
		o.setGa01aviso(1);
		o.setGa01valor(new Decimal("12.50"));
		RootDAO.factory.getGa01DAO().save(o);
		// Links the occurrence to the truck only, so only the truck's load is expected to carry
		// it.
		Ga011 doVeiculo = new Ga011();
		doVeiculo.setGa01(o);
		doVeiculo.setAa85(caminhao);
		RootDAO.factory.getGa011DAO().save(doVeiculo);
	}

	static Aa85 veiculo(String prefixo) throws Exception {
		Aa85 v = new Aa85();
		// Modulo 10000000 keeps the code to the prefix plus at most seven digits.
		v.setAa85codigo(prefixo + SistemaTeste.unico() % 10000000);
		RootDAO.factory.getAa85DAO().save(v);
		return v;
	}

	/** nova carga: próximo número do agrupamento, ocorrências padrão do veículo (aviso começa em 9), aprovada sem aprovadores, anotação de criação; veículo em carga não retornada fica indisponível */
	@Test
	public void criarCarga() throws Exception {
		Ga10BO bo = ProcessoMultitec.factory.getGa10BO();
		bo.criarCarga(agrup.getAa90id(), caminhao, "JOSE", "12345678909", "entregar cedo", true);
		Ga10 carga = RootDAO.factory.getGa10DAO().findByUniqueKey(agrup.getAa90id(), 1);
		Ga101 ocorrencia = carga.getGa101s().iterator().next();
		// Code, status and value are joined into one string, so a failure shows all three at once.
		assertEquals("01 9 12.5", ocorrencia.getGa01().getGa01codigo() + " " + ocorrencia.getGa101stat() + " " + ocorrencia.getGa101valor().toPlainString());
		assertNotNull(carga.getGa10dtaprovout());
		Ga103 anotacao = carga.getGa103s().iterator().next();
		assertEquals("0 Criação ADMIN", anotacao.getGa103operacao() + " " + anotacao.getGa103descr() + " " + anotacao.getAa30().getAa30user());
		// The truck's first load has not been returned, so a second one for it must fail with this
		// message.
		assertEquals("Somente pode ser criada carga para veículo disponível.",
				assertThrows(ValidacaoException.class, () -> bo.criarCarga(agrup.getAa90id(), caminhao, "JOSE", null, null, true)).getMessage());
		// Same grouping, other vehicle: the load takes the next number, 2, as read back on the
		// next line.
		bo.criarCarga(agrup.getAa90id(), furgao, "MARIA", null, null, true);
		assertEquals(furgao.getAa85id(), RootDAO.factory.getGa10DAO().findByUniqueKey(agrup.getAa90id(), 2).getAa85().getAa85id());
	}
}
