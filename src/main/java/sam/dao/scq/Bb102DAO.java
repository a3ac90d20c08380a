/*
 * Reads and deletes Bb102 rows, which assign quantities of a Bb10 record to a status in Ab54, a
 * location in Ab19, a lot and a serial. One finder returns a ListResultSet for a single record.
 * Two other methods build joined report queries and return them unexecuted; the larger one
 * assembles its WHERE clause from ranges, status flags, ParametrosWhere filters and optional lot
 * and serial bounds. deleteByIdsFichas removes rows for a list of Bb10 ids in a transaction, and
 * every method closes its session in finally.
 */
package sam.dao.scq;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.dao.scq.base.Bb102DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.scq.Bb10;

public class Bb102DAO extends Bb102DAOBase {
    
    public ListResultSet findDirecionamentosByIdFicha(Long idFicha) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Joins the status and location tables to report their codes, sorted by those codes
            // and then by lot and serial.
            Query query = session.createQuery("SELECT bb102id, ab54codigo, ab19codigo, bb102lote, bb102serie, bb102just, bb102qt, bb102stat, bb102local FROM Bb102 INNER JOIN Ab54 ON bb102stat = ab54id INNER JOIN Ab19 ON bb102local = ab19id WHERE bb102ficha = :bb10id ORDER BY ab54codigo, ab19codigo, bb102lote, bb102serie");
            query.setParametro("bb10id", idFicha);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar direcionamentos do estoque pelo id da ficha.", e);
        } finally {
            closeSession(session);
        }
    }
    
    public Query getDirecionamentosEstoqueBetweenFichaEntidadeItem(
            Integer numeroInicial,
            Integer numeroFinal,
            Date dataInicial,
            Date dataFinal,
            Date encerramentoInicial,
            Date encerramentoFinal,
            boolean status0,
            boolean status1,
            boolean status2,
            boolean status3,
            ParametrosWhere pwFicha,
            Integer[] tiposProduto,
            ParametrosWhere pwEntidade,
            ParametrosWhere pwItem,
            ParametrosWhere pwEstoque,
            String loteInicial,
            String loteFinal,
            String serieInicial,
            String serieFinal
    ) {
        Session session = null;
        try {
            // Starts with -1 so the IN list behind :status is never empty; for example status0 and
            // status2 set give [-1, 0, 2].
            List status = new ArrayList();
            status.add(-1);
            
            if (status0) {
                status.add(0);
            }
            
            if (status1) {
                status.add(1);
            }
            
            if (status2) {
                status.add(2);
            }
            
            if (status3) {
                status.add(3);
            }
            
            // Each missing bound turns its side into 1 = 1 OR ..., which is always true. With
            // loteInicial null and loteFinal B the fragment reads AND ((1 = 1 OR bb102lote >=
            // :loteInicial) AND (bb102lote <= :loteFinal) OR bb102lote IS NULL ), and since AND
            // binds tighter than OR this keeps lots up to B plus rows with no lot. With both
            // bounds given, rows with a null lot fail the comparisons and are dropped.
            String stringWhereLote = " AND ((" + (loteInicial == null ? "1 = 1 OR " : "") + "bb102lote >= :loteInicial) AND (" + (loteFinal == null ? "1 = 1 OR " : "") + "bb102lote <= :loteFinal) ";
            
            // With either lot bound missing, rows without a lot are also accepted, and the missing
            // side of the range is left open.
            if (loteInicial == null || loteFinal == null) {
                stringWhereLote += "OR bb102lote IS NULL ";
            }
            
            // Closes the outer parenthesis so the OR IS NULL branch stays inside this single AND
            // condition.
            stringWhereLote += ") ";
            
            // Same construction as the lot range, applied to bb102serie.
            String stringWhereSerie = " AND ((" + (serieInicial == null ? "1 = 1 OR " : "") + "bb102serie >= :serieInicial) AND (" + (serieFinal == null ? "1 = 1 OR " : "") + "bb102serie <= :serieFinal) ";
            
            if (serieInicial == null || serieFinal == null) {
                stringWhereSerie += "OR bb102serie IS NULL ";
            }
            
            stringWhereSerie += ") ";
            
            session = openSession();
            // A record qualifies on its closure date or, through the subquery, if any of its Bb102
            // rows is dated inside the closure range. Each ParametrosWhere adds its fragment here
            // and must also be passed to setParametrosWhere below, and getWherePadrao appends the
            // inherited condition for Bb10. Ab80 and Aa80 are left-joined so rows without an
            // entity still appear.
            Query query = session.createQuery("SELECT ab80id, ab80codigo, aa80na, ab50id, ab50mps, ab50codigo, aa50na, ab54codigo, ab54disp, ab19codigo, bb102lote, bb102serie, bb102qt, bc02qt, bb10qt, bb10id, bb10status FROM BB102 INNER JOIN Bb10 ON bb102ficha = bb10id INNER JOIN Bc02 ON bb10scq = bc02id INNER JOIN Ab50 ON bb10item = ab50id INNER JOIN Aa50 ON ab50item = aa50id INNER JOIN Ab54 ON bb102stat = ab54id INNER JOIN Ab19 ON bb102local = ab19id LEFT JOIN Ab80 ON bc02ent = ab80id LEFT JOIN Aa80 ON ab80ent = aa80id WHERE bb10num BETWEEN :numInicial AND :numFinal AND bb10data BETWEEN :dataInicial AND :dataFinal AND ((bb10dtenc BETWEEN :encDataInicial AND :encDataFinal) OR bb10id IN (SELECT bb102direc.bb102ficha FROM Bb102 bb102direc WHERE bb102direc.bb102data BETWEEN :encDataInicial AND :encDataFinal)) AND bb10status IN (:status) " + pwFicha.getWhere("AND") + " AND ab50mps IN (:mps) " + pwEntidade.getWhere("AND") + pwItem.getWhere("AND") + pwEstoque.getWhere("AND") + stringWhereLote + stringWhereSerie + getWherePadrao("AND", Bb10.class) + " ORDER BY ab80codigo, ab50mps, ab50codigo, ab54codigo, ab19codigo, bb102lote, bb102serie");
            query.setParametro("numInicial", numeroInicial);
            query.setParametro("numFinal", numeroFinal);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("encDataInicial", encerramentoInicial);
            query.setParametro("encDataFinal", encerramentoFinal);
            query.setParametro("status", status);
            query.setParametrosWhere(pwFicha);
            // tiposProduto fills the ab50mps IN list.
            query.setParametro("mps", tiposProduto);
            query.setParametrosWhere(pwEntidade);
            query.setParametrosWhere(pwItem);
            query.setParametrosWhere(pwEstoque);
            // A null bound is replaced by "0" so the parameter is always set; the open side of the
            // range built above then ignores it.
            query.setParametro("loteInicial", loteInicial == null ? "0" : loteInicial);
            query.setParametro("loteFinal", loteFinal == null ? "0" : loteFinal);
            query.setParametro("serieInicial", serieInicial == null ? "0" : serieInicial);
            query.setParametro("serieFinal", serieFinal == null ? "0" : serieFinal);
            return query;
        } finally {
            closeSession(session);
        }
    }
    
    public void deleteByIdsFichas(List<Long> ids) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Same begin, execute and commit pattern as the other deletes, with rollback before
            // the failure is wrapped.
            session.beginTransaction();
            Query query = session.createQuery("DELETE FROM Bb102 WHERE bb102ficha IN (:bb10ids)");
            query.setParametro("bb10ids", ids);
            query.executeUpdate();
            commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao deletar estoque das fichas de inspeção.", e);
        } finally {
            closeSession(session);
        }
    }
    
    public Query getDirecionamentosEstoque(List<Long> bb10ids) {
        Session session = null;
        try {
            session = openSession();
            // Report rows for several records ordered by bb10num, returned unexecuted for the
            // caller to run.
            Query query = session.createQuery("SELECT bb10id, bb10num, ab54codigo, ab19codigo, bb102qt, bb102lote, bb102serie, bb102just FROM BB102 INNER JOIN Bb10 ON bb102ficha = bb10id INNER JOIN Ab54 ON bb102stat = ab54id INNER JOIN Ab19 ON bb102local = ab19id WHERE bb10id IN (:bb10ids) ORDER BY bb10num");
            query.setParametro("bb10ids", bb10ids);
            return query;
        } finally {
            closeSession(session);
        }
    }
}
