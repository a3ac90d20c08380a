package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab183DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab183;

public class Ab183DAO extends Ab183DAOBase {
   public Ab183DAO() {
      super();
   }

   /**
    * Busca a lista de parametros de uma Pcd.
    *
    * @param idPcd o id da AB18 que se deseja a lista de parametros.
    * @return a lista de parametros da Pcd.
    * @throws BancoDadosException
    */
   public List<Ab183> findByPCDAndEmpresa( final Long idPcd ) throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         final Query query = session.createQuery( "SELECT * FROM Ab183 WHERE ab183pcd = :idAb18" );
         query.setParametro( "idAb18", idPcd );
         return query.getList( MultiSQLType.ENTIDADE );
      } catch( final Exception e ) {
         throw new BancoDadosException( "Erro ao selecionar parâmetros por usuário - Ab183.", e );
      } finally {
         RootDAO.closeSession( session );
      }
   }

}
