package sam.vo.srf.base;

import java.util.Date;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import cadastro.Ab10;
import cadastro.Ab13;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab55;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab10Base;
import sam.vo.cgs.base.Ab13Base;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.cgs.base.Ab54Base;
import sam.vo.cgs.base.Ab55Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea601;

/*
 * Base da entidade Ea011: os acessores carregam os dados pendentes (lazy) e
 * os setters informam a alteração pelo índice do campo quando a entidade já tem id.
 */
public abstract class Ea011Base extends EntidadeMultitec {

	/**
	 * The id is read and written without loading pending data and without reporting a change, so
	 * it can be set on an object that still holds pending data.
	 */
	protected Long ea011id;
	
	
	public Long getEa011id() {
		return this.ea011id;
	}

	
	public void setEa011id(Long ea011id) {
		this.ea011id = ea011id;
	}

	

	protected Integer ea011versao;

	
	/**
	 * Every getter except the id getter loads pending data before reading, so a field read on a
	 * pending object returns the loaded value, not the default null.
	 */
	public Integer getEa011versao() {
		if(isLazy())
		loadLazy();
		return this.ea011versao;
	}

	
	/**
	 * Setters load pending data first. Otherwise the comparison below would see an unloaded field,
	 * and a later load could overwrite the value just set. Index 2 is this field's position in the
	 * change report; indexes rise by one per field in declaration order, so each setter's number
	 * must stay tied to its own field.
	 */
	public void setEa011versao(Integer ea011versao) {
		if(isLazy())
		loadLazy();

		// A change is reported only when the entity already has an id and the new value differs
		// from the current one. A new entity, or setting the same value again, records nothing.
		if(getValorId()!=null && !isEquals(this.ea011versao,ea011versao))informeAlteracao(2);
		this.ea011versao=ea011versao;
	}

	
	
