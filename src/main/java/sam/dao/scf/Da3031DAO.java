/*
 * Adds nothing to Da3031DAOBase; all its behaviour is inherited.
 */
package sam.dao.scf;

import sam.dao.scf.base.Da3031DAOBase;

public class Da3031DAO extends Da3031DAOBase {

}
