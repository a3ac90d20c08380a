/*
 * Be25 entity with a bulk initialiser and navigation by be25num. comporEntidade fills every
 * attribute it takes through the base setters in one call and leaves child collections alone. The
 * page filters select numbers strictly below or above the current be25num, which is also the sort
 * key. F4 fields, joins and the general filter are null.
 */
package sam.vo.smr;

import java.sql.Time;
import java.util.Date;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa65;
import cadastro.Ab20;
import cadastro.Ab25;
import cadastro.Ab36;
import sam.vo.smr.base.Be25Base;

public class Be25 extends Be25Base {

	public Be25(Long id, boolean paraAlteracao) {
		super(id, paraAlteracao);
	}

	public Be25() {
		super(null, false);
	}

	/**
	 * Sonar's rule on long parameter lists is turned off because this initialiser takes
	 * twenty-eight attributes by position. Callers must keep the argument order: many neighbours
	 * share a type (Long, Decimal, Date, Time), so a swap still compiles.
	 */
	@SuppressWarnings("squid:S00107")
	public void comporEntidade(Aa65 aa65, Integer be25num, Date be25data,
			Time be25hora, String be25descr, Integer be25tipo, Ab25 ab25,
			String be25origem, Ab20 ab20, Ab36 ab36, Long be25previni,
			Long be25prevfim, Long be25realini, Long be25realfim,
			Decimal be25servico, Decimal be25exec, Decimal be25insumo,
			Decimal be25equipamentos, Decimal be25despesas, String be25obs,
			Date be25encdata, Time be25enchora, String be25encuser,
			Long be25paradaini, Long be25paradafim, Integer be25scf,
			String be25du, Integer be25nv) {
		// Nothing here checks the arguments, and each one goes to its setter as given. No Be251
		// items are attached here; Be251.comporEntidade does that.
		this.setAa65(aa65);
		this.setBe25num(be25num);
		this.setBe25data(be25data);
		this.setBe25hora(be25hora);
		this.setBe25descr(be25descr);
		this.setBe25tipo(be25tipo);
		this.setAb25(ab25);
		this.setBe25origem(be25origem);
		this.setAb20(ab20);
		this.setAb36(ab36);
		this.setBe25previni(be25previni);
		this.setBe25prevfim(be25prevfim);
		this.setBe25realini(be25realini);
		this.setBe25realfim(be25realfim);
		this.setBe25servico(be25servico);
		this.setBe25exec(be25exec);
		this.setBe25insumo(be25insumo);
		this.setBe25equipamentos(be25equipamentos);
		this.setBe25despesas(be25despesas);
		this.setBe25obs(be25obs);
		this.setBe25encdata(be25encdata);
		this.setBe25enchora(be25enchora);
		this.setBe25encuser(be25encuser);
		this.setBe25paradaini(be25paradaini);
		this.setBe25paradafim(be25paradafim);
		this.setBe25scf(be25scf);
		this.setBe25du(be25du);
		this.setBe25nv(be25nv);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "BE";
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
		return ParametrosWhere.createWhere("be25num < :atrib1", "atrib1", this.getBe25num());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("be25num > :atrib1", "atrib1", this.getBe25num());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[]{"be25num"};
	}	  

}
