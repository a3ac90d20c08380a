/*
 * Da40 counterpart of the same access pattern over RootDAO: get returns a stored row or a new
 * unsaved Da40, load goes through the inherited load, and findByUniqueKey queries da40codigo in a
 * session it opens and closes itself. Errors from any of them surface as BancoDadosException
 * carrying the cause.
 */
package sam.dao.scf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scf.Da40;

/** DAO generica para entidade: Da40
 * Está classe não deve conter nenhum método, apenas os métodos de acesso ao banco 
 * (nativos e não nativos) relativos à classe em questão. */
public class Da40DAOBase extends RootDAO {

    public Class getReferenceClass() {
        return Da40.class;
    }

    public Da40 get(Long id) {
        return get(id, true);
    }

    public Da40 get(Long id, boolean allowNew) {

        // Example: get(null) and get(0L) yield new Da40() without a query, while get(5L) or
        // get(null, false) go to getObject.
        if (((id != null) && (id != 0l)) || !allowNew) {
            try {
                return (Da40) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Da40();
        }
    }

    public Da40 load(Long id) {
        try {
            return (Da40) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + Da40.class.getSimpleName(), e);
        }
    }

    public Da40 findByUniqueKey(String codigo) {
        // A null codigo returns null without opening a session.
        if (codigo == null) {
            return null;
        }
        Session session = null;

        try {
            session = openSession();
            // Comparing UPPER of column and parameter makes the match ignore case;
            // getWhereEmpresa("AND") adds its clause after it.
            final Query query = session.createQuery("Select * From Da40 da40 Where UPPER(da40.da40codigo) = UPPER(:P0) " + this.getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("P0", codigo);
            return (Da40) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + Da40.class.getSimpleName(), e);
        } finally {
            closeSession(session);
        }
    }

}
