/*
 * Builds, but does not run, a query that lists Be151 rows for a date range, reaching Ab83 through
 * Be15 via be151caixa and be15trab.
 */
package sam.dao.smr;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.base.Be151DAOBase;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;
import sam.vo.smr.Be15;

@SuppressWarnings("unchecked")
public class Be151DAO extends Be151DAOBase {

    /**
     * The range dtEntregaIni..dtEntregaFin includes both ends. Rows come grouped by Ab83 code,
     * then by date and be151ferramenta. The caller executes the returned Query after pending has
     * been bound.
     */
    public Query getFerramentas(ParametrosWhere pending, Date dtEntregaIni, Date dtEntregaFin){
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery( 
                    new StringBuilder("SELECT ")
                        .append("ab83codigo, be151ferramenta, be151qt, be151data ")
                        .append("FROM Be151 ")
                        .append("INNER JOIN Be15 ON be15id = be151caixa ")
                        .append("INNER JOIN Ab83 ON ab83id = be15trab ")
                        .append("WHERE be151data BETWEEN :dtEntregaIni AND :dtEntregaFin ")
                    .append(pending.getWhere("AND"))
                    .append(getWherePadrao("AND",Be15.class))
                    .append(" ORDER BY ab83codigo, be151data, be151ferramenta").toString());
            query.setParametro("dtEntregaIni", dtEntregaIni);
            query.setParametro("dtEntregaFin", dtEntregaFin);
            query.setParametrosWhere(pending);
            return query;
        }finally{
            RootDAO.closeSession(session);
        }
    }
   
    
}
