/*
 * Looks up Bd60 records by id or by the three-part key of anoCalc, mesCalc and fase.
 * getReferenceClass routes the inherited getObject and load to Bd60, and each database call turns
 * failures into BancoDadosException. The key query opens its own session, appends the
 * getWhereEmpresa fragment and closes the session in finally.
 */
package sam.dao.spc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.spc.Bd60;

public class Bd60DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Bd60.class;
    }

    public Bd60 get(Long id) {
        return get(id, true);
    }

    /**
     * A null or zero id together with createIfEmpty true returns a new in-memory Bd60. Otherwise
     * getObject is called with the id exactly as given.
     */
    public Bd60 get(Long id, boolean createIfEmpty) {
        if ((id == null || id.longValue() == 0) && createIfEmpty) {
            return new Bd60();
        } else {
            try {
                return (Bd60) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        }
    }

    public Bd60 load(Long id) {
        try {
            return (Bd60) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bd60", e);
        }
    }

    public Bd60 findByUniqueKey(Integer anoCalc, Integer mesCalc, Integer fase) {
        // Any null key part returns null at once, so a partial key never reaches the query.
        if (anoCalc == null) {
            return null;
        }
        if (mesCalc == null) {
            return null;
        }
        if (fase == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Bd60 bd60 Where  bd60.bd60anocalc = :P0  AND  bd60.bd60mescalc = :P1  AND  bd60.bd60fase = :P2 " + getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("P0", anoCalc);
            query.setParametro("P1", mesCalc);
            query.setParametro("P2", fase);
            // The unique result, read as ENTIDADE, is cast to Bd60.
            return (Bd60) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Bd60", e);
        } finally {
            closeSession(session);
        }
    }
}
