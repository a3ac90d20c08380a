/*
 * Provides Ea041 lookups by id and by lct with the Integer seq. The id path hands off to RootDAO
 * getObject and load, except that get(Long) returns a new Ea041 when the id is null or zero. The
 * key path runs one parameterized query in its own session.
 */
package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea041;

public class Ea041DAOBase extends RootDAO{

    public Class getReferenceClass(){
        return Ea041.class;
    }

    public Ea041 get(Long id){
        return get(id, true);
    }

    public Ea041 get(Long id, boolean createIfEmpty){
        if ((id == null || id == 0) && createIfEmpty){
            return new Ea041();
        }else
            try{
                // Reached for non-zero ids, or for a null or zero id when createIfEmpty is false.
                return (Ea041)super.getObject(id);
            }catch (Exception e){
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
    }

    public Ea041 load(Long id){
        try{
            return (Ea041)super.load(id);
        }catch (Exception e){
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea041", e);
        }
    }
    public Ea041 findByUniqueKey(Long lct, Integer seq) {
        // Missing key parts short-circuit to null, so no query runs with a null parameter.
        if (lct == null) return null;


        if (seq == null) return null;



        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Ea041 ea041 Where "
            + " ea041.ea041lct = :P0 "
            + " AND "
            + " ea041.ea041seq = :P1 ");
            query.setCacheableQuery(true);


            query.setParametro("P0", lct);
            query.setParametro("P1", seq);

            // MultiSQLType.ENTIDADE asks for the single row mapped as an entity, which is cast
            // here to Ea041.
            return (Ea041)query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea041", e);
        } finally {
            closeSession(session);
        }
    }

}
