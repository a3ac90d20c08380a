/*
 * Fb40 counterpart of the same pattern: RootDAO supplies id lookups and sessions,
 * getReferenceClass binds it to Fb40, and findByUniqueKey filters on fb40ano and fb40mes plus the
 * getWhereEmpresa condition. Each method turns any exception into BancoDadosException carrying the
 * cause.
 */
package sam.dao.sfp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sfp.Fb40;

/**
 * classe: Fb40DAOBase </BR> 
 * DAO para a tabela Fb40.
 */
public class Fb40DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Fb40.class;
	}

	public Fb40 get( Long id ) {
		return this.get( id, true );
	}

	/**
	 * For a null or 0 id, returnNew true gives a new Fb40, while returnNew false falls through to
	 * getObject with that same id.
	 */
	public Fb40 get( Long id, boolean returnNew ) {
		if ( id == null || id.longValue() == 0 ) {
			if ( returnNew ) {
				return new Fb40();
			}
		}

		try {
			return ( Fb40 ) super.getObject( id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação get no Banco de Dados", e );
		}
	}

	public Fb40 load( Long id ) {

		try {
			return ( Fb40 ) super.load( id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação load no Banco de Dados para classe: Fb40", e );
		}
	}

	public Fb40 findByUniqueKey( Integer ano, Integer mes ) {

		// No query is built when ano or mes is null; the caller gets null directly.
		if ( ano == null ) {
			return null;
		}

		if ( mes == null ) {
			return null;
		}

		// Kept null outside try so finally can pass it to closeSession even when openSession
		// itself fails.
		Session session = null;
		try {
			session = openSession();

			Query query = session.createQuery(
				"Select * From Fb40 fb40 Where " +
													" fb40.fb40ano = :P0 " +
													" AND " +
													" fb40.fb40mes = :P1 " +
                                                    getWhereEmpresa("AND")
			);

			query.setCacheableQuery( true );
			query.setParametro( "P0", ano );
			query.setParametro( "P1", mes );

			return ( Fb40 ) query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao localizar registro por chave única. Classe do registro: Fb40", e );
		} finally {
			RootDAO.closeSession( session );
		}

	}

}
