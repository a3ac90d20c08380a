/*
 * Fetches Ea042 records by id or by lct plus subitem. get(Long) calls get(id, true), returning a
 * new unsaved Ea042 for a null or zero id. Every database error from get, load or the key query is
 * wrapped in BancoDadosException.
 */
package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea042;

public class Ea042DAOBase extends RootDAO{

    public Class getReferenceClass(){
        return Ea042.class;
    }

    public Ea042 get(Long id){
        return get(id, true);
    }

    public Ea042 get(Long id, boolean createIfEmpty){
        if ((id == null || id == 0) && createIfEmpty){
            return new Ea042();
        }else
            try{
                return (Ea042)super.getObject(id);
            }catch (Exception e){
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
    }

    public Ea042 load(Long id){
        try{
            return (Ea042)super.load(id);
        }catch (Exception e){
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea042", e);
        }
    }
    public Ea042 findByUniqueKey(Long lct, Long subitem) {
        // If either key part is null, the method returns null right away and opens no session.
        if (lct == null) return null;


        if (subitem == null) return null;



        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Ea042 ea042 Where "
            + " ea042.ea042lct = :P0 "
            + " AND "
            + " ea042.ea042subitem = :P1 ");
            query.setCacheableQuery(true);


            query.setParametro("P0", lct);
            query.setParametro("P1", subitem);

            return (Ea042)query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea042", e);
        } finally {
            // Runs on every exit path, including the exception rethrow, so this method does not
            // leave the session it opened open.
            closeSession(session);
        }
    }

}
