package sam.vo.cgs.base;

import sam.types.EntidadeMultitec;
import cadastro.Ab041;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab45;
import cadastro.Ab49;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;

/**
 * Abstract persistent-entity base whose accessors all share one pattern: a lazily loaded instance
 * is loaded before any field is read or written, and a setter reports a change only when the
 * entity already has an id and the new value differs from the current one.
 */
public abstract class Ab18Base extends EntidadeMultitec{

	protected Ab041 ab041ByAb18fcd;

	protected Ab041 ab041ByAb18fmd;

	protected Ab041 ab041ByAb18fcode;

	protected Ab15 ab15ByAb18tiposcf;

	protected Ab45 ab45;

	protected Ab49 ab49ByAb18codlctscf;

	protected Ab49 ab49ByAb18codlctscfq;

	protected Integer ab18cpovlrscf;

	protected Integer ab18cpobasedescscf;

	protected Integer ab18zerarfrete;

	protected Integer ab18elimprev;

	protected Integer ab18txcomis;

	protected Integer ab18gerarprev;

	protected Integer ab18sce;

	protected Ab59 ab59ByAb18codmovent;

	protected Ab59 ab59ByAb18codmoveent;

	protected Ab59 ab59ByAb18codmovb;

	protected Ab59 ab59ByAb18codmoveb;

	protected Ab59 ab59ByAb18codmovs;

	protected Ab59 ab59ByAb18codmove;

	protected Ab54 ab54ByAb18state;

	protected Ab54 ab54ByAb18stater;

	protected Ab19 ab19ByAb18locale;

	protected Ab19 ab19ByAb18localer;

	protected java.lang.Integer ab18formula;
	
	protected Ab54 ab54ByAb18stat;
	protected Ab19 ab19ByAb18local;

	protected java.lang.String ab18lote;

	protected java.lang.String ab18serie;
	protected Ab80 ab80ByAb18entfixa;

	protected java.lang.Integer ab18consresplan;

	protected java.lang.Integer ab18exibestoque;

	protected Ab80 ab80ByAb18entesp;

	protected java.lang.Integer ab18verestped;

	protected java.lang.Integer ab18codconsumo;
	
	protected java.lang.Integer ab18ci;

	protected Integer ab18origemcred;

	protected Integer ab18clasreceita;
	
	protected Ab19 ab19ByAb18codbccred;
	
	protected Ab19 ab19ByAb18csosnb;

	protected Ab19 ab19ByAb18cstb;

	protected Ab19 ab19ByAb18cstipi;
	
	protected java.lang.String ab18codenqlegal;
	
	public Ab041 
			getAb041ByAb18fcd() {
		// Loading first means the returned value reflects the stored state rather than the
		// unloaded default.
		if (isLazy())
			loadLazy();
		return this.ab041ByAb18fcd;
	}

	/**
	 * The change is reported before the assignment, so isEquals still compares the old value with
	 * the incoming one; swapping these two steps would make every comparison see equal values and
	 * no change would ever be reported.
	 */
	public void setAb041ByAb18fcd(Ab041Base ab041ByAb18fcd) {
		// Loading before the comparison keeps a lazy instance from comparing against its unloaded
		// null and reporting a change that never happened, and keeps a later load from overwriting
		// the value set here.
		if (isLazy())
			loadLazy();
		// An entity with no id yet is not tracked, so setting fields on a new record reports
		// nothing; only records that already have an id report changes.
		if (getValorId() != null && !this.isEquals(this.ab041ByAb18fcd, ab041ByAb18fcd))
			informeAlteracao(16);
		// The parameter is declared as the base type but stored as the subtype, so passing a base
		// instance that is not an Ab041 throws ClassCastException; null passes the cast and clears
		// the reference.
		this.ab041ByAb18fcd = (Ab041) ab041ByAb18fcd;
	}

	public Ab041 
			getAb041ByAb18fmd() {
		if (isLazy())
			loadLazy();
		return this.ab041ByAb18fmd;
	}

