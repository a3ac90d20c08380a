/*
 * Sets up the Ab73 record's lookup columns and its navigation. Navigation steps through rows by
 * ab73codigo, the same column getOrderBy sorts on.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab73Base;

public class Ab73 extends Ab73Base {

  public Ab73(Long id, boolean loadColuns) {
    super(id, loadColuns);
  }

  public Ab73() {
    super(null, false);
  }

  @Override
  public String getNomeEmpCentralizadora() {
    return "Ab73";
  }

  @Override
  public String[] getCamposF4() {
    // Each entry holds a column, a display label and a one-letter flag, separated by semicolons.
    String[] linhas = {"ab73codigo;Código;C",
        "ab73.ab73descr;Descrição;N"};
    return linhas;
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
    // If the current code is 10, PgUp matches codes below 10 and PgDown matches codes above it, so
    // the current row matches neither.
    return ParametrosWhere.createWhere("ab73codigo < :atrib1", "atrib1", getAb73codigo());
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgDown() {
    return ParametrosWhere.createWhere("ab73codigo > :atrib1", "atrib1", getAb73codigo());
  }

  @Override
  public ParametrosWhere getWhereNavegacao() {
    return null;
  }

  @Override
  public String[] getOrderBy() {
    return new String[] {"ab73codigo"};
  }

}
