/*
 * Declares only a no-argument constructor; all behavior comes from Ea401DAOBase.
 */
package sam.dao.srf;

import sam.dao.srf.base.Ea401DAOBase;

public class Ea401DAO extends Ea401DAOBase {

	public Ea401DAO() {
		super();
	}
}
