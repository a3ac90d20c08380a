/*
 * Queries Ba1114 rows, each tying a sub-document (ba1114subdoc, a Ba111 id) to an Ab72 row through
 * ba1114recurso, ordered by ba1114seq where order matters. Most methods are lookups by
 * sub-document, seq or resource that return entities, ids or a ListResultSet. getRecursosBySubDocs
 * instead returns a bound Query for the caller to run. findCamposToCRP gathers one batch's rows
 * with sequence, tempo, setup and ab72jornada columns, in an order chosen by its asc flag. Each
 * method opens and closes its own session, and every method except getRecursosBySubDocs wraps
 * failures in BancoDadosException.
 */
package sam.dao.spp;

import java.util.List;

import sam.dao.spp.base.Ba1114DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba1114;

public class Ba1114DAO extends Ba1114DAOBase {
	
	/**
	 * Returns id and seq for each place the resource occurs in the sub-document, lowest seq first.
	 */
	public ListResultSet findSeqBySubDocAndRecurso(Long idSubDoc, Long idAb72) throws BancoDadosException {
		Session session = null;
		try {
	        session = openSession();
	        
            StringBuilder sql = new StringBuilder(" SELECT ba1114id, ba1114seq FROM Ba1114");
            sql.append(" WHERE ba1114subdoc = :idSubDoc AND ba1114recurso = :idAb72 ORDER BY ba1114seq");
            
            Query query = session.createQuery(sql.toString());
			query.setParametro("idSubDoc",idSubDoc);
			query.setParametro("idAb72",idAb72);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar recursos por sub-documento e recurso - Ba1114.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns full entities for one sub-document in seq order.
	 */
	public List<Ba1114> findRecursosBySubDoc(Long idSubDoc) throws BancoDadosException {
		Session session = null;
		try {
	        session = openSession();
	        
            StringBuilder sql = new StringBuilder(" SELECT * FROM Ba1114");
            sql.append(" WHERE ba1114subdoc = :idSubDoc ORDER BY ba1114seq");
            
            Query query = session.createQuery(sql.toString());
			query.setParametro("idSubDoc",idSubDoc);
			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar os recursos por sub-documento - Ba1114.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Looks up by sub-document and seq alone. The one-row limit makes getUniqueResult return a
	 * single entity even if several rows matched.
	 */
	public Ba1114 findRecursoBySubDoc(Long idSubDoc, Integer seq) throws BancoDadosException {
		Session session = null;
		try {
	        session = openSession();
	        
            StringBuilder sql = new StringBuilder(" SELECT * FROM Ba1114");
            sql.append(" WHERE ba1114subdoc = :idSubDoc AND ba1114seq = :seq");
            
            Query query = session.createQuery(sql.toString());
			query.setParametro("idSubDoc",idSubDoc);
			query.setParametro("seq",seq);
			query.setMaxResults(1);
			
			return (Ba1114) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar o recurso na lista de recursos do sub-documento informado - Ba1114.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Adds the resource to the match and returns only ba1114id, as a Long.
	 */
	public Long findRecursoBySubDocAndSeqAndRec(Long idSubDoc, Integer seq, Long idAb72) throws BancoDadosException {
		Session session = null;
		try {
	        session = openSession();
	        
            StringBuilder sql = new StringBuilder(" SELECT ba1114id FROM Ba1114");
            sql.append(" WHERE ba1114subdoc = :idSubDoc AND ba1114seq = :seq AND ba1114recurso = :idAb72");
            
            Query query = session.createQuery(sql.toString());
			query.setParametro("idSubDoc",idSubDoc);
			query.setParametro("seq",seq);
			query.setParametro("idAb72",idAb72);
			query.setMaxResults(1);
			
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
						
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar o recurso na lista de recursos do sub-documento, seq e recurso informados - Ba1114.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns ids only, with no ORDER BY, so callers get them in whatever order the database
	 * returns.
	 */
	public List<Long> findIdsRecursosBySubDoc(Long idSubDoc) throws BancoDadosException {
		Session session = null;
		try {
	        session = openSession();
	        
            StringBuilder sql = new StringBuilder(" SELECT ba1114id FROM Ba1114");
            sql.append(" WHERE ba1114subdoc = :idSubDoc ");
            
            Query query = session.createQuery(sql.toString());
			query.setParametro("idSubDoc",idSubDoc);
			
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar ids dos recursos por sub-documento - Ba1114.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Does the same as findIdsRecursosBySubDoc but for many sub-documents at once, binding the
	 * Long list to the IN placeholder.
	 */
	public List<Long> findIdsByBa111ids(List<Long> ba111ids) {
		Session session = null;
		
		try {
			session = openSession();
			
			StringBuilder sql = new StringBuilder("");
			sql.append(" SELECT ba1114id FROM Ba1114 ");
			sql.append(" WHERE ba1114subdoc IN (:ba111ids)");    
			
			Query query = session.createQuery(sql.toString());
			query.setParametro("ba111ids", ba111ids);
			
			return query.getList(MultiSQLType.LONG);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao buscar os ids a partir da lista de ba111ids informado no parâmetro.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Reads every Ba1114 row of one batch whose sub-document has ba111crp equal to 0, with the
	 * sub-document's seq, seqant and adiantamento and the resource's seq, seqant, tempo, setup and
	 * splittime.
	 */
	public ListResultSet findCamposToCRP(Long idBatch, boolean asc) {
		Session session = null;
		try {
	        session = openSession();

            StringBuilder sql = new StringBuilder("");
            sql.append(" SELECT ba111id, ba111seq, ba111seqant, ba1114id, ba1114subdoc, ba1114tempo, ");
            sql.append(" ba1114setup, ba1114seq, ba1114seqant, ab72id, ab72jornada, ba111adiantamento, ba1114splittime");
            sql.append(" FROM Ba1114 ");
            sql.append(" INNER JOIN Ba111 ON ba1114subdoc = ba111id");
            sql.append(" INNER JOIN Ab72 ON ba1114recurso = ab72id");
            // Ab25, Ab73 and Ab50 supply only the codes used as final tie-breakers in ORDER BY.
            // Because these are inner joins, they also drop any row without a match in one of
            // them.
            sql.append(" INNER JOIN Ab25 ON ab72bem = ab25id");
            sql.append(" INNER JOIN Ab73 ON ba111proc = ab73id");
            sql.append(" INNER JOIN Ab50 ON ba111item = ab50id");
            sql.append(" WHERE ba111batch = :ba11id AND ba111crp = 0");
            // asc flips the keys in opposite groups. With asc true, the order is ba111nivel
            // ascending, ba111seqant and ba111seq descending, ba111adiantamento ascending, and
            // ba1114seqant and ba1114seq descending. With asc false, each of those six keys
            // reverses, so nivel and adiantamento always run opposite to the seq columns.
            sql.append(" ORDER BY ba111nivel " + (asc ? "" : " desc ") + ", ba111seqant " + (asc ? " desc " : "") + ", ba111seq " + (asc ? " desc " : ""));
            sql.append(", ba111adiantamento " + (asc ? "" : " desc ") + ", ba1114seqant " + (asc ? " desc " : "")  + ", ba1114seq " + (asc ? " desc " : ""));
            // The codes break any remaining ties in ascending order, whatever asc is.
            sql.append(", ab73codigo, ab50codigo, ab25codigo");

            Query query = session.createQuery(sql.toString());
            query.setParametro("ba11id", idBatch);

            return query.getListResultSet();

	    } catch (Exception e) {
	    	throw new BancoDadosException("Erro ao localizar dados iniciais para o Cálculo de CRP", e); 
	    }finally {
	        closeSession(session);
	    }
	}
	
	/**
	 * Yields one row per sub-document with its count in qtderecursos. Sub-documents with no Ba1114
	 * rows are missing from the result rather than counted as zero.
	 */
	public ListResultSet findQtdeRecursosBySubDocs(List<Integer> idsSubDoc) {		
		Session session = null;
		try {
			session = openSession();
			
			StringBuilder sql = new StringBuilder("");
			sql.append(" SELECT COUNT(ba1114id) AS qtderecursos, ba1114subdoc");
			sql.append(" FROM Ba1114");
			sql.append(" WHERE ba1114subdoc IN (:idsSubDoc) GROUP BY ba1114subdoc ORDER BY ba1114subdoc");
			
			Query query = session.createQuery(sql.toString());
			query.setParametro("idsSubDoc", idsSubDoc);
			
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter a quantidade de recursos por sub-documento.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Builds a query of setup and tempo with their real counterparts per resource, plus Ab25 code
	 * and name, sorted by sub-document then seq.
	 */
	public Query getRecursosBySubDocs(List<Integer> idsSubDoc) {
		Session session = null;
		try {
			session = openSession();
			
			StringBuilder sql = new StringBuilder("");
			sql.append(" SELECT ba1114id, ba1114subdoc, ba1114seq, ab25codigo, ab25nome,"); 
			       
			sql.append(" ba1114setup, ba1114tempo,");
			sql.append(" ba1114realsetup, ba1114realtempo");
			sql.append(" FROM Ba1114");
			sql.append(" INNER JOIN Ab72 ON ba1114recurso = ab72id");
			sql.append(" INNER JOIN Ab25 ON ab72bem = ab25id"); 
			sql.append(" WHERE ba1114subdoc IN (:idsSubDoc) "); 
			sql.append(" ORDER BY ba1114subdoc, ba1114seq");
			
			Query query = session.createQuery(sql.toString());
			query.setParametro("idsSubDoc", idsSubDoc);
			
			return query;
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns all Ab72, Ba1114 and Ab25 columns for the filtered resources, plus a constant pagina
	 * of 1 per row.
	 */
	public ListResultSet getDadosIdmSubOs(ParametrosWhere whereSubDoc, ParametrosWhere whereGroup) {
		Session session = null;
		try {
			session = openSession();
			
			StringBuilder sql = new StringBuilder(" SELECT ab72.*, ba1114.*, ab25.*, 1 as pagina ");
			sql.append(" FROM Ba1114 ");
			sql.append("	INNER JOIN Ba111 ON ba111id = ba1114subdoc");
			sql.append("	INNER JOIN Ba11 ON ba11id = ba111batch");
			sql.append("	INNER JOIN Ab72 ON ab72id = ba1114recurso");
			sql.append("	INNER JOIN Ab25 ON ab25id = ab72bem");
			// The condition is whereSubDoc's text, followed by whereGroup's and getWherePadrao's
			// clauses after AND. The values come from the same two ParametrosWhere objects bound
			// below.
			sql.append(" WHERE " + whereSubDoc  + whereGroup.getWhere("AND") + getWherePadrao("AND", Ba11.class));
			sql.append(" ORDER BY ba1114subdoc, ba1114seq");
			
			
			Query query = session.createQuery(sql.toString());
			query.setParametrosWhere(whereSubDoc);
			query.setParametrosWhere(whereGroup);
			
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados dos Recursos para a geração do IDM de Sub-Documentos.", e);
		} finally {
			closeSession(session);
		}
	}
}
