/*
 * Abstract persistent entity for the ab101 table, mapping each row's five columns to fields and
 * linking to an Ab10 record through the ab101ncm column. Instances can start out lazy with only an
 * id; most getters and setters, and equals, hashCode and toString, first load the full row through
 * EntidadeMultitecDAO and copy it in. ormQueryCreate, ormGetValores and the propriedades array
 * share one column order, with any custom fields following at position 5 onward. Relationship
 * metadata is built once per instance and cached in joins.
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
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab10;
import cadastro.Ab101;

/**
 * Classe que representa um registro da tabela ab101, NCM.
 */
public abstract class Ab101Base extends EntidadeMultitec
{
    /***
     * Mapeamento de propriedades da entidade (Objeto -&gt; Campo). Esse é o array que faz o mapeamento que tabela / coluna para classe / atributo.
     * Cada propriedade leva o nome da coluna e o seu tipo SQL (java.sql.Types).
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[] {

	    new PropriedadeVO( "ab101id", Types.BIGINT), //
	    new PropriedadeVO( "ab101versao", Types.INTEGER), //
	    new PropriedadeVO( "ab101ncm", Types.BIGINT), //
	    new PropriedadeVO( "ab101codigo", Types.VARCHAR), //
	    new PropriedadeVO( "ab101descr", Types.VARCHAR), //
    };

    /**
     * Cache for criaRelacionamentos, filled on first use by the relationship methods so the
     * reflective setup runs once per instance.
     */
    private List<Relacionamento> joins;
    
    protected Long ab101id;

    protected Integer ab101versao;

    /**
     * Descrição da tabela: NCM.
     */
    protected Ab10 ab10;

    /**
     * Descrição da tabela: Código NCM.
     */
    protected String ab101codigo;

    /**
     * Descrição da tabela: Descrição.
     */
    protected String ab101descr;

    /**
     * The version starts at 1; when lazy is true, only the id is meaningful until loadLazy runs.
     */
    public Ab101Base(Long id, boolean lazy)
    {
	super(lazy);
	this.ab101id = id;
	this.ab101versao = 1;
    }

    /**
     * Retorna o valor de ab101id (Chave primária).
     */
    public Long getAb101id()
    {
	return ab101id;
    }

    /**
     * Seta o valor de ab101id (Chave primária).
     */
    public void setAb101id(Long ab101id)
    {
	
	// Unlike the other setters, this neither loads lazy state nor reports a change.
	this.ab101id = ab101id;
    }

    /**
     * Retorna o valor de ab101versao (Versão (sistema)).
     */
    public Integer getAb101versao()
    {
	if (isLazy())
	{
	    loadLazy();
	}
	return ab101versao;
    }

    /**
     * Seta o valor de ab101versao (Versão (sistema)).
     */
    public void setAb101versao(Integer ab101versao)
    {
	// Loading first keeps a later lazy load from overwriting the value set here.
	if (isLazy())
	{
	    loadLazy();
	}
	// A change is reported only for a record with an id and only when the value differs; the
	// number passed is one more than the property's position in propriedades.
	if ((getValorId() != null) && (!isEquals(this.ab101versao, ab101versao)))
	{
	    informeAlteracao(2);
	}
	this.ab101versao = ab101versao;
    }

    /**
     * Retorna o valor de ab10 (Chave estrangeira).
     */
    public Ab10 getAb10()
    {
	if (isLazy())
	{
	    loadLazy();
	}
	return ab10;
    }

    /**
     * Seta o valor de ab10 (Chave estrangeira).
     * Esse método é usado via reflection pelo relacionamento "ab10".
     */
    public void setAb10(Ab10Base ab10)
    {
	if (isLazy())
	{
	    loadLazy();
	}
	if ((getValorId() != null) && (!isEquals(this.ab10, ab10)))
	{
	    informeAlteracao(3);
	}
	// The cast requires the argument to be an Ab10 or null.
	this.ab10 = (Ab10)ab10;
    }

    /**
     * Retorna o valor de ab101codigo (Código NCM).
     */
    public String getAb101codigo()
    {
	if (isLazy())
	{
	    loadLazy();
	}
	return ab101codigo;
    }

    /**
     * Seta o valor de ab101codigo (Código NCM).
     */
    public void setAb101codigo(String ab101codigo)
    {
	if (isLazy())
	{
	    loadLazy();
	}
	if ((getValorId() != null) && (!isEquals(this.ab101codigo, ab101codigo)))
	{
	    informeAlteracao(4);
	}
	this.ab101codigo = ab101codigo;
    }

    /**
     * Retorna o valor de ab101descr (Descrição).
     */
    public String getAb101descr()
    {
	if (isLazy())
	{
	    loadLazy();
	}
	return ab101descr;
    }

