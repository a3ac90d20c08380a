/*
 * Maps one row of a 21-column table to an entity whose accessors load the full record on demand
 * and report changed properties. A row is read either by ormQueryCreate, which fills fields from a
 * result set by column offset, or by an id-only lazy instance, whose first accessor call runs
 * loadLazy to fetch a complete copy and copy it in with ormDuplicarLazy. ormGetValores writes
 * values back in the same positional order as propriedades, with custom fields appended after the
 * fixed ones. The two foreign-key relationships are built by reflection once and cached in joins.
 * Equality and hashing use only the company id and ab02codigo.
 */
package sam.vo.cgs.base;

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
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa601Base;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab02;

/**
 * CHAVE ESTRANGEIRA</br>
 * aa65 - TABELA: EMPRESA</br>
 * aa601 - TABELA: MUNICIPIO
 */
public abstract class Ab02Base extends EntidadeMultitec {

	/**
	 * Column names and JDBC types in positional order; index i here matches offset prefixo + i in
	 * ormQueryCreate, slot i in ormGetValores and the pair order in toString, so a column added or
	 * moved must change all of them, and custom fields start right after the last index, 20.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("ab02id",Types.BIGINT),
		new PropriedadeVO("ab02versao",Types.INTEGER),
		new PropriedadeVO("ab02empresa",Types.BIGINT),
		new PropriedadeVO("ab02codigo",Types.VARCHAR),
		new PropriedadeVO("ab02nome",Types.VARCHAR),
		new PropriedadeVO("ab02diasvctoreal",Types.INTEGER),
		new PropriedadeVO("ab02cep",Types.VARCHAR),
		new PropriedadeVO("ab02endereco",Types.VARCHAR),
		new PropriedadeVO("ab02complemen",Types.VARCHAR),
		new PropriedadeVO("ab02numero",Types.VARCHAR),
		new PropriedadeVO("ab02bairro",Types.VARCHAR),
		new PropriedadeVO("ab02municipio",Types.BIGINT),
		new PropriedadeVO("ab02ddd",Types.VARCHAR),
		new PropriedadeVO("ab02fone",Types.VARCHAR),
		new PropriedadeVO("ab02dddfax",Types.VARCHAR),
		new PropriedadeVO("ab02fax",Types.VARCHAR),
		new PropriedadeVO("ab02email",Types.VARCHAR),
		new PropriedadeVO("ab02obs",Types.VARCHAR),
		new PropriedadeVO("ab02di",Types.DATE),
		new PropriedadeVO("ab02du",Types.VARCHAR),
		new PropriedadeVO("ab02nv",Types.INTEGER)};

	//CHAVE ESTRANGEIRA
	private List<Relacionamento> joins;

	/**
	 * Primary key; its getter and setter never trigger a lazy load, so an id-only instance can be
	 * identified without a database read.
	 */
	protected Long ab02id;
	protected Integer ab02versao;
	/**
	 * Held as an entity reference; only its id is stored in the ab02empresa column.
	 */
	protected Aa65 aa65;
	protected String ab02codigo;
	protected String ab02nome;
	protected Integer ab02diasvctoreal;
	protected String ab02cep;
	protected String ab02endereco;
	protected String ab02complemen;
	protected String ab02numero;
	protected String ab02bairro;
	/**
	 * Null when the ab02municipio column is null; otherwise an id-only lazy Aa601.
	 */
	protected Aa601 aa601;
	protected String ab02ddd;
	protected String ab02fone;
	protected String ab02dddfax;
	protected String ab02fax;
	protected String ab02email;
	protected String ab02obs;
	protected Date ab02di;
	protected String ab02du;
	protected Integer ab02nv;

	//CONSTRUTOR
	public  Ab02Base(Long key,boolean isLazy){
		// Passing true marks this as a stub holding only the key until an accessor loads it.
		super(isLazy);
		this.ab02id = key;
		// Assigned directly rather than through the setter, so no change is reported for the
		// starting version.
		this.ab02versao = 1;
	}//FIM CONSTRUTOR;

	//GETTERS / SETTERS
	public Long getAb02id(){
		return ab02id;
	}

	/**
	 * Plain assignment with no lazy load or change report, unlike every other setter.
	 */
	public void setAb02id(Long ab02id){
		this.ab02id = ab02id;
	}

