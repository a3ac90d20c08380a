/*
 * Reads Ea03 records by id, or by doc together with lct, an Integer. get(Long) substitutes a new
 * Ea03 for a null or zero id. The other paths delegate to RootDAO and convert any exception into
 * BancoDadosException.
 */
package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea03;

public class Ea03DAOBase extends RootDAO{

    public Class getReferenceClass(){
        return Ea03.class;
    }

    public Ea03 get(Long id){
        return get(id, true);
    }

    public Ea03 get(Long id, boolean createIfEmpty){
        if ((id == null || id == 0) && createIfEmpty){
            return new Ea03();
        }else
            try{
                return (Ea03)super.getObject(id);
            }catch (Exception e){
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
    }

    public Ea03 load(Long id){
        try{
            return (Ea03)super.load(id);
        }catch (Exception e){
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea03", e);
        }
    }
    public Ea03 findByUniqueKey(Long doc, Integer lct) {
        // Both doc and lct are required; a null in either returns null without touching the
        // database.
        if (doc == null) return null;


        if (lct == null) return null;



        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Ea03 ea03 Where "
            + " ea03.ea03doc = :P0 "
            + " AND "
            + " ea03.ea03lct = :P1 ");
            query.setCacheableQuery(true);


            // P0 carries the Long doc and P1 the Integer lct, matching their placeholders in the
            // query text.
            query.setParametro("P0", doc);
            query.setParametro("P1", lct);

            return (Ea03)query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea03", e);
        } finally {
            // Closing in finally frees the session whether the query returned or threw.
            closeSession(session);
        }
    }

}
