/*
 * Flattens a filled JasperReports print into a list of texts. de walks the pages in order, and
 * juntar adds the full text of each JRPrintText and recurses into each frame, skipping every other
 * element kind.
 */
package sam.kernel.util;

import java.util.ArrayList;
import java.util.List;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

/** Os textos de um relatório preenchido, na ordem em que saem, os das listas (frames) incluídos. */
public final class TextosRelatorio {

	public static List<String> de(JasperPrint print) {
		List<String> textos = new ArrayList<String>();
		for (JRPrintPage pagina : print.getPages()) {
			juntar(pagina.getElements(), textos);
		}
		return textos;
	}

	/**
	 * Depth-first, so a frame's texts land where the frame stands among its siblings, before the
	 * elements that follow it.
	 */
	private static void juntar(List<JRPrintElement> elementos, List<String> textos) {
		for (JRPrintElement e : elementos) {
			if (e instanceof JRPrintText) {
				textos.add(((JRPrintText) e).getFullText());
			} else if (e instanceof JRPrintFrame) {
				juntar(((JRPrintFrame) e).getElements(), textos);
			}
		}
	}
}
