package sam.types;

/**
 * Entidade de uma consulta traduzida, com o alias que ela recebe no SQL.
 */
public class EntidadeDaQuery {

	/**
	 * Both fields stay null until their setters are called.
	 */
	private EntidadeMultitec entity;
	private String alias;

	public EntidadeMultitec getEntity() {
		return entity;
	}

	public void setEntity(EntidadeMultitec entity) {
		this.entity = entity;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}
}
