/*
 * Supplies fixed query settings for this record: the name "FB", and three F4 entries taken from
 * Ab83. Both joins reach Ab83 through fb03trab. Paging and sort order use ab83codigo alone.
 */
package sam.vo.sfp;

import sam.types.ParametrosWhere;
import sam.vo.sfp.base.Fb03Base;

public class Fb03 extends Fb03Base {

  public Fb03(Long fb03id, boolean forInsercao) {
    super(fb03id, forInsercao);
  }

  public Fb03() {
    super(null, false);
  }

  @Override
  public String getNomeEmpCentralizadora() {
    return "FB";
  }

  @Override
  public String[] getCamposF4() {
    // Each entry holds a column, a label and a letter code, separated by semicolons.
    return  new String[] {
        "ab83codigo;Código;C",
        "ab83nome;Nome;N",
        "ab83codaux;Código Auxiliar;N"
    };
  }

  @Override
  public String getJoinF4() {
    return "INNER JOIN Ab83 ON ab83id = fb03trab";
  }

  @Override
  public String getJoinNoFetchNavegacao() {
    return "INNER JOIN Ab83 ON ab83id = fb03trab";
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgUp() {
    // getAb83() must be non-null. With ab83codigo 7, PgUp matches codes below 7 and PgDown matches
    // codes above 7.
    return ParametrosWhere.createWhere("ab83codigo < :atrib1","atrib1",this.getAb83().getAb83codigo());
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgDown() {
    return ParametrosWhere.createWhere("ab83codigo > :atrib1","atrib1",this.getAb83().getAb83codigo());
  }

  @Override
  public ParametrosWhere getWhereNavegacao(){
    return null;
  }

  @Override
  public String[] getOrderBy() {
    return new String[]{"ab83codigo"};
  }
}
