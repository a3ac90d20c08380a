package sam.dao.srf;

import sam.dao.srf.base.Ea0111DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;

/**
 * DAO for Ea0111 rows, the medicine detail of a document item keyed by lot.
 */
public class Ea0111DAO extends Ea0111DAOBase {

    /**
     * Retorna o id do medicamento e versão ao encontrar um item com lote específico.
     * 
     * @param idItem Id do item do documento (chave primária)
     * @param lote Lote do medicamento
     * @return ListResultSet com id e versão
     * @throws BancoDadosException 
     */
    public ListResultSet findIdByItemANDLote(Long idItem, String lote) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            Query query = session.createQuery(
                  "SELECT ea0111id, ea0111versao FROM Ea0111 "
                + "WHERE ea0111itemdoc = :idEa011 AND ea0111lote = :lote");
            // At most one row is returned. If the same item has duplicate lots, an arbitrary one
            // of them is picked.
            query.setMaxResults(1);
            query.setParametro("idEa011", idItem);
            query.setParametro("lote", lote);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o id do medicamento por item do documento e lote do medicamento.", e);
        } finally {
            closeSession(session);
        }
    }
}
