/*
 * Loads Aa37 records by id through RootDAO's get and load, or by the aa37tarefa and aa37evento
 * pair through a parameterized query in findByUniqueKey. Each operation rethrows any exception as
 * BancoDadosException.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa37;

public class Aa37DAOBase extends RootDAO {
    @Override
    public Class getReferenceClass() {
        return Aa37.class;
	}

    public Aa37 get(Long aa37id) {
        return get(aa37id, true);
    }

    public Aa37 get(Long aa37id, boolean criarSeVazio) {
        // Only a null or zero id together with criarSeVazio true skips the database and returns a
        // new Aa37; every other combination reaches getObject.
        if (aa37id != null && aa37id != 0 || !criarSeVazio) {
            try {
                return (Aa37) super.getObject(aa37id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Aa37();
        }
    }

    public Aa37 load(Long aa37id) {
        try {
            return (Aa37) super.load(aa37id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa37", e);
        }
    }

    public Aa37 findByUniqueKey(String aa37tarefa, String aa37evento) {
        // A null in either part returns null immediately.
        if (aa37tarefa == null) {
            return null;
        }
        if (aa37evento == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // Both columns and both parameters pass through UPPER, so the key is case-insensitive;
            // values are bound as named parameters P0 and P1.
            Query query = session.createQuery("Select * From Aa37 aa37 Where " + " UPPER(aa37.aa37tarefa) = UPPER(:P0) " + " AND  UPPER(aa37.aa37evento) = UPPER(:P1) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa37tarefa);
            query.setParametro("P1", aa37evento);
            return (Aa37) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa37", e);
        } finally {
            closeSession(session);
        }
    }
}
