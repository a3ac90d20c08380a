package sam.dao.sgt;

import sam.dao.sgt.base.Ed22DAOBase;

/**
 * Data access object para a tabela <b>Ed22</b>.
 * */
public class Ed22DAO extends Ed22DAOBase {
	
}
