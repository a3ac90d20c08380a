package sam.vo.srf.base;

import sam.types.Decimal;
import sam.types.EntidadeMultitec;

/*
 * Getters and setters for the ea011vlr55 to ea011vlr97 decimal fields.
 * Each setter notifies a change when a value already exists and is being altered.
 */
@SuppressWarnings("serial")
public abstract class Ea011Base extends EntidadeMultitec {
	protected Decimal ea011vlr55;
	protected Decimal ea011vlr56;
	protected Decimal ea011vlr57;
	protected Decimal ea011vlr58;
	protected Decimal ea011vlr59;
	protected Decimal ea011vlr60;
	protected Decimal ea011vlr61;
	protected Decimal ea011vlr62;
	protected Decimal ea011vlr63;
	protected Decimal ea011vlr64;
	protected Decimal ea011vlr65;
	protected Decimal ea011vlr66;
	protected Decimal ea011vlr67;
	protected Decimal ea011vlr68;
	protected Decimal ea011vlr69;
	protected Decimal ea011vlr70;
	protected Decimal ea011vlr71;
	protected Decimal ea011vlr72;
	protected Decimal ea011vlr73;
	protected Decimal ea011vlr74;
	protected Decimal ea011vlr75;
	protected Decimal ea011vlr76;
	protected Decimal ea011vlr77;
	protected Decimal ea011vlr78;
	protected Decimal ea011vlr79;
	protected Decimal ea011vlr80;
	protected Decimal ea011vlr81;
	protected Decimal ea011vlr82;
	protected Decimal ea011vlr83;
	protected Decimal ea011vlr84;
	protected Decimal ea011vlr85;
	protected Decimal ea011vlr86;
	protected Decimal ea011vlr87;
	protected Decimal ea011vlr88;
	protected Decimal ea011vlr89;
	protected Decimal ea011vlr90;
	protected Decimal ea011vlr91;
	protected Decimal ea011vlr92;
	protected Decimal ea011vlr93;
	protected Decimal ea011vlr94;
	protected Decimal ea011vlr95;
	protected Decimal ea011vlr96;
	protected Decimal ea011vlr97;
	
	
	
