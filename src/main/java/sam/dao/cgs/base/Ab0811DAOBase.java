/*
 * Data access for Ab0811 records built on RootDAO. getReferenceClass tells the base class which
 * entity it serves, and the get and load wrappers fetch by id through the inherited getObject and
 * load. findByUniqueKey runs a two-column query in a session of its own. Each path rethrows any
 * exception as a BancoDadosException, with the original kept as its cause.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab0811;

public class Ab0811DAOBase
   extends RootDAO
{

   @Override
   public Class getReferenceClass()
   {
      return Ab0811.class;
   }

   /**
    * Always passes defaultValue true, so a null or zero id given here never reaches the database.
    */
   public Ab0811 get(Long idAb0811)
   {
      return get(idAb0811, true);
   }

   public Ab0811 get(Long idAb0811, boolean defaultValue)
   {
      // A null or zero id yields a blank instance instead of a lookup
      if (((idAb0811 == null) || (idAb0811.longValue() == 0)) && defaultValue)
      {
         Ab0811 ab0811 = new Ab0811();
         
         
         return ab0811;
      }
      else
      {
         // Reached for a nonzero id, or when defaultValue is false; in that case a null or zero id
         // goes to getObject unchanged.
         try
         {
            return (Ab0811)super.getObject(idAb0811);    
         }
         catch (Exception ex)
         {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
         }
      }               
   }

   public Ab0811 load(Long idAb0811)
   {
      try
      {
         return (Ab0811)super.load(idAb0811);    
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab0811", ex);  
      }
   }

           
   /**
    * Returns null before any session is opened if either argument is null. Otherwise IdRefer is
    * bound to column ab0811cclcto and countryId to ab0811nat.
    */
   public Ab0811 findByUniqueKey(Long IdRefer, Long countryId)
   {
      if (IdRefer == null)
      {
         return null;        
      }
      if (countryId == null)
      {
         return null;        
      }
      

      // Declared outside the try so the finally block can reach it; it is still null if
      // openSession throws.
      Session session = null;
      
      try
      {
         
         session = openSession();
         Query query = session.createQuery("Select * From Ab0811 ab0811 Where  ab0811.ab0811cclcto = :P0  AND  ab0811.ab0811nat = :P1 ");
         query.setCacheableQuery(true); 
         query.setParametro("P0", IdRefer);
         query.setParametro("P1", countryId);
         return (Ab0811)query.getUniqueResult(MultiSQLType.ENTIDADE);
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab0811", ex);
      }
      finally
      {
         closeSession(session);
      }
   }




}
