/*
 * Queries Fb02 rows, each tied to a worker by fb02trab, with a start date fb02dtsai and an
 * optional end date fb02dtret, for payroll, report and eSocial callers. Each method opens a
 * session, builds SQL text with named parameters, binds them and closes the session in finally.
 * Methods that catch errors rethrow them as BancoDadosException with a message naming the lookup.
 * A null fb02dtret is treated as a record still open. The two get... methods return a prepared
 * Query instead of results.
 */
package sam.dao.sfp;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

import sam.dao.sfp.base.Fb02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sfp.Fb02;

public class Fb02DAO extends Fb02DAOBase {

    /**
     * Returns the start and end dates of the worker's Fb02 rows that touch the period, limited to
     * Ab95 motives with ab95pagarfer = 0.
     */
    public ListResultSet findDadosFb02sByFeriasAndRescisao(Long idAb83, Date dataInicial, Date dataFinal) throws BancoDadosException {
        ListResultSet rs;
        Query query;
        Session session = null;
        try {
            session = openSession();
            // The five OR branches together cover any overlap with the period: the row starts
            // inside it, ends inside it, contains the period start, contains the period end, or is
            // still open and began by the period end. Example: for a period from day 10 to day 20,
            // a row from day 5 to day 12 matches on the third branch.
            query = session.createQuery("SELECT fb02dtsai, fb02dtret "
                    + "FROM Fb02 "
                    + "INNER JOIN Ab95 ON ab95id = fb02ma "
                    + "WHERE fb02trab = :idAb83 "
                    + "AND ((fb02dtsai BETWEEN :dtInicial AND :dtFinal) "
                    + "OR (fb02dtret BETWEEN :dtInicial AND :dtFinal) "
                    + "OR (:dtInicial BETWEEN fb02dtsai AND fb02dtret) "
                    + "OR (:dtFinal BETWEEN fb02dtsai AND fb02dtret) "
                    + "OR (fb02dtsai <= :dtFinal AND fb02dtret IS NULL)) "
                    + "AND ab95pagarfer = 0 "
                    + this.getWherePadrao("AND"));
            query.setParametro("idAb83", idAb83);
            query.setParametro("dtInicial", dataInicial);
            query.setParametro("dtFinal", dataFinal);
            rs = query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar afastamentos por trabalhador e data inicial/final.", e);
        } finally {
            closeSession(session);
        }
        return rs;
    }

    /**
     * Returns rows relevant to the salary calculation month, each with its motive's earning and
     * deduction events. The LEFT JOINs leave the event columns null when the motive has no event
     * set.
     */
    public ListResultSet findDadosFb02sByCalculoSalarios(Long idAb83, Date dataCalc) throws BancoDadosException {
        ListResultSet rs;
        Query query;
        Calendar calc = new GregorianCalendar();
        calc.setTime(dataCalc);
        Session session = null;
        try {
            session = openSession();
            // A row qualifies if dataCalc lies inside it, if it starts or ends in the same month
            // and year, or if it is open. The trailing dataCalc >= fb02dtsai condition still
            // applies to all of these. Example: if dataCalc is day 15 and a row starts on day 20
            // of the same month, the month branch matches but the start test fails, so the row is
            // left out.
            query = session.createQuery("SELECT fb02dtret, ab95everend, ab95evedesc, everend.ab93tipo as rendTipo, everend.ab93unid as rendUnid, everend.ab93codigo as rendCodigo, evedesc.ab93tipo as descTipo, evedesc.ab93unid as descUnid, evedesc.ab93codigo as descCodigo "
                    + "FROM Fb02 "
                    + "INNER JOIN AB95 ON ab95id = fb02ma "
                    + "LEFT JOIN Ab93 everend ON everend.ab93id = ab95everend "
                    + "LEFT JOIN Ab93 evedesc ON evedesc.ab93id = ab95evedesc "
                    + "WHERE fb02trab = :idAb83 "
                    + "AND ((:dataCalc BETWEEN fb02dtsai AND fb02dtret) "
                    + "OR (MONTH(fb02dtsai) = :mes AND YEAR(fb02dtsai) = :ano) "
                    + "OR (MONTH(fb02dtret) = :mes AND YEAR(fb02dtret) = :ano) "
                    + "OR (fb02dtret IS NULL)) "
                    + "AND :dataCalc >= fb02dtsai "
                    + this.getWherePadrao("AND"));
            query.setParametro("idAb83", idAb83);
            query.setParametro("dataCalc", dataCalc);
            // Calendar.MONTH counts from zero, so adding 1 matches SQL MONTH(). For example, March
            // gives 2 + 1 = 3.
            query.setParametro("mes", calc.get(Calendar.MONTH) + 1);
            query.setParametro("ano", calc.get(Calendar.YEAR));
            rs = query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar afastamentos para cálculo de salários.", e);
        } finally {
            closeSession(session);
        }
        return rs;
    }

