/*
 * Reads Fa25 records. get and load fetch by id through RootDAO, and findByUniqueKey finds one
 * record by fa25codigo. Any failure is wrapped in BancoDadosException.
 */
package sam.dao.srh.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srh.Fa25;

public class Fa25DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fa25.class;
    }

    public Fa25 get(Long id) {
        return get(id, true);
    }

    public Fa25 get(Long id, boolean createIfEmpty) {
        // When createIfEmpty is true, a null or 0 id returns a new Fa25 without a database call.
        // The null test precedes the unboxing comparison with 0.
        if ((id == null || id == 0) && createIfEmpty) {
            return new Fa25();
        }
        try {
            return (Fa25) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Fa25 load(Long id) {
        try {
            return (Fa25) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fa25", e);
        }
    }

    /**
     * Localiza Fa25 a partir da sua chave única
     *
     * @param fa25codigo String
     * @return Fa25
     * @throws BancoDadosException
     */
    public Fa25 findByUniqueKey(String fa25codigo) {
        // A null code returns null, and no session is opened.
        if (fa25codigo == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();
            // Both the column and the parameter are upper-cased, so "x1" and "X1" match. The
            // getWhereEmpresa condition is joined with AND, and the query is cacheable.
            Query query = session.createQuery("Select * From Fa25 fa25 Where " + " UPPER(fa25.fa25codigo) = UPPER(:P0) "
                    + getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("P0", fa25codigo);

            return (Fa25) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fa25", e);
        } finally {
            closeSession(session);
        }
    }

}
