/*
 * Supplies paging settings for Ca101 over Ca101Base, comparing and ordering on the id column and
 * value reported by the base. No lookup columns, joins or fixed filter are given.
 */
package sam.vo.sac;

import sam.types.ParametrosWhere;
import sam.vo.sac.base.Ca101Base;

public class Ca101 
  extends Ca101Base 
{
  public Ca101(Long id,boolean carregar)
  {
    super(id,carregar);
  }
  
  public Ca101()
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
    // For an id of 12 this gives <id column> < :atrib1 with atrib1 = 12. The PgDown form swaps the
    // operator for greater-than.
    return ParametrosWhere.createWhere(getCampoId()+" < :atrib1","atrib1",getValorId());
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgDown()
  {
    return ParametrosWhere.createWhere(getCampoId()+" > :atrib1","atrib1",getValorId());
  }

  @Override
  public ParametrosWhere getWhereNavegacao()
  {
    return null;
  }

  @Override
  public String[] getOrderBy()
  {
    return new String[] {getCampoId()};
  }
  
}
