/*
 * Retrieves Ea019 records by id or by the four columns doc, seq, docd and seqd. get(Long) calls
 * get(id, true), so a null or 0 id gives a new Ea019 without touching the database, while other
 * ids reach the inherited getObject; load goes to the inherited load. Failures, including a failed
 * session open, surface as BancoDadosException with the original exception as cause.
 */
package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea019;

public class Ea019DAOBase extends RootDAO{

    public Class getReferenceClass(){
        return Ea019.class;
    }

    public Ea019 get(Long id){
        return get(id, true);
    }

    public Ea019 get(Long id, boolean createIfEmpty){
        if ((id == null || id == 0) && createIfEmpty){
            return new Ea019();
        }else
            try{
                return (Ea019)super.getObject(id);
            }catch (Exception e){
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
    }

    public Ea019 load(Long id){
        try{
            return (Ea019)super.load(id);
        }catch (Exception e){
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea019", e);
        }
    }
    public Ea019 findByUniqueKey(Long doc, Long seq, Long docd, Long seqd) {
        // Returning null on a missing key part avoids binding a null parameter, which an SQL
        // equality test would never match anyway.
        if (doc == null) return null;


        if (seq == null) return null;


        if (docd == null) return null;


        if (seqd == null) return null;



        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Ea019 ea019 Where "
            + " ea019.ea019doc = :P0 "
            + " AND "
            + " ea019.ea019seq = :P1 "
            + " AND "
            + " ea019.ea019docd = :P2 "
            + " AND "
            + " ea019.ea019seqd = :P3 ");
            query.setCacheableQuery(true);


            // The parameter names must match the :P0 to :P3 placeholders in the query text above;
            // reordering one without the other compares the wrong columns.
            query.setParametro("P0", doc);
            query.setParametro("P1", seq);
            query.setParametro("P2", docd);
            query.setParametro("P3", seqd);

            return (Ea019)query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea019", e);
        } finally {
            closeSession(session);
        }
    }

}
