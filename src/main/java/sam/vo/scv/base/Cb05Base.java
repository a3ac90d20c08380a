package sam.vo.scv.base;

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
import sam.vo.cas.base.Aa30Base;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.scv.Cb05;
import sam.vo.scv.Cb051;
import sam.vo.scv.Cb052;
import sam.vo.scv.Cb053;
import sam.vo.srf.Ea01;
import sam.vo.srf.base.Ea01Base;

/**
 * classe base de Cb05<br>
 ***/
public abstract class Cb05Base extends EntidadeMultitec {

	/**
	 * Order here is the column order: ormQueryCreate reads index initIndex + n and ormGetValores
	 * writes slot n for the nth entry, and toString pairs names with values by position, so
	 * reordering or inserting an entry requires the same change in all three.
	 */
	PropriedadeVO[] propriedades={
	   new PropriedadeVO("cb05id", Types.BIGINT), // campo absorver id cb05id
	   new PropriedadeVO("cb05versao", Types.INTEGER), // versao 
	   new PropriedadeVO("cb05empresa", Types.BIGINT), //  objeto Aa65
	   new PropriedadeVO("cb05ent", Types.BIGINT), //  objeto Ab80
	   new PropriedadeVO("cb05doc", Types.BIGINT), //  objeto Ea01
	   new PropriedadeVO("cb05data", Types.DATE), // campo data cb05data
	   new PropriedadeVO("cb05motivo", Types.VARCHAR), // campo descrição cb05motivo
	   new PropriedadeVO("cb05vlrtotal", Types.DOUBLE), // campo valor cb05vlrtotal
	   new PropriedadeVO("cb05vlrcomplem", Types.DOUBLE), // campo valor cb05vlrcomplem
	   new PropriedadeVO("cb05vlrabatido", Types.DOUBLE), // campo valor cb05vlrabatido
	   new PropriedadeVO("cb05vlrsaldo", Types.DOUBLE), // campo valor cb05vlrsaldo
	   new PropriedadeVO("cb05obscomplem", Types.VARCHAR), // campo descrição cb05obscomplem
	   new PropriedadeVO("cb05qttotal", Types.DOUBLE), // campo valor cb05qttotal
	   new PropriedadeVO("cb05qtabatida", Types.DOUBLE), // campo valor cb05qtabatida
	   new PropriedadeVO("cb05qtsaldo", Types.DOUBLE), // campo valor cb05qtsaldo
	   new PropriedadeVO("cb05aprov", Types.INTEGER), // campo cb05aprov
	   new PropriedadeVO("cb05userresp", Types.BIGINT), //  objeto Aa30
	   new PropriedadeVO("cb05du", Types.VARCHAR), // campo descrição cb05du
	   new PropriedadeVO("cb05nv", Types.INTEGER)}; // campo cb05nv


	private List<Relacionamento> joins;

	// Campos do banco campo absorver id
	protected Long cb05id;

	// campo versao
	protected Integer cb05versao;

	// Objeto Aa65 campo cb05empresa
	protected Aa65 aa65;

	// Objeto Ab80 campo cb05ent
	protected Ab80 ab80;

	// Objeto Ea01 campo cb05doc
	protected Ea01 ea01;

	// campo data
	protected Date cb05data;

	// campo descrição
	protected String cb05motivo;

	// campo valor
	protected Decimal cb05vlrtotal;

	// campo valor
	protected Decimal cb05vlrcomplem;

	// campo valor
	protected Decimal cb05vlrabatido;

	// campo valor
	protected Decimal cb05vlrsaldo;

	// campo descrição
	protected String cb05obscomplem;

	// campo valor
	protected Decimal cb05qttotal;

	// campo valor
	protected Decimal cb05qtabatida;

	// campo valor
	protected Decimal cb05qtsaldo;

	// campo
	protected Integer cb05aprov;

	// Objeto Aa30 campo cb05userresp
	protected Aa30 aa30;

	// campo descrição
	protected String cb05du;

	// campo
	protected Integer cb05nv;


	//ONE TO MANY
	protected Set<Cb051> cb051s;
	protected Set<Cb052> cb052s;
	protected Set<Cb053> cb053s;


