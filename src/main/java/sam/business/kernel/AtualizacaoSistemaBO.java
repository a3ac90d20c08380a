/*
 * Finds update packages in the update root directory named by the selected initialization file,
 * and applies them to the local installation under the working directory.
 * getArquivoSistemaParaAtualizacao keeps only the highest-named system package there and returns
 * its name when its digits compare above the running version. atualizarSistemaCliente then reads
 * that package as a serialized Atualizacao and unzips its bytes into the working directory.
 * Separately, getArquivosBibliotecaParaAtualizacao lists jars that are newer than their copies in
 * ./lib, and atualizarBibliotecas copies them over. Both apply methods run a license check first.
 */
package sam.business.kernel;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.util.ManipulaArquivo;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.Atualizacao;

public class AtualizacaoSistemaBO extends ProcessoMultitec {

	public String getArquivoSistemaParaAtualizacao() {
		// Compares against a fixed version string built by
		// MetodosDiversos.converterVersaoDoSitema.
		return this.getArquivoSistemaParaAtualizacao(MetodosDiversos.converterVersaoDoSitema(3, 1, 463, ""));
	}
	
	public String getArquivoSistemaParaAtualizacao(final String versaoSistema) {
		String diretorio = getVariaveisDoSistema().getArquivoInicializacaoSelecionado().getDiretorioRaizAtualizacao();
		
		// With no update directory configured there is nothing to compare, so the result is null.
		if (diretorio == null || diretorio.length() == 0)
			return null;

		File path = new File(diretorio);

		FileFilter filtro = new FileFilter() {
			@Override
			public boolean accept(File file) {
				// Accepts only system packages: the name starts with SAM (any case) but not
				// SAMDIC, is exactly 14 characters long and ends in .ATS, e.g. SAM1234567.ATS (3 +
				// 7 + 4 characters).
				if (file.getName().toUpperCase().startsWith("SAMDIC")) {
					return false;
				}
				else if (file.getName().toUpperCase().startsWith("SAM")) {
					if (file.getName().length() == 14 && file.getName().toUpperCase().endsWith(".ATS")) {
						return true;
					}
					else {
						return false;
					}
				}
				return false;
			}
		};
		
		// listFiles returns null when the path is not a readable directory, which the next check
		// treats like an empty folder.
		File[] arquivos = path.listFiles(filtro);
		
		if (arquivos != null && arquivos.length > 0) {
			// File sorting is by pathname, so the last entry is the highest name; with
			// equal-length names this is the highest number.
			Arrays.sort(arquivos);
			
			// Mantém apenas o arquivo mais recente
			for (int i=0; i < arquivos.length - 1; i++) {
				// Older packages are deleted on every call, even when the newest one turns out not
				// to be newer than the system; the delete results are ignored.
				arquivos[i].delete();
			}
			
			String versao = StringUtils.filtrarNumeros(arquivos[arquivos.length - 1].getName());
			// String comparison is lexicographic, so it orders like numbers only when both digit
			// strings have the same length.
			if (versao.compareTo(versaoSistema) > 0) {
				// Only the bare name is returned; atualizarSistemaCliente resolves it against the
				// update directory when isCaminhoCompleto is false.
				return arquivos[arquivos.length - 1].getName();
			}
		}
		
		return null;
	}

