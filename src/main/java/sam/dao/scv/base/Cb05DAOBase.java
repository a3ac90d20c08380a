/*
 * Data access for Cb05 records on RootDAO, by id or by the unique pair ent and doc. The key query
 * adds the clause from the inherited getWhereEmpresa to the two column matches, and runs in its
 * own session that is closed in every outcome.
 */
package sam.dao.scv.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb05;

public class Cb05DAOBase extends RootDAO {

   @Override
   public Class getReferenceClass() {
      return Cb05.class;
   }

   public Cb05 get(Long id) {
      return this.get(id, true);
   }

   public Cb05 get(Long id, boolean novoSeVazio) {
      if ((id == null || id == 0) && novoSeVazio) {
         return new Cb05();
      }
      try {
         return (Cb05) super.getObject(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
      }
   }

   /**
    * No shortcut for null or zero ids here; the id goes to RootDAO.load as given.
    */
   public Cb05 load(Long id) {
      try {
         return (Cb05) super.load(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Cb05", e);
      }
   }

   /**
    * Returns null when ent or doc is null; otherwise the text is the ent and doc conditions
    * followed by getWhereEmpresa("AND"), called inside the try, so an exception from it is also
    * wrapped.
    */
   public Cb05 findByUniqueKey(Long ent, Long doc) {
      // Verifica se os parametros chaves que fazem parte da chave única são nulos
      if (ent == null) {
         return null;
      }
      if (doc == null) {
         return null;
      }

      Session session = null;
      try {
         session = this.openSession();

         // Cria a query para buscar a entidade pela chave única
         Query query = session.createQuery("Select * From Cb05 cb05 Where  cb05.cb05ent = :P0  AND  cb05.cb05doc = :P1 " + this.getWhereEmpresa("AND"));
         // Informa que a query é cacheable
         query.setCacheableQuery(true);
         query.setParametro("P0", ent);
         query.setParametro("P1", doc);

         return (Cb05) query.getUniqueResult(MultiSQLType.ENTIDADE);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + "Cb05", e);
      } finally {
         RootDAO.closeSession(session);
      }
   }
}
