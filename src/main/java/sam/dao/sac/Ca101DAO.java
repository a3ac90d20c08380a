package sam.dao.sac;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.sac.base.Ca101DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.sac.Ca10;

public class Ca101DAO extends Ca101DAOBase {
  /**
   * Retorna ListResultSet para relatorio de reclamacoes por item.<br> 
   *  
   * @return qtd - quantidade de reclamacoes do item, por reclamacao;
   * @param initialDate - data de ca10data para inicio do periodo de analise;
   * @param finalDate - data de ca10data para final do periodo de analise;
   * @param ab50id - identificador do item.
   * @throws BancoDadosException
   */
  public ListResultSet findTotalReclamacoesByItem(Date initialDate, Date finalDate, Long ab50id) 
    throws BancoDadosException {
    
    // The query runs here, inside the try, so the rows are read before the session is closed in
    // finally.
    Session session = null;
    try {
      
      session = openSession();
      // The count is per Ca01 code and description, so one attendance with the same complaint
      // recorded twice in Ca101 counts twice.
      Query query = session.createQuery(
          "SELECT COUNT(ca01id) as qtd, ca01codigo, ca01descr FROM Ca10 " +
          "INNER JOIN Ca101 ON ca10id = ca101atend " +
          "INNER JOIN Ca01 ON ca01id = ca101rec " +
          "WHERE ca10data BETWEEN :periodoIni AND :periodoFin " +
          "AND ca10item = :ab50id " +
          getWherePadrao("AND", Ca10.class) +
          " GROUP BY ca01codigo, ca01descr " +
          " ORDER BY COUNT(*) DESC, ca01codigo");
      
      // Both ends of the BETWEEN are inclusive, so a record on finalDate is counted.
      query.setParametro("periodoIni", initialDate);
      query.setParametro("periodoFin", finalDate);
      query.setParametro("ab50id", ab50id);
      
      return query.getListResultSet();
      
    } catch (Exception e) {
      // Any failure, including binding or reading rows, is wrapped in BancoDadosException with the
      // cause kept.
      throw new BancoDadosException("Erro ao selecionar reclamações por item.", e);
    }
    finally {
      RootDAO.closeSession(session);
    }
  }
  
  
  /**
   * Retorna query para relatorio de reclamacoes por atendimento
   * <br>
   * Query: Ca101 INNER JOIN Ca10 LEFT JOIN Ca1011 LEFT JOIN Ca01 INNER JOIN Aa30 INNER JOIN Ab50
   * <br>where: 
   * <tt><ul>
   * <li> ca10data BETWEEN :dataIni AND :dataFin; </li>
   * <li> ca10num BETWEEN :numIni AND :numFin; </li>
   * <li> filtro de encerramento (ca10dtenc); </li>
   * <li> whereAtendimento e whereReclamacao; </li>
   * <li> conf. padrao de Ca10; </li>
   * </ul></tt>
   * <br>order ca10num, ca01codigo;
   *  
   * @param numIni - numero inicial do atendimento;
   * @param numFin - numero final do atendimento;
   * @param dataIni - data inicial do atendimento;
   * @param dataFin - data final do atendimento;
   * @param whereAtendimento - clausula do where para atendimentos;
   * @param encerradoTrue - inclui atendimentos encerrados;
   * @param encerradoFalse - inclui atendimentos nao encerrados;
   * @param whereReclamacao - clausula do where para reclamacoes;
   * @return - query;
   */
  public Query getReclamacoesByAtendimentos(Integer numIni, Integer numFin, Date dataIni, Date dataFin, 
                            ParametrosWhere whereAtendimento, boolean encerradoTrue, boolean encerradoFalse,
                                            ParametrosWhere whereReclamacao) {
    Session session = null;
    try {
      session = openSession();
      
      // Encerramento filter: both flags true adds no filter; only encerradoTrue keeps closed rows
      // (ca10dtenc set); every other case, including both false, keeps only open rows.
      String encerrado = "";
      if(encerradoTrue && encerradoFalse) encerrado = "";
      else if(encerradoTrue) encerrado = " AND ca10dtenc IS NOT NULL ";
      else encerrado = " AND ca10dtenc IS NULL ";
      
      // The LEFT JOINs keep complaints that have no Ca1011 instruction or no Ca01 row, whose
      // columns come back null; the INNER JOINs drop attendances with no matching user or item.
      Query query = session.createQuery(
          "SELECT ca10id, ca01codigo, ca01descr, ca1011instrucao, ca1011resposta, ca10obsrec " +
          "FROM Ca101 " +
          "INNER JOIN Ca10 ON ca10id = ca101atend" +
          " LEFT JOIN Ca1011 ON ca101id = ca1011reclam" +
          " LEFT JOIN Ca01 ON ca01id = ca101rec" +
          " INNER JOIN Aa30 aa30 ON aa30.aa30id = ca10user" +
          " INNER JOIN Ab50 ON ab50id = ca10item" +
          " WHERE ca10data BETWEEN :dataIni AND :dataFin " + 
          "AND ca10num BETWEEN :numIni AND :numFin " + 
              encerrado +
          whereAtendimento.getWhere("AND") +
          whereReclamacao.getWhere("AND") +
          getWherePadrao("AND", Ca10.class) +
          " ORDER BY ca10num, ca01codigo");
      
      query.setParametro("numIni", numIni);
      query.setParametro("numFin", numFin);
      query.setParametro("dataIni", dataIni);
      query.setParametro("dataFin", dataFin);
      // Each ParametrosWhere binds the parameters of its own fragment; both must be bound, since
      // both fragments are in the query text.
      query.setParametrosWhere(whereReclamacao);
      query.setParametrosWhere(whereAtendimento);
      
      return query;
    } 
    finally {
      RootDAO.closeSession(session);
    }
  }
}
