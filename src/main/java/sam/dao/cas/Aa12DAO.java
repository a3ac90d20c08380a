/*
 * Reads the table catalogue stored in Aa12, sometimes joined with Aa11 (systems), Aa13 (fields)
 * and Aa141, and performs one update that moves record ownership between users. Every method opens
 * its own session, runs one statement with named parameters, and closes the session in a finally
 * block. Any failure is rethrown as BancoDadosException with a message naming the lookup. Name
 * filters apply UPPER to the column and upper-case the argument where the code does so, which
 * makes those matches case-insensitive. Results come back as entities, scalar lists, arrays or
 * ListResultSet, depending on the caller's need.
 */
package sam.dao.cas;

import java.util.List;
import java.util.Set;

import sam.dao.cas.base.Aa12DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa12;

public class Aa12DAO extends Aa12DAOBase {

  public String findDescricaoByNome(String nome) throws BancoDadosException {
    // A null name returns null straight away, without opening a session. With any other name, the
    // unique-result call returns the description of the single table whose upper-cased name
    // matches.
    if(nome == null) return null;
    Session session = null;
    try {
      session = openSession();
      Query query = session.createQuery("Select aa12descr from Aa12 where upper(aa12nome) = :nome");
      query.setParametro("nome", nome.toUpperCase());
      return (String) query.getUniqueResult(MultiSQLType.STRING);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar descrição da tabela " + nome + " na tabela Aa12 (Tabelas)", e);
    } finally {
      RootDAO.closeSession(session);
    }

  }

  public List<Aa12> findByVersaoCriacao(Long versaoCriacao) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      Query query = session.createQuery("Select * from Aa12 where aa12vercria = :versaoCriacao");
      query.setParametro("versaoCriacao", versaoCriacao);
      return query.getList(MultiSQLType.ENTIDADE);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar tabela (Aa12) a partir da versão de criação", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }


