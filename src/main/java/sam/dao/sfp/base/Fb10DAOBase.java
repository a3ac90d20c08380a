/*
 * Data access for Fb10 rows on top of RootDAO: getReferenceClass tells the base class which entity
 * to work with, get and load delegate to its getObject and load, and findByUniqueKey runs its own
 * query on a session it opens and closes itself. Any exception on these paths is rethrown as
 * BancoDadosException with the cause attached.
 */
package sam.dao.sfp.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sfp.Fb10;

/**
 * classe: Fb10DAOBase </BR> 
 * DAO para a tabela Fb10.
 */
public class Fb10DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Fb10.class;
	}

	public Fb10 get( Long id ) {
		return this.get( id, true );
	}

	/**
	 * With returnNew true, a null or zero id yields a fresh unsaved Fb10 instead of a lookup; with
	 * returnNew false, even a null or zero id reaches getObject.
	 */
	public Fb10 get( Long id, boolean returnNew ) {
		if ( id == null || id.longValue() == 0 ) {
			if ( returnNew ) {
				return new Fb10();
			}
		}

		try {
			return ( Fb10 ) super.getObject( id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação get no Banco de Dados", e );
		}
	}

	public Fb10 load( Long id ) {

		try {
			return ( Fb10 ) super.load( id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação load no Banco de Dados para classe: Fb10", e );
		}
	}

	public Fb10 findByUniqueKey( Long trab, Date dtferias ) {

		// A missing key part returns null before any session is opened, so findByUniqueKey(5L,
		// null) gives null with no query run.
		if ( trab == null ) {
			return null;
		}

		if ( dtferias == null ) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();

			Query query = session.createQuery(
				"Select * From Fb10 fb10 Where " +
											  " fb10.fb10trab = :P0 " +
											  " AND " +
											  " fb10.fb10dtferias = :P1 " +
												getWhereEmpresa("AND")
			);

			query.setCacheableQuery( true );
			query.setParametro( "P0", trab );
			query.setParametro( "P1", dtferias );

			return ( Fb10 ) query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao localizar registro por chave única. Classe do registro: Fb10", e );
		} finally {
			RootDAO.closeSession( session );
		}

	}

}
