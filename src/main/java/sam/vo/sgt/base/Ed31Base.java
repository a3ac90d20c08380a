package sam.vo.sgt.base;

import java.sql.Types;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import sam.vo.sgt.Ed31;

/** TABELA DAS PARCELAS DE PIS/COFINS - Ed31 <br> */

public abstract class Ed31Base extends EntidadeMultitec {

	/* INICIO CÓDIGO GERADO AUTOMATICAMENTE */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ed31id", Types.BIGINT), 
		new PropriedadeVO("ed31versao", Types.INTEGER), 
		new PropriedadeVO("ed31empresa", Types.BIGINT), 
		new PropriedadeVO("ed31data", Types.DATE), 
		new PropriedadeVO("ed31indnat", Types.INTEGER), 
		new PropriedadeVO("ed31bc", Types.DOUBLE), 
		new PropriedadeVO("ed31valor", Types.DOUBLE), 
		new PropriedadeVO("ed31codreceita", Types.VARCHAR), 
		new PropriedadeVO("ed31cumulativa", Types.INTEGER), 
		new PropriedadeVO("ed31cnpj", Types.VARCHAR), 
		new PropriedadeVO("ed31pis", Types.DOUBLE), 
		new PropriedadeVO("ed31cofins", Types.DOUBLE), 
		new PropriedadeVO("ed31declarante", Types.INTEGER), 
		new PropriedadeVO("ed31du", Types.VARCHAR), 
		new PropriedadeVO("ed31nv", Types.INTEGER)
	};
	/* FIM CÓDIGO GERADO AUTOMATICAMENTE */

	/**
	 * Contrutor simples <br>
	 * 
	 * @param id Número de identificação do registro
	 * @param lazy indica se o registro será carregado sob demanda
	 */
	public Ed31Base(Long id, boolean lazy) {
		super(lazy);
		// New instances start at version 1 for optimistic locking.
		this.ed31id = id;
		this.ed31versao = 1;
	}

    // <editor-fold defaultstate="collapsed" desc="Field">
	/**
	 * ID do registro.
	 */
    protected Long ed31id;
    /**
	 * Identificador utilizado para o controle de bloqueio otimista.
	 */
    protected Integer ed31versao;
    /**
     * Empresa.
     */
    protected Aa65 aa65;
    /**
     * Data de Emissao.
     */
    protected Date ed31data;
    /**
     * Indicador da Natureza de Pessoa Juridica.
     */
    protected Integer ed31indnat;
    /**
     * Base de Calculo.
     */
    protected Decimal ed31bc;
    /**
     * Valor.
     */
    protected Decimal ed31valor;
    /**
     * Cod. da Receita.
     */
    protected String ed31codreceita;
    /**
     * Cumulativa.
     */
    protected Integer ed31cumulativa;
    /**
     * CNPJ.
     */
    protected String ed31cnpj;
    /**
     * Valor do PIS.
     */
    protected Decimal ed31pis;
    /**
     * Valor do Cofins.
     */
    protected Decimal ed31cofins;
    /**
     * Declarante.
     */
    protected Integer ed31declarante;
    /**
     * Data Unica.
     */
    protected String ed31du;
    /**
     * Nota Valor.
     */
    protected Integer ed31nv;
    // </editor-fold>
    
	/**
	 * Retrieve ID do registro.
	 * 
	 * @return {@link #ed31id}
	 */
    public Long getEd31id() {
        return ed31id;
    }
	/**
	 * Assign ID do registro.
	 * 
	 * @param ed31id
	 *            {@link #ed31id}
	 */
    public void setEd31id(Long ed31id) {
        this.ed31id = ed31id;
    }
	/**
	 * Retrieve Identificador utilizado para o controle de bloqueio otimista.
	 * 
	 * @return {@link #ed31versao}
	 */
    public Integer getEd31versao() {
        // A lazy instance holds only its id until this load fills the other fields from the
        // database.
        if (isLazy()) {
        	loadLazy();
        }
        return ed31versao;
    }
	/**
	 * Assign Identificador utilizado para o controle de bloqueio otimista.
	 * 
	 * @param ed31versao
	 *            {@link #ed31versao}
	 */
    public void setEd31versao(Integer ed31versao) {
        // Loading first means the comparison is made against the stored value. It also keeps a
        // later lazy load from overwriting the value assigned here.
        if (isLazy()) {
        	loadLazy();
        }
        // A change is reported only for a record that already has an id. The number passed is the
        // property's 1-based position in propriedades: ed31versao is 2, ed31nv is 15.
        if (getValorId() != null && !isEquals(this.ed31versao,ed31versao)) {
            informeAlteracao(2);
        }
        this.ed31versao = ed31versao;
    }
	/**
	 * Retrieve Empresa.
	 * 
	 * @return {@link #aa65}
	 */
    public Aa65 getAa65() {
        if (isLazy()) {
        	loadLazy();
        }
        return aa65;
    }
	/**
	 * Assign Empresa.
	 * 
	 * @param aa65
	 *            {@link #aa65}
	 */
    public void setAa65(final Aa65Base aa65) {
        if (isLazy()) {
        	loadLazy();
        }
        if (getValorId() != null && !isEquals(this.aa65,aa65)) {
            informeAlteracao(3);
        }
        this.aa65 = (Aa65) aa65;
    }
	/**
	 * Retrieve Data de Emissao.
	 * 
	 * @return {@link #ed31data}
	 */
    public Date getEd31data() {
        if (isLazy()) {
        	loadLazy();
        }
        return ed31data;
    }
	/**
	 * Assign Data de Emissao.
	 * 
	 * @param ed31data
	 *            {@link #ed31data}
	 */
    public void setEd31data(Date ed31data) {
        if (isLazy()) {
        	loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed31data,ed31data)) {
            informeAlteracao(4);
        }
        this.ed31data = ed31data;
    }
	/**
	 * Retrieve Indicador da Natureza de Pessoa Juridica.
	 * 
	 * @return {@link #ed31indnat}
	 */
    public Integer getEd31indnat() {
        if (isLazy()) {
        	loadLazy();
        }
        return ed31indnat;
    }
	/**
	 * Assign Indicador da Natureza de Pessoa Juridica.
	 * 
	 * @param ed31indnat
	 *            {@link #ed31indnat}
	 */
    public void setEd31indnat(Integer ed31indnat) {
        if (isLazy()) {
        	loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed31indnat,ed31indnat)) {
            informeAlteracao(5);
        }
        this.ed31indnat = ed31indnat;
    }
	/**
	 * Retrieve Base de Calculo.
	 * 
	 * @return {@link #ed31bc}
	 */
    public Decimal getEd31bc() {
        if (isLazy()) {
        	loadLazy();
        }
        return ed31bc;
    }
	/**
	 * Assign Base de Calculo.
	 * 
	 * @param ed31bc
	 *            {@link #ed31bc}
	 */
    public void setEd31bc(final Decimal ed31bc) {
        if (isLazy()) {
        	loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed31bc,ed31bc)) {
            informeAlteracao(6);
        }
        this.ed31bc = ed31bc;
    }
	/**
	 * Retrieve Valor.
	 * 
	 * @return {@link #ed31valor}
	 */
    public Decimal getEd31valor() {
        if (isLazy()) {
        	loadLazy();
        }
        return ed31valor;
    }
	/**
	 * Assign Valor.
	 * 
	 * @param ed31valor
	 *            {@link #ed31valor}
	 */
    public void setEd31valor(final Decimal ed31valor) {
        if (isLazy()) {
        	loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed31valor,ed31valor)) {
            informeAlteracao(7);
        }
        this.ed31valor = ed31valor;
    }
	/**
	 * Retrieve Cod. da Receita.
	 * 
	 * @return {@link #ed31codreceita}
	 */
    public String getEd31codreceita() {
        if (isLazy()) {
        	loadLazy();
        }
        return ed31codreceita;
    }
	/**
	 * Assign Cod. da Receita.
	 * 
	 * @param ed31codreceita
	 *            {@link #ed31codreceita}
	 */
    public void setEd31codreceita(String ed31codreceita) {
        if (isLazy()) {
        	loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed31codreceita,ed31codreceita)) {
            informeAlteracao(8);
        }
        this.ed31codreceita = ed31codreceita;
    }
	/**
	 * Retrieve Cumulativa.
	 * 
	 * @return {@link #ed31cumulativa}
	 */
    public Integer getEd31cumulativa() {
        if (isLazy()) {
        	loadLazy();
        }
        return ed31cumulativa;
    }
	/**
	 * Assign Cumulativa.
	 * 
	 * @param ed31cumulativa
	 *            {@link #ed31cumulativa}
	 */
    public void setEd31cumulativa(Integer ed31cumulativa) {
        if (isLazy()) {
        	loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed31cumulativa,ed31cumulativa)) {
            informeAlteracao(9);
        }
        this.ed31cumulativa = ed31cumulativa;
    }
	/**
	 * Retrieve CNPJ.
	 * 
	 * @return {@link #ed31cnpj}
	 */
    public String getEd31cnpj() {
        if (isLazy()) {
        	loadLazy();
        }
        return ed31cnpj;
    }
	/**
	 * Assign CNPJ.
	 * 
	 * @param ed31cnpj
	 *            {@link #ed31cnpj}
	 */
    public void setEd31cnpj(String ed31cnpj) {
        if (isLazy()) {
        	loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed31cnpj,ed31cnpj)) {
            informeAlteracao(10);
        }
        this.ed31cnpj = ed31cnpj;
    }
	/**
	 * Retrieve Valor do PIS.
	 * 
	 * @return {@link #ed31pis}
	 */
    public Decimal getEd31pis() {
        if (isLazy()) {
        	loadLazy();
        }
        return ed31pis;
    }
	/**
	 * Assign Valor do PIS.
	 * 
	 * @param ed31pis
	 *            {@link #ed31pis}
	 */
    public void setEd31pis(final Decimal ed31pis) {
        if (isLazy()) {
        	loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed31pis,ed31pis)) {
            informeAlteracao(11);
        }
        this.ed31pis = ed31pis;
    }
	/**
	 * Retrieve Valor do Cofins.
	 * 
	 * @return {@link #ed31cofins}
	 */
    public Decimal getEd31cofins() {
        if (isLazy()) {
        	loadLazy();
        }
        return ed31cofins;
    }
	/**
	 * Assign Valor do Cofins.
	 * 
	 * @param ed31cofins
	 *            {@link #ed31cofins}
	 */
    public void setEd31cofins(final Decimal ed31cofins) {
        if (isLazy()) {
        	loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed31cofins,ed31cofins)) {
            informeAlteracao(12);
        }
        this.ed31cofins = ed31cofins;
    }
	/**
	 * Retrieve Declarante.
	 * 
	 * @return {@link #ed31declarante}
	 */
    public Integer getEd31declarante() {
        if (isLazy()) {
        	loadLazy();
        }
        return ed31declarante;
    }
	/**
	 * Assign Declarante.
	 * 
	 * @param ed31declarante
	 *            {@link #ed31declarante}
	 */
    public void setEd31declarante(Integer ed31declarante) {
        if (isLazy()) {
        	loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed31declarante,ed31declarante)) {
            informeAlteracao(13);
        }
        this.ed31declarante = ed31declarante;
    }
	/**
	 * Retrieve Data Unica.
	 * 
	 * @return {@link #ed31du}
	 */
    public String getEd31du() {
        if (isLazy()) {
        	loadLazy();
        }
        return ed31du;
    }
	/**
	 * Assign Data Unica.
	 * 
	 * @param ed31du
	 *            {@link #ed31du}
	 */
    public void setEd31du(String ed31du) {
        if (isLazy()) {
        	loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed31du,ed31du)) {
            informeAlteracao(14);
        }
        this.ed31du = ed31du;
    }
	/**
	 * Retrieve Nota Valor.
	 * 
	 * @return {@link #ed31nv}
	 */
    public Integer getEd31nv() {
        if (isLazy()) {
        	loadLazy();
        }
        return ed31nv;
    }
	/**
	 * Assign Nota Valor.
	 * 
	 * @param ed31nv
	 *            {@link #ed31nv}
	 */
    public void setEd31nv(Integer ed31nv) {
        if (isLazy()) {
        	loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed31nv,ed31nv)) {
            informeAlteracao(15);
        }
        this.ed31nv = ed31nv;
    }
	/**
	 * Atribui propriedades com objeto de consulta.
	 * 
	 * @param crs
	 *            objeto de consulta
	 * @param colInit
	 *            coluna inicial para leitura
	 * @throws Exception
	 *             erro em consulta
	 */
	@Override
	public void ormQueryCreate(IResultSetControl crs, int colInit)
			throws Exception {
		// Columns are read in the order of propriedades, starting at colInit, so a query must
		// select them in that order.
		int col = colInit;
		ed31id = crs.getLong(col + 0);
		ed31versao = crs.getInteger(col + 1);
		// The company is only a lazy proxy holding the id read from ed31empresa. Its own row is
		// not queried until one of its getters runs.
		aa65 = new Aa65(crs.getLong(col + 2), true);
		ed31data = crs.getDate(col + 3);
		ed31indnat = crs.getInteger(col + 4);
		ed31bc = crs.getDecimal(col + 5);
		ed31valor = crs.getDecimal(col + 6);
		ed31codreceita = crs.getString(col + 7);
		ed31cumulativa = crs.getInteger(col + 8);
		ed31cnpj = crs.getString(col + 9);
		ed31pis = crs.getDecimal(col + 10);
		ed31cofins = crs.getDecimal(col + 11);
		ed31declarante = crs.getInteger(col + 12);
		ed31du = crs.getString(col + 13);
		ed31nv = crs.getInteger(col + 14);

		// Carrega propriedades complementares e personalizadas
		PropriedadeCustom[] propCustom = super.getCustomFields(this.getClass());
		if (propCustom != null) {
			for (int i = 0; i < propCustom.length; i++) {
				// Custom columns start at col + 15, right after the 15 fixed columns, in the order
				// getCustomFields returns them. For example, with colInit = 1 the second custom
				// field is read from column 17.
				setCustomFieldValue(propCustom[i].getNome(),
						crs.getObject(col + 15 + i,
								MultiSQLType.NO_TYPED),
						false);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec obj = dao.getInstancia(this.getClass(),
					this.getValorId());
			// A missing row is treated as an error rather than leaving the fields null.
			if (obj == null) {
				throw new MultitecRuntimeException(
						"Registro Lazy não localizado no Banco de Dados. Classe "
								+ this.getClass().getSimpleName() + " Id: "
								+ getValorId() + "");
			}
			ormDuplicarLazy(obj);
			// The flag is cleared only after every field has been copied. If the load fails the
			// instance stays lazy, and the next access tries again.
			this.isLazy = false;
		} catch (Exception e) {
			// This also wraps the not-found exception thrown above, so callers always get this
			// message with the cause attached.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",
					e);
		}
	}

	/**
	 * Sobescrita de {@link EntidadeMultitec#ormDuplicarLazy(EntidadeMultitec)}
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec obj) {
		// This cast requires the loaded instance to be an Ed31.
		Ed31 instance = (Ed31) obj;
		this.ed31id = instance.ed31id;
		this.ed31versao = instance.ed31versao;
		this.aa65 = instance.aa65;
		this.ed31data = instance.ed31data;
		this.ed31indnat = instance.ed31indnat;
		this.ed31bc = instance.ed31bc;
		this.ed31valor = instance.ed31valor;
		this.ed31codreceita = instance.ed31codreceita;
		this.ed31cumulativa = instance.ed31cumulativa;
		this.ed31cnpj = instance.ed31cnpj;
		this.ed31pis = instance.ed31pis;
		this.ed31cofins = instance.ed31cofins;
		this.ed31declarante = instance.ed31declarante;
		this.ed31du = instance.ed31du;
		this.ed31nv = instance.ed31nv;
		
		PropriedadeCustom[] propCustom = super.getCustomFields(this.getClass());
		if (propCustom != null) {
			for (int i = 0; i < propCustom.length; i++) {
				setCustomFieldValue(propCustom[i].getNome(), instance.getCustomFieldValue(propCustom[i].getNome()), false);
			}
		}
		
	}

	/**
	 * Retorna os valores das propriedades, na ordem de {@link #propriedades},
	 * seguidos dos campos personalizados.
	 * 
	 * @return vetor de valores
	 */
	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades(), which includes the custom fields when any exist, so
		// slots 15 and up have room for them. Slots 0 to 14 must follow the order of propriedades.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getEd31id();
		valores[1] = this.getEd31versao();
		// Only the company id is written, into the ed31empresa column. A null company becomes a
		// null column.
		valores[2] = this.getAa65() == null ? null : this.getAa65()
				.getValorId();
		// Converted to java.sql.Date to match the Types.DATE declared for ed31data.
		valores[3] = this.getEd31data() == null ? null : new java.sql.Date(this
				.getEd31data().getTime());
		valores[4] = this.getEd31indnat();
		valores[5] = this.getEd31bc();
		valores[6] = this.getEd31valor();
		valores[7] = this.getEd31codreceita();
		valores[8] = this.getEd31cumulativa();
		valores[9] = this.getEd31cnpj();
		valores[10] = this.getEd31pis();
		valores[11] = this.getEd31cofins();
		valores[12] = this.getEd31declarante();
		valores[13] = this.getEd31du();
		valores[14] = this.getEd31nv();
		//Propriedades adicionais
		PropriedadeCustom[] propCusta = super.getCustomFields(this.getClass());
		if (propCusta != null) {
			for (int i = 0; i < propCusta.length; i++) {
				// Custom values follow the fixed ones in the same order used when reading them in
				// ormQueryCreate.
				valores[15 + i] = getCustomFieldValue(propCusta[i].getNome());
			}
		}
		return valores;
	}

	/**
	 * Retorna nome do campo identificador.
	 * 
	 * @return nome do campo identificador
	 */
	@Override
	public String getCampoId() {
		return "ed31id";
	}

	/**
	 * Retorna o valor identificador do objeto.
	 * 
	 * @return {@link #ed31id}
	 */
	@Override
	public Long getValorId() {
		return this.ed31id;
	}

	/**
	 * Injeta o valor identificador no objeto.
	 * 
	 * @param ed31id
	 */
	@Override
	public void ormSetValorId(Long ed31id) {
		this.ed31id = ed31id;
	}

	/**
	 * Retorna o nome do campo que armazena a versão do objeto no Banco de
	 * Dados. Para entidades que não necessitam de versionamento, deve retornar
	 * null
	 * 
	 * @return nome do campo de versão
	 */
	@Override
	public String ormGetCampoVersao() {
		return "ed31versao";
	}

	/**
	 * Injeta um valor de versão a ser aplicado na entidade. Em entidades que
	 * não necessitam de versionamento, este método não possui função
	 * 
	 * @param ed31versao
	 */
	@Override
	public void ormSetValorVersao(int ed31versao) {
		// This goes through the setter, so a new version on a persisted record is reported as a
		// change of property 2.
		this.setEd31versao(ed31versao);
	}

	/**
	 * Retorna o valor da versão aplicada na entidade.
	 * 
	 * @return {@link #ed31versao}
	 */
	@Override
	public int ormGetValorVersao() {
		// This reads the field directly, without a lazy load, and unboxes it. A null version here
		// throws NullPointerException.
		return ed31versao;
	}

	/**
	 * Retorna vetor com propriedades mapeadas.
	 * 
	 * @return {@link #propriedades}
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] customFildes = super.getCustomFields(this
				.getClass());
		boolean checkCamposCustom = customFildes != null;
		if (checkCamposCustom) {
			// With custom fields present, the fixed and custom properties are returned together.
			// The arrays in ormGetValores and ormQueryCreate depend on this count.
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	/**
	 * Retorna nome do campo da Sequence do ID, no banco de dados.
	 * 
	 * @return Nome da sequence.
	 */
	@Override
	public String ormGetSequenceName() {
		return "ed_sequence";
	}

	/**
	 * Retorna o índice da coluna de um campo especificado.
	 * 
	 * @param coluna
	 *            Índice da coluna retornada
	 * @return índice do campo especificado
	 */
	@Override
	public int ormGetIndexId(int coluna) {
		// The id is the first mapped column, so the offset is 0.
		return 0 + coluna;
	}

	/********************************** TRECHOS MANUAIS *************************************/

	/**
	 * Relacionamentos da entidade.
	 */
	private List<Relacionamento> joins;

	/**
	 * Monta um lista de relacionamento com a entidade atual.
	 * 
	 * @return lista pronta
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista;
		try {
			lista = new ArrayList<Relacionamento>(1);
			Relacionamento rel;

			// aa65
			rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			// The object column ed31empresa is joined to aa65id on the company side.
			rel.setColunaObjeto("ed31empresa");
			rel.setColunaParametro("aa65id");
			// The setter is found by name and by the Aa65Base parameter type. Renaming it or
			// changing its signature makes this lookup fail, and the failure is wrapped below.
			rel.setMetodo(this.getClass().getMethod("setAa65",
					new Class[] { Aa65Base.class }));
			lista.add(rel);

		} catch (Exception e) {
			throw new RuntimeException(
					"Erro ao carregar lista de relacionamentos", e);
		}
		// The list is read-only, so callers cannot change the cached relationships.
		return Collections.unmodifiableList(lista);
	}

	/**
	 * Retorna uma lista com os relacionamentos da entidade.
	 * 
	 * @return lista com os relacionamentos
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The list is built on first use and then reused for the life of the instance.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * Retorna objetos ligados em base de relacionamento para persistencia em
	 * cascata.
	 * 
	 * @return lista de objetos com dados em cascata, ou null quando não houver
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {

		// No dependent records are persisted in cascade with this entity.
		return null;
	}

	/**
	 * Retorna um relacionamento de acordo com o nome do atributo de parâmetro
	 * da classe atual.
	 * 
	 * @param nomeParametro
	 * @return relacionamento
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeParametro)
			throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento relacionamento : joins) {
			// Names are matched without regard to case. The method returns null when no
			// relationship has that name.
			if (relacionamento.getJoinName().equalsIgnoreCase(nomeParametro)) {
				return relacionamento;
			}
		}
		return null;
	}

	/**
	 * Retorna uma lista de relacionamentos que devem ser utilizados em cascade.
	 * 
	 * @return lista de relacionamento em cascade
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		List<Relacionamento> listaCascade = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins) {
			// Only relationships flagged for cascade are returned. The result is a new list and
			// may be empty.
			if (relacionamento.isCascadeJoin()) {
				listaCascade.add(relacionamento);
			}
		}
		return listaCascade;
	}

	/**
	 * Os objetos são considerados iguais somente quando forem a mesma
	 * instância.
	 * 
	 * @param obj
	 *            objeto
	 * @return false <b>/</b> true
	 */
	@Override
	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		return false;
	}

	/**
	 * O Código Hash utilizado é o do pai da classe.
	 * 
	 * @return código hash
	 */
	@Override
	public int hashCode() {
		// The instance is loaded before the inherited hash code is returned.
		if (isLazy()) {
			loadLazy();
		}
		return super.hashCode();
	}

	/**
	 * Retorna uma String com a lista de valores das propriedades.
	 * 
	 * @return lista de valores
	 */
	@Override
	public String toString() {
		// The instance is loaded first so the text shows the stored values rather than nulls.
		if (isLazy()) {
			loadLazy();
		}
		int i = 0;
		StringBuilder listaValores = new StringBuilder();
		Object[] valorList = this.ormGetValores();
		// Only the fixed properties are listed, so custom field values do not appear in the text,
		// even though valorList holds them.
		for (PropriedadeVO prop : propriedades) {
			if (i != 0) {
				listaValores.append(";");
			}
		
			
			// The output looks like "ed31id=5;ed31versao=1;…", with null values printed as "null".
			listaValores.append(prop.getNome()).append("=")
					.append(valorList[i]);
			i++;
		}
		return listaValores.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}
	
}
