/*
 * Adds no members; all behavior comes from Fc50DAOBase.
 */
package sam.dao.sca;

import sam.dao.sca.base.Fc50DAOBase;

public class Fc50DAO extends Fc50DAOBase {

}
