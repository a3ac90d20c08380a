/*
 * Loads Ea017 records by id and by the pair doc and user. get with only an id returns a new Ea017
 * for a null or zero id instead of querying. load and the two-argument get pass the id to the
 * inherited RootDAO methods and wrap any failure in BancoDadosException.
 */
package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea017;

public class Ea017DAOBase extends RootDAO{

    public Class getReferenceClass(){
        return Ea017.class;
    }

    public Ea017 get(Long id){
        return get(id, true);
    }

    public Ea017 get(Long id, boolean createIfEmpty){
        if ((id == null || id == 0) && createIfEmpty){
            return new Ea017();
        }else
            try{
                return (Ea017)super.getObject(id);
            }catch (Exception e){
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
    }

    public Ea017 load(Long id){
        try{
            return (Ea017)super.load(id);
        }catch (Exception e){
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea017", e);
        }
    }
    public Ea017 findByUniqueKey(Long doc, Long user) {
        // A null doc or user yields null with no session opened, so callers cannot tell a missing
        // argument from an absent row.
        if (doc == null) return null;


        if (user == null) return null;



        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Ea017 ea017 Where "
            + " ea017.ea017doc = :P0 "
            + " AND "
            + " ea017.ea017user = :P1 ");
            query.setCacheableQuery(true);


            query.setParametro("P0", doc);
            query.setParametro("P1", user);

            return (Ea017)query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea017", e);
        } finally {
            // Runs in finally so the session is closed on success and on failure alike; if
            // openSession itself threw, session is still null here.
            closeSession(session);
        }
    }

}
