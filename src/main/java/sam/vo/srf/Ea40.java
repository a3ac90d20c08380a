/*
 * Gives query fragments that navigate and sort by the literal column ea40num rather than by
 * getCampoId(). PgUp matches ea40num below the current getEa40num() value and PgDown matches
 * ea40num above it, both bound as atrib1. The F4 fields, joins and general filter are null.
 */
package sam.vo.srf;

import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea40Base;

public class Ea40 extends Ea40Base {

  public Ea40(Long id, boolean isCarregarFilhos) {
    super(id, isCarregarFilhos);
  }

  public Ea40() {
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
    return ParametrosWhere.createWhere("ea40num < :atrib1", "atrib1", getEa40num());
  }

  public ParametrosWhere getWhereNavegacaoPgDown() {
    return ParametrosWhere.createWhere("ea40num > :atrib1", "atrib1", getEa40num());
  }

  public ParametrosWhere getWhereNavegacao() {
    return null;
  }

  public String[] getOrderBy() {
    return new String[] {"ea40num"};
  }

}
