/*
 * Maps one database row to a Java object with an id, a version, a reference to an Aa30 entity
 * stored in column aa35user, a date, a time and three text columns, plus any custom fields the
 * base class reports for the runtime class. Rows come in through ormQueryCreate, which reads
 * columns in the order of propriedades. Values go out through ormGetValores, which lists them in
 * that same order. Lazy instances hold only their id until a lazy-aware accessor calls loadLazy,
 * which fetches the full row through EntidadeMultitecDAO and copies it in with ormDuplicarLazy.
 * Setters on records that already have an id report each change through informeAlteracao.
 */
package sam.vo.cas.base;

import java.sql.Time;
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
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa35;

public abstract class Aa35Base extends EntidadeMultitec {
	/**
	 * Relationship list built on first request by criaRelacionamentos and then reused by the three
	 * relationship accessors.
	 */
	private List<Relacionamento> joins;

	protected Long aa35id;
	protected Integer aa35versao;
	protected Aa30 aa30;
	protected Date aa35data;
	protected Time aa35hora;
	protected String aa35tarefa;
	protected String aa35tipoaces;
	protected String aa35registro;

	/**
	 * Column metadata in the exact order ormQueryCreate reads and ormGetValores writes. The Aa30
	 * reference sits at position 2 under the column name aa35user, so reordering entries here
	 * without changing both methods misaligns every value.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("aa35id", Types.BIGINT),
		new PropriedadeVO("aa35versao", Types.INTEGER),
		new PropriedadeVO("aa35user", Types.BIGINT),
		new PropriedadeVO("aa35data", Types.DATE),
		new PropriedadeVO("aa35hora", Types.TIME),
		new PropriedadeVO("aa35tarefa", Types.VARCHAR),
		new PropriedadeVO("aa35tipoaces", Types.VARCHAR),
		new PropriedadeVO("aa35registro", Types.VARCHAR),
	};

	/**
	 * Starts the version at 1. With lazy true, the other fields stay empty until the first
	 * lazy-aware accessor loads them.
	 */
	public Aa35Base(final Long aa35id, final boolean lazy) {
		super(lazy);
		this.aa35id = aa35id;
		aa35versao = 1;
	}

	/**
	 * Reads the field without loading, because a lazy instance already has its id and loadLazy
	 * looks the row up by it.
	 */
	public Long getAa35id() {
		return aa35id;
	}

	public void setAa35id(final Long aa35id) {
		this.aa35id = aa35id;
	}

	public Integer getAa35versao() {
		if(isLazy()) {
			loadLazy();
		}
		return aa35versao;
	}

