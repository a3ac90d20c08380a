/*
 * Reads Ab161 records by id through RootDAO. get can return a new empty Ab161 for a null or zero
 * id, while load always goes to the inherited load. Errors are wrapped in BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import cadastro.Ab161;

public class Ab161DAOBase
   extends RootDAO
{

   @Override
   public Class getReferenceClass()
   {
      return Ab161.class;
   }

   /**
    * Passes defaultValue true, so a null or zero id produces an empty Ab161 and no database call.
    */
   public Ab161 get(Long idAb161)
   {
      return get(idAb161, true);
   }

   public Ab161 get(Long idAb161, boolean defaultValue)
   {
      // A null or zero id yields a blank instance instead of a lookup
      if (((idAb161 == null) || (idAb161.longValue() == 0)) && defaultValue)
      {
         Ab161 ab161 = new Ab161();
         
         return ab161;
      }
      else
      {
         try
         {
            return (Ab161)super.getObject(idAb161);    
         }
         catch (Exception ex)
         {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
         }
      }               
   }

   public Ab161 load(Long idAb161)
   {
      try
      {
         return (Ab161)super.load(idAb161);    
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab161", ex);  
      }
   }

}
