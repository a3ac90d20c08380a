/*
 * Maps one row with eleven fixed columns to an entity object, with the two foreign-key columns
 * held as Ab73 and Ab71 objects. An instance can start lazy with only its id; most accessors, plus
 * equals, hashCode and toString, first load the full row through the DAO and copy it in. Once an
 * id exists, setters report each changed column to the base class. The propriedades array,
 * ormQueryCreate and ormGetValores share one column order, and custom fields are appended after
 * position 10.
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
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab71;
import cadastro.Ab73;
import cadastro.Ab731;

/**
 * Entidade Ab731 utilizada para consulta x banco de dados. 
 */
public abstract class Ab731Base extends sam.types.EntidadeMultitec
{
	/**
	 * Positional column metadata: entry i matches valores[i] in ormGetValores and indiceInicial +
	 * i in ormQueryCreate, so reordering one means reordering all three. ab731proc and
	 * ab731atividade are the columns behind ab73 and ab71.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		new PropriedadeVO("ab731id", Types.BIGINT),
		new PropriedadeVO("ab731versao", Types.INTEGER),
		new PropriedadeVO("ab731proc", Types.BIGINT),
		new PropriedadeVO("ab731seq", Types.INTEGER),
		new PropriedadeVO("ab731atividade", Types.BIGINT),
		new PropriedadeVO("ab731tempo", Types.INTEGER),
		new PropriedadeVO("ab731setup", Types.INTEGER),
		new PropriedadeVO("ab731func", Types.INTEGER),
		new PropriedadeVO("ab731seqant", Types.INTEGER),
		new PropriedadeVO("ab731multiplicador", Types.DOUBLE),
		new PropriedadeVO("ab731incremento", Types.INTEGER)		
	};
	
	/**
	 * Built on first use by criaRelacionamentos and then reused by every relationship lookup.
	 */
	private List<Relacionamento> joins;
	
	protected Long ab731id;
	protected Integer ab731versao;
	protected Ab73 ab73;
	protected Integer ab731seq;
	protected Ab71 ab71;
	protected Integer ab731tempo;
	protected Integer ab731setup;
	protected Integer ab731func;
	protected Integer ab731seqant;
	protected Decimal ab731multiplicador;
	protected Integer ab731incremento;
	
	/**
	 * New instances start at version 1; when isLazy is true only the id is meaningful until the
	 * first access calls loadLazy.
	 */
	public Ab731Base(Long id, boolean isLazy)
	{
		super(isLazy);
		this.ab731id = id;
		this.ab731versao = 1;
	}

	/**
	 * Does not trigger lazy loading, so the id can be read while the instance is still a
	 * placeholder.
	 */
	public Long getAb731id()
	{
		return ab731id;
	}
	
	public void setAb731id(Long ab731id)
	{
		this.ab731id = ab731id;
	}

	public Integer getAb731versao()
	{
		if(this.isLazy())
			this.loadLazy();

		return ab731versao;
	}
	
	/**
	 * Loads first so the comparison sees the stored value rather than an unloaded null. The number
	 * passed to informeAlteracao is the column's position in propriedades counted from one, so
	 * ab731versao is 2. Changes are reported only when an id is present.
	 */
	public void setAb731versao(Integer ab731versao)
	{
		if(this.isLazy())
			this.loadLazy();

		if((this.getValorId() != null) && !isEquals(this.ab731versao, ab731versao))
			this.informeAlteracao(2);

		this.ab731versao = ab731versao;
	}
 
	public Ab73 getAb73()
	{
		if(this.isLazy())
			this.loadLazy();

		return ab73;
	}
	
	/**
	 * Takes the base type but casts to Ab73, because criaRelacionamentos looks this setter up by
	 * Ab73Base.class. Reported as position 3, the ab731proc column.
	 */
	public void setAb73(Ab73Base ab73)
	{
		if(this.isLazy())
			this.loadLazy();

		if((this.getValorId() != null) && !isEquals(this.ab73, ab73))
			this.informeAlteracao(3);

		this.ab73 = (Ab73)ab73;
	}

	public Integer getAb731seq()
	{
		if(this.isLazy())
			this.loadLazy();

		return ab731seq;
	}
	
	public void setAb731seq(Integer ab731seq)
	{
		if(this.isLazy())
			this.loadLazy();

		if((this.getValorId() != null) && !isEquals(this.ab731seq, ab731seq))
			this.informeAlteracao(4);

		this.ab731seq = ab731seq;
	}

