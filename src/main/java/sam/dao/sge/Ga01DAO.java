package sam.dao.sge;

import java.util.List;

import sam.dao.sge.base.Ga01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sge.Ga01;

public class Ga01DAO extends Ga01DAOBase {
    /**
     * Este método retorna a lista de ocorrências da carga da agrupadora especificada no param.
     * 
     * @param agrupId = id da agrupadora (aa11id).
     * @param veiculoId
     * @return
     * @throws sam.kernel.exceptions.BancoDadosException
     */
    public List<Ga01> findOcorrenciasDefaultCargaByAgrup(Long agrupId, Long veiculoId) throws BancoDadosException {
        // A null agrupadora returns null, not an empty list, so callers must check for null.
        if(agrupId == null)
            return null;
        
        Session session = null;
        
        try{
            session = openSession();

            // Only occurrences with ga01carga = 1 that are linked to the given vehicle through
            // Ga011 are returned, ordered by code.
            Query query = session.createQuery("SELECT * FROM Ga01 WHERE ga01agrup = :agrup " +
                    "AND ga01carga = 1 AND ga01id IN (SELECT ga011oco FROM Ga011 WHERE ga011veiculo = :aa85id) ORDER BY ga01codigo");

            query.setParametro("agrup", agrupId);
            query.setParametro("aa85id", veiculoId);

            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter ocorrências default carga.", e);
        } finally {
            closeSession(session);
        }    
    }

    /**
     * Este método retorna a lista de ocorrências default documento da agrupadora especificada no param.
     * 
     * @param agrupId = id da agrupadora (aa11id).
     * @param veiculoId
     * @return
     * @throws sam.kernel.exceptions.BancoDadosException
     */
    public List<Ga01> findOcorrenciasDefaultDocByAgrup(Long agrupId, Long veiculoId, Integer[] docs) throws BancoDadosException {
        if(agrupId == null)
            return null;
        
        // A null docs array also returns null before any session is opened.
        if(docs == null)
            return null;
        
        Session session = null;
        
        try{
            session = openSession();

            Query query = session.createQuery("SELECT * FROM Ga01 WHERE ga01agrup = :agrup " +
                    "AND ga01doc IN (:doc) AND ga01id IN (SELECT ga011oco FROM Ga011 WHERE ga011veiculo = :aa85id) ORDER BY ga01codigo");

            query.setParametro("agrup", agrupId);
            // The whole array is bound to the IN list, so every document type given is matched.
            query.setParametro("doc", docs);
            query.setParametro("aa85id", veiculoId);

            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter ocorrências default documento.", e);
        } finally {
            closeSession(session);
        }  
    }

    /**
     * Este método retorna uma lista apenas com os ids das ocorrências que são vinculadas a uma agrupadora (aa11) específica e com o where baseado nos params do cliente.
     * @param agrupId = id da agrupadora (aa11id).
     * @return 
     * @throws sam.kernel.exceptions.BancoDadosException
     */
    public List<Long> findListaIdsByAgrupAndWhere(Long agrupId, ParametrosWhere where) throws BancoDadosException {
        Session session = null;
        
        try{
            session = openSession();
            
            // The where text is appended to the SQL and its values are bound on the next lines;
            // where must not be null, and agrupId is not checked here.
            Query query = session.createQuery("SELECT ga01id FROM Ga01 WHERE ga01agrup = :agrup " + where.getWhere("AND"));
            query.setParametro("agrup", agrupId);
            query.setParametrosWhere(where);
            
            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter lista de ids das ocorrências.", e);
        } finally {
            closeSession(session);
        }
    }
}
