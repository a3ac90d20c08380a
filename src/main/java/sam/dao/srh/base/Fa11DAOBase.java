/*
 * Reads Fa11 records. get and load fetch by id through RootDAO, and findByUniqueKey looks up one
 * record by fa11trab together with fa11num. Failures are rethrown as BancoDadosException with the
 * original cause.
 */
package sam.dao.srh.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srh.Fa11;

public class Fa11DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fa11.class;
    }

    public Fa11 get(Long id) {
        return get(id, true);
    }

    public Fa11 get(Long id, boolean createIfEmpty) {
        // When createIfEmpty is true, a null or 0 id returns a new Fa11 without any query. Null is
        // tested first so the unboxing for the 0 comparison cannot throw.
        if ((id == null || id == 0) && createIfEmpty) {
            return new Fa11();
        }
        try {
            return (Fa11) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Fa11 load(Long id) {
        try {
            return (Fa11) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fa11", e);
        }
    }

    /**
     * Localiza Fa11 a partir da sua chave única
     *
     * @return Fa11
     * @throws BancoDadosException
     */
    public Fa11 findByUniqueKey(Long fa11trab, String fa11num) {
        // If either key part is missing, the method returns null at once, before a session is
        // opened.
        if (fa11trab == null) {
            return null;
        }
        if (fa11num == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();
            // fa11num matches regardless of case: a stored "a12" matches an input "A12". The
            // getWhereEmpresa condition is joined with AND.
            Query query = session.createQuery("Select * From Fa11 fa11 Where " + " fa11.fa11trab = :P0 "
                    + " AND  UPPER(fa11.fa11num) = UPPER(:P1) "
                    + getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("P0", fa11trab);
            query.setParametro("P1", fa11num);

            return (Fa11) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fa11", e);
        } finally {
            closeSession(session);
        }
    }

}
