/*
 * Data access for Ab70, adding nothing to Ab70DAOBase.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab70DAOBase;

public class Ab70DAO extends Ab70DAOBase{

}
