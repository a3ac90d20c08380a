/*
 * Checks the detailed and summary reports of components reserved for production against data built
 * once. That data is one batch with a single sub-document of 10 units of product P, and three
 * stock postings: 4 of a traceable item, and 3 and 2 of a common item. All postings are tagged
 * with the test's document type and number num. relatorio runs either report with the same
 * filters, and each test counts item codes and quantities in the text output. novasReservas
 * re-does the reservation of an extra posting and checks that it leaves the detailed report.
 */
package sam.business.spp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba111;
import sam.vo.sce.Bc02;

/** Componentes reservados para os sub-documentos de produção (relatórios detalhado e sintético). */
public class SPP0704BOTest {

	static Ab54 status;
	static Ab59 codMov;
	static Ab15 tipo;
	static Ab19 local;
	static Ab50 rastreavel, comum, produto;
	static Ba111 sub;
	/**
	 * The same number is set on the batch, on its sub-document and on every posting, so the num
	 * filter in relatorio matches all of them.
	 */
	static int num = (int) (SistemaTeste.unico() % 1000000);
	/**
	 * 20 May 2024, inside the 1 to 31 May range the reports use.
	 */
	static Date dia = new GregorianCalendar(2024, 4, 20).getTime();

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		status = SPPTeste.status();
		codMov = SPPTeste.codigoMovimentacao();
		local = SPPTeste.local();
		tipo = SPPTeste.tipoDocumento();
		produto = SPPTeste.item("P", 1, "0");
		rastreavel = SPPTeste.item("R", 0, "0");
		// The traceable flag is set after creation and saved again, so only this item passes the
		// traceable-only filter.
		rastreavel.setAb50rastreavel(1);
		RootDAO.factory.getAb50DAO().saveOrUpdate(rastreavel);
		comum = SPPTeste.item("C", 0, "0");
		Ba11 batch = new Ba11();
		batch.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(batch.getNomeEmpCentralizadora()));
		batch.setBa11num(num);
		batch.setBa11data(dia);
		batch.setBa11stat(0);
		sub = new Ba111();
		sub.setBa111num(num);
		sub.setBa111seq(1);
		sub.setAb73(SPPTeste.processo(produto.getAb50codigo()));
		sub.setAb50(produto);
		sub.setBa111qtproc(new Decimal(10));
		sub.setBa111qtprocres(new Decimal(10));
		batch.addToBa111s(sub);
		RootDAO.factory.getBa11DAO().saveOrUpdate(batch);
		reservar(rastreavel, 4);
		reservar(comum, 3);
		reservar(comum, 2);
	}

	/**
	 * Each posting is tagged with the shared type and number and then saved again.
	 */
	static Bc02 reservar(Ab50 item, int qt) throws Exception {
		Bc02 l = SPPTeste.lancamento(item, 1, String.valueOf(qt), dia, codMov, status, local);
		l.setAb15ByBc02tipo(tipo);
		l.setBc02num(num);
		RootDAO.factory.getBc02DAO().saveOrUpdate(l);
		return l;
	}

	static List<String> relatorio(boolean detalhado, boolean soRastreaveis) throws Exception {
		SPP0704BO bo = ProcessoMultitec.factory.getSPP0704BO();
		ParametrosWhere doc = ParametrosWhere.createWhere("ba111num = :num", "num", num);
		// Only the two component items are included; the product is left out.
		ParametrosWhere itens = ParametrosWhere.createWhere("ab50id IN (:ids)", "ids", Arrays.asList(rastreavel.getAb50id(), comum.getAb50id()));
		Date ini = new GregorianCalendar(2024, 4, 1).getTime(), fim = new GregorianCalendar(2024, 4, 31).getTime();
		// Both forms receive identical filters; only the method differs.
		return SPPTeste.textos(detalhado
				? bo.getDadosRelatorioDetalhado(status.getAb54id(), Arrays.asList(0), codMov.getAb59id(), tipo.getAb15id(), doc, new Integer[] {0}, itens, soRastreaveis, ini, fim, new HashMap<>())
				: bo.getDadosRelatorioSintetico(status.getAb54id(), Arrays.asList(0), codMov.getAb59id(), tipo.getAb15id(), doc, new Integer[] {0}, itens, soRastreaveis, ini, fim, new HashMap<>()));
	}

	/** detalhado: uma linha por reserva; só rastreáveis deixa só o componente rastreável */
	@Test
	public void detalhado() throws Exception {
		List<String> t = relatorio(true, false);
		// comum has two postings, so it appears on two lines in detailed mode.
		assertEquals(2, t.stream().filter(comum.getAb50codigo()::equals).count());
		assertTrue(t.contains(rastreavel.getAb50codigo()));
		t = relatorio(true, true);
		assertTrue(t.contains(rastreavel.getAb50codigo()));
		assertFalse(t.contains(comum.getAb50codigo()));
		assertTrue(t.contains("4"), t.toString());
	}

	/** sintético: reservas somadas por item e local */
	@Test
	public void sintetico() throws Exception {
		List<String> t = relatorio(false, false);
		assertEquals(1, t.stream().filter(comum.getAb50codigo()::equals).count());
		// 3 + 2 = 5 for comum, on one summed line.
		assertTrue(t.contains("5"), t.toString());
		assertFalse(relatorio(false, true).contains(comum.getAb50codigo()));
	}

	/** refazer a reserva: a antiga deixa de ser a principal (2) e sai dos relatórios; sem novo estoque indicado nada mais se reserva */
	@Test
	public void novasReservas() throws Exception {
		// The sub-document parameters are set here because banco does not set them.
		SPPTeste.parametrosSubDocumento();
		Bc02 antiga = reservar(comum, 7);
		SPPTeste.dataExclusiva();
		try {
			ProcessoMultitec.factory.getSPP0703BO().gravarNovasReservas(RootDAO.factory.getBa111DAO().get(sub.getBa111id()), dia, antiga.getBc02id(), new HashMap<>());
		} finally {
			SPPTeste.restaurarDataExclusiva();
		}
		assertEquals(2, RootDAO.factory.getBc02DAO().get(antiga.getBc02id()).getBc02lctprinc());
		assertFalse(relatorio(true, false).contains("7"));
	}
}
