/*
 * Maps one row of a thirteen-column table to an entity and back. A record can start as a lazy stub
 * holding only its id, in which case the first getter or setter loads the full row through
 * loadLazy. The propriedades array fixes the column order that ormQueryCreate reads, ormGetValores
 * writes and toString labels, and custom fields are appended after the thirteenth slot. Setters on
 * records that already have an id report each changed field through informeAlteracao. The three
 * foreign-key joins are built once by reflection and cached in joins.
 */
package sam.vo.sgc.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.cadastro.Aa19;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa19Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.sgc.Eb32;

public abstract class Eb32Base extends EntidadeMultitec
{
	//============ atributos-mult campos ============>

	// Tipos em valores de java.sql.Types
	PropriedadeVO propriedades[] = 
	{
		new PropriedadeVO("eb32id", java.sql.Types.BIGINT),
		new PropriedadeVO("eb32versao", java.sql.Types.INTEGER),
		new PropriedadeVO("eb32empresa", java.sql.Types.BIGINT),
		new PropriedadeVO("eb32data", java.sql.Types.DATE),
		new PropriedadeVO("eb32conta", java.sql.Types.BIGINT),
		new PropriedadeVO("eb32codtrib", java.sql.Types.INTEGER),
		new PropriedadeVO("eb32valor", java.sql.Types.DOUBLE),
		new PropriedadeVO("eb32dc", java.sql.Types.INTEGER),
		new PropriedadeVO("eb32contrapart", java.sql.Types.BIGINT),
		new PropriedadeVO("eb32hist", java.sql.Types.VARCHAR),
		new PropriedadeVO("eb32tribdif", java.sql.Types.INTEGER),
		new PropriedadeVO("eb32du", java.sql.Types.VARCHAR),
		new PropriedadeVO("eb32nv", java.sql.Types.INTEGER),
	};

	//============ atributos-mult referencia ===========>

	private List<Relacionamento> joins;

	//============ atributos-mult campo ============>

	protected Long eb32id; 
	protected Integer eb32versao; 
	/**
	 * Holds column eb32empresa as an Aa65 reference, and ormGetValores writes back only its id;
	 * the two Aa19 fields hold eb32conta and eb32contrapart in the same way.
	 */
	protected Aa65 aa65; 
	protected Date eb32data; 
	protected Aa19 aa19ByEb32conta; 
	protected Integer eb32codtrib; 
	/**
	 * Held as Decimal even though propriedades declares the column as DOUBLE.
	 */
	protected Decimal eb32valor; 
	protected Integer eb32dc; 
	protected Aa19 aa19ByEb32contrapart; 
	protected String eb32hist; 
	protected Integer eb32tribdif; 
	protected String eb32du; 
	protected Integer eb32nv; 

	//============ metodos ============>

	public Eb32Base(Long id, boolean lazy)
	{
		super(lazy);
		// Only the id is set here; when lazy is true, every other field stays empty until loadLazy
		// fills it.
		this.eb32id = id;
		// A new record starts at version 1; on a lazy stub, loadLazy overwrites this with the
		// stored value.
		this.eb32versao = 1;
	}

	//============ metodos-mult campos ============>

	public Long getEb32id()
	{
		// Reads the field without triggering loadLazy, so a stub's id is available without a
		// database call.
		return eb32id;		
	}

	public void setEb32id(Long value)
	{
		this.eb32id = value;		
	}

	public Integer getEb32versao()
	{
		if (isLazy()) {loadLazy();}
		return eb32versao;		
	}

	public void setEb32versao(Integer value)
	{
		if (isLazy()) {loadLazy();}
		// Loading first makes the comparison run against stored values. A change is reported only
		// when the record has an id and isEquals finds the values different.
		if (this.getValorId()!=null && !isEquals(this.eb32versao, value)) {informeAlteracao(2);}
		this.eb32versao = value;		
	}

	public Aa65 getAa65()
	{
		if (isLazy()) {loadLazy();}
		return aa65;		
	}

	public void setAa65(Aa65Base value)
	{
		if (isLazy()) {loadLazy();}
		// The parameter is typed Aa65Base but is cast to Aa65, so passing any other Aa65Base
		// subtype throws ClassCastException.
		if (this.getValorId()!=null && !isEquals(this.aa65, value)) {informeAlteracao(3);}
		aa65 = (Aa65)value;		
	}

	public Date getEb32data()
	{
		if (isLazy()) {loadLazy();}
		return eb32data;		
	}

	public void setEb32data(Date value)
	{
		if (isLazy()) {loadLazy();}
		if (this.getValorId()!=null && !isEquals(this.eb32data, value)) {informeAlteracao(4);}
		this.eb32data = value;		
	}

