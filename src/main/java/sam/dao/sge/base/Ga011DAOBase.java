/*
 * Reads Ga011 records through RootDAO: get and load cast what the inherited getObject and load
 * return, and findByUniqueKey runs its own query on the ga011oco and ga011veiculo pair. Each
 * failure is rethrown as a BancoDadosException that keeps the original cause.
 */
package sam.dao.sge.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;

public class Ga011DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return sam.vo.sge.Ga011.class;
    }

    public sam.vo.sge.Ga011 get(java.lang.Long id) {
        return get(id, true);
    }

    /**
     * Null is tested before id != 0, so a null Long is never unboxed. get(null, true) and get(0L,
     * true) return a new Ga011 without a query, but get(0L, false) still passes 0 to getObject.
     */
    public sam.vo.sge.Ga011 get(java.lang.Long id, boolean newIfEmpty) {
        if ((id != null && id != 0) || !newIfEmpty) {
            try {
                return (sam.vo.sge.Ga011) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new sam.vo.sge.Ga011();
        }
    }

    public sam.vo.sge.Ga011 load(java.lang.Long id) {
        try {
            return (sam.vo.sge.Ga011) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ga011", e);
        }
    }


    public sam.vo.sge.Ga011 findByUniqueKey(Long pGa011Oco, Long pGa011Veiculo) {
        // If either key part is null, the method returns null before any session is opened.
        if (pGa011Oco == null) return null;
        if (pGa011Veiculo == null) return null;

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Ga011 ga011 Where  ga011.ga011oco = :P0 " +
                " AND  ga011.ga011veiculo = :P1 ");
            query.setCacheableQuery(true);
            query.setParametro("P0",pGa011Oco);
            query.setParametro("P1",pGa011Veiculo);
        return (sam.vo.sge.Ga011) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: "+"Ga011" ,e);
        } finally {
            // Runs on both the return path and the exception path, so every session opened above
            // reaches closeSession.
            RootDAO.closeSession(session);
        }
    }



}
