package sam.vo.cgs.base;
import java.util.Date;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa64;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import cadastro.Ab02;
import cadastro.Ab041;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab31;
import cadastro.Ab33;
import cadastro.Ab45;
import cadastro.Ab60;
import cadastro.Ab80;

/**
 * Row mapping for Ab80. Each protected field receives one column in ormQueryCreate, at a fixed
 * offset from the base index. Fields typed as another entity hold a reference built from that
 * column's key value.
 */
public abstract class Ab80Base extends EntidadeMultitec {
	protected Long ab80id;
	protected Integer ab80versao;
	protected Aa65 aa65;
	protected Aa80 aa80;
	protected String ab80codigo;
	protected String ab80codaux;
	protected String ab80codrel;
	protected Date ab80dtirel;
	protected Date ab80dtfrel;
	protected Ab19 ab19ByAb80tipo;
	protected Ab19 ab19ByAb80regtrib;
	protected Integer ab80opcartaosat;
	protected String ab80opcartaonfce;
	protected Integer ab80nfexml;
	protected Integer ab80nfedanfe;
	protected Integer ab80b2b;
	protected Date ab80cpvda;
	protected Date ab80cuvda;
	protected Decimal ab80cmvda;
	protected Integer ab80cnfvda;
	protected Date ab80cdtvda;
	protected Ab02 ab02ByAb80cport;
	protected Ab19 ab19ByAb80coper;
	protected Ab18 ab18ByAb80cpcd;
	protected Ab31 ab31ByAb80ccondpagto;
	protected Ab60 ab60ByAb80ctabpreco;
	protected Ab15 ab15ByAb80cviapgto;
	protected Ab19 ab19ByAb80cramo;
	protected Ab80 ab80ByAb80cdespacho;
	protected Ab80 ab80ByAb80credespacho;
	protected Integer ab80cdespfrete;
	protected Integer ab80cmodfrete;
	protected Integer ab80cdespfretered;
	protected String ab80cabc;
	protected Integer ab80ctitvenc;
	protected Decimal ab80cdesctxcond;
	protected Integer ab80cdescdias;
	protected Integer ab80cdescdtbase;
	protected Decimal ab80cdesctxincond;
	protected Ab33 ab33;
	protected Ab45 ab45;
	protected String ab80cmsg0;
	protected Integer ab80ccod0;
	protected Ab19 ab19ByAb80cmsg1;
	protected Integer ab80ccod1;
	protected Ab19 ab19ByAb80cmsg2;
	protected Integer ab80ccod2;
	protected Ab19 ab19ByAb80cmsg3;
	protected Integer ab80ccod3;
	protected Ab19 ab19ByAb80cmsg4;
	protected Integer ab80ccod4;
	protected String ab80cstr0;
	protected String ab80cstr1;
	protected String ab80cstr2;
	protected String ab80cstr3;
	protected String ab80cstr4;
	protected Decimal ab80cvlr0;
	protected Decimal ab80cvlr1;
	protected Decimal ab80cvlr2;
	protected Decimal ab80cvlr3;
	protected Decimal ab80cvlr4;
	protected Integer ab80cchk0;
	protected Integer ab80cchk1;
	protected Integer ab80cchk2;
	protected Integer ab80cchk3;
	protected Integer ab80cchk4;
	protected Ab80 ab80ByAb80crep0;
	protected Ab80 ab80ByAb80crep1;
	protected Ab80 ab80ByAb80crep2;
	protected Ab80 ab80ByAb80crep3;
	protected Ab80 ab80ByAb80crep4;
	protected Decimal ab80ctxcom0;
	protected Decimal ab80ctxcom1;
	protected Decimal ab80ctxcom2;
	protected Decimal ab80ctxcom3;
	protected Decimal ab80ctxcom4;
	protected Decimal ab80clcvalor;
	protected Date ab80clcdata;
	protected Date ab80clcvcto;
	protected String ab80clcobs;
	protected Aa62 aa62ByAb80cccep;
	protected String ab80ccendereco;
	protected String ab80cccomplem;
	protected String ab80ccnumero;
	protected String ab80ccbairro;
	protected Aa601 aa601ByAb80ccmunicipio;
	protected Integer ab80cccp;
	protected Aa62 aa62ByAb80cccepcp;
	protected String ab80ccean;
	protected String ab80ccobs;
	protected String ab80ccemail;
	protected Aa62 aa62ByAb80cecep;
	protected String ab80ceendereco;
	protected String ab80cecomplem;
	protected String ab80cenumero;
	protected String ab80cebairro;
	protected Aa601 aa601ByAb80cemunicipio;
	protected Aa64 aa64;
	protected Integer ab80cecp;
	protected Aa62 aa62ByAb80cecepcp;
	protected String ab80ceean;
	protected String ab80ceobs;
	protected Integer ab80ceti;
	protected String ab80ceni;
	protected String ab80ceie;
	protected String ab80cniautnfe0;
	protected String ab80cniautnfe1;
	protected String ab80cniautnfe2;
	protected Date ab80fpcpra;
	protected Date ab80fucpra;
	protected Decimal ab80fmcpra;
	protected Integer ab80fnfcpra;
	protected Date ab80fdtcpra;
	protected Ab02 ab02ByAb80fport;
	protected Ab19 ab19ByAb80foper;
	protected Ab18 ab18ByAb80fpcd;
	protected Ab31 ab31ByAb80fcondpagto;
	protected Ab60 ab60ByAb80ftabpreco;
	protected Integer ab80fdespfrete;
	@Override
	public void ormQueryCreate(IResultSetControl rs, int baseDataIndex) throws Exception {
		// The offsets here are positional and must match the select list exactly. Offset 0 is the
		// id and offset 1 is the version. Adding, removing or reordering a column means
		// renumbering every later offset, including the + 191 base for custom fields.
		this.ab80id = rs.getLong(baseDataIndex + 0);
		this.ab80versao = rs.getInteger(baseDataIndex + 1);
		// aa65 and aa80 are always created, unlike the optional references further down, which
		// stay null when their column is null.
		this.aa65 = new Aa65(rs.getLong(baseDataIndex + 2), true);
		this.aa80 = new Aa80(rs.getLong(baseDataIndex + 3), true);
		this.ab80codigo = rs.getString(baseDataIndex + 4);
		this.ab80codaux = rs.getString(baseDataIndex + 5);
		this.ab80codrel = rs.getString(baseDataIndex + 6);
		this.ab80dtirel = rs.getDate(baseDataIndex + 7);
		this.ab80dtfrel = rs.getDate(baseDataIndex + 8);
		// Optional references are built only when the key column is non-null, and in that case
		// getLong is called a second time for the constructor. Every reference created with true
		// here holds just its key taken from the result set.
		this.ab19ByAb80tipo = rs.getLong(baseDataIndex + 9) == null ? null : new Ab19(rs.getLong(baseDataIndex + 9), true);
		this.ab19ByAb80regtrib = rs.getLong(baseDataIndex + 10) == null ? null : new Ab19(rs.getLong(baseDataIndex + 10), true);
		this.ab80opcartaosat = rs.getInteger(baseDataIndex + 11);
		this.ab80opcartaonfce = rs.getString(baseDataIndex + 12);
		this.ab80nfexml = rs.getInteger(baseDataIndex + 13);
		this.ab80nfedanfe = rs.getInteger(baseDataIndex + 14);
		this.ab80b2b = rs.getInteger(baseDataIndex + 15);
		this.ab80cpvda = rs.getDate(baseDataIndex + 16);
		this.ab80cuvda = rs.getDate(baseDataIndex + 17);
		this.ab80cmvda = rs.getDecimal(baseDataIndex + 18);
		this.ab80cnfvda = rs.getInteger(baseDataIndex + 19);
		this.ab80cdtvda = rs.getDate(baseDataIndex + 20);
		this.ab02ByAb80cport = rs.getLong(baseDataIndex + 21) == null ? null : new Ab02(rs.getLong(baseDataIndex + 21), true);
		this.ab19ByAb80coper = rs.getLong(baseDataIndex + 22) == null ? null : new Ab19(rs.getLong(baseDataIndex + 22), true);
		this.ab18ByAb80cpcd = rs.getLong(baseDataIndex + 23) == null ? null : new Ab18(rs.getLong(baseDataIndex + 23), true);
		this.ab31ByAb80ccondpagto = rs.getLong(baseDataIndex + 24) == null ? null : new Ab31(rs.getLong(baseDataIndex + 24), true);
		this.ab60ByAb80ctabpreco = rs.getLong(baseDataIndex + 25) == null ? null : new Ab60(rs.getLong(baseDataIndex + 25), true);
		this.ab15ByAb80cviapgto = rs.getLong(baseDataIndex + 26) == null ? null : new Ab15(rs.getLong(baseDataIndex + 26), true);
		this.ab19ByAb80cramo = rs.getLong(baseDataIndex + 27) == null ? null : new Ab19(rs.getLong(baseDataIndex + 27), true);
		// Offsets 175 to 177 mix a Decimal and two Ab041 references, so the column types must
		// follow this order as well as the count.
		this.ab80ByAb80cdespacho = rs.getLong(baseDataIndex + 28) == null ? null : new Ab80(rs.getLong(baseDataIndex + 28), true);
		this.ab80ByAb80credespacho = rs.getLong(baseDataIndex + 29) == null ? null : new Ab80(rs.getLong(baseDataIndex + 29), true);
		this.ab80cdespfrete = rs.getInteger(baseDataIndex + 30);
		this.ab80cmodfrete = rs.getInteger(baseDataIndex + 31);
		this.ab80cdespfretered = rs.getInteger(baseDataIndex + 32);
		this.ab80cabc = rs.getString(baseDataIndex + 33);
		this.ab80ctitvenc = rs.getInteger(baseDataIndex + 34);
		this.ab80cdesctxcond = rs.getDecimal(baseDataIndex + 35);
		this.ab80cdescdias = rs.getInteger(baseDataIndex + 36);
		this.ab80cdescdtbase = rs.getInteger(baseDataIndex + 37);
		this.ab80cdesctxincond = rs.getDecimal(baseDataIndex + 38);
		this.ab33 = rs.getLong(baseDataIndex + 39) == null ? null : new Ab33(rs.getLong(baseDataIndex + 39), true);
		this.ab45 = rs.getLong(baseDataIndex + 40) == null ? null : new Ab45(rs.getLong(baseDataIndex + 40), true);
		this.ab80cmsg0 = rs.getString(baseDataIndex + 41);
		this.ab80ccod0 = rs.getInteger(baseDataIndex + 42);
		this.ab19ByAb80cmsg1 = rs.getLong(baseDataIndex + 43) == null ? null : new Ab19(rs.getLong(baseDataIndex + 43), true);
		this.ab80ccod1 = rs.getInteger(baseDataIndex + 44);
		this.ab19ByAb80cmsg2 = rs.getLong(baseDataIndex + 45) == null ? null : new Ab19(rs.getLong(baseDataIndex + 45), true);
		this.ab80ccod2 = rs.getInteger(baseDataIndex + 46);
		this.ab19ByAb80cmsg3 = rs.getLong(baseDataIndex + 47) == null ? null : new Ab19(rs.getLong(baseDataIndex + 47), true);
		this.ab80ccod3 = rs.getInteger(baseDataIndex + 48);
		this.ab19ByAb80cmsg4 = rs.getLong(baseDataIndex + 49) == null ? null : new Ab19(rs.getLong(baseDataIndex + 49), true);
		this.ab80ccod4 = rs.getInteger(baseDataIndex + 50);
		this.ab80cstr0 = rs.getString(baseDataIndex + 51);
		this.ab80cstr1 = rs.getString(baseDataIndex + 52);
		this.ab80cstr2 = rs.getString(baseDataIndex + 53);
		this.ab80cstr3 = rs.getString(baseDataIndex + 54);
		this.ab80cstr4 = rs.getString(baseDataIndex + 55);
		this.ab80cvlr0 = rs.getDecimal(baseDataIndex + 56);
		this.ab80cvlr1 = rs.getDecimal(baseDataIndex + 57);
		this.ab80cvlr2 = rs.getDecimal(baseDataIndex + 58);
		this.ab80cvlr3 = rs.getDecimal(baseDataIndex + 59);
		this.ab80cvlr4 = rs.getDecimal(baseDataIndex + 60);
		this.ab80cchk0 = rs.getInteger(baseDataIndex + 61);
		this.ab80cchk1 = rs.getInteger(baseDataIndex + 62);
		this.ab80cchk2 = rs.getInteger(baseDataIndex + 63);
		this.ab80cchk3 = rs.getInteger(baseDataIndex + 64);
		this.ab80cchk4 = rs.getInteger(baseDataIndex + 65);
		// The five crep references at offsets 66 to 70 line up with the five ctxcom Decimals at
		// offsets 71 to 75, both numbered 0 to 4.
		this.ab80ByAb80crep0 = rs.getLong(baseDataIndex + 66) == null ? null : new Ab80(rs.getLong(baseDataIndex + 66), true);
		this.ab80ByAb80crep1 = rs.getLong(baseDataIndex + 67) == null ? null : new Ab80(rs.getLong(baseDataIndex + 67), true);
		this.ab80ByAb80crep2 = rs.getLong(baseDataIndex + 68) == null ? null : new Ab80(rs.getLong(baseDataIndex + 68), true);
		this.ab80ByAb80crep3 = rs.getLong(baseDataIndex + 69) == null ? null : new Ab80(rs.getLong(baseDataIndex + 69), true);
		this.ab80ByAb80crep4 = rs.getLong(baseDataIndex + 70) == null ? null : new Ab80(rs.getLong(baseDataIndex + 70), true);
		this.ab80ctxcom0 = rs.getDecimal(baseDataIndex + 71);
		this.ab80ctxcom1 = rs.getDecimal(baseDataIndex + 72);
		this.ab80ctxcom2 = rs.getDecimal(baseDataIndex + 73);
		this.ab80ctxcom3 = rs.getDecimal(baseDataIndex + 74);
		this.ab80ctxcom4 = rs.getDecimal(baseDataIndex + 75);
		this.ab80clcvalor = rs.getDecimal(baseDataIndex + 76);
		this.ab80clcdata = rs.getDate(baseDataIndex + 77);
		this.ab80clcvcto = rs.getDate(baseDataIndex + 78);
		this.ab80clcobs = rs.getString(baseDataIndex + 79);
		// The cc address block runs from offset 80 to 90 and the ce address block from offset 91
		// to 101. In the ce block, aa64 at offset 97 sits between the municipality and ab80cecp,
		// so the two blocks are not laid out the same way.
		this.aa62ByAb80cccep = rs.getLong(baseDataIndex + 80) == null ? null : new Aa62(rs.getLong(baseDataIndex + 80), true);
		this.ab80ccendereco = rs.getString(baseDataIndex + 81);
		this.ab80cccomplem = rs.getString(baseDataIndex + 82);
		this.ab80ccnumero = rs.getString(baseDataIndex + 83);
		this.ab80ccbairro = rs.getString(baseDataIndex + 84);
		this.aa601ByAb80ccmunicipio = rs.getLong(baseDataIndex + 85) == null ? null : new Aa601(rs.getLong(baseDataIndex + 85), true);
		this.ab80cccp = rs.getInteger(baseDataIndex + 86);
		this.aa62ByAb80cccepcp = rs.getLong(baseDataIndex + 87) == null ? null : new Aa62(rs.getLong(baseDataIndex + 87), true);
		this.ab80ccean = rs.getString(baseDataIndex + 88);
		this.ab80ccobs = rs.getString(baseDataIndex + 89);
		this.ab80ccemail = rs.getString(baseDataIndex + 90);
		this.aa62ByAb80cecep = rs.getLong(baseDataIndex + 91) == null ? null : new Aa62(rs.getLong(baseDataIndex + 91), true);
		this.ab80ceendereco = rs.getString(baseDataIndex + 92);
		this.ab80cecomplem = rs.getString(baseDataIndex + 93);
		this.ab80cenumero = rs.getString(baseDataIndex + 94);
		this.ab80cebairro = rs.getString(baseDataIndex + 95);
		this.aa601ByAb80cemunicipio = rs.getLong(baseDataIndex + 96) == null ? null : new Aa601(rs.getLong(baseDataIndex + 96), true);
		this.aa64 = rs.getLong(baseDataIndex + 97) == null ? null : new Aa64(rs.getLong(baseDataIndex + 97), true);
		this.ab80cecp = rs.getInteger(baseDataIndex + 98);
		this.aa62ByAb80cecepcp = rs.getLong(baseDataIndex + 99) == null ? null : new Aa62(rs.getLong(baseDataIndex + 99), true);
		this.ab80ceean = rs.getString(baseDataIndex + 100);
		this.ab80ceobs = rs.getString(baseDataIndex + 101);
		this.ab80ceti = rs.getInteger(baseDataIndex + 102);
		this.ab80ceni = rs.getString(baseDataIndex + 103);
		this.ab80ceie = rs.getString(baseDataIndex + 104);
		this.ab80cniautnfe0 = rs.getString(baseDataIndex + 105);
		this.ab80cniautnfe1 = rs.getString(baseDataIndex + 106);
		this.ab80cniautnfe2 = rs.getString(baseDataIndex + 107);
		this.ab80fpcpra = rs.getDate(baseDataIndex + 108);
		this.ab80fucpra = rs.getDate(baseDataIndex + 109);
		this.ab80fmcpra = rs.getDecimal(baseDataIndex + 110);
		this.ab80fnfcpra = rs.getInteger(baseDataIndex + 111);
		this.ab80fdtcpra = rs.getDate(baseDataIndex + 112);
		// The f group at offsets 113 to 121 repeats the reference order of the c group at offsets
		// 21 to 29.
		this.ab02ByAb80fport = rs.getLong(baseDataIndex + 113) == null ? null : new Ab02(rs.getLong(baseDataIndex + 113), true);
		this.ab19ByAb80foper = rs.getLong(baseDataIndex + 114) == null ? null : new Ab19(rs.getLong(baseDataIndex + 114), true);
		this.ab18ByAb80fpcd = rs.getLong(baseDataIndex + 115) == null ? null : new Ab18(rs.getLong(baseDataIndex + 115), true);
		this.ab31ByAb80fcondpagto = rs.getLong(baseDataIndex + 116) == null ? null : new Ab31(rs.getLong(baseDataIndex + 116), true);
		this.ab60ByAb80ftabpreco = rs.getLong(baseDataIndex + 117) == null ? null : new Ab60(rs.getLong(baseDataIndex + 117), true);
		this.ab15ByAb80fviapgto = rs.getLong(baseDataIndex + 118) == null ? null : new Ab15(rs.getLong(baseDataIndex + 118), true);
		this.ab19ByAb80framo = rs.getLong(baseDataIndex + 119) == null ? null : new Ab19(rs.getLong(baseDataIndex + 119), true);
		this.ab80ByAb80fdespacho = rs.getLong(baseDataIndex + 120) == null ? null : new Ab80(rs.getLong(baseDataIndex + 120), true);
		this.ab80ByAb80fredespacho = rs.getLong(baseDataIndex + 121) == null ? null : new Ab80(rs.getLong(baseDataIndex + 121), true);
		this.ab80fdespfrete = rs.getInteger(baseDataIndex + 122);
		this.ab80fmodfrete = rs.getInteger(baseDataIndex + 123);
		this.ab80fdespfretered = rs.getInteger(baseDataIndex + 124);
		this.ab80fabc = rs.getString(baseDataIndex + 125);
		this.ab80fusersam = rs.getInteger(baseDataIndex + 126);
		this.ab80fdesctxcond = rs.getDecimal(baseDataIndex + 127);
		this.ab80fdescdias = rs.getInteger(baseDataIndex + 128);
		this.ab80fdescdtbase = rs.getInteger(baseDataIndex + 129);
		this.ab80fmsg0 = rs.getString(baseDataIndex + 130);
		this.ab80fcod0 = rs.getInteger(baseDataIndex + 131);
		this.ab19ByAb80fmsg1 = rs.getLong(baseDataIndex + 132) == null ? null : new Ab19(rs.getLong(baseDataIndex + 132), true);
		this.ab80fcod1 = rs.getInteger(baseDataIndex + 133);
		this.ab19ByAb80fmsg2 = rs.getLong(baseDataIndex + 134) == null ? null : new Ab19(rs.getLong(baseDataIndex + 134), true);
		this.ab80fcod2 = rs.getInteger(baseDataIndex + 135);
		this.ab19ByAb80fmsg3 = rs.getLong(baseDataIndex + 136) == null ? null : new Ab19(rs.getLong(baseDataIndex + 136), true);
		this.ab80fcod3 = rs.getInteger(baseDataIndex + 137);
		this.ab19ByAb80fmsg4 = rs.getLong(baseDataIndex + 138) == null ? null : new Ab19(rs.getLong(baseDataIndex + 138), true);
		this.ab80fcod4 = rs.getInteger(baseDataIndex + 139);
		this.ab80fstr0 = rs.getString(baseDataIndex + 140);
		this.ab80fstr1 = rs.getString(baseDataIndex + 141);
		this.ab80fstr2 = rs.getString(baseDataIndex + 142);
		this.ab80fstr3 = rs.getString(baseDataIndex + 143);
		this.ab80fstr4 = rs.getString(baseDataIndex + 144);
		this.ab80fvlr0 = rs.getDecimal(baseDataIndex + 145);
		this.ab80fvlr1 = rs.getDecimal(baseDataIndex + 146);
		this.ab80fvlr2 = rs.getDecimal(baseDataIndex + 147);
		this.ab80fvlr3 = rs.getDecimal(baseDataIndex + 148);
		this.ab80fvlr4 = rs.getDecimal(baseDataIndex + 149);
		this.ab80fchk0 = rs.getInteger(baseDataIndex + 150);
		this.ab80fchk1 = rs.getInteger(baseDataIndex + 151);
		this.ab80fchk2 = rs.getInteger(baseDataIndex + 152);
		this.ab80fchk3 = rs.getInteger(baseDataIndex + 153);
		this.ab80fchk4 = rs.getInteger(baseDataIndex + 154);
		this.ab80fccbanco = rs.getString(baseDataIndex + 155);
		this.ab80fccag = rs.getString(baseDataIndex + 156);
		this.ab80fccdigag = rs.getString(baseDataIndex + 157);
		this.ab80fcccta = rs.getString(baseDataIndex + 158);
		this.ab80fccdigcta = rs.getString(baseDataIndex + 159);
		this.ab80frural = rs.getInteger(baseDataIndex + 160);
		this.ab80fempreita = rs.getInteger(baseDataIndex + 161);
		this.ab80fcno = rs.getString(baseDataIndex + 162);
		this.ab80tstr0 = rs.getString(baseDataIndex + 163);
		this.ab80tstr1 = rs.getString(baseDataIndex + 164);
		this.ab80tvlr0 = rs.getDecimal(baseDataIndex + 165);
		this.ab80tvlr1 = rs.getDecimal(baseDataIndex + 166);
		this.ab041ByAb80tfcf = rs.getLong(baseDataIndex + 167) == null ? null : new Ab041(rs.getLong(baseDataIndex + 167), true);
		this.ab80rstr0 = rs.getString(baseDataIndex + 168);
		this.ab80rstr1 = rs.getString(baseDataIndex + 169);
		this.ab80rvlr0 = rs.getDecimal(baseDataIndex + 170);
		this.ab80rvlr1 = rs.getDecimal(baseDataIndex + 171);
		this.ab80ByAb80rsup = rs.getLong(baseDataIndex + 172) == null ? null : new Ab80(rs.getLong(baseDataIndex + 172), true);
		this.aa30ByAb80ruser = rs.getLong(baseDataIndex + 173) == null ? null : new Aa30(rs.getLong(baseDataIndex + 173), true);
		this.ab80rdepir = rs.getInteger(baseDataIndex + 174);
		this.ab80rscctxcom = rs.getDecimal(baseDataIndex + 175);
		this.ab041ByAb80rsccfbc = rs.getLong(baseDataIndex + 176) == null ? null : new Ab041(rs.getLong(baseDataIndex + 176), true);
		this.ab041ByAb80rsccfdoc = rs.getLong(baseDataIndex + 177) == null ? null : new Ab041(rs.getLong(baseDataIndex + 177), true);
		this.ab80rsccscf = rs.getInteger(baseDataIndex + 178);
		this.ab80rsccsgc = rs.getInteger(baseDataIndex + 179);
		this.ab80rsccmsg = rs.getString(baseDataIndex + 180);
		this.ab80rsccpv = rs.getInteger(baseDataIndex + 181);
		this.ab80rscclcto = rs.getInteger(baseDataIndex + 182);
		this.ab80rsccdtcred = rs.getInteger(baseDataIndex + 183);
		this.ab80ByAb80ententrega = rs.getLong(baseDataIndex + 184) == null ? null : new Ab80(rs.getLong(baseDataIndex + 184), true);
		this.ab80cli = rs.getInteger(baseDataIndex + 185);
		this.ab80for = rs.getInteger(baseDataIndex + 186);
		this.ab80trans = rs.getInteger(baseDataIndex + 187);
		this.ab80rep = rs.getInteger(baseDataIndex + 188);
		// This reference is built with no null check, like aa65 and aa80. Its column is read
		// straight into a new Aa30 even when rs.getLong returns null for it.
		this.aa30ByAb80dn = new Aa30(rs.getLong(baseDataIndex + 189), true);
		this.ab80di = rs.getDate(baseDataIndex + 190);
		// custom fields follow the fixed columns
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		// When getCustomFields returns null, no custom columns are read. Columns from
		// baseDataIndex + 191 onward are then left unread.
		if (campos != null) {
			for (int i = 0; i < campos.length; i++) {
				// Each custom field reads the column at its own position in the array returned by
				// getCustomFields, counting from baseDataIndex + 191. The first custom field is
				// read from baseDataIndex + 191, the second from + 192, and so on. The query that
				// fills this result set must list the custom columns in that same order, right
				// after the 191 fixed columns. Values are read untyped (MultiSQLType.NO_TYPED),
				// and the final false argument is passed through to setCustomFieldValue unchanged.
				this.setCustomFieldValue(campos[i].getNome(), rs.getObject(baseDataIndex + 191 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
}
