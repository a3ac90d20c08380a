/*
 * Adds no queries of its own; all behaviour comes from Ab33DAOBase.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab33DAOBase;

public class Ab33DAO extends Ab33DAOBase {

}
