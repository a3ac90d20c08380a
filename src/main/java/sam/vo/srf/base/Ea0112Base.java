/*
 * Maps one table row of seven fixed columns, plus any custom fields after them, onto an entity
 * with lazy loading and change tracking. ormQueryCreate fills the fields from a result set
 * starting at a given column, and ormGetValores returns them in the same order for writing back.
 * Every getter and setter except those for the id calls loadLazy first; loadLazy fetches a
 * complete instance by id and copies it in through ormDuplicarLazy. The link to Ea011 is described
 * once by criaRelacionamentos and cached in joins. Equality and hashing use the Ea011 id together
 * with ea0112num.
 */
package sam.vo.srf.base;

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
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0112;

public abstract class Ea0112Base extends sam.types.EntidadeMultitec 
{
	/**
	 * The order here fixes the column order used by ormQueryCreate, ormGetValores and toString;
	 * ea0112itemdoc is the column that stores the Ea011 id.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ea0112id", java.sql.Types.BIGINT),
		new PropriedadeVO("ea0112versao", java.sql.Types.INTEGER),
		new PropriedadeVO("ea0112itemdoc", java.sql.Types.BIGINT),
		new PropriedadeVO("ea0112num", java.sql.Types.VARCHAR),
		new PropriedadeVO("ea0112cano", java.sql.Types.VARCHAR),
		new PropriedadeVO("ea0112uso", java.sql.Types.INTEGER),
		new PropriedadeVO("ea0112descr", java.sql.Types.VARCHAR),
	};

	protected Long ea0112id;
	protected Integer ea0112versao;
	protected Ea011 ea011;
	protected String ea0112num;
	protected String ea0112cano;
	protected Integer ea0112uso;
	protected String ea0112descr;


	/**
	 * A new instance starts at version 1; when isLazy is true, the other fields stay unset until
	 * the first getter or setter triggers loadLazy.
	 */
	public Ea0112Base(Long ea0112id, boolean isLazy) 
	{
		super(isLazy);
		this.ea0112id = ea0112id;
		this.ea0112versao = 1;
	}

	/**
	 * The id accessors never load, because loadLazy needs the id to find the row.
	 */
	public Long getEa0112id() 
	{
		return this.ea0112id;
	}

	public void setEa0112id(Long ea0112id) 
	{
		this.ea0112id = ea0112id;
	}
	public Integer getEa0112versao() 
	{
		if (this.isLazy()) loadLazy();
		return this.ea0112versao;
	}

	public void setEa0112versao(Integer ea0112versao) 
	{
		if (this.isLazy()) loadLazy();
		// A change is only reported once the entity has an id, so edits to a new unsaved record
		// are not tracked; the number passed is one more than the field's position in
		// propriedades, here position 1 reports 2.
		if ((this.getValorId() != null) && (!isEquals(this.ea0112versao,ea0112versao)))
			informeAlteracao(2);
		this.ea0112versao = ea0112versao;
	}
	public Ea011 getEa011() 
	{
		if (this.isLazy()) loadLazy();
		return this.ea011;
	}

	/**
	 * Accepts Ea011Base but casts to Ea011, so any other subclass fails with ClassCastException;
	 * criaRelacionamentos looks up this exact signature by reflection.
	 */
	public void setEa011(Ea011Base ea011) 
	{
		if (this.isLazy()) loadLazy();
		if ((this.getValorId() != null) && (!isEquals(this.ea011,ea011)))
			informeAlteracao(3);
		this.ea011 = (Ea011) ea011;
	}
	public String getEa0112num() 
	{
		if (this.isLazy()) loadLazy();
		return this.ea0112num;
	}

	public void setEa0112num(String ea0112num) 
	{
		if (this.isLazy()) loadLazy();
		if ((this.getValorId() != null) && (!isEquals(this.ea0112num,ea0112num)))
			informeAlteracao(4);
		this.ea0112num = ea0112num;
	}
	public String getEa0112cano() 
	{
		if (this.isLazy()) loadLazy();
		return this.ea0112cano;
	}

	public void setEa0112cano(String ea0112cano) 
	{
		if (this.isLazy()) loadLazy();
		if ((this.getValorId() != null) && (!isEquals(this.ea0112cano,ea0112cano)))
			informeAlteracao(5);
		this.ea0112cano = ea0112cano;
	}
	public Integer getEa0112uso() 
	{
		if (this.isLazy()) loadLazy();
		return this.ea0112uso;
	}

