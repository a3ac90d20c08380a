/*
 * Maps one six-column database row onto a lazily loadable entity for the EntidadeMultitec
 * persistence layer, and writes it back. ormQueryCreate reads a row by position and turns its two
 * foreign keys into lazy stub entities. ormGetValores produces the values in the same order as the
 * propriedades array. On a lazy instance, any accessor first runs loadLazy, which fetches the full
 * record by id and copies it in through ormDuplicarLazy. Setters report a changed field to
 * informeAlteracao only once an id exists, and the child set is fetched on first access while it
 * is still an EmptySet placeholder.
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
import cadastro.Ab25;
import sam.vo.cgs.base.Ab25Base;
import sam.vo.smr.Be10;
import sam.vo.smr.Be101;

public abstract class Be10Base extends EntidadeMultitec {

	// -------------Campos da tabela-------------//
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
			new PropriedadeVO("be10id", Types.BIGINT),
			new PropriedadeVO("be10versao", Types.INTEGER),
			new PropriedadeVO("be10empresa", Types.BIGINT),
			new PropriedadeVO("be10bem", Types.BIGINT),
			new PropriedadeVO("be10du", Types.VARCHAR),
			new PropriedadeVO("be10nv", Types.INTEGER)
	};
	// -------------Campos da tabela-------------//


	//------------Relacionamentos-------------------//
	private List<Relacionamento> joins; 
	/**
	 * Related records are held as entities, but only their ids are persisted; after ormQueryCreate
	 * these are lazy stubs that carry just the key.
	 */
	protected Aa65 aa65;
	protected Ab25 ab25;
	/**
	 * The EmptySet placeholder means "not fetched yet"; getBe101s and addToBe101s test for that
	 * type and replace it, so assigning any other set here counts as loaded.
	 */
	protected Set<Be101> be101s;
	//------------Fim Relacionamentos-------------------//


	/**Construtor da classe.
	 * @param be10id Identificador da classe
	 */
	public Be10Base(Long be10id,boolean lazy) { 
		super(lazy);
		this.be10id = be10id;
		// New instances start at version 1, and ormSetValorVersao and ormGetValorVersao read and
		// write this same field.
		be10versao = 1;
		be101s = new EmptySet<Be101>();
	}

	protected Long be10id;

	/** campo ID não modificavel.
	 * @param be10id Insere o conteúdo do objeto be10id
	 */
	public void setBe10id(Long be10id) { 
		// Unlike the other setters, this one neither loads lazy state nor reports a change.
		this.be10id = be10id;
	}

	/**
	 * @return getBe10id - Retorna o conteúdo do objeto be10id
	 */
	public Long getBe10id() { 
		return be10id;
	}

	/** be10versao 
	 *@comentario Controle de concorrencia
	 */
	protected Integer be10versao;

	/** campo VERSAO modificavel.
	 * @param be10versao Insere o conteúdo do objeto be10versao.
	 */
	public void setBe10versao(Integer be10versao) { 
		// Loading first matters: on a stub the field is still unset, and without the load a later
		// getter would run loadLazy and overwrite this write with the stored value.
		if (isLazy()) loadLazy();
		// No change is reported while the id is null; the number passed is the column's position
		// in propriedades plus one, so be10versao at index 1 passes 2.
		if (getValorId() != null) {
			if (!isEquals(this.be10versao, be10versao)) {
				informeAlteracao(2);
			}
		}
		this.be10versao = be10versao;
	}

	/**
	 * @return getBe10versao - Retorna o conteúdo do objeto be10versao
	 */
	public Integer getBe10versao() { 
		if (isLazy()) loadLazy();
		return be10versao;
	}



	/** aa65 
	 *@comentario Empresa do bem
	 */

	/** campo aa65 no banco.
	 * @param aa65 Insere o conteúdo do objeto be10empresa.
	 */
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.aa65, aa65)) {
				informeAlteracao(3);
			}
		}
		// The cast requires an Aa65 or null; any other Aa65Base subtype throws ClassCastException
		// here.
		this.aa65 = (Aa65)aa65;
	} 

	/**
	 * @return getAa65 - Retorna referencia para o objeto aa65.
	 */
	public Aa65 getAa65() {
		if (isLazy()) loadLazy();
		return this.aa65;
	}



	/** ab25 
	 *@comentario Bem
	 */

	/** campo ab25 no banco.
	 * @param ab25 Insere o conteúdo do objeto be10bem.
	 */
	public void setAb25(Ab25Base ab25) {
		if (isLazy()) loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ab25, ab25)) {
				// Index 3 in propriedades (be10bem) plus one gives 4.
				informeAlteracao(4);
			}
		}
		this.ab25 = (Ab25)ab25;
	} 

	/**
	 * @return getAb25 - Retorna referencia para o objeto ab25.
	 */
	public Ab25 getAb25() {
		if (isLazy()) loadLazy();
		return this.ab25;
	}


	/** be10du */
	protected String be10du;

	/** campo be10du modificavel.
	 * @param be10du Insere o conteúdo do objeto be10du.
	 */
	public void setBe10du(String be10du) { 
		if (isLazy()) loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.be10du, be10du)) {
				// be10du sits at index 4, so 5 is reported.
				informeAlteracao(5);
			}
		}
		this.be10du = be10du;
	}

	/**
	 * @return getBe10du - Retorna o conteúdo do objeto be10du
	 */
	public String getBe10du() { 
		if (isLazy()) loadLazy();
		return be10du;
	}


	/** be10nv */
	protected Integer be10nv;

	/** campo be10nv modificavel.
	 * @param be10nv Insere o conteúdo do objeto be10nv.
	 */
	public void setBe10nv(Integer be10nv) { 
		if (isLazy()) loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.be10nv, be10nv)) {
				// be10nv sits at index 5, so 6 is reported.
				informeAlteracao(6);
			}
		}
		this.be10nv = be10nv;
	}

	/**
	 * @return getBe10nv - Retorna o conteúdo do objeto be10nv
	 */
	public Integer getBe10nv() { 
		if (isLazy()) loadLazy();
		return be10nv;
	}





	/**
	 * @return getBe101s - Retorna referencia para o objeto be101s, carregando-o do banco se ainda não carregado.
	 */
	public Set<Be101> getBe101s() {
		if (isLazy()) loadLazy();
		// While the placeholder is in place the DAO loads the children through the be101at column,
		// the same column the be101s relationship names; the result replaces the placeholder, so
		// later calls skip the query.
		if (this.be101s instanceof EmptySet) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			be101s = (Set<Be101>)dao.getSetLazy(this, "be101at", Be101.class);
		} 		
		return this.be101s;
	}



	/** campo be101s no banco.
	 * @param be101s Insere o conteúdo do objeto be101s.
	 */
	public void setBe101s(Set<Be101> be101s) {
		// Any non-EmptySet assigned here is treated as already fetched by getBe101s.
		this.be101s = be101s;
	}

	/**Adiciona o objeto be101 na lista getBe101s. 
	* Instancia o objeto Set se nulo.
	* @param be101 Insere o objeto be101 na lista.
	*/
	public void addToBe101s(Be101 be101) {
		// A null child is ignored silently.
		if (be101 == null) return;
		if (isLazy()) loadLazy();
		if (this.be101s == null) this.be101s = new PersistSet<Be101>(Be101.class);
		// When inLoadLazy is set, the placeholder becomes an empty PersistSet without a query;
		// otherwise the stored children are fetched first, so the new one joins the full set.
		if (this.be101s instanceof EmptySet) {
			if (inLoadLazy) {
				this.be101s = new PersistSet<Be101>(Be101.class);
			} else {
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				this.be101s = (Set<Be101>)dao.getSetLazy(this, "be101at", Be101.class);
			}
		} 		
		// The child is linked back to this record before it is added, so both sides of the
		// relation agree.
		be101.setBe10(this);
		this.be101s.add(be101);
	}






	//-------------------------ORMQUERY------------------------//
	@SuppressWarnings({ "unused", "rawtypes" })
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {

		// Columns are read at consecutive offsets from index, in propriedades order; with index 3
		// the id comes from column 3 and be10nv from column 8.
		this.be10id = rs.getLong(index + 0);
		this.be10versao = rs.getInteger(index + 1);
		// Only the key is known here, so the related entities are built as lazy stubs (second
		// argument true) that load on first access.
		this.aa65 = new Aa65(rs.getLong(index + 2),true);
		this.ab25 = new Ab25(rs.getLong(index + 3),true);
		this.be10du = rs.getString(index + 4);

		this.be10nv = rs.getInteger(index + 5);



		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// Custom fields follow the six fixed columns, so the i-th is at index + 6 + i;
				// with index 1 and two custom fields they come from columns 7 and 8.
				Object o = rs.getObject(index + 6 + i, MultiSQLType.NO_TYPED);
				this.setCustomFieldValue(customFields[i].getNome(), o, false);
			}
		}
	}

	//-------------------------ORMLazy------------------------//
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec t = dao.getInstancia(this.getClass(), this.getValorId());
			// The catch below also wraps this exception, so callers always see the generic message
			// with this one as its cause.
			if (t == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			this.ormDuplicarLazy(t);
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
		// The flag is cleared only after a successful copy; on failure the instance stays lazy and
		// the next access tries again.
		isLazy = false;
	}	

	@Override
	public void ormDuplicarLazy(EntidadeMultitec t) {
		// The argument must be a Be10, or the cast throws. Fields are copied by reference, so the
		// child set is shared with the loaded instance.
		Be10 r = (Be10)t;
		this.be10id = r.be10id;
		this.be10versao = r.be10versao;
		this.aa65 = r.aa65;
		this.ab25 = r.ab25;
		this.be10du = r.be10du;
		this.be10nv = r.be10nv;
		this.be101s = r.be101s;



		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				this.setCustomFieldValue(customFields[i].getNome(), r.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}

	}


	//-------------------------ORMGetValores------------------------//
	public Object[] ormGetValores() {
		// The length comes from ormGetPropriedades, which includes any custom fields, so the fixed
		// values fill slots 0 to 5 and custom values start at slot 6.
		Object[] values = new Object[this.ormGetPropriedades().length];
		values[0] = this.getBe10id();
		values[1] = this.getBe10versao();
		// A relation is stored by key: a null reference gives null, otherwise the related entity's
		// id; the getters here also trigger lazy loading.
		values[2] = this.getAa65()==null?null:this.getAa65().getValorId();
		values[3] = this.getAb25()==null?null:this.getAb25().getValorId();
		values[4] = this.getBe10du();
		values[5] = this.getBe10nv();


		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				values[6 + i] = this.getCustomFieldValue(customFields[i].getNome());
			}
		}
		return values;
	}



