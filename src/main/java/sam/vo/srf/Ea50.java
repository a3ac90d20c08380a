/*
 * Navigates Ea50 records by the code of a related Ab40 row. The navigation join links ea50nat to
 * ab40id so that ab40codigo can be compared. PgUp and PgDown match ab40codigo below or above the
 * current record's value, and sorting also uses ab40codigo.
 */
package sam.vo.srf;

import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea50Base;

public class Ea50 extends Ea50Base {

  public Ea50(Long id, boolean isCarregarFilhos) {
    super(id, isCarregarFilhos);
  }

  public Ea50() {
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
    return "INNER JOIN Ab40 ON ea50nat = ab40id";
  }

  public ParametrosWhere getWhereNavegacaoPgUp() {
    // Requires getAb40() to be non-null; a record without an Ab40 throws NullPointerException here
    // and in PgDown.
    return ParametrosWhere.createWhere("ab40codigo < :atrib1", "atrib1", getAb40().getAb40codigo());
  }

  public ParametrosWhere getWhereNavegacaoPgDown() {
    return ParametrosWhere.createWhere("ab40codigo > :atrib1", "atrib1", getAb40().getAb40codigo());
  }

  public ParametrosWhere getWhereNavegacao() {
    return null;
  }

  public String[] getOrderBy() {
    return new String[] {"ab40codigo"};
  }
}