	public List<String> getArquivosBibliotecaParaAtualizacao() {
		List<String> lista = new ArrayList<String>();
		String diretorio = getVariaveisDoSistema().getArquivoInicializacaoSelecionado().getDiretorioRaizAtualizacao();
		
		if (diretorio == null || diretorio.length() == 0)
			return lista;

		File path = new File(diretorio);

		FilenameFilter filtro = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				// Excludes the dictionary and system packages that the other filters handle, and
				// keeps any .JAR name.
				if (name.toUpperCase().startsWith("SAMDIC")) {
					return false;
				}
				else if (name.toUpperCase().startsWith("SAM")) {
					if (name.length() == 14 && name.toUpperCase().endsWith(".ATS")) {
						return false;
					}
				}
				if (name.toUpperCase().endsWith(".JAR")) {
					return true;
				}
				return false;
			}
		};
		
		File[] arquivos = path.listFiles(filtro);
		
		if (arquivos != null && arquivos.length > 0) {
			for (File arquivo : arquivos) {
				// Local libraries are looked up relative to the working directory, in ./lib.
				File arquivoLib = new File("." + File.separator + "lib" + File.separator + arquivo.getName());
				if (arquivoLib.exists()) {
					// A jar already present is listed only when the update copy has a strictly
					// later modification time.
					if (arquivoLib.lastModified() < arquivo.lastModified()) {
						lista.add(arquivo.getName());
					}
				}
				else {
					lista.add(arquivo.getName());
				}
			}
		}
		
		return lista;
	}

	public void atualizarBibliotecas(List<String> listaBibliotecas) throws IOException {
		new ValidacoesIniciais().validaLicenca(false);
		
		String diretorio = getVariaveisDoSistema().getArquivoInicializacaoSelecionado().getDiretorioRaizAtualizacao();

		for (String nomeBiblioteca : listaBibliotecas) {
			File arquivo = new File(diretorio + File.separator + nomeBiblioteca);
			File arquivoLib = new File("." + File.separator + "lib" + File.separator + nomeBiblioteca);
			ManipulaArquivo.copiarArquivos(arquivo, arquivoLib);
			// Copying the source timestamp makes both times equal, so the next listing skips this
			// jar until a newer one arrives.
			arquivoLib.setLastModified(arquivo.lastModified());
		}
	}
	
	public String getArquivoSamDic() throws IOException {
		String diretorio = getVariaveisDoSistema().getArquivoInicializacaoSelecionado().getDiretorioRaizAtualizacao();
		
		if (diretorio == null || diretorio.length() == 0)
			return null;

		File path = new File(diretorio);

		FilenameFilter filtro = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				// Matches dictionary files: names starting with SAMDIC and ending in .DDS, in any
				// case.
				if (name.toUpperCase().startsWith("SAMDIC") && name.toUpperCase().endsWith(".DDS")) {
					return true;
				}
				return false;
			}
		};
		
		File[] arquivos = path.listFiles(filtro);
		
		if (arquivos != null && arquivos.length != 0) {
			// No sort is applied, so with several matches the one returned depends on the order
			// listFiles gives; the path is canonical.
			return arquivos[arquivos.length - 1].getCanonicalPath();
		}
		
		return null;
	}

	public void atualizarSistemaCliente(String nomeArquivo, boolean isCaminhoCompleto) throws Exception {
		new ValidacoesIniciais().validaLicenca(false);
		
		// A null name, as getArquivoSistemaParaAtualizacao returns when no newer package exists,
		// ends the update quietly after the license check.
		if (nomeArquivo == null)
			return;

		File arquivo = null;
		
		if (!isCaminhoCompleto) {
			String diretorio = getVariaveisDoSistema().getArquivoInicializacaoSelecionado().getDiretorioRaizAtualizacao();
			arquivo = new File(diretorio + File.separator + nomeArquivo);
		}
		else {
			arquivo = new File(nomeArquivo);
		}
		
		if (!arquivo.exists()) {
			throw new MultitecRuntimeException("Arquivo de Atualziação do Cliente não encontrado: " + arquivo.getCanonicalPath());
		}
		
		// The package holds one serialized Atualizacao whose getArquivo bytes are a zip archive.
		Atualizacao atu = (Atualizacao) new ObjectInputStream(new FileInputStream(arquivo)).readObject();
		
		File zipFile = new File("tmpAtu.zip");
		// Deleting and recreating gives a fresh tmpAtu.zip in the working directory before the
		// bytes are written.
		zipFile.delete();
		zipFile.createNewFile();
		FileOutputStream fos = new FileOutputStream(zipFile);
		fos.write(atu.getArquivo());
		fos.flush();
		fos.close();
		// Extraction targets the canonical working directory with a trailing separator, so archive
		// entries overwrite installed files in place.
		ManipulaArquivo.unZip(zipFile, new File(".").getCanonicalPath() + File.separator);
		
		File historico = new File("." + File.separator + "lib" + File.separator + "hist_atualizacoes.jar");
		// Stamping the history jar with the package time ties it to the update just applied.
		if (historico.exists()) {
			historico.setLastModified(arquivo.lastModified());
		}
		zipFile.delete();
	}

}
