package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb02;

/** DAO para tabela eb02 */
public class Eb02DAOBase extends RootDAO {

  /** Construtor (a). */
  public Eb02DAOBase() {
    // DAO for Eb02, whose unique key is eb02cta, eb02ano and eb02mes within the current company.
    super();
  }

  /** A Classe de referência é Eb02 */
  @Override
  public Class getReferenceClass() {
    return Eb02.class;
  }

  /**
   * Obtém instancia referenciada por uma chave primária. Equivalente a: get(id, true)
   * @param id Chave primária
   * @return Instancia localizada
   */
  public Eb02 get(Long id) {
    return get(id, true);
  }

  /**
   * Obtém instancia referenciada por uma chave primária
   * @param id Chave primária
   * @param _new criar nova instancia caso a chave seja vazia
   * @return Instancia localizada
   */
  public Eb02 get(Long id, boolean _new) {
    // A null or zero id with _new true gives an empty new Eb02 without touching the database; with
    // _new false the lookup runs even for null or zero.
    if ((id != null && id != 0) || !_new) {
      try {
        return (Eb02) super.getObject(id);
      } catch (Exception e) {
        throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
      }
    }
    return new Eb02();
  }

  /**
   * Carrega registro
   * @param id Chave primária
   * @return Instancia localizada
   */
  public Eb02 load(Long id) {
    try {
      return (Eb02) super.load(id);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb02", e);
    }
  }

  /**
   * Localiza o registro pela uiniqueKey
   */
  public Eb02 findByUniqueKey(Long eb02cta, Integer eb02ano, Integer eb02mes) {
    // Any null key part returns null before a session is opened, so callers cannot tell a missing
    // argument from a missing row.
    if (eb02cta == null) {
      return null;
    }

    if (eb02ano == null) {
      return null;
    }

    if (eb02mes == null) {
      return null;
    }

    Session session = null;
    try {
      session = openSession();
      Query query = session.createQuery("Select * From Eb02 eb02"
          + " Where"
          + "  eb02.eb02cta = :P0 "
          + " AND  eb02.eb02ano = :P1 "
          + " AND  eb02.eb02mes = :P2 "
          + getWhereEmpresa("AND"));
      // The query is marked cacheable, so repeated lookups with the same key may be answered
      // without a new read.
      query.setCacheableQuery(true);
      query.setParametro("P0", eb02cta);
      query.setParametro("P1", eb02ano);
      query.setParametro("P2", eb02mes);
      return (Eb02) query.getUniqueResult(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Eb02", e);
    } finally {
      closeSession(session);
    }
  }

}
