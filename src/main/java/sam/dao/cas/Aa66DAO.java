package sam.dao.cas;

import sam.dao.cas.base.Aa66DAOBase;

/**
 * DAO para a entidade Aa66
 */

public class Aa66DAO extends Aa66DAOBase {

}
