/*
 * Maps one row of table ab24 to an entity that can start lazy, holding only its id, and load the
 * full record the first time any getter or setter runs. ormQueryCreate reads the fixed columns,
 * then any custom fields, in the order of the propriedades array. ormGetValores writes them back
 * in that same order, so the array, both methods and toString must stay aligned. Setters on a
 * persisted instance report which property changed. The relationship list for the four foreign
 * keys is built on first use and cached in joins.
 */
package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collections;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab21;
import cadastro.Ab23;
import cadastro.Ab24;

/**
 * 
 * ENTIDADE BASE... NÃO ALTERE !!!
 * Classe base responsável pela criação do objetos
 * da entidade Ab24, representando a tabela
 * ab24 do banco de dados, integrando todos os seus atributos.
 */

public abstract class Ab24Base extends EntidadeMultitec{
/**
 * Cached, unmodifiable relationship list, filled on first call to any of the three
 * ormGet…Relacionamento methods.
 */
private List<Relacionamento> joins;
protected Long ab24id;
protected Integer ab24versao;
protected Aa65 aa65;
protected String ab24codigo;
protected String ab24descr;
protected Ab21 ab21ByAb24ctadeb;
protected Ab21 ab21ByAb24ctacred;
protected Ab23 ab23;
protected String ab24hist;
protected Integer ab24ci;
protected java.util.Date ab24di;
protected String ab24du;
protected Integer ab24nv;



/**
 * The version starts at 1 and is assigned directly, so construction never reports a change. The
 * lazy flag goes to the superclass and decides whether the first accessor triggers loadLazy.
 */
public Ab24Base(Long ab24id,boolean lazy){
super(lazy);
this.ab24id = ab24id;
this.ab24versao=1;
}


public Long getAb24id() {
return ab24id;
}


public void setAb24id(Long ab24id) {
this.ab24id = ab24id;
}


public Integer getAb24versao() {
// Loading first makes a lazy instance return the stored value instead of the null left by the
// id-only constructor.
if (isLazy()) { loadLazy(); }
return ab24versao;
}


public void setAb24versao(Integer ab24versao) {
if (isLazy()) { loadLazy(); }
// A change is reported only when the entity already has an id and isEquals says the value differs,
// so new records report nothing. The number is the field's index in propriedades plus one:
// ab24versao sits at index 1 and reports 2.
if (getValorId()!= null &&  ! isEquals(this.ab24versao, ab24versao)){
informeAlteracao(2);
}
this.ab24versao = ab24versao;
}



public Aa65 getAa65() {
if (isLazy()) { loadLazy(); }
return aa65;
}


public void setAa65(Aa65Base aa65) {
if (isLazy()) { loadLazy(); }
if (getValorId()!= null &&  ! isEquals(this.aa65, aa65)){
informeAlteracao(3);
}
// The parameter is typed as the base class so criaRelacionamentos can find this setter by
// reflection. The argument must really be an Aa65, or the cast throws ClassCastException.
this.aa65 = (Aa65) aa65;
}



public String getAb24codigo() {
if (isLazy()) { loadLazy(); }
return ab24codigo;
}


public void setAb24codigo(String ab24codigo) {
if (isLazy()) { loadLazy(); }
if (getValorId()!= null &&  ! isEquals(this.ab24codigo, ab24codigo)){
informeAlteracao(4);
}
this.ab24codigo = ab24codigo;
}



public String getAb24descr() {
if (isLazy()) { loadLazy(); }
return ab24descr;
}


public void setAb24descr(String ab24descr) {
if (isLazy()) { loadLazy(); }
if (getValorId()!= null &&  ! isEquals(this.ab24descr, ab24descr)){
informeAlteracao(5);
}
this.ab24descr = ab24descr;
}



public Ab21 getAb21ByAb24ctadeb() {
if (isLazy()) { loadLazy(); }
return ab21ByAb24ctadeb;
}


public void setAb21ByAb24ctadeb(Ab21Base ab21ByAb24ctadeb) {
if (isLazy()) { loadLazy(); }
if (getValorId()!= null &&  ! isEquals(this.ab21ByAb24ctadeb, ab21ByAb24ctadeb)){
informeAlteracao(6);
}
// As with setAa65, the base-typed argument must be an Ab21 instance for this cast to succeed.
this.ab21ByAb24ctadeb = (Ab21) ab21ByAb24ctadeb;
}



public Ab21 getAb21ByAb24ctacred() {
if (isLazy()) { loadLazy(); }
return ab21ByAb24ctacred;
}


public void setAb21ByAb24ctacred(Ab21Base ab21ByAb24ctacred) {
if (isLazy()) { loadLazy(); }
if (getValorId()!= null &&  ! isEquals(this.ab21ByAb24ctacred, ab21ByAb24ctacred)){
informeAlteracao(7);
}
this.ab21ByAb24ctacred = (Ab21) ab21ByAb24ctacred;
}



public Ab23 getAb23() {
if (isLazy()) { loadLazy(); }
return ab23;
}


public void setAb23(Ab23Base ab23) {
if (isLazy()) { loadLazy(); }
if (getValorId()!= null &&  ! isEquals(this.ab23, ab23)){
informeAlteracao(8);
}
this.ab23 = (Ab23) ab23;
}



public String getAb24hist() {
if (isLazy()) { loadLazy(); }
return ab24hist;
}


public void setAb24hist(String ab24hist) {
if (isLazy()) { loadLazy(); }
if (getValorId()!= null &&  ! isEquals(this.ab24hist, ab24hist)){
informeAlteracao(9);
}
this.ab24hist = ab24hist;
}



public Integer getAb24ci() {
if (isLazy()) { loadLazy(); }
return ab24ci;
}


public void setAb24ci(Integer ab24ci) {
if (isLazy()) { loadLazy(); }
if (getValorId()!= null &&  ! isEquals(this.ab24ci, ab24ci)){
informeAlteracao(10);
}
this.ab24ci = ab24ci;
}



public java.util.Date getAb24di() {
if (isLazy()) { loadLazy(); }
return ab24di;
}


public void setAb24di(java.util.Date ab24di) {
if (isLazy()) { loadLazy(); }
if (getValorId()!= null &&  ! isEquals(this.ab24di, ab24di)){
informeAlteracao(11);
}
this.ab24di = ab24di;
}



public String getAb24du() {
if (isLazy()) { loadLazy(); }
return ab24du;
}


public void setAb24du(String ab24du) {
if (isLazy()) { loadLazy(); }
if (getValorId()!= null &&  ! isEquals(this.ab24du, ab24du)){
informeAlteracao(12);
}
this.ab24du = ab24du;
}



public Integer getAb24nv() {
if (isLazy()) { loadLazy(); }
return ab24nv;
}


public void setAb24nv(Integer ab24nv) {
if (isLazy()) { loadLazy(); }
if (getValorId()!= null &&  ! isEquals(this.ab24nv, ab24nv)){
informeAlteracao(13);
}
this.ab24nv = ab24nv;
}




@Override
public void ormQueryCreate(IResultSetControl resultSet, int posInicial) throws Exception { 
int i = 0;
// Columns are read at posInicial plus a fixed offset from 0 to 12, matching propriedades order.
// For example, with posInicial 5 the id comes from column 5 and ab24codigo from column 8.
ab24id = resultSet.getLong(posInicial +i);
ab24versao = resultSet.getInteger(posInicial +i + 1);
// This creates a lazy placeholder holding only the foreign key. Its other fields load when it is
// first accessed.
aa65 = new Aa65(resultSet.getLong(posInicial +i + 2),true);
ab24codigo = resultSet.getString(posInicial +i + 3);
ab24descr = resultSet.getString(posInicial +i + 4);
ab21ByAb24ctadeb = new Ab21(resultSet.getLong(posInicial +i + 5),true);
ab21ByAb24ctacred = new Ab21(resultSet.getLong(posInicial +i + 6),true);
// ab23 is the only reference set to null when its column is null. The other three references
// always get a placeholder, even one with a null id.
if(resultSet.getLong(posInicial +i + 7) == null){
ab23 =  null;
}else{
ab23 =  new Ab23(resultSet.getLong(posInicial +i + 7),true);
}
ab24hist = resultSet.getString(posInicial +i + 8);
ab24ci = resultSet.getInteger(posInicial +i + 9);
ab24di = resultSet.getDate(posInicial +i + 10);
ab24du = resultSet.getString(posInicial +i + 11);
ab24nv = resultSet.getInteger(posInicial +i + 12);

PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
//CAMPOS CUSTOMIZADOS
if (customFields != null){
for (int j = 0; j < customFields.length; j++) {
PropriedadeCustom pc = customFields[j];
// Custom fields follow the 13 fixed columns at offset 13 plus j. For example, with posInicial 1
// and two custom fields, they are read from columns 14 and 15.
setCustomFieldValue(pc.getNome(), resultSet.getObject(posInicial +i+13+j,MultiSQLType.NO_TYPED),false);
}
}


}

/**
 * The full record is fetched by class and id through a new DAO and copied into this instance. The
 * not-found exception is thrown inside the try, so it reaches callers wrapped as the cause of the
 * generic "Erro ao carregar registro Lazy." exception.
 */
private void loadLazy(){
try{
EntidadeMultitecDAO entidadeDao = new EntidadeMultitecDAO();
EntidadeMultitec entidadeBase = entidadeDao.getInstancia(this.getClass(), getValorId());
if (entidadeBase == null){
//Verifica se o registro não foi removido do banco de dados, antes de ser carregado como LAZY
throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+ " Id: "+this.getValorId()+"" );
}
ormDuplicarLazy(entidadeBase);
// The flag is cleared only after the copy succeeds, so a failed load leaves the instance lazy and
// the next accessor tries again.
isLazy = false;
}catch(Exception e){
throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
}
}

