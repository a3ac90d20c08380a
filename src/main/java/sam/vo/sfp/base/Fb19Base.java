/*
 * Maps a fourteen-column database row onto a persistent entity, with two foreign-key columns
 * turned into Aa65 and Ab83 references. A row arrives either through ormQueryCreate, which reads
 * columns by position, or lazily. An instance built with lazy=true holds only its id until a
 * getter, setter, equals, hashCode or toString calls loadLazy, which fetches the full row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters report changed values to the
 * superclass, and ormGetValores emits values in propriedades order. Join metadata is built once
 * and cached in joins.
 */
package sam.vo.sfp.base;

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
import cadastro.Ab83;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.sfp.Fb19;

public abstract class Fb19Base extends EntidadeMultitec
{
	/**
	 * The order here is the column order that ormQueryCreate reads, ormGetValores writes and
	 * toString prints, so all three must change together. fb19empresa and fb19trab hold the ids of
	 * aa65 and ab83.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] { new PropriedadeVO("fb19id", Types.BIGINT), new PropriedadeVO("fb19versao", Types.INTEGER), new PropriedadeVO("fb19empresa", Types.BIGINT), new PropriedadeVO("fb19trab", Types.BIGINT), new PropriedadeVO("fb19dtaviso", Types.DATE), new PropriedadeVO("fb19dtres", Types.DATE), new PropriedadeVO("fb19tipo", Types.INTEGER), new PropriedadeVO("fb19obsaviso", Types.VARCHAR), new PropriedadeVO("fb19capdata", Types.DATE), new PropriedadeVO("fb19capobs", Types.VARCHAR), new PropriedadeVO("fb19capmotivo", Types.INTEGER), new PropriedadeVO("fb19esdti", Types.DATE), new PropriedadeVO("fb19du", Types.VARCHAR), new PropriedadeVO("fb19nv", Types.INTEGER) };

	protected Long fb19id;

	protected Integer fb19versao;

	/**
	 * Filled by ormQueryCreate with a lazy Aa65 that carries only the id read from fb19empresa.
	 */
	protected Aa65 aa65;

	protected Ab83 ab83;

	protected Date fb19dtaviso;

	protected Date fb19dtres;

	protected Integer fb19tipo;

	protected String fb19obsaviso;

	protected Date fb19capdata;

	protected String fb19capobs;

	protected Integer fb19capmotivo;

	protected Date fb19esdti;

	protected String fb19du;

	protected Integer fb19nv;

	/**
	 * Cache of the two join descriptors, built on first use by the ormGet* relationship methods.
	 */
	private List<Relacionamento> joins;

	/**
	 * The version starts at 1. With lazy true, nothing but the id is valid until the first access
	 * triggers loadLazy.
	 */
	public Fb19Base(Long id, boolean lazy)
	{
		super(lazy);
		this.fb19id = id;
		this.fb19versao = 1;
	}

	public Long getFb19id()
	{
		return this.fb19id;
	}

	public void setFb19id(Long id)
	{
		this.fb19id = id;
	}

	public Integer getFb19versao()
	{
		if (isLazy()) {
			loadLazy();
		}
		return this.fb19versao;
	}

