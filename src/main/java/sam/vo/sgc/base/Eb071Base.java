/*
 * Maps one database row of nineteen columns onto an entity object whose related rows (a lote, a
 * standard entry, two accounts and an optional entity) are held as lazy stubs and whose children
 * are held in a set of Eb0711 records. The column list in propriedades fixes one shared index
 * order that ormQueryCreate reads by, ormGetValores writes by, and every setter reports changes
 * by. An instance built with lazy set holds only its id until a getter, a setter, equals, hashCode
 * or toString runs; loadLazy then fetches the full row and copies it in. Joins are built once by
 * reflection and cached, and the child set joins are marked cascade so they are handled along with
 * this record.
 */
package sam.vo.sgc.base;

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
import cadastro.Ab21;
import cadastro.Ab24;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab21Base;
import sam.vo.cgs.base.Ab24Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;
import sam.vo.sgc.Eb0711;

public abstract class Eb071Base extends EntidadeMultitec {

	/**
	 * Column order here is the contract for the whole class: position n names the column read at
	 * idx + n in ormQueryCreate, written at sq[n] in ormGetValores and passed to
	 * informeAlteracao(n) by its setter. Custom fields, when present, follow at position 19
	 * onward.
	 */
	PropriedadeVO[] propriedades = {
	new PropriedadeVO("eb071id", 		Types.BIGINT),
	new PropriedadeVO("eb071versao", 	Types.INTEGER),
	new PropriedadeVO("eb071lote", 		Types.BIGINT),
	new PropriedadeVO("eb071lct", 		Types.INTEGER),
	new PropriedadeVO("eb071lcp", 		Types.BIGINT),
	new PropriedadeVO("eb071data", 		Types.DATE),
	new PropriedadeVO("eb071ctadeb", 	Types.BIGINT),
	new PropriedadeVO("eb071ctacred", 	Types.BIGINT),
	new PropriedadeVO("eb071ctacc", 	Types.INTEGER),
	new PropriedadeVO("eb071valor", 	Types.DOUBLE),
	new PropriedadeVO("eb071historico", Types.VARCHAR),
	new PropriedadeVO("eb071ci", 		Types.INTEGER),
	new PropriedadeVO("eb071docent", 	Types.BIGINT),
	new PropriedadeVO("eb071docnome", 	Types.VARCHAR),
	new PropriedadeVO("eb071docnum", 	Types.INTEGER),
	new PropriedadeVO("eb071docser", 	Types.VARCHAR),
	new PropriedadeVO("eb071docdata", 	Types.DATE),
	new PropriedadeVO("eb071docemit", 	Types.VARCHAR),
	new PropriedadeVO("eb071docobs", 	Types.VARCHAR)	};

	/**
	 * Built on first use by criaRelacionamentos and reused afterwards.
	 */
	private List<Relacionamento> joins;
	
	/** PK Unico por extenso */
	protected java.lang.Long eb071id;
	/** Versão do cadastro */
	protected java.lang.Integer eb071versao;
	/** FK Lote Contabil */
	protected Eb07 eb07; 
		/**
		 * Together with the lote this value is the only data equals and hashCode compare.
		 */
		protected java.lang.Integer eb071lct;
	/** FK Lancamento Contabil Padrao */
	protected Ab24 ab24; 
	/** Data de referencia do lancamento */
	protected java.util.Date eb071data;
	/** FK Conta Debitada */
	protected Ab21 ab21ByEb071ctadeb; 
	/** FK Conta Creditada */
	protected Ab21 ab21ByEb071ctacred; 
	protected java.lang.Integer eb071ctacc;
	/** Valor */
	protected Decimal eb071valor;
	/** Historico */
	protected java.lang.String eb071historico;
	protected java.lang.Integer eb071ci;
	/** FK Entidade */
	protected Ab80 ab80; 
	protected java.lang.String eb071docnome;
	/** Numero */
	protected java.lang.Integer eb071docnum;
	/** Serie */
	protected java.lang.String eb071docser;
	/** Data de emissao */
	protected java.util.Date eb071docdata;
	/** Enviado por */
	protected java.lang.String eb071docemit;
	/** Observacao */
	protected java.lang.String eb071docobs;
	/**
	 * Starts as an EmptySet placeholder that stands for not yet loaded. It is swapped for a real
	 * set by getEb0711s or addToEb0711s.
	 */
	protected Set<Eb0711> eb0711s;

