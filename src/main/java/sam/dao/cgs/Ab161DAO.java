/*
 * Looks up the single Ab161 row that links to a given PCCD id and has its SLF flag set to 1.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab161DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab161;

public class Ab161DAO extends Ab161DAOBase {
   public Ab161DAO() {
      super();
   }

   /**
    * Localiza o registro na Ab161 pelo id PCCD e que é SLF
    * @param idAb16
    * @return o registro
    * @throws BancoDadosException
    */
   public Ab161 findByIdPCCDANDSLF( final Long idAb16 ) throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         // The fixed ab161slf = 1 condition limits matches to the SLF rows. No default filter is
         // appended, so the match is not narrowed by company.
         final Query query = session.createQuery( "SELECT * FROM Ab161 WHERE ab161pccd = :idAb16 AND ab161slf = 1 " );
         query.setParametro( "idAb16", idAb16 );
         // The only exception mapping is to BancoDadosException, so any lookup failure reaches the
         // caller in that form.
         return ( Ab161 )query.getUniqueResult( MultiSQLType.ENTIDADE );
      } catch( final Exception e ) {
         throw new BancoDadosException( "Erro ao localizar registro de PCCD a partir do id e exclusivo no SLF (Ab161).", e );
      } finally {
         RootDAO.closeSession( session );
      }
   }
}
