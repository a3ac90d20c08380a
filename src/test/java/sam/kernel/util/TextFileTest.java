/*
 * Writes files with TextFile, first with fixed-width fields and then with separated fields, in a
 * JUnit temporary directory, and reads them back line by line and field by field.
 */
package sam.kernel.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextFileTest {

	@TempDir
	File dir;

	@Test
	void camposDeLarguraFixa() throws Exception {
		File f = new File(dir, "fixo.txt");
		// An empty separator makes the fields follow one another, each padded or cut to its width.
		TextFile t = new TextFile(f.getPath(), true, "", TextFile.TipoArquivo.ESCRITA);
		t.print("01");
		t.print(7, 5);
		t.print("Conceição", 12);
		t.print("12", 4, ' ', true);
		t.print("são", 5, true, true);
		// Traced: 01, then 7 zero-padded to 5 as 00007, Conceição without accents and space-padded
		// to 12, 12 right-aligned to 4, and são in upper case and padded to 5.
		assertEquals("0100007Conceicao     12SAO  ", t.getLastLine());
		t.newLine();
		// newLine ends the line with CRLF; print(null) adds nothing here, and 9 padded to width 2
		// becomes "9 ".
		t.print(null);
		t.print("9", 2);
		t.close();
		// No line break follows the last line.
		assertEquals("0100007Conceicao     12SAO  \r\n9 ", Files.readString(f.toPath()));

		TextFile l = new TextFile(f, false, TextFile.TipoArquivo.LEITURA);
		assertTrue(l.nextLine());
		// getSubString(2, 7) takes positions 2 to 6, which is the five-digit 00007.
		assertEquals("00007", l.getSubString(2, 7));
		assertTrue(l.nextLine());
		// Only two lines were written, so the third call gives false.
		assertFalse(l.nextLine());
		l.close();
	}

	@Test
	void camposSeparadosVoltamPeloIndice() throws Exception {
		File f = new File(dir, "sep.txt");
		TextFile t = new TextFile(f, false, "|", TextFile.TipoArquivo.ESCRITA);
		t.print("0000");
		t.print(3, 3);
		t.printNull(1);
		t.print("x");
		// Each field is preceded by the separator and the line also ends with one; printNull(1)
		// adds one empty field, and 3 padded to width 3 gives 003.
		assertEquals("|0000|003||x|", t.getLastLine());
		// Dropping the leading separator makes the first field read back at index 0.
		t.replaceLastLine(t.getLastLine().substring(1));
		t.flush();
		t.close();

		TextFile l = new TextFile(f, true, "|", TextFile.TipoArquivo.LEITURA);
		assertTrue(l.nextLine());
		assertEquals("0000", l.getCampo(0));
		assertEquals("", l.getCampo(2));
		assertEquals("x", l.getCampo(3));
		// Fields count from 0 between separators: index 2 is the empty field and index 4, past the
		// last, gives null.
		assertNull(l.getCampo(4));
		l.close();
	}
}
