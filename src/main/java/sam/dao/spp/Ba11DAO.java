/*
 * Queries and updates batch rows in table Ba11. It covers lookups by status with an optional
 * caller filter and identification range, batches in status 0 or 1 that have Ba111 sub-documents
 * with ba111crp = 0, the next batch number, the list of all batches, a status update, and a
 * prepared query for sub-document report data. Each method opens its own session, turns any
 * failure into BancoDadosException and closes the session in finally. Only the status update runs
 * inside a transaction, and it rolls back when it fails.
 */
package sam.dao.spp;

import java.util.List;

import sam.dao.spp.base.Ba11DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.batch.Ba11;

/**
 * DAO de acesso aos dados da tabela Ba11
 */
public class Ba11DAO extends Ba11DAOBase {

	/**
	 * Método responsável por localizar todos os Batch apartir do Status, Número e Identificação do Batch.
	 * O metódo ordena o resultado retornado por Número crecente.
	 */
	public List<Ba11> findByStatusBetweenNumBetweenIdent(Integer status, ParametrosWhere where, String identIni, String identFin) throws BancoDadosException {
		Session session = null;
		try {
			String  identWhere = "";

			// There are four cases. With only an upper bound, batches with no identification are
			// also kept, and the same holds with only a lower bound. With both bounds, BETWEEN is
			// inclusive and leaves out null identifications. With neither bound, only batches
			// whose identification is null are kept. For example, identIni "A" with identFin null
			// selects ba11ident >= 'A' or ba11ident null.
			if (identIni == null && identFin != null) {
				identWhere = " AND (ba11ident IS NULL OR ba11ident <= :identFin) ";
			} else if (identIni != null && identFin == null) {
				identWhere = " AND (ba11ident >= :identIni OR ba11ident IS NULL) ";
			} else if (identIni != null && identFin != null) {
				identWhere = " AND (ba11ident BETWEEN :identIni AND :identFin) ";
			} else {
				identWhere = " AND (ba11ident IS NULL) ";
			}
			session = openSession();

			// The status, the standard clause, the caller's fragment and the identification clause
			// are joined with AND. Results are sorted by ascending batch number.
			Query query = session.createQuery("SELECT * FROM Ba11 WHERE ba11stat = :status "
				+ getWherePadrao("AND") + where.getWhere("AND") + identWhere + " ORDER BY ba11num");

			query.setParametro("status", status);
			query.setParametrosWhere(where);
			
			// A parameter is bound only when the chosen clause names it, which matches the four
			// cases above.
			if(identIni != null){
				query.setParametro("identIni", identIni);
			}
			
			if(identFin != null){
				query.setParametro("identFin", identFin);
			}

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os batch a partir do status, número e identificação.", e);
		} finally {
			closeSession(session);
		}
	}

	
	/**
	 * Método responsável por localizar todos os Batch apartir do Status. O metódo ordena o resultado retornado por Número crecente.
	 */
	public List<Ba11> findByStatus(Integer status) throws BancoDadosException {
		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT * FROM Ba11 WHERE ba11stat = :status "
				+ getWherePadrao("AND") + " ORDER BY ba11num");

			query.setParametro("status", status);

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os batch com status informado.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Método responsável por localizar todos os Batch CRIADOS juntamente com os Batchs EM PROCESSO apartir do Status.
	 * O metódo ordena o resultado retornado por Número crecente.
	 */
	public List<Ba11> findByCriadosAndEmProcesso() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// The inner joins drop any batch that has no sub-document with ba111crp = 0 together
			// with a matching Ba1114 row.
			Query query = session.createQuery("SELECT * FROM Ba11 "
				+ "INNER JOIN Ba111 ON ba111batch = ba11id "
				+ "INNER JOIN Ba1114 ON ba1114subdoc = ba111id "
				+ "WHERE (ba11stat = 0 OR ba11stat = 1) AND ba111crp = 0"+ getWherePadrao("AND") + " ORDER BY ba11num");

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os batch criados ou em processo.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Método responsável por localizar próximo número do batch
	 */
	public Integer findUltimoNumero() throws BancoDadosException {
		Session session = null;
		try {

			session = openSession();
			// This query uses getWhereEmpresa with WHERE rather than the standard clause.
			Query query = session.createQuery("SELECT MAX(ba11num) FROM Ba11 " + getWhereEmpresa("WHERE"));
			Integer ultimo = (Integer)query.getUniqueResult(MultiSQLType.INTEGER);
			// MAX gives null when no batch matches, so the first batch gets number 1. Otherwise a
			// maximum of 41, for example, yields 42.
			if(ultimo == null){
				ultimo = 0;
			}
			return ++ultimo;

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar próximo número do batch.", e);
		} finally {
			closeSession(session);
		}
		
	}
	

