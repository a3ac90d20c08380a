package sam.vo.cgs.base;

import java.util.Date;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.PersistSet;
import sam.vo.cadastro.Aa30;
import sam.vo.cas.base.Aa30Base;
import cadastro.Ab041;
import cadastro.Ab80;
import cadastro.Ab801;
import cadastro.Ab802;
import cadastro.Ab803;
import cadastro.Ab804;
import cadastro.Ab805;
import cadastro.Ab806;

/**
 * Base entity whose accessors first call loadLazy() while isLazy() holds, so every getter and
 * setter sees loaded state before reading or writing a field.
 */
public abstract class Ab80Base extends EntidadeMultitec{

	protected String ab80fcno;
	protected String ab80tstr0;
	protected String ab80tstr1;
	protected Decimal ab80tvlr0;
	protected Decimal ab80tvlr1;
	protected Ab041 ab041ByAb80tfcf;
	protected String ab80rstr0;
	protected String ab80rstr1;
	protected Decimal ab80rvlr0;
	protected Decimal ab80rvlr1;
	protected Ab80 ab80ByAb80rsup;
	protected Aa30 aa30ByAb80ruser;
	protected Integer ab80rdepir;
	protected Decimal ab80rscctxcom;
	protected Ab041 ab041ByAb80rsccfbc;
	protected Ab041 ab041ByAb80rsccfdoc;
	protected Integer ab80rsccscf;
	protected Integer ab80rsccsgc;
	protected String ab80rsccmsg;
	protected Integer ab80rsccpv;
	protected Integer ab80rscclcto;
	protected Integer ab80rsccdtcred;
	protected Ab80 ab80ByAb80ententrega;
	protected Integer ab80cli;
	protected Integer ab80for;
	protected Integer ab80trans;
	protected Integer ab80rep;
	protected Aa30 aa30ByAb80dn;
	protected Date ab80di;
	protected Set<Ab801> ab801s;
	protected Set<Ab802> ab802s;
	protected Set<Ab803> ab803s;
	protected Set<Ab804> ab804s;
	protected Set<Ab805> ab805s;
	protected Set<Ab806> ab806s;

	public void setAb80fcno(String ab80fcno) {
		// Loading comes before the comparison; otherwise the new value would be compared with an
		// unloaded field and the change could be reported wrongly or lost.
		if(this.isLazy())this.loadLazy();
		// A change is reported only once the entity has an id, and only when the value really
		// differs under isEquals. Setting the same value, or any value on a new entity, reports
		// nothing. Each field passes its own number to informeAlteracao, which is 163 here.
		if(this.getValorId()!=null && !this.isEquals(this.ab80fcno, ab80fcno))
			this.informeAlteracao(163);
		// The field is assigned whether or not a change was reported.
		this.ab80fcno = ab80fcno;
	}

	public String getAb80tstr0() {
		if(this.isLazy())this.loadLazy();
		return ab80tstr0;
	}

