/*
 * Reads Ga104 records through RootDAO: get and load cast the inherited getObject and load results,
 * and findByUniqueKey queries by the ga104carga and ga104user pair. Each exception is rethrown as
 * a BancoDadosException that preserves the cause.
 */
package sam.dao.sge.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;

public class Ga104DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return sam.vo.sge.Ga104.class;
    }

    public sam.vo.sge.Ga104 get(java.lang.Long id) {
        return get(id, true);
    }

    /**
     * Null is tested first so that id != 0 never unboxes a null Long. get(null, true) returns a
     * new Ga104, while get(null, false) hands null to getObject.
     */
    public sam.vo.sge.Ga104 get(java.lang.Long id, boolean newIfEmpty) {
        if ((id != null && id != 0) || !newIfEmpty) {
            try {
                return (sam.vo.sge.Ga104) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new sam.vo.sge.Ga104();
        }
    }

    public sam.vo.sge.Ga104 load(java.lang.Long id) {
        try {
            return (sam.vo.sge.Ga104) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ga104", e);
        }
    }


    public sam.vo.sge.Ga104 findByUniqueKey(Long pGa104Carga, Long pGa104User) {
        // If either key part is null, the method returns null and no session is opened.
        if (pGa104Carga == null) return null;
        if (pGa104User == null) return null;

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Ga104 ga104 Where  ga104.ga104carga = :P0 " +
                " AND  ga104.ga104user = :P1 ");
            // Marks the query as cacheable before P0 and P1 are bound, in order, to the two
            // arguments.
            query.setCacheableQuery(true);
            query.setParametro("P0",pGa104Carga);
            query.setParametro("P1",pGa104User);
        return (sam.vo.sge.Ga104) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: "+"Ga104" ,e);
        } finally {
            // Runs on both the return path and the exception path, so every opened session reaches
            // closeSession.
            RootDAO.closeSession(session);
        }
    }



}
