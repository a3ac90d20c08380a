/*
 * Maps one row of the ba01 table, plus any custom fields, onto a persistent entity whose
 * ormGetValores values are indexed by the position of each column in propriedades. An instance may
 * start as a lazy stub holding only its id. Every getter and setter, and equals, hashCode and
 * toString, first calls loadLazy, which fetches the full record through EntidadeMultitecDAO and
 * copies it in with ormDuplicarLazy. Setters on a record that already has an id call
 * informeAlteracao when the value changes. The company link and the cascading ba011s set are
 * described as Relacionamento objects that the ORM methods build once and share.
 */
package sam.vo.spp.base;

import java.lang.reflect.Method;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.batch.Ba01;
import sam.vo.batch.Ba011;

public abstract class Ba01Base extends EntidadeMultitec {

	/**
	 * The order here is a contract: ormQueryCreate reads columns in this order, ormGetValores
	 * fills these same indexes, toString pairs names with those values by position, and each
	 * setter passes this position plus one to informeAlteracao (ba01versao at 1 passes 2, ba01nv
	 * at 13 passes 14).
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ba01id",Types.BIGINT),
		new PropriedadeVO("ba01versao",Types.INTEGER),
		new PropriedadeVO("ba01empresa",Types.BIGINT),
		new PropriedadeVO("ba01num",Types.INTEGER),
		new PropriedadeVO("ba01data",Types.DATE),
		new PropriedadeVO("ba01descr",Types.VARCHAR),
		new PropriedadeVO("ba01stat",Types.INTEGER),
		new PropriedadeVO("ba01dp",Types.INTEGER),
		new PropriedadeVO("ba01sce",Types.INTEGER),
		new PropriedadeVO("ba01obs1",Types.VARCHAR),
		new PropriedadeVO("ba01obs2",Types.VARCHAR),
		new PropriedadeVO("ba01obs3",Types.VARCHAR),
		new PropriedadeVO("ba01du",Types.VARCHAR),
		new PropriedadeVO("ba01nv",Types.INTEGER)
	};

	protected java.lang.Long ba01id;//Id
	protected java.lang.Integer ba01versao;//Versão
	/**
	 * Kept as an object but stored as its id in column ba01empresa, which is why ormGetValores
	 * writes only getValorId() at index 2.
	 */
	protected sam.vo.cadastro.Aa65 aa65;//Empresa
	protected java.lang.Integer ba01num;//Número
	protected java.util.Date ba01data;//Data
	protected java.lang.String ba01descr;//Descrição
	protected java.lang.Integer ba01stat;//Status
	protected java.lang.Integer ba01dp;
	protected java.lang.Integer ba01sce;
	protected java.lang.String ba01obs1;//Observação 1
	protected java.lang.String ba01obs2;//Observação 2
	protected java.lang.String ba01obs3;//Observação 3
	protected java.lang.String ba01du;
	protected java.lang.Integer ba01nv;
	/**
	 * Starts as an EmptySet placeholder, meaning "not fetched yet"; getBa011s and addToBa011s
	 * replace it on first use.
	 */
	protected java.util.Set<sam.vo.batch.Ba011> ba011s;

	/**
	 * Relationship list built by criaRelacionamentos on first request and reused afterwards.
	 */
	private List<Relacionamento> joins;

	/**
	 * The version starts at 1 even for a lazy stub, so ormGetValorVersao, which reads the field
	 * without loading, returns 1 until a getter or setter triggers loadLazy.
	 */
	public Ba01Base(java.lang.Long ba01id, boolean lazy){
		super(lazy);
		this.ba01id = ba01id;
		this.ba01versao = 1;
		this.ba011s = new EmptySet<Ba011>();
	}

	public java.lang.Long getBa01id(){
		return this.ba01id;
	}
	public void setBa01id(java.lang.Long ba01id){
		this.ba01id = ba01id;
	}

