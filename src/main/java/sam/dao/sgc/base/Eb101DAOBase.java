/*
 * Reads Eb101 records through RootDAO. get and load cast the parent's result, and findByUniqueKey
 * finds one row by agrup and cta in a cacheable query with no getWhereEmpresa fragment. Any
 * exception becomes a BancoDadosException with the original kept as cause.
 */
package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb101;

public class Eb101DAOBase extends RootDAO {

    @SuppressWarnings("rawtypes")
    public Class getReferenceClass() {
        return Eb101.class;
    }

    public Eb101 get(Long id) {
        return get(id, true);
    }

    /**
     * A null or 0 id returns new Eb101() when createIfMissing is true; get(Long) passes true.
     */
    public Eb101 get(Long id, boolean createIfMissing) {
        if ((id == null || id == 0l) && createIfMissing)
            return new Eb101();
        try {
            return (Eb101) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Eb101 load(Long id) {
        try {
            return (Eb101) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb101", e);
        }
    }

    /**
     * A null agrup or cta returns null before a session is opened. Otherwise the session is
     * released in finally.
     */
    public Eb101 findByUniqueKey(Long agrup, Long cta) {
        // Verificando valores não informados:
        if (agrup == null) 
            return null;
        if (cta == null) 
            return null;

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Eb101 eb101 Where  " +
                "eb101.eb101agrup = :P0  " +
                "AND  eb101.eb101cta = :P1 "
            );
            query.setCacheableQuery(true);
            query.setParametro("P0", agrup);
            query.setParametro("P1", cta);
            // The cast to Eb101 sits inside the try, so a result of another type is also reported
            // as BancoDadosException.
            return (Eb101) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Eb101", e);
        } finally {
            closeSession(session);
        }
    }
}
