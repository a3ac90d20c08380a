package sam.vo.srf.base;
import java.util.Date;
import sam.types.EntidadeMultitec;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;

/**
 * Base persistence mapping for ea011: exposes its fixed and custom field values, id, version and
 * sequence to the ORM in one fixed order.
 */
public abstract class Ea011Base extends EntidadeMultitec {
    protected Long ea011id;

    protected Integer ea011versao;

    @Override
    public Object[] ormGetValores() {
        // The array is sized from ormGetPropriedades(), so it holds one slot per fixed property
        // plus, when custom fields exist, one per custom field; each slot must line up with the
        // property at the same index.
        final Object[] os = new Object[ormGetPropriedades().length];
        os[0] = getEa011id();
        os[1] = getEa011versao();
        // Related entities are written as their id, not as objects, and an absent relation becomes
        // null rather than failing.
        os[2] = getEa01ByEa011doc() == null ? null : getEa01ByEa011doc().getValorId();
        os[3] = getEa011seq();
        os[4] = getEa011ti();
        os[5] = getAb50() == null ? null : getAb50().getValorId();
        os[6] = getEa011descr();
        os[7] = getEa011complem();
        os[8] = getEa011espec();
        os[9] = getEa011umf();
        os[10] = getEa011umv();
        os[11] = getEa011umu();
        os[12] = getEa011umc();
        os[13] = getEa011umt();
        os[14] = getAb54() == null ? null : getAb54().getValorId();
        os[15] = getAb19ByEa011local() == null ? null : getAb19ByEa011local().getValorId();
        os[16] = getEa011lote();
        os[17] = getEa011serie();
        os[18] = getAb15() == null ? null : getAb15().getValorId();
        os[19] = getEa011num();
        os[20] = getAb80() == null ? null : getAb80().getValorId();
        // Dates are converted to java.sql.Date, which keeps only the day, so any time-of-day part
        // is not carried into the stored value; null stays null.
        os[21] = getEa011dtentrega() == null ? null : new java.sql.Date(getEa011dtentrega().getTime());
        os[22] = getEa011dtfabric() == null ? null : new java.sql.Date(getEa011dtfabric().getTime());
        os[23] = getEa011dtvalid() == null ? null : new java.sql.Date(getEa011dtvalid().getTime());
        os[24] = getEa011dtlivre0() == null ? null : new java.sql.Date(getEa011dtlivre0().getTime());
        os[25] = getEa011ci();
        os[26] = getAb10() == null ? null : getAb10().getValorId();
        os[27] = getAb55() == null ? null : getAb55().getValorId();
        os[28] = getEa011origemcred();
        os[29] = getEa011clasreceita();
        os[30] = getAb19ByEa011codbccred() == null ? null : getAb19ByEa011codbccred().getValorId();
        os[31] = getEa601() == null ? null : getEa601().getValorId();
        os[32] = getAb19ByEa011csosn() == null ? null : getAb19ByEa011csosn().getValorId();
        os[33] = getAb19ByEa011csticms() == null ? null : getAb19ByEa011csticms().getValorId();
        os[34] = getAb19ByEa011cstipi() == null ? null : getAb19ByEa011cstipi().getValorId();
        os[35] = getEa011codenqlegal();
        os[36] = getAb19ByEa011cstpis() == null ? null : getAb19ByEa011cstpis().getValorId();
        os[37] = getAb19ByEa011cstcofins() == null ? null : getAb19ByEa011cstcofins().getValorId();
        os[38] = getEa011motdeso();
        os[39] = getAb13() == null ? null : getAb13().getValorId();
        os[40] = getAb19ByEa011natoper() == null ? null : getAb19ByEa011natoper().getValorId();
        os[41] = getEa011txcomis0();
        os[42] = getEa011txcomis1();
        os[43] = getEa011txcomis2();
        os[44] = getEa011txcomis3();
        os[45] = getEa011txcomis4();
        os[46] = getEa011formula();
        os[47] = getBa011() == null ? null : getBa011().getValorId();
        os[48] = getCb021() == null ? null : getCb021().getValorId();
        os[49] = getEa011pedcli();
        os[50] = getEa011seqpedcli();
        os[51] = getAb20() == null ? null : getAb20().getValorId();
        os[52] = getAb40() == null ? null : getAb40().getValorId();
        os[53] = getAb36() == null ? null : getAb36().getValorId();
        os[54] = getAb37() == null ? null : getAb37().getValorId();
        os[55] = getAb17() == null ? null : getAb17().getValorId();
        os[56] = getAb16() == null ? null : getAb16().getValorId();
        os[57] = getEa011codif();
        os[58] = getEa011tanque();
        os[59] = getEa01ByEa011docult() == null ? null : getEa01ByEa011docult().getValorId();
        os[60] = getEa011msg();
        os[61] = getEa011precomin();
        os[62] = getEa011precomax();
        os[63] = getEa011aliqecf();
        os[64] = getEa011totecf();
        os[65] = getEa011incentivo();
        os[66] = getEa011indiciss();
        os[67] = getEa011codtribiss();
        os[68] = getEa011soma();
        os[69] = getEa011strnaosoma();
        os[70] = getEa011itematend();
        os[71] = getEa011indescala();
        os[72] = getEa011cnpjfab();
        os[73] = getEa011codagreg();
        os[74] = getEa011strlivre0();
        os[75] = getEa011vlr0();
        os[76] = getEa011vlr1();
        os[77] = getEa011vlr2();
        os[78] = getEa011vlr3();
        os[79] = getEa011vlr4();
        os[80] = getEa011vlr5();
        os[81] = getEa011vlr6();
        os[82] = getEa011vlr7();
        os[83] = getEa011vlr8();
        os[84] = getEa011vlr9();
        os[85] = getEa011vlr10();
        os[86] = getEa011vlr11();
        os[87] = getEa011vlr12();
        os[88] = getEa011vlr13();
        os[89] = getEa011vlr14();
        os[90] = getEa011vlr15();
        os[91] = getEa011vlr16();
        os[92] = getEa011vlr17();
        os[93] = getEa011vlr18();
        os[94] = getEa011vlr19();
        os[95] = getEa011vlr20();
        os[96] = getEa011vlr21();
        os[97] = getEa011vlr22();
        os[98] = getEa011vlr23();
        os[99] = getEa011vlr24();
        os[100] = getEa011vlr25();
        os[101] = getEa011vlr26();
        os[102] = getEa011vlr27();
        os[103] = getEa011vlr28();
        os[104] = getEa011vlr29();
        os[105] = getEa011vlr30();
        os[106] = getEa011vlr31();
        os[107] = getEa011vlr32();
        os[108] = getEa011vlr33();
        os[109] = getEa011vlr34();
        os[110] = getEa011vlr35();
        os[111] = getEa011vlr36();
        os[112] = getEa011vlr37();
        os[113] = getEa011vlr38();
        os[114] = getEa011vlr39();
        os[115] = getEa011vlr40();
        os[116] = getEa011vlr41();
        os[117] = getEa011vlr42();
        os[118] = getEa011vlr43();
        os[119] = getEa011vlr44();
        os[120] = getEa011vlr45();
        os[121] = getEa011vlr46();
        os[122] = getEa011vlr47();
        os[123] = getEa011vlr48();
        os[124] = getEa011vlr49();
        os[125] = getEa011vlr50();
        os[126] = getEa011vlr51();
        os[127] = getEa011vlr52();
        os[128] = getEa011vlr53();
        os[129] = getEa011vlr54();
        os[130] = getEa011vlr55();
        os[131] = getEa011vlr56();
        os[132] = getEa011vlr57();
        os[133] = getEa011vlr58();
        os[134] = getEa011vlr59();
        os[135] = getEa011vlr60();
        os[136] = getEa011vlr61();
        os[137] = getEa011vlr62();
        os[138] = getEa011vlr63();
        os[139] = getEa011vlr64();
        os[140] = getEa011vlr65();
        os[141] = getEa011vlr66();
        os[142] = getEa011vlr67();
        os[143] = getEa011vlr68();
        os[144] = getEa011vlr69();
        os[145] = getEa011vlr70();
        os[146] = getEa011vlr71();
        os[147] = getEa011vlr72();
        os[148] = getEa011vlr73();
        os[149] = getEa011vlr74();
        os[150] = getEa011vlr75();
        os[151] = getEa011vlr76();
        os[152] = getEa011vlr77();
        os[153] = getEa011vlr78();
        os[154] = getEa011vlr79();
        os[155] = getEa011vlr80();
        os[156] = getEa011vlr81();
        os[157] = getEa011vlr82();
        os[158] = getEa011vlr83();
        os[159] = getEa011vlr84();
        os[160] = getEa011vlr85();
        os[161] = getEa011vlr86();
        os[162] = getEa011vlr87();
        os[163] = getEa011vlr88();
        os[164] = getEa011vlr89();
        os[165] = getEa011vlr90();
        os[166] = getEa011vlr91();
        os[167] = getEa011vlr92();
        os[168] = getEa011vlr93();
        os[169] = getEa011vlr94();
        os[170] = getEa011vlr95();
        os[171] = getEa011vlr96();
        os[172] = getEa011vlr97();
        os[173] = getEa011vlr98();
        os[174] = getEa011vlr99();
        os[175] = getEa011vlr100();
        os[176] = getEa011vlr101();
        os[177] = getEa011vlr102();
        os[178] = getEa011vlr103();
        os[179] = getEa011vlr104();
        os[180] = getEa011vlr105();
        os[181] = getEa011vlr106();
        os[182] = getEa011vlr107();
        os[183] = getEa011vlr108();
        os[184] = getEa011vlr109();
        os[185] = getEa011vlr110();
        os[186] = getEa011vlr111();
        os[187] = getEa011vlr112();
        os[188] = getEa011vlr113();
        os[189] = getEa011vlr114();
        os[190] = getEa011vlr115();
        os[191] = getEa011vlr116();
        os[192] = getEa011vlr117();
        os[193] = getEa011vlr118();
        os[194] = getEa011vlr119();
        os[195] = getEa011vlr120();
        os[196] = getEa011vlr121();
        os[197] = getEa011vlr122();
        os[198] = getEa011vlr123();
        os[199] = getEa011vlr124();
        os[200] = getEa011vlr125();
        os[201] = getEa011vlr126();
        os[202] = getEa011vlr127();
        os[203] = getEa011vlr128();
        os[204] = getEa011vlr129();

        // Campos customizados ficam depois dos campos fixos.
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        // With no custom fields the array holds only the fixed values and is returned as filled
        // above.
        if (customFields != null) {

            for (int i = 0; i < customFields.length; i++) {
                // Custom values start at index 205, right after the last fixed slot (204); adding
                // or removing a fixed field means moving this offset too, or custom values will
                // overwrite fixed ones or leave gaps.
                os[205+i] = getCustomFieldValue(customFields[i].getNome());
            }
        }
        return os;
    }

