/*
 * DocVar is a mutable holder of values for the FormulaVar contract: an id, three Date fields, five
 * rep ids numbered 0 to 4, five Decimal fields ea01txcomis0 to 4, four more Long ids and a tarefa
 * string. The two constructors differ only in how the Long id fields are filled. One takes the ids
 * directly. The other takes entity objects and reduces each one to its getValorId(). After
 * construction, every field can be read or replaced through its getter and setter pair, and no
 * method depends on another being called first.
 */
package sam.vo.srf;

import java.util.Date;

import sam.business.kernel.FormulaVar;
import sam.types.Decimal;
import sam.vo.cadastro.Aa601;
import cadastro.Ab19;
import cadastro.Ab80;

/**
 * Nothing in this class ties ea01repN to ea01txcomisN with the same N. They are ten separate
 * fields, so code that reads them in pairs must keep the indices matched itself.
 */
public class DocVar implements FormulaVar {

	//Header
	private Long ea01id;
	private Date ea01dtemis;
	private Date ea01dtes;
	private Date ea012datacambio;
	private Long ea01rep0;
	private Long ea01rep1;
	private Long ea01rep2;
	private Long ea01rep3;
	private Long ea01rep4;
	private Decimal ea01txcomis0;
	private Decimal ea01txcomis1;
	private Decimal ea01txcomis2;
	private Decimal ea01txcomis3;
	private Decimal ea01txcomis4;
	private Long ea01devmotivo;
	private Long ea012despacho;
	private Long ea012redespacho;
	private Long ea012emunicipio;
	//Extra
	private String tarefa;

	/**
	 * Each argument is stored exactly as given, with no null checks or defaults. A null id, date,
	 * Decimal or tarefa therefore stays null and reaches whoever reads the getter.
	 */
	public DocVar(Long ea01id, Date ea01dtemis, Date ea01dtes, Date ea012datacambio,
			Long ea01rep0, Long ea01rep1, Long ea01rep2, Long ea01rep3, Long ea01rep4,
			Decimal ea01txcomis0, Decimal ea01txcomis1, Decimal ea01txcomis2, Decimal ea01txcomis3, Decimal ea01txcomis4,
			Long ea01devmotivo, Long ea012despacho, Long ea012redespacho, Long ea012emunicipio,
			String tarefa) {

		this.ea01id = ea01id;
		this.ea01dtemis = ea01dtemis;
		this.ea012datacambio = ea012datacambio;
		this.ea01dtes = ea01dtes;
		this.ea01rep0 = ea01rep0;
		this.ea01rep1 = ea01rep1;
		this.ea01rep2 = ea01rep2;
		this.ea01rep3 = ea01rep3;
		this.ea01rep4 = ea01rep4;
		this.ea01txcomis0 = ea01txcomis0;
		this.ea01txcomis1 = ea01txcomis1;
		this.ea01txcomis2 = ea01txcomis2;
		this.ea01txcomis3 = ea01txcomis3;
		this.ea01txcomis4 = ea01txcomis4;
		this.ea01devmotivo = ea01devmotivo;
		this.ea012despacho = ea012despacho;
		this.ea012redespacho = ea012redespacho;
		this.ea012emunicipio = ea012emunicipio;

		this.tarefa = tarefa;
	}

	/**
	 * Each entity argument is turned into its getValorId(), and a null entity becomes a null field
	 * instead of throwing. For example, if rep0Entity is null and rep1Entity.getValorId() returns
	 * 7, then ea01rep0 is null and ea01rep1 is 7. Dates and Decimals are assigned by reference, so
	 * changing a passed Date later also changes what this object returns.
	 */
	public DocVar(Long ea01id, Date ea01dtemis, Date ea01dtes, Date ea012datacambio,
			Ab80 rep0Entity, Ab80 rep1Entity, Ab80 rep2Entity, Ab80 rep3Entity, Ab80 rep4Entity,
			Decimal ea01txcomis0, Decimal ea01txcomis1, Decimal ea01txcomis2, Decimal ea01txcomis3, Decimal ea01txcomis4,
			Ab19 devmotivo, Ab80 despachoEntity, Ab80 redespachoEntity, Aa601 municipioCity,
			String tarefa) {

		this.ea01id = ea01id;
		this.ea01dtemis = ea01dtemis;
		this.ea01dtes = ea01dtes;
		this.ea012datacambio = ea012datacambio;
		this.ea01rep0 = (rep0Entity != null? rep0Entity.getValorId(): null);
		this.ea01rep1 = (rep1Entity != null? rep1Entity.getValorId(): null);
		this.ea01rep2 = (rep2Entity != null? rep2Entity.getValorId(): null);
		this.ea01rep3 = (rep3Entity != null? rep3Entity.getValorId(): null);
		this.ea01rep4 = (rep4Entity != null? rep4Entity.getValorId(): null);
		this.ea01txcomis0 = ea01txcomis0;
		this.ea01txcomis1 = ea01txcomis1;
		this.ea01txcomis2 = ea01txcomis2;
		this.ea01txcomis3 = ea01txcomis3;
		this.ea01txcomis4 = ea01txcomis4;
		// devmotivo, despachoEntity and municipioCity are of three different declared types. All
		// of them are reduced through the same getValorId() call and the same null guard as the
		// rep entities.
		this.ea01devmotivo = (devmotivo != null? devmotivo.getValorId(): null);
		this.ea012despacho = (despachoEntity != null? despachoEntity.getValorId(): null);
		this.ea012redespacho = (redespachoEntity != null? redespachoEntity.getValorId(): null);
		this.ea012emunicipio = (municipioCity != null? municipioCity.getValorId(): null);

		this.tarefa = tarefa;
	}

