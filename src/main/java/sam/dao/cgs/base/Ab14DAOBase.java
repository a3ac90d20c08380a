/*
 * Reads Ab14 records through RootDAO, by id with get or load, or by code with findByUniqueKey. The
 * code lookup ignores case and is narrowed by the fragment from getWhereEmpresa. Every lookup
 * converts its exceptions into BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab14;

public class Ab14DAOBase
   extends RootDAO
{

   @Override
   public Class getReferenceClass()
   {
      return Ab14.class;
   }

   /**
    * Fixes defaultValue to true, so a null or zero id yields an empty Ab14 without a query.
    */
   public Ab14 get(Long idAb14)
   {
      return get(idAb14, true);
   }

   public Ab14 get(Long idAb14, boolean defaultValue)
   {
      // A null or zero id yields a blank instance instead of a lookup
      if (((idAb14 == null) || (idAb14.longValue() == 0)) && defaultValue)
      {
         Ab14 ab14 = new Ab14();
         
         return ab14;
      }
      else
      {
         try
         {
            return (Ab14)super.getObject(idAb14);    
         }
         catch (Exception ex)
         {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
         }
      }               
   }

   public Ab14 load(Long idAb14)
   {
      try
      {
         return (Ab14)super.load(idAb14);    
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab14", ex);  
      }
   }

           
   /**
    * A null carrierCode returns null and opens no session.
    */
   public Ab14 findByUniqueKey(String carrierCode)
   {
      if (carrierCode == null)
      {
         return null;        
      }
      

      Session session = null;
      
      try
      {
         
         session = openSession();
         // Uppercasing both sides means "ab" finds a stored "AB". "AND" is passed because the
         // getWhereEmpresa fragment follows the first condition.
         Query query = session.createQuery("Select * From Ab14 ab14 Where  UPPER(ab14.ab14codigo) = UPPER(:P0) " + getWhereEmpresa("AND"));
         query.setCacheableQuery(true); 
         query.setParametro("P0", carrierCode);
         return (Ab14)query.getUniqueResult(MultiSQLType.ENTIDADE);
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab14", ex);
      }
      finally
      {
         closeSession(session);
      }
   }




}
