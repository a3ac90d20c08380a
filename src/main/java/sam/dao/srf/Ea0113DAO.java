package sam.dao.srf;

import sam.dao.srf.base.Ea0113DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;

/**
 * DAO for Ea0113 rows, the new-vehicle detail of a document item keyed by chassis.
 */
public class Ea0113DAO extends Ea0113DAOBase {

    /**
     * Retorna o id do veículo novo e versão ao encontrar um item com o chassi específico.
     * 
     * @param idItem Id do item do documento (chave primária)
     * @param chassi Chassi do veículo
     * @return ListResultSet com id e versão
     * @throws BancoDadosException 
     */
    public ListResultSet findIdByItemANDChassi(Long idItem, String chassi) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            Query query = session.createQuery(
                  "SELECT ea0113id, ea0113versao FROM Ea0113 "
                + "WHERE ea0113itemdoc = :idEa011 AND ea0113chassi = :chassi");
            // One row at most. The id and version are returned, so the caller can update with
            // version checking.
            query.setMaxResults(1);
            query.setParametro("idEa011", idItem);
            query.setParametro("chassi", chassi);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o id do veículo novo e versão por item do documento e chassi do veículo.", e);
        } finally {
            closeSession(session);
        }
    }
}
