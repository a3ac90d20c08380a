/*
 * Maps one database row with 24 columns, plus any configured custom fields, onto a lazily loadable
 * entity that also owns three child collections. A lazy instance holds only its id; the first
 * getter, setter, equals, hashCode or toString call loads the full record through
 * EntidadeMultitecDAO and copies it in via ormDuplicarLazy. Rows are read into the fields in
 * ormQueryCreate and written back out in ormGetValores, both in the order of the propriedades
 * array. Setters report a changed property by its one-based position in that array.
 * Reflection-built Relacionamento entries tell the persistence layer which column links to which
 * parent, and which child sets are saved in cascade.
 */
package sam.vo.scf.base;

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
import cadastro.Ab49;
import sam.vo.cgs.base.Ab49Base;
import sam.vo.scf.Da02;
import sam.vo.scf.Da10;
import sam.vo.scf.Da20;
import sam.vo.scf.Da201;
import sam.vo.scf.Da2011;
import sam.vo.scf.Da2012;
import sam.vo.scf.Da2013;
import sam.vo.scf.Da40;

/**
 * Abstract base; ormDuplicarLazy and equals cast to the concrete Da201, so copying and equality
 * only work between Da201 instances.
 */
public abstract class Da201Base extends EntidadeMultitec {

	/**
	 * The order of these 24 entries fixes the column offsets read in ormQueryCreate, the slots
	 * written in ormGetValores and the numbers passed to informeAlteracao. Reordering one entry
	 * means changing all three. The six BIGINT columns da201movim, da201codlct, da201ctac,
	 * da201docum, da201empsgc and da201adiant store the ids of the referenced entities, as
	 * criaRelacionamentos declares.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("da201id",Types.BIGINT),
		new PropriedadeVO("da201versao",Types.INTEGER),
		new PropriedadeVO("da201movim",Types.BIGINT),
		new PropriedadeVO("da201lct",Types.INTEGER),
		new PropriedadeVO("da201codlct",Types.BIGINT),
		new PropriedadeVO("da201descr",Types.VARCHAR),
		new PropriedadeVO("da201ctac",Types.BIGINT),
		new PropriedadeVO("da201dc",Types.INTEGER),
		new PropriedadeVO("da201docum",Types.BIGINT),
		new PropriedadeVO("da201dtpgto",Types.DATE),
		new PropriedadeVO("da201dtbaixa",Types.DATE),
		new PropriedadeVO("da201valorq",Types.DOUBLE),
		new PropriedadeVO("da201multaq",Types.DOUBLE),
		new PropriedadeVO("da201jurosq",Types.DOUBLE),
		new PropriedadeVO("da201encargosq",Types.DOUBLE),
		new PropriedadeVO("da201descontoq",Types.DOUBLE),
		new PropriedadeVO("da201liquidoq",Types.DOUBLE),
		new PropriedadeVO("da201ci",Types.INTEGER),
		new PropriedadeVO("da201hist",Types.VARCHAR),
		new PropriedadeVO("da201agrup",Types.INTEGER),
		new PropriedadeVO("da201nominal",Types.VARCHAR),
		new PropriedadeVO("da201empsgc",Types.BIGINT),
		new PropriedadeVO("da201adiant",Types.BIGINT),
		new PropriedadeVO("da201du",Types.VARCHAR)
	};
	
	/**
	 * Built on first use by criaRelacionamentos and then reused; it stays null until one of the
	 * ormGet…Relacionamento methods runs.
	 */
	private java.util.List<Relacionamento> joins;

	protected Long da201id;
	protected Integer da201versao;
	protected Da20 da20;
	protected Integer da201lct;
	protected Ab49 ab49;
	protected String da201descr;
	protected Da10 da10;
	protected Integer da201dc;
	protected Da02 da02;
	protected Date da201dtpgto;
	protected Date da201dtbaixa;
	protected Decimal da201valorq;
	protected Decimal da201multaq;
	protected Decimal da201jurosq;
	protected Decimal da201encargosq;
	protected Decimal da201descontoq;
	protected Decimal da201liquidoq;
	protected Integer da201ci;
	protected String da201hist;
	protected Integer da201agrup;
	protected String da201nominal;
	protected Aa65 aa65;
	protected Da40 da40;
	protected String da201du;
	/**
	 * Each child set starts as an EmptySet marker meaning "not fetched yet", as opposed to a real,
	 * possibly empty, set.
	 */
	protected Set<Da2011> da2011s;
	protected Set<Da2012> da2012s;
	protected Set<Da2013> da2013s;

