/*
 * Supplies fixed query settings for this record: the name "FB", and null for every F4 setting,
 * both joins and the general filter. Paging filters and sort order use the id column alone.
 */
package sam.vo.sfp;

import sam.types.ParametrosWhere;
import sam.vo.sfp.base.Fb20Base;

public class Fb20 extends Fb20Base {

  public Fb20(Long fb20id, boolean forInsercao) {
    super(fb20id, forInsercao);
  }

  public Fb20() {
    super(null, false);
  }

  @Override
  public String getNomeEmpCentralizadora() {
    return "FB";
  }

  @Override
  public String[] getCamposF4() {
    return null;
  }

  @Override
  public String getJoinF4() {
    return  null;
  }

  @Override
  public String getJoinNoFetchNavegacao() {
    return  null;
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgUp() {
    // If getValorId returns 10, this binds atrib1 to 10 and matches ids below it; PgDown matches
    // ids above 10.
    return ParametrosWhere.createWhere(this.getCampoId() + " < :atrib1","atrib1",this.getValorId());
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgDown() {
    return ParametrosWhere.createWhere(this.getCampoId() + " > :atrib1","atrib1",this.getValorId());
  }

  @Override
  public ParametrosWhere getWhereNavegacao(){
    return null;
  }

  @Override
  public String[] getOrderBy() {
    return new String[]{this.getCampoId()};
  }
}