@Override
public void ormDuplicarLazy(EntidadeMultitec entidade) {
// The argument must be an Ab24. Fields are read directly rather than through getters, and the same
// referenced objects are assigned to this instance.
Ab24 entidadeBase =  (Ab24) entidade;
this.ab24id = entidadeBase.ab24id;
this.ab24versao = entidadeBase.ab24versao;
this.aa65 = entidadeBase.aa65;
this.ab24codigo = entidadeBase.ab24codigo;
this.ab24descr = entidadeBase.ab24descr;
this.ab21ByAb24ctadeb = entidadeBase.ab21ByAb24ctadeb;
this.ab21ByAb24ctacred = entidadeBase.ab21ByAb24ctacred;
this.ab23 = entidadeBase.ab23;
this.ab24hist = entidadeBase.ab24hist;
this.ab24ci = entidadeBase.ab24ci;
this.ab24di = entidadeBase.ab24di;
this.ab24du = entidadeBase.ab24du;
this.ab24nv = entidadeBase.ab24nv;
PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
//CAMPOS CUSTOMIZADOS
if (customFields != null){
for (int i = 0; i < customFields.length; i++) {
PropriedadeCustom pc = customFields[i];
setCustomFieldValue(pc.getNome(), entidadeBase.getCustomFieldValue(pc.getNome()),false);
}
}


}

