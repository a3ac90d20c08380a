package sam.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Tabela do dicionário de dados com suas colunas, usada para gerar o DDL.
 */
public class Tabela implements Serializable {

	private String nome;
	/**
	 * Starts empty. getCampos returns this same list, so changes made through it change the table.
	 */
	private List<Campo> campos = new ArrayList<Campo>();

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public List<Campo> getCampos() {
		return campos;
	}

	public void addToCampos(Campo campo) {
		campos.add(campo);
	}
}