  /**
   * Only the column side is upper-cased here, so callers must pass names already in upper case.
   * For example, "aa12" never matches a stored "Aa12", while "AA12" does.
   */
  public List<Aa12> findByInNome(List<String> nomes) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      Query query = session.createQuery("Select * from Aa12 where UPPER(aa12nome) in (:nomes)");
      query.setParametro("nomes", nomes);
      return query.getList(MultiSQLType.ENTIDADE);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar tabelas (Aa12) a partir dos nomes informados", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public List<Aa12> findByListaDeSistemas(List<Long> idsSistema) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      Query query = session.createQuery("Select * from Aa12 where aa12sistema in (:idSistema) order by aa12nome");
      query.setParametro("idSistema", idsSistema);
      return query.getList(MultiSQLType.ENTIDADE);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar tabelas (Aa12) a partir de lista de sistemas", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Only tables flagged with aa12requerec = 1 that belong to the system whose code matches
   * case-insensitively are returned, sorted by name. A null code is bound as null, so nothing
   * matches.
   */
  public List<Aa12> findBySistema(String codigoSistema) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      Query query = session.createQuery(
          "SELECT FROM Aa12 INNER JOIN Aa11 ON aa11id = aa12sistema WHERE UPPER(aa11codigo) = :codigoSistema " +
          "AND aa12requerec = 1 ORDER BY aa12nome");
      query.setParametro("codigoSistema", codigoSistema == null ? null : codigoSistema.toUpperCase());
      return query.getList(MultiSQLType.ENTIDADE);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar as tabelas do sistema " + codigoSistema, e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Same system filter as findBySistema but without the aa12requerec flag. It returns the
   * upper-cased table names as an array, in table-name order.
   */
  public String[] findNomeTabelasBySistema(String codigoSistema) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      Query query = session.createQuery(
          "SELECT UPPER(aa12nome) FROM Aa12 INNER JOIN Aa11 ON aa11id = aa12sistema WHERE UPPER(aa11codigo) = :codigoSistema " +
              "ORDER BY aa12nome");
      query.setParametro("codigoSistema", codigoSistema == null ? null : codigoSistema.toUpperCase());
      List<String> result = query.getList(MultiSQLType.STRING);
      return result.toArray(new String[result.size()]);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar as tabelas do sistema." + codigoSistema, e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Only tables whose name is exactly four characters long are included. For example, "AA12" with
   * description "X" yields "AA12-X", while a five-character name such as "AA131" is left out.
   */
  public String[] findNomeTabelasAndDescricao() throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      List<String> result = session.createQuery(
          "SELECT concat(aa12nome,'-',aa12descr) FROM Aa12 WHERE LENGTH(aa12nome) = 4 ORDER BY aa12nome"
          ).getList(MultiSQLType.STRING);
      return result.toArray(new String[result.size()]);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar as tabelas com suas descrições.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Returns id and upper-cased name pairs for the system's tables as a raw ListResultSet. The name
   * column is aliased back to aa12nome so readers can fetch it under that key.
   */
  public ListResultSet findListNomeAndIdTabelasBySistema(String codigoSistema) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      Query query = session.createQuery(
          "SELECT aa12id, UPPER(aa12nome) as aa12nome FROM Aa12 INNER JOIN Aa11 ON aa11id = aa12sistema " +
          "WHERE UPPER(aa11codigo) = :codigoSistema ORDER BY aa12nome");
      query.setParametro("codigoSistema", codigoSistema == null ? null : codigoSistema.toUpperCase());
      return query.getListResultSet();
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar as tabelas do sistema." + codigoSistema, e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public List<Aa12> findAll() {
    Session session = null;
    try{
      session = openSession();
      return session.createQuery("SELECT * FROM Aa12 ORDER BY aa12nome").getList(MultiSQLType.ENTIDADE);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar todos os registros da tabela Aa12(Tabelas)", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Returns every table except a fixed set of 13 upper-case names. The exclusion list is bound as
   * an array, and the names are compared with the column upper-cased.
   */
  public List<Aa12> findNaoSamDic() {
    Session session = null;
    try{
      session = openSession();
      final String sql = "SELECT * FROM Aa12 WHERE upper(aa12nome) not in (:tabelas) ORDER BY aa12nome";
      String tabelasExcluidas[] = new String[]{"AA10", "AA11", "AA12", "AA13", "AA131", "AA14", "AA141",
          "AA15", "AA151", "AA24", "AA241", "AA25", "AA23"};
      Query query = session.createQuery(sql);
      query.setParametro("tabelas", tabelasExcluidas);
      return query.getList(MultiSQLType.ENTIDADE);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar todos os registros da tabela Aa12(Tabelas)", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * The nested selects run from the inside out. First, the fields of idTabela (Aa13.aa13tabela =
   * idTabela). Next, Aa141 rows whose aa141campo is one of those fields and whose aa141camporel is
   * set. Then the Aa13 fields those aa141camporel values point to. Last, the ids of the tables
   * owning those fields.
   */
  public List<Long> findByTabelasDependentes(Long idTabela) throws BancoDadosException {
    Session session = null;
    try{
      session = openSession();
      Query query = session.createQuery("SELECT aa12id FROM Aa12 WHERE aa12id IN " +
          "(SELECT aa13tabela FROM Aa13 WHERE aa13id IN " +
          "(SELECT aa141camporel FROM Aa141 WHERE aa141campo IN " +
          "(SELECT aa13id FROM Aa13 WHERE aa13tabela = :idTabela) " +
          "AND aa141camporel IS NOT NULL))");
      query.setParametro("idTabela", idTabela);
      return query.getList(MultiSQLType.LONG);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao selecionar tabela dependentes - Aa12.",e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public ListResultSet findRequeremDonoRegistroNotInTabelas(List<String> tabelas) throws BancoDadosException {
    Session session = null;
    try{
      session = openSession();
      // The clause is added only for a non-empty list. The same test guards the binding below, so
      // the tabelas parameter is bound exactly when its placeholder is in the SQL.
      String clausula = tabelas != null && tabelas.size() > 0 ? " And Upper(aa12nome) not in(:tabelas)" : "";
      Query query = session.createQuery(
        "select aa12id, aa12nome, aa12descr from Aa12 " +
        "where aa12requerdn = 1 " + clausula + " order by aa12nome");
      if(tabelas != null && tabelas.size() > 0)
        query.setParametro("tabelas", tabelas);
      // With a null or empty list, the result is every table with aa12requerdn = 1, giving columns
      // id, name and description in name order.
      return query.getListResultSet();
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar todas as tabelas que requerem dono de registro, a partir de uma lista de tabelas.",e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public List<Aa12> findTabelaBySistema(Set<Long> sistemas) {
    Session session = null;
    try{
      session = openSession();
      Query query = session.createQuery("Select * From Aa12 Where aa12sistema in (:sistemas) Order By aa12nome");
      query.setParametro("sistemas", sistemas);
      return query.getList(MultiSQLType.ENTIDADE);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar registros da tabela Aa12(Tabelas)", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public List<String> findTabelasComDonoRegistro() throws BancoDadosException {
    Session session = null;
    try{
      session = openSession();
      return session.createQuery("SELECT aa12nome FROM Aa12 WHERE aa12requerdn = 1").getList(MultiSQLType.STRING);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar todas as tabelas que requerem dono de registro.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public List<Long> findIdsTabelasBySistemas(List<Long> sistemas) throws BancoDadosException {
    Session session = null;
    try{
      session = openSession();
      // The inner join with Aa11 keeps only tables whose aa12sistema refers to an existing system
      // row. The filter then compares that system id against the given list.
      Query query = session.createQuery("SELECT aa12id FROM Aa12 aa12 INNER JOIN Aa11 aa11 ON aa12.aa12sistema = aa11.aa11id WHERE aa11.aa11id IN (:sistemas)");
      query.setParametro("sistemas",sistemas);
      return query.getList(MultiSQLType.LONG);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao obter os ids das tabelas a partir dos sistemas.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Runs inside a transaction. Every row of the given table whose owner column holds idUserOrig
   * gets idUserDest, and the change is committed. The owner column is the table name plus "dn", so
   * "XY10" updates column XY10dn of table XY10.
   */
  public void updateTransferirDonoRegistro(String tabela, Long idUserOrig, Long idUserDest) throws BancoDadosException {
    Session session = null;
    try{
      session = openSession();
      session.beginTransaction();
      // the table name is concatenated into the statement, so only plain identifiers are accepted
      if(tabela == null || !tabela.matches("[A-Za-z0-9_]+"))
        throw new IllegalArgumentException("Nome de tabela inválido: " + tabela);
      Query query = session.createQuery("Update " + tabela + " set " + tabela + "dn = :idUserDest " +
          "Where " + tabela + "dn = :idUserOrig ");
      query.setParametro("idUserOrig", idUserOrig);
      query.setParametro("idUserDest", idUserDest);
      query.executeUpdate();
      RootDAO.commit(session);
    } catch(Exception e) {
      // Rollback comes before the rethrow, so a failed update leaves no partial change before the
      // session is closed.
      RootDAO.rollback(session);
      throw new BancoDadosException("Erro ao efetuar atualização(update) transferência de dono de registro.", e);
    } finally {
      closeSession(session);
    }
  }
}
