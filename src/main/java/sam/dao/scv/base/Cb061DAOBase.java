/*
 * Data access for Cb061 records over RootDAO, by id or by the unique pair rom and item. Id lookups
 * give a new Cb061 for a null or zero id by default; the key lookup gives null when either
 * argument is null and otherwise runs one cacheable query.
 */
package sam.dao.scv.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb061;

public class Cb061DAOBase extends RootDAO {

   @Override
   public Class getReferenceClass() {
      return Cb061.class;
   }

   public Cb061 get(Long id) {
      return this.get(id, true);
   }

   public Cb061 get(Long id, boolean novoSeVazio) {
      if ((id == null || id == 0) && novoSeVazio) {
         return new Cb061();
      }
      try {
         return (Cb061) super.getObject(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
      }
   }

   public Cb061 load(Long id) {
      try {
         return (Cb061) super.load(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Cb061", e);
      }
   }

   /**
    * rom binds to P0 and item to P1; the session opened here is closed in the finally block even
    * if the query throws.
    */
   public Cb061 findByUniqueKey(Long rom, Long item) {
      // Verifica se os parametros chaves que fazem parte da chave única são nulos
      if (rom == null) {
         return null;
      }
      if (item == null) {
         return null;
      }

      Session session = null;
      try {
         session = this.openSession();

         // Cria a query para buscar a entidade pela chave única
         Query query = session.createQuery("Select * From Cb061 cb061 Where  cb061.cb061rom = :P0  AND  cb061.cb061item = :P1 ");
         // Informa que a query é cacheable
         query.setCacheableQuery(true);
         query.setParametro("P0", rom);
         query.setParametro("P1", item);

         return (Cb061) query.getUniqueResult(MultiSQLType.ENTIDADE);
      } catch (Exception e) {
         // Any exception from opening the session, binding, querying or casting ends up here with
         // the class name in the message.
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + "Cb061", e);
      } finally {
         RootDAO.closeSession(session);
      }
   }
}
