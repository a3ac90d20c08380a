package sam.vo.cgs.base;
import java.util.Date;
import sam.types.EntidadeMultitec;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;

public abstract class Ab18Base extends EntidadeMultitec {

    protected Long ab18id;
	protected Integer ab18versao;

    @Override
    public Object[] ormGetValores() {
        // The array length comes from ormGetPropriedades(), so every slot below must sit at the
        // same index as its property in that list. Inserting, removing or reordering a field means
        // shifting every later index, including the custom-field base of 146.
        Object[] os = new Object[ormGetPropriedades().length];
        os[0] = getAb18id();
        os[1] = getAb18versao();
        // References to other entities are stored as the referenced record's id, and as null when
        // the reference is unset. The getter is called twice, so it is expected to return the same
        // object both times.
        os[2] = getAa65() == null ? null : getAa65().getValorId();
        os[3] = getAb18codigo();
        os[4] = getAb18descr();
        os[5] = getAb18oper();
        os[6] = getAb18tipooper();
        os[7] = getAb18st();
        os[8] = getAb15ByAb18doctipo() == null ? null : getAb15ByAb18doctipo().getValorId();
        os[9] = getAb18percunit();
        os[10] = getAb18() == null ? null : getAb18().getValorId();
        os[11] = getAb02() == null ? null : getAb02().getValorId();
        os[12] = getAb19ByAb18operacao() == null ? null : getAb19ByAb18operacao().getValorId();
        os[13] = getAb15ByAb18viapgto() == null ? null : getAb15ByAb18viapgto().getValorId();
        os[14] = getAb19ByAb18natoper() == null ? null : getAb19ByAb18natoper().getValorId();
        os[15] = getAb041ByAb18fcd() == null ? null : getAb041ByAb18fcd().getValorId();
        os[16] = getAb041ByAb18fmd() == null ? null : getAb041ByAb18fmd().getValorId();
        os[17] = getAb041ByAb18fcode() == null ? null : getAb041ByAb18fcode().getValorId();
        os[18] = getAb15ByAb18tiposcf() == null ? null : getAb15ByAb18tiposcf().getValorId();
        os[19] = getAb45() == null ? null : getAb45().getValorId();
        os[20] = getAb49ByAb18codlctscf() == null ? null : getAb49ByAb18codlctscf().getValorId();
        os[21] = getAb49ByAb18codlctscfq() == null ? null : getAb49ByAb18codlctscfq().getValorId();
        os[22] = getAb18cpovlrscf();
        os[23] = getAb18cpobasedescscf();
        os[24] = getAb18zerarfrete();
        os[25] = getAb18elimprev();
        os[26] = getAb18txcomis();
        os[27] = getAb18gerarprev();
        os[28] = getAb18sce();
        os[29] = getAb59ByAb18codmovent() == null ? null : getAb59ByAb18codmovent().getValorId();
        os[30] = getAb59ByAb18codmoveent() == null ? null : getAb59ByAb18codmoveent().getValorId();
        os[31] = getAb59ByAb18codmovb() == null ? null : getAb59ByAb18codmovb().getValorId();
        os[32] = getAb59ByAb18codmoveb() == null ? null : getAb59ByAb18codmoveb().getValorId();
        os[33] = getAb59ByAb18codmovs() == null ? null : getAb59ByAb18codmovs().getValorId();
        os[34] = getAb59ByAb18codmove() == null ? null : getAb59ByAb18codmove().getValorId();
        os[35] = getAb54ByAb18state() == null ? null : getAb54ByAb18state().getValorId();
        os[36] = getAb54ByAb18stater() == null ? null : getAb54ByAb18stater().getValorId();
        os[37] = getAb19ByAb18locale() == null ? null : getAb19ByAb18locale().getValorId();
        os[38] = getAb19ByAb18localer() == null ? null : getAb19ByAb18localer().getValorId();
        os[39] = getAb18formula();
        os[40] = getAb54ByAb18stat() == null ? null : getAb54ByAb18stat().getValorId();
        os[41] = getAb19ByAb18local() == null ? null : getAb19ByAb18local().getValorId();
        os[42] = getAb18lote();
        os[43] = getAb18serie();
        os[44] = getAb80ByAb18entfixa() == null ? null : getAb80ByAb18entfixa().getValorId();
        os[45] = getAb18consresplan();
        os[46] = getAb18exibestoque();
        os[47] = getAb80ByAb18entesp() == null ? null : getAb80ByAb18entesp().getValorId();
        os[48] = getAb18verestped();
        os[49] = getAb18codconsumo();
        os[50] = getAb18ci();
        os[51] = getAb18origemcred();
        os[52] = getAb18clasreceita();
        os[53] = getAb19ByAb18codbccred() == null ? null : getAb19ByAb18codbccred().getValorId();
        os[54] = getAb19ByAb18csosnb() == null ? null : getAb19ByAb18csosnb().getValorId();
        os[55] = getAb19ByAb18cstb() == null ? null : getAb19ByAb18cstb().getValorId();
        os[56] = getAb19ByAb18cstipi() == null ? null : getAb19ByAb18cstipi().getValorId();
        os[57] = getAb18codenqlegal();
        os[58] = getAb19ByAb18cstpis() == null ? null : getAb19ByAb18cstpis().getValorId();
        os[59] = getAb19ByAb18cstcofins() == null ? null : getAb19ByAb18cstcofins().getValorId();
        os[60] = getAb13ByAb18cfop() == null ? null : getAb13ByAb18cfop().getValorId();
        os[61] = getAb18uffiscal();
        os[62] = getAb18motdeso();
        os[63] = getAb18aprov();
        os[64] = getAb18dtentrega();
        os[65] = getAb40ByAb18natitem() == null ? null : getAb40ByAb18natitem().getValorId();
        os[66] = getAb40ByAb18natseguro() == null ? null : getAb40ByAb18natseguro().getValorId();
        os[67] = getAb40ByAb18natoutras() == null ? null : getAb40ByAb18natoutras().getValorId();
        os[68] = getAb40ByAb18natfrete() == null ? null : getAb40ByAb18natfrete().getValorId();
        os[69] = getAb18marca();
        os[70] = getAb18numero();
        os[71] = getAb18especie();
        os[72] = getAb18convmonet();
        os[73] = getAb18imprdtes();
        os[74] = getAb18emisdoc();
        os[75] = getAb18emisfat();
        os[76] = getAb18emisoe();
        os[77] = getAb18emisrot();
        os[78] = getAb18ls();
        os[79] = getAb18slf();
        os[80] = getAb17ByAb18pfcd() == null ? null : getAb17ByAb18pfcd().getValorId();
        os[81] = getAb18scf();
        os[82] = getAb18scc();
        os[83] = getAb18sgc();
        os[84] = getAb16ByAb18pccd() == null ? null : getAb16ByAb18pccd().getValorId();
        os[85] = getAb18sgtir();
        os[86] = getAb18si();
        os[87] = getAb18nfp();
        os[88] = getAb18fci();
        os[89] = getAb18obs();
        os[90] = getAb18obsdoc();
        os[91] = getAb18obsfisco();
        os[92] = getAb18obscontrib();
        os[93] = getAb18coditem();
        os[94] = getAb18codantst();
        os[95] = getAb18apuripi();
        os[96] = getAb11ByAb18subitem1() == null ? null : getAb11ByAb18subitem1().getValorId();
        os[97] = getAb11ByAb18subitem2() == null ? null : getAb11ByAb18subitem2().getValorId();
        os[98] = getAb19ByAb18dipamb() == null ? null : getAb19ByAb18dipamb().getValorId();
        os[99] = getAb14() == null ? null : getAb14().getValorId();
        os[100] = getAb19ByAb18sitdoc() == null ? null : getAb19ByAb18sitdoc().getValorId();
        os[101] = getAb18transposse();
        os[102] = getAb18ipi1parc();
        os[103] = getAb18icmsst1parc();
        os[104] = getAb18frete1parc();
        os[105] = getAb18quitarped();
        os[106] = getAb18procitensatend();
        os[107] = getAb18percpedatend();
        os[108] = getAb18ajustpedentparc();
        os[109] = getAb18ultpreco();
        os[110] = getAb18docvlrzero();
        os[111] = getAb041ByAb18retfmd() == null ? null : getAb041ByAb18retfmd().getValorId();
        os[112] = getAb13ByAb18retcfop() == null ? null : getAb13ByAb18retcfop().getValorId();
        os[113] = getAb16ByAb18retpccd() == null ? null : getAb16ByAb18retpccd().getValorId();
        os[114] = getAb17ByAb18retpfcd() == null ? null : getAb17ByAb18retpfcd().getValorId();
        os[115] = getAb18retobs();
        os[116] = getAb19ByAb18retdipamb() == null ? null : getAb19ByAb18retdipamb().getValorId();
        os[117] = getAb18retorno();
        os[118] = getAb18retreg();
        os[119] = getAb19ByAb18retnatoper() == null ? null : getAb19ByAb18retnatoper().getValorId();
        os[120] = getAb19ByAb18retcsosnb() == null ? null : getAb19ByAb18retcsosnb().getValorId();
        os[121] = getAb19ByAb18retcstb() == null ? null : getAb19ByAb18retcstb().getValorId();
        os[122] = getAb19ByAb18retcstipi() == null ? null : getAb19ByAb18retcstipi().getValorId();
        os[123] = getAb18retcodenqlegal();
        os[124] = getAb19ByAb18retcstpis() == null ? null : getAb19ByAb18retcstpis().getValorId();
        os[125] = getAb19ByAb18retcstcofins() == null ? null : getAb19ByAb18retcstcofins().getValorId();
        os[126] = getAb18retref();
        // The value is rewrapped as java.sql.Date from the same millisecond count, so the
        // persistence layer receives a SQL date type. A null date stays null.
        os[127] = getAb59ByAb18codmovrb() == null ? null : getAb59ByAb18codmovrb().getValorId();
        os[128] = getAb59ByAb18codmoverb() == null ? null : getAb59ByAb18codmoverb().getValorId();
        os[129] = getAb59ByAb18codmovre() == null ? null : getAb59ByAb18codmovre().getValorId();
        os[130] = getAb59ByAb18codmovere() == null ? null : getAb59ByAb18codmovere().getValorId();
        os[131] = getAb18tipooperst();
        os[132] = getAb18consfinal();
        os[133] = getAb18presenca();
        os[134] = getAb18nfe();
        os[135] = getAb18requerped();
        os[136] = getAb18mparcped();
        os[137] = getAb18requeroc();
        os[138] = getAb19ByAb18cfps() == null ? null : getAb19ByAb18cfps().getValorId();
        os[139] = getAb19ByAb18tiposerv() == null ? null : getAb19ByAb18tiposerv().getValorId();
        os[140] = getAb18tipoiss();
        os[141] = getAb19ByAb18recol() == null ? null : getAb19ByAb18recol().getValorId();
        os[142] = getAb18idm();
        os[143] = getAb18di() == null ? null : new java.sql.Date(getAb18di().getTime());
        os[144] = getAb18du();
        os[145] = getAb18nv();
        // custom fields follow the fixed columns
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                // Values are looked up by the custom field's name, so the name must match what
                // getCustomFieldValue stores.
                os[146 + i] = getCustomFieldValue(customFields[i].getNome());
            }
        }
        return os;
    }
    
    @Override
    public String getCampoId() {
        // This must be the column name that holds ab18id, since the ORM uses it to address the
        // record's key.
        return "ab18id";
    }

    @Override
    public Long getValorId() {
        // This stays null until ormSetValorId assigns a key.
        return ab18id;
    }

    @Override
    public void ormSetValorId(Long recordId) {
        // The ORM calls this to store the key it generated from the sequence named in
        // ormGetSequenceName.
        this.ab18id = recordId;
    }

    @Override
    public String ormGetCampoVersao() {
        // This names the column used for the version check. It must match the property at index 1
        // of ormGetValores.
        return "ab18versao";
    }

    @Override
    public void ormSetValorVersao(int i) {
        // The int is boxed into the Integer field through the setter, so any logic in
        // setAb18versao also runs here.
        setAb18versao(i);
    }

    @Override
    public int ormGetValorVersao(){
        // Auto-unboxing here throws NullPointerException if ab18versao has not been set, for
        // example on a record not yet loaded or versioned.
        return ab18versao;
    }
    
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
    	// With custom fields present, the fixed properties are combined with them into a longer
    	// array. Without them, the shared propriedades array is returned as is, so callers must
    	// not modify it.
    	if (super.getCustomFields(getClass()) != null) {
    		return criaPropriedadesAgrupadas(propriedades);
    	}
        return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        // Ids for this entity are drawn from a sequence that is not specific to this table, so ids
        // may have gaps between records.
        return "ab_sequence";
    }
    
	@Override
	public int ormGetIndexId(int offset) {
		// The id is the first value in ormGetValores, so its index is 0 plus the caller's offset.
		// For example, an offset of 5 gives index 5.
		return 0 + offset;
	}

}
