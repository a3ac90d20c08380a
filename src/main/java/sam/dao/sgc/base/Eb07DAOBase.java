/*
 * Reads Eb07 records through RootDAO, wrapping any exception from get, load or findByUniqueKey in
 * BancoDadosException. The unique lookup compares lote as text, case-insensitively, and appends
 * the fragment getWhereEmpresa returns for the connector AND.
 */
package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb07;

public class Eb07DAOBase extends RootDAO {

    @SuppressWarnings("rawtypes")
    public Class getReferenceClass() {
        return Eb07.class;
    }

    public Eb07 get(Long id) {
        return get(id, true);
    }

    /**
     * With createIfMissing true, null or 0 returns new Eb07(). For example, get(null) never
     * reaches getObject, while get(null, false) does.
     */
    public Eb07 get(Long id, boolean createIfMissing) {
        if ((id == null || id == 0l) && createIfMissing)
            return new Eb07();
        try {
            return (Eb07) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    /**
     * Passes the id straight to the parent's load with no null or 0 check, unlike get.
     */
    public Eb07 load(Long id) {
        try {
            return (Eb07) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb07", e);
        }
    }

    public Eb07 findByUniqueKey(String lote) {
        // Verificando valores não informados:
        if (lote == null) 
            return null;

        Session session = null;
        try {
            session = openSession();
            // Both sides go through UPPER, so lote "a1" matches a stored "A1". The space after
            // UPPER(:P0) separates the parameter from the appended fragment.
            Query query = session.createQuery("Select * From Eb07 eb07 Where  " +
                "UPPER(eb07.eb07lote) = UPPER(:P0) " +
                getWhereEmpresa("AND")
            );
            query.setCacheableQuery(true);
            query.setParametro("P0", lote);
            return (Eb07) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Eb07", e);
        } finally {
            closeSession(session);
        }
    }
}
