/*
 * Reads eLalur and eLacs entries from Eb30 for a month/year window, and checks whether a year has
 * any Eb30 rows at all. Each method opens its own session, binds named parameters, runs one query
 * and closes the session in finally. Any failure, including one from openSession, is rethrown as a
 * BancoDadosException with a method-specific message.
 */
package sam.dao.sgc;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.base.Eb30DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb30;

public class Eb30DAO extends Eb30DAOBase {

  /**
   * Month and year are bounded separately. For example, mesI=1, mesF=3, anoI=2019 and anoF=2020
   * match months 1 to 3 of both years, not a continuous span. Only rows with eb30elalur = 1 are
   * kept.
   */
  @SuppressWarnings("unchecked")
  public List<Eb30> findByELalur(int mesI, int anoI, int mesF, int anoF) throws BancoDadosException {
    // Starts as null so the finally block can still run when openSession throws.
    Session session = null;
    try {
      session = openSession();
      Query query = session.createQuery(
          "SELECT eb30codlct, eb30tipo, eb30indrel, eb30valor, eb30hist FROM Eb30 WHERE " + "(eb30mes >= :mesI AND eb30mes <= :mesF) AND "
              + "(eb30ano >= :anoI AND eb30ano <= :anoF) AND " + "eb30elalur = :elalur " + getWherePadrao("AND"));

      query.setParametro("mesI", mesI);
      query.setParametro("anoI", anoI);
      query.setParametro("mesF", mesF);
      query.setParametro("anoF", anoF);
      query.setParametro("elalur", 1);

      // The unchecked cast relies on getList being asked for entities, built from the five
      // selected columns.
      return (List<Eb30>) query.getList(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar registros de eLalur - Parte A.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Uses the same month/year window rules as findByELalur, but keeps rows with eb30elacs = 1
   * instead.
   */
  @SuppressWarnings("unchecked")
  public List<Eb30> findByELacs(int mesI, int anoI, int mesF, int anoF) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      Query query = session.createQuery(
          "SELECT eb30codlct, eb30tipo, eb30indrel, eb30valor, eb30hist FROM Eb30 WHERE " + "(eb30mes >= :mesI AND eb30mes <= :mesF) AND "
              + "(eb30ano >= :anoI AND eb30ano <= :anoF) AND " + "eb30elacs = :elacs " + getWherePadrao("AND"));

      query.setParametro("mesI", mesI);
      query.setParametro("anoI", anoI);
      query.setParametro("mesF", mesF);
      query.setParametro("anoF", anoF);
      query.setParametro("elacs", 1);

      return (List<Eb30>) query.getList(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar registros de eLacs - Parte A.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public boolean existeLctosECF(int ano) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      Query query = session.createQuery("SELECT COUNT(*) FROM Eb30 WHERE eb30ano = :ano " + getWherePadrao("AND"));

      query.setParametro("ano", ano);

      // COUNT(*) is read as an Integer. A count of 1 or more gives true, and a year with no rows
      // gives false.
      return ((Integer) query.getUniqueResult(MultiSQLType.INTEGER)) > 0;
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao selecionar registros de eLalur e eLacs - Parte A.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

}