@Override
public Object[] ormGetValores() {
int i = 0;
// The array is sized from ormGetPropriedades, so it has room for custom fields when they exist.
Object[] valores = new Object[ormGetPropriedades().length];
valores[i++] = getAb24id();
valores[i++] = getAb24versao();
// Each foreign key is stored as the referenced entity's id, or null when there is no reference.
valores[i++] = getAa65() == null ? null :  getAa65().getValorId();
valores[i++] = getAb24codigo();
valores[i++] = getAb24descr();
valores[i++] = getAb21ByAb24ctadeb() == null ? null :  getAb21ByAb24ctadeb().getValorId();
valores[i++] = getAb21ByAb24ctacred() == null ? null :  getAb21ByAb24ctacred().getValorId();
valores[i++] = getAb23() == null ? null :  getAb23().getValorId();
valores[i++] = getAb24hist();
valores[i++] = getAb24ci();
// The value is converted to java.sql.Date with the same millisecond time, as the DATE type
// declared for ab24di in propriedades requires.
valores[i++] = getAb24di() == null ? null : new java.sql.Date(getAb24di().getTime());
valores[i++] = getAb24du();
valores[i++] = getAb24nv();

PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
//CAMPOS CUSTOMIZADOS
if (customFields != null){
for (int j = 0; j < customFields.length; j++) {
PropriedadeCustom pc = customFields[j];
valores[i++] = getCustomFieldValue(pc.getNome());
}
}


return valores;
}



@Override
public String getCampoId(){
return "ab24id";
}


@Override
public  Long getValorId(){
return ab24id;
}

@Override
public void ormSetValorId(Long idValue){
this.ab24id = idValue;
}


@Override
public String ormGetCampoVersao(){
return "ab24versao";
}