	public java.lang.Integer getBa01versao(){
		if(isLazy()){
			loadLazy() ;
		}
		return this.ba01versao;
	}
	public void setBa01versao(java.lang.Integer ba01versao){
		if(isLazy()){
			loadLazy() ;
		}
		// Change reporting is skipped while the id is null, so values set on a record that has no
		// id yet report nothing.
		if(this.getValorId() != null && !isEquals(this.ba01versao, ba01versao)){
			informeAlteracao(2) ;
		}
		this.ba01versao = ba01versao;
	}

	public sam.vo.cadastro.Aa65 getAa65(){
		if(isLazy()){
			loadLazy() ;
		}
		return this.aa65;
	}
	/**
	 * Accepts the base type so the reflective lookup in criaRelacionamentos finds it, but the cast
	 * below throws ClassCastException for any Aa65Base that is not an Aa65.
	 */
	public void setAa65(sam.vo.cas.base.Aa65Base aa65){
		if(isLazy()){
			loadLazy() ;
		}
		if(this.getValorId() != null && !isEquals(this.aa65, aa65)){
			informeAlteracao(3) ;
		}
		this.aa65 = (sam.vo.cadastro.Aa65)aa65;
	}

	public java.lang.Integer getBa01num(){
		if(isLazy()){
			loadLazy() ;
		}
		return this.ba01num;
	}
	public void setBa01num(java.lang.Integer ba01num){
		if(isLazy()){
			loadLazy() ;
		}
		if(this.getValorId() != null && !isEquals(this.ba01num, ba01num)){
			informeAlteracao(4) ;
		}
		this.ba01num = ba01num;
	}

	public java.util.Date getBa01data(){
		if(isLazy()){
			loadLazy() ;
		}
		return this.ba01data;
	}
	public void setBa01data(java.util.Date ba01data){
		if(isLazy()){
			loadLazy() ;
		}
		if(this.getValorId() != null && !isEquals(this.ba01data, ba01data)){
			informeAlteracao(5) ;
		}
		this.ba01data = ba01data;
	}

	public java.lang.String getBa01descr(){
		if(isLazy()){
			loadLazy() ;
		}
		return this.ba01descr;
	}
	public void setBa01descr(java.lang.String ba01descr){
		if(isLazy()){
			loadLazy() ;
		}
		if(this.getValorId() != null && !isEquals(this.ba01descr, ba01descr)){
			informeAlteracao(6) ;
		}
		this.ba01descr = ba01descr;
	}

	public java.lang.Integer getBa01stat(){
		if(isLazy()){
			loadLazy() ;
		}
		return this.ba01stat;
	}
	public void setBa01stat(java.lang.Integer ba01stat){
		if(isLazy()){
			loadLazy() ;
		}
		if(this.getValorId() != null && !isEquals(this.ba01stat, ba01stat)){
			informeAlteracao(7) ;
		}
		this.ba01stat = ba01stat;
	}

	public java.lang.Integer getBa01dp(){
		if(isLazy()){
			loadLazy() ;
		}
		return this.ba01dp;
	}
	public void setBa01dp(java.lang.Integer ba01dp){
		if(isLazy()){
			loadLazy() ;
		}
		if(this.getValorId() != null && !isEquals(this.ba01dp, ba01dp)){
			informeAlteracao(8) ;
		}
		this.ba01dp = ba01dp;
	}

	public java.lang.Integer getBa01sce(){
		if(isLazy()){
			loadLazy() ;
		}
		return this.ba01sce;
	}
	public void setBa01sce(java.lang.Integer ba01sce){
		if(isLazy()){
			loadLazy() ;
		}
		if(this.getValorId() != null && !isEquals(this.ba01sce, ba01sce)){
			informeAlteracao(9) ;
		}
		this.ba01sce = ba01sce;
	}

	public java.lang.String getBa01obs1(){
		if(isLazy()){
			loadLazy() ;
		}
		return this.ba01obs1;
	}
	public void setBa01obs1(java.lang.String ba01obs1){
		if(isLazy()){
			loadLazy() ;
		}
		if(this.getValorId() != null && !isEquals(this.ba01obs1, ba01obs1)){
			informeAlteracao(10) ;
		}
		this.ba01obs1 = ba01obs1;
	}