	public Ab71 getAb71()
	{
		if(this.isLazy())
			this.loadLazy();

		return ab71;
	}
	
	/**
	 * Same pattern as setAb73, for the ab731atividade column at position 5.
	 */
	public void setAb71(Ab71Base ab71)
	{
		if(this.isLazy())
			this.loadLazy();

		if((this.getValorId() != null) && !isEquals(this.ab71, ab71))
			this.informeAlteracao(5);

		this.ab71 = (Ab71)ab71;
	}

	public Integer getAb731tempo()
	{
		if(this.isLazy())
			this.loadLazy();

		return ab731tempo;
	}
	
	public void setAb731tempo(Integer ab731tempo)
	{
		if(this.isLazy())
			this.loadLazy();

		if((this.getValorId() != null) && !isEquals(this.ab731tempo, ab731tempo))
			this.informeAlteracao(6);

		this.ab731tempo = ab731tempo;
	}

	public Integer getAb731setup()
	{
		if(this.isLazy())
			this.loadLazy();

		return ab731setup;
	}
	
	public void setAb731setup(Integer ab731setup)
	{
		if(this.isLazy())
			this.loadLazy();

		if((this.getValorId() != null) && !isEquals(this.ab731setup, ab731setup))
			this.informeAlteracao(7);

		this.ab731setup = ab731setup;
	}

	public Integer getAb731func()
	{
		if(this.isLazy())
			this.loadLazy();

		return ab731func;
	}
	
	public void setAb731func(Integer ab731func)
	{
		if(this.isLazy())
			this.loadLazy();

		if((this.getValorId() != null) && !isEquals(this.ab731func, ab731func))
			this.informeAlteracao(8);

		this.ab731func = ab731func;
	}

	public Integer getAb731seqant()
	{
		if(this.isLazy())
			this.loadLazy();

		return ab731seqant;
	}
	
	public void setAb731seqant(Integer ab731seqant)
	{
		if(this.isLazy())
			this.loadLazy();

		if((this.getValorId() != null) && !isEquals(this.ab731seqant, ab731seqant))
			this.informeAlteracao(9);

		this.ab731seqant = ab731seqant;
	}

	public Decimal getAb731multiplicador()
	{
		if(this.isLazy())
			this.loadLazy();

		return ab731multiplicador;
	}
	
	public void setAb731multiplicador(Decimal ab731multiplicador)
	{
		if(this.isLazy())
			this.loadLazy();

		if((this.getValorId() != null) && !isEquals(this.ab731multiplicador, ab731multiplicador))
			this.informeAlteracao(10);

		this.ab731multiplicador = ab731multiplicador;
	}

	public Integer getAb731incremento()
	{
		if(this.isLazy())
			this.loadLazy();

		return ab731incremento;
	}
	
	/**
	 * Position 11 is the last fixed column; custom fields come after it.
	 */
	public void setAb731incremento(Integer ab731incremento)
	{
		if(this.isLazy())
			this.loadLazy();

		if((this.getValorId() != null) && !isEquals(this.ab731incremento, ab731incremento))
			this.informeAlteracao(11);

		this.ab731incremento = ab731incremento;
	}

	/**
	 * Reads the fixed columns from indiceInicial + 0 to + 10. Each foreign key becomes a lazy Ab73
	 * or Ab71 holding only the id, so this method runs no extra query. With indiceInicial 1,
	 * ab731multiplicador comes from column 10.
	 */
	public void ormQueryCreate( IResultSetControl irs, int indiceInicial ) throws Exception
	{
		this.ab731id = irs.getLong(indiceInicial + 0);
		this.ab731versao = irs.getInteger(indiceInicial + 1);
		this.ab73 = new Ab73(irs.getLong(indiceInicial + 2), true);
		this.ab731seq = irs.getInteger(indiceInicial + 3);
		this.ab71 = new Ab71(irs.getLong(indiceInicial + 4), true);
		this.ab731tempo = irs.getInteger(indiceInicial + 5);
		this.ab731setup = irs.getInteger(indiceInicial + 6);
		this.ab731func = irs.getInteger(indiceInicial + 7);
		this.ab731seqant = irs.getInteger(indiceInicial + 8);
		this.ab731multiplicador = irs.getDecimal(indiceInicial + 9);
		this.ab731incremento = irs.getInteger(indiceInicial + 10);
		int i = 0;
		// Custom fields follow the fixed columns: with indiceInicial 1 and two custom fields, they
		// are read from columns 12 and 13.
		PropriedadeCustom[] props = super.getCustomFields(getClass()); if( props != null ) for( i = 0; i < props.length; i++)
			setCustomFieldValue(props[i].getNome(), irs.getObject( indiceInicial + 11 + i, MultiSQLType.NO_TYPED ), false);
	}
	
