/*
 * Reads Fa20 records. get and load fetch by id through RootDAO, and findByUniqueKey finds one
 * record by fa20codigo. Failures are wrapped in BancoDadosException.
 */
package sam.dao.srh.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srh.Fa20;

public class Fa20DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fa20.class;
    }

    public Fa20 get(Long id) {
        return get(id, true);
    }

    public Fa20 get(Long id, boolean createIfEmpty) {
        // When createIfEmpty is true, a null or 0 id returns a new Fa20 with no query. The null
        // test must come first because comparing with 0 unboxes the Long.
        if ((id == null || id == 0) && createIfEmpty) {
            return new Fa20();
        }
        try {
            return (Fa20) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Fa20 load(Long id) {
        try {
            return (Fa20) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fa20", e);
        }
    }

    /**
     * Localiza Fa20 a partir da sua chave única
     *
     * @param fa20codigo String
     * @return Fa20
     * @throws BancoDadosException
     */
    public Fa20 findByUniqueKey(String fa20codigo) {
        // A null code returns null without opening a session.
        if (fa20codigo == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();
            // Codes compare case-insensitively because the column and the parameter are both
            // upper-cased. The getWhereEmpresa condition follows after AND, and the query is
            // marked cacheable.
            Query query = session.createQuery("Select * From Fa20 fa20 Where " + " UPPER(fa20.fa20codigo) = UPPER(:P0) "
                    + getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("P0", fa20codigo);

            return (Fa20) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fa20", e);
        } finally {
            closeSession(session);
        }
    }

}
