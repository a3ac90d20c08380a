/*
 * Maps one aa64 database record onto typed fields for an ORM kernel, using a fixed column layout
 * of positions 0 to 14 followed by any custom fields. Values arrive in one of two ways: eagerly
 * from a result set through ormQueryCreate, or on first access through loadLazy, which fetches a
 * full copy and copies it in with ormDuplicarLazy. The order in propriedades, ormQueryCreate,
 * ormDuplicarLazy and ormGetValores must stay identical, because each of them addresses columns by
 * position. Equality and hashing depend on aa64nome alone.
 */
package sam.vo.cas.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa64;

public abstract class Aa64Base extends EntidadeMultitec {
	
	/**
	 * Positional column metadata: an entry's index is its slot in ormGetValores and its offset in
	 * ormQueryCreate. DOUBLE columns are held as Decimal, and DATE columns are held as
	 * java.util.Date.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("aa64id", java.sql.Types.BIGINT),	
		new PropriedadeVO("aa64versao", java.sql.Types.INTEGER),	
		new PropriedadeVO("aa64nome", java.sql.Types.VARCHAR),	
		new PropriedadeVO("aa64str1", java.sql.Types.VARCHAR),	
		new PropriedadeVO("aa64str2", java.sql.Types.VARCHAR),	
		new PropriedadeVO("aa64str3", java.sql.Types.VARCHAR),	
		new PropriedadeVO("aa64vlr1", java.sql.Types.DOUBLE),	
		new PropriedadeVO("aa64vlr2", java.sql.Types.DOUBLE),	
		new PropriedadeVO("aa64vlr3", java.sql.Types.DOUBLE),	
		new PropriedadeVO("aa64dt1", java.sql.Types.DATE),	
		new PropriedadeVO("aa64dt2", java.sql.Types.DATE),	
		new PropriedadeVO("aa64dt3", java.sql.Types.DATE),	
		new PropriedadeVO("aa64chk1", java.sql.Types.INTEGER),	
		new PropriedadeVO("aa64chk2", java.sql.Types.INTEGER),	
		new PropriedadeVO("aa64chk3", java.sql.Types.INTEGER),	
	};

	/**
	 * Cached result of criaRelacionamentos, built on the first relationship lookup and reused
	 * afterwards.
	 */
	private List<Relacionamento> joins;
	
	protected Long aa64id;
	protected Integer aa64versao;
	protected String aa64nome;
	protected String aa64str1;
	protected String aa64str2;
	protected String aa64str3;
	protected Decimal aa64vlr1;
	protected Decimal aa64vlr2;
	protected Decimal aa64vlr3;
	protected Date aa64dt1;
	protected Date aa64dt2;
	protected Date aa64dt3;
	protected Integer aa64chk1;
	protected Integer aa64chk2;
	protected Integer aa64chk3;

	/**
	 * The lazy flag goes to the superclass, and the version starts at 1. All other columns stay
	 * null until they are loaded or set.
	 */
	public Aa64Base(Long aa64id, boolean lazy) {
		super(lazy);
		this.aa64id = aa64id;
		this.aa64versao = 1;

	}

