package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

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
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa601Base;
import sam.vo.cas.base.Aa62Base;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab96;
import cadastro.Ab961;

/**
 * Entidade Ab96 Classe de entidade: Uma classe modelo para todas as entidades do
 * projeto.
 * 
 */
public abstract class Ab96Base extends sam.types.EntidadeMultitec
{
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ab96id", Types.BIGINT)
		, new PropriedadeVO("ab96versao", Types.INTEGER)
		, new PropriedadeVO("ab96empresa", Types.BIGINT)
		, new PropriedadeVO("ab96codigo", Types.VARCHAR)
		, new PropriedadeVO("ab96nome", Types.VARCHAR)
		, new PropriedadeVO("ab96endereco", Types.VARCHAR)
		, new PropriedadeVO("ab96complem", Types.VARCHAR)
		, new PropriedadeVO("ab96numero", Types.VARCHAR)
		, new PropriedadeVO("ab96bairro", Types.VARCHAR)
		, new PropriedadeVO("ab96municipio", Types.BIGINT)
		, new PropriedadeVO("ab96cep", Types.BIGINT)
		, new PropriedadeVO("ab96codent", Types.VARCHAR)
		, new PropriedadeVO("ab96cnpj", Types.VARCHAR)
		, new PropriedadeVO("ab96exp", Types.INTEGER)
		, new PropriedadeVO("ab96renovexp", Types.INTEGER)
		, new PropriedadeVO("ab96obs", Types.VARCHAR)
		, new PropriedadeVO("ab96du", Types.VARCHAR)
		, new PropriedadeVO("ab96nv", Types.INTEGER)
		};

	private List<Relacionamento> joins;

	// Atributos da classe

	protected Long ab96id; // ID da entidade
	protected Integer ab96versao; // Versao
	protected Aa65 aa65;
	protected String ab96codigo; // Codigo
	protected String ab96nome; // Nome
	protected String ab96endereco; // Endereco
	protected String ab96complem; // Complemento
	protected String ab96numero; // Numero
	protected String ab96bairro; // Bairro
	protected Aa601 aa601;
	protected Aa62 aa62;
	protected String ab96codent;
	protected String ab96cnpj; // CNPJ
	protected Integer ab96exp; // Exp
	protected Integer ab96renovexp; // RenovExp
	protected String ab96obs; // Obs
	protected String ab96du; // DU
	protected Integer ab96nv; // NV
	protected java.util.Set<Ab961> ab961s;

	//
	// Construtores
	//
	/**
	 * Forca o usuario a construir a entidade Ab96 com os valores minimos.
	 */
	public Ab96Base(Long ab96id, boolean deferred)
	{
		super(deferred);
		this.ab96id = ab96id;
		// New instances start at version 1, and a non-deferred instance keeps that value.
		this.ab96versao = 1;

		// The EmptySet marker means the children were never loaded. getAb961s and addToAb961s
		// replace it on first use.
		this.ab961s  = new sam.types.EmptySet<Ab961>();
	}

	// Get and Set

	public Long getAb96id()
	{
		return this.ab96id;
	}

	public void setAb96id(Long ab96id)
	{
		this.ab96id = ab96id;
    }

	public Integer getAb96versao()
	{
		if (this.isLazy()) loadLazy();

		return this.ab96versao;
	}

	public void setAb96versao(Integer ab96versao)
	{
		if (isLazy()) loadLazy();

		// A change is reported only for records that already have an id and only when the value
		// really differs. Each setter passes its own field position, and here versao is position
		// 2.
		if (getValorId() != null && !isEquals(this.ab96versao, ab96versao))
			informeAlteracao(2);

		this.ab96versao = ab96versao;
    }

	public Aa65 getAa65() {

		if (isLazy()) loadLazy();

		return this.aa65;
	}

	public void setAa65(Aa65Base aa65) {

		if (isLazy()) loadLazy();

		// Relations are compared through isEquals on the entity objects themselves, and the change
		// is reported at position 3.
		if (this.getValorId() != null && !isEquals(this.aa65, aa65))
			this.informeAlteracao(3);

		this.aa65 = (Aa65)aa65;
    }

	public String getAb96codigo()
	{
		if (this.isLazy()) loadLazy();

		return this.ab96codigo;
	}

	public void setAb96codigo(String ab96codigo)
	{
		if (isLazy()) loadLazy();

		if (getValorId() != null && !isEquals(this.ab96codigo, ab96codigo))
			informeAlteracao(4);

		this.ab96codigo = ab96codigo;
    }

	public String getAb96nome()
	{
		if (this.isLazy()) loadLazy();

		return this.ab96nome;
	}

	public void setAb96nome(String ab96nome)
	{
		if (isLazy()) loadLazy();

		if (getValorId() != null && !isEquals(this.ab96nome, ab96nome))
			informeAlteracao(5);

		this.ab96nome = ab96nome;
    }

	public String getAb96endereco()
	{
		if (this.isLazy()) loadLazy();

		return this.ab96endereco;
	}

	public void setAb96endereco(String ab96endereco)
	{
		if (isLazy()) loadLazy();

		if (getValorId() != null && !isEquals(this.ab96endereco, ab96endereco))
			informeAlteracao(6);

		this.ab96endereco = ab96endereco;
    }

	public String getAb96complem()
	{
		if (this.isLazy()) loadLazy();

		return this.ab96complem;
	}

	public void setAb96complem(String ab96complem)
	{
		if (isLazy()) loadLazy();

		if (getValorId() != null && !isEquals(this.ab96complem, ab96complem))
			informeAlteracao(7);

		this.ab96complem = ab96complem;
    }

	public String getAb96numero()
	{
		if (this.isLazy()) loadLazy();

		return this.ab96numero;
	}

	public void setAb96numero(String ab96numero)
	{
		if (isLazy()) loadLazy();

		if (getValorId() != null && !isEquals(this.ab96numero, ab96numero))
			informeAlteracao(8);

		this.ab96numero = ab96numero;
    }

	public String getAb96bairro()
	{
		if (this.isLazy()) loadLazy();

		return this.ab96bairro;
	}

	public void setAb96bairro(String ab96bairro)
	{
		if (isLazy()) loadLazy();

		if (getValorId() != null && !isEquals(this.ab96bairro, ab96bairro))
			informeAlteracao(9);

		this.ab96bairro = ab96bairro;
    }

	public Aa601 getAa601() {

		if (isLazy()) loadLazy();

		return this.aa601;
	}

	public void setAa601(Aa601Base aa601) {

		if (isLazy()) loadLazy();

		if (this.getValorId() != null && !isEquals(this.aa601, aa601))
			this.informeAlteracao(10);

		this.aa601 = (Aa601)aa601;
    }

	public Aa62 getAa62() {

		if (isLazy()) loadLazy();

		return this.aa62;
	}

	public void setAa62(Aa62Base aa62) {

		if (isLazy()) loadLazy();

		if (this.getValorId() != null && !isEquals(this.aa62, aa62))
			this.informeAlteracao(11);

		this.aa62 = (Aa62)aa62;
    }

	public String getAb96codent()
	{
		if (this.isLazy()) loadLazy();

		return this.ab96codent;
	}

	public void setAb96codent(String ab96codent)
	{
		if (isLazy()) loadLazy();

		if (getValorId() != null && !isEquals(this.ab96codent, ab96codent))
			informeAlteracao(12);

		this.ab96codent = ab96codent;
    }

	public String getAb96cnpj()
	{
		if (this.isLazy()) loadLazy();

		return this.ab96cnpj;
	}

	public void setAb96cnpj(String ab96cnpj)
	{
		if (isLazy()) loadLazy();

		if (getValorId() != null && !isEquals(this.ab96cnpj, ab96cnpj))
			informeAlteracao(13);

		this.ab96cnpj = ab96cnpj;
    }

	public Integer getAb96exp()
	{
		if (this.isLazy()) loadLazy();

		return this.ab96exp;
	}

	public void setAb96exp(Integer ab96exp)
	{
		if (isLazy()) loadLazy();

		if (getValorId() != null && !isEquals(this.ab96exp, ab96exp))
			informeAlteracao(14);

		this.ab96exp = ab96exp;
    }

	public Integer getAb96renovexp()
	{
		if (this.isLazy()) loadLazy();

		return this.ab96renovexp;
	}

	public void setAb96renovexp(Integer ab96renovexp)
	{
		if (isLazy()) loadLazy();

		if (getValorId() != null && !isEquals(this.ab96renovexp, ab96renovexp))
			informeAlteracao(15);

		this.ab96renovexp = ab96renovexp;
    }

	public String getAb96obs()
	{
		if (this.isLazy()) loadLazy();

		return this.ab96obs;
	}

	public void setAb96obs(String ab96obs)
	{
		if (isLazy()) loadLazy();

		if (getValorId() != null && !isEquals(this.ab96obs, ab96obs))
			informeAlteracao(16);

		this.ab96obs = ab96obs;
    }

	public String getAb96du()
	{
		if (this.isLazy()) loadLazy();

		return this.ab96du;
	}

	public void setAb96du(String ab96du)
	{
		if (isLazy()) loadLazy();

		if (getValorId() != null && !isEquals(this.ab96du, ab96du))
			informeAlteracao(17);

		this.ab96du = ab96du;
    }

	public Integer getAb96nv()
	{
		if (this.isLazy()) loadLazy();

		return this.ab96nv;
	}

	public void setAb96nv(Integer ab96nv)
	{
		if (isLazy()) loadLazy();

		if (getValorId() != null && !isEquals(this.ab96nv, ab96nv))
			informeAlteracao(18);

		this.ab96nv = ab96nv;
    }

	public java.util.Set<Ab961> getAb961s() {
	
		if (this.isLazy()) loadLazy();
	
		// The first read swaps the marker for a lazily loaded set keyed by the child column
		// ab961sind. A set assigned through setAb961s is returned as it is.
		if (this.ab961s instanceof sam.types.EmptySet<?>) {
			this.ab961s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy(this, "ab961sind", Ab961.class);
		}
		return this.ab961s;
	}

	public void setAb961s(java.util.Set<Ab961> ab961s) {
		this.ab961s = ab961s;
	}

	public void addToAb961s(Ab961 ab961) {

		if (ab961 == null)
			return;
		if (this.isLazy()) loadLazy();

		// A null set is replaced by an empty PersistSet, so a set cleared with setAb961s(null)
		// starts fresh rather than loading from the database.
		if (this.ab961s == null) {
			this.ab961s = new PersistSet<Ab961>(Ab961.class);
		}

		if (this.ab961s instanceof EmptySet<?>) {
			// While a lazy load is running, a fresh set is used in place of a query, so the
			// children are not queried again in the middle of loading.
			if (this.inLoadLazy == true)
				this.ab961s = new PersistSet<Ab961>(Ab961.class);
			else
				this.ab961s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy(this, "ab961sind", Ab961.class);
		}
		
		// The back-reference is set before adding, so the child already points to this record when
		// it enters the set.
		ab961.setAb96(this);
		this.ab961s.add(ab961);
	}


	//
	// Implementacao das interfaces
	//

	// Implementacao de IResultSetSupport

	/**
	 * Carrega o VO com dados vindos de um ResultSet.
	 * 
	 * @param rs ResultSet com dados.
	 * @param pos Posicao do campo na consulta.
	 */
	public void ormQueryCreate(IResultSetControl rs, int pos)
		throws Exception
	{
		// Positions pos+0 to pos+17 follow the order of the propriedades array, and custom fields
		// follow from pos+18. Reordering either the array or these reads shifts every later
		// column.
		this.ab96id = rs.getLong(pos + 0); // ID da entidade
		this.ab96versao = rs.getInteger(pos + 1); // Versao
		// The company reference is always built as a deferred Aa65 holding only the id, even when
		// the column is read as null. Unlike municipio and CEP, aa65 is therefore never left null
		// here.
		this.aa65 = new Aa65(rs.getLong(pos + 2), true);
		this.ab96codigo = rs.getString(pos + 3); // Codigo
		this.ab96nome = rs.getString(pos + 4); // Nome
		this.ab96endereco = rs.getString(pos + 5); // Endereco
		this.ab96complem = rs.getString(pos + 6); // Complemento
		this.ab96numero = rs.getString(pos + 7); // Numero
		this.ab96bairro = rs.getString(pos + 8); // Bairro
		// Municipio and CEP stay null when the column is null, so they are only built as deferred
		// references when an id exists.
		this.aa601 = rs.getLong(pos + 9) == null? null : new Aa601(rs.getLong(pos + 9), true);
		this.aa62 = rs.getLong(pos + 10) == null? null : new Aa62(rs.getLong(pos + 10), true);
		this.ab96codent = rs.getString(pos + 11);
		this.ab96cnpj = rs.getString(pos + 12); // CNPJ
		this.ab96exp = rs.getInteger(pos + 13); // Exp
		this.ab96renovexp = rs.getInteger(pos + 14); // RenovExp
		this.ab96obs = rs.getString(pos + 15); // Obs
		this.ab96du = rs.getString(pos + 16); // DU
		this.ab96nv = rs.getInteger(pos + 17); // NV
		// Preenche os campos customizados
		PropriedadeCustom[] propriedades = super.getCustomFields(this.getClass());
		if (propriedades != null)
		{
			for (int i = 0; i < propriedades.length; i++)
			{
				setCustomFieldValue(propriedades[i].getNome(),
					rs.getObject(pos + 18 + i, MultiSQLType.NO_TYPED), false);
			}
		}
		
	}

	/**
	 * Forca a leitura dos atributos do registro. Primeiro, efetua uma carga forçada de todos os 
	 * atributos do registro, depois, atualiza os atributos da entidade atual com os da instancia
	 * carregada forçadamente.
	 * 
	 * Obs. essa fução deve também conter todos os campos do registro principal, incluindo os Joins e Array.
	 * 
	 */
	private void loadLazy() {
		
		try {
			// The full record is fetched by class and current id, then copied into this instance.
			// A missing row raises the "not located" error, but that error is caught just below
			// and rethrown wrapped in the generic load error.
			EntidadeMultitec instanciaLazy = new sam.dao.kernel.EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if ( instanciaLazy == null )
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			ormDuplicarLazy(instanciaLazy);
			// isLazy is cleared only after a successful copy. On failure the instance stays lazy,
			// and the next accessor will try to load again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	
	/**
	 * Válido para todas as entidaes, Executa o clone da instancia informada para a instancia atual, usado na inicialização da instancia Lazy.
	 *  
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec novaInstancia) {
		
		Ab96 ab96 = (Ab96)novaInstancia;

		// Every persistent field, including the child set, must be copied here. A field left out
		// would keep its constructor default after a lazy load.
		this.ab96id = ab96.ab96id;
		this.ab96versao = ab96.ab96versao;
		this.aa65 = ab96.aa65;
		this.ab96codigo = ab96.ab96codigo;
		this.ab96nome = ab96.ab96nome;
		this.ab96endereco = ab96.ab96endereco;
		this.ab96complem = ab96.ab96complem;
		this.ab96numero = ab96.ab96numero;
		this.ab96bairro = ab96.ab96bairro;
		this.aa601 = ab96.aa601;
		this.aa62 = ab96.aa62;
		this.ab96codent = ab96.ab96codent;
		this.ab96cnpj = ab96.ab96cnpj;
		this.ab96exp = ab96.ab96exp;
		this.ab96renovexp = ab96.ab96renovexp;
		this.ab96obs = ab96.ab96obs;
		this.ab96du = ab96.ab96du;
		this.ab96nv = ab96.ab96nv;
		// The child set is shared with the loaded instance, not copied.
		this.ab961s = ab96.ab961s;
		// Preenche os campos customizados
		PropriedadeCustom[] propriedades = super.getCustomFields(this.getClass());
		if (propriedades != null)
		{
			for (int i = 0; i < propriedades.length; i++)
			{
				setCustomFieldValue(propriedades[i].getNome(),
					ab96.getCustomFieldValue(propriedades[i].getNome()), false);
			}
		}
	}
	
	/**
	 * Recupera os valores do VO conforme ordem de propriedades.
	 * 
	 * @return Array de Object associados aos campos na ordem da classe.
	 * @see #ormGetPropriedades()
	 */
	public Object[] ormGetValores()
	{
		// The array is sized from ormGetPropriedades, which includes custom fields when any exist.
		// This leaves room for indexes from 18 on.
		Object[] valores = new Object[this.ormGetPropriedades().length];

		// Each index must match the same position in propriedades and in ormQueryCreate. Relations
		// are stored as their ids, with null when the reference is null.
		valores[0] = this.getAb96id(); // ID da entidade
		valores[1] = this.getAb96versao(); // Versao
		valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId(); // Empresa
		valores[3] = this.getAb96codigo(); // Codigo
		valores[4] = this.getAb96nome(); // Nome
		valores[5] = this.getAb96endereco(); // Endereco
		valores[6] = this.getAb96complem(); // Complemento
		valores[7] = this.getAb96numero(); // Numero
		valores[8] = this.getAb96bairro(); // Bairro
		valores[9] = this.getAa601() == null ? null : this.getAa601().getValorId(); // Municipio
		valores[10] = this.getAa62() == null ? null : this.getAa62().getValorId(); // CEP
		valores[11] = this.getAb96codent();
		valores[12] = this.getAb96cnpj(); // CNPJ
		valores[13] = this.getAb96exp(); // Exp
		valores[14] = this.getAb96renovexp(); // RenovExp
		valores[15] = this.getAb96obs(); // Obs
		valores[16] = this.getAb96du(); // DU
		valores[17] = this.getAb96nv(); // NV
		// Preenche os campos customizados
		PropriedadeCustom[] propriedades = super.getCustomFields(this.getClass());
		if (propriedades != null)
		{
			for (int i = 0; i < propriedades.length; i++)
			{
				// Custom values go in the same order as the columns read in ormQueryCreate.
				valores[18 + i] = this.getCustomFieldValue(propriedades[i].getNome());
			}
		}
		

		return valores;
	}

	// Implementacao de IValueObject

	/**
	 * Retorna o nome da coluna que mapeia o atributo id.
	 * 
	 * @return Nome do campo id.
	 * @see #getValorId()
	 * @see #ormSetValorId(Long)
	 */
	public String getCampoId()
	{
		return "ab96id";
	}

	/**
	 * Retorna o atributo id.
	 * 
	 * @return Campo id.
	 * @see #getCampoId()
	 * @see #ormSetValorId(Long)
	 */
	public Long getValorId()
	{
		return this.ab96id;
	}

	/**
	 * Define o atributo id. Util para forçar a inserção de um identificador especifico quando o sequence for desabilitado.
	 * 
	 * @param id Campo id.
	 * @see #getCampoId()
	 * @see #getValorId()
	 */
	public void ormSetValorId(Long id)
	{
		this.ab96id = id;
	}

	// Implementacao de IVersionControlSupport

	/**
	 * Retorna o nome da coluna que mapeia o atributo versao.
	 * 
	 * @return Nome do campo versao.
	 * @see #ormSetValorVersao(int)
	 * @see #ormGetValorVersao()
	 */
	public String ormGetCampoVersao()
	{
		return "ab96versao";
	}

	/**
	 * Define o atributo versao.
	 * 
	 * @param versao Versao atual.
	 * @see #ormGetValorVersao()
	 * @see #ormGetCampoVersao()
	 */
	public void ormSetValorVersao(int versao)
	{
		this.setAb96versao(versao);
	}

	/**
	 * Retorna o atributo versao.
	 * 
	 * @return Versao atual.
	 * @see #ormSetValorVersao(int)
	 * @see #ormGetCampoVersao() 
	 */
	public int ormGetValorVersao()
	{
		// Unboxing throws NullPointerException if versao was set to null.
		return this.ab96versao;
	}

	// Implementacao de IPropriedadesSupport

	/**
	 * Retorna as propriedades do objeto.
	 * 
	 * @return Propriedades da classe.
	 */
	public PropriedadeVO[] ormGetPropriedades()
	{
		// Adiciona os campos customizados, se existirem.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		// When custom fields exist, the fixed array is merged with them. Otherwise the shared
		// fixed array itself is returned.
		if (customFields != null)
            return criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}

	// Implementacao de ISequenceSupport

	/**
	 * Retorna o nome da sequence.
	 * 
	 * @return Nome da sequence.
	 */
	public String ormGetSequenceName()
	{
		return "ab_sequence";
	}
	
	// Implementaçao de IQLUsingIndexes
	
    public int ormGetIndexId(int indexPosition) {
        // Index ids start at 0, so the position given is returned unchanged.
        return 0 + indexPosition;
    }

	// Implementação IJoinSupport

	/**
	 * Cria a lista de relacionamentos da entidade dinamicamente.
	 * 
	 * @return Nova lista de relacionamentos.
	 */
	private List<Relacionamento> criaRelacionamentos() {

		// Only the ab961s relation is marked cascade, so it alone is returned by
		// ormGetRelacionamentosCascade.
		List<Relacionamento> relacoes = new ArrayList<Relacionamento>(4);

		try {
			Relacionamento relacao = null;

    		relacao = new Relacionamento();
    		relacao = new  Relacionamento();
			relacao.setJoinName("aa65");
			relacao.setEntidadeDoParametro(new sam.vo.cadastro.Aa65());
			relacao.setColunaObjeto("ab96empresa");
			relacao.setColunaParametro("aa65id");
			// Setters are looked up by reflection on the runtime class. Renaming a setter or
			// changing its parameter type makes this list fail to build with a RuntimeException.
			relacao.setMetodo(this.getClass().getMethod("setAa65", sam.vo.cas.base.Aa65Base.class));
			relacoes.add(relacao);

    		relacao = new  Relacionamento();
			relacao.setJoinName("aa601");
			relacao.setEntidadeDoParametro(new sam.vo.cadastro.Aa601());
			relacao.setColunaObjeto("ab96municipio");
			relacao.setColunaParametro("aa601id");
			relacao.setMetodo(this.getClass().getMethod("setAa601", sam.vo.cas.base.Aa601Base.class));
			relacoes.add(relacao);

    		relacao = new  Relacionamento();
			relacao.setJoinName("aa62");
			relacao.setEntidadeDoParametro(new sam.vo.cadastro.Aa62());
			relacao.setColunaObjeto("ab96cep");
			relacao.setColunaParametro("aa62id");
			relacao.setMetodo(this.getClass().getMethod("setAa62", sam.vo.cas.base.Aa62Base.class));
			relacoes.add(relacao);

    		relacao = new  Relacionamento();
			relacao.setJoinName("ab961s");
			relacao.setCascadeJoin(true);
			relacao.setEntidadeDoParametro(new cadastro.Ab961());
			relacao.setColunaObjeto("ab96id");
			relacao.setColunaParametro("ab961sind");
			// The parameter type is taken from the Ab961 instance's class, which must match
			// addToAb961s(Ab961) exactly.
			relacao.setMetodo(this.getClass().getMethod("addToAb961s", relacao.getEntidadeDoParametro().getClass()));
			relacoes.add(relacao);

			// The list is unmodifiable and is cached in joins by the callers below.
			return Collections.unmodifiableList( relacoes );
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	/**
	 * Retorna a lista de relacionamentos da classe.
	 *  
	 * @return Lista de relacionamentos da entidade. Cada relaciomento informa a
	 *         <code>EntidadeMultitec</code> ligada ao atributo.
	 */
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null)
			this.joins = this.criaRelacionamentos();

		return this.joins;
	}

	/**
	 * Retorna a lista de registros dependentes, em cascata, de serem removidos.
	 *  
	 * @see #ormGetRelacionamentosCascade()
	 */
	public List<Collection> ormGetRegistrosCascade(){

		List<Collection> registros = new ArrayList<Collection>();

		// Children that were never loaded are left out, so only an already materialised set is
		// handed on for cascade removal.
		if(!(this.ab961s instanceof sam.types.EmptySet<?>)) {
			registros.add( this.ab961s );
		}
		return registros;
	}

	/**
	 * Retorna o objeto join com nome informado.
	 *  
	 * @param nomeJoin Nome do relacionamento.
	 * @return Relacionamento.
	 * @throws Exception 
	 */
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {

		if (this.joins == null)
			this.joins = this.criaRelacionamentos();

		Iterator<Relacionamento> it = this.joins.iterator();
		Relacionamento relacao;
		while (it.hasNext()) {
			relacao = it.next();
			// Names are matched ignoring case. An unknown name returns null.
			if (relacao.getJoinName().equalsIgnoreCase(nomeJoin)) {
				return relacao;
			}
		}
		return null;
	}

	/**
	 * Retorna a lista de relacionamentos da classe que possuem o atributo cascadeJoin <code>true</code>.
	 *  
	 * @return Lista de relacionamentos.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null)
			this.joins = this.criaRelacionamentos();

		List<Relacionamento> cascadeJoins = new ArrayList<Relacionamento>();

		for (Iterator<Relacionamento> it = this.joins.iterator(); it.hasNext();) {
			Relacionamento rel = it.next();
			if (rel.isCascadeJoin()) {
				cascadeJoins.add(rel);
			}
		}

		return cascadeJoins;
	}
	
	// Outros metodos uteis

	/**
	 * Teste basico de igualdade.
	 * 
	 * @see java.lang.Object#equals(Object)
	 */
	public boolean equals(Object obj)
	{
		// Equality uses only the company id and the code. Two records with the same company and
		// code are equal even if their ids differ.
		if (this.isLazy()) loadLazy();

		if (this == obj)
			return true;

		if (null == obj)
			return false;

		if (getClass() != obj.getClass())
			return false;

		final Ab96 other = (Ab96)obj;

		// The other side is read through getAa65, which may trigger its own lazy load.
		if (this.aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else {
			if (other.getAa65() == null) // comparado à classe nula, retorna false!
    				return false;

			if (this.aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null)
					return false;
			} else

			if (!this.aa65.getValorId().equals( other.getAa65().getValorId() ))
				return false;
		}

		if (this.ab96codigo == null) {
			if (other.getAb96codigo() != null)
				return false;
		} else if (!this.ab96codigo.equals(other.getAb96codigo()))
			return false;

		return true;
	}

	/**
	 * Gera a chave para indexacao em HashMaps.
	 * 
	 * @return Hascode gerado a partir do objeto.
	 */
	public int hashCode()
	{
		if (this.isLazy()) loadLazy();

		// The hash uses the same two fields as equals, concatenated. Company 5 with code "A1"
		// hashes the string "5A1", as does company 51 with code "A"; this gives a collision but
		// stays consistent with equals.
		StringBuffer objString = new StringBuffer("");

		objString.append (this.aa65 == null || this.aa65.getValorId() == null? "" : this.aa65.getValorId() );
		objString.append (this.ab96codigo == null? "" : this.ab96codigo);

    	return objString.toString().hashCode();
	}

	/**
	 * Efetua a validação do cadastro da entidade. Cada classe implementará as
	 * regras de negocio para validar o cadastro.
	 * 
	 * @throws ValidacaoCadastroException Informa erro de validacao.
	 */
	public void validar() throws ValidacaoCadastroException {

	}

	/**
	 * Retorna a entidade em formato string - útil para debug.
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		if (this.isLazy()) loadLazy();

		int i = 0;

		StringBuilder buffer = new StringBuilder();
		Object[] valores = this.ormGetValores();

		// Only the fixed properties are printed. Custom values present in valores are skipped.
		for (PropriedadeVO propriedade : propriedades)
		{
			if (i != 0)
    				buffer.append(";");

			buffer.append(propriedade.getNome()).append("=").append(valores[i]);
			i++;
		}

		return buffer.toString();
	}
}
