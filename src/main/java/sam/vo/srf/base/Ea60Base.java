/*
 * Maps one six-column database record to an entity object that can start as a stub holding only
 * its id; every accessor except the id getter first calls loadLazy, which fetches the full row
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. ormQueryCreate fills the
 * fields from a result-set row, and ormGetValores turns them back into a column-ordered array. The
 * two related entities are held as lazy stubs. The child set starts as an EmptySet placeholder and
 * is replaced only when it is read or added to. Relation metadata is built once per object and
 * cached in joins.
 */
package sam.vo.srf.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import cadastro.Ab50;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.srf.Ea60;
import sam.vo.srf.Ea601;


public abstract class Ea60Base extends EntidadeMultitec {
	/**
	 * Column order here is the contract shared by ormQueryCreate, ormGetValores and toString:
	 * entry i is read from result column id + i and written to values[i].
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("ea60id", Types.BIGINT),
			new PropriedadeVO("ea60versao", Types.INTEGER),
			new PropriedadeVO("ea60empresa", Types.BIGINT),
			new PropriedadeVO("ea60item", Types.BIGINT),
			new PropriedadeVO("ea60du", Types.VARCHAR),
			new PropriedadeVO("ea60nv", Types.INTEGER),
	};

	private List<Relacionamento> joins;
	protected Long ea60id;
	protected Integer ea60versao;
	protected Aa65 aa65;
	protected Ab50 ab50;
	protected String ea60du;
	protected Integer ea60nv;
	/**
	 * An EmptySet instance means the children have not been fetched yet; getEa601s, addToEa601s
	 * and ormGetRegistrosCascade test for it by type rather than by emptiness.
	 */
	protected Set<Ea601> ea601s;

	/**
	 * The lazy flag goes to the superclass and makes the accessors load the record on first use;
	 * the version starts at 1 for new records.
	 */
	public Ea60Base(Long id, boolean lazy) {
		super(lazy);
		this.ea60id = id;
		this.ea60versao = 1;
		this.ea601s = new EmptySet<Ea601>();
	}


	/**
	 * No lazy load here, so reading the id of a stub never queries the database.
	 */
	public Long getEa60id() {
		return ea60id;
			}

	public void setEa60id(Long ea60id ) {
			this.ea60id = ea60id;
	}

	public Integer getEa60versao() {
		if (isLazy()) loadLazy();
		return ea60versao;
			}

	public void setEa60versao(Integer ea60versao ) {
		if (isLazy()) loadLazy(); 
		// A change is reported only when the record already has an id and the value differs; the
		// number is the property's one-based position in propriedades (version is second, so 2).
		// The assignment below runs in every case.
		if (getValorId()!=null && !isEquals(this.ea60versao, ea60versao))
			informeAlteracao(2);
			this.ea60versao = ea60versao;
	}

	public Aa65 getAa65() {
		if (isLazy()) loadLazy();
		return aa65;
			}

	/**
	 * The parameter is the base type because criaRelacionamentos looks this method up by
	 * reflection with Aa65Base; changing the signature makes that lookup fail.
	 */
	public void setAa65(Aa65Base aa65 ) {
		if (isLazy()) loadLazy(); 
		if (getValorId()!=null && !isEquals(this.aa65, aa65))
			informeAlteracao(3);
			this.aa65 = (Aa65)aa65;
	}

	public Ab50 getAb50() {
		if (isLazy()) loadLazy();
		return ab50;
			}

	public void setAb50(Ab50Base ab50 ) {
		if (isLazy()) loadLazy(); 
		if (getValorId()!=null && !isEquals(this.ab50, ab50))
			informeAlteracao(4);
			this.ab50 = (Ab50)ab50;
	}

	public String getEa60du() {
		if (isLazy()) loadLazy();
		return ea60du;
			}

	public void setEa60du(String ea60du ) {
		if (isLazy()) loadLazy(); 
		if (getValorId()!=null && !isEquals(this.ea60du, ea60du))
			informeAlteracao(5);
			this.ea60du = ea60du;
	}

