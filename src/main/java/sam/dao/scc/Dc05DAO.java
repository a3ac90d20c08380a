/*
 * Dc05 data access that adds nothing to what Dc05DAOBase supplies.
 */
package sam.dao.scc;

import sam.dao.scc.base.Dc05DAOBase;

public class Dc05DAO extends Dc05DAOBase {

}
