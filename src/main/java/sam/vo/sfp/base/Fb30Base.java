package sam.vo.sfp.base;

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
import cadastro.Ab20;
import cadastro.Ab24;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab24Base;
import sam.vo.sfp.Fb30;

/**
 * This is an entity base class that maps one row to fields and links to Aa65, Ab20 and sixteen
 * optional Ab24 records. It can be a lazy proxy that holds only its id until the first getter or
 * setter call loads the row.
 */
public abstract class Fb30Base extends EntidadeMultitec {

	/**
	 * The order here defines the column order used by ormQueryCreate, ormGetValores and toString.
	 * The entries name columns, and fb30empresa, fb30cc and the fb30lp* entries are stored as ids
	 * of the related entities held in the fields below.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("fb30id", java.sql.Types.BIGINT), //$NON-NLS-1$
			new PropriedadeVO("fb30versao", java.sql.Types.INTEGER), //$NON-NLS-1$
			new PropriedadeVO("fb30empresa", java.sql.Types.BIGINT), //$NON-NLS-1$
			new PropriedadeVO("fb30cc", java.sql.Types.BIGINT), //$NON-NLS-1$
			new PropriedadeVO("fb30lpvlrfer", java.sql.Types.BIGINT), //$NON-NLS-1$
			new PropriedadeVO("fb30lpfgtsfer", java.sql.Types.BIGINT), //$NON-NLS-1$
			new PropriedadeVO("fb30lpinssfer", java.sql.Types.BIGINT), //$NON-NLS-1$
			new PropriedadeVO("fb30lppisfer", java.sql.Types.BIGINT), //$NON-NLS-1$
			new PropriedadeVO("fb30lpvlrfere", java.sql.Types.BIGINT), //$NON-NLS-1$
			new PropriedadeVO("fb30lpfgtsfere", java.sql.Types.BIGINT), //$NON-NLS-1$
			new PropriedadeVO("fb30lpinssfere", java.sql.Types.BIGINT), //$NON-NLS-1$
			new PropriedadeVO("fb30lppisfere", java.sql.Types.BIGINT), //$NON-NLS-1$
			new PropriedadeVO("fb30lpvlr13", java.sql.Types.BIGINT), //$NON-NLS-1$
			new PropriedadeVO("fb30lpfgts13", java.sql.Types.BIGINT), //$NON-NLS-1$
			new PropriedadeVO("fb30lpinss13", java.sql.Types.BIGINT), //$NON-NLS-1$
			new PropriedadeVO("fb30lppis13", java.sql.Types.BIGINT), //$NON-NLS-1$
			new PropriedadeVO("fb30lpvlr13e", java.sql.Types.BIGINT), //$NON-NLS-1$
			new PropriedadeVO("fb30lpfgts13e", java.sql.Types.BIGINT), //$NON-NLS-1$
			new PropriedadeVO("fb30lpinss13e", java.sql.Types.BIGINT), //$NON-NLS-1$
			new PropriedadeVO("fb30lppis13e", java.sql.Types.BIGINT), //$NON-NLS-1$
			new PropriedadeVO("fb30du", java.sql.Types.VARCHAR), //$NON-NLS-1$
			new PropriedadeVO("fb30nv", java.sql.Types.INTEGER), //$NON-NLS-1$
	};

	private List<Relacionamento> joins;
	protected Long fb30id;
	protected Integer fb30versao;
	protected Aa65 aa65;
	protected Ab20 ab20;
	protected Ab24 ab24ByFb30lpvlrfer;
	protected Ab24 ab24ByFb30lpfgtsfer;
	protected Ab24 ab24ByFb30lpinssfer;
	protected Ab24 ab24ByFb30lppisfer;
	protected Ab24 ab24ByFb30lpvlrfere;
	protected Ab24 ab24ByFb30lpfgtsfere;
	protected Ab24 ab24ByFb30lpinssfere;
	protected Ab24 ab24ByFb30lppisfere;
	protected Ab24 ab24ByFb30lpvlr13;
	protected Ab24 ab24ByFb30lpfgts13;
	protected Ab24 ab24ByFb30lpinss13;
	protected Ab24 ab24ByFb30lppis13;
	protected Ab24 ab24ByFb30lpvlr13e;
	protected Ab24 ab24ByFb30lpfgts13e;
	protected Ab24 ab24ByFb30lpinss13e;
	protected Ab24 ab24ByFb30lppis13e;
	protected String fb30du;
	protected Integer fb30nv;

	/**
	 * New instances start at version 1, and the lazy argument marks whether the row still has to
	 * be loaded.
	 */
	public Fb30Base(Long fb30id, boolean lazy) {
		super(lazy);
		this.fb30id = fb30id;
		this.fb30versao = 1;

	}

	public Long getFb30id() {
		return this.fb30id;
	}

	public void setFb30id(Long fb30id) {
		this.fb30id = fb30id;
	}

	public Integer getFb30versao() {
		if (isLazy())
			loadLazy();
		return this.fb30versao;
	}

