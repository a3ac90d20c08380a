/*
 * An abstract persistent record mapping 143 columns plus three child sets, built on
 * EntidadeMultitec with on-demand loading and change reporting. The propriedades array fixes each
 * column's position, and ormQueryCreate, ormGetValores, toString and every setter's
 * informeAlteracao number all follow that order. While isLazy() is true the record holds only its
 * id, and the first getter, setter, equals, hashCode or toString call fetches the full row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Foreign keys are held as related
 * objects and written back as their ids. The child sets start as EmptySet markers and are fetched
 * or created only when read or added to, while relationship metadata is built once per instance by
 * reflection and cached in joins.
 */
package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa64;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa651;
import sam.vo.cadastro.Aa652;
import sam.vo.cadastro.Aa653;
import sam.vo.cadastro.Aa66;

public abstract class Aa65Base extends EntidadeMultitec {

	/**
	 * Column metadata, one entry per mapped column, in the order the rest of the class depends on.
	 * ormQueryCreate reads result columns idx+0 to idx+142 in this order, ormGetValores fills the
	 * same slots, toString walks it, and each setter passes informeAlteracao its position plus
	 * one. Inserting or reordering an entry means shifting all of those together. Positions 11-13,
	 * 18, 20, 52, 55, 56, 61, 63, 83, 84, 89, 91, 96, 105, 106, 111 and 113 are foreign-key id
	 * columns whose fields hold objects. This is an instance field, so each record carries its own
	 * array.
	 */
	PropriedadeVO propriedades[] = { 
			new PropriedadeVO("aa65id", java.sql.Types.BIGINT),/*0*/
			new PropriedadeVO("aa65versao", java.sql.Types.INTEGER),/*1*/
			new PropriedadeVO("aa65codigo", java.sql.Types.VARCHAR),/*2*/
			new PropriedadeVO("aa65na", java.sql.Types.VARCHAR),/*3*/
			new PropriedadeVO("aa65rs", java.sql.Types.VARCHAR),/*4*/
			new PropriedadeVO("aa65fantasia", java.sql.Types.VARCHAR),/*5*/
			new PropriedadeVO("aa65pessoa", java.sql.Types.INTEGER),/*6*/
			new PropriedadeVO("aa65regtrib", java.sql.Types.INTEGER),/*7*/
			new PropriedadeVO("aa65crt", java.sql.Types.INTEGER),/*8*/
			new PropriedadeVO("aa65regimetrib", java.sql.Types.INTEGER),/*9*/
			new PropriedadeVO("aa65icmsfixo", java.sql.Types.DOUBLE),/*10*/
			new PropriedadeVO("aa65pais", java.sql.Types.BIGINT),/*11*/
			new PropriedadeVO("aa65regiao", java.sql.Types.BIGINT),/*12*/
			new PropriedadeVO("aa65cep", java.sql.Types.BIGINT),/*13*/
			new PropriedadeVO("aa65endereco", java.sql.Types.VARCHAR),/*14*/
			new PropriedadeVO("aa65complem", java.sql.Types.VARCHAR),/*15*/
			new PropriedadeVO("aa65numero", java.sql.Types.VARCHAR),/*16*/
			new PropriedadeVO("aa65bairro", java.sql.Types.VARCHAR),/*17*/
			new PropriedadeVO("aa65municipio", java.sql.Types.BIGINT),/*18*/
			new PropriedadeVO("aa65cp", java.sql.Types.INTEGER),/*19*/
			new PropriedadeVO("aa65cepcp", java.sql.Types.BIGINT),/*20*/
			new PropriedadeVO("aa65email", java.sql.Types.VARCHAR),/*21*/
			new PropriedadeVO("aa65site", java.sql.Types.VARCHAR),/*22*/
			new PropriedadeVO("aa65dddfone", java.sql.Types.VARCHAR),/*23*/
			new PropriedadeVO("aa65fone", java.sql.Types.VARCHAR),/*24*/
			new PropriedadeVO("aa65contato", java.sql.Types.VARCHAR),/*25*/
			new PropriedadeVO("aa65dddfax", java.sql.Types.VARCHAR),/*26*/
			new PropriedadeVO("aa65fax", java.sql.Types.VARCHAR),/*27*/
			new PropriedadeVO("aa65ti", java.sql.Types.INTEGER),/*28*/
			new PropriedadeVO("aa65ni", java.sql.Types.VARCHAR),/*29*/
			new PropriedadeVO("aa65cei", java.sql.Types.VARCHAR),/*30*/
			new PropriedadeVO("aa65ie", java.sql.Types.VARCHAR),/*31*/
			new PropriedadeVO("aa65im", java.sql.Types.VARCHAR),/*32*/
			new PropriedadeVO("aa65nit", java.sql.Types.VARCHAR),/*33*/
			new PropriedadeVO("aa65suframa", java.sql.Types.VARCHAR),/*34*/
			new PropriedadeVO("aa65caged", java.sql.Types.VARCHAR),/*35*/
			new PropriedadeVO("aa65cnae", java.sql.Types.VARCHAR),/*36*/
			new PropriedadeVO("aa65sfpti1", java.sql.Types.INTEGER),/*37*/
			new PropriedadeVO("aa65rjcnumero", java.sql.Types.VARCHAR),/*38*/
			new PropriedadeVO("aa65rjcdata", java.sql.Types.DATE),/*39*/
			new PropriedadeVO("aa65nirenumero", java.sql.Types.VARCHAR),/*40*/
			new PropriedadeVO("aa65niredata", java.sql.Types.DATE),/*41*/
			new PropriedadeVO("aa65dtencativ", java.sql.Types.DATE),/*42*/
			new PropriedadeVO("aa65dtac", java.sql.Types.DATE),/*43*/
			new PropriedadeVO("aa65dtconv", java.sql.Types.DATE),/*44*/
			new PropriedadeVO("aa65instit", java.sql.Types.INTEGER),/*45*/
			new PropriedadeVO("aa65ecd", java.sql.Types.INTEGER),/*46*/
			new PropriedadeVO("aa65certnfs", java.sql.Types.VARCHAR),/*47*/
			new PropriedadeVO("aa65concla", java.sql.Types.VARCHAR),/*48*/
			new PropriedadeVO("aa65ean", java.sql.Types.VARCHAR),/*49*/
			new PropriedadeVO("aa65txsimples", java.sql.Types.DOUBLE),/*50*/
			new PropriedadeVO("aa65txsimplesnac", java.sql.Types.DOUBLE),/*51*/
			new PropriedadeVO("aa65matriz", java.sql.Types.BIGINT),/*52*/
			new PropriedadeVO("aa65pc5g", java.sql.Types.INTEGER),/*53*/
			new PropriedadeVO("aa65rnome", java.sql.Types.VARCHAR),/*54*/
			new PropriedadeVO("aa65rpais", java.sql.Types.BIGINT),/*55*/
			new PropriedadeVO("aa65rcep", java.sql.Types.BIGINT),/*56*/
			new PropriedadeVO("aa65rendereco", java.sql.Types.VARCHAR),/*57*/
			new PropriedadeVO("aa65rcomplem", java.sql.Types.VARCHAR),/*58*/
			new PropriedadeVO("aa65rnumero", java.sql.Types.VARCHAR),/*59*/
			new PropriedadeVO("aa65rbairro", java.sql.Types.VARCHAR),/*60*/
			new PropriedadeVO("aa65rmunicipio", java.sql.Types.BIGINT),/*61*/
			new PropriedadeVO("aa65rcp", java.sql.Types.INTEGER),/*62*/
			new PropriedadeVO("aa65rcepcp", java.sql.Types.BIGINT),/*63*/
			new PropriedadeVO("aa65remail", java.sql.Types.VARCHAR),/*64*/
			new PropriedadeVO("aa65rcnpj", java.sql.Types.VARCHAR),/*65*/
			new PropriedadeVO("aa65rcpf", java.sql.Types.VARCHAR),/*66*/
			new PropriedadeVO("aa65rdddfone", java.sql.Types.VARCHAR),/*67*/
			new PropriedadeVO("aa65rfone", java.sql.Types.VARCHAR),/*68*/
			new PropriedadeVO("aa65rdddfax", java.sql.Types.VARCHAR),/*69*/
			new PropriedadeVO("aa65rfax", java.sql.Types.VARCHAR),/*70*/
			new PropriedadeVO("aa65rqualifcod", java.sql.Types.INTEGER),/*71*/
			new PropriedadeVO("aa65rqualifdescr", java.sql.Types.VARCHAR),/*72*/
			new PropriedadeVO("aa65assinatura1", java.sql.Types.VARCHAR),/*73*/
			new PropriedadeVO("aa65assinatura2", java.sql.Types.VARCHAR),/*74*/
			new PropriedadeVO("aa65assinatura3", java.sql.Types.VARCHAR),/*75*/
			new PropriedadeVO("aa65tipoativ", java.sql.Types.INTEGER),/*76*/
			new PropriedadeVO("aa65perfil", java.sql.Types.VARCHAR),/*77*/
			new PropriedadeVO("aa65indnatpj", java.sql.Types.INTEGER),/*78*/
			new PropriedadeVO("aa65metaprop", java.sql.Types.INTEGER),/*79*/
			new PropriedadeVO("aa65tipocontrib", java.sql.Types.INTEGER),/*80*/
			new PropriedadeVO("aa65lucpresum", java.sql.Types.INTEGER),/*81*/
			new PropriedadeVO("aa65cnome", java.sql.Types.VARCHAR),/*82*/
			new PropriedadeVO("aa65cpais", java.sql.Types.BIGINT),/*83*/
			new PropriedadeVO("aa65ccep", java.sql.Types.BIGINT),/*84*/
			new PropriedadeVO("aa65cendereco", java.sql.Types.VARCHAR),/*85*/
			new PropriedadeVO("aa65ccomplem", java.sql.Types.VARCHAR),/*86*/
			new PropriedadeVO("aa65cnumero", java.sql.Types.VARCHAR),/*87*/
			new PropriedadeVO("aa65cbairro", java.sql.Types.VARCHAR),/*88*/
			new PropriedadeVO("aa65cmunicipio", java.sql.Types.BIGINT),/*89*/
			new PropriedadeVO("aa65ccp", java.sql.Types.INTEGER),/*90*/
			new PropriedadeVO("aa65ccepcp", java.sql.Types.BIGINT),/*91*/
			new PropriedadeVO("aa65cemail", java.sql.Types.VARCHAR),/*92*/
			new PropriedadeVO("aa65ccnpj", java.sql.Types.VARCHAR),/*93*/
			new PropriedadeVO("aa65ccpf", java.sql.Types.VARCHAR),/*94*/
			new PropriedadeVO("aa65ccrc", java.sql.Types.VARCHAR),/*95*/
			new PropriedadeVO("aa65ccrcuf", java.sql.Types.BIGINT),/*96*/
			new PropriedadeVO("aa65ccrcdtvalid", java.sql.Types.DATE),/*97*/
			new PropriedadeVO("aa65cdddfone", java.sql.Types.VARCHAR),/*98*/
			new PropriedadeVO("aa65cfone", java.sql.Types.VARCHAR),/*99*/
			new PropriedadeVO("aa65cdddfax", java.sql.Types.VARCHAR),/*100*/
			new PropriedadeVO("aa65cfax", java.sql.Types.VARCHAR),/*101*/
			new PropriedadeVO("aa65cqualifcod", java.sql.Types.INTEGER),/*102*/
			new PropriedadeVO("aa65cqualifdescr", java.sql.Types.VARCHAR),/*103*/
			new PropriedadeVO("aa65anome", java.sql.Types.VARCHAR),/*104*/
			new PropriedadeVO("aa65apais", java.sql.Types.BIGINT),/*105*/
			new PropriedadeVO("aa65acep", java.sql.Types.BIGINT),/*106*/
			new PropriedadeVO("aa65aendereco", java.sql.Types.VARCHAR),/*107*/
			new PropriedadeVO("aa65acomplem", java.sql.Types.VARCHAR),/*108*/
			new PropriedadeVO("aa65anumero", java.sql.Types.VARCHAR),/*109*/
			new PropriedadeVO("aa65abairro", java.sql.Types.VARCHAR),/*110*/
			new PropriedadeVO("aa65amunicipio", java.sql.Types.BIGINT),/*111*/
			new PropriedadeVO("aa65acp", java.sql.Types.INTEGER),/*112*/
			new PropriedadeVO("aa65acepcp", java.sql.Types.BIGINT),/*113*/
			new PropriedadeVO("aa65aemail", java.sql.Types.VARCHAR),/*114*/
			new PropriedadeVO("aa65acnpj", java.sql.Types.VARCHAR),/*115*/
			new PropriedadeVO("aa65acpf", java.sql.Types.VARCHAR),/*116*/
			new PropriedadeVO("aa65adddfone", java.sql.Types.VARCHAR),/*117*/
			new PropriedadeVO("aa65afone", java.sql.Types.VARCHAR),/*118*/
			new PropriedadeVO("aa65adddfax", java.sql.Types.VARCHAR),/*119*/
			new PropriedadeVO("aa65afax", java.sql.Types.VARCHAR),/*120*/
			new PropriedadeVO("aa65esocial", java.sql.Types.INTEGER),/*121*/
			new PropriedadeVO("aa65dtenvinicial", java.sql.Types.DATE),/*122*/
			new PropriedadeVO("aa65coop", java.sql.Types.INTEGER),/*123*/
			new PropriedadeVO("aa65constr", java.sql.Types.INTEGER),/*124*/
			new PropriedadeVO("aa65classtrib", java.sql.Types.VARCHAR),/*125*/
			new PropriedadeVO("aa65natjurid", java.sql.Types.VARCHAR),/*126*/
			new PropriedadeVO("aa65desfolha", java.sql.Types.INTEGER),/*127*/
			new PropriedadeVO("aa65regeletron", java.sql.Types.INTEGER),/*128*/
			new PropriedadeVO("aa65aprendiz", java.sql.Types.INTEGER),/*129*/
			new PropriedadeVO("aa65contrapr", java.sql.Types.INTEGER),/*130*/
			new PropriedadeVO("aa65sitpj", java.sql.Types.INTEGER),/*131*/
			new PropriedadeVO("aa65regponto", java.sql.Types.INTEGER),/*132*/
			new PropriedadeVO("aa65pcd", java.sql.Types.INTEGER),/*133*/
			new PropriedadeVO("aa65certesocial", java.sql.Types.VARCHAR),/*134*/
			new PropriedadeVO("aa65planta", java.sql.Types.VARCHAR),/*135*/
			new PropriedadeVO("aa65largura", java.sql.Types.INTEGER),/*136*/
			new PropriedadeVO("aa65altura", java.sql.Types.INTEGER),/*137*/
			new PropriedadeVO("aa65esdti", java.sql.Types.DATE),/*138*/
			new PropriedadeVO("aa65redti", java.sql.Types.DATE),/*139*/
			new PropriedadeVO("aa65di", java.sql.Types.DATE),/*140*/
			new PropriedadeVO("aa65du", java.sql.Types.VARCHAR),/*141*/
			new PropriedadeVO("aa65nv", java.sql.Types.INTEGER),/*142*/
	};
	
	/**
	 * Cache of relationship descriptors. It stays null until ormGetAllRelacionamentos,
	 * ormGetRelacionamentoByName or ormGetRelacionamentosCascade first builds it through
	 * criaRelacionamentos. The list is then reused for the life of this instance, and
	 * ormDuplicarLazy does not copy it.
	 */
	private List<Relacionamento> joins;