    /**
     * Returns the worker's Fb02 row with the highest fb02id, since the rows are sorted by fb02id
     * descending and the result is capped at one.
     */
    public Fb02 findFb02UltimoAfastamentoByIdTrabalhador(Long idAb83) throws BancoDadosException {
        Fb02 fb02;
        Query query;
        Session session = null;
        try {
            session = openSession();
            query = session.createQuery("SELECT * FROM Fb02 WHERE fb02trab = :idAb83 " + this.getWherePadrao("AND") + "ORDER BY fb02id DESC");
            query.setParametro("idAb83", idAb83);
            query.setMaxResults(1);
            fb02 = (Fb02) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar último afastamento do trabalhador.", e);
        } finally {
            closeSession(session);
        }
        return fb02;
    }
    
    /**
     * Same as findFb02UltimoAfastamentoByIdTrabalhador, except that only rows with no fb02dtret
     * are considered, so it picks the highest-id open row.
     */
    public Fb02 findFb02UltimoAfastamentoByIdTrabalhadorToESocial(Long idAb83) throws BancoDadosException {
        Fb02 fb02;
        Query query;
        Session session = null;
        try {
            session = openSession();
            query = session.createQuery("SELECT * FROM Fb02 WHERE fb02trab = :idAb83 AND fb02dtret IS NULL " + this.getWherePadrao("AND") + "ORDER BY fb02id DESC");
            query.setParametro("idAb83", idAb83);
            query.setMaxResults(1);
            fb02 = (Fb02) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar último afastamento do trabalhador para o eSocial.", e);
        } finally {
            closeSession(session);
        }
        return fb02;
    }
    

    /**
     * Applies the same filter as findDadosFb02sByCalculoSalarios, with the month and year taken
     * from dataBase, but returns whole Fb02 entities without the event joins.
     */
    public List<Fb02> findFb02sByMesAno(Long idAb83, Date dataBase) throws BancoDadosException {
        List<Fb02> lista;
        Query query;
        Calendar calc = new GregorianCalendar();
        calc.setTime(dataBase);
        Session session = null;
        try {
            session = openSession();
            query = session.createQuery("SELECT * "
                    + "FROM Fb02 "
                    + "WHERE fb02trab = :idAb83 "
                    + "AND ((:dataBase BETWEEN fb02dtsai AND fb02dtret) "
                    + "OR (MONTH(fb02dtsai) = :mes AND YEAR(fb02dtsai) = :ano) "
                    + "OR (MONTH(fb02dtret) = :mes AND YEAR(fb02dtret) = :ano) "
                    + "OR (fb02dtret IS NULL)) "
                    + "AND :dataBase >= fb02dtsai "
                    + this.getWherePadrao("AND"));
            query.setParametro("idAb83", idAb83);
            query.setParametro("dataBase", dataBase);
            query.setParametro("mes", calc.get(Calendar.MONTH) + 1);
            query.setParametro("ano", calc.get(Calendar.YEAR));
            lista = query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar afastamentos por trabalhador, mês e ano.", e);
        } finally {
            closeSession(session);
        }
        return lista;
    }

