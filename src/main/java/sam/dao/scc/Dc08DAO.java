/*
 * Dc08 data access that adds nothing to what Dc08DAOBase supplies.
 */
package sam.dao.scc;

import sam.dao.scc.base.Dc08DAOBase;

public class Dc08DAO extends Dc08DAOBase {

}
