/*
 * Maps one row of table AB161 onto an entity whose thirteen columns are held either as plain
 * numbers or as references to Ab16, Ab21 (twice) and Ab23 records. ormQueryCreate fills the fields
 * from a result set and creates the related records as lazy stubs that carry only their id. Any
 * getter, setter, equals, hashCode or toString on a lazy instance first calls loadLazy, which
 * fetches the full row through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters
 * report a changed column by its position, and ormGetValores flattens the fields back into column
 * order. The four join descriptors are built once and cached in joins for the lookup methods.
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
import cadastro.Ab16;
import cadastro.Ab161;
import cadastro.Ab21;
import cadastro.Ab23;

/**
 * Objeto que representa a tabela AB161 do banco de dados
 * 
 * @see sam.types.EntidadeMultitec
 * @see Ab161
 */
public abstract class Ab161Base extends EntidadeMultitec {

	/**
	 * Column order here is the contract shared by ormQueryCreate offsets, ormGetValores indices
	 * and toString; ab161pccd holds the Ab16 id and ab161hpfixo the Ab23 id, so the column names
	 * do not match the field names.
	 */
	PropriedadeVO propriedades[] = { new PropriedadeVO("ab161id", Types.BIGINT), new PropriedadeVO("ab161versao", Types.INTEGER), new PropriedadeVO("ab161pccd", Types.BIGINT),
			new PropriedadeVO("ab161campovlr", Types.INTEGER), new PropriedadeVO("ab161deb", Types.INTEGER), new PropriedadeVO("ab161debseq", Types.INTEGER), new PropriedadeVO("ab161cred", Types.INTEGER),
			new PropriedadeVO("ab161credseq", Types.INTEGER), new PropriedadeVO("ab161hp", Types.INTEGER), new PropriedadeVO("ab161slf", Types.INTEGER), new PropriedadeVO("ab161ctafixadeb", Types.BIGINT),
			new PropriedadeVO("ab161ctafixacred", Types.BIGINT), new PropriedadeVO("ab161hpfixo", Types.BIGINT) };

	/**
	 * Cache of the four join descriptors, filled on first use by whichever relationship lookup
	 * runs first.
	 */
	private List<Relacionamento> joins;
	protected Long ab161id;
	protected Integer ab161versao;
	protected Ab16 ab16;
	protected Integer ab161campovlr;
	protected Integer ab161deb;
	protected Integer ab161debseq;
	protected Integer ab161cred;
	protected Integer ab161credseq;
	protected Integer ab161hp;
	protected Integer ab161slf;
	protected Ab21 ab21ByAb161ctafixadeb;
	protected Ab21 ab21ByAb161ctafixacred;
	protected Ab23 ab23;

	/**
	 * The version starts at 1 for a new record; when lazy is true the other fields stay unset
	 * until the first access loads them.
	 */
	public Ab161Base(Long ab161id, boolean lazy) {
		super(lazy);
		this.ab161id = ab161id;
		this.ab161versao = 1;
	}

	public Long getAb161id() {
		return ab161id;
	}

	public void setAb161id(Long ab161id) {
		this.ab161id = ab161id;
	}

	public Integer getAb161versao() {
		if (isLazy())
			loadLazy();
		return this.ab161versao;
	}