    /**
     * Looks up the 13th-salary event ids of the motive for each qualifying row, limited to motives
     * with ab95pagar13 = 0. Here mes and ano come from the caller and are not derived from
     * dataBase.
     */
    public ListResultSet findDadosFb02sByCalculo13Salario(Long idAb83, Date dataBase, int mes, int ano) throws BancoDadosException {
        ListResultSet rs;
        Query query;
        Session session = null;
        try {
            session = openSession();
            // Unlike the salary query, dataBase >= fb02dtsai is required only in the open-row
            // branch. A row that starts in mes/ano after dataBase therefore still matches through
            // the month branch.
            query = session.createQuery("SELECT fb02dtsai, fb02dtret, rend131.ab93id AS rend131, desc131.ab93id AS desc131, rend132.ab93id AS rend132, desc132.ab93id AS desc132 "
                    + "FROM Fb02 "
                    + "INNER JOIN Ab95 ON ab95id = fb02ma "
                    + "LEFT JOIN Ab93 rend131 ON rend131.ab93id = ab95everend131 "
                    + "LEFT JOIN Ab93 desc131 ON desc131.ab93id = ab95evedesc131 "
                    + "LEFT JOIN Ab93 rend132 ON rend132.ab93id = ab95everend132 "
                    + "LEFT JOIN Ab93 desc132 ON desc132.ab93id = ab95evedesc132 "
                    + "WHERE fb02trab = :idAb83 "
                    + "AND ((:dataBase BETWEEN fb02dtsai AND fb02dtret) "
                    + "OR (MONTH(fb02dtsai) = :mes AND YEAR(fb02dtsai) = :ano) "
                    + "OR (MONTH(fb02dtret) = :mes AND YEAR(fb02dtret) = :ano) "
                    + "OR (:dataBase >= fb02dtsai AND fb02dtret IS NULL)) "
                    + "AND ab95pagar13 = 0 "
                    + this.getWherePadrao("AND"));
            query.setParametro("idAb83", idAb83);
            query.setParametro("dataBase", dataBase);
            query.setParametro("mes", mes);
            query.setParametro("ano", ano);
            rs = query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar afastamentos por trabalhador, mês e ano.", e);
        } finally {
            closeSession(session);
        }
        return rs;
    }

    /**
     * Returns the highest-id row whose motive has codAb93 as either its earning or its deduction
     * event code. It uses the same date filter as the salary query, with the month and year taken
     * from dataBase.
     */
    public Fb02 findFb02UltimoAfastamentoByIdTrabalhadorAndDataAndEvento(Long idAb83, Date dataBase, String codAb93) throws BancoDadosException {
        Fb02 fb02;
        Query query;
        Calendar calc = new GregorianCalendar();
        calc.setTime(dataBase);
        Session session = null;
        try {
            session = openSession();
            query = session.createQuery("SELECT * "
                    + "FROM Fb02 "
                    + "INNER JOIN Ab95 ON ab95id = fb02ma "
                    + "LEFT JOIN Ab93 eveRend ON eveRend.ab93id = ab95everend "
                    + "LEFT JOIN Ab93 eveDesc ON eveDesc.ab93id = ab95evedesc "
                    + "WHERE fb02trab = :idAb83 "
                    + "AND (eveRend.ab93codigo = :codAb93 OR eveDesc.ab93codigo = :codAb93) "
                    + "AND ((:dataBase BETWEEN fb02dtsai AND fb02dtret) "
                    + "OR (MONTH(fb02dtsai) = :mes AND YEAR(fb02dtsai) = :ano) "
                    + "OR (MONTH(fb02dtret) = :mes AND YEAR(fb02dtret) = :ano) "
                    + "OR (fb02dtret IS NULL)) "
                    + "AND :dataBase >= fb02dtsai "
                    + this.getWherePadrao("AND")
                    + "ORDER BY fb02id DESC");
            query.setParametro("idAb83", idAb83);
            query.setParametro("dataBase", dataBase);
            query.setParametro("codAb93", codAb93);
            query.setParametro("mes", calc.get(Calendar.MONTH) + 1);
            query.setParametro("ano", calc.get(Calendar.YEAR));
            query.setMaxResults(1);
            fb02 = (Fb02) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar último afastamento do trabalhador a partir da data e do evento.", e);
        } finally {
            closeSession(session);
        }
        return fb02;
    }

