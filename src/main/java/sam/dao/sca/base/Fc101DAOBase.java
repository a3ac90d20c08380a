/*
 * Looks up Fc101 rows by id or by the pair fc101total and fc101base. get may hand back a blank
 * Fc101 for a null or zero id, while load and findByUniqueKey query through RootDAO. Database
 * failures are rethrown as BancoDadosException.
 */
package sam.dao.sca.base;

import java.sql.Time;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sca.Fc101;

public class Fc101DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fc101.class;
    }

    /**
     * Same defaulting as the other DAO bases: criarSeVazio is true, so null or 0 gives a new Fc101
     * unqueried.
     */
    public Fc101 get(Long id) {
        return get(id, true);
    }

    public Fc101 get(Long id, boolean criarSeVazio) {
        // Sem criarSeVazio, consulta mesmo com id nulo ou zero
        if (((id != null) && (id.longValue() != 0L)) || !criarSeVazio) {
            try {
                return (Fc101) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        }
        return new Fc101();
    }

    public Fc101 load(Long id) {
        try {
            return (Fc101) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fc101", e);
        }
    }

    /**
     * Returns null without querying when either key part is null. Unlike Fc10DAOBase, no
     * getWhereEmpresa fragment is appended to this lookup.
     */
    public Fc101 findByUniqueKey(Long total, Time base) {
        if (total == null) {
            return null;
        }
        if (base == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Fc101 fc101 Where "
                    + " fc101.fc101total = :P0 "
                    + " AND "
                    + " fc101.fc101base = :P1 ");
            // Marks the lookup cacheable, so repeated calls with the same total and base may be
            // served from the query cache.
            query.setCacheableQuery(true);
            query.setParametro("P0", total);
            query.setParametro("P1", base);
            return (Fc101) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fc101", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
