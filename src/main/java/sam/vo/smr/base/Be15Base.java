/*
 * Maps one row of six fixed columns (id, version, two foreign-key ids, a text and an integer),
 * followed by optional custom fields, onto an entity that owns two child collections. An instance
 * may start lazy, holding only its id; most getters and setters first call loadLazy, which fetches
 * the full record through EntidadeMultitecDAO and copies it in with ormDuplicarLazy.
 * ormQueryCreate reads and ormGetValores writes values in the column order of the propriedades
 * array, with custom fields after the fixed ones. Relationship metadata is built once, cached in
 * joins, and then drives join lookup and cascade handling.
 */
package sam.vo.smr.base;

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
import cadastro.Ab83;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.smr.Be15;
import sam.vo.smr.Be151;
import sam.vo.smr.Be152;

@SuppressWarnings({"rawtypes"})
public abstract class Be15Base extends EntidadeMultitec  {
	
	// Primary key, also returned by getValorId; setters report changes only once it is non-null,
	// so a new record reports nothing.
	protected Long be15id;
	
	protected Integer be15versao;
	
	protected Aa65 aa65;
	
	protected Ab83 ab83;
	
	protected String be15du;
	
	protected Integer be15nv;
	
	// Children matched on their be151caixa column. The EmptySet placeholder means not yet fetched,
	// and it is replaced on first access.
	protected Set<Be151> be151s;
	
	protected Set<Be152> be152s;
	
