package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb05;

/** DAO para tabela eb05 */
public class Eb05DAOBase extends RootDAO {

  /** Construtor (a). */
  public Eb05DAOBase() {
    // DAO for Eb05, whose unique key is eb05nome within the current company.
    super();
  }

  /** A Classe de referência é Eb05 */
  @Override
  public Class getReferenceClass() {
    return Eb05.class;
  }

  /**
   * Obtém instancia referenciada por uma chave primária. Equivalente a: get(id, true)
   * @param id Chave primária
   * @return Instancia localizada
   */
  public Eb05 get(Long id) {
    return get(id, true);
  }

  /**
   * Obtém instancia referenciada por uma chave primária
   * @param id Chave primária
   * @param _new criar nova instancia caso a chave seja vazia
   * @return Instancia localizada
   */
  public Eb05 get(Long id, boolean _new) {
    // A null or zero id with _new true gives an empty new Eb05 without touching the database; with
    // _new false the lookup runs even for null or zero.
    if ((id != null && id != 0) || !_new) {
      try {
        return (Eb05) super.getObject(id);
      } catch (Exception e) {
        throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
      }
    }
    return new Eb05();
  }

  /**
   * Carrega registro
   * @param id Chave primária
   * @return Instancia localizada
   */
  public Eb05 load(Long id) {
    try {
      return (Eb05) super.load(id);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb05", e);
    }
  }

  /**
   * Localiza o registro pela uiniqueKey
   */
  public Eb05 findByUniqueKey(String eb05nome) {
    // A null name returns null without opening a session; an empty name still runs the query.
    if (eb05nome == null) {
      return null;
    }

    Session session = null;
    try {
      session = openSession();
      // Both sides are upper-cased, so names differing only in case count as the same key: "Abc"
      // finds a row stored as "ABC".
      Query query = session.createQuery("Select * From Eb05 eb05"
          + " Where"
          + "  UPPER(eb05.eb05nome) = UPPER(:P0) "
          + getWhereEmpresa("AND"));
      query.setCacheableQuery(true);
      query.setParametro("P0", eb05nome);
      return (Eb05) query.getUniqueResult(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Eb05", e);
    } finally {
      closeSession(session);
    }
  }

}
