/*
 * Persistent record that links a condition (Ab31) to a reference number and a start and end date,
 * mapped column by column through the EntidadeMultitec contract. Rows come in through
 * ormQueryCreate in the column order of propriedades, and ormGetValores writes them out in that
 * same order, with any custom fields after the six fixed columns. An instance built as lazy holds
 * only its id until a getter, setter, equals, hashCode or toString loads the full row through the
 * DAO and copies it in with ormDuplicarLazy. Setters report a changed property to informeAlteracao
 * only when the record already has an id. Equality and hashing use only the linked condition's id
 * and the reference.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab31;
import cadastro.Ab313;

public abstract class Ab313Base extends EntidadeMultitec
{
	/**
	 * The order here fixes the positions used by ormQueryCreate, ormGetValores and toString, and
	 * each setter passes its property's position plus one to informeAlteracao, so ab313versao at
	 * position 1 reports 2.
	 */
	PropriedadeVO[] propriedades = 
	{
			new PropriedadeVO("ab313id", java.sql.Types.BIGINT),
			new PropriedadeVO("ab313versao", java.sql.Types.INTEGER),
			new PropriedadeVO("ab313cond", java.sql.Types.BIGINT),
			new PropriedadeVO("ab313ref", java.sql.Types.INTEGER),
			new PropriedadeVO("ab313dtinicial", java.sql.Types.DATE),
			new PropriedadeVO("ab313dtfinal", java.sql.Types.DATE)
	};
	
	// Identificador unico
	protected Long ab313id;
	
	// Versao do registro
	protected Integer ab313versao;
	
	//Condicao vinculada
	protected Ab31 ab31;
	
	//Referencia
	protected Integer ab313ref;
	
	//Data inicial a aplicar
	protected Date ab313dtinicial;
	
	//Data final a aplicar
	protected Date ab313dtfinal;
	
	
	
	
	/***
	 * Construtor padrao deve ser chamado pelas subclasses
	 * @param id
	 * @param lazy
	 */
	public Ab313Base(Long id, boolean lazy)
	{
		// The lazy flag is kept by the superclass, and a new record starts at version 1.
		super(lazy);
		this.ab313id = id;
		this.ab313versao = 1;
	}
	
	/**
	 * Identificador unico
	 * @return Identificador unico
	 */
	public Long getAb313id()
	{
		return ab313id;
	}
	
	/**
	 * Identificador unico
	 * @param val Defina Identificador unico
	 */
	@SuppressWarnings("all")
	public void setAb313id(final Long val)
	{
		this.ab313id = val;
	}
	
	/**
	 * Versao do registro
	 * @return Versao do registro
	 */
	public Integer getAb313versao()
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		return ab313versao;
	}
	
	/**
	 * Versao do registro
	 * @param val Defina Versao do registro
	 */
	@SuppressWarnings("all")
	public void setAb313versao(final Integer val)
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		// A change is reported only for a record that already has an id and only when isEquals
		// finds the old and new values different, so setting the same value again reports nothing.
		if(this.getValorId() != null && ! isEquals(this.ab313versao, val))
		{
			this.informeAlteracao(2);
		}
		this.ab313versao = val;
	}
	
	/**
	 * Condicao vinculada
	 * @return Condicao vinculada
	 */
	public Ab31 getAb31()
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		return ab31;
	}
	
	/**
	 * Condicao vinculada
	 * @param val Defina Condicao vinculada
	 */
	@SuppressWarnings("all")
	public void setAb31(final Ab31Base val)
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		if(this.getValorId() != null && ! isEquals(this.ab31, val))
		{
			this.informeAlteracao(3);
		}
		// The parameter type is Ab31Base because criaRelacionamentos looks this method up by that
		// type, but the field is Ab31, so an Ab31Base that is not an Ab31 throws
		// ClassCastException here.
		this.ab31 = (Ab31)val;
	}
	
	/**
	 * Referencia
	 * @return Referencia
	 */
	public Integer getAb313ref()
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		return ab313ref;
	}
	
	/**
	 * Referencia
	 * @param val Defina Referencia
	 */
	@SuppressWarnings("all")
	public void setAb313ref(final Integer val)
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		if(this.getValorId() != null && ! isEquals(this.ab313ref, val))
		{
			this.informeAlteracao(4);
		}
		this.ab313ref = val;
	}
	
	/**
	 * Data inicial a aplicar
	 * @return Data inicial a aplicar
	 */
	public Date getAb313dtinicial()
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		return ab313dtinicial;
	}
	
	/**
	 * Data inicial a aplicar
	 * @param val Defina Data inicial a aplicar
	 */
	@SuppressWarnings("all")
	public void setAb313dtinicial(final Date val)
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		if(this.getValorId() != null && ! isEquals(this.ab313dtinicial, val))
		{
			this.informeAlteracao(5);
		}
		this.ab313dtinicial = val;
	}
	
	/**
	 * Data final a aplicar
	 * @return Data final a aplicar
	 */
	public Date getAb313dtfinal()
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		return ab313dtfinal;
	}
	
	/**
	 * Data final a aplicar
	 * @param val Defina Data final a aplicar
	 */
	@SuppressWarnings("all")
	public void setAb313dtfinal(final Date val)
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		if(this.getValorId() != null && ! isEquals(this.ab313dtfinal, val))
		{
			this.informeAlteracao(6);
		}
		this.ab313dtfinal = val;
	}
	
	
	
	@Override
	public void ormQueryCreate(IResultSetControl control, int startPosition) throws Exception
	{
		this.ab313id = control.getLong(startPosition + 0);
		this.ab313versao = control.getInteger(startPosition + 1);
		// Only the foreign key is read; the condition becomes a lazy Ab31 holding that id, and its
		// own columns load the first time one of them is accessed.
		this.ab31 = new Ab31(control.getLong(startPosition + 2), true);
		this.ab313ref = control.getInteger(startPosition + 3);
		this.ab313dtinicial = control.getDate(startPosition + 4);
		this.ab313dtfinal = control.getDate(startPosition + 5);
		
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
	
		if(campos != null)
		{
			for(int i=0; i<campos.length; i++)
			{
				// Custom fields follow the six fixed columns, so with startPosition 1 and two
				// custom fields they are read at positions 7 and 8.
				setCustomFieldValue(campos[i].getNome(), control.getObject(startPosition + 6 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	/**
	 * The row is fetched by class and id; a missing row raises MultitecRuntimeException, and that
	 * or any other exception is wrapped again with the generic load message. isLazy is cleared
	 * only after the copy succeeds, so a failed load leaves the object lazy and the next access
	 * tries again.
	 */
	private void loadLazy()
	{
		try
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec obj = dao.getInstancia(this.getClass(), this.getValorId());
			if(obj == null)
			{
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			ormDuplicarLazy(obj);
			this.isLazy = false;
		}
		catch(Exception e)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade)
	{
		//ver como fazer isso com generics aqui
		Ab313 objeto = (Ab313)entidade;
		this.ab313id = objeto.ab313id;
		this.ab313versao = objeto.ab313versao;
		this.ab31 = objeto.ab31;
		this.ab313ref = objeto.ab313ref;
		this.ab313dtinicial = objeto.ab313dtinicial;
		this.ab313dtfinal = objeto.ab313dtfinal;
		
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if(campos != null)
		{
			for(int i =0;i<campos.length; i++)
			{
				// Values are read from the loaded object.
				setCustomFieldValue(campos[i].getNome(), objeto.getCustomFieldValue(campos[i].getNome()), false);
			}
		}
	}
	
	@Override
	public Object[] ormGetValores()
	{
		// The size comes from ormGetPropriedades so that it includes custom fields when the class
		// has any.
		Object[] valores = new Object[ormGetPropriedades().length];
		
		valores[0] = getAb313id();
		valores[1] = getAb313versao();
		// Only the condition's id is written, matching the ab313cond column.
		valores[2] = getAb31() == null ? null : getAb31().getValorId();
		valores[3] = getAb313ref();
		// Each java.util.Date becomes a java.sql.Date with the same millisecond value for the DATE
		// column, and a null date stays null.
		valores[4] = getAb313dtinicial() == null ? null : new java.sql.Date(getAb313dtinicial().getTime());
		valores[5] = getAb313dtfinal() == null ? null : new java.sql.Date(getAb313dtfinal().getTime());
		
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		
		if(campos != null)
		{
			for(int i=0; i<campos.length; i++)
			{	
				valores[6 + i] = getCustomFieldValue(campos[i].getNome());
			}
		}
		
		return valores;
	}
	
	
	@Override
	public String getCampoId()
	{
		return "ab313id";
	}
	
	@Override
	public Long getValorId()
	{
		return this.ab313id;
	}
	
	@Override
	public void ormSetValorId(Long valorId)
	{
		this.ab313id = valorId;
	}
	
	@Override
	public String ormGetCampoVersao()
	{
		return "ab313versao";
	}
	
	@Override
	public void ormSetValorVersao(int valorVersao)
	{
		// The value goes through the setter, so a version change is reported like any other edit.
		this.setAb313versao(valorVersao);
	}
	
	@Override
	public int ormGetValorVersao()
	{
		return this.ab313versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		// When custom fields exist, the combined list comes from criaPropriedadesAgrupadas;
		// otherwise the fixed array itself is returned.
		if(super.getCustomFields(this.getClass()) != null)
		{
			return this.criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}
	
	@Override
	public String ormGetSequenceName()
	{
		return "ab_sequence";
	}
	
	@Override
	public int ormGetIndexId(int startPosition)
	{
		// The id is the first column, at offset 0 from startPosition.
		return 0 + startPosition;
	}
	
	
	/**
	 * Built on the first call to any of the three relationship methods and reused afterwards.
	 */
	private List<Relacionamento> joins;
	
	
	private List<Relacionamento> criaRelacionamentos()
	{
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(1);
		Relacionamento relacionamento;
		try
		{
			relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			// Join "ab31" links this record's ab313cond column to ab31id of Ab31, and setAb31 is
			// found by reflection so the join can assign the related object. A failed lookup is
			// rethrown as RuntimeException, and the list returned cannot be modified.
			relacionamento.setJoinName("ab31");
			relacionamento.setEntidadeDoParametro(new Ab31());
			relacionamento.setColunaObjeto("ab313cond");
			relacionamento.setColunaParametro("ab31id");
			relacionamento.setMetodo(this.getClass().getMethod("setAb31",Ab31Base.class));			
			relacionamentos.add(relacionamento);
			return Collections.unmodifiableList(relacionamentos);
		}
		catch(Exception e)
		{
			throw new  RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if(joins == null)
		{
			joins = this.criaRelacionamentos();
		}
		return joins; 
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception
	{ 
		if(joins == null)
		{
			joins = this.criaRelacionamentos();
		}
		for(Relacionamento rel : joins)
		{
			// Names are matched ignoring case, and null is returned when no join matches.
			if(rel.getJoinName().equalsIgnoreCase(nomeJoin))
			{
				return rel;
			}
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if(joins == null)
		{
			joins = this.criaRelacionamentos();
		}
		List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();
		for(Relacionamento rel : joins)	
		{
			// Only joins flagged as cascade are copied into a new list, so the caller can change
			// that list without touching the cached joins.
			if(rel.isCascadeJoin())
			{
				joinsCascade.add(rel);
			}
		}
		return joinsCascade;
	}
	
	@SuppressWarnings("all")
	@Override
	public boolean equals(Object obj)
	{
		// The record is loaded first because the checks below read the ab31 and ab313ref fields
		// directly.
		if(this.isLazy())
		{
			this.loadLazy();
		}
		
		if (this == obj)
			return true;
		
		if (null == obj)
			return false;
		
		// Classes must match exactly, so an instance of a different subclass is never equal to
		// this one.
		if (this.getClass() != obj.getClass())
			return false;
		
		Ab313 other = (Ab313) obj;
		
		// Two records are equal when their conditions' ids match, with two null ids counting as a
		// match, and their references match; id, version and dates are not compared.
		if (ab31 == null)
		{
			if (other.getAb31() != null)
				return false;
		}
		else
		{
			if (other.getAb31() == null)
			{
				return false;
			}
			else
			{
				if (ab31.getValorId() == null)
				{
					if(other.getAb31().getValorId() != null)
						return false;
				}
				else if (!ab31.getValorId().equals(other.getAb31().getValorId()))
					return false;
			}
		}
		
		if (ab313ref == null)
		{
			if (other.getAb313ref() != null)
				return false;
		}
		else
		{
			if (!ab313ref.equals(other.getAb313ref()))
				return false;
		}
		
		return true;
	}
	
	
	@Override
	public int hashCode()
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		// The hash is the hash of the condition id's text followed by the reference's text, so
		// condition 15 with reference 3 hashes as "153". Equal records produce the same text and
		// therefore the same hash.
		StringBuffer strHash = new StringBuffer("");
		strHash.append(ab31 != null && ab31.getValorId() != null ? ab31.getValorId() : "");
		strHash.append(ab313ref == null ? "" : ab313ref);
		return strHash.toString().hashCode();
	}


	@Override
	public void validar() throws ValidacaoCadastroException
	{
	}
	
	@Override
	public String toString()
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		int contador= 0;
		StringBuilder buffer = new StringBuilder();		
		Object[] valores = this.ormGetValores();
		// Only the fixed properties are printed, so custom field values are left out, giving text
		// such as "ab313id=10;ab313versao=1;..." with ';' between entries.
		for(PropriedadeVO p : propriedades)
		{
			if(contador != 0)
			{
				buffer.append(";");				
			}	
			buffer.append(p.getNome()).append("=").append(valores[contador++]);			
		}
		return buffer.toString();
	}	

}
