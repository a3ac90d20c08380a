/*
 * Holds the Fc501 primitives that Fc501DAO builds on: id-based get and load, plus a lookup by
 * accessor, entry date and entry time. get may return a blank Fc501 for a null or zero id.
 * Database failures are rethrown as BancoDadosException.
 */
package sam.dao.sca.base;

import java.sql.Time;
import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sca.Fc501;

public class Fc501DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fc501.class;
    }

    /**
     * Defaults criarSeVazio to true, so null or 0 returns a new Fc501 that was never queried.
     */
    public Fc501 get(Long id) {
        return get(id, true);
    }

    public Fc501 get(Long id, boolean criarSeVazio) {
        // Sem criarSeVazio, consulta mesmo com id nulo ou zero
        if (((id != null) && (id.longValue() != 0L)) || !criarSeVazio) {
            try {
                return (Fc501) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        }
        // Reached only when criarSeVazio is true and id is null or 0; get(5L) queries instead.
        return new Fc501();
    }

    public Fc501 load(Long id) {
        try {
            return (Fc501) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fc501", e);
        }
    }

    /**
     * All three key parts are required, and any null returns null before a session is opened. No
     * getWhereEmpresa fragment is added, unlike the Fc50 lookup.
     */
    public Fc501 findByUniqueKey(Long aces, Date dataEnt, Time horaEnt) {
        if (aces == null) {
            return null;
        }
        if (dataEnt == null) {
            return null;
        }
        if (horaEnt == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Fc501 fc501 Where "
                    + " fc501.fc501aces = :P0 "
                    + " AND "
                    + " fc501.fc501dataent = :P1 "
                    + " AND "
                    + " fc501.fc501horaent = :P2 ");
            // Cacheable, so a repeated aces, dataEnt and horaEnt triple may be served from the
            // query cache.
            query.setCacheableQuery(true);
            query.setParametro("P0", aces);
            query.setParametro("P1", dataEnt);
            query.setParametro("P2", horaEnt);
            return (Fc501) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fc501", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
