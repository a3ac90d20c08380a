/*
 * Reads Ga102 records through RootDAO: get and load cast the inherited getObject and load results,
 * and findByUniqueKey queries by the ga102carga and ga102doc pair. Each failure becomes a
 * BancoDadosException that wraps the original exception.
 */
package sam.dao.sge.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;

public class Ga102DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return sam.vo.sge.Ga102.class;
    }

    public sam.vo.sge.Ga102 get(java.lang.Long id) {
        return get(id, true);
    }

    /**
     * The null check precedes id != 0, so unboxing never sees null. get(null) and get(0L) return a
     * new Ga102, whereas get(0L, false) asks getObject for id 0.
     */
    public sam.vo.sge.Ga102 get(java.lang.Long id, boolean newIfEmpty) {
        if ((id != null && id != 0) || !newIfEmpty) {
            try {
                return (sam.vo.sge.Ga102) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new sam.vo.sge.Ga102();
        }
    }

    public sam.vo.sge.Ga102 load(java.lang.Long id) {
        try {
            return (sam.vo.sge.Ga102) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ga102", e);
        }
    }


    public sam.vo.sge.Ga102 findByUniqueKey(Long pGa102Carga, Long pGa102Doc) {
        // If either key is null, the method returns null immediately and no session is opened.
        if (pGa102Carga == null) return null;
        if (pGa102Doc == null) return null;

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Ga102 ga102 Where  ga102.ga102carga = :P0 " +
                " AND  ga102.ga102doc = :P1 ");
            query.setCacheableQuery(true);
            query.setParametro("P0",pGa102Carga);
            query.setParametro("P1",pGa102Doc);
        return (sam.vo.sge.Ga102) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: "+"Ga102" ,e);
        } finally {
            // Executes after the result is returned or after an exception, so the session opened
            // in the try block is always handed to closeSession.
            RootDAO.closeSession(session);
        }
    }



}
