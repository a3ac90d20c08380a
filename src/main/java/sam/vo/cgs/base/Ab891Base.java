/*
 * Maps one row of a database table to an entity whose 32 base columns are listed in propriedades,
 * with four columns holding ids of related Ab89, Ab19, Ab87 and Ab88 records. A row is read by
 * position in ormQueryCreate, and written back as an array from ormGetValores in the same order.
 * Each getter and setter first fills a lazy instance through loadLazy, which fetches the record by
 * id and copies it in with ormDuplicarLazy. Setters on a record that has an id report each changed
 * value to informeAlteracao. The join descriptions are built once by criaRelacionamentos, cached
 * in joins, and shared by the three relationship lookups.
 */
package sam.vo.cgs.base;

import java.sql.Time;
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
import cadastro.Ab19;
import cadastro.Ab87;
import cadastro.Ab88;
import cadastro.Ab89;
import cadastro.Ab891;

public abstract class Ab891Base extends EntidadeMultitec {

	/**
	 * Column names and SQL types in storage order; index i here is the same slot i in
	 * ormGetValores and column n+i in ormQueryCreate, so reordering or inserting an entry means
	 * changing all three places together.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("ab891id", java.sql.Types.BIGINT),
			new PropriedadeVO("ab891versao", java.sql.Types.INTEGER),
			new PropriedadeVO("ab891tabhor", java.sql.Types.BIGINT),
			new PropriedadeVO("ab891data", java.sql.Types.DATE),
			new PropriedadeVO("ab891tdia", java.sql.Types.BIGINT),
			new PropriedadeVO("ab891horcont", java.sql.Types.BIGINT),
			new PropriedadeVO("ab891e1", java.sql.Types.TIME),
			new PropriedadeVO("ab891s1", java.sql.Types.TIME),
			new PropriedadeVO("ab891e2", java.sql.Types.TIME),
			new PropriedadeVO("ab891s2", java.sql.Types.TIME),
			new PropriedadeVO("ab891e3", java.sql.Types.TIME),
			new PropriedadeVO("ab891s3", java.sql.Types.TIME),
			new PropriedadeVO("ab891e4", java.sql.Types.TIME),
			new PropriedadeVO("ab891s4", java.sql.Types.TIME),
			new PropriedadeVO("ab891pa1", java.sql.Types.INTEGER),
			new PropriedadeVO("ab891pa2", java.sql.Types.INTEGER),
			new PropriedadeVO("ab891pa3", java.sql.Types.INTEGER),
			new PropriedadeVO("ab891jb", java.sql.Types.INTEGER),
			new PropriedadeVO("ab891vp", java.sql.Types.INTEGER),
			new PropriedadeVO("ab891vn", java.sql.Types.INTEGER),
			new PropriedadeVO("ab891jl", java.sql.Types.INTEGER),
			new PropriedadeVO("ab891div0", java.sql.Types.INTEGER),
			new PropriedadeVO("ab891div1", java.sql.Types.INTEGER),
			new PropriedadeVO("ab891div2", java.sql.Types.INTEGER),
			new PropriedadeVO("ab891div3", java.sql.Types.INTEGER),
			new PropriedadeVO("ab891div4", java.sql.Types.INTEGER),
			new PropriedadeVO("ab891com0", java.sql.Types.INTEGER),
			new PropriedadeVO("ab891com1", java.sql.Types.INTEGER),
			new PropriedadeVO("ab891com2", java.sql.Types.INTEGER),
			new PropriedadeVO("ab891com3", java.sql.Types.INTEGER),
			new PropriedadeVO("ab891com4", java.sql.Types.INTEGER),
			new PropriedadeVO("ab891divhe", java.sql.Types.BIGINT) };
	/**
	 * Cache of the four join descriptions, filled on first use by any of the three relationship
	 * methods and then reused for the life of the instance.
	 */
	private java.util.List<Relacionamento> joins;

	protected java.lang.Long ab891id;


	protected java.lang.Integer ab891versao;

	/**
	 * Held as an object but stored as its id in column ab891tabhor, per propriedades slot 2 and
	 * the ab89 join.
	 */
	protected cadastro.Ab89 ab89;

