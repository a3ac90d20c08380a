package sam.vo.cgs.base;

import java.util.Date;
import sam.types.EntidadeMultitec;
import sam.vo.cadastro.Aa601;
import sam.vo.cas.base.Aa601Base;
import cadastro.Ab20;

/**
 * Base holder for the Ab83 record. Every accessor first calls loadLazy when isLazy is true, so a
 * lazy instance fills its fields before any of them is read or written. Each setter reports a
 * change with informeAlteracao, using its own fixed code from 51 to 99 in field order.
 */
public abstract class Ab83Base extends EntidadeMultitec {

	/**
	 * Fields are protected, so subclasses can write them directly. Such writes skip both loadLazy
	 * and informeAlteracao, and no change code is reported.
	 */
	protected String ab83rgee;
	protected String ab83rgoe;
	protected String ab83rgoecod;
	protected String ab83rcomp;
	protected String ab83nit;
	protected Date ab83dtnit;
	protected String ab83habprof;
	protected String ab83crnome;
	protected String ab83crsigla;
	protected String ab83crnr;
	protected String ab83crrr;
	protected Date ab83crdtexped;
	protected Date ab83crdtvalid;
	protected String ab83ctpsnum;
	protected String ab83ctpsserie;
	protected String ab83ctpsee;
	protected Date ab83ctpsdtemis;
	protected String ab83cnh;
	protected String ab83cnhcat;
	protected Date ab83cnhdtvcto;
	protected Date ab83cnhdtexped;
	protected String ab83cnhuf;
	protected Date ab83cnhprihab;
	protected String ab83tenum;
	protected String ab83tezona;
	protected String ab83tesecao;
	protected String ab83evisto;
	protected Date ab83evaliv;
	protected Date ab83evalidctps;
	protected String ab83rnenum;
	protected String ab83rneoe;
	protected Date ab83rnedtexped;
	protected Integer ab83recapos;
	protected Integer ab83regparc;
	protected Integer ab83jortipo;
	protected String ab83jordescr;
	protected Integer ab83primempr;
	protected Date ab83dtalt;
	protected String ab83justalt;
	protected String ab83eacateg;
	protected String ab83motexame;
	protected Date ab83motdtexame;
	protected String ab83motlab;
	protected String ab83motuf;
	protected String ab83motcrm;
	protected Integer ab83motdesldir;
	protected Integer ab83tipo;
	/**
	 * Holds the concrete Aa601 type. Its setter casts the incoming Aa601Base down to this type.
	 */
	protected Aa601 aa601ByAb83munlocaltrab;
	/**
	 * Holds the concrete Ab20 type. Its setter casts the incoming argument down to this type.
	 */
	protected Ab20 ab20;
	protected Date ab83dtadmis;

	/**
	 * Load first, then compare, then assign. Without the load, the comparison would run against an
	 * unfilled field, and a later load could overwrite the value set here.
	 */
	public void setAb83rgee(String ab83rgee) {
		if (this.isLazy())
			this.loadLazy();

		// A change is reported only when getValorId is non-null and the new value differs by
		// isEquals. Instances with no id, and repeated sets of an equal value, report nothing.
		if (this.getValorId() != null && !isEquals(this.ab83rgee, ab83rgee))
			this.informeAlteracao(51);

		// The assignment happens even when nothing was reported, so the field always ends up
		// holding the argument, including null.
		this.ab83rgee = ab83rgee;
	}

