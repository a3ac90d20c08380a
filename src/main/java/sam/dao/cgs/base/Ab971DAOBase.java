/*
 * Reads Ab971 rows through RootDAO: get and load cast what the inherited lookups return, and
 * findByUniqueKey matches one row on the ab971temp and ab971dias columns together. Failures come
 * back as BancoDadosException with the cause kept.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab971;

public class Ab971DAOBase extends RootDAO{
    @Override
    public Class getReferenceClass() {
        return Ab971.class;
    }

    public Ab971 get(Long id){
        return this.get(id, true);
    }

    public Ab971 get(Long id, boolean criarSeNulo) {
        // With criarSeNulo true, null or zero gives a new Ab971 built here; with false, even 0
        // goes on to getObject.
        if ((id == null || id == 0) && criarSeNulo){
            return new Ab971();
        }        
        try {
            return (Ab971) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }        
    }

    public Ab971 load(Long id){
        try {
            Object object = super.load(id);
            return (Ab971) object;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ab971", e);
        }
    }

    public Ab971 findByUniqueKey (Long temporarioId, Integer dias) {
        // A null temporarioId or null dias returns null without opening a session; for (7L, 30) P0
        // is bound to 7 and P1 to the Integer 30, compared exactly, and finally closes the session
        // whatever happens.
        if(temporarioId == null)
            return null;
        if(dias == null)
            return null;

        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("Select * " 
                +"From Ab971 ab971 " 
                +"Where "
                + " ab971.ab971temp = :P0 " 
                + " AND  ab971.ab971dias = :P1 " 
                );

            query.setCacheableQuery(true);
            query.setParametro("P0", temporarioId);
            query.setParametro("P1", dias);

            return (Ab971) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + "Ab971", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
