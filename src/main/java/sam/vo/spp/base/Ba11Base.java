/*
 * Abstract persistent entity that maps eight fixed columns plus optional custom fields, and
 * supports lazy loading. When built as lazy, every getter and setter except those for the id first
 * calls loadLazy, which fetches the full row through the DAO and copies it in with
 * ormDuplicarLazy. Setters report a changed value through informeAlteracao only once an id exists.
 * Two child sets start as EmptySet placeholders and are swapped for DAO-loaded sets on first
 * access. ormQueryCreate, ormGetValores and toString all rely on the column order of propriedades.
 */
package sam.vo.spp.base;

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
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba112;

public abstract class Ba11Base extends EntidadeMultitec {

    /**
     * Column metadata in positional order; ormQueryCreate and ormGetValores use the same
     * positions, and the number each setter passes to informeAlteracao is the position plus one
     * (ba11versao is 1 and reports 2).
     */
    PropriedadeVO[] propriedades = {
        new PropriedadeVO("ba11id",Types.BIGINT),
        new PropriedadeVO("ba11versao",Types.INTEGER),
        new PropriedadeVO("ba11empresa",Types.BIGINT),
        new PropriedadeVO("ba11num",Types.INTEGER),
        new PropriedadeVO("ba11data",Types.DATE),
        new PropriedadeVO("ba11ident",Types.VARCHAR),
        new PropriedadeVO("ba11stat",Types.INTEGER),
        new PropriedadeVO("ba11sce",Types.INTEGER)
    };
    /**
     * Relationship metadata, built once by criaRelacionamentos on the first call to any of the
     * three relationship methods and reused afterwards.
     */
    private List<Relacionamento> joins;
    
	protected Long ba11id;
	protected Integer ba11versao;
	/**
	 * Company reference stored in column ba11empresa; only its id is written out by ormGetValores.
	 */
	protected Aa65 aa65;
	protected Integer ba11num;
	protected Date ba11data;
	protected String ba11ident;
	protected Integer ba11stat;
	protected Integer ba11sce;
	protected Set<Ba111> ba111s;
	protected Set<Ba112> ba112s;
	
	/**
	 * Version starts at 1, and the child sets are EmptySet placeholders, so a later access knows
	 * it must load children instead of treating them as empty.
	 */
	public Ba11Base(Long ba11id,boolean isLazy) {
		super(isLazy);
		this.ba11id = ba11id;
	    this.ba11versao = 1;
		this.ba111s = new EmptySet<Ba111>();
		this.ba112s = new EmptySet<Ba112>();
	}

	/**
	 * Does not trigger a lazy load, so the id of an unloaded stub can be read without touching the
	 * database.
	 */
	public Long getBa11id() {
		return this.ba11id;
	}

	public void setBa11id(Long ba11id) {
		this.ba11id = ba11id;
	}

	public Integer getBa11versao() {
		if (isLazy()) loadLazy();
		return this.ba11versao;
	}

	public void setBa11versao(Integer ba11versao) {
		if (isLazy()) loadLazy();
		// Entities with a null id are not yet stored, so no change is reported for them.
		if (getValorId()!=null && !isEquals(this.ba11versao,ba11versao)) this.informeAlteracao(2);
		this.ba11versao = ba11versao;
	}

	public Aa65 getAa65() {
		if (isLazy()) loadLazy();
		return this.aa65;
	}

