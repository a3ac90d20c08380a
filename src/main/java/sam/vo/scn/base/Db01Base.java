/*
 * Maps one row of the DB01 table, 14 fixed columns plus optional custom fields, onto an entity
 * with lazy loading, change tracking and join metadata. On a lazy instance, every getter and
 * setter except the id accessors first calls loadLazy. loadLazy fetches the full row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Column order is fixed by
 * propriedades, and both ormQueryCreate (read) and ormGetValores (write) follow it, with custom
 * fields after the fixed ones. Join descriptors are built once and cached in joins. equals and
 * hashCode compare only the aa65, ab36 and ab50 references, by id.
 */
package sam.vo.scn.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab041;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab40;
import cadastro.Ab50;
import sam.vo.cgs.base.Ab041Base;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab36Base;
import sam.vo.cgs.base.Ab40Base;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.scn.Db01;

/**
 * BO Base da entidade DB01
 */
@SuppressWarnings({"unused","serial"})
public abstract class Db01Base extends EntidadeMultitec {

    // Position in this array is the column's slot in ormQueryCreate offsets and ormGetValores
    // indexes. The setters report the same position plus one to informeAlteracao; for example,
    // db01qt sits at index 7 and setDb01qt reports 8.
    PropriedadeVO[] propriedades = {
        new PropriedadeVO("db01id", java.sql.Types.BIGINT),
        new PropriedadeVO("db01versao", java.sql.Types.INTEGER),
        new PropriedadeVO("db01empresa", java.sql.Types.BIGINT),
        new PropriedadeVO("db01un", java.sql.Types.BIGINT),
        new PropriedadeVO("db01item", java.sql.Types.BIGINT),
        new PropriedadeVO("db01formula", java.sql.Types.INTEGER),
        new PropriedadeVO("db01unit", java.sql.Types.DOUBLE),
        new PropriedadeVO("db01qt", java.sql.Types.DOUBLE),
        new PropriedadeVO("db01cc", java.sql.Types.BIGINT),
        new PropriedadeVO("db01nat", java.sql.Types.BIGINT),
        new PropriedadeVO("db01local", java.sql.Types.BIGINT),
        new PropriedadeVO("db01dti", java.sql.Types.DATE),
        new PropriedadeVO("db01dtf", java.sql.Types.DATE),
        new PropriedadeVO("db01fc", java.sql.Types.BIGINT),
    };

    // Built on first use by criaRelacionamentos and then reused by ormGetAllRelacionamentos,
    // ormGetRelacionamentoByName and ormGetRelacionamentosCascade.
    private List<Relacionamento> joins;

    protected Long db01id;
    protected Integer db01versao;
    // Seven reference fields hold entity objects rather than raw ids: aa65, ab36, ab50, ab20,
    // ab40, ab19 and ab041. criaRelacionamentos maps them to columns db01empresa, db01un,
    // db01item, db01cc, db01nat, db01local and db01fc.
    protected Aa65 aa65;
    protected Ab36 ab36;
    protected Ab50 ab50;
    protected Integer db01formula;
    protected Decimal db01unit;
    protected Decimal db01qt;
    protected Ab20 ab20;
    protected Ab40 ab40;
    protected Ab19 ab19;
    protected java.util.Date db01dti;
    protected java.util.Date db01dtf;
    protected Ab041 ab041;
    

    // The lazy flag goes to the superclass so the first access triggers loadLazy. The initial
    // db01versao of 1 is overwritten when a lazy load copies the stored row.
    public Db01Base(Long db01id, boolean lazy) {
        super(lazy);
        this.db01id = db01id;
	this.db01versao = 1;
    }

    // Does not trigger loadLazy, so the id stays readable on a lazy instance; loadLazy needs it to
    // find the row.
    public Long getDb01id() {
	return db01id;
    }

    public void setDb01id(Long db01id) {
	this.db01id = db01id;
    }

    public Integer getDb01versao() {
        if(isLazy()) loadLazy();
	return db01versao;
    }

    public void setDb01versao(Integer db01versao) {
	if(isLazy()) loadLazy();
	// The old value is compared before it is overwritten. Loading first ensures the comparison is
	// against the stored value rather than an unloaded null. No change is reported while the id is
	// still null.
	if (this.getValorId()!=null) if (!this.isEquals(this.db01versao,db01versao)) this.informeAlteracao(2);
	this.db01versao = db01versao;
    }

    public Aa65 getAa65() {
	if(isLazy()) loadLazy();
	return aa65;
    }

