/*
 * Configures Aa85's lookup columns and key-based navigation on top of Aa85Base. getCamposF4 lists
 * the columns offered for lookup. The paging filters and the ordering all use aa85codigo, so
 * moving up or down steps through records in code order from the current record.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa85Base;

public class Aa85 extends Aa85Base {
	public Aa85(Long id, boolean lazy) {
		super(id, lazy);
	}

	public Aa85() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return null;
	}

	@Override
	public String[] getCamposF4() {
		// Each entry has three semicolon-separated parts: column name, screen label and a
		// one-letter flag; only the first two entries carry C, all others N.
		return new String[] {
				"aa85codigo;Código;C",
				"aa85nome;Nome Veículo;C",
				"aa85capac;Capacidade;N",
				"aa85motorista;Motorista;N",
				"aa85cpf;CPF Motorista;N",
				"aa85ufplaca;UF Placa;N",
				"aa85placa;Placa;N",
				"aa85rntrc;RNTRC;N",
				"aa85tara;Tara;N",
				"aa85capkg;Capacidade em KG;N",
				"aa85capm3;Capacidade em M3;N",
				"aa85rodado;Tipo do Rodado;N",
				"aa85carroceria;Carroceria;N" 
				};
	}

	@Override
	public String getJoinF4() {
		return null;
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere
				.createWhere("aa85codigo < :atrib1", "atrib1", this.getAa85codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere
				.createWhere("aa85codigo > :atrib1", "atrib1", this.getAa85codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { "aa85codigo" };
	}
}
