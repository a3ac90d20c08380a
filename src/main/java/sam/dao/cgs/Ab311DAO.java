/*
 * Reads Ab311 installment rows for one condition id held in ab311cond. It returns either the
 * single row with the highest ab311dias for ref 0, or the full list for a given ref. Each method
 * opens its own session, closes it in finally and wraps failures in BancoDadosException.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab311DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab311;

public class Ab311DAO extends Ab311DAOBase
{
    /**
     * Método utilizado para localizar a última parcela de uma condição de pagamento
     * Por padrão irá buscar pela ref = 0
     * @param idCondPagto id da condição de pagamento
     * @return a última parcela da condição de pagamento
     */
    public Ab311 findUltimaParcela(Long idCondPagto) throws BancoDadosException
    {
        Session session = null;
        try
        {
            session = openSession();

            // Sorting by ab311dias descending and keeping one row picks the largest day count.
            // With rows at 30, 60 and 90 days, the 90-day row is returned.
            Query query = session.createQuery("SELECT * FROM Ab311 WHERE ab311cond = :ab31id AND ab311ref = 0 ORDER BY ab311dias DESC");
            query.setParametro("ab31id", idCondPagto);
            query.setMaxResults(1);
            
            return (Ab311)query.getUniqueResult(MultiSQLType.ENTIDADE);
        }
        catch(Exception e)
        {
            throw new BancoDadosException("Erro ao localizar a última parcela da condição de pagamento informada", e);
        }
        finally
        {
            RootDAO.closeSession(session);
        }
    }
    
    public List<Ab311> findByCondPagtoAndRef(Long idCondPagto, Integer ref) throws BancoDadosException
    {
        Session session = null;
        
        try
        {
            session = openSession();
            
            // Rows are ordered by ab311dias, with ab311vencfixo breaking ties between equal day
            // counts.
            Query query = session.createQuery("SELECT * FROM Ab311 WHERE ab311cond = :idCondPagto AND ab311ref = :ref ORDER BY ab311dias, ab311vencfixo");
            query.setParametro("idCondPagto", idCondPagto);
            query.setParametro("ref", ref);
            
            return query.getList(MultiSQLType.ENTIDADE);
        }
        catch(Exception e)
        {
            throw new BancoDadosException("Erro ao localizar parcelas por condição de pagamento e referência - Ab311.", e);
        }
        finally
        {
            RootDAO.closeSession(session);
        }
    }    

}
