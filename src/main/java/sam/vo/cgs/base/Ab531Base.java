package sam.vo.cgs.base;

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
import cadastro.Ab50;
import cadastro.Ab53;
import cadastro.Ab531;

/**
*
* Classe que representa o objeto kits e composições para o cliente.
*/ 
public abstract class Ab531Base extends EntidadeMultitec {

	/*
	 * ENTIDADE
	 */
	PropriedadeVO[] propriedades = {
	                new PropriedadeVO("ab531id", java.sql.Types.BIGINT),
	                new PropriedadeVO("ab531versao", java.sql.Types.INTEGER),
	                new PropriedadeVO("ab531agrup", java.sql.Types.BIGINT),
	                new PropriedadeVO("ab531item", java.sql.Types.BIGINT),
	                new PropriedadeVO("ab531qtde", java.sql.Types.DOUBLE), 
	                new PropriedadeVO("ab531preco", java.sql.Types.DOUBLE)};

	/**
	 * Built on first use and reused for the life of this instance. The list it holds cannot be
	 * modified.
	 */
	private List<Relacionamento> joins; // Lista de Relacionamento através de JOINs

	/**
	 * Identidade no banco de dados.
	 */
	protected Long ab531id;

	/**
	 * Versão
	 * Versão atual do registro.
	 */
	protected Integer ab531versao;

	/**
	 * Grupo
	 * Entidade contendo o agrupador de itens.
	 */
	protected Ab53 ab53;

	/**
	 * Item
	 * Componentes que compõe o kit.
	 */
	protected Ab50 ab50;

	/**
	 * Quantidade
	 * Quantidade de itens.
	 */
	protected Decimal ab531qtde;

	/**
	 * Preço
	 * Preço de venda do item na composição.
	 */
	protected Decimal ab531preco;

	/*
	 * ENTIDADE
	 * CONSTRUTORES
	 * MÉTODOS ORM PROPRIEDADE
	 */

	/**
	 * Construtor padronizado.
	 * @param ab531id Identidade vinculada ao banco de dados.
	 * @param isLazy Indicador de carregamento tardio da entidade.
	 */
	public Ab531Base(Long ab531id, boolean isLazy) {
		// A new instance always starts at version 1. A null id marks an unsaved record.
		super(isLazy);
		this.ab531id = ab531id;
		this.ab531versao = 1;
	}

	/**
	 * Identidade no banco de dados.
	 */
	public Long getAb531id() {
		return ab531id;
	}

	/**
	 * Identidade no banco de dados.
	 */
	public void setAb531id(Long ab531id) {
		this.ab531id = ab531id;
	}

	/**
	 * Versão
	 * Versão atual do registro.
	 */
	public Integer getAb531versao() {
		// The first access on a lazy instance loads the whole record. A load failure is thrown as
		// a MultitecRuntimeException.
		if (isLazy())
			loadLazy();
		return ab531versao;
	}

	/**
	 * Versão
	 * Versão atual do registro.
	 */
	public void setAb531versao(Integer ab531versao) {
		if (isLazy())
			loadLazy();
		// A change is recorded only for a saved record whose value actually differs. The argument
		// is the 1-based column position, for example 2 for ab531versao.
		if (getValorId() != null && !isEquals(this.ab531versao, ab531versao))
			informeAlteracao(2);
		this.ab531versao = ab531versao;
	}

	/**
	 * Grupo
	 * Entidade contendo o agrupador de itens.
	 */
	public Ab53 getAb53() {
		if (isLazy())
			loadLazy();
		return ab53;
	}

	/**
	 * Grupo
	 * Entidade contendo o agrupador de itens.
	 */
	public void setAb53(Ab53Base value) {
		if (isLazy())
			loadLazy();
		// Position 3 is the ab531agrup column.
		if (getValorId() != null && !isEquals(this.ab53, value))
			informeAlteracao(3);
		// The value must be an Ab53 for the cast to succeed.
		this.ab53 = (Ab53) value;
	}

