/*
 * Adds nothing to its base DAO beyond a public no-argument constructor.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab081DAOBase;

public class Ab081DAO extends Ab081DAOBase {
	/**
	 * Construtor padrao.
	 */
	public Ab081DAO() {
	}

}
