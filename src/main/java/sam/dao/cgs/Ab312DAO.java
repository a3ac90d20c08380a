/*
 * Adds nothing to Ab312DAOBase; all its behavior is inherited from there.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab312DAOBase;

public class Ab312DAO extends Ab312DAOBase
{

}
