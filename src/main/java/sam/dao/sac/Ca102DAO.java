package sam.dao.sac;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.sac.base.Ca102DAOBase;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;
import sam.vo.sac.Ca10;

public class Ca102DAO extends Ca102DAOBase {
  /**
   * Retorna query para relatorio de providencias por atendimento
   * <br>
   * Query: Ca102 INNER JOIN Ca10 LEFT JOIN Ca01 LEFT JOIN Ca1021 INNER JOIN Aa30 INNER JOIN Ab50 LEFT JOIN Aa30 u
   * <br>where: 
   * <tt><ul>
   * <li> ca10data BETWEEN :dataIni AND :dataFin; </li>
   * <li> ca10num BETWEEN :numIni AND :numFin; </li>
   * <li> filtro de encerramento (ca10dtenc); </li>
   * <li> whereAtendimento e whereProvidencia; </li>
   * <li> conf. padrao de Ca10; </li>
   * </ul></tt>
   * <br>order ca10num, ca01codigo, ca1021data;
   *  
   * @param numIni - numero inicial do atendimento;
   * @param numFin - numero final do atendimento;
   * @param dataIni - data inicial do atendimento;
   * @param dataFin - data final do atendimento;
   * @param whereAtendimento - clausula do where para atendimentos;
   * @param encerradoTrue - inclui atendimentos encerrados;
   * @param encerradoFalse - inclui atendimentos nao encerrados;
   * @param whereProvidencia - clausula do where para providencias;
   * @return - query;
   */
  public Query getProvidenciasByAtendimentos(Integer numIni, Integer numFin, Date dataIni, Date dataFin, 
                            ParametrosWhere whereAtendimento, boolean encerradoTrue, boolean encerradoFalse,
                                            ParametrosWhere whereProvidencia) {
    // The session is closed in the finally block before the caller runs the returned query.
    Session session = null;
    try {
      session = openSession();
      
      // Both flags true adds no filter; only encerradoTrue keeps rows with ca10dtenc set;
      // otherwise, including both false, only rows with ca10dtenc null are kept.
      String encerrado = "";
      if(encerradoTrue && encerradoFalse) encerrado = "";
      else if(encerradoTrue) encerrado = " AND ca10dtenc IS NOT NULL ";
      else encerrado = " AND ca10dtenc IS NULL ";
      
      
      // Aa30 is joined twice: aa30 is the attendance's user and u is the user on each Ca1021
      // entry. The u join is LEFT, so providences with no entry still appear with a null user.
      Query query = session.createQuery(
          "SELECT ca10id, ca01codigo, ca01descr, ca1021data, ca1021hora, ca1021instrucao, u.aa30user, ca10obsprov " +
          "FROM Ca102 " +
          "INNER JOIN Ca10 ON ca10id = ca102atend" +
          " LEFT JOIN Ca01 ON ca01id = ca102prov" +
          " LEFT JOIN Ca1021 ON ca102id = ca1021provid" +
          " INNER JOIN Aa30 aa30 ON aa30.aa30id = ca10user" +
          " INNER JOIN Ab50 ON ab50id = ca10item" +
          " LEFT JOIN Aa30 u ON u.aa30id = ca1021user" +
          " WHERE ca10data BETWEEN :dataIni AND :dataFin " + 
          "AND ca10num BETWEEN :numIni AND :numFin " + 
          	  encerrado +
          whereAtendimento.getWhere("AND") +
          whereProvidencia.getWhere("AND") +
          getWherePadrao("AND", Ca10.class) +
          " ORDER BY ca10num, ca01codigo, ca1021data");
      
      query.setParametro("numIni", numIni);
      query.setParametro("numFin", numFin);
      query.setParametro("dataIni", dataIni);
      query.setParametro("dataFin", dataFin);
      // Both fragments were added to the text, so the parameters of both must be bound.
      query.setParametrosWhere(whereProvidencia);
      query.setParametrosWhere(whereAtendimento);
      
      return query;
    } 
    finally {
      RootDAO.closeSession(session);
    }
  }
}
