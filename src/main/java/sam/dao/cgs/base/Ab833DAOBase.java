package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab833;

/**
 * Base DAO for Ab833 records, wrapping database failures in BancoDadosException.
 */
public class Ab833DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
    	return Ab833.class;
    }


    /**
     * Obtem uma classe Ab833; se o id for nulo ou zero cria uma nova
     * 
     * @param ab833id identificação
     * @return Ab833
     */
    public Ab833 get(final Long ab833id) {
        return get(ab833id, true); 
    }

    /**
     * Obtem uma classe Ab833
     * 
     * @param ab833id identificação
     * @param create se true e o id for nulo ou zero, é criada uma nova classe
     * @return Ab833
     */
    public Ab833 get(final Long ab833id, boolean create) {
        // Null or zero id with create true returns a new Ab833 and never queries.
        if((ab833id == null || ab833id == 0l) && create) { 
            return new Ab833();
        }
    
        try {
            return (Ab833) super.getObject(ab833id);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }
    
    /**
     * Load da classe Ab833
     * 
     * @param ab833id identificação
     * @return Ab833
     */
    public Ab833 load(Long ab833id) {
        try {
            return (Ab833) super.load(ab833id);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab833", e);
        }
    }


    /**
     * Método executa uma consulta a classe pela chave única
     * @param workerId trabalhador
     * @param scheduleId horário contratual
     * @param day dia
     * @return Ab833 ou null se algum parâmetro for nulo
     */
    public Ab833 findByUniqueKey(
                Long workerId,

                Long scheduleId,

                Integer day
    ) {
        // A null in any of the three key parts returns null without opening a session.
        if(workerId == null ) return null;
        if(scheduleId == null ) return null;
        if(day == null ) return null;
    
        Session session = null;				
        try {
            session = openSession();
            // Worker, schedule and day together form the key; all three must match.
            Query query = session.createQuery("Select * From Ab833 ab833 " +
            		"Where  ab833.ab833trab = :P0  AND  ab833.ab833horcont = :P1  AND  ab833.ab833dia = :P2 ");
            query.setCacheableQuery(true);
            query.setParametro("P0", workerId);
            query.setParametro("P1", scheduleId);
            query.setParametro("P2", day);
            return (Ab833) query.getUniqueResult(MultiSQLType.ENTIDADE);
            
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab833", e);
        } finally { 
            // The session is closed in finally so it is released even on error.
            closeSession(session); 
        }
    }
    
}
