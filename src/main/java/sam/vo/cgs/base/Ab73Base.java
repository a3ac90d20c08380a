/*
 * Maps one database row onto an entity that can be loaded lazily, with scalar columns, three
 * foreign-key references and three child collections. When an instance was built from an id only,
 * each getter and setter first calls loadLazy, which fetches the full record through
 * EntidadeMultitecDAO and copies its state in with ormDuplicarLazy. Setters on a record that
 * already has an id report which position changed through informeAlteracao. The ORM layer reads
 * rows with ormQueryCreate and writes them with ormGetValores, both in the order of propriedades.
 * It follows foreign keys and cascaded children through a Relacionamento list that
 * criaRelacionamentos builds once per instance.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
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
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab73;
import cadastro.Ab731;
import cadastro.Ab732;
import cadastro.Ab733;

public abstract class Ab73Base extends EntidadeMultitec {

	/**
	 * Column names and SQL types, in the exact order used by the ormQueryCreate offsets, the
	 * ormGetValores indexes and toString. Inserting or reordering an entry shifts all three, so
	 * they must change together. The columns ab73empresa, ab73cc and ab73local hold ids of the
	 * referenced entities, not the objects.
	 */
	PropriedadeVO[] propriedades = { 
			new PropriedadeVO("ab73id", Types.BIGINT), 
			new PropriedadeVO("ab73versao", Types.INTEGER),
			new PropriedadeVO("ab73empresa", Types.BIGINT),
			new PropriedadeVO("ab73codigo", Types.VARCHAR),
			new PropriedadeVO("ab73descr", Types.VARCHAR),
			new PropriedadeVO("ab73procedim", Types.VARCHAR),
			new PropriedadeVO("ab73cc", Types.BIGINT),
			new PropriedadeVO("ab73adiantamento", Types.INTEGER),
			new PropriedadeVO("ab73multiplicador", Types.DOUBLE),
			new PropriedadeVO("ab73incremento", Types.INTEGER),
			new PropriedadeVO("ab73mesclar", Types.INTEGER),
			new PropriedadeVO("ab73local", Types.BIGINT),
			new PropriedadeVO("ab73lotefixo", Types.INTEGER),
			new PropriedadeVO("ab73agrupavel", Types.INTEGER),
			new PropriedadeVO("ab73di", Types.DATE),
			new PropriedadeVO("ab73du", Types.VARCHAR),
			new PropriedadeVO("ab73nv", Types.INTEGER) };

	/**
	 * Primary key, and the value loadLazy uses to fetch the record, so its accessors never trigger
	 * a lazy load.
	 */
	protected Long ab73id;

	public Long getAb73id() {
		return ab73id;
	}

	/**
	 * Sets the key with no change tracking and no lazy load, exactly like ormSetValorId.
	 */
	public void setAb73id(Long ab73id) {
		this.ab73id = ab73id;
	}

	public Integer getAb73versao() {
		if (isLazy())
			loadLazy();
		return ab73versao;
	}

	/**
	 * Changes are tracked only once the record has an id, so a new record reports nothing. The
	 * number passed to informeAlteracao is the property's index in propriedades plus one:
	 * ab73versao is at index 1 and passes 2, and the later setters follow the same rule up to
	 * ab73nv at 17. Values that isEquals judges equal are not reported.
	 */
	public void setAb73versao(Integer ab73versao) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab73versao, ab73versao))
			informeAlteracao(2);
		this.ab73versao = ab73versao;
	}

	protected Integer ab73versao;

	protected Aa65 aa65;

	public Aa65 getAa65() {
		if (isLazy())
			loadLazy();
		return aa65;
	}

	/**
	 * Accepts the base type and casts it to Aa65, so an Aa65Base that is not an Aa65 throws
	 * ClassCastException; setAb20 and setAb19 behave the same way. criaRelacionamentos looks this
	 * method up by reflection using its Aa65Base parameter.
	 */
	public void setAa65(Aa65Base company) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.aa65, company))
			informeAlteracao(3);
		this.aa65 = (Aa65) company;
	}

	protected String ab73codigo;

	public String getAb73codigo() {
		if (isLazy())
			loadLazy();
		return ab73codigo;
	}

	public void setAb73codigo(String ab73codigo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab73codigo, ab73codigo))
			informeAlteracao(4);
		this.ab73codigo = ab73codigo;
	}

	protected String ab73descr;

	public String getAb73descr() {
		if (isLazy())
			loadLazy();
		return ab73descr;
	}

	public void setAb73descr(String ab73descr) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab73descr, ab73descr))
			informeAlteracao(5);
		this.ab73descr = ab73descr;
	}

	protected String ab73procedim;

	public String getAb73procedim() {
		if (isLazy())
			loadLazy();
		return ab73procedim;
	}

	public void setAb73procedim(String ab73procedim) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab73procedim, ab73procedim))
			informeAlteracao(6);
		this.ab73procedim = ab73procedim;
	}

	protected Ab20 ab20;

	public Ab20 getAb20() {
		if (isLazy())
			loadLazy();
		return ab20;
	}

	/**
	 * Reports position 7, which is the index of the ab73cc column (6) plus one; that column stores
	 * the id of this reference.
	 */
	public void setAb20(Ab20Base costCenter) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab20, costCenter))
			informeAlteracao(7);
		this.ab20 = (Ab20) costCenter;
	}

	protected Integer ab73adiantamento;

	public Integer getAb73adiantamento() {
		if (isLazy())
			loadLazy();
		return ab73adiantamento;
	}

	public void setAb73adiantamento(Integer ab73adiantamento) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab73adiantamento, ab73adiantamento))
			informeAlteracao(8);
		this.ab73adiantamento = ab73adiantamento;
	}

	protected Decimal ab73multiplicador;

	public Decimal getAb73multiplicador() {
		if (isLazy())
			loadLazy();
		return ab73multiplicador;
	}

	public void setAb73multiplicador(Decimal ab73multiplicador) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab73multiplicador, ab73multiplicador))
			informeAlteracao(9);
		this.ab73multiplicador = ab73multiplicador;
	}

	protected Integer ab73incremento;

	public Integer getAb73incremento() {
		if (isLazy())
			loadLazy();
		return ab73incremento;
	}

	public void setAb73incremento(Integer ab73incremento) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab73incremento, ab73incremento))
			informeAlteracao(10);
		this.ab73incremento = ab73incremento;
	}

	protected Integer ab73mesclar;

	public Integer getAb73mesclar() {
		if (isLazy())
			loadLazy();
		return ab73mesclar;
	}

	public void setAb73mesclar(Integer ab73mesclar) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab73mesclar, ab73mesclar))
			informeAlteracao(11);
		this.ab73mesclar = ab73mesclar;
	}

	/**
	 * Optional reference: ormQueryCreate leaves it null when the ab73local column is null.
	 */
	protected Ab19 ab19;

	public Ab19 getAb19() {
		if (isLazy())
			loadLazy();
		return ab19;
	}

	public void setAb19(Ab19Base location) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab19, location))
			informeAlteracao(12);
		this.ab19 = (Ab19) location;
	}

	protected Integer ab73lotefixo;

	public Integer getAb73lotefixo() {
		if (isLazy())
			loadLazy();
		return ab73lotefixo;
	}

	public void setAb73lotefixo(Integer ab73lotefixo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab73lotefixo, ab73lotefixo))
			informeAlteracao(13);
		this.ab73lotefixo = ab73lotefixo;
	}

	protected Integer ab73agrupavel;

	public Integer getAb73agrupavel() {
		if (isLazy())
			loadLazy();
		return ab73agrupavel;
	}

	public void setAb73agrupavel(Integer ab73agrupavel) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab73agrupavel, ab73agrupavel))
			informeAlteracao(14);
		this.ab73agrupavel = ab73agrupavel;
	}

	protected Date ab73di;

	public Date getAb73di() {
		if (isLazy())
			loadLazy();
		return ab73di;
	}

	public void setAb73di(Date ab73di) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab73di, ab73di))
			informeAlteracao(15);
		this.ab73di = ab73di;
	}

	protected String ab73du;

	public String getAb73du() {
		if (isLazy())
			loadLazy();
		return ab73du;
	}

	public void setAb73du(String ab73du) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab73du, ab73du))
			informeAlteracao(16);
		this.ab73du = ab73du;
	}

	protected Integer ab73nv;

	public Integer getAb73nv() {
		if (isLazy())
			loadLazy();
		return ab73nv;
	}

	public void setAb73nv(Integer ab73nv) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab73nv, ab73nv))
			informeAlteracao(17);
		this.ab73nv = ab73nv;
	}

	/**
	 * Holds an EmptySet until the children are needed. getAb731s, addToAb731s and
	 * ormGetRegistrosCascade each test for that EmptySet as a not-yet-loaded marker.
	 */
	protected Set<Ab731> ab731s;

	/**
	 * On first access the marker is replaced by the children whose ab731proc column points at this
	 * record, as returned by getSetLazy. Later calls return that same set.
	 */
	public Set<Ab731> getAb731s() {
		if (isLazy())
			loadLazy();
		if (ab731s instanceof EmptySet)
			ab731s = new EntidadeMultitecDAO().getSetLazy(this, "ab731proc", Ab731.class);
		return ab731s;
	}

	/**
	 * Replaces the set directly, with no lazy load and no change report. Passing an EmptySet
	 * therefore puts the collection back into the not-loaded state.
	 */
	public void setAb731s(Set<Ab731> ab731s) {
		this.ab731s = ab731s;
	}

	/**
	 * Called by other code and also through reflection by the ab731s cascade join. A null child is
	 * ignored, and a null set becomes an empty PersistSet. An EmptySet marker is replaced by a
	 * fresh PersistSet while inLoadLazy is set; otherwise it is replaced by the stored children,
	 * so the new child joins the existing ones. The child's back-reference is set before the child
	 * is added.
	 */
	public void addToAb731s(Ab731 linhas1) {
		if (linhas1 == null)
			return;
		if (isLazy()) loadLazy();
		if (this.ab731s == null)
			this.ab731s = new PersistSet<Ab731>(Ab731.class);
		if (this.ab731s instanceof EmptySet) {
			if (inLoadLazy) {
				this.ab731s = new PersistSet<Ab731>(Ab731.class);
			} else {
				this.ab731s = new EntidadeMultitecDAO().getSetLazy(this, "ab731proc", Ab731.class);
			}
		}
		linhas1.setAb73(this);
		this.ab731s.add(linhas1);
	}

	protected Set<Ab732> ab732s;

	public Set<Ab732> getAb732s() {
		if (isLazy())
			loadLazy();
		if (ab732s instanceof EmptySet)
			ab732s = new EntidadeMultitecDAO().getSetLazy(this, "ab732proc", Ab732.class);
		return ab732s;
	}

	public void setAb732s(Set<Ab732> ab732s) {
		this.ab732s = ab732s;
	}

	/**
	 * Follows the same rules as addToAb731s, for the ab732s collection keyed by the ab732proc
	 * column.
	 */
	public void addToAb732s(Ab732 linhas2) {
		if (linhas2 == null)
			return;
		if (isLazy()) loadLazy();
		if (this.ab732s == null)
			this.ab732s = new PersistSet<Ab732>(Ab732.class);
		if (this.ab732s instanceof EmptySet) {
			if (inLoadLazy) {
				this.ab732s = new PersistSet<Ab732>(Ab732.class);
			} else {
				this.ab732s = new EntidadeMultitecDAO().getSetLazy(this, "ab732proc", Ab732.class);
			}
		}
		linhas2.setAb73(this);
		this.ab732s.add(linhas2);
	}

	protected Set<Ab733> ab733s;

	public Set<Ab733> getAb733s() {
		if (isLazy())
			loadLazy();
		if (ab733s instanceof EmptySet)
			ab733s = new EntidadeMultitecDAO().getSetLazy(this, "ab733proc", Ab733.class);
		return ab733s;
	}

	public void setAb733s(Set<Ab733> ab733s) {
		this.ab733s = ab733s;
	}

	/**
	 * Follows the same rules as addToAb731s, for the ab733s collection keyed by the ab733proc
	 * column.
	 */
	public void addToAb733s(Ab733 linhas3) {
		if (linhas3 == null)
			return;
		if (isLazy()) loadLazy();
		if (this.ab733s == null)
			this.ab733s = new PersistSet<Ab733>(Ab733.class);
		if (this.ab733s instanceof EmptySet) {
			if (inLoadLazy) {
				this.ab733s = new PersistSet<Ab733>(Ab733.class);
			} else {
				this.ab733s = new EntidadeMultitecDAO().getSetLazy(this, "ab733proc", Ab733.class);
			}
		}
		linhas3.setAb73(this);
		this.ab733s.add(linhas3);
	}

	/**
	 * With isLazy true, the first accessor call loads the remaining fields. The version starts at
	 * 1, and the three collections start as EmptySet markers, so nothing is fetched until a
	 * collection is used.
	 */
	public Ab73Base(Long ab73id, boolean isLazy) {
		super(isLazy);
		this.ab73id = ab73id;
		this.ab73versao = 1;
		this.ab731s = new EmptySet<Ab731>();
		this.ab732s = new EmptySet<Ab732>();
		this.ab733s = new EmptySet<Ab733>();
	}

	/**
	* Preenche os campos a partir da linha atual do resultado da consulta.
	* @param rsControl controle do resultado da consulta
	* @param offset indice da primeira coluna desta entidade
	*/
	@Override
	public void ormQueryCreate(IResultSetControl rsControl, int offset) throws Exception{
		// Each column is read at offset plus the property's index: with offset 20, the id comes
		// from column 20 and ab73nv from column 36. References are created as lazy stubs that hold
		// only the foreign-key id.
		this.ab73id = rsControl.getLong((offset + 0));
		this.ab73versao = rsControl.getInteger((offset + 1));
		this.aa65 = new Aa65(rsControl.getLong((offset + 2)), true);
		this.ab73codigo = rsControl.getString((offset + 3));
		this.ab73descr = rsControl.getString((offset + 4));
		this.ab73procedim = rsControl.getString((offset + 5));
		this.ab20 = new Ab20(rsControl.getLong((offset + 6)), true);
		this.ab73adiantamento = rsControl.getInteger((offset + 7));
		this.ab73multiplicador = rsControl.getDecimal((offset + 8));
		this.ab73incremento = rsControl.getInteger((offset + 9));
		this.ab73mesclar = rsControl.getInteger((offset + 10));
		// Unlike aa65 and ab20, ab19 is created only when its column is not null; a null column
		// leaves the field null.
		this.ab19 = (rsControl.getLong((offset + 11)) == null) ? null : new Ab19(rsControl.getLong((offset + 11)), true);
		this.ab73lotefixo = rsControl.getInteger((offset + 12));
		this.ab73agrupavel = rsControl.getInteger((offset + 13));
		this.ab73di = rsControl.getDate((offset + 14));
		this.ab73du = rsControl.getString((offset + 15));
		this.ab73nv = rsControl.getInteger((offset + 16));
		
		// Custom Fields
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		// Custom fields follow the 17 fixed columns, in the order getCustomFields returns them:
		// with offset 0 and two custom fields, they are read from columns 17 and 18.
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++)
				this.setCustomFieldValue(customFields[i].getNome(), rsControl.getObject((offset + 17 + i), MultiSQLType.NO_TYPED), false);
		}
	}

	/**
	 * Fetches the full record by getValorId and copies it into this object. Clearing isLazy
	 * afterwards stops the accessors from calling this again. A missing record, or any exception
	 * from the lookup, reaches the caller as a MultitecRuntimeException, so any accessor on a lazy
	 * instance can throw.
	 */
	private void loadLazy() {
		try {

			EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if (instancia == null)
				throw new MultitecRuntimeException(
						"Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			this.ormDuplicarLazy(instancia);
			this.isLazy = false;

		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * The argument must be an Ab73, or the cast fails. Every field is assigned from the loaded
	 * instance, so the three collections and the reference objects are shared with it, not copied.
	 * Custom field values are copied by name.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy) {
		Ab73 instancia = (Ab73) lazy;
		this.ab73id = instancia.ab73id; 
		this.ab73versao = instancia.ab73versao; 
		this.aa65 = instancia.aa65; 
		this.ab73codigo = instancia.ab73codigo; 
		this.ab73descr = instancia.ab73descr; 
		this.ab73procedim = instancia.ab73procedim; 
		this.ab20 = instancia.ab20; 
		this.ab73adiantamento = instancia.ab73adiantamento; 
		this.ab73multiplicador = instancia.ab73multiplicador; 
		this.ab73incremento = instancia.ab73incremento; 
		this.ab73mesclar = instancia.ab73mesclar; 
		this.ab19 = instancia.ab19; 
		this.ab73lotefixo = instancia.ab73lotefixo; 
		this.ab73agrupavel = instancia.ab73agrupavel; 
		this.ab73di = instancia.ab73di; 
		this.ab73du = instancia.ab73du; 
		this.ab73nv = instancia.ab73nv; 
		this.ab731s = instancia.ab731s; 
		this.ab732s = instancia.ab732s; 
		this.ab733s = instancia.ab733s; 
		
		// Custom Fields
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++)
				this.setCustomFieldValue(customFields[i].getNome(), instancia.getCustomFieldValue(customFields[i].getNome()), false);
		}
		
	}

	/**
	* Obtem os valores para a instrucao SQL, na ordem das propriedades.
	*/
	@Override
	public Object[] ormGetValores(){
		// The array is sized by ormGetPropriedades, which includes the custom fields when there
		// are any, so slots 17 and up receive custom values. Values are read through the getters,
		// so calling this on a lazy instance loads it first.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getAb73id();
		valores[1] = this.getAb73versao();
		// A reference is written as its id, and a null reference becomes a null column value.
		valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		valores[3] = this.getAb73codigo();
		valores[4] = this.getAb73descr();
		valores[5] = this.getAb73procedim();
		valores[6] = this.getAb20() == null ? null : this.getAb20().getValorId();
		valores[7] = this.getAb73adiantamento();
		valores[8] = this.getAb73multiplicador();
		valores[9] = this.getAb73incremento();
		valores[10] = this.getAb73mesclar();
		valores[11] = this.getAb19() == null ? null : this.getAb19().getValorId();
		valores[12] = this.getAb73lotefixo();
		valores[13] = this.getAb73agrupavel();
		// The java.util.Date is converted to java.sql.Date, the JDBC type for DATE columns,
		// keeping the same millisecond value.
		valores[14] = (this.getAb73di() == null) ? null : new java.sql.Date(this.getAb73di().getTime());
		valores[15] = this.getAb73du();
		valores[16] = this.getAb73nv();
		
		// Custom Fields
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++)
				valores[17 + i] = this.getCustomFieldValue(customFields[i].getNome());
		}
		
		return valores;
	}
	
	/**
	 * Must match the first name in propriedades and the field returned by getValorId.
	 */
	@Override
	public String getCampoId() {
		return "ab73id";
	}

	@Override
	public Long getValorId() {
		return ab73id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		this.ab73id = valor;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab73versao";
	}

	/**
	 * Goes through the setter, so a version update loads a lazy instance and, on a record with an
	 * id, reports position 2.
	 */
	@Override
	public void ormSetValorVersao(int valor) {
		this.setAb73versao(valor);
	}

	@Override
	public int ormGetValorVersao() {
		return ab73versao;
	}

	/**
	 * When custom fields exist, the fixed list is passed through criaPropriedadesAgrupadas;
	 * otherwise the 17 fixed properties are returned as they are.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Verifica se existe Custom Fields
		if (super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	/**
	 * The id is the first column of this entity's block of columns, so its index equals the
	 * offset.
	 */
	@Override
	public int ormGetIndexId(int offset) {
		return 0 + offset;
	}

	/**
	 * Cached relationship list, built on first use by whichever of the three lookup methods below
	 * runs first, and reused afterwards.
	 */
	private List<Relacionamento> joins;

	/**
	 * First builds three foreign-key joins, each naming this table's column, the referenced id
	 * column and the setter to call. Then it builds three cascade joins that match this record's
	 * ab73id against a child's proc column and call the matching addTo method. Methods are found
	 * by reflection with exact parameter types, so renaming a setter or changing its parameter
	 * type makes getMethod fail, and that failure is rethrown as a RuntimeException. The returned
	 * list is unmodifiable.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> listaTemp = new ArrayList<Relacionamento>(6);

		try {

			Relacionamento join = new Relacionamento();
			// Cria os relacionamentos se existir chave extrangeira
			join = new Relacionamento();

			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("ab73empresa");
			join.setColunaParametro("aa65id");
			join.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			listaTemp.add(join);

			join = new Relacionamento();
			join.setJoinName("ab20");
			join.setEntidadeDoParametro(new Ab20());
			join.setColunaObjeto("ab73cc");
			join.setColunaParametro("ab20id");
			join.setMetodo(this.getClass().getMethod("setAb20", Ab20Base.class));
			listaTemp.add(join);

			join = new Relacionamento();
			join.setJoinName("ab19");
			join.setEntidadeDoParametro(new Ab19());
			join.setColunaObjeto("ab73local");
			join.setColunaParametro("ab19id");
			join.setMetodo(this.getClass().getMethod("setAb19", Ab19Base.class));
			listaTemp.add(join);

			// Relacionamentos em cascata com os registros filhos
			join = new Relacionamento();

			join.setJoinName("ab731s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ab731());
			join.setColunaObjeto("ab73id");
			join.setColunaParametro("ab731proc");
			// The parameter type is the runtime class of the child instance, which must match the
			// declared parameter of addToAb731s for getMethod to find the method.
			join.setMetodo(this.getClass().getMethod("addToAb731s", join.getEntidadeDoParametro().getClass()));
			listaTemp.add(join);

			join = new Relacionamento();

			join.setJoinName("ab732s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ab732());
			join.setColunaObjeto("ab73id");
			join.setColunaParametro("ab732proc");
			join.setMetodo(this.getClass().getMethod("addToAb732s", join.getEntidadeDoParametro().getClass()));
			listaTemp.add(join);

			join = new Relacionamento();

			join.setJoinName("ab733s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ab733());
			join.setColunaObjeto("ab73id");
			join.setColunaParametro("ab733proc");
			join.setMetodo(this.getClass().getMethod("addToAb733s", join.getEntidadeDoParametro().getClass()));
			listaTemp.add(join);

			return Collections.unmodifiableList(listaTemp);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null)
			this.joins = criaRelacionamentos();
		return this.joins;
	}

	/**
	 * Returns only the child collections that have been loaded or added to. Sets that still hold
	 * the EmptySet marker are skipped, so untouched children are not cascaded. The fields are read
	 * directly, so no lazy load happens here.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> registros = new ArrayList<Collection>();
		if (!(this.ab731s instanceof EmptySet))
			registros.add(this.ab731s);
		if (!(this.ab732s instanceof EmptySet))
			registros.add(this.ab732s);
		if (!(this.ab733s instanceof EmptySet))
			registros.add(this.ab733s);
		return registros;
	}

	/**
	 * Matches the join name ignoring case, so "AB20" finds the ab20 join; an unknown name returns
	 * null.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento) throws Exception {
		if (this.joins == null)
			this.joins = criaRelacionamentos();

		for (Relacionamento join : this.joins) {
			if (join.getJoinName().equalsIgnoreCase(nomeRelacionamento))
				return join;
		}
		return null;
	}

	/**
	 * Filters the cached list down to the three child joins flagged with setCascadeJoin, returning
	 * a new list on each call.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null)
			this.joins = criaRelacionamentos();

		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : this.joins) {
			if (relacionamento.isCascadeJoin()) {
				relacionamentos.add(relacionamento);
			}
		}
		return relacionamentos;
	}

	/**
	 * Equality is based on the company reference's id plus the code, not on ab73id: two records
	 * with the same aa65 id and code are equal even if their own ids differ. This instance is
	 * loaded first. The other object's fields are read through its getters, which load it too if
	 * it is lazy. Objects of different runtime classes are never equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (isLazy())
			loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;

		if (getClass() != obj.getClass())
			return false;
		Ab73 other = (Ab73) obj;
		if (aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else {
			if (other.getAa65() == null)
				return false;
			else {
				if (aa65.getValorId() == null) {
					if (other.getAa65().getValorId() != null)
						return false;
				} else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
					return false;
			}
		}
		if (ab73codigo == null) {
			if (other.getAb73codigo() != null)
				return false;
		} else if (!ab73codigo.equals(other.getAb73codigo()))
			return false;
		return true;
	}

	/**
	 * Hashes the company id joined to the code, the same two fields that equals compares, so equal
	 * objects hash alike. For company id 5 and code "A1" the hashed string is "5A1". A null id or
	 * null code adds nothing to the string.
	 */
	@Override
	public int hashCode() {
		if (isLazy())
			loadLazy();
		final StringBuffer builder = new StringBuffer("");
		builder.append((aa65 == null || aa65.getValorId() == null) ? "" : aa65.getValorId());
		builder.append((ab73codigo == null) ? "" : ab73codigo);
		return builder.toString().hashCode();
	}

	/**
	 * Builds semicolon-separated name=value pairs such as "ab73id=10;ab73versao=1;...". It covers
	 * only the 17 fixed properties, even when ormGetValores also returns custom values.
	 */
	@Override
	public String toString() {
		if (isLazy())
			loadLazy();
		int count = 0;
		StringBuilder builder = new StringBuilder();

		Object[] valores = ormGetValores();
		for (PropriedadeVO propriedade : propriedades) {
			if (count != 0)
				builder.append(";");
			builder.append(propriedade.getNome()).append("=").append(valores[count]);
			count++;
		}
		return builder.toString();
	}
	
	/**
	 * Performs no checks, so validation of this entity never fails here.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
