/*
 * Maps one row of the ed101 table to a lazily loaded entity. The row holds an id, a version, two
 * foreign keys (ed101lct pointing to ed10, ed101cl pointing to ab19) and a decimal value. A lazy
 * instance holds only its id. The first getter or setter after that calls loadLazy, which fetches
 * the full record through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters
 * report changes to the base class only once an id exists. The orm methods give the generic CRUD
 * layer ordered column values, property metadata and the two join descriptors, which are built on
 * first use and then cached.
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
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab19;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.sgt.Ed10;
import sam.vo.sgt.Ed101;

/**
 * Classe base ed101
 */
public abstract class Ed101Base extends sam.types.EntidadeMultitec {
	//#region Atributos
	
	PropriedadeVO propriedades[] = { new PropriedadeVO("ed101id", Types.BIGINT), 
									new PropriedadeVO("ed101versao", Types.INTEGER),
									new PropriedadeVO("ed101lct", Types.BIGINT),
									new PropriedadeVO("ed101cl", Types.BIGINT),
									new PropriedadeVO("ed101valor", Types.DOUBLE)  };
	
	/**
	 * The primary key, also the value returned by getValorId. Its getter and setter never trigger
	 * a lazy load, so a lazy stub can still be identified.
	 */
	protected Long ed101id;		
	protected Integer ed101versao;		
	/**
	 * These are stored as related objects but persisted as their ids, in columns ed101lct and
	 * ed101cl respectively (see ormGetValores and criaRelacionamentos).
	 */
	protected sam.vo.sgt.Ed10 ed10 ;
	protected cadastro.Ab19 ab19 ;
	protected Decimal ed101valor;		// Valor
	
	//#endregion Atributos
	
	//#region Construtores
	
	public Ed101Base(Long ed101id, boolean lazy) {
		// With lazy true, only the id given here is real until loadLazy runs; every other field
		// waits for the database copy.
		super(lazy);
		this.ed101id = ed101id;
		// New instances start at version 1. A later lazy load or query overwrites it.
		this.ed101versao = 1;
		
	}
	//#endregion Construtores

	//#region Getters/Setters

	public Long getEd101id () {
		return this.ed101id;
	}
	
	public void setEd101id(Long ed101id) {
		this.ed101id = ed101id;
	}	
		
	public Integer getEd101versao () {
		// Loading first ensures the value read comes from the database rather than the stub's
		// default.
		if (this.isLazy())
			loadLazy();		
		return this.ed101versao;
	}
	
	public void setEd101versao(Integer ed101versao) {
		if (this.isLazy())
			loadLazy();		
		
		// A change is reported only when the entity already has an id and the value actually
		// differs. The number passed, 2, matches this field's one-based position in propriedades;
		// the other setters pass 3, 4 and 5 the same way.
		if (this.getValorId() != null && !isEquals(this.ed101versao, ed101versao))
			informeAlteracao(2);
		
		this.ed101versao = ed101versao;
	}	
			
	public sam.vo.sgt.Ed10 getEd10 () {
		if (this.isLazy())
			loadLazy();
	
		return this.ed10;
	}
	
	public void setEd10(sam.vo.sgt.base.Ed10Base ed10Base) {
		if (this.isLazy())
			loadLazy();

			if (this.getValorId() != null && !isEquals(this.ed10, ed10Base))
				informeAlteracao(3);
		
		// The argument is cast to Ed10, so at runtime it must be that subclass (or null).
		this.ed10 = (sam.vo.sgt.Ed10)ed10Base;
	}	
		
	public cadastro.Ab19 getAb19 () {
		if (this.isLazy())
			loadLazy();
	
		return this.ab19;
	}
	
	public void setAb19(sam.vo.cgs.base.Ab19Base ab19Base) {
		if (this.isLazy())
			loadLazy();

			if (this.getValorId() != null && !isEquals(this.ab19, ab19Base))
				informeAlteracao(4);
		
		this.ab19 = (cadastro.Ab19)ab19Base;
	}	
		
	public Decimal getEd101valor () {
		if (this.isLazy())
			loadLazy();		
		return this.ed101valor;
	}
	
	public void setEd101valor(Decimal ed101valor) {
		if (this.isLazy())
			loadLazy();		
		
		if (this.getValorId() != null && !isEquals(this.ed101valor, ed101valor))
			informeAlteracao(5);
		
		this.ed101valor = ed101valor;
	}	
	
	//#endregion Getters/Setters
	
