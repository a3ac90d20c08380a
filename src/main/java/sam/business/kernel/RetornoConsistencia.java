/*
 * Collects consistency messages in five separate categories, each backed by a list that is created
 * on first use. The add methods ignore null or empty text, so a list stays null until it gets a
 * real message. hasMensagem and the getters rely on that and test or return null for categories
 * with nothing recorded. getMensagens joins any one of these lists into a single newline-separated
 * text.
 */
package sam.business.kernel;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe que conterá todas as mensagens com os vários tipos de consistência
 */

public class RetornoConsistencia {

	/**
	 * All five lists start null, and null means nothing has been added to that category.
	 */
	private List<String> consContinuar;
	private List<String> consInterromper;
	private List<String> consUserSup;
	private List<String> consAvisarBloquear;
	private List<String> consBloquear;

	public RetornoConsistencia() {
	}

	public void addConsContinuar(String mensagem) {
		if (mensagem == null || mensagem.length() == 0) {
			return;
		}
		if (consContinuar == null) {
			consContinuar = new ArrayList<String>();
		}
		consContinuar.add(mensagem);
	}

	public void addInterromper(String mensagem) {
		if (mensagem == null || mensagem.length() == 0) {
			return;
		}
		if (consInterromper == null) {
			consInterromper = new ArrayList<String>();
		}
		consInterromper.add(mensagem);
	}

	public void addUserSup(String mensagem) {
		if (mensagem == null || mensagem.length() == 0) {
			return;
		}
		if (consUserSup == null) {
			consUserSup = new ArrayList<String>();
		}
		consUserSup.add(mensagem);
	}

	public void addAvisarBloquear(String mensagem) {
		if (mensagem == null || mensagem.length() == 0) {
			return;
		}
		if (consAvisarBloquear == null) {
			consAvisarBloquear = new ArrayList<String>();
		}
		consAvisarBloquear.add(mensagem);
	}

	public void addBloquear(String mensagem) {
		if (mensagem == null || mensagem.length() == 0) {
			return;
		}
		if (consBloquear == null) {
			consBloquear = new ArrayList<String>();
		}
		consBloquear.add(mensagem);
	}

	/**
	 * True as soon as any category holds a message, since a list exists only after a non-empty
	 * message was added to it.
	 */
	public boolean hasMensagem() {
		return consContinuar != null || consInterromper != null || consUserSup != null || consAvisarBloquear != null
				|| consBloquear != null;
	}

	public List<String> getConsContinuar() {
		return consContinuar;
	}

	public List<String> getConsInterromper() {
		return consInterromper;
	}

	public List<String> getConsUserSup() {
		return consUserSup;
	}

	public List<String> getConsAvisarBloquear() {
		return consAvisarBloquear;
	}

	public List<String> getConsBloquear() {
		return consBloquear;
	}

	/**
	 * Returns null for a null or empty list; otherwise it joins the items with a newline between
	 * them and none at the end, so items "a" and "b" give "a", a newline, then "b".
	 */
	public String getMensagens(List<String> mensagens) {
		String resultado = null;
		if (mensagens != null && mensagens.size() > 0) {
			resultado = "";
			for (int i = 0; i < mensagens.size(); i++) {
				if (i == 0) {
					resultado = mensagens.get(i);
				} else {
					resultado += mensagens.get(i);
				}
				if (i + 1 < mensagens.size()) {
					resultado += "\n";
				}
			}
		}
		return resultado;
	}

}
