/*
 * Navigates Ea60 records by the code of a related Ab50 row. The navigation join matches ab50id to
 * ea60item so that ab50codigo can be compared. PgUp and PgDown bind the current ab50codigo as
 * atrib1 with "<" or ">", and sorting also uses ab50codigo.
 */
package sam.vo.srf;

import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea60Base;

public class Ea60 extends Ea60Base {

  public Ea60(Long id, boolean isCarregarFilhos) {
    super(id, isCarregarFilhos);
  }

  public Ea60() {
    super(null, false);
  }

  public String getNomeEmpCentralizadora() {
    return "EA";
  }

  public String[] getCamposF4() {
    return null;
  }
  
  public String getJoinF4() {
    return null;
  }

  public String getJoinNoFetchNavegacao() {
    return "INNER JOIN Ab50 ON ab50id = ea60item ";
  }

  public ParametrosWhere getWhereNavegacaoPgUp() {
    // Requires getAb50() to be non-null; otherwise this method and PgDown throw
    // NullPointerException.
    return ParametrosWhere.createWhere("ab50codigo < :atrib1", "atrib1", getAb50().getAb50codigo());
  }

  public ParametrosWhere getWhereNavegacaoPgDown() {
    return ParametrosWhere.createWhere("ab50codigo > :atrib1", "atrib1", getAb50().getAb50codigo());
  }

  public ParametrosWhere getWhereNavegacao() {
    return null;
  }

  public String[] getOrderBy() {
    return new String[] {"ab50codigo"};
  }

}