	/**
	 * Getters return the stored reference directly. For Date fields the caller receives the same
	 * mutable Date object, and changing it bypasses informeAlteracao.
	 */
	public String getAb83rgoe() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83rgoe;
	}

	public void setAb83rgoe(String ab83rgoe) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83rgoe, ab83rgoe))
			this.informeAlteracao(52);

		this.ab83rgoe = ab83rgoe;
	}

	public String getAb83rgoecod() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83rgoecod;
	}

	public void setAb83rgoecod(String ab83rgoecod) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83rgoecod, ab83rgoecod))
			this.informeAlteracao(53);

		this.ab83rgoecod = ab83rgoecod;
	}

	public String getAb83rcomp() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83rcomp;
	}

	public void setAb83rcomp(String ab83rcomp) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83rcomp, ab83rcomp))
			this.informeAlteracao(54);

		this.ab83rcomp = ab83rcomp;
	}

	public String getAb83nit() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83nit;
	}

	public void setAb83nit(String ab83nit) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83nit, ab83nit))
			this.informeAlteracao(55);

		this.ab83nit = ab83nit;
	}

	public Date getAb83dtnit() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83dtnit;
	}

	/**
	 * Date values are compared with isEquals before assignment. The stored Date is the caller's
	 * own object, so later changes to it by the caller are not reported either.
	 */
	public void setAb83dtnit(Date ab83dtnit) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83dtnit, ab83dtnit))
			this.informeAlteracao(56);

		this.ab83dtnit = ab83dtnit;
	}

	public String getAb83habprof() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83habprof;
	}

	public void setAb83habprof(String ab83habprof) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83habprof, ab83habprof))
			this.informeAlteracao(57);

		this.ab83habprof = ab83habprof;
	}

	public String getAb83crnome() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83crnome;
	}

	public void setAb83crnome(String ab83crnome) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83crnome, ab83crnome))
			this.informeAlteracao(58);

		this.ab83crnome = ab83crnome;
	}

	public String getAb83crsigla() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83crsigla;
	}

	public void setAb83crsigla(String ab83crsigla) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83crsigla, ab83crsigla))
			this.informeAlteracao(59);

		this.ab83crsigla = ab83crsigla;
	}

	public String getAb83crnr() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83crnr;
	}

	public void setAb83crnr(String ab83crnr) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83crnr, ab83crnr))
			this.informeAlteracao(60);

		this.ab83crnr = ab83crnr;
	}

	public String getAb83crrr() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83crrr;
	}

	public void setAb83crrr(String ab83crrr) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83crrr, ab83crrr))
			this.informeAlteracao(61);

		this.ab83crrr = ab83crrr;
	}

	public Date getAb83crdtexped() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83crdtexped;
	}

	public void setAb83crdtexped(Date ab83crdtexped) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83crdtexped, ab83crdtexped))
			this.informeAlteracao(62);

		this.ab83crdtexped = ab83crdtexped;
	}

	public Date getAb83crdtvalid() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83crdtvalid;
	}

	public void setAb83crdtvalid(Date ab83crdtvalid) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83crdtvalid, ab83crdtvalid))
			this.informeAlteracao(63);

		this.ab83crdtvalid = ab83crdtvalid;
	}

	public String getAb83ctpsnum() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83ctpsnum;
	}

	public void setAb83ctpsnum(String ab83ctpsnum) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83ctpsnum, ab83ctpsnum))
			this.informeAlteracao(64);

		this.ab83ctpsnum = ab83ctpsnum;
	}

	public String getAb83ctpsserie() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83ctpsserie;
	}

	public void setAb83ctpsserie(String ab83ctpsserie) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83ctpsserie, ab83ctpsserie))
			this.informeAlteracao(65);

		this.ab83ctpsserie = ab83ctpsserie;
	}

	public String getAb83ctpsee() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83ctpsee;
	}

	public void setAb83ctpsee(String ab83ctpsee) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83ctpsee, ab83ctpsee))
			this.informeAlteracao(66);

		this.ab83ctpsee = ab83ctpsee;
	}

	public Date getAb83ctpsdtemis() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83ctpsdtemis;
	}

	public void setAb83ctpsdtemis(Date ab83ctpsdtemis) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83ctpsdtemis, ab83ctpsdtemis))
			this.informeAlteracao(67);

		this.ab83ctpsdtemis = ab83ctpsdtemis;
	}

	public String getAb83cnh() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83cnh;
	}

	public void setAb83cnh(String ab83cnh) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83cnh, ab83cnh))
			this.informeAlteracao(68);

		this.ab83cnh = ab83cnh;
	}

	public String getAb83cnhcat() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83cnhcat;
	}

	public void setAb83cnhcat(String ab83cnhcat) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83cnhcat, ab83cnhcat))
			this.informeAlteracao(69);

		this.ab83cnhcat = ab83cnhcat;
	}

	public Date getAb83cnhdtvcto() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83cnhdtvcto;
	}

	public void setAb83cnhdtvcto(Date ab83cnhdtvcto) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83cnhdtvcto, ab83cnhdtvcto))
			this.informeAlteracao(70);

		this.ab83cnhdtvcto = ab83cnhdtvcto;
	}

	public Date getAb83cnhdtexped() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83cnhdtexped;
	}

	public void setAb83cnhdtexped(Date ab83cnhdtexped) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83cnhdtexped, ab83cnhdtexped))
			this.informeAlteracao(71);

		this.ab83cnhdtexped = ab83cnhdtexped;
	}

	public String getAb83cnhuf() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83cnhuf;
	}

	public void setAb83cnhuf(String ab83cnhuf) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83cnhuf, ab83cnhuf))
			this.informeAlteracao(72);

		this.ab83cnhuf = ab83cnhuf;
	}

	public Date getAb83cnhprihab() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83cnhprihab;
	}

	public void setAb83cnhprihab(Date ab83cnhprihab) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83cnhprihab, ab83cnhprihab))
			this.informeAlteracao(73);

		this.ab83cnhprihab = ab83cnhprihab;
	}

	public String getAb83tenum() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83tenum;
	}

	public void setAb83tenum(String ab83tenum) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83tenum, ab83tenum))
			this.informeAlteracao(74);

		this.ab83tenum = ab83tenum;
	}

	public String getAb83tezona() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83tezona;
	}

	public void setAb83tezona(String ab83tezona) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83tezona, ab83tezona))
			this.informeAlteracao(75);

		this.ab83tezona = ab83tezona;
	}

	public String getAb83tesecao() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83tesecao;
	}

	public void setAb83tesecao(String ab83tesecao) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83tesecao, ab83tesecao))
			this.informeAlteracao(76);

		this.ab83tesecao = ab83tesecao;
	}

	public String getAb83evisto() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83evisto;
	}

	public void setAb83evisto(String ab83evisto) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83evisto, ab83evisto))
			this.informeAlteracao(77);

		this.ab83evisto = ab83evisto;
	}

	public Date getAb83evaliv() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83evaliv;
	}

	public void setAb83evaliv(Date ab83evaliv) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83evaliv, ab83evaliv))
			this.informeAlteracao(78);

		this.ab83evaliv = ab83evaliv;
	}

	public Date getAb83evalidctps() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83evalidctps;
	}

	public void setAb83evalidctps(Date ab83evalidctps) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83evalidctps, ab83evalidctps))
			this.informeAlteracao(79);

		this.ab83evalidctps = ab83evalidctps;
	}

	public String getAb83rnenum() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83rnenum;
	}

	public void setAb83rnenum(String ab83rnenum) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83rnenum, ab83rnenum))
			this.informeAlteracao(80);

		this.ab83rnenum = ab83rnenum;
	}

	public String getAb83rneoe() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83rneoe;
	}

	public void setAb83rneoe(String ab83rneoe) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83rneoe, ab83rneoe))
			this.informeAlteracao(81);

		this.ab83rneoe = ab83rneoe;
	}

	public Date getAb83rnedtexped() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83rnedtexped;
	}

	public void setAb83rnedtexped(Date ab83rnedtexped) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83rnedtexped, ab83rnedtexped))
			this.informeAlteracao(82);

		this.ab83rnedtexped = ab83rnedtexped;
	}

	/**
	 * Integer fields may hold null, and the getter returns it unchanged. Callers that unbox it to
	 * int must check for null first.
	 */
	public Integer getAb83recapos() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83recapos;
	}

	/**
	 * Setting null where a value existed counts as a change when the instance has an id, so code
	 * 83 is reported.
	 */
	public void setAb83recapos(Integer ab83recapos) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83recapos, ab83recapos))
			this.informeAlteracao(83);

		this.ab83recapos = ab83recapos;
	}

	public Integer getAb83regparc() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83regparc;
	}

	public void setAb83regparc(Integer ab83regparc) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83regparc, ab83regparc))
			this.informeAlteracao(84);

		this.ab83regparc = ab83regparc;
	}

	public Integer getAb83jortipo() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83jortipo;
	}

	public void setAb83jortipo(Integer ab83jortipo) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83jortipo, ab83jortipo))
			this.informeAlteracao(85);

		this.ab83jortipo = ab83jortipo;
	}

	public String getAb83jordescr() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83jordescr;
	}

	public void setAb83jordescr(String ab83jordescr) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83jordescr, ab83jordescr))
			this.informeAlteracao(86);

		this.ab83jordescr = ab83jordescr;
	}

	public Integer getAb83primempr() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83primempr;
	}

	public void setAb83primempr(Integer ab83primempr) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83primempr, ab83primempr))
			this.informeAlteracao(87);

		this.ab83primempr = ab83primempr;
	}

	public Date getAb83dtalt() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83dtalt;
	}

	/**
	 * Code 88. This field is tracked like every other field, so setting it on an instance with an
	 * id reports its own change.
	 */
	public void setAb83dtalt(Date ab83dtalt) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83dtalt, ab83dtalt))
			this.informeAlteracao(88);

		this.ab83dtalt = ab83dtalt;
	}

	public String getAb83justalt() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83justalt;
	}

	/**
	 * Code 89. The same comparison and report rule as the other String fields applies, so an empty
	 * string and null differ only if isEquals treats them as different.
	 */
	public void setAb83justalt(String ab83justalt) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83justalt, ab83justalt))
			this.informeAlteracao(89);

		this.ab83justalt = ab83justalt;
	}

	public String getAb83eacateg() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83eacateg;
	}

	public void setAb83eacateg(String ab83eacateg) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83eacateg, ab83eacateg))
			this.informeAlteracao(90);

		this.ab83eacateg = ab83eacateg;
	}

	public String getAb83motexame() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83motexame;
	}

	public void setAb83motexame(String ab83motexame) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83motexame, ab83motexame))
			this.informeAlteracao(91);

		this.ab83motexame = ab83motexame;
	}

	public Date getAb83motdtexame() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83motdtexame;
	}

	public void setAb83motdtexame(Date ab83motdtexame) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83motdtexame, ab83motdtexame))
			this.informeAlteracao(92);

		this.ab83motdtexame = ab83motdtexame;
	}

	public String getAb83motlab() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83motlab;
	}

	public void setAb83motlab(String ab83motlab) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83motlab, ab83motlab))
			this.informeAlteracao(93);

		this.ab83motlab = ab83motlab;
	}

	public String getAb83motuf() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83motuf;
	}

	public void setAb83motuf(String ab83motuf) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83motuf, ab83motuf))
			this.informeAlteracao(94);

		this.ab83motuf = ab83motuf;
	}

	public String getAb83motcrm() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83motcrm;
	}

	public void setAb83motcrm(String ab83motcrm) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83motcrm, ab83motcrm))
			this.informeAlteracao(95);

		this.ab83motcrm = ab83motcrm;
	}

	public Integer getAb83motdesldir() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83motdesldir;
	}

	public void setAb83motdesldir(Integer ab83motdesldir) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83motdesldir, ab83motdesldir))
			this.informeAlteracao(96);

		this.ab83motdesldir = ab83motdesldir;
	}

	public Integer getAb83tipo() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83tipo;
	}

	/**
	 * Code 97. A null argument is stored as null, and it is reported only if the previous value
	 * was non-null and the instance has an id.
	 */
	public void setAb83tipo(Integer ab83tipo) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83tipo, ab83tipo))
			this.informeAlteracao(97);

		this.ab83tipo = ab83tipo;
	}

	/**
	 * The getter returns the concrete Aa601 type, while the matching setter accepts the wider
	 * Aa601Base.
	 */
	public Aa601 getAa601ByAb83munlocaltrab() {
		if (this.isLazy())
			this.loadLazy();

		return this.aa601ByAb83munlocaltrab;
	}

	/**
	 * The parameter is typed as Aa601Base, but the field holds an Aa601. The cast on assignment
	 * throws ClassCastException for any other Aa601Base subclass, after code 98 may already have
	 * been reported. Null passes the cast and clears the reference.
	 */
	public void setAa601ByAb83munlocaltrab(Aa601Base aa601ByAb83munlocaltrab) {
		if (this.isLazy())
			this.loadLazy();

		// isEquals is applied to the related object itself, so whether a different instance of the
		// same record counts as a change depends on how isEquals treats Aa601 values.
		if (this.getValorId() != null && !isEquals(this.aa601ByAb83munlocaltrab, aa601ByAb83munlocaltrab))
			this.informeAlteracao(98);

		// The cast runs only after informeAlteracao, so a failing cast leaves code 98 reported
		// while the field keeps its old value.
		this.aa601ByAb83munlocaltrab = (Aa601) aa601ByAb83munlocaltrab;
	}

	/**
	 * Returns the concrete Ab20 held in the field, or null when none was set or loaded.
	 */
	public Ab20 getAb20() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab20;
	}

	/**
	 * Same pattern as the Aa601 setter. The argument is cast to Ab20 on assignment, any non-Ab20
	 * argument throws ClassCastException, and null clears the reference.
	 */
	public void setAb20(Ab20Base ab20) {
		if (this.isLazy())
			this.loadLazy();

		// Code 99 is the last change code used in this class. A new field would need a code that
		// no other setter here uses.
		if (this.getValorId() != null && !isEquals(this.ab20, ab20))
			this.informeAlteracao(99);

		// As with code 98, this cast follows the report, so a failed cast leaves code 99 reported
		// without a stored value.
		this.ab20 = (Ab20) ab20;
	}

	/**
	 * Reading triggers loadLazy like every other accessor, so the value comes from the loaded
	 * record when the instance is lazy.
	 */
	public Date getAb83dtadmis() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83dtadmis;
	}

}
