/*
 * Adds nothing to its base DAO beyond a public no-argument constructor.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab12DAOBase;

public class Ab12DAO extends Ab12DAOBase {
	/**
	 * Construtor padrao.
	 */
	public Ab12DAO() {
	}

}