	public java.lang.String getBa01obs2(){
		if(isLazy()){
			loadLazy() ;
		}
		return this.ba01obs2;
	}
	public void setBa01obs2(java.lang.String ba01obs2){
		if(isLazy()){
			loadLazy() ;
		}
		if(this.getValorId() != null && !isEquals(this.ba01obs2, ba01obs2)){
			informeAlteracao(11) ;
		}
		this.ba01obs2 = ba01obs2;
	}

	public java.lang.String getBa01obs3(){
		if(isLazy()){
			loadLazy() ;
		}
		return this.ba01obs3;
	}
	public void setBa01obs3(java.lang.String ba01obs3){
		if(isLazy()){
			loadLazy() ;
		}
		if(this.getValorId() != null && !isEquals(this.ba01obs3, ba01obs3)){
			informeAlteracao(12) ;
		}
		this.ba01obs3 = ba01obs3;
	}

	public java.lang.String getBa01du(){
		if(isLazy()){
			loadLazy() ;
		}
		return this.ba01du;
	}
	public void setBa01du(java.lang.String ba01du){
		if(isLazy()){
			loadLazy() ;
		}
		if(this.getValorId() != null && !isEquals(this.ba01du, ba01du)){
			informeAlteracao(13) ;
		}
		this.ba01du = ba01du;
	}

	public java.lang.Integer getBa01nv(){
		if(isLazy()){
			loadLazy() ;
		}
		return this.ba01nv;
	}
	public void setBa01nv(java.lang.Integer ba01nv){
		if(isLazy()){
			loadLazy() ;
		}
		if(this.getValorId() != null && !isEquals(this.ba01nv, ba01nv)){
			informeAlteracao(14) ;
		}
		this.ba01nv = ba01nv;
	}

	public java.util.Set<sam.vo.batch.Ba011> getBa011s(){
		if(isLazy()){
			loadLazy() ;
		}
		// Replaces the placeholder with the rows whose ba011plano column refers to this record, so
		// the query runs at most once per placeholder.
		if(this.ba011s instanceof EmptySet<?>){
			this.ba011s = new EntidadeMultitecDAO().getSetLazy(this, "ba011plano", Ba011.class);
		}
		return this.ba011s;
	}
	public void setBa011s(java.util.Set<sam.vo.batch.Ba011> ba011s){
		this.ba011s = ba011s;
	}
	/**
	 * Null items are ignored. A null set becomes a new PersistSet. A placeholder becomes a new
	 * empty PersistSet while inLoadLazy is set, so no query runs during loading; otherwise the
	 * stored children are fetched first, so the new item joins them instead of replacing them. The
	 * back-reference is set before the add.
	 */
	public void addToBa011s(sam.vo.batch.Ba011 ba011s){
		if (isLazy()) loadLazy();
		if(ba011s == null) {
			return ;
		}
		if(this.ba011s == null){
			this.ba011s = new PersistSet<>(Ba011.class);
		}
		if(this.ba011s instanceof EmptySet<?>){
			if(this.inLoadLazy){
				this.ba011s = new PersistSet<>(Ba011.class);
			}else{
				this.ba011s = new EntidadeMultitecDAO().getSetLazy(this, "ba011plano", Ba011.class);
			}
		}
		ba011s.setBa01(this);
		this.ba011s.add(ba011s);

	}

	@Override
	public void ormQueryCreate(sam.types.IResultSetControl rs, int i1) throws Exception{
		this.ba01id = rs.getLong(i1++);
		this.ba01versao = rs.getInteger(i1++);
		this.aa65 = new sam.vo.cadastro.Aa65(rs.getLong(i1++),true);
		this.ba01num = rs.getInteger(i1++);
		this.ba01data = rs.getDate(i1++);
		this.ba01descr = rs.getString(i1++);
		this.ba01stat = rs.getInteger(i1++);
		this.ba01dp = rs.getInteger(i1++);
		this.ba01sce = rs.getInteger(i1++);
		this.ba01obs1 = rs.getString(i1++);
		this.ba01obs2 = rs.getString(i1++);
		this.ba01obs3 = rs.getString(i1++);
		this.ba01du = rs.getString(i1++);
		this.ba01nv = rs.getInteger(i1++);
		PropriedadeCustom[] cpcs = super.getCustomFields(this.getClass());
		if(cpcs != null){
			for (int i = 0; i < cpcs.length; i++) {
				setCustomFieldValue(cpcs[i].getNome(), rs.getObject(i1++, sam.types.MultiSQLType.NO_TYPED),false);
			}
		}
	}