	public Integer getAb02versao(){
		// Each getter other than the id loads the full record first, so reading any property of a
		// stub costs one database fetch.
		if(isLazy())
			loadLazy();
		return ab02versao;
	}

	public void setAb02versao(Integer ab02versao){
		if(isLazy())
			loadLazy();

		// A change is reported only for a row that already has an id and only when isEquals finds
		// the value different; the number passed is the property's index in propriedades plus one,
		// e.g. ab02versao at index 1 reports 2.
		if(getValorId() != null && !isEquals(this.ab02versao, ab02versao))
			informeAlteracao(2);

		this.ab02versao = ab02versao;
	}

	public Aa65 getAa65(){
		if(isLazy())
			loadLazy();
		return aa65;
	}

	/**
	 * Accepts the base type but stores it cast to Aa65, so the argument must be an Aa65 instance
	 * or the cast on the assignment throws ClassCastException after the change is already
	 * reported.
	 */
	public void setAa65(Aa65Base aa65){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !isEquals(this.aa65, aa65))
			informeAlteracao(3);

		this.aa65 = (Aa65)aa65;
	}

	public String getAb02codigo(){
		if(isLazy())
			loadLazy();
		return ab02codigo;
	}

	public void setAb02codigo(String ab02codigo){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !isEquals(this.ab02codigo, ab02codigo))
			informeAlteracao(4);

		this.ab02codigo = ab02codigo;
	}

	public String getAb02nome(){
		if(isLazy())
			loadLazy();
		return ab02nome;
	}

	public void setAb02nome(String ab02nome){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !isEquals(this.ab02nome, ab02nome))
			informeAlteracao(5);

		this.ab02nome = ab02nome;
	}

	public Integer getAb02diasvctoreal(){
		if(isLazy())
			loadLazy();
		return ab02diasvctoreal;
	}

	public void setAb02diasvctoreal(Integer ab02diasvctoreal){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !isEquals(this.ab02diasvctoreal, ab02diasvctoreal))
			informeAlteracao(6);

		this.ab02diasvctoreal = ab02diasvctoreal;
	}

	public String getAb02cep(){
		if(isLazy())
			loadLazy();
		return ab02cep;
	}

	public void setAb02cep(String ab02cep){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !isEquals(this.ab02cep, ab02cep))
			informeAlteracao(7);

		this.ab02cep = ab02cep;
	}

	public String getAb02endereco(){
		if(isLazy())
			loadLazy();
		return ab02endereco;
	}

	public void setAb02endereco(String ab02endereco){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !isEquals(this.ab02endereco, ab02endereco))
			informeAlteracao(8);

		this.ab02endereco = ab02endereco;
	}

	public String getAb02complemen(){
		if(isLazy())
			loadLazy();
		return ab02complemen;
	}

	public void setAb02complemen(String ab02complemen){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !isEquals(this.ab02complemen, ab02complemen))
			informeAlteracao(9);

		this.ab02complemen = ab02complemen;
	}

	public String getAb02numero(){
		if(isLazy())
			loadLazy();
		return ab02numero;
	}

	public void setAb02numero(String ab02numero){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !isEquals(this.ab02numero, ab02numero))
			informeAlteracao(10);

		this.ab02numero = ab02numero;
	}

	public String getAb02bairro(){
		if(isLazy())
			loadLazy();
		return ab02bairro;
	}

	public void setAb02bairro(String ab02bairro){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !isEquals(this.ab02bairro, ab02bairro))
			informeAlteracao(11);

		this.ab02bairro = ab02bairro;
	}

	public Aa601 getAa601(){
		if(isLazy())
			loadLazy();
		return aa601;
	}

	/**
	 * Same contract as setAa65: the argument must be an Aa601, and its change is reported as 12
	 * (index 11 plus one).
	 */
	public void setAa601(Aa601Base aa601){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !isEquals(this.aa601, aa601))
			informeAlteracao(12);

		this.aa601 = (Aa601)aa601;
	}

	public String getAb02ddd(){
		if(isLazy())
			loadLazy();
		return ab02ddd;
	}

	public void setAb02ddd(String ab02ddd){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !isEquals(this.ab02ddd, ab02ddd))
			informeAlteracao(13);

		this.ab02ddd = ab02ddd;
	}

	public String getAb02fone(){
		if(isLazy())
			loadLazy();
		return ab02fone;
	}

	public void setAb02fone(String ab02fone){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !isEquals(this.ab02fone, ab02fone))
			informeAlteracao(14);

		this.ab02fone = ab02fone;
	}

	public String getAb02dddfax(){
		if(isLazy())
			loadLazy();
		return ab02dddfax;
	}

	public void setAb02dddfax(String ab02dddfax){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !isEquals(this.ab02dddfax, ab02dddfax))
			informeAlteracao(15);

		this.ab02dddfax = ab02dddfax;
	}

	public String getAb02fax(){
		if(isLazy())
			loadLazy();
		return ab02fax;
	}

	public void setAb02fax(String ab02fax){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !isEquals(this.ab02fax, ab02fax))
			informeAlteracao(16);

		this.ab02fax = ab02fax;
	}

	public String getAb02email(){
		if(isLazy())
			loadLazy();
		return ab02email;
	}

	public void setAb02email(String ab02email){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !isEquals(this.ab02email, ab02email))
			informeAlteracao(17);

		this.ab02email = ab02email;
	}

	public String getAb02obs(){
		if(isLazy())
			loadLazy();
		return ab02obs;
	}

	public void setAb02obs(String ab02obs){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !isEquals(this.ab02obs, ab02obs))
			informeAlteracao(18);

		this.ab02obs = ab02obs;
	}

	public Date getAb02di(){
		if(isLazy())
			loadLazy();
		return ab02di;
	}

	public void setAb02di(Date ab02di){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !isEquals(this.ab02di, ab02di))
			informeAlteracao(19);

		this.ab02di = ab02di;
	}

	public String getAb02du(){
		if(isLazy())
			loadLazy();
		return ab02du;
	}

	public void setAb02du(String ab02du){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !isEquals(this.ab02du, ab02du))
			informeAlteracao(20);

		this.ab02du = ab02du;
	}

	public Integer getAb02nv(){
		if(isLazy())
			loadLazy();
		return ab02nv;
	}

	public void setAb02nv(Integer ab02nv){
		if(isLazy())
			loadLazy();

		// Last fixed property, index 20, reported as 21.
		if(getValorId() != null && !isEquals(this.ab02nv, ab02nv))
			informeAlteracao(21);

		this.ab02nv = ab02nv;
	}

	//ORM
	@Override
	public void ormQueryCreate(IResultSetControl rs, int prefixo) throws Exception {
		// Fields are assigned directly, so loading from a row neither triggers lazy loads nor
		// reports changes; with prefixo 5, ab02id comes from column 5 and ab02nv from column 25.
		this.ab02id = rs.getLong(prefixo + 0);
		this.ab02versao = rs.getInteger(prefixo + 1);
		// The company is always wrapped as a lazy stub with no null check, so a null column yields
		// an Aa65 stub whose id is null rather than a null reference.
		this.aa65 = new Aa65(rs.getLong(prefixo + 2),true);
		this.ab02codigo = rs.getString(prefixo + 3);
		this.ab02nome = rs.getString(prefixo + 4);
		this.ab02diasvctoreal = rs.getInteger(prefixo + 5);
		this.ab02cep = rs.getString(prefixo + 6);
		this.ab02endereco = rs.getString(prefixo + 7);
		this.ab02complemen = rs.getString(prefixo + 8);
		this.ab02numero = rs.getString(prefixo + 9);
		this.ab02bairro = rs.getString(prefixo + 10);
		// The id is read twice; a null column leaves aa601 null instead of building a stub.
		this.aa601 = rs.getLong(prefixo + 11) == null ? null : new Aa601(rs.getLong(prefixo + 11),true);
		this.ab02ddd = rs.getString(prefixo + 12);
		this.ab02fone = rs.getString(prefixo + 13);
		this.ab02dddfax = rs.getString(prefixo + 14);
		this.ab02fax = rs.getString(prefixo + 15);
		this.ab02email = rs.getString(prefixo + 16);
		this.ab02obs = rs.getString(prefixo + 17);
		this.ab02di = rs.getDate(prefixo + 18);
		this.ab02du = rs.getString(prefixo + 19);
		this.ab02nv = rs.getInteger(prefixo + 20);

		// Custom fields follow the 21 fixed columns, the a-th one read from prefixo + 21 + a.
		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if (pc != null) {
			for (int a = 0; a < pc.length; a++) {
				setCustomFieldValue(pc[a].getNome(), rs.getObject(prefixo + 21 + a, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	private void loadLazy(){
		try {
			// Looks up the full record by runtime class and this instance's id.
			EntidadeMultitec e = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());

			if(e == null)
				throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");

			// Fields are copied directly, not through setters, so the copy cannot re-enter
			// loadLazy; the flag is cleared only after the copy succeeds.
			this.ormDuplicarLazy(e);
			isLazy = false;
		}catch(Exception err){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", err);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entBase) {
		// The source must be an Ab02; references such as aa65 and aa601 are shared with it, not
		// duplicated.
		Ab02 e = (Ab02)entBase;

		this.ab02id = e.ab02id;
		this.ab02versao = e.ab02versao;
		this.aa65 = e.aa65;
		this.ab02codigo = e.ab02codigo;
		this.ab02nome = e.ab02nome;
		this.ab02diasvctoreal = e.ab02diasvctoreal;
		this.ab02cep = e.ab02cep;
		this.ab02endereco = e.ab02endereco;
		this.ab02complemen = e.ab02complemen;
		this.ab02numero = e.ab02numero;
		this.ab02bairro = e.ab02bairro;
		this.aa601 = e.aa601;
		this.ab02ddd = e.ab02ddd;
		this.ab02fone = e.ab02fone;
		this.ab02dddfax = e.ab02dddfax;
		this.ab02fax = e.ab02fax;
		this.ab02email = e.ab02email;
		this.ab02obs = e.ab02obs;
		this.ab02di = e.ab02di;
		this.ab02du = e.ab02du;
		this.ab02nv = e.ab02nv;

		// Custom values are copied by name, which relies on both objects having the same custom
		// field list for this class.
		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if (pc != null) {
			for (int a = 0; a < pc.length; a++) {
				setCustomFieldValue(pc[a].getNome(), e.getCustomFieldValue(pc[a].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores(){
		// Sized from ormGetPropriedades, which includes custom fields when any exist, so slots 21
		// and up are filled below.
		Object[] valores = new Object[ormGetPropriedades().length];

		// Values come through the getters, so calling this on a stub loads the record first.
		valores[0] = getAb02id();
		valores[1] = getAb02versao();
		// Foreign keys are written as the referenced entity's id, matching the BIGINT column.
		valores[2] = getAa65() == null ? null : getAa65().getValorId();
		valores[3] = getAb02codigo();
		valores[4] = getAb02nome();
		valores[5] = getAb02diasvctoreal();
		valores[6] = getAb02cep();
		valores[7] = getAb02endereco();
		valores[8] = getAb02complemen();
		valores[9] = getAb02numero();
		valores[10] = getAb02bairro();
		valores[11] = getAa601() == null ? null : getAa601().getValorId();
		valores[12] = getAb02ddd();
		valores[13] = getAb02fone();
		valores[14] = getAb02dddfax();
		valores[15] = getAb02fax();
		valores[16] = getAb02email();
		valores[17] = getAb02obs();
		// Converted to java.sql.Date for the DATE column, keeping the same millisecond value.
		valores[18] = getAb02di() == null ? null : new java.sql.Date(getAb02di().getTime());
		valores[19] = getAb02du();
		valores[20] = getAb02nv();

		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if (pc != null) {
			for (int a = 0; a < pc.length; a++) {
				valores[21 + a] = getCustomFieldValue(pc[a].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "ab02id";
	}

	@Override
	public Long getValorId() {
		// Reads the field without a lazy load; every setter calls this to decide whether to report
		// a change.
		return ab02id;
	}

	@Override
	public void ormSetValorId(Long id){
		this.ab02id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab02versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a new version on a persisted row is reported as change 2.
		setAb02versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Unboxes the field directly with no lazy load; the constructor sets it to 1.
		return ab02versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if (pc != null) {
			// When custom fields exist, a grouped array built by criaPropriedadesAgrupadas is
			// returned instead of the fixed array.
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int coluna) {
		// Column positions map to indexes with no offset.
		return 0 + coluna;
	}
	//FIM ORM

	//CHAVE ESTRANGEIRA
	private List<Relacionamento> criaRelacionamentos(){
		// Each relationship ties a local column to the referenced entity's id column and binds the
		// setter that receives the loaded entity, found by reflection on the runtime class with
		// the base type as parameter.
		List<Relacionamento> r = new ArrayList<Relacionamento>(2);
		try{

			//DECLARACAO SEM USO
			new Relacionamento();

			//USO
			Relacionamento rel = new Relacionamento();
				rel.setJoinName("aa65");
				rel.setEntidadeDoParametro(new Aa65());
				rel.setColunaObjeto("ab02empresa");
				rel.setColunaParametro("aa65id");
				rel.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			r.add(rel);

			rel = new Relacionamento();
				rel.setJoinName("aa601");
				rel.setEntidadeDoParametro(new Aa601());
				rel.setColunaObjeto("ab02municipio");
				rel.setColunaParametro("aa601id");
				rel.setMetodo(this.getClass().getMethod("setAa601", Aa601Base.class));
			r.add(rel);

			// Wrapped unmodifiable because the same list is cached in joins and returned to
			// callers.
			return Collections.unmodifiableList(r);
		}catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built on first use and reused afterwards.
		if(joins == null)
			joins = criaRelacionamentos();

		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade(){
		// Returns null, not an empty list, so callers must check for null.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento) throws Exception{
		if(joins == null)
			joins = criaRelacionamentos();

		// Matching ignores case, so "AA601" finds the aa601 relationship; null is returned when no
		// name matches.
		for(Relacionamento join: joins){
			if(join.getJoinName().equalsIgnoreCase(nomeRelacionamento))
				return join;
		}

		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null)
			joins = criaRelacionamentos();

		// A new list is built on each call, holding only joins flagged as cascade.
		List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();
		for(Relacionamento join: joins){
			if(join.isCascadeJoin())
				joinsCascade.add(join);
		}

		return joinsCascade;
	}

	//EQUALS
    @Override
    public boolean equals(final Object obj) {


    	// Loads this instance before comparing; the other object's company and code are read
    	// through its getters, which load it too.
    	if(isLazy())
    		loadLazy();

        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        // Identity is the company id plus ab02codigo; ab02id is ignored, so two rows with
        // different keys but the same company and code are equal.
        final Ab02 other = (Ab02) obj;
		//CHAVE ESTRANGEIRA - aa65
		if(this.aa65 == null){
			if(other.getAa65() != null)
				return false;
		}else if(other.getAa65() == null){
			return false;
		}else{
			// Companies are compared by id only; two company stubs whose ids are both null count
			// as equal.
			if (this.aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null)
					return false;
			}else if(!this.aa65.getValorId().equals(other.getAa65().getValorId()))
				return false;
		}

		//TEXTO
		if (this.ab02codigo == null) {if(other.getAb02codigo() != null)	return false;} else if (!this.ab02codigo.equals(other.getAb02codigo())) return false;

        return true;
    }

	//HASHCODE
	@Override
	public int hashCode(){
		if(isLazy())
			loadLazy();

		// Concatenates the same two values equals uses, keeping the two consistent; company 7 with
		// code "A1" hashes the string "7A1".
		StringBuffer hash = new StringBuffer("");
		//CHAVE ESTRANGEIRA - aa65
		hash.append(this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65.getValorId());
		//TEXTO
		hash.append(this.ab02codigo == null ? "" : this.ab02codigo);

		return hash.toString().hashCode();
	}//FIM HASHCODE

	@Override
	public String toString(){
    if(isLazy())
      loadLazy();
		// Only the fixed propriedades are listed, so custom values in ormGetValores are left out;
		// output looks like "ab02id=10;ab02versao=1;ab02empresa=7;...", with foreign keys shown as
		// ids.
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		for(PropriedadeVO p : propriedades){
			if(i != 0)
		  	sb.append(";");
			sb.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}

	/**
	 * Empty, so validation never rejects a record at this level.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {}
}//FIM CLASS
