/*
 * Reads Ab13 records through RootDAO, by id with get or load, or by code with findByUniqueKey. The
 * code is compared case-insensitively, with the condition from getWhereEmpresa added after it.
 * Failures from every lookup reach callers as BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab13;

public class Ab13DAOBase
   extends RootDAO
{

   @Override
   public Class getReferenceClass()
   {
      return Ab13.class;
   }

   /**
    * Always delegates with defaultValue true, giving an empty Ab13 for a null or zero id.
    */
   public Ab13 get(Long idAb13)
   {
      return get(idAb13, true);
   }

   public Ab13 get(Long idAb13, boolean defaultValue)
   {
      // A null or zero id yields a blank instance instead of a lookup
      if (((idAb13 == null) || (idAb13.longValue() == 0)) && defaultValue)
      {
         Ab13 ab13 = new Ab13();
         
         return ab13;
      }
      else
      {
         try
         {
            return (Ab13)super.getObject(idAb13);    
         }
         catch (Exception ex)
         {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
         }
      }               
   }

   public Ab13 load(Long idAb13)
   {
      try
      {
         return (Ab13)super.load(idAb13);    
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab13", ex);  
      }
   }

           
   /**
    * Returns null for a null shippingCode, with no session opened.
    */
   public Ab13 findByUniqueKey(String shippingCode)
   {
      if (shippingCode == null)
      {
         return null;        
      }
      

      Session session = null;
      
      try
      {
         
         session = openSession();
         // UPPER on both sides lets "x1" match a stored "X1". "AND" attaches the getWhereEmpresa
         // fragment after the code condition.
         Query query = session.createQuery("Select * From Ab13 ab13 Where  UPPER(ab13.ab13codigo) = UPPER(:P0) " + getWhereEmpresa("AND"));
         query.setCacheableQuery(true); 
         query.setParametro("P0", shippingCode);
         return (Ab13)query.getUniqueResult(MultiSQLType.ENTIDADE);
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab13", ex);
      }
      finally
      {
         closeSession(session);
      }
   }




}
