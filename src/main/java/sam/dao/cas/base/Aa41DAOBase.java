/*
 * Serves Aa41 records by id through RootDAO's get and load, and by the aa41tarefa and aa41nome
 * pair through findByUniqueKey, which opens a session, runs one query and closes the session in
 * finally. Any exception becomes a BancoDadosException.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa41;

public class Aa41DAOBase extends RootDAO {
    @Override
    public Class getReferenceClass() {
        return Aa41.class;
	}

    public Aa41 get(Long aa41id) {
        return get(aa41id, true);
    }

    public Aa41 get(Long aa41id, boolean criarSeVazio) {
        // Because && binds tighter than ||, a new Aa41 comes back only for a null or zero id with
        // criarSeVazio true.
        if (aa41id != null && aa41id != 0 || !criarSeVazio) {
            try {
                return (Aa41) super.getObject(aa41id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Aa41();
        }
    }

    /**
     * load has no create-on-empty path: the id goes straight to RootDAO.load, and the message
     * names Aa41.
     */
    public Aa41 load(Long aa41id) {
        try {
            return (Aa41) super.load(aa41id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa41", e);
        }
    }

    public Aa41 findByUniqueKey(String aa41tarefa, String aa41nome) {
        // Each null argument returns null before any session is opened.
        if (aa41tarefa == null) {
            return null;
        }
        if (aa41nome == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // Both parts are compared case-insensitively through UPPER.
            Query query = session.createQuery("Select * From Aa41 aa41 Where " + " UPPER(aa41.aa41tarefa) = UPPER(:P0) " + " AND  UPPER(aa41.aa41nome) = UPPER(:P1) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa41tarefa);
            query.setParametro("P1", aa41nome);
            return (Aa41) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa41", e);
        } finally {
            closeSession(session);
        }
    }
}
