/*
 * Checks how a purchase or production quantity is rounded against an item's minimum lot and lot
 * multiple. Setup installs the test system once. item saves a throwaway item with the two values.
 * The test then feeds sample quantities through the business object and compares each result.
 */
package sam.business.cgs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab50;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;

public class Ab50BOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("QTDECQTDES", "AB01", "4"); // com 0 casas a fração 0,25 do múltiplo some e 19 daria 18
	}

	/**
	 * Saves a new item for the active company with the given minimum lot and multiple, and returns
	 * its generated id; the modulo limits the numeric part of the code to at most eight digits.
	 */
	static Long item(int loteMin, int multiLote) throws Exception {
		Ab50 i = new Ab50();
		i.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		i.setAb50codigo("L" + SistemaTeste.unico() % 100000000);
		i.setAb50lotemin(new Decimal(loteMin));
		i.setAb50multilote(new Decimal(multiLote));
		RootDAO.factory.getAb50DAO().saveOrUpdate(i);
		return i.getAb50id();
	}

	/** quantidade a comprar/produzir: até o lote mínimo vira o lote mínimo; acima dele, sobe em múltiplos inteiros */
	@Test
	public void loteMinimoEMultiplo() throws Exception {
		Ab50BO bo = ProcessoMultitec.factory.getAb50BO();
		Long id = item(10, 4);
		// Each pair is an input and its expected result; with minimum 10 and multiple 4, values
		// above 10 climb 10, 14, 18, 22, so 11 gives 14 and 19 gives 22, while 0 stays 0.
		int[][] casos = { { 0, 0 }, { 5, 10 }, { 10, 10 }, { 11, 14 }, { 18, 18 }, { 19, 22 } };
		for (int[] c : casos)
			assertEquals(0, new Decimal(c[1]).compareTo(bo.calcularQtdeMinima(id, new Decimal(c[0]))), "qtde " + c[0]);
		// With minimum 0 and multiple 5, 12 goes up to 15; with multiple 0, a quantity of 25 above
		// the minimum 10 comes back unchanged.
		assertEquals(0, new Decimal(15).compareTo(bo.calcularQtdeMinima(item(0, 5), new Decimal(12))));
		assertEquals(0, new Decimal(25).compareTo(bo.calcularQtdeMinima(item(10, 0), new Decimal(25))));
	}
}
