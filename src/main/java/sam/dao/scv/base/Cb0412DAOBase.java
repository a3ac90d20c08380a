/*
 * Data access for Cb0412 records built on RootDAO, offering lookup by numeric id and by the unique
 * key formed by itemOc, dtUtil, cc and nat. The one-argument get treats a null or zero id as a
 * request for a new empty instance, while load always defers to the superclass. Each lookup
 * rethrows any failure as a BancoDadosException whose message names the operation.
 */
package sam.dao.scv.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb0412;

public class Cb0412DAOBase extends RootDAO {

   @Override
   public Class getReferenceClass() {
      return Cb0412.class;
   }

   public Cb0412 get(Long id) {
      return this.get(id, true);
   }

   /**
    * With novoSeVazio false, a null or zero id falls through to getObject unchanged; the null test
    * comes first, so the zero comparison never unboxes a null Long.
    */
   public Cb0412 get(Long id, boolean novoSeVazio) {
      if ((id == null || id == 0) && novoSeVazio) {
         return new Cb0412();
      }
      try {
         return (Cb0412) super.getObject(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
      }
   }

   public Cb0412 load(Long id) {
      try {
         return (Cb0412) super.load(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Cb0412", e);
      }
   }

   /**
    * Returns null as soon as any key part is null, before a session is opened; dtUtil is bound as
    * a Date to P1.
    */
   public Cb0412 findByUniqueKey(Long itemOc, Date dtUtil, Long cc, Long nat) {
      // Verifica se os parametros chaves que fazem parte da chave única são nulos
      if (itemOc == null) {
         return null;
      }
      if (dtUtil == null) {
         return null;
      }
      if (cc == null) {
         return null;
      }
      if (nat == null) {
         return null;
      }

      Session session = null;
      try {
         session = this.openSession();

         // Cria a query para buscar a entidade pela chave única
         Query query = session.createQuery("Select * From Cb0412 cb0412 Where  cb0412.cb0412itemoc = :P0  AND  cb0412.cb0412dtutil = :P1  AND  cb0412.cb0412cc = :P2  AND  cb0412.cb0412nat = :P3 ");
         // Informa que a query é cacheable
         query.setCacheableQuery(true);
         query.setParametro("P0", itemOc);
         query.setParametro("P1", dtUtil);
         query.setParametro("P2", cc);
         query.setParametro("P3", nat);

         return (Cb0412) query.getUniqueResult(MultiSQLType.ENTIDADE);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + "Cb0412", e);
      } finally {
         RootDAO.closeSession(session);
      }
   }
}
