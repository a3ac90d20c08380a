/*
 * Abstract persistent record mapping seventeen columns: an id, a version, a link to an Aa65 record
 * stored in column ab87empresa, and time, date, text and integer fields. When built lazy, the
 * first getter or setter call goes through loadLazy, which fetches the full record through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters report a change with
 * informeAlteracao only when the id is set and the value differs. ormQueryCreate, ormGetValores
 * and toString all depend on the order of the propriedades array, with custom fields placed after
 * the fixed columns. Equality and hashing use only the Aa65 id and ab87codigo.
 */
package sam.vo.cgs.base;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab87;

public abstract class Ab87Base extends EntidadeMultitec {

	/**
	 * Column metadata in persistence order. ormQueryCreate reads columns in this order,
	 * ormGetValores fills slots 0 to 16 by the same positions, and toString pairs each name with
	 * the value at its index, so reordering entries here means changing all three. Column
	 * ab87empresa holds the id of aa65.
	 */
	PropriedadeVO[] propriedades = {
		    new PropriedadeVO("ab87id"			, java.sql.Types.BIGINT)		, //0
		    new PropriedadeVO("ab87versao"		, java.sql.Types.INTEGER)		, //1
		    new PropriedadeVO("ab87empresa"	, java.sql.Types.BIGINT)		, //2
		    new PropriedadeVO("ab87codigo"			, java.sql.Types.VARCHAR)		, //3
		    new PropriedadeVO("ab87nome"			, java.sql.Types.VARCHAR)		, //4
		    new PropriedadeVO("ab87horae"		, java.sql.Types.TIME)		, //5
		    new PropriedadeVO("ab87horas"		, java.sql.Types.TIME)		, //6
		    new PropriedadeVO("ab87interv1e"	, java.sql.Types.TIME)		, //7
		    new PropriedadeVO("ab87interv1s"	, java.sql.Types.TIME)		, //8
		    new PropriedadeVO("ab87interv2e"	, java.sql.Types.TIME)		, //9
		    new PropriedadeVO("ab87interv2s"	, java.sql.Types.TIME)		, //10
		    new PropriedadeVO("ab87esdti"		, java.sql.Types.DATE)		, //11
		    new PropriedadeVO("ab87du"			, java.sql.Types.VARCHAR)		, //12
		    new PropriedadeVO("ab87nv"			, java.sql.Types.INTEGER)		, //13
		    new PropriedadeVO("ab87jornada"	, java.sql.Types.INTEGER)		, //14
		    new PropriedadeVO("ab87horflex"	, java.sql.Types.INTEGER)		, //15
		    new PropriedadeVO("ab87tipointerv", java.sql.Types.INTEGER)	 	//16
		};
	/**
	 * Relationship list built on first use by criaRelacionamentos and then reused by the three
	 * ormGet*Relacionamento* methods.
	 */
	private List<Relacionamento> joins;
	
	protected Long ab87id;
	protected Integer ab87versao;
	/**
	 * Held as an object but persisted only as its id, in column ab87empresa (slot 2 of
	 * ormGetValores).
	 */
	protected Aa65 aa65;
	protected String ab87codigo;
	protected String ab87nome;
	protected Time ab87horae;
	protected Time ab87horas;
	protected Time ab87interv1e;
	protected Time ab87interv1s;
	protected Time ab87interv2e;
	protected Time ab87interv2s;
	protected Date ab87esdti;
	protected String ab87du;
	protected Integer ab87nv;
	protected Integer ab87jornada;
	protected Integer ab87horflex;
	protected Integer ab87tipointerv;
	

	
	
	/**
	 * Only the id and a starting version of 1 are set here. The isLazy flag goes to the
	 * superclass, and the remaining fields stay empty until loadLazy or ormQueryCreate fills them.
	 */
	public Ab87Base(Long ab87id, boolean isLazy) {
		super(isLazy);
		this.ab87id = ab87id;
		this.ab87versao = 1;
		
	}
	
	
	/**
	 * Unlike the other getters, this one skips loadLazy. loadLazy itself needs the id through
	 * getValorId, so the id must be readable without triggering a load.
	 */
	public Long getAb87id() {
		return this.ab87id;
	}
	public void setAb87id(Long ab87id) {
		this.ab87id = ab87id;
		}
		
