/*
 * Looks up Aa85 vehicles by plate, by plate and UF, or by a ParametrosWhere filter, and checks
 * vehicle availability against Ga10 rows of an agrupamento. Each method opens a session, binds
 * named parameters, reads the result, closes the session in finally and wraps failures in
 * BancoDadosException. A vehicle counts as unavailable for an agrupamento when a Ga10 row of that
 * agrupamento references it with ga10dataout or ga10datain null.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa85DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa85;

/**
 * DAO para a entidade Aa85
 */

public class Aa85DAO extends Aa85DAOBase{
  /**
   * setMaxResults(1) caps the result at one row, so when several vehicles share a plate the first
   * row returned is used.
   */
  public Aa85 findVeiculoByPlaca(String p) {
	    Session session = null;
	    try {
	        session = this.openSession();
	        Query query = session
	                .createQuery("SELECT * FROM Aa85" + " WHERE aa85placa = :placa");
	        query.setParametro("placa", p);
	        query.setMaxResults(1);
	        return (Aa85) query.getUniqueResult(MultiSQLType.ENTIDADE);
	    }catch (Exception e) {
	        throw new BancoDadosException("Erro ao selecionar veículo por placa.", e);
	    }finally {
	        RootDAO.closeSession(session);
	    }
	}
   
   /**
    * Same as the plate lookup, but the row must also match aa85ufplaca.
    */
   public Aa85 findVeiculoByPlacaAndUF(String p,String uf) {
    Session session = null;
       try {
         session = this.openSession();
         Query query = session.createQuery("SELECT * FROM Aa85" + " WHERE aa85placa = :placa AND aa85ufplaca = :uf");
         query.setParametro("placa", p);
         query.setParametro("uf", uf);
         query.setMaxResults(1);
         return (Aa85) query.getUniqueResult(MultiSQLType.ENTIDADE);
       }catch (Exception e) {
           throw new BancoDadosException("Erro ao selecionar veículo por placa e UF.", e);
       }finally {
           RootDAO.closeSession(session);
       }
   }
   
   public ListResultSet findVeiculosDisponiveisByAgrupamento (Long idAgrup) throws BancoDadosException{
      // A null agrupamento returns null without opening a session.
      if(idAgrup == null)
         return null;
      
      Session session = null;
      
      try{
         
          session = this.openSession();
          
          // Lists vehicles with aa85di null that no open Ga10 row of this agrupamento references.
          // For example, a Ga10 row with ga10datain set and ga10dataout null still excludes the
          // vehicle.
          Query q = session.createQuery("SELECT aa85id, aa85codigo, aa85nome, aa85capac, aa85ufplaca, aa85placa" +
               " FROM Aa85" +
               " WHERE aa85di IS NULL" +
               " AND aa85id NOT IN (SELECT DISTINCT ga10veiculo FROM Ga10 WHERE ga10agrup = :agrup AND (ga10dataout IS NULL OR ga10datain IS NULL))" +
               " ORDER BY aa85codigo");
          q.setParametro("agrup", idAgrup);
          return q.getListResultSet();
          
      }catch(Exception e){
        throw new BancoDadosException("Erro ao obter veículos disponíveis a partir do agrupamento.", e);
      }finally{
          RootDAO.closeSession(session); 
      }
   }
   
   @SuppressWarnings("resource")
   public boolean isVeiculoDisponivelByAgrupamento(Long idAa85, Long idAgrup) throws BancoDadosException {
       // A null agrupamento returns false without a query.
       if(idAgrup == null)
           return false;
       Session session = null;
       try {                   
           session = this.openSession();
           // The count is 1 when the vehicle exists and no open Ga10 row of the agrupamento holds
           // it, and 0 otherwise. Unlike the list method, aa85di is not checked here.
           Query q = session.createQuery(" SELECT COUNT(*) " +
                   " FROM Aa85 " +
                   " WHERE aa85id = :idAa85" +
                   " AND aa85id NOT IN (SELECT DISTINCT ga10veiculo" +
                   " FROM Ga10 WHERE ga10agrup = :agrup AND (ga10dataout IS NULL OR ga10datain IS NULL)) ");
           q.setParametro("idAa85",idAa85); 
           q.setParametro("agrup", idAgrup);
           Integer aux = (Integer) q.getUniqueResult(MultiSQLType.INTEGER);
           // A null or zero count yields false, and any other count yields true.
           return aux == null || aux.equals(0) ? false : true;                        
       } catch(Exception e) {
           throw new BancoDadosException("Erro ao obter verificar se veículo está disponível.", e); 
       } finally {        
           RootDAO.closeSession(session);           
       } 
   }
   

   public List<Long> findListaIdsByWhere(ParametrosWhere p) throws BancoDadosException {
       Session session = null;
       
       try{                
           session = this.openSession();
           // The fragment from p is the only filter, and its values are bound on the next line;
           // with no conditions, every vehicle id is returned.
           Query query = session.createQuery("SELECT aa85id FROM Aa85 " + p.getWhere("WHERE"));
           query.setParametrosWhere(p);
           return (List<Long>) query.getList(MultiSQLType.LONG);
       }catch(Exception e){
           throw new BancoDadosException("Erro ao obter lista de ids dos veículos.", e);    
       }finally{
           RootDAO.closeSession(session);          
       }
       
   }    
}
