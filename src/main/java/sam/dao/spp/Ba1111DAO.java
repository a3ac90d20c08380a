/*
 * Runs SQL over the Ba1111 table, which links sub-documents (ba1111subdoc) to production documents
 * reached through Ba101 (ba1111docprod) and Ba10. Every method opens its own session, binds named
 * parameters into a SQL string, and returns rows as a ListResultSet, as mapped entities or as Long
 * ids. Any exception is wrapped in BancoDadosException, and the session is closed in a finally
 * block. Batch-scoped queries reach the batch through Ba111 and Ba11 and append the getWherePadrao
 * filter for Ba11. The only write, the delete, runs in a transaction that RootDAO commits or rolls
 * back.
 */
package sam.dao.spp;

import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.base.Ba1111DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba1111;

public class Ba1111DAO extends Ba1111DAOBase {
	
	
	/**
	 * <p>Selecionar lista de documentos de produção de acordo com o Id do Sub-Documento.</p>
	 * 
	 * @param idSubDoc
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findListaDoctosProducaoBySubDoc(Long idSubDoc) throws BancoDadosException {
		// Declared before the try so the finally block can pass it to closeSession even when
		// openSession throws.
		Session session = null;
		
		try {
			session = openSession();
			
			// The join chain runs Ba1111 to Ba101 by ba1111docprod, then to Ba10 by ba101docprod,
			// then to Ab15 by ba10tipo. Because every join is INNER, link rows whose chain is
			// incomplete are dropped.
			Query query = session.createQuery("SELECT ab15codigo, ba10num, ba10data, ba10descr, ba10entrega, ba10qta "+
											  "FROM Ba1111 "+
		  									  "INNER JOIN Ba101 ON ba101id = ba1111docprod "+
		  									  "INNER JOIN Ba10 ON ba10id = ba101docprod "+
		  									  "INNER JOIN Ab15 ON ba10tipo = ab15id "+
		  									  "WHERE ba1111subdoc = :idSubDoc  "+ //TODO WHERE PADRÃO ??
		  									  "ORDER BY ba10num");
			
			query.setParametro("idSubDoc", idSubDoc);
			return query.getListResultSet();
		} catch (Exception e) {
			// Callers only ever see BancoDadosException, and the finally block still closes the
			// session after the throw.
			throw new BancoDadosException("Erro ao selecionar lista de documentos de produção por sub-documento - Ba1111.",e);
		}finally{
			closeSession(session);
		}
		
	}
	

	/**
	 * <p>Selecionar lista de documentos de produção de acordo com o Id do Sub-Documento.</p>
	 * 
	 * @param idSubDoc
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findDoctosProducaoBySubDoc(Long idSubDoc) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			// DISTINCT collapses repeats when several Ba1111 rows reach the same Ba10 row. Ab80
			// and Aa80 are LEFT joins, so a document without a matching ba10ent still appears,
			// with null ab80codigo and aa80na.
			Query query = session.createQuery("SELECT DISTINCT ab15codigo, ab15nome, ba10num, ba10data, ba10entrega, ba10stat, ba10realdtf, ba10qta, ab50codigo, aa50na, ab76formula, ab80codigo, aa80na, ba10id "+
											  "FROM Ba1111 "+
		  									  "INNER JOIN Ba101 ON ba101id = ba1111docprod "+
		  									  "INNER JOIN Ba10 ON ba10id = ba101docprod "+
		  									  "INNER JOIN Ab15 ON ba10tipo = ab15id "+
		  									  "INNER JOIN Ab76 ON ba10comp = ab76id "+
		  									  "INNER JOIN Ab50 ON ab76item = ab50id "+
		  									  "INNER JOIN Aa50 ON ab50item = aa50id "+
		  									  "LEFT JOIN Ab80 ON ba10ent = ab80id "+
		  									  "LEFT JOIN Aa80 ON ab80ent = aa80id "+
		  									  "WHERE ba1111subdoc = :idSubDoc  "+ //TODO WHERE PADRÃO ??
		  									  "ORDER BY ba10num");
			
			query.setParametro("idSubDoc", idSubDoc);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar lista de documentos de produção por sub-documento - Ba1111.",e);
		}finally{
			closeSession(session);
		}
	
	}
	
	
	/**
	 * <p>Obter todos os sub-documentos relacionados ao batch informado por parâmetro.</p>
	 * 
	 * @param idBatch
	 * @return
	 * @throws BancoDadosException 
	 */
	public List<Ba1111> findSubDocumentosByBatch(Long idBatch) throws BancoDadosException{
		Session session = null;
		
		try {
			
			session = openSession();
			
			// Because of SELECT * across the joins, getList(ENTIDADE) maps each row to a Ba1111
			// entity. The getWherePadrao text begins with "AND", so it extends the WHERE clause.
			Query query = session.createQuery("SELECT * FROM Ba1111 " +
											  "INNER JOIN Ba111 ON ba111id = ba1111subdoc " +
											  "INNER JOIN Ba11 ON ba11id = ba111batch "+
											  "WHERE ba111batch = :idBatch " + getWherePadrao("AND", Ba11.class));
			
			query.setParametro("idBatch", idBatch);
			return query.getList(MultiSQLType.ENTIDADE);
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar todos os sub-documentos relacionados ao batch - Ba1111.",e);
		}finally{
			closeSession(session);
		}
		
	}
	