	/**
	 * Getters load lazily before reading, so a caller never sees the field as it was before
	 * loading.
	 */
	public Decimal getEa011vlr55() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr55;
	}
	/**
	 * The lazy load must run before the comparison below. Otherwise the old value tested by
	 * isEquals would be the unloaded field rather than the stored one, and a real change could go
	 * unreported or a non-change could be reported.
	 */
	public void setEa011vlr55(Decimal ea011vlr55) {
		if (isLazy()) {
			loadLazy();
		}
		// A change is reported only when getValorId() is non-null and isEquals finds the old and
		// new values different. With a null id, or the same value, no change is reported.
		if (getValorId() != null && !isEquals(this.ea011vlr55, ea011vlr55)) {
			// Each setter passes a fixed code equal to its field number plus 76. For example,
			// vlr55 passes 131, vlr80 passes 156 and vlr96 passes 172. Keep this offset when
			// adding or renumbering fields, so that each code stays tied to its own field.
			informeAlteracao(131);
		}
		// The assignment always runs, whether or not a change was reported. Reporting happens
		// first, so informeAlteracao runs while this field still holds the old value.
		this.ea011vlr55 = ea011vlr55;
	}
	public Decimal getEa011vlr56() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr56;
	}
	public void setEa011vlr56(Decimal ea011vlr56) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr56, ea011vlr56)) {
			informeAlteracao(132);
		}
		this.ea011vlr56 = ea011vlr56;
	}
	public Decimal getEa011vlr57() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr57;
	}
	public void setEa011vlr57(Decimal ea011vlr57) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr57, ea011vlr57)) {
			informeAlteracao(133);
		}
		this.ea011vlr57 = ea011vlr57;
	}
	public Decimal getEa011vlr58() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr58;
	}
	public void setEa011vlr58(Decimal ea011vlr58) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr58, ea011vlr58)) {
			informeAlteracao(134);
		}
		this.ea011vlr58 = ea011vlr58;
	}
	public Decimal getEa011vlr59() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr59;
	}
	public void setEa011vlr59(Decimal ea011vlr59) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr59, ea011vlr59)) {
			informeAlteracao(135);
		}
		this.ea011vlr59 = ea011vlr59;
	}
	/**
	 * Same pattern as setEa011vlr55: the change code is 60 + 76 = 136.
	 */
	public Decimal getEa011vlr60() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr60;
	}
	public void setEa011vlr60(Decimal ea011vlr60) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr60, ea011vlr60)) {
			informeAlteracao(136);
		}
		this.ea011vlr60 = ea011vlr60;
	}
	public Decimal getEa011vlr61() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr61;
	}
	public void setEa011vlr61(Decimal ea011vlr61) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr61, ea011vlr61)) {
			informeAlteracao(137);
		}
		this.ea011vlr61 = ea011vlr61;
	}
	public Decimal getEa011vlr62() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr62;
	}
	public void setEa011vlr62(Decimal ea011vlr62) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr62, ea011vlr62)) {
			informeAlteracao(138);
		}
		this.ea011vlr62 = ea011vlr62;
	}
	public Decimal getEa011vlr63() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr63;
	}
	public void setEa011vlr63(Decimal ea011vlr63) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr63, ea011vlr63)) {
			informeAlteracao(139);
		}
		this.ea011vlr63 = ea011vlr63;
	}
	public Decimal getEa011vlr64() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr64;
	}
	public void setEa011vlr64(Decimal ea011vlr64) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr64, ea011vlr64)) {
			informeAlteracao(140);
		}
		this.ea011vlr64 = ea011vlr64;
	}
	/**
	 * Same pattern as setEa011vlr55: the change code is 65 + 76 = 141.
	 */
	public Decimal getEa011vlr65() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr65;
	}
	public void setEa011vlr65(Decimal ea011vlr65) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr65, ea011vlr65)) {
			informeAlteracao(141);
		}
		this.ea011vlr65 = ea011vlr65;
	}
	public Decimal getEa011vlr66() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr66;
	}
	public void setEa011vlr66(Decimal ea011vlr66) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr66, ea011vlr66)) {
			informeAlteracao(142);
		}
		this.ea011vlr66 = ea011vlr66;
	}
	public Decimal getEa011vlr67() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr67;
	}
	public void setEa011vlr67(Decimal ea011vlr67) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr67, ea011vlr67)) {
			informeAlteracao(143);
		}
		this.ea011vlr67 = ea011vlr67;
	}
	public Decimal getEa011vlr68() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr68;
	}
	public void setEa011vlr68(Decimal ea011vlr68) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr68, ea011vlr68)) {
			informeAlteracao(144);
		}
		this.ea011vlr68 = ea011vlr68;
	}
	public Decimal getEa011vlr69() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr69;
	}
	public void setEa011vlr69(Decimal ea011vlr69) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr69, ea011vlr69)) {
			informeAlteracao(145);
		}
		this.ea011vlr69 = ea011vlr69;
	}
	/**
	 * Same pattern as setEa011vlr55: the change code is 70 + 76 = 146.
	 */
	public Decimal getEa011vlr70() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr70;
	}
	public void setEa011vlr70(Decimal ea011vlr70) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr70, ea011vlr70)) {
			informeAlteracao(146);
		}
		this.ea011vlr70 = ea011vlr70;
	}
	public Decimal getEa011vlr71() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr71;
	}
	public void setEa011vlr71(Decimal ea011vlr71) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr71, ea011vlr71)) {
			informeAlteracao(147);
		}
		this.ea011vlr71 = ea011vlr71;
	}
	public Decimal getEa011vlr72() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr72;
	}
	public void setEa011vlr72(Decimal ea011vlr72) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr72, ea011vlr72)) {
			informeAlteracao(148);
		}
		this.ea011vlr72 = ea011vlr72;
	}
	public Decimal getEa011vlr73() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr73;
	}
	public void setEa011vlr73(Decimal ea011vlr73) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr73, ea011vlr73)) {
			informeAlteracao(149);
		}
		this.ea011vlr73 = ea011vlr73;
	}
	public Decimal getEa011vlr74() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr74;
	}
	public void setEa011vlr74(Decimal ea011vlr74) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr74, ea011vlr74)) {
			informeAlteracao(150);
		}
		this.ea011vlr74 = ea011vlr74;
	}
	/**
	 * Same pattern as setEa011vlr55: the change code is 75 + 76 = 151.
	 */
	public Decimal getEa011vlr75() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr75;
	}
	public void setEa011vlr75(Decimal ea011vlr75) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr75, ea011vlr75)) {
			informeAlteracao(151);
		}
		this.ea011vlr75 = ea011vlr75;
	}
	public Decimal getEa011vlr76() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr76;
	}
	public void setEa011vlr76(Decimal ea011vlr76) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr76, ea011vlr76)) {
			informeAlteracao(152);
		}
		this.ea011vlr76 = ea011vlr76;
	}
	public Decimal getEa011vlr77() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr77;
	}
	public void setEa011vlr77(Decimal ea011vlr77) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr77, ea011vlr77)) {
			informeAlteracao(153);
		}
		this.ea011vlr77 = ea011vlr77;
	}
	public Decimal getEa011vlr78() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr78;
	}
	public void setEa011vlr78(Decimal ea011vlr78) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr78, ea011vlr78)) {
			informeAlteracao(154);
		}
		this.ea011vlr78 = ea011vlr78;
	}
	public Decimal getEa011vlr79() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr79;
	}
	public void setEa011vlr79(Decimal ea011vlr79) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr79, ea011vlr79)) {
			informeAlteracao(155);
		}
		this.ea011vlr79 = ea011vlr79;
	}
	/**
	 * Same pattern as setEa011vlr55: the change code is 80 + 76 = 156.
	 */
	public Decimal getEa011vlr80() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr80;
	}
	public void setEa011vlr80(Decimal ea011vlr80) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr80, ea011vlr80)) {
			informeAlteracao(156);
		}
		this.ea011vlr80 = ea011vlr80;
	}
	public Decimal getEa011vlr81() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr81;
	}
	public void setEa011vlr81(Decimal ea011vlr81) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr81, ea011vlr81)) {
			informeAlteracao(157);
		}
		this.ea011vlr81 = ea011vlr81;
	}
	public Decimal getEa011vlr82() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr82;
	}
	public void setEa011vlr82(Decimal ea011vlr82) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr82, ea011vlr82)) {
			informeAlteracao(158);
		}
		this.ea011vlr82 = ea011vlr82;
	}
	public Decimal getEa011vlr83() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr83;
	}
	public void setEa011vlr83(Decimal ea011vlr83) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr83, ea011vlr83)) {
			informeAlteracao(159);
		}
		this.ea011vlr83 = ea011vlr83;
	}
	public Decimal getEa011vlr84() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr84;
	}
	public void setEa011vlr84(Decimal ea011vlr84) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr84, ea011vlr84)) {
			informeAlteracao(160);
		}
		this.ea011vlr84 = ea011vlr84;
	}
	/**
	 * Same pattern as setEa011vlr55: the change code is 85 + 76 = 161.
	 */
	public Decimal getEa011vlr85() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr85;
	}
	public void setEa011vlr85(Decimal ea011vlr85) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr85, ea011vlr85)) {
			informeAlteracao(161);
		}
		this.ea011vlr85 = ea011vlr85;
	}
	public Decimal getEa011vlr86() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr86;
	}
	public void setEa011vlr86(Decimal ea011vlr86) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr86, ea011vlr86)) {
			informeAlteracao(162);
		}
		this.ea011vlr86 = ea011vlr86;
	}
	public Decimal getEa011vlr87() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr87;
	}
	public void setEa011vlr87(Decimal ea011vlr87) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr87, ea011vlr87)) {
			informeAlteracao(163);
		}
		this.ea011vlr87 = ea011vlr87;
	}
	public Decimal getEa011vlr88() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr88;
	}
	public void setEa011vlr88(Decimal ea011vlr88) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr88, ea011vlr88)) {
			informeAlteracao(164);
		}
		this.ea011vlr88 = ea011vlr88;
	}
	public Decimal getEa011vlr89() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr89;
	}
	public void setEa011vlr89(Decimal ea011vlr89) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr89, ea011vlr89)) {
			informeAlteracao(165);
		}
		this.ea011vlr89 = ea011vlr89;
	}
	/**
	 * Same pattern as setEa011vlr55: the change code is 90 + 76 = 166.
	 */
	public Decimal getEa011vlr90() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr90;
	}
	public void setEa011vlr90(Decimal ea011vlr90) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr90, ea011vlr90)) {
			informeAlteracao(166);
		}
		this.ea011vlr90 = ea011vlr90;
	}
	public Decimal getEa011vlr91() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr91;
	}
	public void setEa011vlr91(Decimal ea011vlr91) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr91, ea011vlr91)) {
			informeAlteracao(167);
		}
		this.ea011vlr91 = ea011vlr91;
	}
	public Decimal getEa011vlr92() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr92;
	}
	public void setEa011vlr92(Decimal ea011vlr92) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr92, ea011vlr92)) {
			informeAlteracao(168);
		}
		this.ea011vlr92 = ea011vlr92;
	}
	public Decimal getEa011vlr93() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr93;
	}
	public void setEa011vlr93(Decimal ea011vlr93) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr93, ea011vlr93)) {
			informeAlteracao(169);
		}
		this.ea011vlr93 = ea011vlr93;
	}
	public Decimal getEa011vlr94() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr94;
	}
	public void setEa011vlr94(Decimal ea011vlr94) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr94, ea011vlr94)) {
			informeAlteracao(170);
		}
		this.ea011vlr94 = ea011vlr94;
	}
	/**
	 * Same pattern as setEa011vlr55: the change code is 95 + 76 = 171.
	 */
	public Decimal getEa011vlr95() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr95;
	}
	public void setEa011vlr95(Decimal ea011vlr95) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr95, ea011vlr95)) {
			informeAlteracao(171);
		}
		this.ea011vlr95 = ea011vlr95;
	}
	public Decimal getEa011vlr96() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr96;
	}
	public void setEa011vlr96(Decimal ea011vlr96) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr96, ea011vlr96)) {
			informeAlteracao(172);
		}
		this.ea011vlr96 = ea011vlr96;
	}
	public Decimal getEa011vlr97() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr97;
	}

}
