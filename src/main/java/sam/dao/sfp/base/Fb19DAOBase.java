/*
 * Fb19 access through RootDAO, keyed by the entity class from getReferenceClass. get and load are
 * thin wrappers over the base class, while findByUniqueKey queries by the single fb19trab column
 * within a session it owns. Errors from any path surface as BancoDadosException with the cause
 * attached.
 */
package sam.dao.sfp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sfp.Fb19;

/**
 * classe: Fb19DAOBase </BR> 
 * DAO para a tabela Fb19.
 */
public class Fb19DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Fb19.class;
	}

	public Fb19 get( Long id ) {
		return this.get( id, true );
	}

	/**
	 * get(0L) or get(null) returns a new empty Fb19 because the one-argument form passes returnNew
	 * true.
	 */
	public Fb19 get( Long id, boolean returnNew ) {
		if ( id == null || id.longValue() == 0 ) {
			if ( returnNew ) {
				return new Fb19();
			}
		}

		try {
			return ( Fb19 ) super.getObject( id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação get no Banco de Dados", e );
		}
	}

	public Fb19 load( Long id ) {

		try {
			return ( Fb19 ) super.load( id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação load no Banco de Dados para classe: Fb19", e );
		}
	}

	public Fb19 findByUniqueKey( Long trab ) {

		if ( trab == null ) {
			return null;
		}

		// Declared outside try so the finally block can close the session both on success and on
		// failure.
		Session session = null;
		try {
			session = openSession();

			Query query = session.createQuery(
				"Select * From Fb19 fb19 Where " +
													" fb19.fb19trab = :P0 " +
													getWhereEmpresa("AND")
			);

			query.setCacheableQuery( true );
			query.setParametro( "P0", trab );

			return ( Fb19 ) query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao localizar registro por chave única. Classe do registro: Fb19", e );
		} finally {
			RootDAO.closeSession( session );
		}

	}

}
