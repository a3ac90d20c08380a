/*
 * Data access for Cb04 records over RootDAO: lookup by id, where a null or zero id yields a new
 * Cb04 by default, and lookup by the unique value num. The unique-key query, unlike a plain key
 * match, also carries the clause returned by the inherited getWhereEmpresa.
 */
package sam.dao.scv.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb04;

public class Cb04DAOBase extends RootDAO {

   @Override
   public Class getReferenceClass() {
      return Cb04.class;
   }

   public Cb04 get(Long id) {
      return this.get(id, true);
   }

   public Cb04 get(Long id, boolean novoSeVazio) {
      if ((id == null || id == 0) && novoSeVazio) {
         return new Cb04();
      }
      try {
         return (Cb04) super.getObject(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
      }
   }

   public Cb04 load(Long id) {
      try {
         return (Cb04) super.load(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Cb04", e);
      }
   }

   /**
    * The query text is num = :P0 followed by whatever getWhereEmpresa returns for the connector
    * "AND", so a row with the right num is found only when it also meets that clause.
    */
   public Cb04 findByUniqueKey(Integer num) {
      // Verifica se os parametros chaves que fazem parte da chave única são nulos
      if (num == null) {
         return null;
      }

      Session session = null;
      try {
         session = this.openSession();

         // Cria a query para buscar a entidade pela chave única
         Query query = session.createQuery("Select * From Cb04 cb04 Where  cb04.cb04num = :P0 " + this.getWhereEmpresa("AND"));
         // Informa que a query é cacheable
         query.setCacheableQuery(true);
         query.setParametro("P0", num);

         return (Cb04) query.getUniqueResult(MultiSQLType.ENTIDADE);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + "Cb04", e);
      } finally {
         // Closes the session on success, on a null result and on failure alike.
         RootDAO.closeSession(session);
      }
   }
}
