/*
 * Reads Eb302 records through RootDAO. get and load cast the parent's result, and findByUniqueKey
 * matches lct and cta with named parameters in a cacheable query. Each method rethrows any
 * exception as BancoDadosException with the original as cause.
 */
package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb302;

public class Eb302DAOBase extends RootDAO {

    @SuppressWarnings("rawtypes")
    public Class getReferenceClass() {
        return Eb302.class;
    }

    public Eb302 get(Long id) {
        return get(id, true);
    }

    /**
     * When createIfMissing is true, null or 0 returns new Eb302(). For example, get(0L) makes a
     * new object while get(7L) calls getObject(7L).
     */
    public Eb302 get(Long id, boolean createIfMissing) {
        if ((id == null || id == 0l) && createIfMissing)
            return new Eb302();
        try {
            return (Eb302) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    /**
     * No null or 0 check here; the id goes to the parent's load as given.
     */
    public Eb302 load(Long id) {
        try {
            return (Eb302) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb302", e);
        }
    }

    /**
     * Returns null if lct or cta is null. Otherwise the opened session is closed in finally even
     * when the query throws.
     */
    public Eb302 findByUniqueKey(Long lct, Long cta) {
        // Verificando valores não informados:
        if (lct == null) 
            return null;
        if (cta == null) 
            return null;

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Eb302 eb302 Where  " +
                "eb302.eb302lct = :P0  " +
                "AND  eb302.eb302cta = :P1 "
            );
            query.setCacheableQuery(true);
            query.setParametro("P0", lct);
            query.setParametro("P1", cta);
            return (Eb302) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Eb302", e);
        } finally {
            closeSession(session);
        }
    }
}
