/*
 * Supplies fixed query settings for this record: the name "FB", three-part F4 entries, and an
 * INNER JOIN to Ab83 through fb01trab. Paging filters and sort order use the pair ab83codigo then
 * fb01dtcalc, so browsing runs through each code in order of fb01dtcalc.
 */
package sam.vo.sfp;

import sam.types.ParametrosWhere;
import sam.vo.sfp.base.Fb01Base;

public class Fb01 extends Fb01Base {

  public Fb01(Long fb01id, boolean forInsercao) {
    super(fb01id, forInsercao);
  }

  public Fb01() {
    super(null, false);
  }

  @Override
  public String getNomeEmpCentralizadora() {
    return "FB";
  }

  @Override
  public String[] getCamposF4() {
    // Each entry holds three semicolon-separated parts: a column, its label and a letter code.
    return  new String[] {
        "fb01dtcalc;Data;C",
        "ab83codigo;Código;C"
    };
  }

  @Override
  public String getJoinF4() {
    return  "INNER JOIN Ab83 ON ab83id = fb01trab";
  }
  @Override
  public String getJoinNoFetchNavegacao() {
    return  "INNER JOIN Ab83 ON ab83id = fb01trab";
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgUp() {
    // getAb83() must not be null here. With codigo 5 and dtcalc D, PgUp matches code 5 rows before
    // D, or any code below 5.
    return ParametrosWhere.createWhere("((ab83codigo = :codigo AND fb01dtcalc < :data) OR ab83codigo < :codigo)", new String[]{"data","codigo"}, new Object[]{this.getFb01dtcalc(), this.getAb83().getAb83codigo()});
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgDown() {
    return ParametrosWhere.createWhere("((ab83codigo = :codigo AND fb01dtcalc > :data) OR ab83codigo > :codigo)", new String[]{"data","codigo"}, new Object[]{this.getFb01dtcalc(), this.getAb83().getAb83codigo()});
  }

  @Override
  public ParametrosWhere getWhereNavegacao(){
    return null;
  }

  @Override
  public String[] getOrderBy() {
    // The key order matches the compound comparison in both paging filters.
    return new String[]{"ab83codigo","fb01dtcalc"};
  }
}