	/**
	 * Loading before the comparison matters: a later loadLazy would copy every field from the
	 * database and overwrite a value set here. informeAlteracao receives the column's 1-based
	 * position in propriedades, so ab161versao at index 1 reports 2. A change is only reported
	 * once the record has an id and the value differs.
	 */
	public void setAb161versao(Integer ab161versao) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab161versao, ab161versao))
			this.informeAlteracao(2);
		this.ab161versao = ab161versao;
	}

	public Ab16 getAb16() {
		if (isLazy())
			loadLazy();
		return this.ab16;
	}

	/**
	 * The parameter is the base type so the reflective lookup in criaRelacionamentos, which asks
	 * for setAb16(Ab16Base), finds this method; the value is cast to Ab16 when stored.
	 */
	public void setAb16(Ab16Base ab16) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab16, ab16))
			this.informeAlteracao(3);
		this.ab16 = (Ab16) ab16;
	}

	public Integer getAb161campovlr() {
		if (isLazy())
			loadLazy();
		return this.ab161campovlr;
	}

	public void setAb161campovlr(Integer ab161campovlr) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab161campovlr, ab161campovlr))
			this.informeAlteracao(4);
		this.ab161campovlr = ab161campovlr;
	}

	public Integer getAb161deb() {
		if (isLazy())
			loadLazy();
		return this.ab161deb;
	}

	public void setAb161deb(Integer ab161deb) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab161deb, ab161deb))
			this.informeAlteracao(5);
		this.ab161deb = ab161deb;
	}

	public Integer getAb161debseq() {
		if (isLazy())
			loadLazy();
		return this.ab161debseq;
	}

	public void setAb161debseq(Integer ab161debseq) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab161debseq, ab161debseq))
			this.informeAlteracao(6);
		this.ab161debseq = ab161debseq;
	}

	public Integer getAb161cred() {
		if (isLazy())
			loadLazy();
		return this.ab161cred;
	}

	public void setAb161cred(Integer ab161cred) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab161cred, ab161cred))
			this.informeAlteracao(7);
		this.ab161cred = ab161cred;
	}

	public Integer getAb161credseq() {
		if (isLazy())
			loadLazy();
		return this.ab161credseq;
	}

	public void setAb161credseq(Integer ab161credseq) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab161credseq, ab161credseq))
			this.informeAlteracao(8);
		this.ab161credseq = ab161credseq;
	}

	public Integer getAb161hp() {
		if (isLazy())
			loadLazy();
		return this.ab161hp;
	}

	public void setAb161hp(Integer ab161hp) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab161hp, ab161hp))
			this.informeAlteracao(9);
		this.ab161hp = ab161hp;
	}

	public Integer getAb161slf() {
		if (isLazy())
			loadLazy();
		return this.ab161slf;
	}

	public void setAb161slf(Integer ab161slf) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab161slf, ab161slf))
			this.informeAlteracao(10);
		this.ab161slf = ab161slf;
	}

	public Ab21 getAb21ByAb161ctafixadeb() {
		if (isLazy())
			loadLazy();
		return this.ab21ByAb161ctafixadeb;
	}

	public void setAb21ByAb161ctafixadeb(Ab21Base ab21ByAb161ctafixadeb) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab21ByAb161ctafixadeb, ab21ByAb161ctafixadeb))
			this.informeAlteracao(11);
		this.ab21ByAb161ctafixadeb = (Ab21) ab21ByAb161ctafixadeb;
	}

	public Ab21 getAb21ByAb161ctafixacred() {
		if (isLazy())
			loadLazy();
		return this.ab21ByAb161ctafixacred;
	}

	public void setAb21ByAb161ctafixacred(Ab21Base ab21ByAb161ctafixacred) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab21ByAb161ctafixacred, ab21ByAb161ctafixacred))
			this.informeAlteracao(12);
		this.ab21ByAb161ctafixacred = (Ab21) ab21ByAb161ctafixacred;
	}

	public Ab23 getAb23() {
		if (isLazy())
			loadLazy();
		return this.ab23;
	}

	public void setAb23(Ab23Base ab23) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab23, ab23))
			this.informeAlteracao(13);
		this.ab23 = (Ab23) ab23;
	}

	/**
	 * Reads this entity's columns starting at position inicio, in propriedades order, so with
	 * inicio 1 the id is column 1 and ab23 column 13. Related records become lazy stubs holding
	 * only their id. For the two Ab21 references and Ab23, a null column leaves the reference null
	 * instead of creating a stub.
	 */
	public void ormQueryCreate(IResultSetControl resultSet, int inicio) throws Exception {
		ab161id = resultSet.getLong(inicio + 0);
		ab161versao = resultSet.getInteger(inicio + 1);
		ab16 = new Ab16(resultSet.getLong(inicio + 2), true);
		ab161campovlr = resultSet.getInteger(inicio + 3);
		ab161deb = resultSet.getInteger(inicio + 4);
		ab161debseq = resultSet.getInteger(inicio + 5);
		ab161cred = resultSet.getInteger(inicio + 6);
		ab161credseq = resultSet.getInteger(inicio + 7);
		ab161hp = resultSet.getInteger(inicio + 8);
		ab161slf = resultSet.getInteger(inicio + 9);
		ab21ByAb161ctafixadeb = resultSet.getLong(inicio + 10) == null ? null : new Ab21(resultSet.getLong(inicio + 10), true);
		ab21ByAb161ctafixacred = resultSet.getLong(inicio + 11) == null ? null : new Ab21(resultSet.getLong(inicio + 11), true);
		ab23 = resultSet.getLong(inicio + 12) == null ? null : new Ab23(resultSet.getLong(inicio + 12), true);

		// Custom fields follow the thirteen fixed columns, so the x-th custom field is read from
		// inicio + 13 + x.
		PropriedadeCustom customFields[] = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int x = 0; x < customFields.length; x++) {
				setCustomFieldValue(customFields[x].getNome(), resultSet.getObject(inicio + 13 + x, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Fetches the full record by class and current id. The "not found" exception is thrown inside
	 * the try, so the catch rewraps it as "Erro ao carregar registro Lazy." with the original as
	 * its cause. isLazy is cleared only after a successful copy, so a failed load is retried on
	 * the next access.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec registro = (new EntidadeMultitecDAO()).getInstancia(this.getClass(), this.getValorId());
			if (registro == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. " + "Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			else {
				ormDuplicarLazy(registro);
				isLazy = false;
			}
		} catch (Exception r) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", r);
		}
	}

	/**
	 * Copies every field from obj, which must be an Ab161 or the cast throws ClassCastException.
	 * Related entities are shared by reference, not duplicated. Custom field values are copied by
	 * name.
	 */
	public void ormDuplicarLazy(EntidadeMultitec obj) {
		Ab161 self = (Ab161) obj;

		this.ab161id = self.ab161id;
		this.ab161versao = self.ab161versao;
		this.ab16 = self.ab16;
		this.ab161campovlr = self.ab161campovlr;
		this.ab161deb = self.ab161deb;
		this.ab161debseq = self.ab161debseq;
		this.ab161cred = self.ab161cred;
		this.ab161credseq = self.ab161credseq;
		this.ab161hp = self.ab161hp;
		this.ab161slf = self.ab161slf;
		this.ab21ByAb161ctafixadeb = self.ab21ByAb161ctafixadeb;
		this.ab21ByAb161ctafixacred = self.ab21ByAb161ctafixacred;
		this.ab23 = self.ab23;
		PropriedadeCustom customFields[] = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int x = 0; x < customFields.length; x++) {
				setCustomFieldValue(customFields[x].getNome(), self.getCustomFieldValue(customFields[x].getNome()), false);
			}
		}

	}

	/**
	 * Builds the row in propriedades order, with related entities reduced to their ids. The array
	 * length comes from ormGetPropriedades, so custom fields fill the slots from index 13 onward.
	 * Every getter runs the lazy load first.
	 */
	public Object[] ormGetValores() {
		Object valores[] = new Object[ormGetPropriedades().length];
		valores[0] = getAb161id();
		valores[1] = getAb161versao();
		valores[2] = getAb16() == null ? null : getAb16().getValorId();
		valores[3] = getAb161campovlr();
		valores[4] = getAb161deb();
		valores[5] = getAb161debseq();
		valores[6] = getAb161cred();
		valores[7] = getAb161credseq();
		valores[8] = getAb161hp();
		valores[9] = getAb161slf();
		valores[10] = getAb21ByAb161ctafixadeb() == null ? null : getAb21ByAb161ctafixadeb().getValorId();
		valores[11] = getAb21ByAb161ctafixacred() == null ? null : getAb21ByAb161ctafixacred().getValorId();
		valores[12] = getAb23() == null ? null : getAb23().getValorId();

		PropriedadeCustom customFields[] = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int x = 0; x < customFields.length; x++) {
				valores[13 + x] = getCustomFieldValue(customFields[x].getNome());
			}
		}
		return valores;
	}

	public String getCampoId() {
		return "ab161id";
	}

	public Long getValorId() {
		return ab161id;
	}

	public void ormSetValorId(Long ab161id) {
		this.ab161id = ab161id;
	}

	public String ormGetCampoVersao() {
		return "ab161versao";
	}

	/**
	 * Goes through the setter, so a version change on a persisted record is reported as column 2.
	 */
	public void ormSetValorVersao(int versao) {
		setAb161versao(versao);
	}

	/**
	 * Reads the field without the lazy load the getter performs and unboxes it, so a null version
	 * throws NullPointerException.
	 */
	public int ormGetValorVersao() {
		return this.ab161versao;
	}

	/**
	 * With custom fields present the base columns are merged with them by the superclass;
	 * otherwise the fixed thirteen-column array is returned as is.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(this.getClass()) != null)
			return super.criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}

	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	/**
	 * Column positions need no offset, so index 5 maps to 5.
	 */
	public int ormGetIndexId(int indice) {
		return 0 + indice;
	}

	/**
	 * Each descriptor links one column of this table to the id column of the related table and to
	 * its setter, found by reflection on the runtime class with the Base parameter type. A missing
	 * setter surfaces as a RuntimeException, and the list is returned unmodifiable.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> joins = new ArrayList<Relacionamento>(4);
		try {
			Relacionamento join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("ab16");
			join.setEntidadeDoParametro(new Ab16());
			join.setColunaObjeto("ab161pccd");
			join.setColunaParametro("ab16id");
			join.setMetodo(this.getClass().getMethod("setAb16", new Class[] { Ab16Base.class }));
			joins.add(join);

			join = new Relacionamento();
			join.setJoinName("ab21ByAb161ctafixadeb");
			join.setEntidadeDoParametro(new Ab21());
			join.setColunaObjeto("ab161ctafixadeb");
			join.setColunaParametro("ab21id");
			join.setMetodo(this.getClass().getMethod("setAb21ByAb161ctafixadeb", new Class[] { Ab21Base.class }));
			joins.add(join);

			join = new Relacionamento();
			join.setJoinName("ab21ByAb161ctafixacred");
			join.setEntidadeDoParametro(new Ab21());
			join.setColunaObjeto("ab161ctafixacred");
			join.setColunaParametro("ab21id");
			join.setMetodo(this.getClass().getMethod("setAb21ByAb161ctafixacred", new Class[] { Ab21Base.class }));
			joins.add(join);

			join = new Relacionamento();
			join.setJoinName("ab23");
			join.setEntidadeDoParametro(new Ab23());
			join.setColunaObjeto("ab161hpfixo");
			join.setColunaParametro("ab23id");
			join.setMetodo(this.getClass().getMethod("setAb23", new Class[] { Ab23Base.class }));
			joins.add(join);

			return Collections.unmodifiableList(joins);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}

	}

	/**
	 * Builds the descriptors on the first call and returns the same cached list afterwards.
	 */
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> todos = null;

		return todos;
	}

	/**
	 * The name match ignores case, so "AB23" finds the ab23 join; an unknown name returns null.
	 */
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento join : joins) {
			if (join.getJoinName().equalsIgnoreCase(nome))
				return join;
		}
		return null;
	}

	/**
	 * Returns a new list on each call holding only the joins flagged as cascading, so callers may
	 * modify it without touching the cache.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		List<Relacionamento> retorno = new ArrayList<Relacionamento>();
		for (Relacionamento join : joins) {
			if (join.isCascadeJoin()) {
				retorno.add(join);
			}
		}
		return retorno;
	}

	/**
	 * Loads the lazy state first, so comparing a stub can hit the database and throw if the row is
	 * missing.
	 */
	public boolean equals(Object obj) {
		if (isLazy())
			loadLazy();
		if (this == obj)
			return true;

		if (null == obj)
			return false;

		if (getClass() != obj.getClass())
			return false;

		return false;
	}

	/**
	 * Loads the record first and then delegates to the superclass hash.
	 */
	public int hashCode() {
		if (isLazy())
			loadLazy();
		return super.hashCode();
	}

	/**
	 * Lists only the thirteen fixed columns as name=value pairs joined by ";", for example
	 * "ab161id=5;ab161versao=1;ab161pccd=7;...", with related records shown by id; custom fields
	 * are left out.
	 */
	public String toString() {
		if (isLazy())
			loadLazy();
		int i = 0;
		StringBuilder resultado = new StringBuilder();
		Object valores[] = ormGetValores();
		for (PropriedadeVO findField : propriedades) {
			if (i != 0)
				resultado.append(";");
			resultado.append(findField.getNome()).append("=").append(valores[i]);
			i++;
		}
		return resultado.toString();
	}

	public void validar() throws ValidacaoCadastroException {

	}

}
