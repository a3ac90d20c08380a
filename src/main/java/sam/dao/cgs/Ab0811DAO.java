/*
 * Adds nothing to its base DAO beyond a public no-argument constructor.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab0811DAOBase;

public class Ab0811DAO extends Ab0811DAOBase {
	/**
	 * Construtor padrao.
	 */
	public Ab0811DAO() {
	}

}
