/*
 * Declares no members, so all behaviour comes from Be10DAOBase.
 */
package sam.dao.smr;

import sam.dao.smr.base.Be10DAOBase;

@SuppressWarnings("unchecked")
public class Be10DAO extends Be10DAOBase {
   
    
}
