package sam.vo.cgs.base;

import java.util.Date;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import sam.vo.cas.base.Aa65Base;
import sam.vo.cas.base.Aa80Base;
import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab31;
import cadastro.Ab33;
import cadastro.Ab45;
import cadastro.Ab60;
import cadastro.Ab80;

/**
 * Base state for the Ab80 entity. Every accessor first calls loadLazy() so a lazy instance is
 * filled before it is read or changed. Each setter passes a fixed index to informeAlteracao, from
 * 2 for ab80versao up to 41 for ab45, in field order. Adding, removing or reordering fields means
 * keeping these indexes consistent with whatever reads them.
 */
public abstract class Ab80Base extends EntidadeMultitec {

	protected Long ab80id;
	protected Integer ab80versao;
	protected Aa65 aa65;
	protected Aa80 aa80;
	protected String ab80codigo;
	protected String ab80codaux;
	protected String ab80codrel;
	protected Date ab80dtirel;
	protected Date ab80dtfrel;
	protected Ab19 ab19ByAb80tipo;
	protected Ab19 ab19ByAb80regtrib;
	protected Integer ab80opcartaosat;
	protected String ab80opcartaonfce;
	protected Integer ab80nfexml;
	protected Integer ab80nfedanfe;
	protected Integer ab80b2b;
	protected Date ab80cpvda;
	protected Date ab80cuvda;
	protected Decimal ab80cmvda;
	protected Integer ab80cnfvda;
	protected Date ab80cdtvda;
	protected Ab02 ab02ByAb80cport;
	protected Ab19 ab19ByAb80coper;
	protected Ab18 ab18ByAb80cpcd;
	protected Ab31 ab31ByAb80ccondpagto;
	protected Ab60 ab60ByAb80ctabpreco;
	protected Ab15 ab15ByAb80cviapgto;
	protected Ab19 ab19ByAb80cramo;
	protected Ab80 ab80ByAb80cdespacho;
	protected Ab80 ab80ByAb80credespacho;
	protected Integer ab80cdespfrete;
	protected Integer ab80cmodfrete;
	protected Integer ab80cdespfretered;
	protected String ab80cabc;
	protected Integer ab80ctitvenc;
	protected Decimal ab80cdesctxcond;
	protected Integer ab80cdescdias;
	protected Integer ab80cdescdtbase;
	protected Decimal ab80cdesctxincond;
	protected Ab33 ab33;
	protected Ab45 ab45;
	
	/**
	 * This is the only setter that neither loads lazy state nor reports a change. It can therefore
	 * assign the identifier without forcing a load, and without recording a change on an instance
	 * whose id is still unset.
	 */
	public void setAb80id(Long ab80id) {
		this.ab80id = ab80id;
	}