	//campo absorver id
	public Cb05Base(Long cb05id,boolean lazy){
	  super(lazy);
	  this.cb05id = cb05id;

	  this.cb05versao = 1; // valor default

	  // EmptySet marks a collection that has not been read yet; the getters and add methods test
	  // for it and replace it on first use, and ormGetRegistrosCascade skips it so untouched
	  // children are not cascaded.
	  this.cb051s = new EmptySet<Cb051>();
	  this.cb052s = new EmptySet<Cb052>();
	  this.cb053s = new EmptySet<Cb053>();
	}

//GETTERS/SETTERS
	/**
	* campo absorver id 
	*  @return Long 
	*/
	public Long getCb05id(){
	  return this.cb05id;
	}
	/**
	* campo absorver id 
	*  Coluna no Banco: cb05id
	*/
	public void setCb05id(Long cb05id){
	  this.cb05id = cb05id;
	}

	public Integer getCb05versao() {
	   if(isLazy()) loadLazy();
	   return this.cb05versao;
	}
	/**
	* versao 
	*  Coluna no Banco: cb05versao
	*  @param Integer cb05versao
	*/
	public void setCb05versao(final Integer cb05versao) {
	   // The record is loaded before comparing, otherwise the comparison would run against the
	   // unloaded default and report a change that the later load would overwrite.
	   if(isLazy()) loadLazy();

	   // A change is reported only for a record that already has an id and only when the value
	   // really differs; a new record (id null) reports nothing. The number passed is the 1-based
	   // position of the property in the array (cb05versao is second, so 2).
	   if(getValorId() != null && !isEquals(this.cb05versao, cb05versao))
	     this.informeAlteracao(2);
	   this.cb05versao = cb05versao;
	}	 

	/**
	* Objeto Aa65
	*  Coluna no Banco: cb05empresa
	*/
	public Aa65 getAa65(){
	  if(isLazy()) loadLazy();
	  return this.aa65;
	}

	/**
	* Objeto Aa65
	*  Coluna no Banco: cb05empresa
	*  @param Aa65Base aa65
	*/
	public void setAa65(Aa65Base aa65){
	  if(isLazy()) loadLazy();
	  // Same rule as the other setters: 3 is the position of cb05empresa in the property array.
	  // The cast below fails at run time if the argument is an Aa65Base that is not an Aa65.
	  if(getValorId() != null && !isEquals(this.aa65, aa65))
	    this.informeAlteracao(3);
	  this.aa65=(Aa65)aa65;
	}

	/**
	* Objeto Ab80
	*  Coluna no Banco: cb05ent
	*/
	public Ab80 getAb80(){
	  if(isLazy()) loadLazy();
	  return this.ab80;
	}

	/**
	* Objeto Ab80
	*  Coluna no Banco: cb05ent
	*  @param Ab80Base ab80
	*/
	public void setAb80(Ab80Base ab80){
	  if(isLazy()) loadLazy();
	  if(getValorId() != null && !isEquals(this.ab80, ab80))
	    this.informeAlteracao(4);
	  this.ab80=(Ab80)ab80;
	}

	/**
	* Objeto Ea01
	*  Coluna no Banco: cb05doc
	*/
	public Ea01 getEa01(){
	  if(isLazy()) loadLazy();
	  return this.ea01;
	}

	/**
	* Objeto Ea01
	*  Coluna no Banco: cb05doc
	*  @param Ea01Base ea01
	*/
	public void setEa01(Ea01Base ea01){
	  if(isLazy()) loadLazy();
	  if(getValorId() != null && !isEquals(this.ea01, ea01))
	    this.informeAlteracao(5);
	  this.ea01=(Ea01)ea01;
	}

	/**
	* campo data 
	*  @return Date 
	*/
	public Date getCb05data(){
	  if(isLazy()) loadLazy();
	  return this.cb05data;
	}
	/**
	* campo data 
	*  Coluna no Banco: cb05data
	*/
	public void setCb05data(Date cb05data){
	  if(isLazy()) loadLazy();
	  if(getValorId() != null && !isEquals(this.cb05data, cb05data))
	    this.informeAlteracao(6);
	  this.cb05data = cb05data;
	}

	/**
	* campo descrição 
	*  @return String 
	*/
	public String getCb05motivo(){
	  if(isLazy()) loadLazy();
	  return this.cb05motivo;
	}
	/**
	* campo descrição 
	*  Coluna no Banco: cb05motivo
	*/
	public void setCb05motivo(String cb05motivo){
	  if(isLazy()) loadLazy();
	  if(getValorId() != null && !isEquals(this.cb05motivo, cb05motivo))
	    this.informeAlteracao(7);
	  this.cb05motivo = cb05motivo;
	}