//-------------------------GetId------------------------//
public String getCampoId() {
return "be10id";
}

public Long getValorId() {
return this.be10id;
}

public void ormSetValorId(Long id) {
this.be10id = id;
}


public String ormGetCampoVersao() {
return "be10versao";
}

@Override
public void ormSetValorVersao(int versao) {
// This goes through the setter, so a changed version is reported like any other field.
this.setBe10versao(versao);
}

@Override
public int ormGetValorVersao() {
// The Integer is unboxed to int, so a null version throws NullPointerException.
return this.be10versao;
}


//-------------------------Propriedades ---------------------------//
public PropriedadeVO[] ormGetPropriedades() {
// Without custom fields the fixed array itself is returned; otherwise criaPropriedadesAgrupadas
// builds the combined list.
if (super.getCustomFields(this.getClass()) == null) {
return this.propriedades;
} else {
return this.criaPropriedadesAgrupadas(this.propriedades);
}
}


public String ormGetSequenceName() {
return "be_sequence";
}


public int ormGetIndexId(int indexAtual) {
// The id is the first column read, so its index is the current offset unchanged.
return indexAtual;
}

//-------------------------Relacionamentos-----------------------//

	private List<Relacionamento> criaRelacionamentos(){
		// Each descriptor pairs a column of this table with the key column of the related table,
		// plus the method, found by reflection, that attaches a loaded related entity.
		List<Relacionamento> joins = new ArrayList<Relacionamento>(3);
		try {
			Relacionamento join1 = new Relacionamento();

			join1 = new Relacionamento();
			join1.setJoinName("aa65");
			join1.setEntidadeDoParametro(new Aa65());
			join1.setColunaObjeto("be10empresa");
			join1.setColunaParametro("aa65id");
			join1.setMetodo(this.getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));
			joins.add(join1);

			join1 = new Relacionamento();
			join1.setJoinName("ab25");
			join1.setEntidadeDoParametro(new Ab25());
			join1.setColunaObjeto("be10bem");
			join1.setColunaParametro("ab25id");
			join1.setMetodo(this.getClass().getMethod("setAb25", new Class[]{Ab25Base.class}));
			joins.add(join1);

			join1 = new Relacionamento();
			join1.setJoinName("be101s");
			// Only the child relation cascades, so it is the one ormGetRelacionamentosCascade
			// returns; its method is addToBe101s, looked up with the runtime class of a new Be101.
			join1.setCascadeJoin(true);
			join1.setEntidadeDoParametro(new Be101());
			join1.setColunaObjeto("be10id");
			join1.setColunaParametro("be101at");
			join1.setMetodo(this.getClass().getMethod("addToBe101s", new Class[]{join1.getEntidadeDoParametro().getClass()}));
			joins.add(join1);



			// The list is returned unmodifiable because it is cached in joins and shared by every
			// caller.
			return Collections.unmodifiableList(joins);
		} catch (Exception e) {
			// Any reflection failure, such as a method not found, is rethrown unchecked.
			throw (new RuntimeException("Erro ao carregar lista de relacionamentos",e));
		}
	}

	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The list is built once per instance on the first call and reused afterwards.
		if (joins == null) joins = criaRelacionamentos();
		return joins;
	}

	public List<Collection> ormGetRegistrosCascade(){
	List<Collection> registros = new ArrayList<Collection>();



	// An unfetched child set is left out, so cascading covers only children that were loaded or
	// added.
	if (!(be101s instanceof EmptySet))
		registros.add(be101s);


	return registros;
	}


	public Relacionamento ormGetRelacionamentoByName(String join) throws Exception {
		if (joins == null) joins = criaRelacionamentos();
		for (Relacionamento j : joins) {
			// Matching ignores case, and null is returned when no relationship has the name.
			if (j.getJoinName().equalsIgnoreCase(join))
				return j;
		}
		return null;
	}

	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if (joins == null) joins = criaRelacionamentos();
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for (Relacionamento j : joins) {
			if (j.isCascadeJoin())
				cascades.add(j);
		}
		return cascades;
	}

