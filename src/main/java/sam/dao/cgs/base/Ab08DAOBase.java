/*
 * Reads Ab08 records by id through RootDAO. get can return a new empty Ab08 for a null or zero id,
 * while load always delegates. Failures are wrapped in BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import cadastro.Ab08;

public class Ab08DAOBase
   extends RootDAO
{

   @Override
   public Class getReferenceClass()
   {
      return Ab08.class;
   }

   /**
    * Uses defaultValue true, so a null or zero id gives an empty Ab08 and no query.
    */
   public Ab08 get(Long idAb08)
   {
      return get(idAb08, true);
   }

   public Ab08 get(Long idAb08, boolean defaultValue)
   {
      // A null or zero id yields a blank instance instead of a lookup
      if (((idAb08 == null) || (idAb08.longValue() == 0)) && defaultValue)
      {
         Ab08 ab08 = new Ab08();
         
         
         return ab08;
      }
      else
      {
         try
         {
            return (Ab08)super.getObject(idAb08);    
         }
         catch (Exception ex)
         {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
         }
      }               
   }

   public Ab08 load(Long idAb08)
   {
      try
      {
         return (Ab08)super.load(idAb08);    
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab08", ex);  
      }
   }

}