	public Integer getEa60nv() {
		if (isLazy()) loadLazy();
		return ea60nv;
			}

	public void setEa60nv(Integer ea60nv ) {
		if (isLazy()) loadLazy(); 
		if (getValorId()!=null && !isEquals(this.ea60nv, ea60nv))
			informeAlteracao(6);
			this.ea60nv = ea60nv;
	}

	public Set<Ea601> getEa601s() {
		if (isLazy()) loadLazy();
		// The first read replaces the placeholder with a set from the DAO, keyed on the child
		// column ea601fci that points back to this record.
		if (ea601s instanceof EmptySet) {
			EntidadeMultitecDAO multitecEntidadeDAO = new EntidadeMultitecDAO();
			this.ea601s = multitecEntidadeDAO.getSetLazy(this, "ea601fci".toLowerCase(), Ea601.class);
		}
		return ea601s;
	}

	public void setEa601s(Set<Ea601> ea601s) {
		this.ea601s = ea601s;
	}

	public void addToEa601s(Ea601 itemCollection){
		if (itemCollection==null)
			return;
		if (isLazy()) loadLazy();
		
		// A null set, which setEa601s allows, is replaced by an empty PersistSet before adding.
		if (this.ea601s==null) {
			this.ea601s = new PersistSet<Ea601>(Ea601.class);
		}
		
		if (this.ea601s instanceof EmptySet) {
			// While the superclass marks a lazy load in progress, a fresh PersistSet is used
			// instead of asking the DAO for the stored children.
			if (this.inLoadLazy) {
				this.ea601s = new PersistSet<Ea601>(Ea601.class);
			} else {
				EntidadeMultitecDAO multitecEntidadeDAO = new EntidadeMultitecDAO();
				this.ea601s = multitecEntidadeDAO.getSetLazy(this, "ea601fci".toLowerCase(), Ea601.class);
			}
		}
		
		// The back-reference is set before the child joins the set, so every child added here
		// points at this record.
		itemCollection.setEa60(this);
		this.ea601s.add(itemCollection);
	}

	public void ormQueryCreate(IResultSetControl rs, int id) throws Exception {
		// Columns are read relative to id: with id = 1, ea60id comes from column 1 and ea60nv from
		// column 6.
		this.ea60id = rs.getLong(id + 0);
		this.ea60versao = rs.getInteger(id + 1);
		// Related entities are created as lazy stubs from their foreign-key columns and are only
		// loaded when their own accessors are used.
		this.aa65 = new Aa65(rs.getLong(id + 2), true);
		this.ab50 = new Ab50(rs.getLong(id + 3), true);
		this.ea60du = rs.getString(id + 4);
		this.ea60nv = rs.getInteger(id + 5);
		PropriedadeCustom[] propriedadeCustoms = super.getCustomFields(this.getClass());
		// Custom fields follow the fixed columns: with id = 1 and two custom fields, they are read
		// from columns 7 and 8.
		if(propriedadeCustoms!=null){
			for (int i=0; i < propriedadeCustoms.length; i++)
				super.setCustomFieldValue(propriedadeCustoms[i].getNome(),rs.getObject(id + 6 + i, MultiSQLType.NO_TYPED),false);
		}
}

private void loadLazy(){
	try{
		EntidadeMultitecDAO multitecDAO = new EntidadeMultitecDAO();
		// The record is looked up again by this object's own class and id.
		EntidadeMultitec newObject = multitecDAO.getInstancia(this.getClass(), this.getValorId());
		if (newObject==null){
			throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ this.getClass().getSimpleName() + " Id: " + this.getValorId()+ "");
		} else
			ormDuplicarLazy(newObject);
		// The flag is cleared only after the copy succeeds; a missing record or a DAO error ends
		// in a MultitecRuntimeException.
		this.isLazy = false;
	} catch (Exception e){
		throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
	}
}

/**
 * Copies references, not contents, so this object shares the loaded object's related stubs and
 * child set.
 */