	/**
	 * Any failure, including a missing record, reaches the caller as a MultitecRuntimeException
	 * that wraps the cause. isLazy is cleared only after the copy succeeds, so a failed load is
	 * tried again on the next access.
	 */
	private void loadLazy(){
		try {

			EntidadeMultitec e = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if(e == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ this.getClass().getSimpleName() +" Id: "+this.getValorId()+"");
			}
			this.ormDuplicarLazy(e);
			this.isLazy = false;

		} catch (Exception e1) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e1);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidadeMultitec){
		Ba01 origem = (Ba01)entidadeMultitec;
		this.ba01id = origem.ba01id;
		this.ba01versao = origem.ba01versao;
		this.aa65 = origem.aa65;
		this.ba01num = origem.ba01num;
		this.ba01data = origem.ba01data;
		this.ba01descr = origem.ba01descr;
		this.ba01stat = origem.ba01stat;
		this.ba01dp = origem.ba01dp;
		this.ba01sce = origem.ba01sce;
		this.ba01obs1 = origem.ba01obs1;
		this.ba01obs2 = origem.ba01obs2;
		this.ba01obs3 = origem.ba01obs3;
		this.ba01du = origem.ba01du;
		this.ba01nv = origem.ba01nv;
		this.ba011s = origem.ba011s;
		PropriedadeCustom[] cpcs = super.getCustomFields(this.getClass());
		if(cpcs != null){
			for (int i = 0; i < cpcs.length; i++) {
				setCustomFieldValue(cpcs[i].getNome(), origem.getCustomFieldValue(cpcs[i].getNome()),false);
			}
		}

	}

	@Override
	public Object[] ormGetValores(){
		Object[] retorno = new Object[ormGetPropriedades().length];
		retorno[0] = this.getBa01id();
		retorno[1] = this.getBa01versao();
		retorno[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		retorno[3] = this.getBa01num();
		retorno[4] = this.getBa01data() == null ? null : new java.sql.Date(this.getBa01data().getTime());
		retorno[5] = this.getBa01descr();
		retorno[6] = this.getBa01stat();
		retorno[7] = this.getBa01dp();
		retorno[8] = this.getBa01sce();
		retorno[9] = this.getBa01obs1();
		retorno[10] = this.getBa01obs2();
		retorno[11] = this.getBa01obs3();
		retorno[12] = this.getBa01du();
		retorno[13] = this.getBa01nv();
		PropriedadeCustom[] cpcs = super.getCustomFields(this.getClass());
		if(cpcs != null){
			for (int i = 0; i < cpcs.length; i++) {
				retorno[14+i] = getCustomFieldValue(cpcs[i].getNome());
			}
		}
		return retorno;
	}

	@Override
	public String getCampoId(){
		return "ba01id";
	}

	@Override
	public java.lang.Long getValorId(){
		return this.ba01id;
	}

	@Override
	public void ormSetValorId(java.lang.Long id){
		this.ba01id = id;
	}

	@Override
	public String ormGetCampoVersao(){
		return "ba01versao";
	}

	@Override
	public void ormSetValorVersao(int versao){
		this.setBa01versao(versao);
	}

	@Override
	public int  ormGetValorVersao(){
		return this.ba01versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		if(super.getCustomFields(this.getClass()) != null){
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName(){
		return "ba_sequence";
	}

	@Override
	public int  ormGetIndexId(int propIndex){
		int idx = 0;
		idx += propIndex;
		return idx;
	}

	/**
	 * Two relationships are defined. "aa65" joins ba01empresa to aa65id and fills it through
	 * setAa65. "ba011s" is a cascade join from ba01id to ba011plano, filled through addToBa011s.
	 * Each Method is looked up on the runtime class, so a subclass's public override is the one
	 * invoked. A failed lookup is rethrown as a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> rels = new ArrayList<Relacionamento>(2);
		try {
			new Relacionamento();

			//----------------------------------
			Relacionamento rel_aa65 = new Relacionamento();

			Method mtd_rel_aa65 = this.getClass().getMethod("setAa65", sam.vo.cas.base.Aa65Base.class);

			rel_aa65.setJoinName("aa65");
			rel_aa65.setEntidadeDoParametro(new sam.vo.cadastro.Aa65());
			rel_aa65.setColunaObjeto("ba01empresa");
			rel_aa65.setColunaParametro("aa65id");
			rel_aa65.setMetodo(mtd_rel_aa65);
			rels.add(rel_aa65);

			//----------------------------------
			Relacionamento rel_ba011s = new Relacionamento();

			rel_ba011s.setJoinName("ba011s");
			rel_ba011s.setCascadeJoin(true);
			rel_ba011s.setEntidadeDoParametro(new sam.vo.batch.Ba011());
			rel_ba011s.setColunaObjeto("ba01id");
			rel_ba011s.setColunaParametro("ba011plano");

			// The parameter type comes from the runtime class of a fresh Ba011, so it must match
			// the declared parameter type of addToBa011s exactly.
			Method mtd_rel_ba011s = this.getClass().getMethod("addToBa011s", rel_ba011s.getEntidadeDoParametro().getClass());

			rel_ba011s.setMetodo(mtd_rel_ba011s);
			rels.add(rel_ba011s);

			//----------------------------------
			return Collections.unmodifiableList(rels);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade(){
		// Reads the field directly, without loading, and includes ba011s only once it has been
		// materialized, so children that were never fetched are not cascaded.
		List<Collection> listas = new ArrayList<Collection>();
		if(!(this.ba011s instanceof EmptySet<?>)){
			listas.add(this.ba011s);
		}
		return listas;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName)throws Exception {
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		for (Relacionamento rel : this.joins) {
			if(rel.getJoinName().equalsIgnoreCase(joinName)){
				return rel;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		List<Relacionamento> rels = new ArrayList<Relacionamento>();
		for (Relacionamento rel : this.joins) {
			if(rel.isCascadeJoin()){
				rels.add(rel);
			}
		}
		return rels;
	}

	@Override
	public boolean equals(Object o) {
		if(this.isLazy()){
			this.loadLazy();
		}
		if (this == o) { return true; }
		if (null == o) { return false; }
		if (this.getClass() != o.getClass()) { return false; }
		final Ba01 v = (Ba01) o;

		if (this.aa65 == null) {
			if (v.getAa65() != null) { return false; }
		} else {
			if (v.getAa65() == null) { return false; }
			if (this.aa65.getValorId() == null) {
				if (v.getAa65().getValorId() != null) {	return false; }
			} else if (!this.aa65.getValorId().equals(v.getAa65().getValorId())) { return false; }
		}
		if (this.ba01num == null) {
			if (v.getBa01num() != null) { return false; }
		} else if (!this.ba01num.equals(v.getBa01num())) {	return false; }
		return true;
	}

	@Override
	public int hashCode() {
		if(this.isLazy()){
			this.loadLazy();
		}
		StringBuffer sb = new StringBuffer("");

		sb.append((this.aa65 == null || this.aa65.getValorId() == null) ? "" : this.aa65.getValorId());
		sb.append(this.ba01num == null ? "" : this.ba01num);

		return sb.toString().hashCode();
	}

	@Override
	public String toString(){
		if(this.isLazy()){
			this.loadLazy();
		}
		int i = 0;
		StringBuilder builder = new StringBuilder();
		Object[] vals = ormGetValores();
		for(PropriedadeVO p : propriedades){
			if(i != 0){
				builder.append(";");
			}
			builder.append(p.getNome()).append("=").append(vals[i]);
			i++ ;
		}
		return builder.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException{
	}
}