	/**
	 * The id is known from construction, so this getter reads the field without triggering a lazy
	 * load, and setAa64id reports no change.
	 */
	public Long getAa64id() { 
		return aa64id;
	}
	public void setAa64id(Long aa64id) {
		this.aa64id = aa64id;
	}
	public Integer getAa64versao() {
    	// The first access on a lazy instance fetches the whole row from the database, so every
    	// getter below may hit the database once.
    	if (isLazy()) loadLazy();
		return aa64versao;
	}
	public void setAa64versao(Integer aa64versao) {
    	if (isLazy()) loadLazy();
		// A change is reported only when the record already has an id and isEquals sees a
		// different value. The number passed is the column's position counted from 1 in
		// propriedades (aa64versao is second, so 2). The same scheme runs up to 15 for aa64chk3.
		if (getValorId()!= null && !isEquals(this.aa64versao, aa64versao)) {
			informeAlteracao(2);
		}
		this.aa64versao = aa64versao;
	}
	public String getAa64nome() {
    	if (isLazy()) loadLazy();
		return aa64nome;
	}
	public void setAa64nome(String aa64nome) {
    	if (isLazy()) loadLazy();
		if (getValorId()!= null && !isEquals(this.aa64nome, aa64nome)) {
			informeAlteracao(3);
		}
		this.aa64nome = aa64nome;
	}
	public String getAa64str1() {
    	if (isLazy()) loadLazy();
		return aa64str1;
	}
	public void setAa64str1(String aa64str1) {
    	if (isLazy()) loadLazy();
		if (getValorId()!= null && !isEquals(this.aa64str1, aa64str1)) {
			informeAlteracao(4);
		}
		this.aa64str1 = aa64str1;
	}
	public String getAa64str2() {
    	if (isLazy()) loadLazy();
		return aa64str2;
	}
	public void setAa64str2(String aa64str2) {
    	if (isLazy()) loadLazy();
		if (getValorId()!= null && !isEquals(this.aa64str2, aa64str2)) {
			informeAlteracao(5);
		}
		this.aa64str2 = aa64str2;
	}
	public String getAa64str3() {
    	if (isLazy()) loadLazy();
		return aa64str3;
	}
	public void setAa64str3(String aa64str3) {
    	if (isLazy()) loadLazy();
		if (getValorId()!= null && !isEquals(this.aa64str3, aa64str3)) {
			informeAlteracao(6);
		}
		this.aa64str3 = aa64str3;
	}
	public Decimal getAa64vlr1() {
    	if (isLazy()) loadLazy();
		return aa64vlr1;
	}
	public void setAa64vlr1(Decimal aa64vlr1) {
    	if (isLazy()) loadLazy();
		if (getValorId()!= null && !isEquals(this.aa64vlr1, aa64vlr1)) {
			informeAlteracao(7);
		}
		this.aa64vlr1 = aa64vlr1;
	}
	public Decimal getAa64vlr2() {
    	if (isLazy()) loadLazy();
		return aa64vlr2;
	}
	public void setAa64vlr2(Decimal aa64vlr2) {
    	if (isLazy()) loadLazy();
		if (getValorId()!= null && !isEquals(this.aa64vlr2, aa64vlr2)) {
			informeAlteracao(8);
		}
		this.aa64vlr2 = aa64vlr2;
	}
	public Decimal getAa64vlr3() {
    	if (isLazy()) loadLazy();
		return aa64vlr3;
	}
	public void setAa64vlr3(Decimal aa64vlr3) {
    	if (isLazy()) loadLazy();
		if (getValorId()!= null && !isEquals(this.aa64vlr3, aa64vlr3)) {
			informeAlteracao(9);
		}
		this.aa64vlr3 = aa64vlr3;
	}
	public Date getAa64dt1() {
    	if (isLazy()) loadLazy();
		return aa64dt1;
	}
	public void setAa64dt1(Date aa64dt1) {
    	if (isLazy()) loadLazy();
		if (getValorId()!= null && !isEquals(this.aa64dt1, aa64dt1)) {
			informeAlteracao(10);
		}
		this.aa64dt1 = aa64dt1;
	}
	public Date getAa64dt2() {
    	if (isLazy()) loadLazy();
		return aa64dt2;
	}
	public void setAa64dt2(Date aa64dt2) {
    	if (isLazy()) loadLazy();
		if (getValorId()!= null && !isEquals(this.aa64dt2, aa64dt2)) {
			informeAlteracao(11);
		}
		this.aa64dt2 = aa64dt2;
	}
	public Date getAa64dt3() {
    	if (isLazy()) loadLazy();
		return aa64dt3;
	}
	public void setAa64dt3(Date aa64dt3) {
    	if (isLazy()) loadLazy();
		if (getValorId()!= null && !isEquals(this.aa64dt3, aa64dt3)) {
			informeAlteracao(12);
		}
		this.aa64dt3 = aa64dt3;
	}
	public Integer getAa64chk1() {
    	if (isLazy()) loadLazy();
		return aa64chk1;
	}
	public void setAa64chk1(Integer aa64chk1) {
    	if (isLazy()) loadLazy();
		if (getValorId()!= null && !isEquals(this.aa64chk1, aa64chk1)) {
			informeAlteracao(13);
		}
		this.aa64chk1 = aa64chk1;
	}
	public Integer getAa64chk2() {
    	if (isLazy()) loadLazy();
		return aa64chk2;
	}
	public void setAa64chk2(Integer aa64chk2) {
    	if (isLazy()) loadLazy();
		if (getValorId()!= null && !isEquals(this.aa64chk2, aa64chk2)) {
			informeAlteracao(14);
		}
		this.aa64chk2 = aa64chk2;
	}
	public Integer getAa64chk3() {
    	if (isLazy()) loadLazy();
		return aa64chk3;
	}
	public void setAa64chk3(Integer aa64chk3) {
    	if (isLazy()) loadLazy();
		if (getValorId()!= null && !isEquals(this.aa64chk3, aa64chk3)) {
			informeAlteracao(15);
		}
		this.aa64chk3 = aa64chk3;
	}

