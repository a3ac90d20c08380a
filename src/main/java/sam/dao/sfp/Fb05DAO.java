/*
 * Looks up Fb05 rows by fb05cc, by fb05empresa, or by the Aa80 id reached from fb05ent through
 * Ab80 and its ab80ent. Results come back as entities, single column values, a set of ids or a
 * ListResultSet. Each method opens a session, binds parameters and runs the query. It wraps any
 * exception in BancoDadosException and closes the session in finally. Single-value lookups cap the
 * query with setMaxResults(1) before getUniqueResult, so when several rows match, only one of them
 * is returned.
 */
package sam.dao.sfp;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.sfp.base.Fb05DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sfp.Fb05;

public class Fb05DAO extends Fb05DAOBase {

    /**
     * Returns the aa80ni of the Aa80 that one fb05cc value is linked to, following the chain
     * fb05ent to Ab80 to ab80ent.
     */
    public String findFb05InscricaoByIdCCusto(Long idCc) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT aa80ni FROM Fb05 "
                                            + "INNER JOIN Ab80 ON ab80id = fb05ent "
                                            + "INNER JOIN Aa80 ON aa80id = ab80ent "
                                            + "WHERE fb05cc = :idAb20");
            query.setParametro("idAb20", idCc);
            query.setMaxResults(1);

            return (String) query.getUniqueResult(MultiSQLType.STRING);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar inscrição da entidade vinculada.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Walks the same join chain in the opposite direction. It starts from fb05empresa and an Aa80
     * id and returns the fb05cc of one matching row.
     */
    public Long findFb05IdCCustoByIdEmpresaAndIdEntidade(Long idEmpresa, Long idEntidade) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT fb05cc FROM Fb05 "
                                            + "INNER JOIN Ab80 ON ab80id = fb05ent "
                                            + "INNER JOIN Aa80 ON aa80id = ab80ent "
                                            + "WHERE fb05empresa = :idAa65 AND aa80id = :idAa80");
            query.setParametro("idAa65", idEmpresa);
            query.setParametro("idAa80", idEntidade);
            query.setMaxResults(1);

            return (Long) query.getUniqueResult(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar id do centro de custo a partir do id da entidade.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Reads the Fb05 entity for one fb05cc value that meets getWherePadrao; setMaxResults(1)
     * allows at most one row.
     */
    public Fb05 findFb05ByIdCCusto(Long idCc) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT * FROM Fb05 WHERE fb05cc = :idAb20 " + getWherePadrao("AND"));
            query.setParametro("idAb20", idCc);
            query.setMaxResults(1);

            return (Fb05) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar entidade vinculada a partir do id do centro de custo.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Matches on both fb05empresa and fb05cc without any join, so a row is found even when its
     * fb05ent has no Ab80 match.
     */
    public Fb05 findFb05ByIdEmpresaAndIdCCusto(Long idEmpresa, Long idCc) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT * FROM Fb05 WHERE fb05empresa = :idAa65 AND fb05cc = :idAb20 ");
            query.setParametro("idAa65", idEmpresa);
            query.setParametro("idAb20", idCc);
            query.setMaxResults(1);

            return (Fb05) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar entidade vinculada a partir do id da empresa/centro de custo.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Uses the same joins and filter as findFb05IdCCustoByIdEmpresaAndIdEntidade but returns the
     * whole Fb05 entity. Because of the inner joins, only rows whose fb05ent reaches an Aa80 can
     * match.
     */
    public Fb05 findFb05ByIdEmpresaAndIdEntidade(Long idEmpresa, Long idEntidade) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT * FROM Fb05 "
                                            + "INNER JOIN Ab80 ON ab80id = fb05ent "
                                            + "INNER JOIN Aa80 ON aa80id = ab80ent "
                                            + "WHERE fb05empresa = :idAa65 AND aa80id = :idAa80");
            query.setParametro("idAa65", idEmpresa);
            query.setParametro("idAa80", idEntidade);
            query.setMaxResults(1);

            return (Fb05) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar entidade vinculada a partir do id.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Runs the query of findFb05IdCCustoByIdEmpresaAndIdEntidade without the one-row cap and
     * copies the fb05cc values into a HashSet. Duplicate ids collapse to one and the database
     * order is not kept; for example, values 7, 9, 7 give {7, 9}.
     */
    public Set<Long> findFb05sCentrosCustoByIdEmpresaAndIdEntidade(Long idEmpresa, Long idEntidade) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT fb05cc FROM Fb05 "
                                            + "INNER JOIN Ab80 ON ab80id = fb05ent "
                                            + "INNER JOIN Aa80 ON aa80id = ab80ent "
                                            + "WHERE fb05empresa = :idAa65 AND aa80id = :idAa80");
            query.setParametro("idAa65", idEmpresa);
            query.setParametro("idAa80", idEntidade);

            List<Long> centrosCusto = query.getList(MultiSQLType.LONG);

            return new HashSet<Long>(centrosCusto);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar centros de custo a partir da empresa e da entidade.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * getWhere() is called without a connector because its text follows WHERE directly, and
     * getWherePadrao then adds its condition with AND. The inner joins keep only Fb05 rows whose
     * fb05cc and fb05ent both resolve. Each result row holds the fb05ent and fb05cc ids.
     */
    public ListResultSet findFb05sCentrosCustoComEntidadeVinculada(ParametrosWhere whereCcusto) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT fb05ent, fb05cc FROM Fb05 "
                                            + "INNER JOIN Ab20 ON ab20id = fb05cc "
                                            + "INNER JOIN Ab80 ON ab80id = fb05ent "
                                            + "WHERE  " + whereCcusto.getWhere() + getWherePadrao("AND"));
            query.setParametrosWhere(whereCcusto);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar centros de custo com entidade vinculada.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Returns fb05sfpti1 plus the aa80ni and aa80cei of the linked Aa80 as a ListResultSet.
     * setMaxResults(1) limits the result to at most one row.
     */
    public ListResultSet findDadosFb05ByIdCCusto(Long idCc) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT fb05sfpti1, aa80ni, aa80cei FROM Fb05 "
                                            + "INNER JOIN Ab80 ON ab80id = fb05ent "
                                            + "INNER JOIN Aa80 ON aa80id = ab80ent "
                                            + "WHERE fb05cc = :idAb20 " + getWherePadrao("AND"));
            query.setParametro("idAb20", idCc);
            query.setMaxResults(1);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar dados da entidade vinculada a partir do id do centro de custo.", e);
        } finally {
            closeSession(session);
        }
    }
}