	public void setAa65(Aa65Base aa65) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.aa65,aa65)) this.informeAlteracao(3);
		// The parameter is declared as Aa65Base so that the reflective lookup in
		// criaRelacionamentos finds this method; the value is cast to Aa65 for storage.
		this.aa65 = (Aa65)aa65;
	}

	public Integer getBa11num() {
		if (isLazy()) loadLazy();
		return this.ba11num;
	}

	public void setBa11num(Integer ba11num) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.ba11num,ba11num)) this.informeAlteracao(4);
		this.ba11num = ba11num;
	}

	public Date getBa11data() {
		if (isLazy()) loadLazy();
		return this.ba11data;
	}

	public void setBa11data(Date ba11data) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.ba11data,ba11data)) this.informeAlteracao(5);
		this.ba11data = ba11data;
	}

	public String getBa11ident() {
		if (isLazy()) loadLazy();
		return this.ba11ident;
	}

	public void setBa11ident(String ba11ident) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.ba11ident,ba11ident)) this.informeAlteracao(6);
		this.ba11ident = ba11ident;
	}

	public Integer getBa11stat() {
		if (isLazy()) loadLazy();
		return this.ba11stat;
	}

	public void setBa11stat(Integer ba11stat) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.ba11stat,ba11stat)) this.informeAlteracao(7);
		this.ba11stat = ba11stat;
	}

	public Integer getBa11sce() {
		if (isLazy()) loadLazy();
		return this.ba11sce;
	}

	public void setBa11sce(Integer ba11sce) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.ba11sce,ba11sce)) this.informeAlteracao(8);
		this.ba11sce = ba11sce;
	}


	public Set<Ba111> getBa111s() {
		if (isLazy()) loadLazy();
		// The first call replaces the placeholder with children loaded by the foreign key column
		// ba111batch; later calls return that same set.
		if ((this.ba111s instanceof EmptySet)){
    		this.ba111s = new EntidadeMultitecDAO().getSetLazy(this,"ba111batch",Ba111.class);
		}
		return this.ba111s;
	}

	/**
	 * Bypasses lazy loading and change reporting.
	 */
	public void setBa111s(Set<Ba111> ba111s) {
		this.ba111s = ba111s;
	}

	public void addToBa111s(Ba111 ba111s) {
		if (ba111s==null) return;
		if (isLazy()) loadLazy();
		// A null set, for example after setBa111s(null), is replaced by a fresh PersistSet.
		if (this.ba111s==null) this.ba111s = new PersistSet<Ba111>(Ba111.class);
		if ((this.ba111s instanceof EmptySet)){
			// While the inherited inLoadLazy flag is set, an empty PersistSet is used without
			// querying; otherwise the stored children are loaded first, so the new child joins
			// them rather than replacing them.
			if (inLoadLazy){
				this.ba111s = new PersistSet<Ba111>(Ba111.class);
			}else{
    			this.ba111s = new EntidadeMultitecDAO().getSetLazy(this,"ba111batch",Ba111.class);
			}
		}
		// The child's back-reference is set before it is added.
		ba111s.setBa11(this);
		this.ba111s.add(ba111s);
	}
	public Set<Ba112> getBa112s() {
		if (isLazy()) loadLazy();
		if ((this.ba112s instanceof EmptySet)){
    		this.ba112s = new EntidadeMultitecDAO().getSetLazy(this,"ba112batch",Ba112.class);
		}
		return this.ba112s;
	}

	public void setBa112s(Set<Ba112> ba112s) {
		this.ba112s = ba112s;
	}

	public void addToBa112s(Ba112 ba112s) {
		if (ba112s==null) return;
		if (isLazy()) loadLazy();
		if (this.ba112s==null) this.ba112s = new PersistSet<Ba112>(Ba112.class);
		// Same placeholder handling as addToBa111s, loading by column ba112batch.
		if ((this.ba112s instanceof EmptySet)){
			if (inLoadLazy){
				this.ba112s = new PersistSet<Ba112>(Ba112.class);
			}else{
    			this.ba112s = new EntidadeMultitecDAO().getSetLazy(this,"ba112batch",Ba112.class);
			}
		}
		ba112s.setBa11(this);
		this.ba112s.add(ba112s);
	}

	
   

	@Override
	public void ormQueryCreate(IResultSetControl queryCreate, int startField)
			throws Exception {
		// Positions are offset by startField so this entity can be read from a joined row; the
		// company becomes a lazy stub holding only its id.
		ba11id = queryCreate.getLong(0+startField);
		ba11versao = queryCreate.getInteger(1+startField);
		aa65 = new Aa65(queryCreate.getLong(2+startField),true);
		ba11num = queryCreate.getInteger(3+startField);
		ba11data = queryCreate.getDate(4+startField);
		ba11ident = queryCreate.getString(5+startField);
		ba11stat = queryCreate.getInteger(6+startField);
		ba11sce = queryCreate.getInteger(7+startField);
		
	
		// Custom fields follow the eight fixed columns: with startField 10 and two custom fields,
		// they are read from positions 18 and 19.
		PropriedadeCustom[] pc = super.getCustomFields(getClass());
		if (pc!=null)
		for (int i=0;i<pc.length;i++) {
			setCustomFieldValue(pc[i].getNome(),queryCreate.getObject(8+startField+i,MultiSQLType.NO_TYPED),false);
		}
	}

	private void loadLazy(){
		try{
			EntidadeMultitec ent = new EntidadeMultitecDAO().getInstancia(getClass(),getValorId());
			// This exception is raised inside the try block, so the catch below wraps it in a
			// second MultitecRuntimeException.
			if (ent==null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
			ormDuplicarLazy(ent);
			// Cleared only after the copy completes.
			isLazy = false;
		}catch (Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec ent) {
		// Fields are copied directly rather than through setters, so nothing is reported as
		// changed and no lazy load is triggered again.
		Ba11 ba = (Ba11)ent;
		ba11id = ba.ba11id;
		ba11versao = ba.ba11versao;
		aa65= ba.aa65;
		ba11num = ba.ba11num;
		ba11data = ba.ba11data;
		ba11ident = ba.ba11ident;
		ba11stat = ba.ba11stat;
		ba11sce = ba.ba11sce;
		// The child sets are shared with the fetched instance, not copied.
		ba111s = ba.ba111s;
		ba112s = ba.ba112s;
		
		PropriedadeCustom[] pc = super.getCustomFields(getClass());
		if (pc!=null)
		for (int i=0;i<pc.length;i++) {
			setCustomFieldValue(pc[i].getNome(),ba.getCustomFieldValue(pc[i].getNome()),false);
		}
	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, which includes the custom fields when there are any.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getBa11id();
		valores[1] = getBa11versao();
		valores[2] = (getAa65()==null?null:getAa65().getValorId());
		valores[3] = getBa11num();
		// Converted to java.sql.Date to match the DATE column type.
		valores[4] = (getBa11data()==null?null:new java.sql.Date(getBa11data().getTime()));
		valores[5] = getBa11ident();
		valores[6] = getBa11stat();
		valores[7] = getBa11sce();
		
		PropriedadeCustom[] pc = super.getCustomFields(getClass());
		if (pc!=null)
		for (int i=0;i<pc.length;i++) {
			valores[8+i] = getCustomFieldValue(pc[i].getNome());
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "ba11id";
	}

	@Override
	public Long getValorId() {
		return ba11id;
	}

	@Override
	public void ormSetValorId(Long id) {
		ba11id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ba11versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a version change is reported once the id exists.
		setBa11versao(versao);	
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field without a lazy load; since the constructor sets 1, an unloaded stub
		// reports 1.
		return ba11versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] pc = super.getCustomFields(getClass());
		if (pc!=null){
			// With custom fields, the base-class helper combines them with the fixed columns;
			// otherwise the eight fixed entries are returned.
			return criaPropriedadesAgrupadas(propriedades);
		}else{
			return propriedades;
		}
	}

	@Override
	public String ormGetSequenceName() {
		return "ba_sequence";
	}

	@Override
	public int ormGetIndexId(int subset) {
		// The id is the first column, so its index within a subset is the subset offset itself.
		return 0+subset;
	}
	
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList<Relacionamento>(3);
		try{
			
		    Relacionamento r0 = new Relacionamento();
			
		    Relacionamento r = new Relacionamento();
			// Joins ba11empresa to aa65id, and each match is filled in through setAa65 found by
			// reflection.
			r.setJoinName("aa65");
			r.setEntidadeDoParametro(new Aa65());
			r.setColunaObjeto("ba11empresa");
			r.setColunaParametro("aa65id");
			r.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
		    lista.add(r);
		    
			r = new Relacionamento();
			r.setJoinName("ba111s");
			// Cascade join: child rows whose ba111batch equals this ba11id, each added through
			// addToBa111s, looked up with the runtime class of the parameter entity.
			r.setCascadeJoin(true);
			r.setEntidadeDoParametro(new Ba111());
			r.setColunaObjeto("ba11id");
			r.setColunaParametro("ba111batch");
			r.setMetodo(this.getClass().getMethod("addToBa111s", r.getEntidadeDoParametro().getClass()));
		    lista.add(r);
		    
			r = new Relacionamento();
			r.setJoinName("ba112s");
			r.setCascadeJoin(true);
			r.setEntidadeDoParametro(new Ba112());
			r.setColunaObjeto("ba11id");
			r.setColunaParametro("ba112batch");
			r.setMetodo(this.getClass().getMethod("addToBa112s", r.getEntidadeDoParametro().getClass()));
		    lista.add(r);
			
		}catch (Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
		// Cached in joins, and unmodifiable so callers cannot alter the shared list.
		return Collections.unmodifiableList(lista);
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()  {
		if (joins==null) joins = criaRelacionamentos();
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> lista = new ArrayList<Collection>();
		// Only sets that were loaded or added to are returned; untouched placeholders are skipped,
		// so cascading never forces a load.
		if (!(ba111s instanceof EmptySet))lista.add(ba111s);
		if (!(ba112s instanceof EmptySet))lista.add(ba112s);
		return lista;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins==null) joins = criaRelacionamentos();
		for (Relacionamento r: joins) {
			// Matching ignores case; null is returned when no join has the name.
			if (r.getJoinName().equalsIgnoreCase(joinName)) return r;
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()  {
		if (joins==null) joins = criaRelacionamentos();
		List<Relacionamento> ret = new ArrayList<Relacionamento>();
		for (Relacionamento r: joins) {
			if (r.isCascadeJoin())ret.add(r);
		}
		return ret;
	}

    @Override
    public boolean equals(Object obj) {
		// Equality uses the business key (company id and number), not ba11id; two stubs with
		// company 5 and number 12 are equal even with different ids.
		if (isLazy()) loadLazy();
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        Ba11 other = (Ba11) obj;
        // Company references match when both are null, when both have null ids, or when their ids
        // are equal.
        if (this.aa65==null) {
        	if (other.getAa65()!=null) return false;		
		}else{
			if (other.getAa65()==null) return false;		
			if (this.aa65.getValorId()==null){
				if (other.getAa65().getValorId()!=null)return false;		
			}else{
				if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))return false;		
			}
		}
        if (this.ba11num==null) {
        	if (other.getBa11num()!=null) return false;		
		}else{
            if (!this.ba11num.equals(other.getBa11num())) return false;
		}

        return true;
    }
	
    @Override
    public int hashCode() {
    	if (isLazy()) loadLazy();
		StringBuffer buf = new StringBuffer("");
		// Built from the same fields as equals; company id 5 and number 12 hash the string "512",
		// which company 51 with number 2 also produces, so the hash agrees with equals.
		buf.append(this.aa65==null||this.aa65.getValorId()==null?"":this.aa65.getValorId());
		buf.append(this.ba11num==null?"":this.ba11num);
        return (buf.toString()).hashCode();

	
    }
    
	@Override
	public String toString() {
		if (isLazy()) loadLazy();
		int x = 0;
		StringBuilder sbRetorno = new StringBuilder();
		Object[] valores = ormGetValores();
		// Walks only the fixed entries, so custom fields are left out, giving text like
		// "ba11id=7;ba11versao=1;..." in column order.
		for (PropriedadeVO propriedade :propriedades) {
			
			if (x!=0) sbRetorno.append(";");
			sbRetorno.append(propriedade.getNome()).append("=").append(valores[x]);
			x++;
		}
		return sbRetorno.toString();
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
