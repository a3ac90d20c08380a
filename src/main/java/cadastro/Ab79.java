/*
 * Steps through Ab79 records by their id field. The PgUp and PgDown conditions and the sort all
 * use the column named by getCampoId(), bound to getValorId().
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab79Base;

public class Ab79 extends Ab79Base {

  public Ab79(Long id, boolean loadColuns) {
    super(id, loadColuns);
  }

  public Ab79() {
    super(null, false);
  }

  @Override
  public String getNomeEmpCentralizadora() {
    return "AB79";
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
    // With an id value of 9, PgUp selects ids below 9 and PgDown selects ids above 9, leaving the
    // current row out.
    return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgDown() {
    return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
  }

  @Override
  public ParametrosWhere getWhereNavegacao() {
    return null;
  }

  @Override
  public String[] getOrderBy() {
    // Must name the same column the navigation conditions compare.
    return new String[] {getCampoId()};
  }

}
