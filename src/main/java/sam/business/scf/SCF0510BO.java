/*
 * Records approvals on a batch of financial documents, then recomputes and saves each document's
 * payment-authorised flag, all in one transaction that rolls back on error or cancellation. With
 * tipoAutorizacao true, documents already authorised are skipped; for the others, the logged-in
 * user's approval is dated with the current time. When acting for a different user, that user's
 * approvals on the document are deleted first. With tipoAutorizacao false, all approvals of the
 * document are removed and the approver list is rebuilt.
 */
package sam.business.scf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da024DAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa30;
import sam.vo.scf.Da02;
import sam.vo.scf.Da024;

public class SCF0510BO extends sam.kernel.ProcessoMultitec {

    private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
    private Da024DAO da024Dao = RootDAO.factory.getDa024DAO();

    public SCF0510BO() {
    }

    /**
     * Registra ou refaz as aprovações dos documentos e marca o pagamento como
     * autorizado quando todas as aprovações do documento possuem data.
     *
     */
    public void autorizarDocumentos(List<Da02> documentos,
            boolean tipoAutorizacao, Aa30 usuario,
            Aa30 usuarioLogado)
            throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction transaction = null;
        try {
            transaction = super.openTransaction();
            transaction.beginTransaction();

            // valida se existe docs para alterar
            if (documentos == null || documentos.size() == 0)
                throw new ValidacaoException(
                        "Nenhum documento financeiro foi informado para autorização.");

            super.setMensagem("Alterando documentos financeiros.");
            Da02BO da02BO = ProcessoMultitec.factory.getDa02BO();
            for (Da02 da02 : documentos) {
                if (super.isCancelado())
                    throw new ThreadCanceladaException();

                // Altera a autorização do doc
                if (tipoAutorizacao) {
                    // documento já autorizado: segue para o próximo
                    if (da02.getDa02pgtoautoriz() == 1) {
                        // Skipping here also bypasses the flag recomputation and the save below,
                        // so the document is left untouched.
                        continue;
                    } else {
                        Da024 da024 = da024Dao.findByUniqueKey(da02.getDa02id(), usuarioLogado.getAa30id());
                        // When acting on behalf of another user, that user's approvals are
                        // removed, and the logged-in user's entry is created or refreshed and then
                        // saved.
                        if (!usuario.equals(usuarioLogado)) {
                            da024Dao.deleteAprovacoesByUsuario(da02.getDa02id(), usuario.getAa30id());
                            if (da024 == null)
                                da024 = new Da024();
                            da024.comporEntidade(da02, usuarioLogado, new Date());
                            da024Dao.saveOrUpdate(da024);
                        } else {
                            // When the logged-in user approves for themselves, only an existing
                            // approval entry is dated; no new entry is created here.
                            if (da024 != null)
                                da024.comporEntidade(da02, usuarioLogado, new Date());
                        }
                    }
                } else {
                    da024Dao.deleteAprovacoesByDoc(da02.getDa02id());
                    da02BO.criarAprovadores(da02);

                }

                // The document counts as authorised only if it has at least one approval and every
                // approval has a date. A null or empty approval list yields 0.
                boolean aut = true;
                if (da02.getDa024s() != null && da02.getDa024s().size() > 0) {
                    for (Da024 da024 : da02.getDa024s())
                        if (da024.getDa024data() == null) {
                            aut = false;
                            break;
                        }
                } else
                    aut = false;

                da02.setDa02pgtoautoriz(aut ? 1 : 0);
                da02.setDa02du(MetodosDiversos.getDataUsrUltimaAlteracao());
                da02Dao.salvarEspecificoBODocumento(da02);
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
