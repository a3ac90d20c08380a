/*
 * Maps one row of the ca011 table to an entity object that may start lazy, knowing only its id,
 * and fills the rest from the database on first use of any other field. Rows come in through
 * ormQueryCreate and go out through ormGetValores, both in the column order of propriedades, with
 * any custom fields placed after the six fixed columns. The ca01 reference is held as an entity
 * but stored as its id in column ca011rp, as described by the one relationship built once and
 * cached in joins. Equality and hashing use ca01's id together with ca011ordem.
 */
package sam.vo.sac.base;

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
import sam.vo.sac.Ca01;
import sam.vo.sac.Ca011;

/**
 * The persistent class for the ca011  table.
 */
public abstract class Ca011Base extends EntidadeMultitec {

	/**
	 * The order here is the column order used by ormQueryCreate, ormGetValores and toString. A
	 * property's position plus one is the number each setter passes to informeAlteracao; for
	 * example, ca011ordem sits at index 3 and its setter passes 4.
	 */
	PropriedadeVO propriedades[] =	{
			new PropriedadeVO("ca011id", java.sql.Types.BIGINT),
			new PropriedadeVO("ca011versao", java.sql.Types.INTEGER),
			new PropriedadeVO("ca011rp", java.sql.Types.BIGINT),
			new PropriedadeVO("ca011ordem", java.sql.Types.INTEGER),
			new PropriedadeVO("ca011descr", java.sql.Types.VARCHAR),
			new PropriedadeVO("ca011orientacao", java.sql.Types.VARCHAR)
	};
	/**
	 * Built on first request by criaRelacionamentos and then reused, so every lookup sees the same
	 * unmodifiable list.
	 */
	private List<Relacionamento> joins;
	protected Long ca011id;
	protected Integer ca011versao;
	/**
	 * Kept as an entity, but persisted only as its id under the ca011rp column.
	 */
	protected Ca01 ca01;
	protected Integer ca011ordem;
	protected String ca011descr;
	protected String ca011orientacao;

	/**
	 * A new object starts at version 1; when lazy is true, only the id is set until the first
	 * getter or setter triggers loadLazy.
	 */
	public Ca011Base(Long id, boolean lazy) {
		super(lazy);
		this.ca011id = id;
		this.ca011versao = 1;
	}

	/**
	 * Does not trigger loadLazy, because the id is known from construction and is needed to load
	 * the rest.
	 */
	public Long getCa011id() {
		return ca011id;
	}

	public void setCa011id(Long id) {
		this.ca011id = id;
	}

	public Integer getCa011versao() {
		if (isLazy()) loadLazy();
		return this.ca011versao;
	}

	public void setCa011versao(Integer ca011versao) {
		if (isLazy()) loadLazy();
		// Reports a change only for an object that already has an id and only when the value
		// actually differs; 2 is ca011versao's position in propriedades plus one.
		if ((getValorId() != null) && (!isEquals(this.ca011versao, ca011versao)))
			informeAlteracao(2);
		this.ca011versao = ca011versao;
	}

	public Ca01 getCa01() {
		if (isLazy()) loadLazy();
		return this.ca01;
	}

