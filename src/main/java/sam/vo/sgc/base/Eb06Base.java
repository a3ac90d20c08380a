/*
 * Maps one database row of nineteen columns onto an entity that can start as a lazy placeholder
 * holding only its id, tracks which columns change, and owns a cascade collection of child Eb061
 * rows. ormQueryCreate reads columns by position in the same order as the propriedades array, and
 * ormGetValores writes them back in that order, with any custom fields placed after the fixed
 * columns. While the object is lazy, each getter and setter first calls loadLazy, which fetches
 * the full row by id through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters
 * report a changed column to informeAlteracao only once the entity has an id. The relationship
 * list is built once by criaRelacionamentos and cached in joins.
 */
package sam.vo.sgc.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab22;
import cadastro.Ab24;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab22Base;
import sam.vo.cgs.base.Ab24Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.sgc.Eb06;
import sam.vo.sgc.Eb061;

public abstract class Eb06Base  extends EntidadeMultitec{

	/**
	 * Array de propriedades do VO
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("eb06id", java.sql.Types.BIGINT),
			new PropriedadeVO("eb06versao", java.sql.Types.INTEGER),
			new PropriedadeVO("eb06empresa", java.sql.Types.BIGINT),
			new PropriedadeVO("eb06nome", java.sql.Types.VARCHAR),
			new PropriedadeVO("eb06docent", java.sql.Types.BIGINT),
			new PropriedadeVO("eb06docnome", java.sql.Types.VARCHAR),
			new PropriedadeVO("eb06docnum", java.sql.Types.INTEGER),
			new PropriedadeVO("eb06docser", java.sql.Types.VARCHAR),
			new PropriedadeVO("eb06docdata", java.sql.Types.DATE),
			new PropriedadeVO("eb06docemit", java.sql.Types.VARCHAR),
			new PropriedadeVO("eb06docobs", java.sql.Types.VARCHAR),
			new PropriedadeVO("eb06valor", java.sql.Types.DOUBLE),
			new PropriedadeVO("eb06dti", java.sql.Types.DATE),
			new PropriedadeVO("eb06dtf", java.sql.Types.DATE),
			new PropriedadeVO("eb06lcp", java.sql.Types.BIGINT),
			new PropriedadeVO("eb06rateiocc", java.sql.Types.BIGINT),
			new PropriedadeVO("eb06arquivo", java.sql.Types.VARCHAR),
			new PropriedadeVO("eb06du", java.sql.Types.VARCHAR),
			new PropriedadeVO("eb06nv", java.sql.Types.INTEGER),
			};

	/**
	 * Stays null until a relationship method first asks for it, then holds the unmodifiable list
	 * from criaRelacionamentos for the life of this object.
	 */
	private List<Relacionamento> joins;

	
	/**
	 * Atributo eb06id 
	 */
	protected Long eb06id;
	/**
	 * Atributo eb06versao 
	 */
	protected Integer eb06versao;
	/**
	 * Atributo aa65 (coluna eb06empresa) 
	 */
	protected Aa65 aa65;
	/**
	 * Atributo eb06nome 
	 */
	protected String eb06nome;
	/**
	 * Atributo ab80 (coluna eb06docent) 
	 */
	protected Ab80 ab80;
	/**
	 * Atributo eb06docnome 
	 */
	protected String eb06docnome;
	/**
	 * Atributo eb06docnum 
	 */
	protected Integer eb06docnum;
	/**
	 * Atributo eb06docser 
	 */
	protected String eb06docser;
	/**
	 * Atributo eb06docdata 
	 */
	protected Date eb06docdata;
	/**
	 * Atributo eb06docemit 
	 */
	protected String eb06docemit;
	/**
	 * Atributo eb06docobs 
	 */
	protected String eb06docobs;
	/**
	 * Atributo eb06valor 
	 */
	protected Decimal eb06valor;
	/**
	 * Atributo eb06dti 
	 */
	protected Date eb06dti;
	/**
	 * Atributo eb06dtf 
	 */
	protected Date eb06dtf;
	/**
	 * Atributo ab24 (coluna eb06lcp) 
	 */
	protected Ab24 ab24;
	/**
	 * Atributo ab22 (coluna eb06rateiocc) 
	 */
	protected Ab22 ab22;
	/**
	 * Atributo eb06arquivo 
	 */
	protected String eb06arquivo;
	/**
	 * Atributo eb06du 
	 */
	protected String eb06du;
	/**
	 * Atributo eb06nv 
	 */
	protected Integer eb06nv;
	
