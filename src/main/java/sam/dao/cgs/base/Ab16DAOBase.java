/*
 * Reads Ab16 records through RootDAO, by id with get or load, or by code with findByUniqueKey. The
 * code lookup ignores case and adds the getWhereEmpresa fragment as a further condition.
 * Exceptions from every lookup surface as BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab16;

public class Ab16DAOBase
   extends RootDAO
{

   @Override
   public Class getReferenceClass()
   {
      return Ab16.class;
   }

   /**
    * Always delegates with defaultValue true, yielding an empty Ab16 for a null or zero id.
    */
   public Ab16 get(Long idAb16)
   {
      return get(idAb16, true);
   }

   public Ab16 get(Long idAb16, boolean defaultValue)
   {
      // A null or zero id yields a blank instance instead of a lookup
      if (((idAb16 == null) || (idAb16.longValue() == 0)) && defaultValue)
      {
         Ab16 ab16 = new Ab16();
         
         return ab16;
      }
      else
      {
         try
         {
            return (Ab16)super.getObject(idAb16);    
         }
         catch (Exception ex)
         {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
         }
      }               
   }

   public Ab16 load(Long idAb16)
   {
      try
      {
         return (Ab16)super.load(idAb16);    
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab16", ex);  
      }
   }

           
   /**
    * Here docStatus is a String, matched against ab16codigo. A null value returns null with no
    * session opened.
    */
   public Ab16 findByUniqueKey(String docStatus)
   {
      if (docStatus == null)
      {
         return null;        
      }
      

      Session session = null;
      
      try
      {
         
         session = openSession();
         // UPPER on both sides makes "ab" match a stored "AB". "AND" is passed because the
         // getWhereEmpresa fragment follows the code condition.
         Query query = session.createQuery("Select * From Ab16 ab16 Where  UPPER(ab16.ab16codigo) = UPPER(:P0) " + getWhereEmpresa("AND"));
         query.setCacheableQuery(true); 
         query.setParametro("P0", docStatus);
         return (Ab16)query.getUniqueResult(MultiSQLType.ENTIDADE);
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab16", ex);
      }
      finally
      {
         closeSession(session);
      }
   }




}
