/*
 * Entity for an employee's work regime that maps twenty numbered event columns and twenty
 * payroll-hour columns (suffixes 00 to 19) onto index-based accessors, and supplies lookup and
 * record-navigation settings. setEvento and getEvento route an index 0 to 19 to the matching Ab93
 * setter or getter of the base class, and setHorasFolha and getHorasFolha do the same for the hour
 * fields. Navigation orders records by ab83codigo, then fc10data, joining Ab83 through fc10trab so
 * the page-up and page-down filters can compare on ab83codigo.
 */
package sam.vo.sca;

import sam.types.ParametrosWhere;
import cadastro.Ab93;
import sam.vo.sca.base.Fc10Base;

/**
 * Regime de Trabalho do Empregado.
 * <br><br><b>Tabela já criada no bando de dados e ligada à empresa centralizadora das Escalas.</b>
 * */
public class Fc10 extends Fc10Base {
	
	public Fc10(Long fc10id, boolean carregarInformacoesNaoFetch) {
		super(fc10id, carregarInformacoesNaoFetch);
	}
	
	/**
	 * Builds an instance with a null id and the flag false, the same as calling the two-argument
	 * constructor with those values.
	 */
	public Fc10() {
		super(null, false);
	}
	
	
	/**Associa um evento por índice.*/
	public void setEvento(Integer index, Ab93 ab93) {
		// Switching on a null Integer unboxes it and throws NullPointerException; an index outside
		// 0 to 19 matches no case and leaves every event unchanged.
		switch(index) {
			case  0 : this.setAb93ByFc10eve00(ab93); return;
			case  1 : this.setAb93ByFc10eve01(ab93); return;
			case  2 : this.setAb93ByFc10eve02(ab93); return;
			case  3 : this.setAb93ByFc10eve03(ab93); return;
			case  4 : this.setAb93ByFc10eve04(ab93); return;
			case  5 : this.setAb93ByFc10eve05(ab93); return;
			case  6 : this.setAb93ByFc10eve06(ab93); return;
			case  7 : this.setAb93ByFc10eve07(ab93); return;
			case  8 : this.setAb93ByFc10eve08(ab93); return;
			case  9 : this.setAb93ByFc10eve09(ab93); return;
			case 10 : this.setAb93ByFc10eve10(ab93); return;
			case 11 : this.setAb93ByFc10eve11(ab93); return;
			case 12 : this.setAb93ByFc10eve12(ab93); return;
			case 13 : this.setAb93ByFc10eve13(ab93); return;
			case 14 : this.setAb93ByFc10eve14(ab93); return;
			case 15 : this.setAb93ByFc10eve15(ab93); return;
			case 16 : this.setAb93ByFc10eve16(ab93); return;
			case 17 : this.setAb93ByFc10eve17(ab93); return;
			case 18 : this.setAb93ByFc10eve18(ab93); return;
			case 19 : this.setAb93ByFc10eve19(ab93); return;
		}
	}

	/**Obtém o evento associado ao dia determinado por índice ou um objeto vazio.*/
	public Ab93 getEvento(Integer index) {
		// A null index throws NullPointerException here as well.
		switch(index) {
			case  0 : return this.getAb93ByFc10eve00() ;
			case  1 : return this.getAb93ByFc10eve01() ;
			case  2 : return this.getAb93ByFc10eve02() ;
			case  3 : return this.getAb93ByFc10eve03() ;
			case  4 : return this.getAb93ByFc10eve04() ;
			case  5 : return this.getAb93ByFc10eve05() ;
			case  6 : return this.getAb93ByFc10eve06() ;
			case  7 : return this.getAb93ByFc10eve07() ;
			case  8 : return this.getAb93ByFc10eve08() ;
			case  9 : return this.getAb93ByFc10eve09() ;
			case 10 : return this.getAb93ByFc10eve10() ;
			case 11 : return this.getAb93ByFc10eve11() ;
			case 12 : return this.getAb93ByFc10eve12() ;
			case 13 : return this.getAb93ByFc10eve13() ;
			case 14 : return this.getAb93ByFc10eve14() ;
			case 15 : return this.getAb93ByFc10eve15() ;
			case 16 : return this.getAb93ByFc10eve16() ;
			case 17 : return this.getAb93ByFc10eve17() ;
			case 18 : return this.getAb93ByFc10eve18() ;
			case 19 : return this.getAb93ByFc10eve19() ;
		}
		
		// Reached only for an index outside 0 to 19, so callers receive a fresh Ab93 instead of
		// null for such indexes.
		return new Ab93() ;
	}

