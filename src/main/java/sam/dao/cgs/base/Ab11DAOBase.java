/*
 * Reads Ab11 records through RootDAO, by id with get or load, or by a code with findByUniqueKey.
 * The code match ignores case and is narrowed by the fragment from getWhereEmpresa. Database and
 * cast errors surface as BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab11;

public class Ab11DAOBase
   extends RootDAO
{

   @Override
   public Class getReferenceClass()
   {
      return Ab11.class;
   }

   /**
    * Calls the two-argument form with defaultValue true, so a null or zero id yields an empty
    * Ab11.
    */
   public Ab11 get(Long idAb11)
   {
      return get(idAb11, true);
   }

   public Ab11 get(Long idAb11, boolean defaultValue)
   {
      // A null or zero id yields a blank instance instead of a lookup
      if (((idAb11 == null) || (idAb11.longValue() == 0)) && defaultValue)
      {
         Ab11 ab11 = new Ab11();
         
         return ab11;
      }
      else
      {
         try
         {
            return (Ab11)super.getObject(idAb11);    
         }
         catch (Exception ex)
         {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
         }
      }               
   }

   public Ab11 load(Long idAb11)
   {
      try
      {
         return (Ab11)super.load(idAb11);    
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab11", ex);  
      }
   }

           
   /**
    * Returns null for a null ufCode before any session is opened.
    */
   public Ab11 findByUniqueKey(String ufCode)
   {
      if (ufCode == null)
      {
         return null;        
      }
      

      Session session = null;
      
      try
      {
         
         session = openSession();
         // Both sides are uppercased, so "sp" and "SP" select the same row. "AND" joins the
         // getWhereEmpresa fragment to the condition before it.
         Query query = session.createQuery("Select * From Ab11 ab11 Where  UPPER(ab11.ab11codigo) = UPPER(:P0) " + getWhereEmpresa("AND"));
         query.setCacheableQuery(true); 
         query.setParametro("P0", ufCode);
         return (Ab11)query.getUniqueResult(MultiSQLType.ENTIDADE);
      }
      catch (Exception ex)
      {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab11", ex);
      }
      finally
      {
         closeSession(session);
      }
   }




}
