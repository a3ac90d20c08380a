/*
 * Maps one table row (id, version, two foreign keys and three decimal amounts) to an entity for
 * the `EntidadeMultitec` persistence layer. `ormQueryCreate` fills the fields from a result set
 * and turns each foreign key into a lazy `Db20` or `Ab50` stub holding only its id. Most getters
 * and setters, plus `equals`, `hashCode` and `toString`, first load the full record through
 * `loadLazy` when the instance is lazy. `ormGetValores`, `ormGetPropriedades` and `ormQueryCreate`
 * all use the same column order, and any custom fields follow the seven fixed columns.
 */
package sam.vo.scn.base;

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
import cadastro.Ab50;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.scn.Db20;
import sam.vo.scn.Db201;

public abstract class Db201Base extends EntidadeMultitec {
	
	/**
	 * Column names and SQL types in the order used by `ormQueryCreate`, `ormGetValores` and
	 * `toString`; the two `BIGINT` columns at indexes 2 and 3 hold the foreign-key ids of `db20`
	 * and `ab50`.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[7];
	{
		propriedades[0] = new PropriedadeVO("db201id" 	, Types.BIGINT); 
		propriedades[1] = new PropriedadeVO("db201versao"	, Types.INTEGER);
		propriedades[2] = new PropriedadeVO("db201reserva"	, Types.BIGINT);
		propriedades[3] = new PropriedadeVO("db201item"	, Types.BIGINT);
		propriedades[4] = new PropriedadeVO("db201qt"	, Types.DOUBLE); 
		propriedades[5] = new PropriedadeVO("db201unit"	, Types.DOUBLE); 
		propriedades[6] = new PropriedadeVO("db201total"	, Types.DOUBLE); 
	}

	/**
	 * Relationship list, built on first use by whichever of the three relationship methods is
	 * called first and then reused.
	 */
	private List<Relacionamento> joins;

	// Atributos

	/** db201id **/
	protected Long db201id;
	
	/** db201versao **/
	protected Integer db201versao;
	
	/** db20 **/
	protected Db20 db20;
	
	/** ab50 **/
	protected Ab50 ab50;
	
	/** db201qt **/
	protected sam.types.Decimal db201qt;
	
	/** db201unit **/
	protected sam.types.Decimal db201unit;
	
	/** db201total **/
	protected sam.types.Decimal db201total;
	
	/**
	 * The version starts at 1; the lazy flag goes to the superclass, and `isLazy()` reads it back
	 * to decide whether the accessors must load the record first.
	 */
	public Db201Base(Long db201id, boolean lazy)
	{
		super(lazy);
		this.db201id = db201id;
		this.db201versao = 1;
	}
	
	/**
	 * Reads the id without loading, because a lazy instance already holds its id and `loadLazy`
	 * needs it for the lookup.
	 */
	public Long getDb201id() {
		return db201id;
	}
	
	public void setDb201id(Long db201id) {
		this.db201id = db201id;
	}

	public Integer getDb201versao() {
		if(isLazy())
		{
			loadLazy();
		}
		return db201versao;
	}
	
	public void setDb201versao(Integer db201versao) {
		if(isLazy())
		{
			loadLazy();
		}
		// A change is reported only for an entity that already has an id and only when the value
		// really differs; the number passed is the column's index in `propriedades` plus one, so
		// `db201versao` at index 1 sends 2.
		if(this.getValorId() != null && !isEquals(this.db201versao, db201versao))
		{
			informeAlteracao(2);
		}
		this.db201versao = db201versao;
	}

	public Db20 getDb20() {
		if(isLazy())
		{
			loadLazy();
		}
		return db20;
	}
	
	public void setDb20(Db20Base db20) {
		if(isLazy())
		{
			loadLazy();
		}
		if((this.getValorId() != null) &&( !isEquals(this.db20, db20))){
			informeAlteracao(3);
		}
		// The parameter is typed as the base class so the reflective lookup in
		// `criaRelacionamentos` can find the setter; the cast requires the concrete `Db20`.
		this.db20 = (sam.vo.scn.Db20) db20;
	}

	public Ab50 getAb50() {
		if(isLazy())
		{
			loadLazy();
		}
		return ab50;
	}
	
	public void setAb50(Ab50Base ab50) {
		if(isLazy())
		{
			loadLazy();
		}
		if((this.getValorId() != null) &&( !isEquals(this.ab50, ab50))){
			informeAlteracao(4);
		}
		this.ab50 = (cadastro.Ab50) ab50;
	}

	public sam.types.Decimal getDb201qt() {
		if(isLazy())
		{
			loadLazy();
		}
		return db201qt;
	}
	
