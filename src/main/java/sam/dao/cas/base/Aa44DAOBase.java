/*
 * Reads Aa44 records by id through get and load over RootDAO, or by the single column aa44codigo
 * through findByUniqueKey, which opens its own session and closes it in finally. Every failure
 * surfaces as BancoDadosException.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa44;

public class Aa44DAOBase extends RootDAO {
    @Override
    public Class getReferenceClass() {
        return Aa44.class;
	}

    public Aa44 get(Long aa44id) {
        return get(aa44id, true);
    }

    public Aa44 get(Long aa44id, boolean criarSeVazio) {
        // A new Aa44 is returned only for a null or zero id while criarSeVazio is true.
        if (aa44id != null && aa44id != 0 || !criarSeVazio) {
            try {
                return (Aa44) super.getObject(aa44id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Aa44();
        }
    }

    /**
     * load has no create-on-empty path and names Aa44 in its error message.
     */
    public Aa44 load(Long aa44id) {
        try {
            return (Aa44) super.load(aa44id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa44", e);
        }
    }

    public Aa44 findByUniqueKey(String aa44codigo) {
        // A null code returns null without opening a session.
        if (aa44codigo == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // The code is matched case-insensitively, so "ab" finds a stored "AB".
            Query query = session.createQuery("Select * From Aa44 aa44 Where " + " UPPER(aa44.aa44codigo) = UPPER(:P0) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa44codigo);
            return (Aa44) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa44", e);
        } finally {
            closeSession(session);
        }
    }
}
