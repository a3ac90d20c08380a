/*
 * Fb311 access over RootDAO: get and load go through the base class by id, and findByUniqueKey
 * selects by the pair fb311prov and fb311trab on a session it manages itself, converting any
 * exception into BancoDadosException.
 */
package sam.dao.sfp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sfp.Fb311;

/**
 * classe: Fb311DAOBase </BR> 
 * DAO para a tabela Fb311.
 */
public class Fb311DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Fb311.class;
	}

	public Fb311 get( Long id ) {
		return this.get( id, true );
	}

	public Fb311 get( Long id, boolean returnNew ) {
		if ( id == null || id.longValue() == 0 ) {
			if ( returnNew ) {
				return new Fb311();
			}
		}

		try {
			return ( Fb311 ) super.getObject( id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação get no Banco de Dados", e );
		}
	}

	public Fb311 load( Long id ) {

		try {
			return ( Fb311 ) super.load( id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação load no Banco de Dados para classe: Fb311", e );
		}
	}

	/**
	 * Both prov and trab must be non-null; for example (7L, null) returns null with no query run.
	 */
	public Fb311 findByUniqueKey( Long prov, Long trab ) {

		if ( prov == null ) {
			return null;
		}

		if ( trab == null ) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();

			// The WHERE clause holds only the two key columns; no getWhereEmpresa condition is
			// appended to this query.
			Query query = session.createQuery(
				"Select * From Fb311 fb311 Where " +
													" fb311.fb311prov = :P0 " +
													" AND " +
													" fb311.fb311trab = :P1 "
			);

			// P0 is bound to prov and P1 to trab, matching the order of the placeholders in the
			// query text.
			query.setCacheableQuery( true );
			query.setParametro( "P0", prov );
			query.setParametro( "P1", trab );

			return ( Fb311 ) query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao localizar registro por chave única. Classe do registro: Fb311", e );
		} finally {
			RootDAO.closeSession( session );
		}

	}

}