	/**
	* campo valor 
	*  @return Decimal 
	*/
	public Decimal getCb05vlrtotal(){
	  if(isLazy()) loadLazy();
	  return this.cb05vlrtotal;
	}
	/**
	* campo valor 
	*  Coluna no Banco: cb05vlrtotal
	*/
	public void setCb05vlrtotal(Decimal cb05vlrtotal){
	  if(isLazy()) loadLazy();
	  if(getValorId() != null && !isEquals(this.cb05vlrtotal, cb05vlrtotal))
	    this.informeAlteracao(8);
	  this.cb05vlrtotal = cb05vlrtotal;
	}

	/**
	* campo valor 
	*  @return Decimal 
	*/
	public Decimal getCb05vlrcomplem(){
	  if(isLazy()) loadLazy();
	  return this.cb05vlrcomplem;
	}
	/**
	* campo valor 
	*  Coluna no Banco: cb05vlrcomplem
	*/
	public void setCb05vlrcomplem(Decimal cb05vlrcomplem){
	  if(isLazy()) loadLazy();
	  if(getValorId() != null && !isEquals(this.cb05vlrcomplem, cb05vlrcomplem))
	    this.informeAlteracao(9);
	  this.cb05vlrcomplem = cb05vlrcomplem;
	}

	/**
	* campo valor 
	*  @return Decimal 
	*/
	public Decimal getCb05vlrabatido(){
	  if(isLazy()) loadLazy();
	  return this.cb05vlrabatido;
	}
	/**
	* campo valor 
	*  Coluna no Banco: cb05vlrabatido
	*/
	public void setCb05vlrabatido(Decimal cb05vlrabatido){
	  if(isLazy()) loadLazy();
	  if(getValorId() != null && !isEquals(this.cb05vlrabatido, cb05vlrabatido))
	    this.informeAlteracao(10);
	  this.cb05vlrabatido = cb05vlrabatido;
	}

	/**
	* campo valor 
	*  @return Decimal 
	*/
	public Decimal getCb05vlrsaldo(){
	  if(isLazy()) loadLazy();
	  return this.cb05vlrsaldo;
	}
	/**
	* campo valor 
	*  Coluna no Banco: cb05vlrsaldo
	*/
	public void setCb05vlrsaldo(Decimal cb05vlrsaldo){
	  if(isLazy()) loadLazy();
	  if(getValorId() != null && !isEquals(this.cb05vlrsaldo, cb05vlrsaldo))
	    this.informeAlteracao(11);
	  this.cb05vlrsaldo = cb05vlrsaldo;
	}

	/**
	* campo descrição 
	*  @return String 
	*/
	public String getCb05obscomplem(){
	  if(isLazy()) loadLazy();
	  return this.cb05obscomplem;
	}
	/**
	* campo descrição 
	*  Coluna no Banco: cb05obscomplem
	*/
	public void setCb05obscomplem(String cb05obscomplem){
	  if(isLazy()) loadLazy();
	  if(getValorId() != null && !isEquals(this.cb05obscomplem, cb05obscomplem))
	    this.informeAlteracao(12);
	  this.cb05obscomplem = cb05obscomplem;
	}

	/**
	* campo valor 
	*  @return Decimal 
	*/
	public Decimal getCb05qttotal(){
	  if(isLazy()) loadLazy();
	  return this.cb05qttotal;
	}
	/**
	* campo valor 
	*  Coluna no Banco: cb05qttotal
	*/
	public void setCb05qttotal(Decimal cb05qttotal){
	  if(isLazy()) loadLazy();
	  if(getValorId() != null && !isEquals(this.cb05qttotal, cb05qttotal))
	    this.informeAlteracao(13);
	  this.cb05qttotal = cb05qttotal;
	}

	/**
	* campo valor 
	*  @return Decimal 
	*/
	public Decimal getCb05qtabatida(){
	  if(isLazy()) loadLazy();
	  return this.cb05qtabatida;
	}
	/**
	* campo valor 
	*  Coluna no Banco: cb05qtabatida
	*/
	public void setCb05qtabatida(Decimal cb05qtabatida){
	  if(isLazy()) loadLazy();
	  if(getValorId() != null && !isEquals(this.cb05qtabatida, cb05qtabatida))
	    this.informeAlteracao(14);
	  this.cb05qtabatida = cb05qtabatida;
	}

	/**
	* campo valor 
	*  @return Decimal 
	*/
	public Decimal getCb05qtsaldo(){
	  if(isLazy()) loadLazy();
	  return this.cb05qtsaldo;
	}
	/**
	* campo valor 
	*  Coluna no Banco: cb05qtsaldo
	*/
	public void setCb05qtsaldo(Decimal cb05qtsaldo){
	  if(isLazy()) loadLazy();
	  if(getValorId() != null && !isEquals(this.cb05qtsaldo, cb05qtsaldo))
	    this.informeAlteracao(15);
	  this.cb05qtsaldo = cb05qtsaldo;
	}

