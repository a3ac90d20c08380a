/*
 * Maps one database row to a persistent entity for an ORM layer, holding the plain columns
 * directly and holding each foreign key as a referenced entity object. A row is read by
 * ormQueryCreate and written back from the array built by ormGetValores, and both walk the same
 * column positions given by the IDX_ constants. An instance built as lazy holds only its id until
 * a getter, a setter, equals, hashCode or toString first runs loadLazy, which fetches the full
 * record and copies it in. Setters on a persisted record report each changed column by number, and
 * the relationship list used for joins is built once per instance by reflection.
 */
package sam.vo.smr.base;

import java.sql.Time;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa30Base;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab20;
import cadastro.Ab25;
import cadastro.Ab36;
import cadastro.Ab83;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab25Base;
import sam.vo.cgs.base.Ab36Base;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.smr.Be01;
import sam.vo.smr.Be20;
import sam.vo.smr.Be25;

/**
 * Abstract base for the Be20 entity. The propriedades array lists the 20 fixed columns with their
 * JDBC types, in the order the IDX_ constants use; ormGetPropriedades, ormGetValores and toString
 * all rely on that order.
 */
@SuppressWarnings("serial")
public abstract class Be20Base extends EntidadeMultitec {

	// ---- Propriedades da Entidade ----- //

