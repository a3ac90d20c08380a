package sam.vo.srf.base;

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
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa85;
import sam.vo.cas.base.Aa30Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.cas.base.Aa85Base;
import cadastro.Ab15;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.srf.Ea10;
import sam.vo.srf.Ea101;

/**
 * Abstract base for the concrete Ea10 class. ormDuplicarLazy and equals cast their argument to
 * Ea10, so every object handed to them must be an Ea10.
 */
public abstract class Ea10Base extends EntidadeMultitec {

	/**
	 * Column descriptors in the exact order used by the ormQueryCreate offsets and the
	 * ormGetValores indexes: 0 is ea10id, 1 is ea10versao, 2 is ea10empresa, and so on up to 151
	 * for ea10nv, 152 entries in all. Custom fields are not listed here; ormGetPropriedades
	 * combines them with this array when the class has any. Some column names differ from the
	 * field holding them: ea10empresa is kept in aa65, ea10tipo in ab15 and ea10dn in aa30, as
	 * criaRelacionamentos shows.
	 */
	PropriedadeVO[] propriedades = {
				new PropriedadeVO("ea10id", Types.BIGINT),
				new PropriedadeVO("ea10versao", Types.INTEGER),
				
				new PropriedadeVO("ea10empresa", Types.BIGINT),
				new PropriedadeVO("ea10lote", Types.VARCHAR),
				new PropriedadeVO("ea10data", Types.DATE),
				new PropriedadeVO("ea10tipo", Types.BIGINT),
				new PropriedadeVO("ea10veiculo1", Types.BIGINT),
				new PropriedadeVO("ea10veiculo2", Types.BIGINT),
				new PropriedadeVO("ea10veiculo3", Types.BIGINT),
				new PropriedadeVO("ea10transp", Types.BIGINT),
				new PropriedadeVO("ea10redespacho", Types.BIGINT),
				new PropriedadeVO("ea10motorista", Types.VARCHAR),
				new PropriedadeVO("ea10cpfmot", Types.VARCHAR),
				new PropriedadeVO("ea10modfrete", Types.INTEGER),
				new PropriedadeVO("ea10despfrete", Types.INTEGER),
				new PropriedadeVO("ea10vlrdespacho", Types.DOUBLE),
				new PropriedadeVO("ea10despfretered", Types.INTEGER),
				new PropriedadeVO("ea10vlrredespacho", Types.DOUBLE),
				new PropriedadeVO("ea10obs", Types.VARCHAR),
				new PropriedadeVO("ea10vlr0", Types.DOUBLE),
				new PropriedadeVO("ea10vlr1", Types.DOUBLE),
				new PropriedadeVO("ea10vlr2", Types.DOUBLE),
				new PropriedadeVO("ea10vlr3", Types.DOUBLE),
				new PropriedadeVO("ea10vlr4", Types.DOUBLE),
				new PropriedadeVO("ea10vlr5", Types.DOUBLE),
				new PropriedadeVO("ea10vlr6", Types.DOUBLE),
				new PropriedadeVO("ea10vlr7", Types.DOUBLE),
				new PropriedadeVO("ea10vlr8", Types.DOUBLE),
				new PropriedadeVO("ea10vlr9", Types.DOUBLE),
				new PropriedadeVO("ea10vlr10", Types.DOUBLE),
				new PropriedadeVO("ea10vlr11", Types.DOUBLE),
				new PropriedadeVO("ea10vlr12", Types.DOUBLE),
				new PropriedadeVO("ea10vlr13", Types.DOUBLE),
				new PropriedadeVO("ea10vlr14", Types.DOUBLE),
				new PropriedadeVO("ea10vlr15", Types.DOUBLE),
				new PropriedadeVO("ea10vlr16", Types.DOUBLE),
				new PropriedadeVO("ea10vlr17", Types.DOUBLE),
				new PropriedadeVO("ea10vlr18", Types.DOUBLE),
				new PropriedadeVO("ea10vlr19", Types.DOUBLE),
				new PropriedadeVO("ea10vlr20", Types.DOUBLE),
				new PropriedadeVO("ea10vlr21", Types.DOUBLE),
				new PropriedadeVO("ea10vlr22", Types.DOUBLE),
				new PropriedadeVO("ea10vlr23", Types.DOUBLE),
				new PropriedadeVO("ea10vlr24", Types.DOUBLE),
				new PropriedadeVO("ea10vlr25", Types.DOUBLE),
				new PropriedadeVO("ea10vlr26", Types.DOUBLE),
				new PropriedadeVO("ea10vlr27", Types.DOUBLE),
				new PropriedadeVO("ea10vlr28", Types.DOUBLE),
				new PropriedadeVO("ea10vlr29", Types.DOUBLE),
				new PropriedadeVO("ea10vlr30", Types.DOUBLE),
				new PropriedadeVO("ea10vlr31", Types.DOUBLE),
				new PropriedadeVO("ea10vlr32", Types.DOUBLE),
				new PropriedadeVO("ea10vlr33", Types.DOUBLE),
				new PropriedadeVO("ea10vlr34", Types.DOUBLE),
				new PropriedadeVO("ea10vlr35", Types.DOUBLE),
				new PropriedadeVO("ea10vlr36", Types.DOUBLE),
				new PropriedadeVO("ea10vlr37", Types.DOUBLE),
				new PropriedadeVO("ea10vlr38", Types.DOUBLE),
				new PropriedadeVO("ea10vlr39", Types.DOUBLE),
				new PropriedadeVO("ea10vlr40", Types.DOUBLE),
				new PropriedadeVO("ea10vlr41", Types.DOUBLE),
				new PropriedadeVO("ea10vlr42", Types.DOUBLE),
				new PropriedadeVO("ea10vlr43", Types.DOUBLE),
				new PropriedadeVO("ea10vlr44", Types.DOUBLE),
				new PropriedadeVO("ea10vlr45", Types.DOUBLE),
				new PropriedadeVO("ea10vlr46", Types.DOUBLE),
				new PropriedadeVO("ea10vlr47", Types.DOUBLE),
				new PropriedadeVO("ea10vlr48", Types.DOUBLE),
				new PropriedadeVO("ea10vlr49", Types.DOUBLE),
				new PropriedadeVO("ea10vlr50", Types.DOUBLE),
				new PropriedadeVO("ea10vlr51", Types.DOUBLE),
				new PropriedadeVO("ea10vlr52", Types.DOUBLE),
				new PropriedadeVO("ea10vlr53", Types.DOUBLE),
				new PropriedadeVO("ea10vlr54", Types.DOUBLE),
				new PropriedadeVO("ea10vlr55", Types.DOUBLE),
				new PropriedadeVO("ea10vlr56", Types.DOUBLE),
				new PropriedadeVO("ea10vlr57", Types.DOUBLE),
				new PropriedadeVO("ea10vlr58", Types.DOUBLE),
				new PropriedadeVO("ea10vlr59", Types.DOUBLE),
				new PropriedadeVO("ea10vlr60", Types.DOUBLE),
				new PropriedadeVO("ea10vlr61", Types.DOUBLE),
				new PropriedadeVO("ea10vlr62", Types.DOUBLE),
				new PropriedadeVO("ea10vlr63", Types.DOUBLE),
				new PropriedadeVO("ea10vlr64", Types.DOUBLE),
				new PropriedadeVO("ea10vlr65", Types.DOUBLE),
				new PropriedadeVO("ea10vlr66", Types.DOUBLE),
				new PropriedadeVO("ea10vlr67", Types.DOUBLE),
				new PropriedadeVO("ea10vlr68", Types.DOUBLE),
				new PropriedadeVO("ea10vlr69", Types.DOUBLE),
				new PropriedadeVO("ea10vlr70", Types.DOUBLE),
				new PropriedadeVO("ea10vlr71", Types.DOUBLE),
				new PropriedadeVO("ea10vlr72", Types.DOUBLE),
				new PropriedadeVO("ea10vlr73", Types.DOUBLE),
				new PropriedadeVO("ea10vlr74", Types.DOUBLE),
				new PropriedadeVO("ea10vlr75", Types.DOUBLE),
				new PropriedadeVO("ea10vlr76", Types.DOUBLE),
				new PropriedadeVO("ea10vlr77", Types.DOUBLE),
				new PropriedadeVO("ea10vlr78", Types.DOUBLE),
				new PropriedadeVO("ea10vlr79", Types.DOUBLE),
				new PropriedadeVO("ea10vlr80", Types.DOUBLE),
				new PropriedadeVO("ea10vlr81", Types.DOUBLE),
				new PropriedadeVO("ea10vlr82", Types.DOUBLE),
				new PropriedadeVO("ea10vlr83", Types.DOUBLE),
				new PropriedadeVO("ea10vlr84", Types.DOUBLE),
				new PropriedadeVO("ea10vlr85", Types.DOUBLE),
				new PropriedadeVO("ea10vlr86", Types.DOUBLE),
				new PropriedadeVO("ea10vlr87", Types.DOUBLE),
				new PropriedadeVO("ea10vlr88", Types.DOUBLE),
				new PropriedadeVO("ea10vlr89", Types.DOUBLE),
				new PropriedadeVO("ea10vlr90", Types.DOUBLE),
				new PropriedadeVO("ea10vlr91", Types.DOUBLE),
				new PropriedadeVO("ea10vlr92", Types.DOUBLE),
				new PropriedadeVO("ea10vlr93", Types.DOUBLE),
				new PropriedadeVO("ea10vlr94", Types.DOUBLE),
				new PropriedadeVO("ea10vlr95", Types.DOUBLE),
				new PropriedadeVO("ea10vlr96", Types.DOUBLE),
				new PropriedadeVO("ea10vlr97", Types.DOUBLE),
				new PropriedadeVO("ea10vlr98", Types.DOUBLE),
				new PropriedadeVO("ea10vlr99", Types.DOUBLE),
				new PropriedadeVO("ea10vlr100", Types.DOUBLE),
				new PropriedadeVO("ea10vlr101", Types.DOUBLE),
				new PropriedadeVO("ea10vlr102", Types.DOUBLE),
				new PropriedadeVO("ea10vlr103", Types.DOUBLE),
				new PropriedadeVO("ea10vlr104", Types.DOUBLE),
				new PropriedadeVO("ea10vlr105", Types.DOUBLE),
				new PropriedadeVO("ea10vlr106", Types.DOUBLE),
				new PropriedadeVO("ea10vlr107", Types.DOUBLE),
				new PropriedadeVO("ea10vlr108", Types.DOUBLE),
				new PropriedadeVO("ea10vlr109", Types.DOUBLE),
				new PropriedadeVO("ea10vlr110", Types.DOUBLE),
				new PropriedadeVO("ea10vlr111", Types.DOUBLE),
				new PropriedadeVO("ea10vlr112", Types.DOUBLE),
				new PropriedadeVO("ea10vlr113", Types.DOUBLE),
				new PropriedadeVO("ea10vlr114", Types.DOUBLE),
				new PropriedadeVO("ea10vlr115", Types.DOUBLE),
				new PropriedadeVO("ea10vlr116", Types.DOUBLE),
				new PropriedadeVO("ea10vlr117", Types.DOUBLE),
				new PropriedadeVO("ea10vlr118", Types.DOUBLE),
				new PropriedadeVO("ea10vlr119", Types.DOUBLE),
				new PropriedadeVO("ea10vlr120", Types.DOUBLE),
				new PropriedadeVO("ea10vlr121", Types.DOUBLE),
				new PropriedadeVO("ea10vlr122", Types.DOUBLE),
				new PropriedadeVO("ea10vlr123", Types.DOUBLE),
				new PropriedadeVO("ea10vlr124", Types.DOUBLE),
				new PropriedadeVO("ea10vlr125", Types.DOUBLE),
				new PropriedadeVO("ea10vlr126", Types.DOUBLE),
				new PropriedadeVO("ea10vlr127", Types.DOUBLE),
				new PropriedadeVO("ea10vlr128", Types.DOUBLE),
				new PropriedadeVO("ea10vlr129", Types.DOUBLE),
				new PropriedadeVO("ea10dn", Types.BIGINT),
				new PropriedadeVO("ea10du", Types.VARCHAR),
				new PropriedadeVO("ea10nv", Types.INTEGER)
	};	

	/**
	 * Per-instance cache of the unmodifiable relationship list. It is null until the first call to
	 * ormGetAllRelacionamentos, ormGetRelacionamentoByName or ormGetRelacionamentosCascade, and is
	 * then reused for the lifetime of the object.
	 */
	private List<Relacionamento> joins;

