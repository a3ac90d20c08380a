/*
 * Returns Ab98 ids ordered by ab98codigo, either under the default filter alone or under a
 * caller's ParametrosWhere joined to it. Each method opens its own session, runs one query and
 * closes the session in finally, wrapping any failure in BancoDadosException.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab98DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;

public class Ab98DAO extends Ab98DAOBase {

    /**
     * Faz uma consulta de cargos e retorna os IDs desses cargos
     */
    public List<Long> findIdsCargosESocial() {

        Session session = null;
        try {
            session = openSession();
            final Query query = session.createQuery("SELECT ab98id "
                    + "FROM Ab98 "
                    + getWherePadrao("WHERE")
                    + "ORDER BY ab98codigo");

            return query.getList(MultiSQLType.LONG);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar cargos para o eSocial", e);
        } finally {
            // Runs on success and failure alike, so the session opened above never outlives the
            // call.
            RootDAO.closeSession(session);
        }
    }

    /**
     * Faz uma consulta de cargos usando os filtros(ParametrosWhere where)
     * passados por parâmetro e retorna os IDs desses cargos
     *
     * @param where Filtros da consulta
     */
    public List<Long> findIdsCargosESocial(ParametrosWhere where) {

        Session session = null;
        try {
            session = openSession();
            // The default filter opens the WHERE clause itself when the caller's filter renders
            // blank, and is joined with AND otherwise; an empty ParametrosWhere gives SELECT
            // ab98id FROM Ab98 followed by getWherePadrao("WHERE") and the ORDER BY.
            final String sql = "SELECT ab98id "
                    + "FROM Ab98 "
                    + where.getWhere("WHERE")
                    + getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND")
                    + "ORDER BY ab98codigo";

            final Query query = session.createQuery(sql);
            // Binds the values for the placeholders that getWhere wrote into sql, so it must use
            // the same ParametrosWhere that built the text.
            query.setParametrosWhere(where);

            return query.getList(MultiSQLType.LONG);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar cargos para o eSocial", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

}
