/*
 * Entity subclass with lookup columns on da40codigo plus joined entity fields, and navigation
 * ordered by da40codigo instead of by id.
 */
package sam.vo.scf;

import sam.types.ParametrosWhere;
import sam.vo.scf.base.Da40Base;

public class Da40 extends Da40Base {

	public Da40(Long id, boolean setProxy) {
		super(id, setProxy);
	}
	public Da40() {
		super(null, false);
	}
	
	//------------------------------- Metodos para Entity Centralizadora
	
	@Override
	public String getNomeEmpCentralizadora() {
		return "DA";
	}
	
	@Override
	public String[] getCamposF4() {
		return new String[] {"da40codigo;Identificação;C", "ab80codigo;Entidade;N", "aa80na;Nome Abreviado;N"};	}
	@Override
	public String getJoinF4() {
		// LEFT JOINs keep records whose da40ent has no Ab80 or Aa80 match, giving null in those
		// columns instead of dropping the row.
		return "LEFT JOIN Ab80 ON ab80id = da40ent "
				 +"LEFT JOIN Aa80 ON aa80id = ab80ent";
	}
	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// Paging compares da40codigo, matching getOrderBy, so it follows the code sequence rather
		// than the id.
		return ParametrosWhere.createWhere("da40codigo < :atrib1", "atrib1", getDa40codigo());
	}
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("da40codigo > :atrib1", "atrib1", getDa40codigo());
	}
	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}
	@Override
	public String[] getOrderBy() {
		return new String[] {"da40codigo"};
	}
}
