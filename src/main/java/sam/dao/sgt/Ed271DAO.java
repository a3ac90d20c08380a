/*
 * DAO for Ed271 that adds nothing to Ed271DAOBase.
 */
package sam.dao.sgt;

import sam.dao.sgt.base.Ed271DAOBase;

public class Ed271DAO  extends Ed271DAOBase{
    
}
