/*
 * Saves a lot (Ea10) with its ordered documents and, for each document, a Cb06 record holding item
 * lines (Cb061) and their Cb0611 details, all in one transaction. gravarLoteRomaneio first
 * requires three numeric SRF parameters, deletes the Cb06 ids passed as excluded, then walks
 * listaDocumentos in order. For each document, item and detail it reuses the row found by its
 * unique key or creates a new one, and rebuilds the child collections from the input. The rebuilt
 * lot is then passed to Ea10BO.gravaLotePedidos, and any exception rolls the whole run back.
 */
package sam.business.srf;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb0611DAO;
import sam.dao.scv.Cb061DAO;
import sam.dao.scv.Cb06DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea1011DAO;
import sam.dao.srf.Ea101DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.vo.scv.Cb06;
import sam.vo.scv.Cb061;
import sam.vo.scv.Cb0611;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea10;
import sam.vo.srf.Ea101;
import sam.vo.srf.Ea1011;

public class SRF1510BO
  extends ProcessoMultitec
{
  public SRF1510BO() {}
  
  /**
   * Rows of listaDocumentos are read by index through the columns "ea01", "cb06id" and "mapItens".
   * Each "mapItens" is keyed by an Integer item number with columns "ea011", "qtde" and "cb0611s".
   * The method checks for cancellation at each document, item and detail, and throws
   * ThreadCanceladaException, so a cancelled run is rolled back like any other failure.
   */
  public void gravarLoteRomaneio(Ea10 lote, List<Long> excluidos, MultiMap listaDocumentos, boolean recalcularPreco, int regraPreco)
    throws ThreadCanceladaException, Exception, ValidacaoException
  {
    Transaction transaction = null;
    try
    {
      // Ea10BO gets this process's thread control before its gravaLotePedidos call at the end.
      Ea10BO ea10BO = factory.getEa10BO();
      ea10BO.setControleThread(getControleThread());
      
      Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
      Ea101DAO ea101DAO = RootDAO.factory.getEa101DAO();
      Ea1011DAO ea1011DAO = RootDAO.factory.getEa1011DAO();
      Cb06DAO cb06DAO = RootDAO.factory.getCb06DAO();
      Cb061DAO cb061DAO = RootDAO.factory.getCb061DAO();
      Cb0611DAO cb0611DAO = RootDAO.factory.getCb0611DAO();
      Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
      
      transaction = openTransaction();
      transaction.beginTransaction();
      
      // All three parameters must exist before anything is written. A missing one throws
      // ValidacaoException, which the catch turns into a rollback. They are later passed as ints,
      // so intValue drops any fraction.
      Decimal totalReferencia1 = ab01DAO.findOneDecimalByCcp("LOTETOTAL1", "SRF");
      if (totalReferencia1 == null) {
        throw new ValidacaoException("Parâmetro LOTETOTAL1 - SRF não encontrado.");
      }
      Decimal totalReferencia2 = ab01DAO.findOneDecimalByCcp("LOTETOTAL2", "SRF");
      if (totalReferencia2 == null) {
        throw new ValidacaoException("Parâmetro LOTETOTAL2 - SRF não encontrado.");
      }
      Decimal totalReferencia3 = ab01DAO.findOneDecimalByCcp("LOTETOTAL3", "SRF");
      if (totalReferencia3 == null) {
        throw new ValidacaoException("Parâmetro LOTETOTAL3 - SRF não encontrado.");
      }
      super.setMensagem("Gravando Lote");
      
      // Deletions run inside the same transaction, so a later failure restores them.
      if ((excluidos != null) && (excluidos.size() > 0))
      {
        for (Long cb06id : excluidos) {
          cb06DAO.delete(cb06id);
        }
      }
      // The lot's document collection is emptied here and refilled at the end of each iteration,
      // so only documents present in listaDocumentos remain in it.
      if ((lote.getEa101s() != null) && (lote.getEa101s().size() > 0)) {
        lote.getEa101s().clear();
      }
      if ((listaDocumentos != null) && (listaDocumentos.size() > 0)) {
        for (int i = 0; i < listaDocumentos.size(); i++)
        {
          if (super.isCancelado()) {
            throw new ThreadCanceladaException();
          }
          super.setMensagem("Compondo documento sequência: " + (i + 1));
          
          Ea01 documento = (Ea01)listaDocumentos.getValueAt(i, "ea01");
          
          // Looking up the existing lot/document pair lets a re-save update the row instead of
          // duplicating it. The sequence is the 1-based list position: the third row gets 3.
          Ea101 ea101 = ea101DAO.findByUniqueKey(lote.getEa10id(), documento
            .getEa01id());
          if (ea101 == null) {
            ea101 = new Ea101();
          }
          ea101.setEa10(lote);
          ea101.setEa01(documento);
          ea101.setEa101seq(Integer.valueOf(i + 1));
          if ((ea101.getEa1011s() != null) && (ea101.getEa1011s().size() > 0)) {
            ea101.getEa1011s().clear();
          }
          Cb06 cb06 = cb06DAO.get(listaDocumentos
            .getValorLong(i, "cb06id"));
          if (cb06 == null) {
            cb06 = new Cb06();
          }
          if ((cb06.getCb061s() != null) && (cb06.getCb061s().size() > 0)) {
            cb06.getCb061s().clear();
          }
          // Only a Cb06 without an id gets a number, date, zero status and audit fields. An
          // existing one keeps its number and date. The next number is read right after
          // ea01DAO.lock() inside this transaction.
          if (cb06.getCb06id() == null)
          {
            cb06.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(cb06.getNomeEmpCentralizadora()));
            cb06.setEa01ByCb06doc(documento);
            ea01DAO.lock();
            Integer cb06num = cb06DAO.findNextNumRomaneio();
            
            cb06.setCb06num(cb06num);
            cb06.setCb06data(new Date());
            cb06.setCb06stat(Integer.valueOf(0));
            cb06.setCb06sce(Integer.valueOf(0));
            cb06.setEa01ByCb06docfat(null);
            cb06.setEa10(lote);
            cb06.setCb06du(MetodosDiversos.getDataUsrUltimaAlteracao());
            cb06.setCb06nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
          }
          MultiKeyMap itens = (MultiKeyMap)listaDocumentos.getValueAt(i, "mapItens");
          if ((itens != null) && (itens.size() > 0))
          {
            // Items are visited in ascending key order whatever the map's own order, so keys 3, 1,
            // 2 are processed as 1, 2, 3. A key that is not an Integer fails with
            // ClassCastException.
            TreeSet<Integer> treeSet = new TreeSet(new Comparator()
            {
              public int compare(Object o1, Object o2)
              {
                return ((Integer)o1).compareTo((Integer)o2);
              }
            });
            treeSet.addAll((java.util.Set) itens.keySet());
            for (Object item : treeSet)
            {
              if (super.isCancelado()) {
                throw new ThreadCanceladaException();
              }
              super.setMensagem("Compondo documento sequência: " + (i + 1) + " Item: " + item);
              
              Ea011 ea011 = (Ea011)itens.getValueAt(item, "ea011");
              Decimal qtde = itens.getValorDecimal(item, "qtde");
              
              // The same item quantity is written both to the Ea101 side (Ea1011) and to the Cb06
              // side (Cb061).
              Ea1011 ea1011 = ea1011DAO.findByUniqueKey(ea101
                .getEa101id(), ea011.getEa011id());
              if (ea1011 == null) {
                ea1011 = new Ea1011();
              }
              ea1011.setEa011(ea011);
              ea1011.setEa1011qt(qtde);
              ea101.addToEa1011s(ea1011);
              
              Cb061 cb061 = cb061DAO.findByUniqueKey(cb06
                .getCb06id(), ea011.getEa011id());
              if (cb061 == null) {
                cb061 = new Cb061();
              }
              cb061.setEa011(ea011);
              cb061.setCb061qt(qtde);
              // Existing details are dropped and replaced by the ones carried in "cb0611s".
              if ((cb061.getCb0611s() != null) && (cb061.getCb0611s().size() > 0)) {
                cb061.getCb0611s().clear();
              }
              List<Cb0611> colecaoCB0611 = (List)itens.getValueAt(item, "cb0611s");
              if ((colecaoCB0611 != null) && (colecaoCB0611.size() > 0)) {
                for (Cb0611 cb0611Origem : colecaoCB0611)
                {
                  if (super.isCancelado()) {
                    throw new ThreadCanceladaException();
                  }
                  // A detail is matched on Cb061 id, Ab54 id, Ab19 id, lote and serie, with null
                  // used for an absent Ab54 or Ab19. All values, including quantity, date and
                  // time, are then copied from the source.
                  Cb0611 cb0611 = cb0611DAO.findByUniqueKey(cb061
                    .getCb061id(), cb0611Origem
                    .getAb54() != null ? cb0611Origem
                    .getAb54().getAb54id() : null, cb0611Origem
                    .getAb19() != null ? cb0611Origem
                    .getAb19().getAb19id() : null, cb0611Origem
                    .getCb0611lote(), cb0611Origem
                    .getCb0611serie());
                  if (cb0611 == null) {
                    cb0611 = new Cb0611();
                  }
                  cb0611.setAb54(cb0611Origem.getAb54());
                  cb0611.setAb19(cb0611Origem.getAb19());
                  cb0611.setCb0611lote(cb0611Origem.getCb0611lote());
                  cb0611.setCb0611serie(cb0611Origem.getCb0611serie());
                  cb0611.setCb0611qt(cb0611Origem.getCb0611qt());
                  cb0611.setCb0611data(cb0611Origem.getCb0611data());
                  cb0611.setCb0611hora(cb0611Origem.getCb0611hora());
                  cb061.addToCb0611s(cb0611);
                }
              }
              // The item line is attached even when it ended up with no details.
              cb06.addToCb061s(cb061);
            }
          }
          // The Cb06 is saved only if at least one item line has details. For example, with two
          // items where one has two details it is saved, and with both empty it is not. The Ea101
          // is added to the lot either way.
          boolean gravar = false;
          if ((cb06 != null) && (cb06.getCb061s() != null) && (cb06.getCb061s().size() > 0))
          {
            for (Cb061 itemCB061 : cb06.getCb061s()) {
              if ((itemCB061.getCb0611s() != null) && (itemCB061.getCb0611s().size() > 0))
              {
                gravar = true;
                break;
              }
            }
            if (gravar) {
              cb06DAO.saveOrUpdate(cb06);
            }
          }
          lote.addToEa101s(ea101);
        }
      }
      // The rebuilt lot and its Ea101 rows go to gravaLotePedidos along with the three parameters.
      // This runs only after every document has been composed and before the commit.
      ea10BO.gravaLotePedidos(lote, recalcularPreco, regraPreco, true, totalReferencia1
        .intValue(), totalReferencia2.intValue(), totalReferencia3
        .intValue(), "SRF1510");
      
      RootDAO.commit(transaction);
    }
    catch (Exception e)
    {
      // The exception is rethrown after rollback, and finally closes the session on both success
      // and failure.
      RootDAO.rollback(transaction);
      throw e;
    }
    finally
    {
      RootDAO.closeSession(transaction);
    }
  }
}
