/*
 * Adds no members; all behavior comes from Fc51DAOBase.
 */
package sam.dao.sca;

import sam.dao.sca.base.Fc51DAOBase;

public class Fc51DAO extends Fc51DAOBase {

}
