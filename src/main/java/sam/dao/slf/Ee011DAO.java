/*
 * Reads and deletes Ee011 rows, each linked to an Ee01 row through ee011apur and to an Ab11 row
 * through ee011subitem. The delete finds its target rows through a subquery on Ee01. It must
 * therefore run before Ee01DAO.deleteApuracoesPorMesAno with the same arguments: called
 * afterwards, it finds no parent ids and leaves the rows in place. The two getOcor methods build
 * queries but do not run them. They filter by a three-character Ab11 code prefix chosen from
 * tipoSubItem.
 */
package sam.dao.slf;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.slf.base.Ee011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;
import sam.vo.slf.Ee01;

public class Ee011DAO extends Ee011DAOBase {

    /**
     * When uf is null, both the uf clause and its parameter are left out, so rows for every uf in
     * that month are deleted. Any failure is rolled back and rethrown as BancoDadosException, and
     * the session is closed either way.
     */
    public void deleteApuracoesPorMesAno(final int tipo, final Integer mes, final Integer ano, final Long uf) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            final String filtroUf = uf == null ? "" : " AND ee01uf = :uf ";
            Query query = session.createQuery("DELETE FROM Ee011 WHERE ee011apur IN (SELECT ee01id FROM "
                    + "Ee01 WHERE ee01tipo = :tipo AND ee01mes = :mes AND ee01ano = :ano " + filtroUf
                    + getWherePadrao("AND", Ee01.class)
                    + ")");
            query.setParametro("tipo", tipo);
            query.setParametro("mes", mes);
            query.setParametro("ano", ano);
            if (uf != null) {
                query.setParametro("uf", uf);
            }
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao excluir apuração do ICMS por mês e ano.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    /**
     * Returns the prepared query for the caller to run; each row starts with a constant 0 in the
     * link column.
     */
    public Query getOcorByTipoSubItem(final Long apuracaoId, final int tipoSubItem) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT 0 as link, ee011obs, ee011valor FROM Ee011 "
                    + "INNER JOIN Ab11 ON ab11id = ee011subitem "
                    + "WHERE ee011apur = :ee01id AND SUBSTR(ab11codigo, 1, 3) = :subItem ");
            query.setParametro("ee01id", apuracaoId);
            // prefixo do codigo do subitem conforme o tipo informado
            String codSubItem = "";
            // Maps tipoSubItem to the value compared with the first three characters of
            // ab11codigo: 0 gives "002", 1 gives "003", 2 gives "007" and 3 gives "008". Any other
            // value, such as 4 or -1, falls through to "014".
            if (tipoSubItem == 0) {
                codSubItem = "002";
            } else if (tipoSubItem == 1) {
                codSubItem = "003";
            } else if (tipoSubItem == 2) {
                codSubItem = "007";
            } else if (tipoSubItem == 3) {
                codSubItem = "008";
            } else {
                codSubItem = "014";
            }
            query.setParametro("subItem", codSubItem);
            return query;
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Uses the same prefix mapping as getOcorByTipoSubItem, but over a list of Ee01 ids bound to
     * the IN clause. Rows are joined to Aa60 and ordered by aa60uf. The where text and its bound
     * values both come from the same where object.
     */
    public Query getOcorByApuracoesAndTipoSubItem(final List<Long> apuracoes, final int tipoSubItem, final ParametrosWhere where) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT aa60uf, ee011obs, ee011valor FROM Ee011 " +
                    "INNER JOIN Ee01 ON ee01id = ee011apur INNER JOIN Aa60 ON aa60id = ee01uf " +
                    "INNER JOIN Ab11 ON ab11id = ee011subitem " +
                    "WHERE ee01id IN (:ee01s) AND SUBSTR(ab11codigo, 1, 3) = :subItem " + where.getWhere("AND") + " ORDER BY aa60uf");
            query.setParametro("ee01s", apuracoes);
            // prefixo do codigo do subitem conforme o tipo informado
            String codSubItem = "";
            if (tipoSubItem == 0) {
                codSubItem = "002";
            } else if (tipoSubItem == 1) {
                codSubItem = "003";
            } else if (tipoSubItem == 2) {
                codSubItem = "007";
            } else if (tipoSubItem == 3) {
                codSubItem = "008";
            } else {
                codSubItem = "014";
            }
            query.setParametrosWhere(where);
            query.setParametro("subItem", codSubItem);
            return query;
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
