/*
 * Steps through Ab806 records by their id field. Both navigation conditions compare the
 * getCampoId() column with getValorId(), and getOrderBy sorts on that column.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab806Base;

public class Ab806 extends Ab806Base {

  public Ab806(Long id, boolean loadColuns) {
    super(id, loadColuns);
  }

  public Ab806() {
    super(null, false);
  }

  @Override
  public String getNomeEmpCentralizadora() {
    return "Ab806";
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

  @Override
  public ParametrosWhere getWhereNavegacaoPgUp() {
    // With id 25, PgUp matches ids under 25 and PgDown matches ids over 25.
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
    // The sort column stays the same as the compared column.
    return new String[] {getCampoId()};
  }
}
