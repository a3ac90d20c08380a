package sam.vo.sgt.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab15;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.sgt.Ed02;

/**
 * Several parts follow one column order: the positions in propriedades, the column reads in
 * ormQueryCreate, the indexes in ormGetValores and the informeAlteracao numbers. A new column must
 * be added at the same place in each.
 */
@SuppressWarnings("serial")
public abstract class Ed02Base extends EntidadeMultitec {

	/*
	 * ############################## VARIAVEIS ####################################
	 */
	/*
	 * Não colocar final
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("ed02id", Types.BIGINT), new PropriedadeVO("ed02versao", Types.INTEGER), new PropriedadeVO("ed02empresa", Types.BIGINT), new PropriedadeVO("ed02tipo", Types.BIGINT), new PropriedadeVO("ed02cr", Types.INTEGER), new PropriedadeVO("ed02cp", Types.INTEGER), new PropriedadeVO("ed02docproprio", Types.INTEGER), new PropriedadeVO("ed02docterceiro", Types.INTEGER), new PropriedadeVO("ed02docservico", Types.INTEGER), new PropriedadeVO("ed02importacao", Types.INTEGER), new PropriedadeVO("ed02exportacao", Types.INTEGER), new PropriedadeVO("ed02du", Types.VARCHAR), new PropriedadeVO("ed02nv", Types.INTEGER) };

	/*
	 * Caso não for utilizar valor default, não criar uma lista vazia.
	 */
	private List<Relacionamento> joins;

	/*
	 * Variaveis referentes as tabelas
	 */

	/* Campo referente ao ID da tabela */
	/*
	 * Caso não for utilizar valor default, não inicializar com essa váriavel.
	 */
	protected Long ed02id;

	/* Campo referente a VERSAO da tabela */
	protected Integer ed02versao;

	/* Relacionamento aa65 (coluna ed02empresa) */
	/*
	 * Caso não for utilizar valor default, não inicializar com essa váriavel.
	 */
	protected Aa65 aa65;

	/* Relacionamento ab15 (coluna ed02tipo) */
	/*
	 * Caso não for utilizar valor default, não inicializar com essa váriavel.
	 */
	protected Ab15 ab15;

	/* Campo referente a CR da tabela */
	protected Integer ed02cr;

	/* Campo referente a CP da tabela */
	protected Integer ed02cp;

	/* Campo referente a DOCPROPRIO da tabela */
	protected Integer ed02docproprio;

	/* Campo referente a DOCTERCEIRO da tabela */
	protected Integer ed02docterceiro;

	/* Campo referente a DOCSERVICO da tabela */
	protected Integer ed02docservico;

	/* Campo referente a IMPORTACAO da tabela */
	protected Integer ed02importacao;

	/* Campo referente a EXPORTACAO da tabela */
	protected Integer ed02exportacao;

	/* Campo referente a DU da tabela */
	protected String ed02du;

	/* Campo referente a NV da tabela */
	protected Integer ed02nv;

	/**
	 * With lazy true only the id is kept, and the first getter or setter call loads the rest
	 * through loadLazy. ed02versao starts at 1 and keeps that value on a lazy instance until it is
	 * loaded.
	 */
	public Ed02Base(Long ed02id, boolean lazy) {
		super(lazy);
		this.ed02id = ed02id;
		/* Inicializando variaveis com valores default */
		this.ed02versao = 1;
	}

	/* ############################## CONSTRUTOR - FIM ###################################### */

	// ##############################
	// ######## CAMPO ID INICIO ########
	// ##############################

	public Long getEd02id() {
		return this.ed02id;
	}

	/**
	 * Unlike the other setters, this neither loads a lazy object nor reports an alteration.
	 */
	public void setEd02id(Long ed02id) {
		this.ed02id = ed02id;
	}

	// ##############################
	// ######## CAMPO ID FIM ########
	// ##############################

	// ##################################
	// ######## CAMPO VERSAO INICIO ########
	// ############################################

	public Integer getEd02versao() {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		return this.ed02versao;
	}

	/**
	 * Every setter below follows the same pattern. It loads a lazy object first, so the old value
	 * compared is the stored one. It reports a change only when the record already has an id, so
	 * new records never flag alterations. The number passed is the column's index in propriedades
	 * plus one; for example, ed02cr sits at index 4 and reports 5.
	 */
	public void setEd02versao(Integer ed02versao) {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		/* Verifica se é um registro buscado no banco de dados ou um novo registro. */
		if (this.getValorId() != null) {
			/* Verificando se teve alteração no valor. */
			if (!isEquals(this.ed02versao, ed02versao))
				informeAlteracao(2);
		}
		this.ed02versao = ed02versao;
	}

