/*
 * Reads Ab081 records through RootDAO, by id with get or load, or by the pair of columns ab081lcto
 * and ab081cc with findByUniqueKey. A null or zero id can be answered with a new empty Ab081
 * instead of a database call. Each failure in a lookup reaches the caller as a BancoDadosException
 * that wraps the cause.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab081;

public class Ab081DAOBase
   extends RootDAO
{

   @Override
   public Class getReferenceClass()
   {
      return Ab081.class;
   }

   /**
    * Delegates with defaultValue true, so callers of this overload get an empty Ab081 for a null
    * or zero id.
    */
   public Ab081 get(Long idAb081)
   {
      return get(idAb081, true);
   }

   public Ab081 get(Long idAb081, boolean defaultValue)
   {
      // A null or zero id yields a blank instance instead of a lookup
      if (((idAb081 == null) || (idAb081.longValue() == 0)) && defaultValue)
      {
         Ab081 ab081 = new Ab081();
         
         
         return ab081;
      }
      else
      {
         // A failed cast to Ab081 is raised inside this try, so it is wrapped the same way as a
         // database error.
         try
         {
            return (Ab081)super.getObject(idAb081);    
         }
         catch (Exception ex)
         {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
         }
      }               
   }

   public Ab081 load(Long idAb081)
   {
      try
      {
         return (Ab081)super.load(idAb081);    
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab081", ex);  
      }
   }

           
   /**
    * Either null argument short-circuits to null. Otherwise lcto is matched against ab081lcto and
    * cc against ab081cc, and both must match.
    */
   public Ab081 findByUniqueKey(Long lcto, Long cc)
   {
      if (lcto == null)
      {
         return null;        
      }
      if (cc == null)
      {
         return null;        
      }
      

      // Kept outside the try so that the finally block closes whatever session was opened.
      Session session = null;
      
      try
      {
         
         session = openSession();
         Query query = session.createQuery("Select * From Ab081 ab081 Where  ab081.ab081lcto = :P0  AND  ab081.ab081cc = :P1 ");
         query.setCacheableQuery(true); 
         query.setParametro("P0", lcto);
         query.setParametro("P1", cc);
         return (Ab081)query.getUniqueResult(MultiSQLType.ENTIDADE);
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab081", ex);
      }
      finally
      {
         closeSession(session);
      }
   }




}
