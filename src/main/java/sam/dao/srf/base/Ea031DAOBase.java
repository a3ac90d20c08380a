/*
 * Looks up Ea031 records by id or by the pair lct and cc. Both lookups go through the inherited
 * RootDAO, and get(Long) returns a fresh Ea031 for a null or zero id instead of reading.
 */
package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea031;

public class Ea031DAOBase extends RootDAO{

    public Class getReferenceClass(){
        return Ea031.class;
    }

    public Ea031 get(Long id){
        return get(id, true);
    }

    public Ea031 get(Long id, boolean createIfEmpty){
        if ((id == null || id == 0) && createIfEmpty){
            // Nothing is saved here; the returned Ea031 exists only in memory.
            return new Ea031();
        }else
            try{
                return (Ea031)super.getObject(id);
            }catch (Exception e){
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
    }

    public Ea031 load(Long id){
        try{
            return (Ea031)super.load(id);
        }catch (Exception e){
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea031", e);
        }
    }
    public Ea031 findByUniqueKey(Long lct, Long cc) {
        // A null lct or cc ends the lookup with null before any session exists.
        if (lct == null) return null;


        if (cc == null) return null;



        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Ea031 ea031 Where "
            + " ea031.ea031lct = :P0 "
            + " AND "
            + " ea031.ea031cc = :P1 ");
            query.setCacheableQuery(true);


            query.setParametro("P0", lct);
            query.setParametro("P1", cc);

            // Errors from binding or executing are caught below and rethrown with the class name
            // in the message, keeping the cause.
            return (Ea031)query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea031", e);
        } finally {
            closeSession(session);
        }
    }

}
