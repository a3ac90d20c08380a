/*
 * Reads Ab09 records through RootDAO, by id with get or load, or with findByUniqueKey, which takes
 * no key values at all. getReferenceClass names the entity for the inherited getObject and load.
 * Each lookup rethrows its failures as BancoDadosException, with the cause kept.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab09;

public class Ab09DAOBase
   extends RootDAO
{

   @Override
   public Class getReferenceClass()
   {
      return Ab09.class;
   }

   /**
    * Passes defaultValue true, so a null or zero id gives back a new empty Ab09.
    */
   public Ab09 get(Long idAb09)
   {
      return get(idAb09, true);
   }

   public Ab09 get(Long idAb09, boolean defaultValue)
   {
      // A null or zero id yields a blank instance instead of a lookup
      if (((idAb09 == null) || (idAb09.longValue() == 0)) && defaultValue)
      {
         Ab09 ab09 = new Ab09();
         
         
         return ab09;
      }
      else
      {
         try
         {
            return (Ab09)super.getObject(idAb09);    
         }
         catch (Exception ex)
         {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
         }
      }               
   }

   public Ab09 load(Long idAb09)
   {
      try
      {
         return (Ab09)super.load(idAb09);    
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab09", ex);  
      }
   }

           
   /**
    * Without parameters, the row is selected only by the clause that getWhereEmpresa builds. The
    * SQL is the bare select followed by that fragment.
    */
   public Ab09 findByUniqueKey()
   {
      Session session = null;
      
      try
      {
         
         session = openSession();
         // "WHERE" is passed because the fragment is the first and only condition on the select.
         Query query = session.createQuery("Select * From Ab09 ab09" + getWhereEmpresa("WHERE"));
         query.setCacheableQuery(true); 
         return (Ab09)query.getUniqueResult(MultiSQLType.ENTIDADE);
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab09", ex);
      }
      finally
      {
         closeSession(session);
      }
   }




}
