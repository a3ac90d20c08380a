/*
 * Reads Fa261 records. get and load fetch by id through RootDAO, and findByUniqueKey matches
 * fa261lcto together with fa261trab. Failures are rethrown as BancoDadosException with the cause
 * kept.
 */
package sam.dao.srh.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srh.Fa261;

public class Fa261DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fa261.class;
    }

    public Fa261 get(Long id) {
        return get(id, true);
    }

    public Fa261 get(Long id, boolean createIfEmpty) {
        // When createIfEmpty is true, a null or 0 id returns a new Fa261 and runs no query. Null
        // is checked first so unboxing for the 0 test cannot throw.
        if ((id == null || id == 0) && createIfEmpty) {
            return new Fa261();
        }
        try {
            return (Fa261) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Fa261 load(Long id) {
        try {
            return (Fa261) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fa261", e);
        }
    }

    /**
     * Localiza Fa261 a partir da sua chave única
     *
     * @return Fa261
     * @throws BancoDadosException
     */
    public Fa261 findByUniqueKey(Long fa261lcto, Long fa261trab) {
        // If either key part is missing, the method returns null without touching the database.
        if (fa261lcto == null) {
            return null;
        }
        if (fa261trab == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();
            // Matches only fa261lcto and fa261trab. No getWhereEmpresa condition is appended, and
            // the query is marked cacheable.
            Query query = session.createQuery("Select * From Fa261 fa261 Where " + " fa261.fa261lcto = :P0 "
                    + " AND  fa261.fa261trab = :P1 ");
            query.setCacheableQuery(true);
            query.setParametro("P0", fa261lcto);
            query.setParametro("P1", fa261trab);

            return (Fa261) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fa261", e);
        } finally {
            // Closes the session on both the success path and the exception path.
            closeSession(session);
        }
    }

}
