/*
 * Maps one stored record of seven columns onto an entity that supports lazy loading, change
 * reporting and relationship metadata. ormQueryCreate fills fields from consecutive result-set
 * columns and builds the three references as lazy stubs holding only an id. On a lazy instance,
 * any getter or setter first calls loadLazy, which fetches the full record through the DAO and
 * copies it in with ormDuplicarLazy. ormGetValores returns values in the same column order as
 * propriedades, with custom fields appended after them. The join list is built on first request
 * and cached in joins.
 */
package sam.vo.sac.base;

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
import cadastro.Ab80;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.sac.Ca50;
import sam.vo.sac.Ca60;
import sam.vo.sac.Ca601;

public abstract class Ca60Base extends EntidadeMultitec {
protected Long ca60id;
protected Integer ca60versao;
protected Aa65 aa65;
protected Ab80 ab80;
protected Ca50 ca50;
protected Date ca60data;
protected Date ca60enc;
protected Set<Ca601>ca601s;

/**
 * Column names and SQL types in the order read by ormQueryCreate and written by ormGetValores; the
 * three reference columns hold BIGINT ids.
 */
PropriedadeVO[] propriedades = new PropriedadeVO[]{
new PropriedadeVO("ca60id", Types.BIGINT) ,
new PropriedadeVO("ca60versao", Types.INTEGER) ,
new PropriedadeVO("ca60empresa", Types.BIGINT) ,
new PropriedadeVO("ca60ent", Types.BIGINT) ,
new PropriedadeVO("ca60assunto", Types.BIGINT) ,
new PropriedadeVO("ca60data", Types.DATE) ,
new PropriedadeVO("ca60enc", Types.DATE) , };

private List<Relacionamento> joins;

/**
 * The version starts at 1, and ca601s starts as an EmptySet placeholder so the detail rows are
 * queried only on first access.
 */
public Ca60Base(Long ca60id, boolean lazy) {
	super(lazy);
this.ca60id = ca60id;
ca60versao = 1;
	ca601s = new EmptySet<Ca601>();
}

public Long getCa60id() {
return ca60id;
}
public void setCa60id(Long ca60id) {
this.ca60id = ca60id;
}
public Integer getCa60versao() {
		if(isLazy())
			loadLazy();
return ca60versao;
}
public void setCa60versao(Integer ca60versao) {
		if(isLazy())
			loadLazy();
		// A change is reported only for a record that already has an id and only when the value
		// differs; the index passed is one more than the column's position in propriedades, so
		// ca60versao at position 1 reports 2.
		if(getValorId()!= null && !isEquals(this.ca60versao, ca60versao) ){
		informeAlteracao(2);
		}
this.ca60versao = ca60versao;
}
public Aa65 getAa65() {
		if(isLazy())
			loadLazy();
return aa65;
}

public void setAa65(Aa65Base aa65) {
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.aa65, aa65)) {
		informeAlteracao(3);
		}
this.aa65 = (Aa65)aa65;
}

public Ab80 getAb80() {
		if(isLazy())
			loadLazy();
return ab80;
}

public void setAb80(Ab80Base ab80) {
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.ab80, ab80)) {
		informeAlteracao(4);
		}
this.ab80 = (Ab80)ab80;
}

public Ca50 getCa50() {
		if(isLazy())
			loadLazy();
return ca50;
}

public void setCa50(Ca50Base ca50) {
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.ca50, ca50)) {
		informeAlteracao(5);
		}
this.ca50 = (Ca50)ca50;
}
public Date getCa60data() {
		if(isLazy())
			loadLazy();
return ca60data;
}
public void setCa60data(Date ca60data) {
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.ca60data, ca60data) ){
		informeAlteracao(6);
		}
this.ca60data = ca60data;
}
public Date getCa60enc() {
		if(isLazy())
			loadLazy();
return ca60enc;
}
public void setCa60enc(Date ca60enc) {
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.ca60enc, ca60enc) ){
		informeAlteracao(7);
		}
this.ca60enc = ca60enc;
}
public Set<Ca601> getCa601s() {
		if(isLazy())
			loadLazy();
		// The first call replaces the EmptySet placeholder with a set loaded by the DAO, matched
		// on column ca601acomp; later calls return that same set.
		if(ca601s instanceof EmptySet)
			ca601s =new EntidadeMultitecDAO().getSetLazy(this,
				"ca601acomp", Ca601.class);		return ca601s;
	}
 
public void setCa601s(Set<Ca601> ca601) {
this.ca601s = ca601;
}

