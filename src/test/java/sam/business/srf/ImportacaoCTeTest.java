/*
 * Writes four CT-e proc XML files, each built by cte(), into a temporary directory and passes them
 * to SRF0204P2BO.obterListaCTe with 0. The resulting keyed map is flattened into a TreeMap by nCT
 * so the result can be compared as one sorted string. The active company's CNPJ is set with
 * punctuation while the XML carries digits only. The expected result therefore holds only if the
 * comparison ignores that formatting.
 */
package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.TreeMap;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiKeyMap;
import sam.vo.VariaveisDoSistemaVO;

/** Importação de XML de CT-e: na entrada, lista os conhecimentos em que a empresa é remetente, destinatária ou tomadora. */
public class ImportacaoCTeTest {

	@TempDir
	File dir;

	/**
	 * The test overwrites the active company's CNPJ in memory. Reinstalling and logging in again
	 * after the class drops that change.
	 */
	@AfterAll
	static void recarregarEmpresa() throws Exception {
		SistemaTeste.instalar().login("ADMIN", "admin", "01");
	}

	/**
	 * Builds a minimal cteProc in which only the number, the emitter, sender and recipient CNPJs
	 * and tpAmb vary. The key chCTe is a fixed prefix followed by nCT, and the taker group toma3
	 * is fixed at 0.
	 */
	static String cte(int nCT, String emitente, String remetente, String destinatario, int tpAmb) {
		return "<cteProc versao=\"3.00\"><CTe><infCte versao=\"3.00\" Id=\"CTe" + nCT + "\"><ide><natOp>FRETE</natOp><serie>1</serie><nCT>" + nCT
				+ "</nCT><dhEmi>2024-03-10T10:00:00-03:00</dhEmi><tpCTe>0</tpCTe><tpServ>0</tpServ><toma3><toma>0</toma></toma3></ide><emit><CNPJ>" + emitente
				+ "</CNPJ><xNome>TRANSPORTADORA " + nCT + "</xNome></emit><rem><CNPJ>" + remetente + "</CNPJ><xNome>REMETENTE</xNome></rem><dest><CNPJ>" + destinatario
				+ "</CNPJ></dest></infCte></CTe><protCTe><infProt><tpAmb>" + tpAmb + "</tpAmb><chCTe>3524031111111100019957001000000" + nCT
				+ "</chCTe></infProt></protCTe></cteProc>";
	}

	@Test
	public void conhecimentosDeEntradaDaEmpresa() throws Exception {
		SistemaTeste.instalar();
		VariaveisDoSistemaVO.getInstance().getEmpresaAtiva().setAa65ni("12.345.678/0001-90");
		String empresa = "12345678000190";
		File[] xmls = new File[4];
		// Four cases: 11 has the company as sender, 12 has it as recipient, 13 has it in neither
		// role, and 14 has it as sender with tpAmb 2.
		String[] conteudo = { cte(11, "11111111000199", empresa, "22222222000100", 1), cte(12, "33333333000188", "44444444000177", empresa, 1),
				cte(13, "55555555000166", "44444444000177", "22222222000100", 1), cte(14, "66666666000155", empresa, "22222222000100", 2) };
		for (int i = 0; i < 4; i++) {
			xmls[i] = new File(dir, "cte" + i + ".xml");
			Files.writeString(xmls[i].toPath(), conteudo[i]);
		}
		MultiKeyMap lista = new SRF0204P2BO().obterListaCTe(xmls, 0);
		TreeMap<Integer, String> r = new TreeMap<Integer, String>();
		// The key order of MultiKeyMap is not relied on; the TreeMap sorts by nCT. The name and
		// CNPJ collected are the emitter's, not the company's.
		for (Object k : lista.keySet())
			r.put(lista.getValorInteger(k, "nCT"), lista.getValorString(k, "xNome") + " " + lista.getValorString(k, "CNPJCPF"));
		// 13 não é da empresa; 14 é de homologação
		assertEquals("{11=TRANSPORTADORA 11 11111111000199, 12=TRANSPORTADORA 12 33333333000188}", r.toString());
	}
}
