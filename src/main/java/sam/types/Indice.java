package sam.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Índice do dicionário de dados. Tipo: 0 chave primária, 1 único, 2 comum, 3 e 4 chave estrangeira
 * (4 com exclusão em cascata).
 */
public class Indice implements Serializable {

	private String nome;
	/**
	 * One of 0 to 4 as listed in the class comment. setTipo does not check the range.
	 */
	private int tipo;
	/**
	 * Starts empty. addToCampos appends, so columns keep the order in which they were added.
	 */
	private List<CampoDoIndice> campos = new ArrayList<CampoDoIndice>();

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public int getTipo() {
		return tipo;
	}

	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	public List<CampoDoIndice> getCampos() {
		return campos;
	}

	public void setCampos(List<CampoDoIndice> campos) {
		this.campos = campos;
	}

	public void addToCampos(CampoDoIndice campo) {
		campos.add(campo);
	}
}
