/*
 * Fills in Cb02Base's hooks so that navigation and ordering use the cb02num number instead of the
 * id. It also blocks saving a new record whose number is above 999999999.
 */
package sam.vo.scv;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.ParametrosWhere;
import sam.vo.scv.base.Cb02Base;

public class Cb02 extends Cb02Base{

	public Cb02(Long id, boolean assigned) {
		super(id, assigned);
		
	}
	
	public Cb02(){
		super(null, false);
	}


	@Override
	public String getNomeEmpCentralizadora() {
		return "CB";
	}

	@Override
	public String[] getCamposF4() {
		return null;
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
		// The previous record is the one with a cb02num below the current value. This matches the
		// cb02num ordering given by getOrderBy.
		return ParametrosWhere.createWhere("cb02num < :atrib1", "atrib1", getCb02num());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("cb02num > :atrib1", "atrib1", getCb02num());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[]{"cb02num"};
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
		// The limit applies only while getCb02id() is null. For example, cb02num 1000000000 on a
		// new record throws, while the same number on a record that already has an id passes.
		if(getCb02id() == null && getCb02num() != null && getCb02num().compareTo(999999999) > 0){
			throw new ValidacaoCadastroException("O número da solicitação não pode ser maior que 999999999.\nProblema ao salvar solicitação: " + getCb02num() + ".");
		}
	}

	
}
