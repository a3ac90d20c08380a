/*
 * Reads Eb3021 records through RootDAO, casting parent results and converting any exception into
 * BancoDadosException. findByUniqueKey selects one row by lctcta and lcto, bound as P0 and P1 in a
 * cacheable query. It runs in a session that it opens and closes itself.
 */
package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb3021;

public class Eb3021DAOBase extends RootDAO {

    @SuppressWarnings("rawtypes")
    public Class getReferenceClass() {
        return Eb3021.class;
    }

    public Eb3021 get(Long id) {
        return get(id, true);
    }

    /**
     * A null or 0 id with createIfMissing true yields new Eb3021() and skips getObject; get(Long)
     * passes true.
     */
    public Eb3021 get(Long id, boolean createIfMissing) {
        if ((id == null || id == 0l) && createIfMissing)
            return new Eb3021();
        try {
            return (Eb3021) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Eb3021 load(Long id) {
        try {
            return (Eb3021) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb3021", e);
        }
    }

    /**
     * A null lctcta or lcto returns null before any database work.
     */
    public Eb3021 findByUniqueKey(Long lctcta, Long lcto) {
        // Verificando valores não informados:
        if (lctcta == null) 
            return null;
        if (lcto == null) 
            return null;

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Eb3021 eb3021 Where  " +
                "eb3021.eb3021lctcta = :P0  " +
                "AND  eb3021.eb3021lcto = :P1 "
            );
            query.setCacheableQuery(true);
            query.setParametro("P0", lctcta);
            query.setParametro("P1", lcto);
            // The cast to Eb3021 is inside the try, so a result of another type is also rethrown
            // as BancoDadosException.
            return (Eb3021) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Eb3021", e);
        } finally {
            closeSession(session);
        }
    }
}
