/*
 * Adds no members of its own; all its data access is inherited from Ca1021DAOBase.
 */
package sam.dao.sac;

import sam.dao.sac.base.Ca1021DAOBase;

public class Ca1021DAO extends Ca1021DAOBase {

}
