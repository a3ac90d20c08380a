package sam.business.sce;

import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea018DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

/**
* Executa a consulta de pedidos com reservas de estoque de acordo com o filtro informado.
* 
* @param abcs - IDs das curvas ABC do filtro para obter os itens.
* @param filtroItens - Filtro para os códigos dos itens.
* @param inventariavel - Filtro de itens inventariáveis.
* @param comprado - Filtro de itens comprados.
* @param fabricado - Filtro de itens fabricados.
* @param servico - Filtro de serviços.
* @param ativo - Filtro de itens ativos.
* @param criterios - Critérios do filtro para obter os itens.
* @param filtroCriterio - Filtro para os critérios do filtro para obter os itens.
* @param filtroEntidade - Filtro para a entidade dos pedidos.
* 
* @param numeroInicial - Número do pedido inicial.
* @param numeroFinal - Número do pedido final.
* @param dataEmisInicial - Data de emissão inicial.
* @param dataEmisFinal - Data de emissão final. 
* @param filtroTipo - Filtro para o tipo dos pedidos.
* @param filtroLancamento - Filtro para os lançamentos.
* @param filtroLancamento2 - Filtro adicional para os lançamentos.
* 
* @param detalhado - Se a lista será detalhada.
* @param tipoRelatorio - Tipo do relatório.
* @param usarNomeAa50 - Se sera usado o nome de cadastro de item.
* 
* @param criterioPreco - Critério para obter o preço de acordo com a coluna de preço de ab50.
* 
* @param parametros - Parâmetros do relatório.
* 
* @return Relatório preenchido com a análise de reservas de estoque.
* 
* @throws Exception
* @throws ValidacaoException
* @throws ThreadCanceladaException
*/
 
public class SCE1019BO extends ProcessoMultitec {

