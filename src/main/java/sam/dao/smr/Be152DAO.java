/*
 * Deletes old Be152 rows and builds a listing query over them; both reach Be15 through be152caixa.
 * The delete opens a transaction, commits on success, and on failure rolls back and wraps the
 * error. getLancamentos returns its Query without running it, so the caller executes it.
 */
package sam.dao.smr;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.base.Be152DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;
import sam.vo.smr.Be15;

public class Be152DAO extends Be152DAOBase {

    /**
     * Removes every Be152 whose be152dtentrega is on or before data, limited by the
     * getWhereEmpresa fragment on Be15. The id subquery is what lets that Be15 condition apply
     * while only Be152 rows are deleted.
     */
    public void deletaLancametosMenorQueData(Date data) throws BancoDadosException{
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            StringBuilder hql = new StringBuilder();
            hql.append("DELETE FROM Be152 ");
            hql.append("WHERE be152id IN (SELECT be152id FROM Be152 ");
            hql.append("INNER JOIN Be15 ON be15id = be152caixa ");
            hql.append("WHERE be152dtentrega <= :data ")
               .append(this.getWhereEmpresa("AND", Be15.class))
               .append(")");
            Query query = session.createQuery(hql.toString());
            query.setParametro("data", data);
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception ex) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar lançamentos.",ex);
        }finally{
            RootDAO.closeSession(session);
        }
        
    }
    
   /**
    * The LEFT JOINs keep entries whose be152item has no Ab50 row, or whose Ab50 has no Aa50 row,
    * leaving the ab50 and aa50 columns null. The two ParametrosWhere fragments are appended in the
    * WHERE clause and each is bound after the date parameters.
    */
   public Query getLancamentos(ParametrosWhere pendingTrab, ParametrosWhere pendingEntrega, Date dtEntregaIni, Date dtEntregaFin){
        Session session = null;
        try {
            session = openSession();
            StringBuilder hql = new StringBuilder("SELECT ")
                .append("ab83codigo, ").append("ab50mps, ").append("ab50codigo, ").append("aa50na, ").append("be152dtentrega, be152hist, be152qt, be152req FROM Be152 ")
                .append("INNER JOIN Be15 ON be15id = be152caixa ")
                .append("INNER JOIN Ab83 ON ab83id = be15trab ")
                .append("LEFT JOIN Ab50 ON ab50id = be152item ")
                .append("LEFT JOIN Aa50 ON aa50id = ab50item ");
                hql.append("WHERE be152dtentrega BETWEEN :dtEntregaIni AND :dtEntregaFin ")
                    .append(pendingTrab.getWhere("AND")).append(pendingEntrega.getWhere("AND"))
                    .append(getWherePadrao("AND",Be15.class)); 
            hql.append(" ORDER BY ab83codigo, be152dtentrega, ab50mps, ab50codigo, be152hist");
            Query query = session.createQuery(hql.toString());
            query.setParametro("dtEntregaIni", dtEntregaIni);
            query.setParametro("dtEntregaFin", dtEntregaFin);
            query.setParametrosWhere(pendingTrab);
            query.setParametrosWhere(pendingEntrega);
            
            return query;
        }finally{
            RootDAO.closeSession(session);
        }
    }
}
