/*
 * Maps one record of 59 typed columns to an object that loads itself on demand, reports field
 * changes and supplies the metadata a persistence layer uses to read, write and join it.
 * ormQueryCreate fills the fields from a result row at a column offset. An instance built with
 * lazy true holds only its id until a getter or setter calls loadLazy, which fetches a full copy
 * and copies it in through ormDuplicarLazy. ormGetValores turns the fields back into column
 * values, and criaRelacionamentos describes 17 single-record joins plus the cascaded child set
 * fb011s. Column order in propriedades, ormQueryCreate and ormGetValores, and every
 * informeAlteracao number, must stay aligned.
 */
package sam.vo.sfp.base;

import java.sql.Types;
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
import sam.vo.cadastro.Aa44;
import sam.vo.cadastro.Aa46;
import sam.vo.cadastro.Aa47;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa66;
import sam.vo.cas.base.Aa44Base;
import sam.vo.cas.base.Aa46Base;
import sam.vo.cas.base.Aa47Base;
import sam.vo.cas.base.Aa601Base;
import sam.vo.cas.base.Aa62Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.cas.base.Aa66Base;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab83;
import cadastro.Ab96;
import cadastro.Ab97;
import cadastro.Ab98;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.cgs.base.Ab96Base;
import sam.vo.cgs.base.Ab97Base;
import sam.vo.cgs.base.Ab98Base;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;
import sam.vo.sfp.Fb10;

/**
 * ormDuplicarLazy and equals cast to Fb01, so a runtime instance that is not an Fb01 fails there
 * with ClassCastException. Every field getter and setter except getFb01id, setFb01id and setFb011s
 * first completes a pending lazy load.
 */
public abstract class Fb01Base extends EntidadeMultitec {

	/**
	 * Column names and JDBC types of the 59 persisted columns, at indexes 0 to 58. ormQueryCreate
	 * reads them at ind+0 to ind+58 and ormGetValores writes them at the same indexes. Inserting
	 * or reordering an entry therefore shifts every later position in both methods and in the
	 * informeAlteracao numbers. Relations appear as BIGINT key columns; for example, fb01empresa
	 * at index 2 holds the id of aa65. Custom fields are not listed here; they follow from index
	 * 59.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("fb01id", Types.BIGINT),
		new PropriedadeVO("fb01versao", Types.INTEGER),
		new PropriedadeVO("fb01empresa", Types.BIGINT),
		new PropriedadeVO("fb01codigo", Types.VARCHAR),
		new PropriedadeVO("fb01nome", Types.VARCHAR),
		new PropriedadeVO("fb01dtcalc", Types.DATE),
		new PropriedadeVO("fb01dtpgto", Types.DATE),
		new PropriedadeVO("fb01trab", Types.BIGINT),
		new PropriedadeVO("fb01tipo", Types.INTEGER),
		new PropriedadeVO("fb01depir", Types.INTEGER),
		new PropriedadeVO("fb01depsf", Types.INTEGER),
		new PropriedadeVO("fb01endereco", Types.VARCHAR),
		new PropriedadeVO("fb01complem", Types.VARCHAR),
		new PropriedadeVO("fb01numero", Types.VARCHAR),
		new PropriedadeVO("fb01bairro", Types.VARCHAR),
		new PropriedadeVO("fb01municipio", Types.BIGINT),
		new PropriedadeVO("fb01pais", Types.BIGINT),
		new PropriedadeVO("fb01cep", Types.BIGINT),
		new PropriedadeVO("fb01cp", Types.INTEGER),
		new PropriedadeVO("fb01gi", Types.BIGINT),
		new PropriedadeVO("fb01ecivil", Types.BIGINT),
		new PropriedadeVO("fb01nasc", Types.DATE),
		new PropriedadeVO("fb01dtadmis", Types.DATE),
		new PropriedadeVO("fb01sit", Types.INTEGER),
		new PropriedadeVO("fb01cc", Types.BIGINT),
		new PropriedadeVO("fb01hs", Types.INTEGER),
		new PropriedadeVO("fb01cargo", Types.BIGINT),
		new PropriedadeVO("fb01salvlr", Types.DOUBLE),
		new PropriedadeVO("fb01saltipo", Types.INTEGER),
		new PropriedadeVO("fb01vt0", Types.INTEGER),
		new PropriedadeVO("fb01vt1", Types.INTEGER),
		new PropriedadeVO("fb01vt2", Types.INTEGER),
		new PropriedadeVO("fb01vt3", Types.INTEGER),
		new PropriedadeVO("fb01vt4", Types.INTEGER),
		new PropriedadeVO("fb01dvt", Types.INTEGER),
		new PropriedadeVO("fb01txconf", Types.DOUBLE),
		new PropriedadeVO("fb01sind", Types.BIGINT),
		new PropriedadeVO("fb01tsind", Types.INTEGER),
		new PropriedadeVO("fb01cs", Types.INTEGER),
		new PropriedadeVO("fb01tmpserv", Types.BIGINT),
		new PropriedadeVO("fb01dttmpserv", Types.DATE),
		new PropriedadeVO("fb01contribinss", Types.INTEGER),
		new PropriedadeVO("fb01vincemp", Types.BIGINT),
		new PropriedadeVO("fb01categ", Types.BIGINT),
		new PropriedadeVO("fb01oco", Types.BIGINT),
		new PropriedadeVO("fb01ut", Types.VARCHAR),
		new PropriedadeVO("fb01tsrais", Types.BIGINT),
		new PropriedadeVO("fb01admisrais", Types.BIGINT),
		new PropriedadeVO("fb01aprendiz", Types.INTEGER),
		new PropriedadeVO("fb01cipa", Types.VARCHAR),
		new PropriedadeVO("fb01dtexmedico", Types.DATE),
		new PropriedadeVO("fb01pat", Types.INTEGER),
		new PropriedadeVO("fb01alvara", Types.INTEGER),
		new PropriedadeVO("fb01ferias", Types.BIGINT),
		new PropriedadeVO("fb01ctpsnum", Types.VARCHAR),
		new PropriedadeVO("fb01ctpsserie", Types.VARCHAR),
		new PropriedadeVO("fb01nit", Types.VARCHAR),
		new PropriedadeVO("fb01du", Types.VARCHAR),
		new PropriedadeVO("fb01nv", Types.INTEGER),
	};

 	/**
 	 * Relation metadata built once per instance by criaRelacionamentos, on the first call to
 	 * ormGetAllRelacionamentos, ormGetRelacionamentoByName or ormGetRelacionamentosCascade.
 	 * ormDuplicarLazy does not copy it.
 	 */
 	private List<Relacionamento> joins;

