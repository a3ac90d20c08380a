/*
 * Data access for Cb053 records over RootDAO, reading by id or by the four-part unique key cc,
 * tipo, num and ent. A null or zero id gives a new Cb053 unless novoSeVazio is false, and all
 * database errors come back as BancoDadosException.
 */
package sam.dao.scv.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb053;

public class Cb053DAOBase extends RootDAO {

   @Override
   public Class getReferenceClass() {
      return Cb053.class;
   }

   public Cb053 get(Long id) {
      return this.get(id, true);
   }

   public Cb053 get(Long id, boolean novoSeVazio) {
      if ((id == null || id == 0) && novoSeVazio) {
         return new Cb053();
      }
      try {
         return (Cb053) super.getObject(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
      }
   }

   public Cb053 load(Long id) {
      try {
         return (Cb053) super.load(id);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Cb053", e);
      }
   }

   /**
    * Each of the four arguments is checked in order and any null ends the call with null; num is
    * an Integer while the other three are Long.
    */
   public Cb053 findByUniqueKey(Long cc, Long tipo, Integer num, Long ent) {
      // Verifica se os parametros chaves que fazem parte da chave única são nulos
      if (cc == null) {
         return null;
      }
      if (tipo == null) {
         return null;
      }
      if (num == null) {
         return null;
      }
      if (ent == null) {
         return null;
      }

      Session session = null;
      try {
         session = this.openSession();

         // Cria a query para buscar a entidade pela chave única
         Query query = session.createQuery("Select * From Cb053 cb053 Where  cb053.cb053cc = :P0  AND  cb053.cb053tipo = :P1  AND  cb053.cb053num = :P2  AND  cb053.cb053ent = :P3 ");
         // Informa que a query é cacheable
         query.setCacheableQuery(true);
         // P0 to P3 follow the order cc, tipo, num, ent used in the where clause; a mismatch here
         // would compare values against the wrong columns.
         query.setParametro("P0", cc);
         query.setParametro("P1", tipo);
         query.setParametro("P2", num);
         query.setParametro("P3", ent);

         return (Cb053) query.getUniqueResult(MultiSQLType.ENTIDADE);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + "Cb053", e);
      } finally {
         // Runs after the return value or the exception is produced.
         RootDAO.closeSession(session);
      }
   }
}
