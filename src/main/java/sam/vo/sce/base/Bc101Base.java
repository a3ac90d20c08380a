/*
 * Holds one bc101 record as a persistence entity with 31 fixed columns, each a plain value or a
 * reference to another entity held as a lazy object that carries only its id. ormQueryCreate fills
 * the fields from a result row starting at an offset, and ormGetValores turns them back into
 * column values in the same order as propriedades, with custom fields placed after position 30 in
 * both. An instance built as lazy holds only its id until a getter, setter, equals, hashCode or
 * toString calls loadLazy, which reads the full record through EntidadeMultitecDAO and copies it
 * in with ormDuplicarLazy. Setters report a change by column position only once the record has an
 * id, and the join list built by reflection is cached per instance.
 */
package sam.vo.sce.base;

import java.lang.reflect.Method;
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
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.cgs.base.Ab54Base;
import sam.vo.cgs.base.Ab59Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.sce.Bc10;
import sam.vo.sce.Bc101;

/**
 * Abstract base whose ormDuplicarLazy and equals cast their argument to Bc101; equals first
 * requires the same runtime class, while ormDuplicarLazy throws ClassCastException for any other
 * entity type.
 */
public abstract class Bc101Base extends EntidadeMultitec {

   /**
    * Fixed column list, and its order is the contract for the whole class: position i here is the
    * row position read in ormQueryCreate, the index written in ormGetValores, and i + 1 is the
    * number passed to informeAlteracao by the matching setter. Reordering or inserting a column
    * means changing all four places together.
    */
   PropriedadeVO[] propriedades = { new PropriedadeVO("bc101id", Types.BIGINT),
            new PropriedadeVO("bc101versao", Types.INTEGER),
            new PropriedadeVO("bc101movim", Types.BIGINT),
            new PropriedadeVO("bc101lct", Types.INTEGER),
            new PropriedadeVO("bc101item", Types.BIGINT),
            new PropriedadeVO("bc101formula", Types.INTEGER),
            new PropriedadeVO("bc101tipo", Types.BIGINT),
            new PropriedadeVO("bc101num", Types.INTEGER),
            new PropriedadeVO("bc101umd", Types.VARCHAR),
            new PropriedadeVO("bc101ent", Types.BIGINT),
            new PropriedadeVO("bc101dtfabric", Types.DATE),
            new PropriedadeVO("bc101dtvalid", Types.DATE),
            new PropriedadeVO("bc101dtemis", Types.DATE),
            new PropriedadeVO("bc101qt", Types.DOUBLE),
            new PropriedadeVO("bc101codmov1", Types.BIGINT),
            new PropriedadeVO("bc101stat1", Types.BIGINT),
            new PropriedadeVO("bc101local1", Types.BIGINT),
            new PropriedadeVO("bc101lote1", Types.VARCHAR),
            new PropriedadeVO("bc101serie1", Types.VARCHAR),
            new PropriedadeVO("bc101tipo31", Types.BIGINT),
            new PropriedadeVO("bc101num31", Types.INTEGER),
            new PropriedadeVO("bc101ent31", Types.BIGINT),
            new PropriedadeVO("bc101cc1", Types.BIGINT),
            new PropriedadeVO("bc101codmov2", Types.BIGINT),
            new PropriedadeVO("bc101stat2", Types.BIGINT),
            new PropriedadeVO("bc101local2", Types.BIGINT),
            new PropriedadeVO("bc101cc2", Types.BIGINT),
            new PropriedadeVO("bc101codmov3", Types.BIGINT),
            new PropriedadeVO("bc101stat3", Types.BIGINT),
            new PropriedadeVO("bc101local3", Types.BIGINT),
            new PropriedadeVO("bc101cc3", Types.BIGINT) };

   /**
    * Cache for criaRelacionamentos; it stays null until one of the ormGet...Relacionamento methods
    * first needs it and is then reused for the life of the instance.
    */
   private List<Relacionamento> joins;

	/**
	 * Primary key, read and written without triggering loadLazy, since loadLazy needs this value
	 * through getValorId to find the record.
	 */
	protected Long bc101id;	
	protected Integer bc101versao;	
	/**
	 * Stored under the column bc101movim, not under a column named after the field; the mapping is
	 * set in criaRelacionamentos.
	 */
	protected Bc10 bc10;	
	protected Integer bc101lct;	
	/**
	 * Stored under the column bc101item, as declared in the join built for "ab50".
	 */
	protected Ab50 ab50;	
	protected Integer bc101formula;	
	protected Ab15 ab15ByBc101tipo;	
	protected Integer bc101num;	
	protected String bc101umd;	
	protected Ab80 ab80ByBc101ent;	
	protected Date bc101dtfabric;	
	protected Date bc101dtvalid;	
	protected Date bc101dtemis;	
	/**
	 * Declared as Types.DOUBLE in propriedades but held and read as Decimal through
	 * cache.getDecimal.
	 */
	protected Decimal bc101qt;	
	protected Ab59 ab59ByBc101codmov1;	
	protected Ab54 ab54ByBc101stat1;	
	protected Ab19 ab19ByBc101local1;	
	protected String bc101lote1;	
	protected String bc101serie1;	
	protected Ab15 ab15ByBc101tipo31;	
	protected Integer bc101num31;	
	protected Ab80 ab80ByBc101ent31;	
	protected Ab20 ab20ByBc101cc1;	
	protected Ab59 ab59ByBc101codmov2;	
	protected Ab54 ab54ByBc101stat2;	
	protected Ab19 ab19ByBc101local2;	
	protected Ab20 ab20ByBc101cc2;	
	protected Ab59 ab59ByBc101codmov3;	
	protected Ab54 ab54ByBc101stat3;	
	protected Ab19 ab19ByBc101local3;	
	protected Ab20 ab20ByBc101cc3;
	