    public void setAa65(Aa65Base aa65) {
        if(isLazy()) loadLazy();
        if (this.getValorId()!=null) if (!this.isEquals(this.aa65,aa65)) this.informeAlteracao(3);
	// Stored as the concrete Aa65, so an Aa65Base of any other runtime type causes a
	// ClassCastException here.
	this.aa65 = (Aa65)aa65;
    }

    public Ab36 getAb36() {
        if(isLazy()) loadLazy();
	return ab36;
    }

    public void setAb36(Ab36Base ab36) {
        if(isLazy()) loadLazy();
        if (this.getValorId()!=null) if (!this.isEquals(this.ab36,ab36)) this.informeAlteracao(4);
	this.ab36 = (Ab36)ab36;
    }

    public Ab50 getAb50() {
        if(isLazy()) loadLazy();
	return ab50;
    }

    public void setAb50(Ab50Base ab50) {
        if(isLazy()) loadLazy();
        if (this.getValorId()!=null) if (!this.isEquals(this.ab50,ab50)) this.informeAlteracao(5);
	this.ab50 = (Ab50)ab50;
    }

    public Integer getDb01formula() {
        if(isLazy()) loadLazy();
	return db01formula;
    }

    public void setDb01formula(Integer db01formula) {
	if(isLazy()) loadLazy();
	if (this.getValorId()!=null) if (!this.isEquals(this.db01formula,db01formula)) this.informeAlteracao(6);
	this.db01formula = db01formula;
    }

    public Decimal getDb01unit() {
        if(isLazy()) loadLazy();
	return db01unit;
    }

    public void setDb01unit(Decimal db01unit) {
	if(isLazy()) loadLazy();
	if (this.getValorId()!=null) if (!this.isEquals(this.db01unit,db01unit)) this.informeAlteracao(7);
	this.db01unit = db01unit;
    }

    public Decimal getDb01qt() {
        if(isLazy()) loadLazy();
	return db01qt;
    }

    public void setDb01qt(Decimal db01qt) {
	if(isLazy()) loadLazy();
	if (this.getValorId()!=null) if (!this.isEquals(this.db01qt,db01qt)) this.informeAlteracao(8);
	this.db01qt = db01qt;
    }

    public Ab20 getAb20() {
        if(isLazy()) loadLazy();
	return ab20;
    }

    public void setAb20(Ab20Base ab20) {
        if(isLazy()) loadLazy();
        if (this.getValorId()!=null) if (!this.isEquals(this.ab20,ab20)) this.informeAlteracao(9);
	this.ab20 = (Ab20)ab20;
    }

    public Ab40 getAb40() {
        if(isLazy()) loadLazy();
	return ab40;
    }

    public void setAb40(Ab40Base ab40) {
        if(isLazy()) loadLazy();
        if (this.getValorId()!=null) if (!this.isEquals(this.ab40,ab40)) this.informeAlteracao(10);
	this.ab40 = (Ab40)ab40;
    }

    public Ab19 getAb19() {
        if(isLazy()) loadLazy();
	return ab19;
    }

    public void setAb19(Ab19Base ab19) {
        if(isLazy()) loadLazy();
        if (this.getValorId()!=null) if (!this.isEquals(this.ab19,ab19)) this.informeAlteracao(11);
	this.ab19 = (Ab19)ab19;
    }

    public java.util.Date getDb01dti() {
        if(isLazy()) loadLazy();
	return db01dti;
    }

    public void setDb01dti(java.util.Date db01dti) {
	if(isLazy()) loadLazy();
	if (this.getValorId()!=null) if (!this.isEquals(this.db01dti,db01dti)) this.informeAlteracao(12);
	this.db01dti = db01dti;
    }

    public java.util.Date getDb01dtf() {
        if(isLazy()) loadLazy();
	return db01dtf;
    }

    public void setDb01dtf(java.util.Date db01dtf) {
	if(isLazy()) loadLazy();
	if (this.getValorId()!=null) if (!this.isEquals(this.db01dtf,db01dtf)) this.informeAlteracao(13);
	this.db01dtf = db01dtf;
    }

    public Ab041 getAb041() {
        if(isLazy()) loadLazy();
	return ab041;
    }

    public void setAb041(Ab041Base ab041) {
        if(isLazy()) loadLazy();
        if (this.getValorId()!=null) if (!this.isEquals(this.ab041,ab041)) this.informeAlteracao(14);
	this.ab041 = (Ab041)ab041;
    }