	/**
	* campo 
	*  @return Integer 
	*/
	public Integer getCb05aprov(){
	  if(isLazy()) loadLazy();
	  return this.cb05aprov;
	}
	/**
	* campo 
	*  Coluna no Banco: cb05aprov
	*/
	public void setCb05aprov(Integer cb05aprov){
	  if(isLazy()) loadLazy();
	  if(getValorId() != null && !isEquals(this.cb05aprov, cb05aprov))
	    this.informeAlteracao(16);
	  this.cb05aprov = cb05aprov;
	}

	/**
	* Objeto Aa30
	*  Coluna no Banco: cb05userresp
	*/
	public Aa30 getAa30(){
	  if(isLazy()) loadLazy();
	  return this.aa30;
	}

	/**
	* Objeto Aa30
	*  Coluna no Banco: cb05userresp
	*  @param Aa30Base aa30
	*/
	public void setAa30(Aa30Base aa30){
	  if(isLazy()) loadLazy();
	  if(getValorId() != null && !isEquals(this.aa30, aa30))
	    this.informeAlteracao(17);
	  this.aa30=(Aa30)aa30;
	}

	/**
	* campo descrição 
	*  @return String 
	*/
	public String getCb05du(){
	  if(isLazy()) loadLazy();
	  return this.cb05du;
	}
	/**
	* campo descrição 
	*  Coluna no Banco: cb05du
	*/
	public void setCb05du(String cb05du){
	  if(isLazy()) loadLazy();
	  if(getValorId() != null && !isEquals(this.cb05du, cb05du))
	    this.informeAlteracao(18);
	  this.cb05du = cb05du;
	}

	/**
	* campo 
	*  @return Integer 
	*/
	public Integer getCb05nv(){
	  if(isLazy()) loadLazy();
	  return this.cb05nv;
	}
	/**
	* campo 
	*  Coluna no Banco: cb05nv
	*/
	public void setCb05nv(Integer cb05nv){
	  if(isLazy()) loadLazy();
	  if(getValorId() != null && !isEquals(this.cb05nv, cb05nv))
	    this.informeAlteracao(19);
	  this.cb05nv = cb05nv;
	}
//ONE TO MANY - GETTER/ SETTER
	public Set<Cb051> getCb051s() {
		if(isLazy()) loadLazy();
		if(cb051s instanceof EmptySet){
		  // First access swaps the marker for a set fetched by the cb051cc column of the children;
		  // an explicit set from setCb051s is kept as is because it is not an EmptySet.
		  cb051s = new EntidadeMultitecDAO().getSetLazy(this,"cb051cc",Cb051.class);
		}
		return cb051s;
	}

	public void setCb051s(Set<Cb051> cb051s) {
	  this.cb051s = cb051s;
	}

	public void addToCb051s(Cb051 objeto) {
	  if(objeto == null) return; 
	  if(isLazy()) loadLazy();
	  // A null set (possible after setCb051s(null)) is replaced by a fresh empty persistent set
	  // rather than a database read.
	  if(this.cb051s == null) this.cb051s = new PersistSet<Cb051>(Cb051.class);
	  if(this.cb051s instanceof EmptySet){
	    // While the record itself is being loaded the children are being filled from the query, so
	    // an empty persistent set is used instead of a second database read.
	    if(inLoadLazy)
	      this.cb051s = new PersistSet<Cb051>(Cb051.class);
	    else
	      this.cb051s = new EntidadeMultitecDAO().getSetLazy(this,"cb051cc",Cb051.class);
	  }
	  // The back reference is set before adding so the child carries its parent when saved in
	  // cascade.
	  objeto.setCb05(this);
	  this.cb051s.add(objeto);
	}
	public Set<Cb052> getCb052s() {
		if(isLazy()) loadLazy();
		if(cb052s instanceof EmptySet){
		  cb052s = new EntidadeMultitecDAO().getSetLazy(this,"cb052cc",Cb052.class);
		}
		return cb052s;
	}

	public void setCb052s(Set<Cb052> cb052s) {
	  this.cb052s = cb052s;
	}

