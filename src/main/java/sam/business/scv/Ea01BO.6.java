package sam.business.scv;

import java.util.Date;
import java.util.Map;

import sam.business.cgs.Ab01BO;
import sam.business.sce.Bc02BO;
import sam.business.sce.Bc05BO;
import sam.business.sce.SCE0607BO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.Custom;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;
import sam.vo.sce.Bc02;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0114;

public class Ea01BO extends ProcessoMultitec
{
  private final sam.dao.srf.Ea019DAO ea019Dao = sam.dao.kernel.RootDAO.factory.getEa019DAO ();
  private final sam.dao.cgs.Ab01DAO ab01Dao = sam.dao.kernel.RootDAO.factory.getAb01DAO ();
  private final sam.dao.srf.Ea01DAO ea01Dao = sam.dao.kernel.RootDAO.factory.getEa01DAO ();
  private final sam.dao.srf.Ea018DAO ea018Dao = sam.dao.kernel.RootDAO.factory.getEa018DAO ();
  private final sam.dao.cgs.Ab50DAO ab50Dao = sam.dao.kernel.RootDAO.factory.getAb50DAO ();
  
  private void efetuarBaixa (Ea01 dadosDoc, Ab18 dadosParametro, java.util.Date [] dataLancamento, sam.types.Decimal quantidadeCampoDoc, sam.types.Decimal vinculoDocPedido) throws sam.kernel.exceptions.ThreadCanceladaException, Exception, sam.kernel.exceptions.ValidacaoException
  {
    try
    {
      sam.business.cgs.Ab59BO ab59BO = sam.kernel.ProcessoMultitec.factory.getAb59BO ();

      Bc02BO bc02BO = sam.kernel.ProcessoMultitec.factory.getBc02BO ();
      bc02BO.setControleThread (getControleThread ());

      sam.business.cgs.Ab76BO ab76BO = sam.kernel.ProcessoMultitec.factory.getAb76BO ();
      ab76BO.setControleThread (getControleThread ());


      MultiMap multiMapBC02 = new MultiMap ("dataLancamento, bc02Item, dataEmissao, bc02ecfserie, bc02cc, bc02tipoped, bc02numped, bc02un, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDocSaida, bc02numDocSaida, bc02entSaida, bc02tipoDoc3, bc02numDoc3, bc02ent3, quantidade");
      MultiMap multiMapBC02Transferencia = new MultiMap ("dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, bc02numDoc, bc02ent, bc02ecfserie, bc02cc, bc02un, bc02tipoped, bc02numped, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida, bc02CodMovEntrada, bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, bc02serieEntrada, bc02tipoDoc3Entrada, bc02numDoc3Entrada, bc02ent3Entrada, quantidade"); //multimap para acumular as transferências, usado em pedido reserva


      Ab59 ab59Saida = dadosParametro.getAb59ByAb18codmovb ();
      if (ab59Saida == null)
        throw new sam.kernel.exceptions.ValidacaoException ("Necessário informar no parâmetro de cálculo o código de movimentação de saída para baixa.");
      else
        ab59BO.validarCodigoMovimentacao (ab59Saida, 1);


      java.util.List lst = new java.util.ArrayList ();
      Long tmpIdSeqItemPedido = null;


      if (dadosDoc.getEa011s () != null && dadosDoc.getEa011s ().size () > 0)
      {
        for (Ea011 ea011 : dadosDoc.getEa011s ())
        {
          if (super.isCancelado ())
            throw new sam.kernel.exceptions.ThreadCanceladaException ();

          if (ea011.getEa011ti ().equals (0))
          {
            Ab50 ab50DocItem = ea011.getAb50 ();
            if (ab50DocItem.getAb50movest ().equals (0))
              continue;


            tmpIdSeqItemPedido = ea018Dao.findIdSeqItemPedidoByIdSeqItemDocAtendimento (ea011.getEa011id ());
            if (tmpIdSeqItemPedido != null)
              lst.add (tmpIdSeqItemPedido); //add o id do item do pedido se tiver vínculo


            if (ea011.getEa0114s () != null && ea011.getEa0114s ().size () > 0)
            {
              java.util.TreeSet<Ea0114> lstEa0114s = new java.util.TreeSet<> (new java.util.Comparator<Ea0114> (){
                @Override public int compare (Ea0114 a, Ea0114 b){ return a.getEa0114seq ().compareTo (b.getEa0114seq ());} });

              lstEa0114s.addAll (ea011.getEa0114s ());

              int tamanho = lstEa0114s.size ();
              int countEa0114s = 1;

              for (Ea0114 ea0114 : lstEa0114s)
              {
                if (tmpIdSeqItemPedido == null)
                  baixarItem (ab50DocItem, ea0114.getEa0114qt (), dataLancamento, dadosDoc, ea011, ea0114, dadosParametro, multiMapBC02);
                else
                  baixarReservaItem (ab50DocItem, ea0114.getEa0114qt (), dataLancamento, dadosDoc, ea011, ea0114, dadosParametro, tmpIdSeqItemPedido, countEa0114s, tamanho, multiMapBC02, multiMapBC02Transferencia, quantidadeCampoDoc);

                countEa0114s++;

              } //end sub itens
            }
            else
            {
              if (!ea011.getEa011formula ().equals (0) && (ea011.getEa011formula ().compareTo (0) <= 0 || vinculoDocPedido == null || vinculoDocPedido.intValue () != 0))
              {
                Map<Long, Decimal> mapaComposicao = ab76BO.explodirComposicaoListaComponentes (ea011.getAb50 ().getAb50id (), ea011.getEa011formula (), ea011.getValor (Integer.valueOf (quantidadeCampoDoc.intValue ())), false, true);
            
                if (mapaComposicao != null && mapaComposicao.size () > 0)
                {
                  for (Long tmpIdAb50 : mapaComposicao.keySet ())
                  {
                    Decimal tmpQuantidade = mapaComposicao.get (tmpIdAb50);

                    Ab50 tmpAb50 = ab50Dao.get (tmpIdAb50);
                    
                    if (tmpAb50.getAb50movest ().equals (0))
                      continue;
                    
                    baixarItem (tmpAb50, tmpQuantidade, dataLancamento, dadosDoc, ea011, null, dadosParametro, multiMapBC02);
                  }
                }               
              }
              else
              {
                if (tmpIdSeqItemPedido == null)
                  baixarItem (ab50DocItem, ea011.getValor (quantidadeCampoDoc.intValue ()), dataLancamento, dadosDoc, ea011, null, dadosParametro, multiMapBC02);
                else
                  baixarReservaItem (ab50DocItem, ea011.getValor (quantidadeCampoDoc.intValue ()), dataLancamento, dadosDoc, ea011, null, dadosParametro, tmpIdSeqItemPedido, 0, 0, multiMapBC02, multiMapBC02Transferencia, quantidadeCampoDoc);
              }
            }
          }
        }
      }

      bc02BO.baixarEstoque (multiMapBC02, dataLancamento, true, dadosParametro.getAb18consresplan ().equals (1));

      bc02BO.geraLctoTransfEstoque (multiMapBC02Transferencia, dataLancamento, false, false, false);


      if (lst != null && lst.size () > 0)
        ea01Dao.updateEa01SCEByIdsItens (lst);
    }
    catch (Exception e)
    {
      throw e;
    }
  }

