package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab18DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab18;

public class Ab18DAO extends Ab18DAOBase {

	public Ab18DAO(){
		super();
	}

	/**
	 * Returns whole Ab18 entities, despite the method name. The filter supplies the leading WHERE
	 * and the default filter is appended with AND, or opens the WHERE itself when the filter is empty.
	 */
	public List<Ab18> findIdsPCD( final ParametrosWhere parametros ) {

		Session session = null;

		try {

			session = openSession();
			// The SQL text and the bound values both come from the same parametros, which keeps
			// the placeholders consistent.
			final Query query = session.createQuery( "SELECT * FROM Ab18 " + parametros.getWhere( "WHERE" ) + getWherePadrao( parametros.getWhere( "WHERE" ).trim().isEmpty() ? "WHERE" : "AND" ) );
			query.setParametrosWhere( parametros );
			return query.getList( MultiSQLType.ENTIDADE );

		} catch( final Exception e ){
			throw new BancoDadosException( "Erro ao localizar parâmetros de cálculo - Ab18.", e );
		} finally {
			RootDAO.closeSession( session );
		}

	}

	/**
	 * Same query as findIdsPCD but returns only ab18id. Result order is not defined.
	 */
	public List<Long> findIdsPCDs( final ParametrosWhere parametros ) {

		Session session = null;

		try {

			session = openSession();
			final Query query = session.createQuery( "SELECT ab18id FROM Ab18 " + parametros.getWhere( "WHERE" ) + getWherePadrao( parametros.getWhere( "WHERE" ).trim().isEmpty() ? "WHERE" : "AND" ) );
			query.setParametrosWhere( parametros );
			return query.getList( MultiSQLType.LONG );

		} catch( final Exception e ){
			throw new BancoDadosException( "Erro ao localizar parâmetros de cálculo - Ab18.", e );
		} finally {
			RootDAO.closeSession( session );
		}

	}

   /**
    * Localiza todos os parâmetros de cálculo da empresa.
    *
    * @return a lista de todos os parâmetros de cálculo.
    * @throws BancoDadosException
    */
   public List<Ab18> findAllByEmpresa() throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         return session.createQuery( "SELECT * FROM Ab18 " + getWherePadrao( "WHERE" ) + " ORDER BY ab18codigo" ).getList( MultiSQLType.ENTIDADE );
      } catch( final Exception e ) {
         throw new BancoDadosException( "Erro ao selecionar todos os parâmetros da empresa - Ab18.", e );
      } finally {
         RootDAO.closeSession( session );
      }
   }

   /**
    * Localiza todos os parâmetros de cálculo da empresa específica.
    *
    * @param empresa a empresa para qual se deseja localizar registro.
    * @return a lista dos parâmetros de cálculo.
    * @throws BancoDadosException em caso de falha.
    */
   public List<Ab18> findByEmpresa( final Long empresa ) throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         final Query query = session.createQuery( "SELECT * FROM Ab18 WHERE ab18empresa = :aa65id ORDER BY ab18codigo" );
         query.setParametro( "aa65id", empresa );
         return query.getList( MultiSQLType.ENTIDADE );
      } catch( final Exception e ) {
         throw new BancoDadosException( "Erro ao selecionar parâmetros de cálculo por empresa - Ab18.", e );
      } finally {
         RootDAO.closeSession( session );
      }
   }

}
