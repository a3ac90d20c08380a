/*
 * Builds the JasperPrint for report SPP0325R1, listing order items in production. Two CAS
 * parameters are read first; their integer values go both to the production query and to the
 * per-item delivery sum query, so a missing one stops the report. Each query row gets four extra
 * columns: the item's quantity and value, and the balances left after deliveries. Rows repeating
 * an ea011id already seen get zeros.
 */
package sam.business.spp;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea018DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

/**
 * Classe para geração do JasperPrint
 * Object: SPP0325BO
 */
public class SPP0325BO extends ProcessoMultitec
{
  public JasperPrint getDadosRelatorio(ParametrosWhere filtroPedidos, Integer codigoIni, Integer codigoFim, Date dataIni, Date dataFim, ParametrosWhere filtroCliente,
    ParametrosWhere filtroProduto, boolean incluirSuspensos, boolean incluirConcluidos, boolean incluirCancelados, ParametrosWhere filtroRepresentante, Date dataEmissaoIni,
    Date dataEmissaoFim, ParametrosWhere filtroVendedor, Integer prazoIni, Integer prazoFim, Date dataEntregaIni, Date dataEntregaFim, ParametrosWhere filtroTipo,
    Date dataPrevisaoIni, Date dataPrevisaoFim, ParametrosWhere filtroSituacao, ParametrosWhere filtroOrdem, Map<String,Object> parametros) throws Exception, ThreadCanceladaException
  {
    // Dados dos pedidos que estao na producao
    this.setMensagem("Obtendo os pedidos na produção");
    Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();
    Ea018DAO ea018DAO = RootDAO.factory.getEa018DAO();
    Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
    
    // parametro CAMPOQTDESCE do CAS
    Decimal qtdeSceCampo = ab01DAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
    // Both parameters are checked before any order query runs, so a missing one fails with
    // ValidacaoException and no data is read.
    if (qtdeSceCampo == null)
      throw new ValidacaoException("Parâmetro CAMPOQTDESCE não encontrado.");
    
    // parametro CAMPOTOTALGERAL do CAS
    Decimal totalGeralCampo = ab01DAO.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
    if (totalGeralCampo == null)
      throw new ValidacaoException("Parâmetro CAMPOQTOTALGERAL não encontrado.");
    
    Query pedidosNaProducao = ea011DAO.getPedidosNaProducao(filtroPedidos, codigoIni, codigoFim, dataIni, dataFim, filtroCliente, filtroProduto, 
      incluirSuspensos, incluirConcluidos, incluirCancelados, filtroRepresentante, dataEmissaoIni, dataEmissaoFim, filtroVendedor, prazoIni, prazoFim,
      dataEntregaIni, dataEntregaFim, filtroTipo, dataPrevisaoIni, dataPrevisaoFim, filtroSituacao, filtroOrdem, qtdeSceCampo.intValue(), totalGeralCampo.intValue());
    EditableDataSet pedidos = new EditableDataSet(pedidosNaProducao);
    pedidos.adicionaColuna("quantidadeItem");
    pedidos.adicionaColuna("valorItem");
    pedidos.adicionaColuna("saldoQt");
    pedidos.adicionaColuna("saldoVlr");
    // ids dos pedidos processados
    Set idsProcessados = new HashSet();
    DataSetIterator iterator = new DataSetIterator(pedidos);
    int indice = 0;
    while (iterator.next())
    {
      Long idPedido = iterator.getLong("ea011id");
      Decimal quantidade = iterator.getDecimal("quantidade");
      Decimal valor = iterator.getDecimal("valor");
      // Only the first row of each ea011id carries quantity, value and balances, so those figures
      // appear once per item even when the query repeats it.
      if (idsProcessados.contains(idPedido))
      {
        // este pedido ja foi processado, joga 0 nos dados
        pedidos.addValorColunaExtra(indice,"quantidadeItem",new Decimal(0));
        pedidos.addValorColunaExtra(indice,"valorItem",new Decimal(0));
        pedidos.addValorColunaExtra(indice,"saldoQt",new Decimal(0));
        pedidos.addValorColunaExtra(indice,"saldoVlr",new Decimal(0));
      }
      else
      {
        // este pedido ainda nao foi processado, joga a quantidade, o valor
        pedidos.addValorColunaExtra(indice,"quantidadeItem",quantidade);
        pedidos.addValorColunaExtra(indice,"valorItem",valor);
        // acrescenta este pedido a lista de processados
        idsProcessados.add(idPedido);
        // pega o total atendido
        Decimal qtdeAtendida = new Decimal(0);
        Decimal valorAtendido = new Decimal(0);
        Decimal saldoQuantidade = new Decimal(0);
        Decimal saldoValor = new Decimal(0);
        // When ea011itematend is above 0, the delivered sums are looked up. At 0, the balances are
        // the full quantity and value, and no extra query runs.
        if (iterator.getInteger("ea011itematend").compareTo(0) > 0)
        {
          // EA011.EA011ITEMATEND > 0
          ListResultSet atendimentos = ea018DAO.findSomaAtendimentosByItem(idPedido, qtdeSceCampo.intValue(), totalGeralCampo.intValue());
          // A null or empty sum result leaves delivered quantity and value at 0, so the balances
          // equal the full amounts.
          if (atendimentos != null && atendimentos.size() > 0)
          {
            qtdeAtendida = atendimentos.getDecimal(0, "campo1");
            valorAtendido = atendimentos.getDecimal(0, "campo2");
          }
          // Balances are clamped at 0: quantity 10 with 12 delivered gives -2, stored as 0, while
          // value 100 with 40 delivered gives 60.
          saldoQuantidade = quantidade.subtract(qtdeAtendida);
          if (saldoQuantidade.compareTo(0.0) < 0)
            saldoQuantidade = new Decimal(0);
          saldoValor = valor.subtract(valorAtendido);
          if (saldoValor.compareTo(0.0) < 0)
            saldoValor = new Decimal(0);
        } else
        {
          // EA011.EA011ITEMATEND = 0
          saldoQuantidade = quantidade;
          saldoValor = valor;
        }
        pedidos.addValorColunaExtra(indice,"saldoQt",saldoQuantidade);
        pedidos.addValorColunaExtra(indice,"saldoVlr",saldoValor);
      }
      indice++;
    }
    // Fills SPP0325R1.jasper with the caller's parametros; the data source is the order dataset
    // with its four extra columns, passed with the process's thread control.
    return ReportUtils.fillReport(ReportUtils.getReport("SPP0325R1.jasper"),parametros,new MultitecDataSource(pedidos,getControleThread()));
  }
}
