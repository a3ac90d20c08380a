package sam.dao.sge;

import java.util.Date;
import java.util.List;

import sam.dao.sge.base.Ga101DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sge.Ga101;

public class Ga101DAO extends Ga101DAOBase {
    /**
     * Este método retorna a lista de ocorrências da carga por id da agrupadora especificada no param.
     * 
     * @param agrupId = id da agrupadora (aa11id).
     * @param idCarga = id da carga
     * @return
     * @throws sam.kernel.exceptions.BancoDadosException
     */
    public List<Ga101> findOcorrenciasCargaById(Long agrupId, Long idCarga) throws BancoDadosException {
        // A null agrupadora returns null without querying.
        if(agrupId == null)
            return null;
        
        Session session = null;
        
        try{
            session = openSession();

            // The filter on ga10agrup keeps a load id from another agrupadora from returning rows.
            Query query = session.createQuery("SELECT * " +
                    " FROM Ga101 INNER JOIN Ga01 ON ga101oco = ga01id" +
                    " INNER JOIN Ga10 ON ga101carga = ga10id" +
                    " WHERE ga10agrup = :agrup " +
                    "AND ga10id = :idCarga ORDER BY ga01codigo");

            query.setParametro("agrup", agrupId);
            query.setParametro("idCarga", idCarga);

            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter ocorrências da carga por id.", e);
        } finally {
            closeSession(session);
        }    
    }
    
    /**
     * Este método retorna a consulta da listagem das ocorrências de Cargas entre i e j números e
     * entre k e l das datas de criação da carga.
     * 
     * @param agrupId = id da agrupadora (aa11id).
     * @param numInicial = número inicial da carga
     * @param numFinal = número final da carga
     * @param dataInicial = data inicial de criação da carga
     * @param dataFinal = data final de criação da carga
     *     
     * @return
     */
    public Query getOcorrenciasCargasBetweenNumeroBetweenData(Long agrupId, Integer numInicial,
    		Integer numFinal, Date dataInicial, Date dataFinal  ){
        // The Query is returned unexecuted while the finally block closes its session first;
        // callers get a query whose session is already closed.
        Session session = null;
        
        try{
            session = openSession();

            // Rows are ordered by load number, then occurrence code, so each load's occurrences
            // stay together.
            Query query = session.createQuery("SELECT ga10id, ga01codigo, ga01nome, ga101obs, ga101valor" +
                    " FROM Ga101 INNER JOIN Ga10 ON ga101carga = ga10id" +
                    " INNER JOIN Ga01 ON ga101oco = ga01id" +
                    " WHERE ga10agrup = :agrup" +
                    " AND ga10num BETWEEN :numInicial AND :numFinal" +
                    " AND ga10datacria BETWEEN :dataInicial AND :dataFinal " +
                    " ORDER BY ga10num, ga01codigo");

            query.setParametro("agrup", agrupId);
            query.setParametro("numInicial", numInicial);
            query.setParametro("numFinal", numFinal);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);

            return query;
        } finally {
            closeSession(session);
        }    
    }    
    
    /**
     * Este método retorna a consulta da listagem das ocorrências de Cargas entre i e j números e
     * entre k e l das datas de criação da carga, com o where do ParametrosWhere aplicado.
     * @param agrupId = id da agrupadora (aa11id).
     * @param numInicial = número inicial da carga
     * @param numFinal = número final da carga
     * @param dataInicial = data inicial de criação da carga
     * @param dataFinal = data final de criação da carga
     * @param where 
     * @return Query - consulta aos dados da Ga101
     */
    public Query getOcorrenciasCargasBetweenNumeroBetweenDataBetweenVeiculo(Long agrupId, Integer numInicial,
    		Integer numFinal, Date dataInicial, Date dataFinal, ParametrosWhere where){
        Session session = null;
        
        try{
            session = openSession();

            // Compared with the method above, this also joins Aa85 so that the where can filter on
            // vehicle columns, and it adds ga01id and ga101stat to the columns.
            Query query = session.createQuery("SELECT ga10id, ga01id, ga01codigo, ga01nome, ga101obs, ga101stat, ga101valor" +
                    " FROM Ga101 INNER JOIN Ga10 ON ga101carga = ga10id" +
                    " INNER JOIN Ga01 ON ga101oco = ga01id" +
                    " INNER JOIN Aa85 ON ga10veiculo = aa85id" +
                    " WHERE ga10agrup = :agrup" +
                    " AND ga10num BETWEEN :numInicial AND :numFinal" +
                    " AND ga10datacria BETWEEN :dataInicial AND :dataFinal " +
                    where.getWhere("AND") +
                    " ORDER BY ga10num, ga01codigo");

            query.setParametro("agrup", agrupId);
            query.setParametro("numInicial", numInicial);
            query.setParametro("numFinal", numFinal);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametrosWhere(where);

            return query;
        } finally {
            closeSession(session);
        }    
    } 
}
