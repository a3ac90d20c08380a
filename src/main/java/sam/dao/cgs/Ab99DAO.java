/*
 * Loads Ab99 entities matching a caller's filter combined with the default filter. It opens one
 * session per call and closes it in finally.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab99DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab99;

public class Ab99DAO extends Ab99DAOBase {

    /**
     * Range search; the caller's filter opens the WHERE clause, or the default filter does when
     * the caller's filter is empty.
     */
    public List<Ab99> findByAb99InicialFinal(ParametrosWhere where) {
        Session session = null;
        try {
            session = openSession();
            final Query query = session.createQuery("SELECT * FROM Ab99 "
                    + where.getWhere("WHERE")
                    + getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND"));
            // Supplies the values for the placeholders that where.getWhere put into the SQL; a
            // different ParametrosWhere here would leave them unmatched.
            query.setParametrosWhere(where);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            // Any failure, including one caused by the caller's filter, surfaces as
            // BancoDadosException with the original as cause.
            throw new BancoDadosException("Erro ao localizar registros na tabela Ab99.", e);
        } finally {
            closeSession(session);
        }
    }

}