	/**
	 * Método responsável por localizar todos os Subdocumentos. O metódo ordena o resultado retornado por Número crecente.
	 */
	public List<Ba11> findSubDocumentos() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// getWherePadrao is passed WHERE because no other condition comes before it.
			return  session.createQuery("SELECT * FROM Ba11 " + getWherePadrao("WHERE") + " ORDER BY ba11num").getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar sub-documentos.", e);
		} finally {
			closeSession(session);
		}
	}
	
	
	
	/**
	 * Atualiza o Status do BATCH 
	 */
	public void updateStatusBatch(Long idBatch, int status) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			// The standard clause narrows the id match. The count returned by executeUpdate is not
			// checked, so a batch the clause excludes stays unchanged without an error.
			Query query = session.createQuery("UPDATE Ba11 SET ba11stat = :status WHERE ba11id = :idBatch " + getWherePadrao("AND"));
			query.setParametro("status",  status);
			query.setParametro("idBatch", idBatch);
			query.executeUpdate();
			commit(session);
			
		} catch (Exception e) {
			// The rollback undoes the transaction begun before the update if either the update or
			// the commit fails.
			rollback(session);
			throw new BancoDadosException("Erro ao alterar o status do batch.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Método responsável por localizar os dados para a geração do IDM de Sub-Documentos. 
	 */
	public Query getDadosIdmSubOs(ParametrosWhere where, ParametrosWhere ba11Where, ParametrosWhere aa50Where) {
		Session session = null;
		try {
			session = openSession();
			
			// The caller's where is placed as text right after WHERE, so it must form a complete
			// condition on its own. ba11Where and aa50Where each add their own AND. ab50cta and
			// ab50cta2 come back as constant zero columns, and several Aa60, Aa601 and Aa62
			// columns are aliased under aa65 names.
			Query query = session.createQuery("SELECT ba11.*, ba111.*, ab50.*, 0 as ab50cta, 0 as ab50cta2, aa50.*, aa65contato, aa65fone, aa65ni, aa65rs, "
				+ "aa65dddfone, aa65numero, aa65endereco, aa65complem, aa65email, aa65na, aa60uf AS aa65estado, aa65ie, aa65codigo, aa65bairro, "
				+ "aa601nome AS aa65municipio, aa65site, ab73.*, aa62cep AS aa65cep "
				+ " FROM Ba111 "
				+ "	INNER JOIN Ba11 ON ba11id = ba111batch"
				+ "		INNER JOIN Ab73 ON ab73id = ba111proc"
				+ "		INNER JOIN Aa65 ON aa65id = ba11empresa"
				+ "		INNER JOIN Aa62 ON aa62id = aa65cep"
				+ "		INNER JOIN Aa601 ON aa601id = aa65municipio"
				+ "		INNER JOIN Aa60 ON aa60id = aa601uf"
				+ "	  INNER JOIN Ab50 ON ab50id = ba111item   INNER JOIN Aa50 ON aa50id = ab50item "
				+ " WHERE " + where + ba11Where.getWhere("AND") + aa50Where.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ba111num");
			
			// The three parameter sets are bound in the same order as their fragments appear in
			// the text.
			query.setParametrosWhere(where);
			query.setParametrosWhere(ba11Where);
			query.setParametrosWhere(aa50Where);
			
			// The query is returned without being run. The caller executes it to read the rows.
			return query;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados para a geração do IDM de Sub-Documentos.", e);
		} finally {
			closeSession(session);
		}
	}
}
