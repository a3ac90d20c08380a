package sam.dao.srf;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea01;

/**
 * DAO for Ea011 item rows. Every method opens its own session and closes it in finally, even when
 * the query fails. Any failure is rethrown wrapped in BancoDadosException with a method-specific
 * message.
 */
public class Ea011DAO extends Ea011DAOBase {

    /**
     * Obter itens pedidos não atendidos a partir do item informado.
     * 
     * @param idItem
     * @param compraVenda
     * @param tipoOper
     * @param sufQtdeFat
     * @param sufUnit
     * @param sufDocTotal
     * @param sufDocQtde
     * @param sufQtdeSce
     * @return
     * @throws BancoDadosException 
     */
    public ListResultSet findItensPedidosNaoAtendidosByItem(final Long idItem, 
            final int compraVenda, final List<Integer> tipoOper, final int sufQtdeFat, 
            final int sufUnit, final int sufDocTotal, final int sufDocQtde, 
            final int sufQtdeSce) throws BancoDadosException {
        
        Session session = null;

        try {
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            sb.append("SELECT ped.ea01id as ea01id, item.ea011id as ea011id, ped.ea01dtemis as ea01dtemis, ped.ea01num as ea01num, ");
            sb.append("ab15codigo, ab15nome, ab80codigo, aa80na, item.ea011dtentrega as ea011dtentrega, ea01sce, item.ea011vlr");
            // Each suffix is an int appended to "ea011vlr" to choose which numbered value column
            // feeds each alias. For example, sufQtdeFat = 3 selects item.ea011vlr3 AS qtdeFat. The
            // suffix becomes part of the query text and is not a bound parameter, so it must name
            // an existing column.
            sb.append(sufQtdeFat).append(" As qtdeFat, item.ea011vlr").append(sufUnit).append(" As unit, item.ea011vlr").append(sufDocTotal);
            sb.append(" As docTotal, item.ea011vlr").append(sufDocQtde).append(" As docQtde, item.ea011vlr").append(sufQtdeSce).append(" As qtdeSCE ");
            sb.append(" FROM Ea011 as item ");            
            sb.append("INNER JOIN Ea01 as ped ON item.ea011doc = ped.ea01id ");
            sb.append("INNER JOIN Ab15 ON ped.ea01tipo = ab15id ");
            sb.append("INNER JOIN Ab80 ON ped.ea01ent = ab80id ");
            sb.append("INNER JOIN Aa80 ON ab80ent = aa80id ");

            // A row qualifies in two ways: neither the order nor the item has
            // ea01pedatend/ea011itematend equal to 2, or the order is at 1 while this item is at 2
            // but the order's total of the sufQtdeSce column for this item still exceeds the total
            // already linked through Ea018. Both subqueries reuse :idAb50, so one bound value
            // filters the outer row and both sums.
            sb.append("WHERE ea011item = :idAb50 AND ea01oper = :compraVenda AND ea01tipooper IN (:tipoOper) AND ((ea01pedatend <> 2 AND ea011itematend <> 2) ");
            sb.append(" OR (ped.ea01pedatend = 1 AND item.ea011itematend = 2 ");
            // The SUM subqueries are correlated on item.ea011doc, so each is evaluated per outer
            // row. If no Ea018 rows exist, the right-hand SUM is NULL, the comparison is not true,
            // and the second branch drops the row.
            sb.append(" AND (SELECT SUM(interno.ea011vlr").append(sufQtdeSce).append(") ");
            sb.append("FROM Ea011 As interno WHERE item.ea011doc = interno.ea011doc AND interno.ea011item = :idAb50) ");
            sb.append(" > (SELECT SUM(itemfat.ea011vlr").append(sufQtdeSce).append(") ");
            sb.append("FROM Ea018 INNER JOIN Ea011 As itemfat ON itemfat.ea011id = ea018seqa ");
            sb.append("WHERE ea018doc = item.ea011doc AND itemfat.ea011item = :idAb50))) ");
            sb.append(" AND ped.ea01cancdata IS NULL AND ped.ea01atreldata IS NULL AND ped.ea01aprovdata IS NOT NULL AND ped.ea01dtdesbloq IS NOT NULL ");
            // The "ped" alias is passed so the standard filter qualifies Ea01 columns against the
            // joined order alias used in this query.
            sb.append(getWherePadrao("AND", Ea01.class, "ped"));           
            // The ordering groups the rows by Ab15 code and then by order number.
            sb.append(" ORDER BY ab15codigo, ea01num");

            final Query query = session.createQuery(sb.toString());
            query.setParametro("idAb50", idItem);
            query.setParametro("compraVenda", compraVenda);
            // tipoOper fills the IN list. Its elements become the allowed ea01tipooper values.
            query.setParametro("tipoOper", tipoOper);

            return query.getListResultSet();

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao obter itens pedidos não atendidos a partir do item informado.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Obter itens por id do documento.
     * 
     * @param idDocumento
     * @param sufVlr
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet findItensByIdDocumento(final Long idDocumento,
            final int sufVlr) throws BancoDadosException {

        Session session = null;

        try {
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            // sufVlr picks one ea011vlrN column. For example, 5 yields ea011vlr5. Only one value
            // column is returned here.
            sb.append("SELECT ea011id, ea011item, ab50mps, ab50codigo, aa50na, ab50umu, ea011umv, ea011vlr");
            sb.append(sufVlr);
            sb.append(" FROM Ea011 ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");            
            sb.append("INNER JOIN Ab50 ON ea011item = ab50id ");
            sb.append("INNER JOIN Aa50 ON ab50item = aa50id ");
            sb.append("WHERE ea011doc = :idEa01 ");
            // The standard Ea01 filter is appended after the document condition and before ORDER
            // BY. ORDER BY must stay last.
            sb.append(getWherePadrao("AND", Ea01.class));
            sb.append(" ORDER BY ea011seq");

            final Query query = session.createQuery(sb.toString());
            query.setParametro("idEa01", idDocumento);

            return query.getListResultSet();

        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao obter itens por documento.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Obter itens por id do documento, filtrados por MPS.
     * 
     * @param idDocumento
     * @param mps
     * @param where
     * @param sufVlr
     * @return
     * @throws BancoDadosException 
     */
    public ListResultSet findItensByIdDocumento(final Long idDocumento, final Integer[] mps, 
            final ParametrosWhere where, final int sufVlr) throws BancoDadosException {

        Session session = null;

        try {
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            sb.append("SELECT ea011id, ea011item, ab50mps, ab50codigo, aa50na, ab50umu, ea011umv, ea011vlr");
            sb.append(sufVlr);
            sb.append(" FROM Ea011 ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("INNER JOIN Ab50 ON ea011item = ab50id ");
            sb.append("INNER JOIN Aa50 ON ab50item = aa50id ");
            // mps fills the IN list on ab50mps.
            sb.append("WHERE ea011doc = :idEa01 AND ab50mps IN (:mps) ");
            // The extra conditions from where are appended as text here, and their values are
            // bound later by setParametrosWhere. Both calls must use the same ParametrosWhere so
            // that placeholders and values match.
            sb.append(where.getWhere("AND"));
            sb.append(getWherePadrao("AND", Ea01.class));
            sb.append(" ORDER BY ea011seq");

            final Query query = session.createQuery(sb.toString());
            query.setParametro("idEa01", idDocumento);
            query.setParametro("mps", mps);
            // This binds the values for the placeholders produced by where.getWhere above.
            query.setParametrosWhere(where);

            return query.getListResultSet();

        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao obter itens por documento.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Verificar se contém itens no documento.
     * 
     * @param idDocumento
     * @param mps
     * @param where
     * @return
     * @throws BancoDadosException 
     */
    public boolean isContemItensIdDocumento(final Long idDocumento, final Integer[] mps, 
            final ParametrosWhere where) throws BancoDadosException {

        Session session = null;

        try {
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            // COUNT(*) is used only to test whether at least one item matches the same filters as
            // findItensByIdDocumento with mps.
            sb.append("SELECT COUNT(*) ");
            sb.append(" FROM Ea011 ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");            
            sb.append("INNER JOIN Ab50 ON ea011item = ab50id ");
            sb.append("INNER JOIN Aa50 ON ab50item = aa50id ");
            sb.append("WHERE ea011doc = :idEa01 AND ab50mps IN (:mps) ");
            sb.append(where.getWhere("AND"));
            sb.append(getWherePadrao("AND", Ea01.class));

            final Query query = session.createQuery(sb.toString());
            query.setParametro("idEa01", idDocumento);
            query.setParametro("mps", mps);
            query.setParametrosWhere(where);

            final Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);

            // A null count is treated as "no items", so the method returns false and not an
            // exception.
            return uniqueResult != null && uniqueResult > 0;

        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao verificar se contém itens no documento.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Obter itens por id do documento, filtrados por MPS, item e data de entrega.
     * 
     * @param idDocumento
     * @param mps
     * @param whereItem
     * @param whereDtEntrega
     * @param sufVlr
     * @param sufVlr1
     * @param sufVlr2
     * @return
     * @throws BancoDadosException 
     */
    public ListResultSet findItensByIdDocumentoBetweenItemBetweenDataEntrega(
            final Long idDocumento, final Integer[] mps, final ParametrosWhere whereItem,
            final ParametrosWhere whereDtEntrega, final int sufVlr, final int sufVlr1, final int sufVlr2) throws BancoDadosException {

        Session session = null;

        try {
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            sb.append("SELECT ea011id, ea011item, ab50mps, ab50codigo, aa50na, ab50umu, ea011umv, ea011vlr");
            // Three value columns are returned in the order sufVlr, sufVlr1, sufVlr2. Callers read
            // them by that position.
            sb.append(sufVlr).append(", ea011vlr").append(sufVlr1).append(", ea011vlr").append(sufVlr2);
            sb.append(" FROM Ea011 ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("INNER JOIN Ab50 ON ea011item = ab50id ");
            sb.append("INNER JOIN Aa50 ON ab50item = aa50id ");
            sb.append("WHERE ea011doc = :idEa01 AND ab50mps IN (:mps) ");
            // Two independent ParametrosWhere are appended in sequence. Each is bound below with
            // its own setParametrosWhere. Unlike the sibling queries, no getWherePadrao filter is
            // appended here.
            sb.append(whereItem.getWhere("AND"));
            sb.append(whereDtEntrega.getWhere("AND"));
            sb.append(" ORDER BY ea011seq");

            final Query query = session.createQuery(sb.toString());
            query.setParametro("idEa01", idDocumento);
            query.setParametro("mps", mps);
            query.setParametrosWhere(whereItem);
            query.setParametrosWhere(whereDtEntrega);

            return query.getListResultSet();

        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao obter itens por documento.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar os ids pelo id do item informado nos pedidos de compra não cancelados,
     * não atrelados, não atendidos e aprovados.
     * 
     * @param idItem
     * @return
     * @throws BancoDadosException 
     */
    public List<Long> findIdsByIdItemANDPedidoCompraANDNaoCanceladoANDNaoAtreladoANDNaoAtendidoANDAprovado(final Long idItem) throws BancoDadosException {
        
        Session session = null;

        try {            
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            sb.append("SELECT ea011id FROM Ea011 ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("WHERE ea011item = :idItem AND ea01cancdata IS NULL ");
            // Only orders that are not cancelled, not attached, have ea01pedatend below 2, and
            // carry both approval and unblock dates qualify. ea01oper and ea01tipooper are fixed
            // literals here, not parameters.
            sb.append("AND ea01atreldata IS NULL AND ea01pedatend < 2 AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01oper = 2 AND ea01tipooper = 2 ");
            sb.append(getWherePadrao("AND", Ea01.class));

            final Query query = session.createQuery(sb.toString());
            query.setParametro("idItem", idItem);

            return query.getList(MultiSQLType.LONG);

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar os ids pelo id do item informado nos documentos não cancelados, não atrelados, não atendidos e não aprovados.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar os ids pelo id do item informado nos pedidos de compra não cancelados,
     * não atrelados, não atendidos, aprovados e por intervalo de data.
     * 
     * @param idItem
     * @param where
     * @return
     * @throws BancoDadosException 
     */
    public List<Long> findIdsByIdItemANDPedidoCompraANDNaoCanceladoANDNaoAtreladoANDNaoAtendidoANDAprovadoBetweenData(final Long idItem, final ParametrosWhere where) throws BancoDadosException {
        
        Session session = null;

        try {            
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            sb.append("SELECT ea011id FROM Ea011 ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("WHERE ea011item = :idItem AND ea01cancdata IS NULL ");
            sb.append("AND ea01atreldata IS NULL AND ea01pedatend < 2 AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01oper = 2 AND ea01tipooper = 2 ");
            // The caller's range conditions are combined with AND after the fixed filters, and
            // their values are bound by setParametrosWhere.
            sb.append(where.getWhere("AND"));
            sb.append(getWherePadrao("AND", Ea01.class));

            final Query query = session.createQuery(sb.toString());
            query.setParametro("idItem", idItem);
            query.setParametrosWhere(where);

            return query.getList(MultiSQLType.LONG);

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar os ids pelo id do item informado nos documentos não cancelados, não atrelados, não atendidos, não aprovados e por intervalo de data.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar os ids pelo id do item informado nos pedidos de compra não cancelados,
     * não atrelados, não atendidos, aprovados e com data de entrega maior
     * que a informada.
     * 
     * @param idItem
     * @param dataEntrega
     * @return
     * @throws BancoDadosException 
     */
    public List<Long> findIdsByIdItemANDPedidoCompraANDNaoCanceladoANDNaoAtreladoANDNaoAtendidoANDAprovadoANDDataEntregaMaior(
            final Long idItem, final Date dataEntrega) throws BancoDadosException {
        
        Session session = null;

        try {                    
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            sb.append("SELECT ea011id FROM Ea011 ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("WHERE ea011item = :idItem AND ea01cancdata IS NULL ");
            // The comparison is strictly greater, so items whose delivery date equals dataEntrega
            // are excluded.
            sb.append("AND ea01atreldata IS NULL AND ea01pedatend < 2 AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01oper = 2 AND ea01tipooper = 2 AND ea011dtentrega > :data ");
            sb.append(getWherePadrao("AND", Ea01.class));

            final Query query = session.createQuery(sb.toString());
            query.setParametro("idItem", idItem);
            query.setParametro("data", dataEntrega);

            return query.getList(MultiSQLType.LONG);

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar os ids pelo id do item informado nos documentos não cancelados, não atrelados, não atendidos, não aprovados e com data de entrega maior que a informada.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar os ids por intervalo de tipo, número, emissão e data de entrega
     * informado nos pedidos de venda não cancelados, não atrelados, não
     * atendidos e aprovados.
     * 
     * @param whereTipo
     * @param numInicial
     * @param numFinal
     * @param dtEmisInicial
     * @param dtEmisFinal
     * @param whereEntrega
     * @return
     * @throws BancoDadosException 
     */
    public ListResultSet findIdsPedidosVendaBetweenTipoBetweenNumeroBetweenEmissaoBetweenEntregaANDNaoCanceladoANDNaoAtreladoANDNaoAtendidoANDAprovado(
            final ParametrosWhere whereTipo, final Integer numInicial, final Integer numFinal,
            final Date dtEmisInicial, final Date dtEmisFinal,
            final ParametrosWhere whereEntrega) throws BancoDadosException {

        Session session = null;

        try {
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            sb.append("SELECT ea011item, ea011id, ab50mps, ea011formula FROM Ea011 ");
            sb.append("INNER JOIN Ab50 ON ea011item = ab50id ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("INNER JOIN Ab15 ON ea01tipo = ab15id ");
            sb.append("WHERE ea01cancdata IS NULL ");
            // ea01oper is fixed at 3 here, while the purchase queries above use 2. No ea01tipooper
            // filter is applied.
            sb.append("AND ea01atreldata IS NULL AND ea01pedatend < 2 AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01oper = 3 ");
            sb.append(whereTipo.getWhere("AND"));
            // BETWEEN includes both ends. If any bound is null, the comparison yields no rows.
            sb.append(" AND ea01num BETWEEN :numInicial AND :numFinal AND ea01dtemis BETWEEN :dtEmisInicial AND :dtEmisFinal ");
            sb.append(whereEntrega.getWhere("AND"));
            // Only items with no ea011itemplano are returned.
            sb.append(" AND ea011itemplano IS NULL ");
            sb.append(getWherePadrao("AND", Ea01.class));

            final Query query = session.createQuery(sb.toString());
            query.setParametrosWhere(whereTipo);
            query.setParametro("numInicial", numInicial);
            query.setParametro("numFinal", numFinal);
            query.setParametro("dtEmisInicial", dtEmisInicial);
            query.setParametro("dtEmisFinal", dtEmisFinal);
            query.setParametrosWhere(whereEntrega);

            return query.getListResultSet();

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar os ids por intervalo de tipo, número, emissão e data de entrega informado nos pedidos de venda não cancelados, não atrelados, não atendidos, não aprovados.",
                    e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar os ids dos itens procurados pelo id do documento.
     * 
     * @param idDocumento
     * @return
     * @throws BancoDadosException 
     */
    public List<Long> findIdsItensByIdDocumento(final Long idDocumento) throws BancoDadosException {
        
        Session session = null;

        try {
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            // This uses no join and no standard filter, so every item of the document is returned
            // in sequence order.
            sb.append("SELECT ea011id FROM Ea011 WHERE ea011doc = :idDocumento ORDER BY ea011seq");                

            final Query query = session.createQuery(sb.toString());
            query.setParametro("idDocumento", idDocumento);

            return query.getList(MultiSQLType.LONG);

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar os ids dos itens procurados pelo id do documento.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar os ids dos itens procurados pelos ids dos documentos.
     * 
     * @param idsDocumentos
     * @return
     * @throws BancoDadosException 
     */
    public List<Long> findIdsItensByIdsDocumentos(final List<Long> idsDocumentos) throws BancoDadosException {
        
        Session session = null;

        try {
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            sb.append("SELECT ea011id FROM Ea011 INNER JOIN Ea01 ON ea011doc = ea01id ");
            // idsDocumentos fills the IN list.
            sb.append("INNER JOIN Ab15 ON ea01tipo = ab15id WHERE ea011doc IN (:ea01ids)");
            // The result is ordered by document (type code, number, emission) and then by item
            // sequence, not by the order of the ids passed in.
            sb.append(" ORDER BY ab15codigo, ea01num, ea01dtemis, ea011seq");

            final Query query = session.createQuery(sb.toString());
            query.setParametro("ea01ids", idsDocumentos);

            return query.getList(MultiSQLType.LONG);

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar os ids dos itens procurados pelos ids dos documentos.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar os números dos documentos pelos ids dos itens dos documentos.
     * 
     * @param idsItens
     * @return
     * @throws BancoDadosException 
     */
    public List<Integer> findNumDocsByIdsItensDoc(final Set<Long> idsItens) throws BancoDadosException {
        
        // A null or empty set returns null without opening a session, so callers must handle a
        // null result as well as an empty list.
        if (idsItens == null || idsItens.size() == 0) {
            return null;
        }
        
        Session session = null;

        try {
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            // DISTINCT collapses several items of the same document into one number.
            sb.append("SELECT DISTINCT ea01num FROM Ea011 INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("WHERE ea011id IN (:ea011ids) ORDER BY ea01num");

            final Query query = session.createQuery(sb.toString());
            query.setParametro("ea011ids", idsItens);

            return query.getList(MultiSQLType.INTEGER);

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar os números dos documentos pelos ids dos itens dos documentos.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar os itens procurados pelo id do documento.
     * 
     * @param idDocumento
     * @return
     * @throws BancoDadosException 
     */
    public ListResultSet findItensByIdDoc(Long idDocumento, final int sufVlr, 
            final int sufVlr1, final int sufVlr2, final int sufVlr3) throws BancoDadosException {
        
        Session session = null;

        try {
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            sb.append("SELECT ab15codigo, ea01num, ab50mps, ab50codigo, ab50reduzido, aa50descr, ea011id, ");
            sb.append("ea011seq, ea011descr, ea011umv, ea011umc, ea011lote, ea011serie, ea011dtentrega, ea011pedcli, ea011vlr");
            // The four value columns follow the fixed columns in the order sufVlr, sufVlr1,
            // sufVlr2, sufVlr3. The trailing space separates the last column from FROM.
            sb.append(sufVlr).append(", ea011vlr").append(sufVlr1).append(", ea011vlr").append(sufVlr2).append(", ea011vlr").append(sufVlr3).append(" ");
            sb.append("FROM Ea011 ");
            sb.append("INNER JOIN Ab50 ON ab50id = ea011item ");
            sb.append("INNER JOIN Aa50 ON aa50id = ab50item ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("INNER JOIN Ab15 ON ea01tipo = ab15id ");
            // Only the document id restricts these rows. No getWherePadrao filter is appended.
            sb.append("WHERE ea011doc = :ea01id ");
            sb.append(" ORDER BY ea011seq");

            final Query query = session.createQuery(sb.toString());
            query.setParametro("ea01id", idDocumento);

            return query.getListResultSet();

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar os ids dos itens procurados pelo id do documento.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar os itens procurados pelo id do documento.
     * 
     * @param idDocumento
     * @return
     * @throws BancoDadosException 
     */
    public ListResultSet findItensByIdDoc(Long idDocumento, final int sufVlr, 
            final int sufVlr1, final int sufVlr2) throws BancoDadosException {
        
        Session session = null;

        try {            
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            sb.append("SELECT ab15codigo, ea01num, ab50mps, ab50codigo, ea011id, ea011seq, ");
            sb.append("ea011descr, ea011umv, ea011umc, ea011vlr");
            // This variant returns three value columns and no Aa50 description, lot, series or
            // delivery fields.
            sb.append(sufVlr).append(", ea011vlr").append(sufVlr1).append(", ea011vlr").append(sufVlr2).append(" ");
            sb.append("FROM Ea011 ");
            sb.append("INNER JOIN Ab50 ON ab50id = ea011item ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("INNER JOIN Ab15 ON ea01tipo = ab15id ");
            sb.append("WHERE ea011doc = :ea01id ");
            sb.append(" ORDER BY ea011seq");

            final Query query = session.createQuery(sb.toString());
            query.setParametro("ea01id", idDocumento);

            return query.getListResultSet();

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar os ids dos itens procurados pelo id do documento.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar os itens procurados pelos ids dos documentos e, opcionalmente, pelo id do item.
     * 
     * @param idsDocumentos
     * @param idItem
     * @return
     * @throws BancoDadosException 
     */
    public ListResultSet findItensByIdsDoc(final List<Long> idsDocumentos, 
            final Long idItem,  final int sufVlr, final int sufVlr1, final int sufVlr2, 
            final int sufVlr3) throws BancoDadosException {

        Session session = null;
        
        try {
            // The item filter is added only when idItem is given, and the matching parameter is
            // bound only in the same case below. Both must stay conditioned on the same test.
            final String filtroItem = idItem == null ? "" : " AND ea011item = :ab50id ";

            session = openSession();

            final StringBuilder sb = new StringBuilder();

            sb.append("SELECT ab15codigo, ea01num, ea01dtemis, ab50mps, ab50codigo, ea011id, ");
            sb.append("ea011seq, ea011descr, ea011umv, ea011umc, ea011lote, ea011serie, ea011dtentrega, ea011pedcli, ea011vlr");
            sb.append(sufVlr).append(", ea011vlr").append(sufVlr1).append(", ea011vlr").append(sufVlr2).append(", ea011vlr").append(sufVlr3).append(" ");
            sb.append("FROM Ea011 ");
            sb.append("INNER JOIN Ab50 ON ab50id = ea011item ");            
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("INNER JOIN Ab15 ON ea01tipo = ab15id ");
            sb.append("WHERE ea011doc IN (:ea01ids) ");
            sb.append(filtroItem);
            // The newest documents come first, and items within a document stay in ascending
            // sequence order.
            sb.append(" ORDER BY ea01dtemis DESC, ea01num DESC, ab15codigo DESC, ea011seq");

            final Query query = session.createQuery(sb.toString());
            query.setParametro("ea01ids", idsDocumentos);

            // The parameter is bound only when the placeholder was added to the query above.
            if (idItem != null) {
                query.setParametro("ab50id", idItem);
            }

            return query.getListResultSet();

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar os ids dos itens procurados pelo id do documento e id do item.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Obter último preço e taxas de comissão por item, entidade e tipo de
     * operação.
     * 
     * @param idItem
     * @param idEntidade
     * @param oper
     * @param tipoOper
     * @param sufVlr
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet findUltimoPrecoAndTaxasComissaoByItemAndEntidadeAndTipoOper(
            final Long idItem, final Long idEntidade, final int oper, final int tipoOper, final int sufVlr) throws BancoDadosException {
        
        Session session = null;

        try {            
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            // The five commission rates and one value column come from the chosen row.
            sb.append("SELECT ea011txcomis0, ea011txcomis1, ea011txcomis2, ea011txcomis3, ea011txcomis4, ea011vlr");
            sb.append(sufVlr).append(" ");
            sb.append("FROM Ea011 ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("WHERE ea011item = :idItem AND ea01ent = :idEnt AND ea01oper = :oper AND ea01tipooper = :tipoOper ");
            sb.append(getWherePadrao("AND", Ea01.class));
            // Descending emission date together with setMaxResults(1) returns the most recent
            // matching item. Rows with the same date have no further ordering.
            sb.append(" ORDER BY ea01dtemis DESC");

            final Query query = session.createQuery(sb.toString());
            query.setParametro("idItem", idItem);
            query.setParametro("idEnt", idEntidade);
            query.setParametro("oper", oper);
            query.setParametro("tipoOper", tipoOper);
            query.setMaxResults(1); // Apenas o último gasto/vendido

            return query.getListResultSet();

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao obter último preço e taxas de comissão por item, entidade e tipo de operação.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
