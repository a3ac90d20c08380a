/*
 * Maps one database row of sixteen fixed columns, plus any custom columns, and a child set of
 * Ab891 rows, to an entity that can start as a lazy shell. A lazy instance holds only its id; the
 * first getter or setter calls loadLazy, which fetches the full row through EntidadeMultitecDAO
 * and copies it in with ormDuplicarLazy. Rows are read by ormQueryCreate and written from
 * ormGetValores, and both must follow the column order of propriedades. Setters report changes to
 * the base class only once the entity has an id. Relationship metadata is built once and cached in
 * joins.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab041;
import cadastro.Ab89;
import cadastro.Ab891;

public abstract class Ab89Base extends EntidadeMultitec
{
	/**
	 * Fixed column descriptors. Their order defines the result-set offsets in ormQueryCreate, the
	 * slots in ormGetValores and the numbers passed to informeAlteracao (one-based position).
	 * Custom columns are appended after these sixteen.
	 */
	PropriedadeVO[] propriedades=
	{
		new PropriedadeVO("ab89id",Types.BIGINT),
		new PropriedadeVO("ab89versao",Types.INTEGER),
		new PropriedadeVO("ab89empresa",Types.BIGINT),
		new PropriedadeVO("ab89codigo",Types.VARCHAR),
		new PropriedadeVO("ab89nome",Types.VARCHAR),
		new PropriedadeVO("ab89limfaltas",Types.INTEGER),
		new PropriedadeVO("ab89ultmarc",Types.INTEGER),
		new PropriedadeVO("ab89tae",Types.INTEGER),
		new PropriedadeVO("ab89tde",Types.INTEGER),
		new PropriedadeVO("ab89tas",Types.INTEGER),
		new PropriedadeVO("ab89tds",Types.INTEGER),
		new PropriedadeVO("ab89formula",Types.BIGINT),
		new PropriedadeVO("ab89compfalhe",Types.INTEGER),
		new PropriedadeVO("ab89obs",Types.VARCHAR),
		new PropriedadeVO("ab89du",Types.VARCHAR),
		new PropriedadeVO("ab89nv",Types.INTEGER),

	};
	
	
	/**
	 * Built on the first call to any of the relationship lookups and reused after that.
	 */
	private List<Relacionamento> joins;
	
	protected Long ab89id; 
	protected Integer ab89versao;
	/**
	 * Company reference, stored in column ab89empresa as the id of this entity.
	 */
	protected Aa65 aa65; 
	protected String ab89codigo; 
	protected String ab89nome; 
	protected Integer ab89limfaltas; 
	protected Integer ab89ultmarc; 
	protected Integer ab89tae; 
	protected Integer ab89tde; 
	protected Integer ab89tas; 
	protected Integer ab89tds; 
	/**
	 * Formula reference, stored in column ab89formula as its id. It is null when that column is
	 * null.
	 */
	protected Ab041 ab041; 
	protected Integer ab89compfalhe; 
	protected String ab89obs; 
	protected String ab89du; 
	protected Integer ab89nv;		
	/**
	 * An EmptySet here means the children have not been fetched yet. getAb891s and addToAb891s
	 * swap it for a real set, and ormGetRegistrosCascade skips it.
	 */
	protected Set<Ab891> ab891s ;
	
	
	/**
	 * Only the id is known, and the version starts at 1. When isLazy is true, every other field
	 * stays null until the first accessor triggers loadLazy.
	 */
	public Ab89Base(Long ab89id, boolean isLazy) 
	{
		super(isLazy);
		this.ab89id = ab89id;
		this.ab89versao = 1;
		this.ab891s = new EmptySet<Ab891>();
	
	}

	public Long getAb89id() 
	{
		return ab89id;
	}	
	
	public void setAb89id(Long ab89id) 
	{
		this.ab89id=ab89id;
	}
	
	public Integer getAb89versao() 
	{
		if (isLazy())
			loadLazy();
		return ab89versao;
	}	
	
	/**
	 * The pattern shared by all setters: load the real values first, so the comparison is against
	 * stored data. Then report only a real change, and only for an entity that already has an id.
	 * The number 2 is ab89versao's one-based position in propriedades.
	 */
	public void setAb89versao(Integer ab89versao) 
	{
		if(isLazy())
			loadLazy();
		
		if(getValorId()!=null)
            if(!isEquals(this.ab89versao, ab89versao))
                informeAlteracao(2);
		this.ab89versao=ab89versao;
	}
	
	public Aa65 getAa65() 
	{
		if (isLazy())
			loadLazy();
		return aa65;
	}	
	
	/**
	 * Takes the base type but stores it cast to Aa65. Any other Aa65Base subclass raises
	 * ClassCastException.
	 */
	public void setAa65(Aa65Base aa65) 
	{
		if(isLazy())
			loadLazy();
		
		if(getValorId()!=null)
            if(!isEquals(this.aa65, aa65))
                informeAlteracao(3);
		
		this.aa65= (Aa65) aa65;
	}
	
	public String getAb89codigo() 
	{
		if (isLazy())
			loadLazy();
		return ab89codigo;
	}	
	
	public void setAb89codigo(String ab89codigo) 
	{
		if(isLazy())
			loadLazy();
		
		if(getValorId()!=null)
            if(!isEquals(this.ab89codigo, ab89codigo))
                informeAlteracao(4);
		this.ab89codigo=ab89codigo;
	}
	
	public String getAb89nome() 
	{
		if (isLazy())
			loadLazy();
		return ab89nome;
	}	
	
	public void setAb89nome(String ab89nome) 
	{
		if(isLazy())
			loadLazy();
		
		if(getValorId()!=null)
            if(!isEquals(this.ab89nome, ab89nome))
                informeAlteracao(5);
		this.ab89nome=ab89nome;
	}
	
	public Integer getAb89limfaltas() 
	{
		if (isLazy())
			loadLazy();
		return ab89limfaltas;
	}	
	
	public void setAb89limfaltas(Integer ab89limfaltas) 
	{
		if(isLazy())
			loadLazy();
		
		if(getValorId()!=null)
            if(!isEquals(this.ab89limfaltas, ab89limfaltas))
                informeAlteracao(6);
		this.ab89limfaltas=ab89limfaltas;
	}
	
	public Integer getAb89ultmarc() 
	{
		if (isLazy())
			loadLazy();
		return ab89ultmarc;
	}	
	
	public void setAb89ultmarc(Integer ab89ultmarc) 
	{
		if(isLazy())
			loadLazy();
		
		if(getValorId()!=null)
            if(!isEquals(this.ab89ultmarc, ab89ultmarc))
                informeAlteracao(7);
		this.ab89ultmarc=ab89ultmarc;
	}	
	
	public Integer getAb89tae() 
	{
		if (isLazy())
			loadLazy();
		return ab89tae;
	}	
	
	public void setAb89tae(Integer ab89tae) 
	{
		if(isLazy())
			loadLazy();
		
		if(getValorId()!=null)
            if(!isEquals(this.ab89tae, ab89tae))
                informeAlteracao(8);
		this.ab89tae=ab89tae;
	}
		
	public Integer getAb89tde() 
	{
		if (isLazy())
			loadLazy();
		return ab89tde;
	}	
	
	public void setAb89tde(Integer ab89tde) 
	{
		if(isLazy())
			loadLazy();
		
		if(getValorId()!=null)
            if(!isEquals(this.ab89tde, ab89tde))
                informeAlteracao(9);
		this.ab89tde=ab89tde;
	}
	
	public Integer getAb89tas() 
	{
		if (isLazy())
			loadLazy();
		return ab89tas;
	}	
	
	public void setAb89tas(Integer ab89tas) 
	{
		if(isLazy())
			loadLazy();
		
		if(getValorId()!=null)
            if(!isEquals(this.ab89tas, ab89tas))
                informeAlteracao(10);
		this.ab89tas=ab89tas;
	}
	
	public Integer getAb89tds() 
	{
		if (isLazy())
			loadLazy();
		return ab89tds;
	}	
	
	public void setAb89tds(Integer ab89tds) 
	{
		if(isLazy())
			loadLazy();
		
		if(getValorId()!=null)
            if(!isEquals(this.ab89tds, ab89tds))
                informeAlteracao(11);
		this.ab89tds=ab89tds;
	}
	
	public Ab041 getAb041() 
	{
		if (isLazy())
			loadLazy();
		return ab041;
	}	
	
	/**
	 * Same cast rule as setAa65. The number 12 is the position of ab89formula.
	 */
	public void setAb041(Ab041Base ab041) 
	{
		if(isLazy())
			loadLazy();
		
		if(getValorId()!=null)
            if(!isEquals(this.ab041, ab041))
                informeAlteracao(12);
		this.ab041= (Ab041) ab041;
	}
	
	public Integer getAb89compfalhe() 
	{
		if (isLazy())
			loadLazy();
		return ab89compfalhe;
	}	
	
	public void setAb89compfalhe(Integer ab89compfalhe) 
	{
		if(isLazy())
			loadLazy();
		
		if(getValorId()!=null)
            if(!isEquals(this.ab89compfalhe, ab89compfalhe))
                informeAlteracao(13);
		this.ab89compfalhe=ab89compfalhe;
	}
	
	public String getAb89obs() 
	{
		if (isLazy())
			loadLazy();
		return ab89obs;
	}	
	
	public void setAb89obs(String ab89obs) 
	{
		if(isLazy())
			loadLazy();
		
		if(getValorId()!=null)
            if(!isEquals(this.ab89obs, ab89obs))
                informeAlteracao(14);
		this.ab89obs=ab89obs;
	}
	
	public String getAb89du() 
	{
		if (isLazy())
			loadLazy();
		return ab89du;
	}	
	
	public void setAb89du(String ab89du) 
	{
		if(isLazy())
			loadLazy();
		
		if(getValorId()!=null)
            if(!isEquals(this.ab89du, ab89du))
                informeAlteracao(15);
		this.ab89du=ab89du;
	}
	
	public Integer getAb89nv() 
	{
		if (isLazy())
			loadLazy();
		return ab89nv;
	}	
	
	public void setAb89nv(Integer ab89nv) 
	{
		if(isLazy())
			loadLazy();
		
		if(getValorId()!=null)
            if(!isEquals(this.ab89nv, ab89nv))
                informeAlteracao(16);
		this.ab89nv=ab89nv;
	}

	/**
	 * The first call replaces the EmptySet with a set that the DAO fetches by matching column
	 * ab891tabhor to this entity. Later calls return that same set.
	 */
	public Set<Ab891> getAb891s() 
	{
		if(isLazy())
			loadLazy();
		if(ab891s instanceof EmptySet)
			ab891s = new EntidadeMultitecDAO().getSetLazy(this, "ab891tabhor",Ab891.class);
		return ab891s;
	}
	
	/**
	 * Skips lazy loading and change reporting. On a still-lazy instance, a later loadLazy replaces
	 * this set with the loaded entity's set.
	 */
	public void setAb891s(Set<Ab891> ab891s) 
	{
		this.ab891s = ab891s;
	}
	
	/**
	 * Null is ignored. While inLoadLazy is set, a fresh PersistSet is used instead of asking the
	 * DAO. Otherwise any existing children are fetched first, so the new child joins them.
	 */
	public void addToAb891s(Ab891 ab891)
	{
		
		if (ab891==null) 
			return;
		if (isLazy()) loadLazy();
		
		if (ab891s == null)
			ab891s = new PersistSet<Ab891>(Ab891.class);
		
		
		if (ab891s instanceof EmptySet)
			if (inLoadLazy)
				ab891s = new PersistSet<Ab891>(Ab891.class);
			else
				ab891s = new EntidadeMultitecDAO().getSetLazy(this, "ab891tabhor",Ab891.class);
		
		// Sets the child's back-reference before the child enters the set.
		ab891.setAb89(this);
		ab891s.add(ab891);
	}
	
	/**
	 * Reads the columns starting at adicionaIndex, so one row can hold several entities. For
	 * example, with adicionaIndex 5 the id is read from 5, ab89nv from 20 and the first custom
	 * column from 21. The company is always wrapped, even for a null column, while a null formula
	 * column gives null.
	 */
	@Override
	public void ormQueryCreate (IResultSetControl rs, int adicionaIndex) throws Exception
	{
			
		ab89id = rs.getLong(0+adicionaIndex);
		ab89versao = rs.getInteger(1+adicionaIndex);
		aa65 = new Aa65(rs.getLong(2+adicionaIndex),true);
		ab89codigo = rs.getString(3+adicionaIndex);
		ab89nome = rs.getString(4+adicionaIndex);
		ab89limfaltas = rs.getInteger(5+adicionaIndex);
		ab89ultmarc = rs.getInteger(6+adicionaIndex);
		ab89tae = rs.getInteger(7+adicionaIndex);
		ab89tde = rs.getInteger(8+adicionaIndex);
		ab89tas = rs.getInteger(9+adicionaIndex);
		ab89tds = rs.getInteger(10+adicionaIndex);
		ab041 = rs.getLong(11+adicionaIndex)==null?null:new Ab041(rs.getLong(11+adicionaIndex),true);
		ab89compfalhe = rs.getInteger(12+adicionaIndex);
		ab89obs = rs.getString(13+adicionaIndex);
		ab89du = rs.getString(14+adicionaIndex);
		ab89nv = rs.getInteger(15+adicionaIndex);
		// Custom columns follow the sixteen fixed ones, at 16 + adicionaIndex + y.
		PropriedadeCustom[] feGrupoGrupoCustom = super.getCustomFields(getClass());
		if (feGrupoGrupoCustom != null)
		{
			for (int y = 0; y < feGrupoGrupoCustom.length; y++)
			{
				setCustomFieldValue(feGrupoGrupoCustom[y].getNome(), rs.getObject(15+adicionaIndex+y+1, MultiSQLType.NO_TYPED), false);
			}
		}



	}
	
	/**
	 * Looks up the full row by class and id. Both the missing-row exception and any DAO error are
	 * caught and rethrown as "Erro ao carregar registro Lazy.", with the original as the cause.
	 * isLazy is cleared only after the copy succeeds.
	 */
	private void loadLazy()
	{
		
		try 
		{
			EntidadeMultitec multitec = new EntidadeMultitecDAO().getInstancia(getClass(),getValorId());
			if (multitec == null)
			{
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
			}else{
				ormDuplicarLazy(multitec);
				isLazy = false;
			}
		} catch (Exception e) 
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}				
	}	
	
	/**
	 * Copies every field, including the child set and custom values, from the loaded instance. The
	 * argument must be an Ab89, or the cast fails.
	 */
	public void ormDuplicarLazy(EntidadeMultitec entidadeMultitec)
	{
		Ab89 entidade = (Ab89) entidadeMultitec;
		this.ab89id = entidade.ab89id;
		this.ab89versao = entidade.ab89versao;
		this.aa65 = entidade.aa65;
		this.ab89codigo = entidade.ab89codigo;
		this.ab89nome = entidade.ab89nome;
		this.ab89limfaltas = entidade.ab89limfaltas;
		this.ab89ultmarc = entidade.ab89ultmarc;
		this.ab89tae = entidade.ab89tae;
		this.ab89tde = entidade.ab89tde;
		this.ab89tas = entidade.ab89tas;
		this.ab89tds = entidade.ab89tds;
		this.ab041 = entidade.ab041;
		this.ab89compfalhe = entidade.ab89compfalhe;
		this.ab89obs = entidade.ab89obs;
		this.ab89du = entidade.ab89du;
		this.ab89nv = entidade.ab89nv;
		this.ab891s = entidade.ab891s;
		PropriedadeCustom[] feGrupoGrupoCustom = super.getCustomFields(getClass());
		if (feGrupoGrupoCustom != null)
		{
			for (int y = 0; y < feGrupoGrupoCustom.length; y++)
			{
				setCustomFieldValue(feGrupoGrupoCustom[y].getNome(), entidade.getCustomFieldValue(feGrupoGrupoCustom[y].getNome()), false);
			}
		}
	}
	
	/**
	 * Slots 0 to 15 follow propriedades, with each reference reduced to its id. Custom values fill
	 * slot 16 onward. The array length comes from ormGetPropriedades, so it includes the custom
	 * columns when there are any. Each getter here may trigger a lazy load.
	 */
	public Object[] ormGetValores()
	{
	
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = this.getAb89id();
		valores[1] = this.getAb89versao();
		valores[2] = this.getAa65()==null?null:this.getAa65().getValorId();
		valores[3] = this.getAb89codigo();
		valores[4] = this.getAb89nome();
		valores[5] = this.getAb89limfaltas();
		valores[6] = this.getAb89ultmarc();
		valores[7] = this.getAb89tae();
		valores[8] = this.getAb89tde();
		valores[9] = this.getAb89tas();
		valores[10] = this.getAb89tds();
		valores[11] = this.getAb041()==null?null:this.getAb041().getValorId();
		valores[12] = this.getAb89compfalhe();
		valores[13] = this.getAb89obs();
		valores[14] = this.getAb89du();
		valores[15] = this.getAb89nv();
		PropriedadeCustom[] feGrupoGrupoCustom = super.getCustomFields(getClass());
		if (feGrupoGrupoCustom != null)
		{
			for (int y = 0; y < feGrupoGrupoCustom.length; y++)
			{
				valores[16+y ] = this.getCustomFieldValue(feGrupoGrupoCustom[y].getNome());
			}
		}
		return valores;
	}

	
	public String getCampoId()
	{
		return "ab89id";
	}

	
	public Long getValorId()
	{
		return ab89id;
	}

	public void ormSetValorId(Long valor)
	{
		this.ab89id=valor;
	}

	
	public String ormGetCampoVersao()
	{
		return "ab89versao";
	}

	
	/**
	 * Goes through the setter, so a version bump on a persisted entity is reported as change 2.
	 */
	public void ormSetValorVersao(int valor)
	{
	 	this.setAb89versao(valor);
	}

	
	/**
	 * Auto-unboxes, so a null ab89versao raises NullPointerException.
	 */
	public int ormGetValorVersao()
	{
		return ab89versao;
	}

	
	/**
	 * Returns the fixed array itself, or the grouped array built from it when custom fields exist
	 * for this class.
	 */
	public PropriedadeVO[] ormGetPropriedades()
	{
		//TABELAS QUE POSSUI CAMPOS CUSTOMIZADOS ADICIONA A LISTA DE PROPRIEDADES
		 if (super.getCustomFields(getClass())!=null)
			 return criaPropriedadesAgrupadas(propriedades);
		 else	
			 return propriedades;
	}
	
	public String ormGetSequenceName() 
	{
		return "ab_sequence"; 
	}
	
	/**
	 * The id is the first column, so its index equals the base offset.
	 */
	@Override
	public int ormGetIndexId(int indexBase)
	{
		return 0+indexBase;
	}

	/**
	 * Builds three relationships: company and formula link a foreign-key column here to the
	 * parent's id, and ab891s is a cascade join from ab89id to ab891tabhor. The target methods are
	 * found by reflection, so renaming setAa65, setAb041 or addToAb891s, or changing their
	 * parameter types, fails at first use with a RuntimeException. The returned list cannot be
	 * modified.
	 */
	private List<Relacionamento> criaRelacionamentos()
	{

		try
		{
			List<Relacionamento> listaRelacionamentos = new ArrayList<Relacionamento>(3);
			Relacionamento join = new Relacionamento();

			join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("ab89empresa");
			join.setColunaParametro("aa65id");
			join.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			listaRelacionamentos.add(join);

			join = new Relacionamento();
			join.setJoinName("ab041");
			join.setEntidadeDoParametro(new Ab041());
			join.setColunaObjeto("ab89formula");
			join.setColunaParametro("ab041id");
			join.setMetodo(this.getClass().getMethod("setAb041", Ab041Base.class));
			listaRelacionamentos.add(join);

			join = new Relacionamento();
			join.setJoinName("ab891s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ab891());
			join.setColunaObjeto("ab89id");
			join.setColunaParametro("ab891tabhor");
			join.setMetodo(this.getClass().getMethod("addToAb891s", new Class<?>[]{join.getEntidadeDoParametro().getClass()} ));
			listaRelacionamentos.add(join);

			return Collections.unmodifiableList(listaRelacionamentos);
		} catch (Exception e)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}

	}

	/**
	 * Reuses the list cached in joins once it exists.
	 */
	public List <Relacionamento> ormGetAllRelacionamentos ()
	{
		if (joins == null)
		{
			joins = criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * Children that were never fetched stay an EmptySet and are left out, so only a loaded child
	 * set takes part in cascade.
	 */
	public List<Collection> ormGetRegistrosCascade()
	{
		List<Collection> lista = new ArrayList<Collection>();

		if(!(ab891s instanceof EmptySet))
			lista.add(ab891s);

		return lista;
	}

	/**
	 * Matches join names ignoring case and returns null when none matches. For example, "AB891S"
	 * finds the child-set join.
	 */
	public Relacionamento ormGetRelacionamentoByName(String join) throws Exception
	{
		if (joins == null)
		{
			joins = criaRelacionamentos();
		}

		for(Relacionamento j : joins)
		{
			if(j.getJoinName().equalsIgnoreCase(join))
				return j;
		}

		return null;
	}

	/**
	 * Builds a new list on each call and keeps only the entries flagged as cascade, which here
	 * means only ab891s.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if (joins == null)
		{
			joins = criaRelacionamentos();
		}

		List<Relacionamento> l = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins) 
		{
			if (relacionamento.isCascadeJoin())
				l.add(relacionamento);
		}
		return l;
	}


	/**
	 * Equality uses only the company id and the code. Two rows with different ab89id but the same
	 * company id and code compare equal. Both sides must be exactly the same runtime class.
	 */
	public boolean equals(Object obj) 
	{
		if(isLazy())
			loadLazy();
		
		if(this == obj) return true;
		if(null == obj) return false;
		if(getClass() != obj.getClass())return false;
		final Ab89 e = (Ab89) obj; 

		if(aa65 == null) 
		{
			if(e.getAa65()!= null) return false;
		}
		else 
		{
			if(e.getAa65()== null) return false;
			if(aa65.getValorId() == null) 
			{
				if(e.getAa65().getValorId()!= null) return false;
			} 
			else if(! aa65.getValorId().equals(e.getAa65().getValorId())) return false;			
		}

		if(ab89codigo == null) 
		{
			if(e.getAb89codigo() != null) 	return false;
		}
		else if(!ab89codigo.equals(e.getAb89codigo())) return false;


		return true;
	}

	
	/**
	 * Hashes the company id followed by the code, which keeps it consistent with equals. For
	 * example, company id 7 and code "A1" hash the string "7A1". A null id or code contributes an
	 * empty string.
	 */
	public int hashCode() 
	{
		if(isLazy())
			loadLazy();
		
		StringBuffer sb = new StringBuffer("");
		sb.append(aa65==null || aa65.getValorId() == null?"":aa65.getValorId());
		sb.append(ab89codigo==null ?"":ab89codigo);
		
		return (sb.toString().hashCode());
	}

	
	/**
	 * Produces "ab89id=...;ab89versao=..." over the sixteen fixed properties only. Custom values
	 * in slots 16 and up are not printed.
	 */
	public String toString()
	{
		if(isLazy())
			loadLazy();
		
		int indice = 0;
		StringBuilder novaString = new StringBuilder(); 
		Object[] valores = ormGetValores(); 
		for (PropriedadeVO propriedade : propriedades) 
		{
			
			if(indice != 0)
			{
				novaString.append(";");
			}

			novaString.append(propriedade.getNome()).append("=").append(valores[indice]);
			
		
			indice++;
		}
		return novaString.toString();
	}
	
	
	/**
	 * The validation hook has no checks at this level and never throws.
	 */
	public void validar() throws ValidacaoCadastroException {

	}
}
