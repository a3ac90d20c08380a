/*
 * Maps a table row of 155 fixed columns, plus any custom columns, onto an entity that may begin as
 * a lazy shell holding only its id. ormQueryCreate fills the fields from a result set by column
 * offset. loadLazy fetches a full copy through EntidadeMultitecDAO and ormDuplicarLazy copies it
 * in. ormGetValores turns the fields back into an array in the same order for writing. Apart from
 * the id accessors, every getter and setter loads the shell first. The order of the propriedades
 * array is the contract all these paths share.
 */
package sam.vo.cgs.base;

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
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab15;

/**
 * Abstract base of the concrete class Ab15: ormDuplicarLazy and equals cast the objects they
 * receive to Ab15, so those must be Ab15 instances. The propriedades array declared just below
 * lists the 155 fixed columns with their JDBC types. Its position k is the column offset in
 * ormQueryCreate, the slot in ormGetValores and, plus one, the number given to informeAlteracao.
 * The joins list starts null and is built once, on demand, by criaRelacionamentos.
 */
@SuppressWarnings({"serial"})
public abstract class Ab15Base extends EntidadeMultitec {
	/* Todos os campos */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		new PropriedadeVO("ab15id", Types.BIGINT),
		new PropriedadeVO("ab15versao", Types.INTEGER),
		new PropriedadeVO("ab15empresa", Types.BIGINT), 
		new PropriedadeVO("ab15codigo", Types.VARCHAR), 
		new PropriedadeVO("ab15nome", Types.VARCHAR), 
		new PropriedadeVO("ab15na", Types.VARCHAR), 
		new PropriedadeVO("ab15serie", Types.VARCHAR), 
		new PropriedadeVO("ab15tipo", Types.INTEGER), 
		new PropriedadeVO("ab15impressao", Types.INTEGER), 
		new PropriedadeVO("ab15modelo", Types.VARCHAR), 
		new PropriedadeVO("ab15codsci", Types.VARCHAR), 
		new PropriedadeVO("ab15liquidez", Types.INTEGER), 
		new PropriedadeVO("ab15nomeparc", Types.INTEGER), 
		new PropriedadeVO("ab15formapgto", Types.INTEGER), 
		new PropriedadeVO("ab15enthomon", Types.INTEGER), 
		new PropriedadeVO("ab15faturaidm", Types.VARCHAR), 
		new PropriedadeVO("ab15rotuloidm", Types.VARCHAR), 
		new PropriedadeVO("ab15docidm", Types.VARCHAR), 
		new PropriedadeVO("ab15b2b", Types.INTEGER), 
		new PropriedadeVO("ab15ci", Types.INTEGER), 
		new PropriedadeVO("ab15qtdefatped", Types.INTEGER), 
		new PropriedadeVO("ab15percfatped", Types.DOUBLE), 
		new PropriedadeVO("ab15vlr0", Types.INTEGER), 
		new PropriedadeVO("ab15vlr1", Types.INTEGER), 
		new PropriedadeVO("ab15vlr2", Types.INTEGER), 
		new PropriedadeVO("ab15vlr3", Types.INTEGER), 
		new PropriedadeVO("ab15vlr4", Types.INTEGER), 
		new PropriedadeVO("ab15vlr5", Types.INTEGER), 
		new PropriedadeVO("ab15vlr6", Types.INTEGER), 
		new PropriedadeVO("ab15vlr7", Types.INTEGER), 
		new PropriedadeVO("ab15vlr8", Types.INTEGER), 
		new PropriedadeVO("ab15vlr9", Types.INTEGER), 
		new PropriedadeVO("ab15vlr10", Types.INTEGER), 
		new PropriedadeVO("ab15vlr11", Types.INTEGER), 
		new PropriedadeVO("ab15vlr12", Types.INTEGER), 
		new PropriedadeVO("ab15vlr13", Types.INTEGER), 
		new PropriedadeVO("ab15vlr14", Types.INTEGER), 
		new PropriedadeVO("ab15vlr15", Types.INTEGER), 
		new PropriedadeVO("ab15vlr16", Types.INTEGER), 
		new PropriedadeVO("ab15vlr17", Types.INTEGER), 
		new PropriedadeVO("ab15vlr18", Types.INTEGER), 
		new PropriedadeVO("ab15vlr19", Types.INTEGER), 
		new PropriedadeVO("ab15vlr20", Types.INTEGER), 
		new PropriedadeVO("ab15vlr21", Types.INTEGER), 
		new PropriedadeVO("ab15vlr22", Types.INTEGER), 
		new PropriedadeVO("ab15vlr23", Types.INTEGER), 
		new PropriedadeVO("ab15vlr24", Types.INTEGER), 
		new PropriedadeVO("ab15vlr25", Types.INTEGER), 
		new PropriedadeVO("ab15vlr26", Types.INTEGER), 
		new PropriedadeVO("ab15vlr27", Types.INTEGER), 
		new PropriedadeVO("ab15vlr28", Types.INTEGER), 
		new PropriedadeVO("ab15vlr29", Types.INTEGER), 
		new PropriedadeVO("ab15vlr30", Types.INTEGER), 
		new PropriedadeVO("ab15vlr31", Types.INTEGER), 
		new PropriedadeVO("ab15vlr32", Types.INTEGER), 
		new PropriedadeVO("ab15vlr33", Types.INTEGER), 
		new PropriedadeVO("ab15vlr34", Types.INTEGER), 
		new PropriedadeVO("ab15vlr35", Types.INTEGER), 
		new PropriedadeVO("ab15vlr36", Types.INTEGER), 
		new PropriedadeVO("ab15vlr37", Types.INTEGER), 
		new PropriedadeVO("ab15vlr38", Types.INTEGER), 
		new PropriedadeVO("ab15vlr39", Types.INTEGER), 
		new PropriedadeVO("ab15vlr40", Types.INTEGER), 
		new PropriedadeVO("ab15vlr41", Types.INTEGER), 
		new PropriedadeVO("ab15vlr42", Types.INTEGER), 
		new PropriedadeVO("ab15vlr43", Types.INTEGER), 
		new PropriedadeVO("ab15vlr44", Types.INTEGER), 
		new PropriedadeVO("ab15vlr45", Types.INTEGER), 
		new PropriedadeVO("ab15vlr46", Types.INTEGER), 
		new PropriedadeVO("ab15vlr47", Types.INTEGER), 
		new PropriedadeVO("ab15vlr48", Types.INTEGER), 
		new PropriedadeVO("ab15vlr49", Types.INTEGER), 
		new PropriedadeVO("ab15vlr50", Types.INTEGER), 
		new PropriedadeVO("ab15vlr51", Types.INTEGER), 
		new PropriedadeVO("ab15vlr52", Types.INTEGER), 
		new PropriedadeVO("ab15vlr53", Types.INTEGER), 
		new PropriedadeVO("ab15vlr54", Types.INTEGER), 
		new PropriedadeVO("ab15vlr55", Types.INTEGER), 
		new PropriedadeVO("ab15vlr56", Types.INTEGER), 
		new PropriedadeVO("ab15vlr57", Types.INTEGER), 
		new PropriedadeVO("ab15vlr58", Types.INTEGER), 
		new PropriedadeVO("ab15vlr59", Types.INTEGER), 
		new PropriedadeVO("ab15vlr60", Types.INTEGER), 
		new PropriedadeVO("ab15vlr61", Types.INTEGER), 
		new PropriedadeVO("ab15vlr62", Types.INTEGER), 
		new PropriedadeVO("ab15vlr63", Types.INTEGER), 
		new PropriedadeVO("ab15vlr64", Types.INTEGER), 
		new PropriedadeVO("ab15vlr65", Types.INTEGER), 
		new PropriedadeVO("ab15vlr66", Types.INTEGER), 
		new PropriedadeVO("ab15vlr67", Types.INTEGER), 
		new PropriedadeVO("ab15vlr68", Types.INTEGER), 
		new PropriedadeVO("ab15vlr69", Types.INTEGER), 
		new PropriedadeVO("ab15vlr70", Types.INTEGER), 
		new PropriedadeVO("ab15vlr71", Types.INTEGER), 
		new PropriedadeVO("ab15vlr72", Types.INTEGER), 
		new PropriedadeVO("ab15vlr73", Types.INTEGER), 
		new PropriedadeVO("ab15vlr74", Types.INTEGER), 
		new PropriedadeVO("ab15vlr75", Types.INTEGER), 
		new PropriedadeVO("ab15vlr76", Types.INTEGER), 
		new PropriedadeVO("ab15vlr77", Types.INTEGER), 
		new PropriedadeVO("ab15vlr78", Types.INTEGER), 
		new PropriedadeVO("ab15vlr79", Types.INTEGER), 
		new PropriedadeVO("ab15vlr80", Types.INTEGER), 
		new PropriedadeVO("ab15vlr81", Types.INTEGER), 
		new PropriedadeVO("ab15vlr82", Types.INTEGER), 
		new PropriedadeVO("ab15vlr83", Types.INTEGER), 
		new PropriedadeVO("ab15vlr84", Types.INTEGER), 
		new PropriedadeVO("ab15vlr85", Types.INTEGER), 
		new PropriedadeVO("ab15vlr86", Types.INTEGER), 
		new PropriedadeVO("ab15vlr87", Types.INTEGER), 
		new PropriedadeVO("ab15vlr88", Types.INTEGER), 
		new PropriedadeVO("ab15vlr89", Types.INTEGER), 
		new PropriedadeVO("ab15vlr90", Types.INTEGER), 
		new PropriedadeVO("ab15vlr91", Types.INTEGER), 
		new PropriedadeVO("ab15vlr92", Types.INTEGER), 
		new PropriedadeVO("ab15vlr93", Types.INTEGER), 
		new PropriedadeVO("ab15vlr94", Types.INTEGER), 
		new PropriedadeVO("ab15vlr95", Types.INTEGER), 
		new PropriedadeVO("ab15vlr96", Types.INTEGER), 
		new PropriedadeVO("ab15vlr97", Types.INTEGER), 
		new PropriedadeVO("ab15vlr98", Types.INTEGER), 
		new PropriedadeVO("ab15vlr99", Types.INTEGER), 
		new PropriedadeVO("ab15vlr100", Types.INTEGER), 
		new PropriedadeVO("ab15vlr101", Types.INTEGER), 
		new PropriedadeVO("ab15vlr102", Types.INTEGER), 
		new PropriedadeVO("ab15vlr103", Types.INTEGER), 
		new PropriedadeVO("ab15vlr104", Types.INTEGER), 
		new PropriedadeVO("ab15vlr105", Types.INTEGER), 
		new PropriedadeVO("ab15vlr106", Types.INTEGER), 
		new PropriedadeVO("ab15vlr107", Types.INTEGER), 
		new PropriedadeVO("ab15vlr108", Types.INTEGER), 
		new PropriedadeVO("ab15vlr109", Types.INTEGER), 
		new PropriedadeVO("ab15vlr110", Types.INTEGER), 
		new PropriedadeVO("ab15vlr111", Types.INTEGER), 
		new PropriedadeVO("ab15vlr112", Types.INTEGER), 
		new PropriedadeVO("ab15vlr113", Types.INTEGER), 
		new PropriedadeVO("ab15vlr114", Types.INTEGER), 
		new PropriedadeVO("ab15vlr115", Types.INTEGER), 
		new PropriedadeVO("ab15vlr116", Types.INTEGER), 
		new PropriedadeVO("ab15vlr117", Types.INTEGER), 
		new PropriedadeVO("ab15vlr118", Types.INTEGER), 
		new PropriedadeVO("ab15vlr119", Types.INTEGER), 
		new PropriedadeVO("ab15vlr120", Types.INTEGER), 
		new PropriedadeVO("ab15vlr121", Types.INTEGER), 
		new PropriedadeVO("ab15vlr122", Types.INTEGER), 
		new PropriedadeVO("ab15vlr123", Types.INTEGER), 
		new PropriedadeVO("ab15vlr124", Types.INTEGER), 
		new PropriedadeVO("ab15vlr125", Types.INTEGER), 
		new PropriedadeVO("ab15vlr126", Types.INTEGER), 
		new PropriedadeVO("ab15vlr127", Types.INTEGER), 
		new PropriedadeVO("ab15vlr128", Types.INTEGER), 
		new PropriedadeVO("ab15vlr129", Types.INTEGER), 
		new PropriedadeVO("ab15di", Types.DATE),
		new PropriedadeVO("ab15du", Types.VARCHAR), 
		new PropriedadeVO("ab15nv", Types.INTEGER), 
	};

	/* Lista de relacionamentos join*/
	private List<Relacionamento> joins;
	
	// Primary key at propriedades index 0, read from column index+0, as ormGetIndexId also states.
	// Its getter and setter are the only accessors that never call loadLazy. That is because
	// loadLazy looks the row up by getValorId(), which returns this field. A lazy shell carries
	// just this value until it is first loaded.
	protected Long ab15id;
	// Version number named by ormGetCampoVersao. The constructor sets it to 1, and
	// ormSetValorVersao goes through setAb15versao, so a version change on a keyed record is
	// reported as number 2 like any other column.
	protected Integer ab15versao;
	// Linked Aa65 held as an object although its column, ab15empresa at index 2, stores only an
	// id. ormQueryCreate wraps that id in a lazy Aa65, and ormGetValores writes back
	// getAa65().getValorId(). The join from criaRelacionamentos ties ab15empresa to aa65id and
	// sets this field through setAa65.
	protected Aa65 aa65;
	// Together with the Aa65 id this forms the natural key compared by equals and hashed by
	// hashCode; ab15id takes no part in either.
	protected String ab15codigo;
	protected String ab15nome;
	protected String ab15na;
	protected String ab15serie;
	protected Integer ab15tipo;
	protected Integer ab15impressao;
	protected String ab15modelo;
	protected String ab15codsci;
	protected Integer ab15liquidez;
	protected Integer ab15nomeparc;
	protected Integer ab15formapgto;
	protected Integer ab15enthomon;
	protected String ab15faturaidm;
	protected String ab15rotuloidm;
	protected String ab15docidm;
	protected Integer ab15b2b;
	protected Integer ab15ci;
	protected Integer ab15qtdefatped;
	// Declared in propriedades as Types.DOUBLE at index 21, but held as a Decimal. It is read with
	// resultSet.getDecimal(index+21) and placed in valores[21] as the Decimal object itself.
	protected Decimal ab15percfatped;
	// ab15vlr0 to ab15vlr129 are 130 Integer columns filling propriedades indexes 22 to 151.
	// ab15vlrN sits at index 22+N, so ab15vlr50 is read from column index+72, written to
	// valores[72] and reported as change 73.
	protected Integer ab15vlr0;
	protected Integer ab15vlr1;
	protected Integer ab15vlr2;
	protected Integer ab15vlr3;
	protected Integer ab15vlr4;
	protected Integer ab15vlr5;
	protected Integer ab15vlr6;
	protected Integer ab15vlr7;
	protected Integer ab15vlr8;
	protected Integer ab15vlr9;
	protected Integer ab15vlr10;
	protected Integer ab15vlr11;
	protected Integer ab15vlr12;
	protected Integer ab15vlr13;
	protected Integer ab15vlr14;
	protected Integer ab15vlr15;
	protected Integer ab15vlr16;
	protected Integer ab15vlr17;
	protected Integer ab15vlr18;
	protected Integer ab15vlr19;
	protected Integer ab15vlr20;
	protected Integer ab15vlr21;
	protected Integer ab15vlr22;
	protected Integer ab15vlr23;
	protected Integer ab15vlr24;
	protected Integer ab15vlr25;
	protected Integer ab15vlr26;
	protected Integer ab15vlr27;
	protected Integer ab15vlr28;
	protected Integer ab15vlr29;
	protected Integer ab15vlr30;
	protected Integer ab15vlr31;
	protected Integer ab15vlr32;
	protected Integer ab15vlr33;
	protected Integer ab15vlr34;
	protected Integer ab15vlr35;
	protected Integer ab15vlr36;
	protected Integer ab15vlr37;
	protected Integer ab15vlr38;
	protected Integer ab15vlr39;
	protected Integer ab15vlr40;
	protected Integer ab15vlr41;
	protected Integer ab15vlr42;
	protected Integer ab15vlr43;
	protected Integer ab15vlr44;
	protected Integer ab15vlr45;
	protected Integer ab15vlr46;
	protected Integer ab15vlr47;
	protected Integer ab15vlr48;
	protected Integer ab15vlr49;
	protected Integer ab15vlr50;
	protected Integer ab15vlr51;
	protected Integer ab15vlr52;
	protected Integer ab15vlr53;
	protected Integer ab15vlr54;
	protected Integer ab15vlr55;
	protected Integer ab15vlr56;
	protected Integer ab15vlr57;
	protected Integer ab15vlr58;
	protected Integer ab15vlr59;
	protected Integer ab15vlr60;
	protected Integer ab15vlr61;
	protected Integer ab15vlr62;
	protected Integer ab15vlr63;
	protected Integer ab15vlr64;
	protected Integer ab15vlr65;
	protected Integer ab15vlr66;
	protected Integer ab15vlr67;
	protected Integer ab15vlr68;
	protected Integer ab15vlr69;
	protected Integer ab15vlr70;
	protected Integer ab15vlr71;
	protected Integer ab15vlr72;
	protected Integer ab15vlr73;
	protected Integer ab15vlr74;
	protected Integer ab15vlr75;
	protected Integer ab15vlr76;
	protected Integer ab15vlr77;
	protected Integer ab15vlr78;
	protected Integer ab15vlr79;
	protected Integer ab15vlr80;
	protected Integer ab15vlr81;
	protected Integer ab15vlr82;
	protected Integer ab15vlr83;
	protected Integer ab15vlr84;
	protected Integer ab15vlr85;
	protected Integer ab15vlr86;
	protected Integer ab15vlr87;
	protected Integer ab15vlr88;
	protected Integer ab15vlr89;
	protected Integer ab15vlr90;
	protected Integer ab15vlr91;
	protected Integer ab15vlr92;
	protected Integer ab15vlr93;
	protected Integer ab15vlr94;
	protected Integer ab15vlr95;
	protected Integer ab15vlr96;
	protected Integer ab15vlr97;
	protected Integer ab15vlr98;
	protected Integer ab15vlr99;
	protected Integer ab15vlr100;
	protected Integer ab15vlr101;
	protected Integer ab15vlr102;
	protected Integer ab15vlr103;
	protected Integer ab15vlr104;
	protected Integer ab15vlr105;
	protected Integer ab15vlr106;
	protected Integer ab15vlr107;
	protected Integer ab15vlr108;
	protected Integer ab15vlr109;
	protected Integer ab15vlr110;
	protected Integer ab15vlr111;
	protected Integer ab15vlr112;
	protected Integer ab15vlr113;
	protected Integer ab15vlr114;
	protected Integer ab15vlr115;
	protected Integer ab15vlr116;
	protected Integer ab15vlr117;
	protected Integer ab15vlr118;
	protected Integer ab15vlr119;
	protected Integer ab15vlr120;
	protected Integer ab15vlr121;
	protected Integer ab15vlr122;
	protected Integer ab15vlr123;
	protected Integer ab15vlr124;
	protected Integer ab15vlr125;
	protected Integer ab15vlr126;
	protected Integer ab15vlr127;
	protected Integer ab15vlr128;
	protected Integer ab15vlr129;
	// Held as java.util.Date. ormGetValores turns it into a java.sql.Date built from getTime() for
	// slot 152, and ormDuplicarLazy assigns the fetched copy's own Date object here.
	protected Date ab15di;
	protected String ab15du;
	// Last fixed column, index 154. Custom fields, when getCustomFields returns any, follow from
	// offset 155 in ormQueryCreate and from slot 155 in ormGetValores.
	protected Integer ab15nv;

	// With isLazy true the instance is a shell: only ab15id and the version are set, and the first
	// non-id getter or setter calls loadLazy to fetch the rest. With isLazy false the other fields
	// stay null until ormQueryCreate or the setters fill them. ab15versao starts at 1 either way,
	// so ormGetValorVersao returns 1 on a shell that has not yet been loaded.
	public Ab15Base(Long ab15id, boolean isLazy) {
		super(isLazy);
		this.ab15id = ab15id;
		this.ab15versao = 1;
	}
	// Reads the field without loadLazy, like getValorId, so asking a shell for its key never costs
	// a database fetch.
	public Long getAb15id() {
		return ab15id;
	}
	// Assigns without loadLazy and without informeAlteracao, so a key change is never reported as
	// a column change. On a shell not yet loaded it also changes the id that loadLazy will later
	// look up. ormDuplicarLazy then overwrites it with the id the fetched object carries.
	public void setAb15id(Long ab15id) {
		this.ab15id = ab15id;
	}
	// Pattern shared by the getters: on a shell, loadLazy replaces every field with the database
	// copy and clears isLazy, so later calls skip the fetch. If the row cannot be loaded, loadLazy
	// throws MultitecRuntimeException before clearing the flag. The instance then stays a shell
	// and the next access tries again.
	public Integer getAb15versao() {
		if(isLazy())
			loadLazy();
		return ab15versao;
	}
	// Setters load the shell before anything else. Without that, a value assigned now would be
	// overwritten as soon as any getter ran loadLazy, because ormDuplicarLazy copies every field
	// from the fetched row. The change check below would also compare against null instead of the
	// stored value.
	public void setAb15versao(Integer ab15versao) {
		if(isLazy())
			loadLazy();
		// Changes are reported only for a record that already has a key (getValorId() non-null),
		// and only when isEquals finds the old and new values differ. A new record with no id
		// reports nothing. The number passed is the propriedades index plus one: ab15versao is
		// index 1, so 2.
		if(this.getValorId()!=null){if(!isEquals(this.ab15versao, ab15versao))informeAlteracao(2);}
		this.ab15versao = ab15versao;
	}
	// After ormQueryCreate this holds an Aa65 built from the ab15empresa column with its lazy flag
	// set, so it is non-null even though only the id was read for it.
	public Aa65 getAa65() {
		if(isLazy())
			loadLazy();
		return aa65;
	}
	// Declared with Aa65Base because criaRelacionamentos finds this method by reflection as
	// setAa65(Aa65Base). The cast below then accepts only an Aa65 or null; any other Aa65Base
	// subtype throws ClassCastException. A change is reported as 3, which is index 2 (ab15empresa)
	// plus one.
	public void setAa65(Aa65Base aa65) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.aa65, aa65))informeAlteracao(3);}
		this.aa65 = (Aa65)aa65;
	}
	// ab15codigo, index 3, is the first column after ab15empresa, so it is read from index+3 and
	// written to valores[3].
	public String getAb15codigo() {
		if(isLazy())
			loadLazy();
		return ab15codigo;
	}
	// Changing the code changes the natural key, and hashCode changes with it. An instance already
	// held in a HashSet, or used as a HashMap key, is then no longer found in its old bucket.
	// Reported as change 4.
	public void setAb15codigo(String ab15codigo) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15codigo, ab15codigo))informeAlteracao(4);}
		this.ab15codigo = ab15codigo;
	}
	public String getAb15nome() {
		if(isLazy())
			loadLazy();
		return ab15nome;
	}
	// ab15nome is propriedades index 4: read with getString from column index+4, written to
	// valores[4], and reported here as change 5.
	public void setAb15nome(String ab15nome) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15nome, ab15nome))informeAlteracao(5);}
		this.ab15nome = ab15nome;
	}
	public String getAb15na() {
		if(isLazy())
			loadLazy();
		return ab15na;
	}
	// ab15na, index 5: column index+5, valores[5], change 6.
	public void setAb15na(String ab15na) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15na, ab15na))informeAlteracao(6);}
		this.ab15na = ab15na;
	}
	public String getAb15serie() {
		if(isLazy())
			loadLazy();
		return ab15serie;
	}
	// ab15serie, index 6: column index+6, valores[6], change 7. Like every string column it is
	// stored and passed on as given, with no trimming or case handling in this class.
	public void setAb15serie(String ab15serie) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15serie, ab15serie))informeAlteracao(7);}
		this.ab15serie = ab15serie;
	}
	public Integer getAb15tipo() {
		if(isLazy())
			loadLazy();
		return ab15tipo;
	}
	// ab15tipo, index 7: column index+7, valores[7], change 8. Inserting a column into
	// propriedades shifts this offset, the ormGetValores slot and the change number of every later
	// field together. All three places must therefore be edited as one.
	public void setAb15tipo(Integer ab15tipo) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15tipo, ab15tipo))informeAlteracao(8);}
		this.ab15tipo = ab15tipo;
	}
	public Integer getAb15impressao() {
		if(isLazy())
			loadLazy();
		return ab15impressao;
	}
	// ab15impressao, index 8: column index+8, valores[8], change 9.
	public void setAb15impressao(Integer ab15impressao) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15impressao, ab15impressao))informeAlteracao(9);}
		this.ab15impressao = ab15impressao;
	}
	public String getAb15modelo() {
		if(isLazy())
			loadLazy();
		return ab15modelo;
	}
	// ab15modelo, index 9: read from column index+9, written to valores[9], reported as change 10.
	public void setAb15modelo(String ab15modelo) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15modelo, ab15modelo))informeAlteracao(10);}
		this.ab15modelo = ab15modelo;
	}
	public String getAb15codsci() {
		if(isLazy())
			loadLazy();
		return ab15codsci;
	}
	// ab15codsci, index 10: column index+10, valores[10], change 11.
	public void setAb15codsci(String ab15codsci) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15codsci, ab15codsci))informeAlteracao(11);}
		this.ab15codsci = ab15codsci;
	}
	public Integer getAb15liquidez() {
		if(isLazy())
			loadLazy();
		return ab15liquidez;
	}
	// ab15liquidez, index 11: column index+11, valores[11], change 12.
	public void setAb15liquidez(Integer ab15liquidez) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15liquidez, ab15liquidez))informeAlteracao(12);}
		this.ab15liquidez = ab15liquidez;
	}
	public Integer getAb15nomeparc() {
		if(isLazy())
			loadLazy();
		return ab15nomeparc;
	}
	// ab15nomeparc, index 12: an Integer column despite its name, read with getInteger from
	// index+12 and reported as change 13.
	public void setAb15nomeparc(Integer ab15nomeparc) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15nomeparc, ab15nomeparc))informeAlteracao(13);}
		this.ab15nomeparc = ab15nomeparc;
	}
	public Integer getAb15formapgto() {
		if(isLazy())
			loadLazy();
		return ab15formapgto;
	}
	// ab15formapgto, index 13: column index+13, valores[13], change 14. The boxed Integer lets a
	// null be stored here and written back as null in the value array.
	public void setAb15formapgto(Integer ab15formapgto) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15formapgto, ab15formapgto))informeAlteracao(14);}
		this.ab15formapgto = ab15formapgto;
	}
	public Integer getAb15enthomon() {
		if(isLazy())
			loadLazy();
		return ab15enthomon;
	}
	// ab15enthomon, index 14: column index+14, valores[14], change 15.
	public void setAb15enthomon(Integer ab15enthomon) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15enthomon, ab15enthomon))informeAlteracao(15);}
		this.ab15enthomon = ab15enthomon;
	}
	public String getAb15faturaidm() {
		if(isLazy())
			loadLazy();
		return ab15faturaidm;
	}
	// ab15faturaidm, index 15: column index+15, valores[15], change 16. ab15rotuloidm and
	// ab15docidm follow at 16 and 17, with changes 17 and 18.
	public void setAb15faturaidm(String ab15faturaidm) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15faturaidm, ab15faturaidm))informeAlteracao(16);}
		this.ab15faturaidm = ab15faturaidm;
	}
	public String getAb15rotuloidm() {
		if(isLazy())
			loadLazy();
		return ab15rotuloidm;
	}
	public void setAb15rotuloidm(String ab15rotuloidm) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15rotuloidm, ab15rotuloidm))informeAlteracao(17);}
		this.ab15rotuloidm = ab15rotuloidm;
	}
	public String getAb15docidm() {
		if(isLazy())
			loadLazy();
		return ab15docidm;
	}
	public void setAb15docidm(String ab15docidm) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15docidm, ab15docidm))informeAlteracao(18);}
		this.ab15docidm = ab15docidm;
	}
	public Integer getAb15b2b() {
		if(isLazy())
			loadLazy();
		return ab15b2b;
	}
	// ab15b2b, index 18: column index+18, valores[18], change 19.
	public void setAb15b2b(Integer ab15b2b) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15b2b, ab15b2b))informeAlteracao(19);}
		this.ab15b2b = ab15b2b;
	}
	public Integer getAb15ci() {
		if(isLazy())
			loadLazy();
		return ab15ci;
	}
	// ab15ci, index 19: column index+19, valores[19], change 20.
	public void setAb15ci(Integer ab15ci) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15ci, ab15ci))informeAlteracao(20);}
		this.ab15ci = ab15ci;
	}
	public Integer getAb15qtdefatped() {
		if(isLazy())
			loadLazy();
		return ab15qtdefatped;
	}
	// ab15qtdefatped, index 20: column index+20, valores[20], change 21. It is the last Integer
	// column before the Decimal ab15percfatped.
	public void setAb15qtdefatped(Integer ab15qtdefatped) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15qtdefatped, ab15qtdefatped))informeAlteracao(21);}
		this.ab15qtdefatped = ab15qtdefatped;
	}
	// Returns the Decimal held in the field, the same object ormGetValores places in valores[21].
	public Decimal getAb15percfatped() {
		if(isLazy())
			loadLazy();
		return ab15percfatped;
	}
	// Reported as change 22, which is index 21 plus one. The field keeps the Decimal object passed
	// in.
	public void setAb15percfatped(Decimal ab15percfatped) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15percfatped, ab15percfatped))informeAlteracao(22);}
		this.ab15percfatped = ab15percfatped;
	}
	public Integer getAb15vlr0() {
		if(isLazy())
			loadLazy();
		return ab15vlr0;
	}
	// First of the 130 numbered Integer columns: ab15vlr0 is index 22, column index+22,
	// valores[22], change 23. Each following ab15vlrN adds N to all three, ending with ab15vlr129
	// at change 152.
	public void setAb15vlr0(Integer ab15vlr0) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr0, ab15vlr0))informeAlteracao(23);}
		this.ab15vlr0 = ab15vlr0;
	}
	public Integer getAb15vlr1() {
		if(isLazy())
			loadLazy();
		return ab15vlr1;
	}
	public void setAb15vlr1(Integer ab15vlr1) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr1, ab15vlr1))informeAlteracao(24);}
		this.ab15vlr1 = ab15vlr1;
	}
	public Integer getAb15vlr2() {
		if(isLazy())
			loadLazy();
		return ab15vlr2;
	}
	public void setAb15vlr2(Integer ab15vlr2) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr2, ab15vlr2))informeAlteracao(25);}
		this.ab15vlr2 = ab15vlr2;
	}
	public Integer getAb15vlr3() {
		if(isLazy())
			loadLazy();
		return ab15vlr3;
	}
	public void setAb15vlr3(Integer ab15vlr3) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr3, ab15vlr3))informeAlteracao(26);}
		this.ab15vlr3 = ab15vlr3;
	}
	public Integer getAb15vlr4() {
		if(isLazy())
			loadLazy();
		return ab15vlr4;
	}
	public void setAb15vlr4(Integer ab15vlr4) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr4, ab15vlr4))informeAlteracao(27);}
		this.ab15vlr4 = ab15vlr4;
	}
	public Integer getAb15vlr5() {
		if(isLazy())
			loadLazy();
		return ab15vlr5;
	}
	public void setAb15vlr5(Integer ab15vlr5) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr5, ab15vlr5))informeAlteracao(28);}
		this.ab15vlr5 = ab15vlr5;
	}
	public Integer getAb15vlr6() {
		if(isLazy())
			loadLazy();
		return ab15vlr6;
	}
	public void setAb15vlr6(Integer ab15vlr6) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr6, ab15vlr6))informeAlteracao(29);}
		this.ab15vlr6 = ab15vlr6;
	}
	public Integer getAb15vlr7() {
		if(isLazy())
			loadLazy();
		return ab15vlr7;
	}
	public void setAb15vlr7(Integer ab15vlr7) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr7, ab15vlr7))informeAlteracao(30);}
		this.ab15vlr7 = ab15vlr7;
	}
	public Integer getAb15vlr8() {
		if(isLazy())
			loadLazy();
		return ab15vlr8;
	}
	public void setAb15vlr8(Integer ab15vlr8) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr8, ab15vlr8))informeAlteracao(31);}
		this.ab15vlr8 = ab15vlr8;
	}
	public Integer getAb15vlr9() {
		if(isLazy())
			loadLazy();
		return ab15vlr9;
	}
	public void setAb15vlr9(Integer ab15vlr9) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr9, ab15vlr9))informeAlteracao(32);}
		this.ab15vlr9 = ab15vlr9;
	}
	public Integer getAb15vlr10() {
		if(isLazy())
			loadLazy();
		return ab15vlr10;
	}
	// ab15vlr10: index 22+10=32, so column index+32, valores[32], change 33.
	public void setAb15vlr10(Integer ab15vlr10) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr10, ab15vlr10))informeAlteracao(33);}
		this.ab15vlr10 = ab15vlr10;
	}
	public Integer getAb15vlr11() {
		if(isLazy())
			loadLazy();
		return ab15vlr11;
	}
	public void setAb15vlr11(Integer ab15vlr11) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr11, ab15vlr11))informeAlteracao(34);}
		this.ab15vlr11 = ab15vlr11;
	}
	public Integer getAb15vlr12() {
		if(isLazy())
			loadLazy();
		return ab15vlr12;
	}
	public void setAb15vlr12(Integer ab15vlr12) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr12, ab15vlr12))informeAlteracao(35);}
		this.ab15vlr12 = ab15vlr12;
	}
	public Integer getAb15vlr13() {
		if(isLazy())
			loadLazy();
		return ab15vlr13;
	}
	public void setAb15vlr13(Integer ab15vlr13) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr13, ab15vlr13))informeAlteracao(36);}
		this.ab15vlr13 = ab15vlr13;
	}
	public Integer getAb15vlr14() {
		if(isLazy())
			loadLazy();
		return ab15vlr14;
	}
	public void setAb15vlr14(Integer ab15vlr14) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr14, ab15vlr14))informeAlteracao(37);}
		this.ab15vlr14 = ab15vlr14;
	}
	public Integer getAb15vlr15() {
		if(isLazy())
			loadLazy();
		return ab15vlr15;
	}
	public void setAb15vlr15(Integer ab15vlr15) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr15, ab15vlr15))informeAlteracao(38);}
		this.ab15vlr15 = ab15vlr15;
	}
	public Integer getAb15vlr16() {
		if(isLazy())
			loadLazy();
		return ab15vlr16;
	}
	public void setAb15vlr16(Integer ab15vlr16) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr16, ab15vlr16))informeAlteracao(39);}
		this.ab15vlr16 = ab15vlr16;
	}
	public Integer getAb15vlr17() {
		if(isLazy())
			loadLazy();
		return ab15vlr17;
	}
	public void setAb15vlr17(Integer ab15vlr17) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr17, ab15vlr17))informeAlteracao(40);}
		this.ab15vlr17 = ab15vlr17;
	}
	public Integer getAb15vlr18() {
		if(isLazy())
			loadLazy();
		return ab15vlr18;
	}
	public void setAb15vlr18(Integer ab15vlr18) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr18, ab15vlr18))informeAlteracao(41);}
		this.ab15vlr18 = ab15vlr18;
	}
	public Integer getAb15vlr19() {
		if(isLazy())
			loadLazy();
		return ab15vlr19;
	}
	public void setAb15vlr19(Integer ab15vlr19) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr19, ab15vlr19))informeAlteracao(42);}
		this.ab15vlr19 = ab15vlr19;
	}
	public Integer getAb15vlr20() {
		if(isLazy())
			loadLazy();
		return ab15vlr20;
	}
	public void setAb15vlr20(Integer ab15vlr20) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr20, ab15vlr20))informeAlteracao(43);}
		this.ab15vlr20 = ab15vlr20;
	}
	public Integer getAb15vlr21() {
		if(isLazy())
			loadLazy();
		return ab15vlr21;
	}
	public void setAb15vlr21(Integer ab15vlr21) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr21, ab15vlr21))informeAlteracao(44);}
		this.ab15vlr21 = ab15vlr21;
	}
	public Integer getAb15vlr22() {
		if(isLazy())
			loadLazy();
		return ab15vlr22;
	}
	public void setAb15vlr22(Integer ab15vlr22) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr22, ab15vlr22))informeAlteracao(45);}
		this.ab15vlr22 = ab15vlr22;
	}
	public Integer getAb15vlr23() {
		if(isLazy())
			loadLazy();
		return ab15vlr23;
	}
	public void setAb15vlr23(Integer ab15vlr23) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr23, ab15vlr23))informeAlteracao(46);}
		this.ab15vlr23 = ab15vlr23;
	}
	public Integer getAb15vlr24() {
		if(isLazy())
			loadLazy();
		return ab15vlr24;
	}
	public void setAb15vlr24(Integer ab15vlr24) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr24, ab15vlr24))informeAlteracao(47);}
		this.ab15vlr24 = ab15vlr24;
	}
	public Integer getAb15vlr25() {
		if(isLazy())
			loadLazy();
		return ab15vlr25;
	}
	public void setAb15vlr25(Integer ab15vlr25) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr25, ab15vlr25))informeAlteracao(48);}
		this.ab15vlr25 = ab15vlr25;
	}
	public Integer getAb15vlr26() {
		if(isLazy())
			loadLazy();
		return ab15vlr26;
	}
	public void setAb15vlr26(Integer ab15vlr26) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr26, ab15vlr26))informeAlteracao(49);}
		this.ab15vlr26 = ab15vlr26;
	}
	public Integer getAb15vlr27() {
		if(isLazy())
			loadLazy();
		return ab15vlr27;
	}
	public void setAb15vlr27(Integer ab15vlr27) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr27, ab15vlr27))informeAlteracao(50);}
		this.ab15vlr27 = ab15vlr27;
	}
	public Integer getAb15vlr28() {
		if(isLazy())
			loadLazy();
		return ab15vlr28;
	}
	public void setAb15vlr28(Integer ab15vlr28) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr28, ab15vlr28))informeAlteracao(51);}
		this.ab15vlr28 = ab15vlr28;
	}
	public Integer getAb15vlr29() {
		if(isLazy())
			loadLazy();
		return ab15vlr29;
	}
	public void setAb15vlr29(Integer ab15vlr29) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr29, ab15vlr29))informeAlteracao(52);}
		this.ab15vlr29 = ab15vlr29;
	}
	public Integer getAb15vlr30() {
		if(isLazy())
			loadLazy();
		return ab15vlr30;
	}
	public void setAb15vlr30(Integer ab15vlr30) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr30, ab15vlr30))informeAlteracao(53);}
		this.ab15vlr30 = ab15vlr30;
	}
	public Integer getAb15vlr31() {
		if(isLazy())
			loadLazy();
		return ab15vlr31;
	}
	public void setAb15vlr31(Integer ab15vlr31) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr31, ab15vlr31))informeAlteracao(54);}
		this.ab15vlr31 = ab15vlr31;
	}
	public Integer getAb15vlr32() {
		if(isLazy())
			loadLazy();
		return ab15vlr32;
	}
	public void setAb15vlr32(Integer ab15vlr32) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr32, ab15vlr32))informeAlteracao(55);}
		this.ab15vlr32 = ab15vlr32;
	}
	public Integer getAb15vlr33() {
		if(isLazy())
			loadLazy();
		return ab15vlr33;
	}
	public void setAb15vlr33(Integer ab15vlr33) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr33, ab15vlr33))informeAlteracao(56);}
		this.ab15vlr33 = ab15vlr33;
	}
	public Integer getAb15vlr34() {
		if(isLazy())
			loadLazy();
		return ab15vlr34;
	}
	public void setAb15vlr34(Integer ab15vlr34) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr34, ab15vlr34))informeAlteracao(57);}
		this.ab15vlr34 = ab15vlr34;
	}
	public Integer getAb15vlr35() {
		if(isLazy())
			loadLazy();
		return ab15vlr35;
	}
	public void setAb15vlr35(Integer ab15vlr35) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr35, ab15vlr35))informeAlteracao(58);}
		this.ab15vlr35 = ab15vlr35;
	}
	public Integer getAb15vlr36() {
		if(isLazy())
			loadLazy();
		return ab15vlr36;
	}
	public void setAb15vlr36(Integer ab15vlr36) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr36, ab15vlr36))informeAlteracao(59);}
		this.ab15vlr36 = ab15vlr36;
	}
	public Integer getAb15vlr37() {
		if(isLazy())
			loadLazy();
		return ab15vlr37;
	}
	public void setAb15vlr37(Integer ab15vlr37) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr37, ab15vlr37))informeAlteracao(60);}
		this.ab15vlr37 = ab15vlr37;
	}
	public Integer getAb15vlr38() {
		if(isLazy())
			loadLazy();
		return ab15vlr38;
	}
	public void setAb15vlr38(Integer ab15vlr38) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr38, ab15vlr38))informeAlteracao(61);}
		this.ab15vlr38 = ab15vlr38;
	}
	public Integer getAb15vlr39() {
		if(isLazy())
			loadLazy();
		return ab15vlr39;
	}
	public void setAb15vlr39(Integer ab15vlr39) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr39, ab15vlr39))informeAlteracao(62);}
		this.ab15vlr39 = ab15vlr39;
	}
	public Integer getAb15vlr40() {
		if(isLazy())
			loadLazy();
		return ab15vlr40;
	}
	public void setAb15vlr40(Integer ab15vlr40) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr40, ab15vlr40))informeAlteracao(63);}
		this.ab15vlr40 = ab15vlr40;
	}
	public Integer getAb15vlr41() {
		if(isLazy())
			loadLazy();
		return ab15vlr41;
	}
	public void setAb15vlr41(Integer ab15vlr41) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr41, ab15vlr41))informeAlteracao(64);}
		this.ab15vlr41 = ab15vlr41;
	}
	public Integer getAb15vlr42() {
		if(isLazy())
			loadLazy();
		return ab15vlr42;
	}
	public void setAb15vlr42(Integer ab15vlr42) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr42, ab15vlr42))informeAlteracao(65);}
		this.ab15vlr42 = ab15vlr42;
	}
	public Integer getAb15vlr43() {
		if(isLazy())
			loadLazy();
		return ab15vlr43;
	}
	public void setAb15vlr43(Integer ab15vlr43) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr43, ab15vlr43))informeAlteracao(66);}
		this.ab15vlr43 = ab15vlr43;
	}
	public Integer getAb15vlr44() {
		if(isLazy())
			loadLazy();
		return ab15vlr44;
	}
	public void setAb15vlr44(Integer ab15vlr44) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr44, ab15vlr44))informeAlteracao(67);}
		this.ab15vlr44 = ab15vlr44;
	}
	public Integer getAb15vlr45() {
		if(isLazy())
			loadLazy();
		return ab15vlr45;
	}
	public void setAb15vlr45(Integer ab15vlr45) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr45, ab15vlr45))informeAlteracao(68);}
		this.ab15vlr45 = ab15vlr45;
	}
	public Integer getAb15vlr46() {
		if(isLazy())
			loadLazy();
		return ab15vlr46;
	}
	public void setAb15vlr46(Integer ab15vlr46) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr46, ab15vlr46))informeAlteracao(69);}
		this.ab15vlr46 = ab15vlr46;
	}
	public Integer getAb15vlr47() {
		if(isLazy())
			loadLazy();
		return ab15vlr47;
	}
	public void setAb15vlr47(Integer ab15vlr47) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr47, ab15vlr47))informeAlteracao(70);}
		this.ab15vlr47 = ab15vlr47;
	}
	public Integer getAb15vlr48() {
		if(isLazy())
			loadLazy();
		return ab15vlr48;
	}
	public void setAb15vlr48(Integer ab15vlr48) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr48, ab15vlr48))informeAlteracao(71);}
		this.ab15vlr48 = ab15vlr48;
	}
	public Integer getAb15vlr49() {
		if(isLazy())
			loadLazy();
		return ab15vlr49;
	}
	public void setAb15vlr49(Integer ab15vlr49) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr49, ab15vlr49))informeAlteracao(72);}
		this.ab15vlr49 = ab15vlr49;
	}
	public Integer getAb15vlr50() {
		if(isLazy())
			loadLazy();
		return ab15vlr50;
	}
	// ab15vlr50: index 72, column index+72, valores[72], change 73.
	public void setAb15vlr50(Integer ab15vlr50) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr50, ab15vlr50))informeAlteracao(73);}
		this.ab15vlr50 = ab15vlr50;
	}
	public Integer getAb15vlr51() {
		if(isLazy())
			loadLazy();
		return ab15vlr51;
	}
	public void setAb15vlr51(Integer ab15vlr51) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr51, ab15vlr51))informeAlteracao(74);}
		this.ab15vlr51 = ab15vlr51;
	}
	public Integer getAb15vlr52() {
		if(isLazy())
			loadLazy();
		return ab15vlr52;
	}
	public void setAb15vlr52(Integer ab15vlr52) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr52, ab15vlr52))informeAlteracao(75);}
		this.ab15vlr52 = ab15vlr52;
	}
	public Integer getAb15vlr53() {
		if(isLazy())
			loadLazy();
		return ab15vlr53;
	}
	public void setAb15vlr53(Integer ab15vlr53) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr53, ab15vlr53))informeAlteracao(76);}
		this.ab15vlr53 = ab15vlr53;
	}
	public Integer getAb15vlr54() {
		if(isLazy())
			loadLazy();
		return ab15vlr54;
	}
	public void setAb15vlr54(Integer ab15vlr54) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr54, ab15vlr54))informeAlteracao(77);}
		this.ab15vlr54 = ab15vlr54;
	}
	public Integer getAb15vlr55() {
		if(isLazy())
			loadLazy();
		return ab15vlr55;
	}
	public void setAb15vlr55(Integer ab15vlr55) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr55, ab15vlr55))informeAlteracao(78);}
		this.ab15vlr55 = ab15vlr55;
	}
	public Integer getAb15vlr56() {
		if(isLazy())
			loadLazy();
		return ab15vlr56;
	}
	public void setAb15vlr56(Integer ab15vlr56) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr56, ab15vlr56))informeAlteracao(79);}
		this.ab15vlr56 = ab15vlr56;
	}
	public Integer getAb15vlr57() {
		if(isLazy())
			loadLazy();
		return ab15vlr57;
	}
	public void setAb15vlr57(Integer ab15vlr57) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr57, ab15vlr57))informeAlteracao(80);}
		this.ab15vlr57 = ab15vlr57;
	}
	public Integer getAb15vlr58() {
		if(isLazy())
			loadLazy();
		return ab15vlr58;
	}
	public void setAb15vlr58(Integer ab15vlr58) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr58, ab15vlr58))informeAlteracao(81);}
		this.ab15vlr58 = ab15vlr58;
	}
	public Integer getAb15vlr59() {
		if(isLazy())
			loadLazy();
		return ab15vlr59;
	}
	public void setAb15vlr59(Integer ab15vlr59) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr59, ab15vlr59))informeAlteracao(82);}
		this.ab15vlr59 = ab15vlr59;
	}
	public Integer getAb15vlr60() {
		if(isLazy())
			loadLazy();
		return ab15vlr60;
	}
	public void setAb15vlr60(Integer ab15vlr60) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr60, ab15vlr60))informeAlteracao(83);}
		this.ab15vlr60 = ab15vlr60;
	}
	public Integer getAb15vlr61() {
		if(isLazy())
			loadLazy();
		return ab15vlr61;
	}
	public void setAb15vlr61(Integer ab15vlr61) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr61, ab15vlr61))informeAlteracao(84);}
		this.ab15vlr61 = ab15vlr61;
	}
	public Integer getAb15vlr62() {
		if(isLazy())
			loadLazy();
		return ab15vlr62;
	}
	public void setAb15vlr62(Integer ab15vlr62) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr62, ab15vlr62))informeAlteracao(85);}
		this.ab15vlr62 = ab15vlr62;
	}
	public Integer getAb15vlr63() {
		if(isLazy())
			loadLazy();
		return ab15vlr63;
	}
	public void setAb15vlr63(Integer ab15vlr63) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr63, ab15vlr63))informeAlteracao(86);}
		this.ab15vlr63 = ab15vlr63;
	}
	public Integer getAb15vlr64() {
		if(isLazy())
			loadLazy();
		return ab15vlr64;
	}
	public void setAb15vlr64(Integer ab15vlr64) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr64, ab15vlr64))informeAlteracao(87);}
		this.ab15vlr64 = ab15vlr64;
	}
	public Integer getAb15vlr65() {
		if(isLazy())
			loadLazy();
		return ab15vlr65;
	}
	public void setAb15vlr65(Integer ab15vlr65) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr65, ab15vlr65))informeAlteracao(88);}
		this.ab15vlr65 = ab15vlr65;
	}
	public Integer getAb15vlr66() {
		if(isLazy())
			loadLazy();
		return ab15vlr66;
	}
	public void setAb15vlr66(Integer ab15vlr66) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr66, ab15vlr66))informeAlteracao(89);}
		this.ab15vlr66 = ab15vlr66;
	}
	public Integer getAb15vlr67() {
		if(isLazy())
			loadLazy();
		return ab15vlr67;
	}
	public void setAb15vlr67(Integer ab15vlr67) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr67, ab15vlr67))informeAlteracao(90);}
		this.ab15vlr67 = ab15vlr67;
	}
	public Integer getAb15vlr68() {
		if(isLazy())
			loadLazy();
		return ab15vlr68;
	}
	public void setAb15vlr68(Integer ab15vlr68) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr68, ab15vlr68))informeAlteracao(91);}
		this.ab15vlr68 = ab15vlr68;
	}
	public Integer getAb15vlr69() {
		if(isLazy())
			loadLazy();
		return ab15vlr69;
	}
	public void setAb15vlr69(Integer ab15vlr69) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr69, ab15vlr69))informeAlteracao(92);}
		this.ab15vlr69 = ab15vlr69;
	}
	public Integer getAb15vlr70() {
		if(isLazy())
			loadLazy();
		return ab15vlr70;
	}
	public void setAb15vlr70(Integer ab15vlr70) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr70, ab15vlr70))informeAlteracao(93);}
		this.ab15vlr70 = ab15vlr70;
	}
	public Integer getAb15vlr71() {
		if(isLazy())
			loadLazy();
		return ab15vlr71;
	}
	public void setAb15vlr71(Integer ab15vlr71) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr71, ab15vlr71))informeAlteracao(94);}
		this.ab15vlr71 = ab15vlr71;
	}
	public Integer getAb15vlr72() {
		if(isLazy())
			loadLazy();
		return ab15vlr72;
	}
	public void setAb15vlr72(Integer ab15vlr72) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr72, ab15vlr72))informeAlteracao(95);}
		this.ab15vlr72 = ab15vlr72;
	}
	public Integer getAb15vlr73() {
		if(isLazy())
			loadLazy();
		return ab15vlr73;
	}
	public void setAb15vlr73(Integer ab15vlr73) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr73, ab15vlr73))informeAlteracao(96);}
		this.ab15vlr73 = ab15vlr73;
	}
	public Integer getAb15vlr74() {
		if(isLazy())
			loadLazy();
		return ab15vlr74;
	}
	public void setAb15vlr74(Integer ab15vlr74) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr74, ab15vlr74))informeAlteracao(97);}
		this.ab15vlr74 = ab15vlr74;
	}
	public Integer getAb15vlr75() {
		if(isLazy())
			loadLazy();
		return ab15vlr75;
	}
	public void setAb15vlr75(Integer ab15vlr75) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr75, ab15vlr75))informeAlteracao(98);}
		this.ab15vlr75 = ab15vlr75;
	}
	public Integer getAb15vlr76() {
		if(isLazy())
			loadLazy();
		return ab15vlr76;
	}
	public void setAb15vlr76(Integer ab15vlr76) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr76, ab15vlr76))informeAlteracao(99);}
		this.ab15vlr76 = ab15vlr76;
	}
	public Integer getAb15vlr77() {
		if(isLazy())
			loadLazy();
		return ab15vlr77;
	}
	// ab15vlr77: index 99, column index+99, valores[99], change 100.
	public void setAb15vlr77(Integer ab15vlr77) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr77, ab15vlr77))informeAlteracao(100);}
		this.ab15vlr77 = ab15vlr77;
	}
	public Integer getAb15vlr78() {
		if(isLazy())
			loadLazy();
		return ab15vlr78;
	}
	public void setAb15vlr78(Integer ab15vlr78) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr78, ab15vlr78))informeAlteracao(101);}
		this.ab15vlr78 = ab15vlr78;
	}
	public Integer getAb15vlr79() {
		if(isLazy())
			loadLazy();
		return ab15vlr79;
	}
	public void setAb15vlr79(Integer ab15vlr79) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr79, ab15vlr79))informeAlteracao(102);}
		this.ab15vlr79 = ab15vlr79;
	}
	public Integer getAb15vlr80() {
		if(isLazy())
			loadLazy();
		return ab15vlr80;
	}
	public void setAb15vlr80(Integer ab15vlr80) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr80, ab15vlr80))informeAlteracao(103);}
		this.ab15vlr80 = ab15vlr80;
	}
	public Integer getAb15vlr81() {
		if(isLazy())
			loadLazy();
		return ab15vlr81;
	}
	public void setAb15vlr81(Integer ab15vlr81) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr81, ab15vlr81))informeAlteracao(104);}
		this.ab15vlr81 = ab15vlr81;
	}
	public Integer getAb15vlr82() {
		if(isLazy())
			loadLazy();
		return ab15vlr82;
	}
	public void setAb15vlr82(Integer ab15vlr82) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr82, ab15vlr82))informeAlteracao(105);}
		this.ab15vlr82 = ab15vlr82;
	}
	public Integer getAb15vlr83() {
		if(isLazy())
			loadLazy();
		return ab15vlr83;
	}
	public void setAb15vlr83(Integer ab15vlr83) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr83, ab15vlr83))informeAlteracao(106);}
		this.ab15vlr83 = ab15vlr83;
	}
	public Integer getAb15vlr84() {
		if(isLazy())
			loadLazy();
		return ab15vlr84;
	}
	public void setAb15vlr84(Integer ab15vlr84) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr84, ab15vlr84))informeAlteracao(107);}
		this.ab15vlr84 = ab15vlr84;
	}
	public Integer getAb15vlr85() {
		if(isLazy())
			loadLazy();
		return ab15vlr85;
	}
	public void setAb15vlr85(Integer ab15vlr85) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr85, ab15vlr85))informeAlteracao(108);}
		this.ab15vlr85 = ab15vlr85;
	}
	public Integer getAb15vlr86() {
		if(isLazy())
			loadLazy();
		return ab15vlr86;
	}
	public void setAb15vlr86(Integer ab15vlr86) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr86, ab15vlr86))informeAlteracao(109);}
		this.ab15vlr86 = ab15vlr86;
	}
	public Integer getAb15vlr87() {
		if(isLazy())
			loadLazy();
		return ab15vlr87;
	}
	public void setAb15vlr87(Integer ab15vlr87) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr87, ab15vlr87))informeAlteracao(110);}
		this.ab15vlr87 = ab15vlr87;
	}
	public Integer getAb15vlr88() {
		if(isLazy())
			loadLazy();
		return ab15vlr88;
	}
	public void setAb15vlr88(Integer ab15vlr88) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr88, ab15vlr88))informeAlteracao(111);}
		this.ab15vlr88 = ab15vlr88;
	}
	public Integer getAb15vlr89() {
		if(isLazy())
			loadLazy();
		return ab15vlr89;
	}
	public void setAb15vlr89(Integer ab15vlr89) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr89, ab15vlr89))informeAlteracao(112);}
		this.ab15vlr89 = ab15vlr89;
	}
	public Integer getAb15vlr90() {
		if(isLazy())
			loadLazy();
		return ab15vlr90;
	}
	public void setAb15vlr90(Integer ab15vlr90) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr90, ab15vlr90))informeAlteracao(113);}
		this.ab15vlr90 = ab15vlr90;
	}
	public Integer getAb15vlr91() {
		if(isLazy())
			loadLazy();
		return ab15vlr91;
	}
	public void setAb15vlr91(Integer ab15vlr91) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr91, ab15vlr91))informeAlteracao(114);}
		this.ab15vlr91 = ab15vlr91;
	}
	public Integer getAb15vlr92() {
		if(isLazy())
			loadLazy();
		return ab15vlr92;
	}
	public void setAb15vlr92(Integer ab15vlr92) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr92, ab15vlr92))informeAlteracao(115);}
		this.ab15vlr92 = ab15vlr92;
	}
	public Integer getAb15vlr93() {
		if(isLazy())
			loadLazy();
		return ab15vlr93;
	}
	public void setAb15vlr93(Integer ab15vlr93) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr93, ab15vlr93))informeAlteracao(116);}
		this.ab15vlr93 = ab15vlr93;
	}
	public Integer getAb15vlr94() {
		if(isLazy())
			loadLazy();
		return ab15vlr94;
	}
	public void setAb15vlr94(Integer ab15vlr94) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr94, ab15vlr94))informeAlteracao(117);}
		this.ab15vlr94 = ab15vlr94;
	}
	public Integer getAb15vlr95() {
		if(isLazy())
			loadLazy();
		return ab15vlr95;
	}
	public void setAb15vlr95(Integer ab15vlr95) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr95, ab15vlr95))informeAlteracao(118);}
		this.ab15vlr95 = ab15vlr95;
	}
	public Integer getAb15vlr96() {
		if(isLazy())
			loadLazy();
		return ab15vlr96;
	}
	public void setAb15vlr96(Integer ab15vlr96) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr96, ab15vlr96))informeAlteracao(119);}
		this.ab15vlr96 = ab15vlr96;
	}
	public Integer getAb15vlr97() {
		if(isLazy())
			loadLazy();
		return ab15vlr97;
	}
	public void setAb15vlr97(Integer ab15vlr97) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr97, ab15vlr97))informeAlteracao(120);}
		this.ab15vlr97 = ab15vlr97;
	}
	public Integer getAb15vlr98() {
		if(isLazy())
			loadLazy();
		return ab15vlr98;
	}
	public void setAb15vlr98(Integer ab15vlr98) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr98, ab15vlr98))informeAlteracao(121);}
		this.ab15vlr98 = ab15vlr98;
	}
	public Integer getAb15vlr99() {
		if(isLazy())
			loadLazy();
		return ab15vlr99;
	}
	public void setAb15vlr99(Integer ab15vlr99) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr99, ab15vlr99))informeAlteracao(122);}
		this.ab15vlr99 = ab15vlr99;
	}
	public Integer getAb15vlr100() {
		if(isLazy())
			loadLazy();
		return ab15vlr100;
	}
	// ab15vlr100: index 122, column index+122, valores[122], change 123.
	public void setAb15vlr100(Integer ab15vlr100) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr100, ab15vlr100))informeAlteracao(123);}
		this.ab15vlr100 = ab15vlr100;
	}
	public Integer getAb15vlr101() {
		if(isLazy())
			loadLazy();
		return ab15vlr101;
	}
	public void setAb15vlr101(Integer ab15vlr101) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr101, ab15vlr101))informeAlteracao(124);}
		this.ab15vlr101 = ab15vlr101;
	}
	public Integer getAb15vlr102() {
		if(isLazy())
			loadLazy();
		return ab15vlr102;
	}
	public void setAb15vlr102(Integer ab15vlr102) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr102, ab15vlr102))informeAlteracao(125);}
		this.ab15vlr102 = ab15vlr102;
	}
	public Integer getAb15vlr103() {
		if(isLazy())
			loadLazy();
		return ab15vlr103;
	}
	public void setAb15vlr103(Integer ab15vlr103) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr103, ab15vlr103))informeAlteracao(126);}
		this.ab15vlr103 = ab15vlr103;
	}
	public Integer getAb15vlr104() {
		if(isLazy())
			loadLazy();
		return ab15vlr104;
	}
	public void setAb15vlr104(Integer ab15vlr104) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr104, ab15vlr104))informeAlteracao(127);}
		this.ab15vlr104 = ab15vlr104;
	}
	public Integer getAb15vlr105() {
		if(isLazy())
			loadLazy();
		return ab15vlr105;
	}
	public void setAb15vlr105(Integer ab15vlr105) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr105, ab15vlr105))informeAlteracao(128);}
		this.ab15vlr105 = ab15vlr105;
	}
	public Integer getAb15vlr106() {
		if(isLazy())
			loadLazy();
		return ab15vlr106;
	}
	public void setAb15vlr106(Integer ab15vlr106) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr106, ab15vlr106))informeAlteracao(129);}
		this.ab15vlr106 = ab15vlr106;
	}
	public Integer getAb15vlr107() {
		if(isLazy())
			loadLazy();
		return ab15vlr107;
	}
	public void setAb15vlr107(Integer ab15vlr107) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr107, ab15vlr107))informeAlteracao(130);}
		this.ab15vlr107 = ab15vlr107;
	}
	public Integer getAb15vlr108() {
		if(isLazy())
			loadLazy();
		return ab15vlr108;
	}
	public void setAb15vlr108(Integer ab15vlr108) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr108, ab15vlr108))informeAlteracao(131);}
		this.ab15vlr108 = ab15vlr108;
	}
	public Integer getAb15vlr109() {
		if(isLazy())
			loadLazy();
		return ab15vlr109;
	}
	public void setAb15vlr109(Integer ab15vlr109) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr109, ab15vlr109))informeAlteracao(132);}
		this.ab15vlr109 = ab15vlr109;
	}
	public Integer getAb15vlr110() {
		if(isLazy())
			loadLazy();
		return ab15vlr110;
	}
	public void setAb15vlr110(Integer ab15vlr110) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr110, ab15vlr110))informeAlteracao(133);}
		this.ab15vlr110 = ab15vlr110;
	}
	public Integer getAb15vlr111() {
		if(isLazy())
			loadLazy();
		return ab15vlr111;
	}
	public void setAb15vlr111(Integer ab15vlr111) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr111, ab15vlr111))informeAlteracao(134);}
		this.ab15vlr111 = ab15vlr111;
	}
	public Integer getAb15vlr112() {
		if(isLazy())
			loadLazy();
		return ab15vlr112;
	}
	public void setAb15vlr112(Integer ab15vlr112) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr112, ab15vlr112))informeAlteracao(135);}
		this.ab15vlr112 = ab15vlr112;
	}
	public Integer getAb15vlr113() {
		if(isLazy())
			loadLazy();
		return ab15vlr113;
	}
	public void setAb15vlr113(Integer ab15vlr113) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr113, ab15vlr113))informeAlteracao(136);}
		this.ab15vlr113 = ab15vlr113;
	}
	public Integer getAb15vlr114() {
		if(isLazy())
			loadLazy();
		return ab15vlr114;
	}
	public void setAb15vlr114(Integer ab15vlr114) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr114, ab15vlr114))informeAlteracao(137);}
		this.ab15vlr114 = ab15vlr114;
	}
	public Integer getAb15vlr115() {
		if(isLazy())
			loadLazy();
		return ab15vlr115;
	}
	public void setAb15vlr115(Integer ab15vlr115) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr115, ab15vlr115))informeAlteracao(138);}
		this.ab15vlr115 = ab15vlr115;
	}
	public Integer getAb15vlr116() {
		if(isLazy())
			loadLazy();
		return ab15vlr116;
	}
	public void setAb15vlr116(Integer ab15vlr116) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr116, ab15vlr116))informeAlteracao(139);}
		this.ab15vlr116 = ab15vlr116;
	}
	public Integer getAb15vlr117() {
		if(isLazy())
			loadLazy();
		return ab15vlr117;
	}
	public void setAb15vlr117(Integer ab15vlr117) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr117, ab15vlr117))informeAlteracao(140);}
		this.ab15vlr117 = ab15vlr117;
	}
	public Integer getAb15vlr118() {
		if(isLazy())
			loadLazy();
		return ab15vlr118;
	}
	public void setAb15vlr118(Integer ab15vlr118) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr118, ab15vlr118))informeAlteracao(141);}
		this.ab15vlr118 = ab15vlr118;
	}
	public Integer getAb15vlr119() {
		if(isLazy())
			loadLazy();
		return ab15vlr119;
	}
	public void setAb15vlr119(Integer ab15vlr119) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr119, ab15vlr119))informeAlteracao(142);}
		this.ab15vlr119 = ab15vlr119;
	}
	public Integer getAb15vlr120() {
		if(isLazy())
			loadLazy();
		return ab15vlr120;
	}
	public void setAb15vlr120(Integer ab15vlr120) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr120, ab15vlr120))informeAlteracao(143);}
		this.ab15vlr120 = ab15vlr120;
	}
	public Integer getAb15vlr121() {
		if(isLazy())
			loadLazy();
		return ab15vlr121;
	}
	public void setAb15vlr121(Integer ab15vlr121) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr121, ab15vlr121))informeAlteracao(144);}
		this.ab15vlr121 = ab15vlr121;
	}
	public Integer getAb15vlr122() {
		if(isLazy())
			loadLazy();
		return ab15vlr122;
	}
	public void setAb15vlr122(Integer ab15vlr122) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr122, ab15vlr122))informeAlteracao(145);}
		this.ab15vlr122 = ab15vlr122;
	}
	public Integer getAb15vlr123() {
		if(isLazy())
			loadLazy();
		return ab15vlr123;
	}
	public void setAb15vlr123(Integer ab15vlr123) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr123, ab15vlr123))informeAlteracao(146);}
		this.ab15vlr123 = ab15vlr123;
	}
	public Integer getAb15vlr124() {
		if(isLazy())
			loadLazy();
		return ab15vlr124;
	}
	public void setAb15vlr124(Integer ab15vlr124) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr124, ab15vlr124))informeAlteracao(147);}
		this.ab15vlr124 = ab15vlr124;
	}
	public Integer getAb15vlr125() {
		if(isLazy())
			loadLazy();
		return ab15vlr125;
	}
	public void setAb15vlr125(Integer ab15vlr125) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr125, ab15vlr125))informeAlteracao(148);}
		this.ab15vlr125 = ab15vlr125;
	}
	public Integer getAb15vlr126() {
		if(isLazy())
			loadLazy();
		return ab15vlr126;
	}
	public void setAb15vlr126(Integer ab15vlr126) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr126, ab15vlr126))informeAlteracao(149);}
		this.ab15vlr126 = ab15vlr126;
	}
	public Integer getAb15vlr127() {
		if(isLazy())
			loadLazy();
		return ab15vlr127;
	}
	public void setAb15vlr127(Integer ab15vlr127) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr127, ab15vlr127))informeAlteracao(150);}
		this.ab15vlr127 = ab15vlr127;
	}
	public Integer getAb15vlr128() {
		if(isLazy())
			loadLazy();
		return ab15vlr128;
	}
	public void setAb15vlr128(Integer ab15vlr128) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr128, ab15vlr128))informeAlteracao(151);}
		this.ab15vlr128 = ab15vlr128;
	}
	public Integer getAb15vlr129() {
		if(isLazy())
			loadLazy();
		return ab15vlr129;
	}
	// ab15vlr129, the last numbered column: index 151, column index+151, valores[151], change 152.
	public void setAb15vlr129(Integer ab15vlr129) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15vlr129, ab15vlr129))informeAlteracao(152);}
		this.ab15vlr129 = ab15vlr129;
	}
	// Returns the stored Date object itself. A caller that alters it with setTime changes this
	// field without passing through setAb15di, so no change is reported for that edit.
	public Date getAb15di() {
		if(isLazy())
			loadLazy();
		return ab15di;
	}
	// ab15di, index 152: change 153. The Date passed in is kept as given; ormGetValores converts
	// it only when building the value array.
	public void setAb15di(Date ab15di) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15di, ab15di))informeAlteracao(153);}
		this.ab15di = ab15di;
	}
	public String getAb15du() {
		if(isLazy())
			loadLazy();
		return ab15du;
	}
	// ab15du, index 153: column index+153, valores[153], change 154.
	public void setAb15du(String ab15du) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15du, ab15du))informeAlteracao(154);}
		this.ab15du = ab15du;
	}
	public Integer getAb15nv() {
		if(isLazy())
			loadLazy();
		return ab15nv;
	}
	// ab15nv, index 154, the last fixed column: change 155, the highest number any setter reports.
	public void setAb15nv(Integer ab15nv) {
		if(isLazy())
			loadLazy();
		if(this.getValorId()!=null){if(!isEquals(this.ab15nv, ab15nv))informeAlteracao(155);}
		this.ab15nv = ab15nv;
	}
	// Fills the fields from the current row, taking this entity's columns from offset index on.
	// Propriedades entry k comes from column index+k, so with index 1, ab15id is column 1 and
	// ab15nv column 155. Fields are assigned directly, so no setter runs, nothing goes to
	// informeAlteracao and loadLazy is not triggered. The select list must present the columns in
	// propriedades order, followed by any custom fields, or values land in the wrong fields.
	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int index) throws Exception {
		ab15id = resultSet.getLong(index+0);
		// Replaces the 1 the constructor put in ab15versao with the stored version from offset
		// index+1.
		ab15versao = resultSet.getInteger(index+1);
		// A new Aa65 is built for every row from the ab15empresa value with its lazy flag true.
		// aa65 is therefore set after this method even though the linked row itself is not read
		// here.
		aa65= new Aa65 (resultSet.getLong(index+2),true); 
		// The code comes right after the Aa65 id, at offset 3, which keeps the read order
		// identical to propriedades.
		ab15codigo = resultSet.getString(index+3);
		ab15nome = resultSet.getString(index+4);
		ab15na = resultSet.getString(index+5);
		ab15serie = resultSet.getString(index+6);
		ab15tipo = resultSet.getInteger(index+7);
		ab15impressao = resultSet.getInteger(index+8);
		ab15modelo = resultSet.getString(index+9);
		ab15codsci = resultSet.getString(index+10);
		ab15liquidez = resultSet.getInteger(index+11);
		ab15nomeparc = resultSet.getInteger(index+12);
		ab15formapgto = resultSet.getInteger(index+13);
		ab15enthomon = resultSet.getInteger(index+14);
		ab15faturaidm = resultSet.getString(index+15);
		ab15rotuloidm = resultSet.getString(index+16);
		ab15docidm = resultSet.getString(index+17);
		ab15b2b = resultSet.getInteger(index+18);
		ab15ci = resultSet.getInteger(index+19);
		ab15qtdefatped = resultSet.getInteger(index+20);
		// Read as Decimal although propriedades declares Types.DOUBLE for this column.
		ab15percfatped = resultSet.getDecimal(index+21);
		// The numbered columns follow without gaps: ab15vlrN comes from index+22+N, running from
		// index+22 for ab15vlr0 to index+151 for ab15vlr129.
		ab15vlr0 = resultSet.getInteger(index+22);
		ab15vlr1 = resultSet.getInteger(index+23);
		ab15vlr2 = resultSet.getInteger(index+24);
		ab15vlr3 = resultSet.getInteger(index+25);
		ab15vlr4 = resultSet.getInteger(index+26);
		ab15vlr5 = resultSet.getInteger(index+27);
		ab15vlr6 = resultSet.getInteger(index+28);
		ab15vlr7 = resultSet.getInteger(index+29);
		ab15vlr8 = resultSet.getInteger(index+30);
		ab15vlr9 = resultSet.getInteger(index+31);
		ab15vlr10 = resultSet.getInteger(index+32);
		ab15vlr11 = resultSet.getInteger(index+33);
		ab15vlr12 = resultSet.getInteger(index+34);
		ab15vlr13 = resultSet.getInteger(index+35);
		ab15vlr14 = resultSet.getInteger(index+36);
		ab15vlr15 = resultSet.getInteger(index+37);
		ab15vlr16 = resultSet.getInteger(index+38);
		ab15vlr17 = resultSet.getInteger(index+39);
		ab15vlr18 = resultSet.getInteger(index+40);
		ab15vlr19 = resultSet.getInteger(index+41);
		ab15vlr20 = resultSet.getInteger(index+42);
		ab15vlr21 = resultSet.getInteger(index+43);
		ab15vlr22 = resultSet.getInteger(index+44);
		ab15vlr23 = resultSet.getInteger(index+45);
		ab15vlr24 = resultSet.getInteger(index+46);
		ab15vlr25 = resultSet.getInteger(index+47);
		ab15vlr26 = resultSet.getInteger(index+48);
		ab15vlr27 = resultSet.getInteger(index+49);
		ab15vlr28 = resultSet.getInteger(index+50);
		ab15vlr29 = resultSet.getInteger(index+51);
		ab15vlr30 = resultSet.getInteger(index+52);
		ab15vlr31 = resultSet.getInteger(index+53);
		ab15vlr32 = resultSet.getInteger(index+54);
		ab15vlr33 = resultSet.getInteger(index+55);
		ab15vlr34 = resultSet.getInteger(index+56);
		ab15vlr35 = resultSet.getInteger(index+57);
		ab15vlr36 = resultSet.getInteger(index+58);
		ab15vlr37 = resultSet.getInteger(index+59);
		ab15vlr38 = resultSet.getInteger(index+60);
		ab15vlr39 = resultSet.getInteger(index+61);
		ab15vlr40 = resultSet.getInteger(index+62);
		ab15vlr41 = resultSet.getInteger(index+63);
		ab15vlr42 = resultSet.getInteger(index+64);
		ab15vlr43 = resultSet.getInteger(index+65);
		ab15vlr44 = resultSet.getInteger(index+66);
		ab15vlr45 = resultSet.getInteger(index+67);
		ab15vlr46 = resultSet.getInteger(index+68);
		ab15vlr47 = resultSet.getInteger(index+69);
		ab15vlr48 = resultSet.getInteger(index+70);
		ab15vlr49 = resultSet.getInteger(index+71);
		ab15vlr50 = resultSet.getInteger(index+72);
		ab15vlr51 = resultSet.getInteger(index+73);
		ab15vlr52 = resultSet.getInteger(index+74);
		ab15vlr53 = resultSet.getInteger(index+75);
		ab15vlr54 = resultSet.getInteger(index+76);
		ab15vlr55 = resultSet.getInteger(index+77);
		ab15vlr56 = resultSet.getInteger(index+78);
		ab15vlr57 = resultSet.getInteger(index+79);
		ab15vlr58 = resultSet.getInteger(index+80);
		ab15vlr59 = resultSet.getInteger(index+81);
		ab15vlr60 = resultSet.getInteger(index+82);
		ab15vlr61 = resultSet.getInteger(index+83);
		ab15vlr62 = resultSet.getInteger(index+84);
		ab15vlr63 = resultSet.getInteger(index+85);
		ab15vlr64 = resultSet.getInteger(index+86);
		ab15vlr65 = resultSet.getInteger(index+87);
		ab15vlr66 = resultSet.getInteger(index+88);
		ab15vlr67 = resultSet.getInteger(index+89);
		ab15vlr68 = resultSet.getInteger(index+90);
		ab15vlr69 = resultSet.getInteger(index+91);
		ab15vlr70 = resultSet.getInteger(index+92);
		ab15vlr71 = resultSet.getInteger(index+93);
		ab15vlr72 = resultSet.getInteger(index+94);
		ab15vlr73 = resultSet.getInteger(index+95);
		ab15vlr74 = resultSet.getInteger(index+96);
		ab15vlr75 = resultSet.getInteger(index+97);
		ab15vlr76 = resultSet.getInteger(index+98);
		ab15vlr77 = resultSet.getInteger(index+99);
		ab15vlr78 = resultSet.getInteger(index+100);
		ab15vlr79 = resultSet.getInteger(index+101);
		ab15vlr80 = resultSet.getInteger(index+102);
		ab15vlr81 = resultSet.getInteger(index+103);
		ab15vlr82 = resultSet.getInteger(index+104);
		ab15vlr83 = resultSet.getInteger(index+105);
		ab15vlr84 = resultSet.getInteger(index+106);
		ab15vlr85 = resultSet.getInteger(index+107);
		ab15vlr86 = resultSet.getInteger(index+108);
		ab15vlr87 = resultSet.getInteger(index+109);
		ab15vlr88 = resultSet.getInteger(index+110);
		ab15vlr89 = resultSet.getInteger(index+111);
		ab15vlr90 = resultSet.getInteger(index+112);
		ab15vlr91 = resultSet.getInteger(index+113);
		ab15vlr92 = resultSet.getInteger(index+114);
		ab15vlr93 = resultSet.getInteger(index+115);
		ab15vlr94 = resultSet.getInteger(index+116);
		ab15vlr95 = resultSet.getInteger(index+117);
		ab15vlr96 = resultSet.getInteger(index+118);
		ab15vlr97 = resultSet.getInteger(index+119);
		ab15vlr98 = resultSet.getInteger(index+120);
		ab15vlr99 = resultSet.getInteger(index+121);
		ab15vlr100 = resultSet.getInteger(index+122);
		ab15vlr101 = resultSet.getInteger(index+123);
		ab15vlr102 = resultSet.getInteger(index+124);
		ab15vlr103 = resultSet.getInteger(index+125);
		ab15vlr104 = resultSet.getInteger(index+126);
		ab15vlr105 = resultSet.getInteger(index+127);
		ab15vlr106 = resultSet.getInteger(index+128);
		ab15vlr107 = resultSet.getInteger(index+129);
		ab15vlr108 = resultSet.getInteger(index+130);
		ab15vlr109 = resultSet.getInteger(index+131);
		ab15vlr110 = resultSet.getInteger(index+132);
		ab15vlr111 = resultSet.getInteger(index+133);
		ab15vlr112 = resultSet.getInteger(index+134);
		ab15vlr113 = resultSet.getInteger(index+135);
		ab15vlr114 = resultSet.getInteger(index+136);
		ab15vlr115 = resultSet.getInteger(index+137);
		ab15vlr116 = resultSet.getInteger(index+138);
		ab15vlr117 = resultSet.getInteger(index+139);
		ab15vlr118 = resultSet.getInteger(index+140);
		ab15vlr119 = resultSet.getInteger(index+141);
		ab15vlr120 = resultSet.getInteger(index+142);
		ab15vlr121 = resultSet.getInteger(index+143);
		ab15vlr122 = resultSet.getInteger(index+144);
		ab15vlr123 = resultSet.getInteger(index+145);
		ab15vlr124 = resultSet.getInteger(index+146);
		ab15vlr125 = resultSet.getInteger(index+147);
		ab15vlr126 = resultSet.getInteger(index+148);
		ab15vlr127 = resultSet.getInteger(index+149);
		ab15vlr128 = resultSet.getInteger(index+150);
		ab15vlr129 = resultSet.getInteger(index+151);
		// ab15di uses getDate at index+152. The three trailing columns occupy offsets 152 to 154.
		ab15di = resultSet.getDate(index+152); 
		ab15du = resultSet.getString(index+153);
		ab15nv = resultSet.getInteger(index+154);
		// Custom fields are read untyped from the columns after the 155 fixed ones, in the order
		// getCustomFields returns them. With index 1 and two custom fields, they come from columns
		// 156 and 157. A null result skips the loop.
		PropriedadeCustom[] pCustom = super.getCustomFields(getClass());
		if(pCustom!=null){
			// i counts custom fields from zero, so the first lands at offset 155 and each next one
			// at the following column.
			for (int i=0;i<pCustom.length;i++)
				this.setCustomFieldValue(pCustom[i].getNome(), resultSet.getObject(index+155+i,MultiSQLType.NO_TYPED),false);
		}
	}
	// Fetches a full instance of the same class by getValorId() through a new EntidadeMultitecDAO,
	// copies it in with ormDuplicarLazy and only then clears isLazy. The getters and setters other
	// than the id ones reach this method while the instance is a shell, and so do equals, hashCode
	// and toString.
	private void loadLazy(){
		try{
			// A new DAO is created on every load; nothing from a previous load is kept in this
			// class.
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// getInstancia receives this.getClass(), so the fetched object has the runtime class
			// of this shell. ormDuplicarLazy still requires it to be an Ab15.
			EntidadeMultitec objLazy = dao.getInstancia(this.getClass(), this.getValorId());
			// A missing row is thrown inside the try, so the catch below wraps this
			// MultitecRuntimeException in the outer one. The caller sees the generic message, with
			// the not-found exception, naming the class and id, as its cause.
			if(objLazy==null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			}
			this.ormDuplicarLazy(objLazy);
			// Cleared only after the copy succeeds. If ormDuplicarLazy throws, the instance stays
			// a shell and the next access fetches again.
			this.isLazy = false;	
		}catch(Exception e){
			// Any exception from the DAO, the not-found check or the copy becomes an unchecked
			// MultitecRuntimeException, which is why the getters and setters declare no
			// exceptions.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	// Copies every fixed field and each custom field value from objLazy into this instance;
	// objLazy must be an Ab15 or the cast throws ClassCastException. Assignment copies references,
	// so aa65, ab15percfatped and ab15di become the same objects the fetched copy holds. Fields
	// are set directly, so no change is reported, and clearing isLazy is left to loadLazy.
	@Override
	public void ormDuplicarLazy(EntidadeMultitec objLazy) {
		Ab15 obj = (Ab15)objLazy;
		// ab15id is overwritten as well, with whatever id the fetched object carries.
		this.ab15id = obj.ab15id;
		this.ab15versao = obj.ab15versao;
		// This instance and the fetched copy now share one Aa65 object, so changes made to it
		// through either are seen by both.
		this.aa65 = obj.aa65;
		this.ab15codigo = obj.ab15codigo;
		this.ab15nome = obj.ab15nome;
		this.ab15na = obj.ab15na;
		this.ab15serie = obj.ab15serie;
		this.ab15tipo = obj.ab15tipo;
		this.ab15impressao = obj.ab15impressao;
		this.ab15modelo = obj.ab15modelo;
		this.ab15codsci = obj.ab15codsci;
		this.ab15liquidez = obj.ab15liquidez;
		this.ab15nomeparc = obj.ab15nomeparc;
		this.ab15formapgto = obj.ab15formapgto;
		this.ab15enthomon = obj.ab15enthomon;
		this.ab15faturaidm = obj.ab15faturaidm;
		this.ab15rotuloidm = obj.ab15rotuloidm;
		this.ab15docidm = obj.ab15docidm;
		this.ab15b2b = obj.ab15b2b;
		this.ab15ci = obj.ab15ci;
		this.ab15qtdefatped = obj.ab15qtdefatped;
		this.ab15percfatped = obj.ab15percfatped;
		this.ab15vlr0 = obj.ab15vlr0;
		this.ab15vlr1 = obj.ab15vlr1;
		this.ab15vlr2 = obj.ab15vlr2;
		this.ab15vlr3 = obj.ab15vlr3;
		this.ab15vlr4 = obj.ab15vlr4;
		this.ab15vlr5 = obj.ab15vlr5;
		this.ab15vlr6 = obj.ab15vlr6;
		this.ab15vlr7 = obj.ab15vlr7;
		this.ab15vlr8 = obj.ab15vlr8;
		this.ab15vlr9 = obj.ab15vlr9;
		this.ab15vlr10 = obj.ab15vlr10;
		this.ab15vlr11 = obj.ab15vlr11;
		this.ab15vlr12 = obj.ab15vlr12;
		this.ab15vlr13 = obj.ab15vlr13;
		this.ab15vlr14 = obj.ab15vlr14;
		this.ab15vlr15 = obj.ab15vlr15;
		this.ab15vlr16 = obj.ab15vlr16;
		this.ab15vlr17 = obj.ab15vlr17;
		this.ab15vlr18 = obj.ab15vlr18;
		this.ab15vlr19 = obj.ab15vlr19;
		this.ab15vlr20 = obj.ab15vlr20;
		this.ab15vlr21 = obj.ab15vlr21;
		this.ab15vlr22 = obj.ab15vlr22;
		this.ab15vlr23 = obj.ab15vlr23;
		this.ab15vlr24 = obj.ab15vlr24;
		this.ab15vlr25 = obj.ab15vlr25;
		this.ab15vlr26 = obj.ab15vlr26;
		this.ab15vlr27 = obj.ab15vlr27;
		this.ab15vlr28 = obj.ab15vlr28;
		this.ab15vlr29 = obj.ab15vlr29;
		this.ab15vlr30 = obj.ab15vlr30;
		this.ab15vlr31 = obj.ab15vlr31;
		this.ab15vlr32 = obj.ab15vlr32;
		this.ab15vlr33 = obj.ab15vlr33;
		this.ab15vlr34 = obj.ab15vlr34;
		this.ab15vlr35 = obj.ab15vlr35;
		this.ab15vlr36 = obj.ab15vlr36;
		this.ab15vlr37 = obj.ab15vlr37;
		this.ab15vlr38 = obj.ab15vlr38;
		this.ab15vlr39 = obj.ab15vlr39;
		this.ab15vlr40 = obj.ab15vlr40;
		this.ab15vlr41 = obj.ab15vlr41;
		this.ab15vlr42 = obj.ab15vlr42;
		this.ab15vlr43 = obj.ab15vlr43;
		this.ab15vlr44 = obj.ab15vlr44;
		this.ab15vlr45 = obj.ab15vlr45;
		this.ab15vlr46 = obj.ab15vlr46;
		this.ab15vlr47 = obj.ab15vlr47;
		this.ab15vlr48 = obj.ab15vlr48;
		this.ab15vlr49 = obj.ab15vlr49;
		this.ab15vlr50 = obj.ab15vlr50;
		this.ab15vlr51 = obj.ab15vlr51;
		this.ab15vlr52 = obj.ab15vlr52;
		this.ab15vlr53 = obj.ab15vlr53;
		this.ab15vlr54 = obj.ab15vlr54;
		this.ab15vlr55 = obj.ab15vlr55;
		this.ab15vlr56 = obj.ab15vlr56;
		this.ab15vlr57 = obj.ab15vlr57;
		this.ab15vlr58 = obj.ab15vlr58;
		this.ab15vlr59 = obj.ab15vlr59;
		this.ab15vlr60 = obj.ab15vlr60;
		this.ab15vlr61 = obj.ab15vlr61;
		this.ab15vlr62 = obj.ab15vlr62;
		this.ab15vlr63 = obj.ab15vlr63;
		this.ab15vlr64 = obj.ab15vlr64;
		this.ab15vlr65 = obj.ab15vlr65;
		this.ab15vlr66 = obj.ab15vlr66;
		this.ab15vlr67 = obj.ab15vlr67;
		this.ab15vlr68 = obj.ab15vlr68;
		this.ab15vlr69 = obj.ab15vlr69;
		this.ab15vlr70 = obj.ab15vlr70;
		this.ab15vlr71 = obj.ab15vlr71;
		this.ab15vlr72 = obj.ab15vlr72;
		this.ab15vlr73 = obj.ab15vlr73;
		this.ab15vlr74 = obj.ab15vlr74;
		this.ab15vlr75 = obj.ab15vlr75;
		this.ab15vlr76 = obj.ab15vlr76;
		this.ab15vlr77 = obj.ab15vlr77;
		this.ab15vlr78 = obj.ab15vlr78;
		this.ab15vlr79 = obj.ab15vlr79;
		this.ab15vlr80 = obj.ab15vlr80;
		this.ab15vlr81 = obj.ab15vlr81;
		this.ab15vlr82 = obj.ab15vlr82;
		this.ab15vlr83 = obj.ab15vlr83;
		this.ab15vlr84 = obj.ab15vlr84;
		this.ab15vlr85 = obj.ab15vlr85;
		this.ab15vlr86 = obj.ab15vlr86;
		this.ab15vlr87 = obj.ab15vlr87;
		this.ab15vlr88 = obj.ab15vlr88;
		this.ab15vlr89 = obj.ab15vlr89;
		this.ab15vlr90 = obj.ab15vlr90;
		this.ab15vlr91 = obj.ab15vlr91;
		this.ab15vlr92 = obj.ab15vlr92;
		this.ab15vlr93 = obj.ab15vlr93;
		this.ab15vlr94 = obj.ab15vlr94;
		this.ab15vlr95 = obj.ab15vlr95;
		this.ab15vlr96 = obj.ab15vlr96;
		this.ab15vlr97 = obj.ab15vlr97;
		this.ab15vlr98 = obj.ab15vlr98;
		this.ab15vlr99 = obj.ab15vlr99;
		this.ab15vlr100 = obj.ab15vlr100;
		this.ab15vlr101 = obj.ab15vlr101;
		this.ab15vlr102 = obj.ab15vlr102;
		this.ab15vlr103 = obj.ab15vlr103;
		this.ab15vlr104 = obj.ab15vlr104;
		this.ab15vlr105 = obj.ab15vlr105;
		this.ab15vlr106 = obj.ab15vlr106;
		this.ab15vlr107 = obj.ab15vlr107;
		this.ab15vlr108 = obj.ab15vlr108;
		this.ab15vlr109 = obj.ab15vlr109;
		this.ab15vlr110 = obj.ab15vlr110;
		this.ab15vlr111 = obj.ab15vlr111;
		this.ab15vlr112 = obj.ab15vlr112;
		this.ab15vlr113 = obj.ab15vlr113;
		this.ab15vlr114 = obj.ab15vlr114;
		this.ab15vlr115 = obj.ab15vlr115;
		this.ab15vlr116 = obj.ab15vlr116;
		this.ab15vlr117 = obj.ab15vlr117;
		this.ab15vlr118 = obj.ab15vlr118;
		this.ab15vlr119 = obj.ab15vlr119;
		this.ab15vlr120 = obj.ab15vlr120;
		this.ab15vlr121 = obj.ab15vlr121;
		this.ab15vlr122 = obj.ab15vlr122;
		this.ab15vlr123 = obj.ab15vlr123;
		this.ab15vlr124 = obj.ab15vlr124;
		this.ab15vlr125 = obj.ab15vlr125;
		this.ab15vlr126 = obj.ab15vlr126;
		this.ab15vlr127 = obj.ab15vlr127;
		this.ab15vlr128 = obj.ab15vlr128;
		this.ab15vlr129 = obj.ab15vlr129;
		this.ab15di = obj.ab15di;
		this.ab15du = obj.ab15du;
		this.ab15nv = obj.ab15nv;
		// Custom values are copied by name from objLazy, using the custom field list of this
		// instance's class; a null list copies nothing.
		PropriedadeCustom[] pCustom = super.getCustomFields(getClass());
		if(pCustom!=null){
			for (int i=0;i<pCustom.length;i++)
				this.setCustomFieldValue(pCustom[i].getNome(), obj.getCustomFieldValue(pCustom[i].getNome()),false);
		}
	}
		// Builds the value array for writing, in propriedades order, through the getters, so a
		// shell is loaded by the second entry (getAb15versao) before any data column is read. The
		// array is sized by ormGetPropriedades(), and custom values go to slots 155 onward. That
		// method's result must therefore have at least 155 plus the number of custom fields
		// entries. With no custom fields the array has 155 slots, 0 to 154.
		@Override
	public Object[] ormGetValores() {
		Object[] valores = new Object[ormGetPropriedades().length];
		// getAb15id does not load, so slot 0 always holds the current key even for a shell; the
		// load happens on the next line.
		valores[0] = this.getAb15id();
		valores[1] = this.getAb15versao();
		// The link is written as the Aa65 id for the ab15empresa column; a null aa65 gives null in
		// slot 2.
		valores[2] = this.getAa65()==null?null:this.getAa65().getValorId();
		valores[3] = this.getAb15codigo();
		valores[4] = this.getAb15nome();
		valores[5] = this.getAb15na();
		valores[6] = this.getAb15serie();
		valores[7] = this.getAb15tipo();
		valores[8] = this.getAb15impressao();
		valores[9] = this.getAb15modelo();
		valores[10] = this.getAb15codsci();
		valores[11] = this.getAb15liquidez();
		valores[12] = this.getAb15nomeparc();
		valores[13] = this.getAb15formapgto();
		valores[14] = this.getAb15enthomon();
		valores[15] = this.getAb15faturaidm();
		valores[16] = this.getAb15rotuloidm();
		valores[17] = this.getAb15docidm();
		valores[18] = this.getAb15b2b();
		valores[19] = this.getAb15ci();
		valores[20] = this.getAb15qtdefatped();
		valores[21] = this.getAb15percfatped();
		// Slots 22 to 151 receive ab15vlr0 to ab15vlr129, ab15vlrN at slot 22+N, matching the read
		// offsets in ormQueryCreate.
		valores[22] = this.getAb15vlr0();
		valores[23] = this.getAb15vlr1();
		valores[24] = this.getAb15vlr2();
		valores[25] = this.getAb15vlr3();
		valores[26] = this.getAb15vlr4();
		valores[27] = this.getAb15vlr5();
		valores[28] = this.getAb15vlr6();
		valores[29] = this.getAb15vlr7();
		valores[30] = this.getAb15vlr8();
		valores[31] = this.getAb15vlr9();
		valores[32] = this.getAb15vlr10();
		valores[33] = this.getAb15vlr11();
		valores[34] = this.getAb15vlr12();
		valores[35] = this.getAb15vlr13();
		valores[36] = this.getAb15vlr14();
		valores[37] = this.getAb15vlr15();
		valores[38] = this.getAb15vlr16();
		valores[39] = this.getAb15vlr17();
		valores[40] = this.getAb15vlr18();
		valores[41] = this.getAb15vlr19();
		valores[42] = this.getAb15vlr20();
		valores[43] = this.getAb15vlr21();
		valores[44] = this.getAb15vlr22();
		valores[45] = this.getAb15vlr23();
		valores[46] = this.getAb15vlr24();
		valores[47] = this.getAb15vlr25();
		valores[48] = this.getAb15vlr26();
		valores[49] = this.getAb15vlr27();
		valores[50] = this.getAb15vlr28();
		valores[51] = this.getAb15vlr29();
		valores[52] = this.getAb15vlr30();
		valores[53] = this.getAb15vlr31();
		valores[54] = this.getAb15vlr32();
		valores[55] = this.getAb15vlr33();
		valores[56] = this.getAb15vlr34();
		valores[57] = this.getAb15vlr35();
		valores[58] = this.getAb15vlr36();
		valores[59] = this.getAb15vlr37();
		valores[60] = this.getAb15vlr38();
		valores[61] = this.getAb15vlr39();
		valores[62] = this.getAb15vlr40();
		valores[63] = this.getAb15vlr41();
		valores[64] = this.getAb15vlr42();
		valores[65] = this.getAb15vlr43();
		valores[66] = this.getAb15vlr44();
		valores[67] = this.getAb15vlr45();
		valores[68] = this.getAb15vlr46();
		valores[69] = this.getAb15vlr47();
		valores[70] = this.getAb15vlr48();
		valores[71] = this.getAb15vlr49();
		valores[72] = this.getAb15vlr50();
		valores[73] = this.getAb15vlr51();
		valores[74] = this.getAb15vlr52();
		valores[75] = this.getAb15vlr53();
		valores[76] = this.getAb15vlr54();
		valores[77] = this.getAb15vlr55();
		valores[78] = this.getAb15vlr56();
		valores[79] = this.getAb15vlr57();
		valores[80] = this.getAb15vlr58();
		valores[81] = this.getAb15vlr59();
		valores[82] = this.getAb15vlr60();
		valores[83] = this.getAb15vlr61();
		valores[84] = this.getAb15vlr62();
		valores[85] = this.getAb15vlr63();
		valores[86] = this.getAb15vlr64();
		valores[87] = this.getAb15vlr65();
		valores[88] = this.getAb15vlr66();
		valores[89] = this.getAb15vlr67();
		valores[90] = this.getAb15vlr68();
		valores[91] = this.getAb15vlr69();
		valores[92] = this.getAb15vlr70();
		valores[93] = this.getAb15vlr71();
		valores[94] = this.getAb15vlr72();
		valores[95] = this.getAb15vlr73();
		valores[96] = this.getAb15vlr74();
		valores[97] = this.getAb15vlr75();
		valores[98] = this.getAb15vlr76();
		valores[99] = this.getAb15vlr77();
		valores[100] = this.getAb15vlr78();
		valores[101] = this.getAb15vlr79();
		valores[102] = this.getAb15vlr80();
		valores[103] = this.getAb15vlr81();
		valores[104] = this.getAb15vlr82();
		valores[105] = this.getAb15vlr83();
		valores[106] = this.getAb15vlr84();
		valores[107] = this.getAb15vlr85();
		valores[108] = this.getAb15vlr86();
		valores[109] = this.getAb15vlr87();
		valores[110] = this.getAb15vlr88();
		valores[111] = this.getAb15vlr89();
		valores[112] = this.getAb15vlr90();
		valores[113] = this.getAb15vlr91();
		valores[114] = this.getAb15vlr92();
		valores[115] = this.getAb15vlr93();
		valores[116] = this.getAb15vlr94();
		valores[117] = this.getAb15vlr95();
		valores[118] = this.getAb15vlr96();
		valores[119] = this.getAb15vlr97();
		valores[120] = this.getAb15vlr98();
		valores[121] = this.getAb15vlr99();
		valores[122] = this.getAb15vlr100();
		valores[123] = this.getAb15vlr101();
		valores[124] = this.getAb15vlr102();
		valores[125] = this.getAb15vlr103();
		valores[126] = this.getAb15vlr104();
		valores[127] = this.getAb15vlr105();
		valores[128] = this.getAb15vlr106();
		valores[129] = this.getAb15vlr107();
		valores[130] = this.getAb15vlr108();
		valores[131] = this.getAb15vlr109();
		valores[132] = this.getAb15vlr110();
		valores[133] = this.getAb15vlr111();
		valores[134] = this.getAb15vlr112();
		valores[135] = this.getAb15vlr113();
		valores[136] = this.getAb15vlr114();
		valores[137] = this.getAb15vlr115();
		valores[138] = this.getAb15vlr116();
		valores[139] = this.getAb15vlr117();
		valores[140] = this.getAb15vlr118();
		valores[141] = this.getAb15vlr119();
		valores[142] = this.getAb15vlr120();
		valores[143] = this.getAb15vlr121();
		valores[144] = this.getAb15vlr122();
		valores[145] = this.getAb15vlr123();
		valores[146] = this.getAb15vlr124();
		valores[147] = this.getAb15vlr125();
		valores[148] = this.getAb15vlr126();
		valores[149] = this.getAb15vlr127();
		valores[150] = this.getAb15vlr128();
		valores[151] = this.getAb15vlr129();
		// The java.util.Date becomes a java.sql.Date with the same millisecond value, matching the
		// Types.DATE declaration; null stays null.
		valores[152] = this.getAb15di()==null?null:new java.sql.Date(this.getAb15di().getTime());
		valores[153] = this.getAb15du();
		valores[154] = this.getAb15nv();
		// Custom values follow the fixed ones: the first custom field goes to slot 155, the second
		// to 156, and so on.
		PropriedadeCustom[] pCustom = super.getCustomFields(getClass());
		if(pCustom!=null){
			for (int i=0;i<pCustom.length;i++){
				valores[155+i] = this.getCustomFieldValue(pCustom[i].getNome());	
			}
		}
		return valores;
	}
	@Override
	public String getCampoId() { return "ab15id";	}
	// Reads the field without loading. This lets loadLazy, the change checks in the setters and
	// outside callers use the key of a shell.
	@Override
	public Long getValorId() { return ab15id; }
	// Sets the key directly; like setAb15id it neither loads a shell nor reports a change.
	@Override
	public void ormSetValorId(Long id) { this.ab15id = id;;	}
	@Override
	public String ormGetCampoVersao() { return "ab15versao";	}
	// Goes through setAb15versao, so a shell is loaded first, and on a keyed record a new version
	// is reported as change 2.
	@Override
	public void ormSetValorVersao(int valor) { this.setAb15versao(valor); }
	// Reads the field directly without loadLazy and unboxes it, so a null ab15versao throws
	// NullPointerException. On a shell not yet loaded it returns the 1 set by the constructor.
	@Override
	public int ormGetValorVersao() {return ab15versao; }
	// Returns the instance's own array when the class has no custom fields, and otherwise the
	// result of criaPropriedadesAgrupadas over it. ormGetValores sizes its array from this result.
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// getCustomFields is asked again on each call; a non-null result, even an empty array,
		// takes the grouped path.
		if(super.getCustomFields(getClass())!=null){
			return criaPropriedadesAgrupadas(this.propriedades);
		}
		return this.propriedades;
	}
	@Override
	public String ormGetSequenceName() { return "ab_sequence"; }
	// The key is the first column of the entity's block, so its offset equals the start index.
	// This matches ormQueryCreate reading ab15id from index+0.
	@Override
	public int ormGetIndexId(int index) { return index+0; }
	
	// Builds the single join of this entity: named aa65, it matches the ab15empresa column to
	// aa65id on a new Aa65 and sets the result through setAa65, found by reflection. The list is
	// wrapped unmodifiable, so callers cannot add or remove joins from the cached copy.
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
		try{
			Relacionamento joinaa65 = new Relacionamento();
			// This name is what ormGetRelacionamentoByName compares against, ignoring case.
			joinaa65.setJoinName("aa65");
			joinaa65.setEntidadeDoParametro(new Aa65());
			// ab15empresa is the column on this side and aa65id the one on the Aa65 side; together
			// they form the join condition.
			joinaa65.setColunaObjeto("ab15empresa");
			joinaa65.setColunaParametro("aa65id");
			// getMethod needs a public method with exactly the parameter type Aa65Base. If setAa65
			// is renamed or its parameter type changes, NoSuchMethodException surfaces as the
			// RuntimeException below.
			joinaa65.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			lista.add(joinaa65);
			return Collections.unmodifiableList(lista);
		}catch(Exception e){
			// Any reflection or setup failure becomes an unchecked RuntimeException, so the
			// callers that build joins on demand need no throws clause for it.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}
	// Builds the join list on the first call and keeps it in joins; later calls return the same
	// unmodifiable list.
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if(this.joins==null){
			this.joins=this.criaRelacionamentos();
		}
		return this.joins;
	}
	// Returns null rather than an empty list, so callers get no cascade collections from this
	// entity.
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
	// Looks a join up by name ignoring case, so AA65 and aa65 both match. An unknown name, or
	// null, returns null, because equalsIgnoreCase(null) is false.
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		// Builds the cached list here too, so this method works before ormGetAllRelacionamentos
		// has ever been called.
		if(joins==null)
			this.joins = this.criaRelacionamentos();
		for(Relacionamento rel:joins){
			if(rel.getJoinName().equalsIgnoreCase(nome)){
				return rel;
			}
		}
		return null;
	}
	// Returns the joins whose isCascadeJoin is true. criaRelacionamentos sets no cascade flag
	// itself, so the result depends on the Relacionamento default.
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins==null)
			this.joins = this.criaRelacionamentos();
		// A new list is built on every call, so callers may modify it without touching the cached
		// joins.
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for(Relacionamento rel:joins){
			if(rel.isCascadeJoin()){
				lista.add(rel);
			}
		}
		return lista;	
	}


	// Compares by natural key: same class, same Aa65 id and same ab15codigo, with ab15id ignored.
	// Two rows with ids 10 and 11 but the same company id 7 and code 001 are equal. This instance
	// is loaded first because it reads its own fields directly. The other side is read through its
	// getters, which load it if it is a shell.
	@Override
	public boolean equals(Object obj) {
		if(this.isLazy())
			loadLazy();
		// The identity shortcut comes after the load, so comparing a shell with itself still
		// fetches it once.
		if (this == obj){
			return true;
		}
		if (null == obj){
			return false;
		}
		// getClass() must match exactly, so a subclass instance never equals an Ab15 even when the
		// key is the same.
		if (getClass() != obj.getClass()){
			return false;
		}
		// After the class check, obj has this instance's runtime class, which the cast requires to
		// be Ab15 or a subclass of it.
		final Ab15 other = (Ab15) obj;
		// Null links are equal only to null links. When both links exist their ids are compared,
		// and two null ids count as equal.
		if (this.aa65 == null) {
			if (other.getAa65() != null){
				return false;
			}
		}
		else{
			if (other.getAa65() == null){
				return false;
			}
			if (this.aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null){
					return false;
				}
			}
			else if (!this.aa65.getValorId().equals(other.getAa65().getValorId())){
				return false;
			}
		}
		// Codes compare with String.equals, so case and spaces count: 001 and 1 differ.
		if (this.ab15codigo == null) {
			if (other.getAb15codigo() != null){
				return false;
			}
		}
		else if (!this.ab15codigo.equals(other.getAb15codigo())){
			return false;
		}
		
		// Reaching here means both key parts matched. Every other column, including the key and
		// the version, may differ.
		return true;
	}
	// Hashes the text formed by the Aa65 id followed by the code, the same two values equals
	// compares, so equal objects always hash alike. With id 7 and code 001 the text is 7001. A
	// null id or code contributes an empty string.
	@Override
	public int hashCode() {
		if(this.isLazy())
			loadLazy();
		StringBuffer chaveNatural = new StringBuffer("");
		// An absent link and a link whose id is null both add nothing, so those two cases hash
		// alike even though equals tells them apart.
		chaveNatural.append(this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65.getValorId());
		chaveNatural.append(this.ab15codigo==null?"":this.ab15codigo);
		return chaveNatural.toString().hashCode();
	}
	// Loads a shell, then prints name=value pairs joined by semicolons, such as
	// ab15id=10;ab15versao=1;ab15empresa=7. Names come from the fixed propriedades array, so only
	// the first 155 values are printed even when ormGetValores appended custom ones. The
	// ab15empresa entry shows the Aa65 id.
	@Override
	public String toString() {
		if(this.isLazy())
			loadLazy();
		int index = 0;
		StringBuilder sb = new StringBuilder();
		// The printed values come from ormGetValores, so ab15di appears as a java.sql.Date and
		// ab15empresa as the linked id.
		Object[] valores = this.ormGetValores();
		for(PropriedadeVO prop:this.propriedades){
			// The separator goes before every pair except the first, so the text has no leading or
			// trailing semicolon.
			if(index!=0){sb.append(";");}
			sb.append(prop.getNome()).append("=").append(valores[index]);
			index++;
		}
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
