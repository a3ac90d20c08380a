/*
 * Maps one aa11 record between result-set columns, an in-memory entity and an ordered value array,
 * holding its aa11area column as a reference to an Aa10 entity rather than a raw id. Reading a row
 * builds that Aa10 as a lazy placeholder from the id alone, and writing values puts only the
 * referenced entity's id back into the same slot. As in Aa10Base, a lazy instance keeps just its
 * key until an accessor, equals, hashCode or toString calls loadLazy to fetch and copy the full
 * record. The one declared relationship, named aa10, joins aa11area to aa10id and names setAa10 as
 * the method that receives the joined entity.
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
import sam.vo.cadastro.Aa11;

/**
 * Objeto que representa a entidade Aa11. Para estender a classe utilize a classe Aa11.
 */
public abstract class Aa11Base extends EntidadeMultitec {
	
	private List<Relacionamento> joins;
	
	/**
	 * The order here is binding for ormQueryCreate and ormGetValores; aa11area is the third column
	 * and corresponds to the aa10 field, not to a Long.
	 */
	PropriedadeVO[] propriedades =  {
										new PropriedadeVO( "aa11id", Types.BIGINT ),
										new PropriedadeVO( "aa11versao", Types.INTEGER ),
										new PropriedadeVO( "aa11area", Types.BIGINT ),
										new PropriedadeVO( "aa11codigo", Types.VARCHAR ),
										new PropriedadeVO( "aa11sigla", Types.VARCHAR ),
										new PropriedadeVO( "aa11descr", Types.VARCHAR ),
										new PropriedadeVO( "aa11cons", Types.INTEGER ),
									};
	
	/** variáveis */
	protected Long aa11id;
	protected Integer aa11versao;
	/**
	 * The linked Aa10 for column aa11area; after a row is read it is a lazy placeholder that knows
	 * only its id.
	 */
	protected Aa10 aa10;
	protected String aa11codigo;
	protected String aa11sigla;
	protected String aa11descr;
	protected Integer aa11cons;
	
	/** construtor */
	public Aa11Base(Long pk, boolean lazy) {
		super(lazy);
		aa11id = pk;
		
		// New instances start at version 1; a lazy one keeps this value until loadLazy overwrites
		// it.
		aa11versao = 1;
	}
	
	
	/** getter / setter aa11id*/
	public Long getAa11id() {
		return aa11id;
	}
	/**
	 * Neither loads a lazy instance nor reports a change, unlike the other setters.
	 */
	public void setAa11id(Long aa11id) {
		this.aa11id = aa11id;
	} 
	
	/** getter / setter aa11versao*/
	public Integer getAa11versao() {
		if( isLazy() ) loadLazy();
		return aa11versao;
	}
	public void setAa11versao(Integer aa11versao) {
		if( isLazy() ) loadLazy();
		// Reported only once an id exists; 2 is aa11versao's one-based position in propriedades.
		if( getValorId() != null && ! isEquals(this.aa11versao, aa11versao)) informeAlteracao(2);
		this.aa11versao = aa11versao;
	} 
	
	/** getter / setter aa10*/
	public Aa10 getAa10() {
		if( isLazy() ) loadLazy();
		return aa10;
	}
	/**
	 * Takes Aa10Base because criaRelacionamentos looks this method up by that exact parameter
	 * type; the argument is cast to Aa10, so any other Aa10Base subclass throws
	 * ClassCastException. Position 3 is aa11area.
	 */
	public void setAa10(Aa10Base aa10) {
		if( isLazy() ) loadLazy();
		if( getValorId() != null && !isEquals(this.aa10, aa10)) informeAlteracao(3);
		this.aa10 = (Aa10)aa10;
	}
	
	/** getter / setter aa11codigo*/
	public String getAa11codigo() {
		if( isLazy() ) loadLazy();
		return aa11codigo;
	}
	public void setAa11codigo(String aa11codigo) {
		if( isLazy() ) loadLazy();
		if( getValorId() != null && !isEquals(this.aa11codigo, aa11codigo)) informeAlteracao(4);
		this.aa11codigo = aa11codigo;
	} 
	
	/** getter / setter aa11sigla*/
	public String getAa11sigla() {
		if( isLazy() ) loadLazy();
		return aa11sigla;
	}
	public void setAa11sigla(String aa11sigla) {
		if( isLazy() ) loadLazy();
		if( getValorId() != null && !isEquals(this.aa11sigla, aa11sigla)) informeAlteracao(5);
		this.aa11sigla = aa11sigla;
	} 
	
	/** getter / setter aa11descr*/
	public String getAa11descr() {
		if( isLazy() ) loadLazy();
		return aa11descr;
	}
	public void setAa11descr(String aa11descr) {
		if( isLazy() ) loadLazy();
		if( getValorId() != null && !isEquals(this.aa11descr, aa11descr)) informeAlteracao(6);
		this.aa11descr = aa11descr;
	} 
	
