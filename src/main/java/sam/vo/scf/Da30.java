/*
 * Entity subclass that defines its own lookup columns and joins, and navigates by da30codigo
 * rather than by id.
 */
package sam.vo.scf;

import sam.types.ParametrosWhere;
import sam.vo.scf.base.Da30Base;

public class Da30 extends Da30Base {

	public Da30(Long id, boolean setProxy) {
		super(id, setProxy);
	}
	public Da30() {
		super(null, false);
	}
	
	//------------------------------- Metodos para Entity Centralizadora
	
	@Override
	public String getNomeEmpCentralizadora() {
		return "DA";
	}
	
	@Override
	public String[] getCamposF4() {
		// Each entry has three parts separated by semicolons: column, label and flag. The ab80,
		// aa80 and ab19 columns exist only through the joins in getJoinF4.
		return new String[] {"da30codigo;Identificação;C", "ab80codigo;Entidade;N", "aa80na;Nome Abreviado;N",  "ab19codigo;Classificação;N", "ab19descr;Descrição;N"};	}
	@Override
	public String getJoinF4() {
		// Inner joins drop from the lookup any record whose da30ent or da30clas has no matching
		// row.
		return "INNER JOIN Ab80 ON ab80id = da30ent "
				 +"INNER JOIN Aa80 ON aa80id = ab80ent "
				 +"INNER JOIN Ab19 ON ab19id = da30clas";
	}
	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere("da30codigo < :atrib1", "atrib1", getDa30codigo());
	}
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("da30codigo > :atrib1", "atrib1", getDa30codigo());
	}
	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}
	@Override
	public String[] getOrderBy() {
		return new String[] {"da30codigo"};
	}
}