	public void setEa0112uso(Integer ea0112uso) 
	{
		if (this.isLazy()) loadLazy();
		if ((this.getValorId() != null) && (!isEquals(this.ea0112uso,ea0112uso)))
			informeAlteracao(6);
		this.ea0112uso = ea0112uso;
	}
	public String getEa0112descr() 
	{
		if (this.isLazy()) loadLazy();
		return this.ea0112descr;
	}

	public void setEa0112descr(String ea0112descr) 
	{
		if (this.isLazy()) loadLazy();
		if ((this.getValorId() != null) && (!isEquals(this.ea0112descr,ea0112descr)))
			informeAlteracao(7);
		this.ea0112descr = ea0112descr;
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs,int coluna) throws Exception 
	{
		// coluna is where this entity's columns begin in the row; with coluna 1 the id is read
		// from column 1, descr from 7 and the first custom field from 8.
		this.ea0112id = rs.getLong(coluna + 0);

		this.ea0112versao = rs.getInteger(coluna + 1);

		// Only the id is known here, so the Ea011 is a lazy placeholder that loads its own fields
		// on first access.
		this.ea011 = new Ea011(rs.getLong(coluna + 2),true); /*Classe Destino */
		this.ea0112num = rs.getString(coluna + 3);

		this.ea0112cano = rs.getString(coluna + 4);

		this.ea0112uso = rs.getInteger(coluna + 5);

		this.ea0112descr = rs.getString(coluna + 6);


		// Custom fields follow the seven fixed columns, in the order getCustomFields returns them.
		PropriedadeCustom[] propertiesCustom = super.getCustomFields(this.getClass());
		if (propertiesCustom!=null)
			for(int i=0;i<propertiesCustom.length;i++)
				setCustomFieldValue(propertiesCustom[i].getNome(),rs.getObject(coluna + 7 + i, MultiSQLType.NO_TYPED),false);


	}

