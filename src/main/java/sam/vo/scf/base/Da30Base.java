/*
 * Maps one table row of 34 fixed columns, plus any custom fields, onto typed fields, and loads
 * that row lazily. An instance built with lazy set to true holds only its id; the first getter or
 * tracked setter call runs loadLazy, which fetches the whole row through EntidadeMultitecDAO and
 * copies it in with ormDuplicarLazy. Tracked setters report a change by column position, and only
 * once the row has an id. ormQueryCreate, ormGetValores and toString all walk the columns in the
 * order of propriedades. The four child sets start as EmptySet markers and are swapped for loaded
 * sets on first read or add. Join metadata is built reflectively once and cached in joins.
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
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab36;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab18Base;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab36Base;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.scf.Da30;
import sam.vo.scf.Da301;
import sam.vo.scf.Da302;
import sam.vo.scf.Da303;
import sam.vo.scf.Da304;

/**
 * Contrato
 * 
 */
public abstract class Da30Base extends EntidadeMultitec {

	/**
	 * Column descriptors in mapping order; position i matches offset indice + i in ormQueryCreate,
	 * valores[i] in ormGetValores and informeAlteracao(i + 1) in the tracked setters, so inserting
	 * or moving an entry shifts all three. Several column names differ from their field names
	 * (da30empresa holds aa65, da30clas and da30status both hold Ab19, da30ent ab80, da30un ab36,
	 * da30item ab50, da30pcd ab18); criaRelacionamentos pairs them up.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("da30id", Types.BIGINT),
			new PropriedadeVO("da30versao", Types.INTEGER),
			new PropriedadeVO("da30empresa", Types.BIGINT),
			new PropriedadeVO("da30codigo", Types.VARCHAR),
			new PropriedadeVO("da30tipo", Types.INTEGER),
			new PropriedadeVO("da30clas", Types.BIGINT),
			new PropriedadeVO("da30status", Types.BIGINT),
			new PropriedadeVO("da30ent", Types.BIGINT),
			new PropriedadeVO("da30un", Types.BIGINT),
			new PropriedadeVO("da30data", Types.DATE),
			new PropriedadeVO("da30dtass", Types.DATE),
			new PropriedadeVO("da30dti", Types.DATE),
			new PropriedadeVO("da30dtf", Types.DATE),
			new PropriedadeVO("da30dias", Types.INTEGER),
			new PropriedadeVO("da30resenha", Types.VARCHAR),
			new PropriedadeVO("da30diasres", Types.INTEGER),
			new PropriedadeVO("da30dtres", Types.DATE),
			new PropriedadeVO("da30motres", Types.VARCHAR),
			new PropriedadeVO("da30renovacao", Types.VARCHAR),
			new PropriedadeVO("da30reajuste", Types.VARCHAR),
			new PropriedadeVO("da30mesreaj", Types.INTEGER),
			new PropriedadeVO("da30valor", Types.DOUBLE),
			new PropriedadeVO("da30total", Types.DOUBLE),
			new PropriedadeVO("da30dtinifat", Types.DATE),
			new PropriedadeVO("da30item", Types.BIGINT),
			new PropriedadeVO("da30pcd", Types.BIGINT),
			new PropriedadeVO("da30arquivo", Types.VARCHAR),
			new PropriedadeVO("da30anexo", Types.VARCHAR),
			new PropriedadeVO("da30diavcto", Types.VARCHAR),
			new PropriedadeVO("da30mesvcto", Types.VARCHAR),
			new PropriedadeVO("da30semvcto", Types.VARCHAR),
			new PropriedadeVO("da30obs", Types.VARCHAR),
			new PropriedadeVO("da30du", Types.VARCHAR),
			new PropriedadeVO("da30nv", Types.INTEGER) };

	/**
	 * Relationship list cached per instance; it stays null until ormGetAllRelacionamentos,
	 * ormGetRelacionamentoByName or ormGetRelacionamentosCascade first builds it.
	 */
	private List<Relacionamento> joins;

	protected Long da30id;
	protected Integer da30versao;
	/**
	 * Foreign-key columns are held as related objects; ormGetValores writes only their
	 * getValorId(), and ormQueryCreate fills them with instances built with lazy set to true that
	 * carry just the key.
	 */
	protected Aa65 aa65;
	protected String da30codigo;
	protected Integer da30tipo;
	protected Ab19 ab19ByDa30clas;
	protected Ab19 ab19ByDa30status;
	protected Ab80 ab80;
	protected Ab36 ab36;
	protected Date da30data;
	protected Date da30dtass;
	protected Date da30dti;
	protected Date da30dtf;
	protected Integer da30dias;
	protected String da30resenha;
	protected Integer da30diasres;
	protected Date da30dtres;
	protected String da30motres;
	protected String da30renovacao;
	protected String da30reajuste;
	protected Integer da30mesreaj;
	/**
	 * Declared as Types.DOUBLE in propriedades but read with getDecimal and written back as
	 * Decimal objects.
	 */
	protected Decimal da30valor;
	protected Decimal da30total;
	protected Date da30dtinifat;
	protected Ab50 ab50;
	protected Ab18 ab18;
	protected String da30arquivo;
	protected String da30anexo;
	protected String da30diavcto;
	protected String da30mesvcto;
	protected String da30semvcto;
	protected String da30obs;
	protected String da30du;
	protected Integer da30nv;

