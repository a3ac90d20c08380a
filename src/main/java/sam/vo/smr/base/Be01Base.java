package sam.vo.smr.base;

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
import sam.vo.smr.Be01;
import sam.vo.smr.Be011;
import sam.vo.smr.Be012;
import sam.vo.smr.Be013;

public abstract class Be01Base extends EntidadeMultitec {
	
	/**
	 * Order matters: the index of each entry here must match the cursor offset read in
	 * ormQueryCreate and the slot written in ormGetValores. Custom fields come after the 23 fixed
	 * columns, starting at index 23.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("be01id", Types.BIGINT),
		new PropriedadeVO("be01versao", Types.INTEGER),
		new PropriedadeVO("be01empresa", Types.BIGINT),
		new PropriedadeVO("be01codigo", Types.VARCHAR),
		new PropriedadeVO("be01descr", Types.VARCHAR),
		new PropriedadeVO("be01clas", Types.VARCHAR),
		new PropriedadeVO("be01detalhe", Types.VARCHAR),
		new PropriedadeVO("be01preproc", Types.VARCHAR),
		new PropriedadeVO("be01posproc", Types.VARCHAR),
		new PropriedadeVO("be01exec", Types.INTEGER),
		new PropriedadeVO("be01tempo", Types.INTEGER),
		new PropriedadeVO("be01proc", Types.VARCHAR),
		new PropriedadeVO("be01custovlr", Types.DOUBLE),
		new PropriedadeVO("be01custotipo", Types.INTEGER),
		new PropriedadeVO("be01custodata", Types.DATE),
		new PropriedadeVO("be01med0", Types.INTEGER),
		new PropriedadeVO("be01med1", Types.INTEGER),
		new PropriedadeVO("be01med2", Types.INTEGER),
		new PropriedadeVO("be01med3", Types.INTEGER),
		new PropriedadeVO("be01med4", Types.INTEGER),
		new PropriedadeVO("be01di", Types.DATE),
		new PropriedadeVO("be01du", Types.VARCHAR),
		new PropriedadeVO("be01nv", Types.INTEGER) };
	
	private List<Relacionamento> joins; //Mantem todos os relacionamentos que essa classe possui

	/**
	 * Identificador univoco do registro, chave primária.
	 */
	protected Long be01id;

	/**
	 * Número de controle de versão do registro, necessário para controle de alterações.
	 */
	protected Integer be01versao;

	/**
	 * Empresa do registro.
	 * @see sam.vo.cas.base.Aa65Base
	 */
	protected Aa65 aa65;

	protected String be01codigo;

	protected String be01descr;

	protected String be01clas;

	protected String be01detalhe;

	protected String be01preproc;

	protected String be01posproc;

	protected Integer be01exec;

	protected Integer be01tempo;

	protected String be01proc;

	protected Decimal be01custovlr;

	protected Integer be01custotipo;

	protected Date be01custodata;

	protected Integer be01med0;

	protected Integer be01med1;

	protected Integer be01med2;

	protected Integer be01med3;

	protected Integer be01med4;

	protected Date be01di;

	protected String be01du;

	protected Integer be01nv;

	protected Set<Be011> be011s;

	protected Set<Be012> be012s;

	protected Set<Be013> be013s;

	/**
	 * Cria uma nova instância de Be01.
	 * @param be01id o be01id a ser atribuído
	 * @param isLazy se a entidade deve ser carregada de maneira "Lazy"
	 */
	public Be01Base(Long be01id, boolean isLazy) {
		// A lazy instance holds only its id until a getter or setter triggers loadLazy.
		super(isLazy);
		this.be01id = be01id;
		// New records start at version 1. ormGetValorVersao relies on this value never being null.
		this.be01versao = 1;
		// EmptySet marks a child collection that has not been loaded yet. The getters and addTo
		// methods swap it for a real set, and ormGetRegistrosCascade skips it so children never
		// touched are not cascaded.
		this.be011s = new EmptySet<Be011>();
		this.be012s = new EmptySet<Be012>();
		this.be013s = new EmptySet<Be013>();
	}

	/**
	 * Obtém o be01id desta instância.
	 * @return o be01id
	 */
	public Long getBe01id() {
		return be01id;
	}

	/**
	 * Seta o be01id desta instância.
	 * @param be01id o be01id a ser atribuído
	 */
	public void setBe01id(Long be01id) {
		this.be01id = be01id;
	}

