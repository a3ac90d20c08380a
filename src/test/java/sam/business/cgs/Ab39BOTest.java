package sam.business.cgs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab39;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.spv.SPVConfig;

public class Ab39BOTest {

	static final File CONFIG = new File("SPVConfig.xml");

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// o arquivo que a tela de configuração do PDV grava no diretório de trabalho
		Files.writeString(CONFIG.toPath(), "<sam.vo.spv.SPVConfig>\n  <localEstoque>L01</localEstoque>\n  <numeroCopiasIDMVale>0</numeroCopiasIDMVale>\n  <autoPrint>true</autoPrint>\n</sam.vo.spv.SPVConfig>\n");
	}

	@AfterAll
	static void limpar() {
		CONFIG.delete();
	}

	static Ab80 entidade() throws Exception {
		Ab80 e = new Ab80();
		e.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		e.setAb80codigo("V" + System.nanoTime() % 100000000);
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
		bo.gerarVale(new Decimal(100), e1, "troco");
		bo.gerarVale(new Decimal(40), e2, "troco");
		List<Ab39> abertos = RootDAO.factory.getAb39DAO().findValesByEntidadeAndNotPagto(e1.getAb80id());
		assertEquals(1, abertos.size());
		Ab39 vale = abertos.get(0);
		assertEquals(0, vale.getAb39valor().compareTo(100.0));
		assertEquals(1, RootDAO.factory.getAb39DAO().findValesByEntidadeAndNotPagto(e2.getAb80id()).size());

		vale.setAb39valor(new Decimal(30));
		bo.baixarVales(vale, "uso");
		List<Ab39> doNumero = RootDAO.factory.getAb39DAO().findValesByNumero(vale.getAb39num());
		assertEquals(2, doNumero.size());
		Ab39 resto = RootDAO.factory.getAb39DAO().findByUniqueKey(vale.getAb39num(), 0);
		assertEquals(0, resto.getAb39valor().compareTo(70.0));
		assertNull(resto.getAb39pagto());
		assertEquals(0, RootDAO.factory.getAb39DAO().findByUniqueKey(vale.getAb39num(), 1).getAb39valor().compareTo(30.0));
	}
}