    @Override
    public String getCampoId() {
        // Name of the id column; must match the property at index 0 of the values array.
        return "ea011id";
    }

    @Override
    public Long getValorId() {
        return ea011id;
    }

    @Override
    public void ormSetValorId(Long valor) {
        this.ea011id = valor;
    }

    @Override
    public String ormGetCampoVersao() {
        // Name of the version column; the value at index 1 of the values array.
        return "ea011versao";
    }

    /**
     * Goes through the setter rather than writing the field directly, so any logic in
     * setEa011versao also runs.
     */
    @Override
    public void ormSetValorVersao(int valorVersao) {
        this.setEa011versao(valorVersao);
    }

    @Override
    public int ormGetValorVersao() {
        // Unboxes the version, so calling this before a version is set throws a
        // NullPointerException.
        return ea011versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
    	// When the class has custom fields, the fixed properties are combined with them so the
    	// property list matches the longer value array built in ormGetValores.
    	if(super.getCustomFields(this.getClass())!=null){
    		return criaPropriedadesAgrupadas(propriedades);
    	}
        return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        // Sequence the ORM uses to assign new ea011id values.
        return "ea_sequence";
    }

    @Override
    public int ormGetIndexId(int index) {
        // Property index and id index are the same here, with no offset.
        return 0 + index;
    }

}