	/**
	 * Obtém o be01versao desta instância.
	 * @return o be01versao
	 */
	public Integer getBe01versao() {
		if (isLazy())
			loadLazy();
		return be01versao;
	}

	/**
	 * Seta o be01versao desta instância.
	 * @param be01versao o be01versao a ser atribuído
	 */
	public void setBe01versao(Integer be01versao) {
		if (isLazy())
			loadLazy();
		// Changes are only reported once the record has an id, so new records are not tracked
		// field by field. The number passed is the field's index in propriedades plus one;
		// be01versao is at index 1, so it passes 2.
		if ((getValorId() != null) && !isEquals(this.be01versao, be01versao))
			informeAlteracao(2);
		this.be01versao = be01versao;
	}

	/**
	 * Obtém o aa65 desta instância.
	 * @return o aa65
	 * @see sam.vo.cas.base.Aa65Base
	 */
	public Aa65 getAa65() {
		if (isLazy())
			loadLazy();
		return aa65;
	}

	/**
	 * Seta o aa65 desta instância.
	 * @param aa65 o aa65 a ser atribuído
	 * @see sam.vo.cas.base.Aa65Base
	 */
	public void setAa65(Aa65Base aa65) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.aa65, aa65))
			informeAlteracao(3);
		// The parameter type is Aa65Base, but the value is cast to Aa65. Passing any other
		// subclass throws ClassCastException after the change has already been reported.
		this.aa65 = (Aa65)aa65;
	}

	/**
	 * Obtém o be01codigo desta instância.
	 * @return o be01codigo
	 * @see String
	 */
	public String getBe01codigo() {
		if (isLazy())
			loadLazy();
		return be01codigo;
	}

	/**
	 * Seta o be01codigo desta instância.
	 * @param be01codigo o be01codigo a ser atribuído
	 * @see String
	 */
	public void setBe01codigo(String be01codigo) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.be01codigo, be01codigo))
			informeAlteracao(4);
		this.be01codigo = be01codigo;
	}

	/**
	 * Obtém o be01descr desta instância.
	 * @return o be01descr
	 * @see String
	 */
	public String getBe01descr() {
		if (isLazy())
			loadLazy();
		return be01descr;
	}

	/**
	 * Seta o be01descr desta instância.
	 * @param be01descr o be01descr a ser atribuído
	 * @see String
	 */
	public void setBe01descr(String be01descr) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.be01descr, be01descr))
			informeAlteracao(5);
		this.be01descr = be01descr;
	}

	/**
	 * Obtém o be01clas desta instância.
	 * @return o be01clas
	 * @see String
	 */
	public String getBe01clas() {
		if (isLazy())
			loadLazy();
		return be01clas;
	}

	/**
	 * Seta o be01clas desta instância.
	 * @param be01clas o be01clas a ser atribuído
	 * @see String
	 */
	public void setBe01clas(String be01clas) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.be01clas, be01clas))
			informeAlteracao(6);
		this.be01clas = be01clas;
	}

	/**
	 * Obtém o be01detalhe desta instância.
	 * @return o be01detalhe
	 * @see String
	 */
	public String getBe01detalhe() {
		if (isLazy())
			loadLazy();
		return be01detalhe;
	}

	/**
	 * Seta o be01detalhe desta instância.
	 * @param be01detalhe o be01detalhe a ser atribuído
	 * @see String
	 */
	public void setBe01detalhe(String be01detalhe) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.be01detalhe, be01detalhe))
			informeAlteracao(7);
		this.be01detalhe = be01detalhe;
	}

	/**
	 * Obtém o be01preproc desta instância.
	 * @return o be01preproc
	 * @see String
	 */
	public String getBe01preproc() {
		if (isLazy())
			loadLazy();
		return be01preproc;
	}

	/**
	 * Seta o be01preproc desta instância.
	 * @param be01preproc o be01preproc a ser atribuído
	 * @see String
	 */
	public void setBe01preproc(String be01preproc) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.be01preproc, be01preproc))
			informeAlteracao(8);
		this.be01preproc = be01preproc;
	}

	/**
	 * Obtém o be01posproc desta instância.
	 * @return o be01posproc
	 * @see String
	 */
	public String getBe01posproc() {
		if (isLazy())
			loadLazy();
		return be01posproc;
	}

	/**
	 * Seta o be01posproc desta instância.
	 * @param be01posproc o be01posproc a ser atribuído
	 * @see String
	 */
	public void setBe01posproc(String be01posproc) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.be01posproc, be01posproc))
			informeAlteracao(9);
		this.be01posproc = be01posproc;
	}

	/**
	 * Obtém o be01exec desta instância.
	 * @return o be01exec
	 */
	public Integer getBe01exec() {
		if (isLazy())
			loadLazy();
		return be01exec;
	}

	/**
	 * Seta o be01exec desta instância.
	 * @param be01exec o be01exec a ser atribuído
	 */
	public void setBe01exec(Integer be01exec) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.be01exec, be01exec))
			informeAlteracao(10);
		this.be01exec = be01exec;
	}

	/**
	 * Obtém o be01tempo desta instância.
	 * @return o be01tempo
	 */
	public Integer getBe01tempo() {
		if (isLazy())
			loadLazy();
		return be01tempo;
	}

	/**
	 * Seta o be01tempo desta instância.
	 * @param be01tempo o be01tempo a ser atribuído
	 */
	public void setBe01tempo(Integer be01tempo) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.be01tempo, be01tempo))
			informeAlteracao(11);
		this.be01tempo = be01tempo;
	}

	/**
	 * Obtém o be01proc desta instância.
	 * @return o be01proc
	 * @see String
	 */
	public String getBe01proc() {
		if (isLazy())
			loadLazy();
		return be01proc;
	}

	/**
	 * Seta o be01proc desta instância.
	 * @param be01proc o be01proc a ser atribuído
	 * @see String
	 */
	public void setBe01proc(String be01proc) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.be01proc, be01proc))
			informeAlteracao(12);
		this.be01proc = be01proc;
	}

	/**
	 * Obtém o be01custovlr desta instância.
	 * @return o be01custovlr
	 */
	public Decimal getBe01custovlr() {
		if (isLazy())
			loadLazy();
		return be01custovlr;
	}

	/**
	 * Seta o be01custovlr desta instância.
	 * @param be01custovlr o be01custovlr a ser atribuído
	 */
	public void setBe01custovlr(Decimal be01custovlr) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.be01custovlr, be01custovlr))
			informeAlteracao(13);
		this.be01custovlr = be01custovlr;
	}

	/**
	 * Obtém o be01custotipo desta instância.
	 * @return o be01custotipo
	 */
	public Integer getBe01custotipo() {
		if (isLazy())
			loadLazy();
		return be01custotipo;
	}

	/**
	 * Seta o be01custotipo desta instância.
	 * @param be01custotipo o be01custotipo a ser atribuído
	 */
	public void setBe01custotipo(Integer be01custotipo) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.be01custotipo, be01custotipo))
			informeAlteracao(14);
		this.be01custotipo = be01custotipo;
	}

	/**
	 * Obtém o be01custodata desta instância.
	 * @return o be01custodata
	 * @see Date
	 */
	public Date getBe01custodata() {
		if (isLazy())
			loadLazy();
		return be01custodata;
	}

	/**
	 * Seta o be01custodata desta instância.
	 * @param be01custodata o be01custodata a ser atribuído
	 * @see Date
	 */
	public void setBe01custodata(Date be01custodata) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.be01custodata, be01custodata))
			informeAlteracao(15);
		this.be01custodata = be01custodata;
	}

	/**
	 * Obtém o be01med0 desta instância.
	 * @return o be01med0
	 */
	public Integer getBe01med0() {
		if (isLazy())
			loadLazy();
		return be01med0;
	}

	/**
	 * Seta o be01med0 desta instância.
	 * @param be01med0 o be01med0 a ser atribuído
	 */
	public void setBe01med0(Integer be01med0) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.be01med0, be01med0))
			informeAlteracao(16);
		this.be01med0 = be01med0;
	}

	/**
	 * Obtém o be01med1 desta instância.
	 * @return o be01med1
	 */
	public Integer getBe01med1() {
		if (isLazy())
			loadLazy();
		return be01med1;
	}

	/**
	 * Seta o be01med1 desta instância.
	 * @param be01med1 o be01med1 a ser atribuído
	 */
	public void setBe01med1(Integer be01med1) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.be01med1, be01med1))
			informeAlteracao(17);
		this.be01med1 = be01med1;
	}

	/**
	 * Obtém o be01med2 desta instância.
	 * @return o be01med2
	 */
	public Integer getBe01med2() {
		if (isLazy())
			loadLazy();
		return be01med2;
	}

	/**
	 * Seta o be01med2 desta instância.
	 * @param be01med2 o be01med2 a ser atribuído
	 */
	public void setBe01med2(Integer be01med2) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.be01med2, be01med2))
			informeAlteracao(18);
		this.be01med2 = be01med2;
	}

	/**
	 * Obtém o be01med3 desta instância.
	 * @return o be01med3
	 */
	public Integer getBe01med3() {
		if (isLazy())
			loadLazy();
		return be01med3;
	}

	/**
	 * Seta o be01med3 desta instância.
	 * @param be01med3 o be01med3 a ser atribuído
	 */
	public void setBe01med3(Integer be01med3) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.be01med3, be01med3))
			informeAlteracao(19);
		this.be01med3 = be01med3;
	}

	/**
	 * Obtém o be01med4 desta instância.
	 * @return o be01med4
	 */
	public Integer getBe01med4() {
		if (isLazy())
			loadLazy();
		return be01med4;
	}

	/**
	 * Seta o be01med4 desta instância.
	 * @param be01med4 o be01med4 a ser atribuído
	 */
	public void setBe01med4(Integer be01med4) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.be01med4, be01med4))
			informeAlteracao(20);
		this.be01med4 = be01med4;
	}

	/**
	 * Obtém o be01di desta instância.
	 * @return o be01di
	 * @see Date
	 */
	public Date getBe01di() {
		if (isLazy())
			loadLazy();
		return be01di;
	}

	/**
	 * Seta o be01di desta instância.
	 * @param be01di o be01di a ser atribuído
	 * @see Date
	 */
	public void setBe01di(Date be01di) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.be01di, be01di))
			informeAlteracao(21);
		this.be01di = be01di;
	}

	/**
	 * Obtém o be01du desta instância.
	 * @return o be01du
	 * @see String
	 */
	public String getBe01du() {
		if (isLazy())
			loadLazy();
		return be01du;
	}

	/**
	 * Seta o be01du desta instância.
	 * @param be01du o be01du a ser atribuído
	 * @see String
	 */
	public void setBe01du(String be01du) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.be01du, be01du))
			informeAlteracao(22);
		this.be01du = be01du;
	}

	/**
	 * Obtém o be01nv desta instância.
	 * @return o be01nv
	 */
	public Integer getBe01nv() {
		if (isLazy())
			loadLazy();
		return be01nv;
	}

	/**
	 * Seta o be01nv desta instância.
	 * @param be01nv o be01nv a ser atribuído
	 */
	public void setBe01nv(Integer be01nv) {
		if (isLazy())
			loadLazy();
		if ((getValorId() != null) && !isEquals(this.be01nv, be01nv))
			informeAlteracao(23);
		this.be01nv = be01nv;
	}

	/**
	 * Obtém o be011s desta instância.
	 * @return o be011s
	 * @see sam.vo.smr.Be011
	 */
	public Set<Be011> getBe011s() {
		if (isLazy())
			loadLazy();
		// On first access the sentinel is replaced by the children loaded for this id. After that,
		// the same set is returned.
		if (be011s instanceof EmptySet<?>) {
			EntidadeMultitecDAO entidadeVODAO = new EntidadeMultitecDAO();
			be011s = entidadeVODAO.getSetLazy(this, "be011serv", Be011.class);
		}
		return be011s;
	}

	/**
	 * Seta o be011s desta instância.
	 * @param be011s o be011s a ser atribuído
	 * @see sam.vo.smr.Be011
	 */
	public void setBe011s(Set<Be011> be011s) {
		// Assigning a set directly skips change tracking and does not set the parent on the
		// children it holds.
		this.be011s = be011s;
	}

	/**
	 * Adiciona um Be011 ao set be011s.
	 * @param be011
	 */
	public void addToBe011s(Be011 be011) {
		// A null child is ignored.
		if (be011 == null)
			return;		
		if (isLazy()) loadLazy();
		// A null set, for example one assigned through setBe011s, is replaced by an empty
		// PersistSet before the add.
		if(this.be011s == null)
			this.be011s = new PersistSet<>(Be011.class);
		if (this.be011s instanceof EmptySet<?>) {
			// While loadLazy is filling this instance, a fresh PersistSet is used instead of
			// querying, so populating children does not start another database load on this
			// record.
			if (inLoadLazy) {
				this.be011s = new PersistSet<>(Be011.class);
			} else {
				EntidadeMultitecDAO entidadeVODAO = new EntidadeMultitecDAO();
				this.be011s = entidadeVODAO.getSetLazy(this, "be011serv", Be011.class);
			}
		}
		// The parent is set on the child before it is added. If the child's hash depends on its
		// parent, it is already in its final state when the set stores it.
		be011.setBe01(this);
		this.be011s.add(be011);
	}

	/**
	 * Obtém o be012s desta instância.
	 * @return o be012s
	 * @see sam.vo.smr.Be012
	 */
	public Set<Be012> getBe012s() {
		if (isLazy())
			loadLazy();
		if (be012s instanceof EmptySet<?>) {
			EntidadeMultitecDAO entidadeVODAO = new EntidadeMultitecDAO();
			be012s = entidadeVODAO.getSetLazy(this, "be012serv", Be012.class);
		}
		return be012s;
	}

	/**
	 * Seta o be012s desta instância.
	 * @param be012s o be012s a ser atribuído
	 * @see sam.vo.smr.Be012
	 */
	public void setBe012s(Set<Be012> be012s) {
		this.be012s = be012s;
	}

	/**
	 * Adiciona um Be012 ao set be012s.
	 * @param be012
	 */
	public void addToBe012s(Be012 be012) {
		if (be012 == null)
			return;		
		if (isLazy()) loadLazy();
		if(this.be012s == null)
			this.be012s = new PersistSet<>(Be012.class);
		if (this.be012s instanceof EmptySet<?>) {
			if (inLoadLazy) {
				this.be012s = new PersistSet<>(Be012.class);
			} else {
				EntidadeMultitecDAO entidadeVODAO = new EntidadeMultitecDAO();
				this.be012s = entidadeVODAO.getSetLazy(this, "be012serv", Be012.class);
			}
		}
		be012.setBe01(this);
		this.be012s.add(be012);
	}

	/**
	 * Obtém o be013s desta instância.
	 * @return o be013s
	 * @see sam.vo.smr.Be013
	 */
	public Set<Be013> getBe013s() {
		if (isLazy())
			loadLazy();
		if (be013s instanceof EmptySet<?>) {
			EntidadeMultitecDAO entidadeVODAO = new EntidadeMultitecDAO();
			be013s = entidadeVODAO.getSetLazy(this, "be013serv", Be013.class);
		}
		return be013s;
	}

	/**
	 * Seta o be013s desta instância.
	 * @param be013s o be013s a ser atribuído
	 * @see sam.vo.smr.Be013
	 */
	public void setBe013s(Set<Be013> be013s) {
		this.be013s = be013s;
	}

	/**
	 * Adiciona um Be013 ao set be013s.
	 * @param be013
	 */
	public void addToBe013s(Be013 be013) {
		if (be013 == null)
			return;		
		if (isLazy()) loadLazy();
		if(this.be013s == null)
			this.be013s = new PersistSet<>(Be013.class);
		if (this.be013s instanceof EmptySet<?>) {
			if (inLoadLazy) {
				this.be013s = new PersistSet<>(Be013.class);
			} else {
				EntidadeMultitecDAO entidadeVODAO = new EntidadeMultitecDAO();
				this.be013s = entidadeVODAO.getSetLazy(this, "be013serv", Be013.class);
			}
		}
		be013.setBe01(this);
		this.be013s.add(be013);
	}

	/**
	 * Método responsável pela atribuição dos valores vindos da consulta aos atributos da instância.
	 * @param control o controle do resultado da consulta
	 * @param cursorIdx o indice do cursor
	 * @throws Exception
	 */
	@Override
	public void ormQueryCreate(IResultSetControl control, int cursorIdx) throws Exception {
		be01id = control.getLong(cursorIdx + 0);
		be01versao = control.getInteger(cursorIdx + 1);
		// Only the company id is read here. The Aa65 is created lazy, so its other fields are
		// fetched on first access.
		aa65 = new Aa65(control.getLong(cursorIdx + 2), true);
		be01codigo = control.getString(cursorIdx + 3);
		be01descr = control.getString(cursorIdx + 4);
		be01clas = control.getString(cursorIdx + 5);
		be01detalhe = control.getString(cursorIdx + 6);
		be01preproc = control.getString(cursorIdx + 7);
		be01posproc = control.getString(cursorIdx + 8);
		be01exec = control.getInteger(cursorIdx + 9);
		be01tempo = control.getInteger(cursorIdx + 10);
		be01proc = control.getString(cursorIdx + 11);
		be01custovlr = control.getDecimal(cursorIdx + 12);
		be01custotipo = control.getInteger(cursorIdx + 13);
		be01custodata = control.getDate(cursorIdx + 14);
		be01med0 = control.getInteger(cursorIdx + 15);
		be01med1 = control.getInteger(cursorIdx + 16);
		be01med2 = control.getInteger(cursorIdx + 17);
		be01med3 = control.getInteger(cursorIdx + 18);
		be01med4 = control.getInteger(cursorIdx + 19);
		be01di = control.getDate(cursorIdx + 20);
		be01du = control.getString(cursorIdx + 21);
		be01nv = control.getInteger(cursorIdx + 22);
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// Custom field values follow the fixed columns, in the order returned by
				// getCustomFields. That is the same order ormGetValores uses when writing them.
				setCustomFieldValue(customFields[i].getNome(), control.getObject(cursorIdx + 23 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Método utilizado para carregar os atributos da instância no modo "Lazy".
	 */
	private void loadLazy() {
		// The record is reloaded by id. If the id is null, the lookup can find nothing and the
		// load fails.
		try {
			EntidadeMultitecDAO entidadeVODAO = new EntidadeMultitecDAO();
			EntidadeMultitec entidadeVO = entidadeVODAO.getInstancia(this.getClass(), this.getValorId());
			if (entidadeVO == null) {
				// This exception is thrown inside the try block, so the catch below wraps it.
				// Callers see "Erro ao carregar registro Lazy." with this message as the cause.
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			ormDuplicarLazy(entidadeVO);
			// The flag is cleared only after a successful copy. If loading fails, the next access
			// tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Método responsável pela cópia dos atributos dos objetos lazy para a instância.
	 * @param entidadeVO
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidadeVO) {
		Be01 clone = (Be01)entidadeVO;
		be01id = clone.be01id;
		be01versao = clone.be01versao;
		// These are reference assignments. This instance and the loaded one share the same Aa65,
		// dates, Decimal and child sets.
		aa65 = clone.aa65;
		be01codigo = clone.be01codigo;
		be01descr = clone.be01descr;
		be01clas = clone.be01clas;
		be01detalhe = clone.be01detalhe;
		be01preproc = clone.be01preproc;
		be01posproc = clone.be01posproc;
		be01exec = clone.be01exec;
		be01tempo = clone.be01tempo;
		be01proc = clone.be01proc;
		be01custovlr = clone.be01custovlr;
		be01custotipo = clone.be01custotipo;
		be01custodata = clone.be01custodata;
		be01med0 = clone.be01med0;
		be01med1 = clone.be01med1;
		be01med2 = clone.be01med2;
		be01med3 = clone.be01med3;
		be01med4 = clone.be01med4;
		be01di = clone.be01di;
		be01du = clone.be01du;
		be01nv = clone.be01nv;
		be011s = clone.be011s;
		be012s = clone.be012s;
		be013s = clone.be013s;
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(), clone.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}

	}

	/**
	 * Método responsável pela escrita dos parametros no statement.
	 * Utilizado pelo persistencia de dados.
	 * @return o Object[] a ser gravado no banco de dados
	 * @see Object [ ]
	 */
	@Override
	public Object[] ormGetValores() {
		// The array length includes any custom fields, because ormGetPropriedades returns the
		// grouped array when custom fields exist.
		Object[] valores = new Object[ormGetPropriedades().length];
		// Each getter calls loadLazy if needed, so building the values loads a lazy record first.
		valores[0] = this.getBe01id();
		valores[1] = this.getBe01versao();
		// The foreign key column stores only the company id, not the entity.
		valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		valores[3] = this.getBe01codigo();
		valores[4] = this.getBe01descr();
		valores[5] = this.getBe01clas();
		valores[6] = this.getBe01detalhe();
		valores[7] = this.getBe01preproc();
		valores[8] = this.getBe01posproc();
		valores[9] = this.getBe01exec();
		valores[10] = this.getBe01tempo();
		valores[11] = this.getBe01proc();
		valores[12] = this.getBe01custovlr();
		valores[13] = this.getBe01custotipo();
		// Date columns are passed as java.sql.Date to match Types.DATE in propriedades.
		valores[14] = this.getBe01custodata() == null ? null : new java.sql.Date(this.getBe01custodata().getTime());
		valores[15] = this.getBe01med0();
		valores[16] = this.getBe01med1();
		valores[17] = this.getBe01med2();
		valores[18] = this.getBe01med3();
		valores[19] = this.getBe01med4();
		valores[20] = this.getBe01di() == null ? null : new java.sql.Date(this.getBe01di().getTime());
		valores[21] = this.getBe01du();
		valores[22] = this.getBe01nv();
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				valores[23 + i] = getCustomFieldValue(customFields[i].getNome());
		    }
		}
		return valores;
	}

	/**
	 * Método responsável por retornar o nome do campo Chave Primária
	 * @return String
	 */
	@Override
	public String getCampoId() {
		return "be01id";
	}

	/**
	 * Método responsável por retornar o valor da Chave Primária
	 * @return Long
	 */
	@Override
	public Long getValorId() {
		return this.be01id;
	}

	/**
	 * Método responsável por setar o valor da Chave Primária
	 */
	@Override
	public void ormSetValorId(Long id) {
		// The id is set directly, without going through change tracking.
		this.be01id = id;
	}
	
	/**
	 * Método responsável por retornar o nome do campo Versão
	 * @return String
	 */
	@Override
	public String ormGetCampoVersao() {
		return "be01versao";
	}

	/**
	 * Método responsável por setar o valor da Versão
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		// The version goes through the setter, so a version bump on a saved record is reported as
		// a change to field 2.
		setBe01versao(versao);
	}

	/**
	 * Método responsável por retornar o valor da Versão
	 * @return int
	 */
	@Override
	public int ormGetValorVersao() {
		// This unboxes be01versao and throws NullPointerException if it is null. The constructor
		// starts it at 1.
		return this.be01versao;
	}

	/**
	 * Obtém o propriedades desta instância.
	 * @return o propriedades
	 * @see PropriedadeVO
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When the class has custom fields, an array with those fields appended is returned
		// instead of the fixed one.
		if (super.getCustomFields(getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}

	/**
	 * Método responsável por retornar o valor do SEQUENCE da tabela
	 * @return String
	 */
	@Override
	public String ormGetSequenceName() {
		// This sequence supplies values for be01id.
		return "be_sequence";
	}

	/**
	 * Método responsável por retornar o indice do atributo no objeto.
	 * @param cursorIdx
	 * @return int
	 */
	@Override
	public int ormGetIndexId(int cursorIdx) {
		// The primary key is the first column of this entity's block in the result set.
		return 0 + cursorIdx;
	}

	/**
	 * Método responsável por criar todos os relacionamentos da classe.
	 * @return List<Relacionamento>
	 */
	private List<Relacionamento> criaRelacionamentos() {
		Relacionamento r = null;
		// The capacity of 4 covers the company join and the three child collections.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(4);
		try {
			r = new Relacionamento();
			r = new Relacionamento();
			r.setJoinName("aa65");
			r.setEntidadeDoParametro(new Aa65());
			r.setColunaObjeto("be01empresa");
			r.setColunaParametro("aa65id");
			// The setter is looked up by reflection with the parameter type Aa65Base. Renaming
			// setAa65 or changing its signature makes this throw at runtime, not at compile time.
			r.setMetodo(getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
			lista.add(r);
			r = new Relacionamento();
			r.setJoinName("be011s");
			r.setCascadeJoin(true);
			r.setEntidadeDoParametro(new Be011());
			r.setColunaObjeto("be01id");
			// be011serv is the column in the child table that holds this record's be01id.
			// getBe011s and addToBe011s use the same name.
			r.setColunaParametro("be011serv");
			// The add method is looked up using the runtime class of the child instance. It must
			// match the addToBe011s parameter type exactly.
			r.setMetodo(getClass().getMethod("addToBe011s", new Class[] { r.getEntidadeDoParametro().getClass() }));
			lista.add(r);
			r = new Relacionamento();
			r.setJoinName("be012s");
			r.setCascadeJoin(true);
			r.setEntidadeDoParametro(new Be012());
			r.setColunaObjeto("be01id");
			r.setColunaParametro("be012serv");
			r.setMetodo(getClass().getMethod("addToBe012s", new Class[] { r.getEntidadeDoParametro().getClass() }));
			lista.add(r);
			r = new Relacionamento();
			r.setJoinName("be013s");
			r.setCascadeJoin(true);
			r.setEntidadeDoParametro(new Be013());
			r.setColunaObjeto("be01id");
			r.setColunaParametro("be013serv");
			r.setMetodo(getClass().getMethod("addToBe013s", new Class[] { r.getEntidadeDoParametro().getClass() }));
			lista.add(r);
			// The list is wrapped as unmodifiable, so callers of ormGetAllRelacionamentos cannot
			// add or remove joins.
			lista = Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return lista;
	}

	/**
	 * Método responsável por retornar todos os relacionamentos da classe.
	 * @return List<Relacionamento>
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The relationships are built once per instance on first use, then reused.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * Obtém a lista de registros Cascades da classe.
	 * @return List<Collection>
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// The result holds only child sets that were loaded or added to. It is empty when none
		// were touched.
		List<Collection> cascades = new ArrayList<Collection>();
		if (!(be011s instanceof EmptySet<?>))
			cascades.add(be011s);
		if (!(be012s instanceof EmptySet<?>))
			cascades.add(be012s);
		if (!(be013s instanceof EmptySet<?>))
			cascades.add(be013s);
		return cascades;
	}

	/**
	 * Método responsável por retornar o relacionamento da classe com o nome informado.
	 * @return Relacionamento
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento rel : joins) {
			// Join names are matched without regard to case. Null is returned when no join
			// matches.
			if (rel.getJoinName().equalsIgnoreCase(joinName))
				return rel;
		}
		return null;
	}

	/**
	 * Método responsável por retornar os relacionamentos cascadeaveis da classe.
	 * @return List<Relacionamento>
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		// Only the child collections are marked cascade. The company join is never included.
		for (Relacionamento r : joins) {
			if (r.isCascadeJoin())
				lista.add(r);
		}
		return lista;
	}

	/**
	 * Método equals.
	 * @param obj o objeto a ser comparado
	 * @return boolean
	 */
	@Override
	public boolean equals(final Object obj) {
		// Equality uses the business key of company id plus be01codigo, not be01id. Two records
		// with different ids but the same key are equal.
		if (isLazy())
			loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Be01 other = (Be01)obj;
		if (aa65 == null) {
			// The other object's fields are read through getters, so a lazy other is loaded before
			// it is compared.
			if (other.getAa65() != null)
				return false;
		} else if (other.getAa65() == null)
			return false;
		else if (aa65.getValorId() == null) {
			if (other.getAa65().getValorId() != null)
				return false;
		} else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
			return false;
		if (be01codigo == null) {
			if (other.getBe01codigo() != null)
				return false;
		} else if (!be01codigo.equals(other.getBe01codigo()))
			return false;
		return true;
	}

	/**
	 * Método hashCode.
	 * @return int
	 */
	@Override
	public int hashCode() {
		if (isLazy())
			loadLazy();
		// The hash uses the same fields as equals so both stay consistent. For example, company id
		// 5 and code "A1" hash the string "5A1"; with both null, the hash is "".hashCode(), which
		// is 0.
		final StringBuffer strBuffer = new StringBuffer("");
		strBuffer.append(aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId());
		strBuffer.append(be01codigo == null ? "" : be01codigo);
		return strBuffer.toString().hashCode();
	}

	/**
	 * Método com as condicionais de validação da entidade.
	 * @throws ValidacaoCadastroException
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	/**
	 * Método responsável por fornecer descrição da entidade
	 */
	@Override
	public String toString() {
		if (isLazy())
			loadLazy();
		// The value index follows the order of propriedades, the same order used in ormGetValores.
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] values = this.ormGetValores();
		// Only the fixed propriedades are listed, so custom field values are not included in the
		// text even though ormGetValores returns them.
		for (PropriedadeVO prop : propriedades) {
			if (i != 0)
				sb.append(";");
			sb.append(prop.getNome()).append("=").append(values[i]);
			i++;
		}
		return sb.toString();
	}
}