	public void setAb80tstr0(String ab80tstr0) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80tstr0, ab80tstr0))
			this.informeAlteracao(164);
		this.ab80tstr0 = ab80tstr0;
	}

	public String getAb80tstr1() {
		if(this.isLazy())this.loadLazy();
		return ab80tstr1;
	}

	public void setAb80tstr1(String ab80tstr1) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80tstr1, ab80tstr1))
			this.informeAlteracao(165);
		this.ab80tstr1 = ab80tstr1;
	}

	public Decimal getAb80tvlr0() {
		if(this.isLazy())this.loadLazy();
		return ab80tvlr0;
	}

	public void setAb80tvlr0(Decimal ab80tvlr0) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80tvlr0, ab80tvlr0))
			this.informeAlteracao(166);
		this.ab80tvlr0 = ab80tvlr0;
	}

	public Decimal getAb80tvlr1() {
		if(this.isLazy())this.loadLazy();
		return ab80tvlr1;
	}

	public void setAb80tvlr1(Decimal ab80tvlr1) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80tvlr1, ab80tvlr1))
			this.informeAlteracao(167);
		this.ab80tvlr1 = ab80tvlr1;
	}

	public Ab041 getAb041ByAb80tfcf() {
		if(this.isLazy())this.loadLazy();
		return ab041ByAb80tfcf;
	}

	/**
	 * Takes the base type and casts it to Ab041; passing an Ab041Base that is not an Ab041 throws
	 * ClassCastException. The comparison uses the stored reference before it is overwritten, so
	 * the change notice (168) reflects the old value.
	 */
	public void setAb041ByAb80tfcf(Ab041Base entidade) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(ab041ByAb80tfcf, entidade))
			this.informeAlteracao(168);
		ab041ByAb80tfcf = (Ab041)entidade;
	}

	public String getAb80rstr0() {
		if(this.isLazy())this.loadLazy();
		return ab80rstr0;
	}

	public void setAb80rstr0(String ab80rstr0) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rstr0, ab80rstr0))
			this.informeAlteracao(169);
		this.ab80rstr0 = ab80rstr0;
	}

	public String getAb80rstr1() {
		if(this.isLazy())this.loadLazy();
		return ab80rstr1;
	}

	public void setAb80rstr1(String ab80rstr1) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rstr1, ab80rstr1))
			this.informeAlteracao(170);
		this.ab80rstr1 = ab80rstr1;
	}

	public Decimal getAb80rvlr0() {
		if(this.isLazy())this.loadLazy();
		return ab80rvlr0;
	}

	public void setAb80rvlr0(Decimal ab80rvlr0) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rvlr0, ab80rvlr0))
			this.informeAlteracao(171);
		this.ab80rvlr0 = ab80rvlr0;
	}

	public Decimal getAb80rvlr1() {
		if(this.isLazy())this.loadLazy();
		return ab80rvlr1;
	}

	public void setAb80rvlr1(Decimal ab80rvlr1) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rvlr1, ab80rvlr1))
			this.informeAlteracao(172);
		this.ab80rvlr1 = ab80rvlr1;
	}

	public Ab80 getAb80ByAb80rsup() {
		if(this.isLazy())this.loadLazy();
		return ab80ByAb80rsup;
	}

	/**
	 * Self reference to another Ab80; the same compare, notify and cast pattern applies, with
	 * change number 173.
	 */
	public void setAb80ByAb80rsup(Ab80Base entidade) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(ab80ByAb80rsup, entidade))
			this.informeAlteracao(173);
		ab80ByAb80rsup = (Ab80)entidade;
	}

	public Aa30 getAa30ByAb80ruser() {
		if(this.isLazy())this.loadLazy();
		return aa30ByAb80ruser;
	}

	/**
	 * Casts to Aa30, so an Aa30Base that is not an Aa30 fails with ClassCastException. The change
	 * number is 174.
	 */
	public void setAa30ByAb80ruser(Aa30Base entidade) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(aa30ByAb80ruser, entidade))
			this.informeAlteracao(174);
		aa30ByAb80ruser = (Aa30)entidade;
	}

	public Integer getAb80rdepir() {
		if(this.isLazy())this.loadLazy();
		return ab80rdepir;
	}

	public void setAb80rdepir(Integer ab80rdepir) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rdepir, ab80rdepir))
			this.informeAlteracao(175);
		this.ab80rdepir = ab80rdepir;
	}

	public Decimal getAb80rscctxcom() {
		if(this.isLazy())this.loadLazy();
		return ab80rscctxcom;
	}

	public void setAb80rscctxcom(Decimal ab80rscctxcom) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rscctxcom, ab80rscctxcom))
			this.informeAlteracao(176);
		this.ab80rscctxcom = ab80rscctxcom;
	}

	public Ab041 getAb041ByAb80rsccfbc() {
		if(this.isLazy())this.loadLazy();
		return ab041ByAb80rsccfbc;
	}

	public void setAb041ByAb80rsccfbc(Ab041Base entidade) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(ab041ByAb80rsccfbc, entidade))
			this.informeAlteracao(177);
		ab041ByAb80rsccfbc = (Ab041)entidade;
	}

	public Ab041 getAb041ByAb80rsccfdoc() {
		if(this.isLazy())this.loadLazy();
		return ab041ByAb80rsccfdoc;
	}

	public void setAb041ByAb80rsccfdoc(Ab041Base entidade) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(ab041ByAb80rsccfdoc, entidade))
			this.informeAlteracao(178);
		ab041ByAb80rsccfdoc = (Ab041)entidade;
	}

	public Integer getAb80rsccscf() {
		if(this.isLazy())this.loadLazy();
		return ab80rsccscf;
	}

	public void setAb80rsccscf(Integer ab80rsccscf) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rsccscf, ab80rsccscf))
			this.informeAlteracao(179);
		this.ab80rsccscf = ab80rsccscf;
	}

	public Integer getAb80rsccsgc() {
		if(this.isLazy())this.loadLazy();
		return ab80rsccsgc;
	}

	public void setAb80rsccsgc(Integer ab80rsccsgc) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rsccsgc, ab80rsccsgc))
			this.informeAlteracao(180);
		this.ab80rsccsgc = ab80rsccsgc;
	}

	public String getAb80rsccmsg() {
		if(this.isLazy())this.loadLazy();
		return ab80rsccmsg;
	}

	public void setAb80rsccmsg(String ab80rsccmsg) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rsccmsg, ab80rsccmsg))
			this.informeAlteracao(181);
		this.ab80rsccmsg = ab80rsccmsg;
	}

	public Integer getAb80rsccpv() {
		if(this.isLazy())this.loadLazy();
		return ab80rsccpv;
	}

	public void setAb80rsccpv(Integer ab80rsccpv) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rsccpv, ab80rsccpv))
			this.informeAlteracao(182);
		this.ab80rsccpv = ab80rsccpv;
	}

	public Integer getAb80rscclcto() {
		if(this.isLazy())this.loadLazy();
		return ab80rscclcto;
	}

	public void setAb80rscclcto(Integer ab80rscclcto) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rscclcto, ab80rscclcto))
			this.informeAlteracao(183);
		this.ab80rscclcto = ab80rscclcto;
	}

	public Integer getAb80rsccdtcred() {
		if(this.isLazy())this.loadLazy();
		return ab80rsccdtcred;
	}

	public void setAb80rsccdtcred(Integer ab80rsccdtcred) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rsccdtcred, ab80rsccdtcred))
			this.informeAlteracao(184);
		this.ab80rsccdtcred = ab80rsccdtcred;
	}

	public Ab80 getAb80ByAb80ententrega() {
		if(this.isLazy())this.loadLazy();
		return ab80ByAb80ententrega;
	}

	/**
	 * Second self reference to Ab80, reported with change number 185.
	 */
	public void setAb80ByAb80ententrega(Ab80Base entidade) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(ab80ByAb80ententrega, entidade))
			this.informeAlteracao(185);
		ab80ByAb80ententrega = (Ab80)entidade;
	}

	public Integer getAb80cli() {
		if(this.isLazy())this.loadLazy();
		return ab80cli;
	}

	public void setAb80cli(Integer ab80cli) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80cli, ab80cli))
			this.informeAlteracao(186);
		this.ab80cli = ab80cli;
	}

	public Integer getAb80for() {
		if(this.isLazy())this.loadLazy();
		return ab80for;
	}

	public void setAb80for(Integer ab80for) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80for, ab80for))
			this.informeAlteracao(187);
		this.ab80for = ab80for;
	}

	public Integer getAb80trans() {
		if(this.isLazy())this.loadLazy();
		return ab80trans;
	}

	public void setAb80trans(Integer ab80trans) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80trans, ab80trans))
			this.informeAlteracao(188);
		this.ab80trans = ab80trans;
	}

	public Integer getAb80rep() {
		if(this.isLazy())this.loadLazy();
		return ab80rep;
	}

	public void setAb80rep(Integer ab80rep) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rep, ab80rep))
			this.informeAlteracao(189);
		this.ab80rep = ab80rep;
	}

	public Aa30 getAa30ByAb80dn() {
		if(this.isLazy())this.loadLazy();
		return aa30ByAb80dn;
	}

	/**
	 * Casts to Aa30 and reports change number 190.
	 */
	public void setAa30ByAb80dn(Aa30Base entidade) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(aa30ByAb80dn, entidade))
			this.informeAlteracao(190);
		aa30ByAb80dn = (Aa30)entidade;
	}

	public Date getAb80di() {
		if(this.isLazy())this.loadLazy();
		return ab80di;
	}

	/**
	 * The Date is stored by reference, so later mutation of the caller's object changes this field
	 * without any change notice.
	 */
	public void setAb80di(Date ab80di) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80di, ab80di))
			this.informeAlteracao(191);
		this.ab80di = ab80di;
	}

	public Set<Ab801> getAb801s() {
		if(this.isLazy())this.loadLazy();
		// An EmptySet is swapped on first read for the set loaded through getSetLazy by the
		// "ab801ent" link. Later reads return that cached set without querying again.
		if(ab801s instanceof EmptySet) {
			ab801s = new EntidadeMultitecDAO().getSetLazy(this, "ab801ent",  Ab801.class);
		}
		return ab801s;
	}

	/**
	 * Assigns the set directly, with no lazy load and no change notice, unlike the scalar setters.
	 */
	public void setAb801s(Set<Ab801> ab801s) {
		this.ab801s = ab801s;
	}

	public void addToAb801s(Ab801 ab) {
		// A null child is ignored, and the set is left as it was.
		if(ab == null) return;
		// A null set is replaced with a new PersistSet, so adding works on an entity whose
		// relation was never assigned.
		if(ab801s == null) 
			ab801s = new PersistSet<Ab801>(Ab801.class);
		// An EmptySet marks a relation not yet read. Adding to it first swaps in the real set from
		// the DAO, so the new child joins the stored children rather than replacing them.
		if(ab801s instanceof EmptySet) {
			// During loadLazy() the set is replaced with a new empty PersistSet instead of
			// querying through the DAO, so adding a child while loading does not start a second
			// lazy load of the same relation.
			if(inLoadLazy)
				ab801s = new PersistSet<Ab801>(Ab801.class);//vazio
			else
				ab801s = new EntidadeMultitecDAO().getSetLazy(this, "ab801ent",  Ab801.class);
		}
				// The child is pointed at this parent before it enters the set, so the set never
				// holds a child whose back reference is unset.
				ab.setAb80(this);
		ab801s.add(ab);
	}

	public Set<Ab802> getAb802s() {
		if(this.isLazy())this.loadLazy();
		// Same deferred load as the other child sets, using the "ab802ent" link.
		if(ab802s instanceof EmptySet) {
			ab802s = new EntidadeMultitecDAO().getSetLazy(this, "ab802ent",  Ab802.class);
		}
		return ab802s;
	}

	public void setAb802s(Set<Ab802> ab802s) {
		this.ab802s = ab802s;
	}

	public void addToAb802s(Ab802 ab) {
		if(ab == null) return;
		if(ab802s == null) 
			ab802s = new PersistSet<Ab802>(Ab802.class);
		// Same handling as addToAb801s: fetch the stored set unless inside loadLazy, then link the
		// child to this parent and add it.
		if(ab802s instanceof EmptySet) {
			if(inLoadLazy)
				ab802s = new PersistSet<Ab802>(Ab802.class);//vazio
			else
				ab802s = new EntidadeMultitecDAO().getSetLazy(this, "ab802ent",  Ab802.class);
		}
				ab.setAb80(this);
		ab802s.add(ab);
	}

	public Set<Ab803> getAb803s() {
		if(this.isLazy())this.loadLazy();
		if(ab803s instanceof EmptySet) {
			ab803s = new EntidadeMultitecDAO().getSetLazy(this, "ab803ent",  Ab803.class);
		}
		return ab803s;
	}

	public void setAb803s(Set<Ab803> ab803s) {
		this.ab803s = ab803s;
	}

	public void addToAb803s(Ab803 ab) {
		if(ab == null) return;
		if(ab803s == null) 
			ab803s = new PersistSet<Ab803>(Ab803.class);
		// Same handling as addToAb801s, using the "ab803ent" link.
		if(ab803s instanceof EmptySet) {
			if(inLoadLazy)
				ab803s = new PersistSet<Ab803>(Ab803.class);//vazio
			else
				ab803s = new EntidadeMultitecDAO().getSetLazy(this, "ab803ent",  Ab803.class);
		}
				ab.setAb80(this);
		ab803s.add(ab);
	}

	public Set<Ab804> getAb804s() {
		if(this.isLazy())this.loadLazy();
		if(ab804s instanceof EmptySet) {
			ab804s = new EntidadeMultitecDAO().getSetLazy(this, "ab804ent",  Ab804.class);
		}
		return ab804s;
	}

	public void setAb804s(Set<Ab804> ab804s) {
		this.ab804s = ab804s;
	}

	public void addToAb804s(Ab804 ab) {
		if(ab == null) return;
		if(ab804s == null) 
			ab804s = new PersistSet<Ab804>(Ab804.class);
		// Same handling as addToAb801s, using the "ab804ent" link.
		if(ab804s instanceof EmptySet) {
			if(inLoadLazy)
				ab804s = new PersistSet<Ab804>(Ab804.class);//vazio
			else
				ab804s = new EntidadeMultitecDAO().getSetLazy(this, "ab804ent",  Ab804.class);
		}
				ab.setAb80(this);
		ab804s.add(ab);
	}

	public Set<Ab805> getAb805s() {
		if(this.isLazy())this.loadLazy();
		if(ab805s instanceof EmptySet) {
			ab805s = new EntidadeMultitecDAO().getSetLazy(this, "ab805ent",  Ab805.class);
		}
		return ab805s;
	}

	public void setAb805s(Set<Ab805> ab805s) {
		this.ab805s = ab805s;
	}

	public void addToAb805s(Ab805 ab) {
		if(ab == null) return;
		if(ab805s == null) 
			ab805s = new PersistSet<Ab805>(Ab805.class);
		// Same handling as addToAb801s, using the "ab805ent" link.
		if(ab805s instanceof EmptySet) {
			if(inLoadLazy)
				ab805s = new PersistSet<Ab805>(Ab805.class);//vazio
			else
				ab805s = new EntidadeMultitecDAO().getSetLazy(this, "ab805ent",  Ab805.class);
		}
				ab.setAb80(this);
		ab805s.add(ab);
	}

	public Set<Ab806> getAb806s() {
		if(this.isLazy())this.loadLazy();
		if(ab806s instanceof EmptySet) {
			ab806s = new EntidadeMultitecDAO().getSetLazy(this, "ab806ent",  Ab806.class);
		}
		return ab806s;
	}

	public void setAb806s(Set<Ab806> ab806s) {
		this.ab806s = ab806s;
	}

	public void addToAb806s(Ab806 ab) {
		if(ab == null) return;
		if(ab806s == null) 
			ab806s = new PersistSet<Ab806>(Ab806.class);
		// Same handling as addToAb801s, using the "ab806ent" link.
		if(ab806s instanceof EmptySet) {
			if(inLoadLazy)
				ab806s = new PersistSet<Ab806>(Ab806.class);//vazio
			else
				ab806s = new EntidadeMultitecDAO().getSetLazy(this, "ab806ent",  Ab806.class);
		}
				ab.setAb80(this);
		ab806s.add(ab);
	}



}
