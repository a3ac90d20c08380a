/*
 * Maps one database record, keyed by ab0811id, that links an Ab081 reference and an Ab40 reference
 * to a Decimal amount, using the same lazy-loading EntidadeMultitec pattern. A lazy instance holds
 * only its id until an accessor, equals, hashCode or toString fetches the full row via
 * EntidadeMultitecDAO and copies it in. Column order in propriedades fixes the result-set offsets
 * in ormQueryCreate, the slots in ormGetValores and the change numbers the setters send. Two
 * records are equal when both references carry the same ids.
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
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab081;
import cadastro.Ab0811;
import cadastro.Ab40;

public abstract class Ab0811Base  extends EntidadeMultitec {
	
	
	/**
	 * Five fixed columns; any custom fields come after them, from position 5 onward, both when a
	 * row is read and when values are collected.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ab0811id", Types.BIGINT),
		new PropriedadeVO("ab0811versao", Types.INTEGER),
		new PropriedadeVO("ab0811cclcto", Types.BIGINT),
		new PropriedadeVO("ab0811nat", Types.BIGINT),
		new PropriedadeVO("ab0811valor", Types.DOUBLE)
	};
	/**
	 * Cached join descriptors, created on first use and shared by the three join lookups.
	 */
	private List<Relacionamento> joins;


	/** ID ab0811id. */
	protected Long ab0811id;

	/** ID ab0811versao. */
	protected Integer ab0811versao;

	/** ID ab0811cclcto. */
	protected Ab081 ab081;

	/** ID ab0811nat. */
	protected Ab40 ab40;

	/** ID ab0811valor. */
	protected Decimal ab0811valor;




	/**
	 * Construtor
	 */
	public Ab0811Base(final Long ab0811id,final boolean lazy) {
		super(lazy);
		this.ab0811id = ab0811id;
		// A new object starts at version 1; a lazy one gets the stored version once it is loaded.
		this.ab0811versao = 1;
	}

			/**
			 * The id is returned without loading, because it is already known and is the key the
			 * load itself uses.
			 */
			public Long getAb0811id() {
				return this.ab0811id;
			}
			public void setAb0811id(final Long ab0811id) {
				this.ab0811id = ab0811id;
			}
			public Integer getAb0811versao() {
				if (isLazy()) {
					loadLazy();
				}
				return this.ab0811versao;
			}
			public void setAb0811versao(final Integer ab0811versao) {
				if (isLazy()) {
					loadLazy();
				}
				// A change is reported only when the record has an id and the value differs; the
				// amount setter, for example, reports 5, its index 4 plus one.
				if(getValorId() != null && (!isEquals(this.ab0811versao,ab0811versao))) {
					this.informeAlteracao(2);
				}
				this.ab0811versao = ab0811versao;
			}
			public Ab081 getAb081() {
				if (isLazy()) {
					loadLazy();
				}
				return ab081;
			}
			/**
			 * The Ab081Base parameter type is what criaRelacionamentos looks up by reflection, and
			 * the cast requires an actual Ab081 or null.
			 */
			public void setAb081(final Ab081Base ab081) {
				if (isLazy()) {
					loadLazy();
				}
				if(getValorId() != null && (!isEquals(this.ab081, ab081))) {
					this.informeAlteracao(3);
				}
				this.ab081 = (Ab081)ab081;
			}
			public Ab40 getAb40() {
				if (isLazy()) {
					loadLazy();
				}
				return ab40;
			}
			public void setAb40(final Ab40Base ab40) {
				if (isLazy()) {
					loadLazy();
				}
				if(getValorId() != null && (!isEquals(this.ab40, ab40))) {
					this.informeAlteracao(4);
				}
				this.ab40 = (Ab40)ab40;
			}
			public Decimal getAb0811valor() {
				if (isLazy()) {
					loadLazy();
				}
				return this.ab0811valor;
			}
			public void setAb0811valor(final Decimal ab0811valor) {
				if (isLazy()) {
					loadLazy();
				}
				if(getValorId() != null && (!isEquals(this.ab0811valor,ab0811valor))) {
					this.informeAlteracao(5);
				}
				this.ab0811valor = ab0811valor;
			}

	


			/**
			 * Reads one row starting at column posicao in propriedades order, assigning fields
			 * directly so no change is reported.
			 */
			public void ormQueryCreate(final IResultSetControl rs, int posicao) throws Exception {
				ab0811id = rs.getLong(posicao + 0);
				ab0811versao = rs.getInteger(posicao + 1);
				// Both references are always wrapped as lazy objects that carry only the column's
				// id, even when that id is null.
				ab081 = new Ab081(rs.getLong(posicao + 2), true);
				ab40 = new Ab40(rs.getLong(posicao + 3), true);
				ab0811valor = rs.getDecimal(posicao + 4);
                                
                PropriedadeCustom[] customs = super.getCustomFields(getClass());
                if (customs != null) 
               	 for (int i = 0; i < customs.length; i++){               			
               				// With posicao 1, the first custom value is read at offset 6.
               				setCustomFieldValue(customs[i].getNome(), rs.getObject(posicao + 5 + i, MultiSQLType.NO_TYPED), false);
               		}

               }
			/**
			 * Carrega campos lazy
			 */
		 	private void loadLazy() {
				try {
					EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
					EntidadeMultitec vo = dao.getInstancia(getClass(), getValorId());
					if (vo == null)  {
						// Caught by the handler below and rewrapped, so a missing row reaches
						// callers as "Erro ao carregar registro Lazy." with this as its cause.
						throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
					}

					ormDuplicarLazy(vo);
					// Cleared only after a successful copy, so an exception keeps the instance
					// lazy for a later retry.
					isLazy = false;
				}
				catch (Exception e) {
					throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
				}
			}

		 /**
			 * Duplica lazy
			 */
			 public void ormDuplicarLazy(EntidadeMultitec vo) {
				// The argument must be an Ab0811; the direct field copies skip the setters and so
				// skip both loading and change reports.
				Ab0811 	voReal = (Ab0811)vo;
				this.ab0811id = voReal.ab0811id;
				this.ab0811versao = voReal.ab0811versao;
				this.ab081 = voReal.ab081;
				this.ab40 = voReal.ab40;
				this.ab0811valor = voReal.ab0811valor;

                PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
                if (customs != null) 
					for (int i = 0; i < customs.length ; i++) 
						setCustomFieldValue(customs[i].getNome(), voReal.getCustomFieldValue(customs[i].getNome()), false);
			}


		 	public Object[] ormGetValores() {
				// One slot for each fixed column plus one for each custom field when custom fields
				// exist.
				Object[] vs = new Object[ormGetPropriedades().length];
					vs[0] = getAb0811id();
					vs[1] = getAb0811versao();
					// Each reference is stored as its id, or null when the reference is absent.
					vs[2] = getAb081() == null ? null : getAb081().getValorId();
					vs[3] = getAb40() == null ? null : getAb40().getValorId();
					// The Decimal goes in as is for the DOUBLE column.
					vs[4] = getAb0811valor();

                    PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
                    if (customs != null) 
                    	for (int i = 0; i < customs.length; i++)  
        	                vs[i + 5] = getCustomFieldValue(customs[i].getNome()); 


				return vs;
			}

		 	
			public String getCampoId() {
				return "ab0811id";
			}
			public Long getValorId() {
				return this.ab0811id;
			}
			public void ormSetValorId(Long ab0811id) {
				this.ab0811id = ab0811id;
			}
		 	public String ormGetCampoVersao() {
				return "ab0811versao";
			}
			public void ormSetValorVersao(int val) {
				// Uses the setter, so a stored record reports the new version as change 2.
				setAb0811versao(val);
			}
			public int ormGetValorVersao() {
				// Reads the field without triggering the lazy load and unboxes it to int.
				return this.ab0811versao;
			}
		 	
			public PropriedadeVO[] ormGetPropriedades() {
				// Without custom fields, the shared field array itself is returned, so writing
				// into it alters this entity's mapping.
				if(super.getCustomFields(this.getClass()) != null)
				return criaPropriedadesAgrupadas(propriedades);
				else
					return propriedades;
				
			}
			
			public String ormGetSequenceName() {
				return "ab" + "_sequence" ;
			}
			public int ormGetIndexId(int position) {
				return 0 + position + 0;
			} 
			
		 	
			private List<Relacionamento> criaRelacionamentos() {
				final List<Relacionamento> relacionamentoList = new ArrayList<Relacionamento>(2); 

				try {
					Relacionamento relacionamento;
					relacionamento = new Relacionamento();
					relacionamento = new Relacionamento();
					relacionamento.setJoinName("ab081");
					relacionamento.setEntidadeDoParametro(new Ab081());
					relacionamento.setColunaObjeto("ab0811cclcto");
					relacionamento.setColunaParametro("ab081id");
					// getMethod needs the exact signature setAb081(Ab081Base); if it does not
					// match, the lookup fails and a RuntimeException is thrown.
					relacionamento.setMetodo(this.getClass().getMethod("setAb081", Ab081Base.class));
					relacionamentoList.add(relacionamento);
					relacionamento = new Relacionamento();
					relacionamento.setJoinName("ab40");
					relacionamento.setEntidadeDoParametro(new Ab40());
					relacionamento.setColunaObjeto("ab0811nat");
					relacionamento.setColunaParametro("ab40id");
					relacionamento.setMetodo(this.getClass().getMethod("setAb40", Ab40Base.class));
					relacionamentoList.add(relacionamento);
					// Read-only, so the cached list cannot be changed by callers.
					return Collections.unmodifiableList(relacionamentoList);
				} catch (Exception e) {
					throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
				}
			}
			
			public List<Relacionamento> ormGetAllRelacionamentos() {
				if (joins == null) { 
					this.joins = criaRelacionamentos();
				}
				return this.joins;
			}

			 @SuppressWarnings("unchecked")
				
				public List<Collection> ormGetRegistrosCascade() {
							// No cascade collections are defined, and null is returned instead of
							// an empty list.
							return null;
				}

			public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
				if (this.joins == null) {		
					this.joins = criaRelacionamentos();	
				}
				for (Relacionamento r:this.joins) {
					// Matching ignores case, so "AB40" finds the ab40 join.
					if (r.getJoinName().equalsIgnoreCase(joinName)) {
						return r;
					}
				}
				return null;
			}	
			
			public List<Relacionamento> ormGetRelacionamentosCascade() {
				if (this.joins == null) {		
					this.joins = criaRelacionamentos();
				}
				List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>();
				// A new list on every call, keeping only the joins marked as cascade.
				for (Relacionamento r:joins) {
					if (r.isCascadeJoin()) {
						relacionamentos.add(r);
					}
				}
				return relacionamentos;
			}
		
		
		 	
			/**
			 * Verifica se 2 registros são iguais pelo ab081 e pelo ab40. 
			 */
			 public boolean equals(Object obj) {
					// Loads only this record; the other is read through its getters, which handle
					// its own lazy load.
					if(isLazy()) {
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
					Ab0811 other = (Ab0811)obj;
					// Both references are compared by id, so distinct Ab081 objects with the same
					// id match.
					if (this.ab081 == null) {
						if (other.getAb081() != null)	
							return false;
					} else {
						if (other.getAb081() == null)	
							return false;
						if(this.ab081.getValorId() == null) {
							if (other.getAb081().getValorId() != null)	
								return false;
						}
						else if(!this.ab081.getValorId().equals(other.getAb081().getValorId()))
							return false;
					}
					if (this.ab40 == null) {
						if (other.getAb40() != null)	
							return false;
					} else {
						if (other.getAb40() == null)	
							return false;
						if(this.ab40.getValorId() == null) {
							if (other.getAb40().getValorId() != null)	
								return false;
						}
						else if(!this.ab40.getValorId().equals(other.getAb40().getValorId()))
							return false;
					}
				return true;
			}
					
			 /**
					 * Converte dados para HashCode.
					 */
			 public int hashCode() {	
					if(isLazy()) {
						loadLazy();
					}
					final StringBuffer retorno = new StringBuffer("");
					// For example, Ab081 id 7 and Ab40 id 12 hash "712"; the pair 71 and 2 hashes
					// the same string, which only makes a collision, because equals still tells
					// the two apart.
					retorno.append(((this.ab081 == null) || (this.ab081.getValorId() == null)?"":this.ab081.getValorId()));
					retorno.append(((this.ab40 == null) || (this.ab40.getValorId() == null)?"":this.ab40.getValorId()));
					
					return retorno.toString().hashCode();
			}
		 	
            public String toString() {
            	if(isLazy()) {
            		loadLazy();
            	}
            	int i = 0;
            	StringBuilder builder = new StringBuilder();
            	Object[] vs = ormGetValores();
            	// Only the five fixed columns appear in the text, never the custom fields.
            	for (PropriedadeVO p : propriedades) {
            		if (i != 0) {
            			builder.append(";");
            		}
            		builder.append(p.getNome()).append("=").append(vs[i]);
            		i++;
            			}
            		return builder.toString();        	}
		 	
		 	
			/**
			 * Performs no checks at this level.
			 */
			public void validar() throws ValidacaoCadastroException {	
				
		}	
		




}
