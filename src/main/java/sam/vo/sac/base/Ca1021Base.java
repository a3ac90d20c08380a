/*
 * Maps one row of nine columns (id, version, two foreign keys, order, date, time and two text
 * fields) onto an entity that can start out lazy, holding only its id. The getters and setters of
 * the non-id fields first call loadLazy, which fetches the full record through EntidadeMultitecDAO
 * and copies it in with ormDuplicarLazy. ormQueryCreate reads columns and ormGetValores writes
 * values in the order of propriedades, with any custom fields after the ninth position. Setters on
 * a record that already has an id report each changed property through informeAlteracao. The two
 * foreign-key relationships are built once and cached in joins.
 */
package sam.vo.sac.base;

import java.sql.Time;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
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
import sam.vo.cas.base.Aa30Base;
import sam.vo.sac.Ca102;
import sam.vo.sac.Ca1021;

public abstract class Ca1021Base extends EntidadeMultitec
{
	// DEFINICAO DAS PROPRIEDADES DA ENTIDADE
	PropriedadeVO []  propriedades = 
		{
			//Campo, TIPO
			new PropriedadeVO("ca1021id",     Types.BIGINT),
			new PropriedadeVO("ca1021versao", Types.INTEGER),
			new PropriedadeVO("ca1021provid", Types.BIGINT),
			new PropriedadeVO("ca1021ordem",  Types.INTEGER),
			new PropriedadeVO("ca1021data",   Types.DATE),
			new PropriedadeVO("ca1021hora",   Types.TIME),
			new PropriedadeVO("ca1021instrucao", Types.VARCHAR),
			new PropriedadeVO("ca1021orientacao",   Types.VARCHAR),
			new PropriedadeVO("ca1021user",   Types.BIGINT),
			
		};
	
	// L I S T A D E  R E L A C I O N A M E N T O S
	private List<Relacionamento> joins;
	
	// D E F I N I C A O   D O S   C A M P O S   D A   C L A S S E   (INICIO)
	protected Long ca1021id;
	protected Integer ca1021versao;
	/**
	 * Stored as an object, but persisted through the ca1021provid column as the referenced id, as
	 * criaRelacionamentos maps it.
	 */
	protected Ca102 ca102;
	protected Integer ca1021ordem;
	protected Date ca1021data;
	protected Time ca1021hora;
	protected String ca1021instrucao;
	protected String ca1021orientacao;
	protected Aa30 aa30;
	// D E F I N I C A O   D O S   C A M P O S   D A   C L A S S E  (FIM)
	
	public Ca1021Base(Long ca1021id,boolean isLazy)
	{
		super(isLazy);
		this.ca1021id = ca1021id;
		// A new instance starts at version 1; a lazy instance has this value replaced by the
		// stored one on first load.
		this.ca1021versao=1;
	}
	
	public Long getCa1021id()
	{
		return ca1021id;
	}
	
	public void setCa1021id(Long ca1021id)
	{
		// Neither loads the lazy record nor reports a change, so the id can be set on a stub
		// without a database read.
		this.ca1021id = ca1021id;
	}
	
	public Integer getCa1021versao()
	{
		if (isLazy())
			loadLazy();
		return ca1021versao;
	}
	
	public void setCa1021versao(Integer ca1021versao)
	{
		if (isLazy())
			loadLazy();
		// Mapa de Alteracao
		if (getValorId()!=null)
		{
			// The change number is the property's position in propriedades plus one, e.g. the
			// version at position 1 reports 2; it is only reported when an id exists, so unsaved
			// records track no changes.
			if (!isEquals(this.ca1021versao,ca1021versao))
				this.informeAlteracao(2);
		}
		this.ca1021versao = ca1021versao;
	}
	
	public Ca102 getCa102()
	{
		if (isLazy())
			loadLazy();
		return ca102;
	}
	
	public void setCa102(Ca102Base ca102)
	{
		if (isLazy())
			loadLazy();
		if (getValorId()!=null)
		{
			// The argument must be null or a Ca102; any other Ca102Base subtype fails the cast
			// below, after the change has already been reported.
			if (!isEquals(this.ca102,ca102))
				this.informeAlteracao(3);
		}
		this.ca102=(Ca102)ca102;
	}
	