    /**
     * Returns the highest-id row for the worker whose motive's earning or deduction event code
     * equals codAb93 and that starts or ends within the period. An open row matches only if its
     * start lies in the period.
     */
    public Fb02 findFb02LM13NaRescisao(Long idAb83, Date dataInicial, Date dataFinal, String codAb93) throws BancoDadosException {
        Fb02 fb02;
        Query query;
        Session session = null;
        try {
            session = openSession();
            query = session.createQuery("SELECT * "
                    + "FROM Fb02 "
                    + "INNER JOIN Ab95 ON ab95id = fb02ma "
                    + "LEFT JOIN Ab93 eveRend ON eveRend.ab93id = ab95everend "
                    + "LEFT JOIN Ab93 eveDesc ON eveDesc.ab93id = ab95evedesc "
                    + "WHERE fb02trab = :idAb83 "
                    + "AND (eveRend.ab93codigo = :codAb93 OR eveDesc.ab93codigo = :codAb93) "
                    + "AND (fb02dtsai BETWEEN :dataInicial AND :dataFinal OR fb02dtret "
                    + "BETWEEN :dataInicial AND :dataFinal) "
                    + this.getWherePadrao("AND")
                    + "ORDER BY fb02id DESC");
            query.setParametro("idAb83", idAb83);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("codAb93", codAb93);
            query.setMaxResults(1);
            fb02 = (Fb02) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar afastamento de licença maternidade a partir do trabalhador, do período e do evento.", e);
        } finally {
            closeSession(session);
        }
        return fb02;
    }

    /**
     * Returns the lowest-id row of the worker in company idAa65 that overlaps the period, skipping
     * any ids in idsFb02Gozadas.
     */
    public Fb02 findFb02ByRAIS(Long idAa65, Long idAb83, Date dtInicial, Date dtFinal, Set<Long> idsFb02Gozadas) throws BancoDadosException {
        Fb02 fb02;
        Query query;
        // The NOT IN clause is added only for a non-empty set, and the parameter is bound under
        // the same test, so the SQL text and the bindings always agree. With a null or empty set,
        // every overlapping row can be returned.
        String where = idsFb02Gozadas != null && idsFb02Gozadas.size() > 0 ? "AND fb02id NOT IN (:idsFb02) " : "";
        Session session = null;
        try {
            session = openSession();
            // The fourth branch catches rows that start before the period and end after it.
            // Example: a row from day 1 to day 30 against a period from day 10 to day 20 matches
            // only there.
            query = session.createQuery("SELECT * FROM Fb02 "
                    + "WHERE fb02empresa = :idAa65 "
                    + "AND fb02trab = :idAb83 "
                    + "AND ((fb02dtsai BETWEEN :dtInicial AND :dtFinal) "
                    + "OR (fb02dtret BETWEEN :dtInicial AND :dtFinal) "
                    + "OR (fb02dtsai <= :dtFinal AND fb02dtret IS NULL) "
                    + "OR (fb02dtsai < :dtInicial AND fb02dtret > :dtFinal)) "
                    + where
                    + "ORDER BY fb02id ASC");
            query.setParametro("idAa65", idAa65);
            query.setParametro("idAb83", idAb83);
            query.setParametro("dtInicial", dtInicial);
            query.setParametro("dtFinal", dtFinal);
            if (idsFb02Gozadas != null && idsFb02Gozadas.size() > 0) {
                query.setParametro("idsFb02", idsFb02Gozadas);
            }
            query.setMaxResults(1);
            fb02 = (Fb02) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar afastamento para RAIS.", e);
        } finally {
            closeSession(session);
        }
        return fb02;
    }

