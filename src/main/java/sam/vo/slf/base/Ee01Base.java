package sam.vo.slf.base;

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
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa60Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.slf.Ee01;
import sam.vo.slf.Ee011;

public abstract class Ee01Base extends EntidadeMultitec {

	PropriedadeVO[] propriedades = { //
			new PropriedadeVO("ee01id", Types.BIGINT), //
			new PropriedadeVO("ee01versao", Types.INTEGER), //
			new PropriedadeVO("ee01empresa", Types.BIGINT), //
			new PropriedadeVO("ee01tipo", Types.INTEGER), //
			new PropriedadeVO("ee01ano", Types.INTEGER), //
			new PropriedadeVO("ee01mes", Types.INTEGER), //
			new PropriedadeVO("ee01uf", Types.BIGINT), //
			new PropriedadeVO("ee01apuracao", Types.INTEGER), //
			new PropriedadeVO("ee01debimp", Types.DOUBLE), //
			new PropriedadeVO("ee01outrosdeb", Types.DOUBLE), //
			new PropriedadeVO("ee01estcred", Types.DOUBLE), //
			new PropriedadeVO("ee01credimp", Types.DOUBLE), //
			new PropriedadeVO("ee01outroscred", Types.DOUBLE), //
			new PropriedadeVO("ee01estdeb", Types.DOUBLE), //
			new PropriedadeVO("ee01credant", Types.DOUBLE), //
			new PropriedadeVO("ee01deducoes", Types.DOUBLE), //
			new PropriedadeVO("ee01grnum", Types.VARCHAR), //
			new PropriedadeVO("ee01grdata", Types.DATE), //
			new PropriedadeVO("ee01grarrecad", Types.VARCHAR), //
			new PropriedadeVO("ee01gidata", Types.DATE), //
			new PropriedadeVO("ee01gilocal", Types.VARCHAR), //
			new PropriedadeVO("ee01obs", Types.VARCHAR), //
			new PropriedadeVO("ee01du", Types.VARCHAR), //
			new PropriedadeVO("ee01nv", Types.INTEGER) //
	};

	private List<Relacionamento> joins;

	/** Id */
	protected Long ee01id;

	/** Versão do registro */
	protected Integer ee01versao;

	/** Empresa */
	protected Aa65 aa65;

	/** Tipo */
	protected Integer ee01tipo;

	/** Ano */
	protected Integer ee01ano;

	/** Mês */
	protected Integer ee01mes;

	/** Uf */
	protected Aa60 aa60;

	/** Apuração */
	protected Integer ee01apuracao;

	/** Débito do imposto */
	protected Decimal ee01debimp;

	/** Outros débitos */
	protected Decimal ee01outrosdeb;

	/** Estornos de créditos */
	protected Decimal ee01estcred;

	/** Crédito do imposto */
	protected Decimal ee01credimp;

	/** Outros créditos */
	protected Decimal ee01outroscred;

	/** Estornos de débitos */
	protected Decimal ee01estdeb;

	/** Crédito do saldo anterior */
	protected Decimal ee01credant;

	/** Deduções */
	protected Decimal ee01deducoes;

	/** Nr */
	protected String ee01grnum;

	/** Data */
	protected Date ee01grdata;

	/** Arrecadação */
	protected String ee01grarrecad;

	/** Data */
	protected Date ee01gidata;

	/** Local */
	protected String ee01gilocal;

	/** Obs. */
	protected String ee01obs;

	/** Declaração única */
	protected String ee01du;

	/** Nível de visão */
	protected Integer ee01nv;

	/** Relacionamento com objeto(s) Ee011 */
	protected Set<Ee011> ee011s;

	/**
	 * Construtor.
	 * 
	 * @param ee01id
	 * @param isImutavel
	 */
	@SuppressWarnings("unchecked")
	public Ee01Base(Long ee01id, boolean isImutavel) {
		super(isImutavel);
		this.ee01id = ee01id;
		// New objects start at version 1.
		this.ee01versao = 1;
		// Starts the child set as EmptySet so getEe011s fetches children only when first asked.
		ee011s = new EmptySet<Ee011>();
	}

	/**
	 * Obtém o valor de ee01id
	 * 
	 * @return ee01id
	 */
	public Long getEe01id() {
		return ee01id;
	}

