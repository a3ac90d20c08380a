/*
 * Reads Ea016 records through the inherited RootDAO session machinery. get and load fetch by id,
 * and get(Long) hands back a fresh unsaved Ea016 for a null or zero id. findByUniqueKey matches
 * the four columns doc, tipo, num and ent in one cacheable query. Database failures are rethrown
 * as BancoDadosException, and findByUniqueKey opens its own session and closes it in finally.
 */
package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea016;

public class Ea016DAOBase extends RootDAO{

    public Class getReferenceClass(){
        return Ea016.class;
    }

    public Ea016 get(Long id){
        return get(id, true);
    }

    public Ea016 get(Long id, boolean createIfEmpty){
        // The null test must come first, because id == 0 unboxes the Long and the short-circuit
        // keeps a null id from throwing. With createIfEmpty false, a null or 0 id falls through to
        // getObject instead, e.g. get(0L, false) asks the database for id 0.
        if ((id == null || id == 0) && createIfEmpty){
            return new Ea016();
        }else
            try{
                return (Ea016)super.getObject(id);
            }catch (Exception e){
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
    }

    public Ea016 load(Long id){
        try{
            return (Ea016)super.load(id);
        }catch (Exception e){
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea016", e);
        }
    }
    public Ea016 findByUniqueKey(Long doc, Long tipo, Integer num, Long ent) {
        // A null in any key part returns null before a session is opened.
        if (doc == null) return null;


        if (tipo == null) return null;


        if (num == null) return null;


        if (ent == null) return null;



        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Ea016 ea016 Where "
            + " ea016.ea016doc = :P0 "
            + " AND "
            + " ea016.ea016tipo = :P1 "
            + " AND "
            + " ea016.ea016num = :P2 "
            + " AND "
            + " ea016.ea016ent = :P3 ");
            query.setCacheableQuery(true);


            query.setParametro("P0", doc);
            query.setParametro("P1", tipo);
            query.setParametro("P2", num);
            query.setParametro("P3", ent);

            return (Ea016)query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea016", e);
        } finally {
            closeSession(session);
        }
    }

}