	//#region Multitec GenericCRUD
	/**
	 * Cria a entidade com dados provenientes da consulta
	 */
	public void ormQueryCreate (IResultSetControl resultSet, int offSetColumn) throws Exception {

		// Columns are read positionally from offSetColumn in the same order as propriedades. For
		// example, with offset 10, ed101valor comes from column 14 and the first custom field from
		// column 15.
		this.ed101id = resultSet.getLong(offSetColumn + 0);									
		this.ed101versao = resultSet.getInteger(offSetColumn + 1);
		// Related entities are built as lazy stubs carrying only the foreign-key id. Their own
		// data is loaded only when one of their getters runs.
		this.ed10 = new sam.vo.sgt.Ed10(resultSet.getLong(offSetColumn + 2), true);		
		this.ab19 = new cadastro.Ab19(resultSet.getLong(offSetColumn + 3), true);		
		this.ed101valor = resultSet.getDecimal(offSetColumn + 4);

		// inicializando os campos customizados.
		sam.types.PropriedadeCustom[] cs = super.getCustomFields(getClass());
		// Custom field values follow the five fixed columns, one per custom field, in the order
		// returned by getCustomFields.
		if (cs != null) {
			for (int k = 0; k < cs.length; k++)
				setCustomFieldValue(cs[k].getNome(), resultSet.getObject(offSetColumn + 5 + k, MultiSQLType.NO_TYPED), false);
		}
		
	}
	
	/**
	 * Replaces this stub's data with the stored record and clears isLazy. A failure leaves the
	 * entity lazy, so the next access tries again.
	 */
	private void loadLazy () {
		try { 
		EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec entidade = dao.getInstancia(getClass(), this.getValorId());
			// This exception is thrown inside the try, so the catch below wraps it. Callers
			// therefore see the "Erro ao carregar" message, with this one as the cause.
			if (entidade == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "
						+ getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			this.ormDuplicarLazy(entidade);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy." , e);
		}		
	}
	
	/**
	 * Copies every field, including custom fields, from another Ed101. The argument must be an
	 * Ed101 at runtime because it is cast.
	 */
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		sam.vo.sgt.Ed101  ed101 = (sam.vo.sgt.Ed101)entidade;

		this.ed101id = ed101.ed101id;
		this.ed101versao = ed101.ed101versao;
		this.ed10 = ed101.ed10;
		this.ab19 = ed101.ab19;
		this.ed101valor = ed101.ed101valor;

		// inicializando os campos customizados.
		sam.types.PropriedadeCustom[] cs = super.getCustomFields(getClass());
		if (cs != null) {
			for (int i = 0; i < cs.length; i++)
				setCustomFieldValue(cs[i].getNome(), ed101.getCustomFieldValue(cs[i].getNome()), false);
		}	
	}
	
	public Object[] ormGetValores() {
		// The array is sized from ormGetPropriedades, so when custom fields exist there are slots
		// for them at index 5 onward.
		Object v[] = new Object[ormGetPropriedades().length];
		v[0] = this.getEd101id();
		v[1] = this.getEd101versao();
		// Related objects are flattened to their ids, matching the ed101lct and ed101cl columns. A
		// null relation becomes a null column value.
		v[2] = this.getEd10()==null? null : this.getEd10().getValorId();
		v[3] = this.getAb19()==null? null : this.getAb19().getValorId();
		v[4] = this.getEd101valor();
		
		// Inserindo valores customizados
		sam.types.PropriedadeCustom[] csf = super.getCustomFields(getClass());
		if (csf != null) {
			for (int i = 0; i < csf.length; i++)
				v[5+i] = getCustomFieldValue(csf[i].getNome());
		}		
		
		return v;	
	}
	/**
	 * Nome do campo Id
	 */
	public String getCampoId() {	
		return "ed101id";
	}
	/**
	 * Recupera o Id do registro.
	 */
	public Long getValorId() {
		return this.ed101id;
	}
	/**
	 * Atribui um valor ao Id do registro.
	 */
	public void ormSetValorId(Long id) {
		this.ed101id = id;
	}	
	/**
	 * @return Nome do campo versao, ou null caso não exista
	 */
	public String ormGetCampoVersao() {
		 return "ed101versao"; 	
	}
	
	public void ormSetValorVersao(int versao) {
		 this.setEd101versao(versao); 	
	}
	
	public int ormGetValorVersao() {
		 // This returns the field directly without a lazy load, so on a stub it gives whatever
		 // version the stub currently holds.
		 return this.ed101versao; 	
	}
		
	/**
	 * Recupera a lista de todas as Propriedades da classe, incuindo customizados que estejam associados
	 * a classe.
	 */
	public sam.types.PropriedadeVO[] ormGetPropriedades() {
		// Se já possui campos customizados atribuídos a classe...
		sam.types.PropriedadeCustom[] csf = super.getCustomFields(getClass());
		// With custom fields present, the fixed properties are merged with them into a combined
		// array. Otherwise the five fixed entries are returned unchanged.
		if (csf != null)
			return this.criaPropriedadesAgrupadas(this.propriedades);
		
		return this.propriedades;
	}
		
	/**
	 * Nome da sequence, caso o Id seja sequencial.
	 */
	public String ormGetSequenceName() { 	
		return "ed_sequence"; 
	}
	
	/**
	 * Localiza a posição do OffSet do Id relativo ao Offset informado.
	 */
	public int ormGetIndexId(int offSet) {
		// The id is the first column, so its index equals the offset given.
		return 0 + offSet;
	}
	
	/**
	 * Configura a estrutura de Relacionamentos entre os objetos.
	 */
    private List<sam.types.Relacionamento> joins;

