package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab80;

/**
 * Base DAO for Ab80 records; database failures surface as BancoDadosException.
 */
public class Ab80DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
    	return Ab80.class;
    }


    /**
     * Obtem uma classe Ab80; se o id for nulo ou zero cria uma nova
     * 
     * @param entityId identificação
     * @return Ab80
     */
    public Ab80 get(final Long entityId) {
        return get(entityId, true); 
    }

    /**
     * Obtem uma classe Ab80
     * 
     * @param entityId identificação
     * @param create se true e o id for nulo ou zero, é criada uma nova classe
     * @return Ab80
     */
    public Ab80 get(final Long entityId, boolean create) {
        // Null or zero id with create true returns a new Ab80 and never calls the database.
        if((entityId == null || entityId == 0l) && create) { 
            return new Ab80();
        }
    
        try {
            return (Ab80) super.getObject(entityId);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }
    
    /**
     * Load da classe Ab80
     * 
     * @param entityId identificação
     * @return Ab80
     */
    public Ab80 load(Long entityId) {
        try {
            return (Ab80) super.load(entityId);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab80", e);
        }
    }


    /**
     * Método executa uma consulta a classe pela chave única, restrita à empresa
     * @param entityId entidade
     * @param code código, comparado sem diferenciar maiúsculas
     * @return Ab80 ou null se algum parâmetro for nulo
     */
    public Ab80 findByUniqueKey(
                Long entityId,

                String code
    ) {
        // Null parameters return null before opening a session.
        if(entityId == null ) return null;
        if(code == null ) return null;
    
        Session session = null;				
        try {
            session = openSession();
            // The code is matched ignoring case, and getWhereEmpresa appends an AND clause so only
            // rows of the current company are seen; the same code may exist under other companies.
            Query query = session.createQuery("Select * From Ab80 ab80 " +
            		"Where  ab80.ab80ent = :P0  AND  UPPER(ab80.ab80codigo) = UPPER(:P1) " +
                    getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("P0", entityId);
            query.setParametro("P1", code);
            return (Ab80) query.getUniqueResult(MultiSQLType.ENTIDADE);
            
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab80", e);
        } finally { 
            // Runs on every path so the session never leaks.
            closeSession(session); 
        }
    }
    
}
