/*
 * Declares a DAO whose constructor only delegates to Fa26DAOBase.
 */
package sam.dao.srh;

import sam.dao.srh.base.Fa26DAOBase;

public class Fa26DAO extends Fa26DAOBase {
	/**
	 * Construtor da classe.
	 */
	public Fa26DAO() {
		super();
	}
}
