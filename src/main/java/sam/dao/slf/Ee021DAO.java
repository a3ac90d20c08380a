/*
 * Reads, sums and deletes Ee021 rows, each linked to an Ee02 row through ee021ordem and dated by
 * ee021mes and ee021ano. Period filters compare NUMMESES(ee021mes, ee021ano) in the query against
 * DBFunctions.getVlrNumMeses(mes, ano) on the Java side, so both must encode a month the same way.
 * The sum methods turn a null total into a Decimal zero. Each delete runs one statement in a
 * transaction that is rolled back on failure. Every method opens its own session and closes it in
 * finally.
 */
package sam.dao.slf;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.slf.base.Ee021DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.slf.Ee02;
import sam.vo.slf.Ee021;

public class Ee021DAO extends Ee021DAOBase {

    /**
     * Joins Ee02 and keeps rows with ee02tipocalc 1 for the given month. Because setMaxResults(1)
     * is used without an ORDER BY, only one row comes back: whichever the database returns first.
     */
    public Ee021 findValoresDoFatorVariavelCIAP(final Integer mes, final Integer ano) {
        Session session = null;
        try {
            session = openSession();
            Query query = session
                    .createQuery("SELECT * FROM Ee021 INNER JOIN Ee02 ON ee02id = ee021ordem WHERE ee021mes = :mes AND ee021ano = :ano "
                            + "AND ee02tipocalc = :tipo " + getWherePadrao("AND", Ee02.class));
            query.setParametro("tipo", 1);
            query.setParametro("mes", mes);
            query.setParametro("ano", ano);
            query.setMaxResults(1);
            return (Ee021) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar valores do fator ciap.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Totals ee021icmsmes over every month of the ordem. SUM gives null when no row matches, and
     * that null becomes 0, so an ordem with no values reports 0. findSomaICMS differs in that it
     * sums ee021icms.
     */
    public Decimal findSomaValorFixoICMSCIAP(final Long ordemId) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT SUM(ee021icmsmes) FROM Ee021 WHERE ee021ordem = :ee02id");
            query.setParametro("ee02id", ordemId);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            return uniqueResult == null ? new Decimal(0) : uniqueResult;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao seleciona soma do ciap - Ee021.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * The upper bound is inclusive: with mes 6, the sum covers month 6 and every earlier month. It
     * sums ee021icms, not ee021icmsmes.
     */
    public Decimal findSomaICMSByAtePeriodo(final Long ordemId, final Integer mes, final Integer ano) {
        Session session = null;
        try {
            session = openSession();
            Query query = session
                    .createQuery("SELECT SUM(ee021icms) FROM Ee021 WHERE ee021ordem = :ee02id AND NUMMESES(ee021mes, ee021ano) <= :numMeses");
            query.setParametro("ee02id", ordemId);
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            return uniqueResult == null ? new Decimal(0) : uniqueResult;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao seleciona soma do ciap - Ee021.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Sums the same column as findSomaICMSByAtePeriodo, but with no period limit; a missing total
     * is again returned as 0.
     */
    public Decimal findSomaICMS(final Long ordemId) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT SUM(ee021icms) FROM Ee021 WHERE ee021ordem = :ee02id ");
            query.setParametro("ee02id", ordemId);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            return uniqueResult == null ? new Decimal(0) : uniqueResult;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao seleciona soma do ciap - Ee021.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * BETWEEN includes both ends, so mesInicial 1 to mesFinal 3 of the same year sums three months
     * of ee021icmsmes. If the start falls after the end, no row matches and the result is 0.
     */
    public Decimal findSomaIcmsMesICMSByNoPeriodo(final Long ordemId, final Integer mesInicial, final Integer anoInicial,
            final Integer mesFinal, final Integer anoFinal) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(
                    "SELECT SUM(ee021icmsmes) FROM Ee021 WHERE ee021ordem = :ee02id AND NUMMESES(ee021mes, ee021ano) BETWEEN :numMesesI AND :numMesesF");
            query.setParametro("ee02id", ordemId);
            query.setParametro("numMesesI", DBFunctions.getVlrNumMeses(mesInicial, anoInicial));
            query.setParametro("numMesesF", DBFunctions.getVlrNumMeses(mesFinal, anoFinal));
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            return uniqueResult == null ? new Decimal(0) : uniqueResult;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao seleciona soma do ciap - Ee021.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Sorts rows by ano then mes descending and keeps one, so the result holds the latest month
     * and year recorded for the ordem. Only those two columns are selected.
     */
    public Ee021 findUltimaDataValoresCIAP(final Long ordemId) {
        Session session = null;
        try {
            session = openSession();
            Query query = session
                    .createQuery("SELECT ee021mes, ee021ano FROM Ee021 WHERE ee021ordem = :ee02id ORDER BY ee021ano DESC, ee021mes DESC");
            query.setParametro("ee02id", ordemId);
            query.setMaxResults(1);
            return (Ee021) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao seleciona maior data dos valores do CIAP - Ee021.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns every Ee021 and Ee02 column for one ordem as a ListResultSet, ordered by ee02num,
     * then year and month ascending.
     */
    public ListResultSet findValoresByIdCiap(final Long ordemId) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Ee021 INNER JOIN Ee02 ON ee02id = ee021ordem WHERE ee02id = :ee02id "
                    + getWherePadrao("AND", Ee02.class)
                    + " ORDER BY ee02num, ee021ano, ee021mes");
            query.setParametro("ee02id", ordemId);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao seleciona valores do ciap - Ee021.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Unlike findValoresDoFatorVariavelCIAP, returns every row with ee02tipocalc 1 for that month
     * instead of a single one.
     */
    public List<Ee021> findValoresPorPeriodoDeFatorVariavel(final int mes, final int ano) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(
                    "SELECT * FROM Ee021 INNER JOIN Ee02 ON ee02id = ee021ordem WHERE ee02tipocalc = :tipo AND ee021mes = :mes AND ee021ano = :ano "
                            + getWherePadrao("AND", Ee02.class));
            query.setParametro("tipo", 1);
            query.setParametro("mes", mes);
            query.setParametro("ano", ano);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar valores do CIAP de fator variável por período.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Removes every month of the ordem in a single transaction.
     */
    public void deleteValoresCIAP(Long ordemId) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Query query = session.createQuery("DELETE FROM Ee021 WHERE ee021ordem = :ee02id");
            query.setParametro("ee02id", ordemId);
            query.executeUpdate();
            commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao deletar valor do CIAP - Ee021.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Deletes the given month and every later one (>=) and keeps earlier months. For example, with
     * mes 5, month 4 stays and months 5 onward are removed.
     */
    public void deleteValoresCIAPByMesAndAno(Long ordemId, int mes, int ano) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Query query = session
                    .createQuery("DELETE FROM Ee021 WHERE ee021ordem = :ee02id AND NUMMESES(ee021mes, ee021ano) >= :mesAno ");
            query.setParametro("ee02id", ordemId);
            query.setParametro("mesAno", DBFunctions.getVlrNumMeses(mes, ano));
            query.executeUpdate();
            commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao deletar valor do CIAP - Ee021.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * The subquery reaches every Ee02 ordem whose ee02bem equals bemId, and the delete removes
     * their values from the given month onward. The Ee02 rows themselves are kept.
     */
    public void deleteValoresCIAPMaiorIgualReferenciaByBem(final Long bemId, Integer mes, Integer ano) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Query query = session.createQuery(
                    "DELETE FROM Ee021 WHERE NUMMESES(ee021mes, ee021ano) >= :numMeses AND ee021ordem IN (SELECT ee02id FROM Ee02 "
                            + "WHERE ee02bem = :ab25id "
                            + getWherePadrao("AND", Ee02.class) + ")");
            query.setParametro("ab25id", bemId);
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            query.executeUpdate();
            commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao deletar valor do CIAP - Ee021.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Builds, without running, a query for all values of ordens with the given ee02modelo plus the
     * caller's where fragment, whose values setParametrosWhere binds. Results are ordered the same
     * way as in findValoresByIdCiap.
     */
    public Query getValoresByNumAndModeloCIAP(final ParametrosWhere where, final String modelo) {
        Session session = null;
        try {
            session = openSession();
            Query query = session
                    .createQuery("SELECT * FROM Ee021 INNER JOIN Ee02 ON ee02id = ee021ordem WHERE ee02modelo = :modelo "
                            + where.getWhere("AND") + getWherePadrao("AND", Ee02.class)
                            + " ORDER BY ee02num, ee021ano, ee021mes");
            query.setParametro("modelo", modelo);
            query.setParametrosWhere(where);
            return query;
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
