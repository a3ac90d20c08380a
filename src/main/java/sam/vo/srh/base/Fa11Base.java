/*
 * Maps one row of the table described by the propriedades array onto an entity for the
 * EntidadeMultitec ORM. ormQueryCreate fills the fields from a result set, ormGetValores turns
 * them back into column values in the same order, and the relations built by criaRelacionamentos
 * tell the framework how five foreign-key columns join to other entities. An instance can start
 * lazy, holding only its id; then the accessors other than those for fa11id, as well as equals,
 * hashCode and toString, first call loadLazy, which reads the full row through EntidadeMultitecDAO
 * and copies it in with ormDuplicarLazy. Setters report each changed property to informeAlteracao
 * by its one-based position, but only once an id is set. Custom fields registered for the class
 * follow the 58 fixed columns when reading, copying and writing.
 */
package sam.vo.srh.base;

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
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa66;
import sam.vo.cas.base.Aa601Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.cas.base.Aa66Base;
import cadastro.Ab83;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.srh.Fa11;

public abstract class Fa11Base extends EntidadeMultitec {

	/**
	 * Column list in the order every positional method relies on: ormQueryCreate reads result
	 * column pos+k for entry k, ormGetValores writes valores[k], toString pairs entry k with
	 * valores[k], and setters pass k+1 to informeAlteracao (fa11versao is entry 1 and reports 2).
	 * Inserting or reordering an entry means shifting all of these together, including the
	 * custom-field start at 58. Five entries hold foreign keys whose field has another name:
	 * fa11empresa, fa11trab, fa11lamunicipio, fa11lapais and fa11catorigem are stored in aa65,
	 * ab83, aa601, aa66 and fa11.
	 */
	PropriedadeVO[] propriedades = {
		  new PropriedadeVO("fa11id", Types.BIGINT),
		  new PropriedadeVO("fa11versao", Types.INTEGER),
		  new PropriedadeVO("fa11empresa", Types.BIGINT),
		  new PropriedadeVO("fa11trab", Types.BIGINT),
		  new PropriedadeVO("fa11num", Types.VARCHAR),
		  new PropriedadeVO("fa11data", Types.DATE),
		  new PropriedadeVO("fa11hora", Types.TIME),
		  new PropriedadeVO("fa11codacid", Types.VARCHAR),
		  new PropriedadeVO("fa11horastrab", Types.TIME),
		  new PropriedadeVO("fa11tipo", Types.INTEGER),
		  new PropriedadeVO("fa11obito", Types.INTEGER),
		  new PropriedadeVO("fa11dtobito", Types.DATE),
		  new PropriedadeVO("fa11policia", Types.INTEGER),
		  new PropriedadeVO("fa11sitgeradora", Types.VARCHAR),
		  new PropriedadeVO("fa11iniciativa", Types.INTEGER),
		  new PropriedadeVO("fa11latipo", Types.INTEGER),
		  new PropriedadeVO("fa11laespeclocal", Types.VARCHAR),
		  new PropriedadeVO("fa11laendereco", Types.VARCHAR),
		  new PropriedadeVO("fa11lanumero", Types.VARCHAR),
		  new PropriedadeVO("fa11lamunicipio", Types.BIGINT),
		  new PropriedadeVO("fa11lacnpj", Types.VARCHAR),
		  new PropriedadeVO("fa11lapais", Types.BIGINT),
		  new PropriedadeVO("fa11lacodpostal", Types.VARCHAR),
		  new PropriedadeVO("fa11pa1", Types.VARCHAR),
		  new PropriedadeVO("fa11pa2", Types.VARCHAR),
		  new PropriedadeVO("fa11pa3", Types.VARCHAR),
		  new PropriedadeVO("fa11pa4", Types.VARCHAR),
		  new PropriedadeVO("fa11pa5", Types.VARCHAR),
		  new PropriedadeVO("fa11lat1", Types.INTEGER),
		  new PropriedadeVO("fa11lat2", Types.INTEGER),
		  new PropriedadeVO("fa11lat3", Types.INTEGER),
		  new PropriedadeVO("fa11lat4", Types.INTEGER),
		  new PropriedadeVO("fa11lat5", Types.INTEGER),
		  new PropriedadeVO("fa11ac1", Types.VARCHAR),
		  new PropriedadeVO("fa11ac2", Types.VARCHAR),
		  new PropriedadeVO("fa11ac3", Types.VARCHAR),
		  new PropriedadeVO("fa11ac4", Types.VARCHAR),
		  new PropriedadeVO("fa11ac5", Types.VARCHAR),
		  new PropriedadeVO("fa11amcodcnes", Types.VARCHAR),
		  new PropriedadeVO("fa11amdata", Types.DATE),
		  new PropriedadeVO("fa11amhora", Types.TIME),
		  new PropriedadeVO("fa11aminternacao", Types.INTEGER),
		  new PropriedadeVO("fa11amdiag", Types.VARCHAR),
		  new PropriedadeVO("fa11amdurtrat", Types.INTEGER),
		  new PropriedadeVO("fa11amafast", Types.INTEGER),
		  new PropriedadeVO("fa11amlesao", Types.VARCHAR),
		  new PropriedadeVO("fa11amcompl", Types.VARCHAR),
		  new PropriedadeVO("fa11amcid", Types.VARCHAR),
		  new PropriedadeVO("fa11ammedico", Types.VARCHAR),
		  new PropriedadeVO("fa11amoc", Types.INTEGER),
		  new PropriedadeVO("fa11amnioc", Types.VARCHAR),
		  new PropriedadeVO("fa11amufoc", Types.VARCHAR),
		  new PropriedadeVO("fa11amobs", Types.VARCHAR),
		  new PropriedadeVO("fa11catorigem", Types.BIGINT),
		  new PropriedadeVO("fa11obs", Types.VARCHAR),
		  new PropriedadeVO("fa11esdti", Types.DATE),
		  new PropriedadeVO("fa11du", Types.VARCHAR),
		  new PropriedadeVO("fa11nv", Types.INTEGER)
	};
	
