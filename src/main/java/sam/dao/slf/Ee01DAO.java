/*
 * Queries and deletes Ee01 rows selected by tipo, ano, mes, apuracao and, in some methods, ee01uf.
 * Each method opens its own session and closes it in finally. Lookups wrap any failure in
 * BancoDadosException, while the delete runs in a transaction that is rolled back on error. Each
 * query text ends with an inherited fragment, either getWhereEmpresa or getWherePadrao, joined
 * with "AND". Two methods return built queries for the caller to execute instead of results.
 */
package sam.dao.slf;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.slf.base.Ee01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.slf.Ee01;

public class Ee01DAO extends Ee01DAOBase {

    /**
     * Matches tipo, ano, mes and apuracao only; ee01uf plays no part, so the lookup is not
     * narrowed to one uf.
     */
    public Ee01 findByUKMenosUF(final Integer tipo, final Integer ano, final Integer mes, final Integer apuracao) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Ee01 WHERE ee01tipo = :tipo "
                    + "AND ee01ano = :ano "
                    + "AND ee01mes = :mes "
                    + "AND ee01apuracao = :apur " + getWhereEmpresa("AND"));
            query.setParametro("tipo", tipo);
            query.setParametro("ano", ano);
            query.setParametro("mes", mes);
            query.setParametro("apur", apuracao);
            return (Ee01) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única sem considerar UF.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Adds up ee01credant over every row with that tipo, ano, mes and apuracao, across all ufs,
     * and marks the query as cacheable.
     */
    public Decimal somaSdoCredorAnterior(final Integer tipo, final Integer ano, final Integer mes, final Integer apuracao) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT SUM(ee01credant) FROM EE01 WHERE ee01tipo = :tipo "
                    + "AND ee01ano = :ano " + "AND ee01mes = :mes " + "AND ee01apuracao = :apur " + getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("tipo", tipo);
            query.setParametro("ano", ano);
            query.setParametro("mes", mes);
            query.setParametro("apur", apuracao);
            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ee01", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Picks the latest earlier record. It keeps rows whose NUMMESES(ee01mes, ee01ano) is below the
     * value DBFunctions.getVlrNumMeses computes from mes and ano, sorts by ano then mes
     * descending, and cuts the result to one row. Both functions must encode month and year the
     * same way for the comparison to hold.
     */
    public Ee01 findApuracaoMesAnoAnterior(final Integer tipo, final Integer ano, final Integer mes, final Integer apuracao,
            final Long uf) {
        Session session = null;
        try {

            session = openSession();
            // Only tipo 2 is narrowed to a uf; for any other tipo, uf is ignored and left unbound.
            // The later tipo == 2 check must use the same condition, so that the :uf placeholder
            // and its value always appear together.
            final String filtroUf = tipo == 2 ? " AND ee01uf = :uf " : "";
            Query query = session.createQuery("SELECT * FROM Ee01 WHERE ee01tipo = :tipo "
                    + "AND NUMMESES(ee01mes, ee01ano) < :mesAno " + "AND ee01apuracao = :apur " + filtroUf + getWhereEmpresa("AND")
                    + " ORDER BY ee01ano desc, ee01mes desc");

            query.setCacheableQuery(true);
            query.setParametro("tipo", tipo);
            query.setParametro("mesAno", DBFunctions.getVlrNumMeses(mes, ano));
            query.setParametro("apur", apuracao);
            if (tipo == 2) {
                query.setParametro("uf", uf);
            }
            query.setMaxResults(1);
            return (Ee01) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar apuracao anterior - Ee01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns the ee01id values of tipo 2 for that month, a List<Long> that fits the apuracoes
     * argument of Ee011DAO.getOcorByApuracoesAndTipoSubItem. The inner join drops rows whose
     * ee01uf has no Aa60 match.
     */
    public List<Long> findIdsApuracaoIcmsST(final Integer ano, final Integer mes, final ParametrosWhere where) {
        Session session = null;
        try {
            session = openSession();

            String sql = "SELECT ee01id FROM Ee01 INNER JOIN Aa60 ON aa60id = ee01uf " + "WHERE ee01tipo = :tipo AND ee01ano = :ano "
                    + "AND ee01mes = :mes " + where.getWhere("AND") + getWhereEmpresa("AND");

            Query query = session.createQuery(sql);
            query.setParametro("tipo", 2);
            query.setParametro("ano", ano);
            query.setParametro("mes", mes);
            query.setParametrosWhere(where);

            return query.getList(MultiSQLType.LONG);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar ids das apurações de ICMS ST.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Deletes the Ee01 rows themselves. Ee011DAO's method of the same name, called afterwards,
     * would find no parent ids through its subquery. A null uf drops the uf clause and deletes
     * every uf for that month.
     */
    public void deleteApuracoesPorMesAno(final int tipo, final Integer mes, final Integer ano, final Long uf)
            throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            final String filtroUf = uf == null ? "" : " AND ee01uf = :uf ";
            Query query = session.createQuery(
                    "DELETE FROM Ee01 WHERE ee01tipo = :tipo AND ee01mes = :mes AND ee01ano = :ano " + filtroUf + getWherePadrao("AND", Ee01.class));
            query.setParametro("tipo", tipo);
            query.setParametro("mes", mes);
            query.setParametro("ano", ano);
            if (uf != null) {
                query.setParametro("uf", uf);
            }
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao excluir apuração do ICMS por mês e ano.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Builds, without running, a query that returns a constant 0 as link plus all Ee01 and Aa60
     * columns for the key. Rows whose ee01uf has no Aa60 match drop out of the inner join.
     */
    public Query getApuracaoByUniqueKey(final Integer tipo, final Integer mes, final Integer ano, final Integer apuracao) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT 0 as link, * FROM Ee01 INNER JOIN Aa60 ON aa60id = ee01uf "
                    + "WHERE ee01tipo = :tipo AND ee01ano = :ano "
                    + "AND ee01mes = :mes "
                    + "AND ee01apuracao = :apuracao "
                    + getWhereEmpresa("AND"));
            query.setParametro("tipo", tipo);
            query.setParametro("mes", mes);
            query.setParametro("ano", ano);
            query.setParametro("apuracao", apuracao);
            return query;
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Works like getApuracaoByUniqueKey, with tipo fixed to 2 and the caller's where fragment
     * added; setParametrosWhere binds the fragment's values.
     */
    public Query getApuracaoICMSSTByUK(final Integer mes, final Integer ano, final Integer apuracao, ParametrosWhere where) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT 0 as link, * FROM Ee01 INNER JOIN Aa60 ON aa60id = ee01uf "
                    + "WHERE ee01tipo = :tipo AND ee01ano = :ano "
                    + "AND ee01mes = :mes "
                    + "AND ee01apuracao = :apuracao " + where.getWhere("AND")
                    + getWhereEmpresa("AND"));
            query.setParametro("tipo", 2);
            query.setParametro("mes", mes);
            query.setParametro("ano", ano);
            query.setParametro("apuracao", apuracao);
            query.setParametrosWhere(where);
            return query;
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
