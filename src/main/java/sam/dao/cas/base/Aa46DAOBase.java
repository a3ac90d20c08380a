/*
 * Reads Aa46 records by id through get and load over RootDAO, or by the single column aa46codigo
 * through findByUniqueKey, which opens its own session and closes it in finally. Every failure
 * surfaces as BancoDadosException.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa46;

public class Aa46DAOBase extends RootDAO {
    @Override
    public Class getReferenceClass() {
        return Aa46.class;
	}

    public Aa46 get(Long aa46id) {
        return get(aa46id, true);
    }

    public Aa46 get(Long aa46id, boolean criarSeVazio) {
        // A new Aa46 is returned only for a null or zero id while criarSeVazio is true.
        if (aa46id != null && aa46id != 0 || !criarSeVazio) {
            try {
                return (Aa46) super.getObject(aa46id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Aa46();
        }
    }

    /**
     * load has no create-on-empty path and names Aa46 in its error message.
     */
    public Aa46 load(Long aa46id) {
        try {
            return (Aa46) super.load(aa46id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa46", e);
        }
    }

    public Aa46 findByUniqueKey(String aa46codigo) {
        // A null code returns null without opening a session.
        if (aa46codigo == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // The code is matched case-insensitively, so "ab" finds a stored "AB".
            Query query = session.createQuery("Select * From Aa46 aa46 Where " + " UPPER(aa46.aa46codigo) = UPPER(:P0) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa46codigo);
            return (Aa46) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa46", e);
        } finally {
            closeSession(session);
        }
    }
}
