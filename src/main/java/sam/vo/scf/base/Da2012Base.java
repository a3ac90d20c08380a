/*
 * Maps one row of table DA2012 to an entity object. The fixed property array lists the 17 columns
 * in order, and the fields hold their values; four of those columns are held as references to
 * other entities, and only their ids are written back. ormQueryCreate fills the object from a
 * result set in that column order, and ormGetValores returns values in the same order, with any
 * custom fields placed after the fixed ones. An object built as lazy holds only its id until its
 * first getter, setter, equals, hashCode or toString call; that call reloads the row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. The join list is built on first use
 * and cached in joins.
 */
package sam.vo.scf.base;

import java.sql.Types;
import java.util.ArrayList;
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

/**
 * Classe base da tabela:DA2012
 */

public abstract class Da2012Base extends EntidadeMultitec
{
	/**
	 * Column order matters: ormQueryCreate's offsets, ormGetValores's indexes and toString's
	 * pairing all follow this array by position. Columns da2012lct, da2012tipo, da2012cheque and
	 * da2012vale back the fields da201, ab15, da12 and ab39, as criaRelacionamentos maps them.
	 */
	PropriedadeVO[] propriedades = {

	new PropriedadeVO("da2012id", Types.BIGINT), 
	new PropriedadeVO("da2012versao", Types.INTEGER), 
	new PropriedadeVO("da2012lct", Types.BIGINT), 
	new PropriedadeVO("da2012conc", Types.INTEGER), 
	new PropriedadeVO("da2012tipo", Types.BIGINT), 
	new PropriedadeVO("da2012num", Types.INTEGER), 
	new PropriedadeVO("da2012dtemis", Types.DATE), 
	new PropriedadeVO("da2012dtvcto", Types.DATE), 
	new PropriedadeVO("da2012valor", Types.DOUBLE), 
	new PropriedadeVO("da2012cm", Types.VARCHAR), 
	new PropriedadeVO("da2012numbco", Types.VARCHAR), 
	new PropriedadeVO("da2012agebco", Types.VARCHAR), 
	new PropriedadeVO("da2012ctabco", Types.VARCHAR), 
	new PropriedadeVO("da2012clibco", Types.VARCHAR), 
	new PropriedadeVO("da2012dtconc", Types.DATE), 
	new PropriedadeVO("da2012cheque", Types.BIGINT), 
	new PropriedadeVO("da2012vale", Types.BIGINT)

	};

	/**
	 * Filled on first call to ormGetAllRelacionamentos, ormGetRelacionamentoByName or
	 * ormGetRelacionamentosCascade, then reused.
	 */
	private java.util.List<Relacionamento> joins;

	protected Long da2012id;
	protected Integer da2012versao;
	/**
	 * Entity for column da2012lct; ormGetValores writes only its id, not the object.
	 */
	protected sam.vo.scf.Da201 da201;
	protected Integer da2012conc;
	protected cadastro.Ab15 ab15;
	protected Integer da2012num;
	protected java.util.Date da2012dtemis;
	protected java.util.Date da2012dtvcto;
	protected sam.types.Decimal da2012valor;
	protected String da2012cm;
	protected String da2012numbco;
	protected String da2012agebco;
	protected String da2012ctabco;
	protected String da2012clibco;
	protected java.util.Date da2012dtconc;
	protected sam.vo.scf.Da12 da12;
	protected cadastro.Ab39 ab39;

	/** Inicialize com TRUE para usar o Lazy */
	public Da2012Base(java.lang.Long id, boolean isLazy)
	{
		// The lazy flag goes to the superclass, and every accessor checks it through isLazy before
		// touching a field.
		super(isLazy);
		this.da2012id = id;
		// New objects start at version 1; ormQueryCreate or ormDuplicarLazy overwrite this with
		// the stored version.
		this.da2012versao = 1;
	}

	/**
	*Chave primária
	*/
	public java.lang.Long getDa2012id()
	{
		return this.da2012id;
	}


