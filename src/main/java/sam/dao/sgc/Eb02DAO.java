/*
 * Reads, totals, rebuilds and deletes accounting balance rows (Eb02), joined to their accounts
 * (Ab21) where a filter or output column needs them, and scoped by the company filters from the
 * base DAO. The generic save, update and delete overrides all throw. Writes go through
 * saveOrUpdateEspecifico, salvarEspecificoEb02 or the bulk SQL methods. Each query method opens
 * its own session and closes it in finally; the write methods begin a transaction, commit at the
 * end and roll back on failure, and every catch block rethrows as BancoDadosException. Periods are
 * compared through the database function NUMMESES against a month count, usually taken from
 * DBFunctions.getVlrNumMeses. atualizaAcumuladoContabil sums child account rows onto their parent
 * accounts and saves each result as an Eb02.
 */
package sam.dao.sgc;

import java.util.List;

import sam.dao.cgs.Ab21DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgc.base.Eb02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab21;
import sam.vo.sgc.Eb02;

/**
 * Esta classe é responsável pela comunicação com o Banco de Dados e
 * representa a tabela Eb02 Lançamentos Contábeis.
 */
public class Eb02DAO extends Eb02DAOBase {

    /**
     * All five generic persistence overrides throw UnsupportedOperationException, so a caller that
     * holds this DAO through its base type fails at runtime on delete, save, saveOrUpdate or
     * update. Eb02 rows are written only through the specific methods below or through the bulk
     * SQL methods.
     */
    @Override
    public void delete(Long id) {
        throw new UnsupportedOperationException("Não é permitido excluir Lançamentos Contábeis através deste método utilize o Businnes Object");
    }

    @Override
    public void delete(EntidadeMultitec multitec) throws Exception {
        throw new UnsupportedOperationException("Não é permitido excluir Lançamentos Contábeis através deste método utilize o Businnes Object");
    }

    @Override
    public void save(EntidadeMultitec multitec) throws Exception {
        throw new UnsupportedOperationException("Não é permitido salvar Lançamentos Contábeis através deste método utilize o Businnes Object");
    }

    @Override
    public void saveOrUpdate(EntidadeMultitec multitec) throws Exception {
        throw new UnsupportedOperationException("Não é permitido salvar Lançamentos Contábeis através deste método utilize o Businnes Object");
    }

    @Override
    public void update(EntidadeMultitec multitec) throws Exception {
        throw new UnsupportedOperationException("Não é permitido salvar Lançamentos Contábeis através deste método utilize o Businnes Object");
    }

    /**
     * Salva ou Atualiza uma Entidade Eb02 no banco de dados.
     *
     * @param eb Entidade Eb02.
     * @throws Exception Quando houver problema com o banco de dados.
     *
     *
     */
    public void saveOrUpdateEspecifico(Eb02 eb) throws Exception {
        // Calls the base implementation directly through super, which skips this class's throwing
        // saveOrUpdate override. atualizaAcumuladoContabil relies on this path for each rolled-up
        // row.
        super.saveOrUpdate(eb);
    }

    /**
     * Salva a Entidade Eb02 especifica.
     *
     * @param eb
     * @throws Exception
     *
     *
     */
    public void salvarEspecificoEb02(Eb02 eb) throws Exception {
        // Takes the same path as saveOrUpdateEspecifico: super.saveOrUpdate skips the override
        // that would throw.
        super.saveOrUpdate(eb);
    }

