/*
 * Fetches Ea01 records by id, or by tipo, num, ent and the ecfserie column through
 * findByUniqueKey. get(Long) treats a null or zero id as a request for a new unsaved Ea01. Every
 * other lookup goes through the inherited RootDAO methods, and failures are rethrown as
 * BancoDadosException.
 */
package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea01;

public class Ea01DAOBase extends RootDAO{

    public Class getReferenceClass(){
        return Ea01.class;
    }

    public Ea01 get(Long id){
        return get(id, true);
    }

    public Ea01 get(Long id, boolean createIfEmpty){
        if ((id == null || id == 0) && createIfEmpty){
            return new Ea01();
        }else
            try{
                return (Ea01)super.getObject(id);
            }catch (Exception e){
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
    }

    public Ea01 load(Long id){
        try{
            return (Ea01)super.load(id);
        }catch (Exception e){
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea01", e);
        }
    }

    //ea01tipo-ea01num-ea01ent-ea01ecfserie
    public Ea01 findByUniqueKey(Long tipo, Integer num, Long ent, String serie){
        // Each of the four key parts is required; a null returns null before a session is opened.
        if (tipo == null)
            return null;
        if (num == null)
            return null;
        if (ent == null)
            return null;
        if (serie == null)
            return null;
        Session session = null;
        try{
            session = openSession();
            // UPPER on both the column and :P3 makes the serie match ignore letter case, e.g.
            // "ab1" finds a stored "AB1". The fragment from the inherited getWhereEmpresa is
            // appended last with AND as its joining word, adding whatever condition it returns
            // after the four key tests.
            Query query = session.createQuery((new StringBuilder()).append("Select * From Ea01 ea01 Where  ea01.ea01tipo = :P0 ").append(" AND  ea01.ea01num = :P1 ").append(" AND  ea01.ea01ent = :P2 ").append(" AND  UPPER(ea01.ea01ecfserie) = UPPER(:P3) ").append(getWhereEmpresa("AND")).toString());
            query.setCacheableQuery(true);
            query.setParametro("P0", tipo);
            query.setParametro("P1", num);
            query.setParametro("P2", ent);
            query.setParametro("P3", serie);
            return (Ea01)query.getUniqueResult(MultiSQLType.ENTIDADE);
        }catch (Exception e){
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea01", e);
        }finally{
            closeSession(session);
        }
    }


}