	/**
	 * Primary key at position 0. getAa65id and getValorId return it without triggering loadLazy,
	 * which is what lets loadLazy look the row up while the record is still lazy. While it is
	 * null, no setter calls informeAlteracao.
	 */
	protected Long aa65id;
	/**
	 * Version column at position 1, named by ormGetCampoVersao. The constructor starts it at 1, so
	 * ormGetValorVersao can unbox it on a new record.
	 */
	protected Integer aa65versao;
	protected String aa65codigo;
	protected String aa65na;
	protected String aa65rs;
	protected String aa65fantasia;
	protected Integer aa65pessoa;
	protected Integer aa65regtrib;
	protected Integer aa65crt;
	protected Integer aa65regimetrib;
	/**
	 * Held as Decimal although the column type at position 10 is DOUBLE. ormQueryCreate reads it
	 * with getDecimal, and ormGetValores passes the Decimal object on unchanged. The two Decimal
	 * fields at positions 50 and 51 follow the same rule.
	 */
	protected Decimal aa65icmsfixo;
	/**
	 * Foreign key for column aa65pais, held as an object. ormQueryCreate creates it from the
	 * column's id, ormGetValores writes back only its getValorId(), and the aa66ByAa65pais join
	 * names it. The same pattern holds for every Aa66, Aa64, Aa62, Aa601, Aa60 and Aa65 field
	 * below. A field name does not always match its column: aa64 holds aa65regiao, aa65 holds
	 * aa65matriz and aa60 holds aa65ccrcuf.
	 */
	protected Aa66 aa66ByAa65pais;
	protected Aa64 aa64;
	protected Aa62 aa62ByAa65cep;
	protected String aa65endereco;
	protected String aa65complem;
	protected String aa65numero;
	protected String aa65bairro;
	protected Aa601 aa601ByAa65municipio;
	protected Integer aa65cp;
	protected Aa62 aa62ByAa65cepcp;
	protected String aa65email;
	protected String aa65site;
	protected String aa65dddfone;
	protected String aa65fone;
	protected String aa65contato;
	protected String aa65dddfax;
	protected String aa65fax;
	protected Integer aa65ti;
	protected String aa65ni;
	protected String aa65cei;
	protected String aa65ie;
	protected String aa65im;
	protected String aa65nit;
	protected String aa65suframa;
	protected String aa65caged;
	protected String aa65cnae;
	protected Integer aa65sfpti1;
	protected String aa65rjcnumero;
	/**
	 * Dates are kept here as java.util.Date. ormGetValores writes them as java.sql.Date built from
	 * getTime(), so the millisecond value carries over unchanged.
	 */
	protected Date aa65rjcdata;
	protected String aa65nirenumero;
	protected Date aa65niredata;
	protected Date aa65dtencativ;
	protected Date aa65dtac;
	protected Date aa65dtconv;
	protected Integer aa65instit;
	protected Integer aa65ecd;
	protected String aa65certnfs;
	protected String aa65concla;
	protected String aa65ean;
	protected Decimal aa65txsimples;
	protected Decimal aa65txsimplesnac;
	/**
	 * Reference to another record of this same type, stored in column aa65matriz at position 52.
	 * ormQueryCreate always fills it with a separate Aa65 instance built from the id, never with
	 * this object.
	 */
	protected Aa65 aa65;
	protected Integer aa65pc5g;
	protected String aa65rnome;
	protected Aa66 aa66ByAa65rpais;
	protected Aa62 aa62ByAa65rcep;
	protected String aa65rendereco;
	protected String aa65rcomplem;
	protected String aa65rnumero;
	protected String aa65rbairro;
	protected Aa601 aa601ByAa65rmunicipio;
	protected Integer aa65rcp;
	protected Aa62 aa62ByAa65rcepcp;
	protected String aa65remail;
	protected String aa65rcnpj;
	protected String aa65rcpf;
	protected String aa65rdddfone;
	protected String aa65rfone;
	protected String aa65rdddfax;
	protected String aa65rfax;
	protected Integer aa65rqualifcod;
	protected String aa65rqualifdescr;
	protected String aa65assinatura1;
	protected String aa65assinatura2;
	protected String aa65assinatura3;
	protected Integer aa65tipoativ;
	protected String aa65perfil;
	protected Integer aa65indnatpj;
	protected Integer aa65metaprop;
	protected Integer aa65tipocontrib;
	protected Integer aa65lucpresum;
	protected String aa65cnome;
	protected Aa66 aa66ByAa65cpais;
	protected Aa62 aa62ByAa65ccep;
	protected String aa65cendereco;
	protected String aa65ccomplem;
	protected String aa65cnumero;
	protected String aa65cbairro;
	protected Aa601 aa601ByAa65cmunicipio;
	protected Integer aa65ccp;
	protected Aa62 aa62ByAa65ccepcp;
	protected String aa65cemail;
	protected String aa65ccnpj;
	protected String aa65ccpf;
	protected String aa65ccrc;
	protected Aa60 aa60;
	protected Date aa65ccrcdtvalid;
	protected String aa65cdddfone;
	protected String aa65cfone;
	protected String aa65cdddfax;
	protected String aa65cfax;
	protected Integer aa65cqualifcod;
	protected String aa65cqualifdescr;
	protected String aa65anome;
	protected Aa66 aa66ByAa65apais;
	protected Aa62 aa62ByAa65acep;
	protected String aa65aendereco;
	protected String aa65acomplem;
	protected String aa65anumero;
	protected String aa65abairro;
	protected Aa601 aa601ByAa65amunicipio;
	protected Integer aa65acp;
	protected Aa62 aa62ByAa65acepcp;
	protected String aa65aemail;
	protected String aa65acnpj;
	protected String aa65acpf;
	protected String aa65adddfone;
	protected String aa65afone;
	protected String aa65adddfax;
	protected String aa65afax;
	protected Integer aa65esocial;
	protected Date aa65dtenvinicial;
	protected Integer aa65coop;
	protected Integer aa65constr;
	protected String aa65classtrib;
	protected String aa65natjurid;
	protected Integer aa65desfolha;
	protected Integer aa65regeletron;
	protected Integer aa65aprendiz;
	protected Integer aa65contrapr;
	protected Integer aa65sitpj;
	protected Integer aa65regponto;
	protected Integer aa65pcd;
	protected String aa65certesocial;
	protected String aa65planta;
	protected Integer aa65largura;
	protected Integer aa65altura;
	protected Date aa65esdti;
	protected Date aa65redti;
	protected Date aa65di;
	protected String aa65du;
	protected Integer aa65nv;
	/**
	 * Child collections. The constructor sets each one to an EmptySet marker meaning not fetched
	 * yet. The getters and addTo methods swap the marker for a real set, and
	 * ormGetRegistrosCascade skips any set still holding the marker.
	 */
	protected Set<Aa651> aa651s;
	protected Set<Aa652> aa652s;
	protected Set<Aa653> aa653s;
		
	/**
	 * Stores the id and version 1, then installs EmptySet markers for the three child sets.
	 * doLazyLoad goes only to EntidadeMultitec, which owns the isLazy flag the getters test. The
	 * propriedades array and other field initializers run after super returns, so the superclass
	 * constructor cannot see them.
	 */
	public Aa65Base(Long id, boolean doLazyLoad) {
	    super(doLazyLoad);
		this.aa65id = id;
		this.aa65versao = 1;
		aa651s = new EmptySet<Aa651>();
		aa652s = new EmptySet<Aa652>();
		aa653s = new EmptySet<Aa653>();
	}

	/**
	 * Returns the key directly, without lazy loading, so it is valid on a record that holds only
	 * its id.
	 */
	public Long getAa65id(){
		return aa65id;
	}

	/**
	 * Changes the key without loading the lazy row or calling informeAlteracao. Changing it on a
	 * lazy record makes a later loadLazy fetch the row for the new id.
	 */
	public void setAa65id(Long aa65id){
		this.aa65id = aa65id;
	}

	/**
	 * Every column getter from here on first calls loadLazy while isLazy() is true. The first read
	 * of any column therefore fetches the whole row through EntidadeMultitecDAO, and later reads
	 * use the copied fields.
	 */
	public Integer getAa65versao(){
		if(isLazy()){ loadLazy(); }
		return aa65versao;
	}