	public Integer getAb87versao() {
			if (isLazy()) loadLazy();
			return this.ab87versao;
	}
	public void setAb87versao(Integer ab87versao) {
	// Loading first means the comparison below sees the stored value rather than an unloaded null,
	// so an unchanged value is not reported as a change.
	if (isLazy()) loadLazy();
	// Changes are reported only for records that already have an id. The number passed is the
	// property's position in propriedades plus one; for example, ab87versao sits at index 1 and
	// passes 2, and ab87tipointerv sits at 16 and passes 17.
	if (getValorId() != null && !isEquals(this.ab87versao, ab87versao))
			informeAlteracao(2);
		this.ab87versao = ab87versao;
	}
		
	public Aa65 getAa65() {
			if (isLazy()) loadLazy();
			return this.aa65;
	}
	/**
	 * The parameter is typed Aa65Base because criaRelacionamentos looks this method up by
	 * reflection with exactly that parameter type; changing the signature makes that lookup fail.
	 * An argument that is not an Aa65 fails at the cast.
	 */
	public void setAa65(Aa65Base aa65) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.aa65, aa65))
			informeAlteracao(3);
		this.aa65 = (Aa65)aa65;
	}
		
	public String getAb87codigo() {
			if (isLazy()) loadLazy();
			return this.ab87codigo;
	}
	public void setAb87codigo(String ab87codigo) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ab87codigo, ab87codigo))
			informeAlteracao(4);
		this.ab87codigo = ab87codigo;
	}
		
	public String getAb87nome() {
			if (isLazy()) loadLazy();
			return this.ab87nome;
	}
	public void setAb87nome(String ab87nome) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ab87nome, ab87nome))
			informeAlteracao(5);
		this.ab87nome = ab87nome;
	}
		
	public Time getAb87horae() {
			if (isLazy()) loadLazy();
			return this.ab87horae;
	}
	public void setAb87horae(Time ab87horae) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ab87horae, ab87horae))
			informeAlteracao(6);
		this.ab87horae = ab87horae;
	}
		
	public Time getAb87horas() {
			if (isLazy()) loadLazy();
			return this.ab87horas;
	}
	public void setAb87horas(Time ab87horas) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ab87horas, ab87horas))
			informeAlteracao(7);
		this.ab87horas = ab87horas;
	}
		
	public Time getAb87interv1e() {
			if (isLazy()) loadLazy();
			return this.ab87interv1e;
	}
	public void setAb87interv1e(Time ab87interv1e) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ab87interv1e, ab87interv1e))
			informeAlteracao(8);
		this.ab87interv1e = ab87interv1e;
	}
		
	public Time getAb87interv1s() {
			if (isLazy()) loadLazy();
			return this.ab87interv1s;
	}
	public void setAb87interv1s(Time ab87interv1s) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ab87interv1s, ab87interv1s))
			informeAlteracao(9);
		this.ab87interv1s = ab87interv1s;
	}
		
	public Time getAb87interv2e() {
			if (isLazy()) loadLazy();
			return this.ab87interv2e;
	}
	public void setAb87interv2e(Time ab87interv2e) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ab87interv2e, ab87interv2e))
			informeAlteracao(10);
		this.ab87interv2e = ab87interv2e;
	}
		
	public Time getAb87interv2s() {
			if (isLazy()) loadLazy();
			return this.ab87interv2s;
	}
	public void setAb87interv2s(Time ab87interv2s) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ab87interv2s, ab87interv2s))
			informeAlteracao(11);
		this.ab87interv2s = ab87interv2s;
	}
		
	public Date getAb87esdti() {
			if (isLazy()) loadLazy();
			return this.ab87esdti;
	}
	public void setAb87esdti(Date ab87esdti) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ab87esdti, ab87esdti))
			informeAlteracao(12);
		this.ab87esdti = ab87esdti;
	}
		
	public String getAb87du() {
			if (isLazy()) loadLazy();
			return this.ab87du;
	}
	public void setAb87du(String ab87du) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ab87du, ab87du))
			informeAlteracao(13);
		this.ab87du = ab87du;
	}
		
	public Integer getAb87nv() {
			if (isLazy()) loadLazy();
			return this.ab87nv;
	}
	public void setAb87nv(Integer ab87nv) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ab87nv, ab87nv))
			informeAlteracao(14);
		this.ab87nv = ab87nv;
	}
		
	public Integer getAb87jornada() {
			if (isLazy()) loadLazy();
			return this.ab87jornada;
	}
	public void setAb87jornada(Integer ab87jornada) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ab87jornada, ab87jornada))
			informeAlteracao(15);
		this.ab87jornada = ab87jornada;
	}
		
	public Integer getAb87horflex() {
			if (isLazy()) loadLazy();
			return this.ab87horflex;
	}
	public void setAb87horflex(Integer ab87horflex) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.ab87horflex, ab87horflex))
			informeAlteracao(16);
		this.ab87horflex = ab87horflex;
	}
	
	public Integer getAb87tipointerv() {
		if (isLazy()) loadLazy();
		return this.ab87tipointerv;
		}

    public void setAb87tipointerv(Integer ab87tipointerv)
    	{
        if (isLazy()) loadLazy();

        if (getValorId() != null && !isEquals(this.ab87tipointerv, ab87tipointerv)) informeAlteracao(17);
        this.ab87tipointerv = ab87tipointerv;
    }
	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int indexPosition) throws Exception{
		this.ab87id = rs.getLong(indexPosition++);
		this.ab87versao = rs.getInteger(indexPosition++);
			// Only the foreign id is read; the related Aa65 is created lazy and loads its own data
			// on first access.
			this.aa65 = new Aa65(rs.getLong(indexPosition++), true);
		this.ab87codigo = rs.getString(indexPosition++);
		this.ab87nome = rs.getString(indexPosition++);
		this.ab87horae = rs.getTime(indexPosition++);
		this.ab87horas = rs.getTime(indexPosition++);
		this.ab87interv1e = rs.getTime(indexPosition++);
		this.ab87interv1s = rs.getTime(indexPosition++);
		this.ab87interv2e = rs.getTime(indexPosition++);
		this.ab87interv2s = rs.getTime(indexPosition++);
		this.ab87esdti = rs.getDate(indexPosition++);
		this.ab87du = rs.getString(indexPosition++);
		this.ab87nv = rs.getInteger(indexPosition++);
		this.ab87jornada = rs.getInteger(indexPosition++);
		this.ab87horflex = rs.getInteger(indexPosition++);
		this.ab87tipointerv = rs.getInteger(indexPosition++);
		// Custom fields follow the fixed columns and are read untyped, in the order
		// getCustomFields returns them.
		PropriedadeCustom[] cfs = super.getCustomFields(this.getClass());
		if(cfs != null)
		for(int i = 0; i < cfs.length; i++)
			setCustomFieldValue(cfs[i].getNome(), rs.getObject(indexPosition++, MultiSQLType.NO_TYPED), false);
	}
	
	/**
	 * Fetches this class's record by its id and copies it over the current fields. Any failure,
	 * including the not-found case thrown just below, is caught and rethrown wrapped as "Erro ao
	 * carregar registro Lazy.", so callers see only that outer exception.
	 */
	private void loadLazy() {
        EntidadeMultitecDAO dao;
        EntidadeMultitec vo;
        try {
            dao = new EntidadeMultitecDAO();

            vo = dao.getInstancia(this.getClass(), getValorId());
            if (vo == null)
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
            else
                ormDuplicarLazy(vo);
            // Cleared only after the copy succeeds, so a failed load leaves the object lazy and
            // the next access tries again.
            isLazy = false;
        }
        catch (Exception e) { throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e); }
    }
	
	/**
	 * Copies fields straight from another instance without going through setters, which avoids
	 * reporting changes and avoids re-entering loadLazy. The aa65 reference is shared with the
	 * source object, not duplicated.
	 */
	public void ormDuplicarLazy(EntidadeMultitec vo) 
	{
		Ab87 objeto = (Ab87)vo; 
		this.ab87id = objeto.ab87id;
		this.ab87versao = objeto.ab87versao;
		this.aa65 = objeto.aa65;
		this.ab87codigo = objeto.ab87codigo;
		this.ab87nome = objeto.ab87nome;
		this.ab87horae = objeto.ab87horae;
		this.ab87horas = objeto.ab87horas;
		this.ab87interv1e = objeto.ab87interv1e;
		this.ab87interv1s = objeto.ab87interv1s;
		this.ab87interv2e = objeto.ab87interv2e;
		this.ab87interv2s = objeto.ab87interv2s;
		this.ab87esdti = objeto.ab87esdti;
		this.ab87du = objeto.ab87du;
		this.ab87nv = objeto.ab87nv;
		this.ab87jornada = objeto.ab87jornada;
		this.ab87horflex = objeto.ab87horflex;
		this.ab87tipointerv = objeto.ab87tipointerv;
		PropriedadeCustom[] cfs = super.getCustomFields(this.getClass());
		if(cfs != null)
		for(int i =0; i < cfs.length; i++)
			setCustomFieldValue(cfs[i].getNome(), objeto.getCustomFieldValue(cfs[i].getNome()), false);
	}
	
	/**
	 * Builds the values to persist, in propriedades order. Because it uses the getters, it
	 * triggers loadLazy on a lazy object. aa65 is reduced to its id, and the date is turned into a
	 * java.sql.Date. The array is sized from ormGetPropriedades, which covers custom fields when
	 * they exist.
	 */
	public Object[] ormGetValores() { 
		    Object[] obj = new Object[ormGetPropriedades().length];
		    obj[0 ] = this.getAb87id();
		    obj[1 ] = this.getAb87versao();
		    obj[2 ] = this.getAa65() == null ? null : this.getAa65().getValorId();
		    obj[3 ] = this.getAb87codigo();
		    obj[4 ] = this.getAb87nome();
		    obj[5 ] = this.getAb87horae();
		    obj[6 ] = this.getAb87horas();
		    obj[7 ] = this.getAb87interv1e();
		    obj[8 ] = this.getAb87interv1s();
		    obj[9 ] = this.getAb87interv2e();
		    obj[10] = this.getAb87interv2s();
		    obj[11] = this.getAb87esdti() == null ? null : new java.sql.Date(this.getAb87esdti().getTime());
		    obj[12] = this.getAb87du();
		    obj[13] = this.getAb87nv();
		    obj[14] = this.getAb87jornada();
		    obj[15] = this.getAb87horflex();
		    obj[16] = this.getAb87tipointerv();
		    PropriedadeCustom[] cfs = super.getCustomFields(this.getClass());
		    if(cfs != null)
		    for(int i = 0; i < cfs.length; i++)
		    	obj[17 + i] = getCustomFieldValue(cfs[i].getNome());
		     return obj;
	}
	
	public String getCampoId() {
		return "ab87id";
		
	}
	
	public Long getValorId() {
		return ab87id;
	}
	
	public void ormSetValorId(Long id) {
		ab87id = id;
	}
	
	public String ormGetCampoVersao() {
		return "ab87versao";
	}
	
	/**
	 * Goes through the setter, so a version change on a record that has an id is reported like any
	 * other edit.
	 */
	public void ormSetValorVersao(int versao) {
		setAb87versao(versao);
	}
	
	/**
	 * Reads the field directly, without the lazy load that getAb87versao performs.
	 */
	public int ormGetValorVersao() {
		return ab87versao;
	}

	/**
	 * When the class has custom fields, returns the merged list from criaPropriedadesAgrupadas;
	 * otherwise returns the fixed seventeen entries.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		
		PropriedadeCustom[] cfs = super.getCustomFields(this.getClass());
		if(cfs != null)
			return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
		
	}
	
	public String ormGetSequenceName() {
		return "ab_sequence";
	}
	
	/**
	 * The id is the first entry in propriedades, so the position is returned unchanged.
	 */
	public int ormGetIndexId(int posicaoAtual) {
		return 0 + posicaoAtual;
	}
	
	/**
	 * Declares a single join named aa65, matching this record's ab87empresa against aa65id and
	 * using setAa65(Aa65Base) to attach the result. Any reflection failure is rethrown as a
	 * RuntimeException. The returned list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		  List<Relacionamento> joins;
		    joins = new ArrayList<Relacionamento>(1);
		    Relacionamento item;
		    try
		    {
		        item = new Relacionamento();
					item = new Relacionamento();
					item.setJoinName("aa65");
					item.setEntidadeDoParametro(new Aa65());
					item.setColunaObjeto("ab87empresa");
					item.setColunaParametro("aa65id");
					item.setMetodo(this.getClass().getMethod("setAa65", new Class[]{ Aa65Base.class }));
					joins.add(item);
					
		       
		        joins = Collections.unmodifiableList(joins);
		        return joins;
		    } catch (Exception e) { throw new RuntimeException("Erro ao carregar lista de relacionamentos", e); }
	}
	
	public List<Relacionamento> ormGetAllRelacionamentos(){ 
		if(this.joins == null)
			joins = criaRelacionamentos();
		return this.joins;
	 }
	
	public List<Collection> ormGetRegistrosCascade()
	{
		return null;
	}
	
	/**
	 * Matches the join name ignoring case, for example "AA65" finds the aa65 join. Returns null
	 * when no join matches.
	 */
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(this.joins == null)
			joins = criaRelacionamentos();
		for(Relacionamento relacionamento : this.joins)
			if(relacionamento.getJoinName().equalsIgnoreCase(joinName)) return relacionamento;
		return null;
	}
	
	/**
	 * Returns a new list holding only the joins flagged as cascade, so callers can modify it
	 * without touching the cached list.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(this.joins == null)
			joins = criaRelacionamentos();
		List<Relacionamento> retorno = new ArrayList<Relacionamento>();
		for(Relacionamento relacionamento : this.joins) {
			if(relacionamento.isCascadeJoin()) retorno.add(relacionamento);
		}
		return retorno;
	}
	 /**
	  * Performs no checks, so every state passes validation.
	  */
	 public void validar() throws ValidacaoCadastroException {
	 }
	
	/**
	 * Both sides must be exactly the same class. Only the Aa65 id and ab87codigo are compared;
	 * times, name, version and the other fields are ignored. The other object's getters trigger
	 * its own lazy load.
	 */
	public boolean equals(Object obj) {
       if (isLazy()) loadLazy();
        if (this == obj) return true;
        if ((null == obj)) return false;
        if (getClass() != obj.getClass()) return false;        
        final Ab87 other = (Ab87) obj;
     	if (this.aa65== null) {
     		if (other.getAa65() != null) return false;
     	} else {
     		if (other.getAa65() == null) return false;
     		if (this.aa65.getValorId() == null) {
     			if (other.getAa65().getValorId()!= null) return false;
     		} else if(!this.aa65.getValorId().equals(other.getAa65().getValorId())) return false;
     	}
     	
     	if (this.ab87codigo == null) {
     		if (other.getAb87codigo() != null) return false;
     	} else if(!this.ab87codigo.equals(other.getAb87codigo())) return false;
     	
     	return true;
    }
    
    /**
     * Concatenates the same two values that equals compares, so equal objects produce equal
     * strings. For example, Aa65 id 5 with codigo "A1" hashes the string "5A1"; a null on either
     * part contributes an empty string.
     */
    public int hashCode() {
     	if (isLazy()) loadLazy();
     	StringBuffer buf= new StringBuffer("");
     	buf.append(this.aa65 == null ? "" : this.aa65.getValorId() == null ? "" : this.aa65.getValorId());
     	buf.append(this.ab87codigo == null ? "" : this.ab87codigo);
     	return buf.toString().hashCode();
     	
    }
    
    /**
     * Iterates only the seventeen fixed propriedades, so custom values present in ormGetValores
     * are left out. Output looks like "ab87id=7;ab87versao=1;...", with values separated by
     * semicolons.
     */
    public String toString() {
     	StringBuilder sb= new StringBuilder();
     	if (isLazy()) loadLazy();
     	int count=0;
     	Object[] values = ormGetValores();
     	
     	for(PropriedadeVO p : propriedades) {
     		if(count!=0)sb.append(";");
     		sb.append(p.getNome()).append("=").append(values[count]);
     		count++;
     	}
 		return sb.toString();
    }
}
