package sam.dao.sac;

import sam.dao.kernel.RootDAO;
import sam.dao.sac.base.Ca011DAOBase;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;
import sam.vo.sac.Ca01;

public class Ca011DAO extends Ca011DAOBase {
  /**
   * Retorna query para relatorio de pormenorizacao das instrucoes.<br> 
   * <br>
   * <br>
   * Query: Ca011 INNER JOIN Ca01<br>
   * <br>
   * where:
   * <tt><ul>
   * <li>conf padrao de Ca01; </li>
   * <li> ca01id = ca011rp;</li>
   * </ul></tt>
   * <br>order ca01codigo, ca011ordem;
   * @param where - clausula do where;
   * @param tipo - tipo de ca01 (2 = sem filtro de tipo)
   * @return - query;
   */
  public Query getInstrucoesByID(ParametrosWhere where, int tipo) {
    // The session is closed in the finally block before the caller runs the returned query, so the
    // query must not rely on this session staying open.
    Session session = null;
    try {
      // Any value other than 2 filters on ca01tipo and binds :tipo below; 2 leaves the type open
      // and the placeholder out of the text.
      String cWhere = where.getWhere("WHERE");
      String cTipo = tipo == 2 ? "" : (cWhere.isEmpty() ? " WHERE" : " AND") + " ca01tipo = :tipo ";
      
      session = openSession();
      Query query = session.createQuery("SELECT * FROM Ca011 INNER JOIN Ca01 " + 
          "ON ca01id = ca011rp " + 
          cWhere +
          cTipo +
          getWherePadrao(cWhere.isEmpty() && tipo == 2 ? "WHERE" : "AND", Ca01.class) +
          " ORDER BY ca01codigo, ca011ordem");
      
      // Bind only when the placeholder was added, since the query text has no :tipo when tipo is
      // 2.
      if( tipo != 2 )  
        query.setParametro("tipo", tipo);

      query.setParametrosWhere(where);
      
      return query;
    } 
    finally {
      RootDAO.closeSession(session);
    }
  }
}
