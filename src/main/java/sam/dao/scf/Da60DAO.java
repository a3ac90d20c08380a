/*
 * Queries Da60, the cash-control records that belong to a current account (da60ctac) and a user
 * (da60user). A record is opened on da60dta/da60hra and counts as closed once da60dtf is filled.
 * Lookups find the open control for an account, user or date, the latest control of an account,
 * and controls opened from or closed on a date, and can tell whether a financial entry sits in a
 * closed control through Da601. Each method opens a Session, appends getWherePadrao, binds named
 * parameters, runs the query, closes the session in finally and wraps errors in
 * BancoDadosException. Single-result lookups sort by da60id descending with setMaxResults(1), so
 * the highest matching id wins.
 */
package sam.dao.scf;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da60DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da60;

/**
 * Classe DAO para a entidade Controle de Caixa.
 */
public class Da60DAO extends Da60DAOBase {

    /**
     * Holds no state; the queries rely on the inherited openSession and getWherePadrao.
     */
    public Da60DAO() {
    }

    /**
     * Encontra o id do caixa aberto através do id da conta-corrente, com abertura até a data informada.
     *
     * @param idCc
     * @param data
     * @return Long
     */
    public Long findIdCaixaAbertoByCCAndData(Long idCc, Date data) throws BancoDadosException {
        // A null account id returns null without opening a session.
        if (idCc == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // Picks the newest control that is still open and was opened on or before data.
            // Example: open controls 5 (opened day 1) and 7 (opened day 3) give 5 for data on day
            // 2, and give 7 for data on day 4.
            Query query = session.createQuery("SELECT da60id FROM Da60 "
                    + "WHERE da60ctac = :da10id "
                    + "AND da60dtf IS NULL "
                    + "AND da60dta <= :data " + getWherePadrao("AND")
                    + " ORDER BY da60id DESC");
            query.setMaxResults(1);
            query.setParametro("da10id", idCc);
            query.setParametro("data", data);
            return (Long) query.getUniqueResult(MultiSQLType.LONG);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao encontrar caixa aberto "
                    + "a partir do id da conta-corrente.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Verifica se existe o lançamento em um caixa fechado.
     *
     * @param idLctoFinanceiro
     * @return
     * @throws BancoDadosException
     */
    public boolean isLctoConstaEmCxFechado(Long idLctoFinanceiro) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Joins Da601 to find the financial entry inside controls that have a closing date and
            // returns true for a count of one or more. Unlike Da601DAO.lctoConstaEmCaixaFechado,
            // getWherePadrao is called here without a class argument.
            Query query = session.createQuery("SELECT COUNT(da60id) FROM Da60 "
                    + "INNER JOIN Da601 ON da601ctrl = da60id "
                    + "WHERE da60dtf IS NOT NULL "
                    + "AND da601lct = :da11id " + getWherePadrao("AND"));
            query.setParametro("da11id", idLctoFinanceiro);
            // COUNT returns a single row, so the result is compared with zero directly.
            return (Integer) query.getUniqueResult(MultiSQLType.INTEGER) > 0;
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao verificar lançamento de caixa pelo id "
                    + "do lançamento financeiro.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Encontra o id do caixa aberto através do id da conta-corrente.
     *
     * @param idCc
     * @return
     */
    public Long findIdCaixaAbertoByCC(Long idCc) throws BancoDadosException {
        if (idCc == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // Works like findIdCaixaAbertoByCCAndData without the date bound, so any open control
            // of the account qualifies and the highest id is returned.
            Query query = session.createQuery("SELECT da60id FROM Da60 "
                    + "WHERE da60ctac = :da10id "
                    + "AND da60dtf IS NULL " + getWherePadrao("AND")
                    + " ORDER BY da60id DESC");
            query.setMaxResults(1);
            query.setParametro("da10id", idCc);
            return (Long) query.getUniqueResult(MultiSQLType.LONG);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao encontrar caixa aberto "
                    + "a partir do id da conta-corrente.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Encontra o caixa aberto através do id da conta-corrente.
     *
     * @param idCc
     * @return
     */
    public Da60 findCaixaAbertoByCC(Long idCc) throws BancoDadosException {
        if (idCc == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // Loads the whole Da60 row as an entity through MultiSQLType.ENTIDADE instead of just
            // its id, using the same selection as findIdCaixaAbertoByCC.
            Query query = session.createQuery("SELECT * FROM Da60 "
                    + "WHERE da60ctac = :da10id "
                    + "AND da60dtf IS NULL " + getWherePadrao("AND")
                    + " ORDER BY da60id DESC");
            query.setMaxResults(1);
            query.setParametro("da10id", idCc);
            return (Da60) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao encontrar caixa aberto "
                    + "a partir do id da conta-corrente.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Encontra o caixa aberto através do id do usuário.
     *
     * @param idUsuario
     * @return
     */
    public Da60 findCaixaAbertoByUsuario(Long idUsuario) throws BancoDadosException {
        if (idUsuario == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // Here the user decides the match, not the account, so a user with open controls on
            // several accounts gets the one with the highest id.
            Query query = session.createQuery("SELECT * FROM Da60 "
                    + "WHERE da60user = :aa30id "
                    + "AND da60dtf IS NULL " + getWherePadrao("AND")
                    + " ORDER BY da60id DESC");
            query.setMaxResults(1);
            query.setParametro("aa30id", idUsuario);
            return (Da60) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao encontrar caixa aberto "
                    + "a partir do id do usuário.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Encontra o controle de caixa através do id da conta-corrente, id do usuário e data do caixa.
     *
     * @param idCc
     * @param idUsuario
     * @param data
     * @return
     */
    public Da60 findByCCANDUsuarioANDDataMaiorIgual(Long idCc, Long idUsuario, Date data)
            throws BancoDadosException {
        // Only the user id is checked for null; idCc and data are bound as given.
        if (idUsuario == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // Matches controls opened on or after data, not only on that day. For example,
            // controls opened on days 2 and 5 both match data on day 1, and the one with the
            // higher id is returned.
            Query query = session.createQuery("SELECT * FROM Da60 "
                    + "WHERE da60ctac = :da10id "
                    + "AND da60user = :aa30id "
                    + "AND da60dta >= :data "
                    + getWherePadrao("AND")
                    + " ORDER BY da60id DESC");
            query.setMaxResults(1);
            query.setParametro("da10id", idCc);
            query.setParametro("aa30id", idUsuario);
            query.setParametro("data", data);
            return (Da60) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao encontrar controle de caixa "
                    + "a partir da conta-corrente, id do usuário e data.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Encontra o controle de caixa através do id da conta-corrente, id do usuário e data do
     * fechamento do caixa.
     *
     * @param idCc
     * @param idUsuario
     * @param data
     * @return
     */
    public Da60 findByCCANDUsuarioANDDataIgualFechamento(Long idCc, Long idUsuario, Date data)
            throws BancoDadosException {
        if (idUsuario == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // Uses equality on da60dtf, so the stored closing date must equal the bound data. An
            // open control, whose da60dtf is null, never matches.
            Query query = session.createQuery("SELECT * FROM Da60 "
                    + "WHERE da60ctac = :da10id "
                    + "AND da60user = :aa30id "
                    + "AND da60dtf = :data "
                    + getWherePadrao("AND")
                    + " ORDER BY da60id DESC");
            query.setMaxResults(1);
            query.setParametro("da10id", idCc);
            query.setParametro("aa30id", idUsuario);
            query.setParametro("data", data);
            return (Da60) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao encontrar controle de caixa "
                    + "a partir da conta-corrente, id do usuário e data de fechamento.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Encontra o id do último controle de caixa através do id da conta-corrente.
     *
     * @param idCc
     * @return
     */
    public Long findIdUltimoControleCaixaByCC(Long idCc) throws BancoDadosException {
        // There is no null guard and no open or closed filter, so any control of the account
        // counts and the highest id is taken.
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT da60id FROM Da60 "
                    + "WHERE da60ctac = :da10id "
                    + getWherePadrao("AND")
                    + " ORDER BY da60id DESC");
            query.setMaxResults(1);
            query.setParametro("da10id", idCc);
            return (Long) query.getUniqueResult(MultiSQLType.LONG);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao encontrar o id do último controle de caixa "
                    + "a partir da conta-corrente.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Encontra o caixa aberto através do id da conta-corrente e id do usuário logado.
     *
     * @param idCc
     * @param idUsuario
     * @return
     */
    public Da60 findCaixaAbertoByCCAndUsuario(Long idCc, Long idUsuario)
            throws BancoDadosException {
        // Only idCc is checked for null; idUsuario is bound as given.
        if (idCc == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Da60 "
                    + "WHERE da60ctac = :da10id "
                    + "AND da60user = :aa30id "
                    + "AND da60dtf IS NULL " + getWherePadrao("AND")
                    + " ORDER BY da60id DESC");
            query.setMaxResults(1);
            query.setParametro("da10id", idCc);
            query.setParametro("aa30id", idUsuario);
            return (Da60) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao encontrar caixa aberto "
                    + "a partir do id da conta-corrente e id do usuário.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Encontra os controles de caixa por c.corrente, usuário, data de abertura e data de fechamento.
     *
     * @param whereCc C.corrente
     * @param whereUsuario Usuário
     * @param dataAberturaInicial Data de abertura inicial
     * @param dataAberturaFinal Data de abertura final
     * @param whereFechamento Data de fechamento
     * @param descendente Descendente
     * @return ListResultSet
     */
    public ListResultSet findControlesCaixaBetweenCCorrenteBetweenUsuarioBetweenDtAberturaBetweenDtFechamento(
            ParametrosWhere whereCc,
            ParametrosWhere whereUsuario,
            Date dataAberturaInicial, Date dataAberturaFinal,
            ParametrosWhere whereFechamento,
            boolean descendente)
            throws BancoDadosException {
        Session session = null;
        try {
            // descendente flips the sort on opening date and time together, with both keys in the
            // same direction.
            String ordem = descendente ? " ORDER BY da60dta DESC, da60hra DESC "
                    : " ORDER BY da60dta, da60hra ";
            session = openSession();
            // The SQL is assembled from whereCc, asked for its fragment with the WHERE keyword,
            // then whereUsuario and whereFechamento with AND. The fixed opening-date range always
            // sits between them, so a null bound makes BETWEEN unknown and no rows come back.
            // Joins to Da10 and Aa30 add the account code and name and the user name to each row.
            Query query = session.createQuery("SELECT da60id, da10codigo, da10nome, aa30nome, "
                    + "da60dta, da60hra, da60dtf, da60hrf "
                    + "FROM Da60 "
                    + "INNER JOIN Da10 ON da60ctac = da10id "
                    + "INNER JOIN Aa30 ON da60user = aa30id "
                    + whereCc.getWhere("WHERE")
                    + whereUsuario.getWhere("AND")
                    + " AND da60dta BETWEEN :dataAberturaInicial AND :dataAberturaFinal "
                    + whereFechamento.getWhere("AND")
                    + getWherePadrao("AND")
                    + ordem);
            // Each ParametrosWhere binds its own parameters through setParametrosWhere, while the
            // two fixed dates use their own names.
            query.setParametrosWhere(whereCc);
            query.setParametrosWhere(whereUsuario);
            query.setParametro("dataAberturaInicial", dataAberturaInicial);
            query.setParametro("dataAberturaFinal", dataAberturaFinal);
            query.setParametrosWhere(whereFechamento);
            return query.getListResultSet();
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao obter controles de caixa por c.corrente, "
                    + "usuário, data de abertura e fechamento.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
