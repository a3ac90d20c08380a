/*
 * Saves a document for a return from industrialization in one transaction. When ea01slf equals 1,
 * it first builds the fiscal entry through Ea01BO. It then registers the return under "SRF0209",
 * saves the document and commits. An exception rolls back and is rethrown, and the session is
 * closed in every case.
 */
package sam.business.srf;

import sam.business.scv.Ea01BO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.vo.srf.Ea01;

public class SRF0209BO extends ProcessoMultitec {

    public void gravarRetornoIndustrializacao(Ea01 documento) throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction session = null;

        try {
            Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
            Ea01BO ea01BO = factory.getEa01BO();
            // Ea01BO shares this process's thread control.
            ea01BO.setControleThread(this.getControleThread());
            session = this.openTransaction();
            session.beginTransaction();
            // Only the value 1 triggers the fiscal entry; other values skip straight to
            // registration.
            if (documento.getEa01slf().equals(1)) {
                super.setMensagem("Gerando Lançamento Fiscal");
                if (this.isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                // A new MultiKeyMap declaring the fiscal-entry columns goes into
                // lancamentoFiscalRetorno, and its result is passed to comporLancamentoFiscal
                // along with three of the document's dates.
                ea01BO.comporLancamentoFiscal(documento, ea01BO.lancamentoFiscalRetorno(documento,
                        new MultiKeyMap("baseLctoFiscal, pfcd, cfop, txicms, data, vlrcontabil, qt, valor, desconto, bcicms, icms, isentasicms, outrasicms, bcipi, ipi, "
                        + "isentasipi, outrasipi, obs, vlrgia, bcicmsst, txicmsst, icmsst, codantst, frete, seguro, piscofins, complem, "
                        + "servnaotrib, outrasdesp, icmsstcomp, bcicmsstrem, icmsstrem, apuripi, st, dipamb, valordipamb, uf, subitem1, valorsubitem1, subitem2, valorsubitem2, mapItens"),
                        documento.getEa01emissao(), documento.getEa01dtemis(), documento.getEa01dtes()));
            }
            ea01BO.efetuarRegistroRetornoIndustrializacao(documento, "SRF0209");

            super.setMensagem("Gravando Documento");

            // The save comes after the fiscal and registration steps in the same transaction, so a
            // failure in any of them leaves nothing committed.
            ea01Dao.saveOrUpdate(documento);

            RootDAO.commit(session);
        } catch (Exception ex) {
            RootDAO.rollback(session);
            throw ex;
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
