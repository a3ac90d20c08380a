package sam.dao.srf;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da40;
import sam.vo.srf.Ea01;

public class Ea01DAO extends Ea01DAOBase {
    public ListResultSet findDoctosByAdiantamento(Set<Long> idsDa40, ParametrosWhere where, int tipo, Date dataInicial, Date dataFinal, int sufixoVlr)
            throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            // An empty id set returns null before any query is built, because an empty IN list
            // cannot be sent. Callers must handle null as well as an empty result.
            if (idsDa40 == null || idsDa40.size() == 0) {
                return null;
            }

            // sufixoVlr is concatenated into the column name, so the caller must pass a suffix for
            // which an ea01vlr column exists.
            Query query = session.createQuery(
                                              "SELECT da40codigo, da40id, da40tipo, ab80codigo, aa80na, ea01id, ea01dtemis, ea01dtes, ea01vlr" + sufixoVlr + ", ea01num, ab15codigo, ab15nome, ea01oper, ea01tipooper "
                                                      + "FROM Ea01 "
                                                      + "INNER JOIN Da40 ON da40id = ea01adiant "
                                                      + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                                                      + "LEFT JOIN Ab80 ON ab80id = da40ent LEFT JOIN Aa80 ON aa80id = ab80ent "
                                                      + "WHERE ((ea01oper IN (0,2) AND ea01dtes BETWEEN :dataI AND :dataF) OR (ea01oper IN (1,3) AND ea01dtemis BETWEEN :dataI AND :dataF)) AND "
                                                      + "ea01adiant IN (SELECT da40id FROM Da40 "
                                                      + "LEFT JOIN Ab80 ON ab80id = da40ent "
                                                      + "WHERE da40id IN (:da40ids) AND da40tipo IN (:tipo) AND ea01pedatend < 2 "
                                                              + where.getWhere("AND")
                                                              + getWherePadrao("AND", Da40.class)
                                                              + ") "
                                                              + getWherePadrao("AND")
                                                              + " ORDER BY da40codigo, ea01dtemis");

