/*
 * Steps through Ab732 records by their id field. The PgUp and PgDown conditions compare
 * getCampoId() with getValorId(), and getOrderBy sorts on that same field.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab732Base;

public class Ab732 extends Ab732Base {

  public Ab732(Long id, boolean loadColuns) {
    super(id, loadColuns);
  }

  /**
   * Same as the two-argument constructor, with no id and loadColuns false.
   */
  public Ab732() {
    super(null, false);
  }

  @Override
  public String getNomeEmpCentralizadora() {
    return "Ab732";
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
    return null;
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgUp() {
    // Compares on the id column, matching the sort.
    return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgDown() {
    // Mirrors PgUp with ">". With an id value of 42, atrib1 is bound to 42 in both conditions, so
    // row 42 matches neither.
    return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
  }

  @Override
  public ParametrosWhere getWhereNavegacao() {
    return null;
  }

  @Override
  public String[] getOrderBy() {
    return new String[] {getCampoId()};
  }

}