public void ormDuplicarLazy(EntidadeMultitec newObject){
	Ea60 realObject = (Ea60)newObject;
	this.ea60id = realObject.ea60id;
	this.ea60versao = realObject.ea60versao;
	this.aa65 = realObject.aa65;
	this.ab50 = realObject.ab50;
	this.ea60du = realObject.ea60du;
	this.ea60nv = realObject.ea60nv;
	this.ea601s = realObject.ea601s;
	PropriedadeCustom[] propriedadeCustoms = super.getCustomFields(this.getClass());
	if(propriedadeCustoms!=null){
		for (int i=0; i < propriedadeCustoms.length; i++)
			super.setCustomFieldValue(propriedadeCustoms[i].getNome(), realObject.getCustomFieldValue(propriedadeCustoms[i].getNome()), false);
	}
}

	public Object[] ormGetValores() {
		// The array length comes from ormGetPropriedades, so it includes custom fields when the
		// class has them; related entities are stored as their ids.
		Object[] values = new Object[ormGetPropriedades().length];
		values[0] = this.getEa60id();
		values[1] = this.getEa60versao();
		values[2] = this.getAa65()==null ? null : this.getAa65().getValorId();
		values[3] = this.getAb50()==null ? null : this.getAb50().getValorId();
		values[4] = this.getEa60du();
		values[5] = this.getEa60nv();
		PropriedadeCustom[] propriedadeCustoms = super.getCustomFields(this.getClass());
		if(propriedadeCustoms!=null){
			for (int i=0; i < propriedadeCustoms.length; i++)
				values[6+i] = super.getCustomFieldValue(propriedadeCustoms[i].getNome());
		}
		return values;
	}

public String getCampoId() { return "ea60id"; }
public Long getValorId() { return this.ea60id; }
public void ormSetValorId(Long novoID) {this.ea60id = novoID; }
public String ormGetCampoVersao() {return "ea60versao";}
public void ormSetValorVersao(int i) {this.setEa60versao(i); }
/**
 * Reads the field directly, so it does not trigger a lazy load as the other accessors do.
 */
public int ormGetValorVersao() { return this.ea60versao;}
/**
 * With custom fields the fixed properties are combined with them, otherwise the fixed array is
 * returned as is.
 */
public PropriedadeVO[] ormGetPropriedades() { if (super.getCustomFields(this.getClass())!=null) return criaPropriedadesAgrupadas(this.propriedades); else return propriedades; }
public String ormGetSequenceName() {return "ea_sequence";}
public int ormGetIndexId(int i) {return (0 + i);}
/**
 * Each relation pairs a column of this record with a column of the other entity and names the
 * method that attaches a loaded match; a missing method throws, wrapped in a RuntimeException.
 */
private List<Relacionamento> criaRelacionamentos() {
    List<Relacionamento> lstRelacionamentos = new ArrayList<Relacionamento>(3);
     try {
        Relacionamento relRelacionamento = new Relacionamento();
        Relacionamento relAa65 = new Relacionamento();
        relAa65.setJoinName("aa65");
        relAa65.setEntidadeDoParametro(new Aa65());
        relAa65.setColunaObjeto("ea60empresa");
        relAa65.setColunaParametro("aa65id");
        relAa65.setMetodo(this.getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));
        lstRelacionamentos.add(relAa65);
        Relacionamento relAb50 = new Relacionamento();
        relAb50.setJoinName("ab50");
        relAb50.setEntidadeDoParametro(new Ab50());
        relAb50.setColunaObjeto("ea60item");
        relAb50.setColunaParametro("ab50id");
        relAb50.setMetodo(this.getClass().getMethod("setAb50", new Class[]{Ab50Base.class}));
        lstRelacionamentos.add(relAb50);
        Relacionamento relEa601s = new Relacionamento();
        relEa601s.setJoinName("ea601s");
        // Only the child relation is marked as cascading, so ormGetRelacionamentosCascade returns
        // just this one.
        relEa601s.setCascadeJoin(true);
        relEa601s.setEntidadeDoParametro(new Ea601());
        relEa601s.setColunaObjeto("ea60id");
        relEa601s.setColunaParametro("ea601fci");
        // The method is looked up with the runtime class of a fresh Ea601, which matches the
        // addToEa601s parameter.
        relEa601s.setMetodo(this.getClass().getMethod("addToEa601s", new Class[]{relEa601s.getEntidadeDoParametro().getClass()}));
        lstRelacionamentos.add(relEa601s);
        return Collections.unmodifiableList(lstRelacionamentos);
    } catch (Exception e) {
       throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
    }
}
public List<Relacionamento> ormGetAllRelacionamentos (){
    // Built on first use and kept for the life of this object; the list cannot be modified.
    if (this.joins==null) joins = criaRelacionamentos();
	return joins;
}

