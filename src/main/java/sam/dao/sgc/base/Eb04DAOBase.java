package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb04;

/** DAO para tabela eb04 */
public class Eb04DAOBase extends RootDAO {

  /** Construtor (a). */
  public Eb04DAOBase() {
    // DAO for Eb04, whose unique key is eb04lct within the current company.
    super();
  }

  /** A Classe de referência é Eb04 */
  @Override
  public Class getReferenceClass() {
    return Eb04.class;
  }

  /**
   * Obtém instancia referenciada por uma chave primária. Equivalente a: get(id, true)
   * @param id Chave primária
   * @return Instancia localizada
   */
  public Eb04 get(Long id) {
    return get(id, true);
  }

  /**
   * Obtém instancia referenciada por uma chave primária
   * @param id Chave primária
   * @param _new criar nova instancia caso a chave seja vazia
   * @return Instancia localizada
   */
  public Eb04 get(Long id, boolean _new) {
    // A null or zero id with _new true gives an empty new Eb04 without touching the database; with
    // _new false the lookup runs even for null or zero.
    if ((id != null && id != 0) || !_new) {
      try {
        return (Eb04) super.getObject(id);
      } catch (Exception e) {
        throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
      }
    }
    return new Eb04();
  }

  /**
   * Carrega registro
   * @param id Chave primária
   * @return Instancia localizada
   */
  public Eb04 load(Long id) {
    try {
      return (Eb04) super.load(id);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb04", e);
    }
  }

  /**
   * Localiza o registro pela uiniqueKey
   */
  public Eb04 findByUniqueKey(Integer eb04lct) {
    // A null key returns null without opening a session.
    if (eb04lct == null) {
      return null;
    }

    Session session = null;
    try {
      session = openSession();
      // The key is an Integer here, while get and load take a Long id; getWhereEmpresa limits the
      // match to the current company.
      Query query = session.createQuery("Select * From Eb04 eb04"
          + " Where"
          + "  eb04.eb04lct = :P0 "
          + getWhereEmpresa("AND"));
      query.setCacheableQuery(true);
      query.setParametro("P0", eb04lct);
      return (Eb04) query.getUniqueResult(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Eb04", e);
    } finally {
      closeSession(session);
    }
  }

}
