/*
 * Persists one row of fourteen columns as an abstract entity, with optional lazy loading. An
 * instance built in lazy mode holds only its id. The first getter, setter, equals, hashCode or
 * toString call fetches the full row through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. ormQueryCreate reads columns, and ormGetValores writes them, in the order of
 * propriedades, with custom fields appended after the fixed ones. The three reference fields are
 * joined through a Relacionamento list that is built on first use and cached in joins.
 */
package sam.vo.sce.base;

import java.sql.Types;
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
import cadastro.Ab50;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.sce.Bc20;
import sam.vo.sce.Bc21;

public abstract class Bc21Base extends EntidadeMultitec {

	/**
	 * Array position is the column position used by ormQueryCreate and ormGetValores. Setters
	 * report a change with the position plus one, so bc21mes at index 5 reports 6. Entries 2 to 4
	 * (bc21empresa, bc21grupo, bc21item) hold the ids of aa65, bc20 and ab50.
	 */
	PropriedadeVO[] propriedades={
			new PropriedadeVO("bc21id", Types.BIGINT),
			new PropriedadeVO("bc21versao", Types.INTEGER),
			new PropriedadeVO("bc21empresa", Types.BIGINT),
			new PropriedadeVO("bc21grupo", Types.BIGINT),
			new PropriedadeVO("bc21item", Types.BIGINT),
			new PropriedadeVO("bc21mes", Types.INTEGER),
			new PropriedadeVO("bc21ano", Types.INTEGER),
			new PropriedadeVO("bc21ncm", Types.VARCHAR),
			new PropriedadeVO("bc21unid", Types.VARCHAR),
			new PropriedadeVO("bc21qtd", Types.DOUBLE),
			new PropriedadeVO("bc21unit", Types.DOUBLE),
			new PropriedadeVO("bc21total", Types.DOUBLE),
			new PropriedadeVO("bc21du", Types.VARCHAR),
			new PropriedadeVO("bc21nv", Types.INTEGER)};
	/**
	 * Cached, unmodifiable relationship list; it stays null until one of the ormGet relationship
	 * methods first calls criaRelacionamentos.
	 */
	private List<Relacionamento> joins; 
	 
	protected Long bc21id;
	protected Integer bc21versao;
	/**
	 * Stored in column bc21empresa as the referenced entity's id; bc20 maps to bc21grupo and ab50
	 * to bc21item.
	 */
	protected Aa65 aa65;
	protected Bc20 bc20;
	protected Ab50 ab50;
	protected Integer bc21mes;
	protected Integer bc21ano;
	protected String bc21ncm;
	protected String bc21unid;
	protected Decimal bc21qtd;
	protected Decimal bc21unit;
	protected Decimal bc21total;
	protected String bc21du;
	protected Integer bc21nv;
	
	/**
	 * A lazy instance needs a non-null newId, because loadLazy looks the row up by getValorId.
	 * bc21versao starts at 1 for new records.
	 */
	public Bc21Base(Long newId, boolean isLazyMode) {
		super(isLazyMode);
		this.bc21id = newId;
		this.bc21versao = 1;
		
	}
	//getters & setters 
	public Long getBc21id() {
		return this.bc21id;
	}

	public void setBc21id(Long valor) {
		this.bc21id = valor;
	}
	
	public Integer getBc21versao() {
		if (isLazy())
			loadLazy();
		return this.bc21versao;
	}

	public void setBc21versao(Integer valor) {
		if(isLazy())
			loadLazy();
		// The lazy load runs first, so the comparison is against the stored value rather than an
		// unloaded field. A change is reported only once the entity has an id; a new entity with a
		// null id reports nothing.
		if(getValorId()!=null && !isEquals(this.bc21versao, valor))
			informeAlteracao(2);
		this.bc21versao = valor;
	}
		
	public Aa65 getAa65() {
		if (isLazy())
			loadLazy();

		return aa65;
	}

