/*
 * Builds purchase order documents (Ea01) from a list of Cb0411 ids, all within one transaction
 * opened by gerarPedidosCompra. Each Cb0411 first becomes one or more item entries, whose delivery
 * date and quantity depend on pIndVlUnitEntrega. These entries are grouped in a two-level
 * MultiKeyMap: by BasePedCompra for the order, and by BaseItemPedCompra for the line. Value arrays
 * are summed and SCE quantities are split over detail keys. Each order group then becomes document
 * rows for Ea01BO.gerarDocumento, gets budget and consistency checks, is linked back to its Cb04
 * and Cb041 rows, and is saved.
 */
package sam.business.scv;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import sam.business.kernel.ConsistenciaBO;
import sam.business.kernel.RetornoConsistencia;
import sam.business.sco.SCOBO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab041DAO;
import sam.dao.cgs.Ab05DAO;
import sam.dao.cgs.Ab18DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab501DAO;
import sam.dao.cgs.Ab502DAO;
import sam.dao.cgs.Ab505DAO;
import sam.dao.cgs.Ab506DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb0411DAO;
import sam.dao.scv.Cb041DAO;
import sam.dao.scv.Cb04DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa65;
import cadastro.Ab041;
import cadastro.Ab18;
import cadastro.Ab20;
import cadastro.Ab40;
import cadastro.Ab49;
import cadastro.Ab50;
import cadastro.Ab501;
import cadastro.Ab502;
import cadastro.Ab505;
import cadastro.Ab506;
import cadastro.Ab80;
import sam.vo.scv.BaseItemDetalhamento;
import sam.vo.scv.BaseItemPedCompra;
import sam.vo.scv.BasePedCompra;
import sam.vo.scv.Cb04;
import sam.vo.scv.Cb041;
import sam.vo.scv.Cb0411;
import sam.vo.scv.Cb0412;
import sam.vo.srf.DocVarConsist;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;

