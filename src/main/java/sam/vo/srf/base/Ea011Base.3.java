package sam.vo.srf.base;

import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import cadastro.Ab16;
import cadastro.Ab17;
import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab37;
import cadastro.Ab40;
import sam.vo.cgs.base.Ab16Base;
import sam.vo.cgs.base.Ab17Base;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab36Base;
import sam.vo.cgs.base.Ab37Base;
import sam.vo.cgs.base.Ab40Base;
import sam.vo.scv.Cb021;
import sam.vo.scv.base.Cb021Base;
import sam.vo.batch.Ba011;
import sam.vo.spp.base.Ba011Base;
import sam.vo.srf.Ea01;

/**
 * Persistent record base: every accessor first resolves a lazy proxy via loadLazy(), so reading or
 * writing a field never sees unloaded state; the subclass shares this contract for all mapped
 * columns.
 */
public abstract class Ea011Base extends EntidadeMultitec {

	protected Decimal ea011txcomis3;

	protected Decimal ea011txcomis4;

	protected Integer ea011formula;

	protected Ba011 ba011;

	protected Cb021 cb021;

	protected String ea011pedcli;

	protected Integer ea011seqpedcli;

	protected Ab20 ab20;

	protected Ab40 ab40;

	protected Ab36 ab36;

	protected Ab37 ab37;

	protected Ab17 ab17;

	protected Ab16 ab16;

	protected String ea011codif;

	protected String ea011tanque;

	protected Ea01 ea01ByEa011docult;

	protected String ea011msg;

	protected Decimal ea011precomin;

	protected Decimal ea011precomax;

	protected String ea011aliqecf;

	protected String ea011totecf;

	protected Integer ea011incentivo;

	protected Integer ea011indiciss;

	protected Integer ea011codtribiss;

	protected Integer ea011soma;

	protected String ea011strnaosoma;

	protected Integer ea011itematend;

	protected Integer ea011indescala;

	protected String ea011cnpjfab;

	protected String ea011codagreg;

	protected String ea011strlivre0;

	protected Decimal ea011vlr0;

	protected Decimal ea011vlr1;

	protected Decimal ea011vlr2;

	protected Decimal ea011vlr3;

	protected Decimal ea011vlr4;

	protected Decimal ea011vlr5;

	protected Decimal ea011vlr6;

	protected Decimal ea011vlr7;

	protected Decimal ea011vlr8;

	protected Decimal ea011vlr9;

	protected Decimal ea011vlr10;

	protected Decimal ea011vlr11;

	protected Decimal ea011vlr12;
	
	public void setEa011txcomis3(Decimal ea011txcomis3) {
		// Loading must come before the comparison; otherwise the incoming value would be compared
		// with a still-empty field and the change report would be wrong.
		if (isLazy()) { loadLazy(); }
		// Changes are reported only once the record has an id; a new, unsaved record is assigned
		// silently. The old value is compared with isEquals, so setting an equal value reports
		// nothing.
		if (getValorId()!=null && !isEquals(this.ea011txcomis3, ea011txcomis3)) {
			// Each field reports a fixed index, rising by one per field in declaration order (45
			// for txcomis3 up to 87 for vlr11). A new field must take the next free index and
			// existing indexes must not shift, or changes get reported under the wrong field.
			informeAlteracao(45);
		}
		// The assignment comes after the change check, because the check needs the previous value
		// still in the field.
		this.ea011txcomis3 = ea011txcomis3;
	}
	
