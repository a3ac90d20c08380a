/*
 * Reads Ab931 rows through RootDAO: get and load cast what the inherited lookups return, and
 * findByUniqueKey matches one row on the ab931eve and ab931cae columns together. Failures come
 * back as BancoDadosException with the cause kept.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab931;

public class Ab931DAOBase extends RootDAO{
    @Override
    public Class getReferenceClass() {
        return Ab931.class;
    }

    public Ab931 get(Long id){
        return this.get(id, true);
    }

    public Ab931 get(Long id, boolean criarSeNulo) {
        // The null test runs first, so the unboxing in id == 0 never meets null; get(null) and
        // get(0L) both return a new Ab931 without a database call.
        if ((id == null || id == 0) && criarSeNulo){
            return new Ab931();
        }        
        try {
            return (Ab931) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }        
    }

    public Ab931 load(Long id){
        try {
            Object object = super.load(id);
            return (Ab931) object;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ab931", e);
        }
    }

    public Ab931 findByUniqueKey (Long eventoId, Long caeId) {
        // Either id being null returns null before any session is opened, since both columns must
        // match; for example (5L, null) gives null. The values compare exactly, with no UPPER and
        // no getWhereEmpresa fragment.
        if(eventoId == null)
            return null;
        if(caeId == null)
            return null;

        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("Select * " 
                +"From Ab931 ab931 " 
                +"Where "
                + " ab931.ab931eve = :P0 " 
                + " AND  ab931.ab931cae = :P1 " 
                );

            query.setCacheableQuery(true);
            query.setParametro("P0", eventoId);
            query.setParametro("P1", caeId);

            return (Ab931) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + "Ab931", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
