/*
 * Entity subclass that pages through records by a six-column composite order: da60dta, da60hra,
 * da60dtf and da60hrf, then da10codigo and aa30user from joined tables.
 */
package sam.vo.scf;

import sam.types.ParametrosWhere;
import sam.vo.scf.base.Da60Base;

public class Da60 extends Da60Base {

	public Da60(Long id, boolean setProxy) {
		super(id, setProxy);
	}
	public Da60() {
		super(null, false);
	}
	
	//------------------------------- Metodos para Entity Centralizadora
	
	@Override
	public String getNomeEmpCentralizadora() {
		return "DA";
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
		// Both joins are needed because the page filters and getOrderBy use da10codigo and
		// aa30user, which come from Da10 and Aa30.
		return "INNER JOIN Da10 ON da60ctac = da10id INNER JOIN Aa30 ON da60user = aa30id";
	}
	
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// A lexicographic "before" test: each OR branch holds a longer prefix of the columns equal
		// and requires the next column to be smaller. For example, it matches a row with the same
		// dates, hours and da10codigo but a lower aa30user, and also any row with an earlier
		// da60dta. getDa10() and getAa30() must be non-null.
		return ParametrosWhere.createWhere("((da60dta = :dta AND da60hra = :hra AND da60dtf = :dtf AND da60hrf = :hrf AND da10codigo = :cc AND aa30user < :user) OR (da60dta = :dta AND da60hra = :hra AND da60dtf = :dtf AND da60hrf = :hrf AND da10codigo < :cc) OR (da60dta = :dta AND da60hra = :hra AND da60dtf = :dtf AND da60hrf < :hrf) OR (da60dta = :dta AND da60hra = :hra AND da60dtf < :dtf) OR (da60dta = :dta AND da60hra < :hra) OR (da60dta < :dta))"
					                               ,new String[]{"dta","hra","dtf","hrf","cc","user"}
	                                               ,new Object[]{getDa60dta(),getDa60hra(),getDa60dtf(),getDa60hrf(),getDa10().getDa10codigo(),getAa30().getAa30user()});
	}
	
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// Mirrors the page-up filter with ">". The name and value arrays must stay aligned
		// position by position.
		return ParametrosWhere.createWhere("((da60dta = :dta AND da60hra = :hra AND da60dtf = :dtf AND da60hrf = :hrf AND da10codigo = :cc AND aa30user > :user) OR (da60dta = :dta AND da60hra = :hra AND da60dtf = :dtf AND da60hrf = :hrf AND da10codigo > :cc) OR (da60dta = :dta AND da60hra = :hra AND da60dtf = :dtf AND da60hrf > :hrf) OR (da60dta = :dta AND da60hra = :hra AND da60dtf > :dtf) OR (da60dta = :dta AND da60hra > :hra) OR (da60dta > :dta))"
                               ,new String[]{"dta","hra","dtf","hrf","cc","user"}
                               ,new Object[]{getDa60dta(),getDa60hra(),getDa60dtf(),getDa60hrf(),getDa10().getDa10codigo(),getAa30().getAa30user()});
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		// Lists the columns in the same sequence the page filters compare them.
		return new String[]{"da60dta","da60hra","da60dtf","da60hrf","da10codigo","aa30user"};
	}
}
