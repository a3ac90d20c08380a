/*
 * Reads Fa01 records: get and load fetch one record by id through RootDAO and cast it to Fa01.
 * findByUniqueKey queries by fa01cc, fa01dti and fa01cpf together. Every failure is rethrown as
 * BancoDadosException with the cause kept.
 */
package sam.dao.srh.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srh.Fa01;

public class Fa01DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fa01.class;
    }

    public Fa01 get(Long id) {
        return get(id, true);
    }

    public Fa01 get(Long id, boolean createIfEmpty) {
        // When createIfEmpty is true, a null or 0 id returns a fresh Fa01 without touching the
        // database. The null test comes first because id == 0 unboxes the Long and would throw on
        // null.
        if ((id == null || id == 0) && createIfEmpty) {
            return new Fa01();
        }
        try {
            return (Fa01) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Fa01 load(Long id) {
        try {
            return (Fa01) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fa01", e);
        }
    }

    /**
     * Localiza Fa01 a partir da sua chave única
     *
     * @return Fa01
     * @throws BancoDadosException
     */
    public Fa01 findByUniqueKey(Long fa01cc, Date fa01dti, String fa01cpf) {
        // If any part of the key is missing, no query runs and the method returns null.
        if (fa01cc == null) {
            return null;
        }
        if (fa01dti == null) {
            return null;
        }
        if (fa01cpf == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();
            // The CPF matches case-insensitively because both sides are upper-cased. The
            // getWhereEmpresa condition follows after AND, and the query is marked cacheable.
            Query query = session.createQuery("Select * From Fa01 fa01 Where " + " fa01.fa01cc = :P0 "
                    + " AND  fa01.fa01dti = :P1 "
                    + " AND  UPPER(fa01.fa01cpf) = UPPER(:P2) "
                    + getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("P0", fa01cc);
            query.setParametro("P1", fa01dti);
            query.setParametro("P2", fa01cpf);

            return (Fa01) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fa01", e);
        } finally {
            // Runs on success and on failure alike, so the session is released before the
            // exception reaches the caller.
            closeSession(session);
        }
    }
}
