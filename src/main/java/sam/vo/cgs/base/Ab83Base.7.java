package sam.vo.cgs.base;
import java.util.Date;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.vo.cadastro.Aa19;
import sam.vo.cadastro.Aa44;
import sam.vo.cadastro.Aa45;
import sam.vo.cadastro.Aa46;
import sam.vo.cadastro.Aa47;
import sam.vo.cadastro.Aa49;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa66;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab45;
import cadastro.Ab835;
import cadastro.Ab836;
import cadastro.Ab88;
import cadastro.Ab89;
import cadastro.Ab94;
import cadastro.Ab96;
import cadastro.Ab97;
import cadastro.Ab98;

/**
 * Base for the Ab83 entity: holds the columns of one row, references to other entities by id, and
 * the child sets Ab836 and Ab835, which are filled on demand.
 */
public abstract class Ab83Base extends EntidadeMultitec {
	protected Long ab83id;
	protected Integer ab83versao;
	protected Aa65 aa65ByAb83empresa;
	protected String ab83codigo;
	protected String ab83nome;
	protected String ab83codaux;
	protected Aa19 aa19; 
	protected String ab83endereco;
	protected String ab83complem;
	protected String ab83numero;
	protected String ab83bairro;
	protected Aa601 aa601ByAb83municipio;
	protected Aa66 aa66ByAb83pais;
	protected Aa62 aa62ByAb83cep;
	protected Integer ab83cp;
	protected String ab83ddd1;
	protected String ab83fone1;
	protected String ab83ddd2;
	protected String ab83fone2;
	protected String ab83email;
	protected String ab83pai;
	protected String ab83mae;
	protected Date ab83nasc; 
	protected String ab83nat;
	protected Ab19 ab19ByAb83nac;
	protected Integer ab83tiponac;	
	protected Aa66 aa66ByAb83paisorigem;
	protected Date ab83dtcheg;
	protected Aa66 aa66ByAb83paisnasc; 
	protected Aa601 aa601ByAb83munnasc;
	protected Integer ab83clasestrang;
	protected String ab83portnat;
	protected Date ab83dtnat;
	protected Integer ab83conjbras; 
	protected Integer ab83filhobras; 
	protected Aa46 aa46;
	protected Aa49 aa49; 
	protected Integer ab83deffisico;
	protected Integer ab83defvisual;
	protected Integer ab83defauditivo;
	protected Integer ab83defmental; 
	protected Integer ab83defintelecto;
	protected Integer ab83defreabil;
	protected Integer ab83defcota;
	protected String ab83defobs; 
	protected Integer ab83sexo;
	protected Aa47 aa47;
	protected String ab83cpf;
	protected String ab83rg;
	protected Date ab83rgexped;
	protected String ab83rgee;
	protected String ab83rgoe;
	protected String ab83rgoecod;
	protected String ab83rcomp;
	protected String ab83nit;
	protected Date ab83dtnit;
	protected String ab83habprof; 
	protected String ab83crnome;
	protected String ab83crsigla; 
	protected String ab83crnr;
	protected String ab83crrr;
	protected Date ab83crdtexped;
	protected Date ab83crdtvalid; 
	protected String ab83ctpsnum;
	protected String ab83ctpsserie; 
	protected String ab83ctpsee;
	protected Date ab83ctpsdtemis;
	protected String ab83cnh;
	protected String ab83cnhcat;
	protected Date ab83cnhdtvcto;
	protected Date ab83cnhdtexped;
	protected String ab83cnhuf;
	protected Date ab83cnhprihab;
	protected String ab83tenum;
	protected String ab83tezona; 
	protected String ab83tesecao;
	protected String ab83evisto;
	protected Date ab83evaliv;
	protected Date ab83evalidctps;
	protected String ab83rnenum; 
	protected String ab83rneoe;
	protected Date ab83rnedtexped;
	protected Integer ab83recapos;
	protected Integer ab83regparc; 
	protected Integer ab83jortipo;
	protected String ab83jordescr;
	protected Integer ab83primempr;
	protected Date ab83dtalt;
	protected String ab83justalt; 
	protected String ab83eacateg; 
	protected String ab83motexame;
	protected Date ab83motdtexame;
	protected String ab83motlab;
	protected String ab83motuf;
	protected String ab83motcrm;
	protected Integer ab83motdesldir;
 	protected Integer ab83tipo;
	protected Aa601 aa601ByAb83munlocaltrab; 
	protected Ab20 ab20;
	protected Date ab83dtadmis;
	protected Integer ab83segdesemp;
	protected Date ab83dttransf;
	protected Aa45 aa45; 
	protected Integer ab83indadmis;
	protected Integer ab83natativ;
	protected Integer ab83regjor; 
	protected Date ab83dtapos; 
	protected Integer ab83hs;
	protected Ab98 ab98;
	protected Integer ab83salfv;
	protected String ab83saldescr; 
	protected Decimal ab83salvlr;
	protected Integer ab83saltipo;
	protected Integer ab83tpprev; 
	protected Integer ab83vt0;
	protected Integer ab83vt1;
	protected Integer ab83vt2;
	protected Integer ab83vt3; 
	protected Integer ab83vt4; 
	protected Integer ab83dvt;
	protected Integer ab83mesdtbase;
	protected Decimal ab83txconf;
	protected Ab96 ab96ByAb83sindass1;
	protected Ab96 ab96ByAb83sindass2;
	protected Ab96 ab96ByAb83sindsindical;
	protected Ab96 ab96ByAb83sindassist;
	protected Ab96 ab96ByAb83sindconfed;
	protected Integer ab83tsind;
	protected Integer ab83cs;
	protected Ab97 ab97;
	protected Date ab83dttmpserv;
	protected Integer ab83ci;
	protected Ab94 ab94;
	protected Date ab83dtres;
	protected Date ab83dtpgres;
	protected Set<Ab836> ab836s;
	protected Set<Ab835> ab835s;

