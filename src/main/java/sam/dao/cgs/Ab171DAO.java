/*
 * Declares the Ab171 DAO, which adds nothing to its base class.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab171DAOBase;

public class Ab171DAO extends Ab171DAOBase {

   public Ab171DAO() {
      super();
   }

}
