/*
 * Runs two read queries over Ba1012, the activity lines attached to a Ba101 process through
 * ba1012proc. Each method opens and closes its own session and rethrows any failure as
 * BancoDadosException.
 */
package sam.dao.spp;

import sam.dao.spp.base.Ba1012DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.batch.Ba10;

public class Ba1012DAO extends Ba1012DAOBase {

    /**
     * Joins sequence, previous sequence, activity, setup, multiplier and increment into one
     * dash-separated string per line; for instance seq 2, seqant 1, activity 15, setup 0,
     * multiplier 1 and increment 0 give "2-1-15-0-1-0". Time, multiplier and increment also come
     * back as separate columns. Rows follow ba1012seq.
     */
    public ListResultSet concatenaColunas(Long idDocumento) {

        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("SELECT CONCAT(ba1012seq,'-', ba1012seqant,'-',ba1012atividade,'-',ba1012setup,'-',ba1012multiplicador,'-',ba1012incremento), ba1012tempo, "
                    + "ba1012multiplicador, ba1012incremento FROM Ba1012 "
                    + "WHERE ba1012proc = :idDocumento Order By ba1012seq");

            query.setParametro("idDocumento", idDocumento);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao concatenar colunas da tabela de atividades.", e);

        } finally {
            closeSession(session);
        }
    }

    /**
     * Returns activity lines with their activity and process codes for documents of one type that
     * also pass the caller's where. That where is concatenated into the text and its values are
     * bound afterwards. Rows are grouped by document, then by process code, then by line sequence.
     */
    public ListResultSet getDadosIdmOs(Long tipo, ParametrosWhere where) {

        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("SELECT ab73codigo, ab71codigo, ab71descr, ab73descr, ba1012.*, "
                    + "ba101docprod, 1 as pagina FROM Ba1012 "
                    + " INNER JOIN Ab71 ON ab71id = ba1012atividade\t "
                    + "INNER JOIN Ba101 ON ba101id = ba1012proc\t "
                    + "INNER JOIN Ba10 ON ba10id = ba101docprod\t "
                    + "INNER JOIN Ab73 ON ab73id = ba101proc\t"
                    + "WHERE ba10tipo = :tipo AND " + where + getWherePadrao("AND", Ba10.class)
                    + "ORDER BY ba101docprod, ab73codigo, ba1012seq");

            query.setParametro("tipo", tipo);
            query.setParametrosWhere(where);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar dados para a geração do SUB-IDM(BA1012).", e);

        } finally {
            closeSession(session);
        }
    }

}
