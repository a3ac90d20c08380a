/*
 * Supplies paging settings for Ca011 over Ca011Base, keyed on whatever column and value the base
 * reports as its id. It has no lookup columns, joins or fixed filter.
 */
package sam.vo.sac;

import sam.types.ParametrosWhere;
import sam.vo.sac.base.Ca011Base;

public class Ca011 
  extends Ca011Base 
{
  public Ca011(Long id,boolean carregar)
  {
    super(id,carregar);
  }
  
  public Ca011()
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
    // The column name from getCampoId() is concatenated into the text while the value stays bound.
    // For an id of 7 this yields <column> < :atrib1 with atrib1 = 7.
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
