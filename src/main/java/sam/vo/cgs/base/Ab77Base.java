/*
 * Maps one twelve-column database record onto an entity that can start lazy, holding only its id,
 * and load the rest on first access. The propriedades order is the single column layout:
 * ormQueryCreate reads columns in that order from a result offset, and ormGetValores writes values
 * back in the same order, with any custom fields appended after the fixed ones. Every getter
 * except the id getter, and every setter, first calls loadLazy, which fetches the stored record
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters report changes only
 * on records that already have an id, and equality and hashing depend only on the related Aa65 id
 * and ab77codigo.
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab77;

public abstract class Ab77Base extends EntidadeMultitec {

	/**
	 * Position here is the column index used everywhere else: entry i is read at amount + i in
	 * ormQueryCreate and written to valores[i] in ormGetValores, so reordering or inserting
	 * entries misaligns all three. Column ab77empresa, at index 2, holds the id of the related
	 * Aa65.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("ab77id",Types.BIGINT),
			new PropriedadeVO("ab77versao",Types.INTEGER),
			new PropriedadeVO("ab77empresa",Types.BIGINT),
			new PropriedadeVO("ab77codigo",Types.VARCHAR),
			new PropriedadeVO("ab77descr",Types.VARCHAR),
			new PropriedadeVO("ab77clas",Types.INTEGER),
			new PropriedadeVO("ab77tipo",Types.INTEGER),
			new PropriedadeVO("ab77corr",Types.INTEGER),
			new PropriedadeVO("ab77corg",Types.INTEGER),
			new PropriedadeVO("ab77corb",Types.INTEGER),
			new PropriedadeVO("ab77du",Types.VARCHAR),
			new PropriedadeVO("ab77nv",Types.INTEGER)};

						

	/**
	 * Built on the first call to any of the relacionamento methods and reused afterwards; it holds
	 * the unmodifiable list from criaRelacionamentos.
	 */
	private List<Relacionamento> joins;
	
	// Atributos da classe
	protected Long ab77id;
	protected Integer ab77versao;
	/**
	 * Stored as an object, but only its id is persisted, in column ab77empresa.
	 */
	protected Aa65 aa65;
	protected String ab77codigo;
	protected String ab77descr;
	protected Integer ab77clas;
	protected Integer ab77tipo;
	protected Integer ab77corr;
	protected Integer ab77corg;
	protected Integer ab77corb;
	protected String ab77du;
	protected Integer ab77nv;

	// Construtor
	public Ab77Base(Long ab77id, boolean isLazy) {
		// The version starts at 1. When isLazy is true, the other fields stay empty until a getter
		// or setter triggers loadLazy using ab77id.
		super(isLazy);
		this.ab77id = ab77id;
		this.ab77versao = 1;
	}

	// Propriedades da classe
	
				public Long getAb77id() {
					// This getter skips loadLazy because the id is what loadLazy needs to find the
					// record.
					return ab77id;
				}
				
				
				public void setAb77id(Long ab77id) {
					this.ab77id = ab77id;
				}
	
				
				public Integer getAb77versao() {
					if (isLazy()) {
						loadLazy();
					}
					return this.ab77versao;
				}
				
				
				public void setAb77versao(Integer ab77versao) {				
					if (isLazy()) {
						loadLazy();
					}				
					// A change is reported only for a record that has an id and only when the
					// value actually differs. The number passed is the property index plus one:
					// ab77versao is index 1 and reports 2, and setAb77codigo at index 3 reports 4.
					if (getValorId() != null && !isEquals(this.ab77versao, ab77versao)) {
						informeAlteracao(2);
						}
					this.ab77versao = ab77versao;
				}
	
				
				public Aa65 getAa65() {
					if (isLazy()) {
						loadLazy();
					}
					return this.aa65;
				}
				
			
				/**
				 * The parameter type must stay Aa65Base because criaRelacionamentos looks this
				 * method up by reflection with that signature. The argument must be null or an
				 * Aa65, or the cast below throws ClassCastException.
				 */
				public void setAa65(Aa65Base aa65) {				
					if (isLazy()) {
						loadLazy();
					}				
					if (getValorId() != null && !isEquals(this.aa65, aa65)) {
						informeAlteracao(3);
						}
					this.aa65 = (Aa65) aa65;
				}
	
				
				public String getAb77codigo() {
					if (isLazy()) {
						loadLazy();
					}
					return this.ab77codigo;
				}
				
			
				public void setAb77codigo(String ab77codigo) {				
					if (isLazy()) {
						loadLazy();
					}				
					if (getValorId() != null && !isEquals(this.ab77codigo, ab77codigo)) {
						informeAlteracao(4);
						}
					this.ab77codigo = ab77codigo;
				}
	
				
				public String getAb77descr() {
					if (isLazy()) {
						loadLazy();
					}
					return this.ab77descr;
				}
				
			
				public void setAb77descr(String ab77descr) {				
					if (isLazy()) {
						loadLazy();
					}				
					if (getValorId() != null && !isEquals(this.ab77descr, ab77descr)) {
						informeAlteracao(5);
						}
					this.ab77descr = ab77descr;
				}
	
				
				public Integer getAb77clas() {
					if (isLazy()) {
						loadLazy();
					}
					return this.ab77clas;
				}
				
			
				public void setAb77clas(Integer ab77clas) {				
					if (isLazy()) {
						loadLazy();
					}				
					if (getValorId() != null && !isEquals(this.ab77clas, ab77clas)) {
						informeAlteracao(6);
						}
					this.ab77clas = ab77clas;
				}
	
				
				public Integer getAb77tipo() {
					if (isLazy()) {
						loadLazy();
					}
					return this.ab77tipo;
				}
				
			
				public void setAb77tipo(Integer ab77tipo) {				
					if (isLazy()) {
						loadLazy();
					}				
					if (getValorId() != null && !isEquals(this.ab77tipo, ab77tipo)) {
						informeAlteracao(7);
						}
					this.ab77tipo = ab77tipo;
				}
	
				
				public Integer getAb77corr() {
					if (isLazy()) {
						loadLazy();
					}
					return this.ab77corr;
				}
				
			
				public void setAb77corr(Integer ab77corr) {				
					if (isLazy()) {
						loadLazy();
					}				
					if (getValorId() != null && !isEquals(this.ab77corr, ab77corr)) {
						informeAlteracao(8);
						}
					this.ab77corr = ab77corr;
				}
	
				
				public Integer getAb77corg() {
					if (isLazy()) {
						loadLazy();
					}
					return this.ab77corg;
				}
				
			
				public void setAb77corg(Integer ab77corg) {				
					if (isLazy()) {
						loadLazy();
					}				
					if (getValorId() != null && !isEquals(this.ab77corg, ab77corg)) {
						informeAlteracao(9);
						}
					this.ab77corg = ab77corg;
				}
	
				
				public Integer getAb77corb() {
					if (isLazy()) {
						loadLazy();
					}
					return this.ab77corb;
				}
				
			
				public void setAb77corb(Integer ab77corb) {				
					if (isLazy()) {
						loadLazy();
					}				
					if (getValorId() != null && !isEquals(this.ab77corb, ab77corb)) {
						informeAlteracao(10);
						}
					this.ab77corb = ab77corb;
				}
	
				
				public String getAb77du() {
					if (isLazy()) {
						loadLazy();
					}
					return this.ab77du;
				}
				
			
				public void setAb77du(String ab77du) {				
					if (isLazy()) {
						loadLazy();
					}				
					if (getValorId() != null && !isEquals(this.ab77du, ab77du)) {
						informeAlteracao(11);
						}
					this.ab77du = ab77du;
				}
	
				
				public Integer getAb77nv() {
					if (isLazy()) {
						loadLazy();
					}
					return this.ab77nv;
				}
				
			
				public void setAb77nv(Integer ab77nv) {				
					if (isLazy()) {
						loadLazy();
				}				
					if (getValorId() != null && !isEquals(this.ab77nv, ab77nv)) {
						informeAlteracao(12);
						}
					this.ab77nv = ab77nv;
				}
			


	@Override
	public void ormQueryCreate(IResultSetControl resultSetControl, int amount) throws Exception {
				// Columns are read relative to amount. For example, with amount = 5, ab77id comes
				// from column 5, ab77nv from 16, and the first custom field from 17.
				ab77id = resultSetControl.getLong(amount + 0);
				ab77versao = resultSetControl.getInteger(amount + 1);
				// The related Aa65 is created lazy with only its id, so its own columns load on
				// its first access.
				aa65 = new Aa65(resultSetControl.getLong(amount + 2), true);
				ab77codigo = resultSetControl.getString(amount + 3);
				ab77descr = resultSetControl.getString(amount + 4);
				ab77clas = resultSetControl.getInteger(amount + 5);
				ab77tipo = resultSetControl.getInteger(amount + 6);
				ab77corr = resultSetControl.getInteger(amount + 7);
				ab77corg = resultSetControl.getInteger(amount + 8);
				ab77corb = resultSetControl.getInteger(amount + 9);
				ab77du = resultSetControl.getString(amount + 10);
				ab77nv = resultSetControl.getInteger(amount + 11);
				// Custom field values follow the twelve fixed columns, in the order
				// getCustomFields returns them.
				PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
				if (customFields != null) {
					for (int i = 0; i < customFields.length; i++) {
						setCustomFieldValue(customFields[i].getNome(), resultSetControl.getObject(amount + 12 + i, MultiSQLType.NO_TYPED), false);
					}
		}
	}

	private void loadLazy() {
		try {
			// The fresh copy is looked up by this class and the current id, so ab77id must be set
			// before any lazy access.
			EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if (instancia == null) {
				// This exception is raised inside the try, so the catch below wraps it as the
				// cause of the more general error.
				throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "
						+ this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(instancia);
			// The flag is cleared only after the copy succeeds. If the load fails, the entity
			// stays lazy and the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		// Fields are read directly rather than through getters, so copying does not trigger lazy
		// loading on the source. The aa65 reference is shared, not duplicated.
		Ab77 entidadeDestino = (Ab77) entidade;
				ab77id = entidadeDestino.ab77id;
				ab77versao = entidadeDestino.ab77versao;
				aa65 = entidadeDestino.aa65;
				ab77codigo = entidadeDestino.ab77codigo;
				ab77descr = entidadeDestino.ab77descr;
				ab77clas = entidadeDestino.ab77clas;
				ab77tipo = entidadeDestino.ab77tipo;
				ab77corr = entidadeDestino.ab77corr;
				ab77corg = entidadeDestino.ab77corg;
				ab77corb = entidadeDestino.ab77corb;
				ab77du = entidadeDestino.ab77du;
				ab77nv = entidadeDestino.ab77nv;
				PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
				if (customFields != null) {
					for (int i = 0; i < customFields.length; i++) {
						setCustomFieldValue(customFields[i].getNome(), entidadeDestino.getCustomFieldValue(customFields[i]
								.getNome()), false);
					}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// The array is sized from ormGetPropriedades, which includes custom fields when they
		// exist, so the indexes 12 + i used below fit. The getters load a lazy entity before
		// values are collected.
		Object[] valores = new Object[ormGetPropriedades().length];
				valores[0] = getAb77id();
				valores[1] = getAb77versao();
				// Only the Aa65 id goes into the ab77empresa slot; a missing Aa65 gives null.
				valores[2] = getAa65() == null ? null : getAa65().getValorId();
				valores[3] = getAb77codigo();
				valores[4] = getAb77descr();
				valores[5] = getAb77clas();
				valores[6] = getAb77tipo();
				valores[7] = getAb77corr();
				valores[8] = getAb77corg();
				valores[9] = getAb77corb();
				valores[10] = getAb77du();
				valores[11] = getAb77nv();
				PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
				if (customFields != null) {
					for (int i = 0; i < customFields.length; i++) {
						valores[12 + i] = this.getCustomFieldValue(customFields[i].getNome());
					}
		}
		return valores;
	}

	
	@Override
	public String getCampoId() {
		return "ab77id";
	}

	@Override
	public Long getValorId() {
		return ab77id;
	}

	@Override
	public void ormSetValorId(Long ab77id) {
		this.ab77id = ab77id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab77versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so on a persisted record a new version is reported as change 2
		// and may trigger a lazy load.
		this.setAb77versao(versao);
	}
	
	@Override
	public int ormGetValorVersao() {
		// Reads the field without lazy loading and unboxes it, so ab77versao must not be null
		// here; the constructor sets it to 1.
		return ab77versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields, a combined array from criaPropriedadesAgrupadas is returned;
		// otherwise the fixed array itself is returned.
		if(super.getCustomFields(this.getClass())!=null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}
	
	@Override
	public int ormGetIndexId(int selectCount) {
		// The id is the first column of this entity's block, so its index is just the select
		// offset.
		return 0 + selectCount;
	}
	
	/**
	 * Defines the single join: column ab77empresa matched to aa65id on a new Aa65, with loaded
	 * results set through setAa65 found by reflection. Any reflection failure is wrapped in a
	 * RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> joinsTemp = new ArrayList<Relacionamento>(1);
		Relacionamento joinTemp = null;
		try {
			// ab77empresa - aa65id
			joinTemp = new Relacionamento();
			joinTemp = new Relacionamento();
			joinTemp.setJoinName("aa65");
			joinTemp.setEntidadeDoParametro(new Aa65());
			joinTemp.setColunaObjeto("ab77empresa");
			joinTemp.setColunaParametro("aa65id");
			joinTemp.setMetodo(this.getClass().getMethod("setAa65",
					new Class[] { Aa65Base.class }));
			joinsTemp.add(joinTemp);
			// Made unmodifiable because the cached list is handed to every caller of the
			// relacionamento methods.
			joinsTemp = Collections.unmodifiableList(joinsTemp);
		
		} catch (Exception ie) {
			throw new RuntimeException(
					"Erro ao carregar lista de relacionamentos", ie);
		}
		return joinsTemp;
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Callers receive null here, not an empty list.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinname) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento relacionamento : joins) {
			// Names match case-insensitively. An unknown name falls through and returns null.
			if (relacionamento.getJoinName().equalsIgnoreCase(joinname)) {
				return relacionamento;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		// A new list is built on each call, holding only the joins flagged as cascade.
		List<Relacionamento> cascade = new ArrayList<Relacionamento>();
		for (Relacionamento join : joins) {
			if (join.isCascadeJoin()) {
				cascade.add(join);
			}
		}
		return cascade;
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	@Override
	public boolean equals(Object obj) {
		// The lazy load comes first because the fields below are read directly; the other object
		// is read through getters, which load it if needed.
		if (isLazy()) {
			loadLazy();
		}
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass()) {
			return false;
		} else {
			Ab77 itemCompare = (Ab77) obj;
			// Only the Aa65 id and ab77codigo decide equality. Two records with the same company
			// id and code are equal even if their ids or descriptions differ.
			if (aa65 == null) {
				if (itemCompare.getAa65() != null) {
					return false;
				}
			} else if (itemCompare.getAa65() == null) {
				return false;
			} else if (aa65.getValorId() == null) {
				if (itemCompare.getAa65().getValorId() != null) {
					return false;
				}
			} else if (!aa65.getValorId().equals(
					itemCompare.getAa65().getValorId())) {
				return false;
			}
			if (ab77codigo == null) {
				if (itemCompare.getAb77codigo() != null) {
					return false;
				}
			} else if (!ab77codigo.equals(itemCompare.getAb77codigo())) {
				return false;
			}

			return true;
		}
	}

	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer hash = new StringBuffer("");
		// Uses the same two values as equals, so equal objects hash alike. For example, Aa65 id 7
		// with code "A1" hashes the string "7A1".
		hash.append(aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId());
		hash.append(ab77codigo == null ? "" : ab77codigo);
		return hash.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		StringBuilder buffer = new StringBuilder();
		int i = 0;
		Object[] valores = this.ormGetValores();
		// Only the twelve fixed properties are listed, so custom field values beyond index 11 are
		// left out, as in "ab77id=10;ab77versao=1;…". The empresa entry shows the Aa65 id.
		for (PropriedadeVO propriedadeVO : propriedades) {
			if (i != 0) {
				buffer.append(";");
			}
			buffer.append(propriedadeVO.getNome()).append("=").append(valores[i]);
			i++;
		}
		return buffer.toString();
	}
}