  @Custom (projeto="Maliber")
  protected void entradaItem (Ab50 ab50, final Decimal quantidadeRecebida, final Decimal inQuantidade, final Decimal inValorUnitario, final Decimal inValorTotal, final Decimal inQuantidadeCampoEstoque, final java.util.Date [] dataLancamento, Ea01 ea01, Ea011 ea011, Ea011 ea011Consolidado, Ea0114 ea0114, Ab18 dadosParametro, java.util.List <Bc02> lancamentos) throws sam.kernel.exceptions.ThreadCanceladaException, Exception, sam.kernel.exceptions.ValidacaoException
  {
    try
    {
      Bc02 bc02 = new Bc02 ();

      //usa o item de estoque quando o item do documento indicar um
      if (ab50.getAb50ByAb50itemest () != null)
        ab50 = ab50.getAb50ByAb50itemest ();

      Ab59 ab59Entrada = dadosParametro.getAb59ByAb18codmovent ();

      String um = (ea011 == null) ? ab50.getAb50umu () : ea011.getEa011umc ();


      Ab15 ab15ReferenciaDoc = ea01.getAb15ByEa01tipo (); //ab15ReferenciaDoc
      Integer ab80ReferenciaDoc = ea01.getEa01num (); //ab15ReferenciaNumDoc

      Ab80 ab80Entidade = ea01.getAb80ByEa01ent (); //ab80Entidade


      if (ea01.getEa01tipooper ().equals (5) && ab59Entrada.getAb59saldodoc () != 1)
        throw new sam.kernel.exceptions.ValidacaoException ("Operação de Remessa. O código de movimentação de entrada deve estar\nconfigurado como Requer saldo por Documento.");

      
      Ab20 ab20 = (ea0114 != null) ? ea0114.getAb20 () : ((ea011 != null) ? ((ea011.getAb20 () != null) ? ea011.getAb20 () : null) : null);
      Ab36 ab36 = (ea0114 != null) ? ea0114.getAb36 () : ((ea011 != null) ? ((ea011.getAb36 () != null) ? ea011.getAb36 () : null) : null);
      Ab54 ab54 = (ea0114 != null) ? ea0114.getAb54 () : ((ea011 != null) ? ((ea011.getAb54 () != null) ? ea011.getAb54 () : null) : ab50.getAb54 ());
      Ab19 ab19 = (ea0114 != null) ? ea0114.getAb19 () : ((ea011 != null) ? ((ea011.getAb19ByEa011local () != null) ? ea011.getAb19ByEa011local () : null) : ab50.getAb19ByAb50local ());//ab19 local


      if (ab54 == null || ab19 == null)
        throw new sam.kernel.exceptions.ValidacaoException ("Necessário informar o status e o local para dar entrada no item " + ab50.getAb50codigo () + ".");


      String tmpEa0114lote = (ea0114 != null) ? ea0114.getEa0114lote () : ((ea011 != null) ? ea011.getEa011lote () : null); //ea0114Lote
      String tmpEa0114serie = (ea0114 != null) ? ea0114.getEa0114serie () : ((ea011 != null) ? ea011.getEa011serie () : null); //ea0114Serie
      java.util.Date tmpEa0114dtvalid = (ea0114 != null) ? ea0114.getEa0114dtvalid () : ((ea011 != null) ? ea011.getEa011dtvalid () : null);

      bc02.comporEntidade
        (
          getVariaveisDoSistema ().getEmpresaCentralizadora (bc02.getNomeEmpCentralizadora ()),
          (ab50.getAb50mps ().equals (0)) ? dataLancamento [0] : dataLancamento [1], //data materiais + data produção
          ab50, //ab50 item
          um, //unidade de medida
          ab59Entrada, //ab59 movimento
          ab59Entrada.getAb59mov (), //ab59 movimento
          ab59Entrada.getAb59descr (), //ab59 descrição
          ab20,
          ab54, //ab54 status
          ab19, //ab19 local
          tmpEa0114lote, //ea0114Lote
          tmpEa0114serie, //ea0114Serie
          null,
            
          new Decimal (0),
          new Decimal (0),
          new Decimal (0),
          new Decimal (0),
          new Decimal (0),
          new Decimal (0),
          new Decimal (0),
          new Decimal (0),
          null,
          new Integer (0),
          ab15ReferenciaDoc, //ab15ReferenciaDoc
          ab80ReferenciaDoc, //ab15ReferenciaNumDoc
          ea01.getEa01ecfserie (),
          ab80Entidade, //ab80Entidade
            
          (ea011 != null) ? ea011.getEa011dtfabric () : null,
          tmpEa0114dtvalid,
          ea01.getEa01dtemis(),
          ab36,
          new Decimal (0),
            
          ab15ReferenciaDoc, //ab15ReferenciaDoc
          ab80ReferenciaDoc, //ab15ReferenciaNumDoc
          ab80Entidade, //ab80Entidade

          sam.util.MetodosDiversos.getDataUsrUltimaAlteracao (),
          getVariaveisDoSistema ().getUsuarioLogado ().getAa30niveldefault ());

      if (ea0114 != null)
      {
        final Decimal quantidadeSubItem = ea011Consolidado.getValor (inQuantidadeCampoEstoque.intValue ());
        final Decimal valorUnitario = ea011Consolidado.getValor (inValorUnitario.intValue ());

        Decimal quantidadeAplicada = null;

        quantidadeAplicada = ea0114.getEa0114qt ();
        final Decimal fator = quantidadeAplicada.divide (quantidadeSubItem, Scale.ROUND_34);

        for (int i = 0; i < 130; i++)
        {
          if (i == inQuantidadeCampoEstoque.intValue ())
            bc02.setValor (i, quantidadeAplicada);

          else
          if (i == inValorUnitario.intValue ())
            bc02.setValor (i, valorUnitario);

          else
          {
            Decimal valor = new Decimal (0);

            //o último sub item recebe o saldo restante
            if (!ea0114.getEa0114seq ().equals (ea011.getEa0114s ().size ()))
            {
              valor = ea011.getValor (i).multiply (fator).round (6); //arredondado em 6 casas decimais
            }
            else
              valor = ea011Consolidado.getValor (i);

            bc02.setValor (i, valor);

            ea011Consolidado.setValor (i, (ea011Consolidado.getValor (i)).subtract (valor));
          }
        }

        entradaDeItemCustomizado (bc02, ea0114);
      }
      else  if (ea011 != null)
      {
        for (int i = 0; i < 130; i++)
          bc02.setValor (i, ea011.getValor (i));
      }
      else
      {
        bc02.setValor (inQuantidade.intValue (), quantidadeRecebida);
        bc02.setValor (inQuantidadeCampoEstoque.intValue (), quantidadeRecebida);

        Decimal tmpBc02Ptot = ab50.getAb50pmatu ();
          
        bc02.setValor (inValorUnitario.intValue (), tmpBc02Ptot);

        bc02.setValor (inValorTotal.intValue (), quantidadeRecebida.multiply (tmpBc02Ptot));
      }

      if (ea01.getEa01oper ().equals (0) && ea01.getEa01tipooper ().equals (4) && ea011 != null)
      {
        ListResultSet lista = ea019Dao.findDadosItemDevolvidoByIdItemDoc (ea011.getEa011id ());

        if (lista != null && lista.size () > 0)
        {
          Long tmpBc02entSaidaDoc = lista.getLong (0, "ea01tipo");
          Integer tmpBc02numDoc = lista.getInteger (0, "ea01num");
          Long tmpBc02entidade = lista.getLong (0, "ea01ent");
          String tmpBc02ecfserie = lista.getString (0, "ea01ecfserie");
          Long tmpBc02item = lista.getLong (0, "ea011item");

          Bc02 tmpBc02 = RootDAO.factory.getBc02DAO ().findLancamentoByCodMovAndTipoAndNumAndEntidadeAndEcfSerie (tmpBc02entSaidaDoc, tmpBc02numDoc, tmpBc02entidade, tmpBc02ecfserie, tmpBc02item);

          if (tmpBc02 != null)
            bc02.setBc02 (tmpBc02);
        }
      }

      lancamentos.add (bc02);
    }
    catch (Exception e)
    {
      throw e;
    }

  } //end entradaItem

