package sam.types;

import java.io.Serializable;

/**
 * Coluna de um índice; tabelaRel e campoRel dizem a coluna referenciada por uma chave estrangeira.
 */
public class CampoDoIndice implements Serializable {

	/**
	 * Name of the indexed column within the table tabela.
	 */
	private String nome;
	private String tabela;
	/**
	 * Together with campoRel, this names the column on the other side of a foreign key.
	 */
	private String tabelaRel;
	private String campoRel;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getTabela() {
		return tabela;
	}

	public void setTabela(String tabela) {
		this.tabela = tabela;
	}

	public String getTabelaRel() {
		return tabelaRel;
	}

	public void setTabelaRel(String tabelaRel) {
		this.tabelaRel = tabelaRel;
	}

	public String getCampoRel() {
		return campoRel;
	}

	public void setCampoRel(String campoRel) {
		this.campoRel = campoRel;
	}
}
