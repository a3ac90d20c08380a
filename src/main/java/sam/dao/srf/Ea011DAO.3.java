package sam.dao.srf;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea01;

public class Ea011DAO extends Ea011DAOBase {
    /**
     * Lists MPS items of uncancelled, unlinked, approved and unblocked documents that have no
     * production plan item yet, filtered by entity, type, item, number, issue date, delivery date
     * and optionally lot. digQuant picks the ea011vlr column suffix, so it is concatenated into
     * the SQL rather than bound.
     */
    public ListResultSet findByDocumentosNaoCancNaoAtrelAndAprovBetweenEntidadeBetweenTipoBetweenItemBetweenNumeroBetweenEmissaoBetweenDtEntregaItem(boolean considerarPedidoAtendimento, boolean considerarProducaoInicial, ParametrosWhere filtroEntidade, ParametrosWhere filtroTipo, ParametrosWhere filtroItem, Integer numeroInicial, Integer numeroFinal, Date emissaoInicial, Date emissaoFinal, Date dataEntregaInicial, Date dataEntregaFinal, ParametrosWhere filtroLote, final Integer digQuant) throws BancoDadosException {
        Session ssn = null;
        try {
            // With no initial delivery date, items without a delivery date are kept as well; with
            // one, only items whose date falls in the range pass.
            String whereDtEntrega = dataEntregaInicial == null ? " AND (ea011dtentrega IS NULL OR (ea011dtentrega BETWEEN :dtEntregaInicial AND :dtEntregaFinal)) " : " AND ea011dtentrega BETWEEN :dtEntregaInicial AND :dtEntregaFinal ";
            String whereOper = "";
            // Each flag adds one alternative; both flags give an OR of the two, and neither leaves
            // the operation unfiltered.
            if (considerarPedidoAtendimento) whereOper += " (ea01oper = 3 AND ea01tipooper = 2 AND ea01pedatend < 2) ";
            if (considerarProducaoInicial) {
                if (whereOper.length() > 0) whereOper += " OR ";
                whereOper += " (ea01oper = 1 AND ea01tipooper = 1 AND ea01dtentrega IS NULL) ";
            }
            // The alternatives are wrapped in parentheses so the OR cannot bind against the AND
            // conditions around it.
            if (whereOper.length() > 0) whereOper = " AND ( " + whereOper + " ) ";
            String lote = "";
            String whereLote = "";
            String campoQtdLote = "";
            // A lot filter whose text contains NULL is treated as absent: no lot joins, no lot
            // column and no lot parameters. The same test is repeated before binding, so both
            // places must change together.
            if (!filtroLote.getWhere().toUpperCase().contains("NULL")) {
                lote = " INNER JOIN Ea1011 ON ea1011item = ea011id INNER JOIN Ea101 ON ea1011pedido = ea101id INNER JOIN Ea10 ON ea101lote = ea10id ";
                whereLote = filtroLote.getWhere("AND");
                // The extra ea1011qt column is only present when the lot joins are added, so
                // callers must not read it by position otherwise.
                campoQtdLote = ", ea1011qt";
            }
            ssn = openSession();
            Query query = ssn.createQuery(
                "SELECT ea011id, ea011item, ea01oper, ea01ent, ea011dtentrega, ab50mps, ab50codigo, aa50na, ab50umu, ea011lote, ea011serie, ea011formula, ea011vlr"+digQuant+campoQtdLote+
                " FROM Ea011 "+
                "INNER JOIN Ea01 ON ea011doc = ea01id "+
                "INNER JOIN Ab80 ON ea01ent = ab80id "+
                "INNER JOIN Aa80 ON ab80ent = aa80id "+
                "INNER JOIN Ab15 ON ea01tipo = ab15id "+
                "INNER JOIN Ab50 ON ea011item = ab50id "+
                "INNER JOIN Aa50 ON ab50item = aa50id "+lote+
                "WHERE ab50mps = 1 "+whereOper+
                " AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea011itemplano IS NULL "+
                "AND ea01num BETWEEN :numInicial AND :numFinal AND ea01dtemis BETWEEN :emissaoInicial AND :emissaoFinal "+
                filtroEntidade.getWhere("AND")+filtroTipo.getWhere("AND")+filtroItem.getWhere("AND")+whereDtEntrega+whereLote+getWherePadrao("AND", Ea01.class)
            );
            // Every filter whose getWhere text was put into the SQL must also bind its parameters
            // here, or the query fails on unbound names.
            query.setParametrosWhere(filtroEntidade);
            query.setParametrosWhere(filtroTipo);
            query.setParametrosWhere(filtroItem);
            query.setParametro("numInicial", numeroInicial);
            query.setParametro("numFinal", numeroFinal);
            query.setParametro("emissaoInicial", emissaoInicial);
            query.setParametro("emissaoFinal", emissaoFinal);
            // When no initial delivery date is given, the lower bound is set to 1900-01-01 so the
            // BETWEEN still binds a value; the query built above also accepts rows with a null
            // ea011dtentrega in that case.
            query.setParametro("dtEntregaInicial", dataEntregaInicial != null ? dataEntregaInicial : new GregorianCalendar(1900,0,1).getTime());
            query.setParametro("dtEntregaFinal", dataEntregaFinal);
            if (!filtroLote.getWhere().toUpperCase().contains("NULL")) query.setParametrosWhere(filtroLote);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar itens dos documentos não cancelados, não atrelados, aprovados,\npor intervalos de entidade, tipo, item, número do documento, data de emissão\ne data de entrega do item também itens que não foram gerados planos de produção.", e);
        } finally {
            RootDAO.closeSession(ssn);
        }
    }

