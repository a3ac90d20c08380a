/*
 * Maps one table row of 31 fixed columns, plus any custom fields, onto an entity that can start as
 * a lazy placeholder holding only its id. Rows come in through ormQueryCreate and go out through
 * ormGetValores, and both use the column order of propriedades. A lazy instance fills itself on
 * the first getter, setter, equals, hashCode or toString call, through loadLazy and
 * ormDuplicarLazy. Once the entity has an id, setters report a changed property by its position.
 * Five foreign-key relationships are built by reflection and cached per instance. Equality rests
 * on company, cost center, start date and CPF.
 */
package sam.vo.srh.base;

import java.sql.Types;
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
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa601Base;
import sam.vo.cas.base.Aa62Base;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab20;
import cadastro.Ab98;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab98Base;
import sam.vo.srh.Fa01;

/**
 * Casts in ormDuplicarLazy and equals treat the other object as Fa01, so anything passed there
 * must be an Fa01. The foreign-key setters also cast their argument to the concrete Aa65, Ab20,
 * Aa601, Aa62 and Ab98 types.
 */
public abstract class Fa01Base extends EntidadeMultitec {

	/**
	 * Column name and JDBC type for each persisted field. The array position (0-based) is the
	 * reader offset in ormQueryCreate and the slot in ormGetValores. Position plus one is the
	 * number passed to informeAlteracao. Example: fa01nome sits at position 6, is read from index
	 * + 6, fills os[6] and reports change 7. Reordering this array means changing all three places
	 * together.
	 */
	PropriedadeVO[] propriedades = { 
			  new PropriedadeVO("fa01id", Types.BIGINT)
			, new PropriedadeVO("fa01versao", Types.INTEGER)
			, new PropriedadeVO("fa01empresa", Types.BIGINT)
			, new PropriedadeVO("fa01cc", Types.BIGINT)
			, new PropriedadeVO("fa01dti", Types.DATE)
			, new PropriedadeVO("fa01dtf", Types.DATE)
			, new PropriedadeVO("fa01nome", Types.VARCHAR)
			, new PropriedadeVO("fa01cpf", Types.VARCHAR)
			, new PropriedadeVO("fa01rg", Types.VARCHAR)
			, new PropriedadeVO("fa01nit", Types.VARCHAR)
			, new PropriedadeVO("fa01dtnit", Types.DATE)
			, new PropriedadeVO("fa01habprof", Types.VARCHAR)
			, new PropriedadeVO("fa01crnome", Types.VARCHAR)
			, new PropriedadeVO("fa01crsigla", Types.VARCHAR)
			, new PropriedadeVO("fa01crnr", Types.VARCHAR)
			, new PropriedadeVO("fa01crrr", Types.VARCHAR)
			, new PropriedadeVO("fa01endereco", Types.VARCHAR)
			, new PropriedadeVO("fa01numero", Types.VARCHAR)
			, new PropriedadeVO("fa01bairro", Types.VARCHAR)
			, new PropriedadeVO("fa01municipio", Types.BIGINT)
			, new PropriedadeVO("fa01cep", Types.BIGINT)
			, new PropriedadeVO("fa01ddd1", Types.VARCHAR)
			, new PropriedadeVO("fa01fone1", Types.VARCHAR)
			, new PropriedadeVO("fa01ddd2", Types.VARCHAR)
			, new PropriedadeVO("fa01fone2", Types.VARCHAR)
			, new PropriedadeVO("fa01email", Types.VARCHAR)
			, new PropriedadeVO("fa01cargo", Types.BIGINT)
			, new PropriedadeVO("fa01escopo", Types.VARCHAR)
			, new PropriedadeVO("fa01resp", Types.INTEGER)
			, new PropriedadeVO("fa01du", Types.VARCHAR)
			, new PropriedadeVO("fa01nv", Types.INTEGER)
				};

