package sam.dao.smr;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.base.Be15DAOBase;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;

@SuppressWarnings("unchecked")
public class Be15DAO extends Be15DAOBase {
    
    /**
     * The pending fragment is opened with WHERE and the standard filter follows with AND, or
     * opens the WHERE itself when the fragment is empty.
     */
    public Query getTrabalhadoresDasCaixasDeFerramentas(ParametrosWhere pending){
        Session session = null;
        try{
            session = openSession();
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT ab83codigo, ab83nome FROM Be15 ");
            sql.append("INNER JOIN Ab83 ON ab83id = be15trab ").append(pending.getWhere("WHERE")).append(getWherePadrao(pending.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND"));
            Query query = session.createQuery(sql.toString());
            query.setParametrosWhere(pending);
            return query;
        }finally{
            RootDAO.closeSession(session);
        }
        
    }
   
}
