/*
 * Reads Ga1021 rows joined to Ga01 on ga1021oco for one ga1021docum id, ordered by ga01codigo.
 * findOcorrenciasCargaDocById runs the query and copies the entity results into a set, wrapping
 * any failure in BancoDadosException. getOcorrenciasDoc builds a similar query but returns it
 * without running it, and its finally block closes the session before returning.
 */
package sam.dao.sge;

import java.util.HashSet;
import java.util.Set;

import sam.dao.sge.base.Ga1021DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sge.Ga1021;

public class Ga1021DAO extends Ga1021DAOBase {
    /**
     * Este método retorna a lista de ocorrências da carga por id da carga documento especificada no param.
     * 
     * @param idCargaDoc = id da carga documento
     * @return
     * @throws sam.kernel.exceptions.BancoDadosException
     */
    public Set<Ga1021> findOcorrenciasCargaDocById(Long idCargaDoc) throws BancoDadosException {
        Session session = null;
        
        try{
            session = openSession();

            Query query = session.createQuery("SELECT *" +
                    " FROM Ga1021 INNER JOIN Ga01 ON ga1021oco = ga01id" +
                    " WHERE ga1021docum = :idCargaDoc ORDER BY ga01codigo");

            query.setParametro("idCargaDoc", idCargaDoc);

            // A HashSet keeps no order, so the ORDER BY ordering is lost here, and results that
            // are equal by equals collapse into one entry.
            Set retorno = new HashSet();
            
            retorno.addAll(query.getList(MultiSQLType.ENTIDADE));
            
            return retorno;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter ocorrências da carga/documento por id.", e);
        } finally {
            closeSession(session);
        }    
    }
    

    
     /**
      * Selects seven named columns instead of whole entities, and hands back the Query unexecuted
      * for the caller to run.
      */
     public Query getOcorrenciasDoc( Long idGa102 ){
        Session session = null;
        String sql = "SELECT ga1021docum, ga1021stat, ga1021obs, ga1021valor, ga01id, ga01codigo, ga01nome " +
                " FROM Ga1021 INNER JOIN Ga01 ON ga1021oco = ga01id" +
                " WHERE ga1021docum = :idGa102 ORDER BY ga01codigo";
        try{
            session = openSession();

            Query query = session.createQuery(sql);

            query.setParametro("idGa102", idGa102);

            // The finally block still runs after this return, so closeSession happens before the
            // caller receives the query.
            return query;
        } finally {
            closeSession(session);
        } 
     }
}