/**
 * Utilizado pelo controle interno de versão.
 */
@Override
public void ormSetValorVersao(int valor){
// Going through the setter means a version change on a persisted instance is reported as property
// 2.
setAb24versao(valor);
}


/**
 * Utilizado pelo controle interno de versão.
 */
@Override
public int ormGetValorVersao(){
// The field is read without lazy loading and unboxed. If the version is null, for example after
// ormQueryCreate read a null column, this throws NullPointerException.
return ab24versao;
}

/**
 * The order here is the column order for ormQueryCreate, ormGetValores and toString. Four column
 * names differ from their fields: ab24empresa for aa65, ab24ctadeb, ab24ctacred, and ab24hp for
 * ab23.
 */
PropriedadeVO[] propriedades = {
new PropriedadeVO("ab24id",java.sql.Types.BIGINT),
new PropriedadeVO("ab24versao",java.sql.Types.INTEGER),
new PropriedadeVO("ab24empresa",java.sql.Types.BIGINT),
new PropriedadeVO("ab24codigo",java.sql.Types.VARCHAR),
new PropriedadeVO("ab24descr",java.sql.Types.VARCHAR),
new PropriedadeVO("ab24ctadeb",java.sql.Types.BIGINT),
new PropriedadeVO("ab24ctacred",java.sql.Types.BIGINT),
new PropriedadeVO("ab24hp",java.sql.Types.BIGINT),
new PropriedadeVO("ab24hist",java.sql.Types.VARCHAR),
new PropriedadeVO("ab24ci",java.sql.Types.INTEGER),
new PropriedadeVO("ab24di",java.sql.Types.DATE),
new PropriedadeVO("ab24du",java.sql.Types.VARCHAR),
new PropriedadeVO("ab24nv",java.sql.Types.INTEGER)
};

@Override
public PropriedadeVO[] ormGetPropriedades(){
// With custom fields, the grouped array from criaPropriedadesAgrupadas is returned. Otherwise it
// is the fixed 13 entries.
if (super.getCustomFields(this.getClass()) != null){
return criaPropriedadesAgrupadas(propriedades);
}else{
	return propriedades;
}
}

@Override
public  String ormGetSequenceName(){
return "ab_sequence";
}

@Override
public  int ormGetIndexId(int i){
// The mapping is the identity: index i is returned unchanged.
int ireal = 0;

ireal = ireal + i;
return ireal;
}


/**
* Método que cria lista contendo todos os
* relacionamentos adicionais da Entidade
* para relacionamento com outras tabelas.
*/
private List<Relacionamento> criaRelacionamentos(){
// Each entry links a column of ab24 to the id column of the target entity and holds the setter
// found by reflection. The parameter class given to getMethod must match the declared setter
// signature, or the NoSuchMethodException is wrapped in a RuntimeException.
List<Relacionamento> lista = new ArrayList<Relacionamento>(4);
try {
Relacionamento relacionamento = null;
relacionamento = new Relacionamento();

relacionamento = new Relacionamento();
relacionamento.setJoinName("aa65");
relacionamento.setEntidadeDoParametro(new Aa65());
relacionamento.setColunaObjeto("ab24empresa");
relacionamento.setColunaParametro("aa65id");
relacionamento.setMetodo(this.getClass().getMethod("setAa65", new Class<?>[]{Aa65Base.class}));
lista.add(relacionamento);

relacionamento = new Relacionamento();
relacionamento.setJoinName("ab21ByAb24ctadeb");
relacionamento.setEntidadeDoParametro(new Ab21());
relacionamento.setColunaObjeto("ab24ctadeb");
relacionamento.setColunaParametro("ab21id");
relacionamento.setMetodo(this.getClass().getMethod("setAb21ByAb24ctadeb", new Class<?>[]{Ab21Base.class}));
lista.add(relacionamento);

relacionamento = new Relacionamento();
relacionamento.setJoinName("ab21ByAb24ctacred");
relacionamento.setEntidadeDoParametro(new Ab21());
relacionamento.setColunaObjeto("ab24ctacred");
relacionamento.setColunaParametro("ab21id");
relacionamento.setMetodo(this.getClass().getMethod("setAb21ByAb24ctacred", new Class<?>[]{Ab21Base.class}));
lista.add(relacionamento);

relacionamento = new Relacionamento();
relacionamento.setJoinName("ab23");
relacionamento.setEntidadeDoParametro(new Ab23());
relacionamento.setColunaObjeto("ab24hp");
relacionamento.setColunaParametro("ab23id");
relacionamento.setMetodo(this.getClass().getMethod("setAb23", new Class<?>[]{Ab23Base.class}));
lista.add(relacionamento);


//Inibe alteracoes
return Collections.unmodifiableList(lista);

} catch (Exception e) {
throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
}

}

