/*
 * Declares Fa301DAO as a subclass of Fa301DAOBase with no members.
 */
package sam.dao.srh;

import sam.dao.srh.base.Fa301DAOBase;

public class Fa301DAO extends Fa301DAOBase {
}
