/*
 * Defines how Ca10 records are paged and sorted on top of Ca10Base. The current ca10num becomes
 * the bound parameter of a less-than or greater-than condition, and the same column orders the
 * results.
 */
package sam.vo.sac;

import sam.types.ParametrosWhere;
import sam.vo.sac.base.Ca10Base;

public class Ca10 
  extends Ca10Base 
{
  public Ca10(Long id,boolean carregar)
  {
    super(id,carregar);
  }
  
  public Ca10()
  {
    super(null,false);
  }

  @Override
  public String getNomeEmpCentralizadora()
  {
    return "CA";
  }

  @Override
  public String[] getCamposF4()
  {
    return null;
  }

  @Override
  public String getJoinF4()
  {
    return null;
  }

  @Override
  public String getJoinNoFetchNavegacao()
  {
    return null;
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgUp()
  {
    return ParametrosWhere.createWhere("ca10num < :atrib1","atrib1",getCa10num());
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgDown()
  {
    return ParametrosWhere.createWhere("ca10num > :atrib1","atrib1",getCa10num());
  }

  @Override
  public ParametrosWhere getWhereNavegacao()
  {
    return null;
  }

  @Override
  public String[] getOrderBy()
  {
    // Must name the column the paging conditions compare, or PgUp and PgDown would not reach
    // adjacent records.
    return new String[] {"ca10num"};
  }

}
