/*
 * Data access for Cb06 records over RootDAO, by id or by the unique pair doc and num, where the
 * key query also includes the clause from the inherited getWhereEmpresa. Each lookup wraps
 * failures in BancoDadosException.
 */
package sam.dao.scv.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb06;

public class Cb06DAOBase extends RootDAO {

   @Override
   public Class getReferenceClass() {
      return Cb06.class;
   }

   public Cb06 get(Long id) {
      return this.get(id, true);
   }

   /**
    * Example: get(null, true) returns new Cb06(); get(null, false) passes null to getObject;
    * get(7L, either flag) always queries.
    */
   public Cb06 get(Long id, boolean novoSeVazio) {
      if ((id == null || id == 0) && novoSeVazio) {
         return new Cb06();
      }
      try {
         return (Cb06) super.getObject(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
      }
   }

   public Cb06 load(Long id) {
      try {
         return (Cb06) super.load(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Cb06", e);
      }
   }

   /**
    * doc is a Long and num an Integer; either being null returns null before the session is
    * opened.
    */
   public Cb06 findByUniqueKey(Long doc, Integer num) {
      // Verifica se os parametros chaves que fazem parte da chave única são nulos
      if (doc == null) {
         return null;
      }
      if (num == null) {
         return null;
      }

      Session session = null;
      try {
         session = this.openSession();

         // Cria a query para buscar a entidade pela chave única
         Query query = session.createQuery("Select * From Cb06 cb06 Where  cb06.cb06doc = :P0  AND  cb06.cb06num = :P1 " + this.getWhereEmpresa("AND"));
         // Informa que a query é cacheable
         query.setCacheableQuery(true);
         query.setParametro("P0", doc);
         query.setParametro("P1", num);

         // The row must match doc and num and also meet the getWhereEmpresa("AND") condition to be
         // returned.
         return (Cb06) query.getUniqueResult(MultiSQLType.ENTIDADE);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + "Cb06", e);
      } finally {
         RootDAO.closeSession(session);
      }
   }
}