	/**
	 * Relationship list built on the first call that needs it and then reused by this instance; it
	 * stays null until then.
	 */
	private java.util.List<Relacionamento> joins;

	protected Long fa01id; // id (PK)
	protected Integer fa01versao; // versão
	protected Aa65 aa65; // fkempresa (FK)
	protected Ab20 ab20; // centro de custo
	protected Date fa01dti; // data início
	protected Date fa01dtf; // data fim
	protected String fa01nome; // nome
	protected String fa01cpf; // CPF
	protected String fa01rg; // RG
	protected String fa01nit; // número de inscrição no INSS - NIT
	protected Date fa01dtnit; // data NIT
	protected String fa01habprof; // habilitação profissional
	protected String fa01crnome; // nome conselho regional
	protected String fa01crsigla; // sigla conselho regional
	protected String fa01crnr; // número conselho regional
	protected String fa01crrr; // RR conselho regional
	protected String fa01endereco; // endereço
	protected String fa01numero; // número
	protected String fa01bairro; // bairro
	protected Aa601 aa601; // municipio
	protected Aa62 aa62; // CEP
	protected String fa01ddd1; // DDD telefone 1
	protected String fa01fone1; // telefone 1
	protected String fa01ddd2; // DDD telefone 2
	protected String fa01fone2; // telefone 2
	protected String fa01email; // e-mail
	protected Ab98 ab98; // cargo na empresa
	protected String fa01escopo; // escopo
	protected Integer fa01resp;
	protected String fa01du;
	protected Integer fa01nv;

	/**
	 * Metodo construtor padrao
	 */
	public Fa01Base(Long fa01id, boolean lazy) {
		// The lazy flag goes to the superclass, which isLazy() later reads; a lazy instance keeps
		// only the id until loadLazy runs.
		super(lazy);
		this.fa01id = fa01id;
		// A new entity starts at version 1. ormGetValorVersao unboxes this field, so it must not
		// be null when the version is read.
		this.fa01versao = 1;
	}

	/**
	 * Returns the id without a lazy load, so a lazy placeholder can report its id without a
	 * database round trip.
	 */
	public Long getFa01id() {
		return fa01id;
	}

	/**
	 * Unlike the other setters this one neither loads lazily nor reports a change.
	 */
	public void setFa01id(Long fa01id) {
		this.fa01id = fa01id;
	}