	public void setFb30versao(Integer fb30versao) {
		// Loading before the compare makes isEquals see the stored value rather than an unloaded
		// field; without it, every set on a lazy object would look like a change.
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.fb30versao, fb30versao))
			informeAlteracao(2);
		this.fb30versao = fb30versao;

	}

	public Aa65 getAa65() {
		if (isLazy())
			loadLazy();
		return this.aa65;
	}

	public void setAa65(Aa65Base aa65) {
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.aa65, aa65))
			informeAlteracao(3);
		// The parameter accepts the base type, but the cast requires an actual Aa65 at runtime, or
		// it throws ClassCastException. The Ab20 and Ab24 setters below follow the same rule.
		this.aa65 = (Aa65) aa65;

	}

	public Ab20 getAb20() {
		if (isLazy())
			loadLazy();
		return this.ab20;
	}

	public void setAb20(Ab20Base ab20) {
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.ab20, ab20))
			informeAlteracao(4);
		this.ab20 = (Ab20) ab20;

	}

	public Ab24 getAb24ByFb30lpvlrfer() {
		if (isLazy())
			loadLazy();
		return this.ab24ByFb30lpvlrfer;
	}

	public void setAb24ByFb30lpvlrfer(Ab24Base ab24ByFb30lpvlrfer) {
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.ab24ByFb30lpvlrfer, ab24ByFb30lpvlrfer))
			informeAlteracao(5);
		this.ab24ByFb30lpvlrfer = (Ab24) ab24ByFb30lpvlrfer;

	}

	public Ab24 getAb24ByFb30lpfgtsfer() {
		if (isLazy())
			loadLazy();
		return this.ab24ByFb30lpfgtsfer;
	}

	public void setAb24ByFb30lpfgtsfer(Ab24Base ab24ByFb30lpfgtsfer) {
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.ab24ByFb30lpfgtsfer, ab24ByFb30lpfgtsfer))
			informeAlteracao(6);
		this.ab24ByFb30lpfgtsfer = (Ab24) ab24ByFb30lpfgtsfer;

	}

	public Ab24 getAb24ByFb30lpinssfer() {
		if (isLazy())
			loadLazy();
		return this.ab24ByFb30lpinssfer;
	}

	public void setAb24ByFb30lpinssfer(Ab24Base ab24ByFb30lpinssfer) {
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.ab24ByFb30lpinssfer, ab24ByFb30lpinssfer))
			informeAlteracao(7);
		this.ab24ByFb30lpinssfer = (Ab24) ab24ByFb30lpinssfer;

	}

	public Ab24 getAb24ByFb30lppisfer() {
		if (isLazy())
			loadLazy();
		return this.ab24ByFb30lppisfer;
	}

	public void setAb24ByFb30lppisfer(Ab24Base ab24ByFb30lppisfer) {
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.ab24ByFb30lppisfer, ab24ByFb30lppisfer))
			informeAlteracao(8);
		this.ab24ByFb30lppisfer = (Ab24) ab24ByFb30lppisfer;

	}

	public Ab24 getAb24ByFb30lpvlrfere() {
		if (isLazy())
			loadLazy();
		return this.ab24ByFb30lpvlrfere;
	}

	public void setAb24ByFb30lpvlrfere(Ab24Base ab24ByFb30lpvlrfere) {
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.ab24ByFb30lpvlrfere, ab24ByFb30lpvlrfere))
			informeAlteracao(9);
		this.ab24ByFb30lpvlrfere = (Ab24) ab24ByFb30lpvlrfere;

	}

	public Ab24 getAb24ByFb30lpfgtsfere() {
		if (isLazy())
			loadLazy();
		return this.ab24ByFb30lpfgtsfere;
	}

	public void setAb24ByFb30lpfgtsfere(Ab24Base ab24ByFb30lpfgtsfere) {
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.ab24ByFb30lpfgtsfere, ab24ByFb30lpfgtsfere))
			informeAlteracao(10);
		this.ab24ByFb30lpfgtsfere = (Ab24) ab24ByFb30lpfgtsfere;

	}

	public Ab24 getAb24ByFb30lpinssfere() {
		if (isLazy())
			loadLazy();
		return this.ab24ByFb30lpinssfere;
	}

	public void setAb24ByFb30lpinssfere(Ab24Base ab24ByFb30lpinssfere) {
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.ab24ByFb30lpinssfere, ab24ByFb30lpinssfere))
			informeAlteracao(11);
		this.ab24ByFb30lpinssfere = (Ab24) ab24ByFb30lpinssfere;

	}

	public Ab24 getAb24ByFb30lppisfere() {
		if (isLazy())
			loadLazy();
		return this.ab24ByFb30lppisfere;
	}

	public void setAb24ByFb30lppisfere(Ab24Base ab24ByFb30lppisfere) {
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.ab24ByFb30lppisfere, ab24ByFb30lppisfere))
			informeAlteracao(12);
		this.ab24ByFb30lppisfere = (Ab24) ab24ByFb30lppisfere;

	}

	public Ab24 getAb24ByFb30lpvlr13() {
		if (isLazy())
			loadLazy();
		return this.ab24ByFb30lpvlr13;
	}

	public void setAb24ByFb30lpvlr13(Ab24Base ab24ByFb30lpvlr13) {
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.ab24ByFb30lpvlr13, ab24ByFb30lpvlr13))
			informeAlteracao(13);
		this.ab24ByFb30lpvlr13 = (Ab24) ab24ByFb30lpvlr13;

	}

	public Ab24 getAb24ByFb30lpfgts13() {
		if (isLazy())
			loadLazy();
		return this.ab24ByFb30lpfgts13;
	}

	public void setAb24ByFb30lpfgts13(Ab24Base ab24ByFb30lpfgts13) {
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.ab24ByFb30lpfgts13, ab24ByFb30lpfgts13))
			informeAlteracao(14);
		this.ab24ByFb30lpfgts13 = (Ab24) ab24ByFb30lpfgts13;

	}

	public Ab24 getAb24ByFb30lpinss13() {
		if (isLazy())
			loadLazy();
		return this.ab24ByFb30lpinss13;
	}

	public void setAb24ByFb30lpinss13(Ab24Base ab24ByFb30lpinss13) {
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.ab24ByFb30lpinss13, ab24ByFb30lpinss13))
			informeAlteracao(15);
		this.ab24ByFb30lpinss13 = (Ab24) ab24ByFb30lpinss13;

	}

	public Ab24 getAb24ByFb30lppis13() {
		if (isLazy())
			loadLazy();
		return this.ab24ByFb30lppis13;
	}

	public void setAb24ByFb30lppis13(Ab24Base ab24ByFb30lppis13) {
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.ab24ByFb30lppis13, ab24ByFb30lppis13))
			informeAlteracao(16);
		this.ab24ByFb30lppis13 = (Ab24) ab24ByFb30lppis13;

	}

	public Ab24 getAb24ByFb30lpvlr13e() {
		if (isLazy())
			loadLazy();
		return this.ab24ByFb30lpvlr13e;
	}

	public void setAb24ByFb30lpvlr13e(Ab24Base ab24ByFb30lpvlr13e) {
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.ab24ByFb30lpvlr13e, ab24ByFb30lpvlr13e))
			informeAlteracao(17);
		this.ab24ByFb30lpvlr13e = (Ab24) ab24ByFb30lpvlr13e;

	}

	public Ab24 getAb24ByFb30lpfgts13e() {
		if (isLazy())
			loadLazy();
		return this.ab24ByFb30lpfgts13e;
	}

	public void setAb24ByFb30lpfgts13e(Ab24Base ab24ByFb30lpfgts13e) {
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.ab24ByFb30lpfgts13e, ab24ByFb30lpfgts13e))
			informeAlteracao(18);
		this.ab24ByFb30lpfgts13e = (Ab24) ab24ByFb30lpfgts13e;

	}

	public Ab24 getAb24ByFb30lpinss13e() {
		if (isLazy())
			loadLazy();
		return this.ab24ByFb30lpinss13e;
	}

	public void setAb24ByFb30lpinss13e(Ab24Base ab24ByFb30lpinss13e) {
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.ab24ByFb30lpinss13e, ab24ByFb30lpinss13e))
			informeAlteracao(19);
		this.ab24ByFb30lpinss13e = (Ab24) ab24ByFb30lpinss13e;

	}

	public Ab24 getAb24ByFb30lppis13e() {
		if (isLazy())
			loadLazy();
		return this.ab24ByFb30lppis13e;
	}

	public void setAb24ByFb30lppis13e(Ab24Base ab24ByFb30lppis13e) {
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.ab24ByFb30lppis13e, ab24ByFb30lppis13e))
			informeAlteracao(20);
		this.ab24ByFb30lppis13e = (Ab24) ab24ByFb30lppis13e;

	}

	public String getFb30du() {
		if (isLazy())
			loadLazy();
		return this.fb30du;
	}

	public void setFb30du(String fb30du) {
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.fb30du, fb30du))
			informeAlteracao(21);
		this.fb30du = fb30du;

	}

	public Integer getFb30nv() {
		if (isLazy())
			loadLazy();
		return this.fb30nv;
	}

	public void setFb30nv(Integer fb30nv) {
		if (isLazy())
			loadLazy();
		// Controla a Alteração
		if (getValorId() != null && !isEquals(this.fb30nv, fb30nv))
			informeAlteracao(22);
		this.fb30nv = fb30nv;

	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
		this.fb30id = rs.getLong(index + 0);
		this.fb30versao = rs.getInteger(index + 1);
		// aa65 and ab20 are always built, even when the column is null. Their lazy proxies then
		// carry a null id, while the optional Ab24 links below become null instead.
		this.aa65 = new Aa65(rs.getLong(index + 2), true);
		this.ab20 = new Ab20(rs.getLong(index + 3), true);
		// Each optional link is built only when its id column is non-null, and the proxy starts
		// lazy, so the related row is loaded only on first access.
		this.ab24ByFb30lpvlrfer = rs.getLong(index + 4) == null ? null : new Ab24(rs.getLong(index + 4), true);
		this.ab24ByFb30lpfgtsfer = rs.getLong(index + 5) == null ? null : new Ab24(rs.getLong(index + 5), true);
		this.ab24ByFb30lpinssfer = rs.getLong(index + 6) == null ? null : new Ab24(rs.getLong(index + 6), true);
		this.ab24ByFb30lppisfer = rs.getLong(index + 7) == null ? null : new Ab24(rs.getLong(index + 7), true);
		this.ab24ByFb30lpvlrfere = rs.getLong(index + 8) == null ? null : new Ab24(rs.getLong(index + 8), true);
		this.ab24ByFb30lpfgtsfere = rs.getLong(index + 9) == null ? null : new Ab24(rs.getLong(index + 9), true);
		this.ab24ByFb30lpinssfere = rs.getLong(index + 10) == null ? null : new Ab24(rs.getLong(index + 10), true);
		this.ab24ByFb30lppisfere = rs.getLong(index + 11) == null ? null : new Ab24(rs.getLong(index + 11), true);
		this.ab24ByFb30lpvlr13 = rs.getLong(index + 12) == null ? null : new Ab24(rs.getLong(index + 12), true);
		this.ab24ByFb30lpfgts13 = rs.getLong(index + 13) == null ? null : new Ab24(rs.getLong(index + 13), true);
		this.ab24ByFb30lpinss13 = rs.getLong(index + 14) == null ? null : new Ab24(rs.getLong(index + 14), true);
		this.ab24ByFb30lppis13 = rs.getLong(index + 15) == null ? null : new Ab24(rs.getLong(index + 15), true);
		this.ab24ByFb30lpvlr13e = rs.getLong(index + 16) == null ? null : new Ab24(rs.getLong(index + 16), true);
		this.ab24ByFb30lpfgts13e = rs.getLong(index + 17) == null ? null : new Ab24(rs.getLong(index + 17), true);
		this.ab24ByFb30lpinss13e = rs.getLong(index + 18) == null ? null : new Ab24(rs.getLong(index + 18), true);
		this.ab24ByFb30lppis13e = rs.getLong(index + 19) == null ? null : new Ab24(rs.getLong(index + 19), true);
		this.fb30du = rs.getString(index + 20);
		this.fb30nv = rs.getInteger(index + 21);

		// Custom Fields
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			// Custom-field columns follow the 22 fixed columns, so their first index is index +
			// propriedades.length. For example, with index 1, the fixed columns occupy 1 to 22 and
			// the first custom field is read at 23. Adding or removing an entry in propriedades
			// moves every custom column, so the reads above and this offset must change together.
			index += propriedades.length;
			for (int i = 0; i < customs.length; i++) {
				// Carrega o valor na Custom
				this.setCustomFieldValue(customs[i].getNome(), rs.getObject(index + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	/**
	 * This replaces the state of this proxy with the row fetched by its id and then clears the
	 * lazy flag. If the row is missing, or any step fails, a MultitecRuntimeException is thrown
	 * and the object stays lazy.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec obj = dao.getInstancia(getClass(), getValorId());

			if (obj == null) {
				// This exception is raised inside the try block, so the catch below wraps it a
				// second time with the generic message.
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}

			// Copia todos os valores do Objeto
			this.ormDuplicarLazy(obj);
			// Desliga a Flag Lazy
			this.isLazy = false;
		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		// The cast assumes the loaded instance is an Fb30. The copy is field by field, so related
		// entities are shared with the loaded instance, not cloned.
		Fb30 obj = (Fb30) entidade;
		this.fb30id = obj.fb30id;
		this.fb30versao = obj.fb30versao;
		this.aa65 = obj.aa65;
		this.ab20 = obj.ab20;
		this.ab24ByFb30lpvlrfer = obj.ab24ByFb30lpvlrfer;
		this.ab24ByFb30lpfgtsfer = obj.ab24ByFb30lpfgtsfer;
		this.ab24ByFb30lpinssfer = obj.ab24ByFb30lpinssfer;
		this.ab24ByFb30lppisfer = obj.ab24ByFb30lppisfer;
		this.ab24ByFb30lpvlrfere = obj.ab24ByFb30lpvlrfere;
		this.ab24ByFb30lpfgtsfere = obj.ab24ByFb30lpfgtsfere;
		this.ab24ByFb30lpinssfere = obj.ab24ByFb30lpinssfere;
		this.ab24ByFb30lppisfere = obj.ab24ByFb30lppisfere;
		this.ab24ByFb30lpvlr13 = obj.ab24ByFb30lpvlr13;
		this.ab24ByFb30lpfgts13 = obj.ab24ByFb30lpfgts13;
		this.ab24ByFb30lpinss13 = obj.ab24ByFb30lpinss13;
		this.ab24ByFb30lppis13 = obj.ab24ByFb30lppis13;
		this.ab24ByFb30lpvlr13e = obj.ab24ByFb30lpvlr13e;
		this.ab24ByFb30lpfgts13e = obj.ab24ByFb30lpfgts13e;
		this.ab24ByFb30lpinss13e = obj.ab24ByFb30lpinss13e;
		this.ab24ByFb30lppis13e = obj.ab24ByFb30lppis13e;
		this.fb30du = obj.fb30du;
		this.fb30nv = obj.fb30nv;

		// Custom Fields
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				// Copia o valor na Custom
				this.setCustomFieldValue(customs[i].getNome(), obj.getCustomFieldValue(customs[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// Each slot must match the position of its PropriedadeVO in propriedades and the column
		// read at the same offset in ormQueryCreate. Reordering any one of the three without the
		// others writes values into the wrong columns.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = this.getFb30id();
		valores[1] = this.getFb30versao();
		// Related entities are written as their ids, and a missing relation becomes null. Calling
		// the getters here forces the lazy load first.
		valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		valores[3] = this.getAb20() == null ? null : this.getAb20().getValorId();
		valores[4] = this.getAb24ByFb30lpvlrfer() == null ? null : this.getAb24ByFb30lpvlrfer().getValorId();
		valores[5] = this.getAb24ByFb30lpfgtsfer() == null ? null : this.getAb24ByFb30lpfgtsfer().getValorId();
		valores[6] = this.getAb24ByFb30lpinssfer() == null ? null : this.getAb24ByFb30lpinssfer().getValorId();
		valores[7] = this.getAb24ByFb30lppisfer() == null ? null : this.getAb24ByFb30lppisfer().getValorId();
		valores[8] = this.getAb24ByFb30lpvlrfere() == null ? null : this.getAb24ByFb30lpvlrfere().getValorId();
		valores[9] = this.getAb24ByFb30lpfgtsfere() == null ? null : this.getAb24ByFb30lpfgtsfere().getValorId();
		valores[10] = this.getAb24ByFb30lpinssfere() == null ? null : this.getAb24ByFb30lpinssfere().getValorId();
		valores[11] = this.getAb24ByFb30lppisfere() == null ? null : this.getAb24ByFb30lppisfere().getValorId();
		valores[12] = this.getAb24ByFb30lpvlr13() == null ? null : this.getAb24ByFb30lpvlr13().getValorId();
		valores[13] = this.getAb24ByFb30lpfgts13() == null ? null : this.getAb24ByFb30lpfgts13().getValorId();
		valores[14] = this.getAb24ByFb30lpinss13() == null ? null : this.getAb24ByFb30lpinss13().getValorId();
		valores[15] = this.getAb24ByFb30lppis13() == null ? null : this.getAb24ByFb30lppis13().getValorId();
		valores[16] = this.getAb24ByFb30lpvlr13e() == null ? null : this.getAb24ByFb30lpvlr13e().getValorId();
		valores[17] = this.getAb24ByFb30lpfgts13e() == null ? null : this.getAb24ByFb30lpfgts13e().getValorId();
		valores[18] = this.getAb24ByFb30lpinss13e() == null ? null : this.getAb24ByFb30lpinss13e().getValorId();
		valores[19] = this.getAb24ByFb30lppis13e() == null ? null : this.getAb24ByFb30lppis13e().getValorId();
		valores[20] = this.getFb30du();
		valores[21] = this.getFb30nv();

		// Custom Fields
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				// Custom values start at slot 22 because slots 0 to 21 hold the fixed properties
				// in propriedades order. The array length comes from ormGetPropriedades(), which
				// returns the grouped array whenever customs exist; that array must hold 22 plus
				// customs.length entries or this write goes out of bounds.
				valores[22 + i] = this.getCustomFieldValue(customs[i].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "fb30id";
	}

	@Override
	public Long getValorId() {
		return this.fb30id;
	}

	@Override
	public void ormSetValorId(Long fb30id) {
		this.fb30id = fb30id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "fb30versao";
	}

	@Override
	public void ormSetValorVersao(int fb30versao) {
		// Going through the setter means a version bump on a saved entity is also reported as
		// change 2.
		this.setFb30versao(fb30versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Unboxing fails with a NullPointerException if the version is null. The constructor sets
		// it to 1, but a null column read in ormQueryCreate, or setFb30versao(null), can leave it
		// null. This getter also skips the lazy load, unlike getFb30versao.
		return this.fb30versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, the fixed properties are grouped with them, so callers see 22
		// plus customs.length entries.
		if (super.getCustomFields(this.getClass()) != null)
			return this.criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "fb_sequence";
	}

	@Override
	public int ormGetIndexId(int index) {
		// The id is the first column, so its position equals the starting index.
		return 0 + index;
	}

	private List<Relacionamento> criaRelacionamentos() {
		// The list holds 18 relations, one per foreign key column, in the same order as
		// propriedades. The returned list is unmodifiable, so callers cannot add to or remove from
		// the cached joins.
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(18);
		try {
			Relacionamento relacionamento;
			
			relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			// Essa relação se aplica a esta Entidade
			relacionamento.setJoinName("aa65");
			// Essa relação se aplica sobre esta Entidade
			relacionamento.setEntidadeDoParametro(new Aa65());
			// Coluna do objeto a ter o Join com a coluna com ID Da Entidade do Parametro
			relacionamento.setColunaObjeto("fb30empresa");
			// Coluna do objeto que deverá assumir o filtro feito com base no ID do objeto do filtro
			relacionamento.setColunaParametro("aa65id");
			// Indica o setter da classe que receberá a entidade do parametro como parametro 
			relacionamento.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			// Essa relação se aplica a esta Entidade
			relacionamento.setJoinName("ab20");
			// Essa relação se aplica sobre esta Entidade
			relacionamento.setEntidadeDoParametro(new Ab20());
			// Coluna do objeto a ter o Join com a coluna com ID Da Entidade do Parametro
			relacionamento.setColunaObjeto("fb30cc");
			// Coluna do objeto que deverá assumir o filtro feito com base no ID do objeto do filtro
			relacionamento.setColunaParametro("ab20id");
			// Indica o setter da classe que receberá a entidade do parametro como parametro 
			relacionamento.setMetodo(this.getClass().getMethod("setAb20", Ab20Base.class));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			// Essa relação se aplica a esta Entidade
			relacionamento.setJoinName("ab24ByFb30lpvlrfer");
			// Essa relação se aplica sobre esta Entidade
			relacionamento.setEntidadeDoParametro(new Ab24());
			// Coluna do objeto a ter o Join com a coluna com ID Da Entidade do Parametro
			relacionamento.setColunaObjeto("fb30lpvlrfer");
			// Coluna do objeto que deverá assumir o filtro feito com base no ID do objeto do filtro
			relacionamento.setColunaParametro("ab24id");
			// Indica o setter da classe que receberá a entidade do parametro como parametro 
			relacionamento.setMetodo(this.getClass().getMethod("setAb24ByFb30lpvlrfer", Ab24Base.class));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			// Essa relação se aplica a esta Entidade
			relacionamento.setJoinName("ab24ByFb30lpfgtsfer");
			// Essa relação se aplica sobre esta Entidade
			relacionamento.setEntidadeDoParametro(new Ab24());
			// Coluna do objeto a ter o Join com a coluna com ID Da Entidade do Parametro
			relacionamento.setColunaObjeto("fb30lpfgtsfer");
			// Coluna do objeto que deverá assumir o filtro feito com base no ID do objeto do filtro
			relacionamento.setColunaParametro("ab24id");
			// Indica o setter da classe que receberá a entidade do parametro como parametro 
			relacionamento.setMetodo(this.getClass().getMethod("setAb24ByFb30lpfgtsfer", Ab24Base.class));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			// Essa relação se aplica a esta Entidade
			relacionamento.setJoinName("ab24ByFb30lpinssfer");
			// Essa relação se aplica sobre esta Entidade
			relacionamento.setEntidadeDoParametro(new Ab24());
			// Coluna do objeto a ter o Join com a coluna com ID Da Entidade do Parametro
			relacionamento.setColunaObjeto("fb30lpinssfer");
			// Coluna do objeto que deverá assumir o filtro feito com base no ID do objeto do filtro
			relacionamento.setColunaParametro("ab24id");
			// Indica o setter da classe que receberá a entidade do parametro como parametro 
			relacionamento.setMetodo(this.getClass().getMethod("setAb24ByFb30lpinssfer", Ab24Base.class));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			// Essa relação se aplica a esta Entidade
			relacionamento.setJoinName("ab24ByFb30lppisfer");
			// Essa relação se aplica sobre esta Entidade
			relacionamento.setEntidadeDoParametro(new Ab24());
			// Coluna do objeto a ter o Join com a coluna com ID Da Entidade do Parametro
			relacionamento.setColunaObjeto("fb30lppisfer");
			// Coluna do objeto que deverá assumir o filtro feito com base no ID do objeto do filtro
			relacionamento.setColunaParametro("ab24id");
			// Indica o setter da classe que receberá a entidade do parametro como parametro 
			relacionamento.setMetodo(this.getClass().getMethod("setAb24ByFb30lppisfer", Ab24Base.class));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			// Essa relação se aplica a esta Entidade
			relacionamento.setJoinName("ab24ByFb30lpvlrfere");
			// Essa relação se aplica sobre esta Entidade
			relacionamento.setEntidadeDoParametro(new Ab24());
			// Coluna do objeto a ter o Join com a coluna com ID Da Entidade do Parametro
			relacionamento.setColunaObjeto("fb30lpvlrfere");
			// Coluna do objeto que deverá assumir o filtro feito com base no ID do objeto do filtro
			relacionamento.setColunaParametro("ab24id");
			// Indica o setter da classe que receberá a entidade do parametro como parametro 
			relacionamento.setMetodo(this.getClass().getMethod("setAb24ByFb30lpvlrfere", Ab24Base.class));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			// Essa relação se aplica a esta Entidade
			relacionamento.setJoinName("ab24ByFb30lpfgtsfere");
			// Essa relação se aplica sobre esta Entidade
			relacionamento.setEntidadeDoParametro(new Ab24());
			// Coluna do objeto a ter o Join com a coluna com ID Da Entidade do Parametro
			relacionamento.setColunaObjeto("fb30lpfgtsfere");
			// Coluna do objeto que deverá assumir o filtro feito com base no ID do objeto do filtro
			relacionamento.setColunaParametro("ab24id");
			// Indica o setter da classe que receberá a entidade do parametro como parametro 
			relacionamento.setMetodo(this.getClass().getMethod("setAb24ByFb30lpfgtsfere", Ab24Base.class));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			// Essa relação se aplica a esta Entidade
			relacionamento.setJoinName("ab24ByFb30lpinssfere");
			// Essa relação se aplica sobre esta Entidade
			relacionamento.setEntidadeDoParametro(new Ab24());
			// Coluna do objeto a ter o Join com a coluna com ID Da Entidade do Parametro
			relacionamento.setColunaObjeto("fb30lpinssfere");
			// Coluna do objeto que deverá assumir o filtro feito com base no ID do objeto do filtro
			relacionamento.setColunaParametro("ab24id");
			// Indica o setter da classe que receberá a entidade do parametro como parametro 
			relacionamento.setMetodo(this.getClass().getMethod("setAb24ByFb30lpinssfere", Ab24Base.class));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			// Essa relação se aplica a esta Entidade
			relacionamento.setJoinName("ab24ByFb30lppisfere");
			// Essa relação se aplica sobre esta Entidade
			relacionamento.setEntidadeDoParametro(new Ab24());
			// Coluna do objeto a ter o Join com a coluna com ID Da Entidade do Parametro
			relacionamento.setColunaObjeto("fb30lppisfere");
			// Coluna do objeto que deverá assumir o filtro feito com base no ID do objeto do filtro
			relacionamento.setColunaParametro("ab24id");
			// Indica o setter da classe que receberá a entidade do parametro como parametro 
			relacionamento.setMetodo(this.getClass().getMethod("setAb24ByFb30lppisfere", Ab24Base.class));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			// Essa relação se aplica a esta Entidade
			relacionamento.setJoinName("ab24ByFb30lpvlr13");
			// Essa relação se aplica sobre esta Entidade
			relacionamento.setEntidadeDoParametro(new Ab24());
			// Coluna do objeto a ter o Join com a coluna com ID Da Entidade do Parametro
			relacionamento.setColunaObjeto("fb30lpvlr13");
			// Coluna do objeto que deverá assumir o filtro feito com base no ID do objeto do filtro
			relacionamento.setColunaParametro("ab24id");
			// Indica o setter da classe que receberá a entidade do parametro como parametro 
			relacionamento.setMetodo(this.getClass().getMethod("setAb24ByFb30lpvlr13", Ab24Base.class));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			// Essa relação se aplica a esta Entidade
			relacionamento.setJoinName("ab24ByFb30lpfgts13");
			// Essa relação se aplica sobre esta Entidade
			relacionamento.setEntidadeDoParametro(new Ab24());
			// Coluna do objeto a ter o Join com a coluna com ID Da Entidade do Parametro
			relacionamento.setColunaObjeto("fb30lpfgts13");
			// Coluna do objeto que deverá assumir o filtro feito com base no ID do objeto do filtro
			relacionamento.setColunaParametro("ab24id");
			// Indica o setter da classe que receberá a entidade do parametro como parametro 
			relacionamento.setMetodo(this.getClass().getMethod("setAb24ByFb30lpfgts13", Ab24Base.class));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			// Essa relação se aplica a esta Entidade
			relacionamento.setJoinName("ab24ByFb30lpinss13");
			// Essa relação se aplica sobre esta Entidade
			relacionamento.setEntidadeDoParametro(new Ab24());
			// Coluna do objeto a ter o Join com a coluna com ID Da Entidade do Parametro
			relacionamento.setColunaObjeto("fb30lpinss13");
			// Coluna do objeto que deverá assumir o filtro feito com base no ID do objeto do filtro
			relacionamento.setColunaParametro("ab24id");
			// Indica o setter da classe que receberá a entidade do parametro como parametro 
			relacionamento.setMetodo(this.getClass().getMethod("setAb24ByFb30lpinss13", Ab24Base.class));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			// Essa relação se aplica a esta Entidade
			relacionamento.setJoinName("ab24ByFb30lppis13");
			// Essa relação se aplica sobre esta Entidade
			relacionamento.setEntidadeDoParametro(new Ab24());
			// Coluna do objeto a ter o Join com a coluna com ID Da Entidade do Parametro
			relacionamento.setColunaObjeto("fb30lppis13");
			// Coluna do objeto que deverá assumir o filtro feito com base no ID do objeto do filtro
			relacionamento.setColunaParametro("ab24id");
			// Indica o setter da classe que receberá a entidade do parametro como parametro 
			relacionamento.setMetodo(this.getClass().getMethod("setAb24ByFb30lppis13", Ab24Base.class));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			// Essa relação se aplica a esta Entidade
			relacionamento.setJoinName("ab24ByFb30lpvlr13e");
			// Essa relação se aplica sobre esta Entidade
			relacionamento.setEntidadeDoParametro(new Ab24());
			// Coluna do objeto a ter o Join com a coluna com ID Da Entidade do Parametro
			relacionamento.setColunaObjeto("fb30lpvlr13e");
			// Coluna do objeto que deverá assumir o filtro feito com base no ID do objeto do filtro
			relacionamento.setColunaParametro("ab24id");
			// Indica o setter da classe que receberá a entidade do parametro como parametro 
			relacionamento.setMetodo(this.getClass().getMethod("setAb24ByFb30lpvlr13e", Ab24Base.class));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			// Essa relação se aplica a esta Entidade
			relacionamento.setJoinName("ab24ByFb30lpfgts13e");
			// Essa relação se aplica sobre esta Entidade
			relacionamento.setEntidadeDoParametro(new Ab24());
			// Coluna do objeto a ter o Join com a coluna com ID Da Entidade do Parametro
			relacionamento.setColunaObjeto("fb30lpfgts13e");
			// Coluna do objeto que deverá assumir o filtro feito com base no ID do objeto do filtro
			relacionamento.setColunaParametro("ab24id");
			// Indica o setter da classe que receberá a entidade do parametro como parametro 
			relacionamento.setMetodo(this.getClass().getMethod("setAb24ByFb30lpfgts13e", Ab24Base.class));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			// Essa relação se aplica a esta Entidade
			relacionamento.setJoinName("ab24ByFb30lpinss13e");
			// Essa relação se aplica sobre esta Entidade
			relacionamento.setEntidadeDoParametro(new Ab24());
			// Coluna do objeto a ter o Join com a coluna com ID Da Entidade do Parametro
			relacionamento.setColunaObjeto("fb30lpinss13e");
			// Coluna do objeto que deverá assumir o filtro feito com base no ID do objeto do filtro
			relacionamento.setColunaParametro("ab24id");
			// Indica o setter da classe que receberá a entidade do parametro como parametro 
			relacionamento.setMetodo(this.getClass().getMethod("setAb24ByFb30lpinss13e", Ab24Base.class));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			// Essa relação se aplica a esta Entidade
			relacionamento.setJoinName("ab24ByFb30lppis13e");
			// Essa relação se aplica sobre esta Entidade
			relacionamento.setEntidadeDoParametro(new Ab24());
			// Coluna do objeto a ter o Join com a coluna com ID Da Entidade do Parametro
			relacionamento.setColunaObjeto("fb30lppis13e");
			// Coluna do objeto que deverá assumir o filtro feito com base no ID do objeto do filtro
			relacionamento.setColunaParametro("ab24id");
			// Indica o setter da classe que receberá a entidade do parametro como parametro 
			relacionamento.setMetodo(this.getClass().getMethod("setAb24ByFb30lppis13e", Ab24Base.class));
			relacionamentos.add(relacionamento);
			return Collections.unmodifiableList(relacionamentos);
		} catch (Exception e) {
			// A rename of any setter makes getMethod fail here, and the whole relation list
			// becomes unavailable at runtime.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The relation list is built once and cached per instance. The check is not synchronized,
		// so concurrent first calls may each build a list.
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public List<Collection> ormGetRegistrosCascade() {
		// This returns null, not an empty list, so callers must check for null before iterating.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		for (Relacionamento atual : this.joins) {
			// Join names are matched without regard to case. The method returns null when no
			// relation matches.
			if (atual.getJoinName().equalsIgnoreCase(nome)) {
				return atual;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for (Relacionamento atual : this.joins) {
			if (atual.isCascadeJoin()) {
				cascades.add(atual);
			}
		}
		// This returns a new list each call, so the caller may change it without affecting the
		// cache.
		return cascades;
	}

	@Override
	public boolean equals(Object pFb30) {
		// The lazy load runs before the compare, so equals can hit the database and can throw if
		// the row is missing.
		if (isLazy())
			this.loadLazy();
		if (this == pFb30) {
			return true;
		}
		if (null == pFb30) {
			return false;
		}
		// The exact class must match, so a subclass instance never equals a base instance.
		if (getClass() != pFb30.getClass()) {
			return false;
		}

		// Equality uses only the ids of aa65 and ab20; fb30id and all other fields are ignored.
		// Two rows with the same aa65 and ab20 therefore compare equal.
		final Fb30 other = (Fb30) pFb30;
		if (this.aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else {
			if (other.getAa65() == null)
				return false;
			if (this.aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null)
					return false;
			} else if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))
				return false;
		}
		if (this.ab20 == null) {
			if (other.getAb20() != null)
				return false;
		} else {
			if (other.getAb20() == null)
				return false;
			if (this.ab20.getValorId() == null) {
				if (other.getAb20().getValorId() != null)
					return false;
			} else if (!this.ab20.getValorId().equals(other.getAb20().getValorId()))
				return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy())
			this.loadLazy();
		StringBuffer value = new StringBuffer(""); //$NON-NLS-1$
		// The hash is built from the same two ids that equals compares, which keeps the two
		// consistent. For example, ids 5 and 12 hash the string "512". The ids are joined with no
		// separator, so 51 and 2 produce the same string, which is only a collision and not an
		// equality.
		value.append((this.aa65 != null && this.aa65.getValorId() != null) ? (Object) this.aa65.getValorId() : "");
		value.append((this.ab20 != null && this.ab20.getValorId() != null) ? (Object) this.ab20.getValorId() : "");
		return value.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy())
			this.loadLazy();
		int i = 0;
		StringBuilder s = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Only the fixed properties are printed, because the loop runs over propriedades. Custom
		// values at slots 22 and above are left out.
		for (PropriedadeVO atual : propriedades) {
			if (i != 0)
				s.append(";");
			s.append(atual.getNome()).append("=").append(valores[i]);
			i++;
		}
		return s.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
