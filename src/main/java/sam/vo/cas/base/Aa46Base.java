/*
 * Maps one database record with thirteen fixed columns, plus any custom fields registered for the
 * concrete class, onto an entity object that the framework's persistence layer reads, writes and
 * lazily loads. The order of the `propriedades` array is also the column order in `ormQueryCreate`
 * and the value order in `ormGetValores`. An instance built as lazy holds only its id until the
 * first getter or setter fetches the full record by id and copies it in. Setters report changed
 * fields by position once an id exists, and equality and hashing rest only on `aa46codigo`.
 */
package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa46;

public abstract class Aa46Base extends EntidadeMultitec
{

	/**
	 * Column metadata for the fixed fields; any reordering here must be mirrored in
	 * `ormQueryCreate`, `ormGetValores`, `toString` and the numbers passed to `informeAlteracao`.
	 */
	PropriedadeVO[] propriedades = 
	{ 
				new PropriedadeVO("aa46id", java.sql.Types.BIGINT),
				new PropriedadeVO("aa46versao", java.sql.Types.INTEGER),
				new PropriedadeVO("aa46codigo", java.sql.Types.VARCHAR),
				new PropriedadeVO("aa46descr", java.sql.Types.VARCHAR),
				new PropriedadeVO("aa46rais", java.sql.Types.VARCHAR),
				new PropriedadeVO("aa46caged", java.sql.Types.VARCHAR),
				new PropriedadeVO("aa46sd", java.sql.Types.VARCHAR),
				new PropriedadeVO("aa46nis", java.sql.Types.VARCHAR),
				new PropriedadeVO("aa46esocial", java.sql.Types.VARCHAR),
				new PropriedadeVO("aa46grrf", java.sql.Types.VARCHAR),
				new PropriedadeVO("aa46di", java.sql.Types.DATE),
				new PropriedadeVO("aa46du", java.sql.Types.VARCHAR),
				new PropriedadeVO("aa46nv", java.sql.Types.INTEGER), 
	}; 
	  
    /**
     * Cached relationship list, built on first use by whichever relationship accessor runs first.
     */
    private List<Relacionamento> joins;
	protected Long aa46id;
	protected Integer aa46versao;
	protected String aa46codigo;
	protected String aa46descr;
	protected String aa46rais;
	protected String aa46caged;
	protected String aa46sd;
	protected String aa46nis;
	protected String aa46esocial;
	protected String aa46grrf;
	protected java.util.Date aa46di;
	protected String aa46du;
	protected Integer aa46nv;

	public Aa46Base(Long aa46id, boolean lazy)
	{
		super(lazy);
		this.aa46id = aa46id;
		// A new instance starts at version 1; on a lazy instance this is replaced once the record
		// is loaded.
		this.aa46versao = 1;
	}

	/**
	 * The id getter and setter skip the lazy load and change reporting, because `loadLazy` itself
	 * needs the id to find the record.
	 */
	public java.lang.Long getAa46id()
	{
		return this.aa46id;
	}
	public void setAa46id(java.lang.Long aa46id)
	{
		this.aa46id = aa46id;
	}

	public java.lang.Integer getAa46versao()
	{
		if (isLazy()) loadLazy();
		return this.aa46versao;
	}
	public void setAa46versao(java.lang.Integer aa46versao)
	{
        // Loading before assigning matters: if the load ran later, `ormDuplicarLazy` would
        // overwrite the new value with the stored one.
        if (isLazy()) loadLazy();
		// Changes are reported only when the entity has an id, and the number is the field's index
		// in `propriedades` plus one, so `aa46versao` at index 1 reports 2.
		if (this.getValorId() != null)
			if (!isEquals(this.aa46versao, aa46versao))
				informeAlteracao(2);
		this.aa46versao = aa46versao;
	}