	public void addToCb052s(Cb052 objeto) {
	  if(objeto == null) return; 
	  if(isLazy()) loadLazy();
	  if(this.cb052s == null) this.cb052s = new PersistSet<Cb052>(Cb052.class);
	  if(this.cb052s instanceof EmptySet){
	    if(inLoadLazy)
	      this.cb052s = new PersistSet<Cb052>(Cb052.class);
	    else
	      this.cb052s = new EntidadeMultitecDAO().getSetLazy(this,"cb052cc",Cb052.class);
	  }
	  objeto.setCb05(this);
	  this.cb052s.add(objeto);
	}
	public Set<Cb053> getCb053s() {
		if(isLazy()) loadLazy();
		if(cb053s instanceof EmptySet){
		  cb053s = new EntidadeMultitecDAO().getSetLazy(this,"cb053cc",Cb053.class);
		}
		return cb053s;
	}

	public void setCb053s(Set<Cb053> cb053s) {
	  this.cb053s = cb053s;
	}

	public void addToCb053s(Cb053 objeto) {
	  if(objeto == null) return; 
	  if(isLazy()) loadLazy();
	  if(this.cb053s == null) this.cb053s = new PersistSet<Cb053>(Cb053.class);
	  if(this.cb053s instanceof EmptySet){
	    if(inLoadLazy)
	      this.cb053s = new PersistSet<Cb053>(Cb053.class);
	    else
	      this.cb053s = new EntidadeMultitecDAO().getSetLazy(this,"cb053cc",Cb053.class);
	  }
	  objeto.setCb05(this);
	  this.cb053s.add(objeto);
	}
	
	
//Carregar registro
	@Override
	public void ormQueryCreate(IResultSetControl resultSet,int initIndex) throws Exception {
	 	  this.cb05id = resultSet.getLong(initIndex + 0); // campo absorver id cb05id 
	 	  this.cb05versao = resultSet.getInteger(initIndex + 1); // versao 
	 	  // Each foreign key becomes a lazy stub holding only the id; its own fields are read on
	 	  // first access. A null column yields whatever getLong returns for null, so the stub may
	 	  // hold a null id.
	 	  this.aa65 = new Aa65(resultSet.getLong(initIndex + 2), true); //  objeto Aa65 
	 	  this.ab80 = new Ab80(resultSet.getLong(initIndex + 3), true); //  objeto Ab80 
	 	  this.ea01 = new Ea01(resultSet.getLong(initIndex + 4), true); //  objeto Ea01 
	 	  this.cb05data = resultSet.getDate(initIndex + 5); // campo data cb05data 
	 	  this.cb05motivo = resultSet.getString(initIndex + 6); // campo descrição cb05motivo 
	 	  this.cb05vlrtotal = resultSet.getDecimal(initIndex + 7); // campo valor cb05vlrtotal 
	 	  this.cb05vlrcomplem = resultSet.getDecimal(initIndex + 8); // campo valor cb05vlrcomplem 
	 	  this.cb05vlrabatido = resultSet.getDecimal(initIndex + 9); // campo valor cb05vlrabatido 
	 	  this.cb05vlrsaldo = resultSet.getDecimal(initIndex + 10); // campo valor cb05vlrsaldo 
	 	  this.cb05obscomplem = resultSet.getString(initIndex + 11); // campo descrição cb05obscomplem 
	 	  this.cb05qttotal = resultSet.getDecimal(initIndex + 12); // campo valor cb05qttotal 
	 	  this.cb05qtabatida = resultSet.getDecimal(initIndex + 13); // campo valor cb05qtabatida 
	 	  this.cb05qtsaldo = resultSet.getDecimal(initIndex + 14); // campo valor cb05qtsaldo 
	 	  this.cb05aprov = resultSet.getInteger(initIndex + 15); // campo cb05aprov 
	 	  this.aa30 = new Aa30(resultSet.getLong(initIndex + 16), true); //  objeto Aa30 
	 	  this.cb05du = resultSet.getString(initIndex + 17); // campo descrição cb05du 
	 	  this.cb05nv = resultSet.getInteger(initIndex + 18); // campo cb05nv 

	  // No custom fields configured for the class returns null, in which case only the fixed
	  // columns are read.
	  PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
	  if(customFields != null) {
	    for (int i = 0; i < customFields.length; i++) {
	      // Custom field values follow the 19 fixed columns, so the first custom field is read at
	      // initIndex + 19; this offset must grow if a fixed property is added.
	      setCustomFieldValue(customFields[i].getNome(), resultSet.getObject(initIndex + 19 + i, MultiSQLType.NO_TYPED), false);
	    }
	  }
	}