	/**
	 * The version starts at 1 and the children start unloaded. Nothing else is read here, so a
	 * lazy instance holds just its id until first access.
	 */
	public Eb071Base(Long eb071id, boolean lazy) { 
		super(lazy);
		this.eb071id = eb071id;
		this.eb071versao = 1; 
		this.eb0711s = new EmptySet<Eb0711>(); 
	}


	/** PK Unico por extenso */
	public java.lang.Long getEb071id() {
		return eb071id;
	}

	public void setEb071id(java.lang.Long eb071id) {
		this.eb071id = eb071id;
	}

	/** Versão do cadastro */
	public java.lang.Integer getEb071versao() {
	if (isLazy()) loadLazy();
		return eb071versao;
	}

	public void setEb071versao(java.lang.Integer eb071versao) {
	if (isLazy()) loadLazy();
		// A change is reported only for a record that already has an id and only when the value
		// really differs; 2 is the position of eb071versao in propriedades. The same pattern
		// repeats in every setter below with its own position, e.g. setEb071data uses 6.
		if (this.getValorId() != null && !isEquals(this.eb071versao , eb071versao )) this.informeAlteracao(2);
		this.eb071versao = eb071versao;
	}

	/** FK Lote Contabil */
	public Eb07 getEb07() {
	if (isLazy()) loadLazy();
		return eb07;
	}

