package sam.dao.sac;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.sac.base.Ca10DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sac.Ca10;

/**
 * Classe de acesso a dados para Atendimento. Disponibiliza metodo para cálculo do próximo número e buscas determinadas.
 */
public class Ca10DAO extends Ca10DAOBase { 
  /**
   * Busca próximo número para atendimento
   * 
   * @return maior ca10num + 1, ou 1 se nao houver atendimentos
   * @throws BancoDadosException 
   */
  public Integer findProxNumero() throws BancoDadosException {
    // Reads MAX then adds one; two callers running at the same time can get the same number.
    Session session = null;
    try {
      session = openSession();
      Query query = session.createQuery(
          "SELECT MAX(ca10num) FROM Ca10 " + getWherePadrao("WHERE"));
      // MAX over no rows gives null, which is mapped to 1 below. For example, a highest ca10num of
      // 41 gives 42.
      Integer valor = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
      
      return valor == null ? 1 : valor + 1;
      
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar o próximo número do atendimento - Ca10.", e);
    } 
    finally {
      closeSession(session);
    }
  }

  /**
   * Search keys: 0 is by ni, 1 is by name and 2 is by phone. Only key 2 uses the second parameter.
   */
  public ListResultSet findAtendimentosByInscricao(String ca10ni) throws BancoDadosException {
    return findAtendimentosByReclamante(0, "ca10ni = :param1", ca10ni, null);
  }

  public ListResultSet findAtendimentosByNome(String ca10nome) throws BancoDadosException {
    return findAtendimentosByReclamante(1, "ca10nome = :param1", ca10nome, null);
  }

  public ListResultSet findAtendimentosByTelefone(String ca10ddd1, String ca10fone1) throws BancoDadosException {
    return findAtendimentosByReclamante(2, "ca10ddd1 = :param1 AND ca10fone1 = :param2", ca10ddd1, ca10fone1);
  }

  /**
   * The where text must use :param1, plus :param2 when tipo is 2 or more. The LEFT JOINs keep
   * attendances that have no complaint or item, with those columns null.
   */
  private ListResultSet findAtendimentosByReclamante(int tipo, String where, String param1, String param2) throws BancoDadosException {
    Session session = null;
    String sql = 
        "SELECT ca10id, ca10num, ca10data, ca10dtenc, ca10nome, ca10ddd1, ca10fone1, ca01codigo, ca01descr, ab50mps, ab50codigo, aa50na " +
        "FROM Ca10 " + 
        "LEFT JOIN Ca101 ON ca10id = ca101atend " + 
        "LEFT JOIN Ca01 ON ca01id = ca101rec " + 
        "LEFT JOIN Ab50 ON ab50id = ca10item " + 
        "LEFT JOIN Aa50 ON aa50id = ab50item " + 
        "WHERE " + where;
    try {
      session = openSession();
      Query query = session.createQuery(sql +
          getWherePadrao("AND", Ca10.class) + " ORDER BY ca10num, ca01codigo");
      // Keys below 2 bind only param1, because their where text has no :param2.
      if(tipo < 2)
        query.setParametro("param1", param1);
      else {
        query.setParametro("param1", param1);
        query.setParametro("param2", param2);
      }
      return query.getListResultSet();
      
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao selecionar atendimento do reclamante.", e);
    }
    finally {
      RootDAO.closeSession(session);
    }
  }
  
  
  /**
   * Retorna listresultset para relatorio de listagem de atendimentos e reclamacoes.<br> 
   * <br>
   * Query: Ca10 LEFT JOIN Ca101 LEFT JOIN Ca102 LEFT JOIN Ca01 r LEFT JOIN Ca01 p INNER JOIN Aa30 INNER JOIN Ab50 INNER JOIN Aa50
   * <br>Faixas de ddd1, fone1, ni e nome: sem valor inicial, aceita tambem campos nulos ate o valor final.
   * <br>order ca10num, r.ca01codigo;
   * 
   * @param numIni - numero inicial do atendimento;
   * @param numFin - numero final do atendimento;
   * @param dataIni - data inicial do atendimento;
   * @param dataFin - data final do atendimento;
   * @param whereCa10 - clausula where e seus parametros;
   * @param encerrados - inclui atendimentos encerrados;
   * @param naoEncerrados - inclui atendimentos nao encerrados;
   * @return atendimentos e reclamacoes;
   * @throws BancoDadosException
   */
  public ListResultSet findAtendimentosAndReclamacao( Integer numIni, Integer numFin, 
                                                      Date dataIni, Date dataFin, 
                                                      ParametrosWhere whereCa10, 
                                                  boolean encerrados, boolean naoEncerrados,
                                                      ParametrosWhere whereCa01, 
                                                      ParametrosWhere whereCa1021,
                                                      ParametrosWhere whereAb50, 
                                                      ParametrosWhere whereAa30, 
                                                  String ddd1Ini,   String ddd1Fin, 
                                                  String fone1Ini,  String fone1Fin, 
                                                  String niIni,     String niFin, 
                                                  String nomeIni,   String nomeFin) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      // With no start value the range becomes "null or at most the end value", so rows with an
      // empty field still pass. The end value is always bound and so is required.
      String clausula_ddd1 = ddd1Ini == null 
                                ? ( " (ca10ddd1 IS NULL OR ca10ddd1 <= :ddd1Fin) AND " ) 
                                : ( "ca10ddd1 BETWEEN :ddd1Ini AND :ddd1Fin AND ");
      
