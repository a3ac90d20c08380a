/*
 * Maps one database record onto a Java object with lazy loading, change tracking and ORM hooks.
 * The propriedades array fixes the column order that ormQueryCreate reads, ormGetValores writes
 * and toString prints, and any custom fields come after the 21 fixed columns. An instance built
 * lazy holds only its id until a getter, equals, hashCode or toString calls loadLazy. loadLazy
 * fetches the full record through EntidadeMultitecDAO and copies it in via ormDuplicarLazy. The
 * field setters other than setAb35id and setAb36s report a changed value with informeAlteracao,
 * but only when the record already has an id. Relations to other entities, including the cascaded
 * Ab36 child set, are described once by criaRelacionamentos and cached in joins.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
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
import cadastro.Ab18;
import cadastro.Ab20;
import cadastro.Ab23;
import cadastro.Ab35;
import cadastro.Ab36;
import cadastro.Ab60;

public abstract class Ab35Base  extends  EntidadeMultitec {
	
	/**
	 * Column order here is shared by ormQueryCreate (offsets 0 to 20), ormGetValores and toString,
	 * so inserting or moving an entry needs the same change in all three. The BIGINT columns at
	 * positions 2 and 5 to 8 hold the ids of referenced entities. ab35dt0 to ab35dt2 are VARCHAR
	 * and kept as Strings, and only ab35di is a DATE.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("ab35id", Types.BIGINT),
			new PropriedadeVO("ab35versao", Types.INTEGER),
			new PropriedadeVO("ab35empresa", Types.BIGINT),
			new PropriedadeVO("ab35codigo", Types.VARCHAR),
			new PropriedadeVO("ab35descr", Types.VARCHAR),
			new PropriedadeVO("ab35tab", Types.BIGINT),
			new PropriedadeVO("ab35hp", Types.BIGINT),
			new PropriedadeVO("ab35pcd", Types.BIGINT),
			new PropriedadeVO("ab35cc", Types.BIGINT),
			new PropriedadeVO("ab35str0", Types.VARCHAR),
			new PropriedadeVO("ab35str1", Types.VARCHAR),
			new PropriedadeVO("ab35str2", Types.VARCHAR),
			new PropriedadeVO("ab35vlr0", Types.VARCHAR),
			new PropriedadeVO("ab35vlr1", Types.VARCHAR),
			new PropriedadeVO("ab35vlr2", Types.VARCHAR),
			new PropriedadeVO("ab35dt0", Types.VARCHAR),
			new PropriedadeVO("ab35dt1", Types.VARCHAR),
			new PropriedadeVO("ab35dt2", Types.VARCHAR),
			new PropriedadeVO("ab35di", Types.DATE),
			new PropriedadeVO("ab35du", Types.VARCHAR),
			new PropriedadeVO("ab35nv", Types.INTEGER),
			};

	/**
	 * Relation list built on first use by criaRelacionamentos and then reused by all three
	 * relation lookups below.
	 */
	private List<Relacionamento> joins;

	protected Long ab35id;
	protected Integer ab35versao;
	/**
	 * ormQueryCreate always builds this reference, so after a query read it is non-null even when
	 * the ab35empresa column is null; it then holds a null id.
	 */
	protected Aa65 aa65;
	protected String ab35codigo;
	protected String ab35descr;
	protected Ab60 ab60;
	protected Ab23 ab23;
	protected Ab18 ab18;
	protected Ab20 ab20;
	protected String ab35str0;
	protected String ab35str1;
	protected String ab35str2;
	protected String ab35vlr0;
	protected String ab35vlr1;
	protected String ab35vlr2;
	protected String ab35dt0;
	protected String ab35dt1;
	protected String ab35dt2;
	protected Date ab35di;
	protected String ab35du;
	protected Integer ab35nv;
	/**
	 * Children linked through the Ab36 column ab36gun. An EmptySet here means not yet fetched, and
	 * getAb36s and addToAb36s replace it on first access.
	 */
	protected Set<Ab36> ab36s;
	
	/**
	 * The id is stored even for lazy instances because loadLazy looks the record up by
	 * getValorId(). The version starts at 1 and the child set at the EmptySet placeholder.
	 */
	public Ab35Base(Long id, boolean lazy) {
		super(lazy);
		this.ab35id = id;
		ab35versao = 1;
		ab36s = new EmptySet<Ab36>();
	}
	
	public Long getAb35id() {
		return ab35id;
	}
	
	/**
	 * No lazy load or change report here, unlike the other field setters. Changing the id changes
	 * which row loadLazy fetches and whether later setters report changes.
	 */
	public void setAb35id(Long ab35id) {
		this.ab35id = ab35id;
	}
	
	public Integer getAb35versao() {
		// A lazy instance fetches the whole record on the first read of any field other than the
		// id.
		if(isLazy()) loadLazy();
		return ab35versao;
	}
	
	public void setAb35versao(Integer ab35versao) {
		// Loading first makes the comparison below run against the stored value rather than an
		// unloaded field. informeAlteracao gets the property's position in propriedades plus one:
		// ab35versao sits at position 1 and reports 2. A record without an id reports nothing.
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab35versao, ab35versao)) 
			informeAlteracao(2);
		this.ab35versao = ab35versao;
	}
	
	public Aa65 getAa65() {
		if(isLazy()) loadLazy();
		return aa65;
	}
	
	/**
	 * The parameter is typed to the base class because criaRelacionamentos looks this setter up
	 * reflectively with Aa65Base.class. An Aa65Base that is not an Aa65 fails the cast with
	 * ClassCastException.
	 */
	public void setAa65(Aa65Base empresa) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(aa65, empresa)) 
			informeAlteracao(3);
		aa65 = (Aa65) empresa;
	}
	
	public String getAb35codigo() {
		if(isLazy()) loadLazy();
		return ab35codigo;
	}
	
	public void setAb35codigo(String ab35codigo) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab35codigo, ab35codigo)) 
			informeAlteracao(4);
		this.ab35codigo = ab35codigo;
	}
	
	public String getAb35descr() {
		if(isLazy()) loadLazy();
		return ab35descr;
	}
	
	public void setAb35descr(String ab35descr) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab35descr, ab35descr)) 
			informeAlteracao(5);
		this.ab35descr = ab35descr;
	}
	
	public Ab60 getAb60() {
		if(isLazy()) loadLazy();
		return ab60;
	}
	
	/**
	 * As with setAa65, the parameter type must match the one named in criaRelacionamentos. The
	 * reported number 6 is ab35tab's position 5 plus one.
	 */
	public void setAb60(Ab60Base tabelaPreco) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(ab60, tabelaPreco)) 
			informeAlteracao(6);
		ab60 = (Ab60) tabelaPreco;
	}
	
	public Ab23 getAb23() {
		if(isLazy()) loadLazy();
		return ab23;
	}
	
	public void setAb23(Ab23Base hp) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(ab23, hp)) 
			informeAlteracao(7);
		ab23 = (Ab23) hp;
	}
	
	public Ab18 getAb18() {
		if(isLazy()) loadLazy();
		return ab18;
	}
	
	public void setAb18(Ab18Base plano) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(ab18, plano)) 
			informeAlteracao(8);
		ab18 = (Ab18) plano;
	}
	
	public Ab20 getAb20() {
		if(isLazy()) loadLazy();
		return ab20;
	}
	
	public void setAb20(Ab20Base cc) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(ab20, cc)) 
			informeAlteracao(9);
		ab20 = (Ab20) cc;
	}
	
	public String getAb35str0() {
		if(isLazy()) loadLazy();
		return ab35str0;
	}
	
	public void setAb35str0(String ab35str0) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab35str0, ab35str0)) 
			informeAlteracao(10);
		this.ab35str0 = ab35str0;
	}
	
	public String getAb35str1() {
		if(isLazy()) loadLazy();
		return ab35str1;
	}
	
	public void setAb35str1(String ab35str1) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab35str1, ab35str1)) 
			informeAlteracao(11);
		this.ab35str1 = ab35str1;
	}
	
	public String getAb35str2() {
		if(isLazy()) loadLazy();
		return ab35str2;
	}
	
	public void setAb35str2(String ab35str2) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab35str2, ab35str2)) 
			informeAlteracao(12);
		this.ab35str2 = ab35str2;
	}
	
	public String getAb35vlr0() {
		if(isLazy()) loadLazy();
		return ab35vlr0;
	}
	
	public void setAb35vlr0(String ab35vlr0) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab35vlr0, ab35vlr0)) 
			informeAlteracao(13);
		this.ab35vlr0 = ab35vlr0;
	}
	
	public String getAb35vlr1() {
		if(isLazy()) loadLazy();
		return ab35vlr1;
	}
	
	public void setAb35vlr1(String ab35vlr1) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab35vlr1, ab35vlr1)) 
			informeAlteracao(14);
		this.ab35vlr1 = ab35vlr1;
	}
	
	public String getAb35vlr2() {
		if(isLazy()) loadLazy();
		return ab35vlr2;
	}
	
	public void setAb35vlr2(String ab35vlr2) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab35vlr2, ab35vlr2)) 
			informeAlteracao(15);
		this.ab35vlr2 = ab35vlr2;
	}
	
	public String getAb35dt0() {
		if(isLazy()) loadLazy();
		return ab35dt0;
	}
	
	/**
	 * ab35dt0 to ab35dt2 are VARCHAR columns, so the value is kept as text and no date parsing
	 * happens here.
	 */
	public void setAb35dt0(String ab35dt0) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab35dt0, ab35dt0)) 
			informeAlteracao(16);
		this.ab35dt0 = ab35dt0;
	}
	
	public String getAb35dt1() {
		if(isLazy()) loadLazy();
		return ab35dt1;
	}
	
	public void setAb35dt1(String ab35dt1) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab35dt1, ab35dt1)) 
			informeAlteracao(17);
		this.ab35dt1 = ab35dt1;
	}
	
	public String getAb35dt2() {
		if(isLazy()) loadLazy();
		return ab35dt2;
	}
	
	public void setAb35dt2(String ab35dt2) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab35dt2, ab35dt2)) 
			informeAlteracao(18);
		this.ab35dt2 = ab35dt2;
	}
	
	public Date getAb35di() {
		if(isLazy()) loadLazy();
		return ab35di;
	}
	
	public void setAb35di(Date ab35di) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab35di, ab35di)) 
			informeAlteracao(19);
		this.ab35di = ab35di;
	}
	
	public String getAb35du() {
		if(isLazy()) loadLazy();
		return ab35du;
	}
	
	public void setAb35du(String ab35du) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab35du, ab35du)) 
			informeAlteracao(20);
		this.ab35du = ab35du;
	}
	
	public Integer getAb35nv() {
		if(isLazy()) loadLazy();
		return ab35nv;
	}
	
	public void setAb35nv(Integer ab35nv) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab35nv, ab35nv)) 
			informeAlteracao(21);
		this.ab35nv = ab35nv;
	}
	
    /**
     * On first access the EmptySet placeholder is replaced by a set fetched through the DAO using
     * the child column ab36gun. Later calls return that same set without another query.
     */
    public Set<Ab36> getAb36s(){
        if(isLazy()) loadLazy();
        if(ab36s instanceof EmptySet) {
             EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
             ab36s = dao.getSetLazy(this, "ab36gun", Ab36.class);
        }
        return ab36s;
    }
    
	/**
	 * Replaces the set directly, with no lazy load or change report. A set assigned here is what
	 * ormGetRegistrosCascade hands on for cascading, unless it is an EmptySet.
	 */
	public void setAb36s(Set<Ab36> ab36s) {
		this.ab36s = ab36s;
    }
	
	@SuppressWarnings("unchecked")
	public void addToAb36s(Ab36 ab36) {
		if (ab36 == null)
			return;
		if(isLazy()) loadLazy();
		// A null set is replaced by an empty PersistSet before the add.
		if(ab36s == null)
			ab36s=new PersistSet(Ab36.class);
		if (ab36s instanceof EmptySet) {
			// When the inherited inLoadLazy flag is set, a fresh PersistSet is used instead of a
			// DAO fetch. Otherwise the existing children are loaded first so the new one joins
			// them.
			if(inLoadLazy)
				ab36s=new PersistSet(Ab36.class);
			else{
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				ab36s = dao.getSetLazy(this, "ab36gun", Ab36.class);
			}
		}
		// The back-reference is set before the add, so the child already points to this parent
		// when the set receives it.
		ab36.setAb35(this);
		ab36s.add(ab36);
    }
	
	@Override
	public void ormQueryCreate(IResultSetControl result, int offset) throws Exception {
		ab35id = result.getLong(0 + offset);
		ab35versao = result.getInteger(1 + offset);
		aa65 = new Aa65(result.getLong(2 + offset),true);
		ab35codigo = result.getString(3 + offset);
		ab35descr = result.getString(4 + offset);
		// Each nullable reference column is read twice, once for the null test and once for the
		// id.
		ab60 = (result.getLong(5 + offset) == null ? null : new Ab60(result.getLong(5 + offset),true));
		ab23 = (result.getLong(6 + offset) == null ? null : new Ab23(result.getLong(6 + offset),true));
		ab18 = (result.getLong(7 + offset) == null ? null : new Ab18(result.getLong(7 + offset),true));
		ab20 = (result.getLong(8 + offset) == null ? null : new Ab20(result.getLong(8 + offset),true));
		ab35str0 = result.getString(9 + offset);
		ab35str1 = result.getString(10 + offset);
		ab35str2 = result.getString(11 + offset);
		ab35vlr0 = result.getString(12 + offset);
		ab35vlr1 = result.getString(13 + offset);
		ab35vlr2 = result.getString(14 + offset);
		ab35dt0 = result.getString(15 + offset);
		ab35dt1 = result.getString(16 + offset);
		ab35dt2 = result.getString(17 + offset);
		ab35di = result.getDate(18 + offset);
		ab35du = result.getString(19 + offset);
		ab35nv = result.getInteger(20 + offset);
		
		// Custom fields follow the 21 fixed columns. With offset 0, the first custom field is read
		// from position 21 and the second from 22.
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if(customs != null)
			for (int i = 0; i < customs.length; i++) 
				setCustomFieldValue(customs[i].getNome(), result.getObject(21+offset+i, MultiSQLType.NO_TYPED) ,false);
		
	}

	/**
	 * Fetches the stored record by the current id and copies it into this instance. Any failure,
	 * including a DAO exception, surfaces as a MultitecRuntimeException.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec source = dao.getInstancia(getClass(), getValorId());
			// The not-found exception is thrown inside the try, so the catch below wraps it again
			// and the caller sees it as the cause of the generic message.
			if (source == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			ormDuplicarLazy(source);
			// Cleared only after a full copy. If anything above throws, the instance stays lazy
			// and the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec source) {
		Ab35 multitec = (Ab35)source;
		ab35id = multitec.ab35id;
		ab35versao = multitec.ab35versao;
		aa65 = multitec.aa65;
		ab35codigo = multitec.ab35codigo;
		ab35descr = multitec.ab35descr;
		ab60 = multitec.ab60;
		ab23 = multitec.ab23;
		ab18 = multitec.ab18;
		ab20 = multitec.ab20;
		ab35str0 = multitec.ab35str0;
		ab35str1 = multitec.ab35str1;
		ab35str2 = multitec.ab35str2;
		ab35vlr0 = multitec.ab35vlr0;
		ab35vlr1 = multitec.ab35vlr1;
		ab35vlr2 = multitec.ab35vlr2;
		ab35dt0 = multitec.ab35dt0;
		ab35dt1 = multitec.ab35dt1;
		ab35dt2 = multitec.ab35dt2;
		ab35di = multitec.ab35di;
		ab35du = multitec.ab35du;
		ab35nv = multitec.ab35nv;
		ab36s = multitec.ab36s;
		
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if(customs != null)
			for (int i = 0; i < customs.length; i++) 
				setCustomFieldValue(customs[i].getNome(), multitec.getCustomFieldValue(customs[i].getNome()),false);
	}

	@Override
	public Object[] ormGetValores() {
		int indice = 0;
		Object[] pos = new Object[ormGetPropriedades().length];

		pos[indice] = getAb35id(); indice++;
		pos[indice] = getAb35versao(); indice++;
		pos[indice] = (getAa65() == null ? null : getAa65().getValorId()); indice++;
		pos[indice] = getAb35codigo(); indice++;
		pos[indice] = getAb35descr(); indice++;
		pos[indice] = (getAb60() == null ? null : getAb60().getValorId()); indice++;
		pos[indice] = (getAb23() == null ? null : getAb23().getValorId()); indice++;
		pos[indice] = (getAb18() == null ? null : getAb18().getValorId()); indice++;
		pos[indice] = (getAb20() == null ? null : getAb20().getValorId()); indice++;
		pos[indice] = getAb35str0(); indice++;
		pos[indice] = getAb35str1(); indice++;
		pos[indice] = getAb35str2(); indice++;
		pos[indice] = getAb35vlr0(); indice++;
		pos[indice] = getAb35vlr1(); indice++;
		pos[indice] = getAb35vlr2(); indice++;
		pos[indice] = getAb35dt0(); indice++;
		pos[indice] = getAb35dt1(); indice++;
		pos[indice] = getAb35dt2(); indice++;
		// The java.util.Date is converted to java.sql.Date for the DATE column.
		pos[indice] = (getAb35di() == null ? null : new java.sql.Date(getAb35di().getTime())); indice++;
		pos[indice] = getAb35du(); indice++;
		pos[indice] = getAb35nv(); indice++;
		
		// After the 21 fixed values indice is 21, so custom field i lands at position 21 + i.
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if(customs != null)
			for (int i = 0; i < customs.length; i++) 
				pos[indice+i] = getCustomFieldValue(customs[i].getNome());
		
		return pos;
	}

	@Override
	public String getCampoId() {
		return "ab35id";
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	@Override
	public Long getValorId() {
		return ab35id;
	}

	@Override
	public void ormSetValorId(Long id) { 
		this.ab35id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab35versao";
	}
	
	/**
	 * Goes through the setter, so it loads a lazy instance and reports change 2 when the version
	 * differs on a record that has an id.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		setAb35versao(versao);
	}

	/**
	 * Unboxes the field as stored, without loading a lazy instance first.
	 */
	@Override
	public int ormGetValorVersao() {
		return ab35versao;
	}

	/**
	 * With custom fields, the fixed list is passed to criaPropriedadesAgrupadas; without them, the
	 * shared array itself is returned.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if(super.getCustomFields(getClass())!= null)
			return criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	/**
	 * Returns the index unchanged, matching the id's place at position 0 of propriedades.
	 */
	@Override
	public int ormGetIndexId(int index) {
		return 0 + index;
	}

    /**
     * Builds six relations: five to referenced entities and one to the Ab36 children. The initial
     * capacity of 6 matches that count.
     */
    private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> novosJoins = new ArrayList<Relacionamento>(6);
		try {

			new Relacionamento();
			
			// Each of these joins pairs a column of this record with the target's id column and
			// names the setter that receives the loaded target. getMethod searches the runtime
			// class, so the setter must stay public with this exact parameter type; otherwise
			// NoSuchMethodException ends up wrapped in the RuntimeException below.
			Relacionamento relacao2 = new Relacionamento();
		    relacao2.setJoinName("aa65");
		    relacao2.setEntidadeDoParametro(new Aa65()); 
		    relacao2.setColunaObjeto("ab35empresa"); 
		    relacao2.setColunaParametro("aa65id"); 
		    relacao2.setMetodo(getClass().getMethod("setAa65", new Class[]{Aa65Base.class})); 
			novosJoins.add(relacao2);				
			
			Relacionamento relacao3 = new Relacionamento();
		    relacao3.setJoinName("ab60");
		    relacao3.setEntidadeDoParametro(new Ab60()); 
		    relacao3.setColunaObjeto("ab35tab"); 
		    relacao3.setColunaParametro("ab60id"); 
		    relacao3.setMetodo(getClass().getMethod("setAb60", new Class[]{Ab60Base.class})); 
			novosJoins.add(relacao3);				
			
			Relacionamento relacao4 = new Relacionamento();
		    relacao4.setJoinName("ab23");
		    relacao4.setEntidadeDoParametro(new Ab23()); 
		    relacao4.setColunaObjeto("ab35hp"); 
		    relacao4.setColunaParametro("ab23id"); 
		    relacao4.setMetodo(getClass().getMethod("setAb23", new Class[]{Ab23Base.class})); 
			novosJoins.add(relacao4);				
			
			Relacionamento relacao5 = new Relacionamento();
		    relacao5.setJoinName("ab18");
		    relacao5.setEntidadeDoParametro(new Ab18()); 
		    relacao5.setColunaObjeto("ab35pcd"); 
		    relacao5.setColunaParametro("ab18id"); 
		    relacao5.setMetodo(getClass().getMethod("setAb18", new Class[]{Ab18Base.class})); 
			novosJoins.add(relacao5);				
			
			Relacionamento relacao6 = new Relacionamento();
		    relacao6.setJoinName("ab20");
		    relacao6.setEntidadeDoParametro(new Ab20()); 
		    relacao6.setColunaObjeto("ab35cc"); 
		    relacao6.setColunaParametro("ab20id"); 
		    relacao6.setMetodo(getClass().getMethod("setAb20", new Class[]{Ab20Base.class})); 
			novosJoins.add(relacao6);

			// The child join runs the other way: this record's ab35id matches Ab36's ab36gun. Only
			// this join sets the cascade flag here. Each loaded child goes to addToAb36s, whose
			// parameter type is taken from the runtime class of new Ab36().
			Relacionamento relacaoab36s = new Relacionamento();
		    relacaoab36s.setJoinName("ab36s");
		    relacaoab36s.setCascadeJoin(true);
			relacaoab36s.setEntidadeDoParametro(new Ab36());
			relacaoab36s.setColunaObjeto("ab35id");
			relacaoab36s.setColunaParametro("ab36gun"); 
			relacaoab36s.setMetodo(getClass().getMethod("addToAb36s", new Class[]{relacaoab36s.getEntidadeDoParametro().getClass()})); 
			novosJoins.add(relacaoab36s);					

			// The list is read-only, so callers that share the cached list cannot change it.
			return Collections.unmodifiableList(novosJoins);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		    
	}
    
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos(){
     	if(joins == null)
     		joins = criaRelacionamentos();
    	return joins;
    }
    
    @Override
    public List<Collection> ormGetRegistrosCascade(){
    	List<Collection> regs = new ArrayList<Collection>();
		if(!(ab36s instanceof EmptySet)) 
			regs.add(ab36s); 
		return regs;
    }
    
    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
    	if(joins == null)
    		joins = criaRelacionamentos();
    	for (Relacionamento rel : joins){
    		if (rel.getJoinName().equalsIgnoreCase(joinName))
    			return rel;
    	}
    	return null;
    }
    
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() { 
		if(joins == null)
			joins = criaRelacionamentos();
		List<Relacionamento> cascadeJoins = new ArrayList<Relacionamento>();
		for (Relacionamento rel : joins){
			if(rel.isCascadeJoin())
				cascadeJoins.add(rel);
		}
		return cascadeJoins;
	}

	@Override
    public boolean equals(Object obj) {
		if(isLazy()) loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Ab35 other = (Ab35) obj;
    	if (aa65 == null) {
    		if (other.getAa65() != null)
    			return false;
    	} else {
    		if (other.getAa65() == null)
    			return false;
    		if (aa65.getValorId() == null) {
    			if (other.getAa65().getValorId() != null)
    				return false;
    		} else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
    			return false;
    	}
    	if (ab35codigo == null) {
    		if (other.getAb35codigo() != null)
    			return false;
    	} else if (!ab35codigo.equals(other.getAb35codigo()))
    		return false;
    	return true;
    }

	@Override
    public int hashCode() {
		if(isLazy()) loadLazy();
		StringBuffer campoUnico = new StringBuffer("");
    	campoUnico.append((aa65 != null && aa65.getValorId() != null ? aa65.getValorId() : ""));
    	campoUnico.append(ab35codigo == null ? "" : ab35codigo);
    	return campoUnico.toString().hashCode();
    }

	@Override
	public String toString(){
		if(isLazy()) loadLazy();
		int i = 0; 
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for(PropriedadeVO prop : this.propriedades){
			if(i != 0)
				sb.append(";");
			sb.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}
}
