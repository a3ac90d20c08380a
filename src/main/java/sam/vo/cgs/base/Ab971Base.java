/*
 * Maps one table row, whose columns are listed in propriedades, onto typed fields and back for the
 * EntidadeMultitec persistence layer. An instance built with lazy set to true holds only its id
 * until an accessor, equals, hashCode or toString calls loadLazy, which fetches the full row
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. ormQueryCreate reads result
 * columns and ormGetValores produces values in the same order as propriedades, with custom fields
 * appended after the five fixed ones. The ab97 link is kept as an Ab97 object but read and written
 * as its id, and criaRelacionamentos tells the layer which columns join it.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab97;
import cadastro.Ab971;

/**
 * The unchecked suppression covers the raw ArrayList that criaRelacionamentos assigns to a typed
 * list.
 */
@SuppressWarnings("unchecked")
public abstract class Ab971Base extends EntidadeMultitec{
	//---------------------------------------------------------------------------------------------------------------//
	PropriedadeVO[] propriedades = {new PropriedadeVO("ab971id", java.sql.Types.BIGINT), new PropriedadeVO("ab971versao", java.sql.Types.INTEGER), new PropriedadeVO("ab971temp", java.sql.Types.BIGINT), new PropriedadeVO("ab971dias", java.sql.Types.INTEGER), new PropriedadeVO("ab971adicional", java.sql.Types.DOUBLE)};
	//---------------------------------------------------------------------------------------------------------------//
	private List<Relacionamento> joins;

	//---------------------------------------------------------------------------------------------------------------//
	protected Long ab971id;
	protected Integer ab971versao;
	/**
	 * Rows carry only the linked id, so ormQueryCreate fills this with a lazy Ab97 and
	 * ormGetValores writes back just its getValorId().
	 */
	protected Ab97 ab97;
	protected Integer ab971dias;
	protected Decimal ab971adicional;

	//---------------------------------------------------------------------------------------------------------------//
	public Ab971Base(Long ab971id, boolean lazy) {
		// The superclass keeps the lazy flag that every isLazy check below reads and that loadLazy
		// clears.
		super(lazy);
		this.ab971id = ab971id;
		// A new instance starts at version 1; ormQueryCreate and ormDuplicarLazy overwrite it with
		// the stored value.
		this.ab971versao = 1;
	}//fim do Construtor...

	//---------------------------------------------------------------------------------------------------------------//
	public Long getAb971id() {
		return this.ab971id;
	}//fim do [getAb971id]...

	/**
	 * Unlike the other setters this neither loads lazily nor reports a change, and because
	 * loadLazy fetches by getValorId, changing the id changes which row a later load reads.
	 */
	public void setAb971id(Long ab971id) {
		this.ab971id = ab971id;
	}//fim do [setAb971id]...

	//---------------------------------------------------------------------------------------------------------------//
	public Integer getAb971versao() {
		// A lazy instance fetches its row first, so the caller sees the stored value rather than a
		// field that was never filled.
		if (isLazy()) {
			loadLazy();
		}
		return this.ab971versao;
	}//fim do [getAb971versao]...

	public void setAb971versao(Integer ab971versao) {
		if (isLazy()) {
			loadLazy();
		}
		// A change is reported only for an entity that already has an id, and only when the value
		// really differs. The number passed is the property's position in propriedades counted
		// from one: ab971versao sits at index 1, so it reports 2.
		if (getValorId() != null && !isEquals(this.ab971versao, ab971versao)) {
			informeAlteracao(2);
		}
		this.ab971versao = ab971versao;
	}//fim do [setAb971versao]...

