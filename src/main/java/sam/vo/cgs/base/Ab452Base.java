/*
 * Maps one table row to an entity with an id, a version, a code, a description and two foreign
 * keys held as Ab45 and Ab49 objects. ormQueryCreate fills the fields by column position and
 * builds the related objects as lazy stubs that carry only their ids. ormGetValores turns the
 * entity back into an array in the same column order. A lazy instance loads its full state through
 * loadLazy and ormDuplicarLazy on the first call to equals, hashCode, toString, or any getter or
 * setter other than the id's. Setters report changes only once an id exists, and the join list is
 * built once and cached.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab45;
import cadastro.Ab452;
import cadastro.Ab49;

public abstract class Ab452Base extends EntidadeMultitec {
	/**
	 * Column order here is what ormQueryCreate, ormGetValores and toString rely on: index 0 is the
	 * id, 1 the version, 2 the Ab45 key and 5 the Ab49 key, with any custom fields placed after
	 * index 5.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("ab452id", Types.BIGINT),
			new PropriedadeVO("ab452versao", Types.INTEGER),
			new PropriedadeVO("ab452banco", Types.BIGINT),
			new PropriedadeVO("ab452codigo", Types.VARCHAR),
			new PropriedadeVO("ab452descr", Types.VARCHAR),
			new PropriedadeVO("ab452codlct", Types.BIGINT)
	};
	/**
	 * Built on first use by criaRelacionamentos and reused for every later relationship lookup.
	 */
	private List<Relacionamento> joins;
	
	protected Long ab452id;
	protected Integer ab452versao;
	protected Ab45 ab45;
	protected String ab452codigo;
	protected String ab452descr;
	protected Ab49 ab49;
	
	public Ab452Base(Long ab452id, boolean isLazy) {
		super(isLazy);
		this.ab452id = ab452id;
		// New instances start at version 1 rather than null, so ormGetValorVersao can unbox the
		// value before any row is read.
		this.ab452versao = 1;
	}
	
	/**
	 * @return o valor de ab452id
	 */
	public Long getAb452id() {
		// Reads the field directly without loading a lazy record, because a stub already holds its
		// id.
		return ab452id;
	}
	
	public void setAb452id(Long ab452id) {
		this.ab452id = ab452id;
	}
	
	/**
	 * @return o valor de ab452versao
	 */
	public Integer getAb452versao() {
		// Loads the full record first so a lazy stub does not return its unset fields.
		if (isLazy()) loadLazy();
		return ab452versao;
	}
	
	public void setAb452versao(Integer ab452versao) {
		// Loading before the comparison makes the change check see the stored value rather than
		// the stub's default.
		if (isLazy()) loadLazy();
		// A change is reported only for an entity that already has an id; the argument is the
		// column's 1-based position in propriedades, so 2 is ab452versao.
		if (getValorId() != null && !isEquals(this.ab452versao, ab452versao)) 
			informeAlteracao(2);
		this.ab452versao = ab452versao;
	}
	
	/**
	 * @return o valor de ab45
	 */
	public Ab45 getAb45() {
		if (isLazy()) loadLazy();
		return ab45;
	}
	
	public void setAb45(Ab45Base ab45) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab45, ab45)) 
			informeAlteracao(3);
		// The parameter has the base type so the reflective lookup in criaRelacionamentos can find
		// this method; the cast needs an actual Ab45 instance.
		this.ab45 = (Ab45) ab45;
	}
	
	/**
	 * @return o valor de ab452codigo
	 */
	public String getAb452codigo() {
		if (isLazy()) loadLazy();
		return ab452codigo;
	}
	
	public void setAb452codigo(String ab452codigo) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab452codigo, ab452codigo)) 
			informeAlteracao(4);
		this.ab452codigo = ab452codigo;
	}
	
	/**
	 * @return o valor de ab452descr
	 */
	public String getAb452descr() {
		if (isLazy()) loadLazy();
		return ab452descr;
	}
	
	public void setAb452descr(String ab452descr) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab452descr, ab452descr)) 
			informeAlteracao(5);
		this.ab452descr = ab452descr;
	}
	
	/**
	 * @return o valor de ab49
	 */
	public Ab49 getAb49() {
		if (isLazy()) loadLazy();
		return ab49;
	}
	
	public void setAb49(Ab49Base ab49) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab49, ab49)) 
			informeAlteracao(6);
		this.ab49 = (Ab49) ab49;
	}

	
	/** le as colunas a partir de index, seguidas dos campos customizados */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
		this.ab452id = rs.getLong(0+index);
		this.ab452versao = rs.getInteger(1+index);
		// Only the foreign key is read here; the Ab45 is created as a lazy stub that fetches its
		// own row when first used.
		this.ab45 = new Ab45(rs.getLong(2+index), true);
		this.ab452codigo = rs.getString(3+index);
		this.ab452descr = rs.getString(4+index);
		this.ab49 = new Ab49(rs.getLong(5+index), true);
		
		// Custom columns follow the six fixed ones, so custom field i is read from index+6+i; with
		// index 1 and two custom fields, they come from columns 7 and 8.
		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				setCustomFieldValue(fields[i].getNome(), rs.getObject(6+index+i,MultiSQLType.NO_TYPED), false);
			}
		}		
	}
	
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// Fetches a fresh copy by this class and id; the not-found exception raised below is
			// itself caught and wrapped by the catch.
			EntidadeMultitec e = dao.getInstancia(this.getClass(), this.getValorId());
			if (e == null) 
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() +  " Id: " + this.getValorId() +"");
			this.ormDuplicarLazy(e);
			// Cleared only after the copy succeeds, so a failed load leaves the flag set.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec obj) {
		// Copies field references from the loaded instance, so the related objects are shared with
		// it rather than duplicated.
		Ab452 o = (Ab452) obj;
		this.ab452id = o.ab452id;
		this.ab452versao = o.ab452versao;
		this.ab45 = o.ab45;
		this.ab452codigo = o.ab452codigo;
		this.ab452descr = o.ab452descr;
		this.ab49 = o.ab49;
		
		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				setCustomFieldValue(fields[i].getNome(), o.getCustomFieldValue(fields[i].getNome()), false);
			}
		}			
	}
	
	/** cria um array de objetos com os valores dos campos (inclusive campos customizados) */
	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so slots after index 5 exist only when custom fields are
		// defined; the getters below trigger a lazy load.
		Object valores[] = new Object[ormGetPropriedades().length];
		
		valores[0] = this.getAb452id();
		valores[1] = this.getAb452versao();
		// Foreign keys are written as the related entity's id, or as null when no entity is set.
		valores[2] = (this.getAb45() == null ? null : this.getAb45().getValorId());
		valores[3] = this.getAb452codigo();
		valores[4] = this.getAb452descr();
		valores[5] = (this.getAb49() == null ? null : this.getAb49().getValorId());
		
		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				valores[6+i] = this.getCustomFieldValue(fields[i].getNome());
			}
		}
		return valores;
	}
	
	/**
	 * @see EntidadeMultitec#getCampoId()
	 */
	@Override
	public String getCampoId() {
		return "ab452id";
	}
	
	/**
	 * @see EntidadeMultitec#getValorId()
	 */
	@Override
	public Long getValorId() {
		return ab452id;
	}
	
	@Override
	public void ormSetValorId(Long valor) {
		ab452id = valor;
	}
		
	/**
	 * @see EntidadeMultitec#ormGetCampoVersao()
	 * @return O nome da coluna de versão
	 */
	@Override
	public String ormGetCampoVersao() {
		return "ab452versao";
	}
	
	@Override
	public void ormSetValorVersao(int ab452versao) {
		// Goes through the setter so a version change is reported like any other field change.
		setAb452versao(ab452versao);
	}
	
	/**
	 * @see EntidadeMultitec#ormGetValorVersao()
	 */
	@Override
	public int ormGetValorVersao() {
		return ab452versao;
	}
	
	/**
	 * @see EntidadeMultitec#ormGetPropriedades()
	 * @return Array de PropriedadeVO com o mapeamento das colunas da tabela
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields, the base class combines them with the fixed columns; otherwise the
		// shared array is returned as is.
		if (super.getCustomFields(getClass()) != null) return criaPropriedadesAgrupadas(propriedades); 
		return propriedades;
	}
	
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}
	
	@Override
	public int ormGetIndexId(int indice) {
		// The id is the first column, so its position equals the starting index passed in.
		return 0+indice;
	}
	
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> reletacionamentos = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("ab45");
			join.setEntidadeDoParametro(new Ab45());
			join.setColunaObjeto("ab452banco");
			join.setColunaParametro("ab45id");
			// Binds column ab452banco to ab45id and names the setter to call by reflection;
			// getMethod needs the exact Ab45Base parameter type, and a mismatch ends in the
			// RuntimeException below.
			join.setMetodo(getClass().getMethod("setAb45", Ab45Base.class));
			reletacionamentos.add(join);

			join = new Relacionamento();
			join.setJoinName("ab49");
			join.setEntidadeDoParametro(new Ab49());
			join.setColunaObjeto("ab452codlct");
			join.setColunaParametro("ab49id");
			join.setMetodo(getClass().getMethod("setAb49", Ab49Base.class));
			reletacionamentos.add(join);


		// Returned read-only because the same list is cached in joins and handed to every caller.
		return Collections.unmodifiableList(reletacionamentos);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) joins = criaRelacionamentos();
		return joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		
		
		// No cascade records are kept, so callers receive null here and not an empty list.
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) joins = criaRelacionamentos();
		for(Relacionamento r : joins) {
			// Names match ignoring case, so "AB49" finds the ab49 join; an unknown name falls
			// through to null.
			if (r.getJoinName().equalsIgnoreCase(joinName)) return r;
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) joins = criaRelacionamentos();
		// A new list is built on each call, so callers can change it without touching the cached
		// joins.
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for(Relacionamento r : joins) {
			if (r.isCascadeJoin()) lista.add(r);
		}
		return lista;
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
	
	@Override
	public boolean equals(Object obj) {
		if (isLazy()) loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Ab452 other = (Ab452) obj;
		// Equality uses only the Ab45 id and the code, not the row id, version or description. Two
		// records with bank id 7 and code "001" are equal even when their ab452id values differ.
		// The other object's getters load it if it is lazy.
		if (ab45 == null) {
			if (other.getAb45() != null)
				return false;
		} else if (other.getAb45() == null)
			return false;
		else if (ab45.getValorId() == null) {
			if (other.getAb45().getValorId() != null)
				return false;
		} else if (!ab45.getValorId().equals(other.getAb45().getValorId()))
			return false;
		if (ab452codigo == null) {
			if (other.getAb452codigo() != null)
				return false;
		} else if (!ab452codigo.equals(other.getAb452codigo()))
			return false;
		return true;
	}
	
	@Override
	public int hashCode() {
		if (isLazy()) loadLazy();
		// Concatenates the same two values that equals compares, so equal objects hash alike; bank
		// id 7 with code "001" hashes the string "7001".
		StringBuffer hash = new StringBuffer("");
		hash.append(ab45 == null || ab45.getValorId() == null ? "" : ab45.getValorId());
		hash.append(ab452codigo == null ? "" : ab452codigo);
		return hash.toString().hashCode();
	}
	
	@Override
	public String toString() {
		if (isLazy()) loadLazy();
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Walks only the fixed columns, so custom field values are left out; related entities
		// print as their ids, for example ab452banco=7.
		for(PropriedadeVO p : propriedades) {
			if (i != 0) sb.append(";");
			sb.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return  sb.toString();
	}
}
