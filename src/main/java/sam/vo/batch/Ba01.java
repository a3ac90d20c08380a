/*
 * Ba01 entity that fills in the hooks of its base class: "BA" from getNomeEmpCentralizadora, a
 * four-column F4 list, no joins and no base navigation filter, and paging that steps through rows
 * by id.
 */
package sam.vo.batch;

import sam.types.ParametrosWhere;
import sam.vo.spp.base.Ba01Base;

public class Ba01 extends Ba01Base {

  public Ba01(Long id, boolean nova) {
    super(id, nova);
  }

  public Ba01() {
    super(null, false);
  }

  @Override
  public String getNomeEmpCentralizadora() {
    return "BA";
  }

  /**
   * Each entry packs a field, a display label and a one-letter flag separated by semicolons; only
   * ba01num carries C.
   */
  @Override
  public String[] getCamposF4() {
    return new String[] { "ba01num;Número;C", "ba01descr;Descrição;N", "ba01data;Data;N", "ba01stat;Status;N" };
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
   * Strict < on the id bound as atrib1 keeps the current row out of its own result: at id 10 this
   * admits 9, 8 and lower.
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
