/*
 * Maps one row of a table to an entity with thirteen fixed columns, plus any custom columns the
 * framework reports for the class. ormQueryCreate reads a result-set row by column offset,
 * ormGetValores writes the values back in the same order, and ormDuplicarLazy copies them from a
 * loaded instance. A lazy instance holds only its id; every getter and setter except those for the
 * id first calls loadLazy, which fetches the full record through the DAO and copies it in. Setters
 * report a change to informeAlteracao only for a record that already has an id. Equality and
 * hashing use the company id and the code, which form the unique key.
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab85;

/**
 * 
 *         Classe base da entidade Ab85.
 * 
 *         Referência para Chaves Primárias: 1. ID (ab85id:Long);
 * 
 *         Referência para Chaves Únicas: 2. EMPRESA (aa65:Aa65) e CÓDIGO
 *         (ab85codigo:String);
 * 
 */

public abstract class Ab85Base extends EntidadeMultitec {

	/**
	 * Column order here is the contract for the whole class: ormQueryCreate offsets, ormGetValores
	 * indices and toString all follow it, and each setter reports its change as this position plus
	 * one. For example, ab85versao is at index 1 and is reported as 2. The ab85empresa column
	 * holds the id of the related Aa65.
	 */
	PropriedadeVO[] propriedades = { //
			new PropriedadeVO("ab85id", Types.BIGINT), //
			new PropriedadeVO("ab85versao", Types.INTEGER), //
			new PropriedadeVO("ab85empresa", Types.BIGINT), //
			new PropriedadeVO("ab85codigo", Types.VARCHAR), //
			new PropriedadeVO("ab85descr", Types.VARCHAR), //
			new PropriedadeVO("ab85tipo", Types.INTEGER), //
			new PropriedadeVO("ab85ti", Types.INTEGER), //
			new PropriedadeVO("ab85ni", Types.VARCHAR), //
			new PropriedadeVO("ab85fpas", Types.INTEGER), //
			new PropriedadeVO("ab85codterc", Types.VARCHAR), //
			new PropriedadeVO("ab85di", Types.DATE), //
			new PropriedadeVO("ab85du", Types.VARCHAR), //
			new PropriedadeVO("ab85nv", Types.INTEGER) //
	};

	/**
	 * Built by criaRelacionamentos on first use from any of the three relationship methods, then
	 * reused; the list is unmodifiable.
	 */
	private List<Relacionamento> joins;

	protected java.lang.Long ab85id;

	protected java.lang.Integer ab85versao;

	/**
	 * Backs the ab85empresa column. When read from a row it is a lazy Aa65 carrying only its id.
	 */
	protected Aa65 aa65;

	protected java.lang.String ab85codigo;

	protected java.lang.String ab85descr;

	protected java.lang.Integer ab85tipo;

	protected java.lang.Integer ab85ti;

	protected java.lang.String ab85ni;

	protected java.lang.Integer ab85fpas;

	protected java.lang.String ab85codterc;

	protected java.util.Date ab85di;

	protected java.lang.String ab85du;

	protected java.lang.Integer ab85nv;

	/**
	 * A new instance starts at version 1, and all other fields stay null until they are set or
	 * loaded.
	 */
	public Ab85Base(Long ab85id, boolean lazy) {
		super(lazy);
		this.ab85id = ab85id;
		this.ab85versao = Integer.valueOf(1);
	}

	/* Gets and Sets */
	public java.lang.Long getAb85id() {
		return this.ab85id;
	}

	/**
	 * Neither loads lazy data nor reports a change, because the id is what loadLazy uses to find
	 * the record.
	 */
	public void setAb85id(Long ab85id) {
		this.ab85id = ab85id;
	}