    /**
     * Returns start and end dates with the FGTS codes of the fb02ma motive and the optional fb02mr
     * motive. Rows whose fb02ma motive has no FGTS code are excluded, and fgtsmr is null when
     * fb02mr is unset.
     */
    public ListResultSet findDadosFb02sBySEFIP(Long idAa65, Long idAb83, int mes, int ano, Date dataRef) throws BancoDadosException {
        ListResultSet rs;
        Query query;
        // This fragment sits inside the outer parenthesis, which closes after it. It widens the
        // month/year test with rows that contain dataRef or are open since before it. Without
        // dataRef, only rows starting or ending in mes/ano qualify.
        String where = dataRef != null ? "OR (:dataRef BETWEEN fb02dtsai AND fb02dtret) OR (fb02dtret IS NULL AND fb02dtsai <= :dataRef) " : "";
        Session session = null;
        try {
            session = openSession();
            query = session.createQuery("SELECT fb02dtsai, fb02dtret, ab95ma.ab95fgts as fgtsma, ab95mr.ab95fgts as fgtsmr "
                    + "FROM Fb02 "
                    + "INNER JOIN Ab95 ab95ma ON ab95ma.ab95id = fb02ma "
                    + "LEFT JOIN Ab95 ab95mr ON ab95mr.ab95id = fb02mr "
                    + "WHERE fb02empresa = :idAa65 "
                    + "AND fb02trab = :idAb83 "
                    + "AND ab95ma.ab95fgts IS NOT NULL "
                    + "AND ((MONTH(fb02dtsai) = :mes AND YEAR(fb02dtsai) = :ano) "
                    + "OR (MONTH(fb02dtret) = :mes AND YEAR(fb02dtret) = :ano) "
                    + where
                    + ") ");
            query.setParametro("idAa65", idAa65);
            query.setParametro("idAb83", idAb83);
            query.setParametro("mes", mes);
            query.setParametro("ano", ano);
            if (dataRef != null) {
                query.setParametro("dataRef", dataRef);
            }
            rs = query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar afastamentos para SEFIP.", e);
        } finally {
            closeSession(session);
        }
        return rs;
    }

    /**
     * Returns every Fb02 entity of the worker that passes the getWherePadrao filter, with no date
     * restriction.
     */
    public List<Fb02> findFb02sByConsultaTrabalhadores(Long idAb83) throws BancoDadosException {
        List<Fb02> lista;
        Query query;
        Session session = null;
        try {
            session = openSession();
            query = session.createQuery("SELECT * FROM Fb02 WHERE fb02trab = :idAb83 " + this.getWherePadrao("AND"));
            query.setParametro("idAb83", idAb83);
            lista = query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar afastamentos para consulta da folha.", e);
        } finally {
            closeSession(session);
        }
        return lista;
    }

    /**
     * Lists worker, cost centre, job and CBO data for each row active on dataBase, across the
     * workers matched by the type set and both ParametrosWhere filters. CBO columns are null when
     * the job has none.
     */
    public ListResultSet findDadosFb02sByResumoTrabalhadoresPorCentroCusto(ParametrosWhere param, ParametrosWhere paramCcusto, Set<Integer> tiposTrab, Date dataBase) throws BancoDadosException {
        ListResultSet rs;
        Query query;
        Session session = null;
        try {
            session = openSession();
            query = session.createQuery("SELECT ab83codigo as codTrab, ab83nome as nomeTrab, ab20codigo as codCC, ab20nome as nomeCC, "
                    + "ab98codigo as codCargo, ab98nome as nomeCargo, ab19codigo as cbo, ab83dtadmis as admisTrab, ab83nasc as nascTrab, "
                    + "ab83salvlr as salTrab, ab83saltipo as salTipoTrab, ab83hs as hsTrab, ab83sexo as sexoTrab "
                    + "FROM Fb02 "
                    + "INNER JOIN Ab83 ON ab83id = fb02trab "
                    + "INNER JOIN Ab20 ON ab20id = ab83cc "
                    + "INNER JOIN Ab98 ON ab98id = ab83cargo "
                    + "LEFT JOIN Ab19 ON ab19id = ab98cbo "
                    + "WHERE ab83tipo IN (:tiposAb83) "
                    + "AND ((:data BETWEEN fb02dtsai AND fb02dtret) "
                    + "OR (:data >= fb02dtsai AND fb02dtret IS NULL)) "
                    + param.getWhere("AND")
                    + paramCcusto.getWhere("AND")
                    + this.getWherePadrao("AND"));
            query.setParametrosWhere(param);
            query.setParametrosWhere(paramCcusto);
            query.setParametro("tiposAb83", tiposTrab);
            query.setParametro("data", dataBase);
            rs = query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar afastamentos para resumo de trabalhadores por centro de custo.", e);
        } finally {
            closeSession(session);
        }
        return rs;
    }

