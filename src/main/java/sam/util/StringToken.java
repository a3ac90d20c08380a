package sam.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Splits a text at any of the delimiter characters; pieces are trimmed and empty ones kept, so a
 * field keeps its position.
 */
public class StringToken {

	private final List<String> textos = new ArrayList<String>();

	/**
	 * A null text leaves the list empty. The -1 limit keeps trailing empty pieces, so "a;;" gives
	 * "a", "" and "".
	 */
	public StringToken(String texto, String delimitadores) {
		if (texto != null)
			for (String t : texto.split("[" + Pattern.quote(delimitadores) + "]", -1))
				textos.add(t.trim());
	}

	/**
	 * The list itself is returned, so changes made by a caller show up here.
	 */
	public List<String> getTexts() {
		return textos;
	}
}
