package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import cadastro.Ab831;

/**
 * Base DAO for Ab831 records with id lookups only; failures become BancoDadosException.
 */
public class Ab831DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
    	return Ab831.class;
    }


    /**
     * Obtem uma classe Ab831; se o id for nulo ou zero cria uma nova
     * 
     * @param ab831cod identificação
     * @return Ab831
     */
    public Ab831 get(final Long ab831cod) {
        return get(ab831cod, true); 
    }

    /**
     * Obtem uma classe Ab831
     * 
     * @param ab831cod identificação
     * @param create se true e o id for nulo ou zero, é criada uma nova classe
     * @return Ab831
     */
    public Ab831 get(final Long ab831cod, boolean create) {
        // Null or zero id with create true returns a new Ab831 without touching the database;
        // create false passes the id through.
        if((ab831cod == null || ab831cod == 0l) && create) { 
            return new Ab831();
        }
    
        try {
            return (Ab831) super.getObject(ab831cod);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }
    
    /**
     * Load da classe Ab831
     * 
     * @param ab831cod identificação
     * @return Ab831
     */
    public Ab831 load(Long ab831cod) {
        try {
            return (Ab831) super.load(ab831cod);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab831", e);
        }
    }
    
}
