package sam.vo.spc.base;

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
import cadastro.Ab21;
import sam.vo.cgs.base.Ab21Base;
import sam.vo.spc.Bd021;
import sam.vo.spc.Bd0212;

/**
 * Abstract base mapping one row of table bd0212. The order of propriedades fixes the column
 * positions used by ormQueryCreate, ormGetValores, toString and the change numbers passed to
 * informeAlteracao, so all of them must change together.
 */
public abstract class Bd0212Base extends EntidadeMultitec {

	// declaracao das propriedades
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("bd0212id", Types.BIGINT),
		new PropriedadeVO("bd0212versao", Types.INTEGER),
		new PropriedadeVO("bd0212lctcusto", Types.BIGINT),
		new PropriedadeVO("bd0212cta", Types.BIGINT),
		new PropriedadeVO("bd0212total", Types.DOUBLE),
		new PropriedadeVO("bd0212percentual", Types.DOUBLE),
		new PropriedadeVO("bd0212valor", Types.DOUBLE)
	};

	// declaracao dos atributos
	/**
	 * Chave Primaria
	 */
	protected Long bd0212id;
	/**
	 * Starts at 1 in the constructor and is read as the row version by ormGetValorVersao.
	 */
	protected Integer bd0212versao;
	/**
	 * Written to column bd0212lctcusto as the id of this object, through the bd021 join.
	 */
	protected Bd021 bd021;
	/**
	 * Conta
	 */
	protected Ab21 ab21;
	/**
	 * total, percentual and valor are stored as given; no relation between them is enforced here.
	 */
	protected Decimal bd0212total;
	protected Decimal bd0212percentual;
	protected Decimal bd0212valor;
	// declaracao do array de Joins
	private List<Relacionamento> joins;

	// declaracao dos construtores
	/**
	 * Construtor da entidade Bd0212.
	 * 
	 * @param id
	 */
	public Bd0212Base(Long id, boolean loadLazy) {
		// The flag passed here decides whether the first getter or setter call reads the row from
		// the database.
		super(loadLazy);
		bd0212id = id;
		// A new instance always begins at version 1, whether or not it is lazy.
		bd0212versao = 1;
	}

	// declaracao dos getters/setters
	/**
	 * Retorna o valor da propriedade {@link #bd0212id}.
	 * 
	 * @return Valor de bd0212id
	 */
	public Long getBd0212id() {
		// Does not trigger a lazy load, because the id is already known and is what the load uses.
		return bd0212id;
	}
	/**
	 * Seta o valor da propriedade {@link #bd0212id}.
	 * 
	 * @param bd0212id 
	 */
	public void setBd0212id(Long bd0212id) {
		this.bd0212id = bd0212id;
	}

	/**
	 * Retorna o valor da propriedade {@link #bd0212versao}.
	 * 
	 * @return Valor de bd0212versao
	 */
	public Integer getBd0212versao() {
		// Every getter below loads a lazy record first, so reading any field may query the
		// database and may throw MultitecRuntimeException.
		if (isLazy()) {
			loadLazy();
		}
		return bd0212versao;
	}
	/**
	 * Seta o valor da propriedade {@link #bd0212versao}.
	 * 
	 * @param bd0212versao 
	 */
	public void setBd0212versao(Integer bd0212versao) {
		// Loads first so that the comparison below is against the stored value, not an unloaded
		// null.
		if (isLazy()) {
			loadLazy();
		}
		// Changes are reported only for records that already have an id. The number passed is the
		// field's index in propriedades plus one, for example total at index 4 reports 5.
		if ((this.getValorId() != null)) {
			if (!isEquals(this.bd0212versao, bd0212versao)) {
				informeAlteracao(2);
			}
		}
		this.bd0212versao = bd0212versao;
	}

	/**
	 * Retorna o valor da propriedade {@link #bd021}.
	 * 
	 * @return Valor de bd021
	 */
	public Bd021 getBd021() {
		if (isLazy()) {
			loadLazy();
		}
		return bd021;
	}
	/**
	 * Seta o valor da propriedade {@link #bd021}.
	 * 
	 * @param bd021 
	 */
	public void setBd021(Bd021Base bd021) {
		if (isLazy()) {
			loadLazy();
		}
		if ((this.getValorId() != null)) {
			if (!isEquals(this.bd021, bd021)) {
				informeAlteracao(3);
			}
		}
		// The argument must be a Bd021 or this cast throws ClassCastException.
		this.bd021 = (Bd021) bd021;
	}

	/**
	 * Retorna o valor da propriedade {@link #ab21}.
	 * 
	 * @return Valor de ab21
	 */
	public Ab21 getAb21() {
		if (isLazy()) {
			loadLazy();
		}
		return ab21;
	}
	/**
	 * Seta o valor da propriedade {@link #ab21}.
	 * 
	 * @param ab21 
	 */
	public void setAb21(Ab21Base ab21) {
		if (isLazy()) {
			loadLazy();
		}
		if ((this.getValorId() != null)) {
			if (!isEquals(this.ab21, ab21)) {
				informeAlteracao(4);
			}
		}
		// The argument must be an Ab21 or this cast throws ClassCastException.
		this.ab21 = (Ab21) ab21;
	}

	/**
	 * Retorna o valor da propriedade {@link #bd0212total}.
	 * 
	 * @return Valor de bd0212total
	 */
	public Decimal getBd0212total() {
		if (isLazy()) {
			loadLazy();
		}
		return bd0212total;
	}
	/**
	 * Seta o valor da propriedade {@link #bd0212total}.
	 * 
	 * @param bd0212total 
	 */
	public void setBd0212total(Decimal bd0212total) {
		if (isLazy()) {
			loadLazy();
		}
		if ((this.getValorId() != null)) {
			if (!isEquals(this.bd0212total, bd0212total)) {
				informeAlteracao(5);
			}
		}
		this.bd0212total = bd0212total;
	}

	/**
	 * Retorna o valor da propriedade {@link #bd0212percentual}.
	 * 
	 * @return Valor de bd0212percentual
	 */
	public Decimal getBd0212percentual() {
		if (isLazy()) {
			loadLazy();
		}
		return bd0212percentual;
	}
	/**
	 * Seta o valor da propriedade {@link #bd0212percentual}.
	 * 
	 * @param bd0212percentual 
	 */
	public void setBd0212percentual(Decimal bd0212percentual) {
		if (isLazy()) {
			loadLazy();
		}
		if ((this.getValorId() != null)) {
			if (!isEquals(this.bd0212percentual, bd0212percentual)) {
				informeAlteracao(6);
			}
		}
		this.bd0212percentual = bd0212percentual;
	}

	/**
	 * Retorna o valor da propriedade {@link #bd0212valor}.
	 * 
	 * @return Valor de bd0212valor
	 */
	public Decimal getBd0212valor() {
		if (isLazy()) {
			loadLazy();
		}
		return bd0212valor;
	}
	/**
	 * Seta o valor da propriedade {@link #bd0212valor}.
	 * 
	 * @param bd0212valor 
	 */
	public void setBd0212valor(Decimal bd0212valor) {
		if (isLazy()) {
			loadLazy();
		}
		if ((this.getValorId() != null)) {
			if (!isEquals(this.bd0212valor, bd0212valor)) {
				informeAlteracao(7);
			}
		}
		this.bd0212valor = bd0212valor;
	}

	// implementação dos métodos da interface VO
	/**
	 * Preenche os atributos do Bd0212 a partir das colunas do resultado da consulta.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rc, int start) throws Exception {
		// Reads seven consecutive columns from start, in propriedades order. For example, with
		// start 0, the account id is column 3.
		bd0212id = rc.getLong(start + 0);
		bd0212versao = rc.getInteger(start + 1);
		// Foreign keys become lazy stubs holding only the id. Their own fields load on first
		// access.
		bd021 = new Bd021(rc.getLong(start + 2), true);
		ab21 = new Ab21(rc.getLong(start + 3), true);
		bd0212total = rc.getDecimal(start + 4);
		bd0212percentual = rc.getDecimal(start + 5);
		bd0212valor = rc.getDecimal(start + 6);
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				// Custom fields follow the fixed columns, starting at start + 7.
				setCustomFieldValue(customs[i].getNome(), rc.getObject(start + 7 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Replaces this object's fields with the stored row for the same id. A missing row, or any
	 * other failure, surfaces as a MultitecRuntimeException wrapping the cause.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec result;
			result = new EntidadeMultitecDAO().getInstancia(getClass(), this.getValorId());
			if (result == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			ormDuplicarLazy(result);
			// Cleared only after the copy succeeds, so a failed load is retried on the next
			// access.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Duplica o registro lazy.
	 * 
	 * @param lazyEntidade 
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazyEntidade) {
		// Copies references, not deep copies. The related bd021 and ab21 objects are shared with
		// the loaded instance.
		Bd0212 lazy = (Bd0212) lazyEntidade;
		bd0212id = lazy.bd0212id;
		bd0212versao = lazy.bd0212versao;
		bd021 = lazy.bd021;
		ab21 = lazy.ab21;
		bd0212total = lazy.bd0212total;
		bd0212percentual = lazy.bd0212percentual;
		bd0212valor = lazy.bd0212valor;
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				setCustomFieldValue(customs[i].getNome(), lazy.getCustomFieldValue(customs[i].getNome()), false);
			}
		}
	}

	/**
	 * Returns values in propriedades order, with custom fields appended from index 7. Related
	 * objects are written as their ids.
	 */
	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades so that the custom-field slots exist when custom fields
		// are present.
		Object[] result = new Object[ormGetPropriedades().length];
		result[0] = this.getBd0212id();
		result[1] = this.getBd0212versao();
		result[2] = (this.getBd021() == null ? null : this.getBd021().getValorId());
		result[3] = (this.getAb21() == null ? null : this.getAb21().getValorId());
		result[4] = this.getBd0212total();
		result[5] = this.getBd0212percentual();
		result[6] = this.getBd0212valor();
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				result[7 + i] = getCustomFieldValue(customs[i].getNome());
			}
		}
		return (result);
	}

	/**
	 * Retorna o nome do campo id da tabela.
	 * 
	 * @return Nome do campo da chave primaria
	 */
	@Override
	public String getCampoId() {
		return ("bd0212id");
	}
	/**
	 * Retorna o valor da chave primaria.
	 * 
	 * @return valor da chave primaria.
	 * @see #getCampoId()
	 */
	@Override
	public Long getValorId() {
		return (this.bd0212id);
	}
	/**
	 * Sets the id directly, without lazy loading or change reporting.
	 */
	@Override
	public void ormSetValorId(Long id) {
		this.bd0212id = id;
	}
	/**
	 * Retorna o campo no banco de dados que possui o valor da versao do registro. 
	 * 
	 * @return Nome do campo versao.
	 */
	@Override
	public String ormGetCampoVersao() {
		return ("bd0212versao");
	}
	/**
	 * Goes through the setter, so a version change on a record with an id is reported.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		this.setBd0212versao(versao);
	}
	/**
	 * Reads the field directly, without triggering a lazy load.
	 */
	@Override
	public int ormGetValorVersao() {
		return (this.bd0212versao);
	}

	/**
	 * Retorna as propriedades do Bd0212, agrupadas com os campos customizados quando existirem.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, a grouped array is built on each call. Otherwise the shared
		// array is returned.
		if (super.getCustomFields(getClass()) != null) {
			return (criaPropriedadesAgrupadas(propriedades));
		} else {
			return (propriedades);
		}
	}

	/**
	 * Retorna o nome da sequencia utilizada para geracao do ID.
	 * 
	 * @return Nome da sequencia.
	 */
	@Override
	public String ormGetSequenceName() {
		return ("bd_sequence");
	}
	/**
	 * Retorna o index com o valor das chaves primarias. 
	 * 
	 * @param iStart Inicio do indice.
	 * @return Indice da chave primaria.
	 * @see #getCampoId()
	 */
	@Override
	public int ormGetIndexId(int iStart) {
		// The primary key is the first column of this entity's block.
		return (0 + iStart);
	}

	/**
	 * Retorna todos os joins configurados.
	 * 
	 * @return lista de Join
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built once per instance and cached. The list is unmodifiable.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * This entity declares no cascade collections.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return (null);
	}

	/**
	 * Retorna mapeamento referente ao join solicitado, caso exista, senao retorna nulo.
	 * 
	 * @param tabelaJoin Nome do mapeamento.
	 * @return mapeamento encontrado ou nulo.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String tabelaJoin) throws Exception {
		// Matches the join name ignoring case, and returns null when no join matches.
		Relacionamento result = null;
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.getJoinName().equalsIgnoreCase(tabelaJoin)) {
				result = relacionamento;
				break;
			}
		}
		return (result);
	}

	/**
	 * Builds a new list on each call from the cached joins.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		List<Relacionamento> result = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.isCascadeJoin()) {
				result.add(relacionamento);
			}
		}
		return (result);
	}

	/**
	 * Each join links a local column to the related table's id column and names the setter used to
	 * assign the related object. The setters are found by reflection with their base-class
	 * parameter types, so renaming a setter or changing its signature fails here at runtime.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> joins = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento join;
			join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("bd021");
			join.setEntidadeDoParametro(new Bd021());
			join.setColunaObjeto("bd0212lctcusto");
			join.setColunaParametro("bd021id");
			join.setMetodo(this.getClass().getMethod("setBd021", Bd021Base.class));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ab21");
			join.setEntidadeDoParametro(new Ab21());
			join.setColunaObjeto("bd0212cta");
			join.setColunaParametro("ab21id");
			join.setMetodo(this.getClass().getMethod("setAb21", Ab21Base.class));
			joins.add(join);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return Collections.unmodifiableList(joins);
	}

	/**
	 * Compara pelos ids de bd021 e ab21.
	 */
	@Override
	public boolean equals(Object objeto) {
		// Equality uses only the ids of bd021 and ab21, not bd0212id. Two rows with the same pair
		// are equal, and a lazy record is loaded first.
		if (isLazy()) {
			loadLazy();
		}
		if (this == objeto) {
			return (true);
		}
		if (null == objeto) {
			return (false);
		}
		if (getClass() != objeto.getClass()) {
			return (false);
		}
		Bd0212 t = (Bd0212) objeto;
		if (bd021 == null) {
			// The other object is read through getters, so it is also loaded if lazy.
			if (t.getBd021() != null) {
				return (false);
			}
		} else if (t.getBd021() == null) {
			return (false);
		} else {
			if (bd021.getValorId() == null) {
				if (t.getBd021().getValorId() != null) {
					return (false);
				}
			} else if (!(bd021.getValorId().equals(t.getBd021().getValorId()))) {
				return (false);
			}
		}
		if (ab21 == null) {
			if (t.getAb21() != null) {
				return (false);
			}
		} else if (t.getAb21() == null) {
			return (false);
		} else {
			if (ab21.getValorId() == null) {
				if (t.getAb21().getValorId() != null) {
					return (false);
				}
			} else if (!(ab21.getValorId().equals(t.getAb21().getValorId()))) {
				return (false);
			}
		}
		return (true);
	}

	/**
	 * The hash is built from the same two ids that equals compares. For example, ids 7 and 90 form
	 * the string "790"; a null relation contributes an empty string.
	 */
	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer hashCode = new StringBuffer("");
		hashCode.append(bd021 == null || bd021.getValorId() == null ? "" : bd021.getValorId());
		hashCode.append(ab21 == null || ab21.getValorId() == null ? "" : ab21.getValorId());
		return (hashCode + "").hashCode();
	}

	/**
	 * Lists only the fixed properties, separated by semicolons. Custom fields are left out.
	 */
	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int i = 0;
		StringBuilder sbConteudo = new StringBuilder();
		Object[] valores = ormGetValores();
		for(PropriedadeVO propriedade: propriedades) {
			if (i != 0) {
				sbConteudo.append(";");
			}
			sbConteudo.append(propriedade.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sbConteudo.toString();
	}

	/**
	 * No validation rules apply to this entity.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