/**
 * A null argument is ignored; otherwise the set is prepared, the back-reference is set on the
 * child, and the child is added.
 */
public void addToCa601s(Ca601 ca601 ) {
		if(ca601 == null )
return;
		if (isLazy()) loadLazy();
		if(ca601s== null)
			ca601s = new PersistSet<Ca601>(Ca601.class);
		// While a lazy load is in progress (inLoadLazy), an empty PersistSet is started instead of
		// querying the DAO again.
		if(ca601s instanceof EmptySet) {
			if(inLoadLazy) {
				ca601s = new PersistSet<Ca601>(Ca601.class);
			}else {
			ca601s = new EntidadeMultitecDAO().getSetLazy(this,
				"ca601acomp", Ca601.class);
			}
		}
ca601.setCa60(this); 
ca601s.add(ca601);
}
		@Override
	public void ormQueryCreate(IResultSetControl rs, int item) throws Exception{
this.ca60id = rs.getLong(item + 0 ) ;
	 this.ca60versao = rs.getInteger(item + 1 ) ;
// References are created lazy with only their id, so their own data is fetched only when first
// used.
aa65 = new Aa65(rs.getLong(item +2), true);
ab80 = new Ab80(rs.getLong(item +3), true);
ca50 = new Ca50(rs.getLong(item +4), true);
	 this.ca60data = rs.getDate(item + 5 ) ;
	 this.ca60enc = rs.getDate(item + 6 ) ;
PropriedadeCustom[]pc = super.getCustomFields(this.getClass());
if(pc != null) {
for(int i = 0; i < pc.length; i++) {
setCustomFieldValue(pc[i].getNome(), rs.getObject(item+ 7 + i, MultiSQLType.NO_TYPED), false);
}
}
}

/**
 * Any failure, including the not-found case thrown inside the try, reaches the caller wrapped as
 * the cause of the "Erro ao carregar" exception.
 */
private void loadLazy() {
try {
EntidadeMultitec obj = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
if(obj == null)
throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " +getClass().getSimpleName()
+ " Id: " + getValorId() + "");
ormDuplicarLazy(obj);
// The flag is cleared only after the copy succeeds, so a failed load leaves the instance lazy and
// the next access tries again.
isLazy = false;
return; 
}catch(Exception e) {
throw new MultitecRuntimeException("Erro ao carregar registro Lazy." , e);
}
}

@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
Ca60 obj = (Ca60)entidade;
	this.ca60id = obj.ca60id ;	
	this.ca60versao = obj.ca60versao ;	
	this.aa65 = obj.aa65;	
	this.ab80 = obj.ab80;	
	this.ca50 = obj.ca50;	
	this.ca60data = obj.ca60data ;	
	this.ca60enc = obj.ca60enc ;	
	this.ca601s = obj.ca601s;
PropriedadeCustom[]pc = super.getCustomFields(this.getClass());
if(pc != null) {
for(int i = 0; i < pc.length; i++) {
setCustomFieldValue(pc[i].getNome(), obj.getCustomFieldValue(pc[i].getNome()), false);
}
}
}

@Override
public void validar() throws ValidacaoCadastroException {

}

	@Override
public Object[] ormGetValores() {
// The getters below force a lazy load first; dates are converted to java.sql.Date, and references
// become their ids or null.
final Object[] parameters = new Object[this.ormGetPropriedades().length];
parameters[0] = this.getCa60id();
parameters[1] = this.getCa60versao();
parameters[2] = this.getAa65() == null?null:getAa65().getValorId();
parameters[3] = this.getAb80() == null?null:getAb80().getValorId();
parameters[4] = this.getCa50() == null?null:getCa50().getValorId();
parameters[5] = this.getCa60data() == null?null:new java.sql.Date(this.getCa60data().getTime() );
parameters[6] = this.getCa60enc() == null?null:new java.sql.Date(this.getCa60enc().getTime() );
PropriedadeCustom[]pc = super.getCustomFields(this.getClass());
if(pc != null) {
for(int i = 0; i < pc.length; i++) {
// Custom values start at index 7, matching the column offsets read in ormQueryCreate.
parameters[7 + i] = this.getCustomFieldValue(pc[i].getNome());
}
}
return parameters;
}

	@Override
public String getCampoId() {
return "ca60id";
}

@Override	public String ormGetSequenceName() {
return "ca_sequence";
	}
