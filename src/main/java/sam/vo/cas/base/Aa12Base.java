/*
 * Maps one database row of ten fixed columns, plus any custom fields defined for the class, onto
 * an entity that can start out lazy and holds only its id until first touched. ormQueryCreate
 * fills the fields from a result set at a column offset. Most getters and setters first call
 * loadLazy, which fetches the full record by id and copies it in through ormDuplicarLazy. Setters
 * report changes only once the entity has an id. ormGetValores builds the row to persist in the
 * same column order. The two child sets start as EmptySet placeholders and are fetched on first
 * read or add, and relationship metadata is built once per instance and cached.
 */
package sam.vo.cas.base;

import java.util.Collections;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa11;
import sam.vo.cadastro.Aa12;
import sam.vo.cadastro.Aa13;
import sam.vo.cadastro.Aa14;
import sam.vo.cadastro.Aa24;

public abstract class Aa12Base extends EntidadeMultitec
{
	/**
	 * The order here is the column order: ormQueryCreate reads offsets i+0 to i+9, ormGetValores
	 * writes indexes 0 to 9, and toString pairs names with values by index, so all three must
	 * change together. aa12sistema and aa12vercria hold the ids of aa11 and aa24.
	 */
	PropriedadeVO[] propriedades=
	{
		new PropriedadeVO("aa12id",java.sql.Types.BIGINT),
		new PropriedadeVO("aa12versao",java.sql.Types.INTEGER),
		new PropriedadeVO("aa12sistema",java.sql.Types.BIGINT),
		new PropriedadeVO("aa12vercria",java.sql.Types.BIGINT),
		new PropriedadeVO("aa12nome",java.sql.Types.VARCHAR),
		new PropriedadeVO("aa12descr",java.sql.Types.VARCHAR),
		new PropriedadeVO("aa12requerec",java.sql.Types.INTEGER),
		new PropriedadeVO("aa12requerdn",java.sql.Types.INTEGER),
		new PropriedadeVO("aa12obs",java.sql.Types.VARCHAR),
		new PropriedadeVO("aa12tarefacad",java.sql.Types.VARCHAR),
	};

	/**
	 * Built on first use by any of the three relationship lookups and then reused for this
	 * instance.
	 */
	private java.util.List<Relacionamento> joins;

	protected Long aa12id;
	protected Integer aa12versao;
	protected Aa11 aa11;
	protected Aa24 aa24;
	protected String aa12nome;
	protected String aa12descr;
	protected Integer aa12requerec;
	protected Integer aa12requerdn;
	protected String aa12obs;
	protected String aa12tarefacad;

	/**
	 * An EmptySet here means not yet loaded, which is different from a loaded set with no members.
	 */
	protected java.util.Set<sam.vo.cadastro.Aa13> aa13s;
	protected java.util.Set<sam.vo.cadastro.Aa14> aa14s;

	public Aa12Base(Long valor,boolean lazy)
	{		
		super(lazy);
		this.aa12id=valor;
		// New instances start at version 1, and the lazy flag is passed to the superclass.
		this.aa12versao=1;

		this.aa13s=new sam.types.EmptySet(); 
		this.aa14s=new sam.types.EmptySet(); 
	}

	/**
	 * The id accessors skip lazy loading, so a lazy reference can expose its id without a database
	 * read.
	 */
	public Long getAa12id() {return aa12id;}
	public void setAa12id(Long aa12id) {this.aa12id=aa12id;}

	public Integer getAa12versao()
	{
		if (this.isLazy()) this.loadLazy();
		return aa12versao;
	}
	public void setAa12versao(Integer aa12versao)
	{
		if (this.isLazy()) this.loadLazy();
		// The number passed is the one-based position of the column in propriedades: aa12versao is
		// second, so it reports 2, and aa12nome, fifth, reports 5. No change is reported while the
		// id is still null.
		if (getValorId()!=null&&!this.isEquals(this.aa12versao,aa12versao)) this.informeAlteracao(2);
		this.aa12versao=aa12versao;
	}

