/*
 * Points the update root directory at a temporary folder with five one-byte files and checks which
 * of them AtualizacaoSistemaBO selects. The directory is changed on the shared startup
 * configuration and restored in a finally block, so later tests see the original path.
 */
package sam.business.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sam.kernel.ConfiguracaoInicial;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.vo.VariaveisDoSistemaVO;

/** Atualização do sistema (AtualizacaoSistemaBO): o que a pasta de atualização traz de novo para esta versão (3.01.0463). */
public class AtualizacaoSistemaBOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	@Test
	public void arquivosDaPastaDeAtualizacao(@TempDir Path pasta) throws Exception {
		// Contents are a single byte; only the file names matter to the assertions.
		for (String nome : new String[] { "SAM3010465.ATS", "SAM3010470.ATS", "SAMDIC580.DDS", "relatorios.jar", "leiame.txt" })
			Files.write(pasta.resolve(nome), new byte[] { 1 });
		ConfiguracaoInicial config = VariaveisDoSistemaVO.getInstance().getArquivoInicializacaoSelecionado();
		String antes = config.getDiretorioRaizAtualizacao();
		config.setDiretorioRaizAtualizacao(pasta.toString());
		try {
			AtualizacaoSistemaBO bo = ProcessoMultitec.factory.getAtualizacaoSistemaBO();
			// Of the two .ATS files the higher number is returned, and the lower one is removed
			// from the folder.
			assertEquals("SAM3010470.ATS", bo.getArquivoSistemaParaAtualizacao());
			assertFalse(Files.exists(pasta.resolve("SAM3010465.ATS")));
			// With 3010470 given as the current number, nothing newer is left, so the result is
			// null.
			assertNull(bo.getArquivoSistemaParaAtualizacao("3010470"));
			assertEquals(pasta.resolve("SAMDIC580.DDS").toFile().getCanonicalPath(), bo.getArquivoSamDic());
			// Only the .jar is listed; the text file is not.
			assertEquals(List.of("relatorios.jar"), bo.getArquivosBibliotecaParaAtualizacao());
		} finally {
			config.setDiretorioRaizAtualizacao(antes);
		}
	}
}
