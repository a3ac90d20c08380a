/*
 * Ba11 entity that gives its base class "BA", a five-column F4 list, no joins and no base
 * navigation filter, and paging that moves one id at a time in id order.
 */
package sam.vo.batch;

import sam.types.ParametrosWhere;
import sam.vo.spp.base.Ba11Base;

public class Ba11 extends Ba11Base {
  public Ba11(Long id, boolean nova) {
    super(id, nova);
  }

  public Ba11() {
    super(null, false);
  }

  @Override
  public String getNomeEmpCentralizadora() {
    return "BA";
  }

  /**
   * Entries read field;label;flag; ba11num and ba11data carry C, the other three N.
   */
  @Override
  public String[] getCamposF4() {
    return new String[]
        { "ba11num;Número;C",
            "ba11data;Data;C",
            "ba11ident;Identificação;N",
            "ba11stat;Status;N",
            "ba11sce;SCE;N" };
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
   * At id 20 this filter admits ids under 20, and the matching down filter ids over 20, so the
   * current row is excluded either way.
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
