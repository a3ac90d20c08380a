/*
 * Adds nothing to its base DAO beyond a public no-argument constructor.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab06DAOBase;

public class Ab06DAO extends Ab06DAOBase {
	/**
	 * Construtor padrao.
	 */
	public Ab06DAO() {
	}

}
