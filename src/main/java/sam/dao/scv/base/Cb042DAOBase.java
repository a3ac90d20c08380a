/*
 * Data access for Cb042 records over RootDAO, with lookup by id and by the unique pair oc and
 * user. The key lookup opens its own session, binds the key values to named parameters and closes
 * the session in a finally block whatever the outcome.
 */
package sam.dao.scv.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb042;

public class Cb042DAOBase extends RootDAO {

   @Override
   public Class getReferenceClass() {
      return Cb042.class;
   }

   public Cb042 get(Long id) {
      return this.get(id, true);
   }

   /**
    * Only a null or zero id with novoSeVazio true is answered locally with new Cb042(); every
    * other case goes to getObject, and any exception from it is wrapped in BancoDadosException.
    */
   public Cb042 get(Long id, boolean novoSeVazio) {
      if ((id == null || id == 0) && novoSeVazio) {
         return new Cb042();
      }
      try {
         return (Cb042) super.getObject(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
      }
   }

   public Cb042 load(Long id) {
      try {
         return (Cb042) super.load(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Cb042", e);
      }
   }

   /**
    * Both key parts must be non-null, else null is returned; oc binds to P0 and user to P1.
    */
   public Cb042 findByUniqueKey(Long oc, Long user) {
      // Verifica se os parametros chaves que fazem parte da chave única são nulos
      if (oc == null) {
         return null;
      }
      if (user == null) {
         return null;
      }

      Session session = null;
      try {
         session = this.openSession();

         // Cria a query para buscar a entidade pela chave única
         Query query = session.createQuery("Select * From Cb042 cb042 Where  cb042.cb042oc = :P0  AND  cb042.cb042user = :P1 ");
         // Informa que a query é cacheable
         query.setCacheableQuery(true);
         query.setParametro("P0", oc);
         query.setParametro("P1", user);

         return (Cb042) query.getUniqueResult(MultiSQLType.ENTIDADE);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + "Cb042", e);
      } finally {
         RootDAO.closeSession(session);
      }
   }
}
