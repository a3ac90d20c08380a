/*
 * Supplies fixed query fragments for an entity whose fields and accessors live in Ea301Base.
 * Previous and next navigation compare the id column from getCampoId() with the current
 * getValorId() value, bound as atrib1, using "<" and ">". Sorting uses that same column, while the
 * F4 fields, joins and general filter are null.
 */
package sam.vo.srf;

import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea301Base;

public class Ea301 extends Ea301Base {

  public Ea301(Long id, boolean isCarregarFilhos) {
    super(id, isCarregarFilhos);
  }

  public Ea301() {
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
