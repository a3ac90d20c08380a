/*
 * Data-access base for Dd011 records, offering id lookups plus a lookup by the pair of dd011orccc
 * and dd011nat columns. The id methods delegate to inherited RootDAO calls. findByUniqueKey opens
 * its own session, runs a cacheable query and closes the session in finally on every path.
 * Failures are wrapped in BancoDadosException.
 */
package sam.dao.sco.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sco.Dd011;

public class Dd011DAOBase extends RootDAO {

    @Override 
    public Class getReferenceClass() { 
        return Dd011.class;
    }

    public Dd011 get(Long id) {
        return get(id, true);
    }

    public Dd011 get(Long id, boolean create) { 
        // An id of null or 0 with create set yields a new unsaved Dd011 without touching the
        // database; with create false the id is passed to getObject as is.
        if ((id == null || id == 0)  && create) {
            return new Dd011();
        }
        
        try { 
            return  (Dd011)super.getObject(id);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
        }
    }

    public Dd011 load(Long id) {
        try { 
            return (Dd011) super.load(id);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Dd011", ex);
        }
    }

    public Dd011 findByUniqueKey( Long orccc
                                ,Long nat){
        // Either key missing returns null before any session is opened, so a partial key never
        // reaches the query.
        if(orccc == null){
            return null;
        }
        if(nat == null){
            return null;
        }
        Session session = null;
        try{
            session = openSession();
            Query query = session.createQuery("Select * From Dd011 dd011 Where "
                                                          +" dd011.dd011orccc = :P0 "
                                                          +" AND "
                                                          +" dd011.dd011nat = :P1 ");
            query.setCacheableQuery(true);
            query.setParametro("P0", orccc);
            query.setParametro("P1", nat);

            return (Dd011)query.getUniqueResult(MultiSQLType.ENTIDADE);
        }
        catch(Exception e){
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Dd011",e);
        }
        finally{
            closeSession(session);
        }
    }
}
