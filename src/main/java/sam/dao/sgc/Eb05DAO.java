/*
 * Declares no members; all behaviour is inherited from Eb05DAOBase.
 */
package sam.dao.sgc;

import sam.dao.sgc.base.Eb05DAOBase;

public class Eb05DAO extends Eb05DAOBase {

}