    /**
     * Localiza saldos a partir de um ano e de um mês.
     *
     * @param ano referência.
     * @param mes referência.
     * @return List de Eb02.
     * @throws BancoDadosException
     *
     *
     */
    public List<Eb02> findByAnoAndMes(Integer ano, Integer mes) throws BancoDadosException {
        // Declared null before the try so the finally block can hand it to closeSession even when
        // openSession itself throws; every method below follows this pattern.
        Session session = null;
        try {
            session = openSession();
            // INNER JOIN FETCH loads the Ab21 account with each Eb02 entity, so rows without a
            // matching account are left out and the returned entities already hold their account.
            // Year and month are matched exactly, not through NUMMESES.
            Query query = session.createQuery(
                    "SELECT * FROM Eb02 eb02 INNER JOIN FETCH eb02.ab21 ab21 WHERE eb02.eb02ano = :ano AND eb02.eb02mes = :mes " + getWhereEmpresa("AND"));
            query.setParametro("ano", ano);
            query.setParametro("mes", mes);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar saldos das contas contábeis - Eb02", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Year and month are bound to 0, so this reads the year-0/month-0 rows, the same group that
     * deleteRecomposicao keeps and deleteContasResultado targets. Only accounts with a positive
     * reduced code and nature 1, 2 or 3 qualify, and the account whose code equals ctaProvisoria,
     * ignoring case, is left out.
     */
    public List<Eb02> findBySaldoInicial(String ctaProvisoria) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Eb02 "
                    + "INNER JOIN Ab21 ON ab21id = eb02cta "
                    + "WHERE ab21reduzido > 0 AND UPPER(ab21codigo) <> :ctaProvisoria AND ab21indnat IN (1, 2, 3) AND eb02ano = :ano AND eb02mes = :mes " + getWhereEmpresa("AND"));

            query.setParametro("ano", 0);
            query.setParametro("mes", 0);
            // Both sides of the code comparison are upper-cased, so case does not matter. A null
            // ctaProvisoria is bound as NULL, and in SQL a "<>" against NULL is never true, so the
            // query would then return no rows.
            query.setParametro("ctaProvisoria", ctaProvisoria == null ? null : ctaProvisoria.toUpperCase());
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar saldos das contas contábeis - Eb02", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Localiza saldos a partir de um ano, mês e somente para a Conta informada,
     * ou não. A informação traz toda os saldo da Conta, independente do tipo de
     * natureza.
     *
     * @param ano referência.
     * @param mes referência.
     * @param f_ctaProvisoria
     * @return ListResultSet.
     * @throws BancoDadosException
     *
     *
     */
    public ListResultSet findByAnoAndMesAndCtas(Integer ano, Integer mes, String f_ctaProvisoria) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // The RIGHT JOIN keeps every Ab21 account, even one without Eb02 rows. Such an account
            // comes back with null year, month and values, and the "eb02ano IS NULL" branch keeps
            // it. An account that has rows only for other months matches neither branch and does
            // not appear. The company filter is applied against Ab21.
            Query query = session.createQuery(
                    "SELECT eb02ano, eb02mes, eb02vlrdeb, eb02vlrcred, ab21id, ab21codigo FROM Eb02 RIGHT JOIN Ab21 ON ab21id = eb02cta WHERE ab21reduzido > 0 AND ab21codigo <> :ctaProvisoria AND (NUMMESES(eb02mes, eb02ano) = :numMeses OR eb02ano IS NULL) " + getWhereEmpresa("AND", Ab21.class) + " ORDER BY ab21codigo");
            // A single month count is bound and compared with "=", so only the rows for that one
            // month match.
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            query.setParametro("ctaProvisoria", f_ctaProvisoria);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar saldos das contas contábeis - Eb02", e);
        } finally {
            closeSession(session);
        }
    }

    public ListResultSet findByPeriodoAndComSaldos(Integer anoI, Integer mesI, Integer anoF, Integer mesF, String f_ctaProvisoria) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Returns one row per account (grouped by id and code) that either has rows inside the
            // period or has a nonzero balance up to the final month. Because AND binds tighter
            // than OR, the subquery test on ab21id stands as its own alternative and is not
            // combined with the conditions before the OR.
            Query query = session.createQuery("SELECT ab21id, ab21codigo "
                    + "FROM Eb02 INNER JOIN Ab21 ON ab21id = eb02cta WHERE ab21reduzido > 0 AND ab21codigo <> :ctaProvisoria AND NUMMESES(eb02mes, eb02ano) BETWEEN :numMesesI AND :numMesesF " + getWhereEmpresa("AND")
                    + " OR ab21id IN ("
                    + "SELECT ab21id FROM Eb02 INNER JOIN Ab21 ON ab21id = eb02cta "
                    + "WHERE ab21reduzido > 0 AND ab21codigo <> :ctaProvisoria AND NUMMESES(eb02mes, eb02ano) <= :numMesesF " + getWhereEmpresa("AND") + " GROUP BY ab21id "
                    + "HAVING SUM(eb02vlrdeb - eb02vlrcred) <> 0) "
                    + "GROUP BY ab21id, ab21codigo ORDER BY ab21codigo");

            // :ctaProvisoria and :numMesesF each appear both in the outer condition and in the
            // subquery, and each has one binding here; :numMesesI bounds only the BETWEEN.
            query.setParametro("numMesesI", DBFunctions.getVlrNumMeses(mesI, anoI));
            query.setParametro("numMesesF", DBFunctions.getVlrNumMeses(mesF, anoF));
            query.setParametro("ctaProvisoria", f_ctaProvisoria);
            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar saldos das contas contábeis - Eb02", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Localiza saldos a partir de um ano, mês e somente para a Conta informada,
     * ou não, desde que estes saldos sejam diferentes de 0. A informação traz
     * toda os saldo da Conta, independente do tipo de natureza.
     *
     * @param ano referência.
     * @param mes referência.
     * @param f_ctaProvisoria
     * @return ListResultSet.
     * @throws BancoDadosException
     *
     *
     */
    public ListResultSet findByAnoAndMesAndCtasSdoDiferenteZero(Integer ano, Integer mes, String f_ctaProvisoria) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Rows are grouped on every selected column, so the GROUP BY only folds exact
            // duplicates. HAVING then drops rows where neither debit nor credit is positive.
            // Unlike findByAnoAndMesAndCtas, there is no IS NULL branch to keep accounts without
            // rows.
            Query query = session.createQuery("SELECT eb02ano, eb02mes, eb02vlrdeb, eb02vlrcred, ab21id, ab21codigo FROM Eb02 "
                    + "RIGHT JOIN Ab21 ON ab21id = eb02cta WHERE ab21reduzido > 0 AND ab21codigo <> :ctaProvisoria AND NUMMESES(eb02mes, eb02ano) = :numMeses " + getWhereEmpresa("AND", Ab21.class)
                    + " GROUP BY eb02ano, eb02mes, eb02vlrdeb, eb02vlrcred, ab21id, ab21codigo HAVING eb02vlrdeb > 0 OR eb02vlrcred > 0 ORDER BY ab21codigo");
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            query.setParametro("ctaProvisoria", f_ctaProvisoria);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar saldos das contas contábeis - Eb02", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Localiza saldos de Contas do ano de Abertura quando maior que zero.
     *
     * @param ano referência.
     * @param mes de abertura.
     * @return ListResultSet.
     * @throws BancoDadosException
     *
     *
     */
    public ListResultSet findSaldosCtasResultado(Integer ano, Integer mes) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // There is no GROUP BY, so the query yields at most one row: the net debit minus
            // credit of all accounts whose code starts with '3', summed up to and including the
            // reference month. HAVING drops that row when the total is zero or when no rows match,
            // so an empty result stands for no balance.
            Query query = session.createQuery("SELECT SUM(eb02vlrdeb - eb02vlrcred) AS saldo FROM Eb02 "
                    + "INNER JOIN Ab21 ON ab21id = eb02cta WHERE ab21reduzido > 0 AND "
                    + "NUMMESES(eb02mes, eb02ano) <= :numMeses AND SUBSTR(ab21codigo, 1, 1) = '3' "
                    + getWherePadrao("AND", Eb02.class) + " HAVING SUM(eb02vlrdeb - eb02vlrcred) <> 0"
            );
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar saldos das contas de resultado - Eb02.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Localiza saldos de Contas T Analíticas.
     *
     * @param ano referência.
     * @param mes de abertura.
     * @return ListResultSet.
     * @throws BancoDadosException
     *
     *
     */
    public ListResultSet findSaldosCtas(Integer ano, Integer mes) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Returns one row per account id with its net balance up to and including the
            // reference month. The accounts are the reduced-code accounts whose code does not
            // start with '3', the complement of the set summed in findSaldosCtasResultado.
            Query query = session.createQuery("SELECT eb02cta, SUM(eb02vlrdeb - eb02vlrcred) AS saldo FROM Eb02 "
                    + "INNER JOIN Ab21 ON ab21id = eb02cta WHERE ab21reduzido > 0 "
                    + "AND NUMMESES(eb02mes, eb02ano) <= :numMeses AND SUBSTR(ab21codigo, 1, 1) <> '3' " + getWherePadrao("AND")
                    + " GROUP BY eb02cta"
            );
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar saldos das contas - Eb02.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Localiza saldos de Contas Patrimoniais do Ano de Abertura - exclusive
     * Conta de ano de Abertura
     *
     * @param ano Ano Abertura
     * @param mes referência.
     * @param f_ctaProvisoria
     * @return ListResultSet.
     * @throws BancoDadosException
     *
     *
     */
    public ListResultSet findSaldosCtasPatrimoniais(Integer ano, Integer mes, String f_ctaProvisoria) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Unlike most methods here, this one requires ab21reduzido = 0, and the first code
            // character must be '1' or '2', bound as a String array to the IN list. Balances are
            // summed up to and including the reference month, per account with its name and
            // nature, ordered by code.
            Query query = session.createQuery("SELECT ab21id, ab21codigo, ab21nome, ab21indnat, SUM(eb02vlrdeb - eb02vlrcred) AS saldo FROM Eb02 "
                    + "INNER JOIN Ab21 ON ab21id = eb02cta WHERE ab21reduzido = 0 AND SUBSTR(ab21codigo, 1, 1) IN (:cod) AND ab21codigo <> :ctaProvisoria AND NUMMESES(eb02mes, eb02ano) <= :numMeses "
                    + getWherePadrao("AND") + " GROUP BY ab21id, ab21codigo, ab21nome, ab21indnat ORDER BY ab21codigo, ab21nome, ab21indnat");
            query.setParametro("cod", new String[]{"1", "2"});
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));
            query.setParametro("ctaProvisoria", f_ctaProvisoria);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar saldos das contas patrimoniais  - Eb02.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Localiza saldos de Contas Custo ECF
     *
     * @param ano Ano
     * @param mes referência.
     * @return ListResultSet.
     * @throws BancoDadosException
     *
     *
     */
    public ListResultSet findSaldosCtasComposCustoECF(Integer ano, Integer mes) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Groups by the account's ECF code instead of by account, so all reduced accounts that
            // share one code are summed into one row. Accounts with a null code are left out.
            Query query = session.createQuery(
                    "SELECT ab21codecf, SUM(eb02vlrdeb - eb02vlrcred) AS saldo "
                    + "FROM Eb02 INNER JOIN Ab21 ON ab21id = eb02cta WHERE ab21reduzido > 0 AND ab21codecf IS NOT NULL AND NUMMESES(eb02mes, eb02ano) <= :numMeses " + getWherePadrao("AND") + " GROUP BY ab21codecf ORDER BY ab21codecf");
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar saldos das contas - Eb02.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Localiza o saldo para uma Conta desde de o ano de abertura até o ano
     * anterior.
     *
     * @param INTcta
     * @param ano
     * @param mes
     * @return Decimal (Saldo acumulado).
     * @throws BancoDadosException
     *
     *
     */
    public Decimal findSaldoByCta(Long INTcta, Integer ano, Integer mes) {
        Session session = null;
        try {
            session = openSession();
            // The strict "<" leaves out the reference month itself, so the result is the balance
            // carried into that month. When no rows match, SQL SUM yields NULL.
            Query query = session.createQuery("SELECT SUM(eb02vlrdeb) - SUM(eb02vlrcred) "
                    + "FROM Eb02 WHERE eb02cta = :idCta AND NUMMESES(eb02mes, eb02ano) < :numMeses " + getWherePadrao("AND")
            );
            query.setParametro("idCta", INTcta);
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));
            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar saldo para a Conta - Eb02.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Localiza o Saldo das contas 1 e 2 de primeiro grau.
     *
     * @return Decimal (Saldo acumulado).
     * @throws BancoDadosException
     *
     *
     */
    public Decimal findSaldoByCodigoCta() {
        Session session = null;
        try {
            session = openSession();
            // There is no period filter, so every stored row of the one-character codes '1' and
            // '2' is summed, year-0/month-0 rows included. The result is one net figure for both
            // accounts together.
            Query query = session.createQuery("SELECT SUM(eb02vlrdeb) - SUM(eb02vlrcred) FROM Eb02 INNER JOIN Ab21 ON ab21id = eb02cta WHERE LENGTH(ab21codigo) = 1 AND ab21codigo IN (:contas) " + getWherePadrao("AND"));
            query.setParametro("contas", new String[]{"1", "2"});

            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar saldo para a Conta - Eb02.", e);
        } finally {
            closeSession(session);
        }
    }

    public void atualizaAcumuladoUltimoGrau(Integer anoRef, Integer mesRef, List<String> filiais, boolean passivo) {
        // Passes nivel 0, which is not read here because a non-null filiais list takes the
        // branch-code filter. If filiais is null, the switch rejects 0 and the call fails with
        // BancoDadosException.
        atualizaAcumuladoContabil(anoRef, mesRef, filiais, passivo, 0);
    }

    public void atualizaAcumuladoPorGrau(Integer anoRef, Integer mesRef, boolean passivo, int nivel) {
        // Passes null filiais, so the nivel switch sets the code-length filter. Any nivel outside
        // 2 to 5 fails with BancoDadosException.
        atualizaAcumuladoContabil(anoRef, mesRef, null, passivo, nivel);
    }

    private void atualizaAcumuladoContabil(Integer ano, Integer mes, List<String> filiais, boolean passivo, int nivel) {
        // Obtained once before the loop and used in each pass to load the parent account by the id
        // that the query returns.
        Ab21DAO ab21DAO = factory.getAb21DAO();

        Session session = null;
        try {
            session = openSession();
            // The whole rollup runs in one transaction begun here. Commit happens only after every
            // row has been saved, and any failure rolls back all of it.
            session.beginTransaction();

            String condicaoAux = "";
            boolean filiaIS = false;

            // With a list, only child accounts whose code characters 6 and 7 (SUBSTR from 6,
            // length 2) are in filiais are rolled up. This filter replaces the length filter
            // instead of adding to it.
            if (filiais != null) {
                filiaIS = true;
                condicaoAux = " SUBSTR(ab21cta.ab21codigo, 6, 2) IN (:filiais) ";
            } else {
                int grauAux = 0;
                // Converte o grau da conta no tamanho máximo do código
                switch (nivel) {
                    case 2:
                        grauAux = 2;
                        break;
                    case 3:
                        grauAux = 3;
                        break;
                    case 4:
                        grauAux = 6;
                        break;
                    case 5:
                        grauAux = 7;
                        break;
                    default:
                        // Thrown inside the try, so the catch below rolls back and rethrows it as
                        // the cause of a BancoDadosException.
                        throw new MultitecRuntimeException("O agrupamento do acumulado contábil por grau só pode ser feito por contas contábeis com grau de 2 a 5");

                }
                condicaoAux = " LENGTH(ab21cta.ab21codigo) <= " + grauAux;
            }

            // :passivo is always bound to "2". With passivo true, only child accounts whose code
            // starts with '2' are kept; with false, all others are kept.
            condicaoAux += " AND SUBSTR(ab21cta.ab21codigo, 1, 1) " + (passivo ? "=" : "<>") + " :passivo ";

            // Joins each child account to its parent through ab21ctasup and sums debit and credit
            // per parent, year and month, for months after the reference. A child with no parent
            // drops out of the INNER JOIN, and groups where neither total is positive are skipped.
            Query query = session.createQuery("SELECT ab21pai.ab21id, eb02ano, eb02mes, sum(eb02vlrdeb) as deb, sum(eb02vlrcred) as cred "
                    + "FROM Eb02 INNER JOIN Ab21 as ab21cta on ab21cta.ab21id = eb02cta "
                    + "INNER JOIN Ab21 as ab21pai on ab21cta.ab21ctasup = ab21pai.ab21id "
                    + "WHERE NUMMESES(eb02mes, eb02ano) > :numMeses AND " + condicaoAux
                    + getWhereEmpresa("AND", Eb02.class)
                    + " GROUP BY ab21pai.ab21id, eb02ano, eb02mes "
                    + "HAVING SUM(eb02vlrdeb) > 0 OR SUM(eb02vlrcred) > 0");

            // A month count of 0 becomes -1, so the strict ">" also admits rows whose NUMMESES
            // value is 0. Any other count is used as it is.
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes) == 0 ? -1 : DBFunctions.getVlrNumMeses(ano, mes));
            query.setParametro("passivo", "2");

            // :filiais exists in the SQL only on the filiais branch, so it is bound only then.
            if (filiaIS) {
                query.setParametro("filiais", filiais);
            }

            ListResultSet listResultSet = query.getListResultSet();

            for (int i = 0; i < listResultSet.size(); i++) {
                // Each result row becomes a new Eb02 for the parent account. It is tied to the
                // central company from the system variables, holds the summed debit and credit,
                // and is saved through saveOrUpdateEspecifico because the public save methods
                // throw.
                Eb02 eb = new Eb02();
                eb.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(eb.getNomeEmpCentralizadora()));
                eb.setAb21(ab21DAO.get(listResultSet.getLong(i, "ab21id"), false));
                eb.setEb02ano(listResultSet.getInteger(i, "eb02ano"));
                eb.setEb02mes(listResultSet.getInteger(i, "eb02mes"));
                eb.setEb02vlrcred(listResultSet.getDecimal(i, "cred"));
                eb.setEb02vlrdeb(listResultSet.getDecimal(i, "deb"));

                saveOrUpdateEspecifico(eb);
            }

            commit(session);

        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro inserir dados da atualização do acumulado contábil no Banco de Dados tabela Eb02", e);
        } finally {
            closeSession(session);
        }
    }

    public List<Eb02> findByContaAndMesAno(Long idConta, Integer limiteAno, Integer limiteMes) throws BancoDadosException {
        // A null account id returns null without opening a session, so callers must handle null as
        // well as an empty list.
        if (idConta == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // Returns the account's rows up to and including the limit month, oldest first by
            // year, then month.
            Query query = session.createQuery("SELECT * FROM Eb02 WHERE eb02cta = :idConta AND NUMMESES(eb02mes, eb02ano) <= :numMeses " + getWherePadrao("AND") + " ORDER BY eb02ano, eb02mes");
            query.setParametro("idConta", idConta);
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(limiteAno, limiteMes));
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar saldos a partir da conta contábil.", e);
        } finally {
            closeSession(session);
        }
    }

    public Eb02 findSaldoContaDRE(Integer numMeses, Long idCta) {
        Session session = null;
        try {
            session = openSession();
            // Matches one account at one month count that the caller has already computed.
            // getUniqueResult is asked for a single entity, so the query is expected to match at
            // most one row.
            Query query = session.createQuery("SELECT * FROM Eb02 WHERE NUMMESES(eb02mes, eb02ano) = :numMeses AND eb02cta = :idCta " + getWhereEmpresa("AND"));
            query.setParametro("numMeses", numMeses);
            query.setParametro("idCta", idCta);
            return (Eb02) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao localizar saldos das contas - Eb02.", e);
        } finally {
            closeSession(session);
        }

    }

    public Decimal findSaldoAtualConta(Long idConta, Integer numMeses) {
        Session session = null;
        try {
            session = openSession();
            // Net balance, as the sum of debit minus credit per row, up to and including the given
            // month count, which the caller supplies already converted.
            Query query = session.createQuery(
                    "SELECT SUM(eb02vlrdeb - eb02vlrcred) as saldo FROM Eb02 "
                    + "WHERE NUMMESES(eb02mes, eb02ano) <= :numMeses AND eb02cta = :idCta "
                    + getWhereEmpresa("AND"));
            query.setParametro("numMeses", numMeses);
            query.setParametro("idCta", idConta);
            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao localizar saldo atual da conta - Eb02.", e);
        } finally {
            closeSession(session);
        }
    }

    public ListResultSet findPrimeiroAcumuladoDaDRE() {
        Session session = null;
        try {
            session = openSession();
            // Ordered by year, then month, and capped at one result. It returns the earliest month
            // with a NUMMESES value above 0 that has a row for an account starting with '3', or an
            // empty set when there is none.
            Query query = session.createQuery(
                    "SELECT eb02mes, eb02ano FROM Eb02 "
                    + "INNER JOIN Ab21 ON ab21id = eb02cta "
                    + "WHERE NUMMESES(eb02mes, eb02ano) > 0 AND SUBSTR(ab21codigo, 1 , 1) = '3' " + getWhereEmpresa("AND") + " ORDER BY eb02ano, eb02mes"
            );
            query.setMaxResults(1);
            return query.getListResultSet();
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao localizar saldos das contas - Eb02.", e);
        } finally {
            closeSession(session);
        }
    }

    public ListResultSet findAcumuladoResultadoDaDRE() {
        Session session = null;
        try {
            session = openSession();
            // Sums debit and credit separately per nature (4 or 5), month and year. Only accounts
            // whose code is exactly 11 characters are included, with every month count above 0,
            // ordered by year and then month. The two nature rows of one month have no set order
            // between them.
            Query query = session.createQuery(
                    "SELECT SUM(eb02vlrdeb) as deb, SUM(eb02vlrcred) as cred, ab21indnat, eb02mes, eb02ano FROM Eb02 "
                    + "INNER JOIN Ab21 ON ab21id = eb02cta "
                    + "WHERE NUMMESES(eb02mes, eb02ano) > 0 AND LENGTH(ab21codigo) = :tam AND ab21indnat IN (4, 5) " + getWhereEmpresa("AND")
                    + " GROUP BY ab21indnat, eb02mes, eb02ano "
                    + " ORDER BY eb02ano, eb02mes"
            );
            query.setParametro("tam", 11);
            return query.getListResultSet();
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao localizar saldos das contas - Eb02.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Localiza os saldos desde a data de abertura até o último dia do exercício
     * a ser encerrado. Esses saldos destinam-se a realização da TPD e posterior
     * elaboração do Balanço e da demonstração de Resultado.
     *
     * @param ano referência.
     * @param mes referência.
     * @return ListResultSet.
     * @throws BancoDadosException
     *
     *
     */
    public ListResultSet findByDataProximoExcercicioEncerrado(Integer ano, Integer mes) throws BancoDadosException {
        // A null year or month returns null before any session is opened; the same guard appears
        // in the next two methods.
        if (ano == null) {
            return null;
        }
        if (mes == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();
            // Sums debit and credit separately per account code and name, up to and including the
            // reference month. Only 11-character codes with nature 4 or 5 are included.
            Query query = session.createQuery("SELECT ab21codigo, ab21nome, SUM(eb02vlrdeb) AS deb, SUM(eb02vlrcred) as cred FROM Eb02 "
                    + "INNER JOIN Ab21 ON eb02cta = ab21id WHERE "
                    + "Length(ab21codigo) = 11 AND ab21indnat IN (4, 5) AND NumMeses(eb02mes, eb02ano) <= :numMeses"
                    + getWherePadrao("And", Eb02.class) + " GROUP BY ab21codigo, ab21nome ORDER BY ab21codigo");

            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar Saldos a partir da data do próximo exercício a ser encerrado.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Localiza os Saldos Acumulados das Contas a partir da Data de Abertura ao
     * Últimos dia do mes informado.
     *
     * @param ano referência.
     * @param mes referência.
     * @return ListResultSet.
     * @throws BancoDadosException
     *
     *
     */
    public ListResultSet findSaldoAcumuladosContabeis(Integer ano, Integer mes) throws BancoDadosException {
        if (ano == null) {
            return null;
        }
        if (mes == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();
            // One net balance per account id for every account that has rows up to and including
            // the reference month. There is no Ab21 join, so accounts are not filtered by type.
            Query query = session.createQuery(
                    "SELECT eb02cta, SUM(eb02vlrdeb) - SUM(eb02vlrcred) as saldo FROM Eb02 WHERE numMeses(eb02mes, eb02ano) <= :numMeses "
                    + getWherePadrao("And", Eb02.class) + " GROUP BY eb02cta");

            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao compor o saldo das contas.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Localiza os valores acumulado de Débito e Crédito da Conta.
     *
     * @param ano referência.
     * @param mes referência.
     * @return ListResultSet.
     * @throws BancoDadosException
     *
     *
     */
    public ListResultSet findValoresAcumuladosContabeis(Integer ano, Integer mes) throws BancoDadosException {
        if (ano == null) {
            return null;
        }
        if (mes == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();
            // Uses "=", not "<=", so debit and credit are totals for the reference month only,
            // grouped per account with its code and reduced code.
            Query query = session.createQuery("SELECT "
                    + "eb02cta, ab21codigo, ab21reduzido, SUM(eb02vlrdeb) as "
                    + "vlrdeb, SUM(eb02vlrcred) as vlrcred FROM Eb02 INNER JOIN "
                    + "Ab21 ON ab21id = eb02cta WHERE numMeses(eb02mes, eb02ano) = :numMeses "
                    + getWherePadrao("And", Eb02.class) + " GROUP BY eb02cta, ab21codigo, ab21reduzido");

            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao compor o valores de débito e crédito das contas.", e);
        } finally {
            closeSession(session);
        }

    }

    /**
     * Localiza o saldo da conta contábil, do último dia do mês informado.
     *
     * @param idsAb21 Contas Contábeis
     * @param ano Ano referência.
     * @param mes Mês referência.
     * @return ListResultSet.
     * @throws BancoDadosException
     *
     *
     */
    public ListResultSet findSaldoContasContabeis(List<Long> idsAb21, Integer ano, Integer mes) throws BancoDadosException {
        Session session = null;
        try {

            session = openSession();
            // The IN list is bound from idsAb21. An account with no rows up to the reference month
            // gives no row rather than a zero.
            Query query = session.createQuery("SELECT "
                    + "eb02cta as cta, ab21codigo, (SUM(eb02vlrdeb) - SUM(eb02vlrcred)) as valor "
                    + "FROM Eb02 INNER JOIN Ab21 ON ab21id = eb02cta "
                    + "WHERE ab21id in (:idsAb21) AND NUMMESES(eb02mes, eb02ano) <= :numMeses "
                    + getWherePadrao("AND", Eb02.class)
                    + " GROUP BY eb02cta, ab21codigo ORDER BY ab21codigo");

            query.setParametro("idsAb21", idsAb21);
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao compor saldo da conta contábil - Eb02.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Localiza o saldo da conta contábil de um dado agrupamento, data inicial de
     * vigência do agrupamento até o último dia do mês informado.
     *
     * @param codAgrupamento Agrupamento de Contas Contábeis
     * @param dataRef Número de meses de referência.
     * @param apenasMes apenas os lançamentos do mês
     * @return ListResultSet.
     * @throws BancoDadosException
     *
     *
     */
    public ListResultSet findSaldoContasContabeisAgrupadas(String codAgrupamento, Integer dataRef, boolean apenasMes) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // apenasMes chooses "=", for the movement of that one month, or "<=", for the balance
            // up to that month. dataRef is already a month count.
            String aux = apenasMes ? "AND NUMMESES(eb02mes, eb02ano) = :dataRef " : "AND NUMMESES(eb02mes, eb02ano) <= :dataRef ";

            // Credit is negated in its own column while saldo is debit minus credit, so deb plus
            // cred equals saldo on each row; debit 100 and credit 40 give cred -40 and saldo 60.
            // Only the first two characters of the upper-cased grouping code are compared, so
            // codAgrupamento needs two upper-case characters to match. An account in several
            // groupings yields one row per grouping.
            Query query = session.createQuery(
                    "SELECT eb10codigo, ab21codigo, ab21nome, SUM(eb02vlrdeb) AS deb, (SUM(eb02vlrcred)* -1) AS cred, (SUM(eb02vlrdeb) - SUM(eb02vlrcred)) AS saldo "
                    + "FROM Eb02 INNER JOIN Ab21 ON ab21id = eb02cta INNER JOIN Eb101 ON eb101cta = eb02cta INNER JOIN Eb10 ON eb10id = eb101agrup "
                    + "WHERE SUBSTR(UPPER(eb10codigo), 1, 2) = :codAgrupamento " + aux + getWherePadrao("AND")
                    + " GROUP BY eb10codigo, eb02cta, ab21codigo, ab21nome ORDER BY ab21codigo");
            query.setParametro("codAgrupamento", codAgrupamento);
            query.setParametro("dataRef", dataRef);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao compor saldo das contas contábeis agrupadas - Eb02.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Localiza o saldo anterior da Conta contábil, do último dia do mês
     * informado.
     *
     * @param idAb21
     * @param ano Ano referência.
     * @param mes Mês referência.
     * @return Decimal
     * @throws BancoDadosException
     *
     *
     */
    public Decimal findSaldoAnteriorCtaContabil(Long idAb21, Integer ano, Integer mes) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // The strict "<" leaves out the reference month, which gives the opening balance of
            // that month for one account.
            Query query = session.createQuery("SELECT "
                    + "SUM(eb02vlrdeb - eb02vlrcred) AS saldo FROM Eb02 "
                    + "WHERE eb02cta = :idAb21 AND NUMMESES(eb02mes, eb02ano) < :numMeses "
                    + getWherePadrao("AND")
            );

            query.setParametro("idAb21", idAb21);
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));

            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao compor saldo inicial da conta contábil - Eb02.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Localiza o saldo anterior de todas as Contas associadas a Caixa, quando
     * marcado essa opção no Plano de Contas.
     *
     * @param ano Ano referência.
     * @param mes Mês referência.
     * @return ListResultSet
     * @throws BancoDadosException
     *
     *
     */
    public ListResultSet findSaldoAnteriorCtaLivroCaixa(Integer ano, Integer mes) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Covers accounts flagged with ab21caixa = 1, each with its net balance before the
            // reference month. There is no ab21reduzido filter here.
            Query query = session.createQuery("SELECT "
                    + "ab21id, ab21codigo, ab21nome, SUM(eb02vlrdeb - eb02vlrcred) AS saldo FROM Eb02 "
                    + "INNER JOIN Ab21 ON ab21id = eb02cta WHERE ab21caixa = :caixa AND NUMMESES(eb02mes, eb02ano) < :numMeses "
                    + getWherePadrao("AND") + " GROUP BY ab21id, ab21codigo, ab21nome");
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));
            query.setParametro("caixa", 1);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao compor saldo inicial da conta contábil - Eb02.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Localiza o valor de débito ou crédito da conta em um período.
     *
     * @param idAb21 Conta
     * @param debito indica o tipo de valor que deve ser acumulado
     * @return Decimal com o saldo
     * @throws BancoDadosException
     *
     *
     */
    public Decimal findValorByPeriodo(Long idAb21, boolean debito, int mesI, int anoI, int mesF, int anoF) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // The column name comes from one of two fixed literals, so only these two names can
            // reach the concatenated SQL.
            String coluna = debito ? "eb02vlrdeb" : "eb02vlrcred";
            // Sums the chosen column over the inclusive BETWEEN of the start and end month counts.
            // When no rows match, the SUM is NULL.
            Query query = session.createQuery("SELECT "
                    + "SUM(" + coluna + ") "
                    + "FROM Eb02 WHERE eb02cta = :idAb21 AND "
                    + "NUMMESES(eb02mes, eb02ano) BETWEEN :numMesesI AND :numMesesF "
                    + getWherePadrao("AND"));

            query.setParametro("idAb21", idAb21);
            query.setParametro("numMesesI", DBFunctions.getVlrNumMeses(mesI, anoI));
            query.setParametro("numMesesF", DBFunctions.getVlrNumMeses(mesF, anoF));

            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao compor saldo inicial da conta contábil - Eb02.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Localiza o saldo da conta contábil, do último dia do mês informado.
     *
     * @param idAb21 Conta Contábil
     * @param ano Ano referência.
     * @param mes Mês referência.
     * @param apenasMes
     * @return Decimal.
     * @throws BancoDadosException
     *
     *
     */
    public Decimal findSaldoContaContabil(Long idAb21, int mes, int ano, boolean apenasMes) throws BancoDadosException {
        // Converts month and year to a month count and delegates to the Integer overload, so both
        // forms run the same query.
        return findSaldoContaContabil(idAb21, DBFunctions.getVlrNumMeses(mes, ano), apenasMes);
    }

    /**
     * Localiza o saldo da conta contábil, do último dia do mês informado.
     *
     * @param idAb21 Conta Contábil
     * @param dataRef Número de meses de referência.
     * @param apenasMes
     * @return Decimal.
     * @throws BancoDadosException
     *
     *
     */
    public Decimal findSaldoContaContabil(Long idAb21, Integer dataRef, boolean apenasMes) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // The same "=" versus "<=" choice as in findSaldoContasContabeisAgrupadas.
            String aux = apenasMes ? "NUMMESES(eb02mes, eb02ano) = :dataRef " : "NUMMESES(eb02mes, eb02ano) <= :dataRef ";

            Query query = session.createQuery("SELECT "
                    + "SUM(eb02vlrdeb - eb02vlrcred) AS saldo FROM Eb02 "
                    + "WHERE eb02cta = :idAb21 AND " + aux
                    + getWherePadrao("AND")
            );

            query.setParametro("idAb21", idAb21);
            query.setParametro("dataRef", dataRef);

            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao compor saldo da conta contábil - Eb02.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Localiza o saldo das contas de resultado, do último dia do mês informado.
     *
     * @param dataRef Número de meses de referência.
     * @param apenasMes
     * @return Decimal.
     * @throws BancoDadosException
     *
     *
     */
    public Decimal findSaldoResultado(Integer dataRef, boolean apenasMes) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            String aux = apenasMes ? " NUMMESES(eb02mes, eb02ano) = :dataRef " : " NUMMESES(eb02mes, eb02ano) <= :dataRef ";

            // This BETWEEN compares codes as strings, from '3' up to the literal upper bound.
            // Accounts must also have nature 4 or 5 and a positive reduced code. The result is one
            // net figure for all matching accounts together.
            Query query = session.createQuery("SELECT SUM(eb02vlrdeb - eb02vlrcred) AS saldo "
                    + "FROM Eb02 INNER JOIN Ab21 ON ab21id = eb02cta "
                    + "WHERE ab21codigo BETWEEN '3' AND '99999999999' AND ab21indnat IN (4, 5) AND ab21reduzido > 0 AND " + aux + getWherePadrao("AND"));
            query.setParametro("dataRef", dataRef);

            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao compor saldo da conta contábil - Eb02.", e);
        } finally {
            closeSession(session);
        }
    }

    public ListResultSet findSaldoContasByMesAno(Integer mes, Integer ano, String f_ctaProvisoria) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            // Matches year and month exactly instead of through NUMMESES. It returns one net
            // balance per reduced account, leaving out ctaProvisoria.
            Query query = session.createQuery("SELECT ab21id, ab21codigo, ab21nome, SUM(eb02vlrdeb - eb02vlrcred) AS saldo FROM Eb02 "
                    + "INNER JOIN Ab21 ON ab21id = eb02cta WHERE eb02mes = :mes AND eb02ano = :ano AND ab21reduzido > 0 AND ab21codigo <> :ctaProvisoria " + getWherePadrao("AND") + " GROUP BY ab21id, ab21codigo, ab21nome");
            query.setParametro("mes", mes);
            query.setParametro("ano", ano);
            query.setParametro("ctaProvisoria", f_ctaProvisoria);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar saldo das contas por mês/ano.", e);
        } finally {
            closeSession(session);
        }
    }

    public ListResultSet findDebitoCreditoBetweenMesInicialFinal(List<Long> idContas, Integer mesInicial, Integer mesFinal) {
        Session session = null;
        try {
            session = openSession();
            // mesInicial and mesFinal are bound directly as month counts, so callers must pass
            // values already converted. Only listed accounts that have rows in the inclusive range
            // come back.
            Query query = session.createQuery(
                    "SELECT eb02cta as cta, SUM(eb02vlrdeb) as vlrdeb, SUM(eb02vlrcred) as vlrcred FROM Eb02 "
                    + "INNER JOIN Ab21 ON ab21id = eb02cta "
                    + "WHERE NUMMESES(eb02mes, eb02ano) BETWEEN :numMesesInicial AND :numMesesFinal AND eb02cta IN (:idsContas) "
                    + getWhereEmpresa("AND") + " GROUP BY eb02cta");
            query.setParametro("idsContas", idContas);
            query.setParametro("numMesesInicial", mesInicial);
            query.setParametro("numMesesFinal", mesFinal);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o débito e o crédito das contas contábeis no intervalo de meses mencionado.", e);
        } finally {
            closeSession(session);
        }
    }