	/**
	 * Primary key. It is null until assigned, and while it is null the setters report no changes.
	 */
	protected java.lang.Long fb01id; 
	/**
	 * Version value exchanged through ormGetCampoVersao, ormGetValorVersao and ormSetValorVersao;
	 * the constructor starts it at 1.
	 */
	protected java.lang.Integer fb01versao; 
	/**
	 * Related records are held as objects but stored as their ids. ormQueryCreate builds lazy
	 * stubs from the key column, and ormGetValores writes back getValorId(), so a related object
	 * whose id is null is written as null.
	 */
	protected Aa65 aa65;
	protected java.lang.String fb01codigo; 
	protected java.lang.String fb01nome; 
	protected java.util.Date fb01dtcalc; 
	protected java.util.Date fb01dtpgto; 
	protected Ab83 ab83;
	protected java.lang.Integer fb01tipo; 
	protected java.lang.Integer fb01depir; 
	protected java.lang.Integer fb01depsf; 
	protected java.lang.String fb01endereco; 
	protected java.lang.String fb01complem; 
	protected java.lang.String fb01numero; 
	protected java.lang.String fb01bairro; 
	protected Aa601 aa601;
	protected Aa66 aa66;
	protected Aa62 aa62;
	protected java.lang.Integer fb01cp; 
	protected Aa46 aa46;
	protected Aa47 aa47;
	protected java.util.Date fb01nasc; 
	protected java.util.Date fb01dtadmis; 
	protected java.lang.Integer fb01sit; 
	protected Ab20 ab20;
	protected java.lang.Integer fb01hs; 
	protected Ab98 ab98;
	/**
	 * The column type is DOUBLE in propriedades, but the value is held as Decimal. It is read with
	 * rs.getDecimal and passed unchanged by ormGetValores; fb01txconf works the same way.
	 */
	protected sam.types.Decimal fb01salvlr; 
	protected java.lang.Integer fb01saltipo; 
	protected java.lang.Integer fb01vt0; 
	protected java.lang.Integer fb01vt1; 
	protected java.lang.Integer fb01vt2; 
	protected java.lang.Integer fb01vt3; 
	protected java.lang.Integer fb01vt4; 
	protected java.lang.Integer fb01dvt; 
	protected sam.types.Decimal fb01txconf; 
	protected Ab96 ab96;
	protected java.lang.Integer fb01tsind; 
	protected java.lang.Integer fb01cs; 
	protected Ab97 ab97;
	protected java.util.Date fb01dttmpserv; 
	protected java.lang.Integer fb01contribinss; 
	/**
	 * Four fields reference Ab19 through different columns: fb01vincemp, fb01oco, fb01tsrais and
	 * fb01admisrais. criaRelacionamentos tells them apart by join name, and each maps to ab19id.
	 */
	protected Ab19 ab19ByFb01vincemp;
	protected Aa44 aa44;
	protected Ab19 ab19ByFb01oco;
	protected java.lang.String fb01ut; 
	protected Ab19 ab19ByFb01tsrais;
	protected Ab19 ab19ByFb01admisrais;
	protected java.lang.Integer fb01aprendiz; 
	protected java.lang.String fb01cipa; 
	protected java.util.Date fb01dtexmedico; 
	protected java.lang.Integer fb01pat; 
	protected java.lang.Integer fb01alvara; 
	protected Fb10 fb10;
	protected java.lang.String fb01ctpsnum; 
	protected java.lang.String fb01ctpsserie; 
	protected java.lang.String fb01nit; 
	protected java.lang.String fb01du; 
	protected java.lang.Integer fb01nv; 
	/**
	 * Child records. An EmptySet marks a set not yet fetched; getFb011s and addToFb011s replace it
	 * on first use, and ormGetRegistrosCascade skips it.
	 */
	protected Set<Fb011> fb011s;

	/* Construtores */
	public Fb01Base(Long fb01id1, boolean lazy) {
		// The lazy flag goes to the superclass, and isLazy() decides whether the next accessor
		// calls loadLazy. With lazy true only the id is meaningful here; the other fields stay
		// null until that load.
		super(lazy);
		this.fb01id = fb01id1;
		// A new record starts at version 1 even when lazy; loadLazy later overwrites this with the
		// stored value.
		this.fb01versao = 1;
		// EmptySet here is the not-yet-fetched marker, not a plain empty collection, so getFb011s
		// still queries the children of a record built with an id.
		this.fb011s = new EmptySet<Fb011>();
	}


/*------------------- get / set ------------------------------*/
	public java.lang.Long getFb01id() { 
		// Reads the field without loadLazy, so it can be used on a stub without touching the
		// database.
		return this.fb01id; 
	}

	public void setFb01id(java.lang.Long fb01id1) { 
		// Changes the key without lazy loading or reporting a change. On a stub, the next loadLazy
		// fetches by this new id, since loadLazy looks the record up through getValorId.
		this.fb01id = fb01id1; 
	}

	public java.lang.Integer getFb01versao() {
		// Each getter follows this pattern. A pending lazy load runs first, so the returned value
		// comes from the stored record rather than from constructor defaults. A failed load
		// surfaces from the getter as MultitecRuntimeException.
		if (isLazy())
			loadLazy();
		return this.fb01versao; 
	}

	public void setFb01versao(java.lang.Integer fb01versao1) {
		// Loading before comparing matters twice. The comparison sees the stored value, and a
		// later loadLazy cannot overwrite the new value, which it would otherwise do because
		// ormDuplicarLazy replaces every field.
		if (isLazy())
			loadLazy();
		// A change is reported only for a record that has an id, and only when isEquals finds the
		// value different; a new record with a null id reports nothing. The argument is the
		// field's 1-based position in propriedades: fb01versao sits at index 1, so it passes 2.
		if (getValorId() != null && !isEquals(this.fb01versao, fb01versao1))
			informeAlteracao(2);
		this.fb01versao = fb01versao1; 
	}

	public Aa65 getAa65() {
		if (isLazy())
			loadLazy();
		return this.aa65; 
	}

	public void setAa65(Aa65Base vo) {
		if (isLazy())
			loadLazy();
		// The position reported is 3 because the relation is kept in fb01empresa, index 2.
		if (getValorId() != null && !isEquals(this.aa65, vo))
			informeAlteracao(3);
		// The parameter is the base type, but the value is cast to Aa65, so any other Aa65Base
		// subtype throws ClassCastException here. Null passes the cast and clears the relation.
		this.aa65 = (Aa65)vo; 
	}

	public java.lang.String getFb01codigo() {
		if (isLazy())
			loadLazy();
		return this.fb01codigo; 
	}