	/**
	 * Builds one join descriptor per relation. Each descriptor holds this entity's column, the
	 * related entity's key column, and the setter the ORM calls reflectively to attach the loaded
	 * object.
	 */
	private List<sam.types.Relacionamento> criaRelacionamentos() {
		try {
			List<sam.types.Relacionamento> listaR = new ArrayList<>(2); // # Atenção, manter o número de objetos sincronizado com o número de registros
	
				sam.types.Relacionamento  r;
				
				r = new sam.types.Relacionamento();
					sam.types.Relacionamento  j;
					j = new sam.types.Relacionamento();							
					j.setJoinName("ed10");
					j.setEntidadeDoParametro(new sam.vo.sgt.Ed10());
					j.setColunaObjeto("ed101lct");
					j.setColunaParametro("ed10id");
					// getMethod looks up the public setter on the runtime class. A lookup failure
					// is wrapped in the RuntimeException below.
					j.setMetodo(this.getClass().getMethod("setEd10", sam.vo.sgt.base.Ed10Base.class)); 
					listaR.add(j);											
				j = new sam.types.Relacionamento();							
					j.setJoinName("ab19");
					j.setEntidadeDoParametro(new cadastro.Ab19());
					j.setColunaObjeto("ed101cl");
					j.setColunaParametro("ab19id");
					j.setMetodo(this.getClass().getMethod("setAb19", sam.vo.cgs.base.Ab19Base.class)); 
					listaR.add(j);											
								
			// The list is returned unmodifiable, so the cached joins cannot be altered by callers.
			return Collections.unmodifiableList(listaR);
		
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	public List<sam.types.Relacionamento> ormGetAllRelacionamentos() {
		// Joins are built once per instance and then reused by this method and the two lookup
		// methods below.
		if (this.joins == null)
			this.joins = criaRelacionamentos();
		
		return this.joins;
	}

	public List<Collection> ormGetRegistrosCascade() {
		// Returns null rather than an empty list, so callers must check for null.
		return null;
	}

		public sam.types.Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (this.joins == null) 
			this.joins = criaRelacionamentos();
		
		for (sam.types.Relacionamento r : this.joins) {
			// Matching ignores case, so "ED10" finds the ed10 join. If no name matches, the method
			// returns null.
			if (r.getJoinName().equalsIgnoreCase(joinName))
				return r;			
		}
		
		return null;
	}
	
	public List<sam.types.Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) 
			this.joins = this.criaRelacionamentos();
		
    	// A new mutable list is built on every call, holding only the joins flagged as cascade.
    	List<sam.types.Relacionamento> lista = new ArrayList<>();
	
		for (sam.types.Relacionamento r : this.joins) {
			if (r.isCascadeJoin())
				lista.add(r);
		}
	
		return lista;
	}
	
	//#endregion Multitec GenericCRUD

	//#region Equals/HashCode/ToString

		@Override
	public boolean equals(Object obj) {
		// Loading first ensures the relations compared below are the stored ones.
		if (isLazy())
			loadLazy();

		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;

		sam.vo.sgt.Ed101 other = (sam.vo.sgt.Ed101) obj;

		// Equality considers only the ids of ed10 and ab19. Two entities with different ed101id or
		// ed101valor but the same related ids are equal.
		if (this.ed10 == null) {
				if (other.getEd10() != null)  
					return false;
			} else if (other.getEd10() == null) {
				return false;
			} else if (ed10.getValorId() == null) {
				if (other.getEd10().getValorId() != null) 
					return false;
		} else if (!this.ed10.getValorId().equals(other.getEd10().getValorId())) {
					return false;
		}	
				
		if (this.ab19 == null) {
				if (other.getAb19() != null)  
					return false;
			} else if (other.getAb19() == null) {
				return false;
			} else if (ab19.getValorId() == null) {
				if (other.getAb19().getValorId() != null) 
					return false;
		} else if (!this.ab19.getValorId().equals(other.getAb19().getValorId())) {
					return false;
		}	

		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy())
		loadLazy();

		// The hash is derived from the same two ids that equals compares, which keeps it
		// consistent with equals. For example, ed10 id 7 and ab19 id 12 hash the string "712".
		StringBuffer hash = new StringBuffer("");
		hash.append(this.ed10 == null || this.ed10.getValorId() == null ? "": this.ed10.getValorId());
			hash.append(this.ab19 == null || this.ab19.getValorId() == null ? "": this.ab19.getValorId());
	
		return hash.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy())
			loadLazy();

		int i = 0;
		StringBuilder s = new StringBuilder();
		Object v[] = ormGetValores();
		// Only the five fixed properties are printed, giving output such as
		// "ed101id=5;ed101versao=1;ed101lct=7;ed101cl=12;ed101valor=…". Custom values in v are not
		// printed.
		for (PropriedadeVO p : this.propriedades) {
			if (i != 0)
				s.append(";");
			s.append(p.getNome()).append("=").append(v[i]);
			i++;
		}
	
		return s.toString();
	}

	//#endregion Equals/HashCode/ToString
	
	//#region Validacao Dados
	/**
	 * Efetua validacao do preenchimento dos dados da entidade.
	 */
	public void validar() throws ValidacaoCadastroException {
		
	}
	//#endregion Validacao Dados

}
