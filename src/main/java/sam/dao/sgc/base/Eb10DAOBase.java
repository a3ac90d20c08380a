/*
 * Reads Eb10 records through RootDAO, wrapping any exception in BancoDadosException.
 * findByUniqueKey compares codigo case-insensitively and appends the text getWhereEmpresa returns
 * for AND. It runs inside its own session, which is closed in finally.
 */
package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb10;

public class Eb10DAOBase extends RootDAO {

    @SuppressWarnings("rawtypes")
    public Class getReferenceClass() {
        return Eb10.class;
    }

    public Eb10 get(Long id) {
        return get(id, true);
    }

    /**
     * With createIfMissing true, null or 0 gives new Eb10() and no database call. Any other
     * combination reaches getObject.
     */
    public Eb10 get(Long id, boolean createIfMissing) {
        if ((id == null || id == 0l) && createIfMissing)
            return new Eb10();
        try {
            return (Eb10) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    /**
     * Unlike get, a null or 0 id is passed to the parent's load unchanged.
     */
    public Eb10 load(Long id) {
        try {
            return (Eb10) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb10", e);
        }
    }

    /**
     * A null codigo returns null at once.
     */
    public Eb10 findByUniqueKey(String codigo) {
        // Verificando valores não informados:
        if (codigo == null) 
            return null;

        Session session = null;
        try {
            session = openSession();
            // UPPER on column and parameter means codigo "x9" matches a stored "X9". The space
            // after the parameter separates the appended fragment.
            Query query = session.createQuery("Select * From Eb10 eb10 Where  " +
                "UPPER(eb10.eb10codigo) = UPPER(:P0) " +
                getWhereEmpresa("AND")
            );
            query.setCacheableQuery(true);
            query.setParametro("P0", codigo);
            return (Eb10) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Eb10", e);
        } finally {
            closeSession(session);
        }
    }
}