//-------------------------Equals-----------------------//
	public  boolean equals(Object o) {
		// Equality compares only the keys of the two related entities, not be10id or the other
		// fields; two records both referencing ids 5 and 9 are equal even with different be10id.
		if (isLazy()) loadLazy();
		if (this == o) return true;
		if (null == o) return false;
		if (this.getClass() != o.getClass()) return false;
		final Be10 that = (Be10)o;

			if (this.aa65 == null) {
				if (that.getAa65() != null) return false;
			} else {
				if (that.getAa65() == null) return false;
				if (this.aa65.getValorId() == null) {
					if (that.getAa65().getValorId() != null) return false;
				} else if (!this.aa65.getValorId().equals(that.getAa65().getValorId())) return false;
			}

			if (this.ab25 == null) {
				if (that.getAb25() != null) return false;
			} else {
				if (that.getAb25() == null) return false;
				if (this.ab25.getValorId() == null) {
					if (that.getAb25().getValorId() != null) return false;
				} else if (!this.ab25.getValorId().equals(that.getAb25().getValorId())) return false;
			}


		return true;
	}

	public int hashCode() {
		if (isLazy()) loadLazy();
		final StringBuffer builderHash = new StringBuffer("");

		// The two related ids are concatenated as text, matching equals, and a null reference or
		// id adds nothing; ids 5 and 9 hash the string "59".
		builderHash.append(this.aa65 == null || this.aa65.getValorId() == null?"":this.aa65.getValorId());
		builderHash.append(this.ab25 == null || this.ab25.getValorId() == null?"":this.ab25.getValorId());


		return builderHash.toString().hashCode();
	}


	public void validar() throws ValidacaoCadastroException  {
	}


//-------------------------Imprimir Valores------------------------//
public String toString() {
if (isLazy()) loadLazy();
int i = 0;
StringBuilder sbString = new StringBuilder();
Object[] valores = this.ormGetValores();
// Only the fixed properties are printed, so custom field values in valores are left out.
for (PropriedadeVO p : propriedades) {
if (i != 0) sbString.append(";");
sbString.append(p.getNome()).append("=").append(valores[i]);
i++;
}
return sbString.toString();
}

	}
