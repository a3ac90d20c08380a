package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab812;

/**
 * Base DAO for Ab812 records; every failure is rethrown as BancoDadosException.
 */
public class Ab812DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
    	return Ab812.class;
    }


    /**
     * Obtem uma classe Ab812; se o id for nulo ou zero cria uma nova
     * 
     * @param ab812id identificação
     * @return Ab812
     */
    public Ab812 get(final Long ab812id) {
        return get(ab812id, true); 
    }

    /**
     * Obtem uma classe Ab812
     * 
     * @param ab812id identificação
     * @param create se true e o id for nulo ou zero, é criada uma nova classe
     * @return Ab812
     */
    public Ab812 get(final Long ab812id, boolean create) {
        // Null or zero id with create true builds a new unsaved Ab812 instead of querying.
        if((ab812id == null || ab812id == 0l) && create) { 
            return new Ab812();
        }
    
        try {
            return (Ab812) super.getObject(ab812id);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }
    
    /**
     * Load da classe Ab812
     * 
     * @param ab812id identificação
     * @return Ab812
     */
    public Ab812 load(Long ab812id) {
        try {
            return (Ab812) super.load(ab812id);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab812", e);
        }
    }


    /**
     * Método executa uma consulta a classe pela chave única
     * @param operatorId operadora
     * @param operId operação
     * @return Ab812 ou null se algum parâmetro for nulo
     */
    public Ab812 findByUniqueKey(
                Long operatorId,

                Long operId
    ) {
        // If either key part is null the method returns null without opening a session.
        if(operatorId == null ) return null;
        if(operId == null ) return null;
    
        Session session = null;				
        try {
            session = openSession();
            // The key is the operator and operation pair; unlike some sibling DAOs there is no
            // company filter here.
            Query query = session.createQuery("Select * From Ab812 ab812 " +
            		"Where  ab812.ab812operadora = :P0  AND  ab812.ab812oper = :P1 ");
            query.setCacheableQuery(true);
            query.setParametro("P0", operatorId);
            query.setParametro("P1", operId);
            return (Ab812) query.getUniqueResult(MultiSQLType.ENTIDADE);
            
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab812", e);
        } finally { 
            // Closing in finally frees the session even when the query throws.
            closeSession(session); 
        }
    }
    
}