	public ListResultSet findDocProdByBatch(Long idBatch) throws BancoDadosException {
		Session session = null;
		
		try {
			
			session = openSession();
			
			// DISTINCT over production-document and item columns makes a Ba10 linked from two
			// sub-documents of the same batch appear once. Filtering on ba11id matches filtering
			// on ba111batch through the join.
			Query query = session.createQuery("SELECT DISTINCT ba10tipo, ba10num, ba10data, ba10entrega, ba10comp, ab50id, ab50mps, ab50umu "+
					  						  "FROM Ba1111 "+ 
					  						  "INNER JOIN Ba111 ON ba111id = ba1111subdoc "+ 
					  						  "INNER JOIN Ba11 ON ba11id = ba111batch "+ 
					  						  "INNER JOIN Ba101 ON ba101id = ba1111docprod "+ 
					  						  "INNER JOIN Ba10 ON ba10id = ba101docprod "+
					  						  "INNER JOIN Ab76 ON ba10comp = ab76id "+ 
					  						  "INNER JOIN Ab50 ON ab76item = ab50id "+ 
					  						  "WHERE ba11id = :idBatch " +
					  						  getWherePadrao("AND", Ba11.class));
			query.setParametro("idBatch", idBatch);
			
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar todos os sub-documentos relacionados ao batch - Ba1111.",e);
		}finally{
			closeSession(session);
		}
		
	}
	
	/**
	 * <p>Selecionar os ids dos sub-documentos (ba1111subdoc) vinculados ao documento de produção informado</p>
	 * 
	 * @param ba10id id do documento de produção
	 * @return ids dos sub-documentos
	 * @throws BancoDadosException
	 */
	public List<Long> findIdsByBa10id(Long ba10id) {
		Session session = null;
		
		try {
			
			session = openSession();
			
			// There is no DISTINCT, so a sub-document linked by two Ba101 rows of the same Ba10 is
			// returned twice. getList(LONG) reads the single column as Long values.
			Query query = session.createQuery("SELECT ba1111subdoc " +
											  "FROM Ba1111 "+
					  						  "INNER JOIN Ba101 ON ba101id = ba1111docprod "+
					  						  "INNER JOIN Ba10 ON ba10id = ba101docprod "+
					  						  "WHERE ba10id = :ba10id");
			query.setParametro("ba10id", ba10id);
			
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar os ids a partir ba10id informado no parâmetro.", e);
		} finally {
			closeSession(session);
		}
	}
	
	public void deleteByIdsBa111(Set<Long> ba111ids) throws BancoDadosException {
		Session session = null;
		
		try {
	         session = openSession();
	         // The transaction must be open before the delete so that the commit or rollback below
	         // applies to it.
	         session.beginTransaction();
	         
	         // The Set is bound as the IN list. Every link row of the listed sub-documents is
	         // removed, whatever production document it points to.
	         Query query = session.createQuery("DELETE FROM Ba1111 WHERE ba1111subdoc IN (:ba111ids)");
	         query.setParametro("ba111ids", ba111ids);
	         query.executeUpdate();
	         
	         RootDAO.commit(session);
		} catch (Exception e) {
			// The rollback comes before the rethrow so a failed delete leaves no partial change.
			// The session is then closed in finally.
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao apagar referência Ba101 na tabela Ba1111.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}	
	
}
