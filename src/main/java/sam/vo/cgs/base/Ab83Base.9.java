package sam.vo.cgs.base;

import java.util.Date;
import sam.types.EntidadeMultitec;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;

@SuppressWarnings("all")
public abstract class Ab83Base extends EntidadeMultitec {

	/**
	 * Campo da {@link EntidadeMultitec}
	 */
	protected Long ab83id;
	/**
	 * Campo para controle de alteração da {@link EntidadeMultitec}
	 */
	protected Integer ab83versao;

	/**
	 * Obtem os valores da entidade, indexados conforme ormGetIndexId.
	 * Datas são convertidas para <C>java.sql.Date</C>, relacionamentos para o id da entidade relacionada
	 * e os campos customizados são acrescentados ao final.
	 * @return Um array de objetos.
	 * @see #ormGetIndexId(int)
	 */
	@Override
	public Object[] ormGetValores(){

		// The array is sized from ormGetPropriedades, so it takes the same length and order as the
		// property list, and slot i matches property i (see ormGetIndexId). Each slot below must
		// stay in step with that list.
		Object[] os = new Object[ormGetPropriedades().length];

		// Plain fields are copied as they are. Relationships are replaced by the related entity's
		// id, or null when the relationship is unset.
		os[0] = getAb83id();
		os[1] = getAb83versao();
		// The null check guards the getValorId call. A missing relationship is stored as null
		// rather than raising an error.
		os[2] =  getAa65ByAb83empresa()==null?null:getAa65ByAb83empresa().getValorId();
		os[3] = getAb83codigo();
		os[4] = getAb83nome();
		os[5] = getAb83codaux();
		os[6] =  getAa19()==null?null:getAa19().getValorId();
		os[7] = getAb83endereco();
		os[8] = getAb83complem();
		os[9] = getAb83numero();
		os[10] = getAb83bairro();
		os[11] =  getAa601ByAb83municipio()==null?null:getAa601ByAb83municipio().getValorId();
		os[12] =  getAa66ByAb83pais()==null?null:getAa66ByAb83pais().getValorId();
		os[13] =  getAa62ByAb83cep()==null?null:getAa62ByAb83cep().getValorId();
		os[14] = getAb83cp();
		os[15] = getAb83ddd1();
		os[16] = getAb83fone1();
		os[17] = getAb83ddd2();
		os[18] = getAb83fone2();
		os[19] = getAb83email();
		os[20] = getAb83pai();
		os[21] = getAb83mae();
	// java.util.Date values are turned into java.sql.Date built from the same millisecond value. A
	// null date stays null instead of failing on getTime.
	os[22] = getAb83nasc() == null ? null : new java.sql.Date(getAb83nasc().getTime());
		os[23] = getAb83nat();
		os[24] =  getAb19ByAb83nac()==null?null:getAb19ByAb83nac().getValorId();
		os[25] = getAb83tiponac();
		os[26] =  getAa66ByAb83paisorigem()==null?null:getAa66ByAb83paisorigem().getValorId();
	os[27] = getAb83dtcheg() == null ? null : new java.sql.Date(getAb83dtcheg().getTime());
		os[28] =  getAa66ByAb83paisnasc()==null?null:getAa66ByAb83paisnasc().getValorId();
		os[29] =  getAa601ByAb83munnasc()==null?null:getAa601ByAb83munnasc().getValorId();
		os[30] = getAb83clasestrang();
		os[31] = getAb83portnat();
	os[32] = getAb83dtnat() == null ? null : new java.sql.Date(getAb83dtnat().getTime());
		os[33] = getAb83conjbras();
		os[34] = getAb83filhobras();
		os[35] =  getAa46()==null?null:getAa46().getValorId();
		os[36] =  getAa49()==null?null:getAa49().getValorId();
		os[37] = getAb83deffisico();
		os[38] = getAb83defvisual();
		os[39] = getAb83defauditivo();
		os[40] = getAb83defmental();
		os[41] = getAb83defintelecto();
		os[42] = getAb83defreabil();
		os[43] = getAb83defcota();
		os[44] = getAb83defobs();
		os[45] = getAb83sexo();
		os[46] =  getAa47()==null?null:getAa47().getValorId();
		os[47] = getAb83cpf();
		os[48] = getAb83rg();
	os[49] = getAb83rgexped() == null ? null : new java.sql.Date(getAb83rgexped().getTime());
		os[50] = getAb83rgee();
		os[51] = getAb83rgoe();
		os[52] = getAb83rgoecod();
		os[53] = getAb83rcomp();
		os[54] = getAb83nit();
	os[55] = getAb83dtnit() == null ? null : new java.sql.Date(getAb83dtnit().getTime());
		os[56] = getAb83habprof();
		os[57] = getAb83crnome();
		os[58] = getAb83crsigla();
		os[59] = getAb83crnr();
		os[60] = getAb83crrr();
	os[61] = getAb83crdtexped() == null ? null : new java.sql.Date(getAb83crdtexped().getTime());
	os[62] = getAb83crdtvalid() == null ? null : new java.sql.Date(getAb83crdtvalid().getTime());
		os[63] = getAb83ctpsnum();
		os[64] = getAb83ctpsserie();
		os[65] = getAb83ctpsee();
	os[66] = getAb83ctpsdtemis() == null ? null : new java.sql.Date(getAb83ctpsdtemis().getTime());
		os[67] = getAb83cnh();
		os[68] = getAb83cnhcat();
	os[69] = getAb83cnhdtvcto() == null ? null : new java.sql.Date(getAb83cnhdtvcto().getTime());
	os[70] = getAb83cnhdtexped() == null ? null : new java.sql.Date(getAb83cnhdtexped().getTime());
		os[71] = getAb83cnhuf();
	os[72] = getAb83cnhprihab() == null ? null : new java.sql.Date(getAb83cnhprihab().getTime());
		os[73] = getAb83tenum();
		os[74] = getAb83tezona();
		os[75] = getAb83tesecao();
		os[76] = getAb83evisto();
	os[77] = getAb83evaliv() == null ? null : new java.sql.Date(getAb83evaliv().getTime());
	os[78] = getAb83evalidctps() == null ? null : new java.sql.Date(getAb83evalidctps().getTime());
		os[79] = getAb83rnenum();
		os[80] = getAb83rneoe();
	os[81] = getAb83rnedtexped() == null ? null : new java.sql.Date(getAb83rnedtexped().getTime());
		os[82] = getAb83recapos();
		os[83] = getAb83regparc();
		os[84] = getAb83jortipo();
		os[85] = getAb83jordescr();
		os[86] = getAb83primempr();
	os[87] = getAb83dtalt() == null ? null : new java.sql.Date(getAb83dtalt().getTime());
		os[88] = getAb83justalt();
		os[89] = getAb83eacateg();
		os[90] = getAb83motexame();
	os[91] = getAb83motdtexame() == null ? null : new java.sql.Date(getAb83motdtexame().getTime());
		os[92] = getAb83motlab();
		os[93] = getAb83motuf();
		os[94] = getAb83motcrm();
		os[95] = getAb83motdesldir();
		os[96] = getAb83tipo();
		os[97] =  getAa601ByAb83munlocaltrab()==null?null:getAa601ByAb83munlocaltrab().getValorId();
		os[98] =  getAb20()==null?null:getAb20().getValorId();
	os[99] = getAb83dtadmis() == null ? null : new java.sql.Date(getAb83dtadmis().getTime());
		os[100] = getAb83segdesemp();
	os[101] = getAb83dttransf() == null ? null : new java.sql.Date(getAb83dttransf().getTime());
		os[102] =  getAa45()==null?null:getAa45().getValorId();
		os[103] = getAb83indadmis();
		os[104] = getAb83natativ();
		os[105] = getAb83regjor();
	os[106] = getAb83dtapos() == null ? null : new java.sql.Date(getAb83dtapos().getTime());
		os[107] = getAb83hs();
		os[108] =  getAb98()==null?null:getAb98().getValorId();
		os[109] = getAb83salfv();
		os[110] = getAb83saldescr();
		os[111] = getAb83salvlr();
		os[112] = getAb83saltipo();
		os[113] = getAb83tpprev();
		os[114] = getAb83vt0();
		os[115] = getAb83vt1();
		os[116] = getAb83vt2();
		os[117] = getAb83vt3();
		os[118] = getAb83vt4();
		os[119] = getAb83dvt();
		os[120] = getAb83mesdtbase();
		os[121] = getAb83txconf();
		os[122] =  getAb96ByAb83sindass1()==null?null:getAb96ByAb83sindass1().getValorId();
		os[123] =  getAb96ByAb83sindass2()==null?null:getAb96ByAb83sindass2().getValorId();
		os[124] =  getAb96ByAb83sindsindical()==null?null:getAb96ByAb83sindsindical().getValorId();
		os[125] =  getAb96ByAb83sindassist()==null?null:getAb96ByAb83sindassist().getValorId();
		os[126] =  getAb96ByAb83sindconfed()==null?null:getAb96ByAb83sindconfed().getValorId();
		os[127] = getAb83tsind();
		os[128] = getAb83cs();
		os[129] =  getAb97()==null?null:getAb97().getValorId();
	os[130] = getAb83dttmpserv() == null ? null : new java.sql.Date(getAb83dttmpserv().getTime());
		os[131] = getAb83ci();
		os[132] =  getAb94()==null?null:getAb94().getValorId();
	os[133] = getAb83dtres() == null ? null : new java.sql.Date(getAb83dtres().getTime());
	os[134] = getAb83dtpgres() == null ? null : new java.sql.Date(getAb83dtpgres().getTime());
		os[135] = getAb83saque();
		os[136] = getAb83homol();
	os[137] = getAb83dthomol() == null ? null : new java.sql.Date(getAb83dthomol().getTime());
	os[138] = getAb83dtprojres() == null ? null : new java.sql.Date(getAb83dtprojres().getTime());
		os[139] =  getAb88()==null?null:getAb88().getValorId();
		os[140] = getAb83sca();
		os[141] =  getAb89()==null?null:getAb89().getValorId();
		os[142] = getAb83aplichor();
		os[143] = getAb83tphor();
		os[144] = getAb83hc();
		os[145] = getAb83hd();
		os[146] = getAb83sdofgts();
		os[147] = getAb83contafgts();
		os[148] = getAb83txfgts();
		os[149] = getAb83txsat();
		os[150] = getAb83revez();
		os[151] = getAb83contribinss();
		os[152] = getAb83txempr();
		os[153] = getAb83txauton();
		os[154] = getAb83txterc();
		os[155] = getAb83txfrete();
		os[156] =  getAb19ByAb83vincemp()==null?null:getAb19ByAb83vincemp().getValorId();
		os[157] =  getAa44()==null?null:getAa44().getValorId();
		os[158] =  getAb19ByAb83oco()==null?null:getAb19ByAb83oco().getValorId();
	os[159] = getAb83dtic() == null ? null : new java.sql.Date(getAb83dtic().getTime());
	os[160] = getAb83dtfc() == null ? null : new java.sql.Date(getAb83dtfc().getTime());
		os[161] = getAb83ut();
		os[162] =  getAb19ByAb83cr()==null?null:getAb19ByAb83cr().getValorId();
		os[163] =  getAb19ByAb83tsrais()==null?null:getAb19ByAb83tsrais().getValorId();
		os[164] =  getAb19ByAb83admisrais()==null?null:getAb19ByAb83admisrais().getValorId();
		os[165] = getAb83aprendiz();
		os[166] = getAb83estagiario();
		os[167] = getAb83estnat();
		os[168] = getAb83estnivel();
		os[169] = getAb83estareaatu();
		os[170] = getAb83estapolseg();
		os[171] = getAb83estvlrbolsa();
	os[172] = getAb83estdtterm() == null ? null : new java.sql.Date(getAb83estdtterm().getTime());
		os[173] = getAb83estcpfsup();
		os[174] = getAb83estnomesup();
		os[175] = getAb83ieecnpj();
		os[176] = getAb83ieenome();
		os[177] = getAb83ieeendereco();
		os[178] = getAb83ieenumero();
		os[179] = getAb83ieebairro();
		os[180] =  getAa62ByAb83ieecep()==null?null:getAa62ByAb83ieecep().getValorId();
		os[181] =  getAa601ByAb83ieemunicipio()==null?null:getAa601ByAb83ieemunicipio().getValorId();
		os[182] = getAb83aiecnpj();
		os[183] = getAb83aienome();
		os[184] = getAb83aieendereco();
		os[185] = getAb83aienumero();
		os[186] = getAb83aiebairro();
		os[187] =  getAa62ByAb83aiecep()==null?null:getAa62ByAb83aiecep().getValorId();
		os[188] =  getAa601ByAb83aiemunicipio()==null?null:getAa601ByAb83aiemunicipio().getValorId();
		os[189] = getAb83cipa();
	os[190] = getAb83dtmolestia() == null ? null : new java.sql.Date(getAb83dtmolestia().getTime());
	os[191] = getAb83dtexmedico() == null ? null : new java.sql.Date(getAb83dtexmedico().getTime());
		os[192] = getAb83pat();
		os[193] = getAb83alvara();
		os[194] =  getAb45()==null?null:getAb45().getValorId();
		os[195] = getAb83conta();
		os[196] = getAb83digcta();
		os[197] = getAb83agencia();
		os[198] = getAb83digagencia();
		os[199] =  getAb19ByAb83tpcontrato()==null?null:getAb19ByAb83tpcontrato().getValorId();
		os[200] = getAb83pares();
		os[201] = getAb83pafgts();
		os[202] = getAb83str0();
		os[203] = getAb83str1();
		os[204] = getAb83str2();
		os[205] = getAb83str3();
		os[206] = getAb83str4();
	os[207] = getAb83data0() == null ? null : new java.sql.Date(getAb83data0().getTime());
	os[208] = getAb83data1() == null ? null : new java.sql.Date(getAb83data1().getTime());
	os[209] = getAb83data2() == null ? null : new java.sql.Date(getAb83data2().getTime());
	os[210] = getAb83data3() == null ? null : new java.sql.Date(getAb83data3().getTime());
	os[211] = getAb83data4() == null ? null : new java.sql.Date(getAb83data4().getTime());
		os[212] = getAb83vlr0();
		os[213] = getAb83vlr1();
		os[214] = getAb83vlr2();
		os[215] = getAb83vlr3();
		os[216] = getAb83vlr4();
		os[217] = getAb83vlr5();
		os[218] = getAb83vlr6();
		os[219] = getAb83vlr7();
		os[220] = getAb83vlr8();
		os[221] = getAb83vlr9();
		os[222] = getAb83vlr10();
		os[223] = getAb83vlr11();
		os[224] = getAb83vlr12();
		os[225] = getAb83vlr13();
		os[226] = getAb83vlr14();
		os[227] =  getAa65ByAb83emporigem()==null?null:getAa65ByAb83emporigem().getValorId();
		os[228] = getAb83eacnpj();
		os[229] = getAb83eamatric();
	os[230] = getAb83eaadmis() == null ? null : new java.sql.Date(getAb83eaadmis().getTime());
		os[231] = getAb83eecnpj();
		os[232] = getAb83obscad();
		os[233] = getAb83obstrab();
		os[234] = getAb83foto();
	os[235] = getAb83esdti() == null ? null : new java.sql.Date(getAb83esdti().getTime());
		os[236] = getAb83du();
		os[237] = getAb83nv();

		// Custom fields are written after the fixed columns, starting at slot 238, so slots 0 to
		// 237 must keep their order. The array length comes from ormGetPropriedades, which adds
		// the custom fields when they exist. A custom field list with three entries fills slots
		// 238, 239 and 240. If a fixed column is added or removed, this offset has to change with
		// it, or values land under the wrong property.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		// With no custom fields the loop is skipped and the array holds only the fixed slots.
		if (customFields != null){
			for (int i=0; i < customFields.length; i++) {
				os[238 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}
		return os;
	}

	/**
	 * Obtém o nome do campo Id da tabela da {@link EntidadeMultitec}.
	 * @return Nome do id da tabela.
	 */
	@Override
	public String getCampoId(){ return "ab83id"; }

	/**
	 * Obtém o valor do Id da {@link EntidadeMultitec}.
	 * @return Valor do id da tabela.
	 */
	@Override
	public Long getValorId(){ return ab83id; }

	/**
	 * Seta o valor do Id da {@link EntidadeMultitec}.
	 */
	@Override
    public void ormSetValorId(Long i) {
        // This only replaces the id field. The version and the other fields are left as they are.
        this.ab83id = (i);
    }

	/**
	 * Obtém o nome campo versão da {@link EntidadeMultitec}.
	 *
	 * @return nome do campo de versão
	 */
	@Override
	public String ormGetCampoVersao() {
		// This must match the name of the version column, since the ORM uses it for change control
		// of the entity.
		return "ab83versao";
	}

	/**
	 * Seta o valor do campo versão da {@link EntidadeMultitec}
	 * @param i O valor da versão
	 */
	@Override
    public void ormSetValorVersao(int i) {
	// The int is boxed into Integer and stored through the setter, not written to the field
	// directly.
	setAb83versao(i);
    }

	/**
	 * Obtém o valor do campo versão da {@link EntidadeMultitec}
	 */
	@Override
	public int ormGetValorVersao() {
		// Unboxing a null ab83versao here throws NullPointerException, so the version must be set
		// before it is read.
		return ab83versao;
	}

	/**
	 * Obtém as propriedades (campo, coluna ou relacionamento) da {@link EntidadeMultitec}.
	 * Havendo campos customizados, eles são agrupados às propriedades.
	 * @return Propriedades da entidade
	 */

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// This is the same custom field test that ormGetValores uses to decide whether to write
		// slots from 238 on. The two must agree, or the values array and the property list will
		// differ in length.
		if (super.getCustomFields(this.getClass()) != null){
			// When custom fields exist, the combined property array is returned in place of the
			// static propriedades.
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	/**
	 * Obtém o nome da sequência utilizada
	 * @return nome da sequência
	 */

	@Override
    public String ormGetSequenceName() {
	// Ids for this entity are drawn from this named sequence.
	return "ab_sequence";
    }

	/**
	 * Obtém o INDEX das propriedades
	 * @param i Index na ordem do array
	 * @return valor do INDEX correspondente
	 */
	@Override
    public int ormGetIndexId(int i) {
        // The mapping is the identity, with offset 0. Property i is read from slot i of
        // ormGetValores, so reordering either one means changing both.
        return 0 + i;
    }

}