	/**
	 * The load has to come before the read, or a lazy instance would return the field's unloaded
	 * default instead of its stored value.
	 */
	public Integer getAb80versao() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80versao;
	}

	/**
	 * Setter pattern used by every field below. First load, then compare with the current value,
	 * then assign. If the load came after the assignment, it could overwrite the new value. If it
	 * came before the comparison is skipped, the comparison would run against an unloaded value
	 * and could report a change that did not happen, or miss a real one.
	 */
	public void setAb80versao(Integer ab80versao) {
		if (isLazy()) {
			loadLazy();
		}
		// A change is reported only when the entity already has an id and the value really
		// differs. Setting an equal value, or setting anything on an instance whose getValorId()
		// is null, records nothing.
		if (getValorId() != null && !isEquals(this.ab80versao, ab80versao)) {
			informeAlteracao(2);
		}
		this.ab80versao = ab80versao;
	}

	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return aa65;
	}

	/**
	 * The parameter is typed to the Base class, but the field keeps the concrete Aa65. A non-null
	 * argument that is not an Aa65 throws ClassCastException. Because the report happens first,
	 * the change is recorded and then the assignment fails. Null passes the cast and clears the
	 * field.
	 */
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa65, aa65)) {
			informeAlteracao(3);
		}
		this.aa65 = (Aa65) aa65;
	}

	public Aa80 getAa80() {
		if (isLazy()) {
			loadLazy();
		}
		return aa80;
	}

	/**
	 * Same cast rule as setAa65: a non-null argument must be an Aa80. If it is not, the cast fails
	 * after the change has already been reported.
	 */
	public void setAa80(Aa80Base aa80) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa80, aa80)) {
			informeAlteracao(4);
		}
		this.aa80 = (Aa80) aa80;
	}

	public String getAb80codigo() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80codigo;
	}

	public void setAb80codigo(String ab80codigo) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80codigo, ab80codigo)) {
			informeAlteracao(5);
		}
		this.ab80codigo = ab80codigo;
	}

	public String getAb80codaux() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80codaux;
	}

	public void setAb80codaux(String ab80codaux) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80codaux, ab80codaux)) {
			informeAlteracao(6);
		}
		this.ab80codaux = ab80codaux;
	}

	public String getAb80codrel() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80codrel;
	}

	public void setAb80codrel(String ab80codrel) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80codrel, ab80codrel)) {
			informeAlteracao(7);
		}
		this.ab80codrel = ab80codrel;
	}

	public Date getAb80dtirel() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80dtirel;
	}

	/**
	 * Date fields keep the caller's reference as given. Mutating that Date afterwards changes this
	 * entity's value without going through the setter, so no change is reported.
	 */
	public void setAb80dtirel(Date ab80dtirel) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80dtirel, ab80dtirel)) {
			informeAlteracao(8);
		}
		this.ab80dtirel = ab80dtirel;
	}

	public Date getAb80dtfrel() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80dtfrel;
	}

	public void setAb80dtfrel(Date ab80dtfrel) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80dtfrel, ab80dtfrel)) {
			informeAlteracao(9);
		}
		this.ab80dtfrel = ab80dtfrel;
	}

	public Ab19 getAb19ByAb80tipo() {
		if (isLazy()) {
			loadLazy();
		}
		return ab19ByAb80tipo;
	}

	/**
	 * The four Ab19 fields (tipo, regtrib, coper, cramo) share one type but report different
	 * indexes: 10, 11, 23 and 28. Using the wrong setter records a change on a different field.
	 */
	public void setAb19ByAb80tipo(Ab19Base ab19ByAb80tipo) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab19ByAb80tipo, ab19ByAb80tipo)) {
			informeAlteracao(10);
		}
		this.ab19ByAb80tipo = (Ab19) ab19ByAb80tipo;
	}

	public Ab19 getAb19ByAb80regtrib() {
		if (isLazy()) {
			loadLazy();
		}
		return ab19ByAb80regtrib;
	}

	public void setAb19ByAb80regtrib(Ab19Base ab19ByAb80regtrib) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab19ByAb80regtrib, ab19ByAb80regtrib)) {
			informeAlteracao(11);
		}
		this.ab19ByAb80regtrib = (Ab19) ab19ByAb80regtrib;
	}

	public Integer getAb80opcartaosat() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80opcartaosat;
	}

	public void setAb80opcartaosat(Integer ab80opcartaosat) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80opcartaosat, ab80opcartaosat)) {
			informeAlteracao(12);
		}
		this.ab80opcartaosat = ab80opcartaosat;
	}

	public String getAb80opcartaonfce() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80opcartaonfce;
	}

	public void setAb80opcartaonfce(String ab80opcartaonfce) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80opcartaonfce, ab80opcartaonfce)) {
			informeAlteracao(13);
		}
		this.ab80opcartaonfce = ab80opcartaonfce;
	}

	public Integer getAb80nfexml() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80nfexml;
	}

	public void setAb80nfexml(Integer ab80nfexml) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80nfexml, ab80nfexml)) {
			informeAlteracao(14);
		}
		this.ab80nfexml = ab80nfexml;
	}

	public Integer getAb80nfedanfe() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80nfedanfe;
	}

	public void setAb80nfedanfe(Integer ab80nfedanfe) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80nfedanfe, ab80nfedanfe)) {
			informeAlteracao(15);
		}
		this.ab80nfedanfe = ab80nfedanfe;
	}

	public Integer getAb80b2b() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80b2b;
	}

	public void setAb80b2b(Integer ab80b2b) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80b2b, ab80b2b)) {
			informeAlteracao(16);
		}
		this.ab80b2b = ab80b2b;
	}

	public Date getAb80cpvda() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cpvda;
	}

	public void setAb80cpvda(Date ab80cpvda) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cpvda, ab80cpvda)) {
			informeAlteracao(17);
		}
		this.ab80cpvda = ab80cpvda;
	}

	public Date getAb80cuvda() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cuvda;
	}

	public void setAb80cuvda(Date ab80cuvda) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cuvda, ab80cuvda)) {
			informeAlteracao(18);
		}
		this.ab80cuvda = ab80cuvda;
	}

	public Decimal getAb80cmvda() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cmvda;
	}

	/**
	 * Decimal values are compared with isEquals, not by identity. Whether a value with a different
	 * scale counts as a change therefore depends on isEquals.
	 */
	public void setAb80cmvda(Decimal ab80cmvda) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cmvda, ab80cmvda)) {
			informeAlteracao(19);
		}
		this.ab80cmvda = ab80cmvda;
	}

	public Integer getAb80cnfvda() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cnfvda;
	}

	public void setAb80cnfvda(Integer ab80cnfvda) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cnfvda, ab80cnfvda)) {
			informeAlteracao(20);
		}
		this.ab80cnfvda = ab80cnfvda;
	}

	public Date getAb80cdtvda() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cdtvda;
	}

	public void setAb80cdtvda(Date ab80cdtvda) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cdtvda, ab80cdtvda)) {
			informeAlteracao(21);
		}
		this.ab80cdtvda = ab80cdtvda;
	}

	public Ab02 getAb02ByAb80cport() {
		if (isLazy()) {
			loadLazy();
		}
		return ab02ByAb80cport;
	}

	public void setAb02ByAb80cport(Ab02Base ab02ByAb80cport) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab02ByAb80cport, ab02ByAb80cport)) {
			informeAlteracao(22);
		}
		this.ab02ByAb80cport = (Ab02) ab02ByAb80cport;
	}

	public Ab19 getAb19ByAb80coper() {
		if (isLazy()) {
			loadLazy();
		}
		return ab19ByAb80coper;
	}

	public void setAb19ByAb80coper(Ab19Base ab19ByAb80coper) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab19ByAb80coper, ab19ByAb80coper)) {
			informeAlteracao(23);
		}
		this.ab19ByAb80coper = (Ab19) ab19ByAb80coper;
	}

	public Ab18 getAb18ByAb80cpcd() {
		if (isLazy()) {
			loadLazy();
		}
		return ab18ByAb80cpcd;
	}

	public void setAb18ByAb80cpcd(Ab18Base ab18ByAb80cpcd) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab18ByAb80cpcd, ab18ByAb80cpcd)) {
			informeAlteracao(24);
		}
		this.ab18ByAb80cpcd = (Ab18) ab18ByAb80cpcd;
	}

	public Ab31 getAb31ByAb80ccondpagto() {
		if (isLazy()) {
			loadLazy();
		}
		return ab31ByAb80ccondpagto;
	}

	public void setAb31ByAb80ccondpagto(Ab31Base ab31ByAb80ccondpagto) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab31ByAb80ccondpagto, ab31ByAb80ccondpagto)) {
			informeAlteracao(25);
		}
		this.ab31ByAb80ccondpagto = (Ab31) ab31ByAb80ccondpagto;
	}

	public Ab60 getAb60ByAb80ctabpreco() {
		if (isLazy()) {
			loadLazy();
		}
		return ab60ByAb80ctabpreco;
	}

	public void setAb60ByAb80ctabpreco(Ab60Base ab60ByAb80ctabpreco) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab60ByAb80ctabpreco, ab60ByAb80ctabpreco)) {
			informeAlteracao(26);
		}
		this.ab60ByAb80ctabpreco = (Ab60) ab60ByAb80ctabpreco;
	}

	public Ab15 getAb15ByAb80cviapgto() {
		if (isLazy()) {
			loadLazy();
		}
		return ab15ByAb80cviapgto;
	}

	public void setAb15ByAb80cviapgto(Ab15Base ab15ByAb80cviapgto) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab15ByAb80cviapgto, ab15ByAb80cviapgto)) {
			informeAlteracao(27);
		}
		this.ab15ByAb80cviapgto = (Ab15) ab15ByAb80cviapgto;
	}

	public Ab19 getAb19ByAb80cramo() {
		if (isLazy()) {
			loadLazy();
		}
		return ab19ByAb80cramo;
	}

	public void setAb19ByAb80cramo(Ab19Base ab19ByAb80cramo) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab19ByAb80cramo, ab19ByAb80cramo)) {
			informeAlteracao(28);
		}
		this.ab19ByAb80cramo = (Ab19) ab19ByAb80cramo;
	}

	public Ab80 getAb80ByAb80cdespacho() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80ByAb80cdespacho;
	}

	/**
	 * This field points to another Ab80 row, and the target may be this same instance. The change
	 * check uses isEquals, so assigning an equal reference again reports nothing.
	 */
	public void setAb80ByAb80cdespacho(Ab80Base ab80ByAb80cdespacho) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80ByAb80cdespacho, ab80ByAb80cdespacho)) {
			informeAlteracao(29);
		}
		this.ab80ByAb80cdespacho = (Ab80) ab80ByAb80cdespacho;
	}

	public Ab80 getAb80ByAb80credespacho() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80ByAb80credespacho;
	}

	/**
	 * This second self-reference to Ab80 is separate from ab80ByAb80cdespacho and is reported
	 * under its own index, 30.
	 */
	public void setAb80ByAb80credespacho(Ab80Base ab80ByAb80credespacho) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80ByAb80credespacho, ab80ByAb80credespacho)) {
			informeAlteracao(30);
		}
		this.ab80ByAb80credespacho = (Ab80) ab80ByAb80credespacho;
	}

	public Integer getAb80cdespfrete() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cdespfrete;
	}

	public void setAb80cdespfrete(Integer ab80cdespfrete) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cdespfrete, ab80cdespfrete)) {
			informeAlteracao(31);
		}
		this.ab80cdespfrete = ab80cdespfrete;
	}

	public Integer getAb80cmodfrete() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cmodfrete;
	}

	public void setAb80cmodfrete(Integer ab80cmodfrete) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cmodfrete, ab80cmodfrete)) {
			informeAlteracao(32);
		}
		this.ab80cmodfrete = ab80cmodfrete;
	}

	public Integer getAb80cdespfretered() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cdespfretered;
	}

	public void setAb80cdespfretered(Integer ab80cdespfretered) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cdespfretered, ab80cdespfretered)) {
			informeAlteracao(33);
		}
		this.ab80cdespfretered = ab80cdespfretered;
	}

	public String getAb80cabc() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cabc;
	}

	public void setAb80cabc(String ab80cabc) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cabc, ab80cabc)) {
			informeAlteracao(34);
		}
		this.ab80cabc = ab80cabc;
	}

	public Integer getAb80ctitvenc() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80ctitvenc;
	}

	public void setAb80ctitvenc(Integer ab80ctitvenc) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80ctitvenc, ab80ctitvenc)) {
			informeAlteracao(35);
		}
		this.ab80ctitvenc = ab80ctitvenc;
	}

	public Decimal getAb80cdesctxcond() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cdesctxcond;
	}

	public void setAb80cdesctxcond(Decimal ab80cdesctxcond) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cdesctxcond, ab80cdesctxcond)) {
			informeAlteracao(36);
		}
		this.ab80cdesctxcond = ab80cdesctxcond;
	}

	public Integer getAb80cdescdias() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cdescdias;
	}

	public void setAb80cdescdias(Integer ab80cdescdias) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cdescdias, ab80cdescdias)) {
			informeAlteracao(37);
		}
		this.ab80cdescdias = ab80cdescdias;
	}

	public Integer getAb80cdescdtbase() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cdescdtbase;
	}

	public void setAb80cdescdtbase(Integer ab80cdescdtbase) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cdescdtbase, ab80cdescdtbase)) {
			informeAlteracao(38);
		}
		this.ab80cdescdtbase = ab80cdescdtbase;
	}

	public Decimal getAb80cdesctxincond() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cdesctxincond;
	}

	public void setAb80cdesctxincond(Decimal ab80cdesctxincond) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cdesctxincond, ab80cdesctxincond)) {
			informeAlteracao(39);
		}
		this.ab80cdesctxincond = ab80cdesctxincond;
	}

	public Ab33 getAb33() {
		if (isLazy()) {
			loadLazy();
		}
		return ab33;
	}

	/**
	 * A non-null argument must be an Ab33. Otherwise the cast throws after informeAlteracao(40)
	 * has already run.
	 */
	public void setAb33(Ab33Base ab33) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab33, ab33)) {
			informeAlteracao(40);
		}
		this.ab33 = (Ab33) ab33;
	}

	public Ab45 getAb45() {
		if (isLazy()) {
			loadLazy();
		}
		return ab45;
	}

	/**
	 * Last tracked field, index 41. A new field added after this one would continue from 42.
	 */
	public void setAb45(Ab45Base ab45) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab45, ab45)) {
			informeAlteracao(41);
		}
		this.ab45 = (Ab45) ab45;
	}

}
