package sam.dao.spp;

import java.util.List;

import sam.dao.spp.base.Ba112DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba112;

/**
 * DAO de acesso aos dados da tabela Ba112
 */
public class Ba112DAO extends Ba112DAOBase {
	
	/**
	 * Método responsável por localizar os dados dos Sub-Produtos em Processo para a geração do IDM de Sub-Documentos. 
	 */
	public ListResultSet getDadosIdmSubProdsEmProcesso(ParametrosWhere where, ParametrosWhere ab50Where) {
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT ba112sup, ab50mps, ab50codigo, aa50na, ab50umu, ba111num, ba111qtproc, ab73codigo, "
				+ "ab73descr, ba111lote, ba111serie, 1 as pagina FROM Ba112 "
				+ "INNER JOIN Ba111 ON ba112subdoc = ba111id "
				+ "INNER JOIN Ab50 ON ba111item = ab50id "
				+ "INNER JOIN Aa50 ON ab50item = aa50id "
				+ "INNER JOIN Ab73 ON ba111proc = ab73id "
				+ "WHERE ba111ultproc = 1 "
				+ "AND ba112sup IN (SELECT ba111id FROM Ba111 "
				+ 					"INNER JOIN Ba11 ON ba11id = ba111batch "
				+ 					"WHERE " + where + ab50Where.getWhere("AND") + getWherePadrao("AND", Ba11.class) + " AND ba111item <> ab50id) "
				+ " ORDER BY ba112sup, ba111num");
			
			// Parameters must be bound for every fragment concatenated into the subquery, both the
			// raw where and ab50Where, or their placeholders stay unbound.
			query.setParametrosWhere(where);
			query.setParametrosWhere(ab50Where);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados dos Sub-Produtos em Processo para a geração do IDM de Sub-Documentos.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Método responsável por buscar os sub-produtos em processo do sub-documento informado
	 */
	public ListResultSet findSubProdsEmProcessoByBa111id(Long ba111id, Long ab50id) {
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT ab50mps, ab50codigo, aa50na, ab50umu, ba111num, ba111qtproc, "
				+ "ba111qtprocres, ba111qtc "
				+ "FROM Ba112 "
				+ "INNER JOIN Ba111 ON ba112subdoc = ba111id "
				+ "INNER JOIN Ab50 ON ba111item = ab50id "
				+ "INNER JOIN Aa50 ON ab50item = aa50id "
				+ "WHERE ba112sup = :ba111id "
				+ "AND ba111ultproc = 1 "
				+ "AND ba111item <> :ab50id "
				+ "ORDER BY ba111num");
			
			query.setParametro("ba111id", ba111id);
			query.setParametro("ab50id", ab50id);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar os sub-produtos em processo do sub-documento informado.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Método responsável por buscar a quantidade necessário do sub-produto a partir do sub-documento informado
	 */
	public Decimal findQtdeNecessariaByBa111id(Long ba111id, Long ab50id) {
		Session session = null;
		try {
			session = openSession();
			
			// Unlike the similar queries, this joins on ba112sup and filters by ba112subdoc, so it
			// sums over the superiors of the given sub-document.
			Query query = session.createQuery("SELECT SUM(ba111qtproc * ba112qtprop) "
				+ "FROM Ba112 "
				+ "INNER JOIN Ba111 ON ba112sup = ba111id "
				+ "WHERE ba112subdoc = :ba111id "
				+ "AND ba111item <> :ab50id ");
			
			query.setParametro("ba111id", ba111id);
			query.setParametro("ab50id", ab50id);
			
			// Returns null, not zero, when no row matches, because SUM of no rows is NULL and the
			// result is not defaulted here.
			return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar a quantidade necessário do sub-produto a partir do sub-documento informado.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Buscar os sub-documentos dependentes do sub-documento informado
	 * @param ba111id - Identificador do sub-documento
	 * @return Lista de dependentes.
	 */
	public List<Ba112> findSubDocsDependentesByBa111id(Long ba111id) {
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery(
				  "SELECT * FROM Ba112 "
				+ "WHERE ba112sup = :ba111id ");
			
			query.setParametro("ba111id", ba111id);
			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar os sub-documentos dependentes do sub-documento informado.", e);
		} finally {
			closeSession(session);
		}
	}	
	
	/**
	 * Busca os sub-documentos sem superior a partir dos sub-documentos informados.
	 * @param ba111ids - Id's dos sub-documentos
	 * @return Sub-documentos sem superior
	 */
	public ListResultSet findSubDocsSemSuperiorBySubDocs(List<Long> ba111ids){
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery(
				  "SELECT DISTINCT ba111ultproc, ba111seq, ba112subdoc "
				+ "FROM Ba112 "
				+ "INNER JOIN Ba111 ON ba112subdoc = ba111id "
				+ "WHERE ba112subdoc IN (:ba111ids) AND ba112sup IS NULL "
				+ "ORDER BY ba111ultproc, ba111seq, ba112subdoc");
			
			query.setParametro("ba111ids", ba111ids);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao busca os sub-documentos sem superior a partir dos sub-documentos informados.", e);
		} finally {
			closeSession(session);
		}
	}		
	