	public Integer getCa1021ordem()
	{
		if (isLazy())
			loadLazy();
		return ca1021ordem;
	}
	
	public void setCa1021ordem(Integer ca1021ordem)
	{
		if (isLazy())
			loadLazy();
		// Mapa de Alteracao
		if (getValorId()!=null)
		{
			if (!isEquals(this.ca1021ordem,ca1021ordem))
				this.informeAlteracao(4);
		}
		this.ca1021ordem = ca1021ordem;
	}
	
	public Date getCa1021data()
	{
		if (isLazy())
			loadLazy();
		return ca1021data;
	}
	
	public void setCa1021data(Date ca1021data)
	{
		if (isLazy())
			loadLazy();
		// Mapa de Alteracao
		if (getValorId()!=null)
		{
			if (!isEquals(this.ca1021data,ca1021data))
				this.informeAlteracao(5);
		}
		this.ca1021data = ca1021data;
	}
	
	public Time getCa1021hora()
	{
		if (isLazy())
			loadLazy();
		return ca1021hora;
	}
	
	public void setCa1021hora(Time ca1021hora)
	{
		if (isLazy())
			loadLazy();
		// Mapa de Alteracao
		if (getValorId()!=null)
		{
			if (!isEquals(this.ca1021hora,ca1021hora))
				this.informeAlteracao(6);
		}
		this.ca1021hora = ca1021hora;
	}
	
	public String getCa1021instrucao()
	{
		if (isLazy())
			loadLazy();
		return ca1021instrucao;
	}
	
	public void setCa1021instrucao(String ca1021instrucao)
	{
		if (isLazy())
			loadLazy();
		// Mapa de Alteracao
		if (getValorId()!=null)
		{
			if (!isEquals(this.ca1021instrucao,ca1021instrucao))
				this.informeAlteracao(7);
		}
		this.ca1021instrucao = ca1021instrucao;
	}
	
	public String getCa1021orientacao()
	{
		if (isLazy())
			loadLazy();
		return ca1021orientacao;
	}
	
	public void setCa1021orientacao(String ca1021orientacao)
	{
		if (isLazy())
			loadLazy();
		// Mapa de Alteracao
		if (getValorId()!=null)
		{
			if (!isEquals(this.ca1021orientacao,ca1021orientacao))
				this.informeAlteracao(8);
		}
		this.ca1021orientacao = ca1021orientacao;
	}
	
	public Aa30 getAa30()
	{
		if (isLazy())
			loadLazy();
		return aa30;
	}
	
	public void setAa30(Aa30Base aa30)
	{
		if (isLazy())
			loadLazy();
		if (getValorId()!=null)
		{
			if (!isEquals(this.aa30,aa30))
				this.informeAlteracao(9);
		}
		this.aa30=(Aa30)aa30;
	}
	
	// M A P E A M E N T O   O R M (INICIO)
	public void ormQueryCreate(IResultSetControl iResultSet, int index) throws Exception
	{
		// Columns are read from index onward in propriedades order. The foreign keys become lazy
		// stubs holding only the id, so the referenced records are not fetched here.
		ca1021id = iResultSet.getLong(index); // INICIA COM 0
		ca1021versao = iResultSet.getInteger(index+1);
		ca102 = new Ca102(iResultSet.getLong(index+2),true);
		ca1021ordem = iResultSet.getInteger(index+3);
		
		ca1021data = iResultSet.getDate(index+4);
		ca1021hora = iResultSet.getTime(index+5);
		
		ca1021instrucao = iResultSet.getString(index+6);
		ca1021orientacao = iResultSet.getString(index+7);
		aa30 = new Aa30(iResultSet.getLong(index+8),true);

		PropriedadeCustom[] custom = super.getCustomFields(getClass());
		if (custom!=null)
		{ // PONTEIRO QUE ASSUMIRA O VALOR NO RESULTSET
			for (int n=0;n<custom.length;n++)
			{
				// Custom fields follow the nine base columns, one each in getCustomFields order;
				// with index 0 and two custom fields, columns 9 and 10 are read.
				Object obj = iResultSet.getObject(index+9+n,MultiSQLType.NO_TYPED);
				setCustomFieldValue(custom[n].getNome(),obj,false);
			}
		}
	}

