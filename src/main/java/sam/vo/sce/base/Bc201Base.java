/*
 * Maps a record of four columns (id, version, group reference, item reference) onto a persistent
 * entity, plus any custom fields the base class reports for the concrete class. Rows come in
 * through ormQueryCreate, which wraps the two foreign keys in lazy Bc20 and Ab50 instances that
 * hold only their id; ormGetValores writes values back out in the same column order, with
 * references reduced to their ids. A lazy instance fills itself, on the first call to most
 * accessors or to equals, hashCode or toString, by fetching the full record through
 * EntidadeMultitecDAO and copying it with ormDuplicarLazy. Relationship metadata is built on first
 * request and cached in joins.
 */
package sam.vo.sce.base;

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
import cadastro.Ab50;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.sce.Bc20;
import sam.vo.sce.Bc201;

public abstract class Bc201Base extends EntidadeMultitec {

	/**
	 * Column order here fixes the positions used by ormQueryCreate, ormGetValores and toString;
	 * custom fields follow from index 4.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("bc201id", java.sql.Types.BIGINT),
		new PropriedadeVO("bc201versao", java.sql.Types.INTEGER),
		new PropriedadeVO("bc201grupo", java.sql.Types.BIGINT),
		new PropriedadeVO("bc201item", java.sql.Types.BIGINT)
	};

	/**
	 * Built once by criaRelacionamentos on first use and reused by all three relationship lookups.
	 */
	private List<Relacionamento> joins;

	protected Long bc201id;
	protected Integer bc201versao;
	protected Bc20 bc20;
	protected Ab50 ab50;

	/**
	 * A new instance starts at version 1; the id may be null until assigned.
	 */
	public Bc201Base(Long pValorId, boolean pLazy) {
		super(pLazy);
		this.bc201id = pValorId;
		this.bc201versao = 1;
	}

	public Long getBc201id() {
		return this.bc201id;
	}

	/**
	 * Unlike the other setters, this neither triggers a lazy load nor reports a change.
	 */
	public void setBc201id(Long pValVar) {
		this.bc201id = pValVar;
	}

	public Integer getBc201versao() {
		if (this.isLazy()) {
			loadLazy();
		}
		return this.bc201versao;
	}

	/**
	 * A change is reported only when an id exists and the value differs; the number passed to
	 * informeAlteracao is one more than the column's index in propriedades (2 here, 3 for group, 4
	 * for item).
	 */
	public void setBc201versao(Integer pValVar) {
		if (this.isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			 if (!this.isEquals(this.bc201versao, pValVar)) {
				this.informeAlteracao(2);
			}
		}
		this.bc201versao = pValVar;
	}

	public Bc20 getBc20() {
		if (this.isLazy()) {
			loadLazy();
		}
		return this.bc20;
	}

	/**
	 * Takes the base type so criaRelacionamentos can look it up reflectively with Bc20Base.class;
	 * the value is then cast to Bc20.
	 */
	public void setBc20(Bc20Base pValVar) {
		if (this.isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			 if (!this.isEquals(this.bc20, pValVar)) {
				this.informeAlteracao(3);
			}
		}
		this.bc20 = (Bc20) pValVar;
	}

	public Ab50 getAb50() {
		if (this.isLazy()) {
			loadLazy();
		}
		return this.ab50;
	}

	public void setAb50(Ab50Base pValVar) {
		if (this.isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			 if (!this.isEquals(this.ab50, pValVar)) {
				this.informeAlteracao(4);
			}
		}
		this.ab50 = (Ab50) pValVar;
	}