	/**
	 * Constructor 
	 */ 
	public Bc101Base(Long bc101id, boolean isLazy) {
		// The flag passed here is what isLazy() reports, so a lazy instance defers every field
		// except the id until the first access that calls loadLazy.
		super(isLazy);
		this.bc101id = bc101id;
		// A new instance starts at version 1; ormQueryCreate and ormDuplicarLazy overwrite it with
		// the stored value.
		this.bc101versao = 1;
	}
	
	public Long getBc101id() {
		// Returns the field directly with no lazy load, so reading the id of a lazy instance never
		// hits the database.
		return this.bc101id;
	}

	public void setBc101id(Long bc101id) {
	   this.bc101id = bc101id;
	}

	public Integer getBc101versao() {
		// Every getter except the id getter follows this pattern: load the full record first, then
		// return the field, so a lazy instance never exposes the placeholder null values.
		if(isLazy()) loadLazy();
		return this.bc101versao;
	}

	public void setBc101versao(Integer bc101versao) {
		// Loading before the comparison below makes the change check compare against the stored
		// value rather than the unloaded null.
		if(isLazy()) loadLazy();
		// A change is reported only when the record already has an id and the value really
		// differs; the argument is the column's 1-based position in propriedades, so bc101versao,
		// second in the list, reports 2.
		if((getValorId() != null) && (!isEquals(this.bc101versao, bc101versao)))informeAlteracao(2);
		this.bc101versao = bc101versao;
	}

	public Bc10 getBc10() {
		if(isLazy()) loadLazy();
		return this.bc10;
	}

