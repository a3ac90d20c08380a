/*
 * Adds nothing to Eb3021DAOBase, so all of its behaviour is inherited.
 */
package sam.dao.sgc;

import sam.dao.sgc.base.Eb3021DAOBase;

public class Eb3021DAO extends Eb3021DAOBase {
}
