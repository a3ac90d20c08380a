package sam.dao.srf;

import sam.dao.srf.base.Ea0112DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;

/**
 * DAO for Ea0112 rows, the firearm detail of a document item keyed by serial number.
 */
public class Ea0112DAO extends Ea0112DAOBase {

    /**
     * Retorna o id da arma de fogo e versão ao encontrar um item com o número de série específico.
     * 
     * @param idItem Id do item do documento (chave primária)
     * @param numSerie Número de série da arma de fogo
     * @return ListResultSet com id e versão
     * @throws BancoDadosException 
     */
    public ListResultSet findIdByItemANDNumeroSerie(Long idItem, String numSerie) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            Query query = session.createQuery(
                  "SELECT ea0112id, ea0112versao FROM Ea0112 "
                + "WHERE ea0112itemdoc = :idEa011 AND ea0112num = :numSerie");
            // Limited to one row. With duplicate serials on an item, which row is returned is
            // unspecified, because the query has no ORDER BY.
            query.setMaxResults(1);
            query.setParametro("idEa011", idItem);
            query.setParametro("numSerie", numSerie);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o id da arma de fogo e versão por item do documento e número de série da arma.", e);
        } finally {
            closeSession(session);
        }
    }
}
