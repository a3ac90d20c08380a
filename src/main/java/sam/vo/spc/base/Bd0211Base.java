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
import cadastro.Ab20;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.spc.Bd021;
import sam.vo.spc.Bd0211;

/**
 * Abstract base mapping one row of table bd0211. The order of propriedades fixes the column
 * positions used by ormQueryCreate, ormGetValores, toString and the change numbers passed to
 * informeAlteracao, so all of them must change together.
 */
public abstract class Bd0211Base extends EntidadeMultitec {

	// declaracao das propriedades
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("bd0211id", Types.BIGINT),
		new PropriedadeVO("bd0211versao", Types.INTEGER),
		new PropriedadeVO("bd0211lctcusto", Types.BIGINT),
		new PropriedadeVO("bd0211cc", Types.BIGINT),
		new PropriedadeVO("bd0211total", Types.DOUBLE),
		new PropriedadeVO("bd0211percentual", Types.DOUBLE),
		new PropriedadeVO("bd0211valor", Types.DOUBLE)
	};

	// declaracao dos atributos
	/**
	 * Chave Primaria
	 */
	protected Long bd0211id;
	/**
	 * Starts at 1 in the constructor and is read as the row version by ormGetValorVersao.
	 */
	protected Integer bd0211versao;
	/**
	 * Written to column bd0211lctcusto as the id of this object, through the bd021 join.
	 */
	protected Bd021 bd021;
	/**
	 * Centro de Custo
	 */
	protected Ab20 ab20;
	/**
	 * total, percentual and valor are stored as given; no relation between them is enforced here.
	 */
	protected Decimal bd0211total;
	protected Decimal bd0211percentual;
	protected Decimal bd0211valor;
	// declaracao do array de Joins
	private List<Relacionamento> joins;

	// declaracao dos construtores
	/**
	 * Construtor da entidade Bd0211.
	 * 
	 * @param id
	 */
	public Bd0211Base(Long id, boolean loadLazy) {
		// The flag passed here decides whether the first getter or setter call reads the row from
		// the database.
		super(loadLazy);
		bd0211id = id;
		// A new instance always begins at version 1, whether or not it is lazy.
		bd0211versao = 1;
	}

	// declaracao dos getters/setters
	/**
	 * Retorna o valor da propriedade {@link #bd0211id}.
	 * 
	 * @return Valor de bd0211id
	 */
	public Long getBd0211id() {
		// Does not trigger a lazy load, because the id is already known and is what the load uses.
		return bd0211id;
	}
	/**
	 * Seta o valor da propriedade {@link #bd0211id}.
	 * 
	 * @param bd0211id 
	 */
	public void setBd0211id(Long bd0211id) {
		this.bd0211id = bd0211id;
	}

	/**
	 * Retorna o valor da propriedade {@link #bd0211versao}.
	 * 
	 * @return Valor de bd0211versao
	 */
	public Integer getBd0211versao() {
		// Every getter below loads a lazy record first, so reading any field may query the
		// database and may throw MultitecRuntimeException.
		if (isLazy()) {
			loadLazy();
		}
		return bd0211versao;
	}
	/**
	 * Seta o valor da propriedade {@link #bd0211versao}.
	 * 
	 * @param bd0211versao 
	 */
	public void setBd0211versao(Integer bd0211versao) {
		// Loads first so that the comparison below is against the stored value, not an unloaded
		// null.
		if (isLazy()) {
			loadLazy();
		}
		// Changes are reported only for records that already have an id. The number passed is the
		// field's index in propriedades plus one, for example versao at index 1 reports 2.
		if ((this.getValorId() != null)) {
			if (!isEquals(this.bd0211versao, bd0211versao)) {
				informeAlteracao(2);
			}
		}
		this.bd0211versao = bd0211versao;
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
		// The argument is typed as the base class for the reflective join setter, but it must be a
		// Bd021 or this cast throws ClassCastException.
		this.bd021 = (Bd021) bd021;
	}

	/**
	 * Retorna o valor da propriedade {@link #ab20}.
	 * 
	 * @return Valor de ab20
	 */
	public Ab20 getAb20() {
		if (isLazy()) {
			loadLazy();
		}
		return ab20;
	}
	/**
	 * Seta o valor da propriedade {@link #ab20}.
	 * 
	 * @param ab20 
	 */
	public void setAb20(Ab20Base ab20) {
		if (isLazy()) {
			loadLazy();
		}
		if ((this.getValorId() != null)) {
			if (!isEquals(this.ab20, ab20)) {
				informeAlteracao(4);
			}
		}
		// The argument must be an Ab20 or this cast throws ClassCastException.
		this.ab20 = (Ab20) ab20;
	}

	/**
	 * Retorna o valor da propriedade {@link #bd0211total}.
	 * 
	 * @return Valor de bd0211total
	 */
	public Decimal getBd0211total() {
		if (isLazy()) {
			loadLazy();
		}
		return bd0211total;
	}
	/**
	 * Seta o valor da propriedade {@link #bd0211total}.
	 * 
	 * @param bd0211total 
	 */
	public void setBd0211total(Decimal bd0211total) {
		if (isLazy()) {
			loadLazy();
		}
		if ((this.getValorId() != null)) {
			if (!isEquals(this.bd0211total, bd0211total)) {
				informeAlteracao(5);
			}
		}
		this.bd0211total = bd0211total;
	}

	/**
	 * Retorna o valor da propriedade {@link #bd0211percentual}.
	 * 
	 * @return Valor de bd0211percentual
	 */
	public Decimal getBd0211percentual() {
		if (isLazy()) {
			loadLazy();
		}
		return bd0211percentual;
	}
	/**
	 * Seta o valor da propriedade {@link #bd0211percentual}.
	 * 
	 * @param bd0211percentual 
	 */
	public void setBd0211percentual(Decimal bd0211percentual) {
		if (isLazy()) {
			loadLazy();
		}
		if ((this.getValorId() != null)) {
			if (!isEquals(this.bd0211percentual, bd0211percentual)) {
				informeAlteracao(6);
			}
		}
		this.bd0211percentual = bd0211percentual;
	}

	/**
	 * Retorna o valor da propriedade {@link #bd0211valor}.
	 * 
	 * @return Valor de bd0211valor
	 */
	public Decimal getBd0211valor() {
		if (isLazy()) {
			loadLazy();
		}
		return bd0211valor;
	}
	/**
	 * Seta o valor da propriedade {@link #bd0211valor}.
	 * 
	 * @param bd0211valor 
	 */
	public void setBd0211valor(Decimal bd0211valor) {
		if (isLazy()) {
			loadLazy();
		}
		if ((this.getValorId() != null)) {
			if (!isEquals(this.bd0211valor, bd0211valor)) {
				informeAlteracao(7);
			}
		}
		this.bd0211valor = bd0211valor;
	}

	// implementação dos métodos da interface VO
	/**
	 * Preenche os atributos do Bd0211 a partir das colunas do resultado da consulta.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rc, int start) throws Exception {
		// Reads seven consecutive columns from start, in propriedades order. For example, with
		// start 10, versao is column 11 and valor is column 16.
		bd0211id = rc.getLong(start + 0);
		bd0211versao = rc.getInteger(start + 1);
		// Foreign keys become lazy stubs holding only the id. Their own fields load on first
		// access.
		bd021 = new Bd021(rc.getLong(start + 2), true);
		ab20 = new Ab20(rc.getLong(start + 3), true);
		bd0211total = rc.getDecimal(start + 4);
		bd0211percentual = rc.getDecimal(start + 5);
		bd0211valor = rc.getDecimal(start + 6);
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				// Custom fields follow the fixed columns, so the first one is at start + 7. They
				// are set with false, which differs from how the setters report changes.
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
		// Copies references, not deep copies. The related bd021 and ab20 objects are shared with
		// the loaded instance.
		Bd0211 lazy = (Bd0211) lazyEntidade;
		bd0211id = lazy.bd0211id;
		bd0211versao = lazy.bd0211versao;
		bd021 = lazy.bd021;
		ab20 = lazy.ab20;
		bd0211total = lazy.bd0211total;
		bd0211percentual = lazy.bd0211percentual;
		bd0211valor = lazy.bd0211valor;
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
		result[0] = this.getBd0211id();
		result[1] = this.getBd0211versao();
		// A null relation writes a null foreign key.
		result[2] = (this.getBd021() == null ? null : this.getBd021().getValorId());
		result[3] = (this.getAb20() == null ? null : this.getAb20().getValorId());
		result[4] = this.getBd0211total();
		result[5] = this.getBd0211percentual();
		result[6] = this.getBd0211valor();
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
		return ("bd0211id");
	}
	/**
	 * Retorna o valor da chave primaria.
	 * 
	 * @return valor da chave primaria.
	 * @see #getCampoId()
	 */
	@Override
	public Long getValorId() {
		return (this.bd0211id);
	}
	/**
	 * Sets the id directly, without lazy loading or change reporting.
	 */
	@Override
	public void ormSetValorId(Long id) {
		this.bd0211id = id;
	}
	/**
	 * Retorna o campo no banco de dados que possui o valor da versao do registro. 
	 * 
	 * @return Nome do campo versao.
	 */
	@Override
	public String ormGetCampoVersao() {
		return ("bd0211versao");
	}
	/**
	 * Goes through the setter, so a version change on a record with an id is reported.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		this.setBd0211versao(versao);
	}
	/**
	 * Reads the field directly, without triggering a lazy load.
	 */
	@Override
	public int ormGetValorVersao() {
		return (this.bd0211versao);
	}

	/**
	 * Retorna as propriedades do Bd0211, agrupadas com os campos customizados quando existirem.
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
			join.setColunaObjeto("bd0211lctcusto");
			join.setColunaParametro("bd021id");
			join.setMetodo(this.getClass().getMethod("setBd021", Bd021Base.class));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ab20");
			join.setEntidadeDoParametro(new Ab20());
			join.setColunaObjeto("bd0211cc");
			join.setColunaParametro("ab20id");
			join.setMetodo(this.getClass().getMethod("setAb20", Ab20Base.class));
			joins.add(join);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return Collections.unmodifiableList(joins);
	}

	/**
	 * Compara pelos ids de bd021 e ab20.
	 */
	@Override
	public boolean equals(Object objeto) {
		// Equality uses only the ids of bd021 and ab20, not bd0211id. Two rows with the same pair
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
		Bd0211 t = (Bd0211) objeto;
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
		if (ab20 == null) {
			if (t.getAb20() != null) {
				return (false);
			}
		} else if (t.getAb20() == null) {
			return (false);
		} else {
			if (ab20.getValorId() == null) {
				if (t.getAb20().getValorId() != null) {
					return (false);
				}
			} else if (!(ab20.getValorId().equals(t.getAb20().getValorId()))) {
				return (false);
			}
		}
		return (true);
	}

	/**
	 * The hash is built from the same two ids that equals compares. For example, ids 12 and 345
	 * form the string "12345", which is then hashed.
	 */
	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer hashCode = new StringBuffer("");
		hashCode.append(bd021 == null || bd021.getValorId() == null ? "" : bd021.getValorId());
		hashCode.append(ab20 == null || ab20.getValorId() == null ? "" : ab20.getValorId());
		return (hashCode + "").hashCode();
	}

	/**
	 * Lists only the fixed properties, such as bd0211id=5;bd0211versao=1. Custom fields are left
	 * out.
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
