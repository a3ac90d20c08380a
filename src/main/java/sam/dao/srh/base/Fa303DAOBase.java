/*
 * Data access for Fa303 records, built on RootDAO, which supplies the session, lookup and load
 * operations used here. get either fetches by id or hands back a new empty Fa303, and load
 * delegates straight to RootDAO. findByUniqueKey runs a cacheable query on three columns. Every
 * failure from the lower layer is rethrown as the unchecked BancoDadosException.
 */
package sam.dao.srh.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srh.Fa303;

public class Fa303DAOBase extends RootDAO {

    public Class getReferenceClass() {
        return sam.vo.srh.Fa303.class;
    }

    public Fa303 get(Long e16fa303){
      return get(e16fa303 , true);
    }

    /**
     * Looks up only when the id is non-null and non-zero, or when criaSeNulo is false; otherwise
     * it returns a new, unsaved Fa303. Example: get(null) and get(0L) give a new object, while
     * get(0L, false) still asks RootDAO for id 0.
     */
    public Fa303 get(Long e16fa303,boolean criaSeNulo){

      if( (e16fa303 != null && e16fa303 != 0l) || (criaSeNulo == false) ){
          try{
              return (Fa303) super.getObject(e16fa303);
          } catch(Exception e){
              throw new sam.kernel.exceptions.BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
          }
      } else {
          return new Fa303();
      }
    }

    public Fa303 load(Long e16fa303){
       try {
           return (Fa303) super.load(e16fa303);
       } catch(Exception e){
           throw new sam.kernel.exceptions.BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fa303" , e);
       }
    }

    /**
     * Returns null without opening a session if any key part is null. Once a session is opened, it
     * is closed in finally whether the query succeeds or throws.
     */
    public Fa303 findByUniqueKey(Long e16cur, Date e8dtlcto, Long fase){
       if(e16cur == null){
           return null;
       }
       if(e8dtlcto == null){
           return null;
       }
       if(fase == null){
           return null;
       }

       Session session = null;
       try {
           session = openSession();
           Query query = session.createQuery(
                   "Select * "+
                   "From Fa303 fa303 "+
                   "Where"+
                   "  fa303.fa303cur = :P0 "+
                   " AND  fa303.fa303dtlcto = :P1 "+
                   " AND  fa303.fa303fase = :P2 "
           );
           query.setCacheableQuery(true);
                query.setParametro("P0", e16cur);
                query.setParametro("P1", e8dtlcto);
                query.setParametro("P2", fase);
           return (sam.vo.srh.Fa303) query.getUniqueResult(MultiSQLType.ENTIDADE);
       } catch(Exception e){
           throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fa303", e);
       } finally{
           this.closeSession(session);
       }
    }
}
