/*
 * Adds nothing to Cb052DAOBase and inherits all of its behavior.
 */
package sam.dao.scv;

import sam.dao.scv.base.Cb052DAOBase;

public class Cb052DAO extends Cb052DAOBase {
	
}
