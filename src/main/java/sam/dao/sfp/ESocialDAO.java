/*
 * Provides generic lookups used when building eSocial data. One method runs a raw SELECT against a
 * caller-named table and id. The other loads an entity by id through the inherited getObject.
 */
package sam.dao.sfp;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;

public class ESocialDAO extends RootDAO {

    /**
     * Declares EntidadeMultitec as the reference type, so the inherited RootDAO operations work on
     * that base type.
     */
    @Override
    protected Class getReferenceClass() {
        return EntidadeMultitec.class;
    }

    public ListResultSet findDadosToSerializeDelete(String campos, String tabela, Long id) {
        Query query;
        Session session = null;
        try {
            session = openSession();
            // The key column name is the table name with "id" appended, so tabela "Fb02" filters
            // on Fb02id; callers must pass a table whose key column follows that pattern.
            query = session.createQuery(" SELECT " + campos + " FROM " + tabela + " WHERE " + tabela + "id = :id");
            query.setParametro("id", id);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar dados para efetuar delete no eSocial.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Narrows the result of the inherited getObject to the requested class with an unchecked cast.
     */
    public <T extends EntidadeMultitec> T getToESocial(Class<T> classe, Long filtroID) throws Exception {
        return (T) super.getObject(classe, filtroID);
    }
}
