/*
 * Maps one record with an id, a version, a link to an Ea04 (column ea042lct), a link to an Ab11
 * (column ea042subitem) and a Decimal value, plus any custom fields, to and from database rows by
 * column position. The order in propriedades fixes the positions that ormQueryCreate reads,
 * ormGetValores writes and toString prints. A lazy instance holds only its id until a getter,
 * equals, hashCode or toString calls loadLazy. loadLazy fetches the full record through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. The two join descriptions are built
 * once, on first request, and reused.
 */
package sam.vo.srf.base;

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
import cadastro.Ab11;
import sam.vo.cgs.base.Ab11Base;
import sam.vo.srf.Ea04;
import sam.vo.srf.Ea042;

public abstract class Ea042Base extends EntidadeMultitec{

	// Lista de Propriedades para Retorno do Sevico POJO
	
	PropriedadeVO[] propriedades  =
		{
				new PropriedadeVO("ea042id",  Types.BIGINT),
				new PropriedadeVO("ea042versao",  Types.INTEGER),
				new PropriedadeVO("ea042lct",  Types.BIGINT),
				new PropriedadeVO("ea042subitem",  Types.BIGINT),
				new PropriedadeVO("ea042valor",  Types.DOUBLE),
		};
	
// Criação de Lista de Lazy e Cascate
	private List<Relacionamento> joins;
// Criação dos Campos da Entidade

	//Id da Entidade 
	protected Long ea042id;

	// Versão do Registro * 
	protected Integer ea042versao;
	
	
	// LCT 
	protected Ea04 ea04;
	
	// Subitem 
	protected Ab11 ab11;
	
	// Valor 
	protected Decimal ea042valor;
	
	
	
	
//CONSTRUTORES
	public Ea042Base(Long ea042id, boolean lazy)
	{
		// A lazy instance keeps only the id given here, and its other fields stay unset until
		// loadLazy fills them; a new record starts at version 1.
		super(lazy);
		//registro Lazy somente com o ID nada mais
		this.ea042id = ea042id;
		//Versão inicial do novo registro * 
		ea042versao = 1;
		
	}
// MÉTODOS GET e SET
	/**
	 * Get do campo Id
	 */
	public Long getEa042id() {
		return ea042id;
	}
	/**
	 * Set do campo Id
	 */
	public void setEa042id(Long ea042id) {
		this.ea042id = ea042id;
	}
	
	/**
	 * Get do campo Versao
	 */
	public Integer getEa042versao() {
		// Getters on a lazy instance first replace every field with the stored record, so their
		// result always comes from the loaded data.
		if (isLazy())
			loadLazy();
		return ea042versao;
	}	
	/**
	 * Set do campo Versao  * 
	 */
	public void setEa042versao(Integer ea042versao) {
		if (isLazy())
			loadLazy();
		// A change is reported only once the record has an id and only when isEquals finds the new
		// value different; setting the same value records nothing.
		if (getValorId()!=null)
			if (!isEquals(this.ea042versao, ea042versao))
				informeAlteracao(2);
		this.ea042versao = ea042versao;
	}
	
	
	
	/**
	 * Get do campo LCT
	 */
	public Ea04 getEa04() {
		if (isLazy())
			loadLazy();
		return ea04;
	}	
	/**
	 * Set do campo LCT
	 */
	public void setEa04(Ea04Base ea04) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null)
			if (!isEquals(this.ea04, ea04))
				informeAlteracao(3);
		// The parameter is typed as the base class but is stored as Ea04, so passing an Ea04Base
		// that is not an Ea04 throws ClassCastException.
		this.ea04 = (Ea04)ea04;
	}
	
	
	
	/**
	 * Get do campo Subitem
	 */
	public Ab11 getAb11() {
		if (isLazy())
			loadLazy();
		return ab11;
	}	
	/**
	 * Set do campo Subitem
	 */
	public void setAb11(Ab11Base ab11) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null)
			if (!isEquals(this.ab11, ab11))
				informeAlteracao(4);
		// Same cast rule as setEa04: the argument must really be an Ab11.
		this.ab11 = (Ab11)ab11;
	}
	
	
	
	/**
	 * Get do campo Valor
	 */
	public Decimal getEa042valor() {
		if (isLazy())
			loadLazy();
		return ea042valor;
	}	
	/**
	 * Set do campo Valor
	 */
	public void setEa042valor(Decimal ea042valor) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null)
			if (!isEquals(this.ea042valor, ea042valor))
				informeAlteracao(5);
		this.ea042valor = ea042valor;
	}
	
	