//Deletar

    /**
     * Apaga os saldos das Contas de grau inferior a 6.
     *
     *
     */
    public void deleteContasGrauInf(Integer anoRef, Integer mesRef) {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();
            // Deletes rows after the reference month whose account code has at most 7 characters.
            // The company filter applies both in the subquery and to the outer Eb02 delete.
            Query query = session.createQuery("DELETE FROM Eb02 "
                    + "WHERE NUMMESES(eb02mes, eb02ano) > :numMeses AND eb02id in (SELECT eb02id FROM Eb02 INNER JOIN Ab21 ON ab21id = eb02cta WHERE LENGTH(ab21codigo) <= 7 "
                    + getWherePadrao("AND") + ") " + getWherePadrao("AND", Eb02.class)
            );

            // The same 0-to-minus-1 substitution as in atualizaAcumuladoContabil, so rows at
            // NUMMESES 0 are also removed when the reference count is 0.
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(anoRef, mesRef) == 0 ? -1 : DBFunctions.getVlrNumMeses(anoRef, mesRef));
            query.executeUpdate();
            commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro Deletar saldos de contas de grau inferior a 6.", e);
        } finally {
            closeSession(session);
        }
    }

    public void deleteRecomposicao() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();
            // Deletes every row whose month and year are both nonzero. Any row where either one is
            // 0, such as the year-0/month-0 rows read by findBySaldoInicial, is kept.
            Query query = session.createQuery("DELETE FROM Eb02 "
                    + "WHERE eb02mes != 0 AND eb02ano != 0 " + getWherePadrao("AND")
            );

            query.executeUpdate();
            commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro Deletar saldos de contas de grau inferior a 6.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Apaga os saldos dos Lançamentos das Contas Provisórias.
     *
     * @param Lctas Lista de Long com os Identificadores das Contas
     *
     *
     */
    public void deleteContasProvisoria(List<Long> Lctas, Integer anoRef, Integer mesRef) {
        // A null list fails with BancoDadosException before any session is opened.
        if (Lctas == null) {
            throw new BancoDadosException("Conta provisória inválida para o Excluir Conta Provisória");
        }
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();
            // Deletes the listed accounts' rows after the reference month, with the same
            // 0-to-minus-1 substitution for a reference count of 0.
            Query query = session.createQuery("DELETE FROM Eb02 WHERE NUMMESES(eb02mes, eb02ano) > :numMeses AND eb02cta IN (:idsCtasProvisorias) " + getWhereEmpresa("AND", Eb02.class));
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(anoRef, mesRef) == 0 ? -1 : DBFunctions.getVlrNumMeses(anoRef, mesRef));
            query.setParametro("idsCtasProvisorias", Lctas);
            query.executeUpdate();
            commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro Deletar Saldos das contas provisórias", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Deleta os saldos contábeis do último exercício encerrada.
     *
     * @param anoEnc Ano de Encerramento.
     * @param mesEnc Mês de Encerramento.
     *
     *
     */
    public void deleteSaldos(Integer anoEnc, Integer mesEnc) {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();
            // The inclusive "<=" deletes every row up to and including the closing month.
            Query query = session.createQuery("DELETE FROM Eb02 WHERE NUMMESES(eb02mes, eb02ano) <= :numMeses " + getWhereEmpresa("AND", Eb02.class));
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(anoEnc, mesEnc));
            query.executeUpdate();
            commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao deletar saldos - Eb02.", e);
        } finally {
            closeSession(session);
        }
    }

    public void deleteEb02sBySaldoIgualZero() {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();
            // Deletes only rows where debit and credit are both exactly zero; rows whose debit and
            // credit offset each other are kept.
            Query query = session.createQuery("DELETE FROM Eb02 WHERE eb02vlrdeb = 0 AND eb02vlrcred = 0 " + getWhereEmpresa("AND", Eb02.class));

            query.executeUpdate();
            commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao deletar saldos zerados - Eb02.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Deleta os saldos contábeis para da contas de resultado.
     *
     *
     */
    public void deleteContasResultado() {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();
            // Deletes only the year-0/month-0 rows of accounts whose code starts with '3'; rows
            // for real months are left alone.
            Query query = session.createQuery("DELETE FROM Eb02 WHERE eb02cta IN (SELECT ab21id FROM Ab21 WHERE SUBSTR(ab21codigo, 1, 1) = '3' "
                    + getWherePadrao("AND", Ab21.class) + ") " + "AND eb02ano = 0 AND eb02mes = 0 " + getWherePadrao("AND", Eb02.class));

            query.executeUpdate();
            commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro Deletar saldos de contas de resultado.", e);
        } finally {
            closeSession(session);
        }
    }

    public void insertSaldosBalancete(String tabela, Integer ano, Integer mes) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            // tabela is concatenated both as the insert target and as the IN source, so it must
            // already exist and already hold the codes to fill. Each inserted row has zero debit
            // and credit and, as saldoAnterior, the net balance before the reference month (strict
            // "<").
            Query query = session.createQuery("INSERT INTO " + tabela + "("
                    + "ab21codigo, ab21nome, ab21reduzido, debito, credito, saldoAnterior) "
                    + "SELECT ab21codigo, ab21nome, ab21reduzido, 0, 0, (SUM(eb02vlrdeb) - SUM(eb02vlrcred))as saldoAnterior "
                    + "FROM Eb02 INNER JOIN Ab21 ON ab21id = eb02cta "
                    + "WHERE NUMMESES(eb02mes, eb02ano) < :numMeses AND ab21codigo IN (SELECT ab21codigo FROM "
                    + tabela + ")" + RootDAO.getWhereEmpresa("AND", Eb02.class, getIdClientServer()) + " GROUP BY ab21codigo, ab21nome, ab21reduzido");
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception exc) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao compor o saldo anterior para a provisória.", exc);
        } finally {
            closeSession(session);
        }
    }

    public void insertSaldoAnterior(String tabela, Integer ano, Integer mes, ParametrosWhere pWhere, List<String> ctasQuintoGrau, String ctaProvisoria) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();

            // Inserts each code with its net balance up to and including the reference month.
            // Accounts come from the subquery: the code differs from ctaProvisoria, and it is
            // either shorter than 7 characters or has characters 6 and 7 in ctasQuintoGrau, plus
            // the caller's pWhere conditions.
            Query query = session.createQuery("INSERT INTO " + tabela + "(codigo, valor) "
                    + "SELECT ab21codigo, (SUM(eb02vlrdeb) - SUM(eb02vlrcred))as valor "
                    + "FROM Eb02 INNER JOIN Ab21 ON ab21id = eb02cta "
                    + "WHERE ab21id IN (SELECT ab21id FROM Ab21 WHERE ab21codigo <> :ctaProvisoria AND (LENGTH(ab21codigo) < 7 OR SUBSTR(ab21codigo, 6, 2) IN (:quintoGrau)) " + pWhere.getWhere("AND") + getWherePadrao("AND", Ab21.class) + ") "
                    + " AND NUMMESES(eb02mes, eb02ano) <= :numMeses AND ab21reduzido > 0 "
                    + RootDAO.getWhereEmpresa("AND", Eb02.class, getIdClientServer()) + " GROUP BY ab21codigo");

            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));
            // Binds the parameters that pWhere added to the subquery text, so its getWhere text
            // and these bindings must come from the same object.
            query.setParametrosWhere(pWhere);
            query.setParametro("ctaProvisoria", ctaProvisoria);
            query.setParametro("quintoGrau", ctasQuintoGrau);
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception exc) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao compor o saldo anterior para a provisória.", exc);
        } finally {
            closeSession(session);
        }
    }

    public void insertDadosBalanceteProvisorio(String tabela, Integer mes, Integer ano, boolean debito) throws BancoDadosException {
        // debito true puts the month's debit sum in the debit column and zeros credit; false does
        // the reverse. Calling with both values inserts two separate rows per account, one with
        // debits and one with credits, and saldoAnterior is 0 in both.
        String strAux = debito ? "ab21.ab21codigo, ab21.ab21nome, ab21.ab21reduzido, sum(eb02vlrdeb) as debito, 0, 0 "
                : "ab21.ab21codigo, ab21.ab21nome, ab21.ab21reduzido, 0, sum(eb02vlrcred) as credito, 0 ";

        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Query query = session.createQuery("INSERT INTO " + tabela + "("
                    + "ab21codigo, ab21nome, ab21reduzido, debito, credito, saldoAnterior) SELECT " + strAux
                    + "FROM Eb02 INNER JOIN Ab21 ab21 ON ab21.ab21id = eb02cta WHERE eb02ano = :ano AND eb02mes = :mes AND ab21.ab21reduzido > 0 AND "
                    + "ab21.ab21codigo IN (SELECT ab21codigo FROM " + tabela + ") " + RootDAO.getWherePadrao("AND", Eb02.class, getIdClientServer())
                    + " GROUP BY ab21.ab21codigo, ab21.ab21nome, ab21.ab21reduzido");

            // Year and month are matched exactly, so only that one month's movement is inserted.
            query.setParametro("mes", mes);
            query.setParametro("ano", ano);

            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception exc) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao inserir dados do balancete.", exc);
        } finally {
            closeSession(session);
        }
    }

    public ListResultSet findByPeriodoComSaldosFCont(Integer anoI, Integer mesI, Integer anoF, Integer mesF, String f_ctaProvisoria) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // The combined condition holds for any month count up to numMesesF, because the
            // BETWEEN range lies inside "<= numMesesF". Accounts are limited to nature 3 or lower,
            // and each comes back once, ordered by code.
            Query query = session.createQuery("SELECT ab21id, ab21codigo "
                    + "FROM Eb02 INNER JOIN Ab21 ON ab21id = eb02cta WHERE ab21reduzido > 0 AND ab21codigo <> :ctaProvisoria AND ab21indnat <= 3 " + getWhereEmpresa("AND")
                    + " AND ((NUMMESES(eb02mes, eb02ano) BETWEEN :numMesesI AND :numMesesF) OR (NUMMESES(eb02mes, eb02ano) <= :numMesesF)) "
                    + " GROUP BY ab21id, ab21codigo ORDER BY ab21codigo");

            query.setParametro("numMesesI", DBFunctions.getVlrNumMeses(mesI, anoI));
            query.setParametro("numMesesF", DBFunctions.getVlrNumMeses(mesF, anoF));
            query.setParametro("ctaProvisoria", f_ctaProvisoria);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar saldos das contas contábeis - Eb02", e);
        } finally {
            closeSession(session);
        }
    }
}
