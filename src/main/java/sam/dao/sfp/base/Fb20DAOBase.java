/*
 * Reads Fb20 entities through RootDAO. get and load reuse the base lookups, and findByUniqueKey
 * matches fb20trab and fb20nc with a query on a session it opens, closes in finally, and wraps any
 * failure in BancoDadosException.
 */
package sam.dao.sfp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sfp.Fb20;

/**
 * classe: Fb20DAOBase </BR> 
 * DAO para a tabela Fb20.
 */
public class Fb20DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Fb20.class;
	}

	public Fb20 get( Long id ) {
		return this.get( id, true );
	}

	/**
	 * When id is null or 0 and returnNew is false, the early return is skipped and getObject
	 * receives that id unchanged.
	 */
	public Fb20 get( Long id, boolean returnNew ) {
		if ( id == null || id.longValue() == 0 ) {
			if ( returnNew ) {
				return new Fb20();
			}
		}

		try {
			return ( Fb20 ) super.getObject( id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação get no Banco de Dados", e );
		}
	}

	public Fb20 load( Long id ) {

		try {
			return ( Fb20 ) super.load( id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação load no Banco de Dados para classe: Fb20", e );
		}
	}

	public Fb20 findByUniqueKey( Long trab, Integer nc ) {

		if ( trab == null ) {
			return null;
		}

		if ( nc == null ) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();

			// Whatever condition getWhereEmpresa returns is appended with the AND connector after
			// the two key columns.
			Query query = session.createQuery(
				"Select * From Fb20 fb20 Where " +
											  " fb20.fb20trab = :P0 " +
											  " AND " +
											  " fb20.fb20nc = :P1 " +
                                                                                                 getWhereEmpresa("AND")
			);

			// Values are bound by name, P0 to trab and P1 to nc, rather than concatenated into the
			// query text.
			query.setCacheableQuery( true );
			query.setParametro( "P0", trab );
			query.setParametro( "P1", nc );

			return ( Fb20 ) query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao localizar registro por chave única. Classe do registro: Fb20", e );
		} finally {
			RootDAO.closeSession( session );
		}

	}

}
