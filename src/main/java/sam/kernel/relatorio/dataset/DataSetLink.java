package sam.kernel.relatorio.dataset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Links a parent field to a child data set; equality and hash use only jrFieldPai, so a link can
 * be found by field name alone.
 */
public class DataSetLink {

	/**
	 * JRField do DataSet Pai. Contendo o atributo com o nome do Sub Dataset.
	 */
	private String jrFieldPai;

	/**
	 * DataSet Filho
	 */
	private SQLDataSet subDataSet;

	/**
	 * Atributo do DataSet Pai que liga o DataSet Pai ao Filho. Exemplo: id_venda
	 */
	private String atributoPk;

	/**
	 * Atributo do DataSet Filho que liga o DataSet Pai ao Filho. Exemplo: id_venda_prod
	 */
	private String atributoFk;

	/**
	 * Indica os registros do subDataSet que serão visualizados em um determinado DataSouce do DataSet de origem
	 */
	private Map<Object, List<Integer>> mapAgrupamento;

	public DataSetLink(String jrFieldPai) {
		this.jrFieldPai = jrFieldPai;
	}

	public DataSetLink(String jrFieldPai, SQLDataSet subDataSet, String atributoPk, String atributoFk) {
		this.jrFieldPai = jrFieldPai;
		this.subDataSet = subDataSet;
		this.atributoPk = atributoPk;
		this.atributoFk = atributoFk;

		//pega as posições dos registros no filho que correspondem a cada linha do pai
		mapAgrupamento = new HashMap<Object, List<Integer>>();
		// Consumes the child data set once to index its rows by foreign key value; an empty child
		// leaves the map empty.
		if (subDataSet.next()) {
			// MultiMapDataSet rows are zero-based while result set rows start at 1, so positions
			// match what goToRow expects for each type.
			int posicao = (subDataSet instanceof MultiMapDataSet) ? 0 : 1;
			Object valor = subDataSet.getValor(atributoFk);

			mapAgrupamento.put(valor, new ArrayList<Integer>());
			mapAgrupamento.get(valor).add(posicao);

			posicao++;

			// Rows with the same key value collect in one list in reading order, e.g. keys 7,9,7
			// at positions 1,2,3 give 7 -> [1,3].
			while (subDataSet.next()) {
				Object valorAtual = subDataSet.getValor(atributoFk);

				List list = mapAgrupamento.get(valorAtual);
				if (list == null) {
					list = new ArrayList<>();
					mapAgrupamento.put(valorAtual, list);
				}

				list.add(posicao);

				posicao++;
			}
		}
	}

	public String getAtributoFk() {
		return atributoFk;
	}

	public void setAtributoFk(String atributoFk) {
		this.atributoFk = atributoFk;
	}

	public String getAtributoPk() {
		return atributoPk;
	}

	public void setAtributoPk(String atributoPk) {
		this.atributoPk = atributoPk;
	}

	public SQLDataSet getSubDataSet() {
		return subDataSet;
	}

	public void setSubDataSet(SQLDataSet subDataSet) {
		this.subDataSet = subDataSet;

	}

	public String getJrFieldPai() {
		return jrFieldPai;
	}

	public void setJrFieldPai(String jrFieldPai) {
		this.jrFieldPai = jrFieldPai;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((jrFieldPai == null) ? 0 : jrFieldPai.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DataSetLink other = (DataSetLink) obj;
		if (jrFieldPai == null) {
			if (other.jrFieldPai != null)
				return false;
		} else if (!jrFieldPai.equals(other.jrFieldPai))
			return false;
		return true;
	}
	
	/**
	 * Returns null when no child row has this key value, and also when the link was built with the
	 * name-only constructor.
	 */
	public List<Integer> getPosicaoSubDataSet(Object valor) {
		return mapAgrupamento.get(valor);
	}
}
