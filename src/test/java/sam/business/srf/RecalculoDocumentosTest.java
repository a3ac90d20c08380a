/*
 * Stores a calculation formula that sets each item's field 2 to ten times its field 0, compiles it
 * into the shared formula cache under key 0, and links it to an Ab18 used by two documents. It
 * then runs SRF2503BO.recalcularDocumentos over March and checks each item's value and each
 * document's total. Because key 0 of the cache is replaced, later tests in the same run see this
 * formula until another one replaces it.
 */
package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import cadastro.Ab04;
import cadastro.Ab041;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;

/** Recálculo dos documentos do tipo no período pela fórmula de cálculo do seu parâmetro: itens e totais. */
public class RecalculoDocumentosTest {

	@Test
	public void itensRecalculadosPelaFormulaETotalizados() throws Exception {
		SistemaTeste.instalar();
		// fórmula de cálculo de documento (tipo 0): campo 2 = campo 0 x 10
		Ab04 tipoFormula = RootDAO.factory.getAb04DAO().findByUniqueKey(0);
		if (tipoFormula == null) {
			tipoFormula = new Ab04();
			tipoFormula.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(tipoFormula.getNomeEmpCentralizadora()));
			tipoFormula.setAb04tipo(0);
			RootDAO.factory.getAb04DAO().saveOrUpdate(tipoFormula);
		}
		Ab041 formula = new Ab041();
		formula.setAb04(tipoFormula);
		formula.setAb041nome("recalc" + DadosSRF.cod());
		// The formula text is compiled at run time: itemDoc's last argument is read back times
		// ten, for example "3" gives 30.0.
		formula.setAb041textocomp("ea011.setValor(2, new sam.types.Decimal(ea011.getValor(0).multiply(10.0).toString()))");
		RootDAO.factory.getAb041DAO().saveOrUpdate(formula);
		Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		// The cache map is shared system state, so the update is made while holding its lock.
		synchronized (formulas) {
			formulas.put(0, ProcessoMultitec.factory.getFormulaBO().compilarFormula(0));
		}
		Ab18 pcd = new Ab18();
		pcd.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(pcd.getNomeEmpCentralizadora()));
		pcd.setAb18codigo(DadosSRF.cod());
		pcd.setAb041ByAb18fcd(formula);
		RootDAO.factory.getAb18DAO().save(pcd);
		Ab15 tipo = DadosSRF.tipoDocumento();
		Ab80 cliente = DadosSRF.entidade("CLIENTE RECALCULO");
		Ea01[] notas = new Ea01[2];
		for (int n = 0; n < 2; n++) {
			notas[n] = DadosSRF.documento(tipo, 121 + n, cliente, new GregorianCalendar(2024, 2, 10).getTime());
			notas[n].setAb18(pcd);
			RootDAO.factory.getEa01DAO().saveOrUpdate(notas[n]);
			DadosSRF.transporte(notas[n], 1);
			DadosSRF.itemDoc(notas[n], DadosSRF.item("78912" + n + "1"), "2");
			if (n == 1) DadosSRF.itemDoc(notas[n], DadosSRF.item("78912" + n + "2"), "3");
		}
		ParametrosWhere nada = new ParametrosWhere();
		// Empty ParametrosWhere objects apply no filter; the period covers the emission on day 10
		// of month index 2.
		ProcessoMultitec.factory.getSRF2503BO().recalcularDocumentos(tipo.getAb15id(), nada, nada, new GregorianCalendar(2024, 2, 1).getTime(),
				new GregorianCalendar(2024, 2, 31).getTime(), nada, false, false, false, true, false, false, false, null);
		Map<Integer, String> r = new TreeMap<Integer, String>();
		for (Ea01 n : notas) {
			Ea01 lida = RootDAO.factory.getEa01DAO().get(n.getEa01id());
			StringBuilder itens = new StringBuilder();
			for (Ea011 i : lida.getEa011s()) itens.append(" ").append(i.getValor(2).doubleValue());
			// The document's field 2 is expected to be the sum of its items: 20 for 121, and 20 +
			// 30 = 50 for 122.
			r.put(lida.getEa01num(), lida.getValor(2).doubleValue() + itens.toString());
		}
		// The replace puts the items of 122 in a fixed order, because getEa011s may return them in
		// either order.
		assertEquals("{121=20.0 20.0, 122=50.0 20.0 30.0}", r.toString().replace(" 30.0 20.0", " 20.0 30.0"));
	}
}
