/*
 * Declares two F4 fields, ea601data and ea601numfci, and otherwise follows the id-based pattern.
 * Navigation compares the getCampoId() column with the current getValorId(), bound as atrib1,
 * using "<" or ">". Sorting uses that column, while the joins and general filter are null.
 */
package sam.vo.srf;

import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea601Base;

public class Ea601 extends Ea601Base {

  public Ea601(Long id, boolean isCarregarFilhos) {
    super(id, isCarregarFilhos);
  }

  public Ea601() {
    super(null, false);
  }

  public String getNomeEmpCentralizadora() {
    return "EA";
  }

  /**
   * Each entry packs three semicolon-separated parts: the column name, a caption and a one-letter
   * code.
   */
  @Override
  public String[] getCamposF4() {
    return new String[] { "ea601data;Data;C", "ea601numfci;Número FCI;N" };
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
