/*
 * Reads and changes the Ea101 rows that link a pedido (the Ea01 id in ea101pedido) to a lote (the
 * Ea10 id in ea101lote), each link carrying a sequence number ea101seq. Every method opens its own
 * session, binds named parameters, runs one statement and closes the session in finally, so no
 * session is kept between calls. Any failure is wrapped in a BancoDadosException. The two write
 * methods run inside a transaction, commit on success and roll back before rethrowing. The
 * sequence helpers (next value, duplicate check, negation) work together to number and renumber
 * the pedidos inside a lote.
 */
package sam.dao.srf;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea101DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea10;
import sam.vo.srf.Ea101;

/**
 * DAO (DATA ACCESS OBJECT) PARA CLASSE ENTIDADE Ea101
 *
 */
public class Ea101DAO extends Ea101DAOBase {

    /**
     * Returns the ids of the lote's pedidos whose Ea01 row has ea01pedatend equal to 2. The inner
     * join drops link rows that have no matching Ea01 row.
     */
    public List<Long> findPedidosFaturadosByLote(Long idLote) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ea101pedido FROM Ea101 INNER JOIN Ea01 ON ea101pedido = ea01id WHERE ea101lote = :idEa10 AND ea01pedatend = 2");
            query.setParametro("idEa10", idLote);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter pedidos faturados do lote informado - Ea101.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar Lotes por Pedido
     *
     * @param idPedido
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet findLotesByIdPedido(Long idPedido) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Each row holds the lote number and date from Ea10, ordered by lote number. A link
            // whose ea101lote has no Ea10 row is dropped by the inner join.
            Query query = session.createQuery("SELECT ea10lote, ea10data FROM Ea101 INNER JOIN Ea10 ON ea101lote = ea10id WHERE ea101pedido = :idEa01 ORDER BY ea10lote");
            query.setParametro("idEa01", idPedido);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter lotes por pedido - Ea101.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * The next sequence is MAX(ea101seq) + 1 for the lote. For example, sequences 1, 2 and 5 give
     * 6. An empty lote makes MAX return null, which gives 1. After updateSequenciaNegativa,
     * sequences -1 and -4 give MAX -1 and so 0.
     */
    public Integer findProxSequenciaByLote(Long idLote) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT MAX(ea101seq) FROM Ea101 WHERE ea101lote = :idLote");
            query.setParametro("idLote", idLote);
            Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
            return (uniqueResult == null) ? 1 : uniqueResult + 1;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar a próxima sequência do pedido no lote - Ed101.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Checks whether another link in the lote already uses seq, leaving out the row idEa101 itself
     * so an edited row does not match its own value. A null idEa101 is bound as 0, so a row not
     * yet saved is compared against every row except one with id 0. For example, if seq 3 is held
     * by row 10, passing idEa101 10 gives false and passing 11 gives true.
     */
    public boolean jaExisteSequencia(Long idLote, Integer seq, Long idEa101) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT COUNT(*) FROM Ea101 WHERE ea101lote = :idLote AND ea101seq = :seq AND ea101id <> :idEa101");
            query.setParametro("idLote", idLote);
            query.setParametro("seq", seq);
            query.setParametro("idEa101", (idEa101 == null) ? 0L : idEa101.longValue());
            Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
            // A null count is read as no match.
            if (uniqueResult == null)
                return false;
            return uniqueResult > 0;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao verificar se a sequência informada já existe - Ea101.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Finds any one link for the pedido. setMaxResults(1) keeps getUniqueResult to a single row
     * even when the pedido sits in several lotes. With no ORDER BY, which link comes back is not
     * fixed.
     */
    public Ea101 findPedidoEmAlgumLote(Long idPedido) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Ea101 WHERE ea101pedido = :idEa01");
            query.setParametro("idEa01", idPedido);
            query.setMaxResults(1);
            return (Ea101) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao verificar se o pedido consta em algum lote - Ea101.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns every link of the pedido as an Ea101 entity, one per lote it belongs to. The list is
     * empty when the pedido is in no lote.
     */
    public List<Ea101> findLotesByPedido(Long idPedido) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Ea101 WHERE ea101pedido = :idEa01");
            query.setParametro("idEa01", idPedido);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter lotes por pedido - Ea101.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns one link that places the pedido in a lote other than idLote, or the result of an
     * empty query when there is none.
     */
    public Ea101 findPedidoEmOutroLote(Long idLote, Long idPedido) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Ea101 WHERE ea101lote <> :idEa10 AND ea101pedido = :idEa01");
            query.setParametro("idEa10", idLote);
            query.setParametro("idEa01", idPedido);
            query.setMaxResults(1);
            return (Ea101) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao verificar se o pedido consta em outro lote - Ea101.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * The three suffixes are pasted into column names, so 1, 2 and 3 select ea01vlr1, ea01vlr2 and
     * ea01vlr3. They are ints, so only digits reach the SQL text. The inner joins to Ea012, Ab80
     * and Aa80 drop pedidos that lack those rows. The left joins keep pedidos with no município,
     * UF or região, returning nulls for those columns. Rows come in ea101seq order.
     */
    public ListResultSet findPedidosByLote(Long idLote, int sufixoVlr1, int sufixoVlr2, int sufixoVlr3) throws BancoDadosException {

        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery(""
                    + "SELECT ea101id, ea101seq, ea01num, ea01serie, ea01dtemis, ab80codigo, "
                    + "aa80na, ea01pedatend, ea01sce, ea012despfrete, aa64id, aa64nome, "
                    + "aa601id, aa601nome, aa60id, aa60uf, ea012eendereco, ea012ebairro, "
                    + "ea012enumero, ea012ecomplem, ea01vlr" + sufixoVlr1 + ", ea01vlr" + sufixoVlr2
                    + ", ea01vlr" + sufixoVlr3
                    + " FROM Ea101 "
                    + "INNER JOIN Ea01 ON ea101pedido = ea01id "
                    + "INNER JOIN Ea012 ON ea012doc = ea01id "
                    + "INNER JOIN Ab80 ON ea01ent = ab80id "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "LEFT JOIN Aa601 ON aa601id = ea012emunicipio "
                    + "LEFT JOIN Aa60 ON aa601uf = aa60id "
                    + "LEFT JOIN Aa64 ON aa64id = ea012eregiao "
                    + "WHERE ea101lote = :idEa10 "
                    + "ORDER BY ea101seq");

            query.setParametro("idEa10", idLote);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao encontrar pedidos constantes no lote.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * The lote ids are bound as one IN list, and the default Ea10 filter from getWherePadrao is
     * added. Ids come out by lote number, then by sequence. A pedido linked to several listed
     * lotes appears once per link.
     */
    public List<Long> findIdsPedidosByIdsLotes(Long[] idsLotes) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(" SELECT ea101pedido "
                    + " FROM Ea101 INNER JOIN Ea10 ON ea101lote = ea10id"
                    + " WHERE ea10id IN (:ea10ids) " + getWherePadrao("AND", Ea10.class)
                    + " ORDER BY ea10lote, ea101seq");
            query.setParametro("ea10ids", idsLotes);

            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar IDS dos pedidos a partir dos ids dos lotes.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Counts the lote's pedidos whose ea01pedatend equals the given value and returns true when at
     * least one is found. A null count gives false.
     */
    public boolean jaExistePedidoFaturado(Long idLote, int pedAtend) throws BancoDadosException {

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT COUNT(*) FROM Ea101 "
                    + "INNER JOIN Ea01 ON ea101pedido = ea01id "
                    + "WHERE ea101lote = :idLote "
                    + "AND ea01pedatend = :pedAtend");

            query.setParametro("idLote", idLote);
            query.setParametro("pedAtend", pedAtend);

            Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
            if (uniqueResult == null)
                return false;
            return uniqueResult > 0;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao verificar se já existe pedido faturado no lote - Ea101.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Removes the pedido from every lote it is linked to in a single transaction. On any failure
     * the delete is rolled back before the exception is thrown.
     */
    public void deleteByIdPedido(Long idPedido) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Query query = session.createQuery("DELETE FROM Ea101 WHERE ea101pedido = :idEa01");
            query.setParametro("idEa01", idPedido);
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar o pedido de lotes.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Multiplies every sequence in the lote by -1, so 3 becomes -3 and a second call restores it.
     * Afterwards only a sequence of 0 can equal a non-negative number, so positive sequences can
     * be reassigned without jaExisteSequencia finding the old values.
     */
    public void updateSequenciaNegativa(Long idLote) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Query query = session.createQuery("UPDATE Ea101 SET ea101seq = (ea101seq * -1) WHERE ea101lote = :idEa10");
            query.setParametro("idEa10", idLote);
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao atualizar sequência com número negativo.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
