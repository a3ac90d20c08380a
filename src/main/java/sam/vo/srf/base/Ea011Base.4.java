package sam.vo.srf.base;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;

/**
 * Base class for the ea011vlr12 through ea011vlr54 fields. Every getter and setter first calls
 * loadLazy() when isLazy() is true, so a field is never read or overwritten before the lazy load
 * has filled it; skipping that call would let a later load replace a value the caller had just
 * set.
 */
public abstract class Ea011Base extends EntidadeMultitec {

	protected Decimal ea011vlr12;
	protected Decimal ea011vlr13;
	protected Decimal ea011vlr14;
	protected Decimal ea011vlr15;
	protected Decimal ea011vlr16;
	protected Decimal ea011vlr17;
	protected Decimal ea011vlr18;
	protected Decimal ea011vlr19;
	protected Decimal ea011vlr20;
	protected Decimal ea011vlr21;
	protected Decimal ea011vlr22;
	protected Decimal ea011vlr23;
	protected Decimal ea011vlr24;
	protected Decimal ea011vlr25;
	protected Decimal ea011vlr26;
	protected Decimal ea011vlr27;
	protected Decimal ea011vlr28;
	protected Decimal ea011vlr29;
	protected Decimal ea011vlr30;
	protected Decimal ea011vlr31;
	protected Decimal ea011vlr32;
	protected Decimal ea011vlr33;
	protected Decimal ea011vlr34;
	protected Decimal ea011vlr35;
	protected Decimal ea011vlr36;
	protected Decimal ea011vlr37;
	protected Decimal ea011vlr38;
	protected Decimal ea011vlr39;
	protected Decimal ea011vlr40;
	protected Decimal ea011vlr41;
	protected Decimal ea011vlr42;
	protected Decimal ea011vlr43;
	protected Decimal ea011vlr44;
	protected Decimal ea011vlr45;
	protected Decimal ea011vlr46;
	protected Decimal ea011vlr47;
	protected Decimal ea011vlr48;
	protected Decimal ea011vlr49;
	protected Decimal ea011vlr50;
	protected Decimal ea011vlr51;
	protected Decimal ea011vlr52;
	protected Decimal ea011vlr53;
	protected Decimal ea011vlr54;


	/**
	 * The change index passed to informeAlteracao follows the field number plus 76: vlr12 reports
	 * 88, vlr13 reports 89, and so on up to vlr54, which reports 130. A new field or a renumbering
	 * has to keep this offset, or the change will be reported under another field's index.
	 */
	public void setEa011vlr12(Decimal pEa011vlr12) {
		if (isLazy()) loadLazy();
		// A change is reported only when getValorId() is not null and isEquals finds the old and
		// new values different. An entity without an id never reports, and setting the same value
		// again is silent. The comparison has to run before the assignment below, because
		// afterwards the old value is gone.
		if ((getValorId() != null) && (!isEquals(ea011vlr12, pEa011vlr12))) informeAlteracao(88);
		// The assignment happens whether or not a change was reported, so a null argument is
		// stored as given.
		this.ea011vlr12 = pEa011vlr12;
	}
	
	/**
	 * Returns the stored reference after any pending lazy load, so the result can be null.
	 */
	public Decimal getEa011vlr13() {
		if (isLazy()) loadLazy();
		return this.ea011vlr13;
	}
	