	public java.lang.Integer getAb85versao() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab85versao;
	}

	public void setAb85versao(java.lang.Integer ab85versao) {
		if (isLazy()) {
			loadLazy();
		}
		// Reports only for a persisted record (non-null id) and only when isEquals finds the value
		// different, so setting the same value again records nothing.
		if (getValorId() != null && !isEquals(this.ab85versao, ab85versao)) {
			informeAlteracao(2);
		}
		this.ab85versao = ab85versao;
	}

	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return this.aa65;
	}

	/**
	 * Quando uma entidade define um campo com Classe relacionada, o Set deve ser feito como Aa65Base
	 */
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa65, aa65)) {
			informeAlteracao(3);
		}
		// The parameter type is Aa65Base so that the reflective lookup in criaRelacionamentos
		// finds this method; the cast requires the argument to actually be an Aa65.
		this.aa65 = (Aa65) aa65;
	}

	public java.lang.String getAb85codigo() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab85codigo;
	}

	public void setAb85codigo(java.lang.String ab85codigo) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab85codigo, ab85codigo)) {
			informeAlteracao(4);
		}
		this.ab85codigo = ab85codigo;
	}

	public java.lang.String getAb85descr() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab85descr;
	}

	public void setAb85descr(java.lang.String ab85descr) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab85descr, ab85descr)) {
			informeAlteracao(5);
		}
		this.ab85descr = ab85descr;
	}

	public java.lang.Integer getAb85tipo() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab85tipo;
	}

	public void setAb85tipo(java.lang.Integer ab85tipo) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab85tipo, ab85tipo)) {
			informeAlteracao(6);
		}
		this.ab85tipo = ab85tipo;
	}

	public java.lang.Integer getAb85ti() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab85ti;
	}

	public void setAb85ti(java.lang.Integer ab85ti) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab85ti, ab85ti)) {
			informeAlteracao(7);
		}
		this.ab85ti = ab85ti;
	}

	public java.lang.String getAb85ni() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab85ni;
	}

	public void setAb85ni(java.lang.String ab85ni) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab85ni, ab85ni)) {
			informeAlteracao(8);
		}
		this.ab85ni = ab85ni;
	}

	public java.lang.Integer getAb85fpas() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab85fpas;
	}

	public void setAb85fpas(java.lang.Integer ab85fpas) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab85fpas, ab85fpas)) {
			informeAlteracao(9);
		}
		this.ab85fpas = ab85fpas;
	}

	public java.lang.String getAb85codterc() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab85codterc;
	}

	public void setAb85codterc(java.lang.String ab85codterc) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab85codterc, ab85codterc)) {
			informeAlteracao(10);
		}
		this.ab85codterc = ab85codterc;
	}

	public java.util.Date getAb85di() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab85di;
	}

	public void setAb85di(java.util.Date ab85di) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab85di, ab85di)) {
			informeAlteracao(11);
		}
		this.ab85di = ab85di;
	}

	public java.lang.String getAb85du() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab85du;
	}

	public void setAb85du(java.lang.String ab85du) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab85du, ab85du)) {
			informeAlteracao(12);
		}
		this.ab85du = ab85du;
	}

	public java.lang.Integer getAb85nv() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab85nv;
	}

	public void setAb85nv(java.lang.Integer ab85nv) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab85nv, ab85nv)) {
			informeAlteracao(13);
		}
		this.ab85nv = ab85nv;
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int offset) throws Exception {
		// offset is the first column of this entity in the row, so the entity can be read from a
		// wider joined row. With offset 5, ab85id comes from column 5 and ab85nv from column 17.
		ab85id = rs.getLong(offset + 0);
		ab85versao = rs.getInteger(offset + 1);
		// Only the company id is read; the Aa65 loads its other fields on its first getter call.
		aa65 = new Aa65(rs.getLong(offset + 2), true);
		ab85codigo = rs.getString(offset + 3);
		ab85descr = rs.getString(offset + 4);
		ab85tipo = rs.getInteger(offset + 5);
		ab85ti = rs.getInteger(offset + 6);
		ab85ni = rs.getString(offset + 7);
		ab85fpas = rs.getInteger(offset + 8);
		ab85codterc = rs.getString(offset + 9);
		ab85di = rs.getDate(offset + 10);
		ab85du = rs.getString(offset + 11);
		ab85nv = rs.getInteger(offset + 12);

		// Insere os campos custom automaticamente
		PropriedadeCustom[] propriedades = super.getCustomFields(getClass());
		// Custom columns follow the thirteen fixed ones, so the i-th custom field is read from
		// offset + 13 + i.
		if (propriedades != null) {
			for (int i = 0; i < propriedades.length; i++) {
				Object valor = rs.getObject(offset + 13 + i, MultiSQLType.NO_TYPED);
				setCustomFieldValue(propriedades[i].getNome(), valor, false);
			}
		}
	}

	/**
	 * Needs getValorId to be set, because the id is the lookup key. The "not found" exception is
	 * itself caught below and rewrapped with the general message, keeping it as the cause.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec entidade = dao.getInstancia(getClass(), getValorId());
			if (entidade == null) {
				throw new MultitecRuntimeException((new StringBuilder("Registro Lazy não localizado no Banco de Dados. Classe ")).append(getClass().getSimpleName()).append(" Id: ").append(getValorId()).append("").toString());
			}
			ormDuplicarLazy(entidade);
			// Cleared only after copying succeeds, so a failed load leaves the instance lazy and
			// the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec multitec) {
		// The argument must be an Ab85. Fields are assigned by reference, so the related Aa65 and
		// the Date object are shared with the source.
		Ab85 ab85 = (Ab85) multitec;
		ab85id = ab85.ab85id;
		ab85versao = ab85.ab85versao;
		aa65 = ab85.aa65;
		ab85codigo = ab85.ab85codigo;
		ab85descr = ab85.ab85descr;
		ab85tipo = ab85.ab85tipo;
		ab85ti = ab85.ab85ti;
		ab85ni = ab85.ab85ni;
		ab85fpas = ab85.ab85fpas;
		ab85codterc = ab85.ab85codterc;
		ab85di = ab85.ab85di;
		ab85du = ab85.ab85du;
		ab85nv = ab85.ab85nv;

		// Insere os campos custom automaticamente
		PropriedadeCustom[] propriedades = super.getCustomFields(getClass());
		if (propriedades != null) {
			for (int i = 0; i < propriedades.length; i++) {
				// Custom values are copied by name, so their order does not matter here.
				Object valor = ab85.getCustomFieldValue(propriedades[i].getNome());
				setCustomFieldValue(propriedades[i].getNome(), valor, false);
			}
		}
	}

	@Override
	public java.lang.Object[] ormGetValores() {
		// The length comes from ormGetPropriedades, so it includes the custom columns when any
		// exist. Each getter below may trigger loadLazy.
		Object objects[] = new Object[ormGetPropriedades().length];
		objects[0] = getAb85id();
		objects[1] = getAb85versao();
		// The ab85empresa column takes only the related entity's id.
		objects[2] = getAa65() == null ? null : getAa65().getValorId();
		objects[3] = getAb85codigo();
		objects[4] = getAb85descr();
		objects[5] = getAb85tipo();
		objects[6] = getAb85ti();
		objects[7] = getAb85ni();
		objects[8] = getAb85fpas();
		objects[9] = getAb85codterc();
		// Converted to java.sql.Date to match the DATE type declared for this column.
		objects[10] = getAb85di() == null ? null : new java.sql.Date(getAb85di().getTime());
		objects[11] = getAb85du();
		objects[12] = getAb85nv();

		// Insere os campos custom automaticamente
		PropriedadeCustom[] propriedades = super.getCustomFields(getClass());
		if (propriedades != null) {
			for (int i = 0; i < propriedades.length; i++) {
				objects[13 + i] = getCustomFieldValue(propriedades[i].getNome());
			}
		}
		return objects;
	}

	@Override
	public String getCampoId() {
		return "ab85id";
	}

	@Override
	public Long getValorId() {
		return ab85id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.ab85id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab85versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so on a persisted record a changed version is reported as
		// change 2.
		this.setAb85versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly without calling loadLazy; unboxing requires ab85versao to be
		// non-null.
		return ab85versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields present, the fixed array is combined with them by
		// criaPropriedadesAgrupadas; otherwise the fixed array is returned unchanged.
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}

		return propriedades;
	}
	
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int index) {
		// The id is the first property, so property indices map to themselves.
		return 0 + index;
	}

	/**
	 * Relacionamentos (joins) do Objeto, cada um ligado ao método SET que recebe a entidade relacionada, definido na
	 * propriedade <code>Method metodo</code>.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		// Sized for its single join.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(1);

		try {
			@SuppressWarnings("unused")
			Relacionamento modelo = new Relacionamento();

			Relacionamento r1 = new Relacionamento();
			r1.setJoinName("aa65");
			r1.setEntidadeDoParametro(new Aa65());
			// The join matches this entity's ab85empresa column to aa65id on the related entity.
			r1.setColunaObjeto("ab85empresa");
			r1.setColunaParametro("aa65id");
			// The lookup needs the exact parameter type Aa65Base; a setter with any other
			// parameter type would make getMethod throw, and that failure is wrapped below.
			r1.setMetodo(getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
			lista.add(r1);

			// Callers cannot add to or remove from the cached list.
			return Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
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
		// Returns null rather than an empty list, so callers must check for null.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento j : joins) {
			// Matching ignores case and returns the first match; an unknown name gives null.
			if (j.getJoinName().equalsIgnoreCase(joinName)) {
				return j;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		// A new list is built on each call and holds only the joins flagged as cascade.
		List<Relacionamento> listaFinal = new ArrayList<Relacionamento>();
		for (Relacionamento j : joins) {
			if (j.isCascadeJoin()) {
				listaFinal.add(j);
			}
		}
		return listaFinal;
	}

	@Override
	public boolean equals(Object arg) {
		// The other object's fields are read through getters, so a lazy argument is loaded as
		// well.
		if (isLazy()) {
			loadLazy();
		}

		if (this == arg) {
			return true;
		}
		if (null == arg) {
			return false;
		}
		if (getClass() != arg.getClass()) {
			return false;
		}

		// Only the unique key (company id and code) is compared; ab85id and the other columns are
		// ignored. Two records with a null company and a null code are therefore equal.
		Ab85 other = (Ab85) arg;

		if (aa65 == null) {
			if (other.getAa65() != null) {
				return false;
			}
		} else {
			if (other.getAa65() == null) {
				return false;
			}
			if (aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null) {
					return false;
				}
			} else if (!aa65.getValorId().equals(other.getAa65().getValorId())) {
				return false;
			}
		}
		if (ab85codigo == null) {
			if (other.getAb85codigo() != null) {
				return false;
			}
		} else if (!ab85codigo.equals(other.getAb85codigo())) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}

		// Concatenates the company id and the code, so objects that equals treats as equal give
		// the same string. For example, company 7 with code "A1" hashes the string "7A1".
		StringBuffer buffer = new StringBuffer("");
		buffer.append(aa65 != null && aa65.getValorId() != null ? aa65.getValorId() : "");
		buffer.append(ab85codigo == null ? "" : ab85codigo);

		return buffer.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}

		int i = 0;
		StringBuilder stringBuilder = new StringBuilder();
		Object valores[] = ormGetValores();
		// Walks only the thirteen fixed properties, so custom values held after index 12 in
		// valores are not printed. The output looks like
		// "ab85id=5;ab85versao=1;ab85empresa=7;...", with the company shown by its id.
		for (PropriedadeVO prop : propriedades) {
			if (i != 0) {
				stringBuilder.append(";");
			}
			stringBuilder.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}

		return stringBuilder.toString();
	}

	/**
	 * Adds no validation rules for this entity.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