	public Set<Ab836> getAb836s() {
		// A lazy instance loads its own fields first, so the check below sees the set state left
		// by that load and not the unloaded state.
		if (isLazy()) loadLazy();		
		// An EmptySet only marks a set that has not been fetched yet. The first call swaps it for
		// the Ab836 rows whose ab836trab column points to this entity, and later calls return that
		// same set.
		if (ab836s instanceof EmptySet) {
			ab836s = new EntidadeMultitecDAO().getSetLazy(this, "ab836trab", Ab836.class);
		}
		return ab836s;
	}
	/**
	 * Replaces the set as given. The children's back-references are not set here, unlike in
	 * addToAb836s.
	 */
	public void setAb836s(Set<Ab836> value) {
		this.ab836s = value;
	}	
	public void addToAb836s(Ab836 ab) {
		// A null child is ignored and leaves the set unchanged.
		if (ab == null) return;
		// With no set at all, a new empty PersistSet is started and no query runs.
		if (ab836s == null) ab836s = new PersistSet<Ab836>(Ab836.class);
		if (ab836s instanceof EmptySet) {
			// While inLoadLazy is set, a new empty set is used and no query runs, because the DAO
			// is not called during a lazy load. Outside a lazy load, the existing children are
			// fetched first, so the added child joins them and does not replace them.
			if (inLoadLazy) ab836s = new PersistSet<Ab836>(Ab836.class);
			else ab836s = new EntidadeMultitecDAO().getSetLazy(this, "ab836trab", Ab836.class);
		}
		// The back-reference is set before the add, so the child always points to this entity once
		// it is in the set.
		ab.setAb83(this);
		ab836s.add(ab);
	}	
	public Set<Ab835> getAb835s() {
		if (isLazy()) loadLazy();		
		// Same deferred fetch as getAb836s, but for Ab835 rows linked through the ab835trab
		// column.
		if (ab835s instanceof EmptySet) {
			ab835s = new EntidadeMultitecDAO().getSetLazy(this, "ab835trab", Ab835.class);
		}
		return ab835s;
	}
	/**
	 * Replaces the set as given. The children's back-references are not set here.
	 */
	public void setAb835s(Set<Ab835> value) {
		this.ab835s = value;
	}	
	public void addToAb835s(Ab835 ab) {
		if (ab == null) return;
		// Same rules as addToAb836s: a null set becomes a new PersistSet, an EmptySet becomes a
		// new set during a lazy load, and it is fetched from the DAO otherwise.
		if (ab835s == null) ab835s = new PersistSet<Ab835>(Ab835.class);
		if (ab835s instanceof EmptySet) {
			if (inLoadLazy) ab835s = new PersistSet<Ab835>(Ab835.class);
			else ab835s = new EntidadeMultitecDAO().getSetLazy(this, "ab835trab", Ab835.class);
		}
		// The back-reference is set before the add, so the child always points to this entity once
		// it is in the set.
		ab.setAb83(this);
		ab835s.add(ab);
	}	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int offset) throws Exception {
		// Each field is read from a fixed position relative to offset, so this order must match
		// the column order of the query that produced rs. Inserting a read in the middle shifts
		// every later position by one.
		ab83id = rs.getLong(offset + 0);
		ab83versao = rs.getInteger(offset + 1);
		// Unlike the guarded references below, this one is built with no null check, so the query
		// is expected to always return a value in this column.
		aa65ByAb83empresa = new Aa65(rs.getLong(offset + 2), true);
		ab83codigo = rs.getString(offset + 3);
		ab83nome = rs.getString(offset + 4);
		ab83codaux = rs.getString(offset + 5);
		// A null column gives a null reference. Otherwise a reference is built holding only the id
		// read here, with the flag true.
		aa19 = rs.getLong(offset + 6)==null?null: new Aa19(rs.getLong(offset + 6), true);
		ab83endereco = rs.getString(offset + 7);
		ab83complem = rs.getString(offset + 8);
		ab83numero = rs.getString(offset + 9);
		ab83bairro = rs.getString(offset + 10);
		aa601ByAb83municipio = rs.getLong(offset + 11)==null?null: new Aa601(rs.getLong(offset + 11), true);
		aa66ByAb83pais = rs.getLong(offset + 12)==null?null: new Aa66(rs.getLong(offset + 12), true);
		aa62ByAb83cep = rs.getLong(offset + 13)==null?null:new Aa62(rs.getLong(offset + 13), true);
		ab83cp = rs.getInteger(offset + 14);
		ab83ddd1 = rs.getString(offset + 15);
		ab83fone1 = rs.getString(offset + 16);
		ab83ddd2 = rs.getString(offset + 17);
		ab83fone2 = rs.getString(offset + 18);
		ab83email = rs.getString(offset + 19);
		ab83pai = rs.getString(offset + 20);
		ab83mae = rs.getString(offset + 21);
		ab83nasc = rs.getDate(offset + 22);
		ab83nat = rs.getString(offset + 23);
		// Ab19 is read this way for several columns, each into its own field. A null column gives
		// a null reference.
		ab19ByAb83nac = rs.getLong(offset + 24) == null ? null : new Ab19(rs.getLong(offset + 24), true);
		ab83tiponac = rs.getInteger(offset + 25);
		aa66ByAb83paisorigem = rs.getLong(offset + 26)==null?null: new Aa66(rs.getLong(offset + 26), true);
		ab83dtcheg = rs.getDate(offset + 27);
		aa66ByAb83paisnasc = rs.getLong(offset + 28)==null?null: new Aa66(rs.getLong(offset + 28), true);
		aa601ByAb83munnasc = rs.getLong(offset + 29)==null?null: new Aa601(rs.getLong(offset + 29), true);
		ab83clasestrang = rs.getInteger(offset + 30);
		ab83portnat = rs.getString(offset + 31);
		ab83dtnat = rs.getDate(offset + 32);
		ab83conjbras = rs.getInteger(offset + 33);
		ab83filhobras = rs.getInteger(offset + 34);
		aa46 = rs.getLong(offset + 35)==null?null:new Aa46(rs.getLong(offset + 35), true);
		aa49 =rs.getLong(offset + 36)==null?null: new Aa49(rs.getLong(offset + 36), true);
		ab83deffisico = rs.getInteger(offset + 37);
		ab83defvisual = rs.getInteger(offset + 38);
		ab83defauditivo = rs.getInteger(offset + 39);
		ab83defmental = rs.getInteger(offset + 40);
		ab83defintelecto = rs.getInteger(offset + 41);
		ab83defreabil = rs.getInteger(offset + 42);
		ab83defcota = rs.getInteger(offset + 43);
		ab83defobs = rs.getString(offset + 44);
		ab83sexo = rs.getInteger(offset + 45);
		aa47 = rs.getLong(offset + 46)==null?null: new Aa47(rs.getLong(offset + 46), true);
		ab83cpf = rs.getString(offset + 47);
		ab83rg = rs.getString(offset + 48);
		ab83rgexped = rs.getDate(offset + 49);
		ab83rgee = rs.getString(offset + 50);
		ab83rgoe = rs.getString(offset + 51);
		ab83rgoecod = rs.getString(offset + 52);
		ab83rcomp = rs.getString(offset + 53);
		ab83nit = rs.getString(offset + 54);
		ab83dtnit = rs.getDate(offset + 55);
		ab83habprof = rs.getString(offset + 56);
		ab83crnome = rs.getString(offset + 57);
		ab83crsigla = rs.getString(offset + 58);
		ab83crnr = rs.getString(offset + 59);
		ab83crrr = rs.getString(offset + 60);
		ab83crdtexped = rs.getDate(offset + 61);
		ab83crdtvalid = rs.getDate(offset + 62);
		ab83ctpsnum = rs.getString(offset + 63);
		ab83ctpsserie = rs.getString(offset + 64);
		ab83ctpsee = rs.getString(offset + 65);
		ab83ctpsdtemis = rs.getDate(offset + 66);
		ab83cnh = rs.getString(offset + 67);
		ab83cnhcat = rs.getString(offset + 68);
		ab83cnhdtvcto = rs.getDate(offset + 69);
		ab83cnhdtexped = rs.getDate(offset + 70);
		ab83cnhuf = rs.getString(offset + 71);
		ab83cnhprihab = rs.getDate(offset + 72);
		ab83tenum = rs.getString(offset + 73);
		ab83tezona = rs.getString(offset + 74);
		ab83tesecao = rs.getString(offset + 75);
		ab83evisto = rs.getString(offset + 76);
		ab83evaliv = rs.getDate(offset + 77);
		ab83evalidctps = rs.getDate(offset + 78);
		ab83rnenum = rs.getString(offset + 79);
		ab83rneoe = rs.getString(offset + 80);
		ab83rnedtexped = rs.getDate(offset + 81);
		ab83recapos = rs.getInteger(offset + 82);
		ab83regparc = rs.getInteger(offset + 83);
		ab83jortipo = rs.getInteger(offset + 84);
		ab83jordescr = rs.getString(offset + 85);
		ab83primempr = rs.getInteger(offset + 86);
		ab83dtalt = rs.getDate(offset + 87);
		ab83justalt = rs.getString(offset + 88);
		ab83eacateg = rs.getString(offset + 89);
		ab83motexame = rs.getString(offset + 90);
		ab83motdtexame = rs.getDate(offset + 91);
		ab83motlab = rs.getString(offset + 92);
		ab83motuf = rs.getString(offset + 93);
		ab83motcrm = rs.getString(offset + 94);
		ab83motdesldir = rs.getInteger(offset + 95);
		ab83tipo = rs.getInteger(offset + 96);
		aa601ByAb83munlocaltrab =  rs.getLong(offset + 97)==null?null: new Aa601(rs.getLong(offset + 97), true);
		// Built with no null check, like the company reference, so this column is expected to be
		// filled in every row.
		ab20 = new Ab20(rs.getLong(offset + 98), true);
		ab83dtadmis = rs.getDate(offset + 99);
		ab83segdesemp = rs.getInteger(offset + 100);
		ab83dttransf = rs.getDate(offset + 101);
		aa45 = rs.getLong(offset + 102)==null?null:new Aa45(rs.getLong(offset + 102), true);
		ab83indadmis = rs.getInteger(offset + 103);
		ab83natativ = rs.getInteger(offset + 104);
		ab83regjor = rs.getInteger(offset + 105);
		ab83dtapos = rs.getDate(offset + 106);
		ab83hs = rs.getInteger(offset + 107);
		// Built with no null check, so this column is expected to be filled in every row.
		ab98 = new Ab98(rs.getLong(offset + 108), true);
		ab83salfv = rs.getInteger(offset + 109);
		ab83saldescr = rs.getString(offset + 110);
		ab83salvlr = rs.getDecimal(offset + 111);
		ab83saltipo = rs.getInteger(offset + 112);
		ab83tpprev = rs.getInteger(offset + 113);
		ab83vt0 = rs.getInteger(offset + 114);
		ab83vt1 = rs.getInteger(offset + 115);
		ab83vt2 = rs.getInteger(offset + 116);
		ab83vt3 = rs.getInteger(offset + 117);
		ab83vt4 = rs.getInteger(offset + 118);
		ab83dvt = rs.getInteger(offset + 119);
		ab83mesdtbase = rs.getInteger(offset + 120);
		ab83txconf = rs.getDecimal(offset + 121);
		// The five Ab96 references are read from consecutive columns 122 to 126, and each stays
		// independent of the others.
		ab96ByAb83sindass1 = rs.getLong(offset + 122)==null?null: new Ab96(rs.getLong(offset + 122), true);
		ab96ByAb83sindass2 = rs.getLong(offset + 123)==null?null: new Ab96(rs.getLong(offset + 123), true);
		// Unlike the other Ab96 references around it, this one has no null check, so this column
		// is expected to be filled in every row.
		ab96ByAb83sindsindical =  new Ab96(rs.getLong(offset + 124), true);
		ab96ByAb83sindassist = rs.getLong(offset + 125)==null?null: new Ab96(rs.getLong(offset + 125), true);
		ab96ByAb83sindconfed = rs.getLong(offset + 126)==null?null: new Ab96(rs.getLong(offset + 126), true);
		ab83tsind = rs.getInteger(offset + 127);
		ab83cs = rs.getInteger(offset + 128);
		ab97 = rs.getLong(offset + 129)==null?null:new Ab97(rs.getLong(offset + 129), true);
		ab83dttmpserv = rs.getDate(offset + 130);
		ab83ci = rs.getInteger(offset + 131);
		ab94 = rs.getLong(offset + 132)==null?null: new Ab94(rs.getLong(offset + 132), true);
		ab83dtres = rs.getDate(offset + 133);
		ab83dtpgres = rs.getDate(offset + 134);
		ab83saque = rs.getString(offset + 135);
		ab83homol = rs.getString(offset + 136);
		ab83dthomol = rs.getDate(offset + 137);
		ab83dtprojres = rs.getDate(offset + 138);
		ab88 = rs.getLong(offset + 139)==null?null: new Ab88(rs.getLong(offset + 139), true);
		ab83sca = rs.getInteger(offset + 140);
		ab89 = rs.getLong(offset + 141)==null?null: new Ab89(rs.getLong(offset + 141), true);
		ab83aplichor = rs.getInteger(offset + 142);
		ab83tphor = rs.getInteger(offset + 143);
		ab83hc = rs.getString(offset + 144);
		ab83hd = rs.getString(offset + 145);
		ab83sdofgts = rs.getDecimal(offset + 146);
		ab83contafgts = rs.getString(offset + 147);
		ab83txfgts = rs.getDecimal(offset + 148);
		ab83txsat = rs.getDecimal(offset + 149);
		ab83revez = rs.getString(offset + 150);
		ab83contribinss = rs.getInteger(offset + 151);
		ab83txempr = rs.getDecimal(offset + 152);
		ab83txauton = rs.getDecimal(offset + 153);
		ab83txterc = rs.getDecimal(offset + 154);
		ab83txfrete = rs.getDecimal(offset + 155);
		ab19ByAb83vincemp = rs.getLong(offset + 156)==null?null: new Ab19(rs.getLong(offset + 156), true);
		aa44 = rs.getLong(offset + 157)==null?null: new Aa44(rs.getLong(offset + 157), true);
		ab19ByAb83oco = rs.getLong(offset + 158)==null?null: new Ab19(rs.getLong(offset + 158), true);
		ab83dtic = rs.getDate(offset + 159);
		ab83dtfc = rs.getDate(offset + 160);
		ab83ut = rs.getString(offset + 161);
		ab19ByAb83cr = rs.getLong(offset + 162)==null?null: new Ab19(rs.getLong(offset + 162), true);
		ab19ByAb83tsrais = rs.getLong(offset + 163)==null?null: new Ab19(rs.getLong(offset + 163), true);
		ab19ByAb83admisrais = rs.getLong(offset + 164)==null?null: new Ab19(rs.getLong(offset + 164), true);
		ab83aprendiz = rs.getInteger(offset + 165);
		ab83estagiario = rs.getInteger(offset + 166);
		ab83estnat = rs.getInteger(offset + 167);
		ab83estnivel = rs.getInteger(offset + 168);
		ab83estareaatu = rs.getString(offset + 169);
		ab83estapolseg = rs.getString(offset + 170);
		ab83estvlrbolsa = rs.getDecimal(offset + 171);
		ab83estdtterm = rs.getDate(offset + 172);
		ab83estcpfsup = rs.getString(offset + 173);
		ab83estnomesup = rs.getString(offset + 174);
		ab83ieecnpj = rs.getString(offset + 175);
		ab83ieenome = rs.getString(offset + 176);
		ab83ieeendereco = rs.getString(offset + 177);
		ab83ieenumero = rs.getString(offset + 178);
		ab83ieebairro = rs.getString(offset + 179);
		aa62ByAb83ieecep = rs.getLong(offset + 180)==null?null: new Aa62(rs.getLong(offset + 180), true);
		aa601ByAb83ieemunicipio = rs.getLong(offset + 181)==null?null: new Aa601(rs.getLong(offset + 181), true);
		ab83aiecnpj = rs.getString(offset + 182);
		ab83aienome = rs.getString(offset + 183);
		ab83aieendereco = rs.getString(offset + 184);
		ab83aienumero = rs.getString(offset + 185);
		ab83aiebairro = rs.getString(offset + 186);
		aa62ByAb83aiecep = rs.getLong(offset + 187)==null?null: new Aa62(rs.getLong(offset + 187), true);
		aa601ByAb83aiemunicipio = rs.getLong(offset + 188)==null?null: new Aa601(rs.getLong(offset + 188), true);
		ab83cipa = rs.getString(offset + 189);
		ab83dtmolestia = rs.getDate(offset + 190);
		ab83dtexmedico = rs.getDate(offset + 191);
		ab83pat = rs.getInteger(offset + 192);
		ab83alvara = rs.getInteger(offset + 193);
		ab45 =  rs.getLong(offset + 194)==null?null: new Ab45(rs.getLong(offset + 194), true);
		ab83conta = rs.getString(offset + 195);
		ab83digcta = rs.getString(offset + 196);
		ab83agencia = rs.getString(offset + 197);
		ab83digagencia = rs.getString(offset + 198);
		ab19ByAb83tpcontrato = rs.getLong(offset + 199)==null?null: new Ab19(rs.getLong(offset + 199), true);
		ab83pares = rs.getDecimal(offset + 200);
		ab83pafgts = rs.getDecimal(offset + 201);
		ab83str0 = rs.getString(offset + 202);
		ab83str1 = rs.getString(offset + 203);
		ab83str2 = rs.getString(offset + 204);
		ab83str3 = rs.getString(offset + 205);
		ab83str4 = rs.getString(offset + 206);
		ab83data0 = rs.getDate(offset + 207);
		ab83data1 = rs.getDate(offset + 208);
		ab83data2 = rs.getDate(offset + 209);
		ab83data3 = rs.getDate(offset + 210);
		ab83data4 = rs.getDate(offset + 211);
		ab83vlr0 = rs.getDecimal(offset + 212);
		ab83vlr1 = rs.getDecimal(offset + 213);
		ab83vlr2 = rs.getDecimal(offset + 214);
		ab83vlr3 = rs.getDecimal(offset + 215);
		ab83vlr4 = rs.getDecimal(offset + 216);
		ab83vlr5 = rs.getDecimal(offset + 217);
		ab83vlr6 = rs.getDecimal(offset + 218);
		ab83vlr7 = rs.getDecimal(offset + 219);
		ab83vlr8 = rs.getDecimal(offset + 220);
		ab83vlr9 = rs.getDecimal(offset + 221);
		ab83vlr10 = rs.getDecimal(offset + 222);
		ab83vlr11 = rs.getDecimal(offset + 223);
		ab83vlr12 = rs.getDecimal(offset + 224);
		ab83vlr13 = rs.getDecimal(offset + 225);
		ab83vlr14 = rs.getDecimal(offset + 226);
		// This second company reference may be null, unlike the first one read at position 2.
		aa65ByAb83emporigem = rs.getLong(offset + 227)==null?null: new Aa65(rs.getLong(offset + 227), true);
		ab83eacnpj = rs.getString(offset + 228);
		ab83eamatric = rs.getString(offset + 229);
		ab83eaadmis = rs.getDate(offset + 230);
		ab83eecnpj = rs.getString(offset + 231);
		ab83obscad = rs.getString(offset + 232);
		ab83obstrab = rs.getString(offset + 233);
		ab83foto = rs.getString(offset + 234);
		ab83esdti = rs.getDate(offset + 235);
		ab83du = rs.getString(offset + 236);
		ab83nv = rs.getInteger(offset + 237);		
		// custom fields follow the fixed columns
		PropriedadeCustom[] pfs = super.getCustomFields(getClass());
		// A null array means the class has no custom fields, and the row ends at the fixed
		// columns.
		if (pfs != null) {
			for(int i = 0; i < pfs.length; i++) {
				// Custom fields are read right after the 238 fixed columns (offsets 0 to 237), in
				// the order getCustomFields returns them. With offset 5 and two custom fields,
				// they are read from positions 243 and 244. Adding or removing a fixed column
				// means changing 238 to match, or every custom value is read from the wrong
				// position.
				setCustomFieldValue(pfs[i].getNome(), rs.getObject(offset + 238 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}  
}
