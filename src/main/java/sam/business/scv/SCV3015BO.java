/*
 * Plans and then stores a reallocation of open order item balances against current stock,
 * optionally moving shortfalls onto alternative items. redefinirPedidosAtender walks the orders in
 * input order and charges each item's remaining balance against a per-item stock ledger shared by
 * all orders, so earlier rows get stock first. It returns that ledger, and every input row gains a
 * "mapItens" table of allocation rows. gravarRedefinicao takes tables with those columns, keyed by
 * order id, adds new items for rows flagged novo, rewrites quantities of existing items and
 * recomputes totals, cost centre splits, installments and financial documents, all in one
 * transaction committed only if something changed.
 */
package sam.business.scv;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.cgs.Ab504DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea013DAO;
import sam.dao.srf.Ea0151DAO;
import sam.dao.srf.Ea015DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.vo.cadastro.Aa50;
import cadastro.Ab02;
import cadastro.Ab18;
import cadastro.Ab31;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;

/**
 * Both public methods report progress through setMensagem and poll isCancelado inside their loops,
 * throwing ThreadCanceladaException to stop.
 */
@SuppressWarnings({"rawtypes","unchecked"})
public class SCV3015BO extends ProcessoMultitec {

    // Redefinir pedido
    public MultiMap redefinirPedidosAtender(MultiMap mapCampo) throws Exception, ValidacaoException, ThreadCanceladaException {
        // Returns null for null or empty input. Otherwise it returns one row holding the stock
        // ledger and the input map, where each input row (columns ea01id and alt) gains a
        // "mapItens" table with columns ea011id, ab50id, mp, codigo, descricao, umu, qtde and
        // novo. No transaction is opened here.
        Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
        Ab504DAO ab504DAO = RootDAO.factory.getAb504DAO();
        Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();
        Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();

        Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();        

        //Validacoes
        if (mapCampo == null || mapCampo.size() == 0) 
            return null;
        // CAMPOQTDESCE is a numeric parameter whose intValue is used as a column index into item
        // values, both for the item query and for obterSaldoDoItem. A missing parameter aborts
        // before any row is processed.
        Decimal campoQtdeSce = ab01DAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
        if (campoQtdeSce == null)
            throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");

        // mapItensRedefinidos is the ledger keyed by item id (ab50id). estoque is the stock summed
        // on first sight, atender is the quantity allocated so far across all orders, and saldo is
        // what is still free. It lives across the whole outer loop, so allocations on one order
        // reduce what later orders can use.
        MultiMap mapTabelaRetorno = new MultiMap("mapItensRedefinidos, mapPedidosAtender");
        MultiKeyMap mapItensRedefinidos = new MultiKeyMap("mp, codigo, descricao, umu, estoque, atender, saldo");
        //lacaço
        for(int lin = 0; lin < mapCampo.size(); lin++) {            
            // Cancellation is checked for each order row, each item and each alternative, so a
            // long run can stop between allocations. The exception propagates and no result is
            // returned.
            if (isCancelado())
                throw new ThreadCanceladaException();
            
            setMensagem("Redefinindo Pedido - linha: " + (lin + 1));
            
            // alt selects whether a shortfall on this order may be moved onto alternative items.
            // When it is false, the full balance is charged to the ordered item even beyond its
            // stock.
            Long ea01Id = mapCampo.getValorLong(lin, "ea01id");
            boolean redefinirItem = mapCampo.getValorBoolean(lin, "alt");            

            // Per-order allocation rows. novo true marks a row for an alternative item that is not
            // on the order yet. novo false marks a row for the ordered item itself, with qtde the
            // quantity allocated to it.
            MultiMap mapItensRetorno = new MultiMap("ea011id, ab50id, mp, codigo, descricao, umu, qtde, novo");
            
            //Consultar itens pedido cliente
            ListResultSet rsItensSaldo = ea011DAO.findItensByIdDocumento(ea01Id, campoQtdeSce.intValue());
            if (rsItensSaldo != null && rsItensSaldo.size() > 0) {
                //lacaço
                for(int i1 = 0; i1 < rsItensSaldo.size(); i1++) {            
                    if (isCancelado())
                        throw new ThreadCanceladaException();                    
                    
                    // The query result carries both the order item id (ea011id) and its product id
                    // (ea011item, used as the ledger key).
                    Long ea011Id = rsItensSaldo.getLong(i1, "ea011id");
                    
                    //Obter o saldo do item pedido
                    Decimal qtdeItemPed = ea01BO.obterSaldoDoItem(ea011Id, campoQtdeSce.intValue());
                    // Items whose balance is zero or negative get no allocation row and leave the
                    // ledger untouched.
                    if (qtdeItemPed.compareTo(0.0) <= 0)
                        continue;

                    Long idItem = rsItensSaldo.getLong(i1, "ea011item"); //ab50id
                    Decimal estoque = new Decimal(0);
                    Decimal atender = new Decimal(0);
                    Decimal saldo = new Decimal(0);
                    // mp is "M" when ab50mps is 0 and "P" for any other value. The same rule is
                    // used for alternatives.
                    String mp = ((rsItensSaldo.getInteger(i1, "ab50mps").equals(0)) ? "M" : "P");
                    String codigo = rsItensSaldo.getString(i1, "ab50codigo");
                    String descricao = rsItensSaldo.getString(i1, "aa50na");
                    String umu = rsItensSaldo.getString(i1, "ab50umu");
                    
                    // The first time an item is met, its stock is read once and cached. Later
                    // orders for the same item read estoque, atender and saldo back from the
                    // ledger instead of querying again, which is what lets allocations accumulate.
                    if (!mapItensRedefinidos.containsKey(idItem)) {
                        mapItensRedefinidos.put(idItem, "mp", mp);
                        mapItensRedefinidos.put(idItem, "codigo", codigo);
                        mapItensRedefinidos.put(idItem, "descricao", descricao);
                        mapItensRedefinidos.put(idItem, "umu", umu);
                        
                        estoque = bc03DAO.findSomaSaldoAtualByItem(idItem, null);
                        mapItensRedefinidos.put(idItem, "estoque", estoque);

                        // On first sight saldo equals the whole stock and atender is zero.
                        saldo = estoque;
                        mapItensRedefinidos.put(idItem, "atender", atender);
                        mapItensRedefinidos.put(idItem, "saldo", saldo);
                    } else {
                        estoque = mapItensRedefinidos.getValorDecimal(idItem, "estoque");
                        atender = mapItensRedefinidos.getValorDecimal(idItem, "atender");
                        saldo = mapItensRedefinidos.getValorDecimal(idItem, "saldo");                        
                    }

                    // saldoAux1 is the free stock before this order item, and qtdeConsumida is the
                    // full balance to place.
                    Decimal saldoAux1 = saldo;
                    Decimal qtdeConsumida = qtdeItemPed;
                    
                    // Enough free stock covers the whole balance. For example, saldo 15 and
                    // balance 10 leave saldo 5 and raise atender by 10.
                    if (qtdeItemPed.compareTo(saldoAux1) <= 0) {
                        saldo = saldoAux1.subtract(qtdeConsumida);
                        
                        //Adicionar ao item pedido
                        mapItensRedefinidos.put(idItem, "atender", atender.sum(qtdeConsumida));
                        mapItensRedefinidos.put(idItem, "saldo", saldo);
                        
                        mapItensRetorno.addRow(ea011Id, idItem, mp, codigo, descricao, umu, qtdeConsumida, false);                        
                    } else {
                        // Without alt, a shortfall is still charged in full, so saldo goes
                        // negative. With saldo 4 and balance 10 the ledger shows saldo -6, and
                        // later orders of the same item see that negative saldo.
                        if (!redefinirItem) {
                            saldo = saldoAux1.subtract(qtdeConsumida);
                            
                            //Adicionar ao item pedido
                            mapItensRedefinidos.put(idItem, "atender", atender.sum(qtdeConsumida));
                            mapItensRedefinidos.put(idItem, "saldo", saldo);
                            
                            mapItensRetorno.addRow(ea011Id, idItem, mp, codigo, descricao, umu, qtdeConsumida, false);
                        } else if (redefinirItem) {
                            //Consulta os alt otimista
                            MultiKeyMap mapItensAlt = new MultiKeyMap("mp, codigo, descricao, umu, estoque, atender, saldo, atenderItemUnico");
                            // A negative saldo left by earlier forced allocations is clamped to
                            // zero, so it does not cancel what alternatives contribute. saldoAux2
                            // accumulates coverage in the ordered item's units.
                            Decimal saldoProprio = (saldoAux1.compareTo(0.0) > 0) ? saldoAux1 : new Decimal(0);
                            Decimal saldoAux2 = saldoProprio;
                            // Alternatives are fetched with 1 for this optimistic pass and with 0
                            // for the pessimistic pass below. Their order in the result decides
                            // which ones are drained first.
                            ListResultSet rsItensAlt1 = ab504DAO.findItensAlternativosByIdItem(idItem, 1);
                            if (rsItensAlt1 != null && rsItensAlt1.size() > 0) {
                                //lacaço
                                for(int i2 = 0; i2 < rsItensAlt1.size(); i2++) {         
                                    if (isCancelado())
                                        throw new ThreadCanceladaException();  
                                    
                                    Long idItemAlt = rsItensAlt1.getLong(i2, "ab504itemalt");
                                    String mpAlt = ((rsItensAlt1.getInteger(i2, "ab50mps").equals(0)) ? "M" : "P");
                                    String codigoAlt = rsItensAlt1.getString(i2, "ab50codigo");
                                    String descricaoAlt = rsItensAlt1.getString(i2, "aa50na");
                                    String umuAlt = rsItensAlt1.getString(i2, "ab50umu");

                                    // ab504fator converts ordered-item units into alternative
                                    // units: the alternative's saldo is divided by it here, and
                                    // the balance is multiplied by it in the pessimistic pass. A
                                    // zero factor is rejected and aborts the whole method.
                                    Decimal fatorConvercao = rsItensAlt1.getDecimal(i2, "ab504fator");
                                    if (fatorConvercao.compareTo(0.0) == 0)
                                        throw new ValidacaoException("O fator do item alternativo " + codigoAlt + " deve ser maior que zero.");

                                    Decimal estoqueAlt = new Decimal(0);
                                    Decimal atenderAlt = new Decimal(0);
                                    Decimal saldoAlt = new Decimal(0);
                                    
                                    // Alternatives not yet in the ledger start with their current
                                    // stock as both estoque and saldo, and with zero atender.
                                    // Alternatives already touched by earlier orders continue from
                                    // their ledger values.
                                    if (!mapItensRedefinidos.containsKey(idItemAlt)) {
                                        saldoAlt = bc03DAO.findSomaSaldoAtualByItem(idItemAlt, null);
                                        estoqueAlt = saldoAlt;
                                    } else {
                                        saldoAlt = mapItensRedefinidos.getValorDecimal(idItemAlt, "saldo");
                                        atenderAlt = mapItensRedefinidos.getValorDecimal(idItemAlt, "atender");
                                        estoqueAlt = mapItensRedefinidos.getValorDecimal(idItemAlt, "estoque");                        
                                    }                                     
                                    
                                    // Alternatives with no free stock are skipped and contribute
                                    // nothing.
                                    if (saldoAlt.compareTo(0.0) <= 0)
                                        continue;

                                    // Example: balance 10 and own saldo 4. Alternative A has saldo
                                    // 6 with factor 2, which adds 3 and reaches 7. That is short,
                                    // so A is staged whole with saldo 0. Alternative B has saldo 8
                                    // with factor 1 and reaches 15.
                                    saldoAux2 = saldoAux2.sum(saldoAlt.divide(fatorConvercao, Scale.ROUND_6));
                                    
                                    if (saldoAux2.compareTo(qtdeConsumida) >= 0) {
                                        // The surplus over the balance is converted back to
                                        // alternative units and left as the alternative's saldo.
                                        // In the example, (15 - 10) * 1 = 5 stays on B and 8 - 5 =
                                        // 3 is taken, so 4 own, 6 units of A worth 3, and 3 of B
                                        // cover 10. The loop stops at the first alternative that
                                        // completes coverage.
                                        Decimal saldoAlt2 = saldoAux2.subtract(qtdeConsumida).multiply(fatorConvercao);
                                        Decimal qtdeAtenderAlt2 = saldoAlt.subtract(saldoAlt2);
                                        
                                        //Adicionar ao item alternativo
                                        atenderAlt = atenderAlt.sum(qtdeAtenderAlt2);
                                        // The staged entry holds the alternative's cumulative
                                        // atender and its reduced saldo, so copying it into the
                                        // ledger later reflects what this order takes.
                                        mapItensAlt.put(idItemAlt, mpAlt, codigoAlt, descricaoAlt, umuAlt, estoqueAlt, atenderAlt, saldoAlt2, qtdeAtenderAlt2);
                                        break;
                                    } else {
                                        // Coverage is not reached yet. This records an allocation
                                        // of the alternative's whole saldo and sets its saldo to 0.
                                        Decimal qtdeAtenderAlt2 = saldoAlt;
                                        
                                        //Adicionar ao item alternativo                                        
                                        atenderAlt = atenderAlt.sum(qtdeAtenderAlt2);
                                        mapItensAlt.put(idItemAlt, mpAlt, codigoAlt, descricaoAlt, umuAlt, estoqueAlt, atenderAlt, new Decimal(0), qtdeAtenderAlt2);           
                                    }
                                }                                
                            }

                            // Own saldo plus the alternatives cover the whole balance. The ordered
                            // item gives all of its remaining saldo (saldoProprio), and the
                            // alternatives give the rest.
                            if (saldoAux2.compareTo(qtdeConsumida) >= 0) {
                                //Adicionar ao item pedido
                                if (mapItensAlt != null && mapItensAlt.size() > 0) {
                                    // The ordered item's saldo becomes saldoAux1 minus
                                    // saldoProprio. That is zero when saldoAux1 was positive and
                                    // keeps any earlier negative value otherwise.
                                    mapItensRedefinidos.put(idItem, "atender", atender.sum(saldoProprio));
                                    mapItensRedefinidos.put(idItem, "saldo", saldoAux1.subtract(saldoProprio));
                                    
                                    mapItensRetorno.addRow(ea011Id, idItem, mp, codigo, descricao, umu, saldoProprio, false);
                                    
                                    // Each staged alternative replaces its ledger entry with its
                                    // running atender and remaining saldo. It becomes a novo row
                                    // carrying only this order's share (atenderItemUnico).
                                    for (Object objCodigo : mapItensAlt.keySet()) {
                                        String mpAlt = mapItensAlt.getValorString(objCodigo, "mp");
                                        String codigoAlt = mapItensAlt.getValorString(objCodigo, "codigo");
                                        String descricaoAlt = mapItensAlt.getValorString(objCodigo, "descricao");
                                        String umuAlt = mapItensAlt.getValorString(objCodigo, "umu");

                                        Decimal estoqueAlt = mapItensAlt.getValorDecimal(objCodigo, "estoque");
                                        Decimal atenderAlt = mapItensAlt.getValorDecimal(objCodigo, "atender");
                                        Decimal saldoAlt = mapItensAlt.getValorDecimal(objCodigo, "saldo");
                                        Decimal qtdeAtenderAlt2 = mapItensAlt.getValorDecimal(objCodigo, "atenderItemUnico");

                                        //Adicionar ao item alternativo                                        
                                        mapItensRedefinidos.put(objCodigo, mpAlt, codigoAlt, descricaoAlt, umuAlt, estoqueAlt, atenderAlt, saldoAlt);
                                        
                                        mapItensRetorno.addRow(ea011Id, objCodigo, mpAlt, codigoAlt, descricaoAlt, umuAlt, qtdeAtenderAlt2, true);                  
                                    }                                    
                                }
                            } else {
                                // Reached when own saldo plus the optimistic alternatives fall
                                // short. achouAlt2 records whether a single pessimistic
                                // alternative can take the whole balance.
                                boolean achouAlt2 = false;

                                //Consulta os alt pessimista
                                ListResultSet rsItensAlt2 = ab504DAO.findItensAlternativosByIdItem(idItem, 0);
                                // The pessimistic pass looks for one alternative able to cover the
                                // entire balance on its own, ignoring the staged optimistic
                                // amounts.
                                if (rsItensAlt2 != null && rsItensAlt2.size() > 0) {
                                    //lacaço
                                    for(int i2 = 0; i2 < rsItensAlt2.size(); i2++) {         
                                        if (isCancelado())
                                            throw new ThreadCanceladaException();                                     
                                        
                                        Long idItemAlt = rsItensAlt2.getLong(i2, "ab504itemalt");
                                        String mpAlt = ((rsItensAlt2.getInteger(i2, "ab50mps").equals(0)) ? "M" : "P");
                                        String codigoAlt = rsItensAlt2.getString(i2, "ab50codigo");
                                        String descricaoAlt = rsItensAlt2.getString(i2, "aa50na");
                                        String umuAlt = rsItensAlt2.getString(i2, "ab50umu");

                                        Decimal fatorConvercao = rsItensAlt2.getDecimal(i2, "ab504fator");
                                        if (fatorConvercao.compareTo(0.0) == 0)
                                            throw new ValidacaoException("O fator do item alternativo " + codigoAlt + " deve ser maior que zero.");

                                        Decimal estoqueAlt = new Decimal(0);
                                        Decimal atenderAlt = new Decimal(0);
                                        Decimal saldoAlt = new Decimal(0);
                                        
                                        if (!mapItensRedefinidos.containsKey(idItemAlt)) {
                                            saldoAlt = bc03DAO.findSomaSaldoAtualByItem(idItemAlt, null);
                                            estoqueAlt = saldoAlt;
                                        } else {
                                            saldoAlt = mapItensRedefinidos.getValorDecimal(idItemAlt, "saldo");
                                            atenderAlt = mapItensRedefinidos.getValorDecimal(idItemAlt, "atender");
                                            estoqueAlt = mapItensRedefinidos.getValorDecimal(idItemAlt, "estoque");                        
                                        }                                          
                                        
                                        if (saldoAlt.compareTo(0.0) <= 0)
                                            continue;

                                        // The full balance is expressed in alternative units,
                                        // rounded to six places. For example, balance 10 with
                                        // factor 2 needs 20, so an alternative with saldo 25
                                        // qualifies and keeps 5.
                                        Decimal qtdeAtender2 = qtdeConsumida.multiply(fatorConvercao).round(6);    
                                        if (saldoAlt.compareTo(qtdeAtender2) >= 0) {
                                            // saldo is reused here for the alternative's remaining
                                            // stock. The ordered item gets a zero-quantity row and
                                            // its ledger entry is left as it was, while the
                                            // alternative gets the whole converted quantity as a
                                            // novo row. The staged entries in mapItensAlt are not
                                            // used.
                                            saldo = saldoAlt.subtract(qtdeAtender2);
                        
                                            //Adicionar ao item pedido
                                            mapItensRetorno.addRow(ea011Id, idItem, mp, codigo, descricao, umu, new Decimal(0), false);

                                            //Adicionar ao item alternativo                                              
                                            atenderAlt = atenderAlt.sum(qtdeAtender2);
                                            
                                            mapItensRedefinidos.put(idItemAlt, mpAlt, codigoAlt, descricaoAlt, umuAlt, estoqueAlt, atenderAlt, saldo);
                                            mapItensRetorno.addRow(ea011Id, idItemAlt, mpAlt, codigoAlt, descricaoAlt, umuAlt, qtdeAtender2, true);                                            
                                            
                                            achouAlt2 = true;
                                            break;
                                        }
                                    }
                                }
                                
                                // No single alternative could cover the balance. If optimistic
                                // alternatives were staged, they are kept and the ordered item
                                // takes the remainder. Otherwise the ordered item takes the whole
                                // balance.
                                if (!achouAlt2) {    
                                    if (mapItensAlt != null && mapItensAlt.size() > 0) {
                                        // The part not supplied by alternatives, own saldo
                                        // included. For example, an order of 10 with saldoAux2 of
                                        // 7, 4 of it own saldo, leaves 7 on the ordered item.
                                        Decimal qtdeAtenderRestante = qtdeConsumida.subtract(saldoAux2).sum(saldoProprio);
                                        // The ordered item's saldo is recomputed as estoque minus
                                        // running atender, so it can go negative by the uncovered
                                        // amount. Continuing the example with estoque 4 and
                                        // nothing allocated before: atender 7 and saldo -3.
                                        atender = atender.sum(qtdeAtenderRestante);
                                        
                                        //Adicionar ao item pedido
                                        mapItensRedefinidos.put(idItem, "atender", atender);
                                        mapItensRedefinidos.put(idItem, "saldo", estoque.subtract(atender));
                                        
                                        mapItensRetorno.addRow(ea011Id, idItem, mp, codigo, descricao, umu, qtdeAtenderRestante, false);                                         
                                        
                                        //Adicionar ao item alternativo                                        
                                        for (Object objCodigo : mapItensAlt.keySet()) {
                                            String mpAlt = mapItensAlt.getValorString(objCodigo, "mp");
                                            String codigoAlt = mapItensAlt.getValorString(objCodigo, "codigo");
                                            String descricaoAlt = mapItensAlt.getValorString(objCodigo, "descricao");
                                            String umuAlt = mapItensAlt.getValorString(objCodigo, "umu");

                                            Decimal estoqueAlt = mapItensAlt.getValorDecimal(objCodigo, "estoque");
                                            Decimal atenderAlt = mapItensAlt.getValorDecimal(objCodigo, "atender");
                                            Decimal saldoAlt = mapItensAlt.getValorDecimal(objCodigo, "saldo");
                                            Decimal qtdeAtenderAlt2 = mapItensAlt.getValorDecimal(objCodigo, "atenderItemUnico");

                                            mapItensRedefinidos.put(objCodigo, mpAlt, codigoAlt, descricaoAlt, umuAlt, estoqueAlt, atenderAlt, saldoAlt);
                                            
                                            mapItensRetorno.addRow(ea011Id, objCodigo, mpAlt, codigoAlt, descricaoAlt, umuAlt, qtdeAtenderAlt2, true);                  
                                        }
                                    } else {
                                        // With no usable alternative at all, this behaves like the
                                        // case without alt. The full balance is charged, and saldo
                                        // = estoque - atender may go negative.
                                        atender = atender.sum(qtdeConsumida);
                                        mapItensRedefinidos.put(idItem, "atender", atender);
                                        mapItensRedefinidos.put(idItem, "saldo", estoque.subtract(atender));                                        
                                        mapItensRetorno.addRow(ea011Id, idItem, mp, codigo, descricao, umu, qtdeConsumida, false);                                          
                                    }
                                }                            
                            }
                        }
                    }               
                }                
            }

            // The order's allocation rows are stored on its own input row, so the input map itself
            // is changed and then returned.
            mapCampo.setValueAt(mapItensRetorno, lin, "mapItens");
        }

        // The single result row holds the ledger in mapItensRedefinidos and the input rows, with
        // their mapItens tables, in mapPedidosAtender.
        mapTabelaRetorno.addRow(mapItensRedefinidos, mapCampo);
        return mapTabelaRetorno;
    }    

