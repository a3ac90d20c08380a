/*
 * Declares no members; all behaviour is inherited from Eb0511DAOBase.
 */
package sam.dao.sgc;

import sam.dao.sgc.base.Eb0511DAOBase;

public class Eb0511DAO extends Eb0511DAOBase {

}