	public Aa19 getAa19ByEb32conta()
	{
		if (isLazy()) {loadLazy();}
		return aa19ByEb32conta;		
	}

	public void setAa19ByEb32conta(Aa19Base value)
	{
		if (isLazy()) {loadLazy();}
		if (this.getValorId()!=null && !isEquals(this.aa19ByEb32conta, value)) {informeAlteracao(5);}
		aa19ByEb32conta = (Aa19)value;		
	}

	public Integer getEb32codtrib()
	{
		if (isLazy()) {loadLazy();}
		return eb32codtrib;		
	}

	public void setEb32codtrib(Integer value)
	{
		if (isLazy()) {loadLazy();}
		if (this.getValorId()!=null && !isEquals(this.eb32codtrib, value)) {informeAlteracao(6);}
		this.eb32codtrib = value;		
	}

	public Decimal getEb32valor()
	{
		if (isLazy()) {loadLazy();}
		return eb32valor;		
	}

	public void setEb32valor(Decimal value)
	{
		if (isLazy()) {loadLazy();}
		if (this.getValorId()!=null && !isEquals(this.eb32valor, value)) {informeAlteracao(7);}
		this.eb32valor = value;		
	}

	public Integer getEb32dc()
	{
		if (isLazy()) {loadLazy();}
		return eb32dc;		
	}

	public void setEb32dc(Integer value)
	{
		if (isLazy()) {loadLazy();}
		if (this.getValorId()!=null && !isEquals(this.eb32dc, value)) {informeAlteracao(8);}
		this.eb32dc = value;		
	}

	public Aa19 getAa19ByEb32contrapart()
	{
		if (isLazy()) {loadLazy();}
		return aa19ByEb32contrapart;		
	}

	public void setAa19ByEb32contrapart(Aa19Base value)
	{
		if (isLazy()) {loadLazy();}
		if (this.getValorId()!=null && !isEquals(this.aa19ByEb32contrapart, value)) {informeAlteracao(9);}
		aa19ByEb32contrapart = (Aa19)value;		
	}

	public String getEb32hist()
	{
		if (isLazy()) {loadLazy();}
		return eb32hist;		
	}

	public void setEb32hist(String value)
	{
		if (isLazy()) {loadLazy();}
		if (this.getValorId()!=null && !isEquals(this.eb32hist, value)) {informeAlteracao(10);}
		this.eb32hist = value;		
	}

	public Integer getEb32tribdif()
	{
		if (isLazy()) {loadLazy();}
		return eb32tribdif;		
	}

	public void setEb32tribdif(Integer value)
	{
		if (isLazy()) {loadLazy();}
		if (this.getValorId()!=null && !isEquals(this.eb32tribdif, value)) {informeAlteracao(11);}
		this.eb32tribdif = value;		
	}

	public String getEb32du()
	{
		if (isLazy()) {loadLazy();}
		return eb32du;		
	}

	public void setEb32du(String value)
	{
		if (isLazy()) {loadLazy();}
		if (this.getValorId()!=null && !isEquals(this.eb32du, value)) {informeAlteracao(12);}
		this.eb32du = value;		
	}

	public Integer getEb32nv()
	{
		if (isLazy()) {loadLazy();}
		return eb32nv;		
	}

	public void setEb32nv(Integer value)
	{
		if (isLazy()) {loadLazy();}
		if (this.getValorId()!=null && !isEquals(this.eb32nv, value)) {informeAlteracao(13);}
		this.eb32nv = value;		
	}

