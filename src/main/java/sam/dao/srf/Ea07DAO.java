/*
 * Reads document consistency records (Ea07) joined to their documents, for locking and unlocking
 * documents, and takes an exclusive lock on ea07semaforo. The two
 * findInconsistenciasByUsuarioTipoData overloads return the same columns. One selects documents by
 * type and by number and date ranges; the other selects them from a list of Ea01 ids. lock runs
 * its statement in a transaction of its own.
 */
package sam.dao.srf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea07DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.vo.srf.Ea01;

public class Ea07DAO extends Ea07DAOBase {

	/**
	 * Localiza o bloqueio dos documentos que não foram desbloqueados a partir da chave primária do documento.
	 * 
	 * @param idDoc
	 * @return Um ListResultSet com a data do bloqueio.
	 * @throws BancoDadosException
	 */
	public ListResultSet findBloqueiosNaoDesbloqueadosByIdDoc(Long idDoc) throws BancoDadosException {
		
		Session session = null;
		
		try {
			session = openSession();
			// Matches only rows of the given document whose ea07data is null.
			Query query = session.createQuery( "SELECT ea07data FROM Ea07 WHERE ea07doc = :idDoc AND ea07data IS NULL " );
			query.setParametro( "idDoc", idDoc );
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException( "Erro ao localizar os desbloqueios do documento - Ea07.", e );
		} finally {
			closeSession( session );
		}
	}

	/**
	 * Localiza as informações das inconsistências do doc para  Bloquear e Desbloquear um documento.
	 * 
	 * @param idUser
	 * @param idTipo
	 * @param bloquear
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findInconsistenciasByUsuarioTipoData(Long idUser, Long idTipo, boolean bloquear, Integer numInicial, Integer numFinal,
			Date dataInicial, Date dataFinal, int sufixo) throws BancoDadosException {
		
		Session session = null;
		
		try {
			session = openSession();
			
			// Returns inconsistencies linked to idUser through Ab051, on documents of type idTipo
			// and the chosen operation, with emission date and number inside both inclusive
			// BETWEEN ranges. Cancelled documents, documents with ea01atreldata or ea01dtdesbloq
			// set and Ea07 rows already dated are excluded. The value column name is built from
			// sufixo, so sufixo 2 reads ea01vlr2. The LEFT JOIN keeps documents with no Ab31
			// match.
			Query query = session.createQuery(	
				"SELECT ea01id, ea07id, ab15codigo, ea01num, ea01dtemis, ab80codigo, aa80na, ab05codigo, ab05descr, ea07msgcons, ab31codigo, ab31nome, ea01obs1, ea01vlr" + sufixo +
				" FROM Ea07 " +
				"INNER JOIN Ea01 ON ea07doc = ea01id " +
				"INNER JOIN Ab05 ON ea07consistencia = ab05id " +
				"INNER JOIN Ab80 ON ea01ent = ab80id " +
				"INNER JOIN Aa80 ON ab80ent = aa80id " +
				"INNER JOIN Ab15 ON ea01tipo = ab15id " +
				"INNER JOIN Ab051 ON ab051consistencia = ab05id " +
				"LEFT JOIN Ab31 ON ea01condpgto = ab31id " +
				"WHERE ab051user = :idUser AND ea01tipo = :idTipo AND ea01oper = :operacao " +
				"AND ea01dtemis BETWEEN :dataInicial AND :dataFinal AND ea01cancdata IS NULL AND ea01atreldata IS NULL " +
				"AND ea01dtdesbloq IS NULL AND ea07data IS NULL " +
				"AND ea01num BETWEEN :numInicial AND :numFinal " +
				getWherePadrao( "AND", Ea01.class ) +
				" ORDER BY ab15codigo, ea01num, ab05codigo" );
			
			query.setParametro( "idUser", idUser );
			query.setParametro( "idTipo", idTipo );
			// bloquear selects ea01oper 2 and otherwise 3, so the two modes always see disjoint
			// sets of documents.
			query.setParametro( "operacao", bloquear ? 2 : 3 );
			query.setParametro( "numInicial", numInicial);
			query.setParametro( "numFinal", numFinal);
			query.setParametro( "dataInicial", dataInicial);
			query.setParametro( "dataFinal", dataFinal);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException( "Erro ao localizar os desbloqueios do documento por usuário - Ea07.", e );
		} finally {
			closeSession( session );
		}
	}
	
	/**
	 * Localiza as informações das inconsistências do doc para  Bloquear e Desbloquear um documento por lista de Ea01Id.
	 * 
	 * @param idUser
	 * @param bloquear
	 * @param ea01ids
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findInconsistenciasByUsuarioTipoData(Long idUser, boolean bloquear, List<Long> ea01ids, int sufixo) throws BancoDadosException {
		
		// A null or empty id list returns null without opening a session, so callers must handle
		// null rather than an empty result.
		if ( ea01ids != null && ea01ids.size() != 0 ) {
			Session session = null;
			
			try {
				session = openSession();
				
				Query query = session.createQuery( 
					"SELECT ea01id, ea07id, ab15codigo, ea01num, ea01dtemis, ab80codigo, aa80na, ab05codigo, ab05descr, ea07msgcons, ab31codigo, ab31nome, ea01obs1, ea01vlr" + sufixo +
					" FROM Ea07 " +
					"INNER JOIN Ea01 ON ea07doc = ea01id " +
					"INNER JOIN Ab05 ON ea07consistencia = ab05id " +
					"INNER JOIN Ab80 ON ea01ent = ab80id " +
					"INNER JOIN Aa80 ON ab80ent = aa80id " +
					"INNER JOIN Ab15 ON ea01tipo = ab15id " +
					"INNER JOIN Ab051 ON ab051consistencia = ab05id " +
					"LEFT JOIN Ab31 ON ea01condpgto = ab31id " +
					"WHERE ab051user = :idUser AND ea01oper = :operacao " +
					"AND ea01cancdata IS NULL AND ea01atreldata IS NULL " +
					"AND ea01dtdesbloq IS NULL AND ea07data IS NULL " +
					"AND ea01id IN (:ea01ids) " +
					getWherePadrao( "AND", Ea01.class ) +
					" ORDER BY ab15codigo, ea01num, ab05codigo" );
				
				query.setParametro( "idUser", idUser );
				query.setParametro( "operacao", bloquear ? 2 : 3 );
				// The whole list is bound to the single :ea01ids placeholder inside IN (...).
				query.setParametro( "ea01ids", ea01ids );
				
				return query.getListResultSet();
			} catch (Exception e) {
				throw new BancoDadosException( "Erro ao localizar os desbloqueios do documento por usuário - Ea07.", e );
			} finally {
				closeSession( session );
			}
		} else {
			return null;
		}
	}
	
	public void lock() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			// The statement runs inside the transaction begun just above and is then committed. On
			// any failure the transaction is rolled back before the exception is wrapped, and the
			// session is closed in either case.
			session.createQuery( "LOCK TABLE ea07semaforo IN EXCLUSIVE MODE" ).executeUpdate();
			commit( session );
		} catch (Exception e) {
			rollback( session );
			throw new BancoDadosException( "Erro ao efetuar LOCK na tabela ea07semaforo.", e );
		} finally {
			RootDAO.closeSession( session );
		}
	}
	
}