            query.setParametro("da40ids"
                    , idsDa40);
            // The named parameters that where contributed to the query text are bound here;
            // without this the query would fail on unbound names.
            query.setParametrosWhere(where);
            // A tipo of 2 widens the IN list to both 0 and 1. Any other value binds as a single
            // element, so only that da40tipo matches.
            query.setParametro("tipo"
                    , (tipo == 2) ? new Integer[]{0, 1} : tipo);
            query.setParametro("dataI"
                    , dataInicial);
            query.setParametro("dataF"
                    , dataFinal);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar amortizações de adiantamentos por período."
                                          , e);

        } finally {
            // The session is closed on every path, including the early null return, because that
            // return sits inside the try block.
            RootDAO.closeSession(session);
        }
    }

    /**
     * This builds the same query as the period-less findDocoByAdiantamento variant, but ordered by
     * ea01dtemis. It returns the Query unexecuted instead of running it, and wraps no exception in
     * BancoDadosException.
     */
    public Query getDoctosByAdiantamento(ParametrosWhere wherePrimeiro, ParametrosWhere whereSegundo, int tipo, int sufixoVlr)
            throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery(
                                              "SELECT da40codigo, da40id, da40tipo, ea01id, ea01dtemis, ea01dtes, ea01vlr" + sufixoVlr + ", ea01num, ab15codigo, ab15nome, ea01oper, ea01tipooper "
                                                      + "FROM Ea01 "
                                                      + "INNER JOIN Da40 ON da40id = ea01adiant "
                                                      + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                                                      + "WHERE ea01adiant IN (SELECT da40id FROM Da40 "
                                                      + "LEFT JOIN Ab80 ON ab80id = da40ent "
                                                      + "WHERE da40tipo IN (:tipo) AND ea01pedatend < 2 "
                                                              + wherePrimeiro.getWhere("AND")
                                                              + whereSegundo.getWhere("AND")
                                                              + getWherePadrao("AND", Da40.class)
                                                              + ") "
                                                              + getWherePadrao("AND")
                                                              + " ORDER BY da40codigo, ea01dtemis");

            // Both filters were concatenated into the text, so both must bind their parameters as
            // well. Binding only one leaves names unset.
            query.setParametrosWhere(wherePrimeiro);
            query.setParametrosWhere(whereSegundo);
            query.setParametro("tipo"
                    , (tipo == 2) ? new Integer[]{0, 1} : tipo);

            return query;

        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * This differs from getDoctosByAdiantamento only in ordering by ea01dtes instead of
     * ea01dtemis, and in running the query here.
     */
    public ListResultSet findDoctosByAdiantamento(ParametrosWhere wherePrimeiro, ParametrosWhere whereSegundo, int tipo, int sufixoVlr)
            throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery(
                                              "SELECT da40codigo, da40id, da40tipo, ea01id, ea01dtemis, ea01dtes, ea01vlr" + sufixoVlr + ", ea01num, ab15codigo, ab15nome, ea01oper, ea01tipooper "
                                                      + "FROM Ea01 "
                                                      + "INNER JOIN Da40 ON da40id = ea01adiant "
                                                      + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                                                      + "WHERE ea01adiant IN (SELECT da40id FROM Da40 "
                                                      + "LEFT JOIN Ab80 ON ab80id = da40ent "
                                                      + "WHERE da40tipo IN (:tipo) AND ea01pedatend < 2 "
                                                              + wherePrimeiro.getWhere("AND")
                                                              + whereSegundo.getWhere("AND")
                                                              + getWherePadrao("AND", Da40.class)
                                                              + ") "
                                                              + getWherePadrao("AND")
                                                              + " ORDER BY da40codigo, ea01dtes");

            query.setParametrosWhere(wherePrimeiro);
            query.setParametrosWhere(whereSegundo);
            query.setParametro("tipo"
                    , (tipo == 2) ? new Integer[]{0, 1} : tipo);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar amortizações de adiantamentos."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public ListResultSet findDocByTipoPeriodoByValor(int oper, int tipoOper, ParametrosWhere where, ParametrosWhere whereSegundo, Date dataInicial, Date dataFinal, int sufixoVlr,
                                                     boolean incluirCancelados)
                                                             throws BancoDadosException {
        Session session = null;

        try {
            // Code 99 means "any operation type". The clause is then left out, so the tipoOper
            // parameter must not be bound; the same test at the binding below keeps the two in
            // step.
            String clausulaTipo = tipoOper == 99 ?"":"ea01tipooper = :tipoOper AND";
            // Operations 0 and 2 are filtered and ordered by ea01dtes; every other operation uses
            // ea01dtemis. The same column name goes into both the BETWEEN and the ORDER BY, so the
            // two always agree.
            String campoData = oper != 0 && oper != 2 ? "ea01dtemis" : "ea01dtes";
            // Unless cancelled documents are requested, only rows without a cancellation date are
            // kept. The clause carries its own leading AND, so it can follow the value filter
            // directly.
            String clausulaCancelado = incluirCancelados ?"":" AND ea01cancdata IS NULL ";

            session = openSession();

            Query query = session.createQuery(
                                              "SELECT ea01id, ab15codigo, ab15nome, ab80codigo, aa80na, ea01num, ea01dtes, ea01dtemis, ea01natoper, ea01vlr" + sufixoVlr + " as valor "
                                                      + "FROM Ea01 "
                                                      + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                                                      + "INNER JOIN Ab18 ON ab18id = ea01pcd "
                                                      + "INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON aa80id = ab80ent "
                                                      + "WHERE " + campoData + " BETWEEN :dataIni AND :dataFin AND " + clausulaTipo + " ea01oper = :oper AND ea01vlr" + sufixoVlr    + " > 0  " +
                                                      clausulaCancelado
                                                      + whereSegundo.getWhere("AND")
                                                      + where.getWhere("AND")
                                                      + getWherePadrao("AND")
                                                      + " ORDER BY ab15codigo, " + campoData + ", ea01num");

            query.setParametro("oper"
                    , oper);
            // This must mirror the clausulaTipo test above. Binding a name that is absent from the
            // query text, or leaving one present unbound, would make the query fail.
            if (tipoOper != 99) {
                query.setParametro("tipoOper"
                        , tipoOper);
            }
            query.setParametro("dataIni"
                    , dataInicial);
            query.setParametro("dataFin"
                    , dataFinal);
            query.setParametrosWhere(where);
            query.setParametrosWhere(whereSegundo);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documentos por tipo, período e valor - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Decimal somaValorDocByTipoPeriodoByValor(int oper, int tipoOper, ParametrosWhere where, Date dataInicial, Date dataFinal, int sufixoVlr, boolean incluirCancelados)
            throws BancoDadosException {
        Session session = null;

        try {
            // This uses the same 99 convention as findDocByTipoPeriodoByValor, and its binding
            // below follows the same rule.
            String clausulaTipo = tipoOper == 99 ?"":"ea01tipooper = :tipoOper AND";
            // This uses the same date-column rule as findDocByTipoPeriodoByValor, so the sum
            // covers exactly the rows that method would list.
            String campoData = oper != 0 && oper != 2 ? "ea01dtemis" : "ea01dtes";
            String clausulaCancelado = incluirCancelados ?"":" AND ea01cancdata IS NULL ";

            session = openSession();
            Query query = session.createQuery("SELECT SUM(ea01vlr" + sufixoVlr + ") "
                                              + "FROM Ea01 "
                                              + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                                              + "WHERE " + campoData + " BETWEEN :dataIni AND :dataFin AND " + clausulaTipo + " ea01oper = :oper " +  clausulaCancelado +
                                                      where.getWhere("AND")
                                                      + getWherePadrao("AND"));
            query.setParametro("oper"
                    , oper);
            if (tipoOper != 99) {
                query.setParametro("tipoOper"
                        , tipoOper);
            }
            query.setParametro("dataIni"
                    , dataInicial);
            query.setParametro("dataFin"
                    , dataFinal);
            query.setParametrosWhere(where);

            // SUM returns null when no row matches. Unlike the other sums in this class, that null
            // is passed through unchanged.
            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o documento por tipo, período e valor - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    @SuppressWarnings("boxing")
    public Decimal findCampoValorById(Long id, int sufixoVlr) {
        if (id == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("Select ea01vlr" + sufixoVlr + " From Ea01 Where ea01id = :ea01id ");
            query.setParametro("ea01id"
                    , id);

            Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            // A missing row or a null column is reported as zero. A null id, however, returns null
            // before any query is run.
            return uniqueResult == null ? new Decimal(0) : uniqueResult;

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar valor por id do documento - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Integer findCampoIntegerById(Long id, String campo) {
        if (id == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            // campo is inserted as a column name, so it must name an integer column of Ea01; the
            // result is cast to Integer.
            Query query = session.createQuery("Select " + campo + " From Ea01 Where ea01id = :ea01id ");
            query.setParametro("ea01id"
                    , id);

            return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar valor Inteiro por id do documento - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    @SuppressWarnings("boxing")
    public Decimal findSomaValorByEntidadeMesAno(int sufixoVlr, int oper, int tipoOper, Long idEntidade, Date data, Long idExcecao) {
        Session session = null;
        try {
            // This exception is caught just below and rethrown as BancoDadosException, so a null
            // date reaches the caller like any query error.
            if (data == null) {
                throw new Exception("Não há data para somar valor por operação, tipo da operação e entidade.");
            }

            Calendar inicioMes = new GregorianCalendar();
            inicioMes.setTime(data);
            // This moves the date to the first day of its own month, while the month and year stay
            // the same. The time of day is not changed.
            inicioMes.set(Calendar.DAY_OF_MONTH, inicioMes.getActualMinimum(Calendar.DAY_OF_MONTH));

            Calendar fimMes = new GregorianCalendar();
            fimMes.setTime(data);
            // getActualMaximum accounts for the month's real length. A date in a 30-day month ends
            // on day 30, and in a leap-year February on day 29.
            fimMes.set(Calendar.DAY_OF_MONTH, fimMes.getActualMaximum(Calendar.DAY_OF_MONTH));


            session = openSession();

            Query query = session.createQuery("SELECT SUM(ea01vlr" + sufixoVlr + ") As valor FROM Ea01 "
                                              + "WHERE ea01oper = :operacao AND ea01tipooper = :tipoOperacao "
                                              + "AND ea01ent = :idEntidade "
                                              + "AND " + (oper != 0 ? "ea01dtemis" : "ea01dtes") + " BETWEEN :dataInicial AND :dataFinal "
                                              + (idExcecao != null ? "AND ea01id <> :idExcecao " : "")
                                              + getWherePadrao("AND")
                    );

            query.setParametro("operacao"
                    , oper);
            query.setParametro("tipoOperacao"
                    , tipoOper);
            query.setParametro("idEntidade"
                    , idEntidade);
            query.setParametro("dataInicial"
                    , inicioMes.getTime());
            query.setParametro("dataFinal"
                    , fimMes.getTime());
            if (idExcecao != null) {
                query.setParametro("idExcecao"
                        , idExcecao);
            }

            Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            // SUM over no rows gives null; this turns it into zero, so callers can add the result
            // directly.
            return uniqueResult == null ? new Decimal(0) : uniqueResult;

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao somar valor por operação, tipo da operação, entidade e data - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Long findByTipoNumeroEcfSerie(Long idTipo, Integer numero, String ecfSerie)
            throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("SELECT ea01id FROM Ea01 WHERE ea01tipo = :idAb15 AND ea01num = :num AND ea01ecfserie = :ecfSerie "
                                              + getWherePadrao("AND"));

            query.setParametro("idAb15"
                    , idTipo);
            query.setParametro("num"
                    , numero);
            query.setParametro("ecfSerie"
                    , ecfSerie);
            // setMaxResults(1) keeps getUniqueResult from seeing several rows if the combination
            // repeats. Which row is chosen is not specified, because the query has no ORDER BY.
            query.setMaxResults(1);

            return (Long) query.getUniqueResult(MultiSQLType.LONG);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o id do documento por tipo, número e ecf série - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Long findByTipoNumeroEcfSerieEmpresa(Long idTipo, Integer numero, String ecfSerie, Long idEmpresa) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            // Unlike findByTipoNumeroEcfSerie, this query has no default filter, so the company is
            // constrained only by ea01empresa.
            Query query = session.createQuery("SELECT ea01id FROM Ea01 WHERE ea01tipo = :idAb15 AND ea01num = :num AND ea01ecfserie = :ecfSerie AND ea01empresa = :idEmpresa ");

            query.setParametro("idAb15"
                    , idTipo);
            query.setParametro("num"
                    , numero);
            query.setParametro("ecfSerie"
                    , ecfSerie);
            query.setParametro("idEmpresa"
                    , idEmpresa);
            query.setMaxResults(1);

            return (Long) query.getUniqueResult(MultiSQLType.LONG);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o id do documento por tipo, número, ecf série e empresa - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Long findByTipoNumeroEntidadeEcfSerie(Long idTipo, Integer numero, Long idEntidade, String ecfSerie)
            throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("SELECT ea01id FROM Ea01 WHERE ea01tipo = :idAb15 AND ea01num = :num AND ea01ent = :idEnt AND ea01ecfserie = :ecfSerie "
                                              + getWherePadrao("AND"));

            query.setParametro("idAb15"
                    , idTipo);
            query.setParametro("num"
                    , numero);
            query.setParametro("idEnt"
                    , idEntidade);
            query.setParametro("ecfSerie"
                    , ecfSerie);
            query.setMaxResults(1);

            return (Long) query.getUniqueResult(MultiSQLType.LONG);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o id do documento por tipo, número, entidade e ecf série - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public String findCondPagtoByTipoNumeroEntidadeEcfSerie(Long idTipo, Integer numero, Long idEntidade, String ecfSerie)
            throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("SELECT CONCAT(ab31codigo, ' ', ab31nome) As condpagto FROM Ea01 INNER JOIN Ab31 ON ea01condpgto = ab31id WHERE ea01tipo = :idAb15 AND ea01num = :num AND ea01ent = :idEnt AND ea01ecfserie = :ecfSerie "
                                              + getWherePadrao("AND"));

            query.setParametro("idAb15"
                    , idTipo);
            query.setParametro("num"
                    , numero);
            query.setParametro("idEnt"
                    , idEntidade);
            query.setParametro("ecfSerie"
                    , ecfSerie);
            query.setMaxResults(1);

            return (String) query.getUniqueResult(MultiSQLType.STRING);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter a cond. pagto do documento por tipo, número, entidade e ecf série - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Long findByTipoNumeroEntidadeEcfSerieEmpresa(Long idTipo, Integer numero, Long idEntidade, String ecfSerie, Long idEmpresa) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            // As in findByTipoNumeroEcfSerieEmpresa, getWherePadrao is not applied here; the
            // explicit ea01empresa condition is the only scoping.
            Query query = session.createQuery("SELECT ea01id FROM Ea01 WHERE ea01tipo = :idAb15 AND ea01num = :num AND ea01ent = :idEnt AND ea01ecfserie = :ecfSerie AND ea01empresa = :idEmpresa ");

            query.setParametro("idAb15"
                    , idTipo);
            query.setParametro("num"
                    , numero);
            query.setParametro("idEnt"
                    , idEntidade);
            query.setParametro("ecfSerie"
                    , ecfSerie);
            query.setParametro("idEmpresa"
                    , idEmpresa);
            query.setMaxResults(1);

            return (Long) query.getUniqueResult(MultiSQLType.LONG);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o id do documento por tipo, número, entidade, ecf série e empresa - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Integer findPedidoByEntidadeAndPedCliente(Integer oper, Long idEntidade, Set<String> pedidosCliente) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("SELECT ea01num FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id WHERE ea01oper = :oper AND ea01ent = :idAb80 AND ea011pedcli IN (:setPedCli) "
                                              + getWherePadrao("AND"));

            query.setParametro("oper"
                    , oper);
            query.setParametro("idAb80"
                    , idEntidade);
            query.setParametro("setPedCli"
                    , pedidosCliente);
            // Any of the customer order codes may match. Only one ea01num comes back even if
            // several documents carry those codes.
            query.setMaxResults(1);

            return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o número do pedido por entidade e ped. cliente - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Ea01 findByTipoNumeroEntidade(Long idTipo, Integer numero, Long idEntidade)
            throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("SELECT * FROM Ea01 WHERE ea01tipo = :idAb15 AND ea01num = :num AND ea01ent = :idEnt "
                                              + getWherePadrao("AND"));

            query.setParametro("idAb15"
                    , idTipo);
            query.setParametro("num"
                    , numero);
            query.setParametro("idEnt"
                    , idEntidade);
            query.setMaxResults(1);

            return (Ea01) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o documento por tipo, número e entidade - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public ListResultSet findDocumentoCobreCT(Long idTipoCt, Integer numeroCt, Long idDespacho, int sufixoVlr)
            throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery(
                                              "SELECT ea01dtemis, ab15modelo, ea01serie, ea01num, ea01vlr" + sufixoVlr + " as valor "
                                                      + " FROM Ea01 INNER JOIN Ea012 ON ea012doc = ea01id "
                                                      + "INNER JOIN Ab15 ON ab15id = ea012tipoct INNER JOIN Ab80 ON ab80id = ea012despacho "
                                                      + "WHERE ea012despacho = :idAb80 AND ea012numct = :num AND ea012tipoct = :idAb15 "
                                                      + getWherePadrao("AND")
                                                      + " ORDER BY ea01num, ea01serie");

            query.setParametro("idAb80"
                    , idDespacho);
            query.setParametro("idAb15"
                    , idTipoCt);
            query.setParametro("num"
                    , numeroCt);

            // Only the first row in ea01num, ea01serie order is kept, even though the result is
            // returned as a list.
            query.setMaxResults(1);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao encontrar o documento que acoberta o conhecimento de transporte."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public ListResultSet findMaiorFaturaByEntidade(Integer oper, Integer tipoOper, Long idExcecao, Long idEntidade, int sufixoVlr)
            throws BancoDadosException {
        Session session = null;

        try {
            // Excluding the current document lets it be compared against the largest other invoice
            // of the same entity. The id is bound only when this clause exists.
            String clausulaExcecao = idExcecao != null ?" AND ea01id <> :idEa01 ":"";

            session = openSession();

            Query query = session.createQuery(
                                              "SELECT ea01num, ea01dtemis, ea01vlr" + sufixoVlr + " As valor FROM Ea01 "
                                                      + "WHERE ea01oper = :oper AND ea01tipooper = :tipooper " + clausulaExcecao
                                                      + " AND ea01ent = :idAb80 "
                                                      + getWherePadrao("AND")
                                                      + " ORDER BY ea01vlr" + sufixoVlr + " DESC, ea01dtemis DESC, ea01num DESC"
                    );

            query.setParametro("oper"
                    , oper);
            query.setParametro("tipooper"
                    , tipoOper);
            if (idExcecao != null) {
                query.setParametro("idEa01"
                        , idExcecao);
            }
            query.setParametro("idAb80"
                    , idEntidade);

            query.setMaxResults(1);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter maior fatura por entidade."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

}
