package sam.vo.cgs.base;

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
import cadastro.Ab52;

/**
*
* Classe que representa o objeto cadastro de produto e serviço do cliente.
*/ 
public abstract class Ab52Base extends EntidadeMultitec {

	/*
	 * ENTIDADE
	 */
	PropriedadeVO[] propriedades = {
	                new PropriedadeVO("ab52id", java.sql.Types.BIGINT),
	                new PropriedadeVO("ab52versao", java.sql.Types.INTEGER),
	                new PropriedadeVO("ab52empresa", java.sql.Types.BIGINT),
	                new PropriedadeVO("ab52codigo", java.sql.Types.VARCHAR),
	                new PropriedadeVO("ab52ean", java.sql.Types.VARCHAR),
	                new PropriedadeVO("ab52livre", java.sql.Types.VARCHAR), 
	                new PropriedadeVO("ab52na", java.sql.Types.VARCHAR),
	                new PropriedadeVO("ab52descr", java.sql.Types.VARCHAR)};

	/**
	 * Built on first use by any of the three relationship methods and then reused for the life of
	 * this instance. The list it holds cannot be modified.
	 */
	private List<Relacionamento> joins; // Lista de Relacionamento através de JOINs

	/**
	 * Identidade no banco de dados.
	 */
	protected Long ab52id;

	/**
	 * Versão
	 * Versão atual do registro.
	 */
	protected Integer ab52versao;

	/**
	 * Empresa Relacionada
	 * Empresa que está sendo efetuado o cadastro do produto.
	 */
	protected Aa65 aa65;

	/**
	 * Código do Cliente
	 */
	protected String ab52codigo;

	/**
	 * EAN
	 * Barcode do produto.
	 */
	protected String ab52ean;

	/**
	 * Campo livre
	 * Campo de texto para anotação do usuário.
	 */
	protected String ab52livre;

	/**
	 * Status
	 * Status atual da entidade.
	 */
	protected String ab52na;

	/**
	 * Descrição
	 * Descrição detalhada do componente.
	 */
	protected String ab52descr;

	/*
	 * ENTIDADE
	 * CONSTRUTORES
	 * MÉTODOS ORM PROPRIEDADE
	 */

	/**
	 * Construtor padronizado.
	 * @param ab52id Identidade vinculada ao banco de dados.
	 * @param isLazy Indicador de carregamento tardio da entidade.
	 */
	public Ab52Base(Long ab52id, boolean isLazy) {
		// A new instance always starts at version 1. The id may be null, which marks a record not
		// yet saved.
		super(isLazy);
		this.ab52id = ab52id;
		// Setting the field directly skips setAb52versao, so no change is recorded during
		// construction.
		this.ab52versao = 1;
	}

	/**
	 * Identidade no banco de dados.
	 */
	public Long getAb52id() {
		return ab52id;
	}

	/**
	 * Identidade no banco de dados.
	 */
	public void setAb52id(Long ab52id) {
		this.ab52id = ab52id;
	}

	/**
	 * Versão
	 * Versão atual do registro.
	 */
	public Integer getAb52versao() {
		// The first access on a lazy instance loads the whole record from the database. A load
		// failure reaches the caller as a MultitecRuntimeException.
		if (isLazy())
			loadLazy();
		return ab52versao;
	}

	/**
	 * Versão
	 * Versão atual do registro.
	 */
	public void setAb52versao(Integer ab52versao) {
		if (isLazy())
			loadLazy();
		// A change is recorded only for a saved record (id not null) and only when the value
		// actually differs. The argument is the 1-based position of the column in propriedades,
		// for example 2 for ab52versao at index 1.
		if (getValorId() != null && !isEquals(this.ab52versao, ab52versao))
			informeAlteracao(2);
		this.ab52versao = ab52versao;
	}

	/**
	 * Empresa Relacionada
	 * Empresa que está sendo efetuado o cadastro do produto.
	 */
	public Aa65 getAa65() {
		if (isLazy())
			loadLazy();
		return aa65;
	}

	/**
	 * Empresa Relacionada
	 * Empresa que está sendo efetuado o cadastro do produto.
	 */
	public void setAa65(Aa65Base value) {
		if (isLazy())
			loadLazy();
		// Reports position 3, the ab52empresa column. The comparison is against the current Aa65
		// object, before the value is cast.
		if (getValorId() != null && !isEquals(this.aa65, value))
			informeAlteracao(3);
		// The value must be an Aa65 for the cast to succeed.
		this.aa65 = (Aa65) value;
	}

