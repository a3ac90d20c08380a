/*
 * Declares the Ea0151 DAO, inheriting all behaviour from Ea0151DAOBase unchanged.
 */
package sam.dao.srf;

import sam.dao.srf.base.Ea0151DAOBase;

public class Ea0151DAO extends Ea0151DAOBase {

}
