/*
 * Reads Ab932 rows through RootDAO: get and load cast what the inherited lookups return, and
 * findByUniqueKey matches one row on the ab932eve and ab932evecomp columns together. Failures come
 * back as BancoDadosException with the cause kept.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab932;

public class Ab932DAOBase extends RootDAO{
    @Override
    public Class getReferenceClass() {
        return Ab932.class;
    }

    public Ab932 get(Long id){
        return this.get(id, true);
    }

    public Ab932 get(Long id, boolean criarSeNulo) {
        // Zero counts like null only when criarSeNulo is true: get(0L, true) returns new Ab932(),
        // but get(0L, false) passes 0 on to getObject.
        if ((id == null || id == 0) && criarSeNulo){
            return new Ab932();
        }        
        try {
            return (Ab932) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }        
    }

    public Ab932 load(Long id){
        try {
            Object object = super.load(id);
            return (Ab932) object;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ab932", e);
        }
    }

    public Ab932 findByUniqueKey (Long eventoId, Long eventoCompId) {
        // Returns null as soon as either key part is null, without opening a session; otherwise P0
        // and P1 are bound to eventoId and eventoCompId, and finally releases the session whether
        // the query succeeds or throws.
        if(eventoId == null)
            return null;
        if(eventoCompId == null)
            return null;

        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("Select * " 
                +"From Ab932 ab932 " 
                +"Where "
                + " ab932.ab932eve = :P0 " 
                + " AND  ab932.ab932evecomp = :P1 " 
                );

            query.setCacheableQuery(true);
            query.setParametro("P0", eventoId);
            query.setParametro("P1", eventoCompId);

            return (Ab932) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + "Ab932", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
