/*
 * Reads Eb061 records through the inherited RootDAO methods. get and load cast what the parent
 * returns to Eb061. findByUniqueKey runs a parameterised query on planilha, ano and mes. Every
 * method turns any exception into a BancoDadosException that keeps the original as its cause.
 */
package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb061;

public class Eb061DAOBase extends RootDAO {

    @SuppressWarnings("rawtypes")
    public Class getReferenceClass() {
        return Eb061.class;
    }

    public Eb061 get(Long id) {
        return get(id, true);
    }

    /**
     * A null or 0 id with createIfMissing true returns a fresh Eb061 without touching the
     * database. With false, even null or 0 goes to getObject, so get(0L) gives a new object while
     * get(0L, false) asks the parent.
     */
    public Eb061 get(Long id, boolean createIfMissing) {
        if ((id == null || id == 0l) && createIfMissing)
            return new Eb061();
        try {
            return (Eb061) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Eb061 load(Long id) {
        try {
            return (Eb061) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb061", e);
        }
    }

    /**
     * Any null argument returns null before a session is opened.
     */
    public Eb061 findByUniqueKey(Long planilha, Integer ano, Integer mes) {
        // Verificando valores não informados:
        if (planilha == null) 
            return null;
        if (ano == null) 
            return null;
        if (mes == null) 
            return null;

        // Stays null until openSession succeeds, and the finally block passes it to closeSession
        // on every exit path.
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Eb061 eb061 Where  " +
                "eb061.eb061planilha = :P0  " +
                "AND  eb061.eb061ano = :P1  " +
                "AND  eb061.eb061mes = :P2 "
            );
            query.setCacheableQuery(true);
            query.setParametro("P0", planilha);
            query.setParametro("P1", ano);
            query.setParametro("P2", mes);
            return (Eb061) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Eb061", e);
        } finally {
            closeSession(session);
        }
    }
}