/**
* 
* @return Lista contendo objetos Relacionamento com informações sobre
* relacionamentos com outras tabelas do banco de dados.
*/
@Override
public List<Relacionamento> ormGetAllRelacionamentos() {
// The list is built once per instance and reused on every later call.
if (joins ==  null){
joins = criaRelacionamentos();
}
return joins;
}



/**
* Responsável pelos cascades em persistência de dados.
* Alterar apenas na SUBCLASSE!!
*/
@Override
public List<java.util.Collection> ormGetRegistrosCascade(){
// This returns null rather than an empty list, so callers must handle null.
return null;
}


/**
* Retorna um objeto Join a partir do nome da variável
* referenciada dentro da classe, ou seja, é possível
* buscar informações de colunas e relacionamento SQL
* através do identificados da variável joinName.
*/
@Override
public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
if (joins ==  null){
joins = criaRelacionamentos();
}
for (Relacionamento relac : joins) {
// Matching ignores case, so "AA65" finds the aa65 join. The method returns null when no join has
// that name.
if (relac.getJoinName().equalsIgnoreCase(joinName)){
return relac;
}
}
return null;
}

/**
* Retorna lista de relacionamentos que devem entrar em cascade.
*/
@Override
public List<Relacionamento> ormGetRelacionamentosCascade() {
if (joins==null){
joins = criaRelacionamentos();
}
List<Relacionamento> relacs = new ArrayList<Relacionamento>();
for (Relacionamento relacionamento : joins) {
// A new list is built on every call, holding only entries flagged as cascade joins.
if (relacionamento.isCascadeJoin()==true){
relacs.add(relacionamento);
}
}
return relacs;
}



@Override
public boolean equals(Object obj){ 
// Only the aa65 id and ab24codigo decide equality, and all other fields are ignored. This instance
// loads itself first, and the other side loads through its getters.
if (isLazy()){
loadLazy();
}
// Comparação rápida
if (this == obj){
return true;
}
if (null == obj){
return false;
}
// Classes must match exactly, so instances of different subclasses are never equal even with the
// same key fields.
if (this.getClass() != obj.getClass()){
return false;
}
// Todos os campos significantes devem ser comparados
Ab24 that = (Ab24) obj;


if (this.aa65 == null){
if (that.getAa65() != null){
return false;
}
}else{
if (that.getAa65() == null) return false;
if (this.aa65.getValorId() == null){
if (that.getAa65().getValorId() != null){
return false;
}
}else{
if ( !this.aa65.getValorId().equals( that.getAa65().getValorId() ) ) return false;
}
}

if (this.ab24codigo == null){
if (that.getAb24codigo() != null){
return false;
}
}else{
if ( !this.ab24codigo.equals( that.getAb24codigo() ) ) return false;
}
return true;
}

@Override
public int hashCode(){
if (isLazy()){loadLazy();}

StringBuffer buffer = new StringBuffer("");
// The same two fields as equals are used, keeping the two consistent. For example, aa65 id 7 with
// code "10" and id 71 with code "0" both give "710" and so the same hash, and equals still tells
// them apart.
buffer.append( (aa65 == null || aa65.getValorId() == null) ? "" : aa65.getValorId());
buffer.append( (ab24codigo == null) ? "" : ab24codigo);


return buffer.toString().hashCode();
}

@Override
public String toString(){
if (isLazy()){loadLazy();}
int i = 0;
StringBuilder sb = new StringBuilder();
Object[] valores = ormGetValores();
// Only the fixed properties are iterated, so custom field values beyond index 12 are never
// printed. The output looks like "ab24id=5;ab24versao=1;ab24empresa=…".
for (PropriedadeVO prop: propriedades){
if (i != 0) sb.append(";");
sb.append(prop.getNome()).append("=").append(valores[i]);
i++;
}
return sb.toString();
}

@Override
public void validar() throws ValidacaoCadastroException{
}
}
