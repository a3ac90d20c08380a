/*
 * Reads, updates and deletes Cb021 rows, usually joined to Cb02 through cb021si = cb02id and
 * selected by lists of Cb02 ids, an item id (cb021item), or the cb021oc, cb021os or cb021itemoc
 * links. Each method opens its own session, runs one query and closes the session in finally, so
 * no state is kept between calls. Read methods wrap any failure in BancoDadosException. Write
 * methods begin a transaction before executing, commit on success, and roll back before
 * rethrowing. The three quantities cb021qtna, cb021qtoc and cb021qtos are read together in
 * isSICriada and findItensAgrupadosBySolicitacoes, and reset together by the update methods.
 */
package sam.dao.scv;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.base.Cb021DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb02;
import sam.vo.scv.Cb021;

public class Cb021DAO extends Cb021DAOBase {

    /**
     * Returns thirteen columns for each Cb021 row of the given item whose Cb02 date lies between
     * the two dates, both ends included by BETWEEN, and whose Cb02 status is in the built list.
     * For example, isCriada true with the other flags false gives the list [-1, 0]. The LEFT JOINs
     * keep rows that have no match in Cb04 or Cb03.
     */
    public ListResultSet findByItemBetweenDataAndStatus(Long idAb50, Date dataInicial, Date dataFinal, boolean isCriada, boolean isAtendida, boolean isAtendidaParcial) throws BancoDadosException {
        Session session = null;
        try {
            // Status -1 is always included; the flags add 0, 1 and 2
            List<Integer> status = new ArrayList<>();
            status.add(-1);
            if(isCriada) {
                status.add(0);
            }
            if(isAtendida) {
                status.add(1);
            }
            if(isAtendidaParcial) {
                status.add(2);
            }
            
            // The session stays null until this call succeeds, so the finally block receives null
            // if openSession throws.
            session = openSession();
            Query query = session.createQuery("SELECT cb02num, cb02data, ab20codigo, ab20nome, cb02solicitante, cb021qt, cb021qtna, cb021qtoc, cb021qtos, cb021dtutil, cb02id, cb04num, cb03num "
                    + "FROM Cb021 "
                    + "INNER JOIN Cb02 ON cb021si = cb02id "
                    + "INNER JOIN Ab20 ON cb02cc = ab20id "
                    + "LEFT JOIN Cb04 ON cb021oc = cb04id "
                    + "LEFT JOIN Cb03 ON cb021os = cb03id "
                    + "WHERE cb021item = :idAb50 "
                    + "AND cb02status IN (:status) "
                    + "AND cb02data BETWEEN :dataInicial AND :dataFinal "
                    + getWherePadrao("AND", Cb02.class)
                    + "ORDER BY cb02num");
            // The status list is bound as one parameter and fills the IN (:status) clause.
            query.setParametro("idAb50", idAb50);
            query.setParametro("status", status);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            return query.getListResultSet();
        } catch (Exception e) {
            // Every exception, including one from parameter binding, is rethrown with the original
            // as its cause.
            throw new BancoDadosException("Erro ao localizar as solicitações do item desejado por data e status.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Loads whole Cb021 entities through MultiSQLType.ENTIDADE for the given Cb02 ids that
     * reference the given item, sorted by cb021dtutil and then by cb02num. The inherited
     * getWherePadrao fragment for Cb02 is joined in with AND before ORDER BY.
     */
    public List<Cb021> findBySolicitacoesANDItem(List<Long> ids, Long idItem) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * "
                    + "FROM Cb021 "
                    + "INNER JOIN Cb02 ON cb021si = cb02id "
                    + "WHERE cb02id IN (:cb02ids) "
                    + "AND cb021item = :ab50id "
                    + getWherePadrao("AND", Cb02.class)
                    + "ORDER BY cb021dtutil, cb02num");
            query.setParametro("cb02ids", ids);
            query.setParametro("ab50id", idItem);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar lista de Cb021 nas solicitações informadas do item desejado.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Returns every Cb021 entity of the given Cb02 ids, sorted by ab50mps, ab50codigo,
     * cb021dtutil, cb02data and cb02num. Because the join to Ab50 is an inner join, a row whose
     * cb021item has no Ab50 match is left out.
     */
    public List<Cb021> findBySolicitacoes(List<Long> ids) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * "
                    + "FROM Cb021 "
                    + "INNER JOIN Ab50 ON cb021item = ab50id "
                    + "INNER JOIN Cb02 ON cb021si = cb02id "
                    + "WHERE cb02id IN (:cb02ids) "
                    + getWherePadrao("AND", Cb02.class)
                    + "ORDER BY ab50mps, ab50codigo, cb021dtutil, cb02data, cb02num");
            query.setParametro("cb02ids", ids);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar lista de Cb021 nas solicitações informadas.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Collects the distinct cb02num values of the Cb02 rows that own a Cb021 row with the given
     * cb021oc. No getWherePadrao fragment is appended here.
     */
    public List<Integer> findByIdOC(Long idOC) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT DISTINCT cb02num "
                    + "FROM Cb021 "
                    + "INNER JOIN Cb02 ON cb021si = cb02id "
                    + "WHERE cb021oc = :cb04id ");
            query.setParametro("cb04id", idOC);
            return query.getList(MultiSQLType.INTEGER);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar números das solicitações a partir do id da ordem de compra.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Same lookup as findByIdOC, but by cb021os. setMaxResults(1) limits the result to a single
     * row. With no ORDER BY, the row returned when several numbers match depends on the database's
     * row order.
     */
    public Integer findByIdOS(Long idOS) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT DISTINCT cb02num "
                    + "FROM Cb021 "
                    + "INNER JOIN Cb02 ON cb021si = cb02id "
                    + "WHERE cb021os = :cb03id ");
            query.setParametro("cb03id", idOS);
            query.setMaxResults(1);
            return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar número da solicitação de item a partir do id da ordem de suprimento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Groups the Cb021 rows of the given Cb02 ids by item and returns each item's total cb021qt as
     * quantidade. HAVING keeps an item only when qtna + qtoc + qtos adds up to zero over all its
     * rows. Example: two rows with qt 5 and 3 and all other quantities 0 give quantidade 8 and
     * soma 0, so the item is kept; a cb021qtoc of 2 on either row makes soma 2 and drops it.
     */
    public ListResultSet findItensAgrupadosBySolicitacoes(List<Long> ids) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, SUM(cb021qt) As quantidade, SUM(cb021qtna + cb021qtoc + cb021qtos) As soma "
                    + "FROM Cb021 "
                    + "INNER JOIN Ab50 ON cb021item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + "WHERE cb021si IN (:cb02ids) "
                    + "GROUP BY ab50id, ab50mps, ab50codigo, aa50descr, ab50umu "
                    + "HAVING SUM(cb021qtna + cb021qtoc + cb021qtos) = 0 "
                    + "ORDER BY ab50mps, ab50codigo");
            query.setParametro("cb02ids", ids);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar os itens agrupados a partir das solicitações informadas.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Returns cb02num, cb021qt and cb021obs for each Cb021 row of the given Cb02 ids and item,
     * with the getWherePadrao fragment applied to Cb02.
     */
    public ListResultSet findRsBySolicitacoesANDItem(List<Long> ids, Long idItem) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT cb02num, cb021qt, cb021obs "
                    + "FROM Cb021 "
                    + "INNER JOIN Cb02 ON cb021si = cb02id "
                    + "WHERE cb021si IN (:cb02ids) "
                    + "AND cb021item = :ab50id "
                    + getWherePadrao("AND", Cb02.class)
                    + "ORDER BY cb02num");
            query.setParametro("cb02ids", ids);
            query.setParametro("ab50id", idItem);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar solicitações do item desejado.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * In one transaction, moves the quantity held in cb021qtos into cb021qtna, then clears cb021os
     * for every row linked to the given id. Example: qtna 1 and qtos 4 become qtna 5, qtos 0 and
     * os null.
     */
    public void updateAnulaQuantidadeANDOrdemSuprimentoANDSomaNaoAutorizadaByOS(Long idOS) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Object idNull = null;
            Decimal zero = new Decimal(0);
            
            // 1° UPDATE - ANULA A QUANTIDADE, O ID DA OS E A SOMA DA QUANTIDADES NÃO AUTORIZADAS
            Query query = session.createQuery("UPDATE Cb021 SET cb021qtna = cb021qtna + cb021qtos , cb021os = :os, cb021qtos = :qtOS "
                    + "WHERE cb021os = :cb03id");
            query.setParametro("cb03id", idOS);
            query.setParametro("os", idNull);
            query.setParametro("qtOS", zero);
            query.executeUpdate();
            
            // The commit makes the update visible. Without it, the finally block would close the
            // session with the transaction still open.
            RootDAO.commit(session);
        } catch (Exception e) {
            // Rollback runs before the exception is wrapped, so a failed update leaves no partial
            // change.
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao anular a quantidade para OS e o id da ordem de suprimento dos itens das solicitações.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Only clears the cb021os link. Unlike the method above, it leaves all quantities unchanged.
     */
    public void updateAnulaOrdemSuprimentoByOS(Long idOS) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Object idNull = null;
            
            // 1° UPDATE - ANULA O ID DA OS
            Query query = session.createQuery("UPDATE Cb021 SET cb021os = :os WHERE cb021os = :cb03id");
            query.setParametro("cb03id", idOS);
            query.setParametro("os", idNull);
            query.executeUpdate();
            
            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao anular o id da ordem de suprimento dos itens das solicitações.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * True when no Cb021 row of the given Cb02 has a positive cb021qtna, cb021qtoc or cb021qtos.
     * It is also true when the Cb02 has no Cb021 rows, and a null count counts as zero. Example:
     * rows with quantities (0,0,0) and (0,2,0) give a count of 1, so the result is false.
     */
    public boolean isSICriada(Long idSI) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT COUNT(*) FROM Cb021 WHERE cb021si = :cb02id "
                    + "AND (cb021qtna > 0 OR cb021qtoc > 0 OR cb021qtos > 0) ");
            query.setParametro("cb02id", idSI);
            Integer count = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
            return count == null || count.equals(0);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao verificar se a SI está no status criada, ou seja, com nada destinado.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Finds the Cb02 ids through cb021itemoc: the subquery selects the Cb041 rows whose cb041oc is
     * the given id. The cb021oc column is not used for this match.
     */
    public List<Long> findIdsSIsByOC(Long idOC) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT DISTINCT cb021si FROM Cb021 "
                    + "WHERE cb021itemoc IN (SELECT cb041id FROM Cb041 WHERE cb041oc = :cb04id) ");
            query.setParametro("cb04id", idOC);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter os ids das SIs a partir do id da OC.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Returns the distinct cb021si values of rows pointing at the single given Cb041 id.
     */
    public List<Long> findIdsSIsByItemOC(Long idItemOC) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT DISTINCT cb021si FROM Cb021 "
                    + "WHERE cb021itemoc = :cb041id ");
            query.setParametro("cb041id", idItemOC);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter os ids das SIs a partir do id do item da OC.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Clears cb021itemoc and cb021oc on every row whose cb021itemoc belongs to the given Cb04. The
     * WHERE clause reads the old cb021itemoc values, so setting it to null in the same statement
     * does not affect which rows match. With isAnulaOS set, it also clears cb021os and zeroes all
     * three quantities.
     */
    public void updateAnulaIdsItensOrdensCompra(Long idOC, boolean isAnulaOS) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            
            Query query = session.createQuery("UPDATE Cb021 SET cb021itemoc = :itemoc, cb021oc = :oc "
                    + (isAnulaOS ? ", cb021os = :os, cb021qtna = :qtna, cb021qtos = :qtos, cb021qtoc = :qtoc " : "")
                    + "WHERE cb021itemoc IN (SELECT cb041id FROM Cb041 WHERE cb041oc = :cb04id)");
            query.setParametro("cb04id", idOC);
            query.setParametro("itemoc", null);
            query.setParametro("oc", null);
            // The extra parameters are bound only when their SET fragment was appended, which
            // keeps the bound names in step with the query text.
            if(isAnulaOS) {
                query.setParametro("os", null);
                query.setParametro("qtna", new Decimal(0));
                query.setParametro("qtos", new Decimal(0));
                query.setParametro("qtoc", new Decimal(0));
            }
            query.executeUpdate();
            
            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao anular os ids dos itens das ordens de compra constantes nos itens das SIs.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Same reset as updateAnulaIdsItensOrdensCompra, but for the rows tied to one Cb041 id instead
     * of all items of a Cb04.
     */
    public void updateApagaIdItemOCByItemOC(Long idCb041, boolean isAnulaOS) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            
            Query query = session.createQuery("UPDATE Cb021 SET cb021itemoc = :itemoc, cb021oc = :oc "
                    + (isAnulaOS ? ", cb021os = :os, cb021qtna = :qtna, cb021qtos = :qtos, cb021qtoc = :qtoc " : "")
                    + "WHERE cb021itemoc = :idCb041");
            query.setParametro("idCb041", idCb041);
            query.setParametro("itemoc", null);
            query.setParametro("oc", null);
            if(isAnulaOS) {
                query.setParametro("os", null);
                query.setParametro("qtna", new Decimal(0));
                query.setParametro("qtos", new Decimal(0));
                query.setParametro("qtoc", new Decimal(0));
            }
            query.executeUpdate();
            
            commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao apagar campo de id do item da OC nos itens das SIs.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Deletes every Cb021 row of the listed Cb02 ids in one transaction, whatever their quantities
     * or links. The Cb02 rows themselves are not touched here.
     */
    public void deleteItensSolicitacoesConcluidasByIds(List<Long> ids) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Query query = session.createQuery("DELETE FROM Cb021 WHERE cb021si IN (:cb02ids)");
            query.setParametro("cb02ids", ids);
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar itens de solicitações concluídas.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

}
