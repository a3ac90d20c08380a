package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb0511;

/** DAO para tabela eb0511 */
public class Eb0511DAOBase extends RootDAO {

  /** Construtor (a). */
  public Eb0511DAOBase() {
    // DAO for Eb0511, whose unique key is eb0511item and eb0511cc.
    super();
  }

  /** A Classe de referência é Eb0511 */
  @Override
  public Class getReferenceClass() {
    return Eb0511.class;
  }

  /**
   * Obtém instancia referenciada por uma chave primária. Equivalente a: get(id, true)
   * @param id Chave primária
   * @return Instancia localizada
   */
  public Eb0511 get(Long id) {
    return get(id, true);
  }

  /**
   * Obtém instancia referenciada por uma chave primária
   * @param id Chave primária
   * @param _new criar nova instancia caso a chave seja vazia
   * @return Instancia localizada
   */
  public Eb0511 get(Long id, boolean _new) {
    // A null or zero id with _new true gives an empty new Eb0511 without touching the database;
    // with _new false the lookup runs even for null or zero.
    if ((id != null && id != 0) || !_new) {
      try {
        return (Eb0511) super.getObject(id);
      } catch (Exception e) {
        throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
      }
    }
    return new Eb0511();
  }

  /**
   * Carrega registro
   * @param id Chave primária
   * @return Instancia localizada
   */
  public Eb0511 load(Long id) {
    try {
      return (Eb0511) super.load(id);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb0511", e);
    }
  }

  /**
   * Localiza o registro pela uiniqueKey
   */
  public Eb0511 findByUniqueKey(Long eb0511item, Long eb0511cc) {
    // A null key part returns null before a session is opened, so callers cannot tell a missing
    // argument from a missing row.
    if (eb0511item == null) {
      return null;
    }

    if (eb0511cc == null) {
      return null;
    }

    Session session = null;
    try {
      session = openSession();
      // This lookup adds no company filter; the two key columns alone select the row.
      Query query = session.createQuery("Select * From Eb0511 eb0511"
          + " Where"
          + "  eb0511.eb0511item = :P0 "
          + " AND  eb0511.eb0511cc = :P1 ");
      query.setCacheableQuery(true);
      query.setParametro("P0", eb0511item);
      query.setParametro("P1", eb0511cc);
      return (Eb0511) query.getUniqueResult(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Eb0511", e);
    } finally {
      closeSession(session);
    }
  }

}
