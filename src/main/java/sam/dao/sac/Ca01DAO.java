package sam.dao.sac;

import sam.dao.kernel.RootDAO;
import sam.dao.sac.base.Ca01DAOBase;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;

public class Ca01DAO extends Ca01DAOBase {

  /**
   * Retorna query para relatorio de pormenorizacao das reclamações e providencias.<br> 
   * <br>
   * <br>
   * Query: SELECT * FROM Ca01<br>
   * <br>
   * where:
   * <tt><ul>
   * <li>conf padrao; </li>
   * </ul></tt>
   * @param where - clausula do where;
   * @param tipo - tipo de ca01 (2 = sem filtro de tipo)
   * @return - query;
   */
  public Query getReclamAndProvidByTipoAndCodigo(ParametrosWhere where, int tipo) {
    // The session is closed in the finally block before the caller runs the returned query.
    Session session = null;
    try {
      // Tipo 2 adds no type filter; every other value adds ca01tipo = :tipo, which is bound below
      // under the same condition.
      String cWhere = where.getWhere("WHERE");
      String cTipo = tipo == 2 ? "" : (cWhere.isEmpty() ? " WHERE" : " AND") + " ca01tipo = :tipo ";
      
      session = openSession();
      Query query = session.createQuery("SELECT * FROM Ca01 " + 
          cWhere +
          cTipo +
          getWherePadrao(cWhere.isEmpty() && tipo == 2 ? "WHERE" : "AND") +
          " ORDER BY ca01codigo");
      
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
