package sam.business.smr;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be252DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.cadastro.Aa30;
import sam.vo.smr.Be252;

/**
 * Controller class for OS approval
 *
 */
public class SMR2004BO extends ProcessoMultitec {

    private Be252DAO be252Dao = RootDAO.factory.getBe252DAO();

    /**
     * Method for approve service entry
     *
     * @param listos
     * @param usuario
     * @throws ThreadCanceladaException, Exception, ValidacaoException
     */
    public void aprovarOS(List<Long> listos, Aa30 usuario) throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction trans = null;
        try {
            trans = super.openTransaction();
            trans.beginTransaction();

            if (usuario == null) {
                throw new ValidacaoException("Necessário informar o usuário para a aprovação.");
            }
            if (listos == null || listos.size() == 0) {
                throw new ValidacaoException("Nenhuma O.S. foi informada para a aprovação.");
            }
            
            super.setMensagem("Aprovando O.S.'s.");
            for(Long be25id : listos) {
                // Cancellation is checked before each OS; throwing rolls back approvals already
                // stamped in this run.
                if (super.isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                // Only the approval row of this OS and this user is stamped; an OS with no such
                // row is silently skipped.
                Be252 be252 = be252Dao.findByUniqueKey(be25id, usuario.getAa30id());
                
                if (be252 != null) {
                    be252.setBe252data(new Date());
                    be252Dao.saveOrUpdate(be252);
                }
            }
            
            RootDAO.commit(trans);
        } catch (Exception e) {
            RootDAO.rollback(trans);
            throw e;
        } finally {
            RootDAO.closeSession(trans);
        }
    }
}
