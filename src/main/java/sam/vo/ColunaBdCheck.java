/*
 * Records, for one database column, the expected name, type, size and required flag along with the
 * outcome of each comparison, and folds those outcomes into one verdict that TabelaCheck reads
 * when it picks a table's colour.
 */
package sam.vo;

import sam.types.Decimal;

public class ColunaBdCheck {
	
	private String nome;
	private String tipo;
	private Decimal tamanho;
	private boolean requerido;
	
	/**
	 * All result flags start false, so a new column counts as failing until every check has been
	 * set.
	 */
	private boolean existeSomenteBD;
	private boolean existe;
	private boolean tipoOk;
	private boolean tamanhoOk;
	private boolean requeridoOk;
	
	
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public boolean isRequerido() {
		return requerido;
	}
	public void setRequerido(boolean requerido) {
		this.requerido = requerido;
	}
	public Decimal getTamanho() {
		return tamanho;
	}
	public void setTamanho(Decimal tamanho) {
		this.tamanho = tamanho;
	}
	public String getTipo() {
		return tipo;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	public boolean isExiste() {
		return existe;
	}
	public void setExiste(boolean existe) {
		this.existe = existe;
	}
	
	public boolean isRequeridoOk() {
		return requeridoOk;
	}
	public void setRequeridoOk(boolean requeridoOk) {
		this.requeridoOk = requeridoOk;
	}
	public boolean isTamanhoOk() {
		return tamanhoOk;
	}
	public void setTamanhoOk(boolean tamanhoOK) {
		this.tamanhoOk = tamanhoOK;
	}
	public boolean isTipoOk() {
		return tipoOk;
	}
	public void setTipoOk(boolean tipoOK) {
		this.tipoOk = tipoOK;
	}
	
	public boolean isExisteSomenteBD() {
		return existeSomenteBD;
	}
	public void setExisteSomenteBD(boolean existeSomenteBD) {
		this.existeSomenteBD = existeSomenteBD;
	}

	/**
	 * Passes only when the column exists and the type, size and required checks all pass, and it
	 * is not present solely in the database; a database-only column fails even when its other
	 * checks pass.
	 */
	public boolean isOk() {
		return isExiste() && isRequeridoOk() && isTamanhoOk() && isTipoOk() && !isExisteSomenteBD();
	}
	
	
	

	

}