	public void setFb01codigo(java.lang.String fb01codigo1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01codigo, fb01codigo1))
			informeAlteracao(4);
		this.fb01codigo = fb01codigo1; 
	}

	public java.lang.String getFb01nome() {
		if (isLazy())
			loadLazy();
		return this.fb01nome; 
	}

	public void setFb01nome(java.lang.String fb01nome1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01nome, fb01nome1))
			informeAlteracao(5);
		this.fb01nome = fb01nome1; 
	}

	public java.util.Date getFb01dtcalc() {
		if (isLazy())
			loadLazy();
		return this.fb01dtcalc; 
	}

	public void setFb01dtcalc(java.util.Date fb01dtcalc1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01dtcalc, fb01dtcalc1))
			informeAlteracao(6);
		this.fb01dtcalc = fb01dtcalc1; 
	}

	public java.util.Date getFb01dtpgto() {
		if (isLazy())
			loadLazy();
		return this.fb01dtpgto; 
	}

	public void setFb01dtpgto(java.util.Date fb01dtpgto1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01dtpgto, fb01dtpgto1))
			informeAlteracao(7);
		this.fb01dtpgto = fb01dtpgto1; 
	}

	public Ab83 getAb83() {
		if (isLazy())
			loadLazy();
		return this.ab83; 
	}

	public void setAb83(Ab83Base vo) {
		if (isLazy())
			loadLazy();
		// Reports 8, the position of fb01trab (index 7), which criaRelacionamentos joins to
		// ab83id.
		if (getValorId() != null && !isEquals(this.ab83, vo))
			informeAlteracao(8);
		this.ab83 = (Ab83)vo; 
	}

	public java.lang.Integer getFb01tipo() {
		if (isLazy())
			loadLazy();
		return this.fb01tipo; 
	}

	public void setFb01tipo(java.lang.Integer fb01tipo1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01tipo, fb01tipo1))
			informeAlteracao(9);
		this.fb01tipo = fb01tipo1; 
	}

	public java.lang.Integer getFb01depir() {
		if (isLazy())
			loadLazy();
		return this.fb01depir; 
	}

	public void setFb01depir(java.lang.Integer fb01depir1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01depir, fb01depir1))
			informeAlteracao(10);
		this.fb01depir = fb01depir1; 
	}

	public java.lang.Integer getFb01depsf() {
		if (isLazy())
			loadLazy();
		return this.fb01depsf; 
	}

	public void setFb01depsf(java.lang.Integer fb01depsf1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01depsf, fb01depsf1))
			informeAlteracao(11);
		this.fb01depsf = fb01depsf1; 
	}

	public java.lang.String getFb01endereco() {
		if (isLazy())
			loadLazy();
		return this.fb01endereco; 
	}

	public void setFb01endereco(java.lang.String fb01endereco1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01endereco, fb01endereco1))
			informeAlteracao(12);
		this.fb01endereco = fb01endereco1; 
	}

	public java.lang.String getFb01complem() {
		if (isLazy())
			loadLazy();
		return this.fb01complem; 
	}

	public void setFb01complem(java.lang.String fb01complem1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01complem, fb01complem1))
			informeAlteracao(13);
		this.fb01complem = fb01complem1; 
	}

	public java.lang.String getFb01numero() {
		if (isLazy())
			loadLazy();
		return this.fb01numero; 
	}

	public void setFb01numero(java.lang.String fb01numero1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01numero, fb01numero1))
			informeAlteracao(14);
		this.fb01numero = fb01numero1; 
	}

	public java.lang.String getFb01bairro() {
		if (isLazy())
			loadLazy();
		return this.fb01bairro; 
	}

	public void setFb01bairro(java.lang.String fb01bairro1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01bairro, fb01bairro1))
			informeAlteracao(15);
		this.fb01bairro = fb01bairro1; 
	}

	public Aa601 getAa601() {
		if (isLazy())
			loadLazy();
		return this.aa601; 
	}

	public void setAa601(Aa601Base vo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.aa601, vo))
			informeAlteracao(16);
		this.aa601 = (Aa601)vo; 
	}

	public Aa66 getAa66() {
		if (isLazy())
			loadLazy();
		return this.aa66; 
	}

	public void setAa66(Aa66Base vo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.aa66, vo))
			informeAlteracao(17);
		this.aa66 = (Aa66)vo; 
	}

	public Aa62 getAa62() {
		if (isLazy())
			loadLazy();
		return this.aa62; 
	}

	public void setAa62(Aa62Base vo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.aa62, vo))
			informeAlteracao(18);
		this.aa62 = (Aa62)vo; 
	}

	public java.lang.Integer getFb01cp() {
		if (isLazy())
			loadLazy();
		return this.fb01cp; 
	}

	public void setFb01cp(java.lang.Integer fb01cp1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01cp, fb01cp1))
			informeAlteracao(19);
		this.fb01cp = fb01cp1; 
	}

	public Aa46 getAa46() {
		if (isLazy())
			loadLazy();
		return this.aa46; 
	}

	public void setAa46(Aa46Base vo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.aa46, vo))
			informeAlteracao(20);
		this.aa46 = (Aa46)vo; 
	}

	public Aa47 getAa47() {
		if (isLazy())
			loadLazy();
		return this.aa47; 
	}

	public void setAa47(Aa47Base vo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.aa47, vo))
			informeAlteracao(21);
		this.aa47 = (Aa47)vo; 
	}

	public java.util.Date getFb01nasc() {
		if (isLazy())
			loadLazy();
		return this.fb01nasc; 
	}

	public void setFb01nasc(java.util.Date fb01nasc1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01nasc, fb01nasc1))
			informeAlteracao(22);
		this.fb01nasc = fb01nasc1; 
	}

	public java.util.Date getFb01dtadmis() {
		if (isLazy())
			loadLazy();
		return this.fb01dtadmis; 
	}

	public void setFb01dtadmis(java.util.Date fb01dtadmis1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01dtadmis, fb01dtadmis1))
			informeAlteracao(23);
		this.fb01dtadmis = fb01dtadmis1; 
	}

	public java.lang.Integer getFb01sit() {
		if (isLazy())
			loadLazy();
		return this.fb01sit; 
	}

	public void setFb01sit(java.lang.Integer fb01sit1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01sit, fb01sit1))
			informeAlteracao(24);
		this.fb01sit = fb01sit1; 
	}

	public Ab20 getAb20() {
		if (isLazy())
			loadLazy();
		return this.ab20; 
	}

	public void setAb20(Ab20Base vo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab20, vo))
			informeAlteracao(25);
		this.ab20 = (Ab20)vo; 
	}

	public java.lang.Integer getFb01hs() {
		if (isLazy())
			loadLazy();
		return this.fb01hs; 
	}

	public void setFb01hs(java.lang.Integer fb01hs1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01hs, fb01hs1))
			informeAlteracao(26);
		this.fb01hs = fb01hs1; 
	}

	public Ab98 getAb98() {
		if (isLazy())
			loadLazy();
		return this.ab98; 
	}

	public void setAb98(Ab98Base vo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab98, vo))
			informeAlteracao(27);
		this.ab98 = (Ab98)vo; 
	}

	public sam.types.Decimal getFb01salvlr() {
		if (isLazy())
			loadLazy();
		return this.fb01salvlr; 
	}

	public void setFb01salvlr(sam.types.Decimal fb01salvlr1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01salvlr, fb01salvlr1))
			informeAlteracao(28);
		this.fb01salvlr = fb01salvlr1; 
	}

	public java.lang.Integer getFb01saltipo() {
		if (isLazy())
			loadLazy();
		return this.fb01saltipo; 
	}

	public void setFb01saltipo(java.lang.Integer fb01saltipo1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01saltipo, fb01saltipo1))
			informeAlteracao(29);
		this.fb01saltipo = fb01saltipo1; 
	}

	public java.lang.Integer getFb01vt0() {
		if (isLazy())
			loadLazy();
		return this.fb01vt0; 
	}

	public void setFb01vt0(java.lang.Integer fb01vt01) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01vt0, fb01vt01))
			informeAlteracao(30);
		this.fb01vt0 = fb01vt01; 
	}

	public java.lang.Integer getFb01vt1() {
		if (isLazy())
			loadLazy();
		return this.fb01vt1; 
	}

	public void setFb01vt1(java.lang.Integer fb01vt11) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01vt1, fb01vt11))
			informeAlteracao(31);
		this.fb01vt1 = fb01vt11; 
	}

	public java.lang.Integer getFb01vt2() {
		if (isLazy())
			loadLazy();
		return this.fb01vt2; 
	}

	public void setFb01vt2(java.lang.Integer fb01vt21) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01vt2, fb01vt21))
			informeAlteracao(32);
		this.fb01vt2 = fb01vt21; 
	}

	public java.lang.Integer getFb01vt3() {
		if (isLazy())
			loadLazy();
		return this.fb01vt3; 
	}

	public void setFb01vt3(java.lang.Integer fb01vt31) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01vt3, fb01vt31))
			informeAlteracao(33);
		this.fb01vt3 = fb01vt31; 
	}

	public java.lang.Integer getFb01vt4() {
		if (isLazy())
			loadLazy();
		return this.fb01vt4; 
	}

	public void setFb01vt4(java.lang.Integer fb01vt41) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01vt4, fb01vt41))
			informeAlteracao(34);
		this.fb01vt4 = fb01vt41; 
	}

	public java.lang.Integer getFb01dvt() {
		if (isLazy())
			loadLazy();
		return this.fb01dvt; 
	}

	public void setFb01dvt(java.lang.Integer fb01dvt1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01dvt, fb01dvt1))
			informeAlteracao(35);
		this.fb01dvt = fb01dvt1; 
	}

	public sam.types.Decimal getFb01txconf() {
		if (isLazy())
			loadLazy();
		return this.fb01txconf; 
	}

	public void setFb01txconf(sam.types.Decimal fb01txconf1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01txconf, fb01txconf1))
			informeAlteracao(36);
		this.fb01txconf = fb01txconf1; 
	}

	public Ab96 getAb96() {
		if (isLazy())
			loadLazy();
		return this.ab96; 
	}

	public void setAb96(Ab96Base vo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab96, vo))
			informeAlteracao(37);
		this.ab96 = (Ab96)vo; 
	}

	public java.lang.Integer getFb01tsind() {
		if (isLazy())
			loadLazy();
		return this.fb01tsind; 
	}

	public void setFb01tsind(java.lang.Integer fb01tsind1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01tsind, fb01tsind1))
			informeAlteracao(38);
		this.fb01tsind = fb01tsind1; 
	}

	public java.lang.Integer getFb01cs() {
		if (isLazy())
			loadLazy();
		return this.fb01cs; 
	}

	public void setFb01cs(java.lang.Integer fb01cs1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01cs, fb01cs1))
			informeAlteracao(39);
		this.fb01cs = fb01cs1; 
	}

	public Ab97 getAb97() {
		if (isLazy())
			loadLazy();
		return this.ab97; 
	}

	public void setAb97(Ab97Base vo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab97, vo))
			informeAlteracao(40);
		this.ab97 = (Ab97)vo; 
	}

	public java.util.Date getFb01dttmpserv() {
		if (isLazy())
			loadLazy();
		return this.fb01dttmpserv; 
	}

	public void setFb01dttmpserv(java.util.Date fb01dttmpserv1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01dttmpserv, fb01dttmpserv1))
			informeAlteracao(41);
		this.fb01dttmpserv = fb01dttmpserv1; 
	}

	public java.lang.Integer getFb01contribinss() {
		if (isLazy())
			loadLazy();
		return this.fb01contribinss; 
	}

	public void setFb01contribinss(java.lang.Integer fb01contribinss1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01contribinss, fb01contribinss1))
			informeAlteracao(42);
		this.fb01contribinss = fb01contribinss1; 
	}

	public Ab19 getAb19ByFb01vincemp() {
		if (isLazy())
			loadLazy();
		return this.ab19ByFb01vincemp; 
	}

	public void setAb19ByFb01vincemp(Ab19Base vo) {
		if (isLazy())
			loadLazy();
		// Reports 43 for fb01vincemp at index 42. The other three Ab19 setters report 45, 47 and
		// 48, so each column is tracked separately even though all four share a type.
		if (getValorId() != null && !isEquals(this.ab19ByFb01vincemp, vo))
			informeAlteracao(43);
		this.ab19ByFb01vincemp = (Ab19)vo; 
	}

	public Aa44 getAa44() {
		if (isLazy())
			loadLazy();
		return this.aa44; 
	}

	public void setAa44(Aa44Base vo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.aa44, vo))
			informeAlteracao(44);
		this.aa44 = (Aa44)vo; 
	}

	public Ab19 getAb19ByFb01oco() {
		if (isLazy())
			loadLazy();
		return this.ab19ByFb01oco; 
	}

	public void setAb19ByFb01oco(Ab19Base vo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab19ByFb01oco, vo))
			informeAlteracao(45);
		this.ab19ByFb01oco = (Ab19)vo; 
	}

	public java.lang.String getFb01ut() {
		if (isLazy())
			loadLazy();
		return this.fb01ut; 
	}

	public void setFb01ut(java.lang.String fb01ut1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01ut, fb01ut1))
			informeAlteracao(46);
		this.fb01ut = fb01ut1; 
	}

	public Ab19 getAb19ByFb01tsrais() {
		if (isLazy())
			loadLazy();
		return this.ab19ByFb01tsrais; 
	}

	public void setAb19ByFb01tsrais(Ab19Base vo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab19ByFb01tsrais, vo))
			informeAlteracao(47);
		this.ab19ByFb01tsrais = (Ab19)vo; 
	}

	public Ab19 getAb19ByFb01admisrais() {
		if (isLazy())
			loadLazy();
		return this.ab19ByFb01admisrais; 
	}

	public void setAb19ByFb01admisrais(Ab19Base vo) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab19ByFb01admisrais, vo))
			informeAlteracao(48);
		this.ab19ByFb01admisrais = (Ab19)vo; 
	}

	public java.lang.Integer getFb01aprendiz() {
		if (isLazy())
			loadLazy();
		return this.fb01aprendiz; 
	}

	public void setFb01aprendiz(java.lang.Integer fb01aprendiz1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01aprendiz, fb01aprendiz1))
			informeAlteracao(49);
		this.fb01aprendiz = fb01aprendiz1; 
	}

	public java.lang.String getFb01cipa() {
		if (isLazy())
			loadLazy();
		return this.fb01cipa; 
	}

	public void setFb01cipa(java.lang.String fb01cipa1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01cipa, fb01cipa1))
			informeAlteracao(50);
		this.fb01cipa = fb01cipa1; 
	}

	public java.util.Date getFb01dtexmedico() {
		if (isLazy())
			loadLazy();
		return this.fb01dtexmedico; 
	}

	public void setFb01dtexmedico(java.util.Date fb01dtexmedico1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01dtexmedico, fb01dtexmedico1))
			informeAlteracao(51);
		this.fb01dtexmedico = fb01dtexmedico1; 
	}

	public java.lang.Integer getFb01pat() {
		if (isLazy())
			loadLazy();
		return this.fb01pat; 
	}

	public void setFb01pat(java.lang.Integer fb01pat1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01pat, fb01pat1))
			informeAlteracao(52);
		this.fb01pat = fb01pat1; 
	}

	public java.lang.Integer getFb01alvara() {
		if (isLazy())
			loadLazy();
		return this.fb01alvara; 
	}

	public void setFb01alvara(java.lang.Integer fb01alvara1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01alvara, fb01alvara1))
			informeAlteracao(53);
		this.fb01alvara = fb01alvara1; 
	}

	public Fb10 getFb10() {
		if (isLazy())
			loadLazy();
		return this.fb10; 
	}

	public void setFb10(Fb10Base vo) {
		if (isLazy())
			loadLazy();
		// The relation lives in column fb01ferias at index 53, hence 54.
		if (getValorId() != null && !isEquals(this.fb10, vo))
			informeAlteracao(54);
		this.fb10 = (Fb10)vo; 
	}

	public java.lang.String getFb01ctpsnum() {
		if (isLazy())
			loadLazy();
		return this.fb01ctpsnum; 
	}

	public void setFb01ctpsnum(java.lang.String fb01ctpsnum1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01ctpsnum, fb01ctpsnum1))
			informeAlteracao(55);
		this.fb01ctpsnum = fb01ctpsnum1; 
	}

	public java.lang.String getFb01ctpsserie() {
		if (isLazy())
			loadLazy();
		return this.fb01ctpsserie; 
	}

	public void setFb01ctpsserie(java.lang.String fb01ctpsserie1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01ctpsserie, fb01ctpsserie1))
			informeAlteracao(56);
		this.fb01ctpsserie = fb01ctpsserie1; 
	}

	public java.lang.String getFb01nit() {
		if (isLazy())
			loadLazy();
		return this.fb01nit; 
	}

	public void setFb01nit(java.lang.String fb01nit1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01nit, fb01nit1))
			informeAlteracao(57);
		this.fb01nit = fb01nit1; 
	}

	public java.lang.String getFb01du() {
		if (isLazy())
			loadLazy();
		return this.fb01du; 
	}

	public void setFb01du(java.lang.String fb01du1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.fb01du, fb01du1))
			informeAlteracao(58);
		this.fb01du = fb01du1; 
	}

	public java.lang.Integer getFb01nv() {
		if (isLazy())
			loadLazy();
		return this.fb01nv; 
	}

	public void setFb01nv(java.lang.Integer fb01nv1) {
		if (isLazy())
			loadLazy();
		// 59 is the highest position reported here, matching the last entry of propriedades at
		// index 58.
		if (getValorId() != null && !isEquals(this.fb01nv, fb01nv1))
			informeAlteracao(59);
		this.fb01nv = fb01nv1; 
	}

	@SuppressWarnings("unchecked")
	public Set<Fb011> getFb011s() {
		if (isLazy())
			loadLazy();
		// Swaps the marker for the set the DAO builds through the child column fb011valores. This
		// happens on the first call after construction or after a copy that brought in a marker.
		if (fb011s instanceof EmptySet)
			fb011s = new EntidadeMultitecDAO().getSetLazy(this,"fb011valores", Fb011.class);
		return this.fb011s; 
	}

	public void setFb011s(Set<Fb011> fb011s) {
		// Replaces the set directly, with no lazy load and no change report. A later loadLazy
		// copies the stored record's set over it.
		this.fb011s = fb011s;
	}

	public void addToFb011s(Fb011 fb011) {
		// A null child is ignored before any lazy load runs.
		if (fb011 == null)
			return;
		if (isLazy()) loadLazy();
		// A null set, possible after setFb011s(null), becomes a fresh PersistSet.
		if (fb011s == null) {
			fb011s = new PersistSet<Fb011>(Fb011.class);
		}
		if (fb011s instanceof EmptySet) {
			// When inLoadLazy is set, the marker becomes a fresh PersistSet with no DAO query.
			// Otherwise the stored children are fetched first, so the new child joins them instead
			// of standing alone in a new set.
			if (this.inLoadLazy)
				fb011s = new PersistSet<Fb011>(Fb011.class);
			else
				fb011s = new EntidadeMultitecDAO().getSetLazy(this,"fb011valores",Fb011.class);
		}
		// The back reference is set before the fb011 is added, so the child always points to this
		// record.
		fb011.setFb01(this); 
		fb011s.add(fb011);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void ormQueryCreate(IResultSetControl rs, int ind) throws Exception {
		// Column i of the entity is at ind+i, so with ind = 1 fb01id comes from column 1 and
		// fb01nv from column 59. Values go straight into the fields, bypassing setters, so no
		// change is reported and no lazy load runs. The isLazy flag and fb011s are left as they
		// were.
		this.fb01id = rs.getLong(ind+0);
		this.fb01versao = rs.getInteger(ind+1);
		// aa65, ab83, ab20 and ab96 are wrapped in a lazy stub whatever the key column holds. The
		// other relations become null when their key column is null.
		this.aa65 = new Aa65(rs.getLong(ind+2), true);
		this.fb01codigo = rs.getString(ind+3);
		this.fb01nome = rs.getString(ind+4);
		this.fb01dtcalc = rs.getDate(ind+5);
		this.fb01dtpgto = rs.getDate(ind+6);
		this.ab83 = new Ab83(rs.getLong(ind+7), true);
		this.fb01tipo = rs.getInteger(ind+8);
		this.fb01depir = rs.getInteger(ind+9);
		this.fb01depsf = rs.getInteger(ind+10);
		this.fb01endereco = rs.getString(ind+11);
		this.fb01complem = rs.getString(ind+12);
		this.fb01numero = rs.getString(ind+13);
		this.fb01bairro = rs.getString(ind+14);
		// For nullable keys the column is read twice: once for the null test and once for the
		// stub's id.
		this.aa601 = rs.getLong(ind+15) == null ? null : new Aa601(rs.getLong(ind+15), true);
		this.aa66 = rs.getLong(ind+16) == null ? null : new Aa66(rs.getLong(ind+16), true);
		this.aa62 = rs.getLong(ind+17) == null ? null : new Aa62(rs.getLong(ind+17), true);
		this.fb01cp = rs.getInteger(ind+18);
		this.aa46 = rs.getLong(ind+19) == null ? null : new Aa46(rs.getLong(ind+19), true);
		this.aa47 = rs.getLong(ind+20) == null ? null : new Aa47(rs.getLong(ind+20), true);
		this.fb01nasc = rs.getDate(ind+21);
		this.fb01dtadmis = rs.getDate(ind+22);
		this.fb01sit = rs.getInteger(ind+23);
		this.ab20 = new Ab20(rs.getLong(ind+24), true);
		this.fb01hs = rs.getInteger(ind+25);
		this.ab98 = rs.getLong(ind+26) == null ? null : new Ab98(rs.getLong(ind+26), true);
		this.fb01salvlr = rs.getDecimal(ind+27);
		this.fb01saltipo = rs.getInteger(ind+28);
		this.fb01vt0 = rs.getInteger(ind+29);
		this.fb01vt1 = rs.getInteger(ind+30);
		this.fb01vt2 = rs.getInteger(ind+31);
		this.fb01vt3 = rs.getInteger(ind+32);
		this.fb01vt4 = rs.getInteger(ind+33);
		this.fb01dvt = rs.getInteger(ind+34);
		this.fb01txconf = rs.getDecimal(ind+35);
		this.ab96 = new Ab96(rs.getLong(ind+36), true);
		this.fb01tsind = rs.getInteger(ind+37);
		this.fb01cs = rs.getInteger(ind+38);
		this.ab97 = rs.getLong(ind+39) == null ? null : new Ab97(rs.getLong(ind+39), true);
		this.fb01dttmpserv = rs.getDate(ind+40);
		this.fb01contribinss = rs.getInteger(ind+41);
		this.ab19ByFb01vincemp = rs.getLong(ind+42) == null ? null : new Ab19(rs.getLong(ind+42), true);
		this.aa44 = rs.getLong(ind+43) == null ? null : new Aa44(rs.getLong(ind+43), true);
		this.ab19ByFb01oco = rs.getLong(ind+44) == null ? null : new Ab19(rs.getLong(ind+44), true);
		this.fb01ut = rs.getString(ind+45);
		this.ab19ByFb01tsrais = rs.getLong(ind+46) == null ? null : new Ab19(rs.getLong(ind+46), true);
		this.ab19ByFb01admisrais = rs.getLong(ind+47) == null ? null : new Ab19(rs.getLong(ind+47), true);
		this.fb01aprendiz = rs.getInteger(ind+48);
		this.fb01cipa = rs.getString(ind+49);
		this.fb01dtexmedico = rs.getDate(ind+50);
		this.fb01pat = rs.getInteger(ind+51);
		this.fb01alvara = rs.getInteger(ind+52);
		this.fb10 = rs.getLong(ind+53) == null ? null : new Fb10(rs.getLong(ind+53), true);
		this.fb01ctpsnum = rs.getString(ind+54);
		this.fb01ctpsserie = rs.getString(ind+55);
		this.fb01nit = rs.getString(ind+56);
		this.fb01du = rs.getString(ind+57);
		this.fb01nv = rs.getInteger(ind+58);
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null){
		  for (int i = 0; i < customFields.length; i++) {
			// Custom fields follow the 59 base columns in the order getCustomFields returns them.
			// With ind = 1 and two custom fields, they are read from columns 60 and 61 untyped,
			// and stored with false as the third argument.
			setCustomFieldValue(customFields[i].getNome(), rs.getObject(ind + 59 + i, MultiSQLType.NO_TYPED),false);
		  }
		}
	}
	private void loadLazy(){
		try {
			// Fetches a complete instance of the same runtime class by the current id. getValorId
			// reads the field directly, which keeps this call from recursing into loadLazy.
			EntidadeMultitec vo = new EntidadeMultitecDAO().getInstancia(getClass(),getValorId());
			// A missing row throws inside the try, so the catch below wraps it too. Callers see
			// "Erro ao carregar registro Lazy." with the not-found exception as its cause.
			if (vo == null)
				throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			ormDuplicarLazy(vo);
			// The flag is cleared only after the copy succeeds, so a failed load leaves the record
			// lazy and the next accessor tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	public void ormDuplicarLazy(EntidadeMultitec vo) {
		// The argument must be an Fb01, such as the instance loadLazy has just fetched.
		Fb01 cVo = (Fb01)vo;

		// Fields are copied by reference, so this record then shares the related objects, the
		// mutable java.util.Date values, the Decimals and the fb011s set with vo. Any value set on
		// this object before the copy is overwritten.
		this.fb01id = cVo.fb01id;
		this.fb01versao = cVo.fb01versao;
		this.aa65 = cVo.aa65;
		this.fb01codigo = cVo.fb01codigo;
		this.fb01nome = cVo.fb01nome;
		this.fb01dtcalc = cVo.fb01dtcalc;
		this.fb01dtpgto = cVo.fb01dtpgto;
		this.ab83 = cVo.ab83;
		this.fb01tipo = cVo.fb01tipo;
		this.fb01depir = cVo.fb01depir;
		this.fb01depsf = cVo.fb01depsf;
		this.fb01endereco = cVo.fb01endereco;
		this.fb01complem = cVo.fb01complem;
		this.fb01numero = cVo.fb01numero;
		this.fb01bairro = cVo.fb01bairro;
		this.aa601 = cVo.aa601;
		this.aa66 = cVo.aa66;
		this.aa62 = cVo.aa62;
		this.fb01cp = cVo.fb01cp;
		this.aa46 = cVo.aa46;
		this.aa47 = cVo.aa47;
		this.fb01nasc = cVo.fb01nasc;
		this.fb01dtadmis = cVo.fb01dtadmis;
		this.fb01sit = cVo.fb01sit;
		this.ab20 = cVo.ab20;
		this.fb01hs = cVo.fb01hs;
		this.ab98 = cVo.ab98;
		this.fb01salvlr = cVo.fb01salvlr;
		this.fb01saltipo = cVo.fb01saltipo;
		this.fb01vt0 = cVo.fb01vt0;
		this.fb01vt1 = cVo.fb01vt1;
		this.fb01vt2 = cVo.fb01vt2;
		this.fb01vt3 = cVo.fb01vt3;
		this.fb01vt4 = cVo.fb01vt4;
		this.fb01dvt = cVo.fb01dvt;
		this.fb01txconf = cVo.fb01txconf;
		this.ab96 = cVo.ab96;
		this.fb01tsind = cVo.fb01tsind;
		this.fb01cs = cVo.fb01cs;
		this.ab97 = cVo.ab97;
		this.fb01dttmpserv = cVo.fb01dttmpserv;
		this.fb01contribinss = cVo.fb01contribinss;
		this.ab19ByFb01vincemp = cVo.ab19ByFb01vincemp;
		this.aa44 = cVo.aa44;
		this.ab19ByFb01oco = cVo.ab19ByFb01oco;
		this.fb01ut = cVo.fb01ut;
		this.ab19ByFb01tsrais = cVo.ab19ByFb01tsrais;
		this.ab19ByFb01admisrais = cVo.ab19ByFb01admisrais;
		this.fb01aprendiz = cVo.fb01aprendiz;
		this.fb01cipa = cVo.fb01cipa;
		this.fb01dtexmedico = cVo.fb01dtexmedico;
		this.fb01pat = cVo.fb01pat;
		this.fb01alvara = cVo.fb01alvara;
		this.fb10 = cVo.fb10;
		this.fb01ctpsnum = cVo.fb01ctpsnum;
		this.fb01ctpsserie = cVo.fb01ctpsserie;
		this.fb01nit = cVo.fb01nit;
		this.fb01du = cVo.fb01du;
		this.fb01nv = cVo.fb01nv;
		// The child set is taken as it is, including an EmptySet marker, which getFb011s will
		// resolve later.
		this.fb011s = cVo.fb011s;
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null){
		  for (int i = 0; i < customFields.length; i++) {
			// Custom values are copied by name, so the lookup relies on both objects having the
			// same custom fields, which holds for the same runtime class.
			setCustomFieldValue(customFields[i].getNome(), cVo.getCustomFieldValue(customFields[i].getNome()),false);
		  }
		}
	}

	public Object[] ormGetValores() {
		// The array is sized from ormGetPropriedades, which goes through criaPropriedadesAgrupadas
		// when custom fields exist. Index 59 + i below is in range only if that array has at least
		// 59 + n entries for n custom fields.
		Object[] values = new Object[ormGetPropriedades().length];
		// Values are read through getters, so building the array completes any pending lazy load
		// first.
		values[0] = 
		getFb01id();
		values[1] = 
		getFb01versao();
		// Relations contribute only their id, and a related object with a null id also yields
		// null.
		values[2] = getAa65() == null ? null : getAa65().getValorId();
		values[3] = 
		getFb01codigo();
		values[4] = 
		getFb01nome();
		// Dates become java.sql.Date through getTime, which keeps the millisecond value; null
		// stays null.
		values[5] = getFb01dtcalc() == null ? null : new java.sql.Date(getFb01dtcalc().getTime());
		values[6] = getFb01dtpgto() == null ? null : new java.sql.Date(getFb01dtpgto().getTime());
		values[7] = getAb83() == null ? null : getAb83().getValorId();
		values[8] = 
		getFb01tipo();
		values[9] = 
		getFb01depir();
		values[10] = 
		getFb01depsf();
		values[11] = 
		getFb01endereco();
		values[12] = 
		getFb01complem();
		values[13] = 
		getFb01numero();
		values[14] = 
		getFb01bairro();
		values[15] = getAa601() == null ? null : getAa601().getValorId();
		values[16] = getAa66() == null ? null : getAa66().getValorId();
		values[17] = getAa62() == null ? null : getAa62().getValorId();
		values[18] = 
		getFb01cp();
		values[19] = getAa46() == null ? null : getAa46().getValorId();
		values[20] = getAa47() == null ? null : getAa47().getValorId();
		values[21] = getFb01nasc() == null ? null : new java.sql.Date(getFb01nasc().getTime());
		values[22] = getFb01dtadmis() == null ? null : new java.sql.Date(getFb01dtadmis().getTime());
		values[23] = 
		getFb01sit();
		values[24] = getAb20() == null ? null : getAb20().getValorId();
		values[25] = 
		getFb01hs();
		values[26] = getAb98() == null ? null : getAb98().getValorId();
		// Decimal values are passed through without conversion.
		values[27] = 
		getFb01salvlr();
		values[28] = 
		getFb01saltipo();
		values[29] = 
		getFb01vt0();
		values[30] = 
		getFb01vt1();
		values[31] = 
		getFb01vt2();
		values[32] = 
		getFb01vt3();
		values[33] = 
		getFb01vt4();
		values[34] = 
		getFb01dvt();
		values[35] = 
		getFb01txconf();
		values[36] = getAb96() == null ? null : getAb96().getValorId();
		values[37] = 
		getFb01tsind();
		values[38] = 
		getFb01cs();
		values[39] = getAb97() == null ? null : getAb97().getValorId();
		values[40] = getFb01dttmpserv() == null ? null : new java.sql.Date(getFb01dttmpserv().getTime());
		values[41] = 
		getFb01contribinss();
		values[42] = getAb19ByFb01vincemp() == null ? null : getAb19ByFb01vincemp().getValorId();
		values[43] = getAa44() == null ? null : getAa44().getValorId();
		values[44] = getAb19ByFb01oco() == null ? null : getAb19ByFb01oco().getValorId();
		values[45] = 
		getFb01ut();
		values[46] = getAb19ByFb01tsrais() == null ? null : getAb19ByFb01tsrais().getValorId();
		values[47] = getAb19ByFb01admisrais() == null ? null : getAb19ByFb01admisrais().getValorId();
		values[48] = 
		getFb01aprendiz();
		values[49] = 
		getFb01cipa();
		values[50] = getFb01dtexmedico() == null ? null : new java.sql.Date(getFb01dtexmedico().getTime());
		values[51] = 
		getFb01pat();
		values[52] = 
		getFb01alvara();
		values[53] = getFb10() == null ? null : getFb10().getValorId();
		values[54] = 
		getFb01ctpsnum();
		values[55] = 
		getFb01ctpsserie();
		values[56] = 
		getFb01nit();
		values[57] = 
		getFb01du();
		values[58] = 
		getFb01nv();
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null){
		  for (int i = 0; i < customFields.length; i++) {
			// Custom values follow at 59 + i in getCustomFields order, the same order in which
			// ormQueryCreate reads them.
			values[59 + i] = getCustomFieldValue(customFields[i].getNome());
		  }
		}
		return values;
	}

	public String getCampoId() {
		// Name of the id column, which is also entry 0 of propriedades.
		return "fb01id";
	}

	public java.lang.Long getValorId() {
		// Reads the field without loadLazy. loadLazy calls this to find the record, so loading
		// here would recurse.
		return fb01id;
	}

	public void ormSetValorId(java.lang.Long valor) {
		// Sets the key without lazy loading or change reporting.
		this.fb01id = valor;
	}

	public String ormGetCampoVersao() { 
		return "fb01versao"; 
	}

	public void ormSetValorVersao(int versao) { 
		// Goes through setFb01versao. A pending lazy load therefore runs first, and on a record
		// with an id a new value is reported as position 2.
		setFb01versao(versao); 
	}

	public int ormGetValorVersao() { 
		// Unboxes the field without loadLazy. A stub not yet loaded returns the 1 set by the
		// constructor, and a null value throws NullPointerException.
		return fb01versao; 
	}

	public PropriedadeVO[] ormGetPropriedades() { 
		// With custom fields, the base array is handed to criaPropriedadesAgrupadas and its result
		// is returned; otherwise the 59 base entries are returned.
		if (super.getCustomFields(getClass()) != null) {
			return this.criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	public String ormGetSequenceName() { 
		return "fb_sequence";
	}

	public int ormGetIndexId(int indiceRelativo) { 
		// The id is the first column, so the offset is 0 and a relative index comes back
		// unchanged: 5 stays 5.
		return 0 + indiceRelativo;
	}

	private List<Relacionamento> criaRelacionamentos() {
	   try{
	    // Capacity 18 matches the joins added below: 17 single-record joins plus the fb011s
	    // cascade.
	    List<Relacionamento> list = new ArrayList<Relacionamento>(18);
		Relacionamento join = null;
		Relacionamento joinBase = new Relacionamento();

		join = new Relacionamento();
		// Each join records the field name, a new instance of the target class, the key column in
		// this table, the target's id column and the setter found by reflection. getMethod needs
		// the exact declared parameter type, here Aa65Base. A renamed or retyped setter fails with
		// NoSuchMethodException, wrapped in the RuntimeException below.
		join.setJoinName("aa65");
		join.setEntidadeDoParametro(new Aa65());
		join.setColunaObjeto("fb01empresa");
		join.setColunaParametro("aa65id");
		join.setMetodo(getClass().getMethod("setAa65", new Class[] { Aa65Base.class } ));
		list.add(join);

		join = new Relacionamento();
		join.setJoinName("ab83");
		join.setEntidadeDoParametro(new Ab83());
		join.setColunaObjeto("fb01trab");
		join.setColunaParametro("ab83id");
		join.setMetodo(getClass().getMethod("setAb83", new Class[] { Ab83Base.class } ));
		list.add(join);

		join = new Relacionamento();
		join.setJoinName("aa601");
		join.setEntidadeDoParametro(new Aa601());
		join.setColunaObjeto("fb01municipio");
		join.setColunaParametro("aa601id");
		join.setMetodo(getClass().getMethod("setAa601", new Class[] { Aa601Base.class } ));
		list.add(join);

		join = new Relacionamento();
		join.setJoinName("aa66");
		join.setEntidadeDoParametro(new Aa66());
		join.setColunaObjeto("fb01pais");
		join.setColunaParametro("aa66id");
		join.setMetodo(getClass().getMethod("setAa66", new Class[] { Aa66Base.class } ));
		list.add(join);

		join = new Relacionamento();
		join.setJoinName("aa62");
		join.setEntidadeDoParametro(new Aa62());
		join.setColunaObjeto("fb01cep");
		join.setColunaParametro("aa62id");
		join.setMetodo(getClass().getMethod("setAa62", new Class[] { Aa62Base.class } ));
		list.add(join);

		join = new Relacionamento();
		join.setJoinName("aa46");
		join.setEntidadeDoParametro(new Aa46());
		join.setColunaObjeto("fb01gi");
		join.setColunaParametro("aa46id");
		join.setMetodo(getClass().getMethod("setAa46", new Class[] { Aa46Base.class } ));
		list.add(join);

		join = new Relacionamento();
		join.setJoinName("aa47");
		join.setEntidadeDoParametro(new Aa47());
		join.setColunaObjeto("fb01ecivil");
		join.setColunaParametro("aa47id");
		join.setMetodo(getClass().getMethod("setAa47", new Class[] { Aa47Base.class } ));
		list.add(join);

		join = new Relacionamento();
		join.setJoinName("ab20");
		join.setEntidadeDoParametro(new Ab20());
		join.setColunaObjeto("fb01cc");
		join.setColunaParametro("ab20id");
		join.setMetodo(getClass().getMethod("setAb20", new Class[] { Ab20Base.class } ));
		list.add(join);

		join = new Relacionamento();
		join.setJoinName("ab98");
		join.setEntidadeDoParametro(new Ab98());
		join.setColunaObjeto("fb01cargo");
		join.setColunaParametro("ab98id");
		join.setMetodo(getClass().getMethod("setAb98", new Class[] { Ab98Base.class } ));
		list.add(join);

		join = new Relacionamento();
		join.setJoinName("ab96");
		join.setEntidadeDoParametro(new Ab96());
		join.setColunaObjeto("fb01sind");
		join.setColunaParametro("ab96id");
		join.setMetodo(getClass().getMethod("setAb96", new Class[] { Ab96Base.class } ));
		list.add(join);

		join = new Relacionamento();
		join.setJoinName("ab97");
		join.setEntidadeDoParametro(new Ab97());
		join.setColunaObjeto("fb01tmpserv");
		join.setColunaParametro("ab97id");
		join.setMetodo(getClass().getMethod("setAb97", new Class[] { Ab97Base.class } ));
		list.add(join);

		join = new Relacionamento();
		// The four Ab19 joins differ only in name, column and setter, so a lookup by name must use
		// one of these join names.
		join.setJoinName("ab19ByFb01vincemp");
		join.setEntidadeDoParametro(new Ab19());
		join.setColunaObjeto("fb01vincemp");
		join.setColunaParametro("ab19id");
		join.setMetodo(getClass().getMethod("setAb19ByFb01vincemp", new Class[] { Ab19Base.class } ));
		list.add(join);

		join = new Relacionamento();
		join.setJoinName("aa44");
		join.setEntidadeDoParametro(new Aa44());
		join.setColunaObjeto("fb01categ");
		join.setColunaParametro("aa44id");
		join.setMetodo(getClass().getMethod("setAa44", new Class[] { Aa44Base.class } ));
		list.add(join);

		join = new Relacionamento();
		join.setJoinName("ab19ByFb01oco");
		join.setEntidadeDoParametro(new Ab19());
		join.setColunaObjeto("fb01oco");
		join.setColunaParametro("ab19id");
		join.setMetodo(getClass().getMethod("setAb19ByFb01oco", new Class[] { Ab19Base.class } ));
		list.add(join);

		join = new Relacionamento();
		join.setJoinName("ab19ByFb01tsrais");
		join.setEntidadeDoParametro(new Ab19());
		join.setColunaObjeto("fb01tsrais");
		join.setColunaParametro("ab19id");
		join.setMetodo(getClass().getMethod("setAb19ByFb01tsrais", new Class[] { Ab19Base.class } ));
		list.add(join);

		join = new Relacionamento();
		join.setJoinName("ab19ByFb01admisrais");
		join.setEntidadeDoParametro(new Ab19());
		join.setColunaObjeto("fb01admisrais");
		join.setColunaParametro("ab19id");
		join.setMetodo(getClass().getMethod("setAb19ByFb01admisrais", new Class[] { Ab19Base.class } ));
		list.add(join);

		join = new Relacionamento();
		join.setJoinName("fb10");
		join.setEntidadeDoParametro(new Fb10());
		join.setColunaObjeto("fb01ferias");
		join.setColunaParametro("fb10id");
		join.setMetodo(getClass().getMethod("setFb10", new Class[] { Fb10Base.class } ));
		list.add(join);

		
		join = new Relacionamento();
		join.setJoinName("fb011s");
		// This is the only join marked cascade, so ormGetRelacionamentosCascade returns it alone.
		// Its direction is reversed: this table's fb01id is matched to the child column
		// fb011valores, and each child found is passed to addToFb011s.
		join.setCascadeJoin(true);
		join.setEntidadeDoParametro(new Fb011());
		join.setColunaObjeto("fb01id");
		join.setColunaParametro("fb011valores");
		// The parameter type comes from the target instance's runtime class, Fb011, which must
		// match the declared parameter of addToFb011s exactly.
		join.setMetodo(getClass().getMethod("addToFb011s", new Class[] { join.getEntidadeDoParametro().getClass() } ));
		list.add(join);


		// Returned read-only, so callers of ormGetAllRelacionamentos cannot add joins to or remove
		// joins from the cached list.
		return Collections.unmodifiableList(list);
    	}catch(Exception ex){
    		// Any reflection failure above becomes an unchecked exception on the first relation
    		// lookup for this instance.
    		throw new RuntimeException("Erro ao carregar lista de relacionamentos",ex);
    	}
	}

	@SuppressWarnings("unchecked")
	public List<Relacionamento> ormGetAllRelacionamentos(){
	   // Built on the first call and cached in joins; later calls return the same list object.
	   if(joins == null) joins = criaRelacionamentos();
 	   return joins;
	}
	
	@SuppressWarnings("rawtypes")
	public List<Collection> ormGetRegistrosCascade(){
		// A new list is built on each call. It holds the child set only once that set is no longer
		// the EmptySet marker, so children never fetched or added are not cascaded.
		List<Collection> list = new ArrayList<Collection>();
        if (!(fb011s instanceof EmptySet))
			list.add(fb011s);
		return list;
	}
	public Relacionamento ormGetRelacionamentoByName(String pnomeJoin) throws Exception {
		// A linear, case-insensitive search by join name: "AB83" finds the ab83 join, and an
		// unknown name returns null.
		if (joins == null) joins = criaRelacionamentos();
		for (Relacionamento r : joins) {
			if(r.getJoinName().equalsIgnoreCase(pnomeJoin))
				return r;
		}
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public List<Relacionamento> ormGetRelacionamentosCascade(){
	    if(joins == null) joins = criaRelacionamentos();
		// Filters the cached joins into a new list; with the joins defined above, it holds only
		// fb011s.
		List<Relacionamento> join = new ArrayList<Relacionamento>();
		for(Relacionamento r : joins)
			if(r.isCascadeJoin())
				join.add(r);
		return join;
	}
	/**
	 * Performs no checks and never throws, so every record passes.
	 */
	public void validar() throws ValidacaoCadastroException {
	}

	public boolean equals(Object obj) {
	  	// Only this record is loaded here. The other object's values are read through its getters,
	  	// which load it if needed.
	  	if (isLazy())
			loadLazy();
if (this == obj)
		return true;
	if (null == obj)
		return false;
	// Requires the exact same runtime class, so a subclass instance never equals an instance of
	// its parent class.
	if (getClass() != obj.getClass())
		return false;
	final Fb01 other = (Fb01) obj;
	// Equality rests on aa65's id, fb01dtcalc, ab83's id and fb01tipo. fb01id and all other fields
	// are ignored, so two records with different ids but these four values in common compare
	// equal. Two relations match when both are null, or when both have the same id, including both
	// ids being null.
	if (this.aa65 == null) {
		if (other.getAa65() != null)
			return false;
	} else {
		if (other.getAa65() == null)
			return false;
		if (this.aa65.getValorId() == null) {
			if (other.getAa65().getValorId() != null)
				return false;
		} else if (!this.aa65
				.getValorId().equals(
				 other.getAa65().getValorId()))
			return false;
	}
	// Compared with Date.equals, so the millisecond values must match exactly.
	if (this.fb01dtcalc == null) {
		if (other.getFb01dtcalc() != null)
			return false;
	} else if (!this.fb01dtcalc.equals(other.getFb01dtcalc()))
			return false;
	if (this.ab83 == null) {
		if (other.getAb83() != null)
			return false;
	} else {
		if (other.getAb83() == null)
			return false;
		if (this.ab83.getValorId() == null) {
			if (other.getAb83().getValorId() != null)
				return false;
		} else if (!this.ab83
				.getValorId().equals(
				 other.getAb83().getValorId()))
			return false;
	}
	if (this.fb01tipo == null) {
		if (other.getFb01tipo() != null)
			return false;
	} else if (!this.fb01tipo.equals(other.getFb01tipo()))
			return false;
	return true;
}
	public int hashCode() {
	  	// Hashes the same four values that equals compares, so equal records produce the same
	  	// hash.
	  	if (isLazy())
			loadLazy();
		StringBuffer sb = new StringBuffer("");
		// Each value is appended as text, with null written as empty. aa65 id 1, no fb01dtcalc,
		// ab83 id 23 and tipo 0 give "1230", whose String hash is returned. aa65 id 12 with ab83
		// id 3 and tipo 0 also gives "1230"; equals still tells the two apart.
		sb.append((aa65 == null || aa65.getValorId() == null) ? "" : aa65.getValorId());
		sb.append((fb01dtcalc == null) ? "" : fb01dtcalc);
		sb.append((ab83 == null || ab83.getValorId() == null) ? "" : ab83.getValorId());
		sb.append((fb01tipo == null) ? "" : fb01tipo);
		return sb.toString().hashCode();
	}

	public String toString(){
	   	if (isLazy())
			loadLazy();
		// Prints only the 59 base columns as name=value pairs joined by ";", for example
		// "fb01id=5;fb01versao=1;fb01empresa=2;...". Custom values are computed by ormGetValores
		// but not printed.
		int i = 0;
		StringBuilder sb = new StringBuilder();
		// Values come from ormGetValores, so relations show as ids and dates in the yyyy-mm-dd
		// form of java.sql.Date.
		Object[] values = ormGetValores();
		for (PropriedadeVO p : propriedades) {
			if (i != 0)
				sb.append(";");
			sb.append(p.getNome()).append("=").append(values[i]);
			i++;
		}
		return sb.toString();
	}
}