    /**
     * Lists document items linked to any item of the given production plan, ordered by type code,
     * document number and sequence.
     */
    public ListResultSet findByPlanoProducao(Long id, final Integer digQuant) throws BancoDadosException {
        Session ssn = null;
        try {
            ssn = openSession();
            Query query = ssn.createQuery(
                    "SELECT ea011id, ea011item, ea01ent, ab15codigo, ab15nome, ea01num, ea01dtemis, ea011dtentrega, ab80codigo, aa80na, ea011seq, ab50mps, ab50codigo, aa50na, ab50umu, ea011formula, ea011vlr"+digQuant+
                    " FROM Ea011 " +
                    "INNER JOIN Ea01 ON ea011doc = ea01id " +
                    "INNER JOIN Ab80 ON ea01ent = ab80id " +
                    "INNER JOIN Aa80 ON ab80ent = aa80id " +
                    "INNER JOIN Ab15 ON ea01tipo = ab15id " +
                    "INNER JOIN Ab50 ON ea011item = ab50id " +
                    "INNER JOIN Aa50 ON ab50item = aa50id " +
                    "WHERE ea011itemplano IN (SELECT ba011id FROM Ba011 WHERE ba011plano = :idBa01) "+getWherePadrao("AND", Ea01.class)+" ORDER BY ab15codigo, ea01num, ea011seq");
            query.setParametro("idBa01", id);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar itens dos documentos pelo plano de produção.", e);
        } finally {
            RootDAO.closeSession(ssn);
        }
    }

    /**
     * Lists each item of a document with the items and documents that served it through Ea018. All
     * joins are LEFT so items with no service still appear, with null served columns.
     */
    public ListResultSet findEntregasByDoc(Long idEa01, int digQtde, int digVlr) throws BancoDadosException {
        Session ssn = null;
        try {
            ssn = openSession();
            Query query = ssn.createQuery(
                "SELECT ea011documento.ea011seq As docSeq, ea011atendido.ea011seq As atendSeq, ab50mps, ab50codigo, aa50na, ab50umu, ea011documento.ea011umv As docUmv, ea011documento.ea011umc As docUmc, ea011documento.ea011vlr"+digQtde+" As quantidade, "+
                    "ea011atendido.ea011vlr"+digQtde+" As qtdeAtendida, ab15codigo, ab15nome, ea01atendido.ea01num As atendNum, ea01atendido.ea01serie As atendSerie, ea01atendido.ea01dtemis As atendDtemis, "+
                    "ea01atendido.ea01dtes As atendDtes, ea01atendido.ea01dtentrega As atendDtentrega, ea011atendido.ea011vlr"+digVlr+" As totalGeral "+
                "FROM Ea011 ea011documento "+
                    "LEFT JOIN Ea018 ON ea018seq = ea011documento.ea011id "+
                    "LEFT JOIN Ea01 ea01documento ON ea011documento.ea011doc = ea01documento.ea01id "+
                    "LEFT JOIN Ab50 ON ea011documento.ea011item = ab50id "+
                    "LEFT JOIN Aa50 ON ab50item = aa50id "+
                    "LEFT JOIN Ea01 ea01atendido ON ea018doca = ea01atendido.ea01id "+
                    "LEFT JOIN Ea011 ea011atendido ON ea018seqa = ea011atendido.ea011id "+
                    "LEFT JOIN Ab15 ON ea01atendido.ea01tipo = ab15id "+
                "WHERE ea011documento.ea011doc = :idEa01 "+getWherePadrao("AND", Ea01.class, "ea01documento")+
                " ORDER BY ea011documento.ea011seq, ea011atendido.ea011seq, ab15codigo, ea01atendido.ea01dtemis, ea01atendido.ea01num");
            query.setParametro("idEa01", idEa01);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter itens atendidos do documento informado.", e);
        } finally {
            RootDAO.closeSession(ssn);
        }
    }

