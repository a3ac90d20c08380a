/*
 * Reads and updates Ba1011 rows, which hang off a Ba101 process row through ba1011proc and carry
 * an item, a sequence and planned and real quantities. Every method opens its own session, runs
 * one query and closes the session in a finally block. Any failure is rethrown as a
 * BancoDadosException with a message specific to the method. Reads return a ListResultSet or a
 * single value. The one write, updateItemQtdeFixa, runs inside a transaction that is committed on
 * success and rolled back on failure. No state is kept between calls, so the methods can be called
 * in any order.
 */
package sam.dao.spp;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.base.Ba1011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.batch.Ba10;

public class Ba1011DAO extends Ba1011DAOBase {

    /**
     * Returns one row per Ba1011 line. Each row holds the line's own item, through the ab50 and
     * aa50 aliases, and the item of its parent process, through the procAb50 and procAa50 aliases,
     * so both descriptions sit side by side. All joins are inner, so a line missing any joined row
     * is dropped. The constant pagina column is always 1. Rows are ordered by document, process
     * sequence, process code, line sequence and item code, which keeps each process's lines
     * together.
     */
    public ListResultSet getDadosIdmOs(Long tipo, ParametrosWhere where) {

        Session session = null;
        try {
            session = openSession();

            // The caller's where is concatenated into the SQL text between "AND" and the
            // getWherePadrao fragment, so it must be a complete condition on its own.
            Query query = session.createQuery("SELECT ab50.ab50codigo, ab73codigo, "
                    + "ab50.ab50mps as ab50mps, ab50.ab50umu as ab50umu, ba1011.*, "
                    + "ab50.ab50reduzido as ab50reduzido, "
                    + "ab50.ab50str0 as ab50str0, ab50.ab50str1 as ab50str1, "
                    + "ab50.ab50str2 as ab50str2, ab50.ab50str3 as ab50str3, "
                    + "ab50.ab50str4 as ab50str4, ba101docprod, ab73descr, "
                    + "aa50.aa50descr as aa50descr, aa50.aa50na as aa50na, "
                    + "aa50.aa50espec as aa50espec, 1 as pagina, procAb50.ab50codigo as procAb50codigo, "
                    + "procAa50.aa50na as procAa50na, procAa50.aa50descr as procAa50descr, "
                    + "procAa50.aa50espec as procAa50espec, procAb50.ab50str0 as procAb50str0, "
                    + "procAb50.ab50str1 as procAb50str1, procAb50.ab50str2 as procAb50str2, "
                    + "procAb50.ab50str3 as procAb50str3, procAb50.ab50str4 as procAb50str4, "
                    + "ba101seq "
                    + "FROM Ba1011 "
                    + " INNER JOIN Ba101 ON ba101id = ba1011proc\t "
                    + "INNER JOIN Ba10 ON ba10id = ba101docprod\t "
                    + "INNER JOIN Ab50 ab50 ON ab50.ab50id = ba1011item\t "
                    + "INNER JOIN Aa50 aa50 ON aa50.aa50id = ab50.ab50item\t "
                    + "INNER JOIN Ab73 ON ab73id = ba101proc\t "
                    + "INNER JOIN Ab50 procAb50 ON procAb50.ab50id = ba101item "
                    + " INNER JOIN Aa50 procAa50 ON procAa50.aa50id = procAb50.ab50item "
                    + "WHERE ba10tipo = :tipo AND " + where + getWherePadrao("AND", Ba10.class)
                    + "ORDER BY ba101docprod, ba101seq, ab73codigo, ba1011seq, ab50.ab50codigo");

            query.setParametro("tipo", tipo);
            // Binds the values used by the where fragment spliced into the SQL above. The
            // fragment's text and its bound parameters come from the same object.
            query.setParametrosWhere(where);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar dados para a geração do SUB-IDM(BA1011).", e);

        } finally {
            closeSession(session);
        }
    }

