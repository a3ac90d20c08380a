/*
 * Returns constant query fragments for an entity built on Ea401Base. Stepping back or forward
 * compares getCampoId() with the current getValorId(), bound as atrib1, using "<" or ">". The
 * order is that same id column, and the F4 list, joins and general filter are all null.
 */
package sam.vo.srf;

import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea401Base;

public class Ea401 extends Ea401Base {

  public Ea401(Long id, boolean isCarregarFilhos) {
    super(id, isCarregarFilhos);
  }

  public Ea401() {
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
    return null;
  }

  public ParametrosWhere getWhereNavegacaoPgUp() {
    return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
  }

  public ParametrosWhere getWhereNavegacaoPgDown() {
    return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
  }

  public ParametrosWhere getWhereNavegacao() {
    return null;
  }

  public String[] getOrderBy() {
    return new String[] {getCampoId()};
  }

}
