package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab81;

/**
 * Base DAO for Ab81 records, converting database errors into BancoDadosException.
 */
public class Ab81DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
    	return Ab81.class;
    }


    /**
     * Obtem uma classe Ab81; se o id for nulo ou zero cria uma nova
     * 
     * @param operatorId identificação
     * @return Ab81
     */
    public Ab81 get(final Long operatorId) {
        return get(operatorId, true); 
    }

    /**
     * Obtem uma classe Ab81
     * 
     * @param operatorId identificação
     * @param create se true e o id for nulo ou zero, é criada uma nova classe
     * @return Ab81
     */
    public Ab81 get(final Long operatorId, boolean create) {
        // Null or zero id with create true yields a new Ab81 and skips the database.
        if((operatorId == null || operatorId == 0l) && create) { 
            return new Ab81();
        }
    
        try {
            return (Ab81) super.getObject(operatorId);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }
    
    /**
     * Load da classe Ab81
     * 
     * @param operatorId identificação
     * @return Ab81
     */
    public Ab81 load(Long operatorId) {
        try {
            return (Ab81) super.load(operatorId);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab81", e);
        }
    }


    /**
     * Método executa uma consulta a classe pela chave única, restrita à empresa
     * @param entityId entidade
     * @return Ab81 ou null se o parâmetro for nulo
     */
    public Ab81 findByUniqueKey(
                Long entityId
    ) {
        // A null entity returns null with no session opened.
        if(entityId == null ) return null;
    
        Session session = null;				
        try {
            session = openSession();
            // The entity alone is the key, but only within the current company, since
            // getWhereEmpresa appends an AND filter.
            Query query = session.createQuery("Select * From Ab81 ab81 " +
            		"Where  ab81.ab81ent = :P0 " +
                    getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("P0", entityId);
            return (Ab81) query.getUniqueResult(MultiSQLType.ENTIDADE);
            
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab81", e);
        } finally { 
            // The session is released on both normal return and exception.
            closeSession(session); 
        }
    }
    
}
