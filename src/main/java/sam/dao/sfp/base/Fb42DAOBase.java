/*
 * Same shape for Fb42: RootDAO handles id-based get and load once getReferenceClass names Fb42,
 * and findByUniqueKey looks up a single row by fb42ano, fb42mes and fb42cc with the
 * getWhereEmpresa condition added. That method opens and closes its own session, and all errors
 * are wrapped in BancoDadosException.
 */
package sam.dao.sfp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sfp.Fb42;

/**
 * classe: Fb42DAOBase </BR> 
 * DAO para a tabela Fb42.
 */
public class Fb42DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Fb42.class;
	}

	public Fb42 get( Long id ) {
		return this.get( id, true );
	}

	public Fb42 get( Long id, boolean returnNew ) {
		if ( id == null || id.longValue() == 0 ) {
			if ( returnNew ) {
				return new Fb42();
			}
		}

		try {
			return ( Fb42 ) super.getObject( id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação get no Banco de Dados", e );
		}
	}

	public Fb42 load( Long id ) {

		try {
			return ( Fb42 ) super.load( id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação load no Banco de Dados para classe: Fb42", e );
		}
	}

	/**
	 * If any argument is null, for example (ano, mes, null), the method returns null before
	 * openSession is called.
	 */
	public Fb42 findByUniqueKey( Integer ano, Integer mes, Long cc) {

		if ( ano == null ) {
			return null;
		}

		if ( mes == null ) {
			return null;
		}

		if ( cc == null ) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();

			Query query = session.createQuery(
				"Select * From Fb42 fb42 Where " +
													" fb42.fb42ano = :P0 " +
													" AND " +
													" fb42.fb42mes = :P1 " +
													" AND " +
													" fb42.fb42cc = :P2 " +
                                                    getWhereEmpresa("AND")
			);

			query.setCacheableQuery( true );
			query.setParametro( "P0", ano );
			query.setParametro( "P1", mes );
			query.setParametro( "P2", cc );

			// getUniqueResult with MultiSQLType.ENTIDADE produces the entity that is cast to Fb42;
			// the finally block then closes the session whether this returns or throws.
			return ( Fb42 ) query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao localizar registro por chave única. Classe do registro: Fb42", e );
		} finally {
			RootDAO.closeSession( session );
		}

	}

}