	private void loadLazy(){
	  try {
	    // Reads a full copy by id and copies its values into this instance, so callers keep the
	    // same object reference.
	    EntidadeMultitec aux = new EntidadeMultitecDAO().getInstancia(getClass(),getValorId());
	    // A lazy stub whose id no longer exists in the database is an error, not an empty record.
	    if(aux == null)
	      throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
	    this.ormDuplicarLazy(aux);//duplica valores lidos do banco para a entidade atual
	    // Cleared only after the copy succeeds, so a failed load leaves the object lazy and the
	    // next access tries again.
	    isLazy=false;//estado atual setado como normal
	  } catch (Exception e) {
	    // The not-found exception above is also caught here and wrapped, so callers see "Erro ao
	    // carregar registro Lazy." with the detailed message as cause.
	    throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
	  }
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidadeLida) {
	 	  Cb05 entidade = (Cb05)entidadeLida; 
	 	  this.cb05id = entidade.cb05id; // campo absorver id cb05id 
	 	  this.cb05versao = entidade.cb05versao; // versao 
	 	  this.aa65 = entidade.aa65; //  objeto Aa65 
	 	  this.ab80 = entidade.ab80; //  objeto Ab80 
	 	  this.ea01 = entidade.ea01; //  objeto Ea01 
	 	  this.cb05data = entidade.cb05data; // campo data cb05data 
	 	  this.cb05motivo = entidade.cb05motivo; // campo descrição cb05motivo 
	 	  this.cb05vlrtotal = entidade.cb05vlrtotal; // campo valor cb05vlrtotal 
	 	  this.cb05vlrcomplem = entidade.cb05vlrcomplem; // campo valor cb05vlrcomplem 
	 	  this.cb05vlrabatido = entidade.cb05vlrabatido; // campo valor cb05vlrabatido 
	 	  this.cb05vlrsaldo = entidade.cb05vlrsaldo; // campo valor cb05vlrsaldo 
	 	  this.cb05obscomplem = entidade.cb05obscomplem; // campo descrição cb05obscomplem 
	 	  this.cb05qttotal = entidade.cb05qttotal; // campo valor cb05qttotal 
	 	  this.cb05qtabatida = entidade.cb05qtabatida; // campo valor cb05qtabatida 
	 	  this.cb05qtsaldo = entidade.cb05qtsaldo; // campo valor cb05qtsaldo 
	 	  this.cb05aprov = entidade.cb05aprov; // campo cb05aprov 
	 	  this.aa30 = entidade.aa30; //  objeto Aa30 
	 	  this.cb05du = entidade.cb05du; // campo descrição cb05du 
	 	  this.cb05nv = entidade.cb05nv; // campo cb05nv 
	  // Child sets are shared with the loaded copy, not duplicated; they may still be EmptySet
	  // markers and load on first access.
	  this.cb051s = entidade.cb051s;// ONE TO MANY 
	  this.cb052s = entidade.cb052s;// ONE TO MANY 
	  this.cb053s = entidade.cb053s;// ONE TO MANY 
		
	  PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
	  if(customFields != null) {
	    for (int i = 0; i < customFields.length; i++) {
	      setCustomFieldValue(customFields[i].getNome(), entidade.getCustomFieldValue(customFields[i].getNome()), false);
	    }
	  }
		
	}
	
