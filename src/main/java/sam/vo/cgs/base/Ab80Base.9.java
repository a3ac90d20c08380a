package sam.vo.cgs.base;

import sam.types.EntidadeMultitec;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;

/**
 * ORM value-list and property-access overrides for the Ab80 entity.
 */
public abstract class Ab80Base extends EntidadeMultitec {

	protected Long ab80id;
	protected Integer ab80versao;

	@Override
	public Object[] ormGetValores() {
		// The array length comes from ormGetPropriedades(), so it includes one slot per custom
		// field when custom fields exist; slots 0 to 190 are the fixed columns and custom values
		// start at 191. Each slot's position must match the order of the property list, so adding,
		// removing or reordering a column means shifting every later index here as well.
		final Object[] os = new Object[ormGetPropriedades().length];
		// The id and version always occupy slots 0 and 1; ormGetIndexId returns its argument
		// unchanged, which relies on the fixed columns starting at index 0.
		os[0] = getAb80id();
		os[1] = getAb80versao();
		// A related entity is stored as its id only, and an absent relation becomes null rather
		// than raising an exception.
		os[2] = (getAa65() == null ? null : getAa65().getValorId());
		os[3] = (getAa80() == null ? null : getAa80().getValorId());
		os[4] = getAb80codigo();
		os[5] = getAb80codaux();
		os[6] = getAb80codrel();
		// Dates are narrowed to java.sql.Date, which keeps the same millisecond value; a null date
		// stays null.
		os[7] = (getAb80dtirel() == null ? null : new java.sql.Date(getAb80dtirel().getTime()));
		os[8] = (getAb80dtfrel() == null ? null : new java.sql.Date(getAb80dtfrel().getTime()));
		os[9] = (getAb19ByAb80tipo() == null ? null : getAb19ByAb80tipo().getValorId());
		os[10] = (getAb19ByAb80regtrib() == null ? null : getAb19ByAb80regtrib().getValorId());
		os[11] = getAb80opcartaosat();
		os[12] = getAb80opcartaonfce();
		os[13] = getAb80nfexml();
		os[14] = getAb80nfedanfe();
		os[15] = getAb80b2b();
		os[16] = (getAb80cpvda() == null ? null : new java.sql.Date(getAb80cpvda().getTime()));
		os[17] = (getAb80cuvda() == null ? null : new java.sql.Date(getAb80cuvda().getTime()));
		os[18] = getAb80cmvda();
		os[19] = getAb80cnfvda();
		os[20] = (getAb80cdtvda() == null ? null : new java.sql.Date(getAb80cdtvda().getTime()));
		os[21] = (getAb02ByAb80cport() == null ? null : getAb02ByAb80cport().getValorId());
		os[22] = (getAb19ByAb80coper() == null ? null : getAb19ByAb80coper().getValorId());
		os[23] = (getAb18ByAb80cpcd() == null ? null : getAb18ByAb80cpcd().getValorId());
		os[24] = (getAb31ByAb80ccondpagto() == null ? null : getAb31ByAb80ccondpagto().getValorId());
		os[25] = (getAb60ByAb80ctabpreco() == null ? null : getAb60ByAb80ctabpreco().getValorId());
		os[26] = (getAb15ByAb80cviapgto() == null ? null : getAb15ByAb80cviapgto().getValorId());
		os[27] = (getAb19ByAb80cramo() == null ? null : getAb19ByAb80cramo().getValorId());
		os[28] = (getAb80ByAb80cdespacho() == null ? null : getAb80ByAb80cdespacho().getValorId());
		os[29] = (getAb80ByAb80credespacho() == null ? null : getAb80ByAb80credespacho().getValorId());
		os[30] = getAb80cdespfrete();
		os[31] = getAb80cmodfrete();
		os[32] = getAb80cdespfretered();
		os[33] = getAb80cabc();
		os[34] = getAb80ctitvenc();
		os[35] = getAb80cdesctxcond();
		os[36] = getAb80cdescdias();
		os[37] = getAb80cdescdtbase();
		os[38] = getAb80cdesctxincond();
		os[39] = (getAb33() == null ? null : getAb33().getValorId());
		os[40] = (getAb45() == null ? null : getAb45().getValorId());
		os[41] = getAb80cmsg0();
		os[42] = getAb80ccod0();
		os[43] = (getAb19ByAb80cmsg1() == null ? null : getAb19ByAb80cmsg1().getValorId());
		os[44] = getAb80ccod1();
		os[45] = (getAb19ByAb80cmsg2() == null ? null : getAb19ByAb80cmsg2().getValorId());
		os[46] = getAb80ccod2();
		os[47] = (getAb19ByAb80cmsg3() == null ? null : getAb19ByAb80cmsg3().getValorId());
		os[48] = getAb80ccod3();
		os[49] = (getAb19ByAb80cmsg4() == null ? null : getAb19ByAb80cmsg4().getValorId());
		os[50] = getAb80ccod4();
		os[51] = getAb80cstr0();
		os[52] = getAb80cstr1();
		os[53] = getAb80cstr2();
		os[54] = getAb80cstr3();
		os[55] = getAb80cstr4();
		os[56] = getAb80cvlr0();
		os[57] = getAb80cvlr1();
		os[58] = getAb80cvlr2();
		os[59] = getAb80cvlr3();
		os[60] = getAb80cvlr4();
		os[61] = getAb80cchk0();
		os[62] = getAb80cchk1();
		os[63] = getAb80cchk2();
		os[64] = getAb80cchk3();
		os[65] = getAb80cchk4();
		os[66] = (getAb80ByAb80crep0() == null ? null : getAb80ByAb80crep0().getValorId());
		os[67] = (getAb80ByAb80crep1() == null ? null : getAb80ByAb80crep1().getValorId());
		os[68] = (getAb80ByAb80crep2() == null ? null : getAb80ByAb80crep2().getValorId());
		os[69] = (getAb80ByAb80crep3() == null ? null : getAb80ByAb80crep3().getValorId());
		os[70] = (getAb80ByAb80crep4() == null ? null : getAb80ByAb80crep4().getValorId());
		os[71] = getAb80ctxcom0();
		os[72] = getAb80ctxcom1();
		os[73] = getAb80ctxcom2();
		os[74] = getAb80ctxcom3();
		os[75] = getAb80ctxcom4();
		os[76] = getAb80clcvalor();
		os[77] = (getAb80clcdata() == null ? null : new java.sql.Date(getAb80clcdata().getTime()));
		os[78] = (getAb80clcvcto() == null ? null : new java.sql.Date(getAb80clcvcto().getTime()));
		os[79] = getAb80clcobs();
		os[80] = (getAa62ByAb80cccep() == null ? null : getAa62ByAb80cccep().getValorId());
		os[81] = getAb80ccendereco();
		os[82] = getAb80cccomplem();
		os[83] = getAb80ccnumero();
		os[84] = getAb80ccbairro();
		os[85] = (getAa601ByAb80ccmunicipio() == null ? null : getAa601ByAb80ccmunicipio().getValorId());
		os[86] = getAb80cccp();
		os[87] = (getAa62ByAb80cccepcp() == null ? null : getAa62ByAb80cccepcp().getValorId());
		os[88] = getAb80ccean();
		os[89] = getAb80ccobs();
		os[90] = getAb80ccemail();
		os[91] = (getAa62ByAb80cecep() == null ? null : getAa62ByAb80cecep().getValorId());
		os[92] = getAb80ceendereco();
		os[93] = getAb80cecomplem();
		os[94] = getAb80cenumero();
		os[95] = getAb80cebairro();
		os[96] = (getAa601ByAb80cemunicipio() == null ? null : getAa601ByAb80cemunicipio().getValorId());
		os[97] = (getAa64() == null ? null : getAa64().getValorId());
		os[98] = getAb80cecp();
		os[99] = (getAa62ByAb80cecepcp() == null ? null : getAa62ByAb80cecepcp().getValorId());
		os[100] = getAb80ceean();
		os[101] = getAb80ceobs();
		os[102] = getAb80ceti();
		os[103] = getAb80ceni();
		os[104] = getAb80ceie();
		os[105] = getAb80cniautnfe0();
		os[106] = getAb80cniautnfe1();
		os[107] = getAb80cniautnfe2();
		os[108] = (getAb80fpcpra() == null ? null : new java.sql.Date(getAb80fpcpra().getTime()));
		os[109] = (getAb80fucpra() == null ? null : new java.sql.Date(getAb80fucpra().getTime()));
		os[110] = getAb80fmcpra();
		os[111] = getAb80fnfcpra();
		os[112] = (getAb80fdtcpra() == null ? null : new java.sql.Date(getAb80fdtcpra().getTime()));
		os[113] = (getAb02ByAb80fport() == null ? null : getAb02ByAb80fport().getValorId());
		os[114] = (getAb19ByAb80foper() == null ? null : getAb19ByAb80foper().getValorId());
		os[115] = (getAb18ByAb80fpcd() == null ? null : getAb18ByAb80fpcd().getValorId());
		os[116] = (getAb31ByAb80fcondpagto() == null ? null : getAb31ByAb80fcondpagto().getValorId());
		os[117] = (getAb60ByAb80ftabpreco() == null ? null : getAb60ByAb80ftabpreco().getValorId());
		os[118] = (getAb15ByAb80fviapgto() == null ? null : getAb15ByAb80fviapgto().getValorId());
		os[119] = (getAb19ByAb80framo() == null ? null : getAb19ByAb80framo().getValorId());
		os[120] = (getAb80ByAb80fdespacho() == null ? null : getAb80ByAb80fdespacho().getValorId());
		os[121] = (getAb80ByAb80fredespacho() == null ? null : getAb80ByAb80fredespacho().getValorId());
		os[122] = getAb80fdespfrete();
		os[123] = getAb80fmodfrete();
		os[124] = getAb80fdespfretered();
		os[125] = getAb80fabc();
		os[126] = getAb80fusersam();
		os[127] = getAb80fdesctxcond();
		os[128] = getAb80fdescdias();
		os[129] = getAb80fdescdtbase();
		os[130] = getAb80fmsg0();
		os[131] = getAb80fcod0();
		os[132] = (getAb19ByAb80fmsg1() == null ? null : getAb19ByAb80fmsg1().getValorId());
		os[133] = getAb80fcod1();
		os[134] = (getAb19ByAb80fmsg2() == null ? null : getAb19ByAb80fmsg2().getValorId());
		os[135] = getAb80fcod2();
		os[136] = (getAb19ByAb80fmsg3() == null ? null : getAb19ByAb80fmsg3().getValorId());
		os[137] = getAb80fcod3();
		os[138] = (getAb19ByAb80fmsg4() == null ? null : getAb19ByAb80fmsg4().getValorId());
		os[139] = getAb80fcod4();
		os[140] = getAb80fstr0();
		os[141] = getAb80fstr1();
		os[142] = getAb80fstr2();
		os[143] = getAb80fstr3();
		os[144] = getAb80fstr4();
		os[145] = getAb80fvlr0();
		os[146] = getAb80fvlr1();
		os[147] = getAb80fvlr2();
		os[148] = getAb80fvlr3();
		os[149] = getAb80fvlr4();
		os[150] = getAb80fchk0();
		os[151] = getAb80fchk1();
		os[152] = getAb80fchk2();
		os[153] = getAb80fchk3();
		os[154] = getAb80fchk4();
		os[155] = getAb80fccbanco();
		os[156] = getAb80fccag();
		os[157] = getAb80fccdigag();
		os[158] = getAb80fcccta();
		os[159] = getAb80fccdigcta();
		os[160] = getAb80frural();
		os[161] = getAb80fempreita();
		os[162] = getAb80fcno();
		os[163] = getAb80tstr0();
		os[164] = getAb80tstr1();
		os[165] = getAb80tvlr0();
		os[166] = getAb80tvlr1();
		os[167] = (getAb041ByAb80tfcf() == null ? null : getAb041ByAb80tfcf().getValorId());
		os[168] = getAb80rstr0();
		os[169] = getAb80rstr1();
		os[170] = getAb80rvlr0();
		os[171] = getAb80rvlr1();
		os[172] = (getAb80ByAb80rsup() == null ? null : getAb80ByAb80rsup().getValorId());
		os[173] = (getAa30ByAb80ruser() == null ? null : getAa30ByAb80ruser().getValorId());
		os[174] = getAb80rdepir();
		os[175] = getAb80rscctxcom();
		os[176] = (getAb041ByAb80rsccfbc() == null ? null : getAb041ByAb80rsccfbc().getValorId());
		os[177] = (getAb041ByAb80rsccfdoc() == null ? null : getAb041ByAb80rsccfdoc().getValorId());
		os[178] = getAb80rsccscf();
		os[179] = getAb80rsccsgc();
		os[180] = getAb80rsccmsg();
		os[181] = getAb80rsccpv();
		os[182] = getAb80rscclcto();
		os[183] = getAb80rsccdtcred();
		os[184] = (getAb80ByAb80ententrega() == null ? null : getAb80ByAb80ententrega().getValorId());
		os[185] = getAb80cli();
		os[186] = getAb80for();
		os[187] = getAb80trans();
		os[188] = getAb80rep();
		os[189] = (getAa30ByAb80dn() == null ? null : getAa30ByAb80dn().getValorId());
		os[190] = (getAb80di() == null ? null : new java.sql.Date(getAb80di().getTime()));
		// Custom fields are fetched again here. If this returns a different non-null result than
		// the one used to size the array, the loop below can write past its end.
		final PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// Custom field i goes to slot 191 + i, directly after the last fixed column (190).
				// For example, with three custom fields the array has 194 slots and their values
				// fill slots 191, 192 and 193. Any new fixed column must move this offset along
				// with it.
				os[191 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}
		return os;
	}

