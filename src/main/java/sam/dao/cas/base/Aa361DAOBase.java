/*
 * Data access for Aa361 rows on top of RootDAO. It offers id lookups through get and load, plus
 * findByUniqueKey over aa361config and aa361objnome. Errors from the layer below surface as
 * BancoDadosException.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa361;

public class Aa361DAOBase extends RootDAO {
    @Override
    public Class getReferenceClass() {
        return Aa361.class;
	}

    public Aa361 get(Long aa361id) {
        return get(aa361id, true);
    }

    public Aa361 get(Long aa361id, boolean criarSeVazio) {
        // With criarSeVazio true, a null or zero id yields a new empty Aa361 instead of a query.
        // Passing false forces the database lookup for any id, including null.
        if (aa361id != null && aa361id != 0 || !criarSeVazio) {
            try {
                return (Aa361) super.getObject(aa361id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Aa361();
        }
    }

    public Aa361 load(Long aa361id) {
        try {
            return (Aa361) super.load(aa361id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa361", e);
        }
    }

    public Aa361 findByUniqueKey(Long aa361config, String aa361objnome) {
        // A missing part of the key returns null at once, with no session opened.
        if (aa361config == null) {
            return null;
        }
        if (aa361objnome == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // The name is matched case-insensitively through UPPER on both sides, so "abc" finds a
            // stored "ABC", while aa361config must match exactly.
            Query query = session.createQuery("Select * From Aa361 aa361 Where " + " aa361.aa361config = :P0 " + " AND  UPPER(aa361.aa361objnome) = UPPER(:P1) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa361config);
            query.setParametro("P1", aa361objnome);
            return (Aa361) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa361", e);
        } finally {
            closeSession(session);
        }
    }
}
