/*
 * Minimal Fb201 DAO with no unique-key search: getReferenceClass binds RootDAO to Fb201, and get
 * and load cast its results, turning any exception into BancoDadosException.
 */
package sam.dao.sfp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sfp.Fb201;

/**
 * classe: Fb201DAOBase </BR> 
 * DAO para a tabela Fb201.
 */
public class Fb201DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Fb201.class;
	}

	public Fb201 get( Long id ) {
		return this.get( id, true );
	}

	/**
	 * A null or zero id with returnNew true returns a new Fb201 without touching the database.
	 */
	public Fb201 get( Long id, boolean returnNew ) {
		if ( id == null || id.longValue() == 0 ) {
			if ( returnNew ) {
				return new Fb201();
			}
		}

		try {
			return ( Fb201 ) super.getObject( id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação get no Banco de Dados", e );
		}
	}

	public Fb201 load( Long id ) {

		try {
			return ( Fb201 ) super.load( id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação load no Banco de Dados para classe: Fb201", e );
		}
	}

}
