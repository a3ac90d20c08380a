package sam.dao.sce.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sce.Bc22;

/**
 * DAO for Bc22, with the same shape as the Bc21 DAO but a three-part key plus the company.
 */
public class Bc22DAOBase extends RootDAO {

	@Override
	public Class<?> getReferenceClass() {
		return Bc22.class;
	}

	/**
	 * Obtem a instância a partir da sua chave primária, [BC22ID], já a retornando instanciada.
	 * @param bc22id
	 * @return sam.vo.sce.Bc22
	 */
	public Bc22 get( Long bc22id ) {
		return get( bc22id, true );
	}

	/**
	 * Obtem a instância a partir da sua chave primária, [BC22ID], la retornando instanciada.
	 * @param bc22id
	 * @return sam.vo.sce.Bc22
	 */
	public Bc22 get( Long bc22id,  boolean returnNewIfEmpty ) {
		// A null or zero id returns a new empty Bc22 when returnNewIfEmpty is true; otherwise the
		// id is looked up as given.
		if ( (bc22id == null || bc22id == 0L) && returnNewIfEmpty ) 
			return new Bc22();

		try {
			return (Bc22) super.getObject( bc22id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação get no Banco de Dados", e );
		}
	}

	/**
	 * Obtem a instância a partir da sua chave primária, [BC22ID], sem efetivamente carregá-la para uso.
	 * @param bc22id
	 * @return sam.vo.sce.Bc22
	 */
	public Bc22 load( Long bc22id ) {
		try {
			return (Bc22) super.load( bc22id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação load no Banco de Dados para classe: Bc22", e );
		}
	}

	/**
	 * Localiza instância pela sua chave única, disponibilizada por [BC22MES], [BC22ANO], [BC22ITEM], [AA01CODIGOEMPRESA].
	 * @param bc22Mes
	 * @param bc22Ano
	 * @param bc22Item
	 * @return sam.vo.sce.Bc22
	 */
	public Bc22 findByUniqueKey( Integer bc22Mes, Integer bc22Ano, Long bc22Item ) {
		// A null key part short-circuits to null, since a SQL equality with null matches no row.
		if ( bc22Mes == null )
			return null;
		if ( bc22Ano == null )
			return null;
		if ( bc22Item == null )
			return null;

		Session session = null;
		try {
			session = this.openSession();
			// Parameters P0 to P2 must stay in step with the setParametro calls below; the company
			// condition is appended last.
			Query query = session.createQuery("" +
				"Select * From Bc22 bc22 " +
				"Where " + 
				" bc22.bc22mes = :P0 " +
				" AND  bc22.bc22ano = :P1 " +
				" AND  bc22.bc22item = :P2 " + 
				getWhereEmpresa( "AND" ) ); 
			query.setCacheableQuery( true );

			query.setParametro( "P0", bc22Mes );
			query.setParametro( "P1", bc22Ano );
			query.setParametro( "P2", bc22Item );
			return (Bc22)query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch( Exception e ) {
			throw new BancoDadosException( "Erro ao localizar registro por chave única. Classe do registro: Bc22", e);
		} finally {
			// Always closes the session, including when getUniqueResult throws.
			this.closeSession( session );
		}
	}

}