    /**
     * An open row counts from its start date on. A closed row counts up to, but not including,
     * fb02dtret. Example: for a row from day 10 to day 20, day 19 gives true and day 20 gives
     * false, unlike the inclusive BETWEEN used elsewhere.
     */
    public boolean isTrabalhadorAfastado(Long idAb83, Date dataBase) throws BancoDadosException {
        Query query;
        int retorno;
        Session session = null;
        try {
            session = openSession();
            query = session.createQuery("SELECT COUNT(*) FROM Fb02 WHERE fb02trab = :idAb83 AND ((:dataBase >= fb02dtsai AND fb02dtret IS NULL) OR (fb02dtret IS NOT NULL AND :dataBase >= fb02dtsai AND :dataBase < fb02dtret))");
            query.setParametro("idAb83", idAb83);
            query.setParametro("dataBase", dataBase);
            // COUNT(*) is read as an Integer, and any count above zero means the worker is away on
            // dataBase.
            retorno = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao verificar se o trabalhador está afastado.", e);
        } finally {
            closeSession(session);
        }
        return retorno > 0;
    }

    /**
     * Returns only closed rows that start or end within the period, with the motive's
     * ab95homolognet value.
     */
    public ListResultSet findDadosFb02sByHomologNet(Long idAb83, Date dtInicial, Date dtFinal) throws BancoDadosException {
        ListResultSet rs;
        Query query;
        Session session = null;
        try {
            session = openSession();
            query = session.createQuery("SELECT fb02dtsai, fb02dtret, ab95homolognet "
                    + "FROM Fb02 "
                    + "INNER JOIN Ab95 ON ab95id = fb02ma "
                    + "WHERE fb02trab = :idAb83 "
                    + "AND (fb02dtsai BETWEEN :dtInicial AND :dtFinal "
                    + "OR fb02dtret BETWEEN :dtInicial AND :dtFinal) "
                    + "AND fb02dtret IS NOT NULL "
                    + this.getWherePadrao("AND"));
            query.setParametro("idAb83", idAb83);
            query.setParametro("dtInicial", dtInicial);
            query.setParametro("dtFinal", dtFinal);
            rs = query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar dados de afastamentos para HomologNet.", e);
        } finally {
            closeSession(session);
        }
        return rs;
    }
    
    /**
     * Returns Fb02 entities, joined to Ab83 so that param can filter on worker columns, whose
     * start or end falls in the given month and year.
     */
    public List<Fb02> findFb02sByWhereAb83AndMesAnoToESocial(ParametrosWhere param, int mes, int ano) throws BancoDadosException {
        List<Fb02> lista;
        Query query;
        Session session = null;
        try {
            session = openSession();
            query = session.createQuery("SELECT * FROM Fb02 INNER JOIN Ab83 ON ab83id = fb02trab WHERE ((MONTH(fb02dtsai) = :mes AND YEAR(fb02dtsai) = :ano) OR (MONTH(fb02dtret) = :mes AND YEAR(fb02dtret) = :ano))" + param.getWhere("AND") + this.getWherePadrao("AND"));
            query.setParametrosWhere(param);
            query.setParametro("mes", mes);
            query.setParametro("ano", ano);
            lista = query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar afastamentos para o eSocial.", e);
        } finally {
            closeSession(session);
        }
        return lista;
    }
    
