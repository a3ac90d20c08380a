/*
 * Fetches Ea018 rows either by id or by the four-part key doc, seq, doca and seqa. The id path
 * uses the inherited RootDAO getObject and load, and get(Long) defaults createIfEmpty to true so a
 * null or zero id returns a new unsaved Ea018. findByUniqueKey opens a session, binds the four
 * values to the named parameters P0 to P3, asks for one entity and closes the session in finally.
 */
package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea018;

public class Ea018DAOBase extends RootDAO{

    public Class getReferenceClass(){
        return Ea018.class;
    }

    public Ea018 get(Long id){
        return get(id, true);
    }

    public Ea018 get(Long id, boolean createIfEmpty){
        if ((id == null || id == 0) && createIfEmpty){
            return new Ea018();
        }else
            try{
                return (Ea018)super.getObject(id);
            }catch (Exception e){
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
    }

    public Ea018 load(Long id){
        try{
            return (Ea018)super.load(id);
        }catch (Exception e){
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea018", e);
        }
    }
    public Ea018 findByUniqueKey(Long doc, Long seq, Long doca, Long seqa) {
        // Every key part is required; one null makes the method return null.
        if (doc == null) return null;


        if (seq == null) return null;


        if (doca == null) return null;


        if (seqa == null) return null;



        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Ea018 ea018 Where "
            + " ea018.ea018doc = :P0 "
            + " AND "
            + " ea018.ea018seq = :P1 "
            + " AND "
            + " ea018.ea018doca = :P2 "
            + " AND "
            + " ea018.ea018seqa = :P3 ");
            query.setCacheableQuery(true);


            query.setParametro("P0", doc);
            query.setParametro("P1", seq);
            query.setParametro("P2", doca);
            query.setParametro("P3", seqa);

            // getUniqueResult with MultiSQLType.ENTIDADE returns the matched row as an entity, and
            // the cast relies on the query selecting only from Ea018.
            return (Ea018)query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea018", e);
        } finally {
            closeSession(session);
        }
    }

}
