/*
 * Holds an entity with seven mapped columns plus a set of Ab861 children that point back to it
 * through ab861roteiro. ormQueryCreate reads rows and ormGetValores writes them in the order of
 * propriedades, with custom fields after the base columns. Accessors load the full record on first
 * use through loadLazy. The child set starts as an EmptySet marker, and getAb861s or addToAb861s
 * replaces it with a DAO-loaded set when it is first read or added to. The child join is the one
 * flagged as cascade, and ormGetRegistrosCascade hands the children to the persistence layer only
 * after they have been loaded.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab861;
import cadastro.Ab86;

public abstract class Ab86Base extends EntidadeMultitec{


	/**
	 * Column order shared by ormQueryCreate, ormGetValores and toString; ab86empresa holds the
	 * aa65 id, as criaRelacionamentos declares.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		 new PropriedadeVO("ab86id", Types.BIGINT) 	
		,new PropriedadeVO("ab86versao", Types.INTEGER) 	
		,new PropriedadeVO("ab86empresa", Types.BIGINT) 	
		,new PropriedadeVO("ab86codigo", Types.VARCHAR) 	
		,new PropriedadeVO("ab86descr", Types.VARCHAR) 	
		,new PropriedadeVO("ab86du", Types.VARCHAR) 	
		,new PropriedadeVO("ab86nv", Types.INTEGER) 	
	};
	
	/**
	 * Cached on the first relationship lookup; the list inside is unmodifiable.
	 */
	private List<Relacionamento> joins;
	

		protected Long ab86id;
		


		protected Integer ab86versao;
		


		/**
		 * Filled from column ab86empresa, first as a lazy instance holding only its id.
		 */
		protected Aa65 aa65;
		


		protected String ab86codigo;
		


		protected String ab86descr;
		


		protected String ab86du;
		


		protected Integer ab86nv;
		


		/**
		 * An EmptySet here means the children have not been fetched yet; setAb861s can replace it
		 * with any set, including null, which only addToAb861s handles.
		 */
		protected Set<Ab861> ab861s;
		

	
		/**
		 * The EmptySet marker lets a new or lazy object exist without querying its children until
		 * they are requested.
		 */
		public Ab86Base(Long	id, boolean lazy) {
			super(lazy);
			this.ab86id	 = id; 
			this.ab86versao	 = 1; 

		
			ab861s 	 = new EmptySet<Ab861>(); 
		}

			/**
			 * The id accessors skip loadLazy, which needs the id to find the row.
			 */
			public Long getAb86id() {	
				return ab86id;
			}
			public void setAb86id(Long _id) {
				this.ab86id = _id;
			}
			
			public Integer getAb86versao() {
				if (isLazy()) {
					loadLazy();
				}							
				return ab86versao;
			}
			public void setAb86versao(Integer _campo) {
				if (isLazy()) {
					loadLazy();
				}				
				// Stored records report a real change with the property's 1-based position in
				// propriedades; for the version that position is 2.
				if (getValorId() != null && !isEquals(ab86versao, _campo)) {
					informeAlteracao(2);
				}
				this.ab86versao = _campo;
			}
			
			
			public Aa65 getAa65() {
				if (isLazy()) {
					loadLazy();
				}							
				return aa65;
			}
			/**
			 * Takes the base type so the reflective lookup with Aa65Base.class finds it; an
			 * Aa65Base that is not an Aa65 fails the cast.
			 */
			public void setAa65(Aa65Base _campo) {
				if (isLazy()) {
					loadLazy();
				}				
				if (getValorId() != null && !isEquals(aa65, _campo)) {
					informeAlteracao(3);
				}
				this.aa65 = (Aa65) _campo;
			}
			
			public String getAb86codigo() {
				if (isLazy()) {
					loadLazy();
				}							
				return ab86codigo;
			}
			public void setAb86codigo(String _campo) {
				if (isLazy()) {
					loadLazy();
				}				
				if (getValorId() != null && !isEquals(ab86codigo, _campo)) {
					informeAlteracao(4);
				}
				this.ab86codigo = _campo;
			}
			
			public String getAb86descr() {
				if (isLazy()) {
					loadLazy();
				}							
				return ab86descr;
			}
			public void setAb86descr(String _campo) {
				if (isLazy()) {
					loadLazy();
				}				
				if (getValorId() != null && !isEquals(ab86descr, _campo)) {
					informeAlteracao(5);
				}
				this.ab86descr = _campo;
			}
			
			public String getAb86du() {
				if (isLazy()) {
					loadLazy();
				}							
				return ab86du;
			}
			public void setAb86du(String _campo) {
				if (isLazy()) {
					loadLazy();
				}				
				if (getValorId() != null && !isEquals(ab86du, _campo)) {
					informeAlteracao(6);
				}
				this.ab86du = _campo;
			}
			
			public Integer getAb86nv() {
				if (isLazy()) {
					loadLazy();
				}							
				return ab86nv;
			}
			public void setAb86nv(Integer _campo) {
				if (isLazy()) {
					loadLazy();
				}				
				if (getValorId() != null && !isEquals(ab86nv, _campo)) {
					informeAlteracao(7);
				}
				this.ab86nv = _campo;
			}
			
			
		
	/**
	 * On the first call, this loads every Ab861 whose ab861roteiro matches this record; later
	 * calls return the same set.
	 */
	public Set<Ab861> getAb861s() {
		if (isLazy()) {
			loadLazy();
		}					
		if (ab861s instanceof EmptySet<?>) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			ab861s = dao.getSetLazy(this, "ab861roteiro", Ab861.class);
		}
		return ab861s;
	}
	
	public void setAb861s(Set<Ab861> _col) {
		this.ab861s = _col;
	}
	/**
	 * A null child is ignored; otherwise the object is loaded first so the set replacement below
	 * sees the real field.
	 */
	public void addToAb861s(Ab861 _entidade) {
		if (_entidade == null) {
			return;
		}
		if (isLazy()) loadLazy();
		if (this.ab861s == null) {
			this.ab861s = new PersistSet<Ab861>(Ab861.class);
		}
		// While inLoadLazy is set, the marker becomes an empty PersistSet instead of a query;
		// outside a load, the existing children are fetched first so the new one joins them.
		if (ab861s instanceof EmptySet<?>) {
			if (inLoadLazy) {
				this.ab861s = new PersistSet<Ab861>(Ab861.class);
			}
			else {
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				ab861s = dao.getSetLazy(this, "ab861roteiro", Ab861.class);
			}	
		}	
		// The back-reference is set before the add because Ab861 equality and hashing depend on
		// its ab86 id and ab861seq, so two children with the same seq count as equal.
		_entidade.setAb86(this);
		this.ab861s.add(_entidade);
	}
	
		
	/**
	 * Carrega um objeto com base nas colunas do resultado de uma query
	 * 
	 * */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int startIndex) throws Exception {
			int index = 0;
			// Columns are read in sequence from startIndex; with startIndex 1 the id is column 1,
			// aa65 id 3, nv 7, and custom fields start at 8.
			ab86id 	= rs.getLong(startIndex + index);
			index++;
			ab86versao 	= rs.getInteger(startIndex + index);
			index++;
			aa65 		= new Aa65(
				rs.getLong(startIndex + index), true);
			index++;
			ab86codigo 	= rs.getString(startIndex + index);
			index++;
			ab86descr 	= rs.getString(startIndex + index);
			index++;
			ab86du 	= rs.getString(startIndex + index);
			index++;
			ab86nv 	= rs.getInteger(startIndex + index);
			index++;
			// Each custom field takes one untyped column in getCustomFields order.
			PropriedadeCustom[] customFields = super.getCustomFields(getClass());
			if (customFields != null) {
				for (int j = 0; j < customFields.length; j++) {
					setCustomFieldValue(customFields[j].getNome(), rs.getObject(startIndex + index, MultiSQLType.NO_TYPED ), false);
					index++;
				}
			}
	}

	/**
	 * Any failure, including the not-found case thrown inside the try, reaches callers wrapped as
	 * "Erro ao carregar registro Lazy.".
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec entLazy = dao.getInstancia(getClass(), getValorId());
			if (entLazy != null) {
				ormDuplicarLazy(entLazy);
				// Cleared only after a successful copy, so a failed load is retried on the next
				// access.
				isLazy = false;
			}
			else {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
		}
		catch (Exception e) {
				throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);

		}
	}
	
	/**
	 * Copia para este objeto os valores de outro objeto
	 * 
	 * */
	public void ormDuplicarLazy(EntidadeMultitec	obj) {
		Ab86 c = (Ab86) obj;
		
		ab86id 	 = c.ab86id;
		ab86versao 	 = c.ab86versao;
		aa65 		 = c.aa65;
		ab86codigo 	 = c.ab86codigo;
		ab86descr 	 = c.ab86descr;
		ab86du 	 = c.ab86du;
		ab86nv 	 = c.ab86nv;
		// The child set is shared with the loaded object, including an EmptySet marker that is
		// still unfetched.
		ab861s 		= c.ab861s;
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int j = 0; j < customFields.length; j++) {
				setCustomFieldValue(customFields[j].getNome(), 
						c.getCustomFieldValue(customFields[j].getNome()), false);
			}
		}
		
	}

	 /**
	 * Recupera um array de objetos com os valores do objeto.
	 * @return Object[] campos em ordem de acordo com o retornado em ormGetPropriedades
	 **/
	 public Object[] ormGetValores() {
		// The size includes custom fields; aa65 contributes only its id, and the child set is not
		// a column.
		Object[] res = new Object[ormGetPropriedades().length];
		int index = 0;
		res[index] = getAb86id();
		index++;
		res[index] = getAb86versao();
		index++;
		res[index] = getAa65() == null ? null : getAa65().getValorId();
		index++;
		res[index] = getAb86codigo();
		index++;
		res[index] = getAb86descr();
		index++;
		res[index] = getAb86du();
		index++;
		res[index] = getAb86nv();
		index++;
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int j = 0; j < customFields.length; j++) {
				res[index] = getCustomFieldValue(customFields[j].getNome());
				index++;
			}
		}
		return res;
		
	 }
	 
  /**
   * Retorna o nome do campo do atributo da id do objeto.
   */	 
	 public String getCampoId() {
		 
		 return "ab86id";
	 }

