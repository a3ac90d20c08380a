/*
 * Describes one schema change, a table or column being created or dropped, by pairing its kind
 * with the entity it targets, a description and a payload object.
 */
package sam.vo;

public class ComandoCustomizadoVO {
	
	private TipoComando tipoComando;
	private String entidade;
	private String descricao;
	/**
	 * Untyped payload; the caller must know which concrete type to cast to for each command kind.
	 */
	private Object objeto;
	
	public ComandoCustomizadoVO(TipoComando tipoComando, String entidade, String descricao, Object objeto){
		this.tipoComando = tipoComando;
		this.entidade = entidade;
		this.descricao = descricao;
		this.objeto=objeto;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getEntidade() {
		return entidade;
	}

	public void setEntidade(String entidade) {
		this.entidade = entidade;
	}

	public Object getObjeto() {
		return objeto;
	}

	public void setObjeto(Object objeto) {
		this.objeto = objeto;
	}

	public TipoComando getTipoComando() {
		return tipoComando;
	}

	public void setTipoComando(TipoComando tipoComando) {
		this.tipoComando = tipoComando;
	}

	public enum TipoComando {
		CREATE_TABLE, DROP_TABLE, CREATE_COLUMN, DROP_COLUMN
	};

}