	public void setDb201qt(sam.types.Decimal db201qt) {
		if(isLazy())
		{
			loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.db201qt, db201qt))
		{
			informeAlteracao(5);
		}
		this.db201qt = db201qt;
	}

	public sam.types.Decimal getDb201unit() {
		if(isLazy())
		{
			loadLazy();
		}
		return db201unit;
	}
	
	public void setDb201unit(sam.types.Decimal db201unit) {
		if(isLazy())
		{
			loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.db201unit, db201unit))
		{
			informeAlteracao(6);
		}
		this.db201unit = db201unit;
	}

	public sam.types.Decimal getDb201total() {
		if(isLazy())
		{
			loadLazy();
		}
		return db201total;
	}
	
	public void setDb201total(sam.types.Decimal db201total) {
		if(isLazy())
		{
			loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.db201total, db201total))
		{
			informeAlteracao(7);
		}
		this.db201total = db201total;
	}


	@SuppressWarnings("unchecked")
	@Override
	public void ormQueryCreate(IResultSetControl rs, int start) throws Exception {
		// Reads seven columns from `start`; with `start` = 1, `db201id` comes from column 1 and
		// `db201total` from column 7.
		this.db201id = rs.getLong(start + 0);
		this.db201versao = rs.getInteger(start + 1);
		// Each foreign key becomes a lazy stub that holds only the id and loads its own record
		// when first used.
		this.db20 = new sam.vo.scn.Db20(rs.getLong(start + 2), true);
		this.ab50 = new cadastro.Ab50(rs.getLong(start + 3), true);
		this.db201qt = rs.getDecimal(start + 4);
		this.db201unit = rs.getDecimal(start + 5);
		this.db201total = rs.getDecimal(start + 6);
		
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields != null)
		{
			for(int x = 0; x < customFields.length; x++)
			{
				// Custom fields follow the fixed columns, so with `start` = 1 the first custom
				// field (x = 0) comes from column 8.
				setCustomFieldValue(customFields[x].getNome(), rs.getObject(start + 7 + x, MultiSQLType.NO_TYPED), false);
			}
		}
		
	}

	@SuppressWarnings("unchecked")
	private void loadLazy() {
		try {
			// Fetches the full record by this instance's id and copies its values in; this
			// requires a non-null id.
			EntidadeMultitec bean = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if(bean == null)
			{
				// This exception is thrown inside the `try`, so the `catch` below wraps it and the
				// caller sees the generic load error with this one as its cause.
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(bean);
			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
			// the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade)
	{
		// Copies fields directly, not through the setters, so no change notices are raised while
		// lazy data is filled in.
		Db201 bean = (Db201) entidade;
		this.db201id = bean.db201id;
		this.db201versao = bean.db201versao;
		this.db20 = bean.db20;
		this.ab50 = bean.ab50;
		this.db201qt = bean.db201qt;
		this.db201unit = bean.db201unit;
		this.db201total = bean.db201total;
		
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields != null)
		{
			for(int x = 0; x < customFields.length; x++)
			{
				setCustomFieldValue(customFields[x].getNome(), bean.getCustomFieldValue(customFields[x].getNome()), false);
			}
		}
	}

	
	@Override
	public Object[] ormGetValores() {
		// Sizing the array from `ormGetPropriedades` rather than `propriedades` leaves room for
		// the custom-field values added at `7+x`.
		Object[] valores = new Object[ormGetPropriedades().length];
		
		valores[0] = this.getDb201id();
		valores[1] = this.getDb201versao();
		// Foreign keys are stored as the referenced entity's id, or null when no entity is set.
		valores[2] = this.getDb20() == null ? null : this.getDb20().getValorId();
		valores[3] = this.getAb50() == null ? null : this.getAb50().getValorId();
		valores[4] = this.getDb201qt();
		valores[5] = this.getDb201unit();
		valores[6] = this.getDb201total();
		
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields != null)
		{
			for(int x = 0; x < customFields.length; x++)
			{
				valores[7+x] = getCustomFieldValue(customFields[x].getNome());
			}
		}
		
		return valores;
	}
	
	@Override
	public String getCampoId()
	{	
		return "db201id";
	}
	
	@Override
	public Long getValorId()
	{
		return db201id;
	}
	
	@Override
	public void ormSetValorId(Long id)
	{
		this.db201id = id;		
	}
	
	@Override
	public String ormGetCampoVersao()
	{
		return "db201versao";
	}
 
	@Override
	public void ormSetValorVersao(int versao)
	{
		// Goes through the setter, so setting the version also triggers a lazy load and a change
		// notice for type 2.
		setDb201versao(versao);
	}
	
	@Override
	public int ormGetValorVersao()
	{
		// Reads the field directly, with no lazy load, so a lazy instance returns the version set
		// by the constructor.
		return db201versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, the fixed properties are combined with them by
		// `criaPropriedadesAgrupadas`; otherwise the seven fixed columns are returned.
		if(super.getCustomFields(this.getClass()) != null) 
		{
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "db_sequence";
	}
	
	@Override
	public int ormGetIndexId(int indexBase) {
		// The id is the first column, so its position equals the base index.
		return indexBase + 0;
	}


	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);

		try {

			Relacionamento relacionamento = new Relacionamento(); 
			relacionamento = new Relacionamento(); 
			// Join "db20" links this row's `db201reserva` column to `db20id` and fills the result
			// through `setDb20`.
			relacionamento.setJoinName("db20"); 
			relacionamento.setEntidadeDoParametro(new sam.vo.scn.Db20()); 
			relacionamento.setColunaObjeto("db201reserva"); 
			relacionamento.setColunaParametro("db20id"); 
			// The setter is looked up by its base-class parameter type; if the signature changes,
			// `getMethod` fails and the `catch` turns it into a `RuntimeException`.
			relacionamento.setMetodo(this.getClass().getMethod("setDb20", sam.vo.scn.base.Db20Base.class)); 
			lista.add(relacionamento);
			relacionamento = new Relacionamento(); 
			// Join "ab50" links `db201item` to `ab50id` through `setAb50`.
			relacionamento.setJoinName("ab50"); 
			relacionamento.setEntidadeDoParametro(new cadastro.Ab50()); 
			relacionamento.setColunaObjeto("db201item"); 
			relacionamento.setColunaParametro("ab50id"); 
			relacionamento.setMetodo(this.getClass().getMethod("setAb50", sam.vo.cgs.base.Ab50Base.class)); 
			lista.add(relacionamento);
			// Read-only, so callers cannot change the list that is cached in `joins`.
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
	public List<Collection> ormGetRegistrosCascade()
	{
		// No cascade collections are supplied for this entity.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento relacionamento : joins) {
			// Matches join names case-insensitively, so "DB20" finds "db20"; an unknown name
			// returns null.
			if (relacionamento.getJoinName().equalsIgnoreCase(nome)) {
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

		List<Relacionamento> cascades = new ArrayList<Relacionamento>();

		for (Relacionamento relacionamento : joins) {
			// Builds a new list on each call, holding only the joins marked as cascade.
			if (relacionamento.isCascadeJoin()) {
				cascades.add(relacionamento);
			}
		}

		return cascades;
	}

	@Override
	public boolean equals(final Object other) {
		if(isLazy())
		{
			loadLazy();
		}
		if (this == other)
			return true;
		if (null == other)
			return false;
		if (getClass() != other.getClass())
			return false;
		// Equality depends only on the ids of `db20` and `ab50`; `db201id`, the version and the
		// amounts are ignored, and the other object is read through getters so it is loaded too.
		final Db201 outro = (Db201) other;
		
		if (this.db20 == null) {
			if (outro.getDb20() != null)
				return false;
		} else	
			if (outro.getDb20() == null)
				return false;
			else if (this.db20.getValorId() == null) {
				if (outro.getDb20().getValorId() != null)
					return false;
			} else	
				if (!this.db20.getValorId().equals(outro.getDb20().getValorId()))
					return false;

		if (this.ab50 == null) {
			if (outro.getAb50() != null)
				return false;
		} else	
			if (outro.getAb50() == null)
				return false;
			else if (this.ab50.getValorId() == null) {
				if (outro.getAb50().getValorId() != null)
					return false;
			} else	
				if (!this.ab50.getValorId().equals(outro.getAb50().getValorId()))
					return false;

		return true;
	}

	@Override
	public int hashCode() {
		if(isLazy())
		{
			loadLazy();
		}
		// Joins the two referenced ids as text to match `equals`; ids 12 and 3 give "123", as do 1
		// and 23, and a missing id adds "".
		StringBuffer hash = new StringBuffer("");

		hash.append((db20 == null || db20.getValorId() == null ? "" : db20.getValorId().toString()));
		hash.append((ab50 == null || ab50.getValorId() == null ? "" : ab50.getValorId().toString()));
		
		return hash.toString().hashCode();
	}
	
	@Override
	public String toString() {
		if(isLazy())
		{
			loadLazy();
		}
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		int idx = 0;
		// Loops over the fixed `propriedades` only, so custom fields are not printed; the output
		// looks like "db201id=5;db201versao=1;...".
		for(PropriedadeVO prop : propriedades)
		{
			if(idx != 0)
			{
				sb.append(";");
			}
			sb.append(prop.getNome()).append("=").append(valores[idx]);
			idx++;
		}
		
		return sb.toString();
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {

	}


}