	/**
	 * Starts as an EmptySet marker meaning the children have not been fetched; getEb061s and
	 * addToEb061s replace the marker on first use, and ormGetRegistrosCascade skips it while it is
	 * still the marker.
	 */
	protected java.util.Set<Eb061> eb061s;
	

	/**
	 * Construtor Default.
	 *
	 * @param eb06id Long
	 * @param isLazy boolean
	 */
	public Eb06Base(Long eb06id, boolean isLazy) {
		super(isLazy);
		this.eb06id = eb06id;
		this.eb06versao = 1;
		this.eb061s = new EmptySet<Eb061>();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
		
	}

	//Getters and Setters

	/**
	 * Getter do atributo eb06id.
	 *
	 * @return Long
	 */
	public Long getEb06id() {
		return this.eb06id;
	}

	/**
	 * Setter do atributo eb06id.
	 *
	 * @param eb06id Long
	 */
	public void setEb06id(Long eb06id) {
		this.eb06id = eb06id;
	}

	/**
	 * Getter do atributo eb06versao.
	 *
	 * @return Integer
	 */
	public Integer getEb06versao() {
		// Loading before the read means a placeholder returns the stored value rather than its own
		// unset null.
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.eb06versao;
	}

	/**
	 * Setter do atributo eb06versao.
	 *
	 * @param eb06versao Integer
	 */
	public void setEb06versao(Integer eb06versao) {
		// Loading first matters here: without it the comparison below would be against the
		// placeholder's null, and a value equal to the stored one would be wrongly reported as a
		// change.
		if (this.isLazy()) {
			this.loadLazy();
		}
		// Changes are reported only for rows that already have an id; a new row with a null id is
		// not tracked column by column.
		if (this.getValorId() != null && !this.isEquals(this.eb06versao, eb06versao)) {
			this.informeAlteracao(2); //eb06versao
		}
		this.eb06versao = eb06versao;
	}