	//---------------------------------------------------------------------------------------------------------------//
	public Ab97 getAb97() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab97;
	}//fim do [getAb97]...

	public void setAb97(Ab97Base entidade) {
		if (isLazy()) {
			loadLazy();
		}
		// The whole entity is compared through isEquals, and the change reported is 3, the
		// position of the ab971temp column that stores this link.
		if (getValorId() != null && !isEquals(this.ab97, entidade)) {
			informeAlteracao(3);
		}
		// The cast means an Ab97Base that is not an Ab97 throws ClassCastException; the declared
		// Ab97Base parameter is the exact type criaRelacionamentos looks up by reflection.
		this.ab97 = (Ab97) entidade;
	}//fim do [setAb97]...

	//---------------------------------------------------------------------------------------------------------------//
	public Integer getAb971dias() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab971dias;
	}//fim do [getAb971dias]...

	public void setAb971dias(Integer ab971dias) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab971dias, ab971dias)) {
			// Reports position 4, the ab971dias column.
			informeAlteracao(4);
		}
		this.ab971dias = ab971dias;
	}//fim do [setAb971dias]...

	//---------------------------------------------------------------------------------------------------------------//
	public Decimal getAb971adicional() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab971adicional;
	}//fim do [getAb971adicional]...

	public void setAb971adicional(Decimal ab971adicional) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab971adicional, ab971adicional)) {
			// Reports position 5, the ab971adicional column.
			informeAlteracao(5);
		}
		this.ab971adicional = ab971adicional;
	}//fim do [setAb971adicional]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public void ormQueryCreate(IResultSetControl resultado, int startIndex) throws Exception {
		// Columns are read at fixed offsets that match the order of propriedades; with startIndex
		// 1, ab971id is column 1 and ab971adicional column 5.
		this.ab971id = resultado.getLong((startIndex + 0));
		this.ab971versao = resultado.getInteger((startIndex + 1));
		// Only the foreign key is known here, so a lazy Ab97 carrying that id is created and loads
		// itself when first accessed.
		this.ab97 = new Ab97((resultado.getLong((startIndex + 2))), true);
		this.ab971dias = resultado.getInteger((startIndex + 3));
		this.ab971adicional = resultado.getDecimal((startIndex + 4));
		// Custom fields follow the five fixed columns, so with startIndex 1 the first custom value
		// is read from column 6.
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				setCustomFieldValue(customs[i].getNome(), resultado.getObject((startIndex + 5 + i), MultiSQLType.NO_TYPED), false);
			}//fim do for...
		}//fim do if...
	}//fim do [ormQueryCreate]...

	//---------------------------------------------------------------------------------------------------------------//
	private void loadLazy() {
		// Fetches this entity's row by class and id and copies it in. The not-found exception is
		// thrown inside the try, so callers receive it as the cause of the generic loading error.
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec tec = dao.getInstancia(getClass(), getValorId());
			if (tec == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}//fim do if...
			ormDuplicarLazy(tec);
			// The flag is cleared only after the copy succeeds, so a failed load leaves the
			// instance lazy and the next access tries again.
			this.isLazy = false;
		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}//fim do catch...
	}//fim do [loadLazy]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public void ormDuplicarLazy(EntidadeMultitec multitec) {
		// Copies the field references from the freshly loaded instance, including the same ab97
		// object, then copies custom field values by name.
		Ab971 loadLazy = (Ab971) multitec;
		this.ab971id = loadLazy.ab971id;
		this.ab971versao = loadLazy.ab971versao;
		this.ab97 = loadLazy.ab97;
		this.ab971dias = loadLazy.ab971dias;
		this.ab971adicional = loadLazy.ab971adicional;
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				setCustomFieldValue(customs[i].getNome(), loadLazy.getCustomFieldValue(customs[i].getNome()), false);
			}//fim do for...
		}//fim do if...
	}//fim do [ormDuplicarLazy]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public Object[] ormGetValores() {
		// The array is sized from ormGetPropriedades so that slots for custom fields exist; the
		// getters used here trigger loadLazy on a lazy instance.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getAb971id();
		valores[1] = getAb971versao();
		// The link is written as the referenced id, matching the BIGINT ab971temp column.
		valores[2] = getAb97() == null ? null : getAb97().getValorId();
		valores[3] = getAb971dias();
		valores[4] = getAb971adicional();
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				valores[5 + i] = getCustomFieldValue(customs[i].getNome());
			}//fim do for...
		}//fim do if...
		return valores;
	}//fim do [ormGetValores]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public String getCampoId() {
		return "ab971id";
	}//fim do [getCampoId]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public Long getValorId() {
		return this.ab971id;
	}//fim do [getValorId]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public void ormSetValorId(Long valorId) {
		this.ab971id = valorId;
	}//fim do [ormSetValorId]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public String ormGetCampoVersao() {
		return "ab971versao";
	}//fim do [ormGetCampoVersao]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public void ormSetValorVersao(int valorVersao) {
		// Goes through the setter so that a version change is reported like any other edit.
		setAb971versao(valorVersao);
	}//fim do [ormSetValorVersao]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public int ormGetValorVersao() {
		return this.ab971versao;
	}//fim do [ormGetValorVersao]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, the combined list from criaPropriedadesAgrupadas is returned,
		// which is why value arrays and column offsets reach past index 4.
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return this.propriedades;
		}//fim do else...
	}//fim do [ormGetPropriedades]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}//fim do [ormGetSequenceName]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public int ormGetIndexId(int startIndex) {
		// The id is the first column of this entity's block, so its index equals startIndex.
		return (0 + startIndex);
	}//fim do [ormGetIndexId]...

	//---------------------------------------------------------------------------------------------------------------//
	private List<Relacionamento> criaRelacionamentos() {
		// Declares the single join: column ab971temp of this row matches ab97id of Ab97, and each
		// loaded Ab97 is handed to setAb97. That setter is found with the exact Ab97Base parameter
		// type, so a changed signature surfaces as the RuntimeException below. The list is
		// returned unmodifiable.
		List<Relacionamento> list = new ArrayList(1);
		try {
			Relacionamento rel;
			rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("ab97");
			rel.setEntidadeDoParametro(new Ab97());
			rel.setColunaObjeto("ab971temp");
			rel.setColunaParametro("ab97id");
			rel.setMetodo(getClass().getMethod("setAb97", Ab97Base.class));
			list.add(rel);
			return Collections.unmodifiableList(list);
		} catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}//fim do catch...
	}//fim do [criaRelacionamentos]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The list is built on first use and kept in joins for the life of the instance.
		if (joins == null) {
			joins = criaRelacionamentos();
		}//fim do if...
		return this.joins;
	}//fim do [ormGetAllRelacionamentos]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// No child collections are cascaded from this entity; this is signalled with null rather
		// than an empty list.
		return null;
	}//fim do [ormGetRegistrosCascade]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public Relacionamento ormGetRelacionamentoByName(String cascadeName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}//fim do if...
		for (Relacionamento rel : joins) {
			// Names match ignoring case, so "AB97" finds the ab97 join; an unknown name yields
			// null.
			if (rel.getJoinName().equalsIgnoreCase(cascadeName)) {
				return rel;
			}//fim do if...
		}//fim do for...
		return null;
	}//fim do [ormGetRelacionamentoByName]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}//fim do if...
		List<Relacionamento> cascata = new ArrayList<Relacionamento>();
		for (Relacionamento rel : joins) {
			// Reduces the cached joins to those flagged through setCascadeJoin.
			if (rel.isCascadeJoin())
				cascata.add(rel);
		}//fim do for...
		return cascata;
	}//fim do [ormGetRelacionamentosCascade]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public boolean equals(Object obj) {
		// Equality ignores id, version and ab971adicional. Two instances are equal when their ab97
		// ids and ab971dias match, with null equal only to null. The lazy state is loaded first,
		// and other is read through its getters so that it loads too.
		if (isLazy()) {
			loadLazy();
		}
		if (this == obj) {
			return true;
		}//fim do if...
		if (null == obj) {
			return false;
		}//fim do if...
		// Exact class comparison, so an instance never equals one of a different concrete class.
		if (getClass() != obj.getClass()) {
			return false;
		}//fim do if...
		Ab971 other = (Ab971) obj;
		if (ab97 == null) {
			if (other.getAb97() != null) {
				return false;
			}//fim do if...
		} else if (other.getAb97() == null) {
			return false;
		} else if (this.ab97.getValorId() == null) {
			if (other.getAb97().getValorId() != null) {
				return false;
			}
		} else if (!this.ab97.getValorId().equals(other.getAb97().getValorId())) {
			return false;
		}//fim do if...
		if (ab971dias == null) {
			if (other.getAb971dias() != null) {
				return false;
			}
		} else if (!ab971dias.equals(other.getAb971dias())) {
			return false;
		}//fim do if...
		return true;
	}//fim do [equals]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		// Built from the same two fields equals uses, joined as text: an ab97 id of 12 and
		// ab971dias of 30 give "1230", and the String hash of that is returned. Null parts add
		// nothing, so equal objects always get equal hashes.
		StringBuffer builder = new StringBuffer("");
		builder.append(this.ab97 == null || this.ab97.getValorId() == null ? "" : this.ab97.getValorId());
		builder.append(this.ab971dias == null ? "" : this.ab971dias);
		return builder.toString().hashCode();
	}//fim do [hashCode]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int cont = 0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = ormGetValores();
		// Walks only the fixed propriedades, so custom fields are left out. The output looks like
		// ab971id=5;ab971versao=1;ab971temp=12;..., with the link shown as its id.
		for (PropriedadeVO propriedade : propriedades) {
			if (cont != 0) {
				builder.append(";");
			}//fim do if...
			builder.append(propriedade.getNome()).append("=").append(valores[cont]);
			cont++;
		}//fim do for...
		return builder.toString();
	}//fim do [toString]...

	//---------------------------------------------------------------------------------------------------------------//
	@Override
	public void validar() throws ValidacaoCadastroException {
	}// fim do [validar]...

	//---------------------------------------------------------------------------------------------------------------//
}//fim da classe...
