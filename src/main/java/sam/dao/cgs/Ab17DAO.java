/*
 * Declares the Ab17 DAO, which adds nothing to its base class.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab17DAOBase;

public class Ab17DAO extends Ab17DAOBase {

   public Ab17DAO() {
      super();
   }
   
}