	// ############################################
	// ######## CAMPO VERSAO FIM ########
	// ############################################

	// ############################################
	// ######## CAMPO AA65 INICIO ########
	// ############################################
	public Aa65 getAa65() {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		return aa65;
	}

	/**
	 * Takes the base type because the aa65 Relacionamento finds this method by reflection with
	 * exactly Aa65Base. The cast throws ClassCastException for any Aa65Base that is not an Aa65.
	 */
	public void setAa65(Aa65Base aa65) {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		/* Verifica se é um registro buscado no banco de dados ou um novo registro. */
		if (this.getValorId() != null) {
			/* Verificando se teve alteração no valor. */
			if (!isEquals(this.aa65, aa65))
				this.informeAlteracao(3);
		}
		this.aa65 = (Aa65) aa65;
	}

	// ############################################
	// ######## CAMPO AA65 FIM ########
	// ############################################

	// ###########################################
	// ######## CAMPO AB15 INICIO ########
	// ###########################################
	public Ab15 getAb15() {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		return ab15;
	}

	/**
	 * Same signature rule as setAa65, here for Ab15Base and the ab15 relationship.
	 */
	public void setAb15(Ab15Base ab15) {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		/* Verifica se é um registro buscado no banco de dados ou um novo registro. */
		if (this.getValorId() != null) {
			/* Verificando se teve alteração no valor. */
			if (!isEquals(this.ab15, ab15))
				this.informeAlteracao(4);
		}
		this.ab15 = (Ab15) ab15;
	}

	// ############################################
	// ######## CAMPO AB15 FIM ########
	// ########################################

	// ############################################
	// ######## CAMPO CR INICIO ########
	// ##########################################

	public Integer getEd02cr() {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		return this.ed02cr;
	}

	public void setEd02cr(Integer ed02cr) {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		/* Verifica se é um registro buscado no banco de dados ou um novo registro. */
		if (this.getValorId() != null) {
			/* Verificando se teve alteração no valor. */
			if (!isEquals(this.ed02cr, ed02cr))
				informeAlteracao(5);
		}
		this.ed02cr = ed02cr;
	}

	// ############################################
	// ######## CAMPO CR FIM ########
	// ########################################

	// ############################################
	// ######## CAMPO CP INICIO ########
	// ##########################################

	public Integer getEd02cp() {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		return this.ed02cp;
	}

	public void setEd02cp(Integer ed02cp) {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		/* Verifica se é um registro buscado no banco de dados ou um novo registro. */
		if (this.getValorId() != null) {
			/* Verificando se teve alteração no valor. */
			if (!isEquals(this.ed02cp, ed02cp))
				informeAlteracao(6);
		}
		this.ed02cp = ed02cp;
	}

	// ############################################
	// ######## CAMPO CP FIM ########
	// ########################################

	// ############################################
	// ######## CAMPO DOCPROPRIO INICIO ########
	// ##########################################

	public Integer getEd02docproprio() {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		return this.ed02docproprio;
	}

	public void setEd02docproprio(Integer ed02docproprio) {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		/* Verifica se é um registro buscado no banco de dados ou um novo registro. */
		if (this.getValorId() != null) {
			/* Verificando se teve alteração no valor. */
			if (!isEquals(this.ed02docproprio, ed02docproprio))
				informeAlteracao(7);
		}
		this.ed02docproprio = ed02docproprio;
	}

	// ############################################
	// ######## CAMPO DOCPROPRIO FIM ########
	// ########################################

	// ############################################
	// ######## CAMPO DOCTERCEIRO INICIO ########
	// ##########################################

	public Integer getEd02docterceiro() {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		return this.ed02docterceiro;
	}

	public void setEd02docterceiro(Integer ed02docterceiro) {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		/* Verifica se é um registro buscado no banco de dados ou um novo registro. */
		if (this.getValorId() != null) {
			/* Verificando se teve alteração no valor. */
			if (!isEquals(this.ed02docterceiro, ed02docterceiro))
				informeAlteracao(8);
		}
		this.ed02docterceiro = ed02docterceiro;
	}

	// ############################################
	// ######## CAMPO DOCTERCEIRO FIM ########
	// ########################################

	// ############################################
	// ######## CAMPO DOCSERVICO INICIO ########
	// ##########################################

	public Integer getEd02docservico() {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		return this.ed02docservico;
	}

	public void setEd02docservico(Integer ed02docservico) {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		/* Verifica se é um registro buscado no banco de dados ou um novo registro. */
		if (this.getValorId() != null) {
			/* Verificando se teve alteração no valor. */
			if (!isEquals(this.ed02docservico, ed02docservico))
				informeAlteracao(9);
		}
		this.ed02docservico = ed02docservico;
	}

