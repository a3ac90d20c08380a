/*
 * Data access for Da30 rows over RootDAO: get either reads a row by id or hands back a new unsaved
 * Da30, load delegates to the inherited load, and findByUniqueKey runs its own session-scoped
 * query on da30codigo. All three wrap any failure in BancoDadosException.
 */
package sam.dao.scf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scf.Da30;

/** DAO generica para entidade: Da30
 * Está classe não deve conter nenhum método, apenas os métodos de acesso ao banco 
 * (nativos e não nativos) relativos à classe em questão. */
public class Da30DAOBase extends RootDAO {

    public Class getReferenceClass() {
        return Da30.class;
    }

    public Da30 get(Long id) {
        return get(id, true);
    }

    public Da30 get(Long id, boolean allowNew) {

        // Only a null or zero id with allowNew true skips the database; get(0L) returns new
        // Da30(), while get(0L, false) still asks getObject.
        if (((id != null) && (id != 0l)) || !allowNew) {
            try {
                return (Da30) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Da30();
        }
    }

    public Da30 load(Long id) {
        try {
            return (Da30) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + Da30.class.getSimpleName(), e);
        }
    }

    public Da30 findByUniqueKey(String codigo) {
        if (codigo == null) {
            return null;
        }
        Session session = null;

        try {
            session = openSession();
            // UPPER on both sides makes the match ignore case, so "ab1" finds a row stored as
            // "AB1"; the getWhereEmpresa clause is appended after the condition.
            final Query query = session.createQuery("Select * From Da30 da30 Where UPPER(da30.da30codigo) = UPPER(:P0) " + this.getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("P0", codigo);
            return (Da30) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + Da30.class.getSimpleName(), e);
        } finally {
            closeSession(session);
        }
    }

}
