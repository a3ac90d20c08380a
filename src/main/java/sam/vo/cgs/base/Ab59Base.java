/*
 * Maps one row of the ab59 table onto an object, on top of EntidadeMultitec, with lazy loading and
 * change tracking. A row comes in one of two ways. ormQueryCreate reads 33 consecutive result-set
 * columns plus any custom fields. loadLazy fetches a full copy through EntidadeMultitecDAO and
 * copies it in with ormDuplicarLazy. Every accessor except those for the id first loads a lazy
 * instance, and setters on an instance that has an id report each changed column to
 * informeAlteracao. ormGetValores turns the state back into a column-ordered array with related
 * entities reduced to their ids, and the eight relationships are built by reflection once per
 * instance and cached in joins.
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab041;
import cadastro.Ab21;
import cadastro.Ab23;
import cadastro.Ab59;

public abstract class Ab59Base extends EntidadeMultitec {

	/**
	 * This column order is shared by the ormQueryCreate offsets, the ormGetValores indexes and the
	 * informeAlteracao numbers. ab59empresa at index 2 is filled from aa65, ab59fcd at index 7
	 * from ab041, and the six hp, fixadeb and fixacred columns from Ab23 and Ab21 references.
	 * Custom fields, when the class has any, follow from index 33. Inserting or reordering an
	 * entry means changing all of those places together.
	 */
	PropriedadeVO[] propriedades = {new PropriedadeVO("ab59id",Types.BIGINT)
	,new PropriedadeVO("ab59versao",Types.INTEGER)
	,new PropriedadeVO("ab59empresa",Types.BIGINT)
	,new PropriedadeVO("ab59codigo",Types.VARCHAR)
	,new PropriedadeVO("ab59descr",Types.VARCHAR)
	,new PropriedadeVO("ab59mov",Types.INTEGER)
	,new PropriedadeVO("ab59tipo",Types.INTEGER)
	,new PropriedadeVO("ab59fcd",Types.BIGINT)
	,new PropriedadeVO("ab59requerent",Types.INTEGER)
	,new PropriedadeVO("ab59requerdoc",Types.INTEGER)
	,new PropriedadeVO("ab59requercc",Types.INTEGER)
	,new PropriedadeVO("ab59prereserva",Types.INTEGER)
	,new PropriedadeVO("ab59saldodoc",Types.INTEGER)
	,new PropriedadeVO("ab59lctprinc",Types.INTEGER)
	,new PropriedadeVO("ab59scq",Types.INTEGER)
	,new PropriedadeVO("ab59matdeb",Types.INTEGER)
	,new PropriedadeVO("ab59matdebseq",Types.INTEGER)
	,new PropriedadeVO("ab59matcred",Types.INTEGER)
	,new PropriedadeVO("ab59matcredseq",Types.INTEGER)
	,new PropriedadeVO("ab59mathp",Types.BIGINT)
	,new PropriedadeVO("ab59matfixadeb",Types.BIGINT)
	,new PropriedadeVO("ab59matfixacred",Types.BIGINT)
	,new PropriedadeVO("ab59proddeb",Types.INTEGER)
	,new PropriedadeVO("ab59proddebseq",Types.INTEGER)
	,new PropriedadeVO("ab59prodcred",Types.INTEGER)
	,new PropriedadeVO("ab59prodcredseq",Types.INTEGER)
	,new PropriedadeVO("ab59prodhp",Types.BIGINT)
	,new PropriedadeVO("ab59prodfixadeb",Types.BIGINT)
	,new PropriedadeVO("ab59prodfixacred",Types.BIGINT)
	,new PropriedadeVO("ab59retorno",Types.INTEGER)
	,new PropriedadeVO("ab59di",Types.DATE)
	,new PropriedadeVO("ab59du",Types.VARCHAR)
	,new PropriedadeVO("ab59nv",Types.INTEGER)
	};
	
	/**
	 * Holds the relationship list, built on the first call to any of the three relationship
	 * methods and reused by all of them after that. It belongs to the instance, not the class.
	 */
	private List<Relacionamento> joins;

	protected Long ab59id;
	protected Integer ab59versao;
	/**
	 * Holds the related entity for column ab59empresa rather than the raw id; ormGetValores writes
	 * back only its getValorId().
	 */
	protected Aa65 aa65;
	protected String ab59codigo;
	protected String ab59descr;
	protected Integer ab59mov;
	protected Integer ab59tipo;
	/**
	 * Holds the related entity for column ab59fcd; like aa65, it is persisted only as its id.
	 */
	protected Ab041 ab041;
	protected Integer ab59requerent;
	protected Integer ab59requerdoc;
	protected Integer ab59requercc;
	protected Integer ab59prereserva;
	protected Integer ab59saldodoc;
	protected Integer ab59lctprinc;
	protected Integer ab59scq;
	protected Integer ab59matdeb;
	protected Integer ab59matdebseq;
	protected Integer ab59matcred;
	protected Integer ab59matcredseq;
	/**
	 * These six references back columns ab59mathp, ab59matfixadeb, ab59matfixacred and their prod
	 * counterparts; ormQueryCreate leaves each one null when its column is null.
	 */
	protected Ab23 ab23ByAb59mathp;
	protected Ab21 ab21ByAb59matfixadeb;
	protected Ab21 ab21ByAb59matfixacred;
	protected Integer ab59proddeb;
	protected Integer ab59proddebseq;
	protected Integer ab59prodcred;
	protected Integer ab59prodcredseq;
	protected Ab23 ab23ByAb59prodhp;
	protected Ab21 ab21ByAb59prodfixadeb;
	protected Ab21 ab21ByAb59prodfixacred;
	protected Integer ab59retorno;
	protected Date ab59di;
	protected String ab59du;
	protected Integer ab59nv;
	
	/**
	 * Stores only the id and does not touch the database; with isLazy true, all other columns wait
	 * until the first accessor call. The version starts at 1, so ormGetValorVersao has a value to
	 * unbox before any row is loaded.
	 */
	public Ab59Base(Long ab59id, boolean isLazy) {
		super(isLazy);
		this.ab59id = ab59id;
		this.ab59versao=1;
	}
	
	/**
	 * @return the ab59id
	 */
	public Long getAb59id() {
		// No lazy load here: the id is known from construction, and loadLazy itself needs it to
		// find the row.
		return ab59id;
	}
	/**
	 * @param ab59id the ab59id to set
	 */
	public void setAb59id(Long ab59id) {
		// Changing the id is not reported through informeAlteracao, unlike the other setters, and
		// it does not load the instance first.
		this.ab59id = ab59id;
	}
	/**
	 * @return the ab59versao
	 */
	public Integer getAb59versao(){
		// Getters load the full row first while the instance is still lazy, so a stub built with
		// only an id returns stored column values instead of nulls. A missing row surfaces here as
		// MultitecRuntimeException from loadLazy.
		if (this.isLazy()){
			loadLazy();
		}
		return ab59versao;
	}
	
	/**
	 * @param ab59versao the ab59versao to set
	 */
	public void setAb59versao(Integer ab59versao){
		// Setters load before comparing, so the comparison is made against the stored value and
		// not the stub's null. The number passed to informeAlteracao is the property index plus
		// one: ab59versao sits at index 1 in propriedades, so it reports 2.
		if (this.isLazy()) {
			loadLazy();
		}
		 // Without an id nothing is reported, so values set on a fresh object before it gets an id
		 // leave no change record.
		 if (this.getValorId() != null) {
		 	// Only a value that isEquals reports as different triggers a report; setting the same
		 	// value again records nothing.
		 	if (!isEquals(this.ab59versao, ab59versao)) {
		 		this.informeAlteracao(2);
		 	}
		 }
		this.ab59versao = ab59versao;
	}
	/**
	 * @return the aa65
	 */
	public Aa65 getAa65(){
		if (this.isLazy()){
			loadLazy();
		}
		return aa65;
	}
	
	/**
	 * @param aa65 the aa65 to set
	 */
	public void setAa65(Aa65Base aa65){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.aa65, aa65)) {
		 		this.informeAlteracao(3);
		 	}
		 }
		// The parameter is typed as Aa65Base but the field is Aa65. Passing another Aa65Base
		// subtype throws ClassCastException here, after the change has already been reported
		// above.
		this.aa65 = (Aa65) aa65;
	}
	/**
	 * @return the ab59codigo
	 */
	public String getAb59codigo(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59codigo;
	}
	
	/**
	 * @param ab59codigo the ab59codigo to set
	 */
	public void setAb59codigo(String ab59codigo){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59codigo, ab59codigo)) {
		 		this.informeAlteracao(4);
		 	}
		 }
		this.ab59codigo = ab59codigo;
	}
	/**
	 * @return the ab59descr
	 */
	public String getAb59descr(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59descr;
	}
	
	/**
	 * @param ab59descr the ab59descr to set
	 */
	public void setAb59descr(String ab59descr){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59descr, ab59descr)) {
		 		this.informeAlteracao(5);
		 	}
		 }
		this.ab59descr = ab59descr;
	}
	/**
	 * @return the ab59mov
	 */
	public Integer getAb59mov(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59mov;
	}
	
	/**
	 * @param ab59mov the ab59mov to set
	 */
	public void setAb59mov(Integer ab59mov){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59mov, ab59mov)) {
		 		this.informeAlteracao(6);
		 	}
		 }
		this.ab59mov = ab59mov;
	}
	/**
	 * @return the ab59tipo
	 */
	public Integer getAb59tipo(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59tipo;
	}
	
	/**
	 * @param ab59tipo the ab59tipo to set
	 */
	public void setAb59tipo(Integer ab59tipo){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59tipo, ab59tipo)) {
		 		this.informeAlteracao(7);
		 	}
		 }
		this.ab59tipo = ab59tipo;
	}
	/**
	 * @return the ab041
	 */
	public Ab041 getAb041(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab041;
	}
	
	/**
	 * @param ab041 the ab041 to set
	 */
	public void setAb041(Ab041Base ab041){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab041, ab041)) {
		 		this.informeAlteracao(8);
		 	}
		 }
		// Like setAa65, this accepts the base type but stores an Ab041 through a cast; the change
		// report at index 8 comes before the cast.
		this.ab041 = (Ab041) ab041;
	}
	/**
	 * @return the ab59requerent
	 */
	public Integer getAb59requerent(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59requerent;
	}
	
	/**
	 * @param ab59requerent the ab59requerent to set
	 */
	public void setAb59requerent(Integer ab59requerent){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59requerent, ab59requerent)) {
		 		this.informeAlteracao(9);
		 	}
		 }
		this.ab59requerent = ab59requerent;
	}
	/**
	 * @return the ab59requerdoc
	 */
	public Integer getAb59requerdoc(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59requerdoc;
	}
	
	/**
	 * @param ab59requerdoc the ab59requerdoc to set
	 */
	public void setAb59requerdoc(Integer ab59requerdoc){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59requerdoc, ab59requerdoc)) {
		 		this.informeAlteracao(10);
		 	}
		 }
		this.ab59requerdoc = ab59requerdoc;
	}
	/**
	 * @return the ab59requercc
	 */
	public Integer getAb59requercc(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59requercc;
	}
	
	/**
	 * @param ab59requercc the ab59requercc to set
	 */
	public void setAb59requercc(Integer ab59requercc){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59requercc, ab59requercc)) {
		 		this.informeAlteracao(11);
		 	}
		 }
		this.ab59requercc = ab59requercc;
	}
	/**
	 * @return the ab59prereserva
	 */
	public Integer getAb59prereserva(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59prereserva;
	}
	
	/**
	 * @param ab59prereserva the ab59prereserva to set
	 */
	public void setAb59prereserva(Integer ab59prereserva){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59prereserva, ab59prereserva)) {
		 		this.informeAlteracao(12);
		 	}
		 }
		this.ab59prereserva = ab59prereserva;
	}
	/**
	 * @return the ab59saldodoc
	 */
	public Integer getAb59saldodoc(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59saldodoc;
	}
	
	/**
	 * @param ab59saldodoc the ab59saldodoc to set
	 */
	public void setAb59saldodoc(Integer ab59saldodoc){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59saldodoc, ab59saldodoc)) {
		 		this.informeAlteracao(13);
		 	}
		 }
		this.ab59saldodoc = ab59saldodoc;
	}
	/**
	 * @return the ab59lctprinc
	 */
	public Integer getAb59lctprinc(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59lctprinc;
	}
	
	/**
	 * @param ab59lctprinc the ab59lctprinc to set
	 */
	public void setAb59lctprinc(Integer ab59lctprinc){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59lctprinc, ab59lctprinc)) {
		 		this.informeAlteracao(14);
		 	}
		 }
		this.ab59lctprinc = ab59lctprinc;
	}
	/**
	 * @return the ab59scq
	 */
	public Integer getAb59scq(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59scq;
	}
	
	/**
	 * @param ab59scq the ab59scq to set
	 */
	public void setAb59scq(Integer ab59scq){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59scq, ab59scq)) {
		 		this.informeAlteracao(15);
		 	}
		 }
		this.ab59scq = ab59scq;
	}
	/**
	 * @return the ab59matdeb
	 */
	public Integer getAb59matdeb(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59matdeb;
	}
	
	/**
	 * @param ab59matdeb the ab59matdeb to set
	 */
	public void setAb59matdeb(Integer ab59matdeb){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59matdeb, ab59matdeb)) {
		 		this.informeAlteracao(16);
		 	}
		 }
		this.ab59matdeb = ab59matdeb;
	}
	/**
	 * @return the ab59matdebseq
	 */
	public Integer getAb59matdebseq(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59matdebseq;
	}
	
	/**
	 * @param ab59matdebseq the ab59matdebseq to set
	 */
	public void setAb59matdebseq(Integer ab59matdebseq){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59matdebseq, ab59matdebseq)) {
		 		this.informeAlteracao(17);
		 	}
		 }
		this.ab59matdebseq = ab59matdebseq;
	}
	/**
	 * @return the ab59matcred
	 */
	public Integer getAb59matcred(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59matcred;
	}
	
	/**
	 * @param ab59matcred the ab59matcred to set
	 */
	public void setAb59matcred(Integer ab59matcred){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59matcred, ab59matcred)) {
		 		this.informeAlteracao(18);
		 	}
		 }
		this.ab59matcred = ab59matcred;
	}
	/**
	 * @return the ab59matcredseq
	 */
	public Integer getAb59matcredseq(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59matcredseq;
	}
	
	/**
	 * @param ab59matcredseq the ab59matcredseq to set
	 */
	public void setAb59matcredseq(Integer ab59matcredseq){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59matcredseq, ab59matcredseq)) {
		 		this.informeAlteracao(19);
		 	}
		 }
		this.ab59matcredseq = ab59matcredseq;
	}
	/**
	 * @return the ab23ByAb59mathp
	 */
	public Ab23 getAb23ByAb59mathp(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab23ByAb59mathp;
	}
	
	/**
	 * @param ab23ByAb59mathp the ab23ByAb59mathp to set
	 */
	public void setAb23ByAb59mathp(Ab23Base ab23ByAb59mathp){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab23ByAb59mathp, ab23ByAb59mathp)) {
		 		this.informeAlteracao(20);
		 	}
		 }
		// Ab23 references are cast the same way; column ab59mathp is at index 19, hence 20.
		this.ab23ByAb59mathp = (Ab23) ab23ByAb59mathp;
	}
	/**
	 * @return the ab21ByAb59matfixadeb
	 */
	public Ab21 getAb21ByAb59matfixadeb(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab21ByAb59matfixadeb;
	}
	
	/**
	 * @param ab21ByAb59matfixadeb the ab21ByAb59matfixadeb to set
	 */
	public void setAb21ByAb59matfixadeb(Ab21Base ab21ByAb59matfixadeb){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab21ByAb59matfixadeb, ab21ByAb59matfixadeb)) {
		 		this.informeAlteracao(21);
		 	}
		 }
		this.ab21ByAb59matfixadeb = (Ab21) ab21ByAb59matfixadeb;
	}
	/**
	 * @return the ab21ByAb59matfixacred
	 */
	public Ab21 getAb21ByAb59matfixacred(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab21ByAb59matfixacred;
	}
	
	/**
	 * @param ab21ByAb59matfixacred the ab21ByAb59matfixacred to set
	 */
	public void setAb21ByAb59matfixacred(Ab21Base ab21ByAb59matfixacred){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab21ByAb59matfixacred, ab21ByAb59matfixacred)) {
		 		this.informeAlteracao(22);
		 	}
		 }
		this.ab21ByAb59matfixacred = (Ab21) ab21ByAb59matfixacred;
	}
	/**
	 * @return the ab59proddeb
	 */
	public Integer getAb59proddeb(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59proddeb;
	}
	
	/**
	 * @param ab59proddeb the ab59proddeb to set
	 */
	public void setAb59proddeb(Integer ab59proddeb){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59proddeb, ab59proddeb)) {
		 		this.informeAlteracao(23);
		 	}
		 }
		this.ab59proddeb = ab59proddeb;
	}
	/**
	 * @return the ab59proddebseq
	 */
	public Integer getAb59proddebseq(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59proddebseq;
	}
	
	/**
	 * @param ab59proddebseq the ab59proddebseq to set
	 */
	public void setAb59proddebseq(Integer ab59proddebseq){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59proddebseq, ab59proddebseq)) {
		 		this.informeAlteracao(24);
		 	}
		 }
		this.ab59proddebseq = ab59proddebseq;
	}
	/**
	 * @return the ab59prodcred
	 */
	public Integer getAb59prodcred(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59prodcred;
	}
	
	/**
	 * @param ab59prodcred the ab59prodcred to set
	 */
	public void setAb59prodcred(Integer ab59prodcred){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59prodcred, ab59prodcred)) {
		 		this.informeAlteracao(25);
		 	}
		 }
		this.ab59prodcred = ab59prodcred;
	}
	/**
	 * @return the ab59prodcredseq
	 */
	public Integer getAb59prodcredseq(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59prodcredseq;
	}
	
	/**
	 * @param ab59prodcredseq the ab59prodcredseq to set
	 */
	public void setAb59prodcredseq(Integer ab59prodcredseq){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59prodcredseq, ab59prodcredseq)) {
		 		this.informeAlteracao(26);
		 	}
		 }
		this.ab59prodcredseq = ab59prodcredseq;
	}
	/**
	 * @return the ab23ByAb59prodhp
	 */
	public Ab23 getAb23ByAb59prodhp(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab23ByAb59prodhp;
	}
	
	/**
	 * @param ab23ByAb59prodhp the ab23ByAb59prodhp to set
	 */
	public void setAb23ByAb59prodhp(Ab23Base ab23ByAb59prodhp){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab23ByAb59prodhp, ab23ByAb59prodhp)) {
		 		this.informeAlteracao(27);
		 	}
		 }
		this.ab23ByAb59prodhp = (Ab23) ab23ByAb59prodhp;
	}
	/**
	 * @return the ab21ByAb59prodfixadeb
	 */
	public Ab21 getAb21ByAb59prodfixadeb(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab21ByAb59prodfixadeb;
	}
	
	/**
	 * @param ab21ByAb59prodfixadeb the ab21ByAb59prodfixadeb to set
	 */
	public void setAb21ByAb59prodfixadeb(Ab21Base ab21ByAb59prodfixadeb){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab21ByAb59prodfixadeb, ab21ByAb59prodfixadeb)) {
		 		this.informeAlteracao(28);
		 	}
		 }
		this.ab21ByAb59prodfixadeb = (Ab21) ab21ByAb59prodfixadeb;
	}
	/**
	 * @return the ab21ByAb59prodfixacred
	 */
	public Ab21 getAb21ByAb59prodfixacred(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab21ByAb59prodfixacred;
	}
	
	/**
	 * @param ab21ByAb59prodfixacred the ab21ByAb59prodfixacred to set
	 */
	public void setAb21ByAb59prodfixacred(Ab21Base ab21ByAb59prodfixacred){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab21ByAb59prodfixacred, ab21ByAb59prodfixacred)) {
		 		this.informeAlteracao(29);
		 	}
		 }
		this.ab21ByAb59prodfixacred = (Ab21) ab21ByAb59prodfixacred;
	}
	/**
	 * @return the ab59retorno
	 */
	public Integer getAb59retorno(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59retorno;
	}
	
	/**
	 * @param ab59retorno the ab59retorno to set
	 */
	public void setAb59retorno(Integer ab59retorno){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59retorno, ab59retorno)) {
		 		this.informeAlteracao(30);
		 	}
		 }
		this.ab59retorno = ab59retorno;
	}
	/**
	 * @return the ab59di
	 */
	public Date getAb59di(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59di;
	}
	
	/**
	 * @param ab59di the ab59di to set
	 */
	public void setAb59di(Date ab59di){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59di, ab59di)) {
		 		this.informeAlteracao(31);
		 	}
		 }
		this.ab59di = ab59di;
	}
	/**
	 * @return the ab59du
	 */
	public String getAb59du(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59du;
	}
	
	/**
	 * @param ab59du the ab59du to set
	 */
	public void setAb59du(String ab59du){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59du, ab59du)) {
		 		this.informeAlteracao(32);
		 	}
		 }
		this.ab59du = ab59du;
	}
	/**
	 * @return the ab59nv
	 */
	public Integer getAb59nv(){
		if (this.isLazy()){
			loadLazy();
		}
		return ab59nv;
	}
	
	/**
	 * @param ab59nv the ab59nv to set
	 */
	public void setAb59nv(Integer ab59nv){
		if (this.isLazy()) {
			loadLazy();
		}
		 if (this.getValorId() != null) {
		 	if (!isEquals(this.ab59nv, ab59nv)) {
		 		// ab59nv is the last base column, at index 32, hence 33. Custom fields have no
		 		// setter of this kind; they go through setCustomFieldValue.
		 		this.informeAlteracao(33);
		 	}
		 }
		this.ab59nv = ab59nv;
	}


	@Override
	public void ormQueryCreate(IResultSetControl rs,int col) throws Exception {
	// Reads the row in propriedades order, starting at column col. With col = 1, ab59id comes from
	// column 1, ab59nv from column 33 and the first custom field from column 34. Fields are
	// assigned directly, so loading a row reports no changes.
	ab59id = rs.getLong(col+0);
	ab59versao = rs.getInteger(col+1);
	// aa65 and ab041 get a lazy stub without a null check, so a null column produces a stub whose
	// id is null rather than a null reference. The six references below test for null first.
	aa65 = new Aa65(rs.getLong(col+2),true);
	ab59codigo = rs.getString(col+3);
	ab59descr = rs.getString(col+4);
	ab59mov = rs.getInteger(col+5);
	ab59tipo = rs.getInteger(col+6);
	ab041 = new Ab041(rs.getLong(col+7),true);
	ab59requerent = rs.getInteger(col+8);
	ab59requerdoc = rs.getInteger(col+9);
	ab59requercc = rs.getInteger(col+10);
	ab59prereserva = rs.getInteger(col+11);
	ab59saldodoc = rs.getInteger(col+12);
	ab59lctprinc = rs.getInteger(col+13);
	ab59scq = rs.getInteger(col+14);
	ab59matdeb = rs.getInteger(col+15);
	ab59matdebseq = rs.getInteger(col+16);
	ab59matcred = rs.getInteger(col+17);
	ab59matcredseq = rs.getInteger(col+18);
	// rs.getLong is called twice for the same column: once for the null test and once to build the
	// lazy stub.
	ab23ByAb59mathp = rs.getLong(col+19) == null ? null:new Ab23(rs.getLong(col+19),true);
	ab21ByAb59matfixadeb = rs.getLong(col+20) == null ? null:new Ab21(rs.getLong(col+20),true);
	ab21ByAb59matfixacred = rs.getLong(col+21) == null ? null:new Ab21(rs.getLong(col+21),true);
	ab59proddeb = rs.getInteger(col+22);
	ab59proddebseq = rs.getInteger(col+23);
	ab59prodcred = rs.getInteger(col+24);
	ab59prodcredseq = rs.getInteger(col+25);
	ab23ByAb59prodhp = rs.getLong(col+26) == null ? null:new Ab23(rs.getLong(col+26),true);
	ab21ByAb59prodfixadeb = rs.getLong(col+27) == null ? null:new Ab21(rs.getLong(col+27),true);
	ab21ByAb59prodfixacred = rs.getLong(col+28) == null ? null:new Ab21(rs.getLong(col+28),true);
	ab59retorno = rs.getInteger(col+29);
	ab59di = rs.getDate(col+30);
	ab59du = rs.getString(col+31);
	ab59nv = rs.getInteger(col+32);

		// Custom values follow the 33 base columns in the order getCustomFields returns them. They
		// are set with the flag false, as ormDuplicarLazy also does.
		PropriedadeCustom[] cps = super.getCustomFields(getClass());
		if (cps != null) {
			for (int i = 0; i < cps.length; i++) {
				setCustomFieldValue(cps[i].getNome(), rs.getObject(col + 33 + i,MultiSQLType.NO_TYPED),false);
			}
		}
}

	private void loadLazy() {
		try {
			// Fetches a fresh, fully loaded instance of the runtime class using the current id.
			EntidadeMultitec entidade= new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (entidade == null) {
					// A missing row is detected here, but the catch below wraps this exception
					// too. Callers therefore see "Erro ao carregar registro Lazy." with this
					// message as its cause.
					throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			} else {
				// The copy happens before isLazy is cleared, so a failure while copying leaves the
				// instance lazy and the next accessor tries again.
				this.ormDuplicarLazy(entidade);
				this.isLazy = false; 
			}
		} catch (Exception e) {
			// Any exception, checked or not, leaves this method as a MultitecRuntimeException,
			// which lets the getters and setters avoid declaring checked exceptions.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	
 
	@Override
	public void ormDuplicarLazy(EntidadeMultitec ormLazyEntidade){
		// The cast requires the loaded entity to be an Ab59. Fields are copied by reference, so
		// the related entity objects and the Date are shared with the loaded copy.
		Ab59 lazy = (Ab59) ormLazyEntidade;
		this.ab59id = lazy.ab59id;
		// Direct field access bypasses the setters, so copying neither reports changes nor starts
		// another lazy load.
		this.ab59versao = lazy.ab59versao;
		this.aa65 = lazy.aa65;
		this.ab59codigo = lazy.ab59codigo;
		this.ab59descr = lazy.ab59descr;
		this.ab59mov = lazy.ab59mov;
		this.ab59tipo = lazy.ab59tipo;
		this.ab041 = lazy.ab041;
		this.ab59requerent = lazy.ab59requerent;
		this.ab59requerdoc = lazy.ab59requerdoc;
		this.ab59requercc = lazy.ab59requercc;
		this.ab59prereserva = lazy.ab59prereserva;
		this.ab59saldodoc = lazy.ab59saldodoc;
		this.ab59lctprinc = lazy.ab59lctprinc;
		this.ab59scq = lazy.ab59scq;
		this.ab59matdeb = lazy.ab59matdeb;
		this.ab59matdebseq = lazy.ab59matdebseq;
		this.ab59matcred = lazy.ab59matcred;
		this.ab59matcredseq = lazy.ab59matcredseq;
		this.ab23ByAb59mathp = lazy.ab23ByAb59mathp;
		this.ab21ByAb59matfixadeb = lazy.ab21ByAb59matfixadeb;
		this.ab21ByAb59matfixacred = lazy.ab21ByAb59matfixacred;
		this.ab59proddeb = lazy.ab59proddeb;
		this.ab59proddebseq = lazy.ab59proddebseq;
		this.ab59prodcred = lazy.ab59prodcred;
		this.ab59prodcredseq = lazy.ab59prodcredseq;
		this.ab23ByAb59prodhp = lazy.ab23ByAb59prodhp;
		this.ab21ByAb59prodfixadeb = lazy.ab21ByAb59prodfixadeb;
		this.ab21ByAb59prodfixacred = lazy.ab21ByAb59prodfixacred;
		this.ab59retorno = lazy.ab59retorno;
		this.ab59di = lazy.ab59di;
		this.ab59du = lazy.ab59du;
		this.ab59nv = lazy.ab59nv;
		// Custom values are copied by name from the loaded copy, using the same list of custom
		// fields as ormQueryCreate.
		PropriedadeCustom[] cps = super.getCustomFields(getClass());
		if (cps != null) {
			for (int i = 0; i < cps.length; i++) {
				setCustomFieldValue(cps[i].getNome(), lazy.getCustomFieldValue(cps[i].getNome()), false);
			}
		}

	}

	@Override
	public Object[] ormGetValores() {

		// The loop below writes from index 33, so this length, taken from ormGetPropriedades
		// rather than propriedades, has to cover the custom fields as well.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		// Values are read through the getters, so a lazy instance is loaded by the first call
		// before anything else is read.
		valores[0] = this.getAb59id();
		valores[1] = this.getAb59versao();
		// A related entity is written as its id; a null reference writes null into that column.
		valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		valores[3] = this.getAb59codigo();
		valores[4] = this.getAb59descr();
		valores[5] = this.getAb59mov();
		valores[6] = this.getAb59tipo();
		valores[7] = this.getAb041() == null ? null : this.getAb041().getValorId();
		valores[8] = this.getAb59requerent();
		valores[9] = this.getAb59requerdoc();
		valores[10] = this.getAb59requercc();
		valores[11] = this.getAb59prereserva();
		valores[12] = this.getAb59saldodoc();
		valores[13] = this.getAb59lctprinc();
		valores[14] = this.getAb59scq();
		valores[15] = this.getAb59matdeb();
		valores[16] = this.getAb59matdebseq();
		valores[17] = this.getAb59matcred();
		valores[18] = this.getAb59matcredseq();
		valores[19] = this.getAb23ByAb59mathp() == null ? null : this.getAb23ByAb59mathp().getValorId();
		valores[20] = this.getAb21ByAb59matfixadeb() == null ? null : this.getAb21ByAb59matfixadeb().getValorId();
		valores[21] = this.getAb21ByAb59matfixacred() == null ? null : this.getAb21ByAb59matfixacred().getValorId();
		valores[22] = this.getAb59proddeb();
		valores[23] = this.getAb59proddebseq();
		valores[24] = this.getAb59prodcred();
		valores[25] = this.getAb59prodcredseq();
		valores[26] = this.getAb23ByAb59prodhp() == null ? null : this.getAb23ByAb59prodhp().getValorId();
		valores[27] = this.getAb21ByAb59prodfixadeb() == null ? null : this.getAb21ByAb59prodfixadeb().getValorId();
		valores[28] = this.getAb21ByAb59prodfixacred() == null ? null : this.getAb21ByAb59prodfixacred().getValorId();
		valores[29] = this.getAb59retorno();
		// The java.util.Date is converted to java.sql.Date from its millisecond time, matching the
		// Types.DATE declared for ab59di.
		valores[30] = this.getAb59di() == null ? null : new java.sql.Date(this.getAb59di().getTime());
		valores[31] = this.getAb59du();
		valores[32] = this.getAb59nv();
		PropriedadeCustom[] cps = super.getCustomFields(getClass());
		if (cps != null) {
			for (int i = 0; i < cps.length; i++) {
				valores[33 + i] = getCustomFieldValue(cps[i].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {	return "ab59id";		}

	/**
	 * Reads the field directly without loading; loadLazy relies on this to look up the row.
	 */
	@Override
	public Long getValorId() {   return this.ab59id;	}

	/**
	 * Sets the id without loading the row and without reporting a change.
	 */
	@Override
	public void ormSetValorId(Long id) { this.ab59id = id;	}

	@Override
	public String ormGetCampoVersao() {	return "ab59versao";	}

	/**
	 * Goes through the setter, so on an instance with an id a version change is reported as column
	 * 2, like any other edit.
	 */
	@Override
	public void ormSetValorVersao(int versao){	setAb59versao(versao);}

	/**
	 * Reads the field without a lazy load and unboxes it. On an unloaded stub this returns the
	 * constructor's 1, and a null ab59versao throws NullPointerException.
	 */
	@Override
	public int ormGetValorVersao() { return this.ab59versao;  }

	@Override
	public PropriedadeVO[] ormGetPropriedades() { 
		// When the class has custom fields, the base array is combined with them by
		// criaPropriedadesAgrupadas. Otherwise the instance's own array is returned, so changes
		// made to it by a caller would affect this entity.
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	/**
	 * Names the database sequence that this entity reports to the persistence layer.
	 */
	@Override
	public String ormGetSequenceName() {	return "ab_sequence";}

	@Override
	public int ormGetIndexId(int objIndex) {
		// Returns objIndex unchanged; for example, 5 gives 5. The id sits at index 0 of
		// propriedades, so no offset is added.
		int index = 0;
		index+=objIndex;
		return index;
	}

	private List<Relacionamento> criaRelacionamentos() {
		// Holds eight entries, one per reference field. Each maps a column of this table to the id
		// column of the related entity and records the public setter that attaches it.
		List<Relacionamento> joins = new ArrayList<Relacionamento>(8);
		try{
		Relacionamento relacionamento;
		
					relacionamento = new Relacionamento();
					relacionamento = new Relacionamento();
					relacionamento.setJoinName("aa65");
					relacionamento.setEntidadeDoParametro(new Aa65());
					relacionamento.setColunaObjeto("ab59empresa");
					relacionamento.setColunaParametro("aa65id");
					// getMethod finds a public method by exact parameter type on the runtime
					// class, so the setter has to keep Aa65Base as its parameter or this lookup
					// fails.
					relacionamento.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
					joins.add(relacionamento);

					relacionamento = new Relacionamento();
					relacionamento.setJoinName("ab041");
					relacionamento.setEntidadeDoParametro(new Ab041());
					relacionamento.setColunaObjeto("ab59fcd");
					relacionamento.setColunaParametro("ab041id");
					relacionamento.setMetodo(this.getClass().getMethod("setAb041", Ab041Base.class));
					joins.add(relacionamento);

					relacionamento = new Relacionamento();
					relacionamento.setJoinName("ab23ByAb59mathp");
					relacionamento.setEntidadeDoParametro(new Ab23());
					relacionamento.setColunaObjeto("ab59mathp");
					relacionamento.setColunaParametro("ab23id");
					relacionamento.setMetodo(this.getClass().getMethod("setAb23ByAb59mathp", Ab23Base.class));
					joins.add(relacionamento);

					relacionamento = new Relacionamento();
					relacionamento.setJoinName("ab21ByAb59matfixadeb");
					relacionamento.setEntidadeDoParametro(new Ab21());
					relacionamento.setColunaObjeto("ab59matfixadeb");
					relacionamento.setColunaParametro("ab21id");
					relacionamento.setMetodo(this.getClass().getMethod("setAb21ByAb59matfixadeb", Ab21Base.class));
					joins.add(relacionamento);

					relacionamento = new Relacionamento();
					relacionamento.setJoinName("ab21ByAb59matfixacred");
					// Two joins can target the same entity type: the fixadeb and fixacred joins
					// both point at Ab21 by ab21id and differ only in join name and source column.
					relacionamento.setEntidadeDoParametro(new Ab21());
					relacionamento.setColunaObjeto("ab59matfixacred");
					relacionamento.setColunaParametro("ab21id");
					relacionamento.setMetodo(this.getClass().getMethod("setAb21ByAb59matfixacred", Ab21Base.class));
					joins.add(relacionamento);

					relacionamento = new Relacionamento();
					relacionamento.setJoinName("ab23ByAb59prodhp");
					relacionamento.setEntidadeDoParametro(new Ab23());
					relacionamento.setColunaObjeto("ab59prodhp");
					relacionamento.setColunaParametro("ab23id");
					relacionamento.setMetodo(this.getClass().getMethod("setAb23ByAb59prodhp", Ab23Base.class));
					joins.add(relacionamento);

					relacionamento = new Relacionamento();
					relacionamento.setJoinName("ab21ByAb59prodfixadeb");
					relacionamento.setEntidadeDoParametro(new Ab21());
					relacionamento.setColunaObjeto("ab59prodfixadeb");
					relacionamento.setColunaParametro("ab21id");
					relacionamento.setMetodo(this.getClass().getMethod("setAb21ByAb59prodfixadeb", Ab21Base.class));
					joins.add(relacionamento);

					relacionamento = new Relacionamento();
					relacionamento.setJoinName("ab21ByAb59prodfixacred");
					relacionamento.setEntidadeDoParametro(new Ab21());
					relacionamento.setColunaObjeto("ab59prodfixacred");
					relacionamento.setColunaParametro("ab21id");
					relacionamento.setMetodo(this.getClass().getMethod("setAb21ByAb59prodfixacred", Ab21Base.class));
					joins.add(relacionamento);

		// The list is returned unmodifiable, so the cached list handed out by the relationship
		// methods cannot be changed by callers.
		return Collections.unmodifiableList(joins);
		}catch(Exception e){
			// Reflection failures, such as a renamed setter, surface as an unchecked exception on
			// the first call to any relationship method.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}

	}
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The list is built on the first call and reused; ormGetRelacionamentoByName and
		// ormGetRelacionamentosCascade fill the same cache.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Returns null, not an empty list, so callers have to check for null before iterating.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome)throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento r : joins) {
			// The match ignores case, so "AB041" finds the ab041 join. An unknown name returns
			// null rather than throwing.
			if (r.getJoinName().equalsIgnoreCase(nome)) {
				return r;
			}
		}
		return null;
	}
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		// A new list is built on each call, filtered by isCascadeJoin; it is empty when no join is
		// flagged.
		List<Relacionamento> cascade = new ArrayList<Relacionamento>();
		for (Relacionamento r : joins) {
			if (r.isCascadeJoin()) {
				cascade.add(r);
			}
		}
		return cascade;
	}


	@Override
	public boolean equals(Object obj) {
			
		// Loads this instance before comparing fields. The other instance is read through its
		// getters, which load it as well.
		if (this.isLazy()){
			loadLazy();
		}

		if (this == obj){
			return true;
		}
		
		if (null == obj){
			return false;
		}
		
		// Requires the exact same runtime class, so an Ab59 and an instance of a subclass of Ab59
		// do not compare equal.
		if (getClass() != obj.getClass()){
			return false;
		}
		
		// Identity is the pair of aa65's id and ab59codigo. ab59id and every other column are
		// ignored, so two rows with the same aa65 id and code compare equal.
		final Ab59 other = (Ab59) obj;

		if (aa65 == null) {
			if (other.getAa65() != null){
				return false;
			}
			
		}else {
			if (other.getAa65() == null){
				return false;
			}
			
			// Two aa65 references whose ids are both null count as equal here.
			if (aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null){
					return false;
				}
				
			} else if (!aa65.getValorId().equals(other.getAa65().getValorId())){
				return false;
			}
			
		}
		if (ab59codigo == null) {
			if (other.getAb59codigo() != null){
				return false;
			}
			
		} else if (!ab59codigo.equals(other.getAb59codigo())){
			return false;
		}
			
		return true;
	}
	
	@Override
	public int hashCode() {

		if (this.isLazy()) {
			loadLazy();
		}
		// Hashes the same two values that equals compares, concatenated: aa65 id 7 and code "X1"
		// give the string "7X1". A null reference, null id or null code adds an empty string. Id 1
		// with code "23" and id 12 with code "3" both give "123" and share a hash, which equals
		// still tells apart.
		final StringBuffer sb = new StringBuffer("");

		sb.append(this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65.getValorId());

		sb.append(this.ab59codigo == null ? "" : this.ab59codigo);

		return sb.toString().hashCode();
	}


	@Override
	public String toString() {

		// Loads first so the output shows stored values rather than the stub's nulls.
		if (this.isLazy()) {
			loadLazy();
		}
		final StringBuilder sb = new StringBuilder();
		int pos = 0;
		Object[] valores = this.ormGetValores();
		// Iterates only the base propriedades, so custom field values are left out. Output looks
		// like "ab59id=10;ab59versao=1;...", with each reference shown as its id.
		for (PropriedadeVO p : this.propriedades) {
			if (pos != 0) {
				sb.append(";");
			}
			sb.append(p.getNome()).append("=").append(valores[pos]);
			pos++;
		}
		return sb.toString();
	}

	/**
	 * Performs no checks of its own, so any state passes validation.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}


}
