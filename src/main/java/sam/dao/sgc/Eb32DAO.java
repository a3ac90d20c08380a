/*
 * Lists the Eb32 rows whose eb32data falls in a date range. It opens and closes its own session
 * and wraps failures in BancoDadosException.
 */
package sam.dao.sgc;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.base.Eb32DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb32;

public class Eb32DAO extends Eb32DAOBase {

  @SuppressWarnings("unchecked")
  public List<Eb32> findByELalurAndELacs(Date dtInicial, Date dtFinal) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      // BETWEEN includes both ends, so passing equal dates returns the rows whose eb32data equals
      // that value.
      Query query = session.createQuery("SELECT * FROM Eb32 WHERE eb32data BETWEEN :dtInicial AND :dtFinal " + getWherePadrao("AND"));

      query.setParametro("dtInicial", dtInicial);
      query.setParametro("dtFinal", dtFinal);

      return (List<Eb32>) query.getList(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar registros de eLalur e eLacs - Parte B sem Reflexo na Parte A.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

}