	/**
	 * init() does nothing because both constructors already set every field. Calling it neither
	 * resets nor computes any value.
	 */
	@Override
	public void init() {
	}

	/**
	 * The getters return the stored reference as is. The setters replace it without any check, so
	 * any field, including the id, can be set to null after construction.
	 */
	public Long getEa01id() {
		return ea01id;
	}

	public void setEa01id(Long ea01id) {
		this.ea01id = ea01id;
	}

	public Date getEa01dtemis() {
		return ea01dtemis;
	}

	public void setEa01dtemis(Date ea01dtemis) {
		this.ea01dtemis = ea01dtemis;
	}

	public Date getEa01dtes() {
		return ea01dtes;
	}

	public void setEa01dtes(Date ea01dtes) {
		this.ea01dtes = ea01dtes;
	}

	public Date getEa012datacambio() {
		return ea012datacambio;
	}

	public void setEa012datacambio(Date ea012datacambio) {
		this.ea012datacambio = ea012datacambio;
	}

	public Long getEa01rep0() {
		return ea01rep0;
	}

	public void setEa01rep0(Long ea01rep0) {
		this.ea01rep0 = ea01rep0;
	}

	public Long getEa01rep1() {
		return ea01rep1;
	}

	public void setEa01rep1(Long ea01rep1) {
		this.ea01rep1 = ea01rep1;
	}

	public Long getEa01rep2() {
		return ea01rep2;
	}

	public void setEa01rep2(Long ea01rep2) {
		this.ea01rep2 = ea01rep2;
	}

	public Long getEa01rep3() {
		return ea01rep3;
	}

	public void setEa01rep3(Long ea01rep3) {
		this.ea01rep3 = ea01rep3;
	}

	public Long getEa01rep4() {
		return ea01rep4;
	}

	public void setEa01rep4(Long ea01rep4) {
		this.ea01rep4 = ea01rep4;
	}

	public Decimal getEa01txcomis0() {
		return ea01txcomis0;
	}

	public void setEa01txcomis0(Decimal ea01txcomis0) {
		this.ea01txcomis0 = ea01txcomis0;
	}

	public Decimal getEa01txcomis1() {
		return ea01txcomis1;
	}

	public void setEa01txcomis1(Decimal ea01txcomis1) {
		this.ea01txcomis1 = ea01txcomis1;
	}

	public Decimal getEa01txcomis2() {
		return ea01txcomis2;
	}

	public void setEa01txcomis2(Decimal ea01txcomis2) {
		this.ea01txcomis2 = ea01txcomis2;
	}

	public Decimal getEa01txcomis3() {
		return ea01txcomis3;
	}

	public void setEa01txcomis3(Decimal ea01txcomis3) {
		this.ea01txcomis3 = ea01txcomis3;
	}

	public Decimal getEa01txcomis4() {
		return ea01txcomis4;
	}

	public void setEa01txcomis4(Decimal ea01txcomis4) {
		this.ea01txcomis4 = ea01txcomis4;
	}

	public Long getEa012despacho() {
		return ea012despacho;
	}

	public void setEa012despacho(Long ea012despacho) {
		this.ea012despacho = ea012despacho;
	}

	public Long getEa012redespacho() {
		return ea012redespacho;
	}

	public void setEa012redespacho(Long ea012redespacho) {
		this.ea012redespacho = ea012redespacho;
	}

	public Long getEa01devmotivo() {
		return ea01devmotivo;
	}

	public void setEa01devmotivo(Long ea01devmotivo) {
		this.ea01devmotivo = ea01devmotivo;
	}

	public Long getEa012emunicipio() {
		return ea012emunicipio;
	}

	public void setEa012emunicipio(Long ea012emunicipio) {
		this.ea012emunicipio = ea012emunicipio;
	}

	/**
	 * tarefa is the only String field, and neither constructor nor setter validates or trims it.
	 */
	public String getTarefa() {
		return tarefa;
	}

	public void setTarefa(String tarefa) {
		this.tarefa = tarefa;
	}
}
