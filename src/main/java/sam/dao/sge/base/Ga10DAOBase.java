/*
 * Reads Ga10 records through RootDAO: get and load cast the inherited getObject and load results,
 * and findByUniqueKey queries by the Long ga10agrup and the Integer ga10num. Each exception
 * becomes a BancoDadosException wrapping the original.
 */
package sam.dao.sge.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;

public class Ga10DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return sam.vo.sge.Ga10.class;
    }

    public sam.vo.sge.Ga10 get(java.lang.Long id) {
        return get(id, true);
    }

    /**
     * Short-circuit evaluation keeps a null id away from the != 0 unboxing. get(0L) gives a new
     * Ga10, and get(0L, false) passes 0 to getObject.
     */
    public sam.vo.sge.Ga10 get(java.lang.Long id, boolean newIfEmpty) {
        if ((id != null && id != 0) || !newIfEmpty) {
            try {
                return (sam.vo.sge.Ga10) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new sam.vo.sge.Ga10();
        }
    }

    public sam.vo.sge.Ga10 load(java.lang.Long id) {
        try {
            return (sam.vo.sge.Ga10) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ga10", e);
        }
    }


    public sam.vo.sge.Ga10 findByUniqueKey(Long pGa10Agrup, Integer pGa10Num) {
        // If either argument is null, the method returns null without opening a session.
        if (pGa10Agrup == null) return null;
        if (pGa10Num == null) return null;

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Ga10 ga10 Where  ga10.ga10agrup = :P0 " +
                " AND  ga10.ga10num = :P1 ");
            query.setCacheableQuery(true);
            query.setParametro("P0",pGa10Agrup);
            query.setParametro("P1",pGa10Num);
        return (sam.vo.sge.Ga10) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: "+"Ga10" ,e);
        } finally {
            // Runs after both the return and any exception, so the session opened above always
            // reaches closeSession.
            RootDAO.closeSession(session);
        }
    }



}