	// Carrega o registro completo do banco e copia os valores para esta instancia
	private void loadLazy()
	{
		try
		{
			// The not-found exception is thrown inside the try, so the caller receives it as the
			// cause of the generic load error.
			EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (entidade == null)
				throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId());
			ormDuplicarLazy(entidade);
			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
			// the next access tries again.
			isLazy = false;
		}
		catch (Exception e)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	public void ormDuplicarLazy(EntidadeMultitec entidade)
	{
		// References are copied as they are, so the related Ca102 and Aa30 objects are shared with
		// the loaded entity rather than duplicated.
		Ca1021 entidadeOrm = (Ca1021)entidade;
		this.ca1021id = entidadeOrm.ca1021id;
		this.ca1021versao = entidadeOrm.ca1021versao;
		this.ca102 = entidadeOrm.ca102;
		this.ca1021ordem = entidadeOrm.ca1021ordem;
		this.ca1021data = entidadeOrm.ca1021data;
		this.ca1021hora = entidadeOrm.ca1021hora;
		this.ca1021instrucao = entidadeOrm.ca1021instrucao;
		this.ca1021orientacao = entidadeOrm.ca1021orientacao;
		this.aa30 = entidadeOrm.aa30;

		PropriedadeCustom[] custom = super.getCustomFields(getClass());
		if (custom !=null )
		{
			for (int n=0;n<custom.length;n++)
			{
				Object valor = entidadeOrm.getCustomFieldValue(custom[n].getNome());
				this.setCustomFieldValue(custom[n].getNome(),valor,false);
			}
		}
	}
	
	public Object[] ormGetValores()
	{
		int indice=0;
		// Sized from ormGetPropriedades, which includes the custom fields when there are any, so
		// the loop below fills exactly the tail.
		Object[] valores = new Object[ormGetPropriedades().length];
		// Going through the getters loads a lazy instance before any value is collected.
		valores[indice++] = this.getCa1021id(); // ITEM 0 ARRAY
		valores[indice++] = this.getCa1021versao(); // ITEM 1 ARRAY
		// A related entity is written as its id, or null when it is absent.
		valores[indice++] = this.getCa102()==null?null:this.getCa102().getValorId(); // ITEM 2 ARRAY
		valores[indice++] = this.getCa1021ordem(); // ITEM 3 ARRAY
		
		// The date is rebuilt as java.sql.Date from its milliseconds, so whatever time of day it
		// holds is carried along.
		valores[indice++] = this.getCa1021data()==null?null:new java.sql.Date(this.getCa1021data().getTime()); // ITEM 4 ARRAY
		valores[indice++] = this.getCa1021hora(); // ITEM 5 ARRAY
		
		valores[indice++] = this.getCa1021instrucao(); // ITEM 6 ARRAY
		valores[indice++] = this.getCa1021orientacao(); // ITEM 7 ARRAY
		valores[indice++] = this.getAa30()==null?null:this.getAa30().getValorId(); // ITEM 8 ARRAY

		PropriedadeCustom[] custom = super.getCustomFields(getClass());
		if (custom!=null)
		{
			for (int n=0;n<custom.length;n++)
				valores[indice++] = this.getCustomFieldValue(custom[n].getNome()); // ITEM n.. ARRAY
		}
		
		return valores;
	}
	
	public String getCampoId()
	{	
		return propriedades[0].getNome();
	}
	
	public Long getValorId()
	{
		return ca1021id;
	}
	
	public void ormSetValorId(Long id)
	{
		ca1021id = id;
	}

	public String ormGetCampoVersao()
	{
		return propriedades[1].getNome();
	}

	public void ormSetValorVersao(int versao)
	{
		// Uses the setter, so a lazy record is loaded and a differing version is reported as
		// change 2.
		this.setCa1021versao(versao);
	}
	
