/*
 * Fb31 records reached through RootDAO: id lookups reuse getObject and load, and findByUniqueKey
 * matches fb31ano and fb31mes with the getWhereEmpresa condition appended, within a session opened
 * and closed on each call. Any failure becomes BancoDadosException.
 */
package sam.dao.sfp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sfp.Fb31;

/**
 * classe: Fb31DAOBase </BR> 
 * DAO para a tabela Fb31.
 */
public class Fb31DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Fb31.class;
	}

	public Fb31 get( Long id ) {
		return this.get( id, true );
	}

	public Fb31 get( Long id, boolean returnNew ) {
		if ( id == null || id.longValue() == 0 ) {
			if ( returnNew ) {
				return new Fb31();
			}
		}

		try {
			return ( Fb31 ) super.getObject( id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação get no Banco de Dados", e );
		}
	}

	public Fb31 load( Long id ) {

		try {
			return ( Fb31 ) super.load( id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação load no Banco de Dados para classe: Fb31", e );
		}
	}

	/**
	 * ano and mes are both required; a null in either returns null before openSession is called.
	 */
	public Fb31 findByUniqueKey( Integer ano, Integer mes ) {

		if ( ano == null ) {
			return null;
		}

		if ( mes == null ) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();

			Query query = session.createQuery(
				"Select * From Fb31 fb31 Where " +
													" fb31.fb31ano = :P0 " +
													" AND " +
													" fb31.fb31mes = :P1 " +
                                                    getWhereEmpresa("AND")
			);

			// The cacheable flag is set before ano is bound to P0 and mes to P1; getUniqueResult
			// with ENTIDADE yields the entity that is then cast to Fb31.
			query.setCacheableQuery( true );
			query.setParametro( "P0", ano );
			query.setParametro( "P1", mes );

			return ( Fb31 ) query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao localizar registro por chave única. Classe do registro: Fb31", e );
		} finally {
			RootDAO.closeSession( session );
		}

	}

}
