package sam.types;

import java.io.Serializable;

/**
 * Coluna persistida de uma entidade: nome no banco e tipo java.sql.Types usado no setObject.
 */
public class PropriedadeVO implements Serializable {

	private final String nome;
	/**
	 * A java.sql.Types constant, passed to setObject as the target SQL type.
	 */
	private final int tipo;

	public PropriedadeVO(String nome, int tipo) {
		this.nome = nome;
		this.tipo = tipo;
	}

	public String getNome() {
		return nome;
	}

	public int getTipo() {
		return tipo;
	}
}
