/*
 * Data access for Fa30 records, built on RootDAO: get fetches by id or returns a new empty Fa30,
 * load delegates to RootDAO, and findByUniqueKey queries by number. Lower-layer failures are
 * rethrown as BancoDadosException.
 */
package sam.dao.srh.base;

import sam.dao.kernel.RootDAO;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srh.Fa30;

public class Fa30DAOBase extends RootDAO {

    public Class getReferenceClass() {
        return sam.vo.srh.Fa30.class;
    }

    public Fa30 get(Long e16fa30){
      return get(e16fa30 , true);
    }

    /**
     * A null or zero id with criaSeNulo true yields a new Fa30 without touching the database;
     * every other case goes to RootDAO.
     */
    public Fa30 get(Long e16fa30,boolean criaSeNulo){

      if( (e16fa30 != null && e16fa30 != 0l) || (criaSeNulo == false) ){
          try{
              return (Fa30) super.getObject(e16fa30);
          } catch(Exception e){
              throw new sam.kernel.exceptions.BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
          }
      } else {
          return new Fa30();
      }
    }

    public Fa30 load(Long e16fa30){
       try {
           return (Fa30) super.load(e16fa30);
       } catch(Exception e){
           throw new sam.kernel.exceptions.BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fa30" , e);
       }
    }

    /**
     * Returns null for a null number before any session is opened; from then on, the session is
     * closed in finally on every path.
     */
    public Fa30 findByUniqueKey(Integer e60num){
       if(e60num == null){
           return null;
       }

       Session session = null;
       try {
           session = openSession();
           // The clause built by getWhereEmpresa, joined with AND, is appended after the number
           // condition.
           Query query = session.createQuery(
                   "Select * "+
                   "From Fa30 fa30 "+
                   "Where"+
                   "  fa30.fa30num = :P0 "+getWhereEmpresa("AND")
           );
           query.setCacheableQuery(true);
                query.setParametro("P0", e60num);
           return (sam.vo.srh.Fa30) query.getUniqueResult(MultiSQLType.ENTIDADE);
       } catch(Exception e){
           throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fa30", e);
       } finally{
           this.closeSession(session);
       }
    }
}
