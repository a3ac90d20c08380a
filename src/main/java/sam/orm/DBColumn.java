/*
 * Describes one table column by name, field type, size and key flag, and renders its creation
 * fragment as the name followed by the dialect's DDL type.
 */
package sam.orm;

import sam.orm.db.dialect.DBDialect;
import sam.types.Campo;
import sam.types.Decimal;

/**
 * Classe base para uma coluna de banco
 *
 */
public class DBColumn {

	private String nome;
	private Campo.TipoCampo tipo;
	private Decimal tamanho;
	private boolean chave;
	
	public DBColumn(String nome, Campo.TipoCampo tipo) {
		this(nome, tipo, false);
	}
	
	public DBColumn(String nome, Campo.TipoCampo tipo, boolean chave) {
		// Size defaults to a Decimal of 100 when none is given.
		this(nome, tipo, new Decimal(100), chave);
	}
	
	public DBColumn(String nome, Campo.TipoCampo tipo, Decimal tamanho) {
		this(nome, tipo, tamanho, false);
	}
	
	public DBColumn(String nome, Campo.TipoCampo tipo, Decimal tamanho, boolean chave) {
		this.nome = nome;
		this.tipo = tipo;
		this.tamanho = tamanho;
		this.chave = chave;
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

	public Campo.TipoCampo getTipo() {
		return tipo;
	}
	
	public void setTipo(Campo.TipoCampo tipo) {
		this.tipo = tipo;
	}
	
	public boolean isChave() {
		return chave;
	}
	
	public void setChave(boolean chave) {
		this.chave = chave;
	}

	protected String getCodigoCriacao(DBDialect dialect){
		// The key flag is not used here: the third argument is always false, so key and non-key
		// columns give the same fragment. Example: a column named cod yields "cod " followed by
		// whatever getTipoDDL returns for its type and size.
		String tipoDDL = dialect.getTipoDDL(tipo, tamanho, false);
		return nome + " " + tipoDDL;
	}
	
}
