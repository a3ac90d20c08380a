/*
 * Approves quotations by id in one transaction. Before anything is updated, it rejects the batch
 * if any cost center or nature on the related orders is inactive. Only the first offending row is
 * named in the message.
 */
package sam.business.scv;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb0411DAO;
import sam.dao.scv.Cb0412DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ListResultSet;
import sam.util.StringUtils;

public class SCV2002BO extends ProcessoMultitec {

    public void aprovarCotacoes(List<Long> idsCotacoes) throws ThreadCanceladaException, Exception {
        Transaction transacao = null;
        try {
            Cb0411DAO daoCb0411 = RootDAO.factory.getCb0411DAO();
            Cb0412DAO daoCb0412 = RootDAO.factory.getCb0412DAO();

            transacao = super.openTransaction();
            transacao.beginTransaction();

            // Both inactivity checks run before updateAprovacaoCotacoes. A failure therefore
            // leaves every quotation in the list unapproved, not just the one that failed.
            ListResultSet todosRegistrosCC = daoCb0412.findCCInativosByIdsCotacoes(idsCotacoes);
            if (todosRegistrosCC != null && todosRegistrosCC.size() > 0) {
                // Row 0 supplies the cost-center code and the order number. The order number is
                // passed through ajustarCampo with width 9.
                throw new ValidacaoException("O centro de custo " + todosRegistrosCC.getString(0, "ab20codigo") + " informado na Ordem de Compra " + StringUtils.ajustarCampo(todosRegistrosCC.getInteger(0, "cb04num"), 9) + " está inativo.\nAprovação não efetuada.");
            }

            ListResultSet todosRegistrosNat = daoCb0412.findNatInativasByIdsCotacoes(idsCotacoes);
            if (todosRegistrosNat != null && todosRegistrosNat.size() > 0) {
                throw new ValidacaoException("A natureza " + todosRegistrosNat.getString(0, "ab40codigo") + " informada na Ordem de Compra " + StringUtils.ajustarCampo(todosRegistrosNat.getInteger(0, "cb04num"), 9) + " está inativa.\nAprovação não efetuada.");
            }

            // The approval is applied in one DAO call for the whole id list, and only after both
            // checks return no rows.
            daoCb0411.updateAprovacaoCotacoes(idsCotacoes);
            RootDAO.commit(transacao);
        } catch (Exception e) {
            RootDAO.rollback(transacao);
            throw e;
        } finally {
            RootDAO.closeSession(transacao);
        }
    }

}
