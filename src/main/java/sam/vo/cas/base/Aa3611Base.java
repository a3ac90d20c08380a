/*
 * Maps one database row to a Java object with an id, a version, a reference to an Aa361 entity
 * stored in column aa3611objspread, and two integer columns, plus any custom fields the base class
 * reports for the runtime class. ormQueryCreate and ormGetValores both follow the order of
 * propriedades, so reading and writing stay aligned. Lazy instances hold only their id until a
 * lazy-aware getter or setter calls loadLazy, which fetches the row through EntidadeMultitecDAO
 * and copies it via ormDuplicarLazy. Equality and hash codes rest on the referenced Aa361 id and
 * the two integer columns, never on this row's id or version.
 */
package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa361;
import sam.vo.cadastro.Aa3611;

public abstract class Aa3611Base extends EntidadeMultitec {
	private List<Relacionamento> joins;

	protected Long aa3611id;
	protected Integer aa3611versao;
	protected Aa361 aa361;
	protected Integer aa3611colorigem;
	protected Integer aa3611coldestino;

	/**
	 * Column metadata in the order ormQueryCreate reads and ormGetValores writes. The Aa361
	 * reference is position 2, under column aa3611objspread.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("aa3611id", Types.BIGINT),
		new PropriedadeVO("aa3611versao", Types.INTEGER),
		new PropriedadeVO("aa3611objspread", Types.BIGINT),
		new PropriedadeVO("aa3611colorigem", Types.INTEGER),
		new PropriedadeVO("aa3611coldestino", Types.INTEGER),
	};

	/**
	 * Sets the version to 1; a lazy instance keeps only this id until it is first loaded.
	 */
	public Aa3611Base(final Long aa3611id, final boolean lazy) {
		super(lazy);
		this.aa3611id = aa3611id;
		aa3611versao = 1;
	}

	public Long getAa3611id() {
		return aa3611id;
	}

	public void setAa3611id(final Long aa3611id) {
		this.aa3611id = aa3611id;
	}

	public Integer getAa3611versao() {
		if(isLazy()) {
			loadLazy();
		}
		return aa3611versao;
	}