    /**
     * Returns sequence, item and planned quantity of every line whose ba1011proc equals
     * idDocumento, in sequence order. An id with no lines gives an empty result.
     */
    public ListResultSet concatenaColunas(Long idDocumento) {

        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("SELECT ba1011seq, ba1011item, ba1011qtp FROM Ba1011 "
                    + "WHERE ba1011proc = :idDocumento Order By ba1011seq");

            query.setParametro("idDocumento", idDocumento);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao concatenar colunas da tabela de componentes.", e);

        } finally {
            closeSession(session);
        }

    }

    /**
     * Encontra todos os ids dos itens que movimentam estoque com base no documento de produção informado.
     *
     * @exception BancoDadosException caso ocorra algum erro ao realizar o metódo.
     *
     * @param idDocumento Id desejado.
     */
    public ListResultSet findItensByIdDocumento(Long idDocumento) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            // Walks from each line to its process and document, keeping only lines whose item has
            // ab50movest = 1. Each row also carries the parent process item, its formula, its
            // process id and that process's ab73local. Ordering by item puts repeated lines of the
            // same item from different processes next to each other.
            Query query = session.createQuery("SELECT ba1011item, ba101item, ba101formula, ba1011seq, ba101proc, ab73local "
                    + "FROM Ba1011 "
                    + "INNER JOIN Ba101 ON ba1011proc = ba101id "
                    + "INNER JOIN Ab50 ON ba1011item = ab50id "
                    + "INNER JOIN Ab73 ON ba101proc = ab73id "
                    + "WHERE ba101docprod = :ba10id AND ab50movest = 1 "
                    + " ORDER BY ba1011item");
            query.setParametro("ba10id", idDocumento);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter todos os ids dos itens que movimentam estoque do documento de produção desejado.", e);

        } finally {
            closeSession(session);
        }
    }

    public ListResultSet findItensQtdeFixaByDocsProds(List<Long> idsDocumentos) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            // Across all the given documents, groups fixed-quantity lines (ba1011qtfixa = 1) by
            // item and process. Each group reports its line count and its summed planned quantity.
            // For example, item 7 under process 3 in two documents, with quantities 2 and 5, gives
            // count 2 and somaQtde 7. The item and process pairs returned here have the same shape
            // as the idItem and idProcesso arguments of updateItemQtdeFixa.
            Query query = session.createQuery("SELECT ba1011item, ba101proc, COUNT(*) As count, SUM(ba1011qtp) As somaQtde FROM "
                    + "Ba1011 INNER JOIN Ba101 ON ba1011proc = ba101id "
                    + "WHERE ba101docprod IN (:ba10ids) AND ba1011qtfixa = 1 "
                    + "GROUP BY ba1011item, ba101proc "
                    + "ORDER BY ba1011item, ba101proc");
            query.setParametro("ba10ids", idsDocumentos);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter os itens com quantidade fixa.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     *
     * Encontra todos os ids dos itens com base nas informações do documento de produção.
     *
     * @param idTipo Tipo de documento desejado.
     * @param num Número de documento desejado.
     *
     * @exception BancoDadosException Caso ocorra algum erro ao realizar o método.
     */
    public ListResultSet findItensByDocProd(Long idTipo, Integer num) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            // Finds documents by type and number rather than by id, then totals the planned
            // quantity per item across every process of the matching documents. If several Ba10
            // rows share the type and number, their lines are summed together.
            Query query = session.createQuery("SELECT ba1011item, SUM(ba1011qtp) As qtde "
                    + "FROM Ba1011 "
                    + "INNER JOIN Ba101 ON ba1011proc = ba101id "
                    + "INNER JOIN Ba10 ON ba101docprod = ba10id "
                    + "WHERE ba10tipo = :ab15id AND ba10num = :num "
                    + getWherePadrao("AND", Ba10.class)
                    + "GROUP BY ba1011item "
                    + "ORDER BY ba1011item");
            query.setParametro("ab15id", idTipo);
            query.setParametro("num", num);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter os itens/componentes do documento de produção.", e);

        } finally {
            closeSession(session);
        }
    }

    /**
     *
     * Localiza a última sequência de item por processo tabela Ba1011 de acordo com o processo informado.
     *
     * @param idProcesso Id do processo ao qual os itens estão relacionados.
     *
     * @exception BancoDadosException Caso ocorra algum erro ao realizar o método.
     */
    public Integer findUltimaSequenciaDoProcesso(Long idProcesso) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("SELECT MAX(ba1011seq) FROM Ba1011 WHERE ba1011proc = :idBa101 ");
            query.setParametro("idBa101", idProcesso);
            Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
            // MAX gives null when the process has no lines, which returns 0. Otherwise the result
            // is the maximum plus one, so a process whose highest ba1011seq is 4 returns 5.
            return uniqueResult == null ? 0 : uniqueResult + 1;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar a última seqüênca de item por processo tabela Ba1011 de acordo com o processo informado.", e);

        } finally {
            closeSession(session);
        }
    }

    /**
     *
     * Atualiza a quantidade do item nos processos dos documentos de produção informados.
     *
     * @param idItem Item do processo a ser atualizado.
     * @param idProcesso Processo ao qual o item pertence.
     * @param qtde Quantidade a ser inserida.
     * @param idsDocumentos Documentos que serão atualizados.
     *
     * @exception BancoDadosException Caso ocorra algum erro no procedimento.
     */
    public void updateItemQtdeFixa(Long idItem, Long idProcesso, Decimal qtde, List<Long> idsDocumentos) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // The update runs in an explicit transaction. On any exception it is rolled back
            // before the BancoDadosException is thrown, so no partial change is committed.
            session.beginTransaction();

            // Sets both the planned and real quantities to the same value on every line of the
            // item that belongs to a Ba101 row of the listed documents with process idProcesso.
            // The subquery turns documents plus process into Ba101 ids, so lines of the same item
            // under other processes are left unchanged.
            Query query = session.createQuery("UPDATE Ba1011 SET ba1011qtp = :qtde, ba1011qtr = :qtde "
                    + "WHERE ba1011item = :ab50id "
                    + "AND ba1011proc IN (SELECT ba101id FROM Ba101 WHERE ba101docprod IN (:ba10ids) AND ba101proc = :ab73id)");
            query.setParametro("ab50id", idItem);
            query.setParametro("ab73id", idProcesso);
            query.setParametro("qtde", qtde);
            query.setParametro("ba10ids", idsDocumentos);

            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao adicionar valor no custo contábil do documento de produção.", e);

        } finally {
            closeSession(session);
        }

    }

}
