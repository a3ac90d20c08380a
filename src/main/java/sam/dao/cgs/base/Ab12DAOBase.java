/*
 * Reads Ab12 records through RootDAO, by id with get or load, or with findByUniqueKey on the
 * numeric column ab12sitdoc. That lookup adds the getWhereEmpresa fragment as a second condition.
 * Each failure is rethrown as BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab12;

public class Ab12DAOBase
   extends RootDAO
{

   @Override
   public Class getReferenceClass()
   {
      return Ab12.class;
   }

   /**
    * Passes defaultValue true, so this overload returns an empty Ab12 for a null or zero id.
    */
   public Ab12 get(Long idAb12)
   {
      return get(idAb12, true);
   }

   public Ab12 get(Long idAb12, boolean defaultValue)
   {
      // A null or zero id yields a blank instance instead of a lookup
      if (((idAb12 == null) || (idAb12.longValue() == 0)) && defaultValue)
      {
         Ab12 ab12 = new Ab12();
         
         return ab12;
      }
      else
      {
         try
         {
            return (Ab12)super.getObject(idAb12);    
         }
         catch (Exception ex)
         {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
         }
      }               
   }

   public Ab12 load(Long idAb12)
   {
      try
      {
         return (Ab12)super.load(idAb12);    
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab12", ex);  
      }
   }

           
   /**
    * A null docStatus returns null with no query. Since the value is a Long, the comparison is
    * plain equality and has no case folding.
    */
   public Ab12 findByUniqueKey(Long docStatus)
   {
      if (docStatus == null)
      {
         return null;        
      }
      

      Session session = null;
      
      try
      {
         
         session = openSession();
         // "AND" is passed because the fragment from getWhereEmpresa comes after the ab12sitdoc
         // condition.
         Query query = session.createQuery("Select * From Ab12 ab12 Where  ab12.ab12sitdoc = :P0 " + getWhereEmpresa("AND"));
         query.setCacheableQuery(true); 
         query.setParametro("P0", docStatus);
         return (Ab12)query.getUniqueResult(MultiSQLType.ENTIDADE);
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab12", ex);
      }
      finally
      {
         closeSession(session);
      }
   }




}