	/**
	 * Every setter has this shape. It loads the lazy row first, so the comparison sees the stored
	 * value rather than an unloaded null. It calls informeAlteracao with the column's propriedades
	 * position plus one, but only when the record already has an id and the value differs. Then it
	 * assigns. Here position 1 gives 2, and a record with a null id is assigned with no report.
	 * ormSetValorVersao goes through this method.
	 */
	public void setAa65versao(Integer aa65versao){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65versao, aa65versao)) {
			informeAlteracao(2);
		}
		this.aa65versao=aa65versao;
	}

	public String getAa65codigo(){
		if(isLazy()){ loadLazy(); }
		return aa65codigo;
	}

	/**
	 * aa65codigo is position 2, so a change reports 3. It is also the only field that equals and
	 * hashCode read. Changing it on a record already stored in a HashSet, or used as a HashMap
	 * key, leaves the record in the wrong bucket.
	 */
	public void setAa65codigo(String aa65codigo){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65codigo, aa65codigo)) {
			informeAlteracao(3);
		}
		this.aa65codigo=aa65codigo;
	}

	public String getAa65na(){
		if(isLazy()){ loadLazy(); }
		return aa65na;
	}

	public void setAa65na(String aa65na){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65na, aa65na)) {
			informeAlteracao(4);
		}
		this.aa65na=aa65na;
	}

	public String getAa65rs(){
		if(isLazy()){ loadLazy(); }
		return aa65rs;
	}

	public void setAa65rs(String aa65rs){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65rs, aa65rs)) {
			informeAlteracao(5);
		}
		this.aa65rs=aa65rs;
	}

	public String getAa65fantasia(){
		if(isLazy()){ loadLazy(); }
		return aa65fantasia;
	}

	public void setAa65fantasia(String aa65fantasia){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65fantasia, aa65fantasia)) {
			informeAlteracao(6);
		}
		this.aa65fantasia=aa65fantasia;
	}

	public Integer getAa65pessoa(){
		if(isLazy()){ loadLazy(); }
		return aa65pessoa;
	}

	public void setAa65pessoa(Integer aa65pessoa){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65pessoa, aa65pessoa)) {
			informeAlteracao(7);
		}
		this.aa65pessoa=aa65pessoa;
	}

	public Integer getAa65regtrib(){
		if(isLazy()){ loadLazy(); }
		return aa65regtrib;
	}

	public void setAa65regtrib(Integer aa65regtrib){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65regtrib, aa65regtrib)) {
			informeAlteracao(8);
		}
		this.aa65regtrib=aa65regtrib;
	}

	public Integer getAa65crt(){
		if(isLazy()){ loadLazy(); }
		return aa65crt;
	}

	public void setAa65crt(Integer aa65crt){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65crt, aa65crt)) {
			informeAlteracao(9);
		}
		this.aa65crt=aa65crt;
	}

	public Integer getAa65regimetrib(){
		if(isLazy()){ loadLazy(); }
		return aa65regimetrib;
	}

	public void setAa65regimetrib(Integer aa65regimetrib){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65regimetrib, aa65regimetrib)) {
			informeAlteracao(10);
		}
		this.aa65regimetrib=aa65regimetrib;
	}

	public Decimal getAa65icmsfixo(){
		if(isLazy()){ loadLazy(); }
		return aa65icmsfixo;
	}

	/**
	 * Position 10 reports 11. The setter stores the caller's Decimal instance itself, not a copy.
	 */
	public void setAa65icmsfixo(Decimal aa65icmsfixo){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65icmsfixo, aa65icmsfixo)) {
			informeAlteracao(11);
		}
		this.aa65icmsfixo=aa65icmsfixo;
	}

	public Aa66 getAa66ByAa65pais(){
		if(isLazy()){ loadLazy(); }
		return aa66ByAa65pais;
	}

	/**
	 * Accepts the base type but stores the value cast to Aa66, so the argument must be an Aa66
	 * instance or null. Any other Aa66Base instance throws ClassCastException, and by then
	 * informeAlteracao(12) has already run.
	 */
	public void setAa66ByAa65pais(Aa66Base aa66ByAa65pais){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa66ByAa65pais, aa66ByAa65pais)) {
			informeAlteracao(12);
		}
		this.aa66ByAa65pais=(Aa66) aa66ByAa65pais;
	}

	public Aa64 getAa64(){
		if(isLazy()){ loadLazy(); }
		return aa64;
	}

	/**
	 * Holds column aa65regiao, not a column named after the field; it is position 12 and reports
	 * 13. The aa64 join matches it on aa64id.
	 */
	public void setAa64(Aa64Base aa64){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa64, aa64)) {
			informeAlteracao(13);
		}
		this.aa64=(Aa64) aa64;
	}

	public Aa62 getAa62ByAa65cep(){
		if(isLazy()){ loadLazy(); }
		return aa62ByAa65cep;
	}

	/**
	 * Position 13 reports 14. Aa62 fields come in pairs ending in cep and cepcp, one pair each for
	 * the unprefixed, r, c and a column groups. Each has its own column, join and change number,
	 * and these must stay in step.
	 */
	public void setAa62ByAa65cep(Aa62Base aa62ByAa65cep){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa62ByAa65cep, aa62ByAa65cep)) {
			informeAlteracao(14);
		}
		this.aa62ByAa65cep=(Aa62) aa62ByAa65cep;
	}

	public String getAa65endereco(){
		if(isLazy()){ loadLazy(); }
		return aa65endereco;
	}

	public void setAa65endereco(String aa65endereco){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65endereco, aa65endereco)) {
			informeAlteracao(15);
		}
		this.aa65endereco=aa65endereco;
	}

	public String getAa65complem(){
		if(isLazy()){ loadLazy(); }
		return aa65complem;
	}

	public void setAa65complem(String aa65complem){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65complem, aa65complem)) {
			informeAlteracao(16);
		}
		this.aa65complem=aa65complem;
	}

	public String getAa65numero(){
		if(isLazy()){ loadLazy(); }
		return aa65numero;
	}

	public void setAa65numero(String aa65numero){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65numero, aa65numero)) {
			informeAlteracao(17);
		}
		this.aa65numero=aa65numero;
	}

	public String getAa65bairro(){
		if(isLazy()){ loadLazy(); }
		return aa65bairro;
	}

	public void setAa65bairro(String aa65bairro){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65bairro, aa65bairro)) {
			informeAlteracao(18);
		}
		this.aa65bairro=aa65bairro;
	}

	public Aa601 getAa601ByAa65municipio(){
		if(isLazy()){ loadLazy(); }
		return aa601ByAa65municipio;
	}

	/**
	 * Column aa65municipio at position 18 reports 19. The comparison runs before the cast, so
	 * isEquals receives the Aa601Base argument as given.
	 */
	public void setAa601ByAa65municipio(Aa601Base aa601ByAa65municipio){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa601ByAa65municipio, aa601ByAa65municipio)) {
			informeAlteracao(19);
		}
		this.aa601ByAa65municipio=(Aa601) aa601ByAa65municipio;
	}

	public Integer getAa65cp(){
		if(isLazy()){ loadLazy(); }
		return aa65cp;
	}

	/**
	 * Integer column aa65cp at position 19 reports 20, one past the aa601ByAa65municipio reference
	 * that precedes it.
	 */
	public void setAa65cp(Integer aa65cp){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65cp, aa65cp)) {
			informeAlteracao(20);
		}
		this.aa65cp=aa65cp;
	}

	public Aa62 getAa62ByAa65cepcp(){
		if(isLazy()){ loadLazy(); }
		return aa62ByAa65cepcp;
	}

	/**
	 * Position 20 reports 21. Its join matches on aa62id exactly like the aa62ByAa65cep join, so
	 * both fields may refer to the same Aa62 record.
	 */
	public void setAa62ByAa65cepcp(Aa62Base aa62ByAa65cepcp){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa62ByAa65cepcp, aa62ByAa65cepcp)) {
			informeAlteracao(21);
		}
		this.aa62ByAa65cepcp=(Aa62) aa62ByAa65cepcp;
	}

	public String getAa65email(){
		if(isLazy()){ loadLazy(); }
		return aa65email;
	}

	public void setAa65email(String aa65email){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65email, aa65email)) {
			informeAlteracao(22);
		}
		this.aa65email=aa65email;
	}

	public String getAa65site(){
		if(isLazy()){ loadLazy(); }
		return aa65site;
	}

	public void setAa65site(String aa65site){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65site, aa65site)) {
			informeAlteracao(23);
		}
		this.aa65site=aa65site;
	}

	public String getAa65dddfone(){
		if(isLazy()){ loadLazy(); }
		return aa65dddfone;
	}

	public void setAa65dddfone(String aa65dddfone){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65dddfone, aa65dddfone)) {
			informeAlteracao(24);
		}
		this.aa65dddfone=aa65dddfone;
	}

	public String getAa65fone(){
		if(isLazy()){ loadLazy(); }
		return aa65fone;
	}

	public void setAa65fone(String aa65fone){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65fone, aa65fone)) {
			informeAlteracao(25);
		}
		this.aa65fone=aa65fone;
	}

	public String getAa65contato(){
		if(isLazy()){ loadLazy(); }
		return aa65contato;
	}

	public void setAa65contato(String aa65contato){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65contato, aa65contato)) {
			informeAlteracao(26);
		}
		this.aa65contato=aa65contato;
	}

	public String getAa65dddfax(){
		if(isLazy()){ loadLazy(); }
		return aa65dddfax;
	}

	public void setAa65dddfax(String aa65dddfax){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65dddfax, aa65dddfax)) {
			informeAlteracao(27);
		}
		this.aa65dddfax=aa65dddfax;
	}

	public String getAa65fax(){
		if(isLazy()){ loadLazy(); }
		return aa65fax;
	}

	public void setAa65fax(String aa65fax){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65fax, aa65fax)) {
			informeAlteracao(28);
		}
		this.aa65fax=aa65fax;
	}

	public Integer getAa65ti(){
		if(isLazy()){ loadLazy(); }
		return aa65ti;
	}

	public void setAa65ti(Integer aa65ti){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65ti, aa65ti)) {
			informeAlteracao(29);
		}
		this.aa65ti=aa65ti;
	}

	public String getAa65ni(){
		if(isLazy()){ loadLazy(); }
		return aa65ni;
	}

	public void setAa65ni(String aa65ni){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65ni, aa65ni)) {
			informeAlteracao(30);
		}
		this.aa65ni=aa65ni;
	}

	public String getAa65cei(){
		if(isLazy()){ loadLazy(); }
		return aa65cei;
	}

	public void setAa65cei(String aa65cei){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65cei, aa65cei)) {
			informeAlteracao(31);
		}
		this.aa65cei=aa65cei;
	}

	public String getAa65ie(){
		if(isLazy()){ loadLazy(); }
		return aa65ie;
	}

	public void setAa65ie(String aa65ie){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65ie, aa65ie)) {
			informeAlteracao(32);
		}
		this.aa65ie=aa65ie;
	}

	public String getAa65im(){
		if(isLazy()){ loadLazy(); }
		return aa65im;
	}

	public void setAa65im(String aa65im){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65im, aa65im)) {
			informeAlteracao(33);
		}
		this.aa65im=aa65im;
	}

	public String getAa65nit(){
		if(isLazy()){ loadLazy(); }
		return aa65nit;
	}

	public void setAa65nit(String aa65nit){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65nit, aa65nit)) {
			informeAlteracao(34);
		}
		this.aa65nit=aa65nit;
	}

	public String getAa65suframa(){
		if(isLazy()){ loadLazy(); }
		return aa65suframa;
	}

	public void setAa65suframa(String aa65suframa){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65suframa, aa65suframa)) {
			informeAlteracao(35);
		}
		this.aa65suframa=aa65suframa;
	}

	public String getAa65caged(){
		if(isLazy()){ loadLazy(); }
		return aa65caged;
	}

	public void setAa65caged(String aa65caged){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65caged, aa65caged)) {
			informeAlteracao(36);
		}
		this.aa65caged=aa65caged;
	}

	public String getAa65cnae(){
		if(isLazy()){ loadLazy(); }
		return aa65cnae;
	}

	public void setAa65cnae(String aa65cnae){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65cnae, aa65cnae)) {
			informeAlteracao(37);
		}
		this.aa65cnae=aa65cnae;
	}

	public Integer getAa65sfpti1(){
		if(isLazy()){ loadLazy(); }
		return aa65sfpti1;
	}

	public void setAa65sfpti1(Integer aa65sfpti1){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65sfpti1, aa65sfpti1)) {
			informeAlteracao(38);
		}
		this.aa65sfpti1=aa65sfpti1;
	}

	public String getAa65rjcnumero(){
		if(isLazy()){ loadLazy(); }
		return aa65rjcnumero;
	}

	public void setAa65rjcnumero(String aa65rjcnumero){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65rjcnumero, aa65rjcnumero)) {
			informeAlteracao(39);
		}
		this.aa65rjcnumero=aa65rjcnumero;
	}

	public Date getAa65rjcdata(){
		if(isLazy()){ loadLazy(); }
		return aa65rjcdata;
	}

	/**
	 * Position 39 reports 40. The stored Date is the caller's own object, so mutating that object
	 * afterwards changes this record with no informeAlteracao call.
	 */
	public void setAa65rjcdata(Date aa65rjcdata){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65rjcdata, aa65rjcdata)) {
			informeAlteracao(40);
		}
		this.aa65rjcdata=aa65rjcdata;
	}

	public String getAa65nirenumero(){
		if(isLazy()){ loadLazy(); }
		return aa65nirenumero;
	}

	public void setAa65nirenumero(String aa65nirenumero){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65nirenumero, aa65nirenumero)) {
			informeAlteracao(41);
		}
		this.aa65nirenumero=aa65nirenumero;
	}

	public Date getAa65niredata(){
		if(isLazy()){ loadLazy(); }
		return aa65niredata;
	}

	public void setAa65niredata(Date aa65niredata){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65niredata, aa65niredata)) {
			informeAlteracao(42);
		}
		this.aa65niredata=aa65niredata;
	}

	public Date getAa65dtencativ(){
		if(isLazy()){ loadLazy(); }
		return aa65dtencativ;
	}

	public void setAa65dtencativ(Date aa65dtencativ){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65dtencativ, aa65dtencativ)) {
			informeAlteracao(43);
		}
		this.aa65dtencativ=aa65dtencativ;
	}

	public Date getAa65dtac(){
		if(isLazy()){ loadLazy(); }
		return aa65dtac;
	}

	public void setAa65dtac(Date aa65dtac){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65dtac, aa65dtac)) {
			informeAlteracao(44);
		}
		this.aa65dtac=aa65dtac;
	}

	public Date getAa65dtconv(){
		if(isLazy()){ loadLazy(); }
		return aa65dtconv;
	}

	public void setAa65dtconv(Date aa65dtconv){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65dtconv, aa65dtconv)) {
			informeAlteracao(45);
		}
		this.aa65dtconv=aa65dtconv;
	}

	public Integer getAa65instit(){
		if(isLazy()){ loadLazy(); }
		return aa65instit;
	}

	public void setAa65instit(Integer aa65instit){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65instit, aa65instit)) {
			informeAlteracao(46);
		}
		this.aa65instit=aa65instit;
	}

	public Integer getAa65ecd(){
		if(isLazy()){ loadLazy(); }
		return aa65ecd;
	}

	public void setAa65ecd(Integer aa65ecd){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65ecd, aa65ecd)) {
			informeAlteracao(47);
		}
		this.aa65ecd=aa65ecd;
	}

	public String getAa65certnfs(){
		if(isLazy()){ loadLazy(); }
		return aa65certnfs;
	}

	public void setAa65certnfs(String aa65certnfs){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65certnfs, aa65certnfs)) {
			informeAlteracao(48);
		}
		this.aa65certnfs=aa65certnfs;
	}

	public String getAa65concla(){
		if(isLazy()){ loadLazy(); }
		return aa65concla;
	}

	public void setAa65concla(String aa65concla){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65concla, aa65concla)) {
			informeAlteracao(49);
		}
		this.aa65concla=aa65concla;
	}

	public String getAa65ean(){
		if(isLazy()){ loadLazy(); }
		return aa65ean;
	}

	public void setAa65ean(String aa65ean){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65ean, aa65ean)) {
			informeAlteracao(50);
		}
		this.aa65ean=aa65ean;
	}

	public Decimal getAa65txsimples(){
		if(isLazy()){ loadLazy(); }
		return aa65txsimples;
	}

	public void setAa65txsimples(Decimal aa65txsimples){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65txsimples, aa65txsimples)) {
			informeAlteracao(51);
		}
		this.aa65txsimples=aa65txsimples;
	}

	public Decimal getAa65txsimplesnac(){
		if(isLazy()){ loadLazy(); }
		return aa65txsimplesnac;
	}

	/**
	 * aa65txsimplesnac is the last Decimal column, at position 51, so a change reports 52.
	 */
	public void setAa65txsimplesnac(Decimal aa65txsimplesnac){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65txsimplesnac, aa65txsimplesnac)) {
			informeAlteracao(52);
		}
		this.aa65txsimplesnac=aa65txsimplesnac;
	}

	public Aa65 getAa65(){
		if(isLazy()){ loadLazy(); }
		return aa65;
	}

	/**
	 * Sets the self-reference in column aa65matriz, position 52, reported as 53. The parameter
	 * type is Aa65Base, but the cast requires an actual Aa65.
	 */
	public void setAa65(Aa65Base aa65){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65, aa65)) {
			informeAlteracao(53);
		}
		this.aa65=(Aa65) aa65;
	}

	public Integer getAa65pc5g(){
		if(isLazy()){ loadLazy(); }
		return aa65pc5g;
	}

	public void setAa65pc5g(Integer aa65pc5g){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65pc5g, aa65pc5g)) {
			informeAlteracao(54);
		}
		this.aa65pc5g=aa65pc5g;
	}

	public String getAa65rnome(){
		if(isLazy()){ loadLazy(); }
		return aa65rnome;
	}

	public void setAa65rnome(String aa65rnome){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65rnome, aa65rnome)) {
			informeAlteracao(55);
		}
		this.aa65rnome=aa65rnome;
	}

	public Aa66 getAa66ByAa65rpais(){
		if(isLazy()){ loadLazy(); }
		return aa66ByAa65rpais;
	}

	/**
	 * First reference of the r-prefixed columns, which run from position 54 to 72 and repeat the
	 * unprefixed layout. Position 55 reports 56.
	 */
	public void setAa66ByAa65rpais(Aa66Base aa66ByAa65rpais){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa66ByAa65rpais, aa66ByAa65rpais)) {
			informeAlteracao(56);
		}
		this.aa66ByAa65rpais=(Aa66) aa66ByAa65rpais;
	}

	public Aa62 getAa62ByAa65rcep(){
		if(isLazy()){ loadLazy(); }
		return aa62ByAa65rcep;
	}

	public void setAa62ByAa65rcep(Aa62Base aa62ByAa65rcep){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa62ByAa65rcep, aa62ByAa65rcep)) {
			informeAlteracao(57);
		}
		this.aa62ByAa65rcep=(Aa62) aa62ByAa65rcep;
	}

	public String getAa65rendereco(){
		if(isLazy()){ loadLazy(); }
		return aa65rendereco;
	}

	public void setAa65rendereco(String aa65rendereco){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65rendereco, aa65rendereco)) {
			informeAlteracao(58);
		}
		this.aa65rendereco=aa65rendereco;
	}

	public String getAa65rcomplem(){
		if(isLazy()){ loadLazy(); }
		return aa65rcomplem;
	}

	public void setAa65rcomplem(String aa65rcomplem){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65rcomplem, aa65rcomplem)) {
			informeAlteracao(59);
		}
		this.aa65rcomplem=aa65rcomplem;
	}

	public String getAa65rnumero(){
		if(isLazy()){ loadLazy(); }
		return aa65rnumero;
	}

	public void setAa65rnumero(String aa65rnumero){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65rnumero, aa65rnumero)) {
			informeAlteracao(60);
		}
		this.aa65rnumero=aa65rnumero;
	}

	public String getAa65rbairro(){
		if(isLazy()){ loadLazy(); }
		return aa65rbairro;
	}

	public void setAa65rbairro(String aa65rbairro){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65rbairro, aa65rbairro)) {
			informeAlteracao(61);
		}
		this.aa65rbairro=aa65rbairro;
	}

	public Aa601 getAa601ByAa65rmunicipio(){
		if(isLazy()){ loadLazy(); }
		return aa601ByAa65rmunicipio;
	}

	public void setAa601ByAa65rmunicipio(Aa601Base aa601ByAa65rmunicipio){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa601ByAa65rmunicipio, aa601ByAa65rmunicipio)) {
			informeAlteracao(62);
		}
		this.aa601ByAa65rmunicipio=(Aa601) aa601ByAa65rmunicipio;
	}

	public Integer getAa65rcp(){
		if(isLazy()){ loadLazy(); }
		return aa65rcp;
	}

	public void setAa65rcp(Integer aa65rcp){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65rcp, aa65rcp)) {
			informeAlteracao(63);
		}
		this.aa65rcp=aa65rcp;
	}

	public Aa62 getAa62ByAa65rcepcp(){
		if(isLazy()){ loadLazy(); }
		return aa62ByAa65rcepcp;
	}

	public void setAa62ByAa65rcepcp(Aa62Base aa62ByAa65rcepcp){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa62ByAa65rcepcp, aa62ByAa65rcepcp)) {
			informeAlteracao(64);
		}
		this.aa62ByAa65rcepcp=(Aa62) aa62ByAa65rcepcp;
	}

	public String getAa65remail(){
		if(isLazy()){ loadLazy(); }
		return aa65remail;
	}

	public void setAa65remail(String aa65remail){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65remail, aa65remail)) {
			informeAlteracao(65);
		}
		this.aa65remail=aa65remail;
	}

	public String getAa65rcnpj(){
		if(isLazy()){ loadLazy(); }
		return aa65rcnpj;
	}

	public void setAa65rcnpj(String aa65rcnpj){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65rcnpj, aa65rcnpj)) {
			informeAlteracao(66);
		}
		this.aa65rcnpj=aa65rcnpj;
	}

	public String getAa65rcpf(){
		if(isLazy()){ loadLazy(); }
		return aa65rcpf;
	}

	public void setAa65rcpf(String aa65rcpf){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65rcpf, aa65rcpf)) {
			informeAlteracao(67);
		}
		this.aa65rcpf=aa65rcpf;
	}

	public String getAa65rdddfone(){
		if(isLazy()){ loadLazy(); }
		return aa65rdddfone;
	}

	public void setAa65rdddfone(String aa65rdddfone){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65rdddfone, aa65rdddfone)) {
			informeAlteracao(68);
		}
		this.aa65rdddfone=aa65rdddfone;
	}

	public String getAa65rfone(){
		if(isLazy()){ loadLazy(); }
		return aa65rfone;
	}

	public void setAa65rfone(String aa65rfone){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65rfone, aa65rfone)) {
			informeAlteracao(69);
		}
		this.aa65rfone=aa65rfone;
	}

	public String getAa65rdddfax(){
		if(isLazy()){ loadLazy(); }
		return aa65rdddfax;
	}

	public void setAa65rdddfax(String aa65rdddfax){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65rdddfax, aa65rdddfax)) {
			informeAlteracao(70);
		}
		this.aa65rdddfax=aa65rdddfax;
	}

	public String getAa65rfax(){
		if(isLazy()){ loadLazy(); }
		return aa65rfax;
	}

	public void setAa65rfax(String aa65rfax){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65rfax, aa65rfax)) {
			informeAlteracao(71);
		}
		this.aa65rfax=aa65rfax;
	}

	public Integer getAa65rqualifcod(){
		if(isLazy()){ loadLazy(); }
		return aa65rqualifcod;
	}

	public void setAa65rqualifcod(Integer aa65rqualifcod){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65rqualifcod, aa65rqualifcod)) {
			informeAlteracao(72);
		}
		this.aa65rqualifcod=aa65rqualifcod;
	}

	public String getAa65rqualifdescr(){
		if(isLazy()){ loadLazy(); }
		return aa65rqualifdescr;
	}

	public void setAa65rqualifdescr(String aa65rqualifdescr){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65rqualifdescr, aa65rqualifdescr)) {
			informeAlteracao(73);
		}
		this.aa65rqualifdescr=aa65rqualifdescr;
	}

	public String getAa65assinatura1(){
		if(isLazy()){ loadLazy(); }
		return aa65assinatura1;
	}

	public void setAa65assinatura1(String aa65assinatura1){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65assinatura1, aa65assinatura1)) {
			informeAlteracao(74);
		}
		this.aa65assinatura1=aa65assinatura1;
	}

	public String getAa65assinatura2(){
		if(isLazy()){ loadLazy(); }
		return aa65assinatura2;
	}

	public void setAa65assinatura2(String aa65assinatura2){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65assinatura2, aa65assinatura2)) {
			informeAlteracao(75);
		}
		this.aa65assinatura2=aa65assinatura2;
	}

	public String getAa65assinatura3(){
		if(isLazy()){ loadLazy(); }
		return aa65assinatura3;
	}

	public void setAa65assinatura3(String aa65assinatura3){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65assinatura3, aa65assinatura3)) {
			informeAlteracao(76);
		}
		this.aa65assinatura3=aa65assinatura3;
	}

	public Integer getAa65tipoativ(){
		if(isLazy()){ loadLazy(); }
		return aa65tipoativ;
	}

	public void setAa65tipoativ(Integer aa65tipoativ){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65tipoativ, aa65tipoativ)) {
			informeAlteracao(77);
		}
		this.aa65tipoativ=aa65tipoativ;
	}

	public String getAa65perfil(){
		if(isLazy()){ loadLazy(); }
		return aa65perfil;
	}

	public void setAa65perfil(String aa65perfil){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65perfil, aa65perfil)) {
			informeAlteracao(78);
		}
		this.aa65perfil=aa65perfil;
	}

	public Integer getAa65indnatpj(){
		if(isLazy()){ loadLazy(); }
		return aa65indnatpj;
	}

	public void setAa65indnatpj(Integer aa65indnatpj){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65indnatpj, aa65indnatpj)) {
			informeAlteracao(79);
		}
		this.aa65indnatpj=aa65indnatpj;
	}

	public Integer getAa65metaprop(){
		if(isLazy()){ loadLazy(); }
		return aa65metaprop;
	}

	public void setAa65metaprop(Integer aa65metaprop){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65metaprop, aa65metaprop)) {
			informeAlteracao(80);
		}
		this.aa65metaprop=aa65metaprop;
	}

	public Integer getAa65tipocontrib(){
		if(isLazy()){ loadLazy(); }
		return aa65tipocontrib;
	}

	public void setAa65tipocontrib(Integer aa65tipocontrib){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65tipocontrib, aa65tipocontrib)) {
			informeAlteracao(81);
		}
		this.aa65tipocontrib=aa65tipocontrib;
	}

	public Integer getAa65lucpresum(){
		if(isLazy()){ loadLazy(); }
		return aa65lucpresum;
	}

	public void setAa65lucpresum(Integer aa65lucpresum){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65lucpresum, aa65lucpresum)) {
			informeAlteracao(82);
		}
		this.aa65lucpresum=aa65lucpresum;
	}

	public String getAa65cnome(){
		if(isLazy()){ loadLazy(); }
		return aa65cnome;
	}

	public void setAa65cnome(String aa65cnome){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65cnome, aa65cnome)) {
			informeAlteracao(83);
		}
		this.aa65cnome=aa65cnome;
	}

	public Aa66 getAa66ByAa65cpais(){
		if(isLazy()){ loadLazy(); }
		return aa66ByAa65cpais;
	}

	/**
	 * First reference of the c-prefixed columns, which run from position 82 to 103. Position 83
	 * reports 84.
	 */
	public void setAa66ByAa65cpais(Aa66Base aa66ByAa65cpais){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa66ByAa65cpais, aa66ByAa65cpais)) {
			informeAlteracao(84);
		}
		this.aa66ByAa65cpais=(Aa66) aa66ByAa65cpais;
	}

	public Aa62 getAa62ByAa65ccep(){
		if(isLazy()){ loadLazy(); }
		return aa62ByAa65ccep;
	}

	public void setAa62ByAa65ccep(Aa62Base aa62ByAa65ccep){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa62ByAa65ccep, aa62ByAa65ccep)) {
			informeAlteracao(85);
		}
		this.aa62ByAa65ccep=(Aa62) aa62ByAa65ccep;
	}

	public String getAa65cendereco(){
		if(isLazy()){ loadLazy(); }
		return aa65cendereco;
	}

	public void setAa65cendereco(String aa65cendereco){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65cendereco, aa65cendereco)) {
			informeAlteracao(86);
		}
		this.aa65cendereco=aa65cendereco;
	}

	public String getAa65ccomplem(){
		if(isLazy()){ loadLazy(); }
		return aa65ccomplem;
	}

	public void setAa65ccomplem(String aa65ccomplem){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65ccomplem, aa65ccomplem)) {
			informeAlteracao(87);
		}
		this.aa65ccomplem=aa65ccomplem;
	}

	public String getAa65cnumero(){
		if(isLazy()){ loadLazy(); }
		return aa65cnumero;
	}

	public void setAa65cnumero(String aa65cnumero){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65cnumero, aa65cnumero)) {
			informeAlteracao(88);
		}
		this.aa65cnumero=aa65cnumero;
	}

	public String getAa65cbairro(){
		if(isLazy()){ loadLazy(); }
		return aa65cbairro;
	}

	public void setAa65cbairro(String aa65cbairro){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65cbairro, aa65cbairro)) {
			informeAlteracao(89);
		}
		this.aa65cbairro=aa65cbairro;
	}

	public Aa601 getAa601ByAa65cmunicipio(){
		if(isLazy()){ loadLazy(); }
		return aa601ByAa65cmunicipio;
	}

	public void setAa601ByAa65cmunicipio(Aa601Base aa601ByAa65cmunicipio){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa601ByAa65cmunicipio, aa601ByAa65cmunicipio)) {
			informeAlteracao(90);
		}
		this.aa601ByAa65cmunicipio=(Aa601) aa601ByAa65cmunicipio;
	}

	public Integer getAa65ccp(){
		if(isLazy()){ loadLazy(); }
		return aa65ccp;
	}

	public void setAa65ccp(Integer aa65ccp){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65ccp, aa65ccp)) {
			informeAlteracao(91);
		}
		this.aa65ccp=aa65ccp;
	}

	public Aa62 getAa62ByAa65ccepcp(){
		if(isLazy()){ loadLazy(); }
		return aa62ByAa65ccepcp;
	}

	public void setAa62ByAa65ccepcp(Aa62Base aa62ByAa65ccepcp){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa62ByAa65ccepcp, aa62ByAa65ccepcp)) {
			informeAlteracao(92);
		}
		this.aa62ByAa65ccepcp=(Aa62) aa62ByAa65ccepcp;
	}

	public String getAa65cemail(){
		if(isLazy()){ loadLazy(); }
		return aa65cemail;
	}

	public void setAa65cemail(String aa65cemail){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65cemail, aa65cemail)) {
			informeAlteracao(93);
		}
		this.aa65cemail=aa65cemail;
	}

	public String getAa65ccnpj(){
		if(isLazy()){ loadLazy(); }
		return aa65ccnpj;
	}

	public void setAa65ccnpj(String aa65ccnpj){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65ccnpj, aa65ccnpj)) {
			informeAlteracao(94);
		}
		this.aa65ccnpj=aa65ccnpj;
	}

	public String getAa65ccpf(){
		if(isLazy()){ loadLazy(); }
		return aa65ccpf;
	}

	public void setAa65ccpf(String aa65ccpf){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65ccpf, aa65ccpf)) {
			informeAlteracao(95);
		}
		this.aa65ccpf=aa65ccpf;
	}

	public String getAa65ccrc(){
		if(isLazy()){ loadLazy(); }
		return aa65ccrc;
	}

	public void setAa65ccrc(String aa65ccrc){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65ccrc, aa65ccrc)) {
			informeAlteracao(96);
		}
		this.aa65ccrc=aa65ccrc;
	}

	public Aa60 getAa60(){
		if(isLazy()){ loadLazy(); }
		return aa60;
	}

	/**
	 * aa60 holds column aa65ccrcuf at position 96, reported as 97. That column sits between
	 * aa65ccrc and aa65ccrcdtvalid, and the aa60 join matches it on aa60id.
	 */
	public void setAa60(Aa60Base aa60){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa60, aa60)) {
			informeAlteracao(97);
		}
		this.aa60=(Aa60) aa60;
	}

	public Date getAa65ccrcdtvalid(){
		if(isLazy()){ loadLazy(); }
		return aa65ccrcdtvalid;
	}

	public void setAa65ccrcdtvalid(Date aa65ccrcdtvalid){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65ccrcdtvalid, aa65ccrcdtvalid)) {
			informeAlteracao(98);
		}
		this.aa65ccrcdtvalid=aa65ccrcdtvalid;
	}

	public String getAa65cdddfone(){
		if(isLazy()){ loadLazy(); }
		return aa65cdddfone;
	}

	public void setAa65cdddfone(String aa65cdddfone){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65cdddfone, aa65cdddfone)) {
			informeAlteracao(99);
		}
		this.aa65cdddfone=aa65cdddfone;
	}

	public String getAa65cfone(){
		if(isLazy()){ loadLazy(); }
		return aa65cfone;
	}

	public void setAa65cfone(String aa65cfone){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65cfone, aa65cfone)) {
			informeAlteracao(100);
		}
		this.aa65cfone=aa65cfone;
	}

	public String getAa65cdddfax(){
		if(isLazy()){ loadLazy(); }
		return aa65cdddfax;
	}

	public void setAa65cdddfax(String aa65cdddfax){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65cdddfax, aa65cdddfax)) {
			informeAlteracao(101);
		}
		this.aa65cdddfax=aa65cdddfax;
	}

	public String getAa65cfax(){
		if(isLazy()){ loadLazy(); }
		return aa65cfax;
	}

	public void setAa65cfax(String aa65cfax){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65cfax, aa65cfax)) {
			informeAlteracao(102);
		}
		this.aa65cfax=aa65cfax;
	}

	public Integer getAa65cqualifcod(){
		if(isLazy()){ loadLazy(); }
		return aa65cqualifcod;
	}

	public void setAa65cqualifcod(Integer aa65cqualifcod){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65cqualifcod, aa65cqualifcod)) {
			informeAlteracao(103);
		}
		this.aa65cqualifcod=aa65cqualifcod;
	}

	public String getAa65cqualifdescr(){
		if(isLazy()){ loadLazy(); }
		return aa65cqualifdescr;
	}

	public void setAa65cqualifdescr(String aa65cqualifdescr){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65cqualifdescr, aa65cqualifdescr)) {
			informeAlteracao(104);
		}
		this.aa65cqualifdescr=aa65cqualifdescr;
	}

	public String getAa65anome(){
		if(isLazy()){ loadLazy(); }
		return aa65anome;
	}

	public void setAa65anome(String aa65anome){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65anome, aa65anome)) {
			informeAlteracao(105);
		}
		this.aa65anome=aa65anome;
	}

	public Aa66 getAa66ByAa65apais(){
		if(isLazy()){ loadLazy(); }
		return aa66ByAa65apais;
	}

	/**
	 * First reference of the a-prefixed columns, which run from position 104 to 120. Position 105
	 * reports 106.
	 */
	public void setAa66ByAa65apais(Aa66Base aa66ByAa65apais){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa66ByAa65apais, aa66ByAa65apais)) {
			informeAlteracao(106);
		}
		this.aa66ByAa65apais=(Aa66) aa66ByAa65apais;
	}

	public Aa62 getAa62ByAa65acep(){
		if(isLazy()){ loadLazy(); }
		return aa62ByAa65acep;
	}

	public void setAa62ByAa65acep(Aa62Base aa62ByAa65acep){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa62ByAa65acep, aa62ByAa65acep)) {
			informeAlteracao(107);
		}
		this.aa62ByAa65acep=(Aa62) aa62ByAa65acep;
	}

	public String getAa65aendereco(){
		if(isLazy()){ loadLazy(); }
		return aa65aendereco;
	}

	public void setAa65aendereco(String aa65aendereco){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65aendereco, aa65aendereco)) {
			informeAlteracao(108);
		}
		this.aa65aendereco=aa65aendereco;
	}

	public String getAa65acomplem(){
		if(isLazy()){ loadLazy(); }
		return aa65acomplem;
	}

	public void setAa65acomplem(String aa65acomplem){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65acomplem, aa65acomplem)) {
			informeAlteracao(109);
		}
		this.aa65acomplem=aa65acomplem;
	}

	public String getAa65anumero(){
		if(isLazy()){ loadLazy(); }
		return aa65anumero;
	}

	public void setAa65anumero(String aa65anumero){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65anumero, aa65anumero)) {
			informeAlteracao(110);
		}
		this.aa65anumero=aa65anumero;
	}

	public String getAa65abairro(){
		if(isLazy()){ loadLazy(); }
		return aa65abairro;
	}

	public void setAa65abairro(String aa65abairro){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65abairro, aa65abairro)) {
			informeAlteracao(111);
		}
		this.aa65abairro=aa65abairro;
	}

	public Aa601 getAa601ByAa65amunicipio(){
		if(isLazy()){ loadLazy(); }
		return aa601ByAa65amunicipio;
	}

	public void setAa601ByAa65amunicipio(Aa601Base aa601ByAa65amunicipio){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa601ByAa65amunicipio, aa601ByAa65amunicipio)) {
			informeAlteracao(112);
		}
		this.aa601ByAa65amunicipio=(Aa601) aa601ByAa65amunicipio;
	}

	public Integer getAa65acp(){
		if(isLazy()){ loadLazy(); }
		return aa65acp;
	}

	public void setAa65acp(Integer aa65acp){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65acp, aa65acp)) {
			informeAlteracao(113);
		}
		this.aa65acp=aa65acp;
	}

	public Aa62 getAa62ByAa65acepcp(){
		if(isLazy()){ loadLazy(); }
		return aa62ByAa65acepcp;
	}

	public void setAa62ByAa65acepcp(Aa62Base aa62ByAa65acepcp){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa62ByAa65acepcp, aa62ByAa65acepcp)) {
			informeAlteracao(114);
		}
		this.aa62ByAa65acepcp=(Aa62) aa62ByAa65acepcp;
	}

	public String getAa65aemail(){
		if(isLazy()){ loadLazy(); }
		return aa65aemail;
	}

	public void setAa65aemail(String aa65aemail){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65aemail, aa65aemail)) {
			informeAlteracao(115);
		}
		this.aa65aemail=aa65aemail;
	}

	public String getAa65acnpj(){
		if(isLazy()){ loadLazy(); }
		return aa65acnpj;
	}

	public void setAa65acnpj(String aa65acnpj){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65acnpj, aa65acnpj)) {
			informeAlteracao(116);
		}
		this.aa65acnpj=aa65acnpj;
	}

	public String getAa65acpf(){
		if(isLazy()){ loadLazy(); }
		return aa65acpf;
	}

	public void setAa65acpf(String aa65acpf){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65acpf, aa65acpf)) {
			informeAlteracao(117);
		}
		this.aa65acpf=aa65acpf;
	}

	public String getAa65adddfone(){
		if(isLazy()){ loadLazy(); }
		return aa65adddfone;
	}

	public void setAa65adddfone(String aa65adddfone){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65adddfone, aa65adddfone)) {
			informeAlteracao(118);
		}
		this.aa65adddfone=aa65adddfone;
	}

	public String getAa65afone(){
		if(isLazy()){ loadLazy(); }
		return aa65afone;
	}

	public void setAa65afone(String aa65afone){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65afone, aa65afone)) {
			informeAlteracao(119);
		}
		this.aa65afone=aa65afone;
	}

	public String getAa65adddfax(){
		if(isLazy()){ loadLazy(); }
		return aa65adddfax;
	}

	public void setAa65adddfax(String aa65adddfax){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65adddfax, aa65adddfax)) {
			informeAlteracao(120);
		}
		this.aa65adddfax=aa65adddfax;
	}

	public String getAa65afax(){
		if(isLazy()){ loadLazy(); }
		return aa65afax;
	}

	public void setAa65afax(String aa65afax){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65afax, aa65afax)) {
			informeAlteracao(121);
		}
		this.aa65afax=aa65afax;
	}

	public Integer getAa65esocial(){
		if(isLazy()){ loadLazy(); }
		return aa65esocial;
	}

	public void setAa65esocial(Integer aa65esocial){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65esocial, aa65esocial)) {
			informeAlteracao(122);
		}
		this.aa65esocial=aa65esocial;
	}

	public Date getAa65dtenvinicial(){
		if(isLazy()){ loadLazy(); }
		return aa65dtenvinicial;
	}

	/**
	 * Position 122 reports 123. As with every Date setter, the caller's Date object is stored as
	 * is.
	 */
	public void setAa65dtenvinicial(Date aa65dtenvinicial){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65dtenvinicial, aa65dtenvinicial)) {
			informeAlteracao(123);
		}
		this.aa65dtenvinicial=aa65dtenvinicial;
	}

	public Integer getAa65coop(){
		if(isLazy()){ loadLazy(); }
		return aa65coop;
	}

	public void setAa65coop(Integer aa65coop){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65coop, aa65coop)) {
			informeAlteracao(124);
		}
		this.aa65coop=aa65coop;
	}

	public Integer getAa65constr(){
		if(isLazy()){ loadLazy(); }
		return aa65constr;
	}

	public void setAa65constr(Integer aa65constr){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65constr, aa65constr)) {
			informeAlteracao(125);
		}
		this.aa65constr=aa65constr;
	}

	public String getAa65classtrib(){
		if(isLazy()){ loadLazy(); }
		return aa65classtrib;
	}

	public void setAa65classtrib(String aa65classtrib){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65classtrib, aa65classtrib)) {
			informeAlteracao(126);
		}
		this.aa65classtrib=aa65classtrib;
	}

	public String getAa65natjurid(){
		if(isLazy()){ loadLazy(); }
		return aa65natjurid;
	}

	public void setAa65natjurid(String aa65natjurid){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65natjurid, aa65natjurid)) {
			informeAlteracao(127);
		}
		this.aa65natjurid=aa65natjurid;
	}

	public Integer getAa65desfolha(){
		if(isLazy()){ loadLazy(); }
		return aa65desfolha;
	}

	public void setAa65desfolha(Integer aa65desfolha){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65desfolha, aa65desfolha)) {
			informeAlteracao(128);
		}
		this.aa65desfolha=aa65desfolha;
	}

	public Integer getAa65regeletron(){
		if(isLazy()){ loadLazy(); }
		return aa65regeletron;
	}

	public void setAa65regeletron(Integer aa65regeletron){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65regeletron, aa65regeletron)) {
			informeAlteracao(129);
		}
		this.aa65regeletron=aa65regeletron;
	}

	public Integer getAa65aprendiz(){
		if(isLazy()){ loadLazy(); }
		return aa65aprendiz;
	}

	public void setAa65aprendiz(Integer aa65aprendiz){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65aprendiz, aa65aprendiz)) {
			informeAlteracao(130);
		}
		this.aa65aprendiz=aa65aprendiz;
	}

	public Integer getAa65contrapr(){
		if(isLazy()){ loadLazy(); }
		return aa65contrapr;
	}

	public void setAa65contrapr(Integer aa65contrapr){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65contrapr, aa65contrapr)) {
			informeAlteracao(131);
		}
		this.aa65contrapr=aa65contrapr;
	}

	public Integer getAa65sitpj(){
		if(isLazy()){ loadLazy(); }
		return aa65sitpj;
	}

	public void setAa65sitpj(Integer aa65sitpj){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65sitpj, aa65sitpj)) {
			informeAlteracao(132);
		}
		this.aa65sitpj=aa65sitpj;
	}

	public Integer getAa65regponto(){
		if(isLazy()){ loadLazy(); }
		return aa65regponto;
	}

	public void setAa65regponto(Integer aa65regponto){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65regponto, aa65regponto)) {
			informeAlteracao(133);
		}
		this.aa65regponto=aa65regponto;
	}

	public Integer getAa65pcd(){
		if(isLazy()){ loadLazy(); }
		return aa65pcd;
	}

	public void setAa65pcd(Integer aa65pcd){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65pcd, aa65pcd)) {
			informeAlteracao(134);
		}
		this.aa65pcd=aa65pcd;
	}

	public String getAa65certesocial(){
		if(isLazy()){ loadLazy(); }
		return aa65certesocial;
	}

	public void setAa65certesocial(String aa65certesocial){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65certesocial, aa65certesocial)) {
			informeAlteracao(135);
		}
		this.aa65certesocial=aa65certesocial;
	}

	public String getAa65planta(){
		if(isLazy()){ loadLazy(); }
		return aa65planta;
	}

	public void setAa65planta(String aa65planta){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65planta, aa65planta)) {
			informeAlteracao(136);
		}
		this.aa65planta=aa65planta;
	}

	public Integer getAa65largura(){
		if(isLazy()){ loadLazy(); }
		return aa65largura;
	}

	public void setAa65largura(Integer aa65largura){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65largura, aa65largura)) {
			informeAlteracao(137);
		}
		this.aa65largura=aa65largura;
	}

	public Integer getAa65altura(){
		if(isLazy()){ loadLazy(); }
		return aa65altura;
	}

	public void setAa65altura(Integer aa65altura){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65altura, aa65altura)) {
			informeAlteracao(138);
		}
		this.aa65altura=aa65altura;
	}

	public Date getAa65esdti(){
		if(isLazy()){ loadLazy(); }
		return aa65esdti;
	}

	/**
	 * The last three date columns, at positions 138 to 140, report 139 to 141. They are written as
	 * java.sql.Date like the other dates.
	 */
	public void setAa65esdti(Date aa65esdti){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65esdti, aa65esdti)) {
			informeAlteracao(139);
		}
		this.aa65esdti=aa65esdti;
	}

	public Date getAa65redti(){
		if(isLazy()){ loadLazy(); }
		return aa65redti;
	}

	public void setAa65redti(Date aa65redti){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65redti, aa65redti)) {
			informeAlteracao(140);
		}
		this.aa65redti=aa65redti;
	}

	public Date getAa65di(){
		if(isLazy()){ loadLazy(); }
		return aa65di;
	}

	public void setAa65di(Date aa65di){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65di, aa65di)) {
			informeAlteracao(141);
		}
		this.aa65di=aa65di;
	}

	public String getAa65du(){
		if(isLazy()){ loadLazy(); }
		return aa65du;
	}

	public void setAa65du(String aa65du){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65du, aa65du)) {
			informeAlteracao(142);
		}
		this.aa65du=aa65du;
	}

	public Integer getAa65nv(){
		if(isLazy()){ loadLazy(); }
		return aa65nv;
	}

	/**
	 * Last mapped column, at position 142, so the highest change number is 143. Custom fields
	 * start right after it, at offset 143, in ormQueryCreate and ormGetValores.
	 */
	public void setAa65nv(Integer aa65nv){
		if(isLazy()){ loadLazy(); }
		if (getValorId() != null && !isEquals(this.aa65nv, aa65nv)) {
			informeAlteracao(143);
		}
		this.aa65nv=aa65nv;
	}

	/**
	 * Replaces the EmptySet marker with the set that EntidadeMultitecDAO.getSetLazy returns for
	 * this record and column aa651empresa, and keeps that set for later calls. A set that is
	 * already real, or null, is returned as is. The returned object is the live field, so adding
	 * to it directly skips the back-reference that addToAa651s sets.
	 */
	public Set<Aa651>  getAa651s() {
		if(isLazy()){ loadLazy(); }
		if(aa651s instanceof EmptySet){
			  aa651s= new EntidadeMultitecDAO().getSetLazy(this, "aa651empresa", Aa651.class);
		} 
		return aa651s;
	}

	/**
	 * Replaces the collection outright, with no lazy load, no informeAlteracao and no
	 * back-references on the children. Passing an EmptySet restores the not-fetched state. Passing
	 * null makes getAa651s return null, while the next addToAa651s starts a fresh PersistSet.
	 */
	public void setAa651s(Set<Aa651> aa651s) {
		this.aa651s=aa651s;
	}

	/**
	 * Attaches one child. A null child is ignored, the lazy row is loaded, and the collection is
	 * made real before the add. A null field becomes an empty PersistSet for Aa651. The EmptySet
	 * marker becomes an empty PersistSet when the inherited inLoadLazy flag is set, and otherwise
	 * becomes the same DAO set that getAa651s would fetch. This method is the one registered on
	 * the aa651s join, so related rows are attached through it.
	 */
	public void addToAa651s(Aa651 aa651s){
		if(aa651s==null) return;
		if (isLazy()) loadLazy();
		if (this.aa651s==null) { this.aa651s=new PersistSet<Aa651>(Aa651.class); }
		if(this.aa651s instanceof EmptySet){
			if (inLoadLazy) {
				this.aa651s=new PersistSet<Aa651>(Aa651.class);
			} else {
				this.aa651s=new EntidadeMultitecDAO().getSetLazy(this, "aa651empresa", Aa651.class);
			} 
		}
		// The parameter has the same name as the field. The unqualified aa651s here is the child,
		// which receives this record as its parent, and this.aa651s is the collection. The child
		// gets its parent even when the set already holds an equal child and add changes nothing.
		aa651s.setAa65ByAa651empresa(this);
		this.aa651s.add(aa651s);
	}

	/**
	 * Same marker swap as getAa651s, for Aa652 children looked up by column aa652empresa.
	 */
	public Set<Aa652>  getAa652s() {
		if(isLazy()){ loadLazy(); }
		if(aa652s instanceof EmptySet){
			  aa652s= new EntidadeMultitecDAO().getSetLazy(this, "aa652empresa", Aa652.class);
		} 
		return aa652s;
	}

	public void setAa652s(Set<Aa652> aa652s) {
		this.aa652s=aa652s;
	}

	/**
	 * Same steps as addToAa651s for Aa652 children keyed by aa652empresa, with the back-reference
	 * set through setAa65ByAa652empresa.
	 */
	public void addToAa652s(Aa652 aa652s){
		if(aa652s==null) return;
		if (isLazy()) loadLazy();
		if (this.aa652s==null) { this.aa652s=new PersistSet<Aa652>(Aa652.class); }
		if(this.aa652s instanceof EmptySet){
			if (inLoadLazy) {
				this.aa652s=new PersistSet<Aa652>(Aa652.class);
			} else {
				this.aa652s=new EntidadeMultitecDAO().getSetLazy(this, "aa652empresa", Aa652.class);
			} 
		}
		aa652s.setAa65ByAa652empresa(this);
		this.aa652s.add(aa652s);
	}

	/**
	 * Same marker swap as getAa651s, for Aa653 children looked up by column aa653empresa.
	 */
	public Set<Aa653>  getAa653s() {
		if(isLazy()){ loadLazy(); }
		if(aa653s instanceof EmptySet){
			  aa653s= new EntidadeMultitecDAO().getSetLazy(this, "aa653empresa", Aa653.class);
		} 
		return aa653s;
	}

	public void setAa653s(Set<Aa653> aa653s) {
		this.aa653s=aa653s;
	}

	/**
	 * Same steps as addToAa651s, applied to Aa653 children and the aa653s collection.
	 */
	public void addToAa653s(Aa653 aa653s){
		if(aa653s==null) return;
		if (isLazy()) loadLazy();
		if (this.aa653s==null) { this.aa653s=new PersistSet<Aa653>(Aa653.class); }
		if(this.aa653s instanceof EmptySet){
			if (inLoadLazy) {
				this.aa653s=new PersistSet<Aa653>(Aa653.class);
			} else {
				this.aa653s=new EntidadeMultitecDAO().getSetLazy(this, "aa653empresa", Aa653.class);
			} 
		}
		// Unlike the other two child types, Aa653 gets its parent through setAa65, even though its
		// join and DAO lookup use column aa653empresa.
		aa653s.setAa65(this);
		this.aa653s.add(aa653s);
	}

	/**
	 * Fills this record from one result row whose columns for this entity start at idx, so column
	 * idx+k feeds propriedades position k. With idx 10, for example, aa65codigo comes from column
	 * 12 and aa65nv from column 152. Fields are assigned directly, so nothing is reported and no
	 * lazy load runs. The three child sets are not touched and keep what they held, which is
	 * EmptySet on a new instance.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rsc, int idx) throws Exception {
		this.aa65id = rsc.getLong(idx + 0);
		this.aa65versao = rsc.getInteger(idx + 1);
		this.aa65codigo = rsc.getString(idx + 2);
		this.aa65na = rsc.getString(idx + 3);
		this.aa65rs = rsc.getString(idx + 4);
		this.aa65fantasia = rsc.getString(idx + 5);
		this.aa65pessoa = rsc.getInteger(idx + 6);
		this.aa65regtrib = rsc.getInteger(idx + 7);
		this.aa65crt = rsc.getInteger(idx + 8);
		this.aa65regimetrib = rsc.getInteger(idx + 9);
		this.aa65icmsfixo = rsc.getDecimal(idx + 10);
		// A null key column leaves the reference null. Otherwise a new related object is built
		// from only the id, with true as its second argument, and none of the related record's
		// other columns are read from this row. getLong is called twice on the same column.
		this.aa66ByAa65pais = (rsc.getLong(idx + 11) == null ? null : new Aa66(rsc.getLong(idx + 11), true));
		this.aa64 = (rsc.getLong(idx + 12) == null ? null : new Aa64(rsc.getLong(idx + 12), true));
		this.aa62ByAa65cep = (rsc.getLong(idx + 13) == null ? null : new Aa62(rsc.getLong(idx + 13), true));
		this.aa65endereco = rsc.getString(idx + 14);
		this.aa65complem = rsc.getString(idx + 15);
		this.aa65numero = rsc.getString(idx + 16);
		this.aa65bairro = rsc.getString(idx + 17);
		this.aa601ByAa65municipio = (rsc.getLong(idx + 18) == null ? null : new Aa601(rsc.getLong(idx + 18), true));
		this.aa65cp = rsc.getInteger(idx + 19);
		this.aa62ByAa65cepcp = (rsc.getLong(idx + 20) == null ? null : new Aa62(rsc.getLong(idx + 20), true));
		this.aa65email = rsc.getString(idx + 21);
		this.aa65site = rsc.getString(idx + 22);
		this.aa65dddfone = rsc.getString(idx + 23);
		this.aa65fone = rsc.getString(idx + 24);
		this.aa65contato = rsc.getString(idx + 25);
		this.aa65dddfax = rsc.getString(idx + 26);
		this.aa65fax = rsc.getString(idx + 27);
		this.aa65ti = rsc.getInteger(idx + 28);
		this.aa65ni = rsc.getString(idx + 29);
		this.aa65cei = rsc.getString(idx + 30);
		this.aa65ie = rsc.getString(idx + 31);
		this.aa65im = rsc.getString(idx + 32);
		this.aa65nit = rsc.getString(idx + 33);
		this.aa65suframa = rsc.getString(idx + 34);
		this.aa65caged = rsc.getString(idx + 35);
		this.aa65cnae = rsc.getString(idx + 36);
		this.aa65sfpti1 = rsc.getInteger(idx + 37);
		this.aa65rjcnumero = rsc.getString(idx + 38);
		this.aa65rjcdata = rsc.getDate(idx + 39);
		this.aa65nirenumero = rsc.getString(idx + 40);
		this.aa65niredata = rsc.getDate(idx + 41);
		this.aa65dtencativ = rsc.getDate(idx + 42);
		this.aa65dtac = rsc.getDate(idx + 43);
		this.aa65dtconv = rsc.getDate(idx + 44);
		this.aa65instit = rsc.getInteger(idx + 45);
		this.aa65ecd = rsc.getInteger(idx + 46);
		this.aa65certnfs = rsc.getString(idx + 47);
		this.aa65concla = rsc.getString(idx + 48);
		this.aa65ean = rsc.getString(idx + 49);
		this.aa65txsimples = rsc.getDecimal(idx + 50);
		this.aa65txsimplesnac = rsc.getDecimal(idx + 51);
		// Column aa65matriz always becomes a new Aa65 instance, even when it holds this record's
		// own id, so the reference is never this object.
		this.aa65 = (rsc.getLong(idx + 52) == null ? null : new Aa65(rsc.getLong(idx + 52), true));
		this.aa65pc5g = rsc.getInteger(idx + 53);
		this.aa65rnome = rsc.getString(idx + 54);
		this.aa66ByAa65rpais = (rsc.getLong(idx + 55) == null ? null : new Aa66(rsc.getLong(idx + 55), true));
		this.aa62ByAa65rcep = (rsc.getLong(idx + 56) == null ? null : new Aa62(rsc.getLong(idx + 56), true));
		this.aa65rendereco = rsc.getString(idx + 57);
		this.aa65rcomplem = rsc.getString(idx + 58);
		this.aa65rnumero = rsc.getString(idx + 59);
		this.aa65rbairro = rsc.getString(idx + 60);
		this.aa601ByAa65rmunicipio = (rsc.getLong(idx + 61) == null ? null : new Aa601(rsc.getLong(idx + 61), true));
		this.aa65rcp = rsc.getInteger(idx + 62);
		this.aa62ByAa65rcepcp = (rsc.getLong(idx + 63) == null ? null : new Aa62(rsc.getLong(idx + 63), true));
		this.aa65remail = rsc.getString(idx + 64);
		this.aa65rcnpj = rsc.getString(idx + 65);
		this.aa65rcpf = rsc.getString(idx + 66);
		this.aa65rdddfone = rsc.getString(idx + 67);
		this.aa65rfone = rsc.getString(idx + 68);
		this.aa65rdddfax = rsc.getString(idx + 69);
		this.aa65rfax = rsc.getString(idx + 70);
		this.aa65rqualifcod = rsc.getInteger(idx + 71);
		this.aa65rqualifdescr = rsc.getString(idx + 72);
		this.aa65assinatura1 = rsc.getString(idx + 73);
		this.aa65assinatura2 = rsc.getString(idx + 74);
		this.aa65assinatura3 = rsc.getString(idx + 75);
		this.aa65tipoativ = rsc.getInteger(idx + 76);
		this.aa65perfil = rsc.getString(idx + 77);
		this.aa65indnatpj = rsc.getInteger(idx + 78);
		this.aa65metaprop = rsc.getInteger(idx + 79);
		this.aa65tipocontrib = rsc.getInteger(idx + 80);
		this.aa65lucpresum = rsc.getInteger(idx + 81);
		this.aa65cnome = rsc.getString(idx + 82);
		this.aa66ByAa65cpais = (rsc.getLong(idx + 83) == null ? null : new Aa66(rsc.getLong(idx + 83), true));
		this.aa62ByAa65ccep = (rsc.getLong(idx + 84) == null ? null : new Aa62(rsc.getLong(idx + 84), true));
		this.aa65cendereco = rsc.getString(idx + 85);
		this.aa65ccomplem = rsc.getString(idx + 86);
		this.aa65cnumero = rsc.getString(idx + 87);
		this.aa65cbairro = rsc.getString(idx + 88);
		this.aa601ByAa65cmunicipio = (rsc.getLong(idx + 89) == null ? null : new Aa601(rsc.getLong(idx + 89), true));
		this.aa65ccp = rsc.getInteger(idx + 90);
		this.aa62ByAa65ccepcp = (rsc.getLong(idx + 91) == null ? null : new Aa62(rsc.getLong(idx + 91), true));
		this.aa65cemail = rsc.getString(idx + 92);
		this.aa65ccnpj = rsc.getString(idx + 93);
		this.aa65ccpf = rsc.getString(idx + 94);
		this.aa65ccrc = rsc.getString(idx + 95);
		// Position 96, column aa65ccrcuf, feeds the aa60 field. That is why this read sits between
		// aa65ccrc and aa65ccrcdtvalid.
		this.aa60 = (rsc.getLong(idx + 96) == null ? null : new Aa60(rsc.getLong(idx + 96), true));
		this.aa65ccrcdtvalid = rsc.getDate(idx + 97);
		this.aa65cdddfone = rsc.getString(idx + 98);
		this.aa65cfone = rsc.getString(idx + 99);
		this.aa65cdddfax = rsc.getString(idx + 100);
		this.aa65cfax = rsc.getString(idx + 101);
		this.aa65cqualifcod = rsc.getInteger(idx + 102);
		this.aa65cqualifdescr = rsc.getString(idx + 103);
		this.aa65anome = rsc.getString(idx + 104);
		this.aa66ByAa65apais = (rsc.getLong(idx + 105) == null ? null : new Aa66(rsc.getLong(idx + 105), true));
		this.aa62ByAa65acep = (rsc.getLong(idx + 106) == null ? null : new Aa62(rsc.getLong(idx + 106), true));
		this.aa65aendereco = rsc.getString(idx + 107);
		this.aa65acomplem = rsc.getString(idx + 108);
		this.aa65anumero = rsc.getString(idx + 109);
		this.aa65abairro = rsc.getString(idx + 110);
		this.aa601ByAa65amunicipio = (rsc.getLong(idx + 111) == null ? null : new Aa601(rsc.getLong(idx + 111), true));
		this.aa65acp = rsc.getInteger(idx + 112);
		this.aa62ByAa65acepcp = (rsc.getLong(idx + 113) == null ? null : new Aa62(rsc.getLong(idx + 113), true));
		this.aa65aemail = rsc.getString(idx + 114);
		this.aa65acnpj = rsc.getString(idx + 115);
		this.aa65acpf = rsc.getString(idx + 116);
		this.aa65adddfone = rsc.getString(idx + 117);
		this.aa65afone = rsc.getString(idx + 118);
		this.aa65adddfax = rsc.getString(idx + 119);
		this.aa65afax = rsc.getString(idx + 120);
		this.aa65esocial = rsc.getInteger(idx + 121);
		this.aa65dtenvinicial = rsc.getDate(idx + 122);
		this.aa65coop = rsc.getInteger(idx + 123);
		this.aa65constr = rsc.getInteger(idx + 124);
		this.aa65classtrib = rsc.getString(idx + 125);
		this.aa65natjurid = rsc.getString(idx + 126);
		this.aa65desfolha = rsc.getInteger(idx + 127);
		this.aa65regeletron = rsc.getInteger(idx + 128);
		this.aa65aprendiz = rsc.getInteger(idx + 129);
		this.aa65contrapr = rsc.getInteger(idx + 130);
		this.aa65sitpj = rsc.getInteger(idx + 131);
		this.aa65regponto = rsc.getInteger(idx + 132);
		this.aa65pcd = rsc.getInteger(idx + 133);
		this.aa65certesocial = rsc.getString(idx + 134);
		this.aa65planta = rsc.getString(idx + 135);
		this.aa65largura = rsc.getInteger(idx + 136);
		this.aa65altura = rsc.getInteger(idx + 137);
		this.aa65esdti = rsc.getDate(idx + 138);
		this.aa65redti = rsc.getDate(idx + 139);
		this.aa65di = rsc.getDate(idx + 140);
		this.aa65du = rsc.getString(idx + 141);
		this.aa65nv = rsc.getInteger(idx + 142);
		
		// Custom fields follow the 143 fixed columns. The x-th custom field is read untyped from
		// idx+143+x and stored by name, with false as the last argument. With idx 0 and two custom
		// fields, they come from columns 143 and 144. The order must match the getCustomFields
		// list that ormGetValores uses to write them.
		PropriedadeCustom[] lista = super.getCustomFields(getClass());
		if (lista != null) {
			for (int x = 0; x < lista.length; x++) {
				super.setCustomFieldValue(lista[x].getNome(), rsc.getObject(idx + 143 + x, MultiSQLType.NO_TYPED), false);
			}
		}
		
	}

	/**
	 * Turns a record holding only its id into the full row. It asks EntidadeMultitecDAO for a
	 * fresh instance of the same runtime class by getValorId(), copies it in with ormDuplicarLazy,
	 * then clears isLazy. Most getters and setters, the addTo methods, equals, hashCode and
	 * toString call it while isLazy() is true. Any failure, including a DAO exception, reaches
	 * them as an unchecked MultitecRuntimeException.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec clone = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (clone == null) {
				// The not-found exception is thrown inside the try, so the catch below wraps it.
				// Callers get the general load message, with the not-found message naming class
				// and id as its cause.
				throw new MultitecRuntimeException("Registro Lazy não "
						+ "localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			} else {
				// The copy runs first and the flag is cleared after. ormDuplicarLazy assigns
				// fields directly and never calls a getter of this record, so it cannot recurse
				// into loadLazy while isLazy is still true. If the copy throws, isLazy stays true
				// and the next access tries again.
				ormDuplicarLazy(clone);
				isLazy = false;
			}
		} catch (Exception erro) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", erro);
		}
	}

	/**
	 * Copies every mapped field and the three child-set references from origin, which must be an
	 * Aa65 or a ClassCastException follows. References are shared, not copied, so both records end
	 * up using the same related objects, Date instances and child sets. The assignments bypass the
	 * setters, so no change numbers are reported, and the id itself is overwritten with origin's.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec origem) {
		Aa65 clone = (Aa65) origem;
		this.aa65id = clone.aa65id;
		this.aa65versao = clone.aa65versao;
		this.aa65codigo = clone.aa65codigo;
		this.aa65na = clone.aa65na;
		this.aa65rs = clone.aa65rs;
		this.aa65fantasia = clone.aa65fantasia;
		this.aa65pessoa = clone.aa65pessoa;
		this.aa65regtrib = clone.aa65regtrib;
		this.aa65crt = clone.aa65crt;
		this.aa65regimetrib = clone.aa65regimetrib;
		this.aa65icmsfixo = clone.aa65icmsfixo;
		this.aa66ByAa65pais = clone.aa66ByAa65pais;
		this.aa64 = clone.aa64;
		this.aa62ByAa65cep = clone.aa62ByAa65cep;
		this.aa65endereco = clone.aa65endereco;
		this.aa65complem = clone.aa65complem;
		this.aa65numero = clone.aa65numero;
		this.aa65bairro = clone.aa65bairro;
		this.aa601ByAa65municipio = clone.aa601ByAa65municipio;
		this.aa65cp = clone.aa65cp;
		this.aa62ByAa65cepcp = clone.aa62ByAa65cepcp;
		this.aa65email = clone.aa65email;
		this.aa65site = clone.aa65site;
		this.aa65dddfone = clone.aa65dddfone;
		this.aa65fone = clone.aa65fone;
		this.aa65contato = clone.aa65contato;
		this.aa65dddfax = clone.aa65dddfax;
		this.aa65fax = clone.aa65fax;
		this.aa65ti = clone.aa65ti;
		this.aa65ni = clone.aa65ni;
		this.aa65cei = clone.aa65cei;
		this.aa65ie = clone.aa65ie;
		this.aa65im = clone.aa65im;
		this.aa65nit = clone.aa65nit;
		this.aa65suframa = clone.aa65suframa;
		this.aa65caged = clone.aa65caged;
		this.aa65cnae = clone.aa65cnae;
		this.aa65sfpti1 = clone.aa65sfpti1;
		this.aa65rjcnumero = clone.aa65rjcnumero;
		this.aa65rjcdata = clone.aa65rjcdata;
		this.aa65nirenumero = clone.aa65nirenumero;
		this.aa65niredata = clone.aa65niredata;
		this.aa65dtencativ = clone.aa65dtencativ;
		this.aa65dtac = clone.aa65dtac;
		this.aa65dtconv = clone.aa65dtconv;
		this.aa65instit = clone.aa65instit;
		this.aa65ecd = clone.aa65ecd;
		this.aa65certnfs = clone.aa65certnfs;
		this.aa65concla = clone.aa65concla;
		this.aa65ean = clone.aa65ean;
		this.aa65txsimples = clone.aa65txsimples;
		this.aa65txsimplesnac = clone.aa65txsimplesnac;
		this.aa65 = clone.aa65;
		this.aa65pc5g = clone.aa65pc5g;
		this.aa65rnome = clone.aa65rnome;
		this.aa66ByAa65rpais = clone.aa66ByAa65rpais;
		this.aa62ByAa65rcep = clone.aa62ByAa65rcep;
		this.aa65rendereco = clone.aa65rendereco;
		this.aa65rcomplem = clone.aa65rcomplem;
		this.aa65rnumero = clone.aa65rnumero;
		this.aa65rbairro = clone.aa65rbairro;
		this.aa601ByAa65rmunicipio = clone.aa601ByAa65rmunicipio;
		this.aa65rcp = clone.aa65rcp;
		this.aa62ByAa65rcepcp = clone.aa62ByAa65rcepcp;
		this.aa65remail = clone.aa65remail;
		this.aa65rcnpj = clone.aa65rcnpj;
		this.aa65rcpf = clone.aa65rcpf;
		this.aa65rdddfone = clone.aa65rdddfone;
		this.aa65rfone = clone.aa65rfone;
		this.aa65rdddfax = clone.aa65rdddfax;
		this.aa65rfax = clone.aa65rfax;
		this.aa65rqualifcod = clone.aa65rqualifcod;
		this.aa65rqualifdescr = clone.aa65rqualifdescr;
		this.aa65assinatura1 = clone.aa65assinatura1;
		this.aa65assinatura2 = clone.aa65assinatura2;
		this.aa65assinatura3 = clone.aa65assinatura3;
		this.aa65tipoativ = clone.aa65tipoativ;
		this.aa65perfil = clone.aa65perfil;
		this.aa65indnatpj = clone.aa65indnatpj;
		this.aa65metaprop = clone.aa65metaprop;
		this.aa65tipocontrib = clone.aa65tipocontrib;
		this.aa65lucpresum = clone.aa65lucpresum;
		this.aa65cnome = clone.aa65cnome;
		this.aa66ByAa65cpais = clone.aa66ByAa65cpais;
		this.aa62ByAa65ccep = clone.aa62ByAa65ccep;
		this.aa65cendereco = clone.aa65cendereco;
		this.aa65ccomplem = clone.aa65ccomplem;
		this.aa65cnumero = clone.aa65cnumero;
		this.aa65cbairro = clone.aa65cbairro;
		this.aa601ByAa65cmunicipio = clone.aa601ByAa65cmunicipio;
		this.aa65ccp = clone.aa65ccp;
		this.aa62ByAa65ccepcp = clone.aa62ByAa65ccepcp;
		this.aa65cemail = clone.aa65cemail;
		this.aa65ccnpj = clone.aa65ccnpj;
		this.aa65ccpf = clone.aa65ccpf;
		this.aa65ccrc = clone.aa65ccrc;
		this.aa60 = clone.aa60;
		this.aa65ccrcdtvalid = clone.aa65ccrcdtvalid;
		this.aa65cdddfone = clone.aa65cdddfone;
		this.aa65cfone = clone.aa65cfone;
		this.aa65cdddfax = clone.aa65cdddfax;
		this.aa65cfax = clone.aa65cfax;
		this.aa65cqualifcod = clone.aa65cqualifcod;
		this.aa65cqualifdescr = clone.aa65cqualifdescr;
		this.aa65anome = clone.aa65anome;
		this.aa66ByAa65apais = clone.aa66ByAa65apais;
		this.aa62ByAa65acep = clone.aa62ByAa65acep;
		this.aa65aendereco = clone.aa65aendereco;
		this.aa65acomplem = clone.aa65acomplem;
		this.aa65anumero = clone.aa65anumero;
		this.aa65abairro = clone.aa65abairro;
		this.aa601ByAa65amunicipio = clone.aa601ByAa65amunicipio;
		this.aa65acp = clone.aa65acp;
		this.aa62ByAa65acepcp = clone.aa62ByAa65acepcp;
		this.aa65aemail = clone.aa65aemail;
		this.aa65acnpj = clone.aa65acnpj;
		this.aa65acpf = clone.aa65acpf;
		this.aa65adddfone = clone.aa65adddfone;
		this.aa65afone = clone.aa65afone;
		this.aa65adddfax = clone.aa65adddfax;
		this.aa65afax = clone.aa65afax;
		this.aa65esocial = clone.aa65esocial;
		this.aa65dtenvinicial = clone.aa65dtenvinicial;
		this.aa65coop = clone.aa65coop;
		this.aa65constr = clone.aa65constr;
		this.aa65classtrib = clone.aa65classtrib;
		this.aa65natjurid = clone.aa65natjurid;
		this.aa65desfolha = clone.aa65desfolha;
		this.aa65regeletron = clone.aa65regeletron;
		this.aa65aprendiz = clone.aa65aprendiz;
		this.aa65contrapr = clone.aa65contrapr;
		this.aa65sitpj = clone.aa65sitpj;
		this.aa65regponto = clone.aa65regponto;
		this.aa65pcd = clone.aa65pcd;
		this.aa65certesocial = clone.aa65certesocial;
		this.aa65planta = clone.aa65planta;
		this.aa65largura = clone.aa65largura;
		this.aa65altura = clone.aa65altura;
		this.aa65esdti = clone.aa65esdti;
		this.aa65redti = clone.aa65redti;
		this.aa65di = clone.aa65di;
		this.aa65du = clone.aa65du;
		this.aa65nv = clone.aa65nv;
		this.aa651s = clone.aa651s;
		this.aa652s = clone.aa652s;
		this.aa653s = clone.aa653s;
		
		// Custom field values are copied by name from origin's getCustomFieldValue, in
		// getCustomFields order, with false as the last argument just as in ormQueryCreate.
		PropriedadeCustom[] lista = super.getCustomFields(getClass());
		if (lista != null) {
			for (int x = 0; x < lista.length; x++) {
				super.setCustomFieldValue(lista[x].getNome(), 
						clone.getCustomFieldValue(lista[x].getNome()), false);
			}
		}
		
	}
	
	/**
	 * The body is empty, so this method accepts every record and never throws
	 * ValidacaoCadastroException.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	/**
	 * Builds the value array for writing the row, in propriedades order. It reads through the
	 * getters, so a lazy record is loaded first. Related objects become their getValorId() or
	 * null, java.util.Date values become java.sql.Date, and Decimal, Integer and String values
	 * pass through as stored. The length comes from ormGetPropriedades, so with no custom fields
	 * it is exactly 143.
	 */
	@Override
	public Object[] ormGetValores() {
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = this.getAa65id();
		valores[1] = this.getAa65versao();
		valores[2] = this.getAa65codigo();
		valores[3] = this.getAa65na();
		valores[4] = this.getAa65rs();
		valores[5] = this.getAa65fantasia();
		valores[6] = this.getAa65pessoa();
		valores[7] = this.getAa65regtrib();
		valores[8] = this.getAa65crt();
		valores[9] = this.getAa65regimetrib();
		valores[10] = this.getAa65icmsfixo();
		// Each foreign-key getter is called twice, once for the null test and once to read the id.
		// After the first lazy load, both calls return the same field.
		valores[11] = (this.getAa66ByAa65pais() == null ? null : this.getAa66ByAa65pais().getValorId());
		valores[12] = (this.getAa64() == null ? null : this.getAa64().getValorId());
		valores[13] = (this.getAa62ByAa65cep() == null ? null : this.getAa62ByAa65cep().getValorId());
		valores[14] = this.getAa65endereco();
		valores[15] = this.getAa65complem();
		valores[16] = this.getAa65numero();
		valores[17] = this.getAa65bairro();
		valores[18] = (this.getAa601ByAa65municipio() == null ? null : this.getAa601ByAa65municipio().getValorId());
		valores[19] = this.getAa65cp();
		valores[20] = (this.getAa62ByAa65cepcp() == null ? null : this.getAa62ByAa65cepcp().getValorId());
		valores[21] = this.getAa65email();
		valores[22] = this.getAa65site();
		valores[23] = this.getAa65dddfone();
		valores[24] = this.getAa65fone();
		valores[25] = this.getAa65contato();
		valores[26] = this.getAa65dddfax();
		valores[27] = this.getAa65fax();
		valores[28] = this.getAa65ti();
		valores[29] = this.getAa65ni();
		valores[30] = this.getAa65cei();
		valores[31] = this.getAa65ie();
		valores[32] = this.getAa65im();
		valores[33] = this.getAa65nit();
		valores[34] = this.getAa65suframa();
		valores[35] = this.getAa65caged();
		valores[36] = this.getAa65cnae();
		valores[37] = this.getAa65sfpti1();
		valores[38] = this.getAa65rjcnumero();
		// The java.sql.Date keeps the millisecond count from getTime(). A null date stays null
		// instead of failing.
		valores[39] = (this.getAa65rjcdata() == null ? null : new java.sql.Date(this.getAa65rjcdata().getTime()));
		valores[40] = this.getAa65nirenumero();
		valores[41] = (this.getAa65niredata() == null ? null : new java.sql.Date(this.getAa65niredata().getTime()));
		valores[42] = (this.getAa65dtencativ() == null ? null : new java.sql.Date(this.getAa65dtencativ().getTime()));
		valores[43] = (this.getAa65dtac() == null ? null : new java.sql.Date(this.getAa65dtac().getTime()));
		valores[44] = (this.getAa65dtconv() == null ? null : new java.sql.Date(this.getAa65dtconv().getTime()));
		valores[45] = this.getAa65instit();
		valores[46] = this.getAa65ecd();
		valores[47] = this.getAa65certnfs();
		valores[48] = this.getAa65concla();
		valores[49] = this.getAa65ean();
		valores[50] = this.getAa65txsimples();
		valores[51] = this.getAa65txsimplesnac();
		valores[52] = (this.getAa65() == null ? null : this.getAa65().getValorId());
		valores[53] = this.getAa65pc5g();
		valores[54] = this.getAa65rnome();
		valores[55] = (this.getAa66ByAa65rpais() == null ? null : this.getAa66ByAa65rpais().getValorId());
		valores[56] = (this.getAa62ByAa65rcep() == null ? null : this.getAa62ByAa65rcep().getValorId());
		valores[57] = this.getAa65rendereco();
		valores[58] = this.getAa65rcomplem();
		valores[59] = this.getAa65rnumero();
		valores[60] = this.getAa65rbairro();
		valores[61] = (this.getAa601ByAa65rmunicipio() == null ? null : this.getAa601ByAa65rmunicipio().getValorId());
		valores[62] = this.getAa65rcp();
		valores[63] = (this.getAa62ByAa65rcepcp() == null ? null : this.getAa62ByAa65rcepcp().getValorId());
		valores[64] = this.getAa65remail();
		valores[65] = this.getAa65rcnpj();
		valores[66] = this.getAa65rcpf();
		valores[67] = this.getAa65rdddfone();
		valores[68] = this.getAa65rfone();
		valores[69] = this.getAa65rdddfax();
		valores[70] = this.getAa65rfax();
		valores[71] = this.getAa65rqualifcod();
		valores[72] = this.getAa65rqualifdescr();
		valores[73] = this.getAa65assinatura1();
		valores[74] = this.getAa65assinatura2();
		valores[75] = this.getAa65assinatura3();
		valores[76] = this.getAa65tipoativ();
		valores[77] = this.getAa65perfil();
		valores[78] = this.getAa65indnatpj();
		valores[79] = this.getAa65metaprop();
		valores[80] = this.getAa65tipocontrib();
		valores[81] = this.getAa65lucpresum();
		valores[82] = this.getAa65cnome();
		valores[83] = (this.getAa66ByAa65cpais() == null ? null : this.getAa66ByAa65cpais().getValorId());
		valores[84] = (this.getAa62ByAa65ccep() == null ? null : this.getAa62ByAa65ccep().getValorId());
		valores[85] = this.getAa65cendereco();
		valores[86] = this.getAa65ccomplem();
		valores[87] = this.getAa65cnumero();
		valores[88] = this.getAa65cbairro();
		valores[89] = (this.getAa601ByAa65cmunicipio() == null ? null : this.getAa601ByAa65cmunicipio().getValorId());
		valores[90] = this.getAa65ccp();
		valores[91] = (this.getAa62ByAa65ccepcp() == null ? null : this.getAa62ByAa65ccepcp().getValorId());
		valores[92] = this.getAa65cemail();
		valores[93] = this.getAa65ccnpj();
		valores[94] = this.getAa65ccpf();
		valores[95] = this.getAa65ccrc();
		valores[96] = (this.getAa60() == null ? null : this.getAa60().getValorId());
		valores[97] = (this.getAa65ccrcdtvalid() == null ? null : new java.sql.Date(this.getAa65ccrcdtvalid().getTime()));
		valores[98] = this.getAa65cdddfone();
		valores[99] = this.getAa65cfone();
		valores[100] = this.getAa65cdddfax();
		valores[101] = this.getAa65cfax();
		valores[102] = this.getAa65cqualifcod();
		valores[103] = this.getAa65cqualifdescr();
		valores[104] = this.getAa65anome();
		valores[105] = (this.getAa66ByAa65apais() == null ? null : this.getAa66ByAa65apais().getValorId());
		valores[106] = (this.getAa62ByAa65acep() == null ? null : this.getAa62ByAa65acep().getValorId());
		valores[107] = this.getAa65aendereco();
		valores[108] = this.getAa65acomplem();
		valores[109] = this.getAa65anumero();
		valores[110] = this.getAa65abairro();
		valores[111] = (this.getAa601ByAa65amunicipio() == null ? null : this.getAa601ByAa65amunicipio().getValorId());
		valores[112] = this.getAa65acp();
		valores[113] = (this.getAa62ByAa65acepcp() == null ? null : this.getAa62ByAa65acepcp().getValorId());
		valores[114] = this.getAa65aemail();
		valores[115] = this.getAa65acnpj();
		valores[116] = this.getAa65acpf();
		valores[117] = this.getAa65adddfone();
		valores[118] = this.getAa65afone();
		valores[119] = this.getAa65adddfax();
		valores[120] = this.getAa65afax();
		valores[121] = this.getAa65esocial();
		valores[122] = (this.getAa65dtenvinicial() == null ? null : new java.sql.Date(this.getAa65dtenvinicial().getTime()));
		valores[123] = this.getAa65coop();
		valores[124] = this.getAa65constr();
		valores[125] = this.getAa65classtrib();
		valores[126] = this.getAa65natjurid();
		valores[127] = this.getAa65desfolha();
		valores[128] = this.getAa65regeletron();
		valores[129] = this.getAa65aprendiz();
		valores[130] = this.getAa65contrapr();
		valores[131] = this.getAa65sitpj();
		valores[132] = this.getAa65regponto();
		valores[133] = this.getAa65pcd();
		valores[134] = this.getAa65certesocial();
		valores[135] = this.getAa65planta();
		valores[136] = this.getAa65largura();
		valores[137] = this.getAa65altura();
		valores[138] = (this.getAa65esdti() == null ? null : new java.sql.Date(this.getAa65esdti().getTime()));
		valores[139] = (this.getAa65redti() == null ? null : new java.sql.Date(this.getAa65redti().getTime()));
		valores[140] = (this.getAa65di() == null ? null : new java.sql.Date(this.getAa65di().getTime()));
		valores[141] = this.getAa65du();
		valores[142] = this.getAa65nv();

		PropriedadeCustom[] lista = super.getCustomFields(getClass());
		if (lista != null) {
			for (int x = 0; x < lista.length; x++) {
				// Custom values fill positions 143 upward in getCustomFields order, the same order
				// ormQueryCreate reads them in, so the second custom field lands at 144.
				valores[143 + x] = super.getCustomFieldValue(lista[x].getNome());
			}
		}
		
		return valores;
	}

	/**
	 * Key column name, the same string as propriedades position 0.
	 */
	@Override
	public String getCampoId() {
		return "aa65id";
	}

	/**
	 * Returns the raw field and never triggers loadLazy. loadLazy and the new-record check in
	 * every setter depend on that.
	 */
	@Override
	public Long getValorId() {
		return aa65id;
	}

	/**
	 * Sets the key without a lazy load or a change report, like setAa65id. Once the key is
	 * non-null, the setters start calling informeAlteracao.
	 */
	@Override
	public void ormSetValorId(Long id) {
		this.aa65id = id;
	}

	/**
	 * Must match propriedades position 1, which is the field ormGetValorVersao reads.
	 */
	@Override
	public String ormGetCampoVersao() {
		return "aa65versao";
	}

	/**
	 * Goes through setAa65versao, so it loads the lazy row and, on a record with an id, reports
	 * change number 2 when the version differs. The int is autoboxed to Integer.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		setAa65versao(versao);
	}

	/**
	 * Reads the field directly, with no lazy load and no null check. On a record not yet loaded it
	 * returns the constructor's 1 rather than a stored value, and a null version throws
	 * NullPointerException during unboxing.
	 */
	@Override
	public int ormGetValorVersao() {
		return aa65versao;
	}

	/**
	 * Returns the base array when the class has no custom fields, and otherwise passes it to
	 * criaPropriedadesAgrupadas. ormGetValores sizes its result from this method. With custom
	 * fields, the returned array must therefore be long enough for the slots from 143 up that
	 * ormGetValores fills.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	/**
	 * The id is at offset 0 of this entity's columns, which matches ormQueryCreate reading aa65id
	 * from idx + 0. So the result equals indexPrincipal; a block starting at 7 yields 7.
	 */
	@Override
	public int ormGetIndexId(int indexPrincipal) {
		return 0 + indexPrincipal;
	}

	/**
	 * Builds 22 join descriptors. 19 are for foreign-key fields, each giving the field name as the
	 * join name, an instance of the related class, this table's column, the other table's id
	 * column and the setter found by reflection. The other 3 are for the child sets, marked
	 * cascade and registering the addTo methods. getMethod needs the exact parameter type, so
	 * renaming a setter or changing its Base parameter type breaks this at first use.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> rels = new ArrayList<Relacionamento>(22);
		Relacionamento rel = null;
		try {
			rel = new Relacionamento();

			// Each foreign-key join pairs a column of this record (colunaObjeto) with the related
			// record's id column (colunaParametro). It also records the setter, looked up by its
			// Base parameter type, that receives the related object; here aa65pais matches aa66id.
			rel = new Relacionamento();
			rel.setJoinName("aa66ByAa65pais");
			rel.setEntidadeDoParametro(new Aa66());
			rel.setColunaObjeto("aa65pais");
			rel.setColunaParametro("aa66id");
			rel.setMetodo(this.getClass().getMethod("setAa66ByAa65pais",Aa66Base.class));
			rels.add(rel);
	
			rel = new Relacionamento();
			rel.setJoinName("aa64");
			rel.setEntidadeDoParametro(new Aa64());
			rel.setColunaObjeto("aa65regiao");
			rel.setColunaParametro("aa64id");
			rel.setMetodo(this.getClass().getMethod("setAa64",Aa64Base.class));
			rels.add(rel);
	
			rel = new Relacionamento();
			rel.setJoinName("aa62ByAa65cep");
			rel.setEntidadeDoParametro(new Aa62());
			rel.setColunaObjeto("aa65cep");
			rel.setColunaParametro("aa62id");
			rel.setMetodo(this.getClass().getMethod("setAa62ByAa65cep",Aa62Base.class));
			rels.add(rel);
	
			rel = new Relacionamento();
			rel.setJoinName("aa601ByAa65municipio");
			rel.setEntidadeDoParametro(new Aa601());
			rel.setColunaObjeto("aa65municipio");
			rel.setColunaParametro("aa601id");
			rel.setMetodo(this.getClass().getMethod("setAa601ByAa65municipio",Aa601Base.class));
			rels.add(rel);
	
			rel = new Relacionamento();
			rel.setJoinName("aa62ByAa65cepcp");
			rel.setEntidadeDoParametro(new Aa62());
			rel.setColunaObjeto("aa65cepcp");
			rel.setColunaParametro("aa62id");
			rel.setMetodo(this.getClass().getMethod("setAa62ByAa65cepcp",Aa62Base.class));
			rels.add(rel);
	
			// Self join: aa65matriz matches aa65id of another record of this type, which is
			// delivered through setAa65.
			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			rel.setColunaObjeto("aa65matriz");
			rel.setColunaParametro("aa65id");
			rel.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			rels.add(rel);
	
			rel = new Relacionamento();
			rel.setJoinName("aa66ByAa65rpais");
			rel.setEntidadeDoParametro(new Aa66());
			rel.setColunaObjeto("aa65rpais");
			rel.setColunaParametro("aa66id");
			rel.setMetodo(this.getClass().getMethod("setAa66ByAa65rpais",Aa66Base.class));
			rels.add(rel);
	
			rel = new Relacionamento();
			rel.setJoinName("aa62ByAa65rcep");
			rel.setEntidadeDoParametro(new Aa62());
			rel.setColunaObjeto("aa65rcep");
			rel.setColunaParametro("aa62id");
			rel.setMetodo(this.getClass().getMethod("setAa62ByAa65rcep",Aa62Base.class));
			rels.add(rel);
	
			rel = new Relacionamento();
			rel.setJoinName("aa601ByAa65rmunicipio");
			rel.setEntidadeDoParametro(new Aa601());
			rel.setColunaObjeto("aa65rmunicipio");
			rel.setColunaParametro("aa601id");
			rel.setMetodo(this.getClass().getMethod("setAa601ByAa65rmunicipio",Aa601Base.class));
			rels.add(rel);
	
			rel = new Relacionamento();
			rel.setJoinName("aa62ByAa65rcepcp");
			rel.setEntidadeDoParametro(new Aa62());
			rel.setColunaObjeto("aa65rcepcp");
			rel.setColunaParametro("aa62id");
			rel.setMetodo(this.getClass().getMethod("setAa62ByAa65rcepcp",Aa62Base.class));
			rels.add(rel);
	
			rel = new Relacionamento();
			rel.setJoinName("aa66ByAa65cpais");
			rel.setEntidadeDoParametro(new Aa66());
			rel.setColunaObjeto("aa65cpais");
			rel.setColunaParametro("aa66id");
			rel.setMetodo(this.getClass().getMethod("setAa66ByAa65cpais",Aa66Base.class));
			rels.add(rel);
	
			rel = new Relacionamento();
			rel.setJoinName("aa62ByAa65ccep");
			rel.setEntidadeDoParametro(new Aa62());
			rel.setColunaObjeto("aa65ccep");
			rel.setColunaParametro("aa62id");
			rel.setMetodo(this.getClass().getMethod("setAa62ByAa65ccep",Aa62Base.class));
			rels.add(rel);
	
			rel = new Relacionamento();
			rel.setJoinName("aa601ByAa65cmunicipio");
			rel.setEntidadeDoParametro(new Aa601());
			rel.setColunaObjeto("aa65cmunicipio");
			rel.setColunaParametro("aa601id");
			rel.setMetodo(this.getClass().getMethod("setAa601ByAa65cmunicipio",Aa601Base.class));
			rels.add(rel);
	
			rel = new Relacionamento();
			rel.setJoinName("aa62ByAa65ccepcp");
			rel.setEntidadeDoParametro(new Aa62());
			rel.setColunaObjeto("aa65ccepcp");
			rel.setColunaParametro("aa62id");
			rel.setMetodo(this.getClass().getMethod("setAa62ByAa65ccepcp",Aa62Base.class));
			rels.add(rel);
	
			// Column aa65ccrcuf matches aa60id and is delivered through setAa60, even though the
			// join is named aa60.
			rel = new Relacionamento();
			rel.setJoinName("aa60");
			rel.setEntidadeDoParametro(new Aa60());
			rel.setColunaObjeto("aa65ccrcuf");
			rel.setColunaParametro("aa60id");
			rel.setMetodo(this.getClass().getMethod("setAa60",Aa60Base.class));
			rels.add(rel);
	
			rel = new Relacionamento();
			rel.setJoinName("aa66ByAa65apais");
			rel.setEntidadeDoParametro(new Aa66());
			rel.setColunaObjeto("aa65apais");
			rel.setColunaParametro("aa66id");
			rel.setMetodo(this.getClass().getMethod("setAa66ByAa65apais",Aa66Base.class));
			rels.add(rel);
	
			rel = new Relacionamento();
			rel.setJoinName("aa62ByAa65acep");
			rel.setEntidadeDoParametro(new Aa62());
			rel.setColunaObjeto("aa65acep");
			rel.setColunaParametro("aa62id");
			rel.setMetodo(this.getClass().getMethod("setAa62ByAa65acep",Aa62Base.class));
			rels.add(rel);
	
			rel = new Relacionamento();
			rel.setJoinName("aa601ByAa65amunicipio");
			rel.setEntidadeDoParametro(new Aa601());
			rel.setColunaObjeto("aa65amunicipio");
			rel.setColunaParametro("aa601id");
			rel.setMetodo(this.getClass().getMethod("setAa601ByAa65amunicipio",Aa601Base.class));
			rels.add(rel);
	
			rel = new Relacionamento();
			rel.setJoinName("aa62ByAa65acepcp");
			rel.setEntidadeDoParametro(new Aa62());
			rel.setColunaObjeto("aa65acepcp");
			rel.setColunaParametro("aa62id");
			rel.setMetodo(this.getClass().getMethod("setAa62ByAa65acepcp",Aa62Base.class));
			rels.add(rel);
	
			// Child-set joins run the other way. This record's aa65id is matched against the
			// child's aa651empresa, and the join is marked cascade. The registered method is
			// addToAa651s, looked up with the runtime class of the sample child.
			rel = new Relacionamento();
			rel.setJoinName("aa651s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Aa651());
			rel.setColunaObjeto("aa65id");
			rel.setColunaParametro("aa651empresa");
			rel.setMetodo(this.getClass().getMethod("addToAa651s", 
					rel.getEntidadeDoParametro().getClass()));
			rels.add(rel);
	
			rel = new Relacionamento();
			rel.setJoinName("aa652s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Aa652());
			rel.setColunaObjeto("aa65id");
			rel.setColunaParametro("aa652empresa");
			rel.setMetodo(this.getClass().getMethod("addToAa652s", 
					rel.getEntidadeDoParametro().getClass()));
			rels.add(rel);
	
			rel = new Relacionamento();
			rel.setJoinName("aa653s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Aa653());
			rel.setColunaObjeto("aa65id");
			rel.setColunaParametro("aa653empresa");
			rel.setMetodo(this.getClass().getMethod("addToAa653s", 
					rel.getEntidadeDoParametro().getClass()));
			rels.add(rel);
		} catch (Exception erro) {
			// Any reflection failure, such as a missing setter, becomes an unchecked
			// RuntimeException with its cause kept, so callers need no throws clause. joins stays
			// null, and the next call tries to build again.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", erro);
		}

		// The list is wrapped as unmodifiable because it is cached in joins and handed to every
		// caller.
		return Collections.unmodifiableList(rels);
	}

	/**
	 * Builds the list on the first call and returns the cached unmodifiable list after that. A
	 * caller that needs to change it must copy it first.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * Returns the child collections that have been made real, skipping any still holding the
	 * EmptySet marker. Children never touched are therefore neither loaded nor included. The
	 * fields are read directly with no loadLazy, so a lazy record contributes nothing. A set
	 * replaced by null through a setter is not an EmptySet and is added as a null entry.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> dependentes = new ArrayList<Collection>();
		if (!(aa651s instanceof EmptySet)) {
			dependentes.add(aa651s);
		}
		if (!(aa652s instanceof EmptySet)) {
			dependentes.add(aa652s);
		}
		if (!(aa653s instanceof EmptySet)) {
			dependentes.add(aa653s);
		}
		return dependentes;
	}

	/**
	 * Scans the cached joins and compares names without regard to case, so "AA62BYAA65CEP" finds
	 * the aa62ByAa65cep join. It returns null when nothing matches, including for a null name,
	 * because equalsIgnoreCase(null) is false.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento join : joins) {
			if (join.getJoinName().equalsIgnoreCase(nomeJoin)) {
				return join;
			}
		}
		return null;
	}

	/**
	 * Returns a new modifiable list on each call, holding the joins whose cascade flag is set. The
	 * three child-set joins set that flag explicitly. The 19 foreign-key joins never call
	 * setCascadeJoin and keep whatever Relacionamento starts with.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for (Relacionamento join : joins) {
			if (join.isCascadeJoin()) {
				cascades.add(join);
			}
		}
		return cascades;
	}

	/**
	 * Equality rests on aa65codigo alone. After the lazy load and the checks for same reference,
	 * null and exact runtime class, two records are equal when both codes are null or are equal
	 * strings. Id, version and every other column are ignored. So two rows with different ids but
	 * the same code compare equal, and a new record with no id can equal a saved one.
	 */
	@Override
	public boolean equals(final Object outro) {
		if(isLazy()){ loadLazy(); }
		if (this == outro) {
			return true;
		}
		if (null == outro) {
			return false;
		}
		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// plain Aa65 with the same code. It also makes the cast below succeed whenever this record
		// is an Aa65.
		if (getClass() != outro.getClass()) {
			return false;
		}
		final Aa65 empresa = (Aa65) outro;
		// The other record's code comes through getAa65codigo, which loads that record if it is
		// lazy. This record reads its own field directly, after its loadLazy above.
		if(this.aa65codigo == null ) {
			if (empresa.getAa65codigo() != null) {
				return false;
			}
		} else if (!this.aa65codigo.equals(empresa.getAa65codigo())) {
			return false;
		}

		return true;
	}

	/**
	 * Hashes only aa65codigo, to match equals. The text, or "" when it is null, goes through
	 * String.hashCode, so the code "A" gives 65 and a null or empty code gives 0. Loading the lazy
	 * row first makes an id-only record hash the same as it will after loading.
	 */
	@Override
	public int hashCode() {
		if (isLazy()) { loadLazy(); }
		final StringBuffer hashCode = new StringBuffer("");
		hashCode.append(this.aa65codigo == null ? ""
				: this.aa65codigo);

		return (hashCode.toString()).hashCode();
	}

	/**
	 * Builds name=value pairs joined by ";" over the 143 base columns only, taking the values from
	 * ormGetValores. References therefore show as ids, dates as java.sql.Date text and nulls as
	 * null, and custom fields are left out even though ormGetValores includes them. The output
	 * starts like aa65id=7;aa65versao=1;aa65codigo=null.
	 */
	@Override
	public String toString() {
		if (isLazy()) { loadLazy(); }
		int x = 0;
		Object[] valores = this.ormGetValores();
		StringBuilder consulta = new StringBuilder();
		for (PropriedadeVO prop : propriedades) {
			if (x != 0) {
				consulta.append(";");
			}
			consulta.append(prop.getNome())
					.append("=").append(valores[x]);
			x++;
		}
		return consulta.toString();
	}
}
