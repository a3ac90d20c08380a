/*
 * Steps through Ab733 records by their id field. Both navigation conditions and the sort use the
 * column named by getCampoId(), and the bound value comes from getValorId().
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab733Base;

public class Ab733 extends Ab733Base {

  public Ab733(Long id, boolean loadColuns) {
    super(id, loadColuns);
  }

  public Ab733() {
    super(null, false);
  }

  @Override
  public String getNomeEmpCentralizadora() {
    return "Ab733";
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
    // Binds the current id to atrib1. With id 7 this matches ids below 7, and PgDown matches ids
    // above 7.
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
    // Keeps the sort on the same column that the PgUp and PgDown conditions compare.
    return new String[] {getCampoId()};
  }

}