	protected Ea01 ea01ByEa011doc;

	
	public Ea01 getEa01ByEa011doc() {
		if(isLazy())
		loadLazy();
		return this.ea01ByEa011doc;
	}

	
	/**
	 * This setter takes the base type but stores the concrete Ea01. An argument that is an
	 * Ea01Base but not an Ea01 fails with ClassCastException after the change has already been
	 * reported. Null passes the cast and clears the reference.
	 */
	public void setEa01ByEa011doc(Ea01Base ea01ByEa011doc) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea01ByEa011doc,ea01ByEa011doc))informeAlteracao(3);
		this.ea01ByEa011doc=(Ea01)ea01ByEa011doc;
	}

	
	
	protected Integer ea011seq;

	
	public Integer getEa011seq() {
		if(isLazy())
		loadLazy();
		return this.ea011seq;
	}

	
	/**
	 * Index 4. Lazy loading and change reporting follow the pattern above.
	 */
	public void setEa011seq(Integer ea011seq) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011seq,ea011seq))informeAlteracao(4);
		this.ea011seq=ea011seq;
	}

	
	
	protected Integer ea011ti;

	
	public Integer getEa011ti() {
		if(isLazy())
		loadLazy();
		return this.ea011ti;
	}

	
	public void setEa011ti(Integer ea011ti) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011ti,ea011ti))informeAlteracao(5);
		this.ea011ti=ea011ti;
	}

	
	
	protected Ab50 ab50;

	
	public Ab50 getAb50() {
		if(isLazy())
		loadLazy();
		return this.ab50;
	}

	
	/**
	 * The same cast applies as for the document reference. Ab50 comes from the cadastro package
	 * while the parameter type comes from the cgs base package.
	 */
	public void setAb50(Ab50Base ab50) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab50,ab50))informeAlteracao(6);
		this.ab50=(Ab50)ab50;
	}

	
	
	protected String ea011descr;

	
	public String getEa011descr() {
		if(isLazy())
		loadLazy();
		return this.ea011descr;
	}

	
	public void setEa011descr(String ea011descr) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011descr,ea011descr))informeAlteracao(7);
		this.ea011descr=ea011descr;
	}

	
	
	protected String ea011complem;

	
	public String getEa011complem() {
		if(isLazy())
		loadLazy();
		return this.ea011complem;
	}

	
	public void setEa011complem(String ea011complem) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011complem,ea011complem))informeAlteracao(8);
		this.ea011complem=ea011complem;
	}

	
	
	protected String ea011espec;

	
	public String getEa011espec() {
		if(isLazy())
		loadLazy();
		return this.ea011espec;
	}

	
	public void setEa011espec(String ea011espec) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011espec,ea011espec))informeAlteracao(9);
		this.ea011espec=ea011espec;
	}

	
	
	protected String ea011umf;

	
	public String getEa011umf() {
		if(isLazy())
		loadLazy();
		return this.ea011umf;
	}

	
	public void setEa011umf(String ea011umf) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011umf,ea011umf))informeAlteracao(10);
		this.ea011umf=ea011umf;
	}

	
	
	protected String ea011umv;

	
	public String getEa011umv() {
		if(isLazy())
		loadLazy();
		return this.ea011umv;
	}

	
	public void setEa011umv(String ea011umv) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011umv,ea011umv))informeAlteracao(11);
		this.ea011umv=ea011umv;
	}

	
	
	protected String ea011umu;

	
	public String getEa011umu() {
		if(isLazy())
		loadLazy();
		return this.ea011umu;
	}

	
	public void setEa011umu(String ea011umu) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011umu,ea011umu))informeAlteracao(12);
		this.ea011umu=ea011umu;
	}

	
	
	protected String ea011umc;

	
	public String getEa011umc() {
		if(isLazy())
		loadLazy();
		return this.ea011umc;
	}

	
	public void setEa011umc(String ea011umc) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011umc,ea011umc))informeAlteracao(13);
		this.ea011umc=ea011umc;
	}

	
	
	protected String ea011umt;

	
	public String getEa011umt() {
		if(isLazy())
		loadLazy();
		return this.ea011umt;
	}

	
	public void setEa011umt(String ea011umt) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011umt,ea011umt))informeAlteracao(14);
		this.ea011umt=ea011umt;
	}

	
	
	protected Ab54 ab54;

	
	public Ab54 getAb54() {
		if(isLazy())
		loadLazy();
		return this.ab54;
	}

	
	public void setAb54(Ab54Base ab54) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab54,ab54))informeAlteracao(15);
		this.ab54=(Ab54)ab54;
	}

	
	
	protected Ab19 ab19ByEa011local;

	
	public Ab19 getAb19ByEa011local() {
		if(isLazy())
		loadLazy();
		return this.ab19ByEa011local;
	}

	
	/**
	 * Ab19 is referenced by several distinct fields, each with its own change index (16, 31, 33,
	 * 34, 35, 37, 38, 41). Assigning the same Ab19 to one field does not affect the others.
	 */
	public void setAb19ByEa011local(Ab19Base ab19ByEa011local) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab19ByEa011local,ab19ByEa011local))informeAlteracao(16);
		this.ab19ByEa011local=(Ab19)ab19ByEa011local;
	}

	
	
	protected String ea011lote;

	
	public String getEa011lote() {
		if(isLazy())
		loadLazy();
		return this.ea011lote;
	}

	
	public void setEa011lote(String ea011lote) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011lote,ea011lote))informeAlteracao(17);
		this.ea011lote=ea011lote;
	}

	
	
	protected String ea011serie;

	
	public String getEa011serie() {
		if(isLazy())
		loadLazy();
		return this.ea011serie;
	}

	
	public void setEa011serie(String ea011serie) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011serie,ea011serie))informeAlteracao(18);
		this.ea011serie=ea011serie;
	}

	
	
	protected Ab15 ab15;

	
	public Ab15 getAb15() {
		if(isLazy())
		loadLazy();
		return this.ab15;
	}

	
	public void setAb15(Ab15Base ab15) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab15,ab15))informeAlteracao(19);
		this.ab15=(Ab15)ab15;
	}

	
	
	protected Integer ea011num;

	
	public Integer getEa011num() {
		if(isLazy())
		loadLazy();
		return this.ea011num;
	}

	
	public void setEa011num(Integer ea011num) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011num,ea011num))informeAlteracao(20);
		this.ea011num=ea011num;
	}

	
	
	protected Ab80 ab80;

	
	public Ab80 getAb80() {
		if(isLazy())
		loadLazy();
		return this.ab80;
	}

	
	public void setAb80(Ab80Base ab80) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab80,ab80))informeAlteracao(21);
		this.ab80=(Ab80)ab80;
	}

	
	
	protected Date ea011dtentrega;

	
	public Date getEa011dtentrega() {
		if(isLazy())
		loadLazy();
		return this.ea011dtentrega;
	}

	
	/**
	 * Date is mutable and stored as given. Changing the passed Date afterwards alters this field
	 * without going through the setter, so no change is reported.
	 */
	public void setEa011dtentrega(Date ea011dtentrega) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011dtentrega,ea011dtentrega))informeAlteracao(22);
		this.ea011dtentrega=ea011dtentrega;
	}

	
	
	protected Date ea011dtfabric;

	
	public Date getEa011dtfabric() {
		if(isLazy())
		loadLazy();
		return this.ea011dtfabric;
	}

	
	public void setEa011dtfabric(Date ea011dtfabric) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011dtfabric,ea011dtfabric))informeAlteracao(23);
		this.ea011dtfabric=ea011dtfabric;
	}

	
	
	protected Date ea011dtvalid;

	
	public Date getEa011dtvalid() {
		if(isLazy())
		loadLazy();
		return this.ea011dtvalid;
	}

	
	public void setEa011dtvalid(Date ea011dtvalid) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011dtvalid,ea011dtvalid))informeAlteracao(24);
		this.ea011dtvalid=ea011dtvalid;
	}

	
	
	protected Date ea011dtlivre0;

	
	public Date getEa011dtlivre0() {
		if(isLazy())
		loadLazy();
		return this.ea011dtlivre0;
	}

	
	public void setEa011dtlivre0(Date ea011dtlivre0) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011dtlivre0,ea011dtlivre0))informeAlteracao(25);
		this.ea011dtlivre0=ea011dtlivre0;
	}

	
	
	protected Integer ea011ci;

	
	public Integer getEa011ci() {
		if(isLazy())
		loadLazy();
		return this.ea011ci;
	}

	
	public void setEa011ci(Integer ea011ci) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011ci,ea011ci))informeAlteracao(26);
		this.ea011ci=ea011ci;
	}

	
	
	protected Ab10 ab10;

	
	public Ab10 getAb10() {
		if(isLazy())
		loadLazy();
		return this.ab10;
	}

	
	public void setAb10(Ab10Base ab10) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab10,ab10))informeAlteracao(27);
		this.ab10=(Ab10)ab10;
	}

	
	
	protected Ab55 ab55;

	
	public Ab55 getAb55() {
		if(isLazy())
		loadLazy();
		return this.ab55;
	}

	
	public void setAb55(Ab55Base ab55) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab55,ab55))informeAlteracao(28);
		this.ab55=(Ab55)ab55;
	}

	
	
	protected Integer ea011origemcred;

	
	public Integer getEa011origemcred() {
		if(isLazy())
		loadLazy();
		return this.ea011origemcred;
	}

	
	public void setEa011origemcred(Integer ea011origemcred) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011origemcred,ea011origemcred))informeAlteracao(29);
		this.ea011origemcred=ea011origemcred;
	}

	
	
	protected Integer ea011clasreceita;

	
	public Integer getEa011clasreceita() {
		if(isLazy())
		loadLazy();
		return this.ea011clasreceita;
	}

	
	public void setEa011clasreceita(Integer ea011clasreceita) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011clasreceita,ea011clasreceita))informeAlteracao(30);
		this.ea011clasreceita=ea011clasreceita;
	}

	
	
	protected Ab19 ab19ByEa011codbccred;

	
	public Ab19 getAb19ByEa011codbccred() {
		if(isLazy())
		loadLazy();
		return this.ab19ByEa011codbccred;
	}

	
	public void setAb19ByEa011codbccred(Ab19Base ab19ByEa011codbccred) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab19ByEa011codbccred,ab19ByEa011codbccred))informeAlteracao(31);
		this.ab19ByEa011codbccred=(Ab19)ab19ByEa011codbccred;
	}

	
	
	protected Ea601 ea601;

	
	public Ea601 getEa601() {
		if(isLazy())
		loadLazy();
		return this.ea601;
	}

	
	/**
	 * Index 32. The cast to Ea601 follows the same rule as the other reference setters.
	 */
	public void setEa601(Ea601Base ea601) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea601,ea601))informeAlteracao(32);
		this.ea601=(Ea601)ea601;
	}

	
	
	protected Ab19 ab19ByEa011csosn;

	
	public Ab19 getAb19ByEa011csosn() {
		if(isLazy())
		loadLazy();
		return this.ab19ByEa011csosn;
	}

	
	public void setAb19ByEa011csosn(Ab19Base ab19ByEa011csosn) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab19ByEa011csosn,ab19ByEa011csosn))informeAlteracao(33);
		this.ab19ByEa011csosn=(Ab19)ab19ByEa011csosn;
	}

	
	
	protected Ab19 ab19ByEa011csticms;

	
	public Ab19 getAb19ByEa011csticms() {
		if(isLazy())
		loadLazy();
		return this.ab19ByEa011csticms;
	}

	
	public void setAb19ByEa011csticms(Ab19Base ab19ByEa011csticms) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab19ByEa011csticms,ab19ByEa011csticms))informeAlteracao(34);
		this.ab19ByEa011csticms=(Ab19)ab19ByEa011csticms;
	}

	
	
	protected Ab19 ab19ByEa011cstipi;

	
	public Ab19 getAb19ByEa011cstipi() {
		if(isLazy())
		loadLazy();
		return this.ab19ByEa011cstipi;
	}

	
	public void setAb19ByEa011cstipi(Ab19Base ab19ByEa011cstipi) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab19ByEa011cstipi,ab19ByEa011cstipi))informeAlteracao(35);
		this.ab19ByEa011cstipi=(Ab19)ab19ByEa011cstipi;
	}

	
	
	protected String ea011codenqlegal;

	
	public String getEa011codenqlegal() {
		if(isLazy())
		loadLazy();
		return this.ea011codenqlegal;
	}

	
	public void setEa011codenqlegal(String ea011codenqlegal) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011codenqlegal,ea011codenqlegal))informeAlteracao(36);
		this.ea011codenqlegal=ea011codenqlegal;
	}

	
	
	protected Ab19 ab19ByEa011cstpis;

	
	public Ab19 getAb19ByEa011cstpis() {
		if(isLazy())
		loadLazy();
		return this.ab19ByEa011cstpis;
	}

	
	public void setAb19ByEa011cstpis(Ab19Base ab19ByEa011cstpis) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab19ByEa011cstpis,ab19ByEa011cstpis))informeAlteracao(37);
		this.ab19ByEa011cstpis=(Ab19)ab19ByEa011cstpis;
	}

	
	
	protected Ab19 ab19ByEa011cstcofins;

	
	public Ab19 getAb19ByEa011cstcofins() {
		if(isLazy())
		loadLazy();
		return this.ab19ByEa011cstcofins;
	}

	
	public void setAb19ByEa011cstcofins(Ab19Base ab19ByEa011cstcofins) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab19ByEa011cstcofins,ab19ByEa011cstcofins))informeAlteracao(38);
		this.ab19ByEa011cstcofins=(Ab19)ab19ByEa011cstcofins;
	}

	
	
	protected Integer ea011motdeso;

	
	public Integer getEa011motdeso() {
		if(isLazy())
		loadLazy();
		return this.ea011motdeso;
	}

	
	public void setEa011motdeso(Integer ea011motdeso) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011motdeso,ea011motdeso))informeAlteracao(39);
		this.ea011motdeso=ea011motdeso;
	}

	
	
	protected Ab13 ab13;

	
	public Ab13 getAb13() {
		if(isLazy())
		loadLazy();
		return this.ab13;
	}

	
	public void setAb13(Ab13Base ab13) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab13,ab13))informeAlteracao(40);
		this.ab13=(Ab13)ab13;
	}

	
	
	protected Ab19 ab19ByEa011natoper;

	
	public Ab19 getAb19ByEa011natoper() {
		if(isLazy())
		loadLazy();
		return this.ab19ByEa011natoper;
	}

	
	public void setAb19ByEa011natoper(Ab19Base ab19ByEa011natoper) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab19ByEa011natoper,ab19ByEa011natoper))informeAlteracao(41);
		this.ab19ByEa011natoper=(Ab19)ab19ByEa011natoper;
	}

	
	
	/**
	 * Decimal fields follow the same pattern, with change indexes 42 to 44.
	 */
	protected Decimal ea011txcomis0;

	
	public Decimal getEa011txcomis0() {
		if(isLazy())
		loadLazy();
		return this.ea011txcomis0;
	}

	
	public void setEa011txcomis0(Decimal ea011txcomis0) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011txcomis0,ea011txcomis0))informeAlteracao(42);
		this.ea011txcomis0=ea011txcomis0;
	}

	
	
	protected Decimal ea011txcomis1;

	
	public Decimal getEa011txcomis1() {
		if(isLazy())
		loadLazy();
		return this.ea011txcomis1;
	}

	
	public void setEa011txcomis1(Decimal ea011txcomis1) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011txcomis1,ea011txcomis1))informeAlteracao(43);
		this.ea011txcomis1=ea011txcomis1;
	}

	
	
	protected Decimal ea011txcomis2;

	
	public Decimal getEa011txcomis2() {
		if(isLazy())
		loadLazy();
		return this.ea011txcomis2;
	}

	
	public void setEa011txcomis2(Decimal ea011txcomis2) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011txcomis2,ea011txcomis2))informeAlteracao(44);
		this.ea011txcomis2=ea011txcomis2;
	}

	
	
	protected Decimal ea011txcomis3;

	
	public Decimal getEa011txcomis3() {
		if(isLazy())
		loadLazy();
		return this.ea011txcomis3;
	}

}
