/*
 * Queries Ba1113 rows, each tied to a sub-document by ba1113subdoc and to an Ab71 row by
 * ba1113atividade, and orders them by ba1113seq where order matters. Single-row lookups combine
 * setMaxResults(1) with getUniqueResult. List lookups return entities or a ListResultSet, and
 * getAtividadesBySubDocs returns a bound Query for the caller to execute. Each method opens and
 * closes its own session, and every method except getAtividadesBySubDocs reports failures as
 * BancoDadosException.
 */
package sam.dao.spp;

import java.util.List;

import sam.dao.spp.base.Ba1113DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba1113;

public class Ba1113DAO extends Ba1113DAOBase {
	
	/**
	 * Returns id and seq pairs for one sub-document and activity, lowest seq first. Several rows
	 * come back when the same activity appears at more than one seq.
	 */
	public ListResultSet findSeqBySubDocAndAtividade(Long idSubDoc, Long idAb71) throws BancoDadosException {
		Session session = null;
		try {
	        session = openSession();
	        
            StringBuilder sql = new StringBuilder(" SELECT ba1113id, ba1113seq FROM Ba1113");
            sql.append(" WHERE ba1113subdoc = :idSubDoc AND ba1113atividade = :idAb71 ORDER BY ba1113seq");
            
            Query query = session.createQuery(sql.toString());
			query.setParametro("idSubDoc",idSubDoc);
			query.setParametro("idAb71",idAb71);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar atividades por sub-documento e atividade- Ba1113.", e);
		} finally {
			closeSession(session);
		}
	}

	public List<Ba1113> findAtividadesBySubDoc(Long idSubDoc) throws BancoDadosException {
		Session session = null;
		try {
	        session = openSession();
	        
            StringBuilder sql = new StringBuilder(" SELECT * FROM Ba1113");
            sql.append(" WHERE ba1113subdoc = :idSubDoc ORDER BY ba1113seq");
            
            Query query = session.createQuery(sql.toString());
			query.setParametro("idSubDoc",idSubDoc);
			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar atividades por sub-documento - Ba1113.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Yields one row per sub-document with its activity count in qtdeatividades. A sub-document
	 * with no Ba1113 rows forms no group, so it is absent from the result rather than reported as
	 * zero.
	 */
	public ListResultSet findQtdeAtividadesBySubDocs(List<Integer> idsSubDoc) {		
		Session session = null;
		try {
			session = openSession();
			
			StringBuilder sql = new StringBuilder("");
			sql.append(" SELECT COUNT(ba1113id) AS qtdeatividades, ba1113subdoc");
			sql.append(" FROM Ba1113");
			sql.append(" WHERE ba1113subdoc IN (:idsSubDoc) GROUP BY ba1113subdoc ORDER BY ba1113subdoc");			
			
			Query query = session.createQuery(sql.toString());
			query.setParametro("idsSubDoc", idsSubDoc);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter a quantidade de atividades por sub-documento.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Matches on sub-document and seq only. There is no ORDER BY, so if two rows shared a seq, the
	 * one-row limit keeps whichever the database yields first.
	 */
	public Ba1113 findAtividadeBySubDoc(Long idSubDoc, Integer seq) throws BancoDadosException {
		Session session = null;
		try {
	        session = openSession();
	        
            StringBuilder sql = new StringBuilder(" SELECT * FROM Ba1113");
            sql.append(" WHERE ba1113subdoc = :idSubDoc AND ba1113seq = :seq");
            
            Query query = session.createQuery(sql.toString());
			query.setParametro("idSubDoc",idSubDoc);
			query.setParametro("seq",seq);
			query.setMaxResults(1);
			
			return (Ba1113) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar a atividade na lista de atividades do sub-documento informado - Ba1113.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns only the ba1113id, read as a Long, for the row that places the given activity at
	 * that seq in that sub-document.
	 */
	public Long findAtividadeBySubDocAndSeqAndAtiv(Long idSubDoc, Integer seq, Long idAb71) throws BancoDadosException {
		Session session = null;
		try {
	        session = openSession();
	        
            StringBuilder sql = new StringBuilder(" SELECT ba1113id FROM Ba1113");
            sql.append(" WHERE ba1113subdoc = :idSubDoc AND ba1113seq = :seq AND ba1113atividade = :idAb71 ");
            
            Query query = session.createQuery(sql.toString());
			query.setParametro("idSubDoc",idSubDoc);
			query.setParametro("seq",seq);
			query.setParametro("idAb71",idAb71);
			query.setMaxResults(1);
			
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
						
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar a atividade na lista de atividades do sub-documento, seq e atividade informados - Ba1113.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Builds a query listing the setup, tempo and func columns alongside their real counterparts
	 * for each activity. It joins Ab71 for code and description and orders by sub-document and
	 * then seq.
	 */
	public Query getAtividadesBySubDocs(List<Integer> idsSubDoc) {
		Session session = null;
		try {
			session = openSession();
			
			StringBuilder sql = new StringBuilder("");
			sql.append(" SELECT ba1113id, ba1113subdoc, ba1113seq, ab71codigo, ab71descr,"); 
			sql.append(" ba1113setup, ba1113tempo, ba1113func,");
			sql.append(" ba1113realsetup, ba1113realtempo, ba1113realfunc");
			sql.append(" FROM Ba1113");
			sql.append(" INNER JOIN Ab71 ON ba1113atividade = ab71id" );
			sql.append(" WHERE ba1113subdoc IN (:idsSubDoc) "); 
			sql.append(" ORDER BY ba1113subdoc, ba1113seq");
			
			Query query = session.createQuery(sql.toString());
			query.setParametro("idsSubDoc", idsSubDoc);
			
			return query;
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns every Ab71 and Ba1113 column for the filtered activities, plus a constant pagina of
	 * 1 on each row.
	 */
	public ListResultSet getDadosIdmSubOs(ParametrosWhere whereSubDoc, ParametrosWhere whereGroup) {
		Session session = null;
		try {
			session = openSession();
			
			StringBuilder sql = new StringBuilder(" SELECT ab71.*, ba1113.*, 1 as pagina ");
			sql.append(" FROM Ba1113 ");
			sql.append("	INNER JOIN Ba111 ON ba111id = ba1113subdoc");
			sql.append("	INNER JOIN Ba11 ON ba11id = ba111batch");
			sql.append("	INNER JOIN Ab71 ON ab71id = ba1113atividade");
			// whereSubDoc supplies the leading condition text, and whereGroup and getWherePadrao
			// each add their clause after AND. The two ParametrosWhere objects then bind their own
			// values, so they must carry the placeholders their text uses.
			sql.append(" WHERE " + whereSubDoc  + whereGroup.getWhere("AND") + getWherePadrao("AND", Ba11.class));
			sql.append(" ORDER BY ba1113subdoc, ba1113seq");
			
			
			Query query = session.createQuery(sql.toString());
			query.setParametrosWhere(whereSubDoc);
			query.setParametrosWhere(whereGroup);
			
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados das Atividades para a geração do IDM de Sub-Documentos.", e);
		} finally {
			closeSession(session);
		}
	}
	
}
