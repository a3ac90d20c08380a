/*
 * Data access for Cb041 records on top of RootDAO, finding a record by id or by the unique pair oc
 * and seq. get(id) is get(id, true), so get(null) or get(0L) returns a new Cb041 with no database
 * call, while get(5L) reaches getObject. Failures are rethrown as BancoDadosException.
 */
package sam.dao.scv.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb041;

public class Cb041DAOBase extends RootDAO {

   @Override
   public Class getReferenceClass() {
      return Cb041.class;
   }

   public Cb041 get(Long id) {
      return this.get(id, true);
   }

   public Cb041 get(Long id, boolean novoSeVazio) {
      if ((id == null || id == 0) && novoSeVazio) {
         return new Cb041();
      }
      try {
         return (Cb041) super.getObject(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
      }
   }

   /**
    * Unlike get, load has no null or zero shortcut and passes the id straight to RootDAO.load.
    */
   public Cb041 load(Long id) {
      try {
         return (Cb041) super.load(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Cb041", e);
      }
   }

   public Cb041 findByUniqueKey(Long oc, Integer seq) {
      // Verifica se os parametros chaves que fazem parte da chave única são nulos
      if (oc == null) {
         return null;
      }
      if (seq == null) {
         return null;
      }

      // Declared outside the try so the finally block can close it; it stays null if openSession
      // throws.
      Session session = null;
      try {
         session = this.openSession();

         // Cria a query para buscar a entidade pela chave única
         Query query = session.createQuery("Select * From Cb041 cb041 Where  cb041.cb041oc = :P0  AND  cb041.cb041seq = :P1 ");
         // Informa que a query é cacheable
         query.setCacheableQuery(true);
         query.setParametro("P0", oc);
         query.setParametro("P1", seq);

         // The cast is inside the try, so an unexpected result type is also reported as
         // BancoDadosException.
         return (Cb041) query.getUniqueResult(MultiSQLType.ENTIDADE);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + "Cb041", e);
      } finally {
         RootDAO.closeSession(session);
      }
   }
}
