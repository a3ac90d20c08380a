package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab806;

/**
 * Base DAO for Ab806 records, wrapping database errors in BancoDadosException.
 */
public class Ab806DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
    	return Ab806.class;
    }


    /**
     * Obtem uma classe Ab806; se o id for nulo ou zero cria uma nova
     * 
     * @param ab806id identificação
     * @return Ab806
     */
    public Ab806 get(final Long ab806id) {
        return get(ab806id, true); 
    }

    /**
     * Obtem uma classe Ab806
     * 
     * @param ab806id identificação
     * @param create se true e o id for nulo ou zero, é criada uma nova classe
     * @return Ab806
     */
    public Ab806 get(final Long ab806id, boolean create) {
        // Null or zero id with create true gives a new Ab806 without a query.
        if((ab806id == null || ab806id == 0l) && create) { 
            return new Ab806();
        }
    
        try {
            return (Ab806) super.getObject(ab806id);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }
    
    /**
     * Load da classe Ab806
     * 
     * @param ab806id identificação
     * @return Ab806
     */
    public Ab806 load(Long ab806id) {
        try {
            return (Ab806) super.load(ab806id);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab806", e);
        }
    }


    /**
     * Método executa uma consulta a classe pela chave única
     * @param entityId entidade
     * @param location local, comparado sem diferenciar maiúsculas
     * @return Ab806 ou null se algum parâmetro for nulo
     */
    public Ab806 findByUniqueKey(
                Long entityId,

                String location
    ) {
        // A null key part returns null immediately; no session is opened.
        if(entityId == null ) return null;
        if(location == null ) return null;
    
        Session session = null;				
        try {
            session = openSession();
            // Both sides go through UPPER, so "abc" and "ABC" find the same row; the stored key
            // must be unique ignoring case or getUniqueResult may see more than one.
            Query query = session.createQuery("Select * From Ab806 ab806 " +
            		"Where  ab806.ab806ent = :P0  AND  UPPER(ab806.ab806local) = UPPER(:P1) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", entityId);
            query.setParametro("P1", location);
            return (Ab806) query.getUniqueResult(MultiSQLType.ENTIDADE);
            
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab806", e);
        } finally { 
            // The session is always released here, even when the query fails.
            closeSession(session); 
        }
    }
    
}
