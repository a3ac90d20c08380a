package sam.dao.srf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea0114DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea0114;

/**
 * DAO for Ea0114 rows, the lot/serial detail of document items, with searches by document, item,
 * lot and serial.
 */
public class Ea0114DAO extends Ea0114DAOBase {

    /**
     * Finds the highest lot or serial among tracked items of the given mps, optionally restricted
     * to items whose code starts with codigo. Returns the padded value and the raw value, or null
     * when nothing matches.
     */
    public Object[] findUltimoLoteSerie(boolean porLote, int mps, String codigo, Integer qtdeDig) {
        Session session = null;
        try {
            String campo = porLote ? "ea0114lote" : "ea0114serie";            
            // valor completado com zeros à esquerda até 15 posições
            String substr = " SUBSTR(CONCAT('000000000000000'," + campo + "), LENGTH(CONCAT('000000000000000'," + campo + ")) - 14, 15) ";
            session = this.openSession();
            Query query = session.createQuery(
                "SELECT " + substr + "," + campo + " FROM Ea0114 " +
                "INNER JOIN Ea011 ON ea0114itemdoc = ea011id " +
                "INNER JOIN Ea01 ON ea011doc = ea01id " + 
                "INNER JOIN Ab50 ON ea011item = ab50id " +
                "WHERE ea01oper = 0 AND ea01sce = 3 AND ab50rastreavel > 0 " + 
                "AND ab50mps = :mps " +
                "AND " + campo +" IS NOT NULL " +
                (codigo != null?" AND SUBSTR(ab50codigo,1,:qtdeDig) = :codigo ":"") +
                this.getWherePadrao("AND", Ea01.class) +
                "ORDER BY " + substr + " DESC");
            query.setParametro("mps", mps);
            if (codigo != null) {
            	query.setParametro("qtdeDig", qtdeDig);
            	query.setParametro("codigo", codigo);
            }
            // Only the first row after the DESC ordering is taken, giving the maximum under that
            // textual order.
            query.setMaxResults(1);
            return (Object[]) query.getUniqueResult(MultiSQLType.ARRAY);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar maior lote/série dos documentos - Ea0114.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Localiza os itens dos detalhamento dos itens que possuem um filtro por tipo, número, data, e item.
     * 
     * @param idTipo Tipo (chave primária)
     * @param numInicial Número inicial
     * @param numFinal Número final
     * @param dataInicial Data inicial 
     * @param dataFinal Data final
     * @param idAb50 Id do item (chave primária)
     * @return ListResultSet dos itens
     * @throws BancoDadosException 
     */
    public ListResultSet findDetByTipoBetweenNumeroBetweenDataAndItem(Long idTipo, Integer numInicial, Integer numFinal, Date dataInicial, Date dataFinal, Long idAb50) throws BancoDadosException {
        Session session = null;
        try {
            String filtroItem = "";
            // The item filter is added only when an item id is given. Its parameter is set under
            // the same condition below.
            if (idAb50 != null) filtroItem = " AND ea011item = :idAb50 ";
            session = this.openSession();
            Query query = session.createQuery(                  
                  "SELECT ea01id, ea0114id, ab50id, ea01dtemis, ab50mps, ab50codigo, aa50na, ab50umu, ea0114qt, ea01num, ea0114lote, ea0114serie, ea011dtfabric, ea011dtvalid, ea0114dtvalid, ea01tipo, ea01ent "
                + "FROM Ea0114 "
                + "INNER JOIN Ea011 ON ea0114itemdoc = ea011id "
                + "INNER JOIN Ea01 ON ea011doc = ea01id "
                + "INNER JOIN Ab50 ON ea011item = ab50id "
                + "INNER JOIN Aa50 ON ab50item = aa50id "
                + "WHERE ea01tipo = :idAb15 "
                + "AND ea01num BETWEEN :numInicial AND :numFinal "
                + "AND ea01dtemis BETWEEN :dataInicial AND :dataFinal "
                + filtroItem
                + this.getWherePadrao("AND", Ea01.class)
                + " ORDER BY ea01num, ab50mps, ab50codigo, ea0114id, ea01id");
            if (idAb50 != null) query.setParametro("idAb50", idAb50);
            query.setParametro("idAb15", idTipo);
            query.setParametro("numInicial", numInicial);
            query.setParametro("numFinal", numFinal);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar itens detalhamento por tipo, número, data, item.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Retorna o id do detalhamento e versão ao encontrar por item do documento e sequêcia do detalhamento.
     * 
     * @param idItem Id do item do documento (chave primária)
     * @param seq Sequência do detalhamento
     * @return ListResultSet com id e versão
     * @throws BancoDadosException
     */
    public ListResultSet findIdByItemANDSeq(Long idItem, Integer seq) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            Query query = session.createQuery(
                 "SELECT ea0114id, ea0114versao FROM Ea0114 " +
                 "WHERE ea0114itemdoc = :idEa011 AND ea0114seq = :seq");
            // One row at most, expected unique per item and sequence.
            query.setMaxResults(1);
            query.setParametro("idEa011", idItem);
            query.setParametro("seq", seq);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o id do detalhamento e versão por item do documento e sequencia do detalhamento.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Retorna listagem de itens dos documentos pelos ids dos documentos.
     *
     * @param ids os ids dos documentos
     * @return Listagem de itens dos documentos
     * @throws BancoDadosException
     */
    public ListResultSet findByIdsDocs(List<Long> ids) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            // Sums quantities per item, location, lot and serial across all the given documents. A
            // missing location gives a null ab19codigo group.
            Query query = session.createQuery(
             "SELECT ab50id, ab50mps, ab50codigo, aa50descr, ab19codigo, ea0114lote, ea0114serie, SUM(ea0114qt) As quantidade " +
             "FROM Ea0114 " +
             "INNER JOIN Ea011 ON ea0114itemdoc = ea011id " +
             "INNER JOIN Ab50 ON ea011item = ab50id " +
             "INNER JOIN Aa50 ON ab50item = aa50id " +
             "LEFT JOIN Ab19 ON ea0114local = ab19id " +
             "WHERE ea011doc IN (:ea01ids) " + 
             "GROUP BY ab50id, ab50mps, ab50codigo, aa50descr, ab19codigo, ea0114lote, ea0114serie " +
             "ORDER BY ab50mps, ab50codigo, ab19codigo, ea0114lote, ea0114serie");
            // The list is bound to the IN clause. An empty list may produce invalid SQL, depending
            // on the ORM.
            query.setParametro("ea01ids", ids);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter detalhamento dos itens dos documentos pelos ids dos documentos.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Retorna listagem de documentos pelos ids dos documentos, item, lote e série.
     *
     * @param ids Ids dos documento
     * @param idItem Id do item (Chave primária Ab50)
     * @param lote Lote
     * @param serie Série
     * @return Listagem dos documentos pelos ids dos documentos, item, lote e série.
     * @throws BancoDadosException
     */
    public ListResultSet findDocsByIdsDocsAndItemAndLoteAndSerie(List<Long> ids, Long idItem, String lote, String serie) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            Query query = session.createQuery(
                    "SELECT aa65codigo, ab15codigo, ea01num " +
                    "FROM Ea0114 " +
                    "INNER JOIN Ea011 ON ea0114itemdoc = ea011id " +
                    "INNER JOIN Ea01 ON ea011doc = ea01id " +
                    "INNER JOIN Aa65 ON ea01empresa = aa65id "+
                    "INNER JOIN Ab15 ON ea01tipo = ab15id " +
                    "WHERE ea011doc IN (:ea01ids) AND ea011item = :ab50id AND ea0114lote = :lote AND ea0114serie = :serie " +
                    "ORDER BY aa65codigo, ab15codigo, ea01num");
            query.setParametro("ea01ids", ids);
            query.setParametro("ab50id", idItem);
            query.setParametro("lote", lote);
            query.setParametro("serie", serie);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documentos pelo id dos documentos, item, lote e série.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Retorna os lotes e séries através do id do item do documento.
     *
     * @param idItem Id do item do documento (chave primária)
     * @return resultset com lote e serie
     * @throws BancoDadosException
     */
    public ListResultSet findLoteAndSerieByIdItemDoc(Long idItem) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            Query query = session.createQuery(
                  "SELECT ea0114lote, ea0114serie FROM Ea0114 " +
                  "WHERE ea0114itemdoc = :idEa011 AND (ea0114lote IS NOT NULL OR ea0114serie IS NOT NULL) " +
                  "ORDER BY ea0114seq");
            query.setParametro("idEa011", idItem);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter lote e série a partir do id do item do documento.", e);
        } finally {
            closeSession(session);
        }
    }
    
    

    /**
     * Retorna o id, lote e série através do id do item do documento.
     *
     * @param idItem Id do item do documento (chave primária)
     * @return resultset com id, lote, serie e quantidade
     * @throws BancoDadosException
     */
    public ListResultSet findIdAndLoteAndSerieByIdItemDoc(Long idItem) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            Query query = session.createQuery(
                  "SELECT ea0114id, ea0114lote, ea0114serie, ea0114qt FROM Ea0114 " +
                  "WHERE ea0114itemdoc = :idEa011 " +
                  "ORDER BY ea0114seq");
            query.setParametro("idEa011", idItem);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter id, lote e série a partir do id do item do documento.", e);
        } finally {
            closeSession(session);
        }
    }    
    
