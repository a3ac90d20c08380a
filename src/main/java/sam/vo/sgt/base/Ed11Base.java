/*
 * Maps one database row of nine columns (an id, a version, two foreign keys and five integer
 * columns) onto an entity, plus any custom fields the superclass reports for the concrete class.
 * ormQueryCreate fills the fields from a result set, and ormGetValores flattens them back in the
 * same column order given by propriedades. A lazy instance holds only its id until a getter,
 * setter, equals, hashCode or toString calls loadLazy, which fetches the full row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. The two foreign keys are described as
 * Relacionamento joins that are built once and cached in joins.
 */
package sam.vo.sgt.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import cadastro.Ab19;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.sgt.Ed11;

public abstract class Ed11Base extends EntidadeMultitec {

	/**
	 * Column name and JDBC type for each persisted value. The array position is the contract
	 * shared by ormQueryCreate, ormGetValores and toString, so reordering entries here means
	 * changing every hard-coded index below.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ed11id",Types.BIGINT),
		new PropriedadeVO("ed11versao",Types.INTEGER),
		new PropriedadeVO("ed11empresa",Types.BIGINT),
		new PropriedadeVO("ed11cl",Types.BIGINT),
		new PropriedadeVO("ed11dirf",Types.INTEGER),
		new PropriedadeVO("ed11darf",Types.INTEGER),
		new PropriedadeVO("ed11irpf",Types.INTEGER),
		new PropriedadeVO("ed11irpj1",Types.INTEGER),
		new PropriedadeVO("ed11irpj2",Types.INTEGER)};

	/**
	 * Cached join descriptions, built on first use by criaRelacionamentos and then reused by the
	 * three lookup methods.
	 */
	@SuppressWarnings("rawtypes")
	private List<Relacionamento> joins;

    /**
     * The version starts at 1 for every new instance, whether lazy or not.
     */
    public Ed11Base(Long ed11id, boolean lazyLoading)
    {
		super(lazyLoading);
		this.ed11id = ed11id;
		this.ed11versao = 1;
    }

    protected Long ed11id;
    protected Integer ed11versao;
    protected Aa65 aa65;
    protected Ab19 ab19;
    protected Integer ed11dirf;
    protected Integer ed11darf;
    protected Integer ed11irpf;
    protected Integer ed11irpj1;
    protected Integer ed11irpj2;

    public Long getEd11id()
    {
		return this.ed11id;
    }

    public void setEd11id(Long ed11id)
    {
    	this.ed11id = ed11id;
    }

    public Integer getEd11versao()
    {
    	if(isLazy()) loadLazy();
		return this.ed11versao;
    }

    /**
     * Loads a lazy instance first, so the comparison is made against the stored value rather than
     * null. A change is reported only once an id exists. The number passed to informeAlteracao is
     * the field's index in propriedades plus one, so the version at index 1 reports 2.
     */
    public void setEd11versao(Integer ed11versao)
    {
    	if(isLazy()) loadLazy();

    	if(this.getValorId() != null) {
			if (!this.isEquals(this.ed11versao, ed11versao)) this.informeAlteracao(2);
		}

    	this.ed11versao = ed11versao;
    }

    public Aa65 getAa65()
    {
    	if(isLazy()) loadLazy();
		return this.aa65;
    }

    /**
     * Accepts the base type and casts it to Aa65, so passing an Aa65Base that is not an Aa65 fails
     * with ClassCastException.
     */
    public void setAa65(Aa65Base aa65)
    {
    	if(isLazy()) loadLazy();

    	if(this.getValorId() != null) {
			if (!this.isEquals(this.aa65, aa65)) this.informeAlteracao(3);
		}

    	this.aa65 = (Aa65)aa65;
    }

    public Ab19 getAb19()
    {
    	if(isLazy()) loadLazy();
		return this.ab19;
    }

    public void setAb19(Ab19Base ab19)
    {
    	if(isLazy()) loadLazy();

    	if(this.getValorId() != null) {
			if (!this.isEquals(this.ab19, ab19)) this.informeAlteracao(4);
		}

    	this.ab19 = (Ab19)ab19;
    }