	public int ormGetValorVersao()
	{
		// Reads the field without loading and unboxes it, so a null version throws
		// NullPointerException.
		return ca1021versao;
	}
	
	public PropriedadeVO[] ormGetPropriedades()
	{
		if (super.getCustomFields(getClass())!=null)
		{
			// When custom fields exist, the base array is combined with them; otherwise the fixed
			// array itself is returned.
			return criaPropriedadesAgrupadas(propriedades);
		}
		else 
			return propriedades;
	}
	
	public String ormGetSequenceName()
	{
		return "ca_sequence";
	}
	
	public int ormGetIndexId(int indice)
	{
		// Indexes already start at 0, so the position is returned unchanged.
		return indice; // INICIA COM 0 AQUI
	}

	/**
	 * CRIA OS BEANS RELACIONADOS
	 */
	private List<Relacionamento> criaRelacionamentos()
	{
		// Each relationship pairs a local column with the referenced id column and the public
		// setter that receives the joined entity; a missing setter turns into a RuntimeException.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		try
		{
			Relacionamento rel = new Relacionamento();
			{
				rel = new Relacionamento();
				rel.setJoinName("ca102");
				rel.setEntidadeDoParametro(new Ca102());
				rel.setColunaObjeto("ca1021provid");
				rel.setColunaParametro("ca102id");
				rel.setMetodo(getClass().getMethod("setCa102",new Class[]{Ca102Base.class}));
				lista.add(rel);
			}				
			rel = new Relacionamento();
			rel.setJoinName("aa30");
			rel.setEntidadeDoParametro(new Aa30());
			rel.setColunaObjeto("ca1021user");
			rel.setColunaParametro("aa30id");
			rel.setMetodo(getClass().getMethod("setAa30",new Class[]{Aa30Base.class}));
			lista.add(rel);

			// Unmodifiable, so the cached list can be handed to callers without them altering
			// joins.
			return Collections.unmodifiableList(lista);
		}
		catch (Exception e)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}
	
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		// Built on first use and reused by every later relationship lookup on this instance.
		if (joins == null)
			joins = criaRelacionamentos();	
		return joins;
	}

	public List<Collection> ormGetRegistrosCascade()
	{
		// No cascade collections exist, and callers get null rather than an empty list.
		return null;
	}

	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception
	{
		if (joins == null)
			joins = criaRelacionamentos();
		Iterator<Relacionamento> it = joins.iterator();
		while (it.hasNext())
		{
			Relacionamento o=it.next();
			// Names match regardless of case; an unknown or null name leads to a null result.
			if (o.getJoinName().equalsIgnoreCase(nomeJoin))
				return o;
		}
		return null;
	}
	
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if (joins == null)
			joins = criaRelacionamentos();	
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (int n=0;n<joins.size();n++)
		{	
			Relacionamento rel=joins.get(n); 
			// Only relationships marked as cascade are kept, in a new list on each call.
			if (rel.isCascadeJoin())
				lista.add(rel);
		}
		return lista;
	}
  // M A P E A M E N T O   O R M (FIM)

	public void validar() throws ValidacaoCadastroException
	{
	}

	public boolean equals(Object obj)
	{
		if (isLazy())
			loadLazy();
		if (this == obj) 
			return true;
		if (null == obj) 
			return false;
		if (getClass() != obj.getClass()) 
			return false;
		// Only the same instance is equal; two distinct objects with the same id are not.
		return false;
	}
	
	public int hashCode()
	{
		if (isLazy())
			loadLazy();
		// Loads first, then uses the inherited hash, which the equals above keeps consistent since
		// only identical instances match.
		return super.hashCode();
	}
		
	public String toString()
	{
		if (isLazy())
			loadLazy();
		// Only the nine base properties are printed, e.g. "ca1021id=5;ca1021versao=1;..."; custom
		// values sit at the end of valores and are skipped.
		int indexPropriedades=0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for ( PropriedadeVO propriedade : propriedades)
		{
			if (indexPropriedades!=0)	
				builder.append(";");
			builder.append(propriedade.getNome()).append("=").append(valores[indexPropriedades++]);
		}		
		return builder.toString();
	}

}