	// ############################################
	// ######## CAMPO DOCSERVICO FIM ########
	// ########################################

	// ############################################
	// ######## CAMPO IMPORTACAO INICIO ########
	// ##########################################

	public Integer getEd02importacao() {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		return this.ed02importacao;
	}

	public void setEd02importacao(Integer ed02importacao) {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		/* Verifica se é um registro buscado no banco de dados ou um novo registro. */
		if (this.getValorId() != null) {
			/* Verificando se teve alteração no valor. */
			if (!isEquals(this.ed02importacao, ed02importacao))
				informeAlteracao(10);
		}
		this.ed02importacao = ed02importacao;
	}

	// ############################################
	// ######## CAMPO IMPORTACAO FIM ########
	// ########################################

	// ############################################
	// ######## CAMPO EXPORTACAO INICIO ########
	// ##########################################

	public Integer getEd02exportacao() {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		return this.ed02exportacao;
	}

	public void setEd02exportacao(Integer ed02exportacao) {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		/* Verifica se é um registro buscado no banco de dados ou um novo registro. */
		if (this.getValorId() != null) {
			/* Verificando se teve alteração no valor. */
			if (!isEquals(this.ed02exportacao, ed02exportacao))
				informeAlteracao(11);
		}
		this.ed02exportacao = ed02exportacao;
	}

	// ############################################
	// ######## CAMPO EXPORTACAO FIM ########
	// ########################################

	// ############################################
	// ######## CAMPO DU INICIO ########
	// ##########################################

	public String getEd02du() {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		return this.ed02du;
	}

	public void setEd02du(String ed02du) {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		/* Verifica se é um registro buscado no banco de dados ou um novo registro. */
		if (this.getValorId() != null) {
			/* Verificando se teve alteração no valor. */
			if (!isEquals(this.ed02du, ed02du))
				informeAlteracao(12);
		}
		this.ed02du = ed02du;
	}

	// ############################################
	// ######## CAMPO DU FIM ########
	// ########################################

	// ############################################
	// ######## CAMPO NV INICIO ########
	// ##########################################

	public Integer getEd02nv() {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		return this.ed02nv;
	}

	public void setEd02nv(Integer ed02nv) {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		/* Verifica se é um registro buscado no banco de dados ou um novo registro. */
		if (this.getValorId() != null) {
			/* Verificando se teve alteração no valor. */
			if (!isEquals(this.ed02nv, ed02nv))
				informeAlteracao(13);
		}
		this.ed02nv = ed02nv;
	}

	// ############################################
	// ######## CAMPO NV FIM ########
	// ########################################

	@Override
	public void ormQueryCreate(IResultSetControl rs, int columnIndex) throws Exception {
		// campo ed02id
		this.ed02id = rs.getLong(columnIndex++);
		// campo ed02versao
		this.ed02versao = rs.getInteger(columnIndex++);
		/* Definindo relacionamento aa65 */
		this.aa65 = new Aa65(rs.getLong(columnIndex++), true);
		/* Definindo relacionamento ab15 */
		this.ab15 = new Ab15(rs.getLong(columnIndex++), true);
		// campo ed02cr
		this.ed02cr = rs.getInteger(columnIndex++);
		// campo ed02cp
		this.ed02cp = rs.getInteger(columnIndex++);
		// campo ed02docproprio
		this.ed02docproprio = rs.getInteger(columnIndex++);
		// campo ed02docterceiro
		this.ed02docterceiro = rs.getInteger(columnIndex++);
		// campo ed02docservico
		this.ed02docservico = rs.getInteger(columnIndex++);
		// campo ed02importacao
		this.ed02importacao = rs.getInteger(columnIndex++);
		// campo ed02exportacao
		this.ed02exportacao = rs.getInteger(columnIndex++);
		// campo ed02du
		this.ed02du = rs.getString(columnIndex++);
		// campo ed02nv
		this.ed02nv = rs.getInteger(columnIndex++);
		/* Adiciona os campos custom caso exista. */
		PropriedadeCustom[] propriedades = super.getCustomFields(this.getClass());
		// Columns are read in propriedades order from columnIndex onward. aa65 and ab15 become
		// lazy objects holding only their ids. Custom fields follow the 13 fixed columns, in the
		// order getCustomFields returns them.
		if (propriedades != null) {
			for (int i = 0; i < propriedades.length; i++) {
				Object valor = rs.getObject(columnIndex++, MultiSQLType.NO_TYPED);
				setCustomFieldValue(propriedades[i].getNome(), valor, false);
			}
		}
	}

