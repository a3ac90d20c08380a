/*
 * Maps one aa10 record (id, version, name, description and any configured custom fields) between
 * result-set columns, an in-memory entity and an ordered value array for the persistence layer.
 * The propriedades array fixes the column order that ormQueryCreate reads, ormGetValores fills and
 * toString prints. An instance built lazy holds only its id until a getter, a setter, equals,
 * hashCode or toString calls loadLazy, which fetches the full record by id and copies it in
 * through ormDuplicarLazy. Setters other than the id setter report a change by the field's
 * one-based position, and only once the entity has an id. Relationship lookups share a
 * per-instance cache built on first use.
 */
package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa10;

/**
 * Objeto que representa a entidade Aa10. Para estender a classe utilize a classe Aa10.
 */
public abstract class Aa10Base extends EntidadeMultitec {
	
	/**
	 * Built on the first call of any relationship accessor and reused afterwards; null until then.
	 */
	private List<Relacionamento> joins;
	
	/**
	 * The order here is binding: ormQueryCreate reads columns at these offsets and ormGetValores
	 * fills its array in the same order, so adding or moving an entry means changing both.
	 */
	PropriedadeVO[] propriedades =  {
										new PropriedadeVO( "aa10id", Types.BIGINT ),
										new PropriedadeVO( "aa10versao", Types.INTEGER ),
										new PropriedadeVO( "aa10nome", Types.VARCHAR ),
										new PropriedadeVO( "aa10descr", Types.VARCHAR ),
									};
	
	/** variáveis */
	protected Long aa10id;
	protected Integer aa10versao;
	protected String aa10nome;
	protected String aa10descr;
	
	/** construtor */
	public Aa10Base(Long pk, boolean lazy) {
		super(lazy);
		aa10id = pk;
		
		// Every new instance starts at version 1; a lazy one keeps this value until loadLazy
		// overwrites it.
		aa10versao = 1;
	}
	
	
	/** getter / setter aa10id*/
	public Long getAa10id() {
		return aa10id;
	}
	/**
	 * Unlike the other setters, this one neither loads a lazy instance nor reports a change, so it
	 * can set the key before any load.
	 */
	public void setAa10id(Long aa10id) {
		this.aa10id = aa10id;
	} 
	
	/** getter / setter aa10versao*/
	public Integer getAa10versao() {
		if( isLazy() ) loadLazy();
		return aa10versao;
	}
	public void setAa10versao(Integer aa10versao) {
		if( isLazy() ) loadLazy();
		// A change is reported only for entities that already have an id; 2 is aa10versao's
		// one-based position in propriedades (aa10id is 1).
		if( getValorId() != null && ! isEquals(this.aa10versao, aa10versao)) informeAlteracao(2);
		this.aa10versao = aa10versao;
	} 
	
	/** getter / setter aa10nome*/
	public String getAa10nome() {
		if( isLazy() ) loadLazy();
		return aa10nome;
	}
	public void setAa10nome(String aa10nome) {
		if( isLazy() ) loadLazy();
		if( getValorId() != null && !isEquals(this.aa10nome, aa10nome)) informeAlteracao(3);
		this.aa10nome = aa10nome;
	} 
	
