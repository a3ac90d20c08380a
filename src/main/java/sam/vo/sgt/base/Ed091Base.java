/*
 * Abstract persistence entity for the ed091 record: its own id, a version, a decimal value, and
 * two links stored as foreign-key columns (ed091lct points to Ed09, ed091cl points to Ab19). An
 * instance may start lazy, holding only its id; the first getter or setter call runs loadLazy,
 * which fetches the row through EntidadeMultitecDAO and copies it in with ormDuplicarLazy.
 * ormQueryCreate, ormGetValores and toString all rely on the column order of propriedades, and
 * custom fields follow the five base columns. The relationship list is built once by
 * criaRelacionamentos and cached in joins for the lookup methods.
 */
package sam.vo.sgt.base;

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
import sam.vo.sgt.Ed09;
import sam.vo.sgt.Ed091;

abstract public class Ed091Base extends EntidadeMultitec {
	/**
	 * Order matters: positions 0 to 4 here are the same indexes read in ormQueryCreate, written in
	 * ormGetValores and paired by toString, so reordering one without the others misaligns
	 * columns.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ed091id", java.sql.Types.BIGINT),
		new PropriedadeVO("ed091versao", java.sql.Types.INTEGER),
		new PropriedadeVO("ed091lct", java.sql.Types.BIGINT),
		new PropriedadeVO("ed091cl", java.sql.Types.BIGINT),
		new PropriedadeVO("ed091valor", java.sql.Types.DOUBLE)
	}; 

	/**
	 * The version starts at 1 for every new instance. With isLazy true, the other fields stay
	 * empty until a getter triggers loadLazy.
	 */
	public Ed091Base(Long ed091id, boolean isLazy) {
		super(isLazy);
		this.ed091id = ed091id;
		ed091versao = 1;
	}
	/**
	 * Cache for criaRelacionamentos, filled on first use by any of the three relationship lookups.
	 */
	private List<Relacionamento> joins;
	protected Long ed091id;
	public Long getEd091id() { return ed091id; }
	public void setEd091id(Long ed091id) { this.ed091id = ed091id; }

	protected Integer ed091versao;
	public Integer getEd091versao() {
		if(isLazy()) { loadLazy(); } 
		return ed091versao; 
	}
	public void setEd091versao(Integer ed091versao) { 
		if(isLazy()) { loadLazy(); } 
		// A change is reported only when the record already has an id and the value really
		// differs, so filling in a new, unsaved record reports nothing.
		if(getValorId() != null && !isEquals(this.ed091versao,ed091versao)) {
			informeAlteracao(2);
		}
		this.ed091versao = ed091versao;
	}

	protected Ed09 ed09;
	public Ed09 getEd09() {
		if(isLazy()) { loadLazy(); } 
		return ed09;
	}
	public void setEd09(Ed09Base Ed09) {
		if(isLazy()) { loadLazy(); } 
		if(getValorId() != null && !isEquals(this.ed09,Ed09)) {
			informeAlteracao(3);
		}
		// The parameter is typed Ed09Base but is cast to Ed09, so passing any other subclass
		// throws ClassCastException.
		this.ed09 = (Ed09)Ed09;
	}

	protected Ab19 ab19;
	public Ab19 getAb19() {
		if(isLazy()) { loadLazy(); } 
		return ab19;
	}
	public void setAb19(Ab19Base Ab19) {
		if(isLazy()) { loadLazy(); } 
		if(getValorId() != null && !isEquals(this.ab19,Ab19)) {
			informeAlteracao(4);
		}
		this.ab19 = (Ab19)Ab19;
	}

	protected Decimal ed091valor;
	public Decimal getEd091valor() {
		if(isLazy()) { loadLazy(); } 
		return ed091valor; 
	}
	public void setEd091valor(Decimal ed091valor) { 
		if(isLazy()) { loadLazy(); } 
		if(getValorId() != null && !isEquals(this.ed091valor,ed091valor)) {
			informeAlteracao(5);
		}
		this.ed091valor = ed091valor;
	}


