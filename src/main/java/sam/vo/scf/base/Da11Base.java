/*
 * Maps one row of a 23-column ledger-entry table onto typed fields, and lets the row be loaded in
 * full only when it is first used. An instance built as lazy holds just its id. The first call to
 * most getters or setters runs loadLazy, which fetches a complete copy through EntidadeMultitecDAO
 * and copies its fields over with ormDuplicarLazy. Once the entity has an id, each setter reports
 * a changed value to informeAlteracao by column position. The propriedades array fixes one column
 * order, which ormQueryCreate, ormGetValores and toString all follow, with custom fields placed
 * after the fixed columns. Six references and two child sets are described by a cached list of
 * Relacionamento objects, and only the child sets are marked cascade.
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
import cadastro.Ab15;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab49Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.scf.Da10;
import sam.vo.scf.Da11;
import sam.vo.scf.Da111;
import sam.vo.scf.Da112;
import sam.vo.scf.Da40;

public abstract class Da11Base extends EntidadeMultitec
{

	// Controla as propriedades reais do objeto
	PropriedadeVO propriedades[] =
	{
			new PropriedadeVO("da11id", Types.BIGINT), // 0
			new PropriedadeVO("da11versao", Types.INTEGER), // 1
			new PropriedadeVO("da11empresa", Types.BIGINT), // 2
			new PropriedadeVO("da11ctac", Types.BIGINT), // 3
			new PropriedadeVO("da11dc", Types.INTEGER), // 4
			new PropriedadeVO("da11data", Types.DATE), // 5
			new PropriedadeVO("da11codlct", Types.BIGINT), // 6
			new PropriedadeVO("da11tipo", Types.BIGINT), // 7
			new PropriedadeVO("da11num", Types.INTEGER), // 8
			new PropriedadeVO("da11parcela", Types.VARCHAR), // 9
			new PropriedadeVO("da11serie", Types.VARCHAR), // 10
			new PropriedadeVO("da11dtemis", Types.DATE), // 11
			new PropriedadeVO("da11quita", Types.INTEGER), // 12
			new PropriedadeVO("da11ent", Types.BIGINT), // 13
			new PropriedadeVO("da11adiant", Types.BIGINT), // 14
			new PropriedadeVO("da11valor", Types.DOUBLE), // 15
			new PropriedadeVO("da11hist", Types.VARCHAR), // 16
			new PropriedadeVO("da11ci", Types.INTEGER), // 17
			new PropriedadeVO("da11agrup", Types.INTEGER), // 18
			new PropriedadeVO("da11movim", Types.VARCHAR), // 19
			new PropriedadeVO("da11user", Types.VARCHAR), // 20
			new PropriedadeVO("da11du", Types.VARCHAR), // 21
			new PropriedadeVO("da11nv", Types.INTEGER), // 22

	};

	/**
	 * Built on first use by ormGetAllRelacionamentos, ormGetRelacionamentoByName or
	 * ormGetRelacionamentosCascade, and then reused by all three.
	 */
	private List<Relacionamento> joins;

	/**
	 * Primary key. It is read directly by getValorId, so it is available to loadLazy before the
	 * rest of the row is loaded, and a non-null value turns on change reporting in the setters.
	 */
	protected Long da11id;

	/**
	 * Starts at 1 in the constructor, even for a lazy instance whose stored version may differ.
	 */
	protected Integer da11versao;

	/**
	 * Empresa relacionada
	 */
	protected Aa65 aa65;

	/**
	 * Conta contábil
	 */
	protected Da10 da10;

	/**
	 * Indica se o lançamento é débito ou crédito
	 */
	protected Integer da11dc;

	/**
	 * Data de lançamento
	 */
	protected Date da11data;

	/**
	 * Código de lançamento
	 */
	protected Ab49 ab49;

	/**
	 * Documento
	 */
	protected Ab15 ab15;

	/**
	 * Número do documento
	 */
	protected Integer da11num;

	/**
	 * Número da parcela do documento
	 */
	protected String da11parcela;

	/**
	 * Número da série do documento
	 */
	protected String da11serie;

	/**
	 * Data da emissão do documento
	 */
	protected Date da11dtemis;

	/**
	 * Indica o adiantamento a ser quitado
	 */
	protected Integer da11quita;

	/**
	 * Entidade relativa
	 */
	protected Ab80 ab80;

	/**
	 * Adiantamento relacionado
	 */
	protected Da40 da40;

	/**
	 * Valor contábil da linha
	 */
	protected Decimal da11valor;

	/**
	 * Histórico contábil da linha
	 */
	protected String da11hist;

	/**
	 * Indica se o título foi registrado contábilmente
	 */
	protected Integer da11ci;

	/**
	 * 1 se o lançamento é agrupador, 0 caso contrário
	 */
	protected Integer da11agrup;

	/**
	 * Indica como é feito o lançamento na conta
	 */
	protected String da11movim;

	/**
	 * Nome de quem incluiu o registro
	 */
	protected String da11user;

	/**
	 * Data de inclusão do registro
	 */
	protected String da11du;

	/**
	 * Índice para tabela da110 onde estão armazenados os campos não vigentes do título
	 */
	protected Integer da11nv;

	/**
	 * Relacionamentos do tipo PersitSet (1.*)
	 */
	protected Set<Da111> da111s;
	/**
	 * Like da111s, this holds an EmptySet placeholder until first use, which marks the child rows
	 * as not yet fetched.
	 */
	protected Set<Da112> da112s;

	/**
	 * The EmptySet placeholders let getDa111s, getDa112s and ormGetRegistrosCascade tell apart a
	 * set that was never touched from a set that was fetched or filled.
	 */
	public Da11Base(Long id, boolean lazy)
	{
		super(lazy);
		this.da11id = id;
		this.da11versao = 1;
		this.da111s = new EmptySet<Da111>();
		this.da112s = new EmptySet<Da112>();

	}

	/**
	 * Does not trigger loadLazy, so the id can be read on an unloaded instance.
	 */
	public Long getDa11id()
	{
		return da11id;
	}

	public void setDa11id(Long id)
	{
		this.da11id = id;
	}

	/**
	 * Controle de versão do título
	 */
	public Integer getDa11versao()
	{
		// Getters and setters from here on, apart from the id accessors and setDa111s/setDa112s,
		// first load the full row when the instance is still lazy, so they never see the empty
		// placeholder fields.
		if (isLazy())
		{
			loadLazy();
		}
		return this.da11versao;
	}

	/**
	 * Controle de versão do título
	 */
	public void setDa11versao(Integer da11versao)
	{
		if (isLazy())
		{
			loadLazy();
		}
		// Nothing is reported while the id is null, so filling a new record sends no change
		// notices. The number passed is the column position plus one: da11versao sits at position
		// 1 in propriedades, so it reports 2, and da11nv at position 22 reports 23.
		if (this.getValorId() != null && !isEquals(this.da11versao, da11versao))
		{
			this.informeAlteracao(2);
		}
		this.da11versao = da11versao;
	}

	/**
	 * Empresa relacionada
	 */
	public Aa65 getAa65()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.aa65;
	}

	/**
	 * Empresa relacionada
	 */
	public void setAa65(Aa65Base aa65)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.aa65, aa65))
		{
			this.informeAlteracao(3);
		}
		// The parameter is typed as the base class, but the field keeps the concrete type, so any
		// argument that is not an Aa65 fails here with ClassCastException.
		this.aa65 = (Aa65) aa65;
	}

	/**
	 * Conta contábil
	 */
	public Da10 getDa10()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.da10;
	}

	/**
	 * Conta contábil
	 */
	public void setDa10(Da10Base da10)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.da10, da10))
		{
			this.informeAlteracao(4);
		}
		this.da10 = (Da10) da10;
	}

	/**
	 * Indica se o lançamento é débito ou crédito
	 */
	public Integer getDa11dc()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.da11dc;
	}

	/**
	 * Indica se o lançamento é débito ou crédito
	 */
	public void setDa11dc(Integer da11dc)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.da11dc, da11dc))
		{
			this.informeAlteracao(5);
		}
		this.da11dc = da11dc;
	}

	/**
	 * Data de lançamento
	 */
	public Date getDa11data()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.da11data;
	}

	/**
	 * Data de lançamento
	 */
	public void setDa11data(Date da11data)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.da11data, da11data))
		{
			this.informeAlteracao(6);
		}
		this.da11data = da11data;
	}

	/**
	 * Código de lançamento
	 */
	public Ab49 getAb49()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.ab49;
	}

	/**
	 * Código de lançamento
	 */
	public void setAb49(Ab49Base ab49)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab49, ab49))
		{
			this.informeAlteracao(7);
		}
		this.ab49 = (Ab49) ab49;
	}

	/**
	 * Documento
	 */
	public Ab15 getAb15()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.ab15;
	}

	/**
	 * Documento
	 */
	public void setAb15(Ab15Base ab15)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab15, ab15))
		{
			this.informeAlteracao(8);
		}
		this.ab15 = (Ab15) ab15;
	}

	/**
	 * Número do documento
	 */
	public Integer getDa11num()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.da11num;
	}

	/**
	 * Número do documento
	 */
	public void setDa11num(Integer da11num)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.da11num, da11num))
		{
			this.informeAlteracao(9);
		}
		this.da11num = da11num;
	}

	/**
	 * Número da parcela do documento
	 */
	public String getDa11parcela()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.da11parcela;
	}

	/**
	 * Número da parcela do documento
	 */
	public void setDa11parcela(String da11parcela)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.da11parcela, da11parcela))
		{
			this.informeAlteracao(10);
		}
		this.da11parcela = da11parcela;
	}

	/**
	 * Número da série do documento
	 */
	public String getDa11serie()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.da11serie;
	}

	/**
	 * Número da série do documento
	 */
	public void setDa11serie(String da11serie)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.da11serie, da11serie))
		{
			this.informeAlteracao(11);
		}
		this.da11serie = da11serie;
	}

	/**
	 * Data da emissão do documento
	 */
	public Date getDa11dtemis()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.da11dtemis;
	}

	/**
	 * Data da emissão do documento
	 */
	public void setDa11dtemis(Date da11dtemis)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.da11dtemis, da11dtemis))
		{
			this.informeAlteracao(12);
		}
		this.da11dtemis = da11dtemis;
	}

	/**
	 * Indica o adiantamento a ser quitado
	 */
	public Integer getDa11quita()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.da11quita;
	}

	/**
	 * Indica o adiantamento a ser quitado
	 */
	public void setDa11quita(Integer da11quita)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.da11quita, da11quita))
		{
			this.informeAlteracao(13);
		}
		this.da11quita = da11quita;
	}

	/**
	 * Entidade relativa
	 */
	public Ab80 getAb80()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.ab80;
	}

	/**
	 * Entidade relativa
	 */
	public void setAb80(Ab80Base ab80)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab80, ab80))
		{
			this.informeAlteracao(14);
		}
		this.ab80 = (Ab80) ab80;
	}

	/**
	 * Adiantamento relacionado
	 */
	public Da40 getDa40()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.da40;
	}

	/**
	 * Adiantamento relacionado
	 */
	public void setDa40(Da40Base da40)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.da40, da40))
		{
			this.informeAlteracao(15);
		}
		this.da40 = (Da40) da40;
	}

	/**
	 * Valor contábil da linha
	 */
	public Decimal getDa11valor()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.da11valor;
	}

	/**
	 * Valor contábil da linha
	 */
	public void setDa11valor(Decimal da11valor)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.da11valor, da11valor))
		{
			this.informeAlteracao(16);
		}
		this.da11valor = da11valor;
	}

	/**
	 * Histórico contábil da linha
	 */
	public String getDa11hist()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.da11hist;
	}

	/**
	 * Histórico contábil da linha
	 */
	public void setDa11hist(String da11hist)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.da11hist, da11hist))
		{
			this.informeAlteracao(17);
		}
		this.da11hist = da11hist;
	}

	/**
	 * Indica se o título foi registrado contábilmente
	 */
	public Integer getDa11ci()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.da11ci;
	}

	/**
	 * Indica se o título foi registrado contábilmente
	 */
	public void setDa11ci(Integer da11ci)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.da11ci, da11ci))
		{
			this.informeAlteracao(18);
		}
		this.da11ci = da11ci;
	}

	/**
	 * 1 se o lançamento é agrupador, 0 caso contrário
	 */
	public Integer getDa11agrup()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.da11agrup;
	}

	/**
	 * 1 se o lançamento é agrupador, 0 caso contrário
	 */
	public void setDa11agrup(Integer da11agrup)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.da11agrup, da11agrup))
		{
			this.informeAlteracao(19);
		}
		this.da11agrup = da11agrup;
	}

	/**
	 * Indica como é feito o lançamento na conta
	 */
	public String getDa11movim()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.da11movim;
	}

	/**
	 * Indica como é feito o lançamento na conta
	 */
	public void setDa11movim(String da11movim)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.da11movim, da11movim))
		{
			this.informeAlteracao(20);
		}
		this.da11movim = da11movim;
	}

	/**
	 * Nome de quem incluiu o registro
	 */
	public String getDa11user()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.da11user;
	}

	/**
	 * Nome de quem incluiu o registro
	 */
	public void setDa11user(String da11user)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.da11user, da11user))
		{
			this.informeAlteracao(21);
		}
		this.da11user = da11user;
	}

	/**
	 * Data de inclusão do registro
	 */
	public String getDa11du()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.da11du;
	}

	/**
	 * Data de inclusão do registro
	 */
	public void setDa11du(String da11du)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.da11du, da11du))
		{
			this.informeAlteracao(22);
		}
		this.da11du = da11du;
	}

	/**
	 * Índice para tabela da110 onde estão armazenados os campos não vigentes do título
	 */
	public Integer getDa11nv()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.da11nv;
	}

	/**
	 * Índice para tabela da110 onde estão armazenados os campos não vigentes do título
	 */
	public void setDa11nv(Integer da11nv)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.da11nv, da11nv))
		{
			this.informeAlteracao(23);
		}
		this.da11nv = da11nv;
	}

	/**
	 * Uso do controle: PersistSet
	 */
	public Set<Da111> getDa111s()
	{
		if (isLazy())
		{
			loadLazy();
		}
		// The placeholder is swapped on first call for a set from the DAO, keyed by the child
		// column da111lct that refers back to this id. Later calls return that same set object.
		if (this.da111s instanceof EmptySet<?>)
		{
			this.da111s = new EntidadeMultitecDAO().getSetLazy(this, "da111lct", Da111.class);
		}
		return this.da111s;
	}

	/**
	 * Uso do controle: PersistSet
	 */
	public void setDa111s(Set<Da111> da111s)
	{
		// Skips loading and change reporting. On a still-lazy instance, the next getter call runs
		// loadLazy, and ormDuplicarLazy then overwrites this set with the loaded one.
		this.da111s = da111s;
	}

	/**
	 * Uso do controle: PersistSet
	 */
	public void addToDa111s(Da111 da111)
	{
		// A null child is ignored. The da111s relation calls this method by reflection, which may
		// happen while loading, so it must cope with any set state.
		if (da111 == null)
			return;
		if (isLazy()) loadLazy();

		// A null left by setDa111s(null) is replaced by an empty PersistSet rather than being
		// fetched.
		if (this.da111s == null)
		{
			this.da111s = new PersistSet<Da111>(Da111.class);
		}
		if (this.da111s instanceof EmptySet<?>)
		{
			// While inLoadLazy is set, the placeholder becomes a fresh empty PersistSet instead of
			// being filled by a DAO query. Outside loading, the existing rows are fetched first so
			// the new child joins them.
			if (this.inLoadLazy)
			{
				this.da111s = new PersistSet<Da111>(Da111.class);
			}
			else
			{
				this.da111s = new EntidadeMultitecDAO().getSetLazy(this, "da111lct", Da111.class);
			}
		}
		// The back-reference is set before the child is added, so the child already points at this
		// entity when it enters the set.
		da111.setDa11(this);
		this.da111s.add(da111);

	}

	/**
	 * Uso do controle: PersistSet
	 */
	public Set<Da112> getDa112s()
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this.da112s instanceof EmptySet<?>)
		{
			this.da112s = new EntidadeMultitecDAO().getSetLazy(this, "da112lct", Da112.class);
		}
		return this.da112s;
	}

	/**
	 * Uso do controle: PersistSet
	 */
	public void setDa112s(Set<Da112> da112s)
	{
		this.da112s = da112s;
	}

	/**
	 * Uso do controle: PersistSet
	 */
	public void addToDa112s(Da112 da112)
	{
		// Same steps as addToDa111s, for the da112s set and its column da112lct. The da112s
		// relation calls this method by reflection.
		if (da112 == null)
			return;
		if (isLazy()) loadLazy();

		if (this.da112s == null)
		{
			this.da112s = new PersistSet<Da112>(Da112.class);
		}
		if (this.da112s instanceof EmptySet<?>)
		{
			if (this.inLoadLazy)
			{
				this.da112s = new PersistSet<Da112>(Da112.class);
			}
			else
			{
				this.da112s = new EntidadeMultitecDAO().getSetLazy(this, "da112lct", Da112.class);
			}
		}
		da112.setDa11(this);
		this.da112s.add(da112);

	}

	/**
	 * Reads one row starting at column i, following the propriedades order. For example, with i =
	 * 1, da11id comes from column 1, da11nv from column 23, and the first custom field from column
	 * 24. Assigning fields directly skips change reporting, and every reference is built as a lazy
	 * stub holding only its id.
	 */
	public void ormQueryCreate(IResultSetControl columns, int i) throws Exception
	{
		da11id = columns.getLong(i + 0);
		da11versao = columns.getInteger(i + 1);
		// Company and account are wrapped even when the column is null, which gives a stub with a
		// null id rather than a null reference.
		aa65 = new Aa65(columns.getLong(i + 2), true);
		da10 = new Da10(columns.getLong(i + 3), true);
		da11dc = columns.getInteger(i + 4);
		da11data = columns.getDate(i + 5);
		// These four references become null when their column is null, unlike aa65 and da10.
		ab49 =  (columns.getLong(i + 6) == null ? null : new Ab49(columns.getLong(i + 6), true));
		ab15 =  (columns.getLong(i + 7) == null ? null : new Ab15(columns.getLong(i + 7), true));
		da11num = columns.getInteger(i + 8);
		da11parcela = columns.getString(i + 9);
		da11serie = columns.getString(i + 10);
		da11dtemis = columns.getDate(i + 11);
		da11quita = columns.getInteger(i + 12);
		ab80 =   (columns.getLong(i + 13) == null ? null : new Ab80(columns.getLong(i + 13), true));
		da40 =   (columns.getLong(i + 14) == null ? null : new Da40(columns.getLong(i + 14), true));
		da11valor = columns.getDecimal(i + 15);
		da11hist = columns.getString(i + 16);
		da11ci = columns.getInteger(i + 17);
		da11agrup = columns.getInteger(i + 18);
		da11movim = columns.getString(i + 19);
		da11user = columns.getString(i + 20);
		da11du = columns.getString(i + 21);
		da11nv = columns.getInteger(i + 22);
		// Custom fields follow the 23 fixed columns, in the order getCustomFields returns them,
		// which must match the order used in ormGetValores.
		PropriedadeCustom[] pc = super.getCustomFields( this.getClass() );
		if(pc!=null){
			for(int idx=0;idx < pc.length;idx++){
				setCustomFieldValue( pc[idx].getNome(), columns.getObject(i+23+idx, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Fetches a complete instance of the same runtime class by id and copies it in. isLazy is
	 * cleared only after the copy succeeds, so a failure leaves the instance lazy and the next
	 * access tries again.
	 */
	private void loadLazy()
	{
		EntidadeMultitec novoObjeto = null;
		try
		{
			novoObjeto = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			// This not-found exception is itself caught below and wrapped, so callers see the
			// generic load error with this one as its cause.
			if (novoObjeto == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. " +
						"Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");

			this.ormDuplicarLazy(novoObjeto);
			this.isLazy = false;
		}
		catch (Exception e)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * The argument must be a Da11, or the cast throws. Fields are assigned directly, so no change
	 * is reported and loading is not triggered again. The child sets are shared with the source
	 * object, not copied.
	 */
	public void ormDuplicarLazy(EntidadeMultitec objeto)
	{
		Da11 lazy = (Da11) objeto;
		this.da11id = lazy.da11id;
		this.da11versao = lazy.da11versao;
		this.aa65 = lazy.aa65;
		this.da10 = lazy.da10;
		this.da11dc = lazy.da11dc;
		this.da11data = lazy.da11data;
		this.ab49 = lazy.ab49;
		this.ab15 = lazy.ab15;
		this.da11num = lazy.da11num;
		this.da11parcela = lazy.da11parcela;
		this.da11serie = lazy.da11serie;
		this.da11dtemis = lazy.da11dtemis;
		this.da11quita = lazy.da11quita;
		this.ab80 = lazy.ab80;
		this.da40 = lazy.da40;
		this.da11valor = lazy.da11valor;
		this.da11hist = lazy.da11hist;
		this.da11ci = lazy.da11ci;
		this.da11agrup = lazy.da11agrup;
		this.da11movim = lazy.da11movim;
		this.da11user = lazy.da11user;
		this.da11du = lazy.da11du;
		this.da11nv = lazy.da11nv;
		this.da111s = lazy.da111s;
		this.da112s = lazy.da112s;
		PropriedadeCustom[] pc = super.getCustomFields( this.getClass() );
		if(pc!=null){
			for(int i=0;i< pc.length;i++){
				setCustomFieldValue(pc[i].getNome(), lazy.getCustomFieldValue( pc[i].getNome() ),false);
			}
		}
	}

	/**
	 * The array is sized from ormGetPropriedades, so it has room for the custom fields when they
	 * exist. Values are read through the getters, which loads a lazy instance. References are
	 * reduced to their ids, and java.util.Date values are turned into java.sql.Date for JDBC.
	 */
	public Object[] ormGetValores()
	{
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getDa11id();
		valores[1] = this.getDa11versao();
		valores[2] = (getAa65() == null ? null : getAa65().getValorId());
		valores[3] = (getDa10() == null ? null : getDa10().getValorId());
		valores[4] = this.getDa11dc();
		valores[5] = (this.getDa11data() == null ? null : new java.sql.Date(this.getDa11data().getTime()));
		valores[6] = (getAb49() == null ? null : getAb49().getValorId());
		valores[7] = (getAb15() == null ? null : getAb15().getValorId());
		valores[8] = this.getDa11num();
		valores[9] = this.getDa11parcela();
		valores[10] = this.getDa11serie();
		valores[11] = (this.getDa11dtemis() == null ? null : new java.sql.Date(this.getDa11dtemis().getTime()));
		valores[12] = this.getDa11quita();
		valores[13] = (getAb80() == null ? null : getAb80().getValorId());
		valores[14] = (getDa40() == null ? null : getDa40().getValorId());
		valores[15] = this.getDa11valor();
		valores[16] = this.getDa11hist();
		valores[17] = this.getDa11ci();
		valores[18] = this.getDa11agrup();
		valores[19] = this.getDa11movim();
		valores[20] = this.getDa11user();
		valores[21] = this.getDa11du();
		valores[22] = this.getDa11nv();
		PropriedadeCustom[] pc = super.getCustomFields( this.getClass() );
		if(pc!=null){
			for(int i=0;i< pc.length;i++){
				// Custom values fill positions 23 onward, in the same order that ormQueryCreate
				// reads them.
				valores[23+ i] = getCustomFieldValue(pc[i].getNome());
			}
		}
		return valores;
	}

	public String getCampoId()
	{
		return "da11id";
	}

	/**
	 * Reads the field without loading, because loadLazy calls this to find the row to fetch.
	 */
	public Long getValorId() {
		return da11id;
	}

	public void ormSetValorId(Long id){
		this.da11id = id;
	}

	public String ormGetCampoVersao()
	{
		return "da11versao";
	}

	/**
	 * Goes through the setter, so on a record with an id a changed version is reported as column
	 * 2.
	 */
	@Override
	public void ormSetValorVersao(int versaoAtual)
	{
		this.setDa11versao(versaoAtual);
	}

	/**
	 * Reads the field without loading, so a still-lazy instance returns the constructor's 1. A
	 * null version would throw NullPointerException on unboxing.
	 */
	@Override
	public int ormGetValorVersao()
	{
		return da11versao;
	}

	/**
	 * With custom fields present, returns the combined array from criaPropriedadesAgrupadas.
	 * Otherwise it returns the 23 fixed entries themselves.
	 */
	public PropriedadeVO[] ormGetPropriedades()
	{
		PropriedadeCustom[] pc = super.getCustomFields( this.getClass() );
		if(pc!=null)
			return criaPropriedadesAgrupadas(this.propriedades);
		else
			return this.propriedades;
	}

	@Override
	public String ormGetSequenceName()
	{
		return "da_sequence";
	}

	/**
	 * The id is the first column of the block, so its index is the block start plus 0.
	 */
	@Override
	public int ormGetIndexId(int inicio)
	{
		return inicio + 0;
	}

	/**
	 * Builds eight relations. Six link a column of this row to the id column of another entity and
	 * name the setter to call. The last two link this id to a child column and name the adder, and
	 * are marked cascade. A setter missing from the runtime class surfaces as a RuntimeException,
	 * and the returned list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos()
	{
		List<Relacionamento> tmplist = new ArrayList<Relacionamento>(8);

		try
		{
			// Criar a instancia da classe Relacionamento
			Relacionamento rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			rel.setColunaObjeto("da11empresa");
			rel.setColunaParametro("aa65id");
			// getMethod needs the exact declared parameter type, Aa65Base here. Changing a
			// setter's signature breaks this lookup when the list is built.
			rel.setMetodo(this.getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
			tmplist.add(rel);
			// Criar a instancia da classe Relacionamento
			rel = new Relacionamento();
			rel.setJoinName("da10");
			rel.setEntidadeDoParametro(new Da10());
			rel.setColunaObjeto("da11ctac");
			rel.setColunaParametro("da10id");
			rel.setMetodo(this.getClass().getMethod("setDa10", new Class[] { Da10Base.class }));
			tmplist.add(rel);
			// Criar a instancia da classe Relacionamento
			rel = new Relacionamento();
			rel.setJoinName("ab49");
			rel.setEntidadeDoParametro(new Ab49());
			rel.setColunaObjeto("da11codlct");
			rel.setColunaParametro("ab49id");
			rel.setMetodo(this.getClass().getMethod("setAb49", new Class[] { Ab49Base.class }));
			tmplist.add(rel);
			// Criar a instancia da classe Relacionamento
			rel = new Relacionamento();
			rel.setJoinName("ab15");
			rel.setEntidadeDoParametro(new Ab15());
			rel.setColunaObjeto("da11tipo");
			rel.setColunaParametro("ab15id");
			rel.setMetodo(this.getClass().getMethod("setAb15", new Class[] { Ab15Base.class }));
			tmplist.add(rel);
			// Criar a instancia da classe Relacionamento
			rel = new Relacionamento();
			rel.setJoinName("ab80");
			rel.setEntidadeDoParametro(new Ab80());
			rel.setColunaObjeto("da11ent");
			rel.setColunaParametro("ab80id");
			rel.setMetodo(this.getClass().getMethod("setAb80", new Class[] { Ab80Base.class }));
			tmplist.add(rel);
			// Criar a instancia da classe Relacionamento
			rel = new Relacionamento();
			rel.setJoinName("da40");
			rel.setEntidadeDoParametro(new Da40());
			rel.setColunaObjeto("da11adiant");
			rel.setColunaParametro("da40id");
			rel.setMetodo(this.getClass().getMethod("setDa40", new Class[] { Da40Base.class }));
			tmplist.add(rel);
			// Criar a instancia da classe Relacionamento
			rel = new Relacionamento();
			rel.setJoinName("da111s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Da111());
			rel.setColunaObjeto("da11id");
			rel.setColunaParametro("da111lct");
			// The parameter type comes from the runtime class of the sample entity, Da111, which
			// matches addToDa111s(Da111).
			rel.setMetodo(this.getClass().getMethod("addToDa111s", new Class[] { rel.getEntidadeDoParametro().getClass() }));
			tmplist.add(rel);
			// Criar a instancia da classe Relacionamento
			rel = new Relacionamento();
			rel.setJoinName("da112s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Da112());
			rel.setColunaObjeto("da11id");
			rel.setColunaParametro("da112lct");
			rel.setMetodo(this.getClass().getMethod("addToDa112s", new Class[] { rel.getEntidadeDoParametro().getClass() }));
			tmplist.add(rel);

			return Collections.unmodifiableList(tmplist);
		}
		catch (Exception e)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if (this.joins == null)
		{
			this.joins = this.criaRelacionamentos();
		}
		return this.joins;
	}

	/**
	 * Only sets that no longer hold the EmptySet placeholder are returned, so child rows that were
	 * never touched are skipped and no DAO fetch is triggered here.
	 */
	public List<Collection> ormGetRegistrosCascade()
	{
		List<Collection> retorno = new ArrayList<Collection>();
		if (!(this.da111s instanceof EmptySet<?>))
			retorno.add(this.da111s);
		if (!(this.da112s instanceof EmptySet<?>))
			retorno.add(this.da112s);
		return retorno;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception
	{
		if (this.joins == null)
		{
			this.joins = this.criaRelacionamentos();
		}

		// Names match without regard to case. An unknown or null name returns null, because
		// equalsIgnoreCase(null) is false.
		for (Relacionamento rel : this.joins)
		{
			if (rel.getJoinName().equalsIgnoreCase(joinName))
				return rel;
		}
		return null;
	}

	/**
	 * Returns a new list on each call, holding only the relations marked cascade, which are da111s
	 * and da112s.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if (this.joins == null)
		{
			this.joins = this.criaRelacionamentos();
		}

		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento rel : this.joins)
		{
			if (rel.isCascadeJoin())
				lista.add(rel);
		}
		return lista;
	}

	/**
	 * After loading, equality is identity: only the same instance returns true. Any other object,
	 * even of the same class with the same id, is unequal.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (isLazy())
		{
			loadLazy();
		}
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (this.getClass() != obj.getClass())
			return false;

		return false;
	}

	/**
	 * Loads first, then uses the inherited hash, which keeps it in line with the identity-based
	 * equals.
	 */
	@Override
	public int hashCode()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return super.hashCode();
	}

	/**
	 * Only the fixed propriedades are printed, so custom values beyond position 22 never appear.
	 * References show their ids, as in da11id=5;da11versao=1;da11empresa=3, with no trailing
	 * separator.
	 */
	public String toString()
	{
		if (isLazy())
		{
			loadLazy();
		}
		int index = 0;
		StringBuilder out = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO propriedade : this.propriedades)
		{
			if (index != 0)
				out.append(";");
			out.append(propriedade.getNome()).append("=").append(valores[index]);
			index++;
		}
		return out.toString();
	}

	/**
	 * Performs no checks, so validation never throws for this entity.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {

	}
}