	@Override
	public String getCampoId() {
		// This must match the name of the identifier column that receives slot 0.
		return "ab80id";
	}

	@Override
	public Long getValorId() {
		return this.ab80id;
	}

	@Override
	public void ormSetValorId(final Long ab80id) {
		this.ab80id = ab80id;
	}

	@Override
	public String ormGetCampoVersao() {
		// This must match the name of the version column that receives slot 1.
		return "ab80versao";
	}

	@Override
	public void ormSetValorVersao(final int i) {
		// The value goes through the setter rather than the field directly, so any logic in
		// setAb80versao also runs when the ORM stamps a version.
		setAb80versao(i);
	}

	@Override
	public int ormGetValorVersao() {
		// This unboxes ab80versao, so it throws NullPointerException while the version is still
		// null, for example before the entity has been loaded or saved.
		return this.ab80versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, a grouped list built from the base properties is returned
		// instead of the plain list. Its length therefore decides the size of the value array, so
		// both must count the same custom fields.
		if (super.getCustomFields(getClass()) != null) return criaPropriedadesAgrupadas(this.propriedades);
		return this.propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		// The ORM reads this name to obtain new ids; the sequence is named ab_sequence rather than
		// after this entity.
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(final int i) {
		// The offset is zero because the id is the first property.
		return 0 + i;
	}

}
