/*
 * Tests two parts of SRF0203BO: spreading returned values over document items in proportion to
 * quantity, and composing an industrialization return line that keeps the CSOSN of the returned
 * balance. Each test installs the test system itself.
 */
package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.LinkedHashSet;

import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.srf.Ea01;

public class SRF0203BOTest {

	@Test
	public void distribuirPelaQuantidade() throws Exception {
		SistemaTeste.instalar();
		SRF0203BO bo = ProcessoMultitec.factory.getSRF0203BO();
		// cada valor retornado vai aos itens do documento pela quantidade; o último item leva a sobra
		Decimal[][] r = bo.distribuirPelaQuantidade(Arrays.asList(new Decimal(1), new Decimal(1), new Decimal(1)), Arrays.asList(new Decimal(10), new Decimal("9.00")));
		// 10 spread over quantities 1, 1 and 1 gives 10/3 at six decimal places. The first two
		// items get 3.333333 and the last gets 10 − 6.666666 = 3.333334.
		assertEquals("3.333333", r[0][0].toPlainString());
		assertEquals("3.333333", r[0][1].toPlainString());
		assertEquals("3.333334", r[0][2].toPlainString());
		// The second value, 9.00, splits evenly into 3 each and is still given six decimal places.
		assertEquals("3.000000", r[1][1].toPlainString());
		// 100 over quantities 1 and 3 gives shares of 1/4 and 3/4, which are 25 and 75.
		r = bo.distribuirPelaQuantidade(Arrays.asList(new Decimal(1), new Decimal(3)), Arrays.asList(new Decimal(100)));
		assertEquals(0, r[0][0].compareTo(25.0));
		assertEquals(0, r[0][1].compareTo(75.0));
		// An empty list of values or an empty list of quantities is rejected.
		assertThrows(ValidacaoException.class, () -> bo.distribuirPelaQuantidade(Arrays.asList(new Decimal(1)), Collections.emptyList()));
		assertThrows(ValidacaoException.class, () -> bo.distribuirPelaQuantidade(Collections.emptyList(), Arrays.asList(new Decimal(1))));
	}

	/** a linha de retorno composta leva o CSOSN do saldo retornado (a gravação para na falta do código de saída do retorno) */
	@Test
	public void linhaDeRetornoLevaOCsosn() throws Exception {
		SistemaTeste.instalar();
		// Sets the four document field parameters to "1" for this test.
		for (String c : new String[] { "CAMPODOCQTDE", "CAMPOQTDESCE", "CAMPODOCUNIT", "CAMPODOCTOTAL" })
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(c, "CAS", "1");
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("OPCCOMPLEMVLRRETENTRADA", "SRF", "0");
		Ab15 tipo = DadosSRF.tipoDocumento();
		Ab80 industrializador = DadosSRF.entidade("INDUSTRIALIZADOR 3");
		Ab50 item = DadosSRF.item("7897777777777");
		Ab19 csosn = DadosSRF.tabela(41, "0101", "TRIBUTADA COM CREDITO");
		// The order of these columns must match the array below, which fills them by position.
		// Only the first 11 columns get values.
		MultiMap retorno = new MultiMap("ab50id, bc032tipo, numero, bc032ent, quantidade, unitario, total, data, bc03id, ab19idCsosn, motdeso, ab13id, ab17id, ab16id, "
				+ "ab19idDipamb, ab19idCsticms, obsRet, ab10id, codenqlegal, ab19idNatoper, ab19idCstipi, ab19idCstpis, ab19idCstcofins, lote, serie");
		retorno.addRow();
		// Quantity 5 at 2.00 gives a total of 10.00. The entity is the industrializer, and the
		// CSOSN is the table entry created above.
		Object[] v = { item.getAb50id(), tipo.getAb15id(), 10, industrializador.getAb80id(), new Decimal(5), new Decimal("2.00"), new Decimal("10.00"),
				new GregorianCalendar(2024, 2, 1).getTime(), 1L, csosn.getAb19id(), 0 };
		for (int c = 0; c < v.length; c++) retorno.setValueAt(v[c], 0, retorno.getColunas().get(c));
		// This PCD gets only a company and a code before it is saved.
		Ab18 pcd = new Ab18();
		pcd.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(pcd.getNomeEmpCentralizadora()));
		pcd.setAb18codigo(DadosSRF.cod());
		RootDAO.factory.getAb18DAO().save(pcd);
		Ea01 doc = DadosSRF.documento(tipo, 79, industrializador, new GregorianCalendar(2024, 2, 20).getTime());
		doc.setEa01slf(0);
		doc.setAb18(pcd);
		// An ordered empty set lets the composed line be read back even though saving fails.
		doc.setEa014s(new LinkedHashSet<>());
		assertThrows(ValidacaoException.class, () -> ProcessoMultitec.factory.getSRF0203BO().gravarRetornoIndustrializacao(doc, retorno, null, null));
		// The line was added to the document before the failure, and it carries the CSOSN from the
		// return row.
		assertEquals(csosn.getAb19id(), doc.getEa014s().iterator().next().getAb19ByEa014csosn().getAb19id());
	}
}
