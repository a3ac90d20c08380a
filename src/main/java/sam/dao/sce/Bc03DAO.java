/*
 * Reads and updates Bc03 balance rows. Each row holds an item, status, location, lote, serie, a
 * number and the quantities bc03qtdant and bc03qtdatu, and queries join it to lookup tables for
 * codes and names, to Bc032 for tipo and entity, and to Bc031 for per-month rows. Every method
 * follows the same path: open a session, build the query text from fixed SQL plus fragments chosen
 * from the arguments, bind the named parameters those fragments introduced, execute, and hand the
 * session back in finally. Any Exception is rethrown as BancoDadosException with the cause kept.
 * The SUM methods return Decimal 0 where SQL yields null, and the two write methods commit or roll
 * back their own transaction.
 */
package sam.dao.sce;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.base.Bc03DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import cadastro.Ab50;
import sam.vo.sce.Bc02;
import sam.vo.sce.Bc03;

/**
 * openSession, getWherePadrao and getWhereEmpresa are called unqualified, so they come through
 * Bc03DAOBase. Most queries end their filters with getWherePadrao("AND").
 * findSaldosValidadeBetweenItem, findSaldosByEntidade, findSaldoInicialByItem and
 * findSaldosBetweenItem use getWhereEmpresa("AND") instead. findRegistroById, findById, the update
 * and the delete use neither, and findSaldoAtualOrfao applies the Bc02 form only inside its
 * subquery.
 */
public class Bc03DAO extends Bc03DAOBase
{

