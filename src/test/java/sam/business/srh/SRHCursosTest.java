/*
 * Builds one cargo record and two courses linked to it, then checks the course reports of
 * SRH2501L1BO by reading back the text the printed pages hold. banco must run before curso,
 * because curso links each new course to whatever the static cargo holds at that moment. The
 * textos helper turns a JasperPrint into a flat list of strings, and the other test classes of
 * this package reuse it for their own report checks.
 */
package sam.business.srh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab98;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;
import sam.vo.srh.Fa25;
import sam.vo.srh.Fa251;

/** Os cursos e treinamentos e os seus cargos. */
public class SRHCursosTest {

	/**
	 * Shared with other test classes: curso links every course it saves to the value held here, so
	 * a caller that wants its own cargo must assign this field first.
	 */
	static Ab98 cargo;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		cargo = new Ab98();
		cargo.setAa65(empresa);
		cargo.setAb98codigo("C25");
		cargo.setAb98nome("SOLDADOR");
		RootDAO.factory.getAb98DAO().save(cargo);
		curso(empresa, "2501", "NR-10", 2);
		curso(empresa, "2502", "LIDERANCA", 0);
	}

	/**
	 * Saves the course first and then the Fa251 row pointing to it and to the current cargo, since
	 * that row refers to the saved course; returns the saved course.
	 */
	static Fa25 curso(Aa65 empresa, String codigo, String descr, int tipo) throws Exception {
		Fa25 c = new Fa25();
		c.setAa65(empresa);
		c.setFa25codigo(codigo);
		c.setFa25descr(descr);
		c.setFa25tipo(tipo);
		RootDAO.factory.getFa25DAO().save(c);
		Fa251 f = new Fa251();
		f.setFa25(c);
		f.setAb98(cargo);
		RootDAO.factory.getFa251DAO().save(f);
		return c;
	}

	/**
	 * Walks the pages in order and each page's elements in order, keeping only text elements, so
	 * list positions follow print order and indexOf comparisons can check ordering.
	 */
	static List<String> textos(JasperPrint print) {
		return print.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	/** lista de cursos sem filtro: todos, com o tipo por extenso; e agrupada pelo cargo */
	@Test
	public void listaDeCursos() throws Exception {
		SRH2501L1BO bo = ProcessoMultitec.factory.getSRH2501L1BO();
		// Empty ParametrosWhere objects apply no filter, so both courses saved in banco must
		// appear.
		List<String> t = textos(bo.getDadosRelatorioCursosTreinamentos(new ParametrosWhere(), new ParametrosWhere(), new HashMap<>()));
		// Course tipo 2 must print as its code joined to the text, "2-Obrigatório por lei"; tipo 0
		// below prints as "0-Geral".
		assertTrue(t.contains("NR-10") && t.contains("2-Obrigatório por lei"), t.toString());
		assertTrue(t.contains("LIDERANCA") && t.contains("0-Geral"), t.toString());
		t = textos(bo.getDadosRelatorioCursosTreinamentosByCargo(new ParametrosWhere(), ParametrosWhere.createWhere("ab98codigo = :c", "c", "C25"), new HashMap<>()));
		// Filtered to cargo C25, the cargo name is expected exactly twice, one for each of the two
		// courses linked to it.
		assertEquals(2, t.stream().filter("SOLDADOR"::equals).count(), t.toString());
		assertTrue(t.indexOf("2501") < t.indexOf("2502"), t.toString());
	}
}
