/*
 * Deletes the Ed281 rows attached to the Ed28 rows of a month and year. The delete runs in its own
 * transaction, is rolled back on failure and always closes the session.
 */
package sam.dao.sgt;

import sam.dao.kernel.RootDAO;
import sam.dao.sgt.base.Ed281DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.vo.sgt.Ed28;

public class Ed281DAO extends Ed281DAOBase {

    public void deleteApuracoesPorMesAno(Integer mes, Integer ano) throws BancoDadosException {
        Session session = null;
        try{
            session = openSession();
            session.beginTransaction();
            // The subquery selects Ed28 ids, and the standard filter is built for Ed28.class
            // because it applies to that table. This must run before the matching Ed28 rows are
            // deleted, or the subquery finds nothing to match.
            Query qry   = session.createQuery(
                "DELETE FROM Ed281 WHERE ed281apur IN (SELECT ed28id FROM Ed28 WHERE ed28mes = :mes AND ed28ano = :ano "
                +getWherePadrao("AND", Ed28.class)+")");
            qry.setParametro("mes", mes);
            qry.setParametro("ano", ano);
            qry.executeUpdate();
            RootDAO.commit(session);
        }catch(Exception e){
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao excluir apuração do ICMS por mês e ano.", e);
        }finally{
            RootDAO.closeSession(session);
        }
    }

}