	public void ormQueryCreate(IResultSetControl ctrl,int pos) throws Exception
	{
		// Reads columns in propriedades order starting at pos; with pos = 1, eb32id comes from
		// column 1 and eb32nv from column 13.
		eb32id=ctrl.getLong(pos + 0);
		eb32versao=ctrl.getInteger(pos + 1);
		// Creates a lazy stub that holds only the key; it loads only when one of its own accessors
		// is used.
		aa65=new Aa65(ctrl.getLong(pos + 2),true);
		eb32data=ctrl.getDate(pos + 3);
		// Like aa65, this always creates a stub, whereas eb32contrapart below is left null when
		// its column is null.
		aa19ByEb32conta=new Aa19(ctrl.getLong(pos + 4),true);
		eb32codtrib=ctrl.getInteger(pos + 5);
		eb32valor=ctrl.getDecimal(pos + 6);
		eb32dc=ctrl.getInteger(pos + 7);
		// Here a null key leaves the reference null instead of creating a stub.
		aa19ByEb32contrapart=ctrl.getLong(pos + 8) == null ? null : new Aa19(ctrl.getLong(pos + 8),true);
		eb32hist=ctrl.getString(pos + 9);
		eb32tribdif=ctrl.getInteger(pos + 10);
		eb32du=ctrl.getString(pos + 11);
		eb32nv=ctrl.getInteger(pos + 12);

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null)
		{
			for (int cf=0 ; cf< customFields.length ; cf++)
			{
				// Custom field cf is read untyped from column pos + 13 + cf, right after the fixed
				// columns.
				setCustomFieldValue(customFields[cf].getNome(), ctrl.getObject(pos + 13 + cf, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	private void loadLazy() 
	{
		try 
		{       
			// Fetches a complete instance of the same class by this record's id.
			EntidadeMultitec lazy = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());

			if (lazy == null) 
			{
				// This exception is caught by the catch below and rethrown wrapped in "Erro ao
				// carregar registro Lazy."
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}

			ormDuplicarLazy(lazy);
			// The flag is cleared only after the copy succeeds, so a failed load leaves the object
			// lazy and the next access tries again.
			this.isLazy = false;
		} 
		catch (Exception e) 
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	public void ormDuplicarLazy(EntidadeMultitec lazy) 
	{
		// The argument must be an Eb32. Fields are copied by reference, so both objects share the
		// same Date, Decimal and entity instances.
		Eb32 lazyEntidade = (Eb32) lazy;

		eb32id=lazyEntidade.eb32id;
		eb32versao=lazyEntidade.eb32versao;
		aa65=lazyEntidade.aa65;
		eb32data=lazyEntidade.eb32data;
		aa19ByEb32conta=lazyEntidade.aa19ByEb32conta;
		eb32codtrib=lazyEntidade.eb32codtrib;
		eb32valor=lazyEntidade.eb32valor;
		eb32dc=lazyEntidade.eb32dc;
		aa19ByEb32contrapart=lazyEntidade.aa19ByEb32contrapart;
		eb32hist=lazyEntidade.eb32hist;
		eb32tribdif=lazyEntidade.eb32tribdif;
		eb32du=lazyEntidade.eb32du;
		eb32nv=lazyEntidade.eb32nv;

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null)
		{
			for (int cf=0 ; cf< customFields.length ; cf++)
			{
				setCustomFieldValue(customFields[cf].getNome(), lazyEntidade.getCustomFieldValue(customFields[cf].getNome()), false);
			}
		}
	}

	public Object[] ormGetValores()
	{
		// Sized from ormGetPropriedades, which includes custom fields when any are defined, so
		// slots 13 onward exist only in that case.
		Object[] valores = new Object[this.ormGetPropriedades().length];

		valores[0]=getEb32id();
		valores[1]=getEb32versao();
		// Foreign entities are written as their ids. Because these calls go through getters, a
		// lazy record is loaded before its values are collected.
		valores[2]=getAa65() == null ? null : getAa65().getValorId();
		// Converts to java.sql.Date for the DATE column.
		valores[3]=getEb32data() == null ? null : new java.sql.Date(getEb32data().getTime());
		valores[4]=getAa19ByEb32conta() == null ? null : getAa19ByEb32conta().getValorId();
		valores[5]=getEb32codtrib();
		valores[6]=getEb32valor();
		valores[7]=getEb32dc();
		valores[8]=getAa19ByEb32contrapart() == null ? null : getAa19ByEb32contrapart().getValorId();
		valores[9]=getEb32hist();
		valores[10]=getEb32tribdif();
		valores[11]=getEb32du();
		valores[12]=getEb32nv();

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null)
		{
			for (int cf=0 ; cf< customFields.length ; cf++)
			{
				valores[13 + cf] = getCustomFieldValue(customFields[cf].getNome());
			}
		}
		return valores;
	}

	//============ metodos ormInterface ============>

	public String getCampoId()
	{
		return "eb32id";
	}

	public Long getValorId()
	{
		return eb32id;
	}

	public void ormSetValorId(Long id)
	{
		this.eb32id = id;
	}

	public String ormGetCampoVersao()
	{
		return "eb32versao";
	}

	public void ormSetValorVersao(int value)
	{
		this.setEb32versao(value);
	}

	public int ormGetValorVersao()
	{
		// Reads the field directly, without triggering loadLazy.
		return this.eb32versao;
	}

	public PropriedadeVO[] ormGetPropriedades()
	{
		// When custom fields exist, returns the combined array from criaPropriedadesAgrupadas
		// instead of the fixed array.
		if (super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}

	public void validar() throws ValidacaoCadastroException
	{
	}

	public String ormGetSequenceName()
	{
		return "eb_sequence";
	}

	@Override
	public int ormGetIndexId(int posicaoOrmGetValores)
	{
		// The offset is zero, so the id index equals the ormGetValores position; for example, 5
		// gives 5.
		int posNidId= 0 ;
		return posNidId+ posicaoOrmGetValores;
	}

	//============ Relacionamentos ============>

	private List<Relacionamento> criaRelacionamentos()
	{
		// Each join maps a local column to the referenced entity's id column and keeps the setter,
		// found by reflection, that receives the joined entity.
		List<Relacionamento> meusRelacionamentos = new ArrayList<Relacionamento>(3);

		Relacionamento relacionamento = null;
		try
		{

			Relacionamento relMulEntidade = new Relacionamento();
			relacionamento=relMulEntidade;

			//=========== relacionamento aa65
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa65");
			relacionamento.setEntidadeDoParametro(new Aa65());
			relacionamento.setColunaObjeto("eb32empresa");
			relacionamento.setColunaParametro("aa65id");
			// getMethod finds public methods inherited from this class, so the lookup also works
			// on subclasses; a failed lookup ends in the RuntimeException below.
			relacionamento.setMetodo(this.getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));
			meusRelacionamentos.add(relacionamento);

			//=========== relacionamento aa19ByEb32conta
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa19ByEb32conta");
			relacionamento.setEntidadeDoParametro(new Aa19());
			relacionamento.setColunaObjeto("eb32conta");
			relacionamento.setColunaParametro("aa19id");
			relacionamento.setMetodo(this.getClass().getMethod("setAa19ByEb32conta", new Class[]{Aa19Base.class}));
			meusRelacionamentos.add(relacionamento);

			//=========== relacionamento aa19ByEb32contrapart
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa19ByEb32contrapart");
			relacionamento.setEntidadeDoParametro(new Aa19());
			relacionamento.setColunaObjeto("eb32contrapart");
			relacionamento.setColunaParametro("aa19id");
			relacionamento.setMetodo(this.getClass().getMethod("setAa19ByEb32contrapart", new Class[]{Aa19Base.class}));
			meusRelacionamentos.add(relacionamento);

			// Made unmodifiable because the same cached list is handed to every caller.
			List<Relacionamento> imutList = Collections.unmodifiableList(meusRelacionamentos);
			meusRelacionamentos = null;
			return imutList;
		}
		catch (Exception e)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);		
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if (joins==null)
		{
			// Built on first use and reused afterwards.
			joins=criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		// No cascade collections exist, and null is returned instead of an empty list.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception
	{
		if (joins==null)
		{
			joins=criaRelacionamentos();
		}
		for (Relacionamento relacionamento: joins)
		{
			// Matching ignores case, so "AA65" finds aa65; an unknown name falls through to null.
			if (relacionamento.getJoinName().equalsIgnoreCase(joinName))
			{
				return relacionamento;
			}
		}

		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if (joins==null)
		{
			joins=criaRelacionamentos();
		}
		List<Relacionamento> meusRelacionamentos = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento: joins)
		{
			// Builds a new list on each call, holding only the joins flagged as cascade.
			if (relacionamento.isCascadeJoin()) meusRelacionamentos.add(relacionamento);
		}
		return meusRelacionamentos;
	}

	//============ metodos Generics ============>

	public boolean equals(Object obj)
	{ 
		// Loads a lazy record before comparing. Only the identical reference returns true; any
		// other object, even of the same class with the same id, returns false.
		if (this.isLazy()) {loadLazy();}
		if (this == obj) return true;
		if (null == obj) return false;
		if (this.getClass()!= obj.getClass()) return false; 

		return false;
	}

	public int hashCode()
	{
		if (this.isLazy()) {loadLazy();}
		// Loads a lazy record first, then delegates to EntidadeMultitec.hashCode.
		return super.hashCode();
	}

	public String toString()
	{
		if (this.isLazy()) {loadLazy();}
		int i = 0;
		StringBuilder builder = new StringBuilder();
		// Values come from the getters, so custom-field slots, if any, are produced but not
		// printed.
		Object[] values = this.ormGetValores();
		for (PropriedadeVO prop: propriedades)
		{
			if (i!=0) builder.append(";");
			// Pairs the fixed property names with values by position, producing text such as
			// "eb32id=5;eb32versao=1;…".
			builder.append(prop.getNome()).append("=").append(values[i]);
			i++;
		}
		return builder.toString();
	}
}
