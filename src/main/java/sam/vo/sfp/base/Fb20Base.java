/*
 * Maps one database row of 51 declared columns onto an entity that can be lazy-loaded. A lazy
 * instance holds only its id until some other property is touched; then loadLazy fetches the full
 * record through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. ormQueryCreate reads
 * columns by position and ormGetValores writes them back in the same order, with custom fields
 * after position 51, so the propriedades array and both methods must keep one order. Setters
 * report changes by position, and relationships to four referenced entities plus a cascaded Fb201
 * child set are kept in a cached, unmodifiable Relacionamento list.
 */
package sam.vo.sfp.base;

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
import cadastro.Ab80;
import cadastro.Ab83;
import cadastro.Ab94;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.cgs.base.Ab94Base;
import sam.vo.sfp.Fb20;
import sam.vo.sfp.Fb201;

/**
 * Abstract base whose ormDuplicarLazy and equals cast their argument to Fb20, so the objects it
 * works with must be Fb20 instances.
 */
public abstract class Fb20Base extends EntidadeMultitec
{

	/**
	 * Position in this array is the column index everywhere: ormQueryCreate reads posInicialCampos
	 * plus the position, ormGetValores fills the same slot, and setters pass the position plus one
	 * to informeAlteracao. The four BIGINT columns fb20empresa, fb20trab, fb20causa and fb20ent
	 * hold the ids of aa65, ab83, ab94 and ab80, and the DOUBLE columns map to Decimal fields.
	 * Adding or moving an entry means changing all of these methods in step.
	 */
	PropriedadeVO[] propriedades = 
	{
		new PropriedadeVO("fb20id", Types.BIGINT),
		new PropriedadeVO("fb20versao", Types.INTEGER),
		new PropriedadeVO("fb20empresa", Types.BIGINT),
		new PropriedadeVO("fb20trab", Types.BIGINT),
		new PropriedadeVO("fb20nc", Types.INTEGER),
		new PropriedadeVO("fb20causa", Types.BIGINT),
		new PropriedadeVO("fb20descr", Types.VARCHAR),
		new PropriedadeVO("fb20dtres", Types.DATE),
		new PropriedadeVO("fb20dtafast", Types.DATE),
		new PropriedadeVO("fb20dtpagto", Types.DATE),
		new PropriedadeVO("fb20dtaviso", Types.DATE),
		new PropriedadeVO("fb20dtproj", Types.DATE),
		new PropriedadeVO("fb20dthomol", Types.DATE),
		new PropriedadeVO("fb20numhomol", Types.VARCHAR),
		new PropriedadeVO("fb20recfgts", Types.INTEGER),
		new PropriedadeVO("fb20saldofgts", Types.DOUBLE),
		new PropriedadeVO("fb20pensao", Types.DOUBLE),
		new PropriedadeVO("fb20diasaviso", Types.INTEGER),
		new PropriedadeVO("fb20salario", Types.DOUBLE),
		new PropriedadeVO("fb20ent", Types.BIGINT),
		new PropriedadeVO("fb20fvpai", Types.DATE),
		new PropriedadeVO("fb20fvpaf", Types.DATE),
		new PropriedadeVO("fb20fvdf", Types.DOUBLE),
		new PropriedadeVO("fb20fvda", Types.INTEGER),
		new PropriedadeVO("fb20fvad", Types.INTEGER),
		new PropriedadeVO("fb20fvdd", Types.DOUBLE),
		new PropriedadeVO("fb20fvmr", Types.DOUBLE),
		new PropriedadeVO("fb20fppai", Types.DATE),
		new PropriedadeVO("fb20fppaf", Types.DATE),
		new PropriedadeVO("fb20fpdf", Types.DOUBLE),
		new PropriedadeVO("fb20fpda", Types.INTEGER),
		new PropriedadeVO("fb20fpad", Types.INTEGER),
		new PropriedadeVO("fb20fpdd", Types.DOUBLE),
		new PropriedadeVO("fb20fpmr", Types.DOUBLE),
		new PropriedadeVO("fb20salpi", Types.DATE),
		new PropriedadeVO("fb20salpf", Types.DATE),
		new PropriedadeVO("fb20salmr", Types.DOUBLE),
		new PropriedadeVO("fb20decpi", Types.DATE),
		new PropriedadeVO("fb20decpf", Types.DATE),
		new PropriedadeVO("fb20decmf", Types.INTEGER),
		new PropriedadeVO("fb20decma", Types.INTEGER),
		new PropriedadeVO("fb20decmd", Types.INTEGER),
		new PropriedadeVO("fb20decmr", Types.DOUBLE),
		new PropriedadeVO("fb20cap", Types.INTEGER),
		new PropriedadeVO("fb20proc", Types.VARCHAR),
		new PropriedadeVO("fb20patipo", Types.INTEGER),
		new PropriedadeVO("fb20pavlr", Types.DOUBLE),
		new PropriedadeVO("fb20certobito", Types.VARCHAR),
		new PropriedadeVO("fb20obs", Types.VARCHAR),
		new PropriedadeVO("fb20du", Types.VARCHAR),
		new PropriedadeVO("fb20nv", Types.INTEGER)
	};

