/*
 * Adds nothing to its base DAO beyond a public no-argument constructor.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab14DAOBase;

public class Ab14DAO extends Ab14DAOBase {
	/**
	 * Construtor padrao.
	 */
	public Ab14DAO() {
	}

}
