/*
 * Reads, counts and deletes Ed28 rows by reference month and year or by state (ed28uf). The same
 * session handling is used throughout: open, run one query, close in finally, and wrap failures in
 * BancoDadosException. Deletion is transactional. Ed281 rows that point at Ed28 through ed281apur
 * are removed separately by Ed281DAO. That removal has to happen before this class's delete, while
 * the parent ids can still be found.
 */
package sam.dao.sgt;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgt.base.Ed28DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed28;

public class Ed28DAO extends Ed28DAOBase {

    /**
     * Reports whether any Ed28 row exists for the month and year, after the standard filter.
     */
    public boolean jaExisteApuracaoPorReferencia(int mes, int ano) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query qry = session.createQuery("SELECT COUNT(ed28id) FROM Ed28 WHERE ed28ano = :ano "
                                          + "AND ed28mes = :mes " + getWherePadrao("AND"));
            qry.setParametro("mes", mes);
            qry.setParametro("ano", ano);
            Integer result = (Integer) qry.getUniqueResult(MultiSQLType.INTEGER);    
            // A null count counts as zero, so any count of 1 or more yields true.
            return ( result == null ? 0 : result ) > 0;
        }catch(Exception e){
            throw new BancoDadosException("Erro ao verificar se já existe apurações para a referência.", e);
        }finally{
            RootDAO.closeSession(session);
        }
    }

    public List<Ed28> findApuracoesEFD(int mes, int ano) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query qry = session.createQuery("SELECT * FROM Ed28 WHERE ed28ano = :ano"
                                          + " AND ed28mes = :mes " + getWherePadrao("AND"));
            qry.setParametro("mes", mes);
            qry.setParametro("ano", ano);
            return (List<Ed28>) qry.getList(MultiSQLType.ENTIDADE);    
        }catch(Exception e){
            throw new BancoDadosException("Erro ao selecionar apurações ICMS para EFD.", e);
        }finally{
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Reports whether the state has no Ed28 rows yet that pass the standard filter.
     */
    public boolean isPrimeiraApuracao(Long uf) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query qry = session.createQuery("SELECT COUNT(ed28id) FROM Ed28 WHERE ed28uf = :aa60id " + getWherePadrao("AND"));
            qry.setParametro("aa60id", uf);
            Integer result = (Integer) qry.getUniqueResult(MultiSQLType.INTEGER);    
            // The test is the reverse of the one above: a count of 0 or a null count gives true,
            // and a count of 5 gives false.
            return ( result == null ? 0 : result ) == 0;
        }catch(Exception e){
            throw new BancoDadosException("Erro ao verificar se já existe apurações.", e);
        }finally{
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Finds the most recent Ed28 row for state uf that comes before the given month and year. It
     * returns null at once if any argument is null.
     */
    public Ed28 findApuracaoAnterior(Integer mes, Integer ano, Long uf){
        if( mes == null ) return null;
        if( ano == null ) return null;
        if( uf  == null ) return null;
        
        Session session = null;
        try{
            session = openSession();
            Query qry = session.createQuery("SELECT * FROM Ed28"
                                          + " WHERE NUMMESES(ed28mes, ed28ano) < :numMeses"
                                          + " AND ed28uf = :aa60id " + getWhereEmpresa("AND")
                                          + " ORDER BY ed28ano DESC, ed28mes DESC");
            qry.setParametro("aa60id", uf);
            qry.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));
            // Capping the query at one row and sorting by year and month descending make the
            // unique result the newest earlier row. When no row qualifies, the result is null.
            qry.setMaxResults(1);
            return (Ed28) qry.getUniqueResult(MultiSQLType.ENTIDADE);
        }catch(Exception e){
            throw new BancoDadosException("Erro ao localizar apuração anterior.", e);
        }finally{
            RootDAO.closeSession(session);
        }
    }

    /**
     * Deletes the month's Ed28 rows in one transaction. The matching Ed281 rows must be removed
     * first through Ed281DAO, whose subquery depends on these rows.
     */
    public void deleteApuracoesPorMesAno(Integer mes, Integer ano) throws BancoDadosException {
        Session session = null;
        try{
            session = openSession();
            session.beginTransaction();
            Query qry = session.createQuery("DELETE FROM Ed28 WHERE ed28mes = :mes AND ed28ano = :ano "+ getWherePadrao("AND"));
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
