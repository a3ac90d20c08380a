/*
 * Loads Ea04 records by id, or by doc, pfcd, cfop and the Decimal txIcms. get(Long) yields a fresh
 * Ea04 for a null or zero id; other ids go to RootDAO getObject, and load goes to RootDAO load.
 * findByUniqueKey binds the four values as P0 to P3, reads a single entity and closes its session
 * in finally.
 */
package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea04;

public class Ea04DAOBase extends RootDAO{

    public Class getReferenceClass(){
        return Ea04.class;
    }

    public Ea04 get(Long id){
        return get(id, true);
    }

    public Ea04 get(Long id, boolean createIfEmpty){
        if ((id == null || id == 0) && createIfEmpty){
            return new Ea04();
        }else
            try{
                return (Ea04)super.getObject(id);
            }catch (Exception e){
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
    }

    public Ea04 load(Long id){
        try{
            return (Ea04)super.load(id);
        }catch (Exception e){
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea04", e);
        }
    }
    public Ea04 findByUniqueKey(Long doc, Long pfcd, Long cfop, Decimal txIcms) {
        // Each of the four values is required; any null makes the method return null without a
        // query.
        if (doc == null) return null;


        if (pfcd == null) return null;


        if (cfop == null) return null;


        if (txIcms == null) return null;



        Session session = null;
        try {
            session = openSession();
            // txIcms is compared with plain equality, so the Decimal must equal the stored rate;
            // no tolerance range is applied.
            Query query = session.createQuery("Select * From Ea04 ea04 Where "
            + " ea04.ea04doc = :P0 "
            + " AND "
            + " ea04.ea04pfcd = :P1 "
            + " AND "
            + " ea04.ea04cfop = :P2 "
            + " AND "
            + " ea04.ea04txicms = :P3 ");
            query.setCacheableQuery(true);


            query.setParametro("P0", doc);
            query.setParametro("P1", pfcd);
            query.setParametro("P2", cfop);
            query.setParametro("P3", txIcms);

            return (Ea04)query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea04", e);
        } finally {
            closeSession(session);
        }
    }

}