	/**
	 * Child collections. EmptySet marks a set that has not been fetched yet: getters and addTo
	 * methods replace it, and ormGetRegistrosCascade skips it.
	 */
	protected Set<Da301> da301s;
	protected Set<Da302> da302s;
	protected Set<Da303> da303s;
	protected Set<Da304> da304s;

	/**
	 * A new instance starts at version 1 with unfetched child sets; when lazy is true, every other
	 * field stays empty until loadLazy fills it.
	 */
	public Da30Base(Long id, boolean lazy) {
		super(lazy);
		this.da30id = id;
		this.da30versao = 1;
		this.da301s = new EmptySet<Da301>();
		this.da302s = new EmptySet<Da302>();
		this.da303s = new EmptySet<Da303>();
		this.da304s = new EmptySet<Da304>();
	}

	/**
	 * Reads the id without calling loadLazy, because the id is all a lazy instance holds and
	 * loadLazy needs it to find the row.
	 */
	public Long getDa30id() {
		return da30id;
	}

	public void setDa30id(Long da30id) {
		this.da30id = da30id;
	}

	/**
	 * Versao
	 */
	public Integer getDa30versao() {
		// Loading first keeps a lazy instance from returning the constructor default of 1 instead
		// of the stored version.
		if(isLazy()) loadLazy();
		return da30versao;
	}