	private void loadLazy() 
	{
		try 
		{
			// isLazy is cleared only after the copy succeeds, so a failed load leaves the entity
			// lazy and the next access tries again; the not-found exception below is itself caught
			// and wrapped by the catch.
			EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());

			if (instancia != null) 
			{
				this.ormDuplicarLazy(instancia);
				this.isLazy = false;
			} 
			else
			{
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. " + "Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
		}
		catch (Exception e) 
		{
		throw new MultitecRuntimeException( "Erro ao carregar registro Lazy.",e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec objeto) 
	{
		// Fields are copied directly rather than through setters, which avoids recursive lazy
		// loading and avoids reporting changes.
		Ea0112 instancia = (Ea0112) objeto;
		this.ea0112id = instancia.ea0112id;
		this.ea0112versao = instancia.ea0112versao;
		this.ea011 = instancia.ea011;
		this.ea0112num = instancia.ea0112num;
		this.ea0112cano = instancia.ea0112cano;
		this.ea0112uso = instancia.ea0112uso;
		this.ea0112descr = instancia.ea0112descr;

		PropriedadeCustom[] propertiesCustom = super.getCustomFields(this.getClass());
		if (propertiesCustom!=null)
			for(int i=0;i<propertiesCustom.length;i++)
				setCustomFieldValue(propertiesCustom[i].getNome(),instancia.getCustomFieldValue(propertiesCustom[i].getNome()),false);

	}

	@Override
	public Object[] ormGetValores() 
	{
		// The array size comes from ormGetPropriedades, so it includes room for custom fields; the
		// getters used here load a lazy entity first.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getEa0112id();
		valores[1] = this.getEa0112versao();
		// Only the Ea011 id is written, matching the ea0112itemdoc column.
		valores[2] = this.getEa011() == null ? null : this.getEa011().getValorId();
		valores[3] = this.getEa0112num();
		valores[4] = this.getEa0112cano();
		valores[5] = this.getEa0112uso();
		valores[6] = this.getEa0112descr();

		PropriedadeCustom[] propertiesCustom = super.getCustomFields(this.getClass());
		if (propertiesCustom!=null)
			for(int i=0;i<propertiesCustom.length;i++)
				valores[7 + i] = this.getCustomFieldValue(propertiesCustom[i].getNome());

		return valores;
	}

	@Override
	public String getCampoId() 
	{
		return "ea0112id";
	}

	@Override
	public Long getValorId() 
	{
		return this.ea0112id;
	}

	@Override
	public void ormSetValorId(Long id) 
	{
		this.ea0112id = id;
	}

	@Override
	public String ormGetCampoVersao() 
	{
		return "ea0112versao";
	}

	@Override
	public void ormSetValorVersao(int versao) 
	{
		// Goes through the setter, so it loads a lazy entity and reports a change when the version
		// differs.
		this.setEa0112versao(versao);
	}

	@Override
	public int ormGetValorVersao() 
	{
		// Reads the field without loading, so a lazy instance returns the value 1 set by the
		// constructor.
		return this.ea0112versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() 
	{
		//Somatorio de todas os campos
		if (super.getCustomFields(this.getClass())==null)
			return this.propriedades;
		else
			return criaPropriedadesAgrupadas(this.propriedades);
	}

	@Override
	public String ormGetSequenceName() 
	{
		return "ea_sequence";
	}

	@Override
	public int ormGetIndexId(int i) 
	{
		// Property index and column index are the same, with no offset.
		return 0 + i;
	}

	/**
	 * Built on first use by any of the relationship methods and then shared; the list itself is
	 * unmodifiable.
	 */
	private List<Relacionamento> joins;

	private List<Relacionamento> criaRelacionamentos() 
	{
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(1);
		try 
		{
			Relacionamento rel;

			rel = new Relacionamento();
			rel.setJoinName("ea011");
			rel.setEntidadeDoParametro(new Ea011());
			// Joins this entity's ea0112itemdoc column to Ea011's ea011id; if setEa011 with an
			// Ea011Base parameter cannot be found, a RuntimeException is thrown.
			rel.setColunaObjeto("ea0112itemdoc");
			rel.setColunaParametro("ea011id");
			rel.setMetodo(this.getClass().getMethod("setEa011", new Class[]{Ea011Base.class}));
			relacionamentos.add(rel);


			return Collections.unmodifiableList(relacionamentos);
		} 
		catch (Exception e) 
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}

	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() 
	{
		if (joins == null) 
		{
			this.joins = criaRelacionamentos();
		}

		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() 
	{
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception 
	{
		if (this.joins == null)
		{
			this.joins = criaRelacionamentos();
		}

		for (Relacionamento relacionamento : this.joins) 
		{
			// The name comparison ignores case, so "EA011" finds the ea011 join; an unknown name
			// returns null.
			if (relacionamento.getJoinName().equalsIgnoreCase(nome))
				return relacionamento;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() 
	{
		if (this.joins == null)
		{
			this.joins = criaRelacionamentos();
		}

		// A new list is built on each call, so callers may change it without affecting joins.
		List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();

		for (Relacionamento relacionamento : this.joins) 
		{
			if (relacionamento.isCascadeJoin() == true)
				joinsCascade.add(relacionamento);
		}
		return joinsCascade;
	}


	@Override
	public boolean equals(Object obj) 
	{
		// Equality compares the Ea011 id and ea0112num, not ea0112id, so two rows with different
		// ids but the same parent and number are equal. The other object's values are read through
		// getters, which loads it if it is lazy.
		if (this.isLazy()) loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Ea0112 other = (Ea0112) obj;
		if (ea011 == null)   
		{
			if (other.getEa011() != null)
				return false;
		}
		else 
		if (other.getEa011() == null) 
			return false;
		else 
		if (ea011.getValorId() == null) 
		{
			if (other.getEa011().getValorId() != null)
				return false;
		}
		else 
		if (!ea011.getValorId().equals(other.getEa011().getValorId()))
			return false;
		if (ea0112num == null) 
		{
			if (other.getEa0112num() != null)
				return false;
		}
		else 
		if (!ea0112num.equals(other.getEa0112num()))
			return false;
		return true;
	}

	@Override
	public int hashCode() 
	{
		if (this.isLazy()) loadLazy();
		final StringBuffer ret = new StringBuffer("");
		// Builds a hash over the same two values equals compares, so equal objects give equal
		// hashes; for example, parent id 5 with number "12" hashes the string "512".
		ret.append(ea011 == null || ea011.getValorId() == null ? "" : ea011.getValorId());
		ret.append(ea0112num == null ? "" : ea0112num);
		return ret.toString().hashCode();
	} 

	@Override
	public String toString() 
	{
		if (this.isLazy()) loadLazy();
		int cont = 0;
		StringBuilder ret = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Only the seven fixed properties are printed, giving output such as
		// "ea0112id=10;ea0112versao=1;...", and custom values are left out.
		for (PropriedadeVO prop : propriedades) 
		{
			if (cont !=0) ret.append(";");
			ret.append(prop.getNome()).append("=").append(valores[cont++]);
		}
		return ret.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException
	{

	}

}
