/*
 * Maps one row of a batch record table to a Java object that can load itself on demand. The
 * propriedades array fixes the column order that ormQueryCreate reads and ormGetValores writes,
 * and custom fields are appended after the eighteen base columns. Every accessor first calls
 * loadLazy when the object is only a stub; loadLazy fetches the full row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters report a changed value
 * through informeAlteracao once the record has an id. Three child collections start as EmptySet
 * markers and are swapped for a DAO query on first access, while criaRelacionamentos describes the
 * references and child sets for the persistence layer and caches them in joins.
 */
package sam.vo.spp.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import cadastro.Ab50;
import cadastro.Ab73;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.cgs.base.Ab73Base;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba101;
import sam.vo.batch.Ba1011;
import sam.vo.batch.Ba1012;
import sam.vo.batch.Ba1013;
import sam.vo.batch.Ba111;

public abstract class Ba101Base extends EntidadeMultitec {

	/**
	 * Column list whose order is the contract: position n here is column n plus init in
	 * ormQueryCreate and slot n in ormGetValores, and each setter reports position plus one.
	 * Reference columns use their database name, so ba101docprod holds ba10, ba101proc holds ab73,
	 * ba101subdoc holds ba111, ba101item holds ab50 and ba101sup holds the parent ba101.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ba101id"           , Types.BIGINT),
		new PropriedadeVO("ba101versao"       , Types.INTEGER),
		new PropriedadeVO("ba101seq"          , Types.INTEGER),
		new PropriedadeVO("ba101seqant"       , Types.INTEGER),
		new PropriedadeVO("ba101docprod"      , Types.BIGINT),
		new PropriedadeVO("ba101proc"         , Types.BIGINT),
		new PropriedadeVO("ba101subdoc"       , Types.BIGINT),
		new PropriedadeVO("ba101nivel"        , Types.INTEGER),
		new PropriedadeVO("ba101item"         , Types.BIGINT),
		new PropriedadeVO("ba101adiantamento" , Types.INTEGER),
		new PropriedadeVO("ba101multiplicador", Types.DOUBLE),
		new PropriedadeVO("ba101incremento"   , Types.INTEGER),
		new PropriedadeVO("ba101ultproc"      , Types.INTEGER),
		new PropriedadeVO("ba101sup"          , Types.BIGINT),
		new PropriedadeVO("ba101qtprop"       , Types.DOUBLE),
		new PropriedadeVO("ba101formula"      , Types.INTEGER),
		new PropriedadeVO("ba101lote"         , Types.VARCHAR),
		new PropriedadeVO("ba101serie"        , Types.VARCHAR)
	};

	/**
	 * Relationship descriptors built once by criaRelacionamentos and shared by the three lookup
	 * methods; the field stays null until the first of them runs.
	 */
	private List<Relacionamento> joins;

	protected Long ba101id;
	protected Integer ba101versao;
	protected Integer ba101seq;
	protected Integer ba101seqant;
	protected Ba10 ba10;
	protected Ab73 ab73;
	protected Ba111 ba111;
	protected Integer ba101nivel;
	protected Ab50 ab50;
	protected Integer ba101adiantamento;
	protected Decimal ba101multiplicador;
	protected Integer ba101incremento;
	protected Integer ba101ultproc;
	protected Ba101 ba101;
	protected Decimal ba101qtprop;
	protected Integer ba101formula;
	protected String ba101lote;
	protected String ba101serie;


	/**
	 * Child collections, where an EmptySet means not yet read from the database; the getters, the
	 * add methods and ormGetRegistrosCascade all test for it with instanceof.
	 */
	protected Set<Ba1011> ba1011s;
	protected Set<Ba1012> ba1012s;
	protected Set<Ba1013> ba1013s;


	/**
	 * New objects start at version 1 and with EmptySet markers, so the first getBa1011s call on a
	 * saved record queries its children instead of returning an empty set.
	 */
	public Ba101Base(Long id, boolean create) {
		super(create);
		this.ba101id = id;
		this.ba101versao = 1;
		this.ba1011s = new EmptySet<>();
		this.ba1012s = new EmptySet<>();
		this.ba1013s = new EmptySet<>();
	}

	public Long getBa101id() {
		return ba101id;
	}

	public void setBa101id(Long value) {
		this.ba101id = value;
	}

	public Integer getBa101versao() {
		if (isLazy()) {
			loadLazy();
		}
		return ba101versao;
	}