	/**
	 * Relation list built once per instance on the first call to any of the three relation
	 * lookups; after that the same list object is returned.
	 */
	private List<Relacionamento> joins;
	/**
	 * Primary key; read and written without lazy loading, since loadLazy needs it through
	 * getValorId to find the row.
	 */
	protected Long fa11id;
	protected Integer fa11versao;
	/**
	 * Related entities are kept as objects, but only their ids reach the database: ormQueryCreate
	 * wraps the stored key in a new instance and ormGetValores unwraps it with getValorId.
	 */
	protected Aa65 aa65;
	protected Ab83 ab83;
	protected String fa11num;
	protected Date fa11data;
	protected Time fa11hora;
	protected String fa11codacid;
	protected Time fa11horastrab;
	protected Integer fa11tipo;
	protected Integer fa11obito;
	protected Date fa11dtobito;
	protected Integer fa11policia;
	protected String fa11sitgeradora;
	protected Integer fa11iniciativa;
	protected Integer fa11latipo;
	protected String fa11laespeclocal;
	protected String fa11laendereco;
	protected String fa11lanumero;
	protected Aa601 aa601;
	protected String fa11lacnpj;
	protected Aa66 aa66;
	protected String fa11lacodpostal;
	protected String fa11pa1;
	protected String fa11pa2;
	protected String fa11pa3;
	protected String fa11pa4;
	protected String fa11pa5;
	protected Integer fa11lat1;
	protected Integer fa11lat2;
	protected Integer fa11lat3;
	protected Integer fa11lat4;
	protected Integer fa11lat5;
	protected String fa11ac1;
	protected String fa11ac2;
	protected String fa11ac3;
	protected String fa11ac4;
	protected String fa11ac5;
	protected String fa11amcodcnes;
	protected Date fa11amdata;
	protected Time fa11amhora;
	protected Integer fa11aminternacao;
	protected String fa11amdiag;
	protected Integer fa11amdurtrat;
	protected Integer fa11amafast;
	protected String fa11amlesao;
	protected String fa11amcompl;
	protected String fa11amcid;
	protected String fa11ammedico;
	protected Integer fa11amoc;
	protected String fa11amnioc;
	protected String fa11amufoc;
	protected String fa11amobs;
	/**
	 * Points at another row of this same entity through the fa11catorigem column, so one record
	 * can refer to another record of its own type.
	 */
	protected Fa11 fa11;
	protected String fa11obs;
	protected Date fa11esdti;
	protected String fa11du;
	protected Integer fa11nv;

	/**
	 * isSetNull is handed unchanged to EntidadeMultitec. The version starts at 1 by direct field
	 * assignment, so it is not reported as a change even when an id is given.
	 */
	public Fa11Base(Long fa11id, boolean isSetNull){
		super(isSetNull);
		this.fa11id = fa11id;
		this.fa11versao = 1;
	}
	
	public Long getFa11id(){
		return this.fa11id;
	}

	/**
	 * Unlike the other setters this neither loads lazily nor reports a change, so changing the id
	 * of a lazy instance makes the next loadLazy fetch the row with the new id.
	 */
	public void setFa11id(Long fa11id){
		this.fa11id = fa11id;
	}

	/**
	 * Same pattern as every getter below except getFa11id: if the instance is lazy the whole row
	 * is fetched before the field is read, so the first such call can hit the database and throw
	 * MultitecRuntimeException.
	 */
	public Integer getFa11versao(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11versao;
	}

