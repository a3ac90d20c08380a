package sam.dao.sgt;

import sam.dao.sgt.base.Ed30DAOBase;

/**
 * DAO for Ed30; all behaviour comes from Ed30DAOBase.
 */
public class Ed30DAO extends Ed30DAOBase {

    
}
