/*
 * Configures record paging and the lookup columns for Ca01 on top of Ca01Base. Paging builds a
 * bound condition relative to the current ca01codigo, and results are ordered by that same column,
 * so a page step lands on the neighbouring code.
 */
package sam.vo.sac;

import sam.types.ParametrosWhere;
import sam.vo.sac.base.Ca01Base;

public class Ca01 
  extends Ca01Base 
{
  public Ca01(Long id,boolean carregar)
  {
    super(id,carregar);
  }
  
  public Ca01()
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
    // Each entry packs a column, its display label and a one-letter code, separated by semicolons.
    return new String[] {"ca01codigo;Código;C","ca01descr;Descrição;N"};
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
    // If the current code is X, this gives ca01codigo < :atrib1 with atrib1 bound to X. It is
    // paired with the greater-than form below.
    return ParametrosWhere.createWhere("ca01codigo < :atrib1","atrib1",getCa01codigo());
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgDown()
  {
    return ParametrosWhere.createWhere("ca01codigo > :atrib1","atrib1",getCa01codigo());
  }

  @Override
  public ParametrosWhere getWhereNavegacao()
  {
    return null;
  }

  @Override
  public String[] getOrderBy()
  {
    return new String[] {"ca01codigo"};
  }
  
}
