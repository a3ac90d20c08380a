/*
 * Persistent mapping of one Ea01 row: 235 fixed columns are declared in propriedades, each held in
 * one field, with foreign keys held as related-entity objects, plus fifteen child sets. Rows come
 * in through ormQueryCreate, which reads columns by offset, and go out through ormGetValores,
 * which returns them in the same order. A stub made with isLazy true fetches its full row through
 * loadLazy on first use of most accessors, and ormDuplicarLazy copies that row into it. On a
 * stored entity, setters report each real change with a number one above the column's position.
 * criaRelacionamentos builds the 25 single-entity joins and 15 cascading child joins once per
 * instance, on demand.
 */
package sam.vo.srf.base;

import java.sql.Time;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import cadastro.Ab14;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab31;
import cadastro.Ab38;
import cadastro.Ab45;
import cadastro.Ab60;
import cadastro.Ab80;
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
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa70;
import sam.vo.cas.base.Aa30Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.cas.base.Aa70Base;
import sam.vo.cgs.base.Ab14Base;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab18Base;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab31Base;
import sam.vo.cgs.base.Ab38Base;
import sam.vo.cgs.base.Ab45Base;
import sam.vo.cgs.base.Ab60Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.scf.Da40;
import sam.vo.scf.base.Da40Base;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea014;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea016;
import sam.vo.srf.Ea017;
import sam.vo.srf.Ea02;
import sam.vo.srf.Ea03;
import sam.vo.srf.Ea04;
import sam.vo.srf.Ea05;
import sam.vo.srf.Ea06;
import sam.vo.srf.Ea07;
import sam.vo.srf.Ea08;
import sam.vo.srf.Ea09;
import sam.vo.srf.Ea30;

/**
 * Persistent base for Ea01 (the fiscal document). Relations are named after the related entity and,
 * where it appears more than once, the column (ab80ByEa01ent); the child sets are joined on their doc column.
 */
public abstract class Ea01Base extends EntidadeMultitec {

	/**
	 * Column list in storage order, 235 entries numbered 0 to 234 in the trailing comments. A
	 * column's position appears in three other places that must change with it: the offset i + n
	 * read in ormQueryCreate, the slot os[n] filled in ormGetValores, and the number n + 1 that
	 * the matching setter passes to informeAlteracao. So ea01num at 7 is read from i + 7, stored
	 * in os[7] and reported as 8. Foreign-key columns are BIGINT, and DOUBLE columns are held in
	 * Decimal fields. Because this is an instance field, the array is built again for every entity
	 * created.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ea01id", Types.BIGINT), // 0
		new PropriedadeVO("ea01versao", Types.INTEGER), // 1
		new PropriedadeVO("ea01empresa", Types.BIGINT), // 2
		new PropriedadeVO("ea01pcd", Types.BIGINT), // 3
		new PropriedadeVO("ea01oper", Types.INTEGER), // 4
		new PropriedadeVO("ea01tipooper", Types.INTEGER), // 5
		new PropriedadeVO("ea01tipo", Types.BIGINT), // 6
		new PropriedadeVO("ea01num", Types.INTEGER), // 7
		new PropriedadeVO("ea01serie", Types.VARCHAR), // 8
		new PropriedadeVO("ea01subserie", Types.VARCHAR), // 9
		new PropriedadeVO("ea01ent", Types.BIGINT), // 10
		new PropriedadeVO("ea01dtemis", Types.DATE), // 11
		new PropriedadeVO("ea01hremis", Types.TIME), // 12
		new PropriedadeVO("ea01emissao", Types.INTEGER), // 13
		new PropriedadeVO("ea01dtes", Types.DATE), // 14
		new PropriedadeVO("ea01hres", Types.TIME), // 15
		new PropriedadeVO("ea01dtentrega", Types.DATE), // 16
		new PropriedadeVO("ea01dtvctoped", Types.DATE), // 17
		new PropriedadeVO("ea01cfop", Types.VARCHAR), // 18
		new PropriedadeVO("ea01natoper", Types.VARCHAR), // 19
		new PropriedadeVO("ea01tipoent", Types.INTEGER), // 20
		new PropriedadeVO("ea01alc", Types.INTEGER), // 21
		new PropriedadeVO("ea01iest", Types.VARCHAR), // 22
		new PropriedadeVO("ea01chavenfe", Types.VARCHAR), // 23
		new PropriedadeVO("ea01cancchave", Types.VARCHAR), // 24
		new PropriedadeVO("ea01txcomis0", Types.DOUBLE), // 25
		new PropriedadeVO("ea01txcomis1", Types.DOUBLE), // 26
		new PropriedadeVO("ea01txcomis2", Types.DOUBLE), // 27
		new PropriedadeVO("ea01txcomis3", Types.DOUBLE), // 28
		new PropriedadeVO("ea01txcomis4", Types.DOUBLE), // 29
		new PropriedadeVO("ea01rep0", Types.BIGINT), // 30
		new PropriedadeVO("ea01rep1", Types.BIGINT), // 31
		new PropriedadeVO("ea01rep2", Types.BIGINT), // 32
		new PropriedadeVO("ea01rep3", Types.BIGINT), // 33
		new PropriedadeVO("ea01rep4", Types.BIGINT), // 34
		new PropriedadeVO("ea01tabpreco", Types.BIGINT), // 35
		new PropriedadeVO("ea01condpgto", Types.BIGINT), // 36
		new PropriedadeVO("ea01formapgto", Types.BIGINT), // 37
		new PropriedadeVO("ea01viapgto", Types.BIGINT), // 38
		new PropriedadeVO("ea01moeda", Types.BIGINT), // 39
		new PropriedadeVO("ea01adiant", Types.BIGINT), // 40
		new PropriedadeVO("ea01banco", Types.BIGINT), // 41
		new PropriedadeVO("ea01sitdoc", Types.BIGINT), // 42
		new PropriedadeVO("ea01cgps", Types.BIGINT), // 43
		new PropriedadeVO("ea01psintegra", Types.BIGINT), // 44
		new PropriedadeVO("ea01reducaoz", Types.BIGINT), // 45
		new PropriedadeVO("ea01cancdata", Types.DATE), // 46
		new PropriedadeVO("ea01canchora", Types.TIME), // 47
		new PropriedadeVO("ea01cancmotivo", Types.BIGINT), // 48
		new PropriedadeVO("ea01cancobs", Types.VARCHAR), // 49
		new PropriedadeVO("ea01cancpedido", Types.INTEGER), // 50
		new PropriedadeVO("ea01cancqrcode", Types.VARCHAR), // 51
		new PropriedadeVO("ea01devmotivo", Types.BIGINT), // 52
		new PropriedadeVO("ea01totalret", Types.DOUBLE), // 53
		new PropriedadeVO("ea01atreltipo", Types.BIGINT), // 54
		new PropriedadeVO("ea01atreldata", Types.DATE), // 55
		new PropriedadeVO("ea01atrelnum", Types.INTEGER), // 56
		new PropriedadeVO("ea01aprovdata", Types.DATE), // 57
		new PropriedadeVO("ea01dtdesbloq", Types.DATE), // 58
		new PropriedadeVO("ea01idmemis", Types.INTEGER), // 59
		new PropriedadeVO("ea01sce", Types.INTEGER), // 60
		new PropriedadeVO("ea01ecfserie", Types.VARCHAR), // 61
		new PropriedadeVO("ea01ecfcaixa", Types.INTEGER), // 62
		new PropriedadeVO("ea01ecfmod", Types.VARCHAR), // 63
		new PropriedadeVO("ea01codconsumo", Types.INTEGER), // 64
		new PropriedadeVO("ea01marca", Types.VARCHAR), // 65
		new PropriedadeVO("ea01numero", Types.VARCHAR), // 66
		new PropriedadeVO("ea01especie", Types.VARCHAR), // 67
		new PropriedadeVO("ea01obs1", Types.VARCHAR), // 68
		new PropriedadeVO("ea01obs2", Types.VARCHAR), // 69
		new PropriedadeVO("ea01obs3", Types.VARCHAR), // 70
		new PropriedadeVO("ea01obs4", Types.VARCHAR), // 71
		new PropriedadeVO("ea01obs5", Types.VARCHAR), // 72
		new PropriedadeVO("ea01obs6", Types.VARCHAR), // 73
		new PropriedadeVO("ea01vlr0", Types.DOUBLE), // 74
		new PropriedadeVO("ea01vlr1", Types.DOUBLE), // 75
		new PropriedadeVO("ea01vlr2", Types.DOUBLE), // 76
		new PropriedadeVO("ea01vlr3", Types.DOUBLE), // 77
		new PropriedadeVO("ea01vlr4", Types.DOUBLE), // 78
		new PropriedadeVO("ea01vlr5", Types.DOUBLE), // 79
		new PropriedadeVO("ea01vlr6", Types.DOUBLE), // 80
		new PropriedadeVO("ea01vlr7", Types.DOUBLE), // 81
		new PropriedadeVO("ea01vlr8", Types.DOUBLE), // 82
		new PropriedadeVO("ea01vlr9", Types.DOUBLE), // 83
		new PropriedadeVO("ea01vlr10", Types.DOUBLE), // 84
		new PropriedadeVO("ea01vlr11", Types.DOUBLE), // 85
		new PropriedadeVO("ea01vlr12", Types.DOUBLE), // 86
		new PropriedadeVO("ea01vlr13", Types.DOUBLE), // 87
		new PropriedadeVO("ea01vlr14", Types.DOUBLE), // 88
		new PropriedadeVO("ea01vlr15", Types.DOUBLE), // 89
		new PropriedadeVO("ea01vlr16", Types.DOUBLE), // 90
		new PropriedadeVO("ea01vlr17", Types.DOUBLE), // 91
		new PropriedadeVO("ea01vlr18", Types.DOUBLE), // 92
		new PropriedadeVO("ea01vlr19", Types.DOUBLE), // 93
		new PropriedadeVO("ea01vlr20", Types.DOUBLE), // 94
		new PropriedadeVO("ea01vlr21", Types.DOUBLE), // 95
		new PropriedadeVO("ea01vlr22", Types.DOUBLE), // 96
		new PropriedadeVO("ea01vlr23", Types.DOUBLE), // 97
		new PropriedadeVO("ea01vlr24", Types.DOUBLE), // 98
		new PropriedadeVO("ea01vlr25", Types.DOUBLE), // 99
		new PropriedadeVO("ea01vlr26", Types.DOUBLE), // 100
		new PropriedadeVO("ea01vlr27", Types.DOUBLE), // 101
		new PropriedadeVO("ea01vlr28", Types.DOUBLE), // 102
		new PropriedadeVO("ea01vlr29", Types.DOUBLE), // 103
		new PropriedadeVO("ea01vlr30", Types.DOUBLE), // 104
		new PropriedadeVO("ea01vlr31", Types.DOUBLE), // 105
		new PropriedadeVO("ea01vlr32", Types.DOUBLE), // 106
		new PropriedadeVO("ea01vlr33", Types.DOUBLE), // 107
		new PropriedadeVO("ea01vlr34", Types.DOUBLE), // 108
		new PropriedadeVO("ea01vlr35", Types.DOUBLE), // 109
		new PropriedadeVO("ea01vlr36", Types.DOUBLE), // 110
		new PropriedadeVO("ea01vlr37", Types.DOUBLE), // 111
		new PropriedadeVO("ea01vlr38", Types.DOUBLE), // 112
		new PropriedadeVO("ea01vlr39", Types.DOUBLE), // 113
		new PropriedadeVO("ea01vlr40", Types.DOUBLE), // 114
		new PropriedadeVO("ea01vlr41", Types.DOUBLE), // 115
		new PropriedadeVO("ea01vlr42", Types.DOUBLE), // 116
		new PropriedadeVO("ea01vlr43", Types.DOUBLE), // 117
		new PropriedadeVO("ea01vlr44", Types.DOUBLE), // 118
		new PropriedadeVO("ea01vlr45", Types.DOUBLE), // 119
		new PropriedadeVO("ea01vlr46", Types.DOUBLE), // 120
		new PropriedadeVO("ea01vlr47", Types.DOUBLE), // 121
		new PropriedadeVO("ea01vlr48", Types.DOUBLE), // 122
		new PropriedadeVO("ea01vlr49", Types.DOUBLE), // 123
		new PropriedadeVO("ea01vlr50", Types.DOUBLE), // 124
		new PropriedadeVO("ea01vlr51", Types.DOUBLE), // 125
		new PropriedadeVO("ea01vlr52", Types.DOUBLE), // 126
		new PropriedadeVO("ea01vlr53", Types.DOUBLE), // 127
		new PropriedadeVO("ea01vlr54", Types.DOUBLE), // 128
		new PropriedadeVO("ea01vlr55", Types.DOUBLE), // 129
		new PropriedadeVO("ea01vlr56", Types.DOUBLE), // 130
		new PropriedadeVO("ea01vlr57", Types.DOUBLE), // 131
		new PropriedadeVO("ea01vlr58", Types.DOUBLE), // 132
		new PropriedadeVO("ea01vlr59", Types.DOUBLE), // 133
		new PropriedadeVO("ea01vlr60", Types.DOUBLE), // 134
		new PropriedadeVO("ea01vlr61", Types.DOUBLE), // 135
		new PropriedadeVO("ea01vlr62", Types.DOUBLE), // 136
		new PropriedadeVO("ea01vlr63", Types.DOUBLE), // 137
		new PropriedadeVO("ea01vlr64", Types.DOUBLE), // 138
		new PropriedadeVO("ea01vlr65", Types.DOUBLE), // 139
		new PropriedadeVO("ea01vlr66", Types.DOUBLE), // 140
		new PropriedadeVO("ea01vlr67", Types.DOUBLE), // 141
		new PropriedadeVO("ea01vlr68", Types.DOUBLE), // 142
		new PropriedadeVO("ea01vlr69", Types.DOUBLE), // 143
		new PropriedadeVO("ea01vlr70", Types.DOUBLE), // 144
		new PropriedadeVO("ea01vlr71", Types.DOUBLE), // 145
		new PropriedadeVO("ea01vlr72", Types.DOUBLE), // 146
		new PropriedadeVO("ea01vlr73", Types.DOUBLE), // 147
		new PropriedadeVO("ea01vlr74", Types.DOUBLE), // 148
		new PropriedadeVO("ea01vlr75", Types.DOUBLE), // 149
		new PropriedadeVO("ea01vlr76", Types.DOUBLE), // 150
		new PropriedadeVO("ea01vlr77", Types.DOUBLE), // 151
		new PropriedadeVO("ea01vlr78", Types.DOUBLE), // 152
		new PropriedadeVO("ea01vlr79", Types.DOUBLE), // 153
		new PropriedadeVO("ea01vlr80", Types.DOUBLE), // 154
		new PropriedadeVO("ea01vlr81", Types.DOUBLE), // 155
		new PropriedadeVO("ea01vlr82", Types.DOUBLE), // 156
		new PropriedadeVO("ea01vlr83", Types.DOUBLE), // 157
		new PropriedadeVO("ea01vlr84", Types.DOUBLE), // 158
		new PropriedadeVO("ea01vlr85", Types.DOUBLE), // 159
		new PropriedadeVO("ea01vlr86", Types.DOUBLE), // 160
		new PropriedadeVO("ea01vlr87", Types.DOUBLE), // 161
		new PropriedadeVO("ea01vlr88", Types.DOUBLE), // 162
		new PropriedadeVO("ea01vlr89", Types.DOUBLE), // 163
		new PropriedadeVO("ea01vlr90", Types.DOUBLE), // 164
		new PropriedadeVO("ea01vlr91", Types.DOUBLE), // 165
		new PropriedadeVO("ea01vlr92", Types.DOUBLE), // 166
		new PropriedadeVO("ea01vlr93", Types.DOUBLE), // 167
		new PropriedadeVO("ea01vlr94", Types.DOUBLE), // 168
		new PropriedadeVO("ea01vlr95", Types.DOUBLE), // 169
		new PropriedadeVO("ea01vlr96", Types.DOUBLE), // 170
		new PropriedadeVO("ea01vlr97", Types.DOUBLE), // 171
		new PropriedadeVO("ea01vlr98", Types.DOUBLE), // 172
		new PropriedadeVO("ea01vlr99", Types.DOUBLE), // 173
		new PropriedadeVO("ea01vlr100", Types.DOUBLE), // 174
		new PropriedadeVO("ea01vlr101", Types.DOUBLE), // 175
		new PropriedadeVO("ea01vlr102", Types.DOUBLE), // 176
		new PropriedadeVO("ea01vlr103", Types.DOUBLE), // 177
		new PropriedadeVO("ea01vlr104", Types.DOUBLE), // 178
		new PropriedadeVO("ea01vlr105", Types.DOUBLE), // 179
		new PropriedadeVO("ea01vlr106", Types.DOUBLE), // 180
		new PropriedadeVO("ea01vlr107", Types.DOUBLE), // 181
		new PropriedadeVO("ea01vlr108", Types.DOUBLE), // 182
		new PropriedadeVO("ea01vlr109", Types.DOUBLE), // 183
		new PropriedadeVO("ea01vlr110", Types.DOUBLE), // 184
		new PropriedadeVO("ea01vlr111", Types.DOUBLE), // 185
		new PropriedadeVO("ea01vlr112", Types.DOUBLE), // 186
		new PropriedadeVO("ea01vlr113", Types.DOUBLE), // 187
		new PropriedadeVO("ea01vlr114", Types.DOUBLE), // 188
		new PropriedadeVO("ea01vlr115", Types.DOUBLE), // 189
		new PropriedadeVO("ea01vlr116", Types.DOUBLE), // 190
		new PropriedadeVO("ea01vlr117", Types.DOUBLE), // 191
		new PropriedadeVO("ea01vlr118", Types.DOUBLE), // 192
		new PropriedadeVO("ea01vlr119", Types.DOUBLE), // 193
		new PropriedadeVO("ea01vlr120", Types.DOUBLE), // 194
		new PropriedadeVO("ea01vlr121", Types.DOUBLE), // 195
		new PropriedadeVO("ea01vlr122", Types.DOUBLE), // 196
		new PropriedadeVO("ea01vlr123", Types.DOUBLE), // 197
		new PropriedadeVO("ea01vlr124", Types.DOUBLE), // 198
		new PropriedadeVO("ea01vlr125", Types.DOUBLE), // 199
		new PropriedadeVO("ea01vlr126", Types.DOUBLE), // 200
		new PropriedadeVO("ea01vlr127", Types.DOUBLE), // 201
		new PropriedadeVO("ea01vlr128", Types.DOUBLE), // 202
		new PropriedadeVO("ea01vlr129", Types.DOUBLE), // 203
		new PropriedadeVO("ea01imprdtes", Types.INTEGER), // 204
		new PropriedadeVO("ea01emisdoc", Types.INTEGER), // 205
		new PropriedadeVO("ea01emisfat", Types.INTEGER), // 206
		new PropriedadeVO("ea01emisoe", Types.INTEGER), // 207
		new PropriedadeVO("ea01emisrot", Types.INTEGER), // 208
		new PropriedadeVO("ea01ls", Types.INTEGER), // 209
		new PropriedadeVO("ea01slf", Types.INTEGER), // 210
		new PropriedadeVO("ea01scf", Types.INTEGER), // 211
		new PropriedadeVO("ea01scc", Types.INTEGER), // 212
		new PropriedadeVO("ea01sgc", Types.INTEGER), // 213
		new PropriedadeVO("ea01sgtir", Types.INTEGER), // 214
		new PropriedadeVO("ea01si", Types.INTEGER), // 215
		new PropriedadeVO("ea01pedatend", Types.INTEGER), // 216
		new PropriedadeVO("ea01nfp", Types.INTEGER), // 217
		new PropriedadeVO("ea01fci", Types.INTEGER), // 218
		new PropriedadeVO("ea01protnfe", Types.VARCHAR), // 219
		new PropriedadeVO("ea01dtrecnfe", Types.DATE), // 220
		new PropriedadeVO("ea01horarecnfe", Types.TIME), // 221
		new PropriedadeVO("ea01descrdesc", Types.VARCHAR), // 222
		new PropriedadeVO("ea01validnfe", Types.INTEGER), // 223
		new PropriedadeVO("ea01codvalidnfe", Types.INTEGER), // 224
		new PropriedadeVO("ea01descrvalidnfe", Types.VARCHAR), // 225
		new PropriedadeVO("ea01qrcode", Types.VARCHAR), // 226
		new PropriedadeVO("ea01tpcte", Types.INTEGER), // 227
		new PropriedadeVO("ea01uinc", Types.BIGINT), // 228
		new PropriedadeVO("ea01dtinc", Types.DATE), // 229
		new PropriedadeVO("ea01horainc", Types.TIME), // 230
		new PropriedadeVO("ea01dn", Types.BIGINT), // 231
		new PropriedadeVO("ea01du", Types.VARCHAR), // 232
		new PropriedadeVO("ea01nv", Types.INTEGER), // 233
		new PropriedadeVO("ea01parcelas", Types.INTEGER) // 234
	};

	/**
	 * Relation descriptors for this instance. The field stays null until the first call to
	 * ormGetAllRelacionamentos, ormGetRelacionamentoByName or ormGetRelacionamentosCascade. At
	 * that point criaRelacionamentos fills it with an unmodifiable list of 40 entries, which later
	 * calls reuse. If building the list throws, the field stays null, so the next of those calls
	 * tries again.
	 */
	private List<Relacionamento> joins;

