/*
 * Reads and deletes Fb03 rows, opening a session for each call and closing it in a finally block.
 * Each method builds the SQL text, binds named parameters and runs the query, and every query adds
 * the getWherePadrao condition. Any exception is wrapped in BancoDadosException with a message for
 * that lookup. Most finders join Ab93 through fb03eve. Two methods sum fb03valor per ab93codigo
 * and ab20codigo, and one returns a single total. The delete runs inside a transaction that is
 * committed or rolled back before the session closes.
 */
package sam.dao.sfp;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.sfp.base.Fb03DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sfp.Fb03;

public class Fb03DAO extends Fb03DAOBase {

    /**
     * Returns every Fb03 row whose fb03trab equals the given id, together with the Ab93 row its
     * fb03eve points to. The inner join drops rows whose fb03eve has no Ab93 match. Sorting by
     * ab93codigo and then fb03dti keeps rows with the same Ab93 code together, in start-date
     * order.
     */
    public List<Fb03> findFb03sByIdTrabalhador(Long idTrabalhador) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT * FROM Fb03 INNER JOIN Ab93 ON ab93id = fb03eve "
                                            + "WHERE fb03trab = :idAb83 " + getWherePadrao("AND") + " ORDER BY ab93codigo, fb03dti");
            query.setParametro("idAb83", idTrabalhador);

            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar ocorrências por trabalhador.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Fetches one Fb03 row for the given fb03trab. setMaxResults(1) limits getUniqueResult to a
     * single row even when several match. There is no ORDER BY, so the database decides which of
     * them comes back.
     */
    public Fb03 findFb03ByIdTrabalhador(Long idTrabalhador) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT * FROM Fb03 "
                                            + "WHERE fb03trab = :idAb83 " + getWherePadrao("AND"));
            query.setParametro("idAb83", idTrabalhador);
            query.setMaxResults(1);

            return (Fb03) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar ocorrência por trabalhador.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Builds one statement from fixed joins plus optional fragments, then binds only the
     * parameters whose fragments were added. Each setParametro therefore sits under the same test
     * that put its placeholder into the SQL. Each of the six ParametrosWhere objects supplies
     * condition text through getWhere and values through setParametrosWhere, so the same object
     * feeds both calls.
     */
    public List<Fb03> findFb03sByManutencaoFolha(ParametrosWhere whereAb83cc, ParametrosWhere whereEmpresa,
                                                 ParametrosWhere whereCc, ParametrosWhere whereSindicato,
                                                 ParametrosWhere whereTipoPag, ParametrosWhere whereAb83cod,
                                                 Set<Integer> tiposAb83, int situacao, final Long idAb93,
                                                 Date dtInicial, Date dtFinal) throws BancoDadosException {

        String strSituacao = "";
        String strTipoAbono = "";

        // situacao 0 keeps only rows with a null ab83dtres, and 3 keeps only rows where it is set.
        // Any other value adds no condition on ab83dtres.
        if (situacao == 0) {
            strSituacao = "AND ab83dtres IS NULL ";
        } else if (situacao == 3) {
            strSituacao = "AND ab83dtres IS NOT NULL ";
        }

        if (idAb93 != null) {
            strTipoAbono = "AND ab93id = :idAb93 ";
        }

        //Filtra período de vigência
        if (dtInicial != null && dtFinal != null) {
            // The four BETWEEN tests match any row whose fb03dti..fb03dtf range overlaps
            // dtInicial..dtFinal, ends included. For a period of days 10..20, a row spanning 5..12
            // matches the first test, 12..15 matches the third and 1..30 matches the first. If
            // either date is null, no period condition is added at all.
            strTipoAbono += "AND ((:dtInicial BETWEEN fb03dti AND fb03dtf) OR (:dtFinal BETWEEN fb03dti AND fb03dtf)"
                          + " OR (fb03dti BETWEEN :dtInicial AND :dtFinal) OR (fb03dtf BETWEEN :dtInicial AND :dtFinal)) ";
        }

        Object resultados = null;
        Session session = null;

        try {
            // Like the sibling methods, the session is closed in the finally block.
            session = openSession();

            // The inner joins drop Fb03 rows that lack a matching Ab83, Ab93, Ab20, Ab98 or Ab96.
            // The left join on Ab89 keeps rows whose ab83tabhor has no match.
            Query query = session.createQuery("SELECT * FROM Fb03 "
                                            + "INNER JOIN Ab83 ON ab83id = fb03trab "
                                            + "INNER JOIN Ab93 ON ab93id = fb03eve "
                                            + "INNER JOIN Ab20 ON ab20id = ab83cc "
                                            + "INNER JOIN Ab98 ON ab98id = ab83cargo "
                                            + "LEFT JOIN Ab89 ON ab89id = ab83tabhor "
                                            + "INNER JOIN Ab96 ON ab96id = ab83sindsindical "
                                            + "WHERE ab83tipo IN (:tiposAb83) "
                                            + strSituacao + strTipoAbono + whereAb83cc.getWhere("AND") + whereEmpresa.getWhere("AND") + whereCc.getWhere("AND")
                                            + whereSindicato.getWhere("AND") + whereTipoPag.getWhere("AND") + whereAb83cod.getWhere("AND")
                                            + getWherePadrao("AND") + " ORDER BY ab83codigo, ab93codigo, ab20codigo ");
            query.setParametrosWhere(whereAb83cc);
            query.setParametrosWhere(whereEmpresa);
            query.setParametrosWhere(whereCc);
            query.setParametrosWhere(whereSindicato);
            query.setParametrosWhere(whereTipoPag);
            query.setParametrosWhere(whereAb83cod);
            query.setParametro("tiposAb83", tiposAb83);

            // idAb93, dtInicial and dtFinal are bound under the same null tests that added their
            // placeholders. Every placeholder in the SQL gets a value, and none is set for a
            // fragment that was left out.
            if (idAb93 != null) {
                query.setParametro("idAb93", idAb93);
            }

            if (dtInicial != null && dtFinal != null) {
                query.setParametro("dtInicial", dtInicial);
                query.setParametro("dtFinal", dtFinal);
            }

            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar ocorrências a partir do filtro selecionado.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Sums fb03valor per ab93codigo and ab20codigo over one worker's rows whose fb03dti..fb03dtf
     * range contains data. The left join on Ab20 keeps rows whose fb03cc has no Ab20 match, and
     * those are summed under a null ab20codigo. Each result row carries ab93codigo, ab20codigo and
     * valor.
     */
    public ListResultSet findDadosFb03sByRescisao(Long idTrabalhador, Date data) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT ab93codigo, ab20codigo, SUM(fb03valor) as valor FROM Fb03 "
                                            + "INNER JOIN Ab93 ON ab93id = fb03eve "
                                            + "LEFT JOIN Ab20 ON ab20id = fb03cc "
                                            + "WHERE fb03trab = :idAb83 AND :data BETWEEN fb03dti AND fb03dtf "
                                            + getWherePadrao("AND") + " GROUP BY ab93codigo, ab20codigo "
                                            + " ORDER BY ab93codigo");
            query.setParametro("idAb83", idTrabalhador);
            query.setParametro("data", data);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar ocorrências para rescisão.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Adds up fb03valor for rows matched by the ab83codigo and ab93codigo codes rather than ids,
     * and whose range contains dtBase. Both codes are resolved through the inner joins.
     */
    public Decimal findFb03TotalValorBySFPVar(String codigoAb83, Date dtBase, String codigoAb93) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT SUM(fb03valor) FROM Fb03 "
                                + "INNER JOIN Ab83 ON ab83id = fb03trab "
                                + "INNER JOIN Ab93 ON ab93id = fb03eve "
                                + "WHERE ab83codigo = :codAb83 AND :data BETWEEN fb03dti AND fb03dtf "
                                + "AND ab93codigo = :codAb93 " + getWherePadrao("AND"));
            query.setParametro("codAb83", codigoAb83);
            query.setParametro("data", dtBase);
            query.setParametro("codAb93", codigoAb93);

            Decimal result = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

            // SQL SUM over no rows yields NULL, so a code pair with no row active on dtBase
            // returns Decimal 0 instead of null.
            return result != null ? result : new Decimal(0);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar ocorrência a partir da data, trabalhador e código do evento.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Uses the same grouping as findDadosFb03sByRescisao, with two differences. Rows must overlap
     * the dtInicial..dtFinal period, ends included, instead of containing one date. They must also
     * carry the flag chosen by tipoProcessamento.
     */
    public ListResultSet findDadosFb03sByIdTrabalhadorAndPeriodoAndTipo(Long idTrabalhador, Date dtInicial, Date dtFinal,
                                                                        int tipoProcessamento) throws BancoDadosException {
        // Starts with a space and AND so the flag condition is separated from the closing
        // parenthesis of the period test that it follows.
        String strTipoProcessamento = " AND ";

        //Filtra a marcação do evento pelo tipo de processamento que será feito (Folha, Adiantamento, 13o)
        if (tipoProcessamento == 0) {
            strTipoProcessamento += "fb03ocofolha = 1 ";
        } else if (tipoProcessamento == 1) {
            strTipoProcessamento += "fb03ocoadiant = 1 ";
        } else if (tipoProcessamento == 2) {
            strTipoProcessamento += "fb03oco13 = 1 ";
        } else {
            strTipoProcessamento += "fb03ocooutros = 1 ";
        }

        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT ab93codigo, ab20codigo, SUM(fb03valor) as valor FROM Fb03 "
                                            + "INNER JOIN Ab93 ON ab93id = fb03eve "
                                            + "LEFT JOIN Ab20 ON ab20id = fb03cc "
                                            + "WHERE fb03trab = :idAb83 "
                                            + "AND ((:dtInicial BETWEEN fb03dti AND fb03dtf) "
                                            + "OR (:dtFinal BETWEEN fb03dti AND fb03dtf) "
                                            + "OR (fb03dti BETWEEN :dtInicial AND :dtFinal) "
                                            + "OR (fb03dtf BETWEEN :dtInicial AND :dtFinal))"
                                            + strTipoProcessamento + getWherePadrao("AND") + " GROUP BY ab93codigo, ab20codigo "
                                            + " ORDER BY ab93codigo");
            // Both dates are always bound here, because the period test is always part of this
            // SQL.
            query.setParametro("idAb83", idTrabalhador);
            query.setParametro("dtInicial", dtInicial);
            query.setParametro("dtFinal", dtFinal);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar ocorrências a partir do trabalhador, do período e do tipo.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Deletes all Fb03 rows for the given fb03trab that also meet getWherePadrao, inside one
     * transaction. Commit runs only after executeUpdate succeeds, and any failure rolls back
     * before the wrapped exception is thrown. The finally block closes the session after either
     * path.
     */
    public void deleteFb03sByIdTrabalhador(Long idTrabalhador) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query query = session.createQuery("DELETE FROM Fb03 WHERE fb03trab = :idAb83 " + getWherePadrao("AND"));
            query.setParametro("idAb83", idTrabalhador);
            query.executeUpdate();

            commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao excluir ocorrências pelo id do trabalhador.", e);
        } finally {
            closeSession(session);
        }
    }
}
