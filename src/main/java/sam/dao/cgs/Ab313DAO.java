/*
 * Adds nothing to Ab313DAOBase; all its behavior is inherited from there.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab313DAOBase;

public class Ab313DAO extends Ab313DAOBase
{

}
