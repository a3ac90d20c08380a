/*
 * Maps one database record, keyed by ab07id, onto an entity that can be loaded lazily through the
 * EntidadeMultitec persistence layer. A lazy instance holds only its id until the first getter,
 * setter, equals, hashCode or toString call. That call fetches the full record through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. The order of propriedades ties
 * everything together: ormQueryCreate reads columns in that order, ormGetValores writes values in
 * it, and each setter reports a change using the column's 1-based position. Two foreign keys
 * become lazy Aa65 and Aa29 references, and records compare equal by the Aa65 id and the code.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.cadastro.Aa29;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa29Base;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab07;

public abstract class Ab07Base  extends EntidadeMultitec {
	
	
	/**
	 * Fixed column list: position i is result-set offset posicao + i in ormQueryCreate and slot i
	 * in ormGetValores, and its setter reports i + 1 to informeAlteracao, so reordering here means
	 * changing all three together; custom fields always come after these ten.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ab07id", Types.BIGINT),
		new PropriedadeVO("ab07versao", Types.INTEGER),
		new PropriedadeVO("ab07empresa", Types.BIGINT),
		new PropriedadeVO("ab07codigo", Types.VARCHAR),
		new PropriedadeVO("ab07nome", Types.VARCHAR),
		new PropriedadeVO("ab07espec", Types.BIGINT),
		new PropriedadeVO("ab07obs", Types.VARCHAR),
		new PropriedadeVO("ab07di", Types.DATE),
		new PropriedadeVO("ab07du", Types.VARCHAR),
		new PropriedadeVO("ab07nv", Types.INTEGER)
	};
	/**
	 * Join descriptors, built on first request by criaRelacionamentos and then reused by all three
	 * join lookups below.
	 */
	private List<Relacionamento> joins;


	/** ID ab07id. */
	protected Long ab07id;

	/** ID ab07versao. */
	protected Integer ab07versao;

	/** ID ab07empresa. */
	protected Aa65 aa65;

	/** ID ab07codigo. */
	protected String ab07codigo;

	/** ID ab07nome. */
	protected String ab07nome;

	/** ID ab07espec. */
	protected Aa29 aa29;

	/** ID ab07obs. */
	protected String ab07obs;

	/** ID ab07di. */
	protected Date ab07di;

	/** ID ab07du. */
	protected String ab07du;

	/** ID ab07nv. */
	protected Integer ab07nv;




	/**
	 * Construtor
	 */
	public Ab07Base(final Long ab07id,final boolean lazy) {
		super(lazy);
		this.ab07id = ab07id;
		// New objects start at version 1; on a lazy instance this value is replaced by the stored
		// one when the record is loaded.
		this.ab07versao = 1;
	}

			/**
			 * Returned without a lazy load, since the constructor already set the id and the load
			 * itself needs it as its key.
			 */
			public Long getAb07id() {
				return this.ab07id;
			}
			public void setAb07id(final Long ab07id) {
				this.ab07id = ab07id;
			}
			public Integer getAb07versao() {
				// Each getter and setter below first completes any pending lazy load, so it may
				// query the database and throws MultitecRuntimeException if that fails.
				if (isLazy()) {
					loadLazy();
				}
				return this.ab07versao;
			}
			public void setAb07versao(final Integer ab07versao) {
				if (isLazy()) {
					loadLazy();
				}
				// A change is reported only for a record that already has an id and only when the
				// value really differs; 2 is versao's index 1 in propriedades plus one.
				if(getValorId() != null && (!isEquals(this.ab07versao,ab07versao))) {
					this.informeAlteracao(2);
				}
				this.ab07versao = ab07versao;
			}
			public Aa65 getAa65() {
				if (isLazy()) {
					loadLazy();
				}
				return aa65;
			}
			/**
			 * The parameter is declared as Aa65Base so the reflective lookup in
			 * criaRelacionamentos finds this method; the cast below means the argument must
			 * actually be an Aa65 or null.
			 */
			public void setAa65(final Aa65Base aa65) {
				if (isLazy()) {
					loadLazy();
				}
				if(getValorId() != null && (!isEquals(this.aa65, aa65))) {
					this.informeAlteracao(3);
				}
				this.aa65 = (Aa65)aa65;
			}
			public String getAb07codigo() {
				if (isLazy()) {
					loadLazy();
				}
				return this.ab07codigo;
			}
			public void setAb07codigo(final String ab07codigo) {
				if (isLazy()) {
					loadLazy();
				}
				if(getValorId() != null && (!isEquals(this.ab07codigo,ab07codigo))) {
					// ab07codigo sits at index 3 in propriedades, so it is reported as change 4.
					this.informeAlteracao(4);
				}
				this.ab07codigo = ab07codigo;
			}
			public String getAb07nome() {
				if (isLazy()) {
					loadLazy();
				}
				return this.ab07nome;
			}
			public void setAb07nome(final String ab07nome) {
				if (isLazy()) {
					loadLazy();
				}
				if(getValorId() != null && (!isEquals(this.ab07nome,ab07nome))) {
					this.informeAlteracao(5);
				}
				this.ab07nome = ab07nome;
			}
			public Aa29 getAa29() {
				if (isLazy()) {
					loadLazy();
				}
				return aa29;
			}
			public void setAa29(final Aa29Base aa29) {
				if (isLazy()) {
					loadLazy();
				}
				if(getValorId() != null && (!isEquals(this.aa29, aa29))) {
					this.informeAlteracao(6);
				}
				this.aa29 = (Aa29)aa29;
			}
			public String getAb07obs() {
				if (isLazy()) {
					loadLazy();
				}
				return this.ab07obs;
			}
			public void setAb07obs(final String ab07obs) {
				if (isLazy()) {
					loadLazy();
				}
				if(getValorId() != null && (!isEquals(this.ab07obs,ab07obs))) {
					this.informeAlteracao(7);
				}
				this.ab07obs = ab07obs;
			}
			public Date getAb07di() {
				if (isLazy()) {
					loadLazy();
				}
				return this.ab07di;
			}
			public void setAb07di(final Date ab07di) {
				if (isLazy()) {
					loadLazy();
				}
				if(getValorId() != null && (!isEquals(this.ab07di,ab07di))) {
					this.informeAlteracao(8);
				}
				this.ab07di = ab07di;
			}
			public String getAb07du() {
				if (isLazy()) {
					loadLazy();
				}
				return this.ab07du;
			}
			public void setAb07du(final String ab07du) {
				if (isLazy()) {
					loadLazy();
				}
				if(getValorId() != null && (!isEquals(this.ab07du,ab07du))) {
					this.informeAlteracao(9);
				}
				this.ab07du = ab07du;
			}
			public Integer getAb07nv() {
				if (isLazy()) {
					loadLazy();
				}
				return this.ab07nv;
			}
			public void setAb07nv(final Integer ab07nv) {
				if (isLazy()) {
					loadLazy();
				}
				if(getValorId() != null && (!isEquals(this.ab07nv,ab07nv))) {
					this.informeAlteracao(10);
				}
				this.ab07nv = ab07nv;
			}

	


			/**
			 * Fills every field straight from a result-set row whose columns start at posicao, in
			 * propriedades order, bypassing the setters so no change is reported and no lazy load
			 * runs.
			 */
			public void ormQueryCreate(final IResultSetControl rs, int posicao) throws Exception {
				ab07id = rs.getLong(posicao + 0);
				ab07versao = rs.getInteger(posicao + 1);
				// The ab07empresa reference is always wrapped in a lazy Aa65 holding only the
				// column's id, whereas the ab07espec reference below stays null when its column is
				// null.
				aa65 = new Aa65(rs.getLong(posicao + 2), true);
				ab07codigo = rs.getString(posicao + 3);
				ab07nome = rs.getString(posicao + 4);
				aa29 = (rs.getLong(posicao + 5) == null?null:new Aa29(rs.getLong(posicao + 5), true));
				ab07obs = rs.getString(posicao + 6);
				ab07di = rs.getDate(posicao + 7);
				ab07du = rs.getString(posicao + 8);
				ab07nv = rs.getInteger(posicao + 9);
                                
                PropriedadeCustom[] customs = super.getCustomFields(getClass());
                if (customs != null) 
               	 for (int i = 0; i < customs.length; i++){               			
               				// Custom values follow the ten fixed columns, so with posicao 1 the
               				// first custom value is read at offset 11.
               				setCustomFieldValue(customs[i].getNome(), rs.getObject(posicao + 10 + i, MultiSQLType.NO_TYPED), false);
               		}

               }
			/**
			 * Carrega campos lazy
			 */
		 	private void loadLazy() {
				try {
					EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
					// Fetches the complete record for this class by the current id.
					EntidadeMultitec vo = dao.getInstancia(getClass(), getValorId());
					if (vo == null)  {
						// This exception is itself caught below and rewrapped, so callers always
						// get the "Erro ao carregar registro Lazy." message with the cause
						// attached.
						throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
					}

					ormDuplicarLazy(vo);
					// The flag is cleared only after the copy succeeds, so a failed load leaves
					// the instance lazy and the next access tries again.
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
				// The argument must be an Ab07; fields are copied directly rather than through
				// setters, so copying neither re-enters loadLazy nor reports changes.
				Ab07 	voReal = (Ab07)vo;
				this.ab07id = voReal.ab07id;
				this.ab07versao = voReal.ab07versao;
				this.aa65 = voReal.aa65;
				this.ab07codigo = voReal.ab07codigo;
				this.ab07nome = voReal.ab07nome;
				this.aa29 = voReal.aa29;
				this.ab07obs = voReal.ab07obs;
				this.ab07di = voReal.ab07di;
				this.ab07du = voReal.ab07du;
				this.ab07nv = voReal.ab07nv;

                // Custom values are copied one by one by field name.
                PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
                if (customs != null) 
					for (int i = 0; i < customs.length ; i++) 
						setCustomFieldValue(customs[i].getNome(), voReal.getCustomFieldValue(customs[i].getNome()), false);
			}


		 	public Object[] ormGetValores() {
				// Sized from ormGetPropriedades, so when custom fields exist the array has one
				// extra slot for each of them.
				Object[] vs = new Object[ormGetPropriedades().length];
					// Values are read through the getters, so a lazy instance is fully loaded
					// before its values are collected.
					vs[0] = getAb07id();
					vs[1] = getAb07versao();
					// References are reduced to their ids to match the BIGINT foreign-key columns.
					vs[2] = getAa65() == null ? null : getAa65().getValorId();
					vs[3] = getAb07codigo();
					vs[4] = getAb07nome();
					vs[5] = getAa29() == null ? null : getAa29().getValorId();
					vs[6] = getAb07obs();
					// The java.util.Date is rebuilt as a java.sql.Date from the same millisecond
					// value for the DATE column.
					vs[7] = getAb07di() == null ? null : new java.sql.Date(getAb07di().getTime());
					vs[8] = getAb07du();
					vs[9] = getAb07nv();

                    // Custom values fill the slots from 10 + i, right after the fixed columns.
                    PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
                    if (customs != null) 
                    	for (int i = 0; i < customs.length; i++)  
        	                vs[i + 10] = getCustomFieldValue(customs[i].getNome()); 


				return vs;
			}

		 	
			public String getCampoId() {
				return "ab07id";
			}
			public Long getValorId() {
				return this.ab07id;
			}
			public void ormSetValorId(Long ab07id) {
				this.ab07id = ab07id;
			}
		 	public String ormGetCampoVersao() {
				return "ab07versao";
			}
			public void ormSetValorVersao(int val) {
				// Goes through the setter, so on a stored record a new version is reported as
				// change 2.
				setAb07versao(val);
			}
			public int ormGetValorVersao() {
				// Reads the field directly, without the lazy load that getAb07versao performs, and
				// unboxes it to int.
				return this.ab07versao;
			}
		 	
			public PropriedadeVO[] ormGetPropriedades() {
				// With custom fields present, the fixed list is passed to
				// criaPropriedadesAgrupadas; otherwise the field array itself is returned, so
				// writing into the result changes this entity's own mapping.
				if(super.getCustomFields(this.getClass()) != null)
				return criaPropriedadesAgrupadas(propriedades);
				else
					return propriedades;
				
			}
			
			public String ormGetSequenceName() {
				return "ab" + "_sequence" ;
			}
			public int ormGetIndexId(int position) {
				// The position is returned unchanged.
				return 0 + position + 0;
			} 
			
		 	
			private List<Relacionamento> criaRelacionamentos() {
				final List<Relacionamento> relacionamentoList = new ArrayList<Relacionamento>(2); 

				try {
					Relacionamento relacionamento;
					relacionamento = new Relacionamento();
					relacionamento = new Relacionamento();
					relacionamento.setJoinName("aa65");
					relacionamento.setEntidadeDoParametro(new Aa65());
					relacionamento.setColunaObjeto("ab07empresa");
					relacionamento.setColunaParametro("aa65id");
					// getMethod matches exact parameter types, so renaming setAa65 or changing its
					// Aa65Base parameter makes this lookup fail, and the catch below turns that
					// into a RuntimeException.
					relacionamento.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
					relacionamentoList.add(relacionamento);
					relacionamento = new Relacionamento();
					relacionamento.setJoinName("aa29");
					relacionamento.setEntidadeDoParametro(new Aa29());
					relacionamento.setColunaObjeto("ab07espec");
					relacionamento.setColunaParametro("aa29id");
					relacionamento.setMetodo(this.getClass().getMethod("setAa29", Aa29Base.class));
					relacionamentoList.add(relacionamento);
					// Read-only, so callers cannot add or remove entries in the cached joins.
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
							// No cascade collections are defined, and callers receive null rather
							// than an empty list.
							return null;
				}

			public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
				if (this.joins == null) {		
					this.joins = criaRelacionamentos();	
				}
				for (Relacionamento r:this.joins) {
					// Matching ignores case, so "AA65" finds the aa65 join; null is returned when
					// no name matches.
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
				// A new list is built on each call, holding only the joins flagged as cascade.
				List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>();
				for (Relacionamento r:joins) {
					if (r.isCascadeJoin()) {
						relacionamentos.add(r);
					}
				}
				return relacionamentos;
			}
		
		
		 	
			/**
			 * Verifica se 2 registros são iguais pela empresa e pelo código. 
			 */
			 public boolean equals(Object obj) {
					// Only this side is loaded here; the other record is read through its getters,
					// which load it themselves.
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
					Ab07 other = (Ab07)obj;
					// References are compared by id, so two distinct Aa65 objects that both carry
					// id 5 count as the same.
					if (this.aa65 == null) {
						if (other.getAa65() != null)	
							return false;
					} else {
						if (other.getAa65() == null)	
							return false;
						if(this.aa65.getValorId() == null) {
							if (other.getAa65().getValorId() != null)	
								return false;
						}
						else if(!this.aa65.getValorId().equals(other.getAa65().getValorId()))
							return false;
					}
					if (this.ab07codigo == null) {
						if (other.getAb07codigo() != null)	
							return false;
					} else {
						if (!	this.ab07codigo.equals(other.getAb07codigo()))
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
					// For example, Aa65 id 5 and code "X1" hash the string "5X1"; a null reference
					// or null id adds "", so records that are equal always hash the same string.
					retorno.append(((this.aa65 == null) || (this.aa65.getValorId() == null)?"":this.aa65.getValorId()));
					retorno.append((this.ab07codigo == null?"":this.ab07codigo));
					
					return retorno.toString().hashCode();
			}
		 	
            public String toString() {
            	if(isLazy()) {
            		loadLazy();
            	}
            	int i = 0;
            	StringBuilder builder = new StringBuilder();
            	Object[] vs = ormGetValores();
            	// Only the ten fixed columns are printed and custom fields are left out, giving
            	// text such as ab07id=10;ab07versao=1;...
            	for (PropriedadeVO p : propriedades) {
            		if (i != 0) {
            			builder.append(";");
            		}
            		builder.append(p.getNome()).append("=").append(vs[i]);
            		i++;
            			}
            		return builder.toString();        	}
		 	
		 	
			/**
			 * No validation rules apply at this level, so it accepts any state.
			 */
			public void validar() throws ValidacaoCadastroException {	
				
		}	
		




}
