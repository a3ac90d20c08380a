/*
 * Reads Eb301 records through RootDAO. get and load cast the parent's result, and findByUniqueKey
 * matches lct and conta in a cacheable query with named parameters. Every method reports failures
 * as BancoDadosException wrapping the original exception.
 */
package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb301;

public class Eb301DAOBase extends RootDAO {

    @SuppressWarnings("rawtypes")
    public Class getReferenceClass() {
        return Eb301.class;
    }

    public Eb301 get(Long id) {
        return get(id, true);
    }

    /**
     * Only a null or 0 id with createIfMissing true returns new Eb301() without a lookup; get(0L,
     * false) still calls getObject.
     */
    public Eb301 get(Long id, boolean createIfMissing) {
        if ((id == null || id == 0l) && createIfMissing)
            return new Eb301();
        try {
            return (Eb301) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Eb301 load(Long id) {
        try {
            return (Eb301) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb301", e);
        }
    }

    /**
     * Returns null if lct or conta is null, so no session is opened.
     */
    public Eb301 findByUniqueKey(Long lct, Long conta) {
        // Verificando valores não informados:
        if (lct == null) 
            return null;
        if (conta == null) 
            return null;

        // Stays null if openSession throws; finally hands it to closeSession on every path.
        Session session = null;
        try {
            session = openSession();
            // No getWhereEmpresa fragment is appended here, so only lct and conta filter the row.
            Query query = session.createQuery("Select * From Eb301 eb301 Where  " +
                "eb301.eb301lct = :P0  " +
                "AND  eb301.eb301conta = :P1 "
            );
            query.setCacheableQuery(true);
            query.setParametro("P0", lct);
            query.setParametro("P1", conta);
            return (Eb301) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Eb301", e);
        } finally {
            closeSession(session);
        }
    }
}
