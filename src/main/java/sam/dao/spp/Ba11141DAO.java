/*
 * Queries Ba11141 rows, each tied to a Ba1114 row by ba11141subdocrec, following the same pattern
 * Ba11131 uses for activities. Lookups by Ba1114 id return entities. Two builders return a bound
 * Query that joins through Ab72 to Ab25 for code and name. findValoresViewProducao fetches the
 * latest row for an Ab25 id together with ab77corr, ab77corg and ab77corb. Each method opens its
 * own session and closes it in finally.
 */
package sam.dao.spp;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.base.Ba11141DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba11141;

public class Ba11141DAO extends Ba11141DAOBase {

	/**
	 * Returns all rows for the given Ba1114 id, unordered.
	 */
	public List<Ba11141> findApontamentoByRec(Long idSubDocRec) throws BancoDadosException {
		Session session = null;
		try {
	        session = openSession();
	        
            StringBuilder sql = new StringBuilder(" SELECT * FROM Ba11141");
            sql.append(" WHERE ba11141subdocrec = :idSubDocRec ");
            
            Query query = session.createQuery(sql.toString());
			query.setParametro("idSubDocRec",idSubDocRec);
			return query.getList(MultiSQLType.ENTIDADE);
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar atividades apontadas por atividade - Ba11131.", e);
		} finally {
			closeSession(session);
		}
	}	

	/**
	 * Among rows for this id and user whose ba11141hf is null, ordering by date then hi and
	 * limiting to one row yields the earliest. A row with a later date loses even if its hi is
	 * smaller.
	 */
	public Ba11141 findApontamentoMaisVelhoAbertoByRec(Long idSubDocRec, Long idUser) throws BancoDadosException {
		Session session = null;
		try {
	        session = openSession();
	        
            StringBuilder sql = new StringBuilder(" SELECT * FROM Ba11141");
            sql.append(" WHERE ba11141subdocrec = :idSubDocRec AND ba11141hf IS NULL AND ba11141user = :aa30id ORDER BY ba11141data, ba11141hi");
            
            Query query = session.createQuery(sql.toString());
            query.setMaxResults(1);
            query.setParametro("idSubDocRec",idSubDocRec);
            query.setParametro("aa30id",idUser);
			return (Ba11141) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar apontamento mais velho em aberto por recurso e usuário - Ba11141.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Ba1114 links to Ab72 through ba1114recurso, and Ab72 links to Ab25 through ab72bem, so the
	 * code and name shown come from Ab25. Rows that lack a match in any join drop out.
	 */
	public Query getApontamentosRecursosBySubDocs(List<Integer> idsSubDoc) {
		Session session = null;
		try {
			session = openSession();
			
			StringBuilder sql = new StringBuilder("");
			sql.append(" SELECT ba1114subdoc, ba11141subdocrec, ab25codigo, ab25nome,");
			sql.append(" ba11141data, ba11141hi, ba11141hf, ab77codigo, ab77descr, ab77clas");
			sql.append(" FROM Ba11141");
			sql.append(" INNER JOIN Ba1114 ON ba11141subdocrec = ba1114id");
			sql.append(" INNER JOIN Ab72 ON ba1114recurso = ab72id");
			sql.append(" INNER JOIN Ab25 ON ab72bem = ab25id");
			sql.append(" INNER JOIN Ab77 ON ba11141clas = ab77id");
			sql.append(" WHERE ba1114subdoc IN (:idsSubDoc) "); 
			sql.append(" ORDER BY ba1114subdoc, ba11141data, ba11141hi");
			
			Query query = session.createQuery(sql.toString());
			query.setParametro("idsSubDoc", idsSubDoc);
			
			return query;
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Has the same columns and order as getApontamentosRecursosBySubDocs, but filters by three
	 * ParametrosWhere clauses and by ba111encdata. That date filter is why the extra joins to
	 * Ba111 and Ba11 are needed.
	 */
	public Query getApontamentosRecursosBetweenSubDocsBetweenDataEncerramentoBetweenClas(ParametrosWhere whereSubDoc, ParametrosWhere whereGroup, ParametrosWhere whereClas, Date dataInicial, Date dataFim) {
		Session session = null;
		try {
			session = openSession();
			
			StringBuilder sql = new StringBuilder(" SELECT ba1114subdoc, ba11141subdocrec, ab25codigo, ab25nome,");
			sql.append(" ba11141data, ba11141hi, ba11141hf, ab77codigo, ab77descr, ab77clas"); 
			sql.append(" FROM Ba11141");
			sql.append(" INNER JOIN Ba1114 ON ba11141subdocrec = ba1114id");
			sql.append(" INNER JOIN Ba111 ON ba111id = ba1114subdoc");
			sql.append(" INNER JOIN Ba11 ON ba11id = ba111batch");
			sql.append(" INNER JOIN Ab72 ON ba1114recurso = ab72id");
			sql.append(" INNER JOIN Ab25 ON ab72bem = ab25id");
			sql.append(" INNER JOIN Ab77 ON ba11141clas = ab77id");
			// whereSubDoc gives the leading text, and each getWhere call prefixes its clause with
			// AND. setParametrosWhere below binds values from the same objects.
			sql.append(" WHERE " + whereSubDoc + whereGroup.getWhere("AND") + whereClas.getWhere("AND"));
			// Both bounds are inclusive under BETWEEN.
			sql.append(" AND ba111encdata BETWEEN :dataInicial AND :dataFim ");
			sql.append(getWherePadrao("AND", Ba11.class));
			sql.append(" ORDER BY ba1114subdoc, ba11141data, ba11141hi");
			
			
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

    /**
     * Finds the most recent Ba11141 row recorded against the given Ab25 id, reached through Ba1114
     * and Ab72, and returns it with its hf and the ab77corr, ab77corg and ab77corb columns.
     */
    public ListResultSet findValoresViewProducao(Long id) throws BancoDadosException {
        Session session = null;
        
        try {
	        session = openSession();
	        StringBuilder sql = new StringBuilder();
	        sql.append("SELECT ba11141id, ba11141hf, ab77corr, ab77corg, ab77corb ");
	        sql.append("FROM Ba11141 ");
	        sql.append("INNER JOIN Ba1114 ON ba1114id = ba11141subdocrec ");
	        sql.append("INNER JOIN Ba111 ON ba111id = ba1114subdoc ");
	        sql.append("INNER JOIN Ba11 ON ba11id = ba111batch ");
	        sql.append("INNER JOIN Ab72 ON ab72id = ba1114recurso ");
	        sql.append("INNER JOIN Ab25 ON ab25id = ab72bem ");
	        sql.append("INNER JOIN Ab77 ON ab77id = ba11141clas ");
	        sql.append("WHERE ab25id = :id ");
	        sql.append(getWherePadrao("AND", Ba11.class));
	        // Descending date then hi puts the latest entry first, and the one-row limit keeps
	        // only that row, so the ListResultSet holds zero or one row.
	        sql.append("ORDER BY ba11141data DESC, ba11141hi DESC");
	
	
	        Query query = session.createQuery(sql.toString());
	        query.setParametro("id", id);
	        query.setMaxResults(1);
	        return query.getListResultSet();
        
        } catch (Exception e) {
        	throw new BancoDadosException("Erro ao localizar recursos para o view de produção", e); 
        }finally {
	        RootDAO.closeSession(session);
        }
    }
}
