/*
 * Maps one stored row of 151 columns onto a persistent entity, along with any custom fields
 * registered for the concrete class. The row holds an id, a version, five foreign keys kept as
 * related entities, dates, texts, an integer, 130 decimal values and three trailing columns. The
 * propriedades array fixes the column order: ormQueryCreate reads the row in that order,
 * ormGetValores writes it in that order and toString prints it in that order, so index i means the
 * same column in all three. An instance built with lazy true holds only its id. The first accessor
 * that checks isLazy() fetches the full row through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. Setters on an object that already has an id report each real change to
 * informeAlteracao, and the relationships for the five foreign-key columns are built by reflection
 * on first use and then cached.
 */
package sam.vo.scv.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa70;
import sam.vo.cas.base.Aa65Base;
import sam.vo.cas.base.Aa70Base;
import cadastro.Ab31;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab31Base;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.scv.Cb01;

/**
 * Abstract base for the entity whose concrete type is Cb01. ormDuplicarLazy and equals both cast
 * to Cb01, so the runtime class must be Cb01 or a subclass of it. Each propriedades entry pairs a
 * column name with a java.sql.Types code, and its position is the column index used everywhere
 * else. The decimal columns are declared as DOUBLE but held in Decimal fields. Adding or moving a
 * column therefore means changing the array, the field, its setter's change number,
 * ormQueryCreate, ormDuplicarLazy and ormGetValores together. It also moves the custom-field start
 * at 151 in three places.
 */
