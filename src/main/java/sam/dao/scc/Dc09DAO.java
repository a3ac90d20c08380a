/*
 * Dc09 data access that adds nothing to what Dc09DAOBase supplies.
 */
package sam.dao.scc;

import sam.dao.scc.base.Dc09DAOBase;

public class Dc09DAO extends Dc09DAOBase {

}
