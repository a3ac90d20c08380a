package sam.business.smr;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.smr.Be20;
import sam.vo.smr.Be25;

/**
 * Controller class for solicitation request service generation
 */
public class SMR2003BO extends ProcessoMultitec {

    private Be20DAO be20Dao = RootDAO.factory.getBe20DAO();

    /**
     * Method for generate OS based in solicitation requests
     *
     * @param be20
     * @param be25
     * @throws ThreadCanceladaException, Exception, ValidacaoException
     */
    public void gerarOSPorSolicitacao(Be20 be20, Be25 be25) throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction trans = null;
        try {
            trans = super.openTransaction();
            trans.beginTransaction();

            // The check runs after the transaction is opened, so the rollback and close in the
            // handlers still run.
            if (be20 == null) {
                throw new ValidacaoException("A solicitação não foi informada para geração da ordem de serviço.");
            }

            //instancia objetos de negócio
            Be25BO be25Bo = ProcessoMultitec.factory.getBe25BO();
            //grava a ordem
            be25Bo.gravarOS(be25, true);
            //seta a ordem na solicitacao
            be20.setBe25(be25);
            // The solicitation is saved with its OS link in the same transaction as the OS, so
            // both are committed or neither.
            be20Dao.saveOrUpdate(be20);
            
            RootDAO.commit(trans);
        } catch (Exception e) {
            RootDAO.rollback(trans);
            throw e;
        } finally {
            RootDAO.closeSession(trans);
        }
    }
}
