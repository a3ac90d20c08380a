/*
 * Reads Aa45 records by id through get and load over RootDAO, or by the single column aa45codigo
 * through findByUniqueKey, which opens its own session and closes it in finally. Every failure
 * surfaces as BancoDadosException.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa45;

public class Aa45DAOBase extends RootDAO {
    @Override
    public Class getReferenceClass() {
        return Aa45.class;
	}

    public Aa45 get(Long aa45id) {
        return get(aa45id, true);
    }

    public Aa45 get(Long aa45id, boolean criarSeVazio) {
        // A new Aa45 is returned only for a null or zero id while criarSeVazio is true.
        if (aa45id != null && aa45id != 0 || !criarSeVazio) {
            try {
                return (Aa45) super.getObject(aa45id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Aa45();
        }
    }

    /**
     * load has no create-on-empty path and names Aa45 in its error message.
     */
    public Aa45 load(Long aa45id) {
        try {
            return (Aa45) super.load(aa45id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa45", e);
        }
    }

    public Aa45 findByUniqueKey(String aa45codigo) {
        // A null code returns null without opening a session.
        if (aa45codigo == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // The code is matched case-insensitively, so "ab" finds a stored "AB".
            Query query = session.createQuery("Select * From Aa45 aa45 Where " + " UPPER(aa45.aa45codigo) = UPPER(:P0) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa45codigo);
            return (Aa45) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa45", e);
        } finally {
            closeSession(session);
        }
    }
}