	/**
	 * Relationship list cached per instance; stays null until ormGetAllRelacionamentos,
	 * ormGetRelacionamentoByName or ormGetRelacionamentosCascade first builds it through
	 * criaRelacionamentos.
	 */
	private List<Relacionamento> joins;
	protected Long fb20id;
	protected Integer fb20versao;
	/**
	 * Stored in column fb20empresa (position 2) as its id only, and compared by that id in equals
	 * and hashCode.
	 */
	protected Aa65 aa65;
	/**
	 * Stored in column fb20trab (position 3) as its id, and part of the key used by equals and
	 * hashCode.
	 */
	protected Ab83 ab83;
	/**
	 * Third and last part of the key used by equals and hashCode; no relationship is attached to
	 * it.
	 */
	protected Integer fb20nc;
	/**
	 * Stored in column fb20causa (position 5) as its id.
	 */
	protected Ab94 ab94;
	protected String fb20descr;
	protected Date fb20dtres;
	protected Date fb20dtafast;
	protected Date fb20dtpagto;
	protected Date fb20dtaviso;
	protected Date fb20dtproj;
	protected Date fb20dthomol;
	protected String fb20numhomol;
	protected Integer fb20recfgts;
	protected Decimal fb20saldofgts;
	protected Decimal fb20pensao;
	protected Integer fb20diasaviso;
	protected Decimal fb20salario;
	/**
	 * Stored in column fb20ent (position 19); it is the one reference that ormQueryCreate leaves
	 * null when the column is null.
	 */
	protected Ab80 ab80;
	protected Date fb20fvpai;
	protected Date fb20fvpaf;
	protected Decimal fb20fvdf;
	protected Integer fb20fvda;
	protected Integer fb20fvad;
	protected Decimal fb20fvdd;
	protected Decimal fb20fvmr;
	protected Date fb20fppai;
	protected Date fb20fppaf;
	protected Decimal fb20fpdf;
	protected Integer fb20fpda;
	protected Integer fb20fpad;
	protected Decimal fb20fpdd;
	protected Decimal fb20fpmr;
	protected Date fb20salpi;
	protected Date fb20salpf;
	protected Decimal fb20salmr;
	protected Date fb20decpi;
	protected Date fb20decpf;
	protected Integer fb20decmf;
	protected Integer fb20decma;
	protected Integer fb20decmd;
	protected Decimal fb20decmr;
	protected Integer fb20cap;
	protected String fb20proc;
	protected Integer fb20patipo;
	protected Decimal fb20pavlr;
	protected String fb20certobito;
	protected String fb20obs;
	protected String fb20du;
	protected Integer fb20nv;
	/**
	 * Holds an EmptySet marker while the children have not been fetched; getFb201s and addToFb201s
	 * swap it for a real set on first use, and ormGetRegistrosCascade skips it while it is still
	 * the marker.
	 */
	protected Set<Fb201> fb201s;

	/**
	 * With lazy true only the id is set, and every other getter or setter triggers loadLazy on
	 * first use. The version starts at 1 so a new record has a usable version before it is stored.
	 */
	public Fb20Base (Long ID, boolean lazy)
	{
		super(lazy);

		this.fb20id = ID;
		this.fb20versao = 1;
		this.fb201s = new EmptySet<Fb201>();
	}

