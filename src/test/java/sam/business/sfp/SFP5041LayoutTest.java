/*
 * Builds one Ab83 of the active company, with a new Ab98, Ab20 and Ab96, and two Ab831 dependents
 * whose two flags are swapped. It then runs the SFP5041BO dependents report and flattens the
 * printed texts through TextosRelatorio. The assertions check that the report name and every name
 * appear. They then check that the two fields after each dependent name render the flags as
 * "1-Sim" or "0-Não".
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
import cadastro.Ab831;
import cadastro.Ab96;
import cadastro.Ab98;
import sam.dao.cgs.Ab96DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.TextosRelatorio;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;

/** SFP5041R1 imprime o salário-família e o IR que o SFP5041BO escreve por extenso para cada dependente. */
class SFP5041LayoutTest {

	@Test
	void relacaoDeDependentesImprimeSalarioFamiliaEIR() throws Exception {
		// Must run before getEmpresaAtiva, which reads the system state it prepares.
		SistemaTeste.instalar();
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		Ab98 cargo = new Ab98();
		cargo.setAa65(empresa);
		RootDAO.factory.getAb98DAO().save(cargo);
		Ab20 cc = new Ab20();
		cc.setAa65(empresa);
		cc.setAb20codigo("5041001");
		RootDAO.factory.getAb20DAO().save(cc);
		Ab96 sindicato = new Ab96();
		sindicato.setAa65(empresa);
		new Ab96DAO().save(sindicato);
		Ab83 trab = new Ab83();
		trab.setAa65ByAb83empresa(empresa);
		trab.setAb83codigo("5041");
		trab.setAb83nome("TITULAR");
		// Tipo 7 matches the only value in the type set passed to the report below, so this Ab83
		// passes that filter.
		trab.setAb83tipo(7);
		trab.setAb98(cargo);
		trab.setAb20(cc);
		trab.setAb96ByAb83sindsindical(sindicato);
		RootDAO.factory.getAb83DAO().save(trab);
		// Row i holds dependent i's values. Dependent 0 gets salfam 1 and ir 0, and dependent 1
		// gets the reverse, so each column is checked with both values.
		int[][] flags = { { 1, 0 }, { 0, 1 } }; // salário-família, IR
		for (int i = 0; i < flags.length; i++) {
			Ab831 dep = new Ab831();
			dep.setAb83(trab);
			dep.setAb831nome("DEPENDENTE " + i);
			// Birth years 2015 and 2016 lie inside the 2000 to 2030 date range passed to the
			// report.
			dep.setAb831dtnasc(new GregorianCalendar(2015 + i, 0, 1).getTime());
			dep.setAb831salfam(flags[i][0]);
			dep.setAb831ir(flags[i][1]);
			RootDAO.factory.getAb831DAO().save(dep);
		}

		// Every where filter is empty, and the options map is empty.
		List<String> textos = TextosRelatorio.de(ProcessoMultitec.factory.getSFP5041BO().getDadosRelatorioRelacaoDependentes(new ParametrosWhere(), new ParametrosWhere(),
				new ParametrosWhere(), new ParametrosWhere(), new GregorianCalendar(2000, 0, 1).getTime(), new GregorianCalendar(2030, 0, 1).getTime(),
				new HashSet<Integer>(Arrays.asList(7)), 0, new HashMap<String, Object>()));

		assertTrue(textos.containsAll(Arrays.asList("SFP5041R1", "TITULAR", "DEPENDENTE 0", "DEPENDENTE 1")), textos.toString());
		// cada linha termina em sf e ir, 11 e 12 campos depois do nome do dependente
		int d0 = textos.indexOf("DEPENDENTE 0"), d1 = textos.indexOf("DEPENDENTE 1");
		// For dependent 0, subList(d0 + 11, d0 + 13) takes the 11th and 12th fields after its
		// name, so flags {1, 0} must print as "1-Sim" then "0-Não".
		assertEquals(Arrays.asList("1-Sim", "0-Não"), textos.subList(d0 + 11, d0 + 13));
		// Dependent 1 has flags {0, 1}, so the same two fields appear in reverse order.
		assertEquals(Arrays.asList("0-Não", "1-Sim"), textos.subList(d1 + 11, d1 + 13));
	}
}
