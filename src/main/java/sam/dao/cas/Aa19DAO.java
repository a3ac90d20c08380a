/*
 * Declares no members, so it adds nothing to Aa19DAOBase.
 */
package sam.dao.cas;

import sam.dao.cas.base.Aa19DAOBase;

public class Aa19DAO extends Aa19DAOBase {
}