	public sam.vo.cadastro.Aa11 getAa11()
	{
		if (this.isLazy()) this.loadLazy();
		return aa11;
	}
	/**
	 * The parameter type matches the getMethod lookup with Aa11Base.class in criaRelacionamentos.
	 * The argument is cast to Aa11, so a base instance of another subclass fails with
	 * ClassCastException.
	 */
	public void setAa11(sam.vo.cas.base.Aa11Base aa11) 
	{
		if (this.isLazy()) this.loadLazy();
		if (getValorId()!=null&&!this.isEquals(this.aa11,aa11)) this.informeAlteracao(3);
		this.aa11=(sam.vo.cadastro.Aa11)aa11;
	}
	public sam.vo.cadastro.Aa24 getAa24()
	{
		if (this.isLazy()) this.loadLazy();
		return aa24;
	}
	public void setAa24(sam.vo.cas.base.Aa24Base aa24) 
	{
		if (this.isLazy()) this.loadLazy();
		if (getValorId()!=null&&!this.isEquals(this.aa24,aa24)) this.informeAlteracao(4);
		this.aa24=(sam.vo.cadastro.Aa24)aa24;
	}
	public String getAa12nome()
	{
		if (this.isLazy()) this.loadLazy();
		return aa12nome;
	}
	public void setAa12nome(String aa12nome)
	{
		if (this.isLazy()) this.loadLazy();
		if (getValorId()!=null&&!this.isEquals(this.aa12nome,aa12nome)) this.informeAlteracao(5);
		this.aa12nome=aa12nome;
	}
	public String getAa12descr()
	{
		if (this.isLazy()) this.loadLazy();
		return aa12descr;
	}
	public void setAa12descr(String aa12descr)
	{
		if (this.isLazy()) this.loadLazy();
		if (getValorId()!=null&&!this.isEquals(this.aa12descr,aa12descr)) this.informeAlteracao(6);
		this.aa12descr=aa12descr;
	}
	public Integer getAa12requerec()
	{
		if (this.isLazy()) this.loadLazy();
		return aa12requerec;
	}
	public void setAa12requerec(Integer aa12requerec)
	{
		if (this.isLazy()) this.loadLazy();
		if (getValorId()!=null&&!this.isEquals(this.aa12requerec,aa12requerec)) this.informeAlteracao(7);
		this.aa12requerec=aa12requerec;
	}
	public Integer getAa12requerdn()
	{
		if (this.isLazy()) this.loadLazy();
		return aa12requerdn;
	}
	public void setAa12requerdn(Integer aa12requerdn)
	{
		if (this.isLazy()) this.loadLazy();
		if (getValorId()!=null&&!this.isEquals(this.aa12requerdn,aa12requerdn)) this.informeAlteracao(8);
		this.aa12requerdn=aa12requerdn;
	}
	public String getAa12obs()
	{
		if (this.isLazy()) this.loadLazy();
		return aa12obs;
	}
	public void setAa12obs(String aa12obs)
	{
		if (this.isLazy()) this.loadLazy();
		if (getValorId()!=null&&!this.isEquals(this.aa12obs,aa12obs)) this.informeAlteracao(9);
		this.aa12obs=aa12obs;
	}
	public String getAa12tarefacad()
	{
		if (this.isLazy()) this.loadLazy();
		return aa12tarefacad;
	}
	public void setAa12tarefacad(String aa12tarefacad)
	{
		if (this.isLazy()) this.loadLazy();
		if (getValorId()!=null&&!this.isEquals(this.aa12tarefacad,aa12tarefacad)) this.informeAlteracao(10);
		this.aa12tarefacad=aa12tarefacad;
	}
	public java.util.Set<sam.vo.cadastro.Aa13> getAa13s()
	{
		if (this.isLazy()) this.loadLazy();
		// Replaces the placeholder with the rows whose aa13tabela column points at this entity.
		// Later calls return that same set.
		if (this.aa13s instanceof sam.types.EmptySet) this.aa13s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy(this,"aa13tabela",sam.vo.cadastro.Aa13.class);
		return this.aa13s;
	}
	/**
	 * Assigns directly, with no lazy load and no change report.
	 */
	public void setAa13s(java.util.Set<sam.vo.cadastro.Aa13> aa13s)
	{
		this.aa13s=aa13s;
	}
	/**
	 * Null is ignored. If the set is still the placeholder, a fresh PersistSet is used only while
	 * lazy loading is under way. Otherwise the existing children are fetched first so the add does
	 * not hide them. The child's back reference is set before it joins the set. This method is
	 * called by reflection for the aa13s relationship.
	 */
	public void addToAa13s(sam.vo.cadastro.Aa13 vo) 
	{
		if (vo==null) return;
		if (this.isLazy()) this.loadLazy();
		if (this.aa13s==null) this.aa13s=new sam.types.PersistSet(sam.vo.cadastro.Aa13.class);
	   	if (this.aa13s instanceof sam.types.EmptySet) 
			if (this.inLoadLazy) this.aa13s=new sam.types.PersistSet(sam.vo.cadastro.Aa13.class);
			else this.aa13s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy(this,"aa13tabela",sam.vo.cadastro.Aa13.class);
		vo.setAa12(this);
	 	this.aa13s.add(vo);
	}

