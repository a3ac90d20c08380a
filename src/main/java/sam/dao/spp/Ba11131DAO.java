/*
 * Reads Ba11131 rows, each tied to a Ba1113 row through ba11131subdocativ. Two methods run their
 * query at once and return entities, wrapping any failure in BancoDadosException. The other two
 * build a parameterized Query joined to Ab71 and Ab77 and hand it back for the caller to execute.
 * Every method opens its own session and closes it in finally, so calls share no session state.
 */
package sam.dao.spp;

import java.util.Date;
import java.util.List;

import sam.dao.spp.base.Ba11131DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba11131;

public class Ba11131DAO extends Ba11131DAOBase {

	/**
	 * Returns every Ba11131 row whose ba11131subdocativ equals the given id, in no set order
	 * because the query has no ORDER BY.
	 */
	public List<Ba11131> findApontamentoByAtiv(Long idSubDocAtiv) throws BancoDadosException {
		Session session = null;
		try {
	        session = openSession();
	        
            StringBuilder sql = new StringBuilder(" SELECT * FROM Ba11131");
            sql.append(" WHERE ba11131subdocativ = :idSubDocAtiv ");
            
            Query query = session.createQuery(sql.toString());
			query.setParametro("idSubDocAtiv",idSubDocAtiv);
			return query.getList(MultiSQLType.ENTIDADE);
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar atividades apontadas por atividade - Ba11131.", e);
		} finally {
			closeSession(session);
		}
	}	

	/**
	 * Among rows for this id and user whose ba11131hf is still null, picks the earliest by
	 * ba11131data and then ba11131hi; when two rows have the same date, the smaller hi wins.
	 */
	public Ba11131 findApontamentoMaisVelhoAbertoByAtiv(Long idSubDocAtiv, Long idUser) throws BancoDadosException {
		Session session = null;
		try {
	        session = openSession();
	        
            StringBuilder sql = new StringBuilder(" SELECT * FROM Ba11131");
            sql.append(" WHERE ba11131subdocativ = :idSubDocAtiv AND ba11131hf IS NULL AND ba11131user = :aa30id ORDER BY ba11131data, ba11131hi");
            
            Query query = session.createQuery(sql.toString());
            // Limiting to one row lets getUniqueResult take the first of the ordered rows even
            // when several rows match.
            query.setMaxResults(1);
            query.setParametro("idSubDocAtiv",idSubDocAtiv);
            query.setParametro("aa30id",idUser);
			return (Ba11131) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar apontamento mais velho em aberto por atividade e usuário - Ba11131.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Rows are sorted by sub-document and then by date and hi, so each sub-document's entries come
	 * out together in time order.
	 */
	public Query getApontamentosAtividadesBySubDocs(List<Integer> idsSubDoc) {
		Session session = null;
		try {
			session = openSession();
			
			StringBuilder sql = new StringBuilder("");
			sql.append(" SELECT ba1113subdoc, ba11131subdocativ, ab71codigo, ab71descr, "); 
			sql.append(" ba11131data, ba11131hi, ba11131hf, ab77codigo, ab77descr, ab77clas");
			sql.append(" FROM Ba11131");
			// These are inner joins, so an entry whose Ba1113, Ab71 or Ab77 row has no match is
			// left out.
			sql.append(" INNER JOIN Ba1113 ON ba11131subdocativ = ba1113id" );
			sql.append(" INNER JOIN Ab71 ON ba1113atividade = ab71id");
			sql.append(" INNER JOIN Ab77 ON ba11131clas = ab77id");
			sql.append(" WHERE ba1113subdoc IN (:idsSubDoc) "); 
			sql.append(" ORDER BY ba1113subdoc, ba11131data, ba11131hi");
			
			
			Query query = session.createQuery(sql.toString());
			query.setParametro("idsSubDoc", idsSubDoc);
			
			return query;
		} finally {
			closeSession(session);
		}
	}
		
	
	public Query getApontamentosAtividadesBetweenSubDocsBetweenDataEncerramentoBetweenClas(ParametrosWhere whereSubDoc, ParametrosWhere whereGroup, ParametrosWhere whereClas, Date dataInicial, Date dataFim) {
		Session session = null;
		try {
			session = openSession();
			
			StringBuilder sql = new StringBuilder(" SELECT ba1113subdoc, ba11131subdocativ, ab71codigo, ab71descr,");
			sql.append(" ba11131data, ba11131hi, ba11131hf, ab77codigo, ab77descr, ab77clas");  
			sql.append(" FROM Ba11131");
			sql.append(" INNER JOIN Ba1113 ON ba11131subdocativ = ba1113id");
			sql.append(" INNER JOIN Ba111 ON ba111id = ba1113subdoc");
			sql.append(" INNER JOIN Ba11 ON ba11id = ba111batch");
			sql.append(" INNER JOIN Ab71 ON ba1113atividade = ab71id");
			sql.append(" INNER JOIN Ab77 ON ba11131clas = ab77id");
			// The clause text starts with whereSubDoc, then the group and clas clauses are each
			// added after AND. The same three objects are bound below through setParametrosWhere,
			// so their placeholder names must match the text built here.
			sql.append(" WHERE " + whereSubDoc  + whereGroup.getWhere("AND") + whereClas.getWhere("AND"));
			// BETWEEN includes both ends, so a ba111encdata equal to dataInicial or to dataFim is
			// kept.
			sql.append(" AND ba111encdata BETWEEN :dataInicial AND :dataFim ");
			sql.append(getWherePadrao("AND", Ba11.class));
			sql.append(" ORDER BY ba1113subdoc, ba11131data, ba11131hi");
			
			
			Query query = session.createQuery(sql.toString());
			query.setParametrosWhere(whereSubDoc);
			query.setParametrosWhere(whereGroup);
			query.setParametrosWhere(whereClas);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFim", dataFim);
			
			return query;
		} finally {
			closeSession(session);
		}
	}
}
