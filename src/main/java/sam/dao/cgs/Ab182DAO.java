/*
 * Reads Ab182 parameter rows that belong to one PCD, either all of them or only those whose value
 * field is in a given set. Both queries run in a short session that is closed in finally, and
 * failures are rethrown as BancoDadosException.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab182DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab182;

public class Ab182DAO extends Ab182DAOBase {
   public Ab182DAO() {
      super();
   }


   public List<Ab182> findByPCDAndCamposVlrs( final Long idPCD, final List<Integer> camposVlr ){
      // Either null argument returns null, not an empty list, and no session is opened; callers
      // must check for null.
      if( idPCD == null ) {
         return null;
      }
      if( camposVlr == null ) {
         return null;
      }
      Session session = null;
      try {
         session = openSession();
         // The IN list is bound from camposVlr. For example, values 3 and 7 return only the PCD
         // rows whose ab182campovlr is 3 or 7.
         final Query query = session.createQuery( "SELECT * FROM Ab182 WHERE ab182pcd = :pcd AND ab182campovlr IN (:camposVlr)" );
         query.setParametro( "pcd", idPCD );
         query.setParametro( "camposVlr", camposVlr );
         return query.getList( MultiSQLType.ENTIDADE );
      } catch( final Exception e ) {
         throw new BancoDadosException( "Erro ao localizar parâmetros por campos de valores - Ab182.", e );
      } finally {
         RootDAO.closeSession( session ) ;
      }

   }


   /**
    * Busca a lista de parametros de uma Pcd.
    *
    * @param idPcd o id da AB18 que se deseja a lista de parametros.
    * @return a lista de parametros da Pcd.
    * @throws BancoDadosException
    */
   public List<Ab182> findByPCDAndEmpresa( final Long idPcd ) throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         // Filters only on the PCD id; no company condition or default filter is added despite the
         // method name.
         final Query query = session.createQuery( "SELECT * FROM Ab182 WHERE ab182pcd = :idAb18" );
         query.setParametro( "idAb18", idPcd );
         return query.getList( MultiSQLType.ENTIDADE );
      } catch( final Exception e ) {
         throw new BancoDadosException( "Erro ao selecionar parâmetros por usuário - Ab182.", e );
      } finally {
         RootDAO.closeSession( session );
      }
   }
}
