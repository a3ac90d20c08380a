package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import cadastro.Ab834;

/**
 * Base DAO for Ab834 records with id lookups only; failures become BancoDadosException.
 */
public class Ab834DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
    	return Ab834.class;
    }


    /**
     * Obtem uma classe Ab834; se o id for nulo ou zero cria uma nova
     * 
     * @param ab834id identificação
     * @return Ab834
     */
    public Ab834 get(final Long ab834id) {
        return get(ab834id, true); 
    }

    /**
     * Obtem uma classe Ab834
     * 
     * @param ab834id identificação
     * @param create se true e o id for nulo ou zero, é criada uma nova classe
     * @return Ab834
     */
    public Ab834 get(final Long ab834id, boolean create) {
        // Null or zero id with create true returns a new Ab834 without a database call; create
        // false passes the id on.
        if((ab834id == null || ab834id == 0l) && create) { 
            return new Ab834();
        }
    
        try {
            return (Ab834) super.getObject(ab834id);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }
    
    /**
     * Load da classe Ab834
     * 
     * @param ab834id identificação
     * @return Ab834
     */
    public Ab834 load(Long ab834id) {
        try {
            return (Ab834) super.load(ab834id);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab834", e);
        }
    }
    
}
