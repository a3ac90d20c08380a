/*
 * Reads Ab961 rows through RootDAO: get and load cast what the inherited lookups return, and
 * findByUniqueKey matches one row on the ab961sind and ab961eve columns together. Failures come
 * back as BancoDadosException with the cause kept.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab961;

public class Ab961DAOBase extends RootDAO{
    @Override
    public Class getReferenceClass() {
        return Ab961.class;
    }

    public Ab961 get(Long id){
        return this.get(id, true);
    }

    public Ab961 get(Long id, boolean criarSeNulo) {
        // A null or zero id with criarSeNulo true returns a new Ab961 and skips the database;
        // get(0L, false) instead hands 0 to getObject.
        if ((id == null || id == 0) && criarSeNulo){
            return new Ab961();
        }        
        try {
            return (Ab961) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }        
    }

    public Ab961 load(Long id){
        try {
            Object object = super.load(id);
            return (Ab961) object;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ab961", e);
        }
    }

    public Ab961 findByUniqueKey (Long sindicatoId, Long eventoId) {
        // Both key parts are required: a null sindicatoId or eventoId returns null before any
        // session opens. Otherwise P0 gets sindicatoId and P1 eventoId, compared exactly, and
        // finally closes the session.
        if(sindicatoId == null)
            return null;
        if(eventoId == null)
            return null;

        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("Select * " 
                +"From Ab961 ab961 " 
                +"Where "
                + " ab961.ab961sind = :P0 " 
                + " AND  ab961.ab961eve = :P1 " 
                );

            query.setCacheableQuery(true);
            query.setParametro("P0", sindicatoId);
            query.setParametro("P1", eventoId);

            return (Ab961) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + "Ab961", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
