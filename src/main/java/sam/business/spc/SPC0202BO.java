/*
 * Deletes every Bd02 entry in a month/year range inside one transaction, so either all of them are
 * removed or none. An empty range raises ValidacaoException, which is rolled back and rethrown
 * like any other failure, and the session is closed in every case.
 */
package sam.business.spc;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.spc.Bd02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.spc.Bd02;

public class SPC0202BO extends ProcessoMultitec {
  /**
   * Elimina os lançamentos do período informado.
   * 
   * @param anoInicial
   * @param mesInicial
   * @param anoFinal
   * @param mesFinal
   * @throws ThreadCanceladaException
   * @throws Exception
   * @throws ValidacaoException
   */
  public void eliminarLancamentos(Integer anoInicial, Integer mesInicial, Integer anoFinal, Integer mesFinal) throws ThreadCanceladaException, Exception, ValidacaoException {
    // Declared outside the try so the catch and finally blocks can reach it; it is still null
    // there if opening the transaction fails.
    Transaction trans = null;

    try {
      Bd02DAO dao = RootDAO.factory.getBd02DAO();
      trans = super.openTransaction();
      trans.beginTransaction();

      // The DAO takes the months first and then the years, unlike this method's parameters.
      List<Bd02> lctos = dao.findLancamentosBetweenData(mesInicial, mesFinal, anoInicial, anoFinal);

      if (lctos == null || lctos.size() <= 0) {
        throw new ValidacaoException("Não foi encontrado lançamentos no período informado.");
      }

      for (Bd02 item : lctos) {
        // Removendo o item.
        dao.delete(item);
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