	/**
	 * The record loads first so the comparison is against the stored value. The change is reported
	 * only once an id exists. The number passed to informeAlteracao is the property's position in
	 * propriedades plus one: fb19versao sits at position 1 and reports 2.
	 */
	public void setFb19versao(Integer value)
	{
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null)
		{
			boolean equal = isEquals(this.fb19versao, value);
			if (equal != true) {
				informeAlteracao(2);
			}
		}
		this.fb19versao = value;
	}

	public Aa65 getAa65()
	{
		if (isLazy()) {
			loadLazy();
		}
		return this.aa65;
	}

	/**
	 * Equality goes through isEquals before the change is flagged as 3. The value must be null or
	 * an Aa65, because the cast on assignment throws for any other Aa65Base subclass.
	 */
	public void setAa65(Aa65Base value)
	{
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null)
		{
			boolean equal = isEquals(this.aa65, value);
			if (equal != true) {
				informeAlteracao(3);
			}
		}
		this.aa65 = ((Aa65)value);
	}

	public Ab83 getAb83()
	{
		if (isLazy()) {
			loadLazy();
		}
		return this.ab83;
	}

	/**
	 * Same rule as setAa65 with index 4. The value must be null or an Ab83 for the cast to
	 * succeed.
	 */
	public void setAb83(Ab83Base value)
	{
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null)
		{
			boolean equal = isEquals(this.ab83, value);
			if (equal != true) {
				informeAlteracao(4);
			}
		}
		this.ab83 = ((Ab83)value);
	}

	public Date getFb19dtaviso()
	{
		if (isLazy()) {
			loadLazy();
		}
		return this.fb19dtaviso;
	}

	public void setFb19dtaviso(Date value)
	{
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null)
		{
			boolean equal = isEquals(this.fb19dtaviso, value);
			if (equal != true) {
				informeAlteracao(5);
			}
		}
		this.fb19dtaviso = value;
	}

	public Date getFb19dtres()
	{
		if (isLazy()) {
			loadLazy();
		}
		return this.fb19dtres;
	}

	public void setFb19dtres(Date value)
	{
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null)
		{
			boolean equal = isEquals(this.fb19dtres, value);
			if (equal != true) {
				informeAlteracao(6);
			}
		}
		this.fb19dtres = value;
	}

	public Integer getFb19tipo()
	{
		if (isLazy()) {
			loadLazy();
		}
		return this.fb19tipo;
	}

	public void setFb19tipo(Integer value)
	{
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null)
		{
			boolean equal = isEquals(this.fb19tipo, value);
			if (equal != true) {
				informeAlteracao(7);
			}
		}
		this.fb19tipo = value;
	}

	public String getFb19obsaviso()
	{
		if (isLazy()) {
			loadLazy();
		}
		return this.fb19obsaviso;
	}

	public void setFb19obsaviso(String value)
	{
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null)
		{
			boolean equal = isEquals(this.fb19obsaviso, value);
			if (equal != true) {
				informeAlteracao(8);
			}
		}
		this.fb19obsaviso = value;
	}

	public Date getFb19capdata()
	{
		if (isLazy()) {
			loadLazy();
		}
		return this.fb19capdata;
	}

	public void setFb19capdata(Date value)
	{
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null)
		{
			boolean equal = isEquals(this.fb19capdata, value);
			if (equal != true) {
				informeAlteracao(9);
			}
		}
		this.fb19capdata = value;
	}

	public String getFb19capobs()
	{
		if (isLazy()) {
			loadLazy();
		}
		return this.fb19capobs;
	}

	public void setFb19capobs(String value)
	{
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null)
		{
			boolean equal = isEquals(this.fb19capobs, value);
			if (equal != true) {
				informeAlteracao(10);
			}
		}
		this.fb19capobs = value;
	}

	public Integer getFb19capmotivo()
	{
		if (isLazy()) {
			loadLazy();
		}
		return this.fb19capmotivo;
	}

	public void setFb19capmotivo(Integer value)
	{
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null)
		{
			boolean equal = isEquals(this.fb19capmotivo, value);
			if (equal != true) {
				informeAlteracao(11);
			}
		}
		this.fb19capmotivo = value;
	}

	public Date getFb19esdti()
	{
		if (isLazy()) {
			loadLazy();
		}
		return this.fb19esdti;
	}

	public void setFb19esdti(Date value)
	{
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null)
		{
			boolean equal = isEquals(this.fb19esdti, value);
			if (equal != true) {
				informeAlteracao(12);
			}
		}
		this.fb19esdti = value;
	}

	public String getFb19du()
	{
		if (isLazy()) {
			loadLazy();
		}
		return this.fb19du;
	}

	public void setFb19du(String value)
	{
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null)
		{
			boolean equal = isEquals(this.fb19du, value);
			if (equal != true) {
				informeAlteracao(13);
			}
		}
		this.fb19du = value;
	}

	public Integer getFb19nv()
	{
		if (isLazy()) {
			loadLazy();
		}
		return this.fb19nv;
	}

	public void setFb19nv(Integer value)
	{
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null)
		{
			boolean equal = isEquals(this.fb19nv, value);
			if (equal != true) {
				informeAlteracao(14);
			}
		}
		this.fb19nv = value;
	}

	/**
	 * Reads fourteen columns starting at posicaoInicial in propriedades order. For example, with
	 * posicaoInicial 5, fb19id comes from column 5, fb19nv from 18 and the first custom field from
	 * 19. The related entities are created lazy, so they query the database only when they are
	 * touched.
	 */
	public void ormQueryCreate(IResultSetControl sqlRetorno, int posicaoInicial)
			throws Exception
	{
		this.fb19id = sqlRetorno.getLong(posicaoInicial + 0);
		this.fb19versao = sqlRetorno.getInteger(posicaoInicial + 1);
		this.aa65 = new Aa65(sqlRetorno.getLong(posicaoInicial + 2), true);
		this.ab83 = new Ab83(sqlRetorno.getLong(posicaoInicial + 3), true);
		this.fb19dtaviso = sqlRetorno.getDate(posicaoInicial + 4);
		this.fb19dtres = sqlRetorno.getDate(posicaoInicial + 5);
		this.fb19tipo = sqlRetorno.getInteger(posicaoInicial + 6);
		this.fb19obsaviso = sqlRetorno.getString(posicaoInicial + 7);
		this.fb19capdata = sqlRetorno.getDate(posicaoInicial + 8);
		this.fb19capobs = sqlRetorno.getString(posicaoInicial + 9);
		this.fb19capmotivo = sqlRetorno.getInteger(posicaoInicial + 10);
		this.fb19esdti = sqlRetorno.getDate(posicaoInicial + 11);
		this.fb19du = sqlRetorno.getString(posicaoInicial + 12);
		this.fb19nv = sqlRetorno.getInteger(posicaoInicial + 13);

		// Custom fields follow the fourteen fixed columns and are read untyped. Passing false to
		// setCustomFieldValue is the same choice made when copying in ormDuplicarLazy.
		PropriedadeCustom[] custom = getCustomFields(getClass());
		if (custom != null)
		{
			for (int i = 0; i < custom.length; i++) {
				setCustomFieldValue(custom[i].getNome(), sqlRetorno.getObject(posicaoInicial + 14 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Looks the row up by runtime class and id. Any failure, including the not-found exception
	 * thrown inside the try, is rethrown wrapped in a second MultitecRuntimeException with the
	 * load-error message.
	 */
	private void loadLazy()
	{
		try
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();

			EntidadeMultitec entidade = dao.getInstancia(getClass(), getValorId());
			if (entidade == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(entidade);
			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
			// the next access retries.
			this.isLazy = false;

		}
		catch (Exception e)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * The target must be an Fb19, or the cast throws. Related objects are assigned by reference,
	 * so this instance and the target share the same Aa65 and Ab83 objects.
	 */
	public void ormDuplicarLazy(EntidadeMultitec target)
	{
		Fb19 obj = (Fb19)target;
		this.fb19id = obj.fb19id;
		this.fb19versao = obj.fb19versao;
		this.aa65 = obj.aa65;
		this.ab83 = obj.ab83;
		this.fb19dtaviso = obj.fb19dtaviso;
		this.fb19dtres = obj.fb19dtres;
		this.fb19tipo = obj.fb19tipo;
		this.fb19obsaviso = obj.fb19obsaviso;
		this.fb19capdata = obj.fb19capdata;
		this.fb19capobs = obj.fb19capobs;
		this.fb19capmotivo = obj.fb19capmotivo;
		this.fb19esdti = obj.fb19esdti;
		this.fb19du = obj.fb19du;
		this.fb19nv = obj.fb19nv;

		PropriedadeCustom[] custom = getCustomFields(getClass());
		if (custom != null) {
			for (int i = 0; i < custom.length; i++) {
				setCustomFieldValue(custom[i].getNome(), obj.getCustomFieldValue(custom[i].getNome()), false);
			}
		}
	}

	/**
	 * The array is sized by ormGetPropriedades, which includes custom fields. Values go through
	 * the getters, so a lazy instance loads first. Related entities are reduced to their ids, and
	 * each Date becomes a java.sql.Date with the same millisecond time.
	 */
	public Object[] ormGetValores()
	{
		Object[] valores = new Object[ormGetPropriedades().length];
		int p = 0;
		valores[(p++)] = getFb19id();
		valores[(p++)] = getFb19versao();
		valores[(p++)] = (getAa65() == null ? null : getAa65().getValorId());
		valores[(p++)] = (getAb83() == null ? null : getAb83().getValorId());
		valores[(p++)] = (getFb19dtaviso() == null ? null : new java.sql.Date(getFb19dtaviso().getTime()));
		valores[(p++)] = (getFb19dtres() == null ? null : new java.sql.Date(getFb19dtres().getTime()));
		valores[(p++)] = getFb19tipo();
		valores[(p++)] = getFb19obsaviso();
		valores[(p++)] = (getFb19capdata() == null ? null : new java.sql.Date(getFb19capdata().getTime()));
		valores[(p++)] = getFb19capobs();
		valores[(p++)] = getFb19capmotivo();
		valores[(p++)] = (getFb19esdti() == null ? null : new java.sql.Date(getFb19esdti().getTime()));
		valores[(p++)] = getFb19du();
		valores[(p++)] = getFb19nv();

		PropriedadeCustom[] custom = getCustomFields(getClass());
		if (custom != null) {
			for (int i = 0; i < custom.length; i++) {
				valores[(p++)] = getCustomFieldValue(custom[i].getNome());
			}
		}
		return valores;
	}

	public String getCampoId()
	{
		return "fb19id";
	}

	public Long getValorId()
	{
		return this.fb19id;
	}

	public void ormSetValorId(Long id)
	{
		this.fb19id = id;
	}

	public String ormGetCampoVersao()
	{
		return "fb19versao";
	}

	/**
	 * Goes through the setter, so a new version on a record that has an id is reported as change
	 * 2.
	 */
	public void ormSetValorVersao(int versao)
	{
		setFb19versao(Integer.valueOf(versao));
	}

	/**
	 * Unboxes the field, so a null version, such as one read as null by ormQueryCreate, throws
	 * NullPointerException.
	 */
	public int ormGetValorVersao()
	{
		return this.fb19versao.intValue();
	}

	public PropriedadeVO[] ormGetPropriedades()
	{
		// Grouped properties are built only when the class has custom fields; otherwise the fixed
		// array itself is returned.
		return getCustomFields(getClass()) != null ? criaPropriedadesAgrupadas(this.propriedades) : this.propriedades;
	}

	public String ormGetSequenceName()
	{
		return "fb_sequence";
	}

	/**
	 * The id is the first column, so its index is simply the starting position.
	 */
	public int ormGetIndexId(int posicaoInicial)
	{
		int indice = 0 + posicaoInicial;

		return indice;
	}

	/**
	 * Builds one descriptor per foreign key. Each pairs this table's column with the related id
	 * column and the setter that receives the loaded entity. The setters are found reflectively by
	 * their base-class parameter type, and a lookup failure becomes a RuntimeException. The
	 * returned list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos()
	{
		List<Relacionamento> lista = new ArrayList(2);
		try
		{
			Relacionamento rel = null;

			rel = new Relacionamento();

			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			rel.setColunaObjeto("fb19empresa");
			rel.setColunaParametro("aa65id");
			rel.setMetodo(getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));

			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab83");
			rel.setEntidadeDoParametro(new Ab83());
			rel.setColunaObjeto("fb19trab");
			rel.setColunaParametro("ab83id");
			rel.setMetodo(getClass().getMethod("setAb83", new Class[] { Ab83Base.class }));

			lista.add(rel);
		}
		catch (Exception e)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return Collections.unmodifiableList(lista);
	}

	/**
	 * Builds the list once and returns the same unmodifiable list on every later call.
	 */
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}

	/**
	 * Returns null rather than an empty list when there are no cascade collections.
	 */
	public List<Collection> ormGetRegistrosCascade()
	{
		return null;
	}

	/**
	 * Matching ignores case, so "AA65" finds the aa65 join. An unknown name returns null.
	 */
	public Relacionamento ormGetRelacionamentoByName(String nome)
			throws Exception
	{
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		for (Relacionamento r : this.joins) {
			if (r.getJoinName().equalsIgnoreCase(nome)) {
				return r;
			}
		}
		return null;
	}

	/**
	 * Returns a new list on each call, holding only the joins whose isCascadeJoin is true.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		List<Relacionamento> lista = new ArrayList();
		for (Relacionamento r : this.joins) {
			if (r.isCascadeJoin()) {
				lista.add(r);
			}
		}
		return lista;
	}

	/**
	 * Equality looks only at the ids of aa65 and ab83. Two records with the same pair are equal
	 * even when fb19id or the dates differ. The other object is read through its getters, so it
	 * loads too if lazy.
	 */
	public boolean equals(Object obj)
	{
		if (isLazy()) {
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
		Fb19 other = (Fb19)obj;

		// Both references null counts as a match, and so do two references whose ids are both
		// null. One side null against the other present means not equal.
		if (this.aa65 == null)
		{
			if (other.getAa65() != null) {
				return false;
			}
		}
		else
		{
			if (other.getAa65() == null) {
				return false;
			}
			if (this.aa65.getValorId() == null)
			{
				if (other.getAa65().getValorId() != null) {
					return false;
				}
			}
			else if (!this.aa65.getValorId().equals(other.getAa65().getValorId())) {
				return false;
			}
		}
		if (this.ab83 == null)
		{
			if (other.getAb83() != null) {
				return false;
			}
		}
		else
		{
			if (other.getAb83() == null) {
				return false;
			}
			if (this.ab83.getValorId() == null)
			{
				if (other.getAb83().getValorId() != null) {
					return false;
				}
			}
			else if (!this.ab83.getValorId().equals(other.getAb83().getValorId())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Hashes the two ids joined as text, consistent with equals because equal ids give equal
	 * strings. The ids 12 and 3 give "123", as do 1 and 23, so such pairs collide.
	 */
	public int hashCode()
	{
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer strHash = new StringBuffer("");

		strHash.append(this.aa65 != null && this.aa65.getValorId() != null ? "" + this.aa65.getValorId() : "");
		strHash.append(this.ab83 != null && this.ab83.getValorId() != null ? "" + this.ab83.getValorId() : "");

		return strHash.toString().hashCode();
	}

	/**
	 * Prints only the fixed properties as name=value pairs joined by ";", for example
	 * "fb19id=7;fb19versao=1;...". Custom fields are computed by ormGetValores but left out, and
	 * dates print in java.sql.Date form.
	 */
	public String toString()
	{
		if (isLazy()) {
			loadLazy();
		}
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();

		int i = 0;
		for (PropriedadeVO vo : this.propriedades)
		{
			if (i != 0) {
				sb.append(";");
			}
			sb.append(vo.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}

	/**
	 * Performs no checks, so every record passes validation.
	 */
	public void validar()
			throws ValidacaoCadastroException
	{}
}
