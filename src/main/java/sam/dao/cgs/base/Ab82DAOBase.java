package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab82;

/**
 * Base DAO for Ab82 records; every database error is wrapped in BancoDadosException.
 */
public class Ab82DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
    	return Ab82.class;
    }


    /**
     * Obtem uma classe Ab82; se o id for nulo ou zero cria uma nova
     * 
     * @param ab82id identificação
     * @return Ab82
     */
    public Ab82 get(final Long ab82id) {
        return get(ab82id, true); 
    }

    /**
     * Obtem uma classe Ab82
     * 
     * @param ab82id identificação
     * @param create se true e o id for nulo ou zero, é criada uma nova classe
     * @return Ab82
     */
    public Ab82 get(final Long ab82id, boolean create) {
        // Null or zero id with create true gives a new Ab82 without querying.
        if((ab82id == null || ab82id == 0l) && create) { 
            return new Ab82();
        }
    
        try {
            return (Ab82) super.getObject(ab82id);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }
    
    /**
     * Load da classe Ab82
     * 
     * @param ab82id identificação
     * @return Ab82
     */
    public Ab82 load(Long ab82id) {
        try {
            return (Ab82) super.load(ab82id);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab82", e);
        }
    }


    /**
     * Método executa uma consulta a classe pela chave única, restrita à empresa
     * @param code código, comparado sem diferenciar maiúsculas
     * @return Ab82 ou null se o parâmetro for nulo
     */
    public Ab82 findByUniqueKey(
                String code
    ) {
        // A null code returns null and no session is opened.
        if(code == null ) return null;
    
        Session session = null;				
        try {
            session = openSession();
            // The code is compared ignoring case and scoped to the current company by the AND
            // clause from getWhereEmpresa.
            Query query = session.createQuery("Select * From Ab82 ab82 " +
            		"Where  UPPER(ab82.ab82codigo) = UPPER(:P0) " +
                    getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("P0", code);
            return (Ab82) query.getUniqueResult(MultiSQLType.ENTIDADE);
            
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab82", e);
        } finally { 
            // The session is closed on every exit path.
            closeSession(session); 
        }
    }

}
