/*
 * Holds the data for one column: constructors fill the fields, and getters and setters read and
 * change them. ordem and tabelaRel are set only by the full constructor.
 */
package sam.types;

import java.io.Serializable;

/**
 * Coluna de uma tabela do dicionário de dados, usada para gerar o DDL.
 */
public class Campo implements Serializable {

	public enum TipoCampo { INTEGER, LONG, DECIMAL, DATA, HORA, TEXT, STRING }

	private String nome;
	private Decimal tamanho;
	private boolean requerido;
	private TipoCampo tipo;
	private String tabela;
	private int ordem;
	private String tabelaRel;

	/**
	 * Leaves every field at its default (null, false or 0), to be filled in by the setters.
	 */
	public Campo() {
	}

	/**
	 * Only the name is set; type, size and the other fields stay at their defaults.
	 */
	public Campo(String nome) {
		this.nome = nome;
	}

	public Campo(String nome, Decimal tamanho, boolean requerido, TipoCampo tipo, String tabela, int ordem, String tabelaRel) {
		this.nome = nome;
		this.tamanho = tamanho;
		this.requerido = requerido;
		this.tipo = tipo;
		this.tabela = tabela;
		this.ordem = ordem;
		this.tabelaRel = tabelaRel;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Decimal getTamanho() {
		return tamanho;
	}

	public void setTamanho(Decimal tamanho) {
		this.tamanho = tamanho;
	}

	public boolean isRequerido() {
		return requerido;
	}

	public void setRequerido(boolean requerido) {
		this.requerido = requerido;
	}

	public TipoCampo getTipo() {
		return tipo;
	}

	public void setTipo(TipoCampo tipo) {
		this.tipo = tipo;
	}

	public String getTabela() {
		return tabela;
	}

	public void setTabela(String tabela) {
		this.tabela = tabela;
	}
}
