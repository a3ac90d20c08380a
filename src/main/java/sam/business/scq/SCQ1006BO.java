/*
 * Re-splits the stock directions of an inspection ficha: each Bb102 whose id keys the objetos map
 * gives up quantity to the new directions listed in its MultiMap value. Three SCQ parameters
 * (document type, exit movement code, entry movement code) are read and checked first. Then one
 * transaction is opened and the ficha status is saved. For every new row, a stock transfer line is
 * added to one shared MultiMap, the old direction's quantity is reduced and a new Bb102 is saved.
 * Each old direction is then saved or deleted according to its remaining quantity, and all lines
 * go to Bc02BO in one call before the commit.
 */
package sam.business.scq;

import java.util.Date;
import java.util.Map;

import sam.business.sce.Bc02BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scq.Bb102DAO;
import sam.dao.scq.Bb10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab59;
import sam.vo.sce.Bc02;
import sam.vo.scq.Bb10;
import sam.vo.scq.Bb102;

public class SCQ1006BO extends ProcessoMultitec
{
  /**
   * Every value in objetos must be a MultiMap with the columns ab54id, ab19id, lote, serie,
   * quantidade and justificativa. data is both the date given to confirmarDataLancamento and the
   * date stored on each new direction.
   */
  public void refazerDirecionamento(Bb10 ficha, Map<Long, Object> objetos, Date data, Integer status)
          throws Exception, ValidacaoException, ThreadCanceladaException
  {
    Transaction session = null;

    try
    {
      Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
      Ab15DAO ab15DAO = RootDAO.factory.getAb15DAO();
      Ab19DAO ab19DAO = RootDAO.factory.getAb19DAO();
      Ab54DAO ab54DAO = RootDAO.factory.getAb54DAO();
      Ab59DAO ab59DAO = RootDAO.factory.getAb59DAO();
      Bb10DAO bb10DAO = RootDAO.factory.getBb10DAO();
      Bb102DAO bb102DAO = RootDAO.factory.getBb102DAO();
      Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
      bc02BO.setControleThread(getControleThread());

      // Both checks run before any lookup or session, so a missing ficha or an empty map fails
      // before anything is written.
      if (ficha == null)
      {
        throw new ValidacaoException("Ficha não encontrada.");
      }

      if (objetos == null || objetos.size() == 0)
      {
        throw new ValidacaoException("Novos direcionamentos não encontrados.");
      }

      //parâmetros

      String docFicha = ab01DAO.findOneStringByCcp("TIPODOCFICHA", "SCQ");
      // Each parameter is read by key within module SCQ and then resolved to its record, and a
      // missing key and a missing record are reported separately.
      if (docFicha == null)
      {
        throw new ValidacaoException("Parâmetro TIPODOCFICHA - SCQ não encontrado.");
      }

      Ab15 tipoDoc = ab15DAO.findByUniqueKey(docFicha);
      if (tipoDoc == null)
      {
        throw new ValidacaoException("Tipo de documento informado no parâmetro TIPODOCFICHA-SCQ não encontrado.");
      }

      String codMovS = ab01DAO.findOneStringByCcp("CODMOVIMSAI", "SCQ");
      if (codMovS == null)
      {
        throw new ValidacaoException("Parâmetro CODMOVIMSAI - SCQ não encontrado.");
      }

      Ab59 codMovSaida = ab59DAO.findByUniqueKey(codMovS);
      if (codMovSaida == null)
      {
        throw new ValidacaoException("Código de movimentação informado no Parâmetro CODMOVIMSAI - SCQ não encontrado.");
      }

      // The exit code is refused when ab59mov is 0, which the message treats as entry. The entry
      // code below is refused when ab59mov is 1.
      if (codMovSaida.getAb59mov().equals(0))
      {
        throw new ValidacaoException("Código de movimentação informado no Parâmetro CODMOVIMSAI - SCQ não pode ser de entrada.");
      }

      String codMovE = ab01DAO.findOneStringByCcp("CODMOVIMENT", "SCQ");
      if (codMovE == null)
      {
        throw new ValidacaoException("Parâmetro CODMOVIMENT - SCQ não encontrado.");
      }

      Ab59 codMovEntrada = ab59DAO.findByUniqueKey(codMovE);
      if (codMovEntrada == null)
      {
        throw new ValidacaoException("Código de movimentação informado no Parâmetro CODMOVIMENT - SCQ não encontrado.");
      }

      if (codMovEntrada.getAb59mov().equals(1))
      {
        throw new ValidacaoException("Código de movimentação informado no Parâmetro CODMOVIMENT - SCQ não pode ser de saída.");
      }
      
      // Opened only after every parameter check has passed, so until here session is still null in
      // the catch and finally blocks.
      session = openTransaction();
      session.beginTransaction();

      //atualiza o status da ficha
      ficha.setBb10status(status);
      bb10DAO.saveOrUpdate(ficha);

      //lançamentos
      Bc02 bc02 = ficha.getBc02();

      Ab50 item = ficha.getAb50();

      // Computed once before the loop, so every transfer line shares the same pair of dates.
      Date[] datasLancamento = bc02BO.confirmarDataLancamento(data);

      //Colunas do lançamento de estoque
      String colunasBC02 = "dataLancamento, " + "bc02Item, " + "dataEmissao, " + "bc02tipoDoc, " + "bc02numDoc, " + "bc02ent, " + "bc02ecfserie, " + "bc02cc, " + "bc02un, " + "bc02tipoped, " + "bc02numped, " // valores fixos...
              + "bc02CodMovSaida, " + "bc02statSaida, " + "bc02LocalSaida, " + "bc02loteSaida, " + "bc02serieSaida, " + "bc02tipoDoc3Saida, " + "bc02numDoc3Saida, " + "bc02ent3Saida, " + "bc02CodMovEntrada, " + "bc02statEntrada, " + "bc02LocalEntrada, " + "bc02loteEntrada, " + "bc02serieEntrada, " + "bc02tipoDoc3Entrada, " + "bc02numDoc3Entrada, " + "bc02ent3Entrada, " + "quantidade";

      MultiMap mm = new MultiMap(colunasBC02);

      //linha atual do lançamento, contada sobre todos os direcionamentos
      int c = 0;

      // Cancellation is checked once per old direction and again per new row, and throwing it
      // rolls back everything done so far.
      for (Long id : objetos.keySet())
      {
        if (super.isCancelado())
        {
          throw new ThreadCanceladaException();
        }

        //direcionamento que será atualizado / excluído
        Bb102 direcionamento = bb102DAO.get(id, false);

        // Lote and serie are copied into the exit columns of every line built from this direction,
        // so a direction missing either is refused first.
        if (direcionamento.getBb102lote() == null || direcionamento.getBb102serie() == null)
        {
          throw new ValidacaoException("O lote nem a série podem ser nulos no direcionamento atual.");
        }

        //novos direcionamentos
        MultiMap B;

        B = ((MultiMap) objetos.get(id));
        // A null or empty MultiMap adds no lines, but the old direction is still saved or deleted
        // below with its unchanged quantity.
        if (B != null && B.size() > 0)
        {
          for (int k = 0; k < B.size(); k++)
          {
            if (super.isCancelado())
            {
              throw new ThreadCanceladaException();
            }

            Long ab54id = B.getValorLong(k, "ab54id");
            Long ab19id = B.getValorLong(k, "ab19id");

            String lote = B.getValorString(k, "lote");
            String serie = B.getValorString(k, "serie");

            Decimal qtde = B.getValorDecimal(k, "quantidade");

            String justificativa = B.getValorString(k, "justificativa");

            mm.addRow();

            // An item with ab50mps 0 takes datasLancamento[0]; any other value takes
            // datasLancamento[1].
            mm.setValueAt(item.getAb50mps().equals(0) ? datasLancamento[0] : datasLancamento[1], c, "dataLancamento");
            mm.setValueAt(item, c, "bc02Item");
            mm.setValueAt(ficha.getBb10data(), c, "dataEmissao");
            mm.setValueAt(tipoDoc.getAb15id(), c, "bc02tipoDoc");
            mm.setValueAt(ficha.getBb10num(), c, "bc02numDoc");
            mm.setValueAt(null, c, "bc02ent");
            mm.setValueAt("0", c, "bc02ecfserie");
            mm.setValueAt(null, c, "bc02cc");
            mm.setValueAt(null, c, "bc02un");
            mm.setValueAt(null, c, "bc02tipoped");
            mm.setValueAt(new Integer(0), c, "bc02numped");

            //valores da saída do direcionamento atualizado / excluído

            mm.setValueAt(codMovSaida.getValorId(), c, "bc02CodMovSaida");
            // The exit side takes status, location, lote and serie from the old direction, and the
            // entry side below takes them from the new row.
            mm.setValueAt(direcionamento.getAb54().getAb54id(), c, "bc02statSaida");
            mm.setValueAt(direcionamento.getAb19().getAb19id(), c, "bc02LocalSaida");
            mm.setValueAt(direcionamento.getBb102lote(), c, "bc02loteSaida");
            mm.setValueAt(direcionamento.getBb102serie(), c, "bc02serieSaida");
            // The third-party document type, number and ab80id come from the ficha's Bc02 and are
            // written identically on both sides, or null when the linked record is absent.
            mm.setValueAt(bc02.getAb15ByBc02tipo3() != null ? bc02.getAb15ByBc02tipo3().getAb15id() : null, c, "bc02tipoDoc3Saida");
            mm.setValueAt(bc02.getBc02num3(), c, "bc02numDoc3Saida");
            mm.setValueAt(bc02.getAb80ByBc02ent3() != null ? bc02.getAb80ByBc02ent3().getAb80id() : null, c, "bc02ent3Saida");

            //Valores de entrada do novo direcionamento
            mm.setValueAt(codMovEntrada.getValorId(), c, "bc02CodMovEntrada");
            mm.setValueAt(ab54id, c, "bc02statEntrada");
            mm.setValueAt(ab19id, c, "bc02LocalEntrada");
            mm.setValueAt(lote, c, "bc02loteEntrada");
            mm.setValueAt(serie, c, "bc02serieEntrada");
            mm.setValueAt(bc02.getAb15ByBc02tipo3() != null ? bc02.getAb15ByBc02tipo3().getAb15id() : null, c, "bc02tipoDoc3Entrada");
            mm.setValueAt(bc02.getBc02num3(), c, "bc02numDoc3Entrada");
            mm.setValueAt(bc02.getAb80ByBc02ent3() != null ? bc02.getAb80ByBc02ent3().getAb80id() : null, c, "bc02ent3Entrada");

            mm.setValueAt(qtde, c, "quantidade");

            //subtrai a quantidade do direcionamento atualizado
            direcionamento.setBb102qt(direcionamento.getBb102qt().subtract(qtde));

            //atualiza o controle de direcionamentos
            Bb102 novo = new Bb102();
            // Each new row becomes its own Bb102 tied to the ficha, with status and location
            // loaded by id.
            novo.setBb102qt(qtde);
            novo.setAb54(ab54DAO.load(ab54id));
            novo.setAb19(ab19DAO.load(ab19id));
            novo.setBb102lote(lote);
            novo.setBb102serie(serie);
            novo.setBb102just(justificativa);
            novo.setBb102data(data);
            novo.setBb10(ficha);

            bb102DAO.saveOrUpdate(novo);

            // c advances only after the row is filled, so it stays equal to the index of the row
            // just added by addRow across all old directions.
            c++;
          }
        }

        //se ainda sobrar saldo, atualiza o direcionamento atual
        if (direcionamento.getBb102qt().compareTo(0.0) > 0)
        {
          // Example: an old quantity of 10 split into rows of 4 and 3 leaves 3, so the direction
          // is saved with 3. Rows of 4 and 6 leave 0, so it is deleted instead.
          bb102DAO.saveOrUpdate(direcionamento);
        }
        else
        {//caso contrário, exclui o mesmo
          // Reached for a remaining quantity of zero or below.
          bb102DAO.delete(direcionamento);
        }
      }

      //gerar lançamento
      bc02BO.geraLctoTransfEstoque(mm, datasLancamento, false, false, false);

      // Commit comes only after the stock transfer call returns, so an exception from that call
      // still reaches the rollback.
      session.commit();
    }
    catch (Exception e)
    {
      // Every exception, including validation and cancellation, is rethrown unchanged after the
      // rollback.
      RootDAO.rollback(session);
      throw e;
    }
    finally
    {
      RootDAO.closeSession(session);
    }
  }
}
