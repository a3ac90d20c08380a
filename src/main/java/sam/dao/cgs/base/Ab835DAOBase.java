package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import cadastro.Ab835;

/**
 * Base DAO for Ab835 records with id lookups only; failures become BancoDadosException.
 */
public class Ab835DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
    	return Ab835.class;
    }


    /**
     * Obtem uma classe Ab835; se o id for nulo ou zero cria uma nova
     * 
     * @param ab835id identificação
     * @return Ab835
     */
    public Ab835 get(final Long ab835id) {
        return get(ab835id, true); 
    }

    /**
     * Obtem uma classe Ab835
     * 
     * @param ab835id identificação
     * @param create se true e o id for nulo ou zero, é criada uma nova classe
     * @return Ab835
     */
    public Ab835 get(final Long ab835id, boolean create) {
        // Null or zero id with create true returns a new Ab835 without a database call; create
        // false passes the id on.
        if((ab835id == null || ab835id == 0l) && create) { 
            return new Ab835();
        }
    
        try {
            return (Ab835) super.getObject(ab835id);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }
    
    /**
     * Load da classe Ab835
     * 
     * @param ab835id identificação
     * @return Ab835
     */
    public Ab835 load(Long ab835id) {
        try {
            return (Ab835) super.load(ab835id);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab835", e);
        }
    }
    
}
