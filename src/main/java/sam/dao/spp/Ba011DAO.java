/*
 * Queries production plan lines in Ba011, joined to their plan header Ba01 and, through Ab76, to
 * items. The recurring measure is the open balance, ba011nl minus ba011destprod. It is summed,
 * used as a filter that keeps only lines where it is positive, or returned as separate columns.
 * Each method opens its own session, wraps failures in BancoDadosException and closes the session
 * in finally, so the calls share no state and can run in any order.
 */
package sam.dao.spp;

import java.util.ArrayList;
import java.util.List;

import sam.dao.spp.base.Ba011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.batch.Ba01;

public class Ba011DAO extends Ba011DAOBase {

    /**
     * Sums the open balance of every line whose Ab76 item is idItem, whose plan has status below 2
     * and whose balance is positive, with the getWherePadrao fragment for Ba01 added. Example: a
     * line with nl 10 and destprod 4 adds 6, while a line with nl 5 and destprod 5 fails the
     * filter, so the result is 6.
     */
    public Decimal findSomaEmProducao(Long idItem) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT SUM(ba011nl - ba011destprod) FROM Ba011 INNER JOIN Ba01 ON ba011plano = ba01id INNER JOIN Ab76 ON ba011comp = ab76id WHERE ab76item = :idAb50 AND ba01stat < 2 AND (ba011nl - ba011destprod) > 0 " + getWherePadrao("AND", Ba01.class));
            query.setParametro("idAb50", idItem);

            Decimal result = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

            // SUM over no rows gives null, which becomes a Decimal of 0 so callers get a number
            // rather than null.
            return result == null ? new Decimal(0) : result;

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter soma da necessidade líquida de item em plano planejado e não criado doc. produção.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Sums ba011nl of the lines for component idComp in plans with status 0. When idPlano is
     * given, that plan is left out of the total.
     */
    public Decimal findSomaNecLiqByItemPlanoPlanejado(Long idPlano, Long idComp) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            // The exclusion clause and the idBa01 binding below both depend on idPlano being
            // non-null, which keeps the placeholder and its value in step.
            Query query = session.createQuery("SELECT SUM(ba011nl) FROM Ba011 INNER JOIN Ba01 ON ba011plano = ba01id WHERE ba011comp = :idAb76 AND ba01stat = 0 " + (idPlano == null ? "" : " AND ba01id <> :idBa01 ") + getWherePadrao("AND", Ba01.class));
            query.setParametro("idAb76", idComp);

            if (idPlano != null) {
                query.setParametro("idBa01", idPlano);
            }

            Decimal result = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

            return result == null ? new Decimal(0) : result;

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter soma da necessidade líquida de item em plano planejado.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Returns the Ab76 item id of each line in the plan, one entry per line, so an item used on
     * two lines appears twice.
     */
    public List<Long> findItensPlano(Long idPlano) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            Query query = session.createQuery("SELECT ab76item FROM Ba011 INNER JOIN Ab76 ON ba011comp = ab76id WHERE ba011plano = :idBa01 ");
            query.setParametro("idBa01", idPlano);

            return query.getList(MultiSQLType.LONG);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar os ids dos itens do plano de produção.", e);
        } finally {
            closeSession(session);
        }
    }

    public ListResultSet findItensPlanoById(Long idPlano) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            // Rows come in ba011linha order, each giving line id, item id, ab50mps, formula and
            // net quantity.
            Query query = session.createQuery("SELECT ba011id, ab50id, ab50mps, ab76formula, ba011nl FROM Ba011 INNER JOIN Ab76 ON ba011comp = ab76id INNER JOIN Ab50 ON ab76item = ab50id WHERE ba011plano = :idBa01 ORDER BY ba011linha");
            query.setParametro("idBa01", idPlano);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar os itens do plano de produção.", e);
        } finally {
            closeSession(session);
        }
    }

    public ListResultSet findItensPlanoDestinarProducaoById(Long idPlano) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            // Only lines with a positive open balance are returned, in line order, carrying both
            // quantities so the caller can derive what remains.
            Query query = session.createQuery("SELECT ba011linha, ba011id, ab50mps, ab50codigo, aa50na, ab50umu, ab76formula, ba011nl, ba011destprod FROM Ba011 INNER JOIN Ab76 ON ba011comp = ab76id INNER JOIN Ab50 ON ab76item = ab50id INNER JOIN Aa50 ON ab50item = aa50id WHERE ba011plano = :idBa01 AND (ba011nl - ba011destprod) > 0 ORDER BY ba011linha");
            query.setParametro("idBa01", idPlano);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar os itens do plano de produção que estão para serem destinados a produção.", e);
        } finally {
            closeSession(session);
        }
    }

    public boolean isItensPlanoDestinarProducaoById(Long idPlano) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            Query query = session.createQuery("SELECT ba011id FROM Ba011 WHERE ba011plano = :idBa01 AND (ba011nl - ba011destprod) > 0");
            query.setParametro("idBa01", idPlano);

            // The full id list is fetched and its size tested, so the result is true when at least
            // one line of the plan has a positive balance.
            return query.getListResultSet().size() > 0;

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao verificar se há itens do plano de produção que estão para serem destinados a produção.", e);
        } finally {
            closeSession(session);
        }
    }

    public ListResultSet findItensPlanoByIdItemAndStatusAndCriadosDocProd(Long idItem, boolean incluirStat0, boolean incluirStat1, boolean incluirStat2, boolean incluirDp1, boolean incluirDp0) throws BancoDadosException {
        Session session = null;

        try {
            // The status and dp flags become the value lists bound to the two IN clauses. For
            // example, stat0 and stat2 true with only dp1 true gives status [0, 2] and dp [1].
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

            List dpList = new ArrayList();

            if (incluirDp1) {
                dpList.add(1);
            }
            if (incluirDp0) {
                dpList.add(0);
            }

            session = openSession();
            // The LEFT JOINs keep lines with no Ab80 match on ba011ent, returning nulls for
            // ab80codigo and aa80na instead of dropping the line.
            Query query = session.createQuery("SELECT ba01id, ba01num, ba01data, ba01stat, ba01dp, ab76formula, ba011nl, ba011destprod, ab80codigo, aa80na, ba011entrega, ba011lote, ba011serie FROM Ba011 INNER JOIN Ba01 ON ba011plano = ba01id INNER JOIN Ab76 ON ba011comp = ab76id LEFT JOIN Ab80 ON ba011ent = ab80id LEFT JOIN Aa80 ON ab80ent = aa80id WHERE ab76item = :idAb50 AND ba01stat IN (:status) AND ba01dp IN (:dp) " + getWherePadrao("AND", Ba01.class) + "ORDER BY ba01num");

            query.setParametro("idAb50", idItem);
            query.setParametro("status", statusList);
            query.setParametro("dp", dpList);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar os itens do plano de produção por item, status e criação de doc. prod.", e);
        } finally {
            closeSession(session);
        }
    }

}
