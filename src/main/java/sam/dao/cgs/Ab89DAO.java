package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab89DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab89;

/**
 * DAO for Ab89; the query logic that is not inherited sits in the single range search below.
 */
public class Ab89DAO extends Ab89DAOBase {

    public List<Ab89> findByAb89InicialFinal(ParametrosWhere where) {

        Session session = null;

        try {
            session = openSession();

            // The caller's filter opens the WHERE clause and the default filter is appended with
            // AND, or opens the WHERE itself when the filter is empty.
            final Query query = session.createQuery("SELECT * FROM "
                    + "Ab89"
                    + " "
                    + where.getWhere("WHERE")
                    + getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND"));

            query.setParametrosWhere(where);

            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar horários.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

}
