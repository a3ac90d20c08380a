package sam.dao.sgt;

import sam.dao.sgt.base.Ed251DAOBase;

/**
 * Data access object para a tabela <b>Ed251</b>.
 * */
public class Ed251DAO extends Ed251DAOBase {

}
