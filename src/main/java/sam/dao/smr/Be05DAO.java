/*
 * Declares no members, so all behaviour comes from Be05DAOBase.
 */
package sam.dao.smr;

import sam.dao.smr.base.Be05DAOBase;

public class Be05DAO extends Be05DAOBase {
    
}