	/**
	 * Busca os sub-documentos onde os sub-documentos informados são superiores.
	 * @param ba111ids - Id's dos sub-documentos
	 * @return Sub-documentos onde são superiores
	 */
	public ListResultSet findSubDocsBySubDocsSuperiores(List<Long> ba111ids){
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery(
				  "SELECT DISTINCT ba111ultproc, ba111seq, ba112subdoc "
				+ "FROM Ba112 "
				+ "INNER JOIN Ba111 ON ba112subdoc = ba111id "
				+ "WHERE ba112sup IN (:ba111ids) AND ba112subdoc NOT IN (:ba111ids) "
				+ "ORDER BY ba111ultproc, ba111seq, ba112subdoc");
			
			query.setParametro("ba111ids", ba111ids);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao busca os sub-documentos onde os sub-documentos informados são superiores.", e);
		} finally {
			closeSession(session);
		}
	}		
	
	/**
	 * Obtém os ids do sub-documento sem superior
	 * @param ba111id - Id do sub-documento
	 * @return Ids do sub-documento sem superior
	 */
	public List<Long> findSubDocSemSuperior(Long ba111id) {
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery(
				  "SELECT ba112id FROM Ba112 "
				+ "WHERE ba112subdoc = :ba111id AND ba112sup IS NULL ");
			
			query.setParametro("ba111id", ba111id);
			
			// More than one row can match, so a list is returned instead of a single id.
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar o sub-documento sem superior.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Obtém os processos finais do batch
	 * @param idBa11 - Id do batch
	 * @return Lista com os últimos processos
	 */
	public List<Ba112> findUltimosProcessoByBatch(Long idBa11) {
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery(
				  "SELECT * FROM Ba112 "
				+ "INNER JOIN Ba111 ON ba112subdoc = ba111id "
				+ "WHERE ba112batch = :idBa11 AND ba111ultproc = 1 ");
			
			query.setParametro("idBa11", idBa11);
			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar os últimos processos do batch.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Obtém os sub-documentos que não são últimos ligados aos sub-documentos últimos por batch, item do sub-documento e processo superior.
	 * @param idBa11 - Id do batch
	 * @param idAb50 - Id do item
	 * @param idBa111sup - Id do processo superior (último processo)
	 * @return Lista de Ba112 contendo os not ultproc ligados aos procs informados.
	 */
	public List<Ba112> findNaoUltimosProcessoByBatchANDItemSubDocSuperior(Long idBa11, Long idAb50, Long idBa111sup) {
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery(
				  "SELECT * FROM Ba112 "
				+ "INNER JOIN Ba111 ON ba112subdoc = ba111id "
				+ "WHERE ba112batch = :idBa11 AND ba111ultproc = 0 AND ba111item = :idAb50 AND ba112sup = :idBa111sup ");
			
			query.setParametro("idBa11", idBa11);
			query.setParametro("idAb50", idAb50);
			query.setParametro("idBa111sup", idBa111sup);
			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os sub-documentos que não são últimos por batch, item e processo superior.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Obtém os ids de sub-documentos que não são últimos ligados aos sub-documentos últimos por batch, item do sub-documento e processo superior.
	 * @param idBa11 - Id do batch
	 * @param idAb50 - Id do item
	 * @param idBa111sup - Id do processo superior (último processo)
	 * @return Lista de ids dos sub-documentos not ultproc ligados aos procs informados.
	 */
	public List<Long> findIdsNaoUltimosProcessoByBatchANDItemSubDocSuperior(Long idBa11, Long idAb50, Long idBa111sup) {
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery(
				  "SELECT ba112subdoc FROM Ba112 "
				+ "INNER JOIN Ba111 ON ba112subdoc = ba111id "
				+ "WHERE ba112batch = :idBa11 AND ba111ultproc = 0 AND ba111item = :idAb50 AND ba112sup = :idBa111sup ");
			
			query.setParametro("idBa11", idBa11);
			query.setParametro("idAb50", idAb50);
			query.setParametro("idBa111sup", idBa111sup);
			
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os ids dos sub-documentos que não são últimos por batch, item e processo superior.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Obtém o id do sub-documento último processo (superior) por batch, item do sub-documento e processo.
	 * @param idBatch - Id do batch
	 * @param idItem - Id do item
	 * @param idSubDoc - Id do processo
	 * @return Id do último processo
	 */
	public Long findIdUltimoProcessoByBatchANDItemSubDoc(Long idBatch, Long idItem, Long idSubDoc) {
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery(
				  "SELECT ba112sup FROM Ba112 "
				+ "INNER JOIN Ba111 ON ba112sup = ba111id "
				+ "WHERE ba112batch = :idBa11 AND ba111ultproc = 1 AND ba111item = :idAb50 AND ba112subdoc = :idBa111 ");
			
			query.setParametro("idBa11", idBatch);
			query.setParametro("idAb50", idItem);
			query.setParametro("idBa111", idSubDoc);
			// Limits the result to one row so getUniqueResult does not fail when several superiors
			// match; which one is returned is not ordered.
			query.setMaxResults(1);
			
			// Null when no superior matches.
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o id do sub-documento último processo (superior) por batch, item e processo.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Deletar todas as dependências de sub-documentos do batch informado
	 * @param idBa11 - Id do batch
	 */
	public void deleteDependenciasByBatch(Long idBa11) {
		Session session = null;
		try {
			session = openSession();
			// Delete runs in its own transaction; on failure it is rolled back before rethrowing
			// so no partial delete is committed.
			session.beginTransaction();
			Query query = session.createQuery(
				"DELETE FROM Ba112 "
				+ "WHERE ba112batch = :idBa11");
			
			query.setParametro("idBa11", idBa11);
			query.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar dependências de sub-documentos do batch informado.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Deletar todas as dependências de sub-documentos do sub-documento informado como superior
	 * @param idBa111 - Id do subdocumento
	 */
	public void deleteDependenciasBySubDocSuperior(Long idBa111) {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery(
				"DELETE FROM Ba112 "
				+ "WHERE ba112sup = :idBa111");
			
			query.setParametro("idBa111", idBa111);
			query.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar dependências de sub-documentos do sub-documento informado como superior.", e);
		} finally {
			closeSession(session);
		}
	}
}