	/***
	 - Carrega somente o valores de seus campos
	***/
	@Override
	public Object[] ormGetValores() {
	  Object[] valores = new Object[ormGetPropriedades().length];
	 	  valores[0] = getCb05id(); // campo absorver id 
	 	  valores[1] = getCb05versao(); // versao 
	 	  // Related objects are stored by their id only; a missing related object stores null.
	 	  valores[2] = getAa65() == null ? null : getAa65().getValorId(); //  objeto Aa65 para null se id do objeto nulo
	 	  valores[3] = getAb80() == null ? null : getAb80().getValorId(); //  objeto Ab80 para null se id do objeto nulo
	 	  valores[4] = getEa01() == null ? null : getEa01().getValorId(); //  objeto Ea01 para null se id do objeto nulo
	 	  // The date is converted to java.sql.Date to match the DATE column type; this drops the
	 	  // time-of-day in the value the driver stores.
	 	  valores[5] = getCb05data() == null ? null : new java.sql.Date(getCb05data().getTime()); // campo data 
	 	  valores[6] = getCb05motivo(); // campo descrição 
	 	  valores[7] = getCb05vlrtotal(); // campo valor 
	 	  valores[8] = getCb05vlrcomplem(); // campo valor 
	 	  valores[9] = getCb05vlrabatido(); // campo valor 
	 	  valores[10] = getCb05vlrsaldo(); // campo valor 
	 	  valores[11] = getCb05obscomplem(); // campo descrição 
	 	  valores[12] = getCb05qttotal(); // campo valor 
	 	  valores[13] = getCb05qtabatida(); // campo valor 
	 	  valores[14] = getCb05qtsaldo(); // campo valor 
	 	  valores[15] = getCb05aprov(); // campo 
	 	  valores[16] = getAa30() == null ? null : getAa30().getValorId(); //  objeto Aa30 para null se id do objeto nulo
	 	  valores[17] = getCb05du(); // campo descrição 
	 	  valores[18] = getCb05nv(); // campo 
	 
	  PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
	  if(customFields != null) {
	    for (int i = 0; i < customFields.length; i++) {
	      // Custom values go after the 19 fixed slots, matching the order of ormGetPropriedades
	      // and the column order read back in ormQueryCreate.
	      valores[19 + i] = getCustomFieldValue(customFields[i].getNome());
	    }
	  }
	  
	  return valores;
	}
	@Override
	public String getCampoId(){
	  return "cb05id";
	}
	@Override
	public Long getValorId(){
	  return this.cb05id;
	}
	@Override
	public void ormSetValorId(Long id){
	  this.cb05id = id;
	}
	@Override
	public String ormGetCampoVersao() {
	  return "cb05versao";
	}
	@Override
	public void ormSetValorVersao(int versao){
	  // Goes through the setter, so a version change on a saved record is reported as a change of
	  // property 2.
	  this.setCb05versao(versao);
	}
	@Override
	public int ormGetValorVersao(){
	  // Unboxing throws NullPointerException if cb05versao was set to null.
	  return this.cb05versao;
	}
	@Override
	public PropriedadeVO[] ormGetPropriedades() { 
	  // With custom fields the fixed list is extended by criaPropriedadesAgrupadas, so the array
	  // length grows by the custom count and ormGetValores sizes its result from it.
	  if(super.getCustomFields(this.getClass()) != null){
	        return criaPropriedadesAgrupadas(propriedades); 
	    }else { 
	        return propriedades; 
	    } 	
	}
	@Override
	public String ormGetSequenceName(){
	  return "cb_sequence";
	}
	
	@Override
	public int ormGetIndexId(int i){
	  // The id is the first column, so the index equals the offset given.
	  return 0+i;
	}

