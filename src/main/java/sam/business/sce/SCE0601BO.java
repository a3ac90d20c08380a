/*
 * Saves a list of stock entries (Bc02) in a single transaction and then updates the stock dates
 * from what those saves reported. Bc02BO and Bc05BO come from the inherited factory, and a
 * transaction is begun. Each entry then goes to gravarLancamentoEstoque, and an entry whose Ab59
 * movement meets the pre-reservation condition is also offset through Bc05BO.compensarPreReserva.
 * Two flags collected from the save results are passed to Ab01BO.atualizarDatasEstoque before the
 * commit. Any exception rolls everything back and is rethrown, and the session is always closed.
 */
package sam.business.sce;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import cadastro.Ab59;
import sam.vo.sce.Bc02;

/**
 * Processa lançamentos de estoque<br>
 * 
 */
public class SCE0601BO extends ProcessoMultitec {

    /**
     * Grava os lançamentos da lista de objetos Bc02
     * 
     * @param stockMovements
     * @param dates
     * 
     * @throws Exception
     * @throws ValidacaoException
     */
    public void gravarLancamentos(List<Bc02> stockMovements, Date[] dates) throws ThreadCanceladaException, Exception,
            ValidacaoException {
        
        // Starts as null so the catch and finally blocks receive the same reference even when
        // opening the transaction fails.
        Transaction transaction = null;
        
        try {
            
            Bc02BO bc02BO = factory.getBc02BO();
            Bc05BO bc05BO = factory.getBc05BO();
            
            transaction = super.openTransaction();
            transaction.beginTransaction();
            
            // Return code 0 from a save sets datasPendentes and 1 sets datasAnteriores, while
            // other codes set neither; for example, results 0, 2, 1 set both flags.
            boolean datasPendentes = false;
            boolean datasAnteriores = false;
            // A null or empty list skips the loop, but the date update and the commit still run.
            if ((stockMovements != null) && (stockMovements.size() > 0)) {
                Iterator<Bc02> iter = stockMovements.iterator();
                Bc02 lancamentoEstoque;
                while (iter.hasNext()) {
                    lancamentoEstoque = iter.next();
                    
                    // Grava o lançamento
                    int retorno = bc02BO.gravarLancamentoEstoque(lancamentoEstoque);

                    // Compensa a pré-reserva quando o movimento é de entrada e tem pré-reserva
                    Ab59 mov = lancamentoEstoque.getAb59();
                    // The Ab19 and Ab54 references on the entry may be absent, in which case null
                    // ids are passed to compensarPreReserva.
                    if (mov.getAb59mov().equals(0) && mov.getAb59prereserva().equals(1)) {
                        bc05BO.compensarPreReserva(lancamentoEstoque.getAb50ByBc02item(), lancamentoEstoque.getBc02qt(),
                                lancamentoEstoque.getBc02data(),
                                lancamentoEstoque.getAb19() != null ? lancamentoEstoque.getAb19().getAb19id() : null,
                                lancamentoEstoque.getBc02lote(), lancamentoEstoque.getBc02serie(),
                                lancamentoEstoque.getAb54() != null ? lancamentoEstoque.getAb54().getAb54id() : null);
                    }

                    if (retorno == 0) {
                        datasPendentes = true;
                    } else {
                        if (retorno == 1) {
                            datasAnteriores = true;
                        }
                    }
                }//while
            }//if (stockMovements != null)

            // Atualiza as datas de estoque
            factory.getAb01BO().atualizarDatasEstoque(dates, datasPendentes, datasAnteriores);
            
            // Committing only after the date update keeps all the saves, pre-reservation offsets
            // and date changes in one unit.
            RootDAO.commit(transaction);
        } catch (Exception e) {
            RootDAO.rollback(transaction);
            throw e;
        } finally {
            RootDAO.closeSession(transaction);
        }
    }
}