	public void setAb041ByAb18fmd(Ab041Base ab041ByAb18fmd) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab041ByAb18fmd, ab041ByAb18fmd))
			informeAlteracao(17);
		this.ab041ByAb18fmd = (Ab041) ab041ByAb18fmd;
	}

	public Ab041 
			getAb041ByAb18fcode() {
		if (isLazy())
			loadLazy();
		return this.ab041ByAb18fcode;
	}

	public void setAb041ByAb18fcode(Ab041Base ab041ByAb18fcode) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab041ByAb18fcode, ab041ByAb18fcode))
			informeAlteracao(18);
		this.ab041ByAb18fcode = (Ab041) ab041ByAb18fcode;
	}

	public Ab15 
			getAb15ByAb18tiposcf() {
		if (isLazy())
			loadLazy();
		return this.ab15ByAb18tiposcf;
	}

	public void setAb15ByAb18tiposcf(Ab15Base ab15ByAb18tiposcf) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab15ByAb18tiposcf, ab15ByAb18tiposcf))
			informeAlteracao(19);
		this.ab15ByAb18tiposcf = (Ab15) ab15ByAb18tiposcf;
	}

	public Ab45 
			getAb45() {
		if (isLazy())
			loadLazy();
		return this.ab45;
	}

	public void setAb45(Ab45Base ab45) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab45, ab45))
			informeAlteracao(20);
		this.ab45 = (Ab45) ab45;
	}

	public Ab49 
			getAb49ByAb18codlctscf() {
		if (isLazy())
			loadLazy();
		return this.ab49ByAb18codlctscf;
	}

	public void setAb49ByAb18codlctscf(Ab49Base ab49ByAb18codlctscf) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab49ByAb18codlctscf, ab49ByAb18codlctscf))
			informeAlteracao(21);
		this.ab49ByAb18codlctscf = (Ab49) ab49ByAb18codlctscf;
	}

	public Ab49 
			getAb49ByAb18codlctscfq() {
		if (isLazy())
			loadLazy();
		return this.ab49ByAb18codlctscfq;
	}

	public void setAb49ByAb18codlctscfq(Ab49Base ab49ByAb18codlctscfq) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab49ByAb18codlctscfq, ab49ByAb18codlctscfq))
			informeAlteracao(22);
		this.ab49ByAb18codlctscfq = (Ab49) ab49ByAb18codlctscfq;
	}

	public Integer getAb18cpovlrscf() {
		if (isLazy())
			loadLazy();
		return this.ab18cpovlrscf;
	}

	public void setAb18cpovlrscf(Integer ab18cpovlrscf) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18cpovlrscf, ab18cpovlrscf))
			informeAlteracao(23);
		// Unlike the reference setters, scalar setters store the argument with no cast, and null
		// is accepted as a valid value.
		this.ab18cpovlrscf = ab18cpovlrscf;
	}

	public Integer
			getAb18cpobasedescscf() {
		if (isLazy())
			loadLazy();
		return this.ab18cpobasedescscf;
	}

	public void setAb18cpobasedescscf(Integer ab18cpobasedescscf) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18cpobasedescscf, ab18cpobasedescscf))
			informeAlteracao(24);
		this.ab18cpobasedescscf = ab18cpobasedescscf;
	}

	public Integer getAb18zerarfrete() {
		if (isLazy())
			loadLazy();
		return this.ab18zerarfrete;
	}

	public void setAb18zerarfrete(Integer ab18zerarfrete) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18zerarfrete, ab18zerarfrete))
			informeAlteracao(25);
		this.ab18zerarfrete = ab18zerarfrete;
	}

	public Integer getAb18elimprev() {
		if (isLazy())
			loadLazy();
		return this.ab18elimprev;
	}

	public void setAb18elimprev(Integer ab18elimprev) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18elimprev, ab18elimprev))
			informeAlteracao(26);
		this.ab18elimprev = ab18elimprev;
	}

	public Integer getAb18txcomis() {
		if (isLazy())
			loadLazy();
		return this.ab18txcomis;
	}

	public void setAb18txcomis(Integer ab18txcomis) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18txcomis, ab18txcomis))
			informeAlteracao(27);
		this.ab18txcomis = ab18txcomis;
	}

	public Integer getAb18gerarprev() {
		if (isLazy())
			loadLazy();
		return this.ab18gerarprev;
	}

	public void setAb18gerarprev(Integer ab18gerarprev) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18gerarprev, ab18gerarprev))
			informeAlteracao(28);
		this.ab18gerarprev = ab18gerarprev;
	}

	public Integer getAb18sce() {
		if (isLazy())
			loadLazy();
		return this.ab18sce;
	}

	public void setAb18sce(Integer ab18sce) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18sce, ab18sce))
			informeAlteracao(29);
		this.ab18sce = ab18sce;
	}

	public Ab59 
			getAb59ByAb18codmovent() {
		if (isLazy())
			loadLazy();
		return this.ab59ByAb18codmovent;
	}

	public void setAb59ByAb18codmovent(Ab59Base ab59ByAb18codmovent) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab59ByAb18codmovent, ab59ByAb18codmovent))
			informeAlteracao(30);
		this.ab59ByAb18codmovent = (Ab59) ab59ByAb18codmovent;
	}

	public Ab59 
			getAb59ByAb18codmoveent() {
		if (isLazy())
			loadLazy();
		return this.ab59ByAb18codmoveent;
	}

	public void setAb59ByAb18codmoveent(Ab59Base ab59ByAb18codmoveent) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab59ByAb18codmoveent, ab59ByAb18codmoveent))
			informeAlteracao(31);
		this.ab59ByAb18codmoveent = (Ab59) ab59ByAb18codmoveent;
	}

	public Ab59 
			getAb59ByAb18codmovb() {
		if (isLazy())
			loadLazy();
		return this.ab59ByAb18codmovb;
	}

	public void setAb59ByAb18codmovb(Ab59Base ab59ByAb18codmovb) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab59ByAb18codmovb, ab59ByAb18codmovb))
			informeAlteracao(32);
		this.ab59ByAb18codmovb = (Ab59) ab59ByAb18codmovb;
	}

	public Ab59 
			getAb59ByAb18codmoveb() {
		if (isLazy())
			loadLazy();
		return this.ab59ByAb18codmoveb;
	}

	public void setAb59ByAb18codmoveb(Ab59Base ab59ByAb18codmoveb) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab59ByAb18codmoveb, ab59ByAb18codmoveb))
			informeAlteracao(33);
		this.ab59ByAb18codmoveb = (Ab59) ab59ByAb18codmoveb;
	}

	public Ab59 
			getAb59ByAb18codmovs() {
		if (isLazy())
			loadLazy();
		return this.ab59ByAb18codmovs;
	}

	public void setAb59ByAb18codmovs(Ab59Base ab59ByAb18codmovs) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab59ByAb18codmovs, ab59ByAb18codmovs))
			informeAlteracao(34);
		this.ab59ByAb18codmovs = (Ab59) ab59ByAb18codmovs;
	}

	public Ab59 
			getAb59ByAb18codmove() {
		if (isLazy())
			loadLazy();
		return this.ab59ByAb18codmove;
	}

	public void setAb59ByAb18codmove(Ab59Base ab59ByAb18codmove) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab59ByAb18codmove, ab59ByAb18codmove))
			informeAlteracao(35);
		this.ab59ByAb18codmove = (Ab59) ab59ByAb18codmove;
	}

	public Ab54 
			getAb54ByAb18state() {
		if (isLazy())
			loadLazy();
		return this.ab54ByAb18state;
	}

	public void setAb54ByAb18state(Ab54Base ab54ByAb18state) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab54ByAb18state, ab54ByAb18state))
			informeAlteracao(36);
		this.ab54ByAb18state = (Ab54) ab54ByAb18state;
	}

	public Ab54 
			getAb54ByAb18stater() {
		if (isLazy())
			loadLazy();
		return this.ab54ByAb18stater;
	}

	public void setAb54ByAb18stater(Ab54Base ab54ByAb18stater) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab54ByAb18stater, ab54ByAb18stater))
			informeAlteracao(37);
		this.ab54ByAb18stater = (Ab54) ab54ByAb18stater;
	}

	public Ab19 
			getAb19ByAb18locale() {
		if (isLazy())
			loadLazy();
		return this.ab19ByAb18locale;
	}

	public void setAb19ByAb18locale(Ab19Base ab19ByAb18locale) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab19ByAb18locale, ab19ByAb18locale))
			informeAlteracao(38);
		// The next setter continues the sequence with 39; the numbering ignores the blank lines
		// between members.
		this.ab19ByAb18locale = (Ab19) ab19ByAb18locale;
	}



	public Ab19 
			getAb19ByAb18localer() {
		if (isLazy())
			loadLazy();
		return this.ab19ByAb18localer;
	}


	public void setAb19ByAb18localer(Ab19Base ab19ByAb18localer) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab19ByAb18localer, ab19ByAb18localer))
			informeAlteracao(39);
		this.ab19ByAb18localer = (Ab19) ab19ByAb18localer;
	}

	public java.lang.Integer getAb18formula() {
		if (isLazy())
			loadLazy();
		return this.ab18formula;
	}

	public void setAb18formula(java.lang.Integer ab18formula) {
		if (isLazy())
			loadLazy();
		// Number 40 follows 39 in declaration order even though this field was declared separately
		// from the Ab54 and Ab19 fields that follow it.
		if (getValorId() != null && !this.isEquals(this.ab18formula, ab18formula))
			informeAlteracao(40);
		this.ab18formula = ab18formula;
	}

	public Ab54 getAb54ByAb18stat() {
		if (isLazy())
			loadLazy();
		return this.ab54ByAb18stat;
	}

	public void setAb54ByAb18stat(Ab54Base ab54ByAb18stat) {
		if (isLazy())
			loadLazy();
		// This field and the next one take 41 and 42, after ab18formula, matching their
		// declaration order rather than their grouping by type.
		if (getValorId() != null && !this.isEquals(this.ab54ByAb18stat, ab54ByAb18stat))
			informeAlteracao(41);
		this.ab54ByAb18stat = (Ab54) ab54ByAb18stat;
	}

	public Ab19 getAb19ByAb18local() {
		if (isLazy())
			loadLazy();
		return this.ab19ByAb18local;
	}

	public void setAb19ByAb18local(Ab19Base ab19ByAb18local) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab19ByAb18local, ab19ByAb18local))
			informeAlteracao(42);
		this.ab19ByAb18local = (Ab19) ab19ByAb18local;
	}

	public java.lang.String getAb18lote() {
		if (isLazy())
			loadLazy();
		return this.ab18lote;
	}

	public void setAb18lote(java.lang.String ab18lote) {
		if (isLazy())
			loadLazy();
		// String fields are compared with the same isEquals as the other fields, so any difference
		// that isEquals detects between the old and new text reports a change under number 43.
		if (getValorId() != null && !this.isEquals(this.ab18lote, ab18lote))
			informeAlteracao(43);
		this.ab18lote = ab18lote;
	}

	public java.lang.String getAb18serie() {
		if (isLazy())
			loadLazy();
		return this.ab18serie;
	}

	public void setAb18serie(java.lang.String ab18serie) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18serie, ab18serie))
			informeAlteracao(44);
		this.ab18serie = ab18serie;
	}

	public Ab80 getAb80ByAb18entfixa() {
		if (isLazy())
			loadLazy();
		return this.ab80ByAb18entfixa;
	}

	public void setAb80ByAb18entfixa(Ab80Base ab80ByAb18entfixa) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab80ByAb18entfixa, ab80ByAb18entfixa))
			informeAlteracao(45);
		// Ab80 references follow the same cast rule: the argument must be an Ab80 or null.
		this.ab80ByAb18entfixa = (Ab80) ab80ByAb18entfixa;
	}

	public java.lang.Integer getAb18consresplan() {
		if (isLazy())
			loadLazy();
		return this.ab18consresplan;
	}

	public void setAb18consresplan(java.lang.Integer ab18consresplan) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18consresplan, ab18consresplan))
			informeAlteracao(46);
		this.ab18consresplan = ab18consresplan;
	}

	public java.lang.Integer getAb18exibestoque() {
		if (isLazy())
			loadLazy();
		return this.ab18exibestoque;
	}

	public void setAb18exibestoque(java.lang.Integer ab18exibestoque) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18exibestoque, ab18exibestoque))
			informeAlteracao(47);
		this.ab18exibestoque = ab18exibestoque;
	}

	public Ab80 getAb80ByAb18entesp() {
		if (isLazy())
			loadLazy();
		return this.ab80ByAb18entesp;
	}

	public void setAb80ByAb18entesp(Ab80Base ab80ByAb18entesp) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab80ByAb18entesp, ab80ByAb18entesp))
			informeAlteracao(48);
		this.ab80ByAb18entesp = (Ab80) ab80ByAb18entesp;
	}

	public java.lang.Integer getAb18verestped() {
		if (isLazy())
			loadLazy();
		return this.ab18verestped;
	}

	public void setAb18verestped(java.lang.Integer ab18verestped) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18verestped, ab18verestped))
			informeAlteracao(49);
		this.ab18verestped = ab18verestped;
	}

	public java.lang.Integer getAb18codconsumo() {
		if (isLazy())
			loadLazy();
		return this.ab18codconsumo;
	}

	public void setAb18codconsumo(java.lang.Integer ab18codconsumo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18codconsumo, ab18codconsumo))
			informeAlteracao(50);
		this.ab18codconsumo = ab18codconsumo;
	}
	
	public java.lang.Integer getAb18ci() {
		if (isLazy())
			loadLazy();
		return this.ab18ci;
	}

	public void setAb18ci(java.lang.Integer ab18ci) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18ci, ab18ci))
			informeAlteracao(51);
		// Number 51 continues the sequence after ab18codconsumo at 50.
		this.ab18ci = ab18ci;
	}

	public Integer getAb18origemcred() {
		if (isLazy())
			loadLazy();
		return this.ab18origemcred;
	}

	public void setAb18origemcred(Integer ab18origemcred) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18origemcred, ab18origemcred))
			informeAlteracao(52);
		this.ab18origemcred = ab18origemcred;
	}

	public Integer getAb18clasreceita() {
		if (isLazy())
			loadLazy();
		return this.ab18clasreceita;
	}

	public void setAb18clasreceita(Integer ab18clasreceita) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab18clasreceita, ab18clasreceita))
			informeAlteracao(53);
		this.ab18clasreceita = ab18clasreceita;
	}

	public Ab19 getAb19ByAb18codbccred() {
		if (isLazy())
			loadLazy();
		return this.ab19ByAb18codbccred;
	}

	public void setAb19ByAb18codbccred(Ab19Base ab19ByAb18codbccred) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab19ByAb18codbccred, ab19ByAb18codbccred))
			informeAlteracao(54);
		this.ab19ByAb18codbccred = (Ab19) ab19ByAb18codbccred;
	}

	public Ab19 getAb19ByAb18csosnb() {
		if (isLazy())
			loadLazy();
		return this.ab19ByAb18csosnb;
	}

	public void setAb19ByAb18csosnb(Ab19Base ab19ByAb18csosnb) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab19ByAb18csosnb, ab19ByAb18csosnb))
			informeAlteracao(55);
		this.ab19ByAb18csosnb = (Ab19) ab19ByAb18csosnb;
	}

	public Ab19 getAb19ByAb18cstb() {
		if (isLazy())
			loadLazy();
		return this.ab19ByAb18cstb;
	}

	public void setAb19ByAb18cstb(Ab19Base ab19ByAb18cstb) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab19ByAb18cstb, ab19ByAb18cstb))
			informeAlteracao(56);
		this.ab19ByAb18cstb = (Ab19) ab19ByAb18cstb;
	}

	public Ab19 getAb19ByAb18cstipi() {
		if (isLazy())
			loadLazy();
		return this.ab19ByAb18cstipi;
	}

	public void setAb19ByAb18cstipi(Ab19Base ab19ByAb18cstipi) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !this.isEquals(this.ab19ByAb18cstipi, ab19ByAb18cstipi))
			informeAlteracao(57);
		// 57 is the last number used by a setter in this class.
		this.ab19ByAb18cstipi = (Ab19) ab19ByAb18cstipi;
	}

	/**
	 * Only a getter exists for this field, so this class offers no way to set it and report the
	 * change.
	 */
	public java.lang.String getAb18codenqlegal() {
		if (isLazy())
			loadLazy();
		return this.ab18codenqlegal;
	}
}