	/**
	 * Fetches the row by class and id and copies it in through ormDuplicarLazy; the lazy flag is
	 * cleared only after the copy succeeds. The not-found exception is thrown inside the try, so
	 * callers receive the generic load error with it as the cause.
	 */
	private void loadLazy()
	{
		try
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();		
			EntidadeMultitec obj = dao.getInstancia(this.getClass(), this.getValorId());
	
			if(obj == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ getClass().getSimpleName() + " Id: "+ this.getValorId() + "");
			
			ormDuplicarLazy(obj);
			this.isLazy = false;
		}
		catch(Exception e)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	public void ormDuplicarLazy(EntidadeMultitec entidade)
	{
		// The cast requires the argument to be an Ab731. The ab73 and ab71 references are shared
		// with the source object, not copied.
		Ab731Base _e = (Ab731)entidade;
		this.ab731id = _e.ab731id;
		this.ab731versao = _e.ab731versao;
		this.ab73 = _e.ab73;
		this.ab731seq = _e.ab731seq;
		this.ab71 = _e.ab71;
		this.ab731tempo = _e.ab731tempo;
		this.ab731setup = _e.ab731setup;
		this.ab731func = _e.ab731func;
		this.ab731seqant = _e.ab731seqant;
		this.ab731multiplicador = _e.ab731multiplicador;
		this.ab731incremento = _e.ab731incremento;

		int i = 0;
		PropriedadeCustom[] props = super.getCustomFields(getClass()); if( props != null ) for( i = 0; i < props.length; i++)
			setCustomFieldValue(props[i].getNome(), _e.getCustomFieldValue(props[i].getNome()), false);
	}
	
	/**
	 * Values follow the propriedades order, and each foreign key is reduced to the referenced id,
	 * or null when there is no reference. The array length comes from ormGetPropriedades, so it
	 * has room for custom fields. Calling the getters here triggers lazy loading.
	 */
	public Object[] ormGetValores()
	{
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getAb731id();
		valores[1] = this.getAb731versao();
		valores[2] = this.getAb73() == null ? null : this.getAb73().getValorId();
		valores[3] = this.getAb731seq();
		valores[4] = this.getAb71() == null ? null : this.getAb71().getValorId();
		valores[5] = this.getAb731tempo();
		valores[6] = this.getAb731setup();
		valores[7] = this.getAb731func();
		valores[8] = this.getAb731seqant();
		valores[9] = this.getAb731multiplicador();
		valores[10] = this.getAb731incremento();
		int i = 0;
		PropriedadeCustom[] props = super.getCustomFields(getClass()); if( props != null ) for( i = 0; i < props.length; i++)
			valores[11 + i] = getCustomFieldValue( props[i].getNome() );
		return valores;
	}


	public String getCampoId()
	{
		return "ab731id";
	}

	public Long getValorId()
	{
		return this.ab731id;
	}

	public void ormSetValorId(Long valor)
	{
		this.ab731id = valor;
	}

	public String ormGetCampoVersao()
	{
		return "ab731versao";
	}

	/**
	 * Goes through the setter, so a version change is reported like any other edit.
	 */
	public void ormSetValorVersao(int valorVersao)
	{
		this.setAb731versao(valorVersao);
	}

	/**
	 * Reads the field directly without lazy loading, so a lazy instance returns the 1 set by the
	 * constructor.
	 */
	public int ormGetValorVersao()
	{
		return this.ab731versao;
	}

	public void validar() throws ValidacaoCadastroException
	{
	}

	/**
	 * When the class has custom fields, the base class builds a combined property array; otherwise
	 * the fixed array is returned.
	 */
	public PropriedadeVO[] ormGetPropriedades()
	{
		if(super.getCustomFields(getClass()) != null)
			return this.criaPropriedadesAgrupadas(propriedades); 
		else
			return this.propriedades; 
	}

	public String ormGetSequenceName()
	{
		return "ab_sequence";
	}

