/*
 * Reads and updates production document rows in table Ba10 for the batch module, joining them with
 * related tables to answer counts, sums, lookups and report queries. Almost every method follows
 * one pattern: open a session with openSession, build a query string, bind named parameters, read
 * a typed value, list or ListResultSet, wrap any exception in a BancoDadosException, and close the
 * session in finally. Most queries append the inherited getWherePadrao filter. The update methods
 * also begin a transaction, commit on success and roll back before rethrowing. The last five
 * methods build and return a Query for the caller to run rather than returning results.
 */
package sam.dao.spp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.base.Ba10DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba11;

/**
 * Inherits session handling and the getWherePadrao and getWhereEmpresa filters from Ba10DAOBase.
 * No fields are declared here, so each call opens and closes its own session. The unchecked
 * suppression covers the raw status lists and the casts of query results.
 */
@SuppressWarnings("unchecked")
public class Ba10DAO extends Ba10DAOBase {

    /**
     * Counts how many of the given Ba10 ids appear as ba101docprod in a Ba101 row for the given
     * process that is joined to a Ba1011 row with ba1011qtfixa = 1 for the given item. DISTINCT in
     * the subquery and the outer IN mean each id counts once however many rows match. For example,
     * ids [5, 6, 7] where only 6 has such rows gives 1. Unlike most methods here, no
     * getWherePadrao filter is appended.
     */
    public Integer findDocsProdsByItemQtdeFixa(List<Long> list, Long idItem, Long idProcesso) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT COUNT(*) As count FROM Ba10 WHERE ba10id IN (SELECT DISTINCT ba101docprod FROM Ba101 INNER JOIN Ba1011 ON ba1011proc = ba101id WHERE ba101docprod IN (:ba10ids) AND ba1011qtfixa = 1 AND ba1011item = :ab50id AND ba101proc = :ab73id)");
            query.setParametro("ba10ids", list);
            query.setParametro("ab50id", idItem);
            query.setParametro("ab73id", idProcesso);
            // COUNT(*) is read back as an INTEGER and returned as it is.
            return ((Integer) query.getUniqueResult(MultiSQLType.INTEGER));
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao obter contagem de documentos de produção a partir de um item com qtde fixa.", exception);
        } finally {
            // Closing in finally releases the session whether the query succeeded or threw.
            closeSession(session);
        }
    }

    /**
     * Busca o id do tipo de documento utilizado em todos os documentos de produção
     *
     * @return
     * @throws BancoDadosException
     */
    public Long findIdTipoDocProd() throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ba10tipo FROM Ba10 INNER JOIN Ab15 ON ba10tipo = ab15id "
                    + getWherePadrao("WHERE") + " ORDER BY ab15codigo DESC");
            // Many Ba10 rows share one type, so the result is limited to a single row before
            // getUniqueResult reads it.
            query.setMaxResults(1);
            return ((Long) query.getUniqueResult(MultiSQLType.LONG));
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao obter id do tipo de documento utilizado nos documentos de produção.", exception);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Método que acha os ids da entidade dos documentos de produção por sub-documento e item do sub-documento
     *
     * @param idSubDoc
     * @return
     * @throws BancoDadosException
     */
    public List<Long> findIdsEntDocProdByIdSubDocAndIdItemSubDoc(Long idSubDoc, Long idItemSubDoc) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT DISTINCT ba10ent "
                    + "FROM Ba10 "
                    + "INNER JOIN Ba101 ON ba101docprod = ba10id "
                    + "INNER JOIN Ab76 ON ba10comp = ab76id "
                    + "WHERE ba101subdoc = :idSubDoc "
                    + "AND ab76item = :idItemSubDoc "
                    + getWherePadrao("AND"));
            query.setParametro("idSubDoc", idSubDoc);
            query.setParametro("idItemSubDoc", idItemSubDoc);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao obter id da entidade do documento de produção a partir do id do sub-documento e id do item do sub-documento.", exception);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Sums ba10qta over the non-cancelled Ba10 rows whose composition (Ab76) points to the item
     * and whose status is below 3, which covers codes 0, 1 and 2 of the 0–3 range used elsewhere
     * in this class. For example, rows of 10 (status 0), 5 (status 2) and 8 (status 3) give 15.
     */
    public Decimal findSomaQtdeAProduzirByItem(Long idItem) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT SUM(ba10qta) as qtdAtu "
                    + "FROM Ba10 INNER JOIN Ab76 ON ba10comp = ab76id "
                    + "WHERE ab76item = :idItem "
                    + "AND ba10stat < 3 "
                    + "AND ba10cancdata IS NULL "
                    + getWherePadrao("AND"));
            query.setParametro("idItem", idItem);

            Decimal sum = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            // SUM over no matching rows yields NULL in SQL, so that case is turned into zero and
            // the method never returns null.
            return sum != null ? sum : new Decimal(0);
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao somar a quantidade a produzir do item.", exception);
        } finally {
            RootDAO.closeSession(session);
        }
    }


    /**
     * Soma a quantidade para um determinado item planejado e não cancelado
     *
     * @param idItem
     * @return
     * @throws BancoDadosException
     */
    public Decimal findSomaQtdeByItemPlanejado(Long idItem) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT SUM(ba10qta) as qtdAtu "
                    + "FROM Ba10 INNER JOIN Ab76 ON ba10comp = ab76id "
                    + "WHERE ab76item = :idItem "
                    + "AND ba10stat = 0 "
                    + "AND ba10cancdata IS NULL "
                    + getWherePadrao("AND"));
            query.setParametro("idItem", idItem);

            Decimal sum = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            return sum != null ? sum : new Decimal(0);
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao somar a quantidade planejado não cancelado.", exception);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Achar id do documento de produção por tipo e número do documento
     *
     * @param idTipo
     * @param numero
     * @return
     * @throws BancoDadosException
     */
    public Long findByTipoNumero(Long idTipo, Integer numero) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ba10id FROM Ba10 "
                    + "WHERE ba10tipo = :idAb15 "
                    + "AND ba10num = :num "
                    + getWherePadrao("AND"));
            query.setParametro("idAb15", idTipo);
            query.setParametro("num", numero);
            // Keeps at most one row for getUniqueResult. With no ORDER BY, which row survives when
            // several share the same type and number is left to the database.
            query.setMaxResults(1);
            return (Long) query.getUniqueResult(MultiSQLType.LONG);
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao obter o id do documento por tipo e número - Ba10.", exception);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Goes from the sub-document to its documents through Ba1111.ba1111subdoc, then
     * Ba1111.ba1111docprod = ba101id, then Ba101.ba101docprod = ba10id. Type, item and item-name
     * columns are added through Ab15, Ab76, Ab50 and Aa50. DISTINCT removes the repeats that arise
     * when one Ba10 row is reached through several Ba101 or Ba1111 rows.
     */
    public ListResultSet findByBa111id(Long ba111id) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT DISTINCT ba10id, ab15codigo, ab15nome, ba10num, ba10data, ab50codigo, aa50na, ba10qta "
                    + "FROM Ba10 INNER JOIN Ba101 ON ba101docprod = ba10id "
                    + "INNER JOIN Ba1111 ON ba1111docprod = ba101id "
                    + "INNER JOIN Ab15 ON ba10tipo = ab15id "
                    + "INNER JOIN Ab76 ON ba10comp = ab76id "
                    + "INNER JOIN Ab50 ON ab76item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + "WHERE ba1111subdoc = :ba111id "
                    + getWherePadrao("AND"));
            query.setParametro("ba111id", ba111id);
            return query.getListResultSet();
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao obter os documentos de produção pelo sub-documento (Ba111id) informado.", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Uses the same join path as findByBa111id, but returns only the distinct Ba10 ids.
     */
    public List<Long> findIdsBa10ByBa111id(Long ba111id) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT DISTINCT ba10id "
                    + "FROM Ba10 INNER JOIN Ba101 ON ba101docprod = ba10id "
                    + "INNER JOIN Ba1111 ON ba1111docprod = ba101id "
                    + "WHERE ba1111subdoc = :ba111id "
                    + getWherePadrao("AND"));
            query.setParametro("ba111id", ba111id);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao obter os ids dos documentos de produção pelo sub-documento (Ba111id) informado.", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Uses the same join path as findByBa111id. The ascending ORDER BY plus a one-row limit yields
     * the lowest ba10num, so numbers 12, 9 and 15 give 9.
     */
    public Integer findNumBa10ByBa111id(Long ba111id) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT DISTINCT ba10num "
                    + "FROM Ba10 INNER JOIN Ba101 ON ba101docprod = ba10id "
                    + "INNER JOIN Ba1111 ON ba1111docprod = ba101id "
                    + "WHERE ba1111subdoc = :ba111id "
                    + getWherePadrao("AND")
                    + "ORDER BY ba10num");
            query.setParametro("ba111id", ba111id);
            query.setMaxResults(1);
            Integer ba10Num = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
            // When no document is linked, zero is returned instead of null.
            return ba10Num != null ? ba10Num : 0;
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao obter o primeiro número dos documentos de produção pelo sub-documento (Ba111id) informado.", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * The lote flag picks the column from two fixed names, ba10lote or ba10serie, and the same
     * column is used in both SELECT and ORDER BY. The first value in ascending text order is
     * returned, so "L10" comes before "L9". The result may be null when nothing is linked.
     */
    public String findLoteSerieBa10ByBa111id(Long ba111id, boolean lote) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT DISTINCT " + (lote ? "ba10lote" : "ba10serie") + " "
                    + "FROM Ba10 " + "INNER JOIN Ba101 ON ba101docprod = ba10id " + "INNER JOIN Ba1111 ON ba1111docprod = ba101id " + "WHERE ba1111subdoc = :ba111id " + getWherePadrao("AND") + "ORDER BY " + (lote ? "ba10lote" : "ba10serie"));
            query.setParametro("ba111id", ba111id);
            query.setMaxResults(1);
            return (String) query.getUniqueResult(MultiSQLType.STRING);
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao obter o primeiro lote/série dos documentos de produção pelo sub-documento (Ba111id) informado.", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Achar o último número do lançamento na tabela Ba10 de acordo com id do tipo do documento informado por parâmetro.
     *
     * @param idTipo
     * @return
     * @throws BancoDadosException
     */
    @Custom(projeto = "Cliente Norte")
    public Integer findUltimoNumLcto(Long idTipo) throws BancoDadosException {
        Session sessao = null;
        try {
            sessao = openSession();
            // This query uses getWhereEmpresa rather than getWherePadrao, so only the condition
            // supplied by that helper is added to the type filter.
            Query query = sessao.createQuery("SELECT MAX(ba10num) FROM Ba10 WHERE ba10tipo = :idAb15 " + getWhereEmpresa("AND"));
            query.setParametro("idAb15", idTipo);
            Integer num = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
            // Yields the next number for the type: with no rows MAX is NULL and the result is 1,
            // and with a current maximum of 41 the result is 42.
            return num == null ? 1 : num + 1;
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao localizar o último número de lançamento na tabela Ba10 de acordo com o tipo de doc. informado.", exception);
        } finally {
            closeSession(sessao);
        }
    }

    /**
     * Busca o maior lote/série, comparando os últimos 15 caracteres
     * do valor completado com zeros à esquerda.
     *
     * @param lote true para lote, false para série
     * @return ListResultSet resultado com o lote/série com maior valor númerico, e outra coluna com a Quantidade desse lote/série
     * @throws BancoDadosException Erro ao obter o maior lote/série na tabela Ba10
     */
    public ListResultSet findUltimoLoteSerie(boolean lote) throws BancoDadosException {
        // Returns the row whose lot or series value is greatest after padding, together with the
        // raw value and its ba10qta. Rows with a null value in the chosen column are excluded.
        Session session = null;
        try {
            //define se é lote ou série...
            String loteSerie = lote ? "ba10lote" : "ba10serie";
            //expressão de ordenação: valor com zeros à esquerda, considerando somente os últimos 15 caracteres
            String substringLength = " SUBSTR(CONCAT('000000000000000'," + loteSerie + "), LENGTH(CONCAT('000000000000000'," + loteSerie + ")) - 14, 15) ";

            session = openSession();
            // The padded key makes digit-only values compare by number. For "123", CONCAT gives 18
            // characters, so SUBSTR starts at 18 - 14 = 4 and yields "000000000000123". With that
            // key, "100" sorts above "99", where plain text order would put "99" first. A
            // 17-character value gives a 32-character string, and SUBSTR starts at 18, keeping
            // only its last 15 characters.
            Query query = session.createQuery("SELECT " + substringLength + "," + loteSerie + ", ba10qta "
                    + "FROM Ba10 "
                    + "WHERE " + loteSerie + " IS NOT NULL "
                    + getWherePadrao("AND", Ba10.class)
                    + " ORDER BY " + substringLength + " DESC");
            //solicitando somente o maior valor
            query.setMaxResults(1);

            // The ListResultSet holds at most one row, with the columns padded key, raw lot or
            // series, and ba10qta.
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o maior lote/série na tabela Ba10.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Busca o maior lote/série, comparando os últimos 15 caracteres
     * do valor completado com zeros à esquerda, filtrando pelo MPS do item
     * e pelos primeiros dígitos do seu código.
     *
     * @param lote true para lote, false para série
     * @param mps MPS do item
     * @param codigo início do código do item a considerar
     * @param qtdeDig quantidade de dígitos do código a considerar
     * @return ListResultSet resultado com o lote/série com maior valor númerico, e outra coluna com a Quantidade desse lote/série
     * @throws BancoDadosException Erro ao obter o maior lote/série na tabela Ba10
     */
    public ListResultSet findUltimoLoteSerie(boolean lote, Integer mps, String codigo, Integer qtdeDig) throws BancoDadosException {
        // Same padded-key ordering as the one-argument overload, but restricted through Ab76 and
        // Ab50 to items with the given ab50mps whose code starts with codigo.
        Session session = null;
        try {
            //define se é lote ou série...
            String loteSerie = lote ? "ba10lote" : "ba10serie";
            //expressão de ordenação: valor com zeros à esquerda, considerando somente os últimos 15 caracteres
            String substringLength = " SUBSTR(CONCAT('000000000000000'," + loteSerie + "), LENGTH(CONCAT('000000000000000'," + loteSerie + ")) - 14, 15) ";

            session = openSession();
            Query query = session.createQuery("SELECT " + substringLength + "," + loteSerie + ", ba10qta "
                    + "FROM Ba10 "
                    + "INNER JOIN Ab76 ON ba10comp = ab76id "
                    + "INNER JOIN Ab50 ON ab76item = ab50id "
                    + "WHERE ab50mps = :mps AND SUBSTR(ab50codigo,1,:qtdeDig) = :codigoConsiderado "
                    + "AND " + loteSerie + " IS NOT NULL "
                    + getWherePadrao("AND", Ba10.class)
                    + " ORDER BY " + substringLength + " DESC");
            query.setParametro("mps", mps);
            query.setParametro("qtdeDig", qtdeDig);
            query.setParametro("codigoConsiderado", codigo);
            //solicitando somente o maior valor
            query.setMaxResults(1);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o maior lote/série na tabela Ba10.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Método que acha todos os documentos de produção filtrados por status, aprovados ou não e cancelados ou não
     *
     * @param plan
     * @param plan1
     * @param plan2
     * @param plan3
     * @param apr
     * @param nApr
     * @param canc
     * @param nCanc
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet findByStatusAprovacaoCancelamento(boolean plan, boolean plan1, boolean plan2, boolean plan3, boolean apr, boolean nApr, boolean canc, boolean nCanc) throws BancoDadosException {
        // Lists documents by status set and by the approval and cancellation flags, joined to
        // their type, composition, item and item name.
        Session session = null;
        try {
            // Each true flag adds its status code in order, plan through plan3 mapping to 0
            // through 3. For example, plan and plan2 give [0, 2].
            List status = new ArrayList();
            if (plan) {
                status.add(0);
            }
            if (plan1) {
                status.add(1);
            }
            if (plan2) {
                status.add(2);
            }
            if (plan3) {
                status.add(3);
            }
            String filtroAprov = "";
            // When both approval flags are true, no approval condition is added. When only apr is
            // true, approved rows are required. In every other case, including both flags false,
            // the else branch keeps only unapproved rows.
            if (!(apr && nApr)) {
                if (apr) {
                    filtroAprov = " AND ba10aprovdata IS NOT NULL ";
                } else {
                    filtroAprov = " AND ba10aprovdata IS NULL ";
                }
            }
            String filtroCanc = "";
            // Follows the same table as the approval filter: both flags true adds nothing, only
            // canc requires a cancellation date, and any other combination requires its absence.
            if (!(canc && nCanc)) {
                if (canc) {
                    filtroCanc = " AND ba10cancdata IS NOT NULL ";
                } else {
                    filtroCanc = " AND ba10cancdata IS NULL ";
                }
            }
            //sessão
            session = openSession();
            // The result carries no ba10id or ba10num and has no ORDER BY, so row order is left to
            // the database.
            Query query = session.createQuery("SELECT ab15codigo, ab15nome, ba10data, ba10entrega, ba10stat, ab50mps, ab50codigo, aa50na, ab50umu, ab50umv, ba10qta, ba10aprovdata, ba10cancdata "
                    + "FROM Ba10 "
                    + "INNER JOIN Ab15 ON ba10tipo = ab15id "
                    + "INNER JOIN Ab76 ON ba10comp = ab76id "
                    + "INNER JOIN Ab50 ON ab76item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + "WHERE ba10stat IN (:status) "
                    + filtroAprov + filtroCanc
                    + getWherePadrao("AND"));
            // The list is bound as the IN parameter. The integers 0–3 added above are the only
            // values it can hold.
            query.setParametro("status", status);
            return query.getListResultSet();
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao localizar todos os documentos de produção filtrados por Status, Aprovação ou Cancelamento.", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Método que acha todos os documentos de produção filtrados por item, status, aprovados ou não e cancelados ou não
     *
     * @param idItem
     * @param plan
     * @param plan1
     * @param plan2
     * @param plan3
     * @param apr
     * @param nApr
     * @param canc
     * @param nCanc
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet findByItemAndStatusAprovacaoCancelamento(Long idItem, boolean plan, boolean plan1, boolean plan2, boolean plan3, boolean apr, boolean nApr, boolean canc, boolean nCanc) throws BancoDadosException {
        // Same status, approval and cancellation handling as findByStatusAprovacaoCancelamento,
        // further restricted to one item (ab50id) and returning ids and realization dates.
        Session session = null;
        try {
            // The status flags map to codes 0–3 exactly as in findByStatusAprovacaoCancelamento.
            List status = new ArrayList();
            if (plan) {
                status.add(0);
            }
            if (plan1) {
                status.add(1);
            }
            if (plan2) {
                status.add(2);
            }
            if (plan3) {
                status.add(3);
            }
            String filtroAprov = "";
            // Both flags true means no condition; otherwise apr alone requires approval, and
            // anything else requires no approval.
            if (!(apr && nApr)) {
                if (apr) {
                    filtroAprov = " AND ba10aprovdata IS NOT NULL ";
                } else {
                    filtroAprov = " AND ba10aprovdata IS NULL ";
                }
            }
            String filtroCanc = "";
            // The cancellation flags follow the same three-way rule as the approval flags.
            if (!(canc && nCanc)) {
                if (canc) {
                    filtroCanc = " AND ba10cancdata IS NOT NULL ";
                } else {
                    filtroCanc = " AND ba10cancdata IS NULL ";
                }
            }
            //sessão
            session = openSession();
            // Ab80 and Aa80 are LEFT JOINed, so documents without an entity stay in the result
            // with null entity code and name. Rows come sorted by type code, then by document
            // number.
            Query query = session.createQuery("SELECT ba10id, ab15codigo, ab15nome, ba10num, ba10data, ab80codigo, aa80na, ba10entrega, ba10stat, ba10qta, ba10aprovdata, ba10cancdata, ba10realdti, ba10realdtf, ab76formula "
                    + "FROM Ba10 "
                    + "INNER JOIN Ab15 ON ba10tipo = ab15id "
                    + "INNER JOIN Ab76 ON ba10comp = ab76id "
                    + "INNER JOIN Ab50 ON ab76item = ab50id "
                    + "LEFT JOIN Ab80 ON ba10ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE ba10stat IN (:status) "
                    + "AND ab50id = :idItem "
                    + filtroAprov + filtroCanc
                    + getWherePadrao("AND")
                    + " ORDER BY ab15codigo, ba10num");
            query.setParametro("status", status);
            query.setParametro("idItem", idItem);
            return query.getListResultSet();
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao localizar todos os documentos de produção filtrados por Item, Status, Aprovação ou Cancelamento.", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Achar a soma das quantidades de um determinado produto a ser produzido de acordo com o status informado no parâmetro.
     *
     * @param idItem
     * @param status
     * @return
     * @throws BancoDadosException
     */
    public Decimal findSomaDocProducao(Long idItem, Integer[] status) throws BancoDadosException {
        // Sums ba10qta for one item over non-cancelled documents whose status is in the given
        // array. For example, status {0, 1} with rows of 4 (status 0), 6 (status 1) and 9 (status
        // 2) gives 10.
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT SUM(ba10qta) FROM Ba10 INNER JOIN Ab76 ON ba10comp = ab76id "
                    + "WHERE ab76item = :idAb50 "
                    + "AND ba10stat IN (:status) "
                    + "AND ba10cancdata IS NULL "
                    + getWherePadrao("AND"));
            query.setParametro("idAb50", idItem);
            query.setParametro("status", status);
            Decimal vlr = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            // A NULL sum, when no rows match, becomes zero.
            return vlr == null ? new Decimal(0) : vlr;
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao localizar a soma das quantidades de um determinado produto a ser produzido de acordo com o status informado no parâmetro.", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Achar os documentos de produção filtrados por id do tipo de documento, inteverlo de número e planejados.
     *
     * @param idTipo
     * @param where
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet findByTipoBetweenNumeroAndPlanejados(Long idTipo, ParametrosWhere where, boolean todos, boolean aprovados) throws BancoDadosException {
        // Selects status-0 documents of one type. The where object is concatenated directly after
        // "AND " as a condition, and its parameters are bound afterwards by setParametrosWhere.
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ba10id, ba10num, ba10data, ba10entrega, ab50mps, ab50codigo, aa50na, ab76formula, ba10qta, ba10planunit, ba10plantotal, ba10aprovdata, ba10cancdata "
                    + "FROM Ba10 INNER JOIN Ab76 ON ba10comp = ab76id INNER JOIN Ab50 ON ab76item = ab50id INNER JOIN Aa50 ON ab50item = aa50id "
                    + "WHERE ba10tipo = :idTipo "
                    + (todos ? "" : "AND ba10cancdata IS NULL ")
                    + (aprovados ? "" : "AND ba10aprovdata IS NULL")
                    + " AND ba10stat = 0 "
                    + "AND " + where
                    + getWherePadrao("AND") + " ORDER BY ba10num");
            query.setParametro("idTipo", idTipo);
            query.setParametrosWhere(where);
            return query.getListResultSet();
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao localizar os documentos de produção filtrados por id do tipo de documento, intervalo de número "
            		+ "e planejados.", exception);
        } finally {
            closeSession(session);
        }
    }
    
    /**
     * Achar os documentos de produção filtrados por id do tipo de documento, intervalo de número e planejados.
     * @param idTipo
     * @param whereDocProd
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet findByTipoBetweenNumeroAndPlanejadosNaoAjustadosBetweenPlano(ParametrosWhere whereDocProd, Long idTipo,Integer num, Integer num2,ParametrosWhere wherePlano) throws BancoDadosException {
        // Selects status-0, non-cancelled documents of one type that are not flagged by
        // ba10ajusteqtfixa, with numbers in an inclusive range, so 10 to 20 includes both 10 and
        // 20. The two ParametrosWhere objects are appended through getWhere("AND").
        Session session = null;
        try {
            session = openSession();
            // The LEFT JOINs to Ba011 and Ba01 keep documents that have no plan, with ba01num
            // null.
            Query query = session.createQuery("SELECT ba10id, ba10num, ba10data, ab50mps, ab50codigo, aa50na, ab76formula, ba10qta, ba01num "
                    + "FROM Ba10 INNER JOIN Ab76 ON ba10comp = ab76id INNER JOIN Ab50 ON ab76item = ab50id INNER JOIN Aa50 ON ab50item = aa50id "
                    + "LEFT JOIN Ba011 ON ba10itemplano = ba011id LEFT JOIN Ba01 ON ba011plano = ba01id "
                    + "WHERE ba10tipo = :idTipo AND ba10cancdata IS NULL AND ba10stat = 0 AND ba10ajusteqtfixa = 0 "
                    + "AND ba10num BETWEEN :numInicial AND :numFinal " 
                    + whereDocProd.getWhere("AND")+
                    wherePlano.getWhere("AND")
                    + getWherePadrao("AND") + " ORDER BY ba10num");
            query.setParametro("idTipo", idTipo);
            query.setParametro("numInicial", num );
            query.setParametro("numFinal", num2 );
            query.setParametrosWhere(whereDocProd);
            query.setParametrosWhere(wherePlano);
            return query.getListResultSet();
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao localizar os documentos de produção filtrados por id do tipo de documento, intervalo de número e planejados.", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Achar os documentos de produção filtrados por id do tipo de documento, intervalo de número, planejados, não cancelados e sem origem.
     *
     * @param idTipo
     * @param where
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet findByTipoBetweenNumeroAndPlanejadosAndNaoCanceladosAndSemOrigem(Long idTipo, ParametrosWhere where) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Adds the condition that ba10docorigem is null to the type, non-cancelled and
            // status-0 filter. The where object is concatenated as the last caller-supplied
            // condition, and the query has no ORDER BY.
            Query query = session.createQuery("SELECT ba10id, ba10num, ba10data, ba10entrega, ab50mps, ab50codigo, aa50na, ab76formula, ba10qta, ba10planunit, ba10plantotal "
                    + "FROM Ba10 "
                    + "INNER JOIN Ab76 ON ba10comp = ab76id "
                    + "INNER JOIN Ab50 ON ab76item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + "WHERE ba10tipo = :idTipo "
                    + "AND ba10cancdata IS NULL "
                    + "AND ba10stat = 0 "
                    + "AND ba10docorigem IS NULL "
                    + "AND " + where
                    + getWherePadrao("AND"));
            query.setParametro("idTipo", idTipo);
            query.setParametrosWhere(where);
            return query.getListResultSet();
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao localizar os documentos de produção filtrados por id do tipo de documento, intervalo de número, "
            		+ "planejados, sem origem.", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Achar os documentos de produção que estejam planejados e que ainda não foram aprovados pelo usuário informado.
     *
     * @param idUsuario
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet findByUsuarioAndNaoAprovados(Long idUsuario) throws BancoDadosException {
        // The INNER JOIN to Ba103 keeps only documents that have a Ba103 row for this user with a
        // null ba103data. There is no DISTINCT, so each such Ba103 row yields its own result row.
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ba10id, ab15codigo, ab15nome, ba10num, ba10data, ba10entrega, ab50mps, ab50codigo, aa50na, ab76formula, ba10qta, ba10planunit, ba10plantotal, ba10aprovdata, ba10cancdata "
                    + "FROM Ba10 INNER JOIN Ab76 ON ba10comp = ab76id INNER JOIN Ab50 ON ab76item = ab50id INNER JOIN Aa50 ON ab50item = aa50id INNER JOIN Ab15 ON ba10tipo = ab15id INNER JOIN Ba103 ON ba103docprod = ba10id "
                    + "WHERE ba10cancdata IS NULL "
                    + "AND ba103data IS NULL "
                    + "AND ba10stat = 0 "
                    + "AND ba103user = :idUsuario "
                    + getWherePadrao("AND")
                    + "ORDER BY ab15codigo, ba10num");
            query.setParametro("idUsuario", idUsuario);
            return query.getListResultSet();
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao localizar os documentos de produção que estejam planejados e que ainda não foram aprovados pelo usuário informado.", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Achar os documentos de produção a partir do plano de produção informado.
     *
     * @param idPlano
     * @return
     */
    public ListResultSet findByItemPlano(Long idPlano) throws BancoDadosException {
        // The parameter is compared with ba011plano, so every document whose item-plan row belongs
        // to that plan is returned, once each because of DISTINCT.
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT DISTINCT ba10id, ba10num, ba10stat FROM Ba10 INNER JOIN Ba011 ON ba10itemplano = ba011id WHERE ba011plano = :idPlano "
                    + getWherePadrao("AND"));
            query.setParametro("idPlano", idPlano);
            return query.getListResultSet();
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao localizar os documentos de produção a partir do plano de produção informado.", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Busca todos os documentos de produção relacionados ao plano de produção
     * informado, incluindo dados do documento.
     *
     * @param idPlano
     * @return
     * @throws BancoDadosException
     */
    @Custom(projeto = "Cliente Sul")
    public ListResultSet findByPlanoProducao(Long idPlano) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Returns one row per document of the plan, ordered by the plan line ba011linha. The
            // entity columns come through LEFT JOINs and are null when ba10ent is not set.
            Query query = session.createQuery("SELECT ba10id, ab15codigo, ab15nome, ba10num, ba10data, ba10entrega, ba10stat, ab80codigo, aa80na, ab50mps, ab50codigo, aa50na, ab50umu, ab76formula, ba10qta, ba10dti, ba10dtf, ba10hi, ba10hf, ba10realdti, ba10realdtf, ba10realhi, ba10realhf, ba011linha "
                    + "FROM Ba10 INNER JOIN Ba011 ON ba10itemplano = ba011id INNER JOIN Ab15 ON ba10tipo = ab15id INNER JOIN Ab76 ON ba10comp = ab76id INNER JOIN Ab50 ON ab76item = ab50id INNER JOIN Aa50 ON ab50item = aa50id "
                    + "LEFT JOIN Ab80 ON ba10ent = ab80id LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE ba011plano = :idPlano "
                    + getWherePadrao("AND")
                    + "ORDER BY ba011linha");
            query.setParametro("idPlano", idPlano);
            return query.getListResultSet();
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao localizar os documentos de produção a partir do plano de produção informado.", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Achar os documentos de produção pelos ids informados.
     *
     * @param ids
     * @return
     * @throws BancoDadosException
     */
    public List<Ba10> findByIds(List<Long> ids) throws BancoDadosException {
        // A null or empty list returns null without opening a session, so callers get null rather
        // than an empty list.
        if (ids == null || ids.size() == 0) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Ba10 WHERE ba10id IN (:listIds) "
                    + getWherePadrao("AND"));
            query.setParametro("listIds", ids);
            // ENTIDADE maps each SELECT * row to a Ba10 object.
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao localizar documentos de produção.", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Método que acha os documentos de produção não cancelados e não planejados
     *
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet findNaoCanceladosAndNaoPlanejados(boolean apr) {
        // The signature declares no checked exception, yet the method throws BancoDadosException
        // in its catch, so that exception type must be unchecked for this to compile.
        Session session = null;
        // When apr is true, only approved documents are kept; when it is false, approved and
        // unapproved documents are both listed.
        String filtroAprov = apr ? "AND ba10aprovdata IS NOT NULL " : "";
        try {
            session = openSession();
            // Runs the query in one expression because it has no named parameters. Plan number,
            // date and description come from LEFT JOINs and are null for documents without a plan.
            return session.createQuery("SELECT ba10id, ba10num, ba10data, ba10descr, ba10entrega, ba10qta, ba10dtf, ab80codigo, aa80na, ab15codigo, ab15nome, ba01num, ba01data, ba01descr "
                    + "FROM Ba10 "
                    + "INNER JOIN Ab15 ON ba10tipo = ab15id "
                    + "LEFT JOIN Ab80 ON ba10ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "LEFT JOIN Ba011 ON ba10itemplano = ba011id "
                    + "LEFT JOIN Ba01 ON ba011plano = ba01id "
                    + "WHERE ba10cancdata IS NULL "
                    + "AND ba10stat = 0 "
                    + filtroAprov + getWherePadrao("AND")
                    + "ORDER BY ab15codigo, ba10num").getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar os documentos de produção não cancelados e não planejados.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Todos os planos de produção vinculados a documentos de produção
     * de acordo com os ids de documentos passados por parâmetro.
     *
     * @param idsDoc
     * @return
     * @throws BancoDadosException
     */
    public List<Long> findIdsPlanosProducao(Set<Long> idsDoc) throws BancoDadosException {
        // Documents with no ba10itemplano drop out through the INNER JOIN, and DISTINCT returns
        // each plan once.
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT DISTINCT ba011plano FROM Ba10 INNER JOIN Ba011 ON ba10itemplano = ba011id WHERE ba10id IN (:idsDoc) " + getWherePadrao("AND"));
            query.setParametro("idsDoc", idsDoc);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao localizar os ids dos planos de produção vinculados a documentos de produção.", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Verificar se não há documentos de produção com o status diferente de 3-Concluído para os planos de produção informados
     *
     * @param idsPlano
     * @return
     * @throws BancoDadosException
     */
    public List<Long> findIdsPlanosProducaoByDocsProducaoConcluidos(List<Long> idsPlano) throws BancoDadosException {
        // Returns the plans that have at least one status-3 document and no document below status
        // 3. For example, plan 7 with statuses 3 and 3 is returned, while plan 8 with statuses 3
        // and 1 is excluded. A plan with no documents is not returned.
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT DISTINCT ba011plano "
                    + "FROM Ba10 INNER JOIN Ba011 ON ba10itemplano = ba011id "
                    + "WHERE ba011plano IN (:idsPlano) "
                    + "AND ba10stat = 3 "
                    + getWherePadrao("AND")
                    + " AND ba011plano NOT IN (SELECT DISTINCT ba011plano FROM Ba10 INNER JOIN Ba011 ON ba10itemplano = ba011id WHERE ba011plano IN (:idsPlano) AND ba10stat < 3 " + getWherePadrao("AND") + ")");
            query.setParametro("idsPlano", idsPlano);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao localizar os ids dos planos de produção vinculados a documentos de produção concluídos.", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Achar o status do documento de produção pelo id do item do plano diferente do id informado por parâmetro.
     *
     * @param idItemPlano
     * @param idDocProd
     * @return
     * @throws BancoDadosException
     */
    public List<Integer> findStatusByIdItemPlanoProd(Long idItemPlano, Long idDocProd) throws BancoDadosException {
        // Ba011 is joined twice under two aliases. The subquery finds the plan that the given
        // item-plan row belongs to, and the outer query takes the statuses of that plan's
        // documents.
        Session session = null;
        try {
            session = openSession();
            // For example, item-plan 50 belongs to plan 7, whose documents are 1 (status 0), 2
            // (status 3) and 3 (status 3). With idDocProd 1, the result is [3], sorted ascending
            // and without repeats.
            Query query = session.createQuery("SELECT DISTINCT ba10stat "
                    + "FROM Ba10 INNER JOIN Ba011 ordemBa011 ON ba10itemplano = ordemBa011.ba011id "
                    + "WHERE ba10id <> :idDocProd "
                    + "AND ordemBa011.ba011plano IN "
                    + "(SELECT planoBa011.ba011plano FROM Ba011 planoBa011 WHERE planoBa011.ba011id = :idItemPlano) " + getWherePadrao("AND")
                    + " ORDER BY ba10stat");
            query.setParametro("idItemPlano", idItemPlano);
            query.setParametro("idDocProd", idDocProd);
            return query.getList(MultiSQLType.INTEGER);
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao localizar os status dos doc. produção pelo id do item do plano e diferentes do doc. informado.", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Achar todos os documentos aprovados de acordo com parâmetros passados
     *
     * @param dataIni
     * @param dataFinal
     * @param idTipo
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet findByAprovados(Date dataIni, Date dataFinal, Long idTipo) throws BancoDadosException {
        // Keeps documents of one type that are approved, not cancelled and at status 0, with
        // ba10data between the two dates inclusive, in number order.
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ba10id, ab15codigo, ab15nome, ba10num, ba10data, ab50codigo, aa50na, ba10aprovdata, ba10qta "
                    + "FROM Ba10 INNER JOIN Ab15 ON ba10tipo = ab15id INNER JOIN Ab76 ON ba10comp = ab76id INNER JOIN Ab50 ON ab76item = ab50id INNER JOIN Aa50 ON ab50item = aa50id "
                    + "WHERE ba10aprovdata IS NOT NULL "
                    + "AND ba10cancdata IS NULL "
                    + "AND ba10data BETWEEN :dataInicial AND :dataFinal "
                    + "AND ba10tipo = :idTipo "
                    + "AND ba10stat = 0 "
                    + getWherePadrao("AND")
                    + " ORDER BY ba10num");
            query.setParametro("dataInicial", dataIni);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("idTipo", idTipo);
            return query.getListResultSet();
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao localizar os documentos aprovados.", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Buscar os dados dos documentos de produção para a geração do IDM de Sub-Documentos.
     *
     * @param wBa10
     * @param wBa111
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet getDadosIdmDocumentosProducao(ParametrosWhere wBa10, ParametrosWhere wBa111) throws BancoDadosException {
        // Gathers the document rows for each sub-document, reached through Ba101, Ba111 and Ba11.
        // wBa10 is concatenated as the first WHERE condition and wBa111 is appended through
        // getWhere("AND"). The default filter uses the Ba11.class overload.
        Session session = null;
        try {
            session = openSession();

            // The constant column pagina is always 1 on every row. Ordering by sub-document, type
            // code and number groups the rows by ba101subdoc.
            Query query = session.createQuery("SELECT DISTINCT "
                    //Ba10
                    + "ba101subdoc, ab15codigo, ab15nome, ba10num, ba10data, ba10entrega, ba10qta, ab50mps, ab50codigo, aa50na, ab76formula, ba10obs, ba10lote, ba10serie, ba10stat, "
                    + "ba10mesclar, ba10procedim, ba10ajusteqtfixa, ba10descr, "
                    //constante
                    + "1 as pagina "
                    //tabelas
                    + "FROM Ba10 "
                    + "INNER JOIN Ba101 ON ba101docprod = ba10id "
                    + "INNER JOIN Ba111 ON ba101subdoc = ba111id "
                    + "INNER JOIN Ba11 ON ba111batch = ba11id "
                    + "INNER JOIN Ab15 ON ab15id = ba10tipo "
                    + "INNER JOIN Ab76 ON ba10comp = ab76id "
                    + "INNER JOIN Ab50 ON ab76item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    //where
                    + "WHERE " + wBa10
                    + wBa111.getWhere("AND")
                    + getWherePadrao("AND", Ba11.class)
                    //ordenação
                    + " ORDER BY ba101subdoc, ab15codigo, ba10num");
            // Both ParametrosWhere objects bind their own parameters, so each must be applied, in
            // addition to being part of the query text.
            query.setParametrosWhere(wBa10);
            query.setParametrosWhere(wBa111);
            return query.getListResultSet();
        } catch (Exception exception) {
            throw new BancoDadosException("Erro ao localizar dados dos documentos de produção para a geração do IDM de Sub-Documentos.", exception);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /*
     * Desaprova o documento de produção, desde que ele possua registros de aprovação (Ba103)
     */
    public void updateDesaprovar(Long idBa10) throws BancoDadosException {
        // Clears ba10aprovdata only when at least one Ba103 row references the document; otherwise
        // the UPDATE matches nothing. The executeUpdate count is not checked, so either outcome
        // returns normally.
        Session session = null;
        try {
            session = openSession();
            // The statement runs inside a transaction: commit on success, and on any exception a
            // rollback before the wrapped exception is rethrown.
            session.beginTransaction();
            Query query = session.createQuery("UPDATE Ba10 SET ba10aprovdata = :aprovData "
                    + "WHERE ba10id = :idBa10 "
                    + "AND (SELECT COUNT(*) FROM Ba103 WHERE ba103docprod =:idBa10) > 0 ");
            // Binding null sets the approval date column to NULL.
            query.setParametro("aprovData", null);
            query.setParametro("idBa10", idBa10);
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception exception) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao desaprovar documento de produção.", exception);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Cancelar documentos.
     *
     * @param idsDoc
     * @param motivo
     * @param usuario
     * @throws BancoDadosException
     */
    public void updateCancelarDocumentos(List<Long> idsDoc, String motivo, String usuario) throws BancoDadosException {
        // Marks every listed id, within the default filter, as cancelled with the same date,
        // reason and user in a single transaction.
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Query query = session.createQuery("UPDATE Ba10 SET ba10cancdata = :date, ba10cancmotivo = :motivo, ba10cancuser = :usuario "
                    + "WHERE ba10id IN (:idsDoc) "
                    + getWherePadrao("AND"));
            // The date is taken from the application clock once per call, so all ids get the same
            // value.
            query.setParametro("date", new Date());
            query.setParametro("motivo", motivo);
            query.setParametro("usuario", usuario);
            query.setParametro("idsDoc", idsDoc);
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception exception) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao cancelar documentos (update na tabela Ba10).", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Retirar dos documentos de produção o vínculo com os planos de produção informados.
     *
     * @param idsPlanos
     * @throws BancoDadosException
     */
    public void updateRetirarPlanoProducao(List<Long> idsPlanos) throws BancoDadosException {
        // Sets ba10itemplano to NULL on every document whose item-plan row belongs to one of the
        // given plans. Afterwards, findByItemPlano, findByPlanoProducao and findIdsPlanosProducao
        // no longer reach those documents.
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Query query = session.createQuery("UPDATE Ba10 SET ba10itemplano = :plano "
                    + "WHERE ba10itemplano IN (SELECT ba011id FROM Ba011 WHERE ba011plano IN (:idsPlanos)) "
                    + getWherePadrao("AND"));
            query.setParametro("idsPlanos", idsPlanos);
            query.setParametro("plano", null);
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception exception) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao retirar os planos de produção dos documentos de produção (update na tabela Ba10).", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Método que atualiza os status para documentos de acordo com os ids passados por parâmetro
     *
     * @param ids
     * @param status
     * @throws BancoDadosException
     */
    public void updateStatusDocumentos(Set<Long> ids, int status) throws BancoDadosException {
        // Writes one status value to every id in the set within a single transaction. The value is
        // not checked here against the 0–3 codes used by the queries.
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Query query = session.createQuery("UPDATE Ba10 SET ba10stat = :status WHERE ba10id IN (:idsDoc) "
                    + getWherePadrao("AND"));
            query.setParametro("status", status);
            query.setParametro("idsDoc", ids);
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception exception) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao alterar o status dos documentos de produção.", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * The addition happens inside the UPDATE, so the new ba10contabcomp is computed by the
     * database from its current value rather than read and rewritten by Java code.
     */
    public void updateAdicionaCustoContabil(Long idBa10, Decimal valor) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Query query = session.createQuery("UPDATE Ba10 SET ba10contabcomp = ba10contabcomp + :valor WHERE ba10id = :idBa10 " + getWherePadrao("AND"));
            query.setParametro("idBa10", idBa10);
            query.setParametro("valor", valor);
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception exception) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao adicionar valor no custo contábil do documento de produção.", exception);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Buscar os dados do documento de produção para a geração do IDM de Documentos
     */
    public Query getDadosIdmOs(Long idTipo, ParametrosWhere where) {
        // Builds, without running it, the query that feeds the document report. It returns the
        // document, the company and entity address data, the item, the composition, and the plan
        // and Ea01 data. Like findNaoCanceladosAndNaoPlanejados, it throws BancoDadosException
        // without declaring it.
        Session sessao = null;
        Query query = null;
        try {
            sessao = openSession();
            // Aa601, Aa60 and Aa62 are each joined twice under aliases. The emp aliases follow the
            // company (Aa65) and the ent aliases follow the entity (Aa80), producing paired
            // columns such as aa65municipio and aa80municipio. The tab characters in the strings
            // are only whitespace.
            query = sessao.createQuery(" SELECT "
                    // aa65 - empresa
                    + "aa601emp.aa601nome AS aa65municipio, aa601ent.aa601nome AS aa80municipio, "
                    + "aa60emp.aa60uf AS aa65estado, aa60ent.aa60uf AS aa80estado, "
                    + "aa62emp.aa62cep AS aa65cep, aa62ent.aa62cep AS aa80cep, "
                    //Dados da Empresa - Aa65
                    + "aa65bairro, aa65codigo, aa65complem, aa65contato, aa65dddfone, aa65email, aa65endereco, aa65fone, "
                    + "aa65ie, aa65na, aa65ni, aa65numero, aa65rs, aa65site, "
                    //  Dados da Entidade
                    + "aa80bairro, ab80codigo, aa80complem, aa80ddd, aa80email, aa80endereco, aa80fone, "
                    + "aa80ie, aa80na, aa80ni, aa80nome, aa80numero, "
                    // Documento de Produção
                    + "ba10.*, "
                    //Item- ITEM PAI
                    + "ab50codigo, ab50umu, aa50na, aa50descr, aa50complem, aa50espec, aa50obs, ab50diasvalid, ab50ean, "
                    + "ab50livre, ab50reduzido, ab50str0, ab50str1, ab50str2, ab50str3, ab50str4, aa50arqfig,  "
                    //Composições
                    + "ab76formula, ab76procedim, ab76numrev, ab76dtrev, "
                    //Documento Ea01
                    + " ea01num, ea01dtemis, "
                    //Plano
                    + " ba01num, ba01descr, ba01data, ba01obs1, ba01obs2, ba01obs3 "
                    + " FROM Ba10 "
                    + " INNER JOIN Aa65 ON ba10empresa = aa65id\t "
                    + "INNER JOIN Aa601 aa601emp ON aa601emp.aa601id = aa65municipio\t "
                    + "INNER JOIN Aa60  aa60emp ON aa60emp.aa60id = aa601emp.aa601uf\t "
                    + "INNER JOIN Ab76 ON ba10comp =  ab76id "
                    + " INNER JOIN Ab50 ON ab76item = ab50id "
                    + " INNER JOIN Aa50 ON ab50item = aa50id "
                    + " LEFT JOIN Aa62  aa62emp ON aa65cep = aa62emp.aa62id\t "
                    + "LEFT JOIN Ab80 ON ba10ent = ab80id\t "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id\t "
                    + "LEFT JOIN Aa601  aa601ent ON aa601ent.aa601id = aa80municipio\t "
                    + "LEFT JOIN Aa60 aa60ent ON aa60ent.aa60id = aa601ent.aa601uf\t "
                    + "LEFT JOIN Aa62 aa62ent ON aa80cep = aa62ent.aa62id\t "
                    + "LEFT JOIN Ba011 ON ba10itemplano = ba011id "
                    + " LEFT JOIN Ba01 ON ba011plano = ba01id "
                    + " LEFT JOIN Ea011 ON ba10itemplano = ea011itemplano "
                    + " LEFT JOIN Ea01 ON ea011doc = ea01id "
                    + " WHERE ba10tipo = :tipo AND "
                    + where + getWherePadrao("AND")
                    + " ORDER BY ba10num");
            // The type is bound first, then the parameters of the caller's ParametrosWhere, which
            // is concatenated after "AND" in the query text.
            query.setParametro("tipo", idTipo);
            query.setParametrosWhere(where);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar dados para a geração do IDM de documentos.", ex);
        } finally {
            closeSession(sessao);
        }
        // The prepared Query is returned; the caller runs it and reads the rows.
        return query;
    }

    /**
     * Buscar os documentos de produção
     */
    public Query getDocumentosProducao(Long idTipo, ParametrosWhere wherePlano, Integer mps, ParametrosWhere where, boolean status0, boolean status1, boolean status2, boolean status3, boolean filtroCancelados, boolean cancelados, boolean naoCancelados) {
        // Unlike the methods above, there is no catch here, so exceptions from building the query
        // reach the caller unwrapped. The Query is returned for the caller to run.
        Session session = null;
        try {
            session = openSession();
            // status
            List status = new ArrayList();
            // status0 through status3 add codes 0 through 3 in order, so status1 and status3 give
            // [1, 3].
            if (status0) {
                status.add(0);
            }
            if (status1) {
                status.add(1);
            }
            if (status2) {
                status.add(2);
            }
            if (status3) {
                status.add(3);
            }
            //sql
            String filtroCancelamento = "";
            // filtroCancelados true adds no cancellation condition. Otherwise cancelados requires
            // a cancellation date, naoCancelados requires none, and with both false nothing is
            // added.
            if (filtroCancelados) {
                filtroCancelamento = "";
            } else {
                if (cancelados) {
                    filtroCancelamento = "AND ba10cancdata IS NOT NULL";
                } else if (naoCancelados) {
                    filtroCancelamento = "AND ba10cancdata IS NULL";
                }
            }

            // Plan and entity data come through LEFT JOINs, so documents without a plan or entity
            // are listed with those columns null. wherePlano and where are concatenated as
            // conditions around the item's ab50mps test.
            Query query = session.createQuery("SELECT ba01num, ba01data, ba01stat, ab15codigo, ab15nome, ab76formula, ba10num, ba10data, ba10entrega, ba10qta, ba10aprovdata, ba10cancdata, ba10cancmotivo, "
                    + "ba10dti, ba10dtf, ba10hi, ba10hf, ba10realdti, ba10realdtf, ba10realhi, ba10realhf, ba10stat, ab80codigo, aa80na, ab50mps, ab50codigo, aa50na, ab50umu "
                    + "FROM Ba10 "
                    + "LEFT JOIN Ba011 ON ba10itemplano = ba011id "
                    + "LEFT JOIN Ba01 ON ba011plano = ba01id "
                    + "INNER JOIN Ab15 ON ba10tipo = ab15id "
                    + "INNER JOIN Ab76 ON ba10comp = ab76id "
                    + "INNER JOIN Ab50 ON ab76item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + "LEFT JOIN Ab80 ON ba10ent = ab80id "
                    + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE ba10tipo = :idTipo "
                    + "AND " + wherePlano
                    + " AND ab50mps = :mps "
                    + "AND " + where
                    + " AND ba10stat IN (:status) "
                    + filtroCancelamento
                    + getWherePadrao("AND")
                    + " ORDER BY ba10num");
            // parâmetros
            query.setParametro("idTipo", idTipo);
            // Each ParametrosWhere binds its own parameters in addition to appearing in the query
            // text.
            query.setParametrosWhere(wherePlano);
            query.setParametro("mps", mps);
            query.setParametrosWhere(where);
            query.setParametro("status", status);
            // retorna query
            return query;
        } finally {
            closeSession(session);
        }
    }

    /**
     * Buscar os documentos de produção - CUSTOS
     */
    public Query getDocumentosProducaoCustos(Long idTipo, ParametrosWhere wherePlano, Integer mps, ParametrosWhere where, boolean status0, boolean status1, boolean status2, boolean status3) {
        // Same filters as getDocumentosProducao without the cancellation choice, returning the
        // planned (plan*) and realized (real*) cost columns of each document.
        Session session = null;
        try {
            session = openSession();
            // status
            List status = new ArrayList();
            // The four flags map to status codes 0–3 in order, as in getDocumentosProducao.
            if (status0) {
                status.add(0);
            }
            if (status1) {
                status.add(1);
            }
            if (status2) {
                status.add(2);
            }
            if (status3) {
                status.add(3);
            }

            Query query = session.createQuery("SELECT ab15codigo, ab15nome, ba10num, ba10data, ba10qta, ba10stat, ba10plancomp, ba10planproc, ba10planindireto, ba10plantotal, ba10planunit, ba10planvlrperda, ba10realcomp, ba10realproc, ba10realindireto, ba10realtotal, ba10realunit, ba10realvlrperda, ab50mps, ab50codigo, aa50na, ab50umu "
                    + "FROM Ba10 "
                    + "INNER JOIN Ab15 ON ba10tipo = ab15id "
                    + "INNER JOIN Ab76 ON ba10comp = ab76id "
                    + "INNER JOIN Ab50 ON ab76item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + "WHERE ba10tipo = :idTipo "
                    + "AND " + wherePlano
                    + " AND ab50mps = :mps "
                    + "AND " + where
                    + " AND ba10stat IN (:status) "
                    + getWherePadrao("AND")
                    + " ORDER BY ba10num");
            // parâmetros
            query.setParametro("idTipo", idTipo);
            // Both ParametrosWhere objects must bind their parameters because both are part of the
            // query text.
            query.setParametrosWhere(wherePlano);
            query.setParametro("mps", mps);
            query.setParametrosWhere(where);
            query.setParametro("status", status);
            // retorna query
            return query;
        } finally {
            closeSession(session);
        }
    }

    /**
     * Buscar análise quantitativa
     */
    public Query getAnaliseQuantitativa(Long idTipo, ParametrosWhere wherePlano, Integer mps, ParametrosWhere where, boolean status2, boolean status3) {
        // Builds the quantity analysis query. Only statuses 2 and 3 can be selected here, so the
        // status list holds at most those two codes.
        Session session = null;
        try {

            session = openSession();
            // status
            List status = new ArrayList();
            // With both flags false, the list bound to IN is empty.
            if (status2) {
                status.add(2);
            }
            if (status3) {
                status.add(3);
            }
            // Uses the same filter layout as getDocumentosProducaoCustos: type, the two caller
            // conditions, item ab50mps and status, ordered by number.
            Query query = session.createQuery("SELECT ab15codigo, ba10id, ba10num, ba10qto, ba10stat, ba10entrega, ba10realdtf, ba10qto, ab50mps, ab50codigo, aa50na, ab50umu "
                    + "FROM Ba10 "
                    + "INNER JOIN Ab15 ON ba10tipo = ab15id "
                    + "INNER JOIN Ab76 ON ba10comp = ab76id "
                    + "INNER JOIN Ab50 ON ab76item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + "WHERE ba10tipo = :idTipo "
                    + "AND " + wherePlano
                    + " AND ab50mps = :mps "
                    + "AND " + where
                    + " AND ba10stat IN (:status) "
                    + getWherePadrao("AND")
                    + " ORDER BY ba10num");
            // parâmetros
            query.setParametro("idTipo", idTipo);
            query.setParametrosWhere(wherePlano);
            query.setParametro("mps", mps);
            query.setParametrosWhere(where);
            query.setParametro("status", status);
            // retorna query
            return query;
        } finally {
            closeSession(session);
        }
    }

    /**
     * Buscar análise de custos
     */
    public Query getAnaliseCustos(Long idTipo, ParametrosWhere wherePlano, Integer mps, ParametrosWhere where, boolean status2, boolean status3) {
        // Builds the cost analysis query and leaves running it to the caller. Only statuses 2 and
        // 3 can be selected.
        Session session = null;
        try {
            session = openSession();
            // status
            List status = new ArrayList();
            if (status2) {
                status.add(2);
            }
            if (status3) {
                status.add(3);
            }
            // The correlated subquery sums ba102qt over the document's Ba102 rows as
            // qtdeProduzida, so rows of 4 and 6 give 10. A document with no Ba102 rows gets NULL
            // rather than zero.
            Query query = session.createQuery("SELECT ab15codigo, ba10num, ba10qta, (SELECT SUM(ba102qt) FROM Ba102 WHERE ba102docprod = ba10id) As qtdeProduzida, ba10stat, ba10plantotal, ba10realtotal, ba10realmargem, ba10realunit, ab50id, ab50mps, ab50codigo, aa50na, ab50umu "
                    + "FROM Ba10 "
                    + "INNER JOIN Ab15 ON ba10tipo = ab15id "
                    + "INNER JOIN Ab76 ON ba10comp = ab76id "
                    + "INNER JOIN Ab50 ON ab76item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + "WHERE ba10tipo = :idTipo "
                    + "AND " + wherePlano
                    + " AND ab50mps = :mps "
                    + "AND " + where
                    + " AND ba10stat IN (:status) "
                    + getWherePadrao("AND")
                    + " ORDER BY ba10num");
            // parâmetros
            query.setParametro("idTipo", idTipo);
            // The caller conditions are bound after the type and before mps and status, matching
            // the order in which they appear in the query text.
            query.setParametrosWhere(wherePlano);
            query.setParametro("mps", mps);
            query.setParametrosWhere(where);
            query.setParametro("status", status);
            // retorna query
            return query;
        } finally {
            closeSession(session);
        }
    }
}
