/*
 * Covers the SRF8505BO report of cancelled documents and the DANFE page count in SRF3001BO. The
 * report test stores two cancelled notes and reads the report's texts through DadosSRF.textos. The
 * DANFE test calls the private carregaQtdPaginas by reflection on a TNfeProc built by hand.
 */
package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab80;
import sam.business.srf.jaxbnfe.Ide;
import sam.business.srf.jaxbnfe.InfNFe;
import sam.business.srf.jaxbnfe.NFref;
import sam.business.srf.jaxbnfe.TNFe;
import sam.business.srf.jaxbnfe.TNfeProc;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea01;

/** Relatórios e impressões dos documentos de saída. */
public class RelatoriosSRFTest {

	static Ab15 tipo;
	static Ab80 cliente;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		tipo = DadosSRF.tipoDocumento();
		cliente = DadosSRF.entidade("CLIENTE RELATORIO");
	}

	@Test
	public void documentosCanceladosNoPeriodoDeCancelamento() throws Exception {
		// Field 5 becomes the grand-total field, so the values set with setValor(5, ...) below are
		// the totals the report reads.
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("CAMPOTOTALGERAL", "CAS", "5");
		Ab19 motivo = DadosSRF.tabela(15, DadosSRF.cod(), "DESISTENCIA");
		// emitidas em março; a 801 cancelada em abril, a 802 em março
		int[][] notas = { { 801, 3, 5 }, { 802, 2, 4 } };
		for (int[] n : notas) {
			Ea01 nota = DadosSRF.documento(tipo, n[0], cliente, new GregorianCalendar(2024, 2, 1).getTime());
			nota.setEa01cancdata(new GregorianCalendar(2024, n[1], n[2]).getTime());
			nota.setAb19ByEa01cancmotivo(motivo);
			nota.setValor(5, new Decimal(n[0] == 801 ? "150.00" : "80.00"));
			RootDAO.factory.getEa01DAO().saveOrUpdate(nota);
		}
		ParametrosWhere todos = new ParametrosWhere();
		// The first date range filters emission (March), the second filters cancellation (April),
		// and numbers run from 800 to 899.
		List<String> textos = DadosSRF.textos(ProcessoMultitec.factory.getSRF8505BO().getDadosRelatorio(todos, todos, todos, new GregorianCalendar(2024, 2, 1).getTime(),
				new GregorianCalendar(2024, 2, 31).getTime(), new GregorianCalendar(2024, 3, 1).getTime(), new GregorianCalendar(2024, 3, 30).getTime(), 800, 899, todos,
				new HashMap<String, Object>()));
		assertTrue(textos.contains("801"), textos.toString());
		assertTrue(textos.contains("DESISTENCIA"));
		// 802 was cancelled in March, outside the cancellation range, so it must not appear at
		// all.
		assertEquals(0, textos.stream().filter(t -> t.equals("802")).count());
	}

	@Test
	public void danfeUmaPaginaPorNotaReferenciada() throws Exception {
		TNfeProc proc = new TNfeProc();
		proc.setNFe(new TNFe());
		proc.getNFe().setInfNFe(new InfNFe());
		proc.getNFe().getInfNFe().setId("NFe1");
		proc.getNFe().getInfNFe().setIde(new Ide());
		// Three referenced notes with one allowed per page give the expected three pages.
		for (int i = 0; i < 3; i++) proc.getNFe().getInfNFe().getIde().getNFref().add(new NFref());
		// The exact parameter types are passed, so the lookup picks the one matching signature.
		Method paginas = SRF3001BO.class.getDeclaredMethod("carregaQtdPaginas", TNfeProc.class, Map.class, int.class, int.class, int.class);
		paginas.setAccessible(true);
		Map<String, Integer> porNota = new HashMap<String, Integer>();
		// 10 itens e 10 duplicatas por página, 1 nota referenciada por página
		paginas.invoke(ProcessoMultitec.factory.getSRF3001BO(), proc, porNota, 10, 10, 1);
		assertEquals(3, porNota.get("NFe1").intValue());
	}
}