  private void efetuarEntrada (Ea01 dadosDoc, Ab18 dadosParametro, final String operacao, final java.util.Map <Long, Integer> mapaPrincipalLctoEstoque, boolean atualizarCampo) throws sam.kernel.exceptions.ThreadCanceladaException, Exception, sam.kernel.exceptions.ValidacaoException
  {
    try
    {      
      sam.business.cgs.Ab59BO ab59BO = sam.kernel.ProcessoMultitec.factory.getAb59BO ();


      Bc02BO bc02BO = sam.kernel.ProcessoMultitec.factory.getBc02BO ();
      bc02BO.setControleThread (getControleThread ());


      sam.business.cgs.Ab76BO ab76BO = sam.kernel.ProcessoMultitec.factory.getAb76BO ();
      ab76BO.setControleThread (getControleThread ());
      
      Bc05BO bc05BO = sam.kernel.ProcessoMultitec.factory.getBc05BO ();

      java.util.List <Bc02> lancamentos = new java.util.ArrayList <> ();
      

      Ab59 ab59Entrada = dadosParametro.getAb59ByAb18codmovent ();
      
      if (ab59Entrada == null)
        throw new sam.kernel.exceptions.ValidacaoException ("Necessário informar no parâmetro de cálculo o código de movimentação de entrada.");
      else
        ab59BO.validarCodigoMovimentacao (ab59Entrada, 0);

      
      sam.types.Decimal ea01qtde = ab01Dao.findOneDecimalByCcp ("CAMPODOCQTDE", "CAS"); //documento
      
      if (ea01qtde == null)
        throw new sam.kernel.exceptions.ValidacaoException ("Parâmetro CAMPODOCQTDE - CAS não encontrado.");

      
      sam.types.Decimal ea01unit = ab01Dao.findOneDecimalByCcp ("CAMPODOCUNIT", "CAS");
      
      if (ea01unit == null)
        throw new sam.kernel.exceptions.ValidacaoException ("Parâmetro CAMPODOCUNIT - CAS não encontrado.");

      
      sam.types.Decimal ea01tot = ab01Dao.findOneDecimalByCcp ("CAMPODOCTOTAL", "CAS");
      
      if (ea01tot == null)
        throw new sam.kernel.exceptions.ValidacaoException ("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
      
      
      sam.types.Decimal bc02qt = ab01Dao.findOneDecimalByCcp ("CAMPOQTDESCE", "CAS");
      
      if (bc02qt == null)
        throw new sam.kernel.exceptions.ValidacaoException ("Parâmetro CAMPOQTDESCE - CAS não encontrado.");


      sam.types.Decimal movSceComp = ab01Dao.findOneDecimalByCcp ("MOVSCECOMP", "SRF"); //Movimenta SCE composição
      

      Date [] dataLancamento = bc02BO.confirmarDataLancamentoPermiteAnterior ((dadosDoc.getEa01oper ().equals (0)) ? dadosDoc.getEa01dtes () : dadosDoc.getEa01dtemis ());


      if (dadosDoc.getEa011s () != null && dadosDoc.getEa011s ().size () > 0)
      {
        for (Ea011 ea011Consolidado : dadosDoc.getEa011s ())
        {
          if (super.isCancelado ())
            throw new sam.kernel.exceptions.ThreadCanceladaException ();

          
          if (ea011Consolidado.getEa011ti ().equals (0))
          {
            Ab50 ab50DocItem = ea011Consolidado.getAb50 ();
            if (ab50DocItem.getAb50movest ().equals (0))
              continue;

            
            if (ea011Consolidado.getEa0114s () != null && ea011Consolidado.getEa0114s ().size () > 0)
            {
              Ea011 ea011 = new Ea011 ();

              for (int i = 0; i < 130; i++)
              {
                ea011.setValor (i, ea011Consolidado.getValor (i)); //pega os valores do consolidado para manter o valor acumulado
              }


              java.util.TreeSet<Ea0114> lstEa0114s = new java.util.TreeSet<> (new java.util.Comparator<Ea0114> (){
                @Override public int compare (Ea0114 a, Ea0114 b){ return a.getEa0114seq ().compareTo (b.getEa0114seq ());} });

              lstEa0114s.addAll (ea011Consolidado.getEa0114s ());


              for (Ea0114 ea0114 : lstEa0114s)
              {
                entradaItem (ab50DocItem, null, null, ea01unit, null, bc02qt, dataLancamento, dadosDoc, ea011Consolidado, ea011, ea0114, dadosParametro, lancamentos);
              }
            }
            else
            {
              if (!ea011Consolidado.getEa011formula ().equals (0) && (ea011Consolidado.getEa011formula ().compareTo (0) <= 0 || movSceComp == null || movSceComp.intValue () != 0))
              {
                Map<Long, Decimal> mapaComposicao = ab76BO.explodirComposicaoListaComponentes (ea011Consolidado.getAb50 ().getAb50id (), ea011Consolidado.getEa011formula (), ea011Consolidado.getValor (Integer.valueOf (bc02qt.intValue ())), false, true);
                
                if (mapaComposicao != null && mapaComposicao.size () > 0)
                {
                  for (Long tmpIdAb50 : mapaComposicao.keySet ())
                  {
                    Decimal tmpQuantidade = mapaComposicao.get (tmpIdAb50);

                    Ab50 tmpAb50 = ab50Dao.get (tmpIdAb50);
                    
                    if (tmpAb50.getAb50movest ().equals (0))
                      continue;
                    
                    entradaItem (tmpAb50, tmpQuantidade, ea01qtde, ea01unit, ea01tot, bc02qt, dataLancamento, dadosDoc, null, null, null, dadosParametro, lancamentos);
                  }
                }               
              }
              else
              {
                entradaItem (ab50DocItem, null, null, null, null, bc02qt, dataLancamento, dadosDoc, ea011Consolidado, null, null, dadosParametro, lancamentos);
              }
            }
          }
        }
      }

      if (lancamentos != null && lancamentos.size () > 0)
      {
        boolean exsLctoMaterial = false;
        boolean exsLctoProducao = false;

        java.util.HashSet <Long> lstAb50 = new java.util.HashSet <> ();
        
        for (Bc02 bc02 : lancamentos)
        {
          Integer tmpBc02LctPrinc = 0;
          
          if (operacao.equals ("a"))
          {
            tmpBc02LctPrinc = bc02.getBc02lctprinc ();

            bc02.setBc02lctprinc (2);
          }
          

          int gravou = bc02BO.gravarLancamentoEstoque (bc02);
          
          lstAb50.add (bc02.getAb50ByBc02item ().getValorId ());
          
          if (gravou == 0)
            exsLctoMaterial = true;
          else
          if (gravou == 1)
            exsLctoProducao = true;
          

          if (operacao.equals ("a")) //guarda o valor anterior
            mapaPrincipalLctoEstoque.put (bc02.getBc02id (), tmpBc02LctPrinc);
          

          if (!operacao.equals ("a") && bc02.getAb59 ().getAb59mov ().equals (0) && bc02.getAb59 ().getAb59prereserva ().equals (1))
            bc05BO.compensarPreReserva (bc02.getAb50ByBc02item (), bc02.getBc02qt (), bc02.getBc02data (), ((bc02.getAb19 () != null) ? bc02.getAb19().getAb19id () : null), bc02.getBc02lote (), bc02.getBc02serie (), ((bc02.getAb54 () != null) ? bc02.getAb54().getAb54id() : null));          
        }


        Date data = dataLancamento [0];
        Date dataProducao = dataLancamento [1];

        boolean atualizarDatas = false;


        if (exsLctoMaterial)
        {
          Date dataUltimoMovimento = ab01Dao.findOneDateByCcp ("DATAULTLCTMAT", "SCE");
          
          if (dataUltimoMovimento != null && data.compareTo (dataUltimoMovimento) < 0)
            atualizarDatas = true;
        }

        if (exsLctoProducao)
        {
          Date dataUltimoLctoProducao = ab01Dao.findOneDateByCcp ("DATAULTLCTPROD", "SCE");
        
          if (dataUltimoLctoProducao != null && dataProducao.compareTo (dataUltimoLctoProducao) < 0)
            atualizarDatas = true;
        }


        Ab01BO ab01BO = sam.kernel.ProcessoMultitec.factory.getAb01BO ();
        

        if (atualizarDatas)
        {
          for (Long ab50id : lstAb50)
          {
            ab50Dao.updateAtuLcto (ab50id, 1);
          }
          

          Date dataAtualizar = null;

          if (exsLctoMaterial && exsLctoProducao)
          {
            if (data.compareTo (dataProducao) < 0)
              dataAtualizar = data;
            else
              dataAtualizar = dataProducao;
          }
          else  if (exsLctoMaterial)
            dataAtualizar = data;
          else  if (exsLctoProducao)
            dataAtualizar = dataProducao;


          if ((atualizarCampo || (dadosDoc.getEa01sce ().equals (3) && !atualizarCampo)) && !operacao.equals ("a"))
          {
            SCE0607BO sce0607BO = sam.kernel.ProcessoMultitec.factory.getSCE0607BO (); //atualizar estoque por item
            sce0607BO.setControleThread (getControleThread ());

            sce0607BO.atualizarLancamentosItensNecessarios (dataAtualizar);            
          }
        }
        else
          ab01BO.atualizarDatasEstoque (dataLancamento, exsLctoMaterial, exsLctoProducao);
      }
    }
    catch (Exception e)
    {
      throw e;
    }
  }

} //end - Ea01BO
