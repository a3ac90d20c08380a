package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab832;

/**
 * Base DAO for Ab832 records; database failures are rethrown as BancoDadosException.
 */
public class Ab832DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
    	return Ab832.class;
    }


    /**
     * Obtem uma classe Ab832; se o id for nulo ou zero cria uma nova
     * 
     * @param ab832id identificação
     * @return Ab832
     */
    public Ab832 get(final Long ab832id) {
        return get(ab832id, true); 
    }

    /**
     * Obtem uma classe Ab832
     * 
     * @param ab832id identificação
     * @param create se true e o id for nulo ou zero, é criada uma nova classe
     * @return Ab832
     */
    public Ab832 get(final Long ab832id, boolean create) {
        // Null or zero id with create true yields a new Ab832 and skips the database.
        if((ab832id == null || ab832id == 0l) && create) { 
            return new Ab832();
        }
    
        try {
            return (Ab832) super.getObject(ab832id);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }
    
    /**
     * Load da classe Ab832
     * 
     * @param ab832id identificação
     * @return Ab832
     */
    public Ab832 load(Long ab832id) {
        try {
            return (Ab832) super.load(ab832id);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab832", e);
        }
    }


    /**
     * Método executa uma consulta a classe pela chave única
     * @param workerId trabalhador
     * @param criterionItemId item do critério
     * @return Ab832 ou null se algum parâmetro for nulo
     */
    public Ab832 findByUniqueKey(
                Long workerId,

                Long criterionItemId
    ) {
        // Any null key part returns null before a session is opened.
        if(workerId == null ) return null;
        if(criterionItemId == null ) return null;
    
        Session session = null;				
        try {
            session = openSession();
            // The key is the worker plus criterion item pair, with no company filter.
            Query query = session.createQuery("Select * From Ab832 ab832 " +
            		"Where  ab832.ab832trab = :P0  AND  ab832.ab832crititem = :P1 ");
            query.setCacheableQuery(true);
            query.setParametro("P0", workerId);
            query.setParametro("P1", criterionItemId);
            return (Ab832) query.getUniqueResult(MultiSQLType.ENTIDADE);
            
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab832", e);
        } finally { 
            // Runs whether the query succeeds or throws, so the session is always released.
            closeSession(session); 
        }
    }
    
}
