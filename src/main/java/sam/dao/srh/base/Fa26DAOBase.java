/*
 * Reads Fa26 records. get and load fetch by id through RootDAO, and findByUniqueKey looks one up
 * by fa26curso together with fa26data. Failures are wrapped in BancoDadosException with the
 * original cause.
 */
package sam.dao.srh.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srh.Fa26;

public class Fa26DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fa26.class;
    }

    public Fa26 get(Long id) {
        return get(id, true);
    }

    public Fa26 get(Long id, boolean createIfEmpty) {
        // When createIfEmpty is true, a null or 0 id returns a new Fa26 without any query. The
        // null check comes first because the 0 comparison unboxes the Long.
        if ((id == null || id == 0) && createIfEmpty) {
            return new Fa26();
        }
        try {
            return (Fa26) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Fa26 load(Long id) {
        try {
            return (Fa26) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fa26", e);
        }
    }

    /**
     * Localiza Fa26 a partir da sua chave única
     *
     * @return Fa26
     * @throws BancoDadosException
     */
    public Fa26 findByUniqueKey(Long fa26curso, Date fa26data) {
        // If either key part is null, the method returns null before any session is opened.
        if (fa26curso == null) {
            return null;
        }
        if (fa26data == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();
            // fa26data is compared with plain equality against the bound Date. The getWhereEmpresa
            // condition follows after AND, and the query is marked cacheable.
            Query query = session.createQuery("Select * From Fa26 fa26 Where " + " fa26.fa26curso = :P0 "
                    + " AND  fa26.fa26data = :P1 "
                    + getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("P0", fa26curso);
            query.setParametro("P1", fa26data);

            return (Fa26) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fa26", e);
        } finally {
            // Runs whether the query returns or throws, so the session is always released.
            closeSession(session);
        }
    }

}
