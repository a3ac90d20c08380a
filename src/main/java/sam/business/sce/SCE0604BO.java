/*
 * Recalculates the maximum, minimum, safety and reorder stock levels of the items selected by mps
 * and code range that use automatic levels. It reads the decimal-places parameter QTDECQTDES and
 * counts the days in the period. For each item it sums exits (mov 1) and entries (mov 0) in the
 * chosen groups and turns the net consumption into a daily rate at six decimal places. That rate,
 * multiplied by coverage days, gives each level the caller enabled. Every item is saved inside one
 * transaction, which is committed at the end or rolled back on any exception.
 */
package sam.business.sce;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import cadastro.Ab50;

/**
 * Processa atualização automática de niveis de estoque máximo, mínimo, segurança e ponto de pedido.<br>
 * 
 */
public class SCE0604BO extends ProcessoMultitec {

    /**
     * Calcula os niveis máximo, minimo, segurança e ponto de pedido
     * 
     * @param mps
     * @param range
     * @param settedGrupos
     * @param periodoInicial
     * @param periodoFinal
     * @param atualizarEstMin
     * @param coberturaEstMin
     * @param atualizarEstMax
     * @param coberturaEstMax
     * @param atualizarEstSeg
     * @param atualizarPtoped
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public void calcularNiveisEstoque(Integer mps, ParametrosWhere range, List<Long> settedGrupos, Date periodoInicial,
            Date periodoFinal, boolean atualizarEstMin, Integer coberturaEstMin, boolean atualizarEstMax,
            Integer coberturaEstMax, boolean atualizarEstSeg, boolean atualizarPtoped) throws ThreadCanceladaException,
            Exception, ValidacaoException {
        Transaction transaction = null;
        
        try {

            Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
            Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
            Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();

            transaction = super.openTransaction();
            transaction.beginTransaction();

            // Sets the rounding precision for every level, and a missing parameter stops the
            // process before any item is read.
            Decimal qtCasasDecimais = ab01DAO.findOneDecimalByCcp("QTDECQTDES", "AB01");

            if (qtCasasDecimais == null) {
                throw new ValidacaoException("Parâmetro QTDECQTDES - AB01 não encontrado.");
            }

            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            super.setMensagem("Calculando o número de dias do período informado e obtendo os itens.");

            // The +1 counts both end dates; if dateDif returns 29 for a 30-day span, numDias
            // becomes 30.
            Long numDias = MetodosDiversos.dateDif(periodoInicial, periodoFinal, MetodosDiversos.TipoData.DIAS) + 1L;

            if (numDias.equals(0)) {
                throw new ValidacaoException(
                        "A quantidade de dias entre as datas informadas não pode ser zero. Processo cancelado!");
            }

            List listItens = ab50DAO.findByMPSBetweenCodigoAndNiveisEstoqueAutomatico(mps, range);

            Ab50 item;
            if (listItens != null && listItens.size() > 0) {
                Iterator<Ab50> iter = listItens.iterator();
                Decimal somaSaidas, somaEntradas, saldo;
                while (iter.hasNext()) {
                    item = iter.next();
                    String ab50codigo = item.getAb50codigo();

                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    // Somar as saídas dentro do periodo
                    super.setMensagem("Obtendo a soma das movimentações de saída do item " + ab50codigo + ".");
                    somaSaidas = bc02DAO.findSomaLancamentosByItemAndCodMovAndMovBetweenData(item.getAb50id(),
                            settedGrupos, 1, periodoInicial, periodoFinal);

                    // Somar as entradas dentro do periodo
                    super.setMensagem("Obtendo a soma das movimentações de entrada do item " + ab50codigo + ".");
                    somaEntradas = bc02DAO.findSomaLancamentosByItemAndCodMovAndMovBetweenData(item.getAb50id(),
                            settedGrupos, 0, periodoInicial, periodoFinal);

                    // Calcular os níveis
                    super.setMensagem("Calculando níveis de estoque para o item " + ab50codigo + ".");

                    // Net consumption in the period; for example, 300 out and 60 in gives 240,
                    // which over 30 days is a daily rate of 8.
                    saldo = somaSaidas.subtract(somaEntradas);

                    // The maximum covers at least lead time plus the minimum coverage. With lead
                    // time 5, coberturaEstMin 10 and coberturaEstMax 12, the limit of 15 wins, and
                    // rate 8 gives a maximum of 120.
                    if (atualizarEstMax) {
                        Integer diasCoberturaEstMax = 0;
                        Integer prazoEstMax = item.getAb50leadtime().intValue() + coberturaEstMin.intValue();
                        if (coberturaEstMax.intValue() < prazoEstMax.intValue()) {
                            diasCoberturaEstMax = prazoEstMax;
                        } else {
                            diasCoberturaEstMax = coberturaEstMax;
                        }
                        item.setAb50estmax(saldo.divide(new Decimal(numDias.longValue()), Scale.ROUND_6).multiply(
                                new Decimal(diasCoberturaEstMax.intValue())).round(qtCasasDecimais.intValue()));
                    }

                    // With rate 8 and coberturaEstMin 10, the minimum becomes 80.
                    if (atualizarEstMin) {
                        item.setAb50estmin(saldo.divide(new Decimal(numDias.longValue()), Scale.ROUND_6).multiply(
                                new Decimal(coberturaEstMin.intValue())).round(qtCasasDecimais.intValue()));
                    }

                    // Safety stock covers only the item's lead time; with rate 8 and lead time 5,
                    // it becomes 40.
                    if (atualizarEstSeg) {
                        item.setAb50estseg(saldo.divide(new Decimal(numDias.longValue()), Scale.ROUND_6).multiply(
                                new Decimal(item.getAb50leadtime().intValue())).round(qtCasasDecimais.intValue()));
                    }

                    // Must come after the minimum and safety steps, because it reads the item's
                    // current values: the new ones when those flags are on, otherwise the stored
                    // ones. For example, 80 + 40 gives 120.
                    if (atualizarPtoped) {
                        item.setAb50ptoped(item.getAb50estmin().sum(item.getAb50estseg()).round(qtCasasDecimais.intValue()));
                    }
                    // Each save only becomes permanent at the final commit, so a failure on a
                    // later item undoes the earlier ones too.
                    ab50DAO.saveOrUpdate(item);
                }//while
            }//if (listItens != null)

            RootDAO.commit(transaction);
        } catch (Exception e) {
            RootDAO.rollback(transaction);
            throw e;
        } finally {
            RootDAO.closeSession(transaction);
        }
    }
}
