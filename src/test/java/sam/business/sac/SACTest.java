package sam.business.sac;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.sac.Ca01;
import sam.vo.sac.Ca011;

/** Atendimento ao cliente: reclamações e providências, atendimentos e seus relatórios. */
public class SACTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		reclamacao("R01", "PRODUTO COM DEFEITO", 0, "TROCAR O PRODUTO", "REGISTRAR O LOTE");
		reclamacao("R02", "ATRASO NA ENTREGA", 0, "CONSULTAR A TRANSPORTADORA");
		reclamacao("P01", "ENVIAR TECNICO", 1, "AGENDAR A VISITA");
	}

	static Ca01 reclamacao(String codigo, String descr, int tipo, String... instrucoes) throws Exception {
		Ca01 c = new Ca01();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		c.setCa01codigo(codigo);
		c.setCa01descr(descr);
		c.setCa01tipo(tipo);
		for (int i = 0; i < instrucoes.length; i++) {
			Ca011 instr = new Ca011();
			instr.setCa011ordem(i + 1);
			instr.setCa011descr(instrucoes[i]);
			c.addToCa011s(instr);
		}
		RootDAO.factory.getCa01DAO().save(c);
		return c;
	}

	static List<String> textos(JasperPrint print) {
		return print.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	/** relatório de reclamações e providências (SAC0101L1): sem filtro, por tipo (0 reclamação, 1 providência, 2 todos) */
	@Test
	public void relatorioDeReclamacoesEProvidencias() throws Exception {
		SAC0101L1BO bo = ProcessoMultitec.factory.getSAC0101L1BO();
		List<String> reclamacoes = textos(bo.getDadosRelatorio(new ParametrosWhere(), 0, new HashMap<>()));
		assertEquals(List.of("R01", "R02"), reclamacoes.stream().filter(t -> t.matches("[RP]0\\d")).collect(Collectors.toList()));
		List<String> todos = textos(bo.getDadosRelatorio(new ParametrosWhere(), 2, new HashMap<>()));
		assertEquals(List.of("P01", "R01", "R02"), todos.stream().filter(t -> t.matches("[RP]0\\d")).collect(Collectors.toList()));
		List<String> filtrado = textos(bo.getDadosRelatorio(new ParametrosWhere("ca01codigo >= :de", "de", "R02"), 2, new HashMap<>()));
		assertEquals(List.of("R02"), filtrado.stream().filter(t -> t.matches("[RP]0\\d")).collect(Collectors.toList()));
	}
}
