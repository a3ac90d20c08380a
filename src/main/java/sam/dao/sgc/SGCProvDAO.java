/*
 * Creates provisional tables with fixed column layouts and returns the String that
 * criaTabelaProvisoria gives back for each. Each method opens a session, describes the columns as
 * DBColumn entries of name, type and size, and closes the session in finally. Any failure is
 * turned into a BancoDadosException.
 */
package sam.dao.sgc;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.DBColumn;
import sam.orm.Session;
import sam.types.Campo;
import sam.types.Decimal;

public class SGCProvDAO extends RootDAO {

  /**
   * Returns null because no entity class is tied to this DAO; its methods only create provisional
   * tables.
   */
  @Override
  protected Class getReferenceClass() {
    return null;
  }

  /**
   * Builds a two-column table: an 11-character codigo and a valor amount sized Decimal(16.2). As
   * in the other two tables, the first column is the only one given the extra true argument.
   */
  public String criaProvSdoAnterior() throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      return session.criaTabelaProvisoria("SGC1003SdoAnt", new DBColumn[] {
          new DBColumn("codigo", Campo.TipoCampo.STRING, new Decimal(11), true), new DBColumn("valor", Campo.TipoCampo.DECIMAL, new Decimal(16.2))
      });
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao criar tabela provisória - Saldo Anterior.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * Holds ab21codigo, ab21nome and ab21reduzido, followed by the debito, credito and saldoAnterior
   * amounts. Each amount uses the same Decimal(16.2) size as the other tables.
   */
  public String criaProvSGC0301L2() throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      return session.criaTabelaProvisoria("SGC0301L2", new DBColumn[] {
          new DBColumn("ab21codigo", Campo.TipoCampo.STRING, new Decimal(11), true), new DBColumn("ab21nome", Campo.TipoCampo.STRING, new Decimal(35)),
          new DBColumn("ab21reduzido", Campo.TipoCampo.INTEGER, new Decimal(5)), new DBColumn("debito", Campo.TipoCampo.DECIMAL, new Decimal(16.2)),
          new DBColumn("credito", Campo.TipoCampo.DECIMAL, new Decimal(16.2)), new DBColumn("saldoAnterior", Campo.TipoCampo.DECIMAL, new Decimal(16.2))
      });
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao criar tabela provisória - SGC0301L2.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * Repeats the SGC0301L2 layout and inserts eb04lct, eb04data, eb04lote, a 2000-character
   * eb04historico and an 11-character cpartida before the three amount columns.
   */
  public String criaProvSGC1003L1() throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      // This method closes its session in a finally block, like the other two.
      return session.criaTabelaProvisoria("SGC1003L1", new DBColumn[] {
          new DBColumn("ab21codigo", Campo.TipoCampo.STRING, new Decimal(11), true), new DBColumn("ab21nome", Campo.TipoCampo.STRING, new Decimal(35)),
          new DBColumn("ab21reduzido", Campo.TipoCampo.INTEGER, new Decimal(5)), new DBColumn("eb04lct", Campo.TipoCampo.INTEGER, new Decimal(9)),
          new DBColumn("eb04data", Campo.TipoCampo.DATA, new Decimal(10)), new DBColumn("eb04lote", Campo.TipoCampo.STRING, new Decimal(10)),
          new DBColumn("eb04historico", Campo.TipoCampo.STRING, new Decimal(2000)), new DBColumn("cpartida", Campo.TipoCampo.STRING, new Decimal(11)),
          new DBColumn("debito", Campo.TipoCampo.DECIMAL, new Decimal(16.2)), new DBColumn("credito", Campo.TipoCampo.DECIMAL, new Decimal(16.2)),
          new DBColumn("saldoAnterior", Campo.TipoCampo.DECIMAL, new Decimal(16.2))
      });
    } catch (Exception e) {
      // The message names the table, so this failure can be told apart from the other two table
      // creations.
      throw new BancoDadosException("Erro ao criar tabela provisória - SGC1003L1.", e);
    } finally {
      closeSession(session);
    }
  }

}
