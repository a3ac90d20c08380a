/*
 * Reads Ga1021 records through RootDAO: get and load cast the inherited getObject and load
 * results, and findByUniqueKey queries by the ga1021docum and ga1021oco pair. Each exception is
 * rethrown as a BancoDadosException carrying the original.
 */
package sam.dao.sge.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;

public class Ga1021DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return sam.vo.sge.Ga1021.class;
    }

    public sam.vo.sge.Ga1021 get(java.lang.Long id) {
        return get(id, true);
    }

    /**
     * Because of short-circuit evaluation, a null id never reaches the unboxing in id != 0.
     * get(null, true) builds a new Ga1021, while get(5L, true) or get(null, false) goes to
     * getObject.
     */
    public sam.vo.sge.Ga1021 get(java.lang.Long id, boolean newIfEmpty) {
        if ((id != null && id != 0) || !newIfEmpty) {
            try {
                return (sam.vo.sge.Ga1021) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new sam.vo.sge.Ga1021();
        }
    }

    public sam.vo.sge.Ga1021 load(java.lang.Long id) {
        try {
            return (sam.vo.sge.Ga1021) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ga1021", e);
        }
    }


    public sam.vo.sge.Ga1021 findByUniqueKey(Long pGa1021Docum, Long pGa1021Oco) {
        // If either argument is null, the method returns null and no query is run.
        if (pGa1021Docum == null) return null;
        if (pGa1021Oco == null) return null;

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Ga1021 ga1021 Where  ga1021.ga1021docum = :P0 " +
                " AND  ga1021.ga1021oco = :P1 ");
            query.setCacheableQuery(true);
            query.setParametro("P0",pGa1021Docum);
            query.setParametro("P1",pGa1021Oco);
        return (sam.vo.sge.Ga1021) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: "+"Ga1021" ,e);
        } finally {
            // Executes after the return value is computed and after any exception, so the session
            // opened above always reaches closeSession.
            RootDAO.closeSession(session);
        }
    }



}