	/**
	 * Defini o valor de ee01id.
	 * 
	 * @param ee01id
	 */
	public void setEe01id(Long ee01id) {
		this.ee01id = ee01id;
	}

	/**
	 * Obtém o valor de ee01versao.
	 * 
	 * @return ee01versao
	 */
	public Integer getEe01versao() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01versao;
	}

	/**
	 * Defini o valor de ee01versao.
	 * 
	 * @param ee01versao
	 */
	public void setEe01versao(Integer ee01versao) {
		// Loading happens before the compare, so the old value used for change detection is the
		// stored one, not null.
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01versao, ee01versao)) {
			informeAlteracao(2);
		}
		this.ee01versao = ee01versao;
	}

	/**
	 * Obtém o valor de aa65.
	 * 
	 * @return aa65
	 */
	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return aa65;
	}

	/**
	 * Defini o valor de aa65.
	 * 
	 * @param aa65
	 */
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.aa65, aa65)) {
			informeAlteracao(3);
		}
		// The parameter is typed Aa65Base so the reflective join in criaRelacionamentos can find
		// it, but any object that is not an Aa65 fails here with ClassCastException.
		this.aa65 = (Aa65) aa65;
	}

	/**
	 * Obtém o valor de ee01tipo.
	 * 
	 * @return ee01tipo
	 */
	public Integer getEe01tipo() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01tipo;
	}

	/**
	 * Defini o valor de ee01tipo.
	 * 
	 * @param ee01tipo
	 */
	public void setEe01tipo(Integer ee01tipo) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01tipo, ee01tipo)) {
			informeAlteracao(4);
		}
		this.ee01tipo = ee01tipo;
	}

	/**
	 * Obtém o valor de ee01ano.
	 * 
	 * @return ee01ano
	 */
	public Integer getEe01ano() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01ano;
	}

	/**
	 * Defini o valor de ee01ano.
	 * 
	 * @param ee01ano
	 */
	public void setEe01ano(Integer ee01ano) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01ano, ee01ano)) {
			informeAlteracao(5);
		}
		this.ee01ano = ee01ano;
	}

	/**
	 * Obtém o valor de ee01mes.
	 * 
	 * @return ee01mes
	 */
	public Integer getEe01mes() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01mes;
	}

	/**
	 * Defini o valor de ee01mes.
	 * 
	 * @param ee01mes
	 */
	public void setEe01mes(Integer ee01mes) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01mes, ee01mes)) {
			informeAlteracao(6);
		}
		this.ee01mes = ee01mes;
	}

	/**
	 * Obtém o valor de aa60.
	 * 
	 * @return aa60
	 */
	public Aa60 getAa60() {
		if (isLazy()) {
			loadLazy();
		}
		return aa60;
	}

	/**
	 * Defini o valor de aa60.
	 * 
	 * @param aa60
	 */
	public void setAa60(Aa60Base aa60) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.aa60, aa60)) {
			informeAlteracao(7);
		}
		// Same as setAa65: the Aa60Base parameter must actually be an Aa60.
		this.aa60 = (Aa60) aa60;
	}

	/**
	 * Obtém o valor de ee01apuracao.
	 * 
	 * @return ee01apuracao
	 */
	public Integer getEe01apuracao() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01apuracao;
	}

	/**
	 * Defini o valor de ee01apuracao.
	 * 
	 * @param ee01apuracao
	 */
	public void setEe01apuracao(Integer ee01apuracao) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01apuracao, ee01apuracao)) {
			informeAlteracao(8);
		}
		this.ee01apuracao = ee01apuracao;
	}

	/**
	 * Obtém o valor de ee01debimp.
	 * 
	 * @return ee01debimp
	 */
	public Decimal getEe01debimp() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01debimp;
	}

	/**
	 * Defini o valor de ee01debimp.
	 * 
	 * @param ee01debimp
	 */
	public void setEe01debimp(Decimal ee01debimp) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01debimp, ee01debimp)) {
			informeAlteracao(9);
		}
		this.ee01debimp = ee01debimp;
	}

	/**
	 * Obtém o valor de ee01outrosdeb.
	 * 
	 * @return ee01outrosdeb
	 */
	public Decimal getEe01outrosdeb() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01outrosdeb;
	}

	/**
	 * Defini o valor de ee01outrosdeb.
	 * 
	 * @param ee01outrosdeb
	 */
	public void setEe01outrosdeb(Decimal ee01outrosdeb) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01outrosdeb, ee01outrosdeb)) {
			informeAlteracao(10);
		}
		this.ee01outrosdeb = ee01outrosdeb;
	}

	/**
	 * Obtém o valor de ee01estcred.
	 * 
	 * @return ee01estcred
	 */
	public Decimal getEe01estcred() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01estcred;
	}

	/**
	 * Defini o valor de ee01estcred.
	 * 
	 * @param ee01estcred
	 */
	public void setEe01estcred(Decimal ee01estcred) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01estcred, ee01estcred)) {
			informeAlteracao(11);
		}
		this.ee01estcred = ee01estcred;
	}

	/**
	 * Obtém o valor de ee01credimp.
	 * 
	 * @return ee01credimp
	 */
	public Decimal getEe01credimp() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01credimp;
	}

	/**
	 * Defini o valor de ee01credimp.
	 * 
	 * @param ee01credimp
	 */
	public void setEe01credimp(Decimal ee01credimp) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01credimp, ee01credimp)) {
			informeAlteracao(12);
		}
		this.ee01credimp = ee01credimp;
	}

	/**
	 * Obtém o valor de ee01outroscred.
	 * 
	 * @return ee01outroscred
	 */
	public Decimal getEe01outroscred() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01outroscred;
	}

	/**
	 * Defini o valor de ee01outroscred.
	 * 
	 * @param ee01outroscred
	 */
	public void setEe01outroscred(Decimal ee01outroscred) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01outroscred, ee01outroscred)) {
			informeAlteracao(13);
		}
		this.ee01outroscred = ee01outroscred;
	}

	/**
	 * Obtém o valor de ee01estdeb.
	 * 
	 * @return ee01estdeb
	 */
	public Decimal getEe01estdeb() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01estdeb;
	}

	/**
	 * Defini o valor de ee01estdeb.
	 * 
	 * @param ee01estdeb
	 */
	public void setEe01estdeb(Decimal ee01estdeb) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01estdeb, ee01estdeb)) {
			informeAlteracao(14);
		}
		this.ee01estdeb = ee01estdeb;
	}

	/**
	 * Obtém o valor de ee01credant.
	 * 
	 * @return ee01credant
	 */
	public Decimal getEe01credant() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01credant;
	}

	/**
	 * Defini o valor de ee01credant.
	 * 
	 * @param ee01credant
	 */
	public void setEe01credant(Decimal ee01credant) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01credant, ee01credant)) {
			informeAlteracao(15);
		}
		this.ee01credant = ee01credant;
	}

	/**
	 * Obtém o valor de ee01deducoes.
	 * 
	 * @return ee01deducoes
	 */
	public Decimal getEe01deducoes() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01deducoes;
	}

	/**
	 * Defini o valor de ee01deducoes.
	 * 
	 * @param ee01deducoes
	 */
	public void setEe01deducoes(Decimal ee01deducoes) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01deducoes, ee01deducoes)) {
			informeAlteracao(16);
		}
		this.ee01deducoes = ee01deducoes;
	}

	/**
	 * Obtém o valor de ee01grnum.
	 * 
	 * @return ee01grnum
	 */
	public String getEe01grnum() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01grnum;
	}

	/**
	 * Defini o valor de ee01grnum.
	 * 
	 * @param ee01grnum
	 */
	public void setEe01grnum(String ee01grnum) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01grnum, ee01grnum)) {
			informeAlteracao(17);
		}
		this.ee01grnum = ee01grnum;
	}

	/**
	 * Obtém o valor de ee01grdata.
	 * 
	 * @return ee01grdata
	 */
	public Date getEe01grdata() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01grdata;
	}

	/**
	 * Defini o valor de ee01grdata.
	 * 
	 * @param ee01grdata
	 */
	public void setEe01grdata(Date ee01grdata) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01grdata, ee01grdata)) {
			informeAlteracao(18);
		}
		this.ee01grdata = ee01grdata;
	}

	/**
	 * Obtém o valor de ee01grarrecad.
	 * 
	 * @return ee01grarrecad
	 */
	public String getEe01grarrecad() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01grarrecad;
	}

	/**
	 * Defini o valor de ee01grarrecad.
	 * 
	 * @param ee01grarrecad
	 */
	public void setEe01grarrecad(String ee01grarrecad) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01grarrecad, ee01grarrecad)) {
			informeAlteracao(19);
		}
		this.ee01grarrecad = ee01grarrecad;
	}

	/**
	 * Obtém o valor de ee01gidata.
	 * 
	 * @return ee01gidata
	 */
	public Date getEe01gidata() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01gidata;
	}

	/**
	 * Defini o valor de ee01gidata.
	 * 
	 * @param ee01gidata
	 */
	public void setEe01gidata(Date ee01gidata) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01gidata, ee01gidata)) {
			informeAlteracao(20);
		}
		this.ee01gidata = ee01gidata;
	}

	/**
	 * Obtém o valor de ee01gilocal.
	 * 
	 * @return ee01gilocal
	 */
	public String getEe01gilocal() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01gilocal;
	}

	/**
	 * Defini o valor de ee01gilocal.
	 * 
	 * @param ee01gilocal
	 */
	public void setEe01gilocal(String ee01gilocal) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01gilocal, ee01gilocal)) {
			informeAlteracao(21);
		}
		this.ee01gilocal = ee01gilocal;
	}

	/**
	 * Obtém o valor de ee01obs.
	 * 
	 * @return ee01obs
	 */
	public String getEe01obs() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01obs;
	}

	/**
	 * Defini o valor de ee01obs.
	 * 
	 * @param ee01obs
	 */
	public void setEe01obs(String ee01obs) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01obs, ee01obs)) {
			informeAlteracao(22);
		}
		this.ee01obs = ee01obs;
	}

	/**
	 * Obtém o valor de ee01du.
	 * 
	 * @return ee01du
	 */
	public String getEe01du() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01du;
	}

	/**
	 * Defini o valor de ee01du.
	 * 
	 * @param ee01du
	 */
	public void setEe01du(String ee01du) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01du, ee01du)) {
			informeAlteracao(23);
		}
		this.ee01du = ee01du;
	}

	/**
	 * Obtém o valor de ee01nv.
	 * 
	 * @return ee01nv
	 */
	public Integer getEe01nv() {
		if (isLazy()) {
			loadLazy();
		}
		return ee01nv;
	}

	/**
	 * Defini o valor de ee01nv.
	 * 
	 * @param ee01nv
	 */
	public void setEe01nv(Integer ee01nv) {
		if (isLazy()) {
			loadLazy();
		}
		// Gerando log
		if (getValorId() != null && !isEquals(this.ee01nv, ee01nv)) {
			informeAlteracao(24);
		}
		this.ee01nv = ee01nv;
	}

	/**
	 * Obtém o valor de ee011s.
	 * 
	 * @return ee011s
	 */
	@SuppressWarnings("unchecked")
	public Set<Ee011> getEe011s() {
		if (isLazy()) {
			loadLazy();
		}
		// EmptySet marks a child set not yet fetched. The first call replaces it with the set
		// loaded through the ee011apur column, so later calls reuse that set.
		if (ee011s instanceof EmptySet) {
			EntidadeMultitecDAO entidadeMultitecDAO = new EntidadeMultitecDAO();
			ee011s = entidadeMultitecDAO.getSetLazy(this, "ee011apur", Ee011.class);
		}
		return ee011s;
	}

	/**
	 * Defini o valor de ee011s.
	 * 
	 * @param ee011s
	 */
	public void setEe011s(Set<Ee011> ee011s) {
		// Assigning directly skips lazy loading and change logging; passing an EmptySet makes the
		// next getEe011s fetch from the database again.
		this.ee011s = ee011s;
	}

	/**
	 * Adiciona um objeto do tipo Ee011 ao Set ee011s.
	 * 
	 * @param obj
	 */
	@SuppressWarnings("unchecked")
	public void addToEe011s(Ee011 obj) {
		// Null children are ignored silently.
		if (obj == null) {
			return;
		}
		if (isLazy()) loadLazy();
		if (ee011s == null) {
			ee011s = new PersistSet<Ee011>(Ee011.class);
		}
		// Verifica se está LazyLoad
		if (ee011s instanceof EmptySet) {
			if (inLoadLazy) {
				ee011s = new PersistSet<Ee011>(Ee011.class);
			} else {
				EntidadeMultitecDAO entidadeMultitecDAO = new EntidadeMultitecDAO();
				ee011s = entidadeMultitecDAO.getSetLazy(this, "ee011apur", Ee011.class);
			}
		}
		// The back reference is set before adding, so the child carries this parent when the
		// cascade saves it.
		obj.setEe01(this);
		this.ee011s.add(obj);
	}

	/**
	 * Método de criação de novos objetos Ee01 para métodos de Query
	 * 
	 * @param rsc
	 * @param start
	 * @throws Exception
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rsc, int start) throws Exception {
		// Columns are read by position: offset start+N must match index N of propriedades and of
		// ormGetValores. Reordering either array without the others shifts every value into the
		// wrong field.
		ee01id = rsc.getLong(start + 0);
		ee01versao = rsc.getInteger(start + 1);
		// aa65 is always built, even when the column is null, while aa60 becomes null on a null
		// column. The second flag marks the referenced object as lazy, so its own fields load on
		// first getter call.
		aa65 = new Aa65(rsc.getLong(start + 2), true);
		ee01tipo = rsc.getInteger(start + 3);
		ee01ano = rsc.getInteger(start + 4);
		ee01mes = rsc.getInteger(start + 5);
		// The null check keeps a lazy Aa60 with a null id from being created; equals and hashCode
		// then treat the missing UF as null rather than as an empty reference.
		aa60 = (rsc.getLong(start + 6) == null ? null : new Aa60(rsc.getLong(start + 6), true));
		ee01apuracao = rsc.getInteger(start + 7);
		ee01debimp = rsc.getDecimal(start + 8);
		ee01outrosdeb = rsc.getDecimal(start + 9);
		ee01estcred = rsc.getDecimal(start + 10);
		ee01credimp = rsc.getDecimal(start + 11);
		ee01outroscred = rsc.getDecimal(start + 12);
		ee01estdeb = rsc.getDecimal(start + 13);
		ee01credant = rsc.getDecimal(start + 14);
		ee01deducoes = rsc.getDecimal(start + 15);
		ee01grnum = rsc.getString(start + 16);
		ee01grdata = rsc.getDate(start + 17);
		ee01grarrecad = rsc.getString(start + 18);
		ee01gidata = rsc.getDate(start + 19);
		ee01gilocal = rsc.getString(start + 20);
		ee01obs = rsc.getString(start + 21);
		ee01du = rsc.getString(start + 22);
		ee01nv = rsc.getInteger(start + 23);

		// Preenche campos customizados
		PropriedadeCustom[] propCusts = super.getCustomFields(getClass());
		if (propCusts != null) {
			for (int i = 0; i < propCusts.length; i++) {
				// Custom fields follow the 24 fixed columns, so the first custom value is at
				// start+24, the second at start+25, in the order getCustomFields returns them.
				setCustomFieldValue(propCusts[i].getNome(), rsc.getObject(start + 24 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Método para carregar dados de objeto que ainda não foi carregado.
	 */
	private void loadLazy() {
		// Replaces every field with the stored row. Any exception, including the missing-row case,
		// is rethrown wrapped in MultitecRuntimeException.
		try {
			EntidadeMultitecDAO entidadeMultitecDAO = new EntidadeMultitecDAO();
			EntidadeMultitec entidadeMultitec = entidadeMultitecDAO.getInstancia(getClass(), getValorId());
			if (entidadeMultitec == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName()
						+ " Id: " + getValorId() + "");
			}
			// All fields, including ee011s, are taken from the loaded instance, so the child set
			// is shared with it rather than copied.
			ormDuplicarLazy(entidadeMultitec);
			// Cleared only after the copy succeeds, so a failed load leaves the object lazy and
			// the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec vo) {
		Ee01 obj = (Ee01) vo;
		ee01id = obj.ee01id;
		ee01versao = obj.ee01versao;
		aa65 = obj.aa65;
		ee01tipo = obj.ee01tipo;
		ee01ano = obj.ee01ano;
		ee01mes = obj.ee01mes;
		aa60 = obj.aa60;
		ee01apuracao = obj.ee01apuracao;
		ee01debimp = obj.ee01debimp;
		ee01outrosdeb = obj.ee01outrosdeb;
		ee01estcred = obj.ee01estcred;
		ee01credimp = obj.ee01credimp;
		ee01outroscred = obj.ee01outroscred;
		ee01estdeb = obj.ee01estdeb;
		ee01credant = obj.ee01credant;
		ee01deducoes = obj.ee01deducoes;
		ee01grnum = obj.ee01grnum;
		ee01grdata = obj.ee01grdata;
		ee01grarrecad = obj.ee01grarrecad;
		ee01gidata = obj.ee01gidata;
		ee01gilocal = obj.ee01gilocal;
		ee01obs = obj.ee01obs;
		ee01du = obj.ee01du;
		ee01nv = obj.ee01nv;
		ee011s = obj.ee011s;

		// Preenche campos customizados
		PropriedadeCustom[] propCusts = super.getCustomFields(getClass());
		if (propCusts != null) {
			for (int i = 0; i < propCusts.length; i++) {
				// Each custom field value is written back through setCustomFieldValue with false,
				// the same flag used when filling from a query.
				setCustomFieldValue(propCusts[i].getNome(), obj.getCustomFieldValue(propCusts[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getEe01id();
		valores[1] = getEe01versao();
		valores[2] = getAa65() == null ? null : getAa65().getValorId();
		valores[3] = getEe01tipo();
		valores[4] = getEe01ano();
		valores[5] = getEe01mes();
		valores[6] = getAa60() == null ? null : getAa60().getValorId();
		valores[7] = getEe01apuracao();
		valores[8] = getEe01debimp();
		valores[9] = getEe01outrosdeb();
		valores[10] = getEe01estcred();
		valores[11] = getEe01credimp();
		valores[12] = getEe01outroscred();
		valores[13] = getEe01estdeb();
		valores[14] = getEe01credant();
		valores[15] = getEe01deducoes();
		valores[16] = getEe01grnum();
		valores[17] = getEe01grdata() == null ? null : new java.sql.Date(getEe01grdata().getTime());
		valores[18] = getEe01grarrecad();
		valores[19] = getEe01gidata() == null ? null : new java.sql.Date(getEe01gidata().getTime());
		valores[20] = getEe01gilocal();
		valores[21] = getEe01obs();
		valores[22] = getEe01du();
		valores[23] = getEe01nv();

		// Preenche campos customizados
		PropriedadeCustom[] propCusts = super.getCustomFields(getClass());
		if (propCusts != null) {
			for (int i = 0; i < propCusts.length; i++) {
				// Custom values go after the 24 fixed slots. With 2 custom fields the array from
				// ormGetPropriedades must have length 26, which holds only when
				// criaPropriedadesAgrupadas appends them.
				valores[24 + i] = getCustomFieldValue(propCusts[i].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "ee01id";
	}

	@Override
	public Long getValorId() {
		return ee01id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		this.ee01id = valor;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ee01versao";
	}

	@Override
	public void ormSetValorVersao(int valor) {
		// Goes through the setter, so a version change on a saved record is also reported as an
		// alteration.
		this.setEe01versao(valor);
	}

	@Override
	public int ormGetValorVersao() {
		// Unboxes the field, so a null version throws NullPointerException. It also reads the
		// field without triggering lazy loading.
		return this.ee01versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, a grouped array is built on every call; otherwise the shared
		// fixed array is returned, so callers must not modify it.
		if (super.getCustomFields(getClass()) != null) {
			// Trata os customFields para serem realocados
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ee_sequence";
	}

	@Override
	public int ormGetIndexId(int fromIndex) {
		// The id is the first column, so its index is simply the offset.
		return (0 + fromIndex);
	}

	/**
	 * Cria o objeto relacionamentos.
	 * 
	 * @return List
	 */
	private List<Relacionamento> criaRelacionamentos() {
		// The join list is built once and cached in joins by the callers below. It is
		// unmodifiable, so the relation setup cannot change after creation.
		List<Relacionamento> lstJoins = new ArrayList<Relacionamento>(3);
		try {
			Relacionamento join = new Relacionamento();

			// aa65
			join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("ee01empresa");
			join.setColunaParametro("aa65id");
			join.setMetodo(getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
			lstJoins.add(join);

			// aa60
			join = new Relacionamento();
			join.setJoinName("aa60");
			join.setEntidadeDoParametro(new Aa60());
			join.setColunaObjeto("ee01uf");
			join.setColunaParametro("aa60id");
			join.setMetodo(getClass().getMethod("setAa60", new Class[] { Aa60Base.class }));
			lstJoins.add(join);

			// ee011s
			join = new Relacionamento();
			join.setJoinName("ee011s");
			// Only the ee011s join cascades, so saving this record also processes its children
			// while aa65 and aa60 are only referenced.
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ee011());
			join.setColunaObjeto("ee01id");
			join.setColunaParametro("ee011apur");
			// The parameter type comes from the actual Ee011 instance, which must match the
			// addToEe011s signature, or getMethod fails and the whole list cannot be built.
			join.setMetodo(getClass().getMethod("addToEe011s", new Class[] { join.getEntidadeDoParametro().getClass() }));
			lstJoins.add(join);

		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return Collections.unmodifiableList(lstJoins);
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> lstColCascade = new ArrayList<Collection>();
		// An unfetched EmptySet is left out, so cascade never touches children that were never
		// loaded.
		if (ee011s instanceof EmptySet == false) {
			lstColCascade.add(ee011s);
		}
		return lstColCascade;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {

		if (joins == null) {
			joins = criaRelacionamentos();
		}

		for (Relacionamento join : joins) {
			// Names are matched ignoring case; an unknown name returns null.
			if (join.getJoinName().equalsIgnoreCase(name)) {
				return join;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {

		if (joins == null) {
			joins = criaRelacionamentos();
		}

		List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();
		for (Relacionamento join : joins) {
			if (join.isCascadeJoin()) {
				joinsCascade.add(join);
			}
		}
		return joinsCascade;
	}

	/**
	 * Equality uses only the fields that identify a period record: company, type, year, month, UF
	 * and apuration. The id, amounts and dates are ignored, so two rows for the same period are
	 * equal.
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

		Ee01 other = (Ee01) obj;

		// References are compared by their ids only, and two references that both have null ids
		// are equal.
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

		if (ee01tipo == null) {
			if (other.getEe01tipo() != null) {
				return false;
			}
		} else if (!ee01tipo.equals(other.getEe01tipo())) {
			return false;
		}

		if (ee01ano == null) {
			if (other.getEe01ano() != null) {
				return false;
			}
		} else if (!ee01ano.equals(other.getEe01ano())) {
			return false;
		}

		if (ee01mes == null) {
			if (other.getEe01mes() != null) {
				return false;
			}
		} else if (!ee01mes.equals(other.getEe01mes())) {
			return false;
		}

		if (aa60 == null) {
			if (other.getAa60() != null) {
				return false;
			}
		} else {
			if (other.getAa60() == null) {
				return false;
			}
			if (aa60.getValorId() == null) {
				if (other.getAa60().getValorId() != null) {
					return false;
				}
			} else if (!aa60.getValorId().equals(other.getAa60().getValorId())) {
				return false;
			}
		}

		if (ee01apuracao == null) {
			if (other.getEe01apuracao() != null) {
				return false;
			}
		} else if (!ee01apuracao.equals(other.getEe01apuracao())) {
			return false;
		}

		return true;
	}

	/**
	 * Builds the hash from the same fields equals compares, joined without separators. For
	 * example, company 1 with type 23 and company 12 with type 3 give the same text, so they
	 * collide, though equals still tells them apart.
	 */
	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer buffer = new StringBuffer("");
		// A null reference and a reference with a null id both add nothing, matching how equals
		// treats them.
		buffer.append(aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId());
		buffer.append(ee01tipo == null ? "" : ee01tipo);
		buffer.append(ee01ano == null ? "" : ee01ano);
		buffer.append(ee01mes == null ? "" : ee01mes);
		buffer.append(aa60 == null || aa60.getValorId() == null ? "" : aa60.getValorId());
		buffer.append(ee01apuracao == null ? "" : ee01apuracao);
		return buffer.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		// Iterates the fixed propriedades only, so custom fields are left out of the text even
		// though ormGetValores includes them.
		for (PropriedadeVO prop : propriedades) {
			if (i != 0) {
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