/**
 * Retorna o valor do atributo Id deste objeto. 
 * @return Long
 */	 
	 public Long getValorId() {
		 
		return ab86id;
	 }	

	public void ormSetValorId(Long	id) {
		
			ab86id = id;
	}

  /**
   * Recupera o nome do campo usado para o controle de versão do registro.
   */		
	 public String	ormGetCampoVersao() {
		 
		return "ab86versao";
	 }

 /**
  * Uses the setter, so a stored record reports the version change at position 2.
  */
 public void ormSetValorVersao(int	versao) {
		setAb86versao(versao);
 }

 public int ormGetValorVersao() {
	return ab86versao;
 }

  /**
   * Recupera as propriedades (campos) do objeto, incluindo os campos
   * customizados quando existirem.
   * @return	PropriedadeVO[]
	 */	 
	public PropriedadeVO[]	ormGetPropriedades() {

		// The shared base array is returned when no custom fields exist; otherwise a merged array
		// is built.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields == null)  {
			return propriedades;
		}
		else {
			return criaPropriedadesAgrupadas(propriedades);
		}	 
	}

	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	/**
	 * The id is the first column, so the index is returned as is.
	 */
	public int ormGetIndexId(int index) {
		return 0 + index;
	}

	/**
	 * The aa65 join attaches its entity through setAa65, and the child join adds each loaded Ab861
	 * through addToAb861s, found by the runtime class of the sample entity.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> rels = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento rel = null;
			rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			rel.setColunaObjeto("ab86empresa");
			rel.setColunaParametro("aa65id");
			rel.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
			rels.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab861s");
			// This flag makes the child join show up in ormGetRelacionamentosCascade.
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Ab861());
			rel.setColunaObjeto("ab86id");
			rel.setColunaParametro("ab861roteiro");
			rel.setMetodo(getClass().getMethod("addToAb861s", rel.getEntidadeDoParametro().getClass()));

			rels.add(rel);
			return Collections.unmodifiableList(rels);
		}
		catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}	
	
	/**
	 * 
	 * @see sam.types.EntidadeMultitec#ormGetAllRelacionamentos()
	 */
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}		
		return joins;
	}
	
		/**
		 * Children that were never fetched are left out, so an EmptySet marker yields an empty
		 * list.
		 */
		public List<Collection> ormGetRegistrosCascade() {	
			List<Collection> cols = new ArrayList<Collection>();
			if (!(ab861s instanceof EmptySet<?>)) {
				cols.add(ab861s);
			}	
			return cols;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		// The name match ignores case; an unknown name returns null.
		if (joins == null) {
			joins = criaRelacionamentos();
		}		
		for (Relacionamento r : joins) {
			if (r.getJoinName().equalsIgnoreCase(joinName)) {
				return r;
			}
		}
		return null;
	}


	
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}				
		// A new list is built on each call from the cached joins that are flagged as cascade.
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for (Relacionamento r : joins) {
			if (r.isCascadeJoin()) {
				cascades.add(r);
			}
		}
		return cascades;		
	}
	
	 public boolean equals(Object obj) {
		 if (isLazy()) {
			 loadLazy();
		 }
		
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// Only the aa65 id and ab86codigo are compared, so two records with aa65 id 1 and code
		// "R01" are equal whatever their own ids.
		Ab86	campoChave = (Ab86) obj;
		if (aa65 == null) {
			if (campoChave.getAa65() != null)
				return false;
		} else {
			if (campoChave.getAa65() == null)
				return false;
			if (aa65.getValorId() == null) {
				if (campoChave.getAa65().getValorId() != null) 
					return false;
			}
			else if (!aa65.getValorId().equals(campoChave.getAa65().getValorId()))
				return false;
		}
		if (ab86codigo == null) {
			if (campoChave.getAb86codigo() != null)
				return false;
		} else if (!ab86codigo.equals(campoChave.getAb86codigo()))
			return false;
		return true;
	 }

	 public int hashCode() {
		 if (isLazy()) {
			 loadLazy();
		 }			 
		 
		// Mirrors equals; aa65 id 1 with code "R01" hashes the text "1R01".
		StringBuffer sb = new StringBuffer("");
		
		sb.append(aa65 == null || 
			aa65.getValorId()==null ? "" : aa65.getValorId());
		
		
		
		sb.append(ab86codigo == null ? "" : ab86codigo);
		
		
		return sb.toString().hashCode();
	 }	 	 

	 /**
	  * No checks are made here.
	  */
	 public void validar() throws ValidacaoCadastroException {
	}
	
	/**
	 * Only the base propriedades are printed, so custom fields and the child set do not appear.
	 */
	public String toString() {
		 if (isLazy()) {
			 loadLazy();
		 }
		 int index = 0;
		 StringBuilder sb = new StringBuilder();
		 	
		 Object[] valores = ormGetValores();
		 for (PropriedadeVO p : propriedades) {
			 if (index != 0) {
				 sb.append(";");
			 }
			 sb.append(p.getNome())
			 .append("=")
			 .append(valores[index]);
			 index++;
		 }
		 return sb.toString();		
	 }
}