@Override	public Long getValorId() {
return ca60id;
}
@Override	public void ormSetValorId(Long id) {
this.ca60id = id;
}
	@Override
	public String ormGetCampoVersao() {
		return "ca60versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter so the instance is loaded and a version change is reported with
		// index 2.
		this.setCa60versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly, without triggering a lazy load.
		return ca60versao;
	}

	
	@Override
	public PropriedadeVO[] ormGetPropriedades			() {
PropriedadeCustom[]pc = super.getCustomFields(this.getClass());
// Without custom fields, the shared propriedades array itself is returned.
if(pc != null)
return criaPropriedadesAgrupadas(propriedades);
return propriedades;
}

	@Override
	public int ormGetIndexId(int item) {
		// The id is the first column, so its offset equals the starting item.
		return 0 + item;
	}

	/**
	 * Builds three many-to-one joins, each linking a local column to the referenced id and a
	 * setter found by reflection with the Base parameter type, plus one cascading one-to-many join
	 * to ca601s.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> joins = new ArrayList<Relacionamento>(4);
		try {
			//Many to One
            Relacionamento r = new Relacionamento();
            r = new Relacionamento(); 
r.setJoinName("aa65"); 
r.setEntidadeDoParametro(new Aa65()); 
r.setColunaObjeto("ca60empresa"); 
r.setColunaParametro("aa65id");
r.setMetodo(this.getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));
            joins.add(r);
            r = new Relacionamento(); 
r.setJoinName("ab80"); 
r.setEntidadeDoParametro(new Ab80()); 
r.setColunaObjeto("ca60ent"); 
r.setColunaParametro("ab80id");
r.setMetodo(this.getClass().getMethod("setAb80", new Class[]{Ab80Base.class}));
            joins.add(r);
            r = new Relacionamento(); 
r.setJoinName("ca50"); 
r.setEntidadeDoParametro(new Ca50()); 
r.setColunaObjeto("ca60assunto"); 
r.setColunaParametro("ca50id");
r.setMetodo(this.getClass().getMethod("setCa50", new Class[]{Ca50Base.class}));
            joins.add(r);
            //one to Many
            
            
            r = new Relacionamento();
r.setJoinName("ca601s");
r.setCascadeJoin(true);
r.setEntidadeDoParametro(new Ca601());
r.setColunaObjeto("ca60id");
r.setColunaParametro("ca601acomp");
// The method is looked up with the Ca601 class so reflection finds addToCa601s; a missing method
// ends in the RuntimeException below.
r.setMetodo(this.getClass().getMethod("addToCa601s", new Class[]{r.getEntidadeDoParametro().getClass()}));
            joins.add(r);
         // The list is unmodifiable, so the cached copy in joins cannot be altered by callers.
         return  Collections.unmodifiableList(joins);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}
    
	
    @Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> cascades= new ArrayList<Collection>();
// The detail set is included only after it has replaced the EmptySet placeholder, through loading,
// adding or setCa601s.
if(!(this.ca601s instanceof EmptySet)){
cascades.add(this.ca601s);
}
		return cascades;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName)throws Exception {
		if(joins == null) {
			joins = criaRelacionamentos();
		}
		for(Relacionamento r : joins) {
			// Names match without regard to case, for example "CA601S" finds ca601s; null is
			// returned when nothing matches.
			if(r.getJoinName().equalsIgnoreCase(joinName))
			return r;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null) {
			joins = criaRelacionamentos();
		}
		List<Relacionamento> temp = new ArrayList<Relacionamento>();
		for(Relacionamento r : joins) {
			// Only the ca601s join is marked cascade, so this list has one entry.
			if(r.isCascadeJoin())
			temp.add(r);
		}
		return temp;
	}
	
  @Override
public boolean equals(Object obj) {
		// Loads the lazy record before the comparison.
		if(isLazy())
			loadLazy();
if (this == obj)  return true;
if (null == obj) return false;
if (getClass() != obj.getClass()) return false;
return false;
}

@Override
public int hashCode() {
		if(isLazy())
			loadLazy();
	// Loads the lazy record, then uses the inherited hash code.
	return super.hashCode ();
}


@Override
public String toString() {
		if(isLazy())
			loadLazy();
int i = 0;
StringBuilder builder = new StringBuilder();
Object[] campos = this.ormGetValores();
// Walks only the base propriedades, so custom fields are left out, giving text such as
// "ca60id=5;ca60versao=1;ca60empresa=3;...".
for(PropriedadeVO prop: propriedades) {
if(i != 0){
builder.append( ";" );
} 
builder.append(prop.getNome()).append( "=").append( campos[i]);
i++;
}
return builder.toString();
}
}
