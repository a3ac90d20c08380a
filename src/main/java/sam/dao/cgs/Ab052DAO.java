package sam.dao.cgs;

import sam.dao.cgs.base.Ab052DAOBase;

/**
 * Classe DAO da tabela AB052 - Script de consistencia x tipo.
 */
public class Ab052DAO extends Ab052DAOBase {
	/**
	 * Construtor padrao.
	 */
	public Ab052DAO() {
	}

}
