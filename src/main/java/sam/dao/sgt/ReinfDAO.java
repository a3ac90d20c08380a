/*
 * Generic lookups used for Reinf: it reads arbitrary columns from a named table by its id column,
 * or loads an entity by class and id. getReferenceClass reports EntidadeMultitec.
 */
package sam.dao.sgt;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;

public class ReinfDAO extends RootDAO {
    
    
    @Override
    protected Class getReferenceClass() {
        return EntidadeMultitec.class;
    }    

    public ListResultSet findDadosToSerializeDelete(String campos, String tabela, Long id){
        Session session = null;
        try{
            session = openSession();
            // The columns and table are joined into the SQL as given. The id column is the table
            // name followed by "id", so tabela "Ed31" filters on Ed31id.
            Query qry = session.createQuery(" SELECT " + campos + " FROM " + tabela + " WHERE " + tabela + "id = :id");
            qry.setParametro("id", id);
            return qry.getListResultSet();
        }catch(Exception e){
            throw new BancoDadosException("Erro ao localizar dados para efetuar delete no Reinf.", e);
        }finally{
            closeSession(session);
        }
    }
    
    public <T extends EntidadeMultitec> T getToReinf(Class <T> clazz, Long id) throws Exception {
        // Delegates to the inherited getObject and casts the result to the requested type without
        // a check. A null result passes through as null.
        return (T) super.getObject(clazz, id);
    }
    
    
    

}