    /**
     * Seta o valor de ab101descr (Descrição).
     */
    public void setAb101descr(String ab101descr)
    {
	if (isLazy())
	{
	    loadLazy();
	}
	if ((getValorId() != null) && (!isEquals(this.ab101descr, ab101descr)))
	{
	    informeAlteracao(5);
	}
	this.ab101descr = ab101descr;
    }

    @Override
    public void ormQueryCreate(IResultSetControl rsc, int startIndice) throws Exception
    {
	// Reads columns relative to startIndice: with startIndice 1, the id comes from column 1, the
	// description from column 5 and the first custom field from column 6.
	int i = startIndice;
	ab101id = rsc.getLong(i + 0);
	ab101versao = rsc.getInteger(i + 1);
	Long ab10id = rsc.getLong(i + 2);
	// Only the foreign key is read, so the related record becomes a lazy Ab10 holding just its id.
	ab10 = new Ab10(ab10id, true);
	ab101codigo = rsc.getString(i + 3);
	ab101descr = rsc.getString(i + 4);

	PropriedadeCustom[] customProps = super.getCustomFields(getClass());

	if (customProps != null)
	{
	    for (int j = 0; j < customProps.length; j++)
	    {
		Object valor = rsc.getObject(i + 5 + j, MultiSQLType.NO_TYPED);
		this.setCustomFieldValue(customProps[j].getNome(), valor, false);
	    }
	}
    }

