/*
 * Deletes the paid Ab39 records that match an emission-number range, a date range and an entity
 * filter, all inside one transaction. Each record is passed to Ab39BO for deletion. If nothing
 * matches, a ValidacaoException is thrown, so the transaction is rolled back and nothing is
 * committed.
 */
package sam.business.cgs;

import java.util.Date;
import java.util.List;

import sam.dao.cgs.Ab39DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import cadastro.Ab39;

public class CGS0508P1BO extends ProcessoMultitec
{
  private Ab39DAO ab39Dao = RootDAO.factory.getAb39DAO();
  
  public void eliminarVales(Integer pNumEmisIni, Integer pNumEmisFim, Date pDataIni,
      Date pDataFim, ParametrosWhere pFiltroEntidade) throws Exception {
    Transaction transaction = null;
    try {
      transaction = super.openTransaction();
      transaction.beginTransaction();

      List resultList = ab39Dao.findValesPagosBetweenNumEmissaoEntidade(pNumEmisIni, pNumEmisFim, pDataIni, pDataFim, pFiltroEntidade);

      // Excluindo os vales.
      if (resultList != null && resultList.size() != 0) {
        Ab39BO ab39Bo = ProcessoMultitec.factory.getAb39BO();

        for (Ab39 ab39 : (List<Ab39>) resultList) {
          ab39Bo.excluirVale(ab39);
        }
      }
      else {
        // A null or empty result is a validation error, so the caller never sees a silent no-op.
        throw new ValidacaoException("Nenhum vale foi excluído/eliminado.");
      }
      RootDAO.commit(transaction);
    }
    catch (ValidacaoException e) {
      RootDAO.rollback(transaction);
      throw e;
    }
    catch (Exception e) {
      RootDAO.rollback(transaction);
      throw e;
    }
    finally {
      // The session is closed after either commit or rollback; transaction is still null if
      // openTransaction threw.
      RootDAO.closeSession(transaction);
    }
  }
}