      String clausula_fone1 = fone1Ini == null 
                                ? ( " (ca10fone1 IS NULL OR ca10fone1 <= :fone1Fin) AND " ) 
                                : ( "ca10fone1 BETWEEN :fone1Ini AND :fone1Fin AND ");
      
      String clausula_ni = niIni == null 
                                ? ( " (ca10ni IS NULL OR ca10ni <= :niFin) AND " ) 
                                : ( "ca10ni BETWEEN :niIni AND :niFin AND ");
      
      // The name clause is the last fixed condition and has no trailing AND, because the
      // ParametrosWhere fragments that follow begin with their own AND.
      String clausula_nome = nomeIni == null 
                                ? ( " (ca10nome IS NULL OR ca10nome <= :nomeFin) " ) 
                                : ( "ca10nome BETWEEN :nomeIni AND :nomeFin ");
      
      // This form ends with AND instead of starting with it, because it comes right after the
      // literal "AND " in the query. An empty string also works, since the clauses after it follow
      // that AND. Both flags false keeps only open attendances.
      String encerrado = "";
      if(encerrados && naoEncerrados) encerrado = "";
      else if(encerrados) encerrado = " ca10dtenc IS NOT NULL AND ";
      else encerrado = " ca10dtenc IS NULL AND ";
      
      
      
      // DISTINCT removes the duplicates that the two LEFT JOINs create: one attendance with 2
      // complaints and 3 providences would give 6 rows before it. The alias p is joined but not
      // selected.
      Query query = session.createQuery(
          "SELECT DISTINCT ca10id, ca10num, ca10data, ca10dtenc, ca10ddd1, ca10fone1, ca10nome, ab50codigo, aa50na, " +
                          "r.ca01codigo as recCodigo, r.ca01descr as recDescr, aa30user, ca10proxcontato " +
          "FROM Ca10 " + 
          "LEFT JOIN Ca101 ON ca101atend = ca10id" + 
          " LEFT JOIN Ca102 ON ca102atend = ca10id" + 
          " LEFT JOIN Ca01 r ON r.ca01id = ca101rec" + 
          " LEFT JOIN Ca01 p ON p.ca01id = ca102prov" +
          " INNER JOIN Aa30 ON aa30.aa30id = ca10user" + 
          " INNER JOIN Ab50 ON ab50id = ca10item" + 
          " INNER JOIN Aa50 ON aa50id = ab50item" + 
          " WHERE " + 
          	    "ca10data BETWEEN :dataIni AND :dataFin " + 
          	"AND ca10num BETWEEN :numIni AND :numFin " + 
          	"AND " + encerrado + 
          	clausula_ddd1 + 
          	clausula_fone1 + 
          	clausula_ni + 
          	clausula_nome + 
          whereAa30.getWhere("AND") + 
          whereCa1021.getWhere("AND") + 
          whereAb50.getWhere("AND") + 
          whereCa10.getWhere("AND") + 
          whereCa01.getWhere("AND") + 
          	getWherePadrao("AND") +
          " ORDER BY ca10num, r.ca01codigo");
      