public List<Collection> ormGetRegistrosCascade() {
		List<Collection> lstRelacionamentosObjetos = new ArrayList<Collection>();
		// The child set is included only after it has been loaded or added to, so untouched
		// children are left alone.
		if(!(this.ea601s instanceof EmptySet))
			lstRelacionamentosObjetos.add(this.ea601s);
		return lstRelacionamentosObjetos;
	}

public Relacionamento ormGetRelacionamentoByName (String nomeJoin) throws Exception {
        if (this.joins==null) joins = criaRelacionamentos();
         // Names match ignoring case; null is returned when no relation matches.
         for (Relacionamento relacao: joins){
            if (relacao.getJoinName().equalsIgnoreCase(nomeJoin))
                 return relacao;
   }
     return null;
}

public List<Relacionamento> ormGetRelacionamentosCascade() {
    if (this.joins==null) joins = criaRelacionamentos();
    List<Relacionamento> lstRelacionamentos = new ArrayList<Relacionamento>();
    for (Relacionamento relacao: joins){
        if (relacao.isCascadeJoin())
             lstRelacionamentos.add(relacao);
   }
    return lstRelacionamentos;
}

public boolean equals(Object novoObjeto){
    if (isLazy()) loadLazy();
    if (this == novoObjeto) return true;
    if ( null == novoObjeto )  return false;
    if( getClass() != novoObjeto.getClass() )  return false;
    final sam.vo.srf.Ea60 ea60 = (sam.vo.srf.Ea60) novoObjeto;
    // Equality rests only on the ids of the two related entities: two objects with related ids 5
    // and 7 are equal even if their own ids differ.
    if (this.aa65==null){
        if  (ea60.getAa65()!=null) return false;
    } else {
        if  (ea60.getAa65()==null) return false;
        if (this.aa65.getValorId()==null){
            if  (ea60.getAa65().getValorId()!=null) return false;
        } else
            if (!this.aa65.getValorId().equals(ea60.getAa65().getValorId())) return false;
    }
    if (this.ab50==null){
        if  (ea60.getAb50()!=null) return false;
    } else {
        if  (ea60.getAb50()==null) return false;
        if (this.ab50.getValorId()==null){
            if  (ea60.getAb50().getValorId()!=null) return false;
        } else
            if (!this.ab50.getValorId().equals(ea60.getAb50().getValorId())) return false;
    }
    return true;
}

public int hashCode(){
    if (isLazy()) loadLazy();
    StringBuffer hashBuffer = new StringBuffer("");
    // The hash is the hash of the two related ids joined as text: ids 12 and 3 give the string
    // "123", consistent with equals.
    hashBuffer.append((aa65 != null && aa65.getValorId()!=null ? aa65.getValorId() : ""));
    hashBuffer.append((ab50 != null && ab50.getValorId()!=null ? ab50.getValorId() : ""));
    return hashBuffer.toString().hashCode();
}
public String toString(){
	if (isLazy()) loadLazy();
	StringBuilder toString = new StringBuilder();
	int id=0;
	Object[] valores = ormGetValores();
	// Only the fixed properties are printed, so custom values in the array are left out.
	for (PropriedadeVO propriedadeVO : propriedades) {
		if (id != 0)
			toString.append(";");
		toString.append(propriedadeVO.getNome()).append("=").append(valores[id]);
		id++;
	}
	return toString.toString();
}

public void validar() throws ValidacaoCadastroException{}

}