	// Propriedades para persistência
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("be20id", Types.BIGINT), 
		new PropriedadeVO("be20versao", Types.INTEGER), 
		new PropriedadeVO("be20empresa", Types.BIGINT), 
		new PropriedadeVO("be20num", Types.INTEGER), 
		new PropriedadeVO("be20data", Types.DATE), 
		new PropriedadeVO("be20hora", Types.TIME), 
		new PropriedadeVO("be20tipo", Types.INTEGER), 
		new PropriedadeVO("be20trab", Types.BIGINT), 
		new PropriedadeVO("be20cc", Types.BIGINT), 
		new PropriedadeVO("be20bem", Types.BIGINT), 
		new PropriedadeVO("be20serv", Types.BIGINT), 
		new PropriedadeVO("be20un", Types.BIGINT), 
		new PropriedadeVO("be20defeito", Types.VARCHAR), 
		new PropriedadeVO("be20parada", Types.BIGINT), 
		new PropriedadeVO("be20cancdata", Types.DATE), 
		new PropriedadeVO("be20cancmotivo", Types.VARCHAR), 
		new PropriedadeVO("be20os", Types.BIGINT), 
		new PropriedadeVO("be20dn", Types.BIGINT), 
		new PropriedadeVO("be20du", Types.VARCHAR), 
		new PropriedadeVO("be20nv", Types.INTEGER)
	};

	// Campos da entidade 
	protected Long be20id;
	protected Integer be20versao;
	/**
	 * Foreign key columns are held as entity objects rather than ids: aa65 for be20empresa, ab83
	 * for be20trab, ab20 for be20cc, ab25 for be20bem, be01 for be20serv, ab36 for be20un, be25
	 * for be20os and aa30 for be20dn. Their ids are taken back out in ormGetValores.
	 */
	protected Aa65 aa65;
	protected Integer be20num;
	protected Date be20data;
	protected Time be20hora;
	protected Integer be20tipo;
	protected Ab83 ab83;
	protected Ab20 ab20;
	protected Ab25 ab25;
	protected Be01 be01;
	protected Ab36 ab36;
	protected String be20defeito;
	protected Long be20parada;
	protected Date be20cancdata;
	protected String be20cancmotivo;
	protected Be25 be25;
	protected Aa30 aa30;
	protected String be20du;
	protected Integer be20nv;


	/**
	 * The version starts at 1 whether or not the instance is lazy. A lazy instance keeps only the
	 * id until its first access, when loadLazy overwrites every field, the version included.
	 */
	public Be20Base(Long be20id, boolean lazy) {
		super(lazy);
		this.be20id = be20id;
		this.be20versao = 1;
	}

	/**
	 * Retorna o Id deste registro.
	 */
	public Long getBe20id() {
		return be20id;
	}


	public void setBe20id(Long be20id) {
		this.be20id = be20id;
	}


	/**
	 * col1 
	 */
	public Integer getBe20versao() {
		// Each getter first loads a lazy instance, so the first read of any column may query the
		// database and may throw MultitecRuntimeException if the record is not found.
		if (isLazy())
			loadLazy();
		return be20versao;
	}

	public void setBe20versao(Integer be20versao) {
		// Loading before comparing means the old value is the stored one. It also stops a later
		// load from overwriting the value set here, because ormDuplicarLazy copies every field.
		if (isLazy())
			loadLazy();
		// A change is reported only for a record that already has an id, and only when isEquals
		// finds the values differ. The number passed is the column's IDX_ position plus one, so
		// here IDX_BE20VERSAO 1 gives 2, and setBe20num with IDX_BE20NUM 3 gives 4.
		if (getValorId() != null && !isEquals(this.be20versao, be20versao))
			informeAlteracao(2);
		this.be20versao = be20versao;
	}
	
	/**
	 * col2 
	 */
	public Aa65 getAa65() {
		if (isLazy())
			loadLazy();
		return aa65;
	}

	public void setAa65(Aa65Base aa65) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.aa65, aa65))
			informeAlteracao(3);
		// Takes the Base type but stores it cast to the concrete class, so an argument that is not
		// an Aa65 fails with ClassCastException. The other entity setters follow the same pattern.
		this.aa65 = (Aa65) aa65;
	}

	/**
	 * col3 
	 */
	public Integer getBe20num() {
		if (isLazy())
			loadLazy();
		return be20num;
	}

	public void setBe20num(Integer be20num) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.be20num, be20num))
			informeAlteracao(4);
		this.be20num = be20num;
	}

	
	/**
	 * col4 
	 */
	public Date getBe20data() {
		if (isLazy())
			loadLazy();
		return be20data;
	}

	public void setBe20data(Date be20data) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.be20data, be20data))
			informeAlteracao(5);
		this.be20data = be20data;
	}
	
	/**
	 * col5 
	 */
	public Time getBe20hora() {
		if (isLazy())
			loadLazy();
		return be20hora;
	}

	public void setBe20hora(Time be20hora) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.be20hora, be20hora))
			informeAlteracao(6);
		this.be20hora = be20hora;
	}


	/**
	 * col6 
	 */
	public Integer getBe20tipo() {
		if (isLazy())
			loadLazy();
		return be20tipo;
	}

	public void setBe20tipo(Integer be20tipo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.be20tipo, be20tipo))
			informeAlteracao(7);
		this.be20tipo = be20tipo;
	}

	/**
	 * col7
	 */
	public Ab83 getAb83() {
		if (isLazy())
			loadLazy();
		return ab83;
	}

	public void setAb83(Ab83Base ab83) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab83, ab83))
			informeAlteracao(8);
		this.ab83 = (Ab83) ab83;
	}

	/**
	 * col8
	 */
	public Ab20 getAb20() {
		if (isLazy())
			loadLazy();
		return ab20;
	}

	public void setAb20(Ab20Base ab20) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab20, ab20))
			informeAlteracao(9);
		this.ab20 = (Ab20) ab20;
	}

	/**
	 * col9
	 * 
	 */
	public Ab25 getAb25() {
		if (isLazy())
			loadLazy();
		return ab25;
	}

	public void setAb25(Ab25Base ab25) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab25, ab25))
			informeAlteracao(10);
		this.ab25 = (Ab25) ab25;
	}

	/**
	 * col10
	 * 
	 */
	public Be01 getBe01() {
		if (isLazy())
			loadLazy();
		return be01;
	}

	public void setBe01(Be01Base be01) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.be01, be01))
			informeAlteracao(11);
		this.be01 = (Be01) be01;
	}
	
	/**
	 * col11
	 * 
	 */
	public Ab36 getAb36() {
		if (isLazy())
			loadLazy();
		return ab36;
	}

	public void setAb36(Ab36Base ab36) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab36, ab36))
			informeAlteracao(12);
		this.ab36 = (Ab36) ab36;
	}
	
	/**
	 * col12
	 * 
	 */
	public String getBe20defeito() {
		if (isLazy())
			loadLazy();
		return be20defeito;
	}

	public void setBe20defeito(String be20defeito) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.be20defeito, be20defeito))
			informeAlteracao(13);
		this.be20defeito = be20defeito;
	}
	
	
	/**
	 * col13
	 * 
	 */
	public Long getBe20parada() {
		if (isLazy())
			loadLazy();
		return be20parada;
	}

	public void setBe20parada(Long be20parada) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.be20parada, be20parada))
			informeAlteracao(14);
		this.be20parada = be20parada;
	}
	
	/**
	 * col14
	 * 
	 */
	public Date getBe20cancdata() {
		if (isLazy())
			loadLazy();
		return be20cancdata;
	}

	public void setBe20cancdata(Date be20cancdata) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.be20cancdata, be20cancdata))
			informeAlteracao(15);
		this.be20cancdata = be20cancdata;
	}
	
	
	/**
	 * col15
	 * 
	 */
	public String getBe20cancmotivo() {
		if (isLazy())
			loadLazy();
		return be20cancmotivo;
	}

	public void setBe20cancmotivo(String be20cancmotivo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.be20cancmotivo, be20cancmotivo))
			informeAlteracao(16);
		this.be20cancmotivo = be20cancmotivo;
	}
	
	/**
	 * col16
	 * 
	 */
	public Be25 getBe25() {
		if (isLazy())
			loadLazy();
		return be25;
	}

	public void setBe25(Be25Base be25) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.be25, be25))
			informeAlteracao(17);
		this.be25 = (Be25) be25;
	}

	
	/**
	 * col17
	 * 
	 */
	public Aa30 getAa30() {
		if (isLazy())
			loadLazy();
		return aa30;
	}

	public void setAa30(Aa30Base aa30) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.aa30, aa30))
			informeAlteracao(18);
		this.aa30 = (Aa30) aa30;
	}
	
	/**
	 * col18
	 * 
	 */
	public String getBe20du() {
		if (isLazy())
			loadLazy();
		return be20du;
	}

	public void setBe20du(String be20du) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.be20du, be20du))
			informeAlteracao(19);
		this.be20du = be20du;
	}
	
	
	/**
	 * col19
	 * 
	 */
	public Integer getBe20nv() {
		if (isLazy())
			loadLazy();
		return be20nv;
	}

	public void setBe20nv(Integer be20nv) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.be20nv, be20nv))
			informeAlteracao(20);
		this.be20nv = be20nv;
	}

	
	@Override
	public void validar() throws ValidacaoCadastroException {

	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
		// index is the position of this entity's first column in the result row. Every field is
		// read at index plus its fixed offset, so with index 10 the be20num column is read at 13.
		be20id = rs.getLong(index + IDX_BE20ID);
		be20versao = rs.getInteger(index + IDX_BE20VERSAO);
		// Entity references become lazy stubs that carry only the id. aa65, ab25 and aa30 are
		// built without a null check, so a null column gives an object whose id is null. The other
		// references stay null when their column is null.
		aa65 = new Aa65(rs.getLong(index + IDX_BE20EMPRESA), true);
		be20num = rs.getInteger(index + IDX_BE20NUM);
		be20data = rs.getDate(index + IDX_BE20DATA);
		be20hora = rs.getTime(index + IDX_BE20HORA);
		be20tipo = rs.getInteger(index + IDX_BE20TIPO);
		ab83 = rs.getLong(index + IDX_BE20TRAB) == null ? null : new Ab83(rs.getLong(index + IDX_BE20TRAB), true);
		ab20 = rs.getLong(index + IDX_BE20CC) == null ? null : new Ab20(rs.getLong(index + IDX_BE20CC), true);
		ab25 = new Ab25(rs.getLong(index + IDX_BE20BEM), true);
		be01 = rs.getLong(index + IDX_BE20SERV) == null ? null : new Be01(rs.getLong(index + IDX_BE20SERV), true);
		ab36 = rs.getLong(index + IDX_BE20UN) == null ? null : new Ab36(rs.getLong(index + IDX_BE20UN), true);
		be20defeito = rs.getString(index + IDX_BE20DEFEITO);
		be20parada =  rs.getLong(index + IDX_BE20PARADA);
		be20cancdata =  rs.getDate(index + IDX_BE20CANCDATA);
		be20cancmotivo =  rs.getString(index + IDX_BE20CANCMOTIVO);
		be25 =  rs.getLong(index + IDX_BE20OS) == null ? null : new Be25(rs.getLong(index + IDX_BE20OS), true);
		aa30 =  new Aa30(rs.getLong(index + IDX_BE20DN), true);
		be20du =  rs.getString(index + IDX_BE20DU);
		be20nv =  rs.getInteger(index + IDX_BE20NV);

		// Custom fields follow the 20 fixed columns, so the first is read at index + 20, the
		// second at index + 21, and so on. They are read in the order returned by getCustomFields.
		PropriedadeCustom[] propsCusts = super.getCustomFields(this.getClass());
		if (propsCusts != null) {
			for (int i = 0; i < propsCusts.length; i++) {
				setCustomFieldValue(propsCusts[i].getNome(), rs.getObject(index + IDX_BE20CAMPOCUSTOM + i, MultiSQLType.NO_TYPED), false);
			}
		}


	}

	/**
	 * Carrega todos as propriedades referentes a esta entidade diretamente da base de dados.
	 */
	private void loadLazy() {
		try {
			// Fetches a fully loaded copy of the same class by id and copies its values in. isLazy
			// is cleared only after the copy succeeds, so a failed load leaves the instance lazy
			// and the next access tries again.
			EntidadeMultitec flat2 = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if (flat2 == null) {
				// A missing record is reported with the class name and id. Because it is thrown
				// inside the try, the catch below wraps it in the general load error.
				throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			ormDuplicarLazy(flat2);
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec valor) {
		// The argument must be a Be20, or this cast throws. Fields are assigned directly rather
		// than through setters, so the copy does not report changes and does not call loadLazy
		// again.
		Be20 entidade = (Be20) valor;
		be20id = entidade.be20id;
		be20versao = entidade.be20versao;
		aa65 = entidade.aa65;
		be20num = entidade.be20num;
		be20data = entidade.be20data;
		be20hora = entidade.be20hora;
		be20tipo = entidade.be20tipo;
		ab83 = entidade.ab83;
		ab20 = entidade.ab20;
		ab25 = entidade.ab25;
		be01 = entidade.be01;
		ab36 = entidade.ab36;
		be20defeito = entidade.be20defeito;
		be20parada =  entidade.be20parada;
		be20cancdata = entidade.be20cancdata;
		be20cancmotivo = entidade.be20cancmotivo;
		be25 = entidade.be25;
		aa30 = entidade.aa30;
		be20du = entidade.be20du;
		be20nv = entidade.be20nv;
		
		// Custom values are copied by name from the source entity, which covers each field listed
		// by getCustomFields for this class.
		PropriedadeCustom[] propsCusts = super.getCustomFields(this.getClass());
		if (propsCusts != null) {
			for (int i = 0; i < propsCusts.length; i++) {
				setCustomFieldValue(propsCusts[i].getNome(), entidade.getCustomFieldValue(propsCusts[i].getNome()), false);
			}
		}
	}

	/**
	 * Retorno Array dos Valores base desta entidade.
	 */
	@Override
	public Object[] ormGetValores() {
		// The array size comes from ormGetPropriedades, so with custom fields present it must have
		// room for the 20 fixed columns plus one slot per custom field. Values are read through
		// the getters, so a lazy instance is loaded here.
		Object[] dados = new Object[ormGetPropriedades().length];
		dados[IDX_BE20ID] = getBe20id();
		dados[IDX_BE20VERSAO] = getBe20versao();
		// Entity references are reduced to their ids, and a null reference gives a null column.
		dados[IDX_BE20EMPRESA] = getAa65() == null ? null : getAa65().getValorId();
		dados[IDX_BE20NUM] = getBe20num();
		// java.util.Date values are turned into java.sql.Date through their millisecond time so
		// the column gets a SQL DATE. The hour is already a java.sql.Time and is stored as it is.
		dados[IDX_BE20DATA] = getBe20data() == null ? null : new java.sql.Date(getBe20data().getTime());
		dados[IDX_BE20HORA] = getBe20hora();
		dados[IDX_BE20TIPO] = getBe20tipo();
		dados[IDX_BE20TRAB] = getAb83() == null ? null : getAb83().getValorId();
		dados[IDX_BE20CC] = getAb20() == null ? null : getAb20().getValorId();
		dados[IDX_BE20BEM] = getAb25() == null ? null : getAb25().getValorId();
		dados[IDX_BE20SERV] = getBe01() == null ? null : getBe01().getValorId();
		dados[IDX_BE20UN] = getAb36() == null ? null : getAb36().getValorId();
		dados[IDX_BE20DEFEITO] = getBe20defeito();
		dados[IDX_BE20PARADA] = getBe20parada();
		dados[IDX_BE20CANCDATA] = getBe20cancdata() == null ? null : new java.sql.Date(getBe20cancdata().getTime());
		dados[IDX_BE20CANCMOTIVO] = getBe20cancmotivo();
		dados[IDX_BE20OS] = getBe25() == null ? null : getBe25().getValorId();
		dados[IDX_BE20DN] = getAa30() == null ? null : getAa30().getValorId();
		dados[IDX_BE20DU] = getBe20du();
		dados[IDX_BE20NV] = getBe20nv();
		
		PropriedadeCustom[] propsCusts = super.getCustomFields(this.getClass());
		if (propsCusts != null) {
			for (int i = 0; i < propsCusts.length; i++) {
				// Custom values go to slots 20, 21 and on, in the same order ormQueryCreate reads
				// them.
				dados[IDX_BE20CAMPOCUSTOM + i] = getCustomFieldValue(propsCusts[i].getNome());
			}
		}

		return dados;
	}

	/**
	 * Retorna o Nome do Campo ID.
	 */
	@Override
	public String getCampoId() {
		return "be20id";
	}

	/**
	 * Retorna o valor do ID.
	 */
	@Override
	public Long getValorId() {
		// Reads the field directly without loading. This is what lets the setters and loadLazy use
		// the id while the instance is still lazy.
		return be20id;
	}

	/**
	 * Seta o Valor do Id gerado pelo ORM.
	 */
	@Override
	public void ormSetValorId(Long id) {
		this.be20id = id;
	}

	/**
	 * Retorna o Nome do Campo de versão.
	 */
	@Override
	public String ormGetCampoVersao() {
		return "be20versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a version change on a persisted record is reported as column
		// 2.
		setBe20versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Unboxes the field directly without loading, so a null version throws
		// NullPointerException.
		return be20versao;
	}

	/**
	 * Retorna Array dos Dados das Propriedades virtuais (Nome da Propriedade e tipo).
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields, criaPropriedadesAgrupadas builds the combined list of fixed and
		// custom columns. Without them, the 20 fixed columns are returned.
		if (super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}

	/**
	 * Retorna o Nome da sequence relativa a esta entidade.
	 */
	@Override
	public String ormGetSequenceName() {
		return "be_sequence";
	}

	/**
	 * Each constant is the position of a column in propriedades and in the values array. Adding or
	 * reordering a column means changing the array, these constants, ormQueryCreate, ormGetValores
	 * and the numbers passed to informeAlteracao together.
	 */
	private static final int IDX_BE20ID = 0;
	private static final int IDX_BE20VERSAO = 1;
	private static final int IDX_BE20EMPRESA = 2;
	private static final int IDX_BE20NUM = 3;
	private static final int IDX_BE20DATA = 4;
	private static final int IDX_BE20HORA = 5;
	private static final int IDX_BE20TIPO = 6;
	private static final int IDX_BE20TRAB = 7;
	private static final int IDX_BE20CC = 8;
	private static final int IDX_BE20BEM = 9;
	private static final int IDX_BE20SERV = 10;
	private static final int IDX_BE20UN = 11;
	private static final int IDX_BE20DEFEITO = 12;
	private static final int IDX_BE20PARADA = 13;
	private static final int IDX_BE20CANCDATA = 14;
	private static final int IDX_BE20CANCMOTIVO = 15;
	private static final int IDX_BE20OS = 16;
	private static final int IDX_BE20DN = 17;
	private static final int IDX_BE20DU = 18;
	private static final int IDX_BE20NV = 19;

	/**
	 * First slot after the fixed columns, where custom field values begin.
	 */
	private static final int IDX_BE20CAMPOCUSTOM = 20;

	@Override
	public int ormGetIndexId(int id) {
		// Gives the row position of the id column for an entity whose columns start at id. The
		// offset of the id column is 0.
		return id + IDX_BE20ID;
	}

	// ----------------------------------- Relacionamentos dos Campos -----------------------------

	private List<Relacionamento> criaRelacionamentos() {
		// Builds one join per entity reference, eight in all, which matches the initial capacity.
		// Each join links a column of this table to the id column of the referenced entity and to
		// the setter that receives it.
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(8);

		try {
			Relacionamento join = null;

			// AA65
			join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("be20empresa");
			join.setColunaParametro("aa65id");
			// The setter is looked up by reflection on the runtime class with its Base parameter
			// type. A lookup failure, or any other failure while building, ends in the
			// RuntimeException below.
			join.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			relacionamentos.add(join);

			// AB83
			join = new Relacionamento();
			join.setJoinName("ab83");
			join.setEntidadeDoParametro(new Ab83());
			join.setColunaObjeto("be20trab");
			join.setColunaParametro("ab83id");
			join.setMetodo(this.getClass().getMethod("setAb83", Ab83Base.class));
			relacionamentos.add(join);

			// AB20
			join = new Relacionamento();
			join.setJoinName("ab20");
			join.setEntidadeDoParametro(new Ab20());
			join.setColunaObjeto("be20cc");
			join.setColunaParametro("ab20id");
			join.setMetodo(this.getClass().getMethod("setAb20", Ab20Base.class));
			relacionamentos.add(join);

			// AB25
			join = new Relacionamento();
			join.setJoinName("ab25");
			join.setEntidadeDoParametro(new Ab25());
			join.setColunaObjeto("be20bem");
			join.setColunaParametro("ab25id");
			join.setMetodo(this.getClass().getMethod("setAb25", Ab25Base.class));
			relacionamentos.add(join);

			// Be01
			join = new Relacionamento();
			join.setJoinName("be01");
			join.setEntidadeDoParametro(new Be01());
			join.setColunaObjeto("be20serv");
			join.setColunaParametro("be01id");
			join.setMetodo(this.getClass().getMethod("setBe01", Be01Base.class));
			relacionamentos.add(join);

			// AB36
			join = new Relacionamento();
			join.setJoinName("ab36");
			join.setEntidadeDoParametro(new Ab36());
			join.setColunaObjeto("be20un");
			join.setColunaParametro("ab36id");
			join.setMetodo(this.getClass().getMethod("setAb36", Ab36Base.class));
			relacionamentos.add(join);

			// Be25
			join = new Relacionamento();
			join.setJoinName("be25");
			join.setEntidadeDoParametro(new Be25());
			join.setColunaObjeto("be20os");
			join.setColunaParametro("be25id");
			join.setMetodo(this.getClass().getMethod("setBe25", Be25Base.class));
			relacionamentos.add(join);
			
			// AA30
			join = new Relacionamento();
			join.setJoinName("aa30");
			join.setEntidadeDoParametro(new Aa30());
			join.setColunaObjeto("be20dn");
			join.setColunaParametro("aa30id");
			join.setMetodo(this.getClass().getMethod("setAa30", Aa30Base.class));
			relacionamentos.add(join);

		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}

		// The list is returned read-only, so callers cannot change the cached joins.
		return Collections.unmodifiableList(relacionamentos);
	}

	/**
	 * Cache of the join list, built on the first request by any of the relationship methods and
	 * reused after that.
	 */
	private List<Relacionamento> join;

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (join == null)
			join = criaRelacionamentos();
		return join;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Returns null rather than an empty list, so callers must check for null.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if (join == null)
			join = criaRelacionamentos();
		// Names are matched ignoring case, so "AB83" finds the ab83 join. The method returns null
		// when no join matches.
		for (Relacionamento r : join) {
			if (r.getJoinName().equalsIgnoreCase(name)) {
				return r;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (join == null)
			join = criaRelacionamentos();

		// A new list is built on each call, holding only the joins marked as cascade.
		List<Relacionamento> filtro = new ArrayList<Relacionamento>();

		for (Relacionamento r : join) {
			if (r.isCascadeJoin())
				filtro.add(r);
		}
		return filtro;
	}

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

		// Equality rests on the company id and be20num, not on be20id. Two unsaved records with
		// the same company and number are therefore equal. The other object is read through its
		// getters, so it is loaded as well if it is lazy.
		Be20 other = (Be20) obj;

		if (aa65 == null) {
			if (other.getAa65() != null) {
				return false;
			}
		} else {
			if (other.getAa65() == null) {
				return false;
			}
			if (aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null) {
					return false;
				}
			} else if (!aa65.getValorId().equals(other.getAa65().getValorId())) {
				return false;
			}
		}
		if (be20num == null) {
			if (other.getBe20num() != null) {
				return false;
			}
		} else if (!be20num.equals(other.getBe20num())) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		final StringBuffer sb = new StringBuffer("");
		// Joins the company id and the number as text and hashes the string. Equal objects build
		// the same string, so this agrees with equals. Company 7 with number 15 and company 71
		// with number 5 both give "715" and so share a hash while not being equal.
		sb.append(aa65 != null && aa65.getValorId() != null ? (Object) aa65.getValorId() : "");
		sb.append(be20num == null ? "" : (Object) be20num);
		return sb.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int i = 0;
		StringBuilder sb = new StringBuilder();
		// Only the 20 fixed properties are printed, so custom values are left out even though
		// ormGetValores includes them. The output looks like be20id=5;be20versao=1;…, with each
		// value taken at the same position as its property.
		Object[] valores = ormGetValores();
		for (PropriedadeVO prop : propriedades) {
			if (i != 0) {
				sb.append(";");
			}
			sb.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}
}
