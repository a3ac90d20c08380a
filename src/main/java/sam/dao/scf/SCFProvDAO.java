/*
 * Builds provisional tables for reports. Each method describes its columns as DBColumn entries
 * (name, TipoCampo type and a Decimal size), passes them with a report code to
 * Session.criaTabelaProvisoria and returns the string that call produces. Each call opens and
 * closes its own session, and failures become BancoDadosException naming the code. The three
 * SCF2602 methods pass the same code: the two analytic ones use identical columns keyed by
 * da112data, and the synthetic one is keyed by da112dtvcto.
 */
package sam.dao.scf;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.DBColumn;
import sam.orm.Session;
import sam.types.Campo.TipoCampo;
import sam.types.Decimal;

/**
 * Extends RootDAO directly and gives no entity class through getReferenceClass.
 */
public class SCFProvDAO extends RootDAO {

   /**
    * Cria a tabela provisória do Diário Auxiliar. SCF1001
    *
    * @return Código da tabela provisória.
    * @throws BancoDadosException
    */
   public String criaProvDiarioAuxiliar() throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();

         // Twenty-one columns in this order make up the SCF1001 table. They mix the real and dia
         // integers with da02, ab15, ab80 and aa80 fields, using size 10 for dates and 16.2 for
         // amounts.
         DBColumn[] columns = new DBColumn[]{
            new DBColumn("real", TipoCampo.INTEGER, new Decimal(1)),
            new DBColumn("dia", TipoCampo.INTEGER, new Decimal(2)),
            new DBColumn("da02num", TipoCampo.INTEGER, new Decimal(6)),
            new DBColumn("da02serie", TipoCampo.STRING, new Decimal(4)),
            new DBColumn("da02parcela", TipoCampo.STRING, new Decimal(5)),
            new DBColumn("da02dtvcton", TipoCampo.DATA, new Decimal(10)),
            new DBColumn("da02descr", TipoCampo.STRING, new Decimal(35)),
            new DBColumn("da02descremis", TipoCampo.STRING, new Decimal(35)),
            new DBColumn("da02valor", TipoCampo.DECIMAL, new Decimal(16.2)),
            new DBColumn("da02multaq", TipoCampo.DECIMAL, new Decimal(16.2)),
            new DBColumn("da02jurosq", TipoCampo.DECIMAL, new Decimal(16.2)),
            new DBColumn("da02encargosq", TipoCampo.DECIMAL, new Decimal(16.2)),
            new DBColumn("da02descontoq", TipoCampo.DECIMAL, new Decimal(16.2)),
            new DBColumn("da02liquidoq", TipoCampo.DECIMAL, new Decimal(16.2)),
            new DBColumn("da02dtlcto", TipoCampo.DATA, new Decimal(10)),
            new DBColumn("da02dtpgto", TipoCampo.DATA, new Decimal(10)),
            new DBColumn("da02valorq", TipoCampo.DECIMAL, new Decimal(16.2)),
            new DBColumn("ab15codigo", TipoCampo.STRING, new Decimal(5)),
            new DBColumn("ab15na", TipoCampo.STRING, new Decimal(6)),
            new DBColumn("ab80codigo", TipoCampo.STRING, new Decimal(10)),
            new DBColumn("aa80nome", TipoCampo.STRING, new Decimal(70))
         };
         // Returns whatever criaTabelaProvisoria produces for SCF1001, and the session is then
         // closed in finally.
         return session.criaTabelaProvisoria("SCF1001", columns);
      } catch (Exception ex) {
         throw new BancoDadosException("Erro ao criar tabela provisória - SCF1001.", ex);
      } finally {
         RootDAO.closeSession(session);
      }
   }

   /**
    * Cria a tabela provisória temporária do Fluxo de Caixa II. SCF2602
    *
    * @return Código da tabela provisória.
    * @throws BancoDadosException
    */
   public String criaProvTesourariaCFIISintetico() throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();

         // Three columns: a due date per row plus debit and credit amounts.
         DBColumn[] columns = new DBColumn[]{
            new DBColumn("da112dtvcto", TipoCampo.DATA, new Decimal(10)),
            new DBColumn("debito", TipoCampo.DECIMAL, new Decimal(16.2)),
            new DBColumn("credito", TipoCampo.DECIMAL, new Decimal(16.2))
         };
         return session.criaTabelaProvisoria("SCF2602", columns);
      } catch (Exception ex) {
         throw new BancoDadosException("Erro ao criar tabela provisória - SCF2602.", ex);
      } finally {
         RootDAO.closeSession(session);
      }
   }

   /**
    * Cria a tabela provisória temporária do Fluxo de Caixa II. SCF2602
    *
    * @return Código da tabela provisória.
    * @throws BancoDadosException
    */
   public String criaProvTesourariaCFIIAnalitico() throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();

         // Uses the same debit and credit layout as the synthetic table, keyed by da112data
         // instead of the due date.
         DBColumn[] columns = new DBColumn[]{
            new DBColumn("da112data", TipoCampo.DATA, new Decimal(10)),
            new DBColumn("debito", TipoCampo.DECIMAL, new Decimal(16.2)),
            new DBColumn("credito", TipoCampo.DECIMAL, new Decimal(16.2))
         };
         return session.criaTabelaProvisoria("SCF2602", columns);
      } catch (Exception ex) {
         throw new BancoDadosException("Erro ao criar tabela provisória - SCF2602.", ex);
      } finally {
         RootDAO.closeSession(session);
      }
   }

   /**
    * Cria a tabela provisória temporária do Fluxo de Caixa II. SCF2602
    *
    * @return Código da tabela provisória.
    * @throws BancoDadosException
    */
   public String criaProvRealizadoCFIIAnalitico() throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();

         // Has the same definition and the same code SCF2602 as criaProvTesourariaCFIIAnalitico,
         // so both return tables of the same shape.
         DBColumn[] columns = new DBColumn[]{
            new DBColumn("da112data", TipoCampo.DATA, new Decimal(10)),
            new DBColumn("debito", TipoCampo.DECIMAL, new Decimal(16.2)),
            new DBColumn("credito", TipoCampo.DECIMAL, new Decimal(16.2))
         };
         return session.criaTabelaProvisoria("SCF2602", columns);
      } catch (Exception ex) {
         throw new BancoDadosException("Erro ao criar tabela provisória - SCF2602.", ex);
      } finally {
         RootDAO.closeSession(session);
      }
   }

   /**
    * Retorna a classe de referência do mapeamento.
    */
   protected Class getReferenceClass() {
      // No entity class is mapped; the methods here only create tables through the session.
      return null;
   }
}
