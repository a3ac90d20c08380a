package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb01;

/** DAO para tabela eb01 */
public class Eb01DAOBase extends RootDAO {

  /** Construtor (a). */
  public Eb01DAOBase() {
    // DAO for Eb01, whose unique key is eb01cc, eb01ano and eb01mes within the current company.
    super();
  }

  /** A Classe de referência é Eb01 */
  @Override
  public Class getReferenceClass() {
    return Eb01.class;
  }

  /**
   * Obtém instancia referenciada por uma chave primária. Equivalente a: get(id, true)
   * @param id Chave primária
   * @return Instancia localizada
   */
  public Eb01 get(Long id) {
    return get(id, true);
  }

  /**
   * Obtém instancia referenciada por uma chave primária
   * @param id Chave primária
   * @param _new criar nova instancia caso a chave seja vazia
   * @return Instancia localizada
   */
  public Eb01 get(Long id, boolean _new) {
    // A null or zero id with _new true gives an empty new Eb01 without touching the database; with
    // _new false the lookup runs even for null or zero.
    if ((id != null && id != 0) || !_new) {
      try {
        return (Eb01) super.getObject(id);
      } catch (Exception e) {
        throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
      }
    }
    return new Eb01();
  }

  /**
   * Carrega registro
   * @param id Chave primária
   * @return Instancia localizada
   */
  public Eb01 load(Long id) {
    try {
      return (Eb01) super.load(id);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb01", e);
    }
  }

  /**
   * Localiza o registro pela uiniqueKey
   */
  public Eb01 findByUniqueKey(Long eb01cc, Integer eb01ano, Integer eb01mes) {
    // Any null key part returns null before a session is opened, so callers cannot tell a missing
    // argument from a missing row.
    if (eb01cc == null) {
      return null;
    }

    if (eb01ano == null) {
      return null;
    }

    if (eb01mes == null) {
      return null;
    }

    Session session = null;
    try {
      session = openSession();
      Query query = session.createQuery("Select * From Eb01 eb01"
          + " Where"
          + "  eb01.eb01cc = :P0 "
          + " AND  eb01.eb01ano = :P1 "
          + " AND  eb01.eb01mes = :P2 "
          + getWhereEmpresa("AND"));
      // The query is marked cacheable, so repeated lookups with the same key may be answered
      // without a new read.
      query.setCacheableQuery(true);
      query.setParametro("P0", eb01cc);
      query.setParametro("P1", eb01ano);
      query.setParametro("P2", eb01mes);
      return (Eb01) query.getUniqueResult(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Eb01", e);
    } finally {
      closeSession(session);
    }
  }

}
