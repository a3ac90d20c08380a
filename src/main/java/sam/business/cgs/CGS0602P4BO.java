package sam.business.cgs;

import java.util.List;

import sam.dao.cas.Aa601DAO;
import sam.dao.cgs.Ab505DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa601;
import cadastro.Ab50;
import cadastro.Ab505;

/**
 * Fills per-municipality records for every selected item with one decimal and/or one string column
 * value.
 */
public class CGS0602P4BO extends ProcessoMultitec
{
  /**
   * Inseri os dados dos filtros (itens e municípios) em mais de um registro. Ex: Cadastrar comissão.
   * 
   * @param pItensSelecionados - Itens selecionados
   * @param pFiltroItens - Filtro Inicial de Itens
   * @param pFiltroItensFim - Filtro Final de Itens
   * @param pTipoFiltroItens - Identifica o tipo do filtro de itens ##ab50principal
   * @param pFiltroMunicipios - Filtro Inicial de Municípios
   * @param pFiltroMunicipiosFim - Filtro Final de Municípios
   * @param pFiltroMunicipiosEstados - Filtro de Estados
   * @param pIgnorarExistentes - Flag que identifica se valores existentes serão ignorados.
   * @param pColunaValor - Coluna selecionada para controlar o valor decimal do update. Exemplo:
   *          "AB505VLR17"
   * @param pTipoValorDecimal - Valor decimal gravado na coluna selecionada.
   * @param pColunaStr - Coluna selecionada para controlar o valor string do update.
   * @param pTipoValorStr - Valor string gravado na coluna selecionada.
   * @throws ThreadCanceladaException - Interrupção de forma voluntária;
   * @throws Exception - Exceção base
   * @throws ValidacaoException - Interrupção de forma involuntária.
   */
  public void gerarDadosNosMunicipiosPorItens(Integer[] pItensSelecionados,
      ParametrosWhere pFiltroItens, ParametrosWhere pFiltroItensFim, int pTipoFiltroItens,
      ParametrosWhere pFiltroMunicipios, ParametrosWhere pFiltroMunicipiosFim,
      ParametrosWhere pFiltroMunicipiosEstados, boolean pIgnorarExistentes, String pColunaValor,
      Decimal pTipoValorDecimal, String pColunaStr, String pTipoValorStr) throws ThreadCanceladaException, Exception,
      ValidacaoException
  {
    Transaction transaction = null;
    try
    {
      // Criando objetos DAO

      Aa601DAO dao601 = RootDAO.factory.getAa601DAO();
      Ab50DAO dao50 = RootDAO.factory.getAb50DAO();
      Ab505DAO dao505 = RootDAO.factory.getAb505DAO();

      // Criando transação
      transaction = super.openTransaction();
      transaction.beginTransaction();

      // Conferindo Municípios
      List lstMunicipios = dao601.findByMunicipiosAndEstados(pFiltroMunicipios,
          pFiltroMunicipiosFim);

      if ((lstMunicipios == null) || (lstMunicipios.size() == 0))
      {
        throw new ValidacaoException("Não foram encontrados municípios para efetuar o processo.");
      }

      // Conferindo Items
      List lstItens = dao50.findBetweenInicialFinal(pItensSelecionados, pFiltroItens,
          pFiltroMunicipiosEstados,pFiltroItensFim, pTipoFiltroItens);
      if ((lstItens == null) || (lstItens.size() == 0))
      {
        throw new ValidacaoException("Não foram encontrados itens para efetuar o processo.");
      }
      // Work grows as items times municipalities, so cancellation is checked in both loops.
      for (Ab50 item : (List<Ab50>) lstItens)
      {
        // Testando se o processamento foi cancelado.
        if (super.isCancelado())
        {
          throw new ThreadCanceladaException();
        }
        super.setMensagem("Inserindo dados nos municípios do item " + item.getAb50codigo());

        for (Aa601 municipio : (List<Aa601>) lstMunicipios)
        {
          // Testando se o processamento foi cancelado.
          if (super.isCancelado())
          {
            throw new ThreadCanceladaException();
          }

          // Buscando um registro existente
          Ab505 ab505 = dao505.findByUniqueKey(item.getAb50id(), municipio.getAa601id());

          // A new record starts with all twenty value columns at zero, so only the chosen column
          // differs from zero.
          if (ab505 == null)
          { // Caso não exista, crie um.
            ab505 = new Ab505();
            ab505.setAb50(item);
            ab505.setAa601(municipio);
            // Setando valores iniciais zerados.
            ab505.setAb505vlr0(new Decimal(0));
            ab505.setAb505vlr1(new Decimal(0));
            ab505.setAb505vlr2(new Decimal(0));
            ab505.setAb505vlr3(new Decimal(0));
            ab505.setAb505vlr4(new Decimal(0));
            ab505.setAb505vlr5(new Decimal(0));
            ab505.setAb505vlr6(new Decimal(0));
            ab505.setAb505vlr7(new Decimal(0));
            ab505.setAb505vlr8(new Decimal(0));
            ab505.setAb505vlr9(new Decimal(0));
            ab505.setAb505vlr10(new Decimal(0));
            ab505.setAb505vlr11(new Decimal(0));
            ab505.setAb505vlr12(new Decimal(0));
            ab505.setAb505vlr13(new Decimal(0));
            ab505.setAb505vlr14(new Decimal(0));
            ab505.setAb505vlr15(new Decimal(0));
            ab505.setAb505vlr16(new Decimal(0));
            ab505.setAb505vlr17(new Decimal(0));
            ab505.setAb505vlr18(new Decimal(0));
            ab505.setAb505vlr19(new Decimal(0));
          } // if
          else if (pIgnorarExistentes)
          { // Caso exista, conferir IgnorarExistentes
            continue; // Passa para o próximo elemento.
          }

          // "Nenhum" means no column chosen; otherwise the first two characters give the column,
          // e.g. "17..." gives AB505VLR17.
          if (!pColunaValor.equals("Nenhum"))
          {
            // Inserindo valores decimais
            ab505.setValorDecimal("AB505VLR" + pColunaValor.substring(0, 2), pTipoValorDecimal);
          }
          // Only the first character is used, e.g. "3..." gives AB505STR3.
          if (!pColunaStr.equals("Nenhum"))
          {
            // Inserindo valores String
            ab505.setValorString("AB505STR" + pColunaStr.substring(0, 1), pTipoValorStr);
          }
          // Inserir Ab505 na lista do item.
          item.addToAb505s(ab505);
        } // for munícipios

        // Salvando dados
        dao505.saveOrUpdate(item);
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
  } // gerarDadosNosMunicipiosPorItens
}
