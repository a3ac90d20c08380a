/*
 * Maps one record of eleven columns onto fields, and supports lazy loading. An instance built with
 * lazy set to true holds only its id. The first access through a getter, a setter, equals,
 * hashCode or toString fetches the full row with EntidadeMultitecDAO and copies it in through
 * ormDuplicarLazy. The propriedades array, ormQueryCreate and ormGetValores share one column
 * order, and custom fields extend that order after position 10. The single join, from dc09empresa
 * to Aa65, is built once and cached in joins.
 */
package sam.vo.scc.base;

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
import sam.vo.scc.Dc09;

public abstract class Dc09Base extends EntidadeMultitec {

	/**
	 * Column metadata in positional order. Entry i must match column index+i in ormQueryCreate and
	 * valores[i] in ormGetValores, and toString pairs names with values by this same order. The
	 * dc09empresa column is held in memory as the aa65 reference.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{				
			new PropriedadeVO("dc09id", java.sql.Types.BIGINT),
			new PropriedadeVO("dc09versao", java.sql.Types.INTEGER),
			new PropriedadeVO("dc09empresa", java.sql.Types.BIGINT),
			new PropriedadeVO("dc09codigo", java.sql.Types.VARCHAR),
			new PropriedadeVO("dc09descr", java.sql.Types.VARCHAR),
			new PropriedadeVO("dc09historico", java.sql.Types.VARCHAR),
			new PropriedadeVO("dc09sdi", java.sql.Types.INTEGER),
			new PropriedadeVO("dc09campo", java.sql.Types.INTEGER),
			new PropriedadeVO("dc09di", java.sql.Types.DATE),
			new PropriedadeVO("dc09du", java.sql.Types.VARCHAR),
			new PropriedadeVO("dc09nv", java.sql.Types.INTEGER)};
	
	/**
	 * Built on first use by ormGetAllRelacionamentos, ormGetRelacionamentoByName or
	 * ormGetRelacionamentosCascade, then reused by all three.
	 */
	private java.util.List<sam.types.Relacionamento> joins;
	
		
	protected Long dc09id;
	protected Integer dc09versao;
	protected Aa65 aa65;
	protected String dc09codigo;
	protected String dc09descr;
	protected String dc09historico;
	protected Integer dc09sdi;
	protected Integer dc09campo;
	protected Date dc09di;
	protected String dc09du;
	protected Integer dc09nv;
	
	
	/**
	 * The lazy flag goes to the superclass and decides whether later accessors call loadLazy. The
	 * version starts at 1 for a new object.
	 */
	public Dc09Base(Long id, boolean lazy) {
		super(lazy);
		this.dc09id = id;
		this.dc09versao = 1;
	
	}

	/**
	 * Reads the field without calling loadLazy, so reading the id of a lazy object never queries
	 * the database.
	 */
	public Long getDc09id() {
		return dc09id;
	}
	
	public void setDc09id(Long valor) {
		this.dc09id = valor;
	}

	public Integer getDc09versao() {
		if(isLazy()) loadLazy();
		return dc09versao;
	}
	