	/**
	 * Takes the Base type because criaRelacionamentos looks this setter up by reflection with
	 * exactly Bc10Base.class; changing the parameter type makes getMethod fail there.
	 */
	public void setBc10(Bc10Base bc10) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.bc10, bc10)))informeAlteracao(3);
		// The cast throws ClassCastException if the argument is a Bc10Base that is not a Bc10;
		// null passes through the cast unchanged.
		this.bc10 = (Bc10)bc10;
	}

	public Integer getBc101lct() {
		if(isLazy()) loadLazy();
		return this.bc101lct;
	}

	public void setBc101lct(Integer bc101lct) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.bc101lct, bc101lct)))informeAlteracao(4);
		this.bc101lct = bc101lct;
	}

	public Ab50 getAb50() {
		if(isLazy()) loadLazy();
		return this.ab50;
	}

	public void setAb50(Ab50Base ab50) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab50, ab50)))informeAlteracao(5);
		this.ab50 = (Ab50)ab50;
	}

	public Integer getBc101formula() {
		if(isLazy()) loadLazy();
		return this.bc101formula;
	}

	public void setBc101formula(Integer bc101formula) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.bc101formula, bc101formula)))informeAlteracao(6);
		this.bc101formula = bc101formula;
	}

	public Ab15 getAb15ByBc101tipo() {
		if(isLazy()) loadLazy();
		return this.ab15ByBc101tipo;
	}

	public void setAb15ByBc101tipo(Ab15Base ab15ByBc101tipo) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab15ByBc101tipo, ab15ByBc101tipo)))informeAlteracao(7);
		this.ab15ByBc101tipo = (Ab15)ab15ByBc101tipo;
	}

	public Integer getBc101num() {
		if(isLazy()) loadLazy();
		return this.bc101num;
	}

	public void setBc101num(Integer bc101num) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.bc101num, bc101num)))informeAlteracao(8);
		this.bc101num = bc101num;
	}

	public String getBc101umd() {
		if(isLazy()) loadLazy();
		return this.bc101umd;
	}

	public void setBc101umd(String bc101umd) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.bc101umd, bc101umd)))informeAlteracao(9);
		this.bc101umd = bc101umd;
	}

	public Ab80 getAb80ByBc101ent() {
		if(isLazy()) loadLazy();
		return this.ab80ByBc101ent;
	}

	public void setAb80ByBc101ent(Ab80Base ab80ByBc101ent) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab80ByBc101ent, ab80ByBc101ent)))informeAlteracao(10);
		this.ab80ByBc101ent = (Ab80)ab80ByBc101ent;
	}

	public Date getBc101dtfabric() {
		if(isLazy()) loadLazy();
		return this.bc101dtfabric;
	}

	public void setBc101dtfabric(Date bc101dtfabric) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.bc101dtfabric, bc101dtfabric)))informeAlteracao(11);
		this.bc101dtfabric = bc101dtfabric;
	}

	public Date getBc101dtvalid() {
		if(isLazy()) loadLazy();
		return this.bc101dtvalid;
	}

	public void setBc101dtvalid(Date bc101dtvalid) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.bc101dtvalid, bc101dtvalid)))informeAlteracao(12);
		this.bc101dtvalid = bc101dtvalid;
	}

	public Date getBc101dtemis() {
		if(isLazy()) loadLazy();
		return this.bc101dtemis;
	}

	public void setBc101dtemis(Date bc101dtemis) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.bc101dtemis, bc101dtemis)))informeAlteracao(13);
		this.bc101dtemis = bc101dtemis;
	}

	public Decimal getBc101qt() {
		if(isLazy()) loadLazy();
		return this.bc101qt;
	}

	public void setBc101qt(Decimal bc101qt) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.bc101qt, bc101qt)))informeAlteracao(14);
		this.bc101qt = bc101qt;
	}

	public Ab59 getAb59ByBc101codmov1() {
		if(isLazy()) loadLazy();
		return this.ab59ByBc101codmov1;
	}
	
	public void setAb59ByBc101codmov1(Ab59Base ab59ByBc101codmov1) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab59ByBc101codmov1, ab59ByBc101codmov1)))informeAlteracao(15);
		this.ab59ByBc101codmov1 = (Ab59)ab59ByBc101codmov1;
	}

	public Ab54 getAb54ByBc101stat1() {
		if(isLazy()) loadLazy();
		return this.ab54ByBc101stat1;
	}
	
	public void setAb54ByBc101stat1(Ab54Base ab54ByBc101stat1) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab54ByBc101stat1, ab54ByBc101stat1)))informeAlteracao(16);
		this.ab54ByBc101stat1 = (Ab54)ab54ByBc101stat1;
	}

	public Ab19 getAb19ByBc101local1() {
		if(isLazy()) loadLazy();
		return this.ab19ByBc101local1;
	}
	
	public void setAb19ByBc101local1(Ab19Base ab19ByBc101local1) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab19ByBc101local1, ab19ByBc101local1)))informeAlteracao(17);
		this.ab19ByBc101local1 = (Ab19)ab19ByBc101local1;
	}

	public String getBc101lote1() {
		if(isLazy()) loadLazy();
		return this.bc101lote1;
	}

	public void setBc101lote1(String bc101lote1) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.bc101lote1, bc101lote1)))informeAlteracao(18);
		this.bc101lote1 = bc101lote1;
	}

	public String getBc101serie1() {
		if(isLazy()) loadLazy();
		return this.bc101serie1;
	}

	public void setBc101serie1(String bc101serie1) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.bc101serie1, bc101serie1)))informeAlteracao(19);
		this.bc101serie1 = bc101serie1;
	}

	public Ab15 getAb15ByBc101tipo31() {
		if(isLazy()) loadLazy();
		return this.ab15ByBc101tipo31;
	}
	
	public void setAb15ByBc101tipo31(Ab15Base ab15ByBc101tipo31) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab15ByBc101tipo31, ab15ByBc101tipo31)))informeAlteracao(20);
		this.ab15ByBc101tipo31 = (Ab15)ab15ByBc101tipo31;
	}

	public Integer getBc101num31() {
		if(isLazy()) loadLazy();
		return this.bc101num31;
	}

	public void setBc101num31(Integer bc101num31) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.bc101num31, bc101num31)))informeAlteracao(21);
		this.bc101num31 = bc101num31;
	}

	public Ab80 getAb80ByBc101ent31() {
		if(isLazy()) loadLazy();
		return this.ab80ByBc101ent31;
	}
	
	public void setAb80ByBc101ent31(Ab80Base ab80ByBc101ent31) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab80ByBc101ent31, ab80ByBc101ent31)))informeAlteracao(22);
		this.ab80ByBc101ent31 = (Ab80)ab80ByBc101ent31;
	}

	public Ab20 getAb20ByBc101cc1() {
		if(isLazy()) loadLazy();
		return this.ab20ByBc101cc1;
	}

	public void setAb20ByBc101cc1(Ab20Base ab20ByBc101cc1) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab20ByBc101cc1, ab20ByBc101cc1)))informeAlteracao(23);
		this.ab20ByBc101cc1 = (Ab20)ab20ByBc101cc1;
	}


	public Ab59 getAb59ByBc101codmov2() {
		if(isLazy()) loadLazy();
		return this.ab59ByBc101codmov2;
	}
	
	public void setAb59ByBc101codmov2(Ab59Base ab59ByBc101codmov2) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab59ByBc101codmov2, ab59ByBc101codmov2)))informeAlteracao(24);
		this.ab59ByBc101codmov2 = (Ab59)ab59ByBc101codmov2;
	}

	public Ab54 getAb54ByBc101stat2() {
		if(isLazy()) loadLazy();
		return this.ab54ByBc101stat2;
	}
	
	public void setAb54ByBc101stat2(Ab54Base ab54ByBc101stat2) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab54ByBc101stat2, ab54ByBc101stat2)))informeAlteracao(25);
		this.ab54ByBc101stat2 = (Ab54)ab54ByBc101stat2;
	}

	public Ab19 getAb19ByBc101local2() {
		if(isLazy()) loadLazy();
		return this.ab19ByBc101local2;
	}

	public void setAb19ByBc101local2(Ab19Base ab19ByBc101local2) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab19ByBc101local2, ab19ByBc101local2)))informeAlteracao(26);
		this.ab19ByBc101local2 = (Ab19)ab19ByBc101local2;
	}

	public Ab20 getAb20ByBc101cc2() {
		if(isLazy()) loadLazy();
		return this.ab20ByBc101cc2;
	}

	public void setAb20ByBc101cc2(Ab20Base ab20ByBc101cc2) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab20ByBc101cc2, ab20ByBc101cc2)))informeAlteracao(27);
		this.ab20ByBc101cc2 = (Ab20)ab20ByBc101cc2;
	}

	public Ab59 getAb59ByBc101codmov3() {
		if(isLazy()) loadLazy();
		return this.ab59ByBc101codmov3;
	}
	
	public void setAb59ByBc101codmov3(Ab59Base ab59ByBc101codmov3) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab59ByBc101codmov3, ab59ByBc101codmov3)))informeAlteracao(28);
		this.ab59ByBc101codmov3 = (Ab59)ab59ByBc101codmov3;
	}

	public Ab54 getAb54ByBc101stat3() {
		if(isLazy()) loadLazy();
		return this.ab54ByBc101stat3;
	}
	
	public void setAb54ByBc101stat3(Ab54Base ab54ByBc101stat3) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab54ByBc101stat3, ab54ByBc101stat3)))informeAlteracao(29);
		this.ab54ByBc101stat3 = (Ab54)ab54ByBc101stat3;
	}
	
	public Ab19 getAb19ByBc101local3() {
		if(isLazy()) loadLazy();
		return this.ab19ByBc101local3;
	}
	
	public void setAb19ByBc101local3(Ab19Base ab19ByBc101local3) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab19ByBc101local3, ab19ByBc101local3)))informeAlteracao(30);
		this.ab19ByBc101local3 = (Ab19)ab19ByBc101local3;
	}

	public Ab20 getAb20ByBc101cc3() {
		if(isLazy()) loadLazy();
		return this.ab20ByBc101cc3;
	}

	public void setAb20ByBc101cc3(Ab20Base ab20ByBc101cc3) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab20ByBc101cc3, ab20ByBc101cc3)))informeAlteracao(31);
		this.ab20ByBc101cc3 = (Ab20)ab20ByBc101cc3;
	}

   @Override
   public void ormQueryCreate(IResultSetControl cache, final int offset) throws Exception {
		// Each column is read at offset + its position in propriedades, so this entity can be read
		// from a row that also holds other entities' columns before it.
		this.bc101id = cache.getLong(offset + 0);
		this.bc101versao = cache.getInteger(offset + 1);
		// bc10 and ab50 are wrapped without a null test, while each other reference below becomes
		// null when its column is null.
		this.bc10 = new Bc10(cache.getLong(offset + 2), true);
		this.bc101lct = cache.getInteger(offset + 3);
		this.ab50 = new Ab50(cache.getLong(offset + 4), true);
		this.bc101formula = cache.getInteger(offset + 5);
		// Optional references are built lazy from the id alone: a non-null id 42 yields new
		// Ab15(42, true), which loads the rest only when one of its own getters needs it.
		this.ab15ByBc101tipo = cache.getLong(offset + 6) == null ? null : new Ab15(cache.getLong(offset + 6), true);
		this.bc101num = cache.getInteger(offset + 7);
		this.bc101umd = cache.getString(offset + 8);
		this.ab80ByBc101ent = cache.getLong(offset + 9) == null ? null : new Ab80(cache.getLong(offset + 9), true);
		this.bc101dtfabric = cache.getDate(offset + 10);
		this.bc101dtvalid = cache.getDate(offset + 11);
		this.bc101dtemis = cache.getDate(offset + 12);
		this.bc101qt = cache.getDecimal(offset + 13);
		this.ab59ByBc101codmov1 = cache.getLong(offset + 14) == null ? null : new Ab59(cache.getLong(offset + 14), true);
		this.ab54ByBc101stat1 = cache.getLong(offset + 15) == null ? null : new Ab54(cache.getLong(offset + 15), true);
		this.ab19ByBc101local1 = cache.getLong(offset + 16) == null ? null : new Ab19(cache.getLong(offset + 16), true);
		this.bc101lote1 = cache.getString(offset + 17);
		this.bc101serie1 = cache.getString(offset + 18);
		this.ab15ByBc101tipo31 = cache.getLong(offset + 19) == null ? null : new Ab15(cache.getLong(offset + 19), true);
		this.bc101num31 = cache.getInteger(offset + 20);
		this.ab80ByBc101ent31 = cache.getLong(offset + 21) == null ? null : new Ab80(cache.getLong(offset + 21), true);
		this.ab20ByBc101cc1 = cache.getLong(offset + 22) == null ? null : new Ab20(cache.getLong(offset + 22), true);

      this.ab59ByBc101codmov2 = cache.getLong(offset + 23) == null ? null : new Ab59(cache.getLong(offset + 23), true);
      this.ab54ByBc101stat2 = cache.getLong(offset + 24) == null ? null : new Ab54(cache.getLong(offset + 24), true);
      this.ab19ByBc101local2 = cache.getLong(offset + 25) == null ? null : new Ab19(cache.getLong(offset + 25), true);
      this.ab20ByBc101cc2 = cache.getLong(offset + 26) == null ? null : new Ab20(cache.getLong(offset + 26), true);
      this.ab59ByBc101codmov3 = cache.getLong(offset + 27) == null ? null : new Ab59(cache.getLong(offset + 27), true);
      this.ab54ByBc101stat3 = cache.getLong(offset + 28) == null ? null : new Ab54(cache.getLong(offset + 28), true);
      this.ab19ByBc101local3 = cache.getLong(offset + 29) == null ? null : new Ab19(cache.getLong(offset + 29), true);
      this.ab20ByBc101cc3 = cache.getLong(offset + 30) == null ? null : new Ab20(cache.getLong(offset + 30), true);

   // Atribui Campos Customizados
      PropriedadeCustom[] propriedadesCustom = super.getCustomFields(getClass());
      // Custom fields follow the 31 fixed columns; with offset 5 and two custom fields, their
      // values are read at positions 36 and 37, in the order getCustomFields returns them.
      if (propriedadesCustom != null) {
         for (int i = 0; i < propriedadesCustom.length; i++) {
            setCustomFieldValue(propriedadesCustom[i].getNome(), cache.getObject(offset + 31 + i, MultiSQLType.NO_TYPED), false);
         }
      }
	}

	private void loadLazy() {
		try {
			// Reads a fresh instance of this same runtime class by the current id through the DAO;
			// its fields are then copied into this object.
			EntidadeMultitec e = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());

			// The not-found exception raised here is caught by the catch below and wrapped again,
			// so callers receive the general loading message with this one as its cause.
			if (e == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + this.getValorId() + "");

			// Copying assigns the fields directly instead of calling the setters, which avoids
			// change reports and keeps the setters' own loadLazy call from recursing.
			ormDuplicarLazy(e);
			// Cleared only after the copy succeeds; if anything throws, the instance stays lazy
			// and the next access tries the load again.
			isLazy = false;
		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}

	@Override 
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
	    // The cast throws ClassCastException for an entity that is not a Bc101; loadLazy passes an
	    // instance of getClass(), which satisfies it when this object is a Bc101.
	    Bc101 at = (Bc101) entidade; 
		// Each assignment shares the source's object, so referenced entities and Date values
		// become the same instances in both entities.
		this.bc101id =  at.bc101id;
		this.bc101versao =  at.bc101versao;
		this.bc10 =  at.bc10;
		this.bc101lct =  at.bc101lct;
		this.ab50 =  at.ab50;
		this.bc101formula =  at.bc101formula;
		this.ab15ByBc101tipo =  at.ab15ByBc101tipo;
		this.bc101num =  at.bc101num;
		this.bc101umd =  at.bc101umd;
		this.ab80ByBc101ent =  at.ab80ByBc101ent;
		this.bc101dtfabric =  at.bc101dtfabric;
		this.bc101dtvalid =  at.bc101dtvalid;
		this.bc101dtemis =  at.bc101dtemis;
		this.bc101qt =  at.bc101qt;
		this.ab59ByBc101codmov1 =  at.ab59ByBc101codmov1;
		this.ab54ByBc101stat1 =  at.ab54ByBc101stat1;
		this.ab19ByBc101local1 =  at.ab19ByBc101local1;
		this.bc101lote1 =  at.bc101lote1;
		this.bc101serie1 =  at.bc101serie1;
		this.ab15ByBc101tipo31 =  at.ab15ByBc101tipo31;
		this.bc101num31 =  at.bc101num31;
		this.ab80ByBc101ent31 =  at.ab80ByBc101ent31;
		this.ab20ByBc101cc1 =  at.ab20ByBc101cc1;
		this.ab59ByBc101codmov2 =  at.ab59ByBc101codmov2;
		this.ab54ByBc101stat2 =  at.ab54ByBc101stat2;
		this.ab19ByBc101local2 =  at.ab19ByBc101local2;
		this.ab20ByBc101cc2 =  at.ab20ByBc101cc2;
		this.ab59ByBc101codmov3 =  at.ab59ByBc101codmov3;
		this.ab54ByBc101stat3 =  at.ab54ByBc101stat3;
		this.ab19ByBc101local3 =  at.ab19ByBc101local3;
		this.ab20ByBc101cc3 =  at.ab20ByBc101cc3;
		
      // Atribui Campos Customizados
      PropriedadeCustom[] propriedadesCustom = super.getCustomFields(getClass());
      if (propriedadesCustom != null) {
         for (int i = 0; i < propriedadesCustom.length; i++) {
            // Custom values are copied by name rather than by position, so the order of
            // getCustomFields does not matter here.
            setCustomFieldValue(propriedadesCustom[i].getNome(), at.getCustomFieldValue(propriedadesCustom[i].getNome()), false);
         }
      }		
	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, which also counts custom fields when any exist, so the
		// loop below has room for them after index 30.
		Object[] v = new Object[ormGetPropriedades().length];

		// Values go through the getters, so calling this on a lazy instance loads the full record
		// on the first getter.
		v[0] = getBc101id();
		v[1] = getBc101versao();
		// References are reduced to their ids; a null reference and a reference with a null id
		// both yield null in the column.
		v[2] = getBc10() == null ? null : getBc10().getValorId();
		v[3] = getBc101lct();
		v[4] = getAb50() == null ? null : getAb50().getValorId();
		v[5] = getBc101formula();
		v[6] = getAb15ByBc101tipo() == null ? null : getAb15ByBc101tipo().getValorId();
		v[7] = getBc101num();
		v[8] = getBc101umd();
		v[9] = getAb80ByBc101ent() == null ? null : getAb80ByBc101ent().getValorId();
		// Dates are converted to java.sql.Date from the millisecond value; a util Date of 0 ms
		// becomes a java.sql.Date of 0 ms.
		v[10] = getBc101dtfabric() == null ?  null : new java.sql.Date(getBc101dtfabric().getTime());
		v[11] = getBc101dtvalid() == null ?  null : new java.sql.Date(getBc101dtvalid().getTime());
		v[12] = getBc101dtemis() == null ?  null : new java.sql.Date(getBc101dtemis().getTime());
		v[13] = getBc101qt();
		v[14] = getAb59ByBc101codmov1() == null ? null : getAb59ByBc101codmov1().getValorId();
		v[15] = getAb54ByBc101stat1() == null ? null : getAb54ByBc101stat1().getValorId();
		v[16] = getAb19ByBc101local1() == null ? null : getAb19ByBc101local1().getValorId();
		v[17] = getBc101lote1();
		v[18] = getBc101serie1();
		v[19] = getAb15ByBc101tipo31() == null ? null : getAb15ByBc101tipo31().getValorId();
		v[20] = getBc101num31();
		v[21] = getAb80ByBc101ent31() == null ? null : getAb80ByBc101ent31().getValorId();
		v[22] = getAb20ByBc101cc1() == null ? null : getAb20ByBc101cc1().getValorId();
		v[23] = getAb59ByBc101codmov2() == null ? null : getAb59ByBc101codmov2().getValorId();
		v[24] = getAb54ByBc101stat2() == null ? null : getAb54ByBc101stat2().getValorId();
		v[25] = getAb19ByBc101local2() == null ? null : getAb19ByBc101local2().getValorId();
		v[26] = getAb20ByBc101cc2() == null ? null : getAb20ByBc101cc2().getValorId();
		v[27] = getAb59ByBc101codmov3() == null ? null : getAb59ByBc101codmov3().getValorId();
		v[28] = getAb54ByBc101stat3() == null ? null : getAb54ByBc101stat3().getValorId();
		v[29] = getAb19ByBc101local3() == null ? null : getAb19ByBc101local3().getValorId();
		v[30] = getAb20ByBc101cc3() == null ? null : getAb20ByBc101cc3().getValorId();

	  // Atribui Campos Customizados
      PropriedadeCustom[] propriedadesCustom = super.getCustomFields(getClass());
      // Custom values are placed right after the fixed columns, mirroring the positions read in
      // ormQueryCreate.
      if (propriedadesCustom != null) {
         for (int i = 0; i < propriedadesCustom.length; i++) {
            v[31 + i] = getCustomFieldValue(propriedadesCustom[i].getNome());
         }
      }
      
		return v;
		
	}

	@Override
	public String getCampoId() {
		// Name of the key column; it matches the first entry of propriedades.
		return "bc101id";
	}

	@Override
	public Long getValorId() {
		// Returns the raw field without loading, as setters and loadLazy rely on it to decide
		// whether the record exists yet.
		return this.bc101id;
	}

   @Override
   public void ormSetValorId(Long valor) {
      // Sets the key directly, skipping the lazy load and the change report that a setter would
      // trigger.
      this.bc101id = valor;
   }

	@Override
	public String ormGetCampoVersao() {
		// Name of the version column, the second entry of propriedades.
		return "bc101versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so it loads a lazy instance and reports position 2 as changed
		// when the record has an id and the version differs.
		setBc101versao(versao);
	}

   @Override
   public int ormGetValorVersao() {
      // Reads the field directly without loadLazy and unboxes it, so a null version raises
      // NullPointerException.
      return bc101versao;
   }

   @Override
   public PropriedadeVO[] ormGetPropriedades() {
      // With custom fields the grouped array from criaPropriedadesAgrupadas is returned; otherwise
      // the fixed 31-entry array itself is handed out, not a copy.
      if (super.getCustomFields(getClass()) != null) {
         return criaPropriedadesAgrupadas(propriedades);
      } else {
         return propriedades;
      }
   }

	@Override
	public String ormGetSequenceName() {
		// Sequence name from which new key values are drawn.
		return "bc_sequence";
	}

   @Override
   public int ormGetIndexId(int offset) {
      // The key is the first column, so its position within a row equals the offset; offset 12
      // gives 12.
      return 0 + offset;
   }
	
	private List<Relacionamento> criaRelacionamentos() {
	   // Capacity 18 matches the 18 joins added below, one per reference field.
	   List<Relacionamento> alista = new ArrayList<Relacionamento>(18);
		try {
			Relacionamento joins;
			Method metodo;
			
		// [INI] Metodo criaRelacionamentos()

			joins = new Relacionamento();

			joins = new Relacionamento();
			// Each join ties a column of this record (colunaObjeto) to the id column of the
			// referenced entity (colunaParametro) and names the setter used to place the joined
			// object.
			joins.setJoinName("bc10");
			joins.setEntidadeDoParametro(new Bc10());
			joins.setColunaObjeto("bc101movim");
			joins.setColunaParametro("bc10id");
			// getMethod needs the exact public setter name and parameter type;
			// NoSuchMethodException from any entry aborts the whole list through the catch below.
			metodo = getClass().getMethod("setBc10", Bc10Base.class);
			joins.setMetodo(metodo);
		   alista.add(joins);
			joins = new Relacionamento();
			joins.setJoinName("ab50");
			joins.setEntidadeDoParametro(new Ab50());
			joins.setColunaObjeto("bc101item");
			joins.setColunaParametro("ab50id");
			metodo = getClass().getMethod("setAb50", Ab50Base.class);
			joins.setMetodo(metodo);
		   alista.add(joins);
			joins = new Relacionamento();
			joins.setJoinName("ab15ByBc101tipo");
			joins.setEntidadeDoParametro(new Ab15());
			joins.setColunaObjeto("bc101tipo");
			joins.setColunaParametro("ab15id");
			metodo = getClass().getMethod("setAb15ByBc101tipo", Ab15Base.class);
			joins.setMetodo(metodo);
		   alista.add(joins);
			joins = new Relacionamento();
			joins.setJoinName("ab80ByBc101ent");
			joins.setEntidadeDoParametro(new Ab80());
			joins.setColunaObjeto("bc101ent");
			joins.setColunaParametro("ab80id");
			metodo = getClass().getMethod("setAb80ByBc101ent", Ab80Base.class);
			joins.setMetodo(metodo);
		   alista.add(joins);
			joins = new Relacionamento();
			joins.setJoinName("ab59ByBc101codmov1");
			joins.setEntidadeDoParametro(new Ab59());
			joins.setColunaObjeto("bc101codmov1");
			joins.setColunaParametro("ab59id");
			metodo = getClass().getMethod("setAb59ByBc101codmov1", Ab59Base.class);
			joins.setMetodo(metodo);
		   alista.add(joins);
			joins = new Relacionamento();
			joins.setJoinName("ab54ByBc101stat1");
			joins.setEntidadeDoParametro(new Ab54());
			joins.setColunaObjeto("bc101stat1");
			joins.setColunaParametro("ab54id");
			metodo = getClass().getMethod("setAb54ByBc101stat1", Ab54Base.class);
			joins.setMetodo(metodo);
		   alista.add(joins);
			joins = new Relacionamento();
			joins.setJoinName("ab19ByBc101local1");
			joins.setEntidadeDoParametro(new Ab19());
			joins.setColunaObjeto("bc101local1");
			joins.setColunaParametro("ab19id");
			metodo = getClass().getMethod("setAb19ByBc101local1", Ab19Base.class);
			joins.setMetodo(metodo);
		   alista.add(joins);
			joins = new Relacionamento();
			joins.setJoinName("ab15ByBc101tipo31");
			joins.setEntidadeDoParametro(new Ab15());
			joins.setColunaObjeto("bc101tipo31");
			joins.setColunaParametro("ab15id");
			metodo = getClass().getMethod("setAb15ByBc101tipo31", Ab15Base.class);
			joins.setMetodo(metodo);
		   alista.add(joins);
			joins = new Relacionamento();
			joins.setJoinName("ab80ByBc101ent31");
			joins.setEntidadeDoParametro(new Ab80());
			joins.setColunaObjeto("bc101ent31");
			joins.setColunaParametro("ab80id");
			metodo = getClass().getMethod("setAb80ByBc101ent31", Ab80Base.class);
			joins.setMetodo(metodo);
		   alista.add(joins);
			joins = new Relacionamento();
			joins.setJoinName("ab20ByBc101cc1");
			joins.setEntidadeDoParametro(new Ab20());
			joins.setColunaObjeto("bc101cc1");
			joins.setColunaParametro("ab20id");
			metodo = getClass().getMethod("setAb20ByBc101cc1", Ab20Base.class);
			joins.setMetodo(metodo);
		   alista.add(joins);
			joins = new Relacionamento();
			joins.setJoinName("ab59ByBc101codmov2");
			joins.setEntidadeDoParametro(new Ab59());
			joins.setColunaObjeto("bc101codmov2");
			joins.setColunaParametro("ab59id");
			metodo = getClass().getMethod("setAb59ByBc101codmov2", Ab59Base.class);
			joins.setMetodo(metodo);
		   alista.add(joins);
			joins = new Relacionamento();
			joins.setJoinName("ab54ByBc101stat2");
			joins.setEntidadeDoParametro(new Ab54());
			joins.setColunaObjeto("bc101stat2");
			joins.setColunaParametro("ab54id");
			metodo = getClass().getMethod("setAb54ByBc101stat2", Ab54Base.class);
			joins.setMetodo(metodo);
		   alista.add(joins);
			joins = new Relacionamento();
			joins.setJoinName("ab19ByBc101local2");
			joins.setEntidadeDoParametro(new Ab19());
			joins.setColunaObjeto("bc101local2");
			joins.setColunaParametro("ab19id");
			metodo = getClass().getMethod("setAb19ByBc101local2", Ab19Base.class);
			joins.setMetodo(metodo);
		   alista.add(joins);
			joins = new Relacionamento();
			joins.setJoinName("ab20ByBc101cc2");
			joins.setEntidadeDoParametro(new Ab20());
			joins.setColunaObjeto("bc101cc2");
			joins.setColunaParametro("ab20id");
			metodo = getClass().getMethod("setAb20ByBc101cc2", Ab20Base.class);
			joins.setMetodo(metodo);
		   alista.add(joins);
			joins = new Relacionamento();
			joins.setJoinName("ab59ByBc101codmov3");
			joins.setEntidadeDoParametro(new Ab59());
			joins.setColunaObjeto("bc101codmov3");
			joins.setColunaParametro("ab59id");
			metodo = getClass().getMethod("setAb59ByBc101codmov3", Ab59Base.class);
			joins.setMetodo(metodo);
		   alista.add(joins);
			joins = new Relacionamento();
			joins.setJoinName("ab54ByBc101stat3");
			joins.setEntidadeDoParametro(new Ab54());
			joins.setColunaObjeto("bc101stat3");
			joins.setColunaParametro("ab54id");
			metodo = getClass().getMethod("setAb54ByBc101stat3", Ab54Base.class);
			joins.setMetodo(metodo);
		   alista.add(joins);
			joins = new Relacionamento();
			joins.setJoinName("ab19ByBc101local3");
			joins.setEntidadeDoParametro(new Ab19());
			joins.setColunaObjeto("bc101local3");
			joins.setColunaParametro("ab19id");
			metodo = getClass().getMethod("setAb19ByBc101local3", Ab19Base.class);
			joins.setMetodo(metodo);
		   alista.add(joins);
			joins = new Relacionamento();
			joins.setJoinName("ab20ByBc101cc3");
			joins.setEntidadeDoParametro(new Ab20());
			joins.setColunaObjeto("bc101cc3");
			joins.setColunaParametro("ab20id");
			metodo = getClass().getMethod("setAb20ByBc101cc3", Ab20Base.class);
			joins.setMetodo(metodo);
		   alista.add(joins);
		// [FIM] Metodo criaRelacionamentos()
			
		   return Collections.unmodifiableList(alista);
		} catch (Exception e) {
			// Any reflection failure becomes an unchecked exception, so the calling
			// ormGet...Relacionamento methods see it on first use and the cache stays null.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
   
   @Override
   public List<Relacionamento> ormGetAllRelacionamentos() {
      // Built on first call and reused; the list is unmodifiable, so callers cannot add or remove
      // joins.
      if (joins == null) {
         joins = criaRelacionamentos();
      }
      
      return joins;
   }
   
   @Override
   public List<Collection> ormGetRegistrosCascade() {
       // Returns null instead of an empty list, so callers have to test for null.
       return null;
   }   


   @Override
   public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
      if (this.joins == null) {
         this.joins = criaRelacionamentos();
      }
      
      // Scans in creation order and returns the first name match, ignoring case: "AB50" finds the
      // "ab50" join.
      for (Relacionamento join : this.joins) {
         if (join.getJoinName().equalsIgnoreCase(name)) {
            return join;
         }
      }
      
      // null means no join has that name.
      return null;
   }

   @Override
   public List<Relacionamento> ormGetRelacionamentosCascade() {      
      if (this.joins == null) {
         this.joins = criaRelacionamentos();
      }
      
      // A new mutable list each call, holding only the joins whose isCascadeJoin() is true; it may
      // be empty.
      List<Relacionamento> lst = new ArrayList<Relacionamento>();
      
      for (Relacionamento rel : this.joins) {
         if (rel.isCascadeJoin()) {
            lst.add(rel);
         }
      }
      
      return lst;
   }

	@Override
	public boolean equals(final Object obj) {
		// Only this side is loaded here; the other side is loaded through its own getters below.
		if(isLazy()) loadLazy();

		if (this == obj) {
			return true;
		}
		
        if (null == obj) { 
            return false; 
        }
        
        // Requires the exact same runtime class, so a subclass instance never equals a Bc101 and
        // the cast below is safe.
        if (this.getClass() != obj.getClass()) { 
            return false; 
        } 

        final Bc101 other = (Bc101)obj; 		
		
		// Equality uses bc10's id and bc101lct only, not bc101id: two records with different keys
		// but the same bc10 id and bc101lct are equal.
		if (this.bc10 == null) {
			if (other.getBc10() != null) {
				return false;
			}
		} else {
			if (other.getBc10() == null) {
				return false;
			}
			
			// Two bc10 objects whose ids are both null count as equal here.
			if (this.bc10.getValorId() == null) {
				if (other.getBc10().getValorId() != null) {
					return false;
				}
			} else if (!(this.bc10.getValorId().equals(other.getBc10().getValorId()))) { 
				return false;
			}
		}
		// Both bc101lct values null also count as equal.
		if (this.bc101lct == null) {
			if (other.getBc101lct() != null) {
				return false;
			}
		} else if (!(this.bc101lct.equals(other.getBc101lct()))) { 
			return false;
		}
		

		return true;
	}

	@Override
	public int hashCode() {
		if(isLazy()) loadLazy();
		// Builds a string from the same two fields equals compares, so equal objects always
		// produce equal hash codes.
		final StringBuffer sb = new StringBuffer("");

		// A null bc10 or null bc10 id contributes "", the same as for a missing bc101lct below.
		sb.append(bc10 == null || bc10.getValorId() == null ? "" : bc10.getValorId());
		sb.append(bc101lct == null ? "" : bc101lct);

		// Concatenation can collide: bc10 id 7 with bc101lct 31 and bc10 id 73 with bc101lct 1
		// both give "731" and the same hash, which does not break the equals contract.
		return sb.toString().hashCode();
	}
	
	@Override
	public String toString() {
		if(isLazy()) loadLazy();
		
		int i = 0;
		final StringBuilder bldValoresDeNegocios = new StringBuilder();
		// Values come from ormGetValores, so references print as their ids and dates as
		// java.sql.Date.
		final Object[] valoresDeNegocios = ormGetValores();

		// Loops over the fixed propriedades only, so custom field values, stored after index 30,
		// are never printed.
		for (PropriedadeVO coluna : this.propriedades) {
			if (i != 0) {
				bldValoresDeNegocios.append(";");
			}

			// Produces "name=value" pairs separated by ";", for example
			// "bc101id=10;bc101versao=1;bc101movim=7", with null printed as "null".
			bldValoresDeNegocios.append(coluna.getNome()).append("=").append(valoresDeNegocios[i]);
			
			i++;
		}
		
		return bldValoresDeNegocios.toString();
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {}

}
