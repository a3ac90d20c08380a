/*
 * Applies a fixed-quantity adjustment to the chosen production documents and then recomputes their
 * cost totals, all in one transaction. The first pass reads one row per item and set, averages the
 * summed fixed quantity over the count in that row, divides again by the number of listed
 * documents holding that item and set, and writes the result back. The second pass then marks each
 * document as adjusted and asks SPP0201BO to total it. The documents are saved only after that
 * second pass. Cancellation is checked on every iteration of both passes. Any exception rolls back
 * all the writes and is rethrown, and the session is closed in every case.
 */
package sam.business.spp;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba1011DAO;
import sam.dao.spp.Ba10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.vo.batch.Ba10;

public class SPP0205BO extends ProcessoMultitec
{
    public void ajustarQtdeFixaDocProd(List<Long> listDocProdId) throws ThreadCanceladaException, Exception, ValidacaoException
    {
        Transaction transaction = null;

        try
        {
            // A null or empty list is rejected before any DAO is fetched or transaction opened, so
            // there is nothing to adjust.
            if ((listDocProdId == null) || (listDocProdId.size() == 0))
                throw (new ValidacaoException("Não foi informado documento de produção para efeturar ajuste da qtde fixa."));

            Ba10DAO         ba10DAO   = RootDAO.factory.getBa10DAO();
            Ba1011DAO       ba1011DAO = RootDAO.factory.getBa1011DAO();
            SPP0201BO       bo0201    = ProcessoMultitec.factory.getSPP0201BO();

            transaction = super.openTransaction();
            transaction.beginTransaction();

            super.setMensagem("Obtendo itens e quantidades fixas");

            // Each row carries the item (ba1011item), the set (ba101proc), how many rows were
            // summed (count) and their summed fixed quantity (somaQtde), as read below.
            ListResultSet rs = ba1011DAO.findItensQtdeFixaByDocsProds(listDocProdId);

            // Having no fixed-quantity items is a validation failure; it goes through the catch
            // below, so the transaction is rolled back before the exception reaches the caller.
            if ((rs == null) || (rs.size() == 0))
                throw (new ValidacaoException("Não foi encontrado nenhum item com quantidade fixa nos documentos de produção escolhidos."));

            super.setMensagem("Calculando e atualizando as quantidades");

            for (int x = 0; x < rs.size(); x++)
            {
                if (super.isCancelado())
                    throw (new ThreadCanceladaException());

                Long    itemId    = rs.getLong(x, "ba1011item");
                Long    conjuntoId= rs.getLong(x, "ba101proc");
                Integer nrConjIgual = rs.getInteger(x, "count");
                Decimal somaQtde = rs.getDecimal(x, "somaQtde");

                // Two divisions at 6 decimals: somaQtde 12 with count 3 gives 4.000000, and if the
                // item and set appear in 2 of the listed documents the fixed quantity becomes
                // 2.000000.
                somaQtde = somaQtde.divide(nrConjIgual.intValue(), Scale.ROUND_6);
                Decimal qtdeFixa = somaQtde.divide(ba10DAO.findDocsProdsByItemQtdeFixa(listDocProdId, itemId, conjuntoId).intValue(), Scale.ROUND_6);

                // The new quantity is written for this item and set only within the listed
                // documents, leaving other documents untouched.
                ba1011DAO.updateItemQtdeFixa(itemId, conjuntoId, qtdeFixa, listDocProdId);
            }

            super.setMensagem("Atualizando dados dos documentos de produção");
            // This pass runs only after every fixed quantity has been written by the loop above,
            // so the totals are computed after the item updates in the same transaction.
            for (Long docProdId : listDocProdId)
            {
                if (super.isCancelado())
                    throw (new ThreadCanceladaException());

                Ba10 doc = ba10DAO.get(docProdId, false);
                // Flag value 1 records that the fixed-quantity adjustment has been applied to this
                // document.
                doc.setBa10ajusteqtfixa(1);
                // Totals come from the document's own ba101 rows, the id reached through ab76 and
                // then ab50, and ba10qta.
                MultiMap multiMap = bo0201.totalizarDocumento(doc.getBa101s(), doc.getAb76().getAb50().getAb50id(), doc.getBa10qta());

                // Only row 0 of the returned map is read, and each planned and real total is
                // copied into its matching field.
                if ((multiMap != null) && (multiMap.size() > 0))
                {
                    doc.setBa10plancomp(multiMap.getValorDecimal(0, "componentesPlanejado"));
                    doc.setBa10planproc(multiMap.getValorDecimal(0, "processoPlanejado"));
                    doc.setBa10planindireto(multiMap.getValorDecimal(0, "indiretoPlanejado"));
                    doc.setBa10planmargem(multiMap.getValorDecimal(0, "margemPlanejado"));
                    doc.setBa10planimpostos(multiMap.getValorDecimal(0, "impostoPlanejado"));
                    doc.setBa10planunit(multiMap.getValorDecimal(0, "unitarioPlanejado"));
                    doc.setBa10realcomp(multiMap.getValorDecimal(0, "componentesReal"));
                    doc.setBa10realproc(multiMap.getValorDecimal(0, "processoReal"));
                    doc.setBa10realindireto(multiMap.getValorDecimal(0, "indiretoReal"));
                    doc.setBa10realmargem(multiMap.getValorDecimal(0, "margemReal"));
                    doc.setBa10realimpostos(multiMap.getValorDecimal(0, "impostoReal"));
                    doc.setBa10realunit(multiMap.getValorDecimal(0, "unitarioReal"));
                    doc.setBa10plantotal(multiMap.getValorDecimal(0, "totalPlanejado"));
                    doc.setBa10realtotal(multiMap.getValorDecimal(0, "totalReal"));
                    doc.setBa10planprecovda(multiMap.getValorDecimal(0, "precoVendaPlanejado"));
                    doc.setBa10realprecovda(multiMap.getValorDecimal(0, "precoVendaReal"));
                    doc.setBa10planvlrperda(multiMap.getValorDecimal(0, "perdaPlanejado"));
                    doc.setBa10realvlrperda(multiMap.getValorDecimal(0, "perdaReal"));
                }
                else
                {
                    // With no totals returned, the values are set to zero instead; this branch
                    // also zeroes ba10contabcomp and does not assign ba10realmargem.
                    doc.setBa10plancomp(new Decimal(0));
                    doc.setBa10planproc(new Decimal(0));
                    doc.setBa10planindireto(new Decimal(0));
                    doc.setBa10planmargem(new Decimal(0));
                    doc.setBa10planimpostos(new Decimal(0));
                    doc.setBa10planunit(new Decimal(0));
                    doc.setBa10realcomp(new Decimal(0));
                    doc.setBa10realproc(new Decimal(0));
                    doc.setBa10realindireto(new Decimal(0));
                    doc.setBa10realimpostos(new Decimal(0));
                    doc.setBa10realunit(new Decimal(0));
                    doc.setBa10contabcomp(new Decimal(0));
                    doc.setBa10plantotal(new Decimal(0));
                    doc.setBa10realtotal(new Decimal(0));
                    doc.setBa10planprecovda(new Decimal(0));
                    doc.setBa10realprecovda(new Decimal(0));
                    doc.setBa10planvlrperda(new Decimal(0));
                    doc.setBa10realvlrperda(new Decimal(0));
                }

                ba10DAO.saveOrUpdate(doc);
            }

            // The commit happens once, after every document is saved, so the item quantities and
            // document totals are stored together or not at all.
            RootDAO.commit(transaction);
        }
        catch(Exception e)
        {
            // The rollback undoes both passes, and rethrowing keeps the original exception type,
            // including cancellation, for the caller.
            RootDAO.rollback(transaction);
            throw e;
        }
        finally
        {
            // The session is closed on success, on validation failure and on cancellation alike.
            RootDAO.closeSession(transaction);
        }
    }
}
