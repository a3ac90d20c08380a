package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab805;

/**
 * Base DAO for Ab805 records; every database failure is rethrown as BancoDadosException with the
 * cause kept.
 */
public class Ab805DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
    	return Ab805.class;
    }


    /**
     * Obtem uma classe Ab805; se o id for nulo ou zero cria uma nova
     * 
     * @param linkId identificação
     * @return Ab805
     */
    public Ab805 get(final Long linkId) {
        return get(linkId, true); 
    }

    /**
     * Obtem uma classe Ab805
     * 
     * @param linkId identificação
     * @param create se true e o id for nulo ou zero, é criada uma nova classe
     * @return Ab805
     */
    public Ab805 get(final Long linkId, boolean create) {
        // Null or zero id plus create true returns a fresh Ab805 and skips the database; create
        // false sends even a null id to getObject.
        if((linkId == null || linkId == 0l) && create) { 
            return new Ab805();
        }
    
        try {
            return (Ab805) super.getObject(linkId);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }
    
    /**
     * Load da classe Ab805
     * 
     * @param linkId identificação
     * @return Ab805
     */
    public Ab805 load(Long linkId) {
        try {
            return (Ab805) super.load(linkId);
    
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab805", e);
        }
    }


    /**
     * Método executa uma consulta a classe pela chave única
     * @param entityId entidade
     * @param type tipo
     * @param sequence sequência
     * @return Ab805 ou null se algum parâmetro for nulo
     */
    public Ab805 findByUniqueKey(
                Long entityId,

                Integer type,

                Integer sequence
    ) {
        // Any null among the three key parts short-circuits to null, so no session is opened.
        if(entityId == null ) return null;
        if(type == null ) return null;
        if(sequence == null ) return null;
    
        Session session = null;				
        try {
            session = openSession();
            // All three columns form the key; a match needs the entity, type and sequence to be
            // equal at once.
            Query query = session.createQuery("Select * From Ab805 ab805 " +
            		"Where  ab805.ab805ent = :P0  AND  ab805.ab805tipo = :P1  AND  ab805.ab805seq = :P2 ");
            query.setCacheableQuery(true);
            query.setParametro("P0", entityId);
            query.setParametro("P1", type);
            query.setParametro("P2", sequence);
            return (Ab805) query.getUniqueResult(MultiSQLType.ENTIDADE);
            
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab805", e);
        } finally { 
            // Closing in finally releases the session whether the lookup returns or throws.
            closeSession(session); 
        }
    }
    
}
