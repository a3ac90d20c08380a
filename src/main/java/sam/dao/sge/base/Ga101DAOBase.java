/*
 * Reads Ga101 records through RootDAO: get and load cast the inherited getObject and load results,
 * and findByUniqueKey queries by the ga101carga and ga101oco pair. Each exception becomes a
 * BancoDadosException that wraps the cause.
 */
package sam.dao.sge.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;

public class Ga101DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return sam.vo.sge.Ga101.class;
    }

    public sam.vo.sge.Ga101 get(java.lang.Long id) {
        return get(id, true);
    }

    /**
     * The id goes to getObject only when it is non-null and non-zero, or when newIfEmpty is false.
     * For example, get(0L) returns a new Ga101, but get(0L, false) queries id 0.
     */
    public sam.vo.sge.Ga101 get(java.lang.Long id, boolean newIfEmpty) {
        if ((id != null && id != 0) || !newIfEmpty) {
            try {
                return (sam.vo.sge.Ga101) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new sam.vo.sge.Ga101();
        }
    }

    public sam.vo.sge.Ga101 load(java.lang.Long id) {
        try {
            return (sam.vo.sge.Ga101) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ga101", e);
        }
    }


    public sam.vo.sge.Ga101 findByUniqueKey(Long pGa101Carga, Long pGa101Oco) {
        // A null in either key part returns null without opening a session.
        if (pGa101Carga == null) return null;
        if (pGa101Oco == null) return null;

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Ga101 ga101 Where  ga101.ga101carga = :P0 " +
                " AND  ga101.ga101oco = :P1 ");
            // Marks the query as cacheable before the two named parameters P0 and P1 are bound to
            // the arguments in order.
            query.setCacheableQuery(true);
            query.setParametro("P0",pGa101Carga);
            query.setParametro("P1",pGa101Oco);
        return (sam.vo.sge.Ga101) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: "+"Ga101" ,e);
        } finally {
            // Runs whether the lookup returned or threw, so each opened session is passed to
            // closeSession.
            RootDAO.closeSession(session);
        }
    }



}
