/*
 * Serves Aa42 records by id through RootDAO's get and load, and by the aa42tabela and aa42codigo
 * pair through findByUniqueKey, which opens a session, runs one query and closes the session in
 * finally. Any exception becomes a BancoDadosException.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa42;

public class Aa42DAOBase extends RootDAO {
    @Override
    public Class getReferenceClass() {
        return Aa42.class;
	}

    public Aa42 get(Long aa42id) {
        return get(aa42id, true);
    }

    public Aa42 get(Long aa42id, boolean criarSeVazio) {
        // A null or zero id with criarSeVazio true returns a new Aa42 without a query; otherwise
        // getObject is called with the id unchanged.
        if (aa42id != null && aa42id != 0 || !criarSeVazio) {
            try {
                return (Aa42) super.getObject(aa42id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Aa42();
        }
    }

    /**
     * Unlike get, load sends every id, null included, to RootDAO.load.
     */
    public Aa42 load(Long aa42id) {
        try {
            return (Aa42) super.load(aa42id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa42", e);
        }
    }

    public Aa42 findByUniqueKey(String aa42tabela, String aa42codigo) {
        // Each null argument returns null before any session is opened.
        if (aa42tabela == null) {
            return null;
        }
        if (aa42codigo == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // UPPER on both sides makes both parts case-insensitive, so "t1" matches a stored
            // "T1".
            Query query = session.createQuery("Select * From Aa42 aa42 Where " + " UPPER(aa42.aa42tabela) = UPPER(:P0) " + " AND  UPPER(aa42.aa42codigo) = UPPER(:P1) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa42tabela);
            query.setParametro("P1", aa42codigo);
            return (Aa42) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa42", e);
        } finally {
            closeSession(session);
        }
    }
}
