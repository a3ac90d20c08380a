/*
 * Provides fixed query fragments for an entity built on Ea402Base. Navigation compares the id
 * column named by getCampoId() with the current getValorId(), bound as atrib1: "<" for the
 * previous record and ">" for the next. Sorting uses that column, and the F4 list, joins and
 * general filter are null.
 */
package sam.vo.srf;

import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea402Base;

public class Ea402 extends Ea402Base {

  public Ea402(Long id, boolean isCarregarFilhos) {
    super(id, isCarregarFilhos);
  }

  public Ea402() {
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
