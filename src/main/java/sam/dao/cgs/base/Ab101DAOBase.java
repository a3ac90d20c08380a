/*
 * Reads Ab101 records through RootDAO, by id with get or load, or with findByUniqueKey, which
 * combines an exact numeric match with a case-insensitive text match. A null or zero id can be
 * answered with an empty Ab101. Errors in any lookup are rethrown as BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab101;

public class Ab101DAOBase
   extends RootDAO
{

   @Override
   public Class getReferenceClass()
   {
      return Ab101.class;
   }

   /**
    * Always passes defaultValue true to the two-argument form.
    */
   public Ab101 get(Long idAb101)
   {
      return get(idAb101, true);
   }

   public Ab101 get(Long idAb101, boolean defaultValue)
   {
      // A null or zero id yields a blank instance instead of a lookup
      if (((idAb101 == null) || (idAb101.longValue() == 0)) && defaultValue)
      {
         Ab101 ab101 = new Ab101();
         
         
         return ab101;
      }
      else
      {
         try
         {
            return (Ab101)super.getObject(idAb101);    
         }
         catch (Exception ex)
         {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
         }
      }               
   }

   public Ab101 load(Long idAb101)
   {
      try
      {
         return (Ab101)super.load(idAb101);    
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab101", ex);  
      }
   }

           
   /**
    * Returns null at once if idNcm or codigoEx is null. Otherwise idNcm must equal ab101ncm
    * exactly.
    */
   public Ab101 findByUniqueKey(Long idNcm, String codigoEx)
   {
      if (idNcm == null)
      {
         return null;        
      }
      if (codigoEx == null)
      {
         return null;        
      }
      

      Session session = null;
      
      try
      {
         
         session = openSession();
         // UPPER on both sides makes the code comparison ignore case. For example, "ab" bound as
         // P1 matches a stored "AB" or "Ab".
         Query query = session.createQuery("Select * From Ab101 ab101 Where  ab101.ab101ncm = :P0  AND  UPPER(ab101.ab101codigo) = UPPER(:P1) ");
         query.setCacheableQuery(true); 
         query.setParametro("P0", idNcm);
         query.setParametro("P1", codigoEx);
         return (Ab101)query.getUniqueResult(MultiSQLType.ENTIDADE);
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab101", ex);
      }
      finally
      {
         closeSession(session);
      }
   }




}
