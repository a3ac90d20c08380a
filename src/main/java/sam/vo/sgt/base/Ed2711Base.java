/*
 * Maps one table row (id, version, a link to a parent Ed271 and a link to an Ea011) onto an entity
 * the framework can read, fill lazily and write back. ormQueryCreate reads columns in the order of
 * the propriedades array and ormGetValores writes them in that same order, with custom fields
 * after the fixed ones, so the array, the reader and the writer must stay aligned. A lazy instance
 * holds only its id until a getter, setter, equals, hashCode or toString calls loadLazy. loadLazy
 * fetches the full record through EntidadeMultitecDAO and copies it in with ormDuplicarLazy.
 * Relationship descriptors are built once on demand and cached in joins.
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
import sam.vo.sgt.Ed271;
import sam.vo.sgt.Ed2711;
import sam.vo.srf.Ea011;
import sam.vo.srf.base.Ea011Base;

public abstract class Ed2711Base extends EntidadeMultitec {
	
	/**
	 * Fixed column order: positions 0 to 3 here match the offsets order + 0 to order + 3 in
	 * ormQueryCreate and the slots valores[0] to valores[3] in ormGetValores, and custom fields
	 * start at position 4.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
			new PropriedadeVO("ed2711id", 		Types.BIGINT),
			new PropriedadeVO("ed2711versao", 	Types.INTEGER),
			new PropriedadeVO("ed2711ajuste", 	Types.BIGINT),
			new PropriedadeVO("ed2711itemdoc", Types.BIGINT)
			};

	/** chave primária */
	protected Long ed2711id;
	/** versão utilizada no controle de concorrência */
	protected Integer ed2711versao;
	/** Registro mãe do item, que contém o código de ajuste */
	protected Ed271 ed271;
	/** Documento do item */
	protected Ea011 ea011;

	/**
	 * Built on first use by criaRelacionamentos and shared by ormGetAllRelacionamentos,
	 * ormGetRelacionamentoByName and ormGetRelacionamentosCascade.
	 */
	private List<Relacionamento> joins;
	/**
	 * Construtor com o id e a indicação de carga lazy.
	 */
	public Ed2711Base(Long id, boolean lazy) {
		super(lazy);
		ed2711id = id;
		// A new instance starts at version 1, and the id is stored without touching the database.
		ed2711versao = 1;
	}

	/**
	 * Unlike the other getters, this one does not call loadLazy, because the id is what loadLazy
	 * needs to fetch the record.
	 */
	public Long getEd2711id() {
	    return ed2711id;
	}

	public void setEd2711id(Long ed2711id) {
	    this.ed2711id = ed2711id;
	}

	public Integer getEd2711versao() {
		if (isLazy()) {
			loadLazy();
		}
	    return ed2711versao;
	}

	public void setEd2711versao(Integer ed2711versao) {
		// Loading first makes the comparison below run against the stored value rather than the
		// empty field of a lazy placeholder.
		if (isLazy()) {
			loadLazy();
		}
		// A change is reported only when the record already has an id and the value really
		// differs. The number passed is the property's 1-based position in propriedades: version
		// is second, so 2.
		if (getValorId() != null && !isEquals(this.ed2711versao, ed2711versao)) {
			informeAlteracao(2);
	    }
	    this.ed2711versao = ed2711versao;
	}

	public Ed271 getEd271() {
		if (isLazy()) {
			loadLazy();
		}
	    return ed271;
	}

	public void setEd271(Ed271Base ed271) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ed271, ed271)) {
			informeAlteracao(3);
	    }
	    // The parameter is typed as the base class to match the getMethod lookup in
	    // criaRelacionamentos. An argument that is not an Ed271 fails here with
	    // ClassCastException.
	    this.ed271 = (Ed271)ed271;
	}

	public Ea011 getEa011() {
		if (isLazy()) {
			loadLazy();
		}
	    return ea011;
	}

	public void setEa011(Ea011Base ea011) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011, ea011)) {
			informeAlteracao(4);
	    }
	    this.ea011 = (Ea011)ea011;
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int order) throws Exception {
		ed2711id = rs.getLong(order + 0);
		ed2711versao = rs.getInteger(order + 1);
		// Related records are created as lazy placeholders that carry only their id, so no query
		// runs until one of their getters needs data.
		ed271 = new Ed271(rs.getLong(order + 2), true);
		ea011 = new Ea011(rs.getLong(order + 3), true);
	   	
		// Custom fields follow the four fixed columns. For example, with two custom fields, they
		// are read from order + 4 and order + 5.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
	   	if (customFields != null) {
	   		for (int i = 0; i < customFields.length; i++) {
	   			setCustomFieldValue(customFields[i].getNome(), 
	   					rs.getObject(order + 4 + i, MultiSQLType.NO_TYPED),
						false);
	   		}
	   	}
	}
	
	/**
	 * Fetches the record by getValorId. A missing record throws inside the try, so it reaches the
	 * caller wrapped as the cause of the generic load error. isLazy is cleared only after the copy
	 * succeeds, so a failure leaves the instance lazy and the next access retries.
	 */
	private void loadLazy() {
		try {
			// Obtém o registro completo do Banco de Dados
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec registro = dao.getInstancia(this.getClass(), this.getValorId());
			if (registro == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. "+
						"Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			// Copia os valores que podem ser transferidos
			this.ormDuplicarLazy(registro);
			// Desmarca o registro como Lazy
			isLazy = false;
		}
		catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		Ed2711 atributos = (Ed2711)entidade;
		// Fields are assigned directly rather than through setters, because setters would call
		// loadLazy again while isLazy is still true. Related objects are shared with the fetched
		// record, not reloaded.
		ed2711id = atributos.ed2711id;
		ed2711versao = atributos.ed2711versao;
		ed271 = atributos.ed271;
		ea011 = atributos.ea011;
		// Copia a lista de campos especiais
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
	   	if (customFields != null) {
	   		for (int i = 0; i < customFields.length; i++) {
	   			this.setCustomFieldValue(customFields[i].getNome(), 
	   					atributos.getCustomFieldValue(customFields[i].getNome()),
						false);
	   		}
	   	}
	}

	@Override
	public Object[] ormGetValores() {
		// The size comes from ormGetPropriedades, so it is 4 plus the number of custom fields when
		// any are defined.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = getEd2711id();
		valores[1] = getEd2711versao();
		// A related record is stored as its id only. getValorId on a lazy related record reads its
		// field without loading it.
		valores[2] = (getEd271() == null ? null : getEd271().getValorId());
		valores[3] = (getEa011() == null ? null : getEa011().getValorId());
		// Prepara e adiciona a lista de campos especiais
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
	   	if (customFields != null) {
	   		for (int i = 0; i < customFields.length; i++) {
	   			valores[4 + i] = this.getCustomFieldValue(customFields[i].getNome());
	   		}
	   	}
	   	return valores;
	}

	@Override
	public String getCampoId() {
		return "ed2711id";
	}

	@Override
	public Long getValorId() {
		return ed2711id;
	}

	@Override
	public void ormSetValorId(Long valorId) {
		ed2711id = valorId;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "ed2711versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter so that a version bump is reported as a change like any other
		// edit.
		setEd2711versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly without loading. The constructor's default of 1 keeps it set
		// for new instances.
		return ed2711versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(this.getClass()) != null) {
			return this.criaPropriedadesAgrupadas(propriedades);
		}
		else {
			return propriedades;
		}
	}
	
	@Override
	public String ormGetSequenceName() {
		return "ed_sequence";
	}

	@Override
	public int ormGetIndexId(int indice) {
		// Property indices map one to one onto value indices, with the id at 0.
		return 0 + indice;
	}

	// Bloco de relacionamentos
	private List<Relacionamento> criaRelacionamentos() {
		// Each join ties a column of this row to the id column of the other entity and names the
		// setter the framework calls with the loaded object. getMethod needs the exact parameter
		// type, so changing a setter signature makes this throw NoSuchMethodException, wrapped in
		// RuntimeException. The list is returned unmodifiable so callers cannot alter the cached
		// joins.
		List<Relacionamento> listaJoins = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento join;

			// Aloca um relacionamento em branco
			join = new Relacionamento();

			// Join para o registro mãe Ed271
			join = new Relacionamento();
			join.setJoinName("ed271");
			join.setEntidadeDoParametro(new Ed271());
			join.setColunaObjeto("ed2711ajuste");
			join.setColunaParametro("ed271id");
			join.setMetodo(getClass().getMethod("setEd271", sam.vo.sgt.base.Ed271Base.class));
			listaJoins.add(join);

			// Join para o documento do item
			join = new Relacionamento();
			join.setJoinName("ea011");
			join.setEntidadeDoParametro(new Ea011());
			join.setColunaObjeto("ed2711itemdoc");
			join.setColunaParametro("ea011id");
			join.setMetodo(getClass().getMethod("setEa011", sam.vo.srf.base.Ea011Base.class));
			listaJoins.add(join);

			return Collections.unmodifiableList(listaJoins);
		}
		catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// This entity owns no child collections, so it returns null rather than an empty list.
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento relacionamento : joins) {
			// The name match ignores case. The method returns null when no join has that name.
			if (relacionamento.getJoinName().equalsIgnoreCase(joinName)) {
				return relacionamento;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.isCascadeJoin()) {
				lista.add(relacionamento);
			}
		}
		return lista;
	}

	//
	// Métodos da classe Object
	//
	@Override
	public boolean equals(Object obj) {
		// Equality ignores this record's own id and version and compares only the ids of the
		// linked Ed271 and Ea011. Two rows with the same parent and document are therefore equal
		// even with different ids. Calling the other object's getters loads it if it is lazy.
		if (isLazy()) {
			loadLazy();
		}

		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}

		Ed2711 other = (Ed2711)obj;
		if (ed271 == null) {
			if (other.getEd271() != null) {
				return false;
			}			
		}
		else {
			if (other.getEd271() == null) {
				return false;
			}
			if (ed271.getValorId() == null) {
				if (other.getEd271().getValorId() != null) {
					return false;
				}
			}
			else if (!ed271.getValorId().equals(other.getEd271().getValorId())) {
				return false;
			}
		}
				
		if (ea011 == null) {
			if (other.getEa011() != null) {
				return false;
			}			
		}
		else {
			if (other.getEa011() == null) {
				return false;
			}
			if (ea011.getValorId() == null) {
				if (other.getEa011().getValorId() != null) {
					return false;
				}
			}
			else if (!ea011.getValorId().equals(other.getEa011().getValorId())) {
				return false;
			}
		}
				
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer buffer = new StringBuffer("");
		// Builds the text of both linked ids, so instances that are equal under equals get the
		// same string. For example, parent 12 and document 345 give "12345". A missing link or id
		// contributes an empty string.
		buffer.append(ed271 != null && ed271.getValorId() != null  ? (Object) ed271.getValorId() : "");
		buffer.append(ea011 != null && ea011.getValorId() != null  ? (Object) ea011.getValorId() : "");
		return buffer.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}

		int indice = 0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Only the fixed properties are printed, so custom fields are omitted even though
		// ormGetValores computed them. For example:
		// ed2711id=5;ed2711versao=1;ed2711ajuste=12;ed2711itemdoc=345.
		for (PropriedadeVO propriedade : propriedades) {
			if (indice != 0) {
				builder.append(";");
			}
			builder.append(propriedade.getNome())
				.append("=")
				.append(valores[indice]);
			indice++;
		}
		return builder.toString();
	}
	
	/**
	 * Performs no checks, so any field combination passes validation.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
