/*
 * Reads Ab082 records through RootDAO, by id with get or load, or by the columns ab082lcto and
 * ab082campo with findByUniqueKey. getReferenceClass supplies the entity class that the inherited
 * getObject and load work with. Exceptions from the lookups come back as BancoDadosException, with
 * the original attached as the cause.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab082;

public class Ab082DAOBase
   extends RootDAO
{

   @Override
   public Class getReferenceClass()
   {
      return Ab082.class;
   }

   /**
    * The one-argument form fixes defaultValue to true, so a null or zero id yields a fresh empty
    * Ab082.
    */
   public Ab082 get(Long idAb082)
   {
      return get(idAb082, true);
   }

   public Ab082 get(Long idAb082, boolean defaultValue)
   {
      // A null or zero id yields a blank instance instead of a lookup
      if (((idAb082 == null) || (idAb082.longValue() == 0)) && defaultValue)
      {
         Ab082 ab082 = new Ab082();
         
         
         return ab082;
      }
      else
      {
         // Only a nonzero id, or any id when defaultValue is false, reaches getObject from here.
         try
         {
            return (Ab082)super.getObject(idAb082);    
         }
         catch (Exception ex)
         {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
         }
      }               
   }

   public Ab082 load(Long idAb082)
   {
      try
      {
         return (Ab082)super.load(idAb082);    
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab082", ex);  
      }
   }

           
   /**
    * Returns null without touching the database when lcto or campo is null. The two values are
    * bound as P0 and P1 and compared for exact equality.
    */
   public Ab082 findByUniqueKey(Long lcto, Long campo)
   {
      if (lcto == null)
      {
         return null;        
      }
      if (campo == null)
      {
         return null;        
      }
      

      // Opened only after the null checks pass, so an early return leaves nothing to close.
      Session session = null;
      
      try
      {
         
         session = openSession();
         Query query = session.createQuery("Select * From Ab082 ab082 Where  ab082.ab082lcto = :P0  AND  ab082.ab082campo = :P1 ");
         query.setCacheableQuery(true); 
         query.setParametro("P0", lcto);
         query.setParametro("P1", campo);
         return (Ab082)query.getUniqueResult(MultiSQLType.ENTIDADE);
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab082", ex);
      }
      finally
      {
         closeSession(session);
      }
   }




}
