/*
 * Sets up the Ab77 record's lookup columns and its navigation. Navigation compares and sorts on
 * ab77codigo.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab77Base;

public class Ab77 extends Ab77Base {

  public Ab77(Long id, boolean loadColuns) {
    super(id, loadColuns);
  }

  public Ab77() {
    super(null, false);
  }

  @Override
  public String getNomeEmpCentralizadora() {
    return "Ab77";
  }

  @Override
  public String[] getCamposF4() {
    // Each entry is a semicolon-separated column, label and one-letter flag.
    String[] linhas = {"ab77codigo;Código;C",
        "ab77descr;Descrição;N"};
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
    // If the current code is 20, PgUp matches codes below 20 and PgDown matches codes above 20.
    // Both conditions are strict, so the current row matches neither.
    return ParametrosWhere.createWhere("ab77codigo < :atrib1", "atrib1", getAb77codigo());
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgDown() {
    return ParametrosWhere.createWhere("ab77codigo > :atrib1", "atrib1", getAb77codigo());
  }

  @Override
  public ParametrosWhere getWhereNavegacao() {
    return null;
  }

  @Override
  public String[] getOrderBy() {
    return new String[] {"ab77codigo"};
  }


}