	/**
	 * Primary key and optimistic-lock version. getValorId reads ea10id without loading, which
	 * loadLazy needs in order to find the row. ea10versao starts at 1 in the constructor and is
	 * unboxed by ormGetValorVersao, so it must not be null when that method is called.
	 */
	protected Long ea10id;			protected Integer ea10versao;

    /**
     * Reference for column ea10empresa (position 2). ormGetValores writes only its id, and that id
     * together with ea10lote is all that equals and hashCode compare.
     */
    protected Aa65 aa65;
    protected String ea10lote;
    /**
     * Kept as java.util.Date. ormGetValores converts it to a java.sql.Date built from the same
     * millisecond value before it is written.
     */
    protected Date ea10data;
    /**
     * Reference for column ea10tipo at position 5. Like aa65 and aa30, ormQueryCreate wraps it
     * without a null check.
     */
    protected Ab15 ab15;
    /**
     * Three independent Aa85 references, one each for columns ea10veiculo1 to ea10veiculo3
     * (positions 6 to 8). Each may be null, and ormQueryCreate leaves a reference null when its
     * column reads as null.
     */
    protected Aa85 aa85ByEa10veiculo1;
    protected Aa85 aa85ByEa10veiculo2;
    protected Aa85 aa85ByEa10veiculo3;
    /**
     * Two Ab80 references for columns ea10transp (position 9) and ea10redespacho (position 10).
     * Both are nullable in the same way as the Aa85 references.
     */
    protected Ab80 ab80ByEa10transp;
    protected Ab80 ab80ByEa10redespacho;
    /**
     * Free-text fields at positions 11 and 12. They are stored and written as given, with no
     * format or length check in this class.
     */
    protected String ea10motorista;
    protected String ea10cpfmot;
    /**
     * Integer codes at positions 13, 14 and 16. They pass through unchanged, and no range is
     * enforced here.
     */
    protected Integer ea10modfrete;
    protected Integer ea10despfrete;
    /**
     * Decimal amounts at positions 15 and 17. They are read with rs.getDecimal and written as the
     * same Decimal object.
     */
    protected Decimal ea10vlrdespacho;
    protected Integer ea10despfretered;
    protected Decimal ea10vlrredespacho;
    protected String ea10obs;
    /**
     * The numbered slots ea10vlr0 to ea10vlr129 occupy positions 19 to 148, so slot n sits at
     * position n + 19 and its setter reports n + 20. For example, ea10vlr50 is read from indexLeft
     * + 69, written to valores[69] and reported as change 70.
     */
    protected Decimal ea10vlr0;
    protected Decimal ea10vlr1;
    protected Decimal ea10vlr2;
    protected Decimal ea10vlr3;
    protected Decimal ea10vlr4;
    protected Decimal ea10vlr5;
    protected Decimal ea10vlr6;
    protected Decimal ea10vlr7;
    protected Decimal ea10vlr8;
    protected Decimal ea10vlr9;
    protected Decimal ea10vlr10;
    protected Decimal ea10vlr11;
    protected Decimal ea10vlr12;
    protected Decimal ea10vlr13;
    protected Decimal ea10vlr14;
    protected Decimal ea10vlr15;
    protected Decimal ea10vlr16;
    protected Decimal ea10vlr17;
    protected Decimal ea10vlr18;
    protected Decimal ea10vlr19;
    protected Decimal ea10vlr20;
    protected Decimal ea10vlr21;
    protected Decimal ea10vlr22;
    protected Decimal ea10vlr23;
    protected Decimal ea10vlr24;
    protected Decimal ea10vlr25;
    protected Decimal ea10vlr26;
    protected Decimal ea10vlr27;
    protected Decimal ea10vlr28;
    protected Decimal ea10vlr29;
    protected Decimal ea10vlr30;
    protected Decimal ea10vlr31;
    protected Decimal ea10vlr32;
    protected Decimal ea10vlr33;
    protected Decimal ea10vlr34;
    protected Decimal ea10vlr35;
    protected Decimal ea10vlr36;
    protected Decimal ea10vlr37;
    protected Decimal ea10vlr38;
    protected Decimal ea10vlr39;
    protected Decimal ea10vlr40;
    protected Decimal ea10vlr41;
    protected Decimal ea10vlr42;
    protected Decimal ea10vlr43;
    protected Decimal ea10vlr44;
    protected Decimal ea10vlr45;
    protected Decimal ea10vlr46;
    protected Decimal ea10vlr47;
    protected Decimal ea10vlr48;
    protected Decimal ea10vlr49;
    protected Decimal ea10vlr50;
    protected Decimal ea10vlr51;
    protected Decimal ea10vlr52;
    protected Decimal ea10vlr53;
    protected Decimal ea10vlr54;
    protected Decimal ea10vlr55;
    protected Decimal ea10vlr56;
    protected Decimal ea10vlr57;
    protected Decimal ea10vlr58;
    protected Decimal ea10vlr59;
    protected Decimal ea10vlr60;
    protected Decimal ea10vlr61;
    protected Decimal ea10vlr62;
    protected Decimal ea10vlr63;
    protected Decimal ea10vlr64;
    protected Decimal ea10vlr65;
    protected Decimal ea10vlr66;
    protected Decimal ea10vlr67;
    protected Decimal ea10vlr68;
    protected Decimal ea10vlr69;
    protected Decimal ea10vlr70;
    protected Decimal ea10vlr71;
    protected Decimal ea10vlr72;
    protected Decimal ea10vlr73;
    protected Decimal ea10vlr74;
    protected Decimal ea10vlr75;
    protected Decimal ea10vlr76;
    protected Decimal ea10vlr77;
    protected Decimal ea10vlr78;
    protected Decimal ea10vlr79;
    protected Decimal ea10vlr80;
    protected Decimal ea10vlr81;
    protected Decimal ea10vlr82;
    protected Decimal ea10vlr83;
    protected Decimal ea10vlr84;
    protected Decimal ea10vlr85;
    protected Decimal ea10vlr86;
    protected Decimal ea10vlr87;
    protected Decimal ea10vlr88;
    protected Decimal ea10vlr89;
    protected Decimal ea10vlr90;
    protected Decimal ea10vlr91;
    protected Decimal ea10vlr92;
    protected Decimal ea10vlr93;
    protected Decimal ea10vlr94;
    protected Decimal ea10vlr95;
    protected Decimal ea10vlr96;
    protected Decimal ea10vlr97;
    protected Decimal ea10vlr98;
    protected Decimal ea10vlr99;
    protected Decimal ea10vlr100;
    protected Decimal ea10vlr101;
    protected Decimal ea10vlr102;
    protected Decimal ea10vlr103;
    protected Decimal ea10vlr104;
    protected Decimal ea10vlr105;
    protected Decimal ea10vlr106;
    protected Decimal ea10vlr107;
    protected Decimal ea10vlr108;
    protected Decimal ea10vlr109;
    protected Decimal ea10vlr110;
    protected Decimal ea10vlr111;
    protected Decimal ea10vlr112;
    protected Decimal ea10vlr113;
    protected Decimal ea10vlr114;
    protected Decimal ea10vlr115;
    protected Decimal ea10vlr116;
    protected Decimal ea10vlr117;
    protected Decimal ea10vlr118;
    protected Decimal ea10vlr119;
    protected Decimal ea10vlr120;
    protected Decimal ea10vlr121;
    protected Decimal ea10vlr122;
    protected Decimal ea10vlr123;
    protected Decimal ea10vlr124;
    protected Decimal ea10vlr125;
    protected Decimal ea10vlr126;
    protected Decimal ea10vlr127;
    protected Decimal ea10vlr128;
    protected Decimal ea10vlr129;
    /**
     * Reference for column ea10dn at position 149. ormQueryCreate always creates it, without a
     * null check, like aa65 and ab15.
     */
    protected Aa30 aa30;
    /**
     * ea10du and ea10nv close the fixed columns at positions 150 and 151. Custom field values
     * follow directly after them, starting at position 152.
     */
    protected String ea10du;
    protected Integer ea10nv;

	/**
	 * Creates an entity holding only its id. With lazy true, the first accessor other than
	 * getEa10id or getValorId loads the rest of the row. The version starts at 1, and the Ea101
	 * set starts as the EmptySet marker, which getEa101s, addToEa101s and ormGetRegistrosCascade
	 * treat as "not loaded yet".
	 */
	public Ea10Base(Long ea10id, boolean lazy) {
		super(lazy);
		this.ea10id = ea10id;		ea10versao = 1;
		ea101s = new EmptySet<Ea101>();
		

	}

	/**
	 * Returns the key without calling loadLazy, so it works on an id-only instance without
	 * touching the database.
	 */
	public Long getEa10id() {
		return ea10id;
	}
	/**
	 * Assigns the key directly: no lazy load and no informeAlteracao call, unlike the other field
	 * setters. If it is changed on an id-only instance, the next lazy load fetches the row for the
	 * new id.
	 */
	public void setEa10id(Long ea10id) {
		this.ea10id = ea10id;
	}