	/**
	 * Primary key, column 0. getEa01id and getValorId read it without loading lazy state, because
	 * loadLazy needs this value to fetch the row. A null value marks an entity that has not been
	 * stored yet; for such an entity every guarded setter skips change reporting.
	 */
	protected Long ea01id;
	/**
	 * Version column, entry 1, named by ormGetCampoVersao. The constructor sets it to 1 directly,
	 * and ormSetValorVersao rewrites it through setEa01versao, so that rewrite follows the usual
	 * lazy-load and change-report rules.
	 */
	protected Integer ea01versao;
	/**
	 * Held for column ea01empresa at index 2. ormGetValores writes back only the related id. This
	 * is the first of the five parts that make up the equality key compared by equals and hashed
	 * by hashCode.
	 */
	protected Aa65 aa65;
	/**
	 * Held for column ea01pcd at index 3 and joined on ab18id.
	 */
	protected Ab18 ab18;
	protected Integer ea01oper;
	protected Integer ea01tipooper;
	/**
	 * Held for column ea01tipo at index 6 and part of the equality key. Ab15 also backs
	 * ab15ByEa01viapgto and ab15ByEa01atreltipo, so only the column part of the field name tells
	 * the three apart.
	 */
	protected Ab15 ab15ByEa01tipo;
	protected Integer ea01num;
	protected String ea01serie;
	protected String ea01subserie;
	/**
	 * Held for column ea01ent at index 10 and part of the equality key. Ab80 also backs the five
	 * ab80ByEa01rep fields, six Ab80 relations in all.
	 */
	protected Ab80 ab80ByEa01ent;
	protected Date ea01dtemis;
	protected Time ea01hremis;
	protected Integer ea01emissao;
	protected Date ea01dtes;
	protected Time ea01hres;
	protected Date ea01dtentrega;
	protected Date ea01dtvctoped;
	protected String ea01cfop;
	protected String ea01natoper;
	protected Integer ea01tipoent;
	protected Integer ea01alc;
	protected String ea01iest;
	protected String ea01chavenfe;
	protected String ea01cancchave;
	/**
	 * The five rates ea01txcomis0 to ea01txcomis4 sit at indexes 25 to 29. They are declared
	 * DOUBLE, read with getDecimal, and their setters report 26 to 30.
	 */
	protected Decimal ea01txcomis0;
	protected Decimal ea01txcomis1;
	protected Decimal ea01txcomis2;
	protected Decimal ea01txcomis3;
	protected Decimal ea01txcomis4;
	/**
	 * Columns ea01rep0 to ea01rep4 at indexes 30 to 34, each joined to Ab80 on ab80id. repN sits
	 * at 30 + N, so rep3 is column 33 and its setter reports 34.
	 */
	protected Ab80 ab80ByEa01rep0;
	protected Ab80 ab80ByEa01rep1;
	protected Ab80 ab80ByEa01rep2;
	protected Ab80 ab80ByEa01rep3;
	protected Ab80 ab80ByEa01rep4;
	/**
	 * Held for column ea01tabpreco at index 35 and joined on ab60id.
	 */
	protected Ab60 ab60;
	/**
	 * Held for column ea01condpgto at index 36 and joined on ab31id.
	 */
	protected Ab31 ab31;
	/**
	 * Held for column ea01formapgto at index 37 and joined on ab38id.
	 */
	protected Ab38 ab38;
	/**
	 * Held for column ea01viapgto at index 38; this is the second of the three Ab15 relations.
	 */
	protected Ab15 ab15ByEa01viapgto;
	/**
	 * Held for column ea01moeda at index 39 and joined on aa70id.
	 */
	protected Aa70 aa70;
	/**
	 * Held for column ea01adiant at index 40; this is the only relation whose type comes from the
	 * scf package.
	 */
	protected Da40 da40;
	/**
	 * Held for column ea01banco at index 41 and joined on ab45id.
	 */
	protected Ab45 ab45;
	/**
	 * Columns ea01sitdoc and ea01cgps, at indexes 42 and 43, both point at Ab19. So do
	 * ea01cancmotivo and ea01devmotivo further down, four Ab19 relations in all.
	 */
	protected Ab19 ab19ByEa01sitdoc;
	protected Ab19 ab19ByEa01cgps;
	/**
	 * Held for column ea01psintegra at index 44 and joined on ab14id.
	 */
	protected Ab14 ab14;
	/**
	 * Held for column ea01reducaoz at index 45 and joined on ea30id.
	 */
	protected Ea30 ea30;
	protected Date ea01cancdata;
	protected Time ea01canchora;
	/**
	 * Held for column ea01cancmotivo at index 48, between the cancellation time at 47 and the
	 * cancellation text at 49.
	 */
	protected Ab19 ab19ByEa01cancmotivo;
	protected String ea01cancobs;
	protected Integer ea01cancpedido;
	protected String ea01cancqrcode;
	/**
	 * Held for column ea01devmotivo at index 52, the fourth Ab19 relation.
	 */
	protected Ab19 ab19ByEa01devmotivo;
	protected Decimal ea01totalret;
	/**
	 * Held for column ea01atreltipo at index 54; this is the third Ab15 relation, followed by its
	 * date and number at 55 and 56.
	 */
	protected Ab15 ab15ByEa01atreltipo;
	protected Date ea01atreldata;
	protected Integer ea01atrelnum;
	protected Date ea01aprovdata;
	protected Date ea01dtdesbloq;
	protected Integer ea01idmemis;
	protected Integer ea01sce;
	/**
	 * Column 61. This is the last of the five parts of the equality key, and the only text part.
	 */
	protected String ea01ecfserie;
	protected Integer ea01ecfcaixa;
	protected String ea01ecfmod;
	protected Integer ea01codconsumo;
	protected String ea01marca;
	protected String ea01numero;
	protected String ea01especie;
	protected String ea01obs1;
	protected String ea01obs2;
	protected String ea01obs3;
	protected String ea01obs4;
	protected String ea01obs5;
	protected String ea01obs6;
	/**
	 * ea01vlr0 to ea01vlr129 are 130 Decimal values at indexes 74 to 203. vlrN sits at column 74 +
	 * N and its setter reports 75 + N, so vlr57 is column 131 and reports 132.
	 */
	protected Decimal ea01vlr0;
	protected Decimal ea01vlr1;
	protected Decimal ea01vlr2;
	protected Decimal ea01vlr3;
	protected Decimal ea01vlr4;
	protected Decimal ea01vlr5;
	protected Decimal ea01vlr6;
	protected Decimal ea01vlr7;
	protected Decimal ea01vlr8;
	protected Decimal ea01vlr9;
	protected Decimal ea01vlr10;
	protected Decimal ea01vlr11;
	protected Decimal ea01vlr12;
	protected Decimal ea01vlr13;
	protected Decimal ea01vlr14;
	protected Decimal ea01vlr15;
	protected Decimal ea01vlr16;
	protected Decimal ea01vlr17;
	protected Decimal ea01vlr18;
	protected Decimal ea01vlr19;
	protected Decimal ea01vlr20;
	protected Decimal ea01vlr21;
	protected Decimal ea01vlr22;
	protected Decimal ea01vlr23;
	protected Decimal ea01vlr24;
	protected Decimal ea01vlr25;
	protected Decimal ea01vlr26;
	protected Decimal ea01vlr27;
	protected Decimal ea01vlr28;
	protected Decimal ea01vlr29;
	protected Decimal ea01vlr30;
	protected Decimal ea01vlr31;
	protected Decimal ea01vlr32;
	protected Decimal ea01vlr33;
	protected Decimal ea01vlr34;
	protected Decimal ea01vlr35;
	protected Decimal ea01vlr36;
	protected Decimal ea01vlr37;
	protected Decimal ea01vlr38;
	protected Decimal ea01vlr39;
	protected Decimal ea01vlr40;
	protected Decimal ea01vlr41;
	protected Decimal ea01vlr42;
	protected Decimal ea01vlr43;
	protected Decimal ea01vlr44;
	protected Decimal ea01vlr45;
	protected Decimal ea01vlr46;
	protected Decimal ea01vlr47;
	protected Decimal ea01vlr48;
	protected Decimal ea01vlr49;
	protected Decimal ea01vlr50;
	protected Decimal ea01vlr51;
	protected Decimal ea01vlr52;
	protected Decimal ea01vlr53;
	protected Decimal ea01vlr54;
	protected Decimal ea01vlr55;
	protected Decimal ea01vlr56;
	protected Decimal ea01vlr57;
	protected Decimal ea01vlr58;
	protected Decimal ea01vlr59;
	protected Decimal ea01vlr60;
	protected Decimal ea01vlr61;
	protected Decimal ea01vlr62;
	protected Decimal ea01vlr63;
	protected Decimal ea01vlr64;
	protected Decimal ea01vlr65;
	protected Decimal ea01vlr66;
	protected Decimal ea01vlr67;
	protected Decimal ea01vlr68;
	protected Decimal ea01vlr69;
	protected Decimal ea01vlr70;
	protected Decimal ea01vlr71;
	protected Decimal ea01vlr72;
	protected Decimal ea01vlr73;
	protected Decimal ea01vlr74;
	protected Decimal ea01vlr75;
	protected Decimal ea01vlr76;
	protected Decimal ea01vlr77;
	protected Decimal ea01vlr78;
	protected Decimal ea01vlr79;
	protected Decimal ea01vlr80;
	protected Decimal ea01vlr81;
	protected Decimal ea01vlr82;
	protected Decimal ea01vlr83;
	protected Decimal ea01vlr84;
	protected Decimal ea01vlr85;
	protected Decimal ea01vlr86;
	protected Decimal ea01vlr87;
	protected Decimal ea01vlr88;
	protected Decimal ea01vlr89;
	protected Decimal ea01vlr90;
	protected Decimal ea01vlr91;
	protected Decimal ea01vlr92;
	protected Decimal ea01vlr93;
	protected Decimal ea01vlr94;
	protected Decimal ea01vlr95;
	protected Decimal ea01vlr96;
	protected Decimal ea01vlr97;
	protected Decimal ea01vlr98;
	protected Decimal ea01vlr99;
	protected Decimal ea01vlr100;
	protected Decimal ea01vlr101;
	protected Decimal ea01vlr102;
	protected Decimal ea01vlr103;
	protected Decimal ea01vlr104;
	protected Decimal ea01vlr105;
	protected Decimal ea01vlr106;
	protected Decimal ea01vlr107;
	protected Decimal ea01vlr108;
	protected Decimal ea01vlr109;
	protected Decimal ea01vlr110;
	protected Decimal ea01vlr111;
	protected Decimal ea01vlr112;
	protected Decimal ea01vlr113;
	protected Decimal ea01vlr114;
	protected Decimal ea01vlr115;
	protected Decimal ea01vlr116;
	protected Decimal ea01vlr117;
	protected Decimal ea01vlr118;
	protected Decimal ea01vlr119;
	protected Decimal ea01vlr120;
	protected Decimal ea01vlr121;
	protected Decimal ea01vlr122;
	protected Decimal ea01vlr123;
	protected Decimal ea01vlr124;
	protected Decimal ea01vlr125;
	protected Decimal ea01vlr126;
	protected Decimal ea01vlr127;
	protected Decimal ea01vlr128;
	protected Decimal ea01vlr129;
	protected Integer ea01imprdtes;
	protected Integer ea01emisdoc;
	protected Integer ea01emisfat;
	protected Integer ea01emisoe;
	protected Integer ea01emisrot;
	protected Integer ea01ls;
	protected Integer ea01slf;
	protected Integer ea01scf;
	protected Integer ea01scc;
	protected Integer ea01sgc;
	protected Integer ea01sgtir;
	protected Integer ea01si;
	protected Integer ea01pedatend;
	protected Integer ea01nfp;
	protected Integer ea01fci;
	protected String ea01protnfe;
	protected Date ea01dtrecnfe;
	protected Time ea01horarecnfe;
	protected String ea01descrdesc;
	protected Integer ea01validnfe;
	protected Integer ea01codvalidnfe;
	protected String ea01descrvalidnfe;
	protected String ea01qrcode;
	protected Integer ea01tpcte;
	/**
	 * Column ea01uinc at index 228. ea01dn, at index 231 below, also points at Aa30; both are
	 * joined on aa30id.
	 */
	protected Aa30 aa30ByEa01uinc;
	protected Date ea01dtinc;
	protected Time ea01horainc;
	protected Aa30 aa30ByEa01dn;
	protected String ea01du;
	protected Integer ea01nv;
	protected Integer ea01parcelas;
	/**
	 * Child sets, one per joined table. Each starts as an EmptySet placeholder. A getter or addTo
	 * method swaps the placeholder for a loaded or new set, and ormGetRegistrosCascade leaves it
	 * out while it is still a placeholder.
	 */
	protected Set<Ea011> ea011s;
	protected Set<Ea012> ea012s;
	protected Set<Ea013> ea013s;
	protected Set<Ea014> ea014s;
	protected Set<Ea015> ea015s;
	protected Set<Ea016> ea016s;
	protected Set<Ea017> ea017s;
	protected Set<Ea02> ea02s;
	protected Set<Ea03> ea03s;
	protected Set<Ea04> ea04s;
	protected Set<Ea05> ea05s;
	protected Set<Ea06> ea06s;
	protected Set<Ea07> ea07s;
	protected Set<Ea08> ea08s;
	protected Set<Ea09> ea09s;

	/**
	 * Builds an entity with the given key. With isLazy true, the entity stands for a stored row
	 * whose other columns load on first access. ormQueryCreate builds its related entities with
	 * the same id-and-true pair of arguments.
	 */
	public Ea01Base(Long ea01id, boolean isLazy) {
		super(isLazy);
		this.ea01id = ea01id;
		// Set on the field, not through setEa01versao, so construction neither reports a change
		// nor runs a lazy load.
		this.ea01versao = 1;
		// Placeholders mark sets that have never been read. getEa011s and the other set getters
		// replace them with a DAO-loaded set on first use, and the addTo methods replace them
		// before adding a child.
		this.ea011s = new EmptySet<>();
		this.ea012s = new EmptySet<>();
		this.ea013s = new EmptySet<>();
		this.ea014s = new EmptySet<>();
		this.ea015s = new EmptySet<>();
		this.ea016s = new EmptySet<>();
		this.ea017s = new EmptySet<>();
		this.ea02s = new EmptySet<>();
		this.ea03s = new EmptySet<>();
		this.ea04s = new EmptySet<>();
		this.ea05s = new EmptySet<>();
		this.ea06s = new EmptySet<>();
		this.ea07s = new EmptySet<>();
		this.ea08s = new EmptySet<>();
		this.ea09s = new EmptySet<>();
	}

	/**
	 * Returns the key without the lazy check, since a stub already holds its id from the
	 * constructor.
	 */
	public Long getEa01id() {
		return this.ea01id;
	}

	/**
	 * Assigns the key without loading lazy state or reporting a change, exactly as ormSetValorId
	 * does.
	 */
	public void setEa01id(Long ea01id) {
		this.ea01id = ea01id;
	}

	public Integer getEa01versao() {
		// Every getter except getEa01id loads the full row first while this is still a stub. The
		// load overwrites every column field, so the value returned is the stored one unless a
		// setter has run since.
		if (isLazy())
			loadLazy();
		return this.ea01versao;
	}

	public void setEa01versao(Integer ea01versao) {
		// The load must happen before the comparison below. Otherwise the old value would be the
		// stub's empty field, and the change test would run against that instead of the stored
		// version.
		if (isLazy())
			loadLazy();
		// Reports only when the entity has an id and the value differs. The 2 is column 1 plus
		// one, an offset every setter here keeps, so a new entity with a null id never reports
		// anything.
		if (getValorId() != null && !isEquals(this.ea01versao, ea01versao))
			informeAlteracao(2);
		this.ea01versao = ea01versao;
	}

	public Aa65 getAa65() {
		if (isLazy())
			loadLazy();
		// Returns the object ormQueryCreate built from the stored id alone, or the one a setter
		// stored later; null when the column was empty.
		return this.aa65;
	}

	/**
	 * Typed as Aa65Base because criaRelacionamentos looks this method up by that exact parameter
	 * type. The argument must still be an Aa65 at runtime for the cast below to succeed.
	 */
	public void setAa65(Aa65Base aa65) {
		if (isLazy())
			loadLazy();
		// Compares the related objects as they are held and reports 3, for column ea01empresa at
		// index 2.
		if (getValorId() != null && !isEquals(this.aa65, aa65))
			informeAlteracao(3);
		// The cast lets null through, so passing null clears the relation. On a stored entity that
		// held one, this reports the change just like a new value would.
		this.aa65 = (Aa65) aa65;
	}

	public Ab18 getAb18() {
		if (isLazy())
			loadLazy();
		return this.ab18;
	}

	public void setAb18(Ab18Base ab18) {
		if (isLazy())
			loadLazy();
		// Same rule as setAa65, for column ea01pcd: the parameter is Ab18Base and the change is
		// reported as 4.
		if (getValorId() != null && !isEquals(this.ab18, ab18))
			informeAlteracao(4);
		this.ab18 = (Ab18) ab18;
	}

	public Integer getEa01oper() {
		if (isLazy())
			loadLazy();
		return this.ea01oper;
	}

	public void setEa01oper(Integer ea01oper) {
		if (isLazy())
			loadLazy();
		// ea01oper is column 4, so a change is reported as 5.
		if (getValorId() != null && !isEquals(this.ea01oper, ea01oper))
			informeAlteracao(5);
		this.ea01oper = ea01oper;
	}

	public Integer getEa01tipooper() {
		if (isLazy())
			loadLazy();
		return this.ea01tipooper;
	}

	public void setEa01tipooper(Integer ea01tipooper) {
		if (isLazy())
			loadLazy();
		// ea01tipooper is column 5, so a change is reported as 6.
		if (getValorId() != null && !isEquals(this.ea01tipooper, ea01tipooper))
			informeAlteracao(6);
		this.ea01tipooper = ea01tipooper;
	}

	public Ab15 getAb15ByEa01tipo() {
		if (isLazy())
			loadLazy();
		return this.ab15ByEa01tipo;
	}

	public void setAb15ByEa01tipo(Ab15Base ab15ByEa01tipo) {
		if (isLazy())
			loadLazy();
		// One of three Ab15 setters. Each names its column, so the join lookup in
		// criaRelacionamentos finds the right one. This one reports 7 for ea01tipo and changes the
		// equality key.
		if (getValorId() != null && !isEquals(this.ab15ByEa01tipo, ab15ByEa01tipo))
			informeAlteracao(7);
		this.ab15ByEa01tipo = (Ab15) ab15ByEa01tipo;
	}

	public Integer getEa01num() {
		if (isLazy())
			loadLazy();
		return this.ea01num;
	}

	public void setEa01num(Integer ea01num) {
		if (isLazy())
			loadLazy();
		// Worked case: on a stored entity holding 122, setEa01num(123) calls informeAlteracao(8).
		// Setting 122 again reports nothing, and so does setting 123 on an entity without an id.
		if (getValorId() != null && !isEquals(this.ea01num, ea01num))
			informeAlteracao(8);
		this.ea01num = ea01num;
	}

	public String getEa01serie() {
		if (isLazy())
			loadLazy();
		return this.ea01serie;
	}

	public void setEa01serie(String ea01serie) {
		if (isLazy())
			loadLazy();
		// ea01serie at index 8 reports 9; ea01subserie next reports 10.
		if (getValorId() != null && !isEquals(this.ea01serie, ea01serie))
			informeAlteracao(9);
		this.ea01serie = ea01serie;
	}

	public String getEa01subserie() {
		if (isLazy())
			loadLazy();
		return this.ea01subserie;
	}