    /**
     * Returns the one Bc03 row with this id. Status and location come in through inner joins, so a
     * row whose bc03stat or bc03local has no match in Ab54 or Ab19 comes back empty. Tipo, number
     * and entity come through left joins, so a row without Bc032 still returns, with bc032tipo,
     * ab15codigo, bc032ent, ab80codigo and aa80na null. The id is the only filter.
     */
    public ListResultSet findRegistroById(Long idBc03) throws BancoDadosException
    {
        // Declared before the try so the finally block can pass it to RootDAO.closeSession even
        // when openSession throws; in that case it is still null there. Every method in this class
        // uses the same arrangement.
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            q = session.createQuery("SELECT bc03id, bc03item, bc03stat, ab54codigo, bc03local, ab19codigo, bc03lote, bc03serie, bc032tipo, ab15codigo, ab15nome, bc03num, bc032ent, ab80codigo, aa80na, bc03qtdant, bc03qtdatu "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE bc03id = :idBc03 ");
            // The name must match the :idBc03 placeholder in the text above exactly, or the
            // statement keeps an unbound parameter.
            q.setParametro("idBc03", idBc03);

            return q.getListResultSet();
        } catch( Exception e )
        {
            // The catch covers query building, binding and execution alike, so a malformed
            // fragment and a database error both reach the caller as BancoDadosException with the
            // original as cause.
            throw new BancoDadosException("Erro ao localizar registro de saldo pelo id.", e);
        } finally
        {
            // Reached on both the return and the throw path, after getListResultSet has produced
            // the value being returned.
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists balances for items of one ab50mps value within the range in whereIntervaloByItem,
     * paired with validity data from Bc02. Results are sorted by mps, item code, lote, serie and
     * validity date, so the earliest expiry of each lote and serie comes first.
     */
    public ListResultSet findSaldosValidadeBetweenItem(Integer mps, ParametrosWhere whereIntervaloByItem, Date dtValidade, Long statusEntrada) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            // A Bc02 row joins when it has the same item and either the same lote or the same
            // serie, so one Bc03 row can meet several Bc02 rows. DISTINCT only merges result rows
            // that are identical in every selected column; matches with different bc02dtfabric or
            // bc02dtvalid stay as separate rows.
            q = session.createQuery("SELECT Distinct bc03id, bc03item, ab50mps, ab50codigo, aa50na, ab50umu, bc03qtdatu, bc02dtfabric, bc02dtvalid, bc03stat, ab54codigo, bc03local, ab19codigo, bc03lote, bc03serie, bc032tipo, ab15codigo, ab15nome, bc03num, bc032ent, ab80codigo, aa80na "
                    + "FROM Bc03 "
                    + "INNER JOIN Bc02 ON bc03item = bc02item AND ((bc03lote = bc02lote AND bc03serie = bc02serie) OR (bc03lote = bc02lote) OR (bc03serie = bc02serie)) "
                    + "INNER JOIN Ab50 ON bc03item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE ab50mps = :mps "
                    + whereIntervaloByItem.getWhere("AND")
                    + " AND bc02dtvalid IS NOT NULL AND bc02mov = 0 AND bc02dtvalid <= :dtValidade AND bc03qtdatu > 0 AND bc03stat <> :statusEntrada "
                    + getWhereEmpresa("AND")
                    + " ORDER BY ab50mps, ab50codigo, bc03lote, bc03serie, bc02dtvalid");

            q.setParametro("mps", mps);
            // The same whereIntervaloByItem object built the fragment appended after the mps
            // filter, so binding it here supplies the values for the placeholders that fragment
            // put into the text.
            q.setParametrosWhere(whereIntervaloByItem);
            q.setParametro("dtValidade", dtValidade);
            // Rows in this status are excluded through bc03stat <> :statusEntrada. Together with
            // bc03qtdatu > 0, bc02mov = 0 and bc02dtvalid <= dtValidade, only positive balances
            // whose validity date is set and falls on or before dtValidade remain.
            q.setParametro("statusEntrada", statusEntrada);

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os saldos juntamente com a validade por intervalo de itens.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists positive balances held for one entity. Bc032 and Ab15 are inner joins here, so rows
     * without a Bc032 row, or whose tipo is missing from Ab15, are dropped. Ab80 and Aa80 are not
     * joined, so bc032ent is returned without an entity code or name.
     */
    public ListResultSet findSaldosByEntidade(Long idEnt) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            q = session.createQuery("SELECT bc03id, bc03item, ab50id, ab50mps, ab50codigo, aa50na, ab50umu, bc032tipo, ab15codigo, ab15nome, bc03num, bc032ent, bc03stat, ab54codigo, bc03local, ab19codigo, bc03lote, bc03serie, bc03qtdatu "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab50 ON bc03item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + "INNER JOIN Bc032 ON bc032acum = bc03id "
                    + "INNER JOIN Ab15 ON bc032tipo = ab15id "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "WHERE bc032ent = :idEnt AND bc03qtdatu > 0 "
                    + getWhereEmpresa("AND"));
            q.setParametro("idEnt", idEnt);
            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os saldos por entidade.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Reads bc031qtdent from the Bc031 row with ano 0 and mes 0 belonging to a Bc03 row of the
     * item. There is no ORDER BY, so when several Bc03 rows of the item have such a row, the
     * database decides which one the single allowed result is.
     */
    public ListResultSet findSaldoInicialByItem(Long idItem) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            q = session.createQuery("SELECT bc03id, bc03item, bc03stat, bc03local, bc03lote, bc03serie, bc031qtdent "
                    + "FROM Bc03 "
                    + "INNER JOIN Bc031 ON bc031acum = bc03id "
                    + "WHERE bc03item = :idItem AND bc031ano = 0 AND bc031mes = 0 "
                    + getWhereEmpresa("AND"));
            q.setParametro("idItem", idItem);
            q.setMaxResults(1);

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar o saldo inicial do item informado.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Picks one status and location for an exact item, lote and serie among statuses with ab54disp
     * = 1. Ordering by bc03qtdatu descending and keeping one row returns the pair holding the
     * largest balance; for example, rows holding 5 and 12 yield the one with 12. An empty result
     * means no available row matches all three keys.
     */
    public ListResultSet findStatusLocalDisponivelByItemAndLoteAndSerie(Long idItem, String lote, String serie) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            q = session.createQuery("SELECT bc03stat, bc03local "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "WHERE ab54disp = 1 "
                    + "AND bc03item = :idItem AND bc03lote = :lote AND bc03serie = :serie "
                    + getWherePadrao("AND")
                    + " ORDER BY bc03qtdatu DESC");
            q.setParametro("idItem", idItem);
            q.setParametro("lote", lote);
            q.setParametro("serie", serie);
            q.setMaxResults(1);

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar o status e local dispon\u00edvel a partir do item, lote e s\u00e9rie.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists every balance row of the item under the status rule, optionally only nonzero
     * quantities, and optionally only rows held for one entity. The ORDER BY of lote, serie, tipo
     * code, number, entity code and location code is the order shared by most per-item lists here.
     */
    public ListResultSet findSaldoAtualByItem(Long idItem, Long idStatus, boolean soDiferenteZero, Long idEnt) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            // Filtro por status
            String whereStatus =
                    idStatus == null
                            ? "AND ab54disp = 1 "
                            : idStatus.compareTo(0L) > 0
                                                         ? "AND bc03stat = :status "
                                                         : idStatus.equals(-1L)
                                                                               ? "AND ab54disp = 0 "
                                                                               : "";
            // Filtro para somente saldos diferentes de zero
            String whereSoDiferenteZero = soDiferenteZero ?
                                                          "AND bc03qtdatu <> 0 "
                                                          : "";

            // Filtro para somente saldos de terceiros
            String whereEnt = idEnt == null ?
                                            ""
                                            : "AND bc032ent = :idEnt ";
            // whereStatus maps idStatus as follows. Null keeps statuses with ab54disp = 1, a
            // positive value keeps that exact bc03stat, and -1 keeps ab54disp = 0. Zero or any
            // other negative adds no status condition, so idStatus 0 returns rows in every status.
            // The bc032ent equality added for a non-null idEnt also drops rows without Bc032,
            // because their bc032ent is null after the left join.
            session = openSession();
            q = session.createQuery("SELECT bc03id, bc03item, bc03stat, ab54codigo, bc03local, ab19codigo, bc03lote, bc03serie, bc032tipo, ab15codigo, ab15nome, bc03num, bc032ent, ab80codigo, aa80na, bc03qtdant, bc03qtdatu "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE bc03item = :idItem "
                    + whereStatus
                    + whereSoDiferenteZero
                    + whereEnt
                    + getWherePadrao("AND")
                    + " ORDER BY bc03lote, bc03serie, ab15codigo, bc03num, ab80codigo, ab19codigo");
            q.setParametro("idItem", idItem);

            // Se está considerando status específico
            if( idStatus != null && idStatus.compareTo(0L) > 0 )
            {
                // Bound only for a positive idStatus, the one branch whose fragment contains
                // :status. This keeps the bound names in step with the placeholders actually
                // present in the text.
                q.setParametro("status", idStatus);
            }

            // Se está considerando entidade específico
            if( idEnt != null )
            {
                // :idEnt appears in the text only when idEnt is non-null, so it is bound under the
                // same test.
                q.setParametro("idEnt", idEnt);
            }

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os saldos do item desejado.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Overloads differ by the fourth parameter type: a boolean there selects this variant, a Long
     * selects the entity variant. The query, status mapping and ordering are the same.
     * considerarTodosSaldoTerceiroPossivel true admits every row; false keeps only rows with
     * bc032ent null, which includes rows with no Bc032 row at all because of the left join.
     */
    public ListResultSet findSaldoAtualByItem(Long idItem, Long idStatus, boolean considerarTodosSaldoTerceiroPossivel, boolean soDiferenteZero) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            // Filtro por status
            String whereStatus =
                    idStatus == null
                            ? "AND ab54disp = 1 "
                            : idStatus.compareTo(0L) > 0
                                                         ? "AND bc03stat = :status "
                                                         : idStatus.equals(-1L)
                                                                               ? "AND ab54disp = 0 "
                                                                               : "";
            // Filtro para somente saldos diferentes de zero
            String whereSoDiferenteZero = soDiferenteZero ?
                                                          "AND bc03qtdatu <> 0 "
                                                          : "";

            // Filtro para considerar todos os saldos de terceiros possíveis
            String wherePossuiSaldoTerceiro = considerarTodosSaldoTerceiroPossivel ?
                                                                                   ""
                                                                                   : "AND bc032ent IS NULL ";

            session = openSession();
            q = session.createQuery("SELECT bc03id, bc03item, bc03stat, ab54codigo, bc03local, ab19codigo, bc03lote, bc03serie, bc032tipo, ab15codigo, ab15nome, bc03num, bc032ent, ab80codigo, aa80na, bc03qtdant, bc03qtdatu "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE bc03item = :idItem "
                    + whereStatus
                    + whereSoDiferenteZero
                    + wherePossuiSaldoTerceiro
                    + getWherePadrao("AND")
                    + " ORDER BY bc03lote, bc03serie, ab15codigo, bc03num, ab80codigo, ab19codigo");
            q.setParametro("idItem", idItem);

            // Se está considerando status específico
            if( idStatus != null && idStatus.compareTo(0L) > 0 )
            {
                // Same pairing rule as the other overloads: :status exists in the text only for a
                // positive idStatus.
                q.setParametro("status", idStatus);
            }

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os saldos do item desejado.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Adds two caller-built fragments, utilizar and considerar, and lote and serie ranges to the
     * status, nonzero and third-party filters of the simpler overload. Both ParametrosWhere
     * objects are dereferenced inside the try, so passing null for either ends in
     * BancoDadosException.
     */
    public ListResultSet findSaldoAtualByItem(Long idItem, Long idStatus, boolean considerarTodosSaldoTerceiroPossivel, boolean soDiferenteZero, ParametrosWhere utilizar,
            ParametrosWhere considerar, String sLoteInicial, String sLoteFinal, String sSerieInicial, String sSerieFinal) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            // Filtro por status
            String whereStatus =
                    idStatus == null
                            ? "AND ab54disp = 1 "
                            : idStatus.compareTo(0L) > 0
                                                         ? "AND bc03stat = :status "
                                                         : idStatus.equals(-1L)
                                                                               ? "AND ab54disp = 0 "
                                                                               : "";
            // Filtro para range de lote
            String whereLote = " AND (bc03lote BETWEEN :loteInicial AND :loteFinal ";
            // When either lote bound is null, both placeholders receive an empty string (see the
            // bindings below) and rows with a null bc03lote are let through too. For example,
            // sLoteInicial null and sLoteFinal "L9" give bc03lote BETWEEN '' AND 'L9' OR bc03lote
            // IS NULL. With both bounds set, rows with a null lote are excluded.
            if( sLoteInicial == null || sLoteFinal == null )
            {
                whereLote += "OR bc03lote IS NULL ";
            }

            // The closing parenthesis keeps the OR IS NULL inside this group. Otherwise it would
            // combine with the surrounding AND chain and let null-lote rows of other items
            // through.
            whereLote += ") ";

            // Filtro para range de série
            String whereSerie = " AND (bc03serie BETWEEN :serieInicial AND :serieFinal ";
            // The serie range follows the same null rule independently: a null lote bound does not
            // relax the serie filter, and a null serie bound does not relax the lote filter.
            if( sSerieInicial == null || sSerieFinal == null )
            {
                whereSerie += "OR bc03serie IS NULL ";
            }

            whereSerie += ") ";

            // Filtro para somente saldos diferentes de zero
            String whereSoDiferenteZero = soDiferenteZero ?
                                                          "AND bc03qtdatu <> 0 "
                                                          : "";

            // Filtro para considerar todos os saldos de terceiros possíveis
            String wherePossuiSaldoTerceiro = considerarTodosSaldoTerceiroPossivel ?
                                                                                   ""
                                                                                   : "AND bc032ent IS NULL ";

            session = openSession();
            // The fragments are appended in a fixed order: status, nonzero, third-party, utilizar,
            // considerar, lote range, serie range and the getWherePadrao filter. Every part after
            // the item filter begins with AND, so the text stays one conjunction.
            q = session.createQuery("SELECT bc03id, bc03item, bc03stat, ab54codigo, bc03local, ab19codigo, bc03lote, bc03serie, bc032tipo, ab15codigo, ab15nome, bc03num, bc032ent, ab80codigo, aa80na, bc03qtdant, bc03qtdatu "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE bc03item = :idItem "
                    + whereStatus
                    + whereSoDiferenteZero
                    + wherePossuiSaldoTerceiro
                    + utilizar.getWhere("AND")
                    + considerar.getWhere("AND")
                    + whereLote
                    + whereSerie
                    + getWherePadrao("AND")
                    + " ORDER BY bc03lote, bc03serie, ab15codigo, bc03num, ab80codigo, ab19codigo");
            q.setParametro("idItem", idItem);

            // Se está considerando status específico
            if( idStatus != null && idStatus.compareTo(0L) > 0 )
            {
                q.setParametro("status", idStatus);
            }

            // utilizar and considerar are bound with the same objects whose getWhere produced
            // their text, so their placeholders get values.
            q.setParametrosWhere(utilizar);
            q.setParametrosWhere(considerar);
            // A null bound becomes an empty string because the BETWEEN placeholders are always
            // present in the text. Only the IS NULL alternative depends on the null check.
            q.setParametro("loteInicial", sLoteInicial == null ? "" : sLoteInicial);
            q.setParametro("loteFinal", sLoteFinal == null ? "" : sLoteFinal);
            q.setParametro("serieInicial", sSerieInicial == null ? "" : sSerieInicial);
            q.setParametro("serieFinal", sSerieFinal == null ? "" : sSerieFinal);

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os saldos do item desejado.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * idDisp is compared directly with ab54disp, not with a status id. Any value below 2, such as
     * 0 or 1, is bound and filters on it; 2 or more drops the availability condition. A null
     * idAb19 means every location. whereAcum is always appended and bound, so a null whereAcum
     * ends in BancoDadosException.
     */
    public ListResultSet findSaldoAtualByItem(Long idItem, int idDisp, Long idAb19, ParametrosWhere whereAcum) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            // Filtro por disponibilidade
            String whereDisp = idDisp < 2 ? " AND ab54disp = :status " : "";

            // Filtro por local de armazenagem
            String whereAb19 = "";
            if( idAb19 != null )
            {
                whereAb19 += " AND bc03local = :ab19id ";
            }

            session = openSession();
            q = session.createQuery("SELECT bc03id, bc03item, bc03stat, ab54codigo, bc03local, ab19codigo, bc03lote, bc03serie, bc032tipo, ab15codigo, ab15nome, bc03num, bc032ent, ab80codigo, aa80na, bc03qtdant, bc03qtdatu "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE bc03item = :idItem "
                    + whereDisp
                    + whereAb19
                    + whereAcum.getWhere("AND")
                    + getWherePadrao("AND")
                    + " ORDER BY bc03lote, bc03serie, ab15codigo, bc03num, ab80codigo, ab19codigo");
            q.setParametro("idItem", idItem);

            // Se está considerando disponibilidade específica
            if( idDisp < 2 )
            {
                // The int is bound under the name status although it holds an ab54disp value. This
                // matches the :status placeholder in whereDisp.
                q.setParametro("status", idDisp);
            }

            // se está considerando local específico
            if( idAb19 != null )
            {
                // :ab19id is present only when idAb19 is non-null, mirroring the fragment built
                // above.
                q.setParametro("ab19id", idAb19);
            }

            q.setParametrosWhere(whereAcum);

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os saldos do item desejado.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Same as the ranged overload without the lote and serie BETWEEN groups. utilizar and
     * considerar are appended and then bound, and a null in either ends in BancoDadosException.
     */
    public ListResultSet findSaldoAtualByItem(Long idItem, Long idStatus, boolean considerarTodosSaldoTerceiroPossivel, boolean soDiferenteZero, ParametrosWhere utilizar,
            ParametrosWhere considerar) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            // Filtro por status
            String whereStatus =
                    idStatus == null
                            ? "AND ab54disp = 1 "
                            : idStatus.compareTo(0L) > 0
                                                         ? "AND bc03stat = :status "
                                                         : idStatus.equals(-1L)
                                                                               ? "AND ab54disp = 0 "
                                                                               : "";

            // Filtro para somente saldos diferentes de zero
            String whereSoDiferenteZero = soDiferenteZero ?
                                                          "AND bc03qtdatu <> 0 "
                                                          : "";

            // Filtro para considerar todos os saldos de terceiros possíveis
            String wherePossuiSaldoTerceiro = considerarTodosSaldoTerceiroPossivel ?
                                                                                   ""
                                                                                   : "AND bc032ent IS NULL ";

            session = openSession();
            q = session.createQuery("SELECT bc03id, bc03item, bc03stat, ab54codigo, bc03local, ab19codigo, bc03lote, bc03serie, bc032tipo, ab15codigo, ab15nome, bc03num, bc032ent, ab80codigo, aa80na, bc03qtdant, bc03qtdatu "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE bc03item = :idItem "
                    + whereStatus
                    + whereSoDiferenteZero
                    + wherePossuiSaldoTerceiro
                    + utilizar.getWhere("AND")
                    + considerar.getWhere("AND")
                    + getWherePadrao("AND")
                    + " ORDER BY bc03lote, bc03serie, ab15codigo, bc03num, ab80codigo, ab19codigo");
            q.setParametro("idItem", idItem);
            // Each bind here is made by name, so binding the fragments before :status does not
            // disturb the positive-idStatus pairing below.
            q.setParametrosWhere(utilizar);
            q.setParametrosWhere(considerar);

            // Se está considerando status específico
            if( idStatus != null && idStatus.compareTo(0L) > 0 )
            {
                q.setParametro("status", idStatus);
            }

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os saldos do item desejado.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns mapped Bc03 objects instead of a ListResultSet. SELECT Bc03.* limits the columns to
     * Bc03's own, and MultiSQLType.ENTIDADE has getList build entities from them. No status filter
     * is applied, so balances in every status come back. The joins serve only the ORDER BY, but
     * the inner join on Ab19 still drops rows whose location has no Ab19 match.
     */
    public List<Bc03> findSaldoAtualByItem(Long idItem, boolean soDiferenteZero) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            // Filtro para somente saldos diferentes de zero
            String whereSoDiferenteZero = soDiferenteZero ?
                                                          "AND bc03qtdatu <> 0 "
                                                          : "";

            session = openSession();
            q = session.createQuery("SELECT Bc03.* "
                    + "FROM Bc03 "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "WHERE bc03item = :idItem "
                    + whereSoDiferenteZero
                    + getWherePadrao("AND")
                    + " ORDER BY bc03lote, bc03serie, ab15codigo, bc03num, ab80codigo, ab19codigo");
            q.setParametro("idItem", idItem);

            return q.getList(MultiSQLType.ENTIDADE);
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os saldos do item desejado em todos os status que ele estiver.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns only id and quantity of nonzero balances in statuses with ab54disp = 1. idLocal and
     * sLote each add an equality only when non-null; for example, both null lists every nonzero
     * available balance of the item.
     */
    public ListResultSet findSaldoAtualDisponivelByItemAndLocalAndLote(Long idItem, Long idLocal, String sLote) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            // Condições de filtro
            String whereLocal = idLocal == null ? "" : " AND bc03local = :ab19localId ";
            String whereLote = sLote == null ? "" : " AND bc03lote = :lote ";

            session = openSession();
            q = session.createQuery("SELECT bc03id, bc03qtdatu FROM Bc03 "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "WHERE bc03item = :idItem AND bc03qtdatu <> 0 AND ab54disp = 1 "
                    + whereLocal
                    + whereLote
                    + getWherePadrao("AND")
                    + " ORDER BY bc03lote, bc03serie, ab15codigo, bc03num, ab80codigo, ab19codigo");
            q.setParametro("idItem", idItem);

            // The negated null tests repeat the choices made for whereLocal and whereLote, so
            // :ab19localId and :lote are bound exactly when they occur in the text.
            if( !( idLocal == null ) )
            {
                q.setParametro("ab19localId", idLocal);
            }
            if( !( sLote == null ) )
            {
                q.setParametro("lote", sLote);
            }

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os saldos do item desejado por local e lote.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }

    }

