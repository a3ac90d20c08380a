/*
 * Reads Fa251 records. get and load fetch by id through RootDAO, and findByUniqueKey matches
 * fa251curso and fa251cargo together. Each failure is rethrown as BancoDadosException with its
 * cause.
 */
package sam.dao.srh.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srh.Fa251;

public class Fa251DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fa251.class;
    }

    public Fa251 get(Long id) {
        return get(id, true);
    }

    public Fa251 get(Long id, boolean createIfEmpty) {
        // When createIfEmpty is true, a null or 0 id returns a new Fa251 with no query. Testing
        // null first keeps the 0 comparison from unboxing a null Long.
        if ((id == null || id == 0) && createIfEmpty) {
            return new Fa251();
        }
        try {
            return (Fa251) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Fa251 load(Long id) {
        try {
            return (Fa251) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fa251", e);
        }
    }

    /**
     * Localiza Fa251 a partir da sua chave única
     *
     * @return Fa251
     * @throws BancoDadosException
     */
    public Fa251 findByUniqueKey(Long fa251curso, Long fa251cargo) {
        // If either key part is missing, the method returns null and skips the query.
        if (fa251curso == null) {
            return null;
        }
        if (fa251cargo == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();
            // Only the two key columns are compared. No getWhereEmpresa condition is appended
            // here, and the query is marked cacheable.
            Query query = session.createQuery("Select * From Fa251 fa251 Where " + " fa251.fa251curso = :P0 "
                    + " AND  fa251.fa251cargo = :P1 ");
            query.setCacheableQuery(true);
            query.setParametro("P0", fa251curso);
            query.setParametro("P1", fa251cargo);

            return (Fa251) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fa251", e);
        } finally {
            // Releases the session on success and on failure, before the wrapped exception
            // propagates.
            closeSession(session);
        }
    }

}