	// Order here must match the reads in ormQueryCreate and the writes in ormGetValores.
	// be15empresa and be15trab hold the ids of aa65 and ab83.
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("be15id",Types.BIGINT),	
		new PropriedadeVO("be15versao",Types.INTEGER),	
		new PropriedadeVO("be15empresa",Types.BIGINT),	
		new PropriedadeVO("be15trab",Types.BIGINT),	
		new PropriedadeVO("be15du",Types.VARCHAR),	
		new PropriedadeVO("be15nv",Types.INTEGER),	
	};
	
	// The id may be null for a record not yet saved. The version starts at 1, and both child sets
	// start as unfetched placeholders.
	public Be15Base(Long id, boolean lazy) {
		super(lazy);
		be15id = id;
		be15versao = 1;
		be151s = new EmptySet<Be151>();
		be152s = new EmptySet<Be152>();
	}
	
	public Long getBe15id() {
		return be15id;
	}

	public void setBe15id(Long sequence) {
		be15id = sequence;
	}

	public Integer getBe15versao() {
		if (isLazy()) loadLazy();
		return be15versao;
	}

	// The number given to informeAlteracao is the column's 1-based position in propriedades:
	// be15versao is second, aa65 third, and so on up to be15nv as sixth.
	public void setBe15versao(Integer value) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(be15versao, value))
			informeAlteracao(2);
		be15versao = value;
	}

	public Aa65 getAa65() {
		if (isLazy()) loadLazy();
		return aa65;
	}

	public void setAa65(Aa65Base aa65) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.aa65, aa65))
			informeAlteracao(3);
		this.aa65 = (Aa65) aa65;
	}
	
	public Ab83 getAb83() {
		if (isLazy()) loadLazy();
		return ab83;
	}

	public void setAb83(Ab83Base ab83) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.ab83, ab83))
			informeAlteracao(4);
		this.ab83 = (Ab83) ab83;
	}
	
	public String getBe15du() {
		if (isLazy()) loadLazy();
		return be15du;
	}

	public void setBe15du(String value) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.be15du, value))
			informeAlteracao(5);
		this.be15du = value;
	}
	
	public Integer getBe15nv() {
		if (isLazy()) loadLazy();
		return be15nv;
	}

	public void setBe15nv(Integer value) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.be15nv, value))
			informeAlteracao(6);
		this.be15nv = value;
	}
	
	public Set<Be151> getBe151s() {
		if (isLazy()) loadLazy();
		
		// Replaces the placeholder with the set of Be151 rows whose be151caixa equals this
		// record's id.
		if (be151s instanceof EmptySet)
			be151s = new EntidadeMultitecDAO().getSetLazy(this, "be151caixa", Be151.class);
		
		return be151s;
	}

	public void setBe151s(Set<Be151> be151s) {
		this.be151s = be151s;
	}

	// A null child is ignored. A null set, which is possible through setBe151s, is replaced by an
	// empty PersistSet.
	public void addToBe151s(Be151 be151) {
		if (be151 == null)
			return;
		if (isLazy()) loadLazy();
		if (be151s==null)
			be151s = new PersistSet<Be151>(Be151.class);
		if (be151s instanceof EmptySet) {
			// While inLoadLazy is set, the placeholder becomes an empty PersistSet and no query is
			// made. Otherwise the stored children are fetched first, so the new child joins them
			// instead of standing alone.
			if (inLoadLazy)
				be151s = new PersistSet<Be151>(Be151.class); //Liberar conjunto Lazy
			else
				be151s = new EntidadeMultitecDAO().getSetLazy(this, "be151caixa", Be151.class);	
		}
			
		// The back-reference is set before adding, so the child points at this parent.
		be151.setBe15(this);
		be151s.add(be151);
	}
	
	public Set<Be152> getBe152s() {
		if (isLazy()) loadLazy();
		
		if (be152s instanceof EmptySet)
			be152s = new EntidadeMultitecDAO().getSetLazy(this, "be152caixa", Be152.class);
		
		return be152s;
	}

	public void setBe152s(Set<Be152> be152s) {
		this.be152s = be152s;
	}

	public void addToBe152s(Be152 be152) {
		if (be152 == null)
			return;
		if (isLazy()) loadLazy();
		
		if (be152s==null)
			be152s = new PersistSet<Be152>(Be152.class);
		
		if (be152s instanceof EmptySet){
			if (inLoadLazy)
				be152s = new PersistSet<Be152>(Be152.class); //Liberar conjunto Lazy
			else
				be152s = new EntidadeMultitecDAO().getSetLazy(this, "be152caixa", Be152.class);
		}
		
		be152.setBe15(this);
		be152s.add(be152);
	}
														

	public void ormQueryCreate(IResultSetControl result, int inicio) throws Exception {
		be15id      = result.getLong(inicio+0);
		be15versao  = result.getInteger(inicio+1);
		// Each foreign key becomes a lazy stub holding only the id read from the row, and loads
		// its own data on first access.
		aa65 		= new Aa65(result.getLong(inicio+2), true);
		ab83 		= new Ab83(result.getLong(inicio+3), true);
		be15du		= result.getString(inicio+4);
		be15nv 		= result.getInteger(inicio+5);
		
        // Custom Fields
		int base = 6; // Controlar ponto inicial de index
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields!=null)
			for (int x=0; x < customFields.length; x++)
				setCustomFieldValue(customFields[x].getNome(), result.getObject(inicio + base + x, MultiSQLType.NO_TYPED), false);
		
	}
	
	// Fetches the record with this id and copies it into this instance. Every failure, including
	// the record-not-found case raised inside the try, leaves as a MultitecRuntimeException
	// carrying the load error message.
	private void loadLazy()  {
		try {
			EntidadeMultitec instancia;
			instancia = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if (instancia == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
			ormDuplicarLazy(instancia);
			// Cleared only after copying succeeds, so an object whose load failed stays lazy and
			// tries again on its next access.
			isLazy = false;				
		}
		catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	// Copies references only: the child sets and related entities are shared with the loaded
	// instance rather than duplicated.
	public void ormDuplicarLazy(EntidadeMultitec instancia) {
		Be15 pai = (Be15) instancia;
		be15id      = pai.be15id;
		be15versao  = pai.be15versao;
		aa65 		= pai.aa65;
		ab83 		= pai.ab83;
		be15du		= pai.be15du;
		be15nv 		= pai.be15nv;
		be151s 		= pai.be151s;
		be152s 		= pai.be152s;
        // Custom Fields
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields!=null)
			for (int x=0; x < customFields.length; x++)
				setCustomFieldValue(customFields[x].getNome(), pai.getCustomFieldValue(customFields[x].getNome()), false);
	}	
	
										

	// The array is sized from ormGetPropriedades, so it has room for custom fields. The getters
	// trigger a lazy load, and related entities are stored as their ids.
	public Object[] ormGetValores(){
		Object[] valores = new Object[ormGetPropriedades().length];

		int i = 0;
		valores[i++] = getBe15id();
		valores[i++] = getBe15versao();
		valores[i++] = getAa65()==null ? null : getAa65().getValorId();
		valores[i++] = getAb83()==null ? null : getAb83().getValorId();
		valores[i++] = getBe15du();
		valores[i++] = getBe15nv();
		
		// After the six fixed values i equals 6, so custom values fill indexes 6 onward in
		// ormGetPropriedades order.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields!=null){
			for (int x=0; x < customFields.length; x++)
				valores[i + x] = this.getCustomFieldValue(customFields[x].getNome());
		}
		return valores;
	}

	public String getCampoId() {
		return "be15id";
	}

	public Long getValorId() {
		return be15id;
	}

	public void ormSetValorId(Long ival) {
		be15id = ival;
	}

	public String ormGetCampoVersao() {
		return "be15versao";
	}

	// Goes through the setter, so changing the version of a saved record is reported as change 2.
	public void ormSetValorVersao(int novoValor) {
		setBe15versao(novoValor);
	}
											
	public int ormGetValorVersao() {
		return be15versao;
	}

	public void validar() throws ValidacaoCadastroException {}

	// When custom fields exist, the fixed columns are combined with them by
	// criaPropriedadesAgrupadas. Otherwise the shared array itself is returned.
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields!=null)
			return criaPropriedadesAgrupadas( propriedades);
		return propriedades;
	}
	
											

	public String ormGetSequenceName() {
		return "be_sequence";
	}

	// The offset is zero, so the index comes back unchanged.
	public int ormGetIndexId(int valor) {
		int base = 0; // Controlar ponto inicial de index
		return base + valor;
	}

	private List<Relacionamento> joins;
	// Builds four relations. Two link the foreign-key columns to the aa65id and ab83id of the
	// related tables, and two cascade link be15id to the child caixa columns. Each relation names
	// the method, found by reflection, that attaches a loaded value. Any lookup failure becomes a
	// RuntimeException, and the result is read-only.
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(4);
		try {
			Relacionamento relacionamento = null;
		
		//Relacionamento[0]
		relacionamento = new Relacionamento();
		relacionamento = new Relacionamento();
		relacionamento.setJoinName("aa65");
		relacionamento.setEntidadeDoParametro(new Aa65());	
		relacionamento.setColunaObjeto("be15empresa");
		relacionamento.setColunaParametro("aa65id");
		
		relacionamento.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
		relacionamentos.add(relacionamento);
		
		//Relacionamento[1]
		relacionamento = new Relacionamento();
		relacionamento.setJoinName("ab83");
		relacionamento.setEntidadeDoParametro(new Ab83());	
		relacionamento.setColunaObjeto("be15trab");
		relacionamento.setColunaParametro("ab83id");
		
		relacionamento.setMetodo(this.getClass().getMethod("setAb83", Ab83Base.class));
		relacionamentos.add(relacionamento);
		
		//Relacionamento[2]
		relacionamento = new Relacionamento();
		relacionamento.setJoinName("be151s");
		relacionamento.setCascadeJoin(true);
		relacionamento.setEntidadeDoParametro(new Be151());	
		relacionamento.setColunaObjeto("be15id");
		relacionamento.setColunaParametro("be151caixa");
		
		// The parameter type is taken from the sample entity's class, so this resolves
		// addToBe151s(Be151).
		relacionamento.setMetodo(this.getClass().getMethod("addToBe151s", new Class[] { relacionamento.getEntidadeDoParametro().getClass() }));
		relacionamentos.add(relacionamento);
		
		//Relacionamento[3]
		relacionamento = new Relacionamento();
		relacionamento.setJoinName("be152s");
		relacionamento.setCascadeJoin(true);
		relacionamento.setEntidadeDoParametro(new Be152());	
		relacionamento.setColunaObjeto("be15id");
		relacionamento.setColunaParametro("be152caixa");
		
		relacionamento.setMetodo(this.getClass().getMethod("addToBe152s", new Class[] { relacionamento.getEntidadeDoParametro().getClass() }));
		relacionamentos.add(relacionamento);

		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return Collections.unmodifiableList(relacionamentos);
	}
	
	// Built on the first call and reused afterwards, from this method or from the two lookup
	// methods below.
	public List<Relacionamento> ormGetAllRelacionamentos(){		
		if (joins==null)
			joins = criaRelacionamentos();
		return joins;
	}
	
	// Includes a child set only after it has been fetched or added to, so cascading never forces
	// an untouched placeholder to query the database.
	@SuppressWarnings("unchecked")
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> registros = new ArrayList();
		if (!(be151s instanceof EmptySet))
			registros.add(be151s);
		if (!(be152s instanceof EmptySet))
			registros.add(be152s);

		return registros;		
	}
	
	// Matching ignores case, so "AA65" finds aa65. Returns null when no relation matches.
	public Relacionamento ormGetRelacionamentoByName(String exp) throws Exception{
		if (joins==null)
			joins = criaRelacionamentos();
		for (Relacionamento relacionamento : joins)
			if (relacionamento.getJoinName().equalsIgnoreCase(exp))
				return relacionamento;
		return null;
	}
	
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins==null)
			joins = criaRelacionamentos();
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins)
			if (relacionamento.isCascadeJoin())
				relacionamentos.add(relacionamento);
		return relacionamentos;
	}
											
	// Two objects of the same class are equal when their aa65 ids and their ab83 ids match.
	// be15id, the text, the integer and the children are not compared, and a null id matches only
	// another null id.
	public boolean equals(final Object obj) {
		if (isLazy()) loadLazy();

		if (this == obj)
			return true;

		if (null == obj) {
			return false;
		}

		if (getClass() != obj.getClass()) {
			return false;
		}
		
		Be15 other = (Be15) obj; 
		if (aa65 == null) {
			if (other.getAa65() != null) 
				return false;
		} 
		else {
			if (other.getAa65() == null)
				return false;
			if (aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null)
					return false;
			} 
			else if (!aa65.getValorId().equals( other.getAa65().getValorId()))
				return false;
		}				
		if (ab83 == null) {
			if (other.getAb83() != null) 
				return false;
		} 
		else {
			if (other.getAb83() == null)
				return false;
			if (ab83.getValorId() == null) {
				if (other.getAb83().getValorId() != null)
					return false;
			} 
			else if (!ab83.getValorId().equals( other.getAb83().getValorId()))
				return false;
		}				
		
		
		return true;
	}

	// Builds the hash from the same two ids that equals compares, with an empty string for any
	// missing part. For example, ids 12 and 345 hash the string "12345".
	public int hashCode() {
		if (isLazy()) loadLazy();
		
		final StringBuffer sb = new StringBuffer("");
		
		sb.append( (aa65  != null && aa65.getValorId()  != null)  ? aa65.getValorId()  : "");
		sb.append( (ab83  != null && ab83.getValorId()  != null)  ? ab83.getValorId()  : "");
		
		return sb.toString().hashCode();
	}
	
	
	// Produces name=value pairs joined by semicolons, such as "be15id=5;be15versao=1;…". The loop
	// covers only the fixed properties, so custom values are left out.
	public String toString() {
		if (isLazy()) loadLazy();

		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO propriedade : propriedades) {		
			if (i != 0) 
				sb.append(";");
			sb.append(propriedade.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}
					
											
}