    /**
     * Parameters arrive as idItem, sSerie, sLote, with serie before lote. Swapping them raises no
     * error but matches other rows. Only positive balances in statuses with ab54disp = 1 and with
     * lote and serie equal to the values given are returned, compared without UPPER.
     */
    public ListResultSet findSaldoAtualDisponivelByItemAndLoteAndSerie(Long idItem, String sSerie, String sLote) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            q = session.createQuery("SELECT bc03id, bc03item, bc03lote, bc03serie, bc03stat, ab54codigo, bc03local, ab19codigo, bc03num, bc032tipo, ab15codigo, bc032ent, ab80codigo, aa80na, bc03qtdatu "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE bc03item = :idItem "
                    + "AND bc03qtdatu > 0 "
                    + "AND ab54disp = 1 "
                    + "AND bc03lote = :lote "
                    + "AND bc03serie = :serie "
                    + getWherePadrao("AND")
                    + " ORDER BY bc03lote, bc03serie, ab15codigo, bc03num, ab80codigo, ab19codigo");
            q.setParametro("idItem", idItem);
            // Bound by name, so the serie-before-lote argument order has no effect on which
            // placeholder receives which value.
            q.setParametro("serie", sSerie);
            q.setParametro("lote", sLote);

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os saldos dispon\u00edveis do item desejado por local e lote.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Propriedades a ser avaliadas: 0 -> idStatus 1 -> idLocal 2 -> sLote 3 -> sSerie 4 -> idTipo3 5 -> nNum3 6 -> idEnt3 7 -> lSomenteDiferenteZero 8 ->
     * lConsiderarTudoSeExiste 9 -> idStatusResPlanoProd
     * 
     * @param idItem
     * @param idStatus
     * @param idLocal
     * @param sLote
     * @param sSerie
     * @param idTipo3
     * @param nNum3
     * @param idEnt3
     * @param lSomenteDiferenteZero
     * @param lConsiderarTudoSeExiste
     * @param idStatusResPlanoProd
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet findSaldoAtualByItem(Long idItem, Long idStatus, Long idLocal, String sLote, String sSerie, Long idTipo3, Integer nNum3, Long idEnt3, boolean lSomenteDiferenteZero, boolean lConsiderarTudoSeExiste, Long idStatusResPlanoProd) throws BancoDadosException
    {
        // Filters combine like this. Status uses the shared mapping, optionally widened by an OR
        // on idStatusResPlanoProd. Local, lote and serie are optional equalities, with lote and
        // serie compared through UPPER. Tipo, number and entity become mandatory equalities unless
        // lConsiderarTudoSeExiste is true and the value is empty.
        Session session = null;
        Query q;
        try
        {
            // Filtro por status
            String whereStatus =
                    idStatus == null
                            ? "AND ab54disp = 1 "
                            : idStatus.compareTo(0L) > 0
                                                         ? "AND bc03stat = :status "
                                                         : idStatus.equals(-1L)
                                                                               ? "AND ab54disp = 0 "
                                                                               : "";

            // Filtro para considerar local específico
            String whereLocal = idLocal == null ? "" : "AND bc03local = :idLocal ";

            // Filtro para considerar lote específico
            String whereLote = sLote == null ? "" : "AND UPPER(bc03lote) = UPPER(:lote) ";

            // Filtro para considerar serie específico
            String whereSerie = sSerie == null ? "" : "AND UPPER(bc03serie) = UPPER(:serie) ";

            // Filtro para considerar tipo3 específico
            String whereTipo3 = idTipo3 == null && lConsiderarTudoSeExiste ? "" : "AND bc032tipo = :idTipo3 ";

            // Filtro para considerar número 3 específico
            nNum3 = nNum3 == null ? 0 : nNum3;
            // nNum3 was turned from null into 0 on the line before, so 0 means no number. The
            // number filter is skipped only when it is 0 and lConsiderarTudoSeExiste is true. With
            // lConsiderarTudoSeExiste false, all three third-party filters are always present; for
            // example, idTipo3, nNum3 and idEnt3 all null produce the three equalities, bound with
            // null, 0 and null.
            String whereNum3 = nNum3.equals(0) && lConsiderarTudoSeExiste ? "" : "AND bc03num = :num3 ";
            // Filtro para considerar entidade 3 específico
            String whereEnt3 = idEnt3 == null && lConsiderarTudoSeExiste ? "" : "AND bc032ent = :idEnt3 ";

            // Filtro para somente saldos diferentes de zero
            String whereSoDiferenteZero = lSomenteDiferenteZero ?
                                                                "AND bc03qtdatu <> 0 "
                                                                : "";

            // Condição do OR, quando participar planilha produtiva com estrutura de resultado
            String orStatus = idStatusResPlanoProd != null ?
                                                           " OR (bc03stat = :idStatusResPlanoProd) "
                                                           : "";

            // When idStatusResPlanoProd is given, rows are sorted by ab54disp before the usual
            // lote, serie, tipo, number, entity and location order. This groups rows by that flag
            // first.
            String orderBy = " ORDER BY " + ( idStatusResPlanoProd != null ?
                                                                          " ab54disp, "
                                                                          : "" )
                    + "bc03lote, bc03serie, ab15codigo, bc03num, ab80codigo, ab19codigo";

            session = openSession();
            // The status fragment and the optional OR are wrapped in (1 = 1 ... ) so the OR stays
            // inside the parentheses. With idStatus null and idStatusResPlanoProd set, the group
            // reads (1 = 1 AND ab54disp = 1 OR (bc03stat = :idStatusResPlanoProd)). That admits
            // available rows or rows in that status, while the item filter and every later filter
            // still apply to both.
            q = session.createQuery("SELECT bc03id, bc03item, bc03stat, ab54codigo, bc03local, ab19codigo, bc03lote, bc03serie, bc032tipo, ab15codigo, ab15nome, bc03num, bc032ent, ab80codigo, aa80na, bc03qtdant, bc03qtdatu "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE bc03item = :idItem AND (1 = 1 "
                    + whereStatus
                    + orStatus + ") "
                    + whereLocal
                    + whereLote
                    + whereSerie
                    + whereTipo3
                    + whereNum3
                    + whereEnt3
                    + whereSoDiferenteZero
                    + getWherePadrao("AND")
                    + orderBy);
            q.setParametro("idItem", idItem);

            // Se está considerando status específico
            if( idStatus != null && idStatus.compareTo(0L) > 0 )
            {
                // Only a positive idStatus put :status into whereStatus; -1, null and other values
                // leave no placeholder to bind.
                q.setParametro("status", idStatus);
            }

            // Se está considerando local específico
            if( idLocal != null )
            {
                q.setParametro("idLocal", idLocal);
            }

            // Se está considerando lote específico
            if( sLote != null )
            {
                q.setParametro("lote", sLote);
            }

            // Se está considerando serie específica
            if( sSerie != null )
            {
                q.setParametro("serie", sSerie);
            }

            // Se está considerando tipo de terceiro específico
            if( idTipo3 != null || !lConsiderarTudoSeExiste )
            {
                // Each of the three third-party bindings uses the exact negation of the condition
                // that left its fragment empty. So a placeholder is bound whenever its text is
                // present, even when the value bound is null.
                q.setParametro("idTipo3", idTipo3);
            }

            // Se está considerando número de terceiro específico
            if( !nNum3.equals(0) || !lConsiderarTudoSeExiste )
            {
                q.setParametro("num3", nNum3);
            }

            // Se está considerando entidade de terceiro específica
            if( idEnt3 != null || !lConsiderarTudoSeExiste )
            {
                q.setParametro("idEnt3", idEnt3);
            }

            // Se estiver considerando o status de planilha produtiva
            if( idStatusResPlanoProd != null )
            {
                // :idStatusResPlanoProd is bound under the same non-null test that added the OR
                // group.
                q.setParametro("idStatusResPlanoProd", idStatusResPlanoProd);
            }

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os saldos do item desejado por status, local, lote, s\u00e9rie, tipo terceiros, n\u00famero terceiros, entidade terceiros.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /***
     * Verifica se existe saldo mensal igual ou maior que o ano e mês informados enviados por parâmetro.
     * 
     * @param idItem
     * @param nAno
     * @param nMes
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet findIdsSaldoAtualByItemWithSaldoMensalMaiorIgualInformado(Long idItem, int nAno, int nMes) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            // Keeps the item's Bc03 rows that have at least one Bc031 row whose NUMMESES(bc031mes,
            // bc031ano) is at or beyond the value computed in Java for nMes and nAno. The
            // comparison holds only while DBFunctions.getVlrNumMeses and the database function
            // NUMMESES produce values on the same scale. The subquery fragment starts with AND and
            // no leading space, so it relies on the getWherePadrao text ending in whitespace or
            // being empty.
            q = session.createQuery("SELECT bc03id, bc03stat, bc03local, bc03lote, bc03serie, bc03num, bc032tipo, bc032ent "
                    + "FROM Bc03 "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "WHERE bc03item = :idItem "
                    + getWherePadrao("AND")
                    + "AND bc03id IN (SELECT bc031acum FROM Bc031 WHERE bc031acum = bc03id AND NUMMESES(bc031mes, bc031ano) >= :numMeses) ");
            q.setParametro("idItem", idItem);
            // Argument order is month first, then year, the same order NUMMESES receives its
            // columns in the query.
            q.setParametro("numMeses", DBFunctions.getVlrNumMeses(nMes, nAno));

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os ids dos saldos do item desejado em todos os status que ele estiver.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns one row of two scalar subqueries, with Aa23 serving only as the FROM source. bc02id
     * is the first Bc02 row matching all eight storage keys, cut by LIMIT 1. bc031id is the Bc031
     * row of idBc03 with mes 0 and ano 0. A column is null when its subquery finds nothing, so a
     * row with both columns null means neither kind of row exists for this balance.
     */
    public ListResultSet findSaldoAtualOrfao(Long idBc03, Long idItem, Long idStatus, Long idLocal, String sLote, String sSerie, Integer nNum3, Long idTipo3, Long idEnt3)
            throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            q = session.createQuery("SELECT "
                    + "(SELECT bc02id "
                    + "FROM Bc02 "
                    + "WHERE bc02item = :ab50id "
                    + "AND bc02stat = :bc03stat "
                    + "AND bc02local = :bc03local "
                    + "AND bc02lote = :bc03lote "
                    + "AND bc02serie = :bc03serie "
                    + "AND bc02num3 = :bc03num "
                    + "AND bc02tipo3 = :bc032tipo "
                    + "AND bc02ent3 = :bc032ent "
                    + getWherePadrao("AND", Bc02.class)
                    + " LIMIT 1) As bc02id, "
                    + "(SELECT bc031id FROM Bc031 WHERE bc031acum = :bc03id AND bc031mes = 0 AND bc031ano = 0 ) As bc031id "
                    + "FROM Aa23");

            q.setParametro("bc03id", idBc03);
            q.setParametro("ab50id", idItem);
            q.setParametro("bc03stat", idStatus);
            q.setParametro("bc03local", idLocal);
            q.setParametro("bc03lote", sLote);
            q.setParametro("bc03serie", sSerie);
            q.setParametro("bc03num", nNum3);
            q.setParametro("bc032tipo", idTipo3);
            q.setParametro("bc032ent", idEnt3);

            // Keeps a single result row however many rows Aa23 holds, since each Aa23 row would
            // repeat the same two subquery values.
            q.setMaxResults(1);

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao verificar se o saldo atual \u00e9 \u00f3rf\u00e3o (sem lan\u00e7amentos de estoque e sem saldo inicial).", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Sums bc03qtdatu for the item over the status condition held in entreStatus. Ab54 is
     * inner-joined, so its columns are available to that fragment and rows without a matching
     * status are left out. entreStatus is dereferenced inside the try, so null ends in
     * BancoDadosException.
     */
    public Decimal findSomaSaldoAtualByItemBetweenStatus(Long idItem, ParametrosWhere entreStatus) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            q = session.createQuery("SELECT SUM(bc03qtdatu) as qtdAtu "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "WHERE bc03item = :idItem "
                    + entreStatus.getWhere("AND")
                    + getWherePadrao("AND"));
            q.setParametro("idItem", idItem);
            q.setParametrosWhere(entreStatus);

            // SUM over no rows is null in SQL. The null check turns that into Decimal 0, so an
            // item with no Bc03 rows yields 0 rather than null.
            Decimal qtdResultante = (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
            if( qtdResultante != null )
                return qtdResultante;

            return new Decimal(0);
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao somar o saldo atual do item no intervalo de status.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * arStatus holds ab54disp values, not status ids, because it is bound to ab54disp IN (:stat).
     * entreStatus and entreLocal add their fragments after that list and are bound from the same
     * objects. Ab19 is joined so the location fragment has its columns.
     */
    public Decimal findSomaSaldoAtualByItemBetweenStatusBetweenLocal(Long idItem, Integer[] arStatus, ParametrosWhere entreStatus, ParametrosWhere entreLocal)
            throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            q = session.createQuery("SELECT SUM(bc03qtdatu) as qtdAtu "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "WHERE bc03item = :idItem "
                    + "AND ab54disp IN (:stat) "
                    + entreStatus.getWhere("AND")
                    + entreLocal.getWhere("AND")
                    + getWherePadrao("AND"));
            q.setParametro("idItem", idItem);
            q.setParametro("stat", arStatus);
            q.setParametrosWhere(entreStatus);
            q.setParametrosWhere(entreLocal);

            // As in the other sum methods, a null SUM from an empty match becomes Decimal 0 below.
            Decimal qtdResultante = (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
            if( qtdResultante != null )
                return qtdResultante;

            return new Decimal(0);
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao somar o saldo atual do item no intervalo de status e local.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Soma o saldo atual do item sem considerar controle de armazenamento.
     *
     * @param idItem
     * @param idStatus
     * @return
     * @throws BancoDadosException
     */
    @Custom(projeto = "Cliente Exemplo, Cidade Exemplo")
    public Decimal findSomaSaldoAtualByItem(Long idItem, Long idStatus) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            // Filtro por status
            String whereStatus =
                    idStatus == null
                            ? "AND ab54disp = 1 "
                            : idStatus.compareTo(0L) > 0
                                                         ? "AND bc03stat = :status "
                                                         : idStatus.equals(-1L)
                                                                               ? "AND ab54disp = 0 "
                                                                               : "";
            session = openSession();
            // Ab54 is joined only when whereStatus refers to ab54disp, that is, when idStatus is
            // null or -1. For a positive id the filter uses bc03stat alone, and 0 or other
            // negatives sum every status, so neither case needs the join.
            q = session.createQuery("SELECT SUM(bc03qtdatu) as qtdAtu "
                    + "FROM Bc03 "
                    + ( idStatus == null || idStatus.equals(-1L) ? "INNER JOIN Ab54 ON bc03stat = ab54id " : "" )
                    + "WHERE bc03item = :idItem "
                    + whereStatus
                    + getWherePadrao("AND"));
            q.setParametro("idItem", idItem);

            // Se está considerando status específico
            if( idStatus != null && idStatus.compareTo(0L) > 0 )
            {
                q.setParametro("status", idStatus);
            }

            // For example, an item whose only rows are in statuses filtered out sums to null in
            // SQL and is returned as Decimal 0.
            Decimal qtdResultante = (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
            if( qtdResultante != null )
                return qtdResultante;

            return new Decimal(0);
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao somar o saldo atual do item sem considerar controle de armazenamento.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Same status handling and conditional Ab54 join as findSomaSaldoAtualByItem, plus an optional
     * location equality. A null idLocal sums every location; for example, idStatus -1 and idLocal
     * 4 sum rows with ab54disp = 0 and bc03local 4.
     */
    public Decimal findSomaSaldoAtualByItemStatusLocal(Long idItem, Long idStatus, Long idLocal) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            // Filtro por status
            String whereStatus =
                    idStatus == null
                            ? "AND ab54disp = 1 "
                            : idStatus.compareTo(0L) > 0
                                                         ? "AND bc03stat = :status "
                                                         : idStatus.equals(-1L)
                                                                               ? "AND ab54disp = 0 "
                                                                               : "";
            // Filtro por local
            String whereLocal = idLocal == null ? "" : "AND bc03local = :local ";
            session = openSession();
            q = session.createQuery("SELECT SUM(bc03qtdatu) as qtdAtu "
                    + "FROM Bc03 "
                    + ( idStatus == null || idStatus.equals(-1L) ? "INNER JOIN Ab54 ON bc03stat = ab54id " : "" )
                    + "WHERE bc03item = :idItem "
                    + whereStatus
                    + whereLocal
                    + getWherePadrao("AND"));
            q.setParametro("idItem", idItem);

            // Se está considerando status específico
            if( idStatus != null && idStatus.compareTo(0L) > 0 )
            {
                q.setParametro("status", idStatus);
            }

            // Se está considerando local específico
            if( idLocal != null )
            {
                // :local is in the text only when idLocal is non-null, matching the whereLocal
                // choice above.
                q.setParametro("local", idLocal);
            }

            Decimal qtdResultante = (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
            if( qtdResultante != null )
                return qtdResultante;

            return new Decimal(0);
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao somar o saldo atual do item pelo status e local.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns one bc03qtdatu, not a sum. The five keys are compared by equality and one row is
     * kept, so rows sharing these keys but differing in bc03num or entity are not added together.
     * No match gives Decimal 0.
     */
    public Decimal findSaldoAtualByItemStatusLocalLoteSerie(Long idItem, Long idStatus, Long idLocal, String sLote, String sSerie) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            q = session.createQuery("SELECT bc03qtdatu "
                    + "FROM Bc03 "
                    + "WHERE bc03item = :idItem AND bc03stat = :status AND bc03local = :local AND bc03lote = :lote AND bc03serie = :serie "
                    + getWherePadrao("AND"));
            q.setParametro("idItem", idItem);
            q.setParametro("status", idStatus);
            q.setParametro("local", idLocal);
            q.setParametro("lote", sLote);
            q.setParametro("serie", sSerie);
            q.setMaxResults(1);

            // getUniqueResult reads the single column as a Decimal; the null check that follows
            // covers the case where no row matched.
            Decimal qtd = (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
            if( qtd != null )
                return qtd;

            return new Decimal(0);
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao obter saldo atual do item pelo status, local, lote e s\u00e9rie.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Variant of the status and location sum where the location condition comes from the
     * considerar fragment instead of a single id. A null considerar sums over every location.
     */
    public Decimal findSomaSaldoAtualByItemStatusLocal(Long idItem, Long idStatus, ParametrosWhere considerar) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            // Filtro por status
            String whereStatus =
                    idStatus == null
                            ? "AND ab54disp = 1 "
                            : idStatus.compareTo(0L) > 0
                                                         ? "AND bc03stat = :status "
                                                         : idStatus.equals(-1L)
                                                                               ? "AND ab54disp = 0 "
                                                                               : "";
            session = openSession();
            // Here Ab54 is joined only when idStatus is null or -1. Ab19 is joined only when a
            // considerar filter is given, since only that filter's fragment is appended.
            q = session.createQuery("SELECT SUM(bc03qtdatu) as qtdAtu "
                    + "FROM Bc03 "
                    + ( idStatus == null || idStatus.equals(-1L) ? "INNER JOIN Ab54 ON bc03stat = ab54id " : "" )
                    + ( considerar != null ? "INNER JOIN Ab19 ON bc03local = ab19id " : "" )
                    + "WHERE bc03item = :idItem "
                    + whereStatus
                    + ( considerar == null ? "" : considerar.getWhere("AND") )
                    + getWherePadrao("AND"));
            q.setParametro("idItem", idItem);

            // Se está considerando status específico
            if( idStatus != null && idStatus.compareTo(0L) > 0 )
            {
                q.setParametro("status", idStatus);
            }

            if( considerar != null )
            {
                // Bound only when the fragment was appended, so placeholders and values stay
                // paired.
                q.setParametrosWhere(considerar);
            }

            Decimal qtdResultante = (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
            if( qtdResultante != null )
                return qtdResultante;

            return new Decimal(0);
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao somar o saldo atual do item pelo status e local.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Sums balances held under one exact tipo, number and entity. Bc032 is inner-joined, so rows
     * without it never count. The three values are always compared and bound, even when null.
     * Status handling and the conditional Ab54 join follow findSomaSaldoAtualByItem, and an empty
     * match returns Decimal 0.
     */
    public Decimal findSomaSaldoAtualByItemANDTipo3ANDNum3ANDEnt3(Long idItem, Long idTipo3, Integer nNum3, Long idEnt3, Long idStatus) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            // Filtro por status
            String whereStatus =
                    idStatus == null
                            ? "AND ab54disp = 1 "
                            : idStatus.compareTo(0L) > 0
                                                         ? "AND bc03stat = :status "
                                                         : idStatus.equals(-1L)
                                                                               ? "AND ab54disp = 0 "
                                                                               : "";
            session = openSession();
            q = session.createQuery("SELECT SUM(bc03qtdatu) as qtdAtu "
                    + "FROM Bc03 "
                    + ( idStatus == null || idStatus.equals(-1L) ? "INNER JOIN Ab54 ON bc03stat = ab54id " : "" )
                    + "INNER JOIN Bc032 ON bc032acum = bc03id "
                    + "WHERE bc03item = :idItem "
                    + whereStatus
                    + "AND bc032tipo = :idTipo3 AND bc03num = :num3 AND bc032ent = :idEnt3 "
                    + getWherePadrao("AND"));
            q.setParametro("idItem", idItem);
            // These three placeholders are fixed in the text, so they are bound unconditionally,
            // unlike :status.
            q.setParametro("idTipo3", idTipo3);
            q.setParametro("num3", nNum3);
            q.setParametro("idEnt3", idEnt3);

            // Se está considerando status específico
            if( idStatus != null && idStatus.compareTo(0L) > 0 )
            {
                q.setParametro("status", idStatus);
            }

            Decimal qtdResultante = (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
            if( qtdResultante != null )
                return qtdResultante;

            return new Decimal(0);
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao somar o saldo atual do item por tipo de documento 3\u00ba, n\u00famero e entidade 3\u00ba.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * All eight keys must match by equality, none is optional and no ab54disp rule applies. The
     * sum covers only the rows of one exact storage combination, and a combination with no rows
     * returns Decimal 0.
     */
    public Decimal findSomaSaldoAtualByItemANDStatusANDLocalANDLoteANDSerieANDTipo3ANDNum3ANDEnt3(Long idItem, Long idStatus, Long idLocal, String sLote, String sSerie, Long idTipo3,
            Integer num3, Long idEnt3) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            q = session.createQuery("SELECT SUM(bc03qtdatu) as qtdAtu "
                    + "FROM Bc03 "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "WHERE bc03item = :idItem AND bc03stat = :status AND bc03local = :local AND bc03lote = :lote AND bc03serie = :serie "
                    + "AND bc032tipo = :idTipo3 AND bc03num = :num3 AND bc032ent = :idEnt3 "
                    + getWherePadrao("AND"));
            q.setParametro("idItem", idItem);
            q.setParametro("status", idStatus);
            q.setParametro("local", idLocal);
            q.setParametro("lote", sLote);
            q.setParametro("serie", sSerie);
            q.setParametro("idTipo3", idTipo3);
            q.setParametro("num3", num3);
            q.setParametro("idEnt3", idEnt3);

            // SUM yields null when nothing matches, which is replaced by zero below, so callers
            // never receive null from this method.
            Decimal qtdResultante = (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
            if( qtdResultante != null )
                return qtdResultante;

            return new Decimal(0);
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao somar o saldo atual do item por status, local, lote, s\u00e9rie, tipo de documento 3\u00ba, n\u00famero e entidade 3\u00ba.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists balance rows with item details for a set of ab50mps values, a caller-built range in
     * where and an optional explicit item-id set. Zero balances are included only when
     * lExibirComSaldoZero is true.
     */
    public ListResultSet findControlesArmazenamentoBetweenItem(Integer[] arMps, ParametrosWhere where, Set<Long> sIdsAb50, Integer nOrdGridProdutos, boolean lExibirComSaldoZero)
            throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            // Sem MPS informado, o filtro usa -1
            arMps = arMps == null || arMps.length == 0 ?
                                                       new Integer[] { -1 }
                                                       : arMps;

            // Montagem das ids dos produtos especificamente.
            String whereAb50Ids = "";
            // A null or empty sIdsAb50 adds no id filter, so every item passing the other filters
            // is listed. The same test guards the binding further down.
            if( sIdsAb50 != null && sIdsAb50.size() > 0 )
            {
                whereAb50Ids += " AND ab50id IN (:ab50ids) ";
            }

            // Montagem da ordem dos resultados
            String orderBy = " ORDER BY " + ( nOrdGridProdutos.equals(0) ? "ab50codigo" : "aa50na" );

            // nOrdGridProdutos 0 orders by ab50codigo and any other value by aa50na. The usual
            // lote, serie, tipo, number, entity and location order applies within that. A null
            // nOrdGridProdutos throws inside the try and surfaces as BancoDadosException.
            session = openSession();
            // where.getWhere("WHERE") opens the WHERE clause, and every later fragment starts with
            // AND, so the query depends on that call producing the WHERE keyword.
            // lExibirComSaldoZero false adds bc03qtdatu <> 0, which drops zero balances but keeps
            // negative ones.
            q = session.createQuery(""
                    + "SELECT ab50id, ab50mps, ab50codigo, aa50na, bc03id, bc03item, bc03stat, ab54codigo, bc03local, ab19codigo, bc03lote, bc03serie, bc032tipo, ab15codigo, ab15nome, "
                    + "bc03num, bc032ent, ab80codigo, aa80na, bc03qtdant, bc03qtdatu "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "INNER JOIN Ab50 ON bc03item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + where.getWhere("WHERE")
                    + ( lExibirComSaldoZero ?
                                            ""
                                            : " AND bc03qtdatu <> 0 " )
                    + " AND ab50mps IN (:mps) "
                    + whereAb50Ids
                    + getWherePadrao("AND")
                    + orderBy + " ,bc03lote, bc03serie, ab15codigo, bc03num, ab80codigo, ab19codigo");

            q.setParametrosWhere(where);
            // arMps was replaced above by a one-element array of -1 when null or empty, so the IN
            // list bound here always has at least one element.
            q.setParametro("mps", arMps);
            if( sIdsAb50 != null && sIdsAb50.size() > 0 )
            {
                q.setParametro("ab50ids", sIdsAb50);
            }

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os controles de armazenamento no intervalo de itens informado.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists positive balances of one entity for items of one ab50mps value within the
     * wherePadraoAb50 range. The bc032ent equality also removes rows without Bc032 despite the
     * left join. Each row carries the item's ab50local and ab50stat next to the balance's own
     * bc03local and bc03stat.
     */
    public ListResultSet findControlesArmazenamentoBetweenItemANDEntidade(Integer nMps, ParametrosWhere wherePadraoAb50, Long idAb80) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            q = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50descr, "
                    + "ab50umu, bc03id, bc03item, bc03stat, ab54codigo, bc03local, ab19codigo, bc03lote, "
                    + "bc03serie, bc032tipo, ab15codigo, ab15nome, bc03num, bc032ent, ab80codigo, aa80na, "
                    + "bc03qtdant, bc03qtdatu, ab50local, ab50stat "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "INNER JOIN Ab50 ON bc03item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + wherePadraoAb50.getWhere("WHERE")
                    + " AND ab50mps = :mps AND bc032ent = :idAb80 AND bc03qtdatu > 0 "
                    + getWherePadrao("AND")
                    + " ORDER BY ab50mps, ab50codigo, bc03lote, bc03serie, ab15codigo, bc03num, ab80codigo, ab19codigo");

            q.setParametrosWhere(wherePadraoAb50);
            q.setParametro("mps", nMps);
            q.setParametro("idAb80", idAb80);

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os controles de armazenamento no intervalo de itens informado e entidade.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Each filter is switched on by its own boolean, not by whether its value is null.
     * lFiltrarPorLote true with sLote null still adds and binds the lote comparison, while
     * lFiltrarPorLote false ignores sLote. Lote and serie pass through UPPER on both sides, so
     * 'ab1' matches a stored 'AB1'. arMps, sIdsAb50 and nOrdGridProdutos behave as in the other
     * findControlesArmazenamentoBetweenItem.
     */
    public ListResultSet findControlesArmazenamentoBetweenItemAndStatusAndLocalAndLoteAndSerie(Integer[] arMps, ParametrosWhere where, Set<Long> sIdsAb50, Long idStatus, Long idLocal,
            String sLote, String sSerie, boolean lFiltrarPorStatus, boolean lFiltrarPorLocal, boolean lFiltrarPorLote, boolean lFiltrarPorSerie, Integer nOrdGridProdutos,
            boolean lExibirComSaldoZero) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            // Sem MPS informado, o filtro usa -1
            arMps = arMps == null || arMps.length == 0 ? new Integer[] { -1 } : arMps;

            // Montagem das ids dos produtos especificamente.
            String whereAb50Ids = "";
            if( sIdsAb50 != null && sIdsAb50.size() > 0 )
            {
                whereAb50Ids = " AND ab50id IN (:ab50ids) ";
            }

            // Montagem da ordem dos resultados
            String orderBy = " ORDER BY " + ( nOrdGridProdutos.equals(0) ? "ab50codigo" : "aa50na" );

            session = openSession();
            q = session.createQuery(""
                    + "SELECT ab50id, ab50mps, ab50codigo, aa50na, bc03id, bc03item, bc03stat, ab54codigo, bc03local, ab19codigo, bc03lote, bc03serie, bc032tipo, ab15codigo, ab15nome, "
                    + "bc03num, bc032ent, ab80codigo, aa80na, bc03qtdant, bc03qtdatu "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "INNER JOIN Ab50 ON bc03item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + where.getWhere("WHERE")
                    + " AND ab50mps IN (:mps) "
                    + ( lFiltrarPorStatus ?
                                          " AND bc03stat = :status "
                                          : "" )
                    + ( lFiltrarPorLocal ?
                                         "AND bc03local = :idLocal "
                                         : "" )
                    + ( lFiltrarPorLote ?
                                        "AND UPPER(bc03lote) = UPPER(:lote) "
                                        : "" )
                    + ( lFiltrarPorSerie ?
                                         "AND UPPER(bc03serie) = UPPER(:serie) "
                                         : "" )
                    + ( lExibirComSaldoZero ?
                                            ""
                                            : " AND bc03qtdatu <> 0 " )
                    + whereAb50Ids
                    + getWherePadrao("AND")
                    + orderBy
                    + ", bc03lote, bc03serie, ab15codigo, bc03num, ab80codigo, ab19codigo");

            q.setParametrosWhere(where);
            q.setParametro("mps", arMps);
            // Each bind sits behind the same flag that added its fragment, keeping every
            // placeholder paired with a value.
            if( lFiltrarPorStatus )
            {
                q.setParametro("status", idStatus);
            }
            if( lFiltrarPorLocal )
            {
                q.setParametro("idLocal", idLocal);
            }
            if( lFiltrarPorLote )
            {
                q.setParametro("lote", sLote);
            }
            if( lFiltrarPorSerie )
            {
                q.setParametro("serie", sSerie);
            }
            if( sIdsAb50 != null && sIdsAb50.size() > 0 )
            {
                q.setParametro("ab50ids", sIdsAb50);
            }

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os controles de armazenamento no intervalo de itens informado e tamb\u00e9m por status, local, lote e s\u00e9rie.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists every balance row of the item, optionally narrowed by lote and serie compared
     * case-insensitively through UPPER. A null lote or serie means any value. No status or
     * quantity filter is applied, so zero balances and every status appear.
     */
    public ListResultSet findControlesArmazenamentoByItemAndLoteAndSerie(Long ab50id, String sLote, String sSerie) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            String whereLote = sLote != null ?
                                             " AND UPPER(bc03lote) = UPPER(:lote) "
                                             : "";
            String whereSerie = sSerie != null ?
                                               " AND UPPER(bc03serie) = UPPER(:serie) "
                                               : "";
            q = session.createQuery("SELECT bc03id, bc03item, bc03stat, ab54codigo, bc03local, ab19codigo, bc03lote, bc03serie, bc032tipo, ab15codigo, ab15nome, bc03num, bc032ent, ab80codigo, aa80na, bc03qtdant, bc03qtdatu "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE bc03item = :idItem "
                    + whereLote
                    + whereSerie
                    + getWherePadrao("AND")
                    + " ORDER BY bc03lote, bc03serie, ab15codigo, bc03num, ab80codigo, ab19codigo");
            q.setParametro("idItem", ab50id);

            // Bindings follow the same null tests as whereLote and whereSerie, so only
            // placeholders present in the text receive values.
            if( sLote != null )
            {
                q.setParametro("lote", sLote);
            }
            if( sSerie != null )
            {
                q.setParametro("serie", sSerie);
            }

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar o controle de armazenamento por item, lote e s\u00e9rie.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns the current quantity of one balance row under the getWherePadrao filter. Unlike the
     * sum methods it does not replace a null result with zero, so the caller gets whatever
     * getUniqueResult yields for a missing or filtered-out row.
     */
    public Decimal findSaldoByControleArmazenamento(Long idBc03) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            q = session.createQuery("SELECT bc03qtdatu "
                    + "FROM Bc03 "
                    + "WHERE bc03id = :idBc03 "
                    + getWherePadrao("AND"));
            q.setParametro("idBc03", idBc03);
            return (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar o saldo do controle de armazenamento espec\u00edfico desejado.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists balance rows for items of one ab50mps value inside the where range, keeping only rows
     * with bc03num = 0. Rows with any other number are left out, whatever their entity.
     */
    public ListResultSet findControlesArmazenamentoBetweenItem(Integer nMps, ParametrosWhere where) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            q = session.createQuery("SELECT ab50mps, ab50codigo, aa50na, ab50umu, bc03id, bc03item, bc03stat, ab54codigo, bc03local, ab19codigo, bc03lote, bc03serie, bc032tipo, "
                    + "ab15codigo, ab15nome, bc03num, bc032ent, ab80codigo, aa80na, bc03qtdant, bc03qtdatu "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab50 ON bc03item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE ab50mps = :mps AND bc03num = 0 "
                    + where.getWhere("AND")
                    + getWherePadrao("AND")
                    + " ORDER BY ab50mps, ab50codigo, bc03lote, bc03serie, ab15codigo, bc03num, ab80codigo, ab19codigo");

            q.setParametro("mps", nMps);
            q.setParametrosWhere(where);

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os controles de armazenamento no intervalo de itens informado.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists balances of items whose ab50dtultinv is unset or on or before dtUltimoInventario and
     * whose ab50tipo is in listTiposItens. It narrows them by lote and serie ranges under the same
     * null rule as the ranged findSaldoAtualByItem, and by three caller-built fragments.
     * getWherePadrao is appended twice, in its default form and for Ab50, so both filters take
     * effect.
     */
    public ListResultSet findControlesArmazenamentoBetweenItemAndDataMenorIgualUltimoInventario(Integer nMps, ParametrosWhere where, List<Integer> listTiposItens, Date dtUltimoInventario,
            ParametrosWhere dataMenorIgualUltimoInventario, ParametrosWhere tipoServicoItem, String sLoteInicial, String sLoteFinal, String sSerieInicial, String sSerieFinal)
            throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            // Filtro para range de lote
            String whereLote = " AND (bc03lote BETWEEN :loteInicial AND :loteFinal ";
            // Either lote bound being null admits rows with a null bc03lote; the null bound is
            // then bound as an empty string below, since the BETWEEN placeholders stay in the
            // text.
            if( sLoteInicial == null || sLoteFinal == null )
            {
                whereLote += "OR bc03lote IS NULL ";
            }

            whereLote += ") ";

            // Filtro para range de série
            String whereSerie = " AND (bc03serie BETWEEN :serieInicial AND :serieFinal ";
            if( sSerieInicial == null || sSerieFinal == null )
            {
                whereSerie += "OR bc03serie IS NULL ";
            }

            whereSerie += ") ";

            session = openSession();
            q = session.createQuery("SELECT ab50mps, ab50codigo, aa50descr, aa50na, ab50umu, "
                    + "bc03id, bc03item, bc03stat, ab54codigo, bc03local, ab19codigo, bc03lote, "
                    + "bc03serie, bc032tipo, ab15codigo, ab15nome, bc03num, bc032ent, ab80codigo, aa80na, "
                    + "bc03qtdant, bc03qtdatu "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab50 ON bc03item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE ab50mps = :mps AND (ab50dtultinv IS NULL OR ab50dtultinv <= :dataUltimoInventario) AND ab50tipo IN(:listTiposItens) "
                    + whereLote
                    + whereSerie
                    + where.getWhere("AND")
                    + dataMenorIgualUltimoInventario.getWhere("AND")
                    + tipoServicoItem.getWhere("AND")
                    + getWherePadrao("AND")
                    + getWherePadrao("AND", Ab50.class)
                    + " ORDER BY ab50mps, ab50codigo, bc03lote, bc03serie, ab15codigo, bc03num, ab80codigo, ab19codigo");

            q.setParametro("mps", nMps);
            q.setParametrosWhere(where);
            // The list is bound to the IN placeholder for ab50tipo; the three ParametrosWhere
            // objects are bound from the same instances whose fragments were appended.
            q.setParametro("listTiposItens", listTiposItens);
            q.setParametrosWhere(dataMenorIgualUltimoInventario);
            q.setParametrosWhere(tipoServicoItem);
            q.setParametro("dataUltimoInventario", dtUltimoInventario);
            q.setParametro("loteInicial", sLoteInicial == null ? "" : sLoteInicial);
            q.setParametro("loteFinal", sLoteFinal == null ? "" : sLoteFinal);
            q.setParametro("serieInicial", sSerieInicial == null ? "" : sSerieInicial);
            q.setParametro("serieFinal", sSerieFinal == null ? "" : sSerieFinal);

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os controles de armazenamento no intervalo de itens informado e data menor ou igual ao \u00faltimo invent\u00e1rio.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns only the ids of the item's balance rows, read as Long through MultiSQLType.LONG,
     * with no status or quantity condition.
     */
    public List<Long> findIdsByItem(Long ab50id) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            q = session.createQuery("SELECT bc03id "
                    + "FROM Bc03 "
                    + "WHERE bc03item = :idItem "
                    + getWherePadrao("AND"));
            q.setParametro("idItem", ab50id);

            return q.getList(MultiSQLType.LONG);
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os ids dos controles de armazenamento por item.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * With ab80id set, returns the rows held for that entity. With ab80id null, returns rows whose
     * bc03num is 0, with no entity test. Ties in bc032tipo and bc03num are broken by bc03id. The
     * ORDER BY text has no leading space, so the getWherePadrao text before it must end in
     * whitespace or be empty.
     */
    public ListResultSet findIdsByItem(Long ab50id, Long ab80id) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            q = session.createQuery("SELECT bc03id, bc032tipo, bc03num "
                    + "FROM Bc03 "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "WHERE bc03item = :idItem "
                    + ( ab80id != null ? "AND bc032ent = :idEnt " : "AND bc03num = 0 " )
                    + getWherePadrao("AND")
                    + "ORDER BY bc032tipo, bc03num, bc03id");
            q.setParametro("idItem", ab50id);

            if( ab80id != null )
            {
                q.setParametro("idEnt", ab80id);
            }

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os ids dos controles de armazenamento por item e se considera saldo terceiro.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Full-row variant of findByItemANDStatusAndLocalAndLoteAndSerie. It applies the same two
     * fragments and the same lote and serie range rule, and returns every column instead of ids
     * only.
     */
    public ListResultSet findIdsByItemANDStatusAndLocalAndLoteAndSerie(Long ab50id, ParametrosWhere where, ParametrosWhere where2, String sLoteInicial, String sLoteFinal,
            String sSerieInicial, String sSerieFinal) throws BancoDadosException
    {
        Session session = null;
        Query q;

        try
        {
            // Filtro para range de lote
            String whereLote = " AND (bc03lote BETWEEN :loteInicial AND :loteFinal ";
            // Same null rule as elsewhere: a null lote bound adds OR bc03lote IS NULL inside the
            // group and is bound below as an empty string.
            if( sLoteInicial == null || sLoteFinal == null )
            {
                whereLote += "OR bc03lote IS NULL ";
            }

            whereLote += ") ";

            // Filtro para range de série
            String whereSerie = " AND (bc03serie BETWEEN :serieInicial AND :serieFinal ";
            if( sSerieInicial == null || sSerieFinal == null )
            {
                whereSerie += "OR bc03serie IS NULL ";
            }

            whereSerie += ") ";

            session = openSession();
            q = session.createQuery("SELECT bc03id, bc03item, bc03stat, ab54codigo, bc03local, ab19codigo, bc03lote, bc03serie, bc032tipo, ab15codigo, ab15nome, bc03num, bc032ent, ab80codigo, aa80na, bc03qtdant, bc03qtdatu "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE bc03item = :idItem "
                    + where.getWhere("AND")
                    + where2.getWhere("AND")
                    + whereLote
                    + whereSerie
                    + getWherePadrao("AND")
                    + " ORDER BY bc03lote, bc03serie, ab15codigo, bc03num, ab80codigo, ab19codigo");
            q.setParametro("idItem", ab50id);
            q.setParametrosWhere(where);
            q.setParametrosWhere(where2);
            q.setParametro("loteInicial", sLoteInicial == null ? "" : sLoteInicial);
            q.setParametro("loteFinal", sLoteFinal == null ? "" : sLoteFinal);
            q.setParametro("serieInicial", sSerieInicial == null ? "" : sSerieInicial);
            q.setParametro("serieFinal", sSerieFinal == null ? "" : sSerieFinal);

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os controles de armazenamento do item desejado por status, local, lote e s\u00e9rie.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns only bc03id values for the filter set of
     * findIdsByItemANDStatusAndLocalAndLoteAndSerie. The joins stay because the ORDER BY uses
     * ab15codigo, ab80codigo and ab19codigo, and the fragments may refer to joined columns.
     */
    public List<Long> findByItemANDStatusAndLocalAndLoteAndSerie(Long ab50id, ParametrosWhere where, ParametrosWhere where2, String sLoteInicial, String sLoteFinal, String sSerieInicial,
            String sSerieFinal) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            // Filtro para range de lote
            String whereLote = " AND (bc03lote BETWEEN :loteInicial AND :loteFinal ";
            if( sLoteInicial == null || sLoteFinal == null )
            {
                whereLote += "OR bc03lote IS NULL ";
            }

            whereLote += ") ";

            // Filtro para range de série
            String whereSerie = " AND (bc03serie BETWEEN :serieInicial AND :serieFinal ";
            if( sSerieInicial == null || sSerieFinal == null )
            {
                whereSerie += "OR bc03serie IS NULL ";
            }

            whereSerie += ") ";

            session = openSession();
            q = session.createQuery("SELECT bc03id "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE bc03item = :idItem "
                    + where.getWhere("AND")
                    + where2.getWhere("AND")
                    + whereLote
                    + whereSerie
                    + getWherePadrao("AND")
                    + " ORDER BY bc03lote, bc03serie, ab15codigo, bc03num, ab80codigo, ab19codigo");
            q.setParametro("idItem", ab50id);
            q.setParametrosWhere(where);
            q.setParametrosWhere(where2);
            q.setParametro("loteInicial", sLoteInicial == null ? "" : sLoteInicial);
            q.setParametro("loteFinal", sLoteFinal == null ? "" : sLoteFinal);
            q.setParametro("serieInicial", sSerieInicial == null ? "" : sSerieInicial);
            q.setParametro("serieFinal", sSerieFinal == null ? "" : sSerieFinal);

            // MultiSQLType.LONG reads the single selected column as Long, in the order set by the
            // ORDER BY.
            return q.getList(MultiSQLType.LONG);
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os controles de armazenamento do item desejado por status, local, lote e s\u00e9rie.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Same query and binding as findRegistroById: one row by id with codes and names from the
     * joins, and no extra filter beyond the id.
     */
    public ListResultSet findById(Long idBc03) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            q = session.createQuery("SELECT bc03id, bc03item, bc03stat, ab54codigo, bc03local, ab19codigo, bc03lote, bc03serie, bc032tipo, ab15codigo, ab15nome, bc03num, bc032ent, ab80codigo, aa80na, bc03qtdant, bc03qtdatu "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE bc03id = :idBc03 ");

            q.setParametro("idBc03", idBc03);

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os controles de armazenamento a partir do id.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }

    }

    /**
     * Lists positive balances for a list of item ids with item, status, location, tipo and entity
     * details. Rows are sorted by mps and item code, then lote, serie, location code, status code,
     * tipo, number and entity. bc03id and bc03local are not selected, only the codes that describe
     * them.
     */
    public ListResultSet findSaldosBetweenItem(List<Long> lAb50Ids) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            q = session.createQuery(""
                    + "SELECT ab50id, ab50mps, ab50codigo, aa50na, ab50umu, ab50abc, ab50tipo, bc03qtdatu, bc03stat, ab54codigo, ab19codigo, bc03lote, "
                    + "bc03serie, ab15codigo, ab15nome, bc03num, ab80codigo, aa80na "
                    + "FROM Bc03 "
                    + "INNER JOIN Ab50 ON bc03item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + "INNER JOIN Ab19 ON bc03local = ab19id "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "LEFT JOIN Bc032 ON bc032acum = bc03id "
                    + "LEFT JOIN Ab15 ON bc032tipo = ab15id "
                    + "LEFT JOIN Ab80 ON bc032ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE bc03item IN (:ab50ids) "
                    + "AND bc03qtdatu > 0 "
                    + getWhereEmpresa("AND")
                    + " ORDER BY ab50mps, ab50codigo, bc03lote, bc03serie, ab19codigo, ab54codigo, ab15codigo, bc03num, ab80codigo");
            // The whole list is bound to a single IN placeholder, so the query text does not
            // change with the number of ids.
            q.setParametro("ab50ids", lAb50Ids);

            return q.getListResultSet();
        } catch( Exception e )
        {
            throw new BancoDadosException("Erro ao localizar os controles de armazenamento do item desejado por status, local, lote e s\u00e9rie.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Sets bc03qtdatu of each given row to bc031qtdsdo from its most recent Bc031 row at or before
     * the given month and year. Rows are ordered by year, then month, descending with LIMIT 1, and
     * COALESCE writes 0 when no such row exists. For example, with Bc031 rows for months 1, 2 and
     * 5 of the same year and month 3 requested, the saldo stored for month 2 is written.
     */
    public void updateUltimoSaldoByIdBc031ANDMesANDAno(Set<Long> sIdsBc03, Integer nAno, Integer nMes) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            // The update runs in a transaction opened on this session. It is committed after
            // executeUpdate and rolled back in the catch, before the exception is rethrown.
            session.beginTransaction();
            q = session.createQuery(" UPDATE Bc03 SET bc03qtdatu = COALESCE(( "
                    + "\tSELECT bc031qtdsdo "
                    + "\t    FROM Bc031 "
                    + "\t    WHERE bc031acum = bc03id"
                    + "\t\tAND NUMMESES(bc031mes, bc031ano) <= :numMeses"
                    + "\t\tORDER BY bc031ano DESC, bc031mes DESC LIMIT 1 ),0) "
                    + "\tWHERE bc03id IN (:bc03ids)");
            q.setParametro("bc03ids", sIdsBc03);
            // Month first, then year, matching NUMMESES(bc031mes, bc031ano) in the subquery, so
            // both sides of <= are computed the same way.
            q.setParametro("numMeses", DBFunctions.getVlrNumMeses(nMes, nAno));
            q.executeUpdate();
            RootDAO.commit(session);
        } catch( Exception e )
        {
            // Also reached when openSession or beginTransaction fails, in which case session may
            // still be null when passed to rollback.
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao localizar o \u00faltimo saldo por controle de armazenamento, ano e m\u00eas.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Deletes the Bc03 rows with the given ids in one statement inside its own transaction. No
     * getWherePadrao filter is added, so the ids alone decide which rows go.
     */
    public void deleteSaldosByIds(Set<Long> sIdsBc03) throws BancoDadosException
    {
        Session session = null;
        Query q;
        try
        {
            session = openSession();
            session.beginTransaction();
            q = session.createQuery("DELETE FROM Bc03 WHERE bc03id IN (:bc03ids)");
            q.setParametro("bc03ids", sIdsBc03);
            q.executeUpdate();
            // Commit happens only after executeUpdate returns; any exception before that goes to
            // the catch and its rollback.
            RootDAO.commit(session);
        } catch( Exception e )
        {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar saldos por ids.", e);
        } finally
        {
            RootDAO.closeSession(session);
        }
    }

}