	@Override
	public void ormQueryCreate(IResultSetControl control, int position) throws Exception {
		this.bc201id = control.getLong(position + 0);
		this.bc201versao = control.getInteger(position + 1);
		this.bc20 = new Bc20(control.getLong(position + 2), true);
		this.ab50 = new Ab50(control.getLong(position + 3), true);
		// Custom fields are read untyped from position + 4 onward, in the order getCustomFields
		// returns them.
		PropriedadeCustom[] customizadas = super.getCustomFields(this.getClass());
		if (customizadas != null) {
			for (int i = 0; i < customizadas.length; i++) {
				setCustomFieldValue(customizadas[i].getNome(), control.getObject(position + 4 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * A missing record throws inside the try and is rewrapped as the generic load error with the
	 * original as cause; isLazy is cleared only after a successful copy, so a failed load leaves
	 * the instance lazy and the next access retries.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec t = dao.getInstancia(this.getClass(), this.getValorId());
			if (t == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			this.ormDuplicarLazy(t);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@SuppressWarnings("ucd")
	@Override
	public void ormDuplicarLazy(EntidadeMultitec obj) {
		// The fetched object must be a Bc201; reference fields are shared with it rather than
		// rebuilt.
		Bc201 origem = (Bc201) obj;
		this.bc201id = origem.bc201id;
		this.bc201versao = origem.bc201versao;
		this.bc20 = origem.bc20;
		this.ab50 = origem.ab50;
		PropriedadeCustom[] customizadas = super.getCustomFields(this.getClass());
		if (customizadas != null) {
			for (int i = 0; i < customizadas.length; i++) {
				this.setCustomFieldValue(customizadas[i].getNome(), origem.getCustomFieldValue(customizadas[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so the custom values written at 4 + i must fit within
		// that length.
		Object[] array = new Object[this.ormGetPropriedades().length];
		array[0] = this.getBc201id();
		array[1] = this.getBc201versao();
		// Only the referenced entity's id is stored, matching the foreign key columns bc201grupo
		// and bc201item.
		array[2] = this.getBc20() == null ? null : this.getBc20().getValorId();
		array[3] = this.getAb50() == null ? null : this.getAb50().getValorId();
		PropriedadeCustom[] customizadas = super.getCustomFields(this.getClass());
		if (customizadas != null) {
			for (int i = 0; i < customizadas.length; i++) {
				array[4 + i] = this.getCustomFieldValue(customizadas[i].getNome());
			}
		}
		return array;
	}

	@Override
	public String getCampoId() {
		return "bc201id";
	}

	@Override
	public Long getValorId() {
		return this.bc201id;
	}

	@Override
	public void ormSetValorId(Long pValor) {
		this.bc201id = pValor;
	}

	@Override
	public String ormGetCampoVersao() {
		return "bc201versao";
	}

	@Override
	public void ormSetValorVersao(int pValor) {
		this.setBc201versao(pValor);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly without a lazy load, and unboxes it, so a null version throws
		// NullPointerException.
		return this.bc201versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields present, a grouped array is built on every call instead of returning
		// the fixed one.
		if (super.getCustomFields(this.getClass()) != null) {
			return criaPropriedadesAgrupadas(this.propriedades);
		}
		return this.propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "bc_sequence";
	}

	@Override
	public int ormGetIndexId(int p) {
		return 0 + p;
	}

	/**
	 * Links bc201grupo to bc20id and bc201item to ab50id; each setter is found by reflection on
	 * the runtime class, any failure becomes a RuntimeException, and the result cannot be
	 * modified.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> joins = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento rel;
			rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("bc20");
			rel.setEntidadeDoParametro(new Bc20());
			rel.setColunaObjeto("bc201grupo");
			rel.setColunaParametro("bc20id");
			rel.setMetodo(this.getClass().getMethod("setBc20", new Class[]{Bc20Base.class}));
			joins.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab50");
			rel.setEntidadeDoParametro(new Ab50());
			rel.setColunaObjeto("bc201item");
			rel.setColunaParametro("ab50id");
			rel.setMetodo(this.getClass().getMethod("setAb50", new Class[]{Ab50Base.class}));
			joins.add(rel);

		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return Collections.unmodifiableList(joins);
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null) {
			this.joins = this.criaRelacionamentos();
		}
		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}


	@SuppressWarnings({"ucd"})
	@Override
	public Relacionamento ormGetRelacionamentoByName(String pNomeJoin) throws Exception {
		if (this.joins == null) {
			this.joins = this.criaRelacionamentos();
		}
		for (Relacionamento rel : this.joins) {
			if (rel.getJoinName().equalsIgnoreCase(pNomeJoin)) {
				return rel;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) {
			this.joins = this.criaRelacionamentos();
		}
		// A fresh list per call, holding only joins flagged as cascade.
		List<Relacionamento> rels = new ArrayList<Relacionamento>();
		for (Relacionamento rel : this.joins) {
			if (rel.isCascadeJoin()) {
				rels.add(rel);
			}
		}
		return rels;
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	@Override
	public boolean equals(Object obj) {
		if (this.isLazy()) {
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
		Bc201 other = (Bc201) obj;
		if (bc20 == null) {
			if (other.getBc20() != null) {
				return false;
			}
		} else if (other.getBc20() == null) {
			return false;
		} else {
			if (bc20.getValorId() == null) {
				if (other.getBc20().getValorId() != null) {
					return false;
				}
			} else if (!bc20.getValorId().equals(other.getBc20().getValorId())) {
				return false;
			}
		}
		if (ab50 == null) {
			if (other.getAb50() != null) {
				return false;
			}
		} else if (other.getAb50() == null) {
			return false;
		} else {
			if (ab50.getValorId() == null) {
				if (other.getAb50().getValorId() != null) {
					return false;
				}
			} else if (!ab50.getValorId().equals(other.getAb50().getValorId())) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		if (this.isLazy()) {
			loadLazy();
		}
		StringBuffer hasher = new StringBuffer("");
		hasher.append(bc20 != null && bc20.getValorId() != null ? bc20.getValorId() : "");
		hasher.append(ab50 != null && ab50.getValorId() != null ? ab50.getValorId() : "");
		return hasher.toString().hashCode();
	}

	@Override
	public String toString() {
		if (this.isLazy()) {
			loadLazy();
		}
		// Walks only the four fixed properties, so custom values are left out, giving output such
		// as bc201id=5;bc201versao=1;bc201grupo=7;bc201item=9.
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for (PropriedadeVO propriedade : this.propriedades) {
			if (i != 0) {
				sb.append(";");
			}
			sb.append(propriedade.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}

}