	public java.util.Set<sam.vo.cadastro.Aa14> getAa14s()
	{
		if (this.isLazy()) this.loadLazy();
		if (this.aa14s instanceof sam.types.EmptySet) this.aa14s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy(this,"aa14tabela",sam.vo.cadastro.Aa14.class);
		return this.aa14s;
	}
	public void setAa14s(java.util.Set<sam.vo.cadastro.Aa14> aa14s)
	{
		this.aa14s=aa14s;
	}
	/**
	 * Same steps as addToAa13s, for the aa14s set and the aa14tabela column.
	 */
	public void addToAa14s(sam.vo.cadastro.Aa14 vo) 
	{
		if (vo==null) return;
		if (this.isLazy()) this.loadLazy();
		if (this.aa14s==null) this.aa14s=new sam.types.PersistSet(sam.vo.cadastro.Aa14.class);
	   	if (this.aa14s instanceof sam.types.EmptySet) 
			if (this.inLoadLazy) this.aa14s=new sam.types.PersistSet(sam.vo.cadastro.Aa14.class);
			else this.aa14s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy(this,"aa14tabela",sam.vo.cadastro.Aa14.class);
		vo.setAa12(this);
	 	this.aa14s.add(vo);
	}

		//Criacao do Objeto
	public void ormQueryCreate(IResultSetControl rc,int i) throws Exception
	{
		this.aa12id=rc.getLong(i+0);		
		this.aa12versao=rc.getInteger(i+1);		
		// References are built as lazy stubs holding only the foreign key, so they are not read
		// until used. For example, with i=5 the aa11 id comes from offset 7 and aa12nome from
		// offset 9.
		this.aa11=new Aa11(rc.getLong(i+2),true); 
		this.aa24=new Aa24(rc.getLong(i+3),true); 
		this.aa12nome=rc.getString(i+4);
		this.aa12descr=rc.getString(i+5);
		this.aa12requerec=rc.getInteger(i+6);		
		this.aa12requerdn=rc.getInteger(i+7);		
		this.aa12obs=rc.getString(i+8);
		this.aa12tarefacad=rc.getString(i+9);

		//Pegar valores dos campos customizados
		PropriedadeCustom[] c=super.getCustomFields(this.getClass());
		if (c!=null)
		{
			for (int j=0;j<c.length;j++)
			{
				// Custom field j sits after the ten fixed columns at offset i+10+j, and is read
				// untyped.
				setCustomFieldValue(c[j].getNome(),rc.getObject(i+10+j,MultiSQLType.NO_TYPED),false);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void loadLazy()
	{
	  try
	  {
  		// The null-record exception thrown here is also caught below and wrapped in the generic
  		// load error. isLazy is cleared only after the copy succeeds.
  		EntidadeMultitec o=new sam.dao.kernel.EntidadeMultitecDAO().getInstancia(getClass(),getValorId());
  		if (o==null) throw new sam.kernel.exceptions.MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+""); 
  		this.ormDuplicarLazy(o);
  		this.isLazy=false;
  	}
	catch (Exception e)
	{
		throw new sam.kernel.exceptions.MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
	}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec e)
	{
		// The argument must be an Aa12. Both child set references are assigned, not copied, so the
		// two instances end up sharing the same Set objects.
		Aa12 o=(Aa12)e;
		this.aa12id=o.aa12id;
		this.aa12versao=o.aa12versao;
		this.aa11=o.aa11;
		this.aa24=o.aa24;
		this.aa12nome=o.aa12nome;
		this.aa12descr=o.aa12descr;
		this.aa12requerec=o.aa12requerec;
		this.aa12requerdn=o.aa12requerdn;
		this.aa12obs=o.aa12obs;
		this.aa12tarefacad=o.aa12tarefacad;

		this.aa13s=o.aa13s;
		this.aa14s=o.aa14s;

		//Duplicar valores dos campos customizados
		PropriedadeCustom[] c=super.getCustomFields(this.getClass());
		if (c!=null)
		{
			for (int j=0;j<c.length;j++)
			{
				setCustomFieldValue(c[j].getNome(),o.getCustomFieldValue(c[j].getNome()),false);
			}
		}

	}

	//Pegar valores a serem Persistidos
	public Object[] ormGetValores()
	{
		int i = 0;
		// The array length comes from ormGetPropriedades, so it includes custom fields when
		// present. References are stored as their ids, and the getters trigger lazy loading.
		Object[] o=new Object[this.ormGetPropriedades().length];
		o[i++]=this.getAa12id();
		o[i++]=this.getAa12versao();
	    o[i++]=this.getAa11()==null?null:this.getAa11().getValorId(); 
	    o[i++]=this.getAa24()==null?null:this.getAa24().getValorId(); 
		o[i++]=this.getAa12nome();
		o[i++]=this.getAa12descr();
		o[i++]=this.getAa12requerec();
		o[i++]=this.getAa12requerdn();
		o[i++]=this.getAa12obs();
		o[i++]=this.getAa12tarefacad();

		PropriedadeCustom[] c=super.getCustomFields(this.getClass());
		if (c!=null)
		{
			for (int j=0;j<c.length;j++)
			{
				// Custom field j goes to index 10+j, matching the offset used in ormQueryCreate.
				o[10+j]=getCustomFieldValue(c[j].getNome());
			}
		}
	    return o;
	}

	public String getCampoId() {return "aa12id";}
	
	public Long getValorId() 
	{
		return aa12id;
	}

	public void ormSetValorId(Long id) 
	{
		this.aa12id=id;
	}

	public String ormGetCampoVersao(){return "aa12versao";}
	/**
	 * Goes through the setter, so it loads lazily and reports change 2.
	 */
	public void ormSetValorVersao(int versao){this.setAa12versao(versao);}
	/**
	 * Reads the field directly, without lazy loading.
	 */
	public int ormGetValorVersao(){return this.aa12versao;}

	public PropriedadeVO[] ormGetPropriedades() 
	{
		PropriedadeCustom[] c=super.getCustomFields(this.getClass());
		// When custom fields exist, the grouped array from criaPropriedadesAgrupadas is returned
		// instead of the fixed one.
		if (c!=null) 
			return criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}

	public String ormGetSequenceName() 
	{
		return "aa_sequence";
	}

	/**
	 * The id is the first column, so its index equals the offset.
	 */
	public int ormGetIndexId(int i) {return 0+i;}

	/**
	 * Builds four relationships. The first two link a column of this row to the referenced
	 * entity's id and apply it through a setter. The last two are cascading one-to-many links
	 * where the child's tabela column equals aa12id and children arrive through the addTo methods.
	 * The result is unmodifiable, and reflection failures are rethrown as RuntimeException.
	 */
	private java.util.List<Relacionamento> criaRelacionamentos()
	{
		java.util.List<Relacionamento> r=new java.util.ArrayList(4);

		try
		{
		  Relacionamento rel;

	rel=new Relacionamento(); rel=new Relacionamento();
		  rel.setJoinName("aa11");
		  rel.setEntidadeDoParametro(new Aa11());
		  rel.setColunaObjeto("aa12sistema");
		  rel.setColunaParametro("aa11id");
		  // getMethod uses the runtime class, so subclasses resolve the inherited setter. The
		  // parameter type must match the declaration exactly.
		  rel.setMetodo(this.getClass().getMethod("setAa11",Aa11Base.class));
		  r.add(rel);

		  rel=new Relacionamento();
		  rel.setJoinName("aa24");
		  rel.setEntidadeDoParametro(new Aa24());
		  rel.setColunaObjeto("aa12vercria");
		  rel.setColunaParametro("aa24id");
		  rel.setMetodo(this.getClass().getMethod("setAa24",Aa24Base.class));
		  r.add(rel);

		  rel=new Relacionamento();
		  rel.setJoinName("aa13s");
		  rel.setCascadeJoin(true);
		  rel.setEntidadeDoParametro(new Aa13());
		  rel.setColunaObjeto("aa12id");
		  rel.setColunaParametro("aa13tabela");
		  // The parameter type is taken from the entity instance, so the lookup resolves
		  // addToAa13s(Aa13).
		  rel.setMetodo(this.getClass().getMethod("addToAa13s",rel.getEntidadeDoParametro().getClass()));
		  r.add(rel);

		  rel=new Relacionamento();
		  rel.setJoinName("aa14s");
		  rel.setCascadeJoin(true);
		  rel.setEntidadeDoParametro(new Aa14());
		  rel.setColunaObjeto("aa12id");
		  rel.setColunaParametro("aa14tabela");
		  rel.setMetodo(this.getClass().getMethod("addToAa14s",rel.getEntidadeDoParametro().getClass()));
		  r.add(rel);r=Collections.unmodifiableList(r);
		}
		catch (Exception e)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
		return r;
	}

	public java.util.List<Relacionamento> ormGetAllRelacionamentos() 
	{
		if (this.joins==null) this.joins=this.criaRelacionamentos();
		return this.joins;
	}

	/**
	 * Returns only sets that were loaded or added to, and skips placeholders.
	 */
	public java.util.List<java.util.Collection> ormGetRegistrosCascade()
	{
		java.util.List<java.util.Collection> c=new java.util.ArrayList();
	if (!(this.aa13s instanceof EmptySet)) c.add(aa13s);
	if (!(this.aa14s instanceof EmptySet)) c.add(aa14s);

		return c;
	}

	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception
	{
		if (this.joins==null) this.joins=this.criaRelacionamentos();
		for (Relacionamento r:this.joins)
		{
			// The name match ignores case, and null is returned when nothing matches.
			if (r.getJoinName().equalsIgnoreCase(name)) return r; 
		}
		return null;
	}
	public java.util.List<Relacionamento> ormGetRelacionamentosCascade() 
	{
		if (this.joins==null) this.joins=this.criaRelacionamentos();
		// Builds a new filtered list on each call. With the relationships above, it holds aa13s
		// and aa14s.
		java.util.List<Relacionamento> relCascades=new java.util.ArrayList();
		for (Relacionamento rel:joins)
		{
			if (rel.isCascadeJoin())
			{
				relCascades.add(rel);
			}
		}
		return relCascades;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Equality depends only on exact class and aa12nome, so records with different ids but the
		// same name are equal. Both sides load lazily first: this one here, the other through its
		// getter.
		if (this.isLazy()) this.loadLazy();
	if (this == obj)
		    return true;
		if (null == obj)
		    return false;
		if (getClass() != obj.getClass())
		    return false;

		Aa12 other = (Aa12) obj;

		if (aa12nome == null)
		{
			if (other.getAa12nome() != null)
				return false;
		}
		else if (!aa12nome.equals(other.getAa12nome()))
			return false;
	  return true;
	}

	@Override
	public int hashCode()
	{
		if (this.isLazy()) this.loadLazy();
	// The hash comes from the name alone, consistent with equals. A null name hashes the same as
	// an empty one.
	StringBuffer b=new StringBuffer("");
		b.append((aa12nome==null?"":aa12nome));
		return b.toString().hashCode();
	}

	@Override
	public String toString()
	{
		if (this.isLazy()) this.loadLazy();
	int i = 0;
		StringBuilder s=new StringBuilder();
	// Only the fixed propriedades are listed, so custom values beyond index 9 are left out.
	// References appear as ids, as in aa12id=7;aa12versao=1;aa12sistema=3.
	Object[] o=this.ormGetValores();
		for (PropriedadeVO p:propriedades)
		{
			if(i!=0) s.append(";");
			s.append(p.getNome()).append("=").append((o[i]));
			i++;
		}
		return s.toString();
	}

	/**
	 * Performs no checks at this level.
	 */
	public void validar() throws ValidacaoCadastroException
	{
	}
}