	/**Seta o número de horas do dia determinado por índice.*/
	public void setHorasFolha(Integer  index, Integer  horas) {
		// An index outside 0 to 19 matches no case, so the call is silently ignored; a null index
		// throws on unboxing.
		switch(index) {
			case  0 : this.setFc10folha00(horas);  return;
			case  1 : this.setFc10folha01(horas);  return;
			case  2 : this.setFc10folha02(horas);  return;
			case  3 : this.setFc10folha03(horas);  return;
			case  4 : this.setFc10folha04(horas);  return;
			case  5 : this.setFc10folha05(horas);  return;
			case  6 : this.setFc10folha06(horas);  return;
			case  7 : this.setFc10folha07(horas);  return;
			case  8 : this.setFc10folha08(horas);  return;
			case  9 : this.setFc10folha09(horas);  return;
			case 10 : this.setFc10folha10(horas);  return;
			case 11 : this.setFc10folha11(horas);  return;
			case 12 : this.setFc10folha12(horas);  return;
			case 13 : this.setFc10folha13(horas);  return;
			case 14 : this.setFc10folha14(horas);  return;
			case 15 : this.setFc10folha15(horas);  return;
			case 16 : this.setFc10folha16(horas);  return;
			case 17 : this.setFc10folha17(horas);  return;
			case 18 : this.setFc10folha18(horas);  return;
			case 19 : this.setFc10folha19(horas);  return;
		}
	}
	
	/**Obtém o número de horas do dia determinado por índice.*/
	public Integer getHorasFolha(Integer  index) {
		switch(index) {
			case  0 : return this.getFc10folha00() ;
			case  1 : return this.getFc10folha01() ;
			case  2 : return this.getFc10folha02() ;
			case  3 : return this.getFc10folha03() ;
			case  4 : return this.getFc10folha04() ;
			case  5 : return this.getFc10folha05() ;
			case  6 : return this.getFc10folha06() ;
			case  7 : return this.getFc10folha07() ;
			case  8 : return this.getFc10folha08() ;
			case  9 : return this.getFc10folha09() ;
			case 10 : return this.getFc10folha10() ;
			case 11 : return this.getFc10folha11() ;
			case 12 : return this.getFc10folha12() ;
			case 13 : return this.getFc10folha13() ;
			case 14 : return this.getFc10folha14() ;
			case 15 : return this.getFc10folha15() ;
			case 16 : return this.getFc10folha16() ;
			case 17 : return this.getFc10folha17() ;
			case 18 : return this.getFc10folha18() ;
			// Unlike the setter, this default catches every index other than 0 to 18, so 20 or -1
			// both read slot 19.
			default : return this.getFc10folha19() ;
		}
	}
	
	
	/**Retorna "FC".<br>
	 * Centraliza os dados dessa Escala na Empresa cujo código é "FC".*/
	public String getNomeEmpCentralizadora() {
		return "FC";
	}
	
	/** {@inheritDoc}*/
	public String[] getCamposF4() {
		// Each entry holds three semicolon-separated parts: a column, its label and a one-letter
		// flag. The ab83 columns resolve only through the join from getJoinF4.
		return new String[]{
			"fc10data;Data;C",
			"ab83codigo;Código;C",
			"ab83nome;Nome;N",
			"ab83codaux;Código Auxiliar;N"
		};
	}

	/** {@inheritDoc}*/
 	public String getJoinF4(){
		return "INNER JOIN Ab83 ON ab83id = fc10trab";
	}

	/** {@inheritDoc}*/
	public String getJoinNoFetchNavegacao() {
		// This join is needed because the page filters and getOrderBy refer to ab83codigo, which
		// lives in Ab83.
		return "INNER JOIN Ab83 ON ab83id = fc10trab";
	}

	/** {@inheritDoc}*/
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// Selects records before the current one in (ab83codigo, fc10data) order. With code 5 and
		// date D, it matches code 5 with any date earlier than D, and every date under code 4 or
		// lower. getAb83() is dereferenced here, so a null result throws NullPointerException.
		return ParametrosWhere.createWhere(
			"((ab83codigo = :codigo AND fc10data < :data) OR ab83codigo < :codigo)",
			new String[]{"data", "codigo"}, new Object[]{this.getFc10data(), this.getAb83().getAb83codigo()});
	}

	/** {@inheritDoc}*/
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// Mirror of the page-up filter. With code 5 and date D, it matches code 5 with a date
		// after D, and any code 6 or higher.
		return ParametrosWhere.createWhere(
				"((ab83codigo = :codigo AND fc10data > :data) OR ab83codigo > :codigo)",
				new String[]{"data", "codigo"}, new Object[]{this.getFc10data(), this.getAb83().getAb83codigo()});
	}

	/** {@inheritDoc}*/
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	/** {@inheritDoc}*/
	public String[] getOrderBy() {
		// The sort keys must follow the same order as the compound comparisons in the page
		// filters, or stepping page by page would skip or repeat records.
		return new String[] {"ab83codigo", "fc10data"};
	}
	
}
