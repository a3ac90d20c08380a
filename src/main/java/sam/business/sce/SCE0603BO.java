/*
 * Supports purchase returns in two steps: building the list of what can still be returned, and
 * saving the return entries. obterItensDevolucaoCompras reads the non-annulled entries (mov 0) and
 * returns (mov 1) for one document and supplier. It groups them by item, lot and series, and gives
 * each group devolver = quantidade − devolvida. gravarLancamentos saves a list of Bc02 in one
 * transaction and then updates the stock dates. Both methods check for cancellation and publish a
 * progress message for each row or entry.
 */
package sam.business.sce;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.vo.sce.Bc02;

/**
 * Processa devolução de compras.<br>
 * 
 */
public class SCE0603BO extends ProcessoMultitec {
    /**
     * Obtém do banco as entradas de estoque que correspondem à compra em causa<br>
     * 
     * Obs: Devem ser excluídas notas anuladas
     * 
     * @param ab19id
     * @param fl02nf
     * @param ab02fornec
     * @return
     * @throws ThreadCanceladaException
     */
    @SuppressWarnings("unchecked")
    public MultiKeyMap obterItensDevolucaoCompras(Long ab19id, Integer fl02nf, Long ab02fornec)
            throws ThreadCanceladaException, Exception, ValidacaoException {
        // Only reads data, so no transaction is opened here, and the catch just rethrows.
        try {
            Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();

            // Declares the eleven field names that each key of the map will hold.
            MultiKeyMap listaItens = new MultiKeyMap("bc02item, bc02id, mps, ab50codigo, aa50na, ab50umu, bc02lote,"
                    + " bc02serie, quantidade, devolvida, devolver");

            // Encontra entradas
            ListResultSet lctosInfo = bc02DAO.findLancamentosNaoAnuladosByTipoAndNumeroAndEntidadeAndEcfSerieAndMov(ab19id,
                    fl02nf, ab02fornec, "0", 0);

            // With no entries the map stays empty, so returns found later match nothing and an
            // empty map is returned.
            if ((lctosInfo != null) && (lctosInfo.size() > 0)) {
                for (int idx = 0; idx < lctosInfo.size(); idx++) {
                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    super.setMensagem("Obtendo Lctos Entrada item " + lctosInfo.getString(idx, "ab50codigo"));

                    Long bc02item = lctosInfo.getLong(idx, "bc02item");
                    String bc02lote = lctosInfo.getString(idx, "bc02lote");
                    String bc02serie = lctosInfo.getString(idx, "bc02serie");

                    // Plain concatenation turns a null lot or series into the text "null"; for
                    // example, item 15 with lot "L1" and no series gives "15/L1/null".
                    String key = bc02item + "/" + bc02lote + "/" + bc02serie;

                    // The first row for a key supplies bc02id and the descriptive fields, and
                    // later rows only add their quantity; for example, entries of 10 and 5 give
                    // quantidade 15.
                    if (!listaItens.containsKey(key)) {
                        listaItens.put(key, "bc02item", bc02item);
                        listaItens.put(key, "bc02id", lctosInfo.getLong(idx, "bc02id"));
                        // An ab50mps of 0 is shown as "M", and any other value as "P".
                        listaItens.put(key, "mps", lctosInfo.getInteger(idx, "ab50mps").equals(0) ? "M" : "P");
                        listaItens.put(key, "ab50codigo", lctosInfo.getString(idx, "ab50codigo"));
                        listaItens.put(key, "aa50na", lctosInfo.getString(idx, "aa50na"));
                        listaItens.put(key, "ab50umu", lctosInfo.getString(idx, "ab50umu"));
                        listaItens.put(key, "bc02lote", bc02lote);
                        listaItens.put(key, "bc02serie", bc02serie);
                        listaItens.put(key, "quantidade", lctosInfo.getDecimal(idx, "bc02qt"));
                        listaItens.put(key, "devolvida", new Decimal(0));
                        listaItens.put(key, "devolver", new Decimal(0));
                    } else {
                        listaItens.put(key, "quantidade", listaItens.getValorDecimal(key, "quantidade").sum(lctosInfo.getDecimal(
                                idx, "bc02qt")));
                    }
                }
            }

            // Encontra devoluções
            lctosInfo = bc02DAO.findLancamentosNaoAnuladosByTipoAndNumeroAndEntidadeAndEcfSerieAndMov(ab19id, fl02nf, ab02fornec, "0", 1);

            if ((lctosInfo != null) && (lctosInfo.size() > 0)) {
                for (int idx = 0; idx < lctosInfo.size(); idx++) {
                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    super.setMensagem("Obtendo Lctos Entrada item " + lctosInfo.getString(idx, "ab50codigo"));

                    Long bc02item = lctosInfo.getLong(idx, "bc02item");
                    String bc02lote = lctosInfo.getString(idx, "bc02lote");
                    String bc02serie = lctosInfo.getString(idx, "bc02serie");

                    String key = bc02item + "/" + bc02lote + "/" + bc02serie;

                    // A return whose key matches no entry is ignored, so it never affects
                    // devolver.
                    if (listaItens.containsKey(key)) {
                        listaItens.put(key, "devolvida", listaItens.getValorDecimal(key, "devolvida").sum(lctosInfo.getDecimal(
                                idx, "bc02qt")));
                    }
                }
            }

            // Runs after both queries so that devolver sees the full totals; for example, 15
            // received and 4 returned gives 11, and the result is not limited to zero.
            Iterator<?> iter = listaItens.keySet().iterator();
            while (iter.hasNext()) {
                Object key = iter.next();
                listaItens.put(key, "devolver", listaItens.getValorDecimal(key, "quantidade").subtract(listaItens.getValorDecimal(key, "devolvida")));
            }

            return listaItens;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Grava os lançamentos da lista de objetos Bc02<br>
     * 
     * @param listLctos
     * @param dates
     * 
     * @throws Exception
     * @throws ValidacaoException
     */
    public void gravarLancamentos(List<Bc02> listLctos, Date[] dates)
            throws ThreadCanceladaException, Exception, ValidacaoException {

        Transaction transaction = null;
        
        try {

            Bc02BO bc02BO = factory.getBc02BO();

            transaction = super.openTransaction();
            transaction.beginTransaction();

            boolean datasPendentes = false;
            boolean datasAnteriores = false;
            int seq = 0;
            // Thrown after the transaction has begun, so an empty or null list goes through
            // rollback and close instead of reaching the date update.
            if (listLctos == null || listLctos.size() <= 0){
                throw new ValidacaoException("Não há lançamentos para serem gravados.");
            }
            
            Iterator<Bc02> iter = listLctos.iterator();
            Bc02 lancamentoEstoque;
            while (iter.hasNext()) {
                lancamentoEstoque = iter.next();

                if (super.isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                // seq is only incremented after the save, so the first entry of three is announced
                // as "item 0 de 3".
                super.setMensagem("Gravando item " + seq + " de " + listLctos.size());
                int retorno = bc02BO.gravarLancamentoEstoque(lancamentoEstoque);

                // Return code 0 sets datasPendentes and 1 sets datasAnteriores, as in the
                // single-list save. Any other code changes neither flag.
                if (retorno == 0) {
                    datasPendentes = true;
                } else {
                    if (retorno == 1) {
                        datasAnteriores = true;
                    }
                }

                seq++;
            }//while

            // Atualiza as datas de estoque
            factory.getAb01BO().atualizarDatasEstoque(dates, datasPendentes, datasAnteriores);

            // The commit covers every saved entry and the date update together.
            RootDAO.commit(transaction);
        } catch (Exception e) {
            RootDAO.rollback(transaction);
            throw e;
        } finally {
            RootDAO.closeSession(transaction);
        }
    }
}