    public Integer getEd11dirf()
    {
    	if(isLazy()) loadLazy();
		return this.ed11dirf;
    }

    public void setEd11dirf(Integer ed11dirf)
    {
    	if(isLazy()) loadLazy();

    	if(this.getValorId() != null) {
			if (!this.isEquals(this.ed11dirf, ed11dirf)) this.informeAlteracao(5);
		}

    	this.ed11dirf = ed11dirf;
    }

    public Integer getEd11darf()
    {
    	if(isLazy()) loadLazy();
		return this.ed11darf;
    }

    public void setEd11darf(Integer ed11darf)
    {
    	if(isLazy()) loadLazy();

    	if(this.getValorId() != null) {
			if (!this.isEquals(this.ed11darf, ed11darf)) this.informeAlteracao(6);
		}

    	this.ed11darf = ed11darf;
    }

    public Integer getEd11irpf()
    {
    	if(isLazy()) loadLazy();
		return this.ed11irpf;
    }

    public void setEd11irpf(Integer ed11irpf)
    {
    	if(isLazy()) loadLazy();

    	if(this.getValorId() != null) {
			if (!this.isEquals(this.ed11irpf, ed11irpf)) this.informeAlteracao(7);
		}

    	this.ed11irpf = ed11irpf;
    }

    public Integer getEd11irpj1()
    {
    	if(isLazy()) loadLazy();
		return this.ed11irpj1;
    }

    public void setEd11irpj1(Integer ed11irpj1)
    {
    	if(isLazy()) loadLazy();

    	if(this.getValorId() != null) {
			if (!this.isEquals(this.ed11irpj1, ed11irpj1)) this.informeAlteracao(8);
		}

    	this.ed11irpj1 = ed11irpj1;
    }

    public Integer getEd11irpj2()
    {
    	if(isLazy()) loadLazy();
		return this.ed11irpj2;
    }

    public void setEd11irpj2(Integer ed11irpj2)
    {
    	if(isLazy()) loadLazy();

    	if(this.getValorId() != null) {
			if (!this.isEquals(this.ed11irpj2, ed11irpj2)) this.informeAlteracao(9);
		}

    	this.ed11irpj2 = ed11irpj2;
    }

    /**
     * Reads nine consecutive columns in propriedades order, starting at firstIndex. With
     * firstIndex 1, ed11id comes from column 1, ed11irpj2 from column 9 and the first custom field
     * from column 10. The related Aa65 and Ab19 are created as lazy stubs holding only their ids.
     */
    public void ormQueryCreate(IResultSetControl rsc, int firstIndex) throws Exception {
	ed11id = rsc.getLong(firstIndex + 0);
	ed11versao = rsc.getInteger(firstIndex + 1);
	aa65 = new Aa65(rsc.getLong(firstIndex + 2), true); 
	ab19 = new Ab19(rsc.getLong(firstIndex + 3), true); 
	ed11dirf = rsc.getInteger(firstIndex + 4);
	ed11darf = rsc.getInteger(firstIndex + 5);
	ed11irpf = rsc.getInteger(firstIndex + 6);
	ed11irpj1 = rsc.getInteger(firstIndex + 7);
	ed11irpj2 = rsc.getInteger(firstIndex + 8);

		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if(pc != null) {
			for (int i = 0; i < pc.length; ++i) {
					setCustomFieldValue(pc[i].getNome(), rsc.getObject(firstIndex + 9 + i, MultiSQLType.NO_TYPED), false);
				}
		}
	}

