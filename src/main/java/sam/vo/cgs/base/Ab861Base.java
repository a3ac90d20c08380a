/*
 * Maps one five-column row to an entity holding an id, a version, a sequence number and two
 * references that are first filled as lazy instances carrying only their foreign key. The order of
 * propriedades fixes the column order that ormQueryCreate reads and ormGetValores writes, and
 * custom fields follow the five base columns. Every getter and setter except the id pair first
 * calls loadLazy, which fetches the full row through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. Setters on stored records report changes through informeAlteracao, passing the
 * property's 1-based position in propriedades. Relationship metadata is built on first request and
 * cached in joins.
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
import cadastro.Ab861;
import cadastro.Ab86;
import cadastro.Ab93;

public abstract class Ab861Base extends EntidadeMultitec{


	/**
	 * Column metadata in the order shared by ormQueryCreate, ormGetValores and toString;
	 * criaRelacionamentos shows that ab861roteiro holds the ab86 id and ab861eve holds the ab93
	 * id.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		 new PropriedadeVO("ab861id", Types.BIGINT) 	
		,new PropriedadeVO("ab861versao", Types.INTEGER) 	
		,new PropriedadeVO("ab861roteiro", Types.BIGINT) 	
		,new PropriedadeVO("ab861seq", Types.INTEGER) 	
		,new PropriedadeVO("ab861eve", Types.BIGINT) 	
	};
	
	/**
	 * Built by criaRelacionamentos on the first relationship lookup and then reused; the list it
	 * holds is unmodifiable.
	 */
	private List<Relacionamento> joins;
	

		protected Long ab861id;
		


		protected Integer ab861versao;
		


		/**
		 * Filled from column ab861roteiro; after ormQueryCreate it is a lazy instance with only
		 * its id set.
		 */
		protected Ab86 ab86;
		


		protected Integer ab861seq;
		


		protected Ab93 ab93;
		

	
		/**
		 * The version starts at 1; with lazy true the other fields stay empty until the first
		 * getter or setter call loads them by id.
		 */
		public Ab861Base(Long	id, boolean lazy) {
			super(lazy);
			this.ab861id	 = id; 
			this.ab861versao	 = 1; 

		
		}

			/**
			 * The id accessors skip loadLazy, because loadLazy needs the id from getValorId to
			 * find the row.
			 */
			public Long getAb861id() {	
				return ab861id;
			}
			public void setAb861id(Long _id) {
				this.ab861id = _id;
			}
			
			public Integer getAb861versao() {
				if (isLazy()) {
					loadLazy();
				}							
				return ab861versao;
			}
			public void setAb861versao(Integer _campo) {
				if (isLazy()) {
					loadLazy();
				}				
				// Only a record that already has an id reports a change, and only when isEquals
				// says the value differs; 2 is the 1-based position of ab861versao in
				// propriedades.
				if (getValorId() != null && !isEquals(ab861versao, _campo)) {
					informeAlteracao(2);
				}
				this.ab861versao = _campo;
			}
			
			
			public Ab86 getAb86() {
				if (isLazy()) {
					loadLazy();
				}							
				return ab86;
			}
			/**
			 * The parameter is the base type because criaRelacionamentos looks this setter up with
			 * Ab86Base.class; the cast throws ClassCastException for an Ab86Base that is not an
			 * Ab86.
			 */
			public void setAb86(Ab86Base _campo) {
				if (isLazy()) {
					loadLazy();
				}				
				if (getValorId() != null && !isEquals(ab86, _campo)) {
					informeAlteracao(3);
				}
				this.ab86 = (Ab86) _campo;
			}
			
			public Integer getAb861seq() {
				if (isLazy()) {
					loadLazy();
				}							
				return ab861seq;
			}
			public void setAb861seq(Integer _campo) {
				if (isLazy()) {
					loadLazy();
				}				
				if (getValorId() != null && !isEquals(ab861seq, _campo)) {
					informeAlteracao(4);
				}
				this.ab861seq = _campo;
			}
			
			
			public Ab93 getAb93() {
				if (isLazy()) {
					loadLazy();
				}							
				return ab93;
			}
			public void setAb93(Ab93Base _campo) {
				if (isLazy()) {
					loadLazy();
				}				
				if (getValorId() != null && !isEquals(ab93, _campo)) {
					informeAlteracao(5);
				}
				this.ab93 = (Ab93) _campo;
			}
			
		
	/**
	 * Carrega um objeto com base nas colunas do resultado de uma query
	 * 
	 * */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int startIndex) throws Exception {
			// Columns are read one after another from startIndex; with startIndex 3 the id is
			// column 3, version 4, ab86 id 5, seq 6, ab93 id 7, and custom fields start at 8.
			int index = 0;
			ab861id 	= rs.getLong(startIndex + index);
			index++;
			ab861versao 	= rs.getInteger(startIndex + index);
			index++;
			// Only the foreign key is read here; the referenced entity is created lazy and loads
			// its own data on first access.
			ab86 		= new Ab86(
				rs.getLong(startIndex + index), true);
			index++;
			ab861seq 	= rs.getInteger(startIndex + index);
			index++;
			ab93 		= new Ab93(
				rs.getLong(startIndex + index), true);
			index++;
			// Each custom field takes one untyped column, in the order getCustomFields returns
			// them.
			PropriedadeCustom[] customFields = super.getCustomFields(getClass());
			if (customFields != null) {
				for (int j = 0; j < customFields.length; j++) {
					setCustomFieldValue(customFields[j].getNome(), rs.getObject(startIndex + index, MultiSQLType.NO_TYPED ), false);
					index++;
				}
			}
	}

	/**
	 * The not-found exception is raised inside the try, so the catch wraps it too and callers see
	 * "Erro ao carregar registro Lazy." with the real cause attached.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec entLazy = dao.getInstancia(getClass(), getValorId());
			if (entLazy != null) {
				ormDuplicarLazy(entLazy);
				// isLazy is cleared only after the copy succeeds, so a failed load leaves the
				// object lazy and the next access tries again.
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
		// References are copied by assignment, so this object and the loaded one share the same
		// ab86 and ab93 instances.
		Ab861 c = (Ab861) obj;
		
		ab861id 	 = c.ab861id;
		ab861versao 	 = c.ab861versao;
		ab86 		 = c.ab86;
		ab861seq 	 = c.ab861seq;
		ab93 		 = c.ab93;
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
		// The size comes from ormGetPropriedades, so custom fields fit after the base values; the
		// getters load lazy state, and references contribute only their ids.
		Object[] res = new Object[ormGetPropriedades().length];
		int index = 0;
		res[index] = getAb861id();
		index++;
		res[index] = getAb861versao();
		index++;
		res[index] = getAb86() == null ? null : getAb86().getValorId();
		index++;
		res[index] = getAb861seq();
		index++;
		res[index] = getAb93() == null ? null : getAb93().getValorId();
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
		 
		 return "ab861id";
	 }

/**
 * Retorna o valor do atributo Id deste objeto. 
 * @return Long
 */	 
	 public Long getValorId() {
		 
		return ab861id;
	 }	

	public void ormSetValorId(Long	id) {
		
			ab861id = id;
	}

  /**
   * Recupera o nome do campo usado para o controle de versão do registro.
   */		
	 public String	ormGetCampoVersao() {
		 
		return "ab861versao";
	 }

 /**
  * Goes through the setter, so a stored record reports the version change at position 2.
  */
 public void ormSetValorVersao(int	versao) {
		setAb861versao(versao);
 }

 public int ormGetValorVersao() {
	return ab861versao;
 }

  /**
   * Recupera as propriedades (campos) do objeto, incluindo os campos
   * customizados quando existirem.
   * @return	PropriedadeVO[]
	 */	 
	public PropriedadeVO[]	ormGetPropriedades() {

		// Without custom fields the shared propriedades array itself is returned; otherwise
		// criaPropriedadesAgrupadas merges it with the custom entries.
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
	 * The id column sits at offset 0, so the given index is returned unchanged.
	 */
	public int ormGetIndexId(int index) {
		return 0 + index;
	}

	/**
	 * Each join links a local column to the referenced id column and names, by reflection on the
	 * runtime class, the setter used to attach the loaded entity; a failed lookup becomes a
	 * RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> rels = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento rel = null;
			rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("ab86");
			rel.setEntidadeDoParametro(new Ab86());
			rel.setColunaObjeto("ab861roteiro");
			rel.setColunaParametro("ab86id");
			rel.setMetodo(getClass().getMethod("setAb86", Ab86Base.class));
			rels.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab93");
			rel.setEntidadeDoParametro(new Ab93());
			rel.setColunaObjeto("ab861eve");
			rel.setColunaParametro("ab93id");
			rel.setMetodo(getClass().getMethod("setAb93", Ab93Base.class));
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
	 * This entity exposes no child collections to cascade, and it returns null rather than an
	 * empty list.
	 */
	public List<Collection> ormGetRegistrosCascade() {	
				return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		// Matching ignores case, so "AB93" finds the ab93 join; an unknown name gives null.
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
		// A new list is built on each call, holding the cached joins that are flagged as cascade.
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for (Relacionamento r : joins) {
			if (r.isCascadeJoin()) {
				cascades.add(r);
			}
		}
		return cascades;		
	}
	
	 /**
	  * After loading lazy state, only the ab86 id and ab861seq are compared, so id, version and
	  * ab93 do not affect equality; the other object is read through getters and loads itself too.
	  */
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
		Ab861	campoChave = (Ab861) obj;
		if (ab86 == null) {
			if (campoChave.getAb86() != null)
				return false;
		} else {
			if (campoChave.getAb86() == null)
				return false;
			if (ab86.getValorId() == null) {
				if (campoChave.getAb86().getValorId() != null) 
					return false;
			}
			else if (!ab86.getValorId().equals(campoChave.getAb86().getValorId()))
				return false;
		}
		if (ab861seq == null) {
			if (campoChave.getAb861seq() != null)
				return false;
		} else if (!ab861seq.equals(campoChave.getAb861seq()))
			return false;
		return true;
	 }

	 public int hashCode() {
		 if (isLazy()) {
			 loadLazy();
		 }			 
		 
		// Uses the same two fields as equals; for ab86 id 42 and seq 7 the hashed text is "427".
		StringBuffer sb = new StringBuffer("");
		
		sb.append(ab86 == null || 
			ab86.getValorId()==null ? "" : ab86.getValorId());
		
		
		
		sb.append(ab861seq == null ? "" : ab861seq);
		
		
		return sb.toString().hashCode();
	 }	 	 

	 public void validar() throws ValidacaoCadastroException {
	}
	
	/**
	 * Names come from the base propriedades only, so custom field values are left out, for example
	 * "ab861id=10;ab861versao=1;ab861roteiro=42;ab861seq=7;ab861eve=5".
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
