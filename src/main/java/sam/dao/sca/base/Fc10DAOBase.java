/*
 * Loads Fc10 records by id or by the pair trab and data, with a getWhereEmpresa fragment appended
 * to the pair lookup. get may hand back a blank Fc10 for a null or zero id. load and
 * findByUniqueKey rethrow database failures as BancoDadosException.
 */
package sam.dao.sca.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sca.Fc10;

public class Fc10DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fc10.class;
    }

    /**
     * criarSeVazio defaults to true, so get(null) or get(0L) returns a new Fc10 without querying.
     */
    public Fc10 get(Long id) {
        return get(id, true);
    }

    public Fc10 get(Long id, boolean criarSeVazio) {
        // Sem criarSeVazio, consulta mesmo com id nulo ou zero
        if (((id != null) && (id.longValue() != 0L)) || !criarSeVazio) {
            try {
                return (Fc10) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        }
        return new Fc10();
    }

    public Fc10 load(Long id) {
        try {
            return (Fc10) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fc10", e);
        }
    }

    /**
     * A null trab or data returns null before any session is opened.
     */
    public Fc10 findByUniqueKey(Long trab, Date data) {
        if (trab == null) {
            return null;
        }
        if (data == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // The company fragment follows the P1 condition and supplies its own AND, so the pair
            // is matched only among rows that fragment admits.
            Query query = session.createQuery("Select * From Fc10 fc10 Where "
                    + " fc10.fc10trab = :P0 "
                    + " AND "
                    + " fc10.fc10data = :P1 "
                    + getWhereEmpresa("AND"));
            // Cacheable, so repeated calls with the same trab and data may be answered from the
            // query cache.
            query.setCacheableQuery(true);
            query.setParametro("P0", trab);
            query.setParametro("P1", data);
            return (Fc10) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fc10", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
