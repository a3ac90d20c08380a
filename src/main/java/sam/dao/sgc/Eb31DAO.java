/*
 * Reads the Eb31 rows of a year and tells whether an account is already registered for that year.
 * Both methods open a session, run one parameterised query and close the session in finally,
 * wrapping failures in BancoDadosException.
 */
package sam.dao.sgc;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.base.Eb31DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb31;

public class Eb31DAO extends Eb31DAOBase {

  /**
   * Returns every column of the Eb31 rows whose eb31ano equals ano, with the clause from
   * getWherePadrao appended.
   */
  public List<Eb31> findByELalurAndELacs(int ano) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      Query query = session.createQuery("SELECT * FROM Eb31 WHERE eb31ano = :ano " + getWherePadrao("AND"));

      query.setParametro("ano", ano);

      return query.getList(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar registros de contas da parte B para eLalur e eLacs.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public boolean existeContaByAno(int ano, Long idCta) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      // The parameter is named aa19idCta, but it is bound to idCta and compared with eb31conta.
      Query query = session.createQuery("SELECT COUNT(*) FROM Eb31 WHERE " + "eb31ano = :ano AND " + "eb31conta = :aa19idCta " + getWherePadrao("AND"));

      query.setParametro("ano", ano);
      query.setParametro("aa19idCta", idCta);

      // True as soon as one row with that year and account exists.
      return ((Integer) query.getUniqueResult(MultiSQLType.INTEGER)) > 0;
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao verificar se a conta está cadastrada.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }
}