    /**
     * Replaces this object's state with the stored row for the same class and id, then clears
     * isLazy so later accessors skip the query. A missing row throws inside the try, so the caller
     * sees it wrapped as the cause of the generic load error.
     */
    private void loadLazy() {
		try {
			 EntidadeMultitecDAO entidadeDAO = new EntidadeMultitecDAO();
			 EntidadeMultitec local = entidadeDAO.getInstancia(this.getClass(), this.getValorId());
			 if(local == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			 this.ormDuplicarLazy(local);
			 this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

    /**
     * Copies field references, so this instance and the source share the same Aa65 and Ab19
     * objects. The cast requires the source to be an Ed11.
     */
    public void ormDuplicarLazy(EntidadeMultitec origem) {
    	Ed11 local = (Ed11)origem;
		this.ed11id = local.ed11id;
		this.ed11versao = local.ed11versao;
		this.aa65 = local.aa65;
		this.ab19 = local.ab19;
		this.ed11dirf = local.ed11dirf;
		this.ed11darf = local.ed11darf;
		this.ed11irpf = local.ed11irpf;
		this.ed11irpj1 = local.ed11irpj1;
		this.ed11irpj2 = local.ed11irpj2;

		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if(pc != null) {
			for (int i = 0; i < pc.length; ++i) {
					this.setCustomFieldValue(pc[i].getNome(), local.getCustomFieldValue(pc[i].getNome()), false);
				}
		}
	}

    /**
     * The array is sized from ormGetPropriedades, so it has 9 slots plus one per custom field. The
     * getters used here trigger a lazy load. Each related entity is stored by its id, which is
     * what the ed11empresa and ed11cl columns hold.
     */
    public Object[] ormGetValores() {

    	Object[] arr = null;

    	arr = new Object[this.ormGetPropriedades().length];
    	arr[0] = this.getEd11id();
    	arr[1] = this.getEd11versao();
    	arr[2] = (this.getAa65() == null) ? null : this.getAa65().getValorId();
    	arr[3] = (this.getAb19() == null) ? null : this.getAb19().getValorId();
    	arr[4] = this.getEd11dirf();
    	arr[5] = this.getEd11darf();
    	arr[6] = this.getEd11irpf();
    	arr[7] = this.getEd11irpj1();
    	arr[8] = this.getEd11irpj2();

    	PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
    	if(pc != null) {
    		for (int i = 0; i < pc.length; ++i) {
    			arr[9+i] = this.getCustomFieldValue(pc[i].getNome());
    		}
    	}

    	return arr;
    }

    public String getCampoId() {
    	return "ed11id";
    }

    public Long getValorId() {
    	return this.ed11id;
    }

    public void ormSetValorId(Long id) {
		this.ed11id = id;
    }

    public String ormGetCampoVersao() {
    	return "ed11versao";
    }

    /**
     * Goes through the setter, so a new version counts as a reported change when an id is present.
     */
    public void ormSetValorVersao(int versao) {
    	this.setEd11versao(versao);
    }

    /**
     * Reads the field directly, so unlike the getter it never triggers loadLazy.
     */
    public int ormGetValorVersao() {
    	return this.ed11versao;
    }

    /**
     * When custom fields exist, the base descriptors are merged with them by the superclass.
     * Otherwise the fixed nine-entry array is returned as is.
     */
    public PropriedadeVO[] ormGetPropriedades() {
    	if(super.getCustomFields(this.getClass()) != null) {
    		return this.criaPropriedadesAgrupadas(propriedades);
    	} else {
    		return propriedades;
    	}
    }

    public void validar() throws ValidacaoCadastroException {
    }

    public String ormGetSequenceName()
    {
    	return "ed_sequence";
    }

    public int ormGetIndexId(int index) {
    	return 0 + index;
    }

    /**
     * Describes both foreign keys. ed11empresa joins to aa65id and ed11cl joins to ab19id, and
     * each join has the public setter that receives the loaded entity, found by reflection. Any
     * reflection failure is rethrown as an unchecked error. The returned list cannot be modified.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
	private List<Relacionamento> criaRelacionamentos() {
    	List list = new ArrayList(2);

    	try {
		Relacionamento relacionamento = new Relacionamento();
		relacionamento = new Relacionamento();
		relacionamento.setJoinName("aa65");
		relacionamento.setEntidadeDoParametro(new Aa65());
		relacionamento.setColunaObjeto("ed11empresa");
		relacionamento.setColunaParametro("aa65id");
		relacionamento.setMetodo(this.getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));
		list.add(relacionamento);
		relacionamento = new Relacionamento();
		relacionamento.setJoinName("ab19");
		relacionamento.setEntidadeDoParametro(new Ab19());
		relacionamento.setColunaObjeto("ed11cl");
		relacionamento.setColunaParametro("ab19id");
		relacionamento.setMetodo(this.getClass().getMethod("setAb19", new Class[]{Ab19Base.class}));
		list.add(relacionamento);
			return Collections.unmodifiableList(list);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
    }

    @SuppressWarnings("rawtypes")
    public List<Relacionamento> ormGetAllRelacionamentos() {
    	if(joins == null) {
    		joins = this.criaRelacionamentos();
    	}
		return joins;
	}

    @SuppressWarnings("rawtypes")
    public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

    /**
     * The name match ignores case. An unknown or null name gives null.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
    	if(joins == null) {
    		joins = this.criaRelacionamentos();
    	}
		for(Relacionamento relacionamento : joins) {
			 if(relacionamento.getJoinName().equalsIgnoreCase(joinName)) {
				  return relacionamento;
			 }
		}
		return null;
    }

    /**
     * Returns a new mutable list that holds only the joins flagged as cascade, taken from the
     * cached full list.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null) {
			joins = this.criaRelacionamentos();
		}
		List listCascade = new ArrayList();
		for(Relacionamento relacionamento : joins) {
			if(relacionamento.isCascadeJoin()) {
				listCascade.add(relacionamento);
			}
		}
		return listCascade;
    }

	/**
	 * Equality depends only on the ids of the related Aa65 and Ab19. ed11id, the version and the
	 * five integer columns are ignored, so two rows with the same company and the same Ab19 are
	 * equal. Reading the other object's relations through its getters loads it if it is lazy.
	 */
	public boolean equals(Object obj) {
		if(this.isLazy()) this.loadLazy();

		if (this == obj) return true;

		if (null == obj) return false;

		if (this.getClass() != obj.getClass()) return false;

		Ed11 outra = (Ed11)obj;

    if(aa65 == null) {
    if(outra.getAa65() != null) {
      return false;
    }
  }
  else {
    if(outra.getAa65() == null) {
      return false;
    }
  	if(aa65.getValorId() == null) {
  		if(outra.getAa65().getValorId() != null) {
  			return false;
  			}
  	}
    else if (!aa65.getValorId().equals(outra.getAa65().getValorId()))
    	return false;
  }
    if(ab19 == null) {
    if(outra.getAb19() != null) {
      return false;
    }
  }
  else {
    if(outra.getAb19() == null) {
      return false;
    }
  	if(ab19.getValorId() == null) {
  		if(outra.getAb19().getValorId() != null) {
  			return false;
  			}
  	}
    else if (!ab19.getValorId().equals(outra.getAb19().getValorId()))
    	return false;
  }
		return true;
	}

	/**
	 * Concatenates the two related ids as text, matching equals. Ids 5 and 12 give "512", the same
	 * string as ids 51 and 2. The collision only affects hashing, never equality.
	 */
	public int hashCode() {
		if(this.isLazy()) this.loadLazy();

    	StringBuffer hash = new StringBuffer("");
    hash.append(aa65 != null ? (aa65.getValorId() != null ? aa65.getValorId() : "") : "");
    hash.append(ab19 != null ? (ab19.getValorId() != null ? ab19.getValorId() : "") : "");
    	return hash.toString().hashCode();
	}

	/**
	 * Walks only the nine base descriptors, so custom field values in the array are left out.
	 * Related entities print as their ids under the column names, giving output such as
	 * ed11id=7;ed11versao=1;ed11empresa=3;...
	 */
	public String toString()
	{
		if(this.isLazy()) this.loadLazy();
		int i = 0;
		StringBuilder sBuilder = new StringBuilder();
   	Object[] arr = this.ormGetValores();
   	for (PropriedadeVO campo : propriedades) {
      if (i != 0) {
        sBuilder.append(";");
      }
      sBuilder.append(campo.getNome()).append("=").append(arr[i]);
      i++;
    }
		return sBuilder.toString();
	}
}
