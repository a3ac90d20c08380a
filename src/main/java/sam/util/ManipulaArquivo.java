package sam.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * File copy, recursive delete and zip extraction.
 */
public class ManipulaArquivo {

	/** Copies origem over destino, replacing it. */
	public static void copiarArquivos(File origem, File destino) throws IOException {
		Files.copy(origem.toPath(), destino.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/** Deletes the directory with everything inside it; a missing directory is ignored. */
	public static void excluiDiretorio(File diretorio) {
		// listFiles returns null for a missing path or a plain file; then only the final delete is
		// tried.
		File[] filhos = diretorio.listFiles();
		if (filhos != null)
			for (File f : filhos)
				if (f.isDirectory())
					excluiDiretorio(f);
				else
					f.delete();
		diretorio.delete();
	}

	/** Extracts every entry of the zip under destino, replacing existing files. */
	public static void unZip(File zip, String destino) throws IOException {
		try (ZipFile z = new ZipFile(zip)) {
			for (Enumeration<? extends ZipEntry> e = z.entries(); e.hasMoreElements();) {
				ZipEntry entrada = e.nextElement();
				File f = new File(destino, entrada.getName());
				// Canonical paths reject entries such as "../x" that would land outside destino.
				// The IOException stops the extraction, and entries already written stay.
				if (!f.getCanonicalFile().toPath().startsWith(new File(destino).getCanonicalFile().toPath()))
					throw new IOException("Entrada fora do diretório de destino: " + entrada.getName());
				if (entrada.isDirectory()) {
					f.mkdirs();
					continue;
				}
				// The zip may list a file without an entry for its directory, so parents are
				// created here.
				f.getParentFile().mkdirs();
				try (InputStream in = z.getInputStream(entrada)) {
					Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}
}
