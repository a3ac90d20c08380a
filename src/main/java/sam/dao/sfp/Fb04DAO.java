/*
 * Queries and deletes Fb04 rows, with each call opening its own session and closing it in a
 * finally block. Searches filter by fb04tipo lists, ParametrosWhere fragments, fb04cc or
 * getWherePadrao. They return entities, a ListResultSet, or a Query that has not been run. Debit
 * and credit Ab21 codes come from joining Ab21 twice, through Ab24's ab24ctadeb and ab24ctacred.
 * The delete runs in a transaction that is committed or rolled back before the session is closed.
 */
package sam.dao.sfp;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.base.Fb04DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sfp.Fb04;

public class Fb04DAO extends Fb04DAOBase {

    /**
     * Returns Fb04 entities whose fb04tipo is in listAbes and that match both ParametrosWhere
     * fragments. The inner joins drop rows without a matching Ab93 or Ab20. Each ParametrosWhere
     * adds condition text through getWhere and values through setParametrosWhere, so both calls
     * use the same object.
     */
    public List<Fb04> findFb04sByEventoAndCCAndTipo(ParametrosWhere whereEvento, ParametrosWhere whereCc,
                                                    List<Integer> listAbes) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT * FROM Fb04 "
                                                   + "INNER JOIN Ab93 ON ab93id = fb04eve "
                                                   + "INNER JOIN Ab20 ON ab20id = fb04cc "
                                                   + "WHERE fb04tipo IN (:tipo) "
                                                   + whereEvento.getWhere("AND") + whereCc.getWhere("AND") + getWherePadrao("AND"));
            query.setParametrosWhere(whereEvento);
            query.setParametrosWhere(whereCc);
            query.setParametro("tipo", listAbes);

            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao Localizar planilhas contábeis a partir do filtro selecionado.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists combinations of Aa65 fields, Ab20 and Ab93 codes, ab93tipo, and debit and credit Ab21
     * codes across the Fb04 rows. The GROUP BY covers every selected column and there is no
     * aggregate, so grouping only removes duplicate combinations.
     */
    public ListResultSet findDadosFb04sByMANAD() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            // Ab21 is joined twice under the aliases ab21ctadeb and ab21ctacred, one for each Ab24
            // account column. Each code is renamed to its alias so the two ab21codigo values stay
            // apart in the result. getWherePadrao is given WHERE as its connector because no other
            // WHERE clause comes before it.
            Query query = session.createQuery("SELECT aa65codigo, aa65sfpti1, aa65ni, aa65cei, ab20codigo, ab93codigo, ab93tipo, ab21ctadeb.ab21codigo as ab21ctadeb, ab21ctacred.ab21codigo as ab21ctacred "
                                                + " FROM Fb04 "
                                                + "INNER JOIN Aa65 ON aa65id = fb04empresa "
                                                + "INNER JOIN Ab93 ON ab93id = fb04eve "
                                                + "INNER JOIN Ab20 ON ab20id = fb04cc "
                                                + "INNER JOIN Ab24 ON ab24id = fb04lp "
                                                + "INNER JOIN Ab21 ab21ctadeb ON ab21ctadeb.ab21id = ab24ctadeb "
                                                + "INNER JOIN Ab21 ab21ctacred ON ab21ctacred.ab21id = ab24ctacred "
                                                + getWherePadrao("WHERE")
                                                + "GROUP BY aa65codigo, aa65sfpti1, aa65ni, aa65cei, "
                                                + "ab20codigo, ab93codigo, ab93tipo, ab21ctadeb.ab21codigo, ab21ctacred.ab21codigo ");

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao Localizar planilhas contábeis para geração do MANAD.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Removes the Fb04 rows for one fb04cc in a transaction. On failure, rollback runs before the
     * exception is wrapped, and the finally block closes the session either way.
     */
    public void deleteFb04sByIdCCusto(Long idCc) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query query = session.createQuery("DELETE FROM Fb04 WHERE fb04cc = :idAb20 " + getWherePadrao("AND"));
            query.setParametro("idAb20", idCc);
            query.executeUpdate();

            commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao excluir planilhas contábeis a partir do id do centro de custo.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Loads Fb04 entities for one fb04cc, with ab93, ab20 and ab24 joined by property path instead
     * of by column. These are inner joins, so rows missing any of the three are left out.
     */
    public List<Fb04> findFb04sByIdCCusto(Long idCc) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT * FROM Fb04 fb04 "
                                                + "INNER JOIN FETCH fb04.ab93 ab93 "
                                                + "INNER JOIN FETCH fb04.ab20 ab20 "
                                                + "INNER JOIN FETCH fb04.ab24 ab24 "
                                                + "WHERE fb04.fb04cc = :idAb20 " + getWherePadrao("AND"));
            query.setParametro("idAb20", idCc);

            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao Localizar planilhas contábeis a partir do id do centro de custo.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Prepares, without executing, a Query for Fb04 rows whose fb04tipo is in listTipos and that
     * match the three ParametrosWhere fragments. It selects Ab93, Ab20, Ab24 and Ab23 codes and
     * texts plus debit and credit Ab21 codes and names, sorted by ab24codigo, ab20codigo and
     * ab93codigo. Ab23 is reached through ab24hp. There is no catch block, so exceptions from
     * openSession or createQuery reach the caller unwrapped.
     */
    public Query getDadosFb04sByEventoAndCCustoAndLContabilAndTiposValores(ParametrosWhere whereEvento, ParametrosWhere whereCcusto,
                                                                           ParametrosWhere whereLContabil, List<Integer> listTipos) {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT ab93codigo, ab93nome, ab20codigo, ab20nome, "
                                                + "ab24codigo, ab24descr, ab23codigo, ab23redacao, fb04tipo, "
                                                + "ab21deb.ab21codigo as coddeb, ab21deb.ab21nome as nomedeb, "
                                                + "ab21cred.ab21codigo as codcred, ab21cred.ab21nome as nomecred FROM Fb04 "
                                                + "INNER JOIN Ab93 ON ab93id = fb04eve "
                                                + "INNER JOIN Ab20 ON ab20id = fb04cc "
                                                + "INNER JOIN Ab24 ON ab24id = fb04lp "
                                                + "INNER JOIN Ab21 ab21deb ON ab21deb.ab21id = ab24ctadeb "
                                                + "INNER JOIN Ab21 ab21cred ON ab21cred.ab21id = ab24ctacred "
                                                + "INNER JOIN Ab23 ON ab23id = ab24hp "
                                                + "WHERE fb04tipo IN (:tipoValores) "
                                                + whereEvento.getWhere("AND") + whereCcusto.getWhere("AND") + whereLContabil.getWhere("AND")
                                                + " ORDER BY ab24codigo, ab20codigo, ab93codigo"); 
            query.setParametrosWhere(whereEvento);
            query.setParametrosWhere(whereCcusto);
            query.setParametrosWhere(whereLContabil);
            query.setParametro("tipoValores", listTipos);

            return query; 
        } finally {
            closeSession(session);
        }
    }
}
