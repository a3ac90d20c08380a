/*
 * Ca60 pages by the ab80codigo of its linked Ab80 row rather than by a Ca60 column. For that
 * reason the navigation query joins Ab80 and Ca50, then filters and orders on ab80codigo.
 */
package sam.vo.sac;

import sam.types.ParametrosWhere;
import sam.vo.sac.base.Ca60Base;

public class Ca60 
  extends Ca60Base 
{
  public Ca60(Long id,boolean carregar)
  {
    super(id,carregar);
  }
  
  public Ca60()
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
    // The first fragment ends with a space so the two joins do not run together when concatenated.
    return "INNER JOIN Ab80 ON ca60ent = ab80id "
        + "INNER JOIN Ca50 ON ca60assunto = ca50id";
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgUp()
  {
    // getAb80() must return an object here, otherwise the call throws NullPointerException before
    // any condition is built.
    return ParametrosWhere.createWhere("ab80codigo < :atrib1","atrib1",getAb80().getAb80codigo());
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgDown()
  {
    return ParametrosWhere.createWhere("ab80codigo > :atrib1","atrib1",getAb80().getAb80codigo());
  }

  @Override
  public ParametrosWhere getWhereNavegacao()
  {
    return null;
  }

  @Override
  public String[] getOrderBy()
  {
    return new String[] {"ab80codigo"};
  }
  
}