    // Reads columns from the given offset in propriedades order; with index 1, db01id is read at
    // 1, db01fc at 14 and the first custom field at 15. ab20, ab19 and ab041 stay null when their
    // column is null, while the other four references are always wrapped in a lazy instance built
    // from the column value.
    public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
	this.db01id = rs.getLong(index+0);
	this.db01versao = rs.getInteger(index+1);
	this.aa65 = new Aa65(rs.getLong(index+2),true);
	this.ab36 = new Ab36(rs.getLong(index+3),true);
	this.ab50 = new Ab50(rs.getLong(index+4),true);
	this.db01formula = rs.getInteger(index+5);
	this.db01unit = rs.getDecimal(index+6);
	this.db01qt = rs.getDecimal(index+7);
	this.ab20 = (rs.getLong(index+8)==null?null:new Ab20(rs.getLong(index+8),true));
	this.ab40 = new Ab40(rs.getLong(index+9),true);
	this.ab19 = (rs.getLong(index+10)==null?null:new Ab19(rs.getLong(index+10),true));
	this.db01dti = rs.getDate(index+11);
	this.db01dtf = rs.getDate(index+12);
	this.ab041 = (rs.getLong(index+13)==null?null:new Ab041(rs.getLong(index+13),true));
	// Custom field values come from the columns right after the 14 fixed ones, in the order
	// getCustomFields returns them.
	PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
	if (customs!=null){
	    for (int i=0; i<customs.length; i++){
		this.setCustomFieldValue(customs[i].getNome(), rs.getObject(index+14+i,MultiSQLType.NO_TYPED),false);
	    }
	}
    }

    // Any failure is wrapped in a MultitecRuntimeException, including the not-found exception
    // thrown inside the try. isLazy is cleared only after the copy succeeds, so a failed load
    // leaves the instance lazy and the next access tries again.
    private void loadLazy() {
	try {
	    EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
	    EntidadeMultitec entidade = dao.getInstancia(getClass(),this.getValorId());
	    if (entidade==null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+this.getValorId()+"");
	    this.ormDuplicarLazy(entidade);
	    this.isLazy = false;
	}catch(Exception e){
	    throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
	}
    }

    // Fields are assigned from the loaded instance, so both instances then share the same
    // reference objects and Decimal and Date values. The argument must be a Db01, or the cast
    // throws.
    public void ormDuplicarLazy(EntidadeMultitec objeto) {
        Db01 entidade = (Db01)objeto;
	this.db01id = entidade.db01id;
	this.db01versao = entidade.db01versao;
	this.aa65 = entidade.aa65;
	this.ab36 = entidade.ab36;
	this.ab50 = entidade.ab50;
	this.db01formula = entidade.db01formula;
	this.db01unit = entidade.db01unit;
	this.db01qt = entidade.db01qt;
	this.ab20 = entidade.ab20;
	this.ab40 = entidade.ab40;
	this.ab19 = entidade.ab19;
	this.db01dti = entidade.db01dti;
	this.db01dtf = entidade.db01dtf;
	this.ab041 = entidade.ab041;
	
	PropriedadeCustom[] customs = super.getCustomFields(getClass());
	if (customs!=null){
	    for (int i=0; i<customs.length; i++){
		this.setCustomFieldValue(customs[i].getNome(), entidade.getCustomFieldValue(customs[i].getNome()),false);
	    }
        }
    }

    // The array length comes from ormGetPropriedades, so it has room for custom fields when any
    // exist. Reading through the getters loads a lazy instance first. Each reference is reduced to
    // its id, so an Ab36 with id 4 puts 4 at slot 3.
    public Object[] ormGetValores() {
        Object[] valores = new Object[this.ormGetPropriedades().length];
	valores[0] = this.getDb01id();
	valores[1] = this.getDb01versao();
	valores[2] = this.getAa65()==null?null:this.getAa65().getValorId();
	valores[3] = this.getAb36()==null?null:this.getAb36().getValorId();
	valores[4] = this.getAb50()==null?null:this.getAb50().getValorId();
	valores[5] = this.getDb01formula();
	valores[6] = this.getDb01unit();
	valores[7] = this.getDb01qt();
	valores[8] = this.getAb20()==null?null:this.getAb20().getValorId();
	valores[9] = this.getAb40()==null?null:this.getAb40().getValorId();
	valores[10] = this.getAb19()==null?null:this.getAb19().getValorId();
	// Converts the java.util.Date to java.sql.Date using the same millisecond value, for the DATE
	// column.
	valores[11] = this.getDb01dti()==null?null: new java.sql.Date(this.getDb01dti().getTime());
	valores[12] = this.getDb01dtf()==null?null: new java.sql.Date(this.getDb01dtf().getTime());
	valores[13] = this.getAb041()==null?null:this.getAb041().getValorId();
	
	PropriedadeCustom[] customs = super.getCustomFields(getClass());
	if (customs!=null){
	    for (int i=0; i<customs.length; i++){
		valores[14+i]=this.getCustomFieldValue(customs[i].getNome());
	    }
	}
	return valores;
    }

    public String getCampoId() {
	return "db01id";
    }

    public Long getValorId() {
	return db01id;
    }

    public void ormSetValorId(Long id) {
	this.db01id = id;
    }

    public String ormGetCampoVersao() {
	return "db01versao";
    }

    // Goes through the setter, so a version change on a record that already has an id is also
    // reported through informeAlteracao.
    public void ormSetValorVersao(int versao) {
	this.setDb01versao(versao);
    }

    // Reads the field directly without loading and unboxes it, so db01versao must not be null
    // here.
    public int ormGetValorVersao() {
	return this.db01versao;
    }

    // When the class has custom fields, the combined array from criaPropriedadesAgrupadas is
    // returned instead of the fixed 14 entries.
    public PropriedadeVO[] ormGetPropriedades() {
	if(super.getCustomFields(getClass())!=null){
	    return this.criaPropriedadesAgrupadas(propriedades);
	}else{
	    return propriedades;
	}
    }

    public String ormGetSequenceName() {
	return "db_sequence";
    }

    // The id column is the first in the row, so the offset passed in is returned unchanged.
    public int ormGetIndexId(int index) {
	return 0+index;
    }
    
    // Each descriptor links a local column to the referenced table's id column and to the public
    // setter that receives the joined entity. getMethod on getClass() also finds these setters
    // when called from the Db01 subclass. A missing method surfaces as a RuntimeException. The
    // returned list cannot be modified.
    private List<Relacionamento> criaRelacionamentos(){
	List<Relacionamento> joinsLocais = new ArrayList<Relacionamento>(7);
	try{
	    Relacionamento join = new Relacionamento();
	    
	    Relacionamento aa65 = new Relacionamento();
	    aa65.setJoinName("aa65");
	    aa65.setEntidadeDoParametro(new Aa65());
	    aa65.setColunaObjeto("db01empresa");
	    aa65.setColunaParametro("aa65id");
	    aa65.setMetodo(getClass().getMethod("setAa65",Aa65Base.class));
	    joinsLocais.add(aa65);
	    
	    Relacionamento ab36 = new Relacionamento();
	    ab36.setJoinName("ab36");
	    ab36.setEntidadeDoParametro(new Ab36());
	    ab36.setColunaObjeto("db01un");
	    ab36.setColunaParametro("ab36id");
	    ab36.setMetodo(getClass().getMethod("setAb36",Ab36Base.class));
	    joinsLocais.add(ab36);
	    
	    Relacionamento ab50 = new Relacionamento();
	    ab50.setJoinName("ab50");
	    ab50.setEntidadeDoParametro(new Ab50());
	    ab50.setColunaObjeto("db01item");
	    ab50.setColunaParametro("ab50id");
	    ab50.setMetodo(getClass().getMethod("setAb50",Ab50Base.class));
	    joinsLocais.add(ab50);
	    
	    Relacionamento ab20 = new Relacionamento();
	    ab20.setJoinName("ab20");
	    ab20.setEntidadeDoParametro(new Ab20());
	    ab20.setColunaObjeto("db01cc");
	    ab20.setColunaParametro("ab20id");
	    ab20.setMetodo(getClass().getMethod("setAb20",Ab20Base.class));
	    joinsLocais.add(ab20);
	    
	    Relacionamento ab40 = new Relacionamento();
	    ab40.setJoinName("ab40");
	    ab40.setEntidadeDoParametro(new Ab40());
	    ab40.setColunaObjeto("db01nat");
	    ab40.setColunaParametro("ab40id");
	    ab40.setMetodo(getClass().getMethod("setAb40",Ab40Base.class));
	    joinsLocais.add(ab40);
	    
	    Relacionamento ab19 = new Relacionamento();
	    ab19.setJoinName("ab19");
	    ab19.setEntidadeDoParametro(new Ab19());
	    ab19.setColunaObjeto("db01local");
	    ab19.setColunaParametro("ab19id");
	    ab19.setMetodo(getClass().getMethod("setAb19",Ab19Base.class));
	    joinsLocais.add(ab19);
	    
	    Relacionamento ab041 = new Relacionamento();
	    ab041.setJoinName("ab041");
	    ab041.setEntidadeDoParametro(new Ab041());
	    ab041.setColunaObjeto("db01fc");
	    ab041.setColunaParametro("ab041id");
	    ab041.setMetodo(getClass().getMethod("setAb041",Ab041Base.class));
	    joinsLocais.add(ab041);
	    
	    return Collections.unmodifiableList(joinsLocais);
	}catch (Exception e) {
	    throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
	}
    }
    
    // Later calls return the same cached list instance.
    public List<Relacionamento> ormGetAllRelacionamentos() {
	if (joins==null){
	    joins = criaRelacionamentos();
	}
	return joins;
    }

    public List<Collection> ormGetRegistrosCascade() {
	return null;
    }

    // Matching ignores case, so "AB36" finds the ab36 join; null is returned when no name matches.
    public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento) throws Exception {
	if (joins==null){
	    joins = criaRelacionamentos();
	}
	for (Relacionamento item : joins) {
	    if (item.getJoinName().equalsIgnoreCase(nomeRelacionamento)) {
		return item;
	    }
	}
	return null;
    }

    // Builds a new list on each call, holding only the cached joins whose isCascadeJoin flag is
    // set.
    public List<Relacionamento> ormGetRelacionamentosCascade() {
	if (joins==null){
	    joins = criaRelacionamentos();
	}
	List<Relacionamento> ret = new ArrayList<Relacionamento>();
	for (Relacionamento item : joins) {
	    if (item.isCascadeJoin()) {
		ret.add(item);
	    }
	}
	return ret;
    }

    // Only the aa65, ab36 and ab50 references count, compared by their ids. Two null ids count as
    // equal, and every other field is ignored. The other object is read through its getters, so it
    // loads too if it is lazy.
    @Override
    public boolean equals(Object o) {
	if(isLazy()) loadLazy();
        if (this == o) {
	    return true;
	}
	if (null == o) {
	    return false;
	}
	if (getClass() != o.getClass()) {
	    return false;
	}
        final Db01 outro = (Db01) o;
	if (this.aa65 == null) {
	    if (outro.getAa65() != null) {
		return false;
	    }
	} else {
	    if (outro.getAa65() == null) {
		return false;
	    }
	    if (this.aa65.getValorId() == null) {
		if (outro.getAa65().getValorId() != null) {
		    return false;
		}
	    }else{
		if (!this.aa65.getValorId().equals(outro.getAa65().getValorId())) {
		    return false;
		}
	    }
	}
	if (this.ab36 == null) {
	    if (outro.getAb36() != null) {
		return false;
	    }
	} else {
	    if (outro.getAb36() == null) {
		return false;
	    }
	    if (this.ab36.getValorId() == null) {
		if (outro.getAb36().getValorId() != null) {
		    return false;
		}
	    }else{
		if (!this.ab36.getValorId().equals(outro.getAb36().getValorId())) {
		    return false;
		}
	    }
	}
	if (this.ab50 == null) {
	    if (outro.getAb50() != null) {
		return false;
	    }
	} else {
	    if (outro.getAb50() == null) {
		return false;
	    }
	    if (this.ab50.getValorId() == null) {
		if (outro.getAb50().getValorId() != null) {
		    return false;
		}
	    }else{
		if (!this.ab50.getValorId().equals(outro.getAb50().getValorId())) {
		    return false;
		}
	    }
	}
	return true;
    }

    // Joins the same three ids that equals compares into one string and hashes it, so equal
    // objects get equal hashes. Ids 5, 12 and 7 give "5127", and ids 51, 2 and 7 give the same
    // string and hash.
    public int hashCode() {
	if(isLazy()) loadLazy();
	final StringBuffer sb = new StringBuffer("");
	sb.append((this.aa65!=null && this.aa65.getValorId()!=null?this.aa65.getValorId():""));
	sb.append((this.ab36!=null && this.ab36.getValorId()!=null?this.ab36.getValorId():""));
	sb.append((this.ab50!=null && this.ab50.getValorId()!=null?this.ab50.getValorId():""));
	return sb.toString().hashCode();
    }

    // Walks only the 14 fixed properties, so custom values in obj are left out. Output has the
    // form "db01id=10;db01versao=1;..." with ";" between pairs.
    public String toString() {
	if(isLazy()) loadLazy();
        final StringBuilder ret = new StringBuilder();
	int i=0;
	Object[] obj = this.ormGetValores();
        for (PropriedadeVO pro : propriedades){
	    if (i!=0) ret.append(";");
	    ret.append(pro.getNome()).append("=").append(obj[i]);
	    i++;
        }
        return ret.toString();
    }


    // Adds no validation rules, so validar never throws for this entity.
    @Override
    public void validar() throws ValidacaoCadastroException {
    }

}
