/*
 * Handles Ed40 rows: it picks the next sequence number, lists rows by date range or by ed40lcto,
 * and sums values per account and month. Most queries append the standard filter.
 * findLctosByLctoContabil does not, and it matches only on ed40lcto. The inherited closeSession
 * and RootDAO.closeSession are both used to release sessions. Every failure is wrapped in
 * BancoDadosException.
 */
package sam.dao.sgt;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgt.base.Ed40DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed40;

public class Ed40DAO extends Ed40DAOBase {

    public Integer findProxNumLcto() throws BancoDadosException{
        Session session = null;
        try{
            session = openSession();
            Integer result = (Integer) session.createQuery("SELECT MAX(ed40num) FROM Ed40 "+getWherePadrao("WHERE"))
                                              .getUniqueResult(MultiSQLType.INTEGER);
            // MAX over an empty filtered set is NULL, so the first number is 1; otherwise it is
            // the maximum plus one, for example 41 gives 42. Because the value is only read, two
            // callers working at the same time can receive the same number.
            return (result==null?1:result+1);
        }catch(Exception e){
            throw new BancoDadosException("Erro ao localizar o próximo número do lançamento - Ed40.", e);
        }finally{
            closeSession(session);
        }
    }

    /**
     * Returns the Ed40 rows dated between dataIni and dataFin, both inclusive, after the standard
     * filter.
     */
    public List<Ed40> findLctosByPeriodo(Date dataIni, Date dataFin) throws BancoDadosException {
        Session session = null;
        try{
            session = openSession();
            Query qry = session.createQuery(
                    "SELECT * FROM Ed40 WHERE ed40data BETWEEN :dataIni AND :dataFin "+getWherePadrao("AND")
            );
            qry.setParametro("dataIni", dataIni);
            qry.setParametro("dataFin", dataFin);
            return (List<Ed40>) qry.getList(MultiSQLType.ENTIDADE);    
        }catch(Exception e){
            throw new BancoDadosException("Erro ao selecionar lançamentos por período.", e);
        }finally{
            closeSession(session);
        }
    }
    
    public Decimal findSaldoAnteriorCtaContabil(Long conta, Integer mes, Integer ano, boolean debito) throws BancoDadosException {
        Session session = null;
        try{
            session = openSession();
            // The debito flag picks the column: true sums the rows where the account is on the
            // debit side (ed40ctadeb), false the rows where it is on the credit side
            // (ed40ctacred). Only these two literals are ever put into the SQL.
            String campoConta = (debito ? "ed40ctadeb" : "ed40ctacred");
            Query qry = session.createQuery(
                    "SELECT SUM(ed40valor) as total FROM Ed40 WHERE "+campoConta+" = :idAb21 "
                   +"AND MONTH(ed40data) = :mes AND YEAR(ed40data) = :ano "+getWherePadrao("AND")
            );
            qry.setParametro("idAb21", conta);
            qry.setParametro("mes", mes);
            qry.setParametro("ano", ano);
            // The sum covers only the rows dated in the given month and year, not earlier ones. It
            // is null when no row matches.
            return (Decimal) qry.getUniqueResult(MultiSQLType.DECIMAL);
        }catch(Exception e){
            throw new BancoDadosException("Erro ao compor saldo inicial da conta contábil - Eb02.", e);
        }finally{
            closeSession(session);
        }
    }  
    
    
    /**
     * Returns every Ed40 row whose ed40lcto equals the given id. No standard or company filter is
     * applied.
     */
    public List<Ed40> findLctosByLctoContabil(Long lctoContabil) throws BancoDadosException {
        Session session = null;
        try{
            session = openSession();
            Query qry = session.createQuery(
                    "SELECT * FROM Ed40 WHERE ed40lcto = :eb04id "
            );
            qry.setParametro("eb04id", lctoContabil);
            return (List<Ed40>) qry.getList(MultiSQLType.ENTIDADE);    
        }catch(Exception e){
            throw new BancoDadosException("Erro ao selecionar lançamentos por lcto contábil - Ed40.", e);
        }finally{
            RootDAO.closeSession(session);
        }
    }

}
