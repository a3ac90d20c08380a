/*
 * Fb30 data access built on RootDAO, with a one-column unique lookup on fb30cc alongside the
 * inherited get and load paths. Each path catches any exception and rethrows it as
 * BancoDadosException.
 */
package sam.dao.sfp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sfp.Fb30;

/**
 * classe: Fb30DAOBase </BR> 
 * DAO para a tabela Fb30.
 */
public class Fb30DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Fb30.class;
	}

	public Fb30 get( Long id ) {
		return this.get( id, true );
	}

	public Fb30 get( Long id, boolean returnNew ) {
		if ( id == null || id.longValue() == 0 ) {
			if ( returnNew ) {
				return new Fb30();
			}
		}

		try {
			return ( Fb30 ) super.getObject( id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação get no Banco de Dados", e );
		}
	}

	public Fb30 load( Long id ) {

		try {
			return ( Fb30 ) super.load( id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação load no Banco de Dados para classe: Fb30", e );
		}
	}

	/**
	 * A null cc returns null without opening a session; otherwise the query runs with the
	 * cacheable flag set and the single result is cast to Fb30.
	 */
	public Fb30 findByUniqueKey( Long cc) {

		if ( cc == null ) {
			return null;
		}

		Session session = null;
		// openSession is inside try so its own failures are also wrapped, and the finally block
		// still runs closeSession.
		try {
			session = openSession();

			Query query = session.createQuery(
				"Select * From Fb30 fb30 Where " +
													" fb30.fb30cc = :P0 " +
                                                    getWhereEmpresa("AND")
			);

			query.setCacheableQuery( true );
			query.setParametro( "P0", cc );

			return ( Fb30 ) query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao localizar registro por chave única. Classe do registro: Fb30", e );
		} finally {
			RootDAO.closeSession( session );
		}

	}

}
