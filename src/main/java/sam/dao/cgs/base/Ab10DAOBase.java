/*
 * Reads Ab10 records through RootDAO, by id with get or load, or by code with findByUniqueKey. The
 * code lookup compares case-insensitively and then appends the condition from getWhereEmpresa.
 * Each failure is wrapped in BancoDadosException with the original cause.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab10;

public class Ab10DAOBase
   extends RootDAO
{

   @Override
   public Class getReferenceClass()
   {
      return Ab10.class;
   }

   /**
    * defaultValue is fixed to true here, so a null or zero id never triggers a query.
    */
   public Ab10 get(Long idAb10)
   {
      return get(idAb10, true);
   }

   public Ab10 get(Long idAb10, boolean defaultValue)
   {
      // A null or zero id yields a blank instance instead of a lookup
      if (((idAb10 == null) || (idAb10.longValue() == 0)) && defaultValue)
      {
         Ab10 ab10 = new Ab10();
         
         
         return ab10;
      }
      else
      {
         try
         {
            return (Ab10)super.getObject(idAb10);    
         }
         catch (Exception ex)
         {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
         }
      }               
   }

   public Ab10 load(Long idAb10)
   {
      try
      {
         return (Ab10)super.load(idAb10);    
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab10", ex);  
      }
   }

           
   /**
    * A null code returns null and opens no session.
    */
   public Ab10 findByUniqueKey(String transportCode)
   {
      if (transportCode == null)
      {
         return null;        
      }
      

      Session session = null;
      
      try
      {
         
         session = openSession();
         // Uppercasing both sides means "ab" finds a stored "AB". "AND" is passed because the
         // fragment from getWhereEmpresa follows the code condition.
         Query query = session.createQuery("Select * From Ab10 ab10 Where  UPPER(ab10.ab10codigo) = UPPER(:P0) " + getWhereEmpresa("AND"));
         query.setCacheableQuery(true); 
         query.setParametro("P0", transportCode);
         return (Ab10)query.getUniqueResult(MultiSQLType.ENTIDADE);
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab10", ex);
      }
      finally
      {
         closeSession(session);
      }
   }




}
