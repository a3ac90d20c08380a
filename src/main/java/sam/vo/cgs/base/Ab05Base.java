/*
 * Holds one record of 29 columns, listed in propriedades, as typed fields, plus a related Aa65 and
 * two child sets of Ab051 and Ab052 records. An instance built as lazy knows only its id, and its
 * first getter or setter call fills every field from the database through loadLazy. ormQueryCreate
 * reads a row by column position and ormGetValores writes the fields back out in that same order,
 * with any custom fields placed after the 29 fixed columns. Setters on a record that already has
 * an id pass the column's position to informeAlteracao when the value changes. The relation list
 * is built once and cached in joins.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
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
import cadastro.Ab05;
import cadastro.Ab051;
import cadastro.Ab052;

/**
 * Subclasses must be Ab05, since ormDuplicarLazy and equals cast to that class.
 */
public abstract class Ab05Base extends EntidadeMultitec {


	/**
	 * Column order here sets the position of each value in ormQueryCreate, ormGetValores and
	 * toString, and the numbers the setters pass to informeAlteracao. Moving an entry means
	 * changing all of them together.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ab05id", Types.BIGINT),
		new PropriedadeVO("ab05versao", Types.INTEGER),
		new PropriedadeVO("ab05empresa", Types.BIGINT),
		new PropriedadeVO("ab05codigo", Types.VARCHAR),
		new PropriedadeVO("ab05descr", Types.VARCHAR),
		new PropriedadeVO("ab05scriptedit", Types.VARCHAR),
		new PropriedadeVO("ab05scriptcomp", Types.VARCHAR),
		new PropriedadeVO("ab05scv3001", Types.INTEGER),
		new PropriedadeVO("ab05manterdes", Types.INTEGER),
		new PropriedadeVO("ab05reprocessardes", Types.INTEGER),
		new PropriedadeVO("ab05scv3001ent", Types.INTEGER),
		new PropriedadeVO("ab05scv3003", Types.INTEGER),
		new PropriedadeVO("ab05scv3002", Types.INTEGER),
		new PropriedadeVO("ab05scv3010", Types.INTEGER),
		new PropriedadeVO("ab05scv3014", Types.INTEGER),
		new PropriedadeVO("ab05srf0201", Types.INTEGER),
		new PropriedadeVO("ab05srf0201ent", Types.INTEGER),
		new PropriedadeVO("ab05srf2001", Types.INTEGER),
		new PropriedadeVO("ab05srf1501", Types.INTEGER),
		new PropriedadeVO("ab05srf1504", Types.INTEGER),
		new PropriedadeVO("ab05srf1501p1", Types.INTEGER),
		new PropriedadeVO("ab05spv0201ent", Types.INTEGER),
		new PropriedadeVO("ab05spv0201", Types.INTEGER),
		new PropriedadeVO("ab05spv0202", Types.INTEGER),
		new PropriedadeVO("ab05spv0202ent", Types.INTEGER),
		new PropriedadeVO("ab05spv0203", Types.INTEGER),
		new PropriedadeVO("ab05scf5015", Types.INTEGER),
		new PropriedadeVO("ab05du", Types.VARCHAR),
		new PropriedadeVO("ab05nv", Types.INTEGER)
		};

	/**
	 * Filled on first use by ormGetAllRelacionamentos, ormGetRelacionamentoByName or
	 * ormGetRelacionamentosCascade, then reused.
	 */
	private List<Relacionamento> joins;
	
	// *** campos para inserçao, exclusao e edicao ***
	