    // Gravar redefinição
    public void gravarRedefinicao(Map<Long, Object> mapPedidoItem) throws ThreadCanceladaException, Exception, ValidacaoException {
        // Each key is expected to be an order id, and each value a MultiMap with columns novo,
        // ea011id, ab50id and qtde. All work runs in one transaction. Any exception, including
        // validation failures and the final "no order redefined" one, rolls back and is rethrown,
        // and the session is closed in every case.
        Transaction transaction = null;

        try {
            Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
            Ab20DAO ab20DAO = RootDAO.factory.getAb20DAO();
            Ab40DAO ab40DAO = RootDAO.factory.getAb40DAO();
            Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
            Ab80DAO ab80DAO = RootDAO.factory.getAb80DAO();
            Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
            Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();
            Ea013DAO ea013DAO = RootDAO.factory.getEa013DAO();
            Ea015DAO ea015DAO = RootDAO.factory.getEa015DAO();
            Ea0151DAO ea0151DAO = RootDAO.factory.getEa0151DAO();

            Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();

            // The transaction is begun before validation, so the catch block rolls back whatever
            // the checks throw.
            transaction = openTransaction();
            transaction.beginTransaction();

            //Validacoes            
            if (mapPedidoItem == null || mapPedidoItem.size() == 0)
                throw new ValidacaoException("Não há redefinições dos pedidos a atender.");

            // Each of the eight CAS parameters read here is a column index into item or document
            // value arrays. All must exist before any order is touched.
            Decimal campoQdteSce = ab01DAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
            if (campoQdteSce == null)
                throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");

            Decimal campoDocQtde = ab01DAO.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
            if (campoDocQtde == null)
                throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
            
            Decimal campoQtdeFat = ab01DAO.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
            if (campoQtdeFat == null)
                throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");            
            
            Decimal campoTotalGeral = ab01DAO.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
            if (campoTotalGeral == null)
                throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");

            Decimal campoIpi = ab01DAO.findOneDecimalByCcp("CAMPOIPI", "CAS");
            if (campoIpi == null)
                throw new ValidacaoException("Parâmetro CAMPOIPI - CAS não encontrado.");                
            
            Decimal campoIcmsSt = ab01DAO.findOneDecimalByCcp("CAMPOICMSST", "CAS");
            if (campoIcmsSt == null)
                throw new ValidacaoException("Parâmetro CAMPOICMSST - CAS não encontrado.");                 
            
            Decimal campoFrete = ab01DAO.findOneDecimalByCcp("CAMPOFRETE", "CAS");
            if (campoFrete == null)
                throw new ValidacaoException("Parâmetro CAMPOFRETE - CAS não encontrado.");            
            
            Decimal campoFreteRed = ab01DAO.findOneDecimalByCcp("CAMPOFRETERED", "CAS");
            if (campoFreteRed == null)
                throw new ValidacaoException("Parâmetro CAMPOFRETERED - CAS não encontrado.");         
                             
            // redefinido becomes true once any item is added or changed in any order. It alone
            // decides between commit and rollback at the end.
            boolean redefinido = false;
            
            //lacaço
            for (Long idDocumentoAtual : mapPedidoItem.keySet()) {
                if (isCancelado())
                    throw new ThreadCanceladaException();                    
                
                MultiMap mapItens = (MultiMap) mapPedidoItem.get(idDocumentoAtual);
                if (mapItens != null && mapItens.size() > 0) {
                    // Orders with a null or empty table are skipped. A listed id with no stored
                    // order aborts the whole run.
                    Ea01 documento = ea01DAO.get(idDocumentoAtual, false);
                    if (documento == null)  
                        throw new ValidacaoException("Documento não encontrado.");
                    
                    setMensagem("Gravando Pedido: " + documento.getEa01num());

                    Ab18 ab18 = documento.getAb18();

                    Ea012 ea012 = documento.getDadosAdicionaisEa012();
                    
                    Ab80 ab80 = documento.getAb80ByEa01ent();                    
                    
                    // New items are numbered after the order's highest existing sequence, one per
                    // added item. For example, a maximum of 5 gives 6, 7 and so on.
                    int seq = ea011DAO.findMaiorSeqDoc(idDocumentoAtual);
                    seq = seq + 1;
                    boolean itemAdicionado = false;
                    
                    //lacaço
                    for (int i = 0; i < mapItens.size(); i++) {                                                                                
                        
                        // The first pass handles only novo rows. Each creates a new order item for
                        // the given product (ab50id) modelled on the source order item (ea011id).
                        boolean novo = mapItens.getValorBoolean(i, "novo");
                        if (novo) {
                            // A missing source item or product aborts the whole run with a
                            // rollback.
                            Ea011 itemPedido = ea011DAO.get(mapItens.getValorLong(i, "ea011id"), false);
                            if (itemPedido == null)
                                throw new ValidacaoException("Item do pedido não encontrado.");
                            
                            Ab50 ab50 = ab50DAO.get(mapItens.getValorLong(i, "ab50id"), false);
                            if (ab50 == null)
                                throw new ValidacaoException("Item não encontrado.");

                            Decimal qtdeSce = mapItens.getValorDecimal(i, "qtde");

                            Ea011 ea011 = new Ea011();

                            //Repetir o item
                            ea011.setEa011seq(seq);
                            
                            Aa50 aa50 = ab50.getAa50();
                            ea011.setAb50(ab50);
                            
                            // Descriptive fields and units come from the new product's ab50 and
                            // aa50 records. Most remaining attributes below are copied from the
                            // source item, while ea011umc and ba011 are set to null.
                            ea011.setEa011descr(aa50.getAa50descr());
                            ea011.setEa011complem(aa50.getAa50complem());
                            ea011.setEa011espec(aa50.getAa50espec());
                            
                            ea011.setEa011umf(ab50.getAb50umf());
                            ea011.setEa011umv(ab50.getAb50umv());
                            ea011.setEa011umc(null);
                            ea011.setEa011umu(ab50.getAb50umu());                        
                            
                            ea011.setAb54(itemPedido.getAb54());                        
                            ea011.setAb19ByEa011local(itemPedido.getAb19ByEa011local());          
                            
                            ea011.setEa011lote(itemPedido.getEa011lote());
                            ea011.setEa011serie(itemPedido.getEa011serie());
                            ea011.setEa011ti(itemPedido.getEa011ti());
                            ea011.setEa011num(itemPedido.getEa011num());
                            ea011.setEa011dtentrega(itemPedido.getEa011dtentrega());
                            ea011.setEa011dtfabric(itemPedido.getEa011dtfabric());
                            ea011.setEa011dtvalid(itemPedido.getEa011dtvalid());
                            ea011.setEa011ci(itemPedido.getEa011ci());
                            ea011.setAb10(itemPedido.getAb10());
                            
                            ea011.setEa011codenqlegal(itemPedido.getEa011codenqlegal());
                            ea011.setAb19ByEa011csticms(itemPedido.getAb19ByEa011csticms());
                            ea011.setAb19ByEa011cstipi(itemPedido.getAb19ByEa011cstipi());
                            ea011.setAb19ByEa011cstpis(itemPedido.getAb19ByEa011cstpis());
                            ea011.setAb19ByEa011cstcofins(itemPedido.getAb19ByEa011cstcofins());
                            ea011.setAb13(itemPedido.getAb13());
                            ea011.setAb19ByEa011natoper(itemPedido.getAb19ByEa011natoper());
                            ea011.setEa011txcomis0(itemPedido.getEa011txcomis0());
                            ea011.setEa011txcomis1(itemPedido.getEa011txcomis1());
                            ea011.setEa011txcomis2(itemPedido.getEa011txcomis2());
                            ea011.setEa011txcomis3(itemPedido.getEa011txcomis3());
                            ea011.setEa011txcomis4(itemPedido.getEa011txcomis4());
                            ea011.setEa011formula(itemPedido.getEa011formula());
                            ea011.setBa011(null);
                            
                            ea011.setEa011pedcli(itemPedido.getEa011pedcli());      
                            ea011.setAb20(itemPedido.getAb20());
                            ea011.setAb40(itemPedido.getAb40());
                            ea011.setAb36(itemPedido.getAb36());
                            ea011.setAb16(itemPedido.getAb16());
                            ea011.setAb17(itemPedido.getAb17());
                            
                            ea011.setEa011codif(itemPedido.getEa011codif());
                            ea011.setEa011tanque(itemPedido.getEa011tanque());
                            ea011.setEa01ByEa011docult(itemPedido.getEa01ByEa011docult());
                            
                            ea011.setEa011msg(itemPedido.getEa011msg()); 
                            ea011.setEa011precomax(itemPedido.getEa011precomax());  
                            ea011.setEa011precomin(itemPedido.getEa011precomin()); 
                            
                            ea011.setEa011totecf(itemPedido.getEa011totecf());
                            ea011.setEa011aliqecf(itemPedido.getEa011aliqecf());        

                            //Copiar colunas
                            for (int idxColun = 0; idxColun < 130; idxColun++) {
                                ea011.setValor(idxColun, itemPedido.getValor(idxColun));
                            }

                            //Recalcular as quantidades
                            Decimal ab50fcvu = ab50.getAb50fcvu();
                            // The quantity for the CAMPOQTDESCE column divided by ab50fcvu gives
                            // the CAMPODOCQTDE quantity, which divided by ab50fcfv gives the
                            // CAMPOQTDEFAT quantity. Factors that are zero or negative count as 1.
                            // Example: qtde 12, fcvu 2 and fcfv 3 give 6 and then 2.
                            Decimal qtdeUmv = qtdeSce.divide((ab50fcvu.compareTo(0.0) > 0 ? ab50fcvu : new Decimal(1)), Scale.ROUND_6);
                            
                            Decimal ab50fcfv = ab50.getAb50fcfv();
                            Decimal qtdeUmf = qtdeUmv.divide((ab50fcfv.compareTo(0.0) > 0 ? ab50fcfv : new Decimal(1)), Scale.ROUND_6);

                            ea011.setValor(campoQtdeFat.intValue(), qtdeUmf);
                            ea011.setValor(campoDocQtde.intValue(), qtdeUmv);
                            ea011.setValor(campoQdteSce.intValue(), qtdeSce);

                            //Calcular os itens
                            ea01BO.calcularItens(ea011, documento, ea012, "SCV3015");
                            
                            // After calcularItens, any value of -1 or less is replaced by 0.
                            // Values between -1 and 0 are kept.
                            for (int idxColun = 0; idxColun < 130; idxColun++) {
                                Decimal valor = ea011.getValor(idxColun);
                                if (valor.compareTo(-1.0) <= 0)
                                    valor = new Decimal(0);
                                ea011.setValor(idxColun, valor);
                            }  
                            
                            //Adicionar novo item
                            documento.addToEa011s(ea011);
                            
                            // seq advances only after an item is actually added, so sequences stay
                            // consecutive.
                            seq = seq + 1;                            
                            itemAdicionado = true;                            
                            redefinido = true;
                        }
                    }
                    
                    //Atualizar os itens
                    for (int i = 0; i < mapItens.size(); i++) {        
                        // The second pass handles existing items (novo false) after all new items
                        // were added. It changes an item only when the requested quantity differs
                        // from its current balance.
                        boolean novo = mapItens.getValorBoolean(i, "novo");
                        if (!novo) {
                            Long ea011id = mapItens.getValorLong(i, "ea011id");
                            Ea011 itemPedido = ea011DAO.get(ea011id, false);
                            if (itemPedido == null)
                                throw new ValidacaoException("Item do pedido não encontrado.");
                            
                            //Atualizar a nova quantidade de pedido
                            Decimal qtdeSceAtualizado = mapItens.getValorDecimal(i, "qtde");
                            Decimal qtdeSceAtual = ea01BO.obterSaldoDoItem(ea011id, campoQdteSce.intValue());
                            
                            if (qtdeSceAtualizado.compareTo(qtdeSceAtual) != 0) {       
                                Ab50 ab50 = itemPedido.getAb50();
                                
                                // The requested value is a balance, so the difference is applied
                                // to the item's stored quantity. Stored 10 with balance 6 and a
                                // request of 2 gives dif -4 and a new quantity of 6. A request of
                                // 0 reduces the quantity by the whole balance.
                                Decimal dif = qtdeSceAtualizado.subtract(qtdeSceAtual);

                                // This is the stored quantity in the CAMPOQTDESCE column, not the
                                // balance returned by obterSaldoDoItem.
                                Decimal qdteSceUnidPedido = itemPedido.getValor(campoQdteSce.intValue());
                                qtdeSceAtualizado = qdteSceUnidPedido.sum(dif);
                                
                                Decimal ab50fcvu = ab50.getAb50fcvu();
                                // The same conversion and fallback to 1 as for new items derive
                                // the other two quantity columns.
                                Decimal qtdeUmv = qtdeSceAtualizado.divide((ab50fcvu.compareTo(0.0) > 0 ? ab50fcvu : new Decimal(1)), Scale.ROUND_6);
                                
                                Decimal ab50fcfv = ab50.getAb50fcfv();
                                Decimal qtdeUmf = qtdeUmv.divide((ab50fcfv.compareTo(0.0) > 0 ? ab50fcfv : new Decimal(1)), Scale.ROUND_6);

                                itemPedido.setValor(campoQtdeFat.intValue(), qtdeUmf);                   
                                itemPedido.setValor(campoDocQtde.intValue(), qtdeUmv);                
                                itemPedido.setValor(campoQdteSce.intValue(), qtdeSceAtualizado);  
                                
                                //Recalcular item
                                ea01BO.calcularItens(itemPedido, documento, ea012, "SCV3015");
                                
                                for (int idxColun = 0; idxColun < 130; idxColun++) {
                                    Decimal valor = itemPedido.getValor(idxColun);
                                    if (valor.compareTo(-1.0) <= 0)
                                        valor = new Decimal(0);
                                    itemPedido.setValor(idxColun, valor);
                                }                          

                                //Adicionar o item atualizado
                                documento.addToEa011s(itemPedido);    
                                
                                // Re-adding an already attached item marks the order as changed,
                                // so it is recalculated and saved.
                                itemAdicionado = true;                                 
                                redefinido = true;
                            }
                        }
                    }                    
                    
                    // Orders with no added or changed item are not saved and skip all
                    // recalculation below.
                    if (!itemAdicionado)
                        continue;

                    //Totalizar itens do documento
                    ea01BO.totalizarItens(documento);

                    //Obter dados adicional ea012
                    Ea012 ea012Aux = null;
                    // Only the first element of the order's ea012 collection is used, in the
                    // collection's iteration order.
                    if (documento.getEa012s() != null && documento.getEa012s().size() > 0) {                    
                        for(Ea012 obj : documento.getEa012s()) {
                            ea012Aux = obj;
                            break;
                        }
                    }

                    if (ea012Aux == null)
                        throw new ValidacaoException("Não foi encontrado dados adicionais do documento.");

                    //Recalcula a distribuicao dos itens por centros de custo e negatureza
                    MultiKeyMap mapCentro = ea01BO.comporCentrosCustoNaturezas(documento.getEa011s(), documento.getAb18(), ea012Aux.getEa012despfrete(), campoTotalGeral.intValue(), true);
                    // Each key is an ab20 id with a "valor" and a "mapNat" map from ab40 id to
                    // value. Existing ea015 and ea0151 rows are found by their unique keys and
                    // updated, otherwise new ones are created.
                    if (mapCentro != null && mapCentro.size() > 0) {
                        for(Object objKey : mapCentro.keySet()) {
                            Long ab20id = (Long) objKey;
                            Ea015 ea015 = ea015DAO.findByUniqueKey(documento.getEa01id(), ab20id);
                            if (ea015 == null)
                                ea015 = new Ea015();

                            ea015.setAb20(ab20DAO.load(ab20id));	

                            Decimal valor = mapCentro.getValorDecimal(objKey, "valor");
                            ea015.setEa015valor(valor);

                            Map mapNat = (Map) mapCentro.getValueAt(objKey, "mapNat");
                            if (mapNat != null && mapNat.size() > 0) {
                                for (Object objKey2 : mapNat.keySet()) {
                                    Long ab40id = (Long) objKey2;  
                                    Ea0151 ea0151 = ea0151DAO.findByUniqueKey(ea015.getEa015id(), ab40id);
                                    if (ea0151 == null)
                                        ea0151 = new Ea0151();

                                    ea0151.setAb40(ab40DAO.load(ab40id));

                                    Decimal valorNat = (Decimal) mapNat.get(objKey2);
                                    ea0151.setEa0151valor(valorNat);

                                    ea015.addToEa0151s(ea0151);
                                }
                            }

                            documento.addToEa015s(ea015);                            
                        }
                    }

                    //Recalcula parcelas
                    ea01BO.excluirDocumentosFinanceiros(documento);

                    // Verificar ea013 se governa docfinanc
                    if (documento.getEa013s() != null)
                        documento.getEa013s().clear();
                    
                    // Installments are rebuilt only when the order has a payment condition. The
                    // previous ones were cleared just above, so without ab31 the installment
                    // collection stays empty.
                    Ab31 ab31 = documento.getAb31(); //Obter a condicao de pagamento
                    if (ab31 != null) { 
                        Decimal vlrcampoScf = documento.getValor(ab18.getAb18cpovlrscf());
                        Decimal baseDescCampoScf = documento.getValor(ab18.getAb18cpobasedescscf());
                        
                        Decimal valIpi = documento.getValor(campoIpi.intValue());
                        Decimal valIcmsSt = documento.getValor(campoIcmsSt.intValue());
                        Decimal valFrete = documento.getValor(campoFrete.intValue());
                        Decimal valFreteRed = documento.getValor(campoFreteRed.intValue());

                        // mapParc holds one row per order item, with its delivery date and its
                        // CAMPOTOTALGERAL value, as input to parcelamento.
                        MultiMap mapParc = new MultiMap("dataEntrega, valorTotalGeral");
                        int lin = 0;
                        if (documento.getEa011s() != null && documento.getEa011s().size() > 0) {                    
                            for(Ea011 obj : documento.getEa011s()) {
                                mapParc.addRow();

                                mapParc.setValueAt(obj.getEa011dtentrega(), lin, "dataEntrega");
                                mapParc.setValueAt(obj.getValor(campoTotalGeral.intValue()), lin, "valorTotalGeral");

                                lin = lin + 1;
                            }
                        }

                        Decimal taxaDescCondicional = new Decimal(0);
                        Integer ab80fdescdias = 0;
                        Integer ab80fdescdtbase = 0;                
                        Ab02 ab02ParcPort = null;
                        
                        // When ea01tipoent is 1, the rate, days, base date and portador come from
                        // the ab80 fields with an f prefix. Otherwise the rate comes from
                        // obterTaxaDescontoCondicional at the issue date, and the rest from the
                        // fields with a c prefix. A missing portador falls back to the one on
                        // ab18.
                        if (documento.getEa01tipoent().equals(1)) { //Fornecedor
                            taxaDescCondicional = ab80.getAb80fdesctxcond();
                            ab80fdescdias = ab80.getAb80fdescdias();
                            ab80fdescdtbase = ab80.getAb80fdescdtbase();
                            
                            ab02ParcPort = ab80.getAb02ByAb80fport();// Obter portador
                        } else {
                            taxaDescCondicional = ea01BO.obterTaxaDescontoCondicional(ab80, documento.getEa01dtemis());

                            ab80fdescdias = ab80.getAb80cdescdias();
                            ab80fdescdtbase = ab80.getAb80cdescdtbase();                               
                            
                            ab02ParcPort = ab80.getAb02ByAb80cport(); //Obter portador
                        }
                         
                        //Condicao de pagamento
                        if (ab02ParcPort == null)
                            ab02ParcPort = ab18.getAb02();

                        // ab18gerarprev equal to 1 is passed as a boolean. The portador's
                        // ab02diasvctoreal is passed, or 0 when no portador was found.
                        MultiMap mapParcelas = ea01BO.parcelamento(ab31.getAb31id(), documento.getEa01oper(), ab18.getAb18gerarprev().equals(1), 
                                    documento.getEa01dtemis(), documento.getEa01dtes(), ea012Aux.getEa012database(), vlrcampoScf, baseDescCampoScf, 
                                    taxaDescCondicional, ab80fdescdias, ab80fdescdtbase, ((ab02ParcPort != null) ? ab02ParcPort.getAb02diasvctoreal() : 0),
                                    ((ab18 != null) ? ab18.getAb18ipi1parc() : 0), valIpi, ((ab18 != null) ? ab18.getAb18icmsst1parc() : 0), valIcmsSt, 
                                    ((ab18 != null) ? ab18.getAb18frete1parc() : 0), valFrete, valFreteRed, mapParc, 0, ab18.getAb18scf());
                        if (mapParcelas != null && mapParcelas.size() > 0) {
                            for(int i = 0; i < mapParcelas.size(); i++) {   

                                // Installments are matched to stored rows by order id and
                                // installment number, so numbers already stored are updated in
                                // place. Each then gets its dates, value, charges and discount
                                // from the parcelamento row, no ab15, and its own ab80.
                                Integer parc = mapParcelas.getValorInteger(i, "numero");
                                Ea013 ea013 = ea013DAO.findByUniqueKey(documento.getEa01id(), parc);
                                if (ea013 == null)
                                    ea013 = new Ea013();

                                ea013.setEa013parcela(parc);
                                ea013.setEa013dtvcton(mapParcelas.getValorDate(i, "dtVctoNominal"));
                                ea013.setEa013dtvctor(mapParcelas.getValorDate(i, "dtVctoReal"));
                                ea013.setEa013valor(mapParcelas.getValorDecimal(i, "vlrParcela"));
                                ea013.setEa013multa(mapParcelas.getValorDecimal(i, "multa"));
                                ea013.setEa013juros(mapParcelas.getValorDecimal(i, "juros"));
                                ea013.setEa013encargos(mapParcelas.getValorDecimal(i, "encargos"));
                                ea013.setEa013desconto(mapParcelas.getValorDecimal(i, "desconto"));
                                ea013.setEa013dtlimdesc(mapParcelas.getValorDate(i, "dtLimiteConcDesc"));
                                ea013.setEa013nomevcton(mapParcelas.getValorString(i, "nomeVctoNominal"));
                                ea013.setEa013docfinanc(mapParcelas.getValorInteger(i, "criacaoDocFin"));

                                ea013.setAb15(null);

                                ea013.setAb80(ab80DAO.load(mapParcelas.getValorLong(i, "ab80id")));

                                documento.addToEa013s(ea013);    
                            }

                        }     
                        
                        // definirNomeParcela runs after all installments are attached, so it sees
                        // the full set.
                        ea01BO.definirNomeParcela(documento);                           
                    }                

                    //Gerar novo documento financeiro
                    ea01BO.gerarDocumentoFinanceiro(documento, "i", null, null, new Decimal(1), documento.getEa01scf().equals(1), "SCV3015");
                    // Financial documents are generated for every changed order, with or without a
                    // payment condition. When ab18gerarprev is 1,
                    // estornarRecalcularDocumentosFinanceiros also runs on a set holding just this
                    // order.
                    if (ab18.getAb18gerarprev().equals(1)) {
                        Set<Ea01> setDoc = new HashSet<Ea01>();
                        setDoc.add(documento);
                        
                        ea01BO.estornarRecalcularDocumentosFinanceiros(setDoc, "SCV3015");
                    }
                    
                    // Each order is saved as soon as it is processed, but nothing is committed
                    // until every order has been handled.
                    ea01DAO.saveOrUpdate(documento);                    
                }
            }

            // The ValidacaoException for "nothing changed" is thrown inside the try, so it also
            // passes through rollback before reaching the caller.
            if (redefinido) {
                RootDAO.commit(transaction);
            } else {
                throw new ValidacaoException("Nenhum pedido foi redefinido.");
            }
        } catch (Exception e) {
            // Rethrowing keeps the original exception, so callers still see
            // ThreadCanceladaException or ValidacaoException as declared.
            RootDAO.rollback(transaction); 

            throw e;
        } finally {
            // The session is closed after a commit as well as after a rollback.
            RootDAO.closeSession(transaction);
        }
    }
}