	/**
	 * Getter do atributo aa65.
	 *
	 * @return Aa65
	 */
	public Aa65 getAa65() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.aa65;
	}

	/**
	 * Setter do atributo aa65.
	 *
	 * @param aa65 Aa65
	 */
	public void setAa65(Aa65Base aa65) {
		// The parameter is typed as Aa65Base so criaRelacionamentos can find this setter by
		// reflection with Aa65Base.class; the assignment below casts, so an argument that is not
		// an Aa65 throws ClassCastException.
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !this.isEquals(this.aa65, aa65)) {
			this.informeAlteracao(3); //aa65
		}
		this.aa65 = (Aa65) aa65;
	}

	/**
	 * Getter do atributo eb06nome.
	 *
	 * @return String
	 */
	public String getEb06nome() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.eb06nome;
	}

	/**
	 * Setter do atributo eb06nome.
	 *
	 * @param eb06nome String
	 */
	public void setEb06nome(String eb06nome) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !this.isEquals(this.eb06nome, eb06nome)) {
			this.informeAlteracao(4); //eb06nome
		}
		this.eb06nome = eb06nome;
	}

	/**
	 * Getter do atributo ab80.
	 *
	 * @return Ab80
	 */
	public Ab80 getAb80() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.ab80;
	}

	/**
	 * Setter do atributo ab80.
	 *
	 * @param ab80 Ab80
	 */
	public void setAb80(Ab80Base ab80) {
		// Same pattern as setAa65: typed by Ab80Base for the reflective lookup, with a cast to
		// Ab80 on assignment.
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !this.isEquals(this.ab80, ab80)) {
			this.informeAlteracao(5); //ab80
		}
		this.ab80 = (Ab80) ab80;
	}

	/**
	 * Getter do atributo eb06docnome.
	 *
	 * @return String
	 */
	public String getEb06docnome() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.eb06docnome;
	}

	/**
	 * Setter do atributo eb06docnome.
	 *
	 * @param eb06docnome String
	 */
	public void setEb06docnome(String eb06docnome) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !this.isEquals(this.eb06docnome, eb06docnome)) {
			this.informeAlteracao(6); //eb06docnome
		}
		this.eb06docnome = eb06docnome;
	}

	/**
	 * Getter do atributo eb06docnum.
	 *
	 * @return Integer
	 */
	public Integer getEb06docnum() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.eb06docnum;
	}

	/**
	 * Setter do atributo eb06docnum.
	 *
	 * @param eb06docnum Integer
	 */
	public void setEb06docnum(Integer eb06docnum) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !this.isEquals(this.eb06docnum, eb06docnum)) {
			this.informeAlteracao(7); //eb06docnum
		}
		this.eb06docnum = eb06docnum;
	}

	/**
	 * Getter do atributo eb06docser.
	 *
	 * @return String
	 */
	public String getEb06docser() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.eb06docser;
	}

	/**
	 * Setter do atributo eb06docser.
	 *
	 * @param eb06docser String
	 */
	public void setEb06docser(String eb06docser) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !this.isEquals(this.eb06docser, eb06docser)) {
			this.informeAlteracao(8); //eb06docser
		}
		this.eb06docser = eb06docser;
	}

	/**
	 * Getter do atributo eb06docdata.
	 *
	 * @return Date
	 */
	public Date getEb06docdata() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.eb06docdata;
	}

	/**
	 * Setter do atributo eb06docdata.
	 *
	 * @param eb06docdata Date
	 */
	public void setEb06docdata(Date eb06docdata) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !this.isEquals(this.eb06docdata, eb06docdata)) {
			this.informeAlteracao(9); //eb06docdata
		}
		this.eb06docdata = eb06docdata;
	}

	/**
	 * Getter do atributo eb06docemit.
	 *
	 * @return String
	 */
	public String getEb06docemit() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.eb06docemit;
	}

	/**
	 * Setter do atributo eb06docemit.
	 *
	 * @param eb06docemit String
	 */
	public void setEb06docemit(String eb06docemit) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !this.isEquals(this.eb06docemit, eb06docemit)) {
			this.informeAlteracao(10); //eb06docemit
		}
		this.eb06docemit = eb06docemit;
	}

	/**
	 * Getter do atributo eb06docobs.
	 *
	 * @return String
	 */
	public String getEb06docobs() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.eb06docobs;
	}

	/**
	 * Setter do atributo eb06docobs.
	 *
	 * @param eb06docobs String
	 */
	public void setEb06docobs(String eb06docobs) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !this.isEquals(this.eb06docobs, eb06docobs)) {
			this.informeAlteracao(11); //eb06docobs
		}
		this.eb06docobs = eb06docobs;
	}

	/**
	 * Getter do atributo eb06valor.
	 *
	 * @return Decimal
	 */
	public Decimal getEb06valor() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.eb06valor;
	}

	/**
	 * Setter do atributo eb06valor.
	 *
	 * @param eb06valor Decimal
	 */
	public void setEb06valor(Decimal eb06valor) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !this.isEquals(this.eb06valor, eb06valor)) {
			this.informeAlteracao(12); //eb06valor
		}
		this.eb06valor = eb06valor;
	}

	/**
	 * Getter do atributo eb06dti.
	 *
	 * @return Date
	 */
	public Date getEb06dti() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.eb06dti;
	}

	/**
	 * Setter do atributo eb06dti.
	 *
	 * @param eb06dti Date
	 */
	public void setEb06dti(Date eb06dti) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !this.isEquals(this.eb06dti, eb06dti)) {
			this.informeAlteracao(13); //eb06dti
		}
		this.eb06dti = eb06dti;
	}

	/**
	 * Getter do atributo eb06dtf.
	 *
	 * @return Date
	 */
	public Date getEb06dtf() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.eb06dtf;
	}

	/**
	 * Setter do atributo eb06dtf.
	 *
	 * @param eb06dtf Date
	 */
	public void setEb06dtf(Date eb06dtf) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !this.isEquals(this.eb06dtf, eb06dtf)) {
			this.informeAlteracao(14); //eb06dtf
		}
		this.eb06dtf = eb06dtf;
	}

	/**
	 * Getter do atributo ab24.
	 *
	 * @return Ab24
	 */
	public Ab24 getAb24() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.ab24;
	}

	/**
	 * Setter do atributo ab24.
	 *
	 * @param ab24 Ab24
	 */
	public void setAb24(Ab24Base ab24) {
		// Typed by Ab24Base so criaRelacionamentos can find it; reports column 15 (eb06lcp) on
		// change.
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !this.isEquals(this.ab24, ab24)) {
			this.informeAlteracao(15); //ab24
		}
		this.ab24 = (Ab24) ab24;
	}

	/**
	 * Getter do atributo ab22.
	 *
	 * @return Ab22
	 */
	public Ab22 getAb22() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.ab22;
	}

	/**
	 * Setter do atributo ab22.
	 *
	 * @param ab22 Ab22
	 */
	public void setAb22(Ab22Base ab22) {
		// Typed by Ab22Base so criaRelacionamentos can find it; reports column 16 (eb06rateiocc)
		// on change.
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !this.isEquals(this.ab22, ab22)) {
			this.informeAlteracao(16); //ab22
		}
		this.ab22 = (Ab22) ab22;
	}

	/**
	 * Getter do atributo eb06arquivo.
	 *
	 * @return String
	 */
	public String getEb06arquivo() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.eb06arquivo;
	}

	/**
	 * Setter do atributo eb06arquivo.
	 *
	 * @param eb06arquivo String
	 */
	public void setEb06arquivo(String eb06arquivo) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !this.isEquals(this.eb06arquivo, eb06arquivo)) {
			this.informeAlteracao(17); //eb06arquivo
		}
		this.eb06arquivo = eb06arquivo;
	}

	/**
	 * Getter do atributo eb06du.
	 *
	 * @return String
	 */
	public String getEb06du() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.eb06du;
	}

	/**
	 * Setter do atributo eb06du.
	 *
	 * @param eb06du String
	 */
	public void setEb06du(String eb06du) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !this.isEquals(this.eb06du, eb06du)) {
			this.informeAlteracao(18); //eb06du
		}
		this.eb06du = eb06du;
	}

	/**
	 * Getter do atributo eb06nv.
	 *
	 * @return Integer
	 */
	public Integer getEb06nv() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.eb06nv;
	}

	/**
	 * Setter do atributo eb06nv.
	 *
	 * @param eb06nv Integer
	 */
	public void setEb06nv(Integer eb06nv) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !this.isEquals(this.eb06nv, eb06nv)) {
			this.informeAlteracao(19); //eb06nv
		}
		this.eb06nv = eb06nv;
	}

	/**
	 * On first call the EmptySet marker is swapped for a set obtained from getSetLazy, keyed on
	 * the child column eb061planilha; later calls return that same set.
	 */
	public java.util.Set<Eb061> getEb061s() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(eb061s instanceof EmptySet) {
			eb061s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy(this, "eb061planilha", Eb061.class);
		}
		return eb061s;
	}	
	
	