	protected java.util.Date ab891data;

	/**
	 * Stored as its id in column ab891tdia (slot 4).
	 */
	protected cadastro.Ab19 ab19;

	/**
	 * Stored as its id in column ab891horcont (slot 5).
	 */
	protected cadastro.Ab87 ab87;

	/**
	 * The eight TIME fields from here to ab891s4 occupy slots 6 to 13, in declaration order.
	 */
	protected Time ab891e1;


	protected Time ab891s1;


	protected Time ab891e2;


	protected Time ab891s2;


	protected Time ab891e3;


	protected Time ab891s3;


	protected Time ab891e4;


	protected Time ab891s4;


	protected java.lang.Integer ab891pa1;


	protected java.lang.Integer ab891pa2;


	protected java.lang.Integer ab891pa3;


	protected java.lang.Integer ab891jb;


	protected java.lang.Integer ab891vp;


	protected java.lang.Integer ab891vn;


	protected java.lang.Integer ab891jl;


	protected java.lang.Integer ab891div0;


	protected java.lang.Integer ab891div1;


	protected java.lang.Integer ab891div2;


	protected java.lang.Integer ab891div3;


	protected java.lang.Integer ab891div4;


	protected java.lang.Integer ab891com0;


	protected java.lang.Integer ab891com1;


	protected java.lang.Integer ab891com2;


	protected java.lang.Integer ab891com3;


	protected java.lang.Integer ab891com4;

	/**
	 * Stored as its id in column ab891divhe, the last base slot (31).
	 */
	protected cadastro.Ab88 ab88;

	/**
	 * The version starts at 1 for every new instance, which keeps ormGetValorVersao from unboxing
	 * null before a row or a copy overwrites it.
	 */
	public Ab891Base(java.lang.Long ab891id, boolean lazy) {
		super(lazy);
		this.ab891id = ab891id;
		ab891versao = 1;
	}

	public java.lang.Long getAb891id() {
		return ab891id;
	}

	/**
	 * Unlike the other setters this neither loads a lazy instance nor reports a change, so it can
	 * assign an id before anything is fetched.
	 */
	public void setAb891id(java.lang.Long ab891id) {
		this.ab891id = ab891id;

	}


