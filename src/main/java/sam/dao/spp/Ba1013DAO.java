/*
 * Runs two read queries over Ba1013, the resource lines attached to a Ba101 process through
 * ba1013proc. Each method opens and closes its own session and rethrows any failure as
 * BancoDadosException.
 */
package sam.dao.spp;

import sam.dao.spp.base.Ba1013DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.batch.Ba10;

public class Ba1013DAO extends Ba1013DAOBase {

    public ListResultSet getDadosIdmOs(Long tipo, ParametrosWhere where) {

        Session session = null;
        try {
            session = openSession();

            // Reaches the resource's asset through Ab72 and Ab25 to return its code and name.
            // Inner joins drop any line whose resource or asset row is absent. The caller's where
            // is spliced into the text and its values are bound afterwards. Rows are grouped by
            // document and process code, then by ba1013seq.
            Query query = session.createQuery("SELECT ba1013.*, "
                    + "ab73descr, ab73codigo, ab25codigo, ab25nome, ba101docprod, "
                    + "1 as pagina FROM Ba1013 "
                    + " INNER JOIN Ba101 ON ba101id = ba1013proc\t "
                    + "INNER JOIN Ba10 ON ba10id = ba101docprod\t "
                    + "INNER JOIN Ab73 ON ab73id = ba101proc\t "
                    + "INNER JOIN Ab72 ON ab72id = ba1013recurso\t "
                    + "INNER JOIN Ab25 ON ab25id = ab72bem"
                    + "\tWHERE ba10tipo = :tipo AND " + where + getWherePadrao("AND", Ba10.class)
                    + "ORDER BY ba101docprod, ab73codigo, ba1013seq");

            query.setParametro("tipo", tipo);
            query.setParametrosWhere(where);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar dados para a geração do SUB-IDM(BA1012).", e);

        } finally {
            closeSession(session);
        }
    }

    public ListResultSet concatenaColunas(Long idDocumento) {

        Session session = null;
        try {
            session = openSession();

            // Builds one dash-separated key per line from sequence, previous sequence, resource,
            // setup, multiplier, increment and split time. It adds the split time compared with
            // the activity version in Ba1012DAO. Time, multiplier and increment are also returned
            // on their own. Rows follow ba1013seq.
            Query query = session.createQuery("SELECT CONCAT(ba1013seq,'-',ba1013seqant,'-',ba1013recurso,'-',ba1013setup,'-',"
                    + "ba1013multiplicador,'-',ba1013incremento,'-',ba1013splittime), ba1013tempo, ba1013multiplicador, ba1013incremento "
                    + "FROM Ba1013 WHERE ba1013proc = :idDocumento Order By ba1013seq");

            query.setParametro("idDocumento", idDocumento);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao concatenar colunas da tabela de recursos.", e);

        } finally {
            closeSession(session);
        }
    }
}
