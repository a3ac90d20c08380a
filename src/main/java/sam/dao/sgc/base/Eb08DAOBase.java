/*
 * Reads Eb08 records through RootDAO. get and load cast what the parent returns. findByUniqueKey
 * looks up one row by cta, ano and mes plus the fragment getWhereEmpresa returns. Any exception in
 * these methods is rethrown as BancoDadosException carrying the original as cause.
 */
package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb08;

public class Eb08DAOBase extends RootDAO {

    @SuppressWarnings("rawtypes")
    public Class getReferenceClass() {
        return Eb08.class;
    }

    public Eb08 get(Long id) {
        return get(id, true);
    }

    /**
     * A null or 0 id with createIfMissing true returns new Eb08() without a query.
     */
    public Eb08 get(Long id, boolean createIfMissing) {
        if ((id == null || id == 0l) && createIfMissing)
            return new Eb08();
        try {
            return (Eb08) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Eb08 load(Long id) {
        try {
            return (Eb08) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb08", e);
        }
    }

    /**
     * Returns null if cta, ano or mes is null, before any session is opened.
     */
    public Eb08 findByUniqueKey(Long cta, Integer ano, Integer mes) {
        // Verificando valores não informados:
        if (cta == null) 
            return null;
        if (ano == null) 
            return null;
        if (mes == null) 
            return null;

        Session session = null;
        try {
            session = openSession();
            // The trailing space after :P2 keeps the appended getWhereEmpresa("AND") text from
            // running into the parameter. P0 to P2 are bound below in the same order.
            Query query = session.createQuery("Select * From Eb08 eb08 Where  " +
                "eb08.eb08cta = :P0  " +
                "AND  eb08.eb08ano = :P1  " +
                "AND  eb08.eb08mes = :P2 " +
                getWhereEmpresa("AND")
            );
            query.setCacheableQuery(true);
            query.setParametro("P0", cta);
            query.setParametro("P1", ano);
            query.setParametro("P2", mes);
            return (Eb08) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Eb08", e);
        } finally {
            closeSession(session);
        }
    }
}
