package sam.dao.sgt;

import sam.dao.sgt.base.Ed252DAOBase;

/**
 * Data access object para a tabela <b>Ed252</b>.
 * */
public class Ed252DAO extends Ed252DAOBase {
	
}
