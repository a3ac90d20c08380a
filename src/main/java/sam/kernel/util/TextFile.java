package sam.kernel.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.regex.Pattern;

import sam.util.StringUtils;

/**
 * Line-by-line text file for fiscal and bank layouts. Writing builds the current line with print
 * calls and ends it with newLine (CR LF). Without a separator the fields are simply joined, each
 * fitted to its width as in StringUtils.ajustarCampo; with a separator each field is followed by
 * it and the line also starts with it, so a line reads "|a|b|". Reading walks the lines with
 * nextLine and cuts them by position (getSubString) or by separator (getCampo). When
 * retirarAcentos is set, accents are removed from every text written or read.
 */
public class TextFile {

	public enum TipoArquivo { LEITURA, ESCRITA }

	private final boolean retirarAcentos;
	private final String separador;
	private BufferedReader leitor;
	private BufferedWriter escritor;
	private StringBuilder linha = new StringBuilder();
	private String[] campos;

	/**
	 * Only the stream for tipo is opened; the other stays null. FileReader and FileWriter use the
	 * platform default charset.
	 */
	public TextFile(File arquivo, boolean retirarAcentos, String separador, TipoArquivo tipo) throws IOException {
		this.retirarAcentos = retirarAcentos;
		// A null separator becomes "". Fields are then just joined, and getCampo returns the whole
		// line as field 0.
		this.separador = separador == null ? "" : separador;
		if (tipo == TipoArquivo.LEITURA)
			leitor = new BufferedReader(new FileReader(arquivo));
		else
			escritor = new BufferedWriter(new FileWriter(arquivo));
	}

	public TextFile(String arquivo, boolean retirarAcentos, String separador, TipoArquivo tipo) throws IOException {
		this(new File(arquivo), retirarAcentos, separador, tipo);
	}

	public TextFile(File arquivo, boolean retirarAcentos, TipoArquivo tipo) throws IOException {
		this(arquivo, retirarAcentos, null, tipo);
	}

	public TextFile(String arquivo, boolean retirarAcentos, TipoArquivo tipo) throws IOException {
		this(new File(arquivo), retirarAcentos, null, tipo);
	}

	public TextFile(String arquivo, TipoArquivo tipo) throws IOException {
		this(new File(arquivo), false, null, tipo);
	}

	/** Writes the value as it is; null writes an empty field. */
	public void print(Object valor) {
		campo(valor == null ? "" : valor.toString());
	}

	public void print(Object valor, int tamanho) {
		campo(StringUtils.ajustarCampo(valor, tamanho));
	}

	public void print(Number valor, int tamanho) {
		campo(StringUtils.ajustarCampo(valor, tamanho));
	}

	public void print(Object valor, int tamanho, char caractere, boolean alinharDireita) {
		campo(StringUtils.ajustarCampo(valor, tamanho, caractere, alinharDireita));
	}

	/** Text field that can have its accents removed and be upper-cased before it is fitted. */
	public void print(String valor, int tamanho, boolean retirarAcentos, boolean maiusculas) {
		if (valor != null && retirarAcentos)
			valor = StringUtils.retirarAcentos(valor);
		if (valor != null && maiusculas)
			valor = valor.toUpperCase();
		campo(StringUtils.ajustarCampo(valor, tamanho));
	}

	/** Writes quantidade empty fields. */
	public void printNull(int quantidade) {
		for (int i = 0; i < quantidade; i++)
			print(null);
	}

	private void campo(String texto) {
		if (retirarAcentos)
			texto = StringUtils.retirarAcentos(texto);
		// The first field of a line also gets a leading separator, giving "|a|b|".
		if (linha.length() == 0)
			linha.append(separador);
		linha.append(texto).append(separador);
	}

	/** Ends the line; a write failure comes out as UncheckedIOException. */
	public void newLine() {
		try {
			// Always CR LF, whatever the platform.
			escritor.write(linha.toString());
			escritor.write("\r\n");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// The line is cleared only after a successful write, so after a failure it is still
		// pending.
		linha.setLength(0);
	}

	/** The line being written (or, when reading, the current line). */
	public String getLastLine() {
		return linha.toString();
	}

	/**
	 * The next print appends to this text. If it is empty, that print adds a leading separator
	 * first.
	 */
	public void replaceLastLine(String novaLinha) {
		linha = new StringBuilder(novaLinha);
	}

	/** Writes out the line under way, without a line break, and everything buffered. */
	public void flush() throws IOException {
		// A partial line goes out without CR LF.
		escritor.write(linha.toString());
		linha.setLength(0);
		escritor.flush();
	}

	public void close() throws IOException {
		if (escritor != null) {
			// Any pending line is written before closing.
			flush();
			escritor.close();
		}
		if (leitor != null)
			leitor.close();
	}

	/** Moves to the next line; false at the end of the file. */
	public boolean nextLine() throws IOException {
		String l = leitor.readLine();
		// Drops the fields cached by getCampo, since they belonged to the previous line.
		campos = null;
		// At end of file the current line becomes "".
		linha = new StringBuilder(l == null ? "" : retirarAcentos ? StringUtils.retirarAcentos(l) : l);
		return l != null;
	}

	public String getLinha() {
		return linha.toString();
	}

	/** Characters inicio (inclusive) to fim (exclusive) of the line, cut short at its end. */
	public String getSubString(int inicio, int fim) {
		int n = linha.length();
		// Both ends are clamped to the line length, and an end before the start gives "". For
		// "ABCDE", (3, 10) gives "DE" and (7, 9) gives "".
		return linha.substring(Math.min(inicio, n), Math.min(Math.max(inicio, fim), n));
	}

	/** Field indice (0-based) of the line, separators at the line's ends ignored; null past the last. */
	public String getCampo(int indice) {
		if (campos == null) {
			String l = getLinha();
			if (separador.isEmpty())
				campos = new String[] { l };
			else {
				if (l.startsWith(separador))
					l = l.substring(separador.length());
				if (l.endsWith(separador))
					l = l.substring(0, l.length() - separador.length());
				// Pattern.quote makes "|" literal, and -1 keeps empty trailing fields. "|a||c|"
				// gives ["a", "", "c"].
				campos = l.split(Pattern.quote(separador), -1);
			}
		}
		return indice < campos.length ? campos[indice] : null;
	}
}
