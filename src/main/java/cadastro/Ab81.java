/*
 * Steps through Ab81 records in the order of the linked Ab80's ab80codigo. Ab80 is joined through
 * ab81ent so the conditions and the sort can read that column.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab81Base;

public class Ab81 extends Ab81Base {

  public Ab81(Long id, boolean loadColuns) {
    super(id, loadColuns);
  }

  public Ab81() {
    super(null, false);
  }

  @Override
  public String getNomeEmpCentralizadora() {
    return "Ab81";
  }

  @Override
  public String[] getCamposF4() {
    return null;
  }

  @Override
  public String getJoinF4() {
    return null;
  }

  @Override
  public String getJoinNoFetchNavegacao() {
    return "INNER JOIN Ab80 ON ab80id = ab81ent";
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgUp() {
    // Reads the code through getAb80(), so the linked Ab80 must be set. Ab81 rows that share the
    // current ab80codigo match neither this condition nor PgDown's.
    return ParametrosWhere.createWhere("ab80codigo < :atrib1", "atrib1", getAb80().getAb80codigo());
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgDown() {
    return ParametrosWhere.createWhere("ab80codigo > :atrib1", "atrib1", getAb80().getAb80codigo());
  }

  @Override
  public ParametrosWhere getWhereNavegacao() {
    return null;
  }

  @Override
  public String[] getOrderBy() {
    return new String[] {"ab80codigo"};
  }

}