	/**
	 * The id may be null for a record not yet saved. With isLazy true, only the id is meaningful
	 * until loadLazy runs.
	 */
	public Da201Base(Long id,boolean isLazy) {
		super(isLazy);
		da201id = id;
		// New instances start at version 1. ormGetValorVersao unboxes this field, so it must not
		// be null when that method runs.
		da201versao = 1;
		
		// The EmptySet markers make the getters and addTo methods fetch the children from the
		// database on first access instead of treating them as empty.
		da2011s = new EmptySet<Da2011>();
		da2012s = new EmptySet<Da2012>();
		da2013s = new EmptySet<Da2013>();
	}

	/**
	 * Reads the id without triggering a lazy load, since a lazy instance already holds its id;
	 * getValorId works the same way.
	 */
	public Long getDa201id() {
		return da201id;
	}

	/**
	 * Changes the id without a lazy load or change notice. A later loadLazy would look up the
	 * record under this new id.
	 */
	public void setDa201id(Long t) {
		da201id = t;
	}

	/**
	 * Every getter below follows this pattern: load the full record first if the instance is still
	 * lazy, so the returned value is the stored one and not an unset field.
	 */
	public Integer getDa201versao() {
		if(isLazy())
			loadLazy();

		return da201versao;
	}
	
	/**
	 * Loading before comparing matters: if the load ran after the assignment, ormDuplicarLazy
	 * would overwrite the new value with the stored one.
	 */
	public void setDa201versao(Integer t) {
		if(isLazy())
			loadLazy();

		// Changes are reported only for records that already have an id; unsaved records report
		// nothing. The number is the property's one-based position in propriedades, e.g.
		// da201versao is entry index 1, so it passes 2.
		if(getValorId()!=null && !isEquals(da201versao, t))
			this.informeAlteracao(2);
		da201versao = t;
	}
	
	public Da20 getDa20() {
		if(isLazy())
			loadLazy();

		return da20;
	}
	