    /**
     * Builds and returns the Query without running it. There is no catch, so errors from building
     * or binding propagate unwrapped.
     */
    public Query getFb02sByTrabalhadoresAndCargoAndCcustoAndMotAfastamentoAndBetweenData(ParametrosWhere paramTrabalhador, ParametrosWhere paramCargo, ParametrosWhere paramCcusto, ParametrosWhere paramMotAfastamento, Date dtAfastInicio, Date dtAfastFim, Date dtRetInicio, Date dtRetFim, List<Integer> tipoTrab, boolean incluirRescidos) throws BancoDadosException {
        Query query;
        String where = "";
        Session session = null;
        try {

            // The return-date filter depends on which bounds are given. With both, the return must
            // lie between them. With only the end, the row must be open or return by that date.
            // With only the start, or with neither, no return filter is added.
            if (dtRetInicio != null && dtRetFim != null) {
                where += "AND fb02dtret BETWEEN :dtRetInicial AND :dtRetFinal ";
            } else if (dtRetInicio == null && dtRetFim != null) {
                where += "AND (fb02dtret IS NULL OR fb02dtret <= :dtRetFinal) ";
            }
            
            // When rescinded workers are excluded, rows of workers with any ab83dtres are dropped.
            String rescisao = incluirRescidos ? "" : " AND ab83dtres IS NULL ";

            session = openSession();
            query = session.createQuery("SELECT * FROM Fb02 "
                    + "INNER JOIN Ab83 ON ab83id = fb02trab "
                    + "INNER JOIN Ab95 ON ab95id = fb02ma "
                    + "INNER JOIN Ab20 ON ab20id = ab83cc "
                    + "INNER JOIN Ab98 ON ab98id = ab83cargo "
                    + "WHERE fb02dtsai BETWEEN :dtAfastInicial AND :dtAfastFinal "
                    + where
                    + "AND ab83tipo IN (:tipoTrab) "
                    + paramTrabalhador.getWhere("AND")
                    + paramCargo.getWhere("AND") 
                    + paramCcusto.getWhere("AND") 
                    + paramMotAfastamento.getWhere("AND")
                    + rescisao
                    + this.getWherePadrao("AND")
                    + "ORDER BY ab95codigo, ab83codigo, fb02dtsai");

            query.setParametrosWhere(paramTrabalhador);
            query.setParametrosWhere(paramCargo);
            query.setParametrosWhere(paramCcusto);
            query.setParametrosWhere(paramMotAfastamento);
            query.setParametro("dtAfastInicial", dtAfastInicio);
            query.setParametro("dtAfastFinal", dtAfastFim);
            query.setParametro("tipoTrab", tipoTrab);
            // These branches repeat the ones that built the return-date clause, so that each
            // placeholder in the text gets a value.
            if (dtRetInicio != null && dtRetFim != null) {
                query.setParametro("dtRetInicial", dtRetInicio);
                query.setParametro("dtRetFinal", dtRetFim);
            } else if (dtRetInicio == null && dtRetFim != null) {
                query.setParametro("dtRetFinal", dtRetFim);
            }

        } finally {
            closeSession(session);
        }
        return query;
    }
        
    /**
     * Builds and returns, without running it, a query for rows that start or end within the
     * period. It is narrowed by worker type, the three ParametrosWhere filters and, optionally,
     * the exclusion of rescinded workers, and it is sorted by worker code, then start date.
     */
    public Query getDadosFb02sByFichaRegistroEmpregados(ParametrosWhere paramTrabalhador, ParametrosWhere paramCargo, ParametrosWhere paramCcusto, Set<Integer> tiposTrab, Date dtAfastInicio, Date dtAfastFim, boolean incluirRescidos) throws BancoDadosException {
        Query query;

        String rescisao = incluirRescidos ? "" : "AND ab83dtres IS NULL ";

        Session session = null;
        try {
            session = openSession();
            query = session.createQuery("SELECT fb02trab, fb02dtsai, fb02dtret, ab95codigo, ab95nome, ab83codigo, ab83nome "
                    + "FROM Fb02 "
                    + "INNER JOIN Ab83 ON ab83id = fb02trab "
                    + "INNER JOIN Ab95 ON ab95id = fb02ma "
                    + "INNER JOIN Ab20 ON ab20id = ab83cc "
                    + "INNER JOIN Ab98 ON ab98id = ab83cargo "
                    + "WHERE ((fb02dtsai BETWEEN :dtAfastInicial AND :dtAfastFinal) "
                    + "OR (fb02dtret BETWEEN :dtAfastInicial AND :dtAfastFinal)) "
                    + "AND ab83tipo IN (:tiposAb83) "
                    + rescisao
                    + paramTrabalhador.getWhere("AND")
                    + paramCargo.getWhere("AND") 
                    + paramCcusto.getWhere("AND") 
                    + this.getWherePadrao("AND")
                    + "ORDER BY ab83codigo, fb02dtsai");
            query.setParametro("tiposAb83", tiposTrab);
            query.setParametro("dtAfastInicial", dtAfastInicio);
            query.setParametro("dtAfastFinal", dtAfastFim);
            query.setParametrosWhere(paramTrabalhador);
            query.setParametrosWhere(paramCargo);
            query.setParametrosWhere(paramCcusto);

        } finally {
            closeSession(session);
        }
        return query;
    }
}
