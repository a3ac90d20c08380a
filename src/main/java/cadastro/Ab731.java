package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab731Base;

public class Ab731 extends Ab731Base {

  public Ab731(Long id, boolean loadColuns) {
    super(id, loadColuns);
  }

  public Ab731() {
    super(null, false);
  }

  @Override
  public String getNomeEmpCentralizadora() {
    return "Ab731";
  }

  @Override
  public String[] getCamposF4() {
    // Returns null here, so this entity defines no F4 columns and needs no F4 join.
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
    // Navigation steps by the id column and value, matching the sort below.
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
    // Uses the id column, the same column that PgUp/PgDown compare on.
    return new String[] {getCampoId()};
  }

}
