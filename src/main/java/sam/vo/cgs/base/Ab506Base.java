package sam.vo.cgs.base;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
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
import cadastro.Ab50;
import cadastro.Ab506;
import cadastro.Ab80;

/**
 * Classe de Mapeamento Objeto/Relacional (ORM) da Tabela <b>ab506</b>.
 */
public abstract class Ab506Base extends EntidadeMultitec {

	/**
	 * Built once, on first use, by ormGetAllRelacionamentos, ormGetRelacionamentoByName or
	 * ormGetRelacionamentosCascade, and then reused; it holds the unmodifiable list from
	 * criaRelacionamentos.
	 */
	@SuppressWarnings("unused")
	private List<Relacionamento> joins;

	//Propriedades
	@SuppressWarnings("hiding")
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ab506id", java.sql.Types.BIGINT), 
		new PropriedadeVO("ab506versao", java.sql.Types.INTEGER), 
		new PropriedadeVO("ab506item", java.sql.Types.BIGINT), 
		new PropriedadeVO("ab506ent", java.sql.Types.BIGINT), 
		new PropriedadeVO("ab506vlr0", java.sql.Types.DOUBLE), 
		new PropriedadeVO("ab506vlr1", java.sql.Types.DOUBLE), 
		new PropriedadeVO("ab506vlr2", java.sql.Types.DOUBLE), 
		new PropriedadeVO("ab506vlr3", java.sql.Types.DOUBLE), 
		new PropriedadeVO("ab506vlr4", java.sql.Types.DOUBLE), 
		new PropriedadeVO("ab506vlr5", java.sql.Types.DOUBLE), 
		new PropriedadeVO("ab506vlr6", java.sql.Types.DOUBLE), 
		new PropriedadeVO("ab506vlr7", java.sql.Types.DOUBLE), 
		new PropriedadeVO("ab506vlr8", java.sql.Types.DOUBLE), 
		new PropriedadeVO("ab506vlr9", java.sql.Types.DOUBLE), 
		new PropriedadeVO("ab506vlr10", java.sql.Types.DOUBLE), 
		new PropriedadeVO("ab506vlr11", java.sql.Types.DOUBLE), 
		new PropriedadeVO("ab506vlr12", java.sql.Types.DOUBLE), 
		new PropriedadeVO("ab506vlr13", java.sql.Types.DOUBLE), 
		new PropriedadeVO("ab506vlr14", java.sql.Types.DOUBLE), 
		new PropriedadeVO("ab506vlr15", java.sql.Types.DOUBLE), 
		new PropriedadeVO("ab506vlr16", java.sql.Types.DOUBLE), 
		new PropriedadeVO("ab506vlr17", java.sql.Types.DOUBLE), 
		new PropriedadeVO("ab506vlr18", java.sql.Types.DOUBLE), 
		new PropriedadeVO("ab506vlr19", java.sql.Types.DOUBLE), 
		new PropriedadeVO("ab506str0", java.sql.Types.VARCHAR), 
		new PropriedadeVO("ab506str1", java.sql.Types.VARCHAR), 
		new PropriedadeVO("ab506str2", java.sql.Types.VARCHAR), 
		new PropriedadeVO("ab506str3", java.sql.Types.VARCHAR), 
		new PropriedadeVO("ab506str4", java.sql.Types.VARCHAR)
	};

	//Atributos
	protected Long ab506id;
	protected Integer ab506versao;
	protected Ab50 ab50;
	protected Ab80 ab80;
	protected Decimal ab506vlr0;
	protected Decimal ab506vlr1;
	protected Decimal ab506vlr2;
	protected Decimal ab506vlr3;
	protected Decimal ab506vlr4;
	protected Decimal ab506vlr5;
	protected Decimal ab506vlr6;
	protected Decimal ab506vlr7;
	protected Decimal ab506vlr8;
	protected Decimal ab506vlr9;
	protected Decimal ab506vlr10;
	protected Decimal ab506vlr11;
	protected Decimal ab506vlr12;
	protected Decimal ab506vlr13;
	protected Decimal ab506vlr14;
	protected Decimal ab506vlr15;
	protected Decimal ab506vlr16;
	protected Decimal ab506vlr17;
	protected Decimal ab506vlr18;
	protected Decimal ab506vlr19;
	protected String ab506str0;
	protected String ab506str1;
	protected String ab506str2;
	protected String ab506str3;
	protected String ab506str4;

	/**
	 * Construtor.
	 * @param ab506id Chave da Tabela
	 * @param lazy Flag lazy
	 */
	@SuppressWarnings("unchecked")
	public Ab506Base(Long ab506id, boolean lazy) {
		super(lazy);
		this.ab506id = ab506id;
		// New records start at version 1. The id may be null until a sequence value is given
		// through ormSetValorId.
		this.ab506versao = 1;
	}

	/**
	 * Obtém o valor do atributo <b>ab506id</b>.
	 * @return valor do atributo
	 */
	public Long getAb506id() {
		return ab506id;
	}

	/**
	 * Atribui o valor do atributo <b>ab506id</b>.
	 * @param ab506id
	 */
	public void setAb506id(Long ab506id) {
		this.ab506id = ab506id;
	}

	/**
	 * Obtém o valor do atributo <b>ab506versao</b>.
	 * @return valor do atributo
	 */
	public Integer getAb506versao() {
		// Calling any lazy getter or setter loads the whole record, so a single access can query
		// the database.
		if(isLazy()) loadLazy();
		return ab506versao;
	}

	/**
	 * Atribui o valor do atributo <b>ab506versao</b>.
	 * @param ab506versao
	 */
	public void setAb506versao(Integer ab506versao) {
		if(isLazy()) loadLazy();
		// Changes are reported only for records that already have an id, and only when the new
		// value is different. The argument is the property's position in propriedades plus one, so
		// ab506versao, at index 1, reports 2.
		if((getValorId() != null) && !isEquals(this.ab506versao, ab506versao))
			informeAlteracao(2);
		this.ab506versao = ab506versao;
	}

	/**
	 * Obtém o valor do atributo <b>ab506item</b>.
	 * O Atributo Join sempre instancia um objeto. Ao fazer o get em uma classe, 
	 * deve-se verificar o id. 
	 * Exemplo: if(nota.getUsuario().getId() != null)
	 * @return valor do atributo
	 */
	public Ab50 getAb50() {
		if(isLazy()) loadLazy();
		return ab50;
	}

	/**
	 * Atribui o valor do atributo ab50.
	 * @param ab50
	 */
	public void setAb50(Ab50Base ab50) {
		if(isLazy()) loadLazy();
		// Equality here is checked with isEquals on the ab50 objects as a whole. Passing a
		// subclass of Ab50Base that is not an Ab50 fails with a ClassCastException on the cast
		// below.
		if((getValorId() != null) && !isEquals(this.ab50, ab50))
			informeAlteracao(3);
		this.ab50 = (Ab50) ab50;
	}

	/**
	 * Obtém o valor do atributo <b>ab506ent</b>.
	 * O Atributo Join sempre instancia um objeto. Ao fazer o get em uma classe, 
	 * deve-se verificar o id. 
	 * Exemplo: if(nota.getUsuario().getId() != null)
	 * @return valor do atributo
	 */
	public Ab80 getAb80() {
		if(isLazy()) loadLazy();
		return ab80;
	}

	/**
	 * Atribui o valor do atributo ab80.
	 * @param ab80
	 */
	public void setAb80(Ab80Base ab80) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab80, ab80))
			informeAlteracao(4);
		this.ab80 = (Ab80) ab80;
	}

	/**
	 * Obtém o valor do atributo <b>ab506vlr0</b>.
	 * @return valor do atributo
	 */
	public Decimal getAb506vlr0() {
		if(isLazy()) loadLazy();
		return ab506vlr0;
	}

	/**
	 * Atribui o valor do atributo <b>ab506vlr0</b>.
	 * @param ab506vlr0
	 */
	public void setAb506vlr0(Decimal ab506vlr0) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506vlr0, ab506vlr0))
			informeAlteracao(5);
		this.ab506vlr0 = ab506vlr0;
	}

	/**
	 * Obtém o valor do atributo <b>ab506vlr1</b>.
	 * @return valor do atributo
	 */
	public Decimal getAb506vlr1() {
		if(isLazy()) loadLazy();
		return ab506vlr1;
	}

	/**
	 * Atribui o valor do atributo <b>ab506vlr1</b>.
	 * @param ab506vlr1
	 */
	public void setAb506vlr1(Decimal ab506vlr1) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506vlr1, ab506vlr1))
			informeAlteracao(6);
		this.ab506vlr1 = ab506vlr1;
	}

	/**
	 * Obtém o valor do atributo <b>ab506vlr2</b>.
	 * @return valor do atributo
	 */
	public Decimal getAb506vlr2() {
		if(isLazy()) loadLazy();
		return ab506vlr2;
	}

	/**
	 * Atribui o valor do atributo <b>ab506vlr2</b>.
	 * @param ab506vlr2
	 */
	public void setAb506vlr2(Decimal ab506vlr2) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506vlr2, ab506vlr2))
			informeAlteracao(7);
		this.ab506vlr2 = ab506vlr2;
	}

	/**
	 * Obtém o valor do atributo <b>ab506vlr3</b>.
	 * @return valor do atributo
	 */
	public Decimal getAb506vlr3() {
		if(isLazy()) loadLazy();
		return ab506vlr3;
	}

	/**
	 * Atribui o valor do atributo <b>ab506vlr3</b>.
	 * @param ab506vlr3
	 */
	public void setAb506vlr3(Decimal ab506vlr3) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506vlr3, ab506vlr3))
			informeAlteracao(8);
		this.ab506vlr3 = ab506vlr3;
	}

	/**
	 * Obtém o valor do atributo <b>ab506vlr4</b>.
	 * @return valor do atributo
	 */
	public Decimal getAb506vlr4() {
		if(isLazy()) loadLazy();
		return ab506vlr4;
	}

	/**
	 * Atribui o valor do atributo <b>ab506vlr4</b>.
	 * @param ab506vlr4
	 */
	public void setAb506vlr4(Decimal ab506vlr4) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506vlr4, ab506vlr4))
			informeAlteracao(9);
		this.ab506vlr4 = ab506vlr4;
	}

	/**
	 * Obtém o valor do atributo <b>ab506vlr5</b>.
	 * @return valor do atributo
	 */
	public Decimal getAb506vlr5() {
		if(isLazy()) loadLazy();
		return ab506vlr5;
	}

	/**
	 * Atribui o valor do atributo <b>ab506vlr5</b>.
	 * @param ab506vlr5
	 */
	public void setAb506vlr5(Decimal ab506vlr5) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506vlr5, ab506vlr5))
			informeAlteracao(10);
		this.ab506vlr5 = ab506vlr5;
	}

	/**
	 * Obtém o valor do atributo <b>ab506vlr6</b>.
	 * @return valor do atributo
	 */
	public Decimal getAb506vlr6() {
		if(isLazy()) loadLazy();
		return ab506vlr6;
	}

	/**
	 * Atribui o valor do atributo <b>ab506vlr6</b>.
	 * @param ab506vlr6
	 */
	public void setAb506vlr6(Decimal ab506vlr6) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506vlr6, ab506vlr6))
			informeAlteracao(11);
		this.ab506vlr6 = ab506vlr6;
	}

	/**
	 * Obtém o valor do atributo <b>ab506vlr7</b>.
	 * @return valor do atributo
	 */
	public Decimal getAb506vlr7() {
		if(isLazy()) loadLazy();
		return ab506vlr7;
	}

	/**
	 * Atribui o valor do atributo <b>ab506vlr7</b>.
	 * @param ab506vlr7
	 */
	public void setAb506vlr7(Decimal ab506vlr7) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506vlr7, ab506vlr7))
			informeAlteracao(12);
		this.ab506vlr7 = ab506vlr7;
	}

	/**
	 * Obtém o valor do atributo <b>ab506vlr8</b>.
	 * @return valor do atributo
	 */
	public Decimal getAb506vlr8() {
		if(isLazy()) loadLazy();
		return ab506vlr8;
	}

	/**
	 * Atribui o valor do atributo <b>ab506vlr8</b>.
	 * @param ab506vlr8
	 */
	public void setAb506vlr8(Decimal ab506vlr8) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506vlr8, ab506vlr8))
			informeAlteracao(13);
		this.ab506vlr8 = ab506vlr8;
	}

	/**
	 * Obtém o valor do atributo <b>ab506vlr9</b>.
	 * @return valor do atributo
	 */
	public Decimal getAb506vlr9() {
		if(isLazy()) loadLazy();
		return ab506vlr9;
	}

	/**
	 * Atribui o valor do atributo <b>ab506vlr9</b>.
	 * @param ab506vlr9
	 */
	public void setAb506vlr9(Decimal ab506vlr9) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506vlr9, ab506vlr9))
			informeAlteracao(14);
		this.ab506vlr9 = ab506vlr9;
	}

	/**
	 * Obtém o valor do atributo <b>ab506vlr10</b>.
	 * @return valor do atributo
	 */
	public Decimal getAb506vlr10() {
		if(isLazy()) loadLazy();
		return ab506vlr10;
	}

	/**
	 * Atribui o valor do atributo <b>ab506vlr10</b>.
	 * @param ab506vlr10
	 */
	public void setAb506vlr10(Decimal ab506vlr10) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506vlr10, ab506vlr10))
			informeAlteracao(15);
		this.ab506vlr10 = ab506vlr10;
	}

	/**
	 * Obtém o valor do atributo <b>ab506vlr11</b>.
	 * @return valor do atributo
	 */
	public Decimal getAb506vlr11() {
		if(isLazy()) loadLazy();
		return ab506vlr11;
	}

	/**
	 * Atribui o valor do atributo <b>ab506vlr11</b>.
	 * @param ab506vlr11
	 */
	public void setAb506vlr11(Decimal ab506vlr11) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506vlr11, ab506vlr11))
			informeAlteracao(16);
		this.ab506vlr11 = ab506vlr11;
	}

	/**
	 * Obtém o valor do atributo <b>ab506vlr12</b>.
	 * @return valor do atributo
	 */
	public Decimal getAb506vlr12() {
		if(isLazy()) loadLazy();
		return ab506vlr12;
	}

	/**
	 * Atribui o valor do atributo <b>ab506vlr12</b>.
	 * @param ab506vlr12
	 */
	public void setAb506vlr12(Decimal ab506vlr12) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506vlr12, ab506vlr12))
			informeAlteracao(17);
		this.ab506vlr12 = ab506vlr12;
	}

	/**
	 * Obtém o valor do atributo <b>ab506vlr13</b>.
	 * @return valor do atributo
	 */
	public Decimal getAb506vlr13() {
		if(isLazy()) loadLazy();
		return ab506vlr13;
	}

	/**
	 * Atribui o valor do atributo <b>ab506vlr13</b>.
	 * @param ab506vlr13
	 */
	public void setAb506vlr13(Decimal ab506vlr13) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506vlr13, ab506vlr13))
			informeAlteracao(18);
		this.ab506vlr13 = ab506vlr13;
	}

	/**
	 * Obtém o valor do atributo <b>ab506vlr14</b>.
	 * @return valor do atributo
	 */
	public Decimal getAb506vlr14() {
		if(isLazy()) loadLazy();
		return ab506vlr14;
	}

	/**
	 * Atribui o valor do atributo <b>ab506vlr14</b>.
	 * @param ab506vlr14
	 */
	public void setAb506vlr14(Decimal ab506vlr14) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506vlr14, ab506vlr14))
			informeAlteracao(19);
		this.ab506vlr14 = ab506vlr14;
	}

	/**
	 * Obtém o valor do atributo <b>ab506vlr15</b>.
	 * @return valor do atributo
	 */
	public Decimal getAb506vlr15() {
		if(isLazy()) loadLazy();
		return ab506vlr15;
	}

	/**
	 * Atribui o valor do atributo <b>ab506vlr15</b>.
	 * @param ab506vlr15
	 */
	public void setAb506vlr15(Decimal ab506vlr15) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506vlr15, ab506vlr15))
			informeAlteracao(20);
		this.ab506vlr15 = ab506vlr15;
	}

	/**
	 * Obtém o valor do atributo <b>ab506vlr16</b>.
	 * @return valor do atributo
	 */
	public Decimal getAb506vlr16() {
		if(isLazy()) loadLazy();
		return ab506vlr16;
	}

	/**
	 * Atribui o valor do atributo <b>ab506vlr16</b>.
	 * @param ab506vlr16
	 */
	public void setAb506vlr16(Decimal ab506vlr16) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506vlr16, ab506vlr16))
			informeAlteracao(21);
		this.ab506vlr16 = ab506vlr16;
	}

	/**
	 * Obtém o valor do atributo <b>ab506vlr17</b>.
	 * @return valor do atributo
	 */
	public Decimal getAb506vlr17() {
		if(isLazy()) loadLazy();
		return ab506vlr17;
	}

	/**
	 * Atribui o valor do atributo <b>ab506vlr17</b>.
	 * @param ab506vlr17
	 */
	public void setAb506vlr17(Decimal ab506vlr17) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506vlr17, ab506vlr17))
			informeAlteracao(22);
		this.ab506vlr17 = ab506vlr17;
	}

	/**
	 * Obtém o valor do atributo <b>ab506vlr18</b>.
	 * @return valor do atributo
	 */
	public Decimal getAb506vlr18() {
		if(isLazy()) loadLazy();
		return ab506vlr18;
	}

	/**
	 * Atribui o valor do atributo <b>ab506vlr18</b>.
	 * @param ab506vlr18
	 */
	public void setAb506vlr18(Decimal ab506vlr18) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506vlr18, ab506vlr18))
			informeAlteracao(23);
		this.ab506vlr18 = ab506vlr18;
	}

	/**
	 * Obtém o valor do atributo <b>ab506vlr19</b>.
	 * @return valor do atributo
	 */
	public Decimal getAb506vlr19() {
		if(isLazy()) loadLazy();
		return ab506vlr19;
	}

	/**
	 * Atribui o valor do atributo <b>ab506vlr19</b>.
	 * @param ab506vlr19
	 */
	public void setAb506vlr19(Decimal ab506vlr19) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506vlr19, ab506vlr19))
			informeAlteracao(24);
		this.ab506vlr19 = ab506vlr19;
	}

	/**
	 * Obtém o valor do atributo <b>ab506str0</b>.
	 * @return valor do atributo
	 */
	public String getAb506str0() {
		if(isLazy()) loadLazy();
		return ab506str0;
	}

	/**
	 * Atribui o valor do atributo <b>ab506str0</b>.
	 * @param ab506str0
	 */
	public void setAb506str0(String ab506str0) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506str0, ab506str0))
			informeAlteracao(25);
		this.ab506str0 = ab506str0;
	}

	/**
	 * Obtém o valor do atributo <b>ab506str1</b>.
	 * @return valor do atributo
	 */
	public String getAb506str1() {
		if(isLazy()) loadLazy();
		return ab506str1;
	}

	/**
	 * Atribui o valor do atributo <b>ab506str1</b>.
	 * @param ab506str1
	 */
	public void setAb506str1(String ab506str1) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506str1, ab506str1))
			informeAlteracao(26);
		this.ab506str1 = ab506str1;
	}

	/**
	 * Obtém o valor do atributo <b>ab506str2</b>.
	 * @return valor do atributo
	 */
	public String getAb506str2() {
		if(isLazy()) loadLazy();
		return ab506str2;
	}

	/**
	 * Atribui o valor do atributo <b>ab506str2</b>.
	 * @param ab506str2
	 */
	public void setAb506str2(String ab506str2) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506str2, ab506str2))
			informeAlteracao(27);
		this.ab506str2 = ab506str2;
	}

	/**
	 * Obtém o valor do atributo <b>ab506str3</b>.
	 * @return valor do atributo
	 */
	public String getAb506str3() {
		if(isLazy()) loadLazy();
		return ab506str3;
	}

	/**
	 * Atribui o valor do atributo <b>ab506str3</b>.
	 * @param ab506str3
	 */
	public void setAb506str3(String ab506str3) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506str3, ab506str3))
			informeAlteracao(28);
		this.ab506str3 = ab506str3;
	}

	/**
	 * Obtém o valor do atributo <b>ab506str4</b>.
	 * @return valor do atributo
	 */
	public String getAb506str4() {
		if(isLazy()) loadLazy();
		return ab506str4;
	}

	/**
	 * Atribui o valor do atributo <b>ab506str4</b>.
	 * @param ab506str4
	 */
	public void setAb506str4(String ab506str4) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && !isEquals(this.ab506str4, ab506str4))
			informeAlteracao(29);
		this.ab506str4 = ab506str4;
	}

	// ------------------------
   // VALIDAÇÕES DE CAMPO
   // ------------------------
	public void validar() throws ValidacaoCadastroException {
	}

	/**
	 * Cria objeto a partir do ResultSet.
	 */
	@SuppressWarnings("unchecked")
	public void ormQueryCreate(IResultSetControl result, int firstIndex) throws Exception {
		// firstIndex is the position of ab506id in the result. The other columns follow in the
		// order of the propriedades array, so this read order must match that array.
		ab506id = result.getLong(firstIndex+0);
		ab506versao = result.getInteger(firstIndex+1);
		// The join objects are created as lazy objects that hold only their id. Their data is
		// loaded from the database the first time one of their own lazy getters is called.
		ab50 = new Ab50(result.getLong(firstIndex+2), true);
		ab80 = new Ab80(result.getLong(firstIndex+3), true);
		ab506vlr0 = result.getDecimal(firstIndex+4);
		ab506vlr1 = result.getDecimal(firstIndex+5);
		ab506vlr2 = result.getDecimal(firstIndex+6);
		ab506vlr3 = result.getDecimal(firstIndex+7);
		ab506vlr4 = result.getDecimal(firstIndex+8);
		ab506vlr5 = result.getDecimal(firstIndex+9);
		ab506vlr6 = result.getDecimal(firstIndex+10);
		ab506vlr7 = result.getDecimal(firstIndex+11);
		ab506vlr8 = result.getDecimal(firstIndex+12);
		ab506vlr9 = result.getDecimal(firstIndex+13);
		ab506vlr10 = result.getDecimal(firstIndex+14);
		ab506vlr11 = result.getDecimal(firstIndex+15);
		ab506vlr12 = result.getDecimal(firstIndex+16);
		ab506vlr13 = result.getDecimal(firstIndex+17);
		ab506vlr14 = result.getDecimal(firstIndex+18);
		ab506vlr15 = result.getDecimal(firstIndex+19);
		ab506vlr16 = result.getDecimal(firstIndex+20);
		ab506vlr17 = result.getDecimal(firstIndex+21);
		ab506vlr18 = result.getDecimal(firstIndex+22);
		ab506vlr19 = result.getDecimal(firstIndex+23);
		ab506str0 = result.getString(firstIndex+24);
		ab506str1 = result.getString(firstIndex+25);
		ab506str2 = result.getString(firstIndex+26);
		ab506str3 = result.getString(firstIndex+27);
		ab506str4 = result.getString(firstIndex+28);
		PropriedadeCustom[] pro = super.getCustomFields(getClass());
		// Custom fields are read from the columns after the 29 fixed ones, in the order returned
		// by getCustomFields. That order must match the order used in ormGetValores.
		if(pro != null)
			for(int i = 0; i < pro.length; i++)
				setCustomFieldValue(pro[i].getNome(), result.getObject(firstIndex+29+i, MultiSQLType.NO_TYPED), false);
	}

	/**
	 * Carrega do banco de dados o registro lazy e copia seus valores.
	 */
	@SuppressWarnings("unchecked")
	private void loadLazy() {
		EntidadeMultitec o;
		try {
			// The record is fetched again by id. If the id is null or has no matching row, a
			// MultitecRuntimeException is thrown.
			o = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if(o == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " +
						getClass().getSimpleName() + " Id: " + getValorId() + "");
			else {
				ormDuplicarLazy(o);
				// Clearing the flag only after copying the values stops the getters that
				// ormDuplicarLazy could reach from calling loadLazy again.
				isLazy = false;
			}
		} catch(Exception e) {
			// Every failure, including the "not found" exception thrown above, is wrapped here.
			// Callers therefore only see the generic message, with the real cause attached.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		} 
	}

	/**
	 * Realiza a duplicação dos atributos depois de uma consulta lazy bem sucedida.
	 */
	@SuppressWarnings("unchecked")
	public void ormDuplicarLazy(EntidadeMultitec objeto) {
		// The object passed in must be an Ab506, otherwise a ClassCastException is thrown. The
		// related objects are shared with it, not copied.
		Ab506 vo = (Ab506) objeto;
		ab506id = vo.ab506id;
		ab506versao = vo.ab506versao;
		ab50 = vo.ab50;
		ab80 = vo.ab80;
		ab506vlr0 = vo.ab506vlr0;
		ab506vlr1 = vo.ab506vlr1;
		ab506vlr2 = vo.ab506vlr2;
		ab506vlr3 = vo.ab506vlr3;
		ab506vlr4 = vo.ab506vlr4;
		ab506vlr5 = vo.ab506vlr5;
		ab506vlr6 = vo.ab506vlr6;
		ab506vlr7 = vo.ab506vlr7;
		ab506vlr8 = vo.ab506vlr8;
		ab506vlr9 = vo.ab506vlr9;
		ab506vlr10 = vo.ab506vlr10;
		ab506vlr11 = vo.ab506vlr11;
		ab506vlr12 = vo.ab506vlr12;
		ab506vlr13 = vo.ab506vlr13;
		ab506vlr14 = vo.ab506vlr14;
		ab506vlr15 = vo.ab506vlr15;
		ab506vlr16 = vo.ab506vlr16;
		ab506vlr17 = vo.ab506vlr17;
		ab506vlr18 = vo.ab506vlr18;
		ab506vlr19 = vo.ab506vlr19;
		ab506str0 = vo.ab506str0;
		ab506str1 = vo.ab506str1;
		ab506str2 = vo.ab506str2;
		ab506str3 = vo.ab506str3;
		ab506str4 = vo.ab506str4;
		PropriedadeCustom[] pro = super.getCustomFields(getClass());
		if(pro != null)
			for(int i = 0; i < pro.length; i++)
				setCustomFieldValue(pro[i].getNome(), vo.getCustomFieldValue(pro[i].getNome()), false);	
	}

	/**
	 * Obtém os valores de todos os atributos mapeados, incluindo os campos customizados.
	 */
	@SuppressWarnings("unchecked")
	public Object[] ormGetValores() {
		// The length comes from ormGetPropriedades, so it grows by one slot for each custom field.
		// Without custom fields the length is 29.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getAb506id();
		valores[1] = getAb506versao();
		// Only the id of the related object is written, as the foreign key value for column
		// ab506item. The same happens for ab506ent on the next line.
		valores[2] = (getAb50() == null ? null : getAb50().getValorId());
		valores[3] = (getAb80() == null ? null : getAb80().getValorId());
		valores[4] = getAb506vlr0();
		valores[5] = getAb506vlr1();
		valores[6] = getAb506vlr2();
		valores[7] = getAb506vlr3();
		valores[8] = getAb506vlr4();
		valores[9] = getAb506vlr5();
		valores[10] = getAb506vlr6();
		valores[11] = getAb506vlr7();
		valores[12] = getAb506vlr8();
		valores[13] = getAb506vlr9();
		valores[14] = getAb506vlr10();
		valores[15] = getAb506vlr11();
		valores[16] = getAb506vlr12();
		valores[17] = getAb506vlr13();
		valores[18] = getAb506vlr14();
		valores[19] = getAb506vlr15();
		valores[20] = getAb506vlr16();
		valores[21] = getAb506vlr17();
		valores[22] = getAb506vlr18();
		valores[23] = getAb506vlr19();
		valores[24] = getAb506str0();
		valores[25] = getAb506str1();
		valores[26] = getAb506str2();
		valores[27] = getAb506str3();
		valores[28] = getAb506str4();
		PropriedadeCustom[] pro = super.getCustomFields(getClass());
		if(pro != null)
			for(int i = 0; i < pro.length; i++)
				valores[29+i] = getCustomFieldValue(pro[i].getNome());
		return valores;
	}

	/**
	 * Retorna o nome da coluna id da tabela.
	 */
	public String getCampoId() {
		return "ab506id";
	}
	
	/**
	 * Retorna o valor do campo id.
	 */
	public Long getValorId() {
		return ab506id;
	}
	
	/**
	 * Seta o valor do campo id.
	 */
	public void ormSetValorId(Long valor) {
		this.ab506id = valor;
	}

	/**
	 * Retorna o nome do campo de versão da tabela.
	 */
	public String ormGetCampoVersao() {
		return "ab506versao";
	}

	/**
	 * Seta o valor do campo versao.
	 */
  public void ormSetValorVersao(int versao) {
    // This goes through the setter, so it can trigger a lazy load and report change number 2.
    setAb506versao(versao);
  }

  /**
   * Retorna o valor do campo de versão da tabela.
   */
	public int ormGetValorVersao() {
		// If ab506versao is null, unboxing it throws a NullPointerException. This read does not
		// trigger a lazy load.
		return ab506versao;
	}

	/**
	 * Retorna o vetor de atributos (VO) mapeado.
	 */
	@SuppressWarnings("unchecked")
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields present, a grouped array is returned, with the custom entries after
		// the 29 fixed ones. The positions used in ormGetValores depend on this.
		if(super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		else return propriedades;
	}

	/**
	 * Retorna o nome da sequência da tabela.
	 */
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	/**
	 * Retorna o INDEX do campo ID da tabela, de acordo com o vetor de atributos.
	 */
	public int ormGetIndexId(int indexCampo) {
		// The id is at index 0, so the given index is returned unchanged. For example, 5 returns
		// 5.
		return 0 + indexCampo;
	}
	
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> list = new ArrayList<Relacionamento>(2);
		Method met;
		try {
			Relacionamento relacionamento;
			Relacionamento r;
			r = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab50");
			relacionamento.setEntidadeDoParametro(new Ab50());
			relacionamento.setColunaObjeto("ab506item");
			relacionamento.setColunaParametro("ab50id");
			// The setters are looked up by reflection with their declared Ab50Base and Ab80Base
			// parameter types. Renaming a setter or changing its parameter type makes creating the
			// list fail with a RuntimeException.
			met = getClass().getMethod("setAb50", new Class []{Ab50Base.class});
			relacionamento.setMetodo(met);
			list.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab80");
			relacionamento.setEntidadeDoParametro(new Ab80());
			relacionamento.setColunaObjeto("ab506ent");
			relacionamento.setColunaParametro("ab80id");
			met = getClass().getMethod("setAb80", new Class []{Ab80Base.class});
			relacionamento.setMetodo(met);
			list.add(relacionamento);
		} catch(Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return Collections.unmodifiableList(list);
	}
	
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins == null) 
			joins = criaRelacionamentos();
		return joins;
	}
	
	@SuppressWarnings("rawtypes")
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(joins == null) 
			joins = criaRelacionamentos();
		for(Iterator<Relacionamento> it = joins.iterator(); it.hasNext(); ) {
			Relacionamento r = it.next();
			// The join name is matched without regard to case. A null joinName gives false, and
			// null is returned when nothing matches.
			if(r.getJoinName().equalsIgnoreCase(joinName))
				return r;
		}
		return null;
	}
	
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null) 
			joins = criaRelacionamentos();
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		// A new list is built on every call, so the caller may change it.
		for(Iterator it = joins.iterator(); it.hasNext(); ) {
			Relacionamento r = (Relacionamento) it.next();
			if(r.isCascadeJoin())
				cascades.add(r);
		}
		return cascades;
	}

	/**
	 * Verifica se o objeto é igual a outro.
	 */
	public boolean equals(Object obj){
		// Equality uses only the ids of ab50 and ab80, not ab506id or the values. Two rows with
		// the same item and ent therefore count as equal.
		if(isLazy()) loadLazy();
		if(this == obj) return true;
		if(null == obj)
			return false;
		if(getClass() != obj.getClass())
			return false;
		// The other object's getters may load it lazily. This object's fields are read directly,
		// after its own load above.
		Ab506 other = (Ab506) obj;
		if(this.ab50 == null) {
			if (other.getAb50() != null)
				return false;
		} else {
			if (other.getAb50() == null)
				return false;
			if(this.ab50.getValorId() == null) {
				if(other.getAb50().getValorId() != null)
					return false;
			} else if (!this.ab50.getValorId().equals(other.getAb50().getValorId()))
				return false;
		}
		if(this.ab80 == null) {
			if(other.getAb80() != null)
				return false;
		} else {
			if(other.getAb80() == null)
				return false;
			if(this.ab80.getValorId() == null) {
				if(other.getAb80().getValorId() != null)
					return false;
			} else if(!this.ab80.getValorId().equals(other.getAb80().getValorId()))
				return false;
		}
		return true;
	}  

	/**
	 * Obtém o hashCode do valores que fazem parte da chave da entidade.
	 * Utilizado para controle em coleções.
	 */
	public int hashCode() {
		if(isLazy()) loadLazy();
		StringBuffer sb = new StringBuffer("");
		// The ids are joined with no separator, so 1 and 23 give the same hash as 12 and 3. This
		// only adds collisions; it stays consistent with equals.
		sb.append(this.ab50 != null && this.ab50.getValorId() != null ? this.ab50.getValorId() : "");
		sb.append(this.ab80 != null && this.ab80.getValorId() != null ? this.ab80.getValorId() : "");
		return sb.toString().hashCode();
	}
	
	/**
	 * Gera uma String com os valores da entidade.
	 */
	public String toString() {
		if(isLazy()) loadLazy();
		int i = 0;
	  StringBuilder str = new StringBuilder();
	  // Only the 29 fixed properties are listed, so custom field values at index 29 and beyond are
	  // left out of the text.
	  PropriedadeVO[] atributos = propriedades;
	  Object[] valores = this.ormGetValores();
	  for(PropriedadeVO a : atributos) {
	  	if(i != 0) str.append(";");
	    // valores uses the same positions as propriedades, so each name lines up with its value.
	    // For example, index 2 prints "ab506item=" followed by the ab50 id.
	    str.append(a.getNome()).append("=").append(valores[i]);
	    i++;
	  }
	  return str.toString();
	}

}