	/**
	 * Carrega do banco de dados os valores de um objeto LAZY.<br>
	 * Quando este objeto é do tipo LAZY o acesso ao banco de dados é realizado só quando algum atributo é acessado.
	 */
	private void loadLazy() {
		// isLazy is cleared only after copying succeeds, so a failed load leaves the object lazy
		// and the next access retries. The not-found exception is thrown inside this try, so
		// callers receive it as the cause of "Erro ao carregar registro Lazy.".
		try {
			// getValorId reads the field without loading, which is what lets this lookup avoid
			// recursion.
			EntidadeMultitec e = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if (e == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			/* Atualiza os campos do objeto. */
			ormDuplicarLazy(e);
			/* Indica ao objeto que ele ja foi carregado os valores do banco de dados */
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec e) {
		// Fields are assigned directly instead of through setters, so copying reports no
		// alterations and never re-enters loadLazy. The cast fails if e is not an Ed02.
		Ed02 c = (Ed02) (e);
		this.ed02id = c.ed02id;
		this.ed02versao = c.ed02versao;
		this.aa65 = c.aa65;
		this.ab15 = c.ab15;
		this.ed02cr = c.ed02cr;
		this.ed02cp = c.ed02cp;
		this.ed02docproprio = c.ed02docproprio;
		this.ed02docterceiro = c.ed02docterceiro;
		this.ed02docservico = c.ed02docservico;
		this.ed02importacao = c.ed02importacao;
		this.ed02exportacao = c.ed02exportacao;
		this.ed02du = c.ed02du;
		this.ed02nv = c.ed02nv;
		/* Copia os campos custom para o atual objeto. */
		PropriedadeCustom[] propriedades = super.getCustomFields(this.getClass());
		if (propriedades != null) {
			for (int i = 0; i < propriedades.length; i++) {
				setCustomFieldValue(propriedades[i].getNome(), e.getCustomFieldValue(propriedades[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, which includes custom fields when any exist. Custom
		// values fill positions 13 onward, right after ed02nv at 12. The getters load a lazy
		// object before reading.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		// valor do campo ID.
		valores[0] = getEd02id();
		// valor do campo VERSAO.
		valores[1] = getEd02versao();
		// valor do relacionamento aa65
		valores[2] = getAa65() == null ? null : getAa65().getValorId();
		// valor do relacionamento ab15
		valores[3] = getAb15() == null ? null : getAb15().getValorId();
		// valor do campo CR
		valores[4] = getEd02cr();
		// valor do campo CP
		valores[5] = getEd02cp();
		// valor do campo DOCPROPRIO
		valores[6] = getEd02docproprio();
		// valor do campo DOCTERCEIRO
		valores[7] = getEd02docterceiro();
		// valor do campo DOCSERVICO
		valores[8] = getEd02docservico();
		// valor do campo IMPORTACAO
		valores[9] = getEd02importacao();
		// valor do campo EXPORTACAO
		valores[10] = getEd02exportacao();
		// valor do campo DU
		valores[11] = getEd02du();
		// valor do campo NV
		valores[12] = getEd02nv();
		/* Adiciona os campos custom caso exista. */
		PropriedadeCustom[] propriedades = super.getCustomFields(this.getClass());
		if (propriedades != null) {
			for (int i = 0; i < propriedades.length; i++) {
				valores[13 + i] = this.getCustomFieldValue(propriedades[i].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "ed02id";
	}

	/**
	 * Reads the field directly, since loadLazy needs the id to find the row.
	 */
	@Override
	public Long getValorId() {
		return ed02id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.ed02id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ed02versao";
	}

	/**
	 * Goes through the setter, so on a stored record a changed version is reported as alteration
	 * 2.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		setEd02versao(versao);
	}

	/**
	 * Unboxes without loading. A null ed02versao throws NullPointerException, and an unloaded lazy
	 * instance returns the constructor default of 1.
	 */
	@Override
	public int ormGetValorVersao() {
		return ed02versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		/* Adiciona os campos custom caso exista. */
		PropriedadeCustom[] pCustoms = super.getCustomFields(this.getClass());
		// Without custom fields the shared field itself is returned, so callers must not modify
		// the array.
		if (pCustoms != null)
			return criaPropriedadesAgrupadas(this.propriedades);
		return this.propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ed_sequence";
	}

	/**
	 * Offset zero: the index comes back unchanged, so 4 stays 4.
	 */
	@Override
	public int ormGetIndexId(int indice) {
		int atual = 0;
		atual += indice;
		return atual;
	}

	/* Metodo para criar todos os relacionamentos */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> listJoins;
		Relacionamento join;
		/*
		 * Criando ArrayList com a quantidade de relacionamentos.
		 */
		listJoins = new ArrayList<Relacionamento>(2);
		// getMethod needs public setters taking exactly Aa65Base and Ab15Base. If either is
		// renamed or retyped, this throws a RuntimeException.
		try {
			/*
			 * Cria uma instancia para cada relacionamento.
			 */
			join = new Relacionamento();
			// #######################
			// ###### Criando Relacionamento aa65
			join = new Relacionamento();
			// #############
			// ## Nome do Relacionamento
			join.setJoinName("aa65");
			// #############
			// ## Classe do relacionamento
			join.setEntidadeDoParametro(new Aa65());
			// #############
			// ## Coluna referente ao objeto na query
			join.setColunaObjeto("ed02empresa");
			// #############
			// # Coluna referente ao parametro do objeto
			join.setColunaParametro("aa65id");
			// #############
			// # Metodo para carregar o objeto
			join.setMetodo(this.getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
			listJoins.add(join);
			// #######################
			// ###### Criando Relacionamento ab15
			join = new Relacionamento();
			// #############
			// ## Nome do Relacionamento
			join.setJoinName("ab15");
			// #############
			// ## Classe do relacionamento
			join.setEntidadeDoParametro(new Ab15());
			// #############
			// ## Coluna referente ao objeto na query
			join.setColunaObjeto("ed02tipo");
			// #############
			// # Coluna referente ao parametro do objeto
			join.setColunaParametro("ab15id");
			// #############
			// # Metodo para carregar o objeto
			join.setMetodo(this.getClass().getMethod("setAb15", new Class[] { Ab15Base.class }));
			listJoins.add(join);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		// Callers cannot add or remove relationships from the cached list.
		return Collections.unmodifiableList(listJoins);
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built on first use and cached per instance. The two lookups below share the same cached
		// list.
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		for (Relacionamento join : this.joins) {
			// Name match ignores case. A null name or no match returns null.
			if (join.getJoinName().equalsIgnoreCase(joinName)) {
				return join;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		// A fresh mutable list on each call, holding only the relationships flagged as cascade.
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for (Relacionamento j : joins) {
			if (j.isCascadeJoin()) {
				list.add(j);
			}
		}
		return list;
	}

	/**
	 * Equality ignores ed02id and every plain column. Two Ed02 objects are equal when their aa65
	 * ids and ab15 ids match, and a null relationship or null id equals only null. Both objects
	 * are loaded if lazy, this one here and the other through its getters.
	 */
	@SuppressWarnings("unlikely-arg-type")
	@Override
	public boolean equals(Object obj) {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		// Exact class match, so a subclass instance is never equal to an Ed02.
		if (getClass() != obj.getClass())
			return false;
		Ed02 other = (Ed02) obj;
		if (aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else if (other.getAa65() == null) {
			return false;
		} else if (aa65.getValorId() == null) {
			if (other.getAa65().getValorId() != null)
				return false;
		} else if (!aa65.getValorId().equals(other.getAa65().getValorId())) {
			return false;
		}
		if (ab15 == null) {
			if (other.getAb15() != null)
				return false;
		} else if (other.getAb15() == null) {
			return false;
		} else if (ab15.getValorId() == null) {
			if (other.getAb15().getValorId() != null)
				return false;
		} else if (!ab15.getValorId().equals(other.getAb15().getValorId())) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		// Uses the same two ids as equals, so equal objects hash alike. For example, aa65 id 12
		// with ab15 id 3 hashes the string "123", and both null hashes "".
		StringBuffer sb = new StringBuffer("");
		sb.append((aa65 != null && aa65.getValorId() != null) ? aa65.getValorId() : "");
		sb.append((ab15 != null && ab15.getValorId() != null) ? ab15.getValorId() : "");
		return sb.toString().hashCode();
	}

	@Override
	public String toString() {
		/* Verifica se este objeto e lazy */
		if (this.isLazy()) {
			loadLazy();
		}
		int index = 0;
		StringBuilder toString = new StringBuilder();
		Object[] valores = ormGetValores();
		// Only the fixed propriedades are walked, so custom values past index 12 are left out. The
		// output looks like "ed02id=5;ed02versao=1;...".
		for (PropriedadeVO p : propriedades) {
			if (index != 0)
				toString.append(";");
			toString.append(p.getNome()).append("=").append(valores[index]);
			index++;
		}
		return toString.toString();
	}

	/**
	 * No checks, so any combination of values is accepted.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