	/**
	 * i stays 0, so the result is indiceInicial itself, because the id is the first column.
	 */
	public int ormGetIndexId(int indiceInicial)
	{
		int i = 0;
		return ( 0 + i ) + indiceInicial;
	}

	/**
	 * Each relationship ties a local column to the referenced entity's id column and to the setter
	 * that attaches the joined object. The try exists for the reflective getMethod calls, whose
	 * failures become a RuntimeException. The returned list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos()
	{
		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		try
		{
			Relacionamento rel; 
			rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName( "ab73" );
			rel.setEntidadeDoParametro(new Ab73());
			rel.setColunaObjeto( "ab731proc" );
			rel.setColunaParametro( "ab73id" );
			rel.setMetodo(this.getClass().getMethod("setAb73", Ab73Base.class));
			lista.add(rel);
			rel = new Relacionamento();
			rel.setJoinName( "ab71" );
			rel.setEntidadeDoParametro(new Ab71());
			rel.setColunaObjeto( "ab731atividade" );
			rel.setColunaParametro( "ab71id" );
			rel.setMetodo(this.getClass().getMethod("setAb71", Ab71Base.class));
			lista.add(rel);

			return Collections.unmodifiableList(lista);
		}
		catch(Exception e)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}


	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if(this.joins == null)
			this.joins = criaRelacionamentos();
		
		return this.joins;
	}

	/**
	 * This entity declares no cascading child collections.
	 */
	public List<Collection> ormGetRegistrosCascade()
	{
		return null;
	}

	/**
	 * Matching ignores case, so "AB71" finds the ab71 relationship; returns null when no name
	 * matches.
	 */
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception
	{
		if(this.joins == null)
			this.joins = criaRelacionamentos();
		
		for(Relacionamento join : this.joins)
			if(join.getJoinName().equalsIgnoreCase(joinName))
				return join;
		
		return null;		
	}

	/**
	 * Returns a new list on every call that holds only the joins marked as cascade.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if(this.joins == null)
			this.joins = criaRelacionamentos();
		
		List<Relacionamento> joinSaidas = new ArrayList<Relacionamento>();
		for(Relacionamento join : this.joins)
			if(join.isCascadeJoin())
				joinSaidas.add(join);

		return joinSaidas;
	}

	/**
	 * Equality uses the Ab73 id plus ab731seq, not ab731id, so two instances with different ids
	 * but the same process and sequence are equal. The other object's values are read through
	 * getters, so it is lazily loaded too.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if(this.isLazy())
			this.loadLazy();
		
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Ab731 other = (Ab731)obj;
		if (this.ab73 == null) 
		{
			if (other.getAb73() != null)
				return false;
			}
		else 
			if (other.getAb73() == null)
				return false;
			else if (this.ab73.getValorId() == null) 
			{
				if (other.getAb73().getValorId() != null)
					return false;
			} 
			else if (!this.ab73.getValorId().equals(other.getAb73().getValorId()))
				return false;
		if (this.ab731seq == null) 
		{
			if (other.getAb731seq() != null)
				return false;
			}
		else if (!this.ab731seq.equals(other.getAb731seq()))
			return false;
		return true;
	}
	
	/**
	 * Matches equals by joining the Ab73 id and the sequence as text and hashing the string. For
	 * example, id 12 with seq 3 and id 1 with seq 23 both give "123" and share a hash, while
	 * equals still tells them apart.
	 */
	@Override
	public int hashCode()
	{
		if(this.isLazy())
			this.loadLazy();
		
		StringBuffer sb = new StringBuffer("");
		sb.append((this.ab73 != null && this.ab73.getValorId() != null) ? this.ab73.getValorId() : "");
		sb.append(this.ab731seq == null ? "" : this.ab731seq);
		return sb.toString().hashCode();
	}
	
	/**
	 * The loop walks only propriedades, so custom fields are left out; the output reads like
	 * "ab731id=5;ab731versao=1;ab731proc=…".
	 */
	@Override
	public String toString()
	{
		if(this.isLazy())
			this.loadLazy();
		
		int i = 0;
		StringBuilder out = new StringBuilder();
		Object[] values = this.ormGetValores();
		for(PropriedadeVO prop : this.propriedades)
		{
			if (i != 0)
				out.append(";");
			out.append(prop.getNome()).append("=").append(values[i]);
			i++;
		}
		return out.toString();	
	}	
}
