/*
 * Reads Ga1022 records through RootDAO: get and load cast the inherited getObject and load
 * results, and findByUniqueKey queries by the Long ga1022docum and the Integer ga1022campo. Each
 * exception is rethrown as a BancoDadosException that keeps its cause.
 */
package sam.dao.sge.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;

public class Ga1022DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return sam.vo.sge.Ga1022.class;
    }

    public sam.vo.sge.Ga1022 get(java.lang.Long id) {
        return get(id, true);
    }

    /**
     * Testing null before comparing with 0 keeps a null Long from being unboxed. A null or zero id
     * with newIfEmpty true returns a new Ga1022, and with false it is still sent to getObject.
     */
    public sam.vo.sge.Ga1022 get(java.lang.Long id, boolean newIfEmpty) {
        if ((id != null && id != 0) || !newIfEmpty) {
            try {
                return (sam.vo.sge.Ga1022) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new sam.vo.sge.Ga1022();
        }
    }

    public sam.vo.sge.Ga1022 load(java.lang.Long id) {
        try {
            return (sam.vo.sge.Ga1022) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ga1022", e);
        }
    }


    public sam.vo.sge.Ga1022 findByUniqueKey(Long pGa1022Docum, Integer pGa1022Campo) {
        // If either key part is null, the method returns null before any session exists.
        if (pGa1022Docum == null) return null;
        if (pGa1022Campo == null) return null;

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Ga1022 ga1022 Where  ga1022.ga1022docum = :P0 " +
                " AND  ga1022.ga1022campo = :P1 ");
            query.setCacheableQuery(true);
            query.setParametro("P0",pGa1022Docum);
            // The field number is bound as an Integer, unlike the Long document key bound to P0.
            query.setParametro("P1",pGa1022Campo);
        return (sam.vo.sge.Ga1022) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: "+"Ga1022" ,e);
        } finally {
            // Runs on both the success and the failure path, so each opened session reaches
            // closeSession.
            RootDAO.closeSession(session);
        }
    }



}