	public java.lang.String getAa46codigo()
	{
		if (isLazy()) loadLazy();
		return this.aa46codigo;
	}
	public void setAa46codigo(java.lang.String aa46codigo)
	{
        if (isLazy()) loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.aa46codigo, aa46codigo))
				informeAlteracao(3);
		this.aa46codigo = aa46codigo;
	}

	public java.lang.String getAa46descr()
	{
		if (isLazy()) loadLazy();
		return this.aa46descr;
	}
	public void setAa46descr(java.lang.String aa46descr)
	{
        if (isLazy()) loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.aa46descr, aa46descr))
				informeAlteracao(4);
		this.aa46descr = aa46descr;
	}

	public java.lang.String getAa46rais()
	{
		if (isLazy()) loadLazy();
		return this.aa46rais;
	}
	public void setAa46rais(java.lang.String aa46rais)
	{
        if (isLazy()) loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.aa46rais, aa46rais))
				informeAlteracao(5);
		this.aa46rais = aa46rais;
	}

	public java.lang.String getAa46caged()
	{
		if (isLazy()) loadLazy();
		return this.aa46caged;
	}
	public void setAa46caged(java.lang.String aa46caged)
	{
        if (isLazy()) loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.aa46caged, aa46caged))
				informeAlteracao(6);
		this.aa46caged = aa46caged;
	}

	public java.lang.String getAa46sd()
	{
		if (isLazy()) loadLazy();
		return this.aa46sd;
	}
	public void setAa46sd(java.lang.String aa46sd)
	{
        if (isLazy()) loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.aa46sd, aa46sd))
				informeAlteracao(7);
		this.aa46sd = aa46sd;
	}

	public java.lang.String getAa46nis()
	{
		if (isLazy()) loadLazy();
		return this.aa46nis;
	}
	public void setAa46nis(java.lang.String aa46nis)
	{
        if (isLazy()) loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.aa46nis, aa46nis))
				informeAlteracao(8);
		this.aa46nis = aa46nis;
	}

	public java.lang.String getAa46esocial()
	{
		if (isLazy()) loadLazy();
		return this.aa46esocial;
	}
	public void setAa46esocial(java.lang.String aa46esocial)
	{
        if (isLazy()) loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.aa46esocial, aa46esocial))
				informeAlteracao(9);
		this.aa46esocial = aa46esocial;
	}

	public java.lang.String getAa46grrf()
	{
		if (isLazy()) loadLazy();
		return this.aa46grrf;
	}
	public void setAa46grrf(java.lang.String aa46grrf)
	{
        if (isLazy()) loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.aa46grrf, aa46grrf))
				informeAlteracao(10);
		this.aa46grrf = aa46grrf;
	}

	public java.util.Date getAa46di()
	{
		if (isLazy()) loadLazy();
		return this.aa46di;
	}
	public void setAa46di(java.util.Date aa46di)
	{
        if (isLazy()) loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.aa46di, aa46di))
				informeAlteracao(11);
		this.aa46di = aa46di;
	}

	public java.lang.String getAa46du()
	{
		if (isLazy()) loadLazy();
		return this.aa46du;
	}
	public void setAa46du(java.lang.String aa46du)
	{
        if (isLazy()) loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.aa46du, aa46du))
				informeAlteracao(12);
		this.aa46du = aa46du;
	}

	public java.lang.Integer getAa46nv()
	{
		if (isLazy()) loadLazy();
		return this.aa46nv;
	}
	public void setAa46nv(java.lang.Integer aa46nv)
	{
        if (isLazy()) loadLazy();
		if (this.getValorId() != null)
			if (!isEquals(this.aa46nv, aa46nv))
				informeAlteracao(13);
		this.aa46nv = aa46nv;
	}

	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int firstColumn) throws Exception
	{
		// Reads the fixed fields from consecutive columns starting at `firstColumn`; with
		// `firstColumn` 1, `aa46id` comes from column 1 and `aa46nv` from column 13.
		aa46id = resultSet.getLong(firstColumn + 0);
		aa46versao = resultSet.getInteger(firstColumn + 1);
		aa46codigo = resultSet.getString(firstColumn + 2);
		aa46descr = resultSet.getString(firstColumn + 3);
		aa46rais = resultSet.getString(firstColumn + 4);
		aa46caged = resultSet.getString(firstColumn + 5);
		aa46sd = resultSet.getString(firstColumn + 6);
		aa46nis = resultSet.getString(firstColumn + 7);
		aa46esocial = resultSet.getString(firstColumn + 8);
		aa46grrf = resultSet.getString(firstColumn + 9);
		aa46di = resultSet.getDate(firstColumn + 10);
		aa46du = resultSet.getString(firstColumn + 11);
		aa46nv = resultSet.getInteger(firstColumn + 12);
        
		// Custom field values follow the fixed columns, so with `firstColumn` 1 the first custom
		// field is read from column 14.
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null)
			for (int i = 0; i < customs.length; i++)
				setCustomFieldValue(customs[i].getNome(), resultSet.getObject(firstColumn+13 + i, MultiSQLType.NO_TYPED), false);
	}
	
	/**
	 * Fetches the stored record for this class and id and copies it into this instance. A missing
	 * record or any other error reaches the caller as a `MultitecRuntimeException` carrying the
	 * cause. `isLazy` is cleared only after a successful copy, so a failed load is tried again on
	 * the next access.
	 */
	private void loadLazy()
	{
		try
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec multitec = dao.getInstancia(getClass(), this.getValorId());
			if (multitec == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			ormDuplicarLazy(multitec);
			this.isLazy = false;
		}
		catch (Exception e)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy)
	{
		// Copies every fixed field, the id included, then custom field values matched by name.
		Aa46 raw = (Aa46) lazy;
		this.aa46id = raw.aa46id;
		this.aa46versao = raw.aa46versao;
		this.aa46codigo = raw.aa46codigo;
		this.aa46descr = raw.aa46descr;
		this.aa46rais = raw.aa46rais;
		this.aa46caged = raw.aa46caged;
		this.aa46sd = raw.aa46sd;
		this.aa46nis = raw.aa46nis;
		this.aa46esocial = raw.aa46esocial;
		this.aa46grrf = raw.aa46grrf;
		this.aa46di = raw.aa46di;
		this.aa46du = raw.aa46du;
		this.aa46nv = raw.aa46nv;
        
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null)
			for (int i = 0; i < customs.length; i++)
				setCustomFieldValue(customs[i].getNome(), raw.getCustomFieldValue(customs[i].getNome()), false);
	}
	@Override
	public Object[] ormGetValores()
	{
		// The array length comes from `ormGetPropriedades`, so it has room for custom fields after
		// the thirteen fixed values. Because the getters are used, reading values from a lazy
		// instance loads it first.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = this.getAa46id();
		valores[1] = this.getAa46versao();
		valores[2] = this.getAa46codigo();
		valores[3] = this.getAa46descr();
		valores[4] = this.getAa46rais();
		valores[5] = this.getAa46caged();
		valores[6] = this.getAa46sd();
		valores[7] = this.getAa46nis();
		valores[8] = this.getAa46esocial();
		valores[9] = this.getAa46grrf();
		// The date is converted to `java.sql.Date` for the JDBC layer, and a null date stays null.
		valores[10] = this.getAa46di() == null ? null : new java.sql.Date(this.getAa46di().getTime());
		valores[11] = this.getAa46du();
		valores[12] = this.getAa46nv();
        
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null)
			for (int i = 0; i < customs.length; i++)
				valores[13 + i] = getCustomFieldValue(customs[i].getNome());
		return valores;
	}
	@Override
	public String getCampoId()
	{
		return "aa46id";
	}
	@Override
	public Long getValorId()
	{
		return this.aa46id;
	}
	@Override
	public void ormSetValorId(Long aa46sq_id)
	{
		this.aa46id = aa46sq_id;

	}
	@Override
	public String ormGetCampoVersao()
	{
		return "aa46versao";
	}
	@Override
	public void ormSetValorVersao(int versao)
	{
		// Goes through the setter, so setting the version loads a lazy instance and reports
		// position 2 when the value differs.
		this.setAa46versao(versao);

	}
	@Override
	public int ormGetValorVersao()
	{
		// Reads the field directly without a lazy load, so an unloaded lazy instance returns the
		// constructor's value of 1.
		return this.aa46versao;

	}
	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		// When custom fields exist, the fixed properties are combined with them by
		// `criaPropriedadesAgrupadas`; otherwise the fixed array is returned unchanged.
		if (super.getCustomFields(getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}
	
	@Override
	public String ormGetSequenceName()
	{
		return "aa_sequence";
	}
		
	 @Override
	 public int ormGetIndexId(int id)
	 {
		 // Property indexes are used unchanged, because the id is the first column.
		 return 0 + id;
	 }
	 
	 private List<Relacionamento> criaRelacionamentos()
	 {
		// No relationships are defined, so the result is an empty list that cannot be modified.
		List<Relacionamento> l = new ArrayList<Relacionamento>(0);
		try
		{
			return Collections.unmodifiableList(l);
		}
		catch (Exception e)
		{
			 throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		} 
	 }

	@Override
	 public List<Relacionamento> ormGetAllRelacionamentos()
	 {
		// Builds the list on first call and reuses the cached list afterwards.
		if (joins == null)
			joins = criaRelacionamentos();
		return joins;
	 }	
	 
	 @Override
	public List<Collection> ormGetRegistrosCascade()
	{
		// Returns null, not an empty list, when asked for cascade records.
		return null;
	}
	 @Override
	 public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception
	 {
		 // Join names are compared ignoring case; with the empty relationship list this always
		 // returns null.
		 if (joins == null)
			 joins = criaRelacionamentos();
		 for (Relacionamento join : joins)
		 {
			if (join.getJoinName().equalsIgnoreCase(joinName))
			 return join;
		 }
		 return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if (joins == null)
			joins = criaRelacionamentos();
		// Returns a new mutable list holding only cascade joins, which is empty here.
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for (Relacionamento join : joins)
		 {
			if (join.isCascadeJoin())
				list.add(join);
		 }
		 return list;
	}

	@Override
	 public boolean equals(Object obj) {
		// This instance is loaded before its code is compared; the other object loads itself
		// through its getter.
		if (isLazy() ) 
			loadLazy();
	       if (this == obj) {
	            return true;
	        }
	        if (null == obj) {
	            return false;
	        }

	        // Requires the exact same runtime class, so a subclass instance never equals a base
	        // instance.
	        if (getClass() != obj.getClass()) {
	            return false;
	        }

		Aa46 raw = (Aa46) obj;
		// Identity rests only on `aa46codigo`: two records with different ids but the same code
		// are equal, and two null codes are equal.
		if (aa46codigo == null)
		{
			if (raw.getAa46codigo() != null)
				return false;
		}
		 else
			 if (!aa46codigo.equals(raw.getAa46codigo()))
	        	return false;
	        
	        return true;
	        
	}

	@Override
	public int hashCode()
	{
		if (isLazy() ) 
			loadLazy();
	        StringBuffer s = new StringBuffer("");
	        // A null code hashes like the empty string, giving 0, which keeps this consistent with
	        // `equals` for null codes.
	        s.append(aa46codigo == null ? "" : aa46codigo);
	        return s.toString().hashCode();
	}

	/**
	 * Adds no validation rules, so every field combination passes.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException
	{
	}
	@Override
	 public String toString()
	 {
		if (isLazy() ) 
			loadLazy();
		int i = 0;
		StringBuilder buf = new StringBuilder();
		Object[] valores = ormGetValores();
		// Walks only the fixed `propriedades`, so custom field values never appear in the text,
		// which looks like `aa46id=5;aa46versao=1;...`.
		for (PropriedadeVO propriedade : this.propriedades)
		{
			if (i != 0)
				buf.append(";");
			buf.append(propriedade.getNome()).append("=").append(valores[i]);
			i++;
		}
		return buf.toString();
	}
	 
}