	/**
	 * Reports index 89 (13 + 76) under the same id and equality rule as the other setters.
	 */
	public void setEa011vlr13(Decimal pEa011vlr13) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr13, pEa011vlr13))) informeAlteracao(89);
		this.ea011vlr13 = pEa011vlr13;
	}
	
	public Decimal getEa011vlr14() {
		if (isLazy()) loadLazy();
		return this.ea011vlr14;
	}
	
	/**
	 * Reports index 90 (14 + 76).
	 */
	public void setEa011vlr14(Decimal pEa011vlr14) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr14, pEa011vlr14))) informeAlteracao(90);
		this.ea011vlr14 = pEa011vlr14;
	}
	
	public Decimal getEa011vlr15() {
		if (isLazy()) loadLazy();
		return this.ea011vlr15;
	}
	
	/**
	 * Reports index 91 (15 + 76).
	 */
	public void setEa011vlr15(Decimal pEa011vlr15) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr15, pEa011vlr15))) informeAlteracao(91);
		this.ea011vlr15 = pEa011vlr15;
	}
	
	public Decimal getEa011vlr16() {
		if (isLazy()) loadLazy();
		return this.ea011vlr16;
	}
	
	/**
	 * Reports index 92 (16 + 76).
	 */
	public void setEa011vlr16(Decimal pEa011vlr16) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr16, pEa011vlr16))) informeAlteracao(92);
		this.ea011vlr16 = pEa011vlr16;
	}
	
	public Decimal getEa011vlr17() {
		if (isLazy()) loadLazy();
		return this.ea011vlr17;
	}
	
	public void setEa011vlr17(Decimal pEa011vlr17) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr17, pEa011vlr17))) informeAlteracao(93);
		this.ea011vlr17 = pEa011vlr17;
	}
	
	public Decimal getEa011vlr18() {
		if (isLazy()) loadLazy();
		return this.ea011vlr18;
	}
	
	public void setEa011vlr18(Decimal pEa011vlr18) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr18, pEa011vlr18))) informeAlteracao(94);
		this.ea011vlr18 = pEa011vlr18;
	}
	
	public Decimal getEa011vlr19() {
		if (isLazy()) loadLazy();
		return this.ea011vlr19;
	}
	
	public void setEa011vlr19(Decimal pEa011vlr19) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr19, pEa011vlr19))) informeAlteracao(95);
		this.ea011vlr19 = pEa011vlr19;
	}
	
	public Decimal getEa011vlr20() {
		if (isLazy()) loadLazy();
		return this.ea011vlr20;
	}
	
	/**
	 * Reports index 96 (20 + 76).
	 */
	public void setEa011vlr20(Decimal pEa011vlr20) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr20, pEa011vlr20))) informeAlteracao(96);
		this.ea011vlr20 = pEa011vlr20;
	}
	
	public Decimal getEa011vlr21() {
		if (isLazy()) loadLazy();
		return this.ea011vlr21;
	}
	
	public void setEa011vlr21(Decimal pEa011vlr21) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr21, pEa011vlr21))) informeAlteracao(97);
		this.ea011vlr21 = pEa011vlr21;
	}
	
	public Decimal getEa011vlr22() {
		if (isLazy()) loadLazy();
		return this.ea011vlr22;
	}
	
	public void setEa011vlr22(Decimal pEa011vlr22) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr22, pEa011vlr22))) informeAlteracao(98);
		this.ea011vlr22 = pEa011vlr22;
	}
	
	public Decimal getEa011vlr23() {
		if (isLazy()) loadLazy();
		return this.ea011vlr23;
	}
	
	public void setEa011vlr23(Decimal pEa011vlr23) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr23, pEa011vlr23))) informeAlteracao(99);
		this.ea011vlr23 = pEa011vlr23;
	}
	
	public Decimal getEa011vlr24() {
		if (isLazy()) loadLazy();
		return this.ea011vlr24;
	}
	
	/**
	 * Reports index 100 (24 + 76). From here on the index has three digits, but the rule does not
	 * change.
	 */
	public void setEa011vlr24(Decimal pEa011vlr24) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr24, pEa011vlr24))) informeAlteracao(100);
		this.ea011vlr24 = pEa011vlr24;
	}
	
	public Decimal getEa011vlr25() {
		if (isLazy()) loadLazy();
		return this.ea011vlr25;
	}
	
	public void setEa011vlr25(Decimal pEa011vlr25) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr25, pEa011vlr25))) informeAlteracao(101);
		this.ea011vlr25 = pEa011vlr25;
	}
	
	public Decimal getEa011vlr26() {
		if (isLazy()) loadLazy();
		return this.ea011vlr26;
	}
	
	public void setEa011vlr26(Decimal pEa011vlr26) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr26, pEa011vlr26))) informeAlteracao(102);
		this.ea011vlr26 = pEa011vlr26;
	}
	
	public Decimal getEa011vlr27() {
		if (isLazy()) loadLazy();
		return this.ea011vlr27;
	}
	
	public void setEa011vlr27(Decimal pEa011vlr27) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr27, pEa011vlr27))) informeAlteracao(103);
		this.ea011vlr27 = pEa011vlr27;
	}
	
	public Decimal getEa011vlr28() {
		if (isLazy()) loadLazy();
		return this.ea011vlr28;
	}
	
	public void setEa011vlr28(Decimal pEa011vlr28) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr28, pEa011vlr28))) informeAlteracao(104);
		this.ea011vlr28 = pEa011vlr28;
	}
	
	public Decimal getEa011vlr29() {
		if (isLazy()) loadLazy();
		return this.ea011vlr29;
	}
	
	public void setEa011vlr29(Decimal pEa011vlr29) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr29, pEa011vlr29))) informeAlteracao(105);
		this.ea011vlr29 = pEa011vlr29;
	}
	
	public Decimal getEa011vlr30() {
		if (isLazy()) loadLazy();
		return this.ea011vlr30;
	}
	
	/**
	 * Reports index 106 (30 + 76).
	 */
	public void setEa011vlr30(Decimal pEa011vlr30) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr30, pEa011vlr30))) informeAlteracao(106);
		this.ea011vlr30 = pEa011vlr30;
	}
	
	public Decimal getEa011vlr31() {
		if (isLazy()) loadLazy();
		return this.ea011vlr31;
	}
	
	public void setEa011vlr31(Decimal pEa011vlr31) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr31, pEa011vlr31))) informeAlteracao(107);
		this.ea011vlr31 = pEa011vlr31;
	}
	
	public Decimal getEa011vlr32() {
		if (isLazy()) loadLazy();
		return this.ea011vlr32;
	}
	
	public void setEa011vlr32(Decimal pEa011vlr32) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr32, pEa011vlr32))) informeAlteracao(108);
		this.ea011vlr32 = pEa011vlr32;
	}
	
	public Decimal getEa011vlr33() {
		if (isLazy()) loadLazy();
		return this.ea011vlr33;
	}
	
	public void setEa011vlr33(Decimal pEa011vlr33) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr33, pEa011vlr33))) informeAlteracao(109);
		this.ea011vlr33 = pEa011vlr33;
	}
	
	public Decimal getEa011vlr34() {
		if (isLazy()) loadLazy();
		return this.ea011vlr34;
	}
	
	public void setEa011vlr34(Decimal pEa011vlr34) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr34, pEa011vlr34))) informeAlteracao(110);
		this.ea011vlr34 = pEa011vlr34;
	}
	
	public Decimal getEa011vlr35() {
		if (isLazy()) loadLazy();
		return this.ea011vlr35;
	}
	
	public void setEa011vlr35(Decimal pEa011vlr35) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr35, pEa011vlr35))) informeAlteracao(111);
		this.ea011vlr35 = pEa011vlr35;
	}
	
	public Decimal getEa011vlr36() {
		if (isLazy()) loadLazy();
		return this.ea011vlr36;
	}
	
	public void setEa011vlr36(Decimal pEa011vlr36) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr36, pEa011vlr36))) informeAlteracao(112);
		this.ea011vlr36 = pEa011vlr36;
	}
	
	public Decimal getEa011vlr37() {
		if (isLazy()) loadLazy();
		return this.ea011vlr37;
	}
	
	public void setEa011vlr37(Decimal pEa011vlr37) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr37, pEa011vlr37))) informeAlteracao(113);
		this.ea011vlr37 = pEa011vlr37;
	}
	
	public Decimal getEa011vlr38() {
		if (isLazy()) loadLazy();
		return this.ea011vlr38;
	}
	
	public void setEa011vlr38(Decimal pEa011vlr38) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr38, pEa011vlr38))) informeAlteracao(114);
		this.ea011vlr38 = pEa011vlr38;
	}
	
	public Decimal getEa011vlr39() {
		if (isLazy()) loadLazy();
		return this.ea011vlr39;
	}
	
	public void setEa011vlr39(Decimal pEa011vlr39) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr39, pEa011vlr39))) informeAlteracao(115);
		this.ea011vlr39 = pEa011vlr39;
	}
	
	public Decimal getEa011vlr40() {
		if (isLazy()) loadLazy();
		return this.ea011vlr40;
	}
	
	/**
	 * Reports index 116 (40 + 76).
	 */
	public void setEa011vlr40(Decimal pEa011vlr40) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr40, pEa011vlr40))) informeAlteracao(116);
		this.ea011vlr40 = pEa011vlr40;
	}
	
	public Decimal getEa011vlr41() {
		if (isLazy()) loadLazy();
		return this.ea011vlr41;
	}
	
	public void setEa011vlr41(Decimal pEa011vlr41) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr41, pEa011vlr41))) informeAlteracao(117);
		this.ea011vlr41 = pEa011vlr41;
	}
	
	public Decimal getEa011vlr42() {
		if (isLazy()) loadLazy();
		return this.ea011vlr42;
	}
	
	public void setEa011vlr42(Decimal pEa011vlr42) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr42, pEa011vlr42))) informeAlteracao(118);
		this.ea011vlr42 = pEa011vlr42;
	}
	
	public Decimal getEa011vlr43() {
		if (isLazy()) loadLazy();
		return this.ea011vlr43;
	}
	
	public void setEa011vlr43(Decimal pEa011vlr43) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr43, pEa011vlr43))) informeAlteracao(119);
		this.ea011vlr43 = pEa011vlr43;
	}
	
	public Decimal getEa011vlr44() {
		if (isLazy()) loadLazy();
		return this.ea011vlr44;
	}
	
	public void setEa011vlr44(Decimal pEa011vlr44) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr44, pEa011vlr44))) informeAlteracao(120);
		this.ea011vlr44 = pEa011vlr44;
	}
	
	public Decimal getEa011vlr45() {
		if (isLazy()) loadLazy();
		return this.ea011vlr45;
	}
	
	public void setEa011vlr45(Decimal pEa011vlr45) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr45, pEa011vlr45))) informeAlteracao(121);
		this.ea011vlr45 = pEa011vlr45;
	}
	
	public Decimal getEa011vlr46() {
		if (isLazy()) loadLazy();
		return this.ea011vlr46;
	}
	
	public void setEa011vlr46(Decimal pEa011vlr46) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr46, pEa011vlr46))) informeAlteracao(122);
		this.ea011vlr46 = pEa011vlr46;
	}
	
	public Decimal getEa011vlr47() {
		if (isLazy()) loadLazy();
		return this.ea011vlr47;
	}
	
	public void setEa011vlr47(Decimal pEa011vlr47) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr47, pEa011vlr47))) informeAlteracao(123);
		this.ea011vlr47 = pEa011vlr47;
	}
	
	public Decimal getEa011vlr48() {
		if (isLazy()) loadLazy();
		return this.ea011vlr48;
	}
	
	public void setEa011vlr48(Decimal pEa011vlr48) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr48, pEa011vlr48))) informeAlteracao(124);
		this.ea011vlr48 = pEa011vlr48;
	}
	
	public Decimal getEa011vlr49() {
		if (isLazy()) loadLazy();
		return this.ea011vlr49;
	}
	
	public void setEa011vlr49(Decimal pEa011vlr49) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr49, pEa011vlr49))) informeAlteracao(125);
		this.ea011vlr49 = pEa011vlr49;
	}
	
	public Decimal getEa011vlr50() {
		if (isLazy()) loadLazy();
		return this.ea011vlr50;
	}
	
	/**
	 * Reports index 126 (50 + 76).
	 */
	public void setEa011vlr50(Decimal pEa011vlr50) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr50, pEa011vlr50))) informeAlteracao(126);
		this.ea011vlr50 = pEa011vlr50;
	}
	
	public Decimal getEa011vlr51() {
		if (isLazy()) loadLazy();
		return this.ea011vlr51;
	}
	
	public void setEa011vlr51(Decimal pEa011vlr51) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr51, pEa011vlr51))) informeAlteracao(127);
		this.ea011vlr51 = pEa011vlr51;
	}
	
	public Decimal getEa011vlr52() {
		if (isLazy()) loadLazy();
		return this.ea011vlr52;
	}
	
	public void setEa011vlr52(Decimal pEa011vlr52) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr52, pEa011vlr52))) informeAlteracao(128);
		this.ea011vlr52 = pEa011vlr52;
	}
	
	public Decimal getEa011vlr53() {
		if (isLazy()) loadLazy();
		return this.ea011vlr53;
	}
	
	public void setEa011vlr53(Decimal pEa011vlr53) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr53, pEa011vlr53))) informeAlteracao(129);
		this.ea011vlr53 = pEa011vlr53;
	}
	
	public Decimal getEa011vlr54() {
		if (isLazy()) loadLazy();
		return this.ea011vlr54;
	}
	
	/**
	 * Last setter in the series, reporting index 130 (54 + 76). A field added after this one would
	 * continue at 131 only if the offset is kept.
	 */
	public void setEa011vlr54(Decimal pEa011vlr54) {
		if (isLazy()) loadLazy();
		// Like every other setter, this checks the id before comparing, so isEquals is never
		// reached for an entity that has no id.
		if ((getValorId() != null) && (!isEquals(ea011vlr54, pEa011vlr54))) informeAlteracao(130);
		this.ea011vlr54 = pEa011vlr54;
	}
	
	
}
