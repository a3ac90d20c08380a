/*
 * Provides Fc50 accessor lookups by id and by code. The code match ignores case and is limited by
 * a getWhereEmpresa fragment. Database failures surface as BancoDadosException.
 */
package sam.dao.sca.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sca.Fc50;

public class Fc50DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fc50.class;
    }

    /**
     * criarSeVazio is true by default, so null or 0 yields a new Fc50 without a query.
     */
    public Fc50 get(Long id) {
        return get(id, true);
    }

    public Fc50 get(Long id, boolean criarSeVazio) {
        // Sem criarSeVazio, consulta mesmo com id nulo ou zero
        if (((id != null) && (id.longValue() != 0L)) || !criarSeVazio) {
            try {
                return (Fc50) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        }
        return new Fc50();
    }

    public Fc50 load(Long id) {
        try {
            return (Fc50) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fc50", e);
        }
    }

    /**
     * A null code returns null without opening a session.
     */
    public Fc50 findByUniqueKey(String codigo) {
        if (codigo == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            // UPPER on both the column and the parameter makes the match case-insensitive: code
            // "ab12" finds a row stored as "AB12".
            Query query = session.createQuery("Select * From Fc50 fc50 Where "
                    + " UPPER(fc50.fc50codigo) = UPPER(:P0) "
                    + getWhereEmpresa("AND"));
            // Cacheable, so repeat lookups of one code may skip the database.
            query.setCacheableQuery(true);
            query.setParametro("P0", codigo);
            return (Fc50) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fc50", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
