/*
 * Declares only a no-argument constructor; all behavior comes from Ea402DAOBase.
 */
package sam.dao.srf;

import sam.dao.srf.base.Ea402DAOBase;

public class Ea402DAO extends Ea402DAOBase {

	public Ea402DAO() {
		super();
	}
}
