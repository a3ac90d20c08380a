/*
 * Adds no members of its own; all its data access is inherited from Ca1011DAOBase.
 */
package sam.dao.sac;

import sam.dao.sac.base.Ca1011DAOBase;

public class Ca1011DAO extends Ca1011DAOBase {

}
