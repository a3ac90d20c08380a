/*
 * Ba10 document entity keyed for browsing by its Ab15 type. Both joins bring in Ab15, paging walks
 * the pair (ab15codigo, ba10num), and validar rejects a document dated on or after the
 * inactivation date of its Ab76 or its Ab15.
 */
package sam.vo.batch;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.ParametrosWhere;
import sam.vo.spp.base.Ba10Base;

public class Ba10 extends Ba10Base {

  public Ba10(Long id, boolean nova) {
    super(id, nova);
  }

  public Ba10() {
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
    return "INNER JOIN Ab15 ON ba10tipo = ab15id";
  }

  @Override
  public String getJoinNoFetchNavegacao() {
    return "INNER JOIN Ab15 ON ba10tipo = ab15id";
  }

  /**
   * Keyset step back in (ab15codigo, ba10num) order, so getAb15() must be set; at code 02 number 5
   * it admits (02, 4) and any row under code 01, but not (02, 6).
   */
  @Override
  public ParametrosWhere getWhereNavegacaoPgUp() {
    return ParametrosWhere.createWhere(
        "((ab15codigo = :atrib1 AND ba10num < :atrib2) OR ab15codigo < :atrib1)",
        new String[] { "atrib1", "atrib2" },
        new Object[] { getAb15().getAb15codigo(), getBa10num() });
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgDown() {
    return ParametrosWhere.createWhere(
        "((ab15codigo = :atrib1 AND ba10num > :atrib2) OR ab15codigo > :atrib1)",
        new String[] { "atrib1", "atrib2" },
        new Object[] { getAb15().getAb15codigo(), getBa10num() });
  }

  @Override
  public ParametrosWhere getWhereNavegacao() {
    return null;
  }

  @Override
  public String[] getOrderBy() {
    return new String[] { "ab15codigo", "ba10num" };
  }

  /**
   * Each check runs only when the related row and its inactivation date are set; equal dates fail
   * too because the test is <= 0, and the Ab76 check comes first, so its error wins when both
   * fail.
   */
  @Override
  public void validar() throws ValidacaoCadastroException {
    if (getAb76() != null && getAb76().getAb76di() != null
        && getAb76().getAb76di().compareTo(getBa10data()) <= 0)
      throw new ValidacaoCadastroException("Data de inativação da composição menor que a data do documento.", "ba10data");

    if (getAb15() != null && getAb15().getAb15di() != null
        && getAb15().getAb15di().compareTo(getBa10data()) <= 0)
      throw new ValidacaoCadastroException("Data de inativação do tipo de documento menor que a data do lançamento.", "ba10tipo");
  }
}
