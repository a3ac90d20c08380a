/*
 * Supplies paging settings for Ca51 over Ca51Base, comparing and ordering on the id column and
 * value the base reports. Lookup columns, joins and a fixed filter are not set.
 */
package sam.vo.sac;

import sam.types.ParametrosWhere;
import sam.vo.sac.base.Ca51Base;

public class Ca51 
  extends Ca51Base 
{
  public Ca51(Long id,boolean carregar)
  {
    super(id,carregar);
  }
  
  public Ca51()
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
    // For a current id of 20 this yields <id column> < :atrib1 with atrib1 = 20. The PgDown form
    // uses greater-than instead.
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
