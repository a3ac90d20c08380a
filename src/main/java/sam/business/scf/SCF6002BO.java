/*
 * Deletes filtered advances inside a single transaction, either all of them or only those whose
 * balance is zero. The advances come from Da40DAO and each one is removed through
 * Da40BO.excluirAdiantamento. Any exception rolls back every deletion in the batch.
 */
package sam.business.scf;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da40DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da40;

public class SCF6002BO extends ProcessoMultitec {

    private Da40DAO da40Dao = RootDAO.factory.getDa40DAO();

    public SCF6002BO() {
    }

    /**
     * The first two filters and gerenciaAdiantamento are passed straight to the DAO lookup.
     * excluirApenasZerados decides whether the balance is checked before each deletion.
     */
    public void excluirAdiantamentos(ParametrosWhere parametroSolicitante, ParametrosWhere parametroAdicOuReemb,
            boolean gerenciaAdiantamento, boolean excluirApenasZerados)
            throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction ptm = null;
        try {
            ptm = super.openTransaction();
            ptm.beginTransaction();

            final Da40BO da40bo = factory.getDa40BO();
            for (Da40 adiantamento : da40Dao.findAdiantamentosByEntInativacaoAndEntidade(parametroSolicitante,
                    parametroAdicOuReemb, gerenciaAdiantamento)) {
                // The balance is recomputed per advance with calcularSaldo, and only advances
                // whose balance equals zero are deleted. Advances with any other balance are
                // skipped silently.
                if (excluirApenasZerados) {
                    // Caso somente os zerados.
                    if (da40bo.calcularSaldo(adiantamento).equals(0.)) {
                        // Exclui adiantamento e remove o controle de adiantamento.
                        da40bo.excluirAdiantamento(adiantamento);
                    }
                }
                else {
                    // Caso todos adiantamentos filtrados.
                    // Exclui adiantamento e remove o controle de adiantamento.
                    da40bo.excluirAdiantamento(adiantamento);
                }
            }

            // The commit comes after the loop, so either every chosen advance is deleted or none
            // is.
            RootDAO.commit(ptm);
        } catch (Exception e) {
            // After the rollback the same exception is rethrown, so the caller still sees the
            // failure. The session is closed in finally on both paths.
            RootDAO.rollback(ptm);
            throw e;
        } finally {
            RootDAO.closeSession(ptm);
        }
    }
}
