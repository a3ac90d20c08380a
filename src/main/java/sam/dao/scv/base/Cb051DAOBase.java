/*
 * Data access for Cb051 records on RootDAO, with lookups by id and by the unique pair cc and item.
 * Lookups convert every exception into BancoDadosException, and the key lookup returns null rather
 * than querying when an argument is missing.
 */
package sam.dao.scv.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb051;

public class Cb051DAOBase extends RootDAO {

   @Override
   public Class getReferenceClass() {
      return Cb051.class;
   }

   public Cb051 get(Long id) {
      return this.get(id, true);
   }

   /**
    * Example: get(0L, true) returns new Cb051(), whereas get(0L, false) asks getObject for id 0
    * and returns whatever it yields.
    */
   public Cb051 get(Long id, boolean novoSeVazio) {
      if ((id == null || id == 0) && novoSeVazio) {
         return new Cb051();
      }
      try {
         return (Cb051) super.getObject(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
      }
   }

   public Cb051 load(Long id) {
      try {
         return (Cb051) super.load(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Cb051", e);
      }
   }

   /**
    * Checks cc and then item; the session is opened only once both are present, and is released in
    * the finally block.
    */
   public Cb051 findByUniqueKey(Long cc, Long item) {
      // Verifica se os parametros chaves que fazem parte da chave única são nulos
      if (cc == null) {
         return null;
      }
      if (item == null) {
         return null;
      }

      Session session = null;
      try {
         session = this.openSession();

         // Cria a query para buscar a entidade pela chave única
         Query query = session.createQuery("Select * From Cb051 cb051 Where  cb051.cb051cc = :P0  AND  cb051.cb051item = :P1 ");
         // Informa que a query é cacheable
         query.setCacheableQuery(true);
         query.setParametro("P0", cc);
         query.setParametro("P1", item);

         return (Cb051) query.getUniqueResult(MultiSQLType.ENTIDADE);
      } catch (Exception e) {
         // The message names the class Cb051 so the wrapped cause can be traced to this lookup.
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + "Cb051", e);
      } finally {
         RootDAO.closeSession(session);
      }
   }
}
