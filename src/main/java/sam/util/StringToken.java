package sam.util;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Splits a text at any of the delimiter characters; pieces are trimmed and empty ones left out.
 */
public class StringToken {

	private final List<String> textos = new ArrayList<String>();

	public StringToken(String texto, String delimitadores) {
		if (texto != null)
			for (StringTokenizer st = new StringTokenizer(texto, delimitadores); st.hasMoreTokens();) {
				String t = st.nextToken().trim();
				if (!t.isEmpty())
					textos.add(t);
			}
	}

	public List<String> getTexts() {
		return textos;
	}
}
