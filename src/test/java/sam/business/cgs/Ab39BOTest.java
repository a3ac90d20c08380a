/*
 * Tests change vouchers (Ab39) issued to entities, plus the PDV configuration file. Before all
 * tests, SPVConfig.xml is written into the working directory. entidade() creates a person and an
 * entity with sequential codes V00000001, V00000002 and so on, from a static counter shared by all
 * tests. Vouchers are generated and paid through Ab39BO and listed through two report BOs, whose
 * printed text textos() collects. They are deleted through CGS0508P1BO, and each result is checked
 * by rereading through the Ab39 DAO.
 */
package sam.business.cgs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab39;
import cadastro.Ab80;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa80;
import sam.vo.spv.SPVConfig;

public class Ab39BOTest {

	/**
	 * The path is relative, so it resolves against the process working directory.
	 */
	static final File CONFIG = new File("SPVConfig.xml");
	/**
	 * The counter for entity codes is static, so codes keep rising across all tests of the class.
	 */
	static int entidades;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// o arquivo que a tela de configuração do PDV grava no diretório de trabalho
		Files.writeString(CONFIG.toPath(), "<sam.vo.spv.SPVConfig>\n  <localEstoque>L01</localEstoque>\n  <numeroCopiasIDMVale>0</numeroCopiasIDMVale>\n  <autoPrint>true</autoPrint>\n</sam.vo.spv.SPVConfig>\n"); // o mesmo arquivo em todos os testes que rodam lado a lado
	}


	static Ab80 entidade() throws Exception {
		Aa80 pessoa = new Aa80();
		pessoa.setAa80nome("CLIENTE VALE");
		pessoa.setAa80na("CLIENTE VALE");
		RootDAO.factory.getAa80DAO().save(pessoa);
		Ab80 e = new Ab80();
		e.setAa80(pessoa);
		e.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		// %08d pads the counter to eight digits, so the third entity gets V00000003. The fixed
		// width keeps string order the same as creation order, which the BETWEEN range below
		// relies on.
		e.setAb80codigo(String.format("V%08d", ++entidades)); // na ordem em que são criadas, para as faixas de código
		RootDAO.factory.getAb80DAO().save(e);
		return e;
	}

	/** a configuração do PDV é lida do SPVConfig.xml */
	@Test
	public void leConfiguracaoDoPDV() throws Exception {
		SPVConfig cfg = ProcessoMultitec.factory.getSPV0201BO().carregaArquivoDeInicializacao();
		assertEquals("L01", cfg.getLocalEstoque());
		assertEquals(0, cfg.getNumeroCopiasIDMVale());
		assertEquals(true, cfg.isAutoPrint());
	}

	/** o vale do troco é gravado em aberto; a baixa parcial deixa o restante num vale em aberto de mesmo número */
	@Test
	public void gerarEBaixarVales() throws Exception {
		Ab39BO bo = ProcessoMultitec.factory.getAb39BO();
		Ab80 e1 = entidade(), e2 = entidade();
		// Each entity gets one voucher, so each entity's open list holds exactly one.
		bo.gerarVale(new Decimal(100), e1, "troco");
		bo.gerarVale(new Decimal(40), e2, "troco");
		List<Ab39> abertos = RootDAO.factory.getAb39DAO().findValesByEntidadeAndNotPagto(e1.getAb80id());
		assertEquals(1, abertos.size());
		Ab39 vale = abertos.get(0);
		// compareTo returns 0 when the values are equal, whatever the Decimal's scale.
		assertEquals(0, vale.getAb39valor().compareTo(100.0));
		assertEquals(1, RootDAO.factory.getAb39DAO().findValesByEntidadeAndNotPagto(e2.getAb80id()).size());

		// Setting the in-memory voucher to 30 before baixarVales gives the part of the 100 that is
		// used.
		vale.setAb39valor(new Decimal(30));
		bo.baixarVales(vale, "uso");
		// After the partial payment, the number has two rows, under key values 0 and 1.
		List<Ab39> doNumero = RootDAO.factory.getAb39DAO().findValesByNumero(vale.getAb39num());
		assertEquals(2, doNumero.size());
		Ab39 resto = RootDAO.factory.getAb39DAO().findByUniqueKey(vale.getAb39num(), 0);
		// The row keyed 0 keeps the remaining 100 - 30 = 70, with no payment set, and the row
		// keyed 1 holds the 30.
		assertEquals(0, resto.getAb39valor().compareTo(70.0));
		assertNull(resto.getAb39pagto());
		assertEquals(0, RootDAO.factory.getAb39DAO().findByUniqueKey(vale.getAb39num(), 1).getAb39valor().compareTo(30.0));
	}

	/**
	 * Returns the text of every JRPrintText, in page order and then element order.
	 */
	static List<String> textos(JasperPrint jp) {
		return jp.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	/** relatórios de vales por número, emissão e entidade; eliminação dos vales não utilizados de uma entidade */
	@Test
	public void relatoriosEEliminacaoDeVales() throws Exception {
		Ab39BO bo = ProcessoMultitec.factory.getAb39BO();
		Ab80 e1 = entidade(), e2 = entidade();
		bo.gerarVale(new Decimal(25), e1, "troco");
		bo.gerarVale(new Decimal(35), e2, "troco");
		// The numbers of the two new vouchers, used as the number range from n1 to n2.
		Integer n1 = RootDAO.factory.getAb39DAO().findValesByEntidadeAndNotPagto(e1.getAb80id()).get(0).getAb39num();
		Integer n2 = RootDAO.factory.getAb39DAO().findValesByEntidadeAndNotPagto(e2.getAb80id()).get(0).getAb39num();
		// The window runs from one day before now to one day after, so vouchers issued during the
		// test fall in the emission range.
		Date ontem = new Date(System.currentTimeMillis() - 86400000L), amanha = new Date(System.currentTimeMillis() + 86400000L);
		ParametrosWhere abertos = ParametrosWhere.createWhere("ab39pagto IS NULL");
		// The codes of e1 and e2 are bound as the range ends, and both entities fall inside
		// because the codes are zero-padded.
		ParametrosWhere entidades = ParametrosWhere.createWhere("ab80codigo BETWEEN :eIni AND :eFim", new String[] { "eIni", "eFim" }, new Object[] { e1.getAb80codigo(), e2.getAb80codigo() });

		// The two reports get false and true respectively as this argument. Both are checked only
		// for which entity codes appear in the printed text.
		List<String> t = textos(ProcessoMultitec.factory.getSPV0501L1BO().getDadosRelatorio(n1, n2, ontem, amanha, abertos, entidades, false, new HashMap<>()));
		assertTrue(t.contains(e1.getAb80codigo()) && t.contains(e2.getAb80codigo()), t.toString());
		// Filtering on e2's code leaves out e1, even though e1's voucher is in the number and date
		// range.
		t = textos(ProcessoMultitec.factory.getCGS0508L1BO().getDadosRelatorio(n1, n2, ontem, amanha, abertos, ParametrosWhere.createWhere("ab80codigo = :e", "e", e2.getAb80codigo()), true, new HashMap<>()));
		assertTrue(t.contains(e2.getAb80codigo()), t.toString());
		assertFalse(t.contains(e1.getAb80codigo()));

		// Only e1's vouchers within the ranges are deleted, so number n1 has no rows left and e2's
		// voucher n2 remains.
		ProcessoMultitec.factory.getCGS0508P1BO().eliminarVales(n1, n2, ontem, amanha, ParametrosWhere.createWhere("ab39ent = :ent", "ent", e1.getAb80id()));
		assertTrue(RootDAO.factory.getAb39DAO().findValesByNumero(n1).isEmpty());
		assertEquals(1, RootDAO.factory.getAb39DAO().findValesByNumero(n2).size());
	}
}
