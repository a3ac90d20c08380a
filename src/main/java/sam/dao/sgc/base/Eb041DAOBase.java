package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb041;

/** DAO para tabela eb041 */
public class Eb041DAOBase extends RootDAO {

  /** Construtor (a). */
  public Eb041DAOBase() {
    // DAO for Eb041, whose unique key is eb041lct and eb041cc.
    super();
  }

  /** A Classe de referência é Eb041 */
  @Override
  public Class getReferenceClass() {
    return Eb041.class;
  }

  /**
   * Obtém instancia referenciada por uma chave primária. Equivalente a: get(id, true)
   * @param id Chave primária
   * @return Instancia localizada
   */
  public Eb041 get(Long id) {
    return get(id, true);
  }

  /**
   * Obtém instancia referenciada por uma chave primária
   * @param id Chave primária
   * @param _new criar nova instancia caso a chave seja vazia
   * @return Instancia localizada
   */
  public Eb041 get(Long id, boolean _new) {
    // A null or zero id with _new true gives an empty new Eb041 without touching the database;
    // with _new false the lookup runs even for null or zero.
    if ((id != null && id != 0) || !_new) {
      try {
        return (Eb041) super.getObject(id);
      } catch (Exception e) {
        throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
      }
    }
    return new Eb041();
  }

  /**
   * Carrega registro
   * @param id Chave primária
   * @return Instancia localizada
   */
  public Eb041 load(Long id) {
    try {
      return (Eb041) super.load(id);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb041", e);
    }
  }

  /**
   * Localiza o registro pela uiniqueKey
   */
  public Eb041 findByUniqueKey(Long eb041lct, Long eb041cc) {
    // A null key part returns null before a session is opened, so callers cannot tell a missing
    // argument from a missing row.
    if (eb041lct == null) {
      return null;
    }

    if (eb041cc == null) {
      return null;
    }

    Session session = null;
    try {
      session = openSession();
      // Unlike Eb01, this lookup adds no company filter; the key alone selects the row.
      Query query = session.createQuery("Select * From Eb041 eb041"
          + " Where"
          + "  eb041.eb041lct = :P0 "
          + " AND  eb041.eb041cc = :P1 ");
      query.setCacheableQuery(true);
      query.setParametro("P0", eb041lct);
      query.setParametro("P1", eb041cc);
      return (Eb041) query.getUniqueResult(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Eb041", e);
    } finally {
      closeSession(session);
    }
  }

}