    /**
     * Sums the chosen value column over uncancelled, unlinked, approved and unblocked orders for
     * the item. Fully served orders count only when ea01pedatend is 1 and the item's total on the
     * order exceeds the total already invoiced through Ea018.
     */
    public Decimal findSomaValorByOperAndTipoOperAndItem(Integer oper, Integer tipoOper, Long idItem, Integer digValor) throws BancoDadosException {
        Session ssn = null;
        try {
            ssn = openSession();
            Query query = ssn.createQuery("SELECT SUM(item.ea011vlr"+digValor+") As valor FROM Ea011 As item INNER JOIN Ea01 As ped ON item.ea011doc = ped.ea01id "+
                "WHERE ped.ea01oper = :oper AND ped.ea01tipooper = :tipooper AND item.ea011item = :idAb50 AND ((ped.ea01pedatend <> 2 AND item.ea011itematend <> 2) "+
                " OR (ped.ea01pedatend = 1 AND item.ea011itematend = 2 AND (SELECT SUM(interno.ea011vlr"+digValor+") FROM Ea011 As interno WHERE item.ea011doc = interno.ea011doc AND interno.ea011item = :idAb50) "+
                " > (SELECT SUM(itemfat.ea011vlr"+digValor+") FROM Ea018 INNER JOIN Ea011 As itemfat ON itemfat.ea011id = ea018seqa WHERE ea018doc = item.ea011doc AND itemfat.ea011item = :idAb50))) "+
                "AND ped.ea01cancdata IS NULL AND ped.ea01atreldata IS NULL AND ped.ea01aprovdata IS NOT NULL AND ped.ea01dtdesbloq IS NOT NULL "+getWhereEmpresa("AND", Ea01.class, "ped"));
            query.setParametro("idAb50", idItem);
            query.setParametro("oper", oper);
            query.setParametro("tipooper", tipoOper);
            Decimal soma = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            // SUM yields null when no row matches; zero is returned instead so callers never get
            // null.
            return soma != null ? soma : new Decimal(0);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma do valor desejado por operação, tipo da operação e item.", e);
        } finally {
            RootDAO.closeSession(ssn);
        }
    }

    /**
     * Same sum restricted to an issue date range; returns zero when nothing matches.
     */
    public Decimal findSomaValorByOperAndTipoOperAndItemBetweenDataEmissao(Integer oper, Integer tipoOper, Long idItem, Integer digValor, Date dtInicial, Date dtFinal) throws BancoDadosException {
        Session ssn = null;
        try {
            ssn = openSession();
            Query query = ssn.createQuery("SELECT SUM(ea011vlr"+digValor+") As valor FROM Ea011 "+
                    "INNER JOIN Ea01 ON ea011doc = ea01id "+
                    "WHERE ea01oper = :oper AND ea01tipooper = :tipoOper AND ea011item = :idAb50 AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL "
                    + "AND ea01dtemis BETWEEN :dataInicial AND :dataFinal "+getWherePadrao("AND", Ea01.class));
            query.setParametro("idAb50", idItem);
            query.setParametro("oper", oper);
            query.setParametro("tipoOper", tipoOper);
            query.setParametro("dataInicial", dtInicial);
            query.setParametro("dataFinal", dtFinal);
            query.setMaxResults(1);
            Decimal soma = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            return soma != null ? soma : new Decimal(0);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma do valor desejado por operação, tipo da operação, item e data de emissão.", e);
        } finally {
            RootDAO.closeSession(ssn);
        }
    }

