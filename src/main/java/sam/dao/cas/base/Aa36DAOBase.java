/*
 * Fetches Aa36 records through RootDAO, either by id with get or load, or by the combination of
 * aa36user, aa36classe and aa36config through findByUniqueKey. That lookup opens and closes its
 * own session on each call. Failures are wrapped in BancoDadosException.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa36;

public class Aa36DAOBase extends RootDAO {
    @Override
    public Class getReferenceClass() {
        return Aa36.class;
	}

    public Aa36 get(Long aa36id) {
        return get(aa36id, true);
    }

    public Aa36 get(Long aa36id, boolean criarSeVazio) {
        // A null or zero id short-circuits to a new Aa36 only while criarSeVazio is true, which is
        // what the one-argument get passes.
        if (aa36id != null && aa36id != 0 || !criarSeVazio) {
            try {
                return (Aa36) super.getObject(aa36id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Aa36();
        }
    }

    public Aa36 load(Long aa36id) {
        try {
            return (Aa36) super.load(aa36id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa36", e);
        }
    }

    public Aa36 findByUniqueKey(Long aa36user, String aa36classe, String aa36config) {
        // All three parts are required; any null returns null without querying.
        if (aa36user == null) {
            return null;
        }
        if (aa36classe == null) {
            return null;
        }
        if (aa36config == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // The user id compares exactly, while both string parts go through UPPER, so a lookup
            // with "x" and "Y" matches stored "X" and "y".
            Query query = session.createQuery("Select * From Aa36 aa36 Where " + " aa36.aa36user = :P0 " + " AND  UPPER(aa36.aa36classe) = UPPER(:P1) " + " AND  UPPER(aa36.aa36config) = UPPER(:P2) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa36user);
            query.setParametro("P1", aa36classe);
            query.setParametro("P2", aa36config);
            return (Aa36) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa36", e);
        } finally {
            closeSession(session);
        }
    }
}