    /**
     * Retorna o id do Ea0114 a partir do id do documento informado.
     * 
     * @param idDocumento Id do Ea01 (chave primária)
     * @return Id do Ea0114
     * @throws BancoDadosException
     */
    public Long findIdByIdDocumento(Long idDocumento) throws BancoDadosException {
    	Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ea0114id " +
            							      "FROM Ea0114 INNER JOIN Ea011 ON ea0114itemdoc = ea011id " +
            							      "INNER JOIN Ea01 ON ea011doc = ea01id " +
            							      "WHERE ea01id = :idEa01");
            // A document with several details yields only one of them, chosen arbitrarily since
            // there is no ORDER BY. The result is null when the document has none.
            query.setMaxResults(1);
            query.setParametro("idEa01", idDocumento);
            return (Long)query.getUniqueResult(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o id do detalhamento.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Obtém o Ea0114 informado para uso como clone.
     * 
     * @param id Id do Ea0114 (chave primária)
     * @return Ea0114
     * @throws BancoDadosException
     */
    public Ea0114 clonar(Long id) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();                     
            // The entity is read by a direct query rather than the session get, which returns a
            // separately loaded instance for cloning.
            Query query = session.createQuery("SELECT * FROM Ea0114 ea0114 WHERE ea0114.ea0114id = :idEa0114 ");
            query.setParametro("idEa0114", id);
            return (Ea0114) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter Ea0114 (Clone) a partir do id informado.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Gathers items, details and related master data of the given documents for the IDM of Notas
     * Fiscais. Each row carries a constant 1 in the pagina column.
     */
    public ListResultSet getDadosIdmNF(List<Long> ids) {
    	Session session = null;
        try {
            session = this.openSession();                     
            Query query = session.createQuery(" SELECT ea011.*, ab50.*, aa50.*, " +
			   				                  "ea0114seq, ea0114lote, ea0114serie, ea0114qt, ea0114num,  " +
			   				                  "ab20.*, ab40.*, ab54.*, ab19.*, ab36.*, " +
			   				                  "ab15codigo, ab15nome, ab15na, ab15serie, ab15tipo, ab15modelo,  " +
			   				                  "ab80codigo, aa80na, aa80nome, aa80ni, aa80ie, 1 as pagina  " +
			   				                  "FROM Ea0114 " +
			   				                  "INNER JOIN Ea011 ON ea011id = ea0114itemdoc " +
			   				                  "INNER JOIN Ea01 ON ea01id = ea011doc " +
			   				                  "INNER JOIN Ab50 ON ab50id = ea011item " +
			   				                  "INNER JOIN Aa50 ON ab50item = aa50id  " +
			   				                  "INNER JOIN Ab20 ON ab20id = ea0114cc " +
			   				                  "INNER JOIN Ab40 ON ab40id = ea0114nat " +
			   				                  "LEFT JOIN Ab54 ON ab54id = ea0114stat " +
			   				                  "LEFT JOIN Ab19 ON ab19id = ea0114local " +
			   				                  "LEFT JOIN Ab36 ON ab36id = ea0114un " +
			   				                  "LEFT JOIN Ab15 ON ab15id = ea0114tipo " +
			   				                  "LEFT JOIN Ab80 ON ab80id = ea0114ent " +
			   				                  "LEFT JOIN Aa80 ON aa80id = ab80ent " +
			   				                  "WHERE ea011doc in (:ids) " +
			   				                  "ORDER BY ea011doc, ea011seq, ea0114seq");

            query.setParametro("ids", ids);
            
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar dados para a geração do IDM de Notas Fiscais.", e);
        } finally {
            closeSession(session);
        }
    }
}
