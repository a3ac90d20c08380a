/*
 * Runs read-only queries against Fa30 and returns matching rows or a single aggregate. Each method
 * opens its own session, builds the SQL text with the getWherePadrao condition appended, binds
 * named parameters and runs the query. The session is closed in a finally block whether the query
 * succeeds or throws. Any exception is rethrown as BancoDadosException with the cause kept, so
 * callers handle only that type. Both list queries sort by fa30dtlctocur, newest first.
 */
package sam.dao.srh;

import java.util.Date;
import java.util.Set;

import sam.dao.srh.base.Fa30DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;

public class Fa30DAO extends Fa30DAOBase {

    /**
     * Localiza todos os currículos a partir de uma data de validade
     *
     * @param dataValidade Date
     * @return List
     * @throws BancoDadosException
     */
    public ListResultSet findCurriculosByDataValidade(Date dataValidade) throws BancoDadosException {
        // Starts as null so the finally block can pass it to closeSession even when openSession
        // itself fails.
        Session session = null;
        try {
            session = openSession();
            // Keeps rows whose fa30dtvalidcur is on or before the given date and whose fa30sitcur
            // is 0 or 1. The LEFT JOIN keeps rows with no matching Aa601 and leaves aa601nome null
            // for them. getWherePadrao gets AND because a WHERE clause already exists.
            Query query = session.createQuery("SELECT fa30num, fa30nome, fa30nasc, fa30ecivil, fa30sexo, fa30ddd1, fa30fone1, fa30email, fa30dtlctocur, fa30dtvalidcur, aa601nome "
                    + "FROM Fa30 LEFT JOIN Aa601 ON aa601id = fa30municipio "
                    + "WHERE fa30dtvalidcur <= :dataValid AND fa30sitcur IN (0, 1) "
                    + getWherePadrao("AND")
                    + "ORDER BY fa30dtlctocur DESC");
            query.setParametro("dataValid", dataValidade);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar currículos a partir da data de validade.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Localiza todos os currículos a partir da situação atual dos mesmos
     *
     * @param sitsFa30 Set<Integer>
     * @param excluirComFa303 boolean
     * @return List
     * @throws BancoDadosException
     */
    public ListResultSet findCurriculosBySituacao(Set<Integer> sitsFa30, boolean excluirComFa303) throws BancoDadosException {
        // When true, removes every Fa30 row whose fa30id appears as fa303cur in any Fa303 row.
        // When false the text is empty and adds no condition.
        String filtroFa303 = excluirComFa303 ? "AND fa30id NOT IN (SELECT DISTINCT fa303cur FROM Fa303) " : "";
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT fa30num, fa30nome, fa30nasc, fa30ecivil, fa30sexo, fa30ddd1, fa30fone1, fa30email, fa30dtlctocur, fa30dtvalidcur, aa601nome, aa47descr "
                    + "FROM Fa30 "
                    + "LEFT JOIN Aa601 ON aa601id = fa30municipio "
                    + "LEFT JOIN Aa47 ON aa47id = fa30ecivil "
                    + "WHERE fa30sitcur IN (:sitsFa30) "
                    + filtroFa303
                    + getWherePadrao("AND")
                    + "ORDER BY fa30dtlctocur DESC");
            // The whole set is bound to one parameter inside IN (...). For example, {0, 2} keeps
            // rows whose fa30sitcur is 0 or 2.
            query.setParametro("sitsFa30", sitsFa30);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar currículos a partir da situação.", e);
        } finally {
            closeSession(session);
        }
    }
    
    /**
     * Localiza o último número de currículo
     * 
     * @return Integer
     * @throws BancoDadosException 
     */
    public Integer findUltimoNumeroCurriculo() throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // No condition comes before it, so getWherePadrao is asked to open the clause with
            // WHERE. SQL MAX over no matching rows gives NULL, not 0.
            return (Integer) session.createQuery("SELECT MAX(fa30num) FROM Fa30 " + getWherePadrao("WHERE"))
                    .getUniqueResult(MultiSQLType.INTEGER);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar último número de currículo.", e);
        } finally {
            closeSession(session);
        }
    }
    
    /**
     * Retorna quantidade de currículo por nome
     * 
     * @param nome String
     * @return Integer
     * @throws BancoDadosException 
     */
    public Integer findQtdeCurriculoByNome(String nome) throws BancoDadosException {
        // A null name counts as zero matches, and the database is not queried.
        if (nome == null) {
            return 0;
        }
        Session session = null;
        try {
            session = openSession();
            // Both sides are upper-cased, so the match ignores case: a stored "abc" and an input
            // "ABC" compare equal and are counted.
            Query query = session.createQuery("SELECT COUNT(*) FROM Fa30 WHERE UPPER(fa30nome) = :nome " + getWherePadrao("AND"));
            query.setParametro("nome", nome.toUpperCase());
            return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar currículos por nome.", e);
        } finally {
            closeSession(session);
        }
    }
}
