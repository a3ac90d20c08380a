/*
 * Queries Ed27 rows by month and year. Each method opens a session, closes it in finally, and
 * wraps any failure in a BancoDadosException.
 */
package sam.dao.sgt;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgt.base.Ed27DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed27;

public class Ed27DAO extends Ed27DAOBase {

    public List<Ed27>  findApuracoesIPIEFD(int mes, int ano) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query qry = session.createQuery("SELECT * FROM Ed27 WHERE ed27ano = :ano"
                                          + " AND ed27mes = :mes " + getWherePadrao("AND"));
            qry.setParametro("mes", mes);
            qry.setParametro("ano", ano);
            return (List<Ed27>) qry.getList(MultiSQLType.ENTIDADE);    
        }catch(Exception e){
            throw new BancoDadosException("Erro ao selecionar apurações IPI para EFD.", e);
        }finally{
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Returns the latest Ed27 row before the given reference, or null. Unlike the Ed26 and Ed28
     * versions, this query has no state filter and no null checks.
     */
    public Ed27 findApuracaoAnterior(Integer mes, Integer ano){
        
        Session session = null;
        try{
            session = openSession();
            Query qry = session.createQuery("SELECT * FROM Ed27"
                                          + " WHERE NUMMESES(ed27mes, ed27ano) < :numMeses " + getWhereEmpresa("AND")
                                          + " ORDER BY ed27ano DESC, ed27mes DESC");
            // getVlrNumMeses takes year then month, while NUMMESES in the SQL takes month then
            // year. Sorting descending and capping at one row picks the most recent earlier row.
            qry.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));
            qry.setMaxResults(1);
            return (Ed27) qry.getUniqueResult(MultiSQLType.ENTIDADE);
        }catch(Exception e){
            throw new BancoDadosException("Erro ao localizar apuração anterior - Ed27.", e);
        }finally{
            RootDAO.closeSession(session);
        }
    }
    
}
