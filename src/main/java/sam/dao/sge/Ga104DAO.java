package sam.dao.sge;

import java.util.List;

import sam.dao.sge.base.Ga104DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sge.Ga104;

public class Ga104DAO extends Ga104DAOBase {
    /**
     * Este método retorna a lista de aprovações da carga para o Check-Out por id da carga especificada no param.
     * 
     * @param agrupId = id da agrupadora (aa11id).
     * @param idCarga = id da carga
     * @return
     * @throws sam.kernel.exceptions.BancoDadosException
     */
    public List<Ga104> findAprovacoesCargaCheckOutById(Long agrupId, Long idCarga) throws BancoDadosException {
        // A null agrupadora returns null, not an empty list.
        if(agrupId == null)
            return null;
        
        Session session = null;
        
        try{
            session = openSession();

            // Only the Ga104 columns are selected, so the rows map to Ga104 entities while the
            // joins are used only for filtering and sorting.
            Query query = session.createQuery("SELECT ga104.* " +
                                              "FROM Ga104 INNER JOIN Aa30 ON ga104user = aa30id " +
                                              "INNER JOIN Ga10 ON ga104carga = ga10id " +
                                              "WHERE ga10agrup = :agrup AND ga10id = :idCarga " +
                                              "ORDER BY aa30user");

            query.setParametro("agrup", agrupId);
            query.setParametro("idCarga", idCarga);

            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            // This message is the same as in the load-occurrence lookup even though the query
            // reads approvals.
            throw new BancoDadosException("Erro ao obter ocorrências da carga por id.", e);
        } finally {
            closeSession(session);
        }    
    }
}