	/**
	 * Loads the stub first so the comparison is against the stored value rather than an unloaded
	 * null. A change is reported only when an id exists. The number passed is the property
	 * position plus one: versao sits at position 1, so it passes 2.
	 */
	public void setBa101versao(Integer value) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ba101versao, value)) {
				informeAlteracao(2);
			}
		}
		this.ba101versao = value;		
	}

	public Integer getBa101seq() {
		if (isLazy()) {
			loadLazy();
		}
		return ba101seq;
	}

	public void setBa101seq(Integer value) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ba101seq, value)) {
				informeAlteracao(3);
			}
		}
		this.ba101seq = value;		
	}

	public Integer getBa101seqant() {
		if (isLazy()) {
			loadLazy();
		}
		return ba101seqant;
	}

	public void setBa101seqant(Integer value) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ba101seqant, value)) {
				informeAlteracao(4);
			}
		}
		this.ba101seqant = value;		
	}

	public Ba10 getBa10() {
		if (isLazy()) {
			loadLazy();
		}
		return ba10;
	}

	/**
	 * Accepts the base type but stores the concrete Ba10, so an argument of another subclass fails
	 * with ClassCastException at the cast, while null passes through and clears the reference.
	 */
	public void setBa10(Ba10Base value) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ba10, value)) {
				informeAlteracao(5);
			}
		}
		this.ba10 = (Ba10) value;		
	}

	public Ab73 getAb73() {
		if (isLazy()) {
			loadLazy();
		}
		return ab73;
	}

	public void setAb73(Ab73Base value) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab73, value)) {
				informeAlteracao(6);
			}
		}
		this.ab73 = (Ab73) value;		
	}

	public Ba111 getBa111() {
		if (isLazy()) {
			loadLazy();
		}
		return ba111;
	}

	public void setBa111(Ba111Base value) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ba111, value)) {
				informeAlteracao(7);
			}
		}
		this.ba111 = (Ba111) value;		
	}

	public Integer getBa101nivel() {
		if (isLazy()) {
			loadLazy();
		}
		return ba101nivel;
	}

	public void setBa101nivel(Integer value) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ba101nivel, value)) {
				informeAlteracao(8);
			}
		}
		this.ba101nivel = value;		
	}

	public Ab50 getAb50() {
		if (isLazy()) {
			loadLazy();
		}
		return ab50;
	}

	public void setAb50(Ab50Base value) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab50, value)) {
				informeAlteracao(9);
			}
		}
		this.ab50 = (Ab50) value;		
	}

	public Integer getBa101adiantamento() {
		if (isLazy()) {
			loadLazy();
		}
		return ba101adiantamento;
	}

	public void setBa101adiantamento(Integer value) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ba101adiantamento, value)) {
				informeAlteracao(10);
			}
		}
		this.ba101adiantamento = value;		
	}

	public Decimal getBa101multiplicador() {
		if (isLazy()) {
			loadLazy();
		}
		return ba101multiplicador;
	}

	public void setBa101multiplicador(Decimal value) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ba101multiplicador, value)) {
				informeAlteracao(11);
			}
		}
		this.ba101multiplicador = value;		
	}

	public Integer getBa101incremento() {
		if (isLazy()) {
			loadLazy();
		}
		return ba101incremento;
	}

	public void setBa101incremento(Integer value) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ba101incremento, value)) {
				informeAlteracao(12);
			}
		}
		this.ba101incremento = value;		
	}

	public Integer getBa101ultproc() {
		if (isLazy()) {
			loadLazy();
		}
		return ba101ultproc;
	}

	public void setBa101ultproc(Integer value) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ba101ultproc, value)) {
				informeAlteracao(13);
			}
		}
		this.ba101ultproc = value;		
	}

	public Ba101 getBa101() {
		if (isLazy()) {
			loadLazy();
		}
		return ba101;
	}

	/**
	 * Parent record of the same table, written to column ba101sup; it reports 14 because ba101sup
	 * sits at position 13.
	 */
	public void setBa101(Ba101Base value) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ba101, value)) {
				informeAlteracao(14);
			}
		}
		this.ba101 = (Ba101) value;		
	}

	public Decimal getBa101qtprop() {
		if (isLazy()) {
			loadLazy();
		}
		return ba101qtprop;
	}

	public void setBa101qtprop(Decimal value) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ba101qtprop, value)) {
				informeAlteracao(15);
			}
		}
		this.ba101qtprop = value;		
	}

	public Integer getBa101formula() {
		if (isLazy()) {
			loadLazy();
		}
		return ba101formula;
	}

	public void setBa101formula(Integer value) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ba101formula, value)) {
				informeAlteracao(16);
			}
		}
		this.ba101formula = value;		
	}

	public String getBa101lote() {
		if (isLazy()) {
			loadLazy();
		}
		return ba101lote;
	}

	public void setBa101lote(String value) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ba101lote, value)) {
				informeAlteracao(17);
			}
		}
		this.ba101lote = value;		
	}

	public String getBa101serie() {
		if (isLazy()) {
			loadLazy();
		}
		return ba101serie;
	}

	public void setBa101serie(String value) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ba101serie, value)) {
				informeAlteracao(18);
			}
		}
		this.ba101serie = value;		
	}

	/**
	 * On first access after construction, the EmptySet is replaced by the set the DAO returns for
	 * rows whose ba1011proc matches this record; later calls return that same set without
	 * querying.
	 */
	public Set<Ba1011> getBa1011s() {
		if (isLazy()) {
			loadLazy();
		}
		if (ba1011s instanceof EmptySet) {
			ba1011s = (Set<Ba1011>) new EntidadeMultitecDAO().getSetLazy(this, "ba1011proc", Ba1011.class); // CARREGA SETs LAZY
		}
		return ba1011s;
	}

	/**
	 * Replaces the collection directly, with no lazy load and no change report; assigning an
	 * EmptySet makes the next getter query again.
	 */
	public void setBa1011s(Set<Ba1011> ba1011s) {
		this.ba1011s = ba1011s;
	}

	/**
	 * Called by the cascade join built in criaRelacionamentos as well as by callers. Null is
	 * ignored. While inLoadLazy is set, a fresh PersistSet is used so that loading does not start
	 * another query; otherwise the existing children are fetched first so the new one is added
	 * beside them. The child is given this record as its parent before it is inserted.
	 */
	public void addToBa1011s(Ba1011 ba) {
		if (ba == null) {
			return;
		}
		if (isLazy()) loadLazy();
		// A null collection, as left by setBa1011s(null), is replaced by an empty PersistSet
		// before adding.
		if (this.ba1011s == null) {
			this.ba1011s = new PersistSet<>(Ba1011.class);
		}
		if (this.ba1011s instanceof EmptySet) {
			if (inLoadLazy) {
				this.ba1011s = new PersistSet<>(Ba1011.class);
			} else {
				this.ba1011s = (Set<Ba1011>) new EntidadeMultitecDAO().getSetLazy(this, "ba1011proc", Ba1011.class); // CARREGA SETs LAZY
			}
		}
		ba.setBa101(this);		
		this.ba1011s.add(ba);
	}

	public Set<Ba1012> getBa1012s() {
		if (isLazy()) {
			loadLazy();
		}
		if (ba1012s instanceof EmptySet) {
			ba1012s = (Set<Ba1012>) new EntidadeMultitecDAO().getSetLazy(this, "ba1012proc", Ba1012.class); // CARREGA SETs LAZY
		}
		return ba1012s;
	}

	public void setBa1012s(Set<Ba1012> ba1012s) {
		this.ba1012s = ba1012s;
	}

	/**
	 * Same steps as addToBa1011s, with existing children found through column ba1012proc.
	 */
	public void addToBa1012s(Ba1012 ba) {
		if (ba == null) {
			return;
		}
		if (isLazy()) loadLazy();
		if (this.ba1012s == null) {
			this.ba1012s = new PersistSet<>(Ba1012.class);
		}
		if (this.ba1012s instanceof EmptySet) {
			if (inLoadLazy) {
				this.ba1012s = new PersistSet<>(Ba1012.class);
			} else {
				this.ba1012s = (Set<Ba1012>) new EntidadeMultitecDAO().getSetLazy(this, "ba1012proc", Ba1012.class); // CARREGA SETs LAZY
			}
		}
		ba.setBa101(this);		
		this.ba1012s.add(ba);
	}

	public Set<Ba1013> getBa1013s() {
		if (isLazy()) {
			loadLazy();
		}
		if (ba1013s instanceof EmptySet) {
			ba1013s = (Set<Ba1013>) new EntidadeMultitecDAO().getSetLazy(this, "ba1013proc", Ba1013.class); // CARREGA SETs LAZY
		}
		return ba1013s;
	}

	public void setBa1013s(Set<Ba1013> ba1013s) {
		this.ba1013s = ba1013s;
	}

	/**
	 * Same steps as addToBa1011s, with existing children found through column ba1013proc.
	 */
	public void addToBa1013s(Ba1013 ba) {
		if (ba == null) {
			return;
		}
		if (isLazy()) loadLazy();
		if (this.ba1013s == null) {
			this.ba1013s = new PersistSet<>(Ba1013.class);
		}
		if (this.ba1013s instanceof EmptySet) {
			if (inLoadLazy) {
				this.ba1013s = new PersistSet<>(Ba1013.class);
			} else {
				this.ba1013s = (Set<Ba1013>) new EntidadeMultitecDAO().getSetLazy(this, "ba1013proc", Ba1013.class); // CARREGA SETs LAZY
			}
		}
		ba.setBa101(this);		
		this.ba1013s.add(ba);
	}

	/**
	 * Reads one row starting at column init, so with init 5 the id comes from column 5 and
	 * ba101serie from column 22. References become stub objects built from their id alone.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl result, int init) throws Exception {
		this.ba101id = result.getLong(0 + init);
		this.ba101versao = result.getInteger(1 + init);
		this.ba101seq = result.getInteger(2 + init);
		this.ba101seqant = result.getInteger(3 + init);
		// ba10, ab73 and ab50 always receive a stub, even when the column is null, while ba111 and
		// ba101 become null when their column is null.
		this.ba10 = new Ba10(result.getLong(4 + init), true);
		this.ab73 = new Ab73(result.getLong(5 + init), true);
		this.ba111 = result.getLong(6 + init) == null ? null : new Ba111(result.getLong(6 + init), true);
		this.ba101nivel = result.getInteger(7 + init);
		this.ab50 = new Ab50(result.getLong(8 + init), true);
		this.ba101adiantamento = result.getInteger(9 + init);
		this.ba101multiplicador = result.getDecimal(10 + init);
		this.ba101incremento = result.getInteger(11 + init);
		this.ba101ultproc = result.getInteger(12 + init);
		this.ba101 = result.getLong(13 + init) == null ? null : new Ba101(result.getLong(13 + init), true);
		this.ba101qtprop = result.getDecimal(14 + init);
		this.ba101formula = result.getInteger(15 + init);
		this.ba101lote = result.getString(16 + init);
		this.ba101serie = result.getString(17 + init);
		// Custom fields follow the base columns: with two custom fields and init 0, they are read
		// from columns 18 and 19 in the order getCustomFields returns them.
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for(int i=0; i < customs.length; i++){
				setCustomFieldValue(customs[i].getNome(), result.getObject(18 + init + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Fetches the complete record for this id using the runtime class, copies it over this stub
	 * and clears isLazy so later accessors skip the query. A missing row or any failure in the
	 * fetch surfaces as MultitecRuntimeException.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec obj = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId()); // CARREGA REGISTROs LAZY
			if (obj == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+ getValorId() + "");
			}
			this.ormDuplicarLazy(obj);
			this.isLazy = false;
		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}

	/**
	 * Copies fields directly rather than through setters, so no change is reported and no further
	 * load is triggered. The child sets become the same objects held by the loaded record, and the
	 * cast requires the argument to be a Ba101.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec objeto) {
		Ba101 obj = (Ba101)objeto;
				this.ba101id = obj.ba101id;
				this.ba101versao = obj.ba101versao;
				this.ba101seq = obj.ba101seq;
				this.ba101seqant = obj.ba101seqant;
				this.ba10 = obj.ba10;
				this.ab73 = obj.ab73;
				this.ba111 = obj.ba111;
				this.ba101nivel = obj.ba101nivel;
				this.ab50 = obj.ab50;
				this.ba101adiantamento = obj.ba101adiantamento;
				this.ba101multiplicador = obj.ba101multiplicador;
				this.ba101incremento = obj.ba101incremento;
				this.ba101ultproc = obj.ba101ultproc;
				this.ba101 = obj.ba101;
				this.ba101qtprop = obj.ba101qtprop;
				this.ba101formula = obj.ba101formula;
				this.ba101lote = obj.ba101lote;
				this.ba101serie = obj.ba101serie;
				this.ba1011s = obj.ba1011s;
				this.ba1012s = obj.ba1012s;
				this.ba1013s = obj.ba1013s;
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for(int i=0; i < customs.length; i++){
				setCustomFieldValue(customs[i].getNome(),obj.getCustomFieldValue(customs[i].getNome()), false);
			}
		}
	}

	/**
	 * Builds the values in propriedades order for writing, using getters so that a stub is loaded
	 * first. References are reduced to their id, or null when absent.
	 */
	@Override
	public Object[] ormGetValores() {
		// The length comes from ormGetPropriedades, which includes the custom properties when
		// there are any, so slots 18 onward exist for them.
		Object[] values = new Object[ormGetPropriedades().length];

		values[0] = this.getBa101id();
		values[1] = this.getBa101versao();
		values[2] = this.getBa101seq();
		values[3] = this.getBa101seqant();
		values[4] = this.getBa10() == null ? null : this.getBa10().getValorId();
		values[5] = this.getAb73() == null ? null : this.getAb73().getValorId();
		values[6] = this.getBa111() == null ? null : this.getBa111().getValorId();
		values[7] = this.getBa101nivel();
		values[8] = this.getAb50() == null ? null : this.getAb50().getValorId();
		values[9] = this.getBa101adiantamento();
		values[10] = this.getBa101multiplicador();
		values[11] = this.getBa101incremento();
		values[12] = this.getBa101ultproc();
		values[13] = this.getBa101() == null ? null : this.getBa101().getValorId();
		values[14] = this.getBa101qtprop();
		values[15] = this.getBa101formula();
		values[16] = this.getBa101lote();
		values[17] = this.getBa101serie();
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for(int i=0; i < customs.length; i++){
				values[18 + i] = this.getCustomFieldValue(customs[i].getNome());
			}
		}
		return values;
	}

	@Override
	public String getCampoId() {
		return "ba101id";
	}

	@Override
	public Long getValorId() {
		return ba101id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.ba101id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ba101versao";
	}

	/**
	 * Goes through the setter, so a version change on a record with an id is reported like any
	 * other field.
	 */
	@Override
	public void ormSetValorVersao(int v) {
		this.setBa101versao(v);
	}

	/**
	 * Reads the field directly, without loading the stub first.
	 */
	@Override
	public int ormGetValorVersao() {
		return ba101versao;
	}

	/**
	 * With custom fields present, returns the base list combined by criaPropriedadesAgrupadas;
	 * otherwise returns the shared array itself.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(getClass()) != null) {
			return this.criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}
	}
	
	@Override
	public String ormGetSequenceName() {
		return "ba_sequence";
	}
	
	/**
	 * The id is the first column of each row, so its index equals the starting offset.
	 */
	@Override
	public int ormGetIndexId(int initIndex) {
		return 0 + initIndex;
	}

	/**
	 * Five references map a column of this table to the target's id column and are filled through
	 * the matching setter. Three cascade joins map this id to the child's foreign-key column and
	 * are filled through the add methods, so each child gets its parent. Methods are looked up on
	 * the runtime class, and the returned list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList<>(8);
		try {
			Relacionamento r = new Relacionamento();

			r = new Relacionamento();
			r.setJoinName("ba10");
			r.setEntidadeDoParametro(new Ba10());
			r.setColunaObjeto("ba101docprod");
			r.setColunaParametro("ba10id");
			r.setMetodo(this.getClass().getMethod("setBa10", new Class[]{Ba10Base.class}));
			lista.add(r);

			r = new Relacionamento();
			r.setJoinName("ab73");
			r.setEntidadeDoParametro(new Ab73());
			r.setColunaObjeto("ba101proc");
			r.setColunaParametro("ab73id");
			r.setMetodo(this.getClass().getMethod("setAb73", new Class[]{Ab73Base.class}));
			lista.add(r);

			r = new Relacionamento();
			r.setJoinName("ba111");
			r.setEntidadeDoParametro(new Ba111());
			r.setColunaObjeto("ba101subdoc");
			r.setColunaParametro("ba111id");
			r.setMetodo(this.getClass().getMethod("setBa111", new Class[]{Ba111Base.class}));
			lista.add(r);

			r = new Relacionamento();
			r.setJoinName("ab50");
			r.setEntidadeDoParametro(new Ab50());
			r.setColunaObjeto("ba101item");
			r.setColunaParametro("ab50id");
			r.setMetodo(this.getClass().getMethod("setAb50", new Class[]{Ab50Base.class}));
			lista.add(r);

			r = new Relacionamento();
			r.setJoinName("ba101");
			r.setEntidadeDoParametro(new Ba101());
			r.setColunaObjeto("ba101sup");
			r.setColunaParametro("ba101id");
			r.setMetodo(this.getClass().getMethod("setBa101", new Class[]{Ba101Base.class}));
			lista.add(r);

			r = new Relacionamento();
			r.setJoinName("ba1011s");
			r.setCascadeJoin(true);
			r.setEntidadeDoParametro(new Ba1011());
			r.setColunaObjeto("ba101id");
			r.setColunaParametro("ba1011proc");
			r.setMetodo(this.getClass().getMethod("addToBa1011s", new Class[]{r.getEntidadeDoParametro().getClass()})); // utilizar metodos add para registros hierarquicos
			lista.add(r);

			r = new Relacionamento();
			r.setJoinName("ba1012s");
			r.setCascadeJoin(true);
			r.setEntidadeDoParametro(new Ba1012());
			r.setColunaObjeto("ba101id");
			r.setColunaParametro("ba1012proc");
			r.setMetodo(this.getClass().getMethod("addToBa1012s", new Class[]{r.getEntidadeDoParametro().getClass()})); // utilizar metodos add para registros hierarquicos
			lista.add(r);

			r = new Relacionamento();
			r.setJoinName("ba1013s");
			r.setCascadeJoin(true);
			r.setEntidadeDoParametro(new Ba1013());
			r.setColunaObjeto("ba101id");
			r.setColunaParametro("ba1013proc");
			r.setMetodo(this.getClass().getMethod("addToBa1013s", new Class[]{r.getEntidadeDoParametro().getClass()})); // utilizar metodos add para registros hierarquicos
			lista.add(r);

			return Collections.unmodifiableList(lista);
		} catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
	}

	/**
	 * Built on the first call and cached per instance in joins.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}

	/**
	 * Lists only the child sets that were loaded, added to or replaced, and sets still holding the
	 * EmptySet marker are skipped. It reads the fields directly, so no query is made.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> lista = new ArrayList<>();
		if (!(this.ba1011s instanceof EmptySet)) {
			lista.add(this.ba1011s);
		}
		if (!(this.ba1012s instanceof EmptySet)) {
			lista.add(this.ba1012s);
		}
		if (!(this.ba1013s instanceof EmptySet)) {
			lista.add(this.ba1013s);
		}
		return lista;
	}

	/**
	 * Matches names while ignoring case, so "BA1011S" finds the ba1011s join; returns null when no
	 * name matches.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento) throws Exception {
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		for (Relacionamento j : this.joins) {
			if (j.getJoinName().equalsIgnoreCase(nomeRelacionamento)) {
				return j;
			}
		}
		return null;
	}

	/**
	 * Returns a new list on each call, holding the joins flagged as cascade, which are the three
	 * child sets.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		List<Relacionamento> lista = new ArrayList<>();
		for (Relacionamento j : this.joins) {
			if (j.isCascadeJoin()) {
				lista.add(j);
			}
		}
		return lista;
	}

	/**
	 * Loads the stub before comparing.
	 */
	@Override
	public boolean equals(Object object) {
		if(isLazy()){
			this.loadLazy();
		}

		if (this == object) {
			return true;
		}
		if (null == object) {
			return false;
		}
		if (this.getClass() != object.getClass()) {
			return false;
		}

		return false;
	}

	/**
	 * Loads the stub, then uses the superclass hash.
	 */
	@Override
	public int hashCode() {
		if(isLazy()){
			this.loadLazy();
		}

		return super.hashCode();
	}

	/**
	 * Produces name=value pairs joined by ";", such as "ba101id=7;ba101versao=1;…", with
	 * references shown as ids. Only the eighteen base properties are walked, so custom values in
	 * the array are not printed.
	 */
	@Override
	public String toString() {
		if(isLazy()){
			this.loadLazy();
		}

		int cont = 0;
		StringBuilder sb = new StringBuilder();
		Object[] values = this.ormGetValores();

		for (PropriedadeVO pro : this.propriedades) {
			if(cont != 0){
				sb.append(";");
			}
			sb.append(pro.getNome()).append("=").append(values[cont]);
			cont++;
		}
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {		
	}

}
