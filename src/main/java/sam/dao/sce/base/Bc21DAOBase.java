package sam.dao.sce.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sce.Bc21;

/**
 * DAO for Bc21; every lookup wraps any failure in BancoDadosException, so callers see one
 * exception type.
 */
public class Bc21DAOBase extends RootDAO {

	@Override
	public Class<?> getReferenceClass() {
		return Bc21.class;
	}

	/**
	 * Obtem a instância a partir da sua chave primária, [BC21ID], já a retornando instanciada.
	 * @param bc21id
	 * @return sam.vo.sce.Bc21
	 */
	public Bc21 get( Long bc21id ) {
		return get( bc21id, true );
	}

	/**
	 * Obtem a instância a partir da sua chave primária, [BC21ID], la retornando instanciada.
	 * @param bc21id
	 * @return sam.vo.sce.Bc21
	 */
	public Bc21 get( Long bc21id,  boolean returnNewIfEmpty ) {
		// A null or zero id yields a fresh unsaved Bc21 instead of a query when returnNewIfEmpty
		// is set; with the flag off, the id goes to getObject as given.
		if ( (bc21id == null || bc21id == 0L) && returnNewIfEmpty ) 
			return new Bc21();

		try {
			return (Bc21) super.getObject( bc21id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação get no Banco de Dados", e );
		}
	}

	/**
	 * Obtem a instância a partir da sua chave primária, [BC21ID], sem efetivamente carregá-la para uso.
	 * @param bc21id
	 * @return sam.vo.sce.Bc21
	 */
	public Bc21 load( Long bc21id ) {
		try {
			return (Bc21) super.load( bc21id );
		} catch ( Exception e ) {
			throw new BancoDadosException( "Erro ao executar a operação load no Banco de Dados para classe: Bc21", e );
		}
	}

	/**
	 * Localiza instância pela sua chave única, disponibilizada por [BC21GRUPO], [BC21ITEM], [BC21MES], [BC21ANO], [AA01CODIGOEMPRESA].
	 * @param bc21Grupo
	 * @param bc21Item
	 * @param bc21Mes
	 * @param bc21Ano
	 * @return sam.vo.sce.Bc21
	 */
	public Bc21 findByUniqueKey( Long bc21Grupo, Long bc21Item, Integer bc21Mes, Integer bc21Ano ) {
		// Any null key part returns null without opening a session, because an equality test
		// against null would never match.
		if ( bc21Grupo == null )
			return null;
		if ( bc21Item == null )
			return null;
		if ( bc21Mes == null )
			return null;
		if ( bc21Ano == null )
			return null;

		Session session = null;
		try {
			session = this.openSession();
			// The company filter from getWhereEmpresa is appended after the four key columns, so
			// the unique key only holds within one company.
			Query query = session.createQuery("" +
				"Select * From Bc21 bc21 " +
				"Where " + 
				" bc21.bc21grupo = :P0 " +
				" AND  bc21.bc21item = :P1 " +
				" AND  bc21.bc21mes = :P2 " +
				" AND  bc21.bc21ano = :P3 " + 
				getWhereEmpresa( "AND" ) ); 
			// Cached as cacheable because the key is stable for a record.
			query.setCacheableQuery( true );

			query.setParametro( "P0", bc21Grupo );
			query.setParametro( "P1", bc21Item );
			query.setParametro( "P2", bc21Mes );
			query.setParametro( "P3", bc21Ano );
			return (Bc21)query.getUniqueResult( MultiSQLType.ENTIDADE );
		} catch( Exception e ) {
			throw new BancoDadosException( "Erro ao localizar registro por chave única. Classe do registro: Bc21", e);
		} finally {
			// Runs on success and on failure, so the session is released even when the query
			// throws.
			this.closeSession( session );
		}
	}

}