public class SCV3002BO extends ProcessoMultitec {
  /**
   * pIndVlUnitEntrega picks how dates and quantities are built: 0, 1, or any other value.
   * pDiasEntrega is unboxed wherever a date is computed, so a null there throws
   * NullPointerException. pListRetorno may be null, in which case no summary lines are collected.
   */
  public void gerarPedidosCompra(List<Long> pLstCB0411, Date pDataEntrega, int pIndVlUnitEntrega, Integer pDiasEntrega, List<String> pListRetorno) throws ThreadCanceladaException, Exception {
    // Declared outside the try so that the catch and finally blocks can reach it. It stays null if
    // anything throws before openTransaction runs.
    Transaction trans = null;
    try {
      Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
      Ab05DAO ab05DAO = RootDAO.factory.getAb05DAO();
      Cb041DAO cb041DAO = RootDAO.factory.getCb041DAO();
      Cb0411DAO cb0411DAO = RootDAO.factory.getCb0411DAO();
      Cb04DAO cb04DAO = RootDAO.factory.getCb04DAO();
      Ab18DAO ab18DAO = RootDAO.factory.getAb18DAO();
      Ab80DAO ab80DAO = RootDAO.factory.getAb80DAO();
      Ab20DAO ab20DAO = RootDAO.factory.getAb20DAO();
      Ab501DAO ab501DAO = RootDAO.factory.getAb501DAO();
      Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
      
      // Each helper BO is handed the same thread control object this process holds, before any of
      // them is used.
      Ea01BO srf380bo = ProcessoMultitec.factory.getEa01BO();
      srf380bo.setControleThread(getControleThread());
      
      SCOBO scobo = ProcessoMultitec.factory.getSCOBO();
      scobo.setControleThread(getControleThread());
      
      ConsistenciaBO consistenciaBO = ProcessoMultitec.factory.getConsistenciaBO();
      consistenciaBO.setControleThread(getControleThread());
      
      // Cancellation is checked here and again at every Cb0411 and every order group, so a cancel
      // stops work between steps by throwing ThreadCanceladaException.
      if (super.isCancelado())
        throw new ThreadCanceladaException(); 
      setMensagem("Gerando Pedidos de Compra");
      trans = openTransaction();
      trans.beginTransaction();
      
      // Three positions in the Cb0411 and Ea01 value arrays come from parameters. CAMPODOCUNIT
      // gives the unit value, CAMPOQTDESCE the quantity that is split over detail keys, and
      // CAMPOQTDEFAT the quantity written in the per-Cb0412 mode. A missing parameter aborts with
      // ValidacaoException before any Cb0411 is read.
      Decimal iPosValorDocUnit = ab01DAO.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
      if (iPosValorDocUnit == null)
        throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado."); 
      Decimal iPosQtdeSCE = ab01DAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
      if (iPosQtdeSCE == null)
        throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado."); 
      Decimal iPosQtdeFat = ab01DAO.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
      if (iPosQtdeFat == null)
        throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado."); 
      // The Ab20 named by parameter CCUSTOCOMPRA is the fallback cost centre for lines that have
      // no detail split and whose item has no Ab20 of its own. Since it is checked for null here,
      // that fallback is never null.
      String lCCustoCompra = ab01DAO.findOneStringByCcp("CCUSTOCOMPRA", "SCV");
      if (lCCustoCompra == null)
        throw new ValidacaoException("Parâmetro CCUSTOCOMPRA - SCV não encontrado."); 
      Ab20 costCenterCompra = ab20DAO.findByUniqueKey(lCCustoCompra);
      if (costCenterCompra == null)
        throw new ValidacaoException("Parâmetro CCUSTOCOMPRA - SCV não encontrado ou com conteúdo incorreto.\nNecessário para Ordens de Compra com itens sem Centro de Custo."); 
      // Keyed by BasePedCompra. Each value holds the key itself and a nested MultiKeyMap keyed by
      // BaseItemPedCompra, with columns baseItemPedCompra, cb0411, mapDetalhamento and mapIds.
      // Rows whose keys match as map keys end up in one order and one line.
      MultiKeyMap mMapDados = new MultiKeyMap("basePedCompra, mapItensPedCompra");
      if (pLstCB0411 != null && pLstCB0411.size() > 0) {
        for (Long pCB0411id : pLstCB0411) {
          // Ids that no longer resolve are skipped without error.
          Cb0411 centralizadoraValores0411 = cb0411DAO.get(pCB0411id, false);
          if (centralizadoraValores0411 == null)
            continue; 
          Cb041 centralizadoraGrupo041 = centralizadoraValores0411.getCb041();
          Cb04 centralizadoraGrupo04 = centralizadoraGrupo041.getCb04();
          if (super.isCancelado())
            throw new ThreadCanceladaException(); 
          setMensagem("Agrupando Cotações por Fornecedor, Cond. Pgto, e Parâm. Cálculo");
          Long lAb80id = centralizadoraValores0411.getAb80().getAb80id();
          Long lAb31id = centralizadoraValores0411.getAb31().getAb31id();
          Aa30 aa30 = centralizadoraGrupo04.getAa30();
          // When the Cb04 has no Aa30, the logged-in user's Aa30 id is used for the order key.
          Long aa30id = (aa30 != null) ? aa30.getAa30id() : getVariaveisDoSistema().getUsuarioLogado().getAa30id();
          Ab18 ab18PAI = null;
          Long lAb18id = null;
          // The Ab18 used for the order is the parent of the Cb04's Ab18. It must have oper 2 or
          // tipooper 2, otherwise the whole run aborts. If the Cb04 has no Ab18, or that Ab18 has
          // no parent, the Cb0411 is skipped below.
          ab18PAI = centralizadoraGrupo041.getCb04().getAb18();
          if (ab18PAI != null) {
            ab18PAI = ab18PAI.getAb18();
            if (ab18PAI != null) {
              lAb18id = ab18PAI.getAb18id();
              if (!ab18PAI.getAb18oper().equals(Integer.valueOf(2)) && !ab18PAI.getAb18tipooper().equals(Integer.valueOf(2)))
                throw new ValidacaoException("O 2°PCD está configurado incorretamente para gerar Pedidos de Compra."); 
            } 
          } 
          if (lAb18id == null)
            continue; 
          // Orders are split by these four ids: Aa30, parent Ab18, Ab31 and Ab80. Cb0411 rows
          // differing in any of them go to separate documents.
          BasePedCompra basePedCompra = new BasePedCompra(aa30id, lAb18id, lAb31id, lAb80id);
          Long lAb50id = centralizadoraValores0411.getCb041().getAb50().getAb50id();
          // Holds the (BaseItemPedCompra, Cb0411) pairs this Cb0411 contributes. Modes 0 and 1 add
          // one pair; the other mode adds one pair per Cb0412.
          MultiMap mMapCotacoes = new MultiMap("baseItemPedCompra, cb0411");
          // Mode 0: the date is pDataEntrega plus Cb0411dias plus pDiasEntrega days, with the time
          // zeroed. It never falls before pDataEntrega's day. Example: on the 10th, with
          // Cb0411dias 5 and pDiasEntrega 2, the date is the 17th; with Cb0411dias -20 it would
          // fall earlier, so pDataEntrega is used instead.
          if (pIndVlUnitEntrega == 0) {
            GregorianCalendar gregorianCalendar1 = new GregorianCalendar();
            gregorianCalendar1.setTime(pDataEntrega);
            // Calendar field 6 is DAY_OF_YEAR, so the add rolls over month and year boundaries.
            gregorianCalendar1.add(6, centralizadoraValores0411.getCb0411dias());
            gregorianCalendar1.add(6, pDiasEntrega.intValue());
            MetodosDiversos.zerarTempoCalendar(gregorianCalendar1);
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            gregorianCalendar.setTime(pDataEntrega);
            MetodosDiversos.zerarTempoCalendar(gregorianCalendar);
            if (gregorianCalendar1.compareTo(gregorianCalendar) < 0)
              gregorianCalendar1.setTime(pDataEntrega); 
            // The unit value read at iPosValorDocUnit is part of the line key, so the same item at
            // two prices stays on two lines.
            BaseItemPedCompra baseItemPedCompra = new BaseItemPedCompra(lAb50id, centralizadoraValores0411.getCb0411umc(), gregorianCalendar1.getTime(), centralizadoraValores0411.getValor(Integer.valueOf(iPosValorDocUnit.intValue())));
            mMapCotacoes.addRow(baseItemPedCompra, centralizadoraValores0411);
          } else if (pIndVlUnitEntrega == 1) {
            // Used only when the Cb041 has no Cb0412, to wrap pDataEntrega.
            GregorianCalendar dtMenorAuxiliar = new GregorianCalendar();
            GregorianCalendar dtMenorUtilizar = null;
            if (centralizadoraGrupo041.getCb0412s() != null && centralizadoraGrupo041.getCb0412s().size() > 0)
              for (Cb0412 itemCotacao0412 : centralizadoraGrupo041.getCb0412s()) {
                Date dtEntrega = itemCotacao0412.getCb0412dtutil();
                GregorianCalendar dtEntregaAuxiliar = new GregorianCalendar();
                dtEntregaAuxiliar.setTime(dtEntrega);
                MetodosDiversos.zerarTempoCalendar(dtEntregaAuxiliar);
                if (dtMenorUtilizar == null) {
                  dtMenorUtilizar = dtEntregaAuxiliar;
                  continue;
                } 
                if (dtMenorUtilizar.compareTo(dtEntregaAuxiliar) > 0)
                  dtMenorUtilizar = dtEntregaAuxiliar; 
              }  
            if (dtMenorUtilizar == null) {
              dtMenorAuxiliar.setTime(pDataEntrega);
              dtMenorUtilizar = dtMenorAuxiliar;
            } 
            dtMenorUtilizar.add(6, pDiasEntrega.intValue());
            MetodosDiversos.zerarTempoCalendar(dtMenorUtilizar);
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            gregorianCalendar.setTime(pDataEntrega);
            MetodosDiversos.zerarTempoCalendar(gregorianCalendar);
            if (dtMenorUtilizar.compareTo(gregorianCalendar) < 0)
              dtMenorUtilizar.setTime(pDataEntrega); 
            BaseItemPedCompra baseItemPedCompra = new BaseItemPedCompra(lAb50id, centralizadoraValores0411.getCb0411umc(), dtMenorUtilizar.getTime(), centralizadoraValores0411.getValor(Integer.valueOf(iPosValorDocUnit.intValue())));
            mMapCotacoes.addRow(baseItemPedCompra, centralizadoraValores0411);
          } else {
            Decimal dTotalQtdeItemCotacao0412 = new Decimal(0);
            int iSeq = 0;
            if (centralizadoraGrupo041.getCb0412s() != null && centralizadoraGrupo041.getCb0412s().size() > 0)
              for (Cb0412 itemCotacao0412 : centralizadoraGrupo041.getCb0412s()) {
                GregorianCalendar dtEntrega = new GregorianCalendar();
                dtEntrega.setTime(itemCotacao0412.getCb0412dtutil());
                dtEntrega.add(6, pDiasEntrega.intValue());
                MetodosDiversos.zerarTempoCalendar(dtEntrega);
                GregorianCalendar gregorianCalendar = new GregorianCalendar();
                gregorianCalendar.setTime(pDataEntrega);
                MetodosDiversos.zerarTempoCalendar(gregorianCalendar);
                if (dtEntrega.compareTo(gregorianCalendar) < 0)
                  dtEntrega.setTime(pDataEntrega); 
                Decimal dQuantidade = itemCotacao0412.getCb0412qt();
                dTotalQtdeItemCotacao0412 = dTotalQtdeItemCotacao0412.sum(dQuantidade);
                // Only the last Cb0412 is adjusted, and only when the Cb0412 quantities sum to
                // less than Cb041qt; an excess is left as is. Example: Cb041qt 100 with parts 30
                // and 60 gives the last part 60 + 10 = 70.
                if (iSeq + 1 == centralizadoraGrupo041.getCb0412s().size() && centralizadoraGrupo041.getCb041qt().compareTo(dTotalQtdeItemCotacao0412) > 0) {
                  Decimal dParteDiferenca = centralizadoraGrupo041.getCb041qt().subtract(dTotalQtdeItemCotacao0412);
                  dTotalQtdeItemCotacao0412 = dTotalQtdeItemCotacao0412.sum(dParteDiferenca);
                  dQuantidade = dQuantidade.sum(dParteDiferenca);
                } 
                // A missing Ab501 for the item and the Cb0411's umc aborts the run, because the
                // quantity cannot be converted without it.
                Ab501 ab501 = ab501DAO.findByUniqueKey(centralizadoraGrupo041.getAb50().getAb50id(), centralizadoraValores0411.getCb0411umc());
                if (ab501 == null)
                  throw new ValidacaoException("Não foi encontrado fator de conversão de compra para uso para o item " + centralizadoraGrupo041.getAb50().getAb50codigo() + " UMC " + centralizadoraValores0411.getCb0411umc() + "."); 
                // Divides by Ab501fccu to six places. Example: 70 divided by 12 gives 5.833333.
                Decimal dQtdeConvertido = dQuantidade.divide(ab501.getAb501fccu(), Scale.ROUND_6);
                // The Cb0411 is fetched again for every Cb0412. Its CAMPOQTDEFAT position gets the
                // converted quantity, and the formula recomputes the values before the unit value
                // for the key is read from them.
                Cb0411 centralizadoraValores04112 = cb0411DAO.get(centralizadoraValores0411.getCb0411id(), false);
                centralizadoraValores04112.setValor(iPosQtdeFat.intValue(), dQtdeConvertido);
                executarFormulaCotacao(centralizadoraGrupo04, centralizadoraGrupo041, centralizadoraValores04112);
                BaseItemPedCompra baseItemPedCompra = new BaseItemPedCompra(lAb50id, centralizadoraValores04112.getCb0411umc(), dtEntrega.getTime(), centralizadoraValores04112.getValor(Integer.valueOf(iPosValorDocUnit.intValue())));
                mMapCotacoes.addRow(baseItemPedCompra, centralizadoraValores04112);
                iSeq++;
              }  
          } 
          // Each pair lands in one of three cases: the order key is new; the order exists but the
          // line key is new; or both exist, in which case the values are merged into the stored
          // line.
          for (int row = 0; row < mMapCotacoes.size(); row++) {
            BaseItemPedCompra baseItemPedCompra = (BaseItemPedCompra)mMapCotacoes.getValueAt(row, "baseItemPedCompra");
            Cb0411 centralizadoraValores = (Cb0411)mMapCotacoes.getValueAt(row, "cb0411");
            // First pair for this order: the line map is created with one line and stored under
            // the order key.
            if (!mMapDados.containsKey(basePedCompra)) {
              MultiKeyMap mMapGrp0411 = new MultiKeyMap("baseItemPedCompra, cb0411, mapDetalhamento, mapIds");
              mMapGrp0411.put(baseItemPedCompra, "baseItemPedCompra", baseItemPedCompra);
              mMapGrp0411.put(baseItemPedCompra, "cb0411", centralizadoraValores);
              // The SCE quantity is split over detail keys in proportion to Cb0412qt / Cb041qt.
              // Every part but the last is rounded to two places, and the last takes the
              // remainder, so the parts add up to the SCE quantity. Example: SCE 10 with three
              // equal shares gives 3.33, 3.33 and 3.34.
              Decimal dQtdeCotacao = centralizadoraValores.getValor(iPosQtdeSCE.intValue());
              Decimal dTotalQtdeItemCotacao0412 = new Decimal(0);
              int iSeq = 0;
              Map<BaseItemDetalhamento, Decimal> mapDetalhamento = new HashMap<>();
              if (centralizadoraGrupo041.getCb0412s() != null && centralizadoraGrupo041.getCb0412s().size() > 0)
                for (Cb0412 itemCotacao0412 : centralizadoraGrupo041.getCb0412s()) {
                  Ab20 costCenter = itemCotacao0412.getAb20();
                  Ab40 natureza = itemCotacao0412.getAb40();
                  // Every Cb0412 is checked; a missing or inactive Ab20 or Ab40 aborts the whole
                  // run.
                  validarCentroCustoAndNatureza(centralizadoraGrupo04, costCenter, natureza);
                  // The detail key combines the Ab20 id, the Ab36 id (null when absent) and the
                  // Ab40 id.
                  BaseItemDetalhamento baseItemDetalhamento = new BaseItemDetalhamento(costCenter.getAb20id(), (itemCotacao0412.getAb36() != null) ? itemCotacao0412.getAb36().getAb36id() : null, natureza.getAb40id());
                  Decimal dPorcParticipacao = itemCotacao0412.getCb0412qt().divide(centralizadoraGrupo041.getCb041qt(), Scale.ROUND_34);
                  Decimal dParteDetalhamento = new Decimal(0);
                  if (iSeq + 1 == centralizadoraGrupo041.getCb0412s().size()) {
                    dParteDetalhamento = dQtdeCotacao.subtract(dTotalQtdeItemCotacao0412);
                  } else {
                    dParteDetalhamento = dQtdeCotacao.multiply(dPorcParticipacao).round(2);
                  } 
                  mapDetalhamento.put(baseItemDetalhamento, dParteDetalhamento);
                  dTotalQtdeItemCotacao0412 = dTotalQtdeItemCotacao0412.sum(dParteDetalhamento);
                  iSeq++;
                }  
              mMapGrp0411.put(baseItemPedCompra, "mapDetalhamento", mapDetalhamento);
              // Records which Cb04 and Cb041 fed this line, so they can be linked to the generated
              // document and its line.
              MultiMap mMapIds = new MultiMap("cb04id, cb041id");
              mMapIds.addRow(centralizadoraGrupo04.getCb04id(), centralizadoraGrupo041.getCb041id());
              mMapGrp0411.put(baseItemPedCompra, "mapIds", mMapIds);
              mMapDados.put(basePedCompra, "basePedCompra", basePedCompra);
              mMapDados.put(basePedCompra, "mapItensPedCompra", mMapGrp0411);
              // Skips the re-store at the end of the loop body, since both columns were just put.
              continue;
            } 
            MultiKeyMap mMapGrp0411 = (MultiKeyMap)mMapDados.getValueAt(basePedCompra, "mapItensPedCompra");
            // New line within an existing order: built the same way as the first line above.
            if (!mMapGrp0411.containsKey(baseItemPedCompra)) {
              mMapGrp0411.put(baseItemPedCompra, "baseItemPedCompra", baseItemPedCompra);
              mMapGrp0411.put(baseItemPedCompra, "cb0411", centralizadoraValores);
              Decimal dQtdeCotacao = centralizadoraValores.getValor(iPosQtdeSCE.intValue());
              Decimal dTotalQtdeItemCotacao0412 = new Decimal(0);
              int iSeq = 0;
              Map<BaseItemDetalhamento, Decimal> mapDetalhamento = new HashMap<>();
              if (centralizadoraGrupo041.getCb0412s() != null && centralizadoraGrupo041.getCb0412s().size() > 0)
                for (Cb0412 itemCotacao0412 : centralizadoraGrupo041.getCb0412s()) {
                  Ab20 costCenter = itemCotacao0412.getAb20();
                  Ab40 natureza = itemCotacao0412.getAb40();
                  validarCentroCustoAndNatureza(centralizadoraGrupo04, costCenter, natureza);
                  BaseItemDetalhamento baseItemDetalhamento = new BaseItemDetalhamento(costCenter.getAb20id(), (itemCotacao0412.getAb36() != null) ? itemCotacao0412.getAb36().getAb36id() : null, natureza.getAb40id());
                  Decimal dPorcParticipacao = itemCotacao0412.getCb0412qt().divide(centralizadoraGrupo041.getCb041qt(), Scale.ROUND_34);
                  Decimal dParteDetalhamento = new Decimal(0);
                  if (iSeq + 1 == centralizadoraGrupo041.getCb0412s().size()) {
                    dParteDetalhamento = dQtdeCotacao.subtract(dTotalQtdeItemCotacao0412);
                  } else {
                    dParteDetalhamento = dQtdeCotacao.multiply(dPorcParticipacao).round(2);
                  } 
                  mapDetalhamento.put(baseItemDetalhamento, dParteDetalhamento);
                  dTotalQtdeItemCotacao0412 = dTotalQtdeItemCotacao0412.sum(dParteDetalhamento);
                  iSeq++;
                }  
              mMapGrp0411.put(baseItemPedCompra, "mapDetalhamento", mapDetalhamento);
              MultiMap mMapIds = new MultiMap("cb04id, cb041id");
              mMapIds.addRow(centralizadoraGrupo04.getCb04id(), centralizadoraGrupo041.getCb041id());
              mMapGrp0411.put(baseItemPedCompra, "mapIds", mMapIds);
            } else {
              // Merge into the stored line: every value index from 0 to 129 except
              // iPosValorDocUnit is added from this Cb0411 into the stored Cb0411 object. The
              // stored unit value therefore stays that of the first row.
              Cb0411 centralizadoraValores0411Aux = (Cb0411)mMapGrp0411.getValueAt(baseItemPedCompra, "cb0411");
              for (int i = 0; i < 130; i++) {
                if (i != iPosValorDocUnit.intValue()) {
                  centralizadoraValores0411Aux.setValor(i, centralizadoraValores0411Aux.getValor(i).sum(centralizadoraValores.getValor(Integer.valueOf(i))));
                } 
              } 
              mMapGrp0411.put(baseItemPedCompra, "cb0411", centralizadoraValores0411Aux);
              // The new row's SCE quantity is split as above. Each part is added to the amount
              // already stored under an equal detail key, or inserted when that key is new.
              Decimal dQtdeCotacao = centralizadoraValores.getValor(iPosQtdeSCE.intValue());
              Decimal dTotalQtdeItemCotacao0412 = new Decimal(0);
              int iSeq = 0;
              Map<BaseItemDetalhamento, Decimal> mapDetalhamento = (Map<BaseItemDetalhamento, Decimal>)mMapGrp0411.getValueAt(baseItemPedCompra, "mapDetalhamento");
              if (centralizadoraGrupo041.getCb0412s() != null && centralizadoraGrupo041.getCb0412s().size() > 0)
                for (Cb0412 itemCotacao0412 : centralizadoraGrupo041.getCb0412s()) {
                  Ab20 costCenter = itemCotacao0412.getAb20();
                  Ab40 natureza = itemCotacao0412.getAb40();
                  validarCentroCustoAndNatureza(centralizadoraGrupo04, costCenter, natureza);
                  BaseItemDetalhamento baseItemDetalhamento = new BaseItemDetalhamento(costCenter.getAb20id(), (itemCotacao0412.getAb36() != null) ? itemCotacao0412.getAb36().getAb36id() : null, natureza.getAb40id());
                  Decimal dPorcParticipacao = itemCotacao0412.getCb0412qt().divide(centralizadoraGrupo041.getCb041qt(), Scale.ROUND_34);
                  Decimal dParteDetalhamento = new Decimal(0);
                  if (iSeq + 1 == centralizadoraGrupo041.getCb0412s().size()) {
                    dParteDetalhamento = dQtdeCotacao.subtract(dTotalQtdeItemCotacao0412);
                  } else {
                    dParteDetalhamento = dQtdeCotacao.multiply(dPorcParticipacao).round(2);
                  } 
                  if (!mapDetalhamento.containsKey(baseItemDetalhamento)) {
                    mapDetalhamento.put(baseItemDetalhamento, dParteDetalhamento);
                  } else {
                    mapDetalhamento.put(baseItemDetalhamento, mapDetalhamento.get(baseItemDetalhamento).sum(dParteDetalhamento));
                  } 
                  dTotalQtdeItemCotacao0412 = dTotalQtdeItemCotacao0412.sum(dParteDetalhamento);
                  iSeq++;
                }  
              mMapGrp0411.put(baseItemPedCompra, "mapDetalhamento", mapDetalhamento);
              MultiMap mMapIds = (MultiMap)mMapGrp0411.getValueAt(baseItemPedCompra, "mapIds");
              // Rows are appended, so one merged line can list several Cb04 and Cb041 pairs.
              mMapIds.addRow(centralizadoraGrupo04.getCb04id(), centralizadoraGrupo041.getCb041id());
              mMapGrp0411.put(baseItemPedCompra, "mapIds", mMapIds);
            } 
            mMapDados.put(basePedCompra, "basePedCompra", basePedCompra);
            mMapDados.put(basePedCompra, "mapItensPedCompra", mMapGrp0411);
          } 
        } 
      } 
      // mMapDados is never null here. It is empty when every id was skipped, in which case nothing
      // is generated.
      if (mMapDados == null || mMapDados.size() <= 0)
        throw new ValidacaoException("Não há cotações para gerar pedidos de compra."); 
      // One Ea01 document is produced per order key. Its steps are: build the rows, generate,
      // budget check, consistency scripts, link the Cb04 and Cb041 rows, save, report.
      for (Object obj0Item : mMapDados.keySet()) {
        if (super.isCancelado())
          throw new ThreadCanceladaException(); 
        setMensagem("Gerando Pedidos de Compra a partir do agrupamento de Cotações");
        BasePedCompra basePedCompra = (BasePedCompra)obj0Item;
        MultiKeyMap mMapGrp0411 = (MultiKeyMap)mMapDados.getValueAt(basePedCompra, "mapItensPedCompra");
        // One column per document line field, plus vlr0 to vlr129, one column for each value index
        // copied from the Cb0411.
        MultiMap mDadosDocumento = new MultiMap("ea011item, ea011descr, ea011espec, ea011umc, ea011dtentrega, ea011dtfabric, ea011dtvalid, ea011nat, ea011cc, ea011msg, ea011totecf, ea011un, ea0111lote, ea0111dtfabric, ea0111dtvalid, ea0111tipobc, ea0111tipoprod, ea0112uso, ea0113chassi, ea0113oper, ea0113cnpj, ea0113uf, mapDetalhamento, vlr0, vlr1, vlr2, vlr3, vlr4, vlr5, vlr6, vlr7, vlr8, vlr9, vlr10, vlr11, vlr12, vlr13, vlr14, vlr15, vlr16, vlr17, vlr18, vlr19, vlr20, vlr21, vlr22, vlr23, vlr24, vlr25, vlr26, vlr27, vlr28, vlr29, vlr30, vlr31, vlr32, vlr33, vlr34, vlr35, vlr36, vlr37, vlr38, vlr39, vlr40, vlr41, vlr42, vlr43, vlr44, vlr45, vlr46, vlr47, vlr48, vlr49, vlr50, vlr51, vlr52, vlr53, vlr54, vlr55, vlr56, vlr57, vlr58, vlr59, vlr60, vlr61, vlr62, vlr63, vlr64, vlr65, vlr66, vlr67, vlr68, vlr69, vlr70, vlr71, vlr72, vlr73, vlr74, vlr75, vlr76, vlr77, vlr78, vlr79, vlr80, vlr81, vlr82, vlr83, vlr84, vlr85, vlr86, vlr87, vlr88, vlr89, vlr90, vlr91, vlr92, vlr93, vlr94, vlr95, vlr96, vlr97, vlr98, vlr99, vlr100, vlr101, vlr102, vlr103, vlr104, vlr105, vlr106, vlr107, vlr108, vlr109, vlr110, vlr111, vlr112, vlr113, vlr114, vlr115, vlr116, vlr117, vlr118, vlr119, vlr120, vlr121, vlr122, vlr123, vlr124, vlr125, vlr126, vlr127, vlr128, vlr129");
        // Collect every Cb04 and Cb041 id used in this order, for the bulk updates after the
        // document exists.
        Set<Long> setCB04 = new HashSet<>();
        Set<Long> setCB041 = new HashSet<>();
        // Sorts lines by Ab50 id, then delivery date, then umc, then unit value. This order fixes
        // each line's row number, and so the sequence later matched against Ea011seq.
        TreeSet treeSetItensPedCompra = new TreeSet(new Comparator<BaseItemPedCompra>() {
              @Override
              public int compare(BaseItemPedCompra obj1, BaseItemPedCompra obj2) {
                if (obj1.getAb50id().equals(obj2.getAb50id())) {
                  if (obj1.getDataEntrega().equals(obj2.getDataEntrega())) {
                    if (obj1.getUmc().equals(obj2.getUmc()))
                      return obj1.getUnitUMC().compareTo(obj2.getUnitUMC()); 
                    return obj1.getUmc().compareTo(obj2.getUmc());
                  } 
                  return obj1.getDataEntrega().compareTo(obj2.getDataEntrega());
                } 
                return obj1.getAb50id().compareTo(obj2.getAb50id());
              }
            });
        treeSetItensPedCompra.addAll(mMapGrp0411.keySet());
        // Maps row + 1 to the Cb041 ids of that line; each key is later compared with Ea011seq to
        // find the document line to link.
        Map<Integer, Set<Long>> mapSeqIds = new HashMap<>();
        int row = 0;
        for (Object oBaseItemPedCompra : treeSetItensPedCompra) {
          BaseItemPedCompra baseItemPedCompra = (BaseItemPedCompra)oBaseItemPedCompra;
          Cb0411 centralizadoraValores0411 = (Cb0411)mMapGrp0411.getValueAt(baseItemPedCompra, "cb0411");
          Map<BaseItemDetalhamento, Decimal> mapDetalhamento = (Map<BaseItemDetalhamento, Decimal>)mMapGrp0411.getValueAt(baseItemPedCompra, "mapDetalhamento");
          Ab50 item = centralizadoraValores0411.getCb041().getAb50();
          mDadosDocumento.addRow();
          mDadosDocumento.setValueAt(item.getAb50id(), row, "ea011item");
          mDadosDocumento.setValueAt(centralizadoraValores0411.getCb0411descr(), row, "ea011descr");
          mDadosDocumento.setValueAt(centralizadoraValores0411.getCb0411espec(), row, "ea011espec");
          mDadosDocumento.setValueAt(centralizadoraValores0411.getCb0411umc(), row, "ea011umc");
          mDadosDocumento.setValueAt(baseItemPedCompra.getDataEntrega(), row, "ea011dtentrega");
          // All 130 values of the merged Cb0411 go into the vlr columns of this row.
          for (int i = 0; i < 130; i++)
            mDadosDocumento.setValueAt(centralizadoraValores0411.getValor(i), row, "vlr" + i); 
          // Three allocation cases: several detail keys become a detail sub-map; exactly one key
          // goes straight onto the line's cost centre, nature and Ab36 fields; no key falls back
          // to the item's own Ab20 and Ab40.
          if (mapDetalhamento != null && mapDetalhamento.size() > 0) {
            if (mapDetalhamento.size() > 1) {
              // After merging, this is the summed SCE quantity of the line, which the detail rows
              // must add up to.
              Decimal dSaldo = centralizadoraValores0411.getValor(iPosQtdeSCE.intValue());
              MultiMap mMapItensDetalhamento = new MultiMap("ab20id, ab40id, ab54id, ab19id, lote, serie, qtde, ab36id");
              Decimal dTotal = new Decimal(0);
              int iSeq = 0;
              for (BaseItemDetalhamento obj : mapDetalhamento.keySet()) {
                mMapItensDetalhamento.addRow();
                mMapItensDetalhamento.setValueAt(obj.getAb20id(), iSeq, "ab20id");
                mMapItensDetalhamento.setValueAt(obj.getAb40id(), iSeq, "ab40id");
                // Ab54 and Ab19 come from the item, so every detail row of a line carries the same
                // values; lote and serie are left unset.
                mMapItensDetalhamento.setValueAt((item.getAb54() != null) ? item.getAb54().getAb54id() : null, iSeq, "ab54id");
                mMapItensDetalhamento.setValueAt((item.getAb19ByAb50local() != null) ? item.getAb19ByAb50local().getAb19id() : null, iSeq, "ab19id");
                Decimal qtde = mapDetalhamento.get(obj);
                mMapItensDetalhamento.setValueAt(qtde, iSeq, "qtde");
                mMapItensDetalhamento.setValueAt(obj.getAb36id(), iSeq, "ab36id");
                dTotal = dTotal.sum(qtde);
                iSeq++;
              } 
              Decimal dTotalAtribuido = new Decimal(0);
              // The split is redone only when the rounded parts no longer add up to the line's SCE
              // quantity, which can happen after merged rows. Each line except the last gets dSaldo
              // * (qtde / total) rounded to 6 places. The last line gets the remaining balance, so
              // the column always ends equal to dSaldo.
              if (dSaldo.compareTo(dTotal) != 0)
                for (int j = 0; j < mMapItensDetalhamento.size(); j++) {
                  Decimal dQtde = new Decimal(0);
                  if (j + 1 != mMapItensDetalhamento.size()) {
                    Decimal dQtdeAux = mMapItensDetalhamento.getValorDecimal(j, "qtde");
                    dQtde = dSaldo.multiply(dQtdeAux.divide(dTotal, Scale.ROUND_34)).round(6);
                  } else {
                    dQtde = dSaldo.subtract(dTotalAtribuido);
                  } 
                  dTotalAtribuido = dTotalAtribuido.sum(dQtde);
                  mMapItensDetalhamento.setValueAt(dQtde, j, "qtde");
                }  
              mDadosDocumento.setValueAt(mMapItensDetalhamento, row, "mapDetalhamento");
            } else {
              // With a single key, the line gets the key's Ab20, Ab40 and Ab36 directly, and no
              // sub-map is attached.
              BaseItemDetalhamento baseItemDetalhamento = null;
              Iterator<BaseItemDetalhamento> iterator = mapDetalhamento.keySet().iterator();
              if (iterator.hasNext())
                baseItemDetalhamento = iterator.next(); 
              mDadosDocumento.setValueAt(baseItemDetalhamento.getAb20id(), row, "ea011cc");
              mDadosDocumento.setValueAt(baseItemDetalhamento.getAb40id(), row, "ea011nat");
              mDadosDocumento.setValueAt(baseItemDetalhamento.getAb36id(), row, "ea011un");
            } 
          } else {
            // Without a detail split, the item's Ab20ByAb50cce is used, else the CCUSTOCOMPRA
            // centre. ea011cc is therefore always filled here, while ea011nat may stay null.
            Ab20 costCenter = (item.getAb20ByAb50cce() != null) ? item.getAb20ByAb50cce() : costCenterCompra;
            mDadosDocumento.setValueAt((costCenter != null) ? costCenter.getAb20id() : null, row, "ea011cc");
            mDadosDocumento.setValueAt((item.getAb40ByAb50nate() != null) ? item.getAb40ByAb50nate().getAb40id() : null, row, "ea011nat");
            mDadosDocumento.setValueAt(null, row, "ea011un");
          } 
          MultiMap mMapIds = (MultiMap)mMapGrp0411.getValueAt(baseItemPedCompra, "mapIds");
          // Per-line id set. The order-wide sets above gather the same ids across all lines.
          Set<Long> setCB041ItemCotacao = new HashSet<>();
          if (mMapIds != null && mMapIds.size() > 0)
            for (int i = 0; i < mMapIds.size(); i++) {
              setCB04.add(mMapIds.getValorLong(i, "cb04id"));
              setCB041.add(mMapIds.getValorLong(i, "cb041id"));
              setCB041ItemCotacao.add(mMapIds.getValorLong(i, "cb041id"));
            }  
          mapSeqIds.put(Integer.valueOf(row + 1), setCB041ItemCotacao);
          row++;
        } 
        // Reloads the parent Ab18 chosen for the order key. Its Ab15ByAb18viapgto must exist,
        // because its id is passed to gerarDocumento.
        Ab18 ab18PedCompra = ab18DAO.get(basePedCompra.getAb18id(), false);
        if (ab18PedCompra == null)
          throw new ValidacaoException("Parâmetro de Cálculo inválido ou inexistente."); 
        if (ab18PedCompra.getAb15ByAb18viapgto() == null)
          throw new ValidacaoException("Tipo de documento para Via de Pagamento inválido ou inexistente."); 
        Ab80 ab80 = ab80DAO.get(basePedCompra.getAb80id(), false);
        if (ab80 == null)
          throw new ValidacaoException("Fornecedor inválido ou inexistente."); 
        Long userSamRepresentante = ab80DAO.findByUsuarioSamRepresentante(basePedCompra.getAa30id());
        String strOrdensCompras = null;
        String strObsCompras = null;
        // Joins the non-empty Cb04 observations with newlines. It also builds a comma-separated
        // list of Cb04 numbers, each padded by ajustarCampo to 9, which is used only in the
        // summary line. HashSet iteration order is unspecified, so the order of both is not fixed.
        if (setCB04 != null && setCB04.size() > 0)
          for (Long lCB04 : setCB04) {
            Cb04 centralizadoraGrupo04 = cb04DAO.get(lCB04);
            String strObs = centralizadoraGrupo04.getCb04obs();
            if (strObs != null && strObs.length() > 0)
              if (strObsCompras == null) {
                strObsCompras = strObs;
              } else {
                strObsCompras = strObsCompras + "\n" + strObs;
              }  
            if (strOrdensCompras == null) {
              strOrdensCompras = StringUtils.ajustarCampo(centralizadoraGrupo04.getCb04num(), 9);
              continue;
            } 
            strOrdensCompras = strOrdensCompras + ", " + StringUtils.ajustarCampo(centralizadoraGrupo04.getCb04num(), 9);
          }  
        // Creates the Ea01 from the prepared rows. It uses the order's Ab18 id, the document type
        // from Ab15ByAb18doctipo, pDataEntrega, the Ab80, Ab31 and Aa30 ids, the payment Ab15 and
        // the joined observations, with task code SCV3002.
        Ea01 documentoPedidoCompra = srf380bo.gerarDocumento(true, mDadosDocumento, basePedCompra.getAb18id(), ab18PedCompra.getAb15ByAb18doctipo(), null, null, 0, pDataEntrega, null, 1, ab80.getAb80id(), null, userSamRepresentante, null, null, null, null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), null, basePedCompra.getAb31id(), ab18PedCompra.getAb15ByAb18viapgto().getAb15id(), 0, "0", basePedCompra.getAa30id(), strObsCompras, 
            null, null, null, null, 0, null, null, null, 0, 0, null, null, null, 0, null, null, null, "SCV3002");
        // The budget is checked only when the Ab49 has sco equal to 1. That Ab49 is
        // Ab49ByAb18codlctscf, or Ab49ByAb18codlctscfq when the first is null.
        Ab49 ab49 = (ab18PedCompra.getAb49ByAb18codlctscf() != null) ? ab18PedCompra.getAb49ByAb18codlctscf() : ab18PedCompra.getAb49ByAb18codlctscfq();
        if (ab49 != null && ab49.getAb49sco().equals(Integer.valueOf(1))) {
          if (super.isCancelado())
            throw new ThreadCanceladaException(); 
          setMensagem("Checando Orçamento");
          // CAMPOTOTALGERAL is read only when a budget check is needed. The document total at that
          // position is passed as both amount arguments.
          Decimal iPosTotalGeral = ab01DAO.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
          if (iPosTotalGeral == null)
            throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado."); 
          scobo.verificarOrcamento(documentoPedidoCompra.getValor(Integer.valueOf(iPosTotalGeral.intValue())), documentoPedidoCompra.getValor(Integer.valueOf(iPosTotalGeral.intValue())), documentoPedidoCompra.getEa013s(), documentoPedidoCompra.getEa015s());
        } 
        // Runs each consistency script registered for the document's type and task SCV3002, then
        // verifies its return. A ValidacaoException passes through unchanged; any other exception
        // is wrapped with the script's code and description.
        ListResultSet lrsConsistencia = ab05DAO.findByTipoAndTarefa(documentoPedidoCompra.getAb15ByEa01tipo().getAb15id(), "SCV3002", 0);
        if (lrsConsistencia != null && lrsConsistencia.size() > 0)
          for (int j = 0; j < lrsConsistencia.size(); j++) {
            Long ab05id = lrsConsistencia.getLong(j, "ab05id");
            String strCodigo = lrsConsistencia.getString(j, "ab05codigo");
            String strDescr = lrsConsistencia.getString(j, "ab05descr");
            RetornoConsistencia retornoConsistencia = new RetornoConsistencia();
            try {
              consistenciaBO.executarConsistencia(ab05id, retornoConsistencia, getVariaveisDoSistema().getEmpresaAtiva(), getVariaveisDoSistema().getUsuarioLogado(), documentoPedidoCompra
                  .getAb18(), documentoPedidoCompra.getAb80ByEa01ent(), documentoPedidoCompra, documentoPedidoCompra
                  .getDadosAdicionaisEa012(), new DocVarConsist("SCV3002", 0));
            } catch (ValidacaoException e) {
              throw e;
            } catch (Exception e) {
              throw new Exception("Erro ao executar script de consistência " + strCodigo + " - " + strDescr, e);
            } 
            try {
              ProcessoMultitec.factory.getConsistenciaAuxiliarBO().verificarRetornoConsistencia(retornoConsistencia, ab05id, strCodigo, strDescr, documentoPedidoCompra, "SCV3002");
            } catch (ValidacaoException e) {
              throw e;
            } catch (Exception e) {
              throw new Exception("Erro ao verificar retorno da consistência " + strCodigo + " - " + strDescr, e);
            } 
          }  
        // Stores the new document id on every Cb041 of this order and stamps the generation date
        // on every Cb04.
        if (setCB041 != null && setCB041.size() > 0)
          cb041DAO.updatePedidoCompra(setCB041, documentoPedidoCompra.getEa01id()); 
        if (setCB04 != null && setCB04.size() > 0)
          cb04DAO.updateDataGeracaoPedidoCompra(setCB04); 
        // For each row number, the first Ea011 with an equal Ea011seq gets that row's Cb041 ids. A
        // row with no matching Ea011 is left unlinked.
        if (mapSeqIds != null && mapSeqIds.size() > 0)
          for (Integer ea011seq : mapSeqIds.keySet()) {
            Set<Long> setCotacaes = mapSeqIds.get(ea011seq);
            if (documentoPedidoCompra.getEa011s() != null && documentoPedidoCompra.getEa011s().size() > 0)
              for (Ea011 ea011 : documentoPedidoCompra.getEa011s()) {
                if (ea011.getEa011seq().equals(ea011seq)) {
                  cb041DAO.updateItemPedidoCompra(setCotacaes, ea011.getEa011id());
                  break;
                } 
              }  
          }  
        // Integration records and document handling run before saveOrUpdate, all inside the same
        // open transaction.
        srf380bo.gravarDadosSistemasIntegrados(documentoPedidoCompra, "i", null, null, null, new Decimal(0), true, "SCV3002", true, true, true, true, true);
        srf380bo.manipularDocumento(documentoPedidoCompra, false, "SCV3002", Integer.valueOf(1), Integer.valueOf(0), "i", Integer.valueOf(0));
        ea01DAO.saveOrUpdate(documentoPedidoCompra);
        // Example line: "P.C: <Ab15 code>-<Ea01num padded to 9>  ->  O.C: <Cb04 numbers>".
        if (pListRetorno != null)
          pListRetorno.add("P.C: " + documentoPedidoCompra.getAb15ByEa01tipo().getAb15codigo() + "-" + StringUtils.ajustarCampo(documentoPedidoCompra.getEa01num(), 9) + "  ->  O.C: " + strOrdensCompras); 
      } 
      // A single commit covers every generated order, so a failure in any later order reaches the
      // rollback call with all earlier orders of this run.
      RootDAO.commit(trans);
    } catch (ValidacaoException e) {
      RootDAO.rollback(trans);
      throw e;
    } catch (Exception e) {
      RootDAO.rollback(trans);
      throw e;
    } finally {
      RootDAO.closeSession(trans);
    } 
  }
  
  /**
   * Runs the Cb04's Ab18 formula (Ab041ByAb18fcd) against the given Cb0411, passing the Ab501,
   * Ab502, Ab505 and Ab506 found for the item. It returns without change when the Ab501, the
   * formula or the Ab80 is missing. Ab502 is looked up by Aa60, Ab505 by Aa601 and Ab506 by Ab80,
   * each with a null id when the link is absent. Formula errors are wrapped in a generic Exception
   * that keeps the cause.
   */
  private void executarFormulaCotacao(Cb04 centralizadoraGrupo04, Cb041 centralizadoraGrupo041, Cb0411 centralizadoraValores0411) throws Exception {
    Ab50 item = centralizadoraGrupo041.getAb50();
    Ab501 ab501 = RootDAO.factory.getAb501DAO().findByUniqueKey(item.getAb50id(), centralizadoraValores0411.getCb0411umc());
    if (ab501 == null)
      return; 
    Ab18 ab18 = centralizadoraGrupo04.getAb18();
    Ab041 formula = ab18.getAb041ByAb18fcd();
    if (formula == null)
      return; 
    Aa65 empresaAtiva = getVariaveisDoSistema().getEmpresaAtiva();
    Ab80 ab80 = centralizadoraValores0411.getAb80();
    if (ab80 == null)
      return; 
    // Reads the Aa601 through the Ab80's Aa80; the Aa60 is taken from it only when an Aa601
    // exists.
    Aa601 aa601 = ab80.getAa80().getAa601();
    Aa60 aa60 = (aa601 != null) ? aa601.getAa60() : null;
    Ab502DAO ab502DAO = RootDAO.factory.getAb502DAO();
    Ab505DAO ab505DAO = RootDAO.factory.getAb505DAO();
    Ab506DAO ab506DAO = RootDAO.factory.getAb506DAO();
    Ab502 ab502 = ab502DAO.findByUniqueKey(item.getAb50id(), (aa60 != null) ? aa60.getAa60id() : null);
    Ab505 ab505 = ab505DAO.findByUniqueKey(item.getAb50id(), (aa601 != null) ? aa601.getAa601id() : null);
    Ab506 ab506 = ab506DAO.findByUniqueKey(item.getAb50id(), (ab80 != null) ? ab80.getAb80id() : null);
    Ab041DAO ab041DAO = RootDAO.factory.getAb041DAO();
    try {
      ProcessoMultitec.factory.getFormulaBO().executaFormula(2, ab041DAO
          .findNomeById(formula.getAb041id()), empresaAtiva, ab18, item, ab501, ab502, ab505, ab506, ab80, centralizadoraValores0411);
    } catch (Exception e) {
      throw new Exception("Erro ao executar fórmula da cotação/ordem de compra", e);
    } 
  }
  
  /**
   * Throws ValidacaoException when the Ab20 or the Ab40 is null, or when either one's di date is
   * today or earlier. Dates are compared by day with the time zeroed, so a di equal to today
   * already counts as inactive. The message names the Cb04 number padded to 9.
   */
  private void validarCentroCustoAndNatureza(Cb04 pCB04, Ab20 costCenter, Ab40 natureza) throws Exception {
    if (costCenter == null)
      throw new ValidacaoException("Centro de custo não encontrado."); 
    if (natureza == null)
      throw new ValidacaoException("Natureza não encontrada."); 
    if (costCenter.getAb20di() != null || natureza.getAb40id() != null) {
      GregorianCalendar agora = new GregorianCalendar();
      MetodosDiversos.zerarTempoCalendar(agora);
      if (costCenter.getAb20di() != null) {
        GregorianCalendar diCusto = new GregorianCalendar();
        diCusto.setTime(costCenter.getAb20di());
        MetodosDiversos.zerarTempoCalendar(diCusto);
        if (agora.compareTo(diCusto) >= 0)
          throw new ValidacaoException("O centro de custo " + costCenter.getAb20codigo() + " informado na Ordem de Compra " + StringUtils.ajustarCampo(pCB04.getCb04num(), 9) + " está inativo.\nGeração de pedidos não efetuada."); 
      } 
      if (natureza.getAb40di() != null) {
        GregorianCalendar diNatureza = new GregorianCalendar();
        diNatureza.setTime(natureza.getAb40di());
        MetodosDiversos.zerarTempoCalendar(diNatureza);
        if (agora.compareTo(diNatureza) >= 0)
          throw new ValidacaoException("A natureza " + natureza.getAb40codigo() + " informada na Ordem de Compra " + StringUtils.ajustarCampo(pCB04.getCb04num(), 9) + " está inativa.\nGeração de pedidos não efetuada."); 
      } 
    } 
  }
}
