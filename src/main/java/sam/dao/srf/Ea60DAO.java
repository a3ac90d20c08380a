/*
 * Declares the Ea60 DAO, adding nothing beyond what Ea60DAOBase provides.
 */
package sam.dao.srf;

import sam.dao.srf.base.Ea60DAOBase;

public class Ea60DAO extends Ea60DAOBase {
}