	/** getter / setter aa10descr*/
	public String getAa10descr() {
		if( isLazy() ) loadLazy();
		return aa10descr;
	}
	public void setAa10descr(String aa10descr) {
		if( isLazy() ) loadLazy();
		if( getValorId() != null && !isEquals(this.aa10descr, aa10descr)) informeAlteracao(4);
		this.aa10descr = aa10descr;
	} 
	
	
	/**
	 * Carrega Valores do banco de dados para o objeto de Negócio
	 */
	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int indice) throws Exception {
				
		// Columns are read from indice onward in propriedades order; with indice 1, aa10id is
		// column 1, aa10descr column 4 and the first custom field column 5.
		aa10id = resultSet.getLong(indice + 0);
		aa10versao = resultSet.getInteger(indice + 1);
		aa10nome = resultSet.getString(indice + 2);
		aa10descr = resultSet.getString(indice + 3);
		
		// Gerenciador de Campos dinâmicos
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		// Custom values follow the four fixed columns and are stored without flagging a change
		// (last argument false).
		if(customs!=null) {
			for(int x = 0; x < customs.length;x++)
				setCustomFieldValue((customs[x]).getNome(), resultSet.getObject(indice + 4 + x, MultiSQLType.NO_TYPED), false);
		}	
	}
	
	/**
	 * Fetches a fresh copy by this id, copies its state in, then clears the lazy flag so later
	 * accesses use the fields directly.
	 */
	private void loadLazy(){
		try {
			EntidadeMultitec entidadeLazy = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if(entidadeLazy==null) 
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() +"");
			
			ormDuplicarLazy(entidadeLazy);
			isLazy = false;
			
		}catch (Exception e) {
			// Every failure, including the not-found exception thrown above, is rewrapped here, so
			// callers see this message with the original as its cause.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy) {
		// Fields are read directly rather than through getters, so copying does not trigger the
		// source's own lazy load; a non-Aa10 argument throws ClassCastException.
		Aa10 entidade = (Aa10)lazy;
		
		this.aa10id = entidade.aa10id;
		this.aa10versao = entidade.aa10versao;
		this.aa10nome = entidade.aa10nome;
		this.aa10descr = entidade.aa10descr;
		
		// Gerenciador de Campos dinâmicos
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if(customs!=null) {
			for(int x = 0; x < customs.length;x++)
				setCustomFieldValue(customs[x].getNome(), entidade.getCustomFieldValue(customs[x].getNome()), false);
		}	
		
	}
	
	

	/**
	 * Carrega Valores do objeto de negócio para o abjeto do banco de dados
	 */
	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades so custom-field slots fit after the four fixed ones; the
		// getters below load a lazy instance first, except the id getter.
		Object[] array = new Object[ormGetPropriedades().length];
		int indice = 0;
		array[indice++] = getAa10id();
		array[indice++] = getAa10versao();
		array[indice++] = getAa10nome();
		array[indice++] = getAa10descr();
		
		// Gerenciador de Campos dinâmicos
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if(customs!=null) {
			for(int x = 0; x < customs.length;x++)
				array[indice++] = getCustomFieldValue(customs[x].getNome());
		}	
		return array;		
	}

	@Override
	public String getCampoId() {
		return "aa10id";
	}
	
	@Override
	public Long getValorId() {
		return aa10id;
	}
	
	@Override
	public void ormSetValorId(Long newId) {
		aa10id = newId;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "aa10versao";
	}
	
	@Override
	public void ormSetValorVersao(int newVersao) {
		// Goes through the setter, so it may trigger a lazy load and reports the version change
		// when an id exists.
		setAa10versao(newVersao);
	}
	
	@Override
	public int ormGetValorVersao() {
		// Reads the field without a lazy load and unboxes it, so a null version throws
		// NullPointerException.
		return aa10versao;
	}
	
	
	/**
	 * Retorna as propriedades (nome e sqlType)
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields configured, the fixed properties are combined with them; otherwise
		// the fixed array itself is returned.
		if( super.getCustomFields(this.getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}
	
	@Override
	public String ormGetSequenceName(){
		return "aa_sequence";	
	}

	@Override
	public int ormGetIndexId(int indice) {
		// The id is the first column, so the offset passed in comes back unchanged.
		return 0 + indice;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
	
	private List<Relacionamento> criaRelacionamentos() {
		// No relationships are declared, so the cached list stays empty and read-only.
		List<Relacionamento> list = new ArrayList<Relacionamento>(0);
		try{
				
		
				
		}catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",  e);
		}
		return Collections.unmodifiableList(list);
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if( joins == null) joins = criaRelacionamentos();
		return joins;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if( joins == null) joins = criaRelacionamentos();
		
		for (Relacionamento join : joins) {
			// The match ignores case and the first hit wins; null means no relationship has that
			// name.
			if(join.getJoinName().equalsIgnoreCase(name)) {
				return join;
			}
		}		
		return null;
		
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if( joins == null) joins = criaRelacionamentos();
		// A new list on each call, holding only the joins marked as cascade.
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for(Relacionamento join : joins) if(join.isCascadeJoin()) cascades.add(join);
		return cascades;
	}
	
	@Override
	public boolean equals(Object obj) {
		/** Verificação de Lazy*/
		if(isLazy()) loadLazy();
		
		/** Caso contrario segue verificação normal de equals*/
		if(this == obj) return true;
		if(null == obj) return false;
		if(getClass() != obj.getClass()) return false;
		Aa10 other = (Aa10) obj;
		// Identity rests on aa10nome alone, so two records with the same name but different ids
		// are equal; the other object is read through its getter and loads lazily too.
		if (aa10nome == null) {
			if (other.getAa10nome() != null) return false;
		} else if (!aa10nome.equals(other.getAa10nome())) return false;
		return true;
	}
	
	@Override
	public int hashCode() {
		if(isLazy()) loadLazy();
		final StringBuffer b = new StringBuffer("");
		// Hashes the name with null treated as an empty string, consistent with equals comparing
		// only the name.
		b.append(aa10nome == null ? "" : aa10nome);
		return b.toString().hashCode();
	}

	@Override
	public String toString() {
		/** Verificação de Lazy*/
		if(isLazy()) loadLazy();
		
		/** Caso contrario segue verificação normal de toString*/
		boolean primeiro = true;
		int indice = 0;
		StringBuilder b = new StringBuilder();
		Object[] valores = ormGetValores();
		// Iterates only the fixed properties, so custom values in valores are not printed; output
		// looks like aa10id=5;aa10versao=1;aa10nome=X;aa10descr=null.
		for(PropriedadeVO propriedade : propriedades)  {
			if(!primeiro) b.append(";");
			b.append(propriedade.getNome()).append("=").append(valores[indice]);
			primeiro = false;
			indice++;
		}
		return b.toString();
	}
	
	
	/**
	 * No validation rules, so any state is accepted.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {}
	
}
