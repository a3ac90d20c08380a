/*
 * Adds nothing to Eb301DAOBase, so all of its behaviour is inherited.
 */
package sam.dao.sgc;

import sam.dao.sgc.base.Eb301DAOBase;

public class Eb301DAO extends Eb301DAOBase {
}