	protected Long ab05id;
	protected Integer ab05versao;
	/**
	 * Kept as an object but saved in column ab05empresa as its id only.
	 */
	protected Aa65 aa65;
	protected String ab05codigo;
	protected String ab05descr;
	protected String ab05scriptedit;
	protected String ab05scriptcomp;
	protected Integer ab05scv3001;
	protected Integer ab05manterdes;
	protected Integer ab05reprocessardes;
	protected Integer ab05scv3001ent;
	protected Integer ab05scv3003;
	protected Integer ab05scv3002;
	protected Integer ab05scv3010;
	protected Integer ab05scv3014;
	protected Integer ab05srf0201;
	protected Integer ab05srf0201ent;
	protected Integer ab05srf2001;
	protected Integer ab05srf1501;
	protected Integer ab05srf1504;
	protected Integer ab05srf1501p1;
	protected Integer ab05spv0201ent;
	protected Integer ab05spv0201;
	protected Integer ab05spv0202;
	protected Integer ab05spv0202ent;
	protected Integer ab05spv0203;
	protected Integer ab05scf5015;
	protected String ab05du;
	protected Integer ab05nv;
	
	/**
	 * Starts as an EmptySet marker. Reading it through the getter, or adding to it, replaces the
	 * marker with a real set.
	 */
	protected Set<Ab051> ab051s;
	protected Set<Ab052> ab052s;

	/**
	 * The version starts at 1. Both child sets start as EmptySet markers so that their first use
	 * fetches them from the database.
	 */
	public Ab05Base(Long id, boolean isLazy) {
		super(isLazy);
		ab05id = id;
		ab05versao = 1;
		ab051s = new EmptySet<Ab051>();
		ab052s = new EmptySet<Ab052>();
	}

	/**
	 * No lazy load here, because the id is already known and loadLazy itself reads it through
	 * getValorId.
	 */
	public Long getAb05id() {
		return ab05id;
	}

	public void setAb05id(Long ab05id) {
		this.ab05id=ab05id;
	}

	public Integer getAb05versao() {
		if (isLazy()) { loadLazy(); }
		return ab05versao;
	}

