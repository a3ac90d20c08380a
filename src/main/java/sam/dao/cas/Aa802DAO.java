package sam.dao.cas;

import sam.dao.cas.base.Aa802DAOBase;

/**
 * DAO para a entidade Aa802
 */

public class Aa802DAO extends Aa802DAOBase{
  
}
