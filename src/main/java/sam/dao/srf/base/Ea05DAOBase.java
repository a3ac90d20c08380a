/*
 * Reads Ea05 records by id or by the single column doc. get(Long) returns a new Ea05 for a null or
 * zero id without reading. load and the two-argument get hand the id to RootDAO and rethrow
 * failures as BancoDadosException.
 */
package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea05;

public class Ea05DAOBase extends RootDAO{

    public Class getReferenceClass(){
        return Ea05.class;
    }

    public Ea05 get(Long id){
        return get(id, true);
    }

    public Ea05 get(Long id, boolean createIfEmpty){
        if ((id == null || id == 0) && createIfEmpty){
            // The null check comes first so that id == 0 never unboxes a null Long.
            return new Ea05();
        }else
            try{
                return (Ea05)super.getObject(id);
            }catch (Exception e){
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
    }

    public Ea05 load(Long id){
        try{
            return (Ea05)super.load(id);
        }catch (Exception e){
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea05", e);
        }
    }
    public Ea05 findByUniqueKey(Long doc) {
        // A null doc returns null before a session is opened.
        if (doc == null) return null;



        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Ea05 ea05 Where "
            + " ea05.ea05doc = :P0 ");
            query.setCacheableQuery(true);


            query.setParametro("P0", doc);

            // The session stays open until this value is produced; it is closed in the finally
            // block below.
            return (Ea05)query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea05", e);
        } finally {
            closeSession(session);
        }
    }

}
