package sam.dao.spp;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.base.Ba1112DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab50;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba1112;

/**
 * DAO for Ba1112, the component lines of a sub-document (ba1112subdoc), each with an item,
 * sequence and quantities.
 */
public class Ba1112DAO extends Ba1112DAOBase {
	/**
	 * Selecionar lista de componentes de acordo com o Id do Sub-Documento.
	 * 
	 * @param idSubDoc
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findListaComponentesBySubDoc(Long idSubDoc) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT ba1112id, ba1112seq, ab50id, ab50mps, ab50codigo, aa50na, ab50umu, ba1112qtr "+
											  "FROM Ba1112 "+
		  									  "INNER JOIN Ab50 ON ba1112item = ab50id "+
		  									  "INNER JOIN Aa50 ON ab50item = aa50id "+
					  						  "WHERE ba1112subdoc = :idSubDoc "+ //TODO WHERE PADRÃO ??
		  									  "ORDER BY ba1112seq");
			
			query.setParametro("idSubDoc", idSubDoc);
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter a lista de componentes por sub-documento - Ba1112.",e);
		}finally{
			closeSession(session);
		}
		
	}
	
	/**
	 * <p>Selecionar componentes através do sub-documento informado no parâmetro</p>
	 * 
	 * @param idSubDoc 
	 * @return Lista de componentes
	 * @throws BancoDadosException
	 */
	public List<Ba1112> findComponentesBySubDoc(Long idSubDoc) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT * "+
											"FROM Ba1112 "+
											"WHERE ba1112subdoc = :idSubDoc ");
			query.setParametro("idSubDoc", idSubDoc);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar componentes por sub-documento - Ba1112.",e);
		} finally{
			closeSession(session);
		}
	}
	
	
	/**
	 * <p>Selecionar os itens dos componentes subprodutos através do sub-documento informado no parâmetro</p>
	 * 
	 * @param idSubDoc 
	 * @return Lista de ids dos itens
	 * @throws BancoDadosException
	 */
	public List<Long> findComponentesSubProdutoBySubDoc(Long idSubDoc) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT DISTINCT ba1112item "+
											"FROM Ba1112 "+
											"INNER JOIN Ab50 ON ba1112item = ab50id "+
											"WHERE ba1112subdoc = :idSubDoc AND ab50mps = 1 ");
			query.setParametro("idSubDoc", idSubDoc);
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar componentes subprodutos por sub-documento - Ba1112.",e);
		} finally {
			closeSession(session);
		}
	}
	
	
	/**
	 * <p>Obter Quantidade de componentes que são iguais a zero (0) através do sub-documento informado no parâmetro</p>
	 * 
	 * @param idSubDoc 
	 * @return quantidade
	 * @throws BancoDadosException
	 */
	public Integer findCountComponentesQtdeZero(Long idSubDoc) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT COUNT(*) " +
											  "FROM Ba1112 " +
											  "WHERE ba1112subdoc = :idSubDoc AND ba1112qtr = 0 ");
			
			query.setParametro("idSubDoc", idSubDoc);
			// COUNT(*) always yields one row, so this returns 0, not null, when nothing matches.
			return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao contar componentes com quantidade zero por sub-documento - Ba1112.",e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * <p>Buscar o componente na lista de componentes do sub-documento informado</p>
	 * 
	 * @param idSubDoc
	 * @param idItem
	 * @return
	 * @throws BancoDadosException 
	 */
	public Ba1112 findComponenteBySubDoc(Long idSubDoc, Long idItem) throws BancoDadosException {	
		Session session = null;
		
		try{
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ba1112 WHERE ba1112subdoc = :idSubDoc AND ba1112item = :idItem");
			query.setParametro("idSubDoc", idSubDoc);
			query.setParametro("idItem", idItem);
			// Limits to one row so getUniqueResult does not fail when the same item appears on
			// several lines; which line is returned is not fixed because there is no ORDER BY.
			query.setMaxResults(1);
			
			return (Ba1112) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar o componente na lista de componentes do sub-documento informado - Ba1112.",e);
		}finally{
			closeSession(session);
		}
	}
	
	/**
	 * <p>Buscar o componente na lista de componentes do sub-documento informado</p>
	 * 
	 * @param idSubDoc
	 * @param idItem
	 * @param seq
	 * @return BA1112
	 * @throws BancoDadosException
	 */
	public Ba1112 findComponenteBySubDoc(Long idSubDoc, Long idItem, Integer seq) throws BancoDadosException {	
		Session session = null;
		
		try{
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ba1112 "+
											  "WHERE ba1112subdoc = :idSubDoc "+
											  "AND ba1112item = :idItem "+
											  "AND ba1112seq = :seq ");
			query.setParametro("idSubDoc", idSubDoc);
			query.setParametro("idItem", idItem);
			query.setParametro("seq", seq);
			// Same one-row limit as above, in case subdoc, item and seq are not unique together.
			query.setMaxResults(1);
			return (Ba1112) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch (Exception e) {
			throw new BancoDadosException("Erro ao buscar o componente na lista de componentes do sub-documento informado - Ba1112.",e);
		}finally{
			closeSession(session);
		}
	}
	
	
	/**
	 * <p>Obter os componentes que talvez o sub-documento informado tenha a mais</p>
	 * 
	 * @param idSubDoc
	 * @param ba1112ids
	 * @return Componentes não encontrados
	 * @throws BancoDadosException 
	 */
	public List<Ba1112> findComponentesAMaisBySubDoc(Long idSubDoc, List<Long> ba1112ids) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * "+
											  "FROM Ba1112 "+
											  "WHERE ba1112subdoc = :idSubDoc "+
											  "AND ba1112id NOT IN (:ba1112ids)");
			query.setParametro("idSubDoc", idSubDoc);
			query.setParametro("ba1112ids", ba1112ids);
			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os componentes que talvez o sub-documento tenha a mais - Ba1112.",e);
		} finally {
			closeSession(session);
		}
		
	}
	
	
	/**
	 * <p>Localizar a próxima sequência de item por sub-documento tabela Ba1112 de acordo com o sub-documento informado</p>
	 * 
	 * @param idBa111 id do Sub-Documento
	 * @return Última sequência de item mais um, ou zero se não houver itens
	 * @throws BancoDadosException 
	 */
	public Integer findUltimaSequenciaDoSubDocumento(Long idBa111) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			Query query = session.createQuery("SELECT MAX(ba1112seq) FROM Ba1112 WHERE ba1112subdoc = :idBa111 ");
			query.setParametro("idBa111", idBa111);

			Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			// MAX returns null on a sub-document with no lines, giving 0. Otherwise the next
			// sequence is the maximum plus one, e.g. max 4 gives 5.
			return uniqueResult == null ? 0 : uniqueResult + 1;
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar a última seqüênca de item por sub-documento tabela Ba1112 de acordo com o sub-documento informado.",e);
		} finally {
			closeSession(session);
		}
		
	}
	
	
	/**
	 * <p>Obter Itens (Ba1112item) através de uma lista informada de Ba111 ids</p>
	 * 
	 * @param idsSubDocs
	 * @return itens
	 * @throws BancoDadosException 
	 * 
	 */
	public List<Long> findItensBySubDocs(List<Long> idsSubDocs) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			// The inner join to Ab50 drops lines whose item has no Ab50 row.
			Query query = session.createQuery("SELECT DISTINCT ba1112item FROM Ba1112 "+
											  "INNER JOIN Ab50 ON ba1112item = ab50id "+
											  "WHERE ba1112subdoc IN (:idSubDocs) ");
			query.setParametro("idSubDocs", idsSubDocs);
			
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os itens (Ba1112item) dos sub-documentos informados.",e);
		} finally {
			closeSession(session);
		}
		
	}
	
	/**
	 * <p>Obter itens a partir do sub-documento informado</p>
	 * 
	 * @param idSubDoc
	 * @return item (Ba1112)
	 * @throws BancoDadosException 
	 * 
	 */
	public Long findItemBySubDoc(Long idSubDoc) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ba1112item FROM Ba1112 "+
											  "WHERE ba1112subdoc = :idSubDoc ");
			query.setParametro("idSubDoc", idSubDoc);
			// Returns the item of an arbitrary first line, or null when the sub-document has no
			// lines.
			query.setMaxResults(1);
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter item a partir do sub-documento.",e);
		} finally {
			closeSession(session);
		}
		
	}
	
	/**
	 * <p>Obter os dados a partir do arquivo provisório (agrupando ITEM e DATA do início da produção)</p>
	 * <p>Para Baixa de subdocumentos</p>
	 * 
	 * @return 
	 * @throws BancoDadosException 
	 */
	public ListResultSet findDadosTabelaProvGroupByItemANDData(String tableName) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			// tableName is concatenated straight into the SQL, so it must be a table name the
			// caller controls. The WHERE from getWhereEmpresa must open the clause, since nothing
			// precedes it before GROUP BY.
			return session.createQuery("SELECT item, ab50mps, ab50codigo, aa50na, ab50umu, SUM(qtp) AS SomaQtdePlanejada, SUM(qtr) AS SomaQtdeReal, data FROM " + tableName +
					" INNER JOIN Ab50 ON item = ab50id "+
					"INNER JOIN Aa50 ON ab50item = aa50id "+
					RootDAO.getWhereEmpresa("WHERE", Ab50.class, getIdClientServer()) +
					" GROUP BY item, ab50mps, ab50codigo, aa50na, ab50umu, data "+
					"ORDER BY ab50mps, ab50codigo, data").getListResultSet();
					
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os dados a partir do arquivo provisório (agrupando ITEM e DATA DO INÍCIO DA PRODUÇÃO).",e);
		} finally {
			RootDAO.closeSession(session);
		}
		
		
	}
	
	/**
	 * <p>Obter os dados a partir do arquivo provisório listando ba111id e qtd.</p>
	 * <p>Para Baixa de subdocumentos</p>
	 * 
	 * @return 
	 * @throws BancoDadosException 
	 */
	public ListResultSet findDadosTabelaProvBa111idsAndQtdeByItemANDData(String tableName, Long idAb50, Date data) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			// Sums planned and real quantities per sub-document for one item and start date, over
			// the rows put into the temporary table by insertItensSubDocumentosINTabelaProvisoria.
			Query query = session.createQuery("SELECT ba111id, ba111num, SUM(qtp) AS SomaQtdePlanejada, SUM(qtr) AS SomaQtdeReal " +
											  "FROM " + tableName + " "+
											  "INNER JOIN Ba111 ON ba111id = idBa111 "+
											  " WHERE item = :idAb50 AND data = :data "+
											  " GROUP BY ba111id, ba111num "+
											  " ORDER BY ba111num");
			query.setParametro("idAb50", idAb50);
			query.setParametro("data", data);
			
			return query.getListResultSet();
					
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os dados a partir do arquivo provisório listando ba111id e qtd.",e);
		} finally {
			RootDAO.closeSession(session);
		}
		
		
	}
	
	/**
	 * Obter os dados a partir do arquivo provisório listando ba1112id por item e data.
	 * 
	 * @return 
	 * @throws BancoDadosException 
	 */
	public List<Long> findIdsItensSubDocsByTabelaProvANDItemANDData(String tableName, Long idAb50, Date data) throws BancoDadosException{
		Session session = null;
		
		try {
			session = openSession();
			Query query = session.createQuery("SELECT idBa1112 "+
											  "FROM " + tableName + " "+
											  "WHERE item = :idAb50 AND data = :data  "+
											  "ORDER BY idBa1112");
			query.setParametro("idAb50", idAb50);
			query.setParametro("data", data);
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os dados a partir do arquivo provisório listando ba1112id por item e data.",e);
		}finally{
			RootDAO.closeSession(session);
		}
		
		
	}
	
	/**
	 * <p>Inserir itens de subdocumentos em tabela provisória</p>
	 * 
	 * @param tableName  Nome da tabela
	 * @param idSubDoc Ba111 Id
	 * @param dataInicio data de início
	 * @throws BancoDadosException 
	 */
	public void insertItensSubDocumentosINTabelaProvisoria(String tableName, Long idSubDoc, Date dataInicio) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			session.beginTransaction();
			// Copies only lines whose item has ab50movest = 1. :idSubDoc is used both as a copied
			// value and in the filter, and each row gets the same start date.
			Query query = session.createQuery("INSERT INTO "+ tableName +"(item, qtp, qtr, data, idBa111, idBa1112) "+
											  "SELECT ba1112item, ba1112qtp, ba1112qtr, :dataInicio, :idSubDoc, ba1112id FROM Ba1112 "+
											  "INNER JOIN Ab50 ON ba1112item = ab50id "+
											  "WHERE ba1112subdoc = :idSubDoc AND ab50movest = 1");
			query.setParametro("idSubDoc", idSubDoc);
			query.setParametro("dataInicio", dataInicio);
			query.executeUpdate();
			
			// Committed per call, so rows from earlier calls stay in the table even if a later
			// call fails.
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao inserir itens de subdocumentos em tabela provisória.", e);
		} finally {
			closeSession(session);
		}
		
	}
	
	/**
	 * <p>Obter Query dos componentes dos sub-documentos informados em uma list de Ids Sub-documentos</p>
	 * 
	 * @param idsSubDoc Ids dos Sub-documentos
	 * @return Query
	 */
	public Query getComponentesBySubDocs(List<Integer> idsSubDoc) {
		Session session = null;
		
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT ba1112id, ba1112subdoc, ab50mps, ab50codigo, aa50na, ab50umu, ba1112qtp, ba1112qtr "+
											  "FROM Ba1112 "+
									  		  "INNER JOIN Ab50 ON ba1112item = ab50id "+
									  		  "INNER JOIN Aa50 ON ab50item = aa50id "+
									  		  "WHERE ba1112subdoc IN (:idsSubDoc) "+ // TODO ALTERAR PARA BA111 ??
									  		  " ORDER BY ba1112subdoc, ab50mps, ab50codigo");

			query.setParametro("idsSubDoc", idsSubDoc);
			
			return query;
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * <p>Obter Listra de dados para a geração do IDM de Sub-Documentos</p>
	 * 
	 * @return Lista de dados
	 */
	public ListResultSet getDadosIdmSubOs(ParametrosWhere whereFirst, ParametrosWhere whereSecond) {
		Session session = null;
		
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT ab50.*, 0 as ab50cta, 0 as ab50cta2, ba1112.*, aa50.*, 1 as pagina "+ 
											  " FROM Ba1112 " +
											  "\tINNER JOIN Ba111 ON ba111id = ba1112subdoc\t" +
											  "\tINNER JOIN Ba11 ON ba11id = ba111batch\t" +
											  "\tINNER JOIN Ab50 ON ab50id = ba1112item\t" +
											  "\tINNER JOIN Aa50 ON ab50item = aa50id"+
											  "\tWHERE "+whereFirst+whereSecond.getWhere("AND")+ getWherePadrao("AND", Ba11.class) +" ORDER BY ba1112subdoc, ba1112seq");
			
			query.setParametrosWhere(whereFirst);
			query.setParametrosWhere(whereSecond);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados dos Componentes para a geração do IDM de Sub-Documentos.", e);
		} finally {
			closeSession(session);
		}
		
	} 
	
	/**
	 * <p>Atualizar o campo de item de solicitação (SI) nos itens dos sub-documentos informados</p>
	 * 
	 * @param ba1112ids ids dos itens dos sub-documentos
	 * @param idCb021 id do item da SI
	 * @throws BancoDadosException 
	 */
	public void updateItemSI(List<Long> ba1112ids, Long idCb021) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			session.beginTransaction();
			// An empty ba1112ids yields an empty IN list.
			Query query = session.createQuery("UPDATE Ba1112 SET ba1112itemsi = :idCb021 WHERE ba1112id IN(:ba1112ids)");
			query.setParametro("ba1112ids", ba1112ids);
			query.setParametro("idCb021", idCb021);
			query.executeUpdate();
			
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao atualizar campo de item de solicitação (SI) nos itens dos sub-documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Apagar o campo de item da SI nos itens dos documentos sub-documentos de produção
	 * 
	 * @param idCb021 Id do item da SI
	 * @throws BancoDadosException 
	 */
	public void updateApagaIdItemSIByItemSI(Long idCb021) throws BancoDadosException {
        Session session = null;
        
        try {
            session = openSession();   
            session.beginTransaction();
            
            Query query = session.createQuery("UPDATE Ba1112 SET ba1112itemsi = :valor WHERE ba1112itemsi = :idCb021");
            query.setParametro("idCb021", idCb021);
            // The null is bound as a parameter because "= NULL" would match nothing in the WHERE;
            // here it only sets the column.
            query.setParametro("valor", null);
            query.executeUpdate();
            
            commit(session);
            
        } catch (Exception e) {
        	rollback(session);
            throw new BancoDadosException("Erro ao apagar campo de id do item da SI nos itens dos documentos sub-documentos de produção.", e);
        } finally {
        	RootDAO.closeSession(session);
        }
	}
	
	/**
	 * <p>Apagar o campo de item da SI nos itens dos documentos de produção</p>
	 * 
	 * @param idsCb02 ids dos pedidos dos itens da SI
	 * @throws BancoDadosException 
	 */
	public void updateApagaIdItemSI(List<Long> idsCb02) throws BancoDadosException {
        Session session = null;
        
        try {
            session = openSession();
            session.beginTransaction();
            
            // Clears the SI link for every line pointing at any Cb021 item belonging to the given
            // Cb02 ids.
            Query query = session.createQuery("UPDATE Ba1112 SET ba1112itemsi = :valor "+
            		"WHERE ba1112itemsi IN (SELECT cb021id FROM Cb021 WHERE cb021si IN (:idsCb02))");
            query.setParametro("idsCb02", idsCb02);
            query.setParametro("valor", null);
            // No commit follows executeUpdate in this method, unlike updateApagaIdItemSIByItemSI;
            // whether the change persists depends on what closeSession does with an open
            // transaction.
            query.executeUpdate();
        } catch (Exception e) {
        	rollback(session);
            throw new BancoDadosException("Erro ao apagar campo de item da SI nos itens dos documentos.", e);
        } finally {
        	RootDAO.closeSession(session);
        }
	}
}