@Override
public void ormQueryCreate(IResultSetControl res, int posicao) throws Exception
{
	// Columns are read from posicao onward; with posicao 1 the id is column 1, the value column 5
	// and the first custom field column 6.
	ea042id = res.getLong(posicao + 0);
	ea042versao = res.getInteger(posicao + 1);
	
	// Linked records are built lazy from their foreign key ids alone, so they load only when their
	// own getters are used.
	ea04 = new Ea04(res.getLong(posicao + 2), true);
	
	ab11 = new Ab11(res.getLong(posicao + 3), true);
	
	ea042valor = res.getDecimal(posicao + 4);
	// Custom fields follow the five fixed columns in the order getCustomFields returns them, and
	// they are set without being marked as changed.
	PropriedadeCustom customs[] = super.getCustomFields(this.getClass());
	 if (customs!=null)
		 for(int i=0;i< customs.length;i++ )
			 //Recupera o campo e não marca como alterado.
			 setCustomFieldValue(customs[i].getNome(), res.getObject(posicao+ 5+i, MultiSQLType.NO_TYPED),false);
} 

private void loadLazy()
{
	try
	{
		Class<?> clazz;
		clazz = this.getClass();
		// Looks the record up by this instance's runtime class and its id.
		EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(clazz, getValorId());
		// The not-found exception is thrown inside the try, so the catch below wraps it in a
		// second MultitecRuntimeException.
		if (entidade == null)
			throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. " +
			"Classe "+ this.getClass().getSimpleName() + " Id: " + getValorId() + "" );

		this.ormDuplicarLazy(entidade);
		// Clearing the flag stops later getters from reloading and overwriting values already set.
		isLazy = false;
	}
	catch (Exception e)
	{
		throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
	}
}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
	
		// Assumes the DAO returned an Ea042 for this class; the linked objects below are shared by
		// reference, not copied.
		sam.vo.srf.Ea042 ea042 = (sam.vo.srf.Ea042) entidade;
		
		ea042id = ea042.ea042id;
		
		ea042versao = ea042.ea042versao;
		
		ea04 = ea042.ea04;
		
		ab11 = ea042.ab11;
		
		ea042valor = ea042.ea042valor;

	PropriedadeCustom customs[] = super.getCustomFields(this.getClass());
	 if (customs!=null)
		 for(int i=0;i< customs.length;i++ )
			 //Recupera o campo e não marca como alterado.
			 this.setCustomFieldValue(customs[i].getNome(), ea042.getCustomFieldValue(customs[i].getNome()),false);
}


    @Override
    public Object[] ormGetValores()
    {
        // The size comes from ormGetPropriedades, which includes the custom fields when there are
        // any, so indexes 5+i are in range.
        Object[] valores = new Object[ormGetPropriedades().length];

        // Values are read through the getters, so a lazy instance loads itself before anything is
        // returned.
        valores[0] = this.getEa042id();

        valores[1] = this.getEa042versao();

        //Relacionamento
        valores[2] = (this.getEa04() == null) ? null : this.getEa04().getValorId();

        //Relacionamento
        valores[3] = (this.getAb11() == null) ? null : this.getAb11().getValorId();

        valores[4] = this.getEa042valor();
		PropriedadeCustom customs[] = super.getCustomFields(this.getClass());
        if (customs!=null)
        	for(int i=0;i< customs.length;i++ )
        		valores[5+i]=getCustomFieldValue(customs[i].getNome());

        return valores;
    }
    @Override
    public String getCampoId()
    {
        return "ea042id";
    }

    @Override
    public Long getValorId()
    {
        return ea042id;
    }

    @Override
    public void ormSetValorId(Long valorId)
    {
        this.ea042id = valorId;
    }

    @Override
    public String ormGetCampoVersao()
    {
        return "ea042versao";
    }

    @Override
    public void ormSetValorVersao(int versao)
    {
        // Going through the setter means a version change on a stored record is reported like any
        // other edit.
        setEa042versao(versao);
    }

    @Override
    public int ormGetValorVersao()
    {
        // Unboxing a null version here throws NullPointerException.
        return ea042versao;
    }



    @Override
    public PropriedadeVO[] ormGetPropriedades()
    {
    	// Without custom fields the shared base array itself is returned; otherwise a combined
    	// array from the superclass is returned.
    	if (super.getCustomFields(this.getClass())==null)
    		return propriedades;
		return super.criaPropriedadesAgrupadas(propriedades);
    }

    @Override
    public String ormGetSequenceName()
    {
        return "ea_sequence";
    }

    @Override
    public int ormGetIndexId(int offset)
    {
        // The id is always the first value, so its index is just the offset.
        return 0+offset;
    }

    
    @Override
    public void validar() throws ValidacaoCadastroException {
		}

    /**
     * Describes both joins: the local column, the column on the other entity and the setter that
     * receives the joined object. The setters are looked up by reflection on the runtime class. A
     * lookup failure becomes a RuntimeException.
     */
    private List<sam.types.Relacionamento> criaRelacionamentos()
    {
        //Mapeamento os detalhes do relacionamento entre esta entidade e as demais
        final List<Relacionamento> lista = new ArrayList<>(2);
        try
        {
            Relacionamento move;
            
            //Relacionamento Ea04
            move = new Relacionamento();
            move = new Relacionamento();
            move.setJoinName("ea04");
            move.setEntidadeDoParametro(new Ea04());
            move.setColunaObjeto("ea042lct");
            move.setColunaParametro("ea04id");
            move.setMetodo(getClass().getMethod("setEa04",Ea04Base.class));
            lista.add(move);
            //Relacionamento Ab11
            move = new Relacionamento();
            move.setJoinName("ab11");
            move.setEntidadeDoParametro(new Ab11());
            move.setColunaObjeto("ea042subitem");
            move.setColunaParametro("ab11id");
            move.setMetodo(getClass().getMethod("setAb11",Ab11Base.class));
            lista.add(move);
            
            // The list is returned read-only, so the cached joins cannot be changed by callers.
            return Collections.unmodifiableList(lista);
        }
        catch (final Exception ex)
        {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
        }
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos()
    {
        // Built on first use and then kept for the life of the instance.
        if (joins == null)
            this.joins = criaRelacionamentos();
        return joins;
    }
    @Override
    public List<Collection> ormGetRegistrosCascade() {
		// This entity has no cascaded collections to report.
		return null;
	}
    /**
     * Retorna instancia referente a um Join realizado nesta entidade
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception
    {
        if (joins == null)
            this.joins = criaRelacionamentos();
        // Join names are matched ignoring case; an unknown name returns null.
        for (final Relacionamento j : joins)
            if (j.getJoinName().equalsIgnoreCase(joinName))
                return j;
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade()
    {
        if (joins == null)
            this.joins = criaRelacionamentos();
        final List<Relacionamento> lista = new ArrayList<>();
        // A new list is built on each call, holding only the joins flagged as cascade.
        for (final Relacionamento j : joins)
            if (j.isCascadeJoin())
                lista.add(j);
        return lista;
    }

    @Override
    public boolean equals(Object obj)
    {
		// Equality uses only the ids of the linked Ea04 and Ab11; this record's own id, version
		// and value are ignored. So two records with the same links are equal.
		if (isLazy())
			loadLazy();
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final Ea042 other = (Ea042) obj;
        // Both sides must have a link, or both must lack one; when linked, both ids must be null
        // or must be equal.
        if (this.ea04 == null)
        {
            if (other.getEa04() != null)
                return false;
        }
        else
        {
            if (other.getEa04() == null)
                return false;
            if (this.ea04.getValorId() == null)
            {
                if (other.getEa04().getValorId() != null)
                    return false;
            }
            else if (!this.ea04.getValorId().equals(other.getEa04().getValorId()))
                return false;
        }
        if (this.ab11 == null)
        {
            if (other.getAb11() != null)
                return false;
        }
        else
        {
            if (other.getAb11() == null)
                return false;
            if (this.ab11.getValorId() == null)
            {
                if (other.getAb11().getValorId() != null)
                    return false;
            }
            else if (!this.ab11.getValorId().equals(other.getAb11().getValorId()))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
		if (isLazy())
			loadLazy();
        // Joins the two linked ids as text, e.g. ids 12 and 7 give "127", so it stays consistent
        // with equals, which compares the same fields.
        final StringBuffer buf = new StringBuffer("");

        buf.append(ea04 != null && ea04.getValorId() != null ? ea04.getValorId() : "");
        buf.append(ab11 != null && ab11.getValorId() != null ? ab11.getValorId() : "");
        return buf.toString().hashCode();
    }

    @Override
    public String toString()
    {
		if (isLazy())
			loadLazy();
        final StringBuilder buf = new StringBuilder();
        int index = 0;
        final Object[] valores = ormGetValores();
        // Only the five base properties are printed, e.g. "ea042id=5;ea042versao=1;...", so custom
        // fields are left out even though ormGetValores includes them.
        for (final PropriedadeVO p : propriedades)
        {
            if (index != 0)
                buf.append(";");
            buf.append(p.getNome()).append("=").append(valores[index]);
            index++;
        }
        return buf.toString();
    }
}