	/**
	 * Getters load lazily too, so even a plain read may trigger a load of the whole record.
	 */
	public Decimal getEa011txcomis4() {
		if (isLazy()) { loadLazy(); }
		return ea011txcomis4;
	}
	public void setEa011txcomis4(Decimal ea011txcomis4) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011txcomis4, ea011txcomis4)) {
			informeAlteracao(46);
		}
		this.ea011txcomis4 = ea011txcomis4;
	}
	
	public Integer getEa011formula() {
		if (isLazy()) { loadLazy(); }
		return ea011formula;
	}
	public void setEa011formula(Integer ea011formula) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011formula, ea011formula)) {
			informeAlteracao(47);
		}
		this.ea011formula = ea011formula;
	}
	
	public Ba011 getBa011() {
		if (isLazy()) { loadLazy(); }
		return ba011;
	}
	/**
	 * Takes the Base type but stores it cast to Ba011; passing a Ba011Base that is not a Ba011
	 * fails here with ClassCastException. A null passes the cast and clears the link.
	 */
	public void setBa011(Ba011Base ba011) {
		if (isLazy()) { loadLazy(); }
		// The comparison runs against the uncast argument, so the change is reported before the
		// cast; if the cast then fails, the change has been reported but the field keeps its old
		// value.
		if (getValorId()!=null && !isEquals(this.ba011, ba011)) {
			informeAlteracao(48);
		}
		this.ba011 = (Ba011)ba011;
	}
	
	public Cb021 getCb021() {
		if (isLazy()) { loadLazy(); }
		return cb021;
	}
	/**
	 * Same pattern as setBa011: the argument must really be a Cb021 or null, and the cast happens
	 * only after the change check.
	 */
	public void setCb021(Cb021Base cb021) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.cb021, cb021)) {
			informeAlteracao(49);
		}
		this.cb021 = (Cb021)cb021;
	}
	
	public String getEa011pedcli() {
		if (isLazy()) { loadLazy(); }
		return ea011pedcli;
	}
	public void setEa011pedcli(String ea011pedcli) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011pedcli, ea011pedcli)) {
			informeAlteracao(50);
		}
		this.ea011pedcli = ea011pedcli;
	}
	
	public Integer getEa011seqpedcli() {
		if (isLazy()) { loadLazy(); }
		return ea011seqpedcli;
	}
	public void setEa011seqpedcli(Integer ea011seqpedcli) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011seqpedcli, ea011seqpedcli)) {
			informeAlteracao(51);
		}
		this.ea011seqpedcli = ea011seqpedcli;
	}
	
	public Ab20 getAb20() {
		if (isLazy()) { loadLazy(); }
		return ab20;
	}
	/**
	 * Ab20, Ab40, Ab36, Ab37, Ab17 and Ab16 setters all follow the same rule: accept the Base
	 * type, report by index, then cast to the concrete type on assignment.
	 */
	public void setAb20(Ab20Base ab20) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ab20, ab20)) {
			informeAlteracao(52);
		}
		this.ab20 = (Ab20)ab20;
	}
	
	public Ab40 getAb40() {
		if (isLazy()) { loadLazy(); }
		return ab40;
	}
	public void setAb40(Ab40Base ab40) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ab40, ab40)) {
			informeAlteracao(53);
		}
		this.ab40 = (Ab40)ab40;
	}
	
	public Ab36 getAb36() {
		if (isLazy()) { loadLazy(); }
		return ab36;
	}
	public void setAb36(Ab36Base ab36) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ab36, ab36)) {
			informeAlteracao(54);
		}
		this.ab36 = (Ab36)ab36;
	}
	
	public Ab37 getAb37() {
		if (isLazy()) { loadLazy(); }
		return ab37;
	}
	public void setAb37(Ab37Base ab37) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ab37, ab37)) {
			informeAlteracao(55);
		}
		this.ab37 = (Ab37)ab37;
	}
	
	public Ab17 getAb17() {
		if (isLazy()) { loadLazy(); }
		return ab17;
	}
	public void setAb17(Ab17Base ab17) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ab17, ab17)) {
			informeAlteracao(56);
		}
		this.ab17 = (Ab17)ab17;
	}
	
	public Ab16 getAb16() {
		if (isLazy()) { loadLazy(); }
		return ab16;
	}
	public void setAb16(Ab16Base ab16) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ab16, ab16)) {
			informeAlteracao(57);
		}
		this.ab16 = (Ab16)ab16;
	}
	
	public String getEa011codif() {
		if (isLazy()) { loadLazy(); }
		return ea011codif;
	}
	public void setEa011codif(String ea011codif) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011codif, ea011codif)) {
			informeAlteracao(58);
		}
		this.ea011codif = ea011codif;
	}
	
	public String getEa011tanque() {
		if (isLazy()) { loadLazy(); }
		return ea011tanque;
	}
	public void setEa011tanque(String ea011tanque) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011tanque, ea011tanque)) {
			informeAlteracao(59);
		}
		this.ea011tanque = ea011tanque;
	}
	
	/**
	 * Holds a second Ea01 reference named by the docult column, separate from any other link this
	 * record has to Ea01.
	 */
	public Ea01 getEa01ByEa011docult() {
		if (isLazy()) { loadLazy(); }
		return ea01ByEa011docult;
	}
	/**
	 * Same cast rule applies here: the argument must be an Ea01 or null. The change is reported
	 * under index 60.
	 */
	public void setEa01ByEa011docult(Ea01Base ea01ByEa011docult) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea01ByEa011docult, ea01ByEa011docult)) {
			informeAlteracao(60);
		}
		this.ea01ByEa011docult = (Ea01)ea01ByEa011docult;
	}
	
	public String getEa011msg() {
		if (isLazy()) { loadLazy(); }
		return ea011msg;
	}
	public void setEa011msg(String ea011msg) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011msg, ea011msg)) {
			informeAlteracao(61);
		}
		this.ea011msg = ea011msg;
	}
	
	public Decimal getEa011precomin() {
		if (isLazy()) { loadLazy(); }
		return ea011precomin;
	}
	/**
	 * Stored exactly as given; this setter does not check the minimum against ea011precomax, and
	 * null is accepted.
	 */
	public void setEa011precomin(Decimal ea011precomin) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011precomin, ea011precomin)) {
			informeAlteracao(62);
		}
		this.ea011precomin = ea011precomin;
	}
	
	public Decimal getEa011precomax() {
		if (isLazy()) { loadLazy(); }
		return ea011precomax;
	}
	/**
	 * No ordering against ea011precomin is enforced here; callers keep min and max consistent.
	 */
	public void setEa011precomax(Decimal ea011precomax) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011precomax, ea011precomax)) {
			informeAlteracao(63);
		}
		this.ea011precomax = ea011precomax;
	}
	
	public String getEa011aliqecf() {
		if (isLazy()) { loadLazy(); }
		return ea011aliqecf;
	}
	public void setEa011aliqecf(String ea011aliqecf) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011aliqecf, ea011aliqecf)) {
			informeAlteracao(64);
		}
		this.ea011aliqecf = ea011aliqecf;
	}
	
	public String getEa011totecf() {
		if (isLazy()) { loadLazy(); }
		return ea011totecf;
	}
	public void setEa011totecf(String ea011totecf) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011totecf, ea011totecf)) {
			informeAlteracao(65);
		}
		this.ea011totecf = ea011totecf;
	}
	
	public Integer getEa011incentivo() {
		if (isLazy()) { loadLazy(); }
		return ea011incentivo;
	}
	public void setEa011incentivo(Integer ea011incentivo) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011incentivo, ea011incentivo)) {
			informeAlteracao(66);
		}
		this.ea011incentivo = ea011incentivo;
	}
	
	public Integer getEa011indiciss() {
		if (isLazy()) { loadLazy(); }
		return ea011indiciss;
	}
	public void setEa011indiciss(Integer ea011indiciss) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011indiciss, ea011indiciss)) {
			informeAlteracao(67);
		}
		this.ea011indiciss = ea011indiciss;
	}
	
	public Integer getEa011codtribiss() {
		if (isLazy()) { loadLazy(); }
		return ea011codtribiss;
	}
	public void setEa011codtribiss(Integer ea011codtribiss) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011codtribiss, ea011codtribiss)) {
			informeAlteracao(68);
		}
		this.ea011codtribiss = ea011codtribiss;
	}
	
	public Integer getEa011soma() {
		if (isLazy()) { loadLazy(); }
		return ea011soma;
	}
	public void setEa011soma(Integer ea011soma) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011soma, ea011soma)) {
			informeAlteracao(69);
		}
		this.ea011soma = ea011soma;
	}
	
	public String getEa011strnaosoma() {
		if (isLazy()) { loadLazy(); }
		return ea011strnaosoma;
	}
	public void setEa011strnaosoma(String ea011strnaosoma) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011strnaosoma, ea011strnaosoma)) {
			informeAlteracao(70);
		}
		this.ea011strnaosoma = ea011strnaosoma;
	}
	
	public Integer getEa011itematend() {
		if (isLazy()) { loadLazy(); }
		return ea011itematend;
	}
	public void setEa011itematend(Integer ea011itematend) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011itematend, ea011itematend)) {
			informeAlteracao(71);
		}
		this.ea011itematend = ea011itematend;
	}
	
	public Integer getEa011indescala() {
		if (isLazy()) { loadLazy(); }
		return ea011indescala;
	}
	public void setEa011indescala(Integer ea011indescala) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011indescala, ea011indescala)) {
			informeAlteracao(72);
		}
		this.ea011indescala = ea011indescala;
	}
	
	public String getEa011cnpjfab() {
		if (isLazy()) { loadLazy(); }
		return ea011cnpjfab;
	}
	public void setEa011cnpjfab(String ea011cnpjfab) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011cnpjfab, ea011cnpjfab)) {
			informeAlteracao(73);
		}
		this.ea011cnpjfab = ea011cnpjfab;
	}
	
	public String getEa011codagreg() {
		if (isLazy()) { loadLazy(); }
		return ea011codagreg;
	}
	public void setEa011codagreg(String ea011codagreg) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011codagreg, ea011codagreg)) {
			informeAlteracao(74);
		}
		this.ea011codagreg = ea011codagreg;
	}
	
	public String getEa011strlivre0() {
		if (isLazy()) { loadLazy(); }
		return ea011strlivre0;
	}
	public void setEa011strlivre0(String ea011strlivre0) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011strlivre0, ea011strlivre0)) {
			informeAlteracao(75);
		}
		this.ea011strlivre0 = ea011strlivre0;
	}
	
	public Decimal getEa011vlr0() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr0;
	}
	/**
	 * The numbered value slots vlr0 to vlr12 are independent; the indexes for vlr0 to vlr11 run
	 * from 76 to 87 in slot order.
	 */
	public void setEa011vlr0(Decimal ea011vlr0) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr0, ea011vlr0)) {
			informeAlteracao(76);
		}
		this.ea011vlr0 = ea011vlr0;
	}
	
	public Decimal getEa011vlr1() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr1;
	}
	public void setEa011vlr1(Decimal ea011vlr1) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr1, ea011vlr1)) {
			informeAlteracao(77);
		}
		this.ea011vlr1 = ea011vlr1;
	}
	
	public Decimal getEa011vlr2() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr2;
	}
	public void setEa011vlr2(Decimal ea011vlr2) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr2, ea011vlr2)) {
			informeAlteracao(78);
		}
		this.ea011vlr2 = ea011vlr2;
	}
	
	public Decimal getEa011vlr3() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr3;
	}
	public void setEa011vlr3(Decimal ea011vlr3) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr3, ea011vlr3)) {
			informeAlteracao(79);
		}
		this.ea011vlr3 = ea011vlr3;
	}
	
	public Decimal getEa011vlr4() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr4;
	}
	public void setEa011vlr4(Decimal ea011vlr4) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr4, ea011vlr4)) {
			informeAlteracao(80);
		}
		this.ea011vlr4 = ea011vlr4;
	}
	
	public Decimal getEa011vlr5() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr5;
	}
	public void setEa011vlr5(Decimal ea011vlr5) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr5, ea011vlr5)) {
			informeAlteracao(81);
		}
		this.ea011vlr5 = ea011vlr5;
	}
	
	public Decimal getEa011vlr6() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr6;
	}
	public void setEa011vlr6(Decimal ea011vlr6) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr6, ea011vlr6)) {
			informeAlteracao(82);
		}
		this.ea011vlr6 = ea011vlr6;
	}
	
	public Decimal getEa011vlr7() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr7;
	}
	public void setEa011vlr7(Decimal ea011vlr7) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr7, ea011vlr7)) {
			informeAlteracao(83);
		}
		this.ea011vlr7 = ea011vlr7;
	}
	
	public Decimal getEa011vlr8() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr8;
	}
	public void setEa011vlr8(Decimal ea011vlr8) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr8, ea011vlr8)) {
			informeAlteracao(84);
		}
		this.ea011vlr8 = ea011vlr8;
	}
	
	public Decimal getEa011vlr9() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr9;
	}
	public void setEa011vlr9(Decimal ea011vlr9) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr9, ea011vlr9)) {
			informeAlteracao(85);
		}
		this.ea011vlr9 = ea011vlr9;
	}
	
	public Decimal getEa011vlr10() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr10;
	}
	public void setEa011vlr10(Decimal ea011vlr10) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr10, ea011vlr10)) {
			informeAlteracao(86);
		}
		this.ea011vlr10 = ea011vlr10;
	}
	
	public Decimal getEa011vlr11() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr11;
	}
	public void setEa011vlr11(Decimal ea011vlr11) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr11, ea011vlr11)) {
			informeAlteracao(87);
		}
		this.ea011vlr11 = ea011vlr11;
	}
	
	/**
	 * Only a getter is declared for this slot; it still triggers lazy loading like the others.
	 */
	public Decimal getEa011vlr12() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr12;
	}
	
}
