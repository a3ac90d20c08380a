/*
 * Adds no members, so all behaviour comes from Bd03DAOBase.
 */
package sam.dao.spc;

import sam.dao.spc.base.Bd03DAOBase;

public class Bd03DAO extends Bd03DAOBase {
}