    /**
     * Only the first row by item sequence is returned, so duplicates of the item in one document
     * yield just the earliest.
     */
    public ListResultSet findValorByItemANDTipoANDNumeroANDEntidade(Long idItem, Long idTipo, Integer numero, Long idEntidade, int digValor) throws BancoDadosException {
        Session ssn = null;
        try {
            ssn = openSession();
            Query query = ssn.createQuery("SELECT ea01dtemis, ea011vlr"+digValor+
                " FROM Ea011 "+
                "INNER JOIN Ea01 ON ea011doc = ea01id "+
                "WHERE ea011item = :idItem AND ea01tipo = :idTipo AND ea01num = :num AND ea01ent = :idEnt "+getWherePadrao("AND", Ea01.class)+" ORDER BY ea011seq");
            query.setParametro("idItem", idItem);
            query.setParametro("idTipo", idTipo);
            query.setParametro("num", numero);
            query.setParametro("idEnt", idEntidade);
            query.setMaxResults(1);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar valor por item, tipo do documento, número e entidade.", e);
        } finally {
            RootDAO.closeSession(ssn);
        }
    }

    /**
     * Lists every item of each document in the lot. The Ea1011 join is LEFT, so items not picked
     * for the lot still come back with null ea1011item and ea1011qt.
     */
    public ListResultSet findByIdLote(Long idEa10, int digValor) throws BancoDadosException {
        Session ssn = null;
        try {
            ssn = openSession();
            Query query = ssn.createQuery(
                "SELECT ea01id, ea01pedatend, ab15codigo, ab15nome, ea01num, ea01serie, ea01dtemis, ea01aprovdata, ea01dtvctoped, ab80codigo, aa80na, ea011pedcli, ea101seq, "+
                "ea011id, ea011seq, ea011item, ea011dtentrega, ab50id, ab50mps, ab50codigo, aa50na, ab50umv, ab50umu, ea1011item, ea1011qt, ea011vlr"+digValor+
                " FROM Ea011 " +
                "INNER JOIN Ea01 ON ea011doc = ea01id " +
                "INNER JOIN Ea101 ON ea101pedido = ea01id " +
                "LEFT JOIN Ea1011 ON ea1011pedido = ea101id AND ea1011item = ea011id " +
                "INNER JOIN Ab80 ON ea01ent = ab80id " +
                "INNER JOIN Aa80 ON ab80ent = aa80id " +
                "INNER JOIN Ab15 ON ea01tipo = ab15id " +
                "INNER JOIN Ab50 ON ea011item = ab50id " +
                "INNER JOIN Aa50 ON ab50item = aa50id " +
                "WHERE ea101lote = :idLote "+getWherePadrao("AND", Ea01.class)+" ORDER BY ea101seq, ab15codigo, ea01num, ea011seq");
            query.setParametro("idLote", idEa10);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar itens dos documentos do lote desejado.", e);
        } finally {
            RootDAO.closeSession(ssn);
        }
    }