	private List<Relacionamento> criaRelacionamentos() {
	    try {
	        // Many-to-one links come first (joined by the parent column onto the related id), then
	        // the three child collections, which are marked for cascade and joined from cb05id to
	        // each child's cc column.
	        List<Relacionamento> listRels = new ArrayList<Relacionamento>(7);
	    
	    Relacionamento obj = new Relacionamento();
	obj = new Relacionamento();
	obj.setJoinName("aa65");
	obj.setEntidadeDoParametro(new Aa65());
	obj.setColunaObjeto("cb05empresa");
	obj.setColunaParametro("aa65id");
	obj.setMetodo(this.getClass().getMethod("setAa65",Aa65Base.class));
	listRels.add(obj);

	obj = new Relacionamento();
	obj.setJoinName("ab80");
	obj.setEntidadeDoParametro(new Ab80());
	obj.setColunaObjeto("cb05ent");
	obj.setColunaParametro("ab80id");
	obj.setMetodo(this.getClass().getMethod("setAb80",Ab80Base.class));
	listRels.add(obj);

	obj = new Relacionamento();
	obj.setJoinName("ea01");
	obj.setEntidadeDoParametro(new Ea01());
	obj.setColunaObjeto("cb05doc");
	obj.setColunaParametro("ea01id");
	obj.setMetodo(this.getClass().getMethod("setEa01",Ea01Base.class));
	listRels.add(obj);

	obj = new Relacionamento();
	obj.setJoinName("aa30");
	obj.setEntidadeDoParametro(new Aa30());
	obj.setColunaObjeto("cb05userresp");
	obj.setColunaParametro("aa30id");
	obj.setMetodo(this.getClass().getMethod("setAa30",Aa30Base.class));
	listRels.add(obj);
	

	obj = new Relacionamento();
	obj.setJoinName("cb051s");
	obj.setCascadeJoin(true);
	obj.setEntidadeDoParametro(new Cb051());
	obj.setColunaObjeto("cb05id");
	obj.setColunaParametro("cb051cc");
	// The add method is looked up with the child's runtime class, so it must match the declared
	// parameter type exactly or getMethod throws and the whole list fails to build.
	obj.setMetodo(this.getClass().getMethod( "addToCb051s" , obj.getEntidadeDoParametro().getClass()));
	listRels.add(obj);

	obj = new Relacionamento();
	obj.setJoinName("cb052s");
	obj.setCascadeJoin(true);
	obj.setEntidadeDoParametro(new Cb052());
	obj.setColunaObjeto("cb05id");
	obj.setColunaParametro("cb052cc");
	obj.setMetodo(this.getClass().getMethod( "addToCb052s" , obj.getEntidadeDoParametro().getClass()));
	listRels.add(obj);

	obj = new Relacionamento();
	obj.setJoinName("cb053s");
	obj.setCascadeJoin(true);
	obj.setEntidadeDoParametro(new Cb053());
	obj.setColunaObjeto("cb05id");
	obj.setColunaParametro("cb053cc");
	obj.setMetodo(this.getClass().getMethod( "addToCb053s" , obj.getEntidadeDoParametro().getClass()));
	listRels.add(obj);


	      // The list is built once per instance and cached in joins; it is returned unmodifiable
	      // so callers cannot alter the shared cache.
	      return Collections.unmodifiableList(listRels);
	    } catch (Exception e) {
	      throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
	    }
	  }

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
	  if(joins == null) joins = criaRelacionamentos();
	  return joins;
	}

	 @Override
	public List<Collection> ormGetRegistrosCascade(){
	List<Collection> listCollections = new ArrayList<Collection>();
	// Only collections that were read or filled are cascaded; the EmptySet marker means nothing
	// was touched.
	if(!(cb051s instanceof EmptySet)) listCollections.add(cb051s);
	if(!(cb052s instanceof EmptySet)) listCollections.add(cb052s);
	if(!(cb053s instanceof EmptySet)) listCollections.add(cb053s);
	return listCollections;
	}
	 @Override
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
	  if(joins == null) joins = criaRelacionamentos();
	  for (Relacionamento relacionamento : joins) {
	    // Join names are matched ignoring case; an unknown name returns null rather than throwing.
	    if(relacionamento.getJoinName().equalsIgnoreCase(nomeJoin)){
	      return relacionamento;
	    }
	  }
	  return null;
	}
	 @Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
	  if(joins == null) joins = criaRelacionamentos();
	  List<Relacionamento> rels = new ArrayList<Relacionamento>();
	  for (Relacionamento relacionamento : joins) {
	    if(relacionamento.isCascadeJoin()) rels.add(relacionamento);
	  }
	  return rels;
	}
	
	@Override
	public boolean equals(Object obj) {
		// se estiver LAZY carregar
		if(isLazy()) loadLazy();
	    if (this == obj) return true;
	    if (null == obj) return false;
	    if (getClass() != obj.getClass()) return false;
	    // Equality uses only the Ab80 and Ea01 ids; two records with the same pair are equal
	    // whatever their own ids or other fields. Null relations and null ids on both sides count
	    // as equal.
	    final Cb05 outro = (Cb05) obj;
	    if (this.ab80 == null) {
            if (outro.getAb80() != null) return false;
        }else {
            if (outro.getAb80() == null) return false;
            if (this.ab80.getValorId() == null) {
                if (outro.getAb80().getValorId() != null) return false;
            }else if (!this.ab80.getValorId().equals(outro.getAb80().getValorId()))
                return false;
        }
	    if (this.ea01 == null) {
            if (outro.getEa01() != null) return false;
        }else {
            if (outro.getEa01() == null) return false;
            if (this.ea01.getValorId() == null) {
                if (outro.getEa01().getValorId() != null) return false;
            }else if (!this.ea01.getValorId().equals(outro.getEa01().getValorId()))
                return false;
        }
	    return true;
	}
	
	@Override
	public int hashCode() {
		// se estiver LAZY carregar
		if(isLazy()) loadLazy();
		StringBuffer hash = new StringBuffer("");
		// Hash is built from the same two ids used in equals, so equal records get equal hashes.
		// Ids are concatenated as text, so e.g. 1 and 23 gives the same string "123" as 12 and 3.
		hash.append((this.ab80 != null && this.ab80.getValorId() != null) ? (Object) this.ab80.getValorId() : "");
		hash.append((this.ea01 != null && this.ea01.getValorId() != null) ? (Object) this.ea01.getValorId() : "");
		return hash.toString().hashCode();
	}
	@Override
	public String toString() {
		// se estiver LAZY carregar
		if(isLazy()) loadLazy();
		// Only the fixed properties are printed; custom values sit after them in valores and are
		// left out.
		int i = 0;
	    StringBuilder sb = new StringBuilder();
	    Object[] valores = ormGetValores();
	    for(PropriedadeVO propriedade:propriedades){
	    	if(i!=0) sb.append(";");
	    	sb.append(propriedade.getNome()).append("=").append(valores[i]);
	    	i++;
	    }
	    return sb.toString();
	
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException{
	 	// implementar validação
	}

}
