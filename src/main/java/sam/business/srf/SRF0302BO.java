/*
 * Runs Ea30BO.setarReducaoNosCupons for every Ea30 that findReducaoZByData returns for dtInicial
 * to dtFinal, all inside one transaction. Any exception rolls back the whole batch and is
 * rethrown, and the session is closed in every case.
 */
package sam.business.srf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea30DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.srf.Ea30;

public class SRF0302BO extends ProcessoMultitec {
    private Ea30DAO reducaoZDao = RootDAO.factory
            .getEa30DAO();

    public void atualizarCupons(Date dtInicial, Date dtFinal)
            throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction trans = null;
        try {
            Ea30BO reducaoZBO = ProcessoMultitec.factory
                    .getEa30BO();

            trans = super.openTransaction();
            trans.beginTransaction();

            // Status messages are set before each phase so callers can follow progress.
            super.setMensagem("Selecionando as reduções do período.");
            List reducoes = this.reducaoZDao.findReducaoZByData(dtInicial,
                    dtFinal);

            super.setMensagem("Atualizando cupons fiscais.");
            for (Ea30 reducao : (List<Ea30>) reducoes) {
                reducaoZBO.setarReducaoNosCupons(reducao);
            }
            trans.commit();
        } catch (Exception e) {
            RootDAO.rollback(trans);
            throw e;
        } finally {
            RootDAO.closeSession(trans);
        }
    }
}