	public void setEa01subserie(String ea01subserie) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01subserie, ea01subserie))
			informeAlteracao(10);
		this.ea01subserie = ea01subserie;
	}

	public Ab80 getAb80ByEa01ent() {
		if (isLazy())
			loadLazy();
		return this.ab80ByEa01ent;
	}

	public void setAb80ByEa01ent(Ab80Base ab80ByEa01ent) {
		if (isLazy())
			loadLazy();
		// Reports 11 for ea01ent. Because this relation is part of the equality key, an instance
		// already placed in a hash-based collection hashes differently after this call.
		if (getValorId() != null && !isEquals(this.ab80ByEa01ent, ab80ByEa01ent))
			informeAlteracao(11);
		this.ab80ByEa01ent = (Ab80) ab80ByEa01ent;
	}

	public Date getEa01dtemis() {
		if (isLazy())
			loadLazy();
		return this.ea01dtemis;
	}

	public void setEa01dtemis(Date ea01dtemis) {
		if (isLazy())
			loadLazy();
		// Date column 11, reported as 12. The time of issue is held separately in ea01hremis,
		// column 12, which reports 13.
		if (getValorId() != null && !isEquals(this.ea01dtemis, ea01dtemis))
			informeAlteracao(12);
		this.ea01dtemis = ea01dtemis;
	}

	public Time getEa01hremis() {
		if (isLazy())
			loadLazy();
		return this.ea01hremis;
	}

	public void setEa01hremis(Time ea01hremis) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01hremis, ea01hremis))
			informeAlteracao(13);
		this.ea01hremis = ea01hremis;
	}

	public Integer getEa01emissao() {
		if (isLazy())
			loadLazy();
		return this.ea01emissao;
	}

	public void setEa01emissao(Integer ea01emissao) {
		if (isLazy())
			loadLazy();
		// ea01emissao is column 13, reported as 14.
		if (getValorId() != null && !isEquals(this.ea01emissao, ea01emissao))
			informeAlteracao(14);
		this.ea01emissao = ea01emissao;
	}

	public Date getEa01dtes() {
		if (isLazy())
			loadLazy();
		return this.ea01dtes;
	}

	public void setEa01dtes(Date ea01dtes) {
		if (isLazy())
			loadLazy();
		// Date 14 and time 15 form the ea01dtes and ea01hres pair, reported as 15 and 16.
		if (getValorId() != null && !isEquals(this.ea01dtes, ea01dtes))
			informeAlteracao(15);
		this.ea01dtes = ea01dtes;
	}

	public Time getEa01hres() {
		if (isLazy())
			loadLazy();
		return this.ea01hres;
	}

	public void setEa01hres(Time ea01hres) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01hres, ea01hres))
			informeAlteracao(16);
		this.ea01hres = ea01hres;
	}

	public Date getEa01dtentrega() {
		if (isLazy())
			loadLazy();
		return this.ea01dtentrega;
	}

	public void setEa01dtentrega(Date ea01dtentrega) {
		if (isLazy())
			loadLazy();
		// ea01dtentrega is column 16 and reports 17; ea01dtvctoped below is 17 and reports 18.
		if (getValorId() != null && !isEquals(this.ea01dtentrega, ea01dtentrega))
			informeAlteracao(17);
		this.ea01dtentrega = ea01dtentrega;
	}

	public Date getEa01dtvctoped() {
		if (isLazy())
			loadLazy();
		return this.ea01dtvctoped;
	}

	public void setEa01dtvctoped(Date ea01dtvctoped) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01dtvctoped, ea01dtvctoped))
			informeAlteracao(18);
		this.ea01dtvctoped = ea01dtvctoped;
	}

	public String getEa01cfop() {
		if (isLazy())
			loadLazy();
		return this.ea01cfop;
	}

	public void setEa01cfop(String ea01cfop) {
		if (isLazy())
			loadLazy();
		// ea01cfop is a VARCHAR at 18, reported as 19; ea01natoper next reports 20.
		if (getValorId() != null && !isEquals(this.ea01cfop, ea01cfop))
			informeAlteracao(19);
		this.ea01cfop = ea01cfop;
	}

	public String getEa01natoper() {
		if (isLazy())
			loadLazy();
		return this.ea01natoper;
	}

	public void setEa01natoper(String ea01natoper) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01natoper, ea01natoper))
			informeAlteracao(20);
		this.ea01natoper = ea01natoper;
	}

	public Integer getEa01tipoent() {
		if (isLazy())
			loadLazy();
		return this.ea01tipoent;
	}

	public void setEa01tipoent(Integer ea01tipoent) {
		if (isLazy())
			loadLazy();
		// ea01tipoent is column 20 and reports 21; ea01alc next is 21 and reports 22, and ea01iest
		// reports 23.
		if (getValorId() != null && !isEquals(this.ea01tipoent, ea01tipoent))
			informeAlteracao(21);
		this.ea01tipoent = ea01tipoent;
	}

	public Integer getEa01alc() {
		if (isLazy())
			loadLazy();
		return this.ea01alc;
	}

	public void setEa01alc(Integer ea01alc) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01alc, ea01alc))
			informeAlteracao(22);
		this.ea01alc = ea01alc;
	}

	public String getEa01iest() {
		if (isLazy())
			loadLazy();
		return this.ea01iest;
	}

	public void setEa01iest(String ea01iest) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01iest, ea01iest))
			informeAlteracao(23);
		this.ea01iest = ea01iest;
	}

	public String getEa01chavenfe() {
		if (isLazy())
			loadLazy();
		return this.ea01chavenfe;
	}

	public void setEa01chavenfe(String ea01chavenfe) {
		if (isLazy())
			loadLazy();
		// ea01chavenfe is column 23 and reports 24; ea01cancchave follows at 24 and reports 25.
		if (getValorId() != null && !isEquals(this.ea01chavenfe, ea01chavenfe))
			informeAlteracao(24);
		this.ea01chavenfe = ea01chavenfe;
	}

	public String getEa01cancchave() {
		if (isLazy())
			loadLazy();
		return this.ea01cancchave;
	}

	public void setEa01cancchave(String ea01cancchave) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01cancchave, ea01cancchave))
			informeAlteracao(25);
		this.ea01cancchave = ea01cancchave;
	}

	public Decimal getEa01txcomis0() {
		if (isLazy())
			loadLazy();
		return this.ea01txcomis0;
	}

	public void setEa01txcomis0(Decimal ea01txcomis0) {
		if (isLazy())
			loadLazy();
		// The five rate setters report 26 to 30 for columns 25 to 29; ea01txcomisN reports 26 + N.
		if (getValorId() != null && !isEquals(this.ea01txcomis0, ea01txcomis0))
			informeAlteracao(26);
		this.ea01txcomis0 = ea01txcomis0;
	}

	public Decimal getEa01txcomis1() {
		if (isLazy())
			loadLazy();
		return this.ea01txcomis1;
	}

	public void setEa01txcomis1(Decimal ea01txcomis1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01txcomis1, ea01txcomis1))
			informeAlteracao(27);
		this.ea01txcomis1 = ea01txcomis1;
	}

	public Decimal getEa01txcomis2() {
		if (isLazy())
			loadLazy();
		return this.ea01txcomis2;
	}

	public void setEa01txcomis2(Decimal ea01txcomis2) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01txcomis2, ea01txcomis2))
			informeAlteracao(28);
		this.ea01txcomis2 = ea01txcomis2;
	}

	public Decimal getEa01txcomis3() {
		if (isLazy())
			loadLazy();
		return this.ea01txcomis3;
	}

	public void setEa01txcomis3(Decimal ea01txcomis3) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01txcomis3, ea01txcomis3))
			informeAlteracao(29);
		this.ea01txcomis3 = ea01txcomis3;
	}

	public Decimal getEa01txcomis4() {
		if (isLazy())
			loadLazy();
		return this.ea01txcomis4;
	}

	public void setEa01txcomis4(Decimal ea01txcomis4) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01txcomis4, ea01txcomis4))
			informeAlteracao(30);
		this.ea01txcomis4 = ea01txcomis4;
	}

	public Ab80 getAb80ByEa01rep0() {
		if (isLazy())
			loadLazy();
		return this.ab80ByEa01rep0;
	}

	public void setAb80ByEa01rep0(Ab80Base ab80ByEa01rep0) {
		if (isLazy())
			loadLazy();
		// The five ab80ByEa01rep setters report 31 to 35 for ea01rep0 to ea01rep4. Each takes
		// Ab80Base for the join lookup but needs an Ab80 at runtime.
		if (getValorId() != null && !isEquals(this.ab80ByEa01rep0, ab80ByEa01rep0))
			informeAlteracao(31);
		this.ab80ByEa01rep0 = (Ab80) ab80ByEa01rep0;
	}

	public Ab80 getAb80ByEa01rep1() {
		if (isLazy())
			loadLazy();
		return this.ab80ByEa01rep1;
	}

	public void setAb80ByEa01rep1(Ab80Base ab80ByEa01rep1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab80ByEa01rep1, ab80ByEa01rep1))
			informeAlteracao(32);
		this.ab80ByEa01rep1 = (Ab80) ab80ByEa01rep1;
	}

	public Ab80 getAb80ByEa01rep2() {
		if (isLazy())
			loadLazy();
		return this.ab80ByEa01rep2;
	}

	public void setAb80ByEa01rep2(Ab80Base ab80ByEa01rep2) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab80ByEa01rep2, ab80ByEa01rep2))
			informeAlteracao(33);
		this.ab80ByEa01rep2 = (Ab80) ab80ByEa01rep2;
	}

	public Ab80 getAb80ByEa01rep3() {
		if (isLazy())
			loadLazy();
		return this.ab80ByEa01rep3;
	}

	public void setAb80ByEa01rep3(Ab80Base ab80ByEa01rep3) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab80ByEa01rep3, ab80ByEa01rep3))
			informeAlteracao(34);
		this.ab80ByEa01rep3 = (Ab80) ab80ByEa01rep3;
	}

	public Ab80 getAb80ByEa01rep4() {
		if (isLazy())
			loadLazy();
		return this.ab80ByEa01rep4;
	}

	public void setAb80ByEa01rep4(Ab80Base ab80ByEa01rep4) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab80ByEa01rep4, ab80ByEa01rep4))
			informeAlteracao(35);
		this.ab80ByEa01rep4 = (Ab80) ab80ByEa01rep4;
	}

	public Ab60 getAb60() {
		if (isLazy())
			loadLazy();
		return this.ab60;
	}

	public void setAb60(Ab60Base ab60) {
		if (isLazy())
			loadLazy();
		// ea01tabpreco is column 35, reported as 36.
		if (getValorId() != null && !isEquals(this.ab60, ab60))
			informeAlteracao(36);
		this.ab60 = (Ab60) ab60;
	}

	public Ab31 getAb31() {
		if (isLazy())
			loadLazy();
		return this.ab31;
	}

	public void setAb31(Ab31Base ab31) {
		if (isLazy())
			loadLazy();
		// ea01condpgto is column 36, reported as 37.
		if (getValorId() != null && !isEquals(this.ab31, ab31))
			informeAlteracao(37);
		this.ab31 = (Ab31) ab31;
	}

	public Ab38 getAb38() {
		if (isLazy())
			loadLazy();
		return this.ab38;
	}

	public void setAb38(Ab38Base ab38) {
		if (isLazy())
			loadLazy();
		// ea01formapgto is column 37, reported as 38.
		if (getValorId() != null && !isEquals(this.ab38, ab38))
			informeAlteracao(38);
		this.ab38 = (Ab38) ab38;
	}

	public Ab15 getAb15ByEa01viapgto() {
		if (isLazy())
			loadLazy();
		return this.ab15ByEa01viapgto;
	}

	public void setAb15ByEa01viapgto(Ab15Base ab15ByEa01viapgto) {
		if (isLazy())
			loadLazy();
		// Second Ab15 relation, column ea01viapgto at 38, reported as 39.
		if (getValorId() != null && !isEquals(this.ab15ByEa01viapgto, ab15ByEa01viapgto))
			informeAlteracao(39);
		this.ab15ByEa01viapgto = (Ab15) ab15ByEa01viapgto;
	}

	public Aa70 getAa70() {
		if (isLazy())
			loadLazy();
		return this.aa70;
	}

	public void setAa70(Aa70Base aa70) {
		if (isLazy())
			loadLazy();
		// ea01moeda is column 39, reported as 40.
		if (getValorId() != null && !isEquals(this.aa70, aa70))
			informeAlteracao(40);
		this.aa70 = (Aa70) aa70;
	}

	public Da40 getDa40() {
		if (isLazy())
			loadLazy();
		return this.da40;
	}

	public void setDa40(Da40Base da40) {
		if (isLazy())
			loadLazy();
		// ea01adiant is column 40, reported as 41; the parameter type Da40Base comes from the scf
		// base package.
		if (getValorId() != null && !isEquals(this.da40, da40))
			informeAlteracao(41);
		this.da40 = (Da40) da40;
	}

	public Ab45 getAb45() {
		if (isLazy())
			loadLazy();
		return this.ab45;
	}

	public void setAb45(Ab45Base ab45) {
		if (isLazy())
			loadLazy();
		// ea01banco is column 41, reported as 42.
		if (getValorId() != null && !isEquals(this.ab45, ab45))
			informeAlteracao(42);
		this.ab45 = (Ab45) ab45;
	}

	public Ab19 getAb19ByEa01sitdoc() {
		if (isLazy())
			loadLazy();
		return this.ab19ByEa01sitdoc;
	}

	public void setAb19ByEa01sitdoc(Ab19Base ab19ByEa01sitdoc) {
		if (isLazy())
			loadLazy();
		// ea01sitdoc reports 43; ab19ByEa01cgps next reports 44. Both take Ab19Base.
		if (getValorId() != null && !isEquals(this.ab19ByEa01sitdoc, ab19ByEa01sitdoc))
			informeAlteracao(43);
		this.ab19ByEa01sitdoc = (Ab19) ab19ByEa01sitdoc;
	}

	public Ab19 getAb19ByEa01cgps() {
		if (isLazy())
			loadLazy();
		return this.ab19ByEa01cgps;
	}

	public void setAb19ByEa01cgps(Ab19Base ab19ByEa01cgps) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab19ByEa01cgps, ab19ByEa01cgps))
			informeAlteracao(44);
		this.ab19ByEa01cgps = (Ab19) ab19ByEa01cgps;
	}

	public Ab14 getAb14() {
		if (isLazy())
			loadLazy();
		return this.ab14;
	}

	public void setAb14(Ab14Base ab14) {
		if (isLazy())
			loadLazy();
		// ea01psintegra is column 44, reported as 45.
		if (getValorId() != null && !isEquals(this.ab14, ab14))
			informeAlteracao(45);
		this.ab14 = (Ab14) ab14;
	}

	public Ea30 getEa30() {
		if (isLazy())
			loadLazy();
		return this.ea30;
	}

	public void setEa30(Ea30Base ea30) {
		if (isLazy())
			loadLazy();
		// ea01reducaoz is column 45, reported as 46; the parameter type Ea30Base comes from this
		// same package, so it needs no import.
		if (getValorId() != null && !isEquals(this.ea30, ea30))
			informeAlteracao(46);
		this.ea30 = (Ea30) ea30;
	}

	public Date getEa01cancdata() {
		if (isLazy())
			loadLazy();
		return this.ea01cancdata;
	}

	public void setEa01cancdata(Date ea01cancdata) {
		if (isLazy())
			loadLazy();
		// Cancellation date and time, columns 46 and 47, report 47 and 48.
		if (getValorId() != null && !isEquals(this.ea01cancdata, ea01cancdata))
			informeAlteracao(47);
		this.ea01cancdata = ea01cancdata;
	}

	public Time getEa01canchora() {
		if (isLazy())
			loadLazy();
		return this.ea01canchora;
	}

	public void setEa01canchora(Time ea01canchora) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01canchora, ea01canchora))
			informeAlteracao(48);
		this.ea01canchora = ea01canchora;
	}

	public Ab19 getAb19ByEa01cancmotivo() {
		if (isLazy())
			loadLazy();
		return this.ab19ByEa01cancmotivo;
	}

	public void setAb19ByEa01cancmotivo(Ab19Base ab19ByEa01cancmotivo) {
		if (isLazy())
			loadLazy();
		// ea01cancmotivo reports 49. The cancellation text, order number and QR code that follow
		// report 50 to 52.
		if (getValorId() != null && !isEquals(this.ab19ByEa01cancmotivo, ab19ByEa01cancmotivo))
			informeAlteracao(49);
		this.ab19ByEa01cancmotivo = (Ab19) ab19ByEa01cancmotivo;
	}

	public String getEa01cancobs() {
		if (isLazy())
			loadLazy();
		return this.ea01cancobs;
	}

	public void setEa01cancobs(String ea01cancobs) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01cancobs, ea01cancobs))
			informeAlteracao(50);
		this.ea01cancobs = ea01cancobs;
	}

	public Integer getEa01cancpedido() {
		if (isLazy())
			loadLazy();
		return this.ea01cancpedido;
	}

	public void setEa01cancpedido(Integer ea01cancpedido) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01cancpedido, ea01cancpedido))
			informeAlteracao(51);
		this.ea01cancpedido = ea01cancpedido;
	}

	public String getEa01cancqrcode() {
		if (isLazy())
			loadLazy();
		return this.ea01cancqrcode;
	}

	public void setEa01cancqrcode(String ea01cancqrcode) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01cancqrcode, ea01cancqrcode))
			informeAlteracao(52);
		this.ea01cancqrcode = ea01cancqrcode;
	}

	public Ab19 getAb19ByEa01devmotivo() {
		if (isLazy())
			loadLazy();
		return this.ab19ByEa01devmotivo;
	}

	public void setAb19ByEa01devmotivo(Ab19Base ab19ByEa01devmotivo) {
		if (isLazy())
			loadLazy();
		// ea01devmotivo is column 52, reported as 53.
		if (getValorId() != null && !isEquals(this.ab19ByEa01devmotivo, ab19ByEa01devmotivo))
			informeAlteracao(53);
		this.ab19ByEa01devmotivo = (Ab19) ab19ByEa01devmotivo;
	}

	public Decimal getEa01totalret() {
		if (isLazy())
			loadLazy();
		return this.ea01totalret;
	}

	public void setEa01totalret(Decimal ea01totalret) {
		if (isLazy())
			loadLazy();
		// ea01totalret is DOUBLE column 53, held as Decimal and reported as 54.
		if (getValorId() != null && !isEquals(this.ea01totalret, ea01totalret))
			informeAlteracao(54);
		this.ea01totalret = ea01totalret;
	}

	public Ab15 getAb15ByEa01atreltipo() {
		if (isLazy())
			loadLazy();
		return this.ab15ByEa01atreltipo;
	}

	public void setAb15ByEa01atreltipo(Ab15Base ab15ByEa01atreltipo) {
		if (isLazy())
			loadLazy();
		// Third Ab15 relation, ea01atreltipo, reported as 55. Its date and number follow and
		// report 56 and 57.
		if (getValorId() != null && !isEquals(this.ab15ByEa01atreltipo, ab15ByEa01atreltipo))
			informeAlteracao(55);
		this.ab15ByEa01atreltipo = (Ab15) ab15ByEa01atreltipo;
	}

	public Date getEa01atreldata() {
		if (isLazy())
			loadLazy();
		return this.ea01atreldata;
	}

	public void setEa01atreldata(Date ea01atreldata) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01atreldata, ea01atreldata))
			informeAlteracao(56);
		this.ea01atreldata = ea01atreldata;
	}

	public Integer getEa01atrelnum() {
		if (isLazy())
			loadLazy();
		return this.ea01atrelnum;
	}

	public void setEa01atrelnum(Integer ea01atrelnum) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01atrelnum, ea01atrelnum))
			informeAlteracao(57);
		this.ea01atrelnum = ea01atrelnum;
	}

	public Date getEa01aprovdata() {
		if (isLazy())
			loadLazy();
		return this.ea01aprovdata;
	}

	public void setEa01aprovdata(Date ea01aprovdata) {
		if (isLazy())
			loadLazy();
		// ea01aprovdata reports 58 and ea01dtdesbloq reports 59.
		if (getValorId() != null && !isEquals(this.ea01aprovdata, ea01aprovdata))
			informeAlteracao(58);
		this.ea01aprovdata = ea01aprovdata;
	}

	public Date getEa01dtdesbloq() {
		if (isLazy())
			loadLazy();
		return this.ea01dtdesbloq;
	}

	public void setEa01dtdesbloq(Date ea01dtdesbloq) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01dtdesbloq, ea01dtdesbloq))
			informeAlteracao(59);
		this.ea01dtdesbloq = ea01dtdesbloq;
	}

	public Integer getEa01idmemis() {
		if (isLazy())
			loadLazy();
		return this.ea01idmemis;
	}

	public void setEa01idmemis(Integer ea01idmemis) {
		if (isLazy())
			loadLazy();
		// ea01idmemis reports 60 and ea01sce reports 61.
		if (getValorId() != null && !isEquals(this.ea01idmemis, ea01idmemis))
			informeAlteracao(60);
		this.ea01idmemis = ea01idmemis;
	}

	public Integer getEa01sce() {
		if (isLazy())
			loadLazy();
		return this.ea01sce;
	}

	public void setEa01sce(Integer ea01sce) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01sce, ea01sce))
			informeAlteracao(61);
		this.ea01sce = ea01sce;
	}

	public String getEa01ecfserie() {
		if (isLazy())
			loadLazy();
		return this.ea01ecfserie;
	}

	public void setEa01ecfserie(String ea01ecfserie) {
		if (isLazy())
			loadLazy();
		// ea01ecfserie reports 62. Like the entity relation, it is part of the equality key, so
		// changing it changes hashCode.
		if (getValorId() != null && !isEquals(this.ea01ecfserie, ea01ecfserie))
			informeAlteracao(62);
		this.ea01ecfserie = ea01ecfserie;
	}

	public Integer getEa01ecfcaixa() {
		if (isLazy())
			loadLazy();
		return this.ea01ecfcaixa;
	}

	public void setEa01ecfcaixa(Integer ea01ecfcaixa) {
		if (isLazy())
			loadLazy();
		// ea01ecfcaixa reports 63, ea01ecfmod 64 and ea01codconsumo 65.
		if (getValorId() != null && !isEquals(this.ea01ecfcaixa, ea01ecfcaixa))
			informeAlteracao(63);
		this.ea01ecfcaixa = ea01ecfcaixa;
	}

	public String getEa01ecfmod() {
		if (isLazy())
			loadLazy();
		return this.ea01ecfmod;
	}

	public void setEa01ecfmod(String ea01ecfmod) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01ecfmod, ea01ecfmod))
			informeAlteracao(64);
		this.ea01ecfmod = ea01ecfmod;
	}

	public Integer getEa01codconsumo() {
		if (isLazy())
			loadLazy();
		return this.ea01codconsumo;
	}

	public void setEa01codconsumo(Integer ea01codconsumo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01codconsumo, ea01codconsumo))
			informeAlteracao(65);
		this.ea01codconsumo = ea01codconsumo;
	}

	public String getEa01marca() {
		if (isLazy())
			loadLazy();
		return this.ea01marca;
	}

	public void setEa01marca(String ea01marca) {
		if (isLazy())
			loadLazy();
		// ea01marca, ea01numero and ea01especie, columns 65 to 67, report 66 to 68.
		if (getValorId() != null && !isEquals(this.ea01marca, ea01marca))
			informeAlteracao(66);
		this.ea01marca = ea01marca;
	}

	public String getEa01numero() {
		if (isLazy())
			loadLazy();
		return this.ea01numero;
	}

	public void setEa01numero(String ea01numero) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01numero, ea01numero))
			informeAlteracao(67);
		this.ea01numero = ea01numero;
	}

	public String getEa01especie() {
		if (isLazy())
			loadLazy();
		return this.ea01especie;
	}

	public void setEa01especie(String ea01especie) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01especie, ea01especie))
			informeAlteracao(68);
		this.ea01especie = ea01especie;
	}

	public String getEa01obs1() {
		if (isLazy())
			loadLazy();
		return this.ea01obs1;
	}

	public void setEa01obs1(String ea01obs1) {
		if (isLazy())
			loadLazy();
		// The six text columns ea01obs1 to ea01obs6 sit at 68 to 73 and report 69 to 74, so obsN
		// reports 68 + N.
		if (getValorId() != null && !isEquals(this.ea01obs1, ea01obs1))
			informeAlteracao(69);
		this.ea01obs1 = ea01obs1;
	}

	public String getEa01obs2() {
		if (isLazy())
			loadLazy();
		return this.ea01obs2;
	}

	public void setEa01obs2(String ea01obs2) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01obs2, ea01obs2))
			informeAlteracao(70);
		this.ea01obs2 = ea01obs2;
	}

	public String getEa01obs3() {
		if (isLazy())
			loadLazy();
		return this.ea01obs3;
	}

	public void setEa01obs3(String ea01obs3) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01obs3, ea01obs3))
			informeAlteracao(71);
		this.ea01obs3 = ea01obs3;
	}

	public String getEa01obs4() {
		if (isLazy())
			loadLazy();
		return this.ea01obs4;
	}

	public void setEa01obs4(String ea01obs4) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01obs4, ea01obs4))
			informeAlteracao(72);
		this.ea01obs4 = ea01obs4;
	}

	public String getEa01obs5() {
		if (isLazy())
			loadLazy();
		return this.ea01obs5;
	}

	public void setEa01obs5(String ea01obs5) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01obs5, ea01obs5))
			informeAlteracao(73);
		this.ea01obs5 = ea01obs5;
	}

	public String getEa01obs6() {
		if (isLazy())
			loadLazy();
		return this.ea01obs6;
	}

	public void setEa01obs6(String ea01obs6) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01obs6, ea01obs6))
			informeAlteracao(74);
		this.ea01obs6 = ea01obs6;
	}

	public Decimal getEa01vlr0() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr0;
	}

	public void setEa01vlr0(Decimal ea01vlr0) {
		if (isLazy())
			loadLazy();
		// The value setters report 75 + N for ea01vlrN, so ea01vlr0 reports 75 and ea01vlr129
		// reports 204.
		if (getValorId() != null && !isEquals(this.ea01vlr0, ea01vlr0))
			informeAlteracao(75);
		this.ea01vlr0 = ea01vlr0;
	}

	public Decimal getEa01vlr1() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr1;
	}

	public void setEa01vlr1(Decimal ea01vlr1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr1, ea01vlr1))
			informeAlteracao(76);
		this.ea01vlr1 = ea01vlr1;
	}

	public Decimal getEa01vlr2() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr2;
	}

	public void setEa01vlr2(Decimal ea01vlr2) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr2, ea01vlr2))
			informeAlteracao(77);
		this.ea01vlr2 = ea01vlr2;
	}

	public Decimal getEa01vlr3() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr3;
	}

	public void setEa01vlr3(Decimal ea01vlr3) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr3, ea01vlr3))
			informeAlteracao(78);
		this.ea01vlr3 = ea01vlr3;
	}

	public Decimal getEa01vlr4() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr4;
	}

	public void setEa01vlr4(Decimal ea01vlr4) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr4, ea01vlr4))
			informeAlteracao(79);
		this.ea01vlr4 = ea01vlr4;
	}

	public Decimal getEa01vlr5() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr5;
	}

	public void setEa01vlr5(Decimal ea01vlr5) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr5, ea01vlr5))
			informeAlteracao(80);
		this.ea01vlr5 = ea01vlr5;
	}

	public Decimal getEa01vlr6() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr6;
	}

	public void setEa01vlr6(Decimal ea01vlr6) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr6, ea01vlr6))
			informeAlteracao(81);
		this.ea01vlr6 = ea01vlr6;
	}

	public Decimal getEa01vlr7() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr7;
	}

	public void setEa01vlr7(Decimal ea01vlr7) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr7, ea01vlr7))
			informeAlteracao(82);
		this.ea01vlr7 = ea01vlr7;
	}

	public Decimal getEa01vlr8() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr8;
	}

	public void setEa01vlr8(Decimal ea01vlr8) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr8, ea01vlr8))
			informeAlteracao(83);
		this.ea01vlr8 = ea01vlr8;
	}

	public Decimal getEa01vlr9() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr9;
	}

	public void setEa01vlr9(Decimal ea01vlr9) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr9, ea01vlr9))
			informeAlteracao(84);
		this.ea01vlr9 = ea01vlr9;
	}

	public Decimal getEa01vlr10() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr10;
	}

	public void setEa01vlr10(Decimal ea01vlr10) {
		if (isLazy())
			loadLazy();
		// ea01vlr10 is column 84, reported as 85.
		if (getValorId() != null && !isEquals(this.ea01vlr10, ea01vlr10))
			informeAlteracao(85);
		this.ea01vlr10 = ea01vlr10;
	}

	public Decimal getEa01vlr11() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr11;
	}

	public void setEa01vlr11(Decimal ea01vlr11) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr11, ea01vlr11))
			informeAlteracao(86);
		this.ea01vlr11 = ea01vlr11;
	}

	public Decimal getEa01vlr12() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr12;
	}

	public void setEa01vlr12(Decimal ea01vlr12) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr12, ea01vlr12))
			informeAlteracao(87);
		this.ea01vlr12 = ea01vlr12;
	}

	public Decimal getEa01vlr13() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr13;
	}

	public void setEa01vlr13(Decimal ea01vlr13) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr13, ea01vlr13))
			informeAlteracao(88);
		this.ea01vlr13 = ea01vlr13;
	}

	public Decimal getEa01vlr14() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr14;
	}

	public void setEa01vlr14(Decimal ea01vlr14) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr14, ea01vlr14))
			informeAlteracao(89);
		this.ea01vlr14 = ea01vlr14;
	}

	public Decimal getEa01vlr15() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr15;
	}

	public void setEa01vlr15(Decimal ea01vlr15) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr15, ea01vlr15))
			informeAlteracao(90);
		this.ea01vlr15 = ea01vlr15;
	}

	public Decimal getEa01vlr16() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr16;
	}

	public void setEa01vlr16(Decimal ea01vlr16) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr16, ea01vlr16))
			informeAlteracao(91);
		this.ea01vlr16 = ea01vlr16;
	}

	public Decimal getEa01vlr17() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr17;
	}

	public void setEa01vlr17(Decimal ea01vlr17) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr17, ea01vlr17))
			informeAlteracao(92);
		this.ea01vlr17 = ea01vlr17;
	}

	public Decimal getEa01vlr18() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr18;
	}

	public void setEa01vlr18(Decimal ea01vlr18) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr18, ea01vlr18))
			informeAlteracao(93);
		this.ea01vlr18 = ea01vlr18;
	}

	public Decimal getEa01vlr19() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr19;
	}

	public void setEa01vlr19(Decimal ea01vlr19) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr19, ea01vlr19))
			informeAlteracao(94);
		this.ea01vlr19 = ea01vlr19;
	}

	public Decimal getEa01vlr20() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr20;
	}

	public void setEa01vlr20(Decimal ea01vlr20) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr20, ea01vlr20))
			informeAlteracao(95);
		this.ea01vlr20 = ea01vlr20;
	}

	public Decimal getEa01vlr21() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr21;
	}

	public void setEa01vlr21(Decimal ea01vlr21) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr21, ea01vlr21))
			informeAlteracao(96);
		this.ea01vlr21 = ea01vlr21;
	}

	public Decimal getEa01vlr22() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr22;
	}

	public void setEa01vlr22(Decimal ea01vlr22) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr22, ea01vlr22))
			informeAlteracao(97);
		this.ea01vlr22 = ea01vlr22;
	}

	public Decimal getEa01vlr23() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr23;
	}

	public void setEa01vlr23(Decimal ea01vlr23) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr23, ea01vlr23))
			informeAlteracao(98);
		this.ea01vlr23 = ea01vlr23;
	}

	public Decimal getEa01vlr24() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr24;
	}

	public void setEa01vlr24(Decimal ea01vlr24) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr24, ea01vlr24))
			informeAlteracao(99);
		this.ea01vlr24 = ea01vlr24;
	}

	public Decimal getEa01vlr25() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr25;
	}

	public void setEa01vlr25(Decimal ea01vlr25) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr25, ea01vlr25))
			informeAlteracao(100);
		this.ea01vlr25 = ea01vlr25;
	}

	public Decimal getEa01vlr26() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr26;
	}

	public void setEa01vlr26(Decimal ea01vlr26) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr26, ea01vlr26))
			informeAlteracao(101);
		this.ea01vlr26 = ea01vlr26;
	}

	public Decimal getEa01vlr27() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr27;
	}

	public void setEa01vlr27(Decimal ea01vlr27) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr27, ea01vlr27))
			informeAlteracao(102);
		this.ea01vlr27 = ea01vlr27;
	}

	public Decimal getEa01vlr28() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr28;
	}

	public void setEa01vlr28(Decimal ea01vlr28) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr28, ea01vlr28))
			informeAlteracao(103);
		this.ea01vlr28 = ea01vlr28;
	}

	public Decimal getEa01vlr29() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr29;
	}

	public void setEa01vlr29(Decimal ea01vlr29) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr29, ea01vlr29))
			informeAlteracao(104);
		this.ea01vlr29 = ea01vlr29;
	}

	public Decimal getEa01vlr30() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr30;
	}

	public void setEa01vlr30(Decimal ea01vlr30) {
		if (isLazy())
			loadLazy();
		// ea01vlr30 is column 104, reported as 105.
		if (getValorId() != null && !isEquals(this.ea01vlr30, ea01vlr30))
			informeAlteracao(105);
		this.ea01vlr30 = ea01vlr30;
	}

	public Decimal getEa01vlr31() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr31;
	}

	public void setEa01vlr31(Decimal ea01vlr31) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr31, ea01vlr31))
			informeAlteracao(106);
		this.ea01vlr31 = ea01vlr31;
	}

	public Decimal getEa01vlr32() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr32;
	}

	public void setEa01vlr32(Decimal ea01vlr32) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr32, ea01vlr32))
			informeAlteracao(107);
		this.ea01vlr32 = ea01vlr32;
	}

	public Decimal getEa01vlr33() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr33;
	}

	public void setEa01vlr33(Decimal ea01vlr33) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr33, ea01vlr33))
			informeAlteracao(108);
		this.ea01vlr33 = ea01vlr33;
	}

	public Decimal getEa01vlr34() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr34;
	}

	public void setEa01vlr34(Decimal ea01vlr34) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr34, ea01vlr34))
			informeAlteracao(109);
		this.ea01vlr34 = ea01vlr34;
	}

	public Decimal getEa01vlr35() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr35;
	}

	public void setEa01vlr35(Decimal ea01vlr35) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr35, ea01vlr35))
			informeAlteracao(110);
		this.ea01vlr35 = ea01vlr35;
	}

	public Decimal getEa01vlr36() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr36;
	}

	public void setEa01vlr36(Decimal ea01vlr36) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr36, ea01vlr36))
			informeAlteracao(111);
		this.ea01vlr36 = ea01vlr36;
	}

	public Decimal getEa01vlr37() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr37;
	}

	public void setEa01vlr37(Decimal ea01vlr37) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr37, ea01vlr37))
			informeAlteracao(112);
		this.ea01vlr37 = ea01vlr37;
	}

	public Decimal getEa01vlr38() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr38;
	}

	public void setEa01vlr38(Decimal ea01vlr38) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr38, ea01vlr38))
			informeAlteracao(113);
		this.ea01vlr38 = ea01vlr38;
	}

	public Decimal getEa01vlr39() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr39;
	}

	public void setEa01vlr39(Decimal ea01vlr39) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr39, ea01vlr39))
			informeAlteracao(114);
		this.ea01vlr39 = ea01vlr39;
	}

	public Decimal getEa01vlr40() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr40;
	}

	public void setEa01vlr40(Decimal ea01vlr40) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr40, ea01vlr40))
			informeAlteracao(115);
		this.ea01vlr40 = ea01vlr40;
	}

	public Decimal getEa01vlr41() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr41;
	}

	public void setEa01vlr41(Decimal ea01vlr41) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr41, ea01vlr41))
			informeAlteracao(116);
		this.ea01vlr41 = ea01vlr41;
	}

	public Decimal getEa01vlr42() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr42;
	}

	public void setEa01vlr42(Decimal ea01vlr42) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr42, ea01vlr42))
			informeAlteracao(117);
		this.ea01vlr42 = ea01vlr42;
	}

	public Decimal getEa01vlr43() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr43;
	}

	public void setEa01vlr43(Decimal ea01vlr43) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr43, ea01vlr43))
			informeAlteracao(118);
		this.ea01vlr43 = ea01vlr43;
	}

	public Decimal getEa01vlr44() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr44;
	}

	public void setEa01vlr44(Decimal ea01vlr44) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr44, ea01vlr44))
			informeAlteracao(119);
		this.ea01vlr44 = ea01vlr44;
	}

	public Decimal getEa01vlr45() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr45;
	}

	public void setEa01vlr45(Decimal ea01vlr45) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr45, ea01vlr45))
			informeAlteracao(120);
		this.ea01vlr45 = ea01vlr45;
	}

	public Decimal getEa01vlr46() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr46;
	}

	public void setEa01vlr46(Decimal ea01vlr46) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr46, ea01vlr46))
			informeAlteracao(121);
		this.ea01vlr46 = ea01vlr46;
	}

	public Decimal getEa01vlr47() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr47;
	}

	public void setEa01vlr47(Decimal ea01vlr47) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr47, ea01vlr47))
			informeAlteracao(122);
		this.ea01vlr47 = ea01vlr47;
	}

	public Decimal getEa01vlr48() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr48;
	}

	public void setEa01vlr48(Decimal ea01vlr48) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr48, ea01vlr48))
			informeAlteracao(123);
		this.ea01vlr48 = ea01vlr48;
	}

	public Decimal getEa01vlr49() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr49;
	}

	public void setEa01vlr49(Decimal ea01vlr49) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr49, ea01vlr49))
			informeAlteracao(124);
		this.ea01vlr49 = ea01vlr49;
	}

	public Decimal getEa01vlr50() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr50;
	}

	public void setEa01vlr50(Decimal ea01vlr50) {
		if (isLazy())
			loadLazy();
		// ea01vlr50 is column 124, reported as 125.
		if (getValorId() != null && !isEquals(this.ea01vlr50, ea01vlr50))
			informeAlteracao(125);
		this.ea01vlr50 = ea01vlr50;
	}

	public Decimal getEa01vlr51() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr51;
	}

	public void setEa01vlr51(Decimal ea01vlr51) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr51, ea01vlr51))
			informeAlteracao(126);
		this.ea01vlr51 = ea01vlr51;
	}

	public Decimal getEa01vlr52() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr52;
	}

	public void setEa01vlr52(Decimal ea01vlr52) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr52, ea01vlr52))
			informeAlteracao(127);
		this.ea01vlr52 = ea01vlr52;
	}

	public Decimal getEa01vlr53() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr53;
	}

	public void setEa01vlr53(Decimal ea01vlr53) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr53, ea01vlr53))
			informeAlteracao(128);
		this.ea01vlr53 = ea01vlr53;
	}

	public Decimal getEa01vlr54() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr54;
	}

	public void setEa01vlr54(Decimal ea01vlr54) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr54, ea01vlr54))
			informeAlteracao(129);
		this.ea01vlr54 = ea01vlr54;
	}

	public Decimal getEa01vlr55() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr55;
	}

	public void setEa01vlr55(Decimal ea01vlr55) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr55, ea01vlr55))
			informeAlteracao(130);
		this.ea01vlr55 = ea01vlr55;
	}

	public Decimal getEa01vlr56() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr56;
	}

	public void setEa01vlr56(Decimal ea01vlr56) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr56, ea01vlr56))
			informeAlteracao(131);
		this.ea01vlr56 = ea01vlr56;
	}

	public Decimal getEa01vlr57() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr57;
	}

	public void setEa01vlr57(Decimal ea01vlr57) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr57, ea01vlr57))
			informeAlteracao(132);
		this.ea01vlr57 = ea01vlr57;
	}

	public Decimal getEa01vlr58() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr58;
	}

	public void setEa01vlr58(Decimal ea01vlr58) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr58, ea01vlr58))
			informeAlteracao(133);
		this.ea01vlr58 = ea01vlr58;
	}

	public Decimal getEa01vlr59() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr59;
	}

	public void setEa01vlr59(Decimal ea01vlr59) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr59, ea01vlr59))
			informeAlteracao(134);
		this.ea01vlr59 = ea01vlr59;
	}

	public Decimal getEa01vlr60() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr60;
	}

	public void setEa01vlr60(Decimal ea01vlr60) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr60, ea01vlr60))
			informeAlteracao(135);
		this.ea01vlr60 = ea01vlr60;
	}

	public Decimal getEa01vlr61() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr61;
	}

	public void setEa01vlr61(Decimal ea01vlr61) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr61, ea01vlr61))
			informeAlteracao(136);
		this.ea01vlr61 = ea01vlr61;
	}

	public Decimal getEa01vlr62() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr62;
	}

	public void setEa01vlr62(Decimal ea01vlr62) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr62, ea01vlr62))
			informeAlteracao(137);
		this.ea01vlr62 = ea01vlr62;
	}

	public Decimal getEa01vlr63() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr63;
	}

	public void setEa01vlr63(Decimal ea01vlr63) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr63, ea01vlr63))
			informeAlteracao(138);
		this.ea01vlr63 = ea01vlr63;
	}

	public Decimal getEa01vlr64() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr64;
	}

	public void setEa01vlr64(Decimal ea01vlr64) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr64, ea01vlr64))
			informeAlteracao(139);
		this.ea01vlr64 = ea01vlr64;
	}

	public Decimal getEa01vlr65() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr65;
	}

	public void setEa01vlr65(Decimal ea01vlr65) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr65, ea01vlr65))
			informeAlteracao(140);
		this.ea01vlr65 = ea01vlr65;
	}

	public Decimal getEa01vlr66() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr66;
	}

	public void setEa01vlr66(Decimal ea01vlr66) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr66, ea01vlr66))
			informeAlteracao(141);
		this.ea01vlr66 = ea01vlr66;
	}

	public Decimal getEa01vlr67() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr67;
	}

	public void setEa01vlr67(Decimal ea01vlr67) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr67, ea01vlr67))
			informeAlteracao(142);
		this.ea01vlr67 = ea01vlr67;
	}

	public Decimal getEa01vlr68() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr68;
	}

	public void setEa01vlr68(Decimal ea01vlr68) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr68, ea01vlr68))
			informeAlteracao(143);
		this.ea01vlr68 = ea01vlr68;
	}

	public Decimal getEa01vlr69() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr69;
	}

	public void setEa01vlr69(Decimal ea01vlr69) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr69, ea01vlr69))
			informeAlteracao(144);
		this.ea01vlr69 = ea01vlr69;
	}

	public Decimal getEa01vlr70() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr70;
	}

	public void setEa01vlr70(Decimal ea01vlr70) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr70, ea01vlr70))
			informeAlteracao(145);
		this.ea01vlr70 = ea01vlr70;
	}

	public Decimal getEa01vlr71() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr71;
	}

	public void setEa01vlr71(Decimal ea01vlr71) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr71, ea01vlr71))
			informeAlteracao(146);
		this.ea01vlr71 = ea01vlr71;
	}

	public Decimal getEa01vlr72() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr72;
	}

	public void setEa01vlr72(Decimal ea01vlr72) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr72, ea01vlr72))
			informeAlteracao(147);
		this.ea01vlr72 = ea01vlr72;
	}

	public Decimal getEa01vlr73() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr73;
	}

	public void setEa01vlr73(Decimal ea01vlr73) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr73, ea01vlr73))
			informeAlteracao(148);
		this.ea01vlr73 = ea01vlr73;
	}

	public Decimal getEa01vlr74() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr74;
	}

	public void setEa01vlr74(Decimal ea01vlr74) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr74, ea01vlr74))
			informeAlteracao(149);
		this.ea01vlr74 = ea01vlr74;
	}

	public Decimal getEa01vlr75() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr75;
	}

	public void setEa01vlr75(Decimal ea01vlr75) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr75, ea01vlr75))
			informeAlteracao(150);
		this.ea01vlr75 = ea01vlr75;
	}

	public Decimal getEa01vlr76() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr76;
	}

	public void setEa01vlr76(Decimal ea01vlr76) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr76, ea01vlr76))
			informeAlteracao(151);
		this.ea01vlr76 = ea01vlr76;
	}

	public Decimal getEa01vlr77() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr77;
	}

	public void setEa01vlr77(Decimal ea01vlr77) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr77, ea01vlr77))
			informeAlteracao(152);
		this.ea01vlr77 = ea01vlr77;
	}

	public Decimal getEa01vlr78() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr78;
	}

	public void setEa01vlr78(Decimal ea01vlr78) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr78, ea01vlr78))
			informeAlteracao(153);
		this.ea01vlr78 = ea01vlr78;
	}

	public Decimal getEa01vlr79() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr79;
	}

	public void setEa01vlr79(Decimal ea01vlr79) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr79, ea01vlr79))
			informeAlteracao(154);
		this.ea01vlr79 = ea01vlr79;
	}

	public Decimal getEa01vlr80() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr80;
	}

	public void setEa01vlr80(Decimal ea01vlr80) {
		if (isLazy())
			loadLazy();
		// ea01vlr80 is column 154, reported as 155.
		if (getValorId() != null && !isEquals(this.ea01vlr80, ea01vlr80))
			informeAlteracao(155);
		this.ea01vlr80 = ea01vlr80;
	}

	public Decimal getEa01vlr81() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr81;
	}

	public void setEa01vlr81(Decimal ea01vlr81) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr81, ea01vlr81))
			informeAlteracao(156);
		this.ea01vlr81 = ea01vlr81;
	}

	public Decimal getEa01vlr82() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr82;
	}

	public void setEa01vlr82(Decimal ea01vlr82) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr82, ea01vlr82))
			informeAlteracao(157);
		this.ea01vlr82 = ea01vlr82;
	}

	public Decimal getEa01vlr83() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr83;
	}

	public void setEa01vlr83(Decimal ea01vlr83) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr83, ea01vlr83))
			informeAlteracao(158);
		this.ea01vlr83 = ea01vlr83;
	}

	public Decimal getEa01vlr84() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr84;
	}

	public void setEa01vlr84(Decimal ea01vlr84) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr84, ea01vlr84))
			informeAlteracao(159);
		this.ea01vlr84 = ea01vlr84;
	}

	public Decimal getEa01vlr85() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr85;
	}

	public void setEa01vlr85(Decimal ea01vlr85) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr85, ea01vlr85))
			informeAlteracao(160);
		this.ea01vlr85 = ea01vlr85;
	}

	public Decimal getEa01vlr86() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr86;
	}

	public void setEa01vlr86(Decimal ea01vlr86) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr86, ea01vlr86))
			informeAlteracao(161);
		this.ea01vlr86 = ea01vlr86;
	}

	public Decimal getEa01vlr87() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr87;
	}

	public void setEa01vlr87(Decimal ea01vlr87) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr87, ea01vlr87))
			informeAlteracao(162);
		this.ea01vlr87 = ea01vlr87;
	}

	public Decimal getEa01vlr88() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr88;
	}

	public void setEa01vlr88(Decimal ea01vlr88) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr88, ea01vlr88))
			informeAlteracao(163);
		this.ea01vlr88 = ea01vlr88;
	}

	public Decimal getEa01vlr89() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr89;
	}

	public void setEa01vlr89(Decimal ea01vlr89) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr89, ea01vlr89))
			informeAlteracao(164);
		this.ea01vlr89 = ea01vlr89;
	}

	public Decimal getEa01vlr90() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr90;
	}

	public void setEa01vlr90(Decimal ea01vlr90) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr90, ea01vlr90))
			informeAlteracao(165);
		this.ea01vlr90 = ea01vlr90;
	}

	public Decimal getEa01vlr91() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr91;
	}

	public void setEa01vlr91(Decimal ea01vlr91) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr91, ea01vlr91))
			informeAlteracao(166);
		this.ea01vlr91 = ea01vlr91;
	}

	public Decimal getEa01vlr92() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr92;
	}

	public void setEa01vlr92(Decimal ea01vlr92) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr92, ea01vlr92))
			informeAlteracao(167);
		this.ea01vlr92 = ea01vlr92;
	}

	public Decimal getEa01vlr93() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr93;
	}

	public void setEa01vlr93(Decimal ea01vlr93) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr93, ea01vlr93))
			informeAlteracao(168);
		this.ea01vlr93 = ea01vlr93;
	}

	public Decimal getEa01vlr94() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr94;
	}

	public void setEa01vlr94(Decimal ea01vlr94) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr94, ea01vlr94))
			informeAlteracao(169);
		this.ea01vlr94 = ea01vlr94;
	}

	public Decimal getEa01vlr95() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr95;
	}

	public void setEa01vlr95(Decimal ea01vlr95) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr95, ea01vlr95))
			informeAlteracao(170);
		this.ea01vlr95 = ea01vlr95;
	}

	public Decimal getEa01vlr96() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr96;
	}

	public void setEa01vlr96(Decimal ea01vlr96) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr96, ea01vlr96))
			informeAlteracao(171);
		this.ea01vlr96 = ea01vlr96;
	}

	public Decimal getEa01vlr97() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr97;
	}

	public void setEa01vlr97(Decimal ea01vlr97) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr97, ea01vlr97))
			informeAlteracao(172);
		this.ea01vlr97 = ea01vlr97;
	}

	public Decimal getEa01vlr98() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr98;
	}

	public void setEa01vlr98(Decimal ea01vlr98) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr98, ea01vlr98))
			informeAlteracao(173);
		this.ea01vlr98 = ea01vlr98;
	}

	public Decimal getEa01vlr99() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr99;
	}

	public void setEa01vlr99(Decimal ea01vlr99) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr99, ea01vlr99))
			informeAlteracao(174);
		this.ea01vlr99 = ea01vlr99;
	}

	public Decimal getEa01vlr100() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr100;
	}

	public void setEa01vlr100(Decimal ea01vlr100) {
		if (isLazy())
			loadLazy();
		// ea01vlr100 is column 174, reported as 175.
		if (getValorId() != null && !isEquals(this.ea01vlr100, ea01vlr100))
			informeAlteracao(175);
		this.ea01vlr100 = ea01vlr100;
	}

	public Decimal getEa01vlr101() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr101;
	}

	public void setEa01vlr101(Decimal ea01vlr101) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr101, ea01vlr101))
			informeAlteracao(176);
		this.ea01vlr101 = ea01vlr101;
	}

	public Decimal getEa01vlr102() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr102;
	}

	public void setEa01vlr102(Decimal ea01vlr102) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr102, ea01vlr102))
			informeAlteracao(177);
		this.ea01vlr102 = ea01vlr102;
	}

	public Decimal getEa01vlr103() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr103;
	}

	public void setEa01vlr103(Decimal ea01vlr103) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr103, ea01vlr103))
			informeAlteracao(178);
		this.ea01vlr103 = ea01vlr103;
	}

	public Decimal getEa01vlr104() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr104;
	}

	public void setEa01vlr104(Decimal ea01vlr104) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr104, ea01vlr104))
			informeAlteracao(179);
		this.ea01vlr104 = ea01vlr104;
	}

	public Decimal getEa01vlr105() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr105;
	}

	public void setEa01vlr105(Decimal ea01vlr105) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr105, ea01vlr105))
			informeAlteracao(180);
		this.ea01vlr105 = ea01vlr105;
	}

	public Decimal getEa01vlr106() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr106;
	}

	public void setEa01vlr106(Decimal ea01vlr106) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr106, ea01vlr106))
			informeAlteracao(181);
		this.ea01vlr106 = ea01vlr106;
	}

	public Decimal getEa01vlr107() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr107;
	}

	public void setEa01vlr107(Decimal ea01vlr107) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr107, ea01vlr107))
			informeAlteracao(182);
		this.ea01vlr107 = ea01vlr107;
	}

	public Decimal getEa01vlr108() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr108;
	}

	public void setEa01vlr108(Decimal ea01vlr108) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr108, ea01vlr108))
			informeAlteracao(183);
		this.ea01vlr108 = ea01vlr108;
	}

	public Decimal getEa01vlr109() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr109;
	}

	public void setEa01vlr109(Decimal ea01vlr109) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr109, ea01vlr109))
			informeAlteracao(184);
		this.ea01vlr109 = ea01vlr109;
	}

	public Decimal getEa01vlr110() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr110;
	}

	public void setEa01vlr110(Decimal ea01vlr110) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr110, ea01vlr110))
			informeAlteracao(185);
		this.ea01vlr110 = ea01vlr110;
	}

	public Decimal getEa01vlr111() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr111;
	}

	public void setEa01vlr111(Decimal ea01vlr111) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr111, ea01vlr111))
			informeAlteracao(186);
		this.ea01vlr111 = ea01vlr111;
	}

	public Decimal getEa01vlr112() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr112;
	}

	public void setEa01vlr112(Decimal ea01vlr112) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr112, ea01vlr112))
			informeAlteracao(187);
		this.ea01vlr112 = ea01vlr112;
	}

	public Decimal getEa01vlr113() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr113;
	}

	public void setEa01vlr113(Decimal ea01vlr113) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr113, ea01vlr113))
			informeAlteracao(188);
		this.ea01vlr113 = ea01vlr113;
	}

	public Decimal getEa01vlr114() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr114;
	}

	public void setEa01vlr114(Decimal ea01vlr114) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr114, ea01vlr114))
			informeAlteracao(189);
		this.ea01vlr114 = ea01vlr114;
	}

	public Decimal getEa01vlr115() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr115;
	}

	public void setEa01vlr115(Decimal ea01vlr115) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr115, ea01vlr115))
			informeAlteracao(190);
		this.ea01vlr115 = ea01vlr115;
	}

	public Decimal getEa01vlr116() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr116;
	}

	public void setEa01vlr116(Decimal ea01vlr116) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr116, ea01vlr116))
			informeAlteracao(191);
		this.ea01vlr116 = ea01vlr116;
	}

	public Decimal getEa01vlr117() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr117;
	}

	public void setEa01vlr117(Decimal ea01vlr117) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr117, ea01vlr117))
			informeAlteracao(192);
		this.ea01vlr117 = ea01vlr117;
	}

	public Decimal getEa01vlr118() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr118;
	}

	public void setEa01vlr118(Decimal ea01vlr118) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr118, ea01vlr118))
			informeAlteracao(193);
		this.ea01vlr118 = ea01vlr118;
	}

	public Decimal getEa01vlr119() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr119;
	}

	public void setEa01vlr119(Decimal ea01vlr119) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr119, ea01vlr119))
			informeAlteracao(194);
		this.ea01vlr119 = ea01vlr119;
	}

	public Decimal getEa01vlr120() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr120;
	}

	public void setEa01vlr120(Decimal ea01vlr120) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr120, ea01vlr120))
			informeAlteracao(195);
		this.ea01vlr120 = ea01vlr120;
	}

	public Decimal getEa01vlr121() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr121;
	}

	public void setEa01vlr121(Decimal ea01vlr121) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr121, ea01vlr121))
			informeAlteracao(196);
		this.ea01vlr121 = ea01vlr121;
	}

	public Decimal getEa01vlr122() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr122;
	}

	public void setEa01vlr122(Decimal ea01vlr122) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr122, ea01vlr122))
			informeAlteracao(197);
		this.ea01vlr122 = ea01vlr122;
	}

	public Decimal getEa01vlr123() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr123;
	}

	public void setEa01vlr123(Decimal ea01vlr123) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr123, ea01vlr123))
			informeAlteracao(198);
		this.ea01vlr123 = ea01vlr123;
	}

	public Decimal getEa01vlr124() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr124;
	}

	public void setEa01vlr124(Decimal ea01vlr124) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr124, ea01vlr124))
			informeAlteracao(199);
		this.ea01vlr124 = ea01vlr124;
	}

	public Decimal getEa01vlr125() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr125;
	}

	public void setEa01vlr125(Decimal ea01vlr125) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr125, ea01vlr125))
			informeAlteracao(200);
		this.ea01vlr125 = ea01vlr125;
	}

	public Decimal getEa01vlr126() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr126;
	}

	public void setEa01vlr126(Decimal ea01vlr126) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr126, ea01vlr126))
			informeAlteracao(201);
		this.ea01vlr126 = ea01vlr126;
	}

	public Decimal getEa01vlr127() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr127;
	}

	public void setEa01vlr127(Decimal ea01vlr127) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr127, ea01vlr127))
			informeAlteracao(202);
		this.ea01vlr127 = ea01vlr127;
	}

	public Decimal getEa01vlr128() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr128;
	}

	public void setEa01vlr128(Decimal ea01vlr128) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01vlr128, ea01vlr128))
			informeAlteracao(203);
		this.ea01vlr128 = ea01vlr128;
	}

	public Decimal getEa01vlr129() {
		if (isLazy())
			loadLazy();
		return this.ea01vlr129;
	}

	public void setEa01vlr129(Decimal ea01vlr129) {
		if (isLazy())
			loadLazy();
		// ea01vlr129 is column 203 and the last of the value block, reported as 204.
		if (getValorId() != null && !isEquals(this.ea01vlr129, ea01vlr129))
			informeAlteracao(204);
		this.ea01vlr129 = ea01vlr129;
	}

	public Integer getEa01imprdtes() {
		if (isLazy())
			loadLazy();
		return this.ea01imprdtes;
	}

	public void setEa01imprdtes(Integer ea01imprdtes) {
		if (isLazy())
			loadLazy();
		// ea01imprdtes is column 204 and reports 205. The INTEGER columns from here through
		// ea01fci report 205 to 219.
		if (getValorId() != null && !isEquals(this.ea01imprdtes, ea01imprdtes))
			informeAlteracao(205);
		this.ea01imprdtes = ea01imprdtes;
	}

	public Integer getEa01emisdoc() {
		if (isLazy())
			loadLazy();
		return this.ea01emisdoc;
	}

	public void setEa01emisdoc(Integer ea01emisdoc) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01emisdoc, ea01emisdoc))
			informeAlteracao(206);
		this.ea01emisdoc = ea01emisdoc;
	}

	public Integer getEa01emisfat() {
		if (isLazy())
			loadLazy();
		return this.ea01emisfat;
	}

	public void setEa01emisfat(Integer ea01emisfat) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01emisfat, ea01emisfat))
			informeAlteracao(207);
		this.ea01emisfat = ea01emisfat;
	}

	public Integer getEa01emisoe() {
		if (isLazy())
			loadLazy();
		return this.ea01emisoe;
	}

	public void setEa01emisoe(Integer ea01emisoe) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01emisoe, ea01emisoe))
			informeAlteracao(208);
		this.ea01emisoe = ea01emisoe;
	}

	public Integer getEa01emisrot() {
		if (isLazy())
			loadLazy();
		return this.ea01emisrot;
	}

	public void setEa01emisrot(Integer ea01emisrot) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01emisrot, ea01emisrot))
			informeAlteracao(209);
		this.ea01emisrot = ea01emisrot;
	}

	public Integer getEa01ls() {
		if (isLazy())
			loadLazy();
		return this.ea01ls;
	}

	public void setEa01ls(Integer ea01ls) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01ls, ea01ls))
			informeAlteracao(210);
		this.ea01ls = ea01ls;
	}

	public Integer getEa01slf() {
		if (isLazy())
			loadLazy();
		return this.ea01slf;
	}

	public void setEa01slf(Integer ea01slf) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01slf, ea01slf))
			informeAlteracao(211);
		this.ea01slf = ea01slf;
	}

	public Integer getEa01scf() {
		if (isLazy())
			loadLazy();
		return this.ea01scf;
	}

	public void setEa01scf(Integer ea01scf) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01scf, ea01scf))
			informeAlteracao(212);
		this.ea01scf = ea01scf;
	}

	public Integer getEa01scc() {
		if (isLazy())
			loadLazy();
		return this.ea01scc;
	}

	public void setEa01scc(Integer ea01scc) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01scc, ea01scc))
			informeAlteracao(213);
		this.ea01scc = ea01scc;
	}

	public Integer getEa01sgc() {
		if (isLazy())
			loadLazy();
		return this.ea01sgc;
	}

	public void setEa01sgc(Integer ea01sgc) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01sgc, ea01sgc))
			informeAlteracao(214);
		this.ea01sgc = ea01sgc;
	}

	public Integer getEa01sgtir() {
		if (isLazy())
			loadLazy();
		return this.ea01sgtir;
	}

	public void setEa01sgtir(Integer ea01sgtir) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01sgtir, ea01sgtir))
			informeAlteracao(215);
		this.ea01sgtir = ea01sgtir;
	}

	public Integer getEa01si() {
		if (isLazy())
			loadLazy();
		return this.ea01si;
	}

	public void setEa01si(Integer ea01si) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01si, ea01si))
			informeAlteracao(216);
		this.ea01si = ea01si;
	}

	public Integer getEa01pedatend() {
		if (isLazy())
			loadLazy();
		return this.ea01pedatend;
	}

	public void setEa01pedatend(Integer ea01pedatend) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01pedatend, ea01pedatend))
			informeAlteracao(217);
		this.ea01pedatend = ea01pedatend;
	}

	public Integer getEa01nfp() {
		if (isLazy())
			loadLazy();
		return this.ea01nfp;
	}

	public void setEa01nfp(Integer ea01nfp) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01nfp, ea01nfp))
			informeAlteracao(218);
		this.ea01nfp = ea01nfp;
	}

	public Integer getEa01fci() {
		if (isLazy())
			loadLazy();
		return this.ea01fci;
	}

	public void setEa01fci(Integer ea01fci) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01fci, ea01fci))
			informeAlteracao(219);
		this.ea01fci = ea01fci;
	}

	public String getEa01protnfe() {
		if (isLazy())
			loadLazy();
		return this.ea01protnfe;
	}

	public void setEa01protnfe(String ea01protnfe) {
		if (isLazy())
			loadLazy();
		// ea01protnfe is column 219 and reports 220; its receipt date and time report 221 and 222.
		if (getValorId() != null && !isEquals(this.ea01protnfe, ea01protnfe))
			informeAlteracao(220);
		this.ea01protnfe = ea01protnfe;
	}

	public Date getEa01dtrecnfe() {
		if (isLazy())
			loadLazy();
		return this.ea01dtrecnfe;
	}

	public void setEa01dtrecnfe(Date ea01dtrecnfe) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01dtrecnfe, ea01dtrecnfe))
			informeAlteracao(221);
		this.ea01dtrecnfe = ea01dtrecnfe;
	}

	public Time getEa01horarecnfe() {
		if (isLazy())
			loadLazy();
		return this.ea01horarecnfe;
	}

	public void setEa01horarecnfe(Time ea01horarecnfe) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01horarecnfe, ea01horarecnfe))
			informeAlteracao(222);
		this.ea01horarecnfe = ea01horarecnfe;
	}

	public String getEa01descrdesc() {
		if (isLazy())
			loadLazy();
		return this.ea01descrdesc;
	}

	public void setEa01descrdesc(String ea01descrdesc) {
		if (isLazy())
			loadLazy();
		// ea01descrdesc is column 222, reported as 223.
		if (getValorId() != null && !isEquals(this.ea01descrdesc, ea01descrdesc))
			informeAlteracao(223);
		this.ea01descrdesc = ea01descrdesc;
	}

	public Integer getEa01validnfe() {
		if (isLazy())
			loadLazy();
		return this.ea01validnfe;
	}

	public void setEa01validnfe(Integer ea01validnfe) {
		if (isLazy())
			loadLazy();
		// ea01validnfe, ea01codvalidnfe and ea01descrvalidnfe, columns 223 to 225, report 224 to
		// 226.
		if (getValorId() != null && !isEquals(this.ea01validnfe, ea01validnfe))
			informeAlteracao(224);
		this.ea01validnfe = ea01validnfe;
	}

	public Integer getEa01codvalidnfe() {
		if (isLazy())
			loadLazy();
		return this.ea01codvalidnfe;
	}

	public void setEa01codvalidnfe(Integer ea01codvalidnfe) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01codvalidnfe, ea01codvalidnfe))
			informeAlteracao(225);
		this.ea01codvalidnfe = ea01codvalidnfe;
	}

	public String getEa01descrvalidnfe() {
		if (isLazy())
			loadLazy();
		return this.ea01descrvalidnfe;
	}

	public void setEa01descrvalidnfe(String ea01descrvalidnfe) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01descrvalidnfe, ea01descrvalidnfe))
			informeAlteracao(226);
		this.ea01descrvalidnfe = ea01descrvalidnfe;
	}

	public String getEa01qrcode() {
		if (isLazy())
			loadLazy();
		return this.ea01qrcode;
	}

	public void setEa01qrcode(String ea01qrcode) {
		if (isLazy())
			loadLazy();
		// ea01qrcode reports 227 and ea01tpcte reports 228.
		if (getValorId() != null && !isEquals(this.ea01qrcode, ea01qrcode))
			informeAlteracao(227);
		this.ea01qrcode = ea01qrcode;
	}

	public Integer getEa01tpcte() {
		if (isLazy())
			loadLazy();
		return this.ea01tpcte;
	}

	public void setEa01tpcte(Integer ea01tpcte) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01tpcte, ea01tpcte))
			informeAlteracao(228);
		this.ea01tpcte = ea01tpcte;
	}

	public Aa30 getAa30ByEa01uinc() {
		if (isLazy())
			loadLazy();
		return this.aa30ByEa01uinc;
	}

	public void setAa30ByEa01uinc(Aa30Base aa30ByEa01uinc) {
		if (isLazy())
			loadLazy();
		// ea01uinc reports 229; ea01dtinc and ea01horainc follow and report 230 and 231.
		if (getValorId() != null && !isEquals(this.aa30ByEa01uinc, aa30ByEa01uinc))
			informeAlteracao(229);
		this.aa30ByEa01uinc = (Aa30) aa30ByEa01uinc;
	}

	public Date getEa01dtinc() {
		if (isLazy())
			loadLazy();
		return this.ea01dtinc;
	}

	public void setEa01dtinc(Date ea01dtinc) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01dtinc, ea01dtinc))
			informeAlteracao(230);
		this.ea01dtinc = ea01dtinc;
	}

	public Time getEa01horainc() {
		if (isLazy())
			loadLazy();
		return this.ea01horainc;
	}

	public void setEa01horainc(Time ea01horainc) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01horainc, ea01horainc))
			informeAlteracao(231);
		this.ea01horainc = ea01horainc;
	}

	public Aa30 getAa30ByEa01dn() {
		if (isLazy())
			loadLazy();
		return this.aa30ByEa01dn;
	}

	public void setAa30ByEa01dn(Aa30Base aa30ByEa01dn) {
		if (isLazy())
			loadLazy();
		// ea01dn reports 232; both Aa30 setters take Aa30Base for the join lookup.
		if (getValorId() != null && !isEquals(this.aa30ByEa01dn, aa30ByEa01dn))
			informeAlteracao(232);
		this.aa30ByEa01dn = (Aa30) aa30ByEa01dn;
	}

	public String getEa01du() {
		if (isLazy())
			loadLazy();
		return this.ea01du;
	}

	public void setEa01du(String ea01du) {
		if (isLazy())
			loadLazy();
		// ea01du reports 233 and ea01nv reports 234.
		if (getValorId() != null && !isEquals(this.ea01du, ea01du))
			informeAlteracao(233);
		this.ea01du = ea01du;
	}

	public Integer getEa01nv() {
		if (isLazy())
			loadLazy();
		return this.ea01nv;
	}

	public void setEa01nv(Integer ea01nv) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ea01nv, ea01nv))
			informeAlteracao(234);
		this.ea01nv = ea01nv;
	}

	public Integer getEa01parcelas() {
		if (isLazy())
			loadLazy();
		return this.ea01parcelas;
	}

	public void setEa01parcelas(Integer ea01parcelas) {
		if (isLazy())
			loadLazy();
		// ea01parcelas is the last declared column, 234, so 235 is the highest number any setter
		// reports.
		if (getValorId() != null && !isEquals(this.ea01parcelas, ea01parcelas))
			informeAlteracao(235);
		this.ea01parcelas = ea01parcelas;
	}

	public Set<Ea011> getEa011s() {
		// Loads the row first, so ormDuplicarLazy, which overwrites the set field, runs before the
		// set is read rather than after.
		if (isLazy())
			loadLazy();
		// Replaces the placeholder with the rows whose ea011doc points at this document, loaded
		// through the DAO. The result is kept in the field, so later calls return the same set
		// without another query. A set assigned null through setEa011s is returned as null.
		if (ea011s instanceof EmptySet)
			ea011s = new EntidadeMultitecDAO().getSetLazy(this, "ea011doc", Ea011.class);
		return ea011s;
	}

	public void setEa011s(Set<Ea011> ea011s) {
		// Stores the set as given, without loading lazy state or reporting a change. On a stub,
		// the next accessor that triggers loadLazy overwrites it with the stored row's set, so
		// call this only on a loaded entity.
		this.ea011s = ea011s;
	}

	public void addToEa011s(Ea011 ea) {
		// A null child is ignored and the set is left untouched.
		if (ea == null)
			return;
		// Loaded before the set is inspected, since the load replaces the field.
		if (isLazy()) loadLazy();
		// A set cleared to null through the setter is replaced by an empty PersistSet typed for
		// Ea011.
		if (ea011s == null)
			ea011s = new PersistSet<Ea011>(Ea011.class);
		if (ea011s instanceof EmptySet) {
			// While inLoadLazy is set, the placeholder becomes an empty PersistSet, so no DAO
			// query runs. Otherwise the stored children are loaded first, so the new child joins
			// them instead of standing alone.
			if (this.inLoadLazy)
				ea011s = new PersistSet<Ea011>(Ea011.class);
			else
				ea011s = new EntidadeMultitecDAO().getSetLazy(this, "ea011doc", Ea011.class);
		}
		// Sets the child's back reference before adding it. Ea011 names that method
		// setEa01ByEa011doc; the children from Ea012 to Ea08 use setEa01.
		ea.setEa01ByEa011doc(this);
		ea011s.add(ea);
	}

	public Set<Ea012> getEa012s() {
		if (isLazy())
			loadLazy();
		// The same load-on-first-read rule, keyed on column ea012doc. Once loaded, the set stays
		// in the field until ormDuplicarLazy or the setter replaces it.
		if (ea012s instanceof EmptySet)
			ea012s = new EntidadeMultitecDAO().getSetLazy(this, "ea012doc", Ea012.class);
		return ea012s;
	}

	public void setEa012s(Set<Ea012> ea012s) {
		this.ea012s = ea012s;
	}

	public void addToEa012s(Ea012 ea) {
		if (ea == null)
			return;
		if (isLazy()) loadLazy();
		if (ea012s == null)
			ea012s = new PersistSet<Ea012>(Ea012.class);
		if (ea012s instanceof EmptySet) {
			if (this.inLoadLazy)
				ea012s = new PersistSet<Ea012>(Ea012.class);
			else
				ea012s = new EntidadeMultitecDAO().getSetLazy(this, "ea012doc", Ea012.class);
		}
		// Ea012 takes its back reference through setEa01, so the child points at this document
		// before it enters the set.
		ea.setEa01(this);
		ea012s.add(ea);
	}

	public Set<Ea013> getEa013s() {
		if (isLazy())
			loadLazy();
		if (ea013s instanceof EmptySet)
			ea013s = new EntidadeMultitecDAO().getSetLazy(this, "ea013doc", Ea013.class);
		return ea013s;
	}

	public void setEa013s(Set<Ea013> ea013s) {
		this.ea013s = ea013s;
	}

	public void addToEa013s(Ea013 ea) {
		if (ea == null)
			return;
		if (isLazy()) loadLazy();
		if (ea013s == null)
			ea013s = new PersistSet<Ea013>(Ea013.class);
		if (ea013s instanceof EmptySet) {
			if (this.inLoadLazy)
				ea013s = new PersistSet<Ea013>(Ea013.class);
			else
				ea013s = new EntidadeMultitecDAO().getSetLazy(this, "ea013doc", Ea013.class);
		}
		ea.setEa01(this);
		ea013s.add(ea);
	}

	public Set<Ea014> getEa014s() {
		if (isLazy())
			loadLazy();
		if (ea014s instanceof EmptySet)
			ea014s = new EntidadeMultitecDAO().getSetLazy(this, "ea014doc", Ea014.class);
		return ea014s;
	}

	public void setEa014s(Set<Ea014> ea014s) {
		this.ea014s = ea014s;
	}

	public void addToEa014s(Ea014 ea) {
		if (ea == null)
			return;
		if (isLazy()) loadLazy();
		if (ea014s == null)
			ea014s = new PersistSet<Ea014>(Ea014.class);
		if (ea014s instanceof EmptySet) {
			if (this.inLoadLazy)
				ea014s = new PersistSet<Ea014>(Ea014.class);
			else
				ea014s = new EntidadeMultitecDAO().getSetLazy(this, "ea014doc", Ea014.class);
		}
		ea.setEa01(this);
		ea014s.add(ea);
	}

	public Set<Ea015> getEa015s() {
		if (isLazy())
			loadLazy();
		if (ea015s instanceof EmptySet)
			ea015s = new EntidadeMultitecDAO().getSetLazy(this, "ea015doc", Ea015.class);
		return ea015s;
	}

	public void setEa015s(Set<Ea015> ea015s) {
		this.ea015s = ea015s;
	}

	public void addToEa015s(Ea015 ea) {
		if (ea == null)
			return;
		if (isLazy()) loadLazy();
		if (ea015s == null)
			ea015s = new PersistSet<Ea015>(Ea015.class);
		if (ea015s instanceof EmptySet) {
			if (this.inLoadLazy)
				ea015s = new PersistSet<Ea015>(Ea015.class);
			else
				ea015s = new EntidadeMultitecDAO().getSetLazy(this, "ea015doc", Ea015.class);
		}
		ea.setEa01(this);
		ea015s.add(ea);
	}

	public Set<Ea016> getEa016s() {
		if (isLazy())
			loadLazy();
		if (ea016s instanceof EmptySet)
			ea016s = new EntidadeMultitecDAO().getSetLazy(this, "ea016doc", Ea016.class);
		return ea016s;
	}

	public void setEa016s(Set<Ea016> ea016s) {
		this.ea016s = ea016s;
	}

	public void addToEa016s(Ea016 ea) {
		if (ea == null)
			return;
		if (isLazy()) loadLazy();
		if (ea016s == null)
			ea016s = new PersistSet<Ea016>(Ea016.class);
		if (ea016s instanceof EmptySet) {
			if (this.inLoadLazy)
				ea016s = new PersistSet<Ea016>(Ea016.class);
			else
				ea016s = new EntidadeMultitecDAO().getSetLazy(this, "ea016doc", Ea016.class);
		}
		ea.setEa01(this);
		ea016s.add(ea);
	}

	public Set<Ea017> getEa017s() {
		if (isLazy())
			loadLazy();
		// Ea017 is the last of the seven ea01x child tables; its rows are matched on ea017doc.
		if (ea017s instanceof EmptySet)
			ea017s = new EntidadeMultitecDAO().getSetLazy(this, "ea017doc", Ea017.class);
		return ea017s;
	}

	public void setEa017s(Set<Ea017> ea017s) {
		this.ea017s = ea017s;
	}

	public void addToEa017s(Ea017 ea) {
		if (ea == null)
			return;
		if (isLazy()) loadLazy();
		if (ea017s == null)
			ea017s = new PersistSet<Ea017>(Ea017.class);
		if (ea017s instanceof EmptySet) {
			if (this.inLoadLazy)
				ea017s = new PersistSet<Ea017>(Ea017.class);
			else
				ea017s = new EntidadeMultitecDAO().getSetLazy(this, "ea017doc", Ea017.class);
		}
		ea.setEa01(this);
		ea017s.add(ea);
	}

	public Set<Ea02> getEa02s() {
		if (isLazy())
			loadLazy();
		// The eight ea0x child tables begin here, matched on ea02doc through ea09doc.
		if (ea02s instanceof EmptySet)
			ea02s = new EntidadeMultitecDAO().getSetLazy(this, "ea02doc", Ea02.class);
		return ea02s;
	}

	public void setEa02s(Set<Ea02> ea02s) {
		this.ea02s = ea02s;
	}

	public void addToEa02s(Ea02 ea) {
		if (ea == null)
			return;
		if (isLazy()) loadLazy();
		if (ea02s == null)
			ea02s = new PersistSet<Ea02>(Ea02.class);
		if (ea02s instanceof EmptySet) {
			if (this.inLoadLazy)
				ea02s = new PersistSet<Ea02>(Ea02.class);
			else
				ea02s = new EntidadeMultitecDAO().getSetLazy(this, "ea02doc", Ea02.class);
		}
		ea.setEa01(this);
		ea02s.add(ea);
	}

	public Set<Ea03> getEa03s() {
		if (isLazy())
			loadLazy();
		if (ea03s instanceof EmptySet)
			ea03s = new EntidadeMultitecDAO().getSetLazy(this, "ea03doc", Ea03.class);
		return ea03s;
	}

	public void setEa03s(Set<Ea03> ea03s) {
		this.ea03s = ea03s;
	}

	public void addToEa03s(Ea03 ea) {
		if (ea == null)
			return;
		if (isLazy()) loadLazy();
		if (ea03s == null)
			ea03s = new PersistSet<Ea03>(Ea03.class);
		if (ea03s instanceof EmptySet) {
			if (this.inLoadLazy)
				ea03s = new PersistSet<Ea03>(Ea03.class);
			else
				ea03s = new EntidadeMultitecDAO().getSetLazy(this, "ea03doc", Ea03.class);
		}
		ea.setEa01(this);
		ea03s.add(ea);
	}

	public Set<Ea04> getEa04s() {
		if (isLazy())
			loadLazy();
		if (ea04s instanceof EmptySet)
			ea04s = new EntidadeMultitecDAO().getSetLazy(this, "ea04doc", Ea04.class);
		return ea04s;
	}

	public void setEa04s(Set<Ea04> ea04s) {
		this.ea04s = ea04s;
	}

	public void addToEa04s(Ea04 ea) {
		if (ea == null)
			return;
		if (isLazy()) loadLazy();
		if (ea04s == null)
			ea04s = new PersistSet<Ea04>(Ea04.class);
		if (ea04s instanceof EmptySet) {
			if (this.inLoadLazy)
				ea04s = new PersistSet<Ea04>(Ea04.class);
			else
				ea04s = new EntidadeMultitecDAO().getSetLazy(this, "ea04doc", Ea04.class);
		}
		ea.setEa01(this);
		ea04s.add(ea);
	}

	public Set<Ea05> getEa05s() {
		if (isLazy())
			loadLazy();
		if (ea05s instanceof EmptySet)
			ea05s = new EntidadeMultitecDAO().getSetLazy(this, "ea05doc", Ea05.class);
		return ea05s;
	}

	public void setEa05s(Set<Ea05> ea05s) {
		this.ea05s = ea05s;
	}

	public void addToEa05s(Ea05 ea) {
		if (ea == null)
			return;
		if (isLazy()) loadLazy();
		if (ea05s == null)
			ea05s = new PersistSet<Ea05>(Ea05.class);
		if (ea05s instanceof EmptySet) {
			if (this.inLoadLazy)
				ea05s = new PersistSet<Ea05>(Ea05.class);
			else
				ea05s = new EntidadeMultitecDAO().getSetLazy(this, "ea05doc", Ea05.class);
		}
		ea.setEa01(this);
		ea05s.add(ea);
	}

	public Set<Ea06> getEa06s() {
		if (isLazy())
			loadLazy();
		if (ea06s instanceof EmptySet)
			ea06s = new EntidadeMultitecDAO().getSetLazy(this, "ea06doc", Ea06.class);
		return ea06s;
	}

	public void setEa06s(Set<Ea06> ea06s) {
		this.ea06s = ea06s;
	}

	public void addToEa06s(Ea06 ea) {
		if (ea == null)
			return;
		if (isLazy()) loadLazy();
		if (ea06s == null)
			ea06s = new PersistSet<Ea06>(Ea06.class);
		if (ea06s instanceof EmptySet) {
			if (this.inLoadLazy)
				ea06s = new PersistSet<Ea06>(Ea06.class);
			else
				ea06s = new EntidadeMultitecDAO().getSetLazy(this, "ea06doc", Ea06.class);
		}
		ea.setEa01(this);
		ea06s.add(ea);
	}

	public Set<Ea07> getEa07s() {
		if (isLazy())
			loadLazy();
		if (ea07s instanceof EmptySet)
			ea07s = new EntidadeMultitecDAO().getSetLazy(this, "ea07doc", Ea07.class);
		return ea07s;
	}

	public void setEa07s(Set<Ea07> ea07s) {
		this.ea07s = ea07s;
	}

	public void addToEa07s(Ea07 ea) {
		if (ea == null)
			return;
		if (isLazy()) loadLazy();
		if (ea07s == null)
			ea07s = new PersistSet<Ea07>(Ea07.class);
		if (ea07s instanceof EmptySet) {
			if (this.inLoadLazy)
				ea07s = new PersistSet<Ea07>(Ea07.class);
			else
				ea07s = new EntidadeMultitecDAO().getSetLazy(this, "ea07doc", Ea07.class);
		}
		ea.setEa01(this);
		ea07s.add(ea);
	}

	public Set<Ea08> getEa08s() {
		if (isLazy())
			loadLazy();
		if (ea08s instanceof EmptySet)
			ea08s = new EntidadeMultitecDAO().getSetLazy(this, "ea08doc", Ea08.class);
		return ea08s;
	}

	public void setEa08s(Set<Ea08> ea08s) {
		this.ea08s = ea08s;
	}

	public void addToEa08s(Ea08 ea) {
		if (ea == null)
			return;
		if (isLazy()) loadLazy();
		if (ea08s == null)
			ea08s = new PersistSet<Ea08>(Ea08.class);
		if (ea08s instanceof EmptySet) {
			if (this.inLoadLazy)
				ea08s = new PersistSet<Ea08>(Ea08.class);
			else
				ea08s = new EntidadeMultitecDAO().getSetLazy(this, "ea08doc", Ea08.class);
		}
		ea.setEa01(this);
		ea08s.add(ea);
	}

	public Set<Ea09> getEa09s() {
		if (isLazy())
			loadLazy();
		// Last child set. Reading it on a stub loads the row and then, if it is still a
		// placeholder, queries the ea09doc children.
		if (ea09s instanceof EmptySet)
			ea09s = new EntidadeMultitecDAO().getSetLazy(this, "ea09doc", Ea09.class);
		return ea09s;
	}

	public void setEa09s(Set<Ea09> ea09s) {
		this.ea09s = ea09s;
	}

	public void addToEa09s(Ea09 ea) {
		if (ea == null)
			return;
		if (isLazy()) loadLazy();
		if (ea09s == null)
			ea09s = new PersistSet<Ea09>(Ea09.class);
		if (ea09s instanceof EmptySet) {
			if (this.inLoadLazy)
				ea09s = new PersistSet<Ea09>(Ea09.class);
			else
				ea09s = new EntidadeMultitecDAO().getSetLazy(this, "ea09doc", Ea09.class);
		}
		// Ea09 takes its back reference through setEa01ByEa09doc, the second child type besides
		// Ea011 with a column-named setter.
		ea.setEa01ByEa09doc(this);
		ea09s.add(ea);
	}

	/**
	 * Fills this entity from one result row whose Ea01 columns start at offset i, in propriedades
	 * order. Several entities can therefore share one row at different offsets.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl control, int i) throws Exception {
		// Reads are positional: the assignment for entry n reads i + n. With i = 10, ea01versao
		// comes from 11 and ea01parcelas from 244.
		ea01id = control.getLong(i + 0);
		ea01versao = control.getInteger(i + 1);
		// A null foreign key leaves the relation null. Otherwise an object is built from the id
		// with true as the second argument, so the related row is not read here. The column is
		// read twice, once for the test and once for the id.
		aa65 = control.getLong(i + 2) == null ? null : new Aa65(control.getLong(i + 2), true);
		ab18 = control.getLong(i + 3) == null ? null : new Ab18(control.getLong(i + 3), true);
		ea01oper = control.getInteger(i + 4);
		ea01tipooper = control.getInteger(i + 5);
		ab15ByEa01tipo = control.getLong(i + 6) == null ? null : new Ab15(control.getLong(i + 6), true);
		ea01num = control.getInteger(i + 7);
		ea01serie = control.getString(i + 8);
		ea01subserie = control.getString(i + 9);
		ab80ByEa01ent = control.getLong(i + 10) == null ? null : new Ab80(control.getLong(i + 10), true);
		// Date and time columns come through getDate and getTime into the Date and Time fields.
		ea01dtemis = control.getDate(i + 11);
		ea01hremis = control.getTime(i + 12);
		ea01emissao = control.getInteger(i + 13);
		ea01dtes = control.getDate(i + 14);
		ea01hres = control.getTime(i + 15);
		ea01dtentrega = control.getDate(i + 16);
		ea01dtvctoped = control.getDate(i + 17);
		ea01cfop = control.getString(i + 18);
		ea01natoper = control.getString(i + 19);
		ea01tipoent = control.getInteger(i + 20);
		ea01alc = control.getInteger(i + 21);
		ea01iest = control.getString(i + 22);
		ea01chavenfe = control.getString(i + 23);
		ea01cancchave = control.getString(i + 24);
		// DOUBLE columns are read with getDecimal into Decimal fields.
		ea01txcomis0 = control.getDecimal(i + 25);
		ea01txcomis1 = control.getDecimal(i + 26);
		ea01txcomis2 = control.getDecimal(i + 27);
		ea01txcomis3 = control.getDecimal(i + 28);
		ea01txcomis4 = control.getDecimal(i + 29);
		// The five rep columns become five separate Ab80 objects, even when they carry the same
		// id.
		ab80ByEa01rep0 = control.getLong(i + 30) == null ? null : new Ab80(control.getLong(i + 30), true);
		ab80ByEa01rep1 = control.getLong(i + 31) == null ? null : new Ab80(control.getLong(i + 31), true);
		ab80ByEa01rep2 = control.getLong(i + 32) == null ? null : new Ab80(control.getLong(i + 32), true);
		ab80ByEa01rep3 = control.getLong(i + 33) == null ? null : new Ab80(control.getLong(i + 33), true);
		ab80ByEa01rep4 = control.getLong(i + 34) == null ? null : new Ab80(control.getLong(i + 34), true);
		ab60 = control.getLong(i + 35) == null ? null : new Ab60(control.getLong(i + 35), true);
		ab31 = control.getLong(i + 36) == null ? null : new Ab31(control.getLong(i + 36), true);
		ab38 = control.getLong(i + 37) == null ? null : new Ab38(control.getLong(i + 37), true);
		ab15ByEa01viapgto = control.getLong(i + 38) == null ? null : new Ab15(control.getLong(i + 38), true);
		aa70 = control.getLong(i + 39) == null ? null : new Aa70(control.getLong(i + 39), true);
		da40 = control.getLong(i + 40) == null ? null : new Da40(control.getLong(i + 40), true);
		ab45 = control.getLong(i + 41) == null ? null : new Ab45(control.getLong(i + 41), true);
		ab19ByEa01sitdoc = control.getLong(i + 42) == null ? null : new Ab19(control.getLong(i + 42), true);
		ab19ByEa01cgps = control.getLong(i + 43) == null ? null : new Ab19(control.getLong(i + 43), true);
		ab14 = control.getLong(i + 44) == null ? null : new Ab14(control.getLong(i + 44), true);
		// Column 45 becomes an Ea30 built the same way, from its id and true.
		ea30 = control.getLong(i + 45) == null ? null : new Ea30(control.getLong(i + 45), true);
		ea01cancdata = control.getDate(i + 46);
		ea01canchora = control.getTime(i + 47);
		ab19ByEa01cancmotivo = control.getLong(i + 48) == null ? null : new Ab19(control.getLong(i + 48), true);
		ea01cancobs = control.getString(i + 49);
		ea01cancpedido = control.getInteger(i + 50);
		ea01cancqrcode = control.getString(i + 51);
		ab19ByEa01devmotivo = control.getLong(i + 52) == null ? null : new Ab19(control.getLong(i + 52), true);
		ea01totalret = control.getDecimal(i + 53);
		ab15ByEa01atreltipo = control.getLong(i + 54) == null ? null : new Ab15(control.getLong(i + 54), true);
		ea01atreldata = control.getDate(i + 55);
		ea01atrelnum = control.getInteger(i + 56);
		ea01aprovdata = control.getDate(i + 57);
		ea01dtdesbloq = control.getDate(i + 58);
		ea01idmemis = control.getInteger(i + 59);
		ea01sce = control.getInteger(i + 60);
		ea01ecfserie = control.getString(i + 61);
		ea01ecfcaixa = control.getInteger(i + 62);
		ea01ecfmod = control.getString(i + 63);
		ea01codconsumo = control.getInteger(i + 64);
		ea01marca = control.getString(i + 65);
		ea01numero = control.getString(i + 66);
		ea01especie = control.getString(i + 67);
		ea01obs1 = control.getString(i + 68);
		ea01obs2 = control.getString(i + 69);
		ea01obs3 = control.getString(i + 70);
		ea01obs4 = control.getString(i + 71);
		ea01obs5 = control.getString(i + 72);
		ea01obs6 = control.getString(i + 73);
		ea01vlr0 = control.getDecimal(i + 74);
		ea01vlr1 = control.getDecimal(i + 75);
		ea01vlr2 = control.getDecimal(i + 76);
		ea01vlr3 = control.getDecimal(i + 77);
		ea01vlr4 = control.getDecimal(i + 78);
		ea01vlr5 = control.getDecimal(i + 79);
		ea01vlr6 = control.getDecimal(i + 80);
		ea01vlr7 = control.getDecimal(i + 81);
		ea01vlr8 = control.getDecimal(i + 82);
		ea01vlr9 = control.getDecimal(i + 83);
		ea01vlr10 = control.getDecimal(i + 84);
		ea01vlr11 = control.getDecimal(i + 85);
		ea01vlr12 = control.getDecimal(i + 86);
		ea01vlr13 = control.getDecimal(i + 87);
		ea01vlr14 = control.getDecimal(i + 88);
		ea01vlr15 = control.getDecimal(i + 89);
		ea01vlr16 = control.getDecimal(i + 90);
		ea01vlr17 = control.getDecimal(i + 91);
		ea01vlr18 = control.getDecimal(i + 92);
		ea01vlr19 = control.getDecimal(i + 93);
		ea01vlr20 = control.getDecimal(i + 94);
		ea01vlr21 = control.getDecimal(i + 95);
		ea01vlr22 = control.getDecimal(i + 96);
		ea01vlr23 = control.getDecimal(i + 97);
		ea01vlr24 = control.getDecimal(i + 98);
		ea01vlr25 = control.getDecimal(i + 99);
		ea01vlr26 = control.getDecimal(i + 100);
		ea01vlr27 = control.getDecimal(i + 101);
		ea01vlr28 = control.getDecimal(i + 102);
		ea01vlr29 = control.getDecimal(i + 103);
		ea01vlr30 = control.getDecimal(i + 104);
		ea01vlr31 = control.getDecimal(i + 105);
		ea01vlr32 = control.getDecimal(i + 106);
		ea01vlr33 = control.getDecimal(i + 107);
		ea01vlr34 = control.getDecimal(i + 108);
		ea01vlr35 = control.getDecimal(i + 109);
		ea01vlr36 = control.getDecimal(i + 110);
		ea01vlr37 = control.getDecimal(i + 111);
		ea01vlr38 = control.getDecimal(i + 112);
		ea01vlr39 = control.getDecimal(i + 113);
		ea01vlr40 = control.getDecimal(i + 114);
		ea01vlr41 = control.getDecimal(i + 115);
		ea01vlr42 = control.getDecimal(i + 116);
		ea01vlr43 = control.getDecimal(i + 117);
		ea01vlr44 = control.getDecimal(i + 118);
		ea01vlr45 = control.getDecimal(i + 119);
		ea01vlr46 = control.getDecimal(i + 120);
		ea01vlr47 = control.getDecimal(i + 121);
		ea01vlr48 = control.getDecimal(i + 122);
		ea01vlr49 = control.getDecimal(i + 123);
		ea01vlr50 = control.getDecimal(i + 124);
		ea01vlr51 = control.getDecimal(i + 125);
		ea01vlr52 = control.getDecimal(i + 126);
		ea01vlr53 = control.getDecimal(i + 127);
		ea01vlr54 = control.getDecimal(i + 128);
		ea01vlr55 = control.getDecimal(i + 129);
		ea01vlr56 = control.getDecimal(i + 130);
		ea01vlr57 = control.getDecimal(i + 131);
		ea01vlr58 = control.getDecimal(i + 132);
		ea01vlr59 = control.getDecimal(i + 133);
		ea01vlr60 = control.getDecimal(i + 134);
		ea01vlr61 = control.getDecimal(i + 135);
		ea01vlr62 = control.getDecimal(i + 136);
		ea01vlr63 = control.getDecimal(i + 137);
		ea01vlr64 = control.getDecimal(i + 138);
		ea01vlr65 = control.getDecimal(i + 139);
		ea01vlr66 = control.getDecimal(i + 140);
		ea01vlr67 = control.getDecimal(i + 141);
		ea01vlr68 = control.getDecimal(i + 142);
		ea01vlr69 = control.getDecimal(i + 143);
		ea01vlr70 = control.getDecimal(i + 144);
		ea01vlr71 = control.getDecimal(i + 145);
		ea01vlr72 = control.getDecimal(i + 146);
		ea01vlr73 = control.getDecimal(i + 147);
		ea01vlr74 = control.getDecimal(i + 148);
		ea01vlr75 = control.getDecimal(i + 149);
		ea01vlr76 = control.getDecimal(i + 150);
		ea01vlr77 = control.getDecimal(i + 151);
		ea01vlr78 = control.getDecimal(i + 152);
		ea01vlr79 = control.getDecimal(i + 153);
		ea01vlr80 = control.getDecimal(i + 154);
		ea01vlr81 = control.getDecimal(i + 155);
		ea01vlr82 = control.getDecimal(i + 156);
		ea01vlr83 = control.getDecimal(i + 157);
		ea01vlr84 = control.getDecimal(i + 158);
		ea01vlr85 = control.getDecimal(i + 159);
		ea01vlr86 = control.getDecimal(i + 160);
		ea01vlr87 = control.getDecimal(i + 161);
		ea01vlr88 = control.getDecimal(i + 162);
		ea01vlr89 = control.getDecimal(i + 163);
		ea01vlr90 = control.getDecimal(i + 164);
		ea01vlr91 = control.getDecimal(i + 165);
		ea01vlr92 = control.getDecimal(i + 166);
		ea01vlr93 = control.getDecimal(i + 167);
		ea01vlr94 = control.getDecimal(i + 168);
		ea01vlr95 = control.getDecimal(i + 169);
		ea01vlr96 = control.getDecimal(i + 170);
		ea01vlr97 = control.getDecimal(i + 171);
		ea01vlr98 = control.getDecimal(i + 172);
		ea01vlr99 = control.getDecimal(i + 173);
		ea01vlr100 = control.getDecimal(i + 174);
		ea01vlr101 = control.getDecimal(i + 175);
		ea01vlr102 = control.getDecimal(i + 176);
		ea01vlr103 = control.getDecimal(i + 177);
		ea01vlr104 = control.getDecimal(i + 178);
		ea01vlr105 = control.getDecimal(i + 179);
		ea01vlr106 = control.getDecimal(i + 180);
		ea01vlr107 = control.getDecimal(i + 181);
		ea01vlr108 = control.getDecimal(i + 182);
		ea01vlr109 = control.getDecimal(i + 183);
		ea01vlr110 = control.getDecimal(i + 184);
		ea01vlr111 = control.getDecimal(i + 185);
		ea01vlr112 = control.getDecimal(i + 186);
		ea01vlr113 = control.getDecimal(i + 187);
		ea01vlr114 = control.getDecimal(i + 188);
		ea01vlr115 = control.getDecimal(i + 189);
		ea01vlr116 = control.getDecimal(i + 190);
		ea01vlr117 = control.getDecimal(i + 191);
		ea01vlr118 = control.getDecimal(i + 192);
		ea01vlr119 = control.getDecimal(i + 193);
		ea01vlr120 = control.getDecimal(i + 194);
		ea01vlr121 = control.getDecimal(i + 195);
		ea01vlr122 = control.getDecimal(i + 196);
		ea01vlr123 = control.getDecimal(i + 197);
		ea01vlr124 = control.getDecimal(i + 198);
		ea01vlr125 = control.getDecimal(i + 199);
		ea01vlr126 = control.getDecimal(i + 200);
		ea01vlr127 = control.getDecimal(i + 201);
		ea01vlr128 = control.getDecimal(i + 202);
		ea01vlr129 = control.getDecimal(i + 203);
		ea01imprdtes = control.getInteger(i + 204);
		ea01emisdoc = control.getInteger(i + 205);
		ea01emisfat = control.getInteger(i + 206);
		ea01emisoe = control.getInteger(i + 207);
		ea01emisrot = control.getInteger(i + 208);
		ea01ls = control.getInteger(i + 209);
		ea01slf = control.getInteger(i + 210);
		ea01scf = control.getInteger(i + 211);
		ea01scc = control.getInteger(i + 212);
		ea01sgc = control.getInteger(i + 213);
		ea01sgtir = control.getInteger(i + 214);
		ea01si = control.getInteger(i + 215);
		ea01pedatend = control.getInteger(i + 216);
		ea01nfp = control.getInteger(i + 217);
		ea01fci = control.getInteger(i + 218);
		ea01protnfe = control.getString(i + 219);
		ea01dtrecnfe = control.getDate(i + 220);
		ea01horarecnfe = control.getTime(i + 221);
		ea01descrdesc = control.getString(i + 222);
		ea01validnfe = control.getInteger(i + 223);
		ea01codvalidnfe = control.getInteger(i + 224);
		ea01descrvalidnfe = control.getString(i + 225);
		ea01qrcode = control.getString(i + 226);
		ea01tpcte = control.getInteger(i + 227);
		// The two Aa30 relations, at 228 and 231, are built as separate objects.
		aa30ByEa01uinc = control.getLong(i + 228) == null ? null : new Aa30(control.getLong(i + 228), true);
		ea01dtinc = control.getDate(i + 229);
		ea01horainc = control.getTime(i + 230);
		aa30ByEa01dn = control.getLong(i + 231) == null ? null : new Aa30(control.getLong(i + 231), true);
		ea01du = control.getString(i + 232);
		ea01nv = control.getInteger(i + 233);
		// Child sets are not read from the row. They keep whatever the constructor or a previous
		// load put there until first accessed.
		ea01parcelas = control.getInteger(i + 234);
		// Custom fields, when the class has any, are read from the columns right after the 235
		// fixed ones, in the order getCustomFields returns them. With two custom fields and i = 0,
		// they come from 235 and 236.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i1 = 0; i1 < customFields.length; i1++) {
				setCustomFieldValue(customFields[i1].getNome(), control.getObject(i + 235 + i1, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Replaces this stub's fields with the stored row: it fetches a full instance of the same
	 * runtime class by id and copies it in.
	 */
	private void loadLazy() {
		try {
			// Uses getValorId, which reads the field directly. A lazy getter here would call
			// loadLazy again and never return.
			EntidadeMultitec novaEntidade = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			// A missing row is treated as an error rather than an empty entity: the stub's id must
			// exist in the database.
			if (novaEntidade == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			// The copy runs before the flag is cleared. If the copy throws, the entity stays lazy
			// and the next access tries again.
			ormDuplicarLazy(novaEntidade);
			isLazy = false;
		} catch (Exception ex) {
			// Any Exception raised in the try block, from the fetch or the copy, surfaces as a
			// MultitecRuntimeException with the original exception as its cause.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}

	/**
	 * Copies every column field, each child set and the custom field values from a loaded instance
	 * into this one. It reads the source's fields directly, so no getter, and therefore no lazy
	 * load, runs on either side.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidadeMultitec) {
		// The argument must be an Ea01; anything else fails this cast.
		Ea01 entidade = (Ea01) entidadeMultitec;
		ea01id = entidade.ea01id;
		ea01versao = entidade.ea01versao;
		// References are copied, not cloned, so this entity and the source share the same related
		// objects, Decimal values and Date objects.
		aa65 = entidade.aa65;
		ab18 = entidade.ab18;
		ea01oper = entidade.ea01oper;
		ea01tipooper = entidade.ea01tipooper;
		ab15ByEa01tipo = entidade.ab15ByEa01tipo;
		ea01num = entidade.ea01num;
		ea01serie = entidade.ea01serie;
		ea01subserie = entidade.ea01subserie;
		ab80ByEa01ent = entidade.ab80ByEa01ent;
		ea01dtemis = entidade.ea01dtemis;
		ea01hremis = entidade.ea01hremis;
		ea01emissao = entidade.ea01emissao;
		ea01dtes = entidade.ea01dtes;
		ea01hres = entidade.ea01hres;
		ea01dtentrega = entidade.ea01dtentrega;
		ea01dtvctoped = entidade.ea01dtvctoped;
		ea01cfop = entidade.ea01cfop;
		ea01natoper = entidade.ea01natoper;
		ea01tipoent = entidade.ea01tipoent;
		ea01alc = entidade.ea01alc;
		ea01iest = entidade.ea01iest;
		ea01chavenfe = entidade.ea01chavenfe;
		ea01cancchave = entidade.ea01cancchave;
		ea01txcomis0 = entidade.ea01txcomis0;
		ea01txcomis1 = entidade.ea01txcomis1;
		ea01txcomis2 = entidade.ea01txcomis2;
		ea01txcomis3 = entidade.ea01txcomis3;
		ea01txcomis4 = entidade.ea01txcomis4;
		ab80ByEa01rep0 = entidade.ab80ByEa01rep0;
		ab80ByEa01rep1 = entidade.ab80ByEa01rep1;
		ab80ByEa01rep2 = entidade.ab80ByEa01rep2;
		ab80ByEa01rep3 = entidade.ab80ByEa01rep3;
		ab80ByEa01rep4 = entidade.ab80ByEa01rep4;
		ab60 = entidade.ab60;
		ab31 = entidade.ab31;
		ab38 = entidade.ab38;
		ab15ByEa01viapgto = entidade.ab15ByEa01viapgto;
		aa70 = entidade.aa70;
		da40 = entidade.da40;
		ab45 = entidade.ab45;
		ab19ByEa01sitdoc = entidade.ab19ByEa01sitdoc;
		ab19ByEa01cgps = entidade.ab19ByEa01cgps;
		ab14 = entidade.ab14;
		ea30 = entidade.ea30;
		ea01cancdata = entidade.ea01cancdata;
		ea01canchora = entidade.ea01canchora;
		ab19ByEa01cancmotivo = entidade.ab19ByEa01cancmotivo;
		ea01cancobs = entidade.ea01cancobs;
		ea01cancpedido = entidade.ea01cancpedido;
		ea01cancqrcode = entidade.ea01cancqrcode;
		ab19ByEa01devmotivo = entidade.ab19ByEa01devmotivo;
		ea01totalret = entidade.ea01totalret;
		ab15ByEa01atreltipo = entidade.ab15ByEa01atreltipo;
		ea01atreldata = entidade.ea01atreldata;
		ea01atrelnum = entidade.ea01atrelnum;
		ea01aprovdata = entidade.ea01aprovdata;
		ea01dtdesbloq = entidade.ea01dtdesbloq;
		ea01idmemis = entidade.ea01idmemis;
		ea01sce = entidade.ea01sce;
		ea01ecfserie = entidade.ea01ecfserie;
		ea01ecfcaixa = entidade.ea01ecfcaixa;
		ea01ecfmod = entidade.ea01ecfmod;
		ea01codconsumo = entidade.ea01codconsumo;
		ea01marca = entidade.ea01marca;
		ea01numero = entidade.ea01numero;
		ea01especie = entidade.ea01especie;
		ea01obs1 = entidade.ea01obs1;
		ea01obs2 = entidade.ea01obs2;
		ea01obs3 = entidade.ea01obs3;
		ea01obs4 = entidade.ea01obs4;
		ea01obs5 = entidade.ea01obs5;
		ea01obs6 = entidade.ea01obs6;
		ea01vlr0 = entidade.ea01vlr0;
		ea01vlr1 = entidade.ea01vlr1;
		ea01vlr2 = entidade.ea01vlr2;
		ea01vlr3 = entidade.ea01vlr3;
		ea01vlr4 = entidade.ea01vlr4;
		ea01vlr5 = entidade.ea01vlr5;
		ea01vlr6 = entidade.ea01vlr6;
		ea01vlr7 = entidade.ea01vlr7;
		ea01vlr8 = entidade.ea01vlr8;
		ea01vlr9 = entidade.ea01vlr9;
		ea01vlr10 = entidade.ea01vlr10;
		ea01vlr11 = entidade.ea01vlr11;
		ea01vlr12 = entidade.ea01vlr12;
		ea01vlr13 = entidade.ea01vlr13;
		ea01vlr14 = entidade.ea01vlr14;
		ea01vlr15 = entidade.ea01vlr15;
		ea01vlr16 = entidade.ea01vlr16;
		ea01vlr17 = entidade.ea01vlr17;
		ea01vlr18 = entidade.ea01vlr18;
		ea01vlr19 = entidade.ea01vlr19;
		ea01vlr20 = entidade.ea01vlr20;
		ea01vlr21 = entidade.ea01vlr21;
		ea01vlr22 = entidade.ea01vlr22;
		ea01vlr23 = entidade.ea01vlr23;
		ea01vlr24 = entidade.ea01vlr24;
		ea01vlr25 = entidade.ea01vlr25;
		ea01vlr26 = entidade.ea01vlr26;
		ea01vlr27 = entidade.ea01vlr27;
		ea01vlr28 = entidade.ea01vlr28;
		ea01vlr29 = entidade.ea01vlr29;
		ea01vlr30 = entidade.ea01vlr30;
		ea01vlr31 = entidade.ea01vlr31;
		ea01vlr32 = entidade.ea01vlr32;
		ea01vlr33 = entidade.ea01vlr33;
		ea01vlr34 = entidade.ea01vlr34;
		ea01vlr35 = entidade.ea01vlr35;
		ea01vlr36 = entidade.ea01vlr36;
		ea01vlr37 = entidade.ea01vlr37;
		ea01vlr38 = entidade.ea01vlr38;
		ea01vlr39 = entidade.ea01vlr39;
		ea01vlr40 = entidade.ea01vlr40;
		ea01vlr41 = entidade.ea01vlr41;
		ea01vlr42 = entidade.ea01vlr42;
		ea01vlr43 = entidade.ea01vlr43;
		ea01vlr44 = entidade.ea01vlr44;
		ea01vlr45 = entidade.ea01vlr45;
		ea01vlr46 = entidade.ea01vlr46;
		ea01vlr47 = entidade.ea01vlr47;
		ea01vlr48 = entidade.ea01vlr48;
		ea01vlr49 = entidade.ea01vlr49;
		ea01vlr50 = entidade.ea01vlr50;
		ea01vlr51 = entidade.ea01vlr51;
		ea01vlr52 = entidade.ea01vlr52;
		ea01vlr53 = entidade.ea01vlr53;
		ea01vlr54 = entidade.ea01vlr54;
		ea01vlr55 = entidade.ea01vlr55;
		ea01vlr56 = entidade.ea01vlr56;
		ea01vlr57 = entidade.ea01vlr57;
		ea01vlr58 = entidade.ea01vlr58;
		ea01vlr59 = entidade.ea01vlr59;
		ea01vlr60 = entidade.ea01vlr60;
		ea01vlr61 = entidade.ea01vlr61;
		ea01vlr62 = entidade.ea01vlr62;
		ea01vlr63 = entidade.ea01vlr63;
		ea01vlr64 = entidade.ea01vlr64;
		ea01vlr65 = entidade.ea01vlr65;
		ea01vlr66 = entidade.ea01vlr66;
		ea01vlr67 = entidade.ea01vlr67;
		ea01vlr68 = entidade.ea01vlr68;
		ea01vlr69 = entidade.ea01vlr69;
		ea01vlr70 = entidade.ea01vlr70;
		ea01vlr71 = entidade.ea01vlr71;
		ea01vlr72 = entidade.ea01vlr72;
		ea01vlr73 = entidade.ea01vlr73;
		ea01vlr74 = entidade.ea01vlr74;
		ea01vlr75 = entidade.ea01vlr75;
		ea01vlr76 = entidade.ea01vlr76;
		ea01vlr77 = entidade.ea01vlr77;
		ea01vlr78 = entidade.ea01vlr78;
		ea01vlr79 = entidade.ea01vlr79;
		ea01vlr80 = entidade.ea01vlr80;
		ea01vlr81 = entidade.ea01vlr81;
		ea01vlr82 = entidade.ea01vlr82;
		ea01vlr83 = entidade.ea01vlr83;
		ea01vlr84 = entidade.ea01vlr84;
		ea01vlr85 = entidade.ea01vlr85;
		ea01vlr86 = entidade.ea01vlr86;
		ea01vlr87 = entidade.ea01vlr87;
		ea01vlr88 = entidade.ea01vlr88;
		ea01vlr89 = entidade.ea01vlr89;
		ea01vlr90 = entidade.ea01vlr90;
		ea01vlr91 = entidade.ea01vlr91;
		ea01vlr92 = entidade.ea01vlr92;
		ea01vlr93 = entidade.ea01vlr93;
		ea01vlr94 = entidade.ea01vlr94;
		ea01vlr95 = entidade.ea01vlr95;
		ea01vlr96 = entidade.ea01vlr96;
		ea01vlr97 = entidade.ea01vlr97;
		ea01vlr98 = entidade.ea01vlr98;
		ea01vlr99 = entidade.ea01vlr99;
		ea01vlr100 = entidade.ea01vlr100;
		ea01vlr101 = entidade.ea01vlr101;
		ea01vlr102 = entidade.ea01vlr102;
		ea01vlr103 = entidade.ea01vlr103;
		ea01vlr104 = entidade.ea01vlr104;
		ea01vlr105 = entidade.ea01vlr105;
		ea01vlr106 = entidade.ea01vlr106;
		ea01vlr107 = entidade.ea01vlr107;
		ea01vlr108 = entidade.ea01vlr108;
		ea01vlr109 = entidade.ea01vlr109;
		ea01vlr110 = entidade.ea01vlr110;
		ea01vlr111 = entidade.ea01vlr111;
		ea01vlr112 = entidade.ea01vlr112;
		ea01vlr113 = entidade.ea01vlr113;
		ea01vlr114 = entidade.ea01vlr114;
		ea01vlr115 = entidade.ea01vlr115;
		ea01vlr116 = entidade.ea01vlr116;
		ea01vlr117 = entidade.ea01vlr117;
		ea01vlr118 = entidade.ea01vlr118;
		ea01vlr119 = entidade.ea01vlr119;
		ea01vlr120 = entidade.ea01vlr120;
		ea01vlr121 = entidade.ea01vlr121;
		ea01vlr122 = entidade.ea01vlr122;
		ea01vlr123 = entidade.ea01vlr123;
		ea01vlr124 = entidade.ea01vlr124;
		ea01vlr125 = entidade.ea01vlr125;
		ea01vlr126 = entidade.ea01vlr126;
		ea01vlr127 = entidade.ea01vlr127;
		ea01vlr128 = entidade.ea01vlr128;
		ea01vlr129 = entidade.ea01vlr129;
		ea01imprdtes = entidade.ea01imprdtes;
		ea01emisdoc = entidade.ea01emisdoc;
		ea01emisfat = entidade.ea01emisfat;
		ea01emisoe = entidade.ea01emisoe;
		ea01emisrot = entidade.ea01emisrot;
		ea01ls = entidade.ea01ls;
		ea01slf = entidade.ea01slf;
		ea01scf = entidade.ea01scf;
		ea01scc = entidade.ea01scc;
		ea01sgc = entidade.ea01sgc;
		ea01sgtir = entidade.ea01sgtir;
		ea01si = entidade.ea01si;
		ea01pedatend = entidade.ea01pedatend;
		ea01nfp = entidade.ea01nfp;
		ea01fci = entidade.ea01fci;
		ea01protnfe = entidade.ea01protnfe;
		ea01dtrecnfe = entidade.ea01dtrecnfe;
		ea01horarecnfe = entidade.ea01horarecnfe;
		ea01descrdesc = entidade.ea01descrdesc;
		ea01validnfe = entidade.ea01validnfe;
		ea01codvalidnfe = entidade.ea01codvalidnfe;
		ea01descrvalidnfe = entidade.ea01descrvalidnfe;
		ea01qrcode = entidade.ea01qrcode;
		ea01tpcte = entidade.ea01tpcte;
		aa30ByEa01uinc = entidade.aa30ByEa01uinc;
		ea01dtinc = entidade.ea01dtinc;
		ea01horainc = entidade.ea01horainc;
		aa30ByEa01dn = entidade.aa30ByEa01dn;
		ea01du = entidade.ea01du;
		ea01nv = entidade.ea01nv;
		ea01parcelas = entidade.ea01parcelas;
		// The child sets are shared too: a child added through one entity's set shows through the
		// other's. Placeholders in the source stay placeholders here.
		this.ea011s = entidade.ea011s;
		this.ea012s = entidade.ea012s;
		this.ea013s = entidade.ea013s;
		this.ea014s = entidade.ea014s;
		this.ea015s = entidade.ea015s;
		this.ea016s = entidade.ea016s;
		this.ea017s = entidade.ea017s;
		this.ea02s = entidade.ea02s;
		this.ea03s = entidade.ea03s;
		this.ea04s = entidade.ea04s;
		this.ea05s = entidade.ea05s;
		this.ea06s = entidade.ea06s;
		this.ea07s = entidade.ea07s;
		this.ea08s = entidade.ea08s;
		this.ea09s = entidade.ea09s;
		// Custom values are copied by name, using the list getCustomFields returns for this class,
		// and both entities are read through that same list.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		// With no custom fields there is nothing more to copy.
		if (customFields == null) {
			return;
		}
		for (int i = 0; i < customFields.length; i++) {
			setCustomFieldValue(customFields[i].getNome(), entidade.getCustomFieldValue(customFields[i].getNome()), false);
		}
	}

	/**
	 * Produces the values to persist, slot n for column n, as the mirror of ormQueryCreate.
	 */
	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades rather than from the 235 fixed columns, because custom
		// values are written after them.
		final Object[] os = new Object[ormGetPropriedades().length];
		// Values are taken through the getters, so a stub loads its row before the first value is
		// read.
		os[0] = getEa01id();
		os[1] = getEa01versao();
		// Relations are reduced to their ids, and a null relation puts null in the slot.
		os[2] = getAa65() == null ? null : getAa65().getValorId();
		os[3] = getAb18() == null ? null : getAb18().getValorId();
		os[4] = getEa01oper();
		os[5] = getEa01tipooper();
		os[6] = getAb15ByEa01tipo() == null ? null : getAb15ByEa01tipo().getValorId();
		os[7] = getEa01num();
		os[8] = getEa01serie();
		os[9] = getEa01subserie();
		// For example, with ab80ByEa01ent holding id 55, slot 10 gets 55, the value ormQueryCreate
		// would read back from offset i + 10.
		os[10] = getAb80ByEa01ent() == null ? null : getAb80ByEa01ent().getValorId();
		os[11] = getEa01dtemis();
		os[12] = getEa01hremis();
		os[13] = getEa01emissao();
		os[14] = getEa01dtes();
		os[15] = getEa01hres();
		os[16] = getEa01dtentrega();
		os[17] = getEa01dtvctoped();
		os[18] = getEa01cfop();
		os[19] = getEa01natoper();
		os[20] = getEa01tipoent();
		os[21] = getEa01alc();
		os[22] = getEa01iest();
		os[23] = getEa01chavenfe();
		os[24] = getEa01cancchave();
		os[25] = getEa01txcomis0();
		os[26] = getEa01txcomis1();
		os[27] = getEa01txcomis2();
		os[28] = getEa01txcomis3();
		os[29] = getEa01txcomis4();
		// The five rep relations fill slots 30 to 34, each with its own Ab80 id.
		os[30] = getAb80ByEa01rep0() == null ? null : getAb80ByEa01rep0().getValorId();
		os[31] = getAb80ByEa01rep1() == null ? null : getAb80ByEa01rep1().getValorId();
		os[32] = getAb80ByEa01rep2() == null ? null : getAb80ByEa01rep2().getValorId();
		os[33] = getAb80ByEa01rep3() == null ? null : getAb80ByEa01rep3().getValorId();
		os[34] = getAb80ByEa01rep4() == null ? null : getAb80ByEa01rep4().getValorId();
		os[35] = getAb60() == null ? null : getAb60().getValorId();
		os[36] = getAb31() == null ? null : getAb31().getValorId();
		os[37] = getAb38() == null ? null : getAb38().getValorId();
		os[38] = getAb15ByEa01viapgto() == null ? null : getAb15ByEa01viapgto().getValorId();
		os[39] = getAa70() == null ? null : getAa70().getValorId();
		os[40] = getDa40() == null ? null : getDa40().getValorId();
		os[41] = getAb45() == null ? null : getAb45().getValorId();
		os[42] = getAb19ByEa01sitdoc() == null ? null : getAb19ByEa01sitdoc().getValorId();
		os[43] = getAb19ByEa01cgps() == null ? null : getAb19ByEa01cgps().getValorId();
		os[44] = getAb14() == null ? null : getAb14().getValorId();
		os[45] = getEa30() == null ? null : getEa30().getValorId();
		os[46] = getEa01cancdata();
		os[47] = getEa01canchora();
		os[48] = getAb19ByEa01cancmotivo() == null ? null : getAb19ByEa01cancmotivo().getValorId();
		os[49] = getEa01cancobs();
		os[50] = getEa01cancpedido();
		os[51] = getEa01cancqrcode();
		os[52] = getAb19ByEa01devmotivo() == null ? null : getAb19ByEa01devmotivo().getValorId();
		os[53] = getEa01totalret();
		os[54] = getAb15ByEa01atreltipo() == null ? null : getAb15ByEa01atreltipo().getValorId();
		os[55] = getEa01atreldata();
		os[56] = getEa01atrelnum();
		os[57] = getEa01aprovdata();
		os[58] = getEa01dtdesbloq();
		os[59] = getEa01idmemis();
		os[60] = getEa01sce();
		os[61] = getEa01ecfserie();
		os[62] = getEa01ecfcaixa();
		os[63] = getEa01ecfmod();
		os[64] = getEa01codconsumo();
		os[65] = getEa01marca();
		os[66] = getEa01numero();
		os[67] = getEa01especie();
		os[68] = getEa01obs1();
		os[69] = getEa01obs2();
		os[70] = getEa01obs3();
		os[71] = getEa01obs4();
		os[72] = getEa01obs5();
		os[73] = getEa01obs6();
		// The value block fills slots 74 to 203: slot 74 + N holds ea01vlrN.
		os[74] = getEa01vlr0();
		os[75] = getEa01vlr1();
		os[76] = getEa01vlr2();
		os[77] = getEa01vlr3();
		os[78] = getEa01vlr4();
		os[79] = getEa01vlr5();
		os[80] = getEa01vlr6();
		os[81] = getEa01vlr7();
		os[82] = getEa01vlr8();
		os[83] = getEa01vlr9();
		os[84] = getEa01vlr10();
		os[85] = getEa01vlr11();
		os[86] = getEa01vlr12();
		os[87] = getEa01vlr13();
		os[88] = getEa01vlr14();
		os[89] = getEa01vlr15();
		os[90] = getEa01vlr16();
		os[91] = getEa01vlr17();
		os[92] = getEa01vlr18();
		os[93] = getEa01vlr19();
		os[94] = getEa01vlr20();
		os[95] = getEa01vlr21();
		os[96] = getEa01vlr22();
		os[97] = getEa01vlr23();
		os[98] = getEa01vlr24();
		os[99] = getEa01vlr25();
		os[100] = getEa01vlr26();
		os[101] = getEa01vlr27();
		os[102] = getEa01vlr28();
		os[103] = getEa01vlr29();
		os[104] = getEa01vlr30();
		os[105] = getEa01vlr31();
		os[106] = getEa01vlr32();
		os[107] = getEa01vlr33();
		os[108] = getEa01vlr34();
		os[109] = getEa01vlr35();
		os[110] = getEa01vlr36();
		os[111] = getEa01vlr37();
		os[112] = getEa01vlr38();
		os[113] = getEa01vlr39();
		os[114] = getEa01vlr40();
		os[115] = getEa01vlr41();
		os[116] = getEa01vlr42();
		os[117] = getEa01vlr43();
		os[118] = getEa01vlr44();
		os[119] = getEa01vlr45();
		os[120] = getEa01vlr46();
		os[121] = getEa01vlr47();
		os[122] = getEa01vlr48();
		os[123] = getEa01vlr49();
		os[124] = getEa01vlr50();
		os[125] = getEa01vlr51();
		os[126] = getEa01vlr52();
		os[127] = getEa01vlr53();
		os[128] = getEa01vlr54();
		os[129] = getEa01vlr55();
		os[130] = getEa01vlr56();
		os[131] = getEa01vlr57();
		os[132] = getEa01vlr58();
		os[133] = getEa01vlr59();
		os[134] = getEa01vlr60();
		os[135] = getEa01vlr61();
		os[136] = getEa01vlr62();
		os[137] = getEa01vlr63();
		os[138] = getEa01vlr64();
		os[139] = getEa01vlr65();
		os[140] = getEa01vlr66();
		os[141] = getEa01vlr67();
		os[142] = getEa01vlr68();
		os[143] = getEa01vlr69();
		os[144] = getEa01vlr70();
		os[145] = getEa01vlr71();
		os[146] = getEa01vlr72();
		os[147] = getEa01vlr73();
		os[148] = getEa01vlr74();
		os[149] = getEa01vlr75();
		os[150] = getEa01vlr76();
		os[151] = getEa01vlr77();
		os[152] = getEa01vlr78();
		os[153] = getEa01vlr79();
		os[154] = getEa01vlr80();
		os[155] = getEa01vlr81();
		os[156] = getEa01vlr82();
		os[157] = getEa01vlr83();
		os[158] = getEa01vlr84();
		os[159] = getEa01vlr85();
		os[160] = getEa01vlr86();
		os[161] = getEa01vlr87();
		os[162] = getEa01vlr88();
		os[163] = getEa01vlr89();
		os[164] = getEa01vlr90();
		os[165] = getEa01vlr91();
		os[166] = getEa01vlr92();
		os[167] = getEa01vlr93();
		os[168] = getEa01vlr94();
		os[169] = getEa01vlr95();
		os[170] = getEa01vlr96();
		os[171] = getEa01vlr97();
		os[172] = getEa01vlr98();
		os[173] = getEa01vlr99();
		os[174] = getEa01vlr100();
		os[175] = getEa01vlr101();
		os[176] = getEa01vlr102();
		os[177] = getEa01vlr103();
		os[178] = getEa01vlr104();
		os[179] = getEa01vlr105();
		os[180] = getEa01vlr106();
		os[181] = getEa01vlr107();
		os[182] = getEa01vlr108();
		os[183] = getEa01vlr109();
		os[184] = getEa01vlr110();
		os[185] = getEa01vlr111();
		os[186] = getEa01vlr112();
		os[187] = getEa01vlr113();
		os[188] = getEa01vlr114();
		os[189] = getEa01vlr115();
		os[190] = getEa01vlr116();
		os[191] = getEa01vlr117();
		os[192] = getEa01vlr118();
		os[193] = getEa01vlr119();
		os[194] = getEa01vlr120();
		os[195] = getEa01vlr121();
		os[196] = getEa01vlr122();
		os[197] = getEa01vlr123();
		os[198] = getEa01vlr124();
		os[199] = getEa01vlr125();
		os[200] = getEa01vlr126();
		os[201] = getEa01vlr127();
		os[202] = getEa01vlr128();
		os[203] = getEa01vlr129();
		os[204] = getEa01imprdtes();
		os[205] = getEa01emisdoc();
		os[206] = getEa01emisfat();
		os[207] = getEa01emisoe();
		os[208] = getEa01emisrot();
		os[209] = getEa01ls();
		os[210] = getEa01slf();
		os[211] = getEa01scf();
		os[212] = getEa01scc();
		os[213] = getEa01sgc();
		os[214] = getEa01sgtir();
		os[215] = getEa01si();
		os[216] = getEa01pedatend();
		os[217] = getEa01nfp();
		os[218] = getEa01fci();
		os[219] = getEa01protnfe();
		os[220] = getEa01dtrecnfe();
		os[221] = getEa01horarecnfe();
		os[222] = getEa01descrdesc();
		os[223] = getEa01validnfe();
		os[224] = getEa01codvalidnfe();
		os[225] = getEa01descrvalidnfe();
		os[226] = getEa01qrcode();
		os[227] = getEa01tpcte();
		os[228] = getAa30ByEa01uinc() == null ? null : getAa30ByEa01uinc().getValorId();
		os[229] = getEa01dtinc();
		os[230] = getEa01horainc();
		os[231] = getAa30ByEa01dn() == null ? null : getAa30ByEa01dn().getValorId();
		os[232] = getEa01du();
		os[233] = getEa01nv();
		os[234] = getEa01parcelas();
		// Custom fields are looked up again here; the list must match the one ormGetPropriedades
		// used to size the array.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// Custom values go after the fixed columns, in getCustomFields order, matching
				// where ormQueryCreate reads them.
				os[235 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}
		return os;
	}

	/**
	 * Key column name, matching entry 0 of propriedades.
	 */
	@Override
	public String getCampoId() {
		return "ea01id";
	}

	@Override
	public Long getValorId() {
		// Reads the field directly, without loading, which lets loadLazy and the setters call it
		// on a stub.
		return ea01id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		// Sets the key without lazy loading or change reporting.
		this.ea01id = valor;
	}

	@Override
	public String ormGetCampoVersao() {
		// Version column name, matching entry 1 of propriedades.
		return "ea01versao";
	}

	@Override
	public void ormSetValorVersao(int valorVersao) {
		// Goes through the setter, so a stub loads first, and a stored entity reports 2 when the
		// version changes.
		this.setEa01versao(valorVersao);
	}

	@Override
	public int ormGetValorVersao() {
		// Unboxes the field without a lazy load, so it relies on ea01versao holding a value, as
		// the constructor's initial 1 provides.
		return ea01versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields, the list comes from criaPropriedadesAgrupadas built on the fixed
		// array. Without them, the fixed 235-entry array itself is returned.
		if (super.getCustomFields(this.getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ea_sequence";
	}

	@Override
	public int ormGetIndexId(int index) {
		// Identity mapping: the index given is the index returned, so 7 stays 7.
		return 0 + index;
	}

	/**
	 * Builds the 40 join descriptors. The first 25 lead to single related entities; each names the
	 * Ea01 column, the related id column and the setter to call. The last 15 are cascading child
	 * joins.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		// An initial capacity of 40 matches the number of entries added below.
		List<Relacionamento> joins = new ArrayList<Relacionamento>(40);
		try {
			Relacionamento join = null;
			join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("ea01empresa");
			join.setColunaParametro("aa65id");
			// getMethod needs the exact declared parameter type, here Aa65Base. If a setter's
			// signature changes, the lookup throws and the whole list fails with the
			// RuntimeException below.
			join.setMetodo(this.getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ab18");
			join.setEntidadeDoParametro(new Ab18());
			join.setColunaObjeto("ea01pcd");
			join.setColunaParametro("ab18id");
			join.setMetodo(this.getClass().getMethod("setAb18", new Class[] { Ab18Base.class }));
			joins.add(join);
			join = new Relacionamento();
			// Three joins target Ab15, four Ab19, six Ab80 and two Aa30. The join name, equal to
			// the field name, keeps them apart for ormGetRelacionamentoByName.
			join.setJoinName("ab15ByEa01tipo");
			join.setEntidadeDoParametro(new Ab15());
			join.setColunaObjeto("ea01tipo");
			join.setColunaParametro("ab15id");
			join.setMetodo(this.getClass().getMethod("setAb15ByEa01tipo", new Class[] { Ab15Base.class }));
			joins.add(join);
			join = new Relacionamento();
			// Joins the entity column ea01ent to ab80id and calls setAb80ByEa01ent with the
			// result.
			join.setJoinName("ab80ByEa01ent");
			join.setEntidadeDoParametro(new Ab80());
			join.setColunaObjeto("ea01ent");
			join.setColunaParametro("ab80id");
			join.setMetodo(this.getClass().getMethod("setAb80ByEa01ent", new Class[] { Ab80Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ab80ByEa01rep0");
			join.setEntidadeDoParametro(new Ab80());
			join.setColunaObjeto("ea01rep0");
			join.setColunaParametro("ab80id");
			join.setMetodo(this.getClass().getMethod("setAb80ByEa01rep0", new Class[] { Ab80Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ab80ByEa01rep1");
			join.setEntidadeDoParametro(new Ab80());
			join.setColunaObjeto("ea01rep1");
			join.setColunaParametro("ab80id");
			join.setMetodo(this.getClass().getMethod("setAb80ByEa01rep1", new Class[] { Ab80Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ab80ByEa01rep2");
			join.setEntidadeDoParametro(new Ab80());
			join.setColunaObjeto("ea01rep2");
			join.setColunaParametro("ab80id");
			join.setMetodo(this.getClass().getMethod("setAb80ByEa01rep2", new Class[] { Ab80Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ab80ByEa01rep3");
			join.setEntidadeDoParametro(new Ab80());
			join.setColunaObjeto("ea01rep3");
			join.setColunaParametro("ab80id");
			join.setMetodo(this.getClass().getMethod("setAb80ByEa01rep3", new Class[] { Ab80Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ab80ByEa01rep4");
			join.setEntidadeDoParametro(new Ab80());
			join.setColunaObjeto("ea01rep4");
			join.setColunaParametro("ab80id");
			join.setMetodo(this.getClass().getMethod("setAb80ByEa01rep4", new Class[] { Ab80Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ab60");
			join.setEntidadeDoParametro(new Ab60());
			join.setColunaObjeto("ea01tabpreco");
			join.setColunaParametro("ab60id");
			join.setMetodo(this.getClass().getMethod("setAb60", new Class[] { Ab60Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ab31");
			join.setEntidadeDoParametro(new Ab31());
			join.setColunaObjeto("ea01condpgto");
			join.setColunaParametro("ab31id");
			join.setMetodo(this.getClass().getMethod("setAb31", new Class[] { Ab31Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ab38");
			join.setEntidadeDoParametro(new Ab38());
			join.setColunaObjeto("ea01formapgto");
			join.setColunaParametro("ab38id");
			join.setMetodo(this.getClass().getMethod("setAb38", new Class[] { Ab38Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ab15ByEa01viapgto");
			join.setEntidadeDoParametro(new Ab15());
			join.setColunaObjeto("ea01viapgto");
			join.setColunaParametro("ab15id");
			join.setMetodo(this.getClass().getMethod("setAb15ByEa01viapgto", new Class[] { Ab15Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("aa70");
			join.setEntidadeDoParametro(new Aa70());
			join.setColunaObjeto("ea01moeda");
			join.setColunaParametro("aa70id");
			join.setMetodo(this.getClass().getMethod("setAa70", new Class[] { Aa70Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("da40");
			join.setEntidadeDoParametro(new Da40());
			// The Da40 join links ea01adiant to da40id.
			join.setColunaObjeto("ea01adiant");
			join.setColunaParametro("da40id");
			join.setMetodo(this.getClass().getMethod("setDa40", new Class[] { Da40Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ab45");
			join.setEntidadeDoParametro(new Ab45());
			join.setColunaObjeto("ea01banco");
			join.setColunaParametro("ab45id");
			join.setMetodo(this.getClass().getMethod("setAb45", new Class[] { Ab45Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ab19ByEa01sitdoc");
			join.setEntidadeDoParametro(new Ab19());
			join.setColunaObjeto("ea01sitdoc");
			join.setColunaParametro("ab19id");
			join.setMetodo(this.getClass().getMethod("setAb19ByEa01sitdoc", new Class[] { Ab19Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ab19ByEa01cgps");
			join.setEntidadeDoParametro(new Ab19());
			join.setColunaObjeto("ea01cgps");
			join.setColunaParametro("ab19id");
			join.setMetodo(this.getClass().getMethod("setAb19ByEa01cgps", new Class[] { Ab19Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ab14");
			join.setEntidadeDoParametro(new Ab14());
			join.setColunaObjeto("ea01psintegra");
			join.setColunaParametro("ab14id");
			join.setMetodo(this.getClass().getMethod("setAb14", new Class[] { Ab14Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ea30");
			// The Ea30 join links ea01reducaoz to ea30id.
			join.setEntidadeDoParametro(new Ea30());
			join.setColunaObjeto("ea01reducaoz");
			join.setColunaParametro("ea30id");
			join.setMetodo(this.getClass().getMethod("setEa30", new Class[] { Ea30Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ab19ByEa01cancmotivo");
			join.setEntidadeDoParametro(new Ab19());
			join.setColunaObjeto("ea01cancmotivo");
			join.setColunaParametro("ab19id");
			join.setMetodo(this.getClass().getMethod("setAb19ByEa01cancmotivo", new Class[] { Ab19Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ab19ByEa01devmotivo");
			join.setEntidadeDoParametro(new Ab19());
			join.setColunaObjeto("ea01devmotivo");
			join.setColunaParametro("ab19id");
			join.setMetodo(this.getClass().getMethod("setAb19ByEa01devmotivo", new Class[] { Ab19Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ab15ByEa01atreltipo");
			join.setEntidadeDoParametro(new Ab15());
			join.setColunaObjeto("ea01atreltipo");
			join.setColunaParametro("ab15id");
			join.setMetodo(this.getClass().getMethod("setAb15ByEa01atreltipo", new Class[] { Ab15Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("aa30ByEa01uinc");
			join.setEntidadeDoParametro(new Aa30());
			join.setColunaObjeto("ea01uinc");
			join.setColunaParametro("aa30id");
			join.setMetodo(this.getClass().getMethod("setAa30ByEa01uinc", new Class[] { Aa30Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("aa30ByEa01dn");
			join.setEntidadeDoParametro(new Aa30());
			join.setColunaObjeto("ea01dn");
			join.setColunaParametro("aa30id");
			join.setMetodo(this.getClass().getMethod("setAa30ByEa01dn", new Class[] { Aa30Base.class }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ea011s");
			// Cascade joins link the child's doc column to this entity's ea01id and feed each
			// child row to the matching addTo method. ormGetRelacionamentosCascade selects them by
			// this flag.
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ea011());
			join.setColunaObjeto("ea01id");
			join.setColunaParametro("ea011doc");
			// The parameter type is taken from the sample entity's runtime class, Ea011, which
			// must be the exact type addToEa011s declares.
			join.setMetodo(this.getClass().getMethod("addToEa011s", new Class[] { join.getEntidadeDoParametro().getClass() }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ea012s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ea012());
			join.setColunaObjeto("ea01id");
			join.setColunaParametro("ea012doc");
			join.setMetodo(this.getClass().getMethod("addToEa012s", new Class[] { join.getEntidadeDoParametro().getClass() }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ea013s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ea013());
			join.setColunaObjeto("ea01id");
			join.setColunaParametro("ea013doc");
			join.setMetodo(this.getClass().getMethod("addToEa013s", new Class[] { join.getEntidadeDoParametro().getClass() }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ea014s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ea014());
			join.setColunaObjeto("ea01id");
			join.setColunaParametro("ea014doc");
			join.setMetodo(this.getClass().getMethod("addToEa014s", new Class[] { join.getEntidadeDoParametro().getClass() }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ea015s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ea015());
			join.setColunaObjeto("ea01id");
			join.setColunaParametro("ea015doc");
			join.setMetodo(this.getClass().getMethod("addToEa015s", new Class[] { join.getEntidadeDoParametro().getClass() }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ea016s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ea016());
			join.setColunaObjeto("ea01id");
			join.setColunaParametro("ea016doc");
			join.setMetodo(this.getClass().getMethod("addToEa016s", new Class[] { join.getEntidadeDoParametro().getClass() }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ea017s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ea017());
			join.setColunaObjeto("ea01id");
			join.setColunaParametro("ea017doc");
			join.setMetodo(this.getClass().getMethod("addToEa017s", new Class[] { join.getEntidadeDoParametro().getClass() }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ea02s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ea02());
			join.setColunaObjeto("ea01id");
			join.setColunaParametro("ea02doc");
			join.setMetodo(this.getClass().getMethod("addToEa02s", new Class[] { join.getEntidadeDoParametro().getClass() }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ea03s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ea03());
			join.setColunaObjeto("ea01id");
			join.setColunaParametro("ea03doc");
			join.setMetodo(this.getClass().getMethod("addToEa03s", new Class[] { join.getEntidadeDoParametro().getClass() }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ea04s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ea04());
			join.setColunaObjeto("ea01id");
			join.setColunaParametro("ea04doc");
			join.setMetodo(this.getClass().getMethod("addToEa04s", new Class[] { join.getEntidadeDoParametro().getClass() }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ea05s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ea05());
			join.setColunaObjeto("ea01id");
			join.setColunaParametro("ea05doc");
			join.setMetodo(this.getClass().getMethod("addToEa05s", new Class[] { join.getEntidadeDoParametro().getClass() }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ea06s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ea06());
			join.setColunaObjeto("ea01id");
			join.setColunaParametro("ea06doc");
			join.setMetodo(this.getClass().getMethod("addToEa06s", new Class[] { join.getEntidadeDoParametro().getClass() }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ea07s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ea07());
			join.setColunaObjeto("ea01id");
			join.setColunaParametro("ea07doc");
			join.setMetodo(this.getClass().getMethod("addToEa07s", new Class[] { join.getEntidadeDoParametro().getClass() }));
			joins.add(join);
			join = new Relacionamento();
			join.setJoinName("ea08s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ea08());
			join.setColunaObjeto("ea01id");
			join.setColunaParametro("ea08doc");
			join.setMetodo(this.getClass().getMethod("addToEa08s", new Class[] { join.getEntidadeDoParametro().getClass() }));
			joins.add(join);
			join = new Relacionamento();
			// ea09s is the last entry, making 40 in all: 25 single-entity joins and 15 cascade
			// joins.
			join.setJoinName("ea09s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ea09());
			join.setColunaObjeto("ea01id");
			join.setColunaParametro("ea09doc");
			join.setMetodo(this.getClass().getMethod("addToEa09s", new Class[] { join.getEntidadeDoParametro().getClass() }));
			joins.add(join);
			// Returned unmodifiable, so callers cannot add to or remove from the cached list.
			return Collections.unmodifiableList(joins);
		} catch (Exception e) {
			// Any failure, such as a missing setter, is rethrown unchecked with its cause kept.
			// The joins field stays null, so the next call tries again.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built once per instance on first use and reused afterwards.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Lists the child sets that have been touched and leaves out placeholders, so collecting
		// them never triggers a DAO query for children that were never read.
		List<Collection> colecoes = new ArrayList<Collection>();
		// Fields are read directly, so a stub is not loaded here. A set cleared to null by its
		// setter is added as a null entry. The order follows declaration, ea011s first and ea09s
		// last.
		if (!(ea011s instanceof EmptySet)) {
			colecoes.add(ea011s);
		}
		if (!(ea012s instanceof EmptySet)) {
			colecoes.add(ea012s);
		}
		if (!(ea013s instanceof EmptySet)) {
			colecoes.add(ea013s);
		}
		if (!(ea014s instanceof EmptySet)) {
			colecoes.add(ea014s);
		}
		if (!(ea015s instanceof EmptySet)) {
			colecoes.add(ea015s);
		}
		if (!(ea016s instanceof EmptySet)) {
			colecoes.add(ea016s);
		}
		if (!(ea017s instanceof EmptySet)) {
			colecoes.add(ea017s);
		}
		if (!(ea02s instanceof EmptySet)) {
			colecoes.add(ea02s);
		}
		if (!(ea03s instanceof EmptySet)) {
			colecoes.add(ea03s);
		}
		if (!(ea04s instanceof EmptySet)) {
			colecoes.add(ea04s);
		}
		if (!(ea05s instanceof EmptySet)) {
			colecoes.add(ea05s);
		}
		if (!(ea06s instanceof EmptySet)) {
			colecoes.add(ea06s);
		}
		if (!(ea07s instanceof EmptySet)) {
			colecoes.add(ea07s);
		}
		if (!(ea08s instanceof EmptySet)) {
			colecoes.add(ea08s);
		}
		if (!(ea09s instanceof EmptySet)) {
			colecoes.add(ea09s);
		}
		return colecoes;
	}

	/**
	 * Finds a join by name, ignoring case, and returns the first match. For example,
	 * "AB80BYEA01ENT" matches ab80ByEa01ent. Returns null when nothing matches.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		// Uses the same lazy build as ormGetAllRelacionamentos, so this can be the first call.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento join : joins) {
			if (join.getJoinName().equalsIgnoreCase(name)) {
				return join;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		// Builds a new list on each call, holding the 15 cascade entries in declared order, ea011s
		// first.
		List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();
		for (Relacionamento join : joins) {
			if (join.isCascadeJoin()) {
				joinsCascade.add(join);
			}
		}
		return joinsCascade;
	}

	/**
	 * Two documents are equal when they agree on five parts: the aa65 id, the ab15ByEa01tipo id,
	 * ea01num, the ab80ByEa01ent id and ea01ecfserie. The key and the other columns are not
	 * compared.
	 */
	@Override
	public boolean equals(Object other) {
		// Loads this stub so its fields hold stored values; the other side is read through
		// getters, which load it.
		if (isLazy()) {
			loadLazy();
		}
		if (this == other) {
			return true;
		}
		if (null == other) {
			return false;
		}
		// The exact runtime class must match, so an instance of a different subclass is never
		// equal.
		if (this.getClass() != other.getClass()) {
			return false;
		}
		Ea01 entidade = (Ea01) other;
		// Relations compare by id. Both null, both present with null ids, or both present with
		// equal ids count as a match; one null and one present does not.
		if (this.aa65 == null) {
			if (entidade.getAa65() != null) {
				return false;
			}
		} else if (entidade.getAa65() == null) {
			return false;
		} else if (this.aa65.getValorId() == null) {
			if (entidade.getAa65().getValorId() != null) {
				return false;
			}
		} else if (!this.aa65.getValorId().equals(entidade.getAa65().getValorId())) {
			return false;
		}
		if (this.ab15ByEa01tipo == null) {
			if (entidade.getAb15ByEa01tipo() != null) {
				return false;
			}
		} else if (entidade.getAb15ByEa01tipo() == null) {
			return false;
		} else if (this.ab15ByEa01tipo.getValorId() == null) {
			if (entidade.getAb15ByEa01tipo().getValorId() != null) {
				return false;
			}
		} else if (!this.ab15ByEa01tipo.getValorId().equals(entidade.getAb15ByEa01tipo().getValorId())) {
			return false;
		}
		// ea01num compares by value with equals, and null matches only null.
		if (this.ea01num == null) {
			if (entidade.getEa01num() != null) {
				return false;
			}
		} else if (!this.ea01num.equals(entidade.getEa01num())) {
			return false;
		}
		if (this.ab80ByEa01ent == null) {
			if (entidade.getAb80ByEa01ent() != null) {
				return false;
			}
		} else if (entidade.getAb80ByEa01ent() == null) {
			return false;
		} else if (this.ab80ByEa01ent.getValorId() == null) {
			if (entidade.getAb80ByEa01ent().getValorId() != null) {
				return false;
			}
		} else if (!this.ab80ByEa01ent.getValorId().equals(entidade.getAb80ByEa01ent().getValorId())) {
			return false;
		}
		// ea01ecfserie compares as text, case included, and null matches only null.
		if (this.ea01ecfserie == null) {
			if (entidade.getEa01ecfserie() != null) {
				return false;
			}
		} else if (!this.ea01ecfserie.equals(entidade.getEa01ecfserie())) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Loads so the hash uses stored values; a stub and its loaded form give the same hash.
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer chave = new StringBuffer("");
		// Builds a string from the same five parts, with empty text for nulls, so equal entities
		// give equal strings and equal hashes. Example: aa65 id 1, tipo id 5, ea01num 123, no
		// entity and a null ea01ecfserie give "15123".
		chave.append(this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65.getValorId());
		chave.append(this.ab15ByEa01tipo == null || this.ab15ByEa01tipo.getValorId() == null ? "" : this.ab15ByEa01tipo.getValorId());
		chave.append(this.ea01num == null ? "" : this.ea01num);
		chave.append(this.ab80ByEa01ent == null || this.ab80ByEa01ent.getValorId() == null ? "" : this.ab80ByEa01ent.getValorId());
		chave.append(this.ea01ecfserie == null ? "" : this.ea01ecfserie);
		// Different keys can concatenate to the same string: ids 1 and 51 against 15 and 1 both
		// give "151". This only costs a hash collision, since equals still tells them apart.
		return chave.toString().hashCode();
	}

	@Override
	public String toString() {
		// Loads first so the listing shows stored values.
		if (isLazy()) {
			loadLazy();
		}
		StringBuilder b = new StringBuilder();
		// Values come from ormGetValores, so relations print as their ids.
		Object[] valores = ormGetValores();
		int i = 0;
		// Iterates only the fixed array, so custom values past slot 234 are left out. Output looks
		// like ea01id=10;ea01versao=1;ea01empresa=... with each column named as in propriedades.
		for (PropriedadeVO prop : propriedades) {
			if (i != 0) {
				b.append(";");
			}
			b.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return b.toString();
	}

	/**
	 * Accepts any state: no checks run here.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
