package sam.dao.cas;

import sam.dao.cas.base.Aa70DAOBase;

/**
 * DAO para a entidade Aa70
 */

public class Aa70DAO extends Aa70DAOBase {

}
