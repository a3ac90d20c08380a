/*
 * Reads field legends from Aa131, the code and label pairs tied to an Aa13 field through
 * aa131campo, and looks them up by field id, by field name or by table ids. Each method opens a
 * session, runs one query and closes the session in finally, rethrowing any failure as
 * BancoDadosException. Field names are matched case-insensitively by upper-casing both sides.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa131DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.util.Custom;
import sam.vo.cadastro.Aa131;

public class Aa131DAO extends Aa131DAOBase {

  public List<Aa131> findByCampo(Long idCampo) throws BancoDadosException {
    Session session = null;
    try{
      session = openSession();
      Query query = session.createQuery("Select * from Aa131 where aa131campo = :idCampo order by aa131codigo");
      query.setParametro("idCampo",idCampo);
      return query.getList(MultiSQLType.ENTIDADE);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar legendas na tabela Aa131",e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Each legend comes back as "codigo-legenda", ordered by code, for every Aa13 field whose name
   * matches. A null nomeCampo fails in toUpperCase inside the try and surfaces as
   * BancoDadosException.
   */
  @Custom(projeto = "Cliente Exemplo")
  public String[] findLegendaByNome(String nomeCampo) throws BancoDadosException {
    Session session = null;
    try{
      session = openSession();
      Query query = session.createQuery("Select concat(aa131codigo,'-',aa131legenda) from Aa131 inner join Aa13 on aa13id = aa131campo where upper(aa13nome) = :nomeCampo order by aa131codigo");
      query.setParametro("nomeCampo", nomeCampo.toUpperCase());
      List<String> legendas = query.getList(MultiSQLType.STRING);
      return legendas.toArray(new String[legendas.size()]);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar legendas do campo " + nomeCampo,e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public List<Aa131> findCodigoAndLegendaByNome(String nomeCampo) throws BancoDadosException {
    Session session = null;
    try{
      session = openSession();
      // Only the code and label columns are selected, and they are mapped back into Aa131 entities
      // ordered by code.
      Query query = session.createQuery(
          "Select aa131codigo, aa131legenda FROM Aa131 INNER JOIN Aa13 ON aa13id = aa131campo WHERE UPPER(aa13nome) = :nomeCampo " +
          "ORDER BY aa131codigo");
      query.setParametro("nomeCampo", nomeCampo.toUpperCase());
      List<Aa131> legendas = query.getList(MultiSQLType.ENTIDADE);
      return legendas;
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar legendas do campo " + nomeCampo, e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public String findLegendaByNomeAndCodigo(String nomeCampo, String codigo) throws BancoDadosException {
    Session session = null;
    try{
      session = openSession();
      Query query = session.createQuery("Select aa131legenda from Aa131 inner join Aa13 on aa13id = aa131campo "
          + "where upper(aa13nome) = :nomeCampo and aa131codigo = :codigo ");
      query.setParametro("nomeCampo", nomeCampo.toUpperCase());
      // The code argument is upper-cased, but aa131codigo is compared as stored, so only codes
      // stored in upper case can match. setMaxResults(1) means that when several fields share the
      // name, the first matching legend is returned.
      query.setParametro("codigo", codigo.toUpperCase());
      query.setMaxResults(1);
      return (String) query.getUniqueResult(MultiSQLType.STRING);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar legenda do campo " + nomeCampo,e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public List<Aa131> findAll() {
    Session session = null;
    try{
      session = openSession();
      return session.createQuery("Select * from Aa131").getList(MultiSQLType.ENTIDADE);
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao localizar todos os registros da tabela Aa131(Legendas)", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * The query is prepared and bound but not executed here; the caller runs it. Ordering by field
   * and then by code keeps each field's "codigo-legenda" rows together.
   */
  public Query getLegendasByIdsTabelas(List<Long> idsTabelas) throws BancoDadosException {
    Session session = null;
    try{
      session = openSession();
      Query query = session.createQuery(
          "SELECT aa131campo, concat(aa131codigo,'-',aa131legenda) as aa131legenda " +
          "FROM Aa131 aa131 " +
          "INNER JOIN Aa13 aa13 ON aa131.aa131campo = aa13.aa13id " +
          "INNER JOIN Aa12 aa12 ON aa12.aa12id = aa13.aa13tabela " +
          "WHERE aa12.aa12id in (:idsTabelas) " +
          "ORDER BY aa131campo, aa131codigo");
      query.setParametro("idsTabelas", idsTabelas);
      return query;
    } catch(Exception e) {
      throw new BancoDadosException("Erro ao obter legendas por tabelas.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }
}