	/**
	 * Loads first so that the comparison sees the stored value and a later load cannot overwrite
	 * the new one. Changes are reported only for records with an id, passing the property's
	 * one-based position in propriedades.
	 */
	public void setAa3611versao(final Integer aa3611versao) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa3611versao, aa3611versao)) {
			informeAlteracao(2);
		}
		this.aa3611versao = aa3611versao;
	}

	public Aa361 getAa361() {
		if(isLazy()) {
			loadLazy();
		}
		return aa361;
	}

	/**
	 * Accepts the base type to match the reflective lookup in criaRelacionamentos, then casts to
	 * Aa361. A non-Aa361 argument throws ClassCastException after any change report.
	 */
	public void setAa361(final Aa361Base aa361) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa361, aa361)) {
			informeAlteracao(3);
		}
		this.aa361 = (Aa361) aa361;
	}

	public Integer getAa3611colorigem() {
		if(isLazy()) {
			loadLazy();
		}
		return aa3611colorigem;
	}

	public void setAa3611colorigem(final Integer aa3611colorigem) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa3611colorigem, aa3611colorigem)) {
			informeAlteracao(4);
		}
		this.aa3611colorigem = aa3611colorigem;
	}

	public Integer getAa3611coldestino() {
		if(isLazy()) {
			loadLazy();
		}
		return aa3611coldestino;
	}

	public void setAa3611coldestino(final Integer aa3611coldestino) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa3611coldestino, aa3611coldestino)) {
			informeAlteracao(5);
		}
		this.aa3611coldestino = aa3611coldestino;
	}

	@Override
	public void ormQueryCreate(final IResultSetControl resultado, int i) throws Exception {
		aa3611id = resultado.getLong(i++);
		aa3611versao = resultado.getInteger(i++);
		aa361 = new Aa361(resultado.getLong(i++), true);
		aa3611colorigem = resultado.getInteger(i++);
		aa3611coldestino = resultado.getInteger(i++);
		PropriedadeCustom[] lista = super.getCustomFields(getClass());
		if(lista != null) {
			for(int x = 0; x < lista.length; x++) {
				setCustomFieldValue(lista[x].getNome(), resultado.getObject(i++, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Wraps every failure, the not-found case included, in MultitecRuntimeException with the
	 * generic message. isLazy stays true after a failure, so the next access tries again.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec lazyInstance;
			lazyInstance = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if(lazyInstance != null) {
				ormDuplicarLazy(lazyInstance);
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
	 * Copies column and custom field values from a loaded Aa3611; a different entity class throws
	 * ClassCastException.
	 */
	public void ormDuplicarLazy(final EntidadeMultitec entidade) {
		final Aa3611 obj = (Aa3611) entidade;
		aa3611id = obj.aa3611id;
		aa3611versao = obj.aa3611versao;
		aa361 = obj.aa361;
		aa3611colorigem = obj.aa3611colorigem;
		aa3611coldestino = obj.aa3611coldestino;
		PropriedadeCustom[] listaCustom = super.getCustomFields(getClass());
		if(listaCustom != null) {
			for(int x = 0; x < listaCustom.length; x++) {
				setCustomFieldValue(listaCustom[x].getNome(), obj.getCustomFieldValue(listaCustom[x].getNome()), false);
			}
		}
	}

	/**
	 * Uses the getters, which load a lazy instance. Slot 2 carries only the Aa361 id. Custom
	 * values start at slot 5, so one custom field lands in slot 5 of a six-slot array.
	 */
	public Object[] ormGetValores() {
		final Object[] resultado = new Object[ormGetPropriedades().length];
		resultado[0] = getAa3611id();
		resultado[1] = getAa3611versao();
		resultado[2] = (getAa361() == null ? null : getAa361().getValorId());
		resultado[3] = getAa3611colorigem();
		resultado[4] = getAa3611coldestino();
		PropriedadeCustom[] lista = super.getCustomFields(getClass());
		if(lista != null) {
			for(int x = 0; x < lista.length; x++) {
				resultado[5 + x] = this.getCustomFieldValue(lista[x].getNome());
			}
		}
		return resultado;
	};

	public String getCampoId() {
		return "aa3611id";
	}

	public Long getValorId() {
		return aa3611id;
	}

	public void ormSetValorId(Long valorId) {
		this.aa3611id = valorId;
	}

	public String ormGetCampoVersao() {
		return "aa3611versao";
	}

	/**
	 * Routed through the setter so the version change is reported for saved records.
	 */
	public void ormSetValorVersao(int versao) {
		this.setAa3611versao(versao);
	}

	public int ormGetValorVersao() {
		return aa3611versao;
	}

	/**
	 * The fixed array serves when the class has no custom fields. Otherwise
	 * criaPropriedadesAgrupadas builds the array whose length sizes ormGetValores.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		if(super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	public void validar() throws ValidacaoCadastroException {
	}

	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	public int ormGetIndexId(int esteIndex) {
		return 0 + esteIndex;
	}

	/**
	 * Defines the only join, from aa3611objspread to aa361id of Aa361. setAa361 is looked up by
	 * reflection with an Aa361Base parameter, so renaming it or changing that type surfaces here
	 * as a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
		try {
			Relacionamento joinTemp;
			joinTemp = new Relacionamento();
        	joinTemp = new Relacionamento();
        	joinTemp.setJoinName("aa361");
        	joinTemp.setEntidadeDoParametro(new Aa361());
        	joinTemp.setColunaObjeto("aa3611objspread");
        	joinTemp.setColunaParametro("aa361id");
        	joinTemp.setMetodo(this.getClass().getMethod("setAa361", new Class[]{Aa361Base.class}));
        	lista.add(joinTemp);
        	return Collections.unmodifiableList(lista);
		}
		catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	/**
	 * Builds the join list on first use and then returns the same unmodifiable list.
	 */
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	/**
	 * Case-insensitive match on the join name; returns null when nothing matches.
	 */
	public Relacionamento ormGetRelacionamentoByName(String nomeAtributo) throws Exception {
		if(joins == null) {
			joins = criaRelacionamentos();
		}
		for(final Relacionamento rel: joins) {
			if(rel.getJoinName().equalsIgnoreCase(nomeAtributo)) {
				return rel;
			}
		}
		return null;
	}

	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		final List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (final Relacionamento r : joins) {
			if (r.isCascadeJoin()) {
				lista.add(r);
			}
		}
		return lista;
	}

	/**
	 * Two instances are equal when their Aa361 references are both null or carry the same id, with
	 * two null ids counting as equal, and both integer columns match, null matching null. This
	 * side reads its fields directly after loading itself, while the other side is read through
	 * getters, which load it if it is lazy.
	 */
	public boolean equals(Object obj) {
		if(isLazy()) {
			loadLazy();
		}
		if(this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Aa3611 objeto = (Aa3611) obj;
		if (aa361 == null) {
			if (objeto.getAa361() != null) {
				return false;
			}
		}
		else {
			if (objeto.getAa361() == null) {
				return false;
			}
			else if (aa361.getValorId() == null) {
				if (objeto.getAa361().getValorId() != null) {
					return false;
				}
			}
			else if (!aa361.getValorId().equals(objeto.getAa361().getValorId())) {
				return false;
			}
		}
		if (aa3611colorigem == null) {
			if (objeto.getAa3611colorigem() != null) {
				return false;
			}
		}
		else if (!aa3611colorigem.equals(objeto.getAa3611colorigem())) {
			return false;
		}
		if (aa3611coldestino == null) {
			if (objeto.getAa3611coldestino() != null) {
				return false;
			}
		}
		else if (!aa3611coldestino.equals(objeto.getAa3611coldestino())) {
			return false;
		}
		return true;
	}

	/**
	 * Concatenates the same three values as text, with empty text for nulls, so equal objects hash
	 * alike. For example, Aa361 id 7, colorigem 1 and coldestino 23 give 7123, the same as 71, 2
	 * and 3.
	 */
	public int hashCode() {
		if(isLazy()) {
			loadLazy();
		}
		StringBuffer temp = new StringBuffer("");
		temp.append(aa361 == null || aa361.getValorId() == null ? "" : aa361.getValorId());
		temp.append(aa3611colorigem == null ? "" : aa3611colorigem);
		temp.append(aa3611coldestino == null ? "" : aa3611coldestino);
		return temp.toString().hashCode();
	}

	/**
	 * Lists only the base columns as name=value pairs joined by semicolons; custom field values in
	 * ormGetValores are not shown.
	 */
	public String toString() {
		if(isLazy()) {
			loadLazy();
		}
		int i = 0;
		StringBuilder resultado = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for (PropriedadeVO prop : propriedades) {
			if (i != 0) {
				resultado.append(";");
			}
			resultado.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return resultado.toString();
	}
}
