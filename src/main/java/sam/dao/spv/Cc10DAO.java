/*
 * Queries Cc10 rows, which the code joins to an Ea01 return document, its Ab15 type and its
 * entity, and optionally to a unit and a representative. One listing method builds its SQL from
 * optional unit and entity filters, and findAll reuses it with both unset. Two existence checks
 * ask whether any Cc10 row exists for a unit (optionally with an entity) or for a document linked
 * through Ea019. Each method opens its own session, wraps any failure in BancoDadosException and
 * closes the session in finally, so calls share no state.
 */
package sam.dao.spv;

import sam.dao.kernel.RootDAO;
import sam.dao.spv.base.Cc10DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;

public class Cc10DAO extends Cc10DAOBase  {

    /**
     * Encontra as devoluções/trocas em processo através da unidade de negócio e entidade.
     * 
     * @return Lista de devoluções/trocas em processo.
     * @throws BancoDadosException 
     */
    public ListResultSet findByIdUNAndEnt(Long idUn, Long idEnt) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            // Unit and representative use LEFT JOINs, so rows without them still appear with null
            // columns. Ab80 and Aa80 are joined twice under separate aliases: one pair for the
            // document entity, one for the representative. The optional filters begin with AND, so
            // they follow the clause getWherePadrao builds with WHERE.
            Query query = session.createQuery(
                  "SELECT cc10id, ea01ent, entab80.ab80codigo as entAb80codigo, entaa80.aa80na as entAa80na, "
                + "cc10consumidor, cc10obs, ab15codigo, ab15nome, ea01num, cc10un, ab36codigo, repab80.ab80codigo as repAb80codigo, repaa80.aa80na as repAa80na, "
                + "cc10vlracerto, cc10vlrdev "
                + "FROM Cc10 "
                + "INNER JOIN Ea01 ON cc10docdev = ea01id "
                + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                + "INNER JOIN Ab80 entab80 ON ea01ent = entab80.ab80id " 
                + "INNER JOIN Aa80 entaa80 ON entab80.ab80ent = entaa80.aa80id "
                + "LEFT JOIN Ab36 ON cc10un = ab36id "
                + "LEFT JOIN Ab80 repab80 ON cc10rep = repab80.ab80id "
                + "LEFT JOIN Aa80 repaa80 ON repab80.ab80ent = repaa80.aa80id "
                + this.getWherePadrao("WHERE")
                + (idUn != null ? " AND cc10un = :ab36id " : "")
                + (idEnt != null ? " AND ea01ent = :ab80id " : "")
                + " ORDER BY cc10id");
            // Each parameter is bound under the same null check that added its placeholder,
            // keeping the two in step. For example, idUn=7 with idEnt=null adds only cc10un =
            // :ab36id and binds only ab36id.
            if (idUn != null) query.setParametro("ab36id", idUn);
            if (idEnt != null) query.setParametro("ab80id", idEnt);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter todas as devoluções/trocas em processo.", e);
        } finally {
            closeSession(session);
        }
    }
    
    /**
     * Encontra todas as devoluções/trocas em processo.
     *
     * @return Listagem de devoluções/trocas em processo.
     * @throws BancoDadosException
     */
    public ListResultSet findAll() throws BancoDadosException {
        // With both filters null, no AND clause or parameter is added, so the result is every row
        // passing the default filter, ordered by cc10id.
        return this.findByIdUNAndEnt(null, null);
    }
    
    /**
     * Retorna true caso exista lançamentos para a unidade e entidade informada.
     * 
     * @param idUn Id da unidade de negócio (chave primária)
     * @param idEnt Id da entidade (chave primária)
     * @return true se existirem lançamentos
     * @throws BancoDadosException 
     */
    public boolean isLctosByIdUNAndEnt(Long idUn, Long idEnt) throws BancoDadosException {
        // Without a unit the query is skipped and false is returned, even when idEnt is set.
        if (idUn == null) return false;
        Session session = null;
        try {
            String filtroEnt = "";
            if (idEnt != null) {
                filtroEnt = " AND ea01ent = :ab80id "; 
            }
            session = openSession();
            Query query = session.createQuery(
                  "SELECT cc10id "
                + "FROM Cc10 "
                + "INNER JOIN Ea01 ON cc10docdev = ea01id "
                + "WHERE cc10un = :ab36id "
                + filtroEnt 
                + this.getWherePadrao("AND")
            );
            query.setParametro("ab36id", idUn);
            if (idEnt != null) {
                query.setParametro("ab80id", idEnt);
            }
            // Existence is decided by fetching every matching id and testing the list size: one or
            // many matches give true, none gives false.
            return query.getList(MultiSQLType.LONG).size() > 0;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao encontrar lançamentos (devolução/troca) por unidade de negócio e entidade.", e);
        } finally {
            closeSession(session);
        }
    }
    
    /**
     * Retorna true caso exista lançamentos para o documento informado.
     * 
     * @param idEa01 Id do documento
     * @return true se existirem lançamentos
     * @throws BancoDadosException 
     */
    public boolean isLctosByIdDocDev(Long idEa01) throws BancoDadosException {
        // A null document returns false without opening a session.
        if (idEa01 == null) return false;
        Session session = null;
        try {
            session = openSession();
            // A Cc10 row counts when its return document is the ea019docd of an Ea019 link whose
            // ea019doc is the given id.
            Query query = session.createQuery(
                  "SELECT cc10id "
                + "FROM Cc10 "
                + "INNER JOIN Ea01 ON cc10docdev = ea01id "
                + "INNER JOIN Ea019 ON ea019docd = ea01id "
                + "WHERE ea019doc = :ea01id "
                + this.getWherePadrao("AND")
            );
            query.setParametro("ea01id", idEa01);
            return query.getList(MultiSQLType.LONG).size() > 0;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao encontrar lançamentos (devolução/troca) por documento.", e);
        } finally {
            closeSession(session);
        }
    }
}
