/*
 * Reads Aa43 records by id through get and load over RootDAO, or by aa43user, aa43tabela and
 * aa43registro through findByUniqueKey, which opens its own session and closes it in finally.
 * Errors are rethrown as BancoDadosException.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa43;

public class Aa43DAOBase extends RootDAO {
    @Override
    public Class getReferenceClass() {
        return Aa43.class;
	}

    public Aa43 get(Long aa43id) {
        return get(aa43id, true);
    }

    public Aa43 get(Long aa43id, boolean criarSeVazio) {
        // With the default criarSeVazio of true, get(null) and get(0L) return a new Aa43 without a
        // database call; any nonzero id, or false, reaches getObject.
        if (aa43id != null && aa43id != 0 || !criarSeVazio) {
            try {
                return (Aa43) super.getObject(aa43id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Aa43();
        }
    }

    /**
     * load skips the create-on-empty check and reports Aa43 in its error message.
     */
    public Aa43 load(Long aa43id) {
        try {
            return (Aa43) super.load(aa43id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa43", e);
        }
    }

    public Aa43 findByUniqueKey(Long aa43user, String aa43tabela, Long aa43registro) {
        // All three parts are required; any null returns null without querying.
        if (aa43user == null) {
            return null;
        }
        if (aa43tabela == null) {
            return null;
        }
        if (aa43registro == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // Only aa43tabela is compared case-insensitively; the two Long parts must match
            // exactly, so user 7, "abc" and record 12 finds a stored 7, "ABC" and 12.
            Query query = session.createQuery("Select * From Aa43 aa43 Where " + " aa43.aa43user = :P0 " + " AND  UPPER(aa43.aa43tabela) = UPPER(:P1) " + " AND  aa43.aa43registro = :P2 ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa43user);
            query.setParametro("P1", aa43tabela);
            query.setParametro("P2", aa43registro);
            return (Aa43) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa43", e);
        } finally {
            closeSession(session);
        }
    }
}
