package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab804;

/**
 * Base DAO for Ab804 records; each lookup converts any failure into BancoDadosException so callers
 * handle one exception type.
 */
public class Ab804DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
    	return Ab804.class;
    }


    /**
     * Obtem uma classe Ab804; se o id for nulo ou zero cria uma nova
     * 
     * @param linkId identificação
     * @return Ab804
     */
    public Ab804 get(final Long linkId) {
        return get(linkId, true); 
    }

    /**
     * Obtem uma classe Ab804
     * 
     * @param linkId identificação
     * @param create se true e o id for nulo ou zero, é criada uma nova classe
     * @return Ab804
     */
    public Ab804 get(final Long linkId, boolean create) {
        // A null or zero id with create true yields a new unsaved instance without touching the
        // database; with create false the id is passed through unchanged.
        if((linkId == null || linkId == 0l) && create) { 
            return new Ab804();
        }
    
        try {
            return (Ab804) super.getObject(linkId);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }
    
    /**
     * Load da classe Ab804
     * 
     * @param linkId identificação
     * @return Ab804
     */
    public Ab804 load(Long linkId) {
        try {
            return (Ab804) super.load(linkId);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab804", e);
        }
    }


    /**
     * Método executa uma consulta a classe pela chave única
     * @param entityId entidade
     * @param vehicleId veículo
     * @return Ab804 ou null se algum parâmetro for nulo
     */
    public Ab804 findByUniqueKey(
                Long entityId,

                Long vehicleId
    ) {
        // A null key part returns null before any session is opened, so no query runs with a null
        // bind.
        if(entityId == null ) return null;
        if(vehicleId == null ) return null;
    
        Session session = null;				
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Ab804 ab804 " +
            		"Where  ab804.ab804ent = :P0  AND  ab804.ab804veiculo = :P1 ");
            // The query is marked cacheable, so repeated lookups with the same pair may be served
            // without a new round trip.
            query.setCacheableQuery(true);
            query.setParametro("P0", entityId);
            query.setParametro("P1", vehicleId);
            return (Ab804) query.getUniqueResult(MultiSQLType.ENTIDADE);
            
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab804", e);
        } finally { 
            // The session opened above is closed on every path, including when the query throws;
            // session may still be null here if openSession failed.
            closeSession(session); 
        }
    }
    
}
