package sam.business.cgs;

import java.util.List;

import sam.dao.cas.Aa60DAO;
import sam.dao.cgs.Ab502DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa60;
import cadastro.Ab50;
import cadastro.Ab502;

/**
 * Fills per-state records for every selected item with one decimal and/or one string column value.
 */
public class CGS0602P1BO extends ProcessoMultitec
{
  /**
   * Inseri os dados dos filtros (itens e estados) em mais de um registro. Ex: Cadastrar comissão.
   * 
   * @param pItensSelecionados - Itens selecionados
   * @param pFiltroItens - Filtro Inicial de Itens
   * @param pFiltroItensFim - Filtro Final de Itens
   * @param pTipoFiltroItens - Identifica o tipo do filtro de itens ##ab50principal
   * @param pFiltroEstados - Filtro Inicial de Estados
   * @param pFiltroEstadosFim - Filtro Final de Estados
   * @param pIgnorarExistentes - Flag que identifica se valores existentes serão ignorados.
   * @param pColunaValor - Coluna selecionada para controlar o valor decimal do update. Exemplo:
   *          "AB502VLR17"
   * @param pTipoValorDecimal - Valor decimal gravado na coluna selecionada.
   * @param pColunaStr - Coluna selecionada para controlar o valor string do update.
   * @param pTipoValorStr - Valor string gravado na coluna selecionada.
   * @param pGravarMsg - Flag que identifica se será gravado o campo 'Mensagem'.
   * @param pMensagem - Mensagem de entrada.
   * @throws ThreadCanceladaException - Interrupção de forma voluntária;
   * @throws Exception - Exceção base
   * @throws ValidacaoException - Interrupção de forma involuntária.
   */
  public void gerarDadosNosEstadosPorItens(Integer[] pItensSelecionados,
      ParametrosWhere pFiltroItens, ParametrosWhere pFiltroItensFim, int pTipoFiltroItens,
      ParametrosWhere pFiltroEstados, ParametrosWhere pFiltroEstadosFim,
      boolean pIgnorarExistentes, String pColunaValor, Decimal pTipoValorDecimal,
      String pColunaStr, String pTipoValorStr, boolean pGravarMsg, String pMensagem)
      throws ThreadCanceladaException, Exception, ValidacaoException
  {
    Transaction transaction = null;
    try
    {
      // Criando objetos DAO

      Aa60DAO dao60 = RootDAO.factory.getAa60DAO();
      Ab50DAO dao50 = RootDAO.factory.getAb50DAO();
      Ab502DAO dao502 = RootDAO.factory.getAb502DAO();

      // Criando transação
      transaction = super.openTransaction();
      transaction.beginTransaction();

      // Conferindo Estados
      List lstEstados = dao60.findByEstados(pFiltroEstados, pFiltroEstadosFim);
      if ((lstEstados == null) || (lstEstados.size() == 0))
      {
        throw new ValidacaoException("Não foram encontrados estados para efetuar o processo.");
      }

      // Conferindo Items
      List lstItens = dao50.findBetweenInicialFinal(pItensSelecionados, pFiltroItens,
          new ParametrosWhere(), pFiltroItensFim, pTipoFiltroItens);
      if ((lstItens == null) || (lstItens.size() == 0))
      {
        throw new ValidacaoException("Não foram encontrados itens para efetuar o processo.");
      }

      // Work grows as items times states, and each pair costs a lookup, so cancellation is checked
      // in both loops.
      for (Ab50 item : (List<Ab50>) lstItens)
      {
        // Testando se o processamento foi cancelado.
        if (super.isCancelado())
        {
          throw new ThreadCanceladaException();
        }
        super.setMensagem("Inserindo dados nos estados do item "+item.getAb50codigo());

        for (Aa60 estado : (List<Aa60>) lstEstados)
        {
          // Testando se o processamento foi cancelado.
          if (super.isCancelado())
          {
            throw new ThreadCanceladaException();
          }

          // Buscando um registro existente
          Ab502 ab502 = dao502.findByUniqueKey(item.getAb50id(), estado.getAa60id());

          // A new record starts with all twenty value columns at zero, so only the chosen column
          // differs from zero.
          if (ab502 == null)
          { // Caso não exista, crie um.
            ab502 = new Ab502();
            ab502.setAb50(item);
            ab502.setAa60(estado);
            // Setando valores iniciais zerados.
            ab502.setAb502vlr0(new Decimal(0));
            ab502.setAb502vlr1(new Decimal(0));
            ab502.setAb502vlr2(new Decimal(0));
            ab502.setAb502vlr3(new Decimal(0));
            ab502.setAb502vlr4(new Decimal(0));
            ab502.setAb502vlr5(new Decimal(0));
            ab502.setAb502vlr6(new Decimal(0));
            ab502.setAb502vlr7(new Decimal(0));
            ab502.setAb502vlr8(new Decimal(0));
            ab502.setAb502vlr9(new Decimal(0));
            ab502.setAb502vlr10(new Decimal(0));
            ab502.setAb502vlr11(new Decimal(0));
            ab502.setAb502vlr12(new Decimal(0));
            ab502.setAb502vlr13(new Decimal(0));
            ab502.setAb502vlr14(new Decimal(0));
            ab502.setAb502vlr15(new Decimal(0));
            ab502.setAb502vlr16(new Decimal(0));
            ab502.setAb502vlr17(new Decimal(0));
            ab502.setAb502vlr18(new Decimal(0));
            ab502.setAb502vlr19(new Decimal(0));
          } // if
          else if (pIgnorarExistentes)
          { // Caso exista, conferir IgnorarExistentes
            continue; // Passa para o próximo elemento.
          }

          // "Nenhum" means no column chosen. Otherwise the first two characters name the column,
          // e.g. "17..." gives AB502VLR17, so one-digit columns need a two-character prefix the
          // setter accepts.
          if (!pColunaValor.equals("Nenhum"))
          {
            // Inserindo valores decimais
            ab502.setValorDecimal("AB502VLR" + pColunaValor.substring(0, 2), pTipoValorDecimal);
          }
          // Only the first character is used, e.g. "3..." gives AB502STR3.
          if (!pColunaStr.equals("Nenhum"))
          {
            // Inserindo valores String
            ab502.setValorString("AB502STR" + pColunaStr.substring(0, 1), pTipoValorStr);
          }
          if (pGravarMsg)
          {
            ab502.setAb502msg(pMensagem);
          }
          // Inserir Ab502 na lista do item.
          item.addToAb502s(ab502);
        } // for estados

        // Salvando dados
        dao502.saveOrUpdate(item);
      } // for itens
      RootDAO.commit(transaction);
    }
    catch (Exception e)
    {
      RootDAO.rollback(transaction);
      throw e;
    }
    finally
    {
      RootDAO.closeSession(transaction);
    }
  } // gerarDadosNosEstadosPorItens
}
