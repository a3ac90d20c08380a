package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.LinkedHashSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab06;
import cadastro.Ab061;
import cadastro.Ab15;
import cadastro.Ab80;
import sam.dao.cgs.Ab06DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa65;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea05;

/** Arquivos gerados dos documentos de saída (EDI, NFS-e, NF-e). */
public class ArquivosSRFTest {

	@TempDir
	File dir;
	static Ab15 tipo;
	static Ab80 cliente;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		empresa.setAa65ni("12.345.678/0001-90");
		empresa.setAa65ean("7890000000024");
		Aa60 uf = new Aa60();
		uf.setAa60uf("SP");
		uf.setAa60ibge("35");
		Aa601 municipio = new Aa601();
		municipio.setAa60(uf);
		municipio.setAa601nome("ITATIBA");
		municipio.setAa601codibge("3523404");
		empresa.setAa65ti(0);
		empresa.setAa65im("1234");
		empresa.setAa601ByAa65municipio(municipio);
		tipo = DadosSRF.tipoDocumento();
		cliente = DadosSRF.entidade("CLIENTE EDI");
	}

	@AfterAll
	static void recarregarEmpresa() throws Exception {
		SistemaTeste.instalar().login("ADMIN", "admin", "01");
	}

	/** alinha os campos de valores do layout: "reg-campo" -> número do valor */
	static void alinhar(int layout, String... regCampoNum) throws Exception {
		Ab06 ab06 = new Ab06();
		ab06.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(ab06.getNomeEmpCentralizadora()));
		ab06.setAb06layout(layout);
		new Ab06DAO().save(ab06);
		for (String s : regCampoNum) {
			String[] p = s.split("=");
			Ab061 ab061 = new Ab061();
			ab061.setAb06(ab06);
			ab061.setAb061reg(p[0].substring(0, p[0].indexOf('-')));
			ab061.setAb061campo(p[0].substring(p[0].indexOf('-') + 1));
			ab061.setAb061numvlr(Integer.valueOf(p[1]));
			RootDAO.factory.getAb061DAO().save(ab061);
		}
	}

	@Test
	public void invoicUmaLinha04PorItemComOsValoresDoItem() throws Exception {
		// só dois campos alinhados; os demais do layout 51 saem zerados
		alinhar(51, "04-QTDE-FATURADA=0", "04-VALOR-BRUTO-TOTAL=2");
		Ea01 nota = DadosSRF.documento(tipo, 501, cliente, new GregorianCalendar(2024, 2, 10).getTime());
		DadosSRF.itemDoc(nota, DadosSRF.item("7891111111111"), "10", "1.50", "15.00");
		DadosSRF.itemDoc(nota, DadosSRF.item("7892222222222"), "4", "2.50", "10.00");
		Ea012 transp = new Ea012();
		transp.setEa01(nota);
		transp.setEa012despfrete(1);
		transp.setEa012ean("7893333333333");
		RootDAO.factory.getEa012DAO().save(transp);
		ProcessoMultitec.factory.getSRF0290BO().gerarArquivoINVOIC("9", "1", "VENDA", "NF", dir.getPath(), "invoic", Arrays.asList(nota));
		List<String> linhas = Files.readAllLines(new File(dir, "INVOIC.txt").toPath());
		// 01, 02, 03, um 04 por item e 09
		assertEquals(6, linhas.size());
		// quantidade faturada (10,3) e valor bruto total (15,2) de cada item
		assertEquals("07891111111111", linhas.get(3).substring(14, 28));
		assertEquals("0000010000", linhas.get(3).substring(38, 48));
		assertEquals("000000000001500", linhas.get(3).substring(72, 87));
		assertEquals("07892222222222", linhas.get(4).substring(14, 28));
		assertEquals("0000004000", linhas.get(4).substring(38, 48));
		assertEquals("000000000001000", linhas.get(4).substring(72, 87));
		assertEquals("090000005010010002", linhas.get(5).substring(0, 18));
	}

	static Ea012 transporte(Ea01 doc, int frete) throws Exception {
		Ea012 transp = new Ea012();
		transp.setEa01(doc);
		transp.setEa012despfrete(frete);
		transp.setEa012nome(doc.getAb80ByEa01ent().getAa80().getAa80nome());
		transp.setEa012ni(doc.getAb80ByEa01ent().getAa80().getAa80ni());
		RootDAO.factory.getEa012DAO().save(transp);
		return transp;
	}

	/** NFS-e de Itatiba (layout 20): registro 1 por nota com os totais, 2 por item, 9 com a soma dos serviços */
	@Test
	public void nfseItatibaTotaisDasNotasEItens() throws Exception {
		alinhar(20, "0-VlrServico=0", "0-VlrImposto=1", "0-Qde=0", "0-VlrTotal=2");
		cliente.getAa80().setAa80ti(0);
		List<Ea05> servicos = new ArrayList<Ea05>();
		String[][] notas = { { "601", "100.00", "5.00" }, { "602", "40.50", "2.03" } };
		for (String[] n : notas) {
			Ea01 nota = DadosSRF.documento(tipo, Integer.parseInt(n[0]), cliente, new GregorianCalendar(2024, 2, 10).getTime());
			nota.setValor(0, new sam.types.Decimal(n[1]));
			nota.setValor(1, new sam.types.Decimal(n[2]));
			nota.setEa013s(new LinkedHashSet<>());
			DadosSRF.itemDoc(nota, DadosSRF.item("7897777777777"), "2", "0", n[1]);
			transporte(nota, 1);
			Ea05 ea05 = new Ea05();
			ea05.setEa01(nota);
			ea05.setEa05tipoiss(0);
			servicos.add(ea05);
		}
		ProcessoMultitec.factory.getSRF0220BO().gerarArquivoNFSe(dir.getPath(), "nfse", servicos);
		List<String> linhas = Files.readAllLines(new File(dir, "NFSE.txt").toPath());
		// 0, 1 e 1, 2 e 2, 9
		assertEquals(6, linhas.size());
		assertEquals("01123456780001900000123409", linhas.get(0).substring(0, 26));
		assertEquals("100000001", linhas.get(1).substring(0, 9));
		assertEquals("2000000010000000100000000020000", linhas.get(3).substring(0, 31));
		assertEquals("9" + "0002" + "00000000014050" + "00000000000000" + "00000000000703", linhas.get(5));
	}
}
