/*
 * Reads field metadata from Aa13, usually joined with Aa12 (tables) and, for foreign keys, with
 * Aa13 and Aa12 again to reach the referenced field and table. Each method opens a session, runs
 * its query and closes the session in finally. Failures are rethrown as BancoDadosException. Table
 * and field names are matched by upper-casing both sides. Two methods return prepared Query or
 * ListResultSet objects rather than entities, and one times a capped select.
 */
package sam.dao.cas;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cas.base.Aa13DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.ResultSetControl;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa13;

public class Aa13DAO extends Aa13DAOBase {

  public String findDescricaoByNome(String nome) throws BancoDadosException {
    Session session = null;
    try{
      session = openSession();
      Query query = session.createQuery("Select aa13descr from Aa13  where upper(aa13nome) = :nome");
      // A null nome fails in toUpperCase inside the try and is rethrown as BancoDadosException.
      query.setParametro("nome", nome.toUpperCase());
      return (String) query.getUniqueResult(MultiSQLType.STRING);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar descricao do campo " + nome + " na tabela Aa13 (Campos)",e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public String findNomeById(Long id) throws BancoDadosException {
    Session session = null;
    try{
      session = openSession();
      Query query = session.createQuery("Select aa13nome from Aa13  where aa13id = :id");
      query.setParametro("id", id);
      return (String) query.getUniqueResult(MultiSQLType.STRING);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar Nome do campo de ID " + id + " na tabela Aa13 (Campos)",e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public List<String> findNomeByTabela(Long idTabela) throws BancoDadosException {
    Session session = null;
    try{
      session = openSession();
      Query query = session.createQuery("SELECT aa13nome FROM Aa13 WHERE aa13tabela = :idTab ORDER BY aa13nome");
      query.setParametro("idTab", idTabela);
      return query.getList(MultiSQLType.STRING);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar campos da tabela na tabela Aa13 (Campos)",e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public ListResultSet findCamposByTabelaAndNotInNomes(Set<String> nomes, String nomeTabela) throws BancoDadosException {
    Session session = null;
    try{
      session = openSession();

      // The two left joins resolve a foreign-key field to the name of the table that owns the
      // referenced field, exposed as aa12fk.aa12nome. That value is null for fields without
      // aa13fk.
      Query query = session.createQuery(
          "Select aa13.aa13nome, aa13.aa13descr, aa13.aa13tipo, aa12fk.aa12nome " +
          "from Aa13 aa13 inner join Aa12 aa12 on aa12id = aa13tabela " +
          "left join Aa13 aa13fk on aa13.aa13fk = aa13fk.aa13id " +
          "left join Aa12 aa12fk on aa13fk.aa13tabela = aa12fk.aa12id " +
          "where Upper(aa12.aa12nome) = :nomeTabela " +
          (nomes != null ? "And upper(aa13.aa13nome) not in (:nomes) " : " ") +
          "And upper(aa13.aa13nome) not like :versao " +
          "order by aa13.aa13fk desc, aa13.aa13nome"
          );

      query.setResultSetType(Query.MultiResultSetType.BIDIRECIONAL);
      if(nomes != null)
        query.setParametro("nomes", nomes);
      query.setParametro("nomeTabela",nomeTabela.toUpperCase());
      // The pattern "%VERSAO" drops every field whose upper-cased name ends in VERSAO.
      query.setParametro("versao", "%VERSAO");

      return query.getListResultSet();
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar nome e descrição dos campos a partir da tabela " + nomeTabela, e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Returns the names of tables referenced by more than one foreign-key field of the given table.
   * Both queries share one session.
   */
  public Set<String> findFkAndTabelaByEqualsFkAndTabela(String nomeTabela){
    Session session = null;
    try{
      session = openSession();

      Query query = session.createQuery(
          "select aa13fk from aa13 "+
          "inner join aa12 on aa12id = aa13tabela " +
          "where upper(aa12nome) = :tabela " +
          "AND aa13fk is not null"
          );

      query.setParametro("tabela",nomeTabela.toUpperCase());
      ListResultSet resultado = query.getListResultSet();
      Set<Long> fksRepetidas = new HashSet<>();
      Set<Long> fksVistas = new HashSet<>();
      // A key goes into fksRepetidas on its second and later sightings. For example, fks [5, 7, 5,
      // 5] give fksVistas {5, 7} and fksRepetidas {5}.
      for(int i = 0; i < resultado.size();i++){
        Long fk = resultado.getLong(i, "aa13fk");
        if(fksVistas.contains(fk))
          fksRepetidas.add(fk);
        fksVistas.add(fk);
      }

      // Returning early avoids running the second query with an empty IN list when no key repeats.
      if(fksRepetidas.size() == 0) return new HashSet<>();

      // Maps each repeated referenced field id to the name of the table that owns it. Wrapping the
      // result in a HashSet collapses duplicate names.
      Query queryNomes = session.createQuery("select aa12nome from aa13 inner join aa12 on aa12id = aa13tabela where aa13id in (:ids)");
      queryNomes.setParametro("ids",fksRepetidas);
      return new HashSet<String>(queryNomes.getList(MultiSQLType.STRING));
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar os campos que apontam para uma mesma tabela " + nomeTabela, e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public ListResultSet findNomeAndDescricaoByTabela(String nomeTabela) throws BancoDadosException {
    Session session = null;
    try{
      session = openSession();
      // Excludes foreign-key fields and fields whose upper-cased name ends in ID or VERSAO,
      // returning name and description in the field's declared order (aa13ordem).
      Query query = session.createQuery(
          "Select aa13nome, aa13descr " +
          "from Aa13 inner join Aa12 on aa12id = aa13tabela " +
          "where Upper(aa12nome) = :nomeTabela And aa13fk is null " +
          "And upper(aa13nome) not like :id " +
          "And upper(aa13nome) not like :versao " +
          "order by aa13ordem"
          );
      query.setResultSetType(Query.MultiResultSetType.BIDIRECIONAL);
      query.setParametro("nomeTabela",nomeTabela.toUpperCase());
      query.setParametro("id", "%ID");
      query.setParametro("versao", "%VERSAO");
      return query.getListResultSet();
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar nome e descrição dos campos a partir da tabela " + nomeTabela, e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public List<Aa13> findByVersaoCriacao(Long versaoCriacao) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      // The fetch joins load each field's table (aa12) and its legends (aa131s) in the same query.
      Query query = session.createQuery(
          "Select * " +
          "from Aa13 aa13 inner join fetch aa13.aa12 aa12 " +
          "left join fetch aa13.aa131s aa13s " +
          "where aa13.aa13vercria = :versaoCriacao"
          );
      query.setParametro("versaoCriacao", versaoCriacao);
      return query.getList(MultiSQLType.ENTIDADE);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar campos a partir da versão de criação.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public List<Aa13> findAll() {
    Session session = null;
    try{
      session = openSession();
      return session.createQuery("Select * from Aa13").getList(MultiSQLType.ENTIDADE);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar todos os registros da tabela Aa13(Campos)", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public List<Aa13> findAllWithFK() throws BancoDadosException {
    Session session = null;
    try{
      session = openSession();
      return session.createQuery("Select * from Aa13 where aa13fk is not null").getList(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar campos com Foreign Key na tabela Aa13",e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Returns elapsed milliseconds from just before opening the session to just after obtaining a
   * result set control for at most 1000 Aa13 rows. No rows are read.
   */
  public long tempoSelecaoMilRegistros() {
    Session session = null;
    ResultSetControl control = null;
    try{
      long start = System.currentTimeMillis();
      session = openSession();
      Query query = session.createQuery("Select * from Aa13 ");
      query.setMaxResults(1000);
      control = query.getResultSetControl();
      long end = System.currentTimeMillis();
      return end - start;
    } catch (Exception  e) {
      throw new BancoDadosException("Erro ao medir tempo para seleção de registros", e);
    } finally {
      // Errors on close are ignored, including when control was never assigned because an earlier
      // step threw. The session is then closed regardless.
      try {
        control.close();
      } catch (Exception ex) {
      }
      RootDAO.closeSession(session);
    }
  }

  public Query getRegistrosPrincipaisByIdsTabelas(List<Long> idsTabelas) throws BancoDadosException {
    Session session = null;
    try{
      session = openSession();
      // The two Aa24 joins replace the creation-version ids of the table and the field with their
      // aa24numversao, under the original column names. The self join replaces aa13fk with the
      // referenced field's name. Because these are inner joins, a field whose table, system or
      // either version row is missing is left out.
      Query query = session.createQuery(
          "SELECT aa11codigo, aa11descr, aa12id, aa12nome, aa12descr, aa12obs, " +
              "aa24tab.aa24numversao as aa12vercria, aa12requerec, aa12requerdn, " +
              "aa13.aa13id, aa13.aa13ordem, aa13.aa13tamanho, aa13.aa13tipo, aa13.aa13nome, " +
              "aa13.aa13req, aa13.aa13descr, aa13.aa13coninit, aa24campo.aa24numversao as aa13vercria, " +
              "aa13fk.aa13nome as aa13fk " +
          "FROM Aa13 aa13 " +
          "INNER JOIN Aa12 aa12 ON aa13.aa13tabela = aa12.aa12id " +
          "INNER JOIN Aa11 aa11 ON aa12.aa12sistema = aa11.aa11id " +
          "INNER JOIN Aa24 aa24tab ON aa12.aa12vercria = aa24tab.aa24id " +
          "INNER JOIN Aa24 aa24campo ON aa13.aa13vercria = aa24campo.aa24id " +
          "LEFT JOIN Aa13 aa13fk ON aa13.aa13fk = aa13fk.aa13id " +
          "WHERE aa12.aa12id in (:idsTabelas) " +
          "ORDER BY aa12nome, aa13ordem");
      // The query is bound and returned without being executed; the caller runs it.
      query.setParametro("idsTabelas", idsTabelas);
      return query;
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao obter os registros principais por tabelas.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }
}