	/**
	 * Same pattern as every setter below: the lazy row is loaded first so the comparison uses the
	 * stored value and a later load cannot overwrite the new one. The change is reported only when
	 * an id exists and isEquals finds the values different; setting fa11versao from 3 to 4 on a
	 * row with id 10 reports position 2, while the same call on an instance without id only stores
	 * the value.
	 */
	public void setFa11versao(Integer fa11versao){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11versao, fa11versao)){
			informeAlteracao(2);
		}
		this.fa11versao = fa11versao;
	}

	public Aa65 getAa65(){
		if (isLazy()){
			loadLazy();
		}
		return this.aa65;
	}

	/**
	 * Accepts the base type but stores it cast to Aa65, so an Aa65Base that is not an Aa65 makes
	 * the cast throw ClassCastException, after the change report above has already run.
	 */
	public void setAa65(Aa65Base aa65){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa65, aa65)){
			informeAlteracao(3);
		}
		this.aa65 = (Aa65)aa65;
	}

	public Ab83 getAb83(){
		if (isLazy()){
			loadLazy();
		}
		return this.ab83;
	}

	public void setAb83(Ab83Base ab83){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab83, ab83)){
			informeAlteracao(4);
		}
		this.ab83 = (Ab83)ab83;
	}

	public String getFa11num(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11num;
	}

	public void setFa11num(String fa11num){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11num, fa11num)){
			informeAlteracao(5);
		}
		this.fa11num = fa11num;
	}

	public Date getFa11data(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11data;
	}

	public void setFa11data(Date fa11data){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11data, fa11data)){
			informeAlteracao(6);
		}
		this.fa11data = fa11data;
	}

	public Time getFa11hora(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11hora;
	}

	public void setFa11hora(Time fa11hora){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11hora, fa11hora)){
			informeAlteracao(7);
		}
		this.fa11hora = fa11hora;
	}

	public String getFa11codacid(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11codacid;
	}

	public void setFa11codacid(String fa11codacid){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11codacid, fa11codacid)){
			informeAlteracao(8);
		}
		this.fa11codacid = fa11codacid;
	}

	public Time getFa11horastrab(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11horastrab;
	}

	public void setFa11horastrab(Time fa11horastrab){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11horastrab, fa11horastrab)){
			informeAlteracao(9);
		}
		this.fa11horastrab = fa11horastrab;
	}

	public Integer getFa11tipo(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11tipo;
	}

	public void setFa11tipo(Integer fa11tipo){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11tipo, fa11tipo)){
			informeAlteracao(10);
		}
		this.fa11tipo = fa11tipo;
	}

	public Integer getFa11obito(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11obito;
	}

	public void setFa11obito(Integer fa11obito){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11obito, fa11obito)){
			informeAlteracao(11);
		}
		this.fa11obito = fa11obito;
	}

	public Date getFa11dtobito(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11dtobito;
	}

	public void setFa11dtobito(Date fa11dtobito){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11dtobito, fa11dtobito)){
			informeAlteracao(12);
		}
		this.fa11dtobito = fa11dtobito;
	}

	public Integer getFa11policia(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11policia;
	}

	public void setFa11policia(Integer fa11policia){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11policia, fa11policia)){
			informeAlteracao(13);
		}
		this.fa11policia = fa11policia;
	}

	public String getFa11sitgeradora(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11sitgeradora;
	}

	public void setFa11sitgeradora(String fa11sitgeradora){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11sitgeradora, fa11sitgeradora)){
			informeAlteracao(14);
		}
		this.fa11sitgeradora = fa11sitgeradora;
	}

	public Integer getFa11iniciativa(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11iniciativa;
	}

	public void setFa11iniciativa(Integer fa11iniciativa){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11iniciativa, fa11iniciativa)){
			informeAlteracao(15);
		}
		this.fa11iniciativa = fa11iniciativa;
	}

	public Integer getFa11latipo(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11latipo;
	}

	public void setFa11latipo(Integer fa11latipo){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11latipo, fa11latipo)){
			informeAlteracao(16);
		}
		this.fa11latipo = fa11latipo;
	}

	public String getFa11laespeclocal(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11laespeclocal;
	}

	public void setFa11laespeclocal(String fa11laespeclocal){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11laespeclocal, fa11laespeclocal)){
			informeAlteracao(17);
		}
		this.fa11laespeclocal = fa11laespeclocal;
	}

	public String getFa11laendereco(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11laendereco;
	}

	public void setFa11laendereco(String fa11laendereco){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11laendereco, fa11laendereco)){
			informeAlteracao(18);
		}
		this.fa11laendereco = fa11laendereco;
	}

	public String getFa11lanumero(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11lanumero;
	}

	public void setFa11lanumero(String fa11lanumero){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11lanumero, fa11lanumero)){
			informeAlteracao(19);
		}
		this.fa11lanumero = fa11lanumero;
	}

	public Aa601 getAa601(){
		if (isLazy()){
			loadLazy();
		}
		return this.aa601;
	}

	/**
	 * Related object for column fa11lamunicipio; null is accepted and ormGetValores then writes a
	 * null key.
	 */
	public void setAa601(Aa601Base aa601){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa601, aa601)){
			informeAlteracao(20);
		}
		this.aa601 = (Aa601)aa601;
	}

	public String getFa11lacnpj(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11lacnpj;
	}

	public void setFa11lacnpj(String fa11lacnpj){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11lacnpj, fa11lacnpj)){
			informeAlteracao(21);
		}
		this.fa11lacnpj = fa11lacnpj;
	}

	public Aa66 getAa66(){
		if (isLazy()){
			loadLazy();
		}
		return this.aa66;
	}

	/**
	 * Related object for column fa11lapais; null is accepted and ormGetValores then writes a null
	 * key.
	 */
	public void setAa66(Aa66Base aa66){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa66, aa66)){
			informeAlteracao(22);
		}
		this.aa66 = (Aa66)aa66;
	}

	public String getFa11lacodpostal(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11lacodpostal;
	}

	public void setFa11lacodpostal(String fa11lacodpostal){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11lacodpostal, fa11lacodpostal)){
			informeAlteracao(23);
		}
		this.fa11lacodpostal = fa11lacodpostal;
	}

	public String getFa11pa1(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11pa1;
	}

	public void setFa11pa1(String fa11pa1){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11pa1, fa11pa1)){
			informeAlteracao(24);
		}
		this.fa11pa1 = fa11pa1;
	}

	public String getFa11pa2(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11pa2;
	}

	public void setFa11pa2(String fa11pa2){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11pa2, fa11pa2)){
			informeAlteracao(25);
		}
		this.fa11pa2 = fa11pa2;
	}

	public String getFa11pa3(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11pa3;
	}

	public void setFa11pa3(String fa11pa3){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11pa3, fa11pa3)){
			informeAlteracao(26);
		}
		this.fa11pa3 = fa11pa3;
	}

	public String getFa11pa4(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11pa4;
	}

	public void setFa11pa4(String fa11pa4){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11pa4, fa11pa4)){
			informeAlteracao(27);
		}
		this.fa11pa4 = fa11pa4;
	}

	public String getFa11pa5(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11pa5;
	}

	public void setFa11pa5(String fa11pa5){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11pa5, fa11pa5)){
			informeAlteracao(28);
		}
		this.fa11pa5 = fa11pa5;
	}

	public Integer getFa11lat1(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11lat1;
	}

	public void setFa11lat1(Integer fa11lat1){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11lat1, fa11lat1)){
			informeAlteracao(29);
		}
		this.fa11lat1 = fa11lat1;
	}

	public Integer getFa11lat2(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11lat2;
	}

	public void setFa11lat2(Integer fa11lat2){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11lat2, fa11lat2)){
			informeAlteracao(30);
		}
		this.fa11lat2 = fa11lat2;
	}

	public Integer getFa11lat3(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11lat3;
	}

	public void setFa11lat3(Integer fa11lat3){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11lat3, fa11lat3)){
			informeAlteracao(31);
		}
		this.fa11lat3 = fa11lat3;
	}

	public Integer getFa11lat4(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11lat4;
	}

	public void setFa11lat4(Integer fa11lat4){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11lat4, fa11lat4)){
			informeAlteracao(32);
		}
		this.fa11lat4 = fa11lat4;
	}

	public Integer getFa11lat5(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11lat5;
	}

	public void setFa11lat5(Integer fa11lat5){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11lat5, fa11lat5)){
			informeAlteracao(33);
		}
		this.fa11lat5 = fa11lat5;
	}

	public String getFa11ac1(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11ac1;
	}

	public void setFa11ac1(String fa11ac1){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11ac1, fa11ac1)){
			informeAlteracao(34);
		}
		this.fa11ac1 = fa11ac1;
	}

	public String getFa11ac2(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11ac2;
	}

	public void setFa11ac2(String fa11ac2){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11ac2, fa11ac2)){
			informeAlteracao(35);
		}
		this.fa11ac2 = fa11ac2;
	}

	public String getFa11ac3(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11ac3;
	}

	public void setFa11ac3(String fa11ac3){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11ac3, fa11ac3)){
			informeAlteracao(36);
		}
		this.fa11ac3 = fa11ac3;
	}

	public String getFa11ac4(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11ac4;
	}

	public void setFa11ac4(String fa11ac4){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11ac4, fa11ac4)){
			informeAlteracao(37);
		}
		this.fa11ac4 = fa11ac4;
	}

	public String getFa11ac5(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11ac5;
	}

	public void setFa11ac5(String fa11ac5){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11ac5, fa11ac5)){
			informeAlteracao(38);
		}
		this.fa11ac5 = fa11ac5;
	}

	public String getFa11amcodcnes(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11amcodcnes;
	}

	public void setFa11amcodcnes(String fa11amcodcnes){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11amcodcnes, fa11amcodcnes)){
			informeAlteracao(39);
		}
		this.fa11amcodcnes = fa11amcodcnes;
	}

	public Date getFa11amdata(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11amdata;
	}

	public void setFa11amdata(Date fa11amdata){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11amdata, fa11amdata)){
			informeAlteracao(40);
		}
		this.fa11amdata = fa11amdata;
	}

	public Time getFa11amhora(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11amhora;
	}

	public void setFa11amhora(Time fa11amhora){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11amhora, fa11amhora)){
			informeAlteracao(41);
		}
		this.fa11amhora = fa11amhora;
	}

	public Integer getFa11aminternacao(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11aminternacao;
	}

	public void setFa11aminternacao(Integer fa11aminternacao){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11aminternacao, fa11aminternacao)){
			informeAlteracao(42);
		}
		this.fa11aminternacao = fa11aminternacao;
	}

	public String getFa11amdiag(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11amdiag;
	}

	public void setFa11amdiag(String fa11amdiag){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11amdiag, fa11amdiag)){
			informeAlteracao(43);
		}
		this.fa11amdiag = fa11amdiag;
	}

	public Integer getFa11amdurtrat(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11amdurtrat;
	}

	public void setFa11amdurtrat(Integer fa11amdurtrat){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11amdurtrat, fa11amdurtrat)){
			informeAlteracao(44);
		}
		this.fa11amdurtrat = fa11amdurtrat;
	}

	public Integer getFa11amafast(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11amafast;
	}

	public void setFa11amafast(Integer fa11amafast){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11amafast, fa11amafast)){
			informeAlteracao(45);
		}
		this.fa11amafast = fa11amafast;
	}

	public String getFa11amlesao(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11amlesao;
	}

	public void setFa11amlesao(String fa11amlesao){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11amlesao, fa11amlesao)){
			informeAlteracao(46);
		}
		this.fa11amlesao = fa11amlesao;
	}

	public String getFa11amcompl(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11amcompl;
	}

	public void setFa11amcompl(String fa11amcompl){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11amcompl, fa11amcompl)){
			informeAlteracao(47);
		}
		this.fa11amcompl = fa11amcompl;
	}

	public String getFa11amcid(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11amcid;
	}

	public void setFa11amcid(String fa11amcid){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11amcid, fa11amcid)){
			informeAlteracao(48);
		}
		this.fa11amcid = fa11amcid;
	}

	public String getFa11ammedico(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11ammedico;
	}

	public void setFa11ammedico(String fa11ammedico){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11ammedico, fa11ammedico)){
			informeAlteracao(49);
		}
		this.fa11ammedico = fa11ammedico;
	}

	public Integer getFa11amoc(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11amoc;
	}

	public void setFa11amoc(Integer fa11amoc){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11amoc, fa11amoc)){
			informeAlteracao(50);
		}
		this.fa11amoc = fa11amoc;
	}

	public String getFa11amnioc(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11amnioc;
	}

	public void setFa11amnioc(String fa11amnioc){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11amnioc, fa11amnioc)){
			informeAlteracao(51);
		}
		this.fa11amnioc = fa11amnioc;
	}

	public String getFa11amufoc(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11amufoc;
	}

	public void setFa11amufoc(String fa11amufoc){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11amufoc, fa11amufoc)){
			informeAlteracao(52);
		}
		this.fa11amufoc = fa11amufoc;
	}

	public String getFa11amobs(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11amobs;
	}

	public void setFa11amobs(String fa11amobs){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11amobs, fa11amobs)){
			informeAlteracao(53);
		}
		this.fa11amobs = fa11amobs;
	}

	public Fa11 getFa11(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11;
	}

	/**
	 * Self-relation for column fa11catorigem; takes Fa11Base and stores it cast to Fa11.
	 */
	public void setFa11(Fa11Base fa11){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11, fa11)){
			informeAlteracao(54);
		}
		this.fa11 = (Fa11)fa11;
	}

	public String getFa11obs(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11obs;
	}

	public void setFa11obs(String fa11obs){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11obs, fa11obs)){
			informeAlteracao(55);
		}
		this.fa11obs = fa11obs;
	}

	public Date getFa11esdti(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11esdti;
	}

	public void setFa11esdti(Date fa11esdti){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11esdti, fa11esdti)){
			informeAlteracao(56);
		}
		this.fa11esdti = fa11esdti;
	}

	public String getFa11du(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11du;
	}

	public void setFa11du(String fa11du){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11du, fa11du)){
			informeAlteracao(57);
		}
		this.fa11du = fa11du;
	}

	public Integer getFa11nv(){
		if (isLazy()){
			loadLazy();
		}
		return this.fa11nv;
	}

	public void setFa11nv(Integer fa11nv){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa11nv, fa11nv)){
			informeAlteracao(58);
		}
		this.fa11nv = fa11nv;
	}


	/**
	 * Fills this instance from the current result row, where this entity's columns start at pos in
	 * propriedades order. With pos 0 the id comes from column 0 and fa11nv from 57; with pos 10
	 * they come from 10 and 67. Fields are assigned directly, so nothing is reported to
	 * informeAlteracao and no lazy load is triggered.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl result, int pos) throws Exception {
		fa11id = result.getLong(pos + 0);
		fa11versao = result.getInteger(pos + 1);
		// The keys at pos+2 and pos+3 are always wrapped in new instances built with true as
		// second argument, while those at pos+19, pos+21 and pos+53 give null when the column
		// value is null.
		aa65 = new Aa65(result.getLong(pos + 2), true);
		ab83 = new Ab83(result.getLong(pos + 3), true);
		fa11num = result.getString(pos + 4);
		fa11data = result.getDate(pos + 5);
		fa11hora = result.getTime(pos + 6);
		fa11codacid = result.getString(pos + 7);
		fa11horastrab = result.getTime(pos + 8);
		fa11tipo = result.getInteger(pos + 9);
		fa11obito = result.getInteger(pos + 10);
		fa11dtobito = result.getDate(pos + 11);
		fa11policia = result.getInteger(pos + 12);
		fa11sitgeradora = result.getString(pos + 13);
		fa11iniciativa = result.getInteger(pos + 14);
		fa11latipo = result.getInteger(pos + 15);
		fa11laespeclocal = result.getString(pos + 16);
		fa11laendereco = result.getString(pos + 17);
		fa11lanumero = result.getString(pos + 18);
		aa601 = (result.getLong(pos + 19) == null) ? null : new Aa601(result.getLong(pos + 19), true);
		fa11lacnpj = result.getString(pos + 20);
		aa66 = (result.getLong(pos + 21) == null) ? null : new Aa66(result.getLong(pos + 21), true);
		fa11lacodpostal = result.getString(pos + 22);
		fa11pa1 = result.getString(pos + 23);
		fa11pa2 = result.getString(pos + 24);
		fa11pa3 = result.getString(pos + 25);
		fa11pa4 = result.getString(pos + 26);
		fa11pa5 = result.getString(pos + 27);
		fa11lat1 = result.getInteger(pos + 28);
		fa11lat2 = result.getInteger(pos + 29);
		fa11lat3 = result.getInteger(pos + 30);
		fa11lat4 = result.getInteger(pos + 31);
		fa11lat5 = result.getInteger(pos + 32);
		fa11ac1 = result.getString(pos + 33);
		fa11ac2 = result.getString(pos + 34);
		fa11ac3 = result.getString(pos + 35);
		fa11ac4 = result.getString(pos + 36);
		fa11ac5 = result.getString(pos + 37);
		fa11amcodcnes = result.getString(pos + 38);
		fa11amdata = result.getDate(pos + 39);
		fa11amhora = result.getTime(pos + 40);
		fa11aminternacao = result.getInteger(pos + 41);
		fa11amdiag = result.getString(pos + 42);
		fa11amdurtrat = result.getInteger(pos + 43);
		fa11amafast = result.getInteger(pos + 44);
		fa11amlesao = result.getString(pos + 45);
		fa11amcompl = result.getString(pos + 46);
		fa11amcid = result.getString(pos + 47);
		fa11ammedico = result.getString(pos + 48);
		fa11amoc = result.getInteger(pos + 49);
		fa11amnioc = result.getString(pos + 50);
		fa11amufoc = result.getString(pos + 51);
		fa11amobs = result.getString(pos + 52);
		fa11 = (result.getLong(pos + 53) == null) ? null : new Fa11(result.getLong(pos + 53), true);
		fa11obs = result.getString(pos + 54);
		fa11esdti = result.getDate(pos + 55);
		fa11du = result.getString(pos + 56);
		fa11nv = result.getInteger(pos + 57);
		//Setando os campos customizados
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		// Custom value i is read from pos+58+i in the order getCustomFields returns them; with pos
		// 0 and two custom fields they come from columns 58 and 59.
		if (customFields != null){
			for (int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(), result.getObject(pos + 58 + i, MultiSQLType.NO_TYPED), false);	
			}
		}
	}
	
	/**
	 * Replaces the lazy placeholder with the stored row: the DAO looks it up by this class and
	 * current id, ormDuplicarLazy copies every field and custom value, and only then is isLazy
	 * cleared, so a failure leaves the instance lazy and the next accessor tries again.
	 */
	private void loadLazy(){
		try{
			EntidadeMultitecDAO entidadeDAO = new EntidadeMultitecDAO();
			EntidadeMultitec instancia = entidadeDAO.getInstancia(this.getClass(), this.getValorId());
			// A missing row raises MultitecRuntimeException inside the try; the catch below
			// catches it too, so callers receive the generic load error with this not-found
			// message as its cause.
			if (instancia == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			// Copying uses direct field access rather than setters, which would call loadLazy
			// again while isLazy is still true.
			this.ormDuplicarLazy(instancia);
			this.isLazy = false;
		}catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Copies every fixed field of objLazy into this instance by direct assignment, so related
	 * entities and Date objects are shared with objLazy, not duplicated. objLazy has to be an
	 * Fa11, otherwise the cast throws ClassCastException.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec objLazy){
		Fa11 instancia = (Fa11)objLazy;
		this.fa11id = instancia.fa11id;
		this.fa11versao = instancia.fa11versao;
		this.aa65 = instancia.aa65;
		this.ab83 = instancia.ab83;
		this.fa11num = instancia.fa11num;
		this.fa11data = instancia.fa11data;
		this.fa11hora = instancia.fa11hora;
		this.fa11codacid = instancia.fa11codacid;
		this.fa11horastrab = instancia.fa11horastrab;
		this.fa11tipo = instancia.fa11tipo;
		this.fa11obito = instancia.fa11obito;
		this.fa11dtobito = instancia.fa11dtobito;
		this.fa11policia = instancia.fa11policia;
		this.fa11sitgeradora = instancia.fa11sitgeradora;
		this.fa11iniciativa = instancia.fa11iniciativa;
		this.fa11latipo = instancia.fa11latipo;
		this.fa11laespeclocal = instancia.fa11laespeclocal;
		this.fa11laendereco = instancia.fa11laendereco;
		this.fa11lanumero = instancia.fa11lanumero;
		this.aa601 = instancia.aa601;
		this.fa11lacnpj = instancia.fa11lacnpj;
		this.aa66 = instancia.aa66;
		this.fa11lacodpostal = instancia.fa11lacodpostal;
		this.fa11pa1 = instancia.fa11pa1;
		this.fa11pa2 = instancia.fa11pa2;
		this.fa11pa3 = instancia.fa11pa3;
		this.fa11pa4 = instancia.fa11pa4;
		this.fa11pa5 = instancia.fa11pa5;
		this.fa11lat1 = instancia.fa11lat1;
		this.fa11lat2 = instancia.fa11lat2;
		this.fa11lat3 = instancia.fa11lat3;
		this.fa11lat4 = instancia.fa11lat4;
		this.fa11lat5 = instancia.fa11lat5;
		this.fa11ac1 = instancia.fa11ac1;
		this.fa11ac2 = instancia.fa11ac2;
		this.fa11ac3 = instancia.fa11ac3;
		this.fa11ac4 = instancia.fa11ac4;
		this.fa11ac5 = instancia.fa11ac5;
		this.fa11amcodcnes = instancia.fa11amcodcnes;
		this.fa11amdata = instancia.fa11amdata;
		this.fa11amhora = instancia.fa11amhora;
		this.fa11aminternacao = instancia.fa11aminternacao;
		this.fa11amdiag = instancia.fa11amdiag;
		this.fa11amdurtrat = instancia.fa11amdurtrat;
		this.fa11amafast = instancia.fa11amafast;
		this.fa11amlesao = instancia.fa11amlesao;
		this.fa11amcompl = instancia.fa11amcompl;
		this.fa11amcid = instancia.fa11amcid;
		this.fa11ammedico = instancia.fa11ammedico;
		this.fa11amoc = instancia.fa11amoc;
		this.fa11amnioc = instancia.fa11amnioc;
		this.fa11amufoc = instancia.fa11amufoc;
		this.fa11amobs = instancia.fa11amobs;
		this.fa11 = instancia.fa11;
		this.fa11obs = instancia.fa11obs;
		this.fa11esdti = instancia.fa11esdti;
		this.fa11du = instancia.fa11du;
		this.fa11nv = instancia.fa11nv;
		
		//Se tiver campos customizados, atualiza os mesmos com os valores lidos do banco
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		// Custom values are copied by name through the getter and setter pair, so only fields
		// registered for this class are carried over.
		if (customFields != null){
			for (int i = 0; i < customFields.length; i++) {
				this.setCustomFieldValue(customFields[i].getNome(), instancia.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}

	/**
	 * Builds the values written to the database in propriedades order. Every value goes through
	 * its getter, so calling this on a lazy instance loads the row first. The array is sized by
	 * ormGetPropriedades and custom values go from index 58 on, so with custom fields that length
	 * has to cover 58 plus their count.
	 */
	@Override
	public Object[] ormGetValores(){
		int qtde = this.ormGetPropriedades().length;
		Object[] valores = new Object[qtde];
		valores[0] = this.getFa11id();
		valores[1] = this.getFa11versao();
		// Related entities are written as their ids and a null reference gives a null key. The
		// getter runs twice, which loads at most once because the first call clears the lazy
		// state.
		valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		valores[3] = this.getAb83() == null ? null : this.getAb83().getValorId();
		valores[4] = this.getFa11num();
		// Dates are converted to java.sql.Date from their millisecond value, keeping the same
		// instant; the Time fields are already java.sql.Time and pass unchanged.
		valores[5] = this.getFa11data() == null ? null : new java.sql.Date(this.getFa11data().getTime());
		valores[6] = this.getFa11hora();
		valores[7] = this.getFa11codacid();
		valores[8] = this.getFa11horastrab();
		valores[9] = this.getFa11tipo();
		valores[10] = this.getFa11obito();
		valores[11] = this.getFa11dtobito() == null ? null : new java.sql.Date(this.getFa11dtobito().getTime());
		valores[12] = this.getFa11policia();
		valores[13] = this.getFa11sitgeradora();
		valores[14] = this.getFa11iniciativa();
		valores[15] = this.getFa11latipo();
		valores[16] = this.getFa11laespeclocal();
		valores[17] = this.getFa11laendereco();
		valores[18] = this.getFa11lanumero();
		valores[19] = this.getAa601() == null ? null : this.getAa601().getValorId();
		valores[20] = this.getFa11lacnpj();
		valores[21] = this.getAa66() == null ? null : this.getAa66().getValorId();
		valores[22] = this.getFa11lacodpostal();
		valores[23] = this.getFa11pa1();
		valores[24] = this.getFa11pa2();
		valores[25] = this.getFa11pa3();
		valores[26] = this.getFa11pa4();
		valores[27] = this.getFa11pa5();
		valores[28] = this.getFa11lat1();
		valores[29] = this.getFa11lat2();
		valores[30] = this.getFa11lat3();
		valores[31] = this.getFa11lat4();
		valores[32] = this.getFa11lat5();
		valores[33] = this.getFa11ac1();
		valores[34] = this.getFa11ac2();
		valores[35] = this.getFa11ac3();
		valores[36] = this.getFa11ac4();
		valores[37] = this.getFa11ac5();
		valores[38] = this.getFa11amcodcnes();
		valores[39] = this.getFa11amdata() == null ? null : new java.sql.Date(this.getFa11amdata().getTime());
		valores[40] = this.getFa11amhora();
		valores[41] = this.getFa11aminternacao();
		valores[42] = this.getFa11amdiag();
		valores[43] = this.getFa11amdurtrat();
		valores[44] = this.getFa11amafast();
		valores[45] = this.getFa11amlesao();
		valores[46] = this.getFa11amcompl();
		valores[47] = this.getFa11amcid();
		valores[48] = this.getFa11ammedico();
		valores[49] = this.getFa11amoc();
		valores[50] = this.getFa11amnioc();
		valores[51] = this.getFa11amufoc();
		valores[52] = this.getFa11amobs();
		valores[53] = this.getFa11() == null ? null : this.getFa11().getValorId();
		valores[54] = this.getFa11obs();
		valores[55] = this.getFa11esdti() == null ? null : new java.sql.Date(this.getFa11esdti().getTime());
		valores[56] = this.getFa11du();
		valores[57] = this.getFa11nv();
		
		//Adiciona ou não valor dos campos customizados
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null){
			// pos counts on past the fixed columns: with three custom fields their values go to
			// indexes 58, 59 and 60.
			int pos = 58;
			for (int i = 0; i < customFields.length; i++, pos++) {
				valores[pos] = this.getCustomFieldValue(customFields[i].getNome());
			}
		}
		return valores;
	}

	/**
	 * Name of the id column, matching entry 0 of propriedades.
	 */
	@Override
	public String getCampoId(){
		return "fa11id";
	}
	
	@Override
	public Long getValorId(){
		return this.fa11id;
	}
	
	@Override
	public void ormSetValorId(Long valorId){
		this.fa11id = valorId;
	}
	
	/**
	 * Name of the version column, matching entry 1 of propriedades.
	 */
	@Override
	public String ormGetCampoVersao(){
		return "fa11versao";
	}

	/**
	 * Goes through setFa11versao, so a lazy instance is loaded first and a version change on a row
	 * with an id is reported at position 2.
	 */
	@Override
	public void ormSetValorVersao(int i){
		this.setFa11versao(i);
	}

	/**
	 * Reads the field directly, without a lazy load, and unboxes it into an int.
	 */
	@Override
	public int ormGetValorVersao(){
		return this.fa11versao;
	}

	/**
	 * Returns the fixed array itself when no custom fields are registered for this class;
	 * otherwise criaPropriedadesAgrupadas builds the array from it.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(this.getClass()) != null) return this.criaPropriedadesAgrupadas(this.propriedades);
		else return this.propriedades;
	}
	
	/**
	 * Sequence name handed to the ORM for this entity.
	 */
	@Override
	public String ormGetSequenceName() {
		return "fa_sequence";
	}

	/**
	 * The id is entry 0 of propriedades, so its position is the count passed in plus zero; for
	 * count 12 the result is 12.
	 */
	@Override
	public int ormGetIndexId(int count) {
		return 0 + count; 
	}
	
	/**
	 * Builds one Relacionamento per foreign-key column: each names the join, gives an instance of
	 * the related entity, pairs this entity's column with the related id column, and holds the
	 * matching public setter. The lookup uses this.getClass(), so the setters declared here are
	 * found on any subclass; a missing one raises NoSuchMethodException, rethrown below as
	 * RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		// Capacity 5 matches the five relations added below.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(5);
		try{
			new Relacionamento();
			Relacionamento rel_aa65 = new Relacionamento();
			rel_aa65.setJoinName("aa65");
			rel_aa65.setEntidadeDoParametro(new Aa65());
			rel_aa65.setColunaObjeto("fa11empresa");
			rel_aa65.setColunaParametro("aa65id");
			rel_aa65.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			lista.add(rel_aa65);
			Relacionamento rel_ab83 = new Relacionamento();
			rel_ab83.setJoinName("ab83");
			rel_ab83.setEntidadeDoParametro(new Ab83());
			rel_ab83.setColunaObjeto("fa11trab");
			rel_ab83.setColunaParametro("ab83id");
			rel_ab83.setMetodo(this.getClass().getMethod("setAb83", Ab83Base.class));
			lista.add(rel_ab83);
			Relacionamento rel_aa601 = new Relacionamento();
			rel_aa601.setJoinName("aa601");
			rel_aa601.setEntidadeDoParametro(new Aa601());
			rel_aa601.setColunaObjeto("fa11lamunicipio");
			rel_aa601.setColunaParametro("aa601id");
			rel_aa601.setMetodo(this.getClass().getMethod("setAa601", Aa601Base.class));
			lista.add(rel_aa601);
			Relacionamento rel_aa66 = new Relacionamento();
			rel_aa66.setJoinName("aa66");
			rel_aa66.setEntidadeDoParametro(new Aa66());
			rel_aa66.setColunaObjeto("fa11lapais");
			rel_aa66.setColunaParametro("aa66id");
			rel_aa66.setMetodo(this.getClass().getMethod("setAa66", Aa66Base.class));
			lista.add(rel_aa66);
			// The self-relation joins fa11catorigem back to this entity's own fa11id column.
			Relacionamento rel_fa11 = new Relacionamento();
			rel_fa11.setJoinName("fa11");
			rel_fa11.setEntidadeDoParametro(new Fa11());
			rel_fa11.setColunaObjeto("fa11catorigem");
			rel_fa11.setColunaParametro("fa11id");
			rel_fa11.setMetodo(this.getClass().getMethod("setFa11", Fa11Base.class));
			lista.add(rel_fa11);
		}
		catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		//Retorna uma lista não modificável
		return Collections.unmodifiableList(lista);
	}

	/**
	 * Builds the relation list on the first call and returns the cached list on later calls.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null){
			this.joins = this.criaRelacionamentos();
		}
		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade(){
		return null;
	}
	
	/**
	 * Looks up a relation by join name ignoring case, returning the first match or null when none
	 * matches; for example "AA66" finds the relation for fa11lapais.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
		if (this.joins == null){
			this.joins = this.criaRelacionamentos();
		}
		Relacionamento retorno = null;
		for (Relacionamento relacionamento : this.joins) {
			if (relacionamento.getJoinName().equalsIgnoreCase(nomeJoin)){
				retorno = relacionamento;
				break;
			}
		}
		return retorno;
	}
	
	/**
	 * Returns a new list holding only the relations flagged as cascade joins, so callers may
	 * change it without touching the cached one.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if (this.joins == null){
			this.joins = this.criaRelacionamentos();
		}
		List<Relacionamento> retorno = new ArrayList<>();
		for (Relacionamento relacionamento : this.joins) {
			if (relacionamento.isCascadeJoin()) retorno.add(relacionamento);
		}
		return retorno;
	}

	/**
	 * Two records are equal when they are of the same class and have the same aa65 id, ab83 id and
	 * fa11num; all other fields, fa11id included, are ignored. This instance's fields are read
	 * directly after its own lazy load, while the other side is read through getters, which load
	 * it if it is lazy.
	 */
	@Override
	public boolean equals(Object obj) {
		if (isLazy()){
			loadLazy();
		}
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// The class check above guarantees this cast succeeds.
		Fa11 other = (Fa11) obj;
		// Each relation comparison walks four cases: both null, one null, both ids null, or ids
		// compared with equals; two related objects without ids therefore count as equal.
		if (this.aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else if (other.getAa65() == null){
			return false;
		}else if (this.aa65.getValorId() == null){
			if (other.getAa65().getValorId() != null)
				return false;
		}else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
			return false;
		if (this.ab83 == null) {
			if (other.getAb83() != null)
				return false;
		} else if (other.getAb83() == null){
			return false;
		}else if (this.ab83.getValorId() == null){
			if (other.getAb83().getValorId() != null)
				return false;
		}else if (!ab83.getValorId().equals(other.getAb83().getValorId()))
			return false;
		// fa11num is compared with String.equals, so case and spacing matter.
		if (this.fa11num == null) {
			if (other.getFa11num() != null)
				return false;
		}else if (!fa11num.equals(other.getFa11num()))
			return false;
		return true;
	}

	/**
	 * Hash agrees with equals by using the same three values, joined as text before hashing: aa65
	 * id 7, ab83 id 12 and fa11num "A1" give the string "712A1". Missing values contribute an
	 * empty string.
	 */
	@Override
	public int hashCode() {
		if (isLazy()){
			loadLazy();
		}
		StringBuffer resumoHash = new StringBuffer("");
		resumoHash.append((this.aa65 != null && this.aa65.getValorId() != null) ? this.aa65.getValorId() : "");
		resumoHash.append((this.ab83 != null && this.ab83.getValorId() != null) ? this.ab83.getValorId() : "");
		resumoHash.append(this.fa11num == null ? "" : this.fa11num);
		return resumoHash.toString().hashCode();
	}
	
	/**
	 * Lists name=value pairs separated by semicolons for the 58 fixed properties; values come from
	 * ormGetValores, so relations appear as ids and dates as java.sql.Date.
	 */
	@Override
	public String toString(){
		if (isLazy()){
			loadLazy();
		}
		StringBuilder sb = new StringBuilder();
		int i = 0;
		Object[] valores = this.ormGetValores();
		// Iterates the fixed propriedades array rather than ormGetPropriedades, so i stays within
		// the first 58 values and custom values past index 57 are left out.
		for (PropriedadeVO propriedadeVO : propriedades) {
			if (i != 0) sb.append(";");
			sb.append(propriedadeVO.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}

	/**
	 * Adds no rule of its own, so nothing here throws ValidacaoCadastroException.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