	/**
	 * Reads the id without loadLazy, because a lazy instance already knows its id.
	 */
	public Long getFb20id ()
	{
		return this.fb20id;
	}
	/**
	 * Changes the id without loading and without informeAlteracao, unlike every other setter;
	 * getValorId reads this same field, so setting it decides whether later setters report
	 * changes.
	 */
	public void setFb20id (Long _fb20id)
	{
		this.fb20id = _fb20id;
	}

	
	/**
	 * Each getter from here on runs loadLazy first when the instance is lazy, so the first read of
	 * any property on a lazy stub costs one database fetch and later reads use the copied fields.
	 */
	public Integer getFb20versao ()
	{
		if (isLazy()) loadLazy();
		return this.fb20versao;
	}
	
	
	/**
	 * Loading comes before the comparison so the new value is compared with the stored one and not
	 * with a null placeholder. A change is reported only when the record has an id and isEquals
	 * finds the values different. The number passed is the position in propriedades plus one:
	 * fb20versao sits at position 1, so it reports 2.
	 */
	public void setFb20versao (Integer _fb20versao)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20versao, _fb20versao) ) informeAlteracao(2);
		this.fb20versao = _fb20versao;
	}

	
	
	public Aa65 getAa65 ()
	{
		if (isLazy()) loadLazy();
		return this.aa65;
	}
	
	
	/**
	 * The argument is cast to Aa65, so it must be an Aa65 or null. The comparison goes through
	 * isEquals on the whole object, and the change is reported as 3 (position 2 plus one).
	 */
	public void setAa65 (Aa65Base _aa65)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.aa65, _aa65) ) informeAlteracao(3);
		this.aa65 = (Aa65) _aa65;
	}

	
	
	public Ab83 getAb83 ()
	{
		if (isLazy()) loadLazy();
		return this.ab83;
	}
	
	
	/**
	 * Same as setAa65 for column fb20trab: the argument must be an Ab83 or null, and a change
	 * reports 4.
	 */
	public void setAb83 (Ab83Base _ab83)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab83, _ab83) ) informeAlteracao(4);
		this.ab83 = (Ab83) _ab83;
	}

	
	
	public Integer getFb20nc ()
	{
		if (isLazy()) loadLazy();
		return this.fb20nc;
	}
	
	
	/**
	 * fb20nc is at position 4 and reports 5 when it changes on a stored record; it also feeds
	 * equals and hashCode, so changing it changes the entity's identity in hash-based collections.
	 */
	public void setFb20nc (Integer _fb20nc)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20nc, _fb20nc) ) informeAlteracao(5);
		this.fb20nc = _fb20nc;
	}

	
	
	public Ab94 getAb94 ()
	{
		if (isLazy()) loadLazy();
		return this.ab94;
	}
	
	
	/**
	 * The argument must be an Ab94 or null because of the cast; a change on a stored record
	 * reports 6.
	 */
	public void setAb94 (Ab94Base _ab94)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab94, _ab94) ) informeAlteracao(6);
		this.ab94 = (Ab94) _ab94;
	}

	
	
	public String getFb20descr ()
	{
		if (isLazy()) loadLazy();
		return this.fb20descr;
	}
	
	
	public void setFb20descr (String _fb20descr)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20descr, _fb20descr) ) informeAlteracao(7);
		this.fb20descr = _fb20descr;
	}

	
	
	public Date getFb20dtres ()
	{
		if (isLazy()) loadLazy();
		return this.fb20dtres;
	}
	
	
	/**
	 * Reports 8, since fb20dtres is at position 7. isEquals on the two Date objects decides
	 * whether anything is reported, so setting the same date again on a stored record reports
	 * nothing.
	 */
	public void setFb20dtres (Date _fb20dtres)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20dtres, _fb20dtres) ) informeAlteracao(8);
		this.fb20dtres = _fb20dtres;
	}

	
	
	public Date getFb20dtafast ()
	{
		if (isLazy()) loadLazy();
		return this.fb20dtafast;
	}
	
	
	public void setFb20dtafast (Date _fb20dtafast)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20dtafast, _fb20dtafast) ) informeAlteracao(9);
		this.fb20dtafast = _fb20dtafast;
	}

	
	
	public Date getFb20dtpagto ()
	{
		if (isLazy()) loadLazy();
		return this.fb20dtpagto;
	}
	
	
	public void setFb20dtpagto (Date _fb20dtpagto)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20dtpagto, _fb20dtpagto) ) informeAlteracao(10);
		this.fb20dtpagto = _fb20dtpagto;
	}

	
	
	public Date getFb20dtaviso ()
	{
		if (isLazy()) loadLazy();
		return this.fb20dtaviso;
	}
	
	
	public void setFb20dtaviso (Date _fb20dtaviso)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20dtaviso, _fb20dtaviso) ) informeAlteracao(11);
		this.fb20dtaviso = _fb20dtaviso;
	}

	
	
	public Date getFb20dtproj ()
	{
		if (isLazy()) loadLazy();
		return this.fb20dtproj;
	}
	
	
	public void setFb20dtproj (Date _fb20dtproj)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20dtproj, _fb20dtproj) ) informeAlteracao(12);
		this.fb20dtproj = _fb20dtproj;
	}

	
	
	public Date getFb20dthomol ()
	{
		if (isLazy()) loadLazy();
		return this.fb20dthomol;
	}
	
	
	public void setFb20dthomol (Date _fb20dthomol)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20dthomol, _fb20dthomol) ) informeAlteracao(13);
		this.fb20dthomol = _fb20dthomol;
	}

	
	
	public String getFb20numhomol ()
	{
		if (isLazy()) loadLazy();
		return this.fb20numhomol;
	}
	
	
	public void setFb20numhomol (String _fb20numhomol)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20numhomol, _fb20numhomol) ) informeAlteracao(14);
		this.fb20numhomol = _fb20numhomol;
	}

	
	
	public Integer getFb20recfgts ()
	{
		if (isLazy()) loadLazy();
		return this.fb20recfgts;
	}
	
	
	public void setFb20recfgts (Integer _fb20recfgts)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20recfgts, _fb20recfgts) ) informeAlteracao(15);
		this.fb20recfgts = _fb20recfgts;
	}

	
	
	public Decimal getFb20saldofgts ()
	{
		if (isLazy()) loadLazy();
		return this.fb20saldofgts;
	}
	
	
	/**
	 * The Decimal value is kept as given, and ormGetValores passes it on unchanged into the DOUBLE
	 * column fb20saldofgts at position 15.
	 */
	public void setFb20saldofgts (Decimal _fb20saldofgts)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20saldofgts, _fb20saldofgts) ) informeAlteracao(16);
		this.fb20saldofgts = _fb20saldofgts;
	}

	
	
	public Decimal getFb20pensao ()
	{
		if (isLazy()) loadLazy();
		return this.fb20pensao;
	}
	
	
	public void setFb20pensao (Decimal _fb20pensao)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20pensao, _fb20pensao) ) informeAlteracao(17);
		this.fb20pensao = _fb20pensao;
	}

	
	
	public Integer getFb20diasaviso ()
	{
		if (isLazy()) loadLazy();
		return this.fb20diasaviso;
	}
	
	
	public void setFb20diasaviso (Integer _fb20diasaviso)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20diasaviso, _fb20diasaviso) ) informeAlteracao(18);
		this.fb20diasaviso = _fb20diasaviso;
	}

	
	
	public Decimal getFb20salario ()
	{
		if (isLazy()) loadLazy();
		return this.fb20salario;
	}
	
	
	public void setFb20salario (Decimal _fb20salario)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20salario, _fb20salario) ) informeAlteracao(19);
		this.fb20salario = _fb20salario;
	}

	
	
	public Ab80 getAb80 ()
	{
		if (isLazy()) loadLazy();
		return this.ab80;
	}
	
	
	/**
	 * The argument must be an Ab80 or null; a change reports 20. Null is a valid stored state
	 * here, matching the null handling in ormQueryCreate.
	 */
	public void setAb80 (Ab80Base _ab80)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab80, _ab80) ) informeAlteracao(20);
		this.ab80 = (Ab80) _ab80;
	}

	
	
	public Date getFb20fvpai ()
	{
		if (isLazy()) loadLazy();
		return this.fb20fvpai;
	}
	
	
	/**
	 * Reports 21 for position 20. Like every Date setter here it stores the java.util.Date as
	 * given, and ormGetValores turns it into java.sql.Date only when the row is written.
	 */
	public void setFb20fvpai (Date _fb20fvpai)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20fvpai, _fb20fvpai) ) informeAlteracao(21);
		this.fb20fvpai = _fb20fvpai;
	}

	
	
	public Date getFb20fvpaf ()
	{
		if (isLazy()) loadLazy();
		return this.fb20fvpaf;
	}
	
	
	public void setFb20fvpaf (Date _fb20fvpaf)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20fvpaf, _fb20fvpaf) ) informeAlteracao(22);
		this.fb20fvpaf = _fb20fvpaf;
	}

	
	
	public Decimal getFb20fvdf ()
	{
		if (isLazy()) loadLazy();
		return this.fb20fvdf;
	}
	
	
	public void setFb20fvdf (Decimal _fb20fvdf)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20fvdf, _fb20fvdf) ) informeAlteracao(23);
		this.fb20fvdf = _fb20fvdf;
	}

	
	
	public Integer getFb20fvda ()
	{
		if (isLazy()) loadLazy();
		return this.fb20fvda;
	}
	
	
	public void setFb20fvda (Integer _fb20fvda)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20fvda, _fb20fvda) ) informeAlteracao(24);
		this.fb20fvda = _fb20fvda;
	}

	
	
	public Integer getFb20fvad ()
	{
		if (isLazy()) loadLazy();
		return this.fb20fvad;
	}
	
	
	public void setFb20fvad (Integer _fb20fvad)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20fvad, _fb20fvad) ) informeAlteracao(25);
		this.fb20fvad = _fb20fvad;
	}

	
	
	public Decimal getFb20fvdd ()
	{
		if (isLazy()) loadLazy();
		return this.fb20fvdd;
	}
	
	
	public void setFb20fvdd (Decimal _fb20fvdd)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20fvdd, _fb20fvdd) ) informeAlteracao(26);
		this.fb20fvdd = _fb20fvdd;
	}

	
	
	public Decimal getFb20fvmr ()
	{
		if (isLazy()) loadLazy();
		return this.fb20fvmr;
	}
	
	
	public void setFb20fvmr (Decimal _fb20fvmr)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20fvmr, _fb20fvmr) ) informeAlteracao(27);
		this.fb20fvmr = _fb20fvmr;
	}

	
	
	public Date getFb20fppai ()
	{
		if (isLazy()) loadLazy();
		return this.fb20fppai;
	}
	
	
	public void setFb20fppai (Date _fb20fppai)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20fppai, _fb20fppai) ) informeAlteracao(28);
		this.fb20fppai = _fb20fppai;
	}

	
	
	public Date getFb20fppaf ()
	{
		if (isLazy()) loadLazy();
		return this.fb20fppaf;
	}
	
	
	public void setFb20fppaf (Date _fb20fppaf)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20fppaf, _fb20fppaf) ) informeAlteracao(29);
		this.fb20fppaf = _fb20fppaf;
	}

	
	
	public Decimal getFb20fpdf ()
	{
		if (isLazy()) loadLazy();
		return this.fb20fpdf;
	}
	
	
	public void setFb20fpdf (Decimal _fb20fpdf)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20fpdf, _fb20fpdf) ) informeAlteracao(30);
		this.fb20fpdf = _fb20fpdf;
	}

	
	
	public Integer getFb20fpda ()
	{
		if (isLazy()) loadLazy();
		return this.fb20fpda;
	}
	
	
	public void setFb20fpda (Integer _fb20fpda)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20fpda, _fb20fpda) ) informeAlteracao(31);
		this.fb20fpda = _fb20fpda;
	}

	
	
	public Integer getFb20fpad ()
	{
		if (isLazy()) loadLazy();
		return this.fb20fpad;
	}
	
	
	public void setFb20fpad (Integer _fb20fpad)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20fpad, _fb20fpad) ) informeAlteracao(32);
		this.fb20fpad = _fb20fpad;
	}

	
	
	public Decimal getFb20fpdd ()
	{
		if (isLazy()) loadLazy();
		return this.fb20fpdd;
	}
	
	
	public void setFb20fpdd (Decimal _fb20fpdd)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20fpdd, _fb20fpdd) ) informeAlteracao(33);
		this.fb20fpdd = _fb20fpdd;
	}

	
	
	public Decimal getFb20fpmr ()
	{
		if (isLazy()) loadLazy();
		return this.fb20fpmr;
	}
	
	
	public void setFb20fpmr (Decimal _fb20fpmr)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20fpmr, _fb20fpmr) ) informeAlteracao(34);
		this.fb20fpmr = _fb20fpmr;
	}

	
	
	public Date getFb20salpi ()
	{
		if (isLazy()) loadLazy();
		return this.fb20salpi;
	}
	
	
	public void setFb20salpi (Date _fb20salpi)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20salpi, _fb20salpi) ) informeAlteracao(35);
		this.fb20salpi = _fb20salpi;
	}

	
	
	public Date getFb20salpf ()
	{
		if (isLazy()) loadLazy();
		return this.fb20salpf;
	}
	
	
	public void setFb20salpf (Date _fb20salpf)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20salpf, _fb20salpf) ) informeAlteracao(36);
		this.fb20salpf = _fb20salpf;
	}

	
	
	public Decimal getFb20salmr ()
	{
		if (isLazy()) loadLazy();
		return this.fb20salmr;
	}
	
	
	public void setFb20salmr (Decimal _fb20salmr)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20salmr, _fb20salmr) ) informeAlteracao(37);
		this.fb20salmr = _fb20salmr;
	}

	
	
	public Date getFb20decpi ()
	{
		if (isLazy()) loadLazy();
		return this.fb20decpi;
	}
	
	
	public void setFb20decpi (Date _fb20decpi)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20decpi, _fb20decpi) ) informeAlteracao(38);
		this.fb20decpi = _fb20decpi;
	}

	
	
	public Date getFb20decpf ()
	{
		if (isLazy()) loadLazy();
		return this.fb20decpf;
	}
	
	
	public void setFb20decpf (Date _fb20decpf)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20decpf, _fb20decpf) ) informeAlteracao(39);
		this.fb20decpf = _fb20decpf;
	}

	
	
	public Integer getFb20decmf ()
	{
		if (isLazy()) loadLazy();
		return this.fb20decmf;
	}
	
	
	public void setFb20decmf (Integer _fb20decmf)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20decmf, _fb20decmf) ) informeAlteracao(40);
		this.fb20decmf = _fb20decmf;
	}

	
	
	public Integer getFb20decma ()
	{
		if (isLazy()) loadLazy();
		return this.fb20decma;
	}
	
	
	public void setFb20decma (Integer _fb20decma)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20decma, _fb20decma) ) informeAlteracao(41);
		this.fb20decma = _fb20decma;
	}

	
	
	public Integer getFb20decmd ()
	{
		if (isLazy()) loadLazy();
		return this.fb20decmd;
	}
	
	
	public void setFb20decmd (Integer _fb20decmd)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20decmd, _fb20decmd) ) informeAlteracao(42);
		this.fb20decmd = _fb20decmd;
	}

	
	
	public Decimal getFb20decmr ()
	{
		if (isLazy()) loadLazy();
		return this.fb20decmr;
	}
	
	
	/**
	 * Reports 43 for position 42, the last Decimal column before fb20cap.
	 */
	public void setFb20decmr (Decimal _fb20decmr)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20decmr, _fb20decmr) ) informeAlteracao(43);
		this.fb20decmr = _fb20decmr;
	}

	
	
	public Integer getFb20cap ()
	{
		if (isLazy()) loadLazy();
		return this.fb20cap;
	}
	
	
	public void setFb20cap (Integer _fb20cap)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20cap, _fb20cap) ) informeAlteracao(44);
		this.fb20cap = _fb20cap;
	}

	
	
	public String getFb20proc ()
	{
		if (isLazy()) loadLazy();
		return this.fb20proc;
	}
	
	
	public void setFb20proc (String _fb20proc)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20proc, _fb20proc) ) informeAlteracao(45);
		this.fb20proc = _fb20proc;
	}

	
	
	public Integer getFb20patipo ()
	{
		if (isLazy()) loadLazy();
		return this.fb20patipo;
	}
	
	
	public void setFb20patipo (Integer _fb20patipo)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20patipo, _fb20patipo) ) informeAlteracao(46);
		this.fb20patipo = _fb20patipo;
	}

	
	
	public Decimal getFb20pavlr ()
	{
		if (isLazy()) loadLazy();
		return this.fb20pavlr;
	}
	
	
	public void setFb20pavlr (Decimal _fb20pavlr)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20pavlr, _fb20pavlr) ) informeAlteracao(47);
		this.fb20pavlr = _fb20pavlr;
	}

	
	
	public String getFb20certobito ()
	{
		if (isLazy()) loadLazy();
		return this.fb20certobito;
	}
	
	
	public void setFb20certobito (String _fb20certobito)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20certobito, _fb20certobito) ) informeAlteracao(48);
		this.fb20certobito = _fb20certobito;
	}

	
	
	public String getFb20obs ()
	{
		if (isLazy()) loadLazy();
		return this.fb20obs;
	}
	
	
	public void setFb20obs (String _fb20obs)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20obs, _fb20obs) ) informeAlteracao(49);
		this.fb20obs = _fb20obs;
	}

	
	
	public String getFb20du ()
	{
		if (isLazy()) loadLazy();
		return this.fb20du;
	}
	
	
	public void setFb20du (String _fb20du)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20du, _fb20du) ) informeAlteracao(50);
		this.fb20du = _fb20du;
	}

	
	
	public Integer getFb20nv ()
	{
		if (isLazy()) loadLazy();
		return this.fb20nv;
	}
	
	
	/**
	 * Last mapped column: position 50 reports 51, which is also the first offset used for custom
	 * fields in ormQueryCreate and ormGetValores.
	 */
	public void setFb20nv (Integer _fb20nv)
	{
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb20nv, _fb20nv) ) informeAlteracao(51);
		this.fb20nv = _fb20nv;
	}

	
	
	/**
	 * After any lazy load, the set is fetched from the DAO only while it is still the EmptySet
	 * marker. The child rows are those whose fb201rescisao column points at this record. Once
	 * replaced, the same set object is returned on every later call.
	 */
	public Set<Fb201> getFb201s ()
	{
		if (isLazy()) loadLazy();
		if (this.fb201s instanceof EmptySet<?>)
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			this.fb201s = dao.getSetLazy(this, "fb201rescisao", Fb201.class);
		}
		return this.fb201s;
	}
	
	/**
	 * Replaces the set directly: no loadLazy and no change report. A null set is accepted, and
	 * addToFb201s later replaces it with an empty PersistSet.
	 */
	public void setFb201s (Set<Fb201> _fb201s)
	{
		this.fb201s = _fb201s;
	}
	
	/**
	 * Reached by reflection through the fb201s relationship built in criaRelacionamentos, as well
	 * as by direct calls. A null item is ignored. The steps run in this order: load this record,
	 * then make sure a real set exists, then link the child back with setFb20 before adding it.
	 */
	public void addToFb201s (Fb201 _item)
	{
		if (_item == null) return;
		if (isLazy()) loadLazy();
		// A null set, for example after setFb201s(null), becomes an empty PersistSet so the add
		// below has a target.
		if (this.fb201s == null)
		{
			this.fb201s = new PersistSet<Fb201>(Fb201.class);
		}
		
		if (this.fb201s instanceof EmptySet<?>)
		{
			// While inLoadLazy is set, a fresh PersistSet is used instead of asking the DAO for
			// the stored children; otherwise the stored children are fetched first so the new item
			// joins them instead of replacing them.
			if (this.inLoadLazy)
				this.fb201s = new PersistSet<Fb201>(Fb201.class);
			else
			{
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				this.fb201s = dao.getSetLazy(this, "fb201rescisao", Fb201.class);
			}
		}
		_item.setFb20(this);
		this.fb201s.add(_item);
	}
	
	
	
	
	/**
	 * Fills every mapped field from one result-set row, starting at column posInicialCampos with
	 * offsets equal to positions in propriedades. With posInicialCampos 10, for example, fb20id
	 * comes from column 10 and fb20nv from 60. Referenced entities become lazy stubs holding just
	 * the id. isLazy and fb201s are not touched.
	 */
	public void ormQueryCreate (IResultSetControl RS, int posInicialCampos) throws Exception
	{
		this.fb20id = RS.getLong(posInicialCampos + 0);
		this.fb20versao = RS.getInteger(posInicialCampos + 1);
		// aa65, ab83 and ab94 are always wrapped in a lazy stub with whatever id was read; only
		// ab80 checks for a null id first.
		this.aa65 = new Aa65(RS.getLong(posInicialCampos + 2), true);
		this.ab83 = new Ab83(RS.getLong(posInicialCampos + 3), true);
		this.fb20nc = RS.getInteger(posInicialCampos + 4);
		this.ab94 = new Ab94(RS.getLong(posInicialCampos + 5), true);
		this.fb20descr = RS.getString(posInicialCampos + 6);
		this.fb20dtres = RS.getDate(posInicialCampos + 7);
		this.fb20dtafast = RS.getDate(posInicialCampos + 8);
		this.fb20dtpagto = RS.getDate(posInicialCampos + 9);
		this.fb20dtaviso = RS.getDate(posInicialCampos + 10);
		this.fb20dtproj = RS.getDate(posInicialCampos + 11);
		this.fb20dthomol = RS.getDate(posInicialCampos + 12);
		this.fb20numhomol = RS.getString(posInicialCampos + 13);
		this.fb20recfgts = RS.getInteger(posInicialCampos + 14);
		this.fb20saldofgts = RS.getDecimal(posInicialCampos + 15);
		this.fb20pensao = RS.getDecimal(posInicialCampos + 16);
		this.fb20diasaviso = RS.getInteger(posInicialCampos + 17);
		this.fb20salario = RS.getDecimal(posInicialCampos + 18);
		// Reads column 19 twice: once to test for null and once to build the lazy stub.
		this.ab80 = RS.getLong(posInicialCampos + 19)==null ? null : new Ab80(RS.getLong(posInicialCampos + 19), true);
		this.fb20fvpai = RS.getDate(posInicialCampos + 20);
		this.fb20fvpaf = RS.getDate(posInicialCampos + 21);
		this.fb20fvdf = RS.getDecimal(posInicialCampos + 22);
		this.fb20fvda = RS.getInteger(posInicialCampos + 23);
		this.fb20fvad = RS.getInteger(posInicialCampos + 24);
		this.fb20fvdd = RS.getDecimal(posInicialCampos + 25);
		this.fb20fvmr = RS.getDecimal(posInicialCampos + 26);
		this.fb20fppai = RS.getDate(posInicialCampos + 27);
		this.fb20fppaf = RS.getDate(posInicialCampos + 28);
		this.fb20fpdf = RS.getDecimal(posInicialCampos + 29);
		this.fb20fpda = RS.getInteger(posInicialCampos + 30);
		this.fb20fpad = RS.getInteger(posInicialCampos + 31);
		this.fb20fpdd = RS.getDecimal(posInicialCampos + 32);
		this.fb20fpmr = RS.getDecimal(posInicialCampos + 33);
		this.fb20salpi = RS.getDate(posInicialCampos + 34);
		this.fb20salpf = RS.getDate(posInicialCampos + 35);
		this.fb20salmr = RS.getDecimal(posInicialCampos + 36);
		this.fb20decpi = RS.getDate(posInicialCampos + 37);
		this.fb20decpf = RS.getDate(posInicialCampos + 38);
		this.fb20decmf = RS.getInteger(posInicialCampos + 39);
		this.fb20decma = RS.getInteger(posInicialCampos + 40);
		this.fb20decmd = RS.getInteger(posInicialCampos + 41);
		this.fb20decmr = RS.getDecimal(posInicialCampos + 42);
		this.fb20cap = RS.getInteger(posInicialCampos + 43);
		this.fb20proc = RS.getString(posInicialCampos + 44);
		this.fb20patipo = RS.getInteger(posInicialCampos + 45);
		this.fb20pavlr = RS.getDecimal(posInicialCampos + 46);
		this.fb20certobito = RS.getString(posInicialCampos + 47);
		this.fb20obs = RS.getString(posInicialCampos + 48);
		this.fb20du = RS.getString(posInicialCampos + 49);
		this.fb20nv = RS.getInteger(posInicialCampos + 50);

		// Custom fields follow the 51 fixed columns in the order getCustomFields returns them.
		// With posInicialCampos 1 and two custom fields, they are read from columns 52 and 53.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null)
		{
			for (int i = 0; i < customFields.length; i++)
			{
				this.setCustomFieldValue(customFields[i].getNome(), RS.getObject(posInicialCampos + 51 + i, MultiSQLType.NO_TYPED), false);
			}
		}

	}
	
	/**
	 * Fetches a complete instance of the same class by id and copies it into this object. A
	 * missing record throws inside the try, so it reaches the caller wrapped in the generic load
	 * error, with the first exception as its cause. isLazy is cleared only after the copy
	 * succeeds, so after a failure the instance stays lazy and the next access tries again.
	 */
	private void loadLazy ()
	{
		try
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec vo = dao.getInstancia(this.getClass(), this.getValorId());
			if (vo == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+ this.getValorId()+ "");
			// The copy must come before isLazy is cleared; getters running during the copy would
			// otherwise see an instance marked loaded but still empty.
			ormDuplicarLazy(vo);
			this.isLazy = false;
		} 
		catch (Exception e)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy (EntidadeMultitec vo)
	{
		// Fields are assigned by reference, so this instance and the loaded one share the same
		// referenced entities, Decimal and Date objects, and child set.
		Fb20 newVO = (Fb20) vo;
		this.fb20id = newVO.fb20id;
		this.fb20versao = newVO.fb20versao;
		this.aa65 = newVO.aa65;
		this.ab83 = newVO.ab83;
		this.fb20nc = newVO.fb20nc;
		this.ab94 = newVO.ab94;
		this.fb20descr = newVO.fb20descr;
		this.fb20dtres = newVO.fb20dtres;
		this.fb20dtafast = newVO.fb20dtafast;
		this.fb20dtpagto = newVO.fb20dtpagto;
		this.fb20dtaviso = newVO.fb20dtaviso;
		this.fb20dtproj = newVO.fb20dtproj;
		this.fb20dthomol = newVO.fb20dthomol;
		this.fb20numhomol = newVO.fb20numhomol;
		this.fb20recfgts = newVO.fb20recfgts;
		this.fb20saldofgts = newVO.fb20saldofgts;
		this.fb20pensao = newVO.fb20pensao;
		this.fb20diasaviso = newVO.fb20diasaviso;
		this.fb20salario = newVO.fb20salario;
		this.ab80 = newVO.ab80;
		this.fb20fvpai = newVO.fb20fvpai;
		this.fb20fvpaf = newVO.fb20fvpaf;
		this.fb20fvdf = newVO.fb20fvdf;
		this.fb20fvda = newVO.fb20fvda;
		this.fb20fvad = newVO.fb20fvad;
		this.fb20fvdd = newVO.fb20fvdd;
		this.fb20fvmr = newVO.fb20fvmr;
		this.fb20fppai = newVO.fb20fppai;
		this.fb20fppaf = newVO.fb20fppaf;
		this.fb20fpdf = newVO.fb20fpdf;
		this.fb20fpda = newVO.fb20fpda;
		this.fb20fpad = newVO.fb20fpad;
		this.fb20fpdd = newVO.fb20fpdd;
		this.fb20fpmr = newVO.fb20fpmr;
		this.fb20salpi = newVO.fb20salpi;
		this.fb20salpf = newVO.fb20salpf;
		this.fb20salmr = newVO.fb20salmr;
		this.fb20decpi = newVO.fb20decpi;
		this.fb20decpf = newVO.fb20decpf;
		this.fb20decmf = newVO.fb20decmf;
		this.fb20decma = newVO.fb20decma;
		this.fb20decmd = newVO.fb20decmd;
		this.fb20decmr = newVO.fb20decmr;
		this.fb20cap = newVO.fb20cap;
		this.fb20proc = newVO.fb20proc;
		this.fb20patipo = newVO.fb20patipo;
		this.fb20pavlr = newVO.fb20pavlr;
		this.fb20certobito = newVO.fb20certobito;
		this.fb20obs = newVO.fb20obs;
		this.fb20du = newVO.fb20du;
		this.fb20nv = newVO.fb20nv;// Set virtuais
		// The child set comes from the loaded instance as well, so it may still be the EmptySet
		// marker and be fetched later by getFb201s.
		this.fb201s = newVO.fb201s;

		// Atribuicao de campos customizados
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null)
		{
			for (int i = 0; i < customFields.length; i++)
			{
				// Each custom field is copied from the loaded record, with the final
				// false argument passed as in ormQueryCreate.
				this.setCustomFieldValue(customFields[i].getNome(), newVO.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}

	}
	/**
	 * Builds the parameter array for writing the row, in propriedades order. Its length comes from
	 * ormGetPropriedades, so it includes room for custom fields when there are any. The values are
	 * read through getters, so a lazy instance loads before its values are taken.
	 */
	public Object[] ormGetValores ()
	{
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = this.getFb20id();
		valores[1] = this.getFb20versao();
		// A reference is written as its id; both a null reference and a reference with a null id
		// produce a null column value.
		valores[2] = this.getAa65()==null ? null : this.getAa65().getValorId();
		valores[3] = this.getAb83()==null ? null : this.getAb83().getValorId();
		valores[4] = this.getFb20nc();
		valores[5] = this.getAb94()==null ? null : this.getAb94().getValorId();
		valores[6] = this.getFb20descr();
		// Dates are rebuilt as java.sql.Date from their millisecond value. A Date at 1700000000000
		// ms becomes a java.sql.Date with the same 1700000000000 ms; a null date stays null.
		valores[7] = this.getFb20dtres() ==null ? null : new java.sql.Date(this.getFb20dtres().getTime());
		valores[8] = this.getFb20dtafast() ==null ? null : new java.sql.Date(this.getFb20dtafast().getTime());
		valores[9] = this.getFb20dtpagto() ==null ? null : new java.sql.Date(this.getFb20dtpagto().getTime());
		valores[10] = this.getFb20dtaviso() ==null ? null : new java.sql.Date(this.getFb20dtaviso().getTime());
		valores[11] = this.getFb20dtproj() ==null ? null : new java.sql.Date(this.getFb20dtproj().getTime());
		valores[12] = this.getFb20dthomol() ==null ? null : new java.sql.Date(this.getFb20dthomol().getTime());
		valores[13] = this.getFb20numhomol();
		valores[14] = this.getFb20recfgts();
		valores[15] = this.getFb20saldofgts();
		valores[16] = this.getFb20pensao();
		valores[17] = this.getFb20diasaviso();
		valores[18] = this.getFb20salario();
		valores[19] = this.getAb80()==null ? null : this.getAb80().getValorId();
		valores[20] = this.getFb20fvpai() ==null ? null : new java.sql.Date(this.getFb20fvpai().getTime());
		valores[21] = this.getFb20fvpaf() ==null ? null : new java.sql.Date(this.getFb20fvpaf().getTime());
		valores[22] = this.getFb20fvdf();
		valores[23] = this.getFb20fvda();
		valores[24] = this.getFb20fvad();
		valores[25] = this.getFb20fvdd();
		valores[26] = this.getFb20fvmr();
		valores[27] = this.getFb20fppai() ==null ? null : new java.sql.Date(this.getFb20fppai().getTime());
		valores[28] = this.getFb20fppaf() ==null ? null : new java.sql.Date(this.getFb20fppaf().getTime());
		valores[29] = this.getFb20fpdf();
		valores[30] = this.getFb20fpda();
		valores[31] = this.getFb20fpad();
		valores[32] = this.getFb20fpdd();
		valores[33] = this.getFb20fpmr();
		valores[34] = this.getFb20salpi() ==null ? null : new java.sql.Date(this.getFb20salpi().getTime());
		valores[35] = this.getFb20salpf() ==null ? null : new java.sql.Date(this.getFb20salpf().getTime());
		valores[36] = this.getFb20salmr();
		valores[37] = this.getFb20decpi() ==null ? null : new java.sql.Date(this.getFb20decpi().getTime());
		valores[38] = this.getFb20decpf() ==null ? null : new java.sql.Date(this.getFb20decpf().getTime());
		valores[39] = this.getFb20decmf();
		valores[40] = this.getFb20decma();
		valores[41] = this.getFb20decmd();
		valores[42] = this.getFb20decmr();
		valores[43] = this.getFb20cap();
		valores[44] = this.getFb20proc();
		valores[45] = this.getFb20patipo();
		valores[46] = this.getFb20pavlr();
		valores[47] = this.getFb20certobito();
		valores[48] = this.getFb20obs();
		valores[49] = this.getFb20du();
		valores[50] = this.getFb20nv();

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null)
		{
			for (int i = 0; i < customFields.length; i++)
			{
				// Custom values go to slot 51 + i, the same offsets ormQueryCreate reads them
				// from, so the write and read layouts match.
				valores[51 + i] = this.getCustomFieldValue(customFields[i].getNome());
			 }
		}
		return valores;
	}
	
	/**
	 * Name of the id column, which is also the first entry of propriedades.
	 */
	public String getCampoId ()
	{
		return "fb20id";
	}
	
	/**
	 * Returns the id without loading. Every setter uses it to tell a stored record (non-null id)
	 * from a new one that needs no change reports.
	 */
	public Long getValorId ()
	{
		return this.fb20id;
	}
	
	/**
	 * Sets the id directly, with no lazy load and no change report, just like setFb20id.
	 */
	public void ormSetValorId (Long valor)
	{
		this.fb20id = valor;
	}
	
	public String ormGetCampoVersao ()
	{
		return "fb20versao";
	}
	
	/**
	 * Goes through setFb20version's setter, so it triggers loadLazy and, on a stored record whose
	 * version differs, reports change 2.
	 */
	public void ormSetValorVersao (int valorVersao)
	{
		this.setFb20versao(valorVersao);
	}
	
	/**
	 * Reads the field directly without loadLazy and unboxes it, so the version must be non-null.
	 */
	public int ormGetValorVersao ()
	{
		return this.fb20versao;
	}
	
	/**
	 * With custom fields present it returns the combined array from criaPropriedadesAgrupadas;
	 * otherwise it returns this instance's own propriedades array itself.
	 */
	public PropriedadeVO[] ormGetPropriedades ()
	{
		if (super.getCustomFields(this.getClass()) != null)
		{
			return criaPropriedadesAgrupadas (this.propriedades);
		}
		return this.propriedades;
	}

	public String ormGetSequenceName() 
	{
		return "fb_sequence";
	}

	/**
	 * The id is at position 0 of propriedades, so the index is the context offset plus 0; a
	 * context of 5 yields 5.
	 */
	public int ormGetIndexId (int contexto)
	{
		return 0+contexto;
	}

	/**
	 * Builds the five relationships. Each links a column of this table (colunaObjeto) to a column
	 * of the other entity (colunaParametro) and names the method used to attach the joined object.
	 * Four point to the referenced entities through their setters, and the fifth, marked cascade,
	 * collects Fb201 children through addToFb201s. A failed reflective lookup is rethrown as a
	 * RuntimeException, and the list is returned read-only.
	 */
	private List<Relacionamento> criaRelacionamentos ()
	{
		List<Relacionamento> lista = new ArrayList<Relacionamento>(5);
		try
		{
			Relacionamento r = new Relacionamento();
			r = new Relacionamento();
			r.setJoinName("aa65");
			r.setEntidadeDoParametro(new Aa65());
			r.setColunaObjeto("fb20empresa");
			r.setColunaParametro("aa65id");
			// getMethod runs on the runtime class and asks for the base parameter type, which
			// matches the setAa65(Aa65Base) signature declared here.
			r.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			lista.add(r);
			r = new Relacionamento();
			r.setJoinName("ab83");
			r.setEntidadeDoParametro(new Ab83());
			r.setColunaObjeto("fb20trab");
			r.setColunaParametro("ab83id");
			r.setMetodo(this.getClass().getMethod("setAb83", Ab83Base.class));
			lista.add(r);
			r = new Relacionamento();
			r.setJoinName("ab94");
			r.setEntidadeDoParametro(new Ab94());
			r.setColunaObjeto("fb20causa");
			r.setColunaParametro("ab94id");
			r.setMetodo(this.getClass().getMethod("setAb94", Ab94Base.class));
			lista.add(r);
			r = new Relacionamento();
			r.setJoinName("ab80");
			r.setEntidadeDoParametro(new Ab80());
			r.setColunaObjeto("fb20ent");
			r.setColunaParametro("ab80id");
			r.setMetodo(this.getClass().getMethod("setAb80", Ab80Base.class));
			lista.add(r);
			r = new Relacionamento();
			r.setJoinName("fb201s");
			r.setCascadeJoin(true);
			r.setEntidadeDoParametro(new Fb201());
			r.setColunaObjeto("fb20id");
			r.setColunaParametro("fb201rescisao");
			// The parameter type is taken from the runtime class of the Fb201 instance created
			// just above, so it matches addToFb201s(Fb201).
			r.setMetodo(this.getClass().getMethod("addToFb201s", r.getEntidadeDoParametro().getClass()));
			lista.add(r);
			// Imutável
			return Collections.unmodifiableList(lista);
		} catch (Exception e)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	/**
	 * The list is built once per instance and then reused; because it is unmodifiable, callers
	 * cannot add or remove relationships.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos ()
	{
		if (this.joins == null)
		{
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}

	/**
	 * Returns the child set only when it has been fetched or added to; an unfetched EmptySet is
	 * left out, so cascading works only on children that are in memory.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List<Collection> ormGetRegistrosCascade ()
	{
		List<Collection> lista = new ArrayList<Collection>();
		if (!(this.fb201s instanceof EmptySet<?>))
			lista.add(this.fb201s);
		return lista;
	}

	/**
	 * Matching ignores case, so "AB83" finds the ab83 relationship. An unknown name, including
	 * null, returns null.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName (String join) throws Exception
	{
		if (this.joins == null)
		{
			this.joins = criaRelacionamentos();
		}
		
		for (Relacionamento item : this.joins) 
		{
			if (item.getJoinName().equalsIgnoreCase(join))
				return item;
		}
		return null;
	}


	/**
	 * Returns a new list on each call that holds only the relationships marked cascade; among
	 * those built here, that is fb201s alone.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() 
	{
		if (this.joins == null)
		{
			this.joins = criaRelacionamentos();
		}
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento item : this.joins) 
		{
			if (item.isCascadeJoin())
				lista.add(item);
		}
		return lista;
	}

	/**
	 * Equality uses the key aa65 id, ab83 id and fb20nc, and ignores fb20id. This instance is
	 * loaded first, and the other is read through its getters, so it loads too. Two references
	 * that both have null ids count as equal. Example: both with aa65 id 1, ab83 id 2 and fb20nc 3
	 * are equal even with different fb20id values.
	 */
	@Override
	public boolean equals (Object obj)
	{
		if (this.isLazy()) loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;

		Fb20 other = (Fb20) obj;
		if (this.aa65 == null)
		{
			if (other.getAa65() != null)
				return false;
		}
		else if (other.getAa65() == null)
		{
			return false;
		}
		else if (this.aa65.getValorId() == null)
		{
			if (other.getAa65().getValorId() != null)
				return false;
		}
		else if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))
			return false;
		if (this.ab83 == null)
		{
			if (other.getAb83() != null)
				return false;
		}
		else if (other.getAb83() == null)
		{
			return false;
		}
		else if (this.ab83.getValorId() == null)
		{
			if (other.getAb83().getValorId() != null)
				return false;
		}
		else if (!this.ab83.getValorId().equals(other.getAb83().getValorId()))
			return false;
		if (this.fb20nc == null)
		{
			if (other.getFb20nc() != null)
				return false;
		}
		else if (!this.fb20nc.equals(other.getFb20nc()))
			return false;
		return true;
	}

	/**
	 * Hashes the same three key values that equals compares, joined as text with nulls as empty
	 * strings, so equal objects always produce equal hashes. Example: ids 1 and 23 with fb20nc 4
	 * give "1234"; ids 12 and 3 with fb20nc 4 give the same string, a normal collision.
	 */
	@Override
	public int hashCode ()
	{
		if (this.isLazy()) loadLazy();
		final StringBuffer sb = new StringBuffer("");
		sb.append(this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65.getValorId());
		sb.append(this.ab83 == null || this.ab83.getValorId() == null ? "" : this.ab83.getValorId());
		sb.append(this.fb20nc == null ? "" : this.fb20nc);
		return sb.toString().hashCode();
	}

	/**
	 * Prints name=value pairs joined by ";" for the 51 fixed columns only, so custom fields are
	 * not shown. The values come from ormGetValores, so references appear as ids and dates as
	 * java.sql.Date. Example: "fb20id=7;fb20versao=1;...".
	 */
	@Override
	public String toString ()
	{
		if (this.isLazy()) loadLazy();
		int x = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for (PropriedadeVO pvo : this.propriedades)
		{
			if (x != 0)
				sb.append(";");
			sb.append(pvo.getNome()).append("=").append(valores[x]);
			x++;
		}
		return sb.toString(); 
	}

	/**
	 * Performs no checks, so validation at this level always passes.
	 */
	@Override
	public void validar () throws ValidacaoCadastroException
	{
		
	}

}
