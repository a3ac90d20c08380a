/*
 * Maps one table row to an entity with an id, a version, a code, a description and one foreign key
 * held as an Ab453 object. ormQueryCreate reads the columns by position and creates the Ab453 as a
 * lazy stub with only its id. ormGetValores writes the values back out in the same order, with the
 * key as a plain id. A lazy instance is filled from the database by loadLazy, which copies a
 * fetched instance through ormDuplicarLazy, when equals, hashCode, toString, or any getter or
 * setter other than the id's is first called. The single relationship is built once and cached in
 * joins.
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
import cadastro.Ab453;
import cadastro.Ab4531;

public abstract class Ab4531Base extends EntidadeMultitec {
	/**
	 * Positions here drive ormQueryCreate, ormGetValores and toString: 0 id, 1 version, 2 the
	 * Ab453 key, 3 code, 4 description, and custom fields from 5 on.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("ab4531id", Types.BIGINT),
			new PropriedadeVO("ab4531versao", Types.INTEGER),
			new PropriedadeVO("ab4531oco", Types.BIGINT),
			new PropriedadeVO("ab4531codigo", Types.VARCHAR),
			new PropriedadeVO("ab4531descr", Types.VARCHAR)
	};
	/**
	 * Filled on first use by criaRelacionamentos and kept for the object's lifetime.
	 */
	private List<Relacionamento> joins;
	
	protected Long ab4531id;
	protected Integer ab4531versao;
	protected Ab453 ab453;
	protected String ab4531codigo;
	protected String ab4531descr;
	
	public Ab4531Base(Long ab4531id, boolean isLazy) {
		super(isLazy);
		this.ab4531id = ab4531id;
		// The version starts at 1, so ormGetValorVersao has a value to unbox even before a row is
		// read.
		this.ab4531versao = 1;
	}
	
	/**
	 * @return o valor de ab4531id
	 */
	public Long getAb4531id() {
		// The id is available on a stub, so no lazy load is needed here.
		return ab4531id;
	}
	
	public void setAb4531id(Long ab4531id) {
		this.ab4531id = ab4531id;
	}
	
	/**
	 * @return o valor de ab4531versao
	 */
	public Integer getAb4531versao() {
		// Forces the full record to load so a stub's empty fields are not returned.
		if (isLazy()) loadLazy();
		return ab4531versao;
	}
	
	public void setAb4531versao(Integer ab4531versao) {
		// Loading first lets the comparison below check against the stored value.
		if (isLazy()) loadLazy();
		// Changes are reported only once an id exists; 2 is this column's 1-based position in
		// propriedades, and the other setters use 3 to 5 in the same way.
		if (getValorId() != null && !isEquals(this.ab4531versao, ab4531versao)) 
			informeAlteracao(2);
		this.ab4531versao = ab4531versao;
	}
	
	/**
	 * @return o valor de ab453
	 */
	public Ab453 getAb453() {
		if (isLazy()) loadLazy();
		return ab453;
	}
	
	public void setAb453(Ab453Base ab453) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab453, ab453)) 
			informeAlteracao(3);
		// The base-typed parameter matches the signature looked up in criaRelacionamentos; the
		// cast requires a real Ab453 instance.
		this.ab453 = (Ab453) ab453;
	}
	
	/**
	 * @return o valor de ab4531codigo
	 */
	public String getAb4531codigo() {
		if (isLazy()) loadLazy();
		return ab4531codigo;
	}
	
	public void setAb4531codigo(String ab4531codigo) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab4531codigo, ab4531codigo)) 
			informeAlteracao(4);
		this.ab4531codigo = ab4531codigo;
	}
	
	/**
	 * @return o valor de ab4531descr
	 */
	public String getAb4531descr() {
		if (isLazy()) loadLazy();
		return ab4531descr;
	}
	
	public void setAb4531descr(String ab4531descr) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab4531descr, ab4531descr)) 
			informeAlteracao(5);
		this.ab4531descr = ab4531descr;
	}

	
	/** le as colunas a partir de index, seguidas dos campos customizados */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
		this.ab4531id = rs.getLong(0+index);
		this.ab4531versao = rs.getInteger(1+index);
		// Only the key is read; the related Ab453 loads its own row later when it is accessed.
		this.ab453 = new Ab453(rs.getLong(2+index), true);
		this.ab4531codigo = rs.getString(3+index);
		this.ab4531descr = rs.getString(4+index);
		
		// Custom values sit after the five fixed columns: with index 1 and two custom fields, they
		// are read from columns 6 and 7.
		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				setCustomFieldValue(fields[i].getNome(), rs.getObject(5+index+i,MultiSQLType.NO_TYPED), false);
			}
		}		
	}
	
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// A missing row raises a not-found exception, which the catch below wraps in a second
			// MultitecRuntimeException.
			EntidadeMultitec e = dao.getInstancia(this.getClass(), this.getValorId());
			if (e == null) 
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() +  " Id: " + this.getValorId() +"");
			this.ormDuplicarLazy(e);
			// Set only after the copy completes, so an exception leaves the instance marked lazy.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec obj) {
		// Field references are taken over from the fetched instance, so the Ab453 object is shared
		// between the two.
		Ab4531 o = (Ab4531) obj;
		this.ab4531id = o.ab4531id;
		this.ab4531versao = o.ab4531versao;
		this.ab453 = o.ab453;
		this.ab4531codigo = o.ab4531codigo;
		this.ab4531descr = o.ab4531descr;
		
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
		// The length comes from ormGetPropriedades, so custom slots from index 5 exist only when
		// custom fields are defined.
		Object valores[] = new Object[ormGetPropriedades().length];
		
		valores[0] = this.getAb4531id();
		valores[1] = this.getAb4531versao();
		// Stores the related entity's id, or null when no Ab453 is set.
		valores[2] = (this.getAb453() == null ? null : this.getAb453().getValorId());
		valores[3] = this.getAb4531codigo();
		valores[4] = this.getAb4531descr();
		
		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				valores[5+i] = this.getCustomFieldValue(fields[i].getNome());
			}
		}
		return valores;
	}
	
	/**
	 * @see EntidadeMultitec#getCampoId()
	 */
	@Override
	public String getCampoId() {
		return "ab4531id";
	}
	
	/**
	 * @see EntidadeMultitec#getValorId()
	 */
	@Override
	public Long getValorId() {
		return ab4531id;
	}
	
	@Override
	public void ormSetValorId(Long valor) {
		ab4531id = valor;
	}
		
	/**
	 * @see EntidadeMultitec#ormGetCampoVersao()
	 * @return O nome da coluna de versão
	 */
	@Override
	public String ormGetCampoVersao() {
		return "ab4531versao";
	}
	
	@Override
	public void ormSetValorVersao(int ab4531versao) {
		// Uses the setter so the new version is compared and reported as a change.
		setAb4531versao(ab4531versao);
	}
	
	/**
	 * @see EntidadeMultitec#ormGetValorVersao()
	 */
	@Override
	public int ormGetValorVersao() {
		return ab4531versao;
	}
	
	/**
	 * @see EntidadeMultitec#ormGetPropriedades()
	 * @return Array de PropriedadeVO com o mapeamento das colunas da tabela
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Custom fields make the base class build a combined array; without them, the fixed array
		// is returned.
		if (super.getCustomFields(getClass()) != null) return criaPropriedadesAgrupadas(propriedades); 
		return propriedades;
	}
	
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}
	
	@Override
	public int ormGetIndexId(int indice) {
		// The id is column 0, so the result is the starting index itself.
		return 0+indice;
	}
	
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> reletacionamentos = new ArrayList<Relacionamento>(1);
		try {
			Relacionamento join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("ab453");
			join.setEntidadeDoParametro(new Ab453());
			join.setColunaObjeto("ab4531oco");
			join.setColunaParametro("ab453id");
			// Links column ab4531oco to ab453id and finds setAb453 by reflection with the
			// Ab453Base parameter; if that signature is missing, getMethod throws and the catch
			// rethrows as a RuntimeException.
			join.setMetodo(getClass().getMethod("setAb453", Ab453Base.class));
			reletacionamentos.add(join);


		// Made read-only because this list is cached and returned to every caller.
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
		
		
		// Callers get null for cascade records and must handle it.
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) joins = criaRelacionamentos();
		for(Relacionamento r : joins) {
			// Compares ignoring case, so "Ab453" matches the join; no match returns null.
			if (r.getJoinName().equalsIgnoreCase(joinName)) return r;
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) joins = criaRelacionamentos();
		// Filtered into a fresh list, so callers cannot alter the cached joins through it.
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
		final Ab4531 other = (Ab4531) obj;
		// Two records are equal when they share the Ab453 id and the code, whatever their own ids
		// or descriptions; the other record's getters load it first if it is lazy.
		if (ab453 == null) {
			if (other.getAb453() != null)
				return false;
		} else if (other.getAb453() == null)
			return false;
		else if (ab453.getValorId() == null) {
			if (other.getAb453().getValorId() != null)
				return false;
		} else if (!ab453.getValorId().equals(other.getAb453().getValorId()))
			return false;
		if (ab4531codigo == null) {
			if (other.getAb4531codigo() != null)
				return false;
		} else if (!ab4531codigo.equals(other.getAb4531codigo()))
			return false;
		return true;
	}
	
	@Override
	public int hashCode() {
		if (isLazy()) loadLazy();
		// Built from the same values as equals; Ab453 id 12 with code "A1" hashes the string
		// "12A1".
		StringBuffer hash = new StringBuffer("");
		hash.append(ab453 == null || ab453.getValorId() == null ? "" : ab453.getValorId());
		hash.append(ab4531codigo == null ? "" : ab4531codigo);
		return hash.toString().hashCode();
	}
	
	@Override
	public String toString() {
		if (isLazy()) loadLazy();
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Only the five fixed columns are printed, in propriedades order, so custom fields do not
		// appear.
		for(PropriedadeVO p : propriedades) {
			if (i != 0) sb.append(";");
			sb.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return  sb.toString();
	}
}
