package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab821;

/**
 * Base DAO for Ab821 records; database failures become BancoDadosException with the original
 * cause.
 */
public class Ab821DAOBase extends RootDAO {
    
    @Override
    public Class getReferenceClass() {
    	return Ab821.class;
    }


    /**
     * Obtem uma classe Ab821; se o id for nulo ou zero cria uma nova
     * 
     * @param ab821id identificação
     * @return Ab821
     */
    public Ab821 get(final Long ab821id) {
        return get(ab821id, true); 
    }

    /**
     * Obtem uma classe Ab821
     * 
     * @param ab821id identificação
     * @param create se true e o id for nulo ou zero, é criada uma nova classe
     * @return Ab821
     */
    public Ab821 get(final Long ab821id, boolean create) {
        // Null or zero id with create true returns a fresh Ab821 without a query.
        if((ab821id == null || ab821id == 0l) && create) { 
            return new Ab821();
        }
    
        try {
            return (Ab821) super.getObject(ab821id);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }
    
    /**
     * Load da classe Ab821
     * 
     * @param ab821id identificação
     * @return Ab821
     */
    public Ab821 load(Long ab821id) {
        try {
            return (Ab821) super.load(ab821id);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab821", e);
        }
    }


    /**
     * Método executa uma consulta a classe pela chave única
     * @param environmentId ambiente
     * @param billingCode código de faturamento, comparado sem diferenciar maiúsculas
     * @return Ab821 ou null se algum parâmetro for nulo
     */
    public Ab821 findByUniqueKey(
                Long environmentId,

                String billingCode
    ) {
        // Either key part being null returns null before any session work.
        if(environmentId == null ) return null;
        if(billingCode == null ) return null;
    
        Session session = null;				
        try {
            session = openSession();
            // The billing code is compared with UPPER on both sides, so case differences still
            // match; no company filter is applied, only the environment.
            Query query = session.createQuery("Select * From Ab821 ab821 " +
            		"Where  ab821.ab821amb = :P0  AND  UPPER(ab821.ab821codfat) = UPPER(:P1) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", environmentId);
            query.setParametro("P1", billingCode);
            return (Ab821) query.getUniqueResult(MultiSQLType.ENTIDADE);
            
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab821", e);
        } finally { 
            // Always closes the session, also after a failed query.
            closeSession(session); 
        }
    }
}
