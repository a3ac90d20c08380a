/*
 * Maps one table row (id, version, two foreign keys and a `Long` `db202dhalt`) to an entity for
 * the `EntidadeMultitec` persistence layer. It follows the same lazy pattern as its sibling:
 * `ormQueryCreate` sets the foreign keys as lazy `Db20` and `Db21` stubs, and the accessors,
 * `equals`, `hashCode` and `toString` call `loadLazy` first when needed. The five fixed columns
 * come first in `propriedades`, in the result set and in `ormGetValores`, with custom fields after
 * them. Equality uses the two referenced ids plus `db202dhalt`.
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
import sam.vo.scn.Db20;
import sam.vo.scn.Db202;
import sam.vo.scn.Db21;

public abstract class Db202Base extends EntidadeMultitec {
	
	/**
	 * Column order shared by reading, writing and printing; `db202reserva` and `db202status` hold
	 * the ids of the `db20` and `db21` references.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[5];
	{
		propriedades[0] = new PropriedadeVO("db202id" 	, Types.BIGINT); 
		propriedades[1] = new PropriedadeVO("db202versao"	, Types.INTEGER);
		propriedades[2] = new PropriedadeVO("db202reserva"	, Types.BIGINT);
		propriedades[3] = new PropriedadeVO("db202status"	, Types.BIGINT);
		propriedades[4] = new PropriedadeVO("db202dhalt"	, Types.BIGINT);
	}

	/**
	 * Relationship list created on the first call to any relationship method and reused
	 * afterwards.
	 */
	private List<Relacionamento> joins;

	// Atributos

	/** db202id **/
	protected Long db202id;
	
	/** db202versao **/
	protected Integer db202versao;
	
	/** db20 **/
	protected Db20 db20;
	
	/** db21 **/
	protected Db21 db21;
	
	/** db202dhalt **/
	protected Long db202dhalt;
	
	public Db202Base(Long db202id, boolean lazy)
	{
		super(lazy);
		this.db202id = db202id;
		// A new instance starts at version 1 whether it is lazy or not.
		this.db202versao = 1;
	}
	
	/**
	 * Returns the id without loading, since `loadLazy` itself depends on it.
	 */
	public Long getDb202id() {
		return db202id;
	}
	
	public void setDb202id(Long db202id) {
		this.db202id = db202id;
	}

	public Integer getDb202versao() {
		if(isLazy())
		{
			loadLazy();
		}
		return db202versao;
	}
	
	public void setDb202versao(Integer db202versao) {
		if(isLazy())
		{
			loadLazy();
		}
		// Only a persisted entity (non-null id) whose value actually changes reports the change;
		// the code is the `propriedades` index plus one, so `db202dhalt` at index 4 passes 5.
		if(this.getValorId() != null && !isEquals(this.db202versao, db202versao))
		{
			informeAlteracao(2);
		}
		this.db202versao = db202versao;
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
		// Cast from the base parameter type to the concrete `Db20`, which the field requires.
		this.db20 = (sam.vo.scn.Db20) db20;
	}

	public Db21 getDb21() {
		if(isLazy())
		{
			loadLazy();
		}
		return db21;
	}
	
	public void setDb21(Db21Base db21) {
		if(isLazy())
		{
			loadLazy();
		}
		if((this.getValorId() != null) &&( !isEquals(this.db21, db21))){
			informeAlteracao(4);
		}
		// The `Db21Base` parameter is the signature that `criaRelacionamentos` looks up
		// reflectively.
		this.db21 = (sam.vo.scn.Db21) db21;
	}

	public Long getDb202dhalt() {
		if(isLazy())
		{
			loadLazy();
		}
		return db202dhalt;
	}
	
	public void setDb202dhalt(Long db202dhalt) {
		if(isLazy())
		{
			loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.db202dhalt, db202dhalt))
		{
			informeAlteracao(5);
		}
		this.db202dhalt = db202dhalt;
	}


	@SuppressWarnings("unchecked")
	@Override
	public void ormQueryCreate(IResultSetControl rs, int start) throws Exception {
		// Columns are read from `start` in `propriedades` order; with `start` = 3, the id is
		// column 3 and `db202dhalt` is column 7.
		this.db202id = rs.getLong(start + 0);
		this.db202versao = rs.getInteger(start + 1);
		this.db20 = new sam.vo.scn.Db20(rs.getLong(start + 2), true);
		// The `db202status` value becomes a lazy `Db21` stub that knows only its id.
		this.db21 = new sam.vo.scn.Db21(rs.getLong(start + 3), true);
		this.db202dhalt = rs.getLong(start + 4);
		
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields != null)
		{
			for(int x = 0; x < customFields.length; x++)
			{
				// Custom fields start right after the five fixed columns, at `start + 5 + x`.
				setCustomFieldValue(customFields[x].getNome(), rs.getObject(start + 5 + x, MultiSQLType.NO_TYPED), false);
			}
		}
		
	}

	@SuppressWarnings("unchecked")
	private void loadLazy() {
		try {
			// Looks up the stored record for this class and id; a null result is turned into an
			// exception below.
			EntidadeMultitec bean = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if(bean == null)
			{
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(bean);
			// Set only after the copy succeeds; any failure is rethrown wrapped, and the instance
			// stays lazy.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade)
	{
		// Assigns fields directly, bypassing the setters and their change reporting.
		Db202 bean = (Db202) entidade;
		this.db202id = bean.db202id;
		this.db202versao = bean.db202versao;
		this.db20 = bean.db20;
		this.db21 = bean.db21;
		this.db202dhalt = bean.db202dhalt;
		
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
		// The array length comes from `ormGetPropriedades`, so it includes the slots at `5+x` for
		// custom fields.
		Object[] valores = new Object[ormGetPropriedades().length];
		
		valores[0] = this.getDb202id();
		valores[1] = this.getDb202versao();
		// Reference columns hold the referenced id, or null when the reference is absent.
		valores[2] = this.getDb20() == null ? null : this.getDb20().getValorId();
		valores[3] = this.getDb21() == null ? null : this.getDb21().getValorId();
		valores[4] = this.getDb202dhalt();
		
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields != null)
		{
			for(int x = 0; x < customFields.length; x++)
			{
				valores[5+x] = getCustomFieldValue(customFields[x].getNome());
			}
		}
		
		return valores;
	}
	
	@Override
	public String getCampoId()
	{	
		return "db202id";
	}
	
	@Override
	public Long getValorId()
	{
		return db202id;
	}
	
	@Override
	public void ormSetValorId(Long id)
	{
		this.db202id = id;		
	}
	
	@Override
	public String ormGetCampoVersao()
	{
		return "db202versao";
	}
 
	@Override
	public void ormSetValorVersao(int versao)
	{
		// Delegates to the setter, so it may load lazily and report a change for type 2.
		setDb202versao(versao);
	}
	
	@Override
	public int ormGetValorVersao()
	{
		// Unboxes the field directly, without loading.
		return db202versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Returns grouped properties when this class has custom fields, otherwise just the five
		// fixed ones.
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
		// The id is always the first column of the block.
		return indexBase + 0;
	}


	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);

		try {

			Relacionamento relacionamento = new Relacionamento(); 
			relacionamento = new Relacionamento(); 
			// Join "db20" matches this row's `db202reserva` to `db20id` and is applied through
			// `setDb20`.
			relacionamento.setJoinName("db20"); 
			relacionamento.setEntidadeDoParametro(new sam.vo.scn.Db20()); 
			relacionamento.setColunaObjeto("db202reserva"); 
			relacionamento.setColunaParametro("db20id"); 
			relacionamento.setMetodo(this.getClass().getMethod("setDb20", sam.vo.scn.base.Db20Base.class)); 
			lista.add(relacionamento);
			relacionamento = new Relacionamento(); 
			// Join "db21" matches `db202status` to `db21id` through `setDb21`.
			relacionamento.setJoinName("db21"); 
			relacionamento.setEntidadeDoParametro(new sam.vo.scn.Db21()); 
			relacionamento.setColunaObjeto("db202status"); 
			relacionamento.setColunaParametro("db21id"); 
			// If the setter cannot be found, the exception is wrapped as a `RuntimeException` by
			// the `catch` below.
			relacionamento.setMetodo(this.getClass().getMethod("setDb21", sam.vo.scn.base.Db21Base.class)); 
			lista.add(relacionamento);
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
		// No cascade collections are returned for this entity.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento relacionamento : joins) {
			// Name matching ignores case; null means no join has that name.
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
			// Returns a new list each time, holding only the joins flagged for cascade.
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
		// Compares the `db20` and `db21` ids and `db202dhalt`; the entity's own id and version do
		// not affect the result.
		final Db202 outro = (Db202) other;
		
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

		if (this.db21 == null) {
			if (outro.getDb21() != null)
				return false;
		} else	
			if (outro.getDb21() == null)
				return false;
			else if (this.db21.getValorId() == null) {
				if (outro.getDb21().getValorId() != null)
					return false;
			} else	
				if (!this.db21.getValorId().equals(outro.getDb21().getValorId()))
					return false;

		// A null `db202dhalt` equals only another null one.
		if (this.db202dhalt == null) {
			if (outro.getDb202dhalt() != null)
				return false;
		} else
			if (!this.db202dhalt.equals(outro.getDb202dhalt()))
				return false;

		return true;
	}

	@Override
	public int hashCode() {
		if(isLazy())
		{
			loadLazy();
		}
		// Concatenates the same three values that `equals` checks; `db20` id 4, `db21` id 2 and
		// `db202dhalt` 99 give the string "4299", which is then hashed.
		StringBuffer hash = new StringBuffer("");

		hash.append((db20 == null || db20.getValorId() == null ? "" : db20.getValorId().toString()));
		hash.append((db21 == null || db21.getValorId() == null ? "" : db21.getValorId().toString()));
		hash.append((db202dhalt == null ? "" : db202dhalt));
		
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
		// Prints only the five fixed columns, separated by ";", using the values from
		// `ormGetValores`.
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