	/**
	 * Item
	 * Componentes que compõe o kit.
	 */
	public Ab50 getAb50() {
		if (isLazy())
			loadLazy();
		return ab50;
	}

	/**
	 * Item
	 * Componentes que compõe o kit.
	 */
	public void setAb50(Ab50Base value) {
		if (isLazy())
			loadLazy();
		// Position 4 is the ab531item column.
		if (getValorId() != null && !isEquals(this.ab50, value))
			informeAlteracao(4);
		// The value must be an Ab50 for the cast to succeed.
		this.ab50 = (Ab50) value;
	}

	/**
	 * Quantidade
	 * Quantidade de itens.
	 */
	public Decimal getAb531qtde() {
		if (isLazy())
			loadLazy();
		return ab531qtde;
	}

	/**
	 * Quantidade
	 * Quantidade de itens.
	 */
	public void setAb531qtde(Decimal ab531qtde) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab531qtde, ab531qtde))
			informeAlteracao(5);
		this.ab531qtde = ab531qtde;
	}

	/**
	 * Preço
	 * Preço de venda do item na composição.
	 */
	public Decimal getAb531preco() {
		if (isLazy())
			loadLazy();
		return ab531preco;
	}

	/**
	 * Preço
	 * Preço de venda do item na composição.
	 */
	public void setAb531preco(Decimal ab531preco) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab531preco, ab531preco))
			informeAlteracao(6);
		this.ab531preco = ab531preco;
	}

	/*
	 * MÉTODOS ORM RELACIONAMENTOS
	 */

	/**
	 * Método para carregamento do objeto a partir do resultado da consulta.
	 * @param iResultSetControl resultado da consulta.
	 * @param findex indice da primeira coluna do objeto na consulta.
	 * @throws Exception
	 */
	@Override
	public void ormQueryCreate(IResultSetControl iResultSetControl, int findex) throws Exception {
		// PROPRIEDADES
		this.ab531id = iResultSetControl.getLong(findex + 0);
		this.ab531versao = iResultSetControl.getInteger(findex + 1);
		// The group and the item are read as ids only and wrapped as lazy entities, so they load
		// on first access.
		this.ab53 = new Ab53(iResultSetControl.getLong(findex + 2), true);
		this.ab50 = new Ab50(iResultSetControl.getLong(findex + 3), true);
		this.ab531qtde = iResultSetControl.getDecimal(findex + 4);
		this.ab531preco = iResultSetControl.getDecimal(findex + 5);

		// CAMPOS CUSTOMIZADOS
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// Custom fields follow the six fixed columns. For example, with findex 1 the first
				// custom value is read from column 7.
				setCustomFieldValue(customFields[i].getNome(), iResultSetControl.getObject(findex + 6 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Método utilizado para substituir o lazy da entidade.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO erDAO = new EntidadeMultitecDAO();
			// The record is looked up by the current id, so the id must already be set.
			EntidadeMultitec entidade = erDAO.getInstancia(getClass(), getValorId());
			if (entidade == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			} else {
				ormDuplicarLazy(entidade);
				// The lazy flag is cleared only after a successful copy, so a failed load is
				// retried on the next access.
				isLazy = false;
			}
		} catch (Exception e) {
			// This also wraps the not-found exception thrown above.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Método que efetua a cópia e atualização do estado da entidade lazy pela entidade recuperada do banco de dados.
	 * @param newEntidade nova entidade para cópia do estado.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec newEntidade) {
		Ab531 entidade = (Ab531) newEntidade;
		this.ab531id = entidade.ab531id;
		this.ab531versao = entidade.ab531versao;
		this.ab53 = entidade.ab53;
		this.ab50 = entidade.ab50;
		this.ab531qtde = entidade.ab531qtde;
		this.ab531preco = entidade.ab531preco;

		// CAMPOS CUSTOMIZADOS
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(), entidade.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}

	/*
	 * MÉTODOS ORM
	 */

	/**
	 * Método que retorna os valores ativos no atributo da entidade.
	 * @return array de valores utilizados na entidade.
	 */
	@Override
	public Object[] ormGetValores(){
		// The array is sized with the custom fields included.
		Object[] valores = new Object[ormGetPropriedades().length];
		// PROPRIEDADES
		valores[0] = this.getAb531id();
		valores[1] = this.getAb531versao();
		// Only the foreign key ids are stored, matching the ab531agrup and ab531item columns.
		valores[2] = this.getAb53() == null ? null : this.getAb53().getValorId();
		valores[3] = this.getAb50() == null ? null : this.getAb50().getValorId();
		valores[4] = this.getAb531qtde();
		valores[5] = this.getAb531preco();

		// CAMPOS CUSTOMIZADOS
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// The custom values start at 6 + i, mirroring the offsets used in ormQueryCreate.
				valores[6 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}

		return valores;
	}

	/**
	 * Método utilizado para retornar o campo representante da Identidade da entidade.
	 * @return String CAMPO ID ORM
	 */
	@Override
	public String getCampoId() {
		return "ab531id";
	}

	/**
	 * Método utilizado para recuperar o valor de inicialização da entidade.
	 * @return identidade Long valor da identidade.
	 */
	@Override
	public Long getValorId() {
		return this.ab531id;
	}

	/**
	 * Método utilizado para inicializar o valor de identidade da entidade quando salva na base de dados.
	 * @param valor Long valor da identidade.
	 */
	@Override
	public void ormSetValorId(Long valor) {
		this.ab531id = valor;
	}

	/**
	 * Método que retorna o nome do Campo Versão responsável pelo bloqueio otimizado.
	 * @return string com o nome Campo Versão responsável pelo bloqueio otimizado.
	 */
	@Override
	public String ormGetCampoVersao() {
		return "ab531versao";
	}

	/**
	 * Método que atribui um valor ao campo versão da entidade para bloqueio otimizado.
	 * @param vlr int valor do campo versão.
	 */
	@Override
	public void ormSetValorVersao(int vlr) {
		// Goes through the setter, so a version change on a saved record is recorded.
		this.setAb531versao(vlr);
	}

	/**
	 * Método que retorna um o valor int do campo versão.
	 * @return int valor do campo versão da entidade.
	 */
	@Override
	public int ormGetValorVersao() {
		// Returns the raw field without a lazy load.
		return this.ab531versao;
	}

	/**
	 * Método que retorna as propriedades ORM da entidade, incluindo os campos customizados quando existirem.
	 * @return (PropriedadeVO[]) array com as propriedades ORM.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Custom fields are appended after the six fixed properties only when some exist.
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}
	}

	/**
	 * Método utilizado para recuperar o nome da seqence correspondente ao objeto.
	 * @return String com o nome da sequence a ser utilizada.
	 */
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	/**
	 * Método encarregado de retornar o indice aplicado a uma entidade.
	 * @param index indice utilizado na localização do atributo id
	 * @return int indice aplicado a identidade.
	 */
	@Override
	public int ormGetIndexId(int index) {
		// The id is the first column, so its offset is 0.
		return 0 + index;
	}

	/*
	 * Métodos ORM
	 * Metadata Relacionamentos
	 */

	/**
	 * Método utilizado para carregar a lista de relacionamentos da entidade.
	 * @return List da classe Relacionamento contendo os vinculos entre entidades.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);
		try {
			// Relacionamento com Ab53
			new Relacionamento();
			Relacionamento relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab53");
			relacionamento.setEntidadeDoParametro(new Ab53());
			// Links ab531agrup to ab53id in the related table.
			relacionamento.setColunaObjeto("ab531agrup");
			relacionamento.setColunaParametro("ab53id");
			// Requires a public setAb53 that takes Ab53Base. Changing that signature makes this
			// throw the RuntimeException below.
			relacionamento.setMetodo(this.getClass().getMethod("setAb53", new Class[] { Ab53Base.class }));
			relacionamentos.add(relacionamento);
			// Relacionamento com Ab50
			Relacionamento relacionamento1 = new Relacionamento();
			relacionamento1.setJoinName("ab50");
			relacionamento1.setEntidadeDoParametro(new Ab50());
			// Links ab531item to ab50id in the related table.
			relacionamento1.setColunaObjeto("ab531item");
			relacionamento1.setColunaParametro("ab50id");
			// Requires a public setAb50 that takes Ab50Base.
			relacionamento1.setMetodo(this.getClass().getMethod("setAb50", new Class[] { Ab50Base.class }));
			relacionamentos.add(relacionamento1);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		// return dados não modificáveis
		return Collections.unmodifiableList(relacionamentos);
	}

	/**
	 * Método que retorna todos os relacionamentos da entidade. Cascade ou não.
	 * @return List<Relacionamento>Retorna a Lista de Relacionamentos do objeto.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * Registros relacionados em cascata; esta entidade não os possui.
	 * @return null
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	/**
	 * Método utilizado para retornar o relacionamento de uma entidade pelo nome.
	 * @param name nome do relacionamento através do JOINS.
	 * @return Relacionamento encontrado ou null.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento relacionamento : joins) {
			// Names are matched ignoring case. An unknown name returns null.
			if (relacionamento.getJoinName().equalsIgnoreCase(name)) {
				return relacionamento;
			}
		}
		return null;
	}

	/**
	 * Método que retorna todos os relacionamentos da entidade de com o atributo ormcascade=true.
	 * @return List<Relacionamento>Retorna a Lista de Relacionamentos do objeto.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		// A new list is built on every call, so the caller may change it freely.
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.isCascadeJoin()) {
				cascades.add(relacionamento);
			}
		}
		return cascades;
	}

	@Override
	public boolean equals(Object obj) {
		if (isLazy())
			loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		// Requires the exact same runtime class.
		if (getClass() != obj.getClass()) {
			return false;
		}
		Ab531 other = (Ab531) obj;
		// Identity is the pair of group id and item id. The record id, quantity and price are
		// ignored, so one item appears once per group under this equality.
		if (ab53 == null) {
			// The other object is read through its getters, so its lazy data is loaded too.
			if (other.getAb53() != null) {
				return false;
			}
		} else if (other.getAb53() == null) {
			return false;
		} else if (ab53.getValorId() == null) {
			if (other.getAb53().getValorId() != null) {
				return false;
			}
		} else if (!ab53.getValorId().equals(other.getAb53().getValorId())) {
			return false;
		}
		if (ab50 == null) {
			if (other.getAb50() != null) {
				return false;
			}
		} else if (other.getAb50() == null) {
			return false;
		} else if (ab50.getValorId() == null) {
			if (other.getAb50().getValorId() != null) {
				return false;
			}
		} else if (!ab50.getValorId().equals(other.getAb50().getValorId())) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy())
			loadLazy();
		StringBuffer sbHash = new StringBuffer("");
		// Concatenates the same two ids that equals compares. For example, group 12 with item 3
		// gives "123", the same string as group 1 with item 23. This only causes a collision.
		sbHash.append(ab53 != null && ab53.getValorId() != null ? ab53.getValorId() : "");
		sbHash.append(ab50 != null && ab50.getValorId() != null ? ab50.getValorId() : "");
		return sbHash.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy())
			loadLazy();
		int i = 0;
		StringBuilder resultado = new StringBuilder();
		Object[] valores = ormGetValores();
		// Only the six fixed properties are printed. Custom values are left out.
		for (PropriedadeVO p : propriedades) {
			if (i != 0)
				resultado.append(";");
			resultado.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return resultado.toString();
	}

	/**
	 * Efetuar validação antes da inclusão ou alteração do objeto.
	 * @throws ValidacaoCadastroException
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
