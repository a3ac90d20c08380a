/*
 * Saves in the active company a job, a cost center, a union and an event code, then two Ab83
 * workers of type 8 with 44 hours. Each worker gets a Fb20 dated 31 May 2024 and one Fb201 line.
 * getDadosRescisao is called with a type set holding only 8, and TextosRelatorio.de flattens the
 * report into the list of texts that the assertions search.
 */
package sam.business.sfp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import cadastro.Ab83;
import cadastro.Ab93;
import cadastro.Ab96;
import cadastro.Ab98;
import sam.dao.cgs.Ab96DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.TextosRelatorio;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;
import sam.vo.sfp.Fb20;
import sam.vo.sfp.Fb201;

/** SFP2010R1 imprime o salário do mês, do dia e da hora que o SFP2010BO calcula e os eventos de cada rescisão. */
class SFP2010LayoutTest {

	@Test
	void rescisaoImprimeSalariosEEventos() throws Exception {
		SistemaTeste.instalar();
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		Ab98 cargo = new Ab98();
		cargo.setAa65(empresa);
		RootDAO.factory.getAb98DAO().save(cargo);
		Ab20 cc = new Ab20();
		cc.setAa65(empresa);
		cc.setAb20codigo("2010001");
		RootDAO.factory.getAb20DAO().save(cc);
		Ab96 sindicato = new Ab96();
		sindicato.setAa65(empresa);
		new Ab96DAO().save(sindicato);
		Ab93 evento = new Ab93();
		evento.setAa65(empresa);
		evento.setAb93codigo("E201");
		RootDAO.factory.getAb93DAO().save(evento);
		// mensalista de 3000 e 44 horas; horista de 10 e 44 horas
		int[][] salarios = { { 1, 3000 }, { 0, 10 } };
		for (int i = 0; i < salarios.length; i++) {
			Ab83 trab = new Ab83();
			trab.setAa65ByAb83empresa(empresa);
			trab.setAb83codigo("201" + i);
			// Type 8 matches the only value in the set passed to getDadosRescisao.
			trab.setAb83tipo(8);
			trab.setAb83hs(44);
			trab.setAb83saltipo(salarios[i][0]);
			trab.setAb83salvlr(new Decimal(salarios[i][1]));
			trab.setAb98(cargo);
			trab.setAb20(cc);
			trab.setAb96ByAb83sindsindical(sindicato);
			RootDAO.factory.getAb83DAO().save(trab);
			Fb20 rescisao = new Fb20();
			rescisao.setAa65(empresa);
			rescisao.setAb83(trab);
			rescisao.setFb20nc(0);
			// GregorianCalendar months are zero-based, so 4 is May.
			rescisao.setFb20dtres(new GregorianCalendar(2024, 4, 31).getTime());
			RootDAO.factory.getFb20DAO().save(rescisao);
			Fb201 maior = new Fb201();
			maior.setFb20(rescisao);
			maior.setAb93(evento);
			maior.setFb201mr(0);
			maior.setFb201descr("MAIOR REMUNERACAO " + i);
			// 500 + i makes the two event values distinct, so the report must show each
			// rescission's own line.
			maior.setFb201valor(new Decimal(500 + i));
			RootDAO.factory.getFb201DAO().save(maior);
		}

		List<String> textos = TextosRelatorio.de(ProcessoMultitec.factory.getSFP2010BO().getDadosRescisao(new ParametrosWhere(), new HashSet<Integer>(Arrays.asList(8)),
				new ParametrosWhere(), 0, null, null, null, false, false, false, true, false, false, null, false, null, false, null, false, null, false, null, false,
				new HashMap<String, Object>()));

		assertTrue(textos.containsAll(Arrays.asList("SFP2010R1", "salarioMes", "MAIOR REMUNERACAO 0", "MAIOR REMUNERACAO 1", "500", "501")), textos.toString());
		// mensalista: o dia é 1/30 e a hora 1/(44 x 5); horista: o mês é 10 x 44 x 5
		assertTrue(textos.containsAll(Arrays.asList("3000", "100", "13.64", "2200", "10")), textos.toString());
		// The horista's month is 10 * 44 * 5 = 2200 and its day is 2200 / 30 = 73.333..., so the
		// text is matched by prefix, and exactly one text must start with 73.33. Likewise the
		// mensalista's hour is 3000 / 220 = 13.636..., printed as 13.64.
		assertEquals(1, textos.stream().filter(t -> t.startsWith("73.33")).count(), textos.toString());
	}
}
