/*
 * Data access for Cb052 records on RootDAO: get by id, load by id and find by the unique pair cc
 * and user. The key lookup runs a cacheable query in a session opened and closed within the call,
 * so no session outlives it.
 */
package sam.dao.scv.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb052;

public class Cb052DAOBase extends RootDAO {

   @Override
   public Class getReferenceClass() {
      return Cb052.class;
   }

   /**
    * Defaults novoSeVazio to true, so a caller holding a null or zero id gets a new Cb052 instead
    * of a database lookup.
    */
   public Cb052 get(Long id) {
      return this.get(id, true);
   }

   public Cb052 get(Long id, boolean novoSeVazio) {
      if ((id == null || id == 0) && novoSeVazio) {
         return new Cb052();
      }
      try {
         return (Cb052) super.getObject(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
      }
   }

   public Cb052 load(Long id) {
      try {
         return (Cb052) super.load(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Cb052", e);
      }
   }

   public Cb052 findByUniqueKey(Long cc, Long user) {
      // Verifica se os parametros chaves que fazem parte da chave única são nulos
      if (cc == null) {
         return null;
      }
      if (user == null) {
         return null;
      }

      Session session = null;
      try {
         session = this.openSession();

         // Cria a query para buscar a entidade pela chave única
         Query query = session.createQuery("Select * From Cb052 cb052 Where  cb052.cb052cc = :P0  AND  cb052.cb052user = :P1 ");
         // Informa que a query é cacheable
         query.setCacheableQuery(true);
         query.setParametro("P0", cc);
         query.setParametro("P1", user);

         // Binding is by name: cc goes to P0 and user to P1, matching the placeholders in the
         // query text.
         return (Cb052) query.getUniqueResult(MultiSQLType.ENTIDADE);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + "Cb052", e);
      } finally {
         RootDAO.closeSession(session);
      }
   }
}
