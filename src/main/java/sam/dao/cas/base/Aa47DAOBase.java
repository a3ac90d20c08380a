/*
 * Reads Aa47 records by id through get and load over RootDAO, or by the single column aa47codigo
 * through findByUniqueKey, which opens its own session and closes it in finally. Every failure
 * surfaces as BancoDadosException.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa47;

public class Aa47DAOBase extends RootDAO {
    @Override
    public Class getReferenceClass() {
        return Aa47.class;
	}

    public Aa47 get(Long aa47id) {
        return get(aa47id, true);
    }

    public Aa47 get(Long aa47id, boolean criarSeVazio) {
        // A new Aa47 is returned only for a null or zero id while criarSeVazio is true.
        if (aa47id != null && aa47id != 0 || !criarSeVazio) {
            try {
                return (Aa47) super.getObject(aa47id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Aa47();
        }
    }

    /**
     * load has no create-on-empty path and names Aa47 in its error message.
     */
    public Aa47 load(Long aa47id) {
        try {
            return (Aa47) super.load(aa47id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa47", e);
        }
    }

    public Aa47 findByUniqueKey(String aa47codigo) {
        // A null code returns null without opening a session.
        if (aa47codigo == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // The code is matched case-insensitively, so "ab" finds a stored "AB".
            Query query = session.createQuery("Select * From Aa47 aa47 Where " + " UPPER(aa47.aa47codigo) = UPPER(:P0) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa47codigo);
            return (Aa47) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa47", e);
        } finally {
            closeSession(session);
        }
    }
}
