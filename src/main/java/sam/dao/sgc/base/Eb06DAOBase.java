/*
 * Reads Eb06 records through RootDAO. get and load cast the parent's result and wrap any failure
 * in BancoDadosException. findByUniqueKey looks up one row by nome: it opens its own session,
 * binds the name as P0 and closes the session in finally.
 */
package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb06;

public class Eb06DAOBase extends RootDAO {

    @SuppressWarnings("rawtypes")
    public Class getReferenceClass() {
        return Eb06.class;
    }

    public Eb06 get(Long id) {
        return get(id, true);
    }

    /**
     * Returns a new Eb06 for a null or 0 id only when createIfMissing is true; get(Long) always
     * passes true.
     */
    public Eb06 get(Long id, boolean createIfMissing) {
        if ((id == null || id == 0l) && createIfMissing)
            return new Eb06();
        try {
            return (Eb06) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Eb06 load(Long id) {
        try {
            return (Eb06) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb06", e);
        }
    }

    public Eb06 findByUniqueKey(String nome) {
        // Verificando valores não informados:
        if (nome == null) 
            return null;

        Session session = null;
        try {
            session = openSession();
            // UPPER on both sides makes the match case-insensitive, so nome "abc" finds a stored
            // "ABC". The trailing space keeps the fragment from getWhereEmpresa("AND") apart from
            // the parameter.
            Query query = session.createQuery("Select * From Eb06 eb06 Where  " +
                "UPPER(eb06.eb06nome) = UPPER(:P0) " +
                getWhereEmpresa("AND")
            );
            query.setCacheableQuery(true);
            query.setParametro("P0", nome);
            return (Eb06) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Eb06", e);
        } finally {
            closeSession(session);
        }
    }
}
