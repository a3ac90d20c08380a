/*
 * Sets up paging for Ca50 over Ca50Base by comparing ca50codigo with the current record's code and
 * ordering by that column. No lookup columns, joins or fixed filter are supplied.
 */
package sam.vo.sac;

import sam.types.ParametrosWhere;
import sam.vo.sac.base.Ca50Base;

public class Ca50 
  extends Ca50Base 
{
  public Ca50(Long id,boolean carregar)
  {
    super(id,carregar);
  }
  
  public Ca50()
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
    // Uses the array form of createWhere with a parameter named codigo. The name in the arrays
    // must match the :codigo placeholder in the condition text.
    return ParametrosWhere.createWhere("ca50codigo < :codigo",new String[] {"codigo"},new Object[] {getCa50codigo()});
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgDown()
  {
    return ParametrosWhere.createWhere("ca50codigo > :codigo",new String[] {"codigo"},new Object[] {getCa50codigo()});
  }

  @Override
  public ParametrosWhere getWhereNavegacao()
  {
    return null;
  }

  @Override
  public String[] getOrderBy()
  {
    return new String[]{"ca50codigo"};
  }
  
}