public abstract class Cb01Base extends EntidadeMultitec{
	//
	//  Column Properties
	//-------------------------------------------------------------------------------------------	
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("cb01id",                        Types.BIGINT),  // 0 - Long
		new PropriedadeVO("cb01versao",                    Types.INTEGER), // 1 - Integer
		new PropriedadeVO("cb01empresa",          		   Types.BIGINT),  // 2 - Aa65 (Association)
		new PropriedadeVO("cb01ent",               		   Types.BIGINT),  // 3 - Ab80 (Association)
		new PropriedadeVO("cb01item",				   	   Types.BIGINT),  // 4 - Ab50 (Association)
		new PropriedadeVO("cb01umc",                       Types.VARCHAR), // 5 - String
		new PropriedadeVO("cb01data",                      Types.DATE),    // 6 - Date
		new PropriedadeVO("cb01vcto",                      Types.DATE),    // 7 - Date
		new PropriedadeVO("cb01contato",                   Types.VARCHAR), // 8 - String
		new PropriedadeVO("cb01condpagto",                 Types.BIGINT),  // 9 - Ab31 (Association)
		new PropriedadeVO("cb01descr",                     Types.VARCHAR), // 10 - String
		new PropriedadeVO("cb01espec",                     Types.VARCHAR), // 11 - String
		new PropriedadeVO("cb01complem",                   Types.VARCHAR), // 12 - String
		new PropriedadeVO("cb01cadias",                    Types.INTEGER), // 13 - Integer
		new PropriedadeVO("cb01cadata",                    Types.DATE),    // 14 - Date
		new PropriedadeVO("cb01cavcto",                    Types.DATE),    // 15 - Date
		new PropriedadeVO("cb01camoeda",                   Types.BIGINT),  // 16 - Aa70 (Association)
		new PropriedadeVO("cb01cacotacao",                 Types.DATE),    // 17 - Date
		new PropriedadeVO("cb01vlr0",                      Types.DOUBLE), // 18 - Decimal
		new PropriedadeVO("cb01vlr1",                      Types.DOUBLE), // 19 - Decimal
		new PropriedadeVO("cb01vlr2",                      Types.DOUBLE), // 20 - Decimal
		new PropriedadeVO("cb01vlr3",                      Types.DOUBLE), // 21 - Decimal
		new PropriedadeVO("cb01vlr4",                      Types.DOUBLE), // 22 - Decimal
		new PropriedadeVO("cb01vlr5",                      Types.DOUBLE), // 23 - Decimal
		new PropriedadeVO("cb01vlr6",                      Types.DOUBLE), // 24 - Decimal
		new PropriedadeVO("cb01vlr7",                      Types.DOUBLE), // 25 - Decimal
		new PropriedadeVO("cb01vlr8",                      Types.DOUBLE), // 26 - Decimal
		new PropriedadeVO("cb01vlr9",                      Types.DOUBLE), // 27 - Decimal
		new PropriedadeVO("cb01vlr10",                     Types.DOUBLE), // 28 - Decimal
		new PropriedadeVO("cb01vlr11",                     Types.DOUBLE), // 29 - Decimal
		new PropriedadeVO("cb01vlr12",                     Types.DOUBLE), // 30 - Decimal
		new PropriedadeVO("cb01vlr13",                     Types.DOUBLE), // 31 - Decimal
		new PropriedadeVO("cb01vlr14",                     Types.DOUBLE), // 32 - Decimal
		new PropriedadeVO("cb01vlr15",                     Types.DOUBLE), // 33 - Decimal
		new PropriedadeVO("cb01vlr16",                     Types.DOUBLE), // 34 - Decimal
		new PropriedadeVO("cb01vlr17",                     Types.DOUBLE), // 35 - Decimal
		new PropriedadeVO("cb01vlr18",                     Types.DOUBLE), // 36 - Decimal
		new PropriedadeVO("cb01vlr19",                     Types.DOUBLE), // 37 - Decimal
		new PropriedadeVO("cb01vlr20",                     Types.DOUBLE), // 38 - Decimal
		new PropriedadeVO("cb01vlr21",                     Types.DOUBLE), // 39 - Decimal
		new PropriedadeVO("cb01vlr22",                     Types.DOUBLE), // 40 - Decimal
		new PropriedadeVO("cb01vlr23",                     Types.DOUBLE), // 41 - Decimal
		new PropriedadeVO("cb01vlr24",                     Types.DOUBLE), // 42 - Decimal
		new PropriedadeVO("cb01vlr25",                     Types.DOUBLE), // 43 - Decimal
		new PropriedadeVO("cb01vlr26",                     Types.DOUBLE), // 44 - Decimal
		new PropriedadeVO("cb01vlr27",                     Types.DOUBLE), // 45 - Decimal
		new PropriedadeVO("cb01vlr28",                     Types.DOUBLE), // 46 - Decimal
		new PropriedadeVO("cb01vlr29",                     Types.DOUBLE), // 47 - Decimal
		new PropriedadeVO("cb01vlr30",                     Types.DOUBLE), // 48 - Decimal
		new PropriedadeVO("cb01vlr31",                     Types.DOUBLE), // 49 - Decimal
		new PropriedadeVO("cb01vlr32",                     Types.DOUBLE), // 50 - Decimal
		new PropriedadeVO("cb01vlr33",                     Types.DOUBLE), // 51 - Decimal
		new PropriedadeVO("cb01vlr34",                     Types.DOUBLE), // 52 - Decimal
		new PropriedadeVO("cb01vlr35",                     Types.DOUBLE), // 53 - Decimal
		new PropriedadeVO("cb01vlr36",                     Types.DOUBLE), // 54 - Decimal
		new PropriedadeVO("cb01vlr37",                     Types.DOUBLE), // 55 - Decimal
		new PropriedadeVO("cb01vlr38",                     Types.DOUBLE), // 56 - Decimal
		new PropriedadeVO("cb01vlr39",                     Types.DOUBLE), // 57 - Decimal
		new PropriedadeVO("cb01vlr40",                     Types.DOUBLE), // 58 - Decimal
		new PropriedadeVO("cb01vlr41",                     Types.DOUBLE), // 59 - Decimal
		new PropriedadeVO("cb01vlr42",                     Types.DOUBLE), // 60 - Decimal
		new PropriedadeVO("cb01vlr43",                     Types.DOUBLE), // 61 - Decimal
		new PropriedadeVO("cb01vlr44",                     Types.DOUBLE), // 62 - Decimal
		new PropriedadeVO("cb01vlr45",                     Types.DOUBLE), // 63 - Decimal
		new PropriedadeVO("cb01vlr46",                     Types.DOUBLE), // 64 - Decimal
		new PropriedadeVO("cb01vlr47",                     Types.DOUBLE), // 65 - Decimal
		new PropriedadeVO("cb01vlr48",                     Types.DOUBLE), // 66 - Decimal
		new PropriedadeVO("cb01vlr49",                     Types.DOUBLE), // 67 - Decimal
		new PropriedadeVO("cb01vlr50",                     Types.DOUBLE), // 68 - Decimal
		new PropriedadeVO("cb01vlr51",                     Types.DOUBLE), // 69 - Decimal
		new PropriedadeVO("cb01vlr52",                     Types.DOUBLE), // 70 - Decimal
		new PropriedadeVO("cb01vlr53",                     Types.DOUBLE), // 71 - Decimal
		new PropriedadeVO("cb01vlr54",                     Types.DOUBLE), // 72 - Decimal
		new PropriedadeVO("cb01vlr55",                     Types.DOUBLE), // 73 - Decimal
		new PropriedadeVO("cb01vlr56",                     Types.DOUBLE), // 74 - Decimal
		new PropriedadeVO("cb01vlr57",                     Types.DOUBLE), // 75 - Decimal
		new PropriedadeVO("cb01vlr58",                     Types.DOUBLE), // 76 - Decimal
		new PropriedadeVO("cb01vlr59",                     Types.DOUBLE), // 77 - Decimal
		new PropriedadeVO("cb01vlr60",                     Types.DOUBLE), // 78 - Decimal
		new PropriedadeVO("cb01vlr61",                     Types.DOUBLE), // 79 - Decimal
		new PropriedadeVO("cb01vlr62",                     Types.DOUBLE), // 80 - Decimal
		new PropriedadeVO("cb01vlr63",                     Types.DOUBLE), // 81 - Decimal
		new PropriedadeVO("cb01vlr64",                     Types.DOUBLE), // 82 - Decimal
		new PropriedadeVO("cb01vlr65",                     Types.DOUBLE), // 83 - Decimal
		new PropriedadeVO("cb01vlr66",                     Types.DOUBLE), // 84 - Decimal
		new PropriedadeVO("cb01vlr67",                     Types.DOUBLE), // 85 - Decimal
		new PropriedadeVO("cb01vlr68",                     Types.DOUBLE), // 86 - Decimal
		new PropriedadeVO("cb01vlr69",                     Types.DOUBLE), // 87 - Decimal
		new PropriedadeVO("cb01vlr70",                     Types.DOUBLE), // 88 - Decimal
		new PropriedadeVO("cb01vlr71",                     Types.DOUBLE), // 89 - Decimal
		new PropriedadeVO("cb01vlr72",                     Types.DOUBLE), // 90 - Decimal
		new PropriedadeVO("cb01vlr73",                     Types.DOUBLE), // 91 - Decimal
		new PropriedadeVO("cb01vlr74",                     Types.DOUBLE), // 92 - Decimal
		new PropriedadeVO("cb01vlr75",                     Types.DOUBLE), // 93 - Decimal
		new PropriedadeVO("cb01vlr76",                     Types.DOUBLE), // 94 - Decimal
		new PropriedadeVO("cb01vlr77",                     Types.DOUBLE), // 95 - Decimal
		new PropriedadeVO("cb01vlr78",                     Types.DOUBLE), // 96 - Decimal
		new PropriedadeVO("cb01vlr79",                     Types.DOUBLE), // 97 - Decimal
		new PropriedadeVO("cb01vlr80",                     Types.DOUBLE), // 98 - Decimal
		new PropriedadeVO("cb01vlr81",                     Types.DOUBLE), // 99 - Decimal
		new PropriedadeVO("cb01vlr82",                     Types.DOUBLE), // 100 - Decimal
		new PropriedadeVO("cb01vlr83",                     Types.DOUBLE), // 101 - Decimal
		new PropriedadeVO("cb01vlr84",                     Types.DOUBLE), // 102 - Decimal
		new PropriedadeVO("cb01vlr85",                     Types.DOUBLE), // 103 - Decimal
		new PropriedadeVO("cb01vlr86",                     Types.DOUBLE), // 104 - Decimal
		new PropriedadeVO("cb01vlr87",                     Types.DOUBLE), // 105 - Decimal
		new PropriedadeVO("cb01vlr88",                     Types.DOUBLE), // 106 - Decimal
		new PropriedadeVO("cb01vlr89",                     Types.DOUBLE), // 107 - Decimal
		new PropriedadeVO("cb01vlr90",                     Types.DOUBLE), // 108 - Decimal
		new PropriedadeVO("cb01vlr91",                     Types.DOUBLE), // 109 - Decimal
		new PropriedadeVO("cb01vlr92",                     Types.DOUBLE), // 110 - Decimal
		new PropriedadeVO("cb01vlr93",                     Types.DOUBLE), // 111 - Decimal
		new PropriedadeVO("cb01vlr94",                     Types.DOUBLE), // 112 - Decimal
		new PropriedadeVO("cb01vlr95",                     Types.DOUBLE), // 113 - Decimal
		new PropriedadeVO("cb01vlr96",                     Types.DOUBLE), // 114 - Decimal
		new PropriedadeVO("cb01vlr97",                     Types.DOUBLE), // 115 - Decimal
		new PropriedadeVO("cb01vlr98",                     Types.DOUBLE), // 116 - Decimal
		new PropriedadeVO("cb01vlr99",                     Types.DOUBLE), // 117 - Decimal
		new PropriedadeVO("cb01vlr100",                    Types.DOUBLE), // 118 - Decimal
		new PropriedadeVO("cb01vlr101",                    Types.DOUBLE), // 119 - Decimal
		new PropriedadeVO("cb01vlr102",                    Types.DOUBLE), // 120 - Decimal
		new PropriedadeVO("cb01vlr103",                    Types.DOUBLE), // 121 - Decimal
		new PropriedadeVO("cb01vlr104",                    Types.DOUBLE), // 122 - Decimal
		new PropriedadeVO("cb01vlr105",                    Types.DOUBLE), // 123 - Decimal
		new PropriedadeVO("cb01vlr106",                    Types.DOUBLE), // 124 - Decimal
		new PropriedadeVO("cb01vlr107",                    Types.DOUBLE), // 125 - Decimal
		new PropriedadeVO("cb01vlr108",                    Types.DOUBLE), // 126 - Decimal
		new PropriedadeVO("cb01vlr109",                    Types.DOUBLE), // 127 - Decimal
		new PropriedadeVO("cb01vlr110",                    Types.DOUBLE), // 128 - Decimal
		new PropriedadeVO("cb01vlr111",                    Types.DOUBLE), // 129 - Decimal
		new PropriedadeVO("cb01vlr112",                    Types.DOUBLE), // 130 - Decimal
		new PropriedadeVO("cb01vlr113",                    Types.DOUBLE), // 131 - Decimal
		new PropriedadeVO("cb01vlr114",                    Types.DOUBLE), // 132 - Decimal
		new PropriedadeVO("cb01vlr115",                    Types.DOUBLE), // 133 - Decimal
		new PropriedadeVO("cb01vlr116",                    Types.DOUBLE), // 134 - Decimal
		new PropriedadeVO("cb01vlr117",                    Types.DOUBLE), // 135 - Decimal
		new PropriedadeVO("cb01vlr118",                    Types.DOUBLE), // 136 - Decimal
		new PropriedadeVO("cb01vlr119",                    Types.DOUBLE), // 137 - Decimal
		new PropriedadeVO("cb01vlr120",                    Types.DOUBLE), // 138 - Decimal
		new PropriedadeVO("cb01vlr121",                    Types.DOUBLE), // 139 - Decimal
		new PropriedadeVO("cb01vlr122",                    Types.DOUBLE), // 140 - Decimal
		new PropriedadeVO("cb01vlr123",                    Types.DOUBLE), // 141 - Decimal
		new PropriedadeVO("cb01vlr124",                    Types.DOUBLE), // 142 - Decimal
		new PropriedadeVO("cb01vlr125",                    Types.DOUBLE), // 143 - Decimal
		new PropriedadeVO("cb01vlr126",                    Types.DOUBLE), // 144 - Decimal
		new PropriedadeVO("cb01vlr127",                    Types.DOUBLE), // 145 - Decimal
		new PropriedadeVO("cb01vlr128",                    Types.DOUBLE), // 146 - Decimal
		new PropriedadeVO("cb01vlr129",                    Types.DOUBLE), // 147 - Decimal
		new PropriedadeVO("cb01obs",                       Types.VARCHAR), // 148 - String
	    new PropriedadeVO("cb01du", 					   Types.VARCHAR), // 149 - String
	    new PropriedadeVO("cb01nv", 					   Types.INTEGER) // 150 - Integer
	};
	
	//
	//  Instance Attributes
	//-------------------------------------------------------------------------------------------
	private List<Relacionamento> joins;
	//
	//  Internal Attributes
	//-------------------------------------------------------------------------------------------
	//pk
	protected Long cb01id;
	/**
	 * Integer version held in column cb01versao at index 1. The constructor sets it to 1, and
	 * reading a row replaces it with the stored value. ormGetValorVersao and ormSetValorVersao
	 * expose this field to the persistence layer under the column name returned by
	 * ormGetCampoVersao.
	 */
	protected Integer cb01versao  ;
	/**
	 * Related entity stored through column cb01empresa at index 2. Only its getValorId() is
	 * written back by ormGetValores, so the database keeps just the id. ormQueryCreate fills it
	 * with an Aa65 built with lazy true, holding only the id read from the row.
	 */
	protected Aa65 aa65;
	/**
	 * Related entity stored through column cb01ent at index 3. Its id is one of the two values
	 * that decide equals and hashCode, so changing it changes the identity of this object in
	 * hashed collections.
	 */
	protected Ab80 ab80;
	/**
	 * Related entity stored through column cb01item at index 4. Its id is the second value that
	 * decides equals and hashCode, beside the ab80 id.
	 */
	protected Ab50 ab50;
	protected String cb01umc;
	/**
	 * java.util.Date held in memory. ormGetValores converts it to java.sql.Date from its
	 * millisecond value before it is written to the DATE column at index 6.
	 */
	protected Date cb01data;
	protected Date cb01vcto;
	protected String cb01contato;
	/**
	 * Related entity stored through column cb01condpagto at index 9. Like the other associations,
	 * only its id leaves this object when the row is written.
	 */
	protected Ab31 ab31;
	protected String cb01descr; 
	protected String cb01espec; 
	protected String cb01complem;
	/**
	 * Integer column at index 13. It is read with getInteger and written unchanged, so null stays
	 * null in both directions.
	 */
	protected Integer cb01cadias;
	protected Date cb01cadata;
	protected Date cb01cavcto;
	/**
	 * Related entity stored through column cb01camoeda at index 16. ormQueryCreate sets this
	 * association to null when that column is null, instead of building an entity around a null
	 * id.
	 */
	protected Aa70 aa70;
	protected Date cb01cacotacao; 
	/**
	 * First of 130 Decimal fields, cb01vlr0 through cb01vlr129. Field cb01vlrN sits at property
	 * index N+18 and its setter reports N+19. For example, cb01vlr50 is at index 68 and reports
	 * 69, and cb01vlr129 is at index 147 and reports 148.
	 */
	protected Decimal cb01vlr0; 
	protected Decimal cb01vlr1; 
	protected Decimal cb01vlr2; 
	protected Decimal cb01vlr3; 
	protected Decimal cb01vlr4; 
	protected Decimal cb01vlr5; 
	protected Decimal cb01vlr6; 
	protected Decimal cb01vlr7;
	protected Decimal cb01vlr8;
	protected Decimal cb01vlr9;
	protected Decimal cb01vlr10;
	protected Decimal cb01vlr11;
	protected Decimal cb01vlr12;
	protected Decimal cb01vlr13;
	protected Decimal cb01vlr14;
	protected Decimal cb01vlr15;
	protected Decimal cb01vlr16;
	protected Decimal cb01vlr17;
	protected Decimal cb01vlr18;
	protected Decimal cb01vlr19;
	protected Decimal cb01vlr20;
	protected Decimal cb01vlr21;
	protected Decimal cb01vlr22;
	protected Decimal cb01vlr23;
	protected Decimal cb01vlr24;
	protected Decimal cb01vlr25;
	protected Decimal cb01vlr26;
	protected Decimal cb01vlr27;
	protected Decimal cb01vlr28;
	protected Decimal cb01vlr29;
	protected Decimal cb01vlr30;
	protected Decimal cb01vlr31;
	protected Decimal cb01vlr32;
	protected Decimal cb01vlr33;
	protected Decimal cb01vlr34;
	protected Decimal cb01vlr35;
	protected Decimal cb01vlr36;
	protected Decimal cb01vlr37;
	protected Decimal cb01vlr38;
	protected Decimal cb01vlr39;
	protected Decimal cb01vlr40;
	protected Decimal cb01vlr41;
	protected Decimal cb01vlr42;
	protected Decimal cb01vlr43;
	protected Decimal cb01vlr44;
	protected Decimal cb01vlr45;
	protected Decimal cb01vlr46;
	protected Decimal cb01vlr47;
	protected Decimal cb01vlr48;
	protected Decimal cb01vlr49;
	protected Decimal cb01vlr50;
	protected Decimal cb01vlr51;
	protected Decimal cb01vlr52;
	protected Decimal cb01vlr53;
	protected Decimal cb01vlr54;
	protected Decimal cb01vlr55;
	protected Decimal cb01vlr56;
	protected Decimal cb01vlr57;
	protected Decimal cb01vlr58;
	protected Decimal cb01vlr59;
	protected Decimal cb01vlr60;
	protected Decimal cb01vlr61;
	protected Decimal cb01vlr62;
	protected Decimal cb01vlr63;
	protected Decimal cb01vlr64;
	protected Decimal cb01vlr65;
	protected Decimal cb01vlr66;
	protected Decimal cb01vlr67;
	protected Decimal cb01vlr68;
	protected Decimal cb01vlr69;
	protected Decimal cb01vlr70;
	protected Decimal cb01vlr71;
	protected Decimal cb01vlr72;
	protected Decimal cb01vlr73;
	protected Decimal cb01vlr74;
	protected Decimal cb01vlr75;
	protected Decimal cb01vlr76;
	protected Decimal cb01vlr77;
	protected Decimal cb01vlr78;
	protected Decimal cb01vlr79;
	protected Decimal cb01vlr80;
	protected Decimal cb01vlr81;
	protected Decimal cb01vlr82;
	protected Decimal cb01vlr83;
	protected Decimal cb01vlr84;
	protected Decimal cb01vlr85;
	protected Decimal cb01vlr86;
	protected Decimal cb01vlr87;
	protected Decimal cb01vlr88;
	protected Decimal cb01vlr89;
	protected Decimal cb01vlr90;
	protected Decimal cb01vlr91;
	protected Decimal cb01vlr92;
	protected Decimal cb01vlr93;
	protected Decimal cb01vlr94;
	protected Decimal cb01vlr95;
	protected Decimal cb01vlr96;
	protected Decimal cb01vlr97;
	protected Decimal cb01vlr98;
	protected Decimal cb01vlr99;
	protected Decimal cb01vlr100;
	protected Decimal cb01vlr101;
	protected Decimal cb01vlr102;
	protected Decimal cb01vlr103;
	protected Decimal cb01vlr104;
	protected Decimal cb01vlr105;
	protected Decimal cb01vlr106;
	protected Decimal cb01vlr107;
	protected Decimal cb01vlr108;
	protected Decimal cb01vlr109;
	protected Decimal cb01vlr110;
	protected Decimal cb01vlr111;
	protected Decimal cb01vlr112;
	protected Decimal cb01vlr113;
	protected Decimal cb01vlr114;
	protected Decimal cb01vlr115;
	protected Decimal cb01vlr116;
	protected Decimal cb01vlr117;
	protected Decimal cb01vlr118;
	protected Decimal cb01vlr119;
	protected Decimal cb01vlr120;
	protected Decimal cb01vlr121;
	protected Decimal cb01vlr122;
	protected Decimal cb01vlr123;
	protected Decimal cb01vlr124;
	protected Decimal cb01vlr125;
	protected Decimal cb01vlr126;
	protected Decimal cb01vlr127;
	protected Decimal cb01vlr128;
	protected Decimal cb01vlr129;
	/**
	 * Text column at index 148, the first of the three columns that follow the decimal block.
	 */
	protected String cb01obs;
	protected String cb01du; 
	/**
	 * Integer column at index 150, the last fixed column. Custom fields, when the class has any,
	 * take positions 151 onward in both the read and write arrays.
	 */
	protected Integer cb01nv;
	//
	//  Constructors
	//-------------------------------------------------------------------------------------------	
	/**
	 * Quando lazy, os demais dados s\u00e3o carregados do banco no primeiro acesso.
	 */
	public Cb01Base(Long cb01id, boolean lazy) {
		// The lazy flag is handed to EntidadeMultitec. The id must be stored even for a lazy
		// object, because loadLazy finds the row by getValorId(), which returns this field.
		super(lazy);
		this.cb01id = cb01id;
		// A newly built object starts at version 1. ormQueryCreate and ormDuplicarLazy overwrite
		// it with the stored version once the row is read.
		this.cb01versao = 1;
	}
	
	//
	//  Business Methods
	//-------------------------------------------------------------------------------------------
	public Long getCb01id() {
		// Returns the field without the isLazy check, so reading the id of a lazy object never
		// triggers a database load.
		return cb01id;
	}
	public void setCb01id(Long cb01id) {
		// Neither loads nor reports a change. On a lazy object, changing the id before any other
		// accessor runs makes loadLazy fetch the row for the new id.
		this.cb01id = cb01id;
	}
	public Integer getCb01versao() {
		// Any read of a mapped value on a lazy object first pulls the whole row in. A missing row
		// therefore surfaces here as a MultitecRuntimeException.
		if(isLazy()) loadLazy();
		return this.cb01versao;
	}
	public void setCb01versao(Integer cb01versao) {
		// Every setter in this class repeats these steps in the same order. First it loads, so the
		// comparison below sees the stored value instead of an unloaded placeholder. Then it
		// reports the change, and only then assigns. Loading after the assignment would let
		// ormDuplicarLazy overwrite the new value with the stored one.
		if(isLazy()) loadLazy();
		// A null id means the object has not been stored yet, so its edits are not reported. Only
		// a different value on a stored record reaches informeAlteracao.
		if (getValorId()!=null){
			// The number passed is the column's index in propriedades plus one. cb01versao sits at
			// index 1 and passes 2, and cb01nv at index 150 passes 151.
			if (!isEquals(this.cb01versao, cb01versao))
			informeAlteracao(2);
		}
		this.cb01versao = cb01versao;
	}
	public Aa65 getAa65() {
		if(isLazy()) loadLazy();
		return aa65;
	}
	/**
	 * Accepts the base type, but the cast below requires the argument to be an Aa65 or null. Any
	 * other Aa65Base subtype throws ClassCastException, but only after a change may already have
	 * been reported. A null argument passes the cast and clears the association.
	 */
	public void setAa65(Aa65Base aa65) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.aa65, aa65))
			informeAlteracao(3);
		}
		// Stores the reference itself, so later changes made through the caller's Aa65 object are
		// seen here as well.
		this.aa65 = (Aa65)aa65;
		}
	public Ab80 getAb80() {
		if(isLazy()) loadLazy();
		return ab80;
	}
	/**
	 * Changing this association changes what equals and hashCode compute. An instance already
	 * placed in a HashSet or used as a HashMap key should be removed before this call and added
	 * again after it.
	 */
	public void setAb80(Ab80Base ab80) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.ab80, ab80))
			informeAlteracao(4);
		}
		// Same cast rule as setAa65: only an Ab80 or null is accepted here.
		this.ab80 = (Ab80)ab80;
	}
	
	public Ab50 getAb50() {
		if(isLazy()) loadLazy();
		return ab50;
	}
	/**
	 * The second identity field after ab80. Column cb01item is at index 4, so a real change on a
	 * stored record passes 5.
	 */
	public void setAb50(Ab50Base ab50) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.ab50, ab50))
			informeAlteracao(5);
		}
		// Only an Ab50 or null survives this cast.
		this.ab50 = (Ab50)ab50;
	}
	public String getCb01umc() {
		if(isLazy()) loadLazy();
		return cb01umc;
	}
	/**
	 * Column cb01umc is at index 5, so a change on a stored record reports 6.
	 */
	public void setCb01umc(String cb01umc) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01umc, cb01umc))
			informeAlteracao(6);
		}
		this.cb01umc = cb01umc;
	}
	public Date getCb01data() {
		if(isLazy()) loadLazy();
		return cb01data;
	}
	/**
	 * Column cb01data is at index 6, so a change reports 7. The reference is stored as given, and
	 * ormGetValores later copies its time into a java.sql.Date.
	 */
	public void setCb01data(Date cb01data) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01data, cb01data))
			informeAlteracao(7);
		}
		this.cb01data = cb01data;
	}
	public Date getCb01vcto() {
		if(isLazy()) loadLazy();
		return cb01vcto;
	}
	public void setCb01vcto(Date cb01vcto) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vcto, cb01vcto))
			informeAlteracao(8);
		}
		this.cb01vcto = cb01vcto;
	}
	public String getCb01contato() {
		if(isLazy()) loadLazy();
		return cb01contato;
	}
	public void setCb01contato(String cb01contato) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01contato, cb01contato))
			informeAlteracao(9);
		}
		this.cb01contato = cb01contato;
	}
	public Ab31 getAb31() {
		if(isLazy()) loadLazy();
		return ab31;
	}
	/**
	 * Column cb01condpagto is at index 9 and reports 10. The argument must be an Ab31 or null for
	 * the cast below to pass.
	 */
	public void setAb31(Ab31Base ab31) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.ab31, ab31))
			informeAlteracao(10);
		}
		this.ab31 = (Ab31)ab31;
	}
	public String getCb01descr() {
		if(isLazy()) loadLazy();
		return cb01descr;
	}
	public void setCb01descr(String cb01descr) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01descr, cb01descr))
			informeAlteracao(11);
		}
		this.cb01descr = cb01descr;
	}
	public String getCb01espec() {
		if(isLazy()) loadLazy();
		return cb01espec;
	}
	public void setCb01espec(String cb01espec) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01espec, cb01espec))
			informeAlteracao(12);
		}
		this.cb01espec = cb01espec;
	}
	public String getCb01complem() {
		if(isLazy()) loadLazy();
		return cb01complem;
	}
	public void setCb01complem(String cb01complem) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01complem, cb01complem))
			informeAlteracao(13);
		}
		this.cb01complem = cb01complem;
	}
	public Integer getCb01cadias() {
		if(isLazy()) loadLazy();
		return cb01cadias;
	}
	/**
	 * Column cb01cadias is at index 13 and reports 14. A null argument is accepted and compared
	 * like any other value.
	 */
	public void setCb01cadias(Integer cb01cadias) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01cadias, cb01cadias))
			informeAlteracao(14);
		}
		this.cb01cadias = cb01cadias;
	}
	public Date getCb01cadata() {
		if(isLazy()) loadLazy();
		return cb01cadata;
	}
	public void setCb01cadata(Date cb01cadata) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01cadata, cb01cadata))
			informeAlteracao(15);
		}
		this.cb01cadata = cb01cadata;
	}
	public Date getCb01cavcto() {
		if(isLazy()) loadLazy();
		return cb01cavcto;
	}
	public void setCb01cavcto(Date cb01cavcto) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01cavcto, cb01cavcto))
			informeAlteracao(16);
		}
		this.cb01cavcto = cb01cavcto;
	}
	public Aa70 getAa70() {
		if(isLazy()) loadLazy();
		return aa70;
	}
	/**
	 * Column cb01camoeda is at index 16 and reports 17. This is the last association setter before
	 * the dates and decimals, and its argument must be an Aa70 or null.
	 */
	public void setAa70(Aa70Base aa70) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.aa70, aa70))
			informeAlteracao(17);
		}
		this.aa70 = (Aa70)aa70;
	}
	public Date getCb01cacotacao() {
		if(isLazy()) loadLazy();
		return cb01cacotacao;
	}
	/**
	 * Column cb01cacotacao is at index 17 and reports 18, the last non-decimal column before the
	 * Decimal block.
	 */
	public void setCb01cacotacao(Date cb01cacotacao) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01cacotacao, cb01cacotacao))
			informeAlteracao(18);
		}
		this.cb01cacotacao = cb01cacotacao; 
	}
	public Decimal getCb01vlr0() {
		if(isLazy()) loadLazy();
		return cb01vlr0;
	}
	/**
	 * Column cb01vlr0 is at index 18 and reports 19. Each later decimal setter adds one to both
	 * numbers.
	 */
	public void setCb01vlr0(Decimal cb01vlr0) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr0, cb01vlr0))
			informeAlteracao(19);
		}
		this.cb01vlr0 = cb01vlr0; 
	}
	public Decimal getCb01vlr1() {
		if(isLazy()) loadLazy();
		return cb01vlr1;
	}
	public void setCb01vlr1(Decimal cb01vlr1) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr1, cb01vlr1))
			informeAlteracao(20);
		}
		this.cb01vlr1 = cb01vlr1; 
	}
	public Decimal getCb01vlr2() {
		if(isLazy()) loadLazy();
		return cb01vlr2;
	}
	public void setCb01vlr2(Decimal cb01vlr2) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr2, cb01vlr2))
			informeAlteracao(21);
		}
		this.cb01vlr2 = cb01vlr2; 
	}
	public Decimal getCb01vlr3() {
		if(isLazy()) loadLazy();
		return cb01vlr3;
	}
	public void setCb01vlr3(Decimal cb01vlr3) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr3, cb01vlr3))
			informeAlteracao(22);
		}
		this.cb01vlr3 = cb01vlr3; 
	}
	public Decimal getCb01vlr4() {
		if(isLazy()) loadLazy();
		return cb01vlr4;
	}
	public void setCb01vlr4(Decimal cb01vlr4) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr4, cb01vlr4))
			informeAlteracao(23);
		}
		this.cb01vlr4 = cb01vlr4; 
	}
	public Decimal getCb01vlr5() {
		if(isLazy()) loadLazy();
		return cb01vlr5;
	}
	public void setCb01vlr5(Decimal cb01vlr5) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr5, cb01vlr5))
			informeAlteracao(24);
		}
		this.cb01vlr5 = cb01vlr5; 
	}
	public Decimal getCb01vlr6() {
		if(isLazy()) loadLazy();
		return cb01vlr6;
	}
	public void setCb01vlr6(Decimal cb01vlr6) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr6, cb01vlr6))
			informeAlteracao(25);
		}
		this.cb01vlr6 = cb01vlr6; 
	}
	public Decimal getCb01vlr7() {
		if(isLazy()) loadLazy();
		return cb01vlr7;
	}
	public void setCb01vlr7(Decimal cb01vlr7) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr7, cb01vlr7))
			informeAlteracao(26);
		}
		this.cb01vlr7 = cb01vlr7; 
	}
	public Decimal getCb01vlr8() {
		if(isLazy()) loadLazy();
		return cb01vlr8;
	}
	public void setCb01vlr8(Decimal cb01vlr8) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr8, cb01vlr8))
			informeAlteracao(27);
		}
		this.cb01vlr8 = cb01vlr8; 
	}
	public Decimal getCb01vlr9() {
		if(isLazy()) loadLazy();
		return cb01vlr9;
	}
	public void setCb01vlr9(Decimal cb01vlr9) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr9, cb01vlr9))
			informeAlteracao(28);
		}
		this.cb01vlr9 = cb01vlr9; 
	}
	public Decimal getCb01vlr10() {
		if(isLazy()) loadLazy();
		return cb01vlr10;
	}
	public void setCb01vlr10(Decimal cb01vlr10) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr10, cb01vlr10))
			informeAlteracao(29);
		}
		this.cb01vlr10 = cb01vlr10; 
	}
	public Decimal getCb01vlr11() {
		if(isLazy()) loadLazy();
		return cb01vlr11;
	}
	public void setCb01vlr11(Decimal cb01vlr11) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr11, cb01vlr11))
			informeAlteracao(30);
		}
		this.cb01vlr11 = cb01vlr11; 
	}
	public Decimal getCb01vlr12() {
		if(isLazy()) loadLazy();
		return cb01vlr12;
	}
	public void setCb01vlr12(Decimal cb01vlr12) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr12, cb01vlr12))
			informeAlteracao(31);
		}
		this.cb01vlr12 = cb01vlr12; 
	}
	public Decimal getCb01vlr13() {
		if(isLazy()) loadLazy();
		return cb01vlr13;
	}
	public void setCb01vlr13(Decimal cb01vlr13) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr13, cb01vlr13))
			informeAlteracao(32);
		}
		this.cb01vlr13 = cb01vlr13; 
	}
	public Decimal getCb01vlr14() {
		if(isLazy()) loadLazy();
		return cb01vlr14;
	}
	public void setCb01vlr14(Decimal cb01vlr14) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr14, cb01vlr14))
			informeAlteracao(33);
		}
		this.cb01vlr14 = cb01vlr14; 
	}
	public Decimal getCb01vlr15() {
		if(isLazy()) loadLazy();
		return cb01vlr15;
	}
	public void setCb01vlr15(Decimal cb01vlr15) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr15, cb01vlr15))
			informeAlteracao(34);
		}
		this.cb01vlr15 = cb01vlr15; 
	}
	public Decimal getCb01vlr16() {
		if(isLazy()) loadLazy();
		return cb01vlr16;
	}
	public void setCb01vlr16(Decimal cb01vlr16) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr16, cb01vlr16))
			informeAlteracao(35);
		}
		this.cb01vlr16 = cb01vlr16; 
	}
	public Decimal getCb01vlr17() {
		if(isLazy()) loadLazy();
		return cb01vlr17;
	}
	public void setCb01vlr17(Decimal cb01vlr17) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr17, cb01vlr17))
			informeAlteracao(36);
		}
		this.cb01vlr17 = cb01vlr17; 
	}
	public Decimal getCb01vlr18() {
		if(isLazy()) loadLazy();
		return cb01vlr18;
	}
	public void setCb01vlr18(Decimal cb01vlr18) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr18, cb01vlr18))
			informeAlteracao(37);
		}
		this.cb01vlr18 = cb01vlr18; 
	}
	public Decimal getCb01vlr19() {
		if(isLazy()) loadLazy();
		return cb01vlr19;
	}
	public void setCb01vlr19(Decimal cb01vlr19) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr19, cb01vlr19))
			informeAlteracao(38);
		}
		this.cb01vlr19 = cb01vlr19; 
	}
	public Decimal getCb01vlr20() {
		if(isLazy()) loadLazy();
		return cb01vlr20;
	}
	public void setCb01vlr20(Decimal cb01vlr20) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr20, cb01vlr20))
			informeAlteracao(39);
		}
		this.cb01vlr20 = cb01vlr20; 
	}
	public Decimal getCb01vlr21() {
		if(isLazy()) loadLazy();
		return cb01vlr21;
	}
	public void setCb01vlr21(Decimal cb01vlr21) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr21, cb01vlr21))
			informeAlteracao(40);
		}
		this.cb01vlr21 = cb01vlr21; 
	}
	public Decimal getCb01vlr22() {
		if(isLazy()) loadLazy();
		return cb01vlr22;
	}
	public void setCb01vlr22(Decimal cb01vlr22) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr22, cb01vlr22))
			informeAlteracao(41);
		}
		this.cb01vlr22 = cb01vlr22; 
	}
	public Decimal getCb01vlr23() {
		if(isLazy()) loadLazy();
		return cb01vlr23;
	}
	public void setCb01vlr23(Decimal cb01vlr23) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr23, cb01vlr23))
			informeAlteracao(42);
		}
		this.cb01vlr23 = cb01vlr23; 
	}
	public Decimal getCb01vlr24() {
		if(isLazy()) loadLazy();
		return cb01vlr24;
	}
	public void setCb01vlr24(Decimal cb01vlr24) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr24, cb01vlr24))
			informeAlteracao(43);
		}
		this.cb01vlr24 = cb01vlr24; 
	}
	public Decimal getCb01vlr25() {
		if(isLazy()) loadLazy();
		return cb01vlr25;
	}
	public void setCb01vlr25(Decimal cb01vlr25) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr25, cb01vlr25))
			informeAlteracao(44);
		}
		this.cb01vlr25 = cb01vlr25; 
	}
	public Decimal getCb01vlr26() {
		if(isLazy()) loadLazy();
		return cb01vlr26;
	}
	public void setCb01vlr26(Decimal cb01vlr26) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr26, cb01vlr26))
			informeAlteracao(45);
		}
		this.cb01vlr26 = cb01vlr26; 
	}
	public Decimal getCb01vlr27() {
		if(isLazy()) loadLazy();
		return cb01vlr27;
	}
	public void setCb01vlr27(Decimal cb01vlr27) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr27, cb01vlr27))
			informeAlteracao(46);
		}
		this.cb01vlr27 = cb01vlr27; 
	}
	public Decimal getCb01vlr28() {
		if(isLazy()) loadLazy();
		return cb01vlr28;
	}
	public void setCb01vlr28(Decimal cb01vlr28) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr28, cb01vlr28))
			informeAlteracao(47);
		}
		this.cb01vlr28 = cb01vlr28; 
	}
	public Decimal getCb01vlr29() {
		if(isLazy()) loadLazy();
		return cb01vlr29;
	}
	public void setCb01vlr29(Decimal cb01vlr29) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr29, cb01vlr29))
			informeAlteracao(48);
		}
		this.cb01vlr29 = cb01vlr29; 
	}
	public Decimal getCb01vlr30() {
		if(isLazy()) loadLazy();
		return cb01vlr30;
	}
	public void setCb01vlr30(Decimal cb01vlr30) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr30, cb01vlr30))
			informeAlteracao(49);
		}
		this.cb01vlr30 = cb01vlr30; 
	}
	public Decimal getCb01vlr31() {
		if(isLazy()) loadLazy();
		return cb01vlr31;
	}
	public void setCb01vlr31(Decimal cb01vlr31) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr31, cb01vlr31))
			informeAlteracao(50);
		}
		this.cb01vlr31 = cb01vlr31; 
	}
	public Decimal getCb01vlr32() {
		if(isLazy()) loadLazy();
		return cb01vlr32;
	}
	public void setCb01vlr32(Decimal cb01vlr32) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr32, cb01vlr32))
			informeAlteracao(51);
		}
		this.cb01vlr32 = cb01vlr32; 
	}
	public Decimal getCb01vlr33() {
		if(isLazy()) loadLazy();
		return cb01vlr33;
	}
	public void setCb01vlr33(Decimal cb01vlr33) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr33, cb01vlr33))
			informeAlteracao(52);
		}
		this.cb01vlr33 = cb01vlr33; 
	}
	public Decimal getCb01vlr34() {
		if(isLazy()) loadLazy();
		return cb01vlr34;
	}
	public void setCb01vlr34(Decimal cb01vlr34) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr34, cb01vlr34))
			informeAlteracao(53);
		}
		this.cb01vlr34 = cb01vlr34; 
	}
	public Decimal getCb01vlr35() {
		if(isLazy()) loadLazy();
		return cb01vlr35;
	}
	public void setCb01vlr35(Decimal cb01vlr35) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr35, cb01vlr35))
			informeAlteracao(54);
		}
		this.cb01vlr35 = cb01vlr35; 
	}
	public Decimal getCb01vlr36() {
		if(isLazy()) loadLazy();
		return cb01vlr36;
	}
	public void setCb01vlr36(Decimal cb01vlr36) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr36, cb01vlr36))
			informeAlteracao(55);
		}
		this.cb01vlr36 = cb01vlr36; 
	}
	public Decimal getCb01vlr37() {
		if(isLazy()) loadLazy();
		return cb01vlr37;
	}
	public void setCb01vlr37(Decimal cb01vlr37) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr37, cb01vlr37))
			informeAlteracao(56);
		}
		this.cb01vlr37 = cb01vlr37; 
	}
	public Decimal getCb01vlr38() {
		if(isLazy()) loadLazy();
		return cb01vlr38;
	}
	public void setCb01vlr38(Decimal cb01vlr38) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr38, cb01vlr38))
			informeAlteracao(57);
		}
		this.cb01vlr38 = cb01vlr38; 
	}
	public Decimal getCb01vlr39() {
		if(isLazy()) loadLazy();
		return cb01vlr39;
	}
	public void setCb01vlr39(Decimal cb01vlr39) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr39, cb01vlr39))
			informeAlteracao(58);
		}
		this.cb01vlr39 = cb01vlr39; 
	}
	public Decimal getCb01vlr40() {
		if(isLazy()) loadLazy();
		return cb01vlr40;
	}
	public void setCb01vlr40(Decimal cb01vlr40) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr40, cb01vlr40))
			informeAlteracao(59);
		}
		this.cb01vlr40 = cb01vlr40; 
	}
	public Decimal getCb01vlr41() {
		if(isLazy()) loadLazy();
		return cb01vlr41;
	}
	public void setCb01vlr41(Decimal cb01vlr41) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr41, cb01vlr41))
			informeAlteracao(60);
		}
		this.cb01vlr41 = cb01vlr41; 
	}
	public Decimal getCb01vlr42() {
		if(isLazy()) loadLazy();
		return cb01vlr42;
	}
	public void setCb01vlr42(Decimal cb01vlr42) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr42, cb01vlr42))
			informeAlteracao(61);
		}
		this.cb01vlr42 = cb01vlr42; 
	}
	public Decimal getCb01vlr43() {
		if(isLazy()) loadLazy();
		return cb01vlr43;
	}
	public void setCb01vlr43(Decimal cb01vlr43) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr43, cb01vlr43))
			informeAlteracao(62);
		}
		this.cb01vlr43 = cb01vlr43; 
	}
	public Decimal getCb01vlr44() {
		if(isLazy()) loadLazy();
		return cb01vlr44;
	}
	public void setCb01vlr44(Decimal cb01vlr44) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr44, cb01vlr44))
			informeAlteracao(63);
		}
		this.cb01vlr44 = cb01vlr44; 
	}
	public Decimal getCb01vlr45() {
		if(isLazy()) loadLazy();
		return cb01vlr45;
	}
	public void setCb01vlr45(Decimal cb01vlr45) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr45, cb01vlr45))
			informeAlteracao(64);
		}
		this.cb01vlr45 = cb01vlr45; 
	}
	public Decimal getCb01vlr46() {
		if(isLazy()) loadLazy();
		return cb01vlr46;
	}
	public void setCb01vlr46(Decimal cb01vlr46) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr46, cb01vlr46))
			informeAlteracao(65);
		}
		this.cb01vlr46 = cb01vlr46; 
	}
	public Decimal getCb01vlr47() {
		if(isLazy()) loadLazy();
		return cb01vlr47;
	}
	public void setCb01vlr47(Decimal cb01vlr47) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr47, cb01vlr47))
			informeAlteracao(66);
		}
		this.cb01vlr47 = cb01vlr47; 
	}
	public Decimal getCb01vlr48() {
		if(isLazy()) loadLazy();
		return cb01vlr48;
	}
	public void setCb01vlr48(Decimal cb01vlr48) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr48, cb01vlr48))
			informeAlteracao(67);
		}
		this.cb01vlr48 = cb01vlr48; 
	}
	public Decimal getCb01vlr49() {
		if(isLazy()) loadLazy();
		return cb01vlr49;
	}
	public void setCb01vlr49(Decimal cb01vlr49) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr49, cb01vlr49))
			informeAlteracao(68);
		}
		this.cb01vlr49 = cb01vlr49; 
	}
	public Decimal getCb01vlr50() {
		if(isLazy()) loadLazy();
		return cb01vlr50;
	}
	/**
	 * Midpoint check of the decimal numbering: cb01vlr50 is at index 68 and reports 69, which
	 * matches N+18 and N+19.
	 */
	public void setCb01vlr50(Decimal cb01vlr50) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr50, cb01vlr50))
			informeAlteracao(69);
		}
		this.cb01vlr50 = cb01vlr50; 
	}
	public Decimal getCb01vlr51() {
		if(isLazy()) loadLazy();
		return cb01vlr51;
	}
	public void setCb01vlr51(Decimal cb01vlr51) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr51, cb01vlr51))
			informeAlteracao(70);
		}
		this.cb01vlr51 = cb01vlr51; 
	}
	public Decimal getCb01vlr52() {
		if(isLazy()) loadLazy();
		return cb01vlr52;
	}
	public void setCb01vlr52(Decimal cb01vlr52) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr52, cb01vlr52))
			informeAlteracao(71);
		}
		this.cb01vlr52 = cb01vlr52; 
	}
	public Decimal getCb01vlr53() {
		if(isLazy()) loadLazy();
		return cb01vlr53;
	}
	public void setCb01vlr53(Decimal cb01vlr53) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr53, cb01vlr53))
			informeAlteracao(72);
		}
		this.cb01vlr53 = cb01vlr53; 
	}
	public Decimal getCb01vlr54() {
		if(isLazy()) loadLazy();
		return cb01vlr54;
	}
	public void setCb01vlr54(Decimal cb01vlr54) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr54, cb01vlr54))
			informeAlteracao(73);
		}
		this.cb01vlr54 = cb01vlr54; 
	}
	public Decimal getCb01vlr55() {
		if(isLazy()) loadLazy();
		return cb01vlr55;
	}
	public void setCb01vlr55(Decimal cb01vlr55) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr55, cb01vlr55))
			informeAlteracao(74);
		}
		this.cb01vlr55 = cb01vlr55; 
	}
	public Decimal getCb01vlr56() {
		if(isLazy()) loadLazy();
		return cb01vlr56;
	}
	public void setCb01vlr56(Decimal cb01vlr56) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr56, cb01vlr56))
			informeAlteracao(75);
		}
		this.cb01vlr56 = cb01vlr56; 
	}
	public Decimal getCb01vlr57() {
		if(isLazy()) loadLazy();
		return cb01vlr57;
	}
	public void setCb01vlr57(Decimal cb01vlr57) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr57, cb01vlr57))
			informeAlteracao(76);
		}
		this.cb01vlr57 = cb01vlr57; 
	}
	public Decimal getCb01vlr58() {
		if(isLazy()) loadLazy();
		return cb01vlr58;
	}
	public void setCb01vlr58(Decimal cb01vlr58) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr58, cb01vlr58))
			informeAlteracao(77);
		}
		this.cb01vlr58 = cb01vlr58; 
	}
	public Decimal getCb01vlr59() {
		if(isLazy()) loadLazy();
		return cb01vlr59;
	}
	public void setCb01vlr59(Decimal cb01vlr59) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr59, cb01vlr59))
			informeAlteracao(78);
		}
		this.cb01vlr59 = cb01vlr59; 
	}
	public Decimal getCb01vlr60() {
		if(isLazy()) loadLazy();
		return cb01vlr60;
	}
	public void setCb01vlr60(Decimal cb01vlr60) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr60, cb01vlr60))
			informeAlteracao(79);
		}
		this.cb01vlr60 = cb01vlr60; 
	}
	public Decimal getCb01vlr61() {
		if(isLazy()) loadLazy();
		return cb01vlr61;
	}
	public void setCb01vlr61(Decimal cb01vlr61) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr61, cb01vlr61))
			informeAlteracao(80);
		}
		this.cb01vlr61 = cb01vlr61; 
	}
	public Decimal getCb01vlr62() {
		if(isLazy()) loadLazy();
		return cb01vlr62;
	}
	public void setCb01vlr62(Decimal cb01vlr62) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr62, cb01vlr62))
			informeAlteracao(81);
		}
		this.cb01vlr62 = cb01vlr62; 
	}
	public Decimal getCb01vlr63() {
		if(isLazy()) loadLazy();
		return cb01vlr63;
	}
	public void setCb01vlr63(Decimal cb01vlr63) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr63, cb01vlr63))
			informeAlteracao(82);
		}
		this.cb01vlr63 = cb01vlr63; 
	}
	public Decimal getCb01vlr64() {
		if(isLazy()) loadLazy();
		return cb01vlr64;
	}
	public void setCb01vlr64(Decimal cb01vlr64) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr64, cb01vlr64))
			informeAlteracao(83);
		}
		this.cb01vlr64 = cb01vlr64; 
	}
	public Decimal getCb01vlr65() {
		if(isLazy()) loadLazy();
		return cb01vlr65;
	}
	public void setCb01vlr65(Decimal cb01vlr65) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr65, cb01vlr65))
			informeAlteracao(84);
		}
		this.cb01vlr65 = cb01vlr65; 
	}
	public Decimal getCb01vlr66() {
		if(isLazy()) loadLazy();
		return cb01vlr66;
	}
	public void setCb01vlr66(Decimal cb01vlr66) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr66, cb01vlr66))
			informeAlteracao(85);
		}
		this.cb01vlr66 = cb01vlr66; 
	}
	public Decimal getCb01vlr67() {
		if(isLazy()) loadLazy();
		return cb01vlr67;
	}
	public void setCb01vlr67(Decimal cb01vlr67) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr67, cb01vlr67))
			informeAlteracao(86);
		}
		this.cb01vlr67 = cb01vlr67; 
	}
	public Decimal getCb01vlr68() {
		if(isLazy()) loadLazy();
		return cb01vlr68;
	}
	public void setCb01vlr68(Decimal cb01vlr68) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr68, cb01vlr68))
			informeAlteracao(87);
		}
		this.cb01vlr68 = cb01vlr68; 
	}
	public Decimal getCb01vlr69() {
		if(isLazy()) loadLazy();
		return cb01vlr69;
	}
	public void setCb01vlr69(Decimal cb01vlr69) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr69, cb01vlr69))
			informeAlteracao(88);
		}
		this.cb01vlr69 = cb01vlr69; 
	}
	public Decimal getCb01vlr70() {
		if(isLazy()) loadLazy();
		return cb01vlr70;
	}
	public void setCb01vlr70(Decimal cb01vlr70) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr70, cb01vlr70))
			informeAlteracao(89);
		}
		this.cb01vlr70 = cb01vlr70; 
	}
	public Decimal getCb01vlr71() {
		if(isLazy()) loadLazy();
		return cb01vlr71;
	}
	public void setCb01vlr71(Decimal cb01vlr71) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr71, cb01vlr71))
			informeAlteracao(90);
		}
		this.cb01vlr71 = cb01vlr71; 
	}
	public Decimal getCb01vlr72() {
		if(isLazy()) loadLazy();
		return cb01vlr72;
	}
	public void setCb01vlr72(Decimal cb01vlr72) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr72, cb01vlr72))
			informeAlteracao(91);
		}
		this.cb01vlr72 = cb01vlr72; 
	}
	public Decimal getCb01vlr73() {
		if(isLazy()) loadLazy();
		return cb01vlr73;
	}
	public void setCb01vlr73(Decimal cb01vlr73) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr73, cb01vlr73))
			informeAlteracao(92);
		}
		this.cb01vlr73 = cb01vlr73; 
	}
	public Decimal getCb01vlr74() {
		if(isLazy()) loadLazy();
		return cb01vlr74;
	}
	public void setCb01vlr74(Decimal cb01vlr74) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr74, cb01vlr74))
			informeAlteracao(93);
		}
		this.cb01vlr74 = cb01vlr74; 
	}
	public Decimal getCb01vlr75() {
		if(isLazy()) loadLazy();
		return cb01vlr75;
	}
	public void setCb01vlr75(Decimal cb01vlr75) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr75, cb01vlr75))
			informeAlteracao(94);
		}
		this.cb01vlr75 = cb01vlr75; 
	}
	public Decimal getCb01vlr76() {
		if(isLazy()) loadLazy();
		return cb01vlr76;
	}
	public void setCb01vlr76(Decimal cb01vlr76) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr76, cb01vlr76))
			informeAlteracao(95);
		}
		this.cb01vlr76 = cb01vlr76; 
	}
	public Decimal getCb01vlr77() {
		if(isLazy()) loadLazy();
		return cb01vlr77;
	}
	public void setCb01vlr77(Decimal cb01vlr77) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr77, cb01vlr77))
			informeAlteracao(96);
		}
		this.cb01vlr77 = cb01vlr77; 
	}
	public Decimal getCb01vlr78() {
		if(isLazy()) loadLazy();
		return cb01vlr78;
	}
	public void setCb01vlr78(Decimal cb01vlr78) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr78, cb01vlr78))
			informeAlteracao(97);
		}
		this.cb01vlr78 = cb01vlr78; 
	}
	public Decimal getCb01vlr79() {
		if(isLazy()) loadLazy();
		return cb01vlr79;
	}
	public void setCb01vlr79(Decimal cb01vlr79) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr79, cb01vlr79))
			informeAlteracao(98);
		}
		this.cb01vlr79 = cb01vlr79; 
	}
	public Decimal getCb01vlr80() {
		if(isLazy()) loadLazy();
		return cb01vlr80;
	}
	public void setCb01vlr80(Decimal cb01vlr80) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr80, cb01vlr80))
			informeAlteracao(99);
		}
		this.cb01vlr80 = cb01vlr80; 
	}
	public Decimal getCb01vlr81() {
		if(isLazy()) loadLazy();
		return cb01vlr81;
	}
	public void setCb01vlr81(Decimal cb01vlr81) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr81, cb01vlr81))
			informeAlteracao(100);
		}
		this.cb01vlr81 = cb01vlr81; 
	}
	public Decimal getCb01vlr82() {
		if(isLazy()) loadLazy();
		return cb01vlr82;
	}
	public void setCb01vlr82(Decimal cb01vlr82) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr82, cb01vlr82))
			informeAlteracao(101);
		}
		this.cb01vlr82 = cb01vlr82; 
	}
	public Decimal getCb01vlr83() {
		if(isLazy()) loadLazy();
		return cb01vlr83;
	}
	public void setCb01vlr83(Decimal cb01vlr83) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr83, cb01vlr83))
			informeAlteracao(102);
		}
		this.cb01vlr83 = cb01vlr83; 
	}
	public Decimal getCb01vlr84() {
		if(isLazy()) loadLazy();
		return cb01vlr84;
	}
	public void setCb01vlr84(Decimal cb01vlr84) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr84, cb01vlr84))
			informeAlteracao(103);
		}
		this.cb01vlr84 = cb01vlr84; 
	}
	public Decimal getCb01vlr85() {
		if(isLazy()) loadLazy();
		return cb01vlr85;
	}
	public void setCb01vlr85(Decimal cb01vlr85) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr85, cb01vlr85))
			informeAlteracao(104);
		}
		this.cb01vlr85 = cb01vlr85; 
	}
	public Decimal getCb01vlr86() {
		if(isLazy()) loadLazy();
		return cb01vlr86;
	}
	public void setCb01vlr86(Decimal cb01vlr86) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr86, cb01vlr86))
			informeAlteracao(105);
		}
		this.cb01vlr86 = cb01vlr86; 
	}
	public Decimal getCb01vlr87() {
		if(isLazy()) loadLazy();
		return cb01vlr87;
	}
	public void setCb01vlr87(Decimal cb01vlr87) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr87, cb01vlr87))
			informeAlteracao(106);
		}
		this.cb01vlr87 = cb01vlr87; 
	}
	public Decimal getCb01vlr88() {
		if(isLazy()) loadLazy();
		return cb01vlr88;
	}
	public void setCb01vlr88(Decimal cb01vlr88) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr88, cb01vlr88))
			informeAlteracao(107);
		}
		this.cb01vlr88 = cb01vlr88; 
	}
	public Decimal getCb01vlr89() {
		if(isLazy()) loadLazy();
		return cb01vlr89;
	}
	public void setCb01vlr89(Decimal cb01vlr89) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr89, cb01vlr89))
			informeAlteracao(108);
		}
		this.cb01vlr89 = cb01vlr89; 
	}
	public Decimal getCb01vlr90() {
		if(isLazy()) loadLazy();
		return cb01vlr90;
	}
	public void setCb01vlr90(Decimal cb01vlr90) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr90, cb01vlr90))
			informeAlteracao(109);
		}
		this.cb01vlr90 = cb01vlr90; 
	}
	public Decimal getCb01vlr91() {
		if(isLazy()) loadLazy();
		return cb01vlr91;
	}
	public void setCb01vlr91(Decimal cb01vlr91) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr91, cb01vlr91))
			informeAlteracao(110);
		}
		this.cb01vlr91 = cb01vlr91; 
	}
	public Decimal getCb01vlr92() {
		if(isLazy()) loadLazy();
		return cb01vlr92;
	}
	public void setCb01vlr92(Decimal cb01vlr92) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr92, cb01vlr92))
			informeAlteracao(111);
		}
		this.cb01vlr92 = cb01vlr92; 
	}
	public Decimal getCb01vlr93() {
		if(isLazy()) loadLazy();
		return cb01vlr93;
	}
	public void setCb01vlr93(Decimal cb01vlr93) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr93, cb01vlr93))
			informeAlteracao(112);
		}
		this.cb01vlr93 = cb01vlr93; 
	}
	public Decimal getCb01vlr94() {
		if(isLazy()) loadLazy();
		return cb01vlr94;
	}
	public void setCb01vlr94(Decimal cb01vlr94) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr94, cb01vlr94))
			informeAlteracao(113);
		}
		this.cb01vlr94 = cb01vlr94; 
	}
	public Decimal getCb01vlr95() {
		if(isLazy()) loadLazy();
		return cb01vlr95;
	}
	public void setCb01vlr95(Decimal cb01vlr95) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr95, cb01vlr95))
			informeAlteracao(114);
		}
		this.cb01vlr95 = cb01vlr95; 
	}
	public Decimal getCb01vlr96() {
		if(isLazy()) loadLazy();
		return cb01vlr96;
	}
	public void setCb01vlr96(Decimal cb01vlr96) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr96, cb01vlr96))
			informeAlteracao(115);
		}
		this.cb01vlr96 = cb01vlr96; 
	}
	public Decimal getCb01vlr97() {
		if(isLazy()) loadLazy();
		return cb01vlr97;
	}
	public void setCb01vlr97(Decimal cb01vlr97) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr97, cb01vlr97))
			informeAlteracao(116);
		}
		this.cb01vlr97 = cb01vlr97; 
	}
	public Decimal getCb01vlr98() {
		if(isLazy()) loadLazy();
		return cb01vlr98;
	}
	public void setCb01vlr98(Decimal cb01vlr98) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr98, cb01vlr98))
			informeAlteracao(117);
		}
		this.cb01vlr98 = cb01vlr98; 
	}
	public Decimal getCb01vlr99() {
		if(isLazy()) loadLazy();
		return cb01vlr99;
	}
	public void setCb01vlr99(Decimal cb01vlr99) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr99, cb01vlr99))
			informeAlteracao(118);
		}
		this.cb01vlr99 = cb01vlr99; 
	}
	/**
	 * Like every getter here, this one returns the held reference after an optional lazy load, and
	 * returns null when the column was null.
	 */
	public Decimal getCb01vlr100() {
		if(isLazy()) loadLazy();
		return cb01vlr100;
	}
	/**
	 * cb01vlr100 is at index 118 and reports 119.
	 */
	public void setCb01vlr100(Decimal cb01vlr100) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr100, cb01vlr100))
			informeAlteracao(119);
		}
		this.cb01vlr100 = cb01vlr100; 
	}
	public Decimal getCb01vlr101() {
		if(isLazy()) loadLazy();
		return cb01vlr101;
	}
	public void setCb01vlr101(Decimal cb01vlr101) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr101, cb01vlr101))
			informeAlteracao(120);
		}
		this.cb01vlr101 = cb01vlr101; 
	}
	public Decimal getCb01vlr102() {
		if(isLazy()) loadLazy();
		return cb01vlr102;
	}
	public void setCb01vlr102(Decimal cb01vlr102) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr102, cb01vlr102))
			informeAlteracao(121);
		}
		this.cb01vlr102 = cb01vlr102; 
	}
	public Decimal getCb01vlr103() {
		if(isLazy()) loadLazy();
		return cb01vlr103;
	}
	public void setCb01vlr103(Decimal cb01vlr103) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr103, cb01vlr103))
			informeAlteracao(122);
		}
		this.cb01vlr103 = cb01vlr103; 
	}
	public Decimal getCb01vlr104() {
		if(isLazy()) loadLazy();
		return cb01vlr104;
	}
	public void setCb01vlr104(Decimal cb01vlr104) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr104, cb01vlr104))
			informeAlteracao(123);
		}
		this.cb01vlr104 = cb01vlr104; 
	}
	public Decimal getCb01vlr105() {
		if(isLazy()) loadLazy();
		return cb01vlr105;
	}
	public void setCb01vlr105(Decimal cb01vlr105) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr105, cb01vlr105))
			informeAlteracao(124);
		}
		this.cb01vlr105 = cb01vlr105; 
	}
	public Decimal getCb01vlr106() {
		if(isLazy()) loadLazy();
		return cb01vlr106;
	}
	public void setCb01vlr106(Decimal cb01vlr106) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr106, cb01vlr106))
			informeAlteracao(125);
		}
		this.cb01vlr106 = cb01vlr106; 
	}
	public Decimal getCb01vlr107() {
		if(isLazy()) loadLazy();
		return cb01vlr107;
	}
	public void setCb01vlr107(Decimal cb01vlr107) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr107, cb01vlr107))
			informeAlteracao(126);
		}
		this.cb01vlr107 = cb01vlr107; 
	}
	public Decimal getCb01vlr108() {
		if(isLazy()) loadLazy();
		return cb01vlr108;
	}
	public void setCb01vlr108(Decimal cb01vlr108) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr108, cb01vlr108))
			informeAlteracao(127);
		}
		this.cb01vlr108 = cb01vlr108; 
	}
	public Decimal getCb01vlr109() {
		if(isLazy()) loadLazy();
		return cb01vlr109;
	}
	public void setCb01vlr109(Decimal cb01vlr109) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr109, cb01vlr109))
			informeAlteracao(128);
		}
		this.cb01vlr109 = cb01vlr109; 
	}
	public Decimal getCb01vlr110() {
		if(isLazy()) loadLazy();
		return cb01vlr110;
	}
	public void setCb01vlr110(Decimal cb01vlr110) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr110, cb01vlr110))
			informeAlteracao(129);
		}
		this.cb01vlr110 = cb01vlr110; 
	}
	public Decimal getCb01vlr111() {
		if(isLazy()) loadLazy();
		return cb01vlr111;
	}
	public void setCb01vlr111(Decimal cb01vlr111) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr111, cb01vlr111))
			informeAlteracao(130);
		}
		this.cb01vlr111 = cb01vlr111; 
	}
	public Decimal getCb01vlr112() {
		if(isLazy()) loadLazy();
		return cb01vlr112;
	}
	public void setCb01vlr112(Decimal cb01vlr112) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr112, cb01vlr112))
			informeAlteracao(131);
		}
		this.cb01vlr112 = cb01vlr112; 
	}
	public Decimal getCb01vlr113() {
		if(isLazy()) loadLazy();
		return cb01vlr113;
	}
	public void setCb01vlr113(Decimal cb01vlr113) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr113, cb01vlr113))
			informeAlteracao(132);
		}
		this.cb01vlr113 = cb01vlr113; 
	}
	public Decimal getCb01vlr114() {
		if(isLazy()) loadLazy();
		return cb01vlr114;
	}
	public void setCb01vlr114(Decimal cb01vlr114) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr114, cb01vlr114))
			informeAlteracao(133);
		}
		this.cb01vlr114 = cb01vlr114; 
	}
	public Decimal getCb01vlr115() {
		if(isLazy()) loadLazy();
		return cb01vlr115;
	}
	public void setCb01vlr115(Decimal cb01vlr115) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr115, cb01vlr115))
			informeAlteracao(134);
		}
		this.cb01vlr115 = cb01vlr115; 
	}
	public Decimal getCb01vlr116() {
		if(isLazy()) loadLazy();
		return cb01vlr116;
	}
	public void setCb01vlr116(Decimal cb01vlr116) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr116, cb01vlr116))
			informeAlteracao(135);
		}
		this.cb01vlr116 = cb01vlr116; 
	}
	public Decimal getCb01vlr117() {
		if(isLazy()) loadLazy();
		return cb01vlr117;
	}
	public void setCb01vlr117(Decimal cb01vlr117) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr117, cb01vlr117))
			informeAlteracao(136);
		}
		this.cb01vlr117 = cb01vlr117; 
	}
	public Decimal getCb01vlr118() {
		if(isLazy()) loadLazy();
		return cb01vlr118;
	}
	public void setCb01vlr118(Decimal cb01vlr118) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr118, cb01vlr118))
			informeAlteracao(137);
		}
		this.cb01vlr118 = cb01vlr118; 
	}
	public Decimal getCb01vlr119() {
		if(isLazy()) loadLazy();
		return cb01vlr119;
	}
	public void setCb01vlr119(Decimal cb01vlr119) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr119, cb01vlr119))
			informeAlteracao(138);
		}
		this.cb01vlr119 = cb01vlr119; 
	}
	public Decimal getCb01vlr120() {
		if(isLazy()) loadLazy();
		return cb01vlr120;
	}
	public void setCb01vlr120(Decimal cb01vlr120) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr120, cb01vlr120))
			informeAlteracao(139);
		}
		this.cb01vlr120 = cb01vlr120; 
	}
	public Decimal getCb01vlr121() {
		if(isLazy()) loadLazy();
		return cb01vlr121;
	}
	public void setCb01vlr121(Decimal cb01vlr121) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr121, cb01vlr121))
			informeAlteracao(140);
		}
		this.cb01vlr121 = cb01vlr121; 
	}
	public Decimal getCb01vlr122() {
		if(isLazy()) loadLazy();
		return cb01vlr122;
	}
	public void setCb01vlr122(Decimal cb01vlr122) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr122, cb01vlr122))
			informeAlteracao(141);
		}
		this.cb01vlr122 = cb01vlr122; 
	}
	public Decimal getCb01vlr123() {
		if(isLazy()) loadLazy();
		return cb01vlr123;
	}
	public void setCb01vlr123(Decimal cb01vlr123) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr123, cb01vlr123))
			informeAlteracao(142);
		}
		this.cb01vlr123 = cb01vlr123; 
	}
	public Decimal getCb01vlr124() {
		if(isLazy()) loadLazy();
		return cb01vlr124;
	}
	public void setCb01vlr124(Decimal cb01vlr124) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr124, cb01vlr124))
			informeAlteracao(143);
		}
		this.cb01vlr124 = cb01vlr124; 
	}
	public Decimal getCb01vlr125() {
		if(isLazy()) loadLazy();
		return cb01vlr125;
	}
	public void setCb01vlr125(Decimal cb01vlr125) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr125, cb01vlr125))
			informeAlteracao(144);
		}
		this.cb01vlr125 = cb01vlr125; 
	}
	public Decimal getCb01vlr126() {
		if(isLazy()) loadLazy();
		return cb01vlr126;
	}
	public void setCb01vlr126(Decimal cb01vlr126) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr126, cb01vlr126))
			informeAlteracao(145);
		}
		this.cb01vlr126 = cb01vlr126; 
	}
	public Decimal getCb01vlr127() {
		if(isLazy()) loadLazy();
		return cb01vlr127;
	}
	public void setCb01vlr127(Decimal cb01vlr127) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr127, cb01vlr127))
			informeAlteracao(146);
		}
		this.cb01vlr127 = cb01vlr127; 
	}
	public Decimal getCb01vlr128() {
		if(isLazy()) loadLazy();
		return cb01vlr128;
	}
	public void setCb01vlr128(Decimal cb01vlr128) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr128, cb01vlr128))
			informeAlteracao(147);
		}
		this.cb01vlr128 = cb01vlr128; 
	}
	public Decimal getCb01vlr129() {
		if(isLazy()) loadLazy();
		return cb01vlr129;
	}
	/**
	 * Last decimal setter: cb01vlr129 is at index 147 and reports 148.
	 */
	public void setCb01vlr129(Decimal cb01vlr129) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01vlr129, cb01vlr129))
			informeAlteracao(148);
		}
		this.cb01vlr129 = cb01vlr129; 
	}
	public String getCb01obs() {
		if(isLazy()) loadLazy();
		return cb01obs;
	}
	/**
	 * Column cb01obs is at index 148 and reports 149.
	 */
	public void setCb01obs(String cb01obs) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01obs, cb01obs))
			informeAlteracao(149);
		}
		this.cb01obs = cb01obs;
	}
	public String getCb01du() {
		if(isLazy()) loadLazy();
		return cb01du;
	}
	/**
	 * Column cb01du is at index 149 and reports 150.
	 */
	public void setCb01du(String cb01du) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01du, cb01du))
			informeAlteracao(150);
		}
		this.cb01du = cb01du; 
	}
	public Integer getCb01nv() {
		if(isLazy()) loadLazy();
		return cb01nv;
	}
	/**
	 * Column cb01nv is at index 150 and reports 151, the highest number any setter passes to
	 * informeAlteracao.
	 */
	public void setCb01nv(Integer cb01nv) {
		if(isLazy()) loadLazy();
		if (getValorId()!=null){
			if (!isEquals(this.cb01nv, cb01nv))
			informeAlteracao(151);
		}
		this.cb01nv = cb01nv;
	}
	/**
	 * Fills every field from one result row whose first column for this entity sits at offset, so
	 * the same method works when these columns follow another entity's columns in a joined row.
	 * Reading is positional: column offset+i must hold propriedades[i]. With offset 10, cb01id
	 * comes from column 10, cb01vlr0 from 28 and cb01nv from 160. The fields are assigned
	 * directly, so no setter runs and nothing is reported through informeAlteracao.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rc, int offset) throws Exception {
		this.cb01id                     				= rc.getLong (offset+0);
		this.cb01versao                 				= rc.getInteger (offset+1);
		// Each association column becomes a related entity built with lazy true, holding only the
		// id read from the row.
		this.aa65                 							= new Aa65 (rc.getLong (offset+2), true);
		this.ab80               						= new Ab80 (rc.getLong (offset+3), true);
		this.ab50                       						= new Ab50 (rc.getLong (offset+4), true);
		this.cb01umc                    				= rc.getString(offset+5);
		this.cb01data                   				= rc.getDate(offset+6);
		this.cb01vcto                   				= rc.getDate(offset+7);
		this.cb01contato                				= rc.getString(offset+8);
		this.ab31                				= new Ab31 (rc.getLong (offset+9), true);
		this.cb01descr                  				= rc.getString(offset+10);
		this.cb01espec                 					= rc.getString(offset+11);
		this.cb01complem                				= rc.getString(offset+12);
		this.cb01cadias                 				= rc.getInteger(offset+13);
		this.cb01cadata                 				= rc.getDate(offset+14);
		this.cb01cavcto                 				= rc.getDate(offset+15);
		// The column is read twice: once to test for null and once to build the entity. A null
		// foreign key therefore leaves aa70 null.
		aa70                       						= rc.getLong (offset+16) == null
				                                	? null : new Aa70 (rc.getLong (offset+16), true);
		this.cb01cacotacao        							= rc.getDate(offset+17);
		// Start of the 130 decimal columns, read from offset+18 through offset+147 in the same
		// order as the fields are declared.
		this.cb01vlr0                  						= rc.getDecimal(offset+18);
		this.cb01vlr1                  					    = rc.getDecimal(offset+19);
		this.cb01vlr2                   				    = rc.getDecimal(offset+20);
		this.cb01vlr3                    				    = rc.getDecimal(offset+21);
		this.cb01vlr4                    				    = rc.getDecimal(offset+22);
		this.cb01vlr5                   				    = rc.getDecimal(offset+23);
		this.cb01vlr6                    				    = rc.getDecimal(offset+24);
		this.cb01vlr7                    				    = rc.getDecimal(offset+25);
		this.cb01vlr8                   				    = rc.getDecimal(offset+26);
		this.cb01vlr9                  					    = rc.getDecimal(offset+27);
		this.cb01vlr10                 					    = rc.getDecimal(offset+28);
		this.cb01vlr11                 						= rc.getDecimal(offset+29);
		this.cb01vlr12                 						= rc.getDecimal(offset+30);
		this.cb01vlr13       		    						= rc.getDecimal(offset+31);
		this.cb01vlr14                 						= rc.getDecimal(offset+32);
		this.cb01vlr15             				        	= rc.getDecimal(offset+33);
		this.cb01vlr16                 						= rc.getDecimal(offset+34);
		this.cb01vlr17       				        			= rc.getDecimal(offset+35);
		this.cb01vlr18           				        		= rc.getDecimal(offset+36);
		this.cb01vlr19		      				        		= rc.getDecimal(offset+37);
		this.cb01vlr20	                   					= rc.getDecimal(offset+38);
		this.cb01vlr21	                  					= rc.getDecimal(offset+39);
		this.cb01vlr22	                  					= rc.getDecimal(offset+40);
		this.cb01vlr23	                  					= rc.getDecimal(offset+41);
		this.cb01vlr24	                   					= rc.getDecimal(offset+42);
		this.cb01vlr25	                   					= rc.getDecimal(offset+43);
		this.cb01vlr26	                					= rc.getDecimal(offset+44);
		this.cb01vlr27	               						= rc.getDecimal(offset+45);
		this.cb01vlr28	               						= rc.getDecimal(offset+46);
		this.cb01vlr29		 				        		= rc.getDecimal(offset+47);
		this.cb01vlr30	       				        		= rc.getDecimal(offset+48);
		this.cb01vlr31	    				        			= rc.getDecimal(offset+49);
		this.cb01vlr32	     				        			= rc.getDecimal(offset+50);
		this.cb01vlr33	     				        			= rc.getDecimal(offset+51);
		this.cb01vlr34	     				        			= rc.getDecimal(offset+52);
		this.cb01vlr35	     				        			= rc.getDecimal(offset+53);
		this.cb01vlr36	     				       				= rc.getDecimal(offset+54);
		this.cb01vlr37	     				       				= rc.getDecimal(offset+55);
		this.cb01vlr38	     				       				= rc.getDecimal(offset+56);
		this.cb01vlr39	    								 	= rc.getDecimal(offset+57);
		this.cb01vlr40	    								 	= rc.getDecimal(offset+58);
		this.cb01vlr41	    							 		= rc.getDecimal(offset+59);
		this.cb01vlr42	    							 		= rc.getDecimal(offset+60);
		this.cb01vlr43	    							 		= rc.getDecimal(offset+61);
		this.cb01vlr44	   								 		= rc.getDecimal(offset+62);
		this.cb01vlr45	   								 		= rc.getDecimal(offset+63);
		this.cb01vlr46	   								 		= rc.getDecimal(offset+64);
		this.cb01vlr47	   								 		= rc.getDecimal(offset+65);
		this.cb01vlr48	   								 		= rc.getDecimal(offset+66);
		this.cb01vlr49	    						 			= rc.getDecimal(offset+67);
		this.cb01vlr50	    						 			= rc.getDecimal(offset+68);
		this.cb01vlr51	    							 		= rc.getDecimal(offset+69);
		this.cb01vlr52	    							 		= rc.getDecimal(offset+70);
		this.cb01vlr53	    							 		= rc.getDecimal(offset+71);
		this.cb01vlr54	   								 		= rc.getDecimal(offset+72);
		this.cb01vlr55	   								 		= rc.getDecimal(offset+73);
		this.cb01vlr56	   								 		= rc.getDecimal(offset+74);
		this.cb01vlr57	   								 		= rc.getDecimal(offset+75);
		this.cb01vlr58	   								 		= rc.getDecimal(offset+76);
		this.cb01vlr59	    						 			= rc.getDecimal(offset+77);
		this.cb01vlr60	    						 			= rc.getDecimal(offset+78);
		this.cb01vlr61	    							 		= rc.getDecimal(offset+79);
		this.cb01vlr62	    							 		= rc.getDecimal(offset+80);
		this.cb01vlr63	    							 		= rc.getDecimal(offset+81);
		this.cb01vlr64	   								 		= rc.getDecimal(offset+82);
		this.cb01vlr65	   								 		= rc.getDecimal(offset+83);
		this.cb01vlr66	   								 		= rc.getDecimal(offset+84);
		this.cb01vlr67	   								 		= rc.getDecimal(offset+85);
		this.cb01vlr68	   								 		= rc.getDecimal(offset+86);
		this.cb01vlr69	    							 		= rc.getDecimal(offset+87);
		this.cb01vlr70	    							 		= rc.getDecimal(offset+88);
		this.cb01vlr71	    							 		= rc.getDecimal(offset+89);
		this.cb01vlr72	    							 		= rc.getDecimal(offset+90);
		this.cb01vlr73	    							 		= rc.getDecimal(offset+91);
		this.cb01vlr74	   								 		= rc.getDecimal(offset+92);
		this.cb01vlr75	   								 		= rc.getDecimal(offset+93);
		this.cb01vlr76	   								 		= rc.getDecimal(offset+94);
		this.cb01vlr77	   								 		= rc.getDecimal(offset+95);
		this.cb01vlr78	   								 		= rc.getDecimal(offset+96);
		this.cb01vlr79	    							 		= rc.getDecimal(offset+97);
		this.cb01vlr80	    							 		= rc.getDecimal(offset+98);
		this.cb01vlr81	    							 		= rc.getDecimal(offset+99);
		this.cb01vlr82	    							 		= rc.getDecimal(offset+100);
		this.cb01vlr83	    							 		= rc.getDecimal(offset+101);
		this.cb01vlr84	   								 		= rc.getDecimal(offset+102);
		this.cb01vlr85	   								 		= rc.getDecimal(offset+103);
		this.cb01vlr86	   								 		= rc.getDecimal(offset+104);
		this.cb01vlr87	   								 		= rc.getDecimal(offset+105);
		this.cb01vlr88	   								 		= rc.getDecimal(offset+106);
		this.cb01vlr89	    							 		= rc.getDecimal(offset+107);
		this.cb01vlr90	    							 		= rc.getDecimal(offset+108);
		this.cb01vlr91	    							 		= rc.getDecimal(offset+109);
		this.cb01vlr92	    							 		= rc.getDecimal(offset+110);
		this.cb01vlr93	    							 		= rc.getDecimal(offset+111);
		this.cb01vlr94	   								 		= rc.getDecimal(offset+112);
		this.cb01vlr95	   								 		= rc.getDecimal(offset+113);
		this.cb01vlr96	   								 		= rc.getDecimal(offset+114);
		this.cb01vlr97	   								 		= rc.getDecimal(offset+115);
		this.cb01vlr98	   								 		= rc.getDecimal(offset+116);
		this.cb01vlr99	    							 		= rc.getDecimal(offset+117);
		this.cb01vlr100	    							 		= rc.getDecimal(offset+118);
		this.cb01vlr101	    							 		= rc.getDecimal(offset+119);
		this.cb01vlr102	    							 		= rc.getDecimal(offset+120);
		this.cb01vlr103	    							 		= rc.getDecimal(offset+121);
		this.cb01vlr104	   								 		= rc.getDecimal(offset+122);
		this.cb01vlr105	   								 		= rc.getDecimal(offset+123);
		this.cb01vlr106	   								 		= rc.getDecimal(offset+124);
		this.cb01vlr107	   								 		= rc.getDecimal(offset+125);
		this.cb01vlr108	   								 		= rc.getDecimal(offset+126);
		this.cb01vlr109	    							 		= rc.getDecimal(offset+127);
		this.cb01vlr110	    							 		= rc.getDecimal(offset+128);
		this.cb01vlr111	    							 		= rc.getDecimal(offset+129);
		this.cb01vlr112	    							 		= rc.getDecimal(offset+130);
		this.cb01vlr113	    							 		= rc.getDecimal(offset+131);
		this.cb01vlr114	   								 		= rc.getDecimal(offset+132);
		this.cb01vlr115	   								 		= rc.getDecimal(offset+133);
		this.cb01vlr116	   								 		= rc.getDecimal(offset+134);
		this.cb01vlr117	   								 		= rc.getDecimal(offset+135);
		this.cb01vlr118	   								 		= rc.getDecimal(offset+136);
		this.cb01vlr119	    							 		= rc.getDecimal(offset+137);
		this.cb01vlr120	    							 		= rc.getDecimal(offset+138);
		this.cb01vlr121	    							 		= rc.getDecimal(offset+139);
		this.cb01vlr122	    							 		= rc.getDecimal(offset+140);
		this.cb01vlr123	    							 		= rc.getDecimal(offset+141);
		this.cb01vlr124	   								 		= rc.getDecimal(offset+142);
		this.cb01vlr125	   								 		= rc.getDecimal(offset+143);
		this.cb01vlr126	   								 		= rc.getDecimal(offset+144);
		this.cb01vlr127	   								 		= rc.getDecimal(offset+145);
		this.cb01vlr128	   								 		= rc.getDecimal(offset+146);
		this.cb01vlr129	    							 		= rc.getDecimal(offset+147);
		this.cb01obs							 				= rc.getString(offset+148);
		this.cb01du												= rc.getString(offset+149);
		this.cb01nv												= rc.getInteger(offset+150);
		// Custom fields are looked up for the runtime class, and a null result means there are
		// none.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null){
			for (int c=0;c<customFields.length;c++){
				// Custom values follow the 151 fixed columns in the order getCustomFields returns
				// them. With two custom fields, the first is read from offset+151 and the second
				// from offset+152. They are read untyped and stored by name.
				setCustomFieldValue(customFields[c].getNome(), rc.getObject(offset+151+c, MultiSQLType.NO_TYPED),false);
			}
		}
	}
	
	/**
	 * Fetches the stored row for getValorId() with a new EntidadeMultitecDAO and copies its state
	 * into this object. Every accessor that checks isLazy() calls this. It must read the id
	 * through getValorId(), which never calls back here; a getter that loads would recurse.
	 */
	@SuppressWarnings("unchecked")
	private void loadLazy(){
		try{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// Asks the DAO for an instance of the same runtime class with the same id, and that
			// instance is later cast to Cb01 in ormDuplicarLazy.
			EntidadeMultitec orde = dao.getInstancia(this.getClass(), getValorId());
			// When no row matches, this exception is thrown inside the try, so the catch below
			// wraps it as well. Callers see the outer exception with the not-found message as its
			// cause.
			if (orde == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. "
			+"Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
			this.ormDuplicarLazy(orde);
			// The flag is cleared only after the copy succeeds. If the lookup or the copy throws,
			// the flag stays set and the next accessor tries the load again.
			isLazy = false;
		}catch(Exception e){
			// Any failure, checked or unchecked, is rethrown as a runtime exception, so accessors
			// need no throws clause.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	/**
	 * Copies every field of another Cb01 into this one by assigning references. Both objects then
	 * share the same Date, Decimal and related-entity instances, so a Date changed in place with
	 * setTime shows through both. The source's fields are read directly, not through getters, so
	 * reading them never starts a lazy load on the source.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec toDuplicate) {
		// Throws ClassCastException when given an entity of another class; loadLazy avoids this by
		// asking the DAO for this object's own class.
		Cb01 orderDuplicate = (Cb01)toDuplicate;
		// The id is copied too, which matters when the object passed in was loaded for a different
		// id.
		this.cb01id				 				= orderDuplicate.cb01id;		
		this.cb01versao 							= orderDuplicate.cb01versao;
		this.aa65 								= orderDuplicate.aa65;
		this.ab80 							= orderDuplicate.ab80;
		this.ab50 									= orderDuplicate.ab50;
		this.cb01umc 								= orderDuplicate.cb01umc;
		this.cb01data 								= orderDuplicate.cb01data;
		this.cb01vcto 								= orderDuplicate.cb01vcto;
		this.cb01contato 							= orderDuplicate.cb01contato;
		this.ab31 							= orderDuplicate.ab31;
		this.cb01descr 								= orderDuplicate.cb01descr; 
		this.cb01espec                              = orderDuplicate.cb01espec;
		this.cb01complem							= orderDuplicate.cb01complem;
		this.cb01cadias 							= orderDuplicate.cb01cadias;
		this.cb01cadata 							= orderDuplicate.cb01cadata;
		this.cb01cavcto 							= orderDuplicate.cb01cavcto; 
		this.aa70 								= orderDuplicate.aa70;
		this.cb01cacotacao 							= orderDuplicate.cb01cacotacao; 
		this.cb01vlr0 								= orderDuplicate.cb01vlr0; 
		this.cb01vlr1 								= orderDuplicate.cb01vlr1; 
		this.cb01vlr2 								= orderDuplicate.cb01vlr2; 
		this.cb01vlr3 								= orderDuplicate.cb01vlr3; 
		this.cb01vlr4 								= orderDuplicate.cb01vlr4; 
		this.cb01vlr5 								= orderDuplicate.cb01vlr5; 
		this.cb01vlr6 								= orderDuplicate.cb01vlr6; 
		this.cb01vlr7								= orderDuplicate.cb01vlr7; 
		this.cb01vlr8 								= orderDuplicate.cb01vlr8; 
		this.cb01vlr9 								= orderDuplicate.cb01vlr9; 
		this.cb01vlr10 								= orderDuplicate.cb01vlr10;
		this.cb01vlr11 								= orderDuplicate.cb01vlr11;
		this.cb01vlr12 								= orderDuplicate.cb01vlr12; 
		this.cb01vlr13 								= orderDuplicate.cb01vlr13; 
		this.cb01vlr14 								= orderDuplicate.cb01vlr14;
		this.cb01vlr15 								= orderDuplicate.cb01vlr15; 
		this.cb01vlr16 								= orderDuplicate.cb01vlr16;  
		this.cb01vlr17 								= orderDuplicate.cb01vlr17; 
		this.cb01vlr18 								= orderDuplicate.cb01vlr18; 
		this.cb01vlr19 								= orderDuplicate.cb01vlr19; 
		this.cb01vlr20 								= orderDuplicate.cb01vlr20; 
		this.cb01vlr21 								= orderDuplicate.cb01vlr21; 
		this.cb01vlr22 								= orderDuplicate.cb01vlr22; 
		this.cb01vlr23 								= orderDuplicate.cb01vlr23; 
		this.cb01vlr24 								= orderDuplicate.cb01vlr24;
		this.cb01vlr25 								= orderDuplicate.cb01vlr25;
		this.cb01vlr26                 				= orderDuplicate.cb01vlr26;
		this.cb01vlr27                 				= orderDuplicate.cb01vlr27;
		this.cb01vlr28 								= orderDuplicate.cb01vlr28;
		this.cb01vlr29		        				= orderDuplicate.cb01vlr29;
		this.cb01vlr30 								= orderDuplicate.cb01vlr30;
		this.cb01vlr31					 			= orderDuplicate.cb01vlr31;
		this.cb01vlr32						 		= orderDuplicate.cb01vlr32;
		this.cb01vlr33						 		= orderDuplicate.cb01vlr33;
		this.cb01vlr34						 		= orderDuplicate.cb01vlr34;
		this.cb01vlr35						 		= orderDuplicate.cb01vlr35;
		this.cb01vlr36						 		= orderDuplicate.cb01vlr36;
		this.cb01vlr37						 		= orderDuplicate.cb01vlr37;
		this.cb01vlr38						 		= orderDuplicate.cb01vlr38;
		this.cb01vlr39								= orderDuplicate.cb01vlr39;
		this.cb01vlr40								= orderDuplicate.cb01vlr40;
		this.cb01vlr41								= orderDuplicate.cb01vlr41;
		this.cb01vlr42								= orderDuplicate.cb01vlr42;
		this.cb01vlr43								= orderDuplicate.cb01vlr43;
		this.cb01vlr44								= orderDuplicate.cb01vlr44;
		this.cb01vlr45								= orderDuplicate.cb01vlr45;
		this.cb01vlr46								= orderDuplicate.cb01vlr46;
		this.cb01vlr47								= orderDuplicate.cb01vlr47;
		this.cb01vlr48								= orderDuplicate.cb01vlr48;
		this.cb01vlr49								= orderDuplicate.cb01vlr49;
		this.cb01vlr50								= orderDuplicate.cb01vlr50;
		this.cb01vlr51								= orderDuplicate.cb01vlr51;
		this.cb01vlr52								= orderDuplicate.cb01vlr52;
		this.cb01vlr53								= orderDuplicate.cb01vlr53;
		this.cb01vlr54								= orderDuplicate.cb01vlr54;
		this.cb01vlr55								= orderDuplicate.cb01vlr55;
		this.cb01vlr56								= orderDuplicate.cb01vlr56;
		this.cb01vlr57								= orderDuplicate.cb01vlr57;
		this.cb01vlr58								= orderDuplicate.cb01vlr58;
		this.cb01vlr59								= orderDuplicate.cb01vlr59;
		this.cb01vlr60								= orderDuplicate.cb01vlr60;
		this.cb01vlr61								= orderDuplicate.cb01vlr61;
		this.cb01vlr62								= orderDuplicate.cb01vlr62;
		this.cb01vlr63								= orderDuplicate.cb01vlr63;
		this.cb01vlr64								= orderDuplicate.cb01vlr64;
		this.cb01vlr65								= orderDuplicate.cb01vlr65;
		this.cb01vlr66								= orderDuplicate.cb01vlr66;
		this.cb01vlr67								= orderDuplicate.cb01vlr67;
		this.cb01vlr68								= orderDuplicate.cb01vlr68;
		this.cb01vlr69								= orderDuplicate.cb01vlr69;
		this.cb01vlr70								= orderDuplicate.cb01vlr70;
		this.cb01vlr71								= orderDuplicate.cb01vlr71;
		this.cb01vlr72								= orderDuplicate.cb01vlr72;
		this.cb01vlr73								= orderDuplicate.cb01vlr73;
		this.cb01vlr74								= orderDuplicate.cb01vlr74;
		this.cb01vlr75								= orderDuplicate.cb01vlr75;
		this.cb01vlr76								= orderDuplicate.cb01vlr76;
		this.cb01vlr77								= orderDuplicate.cb01vlr77;
		this.cb01vlr78								= orderDuplicate.cb01vlr78;
		this.cb01vlr79								= orderDuplicate.cb01vlr79;
		this.cb01vlr80								= orderDuplicate.cb01vlr80;
		this.cb01vlr81								= orderDuplicate.cb01vlr81;
		this.cb01vlr82								= orderDuplicate.cb01vlr82;
		this.cb01vlr83								= orderDuplicate.cb01vlr83;
		this.cb01vlr84								= orderDuplicate.cb01vlr84;
		this.cb01vlr85								= orderDuplicate.cb01vlr85;
		this.cb01vlr86								= orderDuplicate.cb01vlr86;
		this.cb01vlr87								= orderDuplicate.cb01vlr87;
		this.cb01vlr88								= orderDuplicate.cb01vlr88;
		this.cb01vlr89								= orderDuplicate.cb01vlr89;
		this.cb01vlr90								= orderDuplicate.cb01vlr90;
		this.cb01vlr91								= orderDuplicate.cb01vlr91;
		this.cb01vlr92								= orderDuplicate.cb01vlr92;
		this.cb01vlr93								= orderDuplicate.cb01vlr93;
		this.cb01vlr94								= orderDuplicate.cb01vlr94;
		this.cb01vlr95								= orderDuplicate.cb01vlr95;
		this.cb01vlr96								= orderDuplicate.cb01vlr96;
		this.cb01vlr97								= orderDuplicate.cb01vlr97;
		this.cb01vlr98								= orderDuplicate.cb01vlr98;
		this.cb01vlr99								= orderDuplicate.cb01vlr99;
		this.cb01vlr100								= orderDuplicate.cb01vlr100;
		this.cb01vlr101								= orderDuplicate.cb01vlr101;
		this.cb01vlr102								= orderDuplicate.cb01vlr102;
		this.cb01vlr103								= orderDuplicate.cb01vlr103;
		this.cb01vlr104								= orderDuplicate.cb01vlr104;
		this.cb01vlr105								= orderDuplicate.cb01vlr105;
		this.cb01vlr106								= orderDuplicate.cb01vlr106;
		this.cb01vlr107								= orderDuplicate.cb01vlr107;
		this.cb01vlr108								= orderDuplicate.cb01vlr108;
		this.cb01vlr109								= orderDuplicate.cb01vlr109;
		this.cb01vlr110								= orderDuplicate.cb01vlr110;
		this.cb01vlr111								= orderDuplicate.cb01vlr111;
		this.cb01vlr112								= orderDuplicate.cb01vlr112;
		this.cb01vlr113								= orderDuplicate.cb01vlr113;
		this.cb01vlr114								= orderDuplicate.cb01vlr114;
		this.cb01vlr115								= orderDuplicate.cb01vlr115;
		this.cb01vlr116								= orderDuplicate.cb01vlr116;
		this.cb01vlr117								= orderDuplicate.cb01vlr117;
		this.cb01vlr118								= orderDuplicate.cb01vlr118;
		this.cb01vlr119								= orderDuplicate.cb01vlr119;
		this.cb01vlr120								= orderDuplicate.cb01vlr120;
		this.cb01vlr121								= orderDuplicate.cb01vlr121;
		this.cb01vlr122								= orderDuplicate.cb01vlr122;
		this.cb01vlr123								= orderDuplicate.cb01vlr123;
		this.cb01vlr124								= orderDuplicate.cb01vlr124;
		this.cb01vlr125								= orderDuplicate.cb01vlr125;
		this.cb01vlr126								= orderDuplicate.cb01vlr126;
		this.cb01vlr127								= orderDuplicate.cb01vlr127;
		this.cb01vlr128								= orderDuplicate.cb01vlr128;
		this.cb01vlr129								= orderDuplicate.cb01vlr129;
		this.cb01obs        						= orderDuplicate.cb01obs;
		this.cb01du                                 = orderDuplicate.cb01du;
		this.cb01nv									= orderDuplicate.cb01nv;
		
		// Custom values are copied by name from the source, using the same field list that
		// ormQueryCreate reads.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null){
			for (int c=0;c<customFields.length;c++){
				setCustomFieldValue(customFields[c].getNome(), orderDuplicate.getCustomFieldValue(customFields[c].getNome()),false);
			}
		}
		}
	
	/**
	 * Builds the values to write in propriedades order: index i holds the value for column i.
	 * Values are taken through the getters, so a lazy object is loaded before anything is read.
	 * Associations become their ids, and java.util.Date values become java.sql.Date.
	 */
	@Override
	public Object[] ormGetValores() {
		// The length comes from ormGetPropriedades, which returns the grouped array when custom
		// fields exist. The custom slots written below therefore fit only if that grouped array
		// has at least 151 plus the number of custom fields entries.
		Object[] values = new Object[ormGetPropriedades().length];
		values[0]	 				 = getCb01id();
		values[1]	 				 = getCb01versao ();
		// A null association is written as null; otherwise only its id is written. If the related
		// entity exists but holds a null id, the column also receives null.
		values[2]	 				 = getAa65 () == null ? null : getAa65 ().getValorId ();
		values[3]	 				 = getAb80() == null ? null : getAb80().getValorId();
		values[4]	 				 = getAb50() == null ? null : getAb50().getValorId();
		values[5]	                 = getCb01umc();
		// Converts through getTime, so the java.sql.Date keeps the same millisecond instant as the
		// held java.util.Date.
		values[6]	                 = getCb01data() == null ? null : new java.sql.Date(getCb01data().getTime());
		values[7]	                 = getCb01vcto() == null ? null : new java.sql.Date(getCb01vcto().getTime());
		values[8]	                 = getCb01contato();
		values[9]	     			 = getAb31() == null ? null : getAb31().getValorId();
		values[10]	                 = getCb01descr();
		values[11]	                 = getCb01espec();
		values[12]	                 = getCb01complem();
		values[13]	                 = getCb01cadias();
		values[14]	                 = getCb01cadata() == null ? null : new java.sql.Date(getCb01cadata().getTime());
		values[15]	                 = getCb01cavcto() == null ? null : new java.sql.Date(getCb01cavcto().getTime());
		values[16]	                 = getAa70() == null ? null : getAa70().getValorId ();
		values[17]	                 = getCb01cacotacao() == null ? null : new java.sql.Date(getCb01cacotacao().getTime());
		// Decimal values are passed on unchanged, even though their column type in propriedades is
		// DOUBLE.
		values[18]	                 = getCb01vlr0();
		values[19]     				 = getCb01vlr1();
		values[20]     				 = getCb01vlr2();
		values[21]     				 = getCb01vlr3();
		values[22]     				 = getCb01vlr4();
		values[23]     				 = getCb01vlr5();
		values[24]     				 = getCb01vlr6();
		values[25]     				 = getCb01vlr7();
		values[26]     				 = getCb01vlr8();
		values[27]     				 = getCb01vlr9();
		values[28]     				 = getCb01vlr10();
		values[29]     				 = getCb01vlr11();
		values[30]     				 = getCb01vlr12();
		values[31]     				 = getCb01vlr13();
		values[32]	                 = getCb01vlr14();
		values[33]     				 = getCb01vlr15();
		values[34]     				 = getCb01vlr16();
		values[35]     				 = getCb01vlr17();
		values[36]     				 = getCb01vlr18();
		values[37]     				 = getCb01vlr19();
		values[38]     				 = getCb01vlr20();
		values[39]     				 = getCb01vlr21();
		values[40]     				 = getCb01vlr22();
		values[41]     				 = getCb01vlr23();
		values[42]     				 = getCb01vlr24();
		values[43]     				 = getCb01vlr25();
		values[44]     				 = getCb01vlr26();
		values[45]     				 = getCb01vlr27();
		values[46]     				 = getCb01vlr28();
		values[47]     				 = getCb01vlr29();
		values[48]      			 = getCb01vlr30();
		values[49]     				 = getCb01vlr31();
		values[50]     				 = getCb01vlr32();
		values[51]     				 = getCb01vlr33();
		values[52]     				 = getCb01vlr34();
		values[53]     				 = getCb01vlr35();
		values[54]     				 = getCb01vlr36();
		values[55]     				 = getCb01vlr37();
		values[56]     				 = getCb01vlr38();
		values[57]     				 = getCb01vlr39();
		values[58]     				 = getCb01vlr40();
		values[59]     				 = getCb01vlr41();
		values[60]     				 = getCb01vlr42();
		values[61]     				 = getCb01vlr43();
		values[62]     				 = getCb01vlr44();
		values[63]     				 = getCb01vlr45();
		values[64]     				 = getCb01vlr46();
		values[65]     				 = getCb01vlr47();
		values[66]     				 = getCb01vlr48();
		values[67]     				 = getCb01vlr49();
		values[68]     				 = getCb01vlr50();
		values[69]     				 = getCb01vlr51();
		values[70]     				 = getCb01vlr52();
		values[71]     				 = getCb01vlr53();
		values[72]      			 = getCb01vlr54();
		values[73]     				 = getCb01vlr55();
		values[74]     				 = getCb01vlr56();
		values[75]     				 = getCb01vlr57();
		values[76]     				 = getCb01vlr58();
		values[77]     				 = getCb01vlr59();
		values[78]     				 = getCb01vlr60();
		values[79]     				 = getCb01vlr61();
		values[80]     				 = getCb01vlr62();
		values[81]     				 = getCb01vlr63();
		values[82]     				 = getCb01vlr64();
		values[83]     				 = getCb01vlr65();
		values[84]     				 = getCb01vlr66();
		values[85]     				 = getCb01vlr67();
		values[86]     				 = getCb01vlr68();
		values[87]     				 = getCb01vlr69();
		values[88]      			 = getCb01vlr70();
		values[89]     				 = getCb01vlr71();
		values[90]     				 = getCb01vlr72();
		values[91]     				 = getCb01vlr73();
		values[92]     				 = getCb01vlr74();
		values[93]     				 = getCb01vlr75();
		values[94]     				 = getCb01vlr76();
		values[95]     				 = getCb01vlr77();
		values[96]     				 = getCb01vlr78();
		values[97]     				 = getCb01vlr79();
		values[98]     				 = getCb01vlr80();
		values[99]     				 = getCb01vlr81();
		values[100]     			 = getCb01vlr82();
		values[101]     			 = getCb01vlr83();
		values[102]     			 = getCb01vlr84();
		values[103]     			 = getCb01vlr85();
		values[104]     			 = getCb01vlr86();
		values[105]     			 = getCb01vlr87();
		values[106]     			 = getCb01vlr88();
		values[107]     			 = getCb01vlr89();
		values[108]      			 = getCb01vlr90();
		values[109]     			 = getCb01vlr91();
		values[110]     			 = getCb01vlr92();
		values[111]     			 = getCb01vlr93();
		values[112]     			 = getCb01vlr94();
		values[113]     			 = getCb01vlr95();
		values[114]     			 = getCb01vlr96();
		values[115]     			 = getCb01vlr97();
		values[116]     			 = getCb01vlr98();
		values[117]     			 = getCb01vlr99();
		values[118]     			 = getCb01vlr100();
		values[119]     			 = getCb01vlr101();
		values[120]     			 = getCb01vlr102();
		values[121]     			 = getCb01vlr103();
		values[122]     			 = getCb01vlr104();
		values[123]     			 = getCb01vlr105();
		values[124]      			 = getCb01vlr106();
		values[125]     			 = getCb01vlr107();
		values[126]     			 = getCb01vlr108();
		values[127]     			 = getCb01vlr109();
		values[128]     			 = getCb01vlr110();
		values[129]     			 = getCb01vlr111();
		values[130]     			 = getCb01vlr112();
		values[131]     			 = getCb01vlr113();
		values[132]     			 = getCb01vlr114();
		values[133]     			 = getCb01vlr115();
		values[134]      			 = getCb01vlr116();
		values[135]     			 = getCb01vlr117();
		values[136]     			 = getCb01vlr118();
		values[137]     			 = getCb01vlr119();
		values[138]     			 = getCb01vlr120();
		values[139]     			 = getCb01vlr121();
		values[140]     			 = getCb01vlr122();
		values[141]     			 = getCb01vlr123();
		values[142]     			 = getCb01vlr124();
		values[143]     			 = getCb01vlr125();
		values[144]     			 = getCb01vlr126();
		values[145]     			 = getCb01vlr127();
		values[146]     			 = getCb01vlr128();
		values[147]    			     = getCb01vlr129();
		values[148]                  = getCb01obs();
		values[149]					 =	getCb01du();
		values[150]					 =	getCb01nv();
		// Custom values go to slot 151+c, which mirrors the read positions in ormQueryCreate: two
		// custom fields fill slots 151 and 152.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null){
			for (int c=0;c<customFields.length;c++){
				values[151+c] = getCustomFieldValue(customFields[c].getNome());
			}
		}
		return values;
	}
	/**
	 * Returns the same column name as propriedades[0], which identifies the key column to the
	 * persistence layer.
	 */
	@Override
	public String getCampoId() {
		return "cb01id";
	}
	/**
	 * Returns the field without any load. loadLazy depends on this to find the row without calling
	 * back into itself, and every setter uses it to decide whether to report changes.
	 */
	@Override
	public Long getValorId() {
		return cb01id;
	}
	/**
	 * Sets the id directly, with no lazy load and no change report.
	 */
	@Override
	public void ormSetValorId(Long idValue) {
		this.cb01id = idValue;
	}
	/**
	 * Column name for the version, matching propriedades[1].
	 */
	@Override
	public String ormGetCampoVersao() {
		return "cb01versao";
	}
	/**
	 * Goes through the setter, so it loads a lazy object first. When an id is set and the version
	 * differs, it also reports the change with 2.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		this.setCb01versao (versao);
	}
	/**
	 * Reads the field as it stands, without the lazy load the getter performs. A still-lazy object
	 * therefore returns the constructor's 1, and a null stored version throws NullPointerException
	 * during unboxing.
	 */
	@Override
	public int ormGetValorVersao() {
		return cb01versao;
	}
	/**
	 * Returns the shared fixed array when the runtime class has no custom fields; otherwise it
	 * returns the array built by criaPropriedadesAgrupadas from it.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// getCustomFields is keyed by the runtime class, so two subclasses can get different
		// property lists.
		if (super.getCustomFields(getClass()) != null){
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}
	/**
	 * Name of the sequence the persistence layer uses for this entity's ids.
	 */
	@Override
	public String ormGetSequenceName() {
		return "cb_sequence";
	}
	/**
	 * The parameter number is returned unchanged, so parameter 3 maps to index 3.
	 */
	@Override
	public int ormGetIndexId(int numeroParametro) {
		return 0+numeroParametro;
	}
	/**
	 * Builds the five join descriptions, one for each foreign-key column in propriedades. Each
	 * pairs this table's column with the related entity's id column and with the public setter
	 * that receives the joined entity.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(5);
		try{
			Relacionamento rel1 = new Relacionamento();
			// Each block reuses this variable for a new Relacionamento, so no entry in the list is
			// shared with another.
			Relacionamento rel = new Relacionamento();
			rel.setJoinName("aa65");
			// A new instance built with the no-argument constructor, stored as the relationship's
			// parameter entity.
			rel.setEntidadeDoParametro(new Aa65());
			// cb01empresa is the column in this table, and aa65id is the matching id column on the
			// related side.
			rel.setColunaObjeto("cb01empresa");
			rel.setColunaParametro("aa65id");
			// The setter is looked up on the runtime class with its exact parameter type. If
			// setAa65 is renamed or its parameter type changes, NoSuchMethodException is raised
			// and wrapped below.
			rel.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
			relacionamentos.add(rel);
			
			rel = new Relacionamento();
			rel.setJoinName("ab80");
			rel.setEntidadeDoParametro(new Ab80());
			rel.setColunaObjeto("cb01ent");
			rel.setColunaParametro("ab80id");
			// Resolves setAb80(Ab80Base) on the runtime class, which links column cb01ent to
			// ab80id.
			rel.setMetodo(getClass().getMethod("setAb80", Ab80Base.class));
			relacionamentos.add(rel);
			
			rel = new Relacionamento();
			rel.setJoinName("ab50");
			rel.setEntidadeDoParametro(new Ab50());
			rel.setColunaObjeto("cb01item");
			rel.setColunaParametro("ab50id");
			// Resolves setAb50(Ab50Base) on the runtime class, which links column cb01item to
			// ab50id.
			rel.setMetodo(getClass().getMethod("setAb50", Ab50Base.class));
			relacionamentos.add(rel);
			
			rel = new Relacionamento();
			rel.setJoinName("ab31");
			rel.setEntidadeDoParametro(new Ab31());
			rel.setColunaObjeto("cb01condpagto");
			rel.setColunaParametro("ab31id");
			// Resolves setAb31(Ab31Base) on the runtime class, which links column cb01condpagto to
			// ab31id.
			rel.setMetodo(getClass().getMethod("setAb31", Ab31Base.class));
			relacionamentos.add(rel);
					
			rel = new Relacionamento();
			rel.setJoinName("aa70");
			rel.setEntidadeDoParametro(new Aa70());
			rel.setColunaObjeto("cb01camoeda");
			rel.setColunaParametro("aa70id");
			// Resolves setAa70(Aa70Base) on the runtime class, which links column cb01camoeda to
			// aa70id.
			rel.setMetodo(getClass().getMethod("setAa70", Aa70Base.class));
			relacionamentos.add(rel);
			
			// Callers receive a read-only view, so adding to or removing from the cached list
			// throws UnsupportedOperationException.
			return Collections.unmodifiableList(relacionamentos);
		}catch(Exception e){
			// Reflection failures become a RuntimeException, so ormGetAllRelacionamentos keeps a
			// signature without checked exceptions.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e); 
		}
	}
	/**
	 * Builds the relationship list on the first call of any of the three join methods, then
	 * returns the same list from this instance's joins field.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) joins = criaRelacionamentos();
		return joins;
	}
	/**
	 * Returns null rather than an empty list, so callers must check for null before iterating.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
	/**
	 * Matches join names case-insensitively, so "AB31" finds the ab31 entry. An unknown name
	 * returns null.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) joins = criaRelacionamentos();
		for (Relacionamento r : joins){
			if (r.getJoinName().equalsIgnoreCase(joinName)) return r;
		}
		return null;
	}
	
	/**
	 * Returns a new mutable list on each call, holding only the cached relationships whose
	 * isCascadeJoin() is true.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) joins = criaRelacionamentos();
		List<Relacionamento> cjoins = new ArrayList<Relacionamento>();
		for (Relacionamento r : joins){
			if (r.isCascadeJoin())cjoins.add(r);
		}
		return cjoins;
	}
	/**
	 * Two instances are equal when they have the same exact class and match on both the ab80 id
	 * and the ab50 id. cb01id and every other column are ignored. So two rows with different
	 * cb01id but ab80 id 7 and ab50 id 9 compare equal.
	 */
	@Override
	public boolean equals(Object obj) {
		// This object is loaded before its fields are read. The other object's associations are
		// read through its getters, which load it as well.
		if (isLazy()) loadLazy();
		if (this == obj)return true;
		if (null == obj)return false;
		// Requires the exact same class, not instanceof, so a subclass instance never equals a
		// Cb01.
		if (getClass() != obj.getClass())
		return false;
		Cb01 other = (Cb01) obj;
		// Both null, or both present with equal ids, passes. Null against present fails, and a
		// present entity whose id is null matches only another present entity whose id is also
		// null.
		if (ab80 == null) {
			if (other.getAb80() != null)return false;
		} else if (other.getAb80() == null) {
			return false;
		} else if (ab80.getValorId() == null) {
			if (other.getAb80().getValorId() != null)
			return false;
		} else if (!ab80.getValorId()
		.equals(other.getAb80().getValorId()))
		return false;
		
		// The same four-way comparison applied to ab50.
		if (ab50 == null) {
			if (other.getAb50()!= null)
			return false;
		} else if (other.getAb50() == null) {
			return false;
		} else if (ab50.getValorId() == null) {
			if (other.getAb50().getValorId() != null)
			return false;
		} else if (!ab50.getValorId()
		.equals(other.getAb50().getValorId()))
		return false;
		return true;
	}
	/**
	 * Hashes the ab80 id followed by the ab50 id as one string, with a null association or id
	 * written as empty. An ab80 id of 12 and an ab50 id of 3 give "123". Both missing give "",
	 * whose hash is 0. Objects that are equal under equals build the same string and so get the
	 * same hash.
	 */
	@Override
	public int hashCode() {
		if (isLazy()) loadLazy();
		StringBuffer buf = new StringBuffer("");
		buf.append(ab80 != null && ab80.getValorId() != null ?ab80.getValorId()
		: "");
		buf.append(ab50 != null && ab50.getValorId() != null ?ab50.getValorId(): "");
		return buf.toString().hashCode();
	}
	@Override
	public String toString() {
		// Loads first so that the printed values are the stored ones, not placeholders.
		if (isLazy()) loadLazy();
		int ix = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		// Walks only the 151 fixed properties, so custom-field values in the array are not
		// printed. The output looks like "cb01id=5;cb01versao=1;cb01empresa=3;...", with
		// associations shown as their ids.
		for (PropriedadeVO prop : propriedades){
			if (ix!=0)sb.append(";");
			sb.append(prop.getNome()).append("=").append(valores[ix]);
			ix++;
		}
		return sb.toString();
	}
	
	/**
	 * Performs no checks and never throws, so saving this base class accepts any combination of
	 * values.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