	public void setCa01(Ca01Base ca01) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ca01, ca01)))
			informeAlteracao(3);
		this.ca01 = (Ca01) ca01;
	}

	public Integer getCa011ordem() {
		if (isLazy()) loadLazy();
		return this.ca011ordem;
	}

	public void setCa011ordem(Integer ca011ordem) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ca011ordem, ca011ordem)))
			informeAlteracao(4);
		this.ca011ordem = ca011ordem;
	}

	public String getCa011descr() {
		if (isLazy()) loadLazy();
		return this.ca011descr;
	}

	public void setCa011descr(String ca011descr) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ca011descr, ca011descr)))
			informeAlteracao(5);
		this.ca011descr = ca011descr;
	}

	public String getCa011orientacao() {
		if (isLazy()) loadLazy();
		return this.ca011orientacao;
	}

	public void setCa011orientacao(String ca011orientacao) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ca011orientacao, ca011orientacao)))
			informeAlteracao(6);
		this.ca011orientacao = ca011orientacao;
	}

	@Override
  	public void ormQueryCreate(IResultSetControl vitalRS, int minIndex) throws Exception {
  		// Columns are read from minIndex on, in propriedades order; with minIndex 1, ca011descr
  		// comes from column 5 and the first custom field from column 7.
  		this.ca011id = vitalRS.getLong(minIndex + 0);
 		this.ca011versao = vitalRS.getInteger(minIndex + 1);
 		// Only the id from ca011rp is known here, so the referenced Ca01 is created lazy and loads
 		// itself when first read.
 		this.ca01 = new Ca01(vitalRS.getLong(minIndex + 2), true);
 		this.ca011ordem = vitalRS.getInteger(minIndex + 3);
 		this.ca011descr = vitalRS.getString(minIndex + 4);
 		this.ca011orientacao = vitalRS.getString(minIndex + 5);
		PropriedadeCustom customFields [] = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i=0; i< customFields.length; i++) {
				// Custom fields follow the six fixed columns, so the i-th one is read at minIndex
				// + 6 + i.
				this.setCustomFieldValue(customFields[i].getNome(), vitalRS.getObject(minIndex + 6 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

  	private void loadLazy(){
		try {
			EntidadeMultitec bd = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			// This exception is raised inside the try, so the catch below rewraps it with the
			// generic loading message and keeps it as the cause.
			if (bd == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: "  + this.getValorId() + "");
			// The copy writes fields directly, not through setters, so it neither re-enters
			// loadLazy nor reports changes; the flag is cleared only after the copy succeeds.
			this.ormDuplicarLazy(bd);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
  	public void ormDuplicarLazy(EntidadeMultitec target) {
  		Ca011 entidade = (Ca011)target;
  		this.ca011id = entidade.ca011id;
 		this.ca011versao = entidade.ca011versao;
 		// The loaded instance's Ca01 object is shared rather than copied.
 		this.ca01 = entidade.ca01;
 		this.ca011ordem = entidade.ca011ordem;
 		this.ca011descr = entidade.ca011descr;
 		this.ca011orientacao = entidade.ca011orientacao;
		PropriedadeCustom customFields [] = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				this.setCustomFieldValue(customFields[i].getNome(), entidade.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
   	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so when custom fields exist there is room for them after
		// index 5.
		Object[] result = new Object[this.ormGetPropriedades().length];
		result[0] = this.getCa011id();
		result[1] = this.getCa011versao();
		// The reference is written as its id, the value for ca011rp; a missing Ca01 gives null.
		result[2] = this.getCa01() == null ? null : this.getCa01().getValorId();
		result[3] = this.getCa011ordem();
		result[4] = this.getCa011descr();
		result[5] = this.getCa011orientacao();
		PropriedadeCustom customFields [] = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				result[6 + i] = this.getCustomFieldValue(customFields[i].getNome());
			}
		}
		return result;
	}

	///////////////////////////////////////////////////////////////////////
	// Métodos do Framework que todas as entidades de dados implementam
	///////////////////////////////////////////////////////////////////////
	@Override
	public String getCampoId() {
		return "ca011id";
	}
	@Override
	public Long getValorId() {
		return this.ca011id;
	}
	@Override
	public void ormSetValorId(Long id) {
		this.ca011id = id;
	}
	@Override
	public String ormGetCampoVersao() {
		return "ca011versao";
	}
	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so it triggers lazy loading and reports the change like any
		// other edit.
		this.setCa011versao(versao);
	}
	@Override
	public int ormGetValorVersao() {
		// Reads the field without loading and unboxes it, so a null version throws
		// NullPointerException.
		return this.ca011versao;
	}
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields defined, the fixed properties are passed to
		// criaPropriedadesAgrupadas; otherwise the fixed array itself is returned.
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}
	@Override
	public String ormGetSequenceName() {
		return "ca_sequence";
	}
	@Override
	public int ormGetIndexId(int minIndex) {
		// The id is the first column, so its index is minIndex itself.
		return 0 + minIndex;
	}
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
		try {
			Relacionamento join;
			join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("ca01");
			join.setEntidadeDoParametro(new Ca01());
			join.setColunaObjeto("ca011rp");
			join.setColunaParametro("ca01id");
			// The lookup needs the exact parameter type Ca01Base declared by setCa01; if that
			// signature changes, getMethod fails and the catch below turns it into a
			// RuntimeException.
			join.setMetodo(this.getClass().getMethod("setCa01", Ca01Base.class));
			lista.add(join);
			return Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Builds the list on first call and caches it in joins.
		if (this.joins == null) this.joins = criaRelacionamentos();
		return joins;
	}
	@Override
	public List<Collection> ormGetRegistrosCascade() {
    	// Returns null rather than an empty list, so callers must allow for null here.
    	return null;
	}
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
		if (this.joins == null) this.joins = criaRelacionamentos();
		for(Relacionamento rel : this.joins) {
			// Names match without regard to case, so "CA01" finds the ca01 join; an unknown name
			// gives null.
			if (rel.getJoinName().equalsIgnoreCase(nomeJoin)) {
				return rel;
			}
		}
    	return null;
	}
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) this.joins = criaRelacionamentos();
		List<Relacionamento> result = new ArrayList<Relacionamento>();
		for(Relacionamento rel : this.joins) {
			if (rel.isCascadeJoin()) result.add(rel);
		}
		return result;
	}
	///////////////////////////////////////////////////////////////////////

	 /**
	  * {@inheritDoc}  
	  * 
	  * Os campos utilizados para identificar a singularidade da entidade
	  * são 'ca01.valorId' e 'ca011ordem'
	  */
	@Override
	public boolean equals(Object entidade) {

		// This side is loaded before its fields are read directly; the other side is read through
		// getters, which load it if needed.
		if (isLazy()) loadLazy();
		Ca011 outroCa011;

		if (this == entidade)
			return true;
		if (null == entidade)
			return false;
		if (getClass() != entidade.getClass())
			return false;

		outroCa011 = (Ca011) entidade;

		// Two objects are equal when both lack a ca01, or both have ca01 ids that are null or
		// equal, and their ca011ordem values match the same way.
		if (this.ca01 == null) {
			if (outroCa011.getCa01() != null)
				return false;
		} else if (outroCa011.getCa01() == null) {
			return false;
		} else if (this.ca01.getValorId() == null) {
			if (outroCa011.getCa01().getValorId() != null)
				return false;
		} else if (!this.ca01.getValorId().equals(outroCa011.getCa01().getValorId())) {
			return false;
		}
		if (this.ca011ordem == null) {
			if (outroCa011.getCa011ordem() != null)
				return false;
		} else if (!this.ca011ordem.equals(outroCa011.getCa011ordem())) {
			return false;
		}
		return true;
	}

	/**
	 * {@inheritDoc}   
	 * 
	 * Os campos utilizados para identificar a singularidade da entidade
	 * e, portanto, popular 'hashCode', são 'ca01.valorId' e 'ca011ordem'
	 */
	@Override
	public int hashCode() {

		if (isLazy()) loadLazy();
		// Joins ca01's id and ca011ordem as text and hashes that string; ca01 id 12 with order 3
		// hashes "123", and nulls add nothing. The same two values drive equals, so equal objects
		// hash alike.
		final StringBuffer hash = new StringBuffer("");

		hash.append(this.ca01 == null || this.ca01.getValorId() == null ? "" : this.ca01.getValorId());
		hash.append(this.ca011ordem == null ? "" : this.ca011ordem);

		return hash.toString().hashCode();
	}

	/**
	 * {@inheritDoc} 
	 * 
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	 /**
	  * {@inheritDoc} 
	  * 
	  * Os campos utilizados para popular a variável 'toString' são todos os campos da entidade.
	  * 
	  */
	@Override
	public String toString(){
		if (isLazy()) loadLazy();
		int i = 0;
		StringBuilder result = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Only the fixed properties are listed, so custom field values are left out; the output
		// looks like "ca011id=5;ca011versao=1;...".
		for (PropriedadeVO propriedade : propriedades) {
			if(i!=0){
				result.append(";");
			}
			result.append(propriedade.getNome()).append("=").append(valores[i]);
			i++;
		}		
		return result.toString();
	}
}
