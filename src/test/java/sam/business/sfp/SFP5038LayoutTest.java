/*
 * Saves in the active company a job, a cost center and a union with a 45-day experience period and
 * a 30-day renewal, plus two type-0 workers admitted on 1 and 2 January 2024. It then prints the
 * admitted list for January through SFP5038BO and searches the report texts for each worker's
 * dates. Dates are matched as String.valueOf of a Date, so the report is expected to hold them in
 * that same form.
 */
package sam.business.sfp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import cadastro.Ab83;
import cadastro.Ab96;
import cadastro.Ab98;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.cgs.Ab96DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.TextosRelatorio;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;

/** SFP5038R1 imprime as datas de experiência que o SFP5038BO acrescenta a cada admitido. */
class SFP5038LayoutTest {

	/**
	 * Takes a one-based month and subtracts 1 for GregorianCalendar, so data(2024, 1, 30) is 30
	 * January 2024.
	 */
	private static Date data(int ano, int mes, int dia) {
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	@Test
	void relacaoDeAdmitidosImprimeOsPrazosDeExperiencia() throws Exception {
		SistemaTeste.instalar();
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		Ab98 cargo = new Ab98();
		cargo.setAa65(empresa);
		cargo.setAb98nome("AUXILIAR");
		RootDAO.factory.getAb98DAO().save(cargo);
		Ab20 cc = new Ab20();
		cc.setAa65(empresa);
		cc.setAb20codigo("5038001");
		RootDAO.factory.getAb20DAO().save(cc);
		Ab96 sindicato = new Ab96();
		sindicato.setAa65(empresa);
		// The 45 and 30 days set here are the experience and renewal spans the expected dates are
		// built from.
		sindicato.setAb96exp(45);
		sindicato.setAb96renovexp(30);
		new Ab96DAO().save(sindicato);
		for (int i = 1; i <= 2; i++) {
			Ab83 trab = new Ab83();
			trab.setAa65ByAb83empresa(empresa);
			trab.setAb83codigo("503800" + i);
			trab.setAb83nome("ADMITIDO " + i);
			trab.setAb83tipo(0);
			// The admission day is i, so every date of the second worker is one day after the
			// first worker's.
			trab.setAb83dtadmis(data(2024, 1, i));
			trab.setAb98(cargo);
			trab.setAb20(cc);
			trab.setAb96ByAb83sindsindical(sindicato);
			RootDAO.factory.getAb83DAO().save(trab);
		}

		// The set holding only 0 matches both workers' Ab83tipo, and the January range covers both
		// admission dates.
		JasperPrint print = ProcessoMultitec.factory.getSFP5038BO().getDadosRelacaoAdmitidos(new ParametrosWhere(), new ParametrosWhere(), new ParametrosWhere(),
				data(2024, 1, 1), data(2024, 1, 31), new HashSet<Integer>(Arrays.asList(0)), 0, true, new HashMap<String, Object>());

		// indexOfSubList requires the three later dates to appear next to each other and in that
		// order, while the 30-day date only has to appear somewhere in the texts.
		List<String> textos = TextosRelatorio.de(print);
		assertTrue(textos.containsAll(Arrays.asList("SFP5038R1", "ADMITIDO 1", "ADMITIDO 2")), textos.toString());
		// admitido em 01/01: dia 30 em 30/01; na linha, dia 90 em 30/03, experiência de 45 dias até 14/02 e renovação de 30 até 15/03
		assertTrue(textos.contains(String.valueOf(data(2024, 1, 30))) && Collections.indexOfSubList(textos, Arrays.asList(String.valueOf(data(2024, 3, 30)), String.valueOf(data(2024, 2, 14)), String.valueOf(data(2024, 3, 15)))) >= 0, textos.toString());
		// admitido em 02/01: um dia depois
		assertTrue(textos.contains(String.valueOf(data(2024, 1, 31))) && Collections.indexOfSubList(textos, Arrays.asList(String.valueOf(data(2024, 3, 31)), String.valueOf(data(2024, 2, 15)), String.valueOf(data(2024, 3, 16)))) >= 0, textos.toString());
	}
}
