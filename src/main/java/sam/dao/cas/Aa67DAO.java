package sam.dao.cas;

import sam.dao.cas.base.Aa67DAOBase;

/**
 * DAO para a entidade Aa67
 */

public class Aa67DAO extends Aa67DAOBase {

}