	public void setDa2012id(java.lang.Long value )
	{
		// Sets the key without a lazy load or change report, because loadLazy itself uses this id
		// to find the row.
		this.da2012id = value;
	}

	/**
	*Controle de alteração
	*/
	public java.lang.Integer getDa2012versao()
	{
		if (this.isLazy()) loadLazy();
		return this.da2012versao;
	}


	public void setDa2012versao(java.lang.Integer value )
	{
		if (this.isLazy()) loadLazy();
		// A change is reported only once the object has an id and the inherited isEquals finds old
		// and new values differ; the number passed is the column's 1-based position in the
		// property array (da2012versao is entry 1, so 2).
		if ((getValorId() != null) && (!isEquals(this.da2012versao,value)))
			informeAlteracao(2);
		this.da2012versao = value;
	}

	/**
	*Lançamento
	*/
	public sam.vo.scf.Da201 getDa201()
	{
		if (this.isLazy()) loadLazy();
		return this.da201;
	}


	public void setDa201(sam.vo.scf.base.Da201Base value )
	{
		if (this.isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.da201,value)))
			informeAlteracao(3);
		// The parameter is typed as the base class, but the cast means only a Da201 instance can
		// be stored.
		this.da201 = (sam.vo.scf.Da201) value;
	}

	/**
	*Conciliação
	*/
	public java.lang.Integer getDa2012conc()
	{
		if (this.isLazy()) loadLazy();
		return this.da2012conc;
	}


	public void setDa2012conc(java.lang.Integer value )
	{
		if (this.isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.da2012conc,value)))
			informeAlteracao(4);
		this.da2012conc = value;
	}

	/**
	*Tipo
	*/
	public cadastro.Ab15 getAb15()
	{
		if (this.isLazy()) loadLazy();
		return this.ab15;
	}


	public void setAb15(sam.vo.cgs.base.Ab15Base value )
	{
		if (this.isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ab15,value)))
			informeAlteracao(5);
		this.ab15 = (cadastro.Ab15) value;
	}

	/**
	*Número
	*/
	public java.lang.Integer getDa2012num()
	{
		if (this.isLazy()) loadLazy();
		return this.da2012num;
	}


	public void setDa2012num(java.lang.Integer value )
	{
		if (this.isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.da2012num,value)))
			informeAlteracao(6);
		this.da2012num = value;
	}

	/**
	*Emissão
	*/
	public java.util.Date getDa2012dtemis()
	{
		if (this.isLazy()) loadLazy();
		return this.da2012dtemis;
	}


	public void setDa2012dtemis(java.util.Date value )
	{
		if (this.isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.da2012dtemis,value)))
			informeAlteracao(7);
		this.da2012dtemis = value;
	}

	/**
	*Vecto
	*/
	public java.util.Date getDa2012dtvcto()
	{
		if (this.isLazy()) loadLazy();
		return this.da2012dtvcto;
	}


	public void setDa2012dtvcto(java.util.Date value )
	{
		if (this.isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.da2012dtvcto,value)))
			informeAlteracao(8);
		this.da2012dtvcto = value;
	}

	/**
	*Valor
	*/
	public sam.types.Decimal getDa2012valor()
	{
		if (this.isLazy()) loadLazy();
		return this.da2012valor;
	}


	public void setDa2012valor(sam.types.Decimal value )
	{
		if (this.isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.da2012valor,value)))
			informeAlteracao(9);
		this.da2012valor = value;
	}

	/**
	*Cm
	*/
	public java.lang.String getDa2012cm()
	{
		if (this.isLazy()) loadLazy();
		return this.da2012cm;
	}


	public void setDa2012cm(java.lang.String value )
	{
		if (this.isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.da2012cm,value)))
			informeAlteracao(10);
		this.da2012cm = value;
	}

	/**
	*Número do banco
	*/
	public java.lang.String getDa2012numbco()
	{
		if (this.isLazy()) loadLazy();
		return this.da2012numbco;
	}


	public void setDa2012numbco(java.lang.String value )
	{
		if (this.isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.da2012numbco,value)))
			informeAlteracao(11);
		this.da2012numbco = value;
	}

	/**
	*Agência do banco
	*/
	public java.lang.String getDa2012agebco()
	{
		if (this.isLazy()) loadLazy();
		return this.da2012agebco;
	}


	public void setDa2012agebco(java.lang.String value )
	{
		if (this.isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.da2012agebco,value)))
			informeAlteracao(12);
		this.da2012agebco = value;
	}

	/**
	*Conta do banco
	*/
	public java.lang.String getDa2012ctabco()
	{
		if (this.isLazy()) loadLazy();
		return this.da2012ctabco;
	}


	public void setDa2012ctabco(java.lang.String value )
	{
		if (this.isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.da2012ctabco,value)))
			informeAlteracao(13);
		this.da2012ctabco = value;
	}

	/**
	*Cliente do banco
	*/
	public java.lang.String getDa2012clibco()
	{
		if (this.isLazy()) loadLazy();
		return this.da2012clibco;
	}


	public void setDa2012clibco(java.lang.String value )
	{
		if (this.isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.da2012clibco,value)))
			informeAlteracao(14);
		this.da2012clibco = value;
	}

	/**
	*Conc
	*/
	public java.util.Date getDa2012dtconc()
	{
		if (this.isLazy()) loadLazy();
		return this.da2012dtconc;
	}


	public void setDa2012dtconc(java.util.Date value )
	{
		if (this.isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.da2012dtconc,value)))
			informeAlteracao(15);
		this.da2012dtconc = value;
	}

	/**
	*Cheque
	*/
	public sam.vo.scf.Da12 getDa12()
	{
		if (this.isLazy()) loadLazy();
		return this.da12;
	}


	public void setDa12(sam.vo.scf.base.Da12Base value )
	{
		if (this.isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.da12,value)))
			informeAlteracao(16);
		this.da12 = (sam.vo.scf.Da12) value;
	}

	/**
	*Vale
	*/
	public cadastro.Ab39 getAb39()
	{
		if (this.isLazy()) loadLazy();
		return this.ab39;
	}


	public void setAb39(sam.vo.cgs.base.Ab39Base value )
	{
		if (this.isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ab39,value)))
			informeAlteracao(17);
		this.ab39 = (cadastro.Ab39) value;
	}

	
	/**
	 * Método padrão para popular esse objeto dos dados
	 * retornados de um SELECT.
	 **/

	public void ormQueryCreate(IResultSetControl rs, int index)
		throws Exception
	{
		this.da2012id = rs.getLong(index + 0);
		this.da2012versao = rs.getInteger(index + 1);
		// da201 and ab15 are always wrapped as lazy references to the read id, while the cheque
		// and vale columns below become null when empty.
		this.da201 = new sam.vo.scf.Da201(rs.getLong(index + 2),true);
		this.da2012conc = rs.getInteger(index + 3);
		this.ab15 = new cadastro.Ab15(rs.getLong(index + 4),true);
		this.da2012num = rs.getInteger(index + 5);
		this.da2012dtemis = rs.getDate(index + 6);
		this.da2012dtvcto = rs.getDate(index + 7);
		this.da2012valor = rs.getDecimal(index + 8);
		this.da2012cm = rs.getString(index + 9);
		this.da2012numbco = rs.getString(index + 10);
		this.da2012agebco = rs.getString(index + 11);
		this.da2012ctabco = rs.getString(index + 12);
		this.da2012clibco = rs.getString(index + 13);
		this.da2012dtconc = rs.getDate(index + 14);
		// The column is read twice: once to test for null and once to build the lazy reference.
		this.da12 = rs.getLong(index + 15) == null ? null : new sam.vo.scf.Da12(rs.getLong(index + 15),true);
		this.ab39 = rs.getLong(index + 16) == null ? null : new cadastro.Ab39(rs.getLong(index + 16),true);

		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if (custom != null)
		{
			for (int i = 0; i < custom.length; i++)
			{
				// Custom columns follow the 17 fixed ones; with index 1 and two custom fields, the
				// fixed columns are 1 to 17 and the custom ones are 18 and 19.
				this.setCustomFieldValue(custom[i].getNome(),rs.getObject(index + 0 + 17 + i,MultiSQLType.NO_TYPED),false);
			}
		}
	}

	
	/**
	* Método para carregar o objeto, quando ele é instanciado em modo Lazy.
	**/

	private void loadLazy()
	{
		try
		{
			EntidadeMultitecDAO lazdao = new EntidadeMultitecDAO();
			// Fetches a fresh instance of the same runtime class by the current id.
			EntidadeMultitec lazobj = lazdao.getInstancia(this.getClass(),this.getValorId());
			if (lazobj != null)
			{
				//Popula o obj atual com os dados do obj lazy carregado do BD
				ormDuplicarLazy(lazobj);
				// Clearing the flag stops later accessors from loading again; the fields already
				// hold the copied data.
				this.isLazy = false;
			}
			else
			{
				// The catch below also catches this exception, so callers see the general load
				// error with this message as its cause.
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " 
				                                 + this.getClass().getSimpleName() + " Id: "
				                                 + this.getValorId());
			}
		}
		catch (Exception e)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	
	/**
	 * Método que copia o objeto encontrado para o atual.
	 **/

	public void ormDuplicarLazy(EntidadeMultitec source)
	{
		// source must be a Da2012, or the cast throws; related entities are copied by reference,
		// so both objects then share them.
		sam.vo.scf.Da2012 realobj = (sam.vo.scf.Da2012)source;
		this.da2012id = realobj.da2012id;
		this.da2012versao = realobj.da2012versao;
		this.da201 = realobj.da201;
		this.da2012conc = realobj.da2012conc;
		this.ab15 = realobj.ab15;
		this.da2012num = realobj.da2012num;
		this.da2012dtemis = realobj.da2012dtemis;
		this.da2012dtvcto = realobj.da2012dtvcto;
		this.da2012valor = realobj.da2012valor;
		this.da2012cm = realobj.da2012cm;
		this.da2012numbco = realobj.da2012numbco;
		this.da2012agebco = realobj.da2012agebco;
		this.da2012ctabco = realobj.da2012ctabco;
		this.da2012clibco = realobj.da2012clibco;
		this.da2012dtconc = realobj.da2012dtconc;
		this.da12 = realobj.da12;
		this.ab39 = realobj.ab39;

		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if (custom != null)
		{
			for (int i = 0; i < custom.length; i++)
			{
				// Custom values are copied by name, taken from the loaded object's custom field
				// store.
				this.setCustomFieldValue(custom[i].getNome(),realobj.getCustomFieldValue(custom[i].getNome()),false);
			}
		}
	}


	/**
	* Método que retorna um array com todos os valores deste objeto.
	* Este método deve ser implementado por todos os objetos.
	**/
	public Object[] ormGetValores()
	{
		// The array is sized from ormGetPropriedades, so it includes slots for custom fields when
		// they exist.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		// Values are read through the getters, so a lazy object is loaded before any value is
		// read.
		valores[0] = this.getDa2012id();
		valores[1] = this.getDa2012versao();
		// A reference is written as its id, or null when no entity is set, which fills the foreign
		// key column.
		valores[2] = this.getDa201() == null ? null : this.getDa201().getValorId();
		valores[3] = this.getDa2012conc();
		valores[4] = this.getAb15() == null ? null : this.getAb15().getValorId();
		valores[5] = this.getDa2012num();
		// Dates are converted to java.sql.Date using the same millisecond value, for the DATE
		// columns.
		valores[6] = this.getDa2012dtemis() == null ? null : new java.sql.Date(this.getDa2012dtemis().getTime());
		valores[7] = this.getDa2012dtvcto() == null ? null : new java.sql.Date(this.getDa2012dtvcto().getTime());
		valores[8] = this.getDa2012valor();
		valores[9] = this.getDa2012cm();
		valores[10] = this.getDa2012numbco();
		valores[11] = this.getDa2012agebco();
		valores[12] = this.getDa2012ctabco();
		valores[13] = this.getDa2012clibco();
		valores[14] = this.getDa2012dtconc() == null ? null : new java.sql.Date(this.getDa2012dtconc().getTime());
		valores[15] = this.getDa12() == null ? null : this.getDa12().getValorId();
		valores[16] = this.getAb39() == null ? null : this.getAb39().getValorId();

		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if (custom != null)
		{
			for (int i = 0; i < custom.length; i++)
			{
				Object val = this.getCustomFieldValue(custom[i].getNome());
				// Custom values go after the 17 fixed slots, matching the offsets used by
				// ormQueryCreate.
				valores[17 + i] = val;
			}
		}
		return valores;
	}


	/**
	* Retorna o nome do campo PK.
	*/

	public String getCampoId()
	{
		return "da2012id";
	}


	/**
	* Retorna o valor do campo PK.
	*/

	public java.lang.Long getValorId()
	{
		return this.da2012id;
	}


	/**
	* Seta o valor do campo PK.
	*/

	public void ormSetValorId(java.lang.Long id)
	{
		this.da2012id = id;
	}

	
	/**
	 * Retorna o nome do campo de controle de versão.
	 **/

	public String ormGetCampoVersao()
	{
		return "da2012versao";
	}

	
	/**
	 * Seta o Valor da versão.
	 **/

	public void ormSetValorVersao(int versao)
	{
		// Goes through the setter, so an object that has an id reports a version change at
		// position 2.
		this.setDa2012versao(versao);
	}

	
	/**
	 * Busca o Valor da versão.
	 **/

	public int ormGetValorVersao()
	{
		// Reads the field directly, without a lazy load; the Integer is unboxed, so a null version
		// throws NullPointerException.
		return this.da2012versao;
	}

	

	/**
	 * Retorna a propriedade deste objeto
	 **/

	public PropriedadeVO[] ormGetPropriedades()
	{
		// When custom fields exist, the superclass builds a combined array; otherwise the fixed
		// array is returned.
		if (super.getCustomFields(getClass()) != null)
		{
			return super.criaPropriedadesAgrupadas(this.propriedades);
		}
		else
		{
			return this.propriedades;
		}
	}

	
	/**
	 * Retorna o nome da Sequence no Banco de Dados para este objeto.
	 **/

	public String ormGetSequenceName()
	{
		return "da_sequence";
	}

	
	public int ormGetIndexId(int offset)
	{
		// The id is the first column of this entity's block, so its index is the block's offset.
		return 0 + offset;
	}

	/**
	 * Builds the four joins, each pairing a column of this table with the id column of the related
	 * entity and the public setter that attaches the joined object. getMethod needs the exact
	 * parameter type, so a mismatch raises an exception that is wrapped below.
	 */
	private java.util.List<Relacionamento> criaRelacionamentos()
		throws RuntimeException
	{
		//Cria uma lista com os relacionamentos
		java.util.List<Relacionamento> list = new java.util.ArrayList<Relacionamento>(4);

		try
		{
			Relacionamento join = null;

			join = new Relacionamento();
			join.setJoinName("da201");
			join.setEntidadeDoParametro(new sam.vo.scf.Da201());
			join.setColunaObjeto("da2012lct");
			join.setColunaParametro("da201id");
			// super.getClass() returns the runtime class, so the setter is looked up on the actual
			// subclass.
			join.setMetodo(super.getClass().getMethod("setDa201",sam.vo.scf.base.Da201Base.class));
			list.add(join);

			join = new Relacionamento();
			join.setJoinName("ab15");
			join.setEntidadeDoParametro(new cadastro.Ab15());
			join.setColunaObjeto("da2012tipo");
			join.setColunaParametro("ab15id");
			join.setMetodo(super.getClass().getMethod("setAb15",sam.vo.cgs.base.Ab15Base.class));
			list.add(join);

			join = new Relacionamento();
			join.setJoinName("da12");
			join.setEntidadeDoParametro(new sam.vo.scf.Da12());
			join.setColunaObjeto("da2012cheque");
			join.setColunaParametro("da12id");
			join.setMetodo(super.getClass().getMethod("setDa12",sam.vo.scf.base.Da12Base.class));
			list.add(join);

			join = new Relacionamento();
			join.setJoinName("ab39");
			join.setEntidadeDoParametro(new cadastro.Ab39());
			join.setColunaObjeto("da2012vale");
			join.setColunaParametro("ab39id");
			join.setMetodo(super.getClass().getMethod("setAb39",sam.vo.cgs.base.Ab39Base.class));
			list.add(join);

			//Impede adição de novos objetos
			return Collections.unmodifiableList(list);
		}
		catch (Exception ex)
		{
			// Reflection or construction failures are wrapped in an unchecked exception, so
			// callers do not need to declare them.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",ex);
		}
	}


	public java.util.List<Relacionamento> ormGetAllRelacionamentos()
	{
		// Built once per object and returned as a list that cannot be modified.
		if (this.joins == null) this.joins = criaRelacionamentos();
		return this.joins;
	}

	
	/**
	 * Retorna a lista de objetos que deverão ser salvos em cascata.
	 * Nesta se localizará o objeto e o tipo de operação que deve ser realizada.
	 **/

	public java.util.List<java.util.Collection> ormGetRegistrosCascade()
	{
		// Returns null, not an empty list, so callers must check for null.
		return null;
	}

	public Relacionamento ormGetRelacionamentoByName(String name)
		throws Exception
	{
		if (this.joins == null) this.joins = criaRelacionamentos();
		for(Relacionamento rel : this.joins)
		{
			// Names are compared ignoring case, so "DA201" also finds the da201 join; null is
			// returned when no join matches.
			if (rel.getJoinName().equalsIgnoreCase(name)) return rel;
		}
		return null;
	}
	
	
	/**
	 * Retorna a lista de relacionamentos marcados como cascata.
	 **/

	public java.util.List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if (this.joins == null) this.joins = criaRelacionamentos();
		// Returns a new mutable list on each call, holding only the joins whose cascade flag is
		// set.
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for(Relacionamento rel : this.joins)
		{
			if (rel.isCascadeJoin()) list.add(rel);
		}
		return list;
	}


	public boolean equals(Object o)
	{
		// A lazy object is loaded before the comparison, which can throw MultitecRuntimeException
		// if its row is missing.
		if (this.isLazy())
		{
			loadLazy();
		}

		if(this == o) 
		   return true;
		if(null == o) 
		   return false;
		if(getClass() != o.getClass()) 
		   return false;
		// Past the identity check, every case returns false, so only the same instance counts as
		// equal, even for two objects with the same id.
		return false;
	}


	public int hashCode()
	{
		if (this.isLazy())
		{
			loadLazy();
		}
		// Uses the inherited hash after loading, matching the identity-only equals above.
		return super.hashCode();
	}


	public String toString()
	{
		if (this.isLazy())
		{
			loadLazy();
		}
		int i = 0;
		StringBuilder out = new StringBuilder();
		// Values come from ormGetValores, so references print as ids; the loop covers only the 17
		// fixed properties, so custom values are left out, giving for example
		// "da2012id=5;da2012versao=1;...".
		Object[] valores = this.ormGetValores();
		for (PropriedadeVO prop : this.propriedades)
		{
			if (i != 0) out.append(";");
			out.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return out.toString();
	}

	/**
	 * Has no checks, so any combination of values passes validation.
	 */
	public void validar()
		throws ValidacaoCadastroException
	{
	}
}
