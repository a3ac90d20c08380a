package sam.dao.sge;

import sam.dao.sge.base.Ga103DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;

public class Ga103DAO extends Ga103DAOBase {
    /**
     * Este método retorna a lista de anotações da carga por id que são vinculadas a uma agrupadora (aa11) específica.
     * 
     * @param agrupId = id da agrupadora (aa11id).
     * @param idCarga = id da carga
     * @return
     * @throws sam.kernel.exceptions.BancoDadosException
     */
    public ListResultSet findAnotacoesByIdCarga(Long agrupId, Long idCarga) throws BancoDadosException {
        // A null agrupadora returns null, not an empty ListResultSet.
        if(agrupId == null)
            return null;
        
        Session session = null;
        
        try{
            session = openSession();

            // The join to Aa30 drops notes whose ga103user has no matching user row.
            Query query = session.createQuery("SELECT ga103id, aa30nome, ga103data, ga103hora, ga103operacao, ga103descr" +
                    " FROM Ga103 INNER JOIN Ga10 ON ga103carga = ga10id" +
                    " INNER JOIN Aa30 ON ga103user = aa30id" +
                    " WHERE ga10agrup = :agrup " +
                    "AND ga10id = :idCarga ORDER BY ga103data, ga103hora DESC");

            query.setParametro("agrup", agrupId);
            query.setParametro("idCarga", idCarga);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter anotações da carga por id.", e);
        } finally {
            closeSession(session);
        }    
    }
}
