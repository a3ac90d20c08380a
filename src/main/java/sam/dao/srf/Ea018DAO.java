/*
 * Queries and deletes Ea018 rows, each of which links a document (ea018doc) and one of its items
 * (ea018seq) to a fulfilling document (ea018doca) and its item (ea018seqa). The queries join Ea01
 * and Ea011 on those columns to list fulfilling documents, look up linked ids or sum item and
 * header values. The caller picks which value field is summed by passing an integer that is
 * appended to ea011vlr, so one method serves every numbered value column. Every method opens its
 * own session and closes it in a finally block, so no session or state is shared between calls.
 * Most methods wrap failures in BancoDadosException, and each delete method commits its own
 * transaction and rolls back on error.
 */
package sam.dao.srf;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea018DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import sam.vo.srf.Ea01;

/**
 * Adds hand-written queries on top of Ea018DAOBase. openSession, closeSession, getWherePadrao and
 * getWhereEmpresa are called unqualified and are not defined here, so they come from the
 * superclass chain.
 */
public class Ea018DAO extends Ea018DAOBase {

    /**
     * Sums ea011vlr<coluna> over the fulfilling items (ea018seqa) of the orders (ea018doc) of one
     * entity. It counts only orders with ea01oper 3 that have approval and unblock dates, no
     * cancellation or ea01atreldata, and ea01pedatend 1, the code that
     * findSomaAtendimentosByIdItemBetweenData binds for partial fulfilment. For example, coluna =
     * 5 produces SUM(ea011vlr5).
     */
    @Custom(projeto = "ClienteAlfa")
    public Decimal findValorTotalEntregasPedidosParcialmenteAtendidosAprovadosByEntidade(Long idEntidade, int coluna) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            StringBuilder hql = new StringBuilder();
            // The column number is concatenated into the query text rather than bound, so it must
            // name an existing ea011vlr column. getWherePadrao then appends the standard Ea01
            // filter, prefixed with AND.
            hql.append("SELECT SUM(ea011vlr").append(coluna).append(") As totalGeral FROM Ea018 ")
                    .append("INNER JOIN Ea01 ON ea01id = ea018doc ")
                    .append("INNER JOIN Ea011 ON ea011id = ea018seqa ")
                    .append("WHERE ea01ent = :idAb80 AND ea01oper = 3 AND ea01aprovdata IS NOT NULL AND ")
                    .append("ea01dtdesbloq IS NOT NULL AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ")
                    .append("ea01pedatend = 1 ")
                    .append(getWherePadrao("AND", Ea01.class));

            Query query = session.createQuery(hql.toString());
            // The placeholder is named idAb80, but it receives the entity id that the query
            // compares with ea01ent.
            query.setParametro("idAb80", idEntidade);