	/**
	 * Código do Cliente
	 */
	public String getAb52codigo() {
		if (isLazy())
			loadLazy();
		return ab52codigo;
	}

	/**
	 * Código do Cliente
	 */
	public void setAb52codigo(String ab52codigo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab52codigo, ab52codigo))
			informeAlteracao(4);
		this.ab52codigo = ab52codigo;
	}

	/**
	 * EAN
	 * Barcode do produto.
	 */
	public String getAb52ean() {
		if (isLazy())
			loadLazy();
		return ab52ean;
	}

	/**
	 * EAN
	 * Barcode do produto.
	 */
	public void setAb52ean(String ab52ean) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab52ean, ab52ean))
			informeAlteracao(5);
		this.ab52ean = ab52ean;
	}

	/**
	 * Campo livre
	 * Campo de texto para anotação do usuário.
	 */
	public String getAb52livre() {
		if (isLazy())
			loadLazy();
		return ab52livre;
	}

	/**
	 * Campo livre
	 * Campo de texto para anotação do usuário.
	 */
	public void setAb52livre(String ab52livre) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab52livre, ab52livre))
			informeAlteracao(6);
		this.ab52livre = ab52livre;
	}

	/**
	 * Status
	 * Status atual da entidade.
	 */
	public String getAb52na() {
		if (isLazy())
			loadLazy();
		return ab52na;
	}

	/**
	 * Status
	 * Status atual da entidade.
	 */
	public void setAb52na(String ab52na) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab52na, ab52na))
			informeAlteracao(7);
		this.ab52na = ab52na;
	}

	/**
	 * Descrição
	 * Descrição detalhada do componente.
	 */
	public String getAb52descr() {
		if (isLazy())
			loadLazy();
		return ab52descr;
	}

	/**
	 * Descrição
	 * Descrição detalhada do componente.
	 */
	public void setAb52descr(String ab52descr) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab52descr, ab52descr))
			informeAlteracao(8);
		this.ab52descr = ab52descr;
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
		this.ab52id = iResultSetControl.getLong(findex + 0);
		this.ab52versao = iResultSetControl.getInteger(findex + 1);
		// Only the company id is read here. It is wrapped in a lazy Aa65, so that record is
		// fetched only when one of its lazy getters is first called.
		this.aa65 = new Aa65(iResultSetControl.getLong(findex + 2), true);
		this.ab52codigo = iResultSetControl.getString(findex + 3);
		this.ab52ean = iResultSetControl.getString(findex + 4);
		this.ab52livre = iResultSetControl.getString(findex + 5);
		this.ab52na = iResultSetControl.getString(findex + 6);
		this.ab52descr = iResultSetControl.getString(findex + 7);

		// CAMPOS CUSTOMIZADOS
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// Custom fields follow the eight fixed columns in query order. For example, with
				// findex 1 the first custom value is read from column 9.
				setCustomFieldValue(customFields[i].getNome(), iResultSetControl.getObject(findex + 8 + i, MultiSQLType.NO_TYPED), false);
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
				// The lazy flag is cleared only after the copy succeeds. A failed load leaves the
				// instance lazy, and the next access tries again.
				isLazy = false;
			}
		} catch (Exception e) {
			// This also wraps the not-found exception thrown above, so that message arrives as the
			// cause.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Método que efetua a cópia e atualização do estado da entidade lazy pela entidade recuperada do banco de dados.
	 * @param newEntidade nova entidade para cópia do estado.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec newEntidade) {
		Ab52 entidade = (Ab52) newEntidade;
		this.ab52id = entidade.ab52id;
		this.ab52versao = entidade.ab52versao;
		this.aa65 = entidade.aa65;
		this.ab52codigo = entidade.ab52codigo;
		this.ab52ean = entidade.ab52ean;
		this.ab52livre = entidade.ab52livre;
		this.ab52na = entidade.ab52na;
		this.ab52descr = entidade.ab52descr;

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
		// The array is sized with the custom fields included, because ormGetPropriedades appends
		// them to the fixed properties.
		Object[] valores = new Object[ormGetPropriedades().length];
		// PROPRIEDADES
		valores[0] = this.getAb52id();
		valores[1] = this.getAb52versao();
		// Only the foreign key id is stored, matching the ab52empresa column.
		valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		valores[3] = this.getAb52codigo();
		valores[4] = this.getAb52ean();
		valores[5] = this.getAb52livre();
		valores[6] = this.getAb52na();
		valores[7] = this.getAb52descr();

		// CAMPOS CUSTOMIZADOS
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// The custom values start at 8 + i, mirroring the column offsets used in
				// ormQueryCreate.
				valores[8 + i] = getCustomFieldValue(customFields[i].getNome());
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
		return "ab52id";
	}

	/**
	 * Método utilizado para recuperar o valor de inicialização da entidade.
	 * @return identidade Long valor da identidade.
	 */
	@Override
	public Long getValorId() {
		return this.ab52id;
	}

	/**
	 * Método utilizado para inicializar o valor de identidade da entidade quando salva na base de dados.
	 * @param valor Long valor da identidade.
	 */
	@Override
	public void ormSetValorId(Long valor) {
		this.ab52id = valor;
	}

	/**
	 * Método que retorna o nome do Campo Versão responsável pelo bloqueio otimizado.
	 * @return string com o nome Campo Versão responsável pelo bloqueio otimizado.
	 */
	@Override
	public String ormGetCampoVersao() {
		return "ab52versao";
	}

	/**
	 * Método que atribui um valor ao campo versão da entidade para bloqueio otimizado.
	 * @param vlr int valor do campo versão.
	 */
	@Override
	public void ormSetValorVersao(int vlr) {
		// Goes through the setter, so a version change on a saved record is recorded like any
		// other change.
		this.setAb52versao(vlr);
	}

	/**
	 * Método que retorna um o valor int do campo versão.
	 * @return int valor do campo versão da entidade.
	 */
	@Override
	public int ormGetValorVersao() {
		// Returns the raw field without a lazy load.
		return this.ab52versao;
	}

	/**
	 * Método que retorna as propriedades ORM da entidade, incluindo os campos customizados quando existirem.
	 * @return (PropriedadeVO[]) array com as propriedades ORM.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Custom fields are added to the fixed properties only when some exist. Otherwise the same
		// fixed array is returned every time.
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
		// The id is the first column, so its offset from the entity's starting index is 0.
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
		// There is one relationship, the company.
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(1);
		try {
			// Relacionamento com Aa65
			new Relacionamento();
			Relacionamento relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa65");
			relacionamento.setEntidadeDoParametro(new Aa65());
			// The join links this table's ab52empresa column to aa65id in the related table.
			relacionamento.setColunaObjeto("ab52empresa");
			relacionamento.setColunaParametro("aa65id");
			// The reflective lookup requires a public setAa65 that takes Aa65Base. Renaming the
			// method or changing its parameter type makes this throw the RuntimeException below.
			relacionamento.setMetodo(this.getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
			relacionamentos.add(relacionamento);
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
		// A new list is built on every call, so the caller may change it without affecting joins.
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
		// Requires the exact same runtime class, so a subclass instance never equals a base
		// instance.
		if (getClass() != obj.getClass()) {
			return false;
		}
		Ab52 other = (Ab52) obj;
		// Identity is the company id plus ab52codigo. The record id, version and the other fields
		// are ignored. Two unsaved records with the same company and code are therefore equal.
		if (aa65 == null) {
			// The other object is read through its getters, so its lazy data is loaded too.
			if (other.getAa65() != null) {
				return false;
			}
		} else if (other.getAa65() == null) {
			return false;
		} else if (aa65.getValorId() == null) {
			if (other.getAa65().getValorId() != null) {
				return false;
			}
		} else if (!aa65.getValorId().equals(other.getAa65().getValorId())) {
			return false;
		}
		if (ab52codigo == null) {
			if (other.getAb52codigo() != null) {
				return false;
			}
		} else if (!ab52codigo.equals(other.getAb52codigo())) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy())
			loadLazy();
		StringBuffer sbHash = new StringBuffer("");
		// The hash is built from the same two values as equals, keeping it consistent with equals.
		// For example, company 10 with code "A" gives "10A". Company 1 with code "0A" gives the
		// same string, which only causes a hash collision.
		sbHash.append(aa65 != null && aa65.getValorId() != null ? aa65.getValorId() : "");
		sbHash.append(ab52codigo == null ? "" : ab52codigo);
		return sbHash.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy())
			loadLazy();
		int i = 0;
		StringBuilder resultado = new StringBuilder();
		Object[] valores = ormGetValores();
		// Only the fixed properties are printed. Custom values at index 8 and beyond are not
		// included.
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