	/**
	 * Each getter first loads the full record if this is still a lazy placeholder; otherwise the
	 * returned field could be an unfilled null.
	 */
	public Integer getFa01versao() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01versao;
	}

	/**
	 * Loading before comparing makes isEquals test the stored value rather than the placeholder's
	 * empty field. A change is reported only when the entity has an id and the value differs. Here
	 * 2 is the 1-based position of fa01versao in propriedades.
	 */
	public void setFa01versao(Integer _fa01versao) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01versao, _fa01versao)) {
			informeAlteracao(2);
		}
		this.fa01versao = _fa01versao;
	}

	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return aa65;
	}

	/**
	 * Accepts the base type but stores it cast to Aa65, so an argument that is not an Aa65 throws
	 * ClassCastException. Change number 3 matches fa01empresa, the third column.
	 */
	public void setAa65(Aa65Base _aa65) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(aa65, _aa65)) {
			informeAlteracao(3);
		}
		this.aa65 = (Aa65) _aa65;
	}

	public Ab20 getAb20() {
		if (isLazy()) {
			loadLazy();
		}
		return ab20;
	}

	/**
	 * Change number 4 matches fa01cc; the argument is cast to Ab20.
	 */
	public void setAb20(Ab20Base _ab20) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ab20, _ab20)) {
			informeAlteracao(4);
		}
		this.ab20 = (Ab20) _ab20;
	}

	public Date getFa01dti() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01dti;
	}

	/**
	 * Number 5 is fa01dti's position; a new entity without an id records no change here.
	 */
	public void setFa01dti(Date _fa01dti) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01dti, _fa01dti)) {
			informeAlteracao(5);
		}
		this.fa01dti = _fa01dti;
	}

	public Date getFa01dtf() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01dtf;
	}

	public void setFa01dtf(Date _fa01dtf) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01dtf, _fa01dtf)) {
			informeAlteracao(6);
		}
		this.fa01dtf = _fa01dtf;
	}

	public String getFa01nome() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01nome;
	}

	public void setFa01nome(String _fa01nome) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01nome, _fa01nome)) {
			informeAlteracao(7);
		}
		this.fa01nome = _fa01nome;
	}

	public String getFa01cpf() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01cpf;
	}

	/**
	 * Number 8 is fa01cpf's position. CPF is one of the four values that equals and hashCode use,
	 * so setting it changes this entity's business identity.
	 */
	public void setFa01cpf(String _fa01cpf) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01cpf, _fa01cpf)) {
			informeAlteracao(8);
		}
		this.fa01cpf = _fa01cpf;
	}

	public String getFa01rg() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01rg;
	}

	public void setFa01rg(String _fa01rg) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01rg, _fa01rg)) {
			informeAlteracao(9);
		}
		this.fa01rg = _fa01rg;
	}

	public String getFa01nit() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01nit;
	}

	public void setFa01nit(String _fa01nit) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01nit, _fa01nit)) {
			informeAlteracao(10);
		}
		this.fa01nit = _fa01nit;
	}

	public Date getFa01dtnit() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01dtnit;
	}

	/**
	 * Number 11 is fa01dtnit's position (index 10 plus one).
	 */
	public void setFa01dtnit(Date _fa01dtnit) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01dtnit, _fa01dtnit)) {
			informeAlteracao(11);
		}
		this.fa01dtnit = _fa01dtnit;
	}

	public String getFa01habprof() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01habprof;
	}

	public void setFa01habprof(String _fa01habprof) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01habprof, _fa01habprof)) {
			informeAlteracao(12);
		}
		this.fa01habprof = _fa01habprof;
	}

	public String getFa01crnome() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01crnome;
	}

	public void setFa01crnome(String _fa01crnome) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01crnome, _fa01crnome)) {
			informeAlteracao(13);
		}
		this.fa01crnome = _fa01crnome;
	}

	public String getFa01crsigla() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01crsigla;
	}

	public void setFa01crsigla(String _fa01crsigla) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01crsigla, _fa01crsigla)) {
			informeAlteracao(14);
		}
		this.fa01crsigla = _fa01crsigla;
	}

	public String getFa01crnr() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01crnr;
	}

	public void setFa01crnr(String _fa01crnr) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01crnr, _fa01crnr)) {
			informeAlteracao(15);
		}
		this.fa01crnr = _fa01crnr;
	}

	public String getFa01crrr() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01crrr;
	}

	public void setFa01crrr(String _fa01crrr) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01crrr, _fa01crrr)) {
			informeAlteracao(16);
		}
		this.fa01crrr = _fa01crrr;
	}

	public String getFa01endereco() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01endereco;
	}

	public void setFa01endereco(String _fa01endereco) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01endereco, _fa01endereco)) {
			informeAlteracao(17);
		}
		this.fa01endereco = _fa01endereco;
	}

	public String getFa01numero() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01numero;
	}

	public void setFa01numero(String _fa01numero) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01numero, _fa01numero)) {
			informeAlteracao(18);
		}
		this.fa01numero = _fa01numero;
	}

	public String getFa01bairro() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01bairro;
	}

	public void setFa01bairro(String _fa01bairro) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01bairro, _fa01bairro)) {
			informeAlteracao(19);
		}
		this.fa01bairro = _fa01bairro;
	}

	public Aa601 getAa601() {
		if (isLazy()) {
			loadLazy();
		}
		return aa601;
	}

	/**
	 * Number 20 is fa01municipio's position; the argument is cast to Aa601.
	 */
	public void setAa601(Aa601Base _aa601) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(aa601, _aa601)) {
			informeAlteracao(20);
		}
		this.aa601 = (Aa601) _aa601;
	}

	public Aa62 getAa62() {
		if (isLazy()) {
			loadLazy();
		}
		return aa62;
	}

	/**
	 * Number 21 is fa01cep's position; the argument is cast to Aa62.
	 */
	public void setAa62(Aa62Base _aa62) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(aa62, _aa62)) {
			informeAlteracao(21);
		}
		this.aa62 = (Aa62) _aa62;
	}

	public String getFa01ddd1() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01ddd1;
	}

	public void setFa01ddd1(String _fa01ddd1) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01ddd1, _fa01ddd1)) {
			informeAlteracao(22);
		}
		this.fa01ddd1 = _fa01ddd1;
	}

	public String getFa01fone1() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01fone1;
	}

	public void setFa01fone1(String _fa01fone1) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01fone1, _fa01fone1)) {
			informeAlteracao(23);
		}
		this.fa01fone1 = _fa01fone1;
	}

	public String getFa01ddd2() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01ddd2;
	}

	public void setFa01ddd2(String _fa01ddd2) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01ddd2, _fa01ddd2)) {
			informeAlteracao(24);
		}
		this.fa01ddd2 = _fa01ddd2;
	}

	public String getFa01fone2() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01fone2;
	}

	public void setFa01fone2(String _fa01fone2) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01fone2, _fa01fone2)) {
			informeAlteracao(25);
		}
		this.fa01fone2 = _fa01fone2;
	}

	public String getFa01email() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01email;
	}

	public void setFa01email(String _fa01email) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01email, _fa01email)) {
			informeAlteracao(26);
		}
		this.fa01email = _fa01email;
	}

	public Ab98 getAb98() {
		if (isLazy()) {
			loadLazy();
		}
		return ab98;
	}

	/**
	 * Number 27 is fa01cargo's position; the argument is cast to Ab98.
	 */
	public void setAb98(Ab98Base _ab98) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ab98, _ab98)) {
			informeAlteracao(27);
		}
		this.ab98 = (Ab98) _ab98;
	}

	public String getFa01escopo() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01escopo;
	}

	public void setFa01escopo(String _fa01escopo) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01escopo, _fa01escopo)) {
			informeAlteracao(28);
		}
		this.fa01escopo = _fa01escopo;
	}

	public Integer getFa01resp() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01resp;
	}

	public void setFa01resp(Integer _fa01resp) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01resp, _fa01resp)) {
			informeAlteracao(29);
		}
		this.fa01resp = _fa01resp;
	}

	public String getFa01du() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01du;
	}

	public void setFa01du(String _fa01du) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01du, _fa01du)) {
			informeAlteracao(30);
		}
		this.fa01du = _fa01du;
	}

	public Integer getFa01nv() {
		if (isLazy()) {
			loadLazy();
		}
		return fa01nv;
	}

	/**
	 * Number 31 is the last fixed column, fa01nv; custom fields follow after it.
	 */
	public void setFa01nv(Integer _fa01nv) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(fa01nv, _fa01nv)) {
			informeAlteracao(31);
		}
		this.fa01nv = _fa01nv;
	}

	/**
	 * Metodo necessario para fazer o preenchimento de um VO a partir de um IResultSetControl (ResultSet)
	 * @param rc O objeto da coluna
	 * @param index O index de inicio
	 * @throws java.lang.Exception
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rc, int index) throws Exception {
		// Reads the row from the given start offset, so several entities can be packed into one
		// result row. Each offset equals the field's position in propriedades.
		this.fa01id = rc.getLong(index + 0); // fa01id
		this.fa01versao = rc.getInteger(index + 1); // fa01versao
		// Foreign keys become lazy placeholders holding only the referenced id; the referenced
		// rows load later, on first access.
		this.aa65 = new Aa65(rc.getLong(index + 2), true); // fa01empresa
		this.ab20 = new Ab20(rc.getLong(index + 3), true); // fa01cc
		this.fa01dti = rc.getDate(index + 4); // fa01dti
		this.fa01dtf = rc.getDate(index + 5); // fa01dtf
		this.fa01nome = rc.getString(index + 6); // fa01nome
		this.fa01cpf = rc.getString(index + 7); // fa01cpf
		this.fa01rg = rc.getString(index + 8); // fa01rg
		this.fa01nit = rc.getString(index + 9); // fa01nit
		this.fa01dtnit = rc.getDate(index + 10); // fa01dtnit
		this.fa01habprof = rc.getString(index + 11); // fa01habprof
		this.fa01crnome = rc.getString(index + 12); // fa01crnome
		this.fa01crsigla = rc.getString(index + 13); // fa01crsigla
		this.fa01crnr = rc.getString(index + 14); // fa01crnr
		this.fa01crrr = rc.getString(index + 15); // fa01crrr
		this.fa01endereco = rc.getString(index + 16); // fa01endereco
		this.fa01numero = rc.getString(index + 17); // fa01numero
		this.fa01bairro = rc.getString(index + 18); // fa01bairro
		// Municipality and postal code stay null when their column is null instead of becoming a
		// placeholder. getLong is called a second time to build the object.
		this.aa601 = ( rc.getLong(index + 19) == null ? null : new Aa601(rc.getLong(index + 19), true)); // fa01municipio
		this.aa62 = ( rc.getLong(index + 20) == null ? null : new Aa62(rc.getLong(index + 20), true)); // fa01cep
		this.fa01ddd1 = rc.getString(index + 21); // fa01ddd1
		this.fa01fone1 = rc.getString(index + 22); // fa01fone1
		this.fa01ddd2 = rc.getString(index + 23); // fa01ddd2
		this.fa01fone2 = rc.getString(index + 24); // fa01fone2
		this.fa01email = rc.getString(index + 25); // fa01email
		this.ab98 = new Ab98(rc.getLong(index + 26), true); // fa01cargo
		this.fa01escopo = rc.getString(index + 27); // fa01escopo
		this.fa01resp = rc.getInteger(index + 28); // fa01resp
		this.fa01du = rc.getString(index + 29); // fa01du
		this.fa01nv = rc.getInteger(index + 30); // fa01nv
	
		// Custom field values sit right after the 31 fixed columns. Example: with index 1 and two
		// custom fields, they are read from columns 32 and 33.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int c = 0; c < customFields.length; c++) {
				// The false argument is passed to setCustomFieldValue for every value loaded from
				// a row, in the same way ormDuplicarLazy passes it when copying.
				setCustomFieldValue(customFields[c].getNome(), rc.getObject(index + 31 + c, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Fetches a complete instance of the same runtime class by id, copies it into this one and
	 * clears the lazy flag. A missing row raises the not-found exception inside the try. The catch
	 * then wraps that exception, or any other failure, again as the cause of a generic
	 * MultitecRuntimeException.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec templazy = dao.getInstancia(getClass(), getValorId());
			if (templazy == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(templazy);
			// Cleared only after the copy succeeds; after a failure the instance stays lazy and
			// the next access tries again.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Metodo necessario para fazer a copia do objeto. Chamado para carregamento preguicoso (lazy)
	 * @param file A instancia a ser replicada
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec file) {
		// Fields are read directly rather than through getters, so nothing on the source triggers
		// a lazy load or a change report. Referenced objects such as aa65 and the Date values are
		// shared with the source, not copied.
		Fa01 fa01 = (Fa01)file;
		this.fa01id = fa01.fa01id;
		this.fa01versao = fa01.fa01versao;
		this.aa65 = fa01.aa65;
		this.ab20 = fa01.ab20;
		this.fa01dti = fa01.fa01dti;
		this.fa01dtf = fa01.fa01dtf;
		this.fa01nome = fa01.fa01nome;
		this.fa01cpf = fa01.fa01cpf;
		this.fa01rg = fa01.fa01rg;
		this.fa01nit = fa01.fa01nit;
		this.fa01dtnit = fa01.fa01dtnit;
		this.fa01habprof = fa01.fa01habprof;
		this.fa01crnome = fa01.fa01crnome;
		this.fa01crsigla = fa01.fa01crsigla;
		this.fa01crnr = fa01.fa01crnr;
		this.fa01crrr = fa01.fa01crrr;
		this.fa01endereco = fa01.fa01endereco;
		this.fa01numero = fa01.fa01numero;
		this.fa01bairro = fa01.fa01bairro;
		this.aa601 = fa01.aa601;
		this.aa62 = fa01.aa62;
		this.fa01ddd1 = fa01.fa01ddd1;
		this.fa01fone1 = fa01.fa01fone1;
		this.fa01ddd2 = fa01.fa01ddd2;
		this.fa01fone2 = fa01.fa01fone2;
		this.fa01email = fa01.fa01email;
		this.ab98 = fa01.ab98;
		this.fa01escopo = fa01.fa01escopo;
		this.fa01resp = fa01.fa01resp;
		this.fa01du = fa01.fa01du;
		this.fa01nv = fa01.fa01nv;

		// Custom values are copied by name, so the loop depends only on the custom field list and
		// not on any column offset.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			String nome;
			for (int i = 0; i < customFields.length; i++) {
				nome = customFields[i].getNome();
				setCustomFieldValue(nome, fa01.getCustomFieldValue(nome), false);
			}
		}
	}

	/**
	 * @see sam.types.EntidadeMultitec#ormGetValores()
	 */
	@Override
	public Object[] ormGetValores() {
	    // Sized from ormGetPropriedades, which includes custom fields when there are any, so slots
	    // 31 and above have room for them.
	    Object[] os = new Object[ormGetPropriedades().length];
		// Every slot after this one uses a getter, so a lazy entity loads on the first such call.
		os[0] = getFa01id();
		os[1] = getFa01versao();
		// Foreign keys are written as the referenced id, or null when there is no reference.
		os[2] = (getAa65() == null ? null : getAa65().getValorId());
		os[3] = (getAb20() == null ? null : getAb20().getValorId());
		// java.util.Date values become java.sql.Date built from the same millisecond time for JDBC
		// DATE columns.
		os[4] = (getFa01dti() == null ? null : new java.sql.Date(getFa01dti().getTime()));
		os[5] = (getFa01dtf() == null ? null : new java.sql.Date(getFa01dtf().getTime()));
		os[6] = getFa01nome();
		os[7] = getFa01cpf();
		os[8] = getFa01rg();
		os[9] = getFa01nit();
		os[10] = (getFa01dtnit() == null ? null : new java.sql.Date(getFa01dtnit().getTime()));
		os[11] = getFa01habprof();
		os[12] = getFa01crnome();
		os[13] = getFa01crsigla();
		os[14] = getFa01crnr();
		os[15] = getFa01crrr();
		os[16] = getFa01endereco();
		os[17] = getFa01numero();
		os[18] = getFa01bairro();
		os[19] = (getAa601() == null ? null : getAa601().getValorId());
		os[20] = (getAa62() == null ? null : getAa62().getValorId());
		os[21] = getFa01ddd1();
		os[22] = getFa01fone1();
		os[23] = getFa01ddd2();
		os[24] = getFa01fone2();
		os[25] = getFa01email();
		os[26] = (getAb98() == null ? null : getAb98().getValorId());
		os[27] = getFa01escopo();
		os[28] = getFa01resp();
		os[29] = getFa01du();
		os[30] = getFa01nv();

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// Custom values follow the fixed slots in the same order that ormQueryCreate reads
				// them.
				os[31 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}
		return os;
	}

	@Override
	public String getCampoId() {
		return "fa01id";
	}

	@Override
	public Long getValorId() {
		return fa01id;
	}

	@Override
	public void ormSetValorId(Long id) {
		fa01id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "fa01versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		setFa01versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Unboxes the version, so a null fa01versao, for example one loaded from a null column,
		// throws NullPointerException.
		return fa01versao.intValue();
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields, the result of criaPropriedadesAgrupadas is returned; without them,
		// the fixed 31-entry array itself is returned.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "fa_sequence";
	}

	@Override
	public int ormGetIndexId(int wtipo) {
		// The id is column 0 of propriedades, so the offset added to wtipo is 0. Example: wtipo 3
		// gives 3.
		return 0 + wtipo;
	}

	private java.util.List<Relacionamento> criaRelacionamentos() {
		Relacionamento _rel;
		Relacionamento relacionamento;
		// Five relationships follow: company, cost center, municipality, postal code and job
		// title.
		java.util.List<Relacionamento> all = new java.util.ArrayList(5);

		try {
			_rel = new Relacionamento();
			relacionamento = new Relacionamento();
			// Each relationship pairs a join name and a sample entity with the local column, the
			// referenced id column and the setter that receives the joined object. Example: the
			// local fa01empresa matches aa65id, and the joined object goes to setAa65.
			relacionamento.setJoinName("aa65");
			relacionamento.setEntidadeDoParametro(new Aa65());
			relacionamento.setColunaObjeto("fa01empresa");
			relacionamento.setColunaParametro("aa65id");
			// getMethod searches the runtime class for public methods, so the parameter type must
			// exactly match the setter's declared base type.
			relacionamento.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
			all.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab20");
			relacionamento.setEntidadeDoParametro(new Ab20());
			relacionamento.setColunaObjeto("fa01cc");
			relacionamento.setColunaParametro("ab20id");
			relacionamento.setMetodo(getClass().getMethod("setAb20", Ab20Base.class));
			all.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa601");
			relacionamento.setEntidadeDoParametro(new Aa601());
			relacionamento.setColunaObjeto("fa01municipio");
			relacionamento.setColunaParametro("aa601id");
			relacionamento.setMetodo(getClass().getMethod("setAa601", Aa601Base.class));
			all.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa62");
			relacionamento.setEntidadeDoParametro(new Aa62());
			relacionamento.setColunaObjeto("fa01cep");
			relacionamento.setColunaParametro("aa62id");
			relacionamento.setMetodo(getClass().getMethod("setAa62", Aa62Base.class));
			all.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab98");
			relacionamento.setEntidadeDoParametro(new Ab98());
			relacionamento.setColunaObjeto("fa01cargo");
			relacionamento.setColunaParametro("ab98id");
			relacionamento.setMetodo(getClass().getMethod("setAb98", Ab98Base.class));
			all.add(relacionamento);
			// Returned read-only, so callers sharing the cached list cannot add or remove joins.
			return Collections.unmodifiableList(all);
		} catch (Exception e) {
			// A missing setter surfaces here as an unchecked exception on the first relationship
			// lookup.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built on the first call and cached; the same unmodifiable list is returned afterwards.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * Metodo que deve ser sobrescrito nos objetos principais que exixtam regsitros em cascata.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Returns null rather than an empty list, so callers must check for null.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		Relacionamento rel;
		for (Relacionamento relacionamento : joins) {
			rel = relacionamento;
			// Matching ignores case, so "AB20" finds the cost-center join; an unknown name returns
			// null.
			if (rel.getJoinName().equalsIgnoreCase(joinName)) {
				return rel;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		// A fresh mutable list is built on every call, holding only the joins marked as cascade.
		java.util.List<Relacionamento> cascades = new java.util.ArrayList<>();
		Relacionamento rel;
		for (Relacionamento relacionamento : joins) {
			rel = relacionamento;
			if (rel.isCascadeJoin()) {
				cascades.add(rel);
			}
		}
		return cascades;
	}

	/**
	 * Metodo necessario para fazer o calculo da equivalencia por negocio desta classe com outra
	 * @param o O objeto a ser comparado
	 * @return Verdadeiro se a regra de negocio define que os objetos sao iguais na aplicacao.
	 */
	@Override
	public boolean equals(Object o) {
		// Loads this instance so that its direct field reads are filled. The other object's fields
		// are read through getters, which load it if needed.
		if (isLazy()) {
			loadLazy();
		}
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		// Exact class equality, so a subclass instance never equals a plain Fa01 even with the
		// same data.
		if (getClass() != o.getClass()) {
			return false;
		}
		Fa01 t = (Fa01) o;
		// Company and cost center compare by the referenced id, not by object. Two placeholders
		// with the same id are equal, and two references that both have a null id also count as
		// equal.
		if (aa65 == null) {
			if (t.getAa65() != null) {
				return false;
			}
		} else {
			if (t.getAa65() == null) {
				return false;
			}
			if (aa65.getValorId() == null) {
				if (t.getAa65().getValorId() != null) {
					return false;
				}
			} else if (!aa65.getValorId().equals(t.getAa65().getValorId())) {
				return false;
			}
		}
		if (ab20 == null) {
			if (t.getAb20() != null) {
				return false;
			}
		} else {
			if (t.getAb20() == null) {
				return false;
			}
			if (ab20.getValorId() == null) {
				if (t.getAb20().getValorId() != null) {
					return false;
				}
			} else if (!ab20.getValorId().equals(t.getAb20().getValorId())) {
				return false;
			}
		}
		// Start date and CPF compare by value with null equal to null. Example: the same company,
		// cost center and CPF with start dates one day apart are not equal.
		if (fa01dti == null) {
			if (t.getFa01dti() != null) {
				return false;
			}
		} else if (!fa01dti.equals(t.getFa01dti())) {
			return false;
		}
		if (fa01cpf == null) {
			if (t.getFa01cpf() != null) {
				return false;
			}
		} else if (!fa01cpf.equals(t.getFa01cpf())) {
			return false;
		}
		return true;
	}

	/**
	 * Metodo necessario para fazer o calculo do hash code desta classe (Regra de negocio)
	 * @return O hashcode
	 */
	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		// Concatenates the same four values that equals compares, so equal objects give equal
		// strings and equal hashes. Example: company 1 with cost center 23 and company 12 with
		// cost center 3 both give "123". That is only a hash collision, which equals still tells
		// apart.
		StringBuffer s = new StringBuffer("");
		s.append(aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId());
		s.append(ab20 == null || ab20.getValorId() == null ? "" : ab20.getValorId());
		s.append(fa01dti == null ? "" : fa01dti);
		s.append(fa01cpf == null ? "" : fa01cpf);
		return s.toString().hashCode();
	}

	/**
	 * Metodo para retornar a descricao do objeto
	 * @return A descricao
	 */
	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int i = 0;
		StringBuilder sb = new StringBuilder();
		// Goes through ormGetValores, so foreign keys print as ids and dates print in
		// java.sql.Date form.
		Object[] os = ormGetValores();
		// Iterates only the 31 fixed properties, so custom field values are left out. The output
		// looks like fa01id=5;fa01versao=1;... in column order.
		for (PropriedadeVO p : propriedades) {
			if (i != 0) {
				sb.append(";");
			}
			sb.append(p.getNome()).append("=").append(os[i]);
			i++;
		}
		return sb.toString();
	}

	/**
	 * Metodo de validacao dos dados da classe. Lanca um ValidacaoCadastroException caso o cadastro esteja incompleto / invalido.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
