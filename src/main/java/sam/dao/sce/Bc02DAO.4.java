package sam.dao.sce;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.base.Bc02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;

/**
 * Queries for sums and listings over Bc02 entries. Every method opens its own session, adds the
 * default filter from getWherePadrao, and closes the session in finally.
 */
public class Bc02DAO extends Bc02DAOBase {

    public Decimal findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerie(final Long idItem, final Date dataInicial, final Date dataFinal, final Integer mov, final Long status, final Long local, final String lote, final String serie) throws BancoDadosException {
        Session session = null;
        try {
            // A null lote is matched with IS NULL, because "= NULL" matches no row in SQL; the
            // :lote parameter is bound only when the placeholder is present.
            final String lt = lote == null ? " AND bc02lote IS NULL " : " AND bc02lote = :lote ";
            final String sr = serie == null ? " AND bc02serie IS NULL " : " AND bc02serie = :serie ";
            session = openSession();
            // SUM over no matching rows yields SQL NULL; this is why the result is checked for
            // null below.
            final Query query = session.createQuery("SELECT SUM(bc02qt) As soma FROM Bc02 WHERE bc02mov = :mov AND bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal AND bc02stat = :status AND bc02local = :local " + lt + sr + getWherePadrao("AND"));
            query.setParametro("idItem", idItem);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("mov", mov);
            query.setParametro("status", status);
            query.setParametro("local", local);
            if (lote != null) {
                query.setParametro("lote", lote);
            }
            if (serie != null) {
                query.setParametro("serie", serie);
            }
            // An aggregate without GROUP BY returns one row, so the limit changes nothing about
            // the result.
            query.setMaxResults(1);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            // With no matching rows the method returns zero rather than null, so callers can add
            // the result directly.
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma dos lançamentos por item no intervalo de datas, movimentação, status, local, lote e série.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Decimal findSomaLancamentosByItemAndMovAndInventarioAndDataMenorIgualInformada(final Long idItem, final Integer mov, final boolean inventarioIgual, final Integer inventario, final Date data, final boolean comNum3, final Long idTipo3, final Integer num3, final Long idEnt3, final boolean apenasEnt3) throws BancoDadosException {
        Session session = null;
        try {
            // Unlike the lote and serie filters, a null idTipo3 or idEnt3 here restricts the sum
            // to rows with no third entity; it does not widen the search.
            final String et3 = idTipo3 != null ? "AND bc02tipo3 =:idTipo3 " : "AND bc02tipo3 IS NULL ";
            final String et4 = idEnt3 != null ? "AND bc02ent3 =:idEnt3 " : "AND bc02ent3 IS NULL ";
            session = openSession();
            // The filter on the third entity has three forms. When comNum3 is false, nothing is
            // added. When apenasEnt3 is true, only bc02ent3 is tested. Otherwise bc02num3,
            // bc02tipo3 and bc02ent3 are all tested, and a null id becomes an IS NULL test.
            final Query query = session.createQuery("SELECT SUM(bc02qt) As soma FROM Bc02 INNER JOIN Ab54 ON bc02stat = ab54id WHERE bc02mov = :mov AND bc02item = :idItem AND bc02data <= :data AND ab54posse " + (inventarioIgual ? "=" : "<>") + " :inventario " + (!comNum3 ? "" : apenasEnt3 ? et4 : "AND bc02num3 = :num3 " + et3 + et4) + getWherePadrao("AND"));
            query.setParametro("idItem", idItem);
            query.setParametro("mov", mov);
            query.setParametro("data", data);
            query.setParametro("inventario", inventario);
            // Binding must follow the same branches used to build the WHERE text, so that no named
            // parameter is bound without its placeholder.
            if (comNum3 && !apenasEnt3) {
                query.setParametro("num3", num3);
            }
            if (comNum3 && !apenasEnt3 && idTipo3 != null) {
                query.setParametro("idTipo3", idTipo3);
            }
            // idEnt3 is bound whenever comNum3 is set, since et4 appears in both the apenasEnt3
            // branch and the full branch.
            if (comNum3 && idEnt3 != null) {
                query.setParametro("idEnt3", idEnt3);
            }
            query.setMaxResults(1);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma dos lançamentos por item, movimentação, lançamento integrado com inventário e data menor ou igual a informada.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Decimal findSomaLancamentosConsumidosNaoRetornadosByItemAndDataMenorIgualInformada(final Long idItem, final Date data, final Long idTipo3, final Integer num3, final Long idEnt3) throws BancoDadosException {
        Session session = null;
        try {
            // In this method a null argument drops its filter entirely, so it widens the match;
            // contrast the IS NULL forms in the neighbouring methods.
            final String et3 = idTipo3 != null ? "AND bc02tipo3 =:idTipo3 " : "";
            final String et4 = idEnt3 != null ? "AND bc02ent3 =:idEnt3 " : "";
            final String et5 = num3 != null ? "AND bc02num3 = :num3 " : "";
            session = openSession();
            // A row counts either when bc02retorno is 1, or when bc02retorno is 2 and the linked
            // Ea01 document was issued after :data, so at that date it had not yet come back. The
            // LEFT JOINs keep rows that have no Ea02/Ea01 link; such rows can pass only through
            // the bc02retorno = 1 branch.
            final Query query = session.createQuery("SELECT SUM(bc02qt) As soma FROM Bc02 LEFT JOIN Ea02 ON ea02idret = bc02id LEFT JOIN Ea01 ON ea02doc = ea01id WHERE bc02mov = 1 AND bc02item = :idItem AND bc02data <= :data AND (bc02retorno = 1 OR (bc02retorno = 2 AND ea01dtemis > :data)) " + et3 + et5 + et4 + getWherePadrao("AND"));
            query.setParametro("idItem", idItem);
            query.setParametro("data", data);
            if (num3 != null) {
                query.setParametro("num3", num3);
            }
            if (idTipo3 != null) {
                query.setParametro("idTipo3", idTipo3);
            }
            if (idEnt3 != null) {
                query.setParametro("idEnt3", idEnt3);
            }
            query.setMaxResults(1);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma dos lançamentos consumidos mas não retornados por item com data menor ou igual a informada.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Decimal findSomaLancamentosByItemAndMovAndDataMenorIgualInformada(final Long idItem, final Integer mov, final Date data, final boolean comNum3, final Long idTipo3, final Integer num3, final Long idEnt3, final boolean apenasEnt3) throws BancoDadosException {
        Session session = null;
        try {
            final String et3 = idTipo3 != null ? "AND bc02tipo3 =:idTipo3 " : "AND bc02tipo3 IS NULL ";
            final String et4 = idEnt3 != null ? "AND bc02ent3 =:idEnt3 " : "AND bc02ent3 IS NULL ";
            session = openSession();
            // The joins with Ab59 and Ab54 are inner joins, so a row whose bc02codmov or bc02stat
            // has no matching record is left out of the sum, even though no column of those tables
            // is filtered.
            final Query query = session.createQuery("SELECT SUM(bc02qt) As soma FROM Bc02 INNER JOIN Ab59 ON bc02codmov = ab59id INNER JOIN Ab54 ON bc02stat = ab54id WHERE bc02mov = :mov AND bc02item = :idItem AND bc02data <= :data " + (!comNum3 ? "" : apenasEnt3 ? et4 : "AND bc02num3 = :num3 " + et3 + et4) + getWherePadrao("AND"));
            query.setParametro("idItem", idItem);
            query.setParametro("mov", mov);
            query.setParametro("data", data);
            if (comNum3 && !apenasEnt3) {
                query.setParametro("num3", num3);
            }
            if (comNum3 && !apenasEnt3 && idTipo3 != null) {
                query.setParametro("idTipo3", idTipo3);
            }
            if (comNum3 && idEnt3 != null) {
                query.setParametro("idEnt3", idEnt3);
            }
            query.setMaxResults(1);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma dos lançamentos por item, movimentação e data menor ou igual a informada.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Decimal findSomaLancamentosByDocumento(final Long idItem, final Integer mov, final Long idTipo, final Integer num, final Long idEnt, final String ecfSerie, final ParametrosWhere filtro, final ParametrosWhere filtroAdicional) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Rows with bc02lctprinc equal to 2 are excluded (the value is bound below). filtro
            // and filtroAdicional must not be null; their WHERE fragments go into the text, and
            // their values are bound through setParametrosWhere.
            final Query query = session.createQuery("SELECT SUM(bc02qt) As soma FROM Bc02 INNER JOIN Ab54 ON bc02stat = ab54id INNER JOIN Ab19 ON bc02local = ab19id WHERE bc02mov = :mov AND bc02item = :idItem AND bc02tipo = :idAb15 AND bc02num = :num AND bc02ent = :idAb80 AND bc02ecfserie = :ecfserie AND bc02lctprinc <> :lctprinc " + filtro.getWhere("AND") + filtroAdicional.getWhere("AND") + getWherePadrao("AND"));
            query.setParametro("idItem", idItem);
            query.setParametro("mov", mov);
            query.setParametro("idAb15", idTipo);
            query.setParametro("num", num);
            query.setParametro("idAb80", idEnt);
            query.setParametro("ecfserie", ecfSerie);
            query.setParametro("lctprinc", 2);
            query.setParametrosWhere(filtro);
            query.setParametrosWhere(filtroAdicional);
            query.setMaxResults(1);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao somar lançamentos por item e documento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public ListResultSet findLancamentosByDocumento(final Long idItem, final Integer mov, final Long idTipo, final Integer num, final Long idEnt, final String ecfSerie, final ParametrosWhere filtro, final ParametrosWhere filtroAdicional) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Here getWherePadrao comes before the two filters, while the sum method places it
            // after; the order of the AND clauses does not change the result. The ORDER BY depends
            // on each fragment leaving trailing whitespace before it.
            final Query query = session.createQuery("SELECT bc02qt, ab54codigo, ab19codigo, bc02lote, bc02serie FROM Bc02 INNER JOIN Ab54 ON ab54id = bc02stat INNER JOIN Ab19 ON ab19id = bc02local WHERE bc02mov = :mov AND bc02item = :idItem AND bc02tipo = :idAb15 AND bc02num = :num AND bc02ent = :idAb80 AND bc02ecfserie = :ecfserie AND bc02lctprinc <> :lctprinc " + getWherePadrao("AND") + filtro.getWhere("AND") + filtroAdicional.getWhere("AND") + "ORDER BY ab54codigo, ab19codigo, bc02lote, bc02serie");
            query.setParametro("idItem", idItem);
            query.setParametro("mov", mov);
            query.setParametro("idAb15", idTipo);
            query.setParametro("num", num);
            query.setParametro("idAb80", idEnt);
            query.setParametro("ecfserie", ecfSerie);
            query.setParametro("lctprinc", 2);
            query.setParametrosWhere(filtro);
            query.setParametrosWhere(filtroAdicional);
            return query.getListResultSet();
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao obter lançamentos por item e documento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Decimal findSomaValorByTipoANDNumeroANDCodigoMovimentacao(final Long idTipo, final Integer numero, final List<Long> idsCodMov, final Integer indiceValor) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // indiceValor is concatenated into the column name, so it picks the column bc02vlr<n>;
            // for example, 3 sums bc02vlr3. A null indiceValor produces "bc02vlrnull".
            final Query query = session.createQuery(new StringBuilder().append("SELECT SUM(bc02vlr").append(indiceValor).append(") As soma FROM Bc02 ").append("WHERE bc02tipo = :idTipo AND bc02num = :numero AND bc02codmov IN (:idsCodMov) ").append(getWherePadrao("AND")).toString());
            query.setParametro("idTipo", idTipo);
            query.setParametro("numero", numero);
            // The IN list is bound as a collection. An empty idsCodMov produces "IN ()", and
            // whether that is accepted depends on the database.
            query.setParametro("idsCodMov", idsCodMov);
            query.setMaxResults(1);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma do valor desejado dos lançamentos por tipo, número e códigos de movimentação.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Decimal findSomaValorByCtrlAglutAndFamAglut(final Integer mov, final Integer ctrlAglut, final Long famAglut, final Integer indiceValor) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            final Query query = session.createQuery(new StringBuilder().append("SELECT SUM(bc02vlr").append(indiceValor).append(") As soma FROM Bc02 ").append("WHERE bc02mov = :mov AND bc02ctrlaglut = :ctrlAglut AND bc02famaglut = :famAglut ").append(getWherePadrao("AND")).toString());
            query.setParametro("mov", mov);
            query.setParametro("ctrlAglut", ctrlAglut);
            query.setParametro("famAglut", famAglut);
            query.setMaxResults(1);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma do valor desejado dos lançamentos por controle de aglutinação e família de aglutinação.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Decimal findSomaValorCustoByCtrlAndFamAndCodAglutinador(final Integer ctrl, final Long fam, final String codAglut) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Only items with ab50itemterc = 0 add to the cost sum; rows for items flagged
            // otherwise are left out by the inner join condition.
            final Query query = session.createQuery("SELECT SUM(bc02custo) As soma FROM Bc02 INNER JOIN Ab50 ON bc02item = ab50id WHERE bc02ctrlaglut = :ctrl AND bc02famaglut = :fam AND bc02codaglut = :codAglut AND ab50itemterc = 0 " + getWherePadrao("AND"));
            query.setParametro("ctrl", ctrl);
            query.setParametro("fam", fam);
            query.setParametro("codAglut", codAglut);
            query.setMaxResults(1);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma do valor de custo dos lançamentos por controle, família e código aglutinador.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public ListResultSet findLctosByFamAndCodAglutinador(final Long fam, final String codAglut, final int indiceQt, final int indiceTotal) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // The result holds two groups of rows: those with bc02ctrlaglut 2 for the given family
            // and code, and those with bc02mov 1 and bc02ctrlaglut 1 for the family alone.
            // codAglut does not restrict the second group. The columns chosen by indiceQt and
            // indiceTotal are aliased qt and total; for example, indiceQt 2 reads bc02vlr2 as qt.
            final Query query = session.createQuery(new StringBuilder().append("SELECT bc02item, bc02stat, bc02local, bc02lote, bc02serie, bc02tipo3, bc02num3, bc02ent3, bc02cc, bc02ctrlaglut, bc02id, bc02qt, bc02custo, bc02vlr").append(indiceQt).append(" AS qt, bc02vlr").append(indiceTotal).append(" As total FROM Bc02 ").append("WHERE ((bc02ctrlaglut = 2 AND bc02famaglut = :fam AND bc02codaglut = :codAglut) ").append("OR (bc02mov = 1 AND bc02ctrlaglut = 1 AND bc02famaglut = :fam)) ").append(getWherePadrao("AND")).toString());
            query.setParametro("fam", fam);
            query.setParametro("codAglut", codAglut);
            return query.getListResultSet();
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar lançamentos por família e código aglutinador.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Decimal findQtByCtrlAglutAndFamAglut(final Integer mov, final Integer ctrlAglut, final Long famAglut) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            final Query query = session.createQuery("SELECT SUM(bc02qt) As soma FROM Bc02 WHERE bc02mov = :mov AND bc02ctrlaglut = :ctrlAglut AND bc02famaglut = :famAglut " + getWherePadrao("AND"));
            query.setParametro("mov", mov);
            query.setParametro("ctrlAglut", ctrlAglut);
            query.setParametro("famAglut", famAglut);
            query.setMaxResults(1);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma do valor qt dos lançamentos por controle de aglutinação e família de aglutinação.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Decimal findValorCustoByCtrlAglutAndFamAglut(final Integer mov, final Integer ctrlAglut, final Long famAglut) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // This matches findValorCustoByCtrlAglut... above except for the bc02mov filter and
            // the code filter; both sum cost only for items with ab50itemterc = 0.
            final Query query = session.createQuery("SELECT SUM(bc02custo) As soma FROM Bc02 INNER JOIN Ab50 ON bc02item = ab50id WHERE bc02mov = :mov AND bc02ctrlaglut = :ctrlAglut AND bc02famaglut = :famAglut AND ab50itemterc = 0 " + getWherePadrao("AND"));
            query.setParametro("mov", mov);
            query.setParametro("ctrlAglut", ctrlAglut);
            query.setParametro("famAglut", famAglut);
            query.setMaxResults(1);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma do valor custo dos lançamentos por controle de aglutinação e família de aglutinação.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public ListResultSet findSomaValorCustoByMovANDCodMovAndItensBetweenDataGroupCCusto(final Integer mov, final Long idAb59, final List<Long> ab50ids, final Date dataInicial, final Date dataFinal) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Rows with no cost centre are excluded before grouping, so each returned row holds
            // one non-null bc02cc and its cost total. BETWEEN includes both dates, and an empty
            // ab50ids list produces "IN ()".
            final Query query = session.createQuery("SELECT bc02cc, SUM(bc02custo) As custo FROM Bc02 WHERE bc02mov = :mov AND bc02codmov = :idAb59 AND bc02item IN (:ab50ids) AND bc02cc IS NOT NULL AND bc02data BETWEEN :dataInicial AND :dataFinal " + getWherePadrao("AND") + " GROUP BY bc02cc");
            query.setParametro("mov", mov);
            query.setParametro("idAb59", idAb59);
            query.setParametro("ab50ids", ab50ids);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            return query.getListResultSet();
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma do valor de custo dos lançamentos por movimentação, código de movimentação e itens entre datas agrupado por c. custo.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
