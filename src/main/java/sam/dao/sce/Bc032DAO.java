/*
 * Looks up and deletes Bc032 rows, each tied to a Bc03 record through bc032acum and carrying a
 * bc032tipo (Ab15) and an entidade bc032ent (Ab80). Lookups join Bc03 to filter on its item,
 * status, local, lote, serie and number, add the base-class default filter for Bc03, and return a
 * single entity. Each method opens and closes its own session; the delete runs in a transaction
 * that is rolled back on failure.
 */
package sam.dao.sce;

import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.base.Bc032DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sce.Bc03;
import sam.vo.sce.Bc032;

public class Bc032DAO extends Bc032DAOBase {

    /**
     * Finds the Bc032 that matches all eight key values. Lote and serie are compared
     * case-insensitively through UPPER, and under SQL null rules a null lote or serie matches no
     * row. INNER JOIN FETCH loads the Bc03 together with the returned entity.
     */
    public Bc032 findByUniqueKey(Long iAb50, Long iAb54, Long iAb19,
            String cLote, String cSerie, Integer nNumero, Long iAb15, Long iAb80)
            throws BancoDadosException {
        Bc032 rvo;
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(
                    "SELECT * "
                    + "FROM Bc032 bc032 "
                    + "INNER JOIN FETCH bc032.bc03 bc03 "
                    + "WHERE bc03.bc03item = :ab50id "
                    + " AND  bc03.bc03stat = :ab54id "
                    + " AND  bc03.bc03local = :ab19id "
                    + " AND  UPPER(bc03.bc03lote) = UPPER(:lote) "
                    + " AND  UPPER(bc03.bc03serie) = UPPER(:serie) "
                    + " AND  bc03.bc03num = :num"
                    + " AND bc032.bc032tipo = :ab15id "
                    + " AND  bc032.bc032ent = :ab80id "
                    + getWherePadrao("And", Bc03.class));

            query.setParametro("ab50id", iAb50);
            query.setParametro("ab54id", iAb54);
            query.setParametro("ab19id", iAb19);
            query.setParametro("lote", cLote);
            query.setParametro("serie", cSerie);
            query.setParametro("num", nNumero);
            query.setParametro("ab15id", iAb15);
            query.setParametro("ab80id", iAb80);
            rvo = (Bc032) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Bc032.", e);
        } finally {
            RootDAO.closeSession(session);
        }
        return rvo;
    }

    /**
     * Only records with a positive bc03qtdatu are considered. When several match, the first by
     * lote, serie and local is returned.
     */
    public Bc032 findByItemNumTipoEnt(Long item, Integer numControle, Long tipoEstoque, Long terceiro) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(
                    "SELECT * "
                    + " FROM Bc032"
                    + " INNER JOIN Bc03 ON bc03id = bc032acum"
                    + " WHERE bc03qtdatu > 0"
                    + " AND bc03item = :bc03item"
                    + " AND bc03num = :bc03num"
                    + " AND bc032tipo = :bc032tipo"
                    + " AND bc032ent = :bc032ent"
                    + getWherePadrao("AND", Bc03.class)
                    + " ORDER BY bc03lote, bc03serie, bc03local");

            query.setParametro("bc03item", item);
            query.setParametro("bc03num", numControle);
            query.setParametro("bc032tipo", tipoEstoque);
            query.setParametro("bc032ent", terceiro);
            // Limits the result to one row, so the ORDER BY decides which match is returned.
            query.setMaxResults(1);

            return (Bc032) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar saldo no estoque dos itens a serem consumidos.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Deletes the Bc032 rows of the given Bc03 records in a single committed transaction.
     */
    public void deleteSaldosTerceirosByIds(Set<Long> bc03ids) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Query query = session.createQuery("DELETE FROM Bc032 WHERE bc032acum IN (:bc03ids)");
            query.setParametro("bc03ids", bc03ids);
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar saldos por ids.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
