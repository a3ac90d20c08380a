/*
 * Cancels a batch of orders (Ea01) inside one transaction. For each id it runs an empty pre-cancel
 * hook, removes the order's financial documents, deletes its romaneios and reverses the entity
 * current-account entries. Depending on ea01sce, it also reverses a stock transfer or a stock
 * write-off. It then stamps the cancellation data, clears any linked advance, and deletes the
 * Ea1011 and Ea101 rows before saving the order. The batch is committed once at the end, so any
 * failure or cancellation rolls back every order already processed in that call.
 */
package sam.business.scv;

import java.sql.Time;
import java.util.Date;
import java.util.List;

import sam.business.cgs.Ab59BO;
import sam.business.sce.Bc02BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb06DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea1011DAO;
import sam.dao.srf.Ea101DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.Custom;
import cadastro.Ab18;
import cadastro.Ab59;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;

public class SCV3001P1BO extends ProcessoMultitec {

    /**
     * Método genérico para cancelar pedidos.
     * 
     * @param ea01idsCancelar ids dos pedidos a cancelar
     * @param dataCancelamento data do cancelamento
     * @param motivo id do motivo de cancelamento
     * @param observacaoCancelamento observação do cancelamento
     */

    public void cancelarPedidos(List<Long> ea01idsCancelar, Date dataCancelamento, Long motivo, String observacaoCancelamento) throws ThreadCanceladaException, ValidacaoException, Exception {
        // Declared outside the try so that the catch and finally blocks can reach it. If a DAO or
        // BO lookup fails before openTransaction, rollback and closeSession are called with null.
        Transaction session = null;
        try {
            Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
            Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
            Ea101DAO ea101DAO = RootDAO.factory.getEa101DAO();
            Ea1011DAO ea1011DAO = RootDAO.factory.getEa1011DAO();
            Ab19DAO ab19DAO = RootDAO.factory.getAb19DAO();
            Cb06DAO cb06DAO = RootDAO.factory.getCb06DAO();
            Cb05BO cb05BO = ProcessoMultitec.factory.getCb05BO();
            Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();
            Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
            Ab59BO ab59BO = ProcessoMultitec.factory.getAb59BO();
            session = openTransaction();
            session.beginTransaction();
            // Read before the list is even checked, so a missing CAMPOAMORTADIANT parameter aborts
            // the call even for a null or empty list. Its intValue() is used later as the first
            // argument of setValor on the order and its items.
            Decimal campoAmortizacao = ab01DAO.findOneDecimalByCcp("CAMPOAMORTADIANT", "SRF");
            if (campoAmortizacao == null) {
                throw new ValidacaoException("Parâmetro CAMPOAMORTADIANT - CAS não encontrado.");
            }
            // A null or empty list skips the loop and only commits the empty transaction.
            if (ea01idsCancelar != null && ea01idsCancelar.size() > 0) {
                for (Long ea01id : ea01idsCancelar) {
                    // Checked once per order; throwing here rolls back every order already handled
                    // in this batch.
                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }
                    // Runs before the order is loaded, inside the open transaction.
                    customizacaoPreCancelarPedidos(ea01id);
                    Ea01 ea01 = ea01DAO.get(ea01id);
                    ea01BO.excluirDocumentosFinanceiros(ea01);
                    /* Verifica se existe romaneio para este pedido, se tiver exclui o mesmo */
                    ListResultSet lisRomaneios = cb06DAO.findRomaneiosByIdPedido(ea01id);
                    if (lisRomaneios != null && lisRomaneios.size() > 0) {
                        for (int i = 0; i < lisRomaneios.size(); i++) {
                            Long cb06id = lisRomaneios.getLong(i, "cb06id");
                            Integer cb06num = lisRomaneios.getInteger(i, "cb06num");
                            // A romaneio with cb06stat 1 stops the whole batch with a
                            // ValidacaoException. For example, with romaneios [stat 0, stat 1],
                            // the first is deleted, the second throws, and the rollback undoes
                            // that delete along with all earlier orders.
                            if (lisRomaneios.getInteger(i, "cb06stat").equals(1)) {
                                throw new ValidacaoException("O pedido " + ea01.getEa01num() + " possui o romaneio " + cb06num + " que está com o estoque movimentado.\nVerifique e exclua o romaneio antes de cancelar o pedido.");
                            }
                            cb06DAO.delete(cb06id);
                        }
                    }
                    // Uses the document type, number, entity and emission date, the same
                    // identifying values that are passed to the stock reversals below.
                    cb05BO.estornarContaCorrenteEntidadeByDocumento(ea01.getAb15ByEa01tipo().getAb15id(), ea01.getEa01num(), ea01.getAb80ByEa01ent().getAb80id(), ea01.getEa01dtemis());
                    // se o pedido for simultaneo temos que estornar a parte do estoque.
                    if (ea01.getEa01sce().equals(1)) {
                        Ab18 codMov = ea01.getAb18();
                        Ab59 codMovS = codMov.getAb59ByAb18codmovs();
                        ab59BO.validarCodigoMovimentacao(codMovS, 1);
                        Ab59 codMovE = ea01.getAb18().getAb59ByAb18codmove();
                        ab59BO.validarCodigoMovimentacao(codMovE, 0);
                        // The optional state, return state and location references are passed as
                        // null when they are absent from the movement code.
                        bc02BO.estornarTransferencia(codMovE.getAb59id(), codMov.getAb54ByAb18state() != null ? codMov.getAb54ByAb18state().getAb54id() : null, ea01.getAb15ByEa01tipo().getAb15id(), ea01.getEa01num(), ea01.getAb80ByEa01ent().getAb80id(), ea01.getEa01ecfserie(), codMovS.getAb59id(), codMov.getAb54ByAb18stater() != null ? codMov.getAb54ByAb18stater().getAb54id() : null, codMov.getAb19ByAb18localer() != null ? codMov.getAb19ByAb18localer().getValorId() : null, 0, ea01.getEa01dtemis());
                    } else if (ea01.getEa01sce().equals(2)) {
                        Ab18 codMov = ea01.getAb18();
                        Ab59 codMovB = codMov.getAb59ByAb18codmoveb();
                        ab59BO.validarCodigoMovimentacao(codMovB, 0);
                        Ab59 codMovC = ea01.getAb18().getAb59ByAb18codmovb();
                        ab59BO.validarCodigoMovimentacao(codMovC, 1);
                        bc02BO.estornarBaixa(codMovC.getAb59id(), ea01.getAb15ByEa01tipo().getAb15id(), ea01.getEa01num(), ea01.getAb80ByEa01ent().getAb80id(), ea01.getEa01ecfserie(), codMovB.getAb59id(), ea01.getEa01dtemis());
                    }
                    /* Neste caso o campo data de cancelamento guarda data de que pedido seja cancelado */
                    ea01.setEa01cancdata(dataCancelamento);
                    // The time comes from the current clock, while the date is the caller's
                    // dataCancelamento, so the two may refer to different days.
                    ea01.setEa01canchora(new Time(new Date().getTime()));
                    // The reason is loaded by the motivo id as given; it is not checked for null
                    // here.
                    ea01.setAb19ByEa01cancmotivo(ab19DAO.load(motivo));
                    /* Salva a observacao do motivo de cancelamento */
                    ea01.setEa01cancobs(observacaoCancelamento);
                    /* Se tiver adiantamento ligado ao pedido remover */
                    if (ea01.getDa40() != null) {
                        // Unlinking the advance also zeroes the value selected by the amortization
                        // parameter. For example, if the parameter holds 5, setValor(5, 0) runs on
                        // every item and then on the order.
                        ea01.setDa40(null);
                        if (ea01.getEa011s() != null && ea01.getEa011s().size() > 0) {
                            /* Alterando o item referente ao adiantamento zerando o seu valor do mesmos. */
                            for (Ea011 item : ea01.getEa011s()) {
                                item.setValor(campoAmortizacao.intValue(), new Decimal(0));
                            }
                        }
                        ea01.setValor(campoAmortizacao.intValue(), new Decimal(0));
                    }
                    // Both deletions run by order id before the order itself is saved, within the
                    // same transaction as everything else.
                    ea1011DAO.deleteByIdPedido(ea01id);
                    ea101DAO.deleteByIdPedido(ea01id);
                    ea01DAO.saveOrUpdate(ea01);
                }
            }
            // A single commit covers the entire list, making the batch all-or-nothing.
            RootDAO.commit(session);
        } catch (Exception e) {
            // Undoes every order of this call, then rethrows the original exception unchanged.
            RootDAO.rollback(session);
            throw e;
        } finally {
            // Runs after both commit and rollback.
            RootDAO.closeSession(session);
        }
    }

    /**
     * Extension point called first for each order id while the transaction is open. With its empty
     * body it changes nothing.
     */
    @Custom(projeto = "Belem")
    public void customizacaoPreCancelarPedidos(Long ea01id) {
    }
}