	/**
	 * A record with no id yet is being created, so nothing is reported. Otherwise a changed value
	 * passes 2, the 1-based position of ab05versao in propriedades (index 1).
	 */
	public void setAb05versao (Integer ab05versao) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) {
			//registro em criaçao;
		} else if (!isEquals(this.ab05versao, ab05versao)){ 
			informeAlteracao(2);
		}
		this.ab05versao = ab05versao;
	}

	public Aa65 getAa65() {
		if (isLazy()) { loadLazy(); }
		return aa65;
	}

	/**
	 * The parameter is typed Aa65Base because criaRelacionamentos finds this method by reflection
	 * with that type. Any argument that is not an Aa65 makes the cast below throw
	 * ClassCastException.
	 */
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.aa65, aa65)) {
			// 3 is the 1-based position of ab05empresa, the column that stores this relation's id.
			informeAlteracao(3);
		}
		this.aa65 = (Aa65)aa65;
	}

	public String getAb05codigo() {
		if (isLazy()) { loadLazy(); }
		return ab05codigo;
	}

	public void setAb05codigo (String ab05codigo) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05codigo, ab05codigo)) {
			// Same numbering: ab05codigo sits at index 3 of propriedades, so it passes 4.
			informeAlteracao(4);
		}
		this.ab05codigo = ab05codigo;
	}

	public String getAb05descr() {
		if (isLazy()) { loadLazy(); }
		return ab05descr;
	}

	public void setAb05descr (String ab05descr) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05descr, ab05descr)) {
			informeAlteracao(5);
		}
		this.ab05descr = ab05descr;
	}

	public String getAb05scriptedit() {
		if (isLazy()) { loadLazy(); }
		return ab05scriptedit;
	}

	public void setAb05scriptedit (String ab05scriptedit) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05scriptedit, ab05scriptedit)) {
			informeAlteracao(6);
		}
		this.ab05scriptedit = ab05scriptedit;
	}

	public String getAb05scriptcomp() {
		if (isLazy()) { loadLazy(); }
		return ab05scriptcomp;
	}

	public void setAb05scriptcomp (String ab05scriptcomp) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05scriptcomp, ab05scriptcomp)) {
			informeAlteracao(7);
		}
		this.ab05scriptcomp = ab05scriptcomp;
	}

	public Integer getAb05scv3001() {
		if (isLazy()) { loadLazy(); }
		return ab05scv3001;
	}

	public void setAb05scv3001 (Integer ab05scv3001) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05scv3001, ab05scv3001)) {
			// The pattern continues through every column: ab05scv3001 at index 7 passes 8.
			informeAlteracao(8);
		}
		this.ab05scv3001 = ab05scv3001;
	}

	public Integer getAb05manterdes() {
		if (isLazy()) { loadLazy(); }
		return ab05manterdes;
	}

	public void setAb05manterdes (Integer ab05manterdes) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05manterdes, ab05manterdes)) {
			informeAlteracao(9);
		}
		this.ab05manterdes = ab05manterdes;
	}

	public Integer getAb05reprocessardes() {
		if (isLazy()) { loadLazy(); }
		return ab05reprocessardes;
	}

	public void setAb05reprocessardes (Integer ab05reprocessardes) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05reprocessardes, ab05reprocessardes)) {
			informeAlteracao(10);
		}
		this.ab05reprocessardes = ab05reprocessardes;
	}

	public Integer getAb05scv3001ent() {
		if (isLazy()) { loadLazy(); }
		return ab05scv3001ent;
	}

	public void setAb05scv3001ent (Integer ab05scv3001ent) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05scv3001ent, ab05scv3001ent)) {
			informeAlteracao(11);
		}
		this.ab05scv3001ent = ab05scv3001ent;
	}

	public Integer getAb05scv3003() {
		if (isLazy()) { loadLazy(); }
		return ab05scv3003;
	}

	public void setAb05scv3003 (Integer ab05scv3003) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05scv3003, ab05scv3003)) {
			informeAlteracao(12);
		}
		this.ab05scv3003 = ab05scv3003;
	}

	public Integer getAb05scv3002() {
		if (isLazy()) { loadLazy(); }
		return ab05scv3002;
	}

	public void setAb05scv3002 (Integer ab05scv3002) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05scv3002, ab05scv3002)) {
			informeAlteracao(13);
		}
		this.ab05scv3002 = ab05scv3002;
	}

	public Integer getAb05scv3010() {
		if (isLazy()) { loadLazy(); }
		return ab05scv3010;
	}

	public void setAb05scv3010 (Integer ab05scv3010) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05scv3010, ab05scv3010)) {
			informeAlteracao(14);
		}
		this.ab05scv3010 = ab05scv3010;
	}

	public Integer getAb05scv3014() {
		if (isLazy()) { loadLazy(); }
		return ab05scv3014;
	}

	public void setAb05scv3014 (Integer ab05scv3014) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05scv3014, ab05scv3014)) {
			informeAlteracao(15);
		}
		this.ab05scv3014 = ab05scv3014;
	}

	public Integer getAb05srf0201() {
		if (isLazy()) { loadLazy(); }
		return ab05srf0201;
	}

	public void setAb05srf0201 (Integer ab05srf0201) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05srf0201, ab05srf0201)) {
			informeAlteracao(16);
		}
		this.ab05srf0201 = ab05srf0201;
	}

	public Integer getAb05srf0201ent() {
		if (isLazy()) { loadLazy(); }
		return ab05srf0201ent;
	}

	public void setAb05srf0201ent (Integer ab05srf0201ent) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05srf0201ent, ab05srf0201ent)) {
			informeAlteracao(17);
		}
		this.ab05srf0201ent = ab05srf0201ent;
	}

	public Integer getAb05srf2001() {
		if (isLazy()) { loadLazy(); }
		return ab05srf2001;
	}

	public void setAb05srf2001 (Integer ab05srf2001) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05srf2001, ab05srf2001)) {
			informeAlteracao(18);
		}
		this.ab05srf2001 = ab05srf2001;
	}

	public Integer getAb05srf1501() {
		if (isLazy()) { loadLazy(); }
		return ab05srf1501;
	}

	public void setAb05srf1501 (Integer ab05srf1501) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05srf1501, ab05srf1501)) {
			// ab05srf1501 is index 18 in propriedades, so it passes 19.
			informeAlteracao(19);
		}
		this.ab05srf1501 = ab05srf1501;
	}

	public Integer getAb05srf1504() {
		if (isLazy()) { loadLazy(); }
		return ab05srf1504;
	}

	public void setAb05srf1504 (Integer ab05srf1504) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05srf1504, ab05srf1504)) {
			informeAlteracao(20);
		}
		this.ab05srf1504 = ab05srf1504;
	}

	public Integer getAb05srf1501p1() {
		if (isLazy()) { loadLazy(); }
		return ab05srf1501p1;
	}

	public void setAb05srf1501p1 (Integer ab05srf1501p1) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05srf1501p1, ab05srf1501p1)) {
			informeAlteracao(21);
		}
		this.ab05srf1501p1 = ab05srf1501p1;
	}

	public Integer getAb05spv0201ent() {
		if (isLazy()) { loadLazy(); }
		return ab05spv0201ent;
	}

	public void setAb05spv0201ent (Integer ab05spv0201ent) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05spv0201ent, ab05spv0201ent)) {
			informeAlteracao(22);
		}
		this.ab05spv0201ent = ab05spv0201ent;
	}

	public Integer getAb05spv0201() {
		if (isLazy()) { loadLazy(); }
		return ab05spv0201;
	}

	public void setAb05spv0201 (Integer ab05spv0201) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05spv0201, ab05spv0201)) {
			informeAlteracao(23);
		}
		this.ab05spv0201 = ab05spv0201;
	}

	public Integer getAb05spv0202() {
		if (isLazy()) { loadLazy(); }
		return ab05spv0202;
	}

	public void setAb05spv0202 (Integer ab05spv0202) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05spv0202, ab05spv0202)) {
			informeAlteracao(24);
		}
		this.ab05spv0202 = ab05spv0202;
	}

	public Integer getAb05spv0202ent() {
		if (isLazy()) { loadLazy(); }
		return ab05spv0202ent;
	}

	public void setAb05spv0202ent (Integer ab05spv0202ent) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05spv0202ent, ab05spv0202ent)) {
			informeAlteracao(25);
		}
		this.ab05spv0202ent = ab05spv0202ent;
	}

	public Integer getAb05spv0203() {
		if (isLazy()) { loadLazy(); }
		return ab05spv0203;
	}

	public void setAb05spv0203 (Integer ab05spv0203) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05spv0203, ab05spv0203)) {
			informeAlteracao(26);
		}
		this.ab05spv0203 = ab05spv0203;
	}

	public Integer getAb05scf5015() {
		if (isLazy()) { loadLazy(); }
		return ab05scf5015;
	}

	public void setAb05scf5015 (Integer ab05scf5015) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05scf5015, ab05scf5015)) {
			informeAlteracao(27);
		}
		this.ab05scf5015 = ab05scf5015;
	}

	public String getAb05du() {
		if (isLazy()) { loadLazy(); }
		return ab05du;
	}

	public void setAb05du (String ab05du) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05du, ab05du)) {
			informeAlteracao(28);
		}
		this.ab05du = ab05du;
	}

	public Integer getAb05nv() {
		if (isLazy()) { loadLazy(); }
		return ab05nv;
	}

	public void setAb05nv (Integer ab05nv) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() == null) { //registro em criaçao
		} else if (!isEquals(this.ab05nv, ab05nv)) {
			// The last column, ab05nv at index 28, passes 29.
			informeAlteracao(29);
		}
		this.ab05nv = ab05nv;
	}

	/**
	 * The marker is swapped for the set that getSetLazy returns, keyed on the child column
	 * ab051consistencia. Later calls return that same set without querying again.
	 */
	public Set<Ab051> getAb051s() {
		if (isLazy()) { loadLazy(); }
		if (ab051s instanceof EmptySet) {
			ab051s = new EntidadeMultitecDAO().getSetLazy(this, "ab051consistencia", Ab051.class);
		}
		return ab051s;
	}

	/**
	 * Replaces the set directly, with no lazy load and no change report.
	 */
	public void setAb051s (Set<Ab051> ab051s) {
		this.ab051s = ab051s;
	}

	/**
	 * Called by reflection for the ab051s relation as well as directly. A null argument is
	 * ignored.
	 */
	public void addToAb051s (Ab051 novo) {
		if (novo == null) {
			return; 
		}
		if (isLazy()) loadLazy();

		if (ab051s == null) { //entra aki para gerar o Set quando nunca foi gerado..
				ab051s = new PersistSet<Ab051>(Ab051.class);
		}
		// Outside a lazy load, the stored children are fetched first so the new one is added to
		// them. During a load (inLoadLazy) a new PersistSet is started instead of querying.
		if (ab051s instanceof EmptySet) { //entra aki para validar o Set q retornou do BD
			if (inLoadLazy)
				ab051s = new PersistSet<Ab051>(Ab051.class);
			else {
				ab051s = new EntidadeMultitecDAO().getSetLazy(this,	"ab051consistencia", Ab051.class);
			}
		}
		
		// Sets the child's back reference to this record before it joins the set.
		novo.setAb05(this);
		ab051s.add(novo);
	}
	/**
	 * Works like getAb051s, keyed on ab052consistencia.
	 */
	public Set<Ab052> getAb052s() {
		if (isLazy()) { loadLazy(); }
		if (ab052s instanceof EmptySet) {
			ab052s = new EntidadeMultitecDAO().getSetLazy(this, "ab052consistencia", Ab052.class);
		}
		return ab052s;
	}

	public void setAb052s (Set<Ab052> ab052s) {
		this.ab052s = ab052s;
	}

	/**
	 * Mirrors addToAb051s for the Ab052 children and the ab052s relation.
	 */
	public void addToAb052s (Ab052 novo) {
		if (novo == null) {
			return; 
		}
		if (isLazy()) loadLazy();

		if (ab052s == null) { //entra aki para gerar o Set quando nunca foi gerado..
				ab052s = new PersistSet<Ab052>(Ab052.class);
		}
		if (ab052s instanceof EmptySet) { //entra aki para validar o Set q retornou do BD
			if (inLoadLazy)
				ab052s = new PersistSet<Ab052>(Ab052.class);
			else {
				ab052s = new EntidadeMultitecDAO().getSetLazy(this,	"ab052consistencia", Ab052.class);
			}
		}
		
		novo.setAb05(this);
		ab052s.add(novo);
	}

	// *** FIM DOS CAMPOS PARA INSERCAO, EXCLUSAO E EDICAO ***
	
	// *** METODOS PARA POPULAR ENTIDADE ***
	@Override
	public void ormQueryCreate(IResultSetControl rc, int i) throws Exception {
		// Columns are read from offset i in propriedades order. With i = 1, ab05id comes from
		// column 1 and ab05nv from column 29.
		ab05id = rc.getLong(i + 0);
		ab05versao = rc.getInteger(i + 1);
		// Only the id is read, so the related record is built lazy and loads its own fields when
		// first accessed.
		aa65 = new Aa65(rc.getLong(i + 2), true);
		ab05codigo = rc.getString(i + 3);
		ab05descr = rc.getString(i + 4);
		ab05scriptedit = rc.getString(i + 5);
		ab05scriptcomp = rc.getString(i + 6);
		ab05scv3001 = rc.getInteger(i + 7);
		ab05manterdes = rc.getInteger(i + 8);
		ab05reprocessardes = rc.getInteger(i + 9);
		ab05scv3001ent = rc.getInteger(i + 10);
		ab05scv3003 = rc.getInteger(i + 11);
		ab05scv3002 = rc.getInteger(i + 12);
		ab05scv3010 = rc.getInteger(i + 13);
		ab05scv3014 = rc.getInteger(i + 14);
		ab05srf0201 = rc.getInteger(i + 15);
		ab05srf0201ent = rc.getInteger(i + 16);
		ab05srf2001 = rc.getInteger(i + 17);
		ab05srf1501 = rc.getInteger(i + 18);
		ab05srf1504 = rc.getInteger(i + 19);
		ab05srf1501p1 = rc.getInteger(i + 20);
		ab05spv0201ent = rc.getInteger(i + 21);
		ab05spv0201 = rc.getInteger(i + 22);
		ab05spv0202 = rc.getInteger(i + 23);
		ab05spv0202ent = rc.getInteger(i + 24);
		ab05spv0203 = rc.getInteger(i + 25);
		ab05scf5015 = rc.getInteger(i + 26);
		ab05du = rc.getString(i + 27);
		ab05nv = rc.getInteger(i + 28);

		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int index = 0; index < customs.length; index++) {
				// Custom fields follow the 29 fixed columns. With i = 1, the first custom value is
				// read from column 30. Values are read untyped and stored with false.
				setCustomFieldValue(customs[index].getNome(), rc.getObject(i + 29 + index, MultiSQLType.NO_TYPED),false);
			}
		}
	}
	//Carrega os dados atravé do ID, quando está Lazy
	private void loadLazy() {
		
	// Fetches a fresh instance by class and id, then copies its fields into this one.
	try {
			
		EntidadeMultitec lazy = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
		if (lazy == null) {
			// This throw is inside the try, so the catch below wraps it again under the generic
			// load message.
			throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ getClass().getSimpleName() + " Id: " + getValorId() + "");
		}
		ormDuplicarLazy(lazy);
		// Cleared only after the copy succeeds. If anything throws, the object stays lazy and the
		// next access tries the load again.
		this.isLazy = false;
		
		} catch (Exception e) { 
			throw new MultitecRuntimeException( "Erro ao carregar registro Lazy.", e); 
		}
		
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		
		// Fields are assigned directly rather than through setters. This reports no changes and
		// does not start another lazy load.
		Ab05 myEntidade = (Ab05)entidade;
		
		this.ab05id = myEntidade.ab05id;
		this.ab05versao = myEntidade.ab05versao;
		this.aa65 = myEntidade.aa65;
		this.ab05codigo = myEntidade.ab05codigo;
		this.ab05descr = myEntidade.ab05descr;
		this.ab05scriptedit = myEntidade.ab05scriptedit;
		this.ab05scriptcomp = myEntidade.ab05scriptcomp;
		this.ab05scv3001 = myEntidade.ab05scv3001;
		this.ab05manterdes = myEntidade.ab05manterdes;
		this.ab05reprocessardes = myEntidade.ab05reprocessardes;
		this.ab05scv3001ent = myEntidade.ab05scv3001ent;
		this.ab05scv3003 = myEntidade.ab05scv3003;
		this.ab05scv3002 = myEntidade.ab05scv3002;
		this.ab05scv3010 = myEntidade.ab05scv3010;
		this.ab05scv3014 = myEntidade.ab05scv3014;
		this.ab05srf0201 = myEntidade.ab05srf0201;
		this.ab05srf0201ent = myEntidade.ab05srf0201ent;
		this.ab05srf2001 = myEntidade.ab05srf2001;
		this.ab05srf1501 = myEntidade.ab05srf1501;
		this.ab05srf1504 = myEntidade.ab05srf1504;
		this.ab05srf1501p1 = myEntidade.ab05srf1501p1;
		this.ab05spv0201ent = myEntidade.ab05spv0201ent;
		this.ab05spv0201 = myEntidade.ab05spv0201;
		this.ab05spv0202 = myEntidade.ab05spv0202;
		this.ab05spv0202ent = myEntidade.ab05spv0202ent;
		this.ab05spv0203 = myEntidade.ab05spv0203;
		this.ab05scf5015 = myEntidade.ab05scf5015;
		this.ab05du = myEntidade.ab05du;
		this.ab05nv = myEntidade.ab05nv;
		// The child sets are taken by reference from the loaded instance, markers included.
		this.ab051s = myEntidade.ab051s;
		this.ab052s = myEntidade.ab052s;

		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int index = 0; index < customs.length; index++) {
				// Each custom value is copied from myEntidade into this object with false, so the
				// copy is not recorded as an edit.
				setCustomFieldValue(customs[index].getNome(), myEntidade.getCustomFieldValue(customs[index].getNome()), false);
			}
		}
	
	}

	@Override
	public Object[] ormGetValores() {
		// The array size comes from ormGetPropriedades, so it includes room for custom fields only
		// when they exist.
		Object[] l = new Object[ormGetPropriedades().length];
		
		// Values are read through the getters, so calling this on a lazy instance loads it first.
		l[0] = getAb05id();
		l[1] = getAb05versao();
		// The relation is stored as its id, and a missing Aa65 stays null.
		l[2] = (getAa65() == null)?null:getAa65().getValorId();
		l[3] = getAb05codigo();
		l[4] = getAb05descr();
		l[5] = getAb05scriptedit();
		l[6] = getAb05scriptcomp();
		l[7] = getAb05scv3001();
		l[8] = getAb05manterdes();
		l[9] = getAb05reprocessardes();
		l[10] = getAb05scv3001ent();
		l[11] = getAb05scv3003();
		l[12] = getAb05scv3002();
		l[13] = getAb05scv3010();
		l[14] = getAb05scv3014();
		l[15] = getAb05srf0201();
		l[16] = getAb05srf0201ent();
		l[17] = getAb05srf2001();
		l[18] = getAb05srf1501();
		l[19] = getAb05srf1504();
		l[20] = getAb05srf1501p1();
		l[21] = getAb05spv0201ent();
		l[22] = getAb05spv0201();
		l[23] = getAb05spv0202();
		l[24] = getAb05spv0202ent();
		l[25] = getAb05spv0203();
		l[26] = getAb05scf5015();
		l[27] = getAb05du();
		l[28] = getAb05nv();

		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int index = 0; index < customs.length; index++) {
				// Custom values take the slots after the fixed columns, matching the offset
				// ormQueryCreate reads them from.
				l[29 + index] = getCustomFieldValue(customs[index].getNome());
			}
		}
		return l;
	}
	
	
	@Override
	public String getCampoId() { return "ab05id"; }
	@Override
	public Long getValorId() { return ab05id; }
	@Override
	public void ormSetValorId(Long id) { ab05id = id; }
	@Override
	public String ormGetCampoVersao() { return "ab05versao"; }
	/**
	 * Goes through the setter, so on a saved record a different version passes 2 to
	 * informeAlteracao.
	 */
	@Override
	public void ormSetValorVersao(int versao) { setAb05versao(versao); }
	@Override
	public int ormGetValorVersao() { return ab05versao; }
	@Override
	public PropriedadeVO[] ormGetPropriedades() { 
		// When custom fields exist, a combined list is built from the fixed columns. Otherwise the
		// base array is returned as is.
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades; 
	}
	@Override
	public String ormGetSequenceName() {return "ab_sequence"; }
	/**
	 * The id is the first column, so a position needs no shift.
	 */
	@Override
	public int ormGetIndexId(int posicao) { return 0 + posicao; }

	private List<Relacionamento> criaRelacionamentos() {
		// Builds three relations: aa65 to the parent record, and ab051s and ab052s to the
		// children. Any reflection failure is wrapped in a RuntimeException, and the returned list
		// cannot be modified.
		List<Relacionamento> list = new ArrayList<Relacionamento>(3);
		try {
			Relacionamento relacionamento;
			relacionamento = new Relacionamento();

			relacionamento = new Relacionamento();
			// Joins this record's ab05empresa column to aa65id. Rows are applied through setAa65,
			// found with the Aa65Base parameter type.
			relacionamento.setJoinName("aa65");
			relacionamento.setEntidadeDoParametro(new Aa65());
			relacionamento.setColunaObjeto("ab05empresa");
			relacionamento.setColunaParametro("aa65id");
			relacionamento.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			list.add(relacionamento);
			
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab051s");
			// Marked cascade, which is how ormGetRelacionamentosCascade picks it. The join matches
			// ab05id against the child column ab051consistencia.
			relacionamento.setCascadeJoin(true);
			relacionamento.setEntidadeDoParametro(new Ab051());
			relacionamento.setColunaObjeto("ab05id");
			relacionamento.setColunaParametro("ab051consistencia");
			// The parameter type comes from the runtime class of the Ab051 instance, so this finds
			// addToAb051s(Ab051).
			relacionamento.setMetodo(this.getClass().getMethod("addToAb051s", relacionamento.getEntidadeDoParametro().getClass()));
			list.add(relacionamento);
			
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab052s");
			relacionamento.setCascadeJoin(true);
			// Same cascade setup as ab051s, for Ab052 children joined on ab052consistencia.
			relacionamento.setEntidadeDoParametro(new Ab052());
			relacionamento.setColunaObjeto("ab05id");
			relacionamento.setColunaParametro("ab052consistencia");
			relacionamento.setMetodo(this.getClass().getMethod("addToAb052s", relacionamento.getEntidadeDoParametro().getClass()));
			list.add(relacionamento);
			

			return Collections.unmodifiableList(list);

		} catch (Exception e) { throw new RuntimeException("Erro ao carregar lista de relacionamentos", e); }
	}
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> set = new ArrayList<Collection>();
		// Only sets that have left the EmptySet marker, by being read or added to, are handed over
		// for cascade.
		if (!(ab051s instanceof EmptySet))set.add(ab051s);
		if (!(ab052s instanceof EmptySet))set.add(ab052s);
		return set;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}

		for (Relacionamento rel : joins) {
			if (rel.getJoinName().equalsIgnoreCase(nomeJoin))
				return rel;
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		// From the three relations built, only ab051s and ab052s are marked cascade, so the
		// returned list holds those two.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
	
		List<Relacionamento> relacionamentosCascade = new ArrayList<Relacionamento>();
		
		for(Relacionamento rel : joins){
			if(rel.isCascadeJoin()){
				relacionamentosCascade.add(rel);
			}
	 	}
	
		return relacionamentosCascade;
	}

	@Override
	public boolean equals(Object obj) {
		// Loads this instance before comparing its raw fields. The other record is read through
		// its getters, which load it if needed.
		if (isLazy()) { loadLazy(); }

		if (this == obj) { return true; }
		if (null == obj) { return false; }
		if (getClass() != obj.getClass()) { return false; }

		Ab05 other = (Ab05) obj;
			if (this.aa65 == null) {
			if (other.getAa65() != null) { return false; }
		} else if (other.getAa65() == null) {
			return false;
		} else if (this.aa65.getValorId() == null) {
			if (other.getAa65().getValorId() != null)  { return false; }
		} else if (!this.aa65.getValorId().equals(other.getAa65().getValorId())) { return false; }
		if (this.ab05codigo == null) {
			if (other.getAb05codigo() != null) { return false; }
		} else if (!this.ab05codigo.equals(other.getAb05codigo())) { return false; }
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) { loadLazy(); }
		StringBuffer sb = new StringBuffer(""); 
		sb.append((aa65 != null && aa65.getValorId() != null) ? (Object) aa65.getValorId() : "");
		sb.append((this.ab05codigo == null) ? "" : this.ab05codigo);
		return sb.toString().hashCode();
	}

	@Override
	public String toString() {
		if(isLazy()) { loadLazy(); }
		StringBuilder sb = new StringBuilder();
		
		// Values come from ormGetValores, but only the base propriedades names are walked, so
		// custom fields are left out. The output looks like ab05id=10;ab05versao=1;ab05empresa=7
		// and so on.
		Object[] valores = this.ormGetValores();
		
		int index = 0;
		for (PropriedadeVO pv:this.propriedades) {
			if(index != 0) { sb.append(";"); }
			sb.append(pv.getNome()).append("=").append(valores[index]);
			index++;
		}

		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
