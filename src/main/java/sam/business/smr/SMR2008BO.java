package sam.business.smr;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be25DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import sam.vo.smr.Be25;

/**
 * Controller class for OS removal
 *
 */
public class SMR2008BO extends ProcessoMultitec {

    private Be25DAO be25Dao = RootDAO.factory.getBe25DAO();

    /**
     * Method for remove OS's
     *
     * @param parWhere
     * @param numOs
     * @param idBem
     * @param dataIni
     * @param dataFim
     * @param manterOSEncerradas
     * @throws ThreadCanceladaException, Exception, ValidacaoException
     */
    public void excluirOS(ParametrosWhere parWhere, Integer numOs, Integer idBem,
                          Date dataIni, Date dataFim, boolean manterOSEncerradas) throws ThreadCanceladaException, Exception, ValidacaoException {

        Transaction trans = null;
        try {
            trans = super.openTransaction();
            trans.beginTransaction();

            super.setMensagem("Excluindo ordens de serviço.");

            //instancia objeto de negócio
            Be25BO be25Bo = ProcessoMultitec.factory.getBe25BO();

            //busca as O.S que serão removidas
            List<Be25> listBe25 = be25Dao.findOSByNumDataBem(parWhere, numOs, idBem, dataIni, dataFim, manterOSEncerradas);

            // An empty result is reported as a validation error instead of committing a no-op.
            if (listBe25 == null || listBe25.size() <= 0) {
                throw new ValidacaoException("Nenhuma ordem foi encontrada para exclusão com os parâmetros informados.");
            }

            //exclui as ordens
            for (Be25 be25 : listBe25) {
                // Cancelling midway rolls back the OS already removed in this run.
                if (super.isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                be25Bo.excluirOS(be25);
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
