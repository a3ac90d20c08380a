/*
 * Collects the check results for one table, its column and index checks, and derives a single
 * status colour from them: a database-only table first, then failing columns, then its indexes.
 */
package sam.vo;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class TabelaCheck {
	private String nome;
	private Long idTabela;
	/**
	 * null means not counted; getQtdRegistros reports it as 0.
	 */
	private Long qtdRegistros;
	private boolean existe;
	private boolean existeSomenteNoBD;
	
	/**
	 * Both lists stay null until the first add call, so their getters return null, not an empty
	 * list, when nothing was added.
	 */
	private List<ColunaBdCheck> colunas;
	private List<IndiceCheck> indices;

	public TabelaCheck(String nome, Long id) {
		this.nome = nome;
		this.idTabela = id;
	}

	public boolean isExiste() {
		return existe;
	}

	public void setExiste(boolean existe) {
		this.existe = existe;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Long getQtdRegistros() {
		if(qtdRegistros == null){
			return 0L;
		}
		return qtdRegistros;
	}

	public void setQtdRegistros(Long qtdRegistros) {
		this.qtdRegistros = qtdRegistros;
	}

	public Long getIdTabela() {
		return idTabela;
	}

	public void setIdTabela(Long idTabela) {
		this.idTabela = idTabela;
	}

	public void addToColuna(ColunaBdCheck coluna) {
		if (colunas == null)
			colunas = new ArrayList<ColunaBdCheck>();
		colunas.add(coluna);
	}

	public List<ColunaBdCheck> getColunas() {
		return colunas;
	}

	public void addToIndices(IndiceCheck indice) {
		if (indices == null) {
			indices = new ArrayList<>();
		}
		indices.add(indice);

	}

	public List<IndiceCheck> getIndices() {
		return indices;
	}

	
	public boolean isExisteSomenteNoBD() {
		return existeSomenteNoBD;
	}

	public void setExisteSomenteNoBD(boolean existeSomenteNoBD) {
		this.existeSomenteNoBD = existeSomenteNoBD;
	}

	/**
	 * Example: all columns passing and index colours blue, orange, blue give blue, the last colour
	 * seen, because only red stops the loop early.
	 */
	public Color getStatusColor() {
		Color cor = Color.BLUE;

		if (this.isExisteSomenteNoBD()) {
			return new Color(255, 128, 64);
		}

		// Colunas erradas.
		if (this.colunas != null) {
			for (ColunaBdCheck col : this.colunas) {
				if (!col.isOk()) {
					return Color.RED;
				}
			}

			for (ColunaBdCheck col : this.colunas) {
				if (col.isExisteSomenteBD()) {
					return Color.ORANGE;
				}
			}
		}

		// Indices
		if (indices == null) {
			// With no index ever added the table is red, while an empty index list leaves it blue.
			cor = Color.RED;
		} else {

			for (IndiceCheck indice : this.indices) {

				// getColor may also set the index's message as a side effect.
				cor = indice.getColor();
				if (cor.equals(Color.RED))
					return cor;
			}
		}

		return cor;
	}

}