	/** getter / setter aa11cons*/
	public Integer getAa11cons() {
		if( isLazy() ) loadLazy();
		return aa11cons;
	}
	public void setAa11cons(Integer aa11cons) {
		if( isLazy() ) loadLazy();
		if( getValorId() != null && !isEquals(this.aa11cons, aa11cons)) informeAlteracao(7);
		this.aa11cons = aa11cons;
	} 
	
	
	/**
	 * Carrega Valores do banco de dados para o objeto de Negócio
	 */
	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int indice) throws Exception {
				
		// Columns are read from indice in propriedades order; with indice 1, aa11id is column 1,
		// aa11area column 3, aa11cons column 7 and the first custom field column 8.
		aa11id = resultSet.getLong(indice + 0);
		aa11versao = resultSet.getInteger(indice + 1);
		// Only the referenced id is known here, so the Aa10 is created lazy and fetches its own
		// fields on first access.
		aa10 = new Aa10(resultSet.getLong(indice + 2), true);
		aa11codigo = resultSet.getString(indice + 3);
		aa11sigla = resultSet.getString(indice + 4);
		aa11descr = resultSet.getString(indice + 5);
		aa11cons = resultSet.getInteger(indice + 6);
		
		// Gerenciador de Campos dinâmicos
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if(customs!=null) {
			for(int x = 0; x < customs.length;x++)
				setCustomFieldValue((customs[x]).getNome(), resultSet.getObject(indice + 7 + x, MultiSQLType.NO_TYPED), false);
		}	
	}
	
	/**
	 * Fetches a fresh copy by this id, copies its state in, then clears the lazy flag so later
	 * accesses skip the load.
	 */
	private void loadLazy(){
		try {
			EntidadeMultitec entidadeLazy = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if(entidadeLazy==null) 
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() +"");
			
			ormDuplicarLazy(entidadeLazy);
			isLazy = false;
			
		}catch (Exception e) {
			// Every failure, including the not-found exception above, is rewrapped with this
			// message and the original as its cause.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy) {
		Aa11 entidade = (Aa11)lazy;
		
		this.aa11id = entidade.aa11id;
		this.aa11versao = entidade.aa11versao;
		// Takes over the loaded copy's Aa10 reference itself rather than building a new one.
		this.aa10 = entidade.aa10;
		this.aa11codigo = entidade.aa11codigo;
		this.aa11sigla = entidade.aa11sigla;
		this.aa11descr = entidade.aa11descr;
		this.aa11cons = entidade.aa11cons;
		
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
		// Sized from ormGetPropriedades so custom-field slots fit after the seven fixed ones;
		// getters load a lazy instance first.
		Object[] array = new Object[ormGetPropriedades().length];
		int indice = 0;
		array[indice++] = getAa11id();
		array[indice++] = getAa11versao();
		// Writes the referenced id, or null when no Aa10 is set; getValorId returns the Aa10's id
		// field without loading it.
		array[indice++] = getAa10()==null ? null: getAa10().getValorId();
		array[indice++] = getAa11codigo();
		array[indice++] = getAa11sigla();
		array[indice++] = getAa11descr();
		array[indice++] = getAa11cons();
		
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
		return "aa11id";
	}
	
	@Override
	public Long getValorId() {
		return aa11id;
	}
	
	@Override
	public void ormSetValorId(Long newId) {
		aa11id = newId;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "aa11versao";
	}
	
	@Override
	public void ormSetValorVersao(int newVersao) {
		// Goes through the setter, so it may trigger a lazy load and reports the change when an id
		// exists.
		setAa11versao(newVersao);
	}
	
	@Override
	public int ormGetValorVersao() {
		// Reads the field without a lazy load and unboxes it, so a null version throws
		// NullPointerException.
		return aa11versao;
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
		// The id is the first column, so the offset comes back unchanged.
		return 0 + indice;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
	
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> list = new ArrayList<Relacionamento>(1);
		try{
				
			Relacionamento join = new Relacionamento();
			join = new Relacionamento();
			// The join links this entity's aa11area column to Aa10's aa10id and is looked up by
			// the name aa10.
			join.setJoinName("aa10");
			join.setEntidadeDoParametro(new Aa10());
			join.setColunaObjeto("aa11area");
			join.setColunaParametro("aa10id");
			// getMethod needs the public signature setAa10(Aa10Base); renaming the method or
			// changing its parameter type makes it throw, which the catch turns into a
			// RuntimeException on the first relationship access.
			join.setMetodo(getClass().getMethod("setAa10", Aa10Base.class));
			list.add(join);
			
				
		}catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",  e);
		}
		// Read-only, and cached in joins by the accessors below.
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
		Aa11 other = (Aa11) obj;
		// Identity rests on aa11codigo alone, so records with the same code but different ids are
		// equal; the other object is read through its getter and loads lazily too.
		if (aa11codigo == null) {
			if (other.getAa11codigo() != null) return false;
		} else if (!aa11codigo.equals(other.getAa11codigo())) return false;
		return true;
	}
	
	@Override
	public int hashCode() {
		if(isLazy()) loadLazy();
		final StringBuffer b = new StringBuffer("");
		// Hashes the code with null treated as an empty string, consistent with equals.
		b.append(aa11codigo == null ? "" : aa11codigo);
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
		// Only the fixed properties are printed, and aa11area shows the Aa10 id from
		// ormGetValores, as in aa11id=7;aa11versao=1;aa11area=3;aa11codigo=X;...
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
