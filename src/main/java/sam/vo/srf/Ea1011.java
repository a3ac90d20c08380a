/*
 * Navigates records by the key column named by getCampoId, stepping with strict less-than or
 * greater-than against the current getValorId and ordering by that same column. It defines no
 * joins, no getCamposF4 fields and no general filter.
 */
package sam.vo.srf;

import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea1011Base;

public class Ea1011 extends Ea1011Base {

  public Ea1011(java.lang.Long pIn, boolean pInvalido) {
    super(pIn, pInvalido);
  }

  public Ea1011() {
    super(null, false);
  }

  @Override
  public String getNomeEmpCentralizadora() {
    return "EA";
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
    // The column name is joined into the filter text and the value is bound as atrib1. For
    // example, with current id 42 this matches only ids below 42.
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
    return new String[] { getCampoId() };
  }
}
