package sam.dao.srf;

import sam.dao.srf.base.Ea031DAOBase;

/**
 * Adds nothing beyond a constructor; all behaviour comes from Ea031DAOBase.
 */
public class Ea031DAO extends Ea031DAOBase {

	/**
	 * Método construtor.
	 */
	public Ea031DAO() {
		// Construtor vazio.
	}

}
