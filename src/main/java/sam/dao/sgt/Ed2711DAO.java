/*
 * DAO for Ed2711 that adds nothing to Ed2711DAOBase.
 */
package sam.dao.sgt;

import sam.dao.sgt.base.Ed2711DAOBase;

public class Ed2711DAO extends Ed2711DAOBase {
    
    
}