	/**
	 * Loading first makes the comparison see the stored value and keeps a later load from
	 * overwriting the new one. Changes are reported only when an id exists, so unsaved records
	 * report nothing. The number passed matches the property's one-based position in propriedades;
	 * version is second, so it passes 2.
	 */
	public void setAa35versao(final Integer aa35versao) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa35versao, aa35versao)) {
			informeAlteracao(2);
		}
		this.aa35versao = aa35versao;
	}

	public Aa30 getAa30() {
		if(isLazy()) {
			loadLazy();
		}
		return aa30;
	}

	/**
	 * Takes the base type so the reflective lookup in criaRelacionamentos finds it by Aa30Base,
	 * then casts to Aa30. An Aa30Base that is not an Aa30 throws ClassCastException after any
	 * change report.
	 */
	public void setAa30(final Aa30Base aa30) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa30, aa30)) {
			informeAlteracao(3);
		}
		this.aa30 = (Aa30) aa30;
	}

	public Date getAa35data() {
		if(isLazy()) {
			loadLazy();
		}
		return aa35data;
	}

	public void setAa35data(final Date aa35data) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa35data, aa35data)) {
			informeAlteracao(4);
		}
		this.aa35data = aa35data;
	}

	public Time getAa35hora() {
		if(isLazy()) {
			loadLazy();
		}
		return aa35hora;
	}

	public void setAa35hora(final Time aa35hora) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa35hora, aa35hora)) {
			informeAlteracao(5);
		}
		this.aa35hora = aa35hora;
	}

	public String getAa35tarefa() {
		if(isLazy()) {
			loadLazy();
		}
		return aa35tarefa;
	}

	public void setAa35tarefa(final String aa35tarefa) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa35tarefa, aa35tarefa)) {
			informeAlteracao(6);
		}
		this.aa35tarefa = aa35tarefa;
	}

	public String getAa35tipoaces() {
		if(isLazy()) {
			loadLazy();
		}
		return aa35tipoaces;
	}

	public void setAa35tipoaces(final String aa35tipoaces) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa35tipoaces, aa35tipoaces)) {
			informeAlteracao(7);
		}
		this.aa35tipoaces = aa35tipoaces;
	}

	public String getAa35registro() {
		if(isLazy()) {
			loadLazy();
		}
		return aa35registro;
	}

	public void setAa35registro(final String aa35registro) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa35registro, aa35registro)) {
			informeAlteracao(8);
		}
		this.aa35registro = aa35registro;
	}

	@Override
	public void ormQueryCreate(final IResultSetControl resultado, int i) throws Exception {
		aa35id = resultado.getLong(i++);
		aa35versao = resultado.getInteger(i++);
		aa30 = new Aa30(resultado.getLong(i++), true);
		aa35data = resultado.getDate(i++);
		aa35hora = resultado.getTime(i++);
		aa35tarefa = resultado.getString(i++);
		aa35tipoaces = resultado.getString(i++);
		aa35registro = resultado.getString(i++);
		PropriedadeCustom[] lista = super.getCustomFields(getClass());
		if(lista != null) {
			for(int x = 0; x < lista.length; x++) {
				setCustomFieldValue(lista[x].getNome(), resultado.getObject(i++, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Every failure, including the not-found case thrown inside the try, reaches callers wrapped
	 * as MultitecRuntimeException with the generic message. isLazy is cleared only after the copy
	 * succeeds, so a failed load is tried again on the next access.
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
	 * Copies every column field and custom field value from an instance of the concrete Aa35
	 * class; any other EntidadeMultitec throws ClassCastException. Custom values are set with
	 * false as the third argument, as in ormQueryCreate.
	 */
	public void ormDuplicarLazy(final EntidadeMultitec entidade) {
		final Aa35 obj = (Aa35) entidade;
		aa35id = obj.aa35id;
		aa35versao = obj.aa35versao;
		aa30 = obj.aa30;
		aa35data = obj.aa35data;
		aa35hora = obj.aa35hora;
		aa35tarefa = obj.aa35tarefa;
		aa35tipoaces = obj.aa35tipoaces;
		aa35registro = obj.aa35registro;
		PropriedadeCustom[] listaCustom = super.getCustomFields(getClass());
		if(listaCustom != null) {
			for(int x = 0; x < listaCustom.length; x++) {
				setCustomFieldValue(listaCustom[x].getNome(), obj.getCustomFieldValue(listaCustom[x].getNome()), false);
			}
		}
	}

	/**
	 * Going through the getters loads a lazy instance first. Slot 2 holds only the Aa30 id, and
	 * slot 3 turns the date into a java.sql.Date by its milliseconds. Custom values fill slots
	 * from 8 on, so two custom fields land in slots 8 and 9, and the length taken from
	 * ormGetPropriedades must cover them.
	 */
	public Object[] ormGetValores() {
		final Object[] resultado = new Object[ormGetPropriedades().length];
		resultado[0] = getAa35id();
		resultado[1] = getAa35versao();
		resultado[2] = (getAa30() == null ? null : getAa30().getValorId());
		resultado[3] = (Date) (getAa35data() == null ? null : new java.sql.Date(this.getAa35data().getTime()));
		resultado[4] = getAa35hora();
		resultado[5] = getAa35tarefa();
		resultado[6] = getAa35tipoaces();
		resultado[7] = getAa35registro();
		PropriedadeCustom[] lista = super.getCustomFields(getClass());
		if(lista != null) {
			for(int x = 0; x < lista.length; x++) {
				resultado[8 + x] = this.getCustomFieldValue(lista[x].getNome());
			}
		}
		return resultado;
	};

	public String getCampoId() {
		return "aa35id";
	}

	public Long getValorId() {
		return aa35id;
	}

	public void ormSetValorId(Long valorId) {
		this.aa35id = valorId;
	}

	public String ormGetCampoVersao() {
		return "aa35versao";
	}

	/**
	 * Goes through the setter so that a version change on a saved record is reported like any
	 * other edit.
	 */
	public void ormSetValorVersao(int versao) {
		this.setAa35versao(versao);
	}

	public int ormGetValorVersao() {
		return aa35versao;
	}

	/**
	 * Returns the fixed array when the class has no custom fields. Otherwise it returns the
	 * combined array from criaPropriedadesAgrupadas, whose length ormGetValores uses.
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

	/**
	 * Returns the given index unchanged.
	 */
	public int ormGetIndexId(int esteIndex) {
		return 0 + esteIndex;
	}

	/**
	 * Builds the single join from column aa35user to aa30id of Aa30. The setter is found by
	 * reflection with parameter type Aa30Base, so renaming setAa30 or changing its parameter type
	 * fails here at runtime as a RuntimeException. The returned list is unmodifiable.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
		try {
			Relacionamento joinTemp;
			joinTemp = new Relacionamento();
        	joinTemp = new Relacionamento();
        	joinTemp.setJoinName("aa30");
        	joinTemp.setEntidadeDoParametro(new Aa30());
        	joinTemp.setColunaObjeto("aa35user");
        	joinTemp.setColunaParametro("aa30id");
        	joinTemp.setMetodo(this.getClass().getMethod("setAa30", new Class[]{Aa30Base.class}));
        	lista.add(joinTemp);
        	return Collections.unmodifiableList(lista);
		}
		catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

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
	 * Matches join names ignoring case and returns null when none matches.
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

	/**
	 * Returns a new list holding only the joins flagged as cascade.
	 */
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
	 * Loads a lazy instance before comparing; a null or an object of another runtime class is
	 * never equal.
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
		return false;
	}

	public int hashCode() {
		if(isLazy()) {
			loadLazy();
		}
		return super.hashCode();
	}

	/**
	 * Pairs each base column name with its value as name=value separated by semicolons, for
	 * example aa35id=5;aa35versao=1. Custom fields are left out because only propriedades is
	 * walked, even when ormGetValores holds more slots.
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