	public void setEb07(Eb07Base instance) {
	if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.eb07 , instance )) this.informeAlteracao(3);
		// The parameter is the base type, so the cast fails at runtime for a base instance that is
		// not an Eb07.
		this.eb07 = (Eb07)instance;
	}

	public java.lang.Integer getEb071lct() {
	if (isLazy()) loadLazy();
		return eb071lct;
	}

	public void setEb071lct(java.lang.Integer eb071lct) {
	if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.eb071lct , eb071lct )) this.informeAlteracao(4);
		this.eb071lct = eb071lct;
	}

	/** FK Lancamento Contabil Padrao */
	public Ab24 getAb24() {
	if (isLazy()) loadLazy();
		return ab24;
	}

	public void setAb24(Ab24Base instance) {
	if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab24 , instance )) this.informeAlteracao(5);
		this.ab24 = (Ab24)instance;
	}

	/** Data de referencia do lancamento */
	public java.util.Date getEb071data() {
	if (isLazy()) loadLazy();
		return eb071data;
	}

	public void setEb071data(java.util.Date eb071data) {
	if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.eb071data , eb071data )) this.informeAlteracao(6);
		this.eb071data = eb071data;
	}

	/** FK Conta Debitada */
	public Ab21 getAb21ByEb071ctadeb() {
	if (isLazy()) loadLazy();
		return ab21ByEb071ctadeb;
	}

	public void setAb21ByEb071ctadeb(Ab21Base instance) {
	if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab21ByEb071ctadeb , instance )) this.informeAlteracao(7);
		this.ab21ByEb071ctadeb = (Ab21)instance;
	}

	/** FK Conta Creditada */
	public Ab21 getAb21ByEb071ctacred() {
	if (isLazy()) loadLazy();
		return ab21ByEb071ctacred;
	}

	public void setAb21ByEb071ctacred(Ab21Base instance) {
	if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab21ByEb071ctacred , instance )) this.informeAlteracao(8);
		this.ab21ByEb071ctacred = (Ab21)instance;
	}

	public java.lang.Integer getEb071ctacc() {
	if (isLazy()) loadLazy();
		return eb071ctacc;
	}

	public void setEb071ctacc(java.lang.Integer eb071ctacc) {
	if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.eb071ctacc , eb071ctacc )) this.informeAlteracao(9);
		this.eb071ctacc = eb071ctacc;
	}

	/** Valor */
	public Decimal getEb071valor() {
	if (isLazy()) loadLazy();
		return eb071valor;
	}

	public void setEb071valor(Decimal eb071valor) {
	if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.eb071valor , eb071valor )) this.informeAlteracao(10);
		this.eb071valor = eb071valor;
	}

	/** Historico */
	public java.lang.String getEb071historico() {
	if (isLazy()) loadLazy();
		return eb071historico;
	}

	public void setEb071historico(java.lang.String eb071historico) {
	if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.eb071historico , eb071historico )) this.informeAlteracao(11);
		this.eb071historico = eb071historico;
	}

	public java.lang.Integer getEb071ci() {
	if (isLazy()) loadLazy();
		return eb071ci;
	}

	public void setEb071ci(java.lang.Integer eb071ci) {
	if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.eb071ci , eb071ci )) this.informeAlteracao(12);
		this.eb071ci = eb071ci;
	}

	/** FK Entidade */
	public Ab80 getAb80() {
	if (isLazy()) loadLazy();
		return ab80;
	}

	public void setAb80(Ab80Base instance) {
	if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab80 , instance )) this.informeAlteracao(13);
		this.ab80 = (Ab80)instance;
	}

	public java.lang.String getEb071docnome() {
	if (isLazy()) loadLazy();
		return eb071docnome;
	}

	public void setEb071docnome(java.lang.String eb071docnome) {
	if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.eb071docnome , eb071docnome )) this.informeAlteracao(14);
		this.eb071docnome = eb071docnome;
	}

	/** Numero */
	public java.lang.Integer getEb071docnum() {
	if (isLazy()) loadLazy();
		return eb071docnum;
	}

	public void setEb071docnum(java.lang.Integer eb071docnum) {
	if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.eb071docnum , eb071docnum )) this.informeAlteracao(15);
		this.eb071docnum = eb071docnum;
	}

	/** Serie */
	public java.lang.String getEb071docser() {
	if (isLazy()) loadLazy();
		return eb071docser;
	}

	public void setEb071docser(java.lang.String eb071docser) {
	if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.eb071docser , eb071docser )) this.informeAlteracao(16);
		this.eb071docser = eb071docser;
	}

	/** Data de emissao */
	public java.util.Date getEb071docdata() {
	if (isLazy()) loadLazy();
		return eb071docdata;
	}

	public void setEb071docdata(java.util.Date eb071docdata) {
	if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.eb071docdata , eb071docdata )) this.informeAlteracao(17);
		this.eb071docdata = eb071docdata;
	}

	/** Enviado por */
	public java.lang.String getEb071docemit() {
	if (isLazy()) loadLazy();
		return eb071docemit;
	}

	public void setEb071docemit(java.lang.String eb071docemit) {
	if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.eb071docemit , eb071docemit )) this.informeAlteracao(18);
		this.eb071docemit = eb071docemit;
	}

	/** Observacao */
	public java.lang.String getEb071docobs() {
	if (isLazy()) loadLazy();
		return eb071docobs;
	}

	public void setEb071docobs(java.lang.String eb071docobs) {
	if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.eb071docobs , eb071docobs )) this.informeAlteracao(19);
		this.eb071docobs = eb071docobs;
	}



		public Set<Eb0711> getEb0711s() {
		if (isLazy()) loadLazy();
			// The first call replaces the placeholder with the set the DAO loads by matching the
			// child column eb0711lct against this record; later calls return that same set.
			if(this.eb0711s instanceof EmptySet)this.eb0711s = new EntidadeMultitecDAO().getSetLazy(this,"eb0711lct", Eb0711.class);
			return this.eb0711s;
		}

		public void setEb0711s(Set<Eb0711> eb0711s) {
			// Assigns the set directly, with no lazy load and no change report.
			this.eb0711s = eb0711s;
		}

		public void addToEb0711s(Eb0711 instance) {
			// A null child is ignored.
			if(instance == null) return;
			if (isLazy()) loadLazy();
			if(this.eb0711s == null) this.eb0711s = new PersistSet<Eb0711>(Eb0711.class);
			// While this record is being filled by a lazy load, a fresh empty set is used.
			// Otherwise the stored children are fetched first, so the new child joins them instead
			// of replacing them.
			if(this.eb0711s instanceof EmptySet){
				if(inLoadLazy)
					this.eb0711s = new PersistSet<Eb0711>(Eb0711.class);
				else
					this.eb0711s = new EntidadeMultitecDAO().getSetLazy(this,"eb0711lct", Eb0711.class);
			}
			// The child is pointed back at this record before it goes into the set.
			instance.setEb071(this);
			this.eb0711s.add(instance);
		}


	@Override
	@SuppressWarnings("unchecked")
	public  void ormQueryCreate(IResultSetControl rs,int idx) throws Exception{
		// Reads columns starting at offset idx in the order of propriedades, so with idx 1 the id
		// comes from column 1 and the first custom field from column 20.
		this.eb071id = rs.getLong(idx + 0);
		this.eb071versao = rs.getInteger(idx + 1);
		// The lote and both accounts always get a lazy stub, even when the column is null.
		this.eb07 = new Eb07(rs.getLong(idx + 2), true);
		this.eb071lct = rs.getInteger(idx + 3);
		// The standard entry and the entity (below) stay null when their column is null and are
		// otherwise lazy stubs.
		this.ab24 = rs.getLong(idx + 4)==null? null : new Ab24(rs.getLong(idx + 4), true);
		this.eb071data = rs.getDate(idx + 5);
		this.ab21ByEb071ctadeb = new Ab21(rs.getLong(idx + 6), true);
		this.ab21ByEb071ctacred = new Ab21(rs.getLong(idx + 7), true);
		this.eb071ctacc = rs.getInteger(idx + 8);
		this.eb071valor = rs.getDecimal(idx + 9);
		this.eb071historico = rs.getString(idx + 10);
		this.eb071ci = rs.getInteger(idx + 11);
		this.ab80 = rs.getLong(idx + 12)==null? null : new Ab80(rs.getLong(idx + 12), true);
		this.eb071docnome = rs.getString(idx + 13);
		this.eb071docnum = rs.getInteger(idx + 14);
		this.eb071docser = rs.getString(idx + 15);
		this.eb071docdata = rs.getDate(idx + 16);
		this.eb071docemit = rs.getString(idx + 17);
		this.eb071docobs = rs.getString(idx + 18);

		// Custom field values follow the nineteen fixed columns, one column per custom field in
		// the order getCustomFields returns them.
		PropriedadeCustom[] custom = super.getCustomFields(getClass());
		if(custom!=null){
	  		  for (int i = 0; i< custom.length; i++) {
			  this.setCustomFieldValue(custom[i].getNome(), rs.getObject(idx + 19+i, MultiSQLType.NO_TYPED),false);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void loadLazy() {
		try {
			// Fetches the complete row for this class and id and copies it into this object.
			EntidadeMultitec me = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			// This exception is caught just below and wrapped, so callers always see the wrapped
			// message with this one as its cause.
			if(me == null)throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			this.ormDuplicarLazy(me);
			// Cleared only after the copy succeeds, so a failed load leaves the object lazy and
			// the next access tries again.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy) {
		// Fails with ClassCastException if given anything other than an Eb071. Related objects and
		// the child set are shared by reference with the source, not copied.
		Eb071 nObj = (Eb071)lazy ;
		this.eb071id = nObj.eb071id;
		this.eb071versao = nObj.eb071versao;
		this.eb07 = nObj.eb07;
		this.eb071lct = nObj.eb071lct;
		this.ab24 = nObj.ab24;
		this.eb071data = nObj.eb071data;
		this.ab21ByEb071ctadeb = nObj.ab21ByEb071ctadeb;
		this.ab21ByEb071ctacred = nObj.ab21ByEb071ctacred;
		this.eb071ctacc = nObj.eb071ctacc;
		this.eb071valor = nObj.eb071valor;
		this.eb071historico = nObj.eb071historico;
		this.eb071ci = nObj.eb071ci;
		this.ab80 = nObj.ab80;
		this.eb071docnome = nObj.eb071docnome;
		this.eb071docnum = nObj.eb071docnum;
		this.eb071docser = nObj.eb071docser;
		this.eb071docdata = nObj.eb071docdata;
		this.eb071docemit = nObj.eb071docemit;
		this.eb071docobs = nObj.eb071docobs;
		this.eb0711s = nObj.eb0711s;

		PropriedadeCustom[] custom = super.getCustomFields(getClass());
		if(custom!=null){
	  		  for (int i = 0; i< custom.length; i++) {
				this.setCustomFieldValue(custom[i].getNome(), nObj.getCustomFieldValue(custom[i].getNome()),false);
			}
		}

	}

	@Override
	public Object[] ormGetValores() {
		// Sized by ormGetPropriedades, so the array also has room for custom fields after index
		// 18.
		Object[] sq = new Object[this.ormGetPropriedades().length];
		// Values come through the getters, so calling this on a lazy instance first loads it.
		sq[0] = this.getEb071id();
		sq[1] = this.getEb071versao();
		// Related objects are reduced to their ids, and null stays null.
		sq[2] = this.getEb07()==null?null:this.getEb07().getValorId();
		sq[3] = this.getEb071lct();
		sq[4] = this.getAb24()==null?null:this.getAb24().getValorId();
		// Dates are turned into java.sql.Date for the driver. This keeps the instant but changes
		// the type.
		sq[5] = this.getEb071data()==null?null:new java.sql.Date(this.getEb071data().getTime());
		sq[6] = this.getAb21ByEb071ctadeb()==null?null:this.getAb21ByEb071ctadeb().getValorId();
		sq[7] = this.getAb21ByEb071ctacred()==null?null:this.getAb21ByEb071ctacred().getValorId();
		sq[8] = this.getEb071ctacc();
		sq[9] = this.getEb071valor();
		sq[10] = this.getEb071historico();
		sq[11] = this.getEb071ci();
		sq[12] = this.getAb80()==null?null:this.getAb80().getValorId();
		sq[13] = this.getEb071docnome();
		sq[14] = this.getEb071docnum();
		sq[15] = this.getEb071docser();
		sq[16] = this.getEb071docdata()==null?null:new java.sql.Date(this.getEb071docdata().getTime());
		sq[17] = this.getEb071docemit();
		sq[18] = this.getEb071docobs();

		PropriedadeCustom[] custom = super.getCustomFields(getClass());
		if(custom!=null){
		  for (int i = 0; i< custom.length; i++) {
			  sq[19+i] = 	this.getCustomFieldValue(custom[i].getNome());
			}
		}

		return sq;
	}
	
	@Override
	public String getCampoId() {
		return "eb071id";
	}


	@Override
	public Long getValorId(){
		return this.eb071id;
	}

	@Override
	public void ormSetValorId(Long eb071id) {
		this.eb071id= eb071id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "eb071versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a version change on a record with an id is reported like any
		// other edit.
		this.setEb071versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		return this.eb071versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {

		// With custom fields the fixed columns are combined with them. Without them the base array
		// itself is returned.
		if(super.getCustomFields(getClass())!=null)
			return this.criaPropriedadesAgrupadas(this.propriedades);

		return this.propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "eb_sequence";
	}

	@Override
	public int ormGetIndexId(int valor) {
		// Positions are used unchanged, because the id column is at position 0.
		return 0 + valor;
	}

	@SuppressWarnings("unchecked")
	private List<Relacionamento> criaRelacionamentos(){
		// Five references to other rows and one child collection, six joins in all.
		List<Relacionamento> ideais = new ArrayList<Relacionamento>(6);
		try{
			Relacionamento join;

			join = new Relacionamento();
			join = new Relacionamento();
			// Each join pairs a column of this row with the key column of the other entity and
			// names the setter that receives the loaded object. The setters are found by
			// reflection, so renaming one or changing its parameter type makes this method throw.
			join.setJoinName("eb07");
			join.setEntidadeDoParametro(new Eb07());
			join.setColunaObjeto("eb071lote");
			join.setColunaParametro("eb07id");
			join.setMetodo(this.getClass().getMethod("setEb07", new Class[]{Eb07Base.class}));
			ideais.add(join);
			join = new Relacionamento();
			join.setJoinName("ab24");
			join.setEntidadeDoParametro(new Ab24());
			join.setColunaObjeto("eb071lcp");
			join.setColunaParametro("ab24id");
			join.setMetodo(this.getClass().getMethod("setAb24", new Class[]{Ab24Base.class}));
			ideais.add(join);
			join = new Relacionamento();
			join.setJoinName("ab21ByEb071ctadeb");
			join.setEntidadeDoParametro(new Ab21());
			join.setColunaObjeto("eb071ctadeb");
			join.setColunaParametro("ab21id");
			join.setMetodo(this.getClass().getMethod("setAb21ByEb071ctadeb", new Class[]{Ab21Base.class}));
			ideais.add(join);
			join = new Relacionamento();
			join.setJoinName("ab21ByEb071ctacred");
			join.setEntidadeDoParametro(new Ab21());
			join.setColunaObjeto("eb071ctacred");
			join.setColunaParametro("ab21id");
			join.setMetodo(this.getClass().getMethod("setAb21ByEb071ctacred", new Class[]{Ab21Base.class}));
			ideais.add(join);
			join = new Relacionamento();
			join.setJoinName("ab80");
			join.setEntidadeDoParametro(new Ab80());
			join.setColunaObjeto("eb071docent");
			join.setColunaParametro("ab80id");
			join.setMetodo(this.getClass().getMethod("setAb80", new Class[]{Ab80Base.class}));
			ideais.add(join);
			join = new Relacionamento();
			join.setJoinName("eb0711s");
			// The only cascade join. Its method is addToEb0711s, so loaded children are added one
			// by one instead of assigned as a set.
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Eb0711());
			join.setColunaObjeto("eb071id");
			join.setColunaParametro("eb0711lct");
			// The parameter type is taken from the runtime class of the sample Eb0711, which must
			// match the declared parameter of addToEb0711s.
			join.setMetodo(this.getClass().getMethod("addToEb0711s", new Class[]{join.getEntidadeDoParametro().getClass()}));
			ideais.add(join);

			// Read-only, because the list is cached in joins and shared by all callers.
			return Collections.unmodifiableList(ideais);
			

		}catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(this.joins == null) this.joins = this.criaRelacionamentos();
		return this.joins;
	}
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> lista = new ArrayList<Collection>();
		// Reads the field directly without loading, so children that were never fetched or added
		// are left out of the cascade.
		if(!(this.eb0711s instanceof EmptySet)){
			lista.add(this.eb0711s);
		}
		return lista;
	}
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(this.joins == null)this.joins = this.criaRelacionamentos();
		for (Relacionamento join :this.joins){
			// Names match case-insensitively, so "AB24" finds ab24. An unknown name returns null.
			if(join.getJoinName().equalsIgnoreCase(joinName)) return join;
		}
 		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(this.joins == null) this.joins = this.criaRelacionamentos();
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento join : this.joins) {
			// For this class the result holds only the eb0711s join.
			if(join.isCascadeJoin()) lista.add(join);
		}
		return lista;
	}

	@Override
    @SuppressWarnings("unchecked")
	public boolean equals(Object obj) {
		// Only this side is loaded here. The other object is read through its getters, which load
		// it if needed.
		if(isLazy()) loadLazy();
	        if (this == obj) return true;
	        if (null == obj) return false;
	        if (getClass() != obj.getClass()) return false;

	        // Two records are equal when they have the same lote id and the same eb071lct,
	        // whatever their other fields hold. A null lote, a lote with a null id, and a null
	        // eb071lct each match only the same null on the other side.
	        Eb071 castedObj = (Eb071) obj;
			if (this.eb07 == null) {
	
				if (castedObj.getEb07() != null) return false;
	
			} else if (castedObj.getEb07() == null) return false;
			  else {
	
				if (this.eb07.getValorId() == null) {
	
					if (castedObj.getEb07().getValorId() != null) return false;
	
				} else if (!this.eb07.getValorId().equals(castedObj.getEb07().getValorId())) return false;
	
			}
			if (this.eb071lct == null) {
	
				if (castedObj.getEb071lct() != null) return false;
	
			} else if (!this.eb071lct.equals(castedObj.getEb071lct())) return false;
	
	
	      return true;
	}

	@Override
	public int hashCode() {
		if(isLazy()) loadLazy();
	        StringBuffer sb = new StringBuffer("");
			// Hashes the lote id and eb071lct joined as text, consistent with equals. Lote 12 with
			// eb071lct 3 gives "123", the same as lote 1 with eb071lct 23. Such collisions are
			// allowed, because equals still tells them apart.
			sb.append(this.eb07 == null || this.eb07.getValorId() == null ? "" : this.eb07.getValorId());
			sb.append(this.eb071lct == null ? "" : this.eb071lct);
		return sb.toString().hashCode();
	}

	@Override
	public String toString() {
		if(isLazy()) loadLazy();
		int index = 0;
		StringBuilder build = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Walks only the nineteen fixed columns, so custom fields are left out. The result reads
		// like eb071id=…;eb071versao=…, with related rows shown by their ids.
		for (PropriedadeVO p: this.propriedades) {
			if (index!=0)build.append(";");
			build.append(p.getNome()).append("=").append(valores[index]);
			index++;
		}
		return build.toString();
	}
	@Override
	public void validar() throws ValidacaoCadastroException{ }
}