/**
 * Replaces the set directly, with no lazy load and no change report; a null set is later tolerated
 * by addToEb061s.
 */
public void setEb061s(java.util.Set<Eb061> eb061s) {
		this.eb061s = eb061s;
	}

/**
 * Registered by criaRelacionamentos as the method for the eb061s relationship, so each child is
 * added through here. A null child is ignored.
 */
public void addToEb061s(Eb061 eb061){
	if(eb061 == null) return;
	if (isLazy()) loadLazy();
	
	if(this.eb061s == null)
		this.eb061s = new PersistSet<Eb061>(Eb061.class);
	
	// While inLoadLazy is set, the EmptySet marker is replaced by a fresh empty PersistSet instead
	// of a DAO query; otherwise the existing children are fetched first so the new one joins them.
	if(this.eb061s instanceof EmptySet) {
		if(this.inLoadLazy)
			this.eb061s = new PersistSet<Eb061>(Eb061.class);
		else {
			this.eb061s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy(this, "eb061planilha", Eb061.class);
		}
	}
	
	// The back-reference is set before adding, so the child always points at this parent once it
	// is in the set.
	eb061.setEb06(this);
	this.eb061s.add(eb061);
		
}


@Override
@SuppressWarnings("unused")
public void ormQueryCreate(IResultSetControl rs, int offset)throws Exception {
 // Each read advances propIndex by one, so the column order must match propriedades exactly; with
 // offset 1, eb06id is read from column 1 and eb06nv from column 19.
 int propIndex = 0;

			this.eb06id = rs.getLong(offset + propIndex++);
			this.eb06versao = rs.getInteger(offset + propIndex++);

			this.aa65 = new Aa65(rs.getLong(offset + propIndex++), true);
			this.eb06nome = rs.getString(offset + propIndex++);

			// The column is read once for the null test, and by then propIndex has already
			// advanced, so the id is read again at propIndex - 1. Example: propIndex is 4 before
			// the test and 5 after it, so both reads use offset + 4. A null id leaves ab80 null
			// instead of creating a placeholder.
			this.ab80 = (rs.getLong(offset + propIndex++) == null) ? null : new Ab80(rs.getLong(offset+ (propIndex - 1)), true);
			this.eb06docnome = rs.getString(offset + propIndex++);
			this.eb06docnum = rs.getInteger(offset + propIndex++);
			this.eb06docser = rs.getString(offset + propIndex++);
			this.eb06docdata = rs.getDate(offset + propIndex++);
			this.eb06docemit = rs.getString(offset + propIndex++);
			this.eb06docobs = rs.getString(offset + propIndex++);
			this.eb06valor = rs.getDecimal(offset + propIndex++);
			this.eb06dti = rs.getDate(offset + propIndex++);
			this.eb06dtf = rs.getDate(offset + propIndex++);

			this.ab24 = new Ab24(rs.getLong(offset + propIndex++), true);
			// Same read-twice pattern as ab80: a null eb06rateiocc leaves ab22 null.
			this.ab22 = (rs.getLong(offset + propIndex++) == null) ? null : new Ab22(rs.getLong(offset+ (propIndex - 1)), true);
			this.eb06arquivo = rs.getString(offset + propIndex++);
			this.eb06du = rs.getString(offset + propIndex++);
			this.eb06nv = rs.getInteger(offset + propIndex++);
	
	// Custom fields follow the 19 fixed columns, so with offset 1 the first custom value is read
	// from column 20.
	PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		    if(customFields != null) {
		        for(int i = 0; i < customFields.length ; i++) {
			       this.setCustomFieldValue(customFields[i].getNome(), rs.getObject(offset + propIndex++, MultiSQLType.NO_TYPED), false);
			    }
			}
	}
 
 /**
  * Fetches a fully loaded instance of the same class by id and copies its state into this object.
  * Any failure, including the not-found exception thrown below, is rethrown wrapped in a
  * MultitecRuntimeException carrying the generic message.
  */
 private void loadLazy() {
		try {
			EntidadeMultitec entidadeMultitec = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if(entidadeMultitec == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			this.ormDuplicarLazy(entidadeMultitec);
			// The flag is cleared only after the copy succeeds, so a failed load leaves the object
			// lazy and the next accessor tries again.
			this.isLazy = false;
		}catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}


		/**
		 * Assigns fields directly rather than through setters, so copying neither reports changes
		 * nor triggers another lazy load. The argument must be an Eb06, or the cast throws
		 * ClassCastException. The child set is copied by reference, so both objects share the same
		 * eb061s.
		 */
		@Override
		public void ormDuplicarLazy(EntidadeMultitec multitec){
			Eb06 object = (Eb06)multitec;

			this.eb06id = object.eb06id;
			this.eb06versao = object.eb06versao;
			this.aa65 = object.aa65;
			this.eb06nome = object.eb06nome;
			this.ab80 = object.ab80;
			this.eb06docnome = object.eb06docnome;
			this.eb06docnum = object.eb06docnum;
			this.eb06docser = object.eb06docser;
			this.eb06docdata = object.eb06docdata;
			this.eb06docemit = object.eb06docemit;
			this.eb06docobs = object.eb06docobs;
			this.eb06valor = object.eb06valor;
			this.eb06dti = object.eb06dti;
			this.eb06dtf = object.eb06dtf;
			this.ab24 = object.ab24;
			this.ab22 = object.ab22;
			this.eb06arquivo = object.eb06arquivo;
			this.eb06du = object.eb06du;
			this.eb06nv = object.eb06nv;
			this.eb061s = object.eb061s;
	

			PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		    if(customFields != null) {
		        for(int i = 0; i < customFields.length ; i++) {
			       this.setCustomFieldValue(customFields[i].getNome(),object.getCustomFieldValue(customFields[i].getNome()) , false);
			    }
			}			

		}


	@Override
	public Object[] ormGetValores() {
		// The array is sized by ormGetPropriedades, which includes custom fields when there are
		// any, so there is room for the values appended after the 19 fixed ones. Reads go through
		// the getters, so a lazy object is loaded first.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		int cont = 0;

			valores[cont++] = this.getEb06id();
			valores[cont++] = this.getEb06versao();
				// Foreign keys are written as the related entity's id, or null when there is no
				// related entity.
				valores[cont++] = this.getAa65() == null ? null : this.getAa65().getValorId();
			valores[cont++] = this.getEb06nome();
				valores[cont++] = this.getAb80() == null ? null : this.getAb80().getValorId();
			valores[cont++] = this.getEb06docnome();
			valores[cont++] = this.getEb06docnum();
			valores[cont++] = this.getEb06docser();
			// Dates are converted to java.sql.Date, which keeps the same millisecond value, for
			// the DATE columns.
			valores[cont++] = this.getEb06docdata() == null ? null : new java.sql.Date(this.getEb06docdata().getTime());
			valores[cont++] = this.getEb06docemit();
			valores[cont++] = this.getEb06docobs();
			valores[cont++] = this.getEb06valor();
			valores[cont++] = this.getEb06dti() == null ? null : new java.sql.Date(this.getEb06dti().getTime());
			valores[cont++] = this.getEb06dtf() == null ? null : new java.sql.Date(this.getEb06dtf().getTime());
				valores[cont++] = this.getAb24() == null ? null : this.getAb24().getValorId();
				valores[cont++] = this.getAb22() == null ? null : this.getAb22().getValorId();
			valores[cont++] = this.getEb06arquivo();
			valores[cont++] = this.getEb06du();
			valores[cont++] = this.getEb06nv();
	
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields != null) {
				for(int i = 0; i < customFields.length; i++){
					valores[cont++] = this.getCustomFieldValue(customFields[i].getNome());
				}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		// Depends on eb06id staying at index 0 of propriedades.
		return this.propriedades[0].getNome();
	}
	@Override
	public Long getValorId() {
		return this.eb06id;
	}

	@Override
	public void ormSetValorId(Long id){
		this.eb06id = id;
	}


	@Override
	public String ormGetCampoVersao() {
		// Depends on eb06versao staying at index 1 of propriedades.
		return this.propriedades[1].getNome();
	}

	@Override
	public void ormSetValorVersao(int version) {
	   // Goes through the setter, so on a row with an id a different version is reported as change
	   // 2.
	   this.setEb06versao(version);
	}
	
	@Override
	public int ormGetValorVersao() { return this.eb06versao;}
	

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When the class has custom fields, the fixed properties are combined with them by
		// criaPropriedadesAgrupadas; otherwise the fixed array itself is returned.
		if(super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(this.propriedades);
		else
			return this.propriedades;
	}


	@Override
	public String ormGetSequenceName() {
		return "eb_sequence";
	}

	@Override
	public int ormGetIndexId(int offset) {
		// The id is the first column, so its index is simply the offset; with offset 1 it is
		// column 1.
		return 0 + offset;
	}

	
	/**
	 * Builds five relationships: four from this row's foreign-key column to the referenced
	 * entity's id column, each with its setter found by reflection, and a cascade one-to-many from
	 * eb06id to the child column eb061planilha. Any reflection failure becomes a RuntimeException.
	 */
	private java.util.List<Relacionamento> criaRelacionamentos(){
		java.util.List<Relacionamento> tempList = new java.util.ArrayList<Relacionamento>(5);
		try{
		Relacionamento relacionamento = new Relacionamento();
	
		relacionamento = new Relacionamento();
		relacionamento.setJoinName("aa65");
		relacionamento.setEntidadeDoParametro(new Aa65());
		relacionamento.setColunaObjeto("eb06empresa");
		relacionamento.setColunaParametro("aa65id");
		relacionamento.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
		tempList.add(relacionamento);
		

		relacionamento = new Relacionamento();
		relacionamento.setJoinName("ab80");
		relacionamento.setEntidadeDoParametro(new Ab80());
		relacionamento.setColunaObjeto("eb06docent");
		relacionamento.setColunaParametro("ab80id");
		relacionamento.setMetodo(this.getClass().getMethod("setAb80", Ab80Base.class));
		tempList.add(relacionamento);
		

		relacionamento = new Relacionamento();
		relacionamento.setJoinName("ab24");
		relacionamento.setEntidadeDoParametro(new Ab24());
		relacionamento.setColunaObjeto("eb06lcp");
		relacionamento.setColunaParametro("ab24id");
		relacionamento.setMetodo(this.getClass().getMethod("setAb24", Ab24Base.class));
		tempList.add(relacionamento);
		

		relacionamento = new Relacionamento();
		relacionamento.setJoinName("ab22");
		relacionamento.setEntidadeDoParametro(new Ab22());
		relacionamento.setColunaObjeto("eb06rateiocc");
		relacionamento.setColunaParametro("ab22id");
		relacionamento.setMetodo(this.getClass().getMethod("setAb22", Ab22Base.class));
		tempList.add(relacionamento);
		

		relacionamento = new Relacionamento();
		relacionamento.setJoinName("eb061s");
		relacionamento.setCascadeJoin(true);
		relacionamento.setEntidadeDoParametro(new Eb061());
		relacionamento.setColunaObjeto("eb06id");
		relacionamento.setColunaParametro("eb061planilha");
		// The method is looked up with the runtime class of the new Eb061 instance, which matches
		// the addToEb061s(Eb061) signature.
		relacionamento.setMetodo(this.getClass().getMethod("addToEb061s", relacionamento.getEntidadeDoParametro().getClass()));
		tempList.add(relacionamento);
		

		// Wrapped as unmodifiable, so the cached joins list cannot be altered by callers.
		return Collections.unmodifiableList(tempList);
		}catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}	

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if(this.joins == null)
			this.joins = this.criaRelacionamentos();
		return this.joins;
	}
	
	@Override
	public java.util.List<java.util.Collection> ormGetRegistrosCascade(){

		java.util.List<java.util.Collection> tempList = new ArrayList<java.util.Collection>();
			// Children are included only after the set has been loaded or replaced; while it is
			// still the EmptySet marker, nothing is cascaded.
			if(!(this.eb061s instanceof EmptySet))
				tempList.add(this.eb061s);
		return tempList;		
	}
	
	
		@Override
	public Relacionamento ormGetRelacionamentoByName(String labelCampo) throws Exception{
		if(this.joins == null)
			this.joins = this.criaRelacionamentos();
		for(Relacionamento relacionamento : this.joins)
			if(relacionamento.getJoinName().equalsIgnoreCase(labelCampo))
				return relacionamento;
		return null;
	}	
	
	
	@Override
	public java.util.List<Relacionamento> ormGetRelacionamentosCascade(){
		if(this.joins == null)
			this.joins = this.criaRelacionamentos();
		java.util.List<Relacionamento> relacionamentosCascade = new ArrayList<Relacionamento>();
		for(Relacionamento r : this.joins)
			if(r.isCascadeJoin())
				relacionamentosCascade.add(r);
		
		return relacionamentosCascade;
	}

	@Override
	public boolean equals(Object obj) {

		if(this.isLazy()) {
			this.loadLazy();
		}

	   if(this == obj)
	   	return true;
	   if( null == obj)
	   	return false;
	   if(this.getClass() != obj.getClass())
	   	return false;


	    Eb06 other = (Eb06)obj;
		if (this.aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else {
			if (other.getAa65() == null)
				return false ;
				if (this.aa65.getValorId() == null){
					if (other.getAa65().getValorId() != null)
						return false;
				} else if(!this.aa65.getValorId().equals(other.getAa65().getValorId()))
					return false;
		}
		if (this.eb06nome == null) {
			if (other.getEb06nome() != null)
				return false;
		} else if(!this.eb06nome.equals(other.getEb06nome()))
			return false;

	 return true;

	}

	@Override
	public int hashCode() {
		if(this.isLazy()) {
			this.loadLazy();
		}

		StringBuffer sb = new StringBuffer("");

			sb.append(aa65 != null && aa65.getValorId() != null ? aa65.getValorId() :"");
			sb.append(eb06nome == null ? "" : eb06nome);

		return sb.toString().hashCode();
	}

	@Override
	public String toString(){

		if(this.isLazy()) {
			this.loadLazy();
		}

		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
			for(PropriedadeVO p : this.propriedades){
				if(i != 0)
					sb.append(";");
					sb.append(p.getNome()).append("=").append(valores[i]);
				i++;
		}
		return sb.toString();
	}

}