            Decimal decimal = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            // SUM over no matching rows yields null, and zero is returned in that case, so callers
            // always get a Decimal.
            if (decimal != null) {
                return decimal;
            } else {
                return new Decimal(0);
            }
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o valor total das entregas dos pedidos aprovados parcialmente atendidos por entidade.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Método que obtém a soma dos valores de atendimento do item, contanto que os pedidos atendidos estejam entre o intervalo de data
     */
    public Decimal findSomaAtendimentosByIdItemBetweenData(Long idAb50, ParametrosWhere parametros,
            Date dataInicial, Date dataFinal, ParametrosWhere wherePedAtend,
            int column, boolean atendidoTotal, boolean atendidoParcial, boolean naoAtendido) throws BancoDadosException {

        Session session = null;
        try {

            // Builds the list of accepted fulfilment codes: the total flag adds 0, the partial
            // flag adds 1 and the not-fulfilled flag adds 2. For example, atendidoTotal and
            // naoAtendido set to true give [0, 2]. With all three flags false, the list is empty
            // and is still bound to the IN clauses.
            List listPedAtend = new ArrayList();
            if (atendidoTotal) {
                listPedAtend.add(0);
            }
            if (atendidoParcial) {
                listPedAtend.add(1);
            }
            if (naoAtendido) {
                listPedAtend.add(2);
            }

            session = openSession();
            StringBuilder hql = new StringBuilder();
            // Ea011 is joined twice. ea011ped, reached through ea018seq, is the order item that is
            // filtered by product. ea011atend, reached through ea018seqA, is the fulfilling item
            // whose value is summed. The inner join to Ab15 drops orders whose ea01tipo has no
            // Ab15 row. The same code list filters both the order header (ea01pedatend) and the
            // order item (ea011itematend).
            hql.append("SELECT SUM(ea011atend.ea011vlr").append(column).append(") As valor FROM Ea018 ")
                    .append("INNER JOIN Ea01 ea01ped ON ea018doc = ea01ped.ea01id ")
                    .append("INNER JOIN Ab15 ON ea01ped.ea01tipo = ab15id ")
                    .append("INNER JOIN Ea011 ea011ped ON ea018seq = ea011ped.ea011id ")
                    .append("INNER JOIN Ea011 ea011atend ON ea018seqA = ea011atend.ea011id ")
                    .append("WHERE ea011ped.ea011item = :idAb50 ")
                    .append(parametros.getWhere("AND"))
                    .append(" AND ea01ped.ea01dtemis BETWEEN :dataInicial AND :dataFinal ")
                    .append(" AND ea01ped.ea01oper = 3 AND ea01ped.ea01aprovdata IS NOT NULL AND ")
                    .append("ea01ped.ea01dtdesbloq IS NOT NULL AND ea01ped.ea01cancdata IS NULL AND ")
                    .append("ea01ped.ea01atreldata IS NULL ")
                    .append("AND ea01ped.ea01pedatend IN (:listPedAtend) AND ea011ped.ea011itematend IN (:listPedAtend) ")
                    .append(wherePedAtend.getWhere("AND"))
                    .append(getWherePadrao("AND", Ea01.class, "ea01ped"));

            // The fragments from parametros and wherePedAtend are appended to the text above, and
            // their values are bound from the same objects below. Any placeholder a fragment adds
            // must therefore be bound through setParametrosWhere on the same instance.
            Query query = session.createQuery(hql.toString());
            query.setParametro("idAb50", idAb50);
            query.setParametrosWhere(parametros);
            query.setParametrosWhere(wherePedAtend);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("listPedAtend", listPedAtend);

            Decimal decimal = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

            // An empty sum, with no links in range or matching status, comes back as null and is
            // turned into zero.
            return decimal == null ? new Decimal(0) : decimal;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao somar os atendimentos do item no intervalo de data.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Lists the distinct fulfilling documents (type code, type name, number and issue date) of one
     * order. Ea01 is joined on ea018doca, so these columns describe the fulfilling side, not the
     * order. DISTINCT collapses the several Ea018 rows a document produces when it fulfils more
     * than one item of the order.
     */
    public ListResultSet findDocumentosAtendimentoByIdPedido(Long idPedido) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT DISTINCT ab15codigo, ab15nome, ea01num, ea01dtemis FROM Ea018 "
                    + "INNER JOIN Ea01 ON ea01id = ea018doca "
                    + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                    + "WHERE ea018doc = :idEa01 "
                    + "ORDER BY ab15codigo, ab15nome, ea01num, ea01dtemis");
            query.setParametro("idEa01", idPedido);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documentos de atendimento a partir do id do pedido.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Works in the reverse direction: given a fulfilling document (ea018doca), it returns the
     * distinct orders it is linked to. Ea01 is joined on ea018doc here, so the ea01pedatend = 1
     * filter applies to each order, not to the given document.
     */
    public List<Long> findIdsPedidosFaturadosParcialmenteByIdDocumento(Long idDocumento) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT DISTINCT ea018doc FROM Ea018 "
                    + "INNER JOIN Ea01 ON ea018doc = ea01id "
                    + "WHERE ea018doca = :idEa01 "
                    + "AND ea01pedatend = 1");
            query.setParametro("idEa01", idDocumento);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter ids dos pedidos faturados parcialmente a partir do id do documento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Does the same as findDocumentosAtendimentoByIdPedido, but keeps only links whose fulfilling
     * item (ea018seqa) carries the given product. It also returns the type id and ea01ecfserie,
     * and the idAb50 placeholder receives the product id.
     */
    public ListResultSet findDocumentosAtendimentoByIdPedidoAndIdItem(Long idPedido, Long idItem) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT DISTINCT ab15id, ab15codigo, ab15nome, ea01num, ea01dtemis, ea01ecfserie FROM Ea018 "
                    + "INNER JOIN Ea01 ON ea01id = ea018doca "
                    + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                    + "INNER JOIN Ea011 ON ea011id = ea018seqa "
                    + "WHERE ea018doc = :idEa01 AND ea011item = :idAb50 "
                    + "ORDER BY ab15codigo, ab15nome, ea01num, ea01dtemis, ea01ecfserie");
            query.setParametro("idEa01", idPedido);
            query.setParametro("idAb50", idItem);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documentos de atendimento a partir do id do pedido e do id do item.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Método que retorna uma lista com os atendimentos do item, e informações do item de documento
     */
    public ListResultSet findByItemBetweenData(Long idItem, Date dataInicial, Date dataFinal,
            ParametrosWhere parametros, int oper, int column1, int column2, int column3) throws BancoDadosException {

        Session session = null;
        try {
            session = openSession();
            StringBuilder hql = new StringBuilder();
            // Ea01, Ea011 and Ab15 each appear twice. The documento aliases follow
            // ea018doc/ea018seq and the atendimento aliases follow ea018doca/ea018seqa, so each
            // row pairs one document item with one item that fulfilled it. The three column
            // numbers select the same value fields on both sides. For example, column1 = 2 yields
            // ea011documento.ea011vlr2 As valor1Doc and ea011atendimento.ea011vlr2 As valor1Atend.
            // The filter uses getWhereEmpresa on the ea01documento alias, and ORDER BY is appended
            // last, after every where fragment.
            hql.append("SELECT ea01documento.ea01id As idDocumento, ab15documento.ab15codigo As documento, ab15documento.ab15nome As nomeDocumento, ea01documento.ea01num As numDoc, ea01documento.ea01dtemis As dtemisDoc, ab80codigo, aa80na, ea011documento.ea011id As idItemDocumento, ")
                    .append("ea011documento.ea011vlr").append(column1).append(" As valor1Doc, ea011documento.ea011vlr").append(column2).append(" As valor2Doc, ea011documento.ea011vlr").append(column3).append(" As valor3Doc, ")
                    .append("ea011atendimento.ea011vlr").append(column1).append(" As valor1Atend, ea011atendimento.ea011vlr").append(column2).append(" As valor2Atend, ea011atendimento.ea011vlr").append(column3).append(" As valor3Atend, ")
                    .append("ab15atendimento.ab15codigo As documentoAtend, ab15atendimento.ab15nome As nomeDocumentoAtend, ea01atendimento.ea01num As numDocAtend, ea01atendimento.ea01dtemis As dtEmisAtend, ea01atendimento.ea01dtes As dtESAtend, ")
                    .append("ea01atendimento.ea01dtentrega As dtEntregaAtend, ea01atendimento.ea01id As idAtendimento ")
                    .append("FROM Ea018 ")
                    .append("INNER JOIN Ea01 ea01documento ON ea018doc = ea01documento.ea01id ")
                    .append("INNER JOIN Ea011 ea011documento ON ea018seq = ea011documento.ea011id ")
                    .append("INNER JOIN Ea01 ea01atendimento ON ea018doca = ea01atendimento.ea01id ")
                    .append("INNER JOIN Ea011 ea011atendimento ON ea018seqa = ea011atendimento.ea011id ")
                    .append("INNER JOIN Ab15 ab15documento ON ea01documento.ea01tipo = ab15documento.ab15id ")
                    .append("INNER JOIN Ab15 ab15atendimento ON ea01atendimento.ea01tipo = ab15atendimento.ab15id ")
                    .append("INNER JOIN Ab80 ON ea01documento.ea01ent = ab80id ")
                    .append("INNER JOIN Aa80 ON ab80ent = aa80id ")
                    .append("WHERE ea011documento.ea011item = :idAb50 ")
                    .append("AND ea01documento.ea01dtemis BETWEEN :dataInicial AND :dataFinal ")
                    .append("AND ea01documento.ea01oper = :oper ")
                    .append(parametros.getWhere("AND"))
                    .append(getWhereEmpresa("AND", Ea01.class, "ea01documento"))
                    .append(" ORDER BY ab15documento.ab15codigo, ea01documento.ea01num, ab15atendimento.ab15codigo, ea01atendimento.ea01num");

            // The operation is bound as a parameter here, unlike the fixed ea01oper = 3 of the
            // earlier sums. The parametros placeholders are bound after the fixed ones.
            Query query = session.createQuery(hql.toString());
            query.setParametro("idAb50", idItem);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("oper", oper);
            query.setParametrosWhere(parametros);
            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter os atendimentos do item informado no intervalo de datas informado.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Método responsável por obter a soma dos valores dos itens que atenderam outros itens dentro de Ea018
     */
    public Decimal findSomaAtendimentosByItem(Long idItem, int column) throws BancoDadosException {
        // Sums the chosen value of every fulfilling item linked to the given item (ea018seq), with
        // no status, date or company filter.
        Session session = null;
        try {
            session = openSession();
            StringBuilder hql = new StringBuilder();
            hql.append("SELECT SUM(ea011vlr").append(column).append(") FROM Ea018 ")
                    .append("INNER JOIN Ea011 ON ea018seqA = ea011id ")
                    .append("WHERE ea018seq = :idEa011 ");

            Query query = session.createQuery(hql.toString());
            query.setParametro("idEa011", idItem);

            Decimal vlrTotal = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            // If the item has no links, SUM returns null and zero is returned instead.
            return vlrTotal == null ? new Decimal(0) : vlrTotal;

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao somar os atendimentos do item.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Método que obtem a soma do valor do atendimento de dois campos de uma só vez.
     */
    public ListResultSet findSomaAtendimentosByItem(Long idItem, int column1, int column2) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            StringBuilder hql = new StringBuilder();
            // Returns both sums in a single row, aliased campo1 and campo2, instead of a Decimal.
            // Unlike the single-column overload, this one does not replace null with zero, so an
            // item without links yields nulls in that row.
            hql.append("SELECT SUM(ea011vlr").append(column1).append(") as campo1, ")
                    .append("SUM(ea011vlr").append(column2).append(") as campo2 ")
                    .append("FROM Ea018 ")
                    .append("INNER JOIN Ea011 ON ea018seqA = ea011id ")
                    .append("WHERE ea018seq = :idEa011 ");

            Query query = session.createQuery(hql.toString());
            query.setParametro("idEa011", idItem);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao somar os atendimentos do item.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Método responsável por obter a soma dos valores dos itens que atenderam outros itens dentro de Ea018, desconsiderando o item de
     * documento informado
     */
    public Decimal findSomaAtendimentosByItemForaItemDoc(Long idItem, int column, Long idItemDoc) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            StringBuilder hql = new StringBuilder();
            // Computes the same sum as findSomaAtendimentosByItem, but leaves out the link whose
            // fulfilling item is idItemDoc. For example, fulfilling items A = 10 and B = 5 with
            // idItemDoc = B give 10. If B is the only link, the sum is null and 0 is returned.
            hql.append("SELECT SUM(ea011vlr").append(column).append(") FROM Ea018 ")
                    .append("INNER JOIN Ea011 ON ea018seqA = ea011id ")
                    .append("WHERE ea018seq = :idEa011 AND ea018seqa <> :idEa011Doc ");

            Query query = session.createQuery(hql.toString());
            query.setParametro("idEa011", idItem);
            query.setParametro("idEa011Doc", idItemDoc);

            Decimal vlrTotal = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            return vlrTotal == null ? new Decimal(0) : vlrTotal;

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao somar os atendimentos do item fora item documento atual.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Método responsável por obter a soma dos valores dos itens que atenderam outros itens dentro de Ea018, obedecendo a operação e tipo de
     * operação
     */
    public Decimal findSomaAtendimentosByItem(Integer oper, Integer tipoOper, Long idItem, int column) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Sums the fulfilling-item values (itematend) for order items (itemped) of product
            // idItem. Only orders matching the given oper and tipooper, approved, unblocked, not
            // cancelled, with no ea01atreldata and within getWhereEmpresa are counted.
            StringBuilder hql = new StringBuilder();
            // An order item counts in either of two cases. The first is when neither the order nor
            // the item has code 2. The second is when the order has code 1 and the item has code
            // 2, but the product's total on that order (subquery interno) still exceeds the total
            // already fulfilled for it (subquery itemfat). For example, an ordered total of 10
            // against 6 fulfilled is kept, while 10 against 10 is not.
            hql.append("SELECT SUM(itematend.ea011vlr").append(column).append(") FROM Ea018 ")
                    .append("INNER JOIN Ea01 ON ea018doc = ea01id ")
                    .append("INNER JOIN Ea011 itematend ON ea018seqA = itematend.ea011id ")
                    .append("INNER JOIN Ea011 itemped ON ea018seq = itemped.ea011id ")
                    .append("WHERE ea01oper = :oper AND ea01tipooper = :tipooper AND itemped.ea011item = :idAb50 AND ((ea01pedatend <> 2 AND itemped.ea011itematend <> 2) ")
                    .append(" OR (ea01pedatend = 1 AND itemped.ea011itematend = 2 ")
                    .append(" AND (SELECT SUM(interno.ea011vlr").append(column).append(") FROM Ea011 As interno WHERE itemped.ea011doc = interno.ea011doc AND interno.ea011item = :idAb50) ")
                    .append(" > (SELECT SUM(itemfat.ea011vlr").append(column).append(") FROM Ea018 As vinc INNER JOIN Ea011 As itemfat ON itemfat.ea011id = vinc.ea018seqa WHERE vinc.ea018doc = itemped.ea011doc AND itemfat.ea011item = :idAb50))) ")
                    .append("AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL ")
                    .append(getWhereEmpresa("AND", Ea01.class));

            Query query = session.createQuery(hql.toString());
            // idAb50 occurs three times in the text (outer filter and both subqueries), and one
            // binding serves all of them.
            query.setParametro("idAb50", idItem);
            query.setParametro("oper", oper);
            query.setParametro("tipooper", tipoOper);

            Decimal vlrTotal = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

            return vlrTotal == null ? new Decimal(0) : vlrTotal;

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao somar os atendimentos do item por operação e tipo da operação.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Método responsável por obter a soma dos valores dos itens que atenderam um documento
     */
    public Decimal findSomaAtendimentosByDoc(Long idDocumento, int column) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            StringBuilder hql = new StringBuilder();
            // Groups by the whole document (ea018doc) rather than by one item, so links from all
            // of its items add to the total.
            hql.append("SELECT SUM(ea011vlr").append(column).append(") FROM Ea018 ")
                    .append("INNER JOIN Ea011 ON ea018seqA = ea011id ")
                    .append("WHERE ea018doc = :idEa01 ");

            Query query = session.createQuery(hql.toString());
            query.setParametro("idEa01", idDocumento);

            Decimal vlrTotal = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

            return vlrTotal == null ? new Decimal(0) : vlrTotal;

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao somar os atendimentos do documento.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Método responsável por obter a soma dos valores dos itens que são trazidos por um documento de atendimento ao atender um documento
     */
    public ListResultSet findSomaValoresItensAtendidosByItemDocumento(Long idItemDoc, String campo1, String campo2,
            String campo3, String campo4)
            throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            StringBuilder hql = new StringBuilder();
            // Each campo string is inserted verbatim inside SUM(...), so it must be a complete
            // expression over Ea018 or Ea011, such as ea011vlr3. setMaxResults(1) keeps the single
            // aggregate row.
            hql.append("SELECT SUM(").append(campo1).append(") As valor1, ")
                    .append("SUM(").append(campo2).append(") As valor2, ")
                    .append("SUM(").append(campo3).append(") As valor3, ")
                    .append("SUM(").append(campo4).append(") As valor4 ")
                    .append("FROM Ea018 ")
                    .append("INNER JOIN Ea011 ON ea018seqa = ea011id ")
                    .append("WHERE ea018seq = :ea011id ");

            Query query = session.createQuery(hql.toString());
            query.setMaxResults(1);
            query.setParametro("ea011id", idItemDoc);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter a soma dos valores dos itens atendidos pelo item do documento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Método responsável por obter a soma dos valores dos itens que são trazidos por um documento de atendimento ao atender um documento
     */
    public ListResultSet findSomaValoresItensAtendidosByItemDocumento(Long idItemDoc, Integer campo1, Integer campo2,
            Integer campo3,
            Integer campo4) throws BancoDadosException {

        Session session = null;
        try {
            session = openSession();

            StringBuilder hql = new StringBuilder();

            // A null campo puts the constant 0.0 in that slot instead of a SUM, so the row always
            // has valor1 to valor4. For example, campo1 = 2 and campo3 = null give SUM(ea011vlr2)
            // As valor1 and 0.0 As valor3. A call that passes a bare null literal for all four
            // fields matches both overloads and does not compile unless the nulls are cast.
            hql.append("SELECT ").append(campo1 != null ? " SUM(ea011vlr" + campo1 + ")" : "0.0").append(" As valor1, ")
                    .append(campo2 != null ? " SUM(ea011vlr" + campo2 + ")" : "0.0").append(" As valor2, ")
                    .append(campo3 != null ? " SUM(ea011vlr" + campo3 + ")" : "0.0").append(" As valor3, ")
                    .append(campo4 != null ? " SUM(ea011vlr" + campo4 + ")" : "0.0").append(" As valor4 ")
                    .append(" FROM Ea018 ")
                    .append("INNER JOIN Ea011 ON ea018seqa = ea011id ")
                    .append("WHERE ea018seq = :ea011id ");

            Query query = session.createQuery(hql.toString());
            query.setMaxResults(1);
            query.setParametro("ea011id", idItemDoc);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter a soma dos valores dos itens atendidos pelo item do documento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Método que obtem o id da sequência do item do pedido a partir do item do documento que atendeu o item de pedido, passado por parâmetro
     *
     * @param idItemDocAtend = Id da sequência do item de documento que atendeu o item de pedido <code>ea018seqa</code>
     * @return <code>ea018seq</code>
     * @throws BancoDadosException
     */
    public Long findIdSeqItemPedidoByIdSeqItemDocAtendimento(Long idItemDocAtend) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // When one fulfilling item is linked to several order items, setMaxResults(1) returns
            // just one ea018seq, and no ORDER BY fixes which one.
            Query query = session.createQuery("SELECT ea018seq FROM Ea018 WHERE ea018seqa = :idEa011DocAtend");
            query.setMaxResults(1);
            query.setParametro("idEa011DocAtend", idItemDocAtend);
            return (Long) query.getUniqueResult(MultiSQLType.LONG);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao obter o id da seq\u00fc\u00eancia do item do pedido a partir do id da seq\u00fc\u00eancia do item do documento de atendimento.", ex);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Método que retorna o id do <b>Ea011</b> que atendeu o id do item passado por parâmetro, caso este tenha sido atendido
     */
    public Long findIdItemDocByIdItemPedido(Long idItemPed) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // This mirrors the previous lookup in the other direction: it reads ea018seqa for a
            // given ea018seq. With several links, only one id comes back, and which one is not
            // ordered.
            Query query = session.createQuery("SELECT ea018seqa FROM Ea018 WHERE ea018seq = :idEa011Ped");
            query.setMaxResults(1);
            query.setParametro("idEa011Ped", idItemPed);
            return (Long) query.getUniqueResult(MultiSQLType.LONG);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao obter o id do item de atendimento a partir do item do pedido.", ex);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Obtem a soma dos documentos que atenderam o documento passado
     */
    public ListResultSet findSomaDocaAtendidosPorDoc(Long idDoc) throws BancoDadosException {
        Session session = null;
        try {
            StringBuilder hql = new StringBuilder();
            // Emits sum(ea01vlr0) through sum(ea01vlr129), which is 130 aggregates aliased vlr0 to
            // vlr129. The loop starts at 1 because vlr0 is written before it.
            hql.append("SELECT sum(ea01vlr0) as vlr0");
            for (int i = 1; i < 130; i++) {
                hql.append(", sum(ea01vlr").append(i).append(") as vlr").append(i);
            }
            session = openSession();
            // The DISTINCT subquery makes each fulfilling document count once, even when it
            // fulfils several items. A join over Ea018 would add that document's header values
            // once per link.
            Query query = session.createQuery(hql.toString() + " FROM Ea01 WHERE ea01id IN (SELECT DISTINCT ea018doca FROM Ea018 WHERE ea018doc = :ea01id)");
            query.setParametro("ea01id", idDoc);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter a soma dos documentos atendidos.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Obtem a soma dos itens que atenderam o item passado
     */
    public ListResultSet findSomaItemAtendidosPorItem(Long idItem) throws BancoDadosException {
        Session session = null;
        try {
            StringBuilder hql = new StringBuilder();
            // Emits the same 130 aggregates, sum(ea011vlr0) through sum(ea011vlr129), but over
            // item values.
            hql.append("SELECT sum(ea011vlr0) as vlr0");
            for (int i = 1; i < 130; i++) {
                hql.append(", sum(ea011vlr").append(i).append(") as vlr").append(i);
            }
            session = openSession();
            // Here the join adds each fulfilling item's values once per Ea018 link to the given
            // item (ea018seq).
            Query query = session.createQuery(hql.toString() + " FROM Ea018 INNER JOIN Ea011 ON ea018seqa = ea011id WHERE ea018seq = :ea011id");
            query.setParametro("ea011id", idItem);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter a soma dos itens dos documentos atendidos.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public ListResultSet getDadosIdmNF(List<Long> idsNota) {
        Session session = null;
        try {
            session = openSession();
            // For each given document id (ea018doc), lists the distinct fulfilling documents with
            // their type, number and issue date, plus a constant pagina column of 1. The rows are
            // ordered by document id and then number, so the rows of one document stay together.
            Query query = session.createQuery(" SELECT DISTINCT ea018doc, ab15codigo, ab15nome, ea01num, ea01dtemis, 1 as pagina "
                    + "FROM Ea018 "
                    + "INNER JOIN Ea01 ON ea01id = ea018doca "
                    + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                    + "WHERE ea018doc in (:idsNota) "
                    + " ORDER BY ea018doc, ea01num");
            query.setParametro("idsNota", idsNota);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar dados para a geração do IDM de Notas Fiscais.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Método que remove os itens atendidos pelo id do documento de atendimento
     *
     * @return quantidade de registros removidos
     */
    public int deleteItensAtendidosByIdDocAtendimento(Long idDocAtend) throws BancoDadosException {
        Session session = null;
        try {
            // Each delete runs in its own transaction: begin, bulk delete, commit. Any exception
            // rolls back before being wrapped, and the session is closed afterwards in every case.
            session = openSession();
            session.beginTransaction();
            // Removes every link whose fulfilling document is idDocAtend, across all orders it
            // fulfilled. The returned count is what executeUpdate reports.
            Query query = session.createQuery("DELETE FROM Ea018 WHERE ea018doca = :ea01DocAtend ");
            query.setParametro("ea01DocAtend", idDocAtend);
            int qtdeDeletado = query.executeUpdate();
            RootDAO.commit(session);

            return qtdeDeletado;
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar itens atendidos pelo id do documento de atendimento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Método que remove os itens atendidos pelo id do documento
     *
     * @return quantidade de registros removidos
     */
    public int deleteItensAtendidosByIdDoc(Long idDoc) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            // Removes the links on the order side, meaning every fulfilment recorded against
            // document idDoc, whichever documents fulfilled it.
            Query query = session.createQuery("DELETE FROM Ea018 WHERE ea018doc = :ea01Doc ");
            query.setParametro("ea01Doc", idDoc);
            int qtdeDeletado = query.executeUpdate();
            RootDAO.commit(session);

            return qtdeDeletado;
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar itens atendidos pelo id do documento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Método que remove os itens atendidos pelo id do item do documento de atendimento
     */
    public void deleteItensAtendidosByIdItemDocAtendimento(Long idItemDocAtend) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            // Removes only the links of a single fulfilling item (ea018seqa) and, unlike the two
            // document-level deletes, returns no count.
            Query query = session.createQuery("DELETE FROM Ea018 WHERE ea018seqa = :ea011DocAtend ");
            query.setParametro("ea011DocAtend", idItemDocAtend);
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar itens atendidos pelo id do item do documento de atendimento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Retorna a consulta do id do documento, tipo e número dos documentos de pedido que originaram os documentos de faturamento recebidos
     */
    @Custom(projeto = "ClienteBeta")
    public Query getPedidosAtendidosDosDocumentos(Set<Long> idsDocumentos) {
        // Selects the distinct type code and number of the documents linked through ea018doc for
        // the given ea018doca ids, under the standard Ea01 filter. The built Query is returned
        // without being run, so the caller executes it. There is no catch block here, so creation
        // errors propagate without being wrapped.
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT DISTINCT ea018doca, ab15codigo, ea01num FROM Ea018 INNER JOIN Ea01 ON ea01id = ea018doc INNER JOIN Ab15 ON ab15id = ea01tipo WHERE ea018doca IN (:idsEa01) "
                    + getWherePadrao("AND", Ea01.class));
            query.setParametro("idsEa01", idsDocumentos);
            return query;
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
