/*
 * Reads and updates production plan headers in Ba01, plus one report query that also joins their
 * lines and items. Readers filter mostly by ba01stat: 2 in the concluded lookups, below 2 for
 * plans with balance left. They also add the getWherePadrao or getWhereEmpresa fragment. The two
 * update methods each run in their own transaction, committing on success and rolling back before
 * rethrowing. Each method opens a session and closes it in finally.
 */
package sam.dao.spp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.dao.spp.base.Ba01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import sam.vo.batch.Ba01;

public class Ba01DAO extends Ba01DAOBase {

    @Custom(projeto = "ClienteExemplo")
    public Integer findUltimoNumLcto() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            String sql = "SELECT MAX(ba01num) FROM Ba01 " + getWherePadrao("WHERE");

            Query query = session.createQuery(sql);
            Integer ultimo = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);

            // MAX over no rows is null, which is why the empty case starts numbering at 1.
            return (ultimo == null ? 1 : (ultimo + 1));

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar o último número de lançamento na tabela Ba01.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * The ParametrosWhere is placed into the SQL text by string concatenation, and its own values
     * are bound afterwards with setParametrosWhere, so its text and its parameters must match.
     * Dates are compared with BETWEEN, which includes both ends.
     */
    public List<Ba01> findPlanosByIntervaloNumAndData(ParametrosWhere where, Date dataInicial, Date dataFinal) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Ba01 WHERE ba01data BETWEEN :dataInicial AND :dataFinal AND " + where + getWherePadrao("AND") + " ORDER BY ba01num");
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametrosWhere(where);

            return query.getList(MultiSQLType.ENTIDADE);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar todos os planos no intervalo de número e data.", e);
        } finally {
            closeSession(session);
        }
    }

    public ListResultSet findPlanosConcluidosByIntervaloNum(ParametrosWhere where) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            // Only plans with ba01stat 2 that meet the caller's condition are returned, ordered by
            // number.
            Query query = session.createQuery("SELECT ba01id, ba01num, ba01descr, ba01data, ba01dp, ba01sce FROM Ba01 WHERE ba01stat = 2 AND " + where + getWherePadrao("AND") + " ORDER BY ba01num");
            query.setParametrosWhere(where);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar todos os planos concluídos ordenados por número de acordo com o filtro informado no parâmetro.", e);
        } finally {
            closeSession(session);
        }
    }

    public ListResultSet findPlanosConcluidos() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            Query query = session.createQuery("SELECT ba01id, ba01num, ba01descr, ba01data, ba01dp, ba01sce FROM Ba01 WHERE ba01stat = 2 " + getWherePadrao("AND") + " ORDER BY ba01num");

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar todos os planos concluídos ordenados por número.", e);
        } finally {
            closeSession(session);
        }
    }

    public ListResultSet findPlanosComSaldoADestinar() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            // The subquery keeps a plan only if at least one of its Ba011 lines has ba011nl above
            // ba011destprod. The status filter below 2 leaves out plans in status 2.
            Query query = session.createQuery("SELECT ba01id, ba01num, ba01descr, ba01data, ba01stat, ba01dp, ba01sce FROM Ba01 WHERE ba01stat < 2 AND ba01id IN (SELECT ba011plano FROM Ba011 WHERE (ba011nl - ba011destprod) > 0) " + getWherePadrao("AND") + " ORDER BY ba01num");

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter todos os planos não concluídos com saldo a destinar.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Sets one status on all the given plan ids with a single UPDATE inside its own transaction.
     */
    public void updateStatusPlanos(List<Long> idsPlano, int status) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query query = session.createQuery("UPDATE Ba01 SET ba01stat = :status WHERE ba01id IN (:idsPlano) " + getWhereEmpresa("AND"));

            query.setParametro("status", status);
            query.setParametro("idsPlano", idsPlano);
            query.executeUpdate();

            commit(session);
        } catch (Exception e) {
            // The rollback runs before the wrap, so the failed update is undone before the caller
            // sees the exception.
            rollback(session);
            throw new BancoDadosException("Erro ao alterar o status dos planos de produção.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Writes status and ba01dp together for one plan, so both fields change in the same committed
     * statement or neither does.
     */
    public void updateStatusPlanosAndDocProdCriados(Long idPlano, int status, int docProd) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query query = session.createQuery("UPDATE Ba01 SET ba01stat = :status, ba01dp = :docProd WHERE ba01id = :idPlano " + getWhereEmpresa("AND"));

            query.setParametro("docProd", docProd);
            query.setParametro("status", status);
            query.setParametro("idPlano", idPlano);
            query.executeUpdate();

            commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao alterar o status dos planos de produção e criação de doc. prod.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Builds the report query over plans and their lines and returns it without running it. There
     * is no catch, so failures propagate as thrown rather than as BancoDadosException.
     */
    public Query getPlanosProducao(ParametrosWhere where, Integer mps, ParametrosWhere whereItem, Date dataInicial, Date dataFinal, boolean incluirStat0, boolean incluirStat1, boolean incluirStat2) {
        Session session = null;

        try {
            session = openSession();

            // The status flags map to the IN list in the order 0, 1, 2. For example, only
            // incluirStat1 true binds [1].
            List statusList = new ArrayList();

            if (incluirStat0) {
                statusList.add(0);
            }
            if (incluirStat1) {
                statusList.add(1);
            }
            if (incluirStat2) {
                statusList.add(2);
            }

            // saldodestinar exposes the open balance, ba011nl minus ba011destprod, as a named
            // column. Rows are ordered by plan number, then mps, then item code.
            Query query = session.createQuery(""
                    + "SELECT ba01num, ba01data, ba01descr, ba01stat, ab50mps, ab50codigo, aa50na, "
                    + "ab50umu, ab76formula, ba011nb, ba011se, ba011rp, ba011dp1, ba011dp2, "
                    + "ba011em, ba011pl0, ba011nl, ba011destprod, (ba011nl - ba011destprod) as saldodestinar, "
                    + "ba011entrega FROM Ba01 "
                    + "INNER JOIN Ba011 ON ba011plano = ba01id "
                    + "INNER JOIN Ab76 ON ba011comp = ab76id "
                    + "INNER JOIN Ab50 ON ab76item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + "WHERE " + where
                    + " AND ab50mps = :mps"
                    + " AND " + whereItem + " AND "
                    + "ba01data BETWEEN :dataInicial AND :dataFinal AND ba01stat IN (:status) "
                    + getWhereEmpresa("AND") + " "
                    + "ORDER BY ba01num, ab50mps, ab50codigo");

            // Both ParametrosWhere objects are concatenated into the SQL text, so each one's
            // values are bound here after the text is built. The mps, date and status values are
            // bound after them.
            query.setParametrosWhere(where);

            query.setParametro("mps", mps);

            query.setParametrosWhere(whereItem);

            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("status", statusList);

            return query;

        } finally {
            closeSession(session);
        }
    }

}
