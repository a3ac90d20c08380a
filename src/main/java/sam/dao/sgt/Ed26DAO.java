/*
 * Reads and deletes Ed26 rows by the month and year stored in ed26mes and ed26ano. Each method
 * opens its own session and closes it in a finally block. Any failure is rethrown as a
 * BancoDadosException carrying a fixed message. The month-based methods append the clause from
 * getWherePadrao, and findApuracaoAnterior appends the one from getWhereEmpresa. Only the delete
 * method opens a transaction, committing it on success and rolling it back on failure.
 */
package sam.dao.sgt;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgt.base.Ed26DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed26;

public class Ed26DAO extends Ed26DAOBase {

    /**
     * Counts the Ed26 rows for the given month and year, after the standard filter, and reports
     * whether at least one exists.
     */
    public boolean jaExisteApuracaoPorReferencia(int mes, int ano) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query qry = session.createQuery("SELECT COUNT(ed26id) FROM Ed26 WHERE ed26ano = :ano "
                                          + "AND ed26mes = :mes " + getWherePadrao("AND"));
            qry.setParametro("mes", mes);
            qry.setParametro("ano", ano);
            Integer result = (Integer) qry.getUniqueResult(MultiSQLType.INTEGER);    
            // A null count is treated as zero, so null gives false, 0 gives false, and 3 gives
            // true.
            return ( result == null ? 0 : result ) > 0;
        }catch(Exception e){
            throw new BancoDadosException("Erro ao verificar se já existe apurações para a referência.", e);
        }finally{
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns every Ed26 row of the given month and year that passes the standard filter, mapped
     * to entities.
     */
    public List<Ed26> findApuracoesEFD(int mes, int ano) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query qry = session.createQuery("SELECT * FROM Ed26 WHERE ed26ano = :ano"
                                          + " AND ed26mes = :mes " + getWherePadrao("AND"));
            qry.setParametro("mes", mes);
            qry.setParametro("ano", ano);
            return (List<Ed26>) qry.getList(MultiSQLType.ENTIDADE);    
        }catch(Exception e){
            throw new BancoDadosException("Erro ao selecionar apurações ICMS ST para EFD.", e);
        }finally{
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Finds the Ed26 row for state uf that comes just before the given reference.
     * BancoDadosException is thrown here without a throws clause, so it is unchecked.
     */
    public Ed26 findApuracaoAnterior(Integer mes, Integer ano, Long uf){
        // Any null argument ends the lookup with null before a session is opened.
        if( mes == null ) return null;
        if( ano == null ) return null;
        if( uf  == null ) return null;
        
        Session session = null;
        try{
            session = openSession();
            // The query keeps rows whose NUMMESES value is below the reference value computed by
            // DBFunctions.getVlrNumMeses. Sorting by year then month descending and limiting to
            // one row returns the latest such row, or null when there is none.
            Query qry = session.createQuery("SELECT * FROM Ed26"
                                          + " WHERE NUMMESES(ed26mes, ed26ano) < :numMeses"
                                          + " AND ed26uf = :aa60id " + getWhereEmpresa("AND")
                                          + " ORDER BY ed26ano DESC, ed26mes DESC");
            qry.setParametro("aa60id", uf);
            qry.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));
            qry.setMaxResults(1);
            return (Ed26) qry.getUniqueResult(MultiSQLType.ENTIDADE);
        }catch(Exception e){
            throw new BancoDadosException("Erro ao localizar apuração anterior - Ed26.", e);
        }finally{
            RootDAO.closeSession(session);
        }
    }

    /**
     * Deletes all Ed26 rows of the given month and year that pass the standard filter, inside one
     * transaction.
     */
    public void deleteApuracoesPorMesAno(Integer mes, Integer ano) throws BancoDadosException {
        Session session = null;
        try{
            session = openSession();
            session.beginTransaction();
            Query qry = session.createQuery("DELETE FROM Ed26 WHERE ed26mes = :mes AND ed26ano = :ano "+ getWherePadrao("AND"));
            qry.setParametro("mes", mes);
            qry.setParametro("ano", ano);
            qry.executeUpdate();
            RootDAO.commit(session);
        }catch(Exception e){
            // Rolling back before rethrowing discards a partial delete, and the session is still
            // closed in finally.
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao excluir apuração do ICMS ST por mês e ano.", e);
        }finally{
            RootDAO.closeSession(session);
        }
    }
    

}
