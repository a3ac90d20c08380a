/*
 * Reads and deletes Da101 rows, each tied to a Da10 account through da101ctac and holding a month,
 * a year, a debit value and a credit value. Every method opens its own session, builds one SQL
 * statement, binds named parameters, closes the session in finally, and wraps any failure in
 * BancoDadosException. The balance queries subtract summed credits from summed debits. The period
 * queries compare NUMMESES(da101mes, da101ano) in SQL against DBFunctions.getVlrNumMeses(mes, ano)
 * computed in Java. Most queries also append getWherePadrao for Da10, and both delete methods run
 * inside a transaction that is committed or rolled back.
 */
package sam.dao.scf;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da101DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da10;
import sam.vo.scf.Da101;

public class Da101DAO extends Da101DAOBase {

    /**
     * Retorna saldos da conta corrente
     *
     * @param idCtaC
     * @return
     * @throws BancoDadosException
     */
    public List<Da101> findSdosByCtaC(Long idCtaC) throws BancoDadosException {
        // The session is declared outside the try so the finally block can close it whether the
        // query succeeds or throws.
        Session session = null;
        try {
            session = openSession();
            // The inner join with Da10 lets the Da10 filter from getWherePadrao limit which
            // accounts count. Rows sort by year then month, newest first, so a row with year 0
            // comes after every positive year.
            final Query query = session.createQuery("SELECT * FROM Da101 "
                    + "INNER JOIN Da10 ON da10id = da101ctac "
                    + "WHERE da101ctac = :idDa10 "
                    + getWherePadrao("AND", Da10.class)
                    + " ORDER BY da101ano desc, da101mes desc");
            query.setParametro("idDa10", idCtaC);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            // Any exception, including one raised while opening the session, is rethrown as
            // BancoDadosException with the original kept as its cause.
            throw new BancoDadosException("Erro ao selecionar saldos da conta corrente - Da101.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Retorna a soma dos débitos/créditos de todos os meses de uma conta
     * corrente
     *
     * @param idCtaC
     * @return
     * @throws BancoDadosException
     */
    public Decimal findSaldoConta(Long idCtaC) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
	    // Every row of the account is summed, including the year 0 month 0 row, so the result is
	    // the balance across all periods. For example, debits of 500 and credits of 200 return
	    // 300.
	    final Query query = session.createQuery("SELECT SUM(da101vlrdeb) - SUM(da101vlrcred) as saldo FROM Da101 "
                    + "INNER JOIN Da10 ON da10id = da101ctac "
                    + "WHERE da101ctac = :idDa10 "
		    + getWherePadrao("AND", Da10.class));
            query.setParametro("idDa10", idCtaC);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            // SUM over no matching rows yields SQL NULL, so an account without balance rows
            // reports zero instead of null.
            return uniqueResult == null ? new Decimal(0) : uniqueResult;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao compor saldos da conta corrente - Da101.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Retorna a soma do saldo inicial de uma conta corrente
     *
     * @param idCtaC
     * @return
     * @throws BancoDadosException
     */
    public Decimal findSaldoInicialConta(Long idCtaC) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Only rows with year 0 and month 0 are summed. deleteSaldosByMesAnoMaiorZero never
            // removes these rows, because it requires both values to be above zero.
            final Query query = session.createQuery("SELECT SUM(da101vlrdeb) - SUM(da101vlrcred) as saldo FROM Da101 "
                    + "INNER JOIN Da10 ON da10id = da101ctac "
                    + "WHERE da101ctac = :idDa10 AND da101ano = 0 AND da101mes = 0 "
		    + getWherePadrao("AND", Da10.class));
            query.setParametro("idDa10", idCtaC);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            return uniqueResult == null ? new Decimal(0) : uniqueResult;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao compor saldo inicial da conta corrente - Da101.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Retorna o saldo de uma conta corrente até uma data (inclusive)
     *
     * @param idCtaC
     * @param mes
     * @param ano
     * @return
     * @throws BancoDadosException
     */
    public Decimal findSaldosByCtaCAndMenorIgualData(Long idCtaC, Integer mes, Integer ano) throws BancoDadosException {

        Session session = null;
        try {
            session = openSession();
            // Unlike the joined queries, this one reads Da101 alone and applies no getWherePadrao
            // filter, so only the account id and the period bound select rows. The bound is
            // inclusive, so the given month counts.
            final Query query = session.createQuery("SELECT SUM(da101vlrdeb) - SUM(da101vlrcred) as saldo FROM Da101 "
                    + "WHERE da101ctac = :idCtaC "
                    + "AND NUMMESES(da101mes, da101ano) <= :numMeses ");

            query.setParametro("idCtaC", idCtaC);
            // The bound comes from DBFunctions.getVlrNumMeses in Java, while each row's value
            // comes from NUMMESES in SQL. The <= comparison orders periods correctly only if both
            // map month and year in the same way.
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            return uniqueResult == null ? new Decimal(0) : uniqueResult;

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao calcular saldo por conta corrente - Da101.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Retorna o saldo das contas correntes de acordo com a data
     *
     * @param mes
     * @param ano
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet findSaldosContasMenorIgualData(Integer mes, Integer ano) throws BancoDadosException {

        Session session = null;
        try {
            session = openSession();
            // The query starts from Da101 with an inner join, so an account with no balance row up
            // to the period is absent. Grouping by the six Da10 columns gives one row per account
            // with its summed saldo, ordered by da10codigo.
            final Query query = session.createQuery("SELECT da10codigo, da10nome, da10numbco, da10agebco, da10ctabco, da10disp, SUM(da101vlrdeb) - SUM(da101vlrcred) as saldo FROM Da101 "
                    + "INNER JOIN da10 ON da10id = da101ctac "
                    + "WHERE NUMMESES(da101mes, da101ano) <= :numMeses "
		    + getWherePadrao("AND", Da10.class)
		    + " GROUP BY da10codigo, da10nome, da10numbco, da10agebco, da10ctabco, da10disp ORDER BY da10codigo");

            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar saldos por conta corrente - Da101.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Retorna o saldo de uma conta corrente anterior a uma data
     *
     * @param idCtaC
     * @param mes
     * @param ano
     * @return
     * @throws BancoDadosException
     */
    public Decimal findSaldosByCtaCAndMenorData(Long idCtaC, Integer mes, Integer ano) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // The strict < leaves out the given month, which gives the balance carried into that
            // month. For the same account, findSaldosByCtaCAndMenorIgualData minus this value
            // equals that month's net movement.
            final Query query = session.createQuery("SELECT (SUM(da101vlrdeb) - SUM(da101vlrcred)) as saldo FROM Da101 "
                    + "WHERE da101ctac = :idCtaC "
                    + "AND NUMMESES(da101mes, da101ano) < :numMeses ");

            query.setParametro("idCtaC", idCtaC);
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            return uniqueResult == null ? new Decimal(0) : uniqueResult;

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao calcular saldo por conta corrente - Da101.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Retorna o saldo anterior a uma data das contas correntes filtradas
     *
     * @param mes
     * @param ano
     * @param where
     * @return
     * @throws BancoDadosException
     */
    public Decimal findSaldosByAllContasComSdosDisponiveisCorAndMenorData(Integer mes, Integer ano, ParametrosWhere where) throws BancoDadosException {

        Session session = null;
        try {
            session = openSession();
            // The condition da10disp = 1 keeps only accounts with that flag. The caller's
            // ParametrosWhere clause goes before the default filter, and its placeholders are
            // bound by setParametrosWhere once the statement text exists.
            final Query query = session.createQuery("SELECT SUM(da101vlrdeb) - SUM(da101vlrcred) as saldo FROM Da101 "
                    + "INNER JOIN Da10 ON da10id = da101ctac "
                    + "WHERE NUMMESES(da101mes, da101ano) < :numMeses AND da10disp = 1 "
                    + where.getWhere("AND")
		    + getWherePadrao("AND", Da10.class));

            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            query.setParametrosWhere(where);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            return uniqueResult == null ? new Decimal(0) : uniqueResult;

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao calcular saldo por intervalo de contas correntes - Da101.", e);
        } finally {
            closeSession(session);
        }

    }

    /**
     * Retorna o saldo de todas as contas correntes que são contas disponíveis até uma data (inclusive)
     *
     * @param where
     * @param mes
     * @param ano
     * @return
     * @throws BancoDadosException
     */
    public Decimal findSaldosByContasCorDisponivelAndMenorIgualData(ParametrosWhere where, Integer mes, Integer ano)
            throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            // The filter matches findSaldosByAllContasComSdosDisponiveisCorAndMenorData except
            // that <= includes the given month. The two results therefore differ by that month's
            // movement across the selected accounts.
            final Query query = session.createQuery("SELECT SUM(da101vlrdeb) - SUM(da101vlrcred) as saldo FROM Da101 "
                    + "INNER JOIN Da10 ON da10id = da101ctac "
                    + "WHERE NUMMESES(da101mes, da101ano) <= :numMeses AND da10disp = 1 "
                    + where.getWhere("AND")
		    + getWherePadrao("AND", Da10.class));
            query.setParametrosWhere(where);
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            return uniqueResult == null ? new Decimal(0) : uniqueResult;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao calcular saldo por intervalo de contas correntes - Da101.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Retorna o saldo de cada conta corrente até uma data (inclusive), com a
     * conta vinculada na sequência informada
     */
    public ListResultSet findSaldosByContasCorAndIgualData(ParametrosWhere where, Integer mes, Integer ano, int seq)
            throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            StringBuilder sql = new StringBuilder();

            // The difference is taken per row before summing, and grouping by the account and Ab21
            // columns gives one row per account.
            sql.append("SELECT SUM(da101vlrdeb - da101vlrcred) as saldo, da10id, da10codigo, da10nome, ");
            sql.append(" ab21codigo, ab21nome, ab21id  FROM Da101 ");
            sql.append(" INNER JOIN Da10 ON da10id = da101ctac ");

	    // The seq condition sits in the ON clause, so the left join keeps accounts that have no
	    // Da102 row at that sequence. Their ab21 columns come back null instead of the account
	    // being dropped.
	    sql.append(" LEFT JOIN Da102 on da102ctac = da10id AND da102seq = :seq ");
            sql.append(" LEFT JOIN Ab21 ON ab21id = da102cta ");

            sql.append("WHERE NUMMESES(da101mes, da101ano) <= :numMeses ");
            sql.append(where.getWhere("AND"));
	    sql.append(getWherePadrao("AND", Da10.class));
            sql.append(" GROUP BY da10id, da10codigo, da10nome, ab21codigo, ab21nome, ab21id ");
            sql.append(" ORDER BY da10codigo");


            final Query query = session.createQuery(sql.toString());
            query.setParametrosWhere(where);

            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            query.setParametro("seq", seq);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao calcular saldo por intervalo de contas correntes - Da101.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Deleta os saldos das contas correntes com mes e ano maiores que zero
     */
    public void deleteSaldosByMesAnoMaiorZero() {
        Session session = null;

        try {
            session = openSession();
            // The delete runs in an explicit transaction: it commits on success, and on any
            // exception it rolls back and rethrows as BancoDadosException.
            session.beginTransaction();
            // Only rows with both month and year above zero are removed, so any row with a zero
            // month or zero year survives. The subquery restricts the delete to accounts that pass
            // the default Da10 filter.
            final Query query = session.createQuery("DELETE FROM Da101 "
                    + "WHERE da101mes > 0 "
                    + "AND da101ano > 0 "
		    + "AND da101ctac IN (SELECT da10id FROM Da10 " + getWherePadrao("WHERE", Da10.class) + ")");
            query.executeUpdate();
            RootDAO.commit(session);

        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar saldos das contas com mes e ano maior que zero - Da101.", e);
        } finally {
            closeSession(session);
        }

    }

    /**
     * Deleta os saldos mensais (exceto o saldo inicial) das contas correntes
     * até o mes e ano informados
     */
    public void deleteSaldosByMesAnoMenorIgual(Integer mes, Integer ano) {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();

            // This removes rows whose NUMMESES value is above zero, up to and including the given
            // period, and again only for accounts in the filtered Da10 set. Rows whose NUMMESES
            // value is zero or below are kept.
            final Query query = session.createQuery("DELETE FROM Da101 "
                    + "WHERE NUMMESES(da101mes, da101ano) > 0 "
                    + "AND NUMMESES(da101mes, da101ano) <= :numMeses "
		    + "AND da101ctac IN (SELECT da10id FROM Da10 " + getWherePadrao("WHERE", Da10.class) + ")");

            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            query.executeUpdate();
            RootDAO.commit(session);

        } catch (Exception e) {
            RootDAO.rollback(session);
            // This message is the same as the one in deleteSaldosByMesAnoMaiorZero, so only the
            // wrapped cause tells the two failures apart.
            throw new BancoDadosException("Erro ao deletar saldos das contas com mes e ano maior que zero - Da101.", e);
        } finally {
            closeSession(session);
        }

    }
}
