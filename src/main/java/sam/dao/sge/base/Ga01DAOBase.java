/*
 * Reads Ga01 records through RootDAO: get and load cast what the inherited getObject and load
 * return, and findByUniqueKey queries by ga01agrup and ga01codigo. Each failure is rethrown as a
 * BancoDadosException that keeps the original cause.
 */
package sam.dao.sge.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;

public class Ga01DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return sam.vo.sge.Ga01.class;
    }

    public sam.vo.sge.Ga01 get(java.lang.Long id) {
        return get(id, true);
    }

    /**
     * Null is checked first, so id != 0 never unboxes a null. get(null, true) yields a new Ga01
     * with no database access, while get(null, false) forwards null to getObject.
     */
    public sam.vo.sge.Ga01 get(java.lang.Long id, boolean newIfEmpty) {
        if ((id != null && id != 0) || !newIfEmpty) {
            try {
                return (sam.vo.sge.Ga01) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new sam.vo.sge.Ga01();
        }
    }

    public sam.vo.sge.Ga01 load(java.lang.Long id) {
        try {
            return (sam.vo.sge.Ga01) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ga01", e);
        }
    }


    public sam.vo.sge.Ga01 findByUniqueKey(Long pGa01Agrup, String pGa01Codigo) {
        // If either argument is null, the method returns null at once and no session is opened.
        if (pGa01Agrup == null) return null;
        if (pGa01Codigo == null) return null;

        Session session = null;
        try {
            session = openSession();
            // UPPER on both sides makes the code match ignore case, so an argument "ab1" finds a
            // stored "AB1".
            Query query = session.createQuery("Select * From Ga01 ga01 Where  ga01.ga01agrup = :P0 " +
                " AND  UPPER(ga01.ga01codigo) = UPPER(:P1) ");
            query.setCacheableQuery(true);
            query.setParametro("P0",pGa01Agrup);
            query.setParametro("P1",pGa01Codigo);
        return (sam.vo.sge.Ga01) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: "+"Ga01" ,e);
        } finally {
            // Reached after both the return and any exception, so the opened session always gets
            // closeSession.
            RootDAO.closeSession(session);
        }
    }



}