	/**
	 * Accepts the base type and casts it to Da20, so passing a Da20Base that is not a Da20 fails
	 * with ClassCastException after the change has already been reported. The reflection lookup in
	 * criaRelacionamentos depends on this parameter type.
	 */
	public void setDa20(Da20Base t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(da20, t))
			this.informeAlteracao(3);
		// Position 3 matches da201movim, the column that stores this reference's id.
		da20 = (Da20)t;
	}
	
	public Integer getDa201lct() {
		if(isLazy())
			loadLazy();

		return da201lct;
	}
	
	public void setDa201lct(Integer t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(da201lct, t))
			this.informeAlteracao(4);
		da201lct = t;
	}
	
	public Ab49 getAb49() {
		if(isLazy())
			loadLazy();

		return ab49;
	}
	
	public void setAb49(Ab49Base t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(ab49, t))
			this.informeAlteracao(5);
		ab49 = (Ab49)t;
	}
	
	public String getDa201descr() {
		if(isLazy())
			loadLazy();

		return da201descr;
	}
	
	public void setDa201descr(String t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(da201descr, t))
			this.informeAlteracao(6);
		da201descr = t;
	}
	
	public Da10 getDa10() {
		if(isLazy())
			loadLazy();

		return da10;
	}
	
	public void setDa10(Da10Base t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(da10, t))
			this.informeAlteracao(7);
		da10 = (Da10)t;
	}
	
	public Integer getDa201dc() {
		if(isLazy())
			loadLazy();

		return da201dc;
	}
	
	public void setDa201dc(Integer t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(da201dc, t))
			this.informeAlteracao(8);
		da201dc = t;
	}
	
	public Da02 getDa02() {
		if(isLazy())
			loadLazy();

		return da02;
	}
	
	public void setDa02(Da02Base t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(da02, t))
			this.informeAlteracao(9);
		da02 = (Da02)t;
	}
	
	public Date getDa201dtpgto() {
		if(isLazy())
			loadLazy();

		return da201dtpgto;
	}
	
	public void setDa201dtpgto(Date t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(da201dtpgto, t))
			this.informeAlteracao(10);
		da201dtpgto = t;
	}
	
	public Date getDa201dtbaixa() {
		if(isLazy())
			loadLazy();

		return da201dtbaixa;
	}
	
	public void setDa201dtbaixa(Date t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(da201dtbaixa, t))
			this.informeAlteracao(11);
		da201dtbaixa = t;
	}
	
	public Decimal getDa201valorq() {
		if(isLazy())
			loadLazy();

		return da201valorq;
	}
	
	public void setDa201valorq(Decimal t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(da201valorq, t))
			this.informeAlteracao(12);
		da201valorq = t;
	}
	
	public Decimal getDa201multaq() {
		if(isLazy())
			loadLazy();

		return da201multaq;
	}
	
	public void setDa201multaq(Decimal t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(da201multaq, t))
			this.informeAlteracao(13);
		da201multaq = t;
	}
	
	public Decimal getDa201jurosq() {
		if(isLazy())
			loadLazy();

		return da201jurosq;
	}
	
	public void setDa201jurosq(Decimal t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(da201jurosq, t))
			this.informeAlteracao(14);
		da201jurosq = t;
	}
	
	public Decimal getDa201encargosq() {
		if(isLazy())
			loadLazy();

		return da201encargosq;
	}
	
	public void setDa201encargosq(Decimal t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(da201encargosq, t))
			this.informeAlteracao(15);
		da201encargosq = t;
	}
	
	public Decimal getDa201descontoq() {
		if(isLazy())
			loadLazy();

		return da201descontoq;
	}
	
	public void setDa201descontoq(Decimal t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(da201descontoq, t))
			this.informeAlteracao(16);
		da201descontoq = t;
	}
	
	public Decimal getDa201liquidoq() {
		if(isLazy())
			loadLazy();

		return da201liquidoq;
	}
	
	public void setDa201liquidoq(Decimal t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(da201liquidoq, t))
			this.informeAlteracao(17);
		da201liquidoq = t;
	}
	
	public Integer getDa201ci() {
		if(isLazy())
			loadLazy();

		return da201ci;
	}
	
	public void setDa201ci(Integer t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(da201ci, t))
			this.informeAlteracao(18);
		da201ci = t;
	}
	
	public String getDa201hist() {
		if(isLazy())
			loadLazy();

		return da201hist;
	}
	
	public void setDa201hist(String t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(da201hist, t))
			this.informeAlteracao(19);
		da201hist = t;
	}
	
	public Integer getDa201agrup() {
		if(isLazy())
			loadLazy();

		return da201agrup;
	}
	
	public void setDa201agrup(Integer t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(da201agrup, t))
			this.informeAlteracao(20);
		da201agrup = t;
	}
	
	public String getDa201nominal() {
		if(isLazy())
			loadLazy();

		return da201nominal;
	}
	
	public void setDa201nominal(String t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(da201nominal, t))
			this.informeAlteracao(21);
		da201nominal = t;
	}
	
	public Aa65 getAa65() {
		if(isLazy())
			loadLazy();

		return aa65;
	}
	
	public void setAa65(Aa65Base t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(aa65, t))
			this.informeAlteracao(22);
		aa65 = (Aa65)t;
	}
	
	public Da40 getDa40() {
		if(isLazy())
			loadLazy();

		return da40;
	}
	
	public void setDa40(Da40Base t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(da40, t))
			this.informeAlteracao(23);
		da40 = (Da40)t;
	}
	
	public String getDa201du() {
		if(isLazy())
			loadLazy();

		return da201du;
	}
	
	public void setDa201du(String t) {
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(da201du, t))
			this.informeAlteracao(24);
		da201du = t;
	}
	
	/**
	 * On the first call, replaces the EmptySet marker with the set from getSetLazy, queried by the
	 * child column da2011lct. Later calls return that same set. The Da2012 and Da2013 getters do
	 * the same with their own columns.
	 */
	public Set<Da2011> getDa2011s() {
		if(isLazy())
			loadLazy();

		// A set installed through setDa2011s or loaded from another instance is kept as is; only
		// the marker triggers the query.
		if(da2011s instanceof EmptySet)
			da2011s = new EntidadeMultitecDAO().getSetLazy(this, "da2011lct", Da2011.class);
		return da2011s;
	}
	
	/**
	 * Replaces the set directly, with no lazy load and no change notice. Any set that is not an
	 * EmptySet will never be re-queried by the getter.
	 */
	public void setDa2011s(Set<Da2011> da2011s) {
		this.da2011s = da2011s;
	}

	/**
	 * Used both by callers and, via reflection, by the cascade relationship built in
	 * criaRelacionamentos. A null child is ignored.
	 */
	public void addToDa2011s(Da2011 da201) {
		if (da201==null)
			return;
		if (isLazy()) loadLazy();
			
		// Recovers from a set that was cleared to null by starting an empty PersistSet.
		if(da2011s==null)
			da2011s = new PersistSet<Da2011>(Da2011.class);
			
		// While the inherited inLoadLazy flag is set, starts an empty PersistSet instead of
		// querying. Otherwise it loads the existing children first, so the new child is added
		// alongside them rather than replacing them.
		if(da2011s instanceof EmptySet)
			if(inLoadLazy)
				da2011s = new PersistSet<Da2011>(Da2011.class);
			else
				da2011s = new EntidadeMultitecDAO().getSetLazy(this,"da2011lct",Da2011.class);

		// Points the child back at this parent before adding it, so the child carries the link
		// that the da2011lct column is built from.
		da201.setDa201(this);
		da2011s.add(da201);
	}
	
	public Set<Da2012> getDa2012s() {
		if(isLazy())
			loadLazy();

		if(da2012s instanceof EmptySet)
			da2012s = new EntidadeMultitecDAO().getSetLazy(this, "da2012lct", Da2012.class);
		return da2012s;
	}
	
	public void setDa2012s(Set<Da2012> da2012s) {
		this.da2012s = da2012s;
	}

	/**
	 * Same steps as addToDa2011s, applied to the Da2012 set and its da2012lct column.
	 */
	public void addToDa2012s(Da2012 da201) {
		if (da201==null)
			return;
		if (isLazy()) loadLazy();
			
		if(da2012s==null)
			da2012s = new PersistSet<Da2012>(Da2012.class);
			
		if(da2012s instanceof EmptySet)
			if(inLoadLazy)
				da2012s = new PersistSet<Da2012>(Da2012.class);
			else
				da2012s = new EntidadeMultitecDAO().getSetLazy(this,"da2012lct",Da2012.class);

		da201.setDa201(this);
		da2012s.add(da201);
	}
	
	public Set<Da2013> getDa2013s() {
		if(isLazy())
			loadLazy();

		if(da2013s instanceof EmptySet)
			da2013s = new EntidadeMultitecDAO().getSetLazy(this, "da2013lct", Da2013.class);
		return da2013s;
	}
	
	public void setDa2013s(Set<Da2013> da2013s) {
		this.da2013s = da2013s;
	}

	/**
	 * Same steps as addToDa2011s, applied to the Da2013 set and its da2013lct column.
	 */
	public void addToDa2013s(Da2013 da201) {
		if (da201==null)
			return;
		if (isLazy()) loadLazy();
			
		if(da2013s==null)
			da2013s = new PersistSet<Da2013>(Da2013.class);
			
		if(da2013s instanceof EmptySet)
			if(inLoadLazy)
				da2013s = new PersistSet<Da2013>(Da2013.class);
			else
				da2013s = new EntidadeMultitecDAO().getSetLazy(this,"da2013lct",Da2013.class);

		da201.setDa201(this);
		da2013s.add(da201);
	}
	
	/**
	 * Fills the fields from a result row whose columns for this entity start at indice, in
	 * propriedades order. For example, with indice 10, da201descr comes from column 15 and the
	 * first custom field from column 34.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl resultado, int indice) throws Exception {
		this.da201id = resultado.getLong(indice+0);
		this.da201versao = resultado.getInteger(indice+1);
		// Referenced entities are created as lazy stubs holding only the id, so reading a row does
		// not query the parent tables. da20, ab49 and da10 are wrapped without a null check.
		this.da20 = new Da20(resultado.getLong(indice+2),true);
		this.da201lct = resultado.getInteger(indice+3);
		this.ab49 = new Ab49(resultado.getLong(indice+4),true);
		this.da201descr = resultado.getString(indice+5);
		this.da10 = new Da10(resultado.getLong(indice+6),true);
		this.da201dc = resultado.getInteger(indice+7);
		// da02, aa65 and da40 become null when their column is null. The column is read a second
		// time to build the stub.
		this.da02 = resultado.getLong(indice+8)==null?null:new Da02(resultado.getLong(indice+8),true);
		this.da201dtpgto = resultado.getDate(indice+9);
		this.da201dtbaixa = resultado.getDate(indice+10);
		this.da201valorq = resultado.getDecimal(indice+11);
		this.da201multaq = resultado.getDecimal(indice+12);
		this.da201jurosq = resultado.getDecimal(indice+13);
		this.da201encargosq = resultado.getDecimal(indice+14);
		this.da201descontoq = resultado.getDecimal(indice+15);
		this.da201liquidoq = resultado.getDecimal(indice+16);
		this.da201ci = resultado.getInteger(indice+17);
		this.da201hist = resultado.getString(indice+18);
		this.da201agrup = resultado.getInteger(indice+19);
		this.da201nominal = resultado.getString(indice+20);
		this.aa65 = resultado.getLong(indice+21)==null?null:new Aa65(resultado.getLong(indice+21),true);
		this.da40 = resultado.getLong(indice+22)==null?null:new Da40(resultado.getLong(indice+22),true);
		this.da201du = resultado.getString(indice+23);
		
		// Custom fields follow the 24 base columns, in the order getCustomFields returns them. The
		// false argument is passed on to setCustomFieldValue unchanged.
		PropriedadeCustom[] propriedadeCustom = super.getCustomFields(this.getClass());
		
		if(propriedadeCustom!=null){
			for(int i = 0 ; i < propriedadeCustom.length ; i++)
				this.setCustomFieldValue(propriedadeCustom[i].getNome(), resultado.getObject(indice+24+i,MultiSQLType.NO_TYPED),false);
		}
		

	}
	
	/**
	 * Fetches the complete record by class and id, copies it into this instance and clears the
	 * lazy flag.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec e = new EntidadeMultitecDAO().getInstancia(this.getClass(),getValorId());
			if (e == null) {
				// This not-found exception is thrown inside the try, so the catch below wraps it.
				// Callers see "Erro ao carregar registro Lazy." with this exception as its cause.
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
			}
			// isLazy is cleared only after a successful copy, so a failed load leaves the instance
			// lazy, and the next access tries again.
			ormDuplicarLazy(e);
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	/**
	 * Copies every field from a fully loaded Da201 into this instance. The references and child
	 * sets are shared with the source object, not copied.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec e) {
		Da201 entidade = (Da201)e;
		this.da201id = entidade.da201id;
		this.da201versao = entidade.da201versao;
		this.da20 = entidade.da20;
		this.da201lct = entidade.da201lct;
		this.ab49 = entidade.ab49;
		this.da201descr = entidade.da201descr;
		this.da10 = entidade.da10;
		this.da201dc = entidade.da201dc;
		this.da02 = entidade.da02;
		this.da201dtpgto = entidade.da201dtpgto;
		this.da201dtbaixa = entidade.da201dtbaixa;
		this.da201valorq = entidade.da201valorq;
		this.da201multaq = entidade.da201multaq;
		this.da201jurosq = entidade.da201jurosq;
		this.da201encargosq = entidade.da201encargosq;
		this.da201descontoq = entidade.da201descontoq;
		this.da201liquidoq = entidade.da201liquidoq;
		this.da201ci = entidade.da201ci;
		this.da201hist = entidade.da201hist;
		this.da201agrup = entidade.da201agrup;
		this.da201nominal = entidade.da201nominal;
		this.aa65 = entidade.aa65;
		this.da40 = entidade.da40;
		this.da201du = entidade.da201du;
		// Taking the source's sets as they are means any EmptySet markers carry over and are
		// fetched on this instance's first access.
		this.da2011s = entidade.da2011s;
		this.da2012s = entidade.da2012s;
		this.da2013s = entidade.da2013s;

		// Custom field values are copied by name, so a field present in the configuration but
		// unset on the source becomes whatever getCustomFieldValue returns for it.
		PropriedadeCustom[] propriedadesCustom =super.getCustomFields(this.getClass());
		
		if(propriedadesCustom!=null)
			for(int i = 0 ; i < propriedadesCustom.length ; i++)
				setCustomFieldValue(propriedadesCustom[i].getNome(), entidade.getCustomFieldValue(propriedadesCustom[i].getNome()), false);
		
	}

	/**
	 * Produces the values to persist in propriedades order. Getters are used so that a lazy
	 * instance loads before its values are read.
	 */
	@Override
	public Object[] ormGetValores() {
		int x = 0;
		// The array length comes from ormGetPropriedades, so it must have room for the 24 base
		// values plus one per custom field appended after them.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[x++] = this.getDa201id();
		valores[x++] = this.getDa201versao();
		// References are stored as the referenced entity's id, or null when no entity is set.
		valores[x++] = this.getDa20()==null?null:this.getDa20().getValorId();
		valores[x++] = this.getDa201lct();
		valores[x++] = this.getAb49()==null?null:this.getAb49().getValorId();
		valores[x++] = this.getDa201descr();
		valores[x++] = this.getDa10()==null?null:this.getDa10().getValorId();
		valores[x++] = this.getDa201dc();
		valores[x++] = this.getDa02()==null?null:this.getDa02().getValorId();
		// java.util.Date values become java.sql.Date values with the same millisecond time, as the
		// DATE column type in propriedades requires.
		valores[x++] = this.getDa201dtpgto()==null?null:new java.sql.Date(this.getDa201dtpgto().getTime());
		valores[x++] = this.getDa201dtbaixa()==null?null:new java.sql.Date(this.getDa201dtbaixa().getTime());
		valores[x++] = this.getDa201valorq();
		valores[x++] = this.getDa201multaq();
		valores[x++] = this.getDa201jurosq();
		valores[x++] = this.getDa201encargosq();
		valores[x++] = this.getDa201descontoq();
		valores[x++] = this.getDa201liquidoq();
		valores[x++] = this.getDa201ci();
		valores[x++] = this.getDa201hist();
		valores[x++] = this.getDa201agrup();
		valores[x++] = this.getDa201nominal();
		valores[x++] = this.getAa65()==null?null:this.getAa65().getValorId();
		valores[x++] = this.getDa40()==null?null:this.getDa40().getValorId();
		valores[x++] = this.getDa201du();
		
		// Custom values fill the slots after index 23, in the same order that ormQueryCreate reads
		// them.
		PropriedadeCustom[] propriedadesCustom = super.getCustomFields(this.getClass());

		if(propriedadesCustom!=null)
			for(int i = 0 ; i < propriedadesCustom.length ; i++){
				valores[x++] = this.getCustomFieldValue(propriedadesCustom[i].getNome());
			}

		return valores;
	}

	@Override
	public String getCampoId() {
		return "da201id";
	}

	@Override
	public Long getValorId() {
		return da201id;
	}

	@Override
	public void ormSetValorId(Long id) {
		da201id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "da201versao";
	}

	/**
	 * Goes through the setter, so for a saved record a new version is reported as change 2 after a
	 * lazy load.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		this.setDa201versao(versao);
	}

	/**
	 * Reads the field directly, without a lazy load, and auto-unboxes it; a null version throws
	 * NullPointerException.
	 */
	@Override
	public int ormGetValorVersao() {
		return da201versao;
	}

	/**
	 * When custom fields are configured, returns the array built by criaPropriedadesAgrupadas;
	 * otherwise returns the shared base array itself.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if(super.getCustomFields(this.getClass())!=null)
			return criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "da_sequence";
	}

	/**
	 * Adds no offset: the index of a property is its position in propriedades.
	 */
	@Override
	public int ormGetIndexId(int index) {
		return 0+index;
	}

	/**
	 * Declares six child-to-parent links and three cascaded parent-to-child links. Each link pairs
	 * a column of this table with a column of the other table, plus the method used to attach a
	 * loaded entity. Initial capacity 9 matches the nine entries.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> r = new ArrayList<Relacionamento>(9);
		try {
			new Relacionamento();

			Relacionamento filhoPai;
			filhoPai = new Relacionamento();
			filhoPai.setJoinName("da20");
			filhoPai.setEntidadeDoParametro(new Da20());
			filhoPai.setColunaObjeto("da201movim");
			filhoPai.setColunaParametro("da20id");
			// getMethod looks up the setter by name and by its exact base parameter type. Changing
			// a setter's parameter type makes this lookup throw, and the catch below turns that
			// into a RuntimeException.
			filhoPai.setMetodo(getClass().getMethod("setDa20",Da20Base.class));
			r.add(filhoPai);

			filhoPai = new Relacionamento();
			filhoPai.setJoinName("ab49");
			filhoPai.setEntidadeDoParametro(new Ab49());
			filhoPai.setColunaObjeto("da201codlct");
			filhoPai.setColunaParametro("ab49id");
			filhoPai.setMetodo(getClass().getMethod("setAb49",Ab49Base.class));
			r.add(filhoPai);

			filhoPai = new Relacionamento();
			filhoPai.setJoinName("da10");
			filhoPai.setEntidadeDoParametro(new Da10());
			filhoPai.setColunaObjeto("da201ctac");
			filhoPai.setColunaParametro("da10id");
			filhoPai.setMetodo(getClass().getMethod("setDa10",Da10Base.class));
			r.add(filhoPai);

			filhoPai = new Relacionamento();
			filhoPai.setJoinName("da02");
			filhoPai.setEntidadeDoParametro(new Da02());
			filhoPai.setColunaObjeto("da201docum");
			filhoPai.setColunaParametro("da02id");
			filhoPai.setMetodo(getClass().getMethod("setDa02",Da02Base.class));
			r.add(filhoPai);

			filhoPai = new Relacionamento();
			filhoPai.setJoinName("aa65");
			filhoPai.setEntidadeDoParametro(new Aa65());
			filhoPai.setColunaObjeto("da201empsgc");
			filhoPai.setColunaParametro("aa65id");
			filhoPai.setMetodo(getClass().getMethod("setAa65",Aa65Base.class));
			r.add(filhoPai);

			filhoPai = new Relacionamento();
			filhoPai.setJoinName("da40");
			filhoPai.setEntidadeDoParametro(new Da40());
			filhoPai.setColunaObjeto("da201adiant");
			filhoPai.setColunaParametro("da40id");
			filhoPai.setMetodo(getClass().getMethod("setDa40",Da40Base.class));
			r.add(filhoPai);

			// Cascade links run the other way: this table's da201id matches the child's da2011lct
			// column, and each loaded child is passed to addToDa2011s.
			filhoPai = new Relacionamento();
			filhoPai.setJoinName("da2011s");
			filhoPai.setCascadeJoin(true);
			filhoPai.setEntidadeDoParametro(new Da2011());
			filhoPai.setColunaObjeto("da201id");
			filhoPai.setColunaParametro("da2011lct");
			// The parameter type is taken from the runtime class of the sample child, which must
			// be exactly the type addToDa2011s declares.
			filhoPai.setMetodo(getClass().getMethod("addToDa2011s",filhoPai.getEntidadeDoParametro().getClass()));
			r.add(filhoPai);

			filhoPai = new Relacionamento();
			filhoPai.setJoinName("da2012s");
			filhoPai.setCascadeJoin(true);
			filhoPai.setEntidadeDoParametro(new Da2012());
			filhoPai.setColunaObjeto("da201id");
			filhoPai.setColunaParametro("da2012lct");
			filhoPai.setMetodo(getClass().getMethod("addToDa2012s",filhoPai.getEntidadeDoParametro().getClass()));
			r.add(filhoPai);

			filhoPai = new Relacionamento();
			filhoPai.setJoinName("da2013s");
			filhoPai.setCascadeJoin(true);
			filhoPai.setEntidadeDoParametro(new Da2013());
			filhoPai.setColunaObjeto("da201id");
			filhoPai.setColunaParametro("da2013lct");
			filhoPai.setMetodo(getClass().getMethod("addToDa2013s",filhoPai.getEntidadeDoParametro().getClass()));
			r.add(filhoPai);

			// Returned read-only, because the list is cached in joins and shared by every caller.
			return Collections.unmodifiableList(r);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	/**
	 * Builds the list once per instance and returns the same cached list afterwards.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins==null)
			joins = criaRelacionamentos();
		return joins;
	}

	/**
	 * Reads the fields directly, so it neither loads the record nor queries the children. It
	 * returns only the child sets that were fetched, replaced or added to, in 2011, 2012, 2013
	 * order.
	 */
	@Override
	public java.util.List<Collection> ormGetRegistrosCascade() {
		java.util.List<Collection> outros = new ArrayList<Collection>();

		if(!(da2011s instanceof EmptySet))
			outros.add(da2011s);

		if(!(da2012s instanceof EmptySet))
			outros.add(da2012s);

		if(!(da2013s instanceof EmptySet))
			outros.add(da2013s);

		return outros;
	}

	/**
	 * Matches join names ignoring case, so "DA2012S" finds the da2012s entry. Returns null when no
	 * name matches.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(joins==null)
			joins = criaRelacionamentos();
		for(Relacionamento r:joins)
			if(r.getJoinName().equalsIgnoreCase(joinName))
				return r;
		return null;
	}

	/**
	 * Returns a new list each call containing the entries flagged with setCascadeJoin, which here
	 * are the three child-set links.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins==null)
			joins = criaRelacionamentos();

		List<Relacionamento> lista = new ArrayList<Relacionamento>();

		for(Relacionamento r:joins)
			if(r.isCascadeJoin())
				lista.add(r);

		return lista;
	}
	
	/**
	 * Two records are equal when they have the same class, the same da20 id and the same da201lct.
	 * Other fields, including da201id, are not compared. Reading the other side through getters
	 * loads it if it is lazy.
	 */
	@Override
	public boolean equals(Object obj) {
		if(isLazy())
			loadLazy();

		if (this == obj)
			return true;
		if (null == obj)
			return false;
		// Requiring the exact same runtime class keeps the cast to Da201 below from failing.
		if (getClass() != obj.getClass())
			return false;
		Da201 other = (Da201) obj;
		// A null da20 and a da20 whose id is null are treated as different: only equal-but-null
		// ids on both sides count as a match.
		if (da20 == null) {
			if (other.getDa20() != null)
				return false;
		} else {
			if (other.getDa20() == null)
				return false;
			if (da20.getValorId() == null) {
				if (other.getDa20().getValorId() != null)
					return false;
			} else if (!da20.getValorId().equals(other.getDa20().getValorId()))
				return false;
		}
		if (da201lct == null) {
			if (other.getDa201lct() != null)
				return false;
		} else if (!da201lct.equals(other.getDa201lct()))
			return false;
		return true;
	}
	
	/**
	 * Uses the same two values as equals, so records that are equal produce the same hash.
	 */
	@Override
	public int hashCode() {

		if(isLazy())
			loadLazy();

		// The da20 id and da201lct are concatenated as text with no separator, with "" standing in
		// for null, e.g. id 12 and lct 3 give "123".
		StringBuffer s = new StringBuffer("");
		s.append(da20 != null && da20.getValorId() != null ? da20.getValorId() : "");
		s.append(da201lct == null ? "" : da201lct);
		return s.toString().hashCode();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
		
	}	
	
	/**
	 * Produces "name=value" pairs joined by ";", e.g. "da201id=5;da201versao=1;…".
	 */
	@Override
	public String toString() {
		if(isLazy())
			loadLazy();

		int x = 0;
		StringBuilder nomes = new StringBuilder();
		Object[] valores = ormGetValores();
		
		// Loops over the base propriedades only, so custom field values, although present in
		// valores, are left out of the text.
		for (PropriedadeVO p : propriedades) {
			if(x!=0)
				nomes.append(";");
			nomes.append(p.getNome()).append("=").append(valores[x++]);
		}

		
		return nomes.toString();
	}
}
