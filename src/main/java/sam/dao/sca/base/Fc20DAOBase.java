/*
 * Loads Fc20 records by id or by the pair trab and data, with a getWhereEmpresa fragment appended
 * to the pair lookup. get may return a blank Fc20 for a null or zero id. load and findByUniqueKey
 * rethrow database failures as BancoDadosException.
 */
package sam.dao.sca.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sca.Fc20;

public class Fc20DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fc20.class;
    }

    /**
     * criarSeVazio defaults to true, so get(null) or get(0L) returns a new Fc20 without querying.
     */
    public Fc20 get(Long id) {
        return get(id, true);
    }

    public Fc20 get(Long id, boolean criarSeVazio) {
        // Sem criarSeVazio, consulta mesmo com id nulo ou zero
        if (((id != null) && (id.longValue() != 0L)) || !criarSeVazio) {
            try {
                return (Fc20) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        }
        return new Fc20();
    }

    public Fc20 load(Long id) {
        try {
            return (Fc20) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fc20", e);
        }
    }

    /**
     * Either key part being null returns null before a session is opened.
     */
    public Fc20 findByUniqueKey(Long trab, Date data) {
        if (trab == null) {
            return null;
        }
        if (data == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // The company fragment comes after the P1 condition with its own AND, limiting the
            // pair match to rows that fragment admits.
            Query query = session.createQuery("Select * From Fc20 fc20 Where "
                    + " fc20.fc20trab = :P0 "
                    + " AND "
                    + " fc20.fc20data = :P1 "
                    + getWhereEmpresa("AND"));
            // Cacheable, so the same trab and data may be answered from the query cache on later
            // calls.
            query.setCacheableQuery(true);
            query.setParametro("P0", trab);
            query.setParametro("P1", data);
            return (Fc20) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fc20", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
