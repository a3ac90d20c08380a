/*
 * Loads Bd04 records through RootDAO, by id or by the single key codMov. getReferenceClass points
 * the inherited getObject and load at Bd04. Each database call rethrows failures as
 * BancoDadosException. The key query is narrowed by the fragment that getWhereEmpresa returns.
 */
package sam.dao.spc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.spc.Bd04;

public class Bd04DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Bd04.class;
    }

    public Bd04 get(Long id) {
        return get(id, true);
    }

    /**
     * A null or zero id with createIfEmpty true gives a new in-memory Bd04 without a database
     * call. In every other case the id, null included, goes to getObject.
     */
    public Bd04 get(Long id, boolean createIfEmpty) {
        if ((id == null || id.longValue() == 0) && createIfEmpty) {
            return new Bd04();
        } else {
            try {
                return (Bd04) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        }
    }

    public Bd04 load(Long id) {
        try {
            return (Bd04) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bd04", e);
        }
    }

    public Bd04 findByUniqueKey(Long codMov) {
        if (codMov == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // The getWhereEmpresa fragment is added with AND as its connector, so the codMov match
            // is combined with it rather than replaced by it.
            Query query = session.createQuery("Select * From Bd04 bd04 Where  bd04.bd04codmov = :P0 " + getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("P0", codMov);
            return (Bd04) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Bd04", e);
        } finally {
            closeSession(session);
        }
    }
}
