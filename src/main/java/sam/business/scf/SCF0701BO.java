/*
 * Records a cheque return. It saves up to two financial documents and up to two financial entries,
 * refreshing the status of their linked cheques. The accounting side is saved either as one batch
 * or as up to two standalone entries. The two public overloads differ only in that accounting
 * form; each rejects a call where every argument is null, then delegates to the private method,
 * which performs all writes in one transaction rolled back on any error.
 */
package sam.business.scf;

import sam.business.sgc.Eb04BO;
import sam.business.sgc.Eb07BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.scf.Da02;
import sam.vo.scf.Da11;
import sam.vo.scf.Da112;
import sam.vo.scf.Da12;
import sam.vo.sgc.Eb04;
import sam.vo.sgc.Eb07;

public class SCF0701BO extends sam.kernel.ProcessoMultitec {

    Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();

    /**
     * Método de Devolução de Cheques
     * 
     * @param doc1
     *            Documento financeiro a receber
     * @param doc2
     *            Documento financeiro a pagar
     * @param lanc1
     *            Lançamento financeiro 1
     * @param lanc2
     *            Lançamento financeiro 2
     * @param lcompos
     *            Lote contábil
     */
    public void devolverCheques(Da02 doc1, Da02 doc2, Da11 lanc1, Da11 lanc2,
            Eb07 lcompos) throws ThreadCanceladaException, Exception,
            ValidacaoException {
        // Only an all-null call is rejected; any single non-null argument is enough to proceed.
        if (doc1 == null && doc2 == null && lanc1 == null && lanc2 == null
                && lcompos == null)
            throw new ValidacaoException(
                    "Nenhum documento financeiro, lançamento financeiro e contábil foi gerado. Verifique os parâmetros informados.");

        // Standalone entries are passed as null, so only the batch form can be written.
        devolverCheques(doc1, doc2, lanc1, lanc2, lcompos, null, null);
    }
    
    /**
     * Método de Devolução de Cheques.
     * Caso o lançamento contábil não seja composto por lote, baixas, salva os lançamentos de forma avulsa.
     * 
     * @param doc1
     *            Documento financeiro a receber
     * @param doc2
     *            Documento financeiro a pagar
     * @param lanc1
     *            Lançamento financeiro 1
     * @param lanc2
     *            Lançamento financeiro 2
     * @param lanc3
     *            Lançamento contábil a débito
     * @param lanc4
     *            Lançamento contábil a crédito
     */
    public void devolverCheques(Da02 doc1, Da02 doc2, Da11 lanc1, Da11 lanc2,
            Eb04 lanc3, Eb04 lanc4) throws ThreadCanceladaException,
            Exception, ValidacaoException {
        
    	if (doc1 == null && doc2 == null && lanc1 == null && lanc2 == null && lanc3 == null && lanc4 == null)
            throw new ValidacaoException(
                    "Nenhum documento financeiro, lançamento financeiro e contábil foi gerado. Verifique os parâmetros informados.");

        // No batch is passed, so the private method takes the standalone-entry branch.
        devolverCheques(doc1, doc2, lanc1, lanc2, null, lanc3, lanc4);
    }

    /**
     * Steps run in a fixed order: documents, then financial entries with their cheque statuses,
     * then accounting. Each null argument is simply skipped.
     */
    private void devolverCheques(Da02 doc1, Da02 doc2, Da11 lanc1, Da11 lanc2,
            Eb07 lcompos, Eb04 lanc3, Eb04 lanc4) throws ThreadCanceladaException,
            Exception, ValidacaoException {
        Transaction transaction = null;
        try {
            transaction = super.openTransaction();
            transaction.beginTransaction();

            // Incluí os doc
            Da02BO da02Bo = ProcessoMultitec.factory.getDa02BO();

            if (doc1 != null) {
                super.setMensagem("Compondo documentos financeiro a receber");
                da02Bo.gravaDocumentoFinanceiro(doc1);
            }

            if (doc2 != null) {
                super.setMensagem("Compondo documentos financeiro a pagar");
                da02Bo.gravaDocumentoFinanceiro(doc2);
            }

            // Incluir os lancf
            Da11BO da11Bo = ProcessoMultitec.factory.getDa11BO();
            Da12BO da12Bo = ProcessoMultitec.factory.getDa12BO();

            if (lanc1 != null) {
                super.setMensagem("Compondo lançamento financeiro a débito");
                da11Bo.gravaLancamento(lanc1);
                // After the entry is saved, each treasury row's cheque, when present, is updated
                // with the status it already carries. Rows without a cheque are skipped.
                for (Da112 da112 : lanc1.getDa112s()) {
                    Da12 da12 = da112.getDa12();
                    if (da12 != null)
                        da12Bo.atualizarStatusCheque(da12, da12.getDa12status());
                }
            }

            if (lanc2 != null) {
                super.setMensagem("Compondo lançamento financeiro a crédito");
                da11Bo.gravaLancamento(lanc2);
                for (Da112 da112 : lanc2.getDa112s()) {
                    Da12 da12 = da112.getDa12();
                    if (da12 != null)
                        da12Bo.atualizarStatusCheque(da12, da12.getDa12status());
                }
            }

            // Incluir o lancC
            Eb04BO eb04Bo = ProcessoMultitec.factory.getEb04BO();
            Eb07BO eb07Bo = ProcessoMultitec.factory.getEb07BO();

            // When a batch is given, lanc3 and lanc4 are not written even if they are non-null;
            // the public overloads never pass both forms.
            if (lcompos != null) {// Lote
                super.setMensagem("Compondo lote contábil");
                eb07Bo.gravarLoteContabil(lcompos, false);
            } else {// Baixas
            	// The debit entry is saved before the credit entry, and either may be absent.
            	if (lanc3 != null) {
            		super.setMensagem("Compondo lançamento contábil a débito");
                    eb04Bo.gravarLancamento(lanc3);
            	}
            	if (lanc4 != null) {
            		super.setMensagem("Compondo lançamento contábil a crédito");
            		eb04Bo.gravarLancamento(lanc4);
            	}
            }

            // One commit covers the documents, entries and cheque updates together, so a failure
            // in any step undoes the earlier ones.
            RootDAO.commit(transaction);
        } catch (Exception e) {
            RootDAO.rollback(transaction);
            throw e;
        } finally {
            RootDAO.closeSession(transaction);
        }
    }

}