  @SuppressWarnings("unchecked")
  public JasperPrint getDadosRelatorio(
    Integer[] abcs,
    ParametrosWhere filtroItens,
    boolean inventariavel,
    boolean comprado,
    boolean fabricado,
    boolean servico,
    boolean ativo,
    List<Integer> criterios,
    ParametrosWhere filtroCriterio,
    ParametrosWhere filtroEntidade,
    Integer numeroInicial,
    Integer numeroFinal,
    Date dataEmisInicial,
    Date dataEmisFinal,
    ParametrosWhere filtroTipo,
    ParametrosWhere filtroLancamento,
    ParametrosWhere filtroLancamento2,
    boolean detalhado,
    int tipoRelatorio,
    boolean usarNomeAa50,
    Integer criterioPreco,
    Map<String, Object> parametros
  )throws Exception, ValidacaoException, ThreadCanceladaException{
    
    //******************************
    //INSTANCIANDO DAOS
    //******************************  
    
    Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
    Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();    
    Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();
    Ea018DAO ea018DAO = RootDAO.factory.getEa018DAO();

    //******************************
    //DELARANDO VARIAVEIS
    //******************************  

    super.setMensagem("Obtendo os itens");
    
    // The item filter must match something, otherwise the report is refused before any order is
    // read.
    List idsItens = ab50DAO.findIdsBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(abcs, filtroItens, inventariavel, comprado, fabricado, servico, ativo, criterios, filtroCriterio);
    
    if (idsItens == null || idsItens.size() == 0){
      throw new ValidacaoException("Não foram encontrados itens no filtro selecionado.");
    } 
    
    String nomeArquivoRelatorio = null;
        
    //VARIAVEL DE XORDENACAO DA LISTA
    MultiMap tabela = null;
    
    // tipoRelatorio 0 and 1 share the same columns. Any value other than 0 or 1 uses layout 2,
    // with the extra columns for location, lot and series. The column order here must match the
    // order of the addRow calls below.
    if (tipoRelatorio == 0){
      nomeArquivoRelatorio = (detalhado ? "SCE1019R1.jasper" : "SCE1019R2.jasper");
      tabela = new MultiMap("ab80codigo, aa80na, ab50mps, ab50codigo, descricao, ab50umu, ab15codigo, ab15nome, ea01num, ea01dtemis, reservado, faturado, saldo, unitario, valor");
    }
    else
    if (tipoRelatorio == 1){
      nomeArquivoRelatorio = (detalhado ? "SCE1019R3.jasper" : "SCE1019R4.jasper");
      tabela = new MultiMap("ab80codigo, aa80na, ab50mps, ab50codigo, descricao, ab50umu, ab15codigo, ab15nome, ea01num, ea01dtemis, reservado, faturado, saldo, unitario, valor");
    }
    else{
      nomeArquivoRelatorio = (detalhado ? "SCE1019R5.jasper" : "SCE1019R6.jasper");
      tabela = new MultiMap("ab80codigo, aa80na, ab50mps, ab50codigo, descricao, ab50umu, ab15codigo, ab15nome, ea01num, ea01dtemis, ab54codigo, ab19codigo, lote, serie, reservado, faturado, saldo, unitario, valor");
    }
  
    String coluna = null;
    
    // criterioPreco chooses which ab50 column is read as the unit price. A null value throws
    // NullPointerException when the switch unboxes it, and a number outside 0 to 6 is refused.
    switch (criterioPreco){
      
      case 0: coluna = "ab50pmatu"      ; break;
      case 1: coluna = "ab50custo"      ; break;
      case 2: coluna = "ab50maior"      ; break;
      case 3: coluna = "ab50menor"      ; break;
      case 4: coluna = "ab50ultimo"     ; break;
      case 5: coluna = "ab50precolivre" ; break;
      case 6: coluna = "ab50precolivre1"; break;
      
      default: throw new ValidacaoException("Não há preço definido para calcular os saldos.");
      
    }
    
    super.setMensagem("Obtendo os itens dos pedidos de venda não totalmente faturados e com reserva de estoque");
    
    ListResultSet pedidos = ea011DAO.findPedVendaReservaEstoqueBetweenEntidadeAndTipoAndNumAndEmis(idsItens, filtroEntidade, numeroInicial, numeroFinal, dataEmisInicial, dataEmisFinal, filtroTipo, detalhado);    
    
    if (pedidos != null && pedidos.size() > 0){
      
      for (int indicePedido = 0; indicePedido < pedidos.size(); indicePedido++){
        
        lida1: {
          
          if (isCancelado()){
            throw new ThreadCanceladaException();
          }
          
          Long idPedido = pedidos.getLong(indicePedido, "ab80id");
          String codPedido = pedidos.getString(indicePedido, "ab80codigo");
          String nomeEntidade = pedidos.getString(indicePedido, "aa80na");
          Long idItem = pedidos.getLong(indicePedido, "ab50id");
          Integer mps = pedidos.getInteger(indicePedido, "ab50mps");
          String codItem = pedidos.getString(indicePedido, "ab50codigo");
          String descAa50 = pedidos.getString(indicePedido, "aa50na");
          String descrAa50 = pedidos.getString(indicePedido, "aa50descr");
          String umu = pedidos.getString(indicePedido, "ab50umu");
          // When the aa50 name is not used, the description shown is the item's aa50 description.
          String descricaoItem = usarNomeAa50 ? descAa50: descrAa50;
          Long idAb15 = pedidos.getLong(indicePedido, "ab15id");
          String codAb15 = pedidos.getString(indicePedido, "ab15codigo");
          String nomeAb15 = pedidos.getString(indicePedido, "ab15nome");
          Integer numEa01 = pedidos.getInteger(indicePedido, "ea01num");
          Date dtEmis = pedidos.getDate(indicePedido, "ea01dtemis");
          String serieEcf = pedidos.getString(indicePedido, "ea01ecfserie");
          Long idEa01 = pedidos.getLong(indicePedido, "ea01id");          
          // The price is read once for each order row, from the column chosen above, and is
          // applied to the remaining balance only.
          Decimal precoUnitario = ab50DAO.findValorColunaDecimalByIdItem(idItem, coluna);
          
          super.setMensagem("Processando entidade "+ codPedido +" item "+ codItem);
          
          if (tipoRelatorio == 0){
            
            // Reserved is the sum of type 0 postings of the order document. Billed is the sum of
            // type 1 postings of every fulfilment document linked to this order and item.
            Decimal reservado = bc02DAO.findSomaLancamentosByDocumento(idItem, 0, idAb15, numEa01, idPedido, serieEcf, filtroLancamento, filtroLancamento2);            
            Decimal faturado = new Decimal(0);
            ListResultSet documentos = ea018DAO.findDocumentosAtendimentoByIdPedidoAndIdItem(idEa01, idItem);
            
            if (documentos != null && documentos.size() > 0){
          
              for (int indiceDoc = 0; indiceDoc < documentos.size(); indiceDoc++){

                if (isCancelado()){
                  throw new ThreadCanceladaException();
                }
                
                Long idAb15Doc = documentos.getLong(indiceDoc, "ab15id");
                Integer numDoc = documentos.getInteger(indiceDoc, "ea01num");
                String serieDoc = documentos.getString(indiceDoc, "ea01ecfserie");
                
                faturado = faturado.sum(bc02DAO.findSomaLancamentosByDocumento(idItem, 1, idAb15Doc, numDoc, idPedido, serieDoc, filtroLancamento, filtroLancamento2));
                
              }
              
              
            }
                        
            // Balance = reserved - billed. For example, 10 reserved and 4 billed at a price of 2.5
            // gives a balance of 6 and a value of 15.
            Decimal saldo = reservado.subtract(faturado);
            Decimal valor = saldo.multiply(precoUnitario);
                        
            //ROW1
            //"ab80codigo, aa80na, ab50mps, ab50codigo, descricao, ab50umu, ab15codigo, ab15nome, ea01num, ea01dtemis, reservado, faturado, saldo, unitario, valor"
            tabela.addRow(codPedido, nomeEntidade, mps, codItem, descricaoItem, umu, codAb15, nomeAb15, numEa01, dtEmis, reservado, faturado, saldo, precoUnitario, valor);            
            
          }
          else
          if (tipoRelatorio == 1){//USANDO O DOCUMENTO
            
            Decimal reservado = bc02DAO.findSomaLancamentosByDocumento(idItem, 0, idAb15, numEa01, idPedido, serieEcf, filtroLancamento, filtroLancamento2);            
            ListResultSet documentos = ea018DAO.findDocumentosAtendimentoByIdPedidoAndIdItem(idEa01, idItem);            
            if (documentos != null && documentos.size() > 0){
              
              //ADICIONANDO COMO RESERVADO
              tabela.addRow(codPedido, nomeEntidade, mps, codItem, descricaoItem, umu, codAb15, nomeAb15, numEa01, dtEmis, reservado, new Decimal(0), reservado, new Decimal(0), new Decimal(0));
              
              for (int indiceDoc = 0; indiceDoc < documentos.size(); indiceDoc++){

                if (isCancelado()){
                  throw new ThreadCanceladaException();
                }
                
                Long idAb15Doc = documentos.getLong(indiceDoc, "ab15id");
                Integer numDoc = documentos.getInteger(indiceDoc, "ea01num");
                String codAb15Doc = documentos.getString(indiceDoc, "ab15codigo");
                String nomeAb15Doc = documentos.getString(indiceDoc, "ab15nome");
                Date dtEmisDoc = documentos.getDate(indiceDoc, "ea01dtemis");
                String serieDoc = documentos.getString(indiceDoc, "ea01ecfserie");
                
                Decimal faturado = bc02DAO.findSomaLancamentosByDocumento(idItem, 1, idAb15Doc, numDoc, idPedido, serieDoc, filtroLancamento, filtroLancamento2);
                // reservado is now used as a running balance. After the last document it holds the
                // amount still reserved.
                reservado = reservado.subtract(faturado);     
                
                Decimal unitario = new Decimal(0);
                Decimal valor = new Decimal(0);                                      
                
                // Only the last document row carries the price and value, so the value of each
                // order is counted once in the report's totals.
                if ((indiceDoc + 1) == documentos.size()){//SOMENTE NO FINAL DE CADA PEDIDO                  
                  unitario = precoUnitario;
                  valor = reservado.multiply(precoUnitario);                  
                }
                
                //ROW1
                //"ab80codigo, aa80na, ab50mps, ab50codigo, descricao, ab50umu, ab15codigo, ab15nome, ea01num, ea01dtemis, reservado, faturado, saldo, unitario, valor"
                tabela.addRow(codPedido, nomeEntidade, mps, codItem, descricaoItem, umu, codAb15Doc, nomeAb15Doc, numDoc, dtEmisDoc, new Decimal(0), faturado, reservado, unitario, valor);                
                
              }
              
            }
            else{//SE NAO HOUVER DOCUMENTO, ATUALIZA OS SALDO
              Decimal valor = reservado.multiply(precoUnitario);                                      
              tabela.addRow(codPedido, nomeEntidade, mps, codItem, descricaoItem, umu, codAb15, nomeAb15, numEa01, dtEmis, reservado, new Decimal(0), reservado, precoUnitario, valor);
            }
            
          }
          else
          if (tipoRelatorio == 2){//USANDO A RESERVA E A BAIXA - SEPARANDO EM LISTAS
            
            // The running balance starts at 0. Each reservation posting adds its quantity and each
            // billing posting subtracts it, so the last row shows the order's remaining balance.
            Decimal acumulado = new Decimal(0);
            ListResultSet lancamentos = bc02DAO.findLancamentosByDocumento(idItem, 0, idAb15, numEa01, idPedido, serieEcf, filtroLancamento, filtroLancamento2);
            ListResultSet documentos = ea018DAO.findDocumentosAtendimentoByIdPedidoAndIdItem(idEa01, idItem);
            
            if (lancamentos != null && lancamentos.size() > 0){
              
              for (int indiceLanc = 0; indiceLanc < lancamentos.size(); indiceLanc++){
                
                if (isCancelado()){
                  throw new ThreadCanceladaException();
                }
                
                Decimal qtd = lancamentos.getDecimal(indiceLanc, "bc02qt");
                String codAb54 = lancamentos.getString(indiceLanc, "ab54codigo");
                String codAb19 = lancamentos.getString(indiceLanc, "ab19codigo");
                String lote = lancamentos.getString(indiceLanc, "bc02lote");
                String serie = lancamentos.getString(indiceLanc, "bc02serie");                
                Decimal vazio = new Decimal(0);
                
                //*************************
                //PARA RESERVADOS
                //*************************
                
                acumulado = acumulado.sum(qtd);
                
                Decimal valor = new Decimal(0);
                Decimal valorLinha = new Decimal(0);
                
                // When the order has no fulfilment documents, the last reservation row is the end
                // of the order and carries the value. Otherwise the value waits for the last
                // billing row.
                if ((documentos == null || documentos.size() == 0) && ((indiceLanc + 1) == lancamentos.size())){//SOMENTE NO FINAL DE CADA PEDIDO
                  valorLinha = precoUnitario;
                  valor = acumulado.multiply(precoUnitario);
                }
                
                //ROW1
                //"ab80codigo, aa80na, ab50mps, ab50codigo, descricao, ab50umu, ab15codigo, ab15nome, ea01num, ea01dtemis, ab54codigo, ab19codigo, lote, serie, reservado, faturado, saldo, unitario, valor"
                tabela.addRow(codPedido, nomeEntidade, mps, codItem, descricaoItem, umu, codAb15, nomeAb15, numEa01, dtEmis, codAb54, codAb19, lote, serie, qtd, vazio, acumulado, valorLinha, valor);
              }
              
            }
            
            if (documentos != null && documentos.size() > 0){
            
              for (int indiceDoc = 0; indiceDoc < documentos.size(); indiceDoc++){

                if (isCancelado()){
                  throw new ThreadCanceladaException();
                }
                
                Long idAb15Doc = documentos.getLong(indiceDoc, "ab15id");
                Integer numDoc = documentos.getInteger(indiceDoc, "ea01num");
                String codAb15Doc = documentos.getString(indiceDoc, "ab15codigo");
                String nomeAb15Doc = documentos.getString(indiceDoc, "ab15nome");
                Date dtEmisDoc = documentos.getDate(indiceDoc, "ea01dtemis");
                String serieDoc = documentos.getString(indiceDoc, "ea01ecfserie");
                
                ListResultSet lancDoc = bc02DAO.findLancamentosByDocumento(idItem, 1, idAb15Doc, numDoc, idPedido, serieDoc, filtroLancamento, filtroLancamento2);
                
                // Unlike the other lists, only null is checked here. An empty list just skips the
                // loop.
                if (lancDoc != null){
                  
                  for (int indiceLancDoc = 0; indiceLancDoc < lancDoc.size(); indiceLancDoc++){
                    
                    if (isCancelado()){
                      throw new ThreadCanceladaException();
                    }
                    
                    Decimal qtd = lancDoc.getDecimal(indiceLancDoc, "bc02qt");
                    String codAb54 = lancDoc.getString(indiceLancDoc, "ab54codigo");
                    String codAb19 = lancDoc.getString(indiceLancDoc, "ab19codigo");
                    String lote = lancDoc.getString(indiceLancDoc, "bc02lote");
                    String serie = lancDoc.getString(indiceLancDoc, "bc02serie");
                    Decimal vazio = new Decimal(0);
                    
                    //*************************
                    //PARA FATURADOS
                    //*************************
                    
                    acumulado = acumulado.subtract(qtd);
                    Decimal valor = new Decimal(0);
                    Decimal valorLinha = new Decimal(0);

                    // Only the last posting of the last document carries the price. If that
                    // document has no postings, no row of this order gets a value.
                    if ((indiceDoc + 1) == documentos.size() && (indiceLancDoc + 1) == lancDoc.size()){//SOMENTE NO FINAL DE CADA PEDIDO
                      valorLinha = precoUnitario; //ATUALIZA O PREÇO UNITARIO DEFINIDO PARA CALCULAR O SALDO
                      valor = acumulado.multiply(precoUnitario);
                    }
                    
                    //ROW1
                    //"ab80codigo, aa80na, ab50mps, ab50codigo, descricao, ab50umu, ab15codigo, ab15nome, ea01num, ea01dtemis, ab54codigo, ab19codigo, lote, serie, reservado, faturado, saldo, unitario, valor"
                    tabela.addRow(codPedido, nomeEntidade, mps, codItem, descricaoItem, umu, codAb15Doc, nomeAb15Doc, numDoc, dtEmisDoc, codAb54, codAb19, lote, serie, vazio, qtd, acumulado, valorLinha, valor);
                    
                  }
                  
                }
                
              }
              
            }
                        
          }
          
        }
        
      }// FOR_PEDIDO_VENDA_RESERVA
      
    }//IF_RESERVA    
    
    // When no order matches, the table is empty and the report is still filled, with no detail
    // rows.
    MultiMapDataSet dados = new MultiMapDataSet(tabela);
    JasperPrint relatorio = ReportUtils.fillReport(ReportUtils.getReport(nomeArquivoRelatorio), parametros, new MultitecDataSource(dados, this.getControleThread()));

    return relatorio;

  }

}