	@Override
	public void ormQueryCreate(IResultSetControl control, int indice) throws Exception {
	    // Columns are read at indice plus a fixed offset. For example, with indice 1, aa64id comes
	    // from column 1 and aa64chk3 comes from column 15.
	    this.aa64id = control.getLong(indice + 0);	
	    this.aa64versao = control.getInteger(indice + 1);	
	    this.aa64nome = control.getString(indice + 2);	
	    this.aa64str1 = control.getString(indice + 3);	
	    this.aa64str2 = control.getString(indice + 4);	
	    this.aa64str3 = control.getString(indice + 5);	
	    this.aa64vlr1 = control.getDecimal(indice + 6);	
	    this.aa64vlr2 = control.getDecimal(indice + 7);	
	    this.aa64vlr3 = control.getDecimal(indice + 8);	
	    this.aa64dt1 = control.getDate(indice + 9);	
	    this.aa64dt2 = control.getDate(indice + 10);	
	    this.aa64dt3 = control.getDate(indice + 11);	
	    this.aa64chk1 = control.getInteger(indice + 12);	
	    this.aa64chk2 = control.getInteger(indice + 13);	
	    this.aa64chk3 = control.getInteger(indice + 14);	
		// A null array means there are no custom fields. Otherwise custom field j is read at
		// indice + 15 + j, so the first one follows aa64chk3 directly.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int j = 0; j < customFields.length; j++) {
				setCustomFieldValue(customFields[j].getNome(), control.getObject(indice + j + 15, MultiSQLType.NO_TYPED), false);
			}
		}	
	}	

	private void loadLazy() {
		try {
			// The row is looked up by concrete class and current id. A null result raises the
			// not-found error, but the catch below wraps it, so that message is attached as the
			// cause.
			EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (instancia == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			ormDuplicarLazy(instancia);
			// The flag is cleared only after the copy succeeds, so a failed load is attempted
			// again on the next access.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		// The entity must be an Aa64, otherwise the cast throws. Fields are assigned directly
		// rather than through setters, so no changes are reported and no lazy load recurses.
		Aa64 lazy = (Aa64) entidade;
		this.aa64id = lazy.aa64id;
		this.aa64versao = lazy.aa64versao;
		this.aa64nome = lazy.aa64nome;
		this.aa64str1 = lazy.aa64str1;
		this.aa64str2 = lazy.aa64str2;
		this.aa64str3 = lazy.aa64str3;
		this.aa64vlr1 = lazy.aa64vlr1;
		this.aa64vlr2 = lazy.aa64vlr2;
		this.aa64vlr3 = lazy.aa64vlr3;
		this.aa64dt1 = lazy.aa64dt1;
		this.aa64dt2 = lazy.aa64dt2;
		this.aa64dt3 = lazy.aa64dt3;
		this.aa64chk1 = lazy.aa64chk1;
		this.aa64chk2 = lazy.aa64chk2;
		this.aa64chk3 = lazy.aa64chk3;
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int j = 0; j < customFields.length; j++) {
				setCustomFieldValue(customFields[j].getNome(), lazy.getCustomFieldValue(customFields[j].getNome()), false);
			}
		}	
	}

	@Override
	public Object[] ormGetValores() {
		// The array is sized by ormGetPropriedades, which includes custom fields when they exist.
		// The getters used below trigger the lazy load.
		Object[] oValores = new Object[ormGetPropriedades().length];
		oValores[0] = this.getAa64id();	
		oValores[1] = this.getAa64versao();	
		oValores[2] = this.getAa64nome();	
		oValores[3] = this.getAa64str1();	
		oValores[4] = this.getAa64str2();	
		oValores[5] = this.getAa64str3();	
		oValores[6] = this.getAa64vlr1();	
		oValores[7] = this.getAa64vlr2();	
		oValores[8] = this.getAa64vlr3();	
		// Dates are converted to java.sql.Date for binding as SQL DATE values, and a null date
		// stays null.
		oValores[9] = this.getAa64dt1() == null ? null : new java.sql.Date(this.getAa64dt1().getTime());	
		oValores[10] = this.getAa64dt2() == null ? null : new java.sql.Date(this.getAa64dt2().getTime());	
		oValores[11] = this.getAa64dt3() == null ? null : new java.sql.Date(this.getAa64dt3().getTime());	
		oValores[12] = this.getAa64chk1();	
		oValores[13] = this.getAa64chk2();	
		oValores[14] = this.getAa64chk3();	
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int j = 0; j < customFields.length; j++) {
				// Custom values fill the slots after the fifteen base columns, matching the order
				// in ormQueryCreate.
				oValores[15 + j] = getCustomFieldValue(customFields[j].getNome());
			}
		}
		return oValores;		
	}

	@Override
	public void validar() throws ValidacaoCadastroException {

	}
	
	@Override
	public String getCampoId() {
		return "aa64id";
	}

	@Override
	public Long getValorId() {
		return aa64id;
	}
	
	@Override
	public void ormSetValorId(Long aValue) {
		aa64id = aValue;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "aa64versao";
	}

	@Override
	public void ormSetValorVersao(int aValue) {
		// This goes through the setter, so it can load lazily and reports change 2 when the record
		// has an id.
		setAa64versao(aValue);
	}

	@Override
	public int ormGetValorVersao() {
		// The field is read directly, without a lazy load. A null version fails with a
		// NullPointerException when unboxed.
		return (int) aa64versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, the merged array from criaPropriedadesAgrupadas is returned.
		// Otherwise the fifteen base entries are returned.
		if (super.getCustomFields(this.getClass())!=null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	@Override
	public int ormGetIndexId(int argGroup) {
		// The id sits at offset 0 in the column layout, so its index equals the group offset that
		// is passed in.
		return 0 + argGroup;
	}
	
	private List<Relacionamento> criaRelacionamentos() {
		// The list is empty and wrapped as unmodifiable, so this entity declares no relationships,
		// and every lookup below works on an empty list.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(0);
		try {
			return Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The list is built on first use and then cached, so every caller receives the same
		// unmodifiable instance.
		if (joins == null) joins = criaRelacionamentos();		
		return joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Returns null rather than an empty list, so callers must treat null as meaning no
		// cascaded records.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String aJoinName) throws Exception {
		if (joins == null) joins = criaRelacionamentos();		
		for (Relacionamento join : joins) {
			// Names are matched case-insensitively and the first match wins. When nothing matches,
			// null is returned, which is always the case while joins is empty.
			if(join.getJoinName().equalsIgnoreCase(aJoinName)) {
				return join;
			}
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) joins = criaRelacionamentos();		
		// A new mutable list is built on each call, so callers may change it without affecting
		// joins.
		List<Relacionamento> cascadeJoins = new ArrayList<>();
		for (Relacionamento join : joins) {
			if(join.isCascadeJoin()) {
				cascadeJoins.add(join);
			}
		}
		return cascadeJoins;
	}		

	@Override
	public boolean equals(Object obj) {
		// Both sides are loaded before comparing: this one explicitly, and the other through its
		// getter.
		if (isLazy()) loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		// Classes must match exactly, so a subclass instance never equals an Aa64.
		if (getClass() != obj.getClass())
			return false;
		Aa64 other = (Aa64)obj;
		// Only aa64nome is compared. Two records with different ids but the same name are equal,
		// and two records whose names are both null are also equal.
		if (aa64nome == null) {
			if (other.getAa64nome() != null)
				return false;
		} else if (!aa64nome.equals(other.getAa64nome()))
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) loadLazy();
		StringBuffer sb = new StringBuffer("");
		// A null name hashes like an empty string, which keeps the hash consistent with equals
		// since both depend only on aa64nome.
		sb.append((aa64nome==null ? "":aa64nome));
		return sb.toString().hashCode();
	}	

	@Override
	public String toString() {
		if (isLazy()) loadLazy();
		boolean bPrimeiro = true;
		int i = 0;
		StringBuilder buff = new StringBuilder();
		// Values come from ormGetValores, but only the base propriedades are iterated, so custom
		// fields are left out. Output looks like aa64id=5;aa64versao=1;aa64nome=null..., and dates
		// appear in java.sql.Date form.
		Object[] valores = ormGetValores();
		for(PropriedadeVO prop : propriedades) {
			if(!bPrimeiro)
				buff.append(";");
			buff.append(prop.getNome()).append("=").append(valores[i++]);
			bPrimeiro = false;
		}
		return buff.toString();
	}

}
