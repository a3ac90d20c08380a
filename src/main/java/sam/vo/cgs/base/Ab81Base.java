/*
 * Maps one database record of six fixed columns, plus any configured custom fields, onto an entity
 * that can start as a lazy stub holding only its id. Every getter and setter except those for the
 * id first calls loadLazy, which fetches the full record through EntidadeMultitecDAO and copies it
 * in with ormDuplicarLazy. Setters report each changed value to the base class once the id is set.
 * Rows are read by ormQueryCreate and written from ormGetValores, both in the order of
 * propriedades. The related Ab812 records are fetched only on first access and form the one
 * cascade relationship exposed to the persistence layer.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab80;
import cadastro.Ab81;
import cadastro.Ab812;

public abstract class Ab81Base extends EntidadeMultitec {

	/**
	 * Column names and SQL types in the order ormQueryCreate reads and ormGetValores writes. A
	 * property's position counted from 1 is also the number its setter passes to informeAlteracao,
	 * so ab81versao is 2 and ab81nv is 6.
	 */
	PropriedadeVO[] propriedades = {
	    new PropriedadeVO("ab81id", java.sql.Types.BIGINT),
	    new PropriedadeVO("ab81versao", java.sql.Types.INTEGER),
	    new PropriedadeVO("ab81empresa", java.sql.Types.BIGINT),
	    new PropriedadeVO("ab81ent", java.sql.Types.BIGINT),
	    new PropriedadeVO("ab81du", java.sql.Types.VARCHAR),
	    new PropriedadeVO("ab81nv", java.sql.Types.INTEGER)
	};
	/**
	 * Relationship descriptors, built on first use by any of the three ormGet...Relacionamento
	 * methods and then reused.
	 */
	private List<Relacionamento> joins;
	
	//PROPRIEDADES HERANCA
	protected Long ab81id;
	protected Integer ab81versao;
	protected Aa65 aa65;
	protected Ab80 ab80;
	protected String ab81du;
	protected Integer ab81nv;
	
	//PROPRIEDADES CONTAINER
	protected Set<Ab812> ab812s;

	/**
	 * A new entity starts at version 1. The child set starts as the EmptySet marker, which
	 * getAb812s and addToAb812s read as not yet loaded.
	 */
	public Ab81Base(Long id, boolean lazyLoading){
	    super(lazyLoading);
		this.ab81id   = id;
		this.ab81versao = 1;
		ab812s = new EmptySet<Ab812>();
		
	}

	/**
	 * Reads the field without loadLazy, since the id is known from construction and is the key
	 * loadLazy needs for its lookup.
	 */
	public Long   getAb81id() {
		return ab81id;
	}

	public void setAb81id(Long  ab81id) {
		this.ab81id = ab81id;
	}

	public Integer getAb81versao() {
		if(isLazy()) loadLazy();
		return  ab81versao;
	}

	/**
	 * A change is reported only for a record that already has an id and only when the new value
	 * differs, so new entities and repeated assignments of the same value are not flagged.
	 */
	public void setAb81versao(Integer ab81versao) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !this.isEquals(this.ab81versao, ab81versao))
			super.informeAlteracao(2);
		this.ab81versao = ab81versao;
	}

	public Aa65 getAa65() {
		if(isLazy()) loadLazy();
		return aa65;
	}

	/**
	 * The argument is cast to Aa65, so passing any other Aa65Base subclass fails with
	 * ClassCastException.
	 */
	public void setAa65(Aa65Base Company) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !this.isEquals(this.aa65, Company) )
			super.informeAlteracao(3);
		this.aa65 = (Aa65)Company;
	}

	public Ab80 getAb80() {
		if(isLazy()) loadLazy();
		return ab80;
	}

	public void setAb80(Ab80Base entity) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !this.isEquals(this.ab80, entity))
			super.informeAlteracao(4);
		this.ab80 = (Ab80)entity;
	}

	public String getAb81du() {
		if(isLazy()) loadLazy();
		return ab81du;
	}

	public void setAb81du(String detalhe) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !this.isEquals(this.ab81du, detalhe))
			super.informeAlteracao(5);
		this.ab81du = detalhe;
	}

	public Integer getAb81nv() {
		if(isLazy()) loadLazy();
		return ab81nv;
	}

	public void setAb81nv(Integer nivel) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !this.isEquals(this.ab81nv, nivel))
			super.informeAlteracao(6);
		this.ab81nv = nivel;
	}

	/**
	 * The first call replaces the EmptySet marker with a set from the DAO, matched on the child
	 * column ab812operadora. Later calls return that same set.
	 */
	public Set<Ab812> getAb812s() {
		if(isLazy()) loadLazy();
		if (ab812s instanceof EmptySet) { //foi chamado pela primeira vez, entao carregar os relacionados
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			ab812s = dao.getSetLazy(this,"ab812operadora", Ab812.class);
		}
		return ab812s;
	}

	public void setAb812s (Set<Ab812> ab812s) {
		this.ab812s = ab812s;
	}

	/**
	 * Null children are ignored. A null set becomes an empty PersistSet. The marker is replaced as
	 * in getAb812s, except while inLoadLazy is set, when a new PersistSet is used instead of
	 * querying the DAO.
	 */
	public void addToAb812s(Ab812 ab812) {
		if(ab812 == null)
			return;
		if(isLazy()) loadLazy();
		if(ab812s == null)
			ab812s = new PersistSet<Ab812>(Ab812.class);
		if (ab812s instanceof EmptySet) { //foi chamado pela primeira vez, entao carregar os relacionados
			if (inLoadLazy) {
				ab812s = new PersistSet<Ab812>(Ab812.class);
			} else {
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				ab812s = dao.getSetLazy(this,"ab812operadora", Ab812.class);
			}
		}
		// Links the child back to this entity before adding it, so the child refers to this parent
		// as well as sitting in its set.
		ab812.setAb81(this);
		ab812s.add(ab812);
	}

	/**
	 * Reads the fixed columns starting at index in propriedades order, then the custom fields
	 * right after them. With index 1, the fixed columns are 1 to 6 and the first custom field is
	 * column 7.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
		int colIndex = 0 + index;
		ab81id = rs.getLong(colIndex++);

		ab81versao = rs.getInteger(colIndex++);
		// Related entities are built as lazy stubs holding only the foreign key, so each loads its
		// own data only when one of its getters is called.
		aa65 = new Aa65(rs.getLong(colIndex++), true );
		ab80 = new Ab80(rs.getLong(colIndex++), true );
		ab81du = rs.getString(colIndex++);
		ab81nv = rs.getInteger(colIndex++);
		//Custom fields
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
        if(customs != null) {
            for (int i = 0; i < customs.length; i++) {
                String name = customs[i].getNome();
                Object value = rs.getObject(colIndex + i, MultiSQLType.NO_TYPED);
                this.setCustomFieldValue(name, value, false);
            }
        }
	}

	/**
	 * Fetches the full record by class and id and copies it in. Any failure, including a missing
	 * record, reaches the caller as a MultitecRuntimeException wrapping the cause.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO EntidadeMultitecDAO = new EntidadeMultitecDAO();
			EntidadeMultitec lazy = EntidadeMultitecDAO.getInstancia(this.getClass(), this.getValorId());
			if (lazy == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"" );
			this.ormDuplicarLazy(lazy);
			// Cleared only after the copy succeeds, so a failed load leaves the entity lazy and
			// the next access tries again.
			super.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Copies every field from the loaded instance, sharing its child set and related entity
	 * objects rather than copying them, then copies each custom field value by name.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy){
		Ab81 operator = (Ab81) lazy;
		ab81id = operator.ab81id;
		ab81versao = operator.ab81versao;
		aa65 = operator.aa65;
		ab80 = operator.ab80;
		ab81du = operator.ab81du;
		ab81nv = operator.ab81nv;
		ab812s = operator.ab812s;
		//Custom fields
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if(customs != null) {
			for (int i = 0; i < customs.length; i++) {
				String name = customs[i].getNome();
				Object value = operator.getCustomFieldValue(name);
				this.setCustomFieldValue(name, value, false);
			}
		}
	}

	/**
	 * Builds the values in column order. The array length comes from ormGetPropriedades, so there
	 * is room for custom fields. Each getter call here may trigger loadLazy.
	 */
	@Override
	public Object[] ormGetValores(){
		Object[] valores = new Object[this.ormGetPropriedades().length];

		valores[0] = this.getAb81id();
		valores[1] = this.getAb81versao();
		// Related entities are stored as their ids, or as null when no entity is set.
		valores[2] = this.getAa65()==null?null: this.getAa65().getValorId();
		valores[3] = this.getAb80()==null?null: this.getAb80().getValorId();
		valores[4] = this.getAb81du();
		valores[5] = this.getAb81nv();
		//Custom fields
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if(customs != null) {
			for (int i = 0; i < customs.length; i++) {
				String name = customs[i].getNome();
				Object value = this.getCustomFieldValue(name);
				// Custom fields follow the six fixed values, so the first one goes at position 6.
				valores[6 + i] = value;
			}
		}
        return valores;
	}

	//METODOS OBRIGATORIOS CLASSE GENERICA
	@Override
	public String getCampoId() {
		return "ab81id";
	}

	@Override
	public Long getValorId() {
		return ab81id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.ab81id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab81versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		this.setAb81versao(versao);
	}

	/**
	 * Reads the field directly, with no lazy load.
	 */
	@Override
	public int ormGetValorVersao() {
		return ab81versao;
	}

	/**
	 * With custom fields configured, this returns the grouped array from the base class, so fixed
	 * and custom properties line up with ormGetValores. Otherwise it returns the fixed array
	 * itself.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if(customs != null) {
			return super.criaPropriedadesAgrupadas(propriedades);
		}
		return this.propriedades;
	}

	/**
	 * Ab821Base returns the same sequence name.
	 */
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}
	/**
	 * The id is the first column, so its position is the starting index unchanged.
	 */
	@Override
	public int ormGetIndexId(int index) {
		return 0 + index;
	}

	/**
	 * The first two entries set a related entity through setAa65 or setAb80. The third fills the
	 * child set through addToAb812s, one Ab812 per call. Setter methods are found by reflection,
	 * any lookup failure becomes a RuntimeException, and the returned list cannot be modified.
	 */
	@SuppressWarnings("unchecked")
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> rels =
				new ArrayList<Relacionamento>(3);
		try {
			Relacionamento relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa65");
			relacionamento.setEntidadeDoParametro(new Aa65());
			relacionamento.setColunaObjeto("ab81empresa");
			relacionamento.setColunaParametro("aa65id");
			relacionamento.setMetodo(this.getClass()
					.getMethod("setAa65", Aa65Base.class));
			rels.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab80");
			relacionamento.setEntidadeDoParametro(new Ab80());
			relacionamento.setColunaObjeto("ab81ent");
			relacionamento.setColunaParametro("ab80id");
			relacionamento.setMetodo(this.getClass()
					.getMethod("setAb80", Ab80Base.class));
			rels.add(relacionamento);
			//cascade
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab812s");
			// This is the only cascade relationship, so ormGetRelacionamentosCascade returns just
			// this entry.
			relacionamento.setCascadeJoin(true);
			relacionamento.setEntidadeDoParametro(new Ab812());
			relacionamento.setColunaObjeto("ab81id");
			relacionamento.setColunaParametro("ab812operadora");
			relacionamento.setMetodo(this.getClass()
					.getMethod("addToAb812s", relacionamento.getEntidadeDoParametro().getClass()));
			rels.add(relacionamento);
			return Collections.unmodifiableList(rels);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins == null){
			joins = criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * Adds the child set only when it has been loaded or filled. A set still holding the EmptySet
	 * marker is left out, so children that were never touched are not cascaded.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade(){
		List<Collection> registros = new ArrayList<Collection>();
		if(!(ab812s instanceof EmptySet)){
			registros.add(ab812s);
		}
		return registros;
	}	

	/**
	 * Matches join names ignoring case, so "AB80" finds the ab80 entry. Returns null when nothing
	 * matches.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento) throws Exception {
		if(joins == null){
			joins = criaRelacionamentos();
		}
		for(Relacionamento relacionamento : joins){
			if(relacionamento.getJoinName().equalsIgnoreCase(nomeRelacionamento)){
				return relacionamento;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if(joins == null){
			joins = criaRelacionamentos();
		}
		List<Relacionamento> retorno = new ArrayList<Relacionamento>();
		for(Relacionamento r : joins){
			if(r.isCascadeJoin())
				retorno.add(r);
		}
		return retorno;
	}


	/**
	 * Equality depends only on the ids of the related Aa65 and Ab80, not on this record's own id.
	 * Two records pointing to the same pair are equal, and so are two whose related ids are both
	 * null. The other object is read through getters, so it gets loaded too.
	 */
	@Override
	public boolean equals(Object obj) {
		if(isLazy()) loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Ab81 other = (Ab81) obj;
		if(aa65==null){
			if(other.getAa65() != null)
				return false;
		}else if(other.getAa65() == null)
			return false;
		else if(aa65.getValorId() == null){
			if (other.getAa65().getValorId() != null)
				return false;
		}else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
			return false;
		if(ab80==null){
			if(other.getAb80() != null)
				return false;
		}else if(other.getAb80() == null)
			return false;
		else if(ab80.getValorId() == null){
			if (other.getAb80().getValorId() != null)
				return false;
		}else if (!ab80.getValorId().equals(other.getAb80().getValorId()))
			return false;
		
		return true;
	}

	/**
	 * Joins the two related ids as text, consistent with equals. With ids 5 and 12 the key is
	 * "512". A missing entity or id adds nothing.
	 */
	@Override
	public int hashCode() {
		if(isLazy()) loadLazy();
		StringBuffer sb = new StringBuffer("");
		sb.append((aa65==null || aa65.getValorId()==null?"":aa65.getValorId()));
		sb.append((ab80==null || ab80.getValorId()==null?"":ab80.getValorId()));

		String key = sb.toString();
		return key.hashCode();
	}

	/**
	 * Prints only the fixed properties, for example "ab81id=7;ab81versao=1;ab81empresa=5;...",
	 * with related entities shown as ids. Custom fields are left out because the loop runs over
	 * propriedades only.
	 */
	@Override
	public String toString() {
		if(isLazy()) loadLazy();
		boolean first = true; int i = 0;
		StringBuilder s = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for(PropriedadeVO p : propriedades) {
			if (!first) {
				s.append(";");
			}
			s.append(p.getNome()).append("=").append(valores[i++]);
			first = false;
		}
		return s.toString();
	}

	/**
	 * Performs no checks, so every record passes validation.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