	/**
	 * The parameter is the base type but is cast to Aa65, so an Aa65Base that is not an Aa65
	 * throws ClassCastException.
	 */
	public void setAa65( Aa65Base valor) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.aa65, valor))
			informeAlteracao(3);
		this.aa65 = (Aa65) valor;
	}
		
	public Bc20 getBc20() {
		if (isLazy())
			loadLazy();

		return bc20;
	}

	public void setBc20( Bc20Base valor) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.bc20, valor))
			informeAlteracao(4);
		this.bc20 = (Bc20) valor;
	}
		
	public Ab50 getAb50() {
		if (isLazy())
			loadLazy();

		return ab50;
	}

	public void setAb50( Ab50Base valor) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.ab50, valor))
			informeAlteracao(5);
		this.ab50 = (Ab50) valor;
	}
	
	public Integer getBc21mes() {
		if (isLazy())
			loadLazy();
		return this.bc21mes;
	}

	public void setBc21mes(Integer valor) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.bc21mes, valor))
			informeAlteracao(6);
		this.bc21mes = valor;
	}
	
	public Integer getBc21ano() {
		if (isLazy())
			loadLazy();
		return this.bc21ano;
	}

	public void setBc21ano(Integer valor) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.bc21ano, valor))
			informeAlteracao(7);
		this.bc21ano = valor;
	}
	
	public String getBc21ncm() {
		if (isLazy())
			loadLazy();
		return this.bc21ncm;
	}

	public void setBc21ncm(String valor) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.bc21ncm, valor))
			informeAlteracao(8);
		this.bc21ncm = valor;
	}
	
	public String getBc21unid() {
		if (isLazy())
			loadLazy();
		return this.bc21unid;
	}

	public void setBc21unid(String valor) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.bc21unid, valor))
			informeAlteracao(9);
		this.bc21unid = valor;
	}
	
	public Decimal getBc21qtd() {
		if (isLazy())
			loadLazy();
		return this.bc21qtd;
	}

	public void setBc21qtd(Decimal valor) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.bc21qtd, valor))
			informeAlteracao(10);
		this.bc21qtd = valor;
	}
	
	public Decimal getBc21unit() {
		if (isLazy())
			loadLazy();
		return this.bc21unit;
	}

	public void setBc21unit(Decimal valor) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.bc21unit, valor))
			informeAlteracao(11);
		this.bc21unit = valor;
	}
	
	public Decimal getBc21total() {
		if (isLazy())
			loadLazy();
		return this.bc21total;
	}

	public void setBc21total(Decimal valor) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.bc21total, valor))
			informeAlteracao(12);
		this.bc21total = valor;
	}
	
	public String getBc21du() {
		if (isLazy())
			loadLazy();
		return this.bc21du;
	}

	public void setBc21du(String valor) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.bc21du, valor))
			informeAlteracao(13);
		this.bc21du = valor;
	}
	
	public Integer getBc21nv() {
		if (isLazy())
			loadLazy();
		return this.bc21nv;
	}

	public void setBc21nv(Integer valor) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.bc21nv, valor))
			informeAlteracao(14);
		this.bc21nv = valor;
	}
	

	@Override
	public void ormQueryCreate(IResultSetControl prs, int posicaoInicial) throws Exception {

		// Assigns fields directly, bypassing the setters, so no change is reported and no lazy
		// load starts. Each reference column becomes a lazy stub carrying only the id.
		bc21id = prs.getLong(posicaoInicial + 0);	
		bc21versao = prs.getInteger(posicaoInicial + 1);	
		aa65 = new Aa65(prs.getLong(posicaoInicial + 2), true);
		bc20 = new Bc20(prs.getLong(posicaoInicial + 3), true);
		ab50 = new Ab50(prs.getLong(posicaoInicial + 4), true);
		bc21mes = prs.getInteger(posicaoInicial + 5);	
		bc21ano = prs.getInteger(posicaoInicial + 6);	
		bc21ncm = prs.getString(posicaoInicial + 7);	
		bc21unid = prs.getString(posicaoInicial + 8);	
		bc21qtd = prs.getDecimal(posicaoInicial + 9);	
		bc21unit = prs.getDecimal(posicaoInicial + 10);	
		bc21total = prs.getDecimal(posicaoInicial + 11);	
		bc21du = prs.getString(posicaoInicial + 12);	
		bc21nv = prs.getInteger(posicaoInicial + 13);	
		// Custom columns follow the fourteen fixed ones. With posicaoInicial 3, bc21nv is read at
		// 16 and the first custom field at 17.
		PropriedadeCustom[] prop = super.getCustomFields(this.getClass());
		if (prop != null) {
			for (int i = 0; i < prop.length; i++) {
				setCustomFieldValue(prop[i].getNome(), prs.getObject(posicaoInicial + 14 + i, MultiSQLType.NO_TYPED ), false);
			}
		}
	}
	
	/**
	 * isLazy is cleared only after the copy succeeds, so a failed load leaves the instance lazy
	 * and the next access tries again. The not-found exception thrown inside the try is caught and
	 * wrapped as the cause of the outer one.
	 */
	private void loadLazy(){
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec lazy = dao.getInstancia(this.getClass(), this.getValorId());
			if(lazy == null)
				throw new MultitecRuntimeException(
						"Registro Lazy não localizado no Banco de Dados. Classe " 
						+ this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			this.ormDuplicarLazy(lazy);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy) {
		// lazy must be a Bc21, or the cast fails. Reference fields are copied by reference, so
		// this instance and lazy share the same Aa65, Bc20 and Ab50 objects.
		Bc21 local = (Bc21)lazy;
		this.bc21id = local.bc21id;
		this.bc21versao = local.bc21versao;
		this.aa65 = local.aa65;
		this.bc20 = local.bc20;
		this.ab50 = local.ab50;
		this.bc21mes = local.bc21mes;
		this.bc21ano = local.bc21ano;
		this.bc21ncm = local.bc21ncm;
		this.bc21unid = local.bc21unid;
		this.bc21qtd = local.bc21qtd;
		this.bc21unit = local.bc21unit;
		this.bc21total = local.bc21total;
		this.bc21du = local.bc21du;
		this.bc21nv = local.bc21nv;
		PropriedadeCustom[] prop = super.getCustomFields(this.getClass());
		if (prop != null) {
			for (int i = 0; i < prop.length; i++) {
				this.setCustomFieldValue(prop[i].getNome(), local.getCustomFieldValue(prop[i].getNome()), false);
			}
		}
	}
	
	@Override
	public Object[] ormGetValores(){
		// Sized from ormGetPropriedades, which includes custom fields when any exist, so slots 14
		// onward are available for them. Values come through getters, so a lazy instance is loaded
		// here.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = this.getBc21id();// id = indice 0 	
		valores[1] = this.getBc21versao();
			// The reference slots carry only the referenced id, or null when there is no
			// reference.
			valores[2] = (this.getAa65()==null?null:this.getAa65().getValorId());
			valores[3] = (this.getBc20()==null?null:this.getBc20().getValorId());
			valores[4] = (this.getAb50()==null?null:this.getAb50().getValorId());
		valores[5] = this.getBc21mes();
		valores[6] = this.getBc21ano();
		valores[7] = this.getBc21ncm();
		valores[8] = this.getBc21unid();
		valores[9] = this.getBc21qtd();
		valores[10] = this.getBc21unit();
		valores[11] = this.getBc21total();
		valores[12] = this.getBc21du();
		valores[13] = this.getBc21nv();
		PropriedadeCustom[] prop = super.getCustomFields(this.getClass());
		if (prop != null) {
			for (int i = 0; i < prop.length; i++) {
				valores[14+i] = getCustomFieldValue(prop[i].getNome());
			}
		}
		return valores;
	}
	
	@Override
	public String getCampoId() {
		return "bc21id";
	}

	@Override
	public Long getValorId() {
		return bc21id;
	}
	
	@Override
	public void ormSetValorId(Long idValue) {
		this.bc21id = idValue;
		
	}
	
	@Override
	public String ormGetCampoVersao(){
		return "bc21versao";
	}

	/**
	 * Goes through the setter, so it triggers a lazy load and reports change 2 when the value
	 * differs.
	 */
	@Override
	public void ormSetValorVersao(int valor) {
		this.setBc21versao(valor);
	}
	
	@Override
	public int ormGetValorVersao(){
		// Reads the field without loading. On a lazy instance it returns the constructor's 1 until
		// something else loads the row. A null version throws NullPointerException on unboxing.
		return this.bc21versao;
	}

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
    	// With custom fields present, the grouped array from criaPropriedadesAgrupadas is
    	// returned; otherwise the fixed fourteen-entry array is returned.
    	PropriedadeCustom[] prop = super.getCustomFields(this.getClass());
    	if (prop != null) 
        	return this.criaPropriedadesAgrupadas(propriedades);
        else
        	return propriedades;
    }
    
	
	@Override
	public void validar() throws ValidacaoCadastroException{
	
	}

	
	@Override
	public String ormGetSequenceName() {
		return "bc_sequence";
	}	

	@Override
	public int ormGetIndexId(int posicao) {
		// The id sits at index 0, so the result always equals posicao.
		return 0 + posicao; //0 = indice inicial da propriedade id
	}
	
	/**
	 * Each relationship links a local column to the referenced id column and names the setter to
	 * call by reflection. getMethod runs on the runtime class, so a subclass must keep these
	 * public setters with the Base parameter types. A missing method is wrapped in a
	 * RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> joins = new ArrayList<Relacionamento>(3);
		try {
			Relacionamento rel = new Relacionamento();
			
			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			rel.setColunaObjeto("bc21empresa");
			rel.setColunaParametro("aa65id");
			rel.setMetodo(this.getClass().getMethod("setAa65", new Class[] {Aa65Base.class}));
			joins.add(rel);		
			rel = new Relacionamento();
			rel.setJoinName("bc20");
			rel.setEntidadeDoParametro(new Bc20());
			rel.setColunaObjeto("bc21grupo");
			rel.setColunaParametro("bc20id");
			rel.setMetodo(this.getClass().getMethod("setBc20", new Class[] {Bc20Base.class}));
			joins.add(rel);		
			rel = new Relacionamento();
			rel.setJoinName("ab50");
			rel.setEntidadeDoParametro(new Ab50());
			rel.setColunaObjeto("bc21item");
			rel.setColunaParametro("ab50id");
			rel.setMetodo(this.getClass().getMethod("setAb50", new Class[] {Ab50Base.class}));
			joins.add(rel);		
		}catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		} 
		return Collections.unmodifiableList(joins);
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built on the first call; later calls return the same unmodifiable list.
		if(joins == null)
			joins = criaRelacionamentos();
		return joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nameToSearch) throws Exception{
		if(this.joins == null)
			this.joins = criaRelacionamentos();
		for (Relacionamento join: this.joins) {
			// Matching ignores case and returns the first hit, or null when no join has that name.
			if (join.getJoinName().equalsIgnoreCase(nameToSearch)){
				return join;
			}
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(this.joins == null)
			this.joins = criaRelacionamentos();
		// A new mutable list is built on each call, holding only the joins flagged as cascade.
		// Changing it does not affect the cached joins.
		List<Relacionamento> joinsCascades = new ArrayList<Relacionamento>();
		for (Relacionamento join: this.joins) {
			if (join.isCascadeJoin()){
				joinsCascades.add(join);
			}
		}
		return joinsCascades;
	}
	
	
	// equals & hashCode
	@Override
	public boolean equals(Object obj) {
		// Equality uses only aa65, bc20 and ab50 (compared by id), bc21mes and bc21ano. Two rows
		// with different bc21id but the same five values are equal. This object's fields are read
		// after loading, and the other's are read through its getters, which load it. The runtime
		// class must match exactly.
		if (isLazy()) loadLazy();
	    if (this == obj)
	      return true;
	    if (null == obj)
	      return false;
	    if (getClass() != obj.getClass())
	      return false;
	    Bc21 other = (Bc21) obj;
	    // A null reference equals only a null reference. Two references with null ids are equal.
	    if (aa65 == null) {
	    	if (other.getAa65() != null)
	    		return false;
	    } else {
	    	
	    	if (other.getAa65() == null)
	    		return false;	    	 
	    	if(aa65.getValorId()== null){
	    		if(other.getAa65().getValorId() != null)
	    				return false;
	    	} else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
	    		return false;
	    } 
	    if (bc20 == null) {
	    	if (other.getBc20() != null)
	    		return false;
	    } else {
	    	
	    	if (other.getBc20() == null)
	    		return false;	    	 
	    	if(bc20.getValorId()== null){
	    		if(other.getBc20().getValorId() != null)
	    				return false;
	    	} else if (!bc20.getValorId().equals(other.getBc20().getValorId()))
	    		return false;
	    } 
	    if (ab50 == null) {
	    	if (other.getAb50() != null)
	    		return false;
	    } else {
	    	
	    	if (other.getAb50() == null)
	    		return false;	    	 
	    	if(ab50.getValorId()== null){
	    		if(other.getAb50().getValorId() != null)
	    				return false;
	    	} else if (!ab50.getValorId().equals(other.getAb50().getValorId()))
	    		return false;
	    } 
	    if (bc21mes == null) {
			if (other.getBc21mes()!= null)
				return false;
		} else if (!bc21mes.equals(other.getBc21mes()))
			return false;
	    if (bc21ano == null) {
			if (other.getBc21ano()!= null)
				return false;
		} else if (!bc21ano.equals(other.getBc21ano()))
			return false;
	    return true;
	}
	
	@Override
	public int hashCode() {
		if (isLazy()) loadLazy();
		// Concatenates the same five values used by equals, with null shown as empty, so equal
		// objects hash alike. Ids 1, 2, 3 with mes 4 and ano 5 give "12345". There is no
		// separator, so ids 12 and 3 give the same string as 1 and 23; equals still tells such
		// objects apart.
		StringBuffer hash = new StringBuffer("");
		hash.append(this.aa65 == null || this.aa65.getValorId()==null ? "" : this.aa65.getValorId());
		hash.append(this.bc20 == null || this.bc20.getValorId()==null ? "" : this.bc20.getValorId());
		hash.append(this.ab50 == null || this.ab50.getValorId()==null ? "" : this.ab50.getValorId());
		hash.append(bc21mes == null?"":bc21mes );
		hash.append(bc21ano == null?"":bc21ano );
		return hash.toString().hashCode();
	}
	
	@Override
	public String toString() {
		if (isLazy()) loadLazy();
		// Only the fourteen fixed properties are printed, so custom fields are left out.
		// References appear as their ids, in the form name=value joined by semicolons.
		int i=0;
		StringBuilder atributos = new StringBuilder();
		Object[] values = ormGetValores();
		for(PropriedadeVO prop : propriedades){
			if(i!=0)
				atributos.append(";");
			atributos.append(prop.getNome()).append("=").append(values[i]);
			i++;
		}
		return atributos.toString();
	}
}
