/*
 * Fb41 access via RootDAO with a three-part unique key. get and load work by id through the base
 * class, while findByUniqueKey matches fb41ano, fb41mes and fb41cc together, adds the
 * getWhereEmpresa condition, and runs on a session closed in finally. Failures on every path are
 * rethrown as BancoDadosException.
 */
package sam.dao.sfp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sfp.Fb41;

/**
 * classe: Fb41DAOBase </BR> 
 * DAO para a tabela Fb41.
 */
public class Fb41DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Fb41.class;
	}

	public Fb41 get( Long id ) {
		return this.get( id, true );
	}

	/**
	 * A null or zero id gives a new Fb41 only when returnNew is true.
	 */
	public Fb41 get( Long id, boolean returnNew ) {
		if ( id == null || id.longValue() == 0 ) {
			if ( returnNew ) {
				return new Fb41();
			}
		}

		try {
			return ( Fb41 ) super.getObject( id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação get no Banco de Dados", e );
		}
	}

	public Fb41 load( Long id ) {

		try {
			return ( Fb41 ) super.load( id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação load no Banco de Dados para classe: Fb41", e );
		}
	}

	/**
	 * ano, mes and cc are checked in turn, and the first null found returns null without touching
	 * the database.
	 */
	public Fb41 findByUniqueKey( Integer ano, Integer mes, Long cc) {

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
				"Select * From Fb41 fb41 Where " +
													" fb41.fb41ano = :P0 " +
													" AND " +
													" fb41.fb41mes = :P1 " +
													" AND " +
													" fb41.fb41cc = :P2 " +
                                                    getWhereEmpresa("AND")
			);

			// P0, P1 and P2 take ano, mes and cc in that order, matching the placeholders in the
			// query text.
			query.setCacheableQuery( true );
			query.setParametro( "P0", ano );
			query.setParametro( "P1", mes );
			query.setParametro( "P2", cc );

			return ( Fb41 ) query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao localizar registro por chave única. Classe do registro: Fb41", e );
		} finally {
			RootDAO.closeSession( session );
		}

	}

}