	/**
	 * A change is reported only when the record already has an id and the value really differs.
	 * The number passed is the property's position in propriedades, so for a new record nothing is
	 * reported. Example: with id 5, setDc09codigo changing "A" to "B" calls informeAlteracao(4).
	 */
	public void setDc09versao(Integer valor) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.dc09versao, valor)) {
			informeAlteracao(2);
		}
		this.dc09versao = valor;
	}

	public Aa65 getAa65() {
		if(isLazy()) loadLazy();
		return aa65;
	}
	
	/**
	 * Accepts Aa65Base but stores it cast to Aa65, so an argument of another Aa65Base subtype
	 * throws ClassCastException. criaRelacionamentos finds this method by reflection with exactly
	 * this signature.
	 */
	public void setAa65(Aa65Base valor) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(aa65, valor)) {
			informeAlteracao(3);
		}
		this.aa65 = (Aa65)valor;
	}

	public String getDc09codigo() {
		if(isLazy()) loadLazy();
		return dc09codigo;
	}
	
	public void setDc09codigo(String valor) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.dc09codigo, valor)) {
			informeAlteracao(4);
		}
		this.dc09codigo = valor;
	}

	public String getDc09descr() {
		if(isLazy()) loadLazy();
		return dc09descr;
	}
	
	public void setDc09descr(String valor) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.dc09descr, valor)) {
			informeAlteracao(5);
		}
		this.dc09descr = valor;
	}

	public String getDc09historico() {
		if(isLazy()) loadLazy();
		return dc09historico;
	}
	
	public void setDc09historico(String valor) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.dc09historico, valor)) {
			informeAlteracao(6);
		}
		this.dc09historico = valor;
	}

	public Integer getDc09sdi() {
		if(isLazy()) loadLazy();
		return dc09sdi;
	}
	
	public void setDc09sdi(Integer valor) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.dc09sdi, valor)) {
			informeAlteracao(7);
		}
		this.dc09sdi = valor;
	}

	public Integer getDc09campo() {
		if(isLazy()) loadLazy();
		return dc09campo;
	}
	
	public void setDc09campo(Integer valor) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.dc09campo, valor)) {
			informeAlteracao(8);
		}
		this.dc09campo = valor;
	}

	public Date getDc09di() {
		if(isLazy()) loadLazy();
		return dc09di;
	}
	
	public void setDc09di(Date valor) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.dc09di, valor)) {
			informeAlteracao(9);
		}
		this.dc09di = valor;
	}

	public String getDc09du() {
		if(isLazy()) loadLazy();
		return dc09du;
	}
	
	public void setDc09du(String valor) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.dc09du, valor)) {
			informeAlteracao(10);
		}
		this.dc09du = valor;
	}

	public Integer getDc09nv() {
		if(isLazy()) loadLazy();
		return dc09nv;
	}
	
	public void setDc09nv(Integer valor) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.dc09nv, valor)) {
			informeAlteracao(11);
		}
		this.dc09nv = valor;
	}

	
	/**
	 * Reads the columns starting at index. The Aa65 is built lazy from its id alone, so no extra
	 * query runs here. Custom fields follow at index+11. Example: with index 1, dc09id is read
	 * from column 1, dc09nv from column 11 and the first custom field from column 12.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl r, int index) throws Exception {
		dc09id = r.getLong(index + 0);
		dc09versao = r.getInteger(index + 1);
		aa65 = new Aa65(r.getLong(index + 2), true);
		dc09codigo = r.getString(index + 3);
		dc09descr = r.getString(index + 4);
		dc09historico = r.getString(index + 5);
		dc09sdi = r.getInteger(index + 6);
		dc09campo = r.getInteger(index + 7);
		dc09di = r.getDate(index + 8);
		dc09du = r.getString(index + 9);
		dc09nv = r.getInteger(index + 10);
				
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if(customs != null) {
			for(int i = 0; i<customs.length; i++) {
				setCustomFieldValue(customs[i].getNome(), r.getObject(index + 11 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	/**
	 * A null lookup result raises an exception inside the try, which the catch wraps again with
	 * the general load message. isLazy is cleared only after the copy succeeds, so a failed load
	 * leaves the object lazy and the next access tries again.
	 */
	private void loadLazy() {		
		try {
			EntidadeMultitec e = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if(e == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName() +" Id: " + getValorId() + "");
			}
			
			ormDuplicarLazy(e);
			isLazy = false;		
			
		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}

	/**
	 * The argument must be a Dc09. Fields are copied directly, so both objects share the same Aa65
	 * reference. Custom values are copied by name with the same false flag that ormQueryCreate
	 * passes.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy) {
		sam.vo.scc.Dc09 obj = (sam.vo.scc.Dc09)lazy;
		dc09id	= obj.dc09id;
		dc09versao	= obj.dc09versao;
		aa65	= obj.aa65;
		dc09codigo	= obj.dc09codigo;
		dc09descr	= obj.dc09descr;
		dc09historico	= obj.dc09historico;
		dc09sdi	= obj.dc09sdi;
		dc09campo	= obj.dc09campo;
		dc09di	= obj.dc09di;
		dc09du	= obj.dc09du;
		dc09nv	= obj.dc09nv;
		
		
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if(customs != null) {
			for(int i = 0; i<customs.length; i++) {
				setCustomFieldValue(customs[i].getNome(), obj.getCustomFieldValue(customs[i].getNome()), false);
			}
		}
	
	}
	
	@Override
	public Object[] ormGetValores() {
		// The array is sized from ormGetPropriedades, so it has room for custom columns when any
		// are defined. Filling it through the getters loads a lazy object first.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getDc09id();
		valores[1] = getDc09versao();
		// The relationship is stored as the id of the referenced Aa65, which fills the dc09empresa
		// column.
		valores[2] = getAa65() == null ? null : getAa65().getValorId();
		valores[3] = getDc09codigo();
		valores[4] = getDc09descr();
		valores[5] = getDc09historico();
		valores[6] = getDc09sdi();
		valores[7] = getDc09campo();
		// Converted to java.sql.Date so the JDBC layer receives a date type that matches the DATE
		// column.
		valores[8] = getDc09di() == null ? null : new java.sql.Date(getDc09di().getTime());
		valores[9] = getDc09du();
		valores[10] = getDc09nv();
		
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if(customs != null) {
			for(int i = 0; i < customs.length; i++) {
				valores[11 + i] = getCustomFieldValue(customs[i].getNome());
			}
			
		}
		
		return valores;
	}

	@Override
	public String getCampoId() {
		return "dc09id";
	}
	
	@Override
	public Long getValorId() {		
		return dc09id;
	}
	
	@Override
	public void ormSetValorId(Long valor) {		
		this.dc09id = valor;	
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "dc09versao";
	}
	
	@Override
	public void ormSetValorVersao(int valor) {		
		setDc09versao( valor);	
	}
	
	/**
	 * Unboxes the field, so a null version throws NullPointerException.
	 */
	@Override
	public int ormGetValorVersao() {		
		return dc09versao;	
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, the base array is combined with them by
		// criaPropriedadesAgrupadas. Otherwise the fixed array is returned as it is.
		if(super.getCustomFields(this.getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}
	
	@Override
	public String ormGetSequenceName() {
		return "dc_sequence";
	}
	
	@Override
	public int ormGetIndexId(int ind) {
		// The id is the first column, so the offset is 0 and ind comes back unchanged.
		int atual = 0;
		return atual + ind;
	}
	
	/**
	 * Declares the only join: column dc09empresa matches aa65id on Aa65, and the loaded value is
	 * applied through setAa65. The returned list is unmodifiable, and a reflection failure is
	 * wrapped in a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){

		List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
		Relacionamento rel;
		try{
			rel = new Relacionamento();
		rel = new Relacionamento();
		rel.setJoinName("aa65");
		rel.setEntidadeDoParametro(new Aa65());
		rel.setColunaObjeto("dc09empresa");
		rel.setColunaParametro("aa65id");
		rel.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
		lista.add(rel);
		
		return Collections.unmodifiableList(lista);
		
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		} 
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if(joins == null){
			joins = criaRelacionamentos();
		}
		return joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		
		return null;
	}
	
	/**
	 * Matches names without regard to case, so "AA65" finds the aa65 join. Returns null when no
	 * join matches.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if(joins == null) joins = criaRelacionamentos();
		for(Relacionamento j: joins){
			if(j.getJoinName().equalsIgnoreCase(name)){
				return j;
			}
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if(joins == null){
			joins = criaRelacionamentos();
		}
		// Returns a new list holding only the joins flagged as cascade, so callers can change it
		// without touching the cached joins.
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for(Relacionamento rel : joins){
			if(rel.isCascadeJoin()){
				lista.add(rel);
			}
		}
		return lista;
	}

	/**
	 * Equality uses the business key only: same class, same Aa65 id and same dc09codigo. dc09id
	 * and all other columns are ignored. This object loads before the comparison, and the other
	 * object is read through its getters, so it loads as well.
	 */
	@Override
	public boolean equals(Object obj) {
		if(isLazy()) loadLazy();
	    if (this == obj)
	        return true;
	    if (null == obj) {
	        return false;
	    }
	    if (getClass() != obj.getClass())
	        return false;
	    Dc09 other = (Dc09) obj;
	    if (aa65 == null) {
	        if (other.getAa65() != null)
	            return false;
	    } else if (other.getAa65() == null)
	        return false;
	    else {
	        if (aa65.getValorId() == null) {
	            if (other.getAa65().getValorId() != null)
	                return false;
	        } else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
	            return false;
	    }
	    if (dc09codigo == null) {
	        if (other.getDc09codigo() != null)
	            return false;
	    } else if (!dc09codigo.equals(other.getDc09codigo()))
	        return false;
	
	    return true;
	}

	/**
	 *  Concatenar as colunas que fizerem parte da regra de Indice de Negócio
	 */
	@Override
	public int hashCode() {
		// Agrees with equals by hashing the same key as one string. Example: an Aa65 id of 3 with
		// code "X1" hashes the string "3X1".
		if(isLazy()) loadLazy();
		StringBuffer sb = new StringBuffer("");
		sb.append( aa65 != null && aa65.getValorId() != null ? aa65.getValorId() : "" );
		sb.append( dc09codigo == null ? "" : dc09codigo );

		return sb.toString().hashCode();
	}

	@Override
	public String toString() {
		// Walks the base properties and the values array with one index, which gives output such
		// as "dc09id=7;dc09versao=1;...". Custom field values are not printed, because only the
		// base array is walked.
		if(isLazy()) loadLazy();
		int ind = 0;
		StringBuilder sb = new StringBuilder();
		Object[] vals = ormGetValores();
		for(PropriedadeVO prop : propriedades){
			if(ind != 0){
				sb.append(";");
			}
			sb.append(prop.getNome()).append("=").append(vals[ind]);
			ind++;
		}
		return sb.toString();
	}
	
	/**
	 * Performs no checks, so any combination of field values passes at this level.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {}

}
