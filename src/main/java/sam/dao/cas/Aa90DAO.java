package sam.dao.cas;

import sam.dao.cas.base.Aa90DAOBase;

/**
 * DAO para a entidade Aa90
 */

public class Aa90DAO extends Aa90DAOBase {

}