      query.setParametro("numIni", numIni);
      query.setParametro("numFin", numFin);
      query.setParametro("dataIni", dataIni);
      query.setParametro("dataFin", dataFin);
      // Start values are bound only when the BETWEEN form was chosen. End values are always bound
      // because both forms use them.
      if(ddd1Ini != null )  query.setParametro("ddd1Ini", ddd1Ini);
                            query.setParametro("ddd1Fin", ddd1Fin);
      if(fone1Ini != null ) query.setParametro("fone1Ini", fone1Ini);
                            query.setParametro("fone1Fin", fone1Fin);
      if(nomeIni != null )  query.setParametro("nomeIni", nomeIni);
                            query.setParametro("nomeFin", nomeFin);
      if(niIni != null )    query.setParametro("niIni", niIni);
                            query.setParametro("niFin", niFin);

      // Each fragment added to the text needs its parameters bound, or the query will fail when it
      // runs.
      query.setParametrosWhere(whereCa01);
      query.setParametrosWhere(whereCa10);
      query.setParametrosWhere(whereCa1021);
      query.setParametrosWhere(whereAb50);
      query.setParametrosWhere(whereAa30);
      
      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao selecionar atendimentos e reclamações.", e);
    } 
    finally {
      RootDAO.closeSession(session);
    }
  }
  
  
  /**
   * Retorna query para relatorio de atendimentos
   * <br>
   * Query: Ca10 INNER JOIN Aa30 INNER JOIN Ab50 INNER JOIN Aa50 LEFT JOIN Aa601 LEFT JOIN Aa60 LEFT JOIN Aa62
   * <br>order ca10num
   * 
   * @param numIni - numero inicial do atendimento;
   * @param numFin - numero final do atendimento;
   * @param dataIni - data inicial do atendimento;
   * @param dataFin - data final do atendimento;
   * @param whereCa10 - clausula where e seus parametros;
   * @param encerrado - inclui atendimentos encerrados;
   * @param naoEncerrado - inclui atendimentos nao encerrados;
   * @param whereAb50ouReclamacoes - clausula where e seus parametros;
   * @return - query;
   */
  public Query getAtendimentos( Integer numIni, Integer numFin, 
                                      Date dataIni, Date dataFin, 
                                      ParametrosWhere whereCa10, 
                                  boolean encerrado, boolean naoEncerrado,
                                      ParametrosWhere whereAb50ouReclamacoes) {
    // The session is closed in finally before the caller runs the returned query.
    Session session = null;
    try {
      session = openSession();
      
      
      
      // Both flags true adds no filter; only encerrado keeps rows with ca10dtenc set; any other
      // case keeps only rows where it is null.
      String encerrados = "";
      if(encerrado && naoEncerrado) encerrados = "";
      else if(encerrado) encerrados = " AND ca10dtenc IS NOT NULL ";
      else encerrados = " AND ca10dtenc IS NULL ";
      
      // Municipality, state and CEP are LEFT JOINed, so attendances without an address are still
      // included; user, item and Aa50 are required.
      Query q = session.createQuery(
          "SELECT * " +
          "FROM Ca10 " + 
          "INNER JOIN Aa30 aa30 ON aa30.aa30id = ca10user" + 
          " INNER JOIN Ab50 ON ab50id = ca10item" + 
          " INNER JOIN Aa50 ON aa50id = ab50item" + 
          " LEFT JOIN Aa601 ON aa601id = ca10municipio" + 
          " LEFT JOIN Aa60 ON aa60id = aa601uf" + 
          " LEFT JOIN Aa62 ON aa62id = ca10cep" + 
          " WHERE " + 
          "ca10data BETWEEN :dataIni AND :dataFin " + 
          "AND ca10num BETWEEN :numIni AND :numFin " + 
                encerrados +
          whereCa10.getWhere("AND") + 
          whereAb50ouReclamacoes.getWhere("AND") + 
          getWherePadrao("AND") + 
          " ORDER BY ca10num" );
      q.setParametro("numIni", numIni);
      q.setParametro("numFin", numFin);
      q.setParametro("dataIni", dataIni);
      q.setParametro("dataFin", dataFin);

      q.setParametrosWhere(whereAb50ouReclamacoes);
      q.setParametrosWhere(whereCa10);
      
      return q;
    } 
    finally {
      RootDAO.closeSession(session);
    }
  }
  
  
  
  /**
   * Retorna query para relatorio de listagem de atendimentos.<br> 
   * <br>
   * Query: Ca10 LEFT JOIN Ca101 LEFT JOIN Ca102 LEFT JOIN Ca01 r LEFT JOIN Ca01 p INNER JOIN Aa30 INNER JOIN Ab50 INNER JOIN Aa50
   * <br>Faixas de ddd1, fone1, ni e nome: sem valor inicial, aceita tambem campos nulos ate o valor final.
   * <br>order ca10num, r.ca01codigo;
   * 
   * @param numIni - numero inicial do atendimento;
   * @param numFin - numero final do atendimento;
   * @param dataIni - data inicial do atendimento;
   * @param dataFin - data final do atendimento;
   * @param whereCa10 - clausula where e seus parametros;
   * @param encerrados - inclui atendimentos encerrados;
   * @param naoEncerrados - inclui atendimentos nao encerrados;
   * @return - query;
   */
  public Query getListaDeAtendimentos( Integer numIni, Integer numFin, 
                                                Date dataIni, Date dataFin, 
                                                ParametrosWhere whereCa10, 
                                            boolean encerrados, boolean naoEncerrados,
                                                ParametrosWhere whereCa01, 
                                                ParametrosWhere whereCa1021,
                                                ParametrosWhere whereAb50, 
                                            String ddd1Ini,   String ddd1Fin, 
                                            String fone1Ini,  String fone1Fin, 
                                            String niIni,     String niFin, 
                                            String nomeIni,   String nomeFin) {
    // The session is closed in finally before the caller runs the returned query.
    Session session = null;
    try {
      session = openSession();
      // A null start value switches to "null or at most the end value"; the end value is always
      // bound below.
      String clausula_ddd1 = ddd1Ini == null 
                                ? ( " (ca10ddd1 IS NULL OR ca10ddd1 <= :ddd1Fin) AND " ) 
                                : ( "ca10ddd1 BETWEEN :ddd1Ini AND :ddd1Fin AND ");
      
      String clausula_fone1 = fone1Ini == null 
                                ? ( " (ca10fone1 IS NULL OR ca10fone1 <= :fone1Fin) AND " ) 
                                : ( "ca10fone1 BETWEEN :fone1Ini AND :fone1Fin AND ");
      
      String clausula_ni = niIni == null 
                                ? ( " (ca10ni IS NULL OR ca10ni <= :niFin) AND " ) 
                                : ( "ca10ni BETWEEN :niIni AND :niFin AND ");
      
      String clausula_nome = nomeIni == null 
                                ? ( " (ca10nome IS NULL OR ca10nome <= :nomeFin) " ) 
                                : ( "ca10nome BETWEEN :nomeIni AND :nomeFin ");
      
      // No leading AND here, because the query text already has "AND " just before this piece;
      // both flags false keeps only open rows.
      String encerrado = "";
      if(encerrados && naoEncerrados) encerrado = "";
      else if(encerrados) encerrado = " ca10dtenc IS NOT NULL AND ";
      else encerrado = " ca10dtenc IS NULL AND ";
      
      // DISTINCT removes the duplicates multiplied by the Ca101 and Ca102 LEFT JOINs. Ca102 and p
      // are joined but not selected.
      Query query = session.createQuery( 
                                    "SELECT DISTINCT ca10id, ca10num, ca10data, ca10dtenc, ca10ddd1, ca10fone1, ca10nome, ab50codigo, aa50na, " +
                                                    "r.ca01codigo as recCodigo, r.ca01descr as recDescr, ca10fabr0, ca10fabr1, ca10fabr2, " +
                                                    "ca10fabr3, ca10fabr4, ca10dtfabr, ca10dtvalid " +
                                    "FROM Ca10 " +  
                                    "LEFT JOIN Ca101 ON ca101atend = ca10id" + 
                                    " LEFT JOIN Ca102 ON ca102atend = ca10id" + 
                                    " LEFT JOIN Ca01 r ON r.ca01id = ca101rec" + 
                                    " LEFT JOIN Ca01 p ON p.ca01id = ca102prov" +
                                    " INNER JOIN Aa30 ON aa30.aa30id = ca10user" + 
                                    " INNER JOIN Ab50 ON ab50id = ca10item" + 
                                    " INNER JOIN Aa50 ON aa50id = ab50item" + 
                                    " WHERE " + 
                                        "ca10data BETWEEN :dataIni AND :dataFin " + 
                                      "AND ca10num BETWEEN :numIni AND :numFin " + 
                                      "AND " + encerrado + 
                                      clausula_ddd1 + 
                                      clausula_fone1 + 
                                      clausula_ni + 
                                      clausula_nome + 
                                       whereCa1021.getWhere("AND") + 
                                       whereAb50.getWhere("AND") + 
                                       whereCa10.getWhere("AND") + 
                                       whereCa01.getWhere("AND") + 
                                      getWherePadrao("AND") + 
                                    " ORDER BY ca10num, r.ca01codigo");
      
      query.setParametro("numIni", numIni);
      query.setParametro("numFin", numFin);
      query.setParametro("dataIni", dataIni);
      query.setParametro("dataFin", dataFin);
      // Start values are bound only when BETWEEN was used; end values are always bound.
      if(ddd1Ini != null )  query.setParametro("ddd1Ini", ddd1Ini);
                            query.setParametro("ddd1Fin", ddd1Fin);
      if(fone1Ini != null ) query.setParametro("fone1Ini", fone1Ini);
                            query.setParametro("fone1Fin", fone1Fin);
      if(nomeIni != null )  query.setParametro("nomeIni", nomeIni);
                            query.setParametro("nomeFin", nomeFin);
      if(niIni != null )    query.setParametro("niIni", niIni);
                            query.setParametro("niFin", niFin);
      
      query.setParametrosWhere(whereCa01);
      query.setParametrosWhere(whereCa10);
      query.setParametrosWhere(whereCa1021);
      query.setParametrosWhere(whereAb50);
      
      return query;
    } 
    finally {
      RootDAO.closeSession(session);
    }
  }
  
  
  /**
   * Retorna query para relatorio de atendimentos por item.<br> 
   *<br>
   *Query: SELECT COUNT(ab50id) as qtd, ab50mps, ab50codigo, aa50na FROM Ca10 LEFT JOIN Ca101 LEFT JOIN Ca01 INNER JOIN Ab50 INNER JOIN Aa50<br>
   *where ca10data BETWEEN :periodoIni AND :periodoFin<br>
   *group by ab50mps, ab50codigo, aa50na 
   *order by count(*) desc, ab50mps, ab50codigo   
   * 
   * @return - query;
   * @param initialDate - data de ca10data para inicio do periodo de analise;
   * @param finalDate - data de ca10data para final do periodo de analise;
   * @param whereCa10 - clausula where e seus parametros;
   * @param whereCa01 - clausula where e seus parametros;
   */
  public Query getAtendimentosByItem(Date initialDate, Date finalDate, 
      ParametrosWhere whereCa10, ParametrosWhere whereCa01) {
    
    // The session is closed in finally before the caller runs the returned query.
    Session session = null;
    try {
      session = openSession();
      
      // Because of the LEFT JOIN, one attendance with 3 complaints adds 3 to its item's count,
      // while one with no complaint adds 1.
      Query query = session.createQuery(
          "SELECT COUNT(ab50id) as qtd, ab50mps, ab50codigo, aa50na " +
          "FROM Ca10 " +
          "LEFT JOIN Ca101 ON ca101atend = ca10id" + 
          " LEFT JOIN Ca01 ON ca01id = ca101rec" + 
          " INNER JOIN Ab50 ON ab50id = ca10item" + 
          " INNER JOIN Aa50 ON aa50id = ab50item" + 
          " WHERE ca10data BETWEEN :periodoIni AND :periodoFin " + 
          		  whereCa10.getWhere("AND") + 
          		  whereCa01.getWhere("AND") + 
          	    getWherePadrao("AND") +
          " GROUP BY ab50mps, ab50codigo, aa50na " +
          "ORDER BY COUNT(*) DESC, ab50mps, ab50codigo");
      
      query.setParametro("periodoIni", initialDate);
      query.setParametro("periodoFin", finalDate);
      
      query.setParametrosWhere(whereCa10);
      query.setParametrosWhere(whereCa01);
      
      return query;
    } 
    finally {
      RootDAO.closeSession(session);
    }
  }
  
  /**
   * Retorna query para relatorio de atendimentos por reclamacao.<br> 
   *<br>
   *Query: SELECT COUNT(ca01id) as qtd, ca01codigo, ca01descr FROM Ca10 INNER JOIN Ca101 INNER JOIN Ca01 INNER JOIN Ab50 INNER JOIN Aa50<br>
   *where ca10data BETWEEN :periodoIni AND :periodoFin<br>
   *group by ca01codigo, ca01descr 
   *order by count(*) desc, ca01codigo   
   * 
   * @param initialDate - data de ca10data para inicio do periodo de analise;
   * @param finalDate - data de ca10data para final do periodo de analise;
   * @param whereCa10 - clausula where e seus parametros;
   * @param whereCa01 - clausula where e seus parametros;
   * @return - query;
   */
  public Query getAtendimentosByReclamacao(Date initialDate, Date finalDate, 
      ParametrosWhere whereCa10, ParametrosWhere whereCa01) {
    Session session = null;
    try {
      session = openSession();
      
      // The INNER JOINs leave out attendances that have no complaint; the count is per complaint
      // code within the period.
      Query query = session.createQuery(
          "SELECT COUNT(ca01id) as qtd, ca01codigo, ca01descr " +
          "FROM Ca10 " +
          "INNER JOIN Ca101 ON ca10id = ca101atend" + 
          " INNER JOIN Ca01 ON ca01id = ca101rec" + 
          " INNER JOIN Ab50 ON ab50id = ca10item" + 
          " INNER JOIN Aa50 ON aa50id = ab50item" + 
          " WHERE ca10data BETWEEN :periodoIni AND :periodoFin " +
          		whereCa10.getWhere("AND") +
          		whereCa01.getWhere("AND") +
          		   getWherePadrao("AND") + 
          " GROUP BY ca01codigo, ca01descr " +
          "ORDER BY COUNT(*) DESC, ca01codigo");
      
      query.setParametro("periodoIni", initialDate);
      query.setParametro("periodoFin", finalDate);
      
      query.setParametrosWhere(whereCa10);
      query.setParametrosWhere(whereCa01);
      
      return query;
    } 
    finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Retorna query para relatorio de atendimentos por item e reclamacao.<br> 
   *<br>
   *Query: SELECT COUNT(ab50id) as qtd, ab50id, ab50mps, ab50codigo, aa50na FROM Ca10 LEFT JOIN Ca101 LEFT JOIN Ca01 INNER JOIN Ab50 INNER JOIN Aa50<br>
   *where ca10data BETWEEN :periodoIni AND :periodoFin<br>
   *<br>group by ab50id, ab50mps, ab50codigo, aa50na 
   *<br>order by count(*) desc, ab50mps, ab50codigo   
   * 
   * @param initialDate - data de ca10data para inicio do periodo de analise;
   * @param finalDate - data de ca10data para final do periodo de analise;
   * @param whereCa10 - clausula where e seus parametros;
   * @param whereCa01 - clausula where e seus parametros;
   * @return - query;
   */
  public Query getAtendimentosByItemAndReclamacao(Date initialDate, Date finalDate, 
      ParametrosWhere whereCa10, ParametrosWhere whereCa01) {
    Session session = null;
    try {
      session = openSession();
      
      // Grouping also by ab50id keeps items apart when they share mps, codigo and na. The count
      // here is again inflated by the number of complaints per attendance.
      Query query = session.createQuery(
          "SELECT COUNT(ab50id) as qtd, ab50id, ab50mps, ab50codigo, aa50na " +
          "FROM Ca10 " + 
          "LEFT JOIN Ca101 ON ca10id = ca101atend" + 
          " LEFT JOIN Ca01 ON ca01id = ca101rec" + 
          " INNER JOIN Ab50 ON ab50id = ca10item" + 
          " INNER JOIN Aa50 ON aa50id = ab50item" + 
          " WHERE ca10data BETWEEN :periodoIni AND :periodoFin " + 
          		whereCa10.getWhere("AND") + 
          		whereCa01.getWhere("AND") +
          		   getWherePadrao("AND") + 
          " GROUP BY ab50id, ab50mps, ab50codigo, aa50na " +
          " ORDER BY COUNT(*) DESC, ab50mps, ab50codigo");
      
      query.setParametro("periodoIni", initialDate);
      query.setParametro("periodoFin", finalDate);
      
      query.setParametrosWhere(whereCa10);
      query.setParametrosWhere(whereCa01);
      
      return query;
    } 
    finally {
      RootDAO.closeSession(session);
    }
  }
  
}
