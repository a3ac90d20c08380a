/*
 * Reads Ab15 records through RootDAO, by id with get or load, or by code with findByUniqueKey. The
 * code match is case-insensitive and includes the fragment from getWhereEmpresa. Each failure is
 * rethrown as BancoDadosException, with the cause kept.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab15;

public class Ab15DAOBase
   extends RootDAO
{

   @Override
   public Class getReferenceClass()
   {
      return Ab15.class;
   }

   /**
    * Delegates with defaultValue true, so a null or zero id gives an empty Ab15.
    */
   public Ab15 get(Long idAb15)
   {
      return get(idAb15, true);
   }

   public Ab15 get(Long idAb15, boolean defaultValue)
   {
      // A null or zero id yields a blank instance instead of a lookup
      if (((idAb15 == null) || (idAb15.longValue() == 0)) && defaultValue)
      {
         Ab15 ab15 = new Ab15();
         
         return ab15;
      }
      else
      {
         try
         {
            return (Ab15)super.getObject(idAb15);    
         }
         catch (Exception ex)
         {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
         }
      }               
   }

   public Ab15 load(Long idAb15)
   {
      try
      {
         return (Ab15)super.load(idAb15);    
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab15", ex);  
      }
   }

           
   /**
    * Returns null for a null docType before any session exists.
    */
   public Ab15 findByUniqueKey(String docType)
   {
      if (docType == null)
      {
         return null;        
      }
      

      Session session = null;
      
      try
      {
         
         session = openSession();
         // Both sides are uppercased, so "nf" matches "NF". "AND" links the getWhereEmpresa
         // fragment to the code condition.
         Query query = session.createQuery("Select * From Ab15 ab15 Where  UPPER(ab15.ab15codigo) = UPPER(:P0) " + getWhereEmpresa("AND"));
         query.setCacheableQuery(true); 
         query.setParametro("P0", docType);
         return (Ab15)query.getUniqueResult(MultiSQLType.ENTIDADE);
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab15", ex);
      }
      finally
      {
         closeSession(session);
      }
   }




}
