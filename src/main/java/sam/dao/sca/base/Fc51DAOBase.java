/*
 * Provides Fc51 lookups by id and by code. The code match ignores case and is limited by a
 * getWhereEmpresa fragment. Database failures surface as BancoDadosException.
 */
package sam.dao.sca.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sca.Fc51;

public class Fc51DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fc51.class;
    }

    /**
     * criarSeVazio is true by default, so null or 0 yields a new Fc51 without a query.
     */
    public Fc51 get(Long id) {
        return get(id, true);
    }

    public Fc51 get(Long id, boolean criarSeVazio) {
        // Sem criarSeVazio, consulta mesmo com id nulo ou zero
        if (((id != null) && (id.longValue() != 0L)) || !criarSeVazio) {
            try {
                return (Fc51) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        }
        return new Fc51();
    }

    public Fc51 load(Long id) {
        try {
            return (Fc51) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fc51", e);
        }
    }

    /**
     * A null code returns null without opening a session.
     */
    public Fc51 findByUniqueKey(String codigo) {
        if (codigo == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // UPPER on both sides makes the comparison case-insensitive: code "x1" matches a
            // stored "X1".
            Query query = session.createQuery("Select * From Fc51 fc51 Where "
                    + " UPPER(fc51.fc51codigo) = UPPER(:P0) "
                    + getWhereEmpresa("AND"));
            // Cacheable, so repeated lookups of the same code may be answered from the query
            // cache.
            query.setCacheableQuery(true);
            query.setParametro("P0", codigo);
            return (Fc51) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fc51", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