	/*****************************ORM METHODS******************************************************/
	@Override
	public void ormQueryCreate(IResultSetControl ch, int offset) throws Exception {
		ed091id = ch.getLong(offset + 0X0);
		ed091versao = ch.getInteger(offset + 0X1);
		// Each linked entity is built from just the foreign-key id with the lazy flag set, instead
		// of being read in full from this row.
		ed09 = new Ed09(ch.getLong(offset + 0X2),true);
		ab19 = new Ab19(ch.getLong(offset + 0X3),true);
		ed091valor = ch.getDecimal(offset + 0X4);

		// Custom fields are read from the columns after the fixed five: with offset 0 and two
		// custom fields, they come from columns 5 and 6, in the order getCustomFields returns
		// them.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null) {
			for(int count = 0;count < customFields.length;count++) {
				Object valor = ch.getObject(offset + 0X5 + count,MultiSQLType.NO_TYPED);
				setCustomFieldValue(customFields[count].getNome(),valor,false);
			}
		}
	}

	/**
	 * The not-found exception is thrown inside the try, so it is caught and wrapped again as "Erro
	 * ao carregar registro Lazy." with the original as its cause.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec registro = dao.getInstancia(getClass(),getValorId());
			if(registro == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			this.ormDuplicarLazy(registro);
			// The lazy flag is cleared only after the copy succeeds, so a failed load leaves the
			// instance lazy and the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec vo) {
		// Assumes the DAO returns an Ed091 for getClass(); any other type fails this cast.
		Ed091 praticidade = (Ed091)vo;
		ed091id = praticidade.ed091id;
		ed091versao = praticidade.ed091versao;
		ed09 = praticidade.ed09;
		ab19 = praticidade.ab19;
		ed091valor = praticidade.ed091valor;

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null) {
			for(int count = 0;count < customFields.length;count++) {
				Object value = praticidade.getCustomFieldValue(customFields[count].getNome());
				setCustomFieldValue(customFields[count].getNome(),value,false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// The array is sized by ormGetPropriedades, which includes the custom fields, so the slots
		// from index 5 onward exist only when custom fields are defined.
		Object[] values = new Object[ormGetPropriedades().length];
		values[0x0] = getEd091id();
		values[0x1] = getEd091versao();
		// Links are stored as the linked entity's id, or null when the link is unset.
		values[0x2] = getEd09() == null ? null : getEd09().getValorId();
		values[0x3] = getAb19() == null ? null : getAb19().getValorId();
		values[0x4] = getEd091valor();

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null) {
			for(int count = 0;count < customFields.length;count++) {
				Object value = getCustomFieldValue(customFields[count].getNome());
				values[0X5 + count] = value;
			}
		}
		return values;
	}

	@Override
	public String getCampoId() { return "ed091id";	}
	@Override
	public Long getValorId() { return ed091id; }
	@Override
	public void ormSetValorId(Long id) { this.ed091id = id; }
	@Override
	public String ormGetCampoVersao() {	return "ed091versao"; }
	/**
	 * Goes through the setter, so a version change on a saved record is reported like any other
	 * edit.
	 */
	@Override
	public void ormSetValorVersao(int versao) {	setEd091versao(versao);	}
	/**
	 * Unboxes the field directly; a null version read from the database would throw
	 * NullPointerException here.
	 */
	@Override
	public int ormGetValorVersao() { return ed091versao; }

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if(super.getCustomFields(getClass()) != null) {
			// With custom fields, a combined array is returned in place of the five base
			// properties, which ormGetValores relies on for its size.
			return this.criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}
	@Override
	public String ormGetSequenceName() { return "ed_sequence"; }
	@Override
	public int ormGetIndexId(int idParamName) {	return(0 + idParamName); }

	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> listTmp = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento rel = new Relacionamento();

			rel = new Relacionamento();
			rel.setJoinName("ed09");
			rel.setEntidadeDoParametro(new Ed09());
			rel.setColunaObjeto("ed091lct");
			rel.setColunaParametro("ed09id");
			// Looks up the setter by reflection on the runtime class; if none is found, the
			// exception is wrapped into the RuntimeException below.
			rel.setMetodo(this.getClass().getMethod("setEd09",new Class[] {Ed09Base.class}));
			listTmp.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab19");
			rel.setEntidadeDoParametro(new Ab19());
			rel.setColunaObjeto("ed091cl");
			rel.setColunaParametro("ab19id");
			rel.setMetodo(this.getClass().getMethod("setAb19",new Class[] {Ab19Base.class}));
			listTmp.add(rel);
			// Unmodifiable, so callers cannot alter the list that is cached in joins.
			return Collections.unmodifiableList(listTmp);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// No cascade collections; this returns null, not an empty list.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName)
			throws Exception {
		if(joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento rel : joins) {
			// Matching ignores case, so "ED09" finds the ed09 join; an unknown name returns null.
			if(rel.getJoinName().equalsIgnoreCase(joinName)) {
				return rel;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null) {
			joins = criaRelacionamentos();
		}
		// A new list is built on each call, holding only the cached relationships flagged as
		// cascade.
		List<Relacionamento> cascadeJoins = new ArrayList<Relacionamento>();
		for (Relacionamento rel : joins) {
			if(rel.isCascadeJoin()) {
				cascadeJoins.add(rel);
			}
		}
		return cascadeJoins;
	}

	/**
	 * No validation rules; every state is accepted.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException { }

	/** 
	 * Igualdade baseada apenas nos ids de ed09 e ab19; o ed091id não é comparado.
	 */
	@Override
	public boolean equals(Object obj) {
		// The other object is read through its getters, so it loads itself too if it is lazy.
		if(isLazy()) { loadLazy(); }
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Ed091 other = (Ed091) obj;
		if (ed09 == null) {
			if (other.getEd09() != null)
				return false;
		} else { 
			if (other.getEd09() == null) return false;
			// Two links whose ids are both null count as equal, even if they are different unsaved
			// objects.
			if (ed09.getValorId() == null) {
				if (other.getEd09().getValorId() != null)
					return false;
			} else if (!ed09.getValorId()
					.equals(other.getEd09().getValorId())) {
				return false;
			}
		}
		if (ab19 == null) {
			if (other.getAb19() != null)
				return false;
		} else { 
			if (other.getAb19() == null) return false;
			if (ab19.getValorId() == null) {
				if (other.getAb19().getValorId() != null)
					return false;
			} else if (!ab19.getValorId()
					.equals(other.getAb19().getValorId())) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		if(isLazy()) { loadLazy(); }
		// Concatenates the two ids as text, so ed09 id 12 with ab19 id 3 hashes like 1 with 23.
		// Objects that are equal still get equal hashes, which keeps the equals rules intact.
		StringBuffer id = new StringBuffer("");
		id.append((ed09 == null || ed09.getValorId() == null) ? "" : ed09.getValorId());
		id.append((ab19 == null || ab19.getValorId() == null) ? "" : ab19.getValorId());
		return id.toString().hashCode();	
	}

	@Override
	public String toString() {
		if(isLazy()) { loadLazy(); }
		int i = 0;
		StringBuilder stringBuilder = new StringBuilder();
		Object[] values = ormGetValores();
		// Only the base properties are printed, so custom fields never appear. The column names
		// are kept, so a link shows as, for example, ed091lct=12, holding the Ed09 id.
		for (PropriedadeVO p : propriedades) {
			if(i != 0) { stringBuilder.append(";"); }
			stringBuilder.append(p.getNome()).append("=").append(values[i]);
			i++;
		}
		return stringBuilder.toString();
	
	}
}
