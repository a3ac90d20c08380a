package sam.dao.cas;

import sam.dao.cas.base.Aa701DAOBase;

/**
 * DAO para a entidade Aa701
 */

public class Aa701DAO extends Aa701DAOBase {

}//Final da classe
