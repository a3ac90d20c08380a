/*
 * Recomputes and saves a list of financial documents in one transaction, and deletes a list of
 * them in another. When a document's new total differs from the stored one, alterarDocumentos
 * scales each nature item and each cost-centre item by the ratio new/old and rounds to two places.
 * The last item at each level absorbs the rounding remainder, so the parts still add up to their
 * parent. Both methods check for cancellation before each document, so a cancel undoes everything
 * done so far. Any exception rolls back, and the session is closed in every case.
 */
package sam.business.scf;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;

public class SCF0509BO extends sam.kernel.ProcessoMultitec {

    /**
     * Used only to read each document's currently stored total.
     */
    private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();

    public SCF0509BO() {
    }

    /**
     * Altera os documentos dados atravez da lista.
     */
    public void alterarDocumentos(List<Da02> documentos)
            throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction transaction = null;
        try {
            transaction = super.openTransaction();
            // The empty-list check below runs after the transaction is opened, so a null or empty
            // list still goes through rollback and close.
            transaction.beginTransaction();

            // valida se existe docs para alterar
            if (documentos == null || documentos.size() == 0)
                throw new ValidacaoException(
                        "Nenhum documento financeiro foi informado para alteração.");


            super.setMensagem("Alterando documentos financeiros.");

            Da02BO da02BO = ProcessoMultitec.factory.getDa02BO();
            Decimal daOld;
            for (Da02 da02 : documentos) {
                if (super.isCancelado())
                    throw new ThreadCanceladaException();

                // Altera a proporção dos itens do doc
                daOld = da02Dao.findValorById(da02.getDa02id());
                if (!daOld.equals(da02.getDa02valor())) {

                    // The ratio is new/old, kept at the ROUND_34 scale so nothing is lost before
                    // the per-item rounding. For an old total of 100.00 and a new total of 150.00
                    // it is 1.5.
                    Decimal proporcao = da02.getDa02valor().divide(daOld,
                            Scale.ROUND_34);

                    // injeta valor nas natureza e ao fim verifica se restou
                    // centavos
                    int i = 1;
                    Decimal totalValNatureza;
                    Decimal soma21 = new Decimal(0);
                    Decimal soma211;

                    for (Da021 da021 : da02.getDa021s()) {
                        totalValNatureza = new Decimal(0);

                        // The last nature takes the new total minus what the earlier ones
                        // received. For example, items 33.33, 33.33 and 33.34 with ratio 1.5
                        // become 50.00, 50.00, and then 150.00 - 100.00 = 50.00, so rounding never
                        // leaves a cent unassigned.
                        if (i == da02.getDa021s().size())
                            totalValNatureza = da02.getDa02valor().subtract(
                                    soma21);
                        else
                            totalValNatureza = da021.getDa021valor().multiply(
                                    proporcao).round(2);
                        soma21 = soma21.sum(totalValNatureza);

                        // This is set before the cost-centre loop because the last cost centre is
                        // balanced against the nature's new value.
                        da021.setDa021valor(totalValNatureza);
                        i++;
                        // injeta valor nos ccusto e garante o mesmo processo
                        // feito para as natureza.
                        int j = 1;
                        soma211 = new Decimal(0);
                        for (Da0211 da0211 : da021.getDa0211s()) {
                            // é a ultima posicao
                            totalValNatureza = new Decimal(0);
                            // The same remainder rule applies one level down: the last cost centre
                            // receives the nature's rescaled value minus the sum of the others.
                            if (j == da021.getDa0211s().size())
                                totalValNatureza = da021.getDa021valor().subtract(soma211);
                            else
                                totalValNatureza = da0211.getDa0211valor()
                                        .multiply(proporcao)
                                        .round(2);
                            soma211 = soma211.sum(totalValNatureza);
                            da0211.setDa0211valor(totalValNatureza);
                            j++;
                        }
                    }

                }
                // The document is saved whether or not its items were rescaled.
                da02BO.gravaDocumentoFinanceiro(da02);
            }
            RootDAO.commit(transaction);
        } catch (Exception e) {
            RootDAO.rollback(transaction);
            throw e;
        } finally {
            RootDAO.closeSession(transaction);
        }
    }

    /**
     * Exclui uma lista de documento financeiro dada.
     */
    public void excluirDocumentos(List<Da02> documentos)
            throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction transaction = null;
        try {
            transaction = super.openTransaction();
            transaction.beginTransaction();

            if (documentos == null || documentos.size() == 0)
                throw new ValidacaoException(
                        "Nenhum documento financeiro foi informado para exclusão.");

            super.setMensagem("Excluindo documentos financeiros.");

            Da02BO da02BO = ProcessoMultitec.factory.getDa02BO();
            for (Da02 da02 : documentos) {
                if (super.isCancelado())
                    throw new ThreadCanceladaException();

                da02BO.excluirDocumentoFinanceiro(da02);
            }

            RootDAO.commit(transaction);
        } catch (Exception e) {
            RootDAO.rollback(transaction);
            throw e;
        } finally {
            RootDAO.closeSession(transaction);
        }
    }
}
