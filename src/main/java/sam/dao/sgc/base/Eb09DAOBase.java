/*
 * Reads Eb09 records through RootDAO, casting parent results and wrapping every exception in
 * BancoDadosException. findByUniqueKey matches cta and cc, adds whatever getWhereEmpresa returns
 * for AND, and asks a cacheable query for a single entity result.
 */
package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb09;

public class Eb09DAOBase extends RootDAO {

    @SuppressWarnings("rawtypes")
    public Class getReferenceClass() {
        return Eb09.class;
    }

    public Eb09 get(Long id) {
        return get(id, true);
    }

    /**
     * Only a null or 0 id together with createIfMissing true short-circuits to new Eb09(). For
     * example, get(5L) and get(0L, false) both call getObject.
     */
    public Eb09 get(Long id, boolean createIfMissing) {
        if ((id == null || id == 0l) && createIfMissing)
            return new Eb09();
        try {
            return (Eb09) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Eb09 load(Long id) {
        try {
            return (Eb09) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb09", e);
        }
    }

    /**
     * Either key being null returns null with no session opened.
     */
    public Eb09 findByUniqueKey(Long cta, Long cc) {
        // Verificando valores não informados:
        if (cta == null) 
            return null;
        if (cc == null) 
            return null;

        Session session = null;
        try {
            session = openSession();
            // The space after :P1 keeps the getWhereEmpresa fragment apart from the parameter.
            Query query = session.createQuery("Select * From Eb09 eb09 Where  " +
                "eb09.eb09cta = :P0  " +
                "AND  eb09.eb09cc = :P1 " +
                getWhereEmpresa("AND")
            );
            query.setCacheableQuery(true);
            query.setParametro("P0", cta);
            query.setParametro("P1", cc);
            return (Eb09) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Eb09", e);
        } finally {
            // Runs on success and on failure, closing the session opened for this lookup.
            closeSession(session);
        }
    }
}