    /**
     * Carrega do banco de dados o registro lazy corrente.
     */
    @SuppressWarnings("unchecked")
    private void loadLazy()
    {
	try
	{
	    Class clazz = this.getClass();
	    // Localiza o registro.
	    EntidadeMultitec obj = new EntidadeMultitecDAO().getInstancia(clazz, this.getValorId());
	    if (obj == null)
	    {
		// This exception is raised inside the try, so the catch below wraps it again in a
		// MultitecRuntimeException.
		throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "
			+ clazz.getSimpleName() + " Id: " + this.getValorId() + "");
	    }

	    // Popula o objeto corrente.
	    this.ormDuplicarLazy(obj);
	    // Cleared only after the copy succeeds, so a failed load leaves the instance lazy.
	    this.isLazy = false;
	}
	catch (Exception e)
	{
	    throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
	}
    }

    /**
     * Popula os atributos acessados em uma situação Lazy.
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec entidade)
    {
	Ab101 a = (Ab101) entidade;
	ab101id = a.ab101id;
	ab101versao = a.ab101versao;
	// The related Ab10 reference is shared with the source entity.
	this.ab10 = a.ab10;
	ab101codigo = a.ab101codigo;
	ab101descr = a.ab101descr;

	PropriedadeCustom[] customProps = super.getCustomFields(this.getClass());
	if (customProps != null)
	{
	    for (int i = 0; i < customProps.length; i++)
	    {
		// Custom values are set with false, the same flag ormQueryCreate uses when loading from
		// the database.
		this.setCustomFieldValue(customProps[i].getNome(), a.getCustomFieldValue(customProps[i].getNome()),
			false);
	    }
	}
    }

    @Override
    public Object[] ormGetValores()
    {
	// Sized from ormGetPropriedades, so the array has room for custom fields after the five fixed
	// columns.
	Object[] valor = new Object[this.ormGetPropriedades().length];
	valor[0] = this.getAb101id();
	valor[1] = this.getAb101versao();
	// The relation is stored by its id, matching the ab101ncm column.
	valor[2] = this.getAb10() == null ? null : this.getAb10().getValorId();
	valor[3] = this.getAb101codigo();
	valor[4] = this.getAb101descr();

	PropriedadeCustom[] customProps = super.getCustomFields(this.getClass());
	if (customProps != null)
	{
	    for (int i = 0; i < customProps.length; i++)
	    {
		valor[5 + i] = this.getCustomFieldValue(customProps[i].getNome());
	    }
	}
	return valor;
    }

    @Override
    public String getCampoId()
    {
	return "ab101id";
    }

    @Override
    public Long getValorId()
    {
	return this.ab101id;
    }

    @Override
    public void ormSetValorId(Long valor)
    {
	this.ab101id = valor;
    }

    @Override
    public String ormGetCampoVersao()
    {
	return "ab101versao";
    }

    @Override
    public void ormSetValorVersao(int versao)
    {
	this.setAb101versao(versao);
    }

    @Override
    public int ormGetValorVersao()
    {
	return this.ab101versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades()
    {
	// With custom fields, a combined array built from the fixed properties is returned; otherwise
	// the shared array itself.
	if (super.getCustomFields(this.getClass()) != null)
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

    /**
     * @see EntidadeMultitec#ormGetIndexId(int)
     */
    @Override
    public int ormGetIndexId(int index)
    {
	// Offset 0: the index is returned unchanged.
	return index + 0;
    }

    /***
     * Cria a lista de relacionamentos.
     */
    private List<Relacionamento> criaRelacionamentos()
    {
	List<Relacionamento> joins = new ArrayList<Relacionamento>(1);
	try
	{
	    // The join maps this entity's ab101ncm column to ab10id on Ab10 and fills the field by
	    // calling setAb10 through reflection.
	    Relacionamento param = new Relacionamento();
	    Relacionamento join1 = new Relacionamento();
	    join1.setJoinName("ab10");
	    join1.setEntidadeDoParametro(new Ab10());
	    join1.setColunaObjeto("ab101ncm");
	    join1.setColunaParametro("ab10id");
	    join1.setMetodo(this.getClass().getMethod("setAb10", Ab10Base.class));
	    joins.add(join1);
	    return Collections.unmodifiableList(joins);
	}
	catch (Exception e)
	{
	    // A missing setAb10 method or any setup error surfaces here as an unchecked exception.
	    throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
	}
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos()
    {
	if (joins == null)
	{
	    joins = criaRelacionamentos();
	}
	return joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade()
    {
	// No child collections are supplied for cascade operations.
	return null;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String name) throws Exception
    {
	if (joins == null)
	    joins = criaRelacionamentos();
	for (Relacionamento join : joins)
	{
	    // Names are compared ignoring case; when none matches, null is returned.
	    if (join.getJoinName().equalsIgnoreCase(name))
		return join;
	}
	return null;
    }

    /**
     * Retorna todos os objetos relacionamento cascade.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade()
    {
	if (joins == null)
	    this.joins = criaRelacionamentos();

	// A new list is built on each call, containing only joins marked as cascade.
	List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();
	for (Relacionamento join : this.joins)
	{
	    if (join.isCascadeJoin())
		joinsCascade.add(join);
	}
	return joinsCascade;
    }

    @Override
    public boolean equals(Object obj)
    {
	// Loaded before comparing because the compared fields are empty in a lazy instance.
	if (isLazy())
	{
	    loadLazy();
	}
	if (this == obj)
	{
	    return true;
	}
	if (null == obj)
	{
	    return false;
	}
	if (this.getClass() != obj.getClass())
	{
	    return false;
	}

	Ab101 other = (Ab101) obj;
	// Equality depends only on the related Ab10 id and ab101codigo; ab101id, version and
	// description are ignored, so two rows with different ids can be equal.
	if (ab10 == null)
	{
	    // The other side is read through getters, which load it if it is lazy.
	    if (other.getAb10() != null)
	    {
		return false;
	    }
	}
	else if (other.getAb10() == null)
	{
	    return false;
	}
	else
	{
	    if (ab10.getValorId() == null)
	    {
		if (other.getAb10().getValorId() != null)
		{
		    return false;
		}
	    }
	    else if (!ab10.getValorId().equals(other.getAb10().getValorId()))
	    {
		return false;
	    }
	}
	if (ab101codigo == null)
	{
	    if (other.getAb101codigo() != null)
	    {
		return false;
	    }
	}
	else if (!ab101codigo.equals(other.getAb101codigo()))
	{
	    return false;
	}
	return true;
    }

    @Override
    public int hashCode()
    {
	if (isLazy())
	{
	    loadLazy();
	}
	// Hashes the concatenation of the same two values equals uses; Ab10 id 7 with codigo "12"
	// gives "712", as does id 71 with codigo "2", an allowed collision.
	StringBuffer sb = new StringBuffer("");
	sb.append(ab10 == null ? "" : ab10.getValorId() == null ? "" : ab10.getValorId());
	sb.append(ab101codigo == null ? "" : ab101codigo);
	return sb.toString().hashCode();
    }

    @Override
    public String toString()
    {
	if (isLazy())
	{
	    loadLazy();
	}
	// Walks only the fixed propriedades, so custom field values are left out even though
	// ormGetValores returned them; output looks like ab101id=5;ab101versao=1;ab101ncm=7;…
	int i = 0;
	StringBuilder str = new StringBuilder();
	Object[] obj = ormGetValores();
	for (PropriedadeVO prop : this.propriedades)
	{
	    if (i != 0)
	    {
		str.append(";");
	    }
	    str.append(prop.getNome()).append("=").append(obj[i]);
	    i++;
	}
	return str.toString();
    }

    /**
     * @see EntidadeMultitec#validar()
     */
    @Override
    public void validar() throws ValidacaoCadastroException
    {
	
    }

}
