/*
 * Builds a pending-orders report. It runs the order-item query with the caller's filters and adds
 * delivered and balance columns to each row, for the first value (valorOriginal1, into the qtde
 * columns) and the second value (valorOriginal2, into the valor columns). It then fills one of
 * three Jasper templates. Each row's figures are first computed on their own and mirrored by row
 * index into a MultiMap; a second pass moves excess out of negative-balance rows into another row
 * of the same ea01id and ea011item, and the results are copied back into the dataset. The
 * cancellation flag is checked before any query and again for every row, ending the run with
 * ThreadCanceladaException.
 */
package sam.business.scv;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb061DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea018DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;

public class SCV5004BO extends ProcessoMultitec {

   /**
    * Retorna o relatorio
    * @param agruparDocumento
    * @param tipoDocumento
    * @param documentoInicial
    * @param documentoFinal
    * @param dataEmissaoInicial
    * @param dataEmissaoFinal
    * @param idItem
    * @param itemInicial
    * @param itemFinal
    * @param entidadeInicial
    * @param entidadeFinal
    * @param repBalcaoInicial
    * @param repBalcaoFinal
    * @param pcdInicial
    * @param pcdFinal
    * @param dataEntregaInicial
    * @param dataEntregaFinal
    * @param origemDocumento
    * @param serieOrigem
    * @param nomeValor1
    * @param nomeValor2
    * @param formatoValor1
    * @param formatoValor2
    * @param exibirCanceladosItens
    * @param exibirSuspensosItens
    * @param todosItens
    * @param operacaoInicial
    * @param operacaoFinal
    * @param idtiporel
    * @param tipoTotalizacao
    * @param considerarNaoFaturada
    * @param parametros
    * @return
    * @throws Exception
    * @throws ValidacaoException 
    * @throws ThreadCanceladaException 
    */
   public JasperPrint getDadosRelatorio(
         boolean agruparDocumento,
         
         ParametrosWhere tipoDocumento,
         Integer documentoInicial, 
         Integer documentoFinal, 
         Date dataEmissaoInicial, 
         Date dataEmissaoFinal, 
         Integer[] idItem, 
         ParametrosWhere itemInicial,
         ParametrosWhere itemFinal, 
         ParametrosWhere entidadeInicial, 
         ParametrosWhere entidadeFinal,
         ParametrosWhere repBalcaoInicial,
         ParametrosWhere repBalcaoFinal,
         ParametrosWhere pcdInicial,
         ParametrosWhere pcdFinal,
         ParametrosWhere dataEntregaInicial,
         ParametrosWhere dataEntregaFinal,
         
         Integer origemDocumento, Integer serieOrigem,
         String nomeValor1, 
         String nomeValor2, 
         Integer formatoValor1, 
         Integer formatoValor2, 
         
         boolean exibirCanceladosItens, 
         boolean exibirSuspensosItens, 
         boolean todosItens, 
         ParametrosWhere operacaoInicial, 
         ParametrosWhere operacaoFinal,
         int idtiporel,
         int tipoTotalizacao, 
         boolean considerarNaoFaturada, Map<String, Object> parametros)
                        throws Exception, ValidacaoException, ThreadCanceladaException {

      if (isCancelado()) {
         throw new ThreadCanceladaException();
      }

      Cb061DAO cb061DAO = RootDAO.factory.getCb061DAO();
      Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();
      Ea018DAO ea018DAO = RootDAO.factory.getEa018DAO();
      Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();

      // Null origin and series become 0, and that value is used both for the order query and for
      // each item's delivery lookup below.
      if (origemDocumento == null)
         origemDocumento = 0;
      if (serieOrigem == null)
         serieOrigem = 0;

      super.setMensagem("Obtendo os dados dos Pedidos");

      // The quantity decimal-places setting is mandatory: its integer part goes to the query, and
      // without it the report stops with ValidacaoException before any order data is read.
      Decimal qtddecimais = ab01DAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
      if (qtddecimais == null)
         throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");

      Query q = ea011DAO.getPedidosByOperacaoBetweenTipoBetweenDocBetweenDataEmissaoBetweenItemBetweenEntidadeBetweenRepBetweenPcdBetweenDataEntregaItens(
            agruparDocumento, tipoDocumento, documentoInicial, documentoFinal, dataEmissaoInicial, dataEmissaoFinal, idItem, 
            itemInicial, itemFinal, entidadeInicial, entidadeFinal, repBalcaoInicial, repBalcaoFinal, pcdInicial, pcdFinal, 
            dataEntregaInicial, dataEntregaFinal, origemDocumento, serieOrigem,
            null, null, tipoTotalizacao, exibirCanceladosItens, exibirSuspensosItens, operacaoInicial, operacaoFinal, qtddecimais.intValue());

      // Extra columns on this dataset are set by row index through addValorColunaExtra, so the
      // counter i below must advance once per iterated row to stay in step with the iterator.
      EditableDataSet dtst = new EditableDataSet(q);

      // Cria as novas colunas
      dtst.adicionaColuna("qtdeEntregue");
      dtst.adicionaColuna("qtdeSaldo");
      dtst.adicionaColuna("valorEntregue");
      dtst.adicionaColuna("valorSaldo");
      dtst.adicionaColuna("dias");
      dtst.adicionaColuna("considerar");

      // Usado caso tenha saldo negativo
      MultiMap valoresDecimal = new MultiMap("ea01id, ea011item, qtdeEntregue, qtdeSaldo, valorEntregue, valorSaldo");

      DataSetIterator it = new DataSetIterator(dtst);
      int i = 0;
      while (it.next()) {
         if (isCancelado()) {
            throw new ThreadCanceladaException();
         }

         Long ea011id = it.getLong("ea011id");

         // Each row starts with nothing delivered: the quantity balance equals valorOriginal1 and
         // the value balance equals valorOriginal2.
         Decimal saldo = it.getDecimal("valorOriginal1");
         Decimal entregue = new Decimal(0);
         Decimal entregue2 = new Decimal(0);
         Decimal saldo2 = it.getDecimal("valorOriginal2");
         Decimal entregue3 = new Decimal(0);
         Decimal entregue4 = saldo2;

         // Not-invoiced quantity from Cb061 counts as already delivered, and the delivery sum read
         // next is added on top of it.
         if (considerarNaoFaturada) {
            entregue = cb061DAO.findSomaQtNaoFaturada(ea011id);
         }

         ListResultSet entregas = ea018DAO.findSomaValoresItensAtendidosByItemDocumento(ea011id, origemDocumento, serieOrigem, null, null);

         // Without a delivery row the value side keeps delivered 0 and balance equal to the original
         // value.
         if ((entregas != null) && (entregas.size() > 0)) {
            Decimal aux = entregas.getDecimal(0, "valor1");
            if (aux == null) {
               aux = new Decimal(0);
            }
            entregue = entregue.sum(aux);

            entregue3 = entregas.getDecimal(0, "valor2");
            if (entregue3 == null) {
               entregue3 = new Decimal(0);
            }
            entregue4 = saldo2.subtract(entregue3 != null ? entregue3 : new Decimal(0));
         }

         // saldo - menos as entregas feitas
         saldo = saldo.subtract(entregue);

         // Example: valorOriginal1 10, not-invoiced 2 and valor1 6 give qtdeEntregue 8 and
         // qtdeSaldo 2; valorOriginal2 100 with valor2 70 gives valorEntregue 70 and valorSaldo
         // 30.
         dtst.addValorColunaExtra(i, "qtdeEntregue", entregue);
         dtst.addValorColunaExtra(i, "qtdeSaldo", saldo);
         dtst.addValorColunaExtra(i, "valorEntregue", entregue3);
         dtst.addValorColunaExtra(i, "valorSaldo", entregue4);

         // Same order as the MultiMap's declared columns, which the rebalancing pass reads by
         // name.
         valoresDecimal.addRow(i, new Object[]{it.getLong("ea01id"), it.getLong("ea011item"), entregue, saldo, entregue3, entregue4});

         // A fully delivered row (balance 0) is flagged false unless all items were requested,
         // while a negative balance still counts as non-zero and stays true.
         boolean considerar = false;

         if (todosItens) {
            considerar = true;
         } else if (saldo.compareTo(0.0) != 0) {
            considerar = true;
         }
         dtst.addValorColunaExtra(i, "considerar", considerar);

         // dias is the difference in days, computed by dateDif, from the item's delivery date to
         // today at midnight; rows without a delivery date get 0.
         if (it.getDate("ea011dtentrega") != null) {
            Calendar dataFim = new GregorianCalendar();
            MetodosDiversos.zerarTempoCalendar(dataFim);
            dtst.addValorColunaExtra(i, "dias", MetodosDiversos.dateDif(it.getDate("ea011dtentrega"), dataFim.getTime(), MetodosDiversos.TipoData.DIAS));
         } else {
            dtst.addValorColunaExtra(i, "dias", 0);
         }

         i++;
      }

      // i now equals the number of rows read, so this pass and the write-back are skipped for an
      // empty result.
      if (i > 0) {

         // Saldo Negativo: Entregue a mais
         for(int w = 0; w < i; w++) {
            Decimal valor = valoresDecimal.getValorDecimal(w, "qtdeSaldo");
            // The excess, made positive, is offered to another row carrying the same ea01id and
            // ea011item.
            if (valor.compareTo(0.0) < 0) {

               valor = valor.absolute();
               Long ea01 = valoresDecimal.getValorLong(w, "ea01id");
               Long ea011 = valoresDecimal.getValorLong(w, "ea011item");

               // Tenta encontrar linha com saldo
               for(int x = 0; x < i; x++) {
                  // A row never balances against itself.
                  if (w == x)
                     continue;

                  Long ea01b = valoresDecimal.getValorLong(x, "ea01id");
                  Long ea011b = valoresDecimal.getValorLong(x, "ea011item");

                  // Itens do documento
                  if (ea01.equals(ea01b) && ea011.equals(ea011b)) {
                     // The value moved is the absolute value of this row's own valorSaldo, not an
                     // amount derived from the quantity excess.
                     Decimal valorAbsoluto = valoresDecimal.getValorDecimal(w, "valorSaldo").absolute();
                     // Possui saldo na linha
                     Decimal saldo = valoresDecimal.getValorDecimal(x, "qtdeSaldo");
                     // A row takes the excess only if its balance covers all of it, and the break
                     // below stops at the first such row, so a negative row with no qualifying
                     // partner keeps its figures. Example: row A with balance -3 and delivered 13,
                     // and row B with balance 5 and delivered 0, end as A 0 and 10, B 2 and 3.
                     if (saldo.compareTo(valor) >= 0) {
                        // Remove saldo negativo da linha e acrescenta na outra linha onde tem saldo
                        // para possuir tudo como original, pedido e entregue
                        Decimal resultado = saldo.subtract(valor);
                        valoresDecimal.setValueAt(new Decimal(0), w, "qtdeSaldo"); // Zero no
                        // qtde saldo
                        valoresDecimal.setValueAt(resultado, x, "qtdeSaldo"); // Seta o remanescente

                        // Remove do que já foi entregue no saldo negativo e acrescenta na linha que possui saldo
                        valoresDecimal.setValueAt(valoresDecimal.getValorDecimal(w, "qtdeEntregue").subtract(valor), w, "qtdeEntregue");
                        valoresDecimal.setValueAt(valoresDecimal.getValorDecimal(x, "qtdeEntregue").sum(valor), x, "qtdeEntregue");

                        // Valores também, devido ao relatório de "Valores".
                        valoresDecimal.setValueAt(new Decimal(0), w, "valorSaldo");
                        valoresDecimal.setValueAt(valoresDecimal.getValorDecimal(x, "valorSaldo")
                              .subtract(valorAbsoluto), x, "valorSaldo");

                        valoresDecimal.setValueAt(valoresDecimal.getValorDecimal(w, "valorEntregue").subtract(valorAbsoluto), w, "valorEntregue");
                        valoresDecimal.setValueAt(valoresDecimal.getValorDecimal(x, "valorEntregue").sum(valorAbsoluto), x, "valorEntregue");

                        break;
                     }
                  }
               }
            }
         }

         // Every row's MultiMap figures, changed or not, are copied into the dataset's four extra
         // columns.
         for(int w = 0; w < i; w++) {
            // Salva valores corrigidos
            dtst.addValorColunaExtra(w, "qtdeEntregue", valoresDecimal.getValueAt(w, "qtdeEntregue"));
            dtst.addValorColunaExtra(w, "qtdeSaldo", valoresDecimal.getValueAt(w, "qtdeSaldo"));
            dtst.addValorColunaExtra(w, "valorEntregue", valoresDecimal.getValueAt(w, "valorEntregue"));
            dtst.addValorColunaExtra(w, "valorSaldo", valoresDecimal.getValueAt(w, "valorSaldo"));
         }

         valoresDecimal = null;
      }

      // Parametros default
      parametros.put("TIPOVALOR", 2);
      parametros.put("NOMEVALOR1", nomeValor1);
      parametros.put("NOMEVALOR2", nomeValor2);

      parametros.put("FORMATOVALOR1", StringUtils.obterPattern(formatoValor1));
      parametros.put("FORMATOVALOR2", StringUtils.obterPattern(formatoValor2));
      parametros.put("TOTALIZAR_POR_UNIDADE", ((tipoTotalizacao == 2) || (tipoTotalizacao == 3)));

      // Carrega o Relatório
      JasperReport report = ReportUtils.getReport((idtiporel == 0) ? "SCV5004R1.jasper"
            : ((idtiporel == 1) ? "SCV5004R2.jasper" : "SCV5004R3.jasper"));
      // idtiporel 0 picks SCV5004R1, 1 picks SCV5004R2 and any other value SCV5004R3; the template
      // is filled from the extended dataset together with this process's thread control.
      return ReportUtils.fillReport(report, parametros, new MultitecDataSource(dtst, getControleThread()));
   }
}
