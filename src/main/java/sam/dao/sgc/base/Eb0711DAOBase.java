/*
 * Reads Eb0711 records through RootDAO, casting what getObject and load return and rethrowing any
 * exception as BancoDadosException with the cause kept. findByUniqueKey matches the pair lct and
 * cc, bound as named parameters P0 and P1, in a cacheable query.
 */
package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb0711;

public class Eb0711DAOBase extends RootDAO {

    @SuppressWarnings("rawtypes")
    public Class getReferenceClass() {
        return Eb0711.class;
    }

    public Eb0711 get(Long id) {
        return get(id, true);
    }

    /**
     * For a null or 0 id with createIfMissing true, skips the database and returns a new Eb0711.
     * Otherwise the id goes to getObject as given.
     */
    public Eb0711 get(Long id, boolean createIfMissing) {
        if ((id == null || id == 0l) && createIfMissing)
            return new Eb0711();
        try {
            return (Eb0711) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Eb0711 load(Long id) {
        try {
            return (Eb0711) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb0711", e);
        }
    }

    /**
     * Returns null at once if either key is null, so no session is opened. The session opened
     * later is closed in finally even on failure.
     */
    public Eb0711 findByUniqueKey(Long lct, Long cc) {
        // Verificando valores não informados:
        if (lct == null) 
            return null;
        if (cc == null) 
            return null;

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Eb0711 eb0711 Where  " +
                "eb0711.eb0711lct = :P0  " +
                "AND  eb0711.eb0711cc = :P1 "
            );
            query.setCacheableQuery(true);
            query.setParametro("P0", lct);
            query.setParametro("P1", cc);
            return (Eb0711) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Eb0711", e);
        } finally {
            closeSession(session);
        }
    }
}
