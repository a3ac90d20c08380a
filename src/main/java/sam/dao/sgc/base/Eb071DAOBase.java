/*
 * Reads Eb071 records through RootDAO. get and load cast the parent's result, and findByUniqueKey
 * selects by the Long lote and Integer lct through a cacheable named-parameter query. Every
 * failure surfaces as a BancoDadosException wrapping the original exception.
 */
package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb071;

public class Eb071DAOBase extends RootDAO {

    @SuppressWarnings("rawtypes")
    public Class getReferenceClass() {
        return Eb071.class;
    }

    /**
     * Same as get(id, true), so a null or 0 id yields a new Eb071 rather than a lookup.
     */
    public Eb071 get(Long id) {
        return get(id, true);
    }

    public Eb071 get(Long id, boolean createIfMissing) {
        if ((id == null || id == 0l) && createIfMissing)
            return new Eb071();
        try {
            return (Eb071) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Eb071 load(Long id) {
        try {
            return (Eb071) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb071", e);
        }
    }

    /**
     * A null lote or lct returns null without querying.
     */
    public Eb071 findByUniqueKey(Long lote, Integer lct) {
        // Verificando valores não informados:
        if (lote == null) 
            return null;
        if (lct == null) 
            return null;

        // Kept null until openSession succeeds. The finally block passes it to closeSession on
        // every exit path, including when the query or the cast to Eb071 throws.
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Eb071 eb071 Where  " +
                "eb071.eb071lote = :P0  " +
                "AND  eb071.eb071lct = :P1 "
            );
            query.setCacheableQuery(true);
            query.setParametro("P0", lote);
            query.setParametro("P1", lct);
            return (Eb071) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Eb071", e);
        } finally {
            closeSession(session);
        }
    }
}