    /**
     * Selects items of open sale orders (oper 3, not fully served). An explicit id list takes
     * precedence over every other filter, including dates, entity, item and the default where
     * clause; otherwise selecao 1 filters by document type and any other value by number range.
     */
    public ListResultSet findByTipoDocANDDocumentosNaoCancNaoAtrelAndAprovNaoAtendidosAndPedidos(int selecao, Long idTipoDoc, ParametrosWhere filtroTipoDoc, ParametrosWhere filtroNumero, Integer numeroInicial, Integer numeroFinal, Date dataEmissaoInicial, Date dataEmissaoFinal, ParametrosWhere filtroEntidade, Date dataAprovInicial, Date dataAprovFinal, ParametrosWhere filtroItem, int digValor, List<Long> idsEa01, int ordenar) throws BancoDadosException {
        Session ssn = null;
        try {
            Object val = null;
            String where1 = null;
            // An empty list is treated like null, since an empty IN list is not valid SQL.
            if (idsEa01 != null && idsEa01.size() != 0) where1 = " ea01id IN (:ea01ids) ";
            else if (selecao == 1) where1 = " ea01tipo = :idTipoDoc "+filtroTipoDoc.getWhere("AND");
            else where1 = filtroNumero.getWhere()+" AND ea01num BETWEEN :numIni AND :numFin ";
            // ordenar 0 orders by type and number; any other value sorts by entity name first.
            String order = ordenar == 0 ? "ab15codigo, ea01num, ea011seq" : "aa80na, ab15codigo, ea01num, ea011seq";
            ssn = openSession();
            Query query = ssn.createQuery(
                    "SELECT ea01id, ab15codigo, ab15nome, ea01num, ea01serie, ea01dtemis, ea01aprovdata, ea011pedcli, ab80codigo, aa80na, ea011id, "+
                            "ea011seq, ea011item, ab50id, ab50mps, ab50codigo, aa50na, ab50umv, ab50umu, ea011dtentrega, ea01dtvctoped, ea011vlr"+digValor+
                    " FROM Ea011 " +
                        "INNER JOIN Ea01 ON ea011doc = ea01id " +
                        "INNER JOIN Ab80 ON ea01ent = ab80id " +
                        "INNER JOIN Aa80 ON ab80ent = aa80id " +
                        "INNER JOIN Ab15 ON ea01tipo = ab15id " +
                        "INNER JOIN Ab50 ON ea011item = ab50id " +
                        "INNER JOIN Aa50 ON ab50item = aa50id " +
                    "WHERE "+where1+
                    " AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01oper = 3 AND ea01pedatend <> 2 "+
                    (idsEa01 != null && idsEa01.size() != 0 ? "" : " AND ea01aprovdata BETWEEN :dataAprovacaoInicial AND :dataAprovacaoFinal " +
                        " AND ea01dtemis BETWEEN :dataEmissaoInicial AND :dataEmissaoFinal "+filtroEntidade.getWhere("AND")+filtroItem.getWhere("AND")+getWherePadrao("AND", Ea01.class))+
                    " ORDER BY "+order);
            // Bindings must mirror the branch chosen for where1, since only those parameter names
            // exist in the query.
            if (idsEa01 != null && idsEa01.size() != 0) query.setParametro("ea01ids", idsEa01);
            else {
                if (selecao == 1) {
                    query.setParametro("idTipoDoc", idTipoDoc);
                    query.setParametrosWhere(filtroTipoDoc);
                } else {
                    query.setParametrosWhere(filtroNumero);
                    query.setParametro("numIni", numeroInicial);
                    query.setParametro("numFin", numeroFinal);
                }
                query.setParametro("dataEmissaoInicial", dataEmissaoInicial);
                query.setParametro("dataEmissaoFinal", dataEmissaoFinal);
                query.setParametro("dataAprovacaoInicial", dataAprovInicial);
                query.setParametro("dataAprovacaoFinal", dataAprovFinal);
                query.setParametrosWhere(filtroEntidade);
                query.setParametrosWhere(filtroItem);
            }
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar itens dos documentos por tipo de documento e documentos selecionados.", e);
        } finally {
            RootDAO.closeSession(ssn);
        }
    }

    /**
     * The five digit arguments pick five ea011vlr columns, returned in that order. oper 0 filters
     * by ea01dtes and any other value by ea01dtemis; oper is also bound as the ea01oper value.
     */
    public ListResultSet findItensDocumentosByItemBetweenData(Long idItem, Date dtInicial, Date dtFinal, int oper, final int d1, final int d2, final int d3, final int d4, final int d5) throws BancoDadosException {
        Session ssn = null;
        try {
            ssn = openSession();
            Query q = ssn.createQuery("SELECT ea01id, ea011id, ea011item, ea01dtemis, ea01dtes, ea01num, ab15codigo, ab15nome, ab80codigo, aa80na, ea011vlr"+d1+", ea011vlr"+d2+", ea011vlr"+d3+", ea011vlr"+d4+", ea011vlr"+d5+
                    " FROM Ea011 "+
                    "INNER JOIN Ea01 ON ea011doc = ea01id "+
                    "INNER JOIN Ab15 ON ea01tipo = ab15id "+
                    "INNER JOIN Ab80 ON ea01ent = ab80id "+
                    "INNER JOIN Aa80 ON ab80ent = aa80id "+
                    "WHERE ea011item = :idAb50 AND "+(oper == 0 ? "ea01dtes" : "ea01dtemis")+" BETWEEN :dataInicial AND :dataFinal AND ea01oper = :oper "+getWherePadrao("AND", Ea01.class)+
                    " ORDER BY ab15codigo, ea01num");
            q.setParametro("idAb50", idItem);
            q.setParametro("dataInicial", dtInicial);
            q.setParametro("dataFinal", dtFinal);
            q.setParametro("oper", oper);
            return q.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter itens dos documentos a partir do item informado e do intervalo de datas.", e);
        } finally {
            RootDAO.closeSession(ssn);
        }
    }

}
