package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb051;

/** DAO para tabela eb051 */
public class Eb051DAOBase extends RootDAO {

  /** Construtor (a). */
  public Eb051DAOBase() {
    // DAO for Eb051, whose unique key is eb051planilha and eb051ordem.
    super();
  }

  /** A Classe de referência é Eb051 */
  @Override
  public Class getReferenceClass() {
    return Eb051.class;
  }

  /**
   * Obtém instancia referenciada por uma chave primária. Equivalente a: get(id, true)
   * @param id Chave primária
   * @return Instancia localizada
   */
  public Eb051 get(Long id) {
    return get(id, true);
  }

  /**
   * Obtém instancia referenciada por uma chave primária
   * @param id Chave primária
   * @param _new criar nova instancia caso a chave seja vazia
   * @return Instancia localizada
   */
  public Eb051 get(Long id, boolean _new) {
    // A null or zero id with _new true gives an empty new Eb051 without touching the database;
    // with _new false the lookup runs even for null or zero.
    if ((id != null && id != 0) || !_new) {
      try {
        return (Eb051) super.getObject(id);
      } catch (Exception e) {
        throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
      }
    }
    return new Eb051();
  }

  /**
   * Carrega registro
   * @param id Chave primária
   * @return Instancia localizada
   */
  public Eb051 load(Long id) {
    try {
      return (Eb051) super.load(id);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb051", e);
    }
  }

  /**
   * Localiza o registro pela uiniqueKey
   */
  public Eb051 findByUniqueKey(Long eb051planilha, Integer eb051ordem) {
    // A null key part returns null before a session is opened, so callers cannot tell a missing
    // argument from a missing row.
    if (eb051planilha == null) {
      return null;
    }

    if (eb051ordem == null) {
      return null;
    }

    Session session = null;
    try {
      session = openSession();
      // This lookup adds no company filter; the two key columns alone select the row.
      Query query = session.createQuery("Select * From Eb051 eb051"
          + " Where"
          + "  eb051.eb051planilha = :P0 "
          + " AND  eb051.eb051ordem = :P1 ");
      query.setCacheableQuery(true);
      query.setParametro("P0", eb051planilha);
      query.setParametro("P1", eb051ordem);
      return (Eb051) query.getUniqueResult(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Eb051", e);
    } finally {
      closeSession(session);
    }
  }

}
