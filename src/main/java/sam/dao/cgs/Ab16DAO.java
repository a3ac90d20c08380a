/*
 * Declares the Ab16 DAO, which adds nothing to its base class.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab16DAOBase;

public class Ab16DAO extends Ab16DAOBase {

   public Ab16DAO() {
      super();
   }

}
