package sam.vo;

/**
 * Item de uma lista de tela: o valor (id) e o texto mostrado.
 */
public class ListItem {

	private final Object valor;
	private final String descricao;

	public ListItem(Object valor, String descricao) {
		this.valor = valor;
		this.descricao = descricao;
	}

	public Object getValor() {
		return valor;
	}

	/**
	 * toString gives the text shown for the item, which is descricao, and never valor.
	 */
	public String toString() {
		return descricao;
	}
}
