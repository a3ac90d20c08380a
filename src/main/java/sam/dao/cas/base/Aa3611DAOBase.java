/*
 * Reads Aa3611 records through the inherited RootDAO machinery. get and load fetch a record by id,
 * and findByUniqueKey runs a parameterized query on three key columns in a session of its own.
 * Every database failure is rethrown as BancoDadosException with the cause attached.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa3611;

public class Aa3611DAOBase extends RootDAO {
    @Override
    public Class getReferenceClass() {
        return Aa3611.class;
	}

    public Aa3611 get(Long aa3611id) {
        return get(aa3611id, true);
    }

    public Aa3611 get(Long aa3611id, boolean criarSeVazio) {
        // && binds before ||, so the lookup runs when the id is non-null and non-zero, or whenever
        // criarSeVazio is false. get(null) or get(0L) with the default true returns a fresh
        // unsaved Aa3611 without touching the database, while get(0L, false) still queries id 0.
        if (aa3611id != null && aa3611id != 0 || !criarSeVazio) {
            try {
                return (Aa3611) super.getObject(aa3611id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Aa3611();
        }
    }

    public Aa3611 load(Long aa3611id) {
        try {
            return (Aa3611) super.load(aa3611id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa3611", e);
        }
    }

    public Aa3611 findByUniqueKey(Long aa3611objspread, Integer aa3611colorigem, Integer aa3611coldestino) {
        // Each null key part returns null before a session is opened, so no query runs.
        if (aa3611objspread == null) {
            return null;
        }
        if (aa3611colorigem == null) {
            return null;
        }
        if (aa3611coldestino == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // All three columns are compared exactly, with values bound as P0 to P2 rather than
            // concatenated into the text.
            Query query = session.createQuery("Select * From Aa3611 aa3611 Where " + " aa3611.aa3611objspread = :P0 " + " AND  aa3611.aa3611colorigem = :P1 " + " AND  aa3611.aa3611coldestino = :P2 ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa3611objspread);
            query.setParametro("P1", aa3611colorigem);
            query.setParametro("P2", aa3611coldestino);
            return (Aa3611) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa3611", e);
        } finally {
            closeSession(session);
        }
    }
}