	public java.lang.Integer getAb891versao() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891versao;
	}

	/**
	 * The number passed to informeAlteracao is the field's position in propriedades counted from
	 * 1, so ab891versao at index 1 reports 2; the later setters follow the same rule up to 32 for
	 * ab88. No change is reported while the id is null, as for a record not yet stored.
	 */
	public void setAb891versao(java.lang.Integer ab891versao) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891versao, ab891versao)) {
				informeAlteracao(2);
			}
		}
		this.ab891versao = ab891versao;
	}

	public cadastro.Ab89 getAb89() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab89;
	}

	/**
	 * The argument must be an Ab89 at runtime, or the cast at the end throws ClassCastException;
	 * the same holds for setAb19, setAb87 and setAb88 with their own types.
	 */
	public void setAb89(sam.vo.cgs.base.Ab89Base ab89) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab89, ab89)) {
				informeAlteracao(3);
			}
		}

		// The change check runs before this assignment because it compares the old value with the
		// new one.
		this.ab89 = (Ab89) ab89;
	}

	public java.util.Date getAb891data() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891data;
	}

	public void setAb891data(java.util.Date ab891data) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891data, ab891data)) {
				informeAlteracao(4);
			}
		}
		this.ab891data = ab891data;
	}

	public cadastro.Ab19 getAb19() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab19;
	}

	public void setAb19(sam.vo.cgs.base.Ab19Base ab19) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab19, ab19)) {
				informeAlteracao(5);
			}
		}

		this.ab19 = (Ab19) ab19;
	}

	public cadastro.Ab87 getAb87() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab87;
	}

	public void setAb87(sam.vo.cgs.base.Ab87Base ab87) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab87, ab87)) {
				informeAlteracao(6);
			}
		}

		this.ab87 = (Ab87) ab87;
	}

	public Time getAb891e1() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891e1;
	}

	public void setAb891e1(Time ab891e1) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891e1, ab891e1)) {
				informeAlteracao(7);
			}
		}
		this.ab891e1 = ab891e1;
	}


	public Time getAb891s1() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891s1;
	}

	public void setAb891s1(Time ab891s1) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891s1, ab891s1)) {
				informeAlteracao(8);
			}
		}
		this.ab891s1 = ab891s1;
	}


	public Time getAb891e2() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891e2;
	}

	public void setAb891e2(Time ab891e2) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891e2, ab891e2)) {
				informeAlteracao(9);
			}
		}
		this.ab891e2 = ab891e2;
	}


	public Time getAb891s2() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891s2;
	}

	public void setAb891s2(Time ab891s2) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891s2, ab891s2)) {
				informeAlteracao(10);
			}
		}
		this.ab891s2 = ab891s2;
	}


	public Time getAb891e3() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891e3;
	}

	public void setAb891e3(Time ab891e3) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891e3, ab891e3)) {
				informeAlteracao(11);
			}
		}
		this.ab891e3 = ab891e3;
	}


	public Time getAb891s3() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891s3;
	}

	public void setAb891s3(Time ab891s3) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891s3, ab891s3)) {
				informeAlteracao(12);
			}
		}
		this.ab891s3 = ab891s3;
	}


	public Time getAb891e4() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891e4;
	}

	public void setAb891e4(Time ab891e4) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891e4, ab891e4)) {
				informeAlteracao(13);
			}
		}
		this.ab891e4 = ab891e4;
	}


	public Time getAb891s4() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891s4;
	}

	public void setAb891s4(Time ab891s4) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891s4, ab891s4)) {
				informeAlteracao(14);
			}
		}
		this.ab891s4 = ab891s4;
	}


	public java.lang.Integer getAb891pa1() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891pa1;
	}

	public void setAb891pa1(java.lang.Integer ab891pa1) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891pa1, ab891pa1)) {
				informeAlteracao(15);
			}
		}
		this.ab891pa1 = ab891pa1;
	}


	public java.lang.Integer getAb891pa2() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891pa2;
	}

	public void setAb891pa2(java.lang.Integer ab891pa2) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891pa2, ab891pa2)) {
				informeAlteracao(16);
			}
		}
		this.ab891pa2 = ab891pa2;
	}


	public java.lang.Integer getAb891pa3() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891pa3;
	}

	public void setAb891pa3(java.lang.Integer ab891pa3) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891pa3, ab891pa3)) {
				informeAlteracao(17);
			}
		}
		this.ab891pa3 = ab891pa3;
	}


	public java.lang.Integer getAb891jb() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891jb;
	}

	public void setAb891jb(java.lang.Integer ab891jb) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891jb, ab891jb)) {
				informeAlteracao(18);
			}
		}
		this.ab891jb = ab891jb;
	}


	public java.lang.Integer getAb891vp() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891vp;
	}

	public void setAb891vp(java.lang.Integer ab891vp) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891vp, ab891vp)) {
				informeAlteracao(19);
			}
		}
		this.ab891vp = ab891vp;
	}


	public java.lang.Integer getAb891vn() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891vn;
	}

	public void setAb891vn(java.lang.Integer ab891vn) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891vn, ab891vn)) {
				informeAlteracao(20);
			}
		}
		this.ab891vn = ab891vn;
	}


	public java.lang.Integer getAb891jl() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891jl;
	}

	public void setAb891jl(java.lang.Integer ab891jl) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891jl, ab891jl)) {
				informeAlteracao(21);
			}
		}
		this.ab891jl = ab891jl;
	}


	public java.lang.Integer getAb891div0() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891div0;
	}

	public void setAb891div0(java.lang.Integer ab891div0) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891div0, ab891div0)) {
				informeAlteracao(22);
			}
		}
		this.ab891div0 = ab891div0;
	}


	public java.lang.Integer getAb891div1() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891div1;
	}

	public void setAb891div1(java.lang.Integer ab891div1) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891div1, ab891div1)) {
				informeAlteracao(23);
			}
		}
		this.ab891div1 = ab891div1;
	}


	public java.lang.Integer getAb891div2() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891div2;
	}

	public void setAb891div2(java.lang.Integer ab891div2) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891div2, ab891div2)) {
				informeAlteracao(24);
			}
		}
		this.ab891div2 = ab891div2;
	}


	public java.lang.Integer getAb891div3() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891div3;
	}

	public void setAb891div3(java.lang.Integer ab891div3) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891div3, ab891div3)) {
				informeAlteracao(25);
			}
		}
		this.ab891div3 = ab891div3;
	}


	public java.lang.Integer getAb891div4() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891div4;
	}

	public void setAb891div4(java.lang.Integer ab891div4) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891div4, ab891div4)) {
				informeAlteracao(26);
			}
		}
		this.ab891div4 = ab891div4;
	}


	public java.lang.Integer getAb891com0() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891com0;
	}

	public void setAb891com0(java.lang.Integer ab891com0) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891com0, ab891com0)) {
				informeAlteracao(27);
			}
		}
		this.ab891com0 = ab891com0;
	}


	public java.lang.Integer getAb891com1() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891com1;
	}

	public void setAb891com1(java.lang.Integer ab891com1) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891com1, ab891com1)) {
				informeAlteracao(28);
			}
		}
		this.ab891com1 = ab891com1;
	}


	public java.lang.Integer getAb891com2() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891com2;
	}

	public void setAb891com2(java.lang.Integer ab891com2) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891com2, ab891com2)) {
				informeAlteracao(29);
			}
		}
		this.ab891com2 = ab891com2;
	}


	public java.lang.Integer getAb891com3() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891com3;
	}

	public void setAb891com3(java.lang.Integer ab891com3) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891com3, ab891com3)) {
				informeAlteracao(30);
			}
		}
		this.ab891com3 = ab891com3;
	}


	public java.lang.Integer getAb891com4() {
		if (isLazy()) {
			loadLazy();
		}
		return ab891com4;
	}

	public void setAb891com4(java.lang.Integer ab891com4) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab891com4, ab891com4)) {
				informeAlteracao(31);
			}
		}
		this.ab891com4 = ab891com4;
	}

	public cadastro.Ab88 getAb88() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab88;
	}

	public void setAb88(sam.vo.cgs.base.Ab88Base ab88) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!this.isEquals(this.ab88, ab88)) {
				informeAlteracao(32);
			}
		}

		this.ab88 = (Ab88) ab88;
	}

	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int n) throws Exception {
		
		int index = 0 ;
		//Ini Indices
		index = n + 0;
		this.ab891id = resultSet.getLong(index );
		index = n + 1;
		this.ab891versao = resultSet.getInteger(index );
		index = n + 2;
		// Ab89, Ab19 and Ab87 are wrapped in a new instance whatever the column returns; only ab88
		// below is set to null when its column is null.
		this.ab89 = new Ab89(resultSet.getLong(index ), true);
		index = n + 3;
		this.ab891data = resultSet.getDate(index );
		index = n + 4;
		this.ab19 = new Ab19(resultSet.getLong(index ), true);
		index = n + 5;
		this.ab87 = new Ab87(resultSet.getLong(index ), true);
		index = n + 6;
		this.ab891e1 = resultSet.getTime(index );
		index = n + 7;
		this.ab891s1 = resultSet.getTime(index );
		index = n + 8;
		this.ab891e2 = resultSet.getTime(index );
		index = n + 9;
		this.ab891s2 = resultSet.getTime(index );
		index = n + 10;
		this.ab891e3 = resultSet.getTime(index );
		index = n + 11;
		this.ab891s3 = resultSet.getTime(index );
		index = n + 12;
		this.ab891e4 = resultSet.getTime(index );
		index = n + 13;
		this.ab891s4 = resultSet.getTime(index );
		index = n + 14;
		this.ab891pa1 = resultSet.getInteger(index );
		index = n + 15;
		this.ab891pa2 = resultSet.getInteger(index );
		index = n + 16;
		this.ab891pa3 = resultSet.getInteger(index );
		index = n + 17;
		this.ab891jb = resultSet.getInteger(index );
		index = n + 18;
		this.ab891vp = resultSet.getInteger(index );
		index = n + 19;
		this.ab891vn = resultSet.getInteger(index );
		index = n + 20;
		this.ab891jl = resultSet.getInteger(index );
		index = n + 21;
		this.ab891div0 = resultSet.getInteger(index );
		index = n + 22;
		this.ab891div1 = resultSet.getInteger(index );
		index = n + 23;
		this.ab891div2 = resultSet.getInteger(index );
		index = n + 24;
		this.ab891div3 = resultSet.getInteger(index );
		index = n + 25;
		this.ab891div4 = resultSet.getInteger(index );
		index = n + 26;
		this.ab891com0 = resultSet.getInteger(index );
		index = n + 27;
		this.ab891com1 = resultSet.getInteger(index );
		index = n + 28;
		this.ab891com2 = resultSet.getInteger(index );
		index = n + 29;
		this.ab891com3 = resultSet.getInteger(index );
		index = n + 30;
		this.ab891com4 = resultSet.getInteger(index );
		index = n + 31;
		if (resultSet.getLong(index ) == null) {
			this.ab88 = null;
		} else {
			this.ab88 = new Ab88(resultSet.getLong(index ), true);
		}
		// After the 32 base columns the index points at the first custom column, and the loop
		// advances it by one column per custom field, in the order getCustomFields returns them.
		index = n + 32;
		
	
		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if(fields!=null) {
			for (int i = 0; i < fields.length; i++,index++) {
				Object value = resultSet.getObject(index, MultiSQLType.NO_TYPED);
				// The false flag is passed here and in ormDuplicarLazy, where values come from
				// storage or from a fetched copy.
				this.setCustomFieldValue(fields[i].getNome(), value, false);
			}
		}
		//Fim Indices

	}

	/**
	 * Fetches the stored record with the same class and id and copies its state into this
	 * instance. A missing record raises an exception inside the try, so it reaches the caller
	 * wrapped as the cause of the generic load error.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO entidadeMultitecDAO = new EntidadeMultitecDAO();
			EntidadeMultitec suposta = entidadeMultitecDAO.getInstancia(this.getClass(), this.getValorId());
			if (suposta == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			// The copy writes fields directly instead of through setters, so it neither re-enters
			// loadLazy while isLazy is still true nor reports the loaded values as changes.
			this.ormDuplicarLazy(suposta);
			// Cleared only after a successful copy; if the fetch or copy throws, the instance
			// stays lazy and the next access tries again.
			this.isLazy = false; // já está populado
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy." , e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec obj) {
		Ab891 modelo = (Ab891)obj;
		this.ab891id = modelo.ab891id;
			this.ab891versao = modelo.ab891versao;
			this.ab89 = modelo.ab89;
			this.ab891data = modelo.ab891data;
			this.ab19 = modelo.ab19;
			this.ab87 = modelo.ab87;
			this.ab891e1 = modelo.ab891e1;
			this.ab891s1 = modelo.ab891s1;
			this.ab891e2 = modelo.ab891e2;
			this.ab891s2 = modelo.ab891s2;
			this.ab891e3 = modelo.ab891e3;
			this.ab891s3 = modelo.ab891s3;
			this.ab891e4 = modelo.ab891e4;
			this.ab891s4 = modelo.ab891s4;
			this.ab891pa1 = modelo.ab891pa1;
			this.ab891pa2 = modelo.ab891pa2;
			this.ab891pa3 = modelo.ab891pa3;
			this.ab891jb = modelo.ab891jb;
			this.ab891vp = modelo.ab891vp;
			this.ab891vn = modelo.ab891vn;
			this.ab891jl = modelo.ab891jl;
			this.ab891div0 = modelo.ab891div0;
			this.ab891div1 = modelo.ab891div1;
			this.ab891div2 = modelo.ab891div2;
			this.ab891div3 = modelo.ab891div3;
			this.ab891div4 = modelo.ab891div4;
			this.ab891com0 = modelo.ab891com0;
			this.ab891com1 = modelo.ab891com1;
			this.ab891com2 = modelo.ab891com2;
			this.ab891com3 = modelo.ab891com3;
			this.ab891com4 = modelo.ab891com4;
			this.ab88 = modelo.ab88;
		//Fim Atributos
		
		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if(fields!=null) {
				for (int i = 0; i < fields.length; i++) {
					this.setCustomFieldValue(fields[i].getNome(), modelo.getCustomFieldValue(fields[i].getNome()), false);
				}	
		}
		
	}

	@Override
	public Object[] ormGetValores() {
		// The length comes from ormGetPropriedades, which includes custom fields when there are
		// any, so slots 32 and above have room for them.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		// Values are read through getters, so calling this on a lazy instance loads it first.
		valores[0] = this.getAb891id();
		valores[1] = this.getAb891versao();
		// Related entities go out as their ids only, matching the BIGINT columns in propriedades.
		valores[2] = this.getAb89() == null ? null : this.getAb89().getValorId();
		// The date is converted to java.sql.Date from its millisecond value so that it fits the
		// DATE column type.
		valores[3] = this.getAb891data() == null ? null : new java.sql.Date(this.getAb891data().getTime());
		valores[4] = this.getAb19() == null ? null : this.getAb19().getValorId();
		valores[5] = this.getAb87() == null ? null : this.getAb87().getValorId();
		valores[6] = this.getAb891e1();
		valores[7] = this.getAb891s1();
		valores[8] = this.getAb891e2();
		valores[9] = this.getAb891s2();
		valores[10] = this.getAb891e3();
		valores[11] = this.getAb891s3();
		valores[12] = this.getAb891e4();
		valores[13] = this.getAb891s4();
		valores[14] = this.getAb891pa1();
		valores[15] = this.getAb891pa2();
		valores[16] = this.getAb891pa3();
		valores[17] = this.getAb891jb();
		valores[18] = this.getAb891vp();
		valores[19] = this.getAb891vn();
		valores[20] = this.getAb891jl();
		valores[21] = this.getAb891div0();
		valores[22] = this.getAb891div1();
		valores[23] = this.getAb891div2();
		valores[24] = this.getAb891div3();
		valores[25] = this.getAb891div4();
		valores[26] = this.getAb891com0();
		valores[27] = this.getAb891com1();
		valores[28] = this.getAb891com2();
		valores[29] = this.getAb891com3();
		valores[30] = this.getAb891com4();
		valores[31] = this.getAb88() == null ? null : this.getAb88().getValorId();

		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if(fields!=null) {
			for (int i = 0; i < fields.length; i++) {
				// Custom values follow the 32 base slots, so the first custom field goes to slot
				// 32, the same order ormQueryCreate reads them in.
				valores[32 + i] = this.getCustomFieldValue(fields[i].getNome());					
			}	
		}

		return valores;
	}

	@Override
	public String getCampoId() {
		return "ab891id";
	}

	@Override
	public Long getValorId() {
		return this.ab891id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.ab891id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab891versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so on a stored record a new version number is reported as
		// change 2 like any other edit.
		this.setAb891versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Unboxing throws NullPointerException if the version is null, for instance after a row
		// with a null version column has been read.
		return this.ab891versao.intValue();
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields present the base array is passed to criaPropriedadesAgrupadas instead
		// of being returned as is; ormGetValores depends on the result having one entry per value
		// it writes.
		if(super.getCustomFields(this.getClass())!=null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return this.propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int deslocamento) {
		// The id is always the first column of this entity's block, which is why ormQueryCreate
		// reads it at n + 0.
		return (0 + deslocamento);
	}

	/**
	 * Builds one join per related entity. Each join pairs a column of this table with the id
	 * column of the related table, plus the public setter that receives the related instance.
	 * getMethod looks the setters up on the runtime class, so a subclass still finds them. A
	 * lookup failure is wrapped in RuntimeException, and the list is returned read-only.
	 */
	private java.util.List<Relacionamento> criaRelacionamentos() {
		java.util.List<Relacionamento> lista = new ArrayList<Relacionamento>(4);
		try {
			Relacionamento relacionamento = new Relacionamento();
			java.lang.reflect.Method metodo;
			
			Relacionamento join = new Relacionamento();
			join.setJoinName("ab89");
			join.setEntidadeDoParametro(new Ab89()); // Deveria ser Ab89Base, mas vai compilar no caso de Ab89::extends Ab89Base
			// Column of this table that holds the related id, the same name as propriedades slot
			// 2.
			join.setColunaObjeto("ab891tabhor");
			join.setColunaParametro("ab89id");
			// The parameter type must match the setter's declared Ab89Base exactly, or getMethod
			// throws NoSuchMethodException.
			metodo = this.getClass().getMethod("setAb89", sam.vo.cgs.base.Ab89Base.class);
			join.setMetodo(metodo);
			lista.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab19");
			join.setEntidadeDoParametro(new Ab19()); // Deveria ser Ab19Base, mas vai compilar no caso de Ab19::extends Ab19Base
			join.setColunaObjeto("ab891tdia");
			join.setColunaParametro("ab19id");
			metodo = this.getClass().getMethod("setAb19", sam.vo.cgs.base.Ab19Base.class);
			join.setMetodo(metodo);
			lista.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab87");
			join.setEntidadeDoParametro(new Ab87()); // Deveria ser Ab87Base, mas vai compilar no caso de Ab87::extends Ab87Base
			join.setColunaObjeto("ab891horcont");
			join.setColunaParametro("ab87id");
			metodo = this.getClass().getMethod("setAb87", sam.vo.cgs.base.Ab87Base.class);
			join.setMetodo(metodo);
			lista.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab88");
			join.setEntidadeDoParametro(new Ab88()); // Deveria ser Ab88Base, mas vai compilar no caso de Ab88::extends Ab88Base
			join.setColunaObjeto("ab891divhe");
			join.setColunaParametro("ab88id");
			metodo = this.getClass().getMethod("setAb88", sam.vo.cgs.base.Ab88Base.class);
			join.setMetodo(metodo);
			lista.add(join);
			

		} catch (Exception e) {
			 throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return Collections.unmodifiableList(lista);
	}

	@Override
	public java.util.List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null) {
			this.joins = this.criaRelacionamentos();
		}
		return this.joins;
	}

	@Override
	public java.util.List<Collection> ormGetRegistrosCascade() {
		// There are no cascaded collections here, and callers get null rather than an empty list.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeDoJoin) throws Exception {
		if (this.joins == null) {
			this.joins = this.criaRelacionamentos();
		}
		for (Relacionamento join : this.joins) {
			if (join.getJoinName().equalsIgnoreCase(nomeDoJoin)) {
				return join;
			}
		}
		return null;
	}

	@Override
	public java.util.List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) { 
			this.joins = this.criaRelacionamentos();
		}
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for (Relacionamento join : this.joins) {
			if (join.isCascadeJoin()) {
				cascades.add(join);
			}
		}
		return cascades;
	}

	@Override
	public boolean equals(Object obj) {
		if (this.isLazy()) {
				this.loadLazy();
		}
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		// Exact class comparison, so a subclass instance never equals an Ab891 even with the same
		// values.
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		// This instance's fields are read directly after its own lazy load, while the other
		// instance is read through getters, which load it too when it is lazy.
		Ab891 other = (Ab891) obj;
		if (this.ab89 == null) {
			if (other.getAb89() != null)
				return false;
		} else if(other.getAb89() == null) {
			return false;
		} else if (this.ab89.getValorId() == null) {
			if (other.getAb89().getValorId() != null)
				return false;
		} else if (!this.ab89.getValorId().equals(other.getAb89().getValorId())) {
			return false;
		}
		if (this.ab891data == null) {
			if (other.getAb891data() != null)
				return false;
		} else if (!this.ab891data.equals(other.getAb891data())) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {		
		if (this.isLazy()) {
				this.loadLazy();
		}
		StringBuffer s = new StringBuffer("");
		s.append((this.ab89 == null || this.ab89.getValorId() == null) ? "" : this.ab89.getValorId());
		s.append((this.ab891data == null) ? "" : this.ab891data );
		return s.toString().hashCode();
	}

	@Override
	public String toString() {
		if (this.isLazy()) {
				this.loadLazy();
		}
		// Lists only the base columns, because the loop runs over propriedades and not
		// ormGetPropriedades, giving text like "ab891id=5;ab891versao=1;ab891tabhor=7" with
		// related records shown by id.
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for (PropriedadeVO prop : propriedades) {
			if (i!=0) {
				sb.append(";");
			}
			sb.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
