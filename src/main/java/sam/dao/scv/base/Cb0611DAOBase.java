/*
 * Data access for Cb0611 records over RootDAO, by id or by the five-part unique key item, stat,
 * local, lote and serie. The key lookup matches the three Long parts exactly and compares lote and
 * serie without regard to case, in a session opened and closed within the call; errors surface as
 * BancoDadosException.
 */
package sam.dao.scv.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb0611;

public class Cb0611DAOBase extends RootDAO {

   @Override
   public Class getReferenceClass() {
      return Cb0611.class;
   }

   public Cb0611 get(Long id) {
      return this.get(id, true);
   }

   /**
    * The null test precedes the zero test, so a null id never reaches the unboxing comparison.
    */
   public Cb0611 get(Long id, boolean novoSeVazio) {
      if ((id == null || id == 0) && novoSeVazio) {
         return new Cb0611();
      }
      try {
         return (Cb0611) super.getObject(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
      }
   }

   public Cb0611 load(Long id) {
      try {
         return (Cb0611) super.load(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Cb0611", e);
      }
   }

   /**
    * All five arguments must be non-null; an empty lote or serie passes the checks and is sent to
    * the query as is.
    */
   public Cb0611 findByUniqueKey(Long item, Long stat, Long local, String lote, String serie) {
      // Verifica se os parametros chaves que fazem parte da chave única são nulos
      if (item == null) {
         return null;
      }
      if (stat == null) {
         return null;
      }
      if (local == null) {
         return null;
      }
      if (lote == null) {
         return null;
      }
      if (serie == null) {
         return null;
      }

      Session session = null;
      try {
         session = this.openSession();

         // Cria a query para buscar a entidade pela chave única
         Query query = session.createQuery("Select * From Cb0611 cb0611 Where  cb0611.cb0611item = :P0  AND  cb0611.cb0611stat = :P1  AND  cb0611.cb0611local = :P2  AND  UPPER(cb0611.cb0611lote) = UPPER(:P3)  AND  UPPER(cb0611.cb0611serie) = UPPER(:P4) ");
         // Informa que a query é cacheable
         query.setCacheableQuery(true);
         // lote and serie are bound unchanged because the query applies UPPER to both the column
         // and the parameter; for example lote "ab" matches a stored "AB".
         query.setParametro("P0", item);
         query.setParametro("P1", stat);
         query.setParametro("P2", local);
         query.setParametro("P3", lote);
         query.setParametro("P4", serie);

         return (Cb0611) query.getUniqueResult(MultiSQLType.ENTIDADE);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + "Cb0611", e);
      } finally {
         RootDAO.closeSession(session);
      }
   }
}
