/*
 * Holds the comparison result for one index: whether it exists, how many columns it has in the
 * database and in the dictionary, and any error message. It turns these into a status colour for
 * display, checked in a fixed order where the first failing rule decides.
 */
package sam.vo;

import java.awt.Color;

public class IndiceCheck {
	private String nome;
	private boolean existe;
	private boolean existeSomenteBD;
	/**
	 * -1 means the count is unknown; the column-count check in getColor runs only when both counts
	 * are set.
	 */
	private int qtdCamposBanco = -1;
	private int qtdCamposSDic = -1;
	private String mensagem;
	private String fkColumnName;
	private String pkColumnName;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public boolean isExiste() {
		return existe;
	}

	public void setExiste(boolean existe) {
		this.existe = existe;
	}

	public boolean isExisteSomenteBD() {
		return existeSomenteBD;
	}

	public void setExisteSomenteBD(boolean existeSomenteBD) {
		this.existeSomenteBD = existeSomenteBD;
	}

	public int getQtdCamposBanco() {
		return qtdCamposBanco;
	}

	public void setQtdCamposBanco(int qtdCamposBanco) {
		this.qtdCamposBanco = qtdCamposBanco;
	}

	public int getQtdCamposSDic() {
		return qtdCamposSDic;
	}

	public void setQtdCamposSDic(int qtdCamposSDic) {
		this.qtdCamposSDic = qtdCamposSDic;
	}

	public String getFkColumnName() {
		return fkColumnName;
	}

	public void setFkColumnName(String fkColumnName) {
		this.fkColumnName = fkColumnName;
	}

	public String getPkColumnName() {
		return pkColumnName;
	}

	public void setPkColumnName(String pkColumnName) {
		this.pkColumnName = pkColumnName;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	/**
	 * Example: existe true with 3 columns in the database and 2 in the dictionary gives red;
	 * existe true, equal counts, no message and existeSomenteBD true gives orange.
	 */
	public Color getColor() {
		// 1 - se não existe -> vermelho
		if (!existe) {
			return Color.red;

		}
		// 2 - se qtd de campos no banco <> qtd de no sdic -> vermelho
		if (qtdCamposBanco != -1 && qtdCamposSDic != -1 && qtdCamposBanco != qtdCamposSDic) {
			// The message is written as a side effect and never cleared here, so later calls
			// return red through the message check even if the counts are made equal afterwards.
			mensagem = "Campos inválidos";
			return Color.red;
		}
		// 3 - se mensagem informada -> vermelho
		if (mensagem != null) {
			return Color.red;
		}
		if (isExisteSomenteBD())
			return Color.ORANGE;

		// Blue is reached only when the index exists, the counts match or are unknown, there is no
		// message and it is not database-only.
		return Color.blue;
	}

}