	/**
	 * Like every getter for a mapped field below, this loads the full row first when the entity is
	 * still lazy, then returns the field.
	 */
	public Integer getEa10versao() {
		if (isLazy()) {
			loadLazy();
		}
		return ea10versao;
	}
	/**
	 * Loads first, so the comparison runs against the stored version rather than the constructor's
	 * 1. A change is reported only when the id is non-null and isEquals finds the values
	 * different. Position 1 is reported as 2, the pattern every tracked setter follows: setting 3
	 * over a loaded 2 on an entity with id 10 calls informeAlteracao(2), while the same call on a
	 * new entity with a null id reports nothing.
	 */
	public void setEa10versao(Integer ea10versao) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea10versao, ea10versao)) {
			informeAlteracao(2);
		}
		this.ea10versao = ea10versao;
	}

    /**
     * After ormQueryCreate, the returned object is itself a lazy Aa65 holding only the id read
     * from column ea10empresa. Its other fields load only when that object's own accessors are
     * used.
     */
    public Aa65 getAa65() {
        if (isLazy())  {
            loadLazy();
        }
        return aa65;
    }
    /**
     * Takes the base type so that the reflective lookup getMethod("setAa65", Aa65Base.class) in
     * criaRelacionamentos finds this method, then casts to Aa65. An argument that is not an Aa65
     * throws ClassCastException at the cast. Reports change 3 for position 2.
     */
    public void setAa65(Aa65Base o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.aa65, o)) {
            informeAlteracao(3);
        }
        this.aa65 = (Aa65) o;
    }

    /**
     * Second equality key. Changing it on an entity already stored in a hash-based collection
     * alters its hashCode, and the collection will no longer find it under the old hash.
     */
    public String getEa10lote() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10lote;
    }
    /**
     * Reports change 4 for position 3. The new lote is stored even when no change is reported,
     * such as before the entity has an id.
     */
    public void setEa10lote(String o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10lote, o)) {
            informeAlteracao(4);
        }
        this.ea10lote = o;
    }

    public Date getEa10data() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10data;
    }
    /**
     * isEquals decides whether the new Date differs from the stored one. Reports change 5 for
     * position 4, and the same Date object is kept by reference.
     */
    public void setEa10data(Date o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10data, o)) {
            informeAlteracao(5);
        }
        this.ea10data = o;
    }

    public Ab15 getAb15() {
        if (isLazy())  {
            loadLazy();
        }
        return ab15;
    }
    /**
     * The Ab15Base parameter type is what criaRelacionamentos passes to getMethod, so changing it
     * breaks that lookup. Reports change 6 for position 5.
     */
    public void setAb15(Ab15Base o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab15, o)) {
            informeAlteracao(6);
        }
        this.ab15 = (Ab15) o;
    }

    public Aa85 getAa85ByEa10veiculo1() {
        if (isLazy())  {
            loadLazy();
        }
        return aa85ByEa10veiculo1;
    }
    /**
     * The three vehicle setters share the parameter type Aa85Base, so criaRelacionamentos tells
     * them apart only by method name. They report changes 7, 8 and 9.
     */
    public void setAa85ByEa10veiculo1(Aa85Base o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.aa85ByEa10veiculo1, o)) {
            informeAlteracao(7);
        }
        this.aa85ByEa10veiculo1 = (Aa85) o;
    }

    public Aa85 getAa85ByEa10veiculo2() {
        if (isLazy())  {
            loadLazy();
        }
        return aa85ByEa10veiculo2;
    }
    public void setAa85ByEa10veiculo2(Aa85Base o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.aa85ByEa10veiculo2, o)) {
            informeAlteracao(8);
        }
        this.aa85ByEa10veiculo2 = (Aa85) o;
    }

    public Aa85 getAa85ByEa10veiculo3() {
        if (isLazy())  {
            loadLazy();
        }
        return aa85ByEa10veiculo3;
    }
    public void setAa85ByEa10veiculo3(Aa85Base o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.aa85ByEa10veiculo3, o)) {
            informeAlteracao(9);
        }
        this.aa85ByEa10veiculo3 = (Aa85) o;
    }

    public Ab80 getAb80ByEa10transp() {
        if (isLazy())  {
            loadLazy();
        }
        return ab80ByEa10transp;
    }
    /**
     * The transport and redespacho setters both take Ab80Base and report changes 10 and 11.
     * Passing null clears the reference, and ormGetValores then writes null at position 9 or 10.
     */
    public void setAb80ByEa10transp(Ab80Base o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab80ByEa10transp, o)) {
            informeAlteracao(10);
        }
        this.ab80ByEa10transp = (Ab80) o;
    }

    public Ab80 getAb80ByEa10redespacho() {
        if (isLazy())  {
            loadLazy();
        }
        return ab80ByEa10redespacho;
    }
    public void setAb80ByEa10redespacho(Ab80Base o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab80ByEa10redespacho, o)) {
            informeAlteracao(11);
        }
        this.ab80ByEa10redespacho = (Ab80) o;
    }

    public String getEa10motorista() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10motorista;
    }
    /**
     * Reports change 12 for position 11. Null is accepted and stored.
     */
    public void setEa10motorista(String o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10motorista, o)) {
            informeAlteracao(12);
        }
        this.ea10motorista = o;
    }

    public String getEa10cpfmot() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10cpfmot;
    }
    /**
     * Stored exactly as passed, with no format check. Reports change 13 for position 12.
     */
    public void setEa10cpfmot(String o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10cpfmot, o)) {
            informeAlteracao(13);
        }
        this.ea10cpfmot = o;
    }

    public Integer getEa10modfrete() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10modfrete;
    }
    /**
     * Reports change 14 for position 13. The same logic covers setEa10despfrete (15) and
     * setEa10despfretered (17).
     */
    public void setEa10modfrete(Integer o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10modfrete, o)) {
            informeAlteracao(14);
        }
        this.ea10modfrete = o;
    }

    public Integer getEa10despfrete() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10despfrete;
    }
    public void setEa10despfrete(Integer o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10despfrete, o)) {
            informeAlteracao(15);
        }
        this.ea10despfrete = o;
    }

    public Decimal getEa10vlrdespacho() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlrdespacho;
    }
    /**
     * Reports change 16 for position 15. The Decimal is stored by reference, not copied.
     */
    public void setEa10vlrdespacho(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlrdespacho, o)) {
            informeAlteracao(16);
        }
        this.ea10vlrdespacho = o;
    }

    public Integer getEa10despfretered() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10despfretered;
    }
    public void setEa10despfretered(Integer o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10despfretered, o)) {
            informeAlteracao(17);
        }
        this.ea10despfretered = o;
    }

    public Decimal getEa10vlrredespacho() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlrredespacho;
    }
    /**
     * Reports change 18 for position 17, the second decimal amount before the numbered slots.
     */
    public void setEa10vlrredespacho(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlrredespacho, o)) {
            informeAlteracao(18);
        }
        this.ea10vlrredespacho = o;
    }

    public String getEa10obs() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10obs;
    }
    /**
     * Reports change 19 for position 18, the last field before the numbered slots begin.
     */
    public void setEa10obs(String o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10obs, o)) {
            informeAlteracao(19);
        }
        this.ea10obs = o;
    }

    /**
     * Returns whatever ormQueryCreate read or a setter stored, including null if null was set.
     */
    public Decimal getEa10vlr0() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr0;
    }
    /**
     * First numbered slot: position 19, reported as change 20. On an entity with id 42, assigning
     * a Decimal that isEquals considers equal to the stored one reassigns the field but reports
     * nothing.
     */
    public void setEa10vlr0(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr0, o)) {
            informeAlteracao(20);
        }
        this.ea10vlr0 = o;
    }

    public Decimal getEa10vlr1() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr1;
    }
    public void setEa10vlr1(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr1, o)) {
            informeAlteracao(21);
        }
        this.ea10vlr1 = o;
    }

    public Decimal getEa10vlr2() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr2;
    }
    public void setEa10vlr2(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr2, o)) {
            informeAlteracao(22);
        }
        this.ea10vlr2 = o;
    }

    public Decimal getEa10vlr3() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr3;
    }
    public void setEa10vlr3(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr3, o)) {
            informeAlteracao(23);
        }
        this.ea10vlr3 = o;
    }

    public Decimal getEa10vlr4() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr4;
    }
    public void setEa10vlr4(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr4, o)) {
            informeAlteracao(24);
        }
        this.ea10vlr4 = o;
    }

    public Decimal getEa10vlr5() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr5;
    }
    public void setEa10vlr5(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr5, o)) {
            informeAlteracao(25);
        }
        this.ea10vlr5 = o;
    }

    public Decimal getEa10vlr6() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr6;
    }
    public void setEa10vlr6(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr6, o)) {
            informeAlteracao(26);
        }
        this.ea10vlr6 = o;
    }

    public Decimal getEa10vlr7() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr7;
    }
    public void setEa10vlr7(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr7, o)) {
            informeAlteracao(27);
        }
        this.ea10vlr7 = o;
    }

    public Decimal getEa10vlr8() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr8;
    }
    public void setEa10vlr8(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr8, o)) {
            informeAlteracao(28);
        }
        this.ea10vlr8 = o;
    }

    public Decimal getEa10vlr9() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr9;
    }
    public void setEa10vlr9(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr9, o)) {
            informeAlteracao(29);
        }
        this.ea10vlr9 = o;
    }

    public Decimal getEa10vlr10() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr10;
    }
    /**
     * On a lazy instance with id 8, this setter loads the whole row before comparing. Even setting
     * the value it already holds costs a database read, but produces no change report (index 30).
     */
    public void setEa10vlr10(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr10, o)) {
            informeAlteracao(30);
        }
        this.ea10vlr10 = o;
    }

    public Decimal getEa10vlr11() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr11;
    }
    public void setEa10vlr11(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr11, o)) {
            informeAlteracao(31);
        }
        this.ea10vlr11 = o;
    }

    public Decimal getEa10vlr12() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr12;
    }
    public void setEa10vlr12(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr12, o)) {
            informeAlteracao(32);
        }
        this.ea10vlr12 = o;
    }

    public Decimal getEa10vlr13() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr13;
    }
    public void setEa10vlr13(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr13, o)) {
            informeAlteracao(33);
        }
        this.ea10vlr13 = o;
    }

    public Decimal getEa10vlr14() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr14;
    }
    public void setEa10vlr14(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr14, o)) {
            informeAlteracao(34);
        }
        this.ea10vlr14 = o;
    }

    public Decimal getEa10vlr15() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr15;
    }
    public void setEa10vlr15(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr15, o)) {
            informeAlteracao(35);
        }
        this.ea10vlr15 = o;
    }

    public Decimal getEa10vlr16() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr16;
    }
    public void setEa10vlr16(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr16, o)) {
            informeAlteracao(36);
        }
        this.ea10vlr16 = o;
    }

    public Decimal getEa10vlr17() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr17;
    }
    public void setEa10vlr17(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr17, o)) {
            informeAlteracao(37);
        }
        this.ea10vlr17 = o;
    }

    public Decimal getEa10vlr18() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr18;
    }
    public void setEa10vlr18(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr18, o)) {
            informeAlteracao(38);
        }
        this.ea10vlr18 = o;
    }

    public Decimal getEa10vlr19() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr19;
    }
    public void setEa10vlr19(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr19, o)) {
            informeAlteracao(39);
        }
        this.ea10vlr19 = o;
    }

    public Decimal getEa10vlr20() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr20;
    }
    /**
     * Setting null over a stored amount counts as a change whenever isEquals says the two differ,
     * and reports 40. The field then holds null, and ormGetValores writes null at valores[39].
     */
    public void setEa10vlr20(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr20, o)) {
            informeAlteracao(40);
        }
        this.ea10vlr20 = o;
    }

    public Decimal getEa10vlr21() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr21;
    }
    public void setEa10vlr21(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr21, o)) {
            informeAlteracao(41);
        }
        this.ea10vlr21 = o;
    }

    public Decimal getEa10vlr22() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr22;
    }
    public void setEa10vlr22(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr22, o)) {
            informeAlteracao(42);
        }
        this.ea10vlr22 = o;
    }

    public Decimal getEa10vlr23() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr23;
    }
    public void setEa10vlr23(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr23, o)) {
            informeAlteracao(43);
        }
        this.ea10vlr23 = o;
    }

    public Decimal getEa10vlr24() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr24;
    }
    public void setEa10vlr24(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr24, o)) {
            informeAlteracao(44);
        }
        this.ea10vlr24 = o;
    }

    public Decimal getEa10vlr25() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr25;
    }
    public void setEa10vlr25(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr25, o)) {
            informeAlteracao(45);
        }
        this.ea10vlr25 = o;
    }

    public Decimal getEa10vlr26() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr26;
    }
    public void setEa10vlr26(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr26, o)) {
            informeAlteracao(46);
        }
        this.ea10vlr26 = o;
    }

    public Decimal getEa10vlr27() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr27;
    }
    public void setEa10vlr27(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr27, o)) {
            informeAlteracao(47);
        }
        this.ea10vlr27 = o;
    }

    public Decimal getEa10vlr28() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr28;
    }
    public void setEa10vlr28(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr28, o)) {
            informeAlteracao(48);
        }
        this.ea10vlr28 = o;
    }

    public Decimal getEa10vlr29() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr29;
    }
    public void setEa10vlr29(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr29, o)) {
            informeAlteracao(49);
        }
        this.ea10vlr29 = o;
    }

    public Decimal getEa10vlr30() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr30;
    }
    /**
     * On a new entity with a null id the value is stored silently. Change index 50 is reported
     * only once the entity has an id, so values set before that point are not tracked through
     * informeAlteracao.
     */
    public void setEa10vlr30(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr30, o)) {
            informeAlteracao(50);
        }
        this.ea10vlr30 = o;
    }

    public Decimal getEa10vlr31() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr31;
    }
    public void setEa10vlr31(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr31, o)) {
            informeAlteracao(51);
        }
        this.ea10vlr31 = o;
    }

    public Decimal getEa10vlr32() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr32;
    }
    public void setEa10vlr32(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr32, o)) {
            informeAlteracao(52);
        }
        this.ea10vlr32 = o;
    }

    public Decimal getEa10vlr33() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr33;
    }
    public void setEa10vlr33(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr33, o)) {
            informeAlteracao(53);
        }
        this.ea10vlr33 = o;
    }

    public Decimal getEa10vlr34() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr34;
    }
    public void setEa10vlr34(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr34, o)) {
            informeAlteracao(54);
        }
        this.ea10vlr34 = o;
    }

    public Decimal getEa10vlr35() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr35;
    }
    public void setEa10vlr35(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr35, o)) {
            informeAlteracao(55);
        }
        this.ea10vlr35 = o;
    }

    public Decimal getEa10vlr36() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr36;
    }
    public void setEa10vlr36(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr36, o)) {
            informeAlteracao(56);
        }
        this.ea10vlr36 = o;
    }

    public Decimal getEa10vlr37() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr37;
    }
    public void setEa10vlr37(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr37, o)) {
            informeAlteracao(57);
        }
        this.ea10vlr37 = o;
    }

    public Decimal getEa10vlr38() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr38;
    }
    public void setEa10vlr38(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr38, o)) {
            informeAlteracao(58);
        }
        this.ea10vlr38 = o;
    }

    public Decimal getEa10vlr39() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr39;
    }
    public void setEa10vlr39(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr39, o)) {
            informeAlteracao(59);
        }
        this.ea10vlr39 = o;
    }

    public Decimal getEa10vlr40() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr40;
    }
    /**
     * Reports change 60 for slot 40 at position 59. The Decimal passed in is kept by reference, so
     * this entity and the caller hold the same object.
     */
    public void setEa10vlr40(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr40, o)) {
            informeAlteracao(60);
        }
        this.ea10vlr40 = o;
    }

    public Decimal getEa10vlr41() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr41;
    }
    public void setEa10vlr41(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr41, o)) {
            informeAlteracao(61);
        }
        this.ea10vlr41 = o;
    }

    public Decimal getEa10vlr42() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr42;
    }
    public void setEa10vlr42(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr42, o)) {
            informeAlteracao(62);
        }
        this.ea10vlr42 = o;
    }

    public Decimal getEa10vlr43() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr43;
    }
    public void setEa10vlr43(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr43, o)) {
            informeAlteracao(63);
        }
        this.ea10vlr43 = o;
    }

    public Decimal getEa10vlr44() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr44;
    }
    public void setEa10vlr44(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr44, o)) {
            informeAlteracao(64);
        }
        this.ea10vlr44 = o;
    }

    public Decimal getEa10vlr45() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr45;
    }
    public void setEa10vlr45(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr45, o)) {
            informeAlteracao(65);
        }
        this.ea10vlr45 = o;
    }

    public Decimal getEa10vlr46() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr46;
    }
    public void setEa10vlr46(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr46, o)) {
            informeAlteracao(66);
        }
        this.ea10vlr46 = o;
    }

    public Decimal getEa10vlr47() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr47;
    }
    public void setEa10vlr47(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr47, o)) {
            informeAlteracao(67);
        }
        this.ea10vlr47 = o;
    }

    public Decimal getEa10vlr48() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr48;
    }
    public void setEa10vlr48(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr48, o)) {
            informeAlteracao(68);
        }
        this.ea10vlr48 = o;
    }

    public Decimal getEa10vlr49() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr49;
    }
    public void setEa10vlr49(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr49, o)) {
            informeAlteracao(69);
        }
        this.ea10vlr49 = o;
    }

    /**
     * Slot 50 sits at position 69 in every mapping: read from indexLeft + 69, written to
     * valores[69], copied by name in ormDuplicarLazy.
     */
    public Decimal getEa10vlr50() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr50;
    }
    /**
     * Reports change 70. The reported number is the position plus one, not the slot number,
     * because 19 non-slot positions come before the slots.
     */
    public void setEa10vlr50(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr50, o)) {
            informeAlteracao(70);
        }
        this.ea10vlr50 = o;
    }

    public Decimal getEa10vlr51() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr51;
    }
    public void setEa10vlr51(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr51, o)) {
            informeAlteracao(71);
        }
        this.ea10vlr51 = o;
    }

    public Decimal getEa10vlr52() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr52;
    }
    public void setEa10vlr52(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr52, o)) {
            informeAlteracao(72);
        }
        this.ea10vlr52 = o;
    }

    public Decimal getEa10vlr53() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr53;
    }
    public void setEa10vlr53(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr53, o)) {
            informeAlteracao(73);
        }
        this.ea10vlr53 = o;
    }

    public Decimal getEa10vlr54() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr54;
    }
    public void setEa10vlr54(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr54, o)) {
            informeAlteracao(74);
        }
        this.ea10vlr54 = o;
    }

    public Decimal getEa10vlr55() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr55;
    }
    public void setEa10vlr55(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr55, o)) {
            informeAlteracao(75);
        }
        this.ea10vlr55 = o;
    }

    public Decimal getEa10vlr56() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr56;
    }
    public void setEa10vlr56(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr56, o)) {
            informeAlteracao(76);
        }
        this.ea10vlr56 = o;
    }

    public Decimal getEa10vlr57() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr57;
    }
    public void setEa10vlr57(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr57, o)) {
            informeAlteracao(77);
        }
        this.ea10vlr57 = o;
    }

    public Decimal getEa10vlr58() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr58;
    }
    public void setEa10vlr58(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr58, o)) {
            informeAlteracao(78);
        }
        this.ea10vlr58 = o;
    }

    public Decimal getEa10vlr59() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr59;
    }
    public void setEa10vlr59(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr59, o)) {
            informeAlteracao(79);
        }
        this.ea10vlr59 = o;
    }

    public Decimal getEa10vlr60() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr60;
    }
    /**
     * Reports change 80 for slot 60. Adding a column anywhere before the slots would shift this
     * index, the read offset and the write index together.
     */
    public void setEa10vlr60(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr60, o)) {
            informeAlteracao(80);
        }
        this.ea10vlr60 = o;
    }

    public Decimal getEa10vlr61() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr61;
    }
    public void setEa10vlr61(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr61, o)) {
            informeAlteracao(81);
        }
        this.ea10vlr61 = o;
    }

    public Decimal getEa10vlr62() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr62;
    }
    public void setEa10vlr62(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr62, o)) {
            informeAlteracao(82);
        }
        this.ea10vlr62 = o;
    }

    public Decimal getEa10vlr63() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr63;
    }
    public void setEa10vlr63(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr63, o)) {
            informeAlteracao(83);
        }
        this.ea10vlr63 = o;
    }

    public Decimal getEa10vlr64() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr64;
    }
    public void setEa10vlr64(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr64, o)) {
            informeAlteracao(84);
        }
        this.ea10vlr64 = o;
    }

    public Decimal getEa10vlr65() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr65;
    }
    public void setEa10vlr65(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr65, o)) {
            informeAlteracao(85);
        }
        this.ea10vlr65 = o;
    }

    public Decimal getEa10vlr66() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr66;
    }
    public void setEa10vlr66(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr66, o)) {
            informeAlteracao(86);
        }
        this.ea10vlr66 = o;
    }

    public Decimal getEa10vlr67() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr67;
    }
    public void setEa10vlr67(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr67, o)) {
            informeAlteracao(87);
        }
        this.ea10vlr67 = o;
    }

    public Decimal getEa10vlr68() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr68;
    }
    public void setEa10vlr68(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr68, o)) {
            informeAlteracao(88);
        }
        this.ea10vlr68 = o;
    }

    public Decimal getEa10vlr69() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr69;
    }
    public void setEa10vlr69(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr69, o)) {
            informeAlteracao(89);
        }
        this.ea10vlr69 = o;
    }

    public Decimal getEa10vlr70() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr70;
    }
    /**
     * Slot 70 reports change 90, reads from indexLeft + 89 and writes to valores[89]. All three
     * follow from its position, 89.
     */
    public void setEa10vlr70(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr70, o)) {
            informeAlteracao(90);
        }
        this.ea10vlr70 = o;
    }

    public Decimal getEa10vlr71() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr71;
    }
    public void setEa10vlr71(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr71, o)) {
            informeAlteracao(91);
        }
        this.ea10vlr71 = o;
    }

    public Decimal getEa10vlr72() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr72;
    }
    public void setEa10vlr72(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr72, o)) {
            informeAlteracao(92);
        }
        this.ea10vlr72 = o;
    }

    public Decimal getEa10vlr73() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr73;
    }
    public void setEa10vlr73(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr73, o)) {
            informeAlteracao(93);
        }
        this.ea10vlr73 = o;
    }

    public Decimal getEa10vlr74() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr74;
    }
    public void setEa10vlr74(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr74, o)) {
            informeAlteracao(94);
        }
        this.ea10vlr74 = o;
    }

    public Decimal getEa10vlr75() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr75;
    }
    public void setEa10vlr75(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr75, o)) {
            informeAlteracao(95);
        }
        this.ea10vlr75 = o;
    }

    public Decimal getEa10vlr76() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr76;
    }
    public void setEa10vlr76(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr76, o)) {
            informeAlteracao(96);
        }
        this.ea10vlr76 = o;
    }

    public Decimal getEa10vlr77() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr77;
    }
    public void setEa10vlr77(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr77, o)) {
            informeAlteracao(97);
        }
        this.ea10vlr77 = o;
    }

    public Decimal getEa10vlr78() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr78;
    }
    public void setEa10vlr78(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr78, o)) {
            informeAlteracao(98);
        }
        this.ea10vlr78 = o;
    }

    public Decimal getEa10vlr79() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr79;
    }
    public void setEa10vlr79(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr79, o)) {
            informeAlteracao(99);
        }
        this.ea10vlr79 = o;
    }

    public Decimal getEa10vlr80() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr80;
    }
    /**
     * Change index 100 belongs to slot 80, while ormGetValores puts this slot at valores[99]. The
     * off-by-one between the two numbers is the same for every tracked field.
     */
    public void setEa10vlr80(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr80, o)) {
            informeAlteracao(100);
        }
        this.ea10vlr80 = o;
    }

    public Decimal getEa10vlr81() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr81;
    }
    public void setEa10vlr81(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr81, o)) {
            informeAlteracao(101);
        }
        this.ea10vlr81 = o;
    }

    public Decimal getEa10vlr82() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr82;
    }
    public void setEa10vlr82(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr82, o)) {
            informeAlteracao(102);
        }
        this.ea10vlr82 = o;
    }

    public Decimal getEa10vlr83() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr83;
    }
    public void setEa10vlr83(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr83, o)) {
            informeAlteracao(103);
        }
        this.ea10vlr83 = o;
    }

    public Decimal getEa10vlr84() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr84;
    }
    public void setEa10vlr84(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr84, o)) {
            informeAlteracao(104);
        }
        this.ea10vlr84 = o;
    }

    public Decimal getEa10vlr85() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr85;
    }
    public void setEa10vlr85(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr85, o)) {
            informeAlteracao(105);
        }
        this.ea10vlr85 = o;
    }

    public Decimal getEa10vlr86() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr86;
    }
    public void setEa10vlr86(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr86, o)) {
            informeAlteracao(106);
        }
        this.ea10vlr86 = o;
    }

    public Decimal getEa10vlr87() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr87;
    }
    public void setEa10vlr87(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr87, o)) {
            informeAlteracao(107);
        }
        this.ea10vlr87 = o;
    }

    public Decimal getEa10vlr88() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr88;
    }
    public void setEa10vlr88(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr88, o)) {
            informeAlteracao(108);
        }
        this.ea10vlr88 = o;
    }

    public Decimal getEa10vlr89() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr89;
    }
    public void setEa10vlr89(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr89, o)) {
            informeAlteracao(109);
        }
        this.ea10vlr89 = o;
    }

    public Decimal getEa10vlr90() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr90;
    }
    /**
     * Reports change 110 for slot 90 at position 109. The lazy load runs before the comparison, so
     * the old value seen here is the stored one.
     */
    public void setEa10vlr90(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr90, o)) {
            informeAlteracao(110);
        }
        this.ea10vlr90 = o;
    }

    public Decimal getEa10vlr91() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr91;
    }
    public void setEa10vlr91(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr91, o)) {
            informeAlteracao(111);
        }
        this.ea10vlr91 = o;
    }

    public Decimal getEa10vlr92() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr92;
    }
    public void setEa10vlr92(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr92, o)) {
            informeAlteracao(112);
        }
        this.ea10vlr92 = o;
    }

    public Decimal getEa10vlr93() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr93;
    }
    public void setEa10vlr93(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr93, o)) {
            informeAlteracao(113);
        }
        this.ea10vlr93 = o;
    }

    public Decimal getEa10vlr94() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr94;
    }
    public void setEa10vlr94(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr94, o)) {
            informeAlteracao(114);
        }
        this.ea10vlr94 = o;
    }

    public Decimal getEa10vlr95() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr95;
    }
    public void setEa10vlr95(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr95, o)) {
            informeAlteracao(115);
        }
        this.ea10vlr95 = o;
    }

    public Decimal getEa10vlr96() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr96;
    }
    public void setEa10vlr96(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr96, o)) {
            informeAlteracao(116);
        }
        this.ea10vlr96 = o;
    }

    public Decimal getEa10vlr97() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr97;
    }
    public void setEa10vlr97(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr97, o)) {
            informeAlteracao(117);
        }
        this.ea10vlr97 = o;
    }

    public Decimal getEa10vlr98() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr98;
    }
    public void setEa10vlr98(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr98, o)) {
            informeAlteracao(118);
        }
        this.ea10vlr98 = o;
    }

    public Decimal getEa10vlr99() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr99;
    }
    public void setEa10vlr99(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr99, o)) {
            informeAlteracao(119);
        }
        this.ea10vlr99 = o;
    }

    /**
     * Slot 100 is read from indexLeft + 119, written to valores[119] and reported as 120. These
     * three numbers must move together.
     */
    public Decimal getEa10vlr100() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr100;
    }
    /**
     * Reports change 120. As with every tracked setter, nothing is reported while getValorId is
     * null, even though the field is assigned.
     */
    public void setEa10vlr100(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr100, o)) {
            informeAlteracao(120);
        }
        this.ea10vlr100 = o;
    }

    public Decimal getEa10vlr101() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr101;
    }
    public void setEa10vlr101(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr101, o)) {
            informeAlteracao(121);
        }
        this.ea10vlr101 = o;
    }

    public Decimal getEa10vlr102() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr102;
    }
    public void setEa10vlr102(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr102, o)) {
            informeAlteracao(122);
        }
        this.ea10vlr102 = o;
    }

    public Decimal getEa10vlr103() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr103;
    }
    public void setEa10vlr103(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr103, o)) {
            informeAlteracao(123);
        }
        this.ea10vlr103 = o;
    }

    public Decimal getEa10vlr104() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr104;
    }
    public void setEa10vlr104(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr104, o)) {
            informeAlteracao(124);
        }
        this.ea10vlr104 = o;
    }

    public Decimal getEa10vlr105() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr105;
    }
    public void setEa10vlr105(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr105, o)) {
            informeAlteracao(125);
        }
        this.ea10vlr105 = o;
    }

    public Decimal getEa10vlr106() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr106;
    }
    public void setEa10vlr106(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr106, o)) {
            informeAlteracao(126);
        }
        this.ea10vlr106 = o;
    }

    public Decimal getEa10vlr107() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr107;
    }
    public void setEa10vlr107(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr107, o)) {
            informeAlteracao(127);
        }
        this.ea10vlr107 = o;
    }

    public Decimal getEa10vlr108() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr108;
    }
    public void setEa10vlr108(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr108, o)) {
            informeAlteracao(128);
        }
        this.ea10vlr108 = o;
    }

    public Decimal getEa10vlr109() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr109;
    }
    public void setEa10vlr109(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr109, o)) {
            informeAlteracao(129);
        }
        this.ea10vlr109 = o;
    }

    public Decimal getEa10vlr110() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr110;
    }
    /**
     * Reports change 130 for slot 110 at position 129. isEquals is also what treats two nulls as
     * unchanged here.
     */
    public void setEa10vlr110(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr110, o)) {
            informeAlteracao(130);
        }
        this.ea10vlr110 = o;
    }

    public Decimal getEa10vlr111() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr111;
    }
    public void setEa10vlr111(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr111, o)) {
            informeAlteracao(131);
        }
        this.ea10vlr111 = o;
    }

    public Decimal getEa10vlr112() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr112;
    }
    public void setEa10vlr112(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr112, o)) {
            informeAlteracao(132);
        }
        this.ea10vlr112 = o;
    }

    public Decimal getEa10vlr113() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr113;
    }
    public void setEa10vlr113(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr113, o)) {
            informeAlteracao(133);
        }
        this.ea10vlr113 = o;
    }

    public Decimal getEa10vlr114() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr114;
    }
    public void setEa10vlr114(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr114, o)) {
            informeAlteracao(134);
        }
        this.ea10vlr114 = o;
    }

    public Decimal getEa10vlr115() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr115;
    }
    public void setEa10vlr115(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr115, o)) {
            informeAlteracao(135);
        }
        this.ea10vlr115 = o;
    }

    public Decimal getEa10vlr116() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr116;
    }
    public void setEa10vlr116(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr116, o)) {
            informeAlteracao(136);
        }
        this.ea10vlr116 = o;
    }

    public Decimal getEa10vlr117() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr117;
    }
    public void setEa10vlr117(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr117, o)) {
            informeAlteracao(137);
        }
        this.ea10vlr117 = o;
    }

    public Decimal getEa10vlr118() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr118;
    }
    public void setEa10vlr118(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr118, o)) {
            informeAlteracao(138);
        }
        this.ea10vlr118 = o;
    }

    public Decimal getEa10vlr119() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr119;
    }
    public void setEa10vlr119(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr119, o)) {
            informeAlteracao(139);
        }
        this.ea10vlr119 = o;
    }

    public Decimal getEa10vlr120() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr120;
    }
    /**
     * Reports change 140 for slot 120 at position 139.
     */
    public void setEa10vlr120(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr120, o)) {
            informeAlteracao(140);
        }
        this.ea10vlr120 = o;
    }

    public Decimal getEa10vlr121() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr121;
    }
    public void setEa10vlr121(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr121, o)) {
            informeAlteracao(141);
        }
        this.ea10vlr121 = o;
    }

    public Decimal getEa10vlr122() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr122;
    }
    public void setEa10vlr122(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr122, o)) {
            informeAlteracao(142);
        }
        this.ea10vlr122 = o;
    }

    public Decimal getEa10vlr123() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr123;
    }
    public void setEa10vlr123(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr123, o)) {
            informeAlteracao(143);
        }
        this.ea10vlr123 = o;
    }

    public Decimal getEa10vlr124() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr124;
    }
    public void setEa10vlr124(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr124, o)) {
            informeAlteracao(144);
        }
        this.ea10vlr124 = o;
    }

    public Decimal getEa10vlr125() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr125;
    }
    public void setEa10vlr125(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr125, o)) {
            informeAlteracao(145);
        }
        this.ea10vlr125 = o;
    }

    public Decimal getEa10vlr126() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr126;
    }
    public void setEa10vlr126(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr126, o)) {
            informeAlteracao(146);
        }
        this.ea10vlr126 = o;
    }

    public Decimal getEa10vlr127() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr127;
    }
    public void setEa10vlr127(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr127, o)) {
            informeAlteracao(147);
        }
        this.ea10vlr127 = o;
    }

    public Decimal getEa10vlr128() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr128;
    }
    public void setEa10vlr128(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr128, o)) {
            informeAlteracao(148);
        }
        this.ea10vlr128 = o;
    }

    public Decimal getEa10vlr129() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10vlr129;
    }
    /**
     * Last numbered slot: position 148, change 149. The next position, 149, belongs to the ea10dn
     * reference held in aa30.
     */
    public void setEa10vlr129(Decimal o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10vlr129, o)) {
            informeAlteracao(149);
        }
        this.ea10vlr129 = o;
    }

    /**
     * After ormQueryCreate, this is never null, because aa30 is always wrapped around the id read
     * from column ea10dn.
     */
    public Aa30 getAa30() {
        if (isLazy())  {
            loadLazy();
        }
        return aa30;
    }
    /**
     * Casts the Aa30Base argument to Aa30 and reports change 150 for position 149.
     * criaRelacionamentos finds this setter through its Aa30Base parameter type.
     */
    public void setAa30(Aa30Base o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.aa30, o)) {
            informeAlteracao(150);
        }
        this.aa30 = (Aa30) o;
    }

    public String getEa10du() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10du;
    }
    /**
     * Reports change 151 for position 150.
     */
    public void setEa10du(String o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10du, o)) {
            informeAlteracao(151);
        }
        this.ea10du = o;
    }

    public Integer getEa10nv() {
        if (isLazy())  {
            loadLazy();
        }
        return ea10nv;
    }
    /**
     * Reports change 152, the highest index any setter here reports, for position 151, the last
     * fixed column.
     */
    public void setEa10nv(Integer o) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea10nv, o)) {
            informeAlteracao(152);
        }
        this.ea10nv = o;
    }


	
	// itens do lado N do relacionamento (coluna ea101lote), carregados sob demanda
	protected Set<Ea101> ea101s;

	/**
	 * Loads the entity if needed, then replaces the EmptySet marker with the set returned by
	 * EntidadeMultitecDAO.getSetLazy, keyed on the items' ea101lote column; later calls return
	 * that same set. A set put in place by setEa101s or addToEa101s is returned as it is,
	 * including null.
	 */
	public Set<Ea101> getEa101s() {
		if (isLazy()) {
			loadLazy();
		}
		if (ea101s instanceof EmptySet) {
			ea101s = new EntidadeMultitecDAO().getSetLazy(this, "ea101lote",
					Ea101.class);
		}
		return ea101s;
	}

	/**
	 * Replaces the set with no lazy load and no change report, and does not call setEa10(this) on
	 * the items as addToEa101s does. Passing an EmptySet makes the next getEa101s fetch from the
	 * database again.
	 */
	public void setEa101s(Set<Ea101> ea101s) {
		this.ea101s = ea101s;
	}

	/**
	 * Target of the cascading "ea101s" relationship in criaRelacionamentos, found by reflection
	 * with parameter type Ea101. A null item is ignored before anything is loaded.
	 */
	public void addToEa101s(Ea101 ea) {
		if (ea == null) {
			return;
		}
		if (isLazy()) loadLazy();
		// A null set, for example after setEa101s(null), is replaced by an empty PersistSet rather
		// than fetched.
		if (ea101s == null) {
			ea101s = new PersistSet<Ea101>(Ea101.class);
		}
		if (ea101s instanceof EmptySet) {
			// inLoadLazy is an inherited flag. When it is set, the set starts empty and no query
			// runs. Otherwise the stored items are fetched first, so the new item is added to them
			// instead of replacing them.
			if (inLoadLazy) {
				ea101s = new PersistSet<Ea101>(Ea101.class);
			} else {
				ea101s = new EntidadeMultitecDAO().getSetLazy(this,
						"ea101lote", Ea101.class);
			}
		}
		// The item's back-reference is set before it joins the set, overwriting any Ea10 it
		// pointed to before. This is what ties the item to this entity when the set is cascaded.
		ea.setEa10(this);
		ea101s.add(ea);
	}
	
	/**
	 * Fills this entity from one result-set row in which this table's columns start at indexLeft,
	 * in propriedades order. For a row starting at column 5, ea10id comes from column 5, ea10lote
	 * from 8 and ea10nv from 156. Referenced entities become id-only lazy instances, so no extra
	 * query runs here. Fields are assigned directly, so nothing is reported as changed.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int indexLeft) throws Exception {
				
				// Position 0 is the key and position 1 the version, which is also why
				// ormGetIndexId returns indexLocal unchanged.
				ea10id = rs.getLong(indexLeft + 0);
				ea10versao = rs.getInteger(indexLeft + 1);
				
				// aa65, ab15 and aa30 are wrapped without a null check, so they are always
				// non-null objects after this method even if the id read is null. The Aa85 and
				// Ab80 references below are left null when their column reads null.
				aa65 = new Aa65(rs.getLong(indexLeft + 2), true);
				ea10lote = rs.getString(indexLeft + 3);
				ea10data = rs.getDate(indexLeft + 4);
				ab15 = new Ab15(rs.getLong(indexLeft + 5), true);
				// getLong is called twice per column, once for the null test and once for the
				// constructor argument.
				aa85ByEa10veiculo1 = rs.getLong(indexLeft + 6) == null ? null : new Aa85(rs.getLong(indexLeft + 6), true);
				aa85ByEa10veiculo2 = rs.getLong(indexLeft + 7) == null ? null : new Aa85(rs.getLong(indexLeft + 7), true);
				aa85ByEa10veiculo3 = rs.getLong(indexLeft + 8) == null ? null : new Aa85(rs.getLong(indexLeft + 8), true);
				ab80ByEa10transp = rs.getLong(indexLeft + 9) == null ? null : new Ab80(rs.getLong(indexLeft + 9), true);
				ab80ByEa10redespacho = rs.getLong(indexLeft + 10) == null ? null : new Ab80(rs.getLong(indexLeft + 10), true);
				ea10motorista = rs.getString(indexLeft + 11);
				ea10cpfmot = rs.getString(indexLeft + 12);
				ea10modfrete = rs.getInteger(indexLeft + 13);
				ea10despfrete = rs.getInteger(indexLeft + 14);
				ea10vlrdespacho = rs.getDecimal(indexLeft + 15);
				ea10despfretered = rs.getInteger(indexLeft + 16);
				ea10vlrredespacho = rs.getDecimal(indexLeft + 17);
				ea10obs = rs.getString(indexLeft + 18);
				// Numbered slots: ea10vlrN comes from indexLeft + N + 19, so ea10vlr0 comes from +
				// 19 and ea10vlr129 from + 148.
				ea10vlr0 = rs.getDecimal(indexLeft + 19);
				ea10vlr1 = rs.getDecimal(indexLeft + 20);
				ea10vlr2 = rs.getDecimal(indexLeft + 21);
				ea10vlr3 = rs.getDecimal(indexLeft + 22);
				ea10vlr4 = rs.getDecimal(indexLeft + 23);
				ea10vlr5 = rs.getDecimal(indexLeft + 24);
				ea10vlr6 = rs.getDecimal(indexLeft + 25);
				ea10vlr7 = rs.getDecimal(indexLeft + 26);
				ea10vlr8 = rs.getDecimal(indexLeft + 27);
				ea10vlr9 = rs.getDecimal(indexLeft + 28);
				ea10vlr10 = rs.getDecimal(indexLeft + 29);
				ea10vlr11 = rs.getDecimal(indexLeft + 30);
				ea10vlr12 = rs.getDecimal(indexLeft + 31);
				ea10vlr13 = rs.getDecimal(indexLeft + 32);
				ea10vlr14 = rs.getDecimal(indexLeft + 33);
				ea10vlr15 = rs.getDecimal(indexLeft + 34);
				ea10vlr16 = rs.getDecimal(indexLeft + 35);
				ea10vlr17 = rs.getDecimal(indexLeft + 36);
				ea10vlr18 = rs.getDecimal(indexLeft + 37);
				ea10vlr19 = rs.getDecimal(indexLeft + 38);
				ea10vlr20 = rs.getDecimal(indexLeft + 39);
				ea10vlr21 = rs.getDecimal(indexLeft + 40);
				ea10vlr22 = rs.getDecimal(indexLeft + 41);
				ea10vlr23 = rs.getDecimal(indexLeft + 42);
				ea10vlr24 = rs.getDecimal(indexLeft + 43);
				ea10vlr25 = rs.getDecimal(indexLeft + 44);
				ea10vlr26 = rs.getDecimal(indexLeft + 45);
				ea10vlr27 = rs.getDecimal(indexLeft + 46);
				ea10vlr28 = rs.getDecimal(indexLeft + 47);
				ea10vlr29 = rs.getDecimal(indexLeft + 48);
				ea10vlr30 = rs.getDecimal(indexLeft + 49);
				ea10vlr31 = rs.getDecimal(indexLeft + 50);
				ea10vlr32 = rs.getDecimal(indexLeft + 51);
				ea10vlr33 = rs.getDecimal(indexLeft + 52);
				ea10vlr34 = rs.getDecimal(indexLeft + 53);
				ea10vlr35 = rs.getDecimal(indexLeft + 54);
				ea10vlr36 = rs.getDecimal(indexLeft + 55);
				ea10vlr37 = rs.getDecimal(indexLeft + 56);
				ea10vlr38 = rs.getDecimal(indexLeft + 57);
				ea10vlr39 = rs.getDecimal(indexLeft + 58);
				ea10vlr40 = rs.getDecimal(indexLeft + 59);
				ea10vlr41 = rs.getDecimal(indexLeft + 60);
				ea10vlr42 = rs.getDecimal(indexLeft + 61);
				ea10vlr43 = rs.getDecimal(indexLeft + 62);
				ea10vlr44 = rs.getDecimal(indexLeft + 63);
				ea10vlr45 = rs.getDecimal(indexLeft + 64);
				ea10vlr46 = rs.getDecimal(indexLeft + 65);
				ea10vlr47 = rs.getDecimal(indexLeft + 66);
				ea10vlr48 = rs.getDecimal(indexLeft + 67);
				ea10vlr49 = rs.getDecimal(indexLeft + 68);
				ea10vlr50 = rs.getDecimal(indexLeft + 69);
				ea10vlr51 = rs.getDecimal(indexLeft + 70);
				ea10vlr52 = rs.getDecimal(indexLeft + 71);
				ea10vlr53 = rs.getDecimal(indexLeft + 72);
				ea10vlr54 = rs.getDecimal(indexLeft + 73);
				ea10vlr55 = rs.getDecimal(indexLeft + 74);
				ea10vlr56 = rs.getDecimal(indexLeft + 75);
				ea10vlr57 = rs.getDecimal(indexLeft + 76);
				ea10vlr58 = rs.getDecimal(indexLeft + 77);
				ea10vlr59 = rs.getDecimal(indexLeft + 78);
				ea10vlr60 = rs.getDecimal(indexLeft + 79);
				ea10vlr61 = rs.getDecimal(indexLeft + 80);
				ea10vlr62 = rs.getDecimal(indexLeft + 81);
				ea10vlr63 = rs.getDecimal(indexLeft + 82);
				ea10vlr64 = rs.getDecimal(indexLeft + 83);
				ea10vlr65 = rs.getDecimal(indexLeft + 84);
				ea10vlr66 = rs.getDecimal(indexLeft + 85);
				ea10vlr67 = rs.getDecimal(indexLeft + 86);
				ea10vlr68 = rs.getDecimal(indexLeft + 87);
				ea10vlr69 = rs.getDecimal(indexLeft + 88);
				ea10vlr70 = rs.getDecimal(indexLeft + 89);
				ea10vlr71 = rs.getDecimal(indexLeft + 90);
				ea10vlr72 = rs.getDecimal(indexLeft + 91);
				ea10vlr73 = rs.getDecimal(indexLeft + 92);
				ea10vlr74 = rs.getDecimal(indexLeft + 93);
				ea10vlr75 = rs.getDecimal(indexLeft + 94);
				ea10vlr76 = rs.getDecimal(indexLeft + 95);
				ea10vlr77 = rs.getDecimal(indexLeft + 96);
				ea10vlr78 = rs.getDecimal(indexLeft + 97);
				ea10vlr79 = rs.getDecimal(indexLeft + 98);
				ea10vlr80 = rs.getDecimal(indexLeft + 99);
				ea10vlr81 = rs.getDecimal(indexLeft + 100);
				ea10vlr82 = rs.getDecimal(indexLeft + 101);
				ea10vlr83 = rs.getDecimal(indexLeft + 102);
				ea10vlr84 = rs.getDecimal(indexLeft + 103);
				ea10vlr85 = rs.getDecimal(indexLeft + 104);
				ea10vlr86 = rs.getDecimal(indexLeft + 105);
				ea10vlr87 = rs.getDecimal(indexLeft + 106);
				ea10vlr88 = rs.getDecimal(indexLeft + 107);
				ea10vlr89 = rs.getDecimal(indexLeft + 108);
				ea10vlr90 = rs.getDecimal(indexLeft + 109);
				ea10vlr91 = rs.getDecimal(indexLeft + 110);
				ea10vlr92 = rs.getDecimal(indexLeft + 111);
				ea10vlr93 = rs.getDecimal(indexLeft + 112);
				ea10vlr94 = rs.getDecimal(indexLeft + 113);
				ea10vlr95 = rs.getDecimal(indexLeft + 114);
				ea10vlr96 = rs.getDecimal(indexLeft + 115);
				ea10vlr97 = rs.getDecimal(indexLeft + 116);
				ea10vlr98 = rs.getDecimal(indexLeft + 117);
				ea10vlr99 = rs.getDecimal(indexLeft + 118);
				ea10vlr100 = rs.getDecimal(indexLeft + 119);
				ea10vlr101 = rs.getDecimal(indexLeft + 120);
				ea10vlr102 = rs.getDecimal(indexLeft + 121);
				ea10vlr103 = rs.getDecimal(indexLeft + 122);
				ea10vlr104 = rs.getDecimal(indexLeft + 123);
				ea10vlr105 = rs.getDecimal(indexLeft + 124);
				ea10vlr106 = rs.getDecimal(indexLeft + 125);
				ea10vlr107 = rs.getDecimal(indexLeft + 126);
				ea10vlr108 = rs.getDecimal(indexLeft + 127);
				ea10vlr109 = rs.getDecimal(indexLeft + 128);
				ea10vlr110 = rs.getDecimal(indexLeft + 129);
				ea10vlr111 = rs.getDecimal(indexLeft + 130);
				ea10vlr112 = rs.getDecimal(indexLeft + 131);
				ea10vlr113 = rs.getDecimal(indexLeft + 132);
				ea10vlr114 = rs.getDecimal(indexLeft + 133);
				ea10vlr115 = rs.getDecimal(indexLeft + 134);
				ea10vlr116 = rs.getDecimal(indexLeft + 135);
				ea10vlr117 = rs.getDecimal(indexLeft + 136);
				ea10vlr118 = rs.getDecimal(indexLeft + 137);
				ea10vlr119 = rs.getDecimal(indexLeft + 138);
				ea10vlr120 = rs.getDecimal(indexLeft + 139);
				ea10vlr121 = rs.getDecimal(indexLeft + 140);
				ea10vlr122 = rs.getDecimal(indexLeft + 141);
				ea10vlr123 = rs.getDecimal(indexLeft + 142);
				ea10vlr124 = rs.getDecimal(indexLeft + 143);
				ea10vlr125 = rs.getDecimal(indexLeft + 144);
				ea10vlr126 = rs.getDecimal(indexLeft + 145);
				ea10vlr127 = rs.getDecimal(indexLeft + 146);
				ea10vlr128 = rs.getDecimal(indexLeft + 147);
				ea10vlr129 = rs.getDecimal(indexLeft + 148);
				// Position 149 is column ea10dn, followed by ea10du and ea10nv at 150 and 151.
				aa30 = new Aa30(rs.getLong(indexLeft + 149), true);
				ea10du = rs.getString(indexLeft + 150);
				ea10nv = rs.getInteger(indexLeft + 151);
		// Custom fields follow the 152 fixed columns, in the order getCustomFields returns them,
		// and are read untyped. With two custom fields and indexLeft 1, they come from columns 153
		// and 154.
		PropriedadeCustom[] cPropriedades = super.getCustomFields(getClass());
		if (cPropriedades != null) {
			for(int i = 0; i < cPropriedades.length; i++) {
				setCustomFieldValue(cPropriedades[i].getNome(), rs.getObject(indexLeft + 152 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Replaces the lazy state with a full copy: it fetches the row by class and id through a new
	 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Every lazy-aware accessor, as
	 * well as equals, hashCode and toString, calls this first. It needs getValorId to be non-null.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec entity = dao.getInstancia(getClass(), getValorId());
			// No row for this class and id means the id no longer matches a stored record.
			if (entity == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(entity);
			// Cleared only after the copy succeeds. If any step throws, isLazy is left unchanged
			// and the next accessor tries the load again.
			isLazy = false;
		} catch (Exception ex) {
			// Failures from the DAO or from the copy are rethrown as an unchecked
			// MultitecRuntimeException that keeps the original cause.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}

	/**
	 * Copies every field of another loaded Ea10 into this one by direct assignment, bypassing the
	 * setters, so nothing is reported as changed and loadLazy is not entered again. References are
	 * shared, not copied: both objects end up with the same Decimal and Date objects, the same
	 * referenced entities and the same Ea101 set. The argument must be an Ea10, or the cast throws
	 * ClassCastException.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		Ea10 orig = (Ea10) entidade;
		
		// Atribuições normais
		ea10id = orig.ea10id; 		
		// Copying the version replaces the constructor's default of 1 with the stored version,
		// which ormGetValorVersao then returns.
		ea10versao = orig.ea10versao; 
		aa65 = orig.aa65;
		ea10lote = orig.ea10lote;
		ea10data = orig.ea10data;
		ab15 = orig.ab15;
		aa85ByEa10veiculo1 = orig.aa85ByEa10veiculo1;
		aa85ByEa10veiculo2 = orig.aa85ByEa10veiculo2;
		aa85ByEa10veiculo3 = orig.aa85ByEa10veiculo3;
		ab80ByEa10transp = orig.ab80ByEa10transp;
		ab80ByEa10redespacho = orig.ab80ByEa10redespacho;
		ea10motorista = orig.ea10motorista;
		ea10cpfmot = orig.ea10cpfmot;
		ea10modfrete = orig.ea10modfrete;
		ea10despfrete = orig.ea10despfrete;
		ea10vlrdespacho = orig.ea10vlrdespacho;
		ea10despfretered = orig.ea10despfretered;
		ea10vlrredespacho = orig.ea10vlrredespacho;
		ea10obs = orig.ea10obs;
		// Slots are copied in the same order they are declared. A slot added to the class must be
		// added here as well, or a lazy load leaves it at null.
		ea10vlr0 = orig.ea10vlr0;
		ea10vlr1 = orig.ea10vlr1;
		ea10vlr2 = orig.ea10vlr2;
		ea10vlr3 = orig.ea10vlr3;
		ea10vlr4 = orig.ea10vlr4;
		ea10vlr5 = orig.ea10vlr5;
		ea10vlr6 = orig.ea10vlr6;
		ea10vlr7 = orig.ea10vlr7;
		ea10vlr8 = orig.ea10vlr8;
		ea10vlr9 = orig.ea10vlr9;
		ea10vlr10 = orig.ea10vlr10;
		ea10vlr11 = orig.ea10vlr11;
		ea10vlr12 = orig.ea10vlr12;
		ea10vlr13 = orig.ea10vlr13;
		ea10vlr14 = orig.ea10vlr14;
		ea10vlr15 = orig.ea10vlr15;
		ea10vlr16 = orig.ea10vlr16;
		ea10vlr17 = orig.ea10vlr17;
		ea10vlr18 = orig.ea10vlr18;
		ea10vlr19 = orig.ea10vlr19;
		ea10vlr20 = orig.ea10vlr20;
		ea10vlr21 = orig.ea10vlr21;
		ea10vlr22 = orig.ea10vlr22;
		ea10vlr23 = orig.ea10vlr23;
		ea10vlr24 = orig.ea10vlr24;
		ea10vlr25 = orig.ea10vlr25;
		ea10vlr26 = orig.ea10vlr26;
		ea10vlr27 = orig.ea10vlr27;
		ea10vlr28 = orig.ea10vlr28;
		ea10vlr29 = orig.ea10vlr29;
		ea10vlr30 = orig.ea10vlr30;
		ea10vlr31 = orig.ea10vlr31;
		ea10vlr32 = orig.ea10vlr32;
		ea10vlr33 = orig.ea10vlr33;
		ea10vlr34 = orig.ea10vlr34;
		ea10vlr35 = orig.ea10vlr35;
		ea10vlr36 = orig.ea10vlr36;
		ea10vlr37 = orig.ea10vlr37;
		ea10vlr38 = orig.ea10vlr38;
		ea10vlr39 = orig.ea10vlr39;
		ea10vlr40 = orig.ea10vlr40;
		ea10vlr41 = orig.ea10vlr41;
		ea10vlr42 = orig.ea10vlr42;
		ea10vlr43 = orig.ea10vlr43;
		ea10vlr44 = orig.ea10vlr44;
		ea10vlr45 = orig.ea10vlr45;
		ea10vlr46 = orig.ea10vlr46;
		ea10vlr47 = orig.ea10vlr47;
		ea10vlr48 = orig.ea10vlr48;
		ea10vlr49 = orig.ea10vlr49;
		ea10vlr50 = orig.ea10vlr50;
		ea10vlr51 = orig.ea10vlr51;
		ea10vlr52 = orig.ea10vlr52;
		ea10vlr53 = orig.ea10vlr53;
		ea10vlr54 = orig.ea10vlr54;
		ea10vlr55 = orig.ea10vlr55;
		ea10vlr56 = orig.ea10vlr56;
		ea10vlr57 = orig.ea10vlr57;
		ea10vlr58 = orig.ea10vlr58;
		ea10vlr59 = orig.ea10vlr59;
		ea10vlr60 = orig.ea10vlr60;
		ea10vlr61 = orig.ea10vlr61;
		ea10vlr62 = orig.ea10vlr62;
		ea10vlr63 = orig.ea10vlr63;
		ea10vlr64 = orig.ea10vlr64;
		ea10vlr65 = orig.ea10vlr65;
		ea10vlr66 = orig.ea10vlr66;
		ea10vlr67 = orig.ea10vlr67;
		ea10vlr68 = orig.ea10vlr68;
		ea10vlr69 = orig.ea10vlr69;
		ea10vlr70 = orig.ea10vlr70;
		ea10vlr71 = orig.ea10vlr71;
		ea10vlr72 = orig.ea10vlr72;
		ea10vlr73 = orig.ea10vlr73;
		ea10vlr74 = orig.ea10vlr74;
		ea10vlr75 = orig.ea10vlr75;
		ea10vlr76 = orig.ea10vlr76;
		ea10vlr77 = orig.ea10vlr77;
		ea10vlr78 = orig.ea10vlr78;
		ea10vlr79 = orig.ea10vlr79;
		ea10vlr80 = orig.ea10vlr80;
		ea10vlr81 = orig.ea10vlr81;
		ea10vlr82 = orig.ea10vlr82;
		ea10vlr83 = orig.ea10vlr83;
		ea10vlr84 = orig.ea10vlr84;
		ea10vlr85 = orig.ea10vlr85;
		ea10vlr86 = orig.ea10vlr86;
		ea10vlr87 = orig.ea10vlr87;
		ea10vlr88 = orig.ea10vlr88;
		ea10vlr89 = orig.ea10vlr89;
		ea10vlr90 = orig.ea10vlr90;
		ea10vlr91 = orig.ea10vlr91;
		ea10vlr92 = orig.ea10vlr92;
		ea10vlr93 = orig.ea10vlr93;
		ea10vlr94 = orig.ea10vlr94;
		ea10vlr95 = orig.ea10vlr95;
		ea10vlr96 = orig.ea10vlr96;
		ea10vlr97 = orig.ea10vlr97;
		ea10vlr98 = orig.ea10vlr98;
		ea10vlr99 = orig.ea10vlr99;
		ea10vlr100 = orig.ea10vlr100;
		ea10vlr101 = orig.ea10vlr101;
		ea10vlr102 = orig.ea10vlr102;
		ea10vlr103 = orig.ea10vlr103;
		ea10vlr104 = orig.ea10vlr104;
		ea10vlr105 = orig.ea10vlr105;
		ea10vlr106 = orig.ea10vlr106;
		ea10vlr107 = orig.ea10vlr107;
		ea10vlr108 = orig.ea10vlr108;
		ea10vlr109 = orig.ea10vlr109;
		ea10vlr110 = orig.ea10vlr110;
		ea10vlr111 = orig.ea10vlr111;
		ea10vlr112 = orig.ea10vlr112;
		ea10vlr113 = orig.ea10vlr113;
		ea10vlr114 = orig.ea10vlr114;
		ea10vlr115 = orig.ea10vlr115;
		ea10vlr116 = orig.ea10vlr116;
		ea10vlr117 = orig.ea10vlr117;
		ea10vlr118 = orig.ea10vlr118;
		ea10vlr119 = orig.ea10vlr119;
		ea10vlr120 = orig.ea10vlr120;
		ea10vlr121 = orig.ea10vlr121;
		ea10vlr122 = orig.ea10vlr122;
		ea10vlr123 = orig.ea10vlr123;
		ea10vlr124 = orig.ea10vlr124;
		ea10vlr125 = orig.ea10vlr125;
		ea10vlr126 = orig.ea10vlr126;
		ea10vlr127 = orig.ea10vlr127;
		ea10vlr128 = orig.ea10vlr128;
		ea10vlr129 = orig.ea10vlr129;
		// aa30, ea10du and ea10nv are the last fixed fields and match positions 149 to 151.
		aa30 = orig.aa30;
		ea10du = orig.ea10du;
		ea10nv = orig.ea10nv;
		// The set is shared, not copied, so items added through either object show up in both.
		ea101s = orig.ea101s;
		
		// Atribuições de Campos Customizados
		PropriedadeCustom[] cPropriedades = super.getCustomFields(getClass());
		// Custom values are copied by name, using this class's custom field list to read the other
		// object's values.
		if (cPropriedades != null) {
			for(int i = 0; i < cPropriedades.length; i++) {
				setCustomFieldValue(cPropriedades[i].getNome(), orig.getCustomFieldValue(cPropriedades[i].getNome()), false);
			}
		}
	}

	/**
	 * Produces the column values for writing, in the same order as ormGetPropriedades; the array
	 * length includes custom fields when there are any. Values come through the getters, so a lazy
	 * instance is loaded first, and each reference is reduced to its id, or null when the
	 * reference is null. Example: aa65 with id 3 and lote "A" give valores[2] = 3 and valores[3] =
	 * "A".
	 */
	@Override
	public Object[] ormGetValores() {
		Object[] valores = new Object[ormGetPropriedades().length];
		// getEa10id does not load, but getEa10versao on the next line does, so a lazy instance is
		// fully loaded from there on.
		valores[0] = getEa10id(); 
		valores[1] = getEa10versao(); 
				
		valores[2] = getAa65() == null ? null : getAa65().getValorId();
		valores[3] = getEa10lote();
		// A java.util.Date is written as a java.sql.Date built from the same getTime value.
		valores[4] = getEa10data() == null ? null : (new java.sql.Date(getEa10data().getTime()));
		valores[5] = getAb15() == null ? null : getAb15().getValorId();
		valores[6] = getAa85ByEa10veiculo1() == null ? null : getAa85ByEa10veiculo1().getValorId();
		valores[7] = getAa85ByEa10veiculo2() == null ? null : getAa85ByEa10veiculo2().getValorId();
		valores[8] = getAa85ByEa10veiculo3() == null ? null : getAa85ByEa10veiculo3().getValorId();
		valores[9] = getAb80ByEa10transp() == null ? null : getAb80ByEa10transp().getValorId();
		valores[10] = getAb80ByEa10redespacho() == null ? null : getAb80ByEa10redespacho().getValorId();
		valores[11] = getEa10motorista();
		valores[12] = getEa10cpfmot();
		valores[13] = getEa10modfrete();
		valores[14] = getEa10despfrete();
		valores[15] = getEa10vlrdespacho();
		valores[16] = getEa10despfretered();
		valores[17] = getEa10vlrredespacho();
		valores[18] = getEa10obs();
		// valores[n + 19] holds ea10vlrN, the same offset ormQueryCreate uses to read it.
		valores[19] = getEa10vlr0();
		valores[20] = getEa10vlr1();
		valores[21] = getEa10vlr2();
		valores[22] = getEa10vlr3();
		valores[23] = getEa10vlr4();
		valores[24] = getEa10vlr5();
		valores[25] = getEa10vlr6();
		valores[26] = getEa10vlr7();
		valores[27] = getEa10vlr8();
		valores[28] = getEa10vlr9();
		valores[29] = getEa10vlr10();
		valores[30] = getEa10vlr11();
		valores[31] = getEa10vlr12();
		valores[32] = getEa10vlr13();
		valores[33] = getEa10vlr14();
		valores[34] = getEa10vlr15();
		valores[35] = getEa10vlr16();
		valores[36] = getEa10vlr17();
		valores[37] = getEa10vlr18();
		valores[38] = getEa10vlr19();
		valores[39] = getEa10vlr20();
		valores[40] = getEa10vlr21();
		valores[41] = getEa10vlr22();
		valores[42] = getEa10vlr23();
		valores[43] = getEa10vlr24();
		valores[44] = getEa10vlr25();
		valores[45] = getEa10vlr26();
		valores[46] = getEa10vlr27();
		valores[47] = getEa10vlr28();
		valores[48] = getEa10vlr29();
		valores[49] = getEa10vlr30();
		valores[50] = getEa10vlr31();
		valores[51] = getEa10vlr32();
		valores[52] = getEa10vlr33();
		valores[53] = getEa10vlr34();
		valores[54] = getEa10vlr35();
		valores[55] = getEa10vlr36();
		valores[56] = getEa10vlr37();
		valores[57] = getEa10vlr38();
		valores[58] = getEa10vlr39();
		valores[59] = getEa10vlr40();
		valores[60] = getEa10vlr41();
		valores[61] = getEa10vlr42();
		valores[62] = getEa10vlr43();
		valores[63] = getEa10vlr44();
		valores[64] = getEa10vlr45();
		valores[65] = getEa10vlr46();
		valores[66] = getEa10vlr47();
		valores[67] = getEa10vlr48();
		valores[68] = getEa10vlr49();
		valores[69] = getEa10vlr50();
		valores[70] = getEa10vlr51();
		valores[71] = getEa10vlr52();
		valores[72] = getEa10vlr53();
		valores[73] = getEa10vlr54();
		valores[74] = getEa10vlr55();
		valores[75] = getEa10vlr56();
		valores[76] = getEa10vlr57();
		valores[77] = getEa10vlr58();
		valores[78] = getEa10vlr59();
		valores[79] = getEa10vlr60();
		valores[80] = getEa10vlr61();
		valores[81] = getEa10vlr62();
		valores[82] = getEa10vlr63();
		valores[83] = getEa10vlr64();
		valores[84] = getEa10vlr65();
		valores[85] = getEa10vlr66();
		valores[86] = getEa10vlr67();
		valores[87] = getEa10vlr68();
		valores[88] = getEa10vlr69();
		valores[89] = getEa10vlr70();
		valores[90] = getEa10vlr71();
		valores[91] = getEa10vlr72();
		valores[92] = getEa10vlr73();
		valores[93] = getEa10vlr74();
		valores[94] = getEa10vlr75();
		valores[95] = getEa10vlr76();
		valores[96] = getEa10vlr77();
		valores[97] = getEa10vlr78();
		valores[98] = getEa10vlr79();
		valores[99] = getEa10vlr80();
		valores[100] = getEa10vlr81();
		valores[101] = getEa10vlr82();
		valores[102] = getEa10vlr83();
		valores[103] = getEa10vlr84();
		valores[104] = getEa10vlr85();
		valores[105] = getEa10vlr86();
		valores[106] = getEa10vlr87();
		valores[107] = getEa10vlr88();
		valores[108] = getEa10vlr89();
		valores[109] = getEa10vlr90();
		valores[110] = getEa10vlr91();
		valores[111] = getEa10vlr92();
		valores[112] = getEa10vlr93();
		valores[113] = getEa10vlr94();
		valores[114] = getEa10vlr95();
		valores[115] = getEa10vlr96();
		valores[116] = getEa10vlr97();
		valores[117] = getEa10vlr98();
		valores[118] = getEa10vlr99();
		valores[119] = getEa10vlr100();
		valores[120] = getEa10vlr101();
		valores[121] = getEa10vlr102();
		valores[122] = getEa10vlr103();
		valores[123] = getEa10vlr104();
		valores[124] = getEa10vlr105();
		valores[125] = getEa10vlr106();
		valores[126] = getEa10vlr107();
		valores[127] = getEa10vlr108();
		valores[128] = getEa10vlr109();
		valores[129] = getEa10vlr110();
		valores[130] = getEa10vlr111();
		valores[131] = getEa10vlr112();
		valores[132] = getEa10vlr113();
		valores[133] = getEa10vlr114();
		valores[134] = getEa10vlr115();
		valores[135] = getEa10vlr116();
		valores[136] = getEa10vlr117();
		valores[137] = getEa10vlr118();
		valores[138] = getEa10vlr119();
		valores[139] = getEa10vlr120();
		valores[140] = getEa10vlr121();
		valores[141] = getEa10vlr122();
		valores[142] = getEa10vlr123();
		valores[143] = getEa10vlr124();
		valores[144] = getEa10vlr125();
		valores[145] = getEa10vlr126();
		valores[146] = getEa10vlr127();
		valores[147] = getEa10vlr128();
		valores[148] = getEa10vlr129();
		// Position 149 receives the aa30 id for column ea10dn, or null when aa30 is null.
		valores[149] = getAa30() == null ? null : getAa30().getValorId();
		valores[150] = getEa10du();
		valores[151] = getEa10nv();
		// Campos Customizados
		PropriedadeCustom[] cPropriedades = super.getCustomFields(getClass());
		if (cPropriedades != null) {
			for(int i = 0; i < cPropriedades.length; i++) {
				// Custom values fill positions 152 onward. This relies on the grouped descriptor
				// array being at least 152 plus the number of custom fields long; otherwise this
				// index runs past the end of valores.
				valores[152 + i] = getCustomFieldValue(cPropriedades[i].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		// Name of the key column, matching position 0 of propriedades.
		return "ea10id";
	}

	@Override
	public Long getValorId() {
		// Reads the field directly, without loading. loadLazy and every setter's change check
		// depend on this.
		return ea10id;
	}

	@Override
	public void ormSetValorId(Long id) {
		// Assigns the key with no lazy load and no change report, the same as setEa10id.
		this.ea10id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ea10versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through setEa10versao, so it loads a lazy instance and reports change 2 when the
		// entity has an id and the version differs.
		this.setEa10versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field without loading and unboxes it. A lazy instance still returns the
		// constructor's 1, and a null version throws NullPointerException.
		return ea10versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With no custom fields, the fixed array itself is returned, not a copy. Otherwise
		// criaPropriedadesAgrupadas builds a combined array from it, and that array's length sizes
		// ormGetValores.
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}
	}

	@Override
	public String ormGetSequenceName() {
		// Sequence name this entity reports to the persistence layer through ormGetSequenceName.
		return "ea_sequence";
	}

	// retorna a posição, iniciando por indexLocal
	@Override
	public int ormGetIndexId(int indexLocal) {
		// The key is the first column, so its offset equals indexLocal; with indexLocal 7 the
		// result is 7.
		return 0 + indexLocal;
	}

	/**
	 * Builds the relationship descriptors: eight many-to-one links from this table's foreign-key
	 * columns to the referenced id columns, each bound by reflection to its setter, and one
	 * cascading one-to-many link to Ea101 bound to addToEa101s. Lookups use getClass(), so on an
	 * Ea10 the public inherited setters are found. Renaming a setter or changing its parameter
	 * type makes getMethod fail, which surfaces as the RuntimeException below.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		// Capacity 9 matches the nine descriptors added below.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(9);
		try {
			Relacionamento aRelacionamento = new Relacionamento();
			Relacionamento rel;
				rel = new Relacionamento();
				rel.setJoinName("aa65");
				rel.setEntidadeDoParametro(new Aa65());
				// colunaObjeto names the column on this table and colunaParametro the key on the
				// referenced table; here ea10empresa on this side matches aa65id.
				rel.setColunaObjeto("ea10empresa");
				rel.setColunaParametro("aa65id");
				rel.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
				lista.add(rel);
				rel = new Relacionamento();
				rel.setJoinName("ab15");
				rel.setEntidadeDoParametro(new Ab15());
				rel.setColunaObjeto("ea10tipo");
				rel.setColunaParametro("ab15id");
				rel.setMetodo(getClass().getMethod("setAb15", Ab15Base.class));
				lista.add(rel);
				rel = new Relacionamento();
				// The three vehicle links share Aa85 and aa85id and differ only in join name,
				// source column and setter.
				rel.setJoinName("aa85ByEa10veiculo1");
				rel.setEntidadeDoParametro(new Aa85());
				rel.setColunaObjeto("ea10veiculo1");
				rel.setColunaParametro("aa85id");
				rel.setMetodo(getClass().getMethod("setAa85ByEa10veiculo1", Aa85Base.class));
				lista.add(rel);
				rel = new Relacionamento();
				rel.setJoinName("aa85ByEa10veiculo2");
				rel.setEntidadeDoParametro(new Aa85());
				rel.setColunaObjeto("ea10veiculo2");
				rel.setColunaParametro("aa85id");
				rel.setMetodo(getClass().getMethod("setAa85ByEa10veiculo2", Aa85Base.class));
				lista.add(rel);
				rel = new Relacionamento();
				rel.setJoinName("aa85ByEa10veiculo3");
				rel.setEntidadeDoParametro(new Aa85());
				rel.setColunaObjeto("ea10veiculo3");
				rel.setColunaParametro("aa85id");
				rel.setMetodo(getClass().getMethod("setAa85ByEa10veiculo3", Aa85Base.class));
				lista.add(rel);
				rel = new Relacionamento();
				rel.setJoinName("ab80ByEa10transp");
				rel.setEntidadeDoParametro(new Ab80());
				rel.setColunaObjeto("ea10transp");
				rel.setColunaParametro("ab80id");
				rel.setMetodo(getClass().getMethod("setAb80ByEa10transp", Ab80Base.class));
				lista.add(rel);
				rel = new Relacionamento();
				rel.setJoinName("ab80ByEa10redespacho");
				rel.setEntidadeDoParametro(new Ab80());
				rel.setColunaObjeto("ea10redespacho");
				rel.setColunaParametro("ab80id");
				rel.setMetodo(getClass().getMethod("setAb80ByEa10redespacho", Ab80Base.class));
				lista.add(rel);
				rel = new Relacionamento();
				rel.setJoinName("aa30");
				rel.setEntidadeDoParametro(new Aa30());
				// ea10dn, position 149 in propriedades, is the column behind aa30.
				rel.setColunaObjeto("ea10dn");
				rel.setColunaParametro("aa30id");
				rel.setMetodo(getClass().getMethod("setAa30", Aa30Base.class));
				lista.add(rel);

				rel = new Relacionamento();
				rel.setJoinName("ea101s");
				// The only descriptor marked cascade. It joins this entity's ea10id to the items'
				// ea101lote, the same column getEa101s queries.
				rel.setCascadeJoin(true);
				rel.setEntidadeDoParametro(new Ea101());
				rel.setColunaObjeto("ea10id");
				rel.setColunaParametro("ea101lote");
				// new Ea101().getClass() is exactly Ea101, the parameter type that getMethod needs
				// in order to match addToEa101s.
				rel.setMetodo(getClass().getMethod("addToEa101s", rel.getEntidadeDoParametro().getClass()));
				lista.add(rel);
			// Unmodifiable, so callers cannot add or remove descriptors in the cached list.
			return Collections.unmodifiableList(lista);
		} catch (Exception ex) {
			// Any reflective lookup failure or construction error is rethrown unchecked, with the
			// cause attached.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built on first request and cached in joins; later calls return the same list.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * Returns the child collections to be saved together with this entity. While ea101s is still
	 * the EmptySet marker, the items were never loaded or added, so nothing is cascaded and no
	 * query runs. Once the set has been loaded or added to, the whole set is returned.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> colecao = new ArrayList<Collection>();
			if (!(ea101s instanceof EmptySet)) {
				colecao.add(ea101s);
			}
		return colecao;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		// Builds the cache if no other method has done so yet.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for(Relacionamento rel : joins) {
			// The comparison ignores case, so "AA65" finds the aa65 descriptor. An unknown name
			// returns null rather than throwing.
			if (rel.getJoinName().equalsIgnoreCase(nome)) {
				return rel;
			}
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		// Filters the cached list down to the cascade descriptors; with the definitions above, the
		// result holds only the ea101s link. A new list is returned on each call.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>();
		for(Relacionamento rel : joins) {
			if (rel.isCascadeJoin()) {
				relacionamentos.add(rel);
			}
		}
		return relacionamentos;
	}

	/**
	 * Two Ea10 objects are equal when they have the same aa65 id and the same ea10lote; the key,
	 * the version and all other fields are ignored. The classes must match exactly, so a subclass
	 * instance never equals an Ea10. Both sides are loaded first: this one explicitly, the other
	 * through its getters.
	 */
	@Override
	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Ea10 other = (Ea10) obj;
		
		
		// Both references null counts as equal, and exactly one null does not; both present with
		// null ids also counts as equal. Example: aa65 ids 4 and 4 with lotes "X" and "X" are
		// equal, while ids 4 and 5 are not, whatever the lotes.
		if (aa65 == null) {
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
		
		// A null lote equals only another null lote.
		if (ea10lote == null) {
			if (other.getEa10lote() != null) {
				return false;
			}
		} else if (!ea10lote.equals(other.getEa10lote())) {
			return false;
		}		
		return true;
	}

	/**
	 * Built from the same two keys as equals, so equal objects hash alike: the aa65 id and the
	 * lote are concatenated into one string, and its String hashCode is returned. Aa65 id 12 with
	 * lote "7" gives "127", the same string as id 1 with lote "27"; such inputs collide, and
	 * equals still tells them apart.
	 */
	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer sb = new StringBuffer("");
		
		// A missing reference or a missing id contributes an empty string, so a null aa65 and an
		// aa65 with a null id hash the same, matching equals.
		sb.append(aa65 != null && aa65.getValorId() != null ?  aa65.getValorId() : "");
		
		sb.append(ea10lote == null ?  "" : ea10lote);
		return sb.toString().hashCode();
	}

	/**
	 * Renders name=value pairs separated by semicolons for the 152 fixed columns, using
	 * ormGetValores, so references appear as ids: for example ea10id=5;ea10versao=1;ea10empresa=3.
	 * Custom values are computed by ormGetValores but not printed, because the loop walks
	 * propriedades rather than the grouped descriptors.
	 */
	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		// The counter keeps the index into valores in step with the propriedades loop, and also
		// decides when a separator is needed.
		int a = 0;
		StringBuilder s = new StringBuilder();
		Object[] valores = ormGetValores();
		for(PropriedadeVO propriedade : propriedades) {
			if (a != 0) {
				s.append(";");
			}
			s.append(propriedade.getNome()).append("=").append(valores[a]);
			a++;
		}
		return s.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