	/**
	 * Versao
	 */
	public void setDa30versao(Integer da30versao) {
		// Loading before assigning matters: while the instance is still lazy, a later loadLazy
		// would copy the stored row over any value set here. A change is reported only when the
		// row already has an id and isEquals finds a difference; the 2 is da30versao's position in
		// propriedades plus one.
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30versao, da30versao))
			informeAlteracao(2);
		this.da30versao = da30versao;
	}

	public Aa65 getAa65() {
		if(isLazy()) loadLazy();
		return aa65;
	}

	/**
	 * The argument is compared before the cast; anything that is not an Aa65 throws
	 * ClassCastException on assignment. Change number 3 is the da30empresa column.
	 */
	public void setAa65(Aa65Base aa65Base) {
		if(isLazy()) loadLazy();
		if (null != getValorId()
				&& !isEquals(aa65, aa65Base))
			informeAlteracao(3);
		this.aa65 = (Aa65) aa65Base;
	}

	/**
	 * Codigo
	 */
	public String getDa30codigo() {
		if(isLazy()) loadLazy();
		return da30codigo;
	}

	/**
	 * Codigo
	 */
	public void setDa30codigo(String da30codigo) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30codigo, da30codigo))
			informeAlteracao(4);
		this.da30codigo = da30codigo;
	}

	/**
	 * Tipo
	 */
	public Integer getDa30tipo() {
		if(isLazy()) loadLazy();
		return da30tipo;
	}

	/**
	 * Tipo
	 */
	public void setDa30tipo(Integer da30tipo) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30tipo, da30tipo))
			informeAlteracao(5);
		this.da30tipo = da30tipo;
	}

	/**
	 * Same related type as the next pair, told apart only by column: da30clas reports change 6 and
	 * da30status reports change 7.
	 */
	public Ab19 getAb19ByDa30clas() {
		if(isLazy()) loadLazy();
		return ab19ByDa30clas;
	}

	public void setAb19ByDa30clas(Ab19Base ab19Base) {
		if(isLazy()) loadLazy();
		if (null != getValorId()
				&& !isEquals(ab19ByDa30clas, ab19Base))
			informeAlteracao(6);
		this.ab19ByDa30clas = (Ab19) ab19Base;
	}

	public Ab19 getAb19ByDa30status() {
		if(isLazy()) loadLazy();
		return ab19ByDa30status;
	}

	public void setAb19ByDa30status(Ab19Base ab19Base) {
		if(isLazy()) loadLazy();
		if (null != getValorId()
				&& !isEquals(ab19ByDa30status, ab19Base))
			informeAlteracao(7);
		this.ab19ByDa30status = (Ab19) ab19Base;
	}

	public Ab80 getAb80() {
		if(isLazy()) loadLazy();
		return ab80;
	}

	public void setAb80(Ab80Base ab80Base) {
		if(isLazy()) loadLazy();
		if (null != getValorId()
				&& !isEquals(ab80, ab80Base))
			informeAlteracao(8);
		this.ab80 = (Ab80) ab80Base;
	}

	public Ab36 getAb36() {
		if(isLazy()) loadLazy();
		return ab36;
	}

	public void setAb36(Ab36Base ab36Base) {
		if(isLazy()) loadLazy();
		if (null != getValorId()
				&& !isEquals(ab36, ab36Base))
			informeAlteracao(9);
		this.ab36 = (Ab36) ab36Base;
	}

	/**
	 * Data
	 */
	public Date getDa30data() {
		if(isLazy()) loadLazy();
		return da30data;
	}

	/**
	 * Data
	 */
	public void setDa30data(Date da30data) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30data, da30data))
			informeAlteracao(10);
		this.da30data = da30data;
	}

	/**
	 * Data Assinatura
	 */
	public Date getDa30dtass() {
		if(isLazy()) loadLazy();
		return da30dtass;
	}

	/**
	 * Data Assinatura
	 */
	public void setDa30dtass(Date da30dtass) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30dtass, da30dtass))
			informeAlteracao(11);
		this.da30dtass = da30dtass;
	}

	/**
	 * Data Inicial
	 */
	public Date getDa30dti() {
		if(isLazy()) loadLazy();
		return da30dti;
	}

	/**
	 * Data Inicial
	 */
	public void setDa30dti(Date da30dti) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30dti, da30dti))
			informeAlteracao(12);
		this.da30dti = da30dti;
	}

	/**
	 * Data Final
	 */
	public Date getDa30dtf() {
		if(isLazy()) loadLazy();
		return da30dtf;
	}

	/**
	 * Data Final
	 */
	public void setDa30dtf(Date da30dtf) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30dtf, da30dtf))
			informeAlteracao(13);
		this.da30dtf = da30dtf;
	}

	/**
	 * Dias
	 */
	public Integer getDa30dias() {
		if(isLazy()) loadLazy();
		return da30dias;
	}

	/**
	 * Dias
	 */
	public void setDa30dias(Integer da30dias) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30dias, da30dias))
			informeAlteracao(14);
		this.da30dias = da30dias;
	}

	/**
	 * Resenha
	 */
	public String getDa30resenha() {
		if(isLazy()) loadLazy();
		return da30resenha;
	}

	/**
	 * Resenha
	 */
	public void setDa30resenha(String da30resenha) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30resenha, da30resenha))
			informeAlteracao(15);
		this.da30resenha = da30resenha;
	}

	/**
	 * Dias de resenha
	 */
	public Integer getDa30diasres() {
		if(isLazy()) loadLazy();
		return da30diasres;
	}

	/**
	 * Dias de resenha
	 */
	public void setDa30diasres(Integer da30diasres) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30diasres, da30diasres))
			informeAlteracao(16);
		this.da30diasres = da30diasres;
	}

	/**
	 * Dt Resenha
	 */
	public Date getDa30dtres() {
		if(isLazy()) loadLazy();
		return da30dtres;
	}

	/**
	 * Dt Resenha
	 */
	public void setDa30dtres(Date da30dtres) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30dtres, da30dtres))
			informeAlteracao(17);
		this.da30dtres = da30dtres;
	}

	/**
	 * Motivo Resenha
	 */
	public String getDa30motres() {
		if(isLazy()) loadLazy();
		return da30motres;
	}

	/**
	 * Motivo Resenha
	 */
	public void setDa30motres(String da30motres) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30motres, da30motres))
			informeAlteracao(18);
		this.da30motres = da30motres;
	}

	/**
	 * Renovacao
	 */
	public String getDa30renovacao() {
		if(isLazy()) loadLazy();
		return da30renovacao;
	}

	/**
	 * Renovacao
	 */
	public void setDa30renovacao(String da30renovacao) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30renovacao, da30renovacao))
			informeAlteracao(19);
		this.da30renovacao = da30renovacao;
	}

	/**
	 * Reajuste
	 */
	public String getDa30reajuste() {
		if(isLazy()) loadLazy();
		return da30reajuste;
	}

	/**
	 * Reajuste
	 */
	public void setDa30reajuste(String da30reajuste) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30reajuste, da30reajuste))
			informeAlteracao(20);
		this.da30reajuste = da30reajuste;
	}

	/**
	 * Mês Reajuste
	 */
	public Integer getDa30mesreaj() {
		if(isLazy()) loadLazy();
		return da30mesreaj;
	}

	/**
	 * Mês Reajuste
	 */
	public void setDa30mesreaj(Integer da30mesreaj) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30mesreaj, da30mesreaj))
			informeAlteracao(21);
		this.da30mesreaj = da30mesreaj;
	}

	/**
	 * Valor
	 */
	public Decimal getDa30valor() {
		if(isLazy()) loadLazy();
		return da30valor;
	}

	/**
	 * Valor
	 */
	public void setDa30valor(Decimal da30valor) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30valor, da30valor))
			informeAlteracao(22);
		this.da30valor = da30valor;
	}

	/**
	 * Valor Total
	 */
	public Decimal getDa30total() {
		if(isLazy()) loadLazy();
		return da30total;
	}

	/**
	 * Valor Total
	 */
	public void setDa30total(Decimal da30total) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30total, da30total))
			informeAlteracao(23);
		this.da30total = da30total;
	}

	/**
	 * Início Faturamento
	 */
	public Date getDa30dtinifat() {
		if(isLazy()) loadLazy();
		return da30dtinifat;
	}

	/**
	 * Início Faturamento
	 */
	public void setDa30dtinifat(Date da30dtinifat) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30dtinifat, da30dtinifat))
			informeAlteracao(24);
		this.da30dtinifat = da30dtinifat;
	}

	public Ab50 getAb50() {
		if(isLazy()) loadLazy();
		return ab50;
	}

	public void setAb50(Ab50Base ab50Base) {
		if(isLazy()) loadLazy();
		if (null != getValorId()
				&& !isEquals(ab50, ab50Base))
			informeAlteracao(25);
		this.ab50 = (Ab50) ab50Base;
	}

	public Ab18 getAb18() {
		if(isLazy()) loadLazy();
		return ab18;
	}

	public void setAb18(Ab18Base ab18Base) {
		if(isLazy()) loadLazy();
		if (null != getValorId()
				&& !isEquals(ab18, ab18Base))
			informeAlteracao(26);
		this.ab18 = (Ab18) ab18Base;
	}

	/**
	 * Arquivo
	 */
	public String getDa30arquivo() {
		if(isLazy()) loadLazy();
		return da30arquivo;
	}

	/**
	 * Arquivo
	 */
	public void setDa30arquivo(String da30arquivo) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30arquivo, da30arquivo))
			informeAlteracao(27);
		this.da30arquivo = da30arquivo;
	}

	/**
	 * Anexo
	 */
	public String getDa30anexo() {
		if(isLazy()) loadLazy();
		return da30anexo;
	}

	/**
	 * Anexo
	 */
	public void setDa30anexo(String da30anexo) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30anexo, da30anexo))
			informeAlteracao(28);
		this.da30anexo = da30anexo;
	}

	/**
	 * Dia Vencto
	 */
	public String getDa30diavcto() {
		if(isLazy()) loadLazy();
		return da30diavcto;
	}

	/**
	 * Dia Vencto
	 */
	public void setDa30diavcto(String da30diavcto) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30diavcto, da30diavcto))
			informeAlteracao(29);
		this.da30diavcto = da30diavcto;
	}

	/**
	 * Mes Vencto
	 */
	public String getDa30mesvcto() {
		if(isLazy()) loadLazy();
		return da30mesvcto;
	}

	/**
	 * Mes Vencto
	 */
	public void setDa30mesvcto(String da30mesvcto) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30mesvcto, da30mesvcto))
			informeAlteracao(30);
		this.da30mesvcto = da30mesvcto;
	}

	public String getDa30semvcto() {
		if(isLazy()) loadLazy();
		return da30semvcto;
	}

	public void setDa30semvcto(String da30semvcto) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30semvcto, da30semvcto))
			informeAlteracao(31);
		this.da30semvcto = da30semvcto;
	}

	/**
	 * Observaçao
	 */
	public String getDa30obs() {
		if(isLazy()) loadLazy();
		return da30obs;
	}

	/**
	 * Observaçao
	 */
	public void setDa30obs(String da30obs) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30obs, da30obs))
			informeAlteracao(32);
		this.da30obs = da30obs;
	}

	public String getDa30du() {
		if(isLazy()) loadLazy();
		return da30du;
	}

	public void setDa30du(String da30du) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30du, da30du))
			informeAlteracao(33);
		this.da30du = da30du;
	}

	public Integer getDa30nv() {
		if(isLazy()) loadLazy();
		return da30nv;
	}

	public void setDa30nv(Integer da30nv) {
		if(isLazy()) loadLazy();
		if (null != getValorId() && !isEquals(this.da30nv, da30nv))
			informeAlteracao(34);
		this.da30nv = da30nv;
	}

	/**
	 * The first call swaps the EmptySet for the set getSetLazy builds from the child column
	 * da301contrato, so later calls return that same set.
	 */
	public Set<Da301> getDa301s() {
		if(isLazy()) loadLazy();
		if(da301s instanceof EmptySet)
			da301s = new EntidadeMultitecDAO().getSetLazy(this, "da301contrato", Da301.class);
		return da301s;
	}

	/**
	 * Skips loadLazy and change reporting; on an instance still lazy, the next load copies the
	 * stored set over this one.
	 */
	public void setDa301s(Set<Da301> da301s) {
		this.da301s = da301s;
	}

	/**
	 * Also called through reflection by the da301s join from criaRelacionamentos. A null child is
	 * ignored, but only after the load has run.
	 */
	public void addToDa301s(Da301 da301) {

		if(isLazy()) loadLazy();
		if(null == da301) return;

		if(this.da301s == null)
			this.da301s = new PersistSet<Da301>(Da301.class);

		// While a load is running (inLoadLazy), a fresh PersistSet is used instead of calling
		// getSetLazy; otherwise the stored children are fetched first so the new one joins them.
		if(this.da301s instanceof EmptySet) {
			if(inLoadLazy)
				this.da301s = new PersistSet<Da301>(Da301.class);
			else
				this.da301s = new EntidadeMultitecDAO().getSetLazy(this, "da301contrato", Da301.class);
		}

		// Pointing the child back at this entity ties it to the da301contrato column before it
		// joins the set.
		da301.setDa30(this);
		this.da301s.add(da301);
	}

	/**
	 * Works like getDa301s, keyed on the child column da302contrato.
	 */
	public Set<Da302> getDa302s() {
		if(isLazy()) loadLazy();
		if(da302s instanceof EmptySet)
			da302s = new EntidadeMultitecDAO().getSetLazy(this, "da302contrato", Da302.class);
		return da302s;
	}

	public void setDa302s(Set<Da302> da302s) {
		this.da302s = da302s;
	}

	/**
	 * Same steps as addToDa301s for the da302s set.
	 */
	public void addToDa302s(Da302 da302) {

		if(isLazy()) loadLazy();
		if(null == da302) return;

		if(this.da302s == null)
			this.da302s = new PersistSet<Da302>(Da302.class);

		if(this.da302s instanceof EmptySet) {
			if(inLoadLazy)
				this.da302s = new PersistSet<Da302>(Da302.class);
			else
				this.da302s = new EntidadeMultitecDAO().getSetLazy(this, "da302contrato", Da302.class);
		}

		da302.setDa30(this);
		this.da302s.add(da302);
	}

	/**
	 * Works like getDa301s, keyed on the child column da303contrato.
	 */
	public Set<Da303> getDa303s() {
		if(isLazy()) loadLazy();
		if(da303s instanceof EmptySet)
			da303s = new EntidadeMultitecDAO().getSetLazy(this, "da303contrato", Da303.class);
		return da303s;
	}

	public void setDa303s(Set<Da303> da303s) {
		this.da303s = da303s;
	}

	/**
	 * Same steps as addToDa301s for the da303s set.
	 */
	public void addToDa303s(Da303 da303) {

		if(isLazy()) loadLazy();
		if(null == da303) return;

		if(this.da303s == null)
			this.da303s = new PersistSet<Da303>(Da303.class);

		if(this.da303s instanceof EmptySet) {
			if(inLoadLazy)
				this.da303s = new PersistSet<Da303>(Da303.class);
			else
				this.da303s = new EntidadeMultitecDAO().getSetLazy(this, "da303contrato", Da303.class);
		}

		da303.setDa30(this);
		this.da303s.add(da303);
	}

	/**
	 * Works like getDa301s, keyed on the child column da304contrato.
	 */
	public Set<Da304> getDa304s() {
		if(isLazy()) loadLazy();
		if(da304s instanceof EmptySet)
			da304s = new EntidadeMultitecDAO().getSetLazy(this, "da304contrato", Da304.class);
		return da304s;
	}

	public void setDa304s(Set<Da304> da304s) {
		this.da304s = da304s;
	}

	/**
	 * Same steps as addToDa301s for the da304s set.
	 */
	public void addToDa304s(Da304 da304) {

		if(isLazy()) loadLazy();
		if(null == da304) return;

		if(this.da304s == null)
			this.da304s = new PersistSet<Da304>(Da304.class);

		if(this.da304s instanceof EmptySet) {
			if(inLoadLazy)
				this.da304s = new PersistSet<Da304>(Da304.class);
			else
				this.da304s = new EntidadeMultitecDAO().getSetLazy(this, "da304contrato", Da304.class);
		}

		da304.setDa30(this);
		this.da304s.add(da304);
	}

	/**
	 * Fills the fields from one row of a wider result set, where indice is the position of this
	 * entity's first column; for example, with indice 10 the code comes from column 13 and the
	 * first custom field from column 44. Offsets 2, 5 and 7 are wrapped in new objects with no
	 * null check, while offsets 6, 8, 24 and 25 give null when the column is null. Related objects
	 * are created with lazy set to true, so each holds only its key.
	 */
	public void ormQueryCreate(IResultSetControl resultSet, int indice) throws Exception {

		da30id = resultSet.getLong(indice + 0);
		da30versao = resultSet.getInteger(indice + 1);
		aa65 = new Aa65(resultSet.getLong(indice + 2), true);
		da30codigo = resultSet.getString(indice + 3);
		da30tipo = resultSet.getInteger(indice + 4);
		ab19ByDa30clas = new Ab19(resultSet.getLong(indice + 5), true);
		ab19ByDa30status = resultSet.getLong(indice + 6) == null ? null
				: new Ab19(resultSet.getLong(indice + 6), true);
		ab80 = new Ab80(resultSet.getLong(indice + 7), true);
		ab36 = resultSet.getLong(indice + 8) == null ? null : new Ab36(resultSet.getLong(indice + 8), true);
		da30data = resultSet.getDate(indice + 9);
		da30dtass = resultSet.getDate(indice + 10);
		da30dti = resultSet.getDate(indice + 11);
		da30dtf = resultSet.getDate(indice + 12);
		da30dias = resultSet.getInteger(indice + 13);
		da30resenha = resultSet.getString(indice + 14);
		da30diasres = resultSet.getInteger(indice + 15);
		da30dtres = resultSet.getDate(indice + 16);
		da30motres = resultSet.getString(indice + 17);
		da30renovacao = resultSet.getString(indice + 18);
		da30reajuste = resultSet.getString(indice + 19);
		da30mesreaj = resultSet.getInteger(indice + 20);
		da30valor = resultSet.getDecimal(indice + 21);
		da30total = resultSet.getDecimal(indice + 22);
		da30dtinifat = resultSet.getDate(indice + 23);
		ab50 = resultSet.getLong(indice + 24) == null ? null : new Ab50(resultSet.getLong(indice + 24), true);
		ab18 = resultSet.getLong(indice + 25) == null ? null : new Ab18(resultSet.getLong(indice + 25), true);
		da30arquivo = resultSet.getString(indice + 26);
		da30anexo = resultSet.getString(indice + 27);
		da30diavcto = resultSet.getString(indice + 28);
		da30mesvcto = resultSet.getString(indice + 29);
		da30semvcto = resultSet.getString(indice + 30);
		da30obs = resultSet.getString(indice + 31);
		da30du = resultSet.getString(indice + 32);
		da30nv = resultSet.getInteger(indice + 33);

		// Custom fields follow the 34 fixed columns in the order getCustomFields returns them:
		// with indice 0 and two custom fields, they are read from columns 34 and 35 without type
		// conversion.
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				setCustomFieldValue(customs[i].getNome(),
						resultSet.getObject(indice + 34 + i, MultiSQLType.NO_TYPED), false);
			}
		}

	}

	/**
	 * The not-found MultitecRuntimeException is thrown inside the try, so the catch wraps it again
	 * under "Erro ao carregar registro Lazy.". isLazy is cleared only after the copy succeeds, so
	 * a failed load is retried on the next access.
	 */
	private void loadLazy() {

		try {
			// Looks the row up by this instance's runtime class and the id it already holds.
			EntidadeMultitec entBase = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if(entBase == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "
						+ this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			}

			ormDuplicarLazy(entBase);

			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * The argument must be a Da30, or the cast throws. Fields and child sets are assigned by
	 * reference, so afterwards both instances share the same Date, Decimal, related-object and set
	 * instances.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec objeto) {

		Da30 instancia = (Da30) objeto;

		this.da30id = instancia.da30id;
		this.da30versao = instancia.da30versao;
		this.aa65 = instancia.aa65;
		this.da30codigo = instancia.da30codigo;
		this.da30tipo = instancia.da30tipo;
		this.ab19ByDa30clas = instancia.ab19ByDa30clas;
		this.ab19ByDa30status = instancia.ab19ByDa30status;
		this.ab80 = instancia.ab80;
		this.ab36 = instancia.ab36;
		this.da30data = instancia.da30data;
		this.da30dtass = instancia.da30dtass;
		this.da30dti = instancia.da30dti;
		this.da30dtf = instancia.da30dtf;
		this.da30dias = instancia.da30dias;
		this.da30resenha = instancia.da30resenha;
		this.da30diasres = instancia.da30diasres;
		this.da30dtres = instancia.da30dtres;
		this.da30motres = instancia.da30motres;
		this.da30renovacao = instancia.da30renovacao;
		this.da30reajuste = instancia.da30reajuste;
		this.da30mesreaj = instancia.da30mesreaj;
		this.da30valor = instancia.da30valor;
		this.da30total = instancia.da30total;
		this.da30dtinifat = instancia.da30dtinifat;
		this.ab50 = instancia.ab50;
		this.ab18 = instancia.ab18;
		this.da30arquivo = instancia.da30arquivo;
		this.da30anexo = instancia.da30anexo;
		this.da30diavcto = instancia.da30diavcto;
		this.da30mesvcto = instancia.da30mesvcto;
		this.da30semvcto = instancia.da30semvcto;
		this.da30obs = instancia.da30obs;
		this.da30du = instancia.da30du;
		this.da30nv = instancia.da30nv;
		this.da301s = instancia.da301s;
		this.da302s = instancia.da302s;
		this.da303s = instancia.da303s;
		this.da304s = instancia.da304s;

		// Custom values are copied by name, so both classes must report the same custom fields
		// from getCustomFields.
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				setCustomFieldValue(customs[i].getNome(), instancia.getCustomFieldValue(customs[i].getNome()), false);
			}
		}

	}

	/**
	 * Builds the values to persist in column order, going through the getters so a lazy instance
	 * loads first. Related objects become their ids, and java.util.Date values become
	 * java.sql.Date with the same millisecond time. The array is sized from ormGetPropriedades so
	 * that it also has room for the custom fields.
	 */
	public Object[] ormGetValores() {
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getDa30id();
		valores[1] = getDa30versao();
		valores[2] = getAa65() == null ? null : getAa65().getValorId();
		valores[3] = getDa30codigo();
		valores[4] = getDa30tipo();
		valores[5] = getAb19ByDa30clas() == null ? null : getAb19ByDa30clas().getValorId();
		valores[6] = getAb19ByDa30status() == null ? null : getAb19ByDa30status().getValorId();
		valores[7] = getAb80() == null ? null : getAb80().getValorId();
		valores[8] = getAb36() == null ? null : getAb36().getValorId();
		valores[9] = getDa30data() == null ? null : new java.sql.Date(getDa30data().getTime());
		valores[10] = getDa30dtass() == null ? null : new java.sql.Date(getDa30dtass().getTime());
		valores[11] = getDa30dti() == null ? null : new java.sql.Date(getDa30dti().getTime());
		valores[12] = getDa30dtf() == null ? null : new java.sql.Date(getDa30dtf().getTime());
		valores[13] = getDa30dias();
		valores[14] = getDa30resenha();
		valores[15] = getDa30diasres();
		valores[16] = getDa30dtres() == null ? null : new java.sql.Date(getDa30dtres().getTime());
		valores[17] = getDa30motres();
		valores[18] = getDa30renovacao();
		valores[19] = getDa30reajuste();
		valores[20] = getDa30mesreaj();
		valores[21] = getDa30valor();
		valores[22] = getDa30total();
		valores[23] = getDa30dtinifat() == null ? null : new java.sql.Date(getDa30dtinifat().getTime());
		valores[24] = getAb50() == null ? null : getAb50().getValorId();
		valores[25] = getAb18() == null ? null : getAb18().getValorId();
		valores[26] = getDa30arquivo();
		valores[27] = getDa30anexo();
		valores[28] = getDa30diavcto();
		valores[29] = getDa30mesvcto();
		valores[30] = getDa30semvcto();
		valores[31] = getDa30obs();
		valores[32] = getDa30du();
		valores[33] = getDa30nv();

		// Custom values go after the fixed 34: the third custom field lands in valores[36].
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				valores[34 + i] = getCustomFieldValue(customs[i].getNome());
			}
		}

		return valores;
	}

	/**
	 * The id accessors below read and write da30id directly and never trigger a load; the setters
	 * and loadLazy depend on this.
	 */
	public String getCampoId() {
		return "da30id";
	}

	public Long getValorId() {
		return da30id;
	}

	public void ormSetValorId(Long id) {
		this.da30id = id;
	}

	public String ormGetCampoVersao() {
		return "da30versao";
	}

	/**
	 * Goes through the tracked setter, so changing the version on a row that has an id reports
	 * change 2.
	 */
	public void ormSetValorVersao(int versao) {
		setDa30versao(versao);
	}

	/**
	 * Reads the field directly: on an instance not yet loaded it returns the constructor's 1, and
	 * a null version throws NullPointerException on unboxing.
	 */
	public int ormGetValorVersao() {
		return da30versao;
	}

	/**
	 * With custom fields, a merged array is built by criaPropriedadesAgrupadas on every call;
	 * without them, the shared propriedades array itself is returned.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	public String ormGetSequenceName() {
		return "da_sequence";
	}

	/**
	 * The id is the first column, so a position maps to itself: position 5 stays index 5.
	 */
	public int ormGetIndexId(int posicao) {
		return 0 + posicao;
	}

	/**
	 * Each entry names a join, gives a sample instance of the other entity, pairs this entity's
	 * column with the other entity's column, and holds the method, looked up on the runtime class,
	 * that receives a loaded object. The seven foreign-key joins use the setters with their base
	 * types. The four child joins are marked cascade, link da30id to each child's contrato column
	 * and use the addTo methods. Their parameter class is taken from the sample instance, and
	 * getMethod needs it to match the declared parameter type exactly. The capacity of 11 equals
	 * the entry count.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> list = new ArrayList<Relacionamento>(11);
		try {
			Relacionamento relacionamento = new Relacionamento();

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa65");
			relacionamento.setEntidadeDoParametro(new Aa65());
			relacionamento.setColunaObjeto("da30empresa");
			relacionamento.setColunaParametro("aa65id");
			relacionamento.setMetodo(getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
			list.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab19ByDa30clas");
			relacionamento.setEntidadeDoParametro(new Ab19());
			relacionamento.setColunaObjeto("da30clas");
			relacionamento.setColunaParametro("ab19id");
			relacionamento.setMetodo(getClass().getMethod("setAb19ByDa30clas", new Class[] { Ab19Base.class }));
			list.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab19ByDa30status");
			relacionamento.setEntidadeDoParametro(new Ab19());
			relacionamento.setColunaObjeto("da30status");
			relacionamento.setColunaParametro("ab19id");
			relacionamento.setMetodo(getClass().getMethod("setAb19ByDa30status", new Class[] { Ab19Base.class }));
			list.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab80");
			relacionamento.setEntidadeDoParametro(new Ab80());
			relacionamento.setColunaObjeto("da30ent");
			relacionamento.setColunaParametro("ab80id");
			relacionamento.setMetodo(getClass().getMethod("setAb80", new Class[] { Ab80Base.class }));
			list.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab36");
			relacionamento.setEntidadeDoParametro(new Ab36());
			relacionamento.setColunaObjeto("da30un");
			relacionamento.setColunaParametro("ab36id");
			relacionamento.setMetodo(getClass().getMethod("setAb36", new Class[] { Ab36Base.class }));
			list.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab50");
			relacionamento.setEntidadeDoParametro(new Ab50());
			relacionamento.setColunaObjeto("da30item");
			relacionamento.setColunaParametro("ab50id");
			relacionamento.setMetodo(getClass().getMethod("setAb50", new Class[] { Ab50Base.class }));
			list.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab18");
			relacionamento.setEntidadeDoParametro(new Ab18());
			relacionamento.setColunaObjeto("da30pcd");
			relacionamento.setColunaParametro("ab18id");
			relacionamento.setMetodo(getClass().getMethod("setAb18", new Class[] { Ab18Base.class }));
			list.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("da301s");
			relacionamento.setCascadeJoin(true);
			relacionamento.setEntidadeDoParametro(new Da301());
			relacionamento.setColunaObjeto("da30id");
			relacionamento.setColunaParametro("da301contrato");
			relacionamento.setMetodo(getClass().getMethod("addToDa301s",
					new Class[] { relacionamento.getEntidadeDoParametro().getClass() }));
			list.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("da302s");
			relacionamento.setCascadeJoin(true);
			relacionamento.setEntidadeDoParametro(new Da302());
			relacionamento.setColunaObjeto("da30id");
			relacionamento.setColunaParametro("da302contrato");
			relacionamento.setMetodo(getClass().getMethod("addToDa302s",
					new Class[] { relacionamento.getEntidadeDoParametro().getClass() }));
			list.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("da303s");
			relacionamento.setCascadeJoin(true);
			relacionamento.setEntidadeDoParametro(new Da303());
			relacionamento.setColunaObjeto("da30id");
			relacionamento.setColunaParametro("da303contrato");
			relacionamento.setMetodo(getClass().getMethod("addToDa303s",
					new Class[] { relacionamento.getEntidadeDoParametro().getClass() }));
			list.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("da304s");
			relacionamento.setCascadeJoin(true);
			relacionamento.setEntidadeDoParametro(new Da304());
			relacionamento.setColunaObjeto("da30id");
			relacionamento.setColunaParametro("da304contrato");
			relacionamento.setMetodo(getClass().getMethod("addToDa304s",
					new Class[] { relacionamento.getEntidadeDoParametro().getClass() }));
			list.add(relacionamento);

			// Read-only because this list is cached in joins and shared with every caller.
			return Collections.unmodifiableList(list);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	/**
	 * Builds the list on the first call and returns the same cached instance afterwards.
	 */
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}

		return joins;
	}

	/**
	 * Reads the fields directly, without loading, and collects only the child sets that have been
	 * fetched or replaced. If only getDa302s was called, the list holds one set. A field set to
	 * null passes the EmptySet check and is added as null.
	 */
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> cascades = new ArrayList<Collection>();
		if (!(da301s instanceof EmptySet)) cascades.add(da301s);
		if (!(da302s instanceof EmptySet)) cascades.add(da302s);
		if (!(da303s instanceof EmptySet)) cascades.add(da303s);
		if (!(da304s instanceof EmptySet)) cascades.add(da304s);
		return cascades;
	}

	/**
	 * Matching ignores case, so "AB36" finds the ab36 join; an unknown name returns null rather
	 * than throwing.
	 */
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {

		if (joins == null) {
			joins = criaRelacionamentos();
		}

		for (Relacionamento r : joins) {
			if (r.getJoinName().equalsIgnoreCase(joinName)) {
				return r;
			}
		}
		return null;
	}

	/**
	 * Returns a new list on each call, holding the four child joins in the order they were
	 * declared.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}

		List<Relacionamento> listCascades = new ArrayList<Relacionamento>();

		for (Relacionamento r : joins) {
			if (r.isCascadeJoin()) {
				listCascades.add(r);
			}
		}
		return listCascades;
	}

	/**
	 * No validation happens here; the override accepts every state.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {}

	/**
	 * Equality rests only on the aa65 id and da30codigo, not on da30id, and requires the exact
	 * same runtime class. Two rows with aa65 id 7 and code "C1" are equal even with different
	 * da30id values. The other object's values are read through its getters, so it loads too if it
	 * is lazy.
	 */
	@Override
	public boolean equals(Object obj) {
		if(isLazy()) loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Da30 outro = (Da30) obj;
		if (aa65 == null) {
			if (outro.getAa65() != null)
				return false;
		} else {
			if (outro.getAa65() == null)
				return false;
			else if (aa65.getValorId() == null) {
				if (outro.getAa65().getValorId() != null)
					return false;
			} else {
				if (!aa65.getValorId().equals(outro.getAa65().getValorId()))
					return false;
			}
		}
		if (da30codigo == null) {
			if (outro.getDa30codigo() != null)
				return false;
		} else {
			if (!da30codigo.equals(outro.getDa30codigo()))
				return false;
		}
		return true;
	}

	/**
	 * Hashes the same two values equals compares, joined as text, so equal objects get equal
	 * hashes: aa65 id 7 with code "C1" hashes "7C1".
	 */
	@Override
	public int hashCode() {
		if(isLazy()) loadLazy();
		StringBuffer sb = new StringBuffer("");
		sb.append(aa65 == null ? "" : aa65 == null ? "" : aa65.getValorId() == null ? "" : aa65.getValorId());
		sb.append(da30codigo == null ? "" : da30codigo);
		return sb.toString().hashCode();
	}

	/**
	 * Lists each fixed column as name=value, separated by semicolons, for example
	 * "da30id=5;da30versao=1;...". Related objects show as ids, and custom fields are left out
	 * because the loop runs over propriedades only.
	 */
	@Override
	public String toString() {
		if(isLazy()) loadLazy();
		int cont = 0;
		StringBuilder sb = new StringBuilder();
		Object[] objetos = ormGetValores();
		for (PropriedadeVO p : propriedades) {
			if (cont != 0)
				sb.append(";");
			sb.append(p.getNome()).append("=").append((objetos[cont]));
			cont++;
		}
		return sb.toString();
	}

}
