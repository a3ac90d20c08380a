/*
 * Ba011 entity that gives its base class "BA", id-order paging and null for the F4 column list,
 * both joins and the base navigation filter.
 */
package sam.vo.batch;

import sam.types.ParametrosWhere;
import sam.vo.spp.base.Ba011Base;

public class Ba011 extends Ba011Base {

  public Ba011(Long id, boolean nova) {
    super(id, nova);
  }

  public Ba011() {
    super(null, false);
  }

  @Override
  public String getNomeEmpCentralizadora() {
    return "BA";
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

  /**
   * Paging is keyset by id: at id 7 this filter admits ids below 7, the next one admits ids above
   * 7, and neither returns row 7 itself.
   */
  @Override
  public ParametrosWhere getWhereNavegacaoPgUp() {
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
